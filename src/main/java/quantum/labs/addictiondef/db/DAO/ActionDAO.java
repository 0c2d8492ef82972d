package quantum.labs.addictiondef.db.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.Date;

import quantum.labs.addictiondef.db.DatabaseHandler;

/**
 * A special Data Access Object which only takes actions
 * to measure the addiction or lowering addiction
 * 
 *
 */
public class ActionDAO extends ADAO {


	public ActionDAO(Context context) {
		super(context);
	}

	/**
	 * Creates a new Action and returns the ID of it
	 * 
	 * @param isDeserved Sets if action was deserved or not
	 * @param addictionId  Adds the Action to Addiction with this Id
	 * @return the Id
	 */
	public long createAction(boolean isDeserved, int addictionId) {
		
		ContentValues values = new ContentValues();
		// The boolean is stored as 1 or 0. getLastActionDate relies on 0 to mean a wrong action.
		values.put(DatabaseHandler.ActionTable.COLUMN_IS_DESERVED, isDeserved);
		values.put(DatabaseHandler.ActionTable.COLUMN_ADDICTION_ID, addictionId);
				
		//Cal milliseconds after date 01-01-1970 and add it to value
		Date d = new Date();
		// Milliseconds since 1970. getLastActionDate sorts on this value to find the latest
		// action.
		values.put(DatabaseHandler.ActionTable.COLUMN_DATE, d.getTime());

		// SQLiteDatabase.insert returns -1 if the row could not be written.
		long insertId = database.insert(
				DatabaseHandler.ActionTable.TABLE_NAME, null, 
				values);
		
		return insertId;
	}
	
	public void deleteAction(long actionId) {
		System.out.println("Action deleted with id: " + actionId);
		// Deleting an id that does not exist changes nothing.
		database.delete(DatabaseHandler.ActionTable.TABLE_NAME, DatabaseHandler.ActionTable.COLUMN_ID
				+ " = " + actionId, null);
	}
	
	public void deleteAllActions() {
		System.out.println("All Action deleted");
		database.delete(DatabaseHandler.ActionTable.TABLE_NAME, null, null);
	}
	
	/**
	 * Returns the Action Date of the last action for the addictionId
	 * @return Date of the last action or null if no action exists
	 */
	public Date getLastActionDateByAddictionId(int addictionId) {
		// false counts every action, deserved or not.
		return getLastActionDate(addictionId, false);
	}
	
	/**
	 * Returns the Date of the last wrong action by addictionId
	 * @param addictionId
	 * @return Date of the last wrong action or null if no action exists
	 */
	public Date getLastWrongActionDateByAddictionId(int addictionId) {
		// true restricts the search to actions stored with is_deserved = 0.
		return getLastActionDate(addictionId, true);
	}
	
	/**
	 * Returns the Date of the last Action for the addictionId
	 * @return Date of the last Action or null if no Action exists
	 */
	private Date getLastActionDate(int addictionId, boolean mustBeWrong)
	{
		Date returnValue = null;
		
		String strSQLCond = 
				DatabaseHandler.ActionTable.COLUMN_ADDICTION_ID + " = " + addictionId;
		
		if(mustBeWrong)
			strSQLCond += " AND " + DatabaseHandler.ActionTable.COLUMN_IS_DESERVED + " = 0";

	      // Only did_date is fetched, newest first, so the first row is the latest action.
	      Cursor actionsCursor = database.query(DatabaseHandler.ActionTable.TABLE_NAME,
	    		  new String[]{DatabaseHandler.ActionTable.COLUMN_DATE }
	    		  , strSQLCond, null, null, null, 
	    		  DatabaseHandler.ActionTable.COLUMN_DATE + " Desc");
	      
	      // No matching action gives null. The cursor is closed on both paths.
	      if(actionsCursor.getCount() == 0) {
	    	  actionsCursor.close();
	      }
	      else{
	    	  //get first result
	    	  actionsCursor.moveToFirst();
	    	  
	    	  	returnValue =
	    	  		new Date(actionsCursor.getLong(0)); // 0 is the first Column
	    	  
	    	  //close the cursor
		      actionsCursor.close();
	      }
		
		return returnValue;
	}

}
