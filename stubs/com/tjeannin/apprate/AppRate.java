// Small working replacement of the rating-prompt library, which no registry serves here, written
// from its caller: it counts launches and keeps the first launch's time and a crash flag in the
// app's preferences, and shows the given dialog once the thresholds are met.
package com.tjeannin.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

public class AppRate {

	public static final String PREFS_NAME = "apprate_prefs";
	public static final String KEY_LAUNCH_COUNT = "launch_count";
	public static final String KEY_FIRST_LAUNCH = "first_launch";
	public static final String KEY_CRASHED = "crashed";
	public static final String KEY_DONT_SHOW = "dont_show_again";

	private static final long DAY = 24L * 60 * 60 * 1000;

	private final Activity activity;
	private final SharedPreferences preferences;
	private AlertDialog.Builder dialogBuilder;
	private boolean showIfAppHasCrashed = true;
	private long minDaysUntilPrompt;
	private long minLaunchesUntilPrompt;

	public AppRate(Activity activity) {
		this.activity = activity;
		this.preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public AppRate setCustomDialog(AlertDialog.Builder builder) {
		dialogBuilder = builder;
		return this;
	}

	public AppRate setShowIfAppHasCrashed(boolean showIfAppHasCrashed) {
		this.showIfAppHasCrashed = showIfAppHasCrashed;
		return this;
	}

	public AppRate setMinDaysUntilPrompt(long minDaysUntilPrompt) {
		this.minDaysUntilPrompt = minDaysUntilPrompt;
		return this;
	}

	public AppRate setMinLaunchesUntilPrompt(long minLaunchesUntilPrompt) {
		this.minLaunchesUntilPrompt = minLaunchesUntilPrompt;
		return this;
	}

	/**
	 * Counts this launch and shows the dialog when both thresholds are met.
	 */
	public void init() {
		if (!showIfAppHasCrashed) {
			// Replaces the recorder of an earlier launch rather than chaining a second one.
			Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
			if (previous instanceof CrashRecorder) {
				previous = ((CrashRecorder) previous).previousHandler;
			}
			Thread.setDefaultUncaughtExceptionHandler(new CrashRecorder(preferences, previous));
		}

		long now = System.currentTimeMillis();
		long launchCount = preferences.getLong(KEY_LAUNCH_COUNT, 0) + 1;
		long firstLaunch = preferences.getLong(KEY_FIRST_LAUNCH, now);
		preferences.edit().putLong(KEY_LAUNCH_COUNT, launchCount).putLong(KEY_FIRST_LAUNCH, firstLaunch).commit();

		if (preferences.getBoolean(KEY_DONT_SHOW, false)
				|| (!showIfAppHasCrashed && preferences.getBoolean(KEY_CRASHED, false))) {
			return;
		}
		if (launchCount >= minLaunchesUntilPrompt && now - firstLaunch >= minDaysUntilPrompt * DAY) {
			showDialog();
		}
	}

	private void showDialog() {
		final AlertDialog dialog = dialogBuilder.create();
		dialog.show();

		// The neutral button keeps the dialog's own handling: it just closes.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + activity.getPackageName())));
				stopPrompting(dialog);
			}
		});
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPrompting(dialog);
			}
		});
	}

	private void stopPrompting(AlertDialog dialog) {
		preferences.edit().putBoolean(KEY_DONT_SHOW, true).commit();
		dialog.dismiss();
	}

	/**
	 * Records an uncaught crash, then hands it on to the handler that was there.
	 */
	private static class CrashRecorder implements Thread.UncaughtExceptionHandler {
		private final SharedPreferences preferences;
		private final Thread.UncaughtExceptionHandler previousHandler;

		CrashRecorder(SharedPreferences preferences, Thread.UncaughtExceptionHandler previousHandler) {
			this.preferences = preferences;
			this.previousHandler = previousHandler;
		}

		@Override
		public void uncaughtException(Thread thread, Throwable throwable) {
			preferences.edit().putBoolean(KEY_CRASHED, true).commit();
			if (previousHandler != null) {
				previousHandler.uncaughtException(thread, throwable);
			}
		}
	}
}
