package com.drarivel.crecipes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.util.Scanner;

/**
 * Opening the database builds it from the asset script only when the file is absent; the script
 * never runs again after that.
 */
public class DBHelper extends SQLiteOpenHelper {
	
	private static final String TAG = "DBHelper";
	
	private static final String DB_NAME = "crecipes.db";
	
	/** the recipe data under assets: one recipes table and its rows */
	private static final String DB_SCRIPT = "recipes.sql";
	
	private static final String[] RECIPE_COLUMNS = new String[]{"name", "ingredients", "steps", "flavor", "cmode", "caishi", "description", "photo"};
	
	private final Context myContext;
	
	private SQLiteDatabase myDataBase;
	
	public DBHelper(Context context) {
		// The version stays 1 and onUpgrade is empty, so editing the script changes nothing on an
		// install that already has the database.
		super(context, DB_NAME, null, 1);
		myContext = context;
	}
	
	/** Creates the database from the script on the first run; later runs keep the one that is there. */
	public void createDataBase() {
		getWritableDatabase();
	}
	
	/**
	 * Must run before any fetch method, which reads myDataBase.
	 */
	public void openDataBase() {
		myDataBase = getReadableDatabase();
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.w(TAG, "creating " + DB_NAME + " from " + DB_SCRIPT);
		try {
			// Splitting at each ';' means a value in the script must not hold one. Whitespace
			// after the last ';' leaves no empty statement.
			Scanner script = new Scanner(myContext.getAssets().open(DB_SCRIPT), "UTF-8").useDelimiter(";\\s*");
			while (script.hasNext()) {
				db.execSQL(script.next());
			}
			script.close();
		} catch (IOException e) {
			// Fails the open rather than leaving an empty database.
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	public Cursor fetchRecipeCategories() {
		// min(_id) gives each group an _id and orders categories by their first recipe.
		return myDataBase.rawQuery("SELECT min(_id) AS _id, category, count(*) AS categorycount FROM recipes GROUP BY category ORDER BY _id", null);
	}
	
	public Cursor fetchCategoryDetails(String category) {
		return myDataBase.query("recipes", new String[]{"_id", "name"}, "category = ?", new String[]{category}, null, null, "_id");
	}
	
	/** The recipe of that name (THIS_NAME), or the one after (NEXT_NAME) or before (PREV_NAME) it in the table. */
	public Cursor fetchRecipeDetails(String name, int which) {
		String selection = "name = ?";
		String order = null;
		// Next and previous go by _id across the whole table, not just the name's category. Past
		// either end, or for an unknown name, the cursor is empty.
		if (which == RecipeDetail.NEXT_NAME) {
			selection = "_id > (SELECT _id FROM recipes WHERE name = ?)";
			order = "_id";
		} else if (which == RecipeDetail.PREV_NAME) {
			selection = "_id < (SELECT _id FROM recipes WHERE name = ?)";
			order = "_id DESC";
		}
		return myDataBase.query("recipes", RECIPE_COLUMNS, selection, new String[]{name}, null, null, order, "1");
	}
	
}
