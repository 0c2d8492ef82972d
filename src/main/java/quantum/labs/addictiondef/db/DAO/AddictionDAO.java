/*
 * Reads and writes addiction rows and builds Addiction objects from them, filling in each object's
 * last action dates through an ActionDAO it owns. open and close must wrap any use, and they open
 * and close that inner DAO too. getAllAddictions and getAddictionById both map rows through
 * cursorToAddiction, which runs two more action queries per row. createAddiction inserts and then
 * reads the row back, so the returned object carries its database id and dates.
 */
package quantum.labs.addictiondef.db.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import quantum.labs.addictiondef.db.DatabaseHandler;
import quantum.labs.addictiondef.db.model.Addiction;
import quantum.labs.addictiondef.utils.TimeUtils;

public class AddictionDAO extends ADAO {
	private static final String TAG = "AddictionDAO";
	
	/**
	 * Used inside cursorToAddiction, so it must be open whenever this DAO reads addictions.
	 */
	private ActionDAO actionDAO;
	
	
	public AddictionDAO(Context context) {
		super(context);
		
		actionDAO = new ActionDAO(context);
		
	}

	/**
	 * Passed to every query here; cursorToAddiction finds each column by name, so the order of
	 * this list does not matter.
	 */
	private String[] allColumns = 
		{ 
			DatabaseHandler.AddictionTable.COLUMN_ID,
			DatabaseHandler.AddictionTable.COLUMN_NAME,
			DatabaseHandler.AddictionTable.COLUMN_CHALLENGE_MODE,
			DatabaseHandler.AddictionTable.COLUMN_CREATION_TIME,
			DatabaseHandler.AddictionTable.COLUMN_INTERVAL_TIME,
	};
	
	/**
	 * Get right open call
	 */
	@Override
	public void open() throws SQLException {
		super.open();
		
		// Opened after this DAO's own connection; close releases them in the reverse order.
		actionDAO.open();
	}

	@Override
	public void close() {
		actionDAO.close();
		
		super.close();		
	}
	
	/**
	 * Creates  a new Addiction and return the new object
	 * @param name
	 * @param challengeMode
	 * @param intervalTime in milliseconds
	 * @return the newly created Addiction
	 */
	public Addiction createAddiction(String name, boolean challengeMode, long intervalTime) {
		
		ContentValues values = new ContentValues();
		values.put(DatabaseHandler.AddictionTable.COLUMN_NAME, name);
		values.put(DatabaseHandler.AddictionTable.COLUMN_CHALLENGE_MODE, challengeMode ? 1 : 0);
		values.put(DatabaseHandler.AddictionTable.COLUMN_INTERVAL_TIME, intervalTime);
		
		Date d = new Date();
		values.put(DatabaseHandler.AddictionTable.COLUMN_CREATION_TIME, d.getTime());

		// SQLiteDatabase.insert returns -1 on failure, and no row has that id, so the read-back
		// then returns null.
		long insertId = database.insert(
				DatabaseHandler.AddictionTable.TABLE_NAME, null, 
				values);
		
		Addiction newAddiction = getAddictionById(insertId);
		return newAddiction;
	}
	
	/**
	 * Do a SQL select on the ID if the Addiction exists or not
	 * @param addictionId
	 * @return true if exists
	 */
	public boolean existsAddictionWithId(int addictionId) {
		// Builds a full Addiction, including its action queries, just to test for existence.
		return this.getAddictionById(addictionId) != null;
	}
	
	public void deleteAddiction(long addictionId) {
		System.out.println("Addiction deleted with id: " + addictionId);
		
		database.delete(DatabaseHandler.AddictionTable.TABLE_NAME
				, DatabaseHandler.AddictionTable.COLUMN_ID
				+ " = " + addictionId, null);
	}
	
	/**
	 * Deletes the whole addiction objekt 
	 * @param addiction
	 */
	public void deleteAddiction(Addiction addiction) {
		long id = addiction.getId();

		deleteAddiction(id);
	}
	
	public void deleteAllAddictions() {
		System.out.println("All addiction deleted");
		database.delete(DatabaseHandler.AddictionTable.TABLE_NAME, null, null);
	}

	/**
	 * Returns every addiction ordered by AddictionComparator, or an empty list when the table has
	 * no rows.
	 */
	public List<Addiction> getAllAddictions() {
	    List<Addiction> addictions = new ArrayList<Addiction>();

	      Cursor cursor = database.query(DatabaseHandler.AddictionTable.TABLE_NAME,
	      allColumns, null, null, null, null, null);

	      // On an empty cursor isAfterLast is already true, so the loop body never runs.
	      cursor.moveToFirst();
	      while (!cursor.isAfterLast()) {
	    	Addiction addiction = cursorToAddiction(cursor);
	    	addictions.add(addiction);
	        cursor.moveToNext();
	      }
	     
	      Collections.sort(addictions, new AddictionComparator());
	      
	      // make sure to close the cursor
	      cursor.close();
	      return addictions;
	  }
	
	/**
	 * Turns a Cursor into a Addiction Object
	 * 
	 * @param cursor
	 * @return
	 */
	private Addiction cursorToAddiction(Cursor cursor)
	{
		// Expects the cursor to be positioned on a row and leaves it there; the caller closes it.
		Addiction addiction = new Addiction();
		
  	  int colIndex  = cursor.getColumnIndex(DatabaseHandler.AddictionTable.COLUMN_NAME);
      String name = cursor.getString(colIndex);              
      addiction.setName(name);
      
      colIndex  = cursor.getColumnIndex(DatabaseHandler.AddictionTable.COLUMN_CHALLENGE_MODE);
      int challengeModeInt = cursor.getInt(colIndex);              
      // Any nonzero stored value counts as true, matching the 1 and 0 that create and update
      // write.
      boolean challengeModeVal = challengeModeInt > 0;
      Log.i(TAG, "challengeModeVal: " + challengeModeVal);
      addiction.setChallengeMode(challengeModeVal);
      
      colIndex  = cursor.getColumnIndex(DatabaseHandler.AddictionTable.COLUMN_CREATION_TIME);
      long time = cursor.getLong(colIndex);    
      // Creation time is stored as milliseconds since 1970, the value createAddiction took from
      // Date.getTime().
      Date creationTimeDate = new Date(time);
      addiction.setCreationTime(creationTimeDate);
      
      colIndex  = cursor.getColumnIndex(DatabaseHandler.AddictionTable.COLUMN_ID);
      int id = cursor.getInt(colIndex);              
      addiction.setId(id);


      // Get interval time
      colIndex  = cursor.getColumnIndex(DatabaseHandler.AddictionTable.COLUMN_INTERVAL_TIME);
      long interval =  cursor.getLong(colIndex);
      
      addiction.setIntervalTime(interval);
      
      // Set date objects of addiction
      Date lastDidTime = actionDAO.getLastActionDateByAddictionId(addiction.getId());
      addiction.setLastDidTime(lastDidTime);
      
      Date lastDidWrongTime = actionDAO.getLastWrongActionDateByAddictionId(addiction.getId());
      addiction.setLastDidWrongTime(lastDidWrongTime);
      
      
      return addiction;
	}
	
	public Addiction getAddictionById(long addictionId)
	{
	      // Get cursor 
	      Cursor addictionCursor = 
	    		  database.query(DatabaseHandler.AddictionTable.TABLE_NAME,
		    	      allColumns, DatabaseHandler.AddictionTable.COLUMN_ID + " = " + addictionId, 
		    	      null, null, null, null);
	      // moveToFirst is false when no row has this id, which is how a missing addiction becomes
	      // null.
	      if (!addictionCursor.moveToFirst()) {
	    	  // no addiction with this id
	    	  addictionCursor.close();
	    	  return null;
	      }
	      
	      // Create addiction object
	      Addiction addiction = cursorToAddiction(addictionCursor);
	   
	      // make sure to close the cursor
	      addictionCursor.close();
	   
	      return addiction;
	}
	
	public void updateAddiction(Addiction addiction)
	{
	    // Creation time is not written, so it keeps the value set when the row was inserted.
	    ContentValues values = new ContentValues();
	    values.put(DatabaseHandler.AddictionTable.COLUMN_NAME, addiction.getName());
	    values.put(DatabaseHandler.AddictionTable.COLUMN_CHALLENGE_MODE, addiction.isChallengeMode() ? 1 : 0);
	    if(addiction.isAbsoluteAbstinence())
	    	values.put(DatabaseHandler.AddictionTable.COLUMN_INTERVAL_TIME, 0);
	    else
	    	values.put(DatabaseHandler.AddictionTable.COLUMN_INTERVAL_TIME, addiction.getIntervalTime());
	  
	    database.update(DatabaseHandler.AddictionTable.TABLE_NAME, values, 
	    		DatabaseHandler.AddictionTable.COLUMN_ID + " = " + addiction.getId(),
	    		null);
	}
	
	/**
	 *Comparator to sort a Addiction List
	 */
    public class AddictionComparator implements Comparator<Addiction>{
        /**
         * Sorts ascending by getUntilTime, so overdue entries (negative values) come first: until
         * times of -5000 and 3000 give -1. Absolute-abstinence entries use a fixed value built
         * from TimeUtils.TimeView.DAY instead of their until time.
         */
        @Override
        public int compare(Addiction o1, Addiction o2) {
            //Sort the list by untilTime()
        	
    		long longTime = 100000L * TimeUtils.TimeView.DAY;
        	
    		long firstUntilTime;
    		if(o1.isAbsoluteAbstinence())
    			firstUntilTime = longTime * TimeUtils.TimeView.DAY;
    		else
    			firstUntilTime = o1.getUntilTime();
    		long secondUntilTime;
    		if(o2.isAbsoluteAbstinence())
    			secondUntilTime = longTime * TimeUtils.TimeView.DAY;
    		else
    			secondUntilTime = o2.getUntilTime();
    		
        	// Compares rather than subtracts, so the int result cannot overflow from a large long
        	// difference.
        	return ( firstUntilTime > secondUntilTime ? 1 : 
            	( firstUntilTime < secondUntilTime ? -1 : 0 ));

        }
    }


}
