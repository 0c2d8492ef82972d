package quantum.labs.addictiondef;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import quantum.labs.addictiondef.db.DatabaseHandler;
import quantum.labs.addictiondef.db.DAO.AddictionDAO;
import quantum.labs.addictiondef.utils.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static ActivityController<MainActivity> launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup();
	}

	static MainActivity start() {
		return launch().get();
	}

	/** Stores an addiction created the given time ago. */
	static int store(String name, long interval, long age, boolean challenge) {
		Context context = RuntimeEnvironment.getApplication();
		AddictionDAO dao = new AddictionDAO(context);
		dao.open();
		int id = dao.createAddiction(name, challenge, interval).getId();
		dao.close();
		SQLiteDatabase db = new DatabaseHandler(context).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(DatabaseHandler.AddictionTable.COLUMN_CREATION_TIME, System.currentTimeMillis() - age);
		db.update(DatabaseHandler.AddictionTable.TABLE_NAME, values, "_id = ?", new String[] {"" + id});
		db.close();
		return id;
	}

	static View card(MainActivity activity, int position) {
		GridView grid = (GridView) activity.findViewById(R.id.addictions_list);
		return grid.getAdapter().getView(position, null, grid);
	}

	static String text(View card, int id) {
		return ((TextView) card.findViewById(id)).getText().toString();
	}

	@Test
	public void startsMainScreenFromLauncher() {
		store("Smoking", TimeUtils.TimeView.DAY, 3 * TimeUtils.TimeView.HOUR, false);
		store("Sugar", 0, 40 * TimeUtils.TimeView.DAY, false);

		MainActivity activity = start();

		GridView grid = (GridView) activity.findViewById(R.id.addictions_list);
		assertEquals(2, grid.getAdapter().getCount());
		View first = card(activity, 0);
		assertEquals("Smoking", text(first, R.id.title));
		assertEquals("3", text(first, R.id.clear_time));
		assertEquals("hours on schedule", text(first, R.id.clear_text));
		assertEquals("20", text(first, R.id.until_time));
		assertEquals("hours to go", text(first, R.id.until_text));
		assertEquals("L1", text(first, R.id.level_title));
		View second = card(activity, 1);
		assertEquals("Sugar", text(second, R.id.title));
		assertEquals("40", text(second, R.id.clear_time));
		assertEquals("days clean", text(second, R.id.clear_text));
		assertEquals("Keep it up!", text(second, R.id.until_text));
		assertEquals("L4", text(second, R.id.level_title));
	}

	@Test
	public void startsEmptyWithLoginCard() {
		MainActivity activity = start();

		assertEquals(0, ((GridView) activity.findViewById(R.id.addictions_list)).getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.login_card).getVisibility());
	}
}
