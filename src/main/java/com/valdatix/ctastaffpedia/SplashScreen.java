/*
 * Runs a chain of SOAP calls on background tasks at launch, caches the replies on internal
 * storage, then opens the login screen. MyTask authenticates and stores a token. Each later task
 * starts only from the previous task's onPostExecute: report lookup data, then types and country
 * data, then states. The authToken field is shared by all of them, because buildAuthHeader reads
 * it for every request and most replies replace it. That is why the calls must stay in this order.
 * A failure at any step stops the chain, dismisses the spinner and shows an alert or toast.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.briritia.util.ConnectionDetector;
import com.briritia.util.CountriesValues;
import com.briritia.util.IndivisualXmlPullParser;
import com.briritia.util.ReportLookUpData;
import com.briritia.util.ReportLookUpData.LookupData;
import com.briritia.util.SoapOperation;
import com.briritia.util.TypesValues;
import com.briritia.util.TypesValues.StateValues;
import com.briritia.util.XMLParser;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Launch activity that drives the download chain and owns the helper methods the tasks call off
 * the main thread.
 */
public class SplashScreen extends Activity{

	/**
	 * Spinner created in MyTask.onPreExecute and kept across the whole chain; only failure
	 * branches and the final state task dismiss it.
	 */
	ProgressDialog proBar;
	/**
	 * Current session token, first set from the Authenticate reply and then replaced by tokens
	 * read from later replies; buildAuthHeader sends whatever it holds at call time.
	 */
	String authToken;
	private final int SPLASH_DISPLAY_LENGTH = 1000;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On a logout-exit the activity goes to the back, closes every activity in its task and
		// ends the process, so nothing below runs.
		if (((ApplicattionStaffCaddie)getApplication()).isFromExitLogout())
		{
			moveTaskToBack(true);
	        finishAffinity();

	        System.exit(0);
		}

		setContentView(R.layout.splash_activity);

		// Without a connection no task is started, so the splash screen stays up with only the
		// toast shown.
		ConnectionDetector conDet = new ConnectionDetector(getApplicationContext());
		if(conDet.isConnectingToInternet()){
			new MyTask().execute();
		}else
		{
			Toast.makeText(this, " Please check the connection ...", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		PreferenceManager.getDefaultSharedPreferences(this);
	}

	/**
	 * Calls the lookup-data method with the token header, keeps the reply's new token in the
	 * application and this field, and returns the raw XML. It returns null when the reply has no
	 * token or when the time check fails; in that case the exit screen is started instead. The
	 * authToken2 argument is not read; the header comes from the field.
	 */
	public String executeSearchForTypes(String authToken2) {

		SoapObject request = null;
		String result=null;
		// When SoapOperation.getTimeDifference returns false, no request is sent and the exit
		// screen is opened.
		boolean dateTimeFlag = SoapOperation.getTimeDifference(SplashScreen.this);
		if(dateTimeFlag){
		request = new SoapObject("http://www.avectra.com/2005/","ExecuteMethod");
		request.addProperty("serviceName","AVODIGYAMPWS");
		request.addProperty("methodName","client_AVO_LOAD_LOOKUP_DATA");
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		Element[] header= new Element[1];
		// The header must be built before the token field changes below, so it carries the token
		// from the previous reply.
		header[0] = buildAuthHeader();
		envelope.headerOut = header;
		System.out.println("request to get types of phone and address..."+request.toString());
		result = SoapOperation.soapCall(envelope, "http://www.avectra.com/2005/ExecuteMethod");
		XMLParser parser = new XMLParser();
		// A reply without a token counts as a failure even if it has data, so callers see null.
		String authToken = parser.getAuthToken(result);
		if(authToken!=null)
		{
			((ApplicattionStaffCaddie)getApplication()).setToken(authToken);
			this.authToken = authToken;
			result = result;
		}else{
			result = null;
		}
		
	}else{
		Intent  intent = new Intent(this, ExitLogoutActivity.class);
		startActivity(intent);
	}
		
		return result;
		
	}

	/**
	 * Same request, token handling and failure rules as executeSearchForTypes, but for the report
	 * lookup method; its reply holds the Region, Uniserv and RRC lists parsed in
	 * ReportsLookupDataDownload.
	 */
	public String executeSearchForReportLookUpData(String authToken2){
		String result=null;
		boolean dateTimeFlag = SoapOperation.getTimeDifference(SplashScreen.this);
		if(dateTimeFlag){
		SoapObject request = new SoapObject("http://www.avectra.com/2005/", "ExecuteMethod");
		request.addProperty("serviceName", "AVODIGYAMPWS");
		request.addProperty("methodName", "client_avo_load_report_lookup_data");
		SoapSerializationEnvelope envelop = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelop.setOutputSoapObject(request);
		Element[] header = new Element[1];
		header[0] = buildAuthHeader();
		envelop.headerOut = header;
		System.out.println("request to get types of phone and address..."
				+ request.toString());
		result = SoapOperation.soapCall(envelop,
				"http://www.avectra.com/2005/ExecuteMethod");
		XMLParser parser = new XMLParser();
		String authToken = parser.getAuthToken(result);
		if (authToken != null) {
			((ApplicattionStaffCaddie) getApplication())
					.setToken(authToken);
			this.authToken = authToken;
			result = result;
		} else {
			result = null;
		}
		}else{
			Intent intent = new Intent(this, ExitLogoutActivity.class);
			startActivity(intent);
		}
		return result;
	}

	/**
	 * Shows a one-button alert whose title is the message; pressing OK clears the application's
	 * online flag.
	 */
	public void showAlertDialog(Context context, String message, Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();

		// Setting Dialog Title
		alertDialog.setTitle(message);

		// Setting alert dialog icon
		alertDialog.setIcon((getResources().getDrawable(R.drawable.star_red)));

		// Setting OK Button
		alertDialog.setButton("OK", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				((ApplicattionStaffCaddie)getApplication()).setOnlineFlag(false);

			}
		});

		// Showing Alert Message
		alertDialog.show();
	}


	/**
	 * First step: authenticates off the main thread and, on success, starts
	 * ReportsLookupDataDownload.
	 */
	private class MyTask extends AsyncTask<Void, Void, String>{
		@Override
		protected void onPreExecute() {
			proBar = new ProgressDialog(SplashScreen.this);
			proBar.setMessage("CTA 360 Loading.");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}
		@Override
		protected String doInBackground(Void... params) {
            try {
				//--------------authenticate----------------------------------
				String userName = System.getProperty("xweb.user", "YOUR_USERNAME");
				String password = System.getProperty("xweb.password", "YOUR_PASSWORD");
				String xmlAuth = authenticateUser(userName, password);
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(xmlAuth);
				NodeList authNodeList = doc
						.getElementsByTagName("AuthorizationToken");

				// If several AuthorizationToken elements come back, the last one's Token wins; if
				// none do, authToken keeps its earlier value.
				for (int i = 0; i < authNodeList.getLength(); i++) {
					org.w3c.dom.Element e = (org.w3c.dom.Element) authNodeList
							.item(i);
					authToken = parser.getValue(e, "Token");
					System.out.println("Token received");
				}

                return authToken;

            } catch (Exception e) {
                return null;
            }

        }
		@Override
		protected void onPostExecute(String result) {
			System.out.println("FDINAL RESULT>......."+(result != null));
			try {
				// A non-null result means a token was read, so it is published to the application
				// before any further call needs it.
				if (result != null) {
					((ApplicattionStaffCaddie) getApplication()).setToken(authToken);
					// Stores the login time as day/month/year with 24-hour time, in the device's
					// default time zone.
					SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
					Calendar cal = Calendar.getInstance();
					((ApplicattionStaffCaddie) getApplication()).setOldTime(sdf.format(cal.getTime()));
					// Started here rather than in doInBackground so the next call only runs after
					// the token is stored.
					new ReportsLookupDataDownload().execute();
				}
				else{

					// The spinner is dismissed on this branch; after the alert the user stays on
					// the splash screen.
					showAlertDialog(SplashScreen.this, "Problem in getting Data. Try again...", false);
					if (proBar != null) {
						proBar.dismiss();
					}
				}
			}
			catch (Exception e) {
				Log.e("ERROR...@ post execute...",""+e);
				showAlertDialog(SplashScreen.this, "Problem in getting Data. Try again...", false);
			}
		}
	}
	/**
	 * Second step: downloads report lookup data, caches it once, then starts MyTypesDownload.
	 */
	private class ReportsLookupDataDownload extends AsyncTask<Void, Void, String>{
		@Override
		protected String doInBackground(Void... params) {
			return executeSearchForReportLookUpData(authToken);
		}
		@Override
		protected void onPostExecute(String result) {
			// A null result means either no token in the reply or a failed time check; both stop
			// the chain here.
			if (result!=null){
				try {

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(result);
					NodeList regionNodeList = doc.getElementsByTagName("Region");
					NodeList uniservNodeList = doc.getElementsByTagName("Uniserv");
					NodeList rrcNodeList = doc.getElementsByTagName("RRC");
					ReportLookUpData lookupObj = new ReportLookUpData();
					ArrayList<LookupData> arrListRegion = new ArrayList<ReportLookUpData.LookupData>();
					ArrayList<LookupData> arrListUniserv = new ArrayList<ReportLookUpData.LookupData>();
					ArrayList<LookupData> arrListRRC = new ArrayList<ReportLookUpData.LookupData>();
					// Each Region element becomes one LookupData with its key and name; the
					// Uniserv and RRC loops below follow the same pattern with their own tag
					// names.
					for (int i = 0; i < regionNodeList.getLength(); i++) {
						LookupData regionObj = lookupObj.new LookupData();
						org.w3c.dom.Element e = (org.w3c.dom.Element) regionNodeList.item(i);
						regionObj.setTypeKey(parser.getValue(e, "RegionKey"));
						regionObj.setTypeName(parser.getValue(e, "RegionName"));
						arrListRegion.add(regionObj);
					}
					for (int i = 0; i < uniservNodeList.getLength(); i++) {
						LookupData uniservObj = lookupObj.new LookupData();
						org.w3c.dom.Element e = (org.w3c.dom.Element) uniservNodeList.item(i);
						uniservObj.setTypeKey(parser.getValue(e, "UniservKey"));
						uniservObj.setTypeName(parser.getValue(e, "UniservName"));
						arrListUniserv.add(uniservObj);
					}
					for (int i = 0; i < rrcNodeList.getLength(); i++) {
						LookupData rrcObj = lookupObj.new LookupData();
						org.w3c.dom.Element e = (org.w3c.dom.Element) rrcNodeList.item(i);
						rrcObj.setTypeKey(parser.getValue(e, "RRCKey"));
						rrcObj.setTypeName(parser.getValue(e, "RRCName"));
						arrListRRC.add(rrcObj);
					}
					lookupObj.setRegionArrayList(arrListRegion);
					lookupObj.setUniServArrayList(arrListUniserv);
					lookupObj.setRrcArrayList(arrListRRC);


					String root = getApplicationContext().getFilesDir().toString();
					File gpxfile = new File(root, "/ReportData/ReportLookUpData.txt");
					// The report lookup file is only written when it does not exist yet, so a
					// cached copy from an earlier launch is kept and not refreshed.
					if (!gpxfile.exists()) {
						saveObjToFile(lookupObj,"ReportLookUpData", "ReportData");

					}
					String rootTypes = getApplicationContext().getFilesDir().toString();
					File typesSaved = new File(rootTypes, "/typesValues/typesVal.txt");
					String rootCountrystates = getApplicationContext().getFilesDir().toString();
					File countrySavedVal = new File(rootCountrystates, "/countriesStatesValues/countriesStatesData.txt");
					Log.e("types exists..", "" + typesSaved.exists());
					Log.e("country state exists..","" + countrySavedVal.exists());
					// The types download always starts, whether or not the cached files above
					// exist.
					new MyTypesDownload().execute();

				}
				catch (Exception e) {
					e.printStackTrace();
					showAlertDialog(SplashScreen.this, "Connection Error", true);
				}

			}else{
				// A zero duration is the same as Toast.LENGTH_SHORT.
				Toast.makeText(SplashScreen.this, "Connection errror", 0).show();
				if (proBar != null) {
					proBar.dismiss();
				}
			}
		}
		@Override
		protected void onPreExecute() {

		}
	}



	/**
	 * Third step: downloads types and country data, saves the raw XML and the parsed country data,
	 * and starts the state download.
	 */
	private class MyTypesDownload extends AsyncTask<Void, Void, String>{

		@Override
		protected String doInBackground(Void... params) {
			return executeSearchForTypes(authToken);
		}

		@Override
		protected void onPostExecute(String result) {
			if (result!=null){
				try {
					// The raw reply is written to offline_data/COUNTRY/COUNTRY.xml before anything
					// is parsed.
					downLoadProfile(result);

					IndivisualXmlPullParser indivisualXmlPullParser = new IndivisualXmlPullParser();
					// The parsed types are not saved here; they are passed to the state task,
					// which adds the state list and saves them.
					TypesValues typesVal = indivisualXmlPullParser.typeXmlPullParser(result);
					String root = getApplicationContext().getFilesDir()
							.toString();
					File gpxfile = new File(root, "/typesValues/typesVal.txt");
					// This task's onPostExecute runs on the main thread after the current method
					// returns, so the country data below is always saved before the state results
					// are handled.
					new MyTaskExecuteSearchForState(typesVal).execute();

					IndivisualXmlPullParser obj2 = new IndivisualXmlPullParser();
					CountriesValues countryVal = new CountriesValues();
					countryVal = obj2.countriesStateXmlPullParser(result);
					// Parses the same reply a second time for countries and states and overwrites
					// countriesStatesValues/countriesStatesData.txt on every run.
					saveObjToFile(countryVal, "countriesStatesData", "countriesStatesValues");


				}
				catch (Exception e) {
					e.printStackTrace();
					showAlertDialog(SplashScreen.this, "Connection Error", true);
				}

			}else{
				Toast.makeText(SplashScreen.this, "Connection errror", 0).show();
				if (proBar != null) {
					proBar.dismiss();
				}
			}
		}
		@Override
		protected void onPreExecute() {

		}
	}

	/**
	 * Last step: downloads the state dropdown, merges it into the types object from the previous
	 * step, saves it and opens the login screen.
	 */
	private class MyTaskExecuteSearchForState extends AsyncTask<Void, Void, String>{
		TypesValues typesValObj;
		public MyTaskExecuteSearchForState(TypesValues typesValObj) {
			this.typesValObj = typesValObj;
		}
		@Override
		protected String doInBackground(Void... params) {
			return executeSearchForState(authToken);
		}
		@Override
		protected void onPreExecute() {

		}
		@Override
		protected void onPostExecute(String result) {


			if (result!=null) {
				try {



					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(result);
					// Each ResultRow supplies one state, with sta_Key as its key and State as its
					// name.
					NodeList stateNodeList = doc.getElementsByTagName("ResultRow");
					ArrayList<StateValues> stateList = new ArrayList<StateValues>();
					for (int i = 0; i < stateNodeList.getLength(); i++) {
						TypesValues typesValues = new TypesValues();
						StateValues stateObj = typesValues.new StateValues();
						org.w3c.dom.Element e = (org.w3c.dom.Element) stateNodeList.item(i);
						stateObj.setStateKey(parser.getValue(e, "sta_Key"));
						stateObj.setStateName(parser.getValue(e, "State"));
						stateList.add(stateObj);

					}
					// A "Select State" entry with key "0" is put at index 0, so two rows from the
					// server give a list of three with the prompt first.
					TypesValues types = new TypesValues();
					StateValues obj = types.new StateValues();
					obj.setStateKey("0");
					obj.setStateName("Select State");
					stateList.add(0, obj);
					typesValObj.setArrayStateValues(stateList);
					// Written to typesValues/typesVal.txt, the same path readTypesValues reads
					// back.
					saveObjToFile(typesValObj, "typesVal", "typesValues");
					// The splash activity finishes only on this success path; if the try block
					// throws, the alert is shown and the activity stays.
					Intent intent = new Intent(SplashScreen.this, WebLoginActivity.class);
					startActivity(intent);
					finish();
				}
				catch (Exception e){
					e.printStackTrace();
					showAlertDialog(SplashScreen.this, "Connection Error", true);
				}
				if (proBar!=null) {
					proBar.dismiss();
				}

			}else{
				// On failure the spinner is dismissed and the splash activity closes after the
				// toast.
				if (proBar!=null) {
					proBar.dismiss();
				}
				Toast.makeText(SplashScreen.this, "Connection error...", Toast.LENGTH_SHORT).show();
				SplashScreen.this.finish();
			}


		}
	}


	/**
	 * Serializes an object with Java serialization to filesDir/dataFolderName/fileName.txt,
	 * creating the folder if needed and replacing any existing file. For example, ("typesVal",
	 * "typesValues") gives filesDir/typesValues/typesVal.txt. Write errors, including a
	 * non-serializable object, are only printed, so callers cannot tell whether the save worked.
	 */
	public void saveObjToFile(Object objToStore, String fileName,String dataFolderName) {
		ObjectOutputStream out = null;
		try {
			File dirFiles = new File(getApplicationContext().getFilesDir()
					+ "/"+dataFolderName);

			if (!dirFiles.exists()) {
				dirFiles.mkdirs();

				Log.e("SUccessfull", "dir created ..." + dirFiles.getAbsolutePath());
			}

			File gpxfile = new File(dirFiles, fileName + ".txt");
			out = new ObjectOutputStream(new FileOutputStream(gpxfile));
			out.writeObject(objToStore);



			Log.e("SUccessfully stored at data", "dir created ..." + dirFiles.getAbsolutePath());
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != out) {
					out.flush();
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads the types object saved by the state task. On any error, such as a missing file or a
	 * class mismatch, it returns a new empty TypesValues instead of null.
	 */
	public TypesValues readTypesValues() {

		TypesValues typesRead = new TypesValues();
		File storeObj = null;

		try {
			String root = getApplicationContext().getFilesDir().toString();
			storeObj = new File(root, "/typesValues/typesVal.txt");
			FileInputStream fin = new FileInputStream(storeObj);
			ObjectInputStream ous = new ObjectInputStream(fin);
			typesRead = (TypesValues) ous.readObject();

			ous.close();

		} catch (Exception ex) {
			Log.e("error", "" + ex);
		}

		return typesRead;
	}

	/**
	 * Saves the raw types reply as offline_data/COUNTRY/COUNTRY.xml under internal storage,
	 * creating the folders on first use. Errors are printed and not rethrown.
	 */
	public void downLoadProfile(String profileXmlData) {
		File sdCard = null;
		File gpxfile = null;
		sdCard = new File(getApplicationContext().getFilesDir()
				+ "/offline_data/COUNTRY");

		if (!sdCard.exists()) {
			sdCard.mkdirs();

			Log.e("SUccessfull", "dir created ..." + sdCard.getAbsolutePath());
		}

		gpxfile = new File(sdCard, "COUNTRY" + ".xml");

		try {
			FileOutputStream out = new FileOutputStream(gpxfile);
			DataOutputStream outData = new DataOutputStream(out);
			// DataOutputStream.writeBytes writes only the low eight bits of each char, one byte
			// per char.
			outData.writeBytes("" + profileXmlData);

			outData.close();
			out.close();
			Log.e("SUccessfull", "xml stored...........");

			System.out.println("file created successfuly......");
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Calls the state dropdown method with the token header and returns the raw XML, or null when
	 * the reply has no token or the time check fails. The token read from the reply is stored in
	 * the application only; here the name refers to the parameter, so the authToken field keeps
	 * its earlier value.
	 */
	public String executeSearchForState(String authToken) {
		boolean dateTimeFlag = SoapOperation.getTimeDifference(SplashScreen.this);
		String result=null;
		if(dateTimeFlag){
		SoapObject request = new SoapObject("http://www.avectra.com/2005/","ExecuteMethod");
		request.addProperty("serviceName","AVODIGYAMPWS");
		request.addProperty("methodName","client_AVO_Get_State_Dropdown");
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		Element[] header= new Element[1];
		header[0] = buildAuthHeader();
		envelope.headerOut = header;
		System.out.println("request to web validate..."+request.toString());
		result = SoapOperation.soapCall(envelope, "http://www.avectra.com/2005/ExecuteMethod");
		XMLParser parser = new XMLParser();
		authToken = parser.getAuthToken(result);
		if(authToken!=null)
		{
			((ApplicattionStaffCaddie)getApplication()).setToken(authToken);
			result = result;
		}else{
			result = null;
		}

	}else{
		Intent  intent = new Intent(this, ExitLogoutActivity.class);
		startActivity(intent);
	}

	return result;
}

	/**
	 * Sends the user name and password without a token header and returns the raw reply; MyTask
	 * reads AuthorizationToken/Token from it.
	 */
	public String authenticateUser(String userName, String password) {
		SoapObject request = new SoapObject("http://www.avectra.com/2005/","Authenticate");
		request.addProperty("userName",userName);
		request.addProperty("password",password);
		System.out.println("request...Authenticate");
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		String result = SoapOperation.soapCall(envelope, "http://www.avectra.com/2005/Authenticate");
		return result;
	}
	/**
	 * Sends the token both as the authenticationToken body property and in the header, and returns
	 * the raw reply without parsing it.
	 */
	public String webValidate(String authToken2) {

		SoapObject request = new SoapObject("http://www.avectra.com/2005/","WebValidate");
		request.addProperty("authenticationToken",authToken2);
		System.out.println("request to web validate...WebValidate");
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		Element[] header= new Element[1];
		header[0] = buildAuthHeader();
		envelope.headerOut = header;
		String result = SoapOperation.soapCall(envelope, "http://www.avectra.com/2005/WebValidate");
		return result;

	}


	/**
	 * Builds the AuthorizationToken header with a Token child holding the current authToken field,
	 * so each request carries the token from the most recent successful reply.
	 */
	private Element buildAuthHeader()
	{
		Element h = new Element().createElement("http://www.avectra.com/2005/", "AuthorizationToken ");
		Element token = new Element().createElement("http://www.avectra.com/2005/", "Token");
		token.addChild(Node.TEXT, authToken);
		h.addChild(Node.ELEMENT, token);
		return h;
	}
}
