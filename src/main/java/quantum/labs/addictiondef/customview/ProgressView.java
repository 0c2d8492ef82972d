/*
 * Draws a two-part progress bar: every constructor inflates the progress_view layout into this
 * view, and setProgress splits the space between its complete_bar and to_go_bar children by layout
 * weight. setProgress looks both children up on each call, so it works only once the inflate has
 * run. The percentage also picks the filled bar's color.
 */
package quantum.labs.addictiondef.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import quantum.labs.addictiondef.R;

public class ProgressView extends LinearLayout{

	public ProgressView(Context context) {
		super(context);
		
		// Every constructor path ends here, so the child bars exist however the view is built,
		// from code or from XML.
		initLayoutBasics(context);
	}

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initLayoutBasics(context);
	}

	public ProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initLayoutBasics(context);
	}
	
	
	/**
	 * Initializes the Layout
	 */
	private void initLayoutBasics(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService
			      (Context.LAYOUT_INFLATER_SERVICE);

		// Passing this as the root attaches the inflated children directly to this LinearLayout.
		inflater.inflate(R.layout.progress_view, this);
	}
	
	/**
	 * Sets the progress of the progress view in percent
	 */
	public void setProgress(int prc)
	{
		// For prc 30, completeBarWeight is 0.3 and diffTillEnd 0.7. At 0, and at 100 or more, both
		// weights are set directly instead of by this formula.
		float completeBarWeight = prc / 100f;
		float diffTillEnd = 1f - completeBarWeight;
		
		// At 0 and at 100 or more the weights are set outright, so values over 100 still fill the
		// bar and leave no remainder.
		if(prc == 0)
		{
			diffTillEnd = 1;
			completeBarWeight = 0;
		}
		else
			if(prc >= 100)
			{
				diffTillEnd = 0;
				completeBarWeight = 1;
			}
		
		View completeBar =  findViewById(R.id.complete_bar);
		View toGoBar =  findViewById(R.id.to_go_bar);
		
		// Width 0 lets the weight alone decide each bar's share of the space the parent divides.
		LayoutParams completeBarParam = new LayoutParams(0, LayoutParams.MATCH_PARENT, completeBarWeight);
		LayoutParams toGoBarParam = new LayoutParams(0, LayoutParams.MATCH_PARENT, diffTillEnd);
		
		completeBar.setLayoutParams(completeBarParam);
		toGoBar.setLayoutParams(toGoBarParam);
		
		// Only exactly 100 gets the positive color; every other value, including anything above
		// 100, gets the negative color.
		if(prc== 100)
			completeBar.setBackgroundColor(getContext().getResources().getColor(R.color.positive_color));
		else
			completeBar.setBackgroundColor(getContext().getResources().getColor(R.color.negative_color));
	}
	
	
	

}
