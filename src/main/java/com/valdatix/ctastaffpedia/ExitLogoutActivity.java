/*
 * Shows an exit screen after either a session expiry or an explicit logout. It reads a flag on the
 * application object to pick the message and clears that flag, so the logout text appears once per
 * logout. The home and back controls are hidden. One button opens the web login screen; the other
 * sets an exit flag on the application object and returns to the splash screen.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class ExitLogoutActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_logout_layout);
		TextView txtMessage;
		
		// Default text, kept unless the application reports a logout.
		String message="Your session has expired. Please login again.";
		if(((ApplicattionStaffCaddie)getApplication()).isFromLogout()){
			
			((ApplicattionStaffCaddie)getApplication()).setFromLogout(false);
			message="You have logged out of CTA 360.";
			
		}
		
		txtMessage=(TextView)findViewById(R.id.txtMessage);
		
		Button btnLogin=(Button)findViewById(R.id.btnLogin);
		Button btnExit=(Button)findViewById(R.id.btnExit);
		TextView header_title=(TextView)findViewById(R.id.txtHeaderName);
		header_title.setText("Logout");
		txtMessage.setText(message);
		
		ImageButton home=(ImageButton)findViewById(R.id.home_button);
		home.setVisibility(View.INVISIBLE);
		
		ImageView imgBack=(ImageView)findViewById(R.id.btnBack);
		imgBack.setVisibility(View.INVISIBLE);
		
		btnLogin.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent=new Intent(ExitLogoutActivity.this,WebLoginActivity.class);
				startActivity(intent);
				
			}
		});
		btnExit.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				((ApplicattionStaffCaddie)getApplication()).setFromExitLogout(true);
				Intent notLoggedinIntent=new Intent(ExitLogoutActivity.this,SplashScreen.class);
				// CLEAR_TOP removes the activities above an existing splash screen in the task
				// instead of stacking a new one.
				notLoggedinIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(notLoggedinIntent);
			}
		});
	}

	
}
