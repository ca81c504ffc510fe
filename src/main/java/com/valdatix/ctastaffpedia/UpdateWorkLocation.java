/*
 * Lets the user add a new work location (an individual-to-organization affiliation) or edit an
 * existing one, talking to a SOAP web service. onCreate reads the "Flag" extra, wires the views
 * and starts WorklocationLookUpDataDownloadTask. That task fetches and parses the lookup data,
 * fills the organization and relation spinners, and prefills the form from the work location held
 * by the application object. Spinner listeners keep workLocationTypeObj, relationTypeObj and
 * subject in step with the user's choices, and swap the subject list when the relation changes.
 * The submit button runs UpdateWorklocationTask, which sends an update or insert envelope, stores
 * the refreshed token in the application object, writes an activity log entry and returns to
 * MemberProfile.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.IndivisualXmlPullParser;
import com.briritia.util.MemAuthenticationResponce;
import com.briritia.util.MemAuthenticationResponce.LocalOrganizatiion;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.MemberProfileValues.Worklocation;
import com.briritia.util.SoapOperation;
import com.briritia.util.WorklocationLookUpData;
import com.briritia.util.WorklocationLookUpData.RelationType;
import com.briritia.util.WorklocationLookUpData.WorklocationType;
import com.briritia.util.XMLParser;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Its fields are shared between UI-thread listeners and the two AsyncTasks. The lookup and
 * selection fields hold placeholders until the download task replaces them.
 */
public class UpdateWorkLocation extends Activity {

	/**
	 * The last picked date is shared by all three pickers. These fields are seeded with today in
	 * onCreate, overwritten by any picker callback, and passed as the initial date when
	 * onCreateDialog builds a picker.
	 */
	private int year;
	private int month;
	private int day;
	Spinner spnOrganization, spnRelationType, spnSubject;
	EditText edtHireDate, edtStartDate, edtEndDate, edtTitle;
	ImageView imgEditHire, imgEditStart, imgEditEnd;
	CheckBox chkPrimaryAffiliation, chkPrimaryWorkLocation;
	/**
	 * Starts as an empty instance so that the inner WorklocationType and RelationType placeholders
	 * can be created. onPostExecute replaces it with the parsed lookup data.
	 */
	WorklocationLookUpData worklocationLookUpDataObj;
	Button btnUpdateWorklocation, btnCancel;
	/**
	 * The current relation and organization selections that updateWorklocation reads. Until a
	 * spinner callback fires they are the empty placeholders built in onCreate.
	 */
	RelationType relationTypeObj;
	WorklocationType workLocationTypeObj;
	/**
	 * Begins with the single "SELECT SUBJECT" entry. It is replaced by the subject list of
	 * whichever subject group has the selected relation code.
	 */
	ArrayList<String> subjectTypeList;
	SubjectTypeAdapter subjectAdapter;
	String subject, cstKey;
	MemberProfileValues mpValueObj;
	Worklocation worklocationObj;

	/**
	 * Used instead of the full lookup list when the login user type is "Work Location".
	 * Organization spinner positions index into it in that case, so it must keep the same order as
	 * the adapter built over it.
	 */
	ArrayList<WorklocationType> worklocationArrayListForWL_Sorted = new ArrayList<WorklocationType>();

	/**
	 * The "Update" value (any case) selects edit mode; any other value selects add mode. The extra
	 * must be present, because it is dereferenced in onCreate.
	 */
	String flag;
	/**
	 * Passed to showDialog and matched in onCreateDialog; the values only need to be distinct.
	 */
	static final int HIRE_DATE_PICKER_ID = 1111;
	static final int START_DATE_PICKER_ID = 2222;
	static final int END_DATE_PICKER_ID = 3333;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_worklocation_layout);

		// get the current date
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		flag = getIntent().getStringExtra("Flag");

		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		btnUpdateWorklocation = (Button) findViewById(R.id.btnUpdateWorklocation);
		TextView tvIndividualValue = (TextView) findViewById(R.id.tvIndividualValue);

		// In edit mode the member name and cstKey come from the application's stored profile. In
		// add mode they come from the intent extras "cstKey" and "IndividualName".
		if (flag.equalsIgnoreCase("Update")) {
			mpValueObj = ((ApplicattionStaffCaddie) getApplication())
					.getMpVal();
			tvIndividualValue.setText(mpValueObj.getFirstName() + " "
					+ mpValueObj.getLastName());
			cstKey = mpValueObj.getCst_key();
			txtHeaderName.setText("Update Work Location");
			btnUpdateWorklocation.setText("Update");
		} else {
			txtHeaderName.setText("Add Work Location");
			cstKey = getIntent().getStringExtra("cstKey");
			tvIndividualValue.setText(getIntent().getStringExtra(
					"IndividualName"));
			btnUpdateWorklocation.setText("Add");
		}

		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		ImageButton home_button = (ImageButton) findViewById(R.id.home_button);
		home_button.setOnClickListener(new BackHomeButtonHandler(home_button,
				this, this));

		spnOrganization = (Spinner) findViewById(R.id.spnOrganization);
		spnRelationType = (Spinner) findViewById(R.id.spnRelationType);
		spnSubject = (Spinner) findViewById(R.id.spnSubject);

		edtHireDate = (EditText) findViewById(R.id.edtHireDate);
		edtStartDate = (EditText) findViewById(R.id.edtStartDate);
		edtEndDate = (EditText) findViewById(R.id.edtEndDate);
		edtTitle = (EditText) findViewById(R.id.edtTitle);

		imgEditHire = (ImageView) findViewById(R.id.imgEditHire);
		imgEditStart = (ImageView) findViewById(R.id.imgEditStart);
		imgEditEnd = (ImageView) findViewById(R.id.imgEditEnd);

		chkPrimaryAffiliation = (CheckBox) findViewById(R.id.chkPrimaryAffiliation);
		chkPrimaryWorkLocation = (CheckBox) findViewById(R.id.chkPrimaryWorkLocation);

		btnCancel = (Button) findViewById(R.id.btnCancel);

		btnCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});

		// Placeholders keep the selection fields non-null before any lookup data has been parsed.
		worklocationLookUpDataObj = new WorklocationLookUpData();
		workLocationTypeObj = worklocationLookUpDataObj.new WorklocationType();
		relationTypeObj = worklocationLookUpDataObj.new RelationType();

		subjectTypeList = new ArrayList<String>();

		subjectTypeList.add("SELECT SUBJECT");

		// The spinners have no adapters until this task finishes. Their selection listeners
		// therefore only start firing after onPostExecute sets the adapters.
		new WorklocationLookUpDataDownloadTask().execute();

		/** Spinner selection listner for location type */
		spnOrganization
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						// The spinner position must index the same list that backs the adapter.
						// This repeats the login-type test used when the adapter was chosen in
						// onPostExecute.
						if (((ApplicattionStaffCaddie) getApplication())
								.getLoginUserType().equalsIgnoreCase(
										"Work Location")) {

							workLocationTypeObj = worklocationArrayListForWL_Sorted
									.get(arg2);
						} else {

							workLocationTypeObj = worklocationLookUpDataObj
									.getWorklocationTypeArrayList()
									.get(arg2);
						}
					}
				});

		/** Spinner selection listner for relation type */
		spnRelationType
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						
						// Positions line up with getRelationTypeArrayList, which is the list
						// RelationTypeAdapter was built from.
						relationTypeObj = worklocationLookUpDataObj
								.getRelationTypeArrayList().get(arg2);

						// The first subject group whose relation code matches wins. If none
						// matches, subjectTypeList keeps its previous contents, either the
						// placeholder list or the last relation's subjects.
						for (int k = 0; k < worklocationLookUpDataObj
								.getSubjectTypeArrayList().size(); k++) {

							if (relationTypeObj.getRltCode().equals(
									worklocationLookUpDataObj
											.getSubjectTypeArrayList().get(k)
											.getRltCode())) {
								subjectTypeList = worklocationLookUpDataObj
										.getSubjectTypeArrayList().get(k)
										.getSubjectList();
								break;
							}
						}

						// A fresh adapter is set on every relation change, so the subject spinner
						// always shows the list for the current relation.
						subjectAdapter = new SubjectTypeAdapter(
								UpdateWorkLocation.this, subjectTypeList);
						spnSubject.setAdapter(subjectAdapter);

						// Reselects the stored record's subject if it appears in the new list.
						// Otherwise the spinner stays on its first entry.
						for (int l = 0; l < subjectTypeList.size(); l++) {
							if (worklocationObj.getIxo_subject_ext().equals(
									subjectTypeList.get(l))) {
								spnSubject.setSelection(l);
								break;
							}
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		/** Spinner selection listner for subject */
		spnSubject
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {
						// The displayed text is cached here because the update envelope uses this
						// string rather than the spinner position.
						subject = (String) parent.getItemAtPosition(pos);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		/** Click listner for hire date calender */
		imgEditHire.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// With managed dialogs, onCreateDialog runs only the first time an id is shown.
				// Later clicks reuse that dialog instance.
				showDialog(HIRE_DATE_PICKER_ID);
			}
		});

		/** Click listner for start date calender */
		imgEditStart.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				showDialog(START_DATE_PICKER_ID);
			}
		});

		/** Click listner for end date calender */
		imgEditEnd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				showDialog(END_DATE_PICKER_ID);
			}
		});

		/** Click listner for Update button for work location */
		btnUpdateWorklocation.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// updateWorklocation reads the checkboxes, edit texts and subject spinner from the
				// task's worker thread.
				new UpdateWorklocationTask().execute();
			}
		});

	}// onCreate

	/* ---------- WEB SERVICE METHODS ---------- */

	/**
	 * This method call the web service method for downloading
	 * worklocation-relation lookup data
	 */
	public String downloadLookUpData() {

		// Builds an ExecuteMethod envelope carrying the session token in its header and the
		// individual key as the "indcstkey" parameter. Both values come from the application
		// object. The raw response, which the caller checks for null and empty, is returned
		// unchanged. The method is called from doInBackground.
		String methodName = "client_AVO_LOAD_WORKLOCATION_LOOKUP_DATA";

		String sParametersTest = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"
				+ ((ApplicattionStaffCaddie) getApplication()).getToken()
				+ "</Token></AuthorizationToken></soap:Header>"
				+ "<soap:Body><ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">"
				+ "<serviceName>AVODIGYAMPWS</serviceName>"
				+ "<methodName>"
				+ methodName
				+ "</methodName>"
				+ "<parameters><Parameter><Name>indcstkey</Name><Value>"
				+ ((ApplicattionStaffCaddie) getApplication())
						.getIndCstKeyForWorkLocation()
				+ "</Value></Parameter></parameters>"
				+

				"</ExecuteMethod></soap:Body>" + "</soap:Envelope>";

		String serverResponce = SoapOperation.callWebService(sParametersTest,
				"ExecuteMethod");

		return serverResponce;
	}

	/**
	 * Method to call the website when the user is Update work location
	 */
	public String updateWorklocation() {

		// Edit mode sends UpdateFacadeObject keyed by the record's ixo key; add mode sends
		// InsertFacadeObject. On a response carrying a token, the method stores that token and
		// logs the action. It returns the raw response, which UpdateWorklocationTask treats as
		// success when it is non-null and non-empty.
		boolean flagChk1 = chkPrimaryWorkLocation.isChecked();
		boolean flagChk2 = chkPrimaryAffiliation.isChecked();
		String responce = null;
		String token = ((ApplicattionStaffCaddie) getApplication()).getToken();

		if (flag.equalsIgnoreCase("Update")) {

			// For cst_ixo_key, a checked primary-affiliation box sends the record's own ixo key;
			// unchecked keeps the existing cst ixo key. Example: ixoKey "A", cstIxoKey "B", box
			// checked sends "A", unchecked sends "B". Subject position 0 is sent as an empty
			// subject, and the primary work location box is sent as "1" or "0".
			String sParameterValueTest = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
					+ "<soapenv:Header>"
					+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
					+ "<Token>"
					+ token
					+ "</Token>"
					+ "</AuthorizationToken>"
					+ "</soapenv:Header>"
					+ "<soapenv:Body>"
					+ " <ns:UpdateFacadeObject>"
					+ "<ns:szObjectName>IndividualAffiliation</ns:szObjectName>"
					+ "<ns:szObjectKey>"
					+ worklocationObj.getIxoKey()
					+ "</ns:szObjectKey>"
					+ "<ns:oNode>"
					+ "<IndividualAffiliationObjects>"
					+ "<IndividualAffiliationObject>"
					+ "<ixo_ind_cst_key>"
					+ worklocationObj.getCstKey()
					+ "</ixo_ind_cst_key>"
					+ "<ixo_org_cst_key>"
					+ workLocationTypeObj.getOrgCstKey()
					+ "</ixo_org_cst_key>"
					+ "<cst_ixo_key>"
					+ (flagChk2 ? worklocationObj.getIxoKey() : worklocationObj.getCstIxoKey())
					+ "</cst_ixo_key>"
					+ "<cst_key>"
					+ cstKey
					+ "</cst_key>"
					+ "<cst_org_name_dn>"
					+ workLocationTypeObj.getOrgName()
					+ "</cst_org_name_dn>"
					+ "<ixo_rlt_code>" + relationTypeObj.getRltCode() + "</ixo_rlt_code>"
					+ "<ixo_title>" + edtTitle.getText().toString() + "</ixo_title>"
					+ "<ixo_start_date>" + edtStartDate.getText().toString() + "</ixo_start_date>"
					+ "<ixo_end_date>" + edtEndDate.getText().toString() + "</ixo_end_date>"
					+ "<ixo_hire_date_ext>" + edtHireDate.getText().toString() + "</ixo_hire_date_ext>"
					+ "<ixo_subject_ext>" + (spnSubject.getSelectedItemPosition() > 0 ? subject : "") + "</ixo_subject_ext>"
					+ "<ixo_primary_work_location_flag_ext>" + (flagChk1 ? "1" : "0") + "</ixo_primary_work_location_flag_ext>"
					+ "</IndividualAffiliationObject>"
					+ "</IndividualAffiliationObjects>"
					+ "</ns:oNode>"
					+ "</ns:UpdateFacadeObject>" + "</soapenv:Body>"
					+ "</soapenv:Envelope>";

			String serverResponce = SoapOperation.callWebService(
					sParameterValueTest, "UpdateFacadeObject");

			responce = serverResponce;

		} else {

			// The insert sends only the individual and organization keys, a fixed relation code
			// and today's date as the start date, formatted MM/dd/yyyy. Title, other dates,
			// subject and checkboxes are not part of the insert.
			Date today = new Date();
			String todayStr = new SimpleDateFormat("MM/dd/yyyy").format(today);

			String sParameterValueInsTest = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
					+ "<soapenv:Header>"
					+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
					+ "<Token>"
					+ token
					+ "</Token>"
					+ "</AuthorizationToken>"
					+ "</soapenv:Header>"
					+ "<soapenv:Body>"
					+ "<ns:InsertFacadeObject>"
					+ "<ns:szObjectName>IndividualAffiliation</ns:szObjectName>"
					+ "<ns:oNode>"
					+ "<IndividualAffiliationObjects>"
					+ "<IndividualAffiliationObject>"
					+ "<ixo_rlt_code>CLASSROOM TEACHER</ixo_rlt_code>"
					+ "<ixo_start_date>"
					+ todayStr
					+ "</ixo_start_date>"
					+

					"<ixo_ind_cst_key>"
					+ cstKey
					+ "</ixo_ind_cst_key>"
					+ "<ixo_org_cst_key>"
					+ workLocationTypeObj.getOrgCstKey()
					+ "</ixo_org_cst_key>"
					+ "<cst_key>"
					+ cstKey
					+ "</cst_key>"
					+ "<org_cst_key>"
					+ workLocationTypeObj.getOrgCstKey()
					+ "</org_cst_key>"
					+ "</IndividualAffiliationObject>"
					+ "</IndividualAffiliationObjects>"
					+ "</ns:oNode>"
					+ "</ns:InsertFacadeObject>"
					+ "</soapenv:Body>"
					+ "</soapenv:Envelope>";

			String serverResponce = SoapOperation.callWebService(
					sParameterValueInsTest, "InsertFacadeObject");

			responce = serverResponce;
		}
		// A null or empty token in the response skips both the token refresh and the activity log.
		// Later calls depend on the refreshed token stored in the application object.
		if (responce != null) {
			String authToken = new XMLParser().getAuthToken(responce);
			if (authToken == null || authToken.equals("")) {
			} else {
				((ApplicattionStaffCaddie) getApplication())
						.setToken(authToken);

				// Records the change against the co_individual_x_organization table, stamped with
				// today's date and the acting user from the application object.
				CTAMobileActivityLogObj userLogObj = new CTAMobileActivityLogObj();
				Date today = new Date();
				String todayStr = new SimpleDateFormat("MM/dd/yyyy")
						.format(today);
				userLogObj.setA01_action_date(todayStr);
				userLogObj
						.setA01_action_user(((ApplicattionStaffCaddie) getApplication())
								.getActionUser());
				userLogObj.setA01_table("co_individual_x_organization");
				userLogObj.setA01_iweb_update_flag("0");
				if (flag.equalsIgnoreCase("Update")) {
					userLogObj.setA01_action("Update");
					userLogObj.setA01_notes("Work Location updated for "
							+ ((ApplicattionStaffCaddie) getApplication())
									.getProfileName());
					userLogObj.setA01_unique_key(worklocationObj.getIxoKey());
				} else {
					userLogObj.setA01_action("Add");
					userLogObj.setA01_notes("Work Location added for "
							+ ((ApplicattionStaffCaddie) getApplication())
									.getProfileName());

					// In add mode the new record's key is not known locally. It is read as ixo_key
					// from the first IndividualAffiliationObject element of the insert response.
					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(responce); // getting DOM
																	// element

					NodeList nl = doc
							.getElementsByTagName("IndividualAffiliationObject");
					Element e = (Element) nl.item(0);
					String uniqyeKey = parser.getValue(e, "ixo_key");
					userLogObj.setA01_unique_key(uniqyeKey);
				}

				userLogObj.setA01_cst_key(cstKey);

				// Uses the token just received. The log call's response is only written to logcat
				// and never affects the returned result.
				String A01ActivityLogResponce = SoapOperation
						.insertCTAMobileActivityLog(userLogObj, null, authToken);
				if (A01ActivityLogResponce != null) {
					Log.d("User Log Responce", A01ActivityLogResponce);
				}
			}

		}
		return responce;
	}

	/**************** INNER CLASSES **************/
	/**
	 * This inner class contains logic for downloading the worklocation-relation
	 * lookup data from website
	 */
	class WorklocationLookUpDataDownloadTask extends
			AsyncTask<Void, Void, String> {

		/**
		 * A non-cancelable spinner dialog blocks the form until the lookup data has been applied.
		 */
		ProgressDialog proBar1;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			proBar1 = new ProgressDialog(UpdateWorkLocation.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// Runs the SOAP call off the UI thread. Everything that touches views waits for
			// onPostExecute.
			return downloadLookUpData();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// A null or empty response skips all setup and falls through to the dismiss at the
			// end, leaving the spinners empty.
			if (result != null) {
				if (!result.equals("")) {

					String authToken = new XMLParser().getAuthToken(result);
					if (authToken == null) {
					} else {
						((ApplicattionStaffCaddie) getApplication())
								.setToken(authToken);
					}

					IndivisualXmlPullParser xmlPullParser = new IndivisualXmlPullParser();
					try {
						// Replaces the placeholder lookup object. From here on the spinner
						// listeners index into the parsed lists.
						worklocationLookUpDataObj = xmlPullParser
								.worklocationTypeParse(result);

						// An empty organization list shows a toast and closes the screen, because
						// no organization could be selected.
						if (worklocationLookUpDataObj
								.getWorklocationTypeArrayList().size() > 0) {

							RelationTypeAdapter relationTypeAdapter = new RelationTypeAdapter(
									UpdateWorkLocation.this,
									worklocationLookUpDataObj
											.getRelationTypeArrayList());

							WorklocationTypeAdapter organizationTypeAdapter = null;

							if (((ApplicattionStaffCaddie) getApplication())
									.getLoginUserType().equalsIgnoreCase(
											"Work Location")) {

								// Keeps only lookup organizations whose org cst key matches,
								// ignoring case, one of the logged-in member's local
								// organizations. The result keeps lookup order and each
								// organization at most once. Example: lookup [X, Y, Z] with locals
								// [Z, X] gives [X, Z].
								MemAuthenticationResponce mvResponceObj = ((ApplicattionStaffCaddie) getApplication())
										.getMemAuthResponceObj();
								ArrayList<LocalOrganizatiion> localOrganizationList = mvResponceObj
										.getLocalOrganizationList();
								ArrayList<LocalOrganizatiion> localOrganizationListNew = localOrganizationList;

								// Clearing first keeps a repeated run from appending duplicates.
								worklocationArrayListForWL_Sorted.clear();

								for (WorklocationType wlTypeObj : worklocationLookUpDataObj
										.getWorklocationTypeArrayList()) {

									for (LocalOrganizatiion loObj : localOrganizationListNew) {

										if (wlTypeObj
												.getOrgCstKey()
												.equalsIgnoreCase(
														loObj.getLocalOrgCstKey())) {
											worklocationArrayListForWL_Sorted
													.add(wlTypeObj);
											break;
										}
									}
								}

								organizationTypeAdapter = new WorklocationTypeAdapter(
										UpdateWorkLocation.this,
										worklocationArrayListForWL_Sorted);
							} else {
								organizationTypeAdapter = new WorklocationTypeAdapter(
										UpdateWorkLocation.this,
										worklocationLookUpDataObj
												.getWorklocationTypeArrayList());
							}

							// Spinner selection callbacks are delivered after layout, once this
							// method has returned. By then worklocationObj, assigned just below,
							// is available to the relation listener.
							spnOrganization.setAdapter(organizationTypeAdapter);
							spnRelationType.setAdapter(relationTypeAdapter);

							// Read in both modes. In add mode it supplies the relation, subject,
							// dates and checkbox states used to prefill the form.
							worklocationObj = ((ApplicattionStaffCaddie) getApplication())
									.getWorklocationObj();

							String role_val = worklocationObj.getRole();
							String organization_name = worklocationObj
									.getOrganizationName();
							String title = worklocationObj.getTitle();
							String subj_val = worklocationObj
									.getIxo_subject_ext().trim();

							if (worklocationObj
									.getIxo_primary_work_location_flag_ext()
									.equals("1")) {
								chkPrimaryWorkLocation.setChecked(true);
							}

							String startDate = worklocationObj.getStartDate();
							// Keeps the part before "T", so a "yyyy-MM-ddTHH:mm:ss" value becomes
							// "yyyy-MM-dd", which is then reprinted as MM/dd/yyyy.
							startDate = startDate.split("T")[0]; // remove the T00:00:00
																					
							SimpleDateFormat dateformatJava = new SimpleDateFormat(
									"yyyy-MM-dd");

							SimpleDateFormat printDateFormat = new SimpleDateFormat(
									"MM/dd/yyyy");

							String endDate = "";
							String hireDate = "";

							// If the start date fails to parse, it stays in yyyy-MM-dd form and
							// the end and hire date conversions are skipped, leaving them empty.
							// The exception is only printed.
							try {
								startDate = printDateFormat.format(dateformatJava
										.parse(startDate));

								// A blank end or hire date leaves its field empty instead of
								// attempting a parse.
								if (worklocationObj.getEndDate().trim()
										.length() > 0) {

									endDate = worklocationObj.getEndDate();
									endDate = endDate.split("T")[0]; // remove the T00:00:00 									
									printDateFormat = new SimpleDateFormat(
											"MM/dd/yyyy");
									endDate = printDateFormat
											.format(dateformatJava.parse(endDate));
								}

								if (worklocationObj.getHireDate().trim()
										.length() > 0) {
									hireDate = worklocationObj.getHireDate();
									hireDate = hireDate.split("T")[0];
									printDateFormat = new SimpleDateFormat(
											"MM/dd/yyyy");
									hireDate = printDateFormat
											.format(dateformatJava
													.parse(hireDate));
								}

							} catch (ParseException pe) {
								pe.printStackTrace();
							}

							// The last relation with a matching code gives the selected position,
							// because there is no break. The subject list comes from the first
							// subject group with that code. With no match, position 0 is selected.
							int relationPosition = 0;
							for (int i = 0; i < worklocationLookUpDataObj
									.getRelationTypeArrayList().size(); i++) {

								if (role_val
										.equals(worklocationLookUpDataObj
												.getRelationTypeArrayList()
												.get(i).getRltCode())) {

									for (int j = 0; j < worklocationLookUpDataObj
											.getSubjectTypeArrayList().size(); j++) {
										if (role_val
												.equals(worklocationLookUpDataObj
														.getSubjectTypeArrayList()
														.get(j).getRltCode())) {
											subjectTypeList = worklocationLookUpDataObj
													.getSubjectTypeArrayList()
													.get(j).getSubjectList();
											break;
										}
									}
									relationPosition = i;
								}
							}
							spnRelationType.setSelection(relationPosition);

							// The organization is preselected only in edit mode, searching the
							// same list that backs the adapter. The last entry with a matching
							// name wins. Add mode leaves the first organization selected.
							if (flag.equalsIgnoreCase("Update")) {

								int val = 0;
								if (((ApplicattionStaffCaddie) getApplication())
										.getLoginUserType().equalsIgnoreCase(
												"Work Location")) {// Work
																	// Location

									for (int i = 0; i < worklocationArrayListForWL_Sorted
											.size(); i++) {

										if (organization_name
												.equals(worklocationArrayListForWL_Sorted
														.get(i).getOrgName())) {
											val = i;
										}
									}
								} else { // Other than work location

									for (int i = 0; i < worklocationLookUpDataObj
											.getWorklocationTypeArrayList()
											.size(); i++) {

										if (organization_name
												.equals(worklocationLookUpDataObj
														.getWorklocationTypeArrayList()
														.get(i).getOrgName())) {
											val = i;
										}
									}
								}
								spnOrganization.setSelection(val);
							}

							// Built from the subject list chosen in the relation search above.
							// subjectPosition stays 0, the first entry, when the stored subject is
							// absent.
							subjectAdapter = new SubjectTypeAdapter(
									UpdateWorkLocation.this, subjectTypeList);
							spnSubject.setAdapter(subjectAdapter);

							int subjectPosition = 0;
							for (int l = 0; l < subjectTypeList.size(); l++) {
								if (subj_val.equals(subjectTypeList.get(l))) {
									subjectPosition = l;
									break;
								}
							}
							spnSubject.setSelection(subjectPosition);

							edtStartDate.setText(startDate);

							edtEndDate.setText(endDate);
							edtTitle.setText(title);
							edtHireDate.setText(hireDate);

							// The box is checked when the record's ixo key equals the individual's
							// cst ixo key, the same relation that the update envelope writes back.
							if (worklocationObj.getIxoKey().equals(
									worklocationObj.getCstIxoKey())) {
								chkPrimaryAffiliation.setChecked(true);
							} else {
								chkPrimaryAffiliation.setChecked(false);
							}

						} else {
							// Finishing here leaves nothing to submit, since no organization is
							// available to choose.
							Toast.makeText(UpdateWorkLocation.this,
									"No Local Found....", Toast.LENGTH_SHORT)
									.show();
							finish();
						}
						proBar1.dismiss();

					} catch (XmlPullParserException e1) {
						e1.printStackTrace();
					} catch (IOException e1) {
						e1.printStackTrace();
					}

				}
			}
			// Also dismisses the dialog on the paths that skip the block above: a null or empty
			// response, or a parse exception.
			proBar1.dismiss();
		}
	}

	/**
	 * This class is an adapter to bind the data to subject type spinner view
	 */
	public class SubjectTypeAdapter extends BaseAdapter {

		/**
		 * Holds the list passed in by reference. getItem returns the subject string, which the
		 * subject listener stores in subject.
		 */
		private LayoutInflater inflater;
		ArrayList<String> subjectTypeArrayList;

		public SubjectTypeAdapter(Context context,
				ArrayList<String> filterModuleList1) {
			inflater = LayoutInflater.from(context);
			subjectTypeArrayList = filterModuleList1;
		}

		@Override
		public int getCount() {
			return subjectTypeArrayList.size();
		}

		@Override
		public String getItem(int position) throws IndexOutOfBoundsException {
			return subjectTypeArrayList.get(position);
		}

		@Override
		public long getItemId(int position) throws IndexOutOfBoundsException {
			// Both branches return the position, so the item id always equals the position.
			if (position >= getCount() || position < 0) {
				return position;
			} else {
				return position;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are inflated once and recycled through the ViewHolder stored in the view's tag.
			// All three adapters use the same row layout and text view.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.spiner_search_state_item, null);
				holder.txtRltCode = (TextView) convertView
						.findViewById(R.id.txtState);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.txtRltCode.setText(subjectTypeArrayList.get(position));
			return convertView;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}
	}

	/**
	 * This class is an adapter to bind the data to worklocation spinner view
	 */
	public class WorklocationTypeAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		/**
		 * Backed by either the full or the filtered organization list. Spinner positions map
		 * straight into whichever list is passed in.
		 */
		ArrayList<WorklocationType> worklocationTypeArrayList;

		public WorklocationTypeAdapter(Context context,
				ArrayList<WorklocationType> worklocationTypeArrayList1) {
			inflater = LayoutInflater.from(context);
			worklocationTypeArrayList = worklocationTypeArrayList1;
		}

		@Override
		public int getCount() {
			return worklocationTypeArrayList.size();
		}

		@Override
		public String getItem(int position) throws IndexOutOfBoundsException {
			// Returns the organization name, so parent.getItemAtPosition yields a display string
			// rather than the WorklocationType.
			return worklocationTypeArrayList.get(position).getOrgName();
		}

		@Override
		public long getItemId(int position) throws IndexOutOfBoundsException {
			if (position >= getCount() || position < 0) {
				return position;
			} else {
				return position;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.spiner_search_state_item, null);
				holder.txtRltCode = (TextView) convertView
						.findViewById(R.id.txtState);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.txtRltCode.setText(worklocationTypeArrayList.get(position)
					.getOrgName());
			return convertView;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}
	}

	/**
	 * This class is an adapter to bind the data to relation spinner view
	 */
	public class RelationTypeAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		ArrayList<RelationType> relationTypeArrayList;

		public RelationTypeAdapter(Context context,
				ArrayList<RelationType> relationTypeArrayList1) {
			inflater = LayoutInflater.from(context);
			relationTypeArrayList = relationTypeArrayList1;
		}

		@Override
		public int getCount() {
			return relationTypeArrayList.size();
		}

		@Override
		public String getItem(int position) throws IndexOutOfBoundsException {
			// Returns the relation code, which is also the text each row displays.
			return relationTypeArrayList.get(position).getRltCode();
		}

		@Override
		public long getItemId(int position) throws IndexOutOfBoundsException {
			if (position >= getCount() || position < 0) {
				return position;
			} else {
				return position;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.spiner_search_state_item, null);
				holder.txtRltCode = (TextView) convertView
						.findViewById(R.id.txtState);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.txtRltCode
					.setText(relationTypeArrayList.get(position).getRltCode());
			return convertView;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}
	}

	/**
	 * This class is used as a viewHolder class for spinners of this activity
	 */
	class ViewHolder {
		/**
		 * Caches the row's single text view so that recycled rows skip findViewById.
		 */
		TextView txtRltCode;
	}

	/**
	 * This inner class contains logic for updating an existing or adding a new
	 * worklocation to website
	 */
	class UpdateWorklocationTask extends AsyncTask<Void, Void, String> {

		/**
		 * A non-cancelable dialog stays up while the submit call runs; it is dismissed first thing
		 * in onPostExecute.
		 */
		ProgressDialog proBar1;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			proBar1 = new ProgressDialog(UpdateWorkLocation.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		@Override
		protected String doInBackground(Void... params) {

			return updateWorklocation();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar1.dismiss();

			// Any non-empty response counts as success. The same success toast is shown in add and
			// edit mode, and then MemberProfile is opened and this screen closed.
			if (result != null && !result.equals("")) {

				String authToken = new XMLParser().getAuthToken(result);
				if (authToken == null) {
				} else {
					((ApplicattionStaffCaddie) getApplication())
							.setToken(authToken);
				}

				Toast.makeText(UpdateWorkLocation.this,
						"Work Location updated successfully....",
						Toast.LENGTH_SHORT).show();

				Intent in = new Intent(UpdateWorkLocation.this,
						MemberProfile.class);
				startActivity(in);
				UpdateWorkLocation.this.finish();
			} else {
				// On failure the screen stays open with the form intact, so the user can resubmit.
				Toast.makeText(
						UpdateWorkLocation.this,
						"Problem in updating Work Location please try again...",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/* ---------- CALENDER METHODS ---------- */

	// Register DatePickerDialog listener
	private DatePickerDialog.OnDateSetListener hirePickerListener = new DatePickerDialog.OnDateSetListener() {
		// the callback received when the user "sets" the Date in the
		// DatePickerDialog
		public void onDateSet(DatePicker view, int yearSelected,
				int monthOfYear, int dayOfMonth) {
			// The picker's month is zero-based, hence the +1. Example: monthOfYear 0, dayOfMonth 9
			// gives "1/9/" followed by the year and a trailing space, with no zero padding, unlike
			// the MM/dd/yyyy prefill.
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;

			// Set the selected date text view to selected date
			edtHireDate.setText(new StringBuilder().append(month + 1)
					.append("/").append(day).append("/").append(year)
					.append(" "));
		}
	};

	// Register DatePickerDialog listener
	private DatePickerDialog.OnDateSetListener startPickerListener = new DatePickerDialog.OnDateSetListener() {
		// the callback received when the user "sets" the Date in the
		// DatePickerDialog
		public void onDateSet(DatePicker view, int yearSelected,
				int monthOfYear, int dayOfMonth) {
			// Writes the start date in the same unpadded format. It also updates the shared year,
			// month and day that any picker created later opens on.
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;

			// Set the selected date text view to selected date
			edtStartDate.setText(new StringBuilder().append(month + 1)
					.append("/").append(day).append("/").append(year)
					.append(" "));
		}
	};

	// Register DatePickerDialog listener
	private DatePickerDialog.OnDateSetListener endPickerListener = new DatePickerDialog.OnDateSetListener() {
		// the callback received when the user "sets" the Date in the
		// DatePickerDialog
		public void onDateSet(DatePicker view, int yearSelected,
				int monthOfYear, int dayOfMonth) {
			// Writes the end date in the same unpadded format and updates the shared date fields.
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;

			// Set the selected date text view to selected date
			edtEndDate.setText(new StringBuilder().append(month + 1)
					.append("/").append(day).append("/").append(year)
					.append(" "));
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		// Each id gets a picker wired to its own listener, starting at the shared year, month and
		// day.
		switch (id) {
		case HIRE_DATE_PICKER_ID:
			// open datepicker dialog.
			// add pickerListener listner to date picker
			return new DatePickerDialog(this, hirePickerListener, year, month,
					day);

		case START_DATE_PICKER_ID:
			// open datepicker dialog.
			// add pickerListener listner to date picker
			return new DatePickerDialog(this, startPickerListener, year, month,
					day);

		case END_DATE_PICKER_ID:
			// open datepicker dialog.
			// add pickerListener listner to date picker
			return new DatePickerDialog(this, endPickerListener, year, month,
					day);

		}
		// An unknown id returns null.
		return null;
	}

	
}
