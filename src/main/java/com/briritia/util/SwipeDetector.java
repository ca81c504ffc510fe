package com.briritia.util;

import android.view.MotionEvent;
import android.view.View;

/*
 * Touch listener that tells whether the last gesture was a horizontal swipe.
 * Once the finger has moved far enough sideways the move events are consumed,
 * so a list still gets the tap (click) at the end of the gesture and its click
 * handler asks swipeDetected() whether it was a swipe or a plain tap.
 */
public class SwipeDetector implements View.OnTouchListener {

	// horizontal distance, in pixels, that makes a gesture a swipe
	private static final int HORIZONTAL_MIN_DISTANCE = 100;

	private float downX, downY;
	private boolean swipeDetected = false;

	public boolean swipeDetected() {
		return swipeDetected;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			swipeDetected = false;
			return false;
		case MotionEvent.ACTION_MOVE:
			float deltaX = event.getX() - downX;
			float deltaY = event.getY() - downY;
			if (Math.abs(deltaX) > HORIZONTAL_MIN_DISTANCE && Math.abs(deltaX) > Math.abs(deltaY)) {
				swipeDetected = true;
				return true;
			}
			return false;
		default:
			return false;
		}
	}
}
