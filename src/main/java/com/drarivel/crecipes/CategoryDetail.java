/*
 * Lists the recipe names of one category, given by the launching intent's "category" extra, and
 * opens a recipe screen for the tapped name. onCreate fetches that category's rows into
 * mCategoryCursor and binds the "name" column to the list. onListItemClick reads the clicked row
 * from that cursor and passes its name as the "name" extra. The options menu holds one back item,
 * and choosing any item sets RESULT_OK with a two-string bundle and finishes the activity.
 */
package com.drarivel.crecipes;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

public class CategoryDetail extends ListActivity {
	
	private static final String TAG = "CategoryDetail";
	
	private static final int BACK_ID = Menu.FIRST;
	private static final int RECIPE_ID = Menu.FIRST + 1;
	private static final int SEARCH_ID = Menu.FIRST + 2;
	private static final int FAVORITES_ID = Menu.FIRST + 3;
	private static final int HELP_ID = Menu.FIRST + 4; 
	
	private static final int ACTIVITY_RECIPE_DETAIL = 1;
	
	/**
	 * Holds the rows shown in the list; it is set in onCreate and read by position in
	 * onListItemClick.
	 */
	private Cursor mCategoryCursor = null;   
	
	
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_detail);
        
        try
		{        	
			// If the intent carries no extras, this is null and the getString call below throws;
			// the catch logs it and no adapter is set.
			Bundle extras = getIntent().getExtras();

        	if (mCategoryCursor == null)
        	{
        		
        		Log.w(TAG,"mCategoryCursor is null");
        		

				DBHelper myDbHelper = new DBHelper(this);

	        	myDbHelper.createDataBase();

	        	myDbHelper.openDataBase();

				mCategoryCursor = myDbHelper.fetchCategoryDetails(extras.getString("category"));
        	
        	}
        	else
        	{
        		Log.w(TAG,"mCategoryCursor is not null");
        		
        	}
        	
        	Log.w(TAG,extras.getString("KEY1") == null ? "none" : extras.getString("KEY1")); 

        	Log.w(TAG,mCategoryCursor.getCount() + "");

        	// The activity then manages this cursor's lifecycle, so it is not closed by hand.
        	startManagingCursor(mCategoryCursor);
			
			String[] from = new String[]{"name"};
			
			int[] to = new int[]{R.id.text1};

			SimpleCursorAdapter categories = new SimpleCursorAdapter(this, R.layout.rows, mCategoryCursor, from, to);

			setListAdapter(categories);
		
		}catch(Exception e)
		{
			Log.w(TAG,"exception:" + e);	
		}
		finally
		{
			Log.w(TAG,"finally");
		}

    }

    
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		Intent i = new Intent(this, RecipeDetail.class);
		
		// Relies on onCreate having set the cursor; the clicked position is a cursor row because
		// the adapter is backed by this same cursor.
		Cursor c = mCategoryCursor;
		c.moveToPosition(position);
		i.putExtra("name", c.getString(c.getColumnIndexOrThrow("name")));
		
		startActivityForResult(i, ACTIVITY_RECIPE_DETAIL);
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		// a cancelled child activity returns no intent
		if (intent != null) {
			Bundle extras = intent.getExtras();
		}
	}
	

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
	    menu.add(0, BACK_ID, 0, R.string.menu_back);
	    return true;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
        // The result bundle is built and finish() is called before the switch, so every item, the
        // default case included, ends this activity with RESULT_OK and this bundle.
        Bundle bundle = new Bundle();

        bundle.putString("KEY1", "TextVala");
        
        bundle.putString("KEY2", "TextValb");

        Intent mIntent = new Intent();
        
        mIntent.putExtras(bundle);
        
        
        setResult(RESULT_OK, mIntent);
        
        
        finish();

		
		// The return value only reports whether the item was handled, because the activity is
		// already finishing by this point.
		switch (item.getItemId()) {
	    
	    case BACK_ID:
			Log.w("menu", "BACK_ID");
	    	return true;
	    
	    case RECIPE_ID:
			Log.w("menu", "RECIPE_ID");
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
