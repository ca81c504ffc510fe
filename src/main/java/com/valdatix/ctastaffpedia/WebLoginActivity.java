/*
 * Signs a typed user in through a chain of SOAP web service calls, then opens MainActivity.
 * MyGetTokenTask first gets a service token in the background: it authenticates with fixed service
 * credentials, takes the Token from each AuthorizationToken element and validates it. It then
 * stores the token and a timestamp on the application object. When the OK button started that run
 * (okFlag true), WebUserValidateTask logs the user in, fetches membership rights and records the
 * login; on success it stores the user's details and moves on. Most SOAP responses here can carry
 * a renewed token, which replaces authToken and the application's copy, so each later call uses
 * the newest one.
 */
package com.valdatix.ctastaffpedia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.briritia.util.ConnectionDetector;
import com.briritia.util.IndivisualXmlPullParser;
import com.briritia.util.MemAuthenticationResponce;
import com.briritia.util.ShowDailog;
import com.briritia.util.SoapOperation;
import com.briritia.util.WebUserLoginResponce;
import com.briritia.util.XMLParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParserException;

public class WebLoginActivity extends AppCompatActivity {
	WebUserLoginResponce userLoginResponce;
	MemAuthenticationResponce memAuthResponce;
	EditText ed_username, ed_password;
	/**
	 * Current service token, shared by both tasks and the SOAP helpers. The token task,
	 * webUserValidate, memberAuthentication and trackUser each overwrite it.
	 */
	String authToken;
	/**
	 * Set true only by the OK button. MyGetTokenTask reads it to decide whether to show its own
	 * dialog and whether to go on to user validation.
	 */
	boolean okFlag = false;
	String userName, password;
	LinearLayout linearLayout1;
	/**
	 * Shown by the OK button before a login starts; dismissed in
	 * WebUserValidateTask.onPostExecute.
	 */
	ProgressDialog proBar1;

	/**
	 * Builds the AuthorizationToken header element with a Token text child holding sToken.
	 * webUserValidate, memberAuthentication and webValidate each attach it as the only entry of
	 * headerOut.
	 */
	private static Element buildAuthHeader(String sToken) {
		Element h = new Element()
				.createElement("http://www.avectra.com/2005/",
						"AuthorizationToken ");
		Element h2 = new Element().createElement(
				"http://www.avectra.com/2005/", "Token");
		h2.addChild(Node.TEXT, sToken);
		h.addChild(Node.ELEMENT, h2);

		return h;
	}

	/**
	 * Queries the package manager for fingerprint, face and iris features and logs all three, but
	 * returns only the face result.
	 */
	public boolean isFaceUnlockHardwareAvailable(){

		PackageManager packageManager = getPackageManager();

		boolean hasFingerprint = packageManager.hasSystemFeature("android.hardware.fingerprint");   //true or false based on feature availability
		boolean hasFace = packageManager.hasSystemFeature("android.hardware.biometrics.face");   //true or false based on feature availability
		boolean hasIris = packageManager.hasSystemFeature("android.hardware.biometrics.iris");   //true or false based on feature availability

		Log.d("hasFingerprint...","=>"+hasFingerprint);
		Log.d("hasFace...","=>"+hasFace);
		Log.d("hasIris...","=>"+hasIris);
		return hasFace;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.web_login_layout);

		linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
		linearLayout1.setVisibility(View.GONE);
		
		// Clears the organization keys on the application object, so none from an earlier login
		// remain until memberAuthentication sets new ones.
		deInitializedAppVeriables();
		TextView forgot_password_text,change_password_text;
		Button okBtn;
		CheckBox rememberMe;

		SharedPreferences sharedPref = this.getSharedPreferences("USE_BIOMETRIC",Context.MODE_PRIVATE);
		sharedPref.getBoolean("use_biometric_flag", false);

		linearLayout1.setVisibility(View.VISIBLE);
		// Non-cancelable spinner for the button-started login, so the user cannot dismiss it while
		// the requests run.
		proBar1 = new ProgressDialog(this);
		proBar1.setMessage("Authenticating .....");
		proBar1.setMax(100);
		proBar1.setCancelable(false);
		proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);


		forgot_password_text = (TextView)findViewById(R.id.forgot_password_text);
		change_password_text = (TextView)findViewById(R.id.change_password_text);
		ed_username = (EditText) findViewById(R.id.ed_username);
		ed_password = (EditText) findViewById(R.id.ed_password);
		okBtn = (Button) findViewById(R.id.ok);
		rememberMe = (CheckBox) findViewById(R.id.rememberMe);	

		// Underlines each link label across its full length.
		SpannableString content = new SpannableString("Forgot Password");
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		forgot_password_text.setText(content);

		SpannableString content2 = new SpannableString("Change Password");
		content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
		change_password_text.setText(content2);

		SharedPreferences sp = this.getSharedPreferences("RememberMe", Context.MODE_PRIVATE);
		String rememberflag=sp.getString("RememberFlag", "");
		// A RememberFlag of "true" restores the saved user name and focuses the password field. An
		// empty string, as when nothing has been saved yet, checks the box by default. Any other
		// value, such as "false", unchecks it.
		if (rememberflag.equals("true")) {
			rememberMe.setChecked(true);
			ed_username.setText(sp.getString("UserName", ""));
			ed_password.requestFocus();
			rememberMe.setChecked(true);
		} else if (rememberflag.equals("")) {
			rememberMe.setChecked(true);
		}
		else{
			rememberMe.setChecked(false);
		}		
		// Starts from whatever token the application object holds; MyGetTokenTask replaces it once
		// it succeeds.
		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();

		ConnectionDetector cd = new ConnectionDetector(getApplicationContext());

		// With a connection, a token is fetched at once with okFlag false, so the task shows a
		// "Loading" dialog and stops after storing the token. Offline, nothing is fetched until OK
		// is pressed.
		if (cd.isConnectingToInternet()) {
			okFlag = false;
			new MyGetTokenTask().execute();
		}
		forgot_password_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the portal page in WebViewActivity; the HeaderName extra is passed along
				// with the page address.
				Intent intent = new Intent(WebLoginActivity.this, WebViewActivity.class);
				intent.putExtra("url", "https://portal.example/eweb/DynamicPage.aspx?WebCode=forgotpassword&Site=main");
				intent.putExtra("HeaderName", "Forgot Password");
				startActivity(intent);
			}
		});

		change_password_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WebLoginActivity.this, WebViewActivity.class);
				intent.putExtra("url", "https://portal.example/eweb/DynamicPage.aspx?WebCode=LoginRequired&expires=yes&Site=main");
				intent.putExtra("HeaderName", "Change Password");
				startActivity(intent);
			}
		});
		
		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				userName = ed_username.getText().toString();
				password = ed_password.getText().toString();
				okFlag = true;
				// An empty user name or password shows a message and returns before any preference
				// is saved or any request is sent.
				if(userName.equals("") || userName==null || password.equals("") || password ==null){
					ShowDailog show= new ShowDailog();
					show.showDialog(WebLoginActivity.this, "Please enter Username and Password ... ", false);		
					return;
				}

				ConnectionDetector cd = new ConnectionDetector(WebLoginActivity.this);

				boolean connected = cd.isConnectingToInternet();

				// Storing the login credentials in Preferences
				SharedPreferences sp = getSharedPreferences("RememberMe",
						MODE_PRIVATE);
				SharedPreferences.Editor Ed = sp.edit();
				// Only the user name is persisted and the password is always stored as an empty
				// string. The "true"/"false" flag is what onCreate matches on the next launch.
				if (rememberMe.isChecked() ) {
					Ed.putString("UserName", userName);
					Ed.putString("Password", "");
					Ed.putString("RememberFlag", "true");
				} else {
					Ed.putString("UserName", "");
					Ed.putString("Password", "");
					Ed.putString("RememberFlag", "false");
				}
				Ed.commit();

				// When offline, the preferences are still saved but no request is made and no
				// message is shown.
				if (connected) {
					proBar1.show();
					// A fresh token fetch runs with okFlag true, so on success it chains into
					// WebUserValidateTask.
					new MyGetTokenTask().execute();

				}

			}

		});


	}

	/**
	 * Fetches and validates a service token off the UI thread and stores it on the application
	 * object; it chains to user validation only when okFlag is set.
	 */
	private class MyGetTokenTask extends AsyncTask<Void, Void, String> {
		ProgressDialog proBar;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(WebLoginActivity.this);			
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Shows its own dialog only when onCreate started it; on a button press proBar1 is
			// already showing.
			if(okFlag==false){
				proBar.setMessage("Loading .....");
				proBar.show();
			}
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				// Any exception is printed and swallowed. The method still returns the authToken
				// field, which may then hold the application's token or one from an earlier run.
				String webValidate="";
				String autToken = authenticateUser("YOUR_SERVICE_USER", "YOUR_SERVICE_PASSWORD");
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(autToken);
				NodeList nl = doc.getElementsByTagName("AuthorizationToken");
				// If the response has several AuthorizationToken elements, each one is validated
				// in turn and the last Token wins.
				for (int i = 0; i < nl.getLength(); i++) {
					org.w3c.dom.Element e = (org.w3c.dom.Element) nl.item(i);
					authToken = parser.getValue(e, "Token");
					webValidate = webValidate(authToken);
				}
			}catch (Exception e) {
				  e.printStackTrace();
			}

			return authToken;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			proBar.dismiss();
			// A null or empty token ends the flow silently after dismissing this task's dialog.
			if(result!=null && result.length()>0){
				// Records the fetch time in day/month/year 24-hour form on the application object.
				SimpleDateFormat dateforrow = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	            //get current date time with Calendar()
	            Calendar cal = Calendar.getInstance();			           
	            ((ApplicattionStaffCaddie) getApplication()).setOldTime(dateforrow.format(cal.getTime()));
				((ApplicattionStaffCaddie) getApplication()).setToken(authToken);
				
				if(okFlag){
					new WebUserValidateTask(userName,password).execute();
				}
			}	
		}
	}
	/**
	 * Runs on WebUserValidateTask's background thread. It sends WEBWebUserLogin with the token
	 * header and returns the raw response on success, or null when the response has no token or
	 * does not parse. On success it updates the token, stores the action user and cst key, then
	 * calls memberAuthentication before returning.
	 */
	private String webUserValidate(String userName,String pass){

		// Rereads the token from the application object, so the one stored by
		// MyGetTokenTask.onPostExecute is used.
		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();
		String reqStr = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + "\n"
				+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"			    		
				+ "\n" + "<soap:Header>" + "\n" + "<AuthorizationToken>"
				+ "\n" + "<Token>" + authToken + "</Token>" + "\n"+ "</AuthorizationToken>"
				+ "\n" + "</soap:Header>" + "\n" + "<soap:Body>" + "\n"
				+ "<WEBWebUserLogin xmlns=\"http://www.avectra.com/2005/\">" + "\n"
				+ "<LoginOrEmail>" + userName + "</LoginOrEmail>"+ "\n" + "<password>" + pass + "</password>" + "\n"			    
				+ "</WEBWebUserLogin>" + "\n" + "</soap:Body>" + "\n"
				+ "</soap:Envelope>";
		
		String temp = "" +
				"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n" +
				"<soapenv:Header>\n" +
				"<ns:AuthorizationToken>\n" +
				"<ns:Token>"+authToken+"</ns:Token>\n" +
				"</ns:AuthorizationToken>\n" +
				"</soapenv:Header>\n" +
				"<soapenv:Body>\n" +
				"<ns:WEBWebUserLogin_Custom>\n" +
				"<ns:LoginOrEmail>user@mail.example</ns:LoginOrEmail>\n" +
				"<ns:password>YOUR_PASSWORD</ns:password>\n" +
				"</ns:WEBWebUserLogin_Custom>\n" +
				"</soapenv:Body>\n" +
				"</soapenv:Envelope>";

		SoapObject request = new SoapObject("http://www.avectra.com/2005/","WEBWebUserLogin");
				
		request.addProperty("LoginOrEmail", userName);
		request.addProperty("password", pass);
	
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		envelope.headerOut = new Element[1];
		envelope.headerOut[0] = buildAuthHeader(authToken);
		String result = SoapOperation.soapCall(envelope,"http://www.avectra.com/2005/WEBWebUserLogin");
		String temToken = new XMLParser().getAuthToken(result);
		// A response without a token is taken as a failed login, and the task then shows the
		// invalid-credentials message.
		if(temToken!=null){
			((ApplicattionStaffCaddie) getApplication()).setToken(temToken);
			userLoginResponce = parseResponce(result);
			if(userLoginResponce == null){
				return null;
			}
			((ApplicattionStaffCaddie) getApplication()).setActionUser(userName);
			((ApplicattionStaffCaddie) getApplication()).setLoginUserCstKeyForLMR(userLoginResponce.getInd_cst_key());
			// Its result is kept in memAuthResponce, which WebUserValidateTask.onPostExecute
			// checks to decide whether access is granted.
			memAuthResponce = memberAuthentication(userLoginResponce.getInd_cst_key());
			return result;
		}else{
			return null;
		}
	}

	/**
	 * Calls ExecuteMethod for the authentication-check method with one cstkey parameter. It renews
	 * the token, logs the login through trackUser and parses the reply into a
	 * MemAuthenticationResponce. The user type, organization keys and parsed object are copied to
	 * the application object. It returns null when parsing fails.
	 */
	public MemAuthenticationResponce memberAuthentication(String cstKey) {
		String orgKeys ="";
		SoapObject request = new SoapObject("http://www.avectra.com/2005/","ExecuteMethod");
		request.addProperty("serviceName", "AVODIGYAMPWS");
		request.addProperty("methodName", "client_avo_check_authentication");
		SoapObject parameters1 = new SoapObject("http://www.avectra.com/2005/","parameters");
		SoapObject parameter = new SoapObject("http://www.avectra.com/2005/","Parameter");
		parameter.addProperty("Name", "cstkey");
		parameter.addProperty("Value", cstKey);			
		parameters1.addSoapObject(parameter);			
		request.addSoapObject(parameters1);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		envelope.headerOut = new Element[1];
		envelope.headerOut[0] = buildAuthHeader(authToken);
		String result = SoapOperation.soapCall(envelope,"http://www.avectra.com/2005/ExecuteMethod");
		// The renewed token replaces both copies even when it is null; trackUser runs only when a
		// token came back.
		authToken = new XMLParser().getAuthToken(result);
		((ApplicattionStaffCaddie) getApplication()).setToken(authToken);
		if(authToken!=null){
			trackUser(cstKey); }
		// Reset before parsing, so a parse exception returns null rather than a result from an
		// earlier call.
		memAuthResponce = null;

		try {
			IndivisualXmlPullParser ap = new IndivisualXmlPullParser();	   	   
			memAuthResponce = ap.indMemAuth(result);
			if(memAuthResponce!=null && !memAuthResponce.equals("")){

				// A non-empty user type is stored along with the committee cst key; otherwise the
				// type falls back to "State".
				if(!memAuthResponce.getLoginUserType().equals("") && !(memAuthResponce.getLoginUserType()==null)){
					((ApplicattionStaffCaddie) getApplication()).setLoginUserType(memAuthResponce.getLoginUserType());
					((ApplicattionStaffCaddie) getApplication()).setIndCstKeyForCommittee(memAuthResponce.getCst_key());
				}else{
					((ApplicattionStaffCaddie) getApplication()).setLoginUserType("State");
				}

				// Joins every local organization key with commas. Keys A, B and C become "A,B,C";
				// an empty list leaves the stored keys as cleared in onCreate.
				if(memAuthResponce.getLocalOrganizationList().size()>0){
					for(int i=0;i<memAuthResponce.getLocalOrganizationList().size();i++){
						if(i==0){
							orgKeys=memAuthResponce.getLocalOrganizationList().get(i).getLocalOrgCstKey();
						}else{
							orgKeys = orgKeys +","+memAuthResponce.getLocalOrganizationList().get(i).getLocalOrgCstKey();
						}
					}
					((ApplicattionStaffCaddie) getApplication()).setIndOrgKey(orgKeys);
				}
				((ApplicattionStaffCaddie) getApplication()).setMemAuthResponceObj(memAuthResponce);
			}						

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return memAuthResponce;
	}

	/**
	 * Inserts a login-tracking record through InsertFacadeObject, using a hand-built envelope
	 * carrying the cst key and the escaped user name. A renewed token in the reply replaces
	 * authToken only when it is not null. It returns the raw response.
	 */
	private String trackUser(String login_c_st_key){

		String currentDateandTime1="";
		SimpleDateFormat dateforrow = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		//get current date time with Calendar()
		Calendar cal = Calendar.getInstance();			           
		currentDateandTime1 = dateforrow.format(cal.getTime());

		// the user name is typed by the user, so it is escaped before going into the XML request
		String escapedUserName = userName == null ? null : TextUtils.htmlEncode(userName);
		String sRequest = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
				+ "<soapenv:Header>"
				+ "<ns:AuthorizationToken>"
				+ "<ns:Token>"
				+ authToken
				+ "</ns:Token>"
				+ "</ns:AuthorizationToken>"
				+ "</soapenv:Header>"
				+ "<soapenv:Body>"
				+ "<ns:InsertFacadeObject>"
				+ "<ns:szObjectName>CTATrack360UserLogin</ns:szObjectName>"
				+ "<ns:oNode>"
				+ "<CTATrack360UserLoginObjects>"
				+ "<CTATrack360UserLoginObject>"
				+ "<a02_login_cst_key>"+login_c_st_key + "</a02_login_cst_key>"
				+ "<a02_login_email_address>"+ escapedUserName + "</a02_login_email_address>"
				+ "<a02_add_user>" + escapedUserName+ "</a02_add_user>"
				+ "<a02_delete_flag>0</a02_delete_flag>"
				+ "</CTATrack360UserLoginObject>"
				+ "</CTATrack360UserLoginObjects>"
				+ "</ns:oNode>"
				+ "</ns:InsertFacadeObject>"
				+ "</soapenv:Body>"
				+ "</soapenv:Envelope>";
		String result = SoapOperation.callWebService(sRequest,
				"InsertFacadeObject");
		String temToken = new XMLParser().getAuthToken(result);
		if(temToken!=null){
			((ApplicattionStaffCaddie) getApplication()).setToken(temToken);
			authToken = temToken;
		}

		return result;
	}

	/**
	 * Any parse exception is printed and yields null, which webUserValidate treats as a failed
	 * login.
	 */
	public WebUserLoginResponce parseResponce(String res){
		WebUserLoginResponce responce=null;
		try {
			IndivisualXmlPullParser ap = new IndivisualXmlPullParser();
			responce = ap.indMemParser(res);	
		}catch (Exception e) {
			e.printStackTrace();
		}
		return responce;	
	}

	/**
	 * Sends Authenticate with no header and returns the raw response XML. MyGetTokenTask parses
	 * that XML for the AuthorizationToken element.
	 */
	public String authenticateUser(String actionUser,String actionPassword) {

		SoapObject request = new SoapObject("http://www.avectra.com/2005/","Authenticate");
		
		request.addProperty("userName", actionUser);
		request.addProperty("password", actionPassword);
	
		System.out.println("request..."+request.getName());
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		
		envelope.setOutputSoapObject(request);
		String result = SoapOperation.soapCall(envelope, "http://www.avectra.com/2005/Authenticate");
		return result;

	}
	/**
	 * Sends the token both as the authenticationToken body field and in the AuthorizationToken
	 * header, and returns the raw response.
	 */
	public String webValidate(String token) {

		SoapObject request = new SoapObject("http://www.avectra.com/2005/","WebValidate");
		
		request.addProperty("authenticationToken", token);
	
		System.out.println("request to web validate..."+request.getName());
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		
		envelope.setOutputSoapObject(request);
		
		envelope.headerOut = new Element[1];
		envelope.headerOut[0] = buildAuthHeader(token);
		String result = SoapOperation.soapCall(envelope, "http://www.avectra.com/2005/WebValidate");
		return result;
		

	}
	
	private void deInitializedAppVeriables(){		
		((ApplicattionStaffCaddie) getApplication()).setIndOrgKey("");	
	}
	
	
	/**
	 * Carries its own copy of the credentials taken at click time and runs webUserValidate in the
	 * background. It decides on the UI thread whether to open MainActivity or show an error.
	 */
	class WebUserValidateTask extends  AsyncTask<Void, Void, String>
	{
		String userName,password;
		public WebUserValidateTask(String userName,String password){
			this.userName=userName;
			this.password=password;
		}		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(Void... params) {
			String result = webUserValidate(userName,password);
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The button's dialog is dismissed whatever the outcome.
			proBar1.dismiss();
			if(result!=null){

				if(!result.equalsIgnoreCase("")){
					// Access also needs the mobile access flag to be exactly "1"; a missing
					// membership response or any other flag value gives the invalid-credentials
					// message.
					if(memAuthResponce != null && "1".equals(memAuthResponce.getMobileAccessFlag())) {
						// Local and Work Location users need at least one local organization.
						// Without one, a no-rights message is shown and the user stays on this
						// screen.
						if (memAuthResponce.getLoginUserType().equalsIgnoreCase("Local") || memAuthResponce.getLoginUserType().equalsIgnoreCase("Work Location")) {
							if (memAuthResponce.getLocalOrganizationList() == null || memAuthResponce.getLocalOrganizationList().size() == 0) {
								ShowDailog show = new ShowDailog();
								show.showDialog(WebLoginActivity.this, "You do not have rights to access CTA 360. Please contact CTA for access and more details.", false);
								return;
							}
						}
						((ApplicattionStaffCaddie) getApplication()).setAuthenticate(true);
						((ApplicattionStaffCaddie) getApplication()).setLoginUserCstKey(userLoginResponce.getInd_cst_key());
						((ApplicattionStaffCaddie) getApplication()).setLoginUserName(userLoginResponce.getInd_first_name() + " " + userLoginResponce.getInd_last_name());

						((ApplicattionStaffCaddie) getApplication()).setCstRecNo(memAuthResponce.getCstrecno());

						// Saves the user name for biometric sign-in with an empty password and the
						// biometric flag off. Any failure here is ignored, so login still
						// proceeds.
						SharedPreferences sharedPref = WebLoginActivity.this.getSharedPreferences("USE_BIOMETRIC",Context.MODE_PRIVATE);
						try {
							SharedPreferences.Editor editor = sharedPref.edit();
							editor.putString("UserName_biometric", userName);
							editor.putString("Password_biometric", "");
							editor.putBoolean("use_biometric_flag", false);
							editor.commit();
						} catch (Exception e) {
						}

						startActivity(new Intent(WebLoginActivity.this, MainActivity.class));
						// Finishing removes the login screen, so Back from MainActivity does not
						// return to it.
						finish();
					}else{
						ShowDailog show= new ShowDailog();
						show.showDialog(WebLoginActivity.this, "Invalid username or password, try again ...", false);
					}
				}else{
					ShowDailog show= new ShowDailog();
					show.showDialog(WebLoginActivity.this, "Invalid username or password, try again ...", false);
				}
			}else{
				ShowDailog show= new ShowDailog();
				show.showDialog(WebLoginActivity.this, "Invalid username or password, try again ...", false);
			}						
		}
	}

}
