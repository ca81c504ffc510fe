package com.briritia.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects any edit whose resulting text is not an integer within the two bounds, inclusive.
 */
public class InputFilterMinMax implements InputFilter {
	 
    private int min;
    private int max;
 
    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }
 
    /**
     * Integer.parseInt throws NumberFormatException here if either string is not an integer.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }
 
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {

		try {
			// Build the text as it will be after the edit is applied
			String newVal = dest.subSequence(0, dstart).toString()
					+ source.subSequence(start, end).toString()
					+ dest.subSequence(dend, dest.length()).toString();

			// Text that becomes empty or just "-" fails to parse, so that edit is rejected too.
			int input = Integer.parseInt(newVal);
			if (isInRange(min, max, input))
				return null;
		} catch (NumberFormatException nfe) {
		}
		// Returning "" drops the inserted text and blocks the change, while null accepts it.
		return "";
	}
    
	 
	    private boolean isInRange(int low, int high, int value) {
	        // Bound order does not matter: min 10 and max 1 still accept 5.
	        return high > low ? value >= low && value <= high : value >= high && value <= low;
	    }
	}
