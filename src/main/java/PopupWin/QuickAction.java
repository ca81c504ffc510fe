/*
 * Builds a popup menu in code: a LinearLayout track inside a bordered ScrollView, held by a
 * PopupWindow that wraps its content. addActionItem appends an ActionItem to actionItems and adds
 * a clickable title to the track, with a divider before every title but the first.
 * setOnActionItemClickListener sets who receives taps, and show places the window at an anchor
 * view. A tap reports the item's position and action id to the listener, then closes the popup
 * unless the item is sticky.
 */
package PopupWin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/*
 * A small popup menu shown under an anchor view (MainActivity's settings icon).
 * It lists the titles of its action items and tells the listener which one
 * was tapped.
 */
public class QuickAction {

	// orientations of the constructor: 0 lays the items in a row, 1 in a column
	private static final int HORIZONTAL = 0;

	/**
	 * pos is the 0-based order in which the item was added, which is separate from actionId, the
	 * number the caller put in the ActionItem.
	 */
	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	private final Context mContext;
	private final PopupWindow mWindow;
	private final LinearLayout mTrack;
	/**
	 * Kept in the order items were added, so index i here is the pos reported for the i-th item;
	 * the track also holds dividers, so its child indexes do not match.
	 */
	private final ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
	private OnActionItemClickListener mItemClickListener;

	/**
	 * Any orientation other than 0 gives a vertical track.
	 */
	public QuickAction(Context context, int orientation) {
		mContext = context;

		mTrack = new LinearLayout(context);
		mTrack.setOrientation(orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);

		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.WHITE);
		background.setStroke(dp(1), Color.LTGRAY);
		background.setCornerRadius(dp(4));

		// The ScrollView lets a vertical list taller than the screen scroll inside the popup.
		ScrollView scroller = new ScrollView(context);
		scroller.addView(mTrack);
		scroller.setBackground(background);

		mWindow = new PopupWindow(context);
		mWindow.setContentView(scroller);
		mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// a background lets a touch outside the popup close it
		mWindow.setBackgroundDrawable(new GradientDrawable());
		mWindow.setOutsideTouchable(true);
		// Focusable lets the popup take key events such as Back while it shows.
		mWindow.setFocusable(true);
		mWindow.setTouchable(true);
	}

	public void addActionItem(ActionItem action) {
		actionItems.add(action);

		// Captured as final for the click listener; with two items already added, the new one gets
		// pos 2.
		final int pos = actionItems.size() - 1;
		final ActionItem item = action;

		TextView txtTitle = new TextView(mContext);
		txtTitle.setText(action.getTitle());
		txtTitle.setTextColor(Color.BLACK);
		txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		txtTitle.setPadding(dp(16), dp(12), dp(16), dp(12));
		TypedValue selectable = new TypedValue();
		// Uses the theme's pressed-state background when the theme defines one; otherwise the
		// title keeps no background.
		if (mContext.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, selectable, true)) {
			txtTitle.setBackgroundResource(selectable.resourceId);
		}
		txtTitle.setClickable(true);
		txtTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(QuickAction.this, pos, item.getActionId());
				}
				if (!item.isSticky()) {
					mWindow.dismiss();
				}
			}
		});

		// Three items give five children: item, divider, item, divider, item. A vertical track
		// gets a full-width 1 dp line, a horizontal one a full-height 1 dp line.
		if (pos > 0) {
			View divider = new View(mContext);
			divider.setBackgroundColor(Color.LTGRAY);
			if (mTrack.getOrientation() == LinearLayout.VERTICAL) {
				mTrack.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));
			} else {
				mTrack.addView(divider, new LinearLayout.LayoutParams(dp(1), ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}
		mTrack.addView(txtTitle, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * index is the pos from the listener; an index outside 0..size-1 throws
	 * IndexOutOfBoundsException.
	 */
	public ActionItem getActionItem(int index) {
		return actionItems.get(index);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		mItemClickListener = listener;
	}

	/*
	 * Shows the popup under the anchor, right-aligned with it (above it when
	 * there is no room below).
	 */
	public void show(View anchor) {
		// Dismissing first means a repeat call places the popup again at the anchor given.
		if (mWindow.isShowing()) {
			mWindow.dismiss();
		}
		mWindow.showAsDropDown(anchor, 0, 0, Gravity.END);
	}

	/**
	 * Converts dp to pixels for this screen's density and truncates: at density 1.5, dp(1) is 1.5
	 * and becomes 1 pixel, and dp(16) becomes 24.
	 */
	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				mContext.getResources().getDisplayMetrics());
	}
}
