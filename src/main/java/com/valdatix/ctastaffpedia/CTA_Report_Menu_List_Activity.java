/*
 * Shows the report menu and turns a tap on each row into the launch of a report screen, passing
 * the chosen report as the "ReportName" extra. The Counts, Survey and Survey2017 rows first call
 * SoapOperation.getTimeDifference. When it returns false they open ExitLogoutActivity with a
 * custom transition instead. Counts and Survey2017 also branch on the login user type held by the
 * ApplicattionStaffCaddie application object: "State" users go to NewSurveyStatewideMenuActivity,
 * and all others go to CTA_Reports_Related_Local_List with a "SurveyType" extra. The Rosters and
 * Memberships rows only show a toast.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.SoapOperation;

public class CTA_Report_Menu_List_Activity extends Activity {

	/**
	 * Row containers are looked up in onCreate, and each one gets its click listener there once.
	 */
	RelativeLayout rlCounts ;
	RelativeLayout rlSurvey ;
	RelativeLayout rlSurevey2017;
	RelativeLayout rlRosters ;
	RelativeLayout rlMemberships;
	RelativeLayout rlFollowUpNote;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.report_menu_list);
	
		((TextView) findViewById(R.id.txtHeaderName))
				.setText("Reports");
	       
	 // ****************Start For Common Back Home Button handle operation *******************
		((ImageView) findViewById(R.id.btnBack))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						onBackPressed();

					}
				});
		// The home button gets a BackHomeButtonHandler built from the button and this activity, so
		// home navigation is handled outside this class.
		ImageButton hiddenButton = (ImageButton) findViewById(R.id.home_button); 
		hiddenButton.setOnClickListener(new BackHomeButtonHandler(hiddenButton,this, CTA_Report_Menu_List_Activity.this));
		
       // ****************end For Common Back Home Button handle operation*****************
		
		
		rlCounts=(RelativeLayout)findViewById(R.id.rlCounts);
		rlMemberships=(RelativeLayout)findViewById(R.id.rlMemberships);
		rlSurvey=(RelativeLayout)findViewById(R.id.rlSurvey);
		rlSurevey2017=(RelativeLayout)findViewById(R.id.rlSurevey2017);
		rlRosters=(RelativeLayout)findViewById(R.id.rlRosters);
		rlFollowUpNote=(RelativeLayout)findViewById(R.id.rlFollowUpNote);
		
		rlCounts.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only a true result opens the report; false falls to the else branch, which
				// routes the user to ExitLogoutActivity.
				if (SoapOperation.getTimeDifference(CTA_Report_Menu_List_Activity.this)){
					// The comparison ignores case, so "STATE" or "state" also take the statewide
					// path; any other value, including an empty one, takes the local path.
					if (((ApplicattionStaffCaddie) CTA_Report_Menu_List_Activity.this.getApplication()).getLoginUserType().equalsIgnoreCase("State")){
						Intent showCountsReportList = new Intent(CTA_Report_Menu_List_Activity.this,NewSurveyStatewideMenuActivity.class);
						showCountsReportList.putExtra("ReportName", "Counts");
						startActivity(showCountsReportList);
					}else {
						Intent showCountsReportList = new Intent(CTA_Report_Menu_List_Activity.this,CTA_Reports_Related_Local_List.class);
						showCountsReportList.putExtra("ReportName", "Counts");
						// Both local entries go to the same activity but carry different
						// SurveyType values: "LocalWork" here and "Local" for Survey2017 below.
						showCountsReportList.putExtra("SurveyType","LocalWork");
						startActivity(showCountsReportList);
					}
					
					
				}else {
					startActivity(new Intent(CTA_Report_Menu_List_Activity.this,
							ExitLogoutActivity.class));
					// The animation override comes right after startActivity so that it applies to
					// this transition into ExitLogoutActivity.
					overridePendingTransition(R.anim.activity_open_translate,
							R.anim.activity_close_scale);
				}
			}
		});
		// for survey 
		rlSurvey.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Survey has no user-type branch: every user who passes the check goes to the
				// local list, with no SurveyType extra.
				if (SoapOperation.getTimeDifference(CTA_Report_Menu_List_Activity.this)) {
					Intent showSurvayReport = new Intent(CTA_Report_Menu_List_Activity.this,CTA_Reports_Related_Local_List.class);
					showSurvayReport.putExtra("ReportName", "Survey");
					startActivity(showSurvayReport);
				}else {
					startActivity(new Intent(CTA_Report_Menu_List_Activity.this,
							ExitLogoutActivity.class));
					overridePendingTransition(R.anim.activity_open_translate,
							R.anim.activity_close_scale);
				}
				
			}
		});
		
		// for survey 2017 and for statewide

		rlSurevey2017.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (SoapOperation.getTimeDifference(CTA_Report_Menu_List_Activity.this)) {
					// Same statewide/local split as Counts; on the statewide path only the
					// ReportName value differs.
					if (((ApplicattionStaffCaddie) CTA_Report_Menu_List_Activity.this.getApplication()).getLoginUserType().equalsIgnoreCase("State")){
						Intent	showSurvayReport2017 = new Intent(CTA_Report_Menu_List_Activity.this,NewSurveyStatewideMenuActivity.class);
						showSurvayReport2017.putExtra("ReportName", "Survey2017");
						startActivity(showSurvayReport2017);
					}else {
					Intent	showSurvayReport2017 = new Intent(CTA_Report_Menu_List_Activity.this,CTA_Reports_Related_Local_List.class);
						showSurvayReport2017.putExtra("ReportName", "Survey2017");
						showSurvayReport2017.putExtra("SurveyType","Local");
					startActivity(showSurvayReport2017);
					}
				}else {
					startActivity(new Intent(CTA_Report_Menu_List_Activity.this,
							ExitLogoutActivity.class));
					overridePendingTransition(R.anim.activity_open_translate,
							R.anim.activity_close_scale);
				}
			}
		});
		
		rlRosters.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(CTA_Report_Menu_List_Activity.this, " Roasters Cliks", Toast.LENGTH_SHORT).show();
			}
		});
		
		rlMemberships.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(CTA_Report_Menu_List_Activity.this, " Memberships Cliks", Toast.LENGTH_SHORT).show();
				
			}
		});
		
		rlFollowUpNote.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Follow-up notes open the local list with ReportName "NotesFollowUp" directly,
				// without calling getTimeDifference first.
				Intent	showFollowUpNote= new Intent(CTA_Report_Menu_List_Activity.this,CTA_Reports_Related_Local_List.class);
				showFollowUpNote.putExtra("ReportName", "NotesFollowUp");
				startActivity(showFollowUpNote);
				
			}
		});
		
		
	}
	

		
}
