/*
 * Shows a list of events fetched from a SOAP web service, with Current and Past tabs that each
 * request a different service method. onCreate checks connectivity, starts authentication in the
 * background when the token held by the application is empty, and starts a download task. That
 * task's onPostExecute parses each ResultRow into an EventValues object and stores the lot in the
 * shared arrayEventList. It then binds a MyListAdapter that reads rows from that same list, and a
 * row tap opens EventModuleMenu with the event key and title. A failed download or failed
 * authentication shows a toast and finishes the activity.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.briritia.util.EventValues;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class EventModuleListActivity extends Activity {

	Button butCurrent, butPast;
	ListView lvCommittee;

	/**
	 * Read from the application object in onCreate and overwritten by MyGetTokenTask.
	 * MyEventDownloadTask reads it when its background step runs, not when the task is created.
	 */
	String authToken;
	
	boolean isInternetPresent;
	
	/**
	 * Null until the first successful download, then replaced by a new list on each one; the
	 * adapter and the row click listener both index into whichever list is current.
	 */
	ArrayList<EventValues> arrayEventList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.committee_list_activity);
		
		// Set header text
		TextView txtHeaderText = (TextView) findViewById(R.id.txtHeaderName);
		txtHeaderText.setText("Events");

		// down load button
		Button btnDown = (Button) findViewById(R.id.downloadButton);
		btnDown.setVisibility(View.GONE);

		// back button
		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack, getApplicationContext(), this));

		// get auth token from application class
		ApplicattionStaffCaddie applicationToken = (ApplicattionStaffCaddie) getApplication();
		authToken = applicationToken.getToken();
		
		lvCommittee = (ListView) findViewById(R.id.lvCommittee);
		
		// When there is no connection, the tab buttons are never wired and nothing is downloaded,
		// so the screen only shows the toast.
		isInternetPresent = new ConnectionDetector(this).isConnectingToInternet();
		if (isInternetPresent) {
			
			// Both conditions test for an empty token; only then is authentication started, and it
			// runs alongside the download started below.
			if(authToken.equals("") || authToken.length()==0){
				new MyGetTokenTask().execute();
			}
				
			// download event list
			butCurrent = (Button) findViewById(R.id.butCurrent);
			butPast = (Button) findViewById(R.id.butPast);
			
			// The Current tab starts selected (white text, selected background) to match the first
			// download, which requests the current event list.
			butCurrent.setTextColor(Color.WHITE);
			butPast.setTextColor(Color.BLACK);
			
			butCurrent.setBackgroundResource(R.drawable.tab_selected);
			butPast.setBackgroundResource(R.drawable.tab_normal);
			
			
			new MyEventDownloadTask("client_AVO_ev_event_list_current").execute();
			
			butCurrent.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					butCurrent.setTextColor(Color.WHITE);
					butPast.setTextColor(Color.BLACK);
					
					butPast.setBackgroundResource(R.drawable.tab_normal);
					butCurrent.setBackgroundResource(R.drawable.tab_selected);
					
					
					// Each tap starts a fresh download, even when this tab is already selected.
					new MyEventDownloadTask("client_AVO_ev_event_list_current").execute();

				}
			});

			butPast.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					butPast.setTextColor(Color.WHITE);
					butCurrent.setTextColor(Color.BLACK);
					
					butPast.setBackgroundResource(R.drawable.tab_selected);
					butCurrent.setBackgroundResource(R.drawable.tab_normal);

					new MyEventDownloadTask("client_AVO_ev_event_list_past").execute();

				}
			});

		} else {
			Toast.makeText(this, "Please check the internet connection..",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Holds no list of its own: every call reads arrayEventList as it stands, and a new adapter is
	 * set after each download.
	 */
	public class MyListAdapter extends BaseAdapter {
		LayoutInflater inflater;

		@Override
		public int getCount() {
			return arrayEventList.size();
		}

		@Override
		public EventValues getItem(int position) throws IndexOutOfBoundsException {
			return arrayEventList.get(position);
		}

		@Override
		public long getItemId(int position) throws IndexOutOfBoundsException {
			// In-range positions are their own id; anything else maps to 0, e.g. position 5 with 3
			// rows gives 0.
			if (position < getCount() && position >= 0) {
				return position;
			}
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			EventValues prodObject = new EventValues();

			prodObject = arrayEventList.get(position);
			View viewEventSession = convertView;
			ViewHolder viewHolder;
			inflater = LayoutInflater.from(EventModuleListActivity.this);

			// Rows are recycled: a new row inflates the layout and stores its three TextViews in a
			// ViewHolder tag, while a reused row takes them back from the tag.
			if (viewEventSession == null) {

				viewHolder = new ViewHolder();
				viewEventSession = inflater.inflate(R.layout.event_module_list_items, null);
				viewHolder.txtEventName = (TextView) viewEventSession.findViewById(R.id.txtEventName);
				viewHolder.txtEventCode = (TextView) viewEventSession.findViewById(R.id.txtEventCode);
				viewHolder.txtStartDate = (TextView) viewEventSession.findViewById(R.id.txtStartDate);

				viewEventSession.setTag(viewHolder);

			} else {
				viewHolder = (ViewHolder) viewEventSession.getTag();

			}

			// Blank fields hide their TextView; the else branches must set VISIBLE again because a
			// recycled row may have been hidden for an earlier event.
			if (prodObject.getEvt_title().trim().length() == 0) {
				viewHolder.txtEventName.setVisibility(View.GONE);
			} else {
				viewHolder.txtEventName.setText(prodObject.getEvt_title());
				viewHolder.txtEventName.setVisibility(View.VISIBLE);
			}

			if (prodObject.getEtp_code().trim().length() == 0) {
				viewHolder.txtEventCode.setVisibility(View.GONE);
			} else {
				viewHolder.txtEventCode.setText(prodObject.getEtp_code());
				viewHolder.txtEventCode.setVisibility(View.VISIBLE);
			}

			if (prodObject.getEvt_start_date().trim().length() == 0) {
				viewHolder.txtStartDate.setVisibility(View.GONE);
			} else {

				// Keeps only the text before the first space of each date. A start of "d1 09:00"
				// with an end of "d2 17:00" shows "d1 - d2", and with an empty end date only "d1"
				// is shown.
				String strStartDate = prodObject.getEvt_start_date().split(
						" ")[0];

				if (prodObject.getEvt_end_date().trim().length() != 0) {

					String strEndDate = prodObject.getEvt_end_date().split(" ")[0];
					strStartDate += " - " + strEndDate;
				}

				viewHolder.txtStartDate.setText(strStartDate);
				viewHolder.txtStartDate.setVisibility(View.VISIBLE);
			}

			return viewEventSession;
		}

	}

	class ViewHolder {
		TextView txtEventName, txtEventCode, txtStartDate;
	}
	
	
	/**
	 * Sends the user name and password as properties of an Authenticate request in a SOAP 1.1
	 * envelope and returns the response text from SoapOperation.soapCall. MyGetTokenTask then
	 * searches that text for an AuthorizationToken element.
	 */
	public String authenticateUser(String user, String pass) {

		SoapObject request = new SoapObject("http://www.avectra.com/2005/", "Authenticate");
		request.addProperty("userName", user);
		request.addProperty("password", pass);

		System.out.println("request..." + request.getName());

		// Create envelope
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		return SoapOperation.soapCall(envelope,"http://www.avectra.com/2005/Authenticate");

	}
	
	
	/**
	 * Builds the SOAP envelope as a literal string, with the token in the header and the chosen
	 * method name in the body. The service name is fixed, and the parameter list holds one
	 * parameter whose name and value are empty.
	 */
	public String getEventList(String authTokenID,String methodName) {

		String resStr = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:ns=\"http://www.avectra.com/2005/\">"
				+ "<soapenv:Header>"
				+ "<ns:AuthorizationToken>"
				+ "<ns:Token>"
				+ authTokenID
				+ "</ns:Token>"
				+ "</ns:AuthorizationToken>"
				+ "</soapenv:Header>"
				+ "<soapenv:Body>"
				+ "<ns:ExecuteMethod>"
				+ "<ns:serviceName>AVODIGYAMPWS</ns:serviceName>"
				+ "<ns:methodName>"+methodName+"</ns:methodName>"
				+ "<ns:parameters>"
				+ "<ns:Parameter><ns:Name></ns:Name><ns:Value></ns:Value></ns:Parameter>"
				+ "</ns:parameters>"
				+ "</ns:ExecuteMethod>"
				+ "</soapenv:Body>"
				+ "</soapenv:Envelope>";


		return SoapOperation.callWebService(resStr, "ExecuteMethod");
	}
	
	/**
	 * Downloads one event list on a background thread and, on success, rebuilds arrayEventList and
	 * the list view from it.
	 */
	private class MyEventDownloadTask extends AsyncTask<Void, Void, String> {
		ProgressDialog proBar;
		String methodName;
		public MyEventDownloadTask(String method){
			this.methodName = method;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(EventModuleListActivity.this);

			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			// A dialog that cannot be cancelled blocks the screen until onPostExecute dismisses it
			// on either branch.
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// Any exception becomes null, which onPostExecute treats the same as an empty
			// response.
			try {
				return getEventList(authToken,methodName);
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			if (result != null && !result.equals("")) {
				proBar.dismiss();
				XMLParser parser = new XMLParser();
				String xml = result;
				Document doc = parser.getDomElement(xml);
				// Each ResultRow element becomes one EventValues object, in document order.
				NodeList eventDetail = doc.getElementsByTagName("ResultRow");

				arrayEventList = new ArrayList<EventValues>();
				for (int i = 0; i < eventDetail.getLength(); i++) {
					EventValues eventValuesObj = new EventValues();

					org.w3c.dom.Element e = (org.w3c.dom.Element) eventDetail.item(i);

					eventValuesObj.setEvt_key(parser.getValue(e, "evt_key"));
					eventValuesObj.setEvt_title(parser.getValue(e, "EventName"));
					eventValuesObj.setEtp_code(parser.getValue(e, "EtpCode"));
					eventValuesObj.setEvent_code(parser.getValue(e, "EventCode"));
					
					
					String strStartDate = parser.getValue(e, "StartDate");
					// Cuts the value at the first "T", so "dT09:00" is stored as "d"; a value
					// without a "T" is kept whole. The same is done for the end date.
					int stDate = strStartDate.indexOf("T");
					String start_date = stDate >= 0 ? strStartDate.substring(0,stDate) : strStartDate;
					
					eventValuesObj.setEvt_start_date(start_date);
					
					String strEndDate = parser.getValue(e, "EndDate");
					int endDate = strEndDate.indexOf("T");
					String end_date = endDate >= 0 ? strEndDate.substring(0,endDate) : strEndDate;
					
					eventValuesObj.setEvt_end_date(end_date);
					// The location code is filled from the same EventCode field as the event code.
					eventValuesObj.setLct_code(parser.getValue(e, "EventCode"));

					arrayEventList.add(eventValuesObj);
					
				}

				EventValues prodObject = new EventValues();

				// An empty result finishes the activity, including after switching tabs from a
				// list that had rows.
				if (arrayEventList.size() > 0) {
					lvCommittee.setVisibility(View.VISIBLE);
					MyListAdapter myAd = new MyListAdapter();
					lvCommittee.setAdapter(myAd);

					lvCommittee.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {

							// The position indexes arrayEventList directly, which matches the
							// adapter because getItem uses the same list.
							String eventKey = arrayEventList.get(position).getEvt_key();
							String eventTitle = arrayEventList.get(position).getEvt_title();

							Intent modleIntent = new Intent(EventModuleListActivity.this, EventModuleMenu.class);
							modleIntent.putExtra("EventKey", eventKey);
							modleIntent.putExtra("EventName", eventTitle);
							startActivity(modleIntent);

						}
					});

				} else {
					Toast.makeText(EventModuleListActivity.this,
							" No Event found ...", Toast.LENGTH_SHORT).show();
					finish();
				}
			}else{
				proBar.dismiss();
				Toast.makeText(EventModuleListActivity.this,
						"Problem in downloading the data...", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
	
	/**
	 * Builds a kdom AuthorizationToken element holding one Token child whose text is tokenID,
	 * matching the header that getEventList writes as a string.
	 */
	private Element buildAuthHeader(String tokenID) {
		final String token = "Token";
		final String authorizationToken = "AuthorizationToken";

		Element[] header = new Element[1];
		header[0] = new Element().createElement("http://www.avectra.com/2005/",
				authorizationToken);

		Element h = new Element().createElement("http://www.avectra.com/2005/", token);
		h.addChild(Node.TEXT, tokenID);
		header[0].addChild(Node.ELEMENT, h);
		return header[0];
	}
	
	/**
	 * Authenticates with credentials taken from system properties (with default values) and
	 * publishes the resulting token to the field and to the application object.
	 */
	private class MyGetTokenTask extends AsyncTask<Void, Void, String> {
		ProgressDialog proBar;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(EventModuleListActivity.this);

			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// Starts empty so that a failed call, whose exception is swallowed, falls into the
			// else branch below.
			String result = "";
			try {
				result = authenticateUser(System.getProperty("xweb.user", "YOUR_USERNAME"), System.getProperty("xweb.password", "YOUR_PASSWORD"));

			} catch (Exception e) {

			}

			if (!result.equals("")) {
				XMLParser parser = new XMLParser();
				String xml = result;
				Document doc = parser.getDomElement(xml);
				// With several AuthorizationToken elements the last one wins; with none, authToken
				// keeps its previous value.
				NodeList tokenDetail = doc.getElementsByTagName("AuthorizationToken");
				for (int i = 0; i < tokenDetail.getLength(); i++) {
					org.w3c.dom.Element e = (org.w3c.dom.Element) tokenDetail.item(i);
					authToken = parser.getValue(e, "Token");
				}
			} else {
				// a Toast can only be shown from the UI thread
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(EventModuleListActivity.this, "Please check the connection...", Toast.LENGTH_SHORT).show();
						// Finishing here closes the activity even though the download task may
						// still be running.
						finish();
					}
				});
			}

			// Returns the field rather than a local, so when no token was parsed the previous
			// value comes back.
			return authToken;
		}

		@Override
		protected void onPostExecute(String bitmapUrl) {
			super.onPostExecute(bitmapUrl);
			proBar.dismiss();
			// The parameter holds the token returned by doInBackground; only a non-empty one is
			// saved to the application object, where later screens read it.
			if(bitmapUrl.length()>0){
				ApplicattionStaffCaddie applicationToken = (ApplicattionStaffCaddie) getApplication();
				applicationToken.setToken(authToken);
			}
		}
	}
}
