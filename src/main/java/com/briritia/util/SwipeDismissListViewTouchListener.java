package com.briritia.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Lets the user swipe a ListView row sideways to dismiss it. The row slides
 * out, its height collapses, and then the callback gets the positions of the
 * dismissed rows (highest first), so it can remove them from its adapter.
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
	private final int mSlop;
	private final int mMinFlingVelocity;
	private final int mMaxFlingVelocity;
	private final long mAnimationTime;

	private int mViewWidth = 1;

	// rows whose slide-out has ended, waiting for every running animation to end
	private final List<PendingDismiss> mPendingDismisses = new ArrayList<PendingDismiss>();
	private int mDismissAnimationRefCount = 0;

	private float mDownX;
	private float mDownY;
	private boolean mSwiping;
	private int mSwipingSlop;
	private VelocityTracker mVelocityTracker;
	private int mDownPosition = ListView.INVALID_POSITION;
	private View mDownView;
	private boolean mPaused;

	public SwipeDismissListViewTouchListener(ListView listView, OnDismissCallback callback) {
		ViewConfiguration vc = ViewConfiguration.get(listView.getContext());
		mSlop = vc.getScaledTouchSlop();
		mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
		mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
		mAnimationTime = listView.getContext().getResources()
				.getInteger(android.R.integer.config_shortAnimTime);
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
		if (mViewWidth < 2) {
			mViewWidth = mListView.getWidth();
		}

		switch (motionEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN: {
			if (mPaused) {
				return false;
			}
			// find the row that was touched
			Rect rect = new Rect();
			int[] listViewCoords = new int[2];
			mListView.getLocationOnScreen(listViewCoords);
			int x = (int) motionEvent.getRawX() - listViewCoords[0];
			int y = (int) motionEvent.getRawY() - listViewCoords[1];
			mDownView = null;
			for (int i = 0; i < mListView.getChildCount(); i++) {
				View child = mListView.getChildAt(i);
				child.getHitRect(rect);
				if (rect.contains(x, y)) {
					mDownView = child;
					break;
				}
			}
			if (mDownView != null) {
				mDownX = motionEvent.getRawX();
				mDownY = motionEvent.getRawY();
				mDownPosition = mListView.getPositionForView(mDownView);
				if (mDownPosition == ListView.INVALID_POSITION) {
					mDownView = null;
				} else {
					mVelocityTracker = VelocityTracker.obtain();
					mVelocityTracker.addMovement(motionEvent);
				}
			}
			return false;
		}

		case MotionEvent.ACTION_CANCEL: {
			if (mVelocityTracker == null) {
				break;
			}
			if (mDownView != null && mSwiping) {
				// slide the row back
				mDownView.animate().translationX(0).alpha(1).setDuration(mAnimationTime).setListener(null);
			}
			resetTouch();
			break;
		}

		case MotionEvent.ACTION_UP: {
			if (mVelocityTracker == null) {
				break;
			}
			float deltaX = motionEvent.getRawX() - mDownX;
			mVelocityTracker.addMovement(motionEvent);
			mVelocityTracker.computeCurrentVelocity(1000);
			float velocityX = mVelocityTracker.getXVelocity();
			float absVelocityX = Math.abs(velocityX);
			float absVelocityY = Math.abs(mVelocityTracker.getYVelocity());
			boolean dismiss = false;
			boolean dismissRight = false;
			if (Math.abs(deltaX) > mViewWidth / 2 && mSwiping) {
				dismiss = true;
				dismissRight = deltaX > 0;
			} else if (mMinFlingVelocity <= absVelocityX && absVelocityX <= mMaxFlingVelocity
					&& absVelocityY < absVelocityX && mSwiping) {
				// a fling counts only in the direction the row was dragged
				dismiss = (velocityX < 0) == (deltaX < 0);
				dismissRight = velocityX > 0;
			}
			if (dismiss && mDownPosition != ListView.INVALID_POSITION) {
				final View downView = mDownView;
				final int downPosition = mDownPosition;
				++mDismissAnimationRefCount;
				mDownView.animate()
						.translationX(dismissRight ? mViewWidth : -mViewWidth)
						.alpha(0)
						.setDuration(mAnimationTime)
						.setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								performDismiss(downView, downPosition);
							}
						});
			} else if (mDownView != null) {
				mDownView.animate().translationX(0).alpha(1).setDuration(mAnimationTime).setListener(null);
			}
			resetTouch();
			break;
		}

		case MotionEvent.ACTION_MOVE: {
			if (mVelocityTracker == null || mPaused) {
				break;
			}
			mVelocityTracker.addMovement(motionEvent);
			float deltaX = motionEvent.getRawX() - mDownX;
			float deltaY = motionEvent.getRawY() - mDownY;
			if (!mSwiping && Math.abs(deltaX) > mSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
				mSwiping = true;
				mSwipingSlop = (deltaX > 0 ? mSlop : -mSlop);
				mListView.requestDisallowInterceptTouchEvent(true);

				// the list must not take this gesture as a tap or a scroll
				MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
				cancelEvent.setAction(MotionEvent.ACTION_CANCEL
						| (motionEvent.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
				mListView.onTouchEvent(cancelEvent);
				cancelEvent.recycle();
			}

			if (mSwiping) {
				mDownView.setTranslationX(deltaX - mSwipingSlop);
				mDownView.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / mViewWidth)));
				return true;
			}
			break;
		}

		default:
			break;
		}
		return false;
	}

	private void resetTouch() {
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
		}
		mVelocityTracker = null;
		mDownX = 0;
		mDownY = 0;
		mDownView = null;
		mDownPosition = ListView.INVALID_POSITION;
		mSwiping = false;
	}

	private static class PendingDismiss implements Comparable<PendingDismiss> {
		final int position;
		final View view;
		final int layoutHeight;

		PendingDismiss(int position, View view, int layoutHeight) {
			this.position = position;
			this.view = view;
			this.layoutHeight = layoutHeight;
		}

		@Override
		public int compareTo(PendingDismiss other) {
			// highest position first
			return other.position - position;
		}
	}

	/*
	 * Collapses the row, then, once no other row is still animating, calls the
	 * callback and gives the recycled row views back their look.
	 */
	private void performDismiss(final View dismissView, final int dismissPosition) {
		final ViewGroup.LayoutParams lp = dismissView.getLayoutParams();
		final int originalLayoutHeight = lp.height;
		final int originalHeight = dismissView.getHeight();

		ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(mAnimationTime);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				--mDismissAnimationRefCount;
				if (mDismissAnimationRefCount > 0) {
					return;
				}
				Collections.sort(mPendingDismisses);
				int[] dismissPositions = new int[mPendingDismisses.size()];
				for (int i = 0; i < mPendingDismisses.size(); i++) {
					dismissPositions[i] = mPendingDismisses.get(i).position;
				}
				List<PendingDismiss> done = new ArrayList<PendingDismiss>(mPendingDismisses);
				mPendingDismisses.clear();

				if (mCallback != null) {
					mCallback.onDismiss(mListView, dismissPositions);
				}

				for (PendingDismiss pending : done) {
					pending.view.setAlpha(1f);
					pending.view.setTranslationX(0);
					ViewGroup.LayoutParams params = pending.view.getLayoutParams();
					params.height = pending.layoutHeight;
					pending.view.setLayoutParams(params);
				}

				// clear the pressed state the list may still show
				long time = android.os.SystemClock.uptimeMillis();
				MotionEvent cancelEvent = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0, 0, 0);
				mListView.dispatchTouchEvent(cancelEvent);
				cancelEvent.recycle();
			}
		});
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				lp.height = (Integer) valueAnimator.getAnimatedValue();
				dismissView.setLayoutParams(lp);
			}
		});

		mPendingDismisses.add(new PendingDismiss(dismissPosition, dismissView, originalLayoutHeight));
		animator.start();
	}
}
