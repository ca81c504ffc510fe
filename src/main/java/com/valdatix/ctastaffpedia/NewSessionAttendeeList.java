/*
 * Shows the attendees of one session in groups under letter headers, and lets staff check them in,
 * check them out or undo either, through SOAP calls. onCreate reads the session and event keys
 * from the intent and the token from the application object, then starts
 * MySessionAttendeeDownloadTask if a connection is present. The download task parses each
 * ResultRow into an AttendeeClass and builds one flat list of header Strings and attendees. That
 * list feeds TempArrayAdapter, the search box and the swipe callback. Each update task reruns the
 * download on a non-empty response, so the screen always redraws from server data; the shared
 * selection field brings the list back to the row last touched.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.AttendeeClass;
import com.briritia.util.ConnectionDetector;
import com.briritia.util.ReqestToServerInQueue;
import com.briritia.util.SoapOperation;
import com.briritia.util.SwipeDismissListViewTouchListener;
import com.briritia.util.XMLParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Holds the keys, token and grouped list of the latest download for the adapter, the search
 * watcher, the swipe callback and the update tasks.
 */
public class NewSessionAttendeeList extends Activity {

	/**
	 * sessionKey and eventKey come from the intent extras and authToken from the application
	 * object; all three are joined into every SOAP request this activity sends.
	 */
	String sessionKey, authToken, eventKey;

	/**
	 * The undo-confirmation dialog while it is open; both of its buttons null it after dismissing,
	 * so neither handler dismisses it twice.
	 */
	Dialog dialog;

	ReqestToServerInQueue reqToServer;
	/**
	 * The adapter bound by the latest download; the undo dialog's Cancel button calls
	 * notifyDataSetChanged on it so rows redraw from attendee state.
	 */
	TempArrayAdapter adapter;
	/**
	 * Position of the last row touched by checkbox, check-out button or swipe; each reload calls
	 * setSelection with it, and it starts at 0, the top.
	 */
	int selection = 0;
	ListView lvCommittee;
	boolean isInternetPresent;

	/**
	 * First letters of last names, or "#" for a blank last name, used as section headers;
	 * LinkedHashSet drops repeats. It lives on the activity and is only ever added to.
	 */
	Set<String> Set_of_Single_Char = new LinkedHashSet<String>();

	ArrayList<Object> list;

	/**
	 * Attendees parsed by the latest download, sorted with Collections.sort, so AttendeeClass must
	 * provide a natural order.
	 */
	ArrayList<AttendeeClass> attendeeArrayList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.event_attendee_list_layout);

		ImageView imgBack = (ImageView) findViewById(R.id.btnBack);
		imgBack.setOnClickListener(new BackHomeButtonHandler(imgBack,
				getApplicationContext(), NewSessionAttendeeList.this));

		TextView txtHeader = (TextView) findViewById(R.id.txtHeaderName);
		TextView txtSwipeLabel = (TextView) findViewById(R.id.txtSwipeLabel);

		Button downloadButton = (Button) findViewById(R.id.downloadButton);
		// This screen does not use the download button, so it is hidden.
		downloadButton.setVisibility(View.GONE);

		Intent intent = getIntent();
		sessionKey = intent.getStringExtra("SessionKey");
		eventKey = intent.getStringExtra("EventKey");

		ApplicattionStaffCaddie app = (ApplicattionStaffCaddie) getApplication();
		// The token read here is sent in the SOAP header of every request.
		authToken = app.getToken();

		reqToServer = new ReqestToServerInQueue(NewSessionAttendeeList.this,
				eventKey, null);

		lvCommittee = (ListView) findViewById(R.id.lvCommittee);

		txtHeader.setText("Session Check In");
		txtSwipeLabel.setText("Swipe to Undo");

		ConnectionDetector cd = new ConnectionDetector(
				NewSessionAttendeeList.this);

		isInternetPresent = cd.isConnectingToInternet();

		// Only with a connection is the list downloaded; without one a toast shows and the list
		// stays empty, as nothing in this activity retries.
		if (isInternetPresent) {
			new MySessionAttendeeDownloadTask().execute();
		} else {
			Toast.makeText(NewSessionAttendeeList.this,
					"Please check the connection...", Toast.LENGTH_SHORT)
					.show();

		}

	}

	/**
	 * Renders a mixed list: String items become section headers, AttendeeClass items become rows
	 * with a check-in checkbox and a check-out button.
	 */
	public class TempArrayAdapter extends ArrayAdapter<Object> {

		Context c;
		ArrayList<Object> attendeeArrayList;
		LayoutInflater inflater;
		String authToken, evtKey, cstKey, regKey, flagValue;

		public TempArrayAdapter(Context context, int textViewResourceId,
				ArrayList<Object> objects, String _authToken, String _evtKey) {
			super(context, textViewResourceId, objects);
			c = context;
			attendeeArrayList = objects;

			authToken = _authToken;
			evtKey = _evtKey;

		}

		@Override
		public int getCount() {

			// The count comes from the list the adapter holds, so a filtered list passed by the
			// search box gives a shorter count.
			return attendeeArrayList.size();
		}

		@Override
		public AttendeeClass getItem(int pos) throws IndexOutOfBoundsException {

			// Casts to AttendeeClass, so a header position would throw ClassCastException; the
			// only caller is the check-out button, which sits on attendee rows.
			return (AttendeeClass) attendeeArrayList.get(pos);
		}

		@Override
		public long getItemId(int pos) throws IndexOutOfBoundsException {
			// The position doubles as the id; out-of-range positions give 0.
			if (pos < getCount() && pos >= 0) {
				return pos;
			}
			return 0;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			View v;

			// A fresh view is inflated for every call instead of reusing the passed view, so a
			// header layout is never reused for an attendee row or the reverse.
			inflater = LayoutInflater.from(c);

			if (attendeeArrayList.get(position) instanceof String) {
				v = inflater.inflate(R.layout.attenddee_list_header, parent,
						false);
				TextView labelHeader = (TextView) v
						.findViewById(R.id.header_activities_menu_details);
				labelHeader.setText((String) attendeeArrayList.get(position));
			} else {
				final AttendeeClass cVal = (AttendeeClass) attendeeArrayList
						.get(position);
				v = inflater.inflate(R.layout.attendee_list_items, null);

				TextView txtName = (TextView) v
						.findViewById(R.id.txtRegistrantName);
				TextView txtType = (TextView) v
						.findViewById(R.id.txtRegistrantType);
				TextView txtEmail = (TextView) v
						.findViewById(R.id.txtRegistrantEmail);
				TextView txtCheckStatus = (TextView) v
						.findViewById(R.id.txtAttended);
				final CheckBox chkBox = (CheckBox) v
						.findViewById(R.id.chkCheckIn);
				RelativeLayout rlRow = (RelativeLayout) v
						.findViewById(R.id.rlRow);
				Button btnCheckOut = (Button) v.findViewById(R.id.butCheck);
				chkBox.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The row position is stored before the task starts so the reload that
						// follows scrolls back to this row.
						selection = position;

						// The checkbox has already toggled when onClick runs: checked means it was
						// unchecked, so the check-in is sent at once; unchecked means an undo,
						// which first asks for confirmation.
						if (((CheckBox) v).isChecked()) {
							new UpdateAttendeeTask(cVal).execute();
						} else {
							dialogFunction(cVal);
						}
					}
				});
				v.setTag(R.id.chkCheckIn, chkBox);
				v.setTag(R.id.butCheck, btnCheckOut);

				// UpdateAttendeeTask decides from RegistrantAttended whether to send a check-in or
				// a check-out, so this button sends a check-out for an attended row.
				btnCheckOut.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						AttendeeClass cater = getItem(position);

						cater.getRegistrantAttended().equals("Yes");

						selection = position;
						new UpdateAttendeeTask(cater).execute();

					}
				});
				// The check-out button is hidden only when the attendee is marked Yes and an out
				// time is recorded; it stays visible in every other case.
				if (cVal.getRegistrantAttended().equals("Yes")) {
					if (!cVal.getRegistrantOutTime().isEmpty()) {
						btnCheckOut.setVisibility(View.GONE);
					}
				}
				// selected mirrors the attended flag so that a redraw restores the checkbox;
				// values other than Yes and No leave selected unchanged.
				if (cVal.getRegistrantAttended().equals("Yes")) {
					cVal.setSelected(true);
				} else if (cVal.getRegistrantAttended().equals("No")) {
					cVal.setSelected(false);
				}

				// Name shows as "Last, First" when both are present, e.g. first "Ann", last "Lee"
				// gives "Lee, Ann"; a first name alone shows as is, and a blank first name hides
				// the line even when a last name exists.
				if (cVal.getRegistrantFirstName().trim().length() != 0) {
					String registrantName = cVal.getRegistrantFirstName();
					if (cVal.getRegistrantLastName().trim().length() != 0) {
						registrantName = cVal.getRegistrantLastName() + ", "
								+ cVal.getRegistrantFirstName();
					}
					txtName.setText(registrantName);

				} else {
					txtName.setVisibility(View.GONE);
				}
				// The organisation line shows only when the organisation name is not blank.
				if (cVal.getRegistrantOrgName().trim().length() == 0) {
					txtType.setVisibility(View.GONE);
				} else {
					txtType.setText(cVal.getRegistrantOrgName());
					txtType.setVisibility(View.VISIBLE);
				}
				if (cVal.getRegistrantEmail().trim().length() == 0) {
					txtEmail.setVisibility(View.GONE);
				} else {
					txtEmail.setText(cVal.getRegistrantEmail());
					txtEmail.setVisibility(View.GONE);
				}
				if (cVal.getRegistrantAttended().trim().length() == 0) {
					txtCheckStatus.setVisibility(View.GONE);
				} else {
					txtCheckStatus.setText("Attended - "
							+ cVal.getRegistrantAttended());
					txtCheckStatus.setVisibility(View.GONE);
				}

				// Assign fetched records values...
				chkBox.setTag(position);
				// setChecked does not fire the OnClickListener, so drawing a row never starts an
				// update task.
				chkBox.setChecked(cVal.isSelected());

			}
			return v;
		}
	}

	/**
	 * Adds a watcher to the search box that rebinds the list on every edit: a fresh adapter over
	 * the matching attendees, or over the full grouped list when the box is empty.
	 */
	private void addSearchTOEditText(final ArrayList<Object> attenddeeObjectList) {
		EditText edtSearchAttenddee = (EditText) findViewById(R.id.edtSearchAttenddee);
		edtSearchAttenddee.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
				EditText edtTerm = ((EditText) findViewById(R.id.edtSearchAttenddee));
				String searchText = edtTerm.getText().toString();

				// An empty box restores the full grouped list, headers included.
				if (searchText.equals("")) {
					((ListView) findViewById(R.id.lvCommittee))
							.setAdapter(new TempArrayAdapter(
									NewSessionAttendeeList.this,
									R.layout.event_attendee_list_layout,
									attenddeeObjectList, authToken, eventKey));
				}
			}

			public void beforeTextChanged(CharSequence charSequence, int start,
					int before, int after) {
				EditText edtTerm = ((EditText) findViewById(R.id.edtSearchAttenddee));
				String searchText = edtTerm.getText().toString();

				if (searchText.equals("")) {
					((ListView) findViewById(R.id.lvCommittee))
							.setAdapter(new TempArrayAdapter(
									NewSessionAttendeeList.this,
									R.layout.event_attendee_list_layout,
									attenddeeObjectList, authToken, eventKey));
				}
			}

			public void onTextChanged(CharSequence sequence, int start,
					int before, int count) {
				// The filtered list gets no headers, since String items are skipped below, so
				// matches show as one flat run in grouped order.
				ArrayList<Object> sortArrayList = new ArrayList<Object>();
				sortArrayList.clear();
				for (int i = 0; i < attenddeeObjectList.size(); i++) {

					if (!(attenddeeObjectList.get(i) instanceof String)) {
						if (attenddeeObjectList.get(i) instanceof Object) {
							AttendeeClass countryVO = (AttendeeClass) attenddeeObjectList
									.get(i);

							// An attendee matches when the lower-cased name or organisation
							// contains the lower-cased query, e.g. query "Le" matches the name
							// "Ann Lee" through "le".
							if (countryVO
									.getRegistrantName()
									.toLowerCase()
									.startsWith(sequence.toString())
									|| countryVO
									.getRegistrantName()
									.toLowerCase()
									.contains(sequence.toString()
											.toLowerCase())
									|| countryVO
											.getRegistrantOrgName()
											.toLowerCase()
											.startsWith(sequence.toString())
									|| countryVO.getRegistrantOrgName()
											.toLowerCase()
											.contains(sequence.toString()
													.toLowerCase())) {
								sortArrayList.add(attenddeeObjectList.get(i));
							}
						}
					}
				}
				((ListView) findViewById(R.id.lvCommittee))
						.setAdapter(new TempArrayAdapter(
								NewSessionAttendeeList.this,
								R.layout.event_attendee_list_layout,
								sortArrayList, authToken, eventKey));
			}
		});

	}

	/**
	 * Builds an ExecuteMethod SOAP envelope with the token in the header and the session key as
	 * the only parameter, posts it with SoapOperation.callWebService and returns the raw response.
	 * It does network work, so it is called from doInBackground.
	 */
	public String getAttendeeList() {
		final String methodName = "ExecuteMethod";
		
		String ADVANCE_OPT_PROFILE_REQ = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:ns=\"http://www.avectra.com/2005/\">"
				+ "<soapenv:Header>"
				+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
				+ "<Token>" + authToken + "</Token>"
				+ "</AuthorizationToken></soapenv:Header><soapenv:Body>"
				+ "<ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">" + "<serviceName>AVODIGYAMPWS</serviceName>"
				+ "<methodName>client_AVO_ev_registrant_session_list</methodName>"
				+ "<parameters><Parameter><Name>seskey</Name><Value>"
				+ sessionKey + "</Value></Parameter></parameters>"
				+ "</ExecuteMethod>" + "</soapenv:Body></soapenv:Envelope>";

		return SoapOperation.callWebService(ADVANCE_OPT_PROFILE_REQ, methodName);

	}

	private class MySessionAttendeeDownloadTask extends
			AsyncTask<Void, Void, String> {

		/**
		 * A spinner that cannot be cancelled blocks the screen until the response arrives.
		 */
		ProgressDialog proBar;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			proBar = new ProgressDialog(NewSessionAttendeeList.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);

			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();

		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				// Any exception becomes null, which onPostExecute treats the same as an empty
				// response.
				return getAttendeeList();
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			proBar.dismiss();

			// A null or empty response shows a toast and finishes the activity.
			if (result != null && !result.equals("")) {
				XMLParser parser = new XMLParser();

				Document doc = parser.getDomElement(result);
				// Each ResultRow element holds one registrant of the session.
				NodeList nl = doc.getElementsByTagName("ResultRow");
				
				attendeeArrayList = new ArrayList<AttendeeClass>();
				for (int i = 0; i < nl.getLength(); i++) {
					AttendeeClass att_obj = new AttendeeClass();
					Element e = (Element) nl.item(i);
					att_obj.setReg_key(parser.getValue(e, "reg_key"));
					att_obj.setRgs_key(parser.getValue(e, "rgs_key"));
					att_obj.setCst_key(parser.getValue(e, "cst_key"));
					att_obj.setEventName(parser.getValue(e, "EventName"));
					att_obj.setSessionName(parser.getValue(e, "SessionName"));
					att_obj.setRegistrantName(parser
							.getValue(e, "RegistrantName"));
					
					att_obj.setRegistrantBadgeName(parser.getValue(e, "RegistrantBadgeName"));
					
					att_obj.setRegistrantOrgName(parser.getValue(e,
							"RegistrantOrgName"));
					att_obj.setRegistrantEmail(parser.getValue(e,
							"RegistrantEmail"));
					att_obj.setRegistrantType(parser.getValue(e,
							"RegistrantType"));
					att_obj.setRegistrantAttended(parser.getValue(e,
							"RegistrantAttended"));

					att_obj.setRegistrantFirstName(parser.getValue(e, "RegistrantFirstName"));
					att_obj.setRegistrantLastName(parser.getValue(e, "RegistrantLastName"));
					
					// first letter of the last name becomes a section header
					// (no last name: the section #)
					String lastName = parser.getValue(e, "RegistrantLastName").trim();
					Set_of_Single_Char.add(lastName.length() > 0 ? String.valueOf(lastName.charAt(0)) : "#");
					
					att_obj.setRegistrantInTime(parser.getValue(e, "RegistrantInTime"));
					att_obj.setRegistrantOutTime(parser.getValue(e, "RegistrantOutTime"));
					
					attendeeArrayList.add(att_obj);
					
				}

				// When no rows are found, a toast shows and the activity finishes.
				if (attendeeArrayList.size() > 0) {
					System.out.println(attendeeArrayList);
					// Attendees are sorted first, then the header letters; for each letter the
					// attendees whose last name (or "#") starts with it are added after the header
					// in sorted order. Example: last names "Lee", "Adams" and blank give headers
					// "#", "A", "L", since "#" sorts before letters, and the list "#", blank row,
					// "A", Adams, "L", Lee.
					Collections.sort(attendeeArrayList);

					Set<String> unique = Set_of_Single_Char;
					ArrayList<String> uniqueList = new ArrayList<String>(unique);
					Collections.sort(uniqueList);

					final ArrayList<Object> arrayList = new ArrayList<Object>();

					for (int i = 0; i < uniqueList.size(); i++) {
						ArrayList<AttendeeClass> staffListItem = new ArrayList<AttendeeClass>();

						for (int j = 0; j < attendeeArrayList.size(); j++) {
							AttendeeClass attendeeClass = attendeeArrayList
									.get(j);
							String lastName = attendeeArrayList.get(j).getRegistrantLastName().trim();
							// Letters are compared case-sensitively, so a last name starting with
							// "l" goes under its own "l" header, which sorts after all upper-case
							// headers.
							if ((lastName.length() > 0 ? lastName : "#")
									.startsWith(uniqueList.get(i).toString())) {
								staffListItem.add(attendeeClass);
							}
						}

						arrayList.add(uniqueList.get(i).toString());
						arrayList.addAll(staffListItem);

					}
					((TextView) findViewById(R.id.pageHeader))
							.setText(attendeeArrayList.get(0).getSessionName());

					// The search box filters this grouped list.
					addSearchTOEditText(arrayList);

					lvCommittee.setVisibility(View.VISIBLE);

					adapter = new TempArrayAdapter(NewSessionAttendeeList.this,
							R.layout.event_attendee_list_layout, arrayList,
							authToken, eventKey);
					lvCommittee.setAdapter(adapter);
					// Scrolls back to the row touched before the reload.
					lvCommittee.setSelection(selection);

					Button btnSubmit = (Button) findViewById(R.id.butSubmitt);

					Button btnCancel = (Button) findViewById(R.id.butCancel);
					// Cancel closes the screen without sending anything.
					btnCancel.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							finish();

						}
					});

					/**
					 * Swiping a row reverts the attendee's last check in / check out.
					 */
					
					SwipeDismissListViewTouchListener.OnDismissCallback callback = new SwipeDismissListViewTouchListener.OnDismissCallback() {

						@Override
						public void onDismiss(ListView listView,
								int[] reverseSortedPositions) {
							
							// Swiped positions are looked up in this download's grouped list.
							for (int position : reverseSortedPositions) {
								Log.e("position ", position + "");

								selection = position;

								// Header rows have nothing to revert and are skipped.
								if (!(arrayList.get(position) instanceof String)) {
									AttendeeClass staffObject = (AttendeeClass) arrayList
											.get(position);
									
									// An attendee not marked attended and with no in or out time
									// has no action to undo.
									if (staffObject.getRegistrantAttended().equals("No") && staffObject.getRegistrantInTime().isEmpty() && staffObject.getRegistrantOutTime().isEmpty()) {
										Toast.makeText(
												NewSessionAttendeeList.this,
												" There is nothing to revert...",
												Toast.LENGTH_SHORT).show();
									} else {
										staffObject.getRegistrantAttended()
												.equals("Yes");
										Log.d("CST key in swaipe list",
												staffObject.getCst_key()
														+ " Name :- "
														+ staffObject
																.getRegistrantName());
										new OnSwipeUpdateAttendeeTask(
												staffObject).execute();
										
									}								
									
								}

								Log.e("change list size ", attendeeArrayList
										.size() + "");
							}
						}
					};
					// The swipe listener is built around lvCommittee and the callback; no
					// reference to it is kept here.
					new SwipeDismissListViewTouchListener(lvCommittee, callback);

				} else {
					Toast.makeText(NewSessionAttendeeList.this,
							"No registrations found", Toast.LENGTH_SHORT)
							.show();
					finish();
				}

			} else {
				Toast.makeText(NewSessionAttendeeList.this,
						"Problem in downloading the data...",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}

	}

	/**
	 * update attendee details
	 */

	class UpdateAttendeeTask extends AsyncTask<Void, Void, String> {

		Context c;
		ProgressDialog proBar;
		
		AttendeeClass attObj;
		
		/**
		 * The task keeps the attendee whose current attended flag decides the request.
		 */
		public UpdateAttendeeTask(AttendeeClass _attObj) {
			attObj = _attObj;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			proBar = new ProgressDialog(NewSessionAttendeeList.this);

			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();

		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				// Marked No gives flag "1" with a time-in element holding the current time, a
				// check-in; marked Yes gives flag "0" with a time-out element, a check-out. Any
				// other value gives flag "1" with no time element.
				String attendanceFlag = attObj.getRegistrantAttended().equals("Yes") ? "0" : "1";
				String inTIme = "";
				String outTime = "";
				
				// The time is sent as, e.g., "2:05 PM", formatted with the device's default locale
				// and time zone.
				SimpleDateFormat serverFormat = new SimpleDateFormat("h:mm a");
				String timeToRevert = serverFormat.format(Calendar.getInstance()
						.getTime());
				
				if (attObj.getRegistrantAttended().equals("No")) {
					inTIme = "<ns:rgs_time_in_ext>"+ timeToRevert + "</ns:rgs_time_in_ext>";
				} else if (attObj.getRegistrantAttended().equals("Yes")) {
					outTime = "<ns:rgs_time_out_ext>"+ timeToRevert +"</ns:rgs_time_out_ext>";
				}
				
				String methodName = "UpdateFacadeObject";

				// Updates the EventsRegistrantSession record named by the attendee's rgs, reg and
				// cst keys together with the event and session keys.
				String ADVANCE_OPT_PROFILE_REQ = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
						+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
						+ "xmlns:ns=\"http://www.avectra.com/2005/\">"
						+ "<soapenv:Header>"
						+ "<ns:AuthorizationToken>"
						+ "<ns:Token>"
						+ authToken
						+ "</ns:Token>"
						+ "</ns:AuthorizationToken>"
						+ "</soapenv:Header>"
						+ "<soapenv:Body>"
						+ "<ns:UpdateFacadeObject>"
						+ "<ns:szObjectName>EventsRegistrantSession</ns:szObjectName>"
						+ "<ns:oNode>"
						+ "<ns:EventsRegistrantObjects>"
						+ "<ns:EventsRegistrantObject>"
						+ "<ns:rgs_key>"
						+ attObj.getRgs_key()
						+ "</ns:rgs_key>"
						+ "<ns:rgs_reg_key>"
						+ attObj.getReg_key()
						+ "</ns:rgs_reg_key>"
						+ "<ns:rgs_evt_key>" + eventKey + "</ns:rgs_evt_key>"
						+ "<ns:rgs_ses_key>" + sessionKey + "</ns:rgs_ses_key>"
						+ "<ns:rgs_cst_key>" + attObj.getCst_key()
						+ "</ns:rgs_cst_key>"
						+ "<ns:rgs_attendance_flag>" + attendanceFlag 
						+ "</ns:rgs_attendance_flag>"
						+ inTIme + outTime
						+ "</ns:EventsRegistrantObject>"
						+ "</ns:EventsRegistrantObjects>"
						+ "</ns:oNode>"
						+ "</ns:UpdateFacadeObject>"
						+ "</soapenv:Body>" + "</soapenv:Envelope>";

				return SoapOperation.callWebService(ADVANCE_OPT_PROFILE_REQ,
						methodName);
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			proBar.dismiss();

			if (result != null && !result.equals("")) {
				Log.d("Responce", result);
				// On success the whole list is downloaded again, which is how the screen picks up
				// the new state.
				new MySessionAttendeeDownloadTask().execute();
				
			} else {
				// On a null or empty response the activity finishes after the toast.
				Toast.makeText(NewSessionAttendeeList.this,
						"Problem in downloading the data...",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}

	}
	
	/**
	 * Reverts the attendee's last check in or check out after a swipe
	 */
	
	class OnSwipeUpdateAttendeeTask extends AsyncTask<Void, Void, String> {
	
		Context c;
		ProgressDialog proBar;
		
		AttendeeClass attObj;
		
		public OnSwipeUpdateAttendeeTask(AttendeeClass _attObj) {
			attObj = _attObj;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			proBar = new ProgressDialog(NewSessionAttendeeList.this);

			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				// a state that neither undo below matches is sent back as it is
				String attendanceFlag = attObj.getRegistrantAttended().equals("Yes") ? "1" : "0";
				String outTime = "";
				
				SimpleDateFormat serverFormat = new SimpleDateFormat("h:mm a");
				String timeToRevert = serverFormat.format(Calendar.getInstance()
						.getTime());
				
				// Marked Yes with an in time and no out time: undo the check-in by sending flag
				// "0" and an empty time-in element. Marked Yes with both times: undo the check-out
				// by sending flag "1" and an empty time-out element. The outTime variable carries
				// either element.
				if (attObj.getRegistrantAttended().equals("Yes") && !attObj.getRegistrantInTime().isEmpty() && attObj.getRegistrantOutTime().isEmpty() ) {
					attendanceFlag = "0" ;
					outTime = "<ns:rgs_time_in_ext></ns:rgs_time_in_ext>";
				} else if (attObj.getRegistrantAttended().equals("Yes") && !attObj.getRegistrantInTime().isEmpty() && ! attObj.getRegistrantOutTime().isEmpty()) {
					attendanceFlag = "1";
					outTime = "<ns:rgs_time_out_ext></ns:rgs_time_out_ext>";
				} 
				
				String methodName = "UpdateFacadeObject";

				String ADVANCE_OPT_PROFILE_REQ = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
						+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
						+ "xmlns:ns=\"http://www.avectra.com/2005/\">"
						+ "<soapenv:Header>"
						+ "<ns:AuthorizationToken>"
						+ "<ns:Token>"
						+ authToken
						+ "</ns:Token>"
						+ "</ns:AuthorizationToken>"
						+ "</soapenv:Header>"
						+ "<soapenv:Body>"
						+ "<ns:UpdateFacadeObject>"
						+ "<ns:szObjectName>EventsRegistrantSession</ns:szObjectName>"
						+ "<ns:oNode>"
						+ "<ns:EventsRegistrantObjects>"
						+ "<ns:EventsRegistrantObject>"
						+ "<ns:rgs_key>"
						+ attObj.getRgs_key()
						+ "</ns:rgs_key>"
						+ "<ns:rgs_reg_key>"
						+ attObj.getReg_key()
						+ "</ns:rgs_reg_key>"
						+ "<ns:rgs_evt_key>" + eventKey + "</ns:rgs_evt_key>"
						+ "<ns:rgs_ses_key>" + sessionKey + "</ns:rgs_ses_key>"
						+ "<ns:rgs_cst_key>" + attObj.getCst_key()
						+ "</ns:rgs_cst_key>"
						+ "<ns:rgs_attendance_flag>" + attendanceFlag + "</ns:rgs_attendance_flag>"
						+ outTime
						+ "</ns:EventsRegistrantObject>"
						+ "</ns:EventsRegistrantObjects>"
						+ "</ns:oNode>"
						+ "</ns:UpdateFacadeObject>"
						+ "</soapenv:Body>" + "</soapenv:Envelope>";

				return SoapOperation.callWebService(ADVANCE_OPT_PROFILE_REQ,
						methodName);
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			proBar.dismiss();

			if (result != null && !result.equals("")) {
				Log.d("Responce", result);				
				// On success the list is reloaded, just as after a check-in or check-out.
				new MySessionAttendeeDownloadTask().execute();			
			} else {
				Toast.makeText(NewSessionAttendeeList.this,
						"Problem in downloading the data...",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}

	}

	/**
	 * Selected CheckIn selected status send confirmation dialog
	 * @param attObj
	 */
	
	void dialogFunction(final AttendeeClass attObj){
		// The prompt uses the first name only.
		String name_attendee = attObj.getRegistrantFirstName();
		String msg = "Undo check in for " + name_attendee + "?";		
		// Kept in the field so the button handlers can dismiss it and clear it.
		dialog = new Dialog(NewSessionAttendeeList.this, R.style.ThemeDialogCustom);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.event_dialog_box);
		dialog.setCancelable(true);

		Button yesButton = (Button) dialog.findViewById(R.id.dialog_ok);
		yesButton.setText("Ok");
		yesButton.requestFocus();

		Button noButton = (Button) dialog.findViewById(R.id.dialog_cancel);
		noButton.setText("Cancel");

		TextView txtMsg = (TextView) dialog.findViewById(R.id.message);
		txtMsg.setVisibility(View.VISIBLE);
		txtMsg.setText(msg);

		yesButton.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {			
				// The attendee is still marked Yes here, so UpdateAttendeeTask sends flag "0" with
				// a time-out element.
				new UpdateAttendeeTask(attObj).execute();
								
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
				}
				
			}
		});

		noButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
					// Redrawing the rows checks the checkbox again from isSelected, undoing the
					// tap the user cancelled.
					adapter.notifyDataSetChanged();
				}

			}
		});

			
		if (dialog != null) {
			// The dialog is shown only while the activity is not finishing, since a dialog cannot
			// be attached to a window that is closing.
			if (!NewSessionAttendeeList.this.isFinishing()) {
				dialog.show();
			}
		} else {
			dialog = null;
		}
	}

}
