/*
 * Screen that lists members for a bulk text message. It reads the member list passed in the
 * launching intent and sets the header title. Its back and cancel controls close the screen.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briritia.util.BulkTextSMSClass;

import java.util.ArrayList;

public class BulkSMSSendActivity extends Activity {

	ArrayList<BulkTextSMSClass> dataSet ,bulkSMSMemList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bulk_sms_layout);

		ImageView backButton = (ImageView) findViewById(R.id.btnBack);
		// The handler acts on the view's tag, so btnBack must carry the backButton tag in the
		// layout for this click to close the screen.
		backButton.setOnClickListener(new BackHomeButtonHandler(backButton,getApplicationContext(),this));
		
		TextView txtHeader = (TextView) findViewById(R.id.txtHeaderName);
		txtHeader.setText("Member List");
		
		// Casts the intent extra, which is null when the launcher passes no ActiveMemSmsList.
		bulkSMSMemList  =(ArrayList<BulkTextSMSClass>) getIntent().getSerializableExtra("ActiveMemSmsList");
		final ListView lvMember = (ListView) findViewById(R.id.lvMember);
	    
		Button btnSendSms = (Button) findViewById(R.id.btnSendSms);
		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		bulkSMSMemList.size();
		
	}

}
