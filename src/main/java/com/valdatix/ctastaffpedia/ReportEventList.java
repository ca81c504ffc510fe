/*
 * Lists the events held by the application and, when one is tapped, fetches two registrant reports
 * for it before opening ReportEventFragmentActivity. The tap stores the event key and event
 * object, then starts MyEventDownloadTask, whose field count selects the step. At 0 the task calls
 * getEventSummaryByType, stores the parsed rows as counts by type, increments count and starts a
 * fresh task. At 1 it calls getEventSummaryByState, stores counts by state and opens the chart
 * screen. A null result, which includes a reply without a new token, shows a toast and ends the
 * chain.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.EventValues;
import com.briritia.util.ReportsBarChartItems;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ReportEventList extends Activity {
	ArrayList<EventValues> eventList;
	String eventKey;
	ProgressDialog proBar;
	/**
	 * Step of the two-call download chain: 0 means the by-type report is next, 1 means the
	 * by-state report.
	 */
	int count = 0;

	protected void onResume() {
		super.onResume();
		// Returning to this screen restarts the chain at the by-type step for the next tap.
		count = 0;
		System.out.println(" On resume of SummaryEventList ........");
	}

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_event_list_layout);

		System.out.println(" On Create of SummaryEventList ........");

		// hide download button
		final Button downloadButton = (Button) findViewById(R.id.downloadButton);
		downloadButton.setVisibility(View.GONE);

		// back button handling
		ImageView backButton = (ImageView) findViewById(R.id.btnBack);
		backButton.setOnClickListener(new BackHomeButtonHandler(backButton,
				this.getApplicationContext(), ReportEventList.this));

		// set header name

		TextView txtheaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtheaderName.setText("Events");

		// initializing list view
		ListView listView = (ListView) findViewById(R.id.lvEvent);

		// getting event list.
		eventList = ((ApplicattionStaffCaddie) getApplication())
				.getSummaryEventValueList();

		listView.setAdapter(new EventListAdapter(this, eventList));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Kept in a field because the SOAP builders read it later on the task's background
				// thread.
				eventKey = eventList.get(position).getEvt_key();

				if (SoapOperation.getTimeDifference(ReportEventList.this)) {
					((ApplicattionStaffCaddie) getApplication())
							.setSummaryEventObj(eventList.get(position));
					// The task starts at whatever step count holds. After a failed second call
					// count stays 1, so the next tap runs only the by-state request.
					new MyEventDownloadTask().execute();
				} else {

					startActivity(new Intent(ReportEventList.this,
							ExitLogoutActivity.class));
				}

			}
		});
	}

	/**
	 * Builds a SOAP envelope carrying the current application token and eventKey, and posts it
	 * with SOAP action ExecuteMethod. It returns the raw reply only when a token can be read back
	 * from it.
	 */
	public String getEventSummaryByType() {

		String string = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
				+ "<soapenv:Header>"
				+ "<ns:AuthorizationToken>"
				+ "<ns:Token>"
				+ ((ApplicattionStaffCaddie) getApplication()).getToken()
				+ "</ns:Token>"
				+ "</ns:AuthorizationToken>"
				+ "</soapenv:Header>"
				+ "<soapenv:Body>"
				+ "<ns:ExecuteMethod>"

				+ "<ns:serviceName>AVODIGYAMPWS</ns:serviceName>"
				+ "<ns:methodName>client_AVO_ev_registrant_by_type</ns:methodName>"
				+ "<ns:parameters>"

				+ "<ns:Parameter>"
				+ "<ns:Name>evt_key</ns:Name>"
				+ "<ns:Value>"
				+ eventKey
				+ "</ns:Value>"
				+ "</ns:Parameter>"

				+ "</ns:parameters>"
				+ "</ns:ExecuteMethod>"
				+ "</soapenv:Body>" + "</soapenv:Envelope>";

		String result = SoapOperation.callWebService(string, "ExecuteMethod");
		XMLParser parser = new XMLParser();
		String token = parser.getAuthToken(result);

		// Each reply carries a token for the next request, so that token replaces the stored one.
		// A reply without it counts as a failure and returns null.
		if (token != null) {
			((ApplicattionStaffCaddie) getApplication()).setToken(token);
		} else {
			result = null;
		}

		return result;

	}

	/**
	 * Same request and token handling as getEventSummaryByType; only the method name differs,
	 * asking for counts by state.
	 */
	public String getEventSummaryByState() {

		String string = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
				+ "<soapenv:Header>"
				+ "<ns:AuthorizationToken>"
				+ "<ns:Token>"
				+ ((ApplicattionStaffCaddie) getApplication()).getToken()
				+ "</ns:Token>"
				+ "</ns:AuthorizationToken>"
				+ "</soapenv:Header>"
				+ "<soapenv:Body>"
				+ "<ns:ExecuteMethod>"

				+ "<ns:serviceName>AVODIGYAMPWS</ns:serviceName>"
				+ "<ns:methodName>client_AVO_ev_registrant_by_state</ns:methodName>"
				+ "<ns:parameters>"

				+ "<ns:Parameter>"
				+ "<ns:Name>evt_key</ns:Name>"
				+ "<ns:Value>"
				+ eventKey
				+ "</ns:Value>"
				+ "</ns:Parameter>"

				+ "</ns:parameters>"
				+ "</ns:ExecuteMethod>"
				+ "</soapenv:Body>" + "</soapenv:Envelope>";

		String result = SoapOperation.callWebService(string, "ExecuteMethod");
		XMLParser parser = new XMLParser();
		String token = parser.getAuthToken(result);

		if (token != null) {
			((ApplicattionStaffCaddie) getApplication()).setToken(token);
		} else {
			result = null;
		}

		return result;

	}

	/**
	 * Binds each event to a row showing its title, its revenue to two decimals and its registrant
	 * count, reading from the list reference passed to the constructor.
	 */
	public class EventListAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		ArrayList<EventValues> arrayEventList;

		public EventListAdapter(Context context,
				ArrayList<EventValues> eventList) {
			this.arrayEventList = eventList;
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return arrayEventList.size();
		}

		public Object getItem(int position) {
			return arrayEventList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are inflated only when the list has none to recycle. Recycled rows keep their
			// ViewHolder in the tag, so the three TextViews are not looked up again.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.report_event_list_items,
						null);
				holder = new ViewHolder();

				holder.txtEventName = (TextView) convertView
						.findViewById(R.id.txtEventName);
				holder.txtEventRevenue = (TextView) convertView
						.findViewById(R.id.txtEventRevenue);
				holder.txtEventExebitorCount = (TextView) convertView
						.findViewById(R.id.txtEventExebitorCount);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.txtEventName.setText(arrayEventList.get(position)
					.getEvt_title());

			String eventRevenue = arrayEventList.get(position)
					.getEventRevenue();

			DecimalFormat twoDForm = new DecimalFormat("0.00");

			// An empty revenue shows as 0.00; otherwise it is reformatted, so "1234.5" becomes
			// "1234.50". Text that is not a number makes Double.valueOf throw.
			if (!eventRevenue.equals("")) {
				eventRevenue = twoDForm
						.format(Double.valueOf(arrayEventList.get(position)
								.getEventRevenue()));

			} else {
				eventRevenue = "0.00";
			}

			holder.txtEventRevenue.setText("Revenue :- $" + eventRevenue);

			holder.txtEventExebitorCount.setText("Registrants :- "
					+ arrayEventList.get(position).getRegCount());

			return convertView;
		}

		class ViewHolder {
			TextView txtEventName;
			TextView txtEventRevenue;
			TextView txtEventExebitorCount;
		}
	}

	/**
	 * Although in name, this class can be used for succeeding calls to the
	 * service.
	 * */
	public class MyEventDownloadTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(ReportEventList.this);

			proBar.setMessage("Downloading .....");
			proBar.setMax(100);
			// Not cancelable, so the user waits until onPostExecute dismisses it. Each task in the
			// chain shows its own dialog.
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();

		}

		@Override
		protected String doInBackground(Void... params) {

			String result = null;
			String huh = null;

			// Any count other than 0 or 1 leaves result null, which onPostExecute reports as a
			// connection error.
			if (count == 0) {

				huh = getEventSummaryByType();
				result = huh;

			} else if (count == 1) {

				result = getEventSummaryByState();

			}

			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar.dismiss();
			if (result != null) {

				XMLParser parser = new XMLParser();
				Document dom = parser.getDomElement(result);
				String value;
				// Both reports arrive as ResultRow elements. By-type rows carry rgt_key,
				// RegistrantType and Count; by-state rows carry RegistrantState and Count, with
				// the state stored in the item's type name.
				NodeList rowNodeList = dom.getElementsByTagName("ResultRow");

				if (count == 0) {

					ArrayList<ReportsBarChartItems> reportsByTypeList = new ArrayList<ReportsBarChartItems>();
					for (int i = 0; i < rowNodeList.getLength(); i++) {
						ReportsBarChartItems item = new ReportsBarChartItems();

						Element e = (Element) rowNodeList.item(i);

						value = parser.getValue(e, "rgt_key");
						item.setKey(value);

						value = parser.getValue(e, "RegistrantType");
						item.setTypeName(value);

						value = parser.getValue(e, "Count");
						item.setCount(value);

						reportsByTypeList.add(item);

					}

					((ApplicattionStaffCaddie) getApplication())
							.setRegistrantCountByType(reportsByTypeList);

					// count is raised before the next task starts, so that task's doInBackground
					// picks the by-state request.
					count++;
					new MyEventDownloadTask().execute();

				} else if (count == 1) {

					ArrayList<ReportsBarChartItems> reportsByStateList = new ArrayList<ReportsBarChartItems>();
					for (int i = 0; i < rowNodeList.getLength(); i++) {

						ReportsBarChartItems item = new ReportsBarChartItems();

						Element e = (Element) rowNodeList.item(i);

						value = parser.getValue(e, "RegistrantState");
						item.setTypeName(value);

						value = parser.getValue(e, "Count");
						item.setCount(value);

						reportsByStateList.add(item);

					}

					((ApplicattionStaffCaddie) getApplication())
							.setRegistrantCountByState(reportsByStateList);

					// The chart screen opens only after both lists have been stored in the
					// application.
					Intent i = new Intent(ReportEventList.this,
							ReportEventFragmentActivity.class);
					startActivity(i);

				}

			} else {

				// On failure count keeps its value, so a failed first call retries from the
				// by-type step on the next tap.
				Toast.makeText(ReportEventList.this, "Connection error ...",
						Toast.LENGTH_SHORT).show();

			}

		}

	}

}
