/*
 * Shows a member survey form made of one text field and seventeen checkboxes, and either submits
 * new answers or shows answers already stored. In entry mode, Save copies each checkbox into a
 * "0"/"1" string flag and starts PostServeyTask. That task sends postData's SOAP insert on a
 * background thread and, when the reply carries an auth token, writes an activity-log record. In
 * display mode, GetCtaResponce fetches stored answers through getCtaRespoce, pareseResult maps
 * them into a CertificatedSurveyResponce2018, and the widgets are filled and locked. The tasks
 * share authToken, cstKey and the flag fields with the activity, and getReference must run before
 * any widget is touched.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Single screen for both entering and viewing the survey; the boolean extra "Display" chosen by
 * the caller decides the mode for the whole life of the activity.
 */
public class NewCTAHigherEd_CCA_Servey2018 extends Activity {

	Button btnSave, btnCancel;
	/**
	 * Seventeen answer checkboxes, bound in getReference to the layout ids chb21–chb27,
	 * chb31–chb35 and chb41–chb45 in that order.
	 */
	CheckBox chkAcademicFreedom, chkCampusSafety, chkJobSecurity,
			chkOfficeSpace, chkPromotion, chkSharedGov, chkWagesBenifits,
			chkSocialJust, chkEconomicJustice, chkCondWorkPlace, chkEduPolicy,
			chkPoliticalAdvocacy, chkCompen_Contract, chkHealthCare,
			chkPension, chkStudDebt, chkStretchPayback;
	/**
	 * Text of edtFirstAns captured at Save time; postData sends it escaped as q06_year_of_hire.
	 */
	String noOfYearExp = "";
	/**
	 * One flag per checkbox, each starting at "0"; the Save handler sets a flag to "1" when its
	 * box is checked, and postData writes these strings as they stand into the request.
	 */
	String strAcademicFreedomFlag = "0", strCampusSafetyFlag = "0",
			strJobSecurityFlag = "0", strOfficeSpaceFlag = "0",
			strPromotionFlag = "0", strSharedGovFlag = "0",
			strWagesBenifitsFlag = "0", strSocialJustFlag = "0",
			strEconomicJusticeFlag = "0", strCondWorkPlaceFlag = "0",
			strEduPolicyFlag = "0", strPoliticalAdvocacyFlag = "0",
			strCompen_ContractFlag = "0", strHealthCareFlag = "0",
			strPensionFlag = "0", strStudDebtFlag = "0",
			strStretchPaybackFlag = "0";
	/**
	 * Member name and email come from intent extras and go into the insert request through
	 * escapeXml.
	 */
	String memName;
	String memEmail;
	EditText edtFirstAns;
	/**
	 * cstKey identifies the member in both the insert and the fetch request; authToken starts as
	 * the application's token and is replaced by tokens read from server replies.
	 */
	String cstKey, authToken;
	/**
	 * True selects display mode; a missing "Display" extra gives false through Bundle.getBoolean,
	 * which means entry mode.
	 */
	boolean displayFlag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain every id looked up here and in getReference, or the casts and
		// later calls fail.
		setContentView(R.layout.new_higher_ed_cca_survey2018_layout);

		// Setting header
		TextView text = (TextView) findViewById(R.id.txtHeaderName);
		text.setText("Survey 19-20");
		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack,
				getApplicationContext(), this));
		ImageButton btnHome = (ImageButton) findViewById(R.id.home_button);
		btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome, this,
				this));

		// Extras from the launching intent; the keys cstKey, memName, memEmail and Display are the
		// contract with whoever starts this screen.
		Bundle extras = getIntent().getExtras();
		cstKey = extras.getString("cstKey");
		memName = extras.getString("memName");
		memEmail = extras.getString("memEmail");
		displayFlag = getIntent().getExtras().getBoolean("Display");
		// Token kept by the application object; each request puts it in the SOAP header, and the
		// tasks store any newer token back there.
		this.authToken = ((ApplicattionStaffCaddie) getApplication())
				.getToken();
		// Must run before the next line and the listeners, because every widget field stays null
		// until getReference assigns it.
		getReference();
		edtFirstAns.requestFocus();
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Display mode: show the stored answers read-only
		if (displayFlag) {
			// Display mode hides Save, disables the year field and strips its background and label
			// so the stored value reads as plain text.
			btnCancel.setVisibility(View.VISIBLE);
			btnSave.setVisibility(View.GONE);
			edtFirstAns.setEnabled(false);
			edtFirstAns.setBackground(null);
			TextView label = (TextView) findViewById(R.id.tvYearLabel);
			label.setVisibility(View.GONE);
			// The checkboxes stay clickable until GetCtaResponce.onPostExecute fills and locks
			// them.
			new GetCtaResponce().execute();

		}
		// Entry mode
		else {
			// Entry mode leaves both buttons and the year field active; the checkboxes keep their
			// layout state.
			btnCancel.setVisibility(View.VISIBLE);
			btnSave.setVisibility(View.VISIBLE);
			edtFirstAns.setEnabled(true);
			
		}

		// Implementing Save method.....
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read at click time, so the latest text is what gets posted.
				noOfYearExp = edtFirstAns.getText().toString();
				// Each checked box sets its matching flag used by postData; unchecked boxes leave
				// the flag as it already is.
				if (chkAcademicFreedom.isChecked())
					strAcademicFreedomFlag = "1";
				if (chkCampusSafety.isChecked())
					strCampusSafetyFlag = "1";
				if (chkJobSecurity.isChecked())
					strJobSecurityFlag = "1";
				if (chkOfficeSpace.isChecked())
					strOfficeSpaceFlag = "1";
				if (chkPromotion.isChecked())
					strPromotionFlag = "1";
				if (chkSharedGov.isChecked())
					strSharedGovFlag = "1";
				if (chkWagesBenifits.isChecked())
					strWagesBenifitsFlag = "1";
				if (chkSocialJust.isChecked())
					strSocialJustFlag = "1";
				if (chkEconomicJustice.isChecked())
					strEconomicJusticeFlag = "1";
				if (chkCondWorkPlace.isChecked())
					strCondWorkPlaceFlag = "1";
				if (chkEduPolicy.isChecked())
					strEduPolicyFlag = "1";
				if (chkPoliticalAdvocacy.isChecked())
					strPoliticalAdvocacyFlag = "1";
				if (chkCompen_Contract.isChecked())
					strCompen_ContractFlag = "1";
				if (chkHealthCare.isChecked())
					strHealthCareFlag = "1";
				if (chkPension.isChecked())
					strPensionFlag = "1";
				if (chkStudDebt.isChecked())
					strStudDebtFlag = "1";
				if (chkStretchPayback.isChecked())
					strStretchPaybackFlag = "1";
				// Keeps postData from getting null, which escapeXml would pass through and string
				// concatenation would turn into the text "null" inside the request.
				if (noOfYearExp == null) {
					noOfYearExp = "";
				}

				// Network work runs off the UI thread; the result is judged in
				// PostServeyTask.onPostExecute.
				new PostServeyTask().execute();

			}
		});
	}

	// Initializing all view Reference
	private void getReference() {

		// Binds the year field, the checkboxes and both buttons; ids run in groups chb2x, chb3x
		// and chb4x, with each field tied to one id.
		edtFirstAns = (EditText) findViewById(R.id.edtFirstAns);
		chkAcademicFreedom = (CheckBox) findViewById(R.id.chb21);
		chkCampusSafety = (CheckBox) findViewById(R.id.chb22);
		chkJobSecurity = (CheckBox) findViewById(R.id.chb23);
		chkOfficeSpace = (CheckBox) findViewById(R.id.chb24);
		chkPromotion = (CheckBox) findViewById(R.id.chb25);
		chkSharedGov = (CheckBox) findViewById(R.id.chb26);
		chkWagesBenifits = (CheckBox) findViewById(R.id.chb27);

		chkSocialJust = (CheckBox) findViewById(R.id.chb31);
		chkEconomicJustice = (CheckBox) findViewById(R.id.chb32);
		chkCondWorkPlace = (CheckBox) findViewById(R.id.chb33);
		chkEduPolicy = (CheckBox) findViewById(R.id.chb34);
		chkPoliticalAdvocacy = (CheckBox) findViewById(R.id.chb35);

		chkCompen_Contract = (CheckBox) findViewById(R.id.chb41);
		chkHealthCare = (CheckBox) findViewById(R.id.chb42);
		chkPension = (CheckBox) findViewById(R.id.chb43);
		chkStudDebt = (CheckBox) findViewById(R.id.chb44);
		chkStretchPayback = (CheckBox) findViewById(R.id.chb45);

		btnSave = (Button) findViewById(R.id.btnSave);
		btnCancel = (Button) findViewById(R.id.btnCancel);

	}

	/**
	 * toggleSoftInput toggles the keyboard, so it is shown if hidden and hidden if shown, rather
	 * than always hidden.
	 */
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		// Toggle the Soft Keyboard
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY
						| InputMethodManager.HIDE_NOT_ALWAYS);
	}

	// Escapes text placed into the SOAP XML; null stays null
	private static String escapeXml(String value) {
		// htmlEncode escapes characters such as <, > and &, so a name like "A&B" goes out as
		// "A&amp;B" and cannot break the XML.
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	/**
	 * Builds the SOAP insert request for this member and the current flags, sends it synchronously
	 * and returns the raw reply; it is called from PostServeyTask.doInBackground, off the main
	 * thread.
	 */
	private String postData() {
		// The token goes in the header; the body asks InsertFacadeObject to create one record
		// whose fields carry the year, the seventeen flags, the fixed source code M and the
		// member's key, name and email.
		String requestUrl = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n"
				+ "<soapenv:Header>\n"
				+ "<ns:AuthorizationToken>\n"
				+ "<ns:Token>"
				+ this.authToken
				+ "</ns:Token>\n"
				+ "</ns:AuthorizationToken>\n"
				+ "</soapenv:Header>\n"
				+ "<soapenv:Body>\n"
				+ "<ns:InsertFacadeObject>\n"
				+ "<ns:szObjectName>ClientCTACCAQuestionFeedback2018</ns:szObjectName>\n"
				+ "<ns:oNode>\n"
				+ "<ClientCTACCAQuestionFeedback2018Objects>\n"
				+ "<ClientCTACCAQuestionFeedback2018Object>\n"
				+ "<q06_ind_cst_key>"+cstKey+"</q06_ind_cst_key>\n"
				+ "<q06_year_of_hire>"+escapeXml(noOfYearExp)+"</q06_year_of_hire>\n"
				+ "<q06_academic_freedom_flag>"+strAcademicFreedomFlag+"</q06_academic_freedom_flag>\n"
				+ "<q06_campus_safety_flag>"+strCampusSafetyFlag+"</q06_campus_safety_flag>\n"
				+ "<q06_job_security_flag>"+strJobSecurityFlag+"</q06_job_security_flag>\n"
				+ "<q06_office_spage_resources_flag>"+strOfficeSpaceFlag+"</q06_office_spage_resources_flag>\n"
				+ "<q06_promotion_tenure_flag>"+strPromotionFlag+"</q06_promotion_tenure_flag>\n"
				+ "<q06_shared_governance_flag>"+strSharedGovFlag+"</q06_shared_governance_flag>\n"
				+ "<q06_wages_benefits_flag>"+strWagesBenifitsFlag+"</q06_wages_benefits_flag>\n"
				+ "<q06_social_racial_justice_flag>"+strSocialJustFlag+"</q06_social_racial_justice_flag> \n"
				+ "<q06_economic_justice_flag>"+strEconomicJusticeFlag+"</q06_economic_justice_flag>\n"
				+ "<q06_conditions_workplace_flag>"+strCondWorkPlaceFlag+"</q06_conditions_workplace_flag>\n"
				+ "<q06_edu_policy_flag>"+strEduPolicyFlag+"</q06_edu_policy_flag>\n"
				+ "<q06_political_advocacy_flag>"+strPoliticalAdvocacyFlag+"</q06_political_advocacy_flag>\n"
				+ "<q06_compensation_contracts_flag>"+strCompen_ContractFlag+"</q06_compensation_contracts_flag>\n"
				+ "<q06_health_care_insurance_flag>"+strHealthCareFlag+"</q06_health_care_insurance_flag>\n"
				+ "<q06_pension_retirement_benefit_flag>"+strPensionFlag+"</q06_pension_retirement_benefit_flag>\n"
				+ "<q06_stud_debt_flag>"+strStudDebtFlag+"</q06_stud_debt_flag>\n"
				+ "<q06_stretching_paycheck_flag>"+strStretchPaybackFlag+"</q06_stretching_paycheck_flag>\n"
				+ "<q06_survey_source>M</q06_survey_source>\n"
				+ "<cst_key>"+cstKey+"</cst_key>\n"
				+ "<cst_name_cp>"+escapeXml(memName)+"</cst_name_cp>"
				+ "<cst_eml_address_dn>"+escapeXml(memEmail)+"</cst_eml_address_dn>"
				+ "</ClientCTACCAQuestionFeedback2018Object>\n"
				+ "</ClientCTACCAQuestionFeedback2018Objects>\n"
				+ "</ns:oNode>\n"
				+ "</ns:InsertFacadeObject>\n"
				+ "</soapenv:Body>\n"
				+ "</soapenv:Envelope>";

		// The second argument names the SOAP operation the envelope targets; the reply string is
		// handed back unparsed.
		String result = SoapOperation.callWebService(requestUrl,
				"InsertFacadeObject");
		return result;

	}

	/**
	 * Builds an ExecuteMethod request that calls a server-side method with the single parameter
	 * cstkey and returns the raw reply; GetCtaResponce runs it in the background.
	 */
	private String getCtaRespoce() {
		String requestUrl = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n"
				+ "<soapenv:Header>\n"
				+ "<ns:AuthorizationToken>\n"
				+ "<ns:Token>"
				+ this.authToken
				+ "</ns:Token>\n"
				+ "</ns:AuthorizationToken>\n"
				+ "</soapenv:Header>\n"
				+ "<soapenv:Body>\n"
				+ "<ns:ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">\n"
				+ "<ns:serviceName>AVODIGYAMPWS</ns:serviceName>\n"
				+ "<ns:methodName>client_AVO_get_CTA_CCA_question_feedback_2018</ns:methodName>\n"
				+ "<ns:parameters>\n"
				+ "<ns:Parameter>\n"
				+ "<ns:Name>cstkey</ns:Name>\n"
				+ "<ns:Value>"+cstKey+"</ns:Value>\n"
				+ "</ns:Parameter>\n"
				+ "</ns:parameters>\n"
				+ "</ns:ExecuteMethod>\n" + "</soapenv:Body>\n"
				+ "</soapenv:Envelope>";

		// Same call helper as the insert, this time naming ExecuteMethod as the operation.
		String result = SoapOperation.callWebService(requestUrl,
				"ExecuteMethod");
		return result;

	}

	/**
	 * Turns the fetch reply into a response object by reading each child field of the
	 * CCASurvey2018 elements through XMLParser.getValue.
	 */
	private CertificatedSurveyResponce2018 pareseResult(String xml) {
		CertificatedSurveyResponce2018 responce = new CertificatedSurveyResponce2018();

		try {

			Document doc = null;
			XMLParser parser = new XMLParser();

			String xmlPart = xml;
			// The whole reply string is parsed into a DOM so elements can be found by tag name
			// anywhere in it.
			doc = parser.getDomElement(xmlPart);

			// Elements are matched by name at any depth, so any SOAP wrapping around them does not
			// matter.
			NodeList nl = doc.getElementsByTagName("CCASurvey2018");

			// Every matching element writes into the same object, so with several records the last
			// one wins, and with none the object keeps its defaults.
			for (int i = 0; i < nl.getLength(); i++) {
				Element e = (Element) nl.item(i);
				responce.setQ06_key(parser.getValue(e, "q06_key"));
				responce.setQ06_ind_cst_key(parser.getValue(e,
						"q06_ind_cst_key"));
				responce.setNoOfYearExp(parser.getValue(e, "q06_year_of_hire"));
				responce.setStrAcademicFreedomFlag(parser.getValue(e,
						"q06_academic_freedom_flag"));
				responce.setStrCampusSafetyFlag(parser.getValue(e,
						"q06_campus_safety_flag"));
				responce.setStrJobSecurityFlag(parser.getValue(e,
						"q06_job_security_flag"));
				responce.setStrOfficeSpaceFlag(parser.getValue(e,
						"q06_office_spage_resources_flag"));
				responce.setStrPromotionFlag(parser.getValue(e,
						"q06_promotion_tenure_flag"));
				responce.setStrSharedGovFlag(parser.getValue(e,
						"q06_shared_governance_flag"));
				responce.setStrWagesBenifitsFlag(parser.getValue(e,
						"q06_wages_benefits_flag"));
				responce.setStrSocialJustFlag(parser.getValue(e,
						"q06_social_racial_justice_flag"));
				responce.setStrEconomicJusticeFlag(parser.getValue(e,
						"q06_economic_justice_flag"));
				responce.setStrCondWorkPlaceFlag(parser.getValue(e,
						"q06_conditions_workplace_flag"));
				responce.setStrEduPolicyFlag(parser.getValue(e,
						"q06_edu_policy_flag"));
				responce.setStrPoliticalAdvocacyFlag(parser.getValue(e,
						"q06_political_advocacy_flag"));
				responce.setStrCompen_ContractFlag(parser.getValue(e,
						"q06_compensation_contracts_flag"));
				responce.setStrHealthCareFlag(parser.getValue(e,
						"q06_health_care_insurance_flag"));
				responce.setStrPensionFlag(parser.getValue(e,
						"q06_pension_retirement_benefit_flag"));
				responce.setStrStudDebtFlag(parser.getValue(e,
						"q06_stud_debt_flag"));
				responce.setStrStretchPaybackFlag(parser.getValue(e,
						"q06_stretching_paycheck_flag"));

			}
		} catch (Exception e) {
			// Any parsing failure is only printed; the object filled so far is still returned.
			e.printStackTrace();
		}

		// The return value is never null, so the caller's null check only covers the case where no
		// reply arrived.
		return responce;
	}
	
	// Async Task to post the survey and log the activity....
	private class PostServeyTask extends AsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled, so the user cannot act on the form while the insert
			// and log calls run.
			proBar1 = new ProgressDialog(NewCTAHigherEd_CCA_Servey2018.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		/**
		 * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread, so the
		 * two always refer to the same dialog.
		 */
		ProgressDialog proBar1;
		@Override
		protected String doInBackground(Void... params) {
			// The insert reply is not checked directly; success is measured by the log call below,
			// which only happens when this reply holds a token.
			String result = postData();
			String logResult = null;
			CTAMobileActivityLogObj ctaMobileObject = new CTAMobileActivityLogObj();

			Date dt = new Date();
			// Action date formatted month/day/year with two-digit month and day and a four-digit
			// year.
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			String date = sdf.format(dt);
			ctaMobileObject.setA01_action_date(date);
			ctaMobileObject
					.setA01_action_user(((ApplicattionStaffCaddie) getApplication())
							.getActionUser());
			// Fixed log fields: the table name, action "Insert" and an update flag of "0".
			ctaMobileObject.setA01_table("client_CTA_CCA_question_feedback_2018");
			ctaMobileObject.setA01_iweb_update_flag("0");
			ctaMobileObject.setA01_action("Insert");

			// The note text already holds the encoded ampersand entity and is not passed through
			// escapeXml.
			ctaMobileObject
					.setA01_notes("CCA Survey Q &amp; A 2018 inserted by "
							+ ((ApplicattionStaffCaddie) getApplication())
									.getProfileName());

			XMLParser xml = new XMLParser();
			// A null token means the reply gave none; then no log is written, logResult stays null
			// and onPostExecute reports failure.
			String strAuthTokenU = xml.getAuthToken(result);
			if (strAuthTokenU != null) {
				((ApplicattionStaffCaddie) getApplication())
						.setToken(strAuthTokenU);
				Document doc;
				doc = xml.getDomElement(result);
				NodeList nl = doc
						.getElementsByTagName("ClientCTACCAQuestionFeedback2018Object");

				// The first returned record supplies the server-assigned q06_key, which links the
				// log entry to the inserted survey row.
				Element e = (Element) nl.item(0);
				String strKey = xml.getValue(e, "q06_key");
				ctaMobileObject.setA01_unique_key(strKey);
				ctaMobileObject.setA01_cst_key(cstKey);

				// The log request uses the freshly returned token, not the one this activity
				// started with.
				logResult = SoapOperation.insertCTAMobileActivityLog(
						ctaMobileObject, null, strAuthTokenU);
				Log.d("User Log Responce", logResult);
			}

			// Null when no token came back; otherwise whatever the log call returned, which
			// onPostExecute treats as the outcome of the whole submit.
			return logResult;
		}

		

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar1.dismiss();
			// A null or empty result shows a retry message and leaves the form open with its
			// answers.
			if (result == null || result.equalsIgnoreCase("")) {
				Toast.makeText(NewCTAHigherEd_CCA_Servey2018.this,
						"Problem in submitting survey....Please try again",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(NewCTAHigherEd_CCA_Servey2018.this,
						"Survey submitted successfully..", Toast.LENGTH_SHORT)
						.show();
				// On success this screen closes and the member profile screen opens in its place.
				finish();
				startActivity(new Intent(NewCTAHigherEd_CCA_Servey2018.this, MemberProfile.class));
			}

		}
	}
	

	/**
	 * Value holder for one stored survey, mirroring the activity's fields with the same defaults,
	 * so any field the reply lacks still reads as "" or "0".
	 */
	public class CertificatedSurveyResponce2018 {
		/**
		 * The record key and member key have no default and stay null unless the reply sets them.
		 */
		String q06_key;
		String q06_ind_cst_key;
		String noOfYearExp = "";
		String strAcademicFreedomFlag = "0", strCampusSafetyFlag = "0",
				strJobSecurityFlag = "0", strOfficeSpaceFlag = "0",
				strPromotionFlag = "0", strSharedGovFlag = "0",
				strWagesBenifitsFlag = "0", strSocialJustFlag = "0",
				strEconomicJusticeFlag = "0", strCondWorkPlaceFlag = "0",
				strEduPolicyFlag = "0", strPoliticalAdvocacyFlag = "0",
				strCompen_ContractFlag = "0", strHealthCareFlag = "0",
				strPensionFlag = "0", strStudDebtFlag = "0",
				strStretchPaybackFlag = "0";

		public String getQ06_key() {
			return q06_key;
		}

		public void setQ06_key(String q06_key) {
			this.q06_key = q06_key;
		}

		public String getQ06_ind_cst_key() {
			return q06_ind_cst_key;
		}

		public void setQ06_ind_cst_key(String q06_ind_cst_key) {
			this.q06_ind_cst_key = q06_ind_cst_key;
		}

		public String getNoOfYearExp() {
			return noOfYearExp;
		}

		public void setNoOfYearExp(String noOfYearExp) {
			// Holds the year exactly as the server returned it; GetCtaResponce adds the display
			// suffix.
			this.noOfYearExp = noOfYearExp;
		}

		public String getStrAcademicFreedomFlag() {
			return strAcademicFreedomFlag;
		}

		public void setStrAcademicFreedomFlag(String strAcademicFreedomFlag) {
			this.strAcademicFreedomFlag = strAcademicFreedomFlag;
		}

		public String getStrCampusSafetyFlag() {
			return strCampusSafetyFlag;
		}

		public void setStrCampusSafetyFlag(String strCampusSafetyFlag) {
			this.strCampusSafetyFlag = strCampusSafetyFlag;
		}

		public String getStrJobSecurityFlag() {
			return strJobSecurityFlag;
		}

		public void setStrJobSecurityFlag(String strJobSecurityFlag) {
			this.strJobSecurityFlag = strJobSecurityFlag;
		}

		public String getStrOfficeSpaceFlag() {
			return strOfficeSpaceFlag;
		}

		public void setStrOfficeSpaceFlag(String strOfficeSpaceFlag) {
			this.strOfficeSpaceFlag = strOfficeSpaceFlag;
		}

		public String getStrPromotionFlag() {
			return strPromotionFlag;
		}

		public void setStrPromotionFlag(String strPromotionFlag) {
			this.strPromotionFlag = strPromotionFlag;
		}

		public String getStrSharedGovFlag() {
			return strSharedGovFlag;
		}

		public void setStrSharedGovFlag(String strSharedGovFlag) {
			this.strSharedGovFlag = strSharedGovFlag;
		}

		public String getStrWagesBenifitsFlag() {
			return strWagesBenifitsFlag;
		}

		public void setStrWagesBenifitsFlag(String strWagesBenifitsFlag) {
			this.strWagesBenifitsFlag = strWagesBenifitsFlag;
		}

		public String getStrSocialJustFlag() {
			return strSocialJustFlag;
		}

		public void setStrSocialJustFlag(String strSocialJustFlag) {
			this.strSocialJustFlag = strSocialJustFlag;
		}

		public String getStrEconomicJusticeFlag() {
			return strEconomicJusticeFlag;
		}

		public void setStrEconomicJusticeFlag(String strEconomicJusticeFlag) {
			this.strEconomicJusticeFlag = strEconomicJusticeFlag;
		}

		public String getStrCondWorkPlaceFlag() {
			return strCondWorkPlaceFlag;
		}

		public void setStrCondWorkPlaceFlag(String strCondWorkPlaceFlag) {
			this.strCondWorkPlaceFlag = strCondWorkPlaceFlag;
		}

		public String getStrEduPolicyFlag() {
			return strEduPolicyFlag;
		}

		public void setStrEduPolicyFlag(String strEduPolicyFlag) {
			this.strEduPolicyFlag = strEduPolicyFlag;
		}

		public String getStrPoliticalAdvocacyFlag() {
			return strPoliticalAdvocacyFlag;
		}

		public void setStrPoliticalAdvocacyFlag(String strPoliticalAdvocacyFlag) {
			this.strPoliticalAdvocacyFlag = strPoliticalAdvocacyFlag;
		}

		public String getStrCompen_ContractFlag() {
			return strCompen_ContractFlag;
		}

		public void setStrCompen_ContractFlag(String strCompen_ContractFlag) {
			this.strCompen_ContractFlag = strCompen_ContractFlag;
		}

		public String getStrHealthCareFlag() {
			return strHealthCareFlag;
		}

		public void setStrHealthCareFlag(String strHealthCareFlag) {
			this.strHealthCareFlag = strHealthCareFlag;
		}

		public String getStrPensionFlag() {
			return strPensionFlag;
		}

		public void setStrPensionFlag(String strPensionFlag) {
			this.strPensionFlag = strPensionFlag;
		}

		public String getStrStudDebtFlag() {
			return strStudDebtFlag;
		}

		public void setStrStudDebtFlag(String strStudDebtFlag) {
			this.strStudDebtFlag = strStudDebtFlag;
		}

		public String getStrStretchPaybackFlag() {
			return strStretchPaybackFlag;
		}

		public void setStrStretchPaybackFlag(String strStretchPaybackFlag) {
			this.strStretchPaybackFlag = strStretchPaybackFlag;
		}

	}
	
	
	// Async Task to Get CTA Responce...
	public class GetCtaResponce extends AsyncTask<Void, Void, String> {
		/**
		 * Same non-cancellable spinner as the submit task, shown while the stored answers load.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar1 = new ProgressDialog(NewCTAHigherEd_CCA_Servey2018.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		/**
		 * Shared by onPreExecute and onPostExecute; it is dismissed at the end whether or not a
		 * reply arrived.
		 */
		ProgressDialog proBar1;
		@Override
		protected String doInBackground(Void... params) {
			// Only the network call runs here; all parsing and widget updates wait for
			// onPostExecute on the UI thread.
			String result = getCtaRespoce();
			return result;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Stays null when the reply is null or empty, which skips all filling below and leaves
			// the widgets as laid out.
			CertificatedSurveyResponce2018 responce = null;
			if (result != null && !result.equalsIgnoreCase("")) {
				XMLParser xml = new XMLParser();
				// The activity's token is replaced by whatever the reply holds, even null; the
				// application copy is updated only with a non-null token.
				NewCTAHigherEd_CCA_Servey2018.this.authToken = xml.getAuthToken(result);
				if (NewCTAHigherEd_CCA_Servey2018.this.authToken != null) {
					((ApplicattionStaffCaddie) getApplication())
					.setToken(NewCTAHigherEd_CCA_Servey2018.this.authToken);
				}
				// pareseResult never returns null, so a non-empty reply always leads into the
				// filling block, even if it could not be parsed.
				responce = pareseResult(result);
			}

			if (responce != null) {
				// A blank year is not shown; a value v appears as "v (yyyy)".
				if (responce.getNoOfYearExp() != null
						&& responce.getNoOfYearExp().trim().length() > 0)
					edtFirstAns.setText(responce.getNoOfYearExp() + " (yyyy)");
				edtFirstAns.setEnabled(false);

				
				
				// Only the exact value "1", in any case, checks a box; any other value unchecks
				// it, and setClickable(false) then locks each box so the stored answers cannot be
				// changed.
				if (responce.getStrAcademicFreedomFlag().equalsIgnoreCase("1")) {
					chkAcademicFreedom.setChecked(true);
				} else
					chkAcademicFreedom.setChecked(false);
				chkAcademicFreedom.setClickable(false);
				
				if (responce.getStrCampusSafetyFlag().equalsIgnoreCase("1")) {
					chkCampusSafety.setChecked(true);
				} else
					chkCampusSafety.setChecked(false);
				chkCampusSafety.setClickable(false);
				
				if (responce.getStrJobSecurityFlag().equalsIgnoreCase("1")) {
					chkJobSecurity.setChecked(true);
				} else
					chkJobSecurity.setChecked(false);
				chkJobSecurity.setClickable(false);
				
				
				if (responce.getStrOfficeSpaceFlag().equalsIgnoreCase("1")) {
					chkOfficeSpace.setChecked(true);
				} else
					chkOfficeSpace.setChecked(false);
				chkOfficeSpace.setClickable(false);
				
				if (responce.getStrPromotionFlag().equalsIgnoreCase("1")) {
					chkPromotion.setChecked(true);
				} else
					chkPromotion.setChecked(false);
				chkPromotion.setClickable(false);
				
				if (responce.getStrSharedGovFlag().equalsIgnoreCase("1")) {
					chkSharedGov.setChecked(true);
				} else
					chkSharedGov.setChecked(false);
				chkSharedGov.setClickable(false);
				
				if (responce.getStrWagesBenifitsFlag().equalsIgnoreCase("1")) {
					chkWagesBenifits.setChecked(true);
				} else
					chkWagesBenifits.setChecked(false);
				chkWagesBenifits.setClickable(false);
				
				if (responce.getStrSocialJustFlag().equalsIgnoreCase("1")) {
					chkSocialJust.setChecked(true);
				} else
					chkSocialJust.setChecked(false);
				chkSocialJust.setClickable(false);
				
				if (responce.getStrEconomicJusticeFlag().equalsIgnoreCase("1")) {
					chkEconomicJustice.setChecked(true);
				} else
					chkEconomicJustice.setChecked(false);
				chkEconomicJustice.setClickable(false);
				
				if (responce.getStrCondWorkPlaceFlag().equalsIgnoreCase("1")) {
					chkCondWorkPlace.setChecked(true);
				} else
					chkCondWorkPlace.setChecked(false);
				chkCondWorkPlace.setClickable(false);
				
				if (responce.getStrEduPolicyFlag().equalsIgnoreCase("1")) {
					chkEduPolicy.setChecked(true);
				} else
					chkEduPolicy.setChecked(false);
				chkEduPolicy.setClickable(false);
				
				if (responce.getStrPoliticalAdvocacyFlag().equalsIgnoreCase("1")) {
					chkPoliticalAdvocacy.setChecked(true);
				} else
					chkPoliticalAdvocacy.setChecked(false);
				chkPoliticalAdvocacy.setClickable(false);
				
				if (responce.getStrCompen_ContractFlag().equalsIgnoreCase("1")) {
					chkCompen_Contract.setChecked(true);
				} else
					chkCompen_Contract.setChecked(false);
				chkCompen_Contract.setClickable(false);
				
				
				if (responce.getStrHealthCareFlag().equalsIgnoreCase("1")) {
					chkHealthCare.setChecked(true);
				} else
					chkHealthCare.setChecked(false);
				chkHealthCare.setClickable(false);
				
				if (responce.getStrPensionFlag().equalsIgnoreCase("1")) {
					chkPension.setChecked(true);
				} else
					chkPension.setChecked(false);
				chkPension.setClickable(false);
				
				
				if (responce.getStrStudDebtFlag().equalsIgnoreCase("1")) {
					chkStudDebt.setChecked(true);
				} else
					chkStudDebt.setChecked(false);
				chkStudDebt.setClickable(false);
				
				if (responce.getStrStretchPaybackFlag().equalsIgnoreCase("1")) {
					chkStretchPayback.setChecked(true);
				} else
					chkStretchPayback.setChecked(false);
				chkStretchPayback.setClickable(false);
				
				
				
			}
			// Dismissed last, after the widgets are filled, so the form is never shown
			// half-filled.
			proBar1.dismiss();
		}
	}
	

}
