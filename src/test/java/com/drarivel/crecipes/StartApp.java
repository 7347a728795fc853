package com.drarivel.crecipes;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app on Robolectric, the phone's stand-in, and prints the rows of the main screen's list. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	
	@Test
	public void start() {
		ListView list = Robolectric.buildActivity(CRecipes.class).setup().get().getListView();
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			System.out.println(((TextView) row.findViewById(R.id.text1)).getText() + "\t" + ((TextView) row.findViewById(R.id.text2)).getText());
		}
	}
	
}
