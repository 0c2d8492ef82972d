/*
 * Supplies the about dialog's content by inflating one layout when the fragment builds its view.
 */
package quantum.labs.addictiondef;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog that shows the about text.
 */
public class AboutDialogFragment extends DialogFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false returns the inflated root unattached and leaves placing it in the dialog
		// to DialogFragment.
		return inflater.inflate(R.layout.about_dialog_fragment, container, false);
	}
}
