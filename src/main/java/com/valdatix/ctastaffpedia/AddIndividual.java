/*
 * Collects a new individual's name, last four SSN digits, home address, email, phone and
 * demographics on one screen, and can prefill them from a scanned license barcode. It then checks
 * the address with an address-lookup web service and inserts the record through one SOAP call.
 * onCreate loads the serialized type lists, builds the four collapsible sections with setSections
 * and wires the Add button, which runs validateSections, then CheckAddress, then
 * AddIndividualTask. CheckAddress fills shared fields such as deliveryAddress1, veriState and
 * adsInfoObj; its dialogs copy these back into the form and the insert request reads them. The
 * insert and four activity-log writes each send the current authToken and replace it with the
 * token from their response, so they run one after another on a single background thread.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valdatix.ctastaffpedia.barcode_scan.BarcodeCaptureActivity;
import com.briritia.util.AddsAditionalInfoModel;
import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.InputFilterMinMax;
import com.briritia.util.SingleItemListAdapter;
import com.briritia.util.SoapOperation;
import com.briritia.util.TypesValues;
import com.briritia.util.XMLParser;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Activity started with firstName and lastName extras. Most of its state lives in package-private
 * fields that the UI callbacks and the two AsyncTasks share, and the tasks read several of them
 * from a background thread.
 */
public class AddIndividual extends Activity {
    private static final int MY_REQUEST_CODE = 1337;
	EditText memFirstName;
	EditText memLastName;
	EditText edtssn4;
	EditText edtEmail;
	EditText edtPhoneNumber;
	EditText edtEthencity;
	EditText edtGender;
	EditText edtName;
	EditText edtPoliticalParty;

	/**
	 * Working copies of the form values. validateSections and AddIndividualTask.onPreExecute fill
	 * them before the service calls read them, and setSections writes them back into the new
	 * fields when it rebuilds the form.
	 */
	String indFirestName;
	String indLastName;
	String ssn4;
	String addsType;
	String addsLine1;
	String addsLine2;
	String addsCity;
	String addsZipCode;
	/**
	 * State name chosen in the state spinner. It starts empty and is set by the spinner listener,
	 * by the barcode result or by an accepted suggestion.
	 */
	String addsState = "";
	String emailType;
	String emailAds;
	String phoneType;
	/**
	 * Keys of the chosen phone and address types, set by the spinner listeners and sent in the
	 * insert request as cp2__cph_pht_key and cxa_adt_key.
	 */
	String phoneTypeKey;
	String addressTypeKey;
	String phoneNo;
	EditText edt_adds1, edt_adds2, edt_city, edt_zip;
	String memberShipType;
	String workLocation;
	private static final String TAG = "AddIndividualActivity";
	boolean addressErrorFlag;
	/**
	 * Verified address parts parsed from the lookup response by checkAddress. The CheckAddress
	 * dialogs compare them with the entered values and copy them into the form.
	 */
	String deliveryAddress1, deliveryAddress2;
	String preferredCityName;
	String veriZipcode;
	String veriState;
	/**
	 * License key taken from the first license entry of the serialized types object in onCreate
	 * and placed, unescaped, in every lookup request.
	 */
	String liceseKey;
	Spinner spnState;
	/**
	 * Results of comparing each entered address part with its verified counterpart. The insert
	 * starts without a confirmation dialog only when all five are true.
	 */
	boolean addsLine1Flag, addsLine2Flag, cityFlag, stateFlag, zipFlag;
	/**
	 * Address types that onCreate keeps from the serialized list, limited to those named HOME in
	 * any letter case. This list backs the address type spinner.
	 */
	ArrayList<TypesValues.AddressTypeValues> arrayAddsTypeValue;

	String updateIxoObj = null;
	String insertIxoObject = null;
	String individualAffiliationObjForWorkLocation = null;
	String newIxoKey;
	/**
	 * Field names paired with three-letter element codes; allKeys below lists the same 33 codes in
	 * the same order.
	 */
	public final String Customer_Family_Name = "DCS";
	public final String Customer_Given_Name = "DCT";
	public final String Name_Suffix = "DCU";
	public final String Street_Address_1 = "DAG";
	public final String City = "DAI";
	public final String Jurisdction_Code = "DAJ";
	public final String Postal_Code = "DAK";
	public final String Country_Identification = "DCG";
	public final String Customer_Id_Number = "DAQ";
	public final String Class = "DCA";
	public final String Restrictions = "DCB";
	public final String Endorsements = "DCD";
	public final String Document_Discriminator = "DCF";
	public final String Vehicle_Code = "DCH";
	public final String Expiration_Date = "DBA";
	public final String Date_Of_Birth = "DBB";
	public final String Sex = "DBC";
	public final String Issue_Date = "DBD";
	public final String Height = "DAU";
	public final String Weight = "DCE";
	public final String Eye_Color = "DAY";
	public final String Control_Number = "ZWA";
	public final String WA_SPECIFIC_ENDORSMENT = "ZWB";
	public final String Transaction_Types = "ZWC";
	public final String Under_18_Until = "ZWD";
	public final String Under_21_Until = "ZWE";
	public final String Revision_Date = "ZWF";
	public final String Customer_Full_Name = "DAA";
	public final String Customer_First_Name = "DAC";
	public final String Customer_Middle_Name = "DAD";
	public final String Street_Address_2 = "DAH";
	public final String Street_Address_1_optional = "DAL";
	public final String Street_Address_2_optional = "DAM";
	/**
	 * A true flag means that section is collapsed. The header handlers flip it, and closeViews
	 * sets it back to true when it collapses the section.
	 */
	boolean addressFlag = true;
	boolean emailFlag = true;
	boolean phoneFlag = true;
	/**
	 * validateSections sets one of these for the first incomplete section, so that the next
	 * setSections opens that section; setSections clears it again once it has opened the section.
	 */
	boolean tempAddressFlag = false;
	boolean tempEmailFlag = false;
	boolean tempPhoneFlag = false;
	boolean demographicsFlag = true;
	boolean tempDemograpgicsFlag = false;
	boolean saveClick = true;
	String ixoKey = null;
	/**
	 * Session token from the application object. Every SOAP call sends it, and AddIndividualTask
	 * replaces it with the token returned in each response, copying non-null tokens back to the
	 * application object.
	 */
	String authToken = null;
	String oldWLOrgKey, oldWLOrgKeyExt;
	Spinner spnGender;
	/**
	 * States read in setSections. MyStateListAdapter has no list of its own and reads this field
	 * on every call, so the spinner always works on whatever list is held here.
	 */
	ArrayList<TypesValues.StateValues> stateArraylist;
	LayoutInflater inflater;
	LinearLayout addressContainer, emailContainer, phoneContainer,
			demogrphicsContainer;
	View addressView, emailView, phoneView, demographicView;
	String priAddress, priEmail, priPhone;
	String individualAffiliationTermObj;
	String ethnicity = "";
	String gender = "";
	String politicalParty = "";
	/**
	 * Option arrays split from the serialized demographics values. Each matching list field below
	 * copies one array and adds a placeholder at index 0.
	 */
	String[] arrayGender = null;
	String[] arrayPoliticalParty = null;
	String[] arrayEthnicity = null;
	ArrayList<String> ethnicityArrayList;
	ArrayList<String> genderArrayList;
	ArrayList<String> politicalPartyArrayList;
	LinearLayout llViewContainer;
	/**
	 * Extra address attributes from the last lookup, such as districts, coordinates and time zone.
	 * The insert request sends them as they were parsed.
	 */
	AddsAditionalInfoModel adsInfoObj;
	/**
	 * Request code that links the scan started from the Scan DL row to its result in
	 * onActivityResult.
	 */
	private static final int RC_BARCODE_CAPTURE = 9001;

	CheckBox chkAddressPrimary, chkEmailPrimary, chkPhonePrimary;

	HashMap<String, String> myData = new HashMap<String, String>();
	/**
	 * The same codes as the constants above, in declaration order, kept as a mutable list.
	 */
	ArrayList<String> allKeys = new ArrayList<String>(Arrays.asList(new String[] { "DCS", "DCT", "DCU", "DAG",
			"DAI", "DAJ", "DAK", "DCG", "DAQ", "DCA", "DCB", "DCD", "DCF", "DCH", "DBA", "DBB", "DBC", "DBD", "DAU",
			"DCE", "DAY", "ZWA", "ZWB", "ZWC", "ZWD", "ZWE", "ZWF", "DAA", "DAC", "DAD", "DAH", "DAL", "DAM" }));

	/**
	 * Posts a SOAP request to the address-lookup endpoint and returns the response body as one
	 * string, never null. It blocks on network I/O; here it is reached from
	 * CheckAddress.doInBackground, off the main thread.
	 */
	public static String callWebService(String inputdata) {
		HttpURLConnection conn = null;
		BufferedReader br = null;
		StringBuffer buffer = new StringBuffer();
		try {
			// A system property with the name given here can override the endpoint; without it the
			// default lookup address is used.
			URL url = new URL(
					System.getProperty("cdyne.url", "https://ws.cdyne.com/psaddress/addresslookup.asmx"));
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");

			conn.setRequestProperty("Content-type", "text/xml; charset=utf-8");
			conn.setDoOutput(true);
			conn.connect();

			OutputStream oStream = conn.getOutputStream();
			// The whole envelope is written as a single body. Closing the stream before reading
			// the response ends the request body.
			oStream.write(inputdata.getBytes());
			oStream.flush();
			oStream.close();

			br = new BufferedReader(
					new InputStreamReader(conn.getInputStream()));

			String s;
			// Lines are joined without separators, so the whole XML reply reaches XMLParser as a
			// single string.
			while ((s = br.readLine()) != null) {
				buffer.append(s);
			}
			br.close();
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return buffer.toString();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_individual_layout);

		final ImageView backHomeButton = (ImageView) findViewById(R.id.btnBack);
		backHomeButton.setOnClickListener(new BackHomeButtonHandler(
				backHomeButton, this.getApplicationContext(), AddIndividual.this));

		ImageButton backHomeLayout = (ImageButton) findViewById(R.id.home_button);
		backHomeLayout.setOnClickListener(new BackHomeButtonHandler(
				backHomeLayout, AddIndividual.this, AddIndividual.this));
		llViewContainer = (LinearLayout) findViewById(R.id.llViewContainer);
		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("Add Individual");

		adsInfoObj = new AddsAditionalInfoModel();

		memFirstName = (EditText) findViewById(R.id.indFirstName);
		memLastName = (EditText) findViewById(R.id.indLastName);
		edtssn4 = (EditText) findViewById(R.id.indSSN4);
		// InputFilterMinMax(1, 9999) limits the SSN field to numbers in that range as the user
		// types.
		edtssn4.setFilters(new InputFilter[] { new InputFilterMinMax(1, 9999) });

		Bundle bundle = getIntent().getExtras();
		// The firstName and lastName extras must be present. Both are uppercased before they are
		// shown.
		indFirestName = bundle.getString("firstName").toUpperCase();
		indLastName = bundle.getString("lastName").toUpperCase();

		RelativeLayout rlAddIndividualScanDriverLicense = (RelativeLayout) findViewById(R.id.rlScanDL);
		rlAddIndividualScanDriverLicense
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// launch barcode activity.

							Intent intent = new Intent(AddIndividual.this,
									BarcodeCaptureActivity.class);
							// The capture screen receives these two options. Its result comes back
							// to onActivityResult under RC_BARCODE_CAPTURE.
							intent.putExtra("AutoFocus", true);
							intent.putExtra("UseFlash", false);

							startActivityForResult(intent, RC_BARCODE_CAPTURE);
						} catch (Exception ee) {
							ee.printStackTrace();
						}
					}
				});

		new TypesValues();
		arrayAddsTypeValue = new ArrayList<TypesValues.AddressTypeValues>();

		TypesValues obj = new TypesValues();
		try {
			// Reads the types object serialized into the app's files directory. If the file is
			// missing or unreadable, the exception is only printed, liceseKey stays null and the
			// address type list stays empty.
			File file = new File(getApplicationContext().getFilesDir()
					.toString(), "/typesValues/typesVal.txt");
			FileInputStream fis = new FileInputStream(file);
			ObjectInputStream ois = new ObjectInputStream(fis);
			TypesValues mySerializedObj = (TypesValues) ois.readObject();
			ois.close();
			// Only the first license entry is used.
			liceseKey = mySerializedObj.getArrayCdyneLicense().get(0)
					.getCdyneLicenseKey();
			obj.new AddressTypeValues();
			TypesValues.AddressTypeValues obj2;
			for (int ii = 0; ii < mySerializedObj.getArrayAddressTypeValues()
					.size(); ii++) {
				// Keeps only entries whose type is HOME in any letter case, so the address type
				// spinner offers just those.
				if (mySerializedObj.getArrayAddressTypeValues().get(ii)
						.getAddressType().equalsIgnoreCase("HOME")) {
					obj2 = mySerializedObj.getArrayAddressTypeValues().get(ii);
					arrayAddsTypeValue.add(obj2);
				}
			}

		} catch (Exception ex) {
			System.out.println("<<<< I/o Exception >>>>>"
					+ ex.getMessage().toString());
		}
		// The token is taken once here. Later calls keep this field up to date from their
		// responses.
		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();

		memFirstName.setText(indFirestName);
		memLastName.setText(indLastName);

		// Builds the sections now. The Add handler calls this again to rebuild them after a failed
		// validation.
		setSections();

		Button btnIndCancel = (Button) findViewById(R.id.btnIndCancel);
		Button btnIndAdd = (Button) findViewById(R.id.btnIndAdd);

		btnIndCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btnIndAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String firstName = memFirstName.getText().toString();
				String lastName = memLastName.getText().toString();

				// The names are checked first, each with a message dialog. The three sections are
				// checked next by validateSections, which shows a toast instead.
				if (firstName == null || firstName.trim().length() == 0) {
					dialogFunction("Please enter First name...");
				} else if (lastName == null || lastName.trim().length() == 0) {
					dialogFunction("Please enter Last name...");
				} else {
					// counter is set to 1, and validateSections drops it to 0 when a section is
					// incomplete. In that case setSections rebuilds the form and opens the
					// incomplete section; otherwise the address lookup starts.
					counter = 1;
					if (counter == 1) {
						validateSections();
						if (counter == 0) {
							setSections();
						} else {
							new CheckAddress().execute();
						}
					} else {
						new CheckAddress().execute();
					}
				}
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RC_BARCODE_CAPTURE) {
			if (resultCode == CommonStatusCodes.SUCCESS) {
				if (data != null) {
					Barcode barcode = data.getParcelableExtra("Barcode");

					String gendrname = null;

					if (barcode.driverLicense.firstName != null) {
						memFirstName.setText(barcode.driverLicense.firstName);
					}
					if (barcode.driverLicense.lastName != null) {
						memLastName.setText(barcode.driverLicense.lastName);
					}
					if (barcode.driverLicense.gender != null) {

						String gender = barcode.driverLicense.gender;
						String genderno = "";
						// The license gender code 1 becomes MALE, 2 becomes FEMALE and any other
						// value UNKNOWN. The name is kept in gendrname for the spinner match
						// below.
						if (gender.equalsIgnoreCase("1")) {
							genderno = "MALE";
						} else if (gender.equalsIgnoreCase("2")) {
							genderno = "FEMALE";
						} else {
							genderno = "UNKNOWN";
						}
						gendrname = genderno;
						String msg = " Driving License Scaned : \n\n" + "Gender : " + genderno + "\n";
					}
					// Moves the gender spinner to the first entry with the same name in any letter
					// case. When nothing matches, or the barcode had no gender, the spinner stays
					// where it was.
					for(int i = 0; i < genderArrayList.size(); i++) {
						if (gendrname != null && gendrname.equalsIgnoreCase(genderArrayList.get(i))) {
							spnGender.setSelection(i);
							break;
						}
					}
					if (barcode.driverLicense.addressStreet != null) {
						edt_adds1.setText(barcode.driverLicense.addressStreet);
					}
					if (barcode.driverLicense.addressCity != null) {
						edt_city.setText(barcode.driverLicense.addressCity);
					}
					if (barcode.driverLicense.addressZip != null) {

						String zip = barcode.driverLicense.addressZip;

						// the last four digits are the ZIP+4 extension
						int lenth = zip.trim().length() - 4;
						// Example: 945010000 has length 9, so lenth is 5, giving 94501 and 0000,
						// and the field shows 94501. 945011234 shows 94501-1234.
						String zip1 = zip.trim().substring(0, lenth);
						String zip2 = zip.trim().substring(lenth);

						String zipcode = "";
						if (!zip2.equals("0000")) {
							zipcode = zip1 + "-" + zip2;
						} else {
							zipcode = zip1;
						}
						edt_zip.setText(zipcode);
					}
					if (barcode.driverLicense.addressState != null) {
						// addsState takes the scanned value even when no state entry matches it,
						// so the lookup then sends the scanned text.
						addsState = barcode.driverLicense.addressState;
						for(int i = 0 ; i < stateArraylist.size(); i++) {
							if (stateArraylist.get(i).getStateName().equalsIgnoreCase(addsState)) {
								spnState.setSelection(i);
								break;
							}
						}
					}
				} else
					Log.d(TAG, "No barcode captured, intent data is null");
			}
		} else {
			// Results for other request codes go to the default handling.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Writes one or two activity-log rows through SoapOperation and returns the raw response, from
	 * which callers read the refreshed token. The first row records tableName and key1. When key2
	 * is given, a clone of the first row records XrefTableReference and key2 with the same date,
	 * user, action and notes.
	 */
	private String writeToLog(String tableName, String XrefTableReference,
			String action, String notes1, String notes2, String key1,
			String key2, String cstKey) {
		String updateEventResult = null;

		String strDateMMDDYYYY;
		int DayofMonth;
		Date date = new Date();
		// The action date is formatted as two-digit month, two-digit day and four-digit year,
		// separated by slashes, in the default time zone.
		SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat df1 = new SimpleDateFormat("dd");
		strDateMMDDYYYY = df.format(date);
		DayofMonth = Integer.parseInt(df1.format(date));
		com.briritia.util.CTAMobileActivityLogObj ctaActivityLog1 = new com.briritia.util.CTAMobileActivityLogObj();
		com.briritia.util.CTAMobileActivityLogObj ctaActivityLog2 = new com.briritia.util.CTAMobileActivityLogObj();

		ctaActivityLog1.setA01_action_date(strDateMMDDYYYY);
		ctaActivityLog1.setA01_action_user(((ApplicattionStaffCaddie) getApplication()).getActionUser());
		ctaActivityLog1.setA01_table(tableName);
		ctaActivityLog1.setA01_iweb_update_flag("0");
		ctaActivityLog1.setA01_action(action);
		// The two note parts are joined with a space. Callers pass a first part that already ends
		// in a space, so "Email is added for " plus a name gives two spaces before the name.
		ctaActivityLog1.setA01_notes(notes1 + " " + notes2);
		ctaActivityLog1.setA01_unique_key(key1);
		ctaActivityLog1.setA01_cst_key(cstKey);

		if (key2 != null) {
			try {
				// The clone carries every field set above; only the unique key and table are then
				// replaced.
				ctaActivityLog2 = (com.briritia.util.CTAMobileActivityLogObj) ctaActivityLog1.clone();
				ctaActivityLog2.setA01_unique_key(key2);
				ctaActivityLog2.setA01_table(XrefTableReference);
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		} else {
			// Without key2, null is passed as the second row and only the first is written.
			ctaActivityLog2 = null;
		}
		// The authToken field is read at this moment, so callers refresh that field between log
		// writes to send the newest token.
		updateEventResult = SoapOperation.insertCTAMobileActivityLog(
				ctaActivityLog1, ctaActivityLog2, authToken);
		return updateEventResult;

	}

	/**
	 * Set to 1 by the Add handler before validation and to 0 by validateSections when a section is
	 * incomplete.
	 */
	int counter = 0;

	private void validateSections() {
		indFirestName = memFirstName.getText().toString();
		indLastName = memLastName.getText().toString();
		ssn4 = edtssn4.getText().toString();
		addsLine1 = edt_adds1.getText().toString();
		addsLine2 = edt_adds2.getText().toString();
		addsCity = edt_city.getText().toString();
		addsZipCode = edt_zip.getText().toString();
		emailAds = edtEmail.getText().toString();
		phoneNo = edtPhoneNumber.getText().toString();

		if (addsLine1 != null && !addsLine1.equals("") && addsCity != null
				&& !addsCity.equals("") && addsZipCode != null
				&& !addsZipCode.equals("")) {

			if (emailAds != null && !emailAds.equals("")) {

				if (phoneNo != null && !phoneNo.equals("")) {

				} else {
					Toast.makeText(getApplicationContext(),
							"Please Enter The Phone Fields...",
							Toast.LENGTH_SHORT).show();
					tempPhoneFlag = true;
					counter = 0;
				}

			} else {
				Toast.makeText(getApplicationContext(),
						"Please Enter The Email Fields...",
						Toast.LENGTH_SHORT).show();
				tempEmailFlag = true;
				counter = 0;
			}

		} else {
			Toast.makeText(getApplicationContext(),
					"Please Enter The Address Fields...", Toast.LENGTH_SHORT)
					.show();
			tempAddressFlag = true;
			counter = 0;
		}
	}

	private void setSections() {
		// Inflates the four sections fresh on every call, fills them from the working fields and
		// the types file, and replaces the container's children with them. After each call, view
		// fields such as edt_adds1, spnState and spnGender refer to the new views.
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Left, top and bottom margins of 5 and no right margin, applied to each section's name
		// row.
		params.setMargins(5, 5, 0, 5);
		addressView = inflater.inflate(R.layout.profile_section, null);
		((LinearLayout) addressView.findViewById(R.id.llSectionName))
				.setLayoutParams(params);
		addressContainer = (LinearLayout) addressView
				.findViewById(R.id.llContentList);
		ImageView imgPlusMinusAddressHeader = (ImageView) addressView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusAddressHeader.setImageDrawable(getResources().getDrawable(
				R.drawable.plus_green));
		// Every section starts collapsed, with the plus icon.
		addressContainer.setVisibility(View.GONE);
		RelativeLayout addressHeader = (RelativeLayout) addressView
				.findViewById(R.id.rlSectionHeader);
		TextView txtAddressHeader = (TextView) addressView
				.findViewById(R.id.txtSectionHeader);
		txtAddressHeader.setText("Address");

		phoneView = inflater.inflate(R.layout.profile_section, null);
		phoneContainer = (LinearLayout) phoneView
				.findViewById(R.id.llContentList);
		((LinearLayout) phoneView.findViewById(R.id.llSectionName))
				.setLayoutParams(params);
		ImageView imgPlusMinusPhoneHeader = (ImageView) phoneView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(
				R.drawable.plus_green));
		phoneContainer.setVisibility(View.GONE);
		RelativeLayout phoneHeader = (RelativeLayout) phoneView
				.findViewById(R.id.rlSectionHeader);
		TextView txtPhoneHeader = (TextView) phoneView
				.findViewById(R.id.txtSectionHeader);
		txtPhoneHeader.setText("Phone Number");

		emailView = inflater.inflate(R.layout.profile_section, null);
		emailContainer = (LinearLayout) emailView
				.findViewById(R.id.llContentList);
		((LinearLayout) emailView.findViewById(R.id.llSectionName))
				.setLayoutParams(params);
		ImageView imgPlusMinusEmailHeader = (ImageView) emailView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(
				R.drawable.plus_green));
		emailContainer.setVisibility(View.GONE);
		RelativeLayout emailHeader = (RelativeLayout) emailView
				.findViewById(R.id.rlSectionHeader);
		TextView txtEmailHeader = (TextView) emailView
				.findViewById(R.id.txtSectionHeader);
		txtEmailHeader.setText("Email Address");

		demographicView = inflater.inflate(R.layout.profile_section, null);
		demogrphicsContainer = (LinearLayout) demographicView
				.findViewById(R.id.llContentList);
		((LinearLayout) demographicView.findViewById(R.id.llSectionName))
				.setLayoutParams(params);
		ImageView imgPlusMinusDemographicsHeader = (ImageView) demographicView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusDemographicsHeader.setImageDrawable(getResources()
				.getDrawable(R.drawable.plus_green));
		demogrphicsContainer.setVisibility(View.GONE);
		RelativeLayout demographicsHeader = (RelativeLayout) demographicView
				.findViewById(R.id.rlSectionHeader);
		TextView txtDemographicsHeader = (TextView) demographicView
				.findViewById(R.id.txtSectionHeader);
		txtDemographicsHeader.setText("Demographics");

		// After a failed validation at most one temp flag is set. That section opens with the
		// minus icon, and its flag is cleared so a later rebuild starts collapsed.
		if (tempAddressFlag) {
			imgPlusMinusAddressHeader.setImageDrawable(getResources()
					.getDrawable(R.drawable.minus_red));
			// Collapses any open section first, so only the requested one is shown expanded.
			closeViews();
			addressContainer.setVisibility(View.VISIBLE);
			addressFlag = false;
			tempAddressFlag = false;

		} else if (tempEmailFlag) {
			imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(
					R.drawable.minus_red));
			closeViews();
			emailContainer.setVisibility(View.VISIBLE);
			emailFlag = false;
			tempEmailFlag = false;

		} else if (tempPhoneFlag) {
			imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(
					R.drawable.minus_red));
			closeViews();
			phoneContainer.setVisibility(View.VISIBLE);
			phoneFlag = false;
			tempPhoneFlag = false;

		}
		addressHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView addNewCompanyLabel = (TextView) findViewById(R.id.sectionDeleteLabel);
				// When the section is collapsed, a click opens it after collapsing the open one;
				// otherwise the click collapses it.
				if (addressFlag ) {
					imgPlusMinusAddressHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.minus_red));
					closeViews();
					addressContainer.setVisibility(View.VISIBLE);
					addressFlag = false;
				} else {
					imgPlusMinusAddressHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.plus_green));
					addressContainer.setVisibility(View.GONE);
					addressFlag = true;
				}
			}
		});
		// The add_address layout is reused as a plain form. Its own top bar and its add and cancel
		// buttons are hidden, and the screen's Add button submits everything.
		final View addAddressView = inflater.inflate(R.layout.add_address, null);
		addressContainer.addView(addAddressView);
		Button btnAddAddress = (Button) addAddressView.findViewById(R.id.btnAddAddress);
		Button btnCancel = (Button) addAddressView.findViewById(R.id.btnCancel);
		RelativeLayout llTop = (RelativeLayout) addAddressView.findViewById(R.id.llTop);

		Spinner addressTypeSpinner = (Spinner) addAddressView.findViewById(R.id.edtAddsType);
		Spinner spnCountry = (Spinner) addAddressView.findViewById(R.id.spnCountry);
		spnState = (Spinner) addAddressView.findViewById(R.id.spnState);
		spnCountry.setVisibility(View.GONE);
		edt_adds1 = (EditText) addAddressView.findViewById(R.id.edt_adds1);
		edt_adds2 = (EditText) addAddressView.findViewById(R.id.edt_adds2);
		edt_city = (EditText) addAddressView.findViewById(R.id.edt_city);
		edt_zip = (EditText) addAddressView.findViewById(R.id.edt_zip);
		chkAddressPrimary = (CheckBox) addAddressView.findViewById(R.id.edt_primary);
		// Refills the rebuilt fields from the working copies. On the first build these copies are
		// still null and the fields show empty.
		edt_adds1.setText(addsLine1);
		edt_adds2.setText(addsLine2);
		edt_city.setText(addsCity);
		edt_zip.setText(addsZipCode);
		// Address, email and phone are all marked primary by default.
		chkAddressPrimary.setChecked(true);
		llTop.setVisibility(View.GONE);
		btnAddAddress.setVisibility(View.GONE);
		btnCancel.setVisibility(View.GONE);

		TypesValues obj = new TypesValues();
		stateArraylist = new ArrayList<TypesValues.StateValues>();
		try {
			// Reads the types file again for states, phone types and demographics. On failure, obj
			// stays a new TypesValues and stateArraylist an empty list.
			File file = new File(getApplicationContext().getFilesDir().toString(), "/typesValues/typesVal.txt");
			FileInputStream fis = new FileInputStream(file);
			ObjectInputStream ois = new ObjectInputStream(fis);
			TypesValues mySerializedObj = (TypesValues) ois.readObject();
			ois.close();
			obj = mySerializedObj;
			stateArraylist = obj.getArrayStateValues();
		} catch (Exception ex) {
			System.out.println("<<<< I/o Exception >>>>>" + ex.getMessage().toString());
		}
		
		final MyAddsTypeAdapter addressTypeAdapter = new MyAddsTypeAdapter(this, arrayAddsTypeValue);
		addressTypeSpinner.setAdapter(addressTypeAdapter);
		// No break here, so the last entry named Home in any case is selected. Its key is recorded
		// right away, without waiting for a selection event.
		for (int i = 0; i < arrayAddsTypeValue.size(); i++) {
			if (arrayAddsTypeValue.get(i).getAddressType()
					.equalsIgnoreCase("Home")) {
				addressTypeSpinner.setSelection(i);
				addressTypeKey = arrayAddsTypeValue.get(i).getADT_KEY();
			}
		}
		addressTypeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Later selections replace the type and its key. With nothing selected,
						// both become empty strings.
						addsType = arrayAddsTypeValue.get(position).getAddressType();
						addressTypeKey = arrayAddsTypeValue.get(position).getADT_KEY();
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
						addsType = "";
						addressTypeKey = "";
					}
				});
		final MyStateListAdapter stateAdapter = new MyStateListAdapter(this);
		spnState.setAdapter(stateAdapter);
		// The state spinner starts on the entry named CA in any letter case. onNothingSelected
		// falls back to the same value.
		for (int i = 0; i < stateArraylist.size(); i++) {
			if (stateArraylist.get(i).getStateName().equalsIgnoreCase("CA")) {
				spnState.setSelection(i);
				break;
			}
		}
		
		spnState.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent,
									   View view, int position, long id) {
				// getItem returns the state name, so addsState holds the same name the list shows.
				addsState = stateAdapter.getItem(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				addsState = "CA";
			}
		});
		emailHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (emailFlag) {
					imgPlusMinusEmailHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.minus_red));
					closeViews();
					emailContainer.setVisibility(View.VISIBLE);
					emailFlag = false;
				} else {
					imgPlusMinusEmailHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.plus_green));
					emailContainer.setVisibility(View.GONE);
					emailFlag = true;
				}
			}
		});
		final View addEmailView = inflater.inflate(R.layout.add_email, null);
		emailContainer.addView(addEmailView);
		Button btnAddEmail = (Button) addEmailView
				.findViewById(R.id.btnAddEmail);
		Button btnEmailCancel = (Button) addEmailView
				.findViewById(R.id.btnCancel);
		RelativeLayout llEmailTop = (RelativeLayout) addEmailView
				.findViewById(R.id.llTop);
		Spinner spinnerEmailType = (Spinner) addEmailView
				.findViewById(R.id.spinnerEmailType);
		edtEmail = (EditText) addEmailView.findViewById(R.id.edtEmail);
		chkEmailPrimary = (CheckBox) addEmailView.findViewById(R.id.chkBoxPrimary);
		edtEmail.setText(emailAds);
		chkEmailPrimary.setChecked(true);
		btnAddEmail.setVisibility(View.GONE);
		btnEmailCancel.setVisibility(View.GONE);
		llEmailTop.setVisibility(View.GONE);

		// HOME is the only email type offered. emailType stays null until the spinner reports its
		// selection.
		final ArrayList<String> emailTypeList = new ArrayList<String>();
		emailTypeList.add(0, "HOME");

		final SingleItemListAdapter catAdapter = new SingleItemListAdapter(
				this, emailTypeList);
		spinnerEmailType.setAdapter(catAdapter);
		spinnerEmailType
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						emailType = catAdapter.getItem(position).toString();
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					emailType = "";
				}
			});

		// Selects HOME explicitly, so a rebuilt form shows the same default.
		for (int i = 0; i < emailTypeList.size(); i++) {
			if (emailTypeList.get(i).equalsIgnoreCase("HOME")) {
				spinnerEmailType.setSelection(i);
				break;
			}
		}
		phoneHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (phoneFlag) {
					imgPlusMinusPhoneHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.minus_red));
					closeViews();
					phoneContainer.setVisibility(View.VISIBLE);
					phoneFlag = false;
				} else {
					imgPlusMinusPhoneHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.plus_green));
					phoneContainer.setVisibility(View.GONE);
					phoneFlag = true;
				}
			}
		});

		final View addPhoneView = inflater.inflate(R.layout.add_phone, null);
		phoneContainer.addView(addPhoneView);

		Button btnAddPhone = (Button) addPhoneView
				.findViewById(R.id.btnAddPhone);
		Button btnPhoneCancel = (Button) addPhoneView
				.findViewById(R.id.btnCancel);
		RelativeLayout llPhoneTop = (RelativeLayout) addPhoneView
				.findViewById(R.id.llTop);
		Spinner Lvphone_type = (Spinner) addPhoneView
				.findViewById(R.id.Lvphone_type);
		edtPhoneNumber = (EditText) addPhoneView
				.findViewById(R.id.edtPhoneNumber);
		chkPhonePrimary = (CheckBox) addPhoneView.findViewById(R.id.edt_primary);
		chkPhonePrimary.setChecked(true);
		edtPhoneNumber.setText(phoneNo);
		final ArrayList<TypesValues.PhoneTypeValues> arrayPhoneTypes = new ArrayList<TypesValues.PhoneTypeValues>();
		obj.new PhoneTypeValues();
		// Only the HOME and CELL phone types are offered; CELL is preselected below.
		for (int i = 0; i < obj.getArrayPhoneTypeValues().size(); i++) {
			if (obj.getArrayPhoneTypeValues().get(i).getPhoneType()
					.equalsIgnoreCase("HOME")
					|| obj.getArrayPhoneTypeValues().get(i).getPhoneType()
							.equalsIgnoreCase("CELL")) {
				arrayPhoneTypes.add(obj.getArrayPhoneTypeValues().get(i));
			}
		}
		final MyPhoneTypeAdapter phoneTypeAdapter = new MyPhoneTypeAdapter(
				this, arrayPhoneTypes);

		Lvphone_type.setAdapter(phoneTypeAdapter);
		Lvphone_type.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View view,
					int position, long id) {

				// The type name and its key are set together, so the insert sends the key of the
				// type shown.
				phoneType = arrayPhoneTypes.get(position).getPhoneType();
				phoneTypeKey = arrayPhoneTypes.get(position).getPHT_KEY();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// Preselects the first CELL entry. Without one, the spinner stays on position 0.
		for (int i = 0; i < arrayPhoneTypes.size(); i++) {
			if (arrayPhoneTypes.get(i).getPhoneType().equalsIgnoreCase("CELL")) {
				Lvphone_type.setSelection(i);
				break;
			}
		}
		llPhoneTop.setVisibility(View.GONE);
		btnAddPhone.setVisibility(View.GONE);
		btnPhoneCancel.setVisibility(View.GONE);
		// Same toggle as the other headers; demographicsFlag true means collapsed.
		demographicsHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (demographicsFlag) {
					imgPlusMinusDemographicsHeader.setImageDrawable(getResources().getDrawable(
							R.drawable.minus_red));
					closeViews();
					demogrphicsContainer.setVisibility(View.VISIBLE);
					demographicsFlag = false;
				} else {
					imgPlusMinusDemographicsHeader.setImageDrawable(getResources().getDrawable(
							R.drawable.plus_green));
					demogrphicsContainer.setVisibility(View.GONE);
					demographicsFlag = true;
				}
			}
		});

		View addDemographicsView = inflater.inflate(
				R.layout.edit_profile_layout, null);
		demogrphicsContainer.addView(addDemographicsView);

		Spinner spnEthnicity = (Spinner) addDemographicsView
				.findViewById(R.id.spnEthnicity);
		spnGender = (Spinner) addDemographicsView.findViewById(R.id.spnGender);
		Spinner spnPoliticalParty = (Spinner) addDemographicsView
				.findViewById(R.id.spnPoliticalParty);
		RelativeLayout llTopDemographics = (RelativeLayout) addDemographicsView
				.findViewById(R.id.llTop);
		LinearLayout llEditProfileData = (LinearLayout) addDemographicsView
				.findViewById(R.id.llEditProfileDetails);
		// Only the three demographic spinners are used here; the rest of the edit profile layout
		// is hidden.
		llEditProfileData.setVisibility(View.GONE);
		// Each demographics entry holds its options in one semicolon-separated string. For
		// example, "A; B ;C" splits into "A", " B " and "C", and trimming leaves A, B and C.
		// Entries with other names are ignored.
		for (int i = 0; i < obj.getArrayDemographicsValues().size(); i++) {
                                if (obj.getArrayDemographicsValues().get(i)
                                                .getMdcName().equals("ind_ethnicity")) {
                                        arrayEthnicity = obj
                                                        .getArrayDemographicsValues().get(i)
                                                        .getMdcValue().trim().split(";");
                                        for (int j = 0; j < arrayEthnicity.length; j++) {
                                                arrayEthnicity[j] = arrayEthnicity[j].trim();
                                        }
                                } else if (obj.getArrayDemographicsValues().get(i)
                                                .getMdcName().equals("ind_gender")) {
                                        arrayGender = obj.getArrayDemographicsValues()
                                                        .get(i).getMdcValue().trim().split(";");
                                        for (int j = 0; j < arrayGender.length; j++) {
                                                arrayGender[j] = arrayGender[j].trim();
                                        }
                                } else if (obj.getArrayDemographicsValues().get(i)
                                                .getMdcName().equals("ind_political_party")) {
                                        arrayPoliticalParty = obj
                                                        .getArrayDemographicsValues().get(i)
                                                        .getMdcValue().trim().split(";");
                                        for (int j = 0; j < arrayPoliticalParty.length; j++) {
                                                arrayPoliticalParty[j] = arrayPoliticalParty[j]
                                                                .trim();
                                        }
                                }
		}
		// A placeholder is inserted at index 0 of each list, so spinner positions are one higher
		// than the array indexes. The listeners turn the placeholder back into an empty value.
		ethnicityArrayList = new ArrayList<String>(Arrays.asList(arrayEthnicity));
		ethnicityArrayList.add(0, "SELECT ETHNICITY");
		MyDemographicsAdapter ethnicityAdapter = new MyDemographicsAdapter(
				AddIndividual.this, ethnicityArrayList);
		spnEthnicity.setAdapter(ethnicityAdapter);

		genderArrayList = new ArrayList<String>(Arrays.asList(arrayGender));
		genderArrayList.add(0, "SELECT GENDER");
		MyDemographicsAdapter genderAdapter = new MyDemographicsAdapter(
				AddIndividual.this, genderArrayList);
		spnGender.setAdapter(genderAdapter);

		politicalPartyArrayList = new ArrayList<String>(
				Arrays.asList(arrayPoliticalParty));
		politicalPartyArrayList.add(0, "SELECT POLITICAL PARTY");
		MyDemographicsAdapter politicalPartyAdapter = new MyDemographicsAdapter(
				AddIndividual.this, politicalPartyArrayList);
		spnPoliticalParty.setAdapter(politicalPartyAdapter);

		spnEthnicity.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent,
					View view, int position, long id) {
				// Spinner positions index the list that includes the placeholder; choosing the
				// placeholder clears ethnicity.
				ethnicity = ethnicityArrayList.get(position);
				if (ethnicity.equalsIgnoreCase("SELECT ETHNICITY")) {
					ethnicity = "";
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		spnGender.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent,
					View view, int position, long id) {
				// Same mapping for gender: the placeholder becomes an empty string.
				gender = genderArrayList.get(position);
				if (gender.equalsIgnoreCase("SELECT GENDER")) {
					gender = "";
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		spnPoliticalParty
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Same mapping for political party.
						politicalParty = politicalPartyArrayList.get(position);
						if (politicalParty
								.equalsIgnoreCase("SELECT POLITICAL PARTY")) {
							politicalParty = "";
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// The demographics section shows no buttons of its own; saving goes through the screen's
		// Add button.
		Button btnDemographicsCancel = (Button) demographicView
				.findViewById(R.id.btnCancel);

		btnDemographicsCancel.setVisibility(View.GONE);
		Button btnUpdateIndividual = (Button) demographicView
				.findViewById(R.id.btnUpdateIndividual);
		btnUpdateIndividual.setVisibility(View.GONE);
		llTopDemographics.setVisibility(View.GONE);
		btnAddPhone.setVisibility(View.GONE);
		btnPhoneCancel.setVisibility(View.GONE);
		// removeAllViews drops the sections of any earlier build before the new ones are added in
		// a fixed order: address, email, phone, demographics.
		llViewContainer.removeAllViews();
		llViewContainer.addView(addressView);
		llViewContainer.addView(emailView);
		llViewContainer.addView(phoneView);
		llViewContainer.addView(demographicView);
	}

	/**
	 * Spinner adapter over the filtered address types. Each row shows the type name and its key,
	 * and getItem returns the whole AddressTypeValues object.
	 */
	public class MyAddsTypeAdapter extends BaseAdapter {

		ArrayList<TypesValues.AddressTypeValues> arrayAddsTypeList;
		private LayoutInflater mInflater;

		public MyAddsTypeAdapter(Context context,
				ArrayList<TypesValues.AddressTypeValues> arrayAddsTypeList) {
			this.arrayAddsTypeList = arrayAddsTypeList;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A row is inflated once and its TextViews are kept in the view's tag; a recycled row
			// reuses them and only gets new text.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.address_type_item,
						null);
				holder = new ViewHolder();
				holder.txtAddressType = (TextView) convertView
						.findViewById(R.id.txtAddressType);
				holder.txtAddressTypeKey = (TextView) convertView
						.findViewById(R.id.txtAddressTypeKey);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.txtAddressType.setText(arrayAddsTypeList.get(position)
					.getAddressType());
			holder.txtAddressTypeKey.setText(arrayAddsTypeList.get(position)
					.getADT_KEY());
			return convertView;
		}

		class ViewHolder {
			TextView txtAddressType;
			TextView txtAddressTypeKey;
		}
	}

	/**
	 * Spinner adapter over the HOME and CELL phone types. Each row shows the type and its key, and
	 * getItem returns the PhoneTypeValues object.
	 */
	public class MyPhoneTypeAdapter extends BaseAdapter {
		ArrayList<TypesValues.PhoneTypeValues> arrayPhoneTypeList;
		private LayoutInflater mInflater;

		public MyPhoneTypeAdapter(
				Context context,
				ArrayList<TypesValues.PhoneTypeValues> arrayPhoneTypeList) {
			this.arrayPhoneTypeList = arrayPhoneTypeList;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {

			return arrayPhoneTypeList.size();
		}

		@Override
		public Object getItem(int position) {

			return arrayPhoneTypeList.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Same row caching as the address type adapter, with the phone_type_items layout.
			if (convertView == null) {
				convertView = mInflater
						.inflate(R.layout.phone_type_items, null);
				holder = new ViewHolder();
				holder.txtPhoneType = (TextView) convertView
						.findViewById(R.id.txtPhoneType);
				holder.txtPhoneTypeKey = (TextView) convertView
						.findViewById(R.id.txtPhoneTypeKey);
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
			TextView txtPhoneType;
			TextView txtPhoneTypeKey;
		}
	}

	/**
	 * Adapter for the demographic option lists, including the placeholder at index 0. getItem
	 * returns the option string.
	 */
	public class MyDemographicsAdapter extends BaseAdapter {
		ArrayList<String> arrayDemographicsValue;
		private LayoutInflater mInflater;

		public MyDemographicsAdapter(Context context,
				ArrayList<String> arrayDemographicsValue) {
			this.arrayDemographicsValue = arrayDemographicsValue;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {

			return arrayDemographicsValue.size();
		}

		@Override
		public Object getItem(int position) {

			return arrayDemographicsValue.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Reuses the address type row layout but fills only its first TextView with the option
			// text. The key TextView keeps what the layout defines.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.address_type_item,
						null);
				holder = new ViewHolder();
				holder.txtDemographicsValue = (TextView) convertView
						.findViewById(R.id.txtAddressType);
				holder.txtAddressTypeKey = (TextView) convertView
						.findViewById(R.id.txtAddressTypeKey);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.txtDemographicsValue.setText(arrayDemographicsValue
					.get(position));
			return convertView;
		}

		class ViewHolder {
			TextView txtDemographicsValue;
			TextView txtAddressTypeKey;
		}
	}

	/**
	 * State spinner adapter with no list of its own. It reads the outer stateArraylist on every
	 * call, and getItem returns the state name string rather than the state object.
	 */
	public class MyStateListAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public MyStateListAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {

			return stateArraylist.size();
		}

		@Override
		public String getItem(int position) throws IndexOutOfBoundsException {
			return stateArraylist.get(position).getStateName();
		}

		@Override
		public long getItemId(int position) throws IndexOutOfBoundsException {
			// Both branches assign the position, so every position maps to itself as its id.
			long itemId = 0;
			if (position < getCount() && position >= 0) {
				itemId = position;
			} else {
				itemId = position;
			}
			return itemId;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// ViewHolder here resolves to the outer class's ViewHolder, because this adapter
			// declares none of its own.
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.spiner_search_state_item, null);
				viewHolder.txtState = (TextView) convertView
						.findViewById(R.id.txtState);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.txtState.setText(stateArraylist.get(position)
					.getStateName());
			return convertView;
		}

		@Override
		public int getViewTypeCount() {
			// All state rows use one layout, so a single view type is reported.
			return 1;
		}

	}

	/**
	 * Row cache used by MyStateListAdapter for its state TextView.
	 */
	class ViewHolder {
		TextView txtState;
		String stateKey;
	}

	/**
	 * Collapses the first expanded section it finds, in the order address, email, phone,
	 * demographics, and marks it collapsed. It handles one section because the header handlers and
	 * setSections call it before opening a section.
	 */
	protected void closeViews() {
		ImageView imgPlusMinusAddressHeader = (ImageView) addressView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusEmailHeader = (ImageView) emailView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusPhoneHeader = (ImageView) phoneView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusDemographicsHeader = (ImageView) demographicView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		if (!addressFlag) {
			imgPlusMinusAddressHeader.setImageDrawable(getResources()
					.getDrawable(R.drawable.plus_green));
			addressContainer.setVisibility(View.GONE);
			addressFlag = true;
		}else if (!emailFlag) {
			imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(
					R.drawable.plus_green));
			emailContainer.setVisibility(View.GONE);
			emailFlag = true;
		} else if (!phoneFlag) {
			imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(
					R.drawable.plus_green));
			phoneContainer.setVisibility(View.GONE);
			phoneFlag = true;
		} else if (!demographicsFlag) {
			imgPlusMinusDemographicsHeader.setImageDrawable(getResources()
					.getDrawable(R.drawable.plus_green));
			demogrphicsContainer.setVisibility(View.GONE);
			demographicsFlag = true;
		}

	}

	private boolean checkAddress() {
		// Sends the entered address to the lookup service and returns true when the service
		// reports an address error. The result starts as true, so an empty reply, or one with no
		// anyType element, also counts as an error. For each anyType element the verified values
		// overwrite the shared fields and adsInfoObj, so the last element wins.
		boolean addressErrorValue = true;

		// User values are escaped before they go into the SOAP 1.2 envelope. A null value becomes
		// the text null, because escapeXml uses String.valueOf. The license key is inserted as
		// stored.
		String cdyneWebServiceResponse = callWebService("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:ws=\"http://ws.cdyne.com/\">"
				+ "\n"
				+ "<soap:Header/>"
				+ "\n"
				+ "<soap:Body>"
				+ "\n"
				+ "<ws:AdvancedCheckAddress>"
				+ "\n"
				+ "<ws:AddressLine>"
				+ escapeXml(addsLine1)
				+ "</ws:AddressLine>"
				+ "\n"
				+ "<ws:AddressLine2>"
				+ escapeXml(addsLine2)
				+ "</ws:AddressLine2>"
				+ "\n"
				+ "<ws:ZipCode>"
				+ escapeXml(addsZipCode)
				+ "</ws:ZipCode>"
				+ "\n"
				+ "<ws:City>"
				+ escapeXml(addsCity)
				+ "</ws:City>"
				+ "\n"
				+ "<ws:StateAbbrev>"
				+ escapeXml(addsState)
				+ "</ws:StateAbbrev>"
				+ "\n"
				+ "<ws:LicenseKey>"
				+ liceseKey
				+ "</ws:LicenseKey>"
				+ "\n"
				+ "</ws:AdvancedCheckAddress>"
				+ "\n"
				+ "</soap:Body>" + "\n" + "</soap:Envelope>" + "\n");

		if (cdyneWebServiceResponse != null
				&& !cdyneWebServiceResponse.equalsIgnoreCase("")) {

			XMLParser adsWebServxml = new XMLParser();

			Document doc = adsWebServxml.getDomElement(cdyneWebServiceResponse);
			NodeList nl = doc.getElementsByTagName("anyType");

			for (int i = 0; i < nl.getLength(); i++) {
				Element adsWebServe = (Element) nl.item(i);
				// parseBoolean returns true only for the text true in any letter case. Any other
				// text, or a missing value, means the address is accepted.
				addressErrorValue = Boolean.parseBoolean(adsWebServxml.getValue(
						adsWebServe, "AddressError"));
				deliveryAddress1 = adsWebServxml.getValue(adsWebServe,
						"DeliveryAddress");
				deliveryAddress2 = adsWebServxml.getValue(adsWebServe,
						"DeliveryAddress2");
				preferredCityName = adsWebServxml.getValue(adsWebServe,
						"PreferredCityName");
				veriZipcode = adsWebServxml
						.getValue(adsWebServe, "ZipCode");
				veriState = adsWebServxml.getValue(adsWebServe, "StateAbbrev");

				// adsInfoObj keeps the full set of attributes. AddIndividualTask reads them later
				// from this object, not from the separate fields.
				adsInfoObj.setAddressError(Boolean.parseBoolean(adsWebServxml
						.getValue(adsWebServe, "AddressError")));
				adsInfoObj.setDeliveryAdds1(adsWebServxml.getValue(adsWebServe,
						"DeliveryAddress"));
				adsInfoObj.setDeliveryAdds2(adsWebServxml.getValue(adsWebServe,
						"DeliveryAddress2"));
				adsInfoObj.setPreCityName(adsWebServxml.getValue(adsWebServe,
						"PreferredCityName"));
				adsInfoObj.setVeriZipCode(adsWebServxml.getValue(adsWebServe, "ZipCode"));
				adsInfoObj.setVeriState(adsWebServxml.getValue(adsWebServe, "StateAbbrev"));
				adsInfoObj.setCongDistrict(adsWebServxml.getValue(adsWebServe, "CongressDistrictNumber"));
				adsInfoObj.setStateHouse(adsWebServxml.getValue(adsWebServe, "StateLegislativeUpper"));
				adsInfoObj.setStateSenate(adsWebServxml.getValue(adsWebServe, "StateLegislativeLower"));
				adsInfoObj.setLongitude(adsWebServxml.getValue(adsWebServe, "AvgLongitude"));
				adsInfoObj.setLatitude(adsWebServxml.getValue(adsWebServe, "AvgLatitude"));
				adsInfoObj.setCarrierRoute(adsWebServxml.getValue(adsWebServe, "CarrierRoute"));
				adsInfoObj.setFipsCode(adsWebServxml.getValue(adsWebServe, "FIPS"));
				adsInfoObj.setMsaCode(adsWebServxml.getValue(adsWebServe, "MSA"));
				adsInfoObj.setDeliveryPointCode(adsWebServxml.getValue(adsWebServe, "DeliveryPoint"));
				adsInfoObj.setTimeZone(adsWebServxml.getValue(adsWebServe, "TimeZone"));
				adsInfoObj.setBarCode(adsWebServxml.getValue(adsWebServe, "BarCode"));
			}
		}
		return addressErrorValue;
	}

	/**
	 * Uppercases the first character and every character that follows a space, and lowercases the
	 * rest. For example, "123 MAIN ST" becomes "123 Main St" and "o'NEIL" becomes "O'neil". Empty
	 * input returns empty; callers must pass non-null text.
	 */
	public String toTitleCase(String input) {

		if (input.length() == 0) {
			return "";
		}

		StringBuilder titleCase = new StringBuilder(input.length());
		char nextTitleCase = input.charAt(0);
		nextTitleCase = Character.toUpperCase(nextTitleCase);
		titleCase.append(nextTitleCase);

		for (int i = 1; i < input.length(); i++) {

			char curChar = input.charAt(i);
			char prevChar = input.charAt(i - 1);
			if (prevChar == ' ') {
				nextTitleCase = Character.toUpperCase(curChar);
				titleCase.append(nextTitleCase);
			} else {
				titleCase.append(Character.toLowerCase(curChar));
			}

		}
		return titleCase.toString();
	}

	// Escapes XML special characters in user values placed into SOAP requests.
	private static String escapeXml(String value) {
		// The ampersand is replaced first, so the entities added by the later replacements are not
		// escaped twice. For example, A&B <C> becomes A&amp;B &lt;C&gt;.
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Runs checkAddress off the main thread behind a spinner that cannot be cancelled. It then
	 * takes one of three paths: insert at once when the service confirms the address as entered,
	 * offer a suggested address, or show the not-found dialog.
	 */
	class CheckAddress extends AsyncTask<Void, Void, Boolean> {
		ProgressDialog proBar;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(AddIndividual.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// The returned value is true when the address has an error, and it decides the path in
			// onPostExecute.
			return checkAddress();
		}

		@Override
		protected void onPostExecute(final Boolean addressErrorbool) {
			super.onPostExecute(addressErrorbool);
			proBar.dismiss();
			// On an address error, the dialog's add button copies whichever suggested parts came
			// back into the form, title-cased, and still starts the insert. Cancel returns to the
			// form for editing.
			if (addressErrorbool) {
				final Dialog dialog = new Dialog(AddIndividual.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.address_not_found_dialog);
				dialog.setCancelable(false);
				Button btnAddAddress = (Button) dialog
						.findViewById(R.id.btnAddAddress);
				Button btnCancel = (Button) dialog
						.findViewById(R.id.btnCancel);

				btnCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
				btnAddAddress.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						if (deliveryAddress1 != null) {
							edt_adds1.setText(toTitleCase(deliveryAddress1));
						}
						// The second line is copied only when the service returned text for it, so
						// a blank suggestion keeps what the user typed.
						if (deliveryAddress2 != null && deliveryAddress2.trim().length() > 0) {
							edt_adds2.setText(toTitleCase(deliveryAddress2));
						}
						if (preferredCityName != null) {
							edt_city.setText(toTitleCase(preferredCityName));
						}
						if (veriZipcode != null) {
							edt_zip.setText(veriZipcode);
						}
						// Selecting the state also sets addsState directly. If veriState matches
						// no entry, both stay as they were.
						for (int i = 0; i < stateArraylist.size(); i++) {
							if (stateArraylist.get(i).getStateName().equalsIgnoreCase(veriState)) {
								spnState.setSelection(i);
								addsState = stateArraylist.get(i).getStateName();
								break;
							}
						}
						new AddIndividualTask().execute();
					}
				});

				dialog.show();
			} else {
				addsLine1Flag = addsLine1.trim().equalsIgnoreCase(deliveryAddress1);
				addsLine2Flag = addsLine2.trim().equalsIgnoreCase(deliveryAddress2);
				cityFlag = addsCity.trim().equalsIgnoreCase(preferredCityName);
				stateFlag = addsState.trim().equalsIgnoreCase(veriState);
				zipFlag = addsZipCode.equalsIgnoreCase(veriZipcode);

				if (addsLine1Flag && addsLine2Flag && cityFlag && stateFlag && zipFlag) {
					new AddIndividualTask().execute();
				} else {
					final Dialog dialog = new Dialog(AddIndividual.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.adds_verify_dialog_layout);
					dialog.setCancelable(false);
					TextView edt_addsLine1 = (TextView) dialog.findViewById(R.id.edt_adds1);
					TextView edt_addsLine2 = (TextView) dialog.findViewById(R.id.edt_adds2);
					TextView txtCity = (TextView) dialog
							.findViewById(R.id.edt_city);
					TextView edt_zipcode = (TextView) dialog
							.findViewById(R.id.edt_zip);
					TextView txtState = (TextView) dialog
							.findViewById(R.id.spnState);
					TextView txtCountry = (TextView) dialog
							.findViewById(R.id.spnCountry);
					Button btnAddAddress = (Button) dialog
							.findViewById(R.id.btnAddAddress);
					Button btnCancel = (Button) dialog
							.findViewById(R.id.btnCancel);

					// The suggestion is shown as returned, not title-cased; the second line is
					// shown only when it has text.
					edt_addsLine1.setText(deliveryAddress1);
					if (deliveryAddress2 != null && deliveryAddress2.trim().length() > 0) {
						edt_addsLine2.setText(deliveryAddress2);
					}
					txtCity.setText(preferredCityName);
					edt_zipcode.setText(veriZipcode);
					txtState.setText(veriState);
					btnAddAddress.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Accepting copies the suggestion into the form unchanged.
							// AddIndividualTask rereads the fields in onPreExecute, so the insert
							// uses these values.
							edt_adds1.setText(deliveryAddress1);
							if (deliveryAddress2 != null && deliveryAddress2.trim().length() > 0) {
								edt_adds2.setText(deliveryAddress2);
							}
							edt_city.setText(preferredCityName);
							edt_zip.setText(veriZipcode);
							for (int i = 0; i < stateArraylist.size(); i++) {
								if (stateArraylist.get(i).getStateName().equalsIgnoreCase(veriState)) {
									spnState.setSelection(i);
									addsState = stateArraylist.get(i).getStateName();
									break;
								}
							}
							new AddIndividualTask().execute();
						}
					});

					btnCancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Cancel only closes the dialog, leaving the entered address to edit
							// and submit again.
							dialog.dismiss();

						}
					});
					dialog.show();
				}
			}
		}
	}

	/**
	 * Shows a message dialog with one visible button. The layout's OK button is hidden, and the
	 * cancel button, relabelled Ok, dismisses the dialog. Nothing is shown while the activity is
	 * finishing.
	 */
	void dialogFunction(String message) {
		final Dialog dialog = new Dialog(this, R.style.ThemeDialogCustom);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_box);
		dialog.setCancelable(true);
		Button dialogButton = (Button) dialog.findViewById(R.id.dialog_ok);
		dialogButton.setText("Ok");
		dialogButton.setVisibility(View.GONE);
		Button dialogButton1 = (Button) dialog.findViewById(R.id.dialog_cancel);
		dialogButton1.setText("Ok");
		dialogButton.requestFocus();

		TextView txt_sub_message = (TextView) dialog.findViewById(R.id.title);
		TextView txt_message = (TextView) dialog.findViewById(R.id.message);
		txt_message.setVisibility(View.VISIBLE);
		txt_sub_message.setText("Message");
		txt_message.setText(message);
		// if button is clicked, close the custom dialog
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}

			}
		});
		dialogButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
		if (!isFinishing())
			dialog.show();
	}

	/**
	 * Inserts the individual with email, address and phone in one SOAP call, then writes four
	 * activity-log entries. inserted records whether the insert reply carried a token, and
	 * onPostExecute uses it to choose between an error dialog and opening the member profile.
	 */
	private class AddIndividualTask extends AsyncTask<Void, Void, String> {
		ProgressDialog proBar;
		boolean inserted = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// the address as the fields now hold it: the suggested one when it was taken
			addsLine1 = edt_adds1.getText().toString();
			addsLine2 = edt_adds2.getText().toString();
			addsCity = edt_city.getText().toString();
			addsZipCode = edt_zip.getText().toString();
			proBar = new ProgressDialog(AddIndividual.this);
			proBar.setMessage("Saving...");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			boolean priAddressTrueFalse = chkAddressPrimary.isChecked();
			boolean priEmailTrueFalse = chkEmailPrimary.isChecked();
			boolean priPhoneTrueFalse = chkPhonePrimary.isChecked();
			// Each primary checkbox becomes 1 or 0 for the request.
			if (priAddressTrueFalse) {
				priAddress = "1";
			} else {
				priAddress = "0";
			}
			if (priEmailTrueFalse) {
				priEmail = "1";
			} else {
				priEmail = "0";
			}
			if (priPhoneTrueFalse) {
				priPhone = "1";
			} else {
				priPhone = "0";
			}
			// Demographic values are sent in uppercase. An unselected value is an empty string and
			// stays empty.
			if (gender != null) {
				gender = gender.toUpperCase();
			}
			if (ethnicity != null) {
				ethnicity = ethnicity.toUpperCase();
			}
			if (politicalParty != null) {
				politicalParty = politicalParty.toUpperCase();
			}
			// Names, SSN digits and email are uppercased and escaped. Address lines and city are
			// title-cased, the state is uppercased, and the full name is first and last joined by
			// a space. The same SSN digits fill all three SSN elements. adr_city_state_code reads
			// like Springfield, IL 62701: city, comma, state, space, zip.
			String abc = SoapOperation
					.callWebService(
							"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
									+ "<soapenv:Header>"
									+ "<ns:AuthorizationToken>"
									+ "<ns:Token>"
									+ authToken
									+ "</ns:Token>"
									+ "</ns:AuthorizationToken>"
									+ "</soapenv:Header>"
									+ "<soapenv:Body>"
									+ "<ns:WEBIndividualInsert>"
									+ "<ns:oFacadeObject>"
									+ "<ns:Individual>"
									+ "<ns:ind_first_name>"
									+ escapeXml(indFirestName
									.toUpperCase())
									+ "</ns:ind_first_name>"
									+ "<ns:ind_last_name>"
									+ escapeXml(indLastName
									.toUpperCase())
									+ "</ns:ind_last_name>"
									+ "<ns:ind_full_name_cp>"
									+ escapeXml(indFirestName
									.toUpperCase())
									+ " "
									+ escapeXml(indLastName
									.toUpperCase())
									+ "</ns:ind_full_name_cp>"
									+ "<ns:ind_gender>"
									+ gender
									+ "</ns:ind_gender>"
									+ "<ns:ind_ethnicity>"
									+ ethnicity
									+ "</ns:ind_ethnicity>"
									+ "<ns:ind_political_party>"
									+ politicalParty
									+ "</ns:ind_political_party>"
									+ "<ns:ind_ssn>"
									+ escapeXml(ssn4
									.toUpperCase())
									+ "</ns:ind_ssn>"
									+ "<ns:ind_ssn_display>"
									+ escapeXml(ssn4
									.toUpperCase())
									+ "</ns:ind_ssn_display>"
									+ "<ns:ind_last_four_ssn_ext>"
									+ escapeXml(ssn4
									.toUpperCase())
									+ "</ns:ind_last_four_ssn_ext>"
									+ "</ns:Individual>"
									+ "<ns:Email>"
									+ "<ns:eml_address>"
									+ escapeXml(emailAds
									.toUpperCase())
									+ "</ns:eml_address>"
									+ "<ns:eml_type>"
									+ emailType
									.toUpperCase()
									+ "</ns:eml_type>"
									+ "<ns:eml_primary>"
									+ priEmail
									+ "</ns:eml_primary>"
									+ "</ns:Email>"
									+ "<ns:Business_Address_XRef>"
									+ "<ns:cxa_adt_key>"
									+ addressTypeKey
									.toUpperCase()
									+ "</ns:cxa_adt_key>"
									+ "<ns:cxa_primary>"
									+ priAddress
									+ "</ns:cxa_primary>"
									+ "</ns:Business_Address_XRef>"
									+ "<ns:Business_Address>"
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
									+ escapeXml(addsState
									.toUpperCase())
									+ "</ns:adr_state>"
									+ "<ns:adr_post_code>"
									+ escapeXml(addsZipCode)
									+ "</ns:adr_post_code>"
									+ "<ns:adr_city_state_code>"
									+ escapeXml(toTitleCase(addsCity))
									+ ", "
									+ escapeXml(addsState
									.toUpperCase())
									+ " "
									+ escapeXml(addsZipCode)
									+ "</ns:adr_city_state_code>"
									+ "<ns:adr_country>UNITED STATES</ns:adr_country>"
									+ "<ns:adr_cong_dist>"
									+ adsInfoObj.getCongDistrict() + "</ns:adr_cong_dist>"
									+ "<ns:adr_state_house>"
									+ adsInfoObj.getStateHouse() + "</ns:adr_state_house>"
									+ "<ns:adr_state_senate>"
									+ adsInfoObj.getStateSenate() + "</ns:adr_state_senate>"
									+ "<ns:adr_latitude>"
									+ adsInfoObj.getLatitude() + "</ns:adr_latitude>"
									+ "<ns:adr_longitude>"
									+ adsInfoObj.getLongitude() + "</ns:adr_longitude>"
									+ "<ns:adr_carrier_route>"
									+ adsInfoObj.getCarrierRoute() + "</ns:adr_carrier_route>"
									+ "<ns:adr_fips>"
									+ adsInfoObj.getFipsCode() + "</ns:adr_fips>"
									+ "<ns:adr_metro_stat_area>"
									+ adsInfoObj.getMsaCode() + "</ns:adr_metro_stat_area>"
									+ "<ns:adr_delivery_point_code>"
									+ adsInfoObj.getDeliveryPointCode() + "</ns:adr_delivery_point_code>"
									+ "<ns:adr_time_zone>"
									+ adsInfoObj.getTimeZone() + "</ns:adr_time_zone>"
									+ "<ns:adr_bar_code>"
									+ adsInfoObj.getBarCode() + "</ns:adr_bar_code>"
									+ "</ns:Business_Address>"
									+ "<ns:Home_Phone>"
									+ "<ns:ph2__phn_number>"
									+ escapeXml(phoneNo)
									+ "</ns:ph2__phn_number>"
									+ "<ns:ph2__phn_number_display>"
									+ escapeXml(phoneNo)
									+ "</ns:ph2__phn_number_display>"
									+ "</ns:Home_Phone>"
									+ "<ns:Home_Phone_XRef>"
									+ "<ns:cp2__cph_pht_key>"
									+ phoneTypeKey
									+ "</ns:cp2__cph_pht_key>"
									+ "<ns:cp2__cph_phn_number_complete>"
									+ escapeXml(phoneNo)
									+ "</ns:cp2__cph_phn_number_complete>"
									+ "<ns:cp2__cph_primary>"
									+ priPhone
									+ "</ns:cp2__cph_primary>"
									+ "</ns:Home_Phone_XRef>"
									+ "</ns:oFacadeObject>"
									+ "</ns:WEBIndividualInsert>"
									+ "</soapenv:Body>"
									+ "</soapenv:Envelope>", "WEBIndividualInsert");
			// A token in the reply counts as success. It replaces the session token in both the
			// application object and this activity before any log write runs.
			String updatedAuthToken = new XMLParser().getAuthToken(abc);
			if (updatedAuthToken != null) {
				inserted = true;
				((ApplicattionStaffCaddie) getApplication()).setToken(updatedAuthToken);
				authToken = updatedAuthToken;
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(abc);
				NodeList ind = doc.getElementsByTagName("Individual");
				NodeList email = doc.getElementsByTagName("Email");
				NodeList address_xRef = doc.getElementsByTagName("Business_Address_XRef");
				NodeList phone_xRef = doc.getElementsByTagName("Home_Phone_XRef");

				// Only the first element of each kind is read. Its keys identify the new rows for
				// the log entries.
				Element df = (Element) ind.item(0);
				Element email_detail = (Element) email.item(0);
				Element address_detail = (Element) address_xRef.item(0);
				Element phone_detail = (Element) phone_xRef.item(0);

				String ind_full_name = parser.getValue(df, "ind_full_name_cp");
				// The customer key comes from the email element. It is stored in the application
				// object and becomes the customer key of every log entry.
				String cstKey = parser.getValue(email_detail, "eml_cst_key");
				String emailKey = parser.getValue(email_detail, "eml_key");
				((ApplicattionStaffCaddie) getApplication()).setCst_key(cstKey);
				String addressKey_cxa = parser.getValue(address_detail, "cxa_key");
				String addressKey_adrs = parser.getValue(address_detail, "cxa_adr_key");
				String phoneKey_phn = parser.getValue(phone_detail, "cp2__cph_phn_key");
				String phoneKey_cph = parser.getValue(phone_detail, "cp2__cph_key");

				String actionUser = ((ApplicattionStaffCaddie) getApplication()).getActionUser();

				// Log writes run in the order individual, email, phone, address. Each sends the
				// token left by the previous reply, then sets authToken from its own reply,
				// copying it to the application object only when it is non-null.
				String responseIndividualLogging = writeToLog("co_individual", null,
						"insert",
						"Individual is added by ",
						ind_full_name,
						cstKey,
						null,
						cstKey);
				if (responseIndividualLogging != null) {
					authToken = new XMLParser().getAuthToken(responseIndividualLogging);
					if (authToken != null) {
						((ApplicattionStaffCaddie) getApplication()).setToken(authToken);
					}
				}
				String responseEmailLogging = writeToLog("co_email", null, "insert",
						"Email is added for ", ind_full_name, emailKey, null, cstKey);
				if (responseEmailLogging != null) {
					authToken = new XMLParser().getAuthToken(responseEmailLogging);
					if (authToken != null) {
						((ApplicattionStaffCaddie) getApplication()).setToken(authToken);
					}
				}
				// Phone and address writes pass both keys, so each produces a main row and a
				// cross-reference row.
				String responsePhoneLogging = writeToLog("co_phone",
						"co_customer_x_phone", "insert",
						"Phone is added for ",
						ind_full_name,
						phoneKey_phn,
						phoneKey_cph,
						cstKey);
				if (responsePhoneLogging != null) {
					authToken = new XMLParser().getAuthToken(responsePhoneLogging);
					if (authToken != null) {
						((ApplicattionStaffCaddie) getApplication()).setToken(authToken);
					}
				}
				// abc is reused for the address log reply, so the task's result is that reply
				// rather than the insert reply.
				abc = writeToLog("co_address",
						"co_customer_x_address", "insert",
						"Address is added for ",
						ind_full_name,
						addressKey_adrs,
						addressKey_cxa,
						cstKey);
				if (abc != null) {
					authToken = new XMLParser().getAuthToken(abc);
					if (authToken != null) {
						((ApplicattionStaffCaddie) getApplication()).setToken(authToken);
					}
				}
			}
			return abc;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar.dismiss();
			System.out.println(" The result is " + (result != null ? "received" : "null"));
			// Success depends on inserted, not on result, so a log write that fails does not stop
			// the profile screen from opening.
			if (!inserted) {
				dialogFunction("Unable to add the individual. Please try again...");
				return;
			}
			// MemberProfile opens with ShowDialog set to true, and this activity finishes, so
			// going back does not return to the filled form.
			Intent i = new Intent(AddIndividual.this, MemberProfile.class);
			i.putExtra("ShowDialog", true);
			startActivity(i);
			finish();
		}
	}
}
