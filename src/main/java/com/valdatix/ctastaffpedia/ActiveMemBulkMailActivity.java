/*
 * Loads a member list from a SOAP service and lets the user either compose one email to many
 * chosen members or mail one member directly. onCreate sets up the header, the contact links shown
 * only on tablets, and the buttons, then starts CommitteeMemberDownloadTask if a connection is
 * present. The task builds an organization filter for some user types, calls
 * SoapOperation.getCommitteeMembers, takes the parsed list from the DataResult singleton and
 * passes it to setMemberList. setMemberList inflates one row per member, and each row's listeners
 * write the selection and TO/CC/BCC choice back into the shared committeeMembersArrayList. The
 * send button sorts that list into three recipient lists before sendEmail builds the ACTION_SEND
 * intent.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.ConnectionDetector;
import com.briritia.util.DataResult;
import com.briritia.util.MemAuthenticationResponce;
import com.briritia.util.MemberListAdapter;
import com.briritia.util.OrganizationProfileValues;
import com.briritia.util.SendMail;
import com.briritia.util.SoapOperation;

import java.util.ArrayList;
import java.util.List;

public class ActiveMemBulkMailActivity extends Activity
{
	ScrollView svCommitteeMember;
	LinearLayout llCommitteeMemberContainer,llMailPhoneButton;
	/**
	 * Set in onPostExecute from DataResult; rows, their listeners and the send handler all read it
	 * by index, so setMemberList and the send handler depend on it having been loaded.
	 */
	ArrayList <OrganizationProfileValues.LmrRelationActive> committeeMembersArrayList;
	MemberListAdapter adapter;
	/**
	 * downloadFlag picks the row mode in setMemberList: true shows checkboxes and radio groups,
	 * false shows per-row mail buttons. isBulkMail tells sendEmail whether to use the three lists
	 * or eMailId.
	 */
	boolean downloadFlag=false,isInternetPresent, isBulkMail=false;
	Button downloadButton;
	RelativeLayout llBot;
	
	/**
	 * These three lists are rebuilt on each send click and are read by sendEmail only when its
	 * flag is true.
	 */
	List<String> toArrayList;
	List<String> ccArrayList;
	List<String> bccArrayList;
	/**
	 * eMailId is set by a row's mail button for single-recipient mail; authToken comes from the
	 * application object and is sent with the download request.
	 */
	String eMailId,authToken;
	/**
	 * Passed as the committee argument to SoapOperation.getCommitteeMembers.
	 */
	String committeeKey;


	/**
	 * The member download starts only if a connection was detected here; otherwise a toast is
	 * shown and the list stays empty.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_committee_member_list_activity);
		
		ImageView backButton=(ImageView)findViewById(R.id.btnBack);
		backButton.setOnClickListener(new BackHomeButtonHandler(backButton,getApplicationContext(),ActiveMemBulkMailActivity.this));
		
		TextView txtHeaderName = (TextView)findViewById(R.id.txtHeaderName); 
		txtHeaderName.setText("Active Members");
		
		ImageView imgBulkTextMessage=(ImageView)findViewById(R.id.imgBulkTextMessage);
		imgBulkTextMessage.setVisibility(View.GONE);
		
		LinearLayout llStaticData=(LinearLayout)findViewById(R.id.llStaticData); 
		
		ConnectionDetector connectionDetector=new ConnectionDetector(ActiveMemBulkMailActivity.this); 
		// Tablet layouts show the static contact block with the two underlined addresses; other
		// layouts hide it.
		boolean isTabLayout = connectionDetector.isTablet();
		
		TextView membershipMail=(TextView)findViewById(R.id.membershipMail); 
		TextView techSupportMail=(TextView)findViewById(R.id.techSupportMail); 
		
		// One SendMail instance is shared by both contact link listeners below.
		final SendMail mail = new SendMail(ActiveMemBulkMailActivity.this);
		if(isTabLayout){
			
			llStaticData.setVisibility(View.VISIBLE);
			
			String str="membership@association.example";
			SpannableString content1 = new SpannableString(str);
			// The span covers the whole text, from 0 to its length, so the address is shown
			// underlined like a link.
			content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
			membershipMail.setText(content1);
			
			str="techsupport@association.example";
			content1 = new SpannableString(str);
			content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
			techSupportMail.setText(content1);
		} else{
			llStaticData.setVisibility(View.GONE);
		}
		
		membershipMail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				mail.sendEmail("membership@association.example");
			}
		});
		
		techSupportMail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				mail.sendEmail("techsupport@association.example");
				
			}
		});
		
		TextView txtCommitteeName=(TextView) findViewById(R.id.txtCommitteeName);
		TextView txtCommitteeDesc=(TextView) findViewById(R.id.txtCommitteeDesc);
		
		svCommitteeMember=(ScrollView)findViewById(R.id.svCommitteeMember);
		llCommitteeMemberContainer=(LinearLayout)findViewById(R.id.llCommitteeMemberContainer);
		llMailPhoneButton=(LinearLayout)findViewById(R.id.llMailPhoneButton);
		
		authToken=((ApplicattionStaffCaddie)getApplication()).getToken();
		
		ConnectionDetector connectionDetector2=new ConnectionDetector(ActiveMemBulkMailActivity.this); 
		
		downloadButton = (Button) findViewById(R.id.downloadButton);
		Button downloadCancel = (Button) findViewById(R.id.downloadCancel);
		
		llBot=(RelativeLayout)findViewById(R.id.llBot);

		getIntent();
		
		// Connectivity is checked once, at creation; later network loss is not re-checked before
		// the download.
		isInternetPresent=connectionDetector2.isConnectingToInternet();
		
		
		Button downloadProfile =(Button)findViewById(R.id.downloadProfile);
		downloadProfile.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Fresh lists on every click, so recipients from an earlier send never carry over.
				toArrayList = new ArrayList<String>();
				ccArrayList = new ArrayList<String>();
				bccArrayList = new ArrayList<String>();
				if( ! toArrayList.isEmpty() ){
					toArrayList.clear();
				}
				if( ! ccArrayList.isEmpty() ){
					ccArrayList.clear();
				}
				if( ! bccArrayList.isEmpty() ){
					bccArrayList.clear();
				}
				
				// Sort the selected members into TO, CC and BCC recipients
				for (int i = 0; i < committeeMembersArrayList.size(); i++) {
					
					// Only selected members count, and the option must match "TO", "CC" or "BCC"
					// exactly. Example: three selected members with TO, BCC and BCC give one TO
					// address, two BCC addresses and an empty CC list.
					if(committeeMembersArrayList.get(i).isSelected()){
						if(committeeMembersArrayList.get(i).getOption().equals("TO")){
							toArrayList.add(committeeMembersArrayList.get(i).getEmailAddress());
						} else if(committeeMembersArrayList.get(i).getOption().equals("CC")){
							ccArrayList.add(committeeMembersArrayList.get(i).getEmailAddress());
						} else if(committeeMembersArrayList.get(i).getOption().equals("BCC")){
							bccArrayList.add(committeeMembersArrayList.get(i).getEmailAddress());
						}
					}
				}
				// No intent is built unless at least one of the three lists has an address.
				if(toArrayList.size() <= 0 && ccArrayList.size() <= 0 && bccArrayList.size() <= 0){
					Toast.makeText(ActiveMemBulkMailActivity.this, "Please select the Email address to proceed...", Toast.LENGTH_SHORT).show();
				} else {
					isBulkMail = true;
					sendEmail(isBulkMail);
				}
			}
		});
		
		downloadButton.setVisibility(View.GONE);
		
		// Cancel leaves selection mode: setMemberList redraws every row with per-row mail buttons
		// and hides the bottom bar.
		downloadCancel.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				downloadFlag=false;
				llBot.setVisibility(View.GONE);
				
				downloadFlag=false;
				setMemberList(downloadFlag);
			}
		});
		
		if(isInternetPresent)
	    {
			new CommitteeMemberDownloadTask().execute();
		}
		else{
			
			Toast.makeText(ActiveMemBulkMailActivity.this, " Please check internet connection ...", Toast.LENGTH_SHORT).show();
		}
	
	
	}

	
	/**
	 * Shows a spinner that can't be dismissed while fetching; the member list is read from
	 * DataResult, not from the returned string.
	 */
	private class CommitteeMemberDownloadTask extends AsyncTask<Void, Void, String>{
		ProgressDialog proBar;
		 
		 @Override
	        protected void onPreExecute() {
			 
			super.onPreExecute();
			
			  proBar = new ProgressDialog(ActiveMemBulkMailActivity.this);
			  proBar.setMessage("Loading .....");
			  proBar.setMax(100);
			  proBar.setCancelable(false);
			  proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			  	
		      proBar.show();
		}
		
		@Override
		protected String doInBackground(Void... params) {
			
			// The logged-in member's local organizations, taken from the stored authentication
			// response.
			ArrayList<MemAuthenticationResponce.LocalOrganizatiion> orgList = ((ApplicattionStaffCaddie)getApplication()).getMemAuthResponceObj().getLocalOrganizationList();
			String filterOrganizationCst = "";
			
			// Work location and local users only see members of their own organizations
			if(((ApplicattionStaffCaddie)getApplication()).getLoginUserType().equalsIgnoreCase("Work Location")
					|| ((ApplicattionStaffCaddie)getApplication()).getLoginUserType().equalsIgnoreCase("Local")){
			
				// Joins organization keys with a comma and a space, e.g. keys A, B and C give "A,
				// B, C". For any other user type the filter stays empty.
				for (int i = 0; i < orgList.size(); i++) {
					if(i==0){
						filterOrganizationCst = orgList.get(i).getLocalOrgCstKey();
					} else {
						filterOrganizationCst = filterOrganizationCst + ", " + orgList.get(i).getLocalOrgCstKey();
					}
				}
			
			}
			
			String resp="";
			// Runs on the background thread, so the network call never blocks the UI.
			resp = SoapOperation.getCommitteeMembers(authToken, committeeKey, filterOrganizationCst);
			
			return resp;
		}
		
		@Override
		protected void onPostExecute(String result) 
		{
			
			super.onPostExecute(result);
			// Takes the list held by the DataResult singleton and then sets its static instance
			// field to null.
			committeeMembersArrayList = DataResult.getInstance().getData();
			DataResult.instance = null;
			// The spinner is dismissed before branching, so it is gone even when the empty case
			// closes the activity.
			proBar.dismiss();
			 downloadFlag=true;
			 // A non-empty list opens the rows in selection mode; an empty list shows a toast and
			 // finishes the activity.
			 if(committeeMembersArrayList.size() > 0 ){
				 
				 svCommitteeMember.setVisibility(View.VISIBLE);
				 
				 downloadFlag=true;
				 setMemberList(downloadFlag);
					
			 }else{
			
				 svCommitteeMember.setVisibility(View.GONE);
				 Toast.makeText(ActiveMemBulkMailActivity.this, "No committee member available for this committee....", Toast.LENGTH_SHORT).show();
				 finish();
			 }
			 
			
			 Log.e("Committee Members"," "+committeeMembersArrayList.size());
		}
	}
	

	/**
	 * Rebuilds the whole container on each call. Every call also resets each member to selected
	 * with option BCC and radio index 2, matching the row defaults of a checked box and the BCC
	 * radio.
	 */
	protected void setMemberList(boolean downloadFlag) 
	{
		
		llCommitteeMemberContainer.removeAllViews();
		LayoutInflater inflator=getLayoutInflater();
		
		for (int i = 0; i < committeeMembersArrayList.size(); i++) 
		{
			
			// Inflated with a null parent, so the row's layout parameters are applied only when
			// addView attaches it.
			View customView=inflator.inflate(R.layout.committee_members_items, null);
			TextView txtName = (TextView) customView.findViewById(R.id.txtName);
			
			TextView txtOrgName = (TextView) customView.findViewById(R.id.txtOrgName);
			txtOrgName.setVisibility(View.GONE);
			
			TextView txtCpoCode = (TextView) customView.findViewById(R.id.txtCpoCode);
			txtCpoCode.setVisibility(View.GONE);

			TextView txtEmail = (TextView) customView.findViewById(R.id.txtEmail);
			LinearLayout llMailPhoneButton = (LinearLayout) customView.findViewById(R.id.llMailPhoneButton);
			
			final RadioGroup radioOption = (RadioGroup)customView.findViewById(R.id.radioOption);

			TextView imgContactButton = (TextView) customView.findViewById(R.id.imgContactButton);
			imgContactButton.setVisibility(View.GONE);
			
			TextView imgMailButton = (TextView) customView.findViewById(R.id.imgMailButton);
			CheckBox checkBox = (CheckBox) customView.findViewById(R.id.checkBox2);
			ImageView imgArrow = (ImageView) customView.findViewById(R.id.imgArrow);
			
			// The bottom bar visibility is set on every iteration, but each time to the same value
			// for a given flag.
			if(downloadFlag)
			    {
				checkBox.setVisibility(View.VISIBLE);
				checkBox.setChecked(true);
				
				radioOption.setVisibility(View.VISIBLE);
				radioOption.check(R.id.radioBCC);
				llMailPhoneButton.setVisibility(View.GONE);
				
				llBot.setVisibility(View.VISIBLE);
			}
			else
			{
				checkBox.setVisibility(View.GONE);
				
				radioOption.setVisibility(View.GONE);
				llMailPhoneButton.setVisibility(View.VISIBLE);
				
				llBot.setVisibility(View.GONE);
			}
			//Set Name
			if(committeeMembersArrayList.get(i).getName().trim().length()!=0)
			{
				txtName.setVisibility(View.VISIBLE);
				txtName.setText(committeeMembersArrayList.get(i).getName());
			}
			
			else
			{
				txtName.setVisibility(View.GONE);
			}
			
			
			//Set Email Address 
			
			if(committeeMembersArrayList.get(i).getEmailAddress().trim().length()!=0)
				{
				txtEmail.setVisibility(View.VISIBLE);
				txtEmail.setText(committeeMembersArrayList.get(i).getEmailAddress());
			}
			
			else
			{
				// A member with a blank address loses the mail button, checkbox and radio group,
				// in either mode.
				txtEmail.setVisibility(View.GONE);
				imgMailButton.setVisibility(View.GONE);
				
				checkBox.setVisibility(View.GONE);
	            radioOption.setVisibility(View.GONE);
			}
		
			
			// Final copy of the index so each anonymous listener refers to its own member.
			final int position=i;
			
			committeeMembersArrayList.get(i).setSelected(true);
			committeeMembersArrayList.get(i).setOption("BCC");
			committeeMembersArrayList.get(i).setCurrentRadio(2);
			
			
			// Unchecking only hides the radio group; the stored option stays, so checking again
			// restores the earlier TO/CC/BCC choice.
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
			{
	            @Override
	            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	            {
	            	committeeMembersArrayList.get(position).setSelected(isChecked);
	            	if(!isChecked)
	            	{
	            		radioOption.setVisibility(View.GONE);
	            	}
	            	else
	            	{
	            		radioOption.setVisibility(View.VISIBLE);
	            	}
	            }
	        });
			
			
			
			// Tapping a row opens MemberProfile when SoapOperation.getTimeDifference returns true,
			// after storing the member key and navigation flags in the application object;
			// otherwise it opens ExitLogoutActivity.
			customView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
						
					if(SoapOperation.getTimeDifference(ActiveMemBulkMailActivity.this)){
			            
						String ind_cst_key=committeeMembersArrayList.get(position).getInd_cst_key();
						
						((ApplicattionStaffCaddie)getApplication()).setCst_key(ind_cst_key);
						((ApplicattionStaffCaddie)getApplication()).setFromOrganizationFlag(false);
						((ApplicattionStaffCaddie)getApplication()).setOnlineFlag(true);
						((ApplicattionStaffCaddie)getApplication()).setFromCommittee(true);
						
						Intent intent=new Intent(getApplicationContext(),com.valdatix.ctastaffpedia.MemberProfile.class);
						
						startActivity(intent);
			            
					}
					else{
					
					Intent intentExit=new Intent(ActiveMemBulkMailActivity.this,ExitLogoutActivity.class);
					startActivity(intentExit);
					}
				}
			});
			
			
			// Mails one member by storing that address in eMailId and calling sendEmail with the
			// bulk flag false.
			imgMailButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					eMailId=committeeMembersArrayList.get(position).getEmailAddress();
					isBulkMail = false;
					sendEmail(isBulkMail);
				
				}
			});
			
			
			
			// Maps each radio id to the option string and radio index 0, 1 or 2; the strings must
			// match those compared in the send handler.
			radioOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                    case R.id.radioTO:
                    	committeeMembersArrayList.get(position).setOption("TO");
                    	committeeMembersArrayList.get(position).setCurrentRadio(0);
                    	
                        break;
                    case R.id.radioCC:
                    	committeeMembersArrayList.get(position).setOption("CC");
                    	committeeMembersArrayList.get(position).setCurrentRadio(1);
                        break;
                    case R.id.radioBCC:
                        committeeMembersArrayList.get(position).setOption("BCC");
                        committeeMembersArrayList.get(position).setCurrentRadio(2);
                    break;
                  
                    default:
                        break;

                    }
                }
            });
			
			
			llCommitteeMemberContainer.addView(customView);
		
		}
		
		
	}
	
	/**
	 * Collapses a section by showing the plus icon and hiding both the given list layout and the
	 * given button.
	 */
	protected void closeViews(ImageView imgExpandCollapseArrow,
			LinearLayout llCommitteeMembers, Button downloadButton, boolean downloadFlag2) 
	{
		 imgExpandCollapseArrow.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
	     llCommitteeMembers.setVisibility(View.GONE);
	     
	        downloadButton.setVisibility(View.GONE);
	 
	}
	
	
	  /**
	   * The bulk branch converts each list to an array, so an empty list becomes an empty array
	   * for that field; the single branch sends only eMailId as the recipient.
	   */
	  public void sendEmail(boolean isBusk) 
		{
			try 
			{
				final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("plain/text");
				
				if (isBusk) {
					String toAddress[] = toArrayList.toArray(new String[toArrayList.size()]);
					String ccAddress[] = ccArrayList.toArray(new String[ccArrayList.size()]);
					String bccAddress[] = bccArrayList.toArray(new String[bccArrayList.size()]);
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, toAddress);
					emailIntent.putExtra(android.content.Intent.EXTRA_CC, ccAddress);
					emailIntent.putExtra(android.content.Intent.EXTRA_BCC, bccAddress);
				} else {
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{eMailId});
				}
				// The chooser lets the user pick the mail app; any exception here, such as no app
				// handling the intent, is caught and reported with a toast.
				startActivity(Intent.createChooser(emailIntent, ""));
			} 
			catch(Exception e)
			{
				Toast.makeText(getApplicationContext(), "Error in seading mail", Toast.LENGTH_LONG).show();
			}
		}
	
	
}
