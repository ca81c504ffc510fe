/*
 * Shows the sessions of one event as a tappable list, loaded from a SOAP web service. onCreate
 * reads the event key from the starting intent and the auth token from the application object,
 * then starts the download task only when a connection is detected. The task calls getSessionList
 * on a background thread, then parses each ResultRow element into a session object on the UI
 * thread and fills sessionArrayList, which the adapter and the row click listener both read.
 * Tapping a row opens SessionAttendeeList for that session in CheckIn mode, while an empty result
 * shows a toast and closes the screen.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.ConnectionDetector;
import com.briritia.util.EventModuleSessionClass;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class EventModuleSessionList extends Activity {
	ListView lvCommittee;
	/**
	 * Stays null until onPostExecute assigns it, and the adapter is only created after that, so
	 * getCount never reads a null list.
	 */
	ArrayList<EventModuleSessionClass> sessionArrayList;
	String eventKey;
	boolean isInternetPresent;
	String authToken;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// get view
		setContentView(R.layout.committee_list_activity);
		
		ImageView btnBack=(ImageView)findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack, getApplicationContext(), EventModuleSessionList.this));
		TextView txtHeaderName=(TextView)findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("Event Session List");
		Button downloadButton = (Button) findViewById(R.id.downloadButton);
		downloadButton.setVisibility(View.GONE);
		
		// get value from previous activity
		Intent intent = getIntent();
		eventKey = intent.getStringExtra("EventKey");

		// The token is read once here and embedded in the request header by getSessionList.
		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();

		lvCommittee = (ListView) findViewById(R.id.lvCommittee);

		ConnectionDetector cd = new ConnectionDetector(EventModuleSessionList.this);
		isInternetPresent = cd.isConnectingToInternet();

		// With no connection no task starts, so the list stays empty and no message is shown.
		if (isInternetPresent) {

			new MySessionDownloadTask().execute();

		}

	}
	
	public String getSessionList() {
		String responseString;
		String methodName = "client_AVO_ev_event_session_list";

		// The header carries the auth token, and the body asks ExecuteMethod to run the named
		// method of the service with a single parameter, evtkey, set to the event key.
		String xmlString = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
				+ "<soapenv:Header>"
				+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
				+ "<Token>" + authToken + "</Token>" + "</AuthorizationToken>"
				+ "</soapenv:Header>" + "<soapenv:Body>"
				+ "<ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">"
				+ "<serviceName>AVODIGYAMPWS</serviceName>" + "<methodName>"
				+ methodName + "</methodName>" + "<parameters>"
				+ "<Parameter>" + "<Name>evtkey</Name>" + "<Value>" + eventKey
				+ "</Value>" + "</Parameter>" + "</parameters>"
				+ "</ExecuteMethod>" + "</soapenv:Body>"
				+ "</soapenv:Envelope>";
		// This is a blocking network call, which is why it is only reached through doInBackground.
		// The raw response string is handed unchanged to onPostExecute.
		responseString = SoapOperation.callWebService(xmlString,
				"ExecuteMethod");
		return responseString;

	}

	/**
	 * Caches a row's views in the row's tag, so recycled rows skip the findViewById lookups.
	 */
	class ViewHolder {
		TextView txtEventName, txtEventCode, txtStartDate;
	}

	public class MyListAdapter extends BaseAdapter {

		LayoutInflater inflater;

		@Override
		public int getCount() {
			return sessionArrayList.size();
		}

		@Override
		public EventModuleSessionClass getItem(int position)
				throws IndexOutOfBoundsException {
			return sessionArrayList.get(position);
		}

		@Override
		public long getItemId(int position) throws IndexOutOfBoundsException {
			// Out-of-range positions map to id 0 instead of throwing.
			if (position < getCount() && position >= 0) {
				return position;
			} else {
				return 0;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			EventModuleSessionClass eventClass = new EventModuleSessionClass();
			eventClass = sessionArrayList.get(position);

			
			ViewHolder holder;
			inflater = LayoutInflater.from(EventModuleSessionList.this);

			if (convertView == null) {

				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.event_module_list_items,null);
				holder.txtEventName = (TextView) convertView.findViewById(R.id.txtEventName);
				holder.txtEventCode = (TextView) convertView.findViewById(R.id.txtEventCode);
				// The event code view is always hidden for session rows.
				holder.txtEventCode.setVisibility(View.GONE);
				holder.txtStartDate = (TextView) convertView.findViewById(R.id.txtStartDate);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
				
			}
			// A name that is blank after trimming hides the view. The else branch must set VISIBLE
			// again, because a recycled row may have been hidden for an earlier item.
			if (eventClass.getSessionName().trim().length()==0) {
				holder.txtEventName.setVisibility(View.GONE);
		    
			} else {
				
				holder.txtEventName.setText(eventClass.getSessionName());
				holder.txtEventName.setVisibility(View.VISIBLE);
			}

		
			if (eventClass.getStartTime().trim().length()==0) {
				
				holder.txtStartDate.setVisibility(View.GONE);
		    
			} else {
				
				String dateText;

				// For example, a start of "9:00" and an end of "10:00" give "9:00 - 10:00", while
				// a blank end shows only "9:00".
				if (eventClass.getEndTime().trim().length()==0) {
					dateText=eventClass.getStartTime();
					
				} else {
					dateText=eventClass.getStartTime()+" - "+eventClass.getEndTime();
				}
				
				holder.txtStartDate.setText(dateText);
				holder.txtStartDate.setVisibility(View.VISIBLE);
			}
			

			return convertView;
		}

	}

	// AsyncTask for executing APIs

	private class MySessionDownloadTask extends AsyncTask<Void, Void, String> {

		ProgressDialog proBar;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(EventModuleSessionList.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			// Not cancelable, so the user cannot dismiss the spinner while the request is running.
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... par0) {

			return getSessionList();

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// The dialog is dismissed before parsing, so it is already closed if parsing of the
			// response fails.
			proBar.dismiss();

			XMLParser xmlParser = new XMLParser();
			// Each ResultRow element in the parsed response describes one session.
			Document doc = xmlParser.getDomElement(result); // getting DOM
															// element
			NodeList nl = doc.getElementsByTagName("ResultRow");

			sessionArrayList = new ArrayList<EventModuleSessionClass>();

			// looping through all ResultRow nodes

			for (int i = 0; i < nl.getLength(); i++) {

				EventModuleSessionClass sessionClass = new EventModuleSessionClass();
				Element e = (Element) nl.item(i);

				// Each field is read by its child tag name from the current row element.
				sessionClass.setEvt_key(xmlParser.getValue(e,
						"evt_key"));
				sessionClass.setSes_key(xmlParser.getValue(e,
						"ses_key"));
				sessionClass.setEventName(xmlParser.getValue(e,
						"EventName"));
				sessionClass.setStartDate(xmlParser.getValue(e,
						"StartDate"));
				sessionClass.setEndDate(xmlParser.getValue(e,
						"EndDate"));
				sessionClass.setSessionName(xmlParser.getValue(e,
						"SessionName"));
				sessionClass.setSesStartDate(xmlParser.getValue(e,
						"SesStartDate"));
				sessionClass.setStartTime(xmlParser.getValue(e,
						"StartTime"));
				sessionClass.setEndTime(xmlParser.getValue(e,
						"EndTime"));

				// adding session to arraylist
				sessionArrayList.add(sessionClass);

			}

			// With no rows, the toast is shown and finish() returns the user to the previous
			// screen.
			if (sessionArrayList.size() > 0) {
				lvCommittee.setVisibility(View.VISIBLE);
				MyListAdapter adapter2 = new MyListAdapter();
				lvCommittee.setAdapter(adapter2);

				lvCommittee
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int pos, long id) {

								// pos indexes sessionArrayList directly, which matches the row
								// order because the adapter draws from the same list.
								String sessionKey = sessionArrayList.get(pos)
										.getSes_key();
								Intent i = new Intent(
										EventModuleSessionList.this,
										SessionAttendeeList.class);
								// SessionAttendeeList receives both keys plus a Content value of
								// CheckIn.
								i.putExtra("SessionKey", sessionKey);
								i.putExtra("EventKey", eventKey);
								i.putExtra("Content", "CheckIn");
								startActivity(i);

							}

						});

			} else {

				Toast.makeText(EventModuleSessionList.this,
						" No Session found ...", Toast.LENGTH_SHORT).show();
				EventModuleSessionList.this.finish();
			}

		}
	}

}
