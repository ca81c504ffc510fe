/*
 * Click handler for a back or home control that picks its action from the clicked view's tag.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public class BackHomeButtonHandler implements View.OnClickListener{
	View buttonView;
	Context context;
	Activity activity;
	public BackHomeButtonHandler(View buttonView, Context context,Activity activity){
		this.buttonView=buttonView;
		this.context=context;
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		// getTag() must be non-null here; a tag other than these two does nothing.
		if(v.getTag().equals("backButton")){
			activity.finish();
		}else if(v.getTag().equals("homeButton")){
			Intent intent = new Intent(context,MainActivity.class);
			// NEW_TASK permits starting from a non-activity context, and CLEAR_TOP returns to an
			// existing MainActivity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		}
		
	}
}
