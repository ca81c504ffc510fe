/*
 * Shows a custom-themed message dialog with no window title. Its own title text always reads
 * "Login", and its OK and Cancel buttons both only dismiss it.
 */
package com.briritia.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.valdatix.ctastaffpedia.R;

public class ShowDailog {
	public void showDialog(Context context,String message,boolean cancel)
	{
		final Dialog dialog =new Dialog(context,R.style.ThemeDialogCustom);
		// The no-title feature must be requested before setContentView; Android rejects the
		// request once content has been set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_box);
		// The dialog can always be cancelled with the back key; the cancel argument only decides
		// whether the Cancel button is shown.
		dialog.setCancelable(true);
		Button dialog_ok = (Button) dialog.findViewById(R.id.dialog_ok);
		dialog_ok.setText("Ok");
		dialog_ok.requestFocus();
		Button dialog_cancel = (Button) dialog.findViewById(R.id.dialog_cancel);
		dialog_cancel.setText("Cancel");
		TextView title=(TextView) dialog.findViewById(R.id.title);
		TextView messageView =(TextView) dialog.findViewById(R.id.message);
		// The message view is made visible whether or not the Cancel button shows.
		messageView.setVisibility(View.VISIBLE);
		if(cancel)
		{
			dialog_cancel.setVisibility(View.VISIBLE);
			title.setText("Login");
			messageView.setText(message);
		}
		else
		{
			title.setText("Login");
			messageView.setText(message);
			dialog_cancel.setVisibility(View.GONE);
		}
		dialog_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(dialog!=null){
					dialog.dismiss();
				}
			}
		});
		dialog_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(dialog!=null){
					dialog.dismiss();
				}
			}
		});

		dialog.show();
	}

}
