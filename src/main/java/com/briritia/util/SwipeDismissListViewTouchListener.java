package com.briritia.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/*
 * Lets the user swipe a ListView row sideways to dismiss it: a row moved by
 * more than a third of the list's width is handed to the callback, which
 * removes it from its adapter.
 *
 * Use: listView.setOnTouchListener(listener);
 *      listView.setOnScrollListener(listener.makeScrollListener());
 */
public class SwipeDismissListViewTouchListener implements View.OnTouchListener {

	public interface OnDismissCallback {
		void onDismiss(ListView listView, int[] reverseSortedPositions);
	}

	private final ListView mListView;
	private final OnDismissCallback mCallback;
	private float mDownX;
	private int mDownPosition = ListView.INVALID_POSITION;
	private boolean mPaused;

	public SwipeDismissListViewTouchListener(ListView listView, OnDismissCallback callback) {
		mListView = listView;
		mCallback = callback;
	}

	/*
	 * A scroll listener that stops swipes while the list is being scrolled.
	 */
	public AbsListView.OnScrollListener makeScrollListener() {
		return new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {
				mPaused = (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
			}

			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		};
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = motionEvent.getX();
			mDownPosition = mPaused ? ListView.INVALID_POSITION
					: mListView.pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
			return false;
		case MotionEvent.ACTION_UP:
			int position = mDownPosition;
			mDownPosition = ListView.INVALID_POSITION;
			if (position != ListView.INVALID_POSITION
					&& Math.abs(motionEvent.getX() - mDownX) > mListView.getWidth() / 3) {
				mCallback.onDismiss(mListView, new int[] { position });
				return true;
			}
			return false;
		case MotionEvent.ACTION_CANCEL:
			mDownPosition = ListView.INVALID_POSITION;
			return false;
		default:
			return false;
		}
	}
}
