/*
 * Click listener for views whose onClick takes no action on any click.
 */
package com.valdatix.ctastaffpedia;

import android.view.View;

public class HomeButtonHandler implements View.OnClickListener {

	@Override
	public void onClick(View v) {
	}
}
