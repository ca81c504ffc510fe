/*
 * Lets the user add a new postal address, or edit an existing one, for the member whose key the
 * application object holds. onCreate loads address types, a license key and the country and state
 * lists from serialized files, pre-fills the form in edit mode, and wires spinners whose
 * selections set the adds* fields. When online, a save runs CheckAddress, which verifies the
 * address through checkAddress and may show a suggestion dialog before AddAdsTask sends an insert
 * or update request and logs the action. When offline, the change goes straight into the
 * serialized profile through saveObject. Fields such as addsLine1, veriState and adsInfoObj carry
 * data between these steps, so verification must finish before the save task reads them.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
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

import com.briritia.util.AddsAditionalInfoModel;
import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.CountriesValues;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.MemberProfileValues.AddressValues;
import com.briritia.util.SoapOperation;
import com.briritia.util.TypesValues;
import com.briritia.util.TypesValues.AddressTypeValues;
import com.briritia.util.XMLParser;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;

import org.ksoap2.serialization.SoapObject;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class AddAddress extends Activity {
	boolean saveClick = true;
	/**
	 * Form values copied in on save, plus spinner-driven values: addsCountry, addsState and
	 * addsTypeKey. Verified values are filled by checkAddress (deliveryAddress1, deliveryAddress2,
	 * preferredCityName, veriZipcode, veriState). addsPriFlag holds the text "1" when the primary
	 * box is checked and "0" otherwise.
	 */
	String token, addsPriFlag = "0", liceseKey, addsCountry, addsState, addsType, addsTypeKey, addsLine1, addsLine2,
			addsZip, addsCity, deliveryAddress1, deliveryAddress2, preferredCityName, veriZipcode, veriState,
			adr_key, cst_key;
	/**
	 * Set after a successful verification, each true when the typed field matches the verified one
	 * ignoring case; all five must be true to save without showing the suggestion dialog.
	 */
	boolean addsLine1Flag, addsLine2Flag, cityFlag, stateFlag, zipFlag, addressErrorFlag;
	EditText edAdds1, edAdds2, edCity, edZip;
	CheckBox chkPriFlag;
	Spinner spnCountry, spnState;
	TextView txtAddsLabel;
	/**
	 * The spinners map a selected position straight to an index in these lists, so each adapter
	 * must show its list in the same order.
	 */
	ArrayList<AddressTypeValues> arrayAddsTypeValue;
	ArrayList<CountriesValues.CountryValues> arrayCountryVal;
	/**
	 * Replaced whenever a country is chosen; both the state adapter and the state listener index
	 * into whichever list is current.
	 */
	ArrayList<CountriesValues.CountryValues.StatesValues> arrayStateValForSelectedCountry;
	/**
	 * Holds the extra fields returned by verification; AddAdsTask copies its getters into the
	 * request's extra address elements.
	 */
	AddsAditionalInfoModel adsInfoObj;
	/**
	 * Set in edit mode to the same object held in the profile's address list whose adr_key
	 * matches; the update request reads its cxa key.
	 */
	AddressValues addValObjToUpdate;
	CountriesValues contriesValObj;
	/**
	 * mpvalFromFile is the profile read from the offline file in add mode; mpvalFromApp is the
	 * profile the application object holds in edit mode.
	 */
	MemberProfileValues mpvalFromFile, mpvalFromApp;

	/**
	 * Serializes an XML Source to text through an identity Transformer and prints it to standard
	 * output; any exception is printed and swallowed.
	 */
	private static void printResult(Source source) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			StreamResult result = new StreamResult(bos);
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			Properties props = new Properties();
			// This key is the standard omit-xml-declaration output property, so the printed text
			// starts at the root element without an XML header line.
			props.put("omit-xml-declaration", "yes");
			transformer.setOutputProperties(props);
			transformer.transform(source, result);
			System.out.println("**** Response ******");
			System.out.println(bos.toString());
			bos.close();
			System.out.println();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Posts the SOAP request to the address verification service and returns the raw response
	public static String callWebService(String request) {
		// Lines are appended without separators, so newlines in the reply are dropped. On any
		// exception the text read so far is returned, often empty, so callers get a string rather
		// than an exception.
		StringBuffer response = new StringBuffer();
		try {
			// The endpoint comes from the system property named here when it is set; otherwise the
			// default address is used.
			HttpURLConnection conn = (HttpURLConnection) new URL(
					System.getProperty("cdyne.url", "http://ws.cdyne.com/psaddress/addresslookup.asmx")).openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-type", "text/xml; charset=utf-8");
			conn.setDoOutput(true);
			conn.connect();
			OutputStream out = conn.getOutputStream();
			out.write(request.getBytes());
			out.flush();
			out.close();
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				response.append(line);
			}
			reader.close();
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response.toString();
	}

	// Escapes user text for inclusion in a SOAP request body
	private static String escapeXml(String text) {
		// Null is returned unchanged; when concatenated into an envelope it becomes the literal
		// text null.
		if (text == null) {
			return null;
		}
		// The ampersand is replaced first so the entities produced by the later replacements are
		// not escaped again; for example A&B <x> becomes A&amp;B &lt;x&gt;.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below can find its views.
		setContentView(R.layout.add_address);
		Button btnAdsAdd,btnCancel;
		
		
		btnAdsAdd = (Button)findViewById(R.id.btnAddAddress);  
		adsInfoObj = new AddsAditionalInfoModel();
		edAdds1 = (EditText) findViewById(R.id.edt_adds1);
		edAdds2 = (EditText) findViewById(R.id.edt_adds2);
		edCity = (EditText) findViewById(R.id.edt_city);
		edZip = (EditText) findViewById(R.id.edt_zip);
		chkPriFlag = (CheckBox) findViewById(R.id.edt_primary);
		txtAddsLabel = (TextView) findViewById(R.id.txtAddsLabel);

		Spinner spnAddsTypeSpinner = (Spinner) findViewById(R.id.edtAddsType);
		spnCountry = (Spinner) findViewById(R.id.spnCountry);
		spnState = (Spinner) findViewById(R.id.spnState);

		
		ImageView btnBackArrow = (ImageView)findViewById(R.id.btnBack);
		btnBackArrow.setOnClickListener(new BackHomeButtonHandler(btnBackArrow,getApplicationContext(),this));
		
		ImageButton btnHomeButton = (ImageButton)findViewById(R.id.home_button);
		btnHomeButton.setOnClickListener(new BackHomeButtonHandler(btnHomeButton,this,this));

		// Created up front and final so the country listener can capture it; it reads
		// arrayStateValForSelectedCountry at call time and so shows whichever list is current.
		final MyStateAdapter stateAdapter = new MyStateAdapter(AddAddress.this);

		TypesValues typeValObj = new TypesValues();
		arrayAddsTypeValue = new ArrayList<TypesValues.AddressTypeValues>();
		try {
			// Any failure here, such as a missing file, a class mismatch or an empty license list,
			// lands in the catch, leaving the type list empty and liceseKey unset.
			File fileName = new File(getApplicationContext().getFilesDir().toString(),
					"/typesValues/typesVal.txt");
			FileInputStream fis = new FileInputStream(fileName);
			ObjectInputStream ois = new ObjectInputStream(fis);
			typeValObj = (TypesValues) ois.readObject();
			ois.close();
			// The first license entry's key becomes the license key that checkAddress sends with
			// every verification request.
			liceseKey = typeValObj.getArrayCdyneLicense().get(0)
					.getCdyneLicenseKey();
			
			arrayAddsTypeValue = typeValObj.getArrayAddressTypeValues();

		} catch (Exception e) {
			System.out.println("<<<< I/o Exception >>>>>"
					+ e.getMessage().toString());

		}
		spnAddsTypeSpinner.setAdapter(new MyAddsTypeAdapter(AddAddress.this,
				arrayAddsTypeValue));
		// ////////////// for countries spinner /////////////////////////
		contriesValObj = new CountriesValues();
		arrayCountryVal = new ArrayList<CountriesValues.CountryValues>();
		try {

			// Same pattern for countries and states; on failure arrayCountryVal stays empty and
			// the country spinner shows no rows.
			File fileName = new File(getApplicationContext().getFilesDir().toString(),
					"/countriesStatesValues/countriesStatesData.txt");
			FileInputStream fis = new FileInputStream(fileName);
			ObjectInputStream ois = new ObjectInputStream(fis);

			contriesValObj = (CountriesValues) ois.readObject();
			ois.close();
			arrayCountryVal = contriesValObj.getArrayCountryVal();
			

		} catch (Exception e) {

			Log.e("error", "" + e);
		}
		// The customer key and the session token come from the application object; cst_key also
		// names the offline profile file.
		cst_key = ((ApplicattionStaffCaddie) getApplication()).getCst_key();
		token = ((ApplicattionStaffCaddie) getApplication()).getToken();

		TextView txtViewheaderName = (TextView) findViewById(R.id.txtHeaderName);

		// The edit flag chooses between pre-filling from the in-memory profile and loading the
		// offline profile file for an add.
		if (((ApplicattionStaffCaddie) getApplication()).isEditAddressFlag()) {
			txtViewheaderName.setText("Update Address");
			adr_key = ((ApplicattionStaffCaddie) getApplication())
					.getAdr_key();
			mpvalFromApp = new MemberProfileValues();
			mpvalFromApp = ((ApplicattionStaffCaddie) getApplication())
					.getMpVal();
			btnAdsAdd.setText("Update");
			// Finds the stored address whose adr_key equals the one being edited; if none matches,
			// nothing is pre-filled and addValObjToUpdate stays null.
			for (int i = 0; i < mpvalFromApp.getArrayAddressValues().size(); i++) {
				if (mpvalFromApp.getArrayAddressValues().get(i).getAdr_key().equals(adr_key)) {
					// The new instance is overwritten on the next statement, so addValObjToUpdate
					// ends up referring to the list element itself, not a copy.
					addValObjToUpdate = mpvalFromApp.new AddressValues();
					addValObjToUpdate = mpvalFromApp.getArrayAddressValues()
							.get(i);
					String adds_TypeFromAppPrefs = mpvalFromApp
							.getArrayAddressValues().get(i).getAddress_type();
					String adds_countryFromAppPrefs = mpvalFromApp
							.getArrayAddressValues().get(i).getAddressCountry();
					String adds_stateFromAppPrefs = mpvalFromApp
							.getArrayAddressValues().get(i).getAddressState();
					for (int j = 0; j < arrayAddsTypeValue.size(); j++) {
						if (arrayAddsTypeValue
								.get(j)
								.getAddressType()
								.equalsIgnoreCase(adds_TypeFromAppPrefs)) {
							spnAddsTypeSpinner.setSelection(j);
						}
						edAdds1.setText(mpvalFromApp.getArrayAddressValues()
								.get(i).getAddress1());
						edAdds2.setText(mpvalFromApp.getArrayAddressValues()
								.get(i).getAddress2());
						edCity.setText(mpvalFromApp.getArrayAddressValues()
								.get(i).getAddressCity());
						edZip.setText(mpvalFromApp.getArrayAddressValues()
								.get(i).getAddressZip());
						// A stored primary flag of 1 checks the box; any other value clears it.
						if (mpvalFromApp.getArrayAddressValues().get(i)
								.getAddress_primaryFlag() == 1) {
							chkPriFlag.setChecked(true);
						} else {
							chkPriFlag.setChecked(false);
						}
						// The stored country is matched by name ignoring case. On a match its
						// state list becomes current, and the state whose code matches the stored
						// state is selected.
						for (int k = 0; k < arrayCountryVal.size(); k++) {
							if (arrayCountryVal.get(k).getCountry_name()
									.toUpperCase()
									.equalsIgnoreCase(adds_countryFromAppPrefs)) {
								spnCountry.setSelection(k);
								arrayStateValForSelectedCountry = new ArrayList<CountriesValues.CountryValues.StatesValues>();
								arrayStateValForSelectedCountry = arrayCountryVal
										.get(k).getArrayStateVal();
								if (arrayStateValForSelectedCountry.size() != 0) {

									stateAdapter.notifyDataSetChanged();

								} else {
									System.out
											.println("<<<<<<<<<<<<<<< in else stateList size is"
													+ arrayStateValForSelectedCountry
															.size());

								}

								for (int l = 0; l < arrayStateValForSelectedCountry
										.size(); l++) {
									if (arrayStateValForSelectedCountry.get(l)
											.getStateCode().toUpperCase()
											.equalsIgnoreCase(adds_stateFromAppPrefs)) {
										spnState.setSelection(l);
										break;
									}
								}
								break;
							}

						}

					}

				}
			}
		} else {
			txtViewheaderName.setText("Add Address");
			btnAdsAdd.setText("Add");
			try {
				// The path is offline_data/<cst_key>/<cst_key>ObjFile, the same file saveObject
				// writes, so an offline add reads and rewrites one file.
				File fileName = new File(getApplicationContext().getFilesDir().toString(),
						"/offline_data/" + cst_key + "/" +cst_key + "ObjFile");
				FileInputStream fis = new FileInputStream(fileName);
				ObjectInputStream ois = new ObjectInputStream(fis);
				mpvalFromFile = new MemberProfileValues();
				mpvalFromFile = (MemberProfileValues) ois.readObject();

			} catch (Exception e) {

				Log.e("error", "" + e);
				// When offline, a failed load closes the screen, because the offline save path
				// needs mpvalFromFile. When online the failure is only logged, since online saves
				// go through the web service.
				if (!((ApplicattionStaffCaddie) getApplication()).isOnlineFlag()) {
					Toast.makeText(this, "Error in loading profile, try again...", Toast.LENGTH_SHORT).show();
					finish();
					// Returning here skips wiring the listeners below, so the finishing activity
					// has no active buttons.
					return;
				}
			}
		}
		
		btnCancel = (Button)findViewById(R.id.btnCancel);
		// listener's for this screen
		spnAddsTypeSpinner
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {

						TypesValues objTypeValues = new TypesValues();
						AddressTypeValues objAddsTypeValues = objTypeValues.new AddressTypeValues();
						// The two throwaway instances only satisfy the declared types; the
						// selected list entry supplies the type key and name sent with the
						// address.
						objAddsTypeValues = arrayAddsTypeValue.get(position);
						addsTypeKey = objAddsTypeValues.getADT_KEY();
						addsType = objAddsTypeValues.getAddressType();
						System.out.println("The Address Type Selected is "
								+ objAddsTypeValues.getAddressType()
								+ " Address Type Key Is " + addsTypeKey);

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		final MyCountryAdapter countryAdapter = new MyCountryAdapter(
				AddAddress.this);
		spnCountry.setAdapter(countryAdapter);
		spnCountry.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Sets addsCountry and switches the current state list. If the country has states,
				// the state spinner is shown and CA is preselected when present. If it has none,
				// the spinner is hidden and addsState keeps whatever value it had before.
				addsCountry = arrayCountryVal.get(position).getCountry_name();
				Log.e("COUNTRY NAME...",
						"" + arrayCountryVal.get(position).getCountry_name());
				Log.e("COUNTRY KEY...",
						"" + arrayCountryVal.get(position).getCountry_key());
				Log.e("State No ...",
						""
								+ arrayCountryVal.get(position).getArrayStateVal()
										.size());
				arrayStateValForSelectedCountry = new ArrayList<CountriesValues.CountryValues.StatesValues>();
				arrayStateValForSelectedCountry = arrayCountryVal.get(position)
						.getArrayStateVal();
				if (arrayCountryVal.get(position).getArrayStateVal().size() != 0) {

					spnState.setVisibility(View.VISIBLE);
					// Attaching the adapter again on each country change makes the spinner re-read
					// the newly assigned state list.
					spnState.setAdapter(stateAdapter);
					for (int i = 0; i < arrayStateValForSelectedCountry.size(); i++) {
						if (arrayStateValForSelectedCountry.get(i)
								.getStateCode().equals("CA")) {
							spnState.setSelection(i);
							break;
						}
					}
				} else {
					spnState.setVisibility(View.GONE);
					Log.e("In the else ", " state no");
				}
			
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// Runs in both modes and picks the country named UNITED STATES; the spinner delivers the
		// matching onItemSelected later, which repeats the state-list switch and the default state
		// pick.
		for (int i = 0; i < arrayCountryVal.size(); i++) {
			if (arrayCountryVal.get(i).getCountry_name().toUpperCase()
					.equalsIgnoreCase("UNITED STATES")) {
				addsCountry = arrayCountryVal.get(i).getCountry_name();
				spnCountry.setSelection(i);
				arrayStateValForSelectedCountry = new ArrayList<CountriesValues.CountryValues.StatesValues>();
				arrayStateValForSelectedCountry = arrayCountryVal.get(i)
						.getArrayStateVal();
				break;

			}
		}

		
		spnState.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes the state list that is current when the event arrives; the
				// state code, not the name, is what gets stored and sent.
				addsState = arrayStateValForSelectedCountry.get(position)
						.getStateCode();
				System.out.println("selected state ........>> " + addsState);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		
		btnCancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Result code 999 marks a cancel; the save paths set 444 instead.
				setResult(999);
				finish();
			}
		});

		btnAdsAdd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				addsLine1 = edAdds1.getText().toString();
				addsLine2 = edAdds2.getText().toString();
				addsCity = edCity.getText().toString();
				addsZip = "" + edZip.getText().toString();
				if (chkPriFlag.isChecked()) {
					addsPriFlag = "1";
				} else {
					addsPriFlag = "0";
				}
				if (addsLine1.equals(null) || addsLine1.equals("")
						|| addsCity.equals(null) || addsCity.equals("")
						|| addsCountry.equals(null) || addsCountry.equals("")
						|| addsZip.equals(null) || addsZip.equals("")) {
					Toast.makeText(getApplicationContext(),
							"Enter All The Fields", Toast.LENGTH_SHORT).show();
				} else {
					// Online saves go through verification, which then chains to AddAdsTask.
					// Offline saves change the stored profile directly and send nothing.
					if (((ApplicattionStaffCaddie) getApplication())
							.isOnlineFlag()) {

						txtAddsLabel.setVisibility(View.GONE);
						new CheckAddress().execute();
					} else {
						if (((ApplicattionStaffCaddie) getApplication())
								.isEditAddressFlag()) {
							// Offline edit: finds the entry by adr_key, overwrites its fields and
							// marks it Updated so the change can be told apart from untouched
							// entries.
							adr_key = ((ApplicattionStaffCaddie) getApplication())
									.getAdr_key();
							mpvalFromApp = new MemberProfileValues();
							mpvalFromApp = ((ApplicattionStaffCaddie) getApplication())
									.getMpVal();
							ArrayList<AddressValues> adsVal = new ArrayList<MemberProfileValues.AddressValues>();
							adsVal = mpvalFromApp.getArrayAddressValues();
							for (int i = 0; i < adsVal.size(); i++) {
								if (adsVal.get(i).getAdr_key().equals(adr_key)) {
									mpvalFromApp.new AddressValues();
									AddressValues objAddressValues = adsVal
											.get(i);
									objAddressValues.setAddress_type(addsType);
									objAddressValues.setAddress1(addsLine1);
									objAddressValues.setAddress2(addsLine2);
									objAddressValues.setAddressCity(addsCity);
									objAddressValues.setAddressState(addsState);
									objAddressValues
											.setAddressCountry(addsCountry);
									objAddressValues.setAddressZip(addsZip);
									objAddressValues.setCxa_adt_key(addsTypeKey);
									// The combined line has the form city, state zip; for example
									// Austin, TX 78701.
									objAddressValues.setCsz(addsCity + ", "
											+ addsState + " " + addsZip);
									objAddressValues.setFlagWhenAdded("Updated");
									// A checked box clears the primary flag on every entry and
									// then sets it on this one, so at most one entry stays
									// primary. For example, with the second of three entries
									// primary, editing the third gives flags 0, 0, 1. An unchecked
									// box leaves this entry's existing flag unchanged.
									if (Integer.parseInt(addsPriFlag) == 1) {
										objAddressValues
												.setAddress_primaryFlag(1);
										for (int j = 0; j < adsVal.size(); j++) {
											adsVal.get(j)
													.setAddress_primaryFlag(0);
										}
										adsVal.get(i).setAddress_primaryFlag(1);
										objAddressValues
												.setAddress_primaryFlag(1);
									}
									// Removing and re-inserting at the same index keeps the
									// entry's position in the list.
									adsVal.remove(i);
									adsVal.add(i, objAddressValues);
									mpvalFromApp.setArrayAddressValues(adsVal);
									break;
								}

							}
							// The whole profile is rewritten to the offline file, then the screen
							// closes with result 444.
							saveObject(mpvalFromApp);
							setResult(444);
							finish();
						} else {
							// Offline add: a new entry marked inserted is appended to the end of
							// the profile's address list.
							AddressValues objAddressValues = mpvalFromFile.new AddressValues(); 
							objAddressValues.setAddress_type(addsType);
							objAddressValues.setAddress1(addsLine1);
							objAddressValues.setAddress2(addsLine2);
							objAddressValues.setAddressCity(addsCity);
							objAddressValues.setAddressState(addsState);
							objAddressValues.setAddressCountry(addsCountry);
							objAddressValues.setAddressZip(addsZip);
							objAddressValues.setCxa_adt_key(addsTypeKey);
							objAddressValues.setCsz(addsCity + ", " + addsState
									+ " " + addsZip);
							objAddressValues.setFlagWhenAdded("inserted");
							ArrayList<AddressValues> adsVal = new ArrayList<MemberProfileValues.AddressValues>();
							adsVal = mpvalFromFile.getArrayAddressValues();

							// Existing entries lose their primary flag before the new entry is
							// added, so the new one becomes the only primary. When the box is
							// unchecked the new entry keeps the model's default flag.
							if (Integer.parseInt(addsPriFlag) == 1) {
								objAddressValues.setAddress_primaryFlag(1);
								for (int i = 0; i < adsVal.size(); i++) {
									adsVal.get(i).setAddress_primaryFlag(0);
								}
							}
							adsVal.add(objAddressValues);
							mpvalFromFile.setArrayAddressValues(adsVal);
							saveObject(mpvalFromFile);
							
							setResult(444);
							// Unlike the offline update branch, the add branch also opens
							// MemberProfile before finishing.
							Intent memberProfileIntent = new Intent(AddAddress.this,
									MemberProfile.class);
							startActivity(memberProfileIntent);
							finish();
						}
					}

				}

			}
		});

		 // Keeps the soft keyboard hidden when the screen first appears, until the user taps a
		 // field.
		 this.getWindow().setSoftInputMode(
		 WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	/**
	 * Builds a kDOM AuthorizationToken element with a Token child holding the given token text,
	 * the same header shape that AddAdsTask writes as literal XML.
	 */
	private Element buildAuthHeader(String token) {
		Element h = new Element().createElement("http://www.avectra.com/2005/",
				"AuthorizationToken");
		System.out
				.println("Toekn int buildHeader................................");

		Element uname = new Element().createElement("http://www.avectra.com/2005/",
				"Token");
		uname.addChild(Node.TEXT, token);
		h.addChild(Node.ELEMENT, uname);
		return h;
	}

	/**
	 * Serializes the whole profile over the file at offline_data/<cst_key>/<cst_key>ObjFile. The
	 * directory is not created here, so it must already exist; otherwise the FileNotFoundException
	 * branch shows the error toast.
	 */
	public void saveObject(MemberProfileValues val) {
		ObjectOutputStream oos = null;
		try {
			File dirs = new File(getApplicationContext().getFilesDir() + "/offline_data/" +
					val.getCst_key());
			File file = new File(dirs, val.getCst_key()
					+ "ObjFile");

			oos = new ObjectOutputStream(new FileOutputStream(file));
			oos.writeObject(val);
			// The success toast appears before the stream is flushed and closed, so a failure
			// while closing can also show the error toast.
			Toast.makeText(this, "Address Added Successfully...",
					Toast.LENGTH_SHORT).show();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(this, "Error, try again...", Toast.LENGTH_SHORT)
					.show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, "Error, try again...", Toast.LENGTH_SHORT)
					.show();
		} finally {
			// Flushing and closing in finally releases the file even when writeObject throws.
			if (oos != null) {
				try {
					oos.flush();
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(this, "Error, try again...",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	private boolean checkAddress() {
		// Starts as true, so a failed request, an empty reply or a reply with no anyType elements
		// is treated as an address error.
		boolean auserror = true;
		
		// A SOAP 1.2 envelope, as its namespace shows; the line, zip and city text is escaped, and
		// the state code and license key are inserted as they are.
		String soap = "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\""
				+ " xmlns:ws=\"http://ws.cdyne.com/\">\n"
				+ "<soap:Header/>\n"
				+ "<soap:Body>\n"
				+ "<ws:AdvancedCheckAddress>\n"
				+ "<ws:AddressLine>"+escapeXml(addsLine1)+"</ws:AddressLine>\n"
				+ "<ws:AddressLine2>"+escapeXml(addsLine2)+"</ws:AddressLine2>\n"
				+ "<ws:ZipCode>"+escapeXml(addsZip)+"</ws:ZipCode>\n"
				+ "<ws:City>"+escapeXml(addsCity)+"</ws:City>\n"
				+ "<ws:StateAbbrev>"+addsState+"</ws:StateAbbrev>\n"
				+ "<ws:LicenseKey>"+liceseKey+"</ws:LicenseKey>\n"
				+ "</ws:AdvancedCheckAddress>\n"
				+ "</soap:Body>\n"
				+ "</soap:Envelope>\n";
			// Any exception is only printed, and the method returns whatever auserror held at that
			// point.
			try {
				String respose = callWebService(soap);
				XMLParser parser = new XMLParser();

				Document doc = parser.getDomElement(respose); // getting DOM
																// element
				NodeList nl = doc.getElementsByTagName("anyType");

				// Every anyType element is read in turn, so when there are several, the last one's
				// values are the ones kept.
				for (int i = 0; i < nl.getLength(); i++) {

					org.w3c.dom.Element e = (org.w3c.dom.Element)nl.item(i);
					// Boolean.parseBoolean is true only for the text true in any letter case, so
					// any other value clears the error.
					auserror = Boolean.parseBoolean(parser.getValue(e, "AddressError"));
					// The verified values go into activity fields for the comparison and the
					// dialogs, and into adsInfoObj for the request.
					deliveryAddress1 = parser.getValue(e, "DeliveryAddress");
					deliveryAddress2 = parser.getValue(e, "DeliveryAddress2");
					preferredCityName = parser.getValue(e, "PreferredCityName");
					veriZipcode = parser.getValue(e, "ZipCode");
					veriState = parser.getValue(e, "StateAbbrev");
					adsInfoObj.setAddressError(Boolean.parseBoolean(parser.getValue(e, "AddressError")));
					adsInfoObj.setDeliveryAdds1(parser.getValue(e, "DeliveryAddress"));
					adsInfoObj.setDeliveryAdds2(parser.getValue(e, "DeliveryAddress2"));
					adsInfoObj.setPreCityName(parser.getValue(e, "PreferredCityName"));
					adsInfoObj.setVeriZipCode(parser.getValue(e, "ZipCode"));
					adsInfoObj.setVeriState(parser.getValue(e, "StateAbbrev"));
					adsInfoObj.setCongDistrict(parser.getValue(e, "CongressDistrictNumber"));
					adsInfoObj.setStateHouse(parser.getValue(e, "StateLegislativeUpper"));
					adsInfoObj.setStateSenate( parser.getValue(e, "StateLegislativeLower"));
					adsInfoObj.setLongitude(parser.getValue(e, "AvgLongitude"));
					adsInfoObj.setLatitude(parser.getValue(e, "AvgLatitude"));
					adsInfoObj.setCarrierRoute(parser.getValue(e, "CarrierRoute"));
					adsInfoObj.setFipsCode(parser.getValue(e, "FIPS"));
					adsInfoObj.setMsaCode(parser.getValue(e, "MSA"));
					adsInfoObj.setDeliveryPointCode(parser.getValue(e, "DeliveryPoint"));
					adsInfoObj.setTimeZone(parser.getValue(e, "TimeZone"));
					adsInfoObj.setBarCode(parser.getValue(e, "BarCode"));
												
					}

			} catch (Exception t) {
				t.printStackTrace();
			}
		return auserror;

	}

	/**
	 * Runs checkAddress off the UI thread behind a non-cancelable spinner, then either saves
	 * directly or asks the user through a dialog.
	 */
	class CheckAddress extends AsyncTask<Void, Void, Boolean> {
		ProgressDialog proBar;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(AddAddress.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();

		}

		@Override
		protected Boolean doInBackground(Void... params) {

			// Runs on the worker thread and reads the adds* fields that the save click set on the
			// UI thread before execute.
			boolean addressError = checkAddress();

			return addressError;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			proBar.dismiss();
			// True means the lookup flagged an error or the request failed. The dialog offers
			// Continue, which saves, or Cancel, which returns to the form.
			if(result){
				txtAddsLabel.setVisibility(View.GONE);
				final Dialog addAdsDialog = new Dialog(AddAddress.this);
				addAdsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				addAdsDialog.setContentView(R.layout.address_not_found_dialog);
				addAdsDialog.setCancelable(false);
				Button btnContinue = (Button)addAdsDialog.findViewById(R.id.btnAddAddress);
				Button btnCancel1 = (Button)addAdsDialog.findViewById(R.id.btnCancel);
				btnCancel1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						addAdsDialog.dismiss();
					}
				});
				btnContinue.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// A null veriState means no state came back from the lookup, so there is
						// nothing to copy and the user's own entries are saved.
						if (veriState == null) {
							addAdsDialog.dismiss();
							new AddAdsTask().execute();
							return;
						}
						edAdds1.setText(deliveryAddress1);
						if (deliveryAddress2 == null) {

						} else {

							if (deliveryAddress2.trim().length() > 0) {

								edAdds2.setText(deliveryAddress2);
							}
						}

						edCity.setText(preferredCityName);
						edZip.setText(veriZipcode);
						// Selects the verified state in the spinner; the dialog is dismissed only
						// when a matching code is found in the current list.
						for (int i = 0; i < arrayStateValForSelectedCountry
								.size(); i++) {

							if (veriState
									.equalsIgnoreCase(arrayStateValForSelectedCountry
											.get(i).getStateCode())) {
								spnState.setSelection(i);
								addAdsDialog.dismiss();
							}
						}
						
						// AddAdsTask re-reads the text fields in onPreExecute, so the values
						// copied above are the ones sent.
						new AddAdsTask().execute();
						
					}
				});
				addAdsDialog.show();
				
			}else{
				txtAddsLabel.setVisibility(View.GONE);
			 // Verification passed. Each field is compared trimmed and ignoring case; the zip is
			 // compared untrimmed. For example, 123 main st against 123 MAIN ST matches and saves
			 // directly, while 123 Main Street against 123 MAIN ST shows the suggestion dialog.
			 addsLine1Flag = addsLine1.trim().equalsIgnoreCase(deliveryAddress1);

				addsLine2Flag = addsLine2.trim().equalsIgnoreCase(deliveryAddress2);

			 cityFlag = addsCity.trim().equalsIgnoreCase(preferredCityName);

			 stateFlag = addsState.trim().equalsIgnoreCase(veriState);

			 zipFlag = addsZip.equalsIgnoreCase(veriZipcode);
			
			if (addsLine1Flag && addsLine2Flag && cityFlag && stateFlag
					&& zipFlag) {
				
				new AddAdsTask().execute();
			}

			else {

				// Shows the verified address beside the selected country so the user can accept
				// the suggestion or cancel and edit.
				final Dialog addsDialog = new Dialog(AddAddress.this);
				addsDialog
						.requestWindowFeature(Window.FEATURE_NO_TITLE);
				addsDialog.setContentView(R.layout.adds_verify_dialog_layout);
				addsDialog.setCancelable(false);
				TextView txtAdds1 = (TextView) addsDialog
						.findViewById(R.id.edt_adds1);
				TextView txtAdds2 = (TextView) addsDialog
						.findViewById(R.id.edt_adds2);
				TextView txtCity = (TextView) addsDialog
						.findViewById(R.id.edt_city);
				TextView txtZip = (TextView) addsDialog
						.findViewById(R.id.edt_zip);
				TextView txtState = (TextView) addsDialog
						.findViewById(R.id.spnState);
				TextView txtCountry = (TextView) addsDialog
						.findViewById(R.id.spnCountry);
				Button btnContinue = (Button) addsDialog
						.findViewById(R.id.btnAddAddress);
				Button btnCancel = (Button) addsDialog
						.findViewById(R.id.btnCancel);
				txtAdds1.setText(deliveryAddress1);
				if (deliveryAddress2 == null) {

				} else {

					if (deliveryAddress2.trim().length() > 0) {

						txtAdds2.setText(deliveryAddress2);
					}
				}

				txtCity.setText(preferredCityName);
				txtZip.setText(veriZipcode);
				txtState.setText(veriState);
				txtCountry
						.setText(addsCountry);

				btnContinue.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// Continue copies the suggestion into the form in title case, selects the
						// verified state, and then saves.
						edAdds1.setText(toTitleCase(deliveryAddress1));

						if (deliveryAddress2 == null) {

						} else {

							if (deliveryAddress2.trim().length() > 0) {

								edAdds2.setText(toTitleCase(deliveryAddress2));
							}
						}

						edCity.setText(toTitleCase(preferredCityName));
						edZip.setText(veriZipcode);
						for (int i = 0; i < arrayStateValForSelectedCountry
								.size(); i++) {

							if (veriState
									.equalsIgnoreCase(arrayStateValForSelectedCountry
											.get(i).getStateCode())) {
								spnState.setSelection(i);
								addsDialog.dismiss();
							}

						}
						
						new AddAdsTask().execute();

					}
				});
				// Cancel only closes the dialog; nothing is saved and the user's text stays in the
				// form.
				btnCancel.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						addsDialog.dismiss();
					}
				});
				addsDialog.show();

			}
			}
			

		}
	}

	/**
	 * Adapter for the address type spinner; each row shows the type name and its key.
	 */
	public class MyAddsTypeAdapter extends BaseAdapter {
		ArrayList<TypesValues.AddressTypeValues> arrayAddsTypeList;

		public MyAddsTypeAdapter(Context context,
				ArrayList<TypesValues.AddressTypeValues> adsType) {
			this.arrayAddsTypeList = adsType;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return arrayAddsTypeList.size();
		}

		@Override
		public Object getItem(int position) {
			return arrayAddsTypeList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			final ViewHolder holder;

			// The row view is inflated once and its TextViews are cached in the tag; recycled rows
			// reuse them.
			if (view == null) {
				holder = new ViewHolder();
				view = mInflater.inflate(R.layout.address_type_item, null);
				holder.txtAddressType = (TextView) view
						.findViewById(R.id.txtAddressType);
				holder.txtAddressTypeKey = (TextView) view
						.findViewById(R.id.txtAddressTypeKey);

				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			holder.txtAddressType.setText(arrayAddsTypeList.get(position)
					.getAddressType());
			holder.txtAddressTypeKey.setText(arrayAddsTypeList.get(position)
					.getADT_KEY());
			return view;
		}

		class ViewHolder {
			TextView txtAddressType;
			TextView txtAddressTypeKey;
		}

		private LayoutInflater mInflater;

	}

	/**
	 * Holder for country rows; only txtCounrty is displayed, while the key and state list are
	 * copied in for each row.
	 */
	class ViewHolderForCountry {
		TextView txtCounrty;
		String Counrty_key;
		ArrayList<CountriesValues.CountryValues.StatesValues> arrayStateValues = new ArrayList<CountriesValues.CountryValues.StatesValues>();

	}

	/**
	 * Reads the activity's arrayCountryVal on every call rather than holding its own copy, so it
	 * shows whatever list onCreate assigned.
	 */
	public class MyCountryAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public MyCountryAdapter(Context context) {
			inflater = LayoutInflater.from(context);

		}

		@Override
		public int getCount() {
			return arrayCountryVal.size();
		}

		@Override
		public CountriesValues.CountryValues getItem(int position) {
			return arrayCountryVal.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Positions outside the list map to 0; for example, with three countries, position 5
			// yields id 0.
			return (position < getCount() && position >= 0) ? position : 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderForCountry holder;
			if (convertView == null) {
				holder = new ViewHolderForCountry();
				convertView = inflater.inflate(R.layout.spn_country_list_item, null);
				holder.txtCounrty = (TextView) convertView
						.findViewById(R.id.txtCountry);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderForCountry) convertView.getTag();
			}
			holder.txtCounrty.setText(arrayCountryVal.get(position)
					.getCountry_name());
			holder.Counrty_key = arrayCountryVal.get(position).getCountry_key();
			holder.arrayStateValues = arrayCountryVal.get(position)
					.getArrayStateVal();
			return convertView;
		}

	}

	class ViewHolderForState {

		TextView txtState;
		String state_key, state_type, state_name;
		ArrayList<CountriesValues.CountryValues.StatesValues> arrayStateValues = new ArrayList<CountriesValues.CountryValues.StatesValues>();

	}

	/**
	 * Reads arrayStateValForSelectedCountry on every call, so that field must be assigned before
	 * this adapter is attached to a spinner, as the country listener does.
	 */
	public class MyStateAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public MyStateAdapter(Context context) {
			inflater = LayoutInflater.from(context);

		}

		@Override
		public int getCount() {
			return arrayStateValForSelectedCountry.size();
		}

		@Override
		public CountriesValues.CountryValues.StatesValues getItem(int position) {
			return arrayStateValForSelectedCountry.get(position);
		}

		@Override
		public long getItemId(int position) {
			return (position < getCount() && position >= 0) ? position : 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderForState holder;
			if (convertView == null) {
				holder = new ViewHolderForState();
				// Reuses the country row layout and its txtCountry view; state rows show the state
				// code.
				convertView = inflater.inflate(R.layout.spn_country_list_item, null);
				holder.txtState = (TextView) convertView.findViewById(R.id.txtCountry);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderForState) convertView.getTag();
			}
			holder.txtState.setText(arrayStateValForSelectedCountry.get(position)
					.getStateCode());
			holder.state_key = arrayStateValForSelectedCountry.get(position)
					.getSTA_KEY();
			holder.state_type = arrayStateValForSelectedCountry.get(position)
					.getStateType();
			holder.state_name = arrayStateValForSelectedCountry.get(position)
					.getStateName();
			return convertView;
		}

	}

	/**
	 * Sends the address to the server as an insert or an update, then writes activity log entries
	 * for the address and its customer link. It returns the log response, or null on failure.
	 */
	class AddAdsTask extends AsyncTask<Void, Void, String> {
		SoapObject request;
		ProgressDialog proBar;
		String soapAction;
		boolean sessionExpired;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// the address as the fields now hold it: the suggested one when it was taken
			addsLine1 = edAdds1.getText().toString();
			addsLine2 = edAdds2.getText().toString();
			addsCity = edCity.getText().toString();
			addsZip = edZip.getText().toString();
			// Created after the fields are read; onPostExecute and the expired-session branch
			// dismiss it.
			proBar = new ProgressDialog(AddAddress.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();

		}

		@Override
		protected String doInBackground(Void... params) {

			// A request is sent only when this check passes; otherwise the expired-session branch
			// at the end runs.
			if(SoapOperation.getTimeDifference(AddAddress.this)){
			token = ((ApplicattionStaffCaddie) getApplication()).getToken();
			String cst_key = ((ApplicattionStaffCaddie) getApplication()).getCst_key();
			// The record number is sent as the add user on both the link and the address.
			String cstRecNo = ((ApplicattionStaffCaddie) getApplication())
					.getCstRecNo();

			CTAMobileActivityLogObj action_object = new CTAMobileActivityLogObj();
			CTAMobileActivityLogObj action_object_child = new CTAMobileActivityLogObj();
			Date date = new Date();
			// Day 5 of month 3 formats as 03/05 followed by the four-digit year; the same text is
			// used as the log date and as both add dates.
			SimpleDateFormat sdf = new SimpleDateFormat(
					"MM/dd/yyyy");
			String formattedDate = sdf.format(date);
			action_object.setA01_action_date(formattedDate);
			action_object.setA01_action_user( ((ApplicattionStaffCaddie) getApplication()).getActionUser());
			action_object.setA01_table("co_address");
			action_object.setA01_iweb_update_flag("0");
			
			// The application's edit flag chooses between insert and update, matching the mode
			// chosen in onCreate.
			if (!((ApplicattionStaffCaddie) getApplication())
					.isEditAddressFlag()) {
				
				action_object.setA01_action("insert");
				action_object.setA01_notes("Address inserted for "+((ApplicattionStaffCaddie) getApplication()).getProfileName());
				
				
				// The token goes in the header. Address_XRef links the customer to the address
				// with the type key and primary flag. Address carries the title-cased, escaped
				// lines and the extra verification fields from adsInfoObj.
				String soapActionRequest = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
						+ "<soapenv:Header>"
						+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
						+ "<Token>"
						+ token
						+ "</Token>"
						+ "</AuthorizationToken>"
						+ "</soapenv:Header>"
						+ "<soapenv:Body>"
						+ "<ns:WEBAddressInsert>"
						+ "<ns:oFacadeObject>"
						+ "<ns:Address_XRef>"
						+ "<ns:cxa_cst_key>"
						+ cst_key
						+ "</ns:cxa_cst_key>"
						+ "<ns:cxa_add_date>"
						+ formattedDate
						+ "</ns:cxa_add_date>"
						+ "<ns:cxa_add_user>"
						+ cstRecNo
						+ "</ns:cxa_add_user>"
						+ "<ns:cxa_adt_key>"
						+ addsTypeKey
						+ "</ns:cxa_adt_key>"
						+ "<ns:cxa_primary>"
						+ addsPriFlag
						+ "</ns:cxa_primary>"
						+ "</ns:Address_XRef>"
						+ "<ns:Customer>"
						+ "<ns:cst_key>"
						+ cst_key
						+ "</ns:cst_key>"
						+ "</ns:Customer>"
						+ "<ns:Address>"
						+ "<ns:adr_cst_key_owner>"
						+ cst_key
						+ "</ns:adr_cst_key_owner>"
						+ "<ns:adr_line1>"
						+ escapeXml(toTitleCase(addsLine1))
						+ "</ns:adr_line1>"
						+ "<ns:adr_line2>"
						+ escapeXml(toTitleCase(addsLine2))
						+ "</ns:adr_line2>"
						+ "<ns:adr_city>"
						+ escapeXml(toTitleCase(addsCity))
						+ "</ns:adr_city>"
						+ "<ns:adr_state>"
						+ addsState
						+ "</ns:adr_state>"
						+ "<ns:adr_post_code>"
						+ escapeXml(addsZip)
						+ "</ns:adr_post_code>"
						+ "<ns:adr_country>"
						+ addsCountry
						+ "</ns:adr_country>"
						+ "<ns:adr_add_date>"
						+ formattedDate
						+ "</ns:adr_add_date>"
						+ "<ns:adr_add_user>"
						+ cstRecNo
						+ "</ns:adr_add_user>"
						+ "<ns:adr_cong_dist>"
						+ adsInfoObj.getCongDistrict()
						+ "</ns:adr_cong_dist>"
						+ "<ns:adr_state_house>"
						+ adsInfoObj.getStateHouse()
						+ "</ns:adr_state_house>"
						+ "<ns:adr_state_senate>"
						+ adsInfoObj.getStateSenate()
						+ "</ns:adr_state_senate>"
						+ "<ns:adr_latitude>"
						+ adsInfoObj.getLatitude()
						+ "</ns:adr_latitude>"
						+ "<ns:adr_longitude>"
						+ adsInfoObj.getLongitude()
						+ "</ns:adr_longitude>"
						+ "<ns:adr_carrier_route>"
						+ adsInfoObj.getCarrierRoute()
						+ "</ns:adr_carrier_route>"
						+ "<ns:adr_fips>"
						+ adsInfoObj.getFipsCode()
						+ "</ns:adr_fips>"
						+ "<ns:adr_metro_stat_area>"
						+ adsInfoObj.getMsaCode()
						+ "</ns:adr_metro_stat_area>"
						+ "<ns:adr_delivery_point_code>"
						+ adsInfoObj.getDeliveryPointCode()
						+ "</ns:adr_delivery_point_code>"
						+ "<ns:adr_time_zone>"
						+ adsInfoObj.getTimeZone()
						+ "</ns:adr_time_zone>"
						+ "<ns:adr_bar_code>"
						+ adsInfoObj.getBarCode()
						+ "</ns:adr_bar_code>"
						+ "</ns:Address>" 
						+ "</ns:oFacadeObject>"
						+ "</ns:WEBAddressInsert>" + "</soapenv:Body>"
						+ "</soapenv:Envelope>";

				String response = SoapOperation.callWebService(soapActionRequest, "WEBAddressInsert");
				XMLParser xmlParser = new XMLParser();
				String strToken = xmlParser.getAuthToken(response);

				// A token in the reply counts as success and replaces the stored session token.
				// Without one the method returns null, and onPostExecute shows the error toast.
				if (strToken != null) {
					((ApplicattionStaffCaddie) getApplication()).setToken(strToken);
					token = strToken;

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(response);
					// The first Address and Address_XRef elements in the reply carry the new
					// address key and link key that the log entries record.
					NodeList nl = doc.getElementsByTagName("Address");
					NodeList nl2 = doc.getElementsByTagName("Address_XRef");
					org.w3c.dom.Element e = (org.w3c.dom.Element) nl.item(0);
					org.w3c.dom.Element ee = (org.w3c.dom.Element) nl2.item(0);
					String unique_key = parser.getValue(e, "adr_key");
					String unique_key_child = parser.getValue(ee, "cxa_key");
					action_object.setA01_unique_key(unique_key);
					action_object.setA01_cst_key(cst_key);
					
					try {
						// The child entry copies the parent and is then pointed at the link table.
						// If clone throws, the child stays the blank instance created above.
						action_object_child = (CTAMobileActivityLogObj) action_object.clone();
					} catch (CloneNotSupportedException e1) {
						e1.printStackTrace();
					}
					action_object_child.setA01_table("co_customer_x_address");
					action_object_child.setA01_unique_key(unique_key_child);
					String user_log_response = SoapOperation.insertCTAMobileActivityLog(action_object,action_object_child,token);
					Log.d("User Log Responce",user_log_response);
					return user_log_response;
				}

			} else {
				
				// An update logs against the existing adr_key instead of a key returned by the
				// server.
				action_object.setA01_action("update");
				action_object.setA01_notes("Address updated for "+((ApplicattionStaffCaddie) getApplication()).getProfileName());
				action_object.setA01_unique_key(adr_key);
				action_object.setA01_cst_key(cst_key);
				
				// CurrentKey and cxa_key come from addValObjToUpdate, so the update path needs the
				// matching entry found in onCreate.
				String soapActionRequest = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
						+ "<soapenv:Header>"
						+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
						+ "<Token>"
						+ token
						+ "</Token>"
						+ "</AuthorizationToken>"
						+ "</soapenv:Header>"
						+ "<soapenv:Body>"
						+ "<ns:WEBAddressUpdate>"
						+ "<ns:oFacadeObject>"
						+ "<ns:CurrentKey>"
						+ addValObjToUpdate.getCxa_key()
						+ "</ns:CurrentKey>"
						+ "<ns:Address_XRef>"
						+ "<ns:cxa_cst_key>"
						+ cst_key
						+ "</ns:cxa_cst_key>"
						+ "<ns:cxa_adr_key>"
						+ adr_key
						+ "</ns:cxa_adr_key>"
						+ "<ns:cxa_key>"
						+ addValObjToUpdate.getCxa_key()
						+ "</ns:cxa_key>"
						+ "<ns:cxa_adt_key>"
						+ addsTypeKey
						+ "</ns:cxa_adt_key>"
						+ "<ns:cxa_primary>"
						+ addsPriFlag
						+ "</ns:cxa_primary>"
						+ "</ns:Address_XRef>"
						+ "<ns:Customer>"
						+ "<ns:cst_key>"
						+ cst_key
						+ "</ns:cst_key>"
						+ "</ns:Customer>"
						+ "<ns:Address>"
						+ "<ns:adr_key>"
						+ adr_key
						+ "</ns:adr_key>"
						+ "<ns:adr_cst_key_owner>"
						+ cst_key
						+ "</ns:adr_cst_key_owner>"
						+ "<ns:adr_line1>"
						+ escapeXml(toTitleCase(addsLine1))
						+ "</ns:adr_line1>"
						+ "<ns:adr_line2>"
						+ escapeXml(toTitleCase(addsLine2))
						+ "</ns:adr_line2>"
						+ "<ns:adr_city>"
						+ escapeXml(toTitleCase(addsCity))
						+ "</ns:adr_city>"
						+ "<ns:adr_state>"
						+ addsState
						+ "</ns:adr_state>"
						+ "<ns:adr_post_code>"
						+ escapeXml(addsZip)
						+ "</ns:adr_post_code>"
						+ "<ns:adr_country>"
						+ addsCountry
						+ "</ns:adr_country>"
						+ "<ns:adr_key_ext>"
						+ adr_key
						+ "</ns:adr_key_ext>"
						+ "<ns:adr_cong_dist>"
						+ adsInfoObj.getCongDistrict()
						+ "</ns:adr_cong_dist>"
						+ "<ns:adr_state_house>"
						+ adsInfoObj.getStateHouse()
						+ "</ns:adr_state_house>"
						+ "<ns:adr_state_senate>"
						+ adsInfoObj.getStateSenate()
						+ "</ns:adr_state_senate>"
						+ "<ns:adr_latitude>"
						+ adsInfoObj.getLatitude()
						+ "</ns:adr_latitude>"
						+ "<ns:adr_longitude>"
						+ adsInfoObj.getLongitude()
						+ "</ns:adr_longitude>"
						+ "<ns:adr_carrier_route>"
						+ adsInfoObj.getCarrierRoute()
						+ "</ns:adr_carrier_route>"
						+ "<ns:adr_fips>"
						+ adsInfoObj.getFipsCode()
						+ "</ns:adr_fips>"
						+ "<ns:adr_metro_stat_area>"
						+ adsInfoObj.getMsaCode()
						+ "</ns:adr_metro_stat_area>"
						+ "<ns:adr_delivery_point_code>"
						+ adsInfoObj.getDeliveryPointCode()
						+ "</ns:adr_delivery_point_code>"
						+ "<ns:adr_time_zone>"
						+ adsInfoObj.getTimeZone()
						+ "</ns:adr_time_zone>"
						+ "<ns:adr_bar_code>"
						+ adsInfoObj.getBarCode()
						+ "</ns:adr_bar_code>"
						+ "</ns:Address>"
						+ "</ns:oFacadeObject>"
						+ "</ns:WEBAddressUpdate>"
						+ "</soapenv:Body>" + "</soapenv:Envelope>";

				String response = SoapOperation.callWebService(soapActionRequest, "WEBAddressUpdate");
				XMLParser xmlParser = new XMLParser();
				String strToken = xmlParser.getAuthToken(response);

				if (strToken != null) {
					((ApplicattionStaffCaddie) getApplication()).setToken(strToken);
					token = strToken;
					try {
						action_object_child = (CTAMobileActivityLogObj) action_object.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					action_object_child.setA01_table("co_customer_x_address");
					action_object_child.setA01_unique_key(addValObjToUpdate.getCxa_key());
					String user_log_response = SoapOperation.insertCTAMobileActivityLog(action_object,action_object_child,token);
					Log.d("User Log Responce",user_log_response);
					return user_log_response;
				}

			}
			}
			else{
				// Marks the session as expired so onPostExecute returns early; the logout screen
				// is opened here instead.
				sessionExpired = true;
				proBar.dismiss();
				startActivity(new Intent(AddAddress.this,ExitLogoutActivity.class));
			}
			
			// Null reaches onPostExecute when no token came back or the session had expired.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (proBar != null) {
				proBar.dismiss();
			}

			// The logout screen is already opening, so no toast or navigation follows.
			if (sessionExpired) {
				return;
			}
			if (result == null) {
				Toast.makeText(AddAddress.this, "Error, try again...",
						Toast.LENGTH_SHORT).show();
				return;
			}

			// On success MemberProfile is opened and this screen finishes.
			Intent intent = new Intent(AddAddress.this, MemberProfile.class);
			startActivity(intent);
			finish();

		}

	}

	/**
	 * Uppercases the first character and every character that follows a space, and lowercases the
	 * rest; for example 123 MAIN st becomes 123 Main St. Only spaces start words, so o'neil-smith
	 * becomes O'neil-smith. Empty input returns the empty string, and null throws
	 * NullPointerException.
	 */
	public String toTitleCase(String str) {

		if (str.length() == 0) {
			return "";
		}

		char[] arry = str.toCharArray();

		String str2 = "" + Character.toUpperCase(arry[0]);
		for (int i = 1; i < str.length(); i++) {

			if (arry[i - 1] == ' ')
				str2 += Character.toUpperCase(arry[i]);
			else
				str2 += Character.toLowerCase(arry[i]);

		}

		return str2;
	}

}
