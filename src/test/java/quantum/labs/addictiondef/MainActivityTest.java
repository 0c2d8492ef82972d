/*
 * Robolectric tests of the main screen: the cards built from stored addictions, the sign-in card
 * and menu, the badges, about and comment actions, and the rating prompt's thresholds. launch and
 * store set up state that AddictionJobsTest and RulesTest reuse, while card, count and text read
 * the grid through its adapter. Sign-in lives in a static flag of BaseGameActivity, so the @After
 * method signs out to keep one test's sign-in from reaching the next. Rating state lives in
 * AppRate's preferences, which the rating tests read and edit directly.
 */
package quantum.labs.addictiondef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.games.GamesClient;
import com.tjeannin.apprate.AppRate;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import quantum.labs.addictiondef.db.DatabaseHandler;
import quantum.labs.addictiondef.db.DAO.AddictionDAO;
import quantum.labs.addictiondef.utils.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static ActivityController<MainActivity> launch() {
		Context context = RuntimeEnvironment.getApplication();
		// Starting from the package's launcher intent runs MainActivity with the action and
		// category the home screen would use.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup drives the activity through create, start, resume and visible, so the sign-in
		// callback in onStart has run and each call counts as one launch for the rating prompt.
		return Robolectric.buildActivity(MainActivity.class, launch).setup();
	}

	static MainActivity start() {
		return launch().get();
	}

	/** Stores an addiction created the given time ago. */
	static int store(String name, long interval, long age, boolean challenge) {
		Context context = RuntimeEnvironment.getApplication();
		// The row is created through the DAO first, then its creation time is rewritten through a
		// second DatabaseHandler connection; the DAO is closed before that connection opens.
		AddictionDAO dao = new AddictionDAO(context);
		dao.open();
		int id = dao.createAddiction(name, challenge, interval).getId();
		dao.close();
		SQLiteDatabase db = new DatabaseHandler(context).getWritableDatabase();
		ContentValues values = new ContentValues();
		// Creation time becomes now minus age, so age 3 * HOUR backdates the row three hours,
		// which the first card in the next test shows as 3 hours on schedule.
		values.put(DatabaseHandler.AddictionTable.COLUMN_CREATION_TIME, System.currentTimeMillis() - age);
		// The id goes in as a string argument to match the _id column.
		db.update(DatabaseHandler.AddictionTable.TABLE_NAME, values, "_id = ?", new String[] {"" + id});
		db.close();
		return id;
	}

	static View card(MainActivity activity, int position) {
		GridView grid = (GridView) activity.findViewById(R.id.addictions_list);
		// A null convertView makes the adapter inflate and bind a new card on each call, so it
		// reflects the adapter's current data rather than a recycled view.
		return grid.getAdapter().getView(position, null, grid);
	}

	static int count(MainActivity activity) {
		return ((GridView) activity.findViewById(R.id.addictions_list)).getAdapter().getCount();
	}

	static String text(View card, int id) {
		return ((TextView) card.findViewById(id)).getText().toString();
	}

	@Test
	public void startsMainScreenFromLauncher() {
		// Smoking runs on a one-day interval and is three hours old; Sugar has interval 0, an
		// abstinence, and is 40 days old.
		store("Smoking", TimeUtils.TimeView.DAY, 3 * TimeUtils.TimeView.HOUR, true);
		store("Sugar", 0, 40 * TimeUtils.TimeView.DAY, false);

		MainActivity activity = start();

		assertEquals(2, count(activity));
		View first = card(activity, 0);
		assertEquals("Smoking", text(first, R.id.title));
		assertEquals("3", text(first, R.id.clear_time));
		assertEquals("hours on schedule", text(first, R.id.clear_text));
		// 21 hours are left of the day, less the milliseconds since store ran, so the whole hours
		// shown come to 20.
		assertEquals("20", text(first, R.id.until_time));
		assertEquals("hours to go", text(first, R.id.until_text));
		// Three hours clean is level 1 in kick_color, and the time is not up yet, so the button
		// shows the apology in negative_color.
		assertEquals("L1", text(first, R.id.level_title));
		assertEquals(activity.getResources().getColor(R.color.kick_color),
				((ColorDrawable) first.findViewById(R.id.level_title).getBackground()).getColor());
		assertEquals("Sorry, I did it again", text(first, R.id.did_button));
		assertEquals(activity.getResources().getColor(R.color.negative_color),
				((TextView) first.findViewById(R.id.did_button)).getCurrentTextColor());
		View second = card(activity, 1);
		assertEquals("Sugar", text(second, R.id.title));
		assertEquals("40", text(second, R.id.clear_time));
		assertEquals("days clean", text(second, R.id.clear_text));
		// An abstinence has no interval to count down, so the until slot shows encouragement
		// instead of a time.
		assertEquals("Keep it up!", text(second, R.id.until_text));
		// Forty days clean gives L4 in positive_color; RulesTest puts level 3 just past 15 days.
		assertEquals("L4", text(second, R.id.level_title));
		assertEquals(activity.getResources().getColor(R.color.positive_color),
				((ColorDrawable) second.findViewById(R.id.level_title).getBackground()).getColor());
	}

	@Test
	public void startsEmptyWithLoginCard() {
		MainActivity activity = start();

		assertEquals(0, count(activity));
		// A fresh start that is not signed in shows the login card even with no addictions.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.login_card).getVisibility());
	}

	@After
	public void signOutOfTheStandIn() {
		start().signOut();
	}

	static void idle() {
		// Runs main-looper work posted up to one second ahead, such as dialog dismissals and
		// fragment transactions triggered by clicks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static boolean offersSignOut(MainActivity activity) {
		// Builds a fresh options menu the way the activity would; in these tests the sign-out item
		// is present only while signed in.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu.findItem(R.id.action_sign_out) != null;
	}

	@Test
	public void signInHidesTheCardOffersSignOutAndUnlocksBadges() {
		// One abstinence 31 days clean: abstinent and determined level 1 need one addiction at 30
		// days, dtox levels 1 and 2 need every addiction at one and at 30 days, so all four ids
		// below appear.
		store("Smoking", 0, 31 * TimeUtils.TimeView.DAY, false);
		MainActivity activity = start();
		assertFalse(offersSignOut(activity));
		activity.findViewById(R.id.sign_in_button).performClick();
		idle();

		assertEquals(View.GONE, activity.findViewById(R.id.login_card).getVisibility());
		assertTrue(offersSignOut(activity));
		shadowOf(activity).clickMenuItem(R.id.action_badges);
		ShadowActivity.IntentForResult badges = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(2, badges.requestCode);
		// Compared as sets because only which ids are unlocked is checked, not their order.
		assertEquals(new HashSet<String>(Arrays.asList("achievement_abstinent_1", "achievement_determined_1",
				"achievement_dtox_1", "achievement_dtox_2")),
				new HashSet<String>(badges.intent.getStringArrayListExtra(GamesClient.EXTRA_UNLOCKED)));
	}

	@Test
	public void dismissedLoginCardStaysHiddenOnNextStart() {
		MainActivity activity = start();
		// The dismissal is kept outside the activity, so a new start keeps the card hidden.
		activity.findViewById(R.id.cancel_login_card).performClick();
		idle();
		assertEquals(View.GONE, activity.findViewById(R.id.login_card).getVisibility());

		assertEquals(View.GONE, start().findViewById(R.id.login_card).getVisibility());
	}

	@Test
	public void signOutLeavesTheMenuAndShowsTheCard() {
		MainActivity activity = start();
		activity.findViewById(R.id.sign_in_button).performClick();
		idle();
		shadowOf(activity).clickMenuItem(R.id.action_sign_out);

		assertFalse(offersSignOut(activity));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.login_card).getVisibility());
	}

	@Test
	public void badgesWhenSignedOutAskToSignIn() {
		MainActivity activity = start();
		activity.findViewById(R.id.cancel_login_card).performClick();
		idle();
		shadowOf(activity).clickMenuItem(R.id.action_badges);

		// Asking for badges while signed out shows a toast, brings back the login card even though
		// it was dismissed, and starts no activity.
		assertEquals("You need to sign in to see your badges", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.login_card).getVisibility());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aboutShowsTheDialog() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.action_about);
		idle();

		// The about action shows the fragment under the tag "dialog"; idle lets the fragment
		// transaction run before the lookup.
		DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
		assertTrue(dialog instanceof AboutDialogFragment);
		assertTrue(dialog.getDialog().isShowing());
		assertEquals(activity.getString(R.string.about_content),
				((TextView) dialog.getDialog().findViewById(R.id.about_content)).getText().toString());
	}

	@Test
	public void commentOpensTheStoreOrTheWebPage() {
		MainActivity activity = start();
		// With Robolectric's default of not checking activities, this start succeeds and carries
		// the market URI.
		shadowOf(activity).clickMenuItem(R.id.action_comment_google_play);
		assertEquals("market://details?id=quantum.labs.addictiondef",
				shadowOf(activity).getNextStartedActivity().getDataString());

		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=quantum.labs.addictiondef"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		// Once activity checks are on, only intents with a registered resolver start; the market
		// URI has none, so the action falls back to the web page the browser entry resolves.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(activity).clickMenuItem(R.id.action_comment_google_play);
		assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
	}

	static SharedPreferences ratePrefs() {
		// The same preferences file AppRate reads, so tests can set and inspect its launch state
		// directly.
		return RuntimeEnvironment.getApplication().getSharedPreferences(AppRate.PREFS_NAME, Context.MODE_PRIVATE);
	}

	static void firstLaunchedDaysAgo(int days) {
		// Backdates the first launch by days * DAY milliseconds; AppRate keeps an existing value
		// and measures days from it.
		ratePrefs().edit().putLong(AppRate.KEY_FIRST_LAUNCH, System.currentTimeMillis() - days * TimeUtils.TimeView.DAY).commit();
	}

	static int dialogsAfterLaunches(int launches) {
		for (int i = 0; i < launches; i++) {
			start();
		}
		// ShadowDialog keeps every dialog shown during the test, so the result is a running total
		// and callers compare against cumulative counts.
		return ShadowDialog.getShownDialogs().size();
	}

	@Test
	public void ratingPromptWaitsForEightLaunchesAndThreeDays() {
		// Eight launches meet the launch threshold, but the first launch is only just now, so no
		// prompt yet.
		assertEquals(0, dialogsAfterLaunches(8));
		firstLaunchedDaysAgo(2);
		// Two days is not enough, so the ninth launch shows nothing.
		assertEquals(0, dialogsAfterLaunches(1));
		firstLaunchedDaysAgo(3);
		// At three days the tenth launch prompts.
		assertEquals(1, dialogsAfterLaunches(1));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("If you like AddictionDef, please take a moment to rate it. Thanks for your support!",
				shadowOf(dialog).getMessage().toString());

		// Neutral only closes the dialog without setting don't-show-again, so the next launch
		// prompts again, for a total of 2.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(2, dialogsAfterLaunches(1));
		MainActivity activity = start();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Positive opens the market page and sets don't-show-again, so five more launches keep the
		// total at 3.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("market://details?id=quantum.labs.addictiondef",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals(3, dialogsAfterLaunches(5));
	}

	@Test
	public void ratingPromptStopsOnNoAndNeverShowsAfterACrash() {
		firstLaunchedDaysAgo(3);
		// With three days already passed, launches 1 to 7 are below the launch threshold and only
		// the eighth prompts, so exactly one dialog shows.
		assertEquals(1, dialogsAfterLaunches(8));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Negative sets don't-show-again, so another launch adds no dialog.
		assertEquals(1, dialogsAfterLaunches(1));

		// Clearing the preferences resets the launch count, the first launch and the don't-show
		// flag.
		ratePrefs().edit().clear().commit();
		firstLaunchedDaysAgo(3);
		// AppRate installs its crash recorder as the default handler only when told not to show
		// after a crash; calling it directly sets the crashed flag.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("crash"));
		// Eight launches with three days passed would prompt again, but the crashed flag blocks
		// it, so the total stays at the earlier 1.
		assertEquals(1, dialogsAfterLaunches(8));
	}
}
