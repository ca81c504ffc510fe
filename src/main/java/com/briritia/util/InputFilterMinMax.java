package com.briritia.util;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {
	 
    private int min;
    private int max;
 
    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }
 
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }
 
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {

		try {
			String newVal = dest.toString();

			// Append the new input to the existing text
			newVal += source.toString();

			int input = Integer.parseInt(newVal);
			if (isInRange(min, max, input))
				return null;
		} catch (NumberFormatException nfe) {
		}
		return "";
	}
    
	 
	    private boolean isInRange(int low, int high, int value) {
	        return high > low ? value >= low && value <= high : value >= high && value <= low;
	    }
	}
