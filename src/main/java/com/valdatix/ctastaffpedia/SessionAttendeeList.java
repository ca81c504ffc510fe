/*
 * Loads the registrants of one session and lists those who can be checked in or checked out,
 * depending on the "Content" extra. onCreate reads the session key, event key, mode and auth
 * token, then starts a background task if there is a network connection. That task sends the SOAP
 * request built by getAttendeeList, parses each ResultRow into an AttendeeClass, and keeps only
 * rows whose attended flag fits the mode. It then binds them to the list. Swiping a row sends one
 * attendance update through the queued request helper and removes the row; the submit button sends
 * the whole adapter list instead. The search box swaps in a filtered adapter built from the same
 * subset.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.AttendeeClass;
import com.briritia.util.ConnectionDetector;
import com.briritia.util.ReqestToServerInQueue;
import com.briritia.util.SoapOperation;
import com.briritia.util.SwipeDismissListViewTouchListener;
import com.briritia.util.UpdateAttandanceFlag;
import com.briritia.util.XMLParser;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SessionAttendeeList extends Activity {


	ListView lvCommittee;
	/**
	 * Every row parsed from the server response, before filtering by mode.
	 */
	ArrayList<AttendeeClass> attendeeArrayList;
	
	boolean isInternetPresent;
	String eventKey;
	String sessionKey;	
	/**
	 * The subset matching the current mode; this is what the list, the search and the first
	 * adapter are built from.
	 */
	ArrayList<AttendeeClass> attenddeeList;	
	String content;
	String authToken;
	ReqestToServerInQueue reqToServer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.event_attendee_list_layout);
		
		ImageView ivBack = (ImageView)findViewById(R.id.btnBack);
		ivBack.setOnClickListener(new BackHomeButtonHandler(ivBack,getApplicationContext(),SessionAttendeeList.this));
		
		TextView txtHeader= (TextView)findViewById(R.id.txtHeaderName);
		TextView txtSwipeLabel= (TextView)findViewById(R.id.txtSwipeLabel);
		
		Button downloadButton = (Button)findViewById(R.id.downloadButton);
		downloadButton.setVisibility(View.GONE);
		
		Intent intent = getIntent();
		// All three extras are read once here and used later by the task; content must be
		// non-null, because it is compared with equals below and in onPostExecute.
		sessionKey = intent.getStringExtra("SessionKey");
		eventKey = intent.getStringExtra("EventKey");
		content = intent.getStringExtra("Content");
		
		
		// The token is read before the task starts, because getAttendeeList puts it in the SOAP
		// header and every later update call reuses it.
		authToken= ((ApplicattionStaffCaddie) getApplication()).getToken();
		reqToServer = new ReqestToServerInQueue(SessionAttendeeList.this,eventKey,null);
		lvCommittee = (ListView) findViewById(R.id.lvCommittee);
		
		// Any other content value leaves the header texts as they are, and later nothing passes
		// the filter, so the activity closes with "No Attendee found".
		if (content.equals("CheckIn")) {
			txtHeader.setText("Session Check In");
			txtSwipeLabel.setText("Swipe to Check In");
		} else if (content.equals("CheckOut")) {
			txtHeader.setText("Session Check Out");
			txtSwipeLabel.setText("Swipe to Check Out");
		}
		ConnectionDetector cd = new ConnectionDetector(SessionAttendeeList.this);
		isInternetPresent = cd.isConnectingToInternet();
		
		// With no connection no task runs, so the list stays empty and no message is shown.
		if (isInternetPresent) {
			MySessionAttendeeDownloadTask downloadTask = new MySessionAttendeeDownloadTask();
			downloadTask.execute();
		}

	}

	private class MySessionAttendeeDownloadTask extends AsyncTask<Void, Void, String> {

		ProgressDialog proBar;

		
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(SessionAttendeeList.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			// Not cancelable, so the screen can't be used until the download finishes and the
			// dismiss in onPostExecute runs.
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// The blocking SOAP call runs here, off the UI thread.
			return getAttendeeList();

		}

		
		protected void onPostExecute(String xmlResult) {
			super.onPostExecute(xmlResult);

			proBar.dismiss();
			XMLParser parser = new XMLParser();
			Document doc = parser.getDomElement(xmlResult);
			NodeList nodes = doc.getElementsByTagName("ResultRow");

			attendeeArrayList= new ArrayList<AttendeeClass>();
			// Each ResultRow element becomes one AttendeeClass; zero rows leave the list empty.
			for (int i = 0; i < nodes.getLength(); i++) {
				AttendeeClass attdObj= new AttendeeClass();
				Element e = (Element) nodes.item(i);
				attdObj.setReg_key(parser.getValue(e, "reg_key"));
				attdObj.setRgs_key(parser.getValue(e, "rgs_key"));
				attdObj.setCst_key(parser.getValue(e, "cst_key"));
				attdObj.setEventName(parser.getValue(e, "EventName"));
				attdObj.setSessionName(parser.getValue(e, "SessionName"));
				attdObj.setRegistrantName(parser.getValue(e, "RegistrantName"));
				attdObj.setRegistrantBadgeName(parser.getValue(e, "RegistrantBadgeName"));
				attdObj.setRegistrantOrgName(parser.getValue(e, "RegistrantOrgName"));
				attdObj.setRegistrantEmail(parser.getValue(e, "RegistrantEmail"));
				attdObj.setRegistrantType(parser.getValue(e, "RegistrantType"));
				attdObj.setRegistrantAttended(parser.getValue(e, "RegistrantAttended"));
				attendeeArrayList.add(attdObj);
			}
			// An empty response closes the screen with a toast; the else branch at the end handles
			// it.
			if(attendeeArrayList.size() > 0)
			{
					TextView tvSessionName = (TextView)findViewById(R.id.pageHeader);
					// The page header takes the session name from the first row only.
					tvSessionName.setText(attendeeArrayList.get(0).getSessionName());
					
					
					
					attenddeeList = new ArrayList<AttendeeClass>();
					// For example, rows flagged Yes, No, No give two rows in CheckIn mode and one
					// in CheckOut mode; the comparison is case-sensitive.
					if (content.equals("CheckIn")) {
						for (int i = 0; i < attendeeArrayList.size(); i++) {
							if (attendeeArrayList.get(i)
									.getRegistrantAttended().equals("No")) {
								attenddeeList.add(attendeeArrayList.get(i));
							}
						}
					} else if (content.equals("CheckOut")) {
						for (int i = 0; i < attendeeArrayList.size(); i++) {
							if (attendeeArrayList.get(i)
									.getRegistrantAttended().equals("Yes")) {
								attenddeeList.add(attendeeArrayList.get(i));
							}
						}

					}
					
					
					addSearchTOEditText(attenddeeList);
					if(attenddeeList.size()>0)
					{
						lvCommittee.setVisibility(View.VISIBLE);
					// Kept final so the submit and swipe handlers still reach this full-subset
					// adapter after a search has put a different adapter on the list.
					final TempArrayAdapter adapter = new TempArrayAdapter(SessionAttendeeList.this, R.layout.event_attendee_list_layout, attenddeeList, authToken, eventKey);
					lvCommittee.setAdapter(adapter);
					
					Button butSubmitt = (Button)findViewById(R.id.butSubmitt);
					
					Button butCancel = (Button)findViewById(R.id.butCancel);
					butCancel.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							SessionAttendeeList.this.finish();
							
						}
					});
					
					butSubmitt.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Takes the list from the first adapter, not from any search adapter
							// shown at the moment.
							ArrayList<AttendeeClass> attendeeList = adapter.getAttenddeeList();
							new UpdateAttandanceFlag(SessionAttendeeList.this, attendeeList, eventKey, authToken).execute();
							
						}
					});
					SwipeDismissListViewTouchListener touchListener =
		                     new SwipeDismissListViewTouchListener(
		                     	lvCommittee,
		                     	new SwipeDismissListViewTouchListener.OnDismissCallback() {
		                         	public void onDismiss(ListView listView, int[] reverseSortedPositions) {
		                         	
		                         		// Positions come in reverse order, so removing a later row
		                         		// first keeps the earlier positions valid.
		                         		for (int position : reverseSortedPositions) {
		                         			Log.e("position ", "" + position);
		                         			// Read from the list each time because a search may
		                         			// have replaced the adapter.
		                         			TempArrayAdapter currentAdapter = (TempArrayAdapter) listView.getAdapter();
		                         			AttendeeClass attObj = new AttendeeClass();
		                         			 attObj=(AttendeeClass) currentAdapter.getItem(position); 
		                         			 String checkInAction;
		                         			 // A row already marked "Yes" sends "0" and any other
		                         			 // value sends "1", so a swipe reverses the row's
		                         			 // current flag.
		                         			 if(attObj.getRegistrantAttended().equals("Yes")){
		                         				 checkInAction="0";
		                         			 }else{
		                         				 checkInAction="1";
		                         			 }
		                         			
		                         			reqToServer.UpdateAttandanceFlag(authToken,attObj.getReg_key(),eventKey, attObj.getCst_key(), checkInAction);
		                         			currentAdapter.notifyDataSetChanged();
		                         			currentAdapter.remove(attObj);
		                         			// When a search adapter is shown, the row is also
		                         			// removed from the first adapter, so the submit
		                         			// button's list drops it too.
		                         			if (currentAdapter != adapter) {
		                         				adapter.remove(attObj);
		                         			}
		                         			
		                         			Log.e("change list size ",
													"" + attenddeeList.size());
		                                   }
		                             	
		                             	
		                         }
		                     	});
					
					lvCommittee.setOnTouchListener(touchListener);
					lvCommittee.setOnScrollListener(touchListener.makeScrollListener());
			}
					else
					{

						// Rows came back but none fit the mode, for example every registrant
						// already checked in while in CheckIn mode.
						Toast.makeText(SessionAttendeeList.this, " No Attendee found ...", Toast.LENGTH_SHORT).show();
						finish();
					}
					
	}
			else
			{
				Toast.makeText(SessionAttendeeList.this, " No registrant found for this session...", Toast.LENGTH_SHORT).show();
				finish();
			}
	}

}

	/**
	 * On each text change it builds a new list of attendees whose name or organization contains
	 * the typed text, ignoring case, and shows it in a new adapter. Empty text matches everyone.
	 */
	private void addSearchTOEditText(
			final ArrayList<AttendeeClass> attenddeeObjectList) {
		EditText edtSearchAttenddee = (EditText)findViewById(R.id.edtSearchAttenddee);
		edtSearchAttenddee.addTextChangedListener(new TextWatcher() {
			
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// A new list per keystroke, so the list passed in is never changed by searching.
				ArrayList<AttendeeClass> attenddeeList = new ArrayList<AttendeeClass>();
				attenddeeList.clear();
				
				for(int i=0;i<attenddeeObjectList.size();i++){
					if(attenddeeObjectList.get(i).getRegistrantName().toLowerCase().startsWith(s.toString())||
							attenddeeObjectList.get(i).getRegistrantName().toLowerCase().contains(s.toString().toLowerCase())||
							attenddeeObjectList.get(i).getRegistrantOrgName().toLowerCase().startsWith(s.toString())||
							attenddeeObjectList.get(i).getRegistrantOrgName().toLowerCase().contains(s.toString().toLowerCase())
							){
						attenddeeList.add(attenddeeObjectList.get(i));
					}
				}
				ListView lvCommittee = (ListView)findViewById(R.id.lvCommittee);
				// A new adapter on every change; the first adapter stays held by the submit and
				// swipe handlers.
				lvCommittee.setAdapter(new TempArrayAdapter(SessionAttendeeList.this, R.layout.event_attendee_list_layout, attenddeeList,authToken,eventKey));					
			}
			
			
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			public void afterTextChanged(Editable s) {
				
			}
		});
	}

	
	/**
	 * Builds a SOAP ExecuteMethod envelope with the token in the header and the session key as the
	 * "seskey" parameter, then calls the service synchronously. It must run off the UI thread, as
	 * doInBackground does.
	 */
	public String getAttendeeList() {
		String reqString = "";
		String resData;

		String methodName = "client_AVO_ev_registrant_session_list";
		String soapAction = "ExecuteMethod";
		String Token = authToken;

		reqString = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:ns=\"http://www.avectra.com/2005/\">"
				+ "<soapenv:Header>"
				+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"
				+ Token
				+ "</Token>"
				+ "</AuthorizationToken>"
				+ "</soapenv:Header>"
				+ "<soapenv:Body>"
				+ "<ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">"
				+ "<serviceName>AVODIGYAMPWS</serviceName>"
				+ "<methodName>"+methodName+"</methodName>"
				+ "<parameters><Parameter>"
				+ "<Name>seskey</Name><Value>"+sessionKey+"</Value>"
				+ "</Parameter></parameters>"
				+ "</ExecuteMethod>"
				+ "</soapenv:Body>"
				+ "</soapenv:Envelope>";

		// The raw response string goes straight to onPostExecute, which parses it as XML.
		resData = SoapOperation.callWebService(reqString, soapAction);
		return resData;

	}
}
