/*
 * Adds a committee leadership role for the member held in the application object, or ends an
 * existing one by setting its end date; the boolean "FromAddRoll" extra picks the mode once in
 * onCreate. In add mode, onCreate builds address, phone and email lists from the member profile,
 * each with a parallel key list. LeadershipRoleDownloadTask then fetches committees over SOAP and
 * fills chained spinners whose listeners copy the selected values and keys into fields. In update
 * mode, the role's committee name, position, level and start date are looked up by the
 * "CommitteeKey" extra and shown as plain text. Both modes' buttons run LeadershipRoleAddTask,
 * which sends an insert or update request built from those fields, writes an activity log entry
 * and opens MemberProfile when the response is non-blank.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.DatePickerDailog;
import com.briritia.util.LeadershipRoleCommittees;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Responsible for Activity to show add and update leadership role. 
 */
public class AddLeadershipRole extends Activity{

	/**
	 * Member profile taken from the application object; it supplies the member's name, contact
	 * lists and committee participations.
	 */
	MemberProfileValues memProfObj;
	TextView txtMemName, txtDateValue, txtEditMemName, txtEditComName, txtEditComPos, txtEditComPosLev, txtComStartDate, 
    txtEndDateValue;
	ImageView calendarIcon;
	/**
	 * Calendar in the US locale that starts at the current time; the date picker opens on it and
	 * writes the picked year, month and day back into it.
	 */
	Calendar dateandtime;
	LinearLayout llComDetails, llPosSpn, llPosLevSpn, llDate, llAddsSpn, llPhoneSpn, llEmailSpn, llBotButtons;
	Spinner spnComName, spnPosName, spnPosLevName, spnAddress, spnPhone, spnEmail;
	Button butCancel, butSave, butEditCancel, butUpdate;
	/**
	 * Committees parsed from the download response; a list index equals the committee spinner
	 * position passed to its listener.
	 */
	ArrayList<LeadershipRoleCommittees> committeesArrayList;
	ArrayList<LeadershipRoleCommittees.CommitteePosition> posArrayList;
	/**
	 * Each display list has a key list (addressList with cxaKeyList, phoneList with cphKeyList,
	 * emailList with emlKeyList). Both lists of a pair are always inserted at the same index, so
	 * one spinner position reads the matching value and key.
	 */
	ArrayList<String> posLevelArrayList, addressList, cxaKeyList, phoneList, cphKeyList, emailList, emlKeyList;
	CommitteNameAdapter comAdapter;
	PositionAdapter posAdapter;
	PositionLevelAdapter posLevelAdapter;
	ContactAdapter addressAdapter, phoneAdapter, emailAdapter;
	/**
	 * Values spliced into the SOAP bodies. cmtKeyValue comes from the intent in update mode and
	 * from the committee spinner in add mode.
	 */
	String committeNameValue, authToken, memNameValue, positionNameValue, positionLavelValue;
	/**
	 * dateValue is copied from the visible date label only when Save or Update is clicked, so the
	 * request carries the label text in MM-dd-yyyy form.
	 */
	String startDateValue, cstKey, loginUserCstKey, dateValue, cmtKeyValue, copKeyValue, cxaKeyValue, cphKeyValue, emlKeyValue;
	String addressValue, phoneValue, emailValue;
	/**
	 * True for add mode. Both AsyncTasks also read it to pick the request and the spinner wiring.
	 */
	boolean FromAddRoll = false;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// The launching intent must carry extras, because getBoolean is called on the returned
		// Bundle without a null check.
		Bundle bd = getIntent().getExtras();
		FromAddRoll = bd.getBoolean("FromAddRoll");
		dateandtime= Calendar.getInstance(java.util.Locale.US);
		// Read once here: authToken goes into every request header, and cstKey is the member the
		// role belongs to.
		authToken = ((ApplicattionStaffCaddie)getApplication()).getToken();
		cstKey = ((ApplicattionStaffCaddie)getApplication()).getCst_key();
		// The signed-in user's key; it is sent only as the indcstkey parameter of the committee
		// query.
		loginUserCstKey = ((ApplicattionStaffCaddie)getApplication()).getLoginUserCstKey();
		memProfObj = ((ApplicattionStaffCaddie)getApplication()).getMpVal();
		// Update mode: shows the existing role read-only and lets the user pick only an end date.
		if(!FromAddRoll){
			setContentView(R.layout.update_leadership_role_layout);

			// Must follow setContentView, since findViewById searches the layout that was just
			// inflated.
			getEditReferences();

			TextView txtTitleName = (TextView) findViewById(R.id.txtHeaderName);
			txtTitleName.setText("Update Roll");

			ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
			btnBack.setOnClickListener(new View.OnClickListener() {		
				@Override
				public void onClick(View v) {					
					onBackPressed();
				}
			});

			// handles Home button click event
			ImageButton btnHome = (ImageButton) findViewById(R.id.home_button);
			btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome, this, AddLeadershipRole.this));

			memProfObj = ((ApplicattionStaffCaddie)getApplication()).getMpVal();
			Bundle bd1 = getIntent().getExtras();
			// This key is matched against each participation's getCmcKey. Later it is sent as
			// cmc_key in the update request and logged as the unique key.
			cmtKeyValue = bd1.getString("CommitteeKey");
			
			ArrayList<MemberProfileValues.CommitteeParticipation> committeParArrayList = memProfObj.getArrayCommitteeParticipationValues();
			
			memNameValue = memProfObj.getFirstName()+" "+memProfObj.getLastName();					

			// Linear search that stops at the first case-insensitive match. If nothing matches,
			// the four values stay null when they are set on the text views below.
			for(int a=0; a<committeParArrayList.size(); a++){
				if(committeParArrayList.get(a).getCmcKey().equalsIgnoreCase(cmtKeyValue)){			
					committeNameValue = committeParArrayList.get(a).getCmcName();				
					positionNameValue = committeParArrayList.get(a).getCmcPosition();
					positionLavelValue = committeParArrayList.get(a).getPositionLevel();
					startDateValue = committeParArrayList.get(a).getCmcStartDate();			
					break;
				}
				else{
					continue;
				}
			}

			txtEditMemName.setText(memNameValue);
			txtEditComName.setText(committeNameValue);
			txtEditComPos.setText(positionNameValue);
			txtEditComPosLev.setText(positionLavelValue);
			txtComStartDate.setText(startDateValue);
			// The end-date label defaults to today in month-day-year form with dashes.
			SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy");
			txtEndDateValue.setText(format.format(dateandtime.getTime()));

			calendarIcon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// On Done, only year, month and day are copied into dateandtime, so the picker
					// reopens on the last picked date and the time of day is untouched. Cancel
					// just closes the dialog.
					new DatePickerDailog(AddLeadershipRole.this, dateandtime, new DatePickerDailog.DatePickerListner() {

						@Override
						public void OnDoneButton(Dialog datedialog, Calendar c) {
							datedialog.dismiss();
							dateandtime.set(Calendar.YEAR,c.get(Calendar.YEAR));
							dateandtime.set(Calendar.MONTH,c.get(Calendar.MONTH));
							dateandtime.set(Calendar.DAY_OF_MONTH,c.get(Calendar.DAY_OF_MONTH));
							SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy");
							txtEndDateValue.setText(format.format(c.getTime()));

						}

						@Override
						public void OnCancelButton(Dialog datedialog) {
							datedialog.dismiss();

						}
					}).show();

				}
			});

			butEditCancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();

				}
			});

			// A new task is created per click because an AsyncTask instance can be executed only
			// once.
			butUpdate.setOnClickListener(new View.OnClickListener() {					
				@Override
				public void onClick(View v) {
					// Reads the label, not dateandtime, so the sent end date matches exactly what
					// is displayed.
					dateValue = txtEndDateValue.getText().toString();
					LeadershipRoleAddTask leadershipRoleAddTask = new LeadershipRoleAddTask();
					leadershipRoleAddTask.execute();				
				}
			});	

		}else{
			// Add mode: the user picks committee, position, level, contacts and a start date.
			setContentView(R.layout.add_leadership_role_layout);

			getReferences();

			TextView txtTitleName = (TextView) findViewById(R.id.txtHeaderName);
			txtTitleName.setText("Add Roll");

			ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
			btnBack.setOnClickListener(new View.OnClickListener() {		
				@Override
				public void onClick(View v) {					
					onBackPressed();
				}
			});

			// handles Home button click event
			ImageButton btnHome = (ImageButton) findViewById(R.id.home_button);
			btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome, this, AddLeadershipRole.this));

			// The lists are created and filled here, before the download starts, because
			// onPostExecute hands them straight to ContactAdapter instances.
			addressList = new ArrayList<String>();
			cxaKeyList = new ArrayList<String>();
			phoneList = new ArrayList<String>();
			cphKeyList = new ArrayList<String>();
			emailList = new ArrayList<String>();
			emlKeyList = new ArrayList<String>();
			
			if(memProfObj.getArrayAddressValues().size()>0){
				for(int a = 0; a<memProfObj.getArrayAddressValues().size(); a++){
					String addressSt = null;
					if(memProfObj.getArrayAddressValues().get(a).getAddress1().trim().length()>0){
						addressSt = memProfObj.getArrayAddressValues().get(a).getAddress1();
					}
					if(memProfObj.getArrayAddressValues().get(a).getAddress2().trim().length()>0){
						addressSt = addressSt + ", "+memProfObj.getArrayAddressValues().get(a).getAddress2();
					}
					if(memProfObj.getArrayAddressValues().get(a).getAddressCity().trim().length()>0){
						addressSt = addressSt + ", "+memProfObj.getArrayAddressValues().get(a).getAddressCity();
					}
					if(memProfObj.getArrayAddressValues().get(a).getAddressState().trim().length()>0){
						addressSt = addressSt + ", "+memProfObj.getArrayAddressValues().get(a).getAddressState();
					}
					if(memProfObj.getArrayAddressValues().get(a).getAddressZip().trim().length()>0){
						addressSt = addressSt + ", "+memProfObj.getArrayAddressValues().get(a).getAddressZip();
					}
					if(memProfObj.getArrayAddressValues().get(a).getAddressCountry().trim().length()>0){
						addressSt = addressSt + ", "+memProfObj.getArrayAddressValues().get(a).getAddressCountry();
					}
					// A primary address is inserted at index 0 of both lists so it becomes the
					// spinner's first, default entry. With several primaries the last one
					// processed ends up first: X(primary), Y, Z(primary) yields [Z, X, Y].
					if(memProfObj.getArrayAddressValues().get(a).getAddress_primaryFlag() == 1){
						addressList.add(0, addressSt);
						cxaKeyList.add(0, memProfObj.getArrayAddressValues().get(a).getCxa_key());
					}
					else{
						addressList.add(addressSt);
						cxaKeyList.add(memProfObj.getArrayAddressValues().get(a).getCxa_key());
					}
				}
			}

			if(memProfObj.getArrayPhoneValues().size()>0){
				for(int b = 0; b<memProfObj.getArrayPhoneValues().size(); b++){
					// Starts as "" so a blank number still adds an entry and keeps the key list
					// aligned. The primary flag is compared here as the string "1", while address
					// and email compare an int.
					String phoneSt = "";
					if(memProfObj.getArrayPhoneValues().get(b).getPhoneNumber().trim().length()>0){
						phoneSt = memProfObj.getArrayPhoneValues().get(b).getPhoneNumber();
					}
					if(memProfObj.getArrayPhoneValues().get(b).getPhonePrimaryFlag().equalsIgnoreCase("1")){
						phoneList.add(0, phoneSt);
						cphKeyList.add(0, memProfObj.getArrayPhoneValues().get(b).getCph_key());
					}
					else{
						phoneList.add(phoneSt);
						cphKeyList.add(memProfObj.getArrayPhoneValues().get(b).getCph_key());
					}
				}

			}

			if(memProfObj.getArrayEmailValues().size()>0){
				for(int c=0; c<memProfObj.getArrayEmailValues().size(); c++){									
					// Email text is used as is, with the same primary-first ordering as addresses
					// and phones.
					String emlSt = memProfObj.getArrayEmailValues().get(c).getEmail();					
					if(memProfObj.getArrayEmailValues().get(c).getEmail_primaryFlag() == 1){
						emailList.add(0, emlSt);
						emlKeyList.add(0, memProfObj.getArrayEmailValues().get(c).getEml_key());
					}
					else{
						emailList.add(emlSt);
						emlKeyList.add(memProfObj.getArrayEmailValues().get(c).getEml_key());
					}
				}
			}
			memNameValue = memProfObj.getFirstName()+" "+memProfObj.getLastName();
			txtMemName.setText(memNameValue);	
			// The start-date label defaults to today in the same dashed format.
			SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy");
			txtDateValue.setText(format.format(dateandtime.getTime()));

			calendarIcon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Same picker flow as update mode, but the result goes to the start-date
					// label.
					new DatePickerDailog(AddLeadershipRole.this, dateandtime, new DatePickerDailog.DatePickerListner() {

						@Override
						public void OnDoneButton(Dialog datedialog, Calendar c) {
							datedialog.dismiss();
							dateandtime.set(Calendar.YEAR,c.get(Calendar.YEAR));
							dateandtime.set(Calendar.MONTH,c.get(Calendar.MONTH));
							dateandtime.set(Calendar.DAY_OF_MONTH,c.get(Calendar.DAY_OF_MONTH));
							SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy");
							txtDateValue.setText(format.format(c.getTime()));

						}

						@Override
						public void OnCancelButton(Dialog datedialog) {
							datedialog.dismiss();

						}
					}).show();

				}
			});

			butCancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();

				}
			});

			butSave.setOnClickListener(new View.OnClickListener() {					
				@Override
				public void onClick(View v) {
					// In add mode the label holds the start date, which the insert request sends
					// as cmc_start_date.
					dateValue = txtDateValue.getText().toString();
					LeadershipRoleAddTask leadershipRoleAddTask = new LeadershipRoleAddTask();
					leadershipRoleAddTask.execute();				
				}
			});

			// Started last, after the lists and button handlers exist. Until onPostExecute runs,
			// the committee, position and contact spinners have no adapters.
			LeadershipRoleDownloadTask leadershipRoleTask = new LeadershipRoleDownloadTask();
			leadershipRoleTask.execute();

		}

	}

	/**
	 * AsyncTask for adding or updating a leadership role.
	 */
	class LeadershipRoleAddTask extends AsyncTask<Void, Void, String>{
		/**
		 * Non-cancelable spinner dialog that blocks the screen while the request runs.
		 */
		ProgressDialog proBar;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(AddLeadershipRole.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			String value = "";
			// SoapOperation decides whether the request may proceed. When it returns false, no
			// role request is sent, value stays "", and ExitLogoutActivity is started instead.
			boolean timeStamp = SoapOperation.getTimeDifference(AddLeadershipRole.this);
			if(timeStamp) {
				CTAMobileActivityLogObj tempObj = new CTAMobileActivityLogObj();
				Date dateObj = new Date(); 
				// The log date uses slashes (MM/dd/yyyy), unlike the dashed date sent in the role
				// request.
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				String todaysDate = sdf.format(dateObj);
				// The mode picks both the request and the log note and action, "insert" or
				// "update".
				if(FromAddRoll){
					value = addLeaderShipRoale();
					tempObj.setA01_notes("Leadership Roll inserted for " + memProfObj.getFirstName() + " " + memProfObj.getLastName());
					tempObj.setA01_action("insert");
				}else{
					value = updateLeadershipRoll();
					tempObj.setA01_notes("Leadership Roll updated for " + memProfObj.getFirstName() + " " + memProfObj.getLastName());
					tempObj.setA01_action("update");
				}			
				tempObj.setA01_action_date(todaysDate);
				tempObj.setA01_action_user(((ApplicattionStaffCaddie)getApplication()).getActionUser());
				tempObj.setA01_table("mb_committee_x_customer");
				tempObj.setA01_iweb_update_flag("0");
				// The logged key is the committee key chosen in add mode, or the CommitteeKey
				// extra in update mode.
				tempObj.setA01_unique_key(cmtKeyValue);
				tempObj.setA01_cst_key(cstKey);
				// Called after the role request returns, whatever its response was.
				SoapOperation.insertCTAMobileActivityLog(tempObj,null, authToken);
			}else{				
				proBar.dismiss();
				Intent intent = new Intent(AddLeadershipRole.this,ExitLogoutActivity.class);
				startActivity(intent);
			}
			return value;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Any non-blank response counts as success; its content is not inspected. cst_key is
			// set on the application before MemberProfile starts, so the profile opens for the
			// same member. A blank result leaves the user on this screen.
			if (result != null && result.trim().length() != 0) {
				Intent i1 = new Intent(AddLeadershipRole.this,MemberProfile.class);
				((ApplicattionStaffCaddie)getApplication()).setCst_key(cstKey);
				startActivity(i1);
			}
			proBar.dismiss();
		}
	}
	/**
	 * AsyncTask for downloading the leadership role committees.
	 */
	class LeadershipRoleDownloadTask extends AsyncTask<Void, Void, String>{
		ProgressDialog proBar;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(AddLeadershipRole.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// On a non-empty response, XMLParser extracts an auth token, which is stored on the
			// application object only when one is found. The raw response is still returned for
			// parsing on the UI thread.
			String value = getLeaderShipRole();
			if(value != null && !value.equalsIgnoreCase("")) {
				XMLParser parse = new XMLParser();
				String authToken = parse.getAuthToken(value);
				if(authToken != null){
					((ApplicattionStaffCaddie)getApplication()).setToken(authToken);
				}
			}
			return value;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Each Committee element becomes a LeadershipRoleCommittees with key, type, name and a
			// ';'-separated position-level string. Its descendant CommitteePosition elements
			// become its position list.
			if (result != null && result.trim().length() != 0) {
				committeesArrayList = new ArrayList<LeadershipRoleCommittees>();
				try{
					XMLParser parse = new XMLParser();
					Document comDoc = parse.getDomElement(result); 
					NodeList nl = comDoc.getElementsByTagName("Committee");
					for(int i =0; i < nl.getLength(); i++){
						LeadershipRoleCommittees com = new LeadershipRoleCommittees();
						Element comElement= (Element) nl.item(i);
						com.setCmtKey(parse.getValue(comElement, "CmtKey"));
						com.setCommitteeType(parse.getValue(comElement, "CommitteeType"));
						com.setCommitteeName(parse.getValue(comElement, "CommitteeName"));
						com.setPositionLevel(parse.getValue(comElement, "PositionLevel"));

						NodeList nl2 = comElement.getElementsByTagName("CommitteePosition");
						ArrayList<LeadershipRoleCommittees.CommitteePosition> comPostArrayList = new ArrayList<LeadershipRoleCommittees.CommitteePosition>();
						
						for(int k=0; k<nl2.getLength(); k++){
							// CommitteePosition is created through the committee instance, so each
							// position is bound to its own committee object.
							LeadershipRoleCommittees.CommitteePosition comPosObj = com.new CommitteePosition();
							Element comPosElement= (Element) nl2.item(k);
							comPosObj.setCopKey(parse.getValue(comPosElement, "cop_key"));
							comPosObj.setCpoKey(parse.getValue(comPosElement, "cpo_key"));
							comPosObj.setCpoCode(parse.getValue(comPosElement, "cpo_code"));
							comPostArrayList.add(comPosObj);
						}
						com.setCommitteePositionArrayList(comPostArrayList);
						committeesArrayList.add(com);
					}
					// This task is started only from the add branch of onCreate, where this flag
					// is true.
					if(FromAddRoll){
						comAdapter = new CommitteNameAdapter(AddLeadershipRole.this, committeesArrayList);
						spnComName.setAdapter(comAdapter);

						spnComName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int pos, long arg3) {
								
								// Choosing a committee stores its name and key, then rebuilds the
								// position and level spinners from that committee. Earlier
								// position or level choices are replaced by whatever the new
								// adapters select.
								committeNameValue = committeesArrayList.get(pos).getCommitteeName();
								cmtKeyValue = committeesArrayList.get(pos).getCmtKey();
								posArrayList = committeesArrayList.get(pos).getCommitteePositionArrayList();
								posAdapter = null;
								posAdapter = new PositionAdapter(AddLeadershipRole.this, posArrayList);
								spnPosName.setAdapter(posAdapter);
								
								// The level list and PositionLevelAdapter each call getArrayList
								// on the same string, so the listener's index reads the item the
								// spinner shows.
								posLevelArrayList = getArrayList(committeesArrayList.get(pos).getPositionLevel());
								posLevelAdapter = null;
								posLevelAdapter = new PositionLevelAdapter(AddLeadershipRole.this, committeesArrayList.get(pos).getPositionLevel());
								spnPosLevName.setAdapter(posLevelAdapter);

							}

							@Override
							public void onNothingSelected(AdapterView<?> arg0) {										
							}
						});

						// The first fill uses committee 0. If the response has no Committee
						// element, get(0) throws and the catch below disables Save.
						posArrayList = committeesArrayList.get(0).getCommitteePositionArrayList();
						posAdapter = new PositionAdapter(AddLeadershipRole.this, posArrayList);
						spnPosName.setAdapter(posAdapter);
						spnPosName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int pos, long arg3) {
								// The displayed cpo_code is kept as the position name, and cop_key
								// is sent as cmc_cop_key in the insert.
								positionNameValue = posArrayList.get(pos).getCpoCode();
								copKeyValue = posArrayList.get(pos).getCopKey();											

							}

							@Override
							public void onNothingSelected(AdapterView<?> arg0) {										
							}
						});

						posLevelArrayList = getArrayList(committeesArrayList.get(0).getPositionLevel());
						posLevelAdapter = new PositionLevelAdapter(AddLeadershipRole.this, committeesArrayList.get(0).getPositionLevel());
						spnPosLevName.setAdapter(posLevelAdapter);
						spnPosLevName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int pos, long arg3) {
								// Index 0 is the placeholder and maps to an empty level. With
								// levels "A;B" the list is [placeholder, A, B]: position 0 gives
								// "" and position 2 gives "B".
								if(posLevelArrayList.get(pos).equalsIgnoreCase("Select Position Level")){
									positionLavelValue = "";
								}else{
									positionLavelValue = posLevelArrayList.get(pos);											
								}
							}

							@Override
							public void onNothingSelected(AdapterView<?> arg0) {										
							}
						});									

						// The contact spinners show the lists built in onCreate. Each listener
						// copies the value and key at the same position, and the primary entry,
						// placed first, is the default.
						addressAdapter = new ContactAdapter(AddLeadershipRole.this, addressList);
						spnAddress.setAdapter(addressAdapter);
						spnAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int pos, long arg3) {

								addressValue = addressList.get(pos);
								cxaKeyValue = cxaKeyList.get(pos);

							}

							@Override
							public void onNothingSelected(AdapterView<?> arg0) {
								addressValue = addressList.get(0);
								cxaKeyValue = cxaKeyList.get(0);											

							}
						});

						phoneAdapter = new ContactAdapter(AddLeadershipRole.this, phoneList);
						spnPhone.setAdapter(phoneAdapter);
						spnPhone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int pos, long arg3) {

								phoneValue = phoneList.get(pos);
								cphKeyValue = cphKeyList.get(pos);
							}

							@Override
							public void onNothingSelected(AdapterView<?> arg0) {
								phoneValue = phoneList.get(0);
								cphKeyValue = cphKeyList.get(0);											
							}
						});

						emailAdapter = new ContactAdapter(AddLeadershipRole.this, emailList);
						spnEmail.setAdapter(emailAdapter);
						spnEmail.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int pos, long arg3) {

								emailValue = emailList.get(pos);
								emlKeyValue = emlKeyList.get(pos);				
							}

							@Override
							public void onNothingSelected(AdapterView<?> arg0) {
								emailValue = emailList.get(0);
								emlKeyValue = emlKeyList.get(0);										
							}
						});
					}	
				}catch(Exception e){
					e.printStackTrace();
					butSave.setEnabled(false);
				}
			} else {
				// A null or blank response also disables Save.
				butSave.setEnabled(false);
			}
			// The dialog is dismissed on every path, success or failure.
			proBar.dismiss();
		}
	}



	/**
	 * This will initialize Add leadership references.
	 */
	void getReferences(){
		// Looks up the add layout's views; it must run after setContentView with
		// add_leadership_role_layout.
		txtMemName = (TextView) findViewById(R.id.txtMemName);
		txtDateValue = (TextView) findViewById(R.id.txtDateValue);
		calendarIcon = (ImageView) findViewById(R.id.calendarIcon);
		llComDetails = (LinearLayout) findViewById(R.id.llComDetails);
		llPosSpn = (LinearLayout) findViewById(R.id.llPosSpn);
		llPosLevSpn = (LinearLayout) findViewById(R.id.llPosLevSpn);
		llDate = (LinearLayout) findViewById(R.id.llDate);
		llAddsSpn = (LinearLayout) findViewById(R.id.llAddsSpn);
		llPhoneSpn = (LinearLayout) findViewById(R.id.llPhoneSpn);
		llEmailSpn = (LinearLayout) findViewById(R.id.llEmailSpn);
		llBotButtons = (LinearLayout) findViewById(R.id.llBotButtons);
		spnComName = (Spinner) findViewById(R.id.spnComName);
		spnPosName = (Spinner) findViewById(R.id.spnPosName);
		spnPosLevName = (Spinner) findViewById(R.id.spnPosLevName);
		spnAddress = (Spinner) findViewById(R.id.spnAddress);
		spnPhone = (Spinner) findViewById(R.id.spnPhone);
		spnEmail = (Spinner) findViewById(R.id.spnEmail);
		butCancel = (Button) findViewById(R.id.butCancel);
		butSave = (Button) findViewById(R.id.butSave);	
	}

	/**
	 * This will initialize Edit leadership references.
	 */
	void getEditReferences(){

		// Looks up the update layout's views; calendarIcon uses the same id in both layouts.
		txtEditMemName = (TextView) findViewById(R.id.txtEditMemName);
		calendarIcon = (ImageView) findViewById(R.id.calendarIcon);
		txtEditComName = (TextView) findViewById(R.id.txtEditComName);
		txtEditComPos = (TextView) findViewById(R.id.txtEditComPos);
		txtEditComPosLev = (TextView) findViewById(R.id.txtEditComPosLev);
		txtComStartDate = (TextView) findViewById(R.id.txtComStartDate);
		txtEndDateValue = (TextView) findViewById(R.id.txtEndDateValue);
		butEditCancel = (Button) findViewById(R.id.butEditCancel);
		butUpdate = (Button) findViewById(R.id.butUpdate);
	}

	/**
	 * This is inner class for setting committee name to spinner.
	 */
	public class CommitteNameAdapter extends BaseAdapter { 

		/**
		 * The committee list is held by reference, so the adapter shows whatever
		 * committeesArrayList contains.
		 */
		ArrayList<LeadershipRoleCommittees> arrayValueList;
		private LayoutInflater mInflater;

		public CommitteNameAdapter( Context context, ArrayList<LeadershipRoleCommittees> result) {
			arrayValueList = result;			
			mInflater = LayoutInflater.from( context );
		} 

		public int getCount() {
			return arrayValueList.size();
		} 

		public Object getItem(int position) {
			return arrayValueList.get(position);
		} 

		public long getItemId(int position) {
			return position;
		} 

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder; 

			// Inflates a row only when no recycled view is passed, and caches the looked-up views
			// in the tag for later reuse.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.address_type_item, null);  

				holder = new ViewHolder();
				holder.txtAddressType = (TextView) convertView.findViewById(R.id.txtAddressType);
				holder.txtAddressTypeKey = (TextView) convertView.findViewById(R.id.txtAddressTypeKey);
				convertView.setTag(holder); 
			} else { 
				holder = (ViewHolder)convertView.getTag();
			} 
			// Only the first text view of the shared item layout is filled; the key view is looked
			// up but left unchanged.
			holder.txtAddressType.setText(arrayValueList.get(position).getCommitteeName());
			return convertView; 
		} 

		class ViewHolder  { 
			TextView txtAddressType,  txtAddressTypeKey;
		} 
	} 

	/**
	 * This is inner class for setting position name to spinner.
	 */
	public class PositionAdapter extends BaseAdapter { 

		ArrayList<LeadershipRoleCommittees.CommitteePosition> arrayValueList;
		private LayoutInflater mInflater;

		public PositionAdapter( Context context, ArrayList<LeadershipRoleCommittees.CommitteePosition> result) {
			arrayValueList = result;			
			mInflater = LayoutInflater.from( context );
		} 

		public int getCount() {
			return arrayValueList.size();
		} 

		public Object getItem(int position) {
			return arrayValueList.get(position);
		} 

		public long getItemId(int position) {
			return position;
		} 

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder; 

			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.address_type_item, null);  

				holder = new ViewHolder();
				holder.txtAddressType = (TextView) convertView.findViewById(R.id.txtAddressType);
				holder.txtAddressTypeKey = (TextView) convertView.findViewById(R.id.txtAddressTypeKey);
				convertView.setTag(holder); 
			} else { 
				holder = (ViewHolder)convertView.getTag();
			} 
			// The row shows the position's cpo_code, the same value the position listener stores.
			holder.txtAddressType.setText(arrayValueList.get(position).getCpoCode());
			return convertView; 
		} 

		class ViewHolder  { 
			TextView txtAddressType,  txtAddressTypeKey;
		} 
	} 

	/**
	 * This is inner class for setting position level to spinner.
	 */
	public class PositionLevelAdapter extends BaseAdapter { 

		ArrayList<String> arrayValueList;
		private LayoutInflater mInflater;

		/**
		 * Takes the raw ';'-separated string and splits it itself, so its list includes the
		 * placeholder at index 0.
		 */
		public PositionLevelAdapter( Context context, String result) {
			arrayValueList = getArrayList(result);			
			mInflater = LayoutInflater.from( context );
		} 

		public int getCount() {
			return arrayValueList.size();
		} 

		public Object getItem(int position) {
			return arrayValueList.get(position);
		} 

		public long getItemId(int position) {
			return position;
		} 

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder; 

			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.address_type_item, null);  

				holder = new ViewHolder();
				holder.txtAddressType = (TextView) convertView.findViewById(R.id.txtAddressType);
				holder.txtAddressTypeKey = (TextView) convertView.findViewById(R.id.txtAddressTypeKey);
				convertView.setTag(holder); 
			} else { 
				holder = (ViewHolder)convertView.getTag();
			} 
			holder.txtAddressType.setText(arrayValueList.get(position).toString());
			return convertView; 
		} 

		class ViewHolder  { 
			TextView txtAddressType,  txtAddressTypeKey;
		} 
	} 

	/**
	 * This is inner class for setting contact values (address, phone, email) to spinner.
	 */
	public class ContactAdapter extends BaseAdapter { 

		ArrayList<String> arrayValueList;
		private LayoutInflater mInflater;

		/**
		 * Keeps the caller's list rather than a copy. The three contact spinners each pass one of
		 * the lists filled in onCreate.
		 */
		public ContactAdapter( Context context, ArrayList<String> result) {
			arrayValueList = result;			
			mInflater = LayoutInflater.from( context );
		} 

		public int getCount() {
			return arrayValueList.size();
		} 

		public Object getItem(int position) {
			return arrayValueList.get(position);
		} 

		public long getItemId(int position) {
			return position;
		} 

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder; 

			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.address_type_item, null);  

				holder = new ViewHolder();
				holder.txtAddressType = (TextView) convertView.findViewById(R.id.txtAddressType);
				holder.txtAddressTypeKey = (TextView) convertView.findViewById(R.id.txtAddressTypeKey);
				convertView.setTag(holder); 
			} else { 
				holder = (ViewHolder)convertView.getTag();
			} 
			holder.txtAddressType.setText(arrayValueList.get(position).toString());
			return convertView; 
		} 

		class ViewHolder  { 
			TextView txtAddressType,  txtAddressTypeKey;
		} 
	} 

	/**
	 * This method will call SOAP web method 'client_AVO_Get_Local_Committee'.
	 * Be passing login user cst key.
	 * @return SOAP response.
	 */
	String getLeaderShipRole(){
		// Request built by string concatenation, with the current token and the signed-in user's
		// key inserted directly into the XML. Parameters are passed as Name/Value pairs inside
		// ExecuteMethod.
		String requestString = "";			
		requestString = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\"><soapenv:Header>" + 
				"<ns:AuthorizationToken><ns:Token>"+authToken+"</ns:Token></ns:AuthorizationToken>" + 
				"</soapenv:Header><soapenv:Body><ns:ExecuteMethod><ns:serviceName>AVODIGYAMPWS</ns:serviceName>" + 
				"<ns:methodName>client_AVO_Get_Local_Committee</ns:methodName><ns:parameters>" +
				"<ns:Parameter><ns:Name>indcstkey</ns:Name><ns:Value>"+loginUserCstKey+"</ns:Value></ns:Parameter>"+
				"</ns:parameters></ns:ExecuteMethod></soapenv:Body></soapenv:Envelope>";
		String soapMethod = "ExecuteMethod";
		// Returns the raw response string; onPostExecute does the XML parsing.
		return SoapOperation.callWebService(requestString, soapMethod);

	}

	/**
	 * This will get Array list.
	 * @param ar is string value.
	 * @return array list.
	 */
	ArrayList<String> getArrayList(String ar){
		String[] positionLevel;
		ArrayList<String> posLevelArrayList;
		String delims = ";";
		// Splits on ';', and Java's split drops trailing empty strings: "A;B;" gives [A, B], while
		// "" gives [""]. The placeholder is then put at index 0, so the result always has at least
		// two items. The argument must not be null.
		positionLevel = ar.split(delims);
		posLevelArrayList = new ArrayList<String>(Arrays.asList(positionLevel));
		posLevelArrayList.add(0, "Select Position Level");
		return posLevelArrayList;
	}

	/**
	 * This method will call SOAP web method 'InsertFacadeObject'.
	 * Be passing Insert Facade Object details.
	 * @return SOAP response.
	 */
	String addLeaderShipRoale(){
		// The insert body is assembled from the fields set by the spinner listeners and dateValue;
		// a field no listener has set yet is concatenated as the text "null".
		String input = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
				"<soap:Header>"+
				"<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"+
				"<Token>"+authToken+"</Token>"+
				"</AuthorizationToken>"+
				"</soap:Header>"+
				"<soap:Body>"+
				"<ns:InsertFacadeObject xmlns:ns=\"http://www.avectra.com/2005/\">"+
				"<ns:szObjectName>mb_committee_x_customer</ns:szObjectName>"+
				"<ns:oNode>"+
				"<ns:mb_committee_x_customerObjects>"+
				"<ns:mb_committee_x_customerObject>"+
				"<cmc_cmt_key>"+cmtKeyValue+"</cmc_cmt_key>"+
				"<cmc_cst_key>"+cstKey+"</cmc_cst_key>"+
				"<cmc_cop_key>"+copKeyValue+"</cmc_cop_key>"+
				"<cmc_position_level_ext>"+positionLavelValue+"</cmc_position_level_ext>"+
				"<cmc_cxa_key>"+cxaKeyValue+"</cmc_cxa_key>"+
				"<cmc_cph_key>"+cphKeyValue+"</cmc_cph_key>"+
				"<cmc_eml_key>"+emlKeyValue+"</cmc_eml_key>"+
				"<cmc_start_date>"+dateValue+"</cmc_start_date>"+
				"</ns:mb_committee_x_customerObject>"+
				"</ns:mb_committee_x_customerObjects>"+
				"</ns:oNode>"+
				"</ns:InsertFacadeObject>"+
				"</soap:Body>"+
				"</soap:Envelope>";
		String soapMethod = "InsertFacadeObject";
		// Returns the raw response; LeadershipRoleAddTask treats any non-blank text as success.
		return SoapOperation.callWebService(input, soapMethod);	

	}

	/**
	 * This method will call SOAP web method 'UpdateFacadeObject'.
	 * Be passing Update Facade Object details.
	 * @return SOAP response.
	 */
	String updateLeadershipRoll(){
		// The update body sends only the role key, member key and end date, so the other columns
		// are not part of the request.
		String input = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"+
				"<soap:Header>"+
				"<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"+
				"<Token>"+authToken+"</Token>"+
				"</AuthorizationToken>"+
				"</soap:Header>"+
				"<soap:Body>"+
				"<ns:UpdateFacadeObject xmlns:ns=\"http://www.avectra.com/2005/\">"+
				"<ns:szObjectName>mb_committee_x_customer</ns:szObjectName>"+
				"<ns:oNode>"+
				"<ns:mb_committee_x_customerObjects>"+
				"<ns:mb_committee_x_customerObject>"+
				"<cmc_key>"+cmtKeyValue+"</cmc_key>"+
				"<cmc_cst_key>"+cstKey+"</cmc_cst_key>"+
				"<cmc_end_date>"+dateValue+"</cmc_end_date>"+
				"</ns:mb_committee_x_customerObject>"+
				"</ns:mb_committee_x_customerObjects>"+
				"</ns:oNode>"+
				"</ns:UpdateFacadeObject>"+
				"</soap:Body>"+
				"</soap:Envelope>";
		String soapMethod = "UpdateFacadeObject";
		// Returns the raw response, handled the same way as the insert response.
		return SoapOperation.callWebService(input, soapMethod);	
	}
}
