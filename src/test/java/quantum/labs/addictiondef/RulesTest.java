/*
 * Robolectric tests of the rules behind the cards and badges: level by clean time, the unit chosen
 * for a duration, the progress percent and bar, the stored order, and each badge's thresholds.
 * addiction and clean build unsaved Addiction objects aged by backdating their creation time, so
 * most rules are checked without the database. Only the ordering test stores rows, through
 * MainActivityTest.store, and reads them back with AddictionJobsTest.stored.
 */
package quantum.labs.addictiondef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static quantum.labs.addictiondef.MainActivityTest.store;
import static quantum.labs.addictiondef.utils.TimeUtils.TimeView.DAY;
import static quantum.labs.addictiondef.utils.TimeUtils.TimeView.HOUR;
import static quantum.labs.addictiondef.utils.TimeUtils.TimeView.MIN;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import quantum.labs.addictiondef.customview.ProgressView;
import quantum.labs.addictiondef.db.model.Addiction;
import quantum.labs.addictiondef.utils.LevelService;
import quantum.labs.addictiondef.utils.TimeUtils;
import quantum.labs.addictiondef.utils.badge.ABadgeManager;
import quantum.labs.addictiondef.utils.badge.AbstinentBadgeManager;
import quantum.labs.addictiondef.utils.badge.DToxBadgeManager;
import quantum.labs.addictiondef.utils.badge.DeterminedBadgeManager;
import quantum.labs.addictiondef.utils.badge.WarOnDrugsBadgeManager;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	static Addiction addiction(long interval, long clean) {
		Addiction addiction = new Addiction();
		addiction.setIntervalTime(interval);
		// Creation time is now minus clean, so the rules see clean milliseconds of clean time; a
		// negative value puts creation in the future.
		addiction.setCreationTime(new Date(System.currentTimeMillis() - clean));
		return addiction;
	}

	static List<Addiction> clean(long... times) {
		List<Addiction> list = new ArrayList<Addiction>();
		for (long time : times) {
			// Interval 0 marks each as an abstinence, as the edit form stores it.
			list.add(addiction(0, time));
		}
		return list;
	}

	@Test
	public void levelsFollowCleanTimeThresholds() {
		// A minute clean is level 1, with lvl_1_neg as its negative text.
		LevelService.Level level = LevelService.getAddictionLevel(addiction(DAY, MIN));
		assertEquals(1, level.getGreatness());
		assertEquals(R.string.lvl_1_neg, level.getNegativeText());
		// 15 days is the boundary between levels 2 and 3: a minute under gives 2, a minute over
		// gives 3, whose positive text is lvl_2_pos.
		assertEquals(2, LevelService.getAddictionLevel(addiction(DAY, 15 * DAY - MIN)).getGreatness());
		level = LevelService.getAddictionLevel(addiction(DAY, 15 * DAY + MIN));
		assertEquals(3, level.getGreatness());
		assertEquals(R.string.lvl_2_pos, level.getPositiveText());
		// 801 days clean reaches level 20.
		assertEquals(20, LevelService.getAddictionLevel(addiction(0, 801 * DAY)).getGreatness());
		// A clock moved backward leaves the clean time negative: still level 1.
		assertEquals(1, LevelService.getAddictionLevel(addiction(DAY, -MIN)).getGreatness());
	}

	@Test
	public void timeTextsPickTheirUnit() {
		Context context = RuntimeEnvironment.getApplication();
		// In these cases a duration takes the largest unit it is a whole multiple of: 36 hours is
		// not whole days so it stays in hours, 2 days switches to days, and amounts of 1 take the
		// singular.
		long[] times = {36 * HOUR, 2 * DAY, HOUR, 59 * MIN, MIN};
		String[] texts = {"36 hours", "2 days", "1 hour", "59 minutes", "1 minute"};
		for (int i = 0; i < times.length; i++) {
			TimeUtils.TimeView view = TimeUtils.getTimeView(times[i], context);
			assertEquals(texts[i], view.getTimeAmount() + " " + view.getTimeText());
		}
		// Built directly with DAY for both arguments, the text is the singular "day".
		assertEquals("day", new TimeUtils.TimeView(DAY, DAY, context).getTimeText());
	}

	@Test
	public void progressIsTheShareOfTheIntervalPassed() {
		Context context = RuntimeEnvironment.getApplication();
		// The adapter gets a null second argument and an empty list, since only getProgressPrc is
		// used.
		AddictionsAdapter adapter = new AddictionsAdapter(context, null, new ArrayList<Addiction>());
		// 75 of 100 hours gives 75; two hours into a one-hour interval gives 100, not 200.
		assertEquals(75, adapter.getProgressPrc(addiction(100 * HOUR, 75 * HOUR)));
		assertEquals(100, adapter.getProgressPrc(addiction(HOUR, 2 * HOUR)));

		ProgressView progress = new ProgressView(context);
		// setProgress splits the two bars' layout weights into the passed share and the rest, 30
		// giving 0.3 and 0.7, and colors the complete bar negative_color while short of 100.
		progress.setProgress(30);
		assertEquals(0.3f, ((LinearLayout.LayoutParams) progress.findViewById(R.id.complete_bar).getLayoutParams()).weight, 0.001f);
		assertEquals(0.7f, ((LinearLayout.LayoutParams) progress.findViewById(R.id.to_go_bar).getLayoutParams()).weight, 0.001f);
		assertEquals(context.getResources().getColor(R.color.negative_color),
				((ColorDrawable) progress.findViewById(R.id.complete_bar).getBackground()).getColor());
		// At 100 the to-go bar has weight 0 and the complete bar turns positive_color.
		progress.setProgress(100);
		assertEquals(0f, ((LinearLayout.LayoutParams) progress.findViewById(R.id.to_go_bar).getLayoutParams()).weight, 0.001f);
		assertEquals(context.getResources().getColor(R.color.positive_color),
				((ColorDrawable) progress.findViewById(R.id.complete_bar).getBackground()).getColor());
	}

	@Test
	public void cardsAreOrderedByTimeLeftWithAbstinenceLast() {
		// Time left is interval minus age: Overdue is -1 hour, Soon 1 and Later 9, and the
		// abstinence has no interval and sorts after them all.
		store("Abstinence", 0, HOUR, false);
		store("Later", 10 * HOUR, HOUR, false);
		store("Overdue", HOUR, 2 * HOUR, false);
		store("Soon", 2 * HOUR, HOUR, false);

		List<String> names = new ArrayList<String>();
		for (Addiction addiction : AddictionJobsTest.stored()) {
			names.add(addiction.getName());
		}
		assertEquals(Arrays.asList("Overdue", "Soon", "Later", "Abstinence"), names);
	}

	@Test
	public void anyAddictionCleanLongEnoughEarnsAbstinentAndDetermined() {
		// Level 1 needs any one addiction at 30 days, so the one-hour entry does not block it; 29
		// days falls short, level 2 needs a year, and an empty list earns nothing.
		List<Addiction> month = clean(HOUR, 30 * DAY);
		List<Addiction> year = clean(365 * DAY);
		List<Addiction> none = Collections.emptyList();
		for (ABadgeManager manager : new ABadgeManager[] {new AbstinentBadgeManager(), new DeterminedBadgeManager()}) {
			assertTrue(manager.isDeserved(1, month));
			assertFalse(manager.isDeserved(1, clean(29 * DAY)));
			assertFalse(manager.isDeserved(2, month));
			assertTrue(manager.isDeserved(2, year));
			assertFalse(manager.isDeserved(1, none));
		}
	}

	@Test
	public void dtoxNeedsEveryAddictionClean() {
		DToxBadgeManager manager = new DToxBadgeManager();
		// Every entry must pass: one day each for level 1 and 30 days each for level 2, so one
		// short entry fails the badge.
		assertTrue(manager.isDeserved(1, clean(DAY, 2 * DAY)));
		assertFalse(manager.isDeserved(1, clean(DAY, HOUR)));
		assertFalse(manager.isDeserved(2, clean(DAY, 40 * DAY)));
		assertTrue(manager.isDeserved(2, clean(30 * DAY, 40 * DAY)));
		assertFalse(manager.isDeserved(1, Collections.<Addiction>emptyList()));
	}

	@Test
	public void warOnDrugsCountsFiveAddictions() {
		WarOnDrugsBadgeManager manager = new WarOnDrugsBadgeManager();
		// Five abstinences of 10 days each earn level 1 but not level 2.
		List<Addiction> fiveWeeks = clean(10 * DAY, 10 * DAY, 10 * DAY, 10 * DAY, 10 * DAY);
		assertTrue(manager.isDeserved(1, fiveWeeks));
		assertFalse(manager.isDeserved(2, fiveWeeks));
		// One entry at 6 days fails level 1 even with the other four at 40.
		assertFalse(manager.isDeserved(1, clean(40 * DAY, 40 * DAY, 40 * DAY, 40 * DAY, 6 * DAY)));
		// All five at 30 days or more earn level 2.
		assertTrue(manager.isDeserved(2, clean(30 * DAY, 40 * DAY, 40 * DAY, 40 * DAY, 40 * DAY)));
		try {
			manager.isDeserved(3, fiveWeeks);
			// The AssertionError is not an IllegalStateException, so it escapes the catch and
			// fails the test if level 3 is accepted.
			throw new AssertionError("level 3 does not exist");
		} catch (IllegalStateException expected) {
		}
	}
}
