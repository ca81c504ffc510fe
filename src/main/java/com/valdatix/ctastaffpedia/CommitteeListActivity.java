/*
 * Loads the committees that match a committee code and name passed in the launching intent, lists
 * them, and opens a member list for the one tapped. onCreate sets up the help text and email views
 * (their content is set only on tablets) and reads the intent extras and the shared token. When
 * online and SoapOperation.getTimeDifference allows, it may start MyGetTokenTask and then always
 * starts MyCommitteeDownloadTask. The download task posts a hand-built SOAP ExecuteMethod request,
 * stores any renewed token on the application object, and turns each ResultRow into a
 * CommitteeList that MyListAdapter renders. authToken is the shared state: the token task, the
 * download task and executeSearch overwrite it, and buildAuthHeader reads it.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.BufferType;
import android.widget.Toast;

import com.briritia.util.CommitteeList;
import com.briritia.util.ConnectionDetector;
import com.briritia.util.SendMail;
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

/*
 * Shows the list of committees for the given committee code and name; tapping
 * a committee opens CommitteeMemberList. The list is loaded by calling
 * client_AVO_Search_Committee of the AVODIGYAMPWS service, which returns the
 * committee details as XML.
 */
public class CommitteeListActivity extends Activity {
	/**
	 * committeeName and committeeCode come from the intent extras and become the cmtname and
	 * ctpcode search parameters. authToken starts as the application's stored token and is
	 * replaced whenever a reply carries a new one.
	 */
	String committeeName, committeeCode, authToken;
	ListView lvCommittee;
	boolean isInternetPresent;
	/**
	 * Stays null until the download task's onPostExecute builds it. The adapter and the item click
	 * listener both read it, so the adapter is only attached after the list is filled.
	 */
	ArrayList<CommitteeList> committeeArrayList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.committee_list_activity);

		LinearLayout llStaticData = (LinearLayout) findViewById(R.id.llStaticData);
		// isTablet decides whether the help block is shown and whether the two email views get
		// their underlined text. The email click listeners below are attached in both cases.
		boolean isTablet = new ConnectionDetector(this)
				.isTablet();
		TextView t5 = (TextView) findViewById(R.id.membershipMail);
		TextView t6 = (TextView) findViewById(R.id.techSupportMail);
		final SendMail mail = new SendMail(this);
		if (isTablet) {

			llStaticData.setVisibility(View.VISIBLE);
			TextView txtFirstLine = (TextView) findViewById(R.id.txtFirstLine);
			// Create a ClickableSpan that opens a web URL.
			ClickableSpan clickableSpan = new ClickableSpan() {

				@Override
				public void onClick(View widget) {

					Intent goBackToWebView = new Intent(
							CommitteeListActivity.this, WebViewActivity.class);
					goBackToWebView.putExtra("url",
							"https://youtu.be/eqHvWU6Miak?t=2m28s");
					goBackToWebView.putExtra("HeaderName", "Help");
					startActivity(goBackToWebView);
					overridePendingTransition(R.anim.activity_open_translate,
							R.anim.activity_close_scale);

				}
			};
			SpannableStringBuilder ssBuilder = new SpannableStringBuilder();

			// This makes "here" a clickable, blue, underlined link.
			String string = "here";
			SpannableString messageViewString = new SpannableString(string);
			// Each of the three spans covers index 0 to 4, the whole word "here". Only that word
			// of the sentence built below becomes clickable, blue and underlined.
			messageViewString.setSpan(clickableSpan, 0,
					messageViewString.length(), 0);
			messageViewString.setSpan(new ForegroundColorSpan(Color.BLUE), 0,
					messageViewString.length(), 0);
			messageViewString.setSpan(new UnderlineSpan(), 0,
					messageViewString.length(), 0);

			ssBuilder.append("Click ");
			ssBuilder.append(messageViewString);
			ssBuilder
					.append(" to learn how to add/update your local leadership.");
			// The ClickableSpan only receives taps when LinkMovementMethod is set. Without it the
			// span is drawn but its onClick never runs.
			txtFirstLine.setMovementMethod(LinkMovementMethod.getInstance());

			txtFirstLine.setText(ssBuilder, BufferType.SPANNABLE);

			// These addresses only get an underline, not a click span; taps reach the
			// OnClickListeners set further down.
			SpannableString content = new SpannableString("membership@union.example");
			content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			t5.setText(content);

			SpannableString content1 = new SpannableString("techsupport@union.example");
			content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
			t6.setText(content1);
		} else {

			llStaticData.setVisibility(View.GONE);
		}
		t5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mail.sendEmail("membership@union.example");
			}
		});
		t6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mail.sendEmail("techsupport@union.example");
			}
		});

		ImageView imgBack = (ImageView) findViewById(R.id.btnBack);
		BackHomeButtonHandler backButtonClickListener = new BackHomeButtonHandler(
				imgBack, getApplicationContext(), CommitteeListActivity.this);
		imgBack.setOnClickListener(backButtonClickListener);
		ImageView imgComIndAdd = (ImageView) findViewById(R.id.imgAddInd);
		imgComIndAdd.setVisibility(View.GONE);

		Intent intent = getIntent();

		// The extra keys contain spaces and must match the sender's keys exactly. A missing extra
		// leaves the field null; xmlEscape passes null through, and string concatenation then
		// sends the text "null".
		committeeName = intent.getStringExtra("Committee Name");
		committeeCode = intent.getStringExtra("Committee Code");
		LinearLayout tabButtons = (LinearLayout) findViewById(R.id.tabButtons);
		tabButtons.setVisibility(View.GONE);

		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("Committees");

		// The equals call below needs this to be non-null.
		authToken = ((ApplicattionStaffCaddie) this.getApplication()).getToken();

		Button downloadBtn = (Button) findViewById(R.id.downloadButton);
		downloadBtn.setVisibility(View.GONE);

		lvCommittee = (ListView) findViewById(R.id.lvCommittee);

		// create class object
		ConnectionDetector cd = new ConnectionDetector(this);

		// get Internet status
		isInternetPresent = cd.isConnectingToInternet();

		// check for Internet status
		if (isInternetPresent) {
			// When getTimeDifference returns false, the user is sent to ExitLogoutActivity and no
			// download starts. The same check guards every item tap.
			if (SoapOperation.getTimeDifference(CommitteeListActivity.this)) {
				// An empty token starts MyGetTokenTask, which fills authToken and the
				// application's stored token. The download task is queued right after it in either
				// case.
				if (authToken.equals("") || authToken.length() == 0) {
					new MyGetTokenTask().execute();
				}
				new MyCommitteeDownloadTask().execute();
			}
			else
			{
				Intent i=new Intent(CommitteeListActivity.this,ExitLogoutActivity.class);
				startActivity(i);
			}
		} else {
			// Internet connection is not present
			// Ask user to connect to Internet
			Toast.makeText(this,
					"Please check the internet connection..", Toast.LENGTH_SHORT).show();
		}
		
		
		}

	/**
	 * Caches a row's two TextViews in the view's tag, so recycled rows skip findViewById.
	 */
	class ViewHolder {
		TextView txtCommitteeName;
		TextView txtCommitteeCode;

	}

	public class MyListAdapter extends BaseAdapter {
		LayoutInflater inflater;

		@Override
		public int getCount() {
			// The adapter is only created once committeeArrayList is non-empty, so this is at
			// least 1 when first drawn.
			return committeeArrayList.size();
		}

		@Override
		public CommitteeList getItem(int position)
				throws IndexOutOfBoundsException {
			return committeeArrayList.get(position);
		}

		@Override
		public long getItemId(int position) throws IndexOutOfBoundsException {
			// Positions out of range map to 0. For example, with 3 items, position 5 gives id 0.
			if (position < getCount() && position >= 0)
				return position;
			else
				return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			View view;
			CommitteeList committeeObject = new CommitteeList();
			committeeObject = committeeArrayList.get(position);
			inflater = LayoutInflater.from(CommitteeListActivity.this);
			if (convertView == null) {
				holder = new ViewHolder();
				view = inflater.inflate(R.layout.committee_list_items, null);
				holder.txtCommitteeName = (TextView) view
						.findViewById(R.id.txtCommitteeName);
				holder.txtCommitteeCode = (TextView) view
						.findViewById(R.id.txtCommitteeCode);
				view.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
				view = convertView;
			}

			// A name that is empty or only whitespace hides its TextView. Setting it VISIBLE again
			// in the else branch matters because a recycled row may have been hidden for an
			// earlier item.
			if (committeeObject.getCmt_name().trim().length() == 0) {
				holder.txtCommitteeName.setVisibility(View.GONE);
			} else {
				holder.txtCommitteeName.setText(committeeObject.getCmt_name());
				holder.txtCommitteeName.setVisibility(View.VISIBLE);
			}
			// The code column shows the CommitteeType value parsed from the reply, with the same
			// hide and show rule as the name.
			if (committeeObject.getCmt_code().trim().length() == 0) {
				holder.txtCommitteeCode.setVisibility(View.GONE);
			} else {
				holder.txtCommitteeCode.setText(committeeObject.getCmt_code());
				holder.txtCommitteeCode.setVisibility(View.VISIBLE);
			}

			return view;
		}

	}

	// Escapes a value for use as XML text content; null stays null.
	private static String xmlEscape(String value) {
		// htmlEncode replaces &, <, >, and quote characters with entities. For example, "A&B"
		// becomes "A&amp;B", so a value cannot change the structure of the hand-built envelope.
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	/**
	 * Runs the committee search off the main thread behind a spinner that cannot be cancelled. It
	 * hands onPostExecute the raw reply, or null when the reply carries no token.
	 */
	private class MyCommitteeDownloadTask extends AsyncTask<Void, Void, String> {
		ProgressDialog proBar;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(CommitteeListActivity.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... arg0) {
			String indCstKey = "";

			// check the user type
			String userType = ((ApplicattionStaffCaddie) getApplication())
					.getLoginUserType();

			// Only Local and Work Location users send their own key. Every other user type sends
			// an empty indcstkey value.
			if (userType.equals("Local") || userType.equals("Work Location")) {
				// user is local or Work Location
				indCstKey = ((ApplicattionStaffCaddie) getApplication())
						.getIndCstKeyForCommittee();
			} else {
				indCstKey = "";

			}

			// The header carries the current authToken. The three Parameter values, in the order
			// ctpcode, cmtname, indcstkey, each go through xmlEscape.
			String soapMessage = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
					+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<soap:Header>"
					+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
					+ "<Token>" + authToken + "</Token>"
					+ "</AuthorizationToken>" + "</soap:Header>"
					+ "<soap:Body>"
					+ "<ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">"
					+ "<serviceName>AVODIGYAMPWS</serviceName>"
					+ "<methodName>client_AVO_Search_Committee</methodName>"
					+ "<parameters>"
					+ "<Parameter>"
					+ "<Name>ctpcode</Name>"
					+ "<Value>"
					+ xmlEscape(committeeCode)
					+ "</Value>"
					+ "</Parameter>"
					+ "<Parameter>"
					+ "<Name>cmtname</Name>"
					+ "<Value>"
					+ xmlEscape(committeeName)
					+ "</Value>"
					+ "</Parameter>"
					+ "<Parameter>"
					+ "<Name>indcstkey</Name>"
					+ "<Value>"
					+ xmlEscape(indCstKey)
					+ "</Value>"
					+ "</Parameter>"
					+ "</parameters>"
					+ "</ExecuteMethod>"
					+ "</soap:Body>" + "</soap:Envelope>";

			String response = SoapOperation.callWebService(soapMessage,"ExecuteMethod");

			// parse the reply
			XMLParser xmlParser = new XMLParser();
			// A reply without a token counts as failure: null is returned and onPostExecute shows
			// the error toast. Otherwise the new token replaces both the application's copy and
			// the field, so later requests send it.
			String newAuthToken = xmlParser.getAuthToken(response);

			if (newAuthToken != null) {
				((ApplicattionStaffCaddie) getApplication())
						.setToken(newAuthToken);
				authToken = newAuthToken;
				return response;
			} else {
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar.dismiss();
			if (result != null) {

				XMLParser xmlParser = new XMLParser();
				Document doc = xmlParser.getDomElement(result);

				// getElementsByTagName finds ResultRow elements at any depth. Each row's CmtKey,
				// CommitteeType and CommitteeName fill one CommitteeList, in document order.
				NodeList resultRow = doc.getElementsByTagName("ResultRow");

				// A fresh list is built on each load, replacing any earlier one.
				committeeArrayList = new ArrayList<CommitteeList>();
				for (int i = 0; i < resultRow.getLength(); i++) {

					CommitteeList committeeObj = new CommitteeList();

					org.w3c.dom.Element e1 = (org.w3c.dom.Element) resultRow.item(i);
					committeeObj.setCmt_key(xmlParser.getValue(e1, "CmtKey"));
					committeeObj.setCmt_code(xmlParser.getValue(e1,
							"CommitteeType"));
					committeeObj.setCmt_name(xmlParser.getValue(e1,
							"CommitteeName"));

					committeeArrayList.add(committeeObj);

				}

				// An empty result shows a toast and finishes the activity, so the user goes back
				// to the previous screen.
				if (committeeArrayList.size() > 0) {

					lvCommittee.setVisibility(View.VISIBLE);
					MyListAdapter adapter = new MyListAdapter();
					lvCommittee.setAdapter(adapter);

					lvCommittee
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(
										AdapterView<?> parentView, View itemView,
										int which, long id) {
									
									// The time check runs again at tap time, so a session that
									// lapsed while the list was open goes to ExitLogoutActivity
									// instead of opening members.
									boolean result = SoapOperation.getTimeDifference(CommitteeListActivity.this);
									if(result){
										// which is the tapped position. It indexes the same list
										// the adapter draws from, so it selects the committee
										// shown in that row.
										String committeeKey = committeeArrayList
												.get(which).getCmt_key();

										Intent loadCommitteeMember = new Intent(
												CommitteeListActivity.this,
												CommitteeMemberList.class);
										loadCommitteeMember.putExtra(
												"CommitteeKey", committeeKey);
										startActivity(loadCommitteeMember);
									}
									else
									{
										Intent i=new Intent(CommitteeListActivity.this,ExitLogoutActivity.class);
										startActivity(i);
									}

								}
							});

				} else {
					Toast.makeText(CommitteeListActivity.this,
							" No committee available...", Toast.LENGTH_SHORT)
							.show();
					CommitteeListActivity.this.finish();
				}
			} else {
				Toast.makeText(CommitteeListActivity.this,
						"Problem in getting Committee list...",
						Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * Logs in with fixed service credentials, then for each AuthorizationToken element stores its
	 * Token in authToken and validates it. The last element wins. The result goes to the
	 * application object only when non-empty.
	 */
	private class MyGetTokenTask extends AsyncTask<Void, Void, String> {
		ProgressDialog proBar;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(CommitteeListActivity.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			String result = authenticateUser("YOUR_SERVICE_USER", "YOUR_SERVICE_PASSWORD");
			XMLParser xmlParser = new XMLParser();
			Document doc = xmlParser.getDomElement(result);
			NodeList nl_token = doc.getElementsByTagName("AuthorizationToken");
			for (int j = 0; j < nl_token.getLength(); j++) {
				org.w3c.dom.Element e2 = (org.w3c.dom.Element) nl_token.item(j);
				// This must come before webValidate, because buildAuthHeader inside that call
				// reads the field to build the request header.
				authToken = xmlParser.getValue(e2, "Token");

				webValidate(authToken);
			}
			// With no AuthorizationToken element, the previous authToken is returned unchanged. It
			// is empty in the path from onCreate, so onPostExecute stores nothing.
			return authToken;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar.dismiss();
			// An empty result skips saving, leaving the application's stored token as it was.
			if (result.length() > 0) {

				((ApplicattionStaffCaddie) getApplication())
						.setToken(authToken);

			}

		}

	}

	/**
	 * Builds an Authenticate request with ksoap2 in a SOAP 1.1 envelope and no header. It returns
	 * soapCall's raw string, which MyGetTokenTask parses for the token.
	 */
	public String authenticateUser(String userName, String password) {

		SoapObject request = new SoapObject("http://www.avectra.com/2005/",
				"Authenticate");
		request.addProperty("userName", userName);
		request.addProperty("password", password);
		System.out.println("request..." + request.getName());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		
		String lvReturn=SoapOperation.soapCall(envelope, "http://www.avectra.com/2005/Authenticate");
		return lvReturn;
	}

	/**
	 * Sends the token twice: as the authenticationToken body property and in the header from
	 * buildAuthHeader. MyGetTokenTask does not read the returned string.
	 */
	public String webValidate(String tokenString) {
		SoapObject request = new SoapObject("http://www.avectra.com/2005/",
				"WebValidate");
		request.addProperty("authenticationToken", tokenString);
		System.out.println("request to web validate..." + request.toString());
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		envelope.headerOut = new Element[1];
		envelope.headerOut[0] = buildAuthHeader();
		String lvReturn=SoapOperation.soapCall(envelope, "http://www.avectra.com/2005/WebValidate");
		return lvReturn;
		
	}

	/**
	 * A ksoap2 form of the committee search with fixed service and method names and only the
	 * ctpcode and cmtname parameters. It follows the same rule as the download task: a reply with
	 * a token renews authToken, and one without yields null.
	 */
	public String executeSearch(String serviceName) {
		SoapObject request = new SoapObject("http://www.avectra.com/2005/",
				"ExecuteMethod");
		request.addProperty("serviceName", "AVODIGYAMPWS");
		request.addProperty("methodName", "client_AVO_Search_Committee");

		SoapObject parameterObj = new SoapObject("http://www.avectra.com/2005/",
				"parameters");
		SoapObject parameterObj1 = new SoapObject(
				"http://www.avectra.com/2005/", "Parameter");
		parameterObj1.addProperty("Name", "ctpcode");
		parameterObj1.addProperty("Value", committeeCode);

		SoapObject parameterObj2 = new SoapObject(
				"http://www.avectra.com/2005/", "Parameter");
		parameterObj2.addProperty("Name", "cmtname");
		parameterObj2.addProperty("Value", committeeName);

		parameterObj.addSoapObject(parameterObj1);
		parameterObj.addSoapObject(parameterObj2);
		request.addSoapObject(parameterObj);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);

		// The header has to be attached before soapCall. It is built from authToken as it stands
		// at this moment.
		envelope.headerOut = new Element[1];
		envelope.headerOut[0] = buildAuthHeader();

		System.out.println("request to web validate..." + request.toString());
		String lvReturn=SoapOperation.soapCall(envelope, "http://www.avectra.com/2005/ExecuteMethod");
		XMLParser xmlParser = new XMLParser();
		String newAuthToken = xmlParser.getAuthToken(lvReturn);

		if (newAuthToken != null) {
			((ApplicattionStaffCaddie) getApplication()).setToken(newAuthToken);
			authToken = newAuthToken;
		} else {
			lvReturn = null;
		}
		return lvReturn;

	}

	/**
	 * Creates a new AuthorizationToken element with a Token child whose text is the current
	 * authToken. Because it is rebuilt on every call, each request carries the latest token.
	 */
	public Element buildAuthHeader() {
		Element h = new Element().createElement("http://www.avectra.com/2005/",
				"AuthorizationToken ");
		Element h1 = new Element().createElement("http://www.avectra.com/2005/",
				"Token");
		h1.addChild(Node.TEXT, authToken);
		h.addChild(Node.ELEMENT, h1);
		return h;
	}
 
}
