/*
 * Shows an event's registrants for check-in and check-out, grouped under headers made from each
 * last name's first character. onCreate reads the event key and name from the launching intent and
 * takes the token from the application object. When a connection is present it starts a download
 * task, which posts a SOAP request, parses each ResultRow into an AttendeeClass and builds one
 * flat list of String headers and attendees for TempArrayAdapter. A checkbox tick, a confirmed
 * undo dialog or the swipe-dismiss callback starts an update task that posts an UpdateFacadeObject
 * request. A non-empty reply runs the download again and rebuilds the list; a null or empty reply
 * closes the screen. The fields list, adapter and selection carry state between the download, the
 * row views and the callbacks, and typing in the search box swaps in a filtered adapter.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class NewEventAttendeeList extends Activity {
	ListView lvCommittee;
	String authToken;
	String eventKey;
	String eventName;
	ArrayList<AttendeeClass> attendeeArrayList;
	boolean isInternetPresent;
	TempArrayAdapter adapter;
	/**
	 * Row position to scroll back to after each reload. The checkbox, the row button and the swipe
	 * callback set it, and the download applies it through setSelection.
	 */
	int selection = 0;
	Dialog dialog;
	ReqestToServerInQueue reqToServer;
	/**
	 * Distinct first characters of last names, with "#" for a blank last name. The LinkedHashSet
	 * keeps each character once however many attendees share it.
	 */
	Set<String> Set_of_Single_Char = new LinkedHashSet<String>();
	 /**
	  * Flattened rows that back the adapter: each String header is followed by its AttendeeClass
	  * entries. Indexes match ListView positions, so the swipe callback reads rows from here by
	  * position.
	  */
	 ArrayList<Object> list;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.event_attendee_list_layout);
		Intent intent = getIntent();
		eventKey = intent.getStringExtra("EventKey");
		eventName = intent.getStringExtra("EventName");
		reqToServer = new ReqestToServerInQueue(this,eventKey,eventName);
		
		TextView tvEventName = (TextView) findViewById(R.id.pageHeader);
		tvEventName.setText(eventName);
		ImageView btnBackHome = (ImageView) findViewById(R.id.btnBack);
		btnBackHome.setOnClickListener(new BackHomeButtonHandler(btnBackHome,
				getApplicationContext(), this));
		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		TextView txtSwipeLabel = (TextView) findViewById(R.id.txtSwipeLabel);
		txtHeaderName.setText("Event Check In");
		txtSwipeLabel.setText("Swipe to Undo");
		Button downloadButton = (Button) findViewById(R.id.downloadButton);
		downloadButton.setVisibility(View.GONE);
		// Token from the application object; it goes into the header of every SOAP envelope built
		// here.
		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();

		lvCommittee = (ListView) findViewById(R.id.lvCommittee);

		// With no connection nothing is downloaded, so the list stays empty and only the toast
		// appears.
		ConnectionDetector cd = new ConnectionDetector(NewEventAttendeeList.this);
		isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {
			new MyEventAttendeeDownloadTask().execute();
		} else {
			Toast.makeText(NewEventAttendeeList.this, "Please check the internet connection...", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Builds an ExecuteMethod envelope carrying the token and the event key, then blocks on
	 * SoapOperation until the reply string comes back. The shown code calls it only from
	 * doInBackground, off the UI thread.
	 */
	public String getAttendeeList() {
		String xmlString = "";
		xmlString = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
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
				+ "</Value>" + "</Parameter>" + "</parameters>" + "</ExecuteMethod>" + "</soapenv:Body>" + "</soapenv:Envelope>";
		String response = SoapOperation.callWebService(xmlString, "ExecuteMethod");
		return response;
	}

	/**
	 * Fetches the registrants, then rebuilds list, the headers and the adapter on the UI thread.
	 * It runs on first load and again after every successful update.
	 */
	private class MyEventAttendeeDownloadTask extends AsyncTask<Void, Void, String> {
		ProgressDialog proBar;

		@SuppressWarnings("deprecation")
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(NewEventAttendeeList.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// Any exception becomes null, and onPostExecute treats null the same as an empty
			// reply.
			try {
				String response = getAttendeeList();
				return response;
			} catch (Exception e) {
				return null;

			}
		}

		@Override
		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			proBar.dismiss();
			// A null or empty reply shows a toast and closes the activity.
			if (response != null && !response.equals("")) {
				
				XMLParser parser = new XMLParser();
				// Each ResultRow element becomes one AttendeeClass, filled field by field from
				// child tags of the same names.
				NodeList nodeList = parser.getDomElement(response).getElementsByTagName("ResultRow");
				attendeeArrayList = new ArrayList<AttendeeClass>();
				for(int i=0;i<nodeList.getLength();i++)
				{
					AttendeeClass attendeeClass=new AttendeeClass();
					Element e = (Element) nodeList.item(i);
					attendeeClass.setReg_key(parser.getValue(e, "reg_key"));
					attendeeClass.setCst_key(parser.getValue(e, "cst_key"));
					attendeeClass.setEventName(parser.getValue(e, "EventName"));
					attendeeClass.setRegistrantName(parser.getValue(e, "RegistrantName"));
					attendeeClass.setRegistrantBadgeName(parser.getValue(e, "RegistrantBadgeName"));
					attendeeClass.setRegistrantOrgName(parser.getValue(e, "RegistrantOrgName"));
					attendeeClass.setRegistrantEmail(parser.getValue(e, "RegistrantEmail"));
					attendeeClass.setRegistrantType(parser.getValue(e, "RegistrantType"));
					attendeeClass.setRegistrantAttended(parser.getValue(e,"RegistrantAttended"));
					attendeeClass.setRegistrantFirstName(parser.getValue(e,"RegistrantFirstName"));
					attendeeClass.setRegistrantLastName(parser.getValue(e,"RegistrantLastName"));
					// (no last name: the section #)
					String lastNameValue = parser.getValue(e, "RegistrantLastName").trim();
					// The header key is the first character of the trimmed last name. For example,
					// "  Smith" gives "S" and a blank name gives "#". The match is case-sensitive,
					// so "smith" would get its own "s" header.
					Set_of_Single_Char.add(lastNameValue.length() > 0 ? String.valueOf(lastNameValue.charAt(0)) : "#");
					attendeeClass.setRegistrantInTime(parser.getValue(e,"RegistrantInTime"));
					attendeeClass.setRegistrantOutTime(parser.getValue(e,"RegistrantOutTime"));
					attendeeArrayList.add(attendeeClass);
				}
				System.out.println(attendeeArrayList);
				if(attendeeArrayList.size()>0)
				{
					lvCommittee.setVisibility(View.VISIBLE);
					// Sorts by AttendeeClass's natural ordering, so attendees inside each section
					// appear in that order.
					Collections.sort(attendeeArrayList);
					Set<String> hs = Set_of_Single_Char;
					ArrayList charList = new ArrayList(hs);
					// Headers sort as Strings, and '#' comes before letters. For example, {"S",
					// "#", "B"} becomes ["#", "B", "S"].
					Collections.sort(charList);
					// section header letter followed by the attendees whose last name starts with it
					list = new ArrayList<Object>();
					// Every header scans every attendee. For headers ["B", "S"] and attendees
					// Brown, Smith and Stone, the result is ["B", Brown, "S", Smith, Stone].
					for (int i = 0; i < charList.size(); i++) {
						ArrayList<AttendeeClass> attenddeeObjectList = new ArrayList<AttendeeClass>();

						for (int j = 0; j < attendeeArrayList.size(); j++) {
							AttendeeClass obj = (AttendeeClass) attendeeArrayList.get(j);
							String lastName = attendeeArrayList.get(j).getRegistrantLastName().trim();
							// A blank last name is tested as "#", so those attendees fall under
							// the "#" header and nowhere else.
							if ((lastName.length() > 0 ? lastName : "#").startsWith((String) charList.get(i))) {
								attenddeeObjectList.add(obj);
							}
						}
						
						list.add((String) charList.get(i));
						list.addAll(attenddeeObjectList);
					}
					// The search box filters this complete list and restores it when the text is
					// cleared.
					addSearchTOEditText(list);
					adapter = new TempArrayAdapter(
							NewEventAttendeeList.this, R.layout.event_attendee_list_layout, list, authToken, eventKey);
					lvCommittee.setAdapter(adapter);
					// Scrolls back to the row last acted on, so a reload after an update does not
					// jump to the top.
					lvCommittee.setSelection(selection);

					Button btnSubmitt=(Button)findViewById(R.id.butSubmitt);
				    Button btnCancel=(Button)findViewById(R.id.butCancel);
				    // Cancel closes the screen without sending anything.
				    btnCancel.setOnClickListener(new OnClickListener() {
				        @Override
				        public void onClick(View v) {
				        	finish();
				        }
				    });
				    
					Log.e("original list size ", attendeeArrayList.size()+ "");
					SwipeDismissListViewTouchListener touchListener = new SwipeDismissListViewTouchListener(
							lvCommittee,
							new SwipeDismissListViewTouchListener.OnDismissCallback() {
								@Override
								public void onDismiss(ListView listView,int[] reverseSortedPositions) {
									for (int i : reverseSortedPositions) {

										selection = i;
										if(list.get(i) instanceof  String)
										{
										}
										else
										{
										AttendeeClass senddata = (AttendeeClass)list.get(i);

										// A registrant marked No with no in-time or out-time has
										// nothing to undo, so only a toast is shown and no request
										// is sent.
										if(senddata.getRegistrantAttended().equals("No") && senddata.getRegistrantInTime().isEmpty() && senddata.getRegistrantOutTime().isEmpty())
										{
											Toast.makeText(NewEventAttendeeList.this," There is nothing to revert...", Toast.LENGTH_SHORT).show();	
										}
										else
										{
											if(senddata.getRegistrantAttended().equals("Yes"))
											{
												
												
											}
										 Log.d("CST key in swaipe list", ((AttendeeClass) list.get(i)).getCst_key()+" name "+((AttendeeClass) list.get(i)).getRegistrantName());
										// The revert request runs in the background; a successful
										// reply reloads the whole list.
										new OnSwipeUpdateAttendeeTask(senddata).execute();
									}
									}
									Log.e("change list size ",attendeeArrayList.size() + "");

								}

								}
							});

				} else {
					// A reply with no ResultRow elements closes the screen after the toast.
					Toast.makeText(NewEventAttendeeList.this,
							"No registrations found", Toast.LENGTH_SHORT).show();
					finish();
				}
			} else {
				Toast.makeText(NewEventAttendeeList.this,
						"Problem in downloading the data...",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	/**
	 * Renders the mixed list: String entries become header rows, and AttendeeClass entries become
	 * rows with a check-in checkbox and a button.
	 */
	public class TempArrayAdapter extends ArrayAdapter<Object>  {

		Context c;
		ArrayList<Object> attendeeArrayList;
		LayoutInflater inflater;
		String authToken;
		String evtKey;
		String flagValue;
		String regKey,cstKey;
		
		public TempArrayAdapter(Context c, int textViewResourceId,
				ArrayList<Object> attendeeArrayList, String authToken, String evtKey) {
			super(c, textViewResourceId, attendeeArrayList);
			this.c = c;
			this.attendeeArrayList = attendeeArrayList;
			this.authToken=authToken;
			this.evtKey=evtKey;
		}
		
		@Override
		public int getCount() {
			// Counts headers and attendees together, because both take a row.
			return attendeeArrayList.size();
		}

		@Override
		// gets the data item at the given position
		public AttendeeClass getItem(int position) throws IndexOutOfBoundsException {
			// Callers must pass a position that holds an AttendeeClass, since header entries are
			// Strings.
			return (AttendeeClass) attendeeArrayList.get(position);
		}

		// gets the positional ID for the current item
		@Override
		public long getItemId(int position) throws IndexOutOfBoundsException {
			// An out-of-range position returns 0 instead of throwing.
			if ((position < getCount()) && (position >= 0)) {
				return position;
			} else {
				return 0;
			}
		}

		// header row for a letter, attendee row otherwise
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new view is inflated on every call and convertView is not reused, so listeners and
			// state are bound again each time.
			inflater=LayoutInflater.from(c);
		
			View view=null;		
			
			
			if (attendeeArrayList.get(position) instanceof String) {
				view = inflater.inflate(R.layout.attenddee_list_header, parent,false
						);
				((TextView) view.findViewById(R.id.header_activities_menu_details)).setText((String) attendeeArrayList
								.get(position));
			} else {
				
				final AttendeeClass cVal = (AttendeeClass) attendeeArrayList.get(position);

				view=inflater.inflate(R.layout.attendee_list_items, null);
				
				TextView tvRegistrantName=(TextView)view.findViewById(R.id.txtRegistrantName);
				TextView tvRegistrantType=(TextView)view.findViewById(R.id.txtRegistrantType);
				TextView tvRegistrantEmail=(TextView)view.findViewById(R.id.txtRegistrantEmail);
				TextView tvAttended=(TextView)view.findViewById(R.id.txtAttended);
				final CheckBox checked=(CheckBox)view.findViewById(R.id.chkCheckIn);
				RelativeLayout rlRow=(RelativeLayout)view.findViewById(R.id.rlRow);
				
				final Button btnCheck=(Button)view.findViewById(R.id.butCheck);
				
				// Ticking the box sends the toggle straight away. Unticking it asks for
				// confirmation first through dialogFunction.
				checked.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Saves the row so the reload triggered by the update scrolls back to it.
						selection=position;
						CheckBox cb=(CheckBox)v;
						if(cb.isChecked()){
							new UpdateAttendeeTask(cVal).execute();
						}
						else{
							dialogFunction(cVal);
							}
					}
				});
				
				view.setTag(R.id.chkCheckIn, checked);
				view.setTag(R.id.butCheck, btnCheck);
				
				btnCheck.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						final AttendeeClass att = getItem(position);
						selection=position;
						att.getRegistrantAttended().equals("Yes");
					}
				});

					// The selected flag mirrors "Yes", and the checkbox below is set from it.
					if(cVal.getRegistrantAttended().equals("Yes")){
						cVal.setSelected(true);

					}else{			
						cVal.setSelected(false);

					}
					// A "Yes" row gets the Check Out button and a "No" row gets Check In. Any
					// other value keeps the layout's default button.
					if(cVal.getRegistrantAttended().equals("Yes") && (cVal.getRegistrantOutTime().isEmpty() || cVal.getRegistrantOutTime() != null || cVal.getRegistrantOutTime().equals("") || cVal.getRegistrantOutTime().equals("null")))
					{
						btnCheck.setText("Check Out");
						btnCheck.setTextColor(Color.WHITE);
						btnCheck.setBackgroundResource(R.drawable.check_out_bg);

					}
					else if(cVal.getRegistrantAttended().equals("No")){
						btnCheck.setText("Check In");
						btnCheck.setTextColor(Color.WHITE);
						btnCheck.setBackgroundResource(R.drawable.check_in_bg);

					}


					
					// A blank first name hides the name line. Otherwise it reads "Last, First",
					// for example "Smith, Ann", or just the first name when the last name is
					// blank.
					if(cVal.getRegistrantFirstName().trim().length() ==0)
					{
						tvRegistrantName.setVisibility(View.GONE);
					}
					else
					{
						if(cVal.getRegistrantLastName().trim().length() ==0)
						{
							tvRegistrantName.setText(cVal.getRegistrantFirstName());
						}
						else
						{
							tvRegistrantName.setText(cVal.getRegistrantLastName()+", "+cVal.getRegistrantFirstName());
						}
						
					}
					
					// The organisation name is shown in the type field and hidden when blank.
					if(cVal.getRegistrantOrgName().trim().length() ==0)
					{
						tvRegistrantType.setVisibility(View.GONE);
					}
					else
					{
						tvRegistrantType.setText(cVal.getRegistrantOrgName());
						tvRegistrantType.setVisibility(View.VISIBLE);
					}
					
					
					if(cVal.getRegistrantEmail().trim().length() ==0)
					{
						tvRegistrantEmail.setVisibility(View.GONE);
					}
					else
					{
						tvRegistrantEmail.setText(cVal.getRegistrantEmail());
						tvRegistrantEmail.setVisibility(View.GONE);
					}
					
					
					if(cVal.getRegistrantAttended().trim().length() ==0)
					{
						tvAttended.setVisibility(View.GONE);
					}
					else
					{
						String attend="Attended - "+cVal.getRegistrantAttended();
						tvAttended.setText(attend);
						tvAttended.setVisibility(View.GONE);
					}
			
					// The checkbox reflects the registrant's state, so a rebind after Cancel ticks
					// it again.
					checked.setTag(position);
					checked.setChecked(cVal.isSelected());
					
			}
			
			
			
			return view;
		}
		
	}
	
	/**
	 * Confirms undoing a check in before sending the toggle. For a "Yes" attendee,
	 * UpdateAttendeeTask sends flag 0 with an out-time.
	 */
	void dialogFunction(final AttendeeClass attObj){
		String message="Undo check in for "+attObj.getRegistrantFirstName()+"?";
		dialog = new Dialog(NewEventAttendeeList.this, R.style.ThemeDialogCustom);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		dialog.setContentView(R.layout.event_dialog_box);
		dialog.setCancelable(true);
		Button dialogButton = (Button) dialog.findViewById(R.id.dialog_ok);
		dialogButton.setText("Ok");		
		dialogButton.requestFocus();
		Button dialogCancel = (Button) dialog.findViewById(R.id.dialog_cancel);
		dialogCancel.setText("Cancel");
		TextView tv=(TextView)dialog.findViewById(R.id.message);
		tv.setVisibility(View.VISIBLE);
		tv.setText(message);
		
		dialogButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed and nulled so a later call to dialogFunction starts from
				// a fresh instance.
				new UpdateAttendeeTask(attObj).execute();
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
					
				}
			}
		});
		
		 dialogCancel.setOnClickListener(new OnClickListener() {
		        @Override
		        public void onClick(View v) {
		             if (dialog != null) {
		            	 dialog.dismiss();
							dialog = null;
							// Redraws the rows so the checkbox the user just unticked returns to
							// checked from isSelected.
							adapter.notifyDataSetChanged();	
		            }
		        }
		    });
		 
		if(dialog != null)
		{
			// The dialog is not shown while the activity is finishing.
			if(!isFinishing())
			{
				dialog.show();
			}
		}
		else
		{
			dialog=null;
		}
		
	}
	
	
	/**
	 * Sends the reverse of the last check-in step for one registrant, then reloads the list when
	 * the server replies.
	 */
	class OnSwipeUpdateAttendeeTask extends AsyncTask<Void, Void, String> {
		Context c;
		ProgressDialog proBar;
		AttendeeClass attObj; 
		
		public OnSwipeUpdateAttendeeTask(AttendeeClass senddata) {
			this.attObj=senddata;
		}
		@SuppressWarnings("deprecation")
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(NewEventAttendeeList.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();

		}

		protected String doInBackground(Void... params) {
			try {
				String xmlString="";
				// a state that neither undo below matches is sent back as it is
				String regAttend=attObj.getRegistrantAttended().equals("Yes") ? "1" : "0";
				String xmlChanged="";
				
				SimpleDateFormat sdf1 = new SimpleDateFormat("h:mm a");
			    String dateString1 = sdf1.format(Calendar.getInstance().getTime());
			    // A registrant who is checked in but not out is undone: flag 0 and an empty
			    // in-time element.
			    if(attObj.getRegistrantAttended().equals("Yes") && ((!attObj.getRegistrantInTime().isEmpty()) && (attObj.getRegistrantOutTime().isEmpty()))){
					regAttend ="0";
					xmlChanged="<ns:reg_time_in_ext></ns:reg_time_in_ext>";
				}
			    else if(attObj.getRegistrantAttended().equals("Yes") && (!attObj.getRegistrantInTime().isEmpty()) && (!attObj.getRegistrantOutTime().isEmpty()))
			    {
			    	regAttend ="1";
					xmlChanged="<ns:reg_time_out_ext></ns:reg_time_out_ext>";
			    }
			    
				
				xmlString = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
						+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
						+ "<soapenv:Header>"
						+ "<ns:AuthorizationToken>"
						+ "<ns:Token>"
						+ authToken
						+ "</ns:Token>"
						+ "</ns:AuthorizationToken>"
						+ "</soapenv:Header>"
						+ "<soapenv:Body>"
							+ "<ns:UpdateFacadeObject>"
							+ "<ns:szObjectName>EventsRegistrant</ns:szObjectName>"
							+ "<ns:oNode>"
							+"<ns:EventsRegistrantObjects>"
							+ "<ns:EventsRegistrantObject>"
							+ "<ns:reg_key>"
							+attObj.getReg_key()
							+ "</ns:reg_key>"
							+ "<ns:reg_evt_key>"
							+ eventKey
							+ "</ns:reg_evt_key>"
							+ "<ns:reg_cst_key>"
							+ attObj.getCst_key()
							+ "</ns:reg_cst_key>"
							+ "<ns:reg_attendance_flag>"
							+ regAttend
							+ "</ns:reg_attendance_flag>"
							+ xmlChanged
							+ "</ns:EventsRegistrantObject>"
							+ "</ns:EventsRegistrantObjects>"
							+ "</ns:oNode>"
							+ "</ns:UpdateFacadeObject>"
						+ "</soapenv:Body>"
						+ "</soapenv:Envelope>";
				// The raw reply is returned; an exception returns null instead.
				String serverResponse = SoapOperation.callWebService(xmlString, "UpdateFacadeObject");
				
				return serverResponse;
			} catch (Exception e) {
				
				return null;
			}
		}

		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			proBar.dismiss();
			
			 // A non-empty reply reloads everything from the server instead of patching the local
			 // row. A null or empty reply closes the screen.
			 if (response != null && !response.equals("")) {
				
				 Log.d("Responce", response);
				new MyEventAttendeeDownloadTask().execute();
			
			} else {
				Toast.makeText(NewEventAttendeeList.this,
						"Problem in downloading the data...",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
	
	/**
	 * Toggles attendance and stamps the current time. "Yes" becomes flag 0 with an out-time, and
	 * "No" becomes flag 1 with an in-time.
	 */
	class UpdateAttendeeTask extends AsyncTask<Void, Void, String> {
		Context c;
		ProgressDialog proBar;
		AttendeeClass attObj; 
		
		public UpdateAttendeeTask(AttendeeClass attendeeClass) {
			this.attObj=attendeeClass;
		}
		@SuppressWarnings("deprecation")
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(NewEventAttendeeList.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();

		}

		protected String doInBackground(Void... params) {
			try {
				String xmlString="";
				String regAttend="";
				String xmlChanged="";
				if(attObj.getRegistrantAttended().equals("Yes")){
					regAttend ="0";
					
				}else{
					// Any value other than "Yes" sends flag 1; a value that is neither "Yes" nor
					// "No" also sends no time element.
					regAttend ="1";
					
				}
					
				// The time has no date or seconds. For example, 14:05 is sent as "2:05 PM".
				SimpleDateFormat sdf1 = new SimpleDateFormat("h:mm a");
			    String dateString1 = sdf1.format(Calendar.getInstance().getTime());
			    if(attObj.getRegistrantAttended().equals("No")){
					xmlChanged="<ns:reg_time_in_ext>"+dateString1+"</ns:reg_time_in_ext>";
				}else if(attObj.getRegistrantAttended().equals("Yes")){
					xmlChanged="<ns:reg_time_out_ext>"+dateString1+"</ns:reg_time_out_ext>";
				}
			    
				
				xmlString = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
						+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
						+ "<soapenv:Header>"
						+ "<ns:AuthorizationToken>"
						+ "<ns:Token>"
						+ authToken
						+ "</ns:Token>"
						+ "</ns:AuthorizationToken>"
						+ "</soapenv:Header>"
						+ "<soapenv:Body>"
						+ "<ns:UpdateFacadeObject>"
						+ "<ns:szObjectName>EventsRegistrant</ns:szObjectName>"
						+ "<ns:oNode>"
						+ "<ns:EventsRegistrantObjects>"
						+ "<ns:EventsRegistrantObject>"
						+ "<ns:reg_key>"
						+attObj.getReg_key()+ "</ns:reg_key>"
						+ "<ns:reg_evt_key>"+ eventKey+ "</ns:reg_evt_key>"
						+ "<ns:reg_cst_key>" + attObj.getCst_key()+ "</ns:reg_cst_key>"
						+ "<ns:reg_attendance_flag>" + regAttend+ "</ns:reg_attendance_flag>"
						+ xmlChanged
						+ "</ns:EventsRegistrantObject>"
						+ "</ns:EventsRegistrantObjects>"
						+ "</ns:oNode>"
						+ "</ns:UpdateFacadeObject>"
						+ "</soapenv:Body>"
						+ "</soapenv:Envelope>";
				String serverResponse = SoapOperation.callWebService(xmlString, "UpdateFacadeObject");
				
				return serverResponse;
			} catch (Exception e) {
				
				return null;
			}
		}

		/**
		 * As with the swipe task, a non-empty reply reloads the list, and a null or empty reply
		 * closes the screen.
		 */
		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			proBar.dismiss();
			 if (response != null && !response.equals("")) {
				 Log.d("Responce", response);
				new MyEventAttendeeDownloadTask().execute();
			
			} else {
				Toast.makeText(NewEventAttendeeList.this,
						"Problem in downloading the data...",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
	
	 /**
	  * Filters the given full list as the user types. Each change sets a new TempArrayAdapter on
	  * the list view.
	  */
	 private  void addSearchTOEditText(final ArrayList<Object> attenddeeObjectList) {
	        EditText edSearchAttenddee = (EditText) findViewById(R.id.edtSearchAttenddee);

	        edSearchAttenddee.addTextChangedListener(new TextWatcher() {

	            @Override
	            public void afterTextChanged(Editable arg0) {
	                // Clearing the search text restores the full list, with its headers.
	                if (((EditText) findViewById(R.id.edtSearchAttenddee)).getText().toString().equals("")) {

	                    ((ListView) findViewById(R.id.lvCommittee)).setAdapter(new TempArrayAdapter(
	                            NewEventAttendeeList.this, R.layout.event_attendee_list_layout,attenddeeObjectList,authToken,eventKey));
	                }

	            }

	            @Override
	            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	                if (((EditText) findViewById(R.id.edtSearchAttenddee)).getText().toString().equals("")) {
	                    ((ListView) findViewById(R.id.lvCommittee)).setAdapter(new TempArrayAdapter(
	                            NewEventAttendeeList.this, R.layout.event_attendee_list_layout, attenddeeObjectList,authToken,eventKey));
	                }
	            }

	            @Override
	            public void onTextChanged(CharSequence s, int start, int before, int count) {
	                // Builds a list of attendees only, so filtered results show no headers. An
	                // attendee matches when the lower-cased registrant name or organisation
	                // contains the lower-cased query. For example, "an" matches "Anna Lee" and an
	                // organisation "Lantern Co".
	                ArrayList<Object> filterSearchList = new ArrayList<Object>();
	                filterSearchList.clear();
	                for (int i = 0; i < attenddeeObjectList.size(); i++) {
	                    if (attenddeeObjectList.get(i) instanceof String) {

	                    } else {
	                        if (attenddeeObjectList.get(i) instanceof Object) {
	                       
	                            final AttendeeClass locationObject = (AttendeeClass) attenddeeObjectList.get(i);
	                            if (locationObject.getRegistrantName().toLowerCase().startsWith(s.toString())
	                                    || locationObject.getRegistrantName().toLowerCase().contains(s.toString().toLowerCase())
	                                    || locationObject.getRegistrantOrgName().toLowerCase().startsWith(s.toString())
	                                    || locationObject.getRegistrantOrgName().toLowerCase().contains(s.toString().toLowerCase())) {
	                                filterSearchList.add(locationObject);
	                            }

	                        }
	                    }

	                }

	                ((ListView) findViewById(R.id.lvCommittee))
	                        .setAdapter(new TempArrayAdapter(NewEventAttendeeList.this, R.layout.event_attendee_list_layout,filterSearchList,authToken,eventKey));

	            }
	        });

	    }
}
