/*
 * Robolectric tests that drive the add, edit, delete and "did it" flows from MainActivity's menu
 * and cards, then check both the screen and what the DAO returns. The helpers chain together:
 * addForm clicks the add action, openForm turns the intent MainActivity just started into a
 * running EditAddictionActivity, fill and click work that form, and stored reads the saved rows
 * back. Card views come from MainActivityTest.card, which binds a fresh view on each call, so
 * checks made after an action fetch the card again rather than reuse an earlier one.
 */
package quantum.labs.addictiondef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quantum.labs.addictiondef.MainActivityTest.card;
import static quantum.labs.addictiondef.MainActivityTest.count;
import static quantum.labs.addictiondef.MainActivityTest.launch;
import static quantum.labs.addictiondef.MainActivityTest.start;
import static quantum.labs.addictiondef.MainActivityTest.store;
import static quantum.labs.addictiondef.MainActivityTest.text;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import quantum.labs.addictiondef.db.DAO.AddictionDAO;
import quantum.labs.addictiondef.db.model.Addiction;
import quantum.labs.addictiondef.utils.TimeUtils.TimeView;

@RunWith(RobolectricTestRunner.class)
public class AddictionJobsTest {

	/**
	 * Reads every stored addiction through its own DAO, opened and closed around the one query;
	 * the list comes back in the DAO's order, which RulesTest shows is by time left with
	 * abstinence last.
	 */
	static List<Addiction> stored() {
		AddictionDAO dao = new AddictionDAO(RuntimeEnvironment.getApplication());
		dao.open();
		List<Addiction> list = dao.getAllAddictions();
		dao.close();
		return list;
	}

	static EditAddictionActivity addForm(MainActivity main) {
		shadowOf(main).clickMenuItem(R.id.action_add);
		return openForm(main);
	}

	static EditAddictionActivity openForm(MainActivity main) {
		// getNextStartedActivity takes the intent off Robolectric's recorded queue, so each click
		// that starts the form is matched by one openForm; a second call would not see the same
		// intent.
		Intent started = shadowOf(main).getNextStartedActivity();
		// setup runs the form through create, start and resume, so its views and action bar exist
		// before fill or click touch them.
		return Robolectric.buildActivity(EditAddictionActivity.class, started).setup().get();
	}

	static void click(EditAddictionActivity form, int id) {
		// Done and discard are buttons in the action bar's custom view, not menu items, so they
		// are reached through getCustomView.
		form.getActionBar().getCustomView().findViewById(id).performClick();
	}

	/**
	 * unit is a spinner position: these tests use 0 for days and 1 for hours, as the edit tests
	 * confirm when they read a form back.
	 */
	static void fill(EditAddictionActivity form, String name, String interval, int unit) {
		((EditText) form.findViewById(R.id.name_form)).setText(name);
		((EditText) form.findViewById(R.id.interval_form)).setText(interval);
		((Spinner) form.findViewById(R.id.interval_unit_form)).setSelection(unit);
	}

	static void cardAction(MainActivity main, int position, int item) {
		// Instead of tapping a shown popup, the listener of the latest PopupMenu opened by the
		// card's more button is called directly with the chosen item.
		card(main, position).findViewById(R.id.more_button).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
	}

	@Test
	public void addSavesTheFormAndShowsTheCard() {
		ActivityController<MainActivity> controller = launch();
		MainActivity main = controller.get();
		EditAddictionActivity form = addForm(main);
		assertEquals(EditAddictionActivity.ACTION_ADD, form.getIntent().getAction());
		fill(form, "Coffee", "3", 0);
		click(form, R.id.actionbar_done);

		assertTrue(form.isFinishing());
		// Interval "3" with unit position 0 is saved as 3 * DAY, in the same milliseconds TimeView
		// uses.
		assertEquals(3 * TimeView.DAY, stored().get(0).getIntervalTime());
		// Pausing and resuming MainActivity before reading the card is what brings the new
		// addiction into its grid here.
		controller.pause().resume();
		assertEquals("Coffee", text(card(main, 0), R.id.title));
	}

	@Test
	public void abstinenceTurnsOffTheIntervalAndStoresZero() {
		MainActivity main = start();
		EditAddictionActivity form = addForm(main);
		((EditText) form.findViewById(R.id.name_form)).setText("Alcohol");
		((CheckBox) form.findViewById(R.id.abstinence_form)).setChecked(true);
		// Checking abstinence disables the interval, its unit and challenge mode together.
		assertFalse(form.findViewById(R.id.interval_form).isEnabled());
		assertFalse(form.findViewById(R.id.interval_unit_form).isEnabled());
		assertFalse(form.findViewById(R.id.challenge_mode_form).isEnabled());
		click(form, R.id.actionbar_done);

		Addiction saved = stored().get(0);
		// Abstinence is stored as interval 0 with the abstinence flag set, the same shape
		// RulesTest.clean builds.
		assertEquals(0, saved.getIntervalTime());
		assertTrue(saved.isAbsoluteAbstinence());
	}

	@Test
	public void doneWithEmptyFieldsShowsErrorsAndSavesNothing() {
		MainActivity main = start();
		EditAddictionActivity form = addForm(main);
		EditText name = (EditText) form.findViewById(R.id.name_form);
		EditText interval = (EditText) form.findViewById(R.id.interval_form);
		click(form, R.id.actionbar_done);
		// Both required fields are checked in one pass, so done on an empty form reports both
		// errors at once.
		assertEquals("The name is required", name.getError().toString());
		assertEquals("The interval is required", interval.getError().toString());

		name.setText("Sugar");
		// Clearing the old error first means the next assertion passes only if done sets it again.
		interval.setError(null);
		((CheckBox) form.findViewById(R.id.abstinence_form)).setChecked(true);
		((CheckBox) form.findViewById(R.id.abstinence_form)).setChecked(false);
		// After abstinence is switched on and back off, done still validates the interval, which
		// is still empty, so the error returns.
		click(form, R.id.actionbar_done);
		assertEquals("The interval is required", interval.getError().toString());

		// Neither press finished the form or wrote a row.
		assertFalse(form.isFinishing());
		assertTrue(stored().isEmpty());
	}

	@Test
	public void editFillsTheFormAndUpdatesOnlyThatAddiction() {
		// Other has 23 hours left (one-day interval, one hour old) and Games 35 (36 hours, one
		// hour old), so the grid lists Games second, at position 1.
		store("Other", TimeView.DAY, TimeView.HOUR, false);
		int id = store("Games", 36 * TimeView.HOUR, TimeView.HOUR, true);
		MainActivity main = start();
		cardAction(main, 1, R.id.action_edit);
		EditAddictionActivity form = openForm(main);

		assertEquals(EditAddictionActivity.ACTION_EDIT, form.getIntent().getAction());
		// The card passes its row id as a long "_id" extra; the int from store widens to match.
		assertEquals(id, form.getIntent().getLongExtra("_id", -1));
		assertEquals("Games", ((EditText) form.findViewById(R.id.name_form)).getText().toString());
		// 36 hours is not a whole number of days, so the form shows 36 with unit position 1,
		// hours.
		assertEquals("36", ((EditText) form.findViewById(R.id.interval_form)).getText().toString());
		assertEquals(1, ((Spinner) form.findViewById(R.id.interval_unit_form)).getSelectedItemPosition());
		assertTrue(((CheckBox) form.findViewById(R.id.challenge_mode_form)).isChecked());
		fill(form, "Video games", "2", 0);
		click(form, R.id.actionbar_done);

		List<Addiction> list = stored();
		// Video games now has 47 hours left against Other's 23, so the order holds and only the
		// edited row changed.
		assertEquals(2, list.size());
		assertEquals("Other", list.get(0).getName());
		assertEquals(TimeView.DAY, list.get(0).getIntervalTime());
		assertEquals("Video games", list.get(1).getName());
		assertEquals(2 * TimeView.DAY, list.get(1).getIntervalTime());
	}

	@Test
	public void editOfWholeDaysShowsDays() {
		store("Games", 2 * TimeView.DAY, TimeView.HOUR, false);
		MainActivity main = start();
		cardAction(main, 0, R.id.action_edit);
		EditAddictionActivity form = openForm(main);

		// 2 * DAY is whole days, so the form shows 2 with unit position 0.
		assertEquals("2", ((EditText) form.findViewById(R.id.interval_form)).getText().toString());
		assertEquals(0, ((Spinner) form.findViewById(R.id.interval_unit_form)).getSelectedItemPosition());
	}

	@Test
	public void deleteRemovesTheCard() {
		// Coffee (23 hours left) sorts ahead of Sugar (47), so the action on position 0 deletes
		// Coffee.
		store("Coffee", TimeView.DAY, TimeView.HOUR, false);
		store("Sugar", 2 * TimeView.DAY, TimeView.HOUR, false);
		MainActivity main = start();
		cardAction(main, 0, R.id.action_delete);

		assertEquals(1, count(main));
		assertEquals("Sugar", text(card(main, 0), R.id.title));
		assertEquals(1, stored().size());
	}

	@Test
	public void didItWhenDeservedShowsPositiveTextAndLengthensChallenge() {
		store("Coffee", TimeView.HOUR, 2 * TimeView.HOUR, true);
		MainActivity main = start();
		View card = card(main, 0);
		assertEquals("It's allowed", text(card, R.id.until_text));
		assertEquals("I did it", text(card, R.id.did_button));
		card.findViewById(R.id.did_button).performClick();

		assertEquals("Well done, you waited for it.", ShadowToast.getTextOfLatestToast());
		Addiction after = stored().get(0);
		// With challenge mode on the interval grows from one hour to two, and lastDidWrongTime
		// stays null, so clean time keeps counting from creation and still reads 2.
		assertEquals(2 * TimeView.HOUR, after.getIntervalTime());
		assertNull(after.getLastDidWrongTime());
		assertEquals("2", text(card(main, 0), R.id.clear_time));
		// The new 2-hour interval shows as 1 whole hour to go, one below it just as 11 days shows
		// as 10 in the next test, and the button turns back to the apology text.
		assertEquals("1", text(card(main, 0), R.id.until_time));
		assertEquals("hour to go", text(card(main, 0), R.id.until_text));
		assertEquals("Sorry, I did it again", text(card(main, 0), R.id.did_button));
	}

	@Test
	public void didItTooEarlyShowsNegativeTextAndRestartsCleanTime() {
		// A ten-day interval on an addiction three days old shows three days clean with seven to
		// go, so pressing now is too early.
		store("Coffee", 10 * TimeView.DAY, 3 * TimeView.DAY, true);
		MainActivity main = start();
		assertEquals("3", text(card(main, 0), R.id.clear_time));
		card(main, 0).findViewById(R.id.did_button).performClick();

		assertEquals("Never mind, every start is hard.", ShadowToast.getTextOfLatestToast());
		Addiction after = stored().get(0);
		// A too-early press lengthens the interval from 10 to 11 days, records a wrong time and
		// restarts clean time at 0.
		assertEquals(11 * TimeView.DAY, after.getIntervalTime());
		assertTrue(after.getLastDidWrongTime() != null);
		assertEquals("0", text(card(main, 0), R.id.clear_time));
		assertEquals("10", text(card(main, 0), R.id.until_time));
		assertEquals("days to go", text(card(main, 0), R.id.until_text));
	}

	@Test
	public void discardAndUpLeaveTheFormWithoutSaving() {
		MainActivity main = start();
		EditAddictionActivity form = addForm(main);
		fill(form, "Coffee", "3", 0);
		// Discard finishes the form without saving what was filled in.
		click(form, R.id.actionbar_discard);
		assertTrue(form.isFinishing());

		form = addForm(main);
		fill(form, "Coffee", "3", 0);
		// Up finishes the form and starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, returning to
		// the existing main screen instead of stacking a new one.
		shadowOf(form).clickMenuItem(android.R.id.home);
		assertTrue(form.isFinishing());
		Intent up = shadowOf(form).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
		assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// Neither discard nor up wrote a row, though both forms were filled.
		assertTrue(stored().isEmpty());
	}
}
