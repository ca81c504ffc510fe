/*
 * Runs a search for people near a point, where the point is either the device's current location
 * or the location of a typed zip code. onCreate wires two mode buttons that flip
 * currentLocationFlag, fill the zip field by reverse geocoding, and start a MyGeoSearch task from
 * the search button. In zip mode the task first geocodes the zip with getCity(). It then
 * authenticates over SOAP to get a Token and sends the coordinates, radius, primary flag and
 * category as an ExecuteMethod call. The task parses the ResultRow elements into MemberValues,
 * stores them and the search settings on the application object, and opens MemberList. The
 * activity fields carry state between the UI thread, the background threads and the task, so the
 * order of assignments matters.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.ConnectionDetector;
import com.briritia.util.MemberValues;
import com.briritia.util.SendMail;
import com.briritia.util.SingleItemListAdapter;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Implements LocationListener only so it can pass itself to requestLocationUpdates; the callbacks
 * at the end are empty, so updates never change the coordinates.
 */
public class GeoSearch extends Activity implements LocationListener {

	Spinner spnMemCategory;
	ArrayList<String> memCategoryList;
	Button butGeoSearch;
	EditText edtzipCode, edtMiles;
	CheckBox cbPrimary;
	/**
	 * Search inputs sent to the server as strings: primary is "1" or "0", milesRange defaults to
	 * "10" until the first search reads the miles field, and category starts empty until the
	 * spinner reports a selection.
	 */
	String primary = "1";
	String zipCode = "";
	String milesRange = "10";
	String category = "";
	EditText edtlatitude, edtlongitude;
	/**
	 * Filled from getLastKnownLocation in getLocation() or from the geocoding response in
	 * getCity(); they stay 0.0 until one of those succeeds.
	 */
	double latitude;
	double longitude;
	ProgressDialog proBar;
	/**
	 * Set by authenticateUser(), replaced by the token returned with each search response, and
	 * finally copied to the application object in onPostExecute.
	 */
	String Token;
	/**
	 * true means search around the device's coordinates; false means geocode the typed zip code
	 * first.
	 */
	boolean currentLocationFlag = false;
	/**
	 * Reset to false at the start of every getCity() call and set true only after both coordinates
	 * parse, so doInBackground can stop before authenticating.
	 */
	boolean cityFound = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.geo_search);
		Button btnCurrentLocation = (Button) findViewById(R.id.btnCurrentLocation);
		Button btnZipSearch = (Button) findViewById(R.id.btnZipCode);
		// Button background resource.
		btnCurrentLocation
				.setBackgroundResource(R.drawable.active_button_background);
		// Button text appearance.
		btnCurrentLocation.setTextAppearance(this, R.style.Active_Button_style);
		btnZipSearch
				.setTextAppearance(this, R.style.Inactive_Button_style);
		butGeoSearch = (Button) findViewById(R.id.butGeoSearch);

		// Positions 0 to 2 must match the spinner rows, because onItemSelected looks up the
		// category by position.
		memCategoryList = new ArrayList<String>();
		memCategoryList.add(0, "Both");
		memCategoryList.add(1, "Member");
		memCategoryList.add(2, "Non Member");
		
		edtzipCode = (EditText) findViewById(R.id.edtZipCode);
		edtMiles = (EditText) findViewById(R.id.edtMiles);
		cbPrimary = (CheckBox) findViewById(R.id.checkBox1);
		spnMemCategory = (Spinner) findViewById(R.id.spinnerMemCategory);

		SingleItemListAdapter spinnerAdapter = new SingleItemListAdapter(
				this, memCategoryList);
		spnMemCategory.setAdapter(spinnerAdapter);

		// The screen opens in current-location mode, matching the active style given to
		// btnCurrentLocation above.
		edtMiles.setVisibility(View.VISIBLE);
		cbPrimary.setVisibility(View.VISIBLE);
		spnMemCategory.setVisibility(View.GONE);
		butGeoSearch.setVisibility(View.VISIBLE);
		butGeoSearch.setText("Search By Current Location");
		currentLocationFlag = true;

		LinearLayout llStaticData = (LinearLayout) findViewById(R.id.llStaticData);
		ConnectionDetector cd = new ConnectionDetector(this);
		boolean tabletSize = cd.isTablet();
		TextView membershipMail = (TextView) findViewById(R.id.membershipMail);
		TextView techSupportMail = (TextView) findViewById(R.id.techSupportMail);

		final SendMail mail = new SendMail(this);

		// On tablets, the contact block is shown with both addresses underlined so they read as
		// links. On other devices, it is hidden and the search button is pinned to the bottom of
		// its parent.
		if (tabletSize) {
			llStaticData.setVisibility(View.VISIBLE);
			SpannableString sMembershipMail = new SpannableString(
					"membership@association.example");
			sMembershipMail.setSpan(new UnderlineSpan(), 0,
					sMembershipMail.length(), 0);
			membershipMail.setText(sMembershipMail);

			SpannableString sTechSupportMail = new SpannableString(
					"techsupport@association.example");
			sTechSupportMail.setSpan(new UnderlineSpan(), 0,
					sTechSupportMail.length(), 0);
			techSupportMail.setText(sTechSupportMail);
		} else {
			llStaticData.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) butGeoSearch
					.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			butGeoSearch.setLayoutParams(layoutParams);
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

		// Reads the last known coordinates synchronously, so the reverse-geocode thread started
		// below sees them in latitude and longitude.
		getLocation();

		final Geocoder gcd = new Geocoder(getApplicationContext());

		// the lookup goes to the network: off the UI thread, and the field is set on it
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<Address> addresses;

				try {
					// Asks for at most one address, so the loop below runs at most once. Only an
					// address with both a locality and a postal code fills the field.
					addresses = gcd.getFromLocation(latitude, longitude, 1);

					Iterator<Address> addressIterator = addresses.iterator();

					while (addressIterator.hasNext()) {
						final Address address = addressIterator.next();

						if (address.getLocality() != null
								&& address.getPostalCode() != null) {
							// Views may only be touched on the UI thread, so the postal code is
							// posted back. The field is disabled so the filled value can't be
							// edited in this mode.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									edtzipCode.setEnabled(false);
									edtzipCode.setText(address.getPostalCode());
								}
							});
							break;
						}
					}
				} catch (Exception e) {

					e.printStackTrace();

				}
			}
		}).start();

		// Only path that changes category; the spinner is hidden (GONE) in both modes.
		spnMemCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {
				category = memCategoryList.get(pos);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		btnZipSearch.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Switches to zip mode: clears and enables the zip field for typing and sets the
				// flag to false, so the search button's handler will read the zip.
				btnZipSearch.setEnabled(false);
				btnCurrentLocation.setEnabled(true);
				edtzipCode.setVisibility(View.VISIBLE);
				edtzipCode.requestFocus();
				edtzipCode.setFocusable(true);
				edtzipCode.setText("");
				edtzipCode.setEnabled(true);
				edtMiles.setVisibility(View.VISIBLE);
				cbPrimary.setVisibility(View.VISIBLE);
				spnMemCategory.setVisibility(View.GONE);
				butGeoSearch.setVisibility(View.VISIBLE);
				butGeoSearch.setText("Search by Zip Code");
				butGeoSearch.setEnabled(true);
				currentLocationFlag = false;

				btnCurrentLocation
						.setBackgroundResource(R.drawable.current_location_button_background);
				btnZipSearch
						.setBackgroundResource(R.drawable.active_button_background);
				// Buttons Text Appearence.
				btnCurrentLocation.setTextAppearance(GeoSearch.this,
						R.style.Inactive_Button_style);
				btnZipSearch.setTextAppearance(GeoSearch.this,
						R.style.Active_Button_style);

				System.out.println(" mileas range in the Zip code is "
						+ milesRange);
				System.out.println(" zipCode  in the Zip Code  " + zipCode);

			}
		});

		btnCurrentLocation.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Switches back to current-location mode. This re-reads the location and repeats
				// the reverse geocode, so the zip field again shows the device's postal code.
				btnCurrentLocation.setEnabled(false);
				btnZipSearch.setEnabled(true);
				edtzipCode.setVisibility(View.VISIBLE);
				edtMiles.setVisibility(View.VISIBLE);
				cbPrimary.setVisibility(View.VISIBLE);
				spnMemCategory.setVisibility(View.GONE);
				butGeoSearch.setVisibility(View.VISIBLE);
				butGeoSearch.setText("Search By Current Location");
				butGeoSearch.setEnabled(true);
				currentLocationFlag = true;

				btnCurrentLocation
						.setBackgroundResource(R.drawable.active_button_background);
				btnZipSearch
						.setBackgroundResource(R.drawable.current_location_button_background);
				
				// Buttons Text Appearence.
				btnCurrentLocation.setTextAppearance(GeoSearch.this,
						R.style.Active_Button_style);
				btnZipSearch.setTextAppearance(GeoSearch.this,
						R.style.Inactive_Button_style);

				System.out.println(" mileas range in the current location is "
						+ milesRange);

				getLocation();

				final Geocoder gcd = new Geocoder(getApplicationContext());

				// the lookup goes to the network: off the UI thread, and the field is set on it
				new Thread(new Runnable() {
					@Override
					public void run() {
						List<Address> addresses;

						try {
							addresses = gcd.getFromLocation(latitude, longitude, 1);

							Iterator<Address> addressIterator = addresses.iterator();

							while (addressIterator.hasNext()) {
								final Address address = addressIterator.next();

								if (address.getLocality() != null
										&& address.getPostalCode() != null) {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											edtzipCode.setEnabled(false);
											edtzipCode.setText(address.getPostalCode());
										}
									});
									break;
								}
							}
						} catch (Exception e) {

							e.printStackTrace();

						}
					}
				}).start();
			}
		});

		butGeoSearch.setOnClickListener(new View.OnClickListener() {

			// Stores the mode on the application object before starting the task, so later screens
			// can tell which kind of search produced the list.
			public void onClick(View v) {
				/* Saving the Current Location to the Application Class. */

				((ApplicattionStaffCaddie) getApplication())
						.setCurrentLocation(currentLocationFlag);

				// Checkbox maps to "1" when checked and "0" otherwise; e.g. unchecked with "25" in
				// the miles field sends primaryAddress "0" and milesRange "25".
				if (cbPrimary.isChecked())
					primary = "1";
				else
					primary = "0";

				milesRange = edtMiles.getText().toString();

				System.out.println(" Category in the current location  "
						+ category);

				MyGeoSearch mygeo = new MyGeoSearch();
				// Only zip mode copies the typed zip into zipCode. An empty entry shows a toast
				// and starts no task.
				if (currentLocationFlag == false) {
					zipCode = edtzipCode.getText().toString();
					if (!zipCode.equals("") && !zipCode.equals(null))
						mygeo.execute();
					else {
						Toast.makeText(getApplicationContext(),
								"Please Enter Zip Code ...", Toast.LENGTH_SHORT)
								.show();
						butGeoSearch.setEnabled(true);
					}

				} else {
					// In current-location mode zipCode is not re-read, so it keeps its previous
					// value ("" at first), which is then stored with every result row.
					mygeo.execute();
				}

				System.out.println(" mileas range in the btngeosearch is "
						+ milesRange);
				System.out.println(" zipCode  in the btngeosearch is  "
						+ zipCode);
			}
		});

	}

	/**
	 * Background search: onPreExecute shows a blocking spinner, doInBackground does the network
	 * calls, and onPostExecute turns the XML into MemberValues on the UI thread. A new instance is
	 * created per click because an AsyncTask runs only once.
	 */
	public class MyGeoSearch extends AsyncTask<Void, Void, String> {

		XMLParser parser;
		Document doc;
		NodeList nl;

		/**
		 * The dialog is not cancelable and is stored in proBar; every branch of onPostExecute
		 * dismisses it.
		 */
		protected void onPreExecute() {

			super.onPreExecute();
			proBar = new ProgressDialog(GeoSearch.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		
		protected String doInBackground(Void... params) {
			
			 // A null return here makes onPostExecute show the connection-error toast instead of
			 // parsing.
			 if (currentLocationFlag == false) {
			  getCity();
			  if (!cityFound)
			   return null;
			 }
			  
			 // Credentials come from the xweb.user and xweb.password system properties, with the
			 // given literals as fallbacks.
			 authenticateUser(System.getProperty("xweb.user", "YOUR_USERNAME"), System.getProperty("xweb.password", "YOUR_PASSWORD"));
			 return geoSearch();
		}

		/**
		 * Sends an Authenticate SOAP call and reads Token from each AuthorizationToken element of
		 * the reply. With several elements, the last one wins; with none, Token keeps its prior
		 * value.
		 */
		public void authenticateUser(String userName, String password) {

			SoapObject requestAuth = new SoapObject("http://www.avectra.com/2005/", "Authenticate");
			requestAuth.addProperty("userName", userName); 
			requestAuth.addProperty("password", password);

			// get/set the soap envelope
			SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			soapEnvelope.setOutputSoapObject(requestAuth);

			// Login
			String loginResult = SoapOperation.soapCall(soapEnvelope, "http://www.avectra.com/2005/Authenticate");
			parser = new XMLParser();
			doc = parser.getDomElement(loginResult);
			nl = doc.getElementsByTagName("AuthorizationToken");
			for (int i = 0; i < nl.getLength(); i++) {
				Element e = (Element) nl.item(i);
				Token = parser.getValue(e, "Token");
			}

			System.out.println(" Token received " + (Token != null));
		}

		// ExecuteMethod
		public String geoSearch() {

			// Stays null on the normal path if the response carries no new token. That null
			// reaches onPostExecute as a connection error.
			String geoResult = null;

			// When SoapOperation.getTimeDifference returns false, no request is sent. The logout
			// screen opens and an empty string is returned, which is non-null, so onPostExecute
			// takes the parsing branch.
			if (SoapOperation.getTimeDifference(GeoSearch.this)) {

				SoapObject request = new SoapObject(
						"http://www.avectra.com/2005/", "ExecuteMethod");
				request.addProperty("serviceName",
						"AVODIGYAMPWS");
				request.addProperty("methodName",
						"client_AVO_Search_IndividualByGeoLocation");

				SoapObject request1 = new SoapObject(
						"http://www.avectra.com/2005/", "parameters");

				// Builds five Parameter children in this order: longitude, latitude,
				// primaryAddress, milesRange and Member. All of them sit under one parameters
				// element inside ExecuteMethod.
				SoapObject request2 = new SoapObject(
						"http://www.avectra.com/2005/", "Parameter");
				request2.addProperty("Name", "destinationLongitude");
				request2.addProperty("Value", longitude);

				SoapObject request3 = new SoapObject(
						"http://www.avectra.com/2005/", "Parameter");
				request3.addProperty("Name", "destinationLatitude");
				request3.addProperty("Value", latitude);

				SoapObject request4 = new SoapObject(
						"http://www.avectra.com/2005/", "Parameter");
				System.out.println("primary is  " + primary);
				request4.addProperty("Name", "primaryAddress");
				request4.addProperty("Value", primary);

				SoapObject request5 = new SoapObject(
						"http://www.avectra.com/2005/", "Parameter");
				System.out.println(" Miles Range is " + milesRange);
				request5.addProperty("Name", "milesRange");
				request5.addProperty("Value", milesRange);

				SoapObject request6 = new SoapObject(
						"http://www.avectra.com/2005/", "Parameter");
				request6.addProperty("Name", "Member");
				request6.addProperty("Value", category);

				request1.addSoapObject(request2);
				request1.addSoapObject(request3);
				request1.addSoapObject(request4);
				request1.addSoapObject(request5);
				request1.addSoapObject(request6);
				request.addSoapObject(request1);

				System.out.println("request to web validate..." + request.toString());
				SoapSerializationEnvelope envelopeVal = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelopeVal.setOutputSoapObject(request);
				// Add headerOut Parameter..
				envelopeVal.headerOut = new org.kxml2.kdom.Element[1];
				// The token from authenticateUser travels in a SOAP header rather than the body,
				// so this must run after authentication.
				envelopeVal.headerOut[0] = buildAuthHeader(Token);

				geoResult = SoapOperation.soapCall(envelopeVal,
						"http://www.avectra.com/2005/ExecuteMethod");
				// A reply must carry a fresh auth token to count as a success. The new token
				// replaces the field and the application copy for the next call.
				String tok = new XMLParser().getAuthToken(geoResult);
				if (tok != null) {
					((ApplicattionStaffCaddie) getApplication()).setToken(tok);
					Token = tok;
				} else
					geoResult = null;

			} else {
				startActivity(new Intent(GeoSearch.this,
						ExitLogoutActivity.class));
				geoResult = "";
			}

			return geoResult;
		}

		protected void onPostExecute(String result) {

			// Non-null results are parsed; any exception during parsing is reported as "No Member
			// Found" rather than a connection error.
			if (result != null) {

				try {

					parser = new XMLParser(); 
					doc = null;
					doc = parser.getDomElement(result);
					// Each ResultRow element becomes one MemberValues. Missing child tags are
					// handled by whatever XMLParser.getValue returns for them.
					nl = doc.getElementsByTagName("ResultRow");

					MemberValues memberVal;

					ArrayList<MemberValues> memberValList = new ArrayList<MemberValues>();

					for (int i = 0; i < nl.getLength(); i++) {

						memberVal = new MemberValues();

						Element ele = (Element) nl.item(i);
						memberVal.setCstRecNo(parser.getValue(ele, "CTARecNo"));
						memberVal.setCstRecId(parser.getValue(ele, "CTARecID"));
						memberVal.setCst_key(parser.getValue(ele, "cst_key"));
						memberVal.setFirstName(parser.getValue(ele, "FirstName"));
						memberVal.setLastName(parser.getValue(ele, "LastName"));
						memberVal.setAddress1(parser.getValue(ele, "Address1"));
						memberVal.setAddress2(parser.getValue(ele, "Address2"));
						memberVal.setCity(parser.getValue(ele, "City"));
						memberVal.setState(parser.getValue(ele, "State"));
						memberVal.setEmail(parser.getValue(ele, "Email"));
						memberVal.setPhone(parser.getValue(ele, "Phone"));
						memberVal.setDistance(parser.getValue(ele, "miles"));
						memberVal.setMember(parser.getValue(ele, "Member"));
						memberVal.setMemberJoinDate(parser.getValue(ele,
								"MemberJoinDate"));
						memberVal.setMemberType(parser.getValue(ele,
								"MemberType"));
						memberVal.setPrimaryLmr(parser.getValue(ele,
								"PrimaryLMR"));
						memberVal.setMembershipCategory(parser.getValue(ele,
								"MembershipCategory"));
						memberVal.setZip(parser.getValue(ele, "zip"));
						memberVal.setGeoSearchFlag(true);
						// Each row also records the search radius and zip, plus a geo-search flag,
						// so the detail screens can show how the row was found.
						memberVal.setMiles(milesRange);
						memberVal.setSearchZip(zipCode);
						memberValList.add(memberVal);
					}

					// Results and the search settings are stored on the application object, which
					// is how MemberList receives the list; the Intent carries only the FromReport
					// flag.
					ApplicattionStaffCaddie appState = ((ApplicattionStaffCaddie) getApplication());
					appState.setMemberValList(memberValList);

					((ApplicattionStaffCaddie) getApplication()).setToken(Token);
					((ApplicattionStaffCaddie) getApplication())
							.setOnlineFlag(true);

					((ApplicattionStaffCaddie) getApplication())
							.setMilesRange(milesRange);
					((ApplicattionStaffCaddie) getApplication())
							.setZipCode(zipCode);

					// An empty result re-enables the search button and stays on this screen;
					// otherwise MemberList opens with request code 10.
					if (memberValList.size() == 0) {
						proBar.dismiss();
						Toast.makeText(getApplicationContext(),
								" No Member Found For Current Location",
								Toast.LENGTH_SHORT).show();
						butGeoSearch.setEnabled(true);
						System.out
								.println("in post execute size of memVal list is"
										+ memberValList.size());
					} else {
						proBar.dismiss();
						Intent memList = new Intent(GeoSearch.this,
								MemberList.class);
						// Is memList Not From All Reports
						memList.putExtra("FromReport", false);
						startActivityForResult(memList, 10);
					}
				} catch (Exception e) {
					proBar.dismiss();
					Toast.makeText(getApplicationContext(), "No Member Found",
							Toast.LENGTH_SHORT).show();
					// Enable Button.
					butGeoSearch.setEnabled(true);
				}
			} else {
				proBar.dismiss();
				Toast.makeText(GeoSearch.this, "Connection error...",
						Toast.LENGTH_SHORT).show();
			}

		}

		/**
		 * Builds the SOAP header: an AuthorizationToken element in the service namespace wrapping
		 * a Token child whose text is the token.
		 */
		private org.kxml2.kdom.Element buildAuthHeader(String token) {
			org.kxml2.kdom.Element h = new org.kxml2.kdom.Element()
					.createElement("http://www.avectra.com/2005/",
							"AuthorizationToken ");
			org.kxml2.kdom.Element h2 = new org.kxml2.kdom.Element()
					.createElement("http://www.avectra.com/2005/", "Token");
			h2.addChild(org.kxml2.kdom.Node.TEXT, token);
			h.addChild(org.kxml2.kdom.Node.ELEMENT, h2);
			return h;
		}

	}

	/* Looks up the latitude and longitude of the entered zip code. */

	public void getCity() {

		System.out.println("The zipCode is " + zipCode);
		// Runs on the task's background thread, since it does blocking HTTP. It reads zipCode as
		// set by the click handler before execute().
		cityFound = false;

		try {

			// The zip is URL-encoded as UTF-8 before being put in the query; a plain numeric zip
			// such as 12345 passes through unchanged.
			String gUrl = "https://maps.google.com/maps/api/geocode/json?address="
					+ URLEncoder.encode(zipCode, "UTF-8") + "&sensor=false";

			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(gUrl);

			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();

			InputStream inputStream;
			inputStream = httpEntity.getContent();

			// The body is decoded as ISO-8859-1 and rebuilt line by line with newlines appended
			// before JSON parsing.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStream, "iso-8859-1"), 8);
			StringBuilder builder = new StringBuilder();

			String line = null;
			while ((line = reader.readLine()) != null) {
				builder.append(line + "\n");
			}

			inputStream.close();

			String json = builder.toString();
			JSONObject jsonObject = new JSONObject(json);

			// Retrieving latitude from JSON object
			JSONArray jArray = jsonObject.getJSONArray("results");

			// Takes only the first result's geometry.location. An empty results array throws
			// JSONException here, which is caught and leaves cityFound false.
			JSONObject jsonNode = jArray.getJSONObject(0);

			JSONObject jsonGeoNode = jsonNode.getJSONObject("geometry");

			JSONObject jsonLocNode = jsonGeoNode.getJSONObject("location");

			latitude = Double.parseDouble(jsonLocNode.getString("lat"));

			// Retrieving longitude from JSON object
			longitude = Double.parseDouble(jsonLocNode.getString("lng"));
			// Set only after both lat and lng parse, so a failure part way leaves the flag false
			// even if latitude was already overwritten.
			cityFound = true;

			// Printing Response

			System.out.println(" The latitude  is " + latitude);
			System.out.println(" The longitude is " + longitude);
			System.out.println(" The Json is " + json);

		} catch (MalformedURLException e) {
			e.printStackTrace();

		} catch (ClientProtocolException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Geocodes a fixed zip with the platform Geocoder and toasts the first match's coordinates.
	 * Matches with country code US are collected in usAddresses along the way.
	 */
	public void citySearch() {

		Geocoder coder = new Geocoder(this);
		List<Address> addresses;
		List<Address> usAddresses = new ArrayList<Address>();

		try {
			// Asks for up to 10 matches. A null or empty answer shows the "Unable to geocode"
			// toast.
			addresses = coder.getFromLocationName("36117", 10);
			if (addresses == null || addresses.isEmpty()) {

				Toast.makeText(this, "Unable to geocode zipcode",
						Toast.LENGTH_LONG).show();
			} else {
				Address location = addresses.get(0);
				String message = String.format(
						"Latitude: %f, Longitude: %f",
						location.getLatitude(),
						location.getLongitude());

				for (int i = 0; i < addresses.size(); i++) {
					Address address = addresses.get(i);
					if (address.getCountryCode().equalsIgnoreCase("US"))
						usAddresses.add(address);

					System.out.println(" message " + message);
					System.out.println(" country name "
							+ address.getCountryName());
					System.out.println(" country code "
							+ address.getCountryCode());
					System.out.println(" Latitude " + address.getLatitude());
					System.out.println(" Longitude " + address.getLongitude());
					System.out.println(" Locality " + address.getLocality());
					System.out.println(" Local " + address.getLocale());
				}
				Toast.makeText(this, message, Toast.LENGTH_LONG).show();
			}
		} catch (IOException e) {
		}
	}

	/**
	 * Fills latitude and longitude from a provider's last known fix. The network provider is tried
	 * first, and the GPS provider only when the network one gave no location. If neither gives a
	 * fix, the fields keep their old values.
	 */
	public void getLocation() {
		try {
			LocationManager locationManager;
			boolean isGPSEnabled = false;
			boolean isNetworkEnabled = false;
			Location location = null;

			locationManager = (LocationManager) this
					.getSystemService(LOCATION_SERVICE);

			// getting GPS status
			isGPSEnabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
			System.out.println("is GPS Enabled ......... " + isGPSEnabled);

			isNetworkEnabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			System.out.println("is Network Enabled ......... "
					+ isNetworkEnabled);

			// With both providers off nothing is registered and the coordinates are untouched;
			// only a toast is shown.
			if (!isGPSEnabled && !isNetworkEnabled) {
				Toast.makeText(getApplicationContext(),
						" No Network Provider Found ", Toast.LENGTH_SHORT)
						.show();
			} else {
				if (isNetworkEnabled) {
					// Registers this activity for updates at most every 60000 ms (1000 * 60) or 10
					// m of movement. This is also the registration that onDestroy removes.
					locationManager.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER, 1000 * 60, 10, this);
					Log.d("Network", "Network");
					if (locationManager != null) {
						location = locationManager
								.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						if (location != null) {

							latitude = location.getLatitude();
							longitude = location.getLongitude();

							System.out
									.println(" in the Network mode The Latitude is "
											+ latitude
											+ " & Longitude is "
											+ longitude);
						} else {
							System.out
									.println(" in the Network mode The Latitude is "
											+ latitude
											+ " & Longitude is "
											+ longitude);
						}
					}
				}
				if (isGPSEnabled) {
					// location is still null here only if the network provider was off or had no
					// cached fix, so GPS is the fallback.
					if (location == null) {
						locationManager.requestLocationUpdates(
								LocationManager.GPS_PROVIDER, 1000 * 60, 10,
								this);
						Log.d("GPS Enabled", "GPS Enabled");
						if (locationManager != null) {
							location = locationManager
									.getLastKnownLocation(LocationManager.GPS_PROVIDER);
							if (location != null) {
								latitude = location.getLatitude();
								longitude = location.getLongitude();
								System.out
										.println("In Gps Mode  The Latitude is "
												+ latitude
												+ " & Longitude is "
												+ longitude);
							} else {

								System.out
										.println("In Gps Mode  The Latitude is "
												+ latitude
												+ " & Longitude is "
												+ longitude);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unregisters this activity from the LocationManager before destruction; without it the
	 * manager keeps a reference to the finished activity.
	 */
	@Override
	protected void onDestroy() {
		((LocationManager) getSystemService(LOCATION_SERVICE))
				.removeUpdates(this);
		super.onDestroy();
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	/**
	 * Left empty, so new fixes are ignored and the coordinates change only when getLocation() or
	 * getCity() runs.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}
}
