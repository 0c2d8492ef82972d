/*
 * Home screen that shows every stored addiction as a card grid and handles the card callbacks from
 * AddictionsAdapter, on top of the game-services sign-in flow from BaseGameActivity. fillList
 * rebuilds the grid from the database on each resume and after every change made here, so edits
 * saved on the edit screen appear on return. Each database use opens a new DAO, does its work and
 * closes it. A login card slides in when sign-in fails or a signed-in feature is asked for, and
 * dismissing it is recorded so later failed sign-ins stop showing it.
 */
package quantum.labs.addictiondef;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.Toast;

import com.google.example.games.basegameutils.BaseGameActivity;
import com.tjeannin.apprate.AppRate;

import java.util.List;

import quantum.labs.addictiondef.db.DAO.ActionDAO;
import quantum.labs.addictiondef.db.DAO.AddictionDAO;
import quantum.labs.addictiondef.db.model.Addiction;
import quantum.labs.addictiondef.utils.LevelService;
import quantum.labs.addictiondef.utils.TimeUtils;
import quantum.labs.addictiondef.utils.Utils;
import quantum.labs.addictiondef.utils.badge.BadgeService;

public class MainActivity extends BaseGameActivity implements AddictionsAdapter.CardInteractionListener, View.OnClickListener {

	/**
	 * Request code passed when opening the achievements screen.
	 */
	private static final int REQUEST_ACHIEVEMENTS = 2;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		appRateInit();
		
		findViewById(R.id.sign_in_button).setOnClickListener(this);
		findViewById(R.id.cancel_login_card).setOnClickListener(this);

	}

	private void appRateInit() {

		String strMsg = String.format(getResources().getString(R.string.message), getResources().getString(R.string.app_name));

		AlertDialog.Builder builder = new AlertDialog.Builder(this)
			.setMessage(strMsg)
			.setPositiveButton(R.string.positive_button, null)
			.setNegativeButton(R.string.negative_button, null)
			.setNeutralButton(R.string.neutral_button, null);

		AppRate appRate = new AppRate(this);
		// AppRate prompts for a rating only after at least 3 days and 8 launches, and not after a
		// crash.
		appRate.setCustomDialog(builder)
				.setShowIfAppHasCrashed(false)
				.setMinDaysUntilPrompt(3)
				.setMinLaunchesUntilPrompt(8)
				.init();
	}

	private void fillList() {

		GridView gridview = (GridView) findViewById(R.id.addictions_list);
		List<Addiction> addictionList = getAddictionList();

		// A new adapter is built on every call, so the grid always shows a fresh database read.
		gridview.setAdapter(new AddictionsAdapter(this, this, addictionList));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Refreshing here picks up anything saved on the edit screen before returning.
		fillList();
	}

	private List<Addiction> getAddictionList() {
		List<Addiction> addictionList;

		AddictionDAO aDAO = new AddictionDAO(this);
		aDAO.open();
		addictionList = aDAO.getAllAddictions();
		aDAO.close();
		return addictionList;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		// Each item check is separate, and the call always falls through to the superclass.
		if (item.getItemId() == R.id.action_add) {
			Intent i = new Intent(EditAddictionActivity.ACTION_ADD, null, this, EditAddictionActivity.class);
			startActivity(i);
		}
		if (item.getItemId() == R.id.action_sign_out) {
			signOut();
			showLoginCard();
		}
		if(item.getItemId() == R.id.action_about){
			AboutDialogFragment dialog = new AboutDialogFragment();
			dialog.show(getSupportFragmentManager(), "dialog");
		}
		if(item.getItemId() == R.id.action_comment_google_play){
			String appPackageName = "quantum.labs.addictiondef";
			try {
				// Opens the store app first and falls back to the web store page when no app
				// handles that link.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
			}
		}
		if (item.getItemId() == R.id.action_badges){
			// Achievements need a signed-in games client; otherwise the user is told and offered
			// the login card.
			if(isSignedIn()){
				startActivityForResult(getGamesClient().getAchievementsIntent(), REQUEST_ACHIEVEMENTS);

			}else{
				Toast.makeText(this, R.string.you_need_to_login_to_see_badges, Toast.LENGTH_LONG).show();
				showLoginCard();
			}
			
		}

		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		
		// The sign-out item appears only while signed in; invalidateOptionsMenu after sign-in or
		// sign-out rebuilds the menu.
		if(!isSignedIn()){
			menu.removeItem(R.id.action_sign_out);
		}
		
		return true;
	}

	// /////////////////////////
	// INTERACTIONS IMPLEMENTED METHODS
	@Override
	public void onDidButtonClick(Addiction addiction) {
		// The toast and the stored action both use the addiction's state from before any interval
		// change.
		motivToast(addiction);

		ActionDAO actionDAO = new ActionDAO(this);
		actionDAO.open();
		actionDAO.createAction(addiction.isDeserved(), addiction.getId());
		actionDAO.close();

		// Only challenge mode lengthens the interval after each action.
		if(addiction.isChallengeMode()){
			extendIntervalTime(addiction);
		}
		
		// Redraws the cards so the new action and interval show.
		fillList();

	}

	private void extendIntervalTime(Addiction addiction) {
		// Grows the interval by 10% rounded, but at least one HOUR. Example: 20 HOUR grows by 2
		// HOUR to 22 HOUR; 5 HOUR would grow by half an hour, so it grows by 1 HOUR instead.
		long newIntervalTimeIncrementation = Math.round(addiction.getIntervalTime() * 0.1);
		
		// extend by at least one hour
        if(newIntervalTimeIncrementation < TimeUtils.TimeView.HOUR){
      	  newIntervalTimeIncrementation = TimeUtils.TimeView.HOUR;
        }
        
        AddictionDAO aDAO = new AddictionDAO(this);
        aDAO.open();        	  
        // Changes the passed record in place and then writes it back.
        addiction.setIntervalTime(addiction.getIntervalTime() + newIntervalTimeIncrementation);        
        aDAO.updateAddiction(addiction);
        aDAO.close();
	}

	private void motivToast(Addiction addiction) {
		LevelService.Level level = LevelService.getAddictionLevel(addiction);
		
		// Positive text in a long toast when acting was allowed, negative text in a short one
		// otherwise.
		if(addiction.isDeserved()){
			Toast.makeText(this, level.getPositiveText(), Toast.LENGTH_LONG).show();
		}else{
			Toast.makeText(this, level.getNegativeText(), Toast.LENGTH_SHORT).show();				
		}

	}

	@Override
	public void onDeleteAddiction(long addictionId) {
		// delete from list and refresh

		AddictionDAO addictionDAO = new AddictionDAO(this);
		addictionDAO.open();
		addictionDAO.deleteAddiction(addictionId);
		addictionDAO.close();

		fillList();

	}

	@Override
	public void onEditAddiction(long addictionId) {
		Intent i = new Intent(EditAddictionActivity.ACTION_EDIT, null, this, EditAddictionActivity.class);
		i.putExtra("_id", addictionId);
		startActivity(i);

	}

	@Override
	public void onSignInFailed() {
		// show the login card unless the user has dismissed it
		if (!Utils.isLoginDenial(this)) {
			showLoginCard();
		}
	}

	@Override
	protected void signOut() {
		super.signOut();
		invalidateOptionsMenu();

	}

	@Override
	public void onSignInSucceeded() {
		invalidateOptionsMenu();
		
		hideLoginCard();

		// Badges are recomputed from a fresh read of every addiction once signed in.
		BadgeService.updateBadgeByAddictions(getGamesClient(), getAddictionList(), this);
	}

	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.sign_in_button){
		      beginUserInitiatedSignIn();
		}else if(view.getId() == R.id.cancel_login_card){
			// Records the denial so onSignInFailed no longer shows the card.
			Utils.setLoginDenial(this, true);
			hideLoginCard();
		}
			
	}

	private void hideLoginCard() {
		final View loginCard = findViewById(R.id.login_card);
		
		Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out);
		slideOut.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// The card is removed only after the slide-out ends, so the animation stays
				// visible.
				loginCard.setVisibility(View.GONE);				
			}
		});
		
		loginCard.startAnimation(slideOut);
	}

	private void showLoginCard(){
		final View loginCard = findViewById(R.id.login_card);		
		// Made visible before animating, since a GONE view would not show the slide-in.
		loginCard.setVisibility(View.VISIBLE);
		
		Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in);
		loginCard.startAnimation(slideIn);
		
	}

	
}
