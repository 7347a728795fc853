/*
 * Drives the app's screens on Robolectric and checks what they show against the recipe data. Each
 * test starts the main CRecipes list, taps rows to reach CategoryDetail and then RecipeDetail, and
 * reads their views. The row, tap and flick helpers do the reading, tapping and swiping, so a test
 * only names positions and the text it expects. The expected names and counts hold only for the
 * rows the database is built from.
 */
package com.drarivel.crecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CRecipesTest {
	
	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
	
	/** what the list shows in that row's text1 and text2 */
	private static String row(ListActivity screen, int position) {
		ListView list = screen.getListView();
		// Asks the adapter for a fresh row view, with no recycled view passed, so the list need
		// not be laid out on screen.
		View row = list.getAdapter().getView(position, null, list);
		// trim drops the joining space when text2 is empty, so a category screen row gives just
		// the name, such as "鱼香茄子".
		return (text(row, R.id.text1) + " " + text(row, R.id.text2)).trim();
	}
	
	/** taps that row and starts the screen that the tap asks for */
	private static <T extends Activity> T tap(ListActivity screen, int position, Class<T> next) {
		ListView list = screen.getListView();
		// The clicked view is null, so the screen's item-click handler can rely only on the
		// position and the adapter's id.
		list.performItemClick(null, position, list.getItemIdAtPosition(position));
		// Robolectric records the started intent but does not launch it, so the next screen is
		// built here from that same intent.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		// setup runs create, start and resume, so the new screen has filled its views before it is
		// returned.
		return Robolectric.buildActivity(next, intent).setup().get();
	}
	
	private static CRecipes main() {
		return Robolectric.buildActivity(CRecipes.class).setup().get();
	}
	
	@Test
	public void mainScreenListsEveryCategoryWithItsCount() {
		CRecipes main = main();
		// Two categories: the first, 荤菜, holds 3 recipes and the second, 素菜, holds 2.
		assertEquals(2, main.getListView().getCount());
		assertEquals("荤菜 3", row(main, 0));
		assertEquals("素菜 2", row(main, 1));
	}
	
	@Test
	public void tappingACategoryListsJustItsRecipes() {
		CategoryDetail category = tap(main(), 1, CategoryDetail.class);
		assertEquals(2, category.getListView().getCount());
		assertEquals("鱼香茄子", row(category, 0));
		assertEquals("地三鲜", row(category, 1));
	}
	
	@Test
	public void tappingARecipeShowsAllItsFieldsAndPhoto() {
		// Row 1 of the first category is its second recipe, 东坡肉.
		View recipe = tap(tap(main(), 0, CategoryDetail.class), 1, RecipeDetail.class).findViewById(R.id.details);
		assertEquals("东坡肉", text(recipe, R.id.name));
		assertTrue(text(recipe, R.id.ingredients).startsWith("带皮五花肉"));
		assertTrue(text(recipe, R.id.steps).startsWith("五花肉焯水"));
		// The short fields are shown with a trailing newline, so the exact match must include
		// "\n".
		assertEquals("咸甜\n", text(recipe, R.id.flavor));
		assertEquals("焖\n", text(recipe, R.id.cmode));
		assertEquals("浙菜\n", text(recipe, R.id.caishi));
		assertTrue(text(recipe, R.id.description).startsWith("相传为苏东坡所创"));
		assertTrue(((ImageView) recipe.findViewById(R.id.photo)).getDrawable() instanceof BitmapDrawable);
	}
	
	@Test
	public void menuBackFinishesWithResultOk() {
		CategoryDetail category = tap(main(), 0, CategoryDetail.class);
		RecipeDetail recipe = tap(category, 0, RecipeDetail.class);
		// The recipe screen is checked first, then the category screen under it.
		for (Activity screen : new Activity[]{recipe, category}) {
			MenuItem back = shadowOf(screen).getOptionsMenu().getItem(0);
			assertEquals(screen.getString(R.string.menu_back), back.getTitle());
			screen.onOptionsItemSelected(back);
			assertTrue(screen.isFinishing());
			assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		}
	}
	
	/** a touch on the recipe's view, down and then up dx pixels to the right; gives the name shown after it */
	private static String flick(RecipeDetail recipe, float dx) {
		View details = recipe.findViewById(R.id.details);
		details.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
		details.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200 + dx, 100, 0));
		return text(details, R.id.name);
	}
	
	@Test
	public void flickShowsTheNextOrPreviousRecipe() {
		RecipeDetail recipe = tap(tap(main(), 0, CategoryDetail.class), 0, RecipeDetail.class);
		// The flicks start on 宫保鸡丁, the category's first recipe. A leftward flick asks for the
		// previous recipe and, finding none, leaves it shown. A rightward flick moves to the next,
		// but an 80-pixel move is too short to count.
		assertEquals("宫保鸡丁", flick(recipe, -150));	// no recipe before the first
		assertEquals("东坡肉", flick(recipe, 150));
		assertEquals("东坡肉", flick(recipe, 80));
		assertEquals("回锅肉", flick(recipe, 150));
		assertEquals("东坡肉", flick(recipe, -150));
	}
	
}
