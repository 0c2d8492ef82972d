// Stand-in for the games sign-in helper activity: no registry serves it here, and a sign-in
// service is not rebuilt. It only keeps a signed-in flag in the running app and reports it.
package com.google.example.games.basegameutils;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.games.GamesClient;

public abstract class BaseGameActivity extends FragmentActivity {

	private static boolean signedIn;
	private static final GamesClient gamesClient = new GamesClient();

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	@Override
	protected void onStart() {
		super.onStart();
		if (signedIn) {
			onSignInSucceeded();
		} else {
			onSignInFailed();
		}
	}

	protected boolean isSignedIn() {
		return signedIn;
	}

	protected GamesClient getGamesClient() {
		return gamesClient;
	}

	protected void beginUserInitiatedSignIn() {
		signedIn = true;
		onSignInSucceeded();
	}

	protected void signOut() {
		signedIn = false;
	}
}
