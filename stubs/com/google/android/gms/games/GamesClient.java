// Stand-in for the games service client: no registry serves it here, and a sign-in service is not
// rebuilt. It keeps the unlocked achievement ids and hands them on in the achievements intent.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.ArrayList;

public class GamesClient {

	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	public static final String EXTRA_UNLOCKED = "unlocked";

	private final ArrayList<String> unlocked = new ArrayList<String>();

	public void unlockAchievement(String id) {
		if (!unlocked.contains(id)) {
			unlocked.add(id);
		}
	}

	public Intent getAchievementsIntent() {
		return new Intent(ACTION_SHOW_ACHIEVEMENTS).putStringArrayListExtra(EXTRA_UNLOCKED, new ArrayList<String>(unlocked));
	}
}
