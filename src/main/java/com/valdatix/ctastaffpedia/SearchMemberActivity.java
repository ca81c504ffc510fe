/*
 * Collects member search criteria (first and last name, city, state, a state-search toggle and a
 * member category), checks them, and sends them as a SOAP ExecuteMethod request from a background
 * task, with the session token in the header. Each ResultRow in the reply becomes a MemberValues
 * object. The list is stored on the application object and MemberList is opened for a result. An
 * empty reply offers to add the individual instead. State choices come from a TypesValues object
 * read from app storage, but only in online mode with a connection, and a separate button lists
 * profiles saved in the local database. The criteria fields are written by UI listeners and read
 * by executeSearch, so they must be set before the task starts.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.briritia.util.ConnectionDetector;
import com.briritia.util.MemAuthenticationResponce;
import com.briritia.util.MemberValues;
import com.briritia.util.SendMail;
import com.briritia.util.SingleItemListAdapter;
import com.briritia.util.SoapOperation;
import com.briritia.util.TypesValues;
import com.briritia.util.XMLParser;

import database.StaffCaddieDBConnect;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class SearchMemberActivity extends Activity {

	/**
	 * Read once from the application in onCreate and passed to executeSearch; refreshed tokens are
	 * stored on the application object, not here.
	 */
	String tokenAuthenticated = "";
	Button butSearch;
	/**
	 * Holds "1" while toggleState is checked and "0" otherwise; it is sent as the statesearch
	 * parameter.
	 */
	String stateUser = "0";
	EditText edtFirstName, edtLastName, edtCity;
	/**
	 * nl, doc and parser are only assigned in onPostExecute while the reply is parsed.
	 */
	NodeList nl;
	ProgressDialog proBar;
	Spinner spnState, spnMemCategory, spnOrgTypes;
	/**
	 * 'memberValList' which holds total member details
	 */
	ArrayList<MemberValues> memberValList;
	/**
	 * Fixed choices whose indexes match spinner positions, so the selected position maps straight
	 * to the text sent as the Member parameter.
	 */
	ArrayList<String> memCategoryList;
	/**
	 * 'stateArraylist' which holds state details
	 */
	ArrayList<TypesValues.StateValues> stateArraylist;
	/**
	 * Backs spnState and reads stateArraylist directly, so it is only created after that list is
	 * loaded.
	 */
	MyStateListAdapter astAdapter;
	/**
	 * Criteria copied from the edit texts when Search is tapped; strState instead comes from the
	 * state spinner, with an empty string meaning no state filter.
	 */
	String strLsatName = "", strFirstName = "", strCity = "", strState = "";
	/**
	 * Empty until the category spinner reports a selection, then holds "Both", "Member" or "Non
	 * Member".
	 */
	String category = "";
	/**
	 * Only set inside onCreate's online branch; if that branch is skipped it stays false and
	 * Search shows the no-connection dialog.
	 */
	boolean isInternetPresent = false;
	ToggleButton toggleState ;
	Document doc;
	XMLParser parser;
	Button btnOffline;
	Button btnOnline;
	@Override
	protected void onDestroy() {

		super.onDestroy();
		System.out.println(" In the on destroy..................................");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.local_search_member);

		ImageView btnBackHome = (ImageView) findViewById(R.id.btnBack);
		btnBackHome.setOnClickListener(new BackHomeButtonHandler(btnBackHome,
				getApplicationContext(), this));
		ImageButton btnHome = (ImageButton) findViewById(R.id.home_button);
		btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome, this, this));
		TextView txtHeaderName=(TextView) findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("Member Search");
		RelativeLayout rlSearchState=(RelativeLayout) findViewById(R.id.rlSearchState);
		 // Users who log in as State type never see the state-search toggle row.
		 if(((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equals("State"))
		 {
			 rlSearchState.setVisibility(View.GONE);
		 }
		 else
		 {
			 rlSearchState.setVisibility(View.VISIBLE);
		 }
		 toggleState = (ToggleButton) findViewById(R.id.toggleState);
		 spnOrgTypes=(Spinner) findViewById(R.id.spnOrgTypes);
		spnOrgTypes.setVisibility(View.GONE);
		toggleState.setChecked(false);
		// Cached here because the background search needs it as an argument.
		tokenAuthenticated = ((ApplicattionStaffCaddie) getApplication())
				.getToken();
		System.out.println(" In the on Create..................................");
	
		spnState = (Spinner) findViewById(R.id.spnState);
		butSearch = (Button) findViewById(R.id.butSearch);
		btnOffline=(Button) findViewById(R.id.btnOffline);
		btnOnline=(Button) findViewById(R.id.btnOnline);
		edtFirstName = (EditText) findViewById(R.id.edtFirstName);
		edtLastName = (EditText) findViewById(R.id.edtLastName);
		edtCity = (EditText) findViewById(R.id.edtCity);
		edtFirstName.setText("");
		edtLastName.setText("");
		edtCity.setText("");
		spnMemCategory = (Spinner) findViewById(R.id.spnMemCategory);
		memCategoryList = new ArrayList<String>();
		memCategoryList.add(0, "Both");
		memCategoryList.add(1, "Member");
		memCategoryList.add(2, "Non Member");
		
		LinearLayout llmailids=(LinearLayout) findViewById(R.id.llStaticData);
		boolean isTablet = (new ConnectionDetector(this)).isTablet();
		TextView membershipMail=(TextView) findViewById(R.id.membershipMail);
		TextView techSupportMail=(TextView) findViewById(R.id.techSupportMail);
		final SendMail mail=new SendMail(this);
		// On tablets, the two contact addresses are shown underlined and open a mail composer when
		// tapped; on phones they are hidden and the Search button is pinned to the bottom of its
		// parent.
		if(isTablet)
		{
			llmailids.setVisibility(View.VISIBLE);
			SpannableString content = new SpannableString("membership@association.example");
			content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			membershipMail.setText(content);
			content = new SpannableString("techsupport@association.example");
			content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			techSupportMail.setText(content);
		}
		else
		{
			llmailids.setVisibility(View.GONE);
			// The cast assumes the button's parent is a RelativeLayout, which the addRule call
			// needs.
			RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) butSearch.getLayoutParams();
			layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			butSearch.setLayoutParams(layout);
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
		// States are loaded only when the application is in online mode and a connection is
		// present. They come from a TypesValues object serialized under the files directory at
		// typesValues/typesVal.txt.
		if (((ApplicattionStaffCaddie) getApplication()).isOnlineFlag()) {
			try {
				isInternetPresent=(new ConnectionDetector(getApplicationContext())).isConnectingToInternet();
				if (isInternetPresent) {
					try {
						File path = new File(getApplicationContext()
								.getFilesDir().toString(),
								"/typesValues/typesVal.txt");
						FileInputStream fis = new FileInputStream(path);
						ObjectInputStream is = new ObjectInputStream(fis);
						TypesValues minfo = (TypesValues) is.readObject();
						is.close();
						stateArraylist = minfo.getArrayStateValues();
						astAdapter = new MyStateListAdapter(this);
						spnState.setAdapter(astAdapter);
						
	
					} catch (Exception e) {
	
						System.out
								.println("<<<< I/o Exception >>>>>"
										+ e.getMessage()
												.toString());
					}
	
				} else {
					// status false leaves the activity open after OK; the "Connection Error"
					// dialog below passes true and closes it.
					showAlertDialog(this,"No Internet Connection",false);
				}
			} catch (Exception e) {
				showAlertDialog(this,"Connection Error",true);
			}
		}
		SingleItemListAdapter spinnerDDAdapter=new SingleItemListAdapter(this, memCategoryList);
		spnMemCategory.setAdapter(spinnerDDAdapter);
		spnMemCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Position indexes memCategoryList because SingleItemListAdapter is built from
				// that same list.
				category = memCategoryList.get(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		toggleState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							stateUser = "1";
							
						} else {
							stateUser = "0";
							
						}
					}
				});
		

		butSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Resets field visibility on every search and hides the category spinner.
				spnState.setVisibility(View.VISIBLE);
				butSearch.setVisibility(View.VISIBLE);
				edtFirstName.setVisibility(View.VISIBLE);
				edtLastName.setVisibility(View.VISIBLE);
				edtCity.setVisibility(View.VISIBLE);
				spnMemCategory.setVisibility(View.GONE);
				((ApplicattionStaffCaddie) getApplication())
				.setOnlineFlag(true);
				strFirstName=edtFirstName.getText().toString();
				strLsatName=edtLastName.getText().toString();
				strCity=edtCity.getText().toString();
				System.out.println("Category is "+category);
				if (isInternetPresent) {
					if (((ApplicattionStaffCaddie) getApplication())
							.isOnlineFlag()) {

						// Each name needs at least two characters after trimming. For example,
						// first "Al" and last "B" fails because "B" trims to length 1. The literal
						// text "null" counts as empty only when both fields are empty or "null".
						if(((strFirstName.equals("null")||strFirstName.equals(""))&&(strLsatName.equals("null")||strLsatName.equals("")))||strFirstName.trim().length()<2||strLsatName.trim().length()<2)
						{
							butSearch.setEnabled(true);
							Toast.makeText(
									getApplicationContext(),
									" Please enter at least two letters for first & last name to search. ",
									Toast.LENGTH_LONG).show();
							return;
						}
						// City is optional, but a non-empty value must trim to two or more
						// characters; for example, "A " trims to "A" and is rejected.
						if(!(strCity.equals("")))
						{
							if(strCity.trim().length()<2)
							{
								Toast.makeText(
										getApplicationContext(),
										" Please enter two letters for City.",
										Toast.LENGTH_LONG).show();
								return;
								
							}
						}
						

						// execute returns at once, so the button is re-enabled immediately; while
						// the search runs, the non-cancelable progress dialog covers the screen.
						butSearch.setEnabled(false);
						new MyTaskExecuteSearch().execute();
						butSearch.setEnabled(true);

					}

				}

				else {
					showAlertDialog(SearchMemberActivity.this,"No Internet Connection",false);

				}

			}
		});

	
		spnState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Positions match because MyStateListAdapter is built over stateArraylist. The
				// placeholder entry containing "Select State" clears the state filter.
				String selectedState = stateArraylist.get(position).getStateName();
				if(selectedState.contains("Select State"))
				{
					strState="";
				}
				else
				{
					strState = selectedState;	
				}
				spnState.setVisibility(View.VISIBLE);
				butSearch.setVisibility(View.VISIBLE);
				edtFirstName.setVisibility(View.VISIBLE);
				edtLastName.setVisibility(View.VISIBLE);
				edtCity.setVisibility(View.VISIBLE);
				spnMemCategory.setVisibility(View.GONE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		
		btnOffline.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens MemberList only when the local database holds saved profiles. It clears
				// the online flag first and uses the same request code 10 as the online search.
				StaffCaddieDBConnect database=new StaffCaddieDBConnect(SearchMemberActivity.this);
				ArrayList<MemberValues> listOfflineMember=database.getMemberListOffline();
				if(listOfflineMember.size()>0)
				{
					((ApplicattionStaffCaddie) getApplication())
					.setOnlineFlag(false);
					Intent memberList = new Intent(SearchMemberActivity.this,
							MemberList.class);
					memberList.putExtra("FromReport", false);
					startActivityForResult(memberList, 10);
				}
				else
				{
					Toast.makeText(SearchMemberActivity.this, "No profile Downloaded", Toast.LENGTH_LONG).show();
				}
			}
		});
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		

	}

	@Override
	protected void onResume() {

		super.onResume();
		System.out
				.println(" In the Resume Method of the SearchMemeberActivity");
		// Clears the criteria so a return from MemberList starts blank. The spinner keeps its
		// selection, so strState is rebuilt from it unless the list is missing, nothing is
		// selected or the placeholder is selected.
		edtFirstName.clearComposingText();
		edtFirstName.setText("");
		edtLastName.setText("");
		edtCity.setText("");
		strLsatName = "";
		strFirstName = "";
		strCity = "";
		strState = "";
		if (stateArraylist != null && spnState.getSelectedItemPosition() != AdapterView.INVALID_POSITION
				&& !stateArraylist.get(spnState.getSelectedItemPosition()).getStateName().contains("Select State")) {
			strState = stateArraylist.get(spnState.getSelectedItemPosition()).getStateName();
		}
		
	}

	/**
	 * Runs on the background thread of MyTaskExecuteSearch. If SoapOperation.getTimeDifference
	 * fails, it starts ExitLogoutActivity and returns null. Otherwise it sends seven Name/Value
	 * Parameter elements and keeps the reply only if a new token can be parsed from it. That token
	 * replaces the application's token. A null return makes onPostExecute show a toast and finish
	 * the activity.
	 */
	public String executeSearch(String tokenOutSide) {
		String executeQueryResponse = null;
		if (SoapOperation.getTimeDifference(this)) {
			SoapObject requestExecuteQuery = new SoapObject(
					"http://www.avectra.com/2005/", "ExecuteMethod");
			requestExecuteQuery.addProperty("serviceName", "AVODIGYAMPWS");
			requestExecuteQuery.addProperty("methodName",
					"client_AVO_Search_Individual");
			SoapObject parameters = new SoapObject(
					"http://www.avectra.com/2005/", "parameters");
			SoapObject paramList = new SoapObject(
					"http://www.avectra.com/2005/", "Parameter");
			paramList.addProperty("Name", "FirstName");
			paramList.addProperty("Value", strFirstName);

			SoapObject paramList2 = new SoapObject("http://www.avectra.com/2005/", "Parameter");
			paramList2.addProperty("Name", "LastName");
			paramList2.addProperty("Value", strLsatName);

			SoapObject paramList3 = new SoapObject("http://www.avectra.com/2005/", "Parameter");
			paramList3.addProperty("Name", "City");
			paramList3.addProperty("Value", strCity);

			SoapObject paramList4 = new SoapObject("http://www.avectra.com/2005/", "Parameter");
			paramList4.addProperty("Name", "State");
			paramList4.addProperty("Value", strState);
			
			SoapObject paramList5 = new SoapObject("http://www.avectra.com/2005/", "Parameter");
			paramList5.addProperty("Name", "statesearch");
			paramList5.addProperty("Value", stateUser);

			SoapObject paramList6 = new SoapObject("http://www.avectra.com/2005/", "Parameter");
			paramList6.addProperty("Name", "Member");
			paramList6.addProperty("Value", category);
			
			SoapObject paramList7 = new SoapObject("http://www.avectra.com/2005/", "Parameter");
			
			// Comma-separated keys of the user's local organizations
			String stateTypesList="";
			if(((ApplicattionStaffCaddie) getApplication())
					.getLoginUserType().equals("Local") ||((ApplicattionStaffCaddie) getApplication())
					.getLoginUserType().equals("Work Location")	)
			{
				MemAuthenticationResponce authDataObj = ((ApplicattionStaffCaddie) getApplication()).getMemAuthResponceObj();
				int index = 0;
				for (index = 0; index < authDataObj.getLocalOrganizationList()
						.size(); index++) {
					// The first key is assigned and later keys are prefixed with a comma, so keys
					// K1, K2 and K3 give "K1,K2,K3" with no trailing separator.
					if (index == 0) {
						stateTypesList = ((MemAuthenticationResponce.LocalOrganizatiion) authDataObj.getLocalOrganizationList()
								.get(index)).getLocalOrgCstKey();
					} else {
						stateTypesList += ","
								+ ((MemAuthenticationResponce.LocalOrganizatiion) authDataObj.getLocalOrganizationList()
										.get(index)).getLocalOrgCstKey();
					}
				}
			}
			
			
			paramList7.addProperty("Name", "Organizations");
			paramList7.addProperty("Value", stateTypesList);

			
			// Parameters are added in this fixed order: first name, last name, city, state,
			// statesearch, member category, organizations.
			parameters.addSoapObject(paramList);
			parameters.addSoapObject(paramList2);
			parameters.addSoapObject(paramList3);
			parameters.addSoapObject(paramList4);
			parameters.addSoapObject(paramList5);
			parameters.addSoapObject(paramList6);
			parameters.addSoapObject(paramList7);

			requestExecuteQuery.addSoapObject(parameters);
			SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
					SoapSerializationEnvelope.VER11);
			soapEnvelope.setOutputSoapObject(requestExecuteQuery);
			// The outgoing header holds exactly one element, the token wrapper built by
			// buildAuthHeader.
			soapEnvelope.headerOut = new Element[1];
			soapEnvelope.headerOut[0] = buildAuthHeader(tokenOutSide);
			System.out.println("request to web validate..."
					+ requestExecuteQuery.toString());
			executeQueryResponse = SoapOperation.soapCall(soapEnvelope, "http://www.avectra.com/2005/ExecuteMethod");

			XMLParser parserToken = new XMLParser();
			String tokenNew = parserToken.getAuthToken(executeQueryResponse);
			if (tokenNew != null) {
				((ApplicattionStaffCaddie) getApplication()).setToken(tokenNew);
			} else {
				executeQueryResponse = null;
			}

		} else {
			startActivity(new Intent(this, ExitLogoutActivity.class));
		}
		return executeQueryResponse;
	}

	/**
	 * Sends the same envelope and header as executeSearch but with the lookup-data method and no
	 * parameters. It follows the same rules: time check, logout on failure, and a null return when
	 * no new token is in the reply.
	 */
	public String executeSearchForTypes(String tokenOutSide) {
		String executeQueryResponseForType = null;

		if (SoapOperation.getTimeDifference(this)) {
			SoapObject requestExecuteQueryForType = new SoapObject(
					"http://www.avectra.com/2005/", "ExecuteMethod");
			requestExecuteQueryForType.addProperty("serviceName", "AVODIGYAMPWS");
			requestExecuteQueryForType.addProperty("methodName", "client_AVO_LOAD_LOOKUP_DATA");
			SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
			soapEnvelope.setOutputSoapObject(requestExecuteQueryForType);
			soapEnvelope.headerOut = new Element[1];
			soapEnvelope.headerOut[0] = buildAuthHeader(tokenOutSide);
			System.out.println("request to get types of phone and address..."+ requestExecuteQueryForType.toString());
			executeQueryResponseForType = SoapOperation.soapCall(soapEnvelope,"http://www.avectra.com/2005/ExecuteMethod");

			XMLParser parserToken = new XMLParser();
			String tokenNew = parserToken
					.getAuthToken(executeQueryResponseForType);
			if (tokenNew != null) {
				((ApplicattionStaffCaddie) getApplication()).setToken(tokenNew);
			} else {
				executeQueryResponseForType = null;
			}
		} else {
			startActivity(new Intent(this, ExitLogoutActivity.class));
		}
		return executeQueryResponseForType;
	}

	/**
	 * Requests the same lookup data as executeSearchForTypes but skips the time check. It stores
	 * whatever getAuthToken returns as the application token and returns the raw response in every
	 * case.
	 */
	public String executeSearchForCountryState(String tokenOutSide) {

		String responseCountryState = null;
		SoapObject requestTypesCountryState = new SoapObject(
				"http://www.avectra.com/2005/", "ExecuteMethod");
		requestTypesCountryState.addProperty("serviceName", "AVODIGYAMPWS");
		requestTypesCountryState.addProperty("methodName",
				"client_AVO_LOAD_LOOKUP_DATA");
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
				SoapSerializationEnvelope.VER11);
		soapEnvelope.setOutputSoapObject(requestTypesCountryState);
		soapEnvelope.headerOut = new Element[1];
		soapEnvelope.headerOut[0] = buildAuthHeader(tokenOutSide);
		System.out.println("request to get types of phone and address..."
				+ requestTypesCountryState.toString());
		responseCountryState = SoapOperation.soapCall(soapEnvelope, "http://www.avectra.com/2005/ExecuteMethod");

		XMLParser parserToken = new XMLParser();
		String tokenNew = parserToken.getAuthToken(responseCountryState);

		((ApplicattionStaffCaddie) getApplication()).setToken(tokenNew);
		return responseCountryState;

	}

	/**
	 * Wraps the given token as text inside a Token child of an AuthorizationToken element, both in
	 * the service namespace.
	 */
	private Element buildAuthHeader(String tonkenInside) {

		Element h = new Element().createElement("http://www.avectra.com/2005/",
				"AuthorizationToken ");
		Element h2 = new Element().createElement("http://www.avectra.com/2005/", "Token");
		h2.addChild(Node.TEXT, tonkenInside);
		h.addChild(Node.ELEMENT, h2);
		return h;

	}

	

	/**
	 * onPreExecute shows the blocking spinner on the UI thread, doInBackground makes the network
	 * call, and onPostExecute turns the XML into MemberValues and picks the next screen.
	 */
	private class MyTaskExecuteSearch extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {

			proBar = new ProgressDialog(SearchMemberActivity.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {

			return executeSearch(tokenAuthenticated);
		}

		@Override
		protected void onPostExecute(String result) {

			if (result != null) {
				try {

					parser = new XMLParser();

					doc = null;
					
					// Each ResultRow element becomes one MemberValues, with each setter filled
					// from the child tag of the matching name.
					doc = parser.getDomElement(result);
					nl = doc.getElementsByTagName("ResultRow");
					memberValList = new ArrayList<MemberValues>();
					for (int i = 0; i < nl.getLength(); i++) {
						MemberValues membVal = new MemberValues();
						org.w3c.dom.Element e = (org.w3c.dom.Element) nl
								.item(i);
						membVal.setCstRecNo(parser.getValue(e, "CTARecNo"));
						membVal.setCstRecId(parser.getValue(e, "CTARecID"));
						membVal.setCst_key(parser.getValue(e, "cst_key"));
						membVal.setFirstName(parser.getValue(e, "FirstName"));
						membVal.setLastName(parser.getValue(e, "LastName"));
						membVal.setAddress1(parser.getValue(e, "Address1"));
						membVal.setAddress2(parser.getValue(e, "Address2"));
						membVal.setCity(parser.getValue(e, "City"));
						membVal.setState(parser.getValue(e, "State"));
						membVal.setEmail(parser.getValue(e, "Email"));
						membVal.setEmailType(parser.getValue(e, "EmailType"));
						membVal.setPhone(parser.getValue(e, "Phone"));
						membVal.setPhoneType(parser.getValue(e, "PhoneType"));
						membVal.setZip(parser.getValue(e, "zip"));
						membVal.setMember(parser.getValue(e, "Member"));
						membVal.setMemberJoinDate(parser.getValue(e,
								"MemberJoinDate"));
						membVal.setMemberType(parser.getValue(e, "MemberType"));
						membVal.setPrimaryLmr(parser.getValue(e, "PrimaryLMR"));
						membVal.setMembershipCategory(parser.getValue(e,"MembershipCategory"));
						membVal.setPrimaryWL(parser.getValue(e, "PrimaryWL"));
						membVal.setMembershipMarkRemovalStatus(parser.getValue(e,"MembershipMarkRemovalStatus"));
						membVal.setStaterecord(parser.getValue(e, "Staterecord"));
						memberValList.add(membVal);

					}
					if (astAdapter != null) {
						astAdapter.notifyDataSetChanged();
					}
					// A non-empty list is put on the application object before MemberList opens
					// with request code 10; the result codes are handled in onActivityResult.
					if (memberValList.size() > 0) {
						((ApplicattionStaffCaddie) getApplication())
								.setMemberValList(memberValList);
						Intent memberList = new Intent(
								SearchMemberActivity.this, MemberList.class);
						memberList.putExtra("FromReport", false);
						startActivityForResult(memberList, 10);
					} else {
						// No rows found: a custom dialog offers Add Individual, which opens
						// AddIndividual with the typed first and last names, or Cancel.
						final Dialog dialog = new Dialog(
								SearchMemberActivity.this, R.style.ThemeDialogCustom);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog_box);
						dialog.setCancelable(false);
						
						Button dialogButtonOK = (Button) dialog.findViewById(R.id.dialog_ok);
						dialogButtonOK.setText("Add Individual");
						dialogButtonOK.requestFocus();
						Button dialogButtonCancel = (Button)dialog.findViewById(R.id.dialog_cancel);
						dialogButtonCancel.setText("Cancel");
						TextView txtInstr = (TextView) dialog.findViewById(R.id.title);
						TextView message = (TextView) dialog.findViewById(R.id.message);
						View divider=dialog.findViewById(R.id.item_divider);
						divider.setVisibility(View.GONE);
						message.setVisibility(View.VISIBLE);
						txtInstr.setText("Notification");
						txtInstr.setGravity(Gravity.CENTER_HORIZONTAL);
						txtInstr.setVisibility(View.GONE);
						message.setText(" Individual is not found. ");
						message.setGravity(Gravity.CENTER_HORIZONTAL);
						dialogButtonOK.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent addIntent = new Intent(SearchMemberActivity.this,
										AddIndividual.class);
								addIntent.putExtra("firstName",strFirstName); 
								addIntent.putExtra("lastName", strLsatName);
								startActivity(addIntent);
								if (dialog != null) {
									dialog.dismiss();
								}
							}
						});
						dialogButtonCancel
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if (dialog != null) {
											dialog.dismiss();
										}
									}
								});
						// Showing a dialog on a finishing activity would fail on a dead window, so
						// it is skipped then.
						if(!isFinishing())
						{
						dialog.show();
						}

						
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					proBar.dismiss();
					showAlertDialog(SearchMemberActivity.this,"Connection Error",false);
				}
			} else {
				// A null reply means the network call, the token check or the time check failed;
				// the screen shows a short toast and closes.
				Toast.makeText(SearchMemberActivity.this,
						"Connection error ...", Toast.LENGTH_SHORT).show();
				finish();
			}

			proBar.dismiss();
		}
	}

	/**
	 * Reads stateArraylist at call time, so the row count and text follow that list; getItem
	 * returns the state name and getItemId the position.
	 */
	public class MyStateListAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public MyStateListAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return stateArraylist.size();
		}

		@Override
		public String getItem(int location) throws IndexOutOfBoundsException {
			return stateArraylist.get(location).getStateName();
		}

		@Override
		public long getItemId(int location) throws IndexOutOfBoundsException {
			return (long) location;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public View getView(int location, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are inflated once and then reused through the ViewHolder stored in the view's
			// tag, so findViewById runs only for new rows.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.spiner_search_state_item, null);
				holder.txtState = (TextView) convertView
						.findViewById(R.id.txtState);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.txtState.setText(stateArraylist.get(location).getStateName());
			return convertView;
		}
	}

	/**
	 * Caches a row's TextView for reuse by MyStateListAdapter.getView.
	 */
	class ViewHolder {
		String stateKey;
		TextView txtState;	
	}
	
	/**
	 * Shows a titled alert with a warning icon; when status is true, tapping OK also finishes this
	 * activity.
	 */
	public void showAlertDialog(Context context, String title,final Boolean status) {
		 AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		 alertDialog.setTitle(title);
		 Drawable leftWarningIcon=getResources().getDrawable(R.drawable.star_red);
		 alertDialog.setIcon(leftWarningIcon);
		 // Setting OK Button
		 alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		 public void onClick(DialogInterface dialog, int which)
		 {
			 if(status)
			 {
				 finish();
			 }
		 } });
		 // Showing Alert Message
		 alertDialog.show();
		 }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 111 closes this screen as well, and the application's no-member-list code re-enables
		// Search and shows a toast. 333 reopens MemberList with the same extra and request code.
		// Other result codes are ignored, and requestCode is not checked.
		if (resultCode == 111) {
			finish();
		}
		else if(resultCode==((ApplicattionStaffCaddie) getApplication()).getNo_memberlist_to_display_online())
		{
			Toast.makeText(SearchMemberActivity.this, "No data available", Toast.LENGTH_LONG).show();
			butSearch.setEnabled(true);
		}
		else if(resultCode==333)
		{
			Intent memberList = new Intent(SearchMemberActivity.this,MemberList.class);
			memberList.putExtra("FromReport", false);
			startActivityForResult(memberList, 10);
		}
		
	}
	
	

}
