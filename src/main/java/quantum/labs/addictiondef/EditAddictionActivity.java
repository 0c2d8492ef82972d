/*
 * Form screen that either creates an addiction or edits an existing one, chosen by the intent
 * action ACTION_ADD or ACTION_EDIT. onCreate builds the custom done and discard action bar, looks
 * up the form views, wires the abstinence checkbox and, for edits, loads the record from its "_id"
 * extra and fills the form. Pressing done validates the form, turns the amount and unit into one
 * interval length, writes it through AddictionDAO and finishes; discard finishes without writing.
 * The action is read again at save time, so editedAddiction must be loaded whenever the action is
 * ACTION_EDIT.
 */
package quantum.labs.addictiondef;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import quantum.labs.addictiondef.db.DAO.AddictionDAO;
import quantum.labs.addictiondef.db.model.Addiction;
import quantum.labs.addictiondef.utils.TimeUtils;

public class EditAddictionActivity extends Activity{

	private static final String TAG = "AddAddictionActivity";
	public static final String ACTION_ADD = "add";
	public static final String ACTION_EDIT = "edit";

	private EditText nameForm;
	private Addiction editedAddiction;
	private Spinner intervalUnitSpinner;
	private EditText intervalForm;
	private CheckBox abstinenceCheckBox;
	private CheckBox challengeModeCheckBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_add_addiction);

		setupActionBar();

		selectUIElements();

		bindInteractions();

		// Runs after bindInteractions, so checking the abstinence box with the loaded value fires
		// the listener and disables the interval fields.
		if (getIntent().getAction().equals(ACTION_EDIT)) {
			fillWithEditedData(getIntent());
		}
	}

	private void fillWithEditedData(Intent intent) {
		// The id comes from the "_id" extra that the main screen puts in the edit intent.
		long addictionId = intent.getExtras().getLong("_id");
		
		//get the data
		AddictionDAO aDAO = new AddictionDAO(this);
		aDAO.open();
		editedAddiction = aDAO.getAddictionById(addictionId);
		aDAO.close();
		
		//fill the form
		
		nameForm.setText(editedAddiction.getName());
		abstinenceCheckBox.setChecked(editedAddiction.isAbsoluteAbstinence());
		
		// Interval and challenge fields are filled only for non-abstinent records; otherwise they
		// keep their empty defaults.
		if(!editedAddiction.isAbsoluteAbstinence()){			
			challengeModeCheckBox.setChecked(editedAddiction.isChallengeMode());

			long intervalTime = editedAddiction.getIntervalTime();
			
			// Whole days are shown as days, anything else as hours by integer division. Example:
			// an interval of 3 DAY shows 3 with days selected, while 2 DAY plus 1 HOUR shows in
			// hours.
			if(intervalTime%TimeUtils.TimeView.DAY == 0){
				intervalForm.setText(String.valueOf(intervalTime/TimeUtils.TimeView.DAY));
				// Spinner positions must match getIntervalUnit: 0 is days, 1 is hours.
				intervalUnitSpinner.setSelection(0);
			}else{
				intervalForm.setText(String.valueOf(intervalTime/TimeUtils.TimeView.HOUR));
				intervalUnitSpinner.setSelection(1);				
			}
		}
	}

	private void selectUIElements() {
		abstinenceCheckBox = (CheckBox) findViewById(R.id.abstinence_form);
		nameForm = (EditText) findViewById(R.id.name_form);
		challengeModeCheckBox = (CheckBox) findViewById(R.id.challenge_mode_form);
		intervalForm = (EditText) findViewById(R.id.interval_form);
		intervalUnitSpinner = (Spinner) findViewById(R.id.interval_unit_form);
	}

	private void bindInteractions() {

		// While abstinence is checked, the interval and challenge fields are disabled, since no
		// interval applies.
		abstinenceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// turn off the interval form while abstinence is checked
				if (isChecked) {
					intervalForm.setEnabled(false);
					intervalUnitSpinner.setEnabled(false);
					challengeModeCheckBox.setEnabled(false);

				} else {
					intervalForm.setEnabled(true);
					intervalUnitSpinner.setEnabled(true);
					challengeModeCheckBox.setEnabled(true);
				}
			}
		});

		abstinenceCheckBox.setChecked(false);
	}

	private boolean isFormValid() {
		boolean isValid = true;
		// Both checks always run, so every failing field shows its error at once.
		if (nameForm.getText().toString().length() == 0) {
			isValid = false;
			nameForm.setError(this.getString(R.string.addiction_name_required));
		}
		
		// An interval is required only when abstinence is unchecked.
		if(!abstinenceCheckBox.isChecked() && intervalForm.getText().toString().length() == 0){
			isValid = false;
			intervalForm.setError(this.getString(R.string.interval_required));
		}
		
		return isValid;
	}

	protected void save() {
		
		String name = nameForm.getText().toString();
		// Read even when the checkbox is disabled, so a checked state left from before abstinence
		// was ticked is still saved.
		boolean challengeMode = challengeModeCheckBox.isChecked();
		
		
		// With abstinence checked these stay 0, so the stored interval is 0; abstinence itself is
		// not passed on.
		long intervalAmount = 0;
		long intervalUnit= 0;
		
		if(!abstinenceCheckBox.isChecked()){
			// Relies on isFormValid having rejected an empty field before save runs.
			intervalAmount = Long.parseLong(intervalForm.getText().toString());
			intervalUnit = getIntervalUnit();
		} 
				
		saveDataToDb(name, challengeMode, intervalAmount, intervalUnit);

		finish();
	}

	/**
	 * Saves the parameters to the DB: updates the edited addiction or creates
	 * a new one, depending on the intent action.
	 * 
	 * @param name
	 *            addiction name
	 * @param challengeMode
	 * @param intervalAmount
	 *            number of interval units
	 * @param intervalUnit
	 *            length of one unit in milliseconds
	 */
	public void saveDataToDb(String name, boolean challengeMode, long intervalAmount, long intervalUnit) {

		AddictionDAO addictionDAO = new AddictionDAO(this);
		addictionDAO.open();

		// Example: 3 with the day unit stores 3 times DAY.
		long intervalMils = intervalAmount * intervalUnit;

		Log.i(TAG, "Saving addiction name: " + name + " challengeMode: "
				+ challengeMode + " intervalTime: " + intervalMils);
		
		// Editing updates the loaded record in place, keeping its other fields, before writing it
		// back.
		if(getIntent().getAction().equals(ACTION_EDIT)){
			editedAddiction.setChallengeMode(challengeMode);
			editedAddiction.setName(name);
			editedAddiction.setIntervalTime(intervalMils);
			
			addictionDAO.updateAddiction(editedAddiction);
			
		}else if(getIntent().getAction().equals(ACTION_ADD)){			
			addictionDAO.createAddiction(name,challengeMode, intervalMils);
		}else{
			// Any other action is rejected rather than saved.
			throw new IllegalStateException("No action setted");
		}
		
		addictionDAO.close();
		
	}

	/**
	 * Maps spinner position 0 to days and every other position to hours.
	 */
	private long getIntervalUnit() {

		int selectedItemPos = intervalUnitSpinner.getSelectedItemPosition();

		if (selectedItemPos == 0) {
			return TimeUtils.TimeView.DAY;
		}
		return TimeUtils.TimeView.HOUR;
	}

	private void onDoneClick() {
		// Nothing is saved and the screen stays open until every required field is filled.
		if (isFormValid()) {
			save();
		}
	}


	@SuppressLint("InflateParams")
	private void setupActionBar() {

		LayoutInflater inflater = (LayoutInflater) getActionBar()
				.getThemedContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View customActionBarView = inflater.inflate(
				R.layout.actionbar_custom_view_done_discard, null);
		customActionBarView.findViewById(R.id.actionbar_done).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onDoneClick();
					}
				});
		customActionBarView.findViewById(R.id.actionbar_discard).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// "Discard"
						finish();
					}
				});

		// Show the custom action bar but hide the home icon and title
		ActionBar actionBar = getActionBar();
		// The mask limits the change to custom, home and title: custom view on, home icon and
		// title off.
		actionBar.setDisplayOptions(
				ActionBar.DISPLAY_SHOW_CUSTOM,
				ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME
						| ActionBar.DISPLAY_SHOW_TITLE);
		actionBar.setCustomView(customActionBarView,
				new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
						ActionBar.LayoutParams.MATCH_PARENT));

	}
	
	/**
	 * Handle the user selecting the home/up actionbar button
	 * */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isHandled = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Navigate up within the application's task
			NavUtils.navigateUpFromSameTask(this);
			isHandled = true;
			break;
		default:
			isHandled = super.onOptionsItemSelected(item);
			break;
		}

		return isHandled;
	}

}
