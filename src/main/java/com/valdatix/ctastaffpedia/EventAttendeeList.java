/*
 * Shows an event's registrants for check-in or check-out and lets staff change their attendance.
 * onCreate reads the event key, name and mode from the launching intent, then, if a connection
 * exists, starts a background download whose SOAP reply is parsed into attendee objects and
 * filtered by the RegistrantAttended flag. The filtered list backs a TempArrayAdapter: submit
 * sends an adapter's list through UpdateAttandanceFlag, a swipe sends one flag change through the
 * shared request queue, and typing in the search box puts a filtered adapter on the list view.
 * When no row is left to show, a toast appears and the activity closes.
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

public class EventAttendeeList extends Activity {
	ListView lvCommittee;

	String authToken;
	boolean isInternetPresent;
	/**
	 * contain is the "Contain" extra; only "CheckIn" and "CheckOut" set the labels and the filter,
	 * so any other value leaves the filtered list empty and the activity closes after the
	 * download.
	 */
	String eventKey, eventName, contain;
	/**
	 * attendeeArrayList holds every parsed row, while attendeeList holds the rows matching the
	 * mode and is the list the search box filters from.
	 */
	ArrayList<AttendeeClass> attendeeList, attendeeArrayList;

	/**
	 * Built once per activity with the event key and name; each swipe dismissal sends its
	 * attendance update through this object.
	 */
	ReqestToServerInQueue reqToServer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.event_attendee_list_layout);

		Intent intent = getIntent();
		eventKey = intent.getStringExtra("EventKey");
		eventName = intent.getStringExtra("EventName");
		contain = intent.getStringExtra("Contain");

		reqToServer = new ReqestToServerInQueue(EventAttendeeList.this,
				eventKey, eventName);

		TextView txtHeaderText = (TextView) findViewById(R.id.pageHeader);
		txtHeaderText.setText(eventName);

		// back button
		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack, getApplicationContext(), this));

		// check in check out
		TextView txtHeadText = (TextView) findViewById(R.id.txtHeaderName);
		TextView txtSwipeLabel = (TextView) findViewById(R.id.txtSwipeLabel);

		if (contain.equals("CheckIn")) {
			txtHeadText.setText("Event Check In");
			txtSwipeLabel.setText("Swipe to Check In");
		} else if (contain.equals("CheckOut")) {
			txtHeadText.setText("Event Check Out");
			txtSwipeLabel.setText("Swipe to Check Out");
		}

		// down load button
		Button btnDown = (Button) findViewById(R.id.downloadButton);
		btnDown.setVisibility(View.GONE);

		// get auth token from application class
		ApplicattionStaffCaddie applicationToken = (ApplicattionStaffCaddie) getApplication();
		authToken = applicationToken.getToken();

		lvCommittee = (ListView) findViewById(R.id.lvCommittee);
		isInternetPresent = new ConnectionDetector(this)
				.isConnectingToInternet();

		// Without a connection no download starts, so the list stays empty and no message is
		// shown.
		if (isInternetPresent) {

			// download attendee list
			new MyEventAttendeeDownloadTask().execute();
		}

	}

	/**
	 * Builds the SOAP envelope by string concatenation, with authToken in the header and eventKey
	 * as the evtkey parameter of client_AVO_ev_registrant_list, and returns the service's reply
	 * string; it runs on the background thread from doInBackground.
	 */
	public String getAttendeeList() {
		String resStr = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
				+ "xmlns:ns=\"http://www.avectra.com/2005/\">"
				+ "<soapenv:Header>"
				+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
				+ "<Token>"
				+ authToken
				+ "</Token>"
				+ "</AuthorizationToken>"
				+ "</soapenv:Header>"
				+ "<soapenv:Body>"
				+ "<ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">"
				+ "<serviceName>AVODIGYAMPWS</serviceName>"
				+ "<methodName>client_AVO_ev_registrant_list</methodName>"
				+ "<parameters>"
				+ "<Parameter>"
				+ "<Name>evtkey</Name>"
				+ "<Value>"
				+ eventKey
				+ "</Value>"
				+ "</Parameter>"
				+ "</parameters>"
				+ "</ExecuteMethod>"
				+ "</soapenv:Body>" + "</soapenv:Envelope>";

		return SoapOperation.callWebService(resStr, "ExecuteMethod");
	}

	private class MyEventAttendeeDownloadTask extends
			AsyncTask<Void, Void, String> {
		ProgressDialog proBar;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(EventAttendeeList.this);

			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			// The dialog can't be cancelled, so the user waits for the reply; onPostExecute
			// dismisses it before parsing.
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			String result = getAttendeeList();
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar.dismiss();
			XMLParser parser = new XMLParser();
			String xml = result;
			Document doc = parser.getDomElement(xml);
			// Each ResultRow element becomes one AttendeeClass, filled from nine child values read
			// by tag name.
			NodeList datasource = doc.getElementsByTagName("ResultRow");

			attendeeArrayList = new ArrayList<AttendeeClass>();
			for (int i = 0; i < datasource.getLength(); i++) {
				AttendeeClass attendObject = new AttendeeClass();

				Element e = (Element) datasource.item(i);

				attendObject.setReg_key(parser.getValue(e, "reg_key"));
				attendObject.setCst_key(parser.getValue(e, "cst_key"));
				attendObject.setEventName(parser.getValue(e, "EventName"));
				attendObject.setRegistrantName(parser.getValue(e,
						"RegistrantName"));
				attendObject.setRegistrantBadgeName(parser.getValue(e,
						"RegistrantBadgeName"));
				attendObject.setRegistrantOrgName(parser.getValue(e,
						"RegistrantOrgName"));
				attendObject.setRegistrantEmail(parser.getValue(e,
						"RegistrantEmail"));
				attendObject.setRegistrantType(parser
						.getValue(e, "RegistrantType"));
				attendObject.setRegistrantAttended(parser.getValue(e,
						"RegistrantAttended"));

				attendeeArrayList.add(attendObject);
			}

			// Two checks lead to the same toast and finish: no rows at all, or rows of which none
			// match the mode.
			if (attendeeArrayList.size() > 0) {
				attendeeList = new ArrayList<AttendeeClass>();

				// Check-in shows only registrants whose flag is exactly "No", and check-out only
				// those with "Yes"; the match is case-sensitive, so a flag of "no" appears in
				// neither mode.
				if (contain.equals("CheckIn")) {
					for (int i = 0; i < attendeeArrayList.size(); i++) {
						if (attendeeArrayList.get(i).getRegistrantAttended()
								.equals("No")) {
							attendeeList.add(attendeeArrayList.get(i));
						}
					}
				} else if (contain.equals("CheckOut")) {
					for (int i = 0; i < attendeeArrayList.size(); i++) {
						if (attendeeArrayList.get(i).getRegistrantAttended()
								.equals("Yes")) {
							attendeeList.add(attendeeArrayList.get(i));
						}
					}
				}

				if (attendeeList.size() > 0) {
					lvCommittee.setVisibility(View.VISIBLE);

					final TempArrayAdapter attendeeListAdapter = new TempArrayAdapter(
							EventAttendeeList.this,
							R.layout.event_attendee_list_layout, attendeeList,
							authToken, eventKey);
					lvCommittee.setAdapter(attendeeListAdapter);

					final Button btnSubmit = (Button) findViewById(R.id.butSubmitt);

					Button btnCancel = (Button) findViewById(R.id.butCancel);

					btnCancel.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							finish();
						}
					});

					// The submit handler always reads the list of the adapter built here, even
					// after a search has put a different adapter on the list view.
					btnSubmit.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							ArrayList<AttendeeClass> attenddeeList = attendeeListAdapter
									.getAttenddeeList();

							new UpdateAttandanceFlag(EventAttendeeList.this,
									attenddeeList, eventKey, authToken)
									.execute();
						}
					});

					Log.e("original list size ", "" + attendeeList.size());

					// The search box gets attendeeList itself, so rows that swipes remove from
					// attendeeList no longer appear in later searches.
					addSearchTOEditText(attendeeList);

					// swiping a row toggles the attendee's attendance flag
					final SwipeDismissListViewTouchListener listener = new SwipeDismissListViewTouchListener(
							lvCommittee,
							new SwipeDismissListViewTouchListener.OnDismissCallback() {

								@Override
								public void onDismiss(ListView listView,
										int[] reverseSortedPositions) {
									// Positions come in descending order, so removing one row
									// doesn't shift the indexes of the rows still to be handled.
									for (int position : reverseSortedPositions) {

										Log.e("position ", "" + position);
										AttendeeClass attObj = new AttendeeClass();

										// The adapter is read from the list view on each swipe
										// because a search may have replaced it with a filtered
										// one.
										TempArrayAdapter currentAdapter = (TempArrayAdapter) listView
												.getAdapter();

										attObj = (AttendeeClass) currentAdapter
												.getItem(position);

										String newStatus = "";

										// A "Yes" row sends "0" and any other value sends "1"; for
										// example, a row flagged "No" on the check-in screen sends
										// "1".
										if (attObj.getRegistrantAttended()
												.equals("Yes")) {
											newStatus = "0";
										} else {
											newStatus = "1";
										}

										reqToServer.UpdateAttandanceFlag(
												authToken, attObj.getReg_key(),
												eventKey, attObj.getCst_key(),
												newStatus);

										currentAdapter
												.notifyDataSetChanged();

										currentAdapter.remove(attObj);

										// A swipe on a search adapter also removes the row from
										// attendeeList, so later searches don't bring it back; on
										// the original adapter only the adapter's own remove is
										// called.
										if (currentAdapter != attendeeListAdapter) {
											attendeeList.remove(attObj);
										}

										Log.e("change list size ", ""
												+ attendeeList.size());
									}

								}

							});
					lvCommittee.setOnTouchListener(listener);

					// The same listener gets both the touches and the scroll events through the
					// scroll listener it makes.
					lvCommittee.setOnScrollListener(listener.makeScrollListener());

				} else {
					Toast.makeText(EventAttendeeList.this,
							" No Attendee found ...", Toast.LENGTH_SHORT).show();
					finish();
				}
			} else {
				Toast.makeText(EventAttendeeList.this,
						" No Attendee found ...", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	/**
	 * Each text change builds a new list and a new adapter from attenddeeObjectList; empty text
	 * keeps every row, since contains("") is true.
	 */
	private void addSearchTOEditText(
			final ArrayList<AttendeeClass> attenddeeObjectList) {

		EditText edtSearchText = (EditText) findViewById(R.id.edtSearchAttenddee);

		edtSearchText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				ArrayList<AttendeeClass> sortedList = new ArrayList<AttendeeClass>();

				sortedList.clear();
				for (int i = 0; i < attenddeeObjectList.size(); i++) {

					// check for name filter
					if (attenddeeObjectList.get(i).getRegistrantName()
							.toLowerCase().startsWith(s.toString())
							|| attenddeeObjectList.get(i).getRegistrantName()
									.toLowerCase()
									.contains(s.toString().toLowerCase())) {
						sortedList.add(attenddeeObjectList.get(i));
					}
					// check for organisation filter
					else if (attenddeeObjectList.get(i).getRegistrantOrgName()
							.toLowerCase().startsWith(s.toString())
							|| attenddeeObjectList.get(i).getRegistrantOrgName()
									.toLowerCase()
									.contains(s.toString().toLowerCase())) {
						sortedList.add(attenddeeObjectList.get(i));
					}
				}

				ListView attendeeListView = (ListView) findViewById(R.id.lvCommittee);

				// This adapter is shown on the list but is not the one the submit button reads.
				TempArrayAdapter attendeeListAdapter = new TempArrayAdapter(
						EventAttendeeList.this,
						R.layout.event_attendee_list_layout, sortedList,
						authToken, eventKey);

				attendeeListView.setAdapter(attendeeListAdapter);

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

}
