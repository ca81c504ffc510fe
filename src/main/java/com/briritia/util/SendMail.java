/*
 * Opens the system chooser with a send intent addressed to one e-mail address, or shows a toast
 * when the address is empty or the text "null".
 */
package com.briritia.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class SendMail {
	Context context;
	public SendMail(Context context) {
		this.context=context;
	}

	public void sendEmail(String emailId) {
		// Compares against the literal string "null"; a real null reference throws
		// NullPointerException here.
		if(emailId.equals("null")||emailId.equals(""))
		{
			Toast.makeText(context, "email id not available", Toast.LENGTH_LONG).show();
		}
		else
		{
			try{
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("plain/text");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailId});
				context. startActivity(Intent.createChooser(emailIntent, ""));
			}
			catch(Exception e){
				// Reached when building or starting the chooser throws; the user gets a toast
				// instead of a crash.
				Toast.makeText(context, "Error in seading mail", Toast.LENGTH_LONG).show();
			}
		}
	}
}
