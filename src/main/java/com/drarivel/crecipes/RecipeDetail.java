/*
 * Shows one recipe's fields and photo, and a horizontal swipe steps to the next or previous
 * recipe. onCreate opens the database through the DBHelper held in myDbHelper and shows the recipe
 * named by the "name" extra. showRecipe fetches a row for a name plus a THIS_NAME, NEXT_NAME or
 * PREV_NAME selector, fills the views and records the shown name in mCurrentRecipeName. onTouch
 * turns a swipe on the details view into a showRecipe call relative to that name.
 */
package com.drarivel.crecipes;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class RecipeDetail extends Activity implements View.OnTouchListener{
	
	private static final String TAG = "RecipeDetail";
	
	private static final int BACK_ID = Menu.FIRST;
	private static final int SEARCH_ID = Menu.FIRST + 2;
	private static final int FAVORITES_ID = Menu.FIRST + 3;
	private static final int HELP_ID = Menu.FIRST + 4; 
	
	private TextView mName;
	private TextView mIngredients;
	private TextView mDescription;
	
	private TextView mSteps;
	private TextView mFlavor;
	private TextView mCmode;
	private TextView mCaishi;

	private ImageView mPhoto;
	
	/**
	 * X position of the last ACTION_DOWN on the details view, compared with the ACTION_UP position
	 * in onTouch.
	 */
	private float downXValue;

	/**
	 * Name of the recipe now on screen; each swipe fetches relative to it.
	 */
	private String mCurrentRecipeName;
	
	/**
	 * Passed unchanged as the second argument of fetchRecipeDetails: onCreate uses THIS_NAME and
	 * the swipes use the other two.
	 */
	public static final int THIS_NAME = 1;
	public static final int NEXT_NAME = 2;
	public static final int PREV_NAME = 3;
	
    private DBHelper myDbHelper;

	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recipe_detail);
        findViewById(R.id.details).setOnTouchListener(this);
        
        try
		{    
        	myDbHelper = new DBHelper(this);

        	myDbHelper.createDataBase();

        	myDbHelper.openDataBase();
        			
        	Bundle extras = getIntent().getExtras();
        	Log.w("recipe name",extras.getString("name"));
			
			showRecipe(extras.getString("name"), THIS_NAME);
	
		
		}catch(Exception e)
		{
			Log.w(TAG,"exception:" + e);	
		}
        
	}
	
	private void showRecipe(String toFetch, int which)
	{
		try {
			
			Cursor c = myDbHelper.fetchRecipeDetails(toFetch, which);

			// Only the first row is used; on an empty result the getString calls below throw, the
			// catch logs it, and the views and mCurrentRecipeName keep their previous values.
			c.moveToPosition(0);
			
			mPhoto = findViewById(R.id.photo);
			mName = findViewById(R.id.name);
			mSteps = findViewById(R.id.steps);
			mIngredients = findViewById(R.id.ingredients);
			mFlavor = findViewById(R.id.flavor);
			mCmode = findViewById(R.id.cmode);
			mCaishi = findViewById(R.id.caishi);
			mDescription = findViewById(R.id.description);
		
			mName.setText(c.getString(c.getColumnIndexOrThrow("name")));
			
			// Taken from the fetched row rather than from toFetch, so after a NEXT_NAME fetch the
			// following swipe starts from the recipe now shown.
			mCurrentRecipeName = c.getString(c.getColumnIndexOrThrow("name"));
			
			mIngredients.setText(c.getString(c.getColumnIndexOrThrow("ingredients")) + "\n");
			
			mSteps.setText(c.getString(c.getColumnIndexOrThrow("steps")) + "\n");
			
			mFlavor.setText(c.getString(c.getColumnIndexOrThrow("flavor")) + "\n");
			
			mCmode.setText(c.getString(c.getColumnIndexOrThrow("cmode")) + "\n");
			
			mCaishi.setText(c.getString(c.getColumnIndexOrThrow("caishi")) + "\n");
			
			mDescription.setText(c.getString(c.getColumnIndexOrThrow("description")));
			
			// The photo column holds an asset path opened through AssetManager; since this runs
			// after the text fields, a missing asset leaves the new text shown with the old image.
			mPhoto.setImageDrawable(Drawable.createFromStream(getResources().getAssets().open(c.getString(c.getColumnIndexOrThrow("photo"))), "dummie"));

				
		}catch(Exception e)
		{
			Log.w(TAG,"exception" + e);
		}
		finally
		{
			Log.w(TAG,"finally");
		}
		
	}
	
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch (event.getAction()) {
		
		 	case MotionEvent.ACTION_DOWN:
		 		
		 		downXValue = event.getX();

		 		break;
		 		
		 	case MotionEvent.ACTION_UP:
		 		// Example: down at x=50 and up at x=200 gives 150 > 100, which loads NEXT_NAME;
		 		// down at 200 and up at 50 loads PREV_NAME; a move of 100 or less returns false.
		 		float currentX = event.getX();

		 		Log.w(TAG, "currentX=" + currentX + ", downXValue=" + downXValue);
		 		
		 		//figure out flick direction
		 		if (currentX - downXValue > 100)
		 		{
		 			Log.w(TAG, "todo: go to next recipe");
		 			showRecipe(mCurrentRecipeName, NEXT_NAME);
		 			
		 		}
		 		else if(downXValue - currentX > 100)
		 		{
		 			Log.w(TAG, "todo: go to prev recipe");
		 			showRecipe(mCurrentRecipeName, PREV_NAME);

		 		}
		 		else
		 		{
		 			return false;
		 		}
		 		
		 		break;
		}
		
		// Returning true for ACTION_DOWN makes the view keep receiving this gesture's events, so
		// the ACTION_UP case is reached.
		return true;
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
	    menu.add(0, BACK_ID, 0, R.string.menu_back);
	    return true;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
        Bundle bundle = new Bundle();
        bundle.putString("KEY1", "TextVal1");
        bundle.putString("KEY2", "TextVal2");
        Intent mIntent = new Intent();
        mIntent.putExtras(bundle);
        setResult(RESULT_OK, mIntent);
        
        
    	// The helper is closed and cleared after the result is set, so nothing may use myDbHelper
    	// once an item has been chosen.
    	myDbHelper.close();
    	myDbHelper = null;
    	
    	finish();
        
		switch (item.getItemId()) {
	    
	    case BACK_ID:
	    	
	    	return true;
	    
	    case SEARCH_ID:
			Log.w("menu", "SEARCH_ID");
	        return true;
	        
	    case FAVORITES_ID:
			Log.w("menu", "FAVORITES_ID");
	        return true;
	        
	    case HELP_ID:
			Log.w("menu", "HELP_ID");
	        return true;       
	    
	    default:
			return super.onOptionsItemSelected(item);
		
		}
	}
	
}
