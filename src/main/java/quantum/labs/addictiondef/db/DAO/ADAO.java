package quantum.labs.addictiondef.db.DAO;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import quantum.labs.addictiondef.db.DatabaseHandler;

/**
 * Base of the Data Access Objects: opens and closes the database that DatabaseHandler creates.
 */
public abstract class ADAO {

	protected SQLiteDatabase database;
	private DatabaseHandler dbHandler;

	public ADAO(Context context) {
		dbHandler = new DatabaseHandler(context);
	}

	public void open() throws SQLException {
		database = dbHandler.getWritableDatabase();
	}

	public void close() {
		dbHandler.close();
	}
}
