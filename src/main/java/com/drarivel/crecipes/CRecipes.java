/*
 * Shows the list of recipe categories from the database and opens a detail screen for the tapped
 * one. onCreate builds a DBHelper, calls createDataBase and then openDataBase, and binds the
 * category cursor to the list. onListItemClick reads the clicked row from that same cursor and
 * passes its value in the "category" intent extra.
 */
package com.drarivel.crecipes;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class CRecipes extends ListActivity {
	
	private static final int CONTENT_ID = Menu.FIRST;
	private static final int RECIPE_ID = Menu.FIRST + 1;
	private static final int SEARCH_ID = Menu.FIRST + 2;
	private static final int FAVORITES_ID = Menu.FIRST + 3;
	private static final int HELP_ID = Menu.FIRST + 4; 
	
	private static final int ACTIVITY_CATEGORY_DETAIL = 1;
	
	/**
	 * Backs the list adapter, so list positions and cursor rows match, which onListItemClick
	 * relies on.
	 */
	private Cursor mCategoryListCursor;

	ArrayList<HashMap<String, String>> list =
		new ArrayList<HashMap<String, String>>();
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        try
		{			
        	DBHelper myDbHelper = new DBHelper(this);

        	myDbHelper.createDataBase();

        	myDbHelper.openDataBase();

        	mCategoryListCursor = myDbHelper.fetchRecipeCategories();

        	Log.w("MAIN",mCategoryListCursor.getCount() + "");

        	// The activity then handles this cursor's lifecycle along with its own, so it is not
        	// closed by hand here.
        	startManagingCursor(mCategoryListCursor);
			
			String[] from = new String[]{"category", "categorycount"};
			
			int[] to = new int[]{R.id.text1, R.id.text2};

			// Maps the "category" column to text1 and "categorycount" to text2 in each rows item;
			// SimpleCursorAdapter also needs an _id column in the cursor.
			SimpleCursorAdapter categories = new SimpleCursorAdapter(this, R.layout.rows, mCategoryListCursor, from, to);

			setListAdapter(categories);
		
		}catch(Exception e)
		{
			// Any failure above is only logged, which leaves the list without an adapter.
			Log.w("DB","exception");	
		}
		finally
		{
			Log.w("DB","finally");
		}

    }

	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		Intent i = new Intent(this, CategoryDetail.class);
		
		Cursor c = mCategoryListCursor;
		c.moveToPosition(position);
		i.putExtra("category", c.getString(c.getColumnIndexOrThrow("category")));
		
		startActivityForResult(i, ACTIVITY_CATEGORY_DETAIL);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		// a cancelled child activity returns no intent
		if (intent != null) {
			Bundle extras = intent.getExtras();
		}
	}

}
