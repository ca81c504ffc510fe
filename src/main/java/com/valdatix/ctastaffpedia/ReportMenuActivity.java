/*
 * Shows a reports menu with two entries, a member summary and an event summary, and fetches the
 * chosen report from a SOAP web service before opening the screen that displays it. Each tap first
 * checks SoapOperation.getTimeDifference, records the chosen report in menuName, and starts
 * MyEventDownloadTask. The task shows a spinner and runs getEventList or getMemberData on a
 * background thread. Each of those sends an ExecuteMethod request carrying the application's
 * current token, and stores any token that comes back. Back on the UI thread, the task turns every
 * ResultRow element into an EventValues or a MemberCountByType object and opens the matching
 * report screen.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.EventValues;
import com.briritia.util.MemberCountByType;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ReportMenuActivity extends Activity {

	/**
	 * Set by a click handler just before a task starts, then read by that task on both the
	 * background and the UI thread. "event" selects the event list, and any other value selects
	 * the member counts.
	 */
	String menuName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_menu_layout);
		
		RelativeLayout rlMemberSummary = (RelativeLayout)findViewById(R.id.rlMemberSummary);
		RelativeLayout rlEventSummary = (RelativeLayout)findViewById(R.id.rlEventSummary);
		
		Button downloadButton = (Button)findViewById(R.id.downloadButton);
		// The download button is shared with other layouts, and this menu has no download action.
		downloadButton.setVisibility(View.GONE);
		
		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack,getApplicationContext(),ReportMenuActivity.this));
		
		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("Reports");
		
		
		
		rlMemberSummary.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
// When the check returns false, no request is sent and ExitLogoutActivity is opened instead.
if(SoapOperation.getTimeDifference(ReportMenuActivity.this)){				
				
				menuName="member";
				new MyEventDownloadTask().execute();
}else{
	Intent intent= new Intent(ReportMenuActivity.this,ExitLogoutActivity.class);
	startActivity(intent);	
}	
}
		});
		
		rlEventSummary.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				
				if(SoapOperation.getTimeDifference(ReportMenuActivity.this)){				
				menuName="event";
				new MyEventDownloadTask().execute();
}else{
	Intent intent= new Intent(ReportMenuActivity.this,ExitLogoutActivity.class);
	startActivity(intent);	
}				
			}
		});
		
	}
	
	/**
	 * Blocks on the network, so it is only called from doInBackground. It returns the raw response
	 * only when a new token can be read from it, and stores that token so the next request uses
	 * it.
	 */
	public String getEventList() {
		String resultString = null;
		String reqString = "";
		String resData;

		String methodName = "client_AVO_ev_event_list";
		String soapAction = "ExecuteMethod";
		String Token = ((ApplicattionStaffCaddie) getApplication()).getToken();

		reqString = "<soapenv:Envelope"
				+ " xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:ns=\"http://www.avectra.com/2005/\">"
				+ "<soapenv:Header>"
				+ "<ns:AuthorizationToken><ns:Token>"
				+ Token
				+ "</ns:Token></ns:AuthorizationToken>"
				+ "</soapenv:Header>"
				+ "<soapenv:Body>"
				+ "<ns:ExecuteMethod>"
				+ "<ns:serviceName>AVODIGYAMPWS</ns:serviceName>"
				+ "<ns:methodName>"
				+ methodName
				+ "</ns:methodName>"
				+ "<ns:parameters><ns:Parameter>"
				+ "<ns:Name></ns:Name>"
				+ "<ns:Value></ns:Value>"
				+ "</ns:Parameter></ns:parameters>"
				+ "</ns:ExecuteMethod>" + "</soapenv:Body>"
				+ "</soapenv:Envelope>";

		// The token read above is sent in the SOAP header.
		resData = SoapOperation.callWebService(reqString, soapAction);

		XMLParser parser = new XMLParser();
		String newToken = parser.getAuthToken(resData);

		// A missing token yields null, which onPostExecute reports as a connection error; the
		// stored token is then left unchanged.
		if (null == newToken) {
			resultString = null;
		} else {
			resultString = resData;
			((ApplicattionStaffCaddie) getApplication()).setToken(newToken);
		}

		return resultString;
	}
	
	/**
	 * Same request and token handling as getEventList; only the service method name differs, so
	 * any change to the envelope must be made in both.
	 */
	public String getMemberData() {
		String resultString = null;
		String reqString = "";
		String resData;

		String methodName = "client_AVO_mb_member_type_national_count";
		String soapAction = "ExecuteMethod";
		String Token = ((ApplicattionStaffCaddie) getApplication()).getToken();

		reqString = "<soapenv:Envelope"
				+ " xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:ns=\"http://www.avectra.com/2005/\">"
				+ "<soapenv:Header>"
				+ "<ns:AuthorizationToken><ns:Token>"
				+ Token
				+ "</ns:Token></ns:AuthorizationToken>"
				+ "</soapenv:Header>"
				+ "<soapenv:Body>"
				+ "<ns:ExecuteMethod>"
				+ "<ns:serviceName>AVODIGYAMPWS</ns:serviceName>"
				+ "<ns:methodName>"
				+ methodName
				+ "</ns:methodName>"
				+ "<ns:parameters><ns:Parameter>"
				+ "<ns:Name></ns:Name>"
				+ "<ns:Value></ns:Value>"
				+ "</ns:Parameter></ns:parameters>"
				+ "</ns:ExecuteMethod>" + "</soapenv:Body>"
				+ "</soapenv:Envelope>";

		resData = SoapOperation.callWebService(reqString, soapAction);

		XMLParser parser = new XMLParser();
		String newToken = parser.getAuthToken(resData);

		if (null == newToken) {
			resultString = null;
		} else {
			resultString = resData;
			((ApplicattionStaffCaddie) getApplication()).setToken(newToken);
		}

		return resultString;
	}
	private class MyEventDownloadTask extends AsyncTask<Void, Void, String> {
		ProgressDialog proBar;

		/**
		 * The dialog cannot be cancelled by the user, so it stays up until onPostExecute dismisses
		 * it.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(ReportMenuActivity.this);
			proBar.setMessage("Downloading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		protected String doInBackground(Void... params) {
			// Relies on menuName having been set before execute was called.
			if (menuName.equals("event")) {
				return getEventList();
			} else {
				return getMemberData();
			}
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar.dismiss();

			if (null != result) {
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(result);
				// Each report row arrives as a ResultRow element; zero rows give an empty list,
				// and the next screen still opens.
				NodeList nodes = doc.getElementsByTagName("ResultRow");

				if (menuName.equals("event")) {
					ArrayList<EventValues> eventValues= new ArrayList<EventValues>();
					for (int i = 0; i < nodes.getLength(); i++) {
						EventValues evtValuesObj= new EventValues();
						Element e = (Element) nodes.item(i);
						evtValuesObj.setEvt_key(parser.getValue(e, "evt_key"));
						evtValuesObj.setEvt_title(parser.getValue(e, "EventName"));
						evtValuesObj.setEvt_start_date(parser.getValue(e, "StartDate"));
						evtValuesObj.setEvt_end_date(parser.getValue(e, "EndDate"));
						evtValuesObj.setEventRevenue(parser.getValue(e, "EventRevenue"));
						evtValuesObj.setRegCount(parser.getValue(e, "RegCount"));
						eventValues.add(evtValuesObj);
					}
					
						((ApplicattionStaffCaddie)getApplication()).setSummaryEventValueList(eventValues);
					
					Intent intent = new Intent(ReportMenuActivity.this,ReportEventList.class);
					startActivity(intent);
				} else 
				{
					ArrayList<MemberCountByType> memberValues= new ArrayList<MemberCountByType>();
					for (int i = 0; i < nodes.getLength(); i++) {
						Element e = (Element) nodes.item(i);
						MemberCountByType memberObj= new MemberCountByType();
						memberObj.setMbt_key(parser.getValue(e,"mbt_key"));
						memberObj.setMemberType(parser.getValue(e, "MemberType"));
						memberObj.setCount(parser.getValue(e, "Count"));
						memberValues.add(memberObj);
					}
					// The rows are wrapped in one object and sent as the "memberObj" extra;
					// because putExtra accepts it, the type must be Serializable or Parcelable.
					MemberCountByType memberCount = new MemberCountByType(memberValues);
					Intent intent = new Intent(ReportMenuActivity.this,ReportMemberTypeChart.class);
					intent.putExtra("memberObj", memberCount);
					startActivity(intent);
				}
			} else {
				// Reached whenever the background call returned null, including when only the
				// token was missing.
				Toast.makeText(ReportMenuActivity.this,"Connection error ...", Toast.LENGTH_SHORT)
						.show();
			}
		}

	}
}
