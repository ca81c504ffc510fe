/*
 * Lets a staff user add a phone number to a member profile or edit an existing one, either online
 * through SOAP calls or offline by rewriting a serialized profile file. onCreate loads the phone
 * types from a serialized TypesValues file into the spinner through MyPhoneTypeAdapter. When the
 * application's editPhoneFlag is set, it prefills the form from the in-memory profile (online) or
 * the file profile (offline). The Add button checks the number with isValidPhon, then either runs
 * MyAddPhone, which sends an insert or update plus activity log records, or edits the file
 * profile's phone list and stores it with saveObject. Fields such as phoneTypeKey, phoneType,
 * cphKey, phnKey and date are written by onCreate and the spinner listener and read later by the
 * background task.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.MemberProfileValues.PhoneValues;
import com.briritia.util.SoapOperation;
import com.briritia.util.TypesValues;
import com.briritia.util.TypesValues.PhoneTypeValues;
import com.briritia.util.XMLParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class AddPhone extends Activity {

	/**
	 * Phone types read from typesVal.txt. Spinner positions index straight into this list, and it
	 * stays empty if the file can't be read.
	 */
	ArrayList<PhoneTypeValues> arrayPhoneTypes;
	Spinner lvPhoneType;
	boolean updateFlag;
	/**
	 * Values for the phone being sent. phoneTypeKey and phoneType follow the spinner selection;
	 * cphKey and date are set only by the online edit prefill. phPrimaryFlag holds "1" or "0", the
	 * form the service and the stored profile use.
	 */
	String cstkey, token, phnKey, phoneNo, phoneTypeKey, phoneType, cphKey,
			phPrimaryFlag = "0", date;
	/**
	 * index is the edited phone's position in the profile's phone list. typeIndex is the spinner
	 * position of its type, staying 0 when no type name matches.
	 */
	int spnPosition, index = 0, typeIndex = 0;
	boolean onlineFlag;
	/**
	 * mpvalFromFile is the offline profile deserialized from the member's ObjFile; mpvalFromApp is
	 * the profile held by the application object and is used for online edits.
	 */
	MemberProfileValues mpvalFromFile, mpvalFromApp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_phone);
		final Button btnAdd = (Button) findViewById(R.id.btnAddPhone);
		final Button cancelButton = (Button) findViewById(R.id.btnCancel);
		lvPhoneType = (Spinner) findViewById(R.id.Lvphone_type);
		final EditText edPhoneNo = (EditText) findViewById(R.id.edtPhoneNumber);
		final CheckBox ckPriFlag = (CheckBox) findViewById(R.id.edt_primary);

		// Reformats the number with US formatting as the user types. mFormatting stops the nested
		// afterTextChanged call that formatNumber's own edit of the Editable would trigger.
		edPhoneNo.addTextChangedListener(new TextWatcher() {
			private boolean mFormatting; // this is a flag which prevents the
											// stack(onTextChanged)
			private int mAfter;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// only for checking if backspace is pressed
				// we're telling that the text is changed or not
				mAfter = after; // flag to detect backspace..
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!mFormatting) {
					mFormatting = true;
					// using flag to prevent from recursion stack
					// using formatnumber()
					if (mAfter != 0) // in case backspace was not pressed
						PhoneNumberUtils.formatNumber(s,
								PhoneNumberUtils.getFormatTypeForLocale(Locale.US));
					mFormatting = false;
				}
			}
		});

		final ImageView backButton = (ImageView) findViewById(R.id.btnBack); // back
		backButton.setOnClickListener(new BackHomeButtonHandler(backButton,
				getApplicationContext(), this));

		ImageButton hButton = (ImageButton) findViewById(R.id.home_button);
		hButton.setOnClickListener(new BackHomeButtonHandler(hButton, this,
				this));

		// Online mode needs only the member key and session token. Offline mode loads the whole
		// profile from disk; if that fails the screen closes at once, because every later offline
		// step reads mpvalFromFile.
		if (((ApplicattionStaffCaddie) getApplication()).isOnlineFlag()) {
			cstkey = ((ApplicattionStaffCaddie) getApplication()).getCst_key();
			token = ((ApplicattionStaffCaddie) getApplication()).getToken();

			Log.d("<<<<<<<<< Cst Key inn Add Mail >>>>>>>> ", cstkey);
		} else {
			cstkey = ((ApplicattionStaffCaddie) getApplication()).getCst_key();
			try {
				// Path layout is files dir, offline_data, a folder named by cstkey, and a file
				// named cstkey plus "ObjFile"; saveObject writes back to the same place.
				File file = new File(getApplicationContext().getFilesDir()
						.toString(), "/offline_data/" + cstkey + "/" + cstkey
						+ "ObjFile");

				FileInputStream fileIn = new FileInputStream(file);

				ObjectInputStream objIn = new ObjectInputStream(fileIn);

				mpvalFromFile = new MemberProfileValues();

				mpvalFromFile = (MemberProfileValues) objIn.readObject();

				objIn.close();
				fileIn.close();

			} catch (Exception e) {
				Log.e("error", "" + e);
				Toast.makeText(this, "Error in loading profile, try again...", Toast.LENGTH_SHORT).show();
				finish();
				return;
			}

		}

		TypesValues tval = new TypesValues();
		arrayPhoneTypes = new ArrayList<TypesValues.PhoneTypeValues>();

		// A missing or unreadable types file is only logged. The spinner then has no entries, so
		// phoneTypeKey is never set by a selection.
		try {
			File file = new File(getApplicationContext().getFilesDir()
					.toString(), "/typesValues/typesVal.txt");

			FileInputStream fileIn = new FileInputStream(file);

			ObjectInputStream objIn = new ObjectInputStream(fileIn);

			tval = (TypesValues) objIn.readObject();
			objIn.close();
			fileIn.close();

			arrayPhoneTypes = tval.getArrayPhoneTypeValues();

		} catch (Exception e) {
			System.out
					.println("<<<< I/o Exception >>>>>" + e.getMessage().toString());
		}

		MyPhoneTypeAdapter mpAdapter = new MyPhoneTypeAdapter(this, arrayPhoneTypes);
		lvPhoneType.setAdapter(mpAdapter);
		
		TextView txtHeaderName=(TextView)findViewById(R.id.txtHeaderName);

		// In edit mode the header and button read Update and the form is prefilled from the stored
		// phone; otherwise the form starts empty as Add.
		if (((ApplicattionStaffCaddie) getApplication()).editPhoneFlag == true) {
			txtHeaderName.setText("Update Phone");
			btnAdd.setText("Update");
			mpvalFromApp = ((ApplicattionStaffCaddie) getApplication())
					.getMpVal();
			index = ((ApplicattionStaffCaddie) getApplication()).getIndex();
			if (((ApplicattionStaffCaddie) getApplication()).isOnlineFlag()) {
				System.out.println(" In the Online Update ");
				btnAdd.setText("Update");
				phnKey = ((ApplicattionStaffCaddie) getApplication())
						.getPhphnkey();
				System.out.println("mpvalFromApp.getArrayPhoneValues().size()"
						+ mpvalFromApp.getArrayPhoneValues().size() + "  "
						+ phnKey);
				// Online edit finds the phone by matching phnKey rather than by position and
				// copies its keys for the update request. date is today in MM/dd/yyyy, used for
				// both add-date fields of that request.
				for (int i = 0; i < mpvalFromApp.getArrayPhoneValues().size(); i++) {
					if (phnKey.equals((mpvalFromApp.getArrayPhoneValues().get(i))
							.getPhn_key())) {

						phoneTypeKey = (mpvalFromApp.getArrayPhoneValues().get(i))
								.getCph_pht_key();
						phoneType = (mpvalFromApp.getArrayPhoneValues().get(i))
								.getType();
						phoneNo = (mpvalFromApp.getArrayPhoneValues().get(i))
								.getPhoneNumber();
						cphKey = (mpvalFromApp.getArrayPhoneValues().get(i))
								.getCph_key();
						phPrimaryFlag = (mpvalFromApp.getArrayPhoneValues()
								.get(i)).getPhonePrimaryFlag();
						Date d1 = new Date();
						SimpleDateFormat sfd1 = new SimpleDateFormat(
								"MM/dd/yyyy");
						date = sfd1.format(d1);
						// Keeps the last type whose name equals the stored type; with types [Home,
						// Work, Mobile] and stored type Work, typeIndex becomes 1.
						for (int j = 0; j < arrayPhoneTypes.size(); j++) {
							if (phoneType.equals(arrayPhoneTypes.get(j)
									.getPhoneType()))
								typeIndex = j;
						}

						edPhoneNo.setText(phoneNo);
						lvPhoneType.setSelection(typeIndex);

						// The primary box is forced visible and checked only when the stored flag
						// is "1"; otherwise it keeps its layout state.
						if (phPrimaryFlag.equals("1")) {
							ckPriFlag.setVisibility(View.VISIBLE);
							ckPriFlag.setChecked(true);
						}
					}

				}
			} else {

				System.out
						.println("<<<<<<<< Index In the Add Phone >>>>>>>"
								+ ((ApplicattionStaffCaddie) getApplication())
										.getIndex());

				// Offline edit reads the phone at the position held by the application object, so
				// index must lie within the file profile's phone list.
				PhoneValues phValues = mpvalFromFile.new PhoneValues();

				phValues = mpvalFromFile.getArrayPhoneValues().get(index);
				phoneTypeKey = phValues.getCph_pht_key();
				phoneType = phValues.getType();
				phoneNo = phValues.getPhone();
				phPrimaryFlag = phValues.getPhonePrimaryFlag();

				edPhoneNo.setText(phoneNo);

				for (int i = 0; i < arrayPhoneTypes.size(); i++) {
					if (phoneType.equals(arrayPhoneTypes.get(i).getPhoneType()))
						typeIndex = i;

				}

				lvPhoneType.setSelection(typeIndex);

				if (phPrimaryFlag.equals("1")) {
					ckPriFlag.setVisibility(View.VISIBLE);
					ckPriFlag.setChecked(true);
				}

			}
		} else {
			
			txtHeaderName.setText("Add Phone");
			btnAdd.setText("Add");
			
		}

		// A selection stores the type's key and name in the fields read when the request or
		// offline record is built. This also covers the initial selection the spinner reports
		// after layout, so the prefilled type becomes the active one.
		lvPhoneType.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				TypesValues tval = new TypesValues();
				PhoneTypeValues phoneTypeValues = tval.new PhoneTypeValues();
				phoneTypeValues = arrayPhoneTypes.get(position);

				phoneTypeKey = phoneTypeValues.getPHT_KEY();
				phoneType = phoneTypeValues.getPhoneType();
				System.out.println("The Phone Type Selected is "
						+ phoneTypeValues.getPhoneType() + " Phone Type Key Is " + phoneTypeKey);

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/** set listener for cancel button **/
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 999 tells the caller the screen was cancelled, as opposed to 444 after a save.
				setResult(999);
				finish();
			}
		});

		btnAdd.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				phoneNo = edPhoneNo.getText().toString();

				boolean primaryFlag = ckPriFlag.isChecked();
				if (primaryFlag == true) {
					phPrimaryFlag = "1";
				} else {
					phPrimaryFlag = "0";
				}

				// Text shorter than ten characters after trimming is rejected before the digit
				// check. Dashes count toward the length, so "555-0141" has 8 characters and fails
				// here.
				if (phoneNo.equals(null)||phoneNo.equals("")||phoneNo.trim().length()<10) {
					Toast.makeText(getApplicationContext(),
							"Enter Valid Phone No.", Toast.LENGTH_SHORT).show();
					btnAdd.setEnabled(true);
				} else {

					if (((ApplicattionStaffCaddie) getApplication())
							.isOnlineFlag()) {
						// The online task starts only if the digit pattern also matches; otherwise
						// isValidPhon has already shown its toast.
						if(isValidPhon(phoneNo))
							new MyAddPhone().execute();
					} else {
						if(!isValidPhon(phoneNo))
							return;

						ArrayList<PhoneValues> arrayPhoneValues = new ArrayList<PhoneValues>();

						arrayPhoneValues = mpvalFromFile.getArrayPhoneValues();
						// Keeps a single primary phone: when the new entry is primary, every
						// existing entry flagged "1" is cleared first.
						if (primaryFlag == true) {
							phPrimaryFlag = "1";
							for (int i = 0; i < arrayPhoneValues.size(); i++) {
								if (arrayPhoneValues.get(i)
										.getPhonePrimaryFlag().equals("1")) {
									arrayPhoneValues.get(i)
											.setPhonePrimaryFlag("0");
								}
							}
						}

						Date d1 = new Date();
						SimpleDateFormat sfd1 = new SimpleDateFormat(
								"MM/dd/yyyy");
						String currDate = sfd1.format(d1);

						// The new record is tagged "insert" and stamped with today's date in
						// MM/dd/yyyy.
						PhoneValues phValues = mpvalFromFile.new PhoneValues();
						phValues.setPhone(phoneNo);
						phValues.setFlagWhenAdded("insert");
						phValues.setPhonePrimaryFlag(phPrimaryFlag);
						phValues.setType(phoneType);
						phValues.setDateWhenAdd(currDate);
						
						// Editing copies the server keys of the old entry and puts the new record
						// at the same position, so list order is preserved; adding appends to the
						// end.
						if( ((ApplicattionStaffCaddie) getApplication()).editPhoneFlag == true)
						{
							phValues.setCph_key(mpvalFromFile
									.getArrayPhoneValues().get(index)
									.getCph_key());
							phValues.setPhn_key(mpvalFromFile
									.getArrayPhoneValues().get(index)
									.getPhn_key());
							
							System.out.println("<< In AddPhone Cph Key :=> " +mpvalFromFile
									.getArrayPhoneValues().get(index)
									.getCph_key() + " PhnKey :=> " + mpvalFromFile
									.getArrayPhoneValues().get(index)
									.getPhn_key());

							arrayPhoneValues.remove(index);

							arrayPhoneValues.add(index, phValues);
						}
						else
						{
							
							arrayPhoneValues.add(phValues);
						}

						mpvalFromFile.setArrayPhoneValues(arrayPhoneValues);

						// saveObject shows its own success or error toast. Result 444 is set and
						// MemberProfile opens in either case.
						saveObject(mpvalFromFile);

						setResult(444);
						Intent MemberProfileIntent = new Intent(AddPhone.this,
								MemberProfile.class);

						startActivity(MemberProfileIntent);
						finish();
					}

				}
			}
		});
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * Builds the AuthorizationToken SOAP header with a Token child holding the session token, for
	 * the ksoap2 insert call. The update call writes the same header into its raw XML.
	 */
	private Element buildAuthHeader(String token) {

		Element h = new Element().createElement(
				"http://www.avectra.com/2005/", "AuthorizationToken");
		Element token1 = new Element().createElement(
				"http://www.avectra.com/2005/", "Token");
		token1.addChild(Node.TEXT, token);

		h.addChild(Node.ELEMENT, token1);
		return h;
	}

	/**
	 * Background task that sends the online insert or update. onPreExecute shows a non-cancelable
	 * spinner dialog. doInBackground returns the activity-log result, or null when any step fails.
	 * onPostExecute reports the outcome and navigates.
	 */
	class MyAddPhone extends AsyncTask<Void, Void, String> {

		ProgressDialog proBar;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			proBar = new ProgressDialog(AddPhone.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();

		}

		@Override
		protected String doInBackground(Void... arg0) {

			// When getTimeDifference returns false, no request is sent: ExitLogoutActivity is
			// started and null reaches onPostExecute, which shows the connection error.
			boolean tokenFlag = SoapOperation.getTimeDifference(AddPhone.this);

			String r = null;

			if (tokenFlag) {
				cstkey = ((ApplicattionStaffCaddie) getApplication())
						.getCst_key();

				token = ((ApplicattionStaffCaddie) getApplication()).getToken();
				String phoneNo = AddPhone.this.phoneNo;

				SoapObject oFacade = new SoapObject(
						"http://www.avectra.com/2005/", "Phone_XRef");
				SoapObject cust = new SoapObject(
						"http://www.avectra.com/2005/", "Customer");
				SoapObject phn = new SoapObject("http://www.avectra.com/2005/",
						"Phone");
				
				((ApplicattionStaffCaddie) getApplication()).getCstRecNo();

				// Two log records are sent in one call. The first targets co_phone by phone key;
				// the second is a clone of it retargeted to co_customer_x_phone with the
				// cross-reference key.
				CTAMobileActivityLogObj CTAactivityLog = new CTAMobileActivityLogObj();
				CTAMobileActivityLogObj CTAActivityLog1 = new CTAMobileActivityLogObj();
				Date d = new Date();

				SimpleDateFormat sfd = new SimpleDateFormat("MM/dd/yyyy");
				String actionDate = sfd.format(d);
				
				// Fields shared by both log records: today's date, the acting user, the co_phone
				// table and update flag "0". The clone below inherits them.
				CTAactivityLog.setA01_action_date(actionDate);
				CTAactivityLog.setA01_action_user(((ApplicattionStaffCaddie) getApplication()).getActionUser());
				CTAactivityLog.setA01_table("co_phone");
				CTAactivityLog.setA01_iweb_update_flag("0");

				// Insert path. It nests Phone_XRef, Customer and Phone inside oFacadeObject with
				// an empty CurrentKey, and the new keys come back in the response.
				if (!((ApplicattionStaffCaddie) getApplication()).editPhoneFlag) {

					SoapObject web = new SoapObject(
							"http://www.avectra.com/2005/", "WEBPhoneInsert");
					SoapObject oFacadeObject = new SoapObject(
							"http://www.avectra.com/2005/", "oFacadeObject");

					oFacade.addProperty("cph_cst_key", cstkey);
					oFacade.addProperty("cph_pht_key", phoneTypeKey);
					oFacade.addProperty("cph_primary", phPrimaryFlag);
					Log.d("<<< cph_primaryFlag is >>>>", phPrimaryFlag);
					cust.addProperty("cst_key", cstkey);
					phn.addProperty("phn_cst_key_owner", cstkey);
					phn.addProperty("phn_number", phoneNo);
					oFacadeObject.addProperty("CurrentKey", "");
					oFacadeObject.addSoapObject(oFacade);
					oFacadeObject.addSoapObject(cust);
					oFacadeObject.addSoapObject(phn);
					web.addSoapObject(oFacadeObject);
					

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);

					envelope.setOutputSoapObject(web);
					// dotNet selects .NET-style encoding in ksoap2, and implicitTypes leaves out
					// xsi:type attributes on the properties.
					envelope.dotNet = true;
					envelope.implicitTypes = true;
					Log.d("<<<<<<<<<<<Body>>>>>>>>>>>>>", envelope.bodyOut.toString());

					// The header array holds one element, the auth token built above.
					envelope.headerOut = new org.kxml2.kdom.Element[1];
					envelope.headerOut[0] = buildAuthHeader(token);

					String soapResult = SoapOperation
							.soapCall(envelope,
									"http://www.avectra.com/2005/WEBPhoneInsert");

					// Each response carries a fresh auth token. A missing token counts as failure;
					// otherwise the token replaces the stored one before the log call uses it.
					String newToken = new XMLParser().getAuthToken(soapResult);

					if (newToken == null) {
						return r;
					} else {
						((ApplicattionStaffCaddie) getApplication())
								.setToken(newToken);
						token = newToken;

						XMLParser parser = new XMLParser();

						Document doc = parser.getDomElement(soapResult);
						// The new phn_key and cph_key are read from the first Phone and Phone_XRef
						// elements of the response and become the unique keys of the two log
						// records.
						NodeList nodeList = doc.getElementsByTagName("Phone");
						NodeList nodeListXref = doc.getElementsByTagName("Phone_XRef");
						org.w3c.dom.Element e = (org.w3c.dom.Element) nodeList.item(0);
						org.w3c.dom.Element eXref = (org.w3c.dom.Element) nodeListXref.item(0);

						String phnKey = parser.getValue(e, "phn_key");
						String cph_key = parser.getValue(eXref, "cph_key");
						
						CTAactivityLog.setA01_unique_key(phnKey );
						CTAactivityLog.setA01_action("insert");
						CTAactivityLog.setA01_notes("Phone inserted for "+ ((ApplicattionStaffCaddie) getApplication()).getProfileName());
						CTAactivityLog.setA01_cst_key(cstkey);
						try {
							CTAActivityLog1 = (CTAMobileActivityLogObj)CTAactivityLog.clone();
							CTAActivityLog1.setA01_unique_key(cph_key);
							CTAActivityLog1.setA01_table("co_customer_x_phone");
						} catch (CloneNotSupportedException e1) {
							e1.printStackTrace();
						}
						
						
						 String CTAMobileResult =SoapOperation.insertCTAMobileActivityLog(CTAactivityLog, CTAActivityLog1, newToken);	
						 if(CTAMobileResult==null){
							 return r;
						 }
						 else {
							  Log.d("phone log user",CTAMobileResult);
							  r = CTAMobileResult;
						 }

					}

				} else {
					// Update path, sent as hand-built XML. CurrentKey and cph_key both use cphKey,
					// while the type, primary flag, number and add date come from the fields set
					// in onCreate, the spinner and the button handler.
					String parameter="<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"+ token +"</Token></AuthorizationToken></soap:Header><soap:Body><WEBPhoneUpdate xmlns=\"http://www.avectra.com/2005/\"><oFacadeObject><CurrentKey>"+ cphKey +"</CurrentKey><Phone_XRef><cph_key>"+cphKey+"</cph_key><cph_cst_key>"+ cstkey +"</cph_cst_key><cph_pht_key>"+ phoneTypeKey +"</cph_pht_key><cph_add_date>"+ date +"</cph_add_date><cph_primary>"+ phPrimaryFlag +"</cph_primary></Phone_XRef><Customer><cst_key>"+ cstkey +"</cst_key></Customer><Phone><phn_key>"+ phnKey +"</phn_key><phn_cst_key_owner>"+ cstkey +"</phn_cst_key_owner><phn_number>"+ phoneNo +"</phn_number><phn_add_date>"+ date +"</phn_add_date></Phone></oFacadeObject></WEBPhoneUpdate></soap:Body></soap:Envelope>";
					
					
					String soapResult = SoapOperation.callWebService(parameter,"WEBPhoneUpdate");
				
					
					// token from web services
					String newToken = new XMLParser().getAuthToken(soapResult);

					if (newToken == null) {
						return r;
					} else {
						((ApplicattionStaffCaddie) getApplication())
								.setToken(newToken);	
						token = newToken;
						
							CTAactivityLog.setA01_unique_key(phnKey);
							CTAactivityLog.setA01_action("update");
							CTAactivityLog.setA01_notes("Phone updated for "+ ((ApplicattionStaffCaddie) getApplication()).getProfileName());
							CTAactivityLog.setA01_cst_key(cstkey);
							try {
								CTAActivityLog1 = (CTAMobileActivityLogObj)CTAactivityLog.clone();
								CTAActivityLog1.setA01_unique_key(cphKey);
								CTAActivityLog1.setA01_table("co_customer_x_phone");
							} catch (CloneNotSupportedException e1) {
								e1.printStackTrace();
							}
							
							
							// r becomes non-null only when the log call returns a result; a null
							// log result makes the whole task return null.
							String CTAMobileResult =SoapOperation.insertCTAMobileActivityLog(CTAactivityLog, CTAActivityLog1, newToken);	
							if(CTAMobileResult==null){
								return r;
							 }
								else {
									 Log.d("phone log user",CTAMobileResult);
									 r = CTAMobileResult;
								 }

					}

				}
			}else{		
				proBar.dismiss();
				startActivity(new Intent(AddPhone.this,ExitLogoutActivity.class));
			}
			return r;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar.dismiss();

			// On success the toast text follows editPhoneFlag, the key and latest token are
			// written back to the application object, and result 444 is set before MemberProfile
			// opens.
			if (result != null) {
				if( ((ApplicattionStaffCaddie) getApplication()).editPhoneFlag==true)
					Toast.makeText(AddPhone.this, " Phone updated successfully...",Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(AddPhone.this, " Phone added successfully...",Toast.LENGTH_SHORT).show();
				
				((ApplicattionStaffCaddie) getApplication()).setCst_key(cstkey);
				((ApplicattionStaffCaddie) getApplication()).setToken(token);
				
				setResult(444);
				Intent MemberProfileIntent = new Intent(AddPhone.this, MemberProfile.class);
				startActivity(MemberProfileIntent);
				finish(); 
			}
			else{
				Toast.makeText(AddPhone.this, "Connection error ...",Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Spinner adapter showing each phone type's name and key from the list it is given; an item's
	 * id is its position.
	 */
	public class MyPhoneTypeAdapter extends BaseAdapter {

		ArrayList<PhoneTypeValues> arrayPhoneTypeList;

		private LayoutInflater mInflater;

		public MyPhoneTypeAdapter(Context context,
				ArrayList<PhoneTypeValues> list) {
			arrayPhoneTypeList = list;
			mInflater = LayoutInflater.from(context);

		}

		public int getCount() {
			return arrayPhoneTypeList.size();
		}

		public Object getItem(int position) {
			return arrayPhoneTypeList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates phone_type_items only when no row is being recycled and caches its two
		 * TextViews in a ViewHolder tag, so reused rows skip findViewById.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.phone_type_items, null);
				holder = new ViewHolder();
				holder.txtPhoneType = (TextView) convertView
						.findViewById(R.id.txtPhoneType); // phone type name
				holder.txtPhoneTypeKey = (TextView) convertView
						.findViewById(R.id.txtPhoneTypeKey); // phone type key

				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}
			holder.txtPhoneType.setText(arrayPhoneTypeList.get(position)
					.getPhoneType());
			holder.txtPhoneTypeKey.setText(arrayPhoneTypeList.get(position)
					.getPHT_KEY());

			return convertView;
		}

		class ViewHolder {
			TextView txtPhoneType, txtPhoneTypeKey;
		}
	}
	
	/**
	 * Serializes the profile back to offline_data/<cst_key>/<cst_key>ObjFile, replacing the file
	 * read in onCreate. If the folder does not exist, FileOutputStream throws
	 * FileNotFoundException and the error toast shows. The success toast text follows
	 * editPhoneFlag.
	 */
	public void saveObject(MemberProfileValues pObj) {
		
        ObjectOutputStream out = null;
        try {
        		File privateDirectoryProfile =new File  (getApplicationContext().getFilesDir()+"/offline_data/"+pObj.getCst_key());
                File f= new File (privateDirectoryProfile,pObj.getCst_key() +"ObjFile");
                
                out = new ObjectOutputStream(new FileOutputStream(f));
                out.writeObject(pObj);
                
                if( ((ApplicattionStaffCaddie) getApplication()).editPhoneFlag==true)
                	Toast.makeText(this," Phone updated successfully...",Toast.LENGTH_SHORT).show();
                else
                	Toast.makeText(this," Phone added successfully...",Toast.LENGTH_SHORT).show();
                                
        }catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this," Error in adding Phone, try again...",Toast.LENGTH_SHORT).show();
        }catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this,"Error in adding Phone, try again...",Toast.LENGTH_SHORT).show();
        } finally {
                // Flushes and closes the stream whenever it was opened, including after a failed
                // write.
                if (out != null) {
                        try {
                                out.flush();
                                out.close();
                        } catch (IOException e) {
                                e.printStackTrace();                            
                                Toast.makeText(this,"Error in adding Phone, try again...",Toast.LENGTH_SHORT).show();
                        }
                }
                
        }
}
	
	/**
	 * Checks digits only. It strips every non-digit, then allows an optional first digit 2 to 9
	 * followed by an optional run of 8 or 9 digits, so at most ten digits. "(234) 567-8901"
	 * becomes "2345678901": 2 fills the first group and the other nine digits fill the second, so
	 * it matches. "1-234-567-8901" gives 11 digits and fails. A string with no digits also
	 * matches.
	 */
	private boolean isValidPhon(String phone) {
		 Pattern pattern;
		 Matcher matcher;
		 final String PHONE_PATTERN ="^(([2-9]{1})?)?(([0-9]{8,9})?)?$";
		 pattern = Pattern.compile(PHONE_PATTERN);
		matcher = pattern.matcher(phone.replaceAll("[^0-9]", "")); // the number as typed is formatted (916-555-0141)
		 if (!matcher.matches()) {


			 Toast.makeText(this, "Not a valid phone... ", Toast.LENGTH_SHORT).show();
	        }
		return matcher.matches();

	}
	
}
