/*
 * Lets the user find organizations near the device's position or near an entered zip code, within
 * a typed miles range, optionally limited to primary addresses. onCreate wires the two mode
 * buttons and the search button; getLocation fills the shared latitude and longitude fields from
 * the providers' last known fixes, and a background Geocoder thread pre-fills the zip field from
 * them. Each search runs a fresh MyOrgSearchTask, whose background step first resolves a zip to
 * coordinates with getCity when not in current-location mode, then calls authenticateUser before
 * geoSearch so the SOAP search carries the token in its header. onPostExecute parses the XML reply
 * into OrganisationValues, stores it with the zip and miles on the application object and opens
 * OrganizationList. The fields are written on the UI thread and read by the task's background
 * thread.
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.ConnectionDetector;
import com.briritia.util.IndivisualXmlPullParser;
import com.briritia.util.OrganisationValues;
import com.briritia.util.SendMail;
import com.briritia.util.SingleItemListAdapter;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParserException;

public class GeoOrganizationSearch extends Activity implements LocationListener
{
	
	ListView spnState;
	EditText edCity, edLastName, edOrgName;
	Button btnGeoSearch;
	/**
	 * Coordinates sent by geoSearch; filled by getLocation or by getCity, and left at 0.0 until
	 * either succeeds.
	 */
	double latitude,longitude;
	ProgressDialog proBar;
	/**
	 * True only after the current-location button is pressed; while false, a search takes the zip
	 * from the text field and geocodes it first.
	 */
	boolean currentLocation = false;
	/**
	 * Set by getCity; doInBackground stops with a null result when a zip lookup leaves it false.
	 */
	boolean cityFound = false;
	Button butSearch;
	TextView txtState;
	XMLParser parser;
	NodeList nl;
	Document doc;
	/**
	 * Sent as the primaryAddress parameter: "1" when the checkbox is ticked, "0" otherwise, set
	 * again on each search click.
	 */
	String primary = "0";
	TextView tvHeader;
	/**
	 * zipCode is read from the field on each zip-mode search and cleared in current-location mode;
	 * milesRange holds the miles text and is sent as-is, never parsed as a number.
	 */
	String zipCode = "";
	String milesRange = "";
	ArrayList<OrganisationValues> arrayOrgList;
	Spinner spnMemCategory;
	/**
	 * memCategory stays empty until the spinner reports a selection; tokenAuthenticated holds the
	 * last token from authenticateUser or from a search reply and goes into the search header.
	 */
	String memCategory = "", tokenAuthenticated = "";
	ArrayList<String> memCategoryList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.geo_org_search);
			final Button btnCurrentLocation = (Button)findViewById(R.id.btnCurrentLocation);
			final Button btnZipCode = (Button)findViewById(R.id.btnZipCode);
			btnGeoSearch = (Button)findViewById(R.id.butGeoSearch);
			final EditText edtZipCode = (EditText)findViewById(R.id.edtZipCode);
			final EditText edtMiles = (EditText)findViewById(R.id.edtMiles);
			final CheckBox ckPrimary = (CheckBox)findViewById(R.id.checkBox1);
			// The category spinner is hidden, but its adapter and selection listener are still set
			// up below.
			spnMemCategory = (Spinner)findViewById(R.id.spinnerMemCategory); spnMemCategory.setVisibility(View.GONE);
			
			// Index order matters: onItemSelected maps the position straight back into this list,
			// so position 2 sends "Non Member".
			memCategoryList = new ArrayList<String>();
			memCategoryList.add(0,"Both");
			memCategoryList.add(1,"Member");
			memCategoryList.add(2,"Non Member");
			
			SingleItemListAdapter adapter = new SingleItemListAdapter(GeoOrganizationSearch.this, memCategoryList);
			spnMemCategory.setAdapter(adapter);
			
			
		
		// Runs first so the geocoder thread below reverse-geocodes whatever coordinates it set
		// (0.0, 0.0 if no provider had a last known fix).
		getLocation();
		final Geocoder gcd = new Geocoder(getApplicationContext());
		 
		// Pre-fill the zip code field from the first address that has a locality and postal code
		// (the lookup goes to the network: off the UI thread, and the field is set on it)
		new Thread(new Runnable() {
			@Override
			public void run() {
				try
				{
				 List<Address> addresses = null;

				 // At most one result is asked for; if the geocoder returns null the for-each
				 // throws, and the catch below swallows it, leaving the field untouched.
				 addresses = gcd.getFromLocation(latitude, longitude, 1);

				 for (final Address adr : addresses) {

				 if (adr.getLocality() == null || adr.getPostalCode() == null)
				  continue;

				 runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The field is disabled so a prefilled zip is used as shown; pressing the
						// zip-code button re-enables and clears it.
						edtZipCode.setEnabled(false);
						edtZipCode.setText(adr.getPostalCode());
					}
				 });
				 break;
				 }
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}).start();
		LinearLayout llStaticData = (LinearLayout) findViewById(R.id.llStaticData);
		
		ConnectionDetector cd = new ConnectionDetector(GeoOrganizationSearch.this);
		
		boolean Tablet = cd.isTablet();
		
		TextView tvMembership = (TextView)findViewById(R.id.membershipMail);
		TextView tvtechnicalSupport = (TextView)findViewById(R.id.techSupportMail);
		
		
		final SendMail mail = new SendMail(GeoOrganizationSearch.this);
		
		// Tablets show the contact block with underlined addresses; phones hide it and pin the
		// search button to the parent's bottom instead.
		if(Tablet)
		{
			llStaticData.setVisibility(View.VISIBLE);
			SpannableString spanString = new SpannableString("membership@association.example");
	        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
	        tvMembership.setText(spanString);
	        SpannableString spanString1 = new SpannableString("techsupport@association.example");
	        spanString1.setSpan(new UnderlineSpan(), 0, spanString1.length(), 0);
	        tvtechnicalSupport.setText(spanString1);
		}
		else
		{
			llStaticData.setVisibility(View.GONE);
			// The cast assumes the search button sits in a RelativeLayout; the params are set back
			// so the view lays out again with the new rule.
			RelativeLayout.LayoutParams params = (LayoutParams) btnGeoSearch.getLayoutParams();
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			btnGeoSearch.setLayoutParams(params);
		}
		    // Each contact view hands its own address to SendMail on tap.
		    tvMembership.setOnClickListener(new OnClickListener() 
		    {
				
				@Override
				public void onClick(View v) 
				{
					mail.sendEmail("membership@association.example");
				}
			});
			tvtechnicalSupport.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					mail.sendEmail("techsupport@association.example");
				}
			});
			
			
			spnMemCategory.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					
 					// position indexes memCategoryList directly, so the adapter must list the same
 					// three entries in the same order.
 					memCategory = memCategoryList.get(position);
 					
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}
				
			});
			
			// The screen starts styled as current-location mode, but currentLocation is still
			// false here, so the first search follows the zip-code path using whatever zip the
			// geocoder thread filled in.
			btnCurrentLocation.setBackgroundResource(R.drawable.active_button_background);
			btnCurrentLocation.setTextAppearance(GeoOrganizationSearch.this, R.style.Active_Button_style);
			btnZipCode.setTextAppearance(GeoOrganizationSearch.this, R.style.Inactive_Button_style);
			edtMiles.setVisibility(View.VISIBLE);
			ckPrimary.setVisibility(View.VISIBLE);
			btnGeoSearch.setVisibility(View.VISIBLE);
			btnGeoSearch.setText("Search by Current Location");
		
			btnZipCode.setOnClickListener(new OnClickListener() 
			{
				
				@Override
				public void onClick(View v) 
				{
					// Switching to zip mode clears and re-enables the field so the user types a
					// zip; the button for the active mode is disabled so it cannot be pressed
					// again.
					currentLocation = false;
					btnZipCode.setEnabled(false);
					btnCurrentLocation.setEnabled(true);
					edtZipCode.setVisibility(View.VISIBLE);
					edtZipCode.requestFocus();
					edtZipCode.setText("");
					edtZipCode.setEnabled(true);
					edtMiles.setVisibility(View.VISIBLE);
					ckPrimary.setVisibility(View.VISIBLE);
					btnGeoSearch.setVisibility(View.VISIBLE);
					btnGeoSearch.setEnabled(true);
					btnGeoSearch.setText("Search by Zip Code");
					btnCurrentLocation.setBackgroundResource(R.drawable.current_location_button_background);
					btnCurrentLocation.setTextAppearance(GeoOrganizationSearch.this, R.style.Inactive_Button_style);
					btnZipCode.setBackgroundResource(R.drawable.active_button_background);
					btnZipCode.setTextAppearance(GeoOrganizationSearch.this, R.style.Active_Button_style);
					
					
				}
			});
			
		 btnCurrentLocation.setOnClickListener(new OnClickListener() 
		 {
				
				@Override
				public void onClick(View v) 
				{
					// Current-location mode clears the stored zip so onPostExecute saves an empty
					// zip, then refreshes the coordinates and re-runs the same geocoder lookup as
					// onCreate to show the nearby zip in the disabled field.
					currentLocation = true;
					btnCurrentLocation.setEnabled(false);
					btnZipCode.setEnabled(true);
					edtMiles.setVisibility(View.VISIBLE);
					ckPrimary.setVisibility(View.VISIBLE);
					btnGeoSearch.setVisibility(View.VISIBLE);
					edtZipCode.setVisibility(View.VISIBLE);
					btnGeoSearch.setEnabled(true);
					btnGeoSearch.setText("Search by Current Location");
					zipCode = "";	
					btnCurrentLocation.setBackgroundResource(R.drawable.active_button_background);
					btnCurrentLocation.setTextAppearance(GeoOrganizationSearch.this, R.style.Active_Button_style);
					btnZipCode.setBackgroundResource(R.drawable.current_location_button_background);
					btnZipCode.setTextAppearance(GeoOrganizationSearch.this, R.style.Inactive_Button_style);
					
		
					getLocation();
					final Geocoder gcd = new Geocoder(getApplicationContext());

					// the lookup goes to the network: off the UI thread, and the field is set on it
					new Thread(new Runnable() {
						@Override
						public void run() {
							try
							{
							 List<Address> addresses = null;

							 addresses = gcd.getFromLocation(latitude, longitude, 1);

							 for (final Address adr : addresses) {

							 if (adr.getLocality() == null || adr.getPostalCode() == null)
							  continue;

							 runOnUiThread(new Runnable() {
								@Override
								public void run() {
									edtZipCode.setEnabled(false);
									edtZipCode.setText(adr.getPostalCode());
								}
							 });
							 break;
							 }
							} catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					}).start();
					
				}	
			});
		 
		 
		 btnGeoSearch.setOnClickListener(new OnClickListener()
		 {	
			@Override
			public void onClick(View v)
			{
				// The primary flag is set before the task starts so the background geoSearch reads
				// the new value.
				if(ckPrimary.isChecked())
					primary = "1";
				else
					primary = "0";
				
				// A new task per click is needed because an AsyncTask instance can only be
				// executed once.
				MyOrgSearchTask myWebTask = new MyOrgSearchTask();
				
					if(!currentLocation)
					{
						zipCode = edtZipCode.getText().toString();
						
						// An empty zip shows a toast and starts no task; any other text, even
						// non-digits, is passed on to getCity.
						if(zipCode.equals("") || zipCode.equals(null))
						{
							Toast.makeText(getApplicationContext(), "Please Enter Zip Code ...", Toast.LENGTH_SHORT).show();
							btnGeoSearch.setEnabled(true);
						}
						else
						{
							myWebTask.execute();
						}
						
					}
					else
					{
						myWebTask.execute();
					}
					
				// The miles text goes into milesRange, which geoSearch sends and a successful
				// onPostExecute stores on the application object.
				milesRange = edtMiles.getText().toString();
				
			}
		});
			
}
	/**
	 * Fills latitude and longitude from the last known fix, preferring the network provider and
	 * consulting GPS only when that gave nothing. It also registers this activity for updates
	 * every 60000 ms or 10 m on each provider it queries, but the listener callbacks are empty, so
	 * only the last-known reads change the coordinates.
	 */
	public void getLocation()
	{
		try
	    {
	        Location location = null;
	        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);

	        boolean isGpsProviderEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	        System.out.println("is GPS Enabled ......... "+isGpsProviderEnabled);
	        boolean isNetProviderEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	        System.out.println("is Network Enabled ......... "+isNetProviderEnabled);

	        // Neither provider enabled: a toast is shown and latitude and longitude keep their
	        // previous values.
	        if(!isGpsProviderEnabled && !isNetProviderEnabled)
	        {
	        	Toast.makeText(getApplicationContext(), " No Network Provider Found ", Toast.LENGTH_SHORT).show();
	        }
	        else
	        {
	            if (isNetProviderEnabled) 
	            {
	                // This registration, and the GPS one below, are undone in onDestroy.
	                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
		                60000,
		                10, this);
	                Log.d("Network", "Network");
	                if (lm != null) 
	                {
	                    location = lm
	                            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

	                    // A null last-known fix leaves the coordinates unchanged and lets the GPS
	                    // branch below try.
	                    if (location != null) 
	                    {
	                        latitude = location.getLatitude();
	                        longitude = location.getLongitude();
	                        System.out.println(" in the Network mode The Latitude is "+latitude+" & Longitude is "+longitude);
	                    } 
	                    else 
	                    {
	                        System.out.println(" in the Network mode The Latitude is "+latitude+" & Longitude is "+longitude);
	                    }
	                }
	            }

	            // Fall back to GPS only when the network provider gave no location
	            if (isGpsProviderEnabled) 
	            {
	                if (location == null) 
	                {
	                    lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, (LocationListener) this);
	                    Log.d("GPS Enabled", "GPS Enabled");
	                    if (lm != null) 
	                    {
	                        Location gpsLocation = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	                        if (gpsLocation != null)
	                        {
	                            latitude = gpsLocation.getLatitude();
	                            longitude = gpsLocation.getLongitude();
	                            System.out.println("In Gps Mode  The Latitude is "+latitude+" & Longitude is "+longitude);
	                        }
	                        else
	                        {
	                            System.out.println("In Gps Mode  The Latitude is "+latitude+" & Longitude is "+longitude);
	                        }
	                    }
	                }
	            }
	        }
	    }catch(Exception e)
	    {
	        // Any failure, such as a SecurityException when location permission is missing, is
	        // only printed; the coordinates keep their earlier values.
	        e.printStackTrace();
	    }
	}

	// Resolves the entered zip code to coordinates through the geocoding service
	public void getCity()
	{
		// The zip is URL-encoded, so spaces or symbols in the text cannot break the query string.
		String url = "http://maps.google.com/maps/api/geocode/json?address="+Uri.encode(zipCode)+"&sensor=false";
		System.out.println("The zipCode is "+zipCode);
		// Reset first so a success from an earlier search cannot mark this lookup as found.
		cityFound = false;
		try {
			HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(url);
            HttpResponse response = client.execute(post);
            HttpEntity entity = response.getEntity();
            InputStream is = entity.getContent();
            String result;

            // The whole reply is read into one string, line by line, before JSON parsing.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(is, "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            is.close();
            result = sb.toString();
            
            // Takes the first match only; an empty results array makes getJSONObject(0) throw
            // JSONException, caught below with cityFound still false, so the task ends with a
            // connection-error toast. For example, a first result with lat 40.7 and lng -74.0
            // makes those the search coordinates.
            JSONObject location = new JSONObject(result).getJSONArray("results").getJSONObject(0)
                    .getJSONObject("geometry").getJSONObject("location");

			 latitude = Double.parseDouble(location.getString("lat"));
			 longitude = Double.parseDouble(location.getString("lng"));
			 cityFound = true;

            System.out.println(" The latitude  is "+latitude);
            System.out.println(" The longitude is "+longitude);
            System.out.println(" The Json is "+result);
			
		} catch (MalformedURLException e) 
		{
			e.printStackTrace();
		} catch (ClientProtocolException e)
		{
			e.printStackTrace();
		} catch (IOException e) 
		{
			e.printStackTrace();
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	
/**
 * Sends a SOAP Authenticate call with the given credentials and keeps the token from the reply in
 * tokenAuthenticated and on the application object. Envelope version 110 is the ksoap2 value for
 * SOAP 1.1.
 */
public void authenticateUser(String userName, String passWord)
{
	    SoapObject request = new SoapObject("http://www.avectra.com/2005/","Authenticate");
		request.addProperty("userName", userName);
		request.addProperty("password", passWord);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
		envelope.setOutputSoapObject(request);
		
		String tokenXML = SoapOperation.soapCall(envelope,
				"http://www.avectra.com/2005/Authenticate");
		parser = new XMLParser();
		 doc = parser.getDomElement(tokenXML); // getting DOM element
		 nl = doc.getElementsByTagName("AuthorizationToken");
			// If several AuthorizationToken elements come back the last one wins; if none do,
			// tokenAuthenticated keeps its earlier value and that is what gets stored.
			for (int i = 0; i < nl.getLength(); i++) {
				Element e = (Element) nl.item(i);
				tokenAuthenticated= parser.getValue(e, "Token");
			}
			
			((ApplicattionStaffCaddie)(GeoOrganizationSearch.this.getApplication())).setToken(tokenAuthenticated);
}

	   /**
	    * Runs one search: a modal, non-cancelable spinner is shown while the network calls run off
	    * the UI thread, then the result is handled on the UI thread. A null result means the zip
	    * lookup or the search failed.
	    */
	   public class MyOrgSearchTask extends AsyncTask<Void, Void, String>
	{
		
		@Override
		protected void onPreExecute()
		{
				super.onPreExecute();
				// A new dialog is made for each run and dismissed on both result branches of
				// onPostExecute.
				proBar = new ProgressDialog(GeoOrganizationSearch.this);
				proBar.setMessage("Loading .....");
				proBar.setMax(100);
				proBar.setCancelable(false);
				proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				proBar.show();
		}
	
		@Override
		protected String doInBackground(Void... params) 
		{
			// In zip mode the coordinates must come from getCity first; in current-location mode
			// the values from getLocation are used directly.
			if(currentLocation == false) {
				getCity();
				if (!cityFound)
					return null;
			}
		String cstKey="";
		
		// Authentication must come before geoSearch because the search header is built from the
		// token it leaves in tokenAuthenticated; the credentials come from the xweb.user and
		// xweb.password system properties.
		authenticateUser(System.getProperty("xweb.user", "YOUR_USERNAME"), System.getProperty("xweb.password", "YOUR_PASSWORD"));
				
		
		cstKey = geoSearch();

			return cstKey;
		}

		@Override
		protected void onPostExecute(String cstKey)
		{
			super.onPostExecute(cstKey);
			// A null result covers both a failed zip lookup and a search reply without a token.
			if(cstKey != null)
			{
					ArrayList<OrganisationValues> list = new ArrayList<OrganisationValues>();
					
					IndivisualXmlPullParser parser = new IndivisualXmlPullParser();
					
					try {
						
						// When parsing succeeds the list replaces the one stored on the
						// application, even if it is empty; a parse exception leaves list empty
						// and the stored list untouched, and the no-match toast follows.
						list = parser.newOrgParser(cstKey);
						((ApplicattionStaffCaddie)(GeoOrganizationSearch.this.getApplication())).setOrgValList(list);
						
					} catch (XmlPullParserException e) {
						e.printStackTrace();
				
					} catch (IOException e) {
						e.printStackTrace();
					
					}
					
					proBar.dismiss();
					
					// Matches found: the zip and miles range are saved next to the list for
					// OrganizationList, which is then started.
					if(list.size() != 0)
					{	
						System.out.println(" Size of the org list "+list.size()+" org name "+list.get(0).getOrganization());
						ArrayList<OrganisationValues> tempList = new ArrayList<OrganisationValues>();
						tempList = ((ApplicattionStaffCaddie) GeoOrganizationSearch.this.getApplication()).getOrgValList();
						
						((ApplicattionStaffCaddie) GeoOrganizationSearch.this.getApplication()).setMilesRange(milesRange);
						((ApplicattionStaffCaddie) GeoOrganizationSearch.this.getApplication()).setZipCode(zipCode);
						
						
							
						System.out.println(" Size of the org temp list "+tempList.size()+" cstkey "+tempList.get(0).getCstKey());
							Intent intent = new Intent(GeoOrganizationSearch.this,OrganizationList.class);
							startActivity(intent);
						
					}
					else
					{
							btnGeoSearch.setEnabled(true);
							// The message names the zip in zip mode, for example "No Organization
							// Found For 12345 Zip Code".
							if(currentLocation)
							{
								Toast.makeText(getApplicationContext(), "No Organization Found For This Location", Toast.LENGTH_SHORT).show();
								btnGeoSearch.setEnabled(true);
							}
							else
							{
								Toast.makeText(getApplicationContext(), "No Organization Found For "+zipCode+" Zip Code", Toast.LENGTH_SHORT).show();
								btnGeoSearch.setEnabled(true);
							}
						
						
					}
				
			}
			else
			{
				proBar.dismiss();
				Toast.makeText(GeoOrganizationSearch.this, "Connection error ...", Toast.LENGTH_SHORT).show();
			}
			
		}
	}
	
	/**
	 * Builds and sends the organization-by-location SOAP request and returns the raw XML reply, or
	 * null when the reply carries no token. When SoapOperation.getTimeDifference returns false, no
	 * request is sent: ExitLogoutActivity is started and the empty string is returned.
	 */
	public String geoSearch()
	{
		String cstKey = "";
		
		boolean verify = SoapOperation.getTimeDifference(GeoOrganizationSearch.this);
		
		if(verify)
		{
			SoapObject request = new SoapObject("http://www.avectra.com/2005/", "ExecuteMethod");
			request.addProperty("serviceName", "AVODIGYAMPWS");
			request.addProperty("methodName", "client_AVO_Search_OrganizationByGeoLocation");
		
			SoapObject parameters = new SoapObject("http://www.avectra.com/2005/", "parameters");
			// Despite the variable names, each Parameter's Name matches its Value: this one sends
			// longitude as destinationLongitude, the next sends latitude as destinationLatitude.
			SoapObject latitube = new SoapObject("http://www.avectra.com/2005/", "Parameter");
			latitube.addProperty("Name", "destinationLongitude");
			latitube.addProperty("Value", longitude);
		
			SoapObject longitude1 = new SoapObject("http://www.avectra.com/2005/", "Parameter");
			longitude1.addProperty("Name", "destinationLatitude");
			longitude1.addProperty("Value", latitude);
		
			SoapObject primaryOrg = new SoapObject("http://www.avectra.com/2005/", "Parameter");
			System.out.println("primary is  " + primary);
			primaryOrg.addProperty("Name", "primaryAddress");
			primaryOrg.addProperty("Value", primary);
			
			SoapObject milesTraSoapObject = new SoapObject("http://www.avectra.com/2005/", "Parameter");
			System.out.println(" Miles Range is "+milesRange);
			milesTraSoapObject.addProperty("Name", "milesRange");
			// The miles text and the member category go unconverted; an empty memCategory is sent
			// as an empty value.
			milesTraSoapObject.addProperty("Value", milesRange);
			
			SoapObject member = new SoapObject("http://www.avectra.com/2005/", "Parameter");
			member.addProperty("Name", "Member");
			member.addProperty("Value", memCategory);
			
			parameters.addSoapObject(latitube);
			parameters.addSoapObject(longitude1);
			parameters.addSoapObject(primaryOrg);
			parameters.addSoapObject(milesTraSoapObject);
			parameters.addSoapObject(member);
			
			request.addSoapObject(parameters);
			
			
			System.out.println("request to web validate..." + request.toString());
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
			envelope.setOutputSoapObject(request);
			
			// The single header element carries tokenAuthenticated, so authenticateUser has to
			// have run earlier in the same task.
			org.kxml2.kdom.Element [] header = new org.kxml2.kdom.Element[1];
			header[0] = buildAuthHeader(tokenAuthenticated);
			envelope.headerOut = header;
			
			cstKey = SoapOperation.soapCall(envelope,"http://www.avectra.com/2005/ExecuteMethod");
			
			// The response carries a refreshed token; without one the call is treated as failed
			XMLParser xmlparse = new XMLParser();
			// A returned token replaces the stored one for the next call; a null token turns the
			// result into null, which onPostExecute reports as a connection error.
			String token = xmlparse.getAuthToken(cstKey);
			if(token !=null){
				((ApplicattionStaffCaddie)(GeoOrganizationSearch.this.getApplication())).setToken(token);
				tokenAuthenticated = token;
			}else{
				cstKey = null;
			}
		}
		else 
		{
			Intent widthLogOut = new Intent(GeoOrganizationSearch.this, ExitLogoutActivity.class);
			startActivity(widthLogOut);
		}
		
		return cstKey;
	}
	
	 /**
	  * Wraps the token as text in a Token child of an AuthorizationToken element, both in the
	  * service namespace, for use as the SOAP header.
	  */
	 public org.kxml2.kdom.Element buildAuthHeader(String token)
	 {
	     org.kxml2.kdom.Element h = new org.kxml2.kdom.Element().createElement("http://www.avectra.com/2005/", "AuthorizationToken ");
	     org.kxml2.kdom.Element h2 = new org.kxml2.kdom.Element().createElement("http://www.avectra.com/2005/", "Token");
	     h2.addChild(org.kxml2.kdom.Node.TEXT, token);
	     h.addChild(org.kxml2.kdom.Node.ELEMENT, h2);
	     return h;
	 }

	/**
	 * Updates that arrive here are ignored, so coordinates change only through getLocation's
	 * last-known reads and getCity.
	 */
	@Override
	public void onLocationChanged(Location location) {
		
	}
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
	@Override
	public void onProviderEnabled(String provider) {
		
	}
	/**
	 * Unregisters this listener from every provider getLocation registered it with, so the
	 * location manager stops calling back into a destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
		super.onDestroy();
	}
	@Override
	public void onProviderDisabled(String provider) {
		
	}
}
