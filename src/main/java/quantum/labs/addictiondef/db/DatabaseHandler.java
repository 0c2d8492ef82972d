/*
 * Opens the SQLite database holding the addiction and action tables and creates both tables the
 * first time it is opened. On any version change it drops both tables and recreates them, so
 * stored rows are lost. The nested table classes hold the table and column names and the create
 * statements that the DAOs and this helper share.
 */
package quantum.labs.addictiondef.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHandler extends SQLiteOpenHelper {

	protected static final String TAG = "DatabaseHandler";
	
	// Database
	protected static final String DATABASE_NAME = "addictions_defeter";
	/**
	 * Changing this number makes SQLiteOpenHelper call onUpgrade, which here wipes both tables.
	 */
	protected static final int DATABASE_VERSION = 6;
	
	
	protected Context context;
	
	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		createAllTables(database);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(DatabaseHandler.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
		
		// Drop and create run in this order so that onCreate finds no existing tables.
		dropAllTables(db);
	    onCreate(db);
	}
	
	public void dropAllTables(SQLiteDatabase db)
	{
		// IF EXISTS keeps the drop from failing when a table was never created.
		db.execSQL("DROP TABLE IF EXISTS " + DatabaseHandler.AddictionTable.TABLE_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + DatabaseHandler.ActionTable.TABLE_NAME);
     
	}
	
	public void createAllTables(SQLiteDatabase db)
	{
		db.execSQL(DatabaseHandler.AddictionTable.TABLE_CREATE);
		db.execSQL(DatabaseHandler.ActionTable.TABLE_CREATE);
	}
	
	
	/**
	 * Dates are stored as milliseconds since 1970. is_deserved holds 0 or 1, and 0 marks the wrong
	 * actions the DAO queries for. addiction_id holds an addiction _id, but no foreign key
	 * constraint is declared.
	 */
	public static final class ActionTable {
		public static final String TABLE_NAME = "action",
			
		COLUMN_ID = "_id",
		COLUMN_IS_DESERVED = "is_deserved",
		COLUMN_DATE = "did_date",
		COLUMN_ADDICTION_ID = "addiction_id";

		//Database creation sql statement
		public static final String
				
			    TABLE_CREATE = "create table " + TABLE_NAME +
				" ( " + COLUMN_ID  + " integer primary key autoincrement, " +
				COLUMN_DATE + " UNSIGNED BIG INT, "
				+ COLUMN_IS_DESERVED + " integer not null, "
				+ COLUMN_ADDICTION_ID + " integer not null ); ";
			
		}
	
	/**
	 * An interval_time of 0 is what the Addiction model reads as absolute abstinence.
	 */
	public static final class AddictionTable {
		public static final String TABLE_NAME = "addiction",
			
		COLUMN_ID = "_id",
		COLUMN_NAME = "name",
		COLUMN_CHALLENGE_MODE = "challenge_mode",
		COLUMN_CREATION_TIME = "creation_time",
		COLUMN_INTERVAL_TIME = "interval_time";

		//Database creation sql statement
		public static final String
				
			    TABLE_CREATE = "create table " + TABLE_NAME +
				" ( " + COLUMN_ID  + " integer primary key autoincrement, " +
				COLUMN_NAME + " text not null, "
				+ COLUMN_CHALLENGE_MODE + " integer,"
				+ COLUMN_CREATION_TIME + " UNSIGNED BIG INT, "
				+ COLUMN_INTERVAL_TIME + " UNSIGNED BIG INT); ";
			
		}
}
