/*
 * Shows driving directions in a WebView, from the device's last known position to the point a
 * geocoding service returns for the stored postal code. onCreate checks the location permissions,
 * reads the current coordinates on the main thread with getLocation, then starts
 * MyDestinationLocFind, which geocodes the postal code in the background and loads the maps page
 * once that finishes. The four coordinate string fields are the shared state: getLocation and
 * getDestinationLoc write them, and onPostExecute reads them to build the URL. The progress bar
 * shows while work runs and is hidden when a page finishes loading. Location updates registered in
 * getLocation are removed in onDestroy.
 */
package com.valdatix.ctastaffpedia;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class DrivingDirectionActivity extends Activity implements LocationListener {
	/**
	 * Current position as decimal text; both stay empty when no provider has a last known fix, so
	 * the URL then carries "saddr=,".
	 */
	String longitude = "", latitude = "";
	/**
	 * Written by getDestinationLoc on the background thread and read only in onPostExecute, which
	 * runs after doInBackground returns.
	 */
	String destLongitude = "", destLatitude = "";
	/**
	 * Postal code taken from the application object; it is the only input to the destination
	 * lookup.
	 */
	String zipCode = "";
	ProgressBar proBarWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.driving_direction_layout);
		// Assigned before any path can reach onKeyDown or onPostExecute, both of which use
		// dirView.
		dirView = (WebView) findViewById(R.id.dirWebView);
		zipCode = ((ApplicattionStaffCaddie) getApplication()).getZipCode();

		TextView txt = (TextView) findViewById(R.id.txtHeaderName);
		txt.setText("Driving Directions");
		ImageView back = (ImageView) findViewById(R.id.btnBack);
		back.setOnClickListener(new BackHomeButtonHandler(back, getApplicationContext(), this));

		ImageButton homeButton = (ImageButton) findViewById(R.id.home_button);
		homeButton.setOnClickListener(new BackHomeButtonHandler(homeButton, this, this));
		proBarWebView = (ProgressBar) findViewById(R.id.proBarWebView);
		// Runtime permission checks apply only from API 23; on older versions the permissions are
		// granted at install, so the lookup starts at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Both coarse and fine location must be granted; if either is missing, both are
			// requested together.
			if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
				proBarWebView.setVisibility(View.VISIBLE);
				getLocation();
				new MyDestinationLocFind().execute();
			}else{
				// Request code 5 is matched in onRequestPermissionsResult, which resumes the same
				// flow once the user answers.
				requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 5);
			}
		}else {
			proBarWebView.setVisibility(View.VISIBLE);
			getLocation();

			new MyDestinationLocFind().execute();
		}
	}

	private void getDestinationLoc(String inKey) {
		String jsonValue = "";
		InputStream is = null;
		// The base URL can be overridden through the system property geocode.url; the postal code
		// is URI-encoded, so a space becomes %20.
		String url = System.getProperty("geocode.url", "http://maps.googleapis.com/maps/api/geocode/json") + "?components=postal_code:" + Uri.encode(zipCode) + "&sensor=false";
		System.out.println("The zipCode is " + zipCode);
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			is = httpEntity.getContent();

			// The body is decoded as ISO-8859-1 and rebuilt line by line with a newline after each
			// line.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			is.close();
			jsonValue = sb.toString();
			JSONObject jObj = new JSONObject(jsonValue);// The following statements extracts the Latitudes and
														// Longitudes using the Geocoder service

			JSONObject destLatLong = jObj.getJSONArray("results").getJSONObject(0).getJSONObject("geometry").getJSONObject("location");
			// Only the first result is used; an empty results array throws JSONException, which
			// leaves the destination fields unchanged.
			destLatitude = destLatLong.getString("lat");
			destLongitude = destLatLong.getString("lng");
			System.out.println(" The Destination latitude  is " + destLatitude);
			System.out.println(" The Destination longitude is " + destLongitude);
			System.out.println(" The Json is " + jsonValue);
		} catch (MalformedURLException e1) {

			e1.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e2) {
			e2.printStackTrace();
		}

	}

	/**
	 * Uses the last known fix from a provider and does not wait for a new one; this is registered
	 * for updates every 60 seconds or 10 metres, but onLocationChanged does nothing, so the fields
	 * are set only here.
	 */
	private void getLocation() {
		try {
			Location myLocation = null;
			LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
			boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			System.out.println("is GPS Enabled ......... " + isGPSEnabled);

			boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			System.out.println("is Network Enabled ......... " + isNetworkEnabled);

			// With neither provider enabled a toast is shown and the coordinates stay empty.
			if (!isGPSEnabled && !isNetworkEnabled) {
				Toast.makeText(getApplicationContext(), " No Network Provider Found ", Toast.LENGTH_SHORT).show();
			} else {

				if (isNetworkEnabled) {
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60 * 1000, 10, this);
					Log.d("Network", "Network");
					if (locationManager != null) {
						myLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						if (myLocation != null) {
							latitude = String.valueOf(myLocation.getLatitude());
							longitude = String.valueOf(myLocation.getLongitude());
							System.out.println(" in the Network mode The Latitude is " + latitude + " & Longitude is " + longitude);
						} else {
							System.out.println(" in the Network mode The Latitude is " + latitude + " & Longitude is " + longitude);
						}

					}
				}

				// fall back to GPS when the network gave no location
				if (isGPSEnabled) {
					// GPS is consulted only when the network provider gave no fix.
					if (myLocation == null) {
						locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60 * 1000, 10, this);
						Log.d("GPS Enabled", "GPS Enabled");
						if (locationManager != null) {
							myLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
							if (myLocation != null) {
								latitude = String.valueOf(myLocation.getLatitude());
								longitude = String.valueOf(myLocation.getLongitude());
								System.out.println("In Gps Mode  The Latitude is " + latitude + " & Longitude is " + longitude);

							} else {
								System.out.println("In Gps Mode  The Latitude is " + latitude + " & Longitude is " + longitude);

							}
						}
					}

				}

			}

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	WebView dirView;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView's own history; only when it has none does the key
		// go to the default handling.
		if (dirView != null) {
			if ((keyCode == KeyEvent.KEYCODE_BACK) && dirView.canGoBack()) {
				dirView.goBack();
				return true;
			}
		} else {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Geocoding runs off the main thread; the result travels through the destination fields, not
	 * through the returned String.
	 */
	private class MyDestinationLocFind extends AsyncTask<Void, Void, String> {

		@SuppressWarnings("deprecation")
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			getDestinationLoc(zipCode);
			return null;
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String strValue) {
			super.onPostExecute(strValue);

			// Settings are applied on the UI thread just before loading, so they hold for the
			// first page.
			dirView.getSettings().setJavaScriptEnabled(true);
			dirView.getSettings().setBuiltInZoomControls(true);
			dirView.getSettings().setLoadWithOverviewMode(true);
			dirView.getSettings().setUseWideViewPort(true);
			dirView.getSettings().setAllowFileAccess(true);
			dirView.clearCache(true);
			dirView.destroyDrawingCache();
			// Starts at 10 percent scale so the whole route page fits before the user zooms.
			dirView.setInitialScale(10);
			// Example: destination 41.88,-87.63 and origin 41.90,-87.70 give
			// "...daddr=41.88,-87.63&saddr=41.90,-87.70".
			String url = "https://maps.google.com/maps?daddr=" + destLatitude + "," + destLongitude + "&saddr=" + latitude + "," + longitude;
			Log.d("url to web view ",url);
			dirView.setWebViewClient(new myWebClient());
			dirView.loadUrl(url);

		}
	}

	@SuppressWarnings("deprecation")
	public class myWebClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		// To Handle Progress Bar ...
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Runs for each finished page, including followed links; the first call hides the
			// spinner shown in onCreate.
			proBarWebView.setVisibility(View.GONE);
			dirView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Only the request made in onCreate is handled; index 1 is read on the basis that both
		// permissions come back in request order.
		if (requestCode == 5) {
			if (grantResults.length > 0) {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
					proBarWebView.setVisibility(View.VISIBLE);
					getLocation();
					new MyDestinationLocFind().execute();
				} else {
					// If either permission is refused the screen closes, since no directions can
					// be built.
					super.onRequestPermissionsResult(requestCode, permissions, grantResults);
					finish();
				}
			}
		}
	}
}
