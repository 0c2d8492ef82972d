/*
 * Binds a list of Addiction records to card views in a grid, reusing recycled cards through a
 * GridViewHolder kept in each card's tag. getView creates or reuses a card, fillViewWithData
 * writes the name, elapsed time, remaining time, progress and level into it, and setInteractions
 * attaches click handlers for the addiction at that position. Clicks are not acted on here: the
 * "did" button and the edit and delete popup items are forwarded to the CardInteractionListener
 * given to the constructor, which does the saving and refreshing.
 */
package quantum.labs.addictiondef;

import android.app.Activity;
import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.List;

import quantum.labs.addictiondef.customview.ProgressView;
import quantum.labs.addictiondef.db.model.Addiction;
import quantum.labs.addictiondef.utils.LevelService;
import quantum.labs.addictiondef.utils.TimeUtils;

public class AddictionsAdapter extends BaseAdapter {

	/**
	 * The caller's list is held as given, so positions passed to getView, getItem and getCount
	 * index straight into it.
	 */
	private List<Addiction> addictionList;
	/**
	 * Must be an Activity, because getView casts it to one to get a layout inflater.
	 */
	private Context context;
	private CardInteractionListener callbacks;

	public AddictionsAdapter(Context context, CardInteractionListener callbacks, List<Addiction> addictionList) {
		this.addictionList = addictionList;
		this.context = context;
		this.callbacks = callbacks;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final View row;
		final GridViewHolder gridViewHolder;

		final Addiction addiction = addictionList.get(position);

		// Child views are looked up only when a card is first inflated; a recycled card reuses the
		// holder stored in its tag.
		if (convertView == null) {

			row = ((Activity) context).getLayoutInflater().inflate(R.layout.card_view, parent, false);

			gridViewHolder = new GridViewHolder();
			gridViewHolder.title = (TextView) row.findViewById(R.id.title);
			gridViewHolder.clearTime = (TextView) row.findViewById(R.id.clear_time);
			gridViewHolder.clearText = (TextView) row.findViewById(R.id.clear_text);
			gridViewHolder.untilTime = (TextView) row.findViewById(R.id.until_time);
			gridViewHolder.untilText = (TextView) row.findViewById(R.id.until_text);
			gridViewHolder.didButton = (Button) row.findViewById(R.id.did_button);
			gridViewHolder.moreButton = (ImageView) row.findViewById(R.id.more_button);
			gridViewHolder.untilProgress = (ProgressView) row.findViewById(R.id.until_progress_view);
			gridViewHolder.levelTitle = (TextView) row.findViewById(R.id.level_title);

			row.setTag(gridViewHolder);

		} else {
			row = convertView;
			gridViewHolder = (GridViewHolder) row.getTag();
		}

		fillViewWithData(addiction, gridViewHolder);

		// Listeners are set again on every call because a recycled card would otherwise still
		// point at the addiction it showed before.
		setInteractions(addiction, gridViewHolder);

		return row;
	}

	private void setInteractions(final Addiction addiction, GridViewHolder gridViewHolder) {
		// set did button click observer
		gridViewHolder.didButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				callbacks.onDidButtonClick(addiction);
			}
		});

		gridViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				PopupMenu popup = new PopupMenu(context, v);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.card_actions, popup.getMenu());
				popup.show();

				// The listener keeps only the id, which the edit and delete callbacks take instead
				// of the whole record.
				popup.setOnMenuItemClickListener(new OnMoreActionClickListener(addiction.getId()));
			}
		});
	}

	public void fillViewWithData(Addiction addiction, GridViewHolder gridViewHolder) {
		gridViewHolder.title.setText(addiction.getName());

		TimeUtils.TimeView clearTimeV = TimeUtils.getTimeView(addiction.getClearTime(), context);
		gridViewHolder.clearTime.setText(String.valueOf(clearTimeV.getTimeAmount()));

		String clearOrOnSchedule;

		// The suffix after the elapsed time depends on the mode: abstinent addictions read as
		// clear, the others as on schedule.
		if (addiction.isAbsoluteAbstinence()) {
			clearOrOnSchedule = " " + context.getString(R.string.clear);
		} else {
			clearOrOnSchedule = " " + context.getString(R.string.on_schedule);
		}

		gridViewHolder.clearText.setText(clearTimeV.getTimeText() + clearOrOnSchedule);

		// Abstinent and already deserved addictions show a message with no countdown; only the
		// remaining case shows the time left.
		if (addiction.isAbsoluteAbstinence()) {
			gridViewHolder.untilTime.setText("");
			gridViewHolder.untilText.setText(context.getString(R.string.keep_it_up));
		} else if (addiction.isDeserved()) {
			gridViewHolder.untilTime.setText("");
			gridViewHolder.untilText.setText(context.getString(R.string.its_allowed));
		} else {
			TimeUtils.TimeView untilTimeV = TimeUtils.getTimeView(addiction.getUntilTime(), context);
			gridViewHolder.untilTime.setText(String.valueOf(untilTimeV.getTimeAmount()));
			gridViewHolder.untilText.setText(untilTimeV.getTimeText() + " " + context.getString(R.string.to_go));
		}

		// Text and colour follow isDeserved, so the button looks positive when acting is allowed
		// and negative when it is not.
		gridViewHolder.didButton.setText(addiction.isDeserved() ?context.getString(R.string.i_did_it_again) : context.getString(R.string.sorry_i_did_it_again));
		gridViewHolder.didButton.setTextColor(addiction.isDeserved() ? context.getResources().getColor(R.color.positive_color) : context.getResources().getColor(R.color.negative_color));
		
		// Abstinent addictions have no interval, so the bar stays empty.
		if (addiction.isAbsoluteAbstinence()) {
			gridViewHolder.untilProgress.setProgress(0);
		} else {
			long passedPrc = getProgressPrc(addiction);
			gridViewHolder.untilProgress.setProgress((int) passedPrc);
		}
		
		gridViewHolder.levelTitle.setText("L"+LevelService.getAddictionLevel(addiction).getGreatness());
		
		if(addiction.isChallengeMode()){
			gridViewHolder.levelTitle.setBackgroundColor(context.getResources().getColor(R.color.kick_color));
		}else{
			gridViewHolder.levelTitle.setBackgroundColor(context.getResources().getColor(R.color.positive_color));
		}
	}

	/**
	 * Returns how much of the interval has passed, in whole percent, by integer division. Example:
	 * interval 1000 and 250 still to go gives passed 750, one percent 10, result 75.
	 */
	public long getProgressPrc(Addiction addiction) {
		long intervalTime = addiction.getIntervalTime();
		long toGoTime = addiction.getUntilTime();

		long progressPrc;

		if (toGoTime > 0) {
			long passedTime = intervalTime - toGoTime;
			long onePrc = intervalTime / 100;
			progressPrc = passedTime / onePrc;
		} else {
			// Nothing left to wait, so the bar is shown full.
			progressPrc = 100;
		}

		return progressPrc;

	}

	public static class GridViewHolder {
		public TextView title;
		public TextView clearTime;
		public TextView clearText;
		public TextView untilTime;
		public TextView untilText;
		public Button didButton;
		public ImageView moreButton;
		public ProgressView untilProgress;
		public TextView levelTitle;

	}

	@Override
	public int getCount() {
		return addictionList.size();
	}

	@Override
	public Object getItem(int position) {
		return addictionList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Popup menu handler for one card, created each time the menu is opened.
	 */
	class OnMoreActionClickListener implements PopupMenu.OnMenuItemClickListener {

		private int addictionId;

		public OnMoreActionClickListener(int addictionId) {
			this.addictionId = addictionId;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			switch (item.getItemId()) {
			case R.id.action_edit:
				callbacks.onEditAddiction(addictionId);
				break;
			case R.id.action_delete:
				callbacks.onDeleteAddiction(addictionId);
				break;
			default:
				break;
			}
			// Returns true for every item, unknown ones included, so the click counts as handled.
			return true;
		}

	}

	/**
	 * Implemented by the screen that owns the grid; it receives every card action and refreshes
	 * the list itself.
	 */
	public interface CardInteractionListener {
		public void onDidButtonClick(Addiction addiction);

		public void onDeleteAddiction(long addictionId);

		public void onEditAddiction(long addictionId);
	}
}
