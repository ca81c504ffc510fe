/*
 * Shows a member survey made of one year field and 25 checkboxes, and either submits new answers
 * or shows saved ones, depending on the boolean "Display" intent extra. In entry mode, Save copies
 * each checkbox into a "0"/"1" string field. PostServeyTask then sends those fields in a SOAP
 * InsertFacadeObject envelope built by postData and records an activity-log entry keyed by the new
 * record's key. In display mode, GetCtaResponce calls getCtaRespoce, parses the reply through
 * pareseResult into a CertificatedSurveyResponce2018, and copies it back into the widgets, which
 * are then locked. Both tasks store the authorization token parsed from each reply in the
 * application object, so the next request uses the newest token.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
 * Activity holding the survey form. getReference must run after setContentView and before any
 * widget field is used, because every widget field stays null until it has run.
 */
public class NewCTA_ESP_Servey2018 extends Activity {

	Button btnSave, btnCancel;
	/**
	 * One checkbox per survey flag, bound in getReference to layout ids chb21–chb24, chb31–chb37,
	 * chb41–chb47 and chb51–chb57. The position of each box decides which XML tag its state is
	 * sent under and read back from.
	 */
	CheckBox chkAlreadyMem, chkFromOthDist, chkJoinAss, chkMoreInfoInMem,
			chkStudBehaveMgnt, chkAccessToMentor, chkStudPoverty,
			chkBullyingNSuicidePrivent, chkChildNutri, chkStudEduTool,
			chkCommNAdvocacyTrainning, chkSocialJust, chkEconomicJustice,
			chkParentalEngmnt, chkFullFundedSch, chkCondWorkPlace,
			chkEduPolicy, chkPoliticalAdvocacy, chkWagesBenefits,
			chkCollAffordability, chkEducatorRight, chkHealthCare, chkPension,
			chkPvtOutsourcing, chkStretchPayback;
	/**
	 * Year field. Entry mode sends its raw text; display mode fills it with the saved year plus a
	 * " (yyyy)" suffix and disables it.
	 */
	EditText edtFirstAns;
	/**
	 * Read from intent extras in onCreate. cstKey is sent twice in the insert body and is also the
	 * only parameter of the lookup call; memName and memEmail are sent only on insert.
	 */
	String cstKey, memName, memEmail;
	/**
	 * Filled from edtFirstAns when Save is pressed and placed unchanged inside the
	 * q07_year_entered_profession tag.
	 */
	String noOfYearExp = "";
	/**
	 * Each flag is concatenated as-is into its postData tag. Save only writes "1" for a checked
	 * box, so an unchecked box leaves its flag at its current value.
	 */
	String strAlreadyMemFlag = "0", strFromOthDistFlag = "0",
			strJoinAssFlag = "0", strMoreInfoMem = "0",
			strStudBehaveMgntFlag = "0", strStudPovertyFlag = "0",
			strAccessToMentorFlag = "0",
			strBullyingNSuicidePriventFlag = "0", strChildNutriFlag = "0",
			strStudEduToolFlag = "0", strCommNAdvocacyTrainningFlag = "",
			strSocialJustFlag = "0", strEconomicJusticeFlag = "0",
			strParentalEngmntFlag = "0", strFullFundedSchFlag = "0",
			strCondWorkPlaceFlag = "0", strEduPolicyFlag = "0",
			strPoliticalAdvocacyFlag = "0", strWagesBenefitsFlag = "0",
			strCollAffordabiltyFlag = "0", strEducatorRightFlag = "0",
			strHealthCareFlag = "0", strPensionFlag = "0",
			strPvtOutsourcingFlag = "0", strStretchPaybackFlag = "0";
	/**
	 * Token placed in the SOAP header of both requests. It is read from the application object in
	 * onCreate, and GetCtaResponce overwrites it with the token parsed from the lookup reply.
	 */
	String authToken;
	/**
	 * Taken from the "Display" extra; Bundle.getBoolean yields false when the key is missing, so
	 * the screen then opens in entry mode.
	 */
	boolean displayFlag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_esp_survey_2018_layout);
		TextView title1 = (TextView) findViewById(R.id.txtHeaderName);
		title1.setText("Survey 18-19");
		ImageView back = (ImageView) findViewById(R.id.btnBack);
		back.setOnClickListener(new BackHomeButtonHandler(back,
				getApplicationContext(), this));
		ImageButton home = (ImageButton) findViewById(R.id.home_button);
		home.setOnClickListener(new BackHomeButtonHandler(home, this, this));
		// The three member extras are expected to be present, because each one is later
		// concatenated into request XML.
		Bundle bundle = this.getIntent().getExtras();
		cstKey = bundle.getString("cstKey");
		memName = bundle.getString("memName");
		memEmail = bundle.getString("memEmail");
		displayFlag = getIntent().getExtras().getBoolean("Display");
		// Initial token for the first request; later replies replace it both here and in the
		// application object.
		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();
		// Binds all widgets before requestFocus and the listeners below dereference them.
		getReference();
		edtFirstAns.requestFocus();
		// Cancel closes the screen without sending anything in either mode.
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Display mode: show the saved answers read-only
		if (displayFlag) {

			// Save is hidden and the year field is disabled, so no submission can start from this
			// screen. Clearing the background and hiding the label makes the filled-in year read
			// like plain text.
			btnCancel.setVisibility(View.VISIBLE);
			btnSave.setVisibility(View.GONE);
			edtFirstAns.setEnabled(false);
			TextView tvLabel = (TextView) findViewById(R.id.tvYearLabel);
			tvLabel.setVisibility(View.GONE);
			edtFirstAns.setBackground(null);
			// The fetch runs asynchronously, so the checkboxes keep their layout defaults until
			// onPostExecute of GetCtaResponce fills and locks them.
			new GetCtaResponce().execute();
		} else {

			// Entry mode: both buttons are shown and the year field stays editable.
			btnCancel.setVisibility(View.VISIBLE);
			btnSave.setVisibility(View.VISIBLE);
			edtFirstAns.setEnabled(true);

		}

		// Save snapshots the form into the flag fields on the main thread, then hands off to
		// PostServeyTask, which reads those fields from its background thread.
		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The year is sent as typed; the text is not parsed or checked for format.
				noOfYearExp = edtFirstAns.getText().toString();
				// Each block maps one checkbox to its flag; for example, ticking chkPension sets
				// strPensionFlag to "1", which postData sends as
				// q07_pension_retirement_benefit_flag.
				if (chkAlreadyMem.isChecked())
					strAlreadyMemFlag = "1";
				if (chkFromOthDist.isChecked())
					strFromOthDistFlag = "1";
				if (chkJoinAss.isChecked())
					strJoinAssFlag = "1";
				if (chkMoreInfoInMem.isChecked())
					strMoreInfoMem = "1";
				if (chkStudBehaveMgnt.isChecked())
					strStudBehaveMgntFlag = "1";
				if (chkAccessToMentor.isChecked())
					strAccessToMentorFlag = "1";
				if (chkStudPoverty.isChecked())
					strStudPovertyFlag = "1";
				if (chkBullyingNSuicidePrivent.isChecked())
					strBullyingNSuicidePriventFlag = "1";
				if (chkChildNutri.isChecked())
					strChildNutriFlag = "1";
				if (chkStudEduTool.isChecked())
					strStudEduToolFlag = "1";
				if (chkCommNAdvocacyTrainning.isChecked())
					strCommNAdvocacyTrainningFlag = "1";
				if (chkSocialJust.isChecked())
					strSocialJustFlag = "1";
				if (chkEconomicJustice.isChecked())
					strEconomicJusticeFlag = "1";
				if (chkParentalEngmnt.isChecked())
					strParentalEngmntFlag = "1";
				if (chkFullFundedSch.isChecked())
					strFullFundedSchFlag = "1";
				if (chkCondWorkPlace.isChecked())
					strCondWorkPlaceFlag = "1";
				if (chkEduPolicy.isChecked())
					strEduPolicyFlag = "1";
				if (chkPoliticalAdvocacy.isChecked())
					strPoliticalAdvocacyFlag = "1";
				if (chkWagesBenefits.isChecked())
					strWagesBenefitsFlag = "1";
				if (chkCollAffordability.isChecked())
					strCollAffordabiltyFlag = "1";
				if (chkEducatorRight.isChecked())
					strEducatorRightFlag = "1";
				if (chkHealthCare.isChecked())
					strHealthCareFlag = "1";
				if (chkPension.isChecked())
					strPensionFlag = "1";
				if (chkPvtOutsourcing.isChecked())
					strPvtOutsourcingFlag = "1";
				if (chkStretchPayback.isChecked())
					strStretchPaybackFlag = "1";
				// Java string concatenation would put the text "null" into the XML, so a null
				// value becomes an empty string.
				if (noOfYearExp == null)
					noOfYearExp = "";

				// The network request must stay off the main thread, so it is run inside the
				// AsyncTask.
				new PostServeyTask().execute();
			}
		});
	}

	/**
	 * Binds every widget field to its layout view. The id groups follow the survey sections:
	 * chb21–chb24 are four membership-status boxes, and chb31–chb37, chb41–chb47 and chb51–chb57
	 * are three groups of seven topic boxes.
	 */
	private void getReference() {
		edtFirstAns = (EditText) findViewById(R.id.edtFirstAns);

		chkAlreadyMem = (CheckBox) findViewById(R.id.chb21);
		chkFromOthDist = (CheckBox) findViewById(R.id.chb22);
		chkJoinAss = (CheckBox) findViewById(R.id.chb23);
		chkMoreInfoInMem = (CheckBox) findViewById(R.id.chb24);

		chkStudBehaveMgnt = (CheckBox) findViewById(R.id.chb31);
		chkAccessToMentor = (CheckBox) findViewById(R.id.chb32);
		chkStudPoverty = (CheckBox) findViewById(R.id.chb33);
		chkBullyingNSuicidePrivent = (CheckBox) findViewById(R.id.chb34);
		chkChildNutri = (CheckBox) findViewById(R.id.chb35);
		chkStudEduTool = (CheckBox) findViewById(R.id.chb36);
		chkCommNAdvocacyTrainning = (CheckBox) findViewById(R.id.chb37);

		chkSocialJust = (CheckBox) findViewById(R.id.chb41);
		chkEconomicJustice = (CheckBox) findViewById(R.id.chb42);
		chkParentalEngmnt = (CheckBox) findViewById(R.id.chb43);
		chkFullFundedSch = (CheckBox) findViewById(R.id.chb44);
		chkCondWorkPlace = (CheckBox) findViewById(R.id.chb45);
		chkEduPolicy = (CheckBox) findViewById(R.id.chb46);
		chkPoliticalAdvocacy = (CheckBox) findViewById(R.id.chb47);

		chkWagesBenefits = (CheckBox) findViewById(R.id.chb51);
		chkCollAffordability = (CheckBox) findViewById(R.id.chb52);
		chkEducatorRight = (CheckBox) findViewById(R.id.chb53);
		chkHealthCare = (CheckBox) findViewById(R.id.chb54);
		chkPension = (CheckBox) findViewById(R.id.chb55);
		chkPvtOutsourcing = (CheckBox) findViewById(R.id.chb56);
		chkStretchPayback = (CheckBox) findViewById(R.id.chb57);

		btnSave = (Button) findViewById(R.id.btnSave);
		btnCancel = (Button) findViewById(R.id.btnCancel);
	}

	/**
	 * toggleSoftInput flips the current keyboard state instead of forcing it closed, so calling
	 * this while the keyboard is hidden would show it.
	 */
	public void hideKeyboard() {
		// hide virtual keyboard
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Builds a SOAP 1.1 envelope whose header carries authToken and whose body asks
	 * InsertFacadeObject to create one ClientCTAESPQuestionFeedback2018Object row with every
	 * answer field. It returns the raw response string from SoapOperation.callWebService. Field
	 * values are concatenated directly into the markup, and this method blocks, so it is only
	 * called from PostServeyTask.doInBackground.
	 */
	private String postData() {
		String request = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
				+ "\n"
				+ "<soapenv:Header>"
				+ "\n"
				+ "<ns:AuthorizationToken>"
				+ "\n"
				+ "<ns:Token>"
				+ authToken
				+ "</ns:Token>"
				+ "\n"
				+ "</ns:AuthorizationToken>"
				+ "\n"
				+ "</soapenv:Header>"
				+ "\n"
				+ "<soapenv:Body>"
				+ "\n"
				+ "<ns:InsertFacadeObject>"
				+ "\n"
				+ "<ns:szObjectName>ClientCTAESPQuestionFeedback2018</ns:szObjectName>"
				+ "\n"
				+ "<ns:oNode>"
				+ "\n"
				+ "<ClientCTAESPQuestionFeedback2018Objects>"
				+ "\n"
				+ "<ClientCTAESPQuestionFeedback2018Object>"
				+ "\n"
				+ "<q07_ind_cst_key>"
				+ cstKey
				+ "</q07_ind_cst_key>"
				+ "\n"
				+ "<q07_year_entered_profession>"
				+ noOfYearExp
				+ "</q07_year_entered_profession>"
				+ "\n"
				+ "<q07_already_member_flag>"
				+ strAlreadyMemFlag
				+ "</q07_already_member_flag>"
				+ "\n"
				+ "<q07_transferring_another_district_flag>"
				+ strFromOthDistFlag
				+ "</q07_transferring_another_district_flag>"
				+ "\n"
				+ "<q07_joining_assoc_today_flag>"
				+ strJoinAssFlag
				+ "</q07_joining_assoc_today_flag>"
				+ "\n"
				+ "<q07_more_info_membership_flag>"
				+ strMoreInfoMem
				+ "</q07_more_info_membership_flag>"
				+ "\n"
				+ "<q07_stud_behaviour_classroom_mgnt_flag>"
				+ strStudBehaveMgntFlag
				+ "</q07_stud_behaviour_classroom_mgnt_flag>"
				+ "\n"
				+ "<q07_access_mentor_coaches_flag>"
				+ strAccessToMentorFlag
				+ "</q07_access_mentor_coaches_flag>"
				+ "\n"
				+ "<q07_needs_stud_poverty_flag>"
				+ strStudPovertyFlag
				+ "</q07_needs_stud_poverty_flag>"
				+ "\n"
				+ "<q07_stud_bullying_suicide_prevention_flag>"
				+ strBullyingNSuicidePriventFlag
				+ "</q07_stud_bullying_suicide_prevention_flag>"
				+ "\n"
				+ "<q07_child_nutrition_flag>"
				+ strChildNutriFlag
				+ "</q07_child_nutrition_flag>"
				+ "\n"
				+ "<q07_stud_edu_tools_flag>"
				+ strStudEduToolFlag
				+ "</q07_stud_edu_tools_flag>"
				+ "\n"
				+ "<q07_comm_advocacy_training_flag>"
				+ strCommNAdvocacyTrainningFlag
				+ "</q07_comm_advocacy_training_flag>"
				+ "\n"
				+ "<q07_social_racial_justice_flag>"
				+ strSocialJustFlag
				+ "</q07_social_racial_justice_flag> "
				+ "\n"
				+ "<q07_economic_justice_flag>"
				+ strEconomicJusticeFlag
				+ "</q07_economic_justice_flag>"
				+ "\n"
				+ "<q07_parental_community_engagement_flag>"
				+ strParentalEngmntFlag
				+ "</q07_parental_community_engagement_flag>"
				+ "\n"
				+ "<q07_funded_schools_flag>"
				+ strFullFundedSchFlag
				+ "</q07_funded_schools_flag>"
				+ "\n"
				+ "<q07_conditions_workplace_flag>"
				+ strCondWorkPlaceFlag
				+ "</q07_conditions_workplace_flag>"
				+ "\n"
				+ "<q07_education_policy_flag>"
				+ strEduPolicyFlag
				+ "</q07_education_policy_flag>"
				+ "\n"
				+ "<q07_political_advocacy_flag>"
				+ strPoliticalAdvocacyFlag
				+ "</q07_political_advocacy_flag>"
				+ "\n"
				+ "<q07_wages_benefits_flag>"
				+ strWagesBenefitsFlag
				+ "</q07_wages_benefits_flag>"
				+ "\n"
				+ "<q07_college_affordability_flag>"
				+ strCollAffordabiltyFlag
				+ "</q07_college_affordability_flag>"
				+ "\n"
				+ "<q07_educator_rights_responsibility_flag>"
				+ strEducatorRightFlag
				+ "</q07_educator_rights_responsibility_flag>"
				+ "\n"
				+ "<q07_health_insurance_flag>"
				+ strHealthCareFlag
				+ "</q07_health_insurance_flag>"
				+ "\n"
				+ "<q07_pension_retirement_benefit_flag>"
				+ strPensionFlag
				+ "</q07_pension_retirement_benefit_flag>"
				+ "\n"
				+ "<q07_privatization_flag>"
				+ strPvtOutsourcingFlag
				+ "</q07_privatization_flag>"
				+ "\n"
				+ "<q07_stretching_paycheck_flag>"
				+ strStretchPaybackFlag
				+ "</q07_stretching_paycheck_flag>"
				+ "\n"
				+ "<q07_survey_source>M</q07_survey_source>"
				+ "\n"
				+ "<cst_key>"
				+ cstKey
				+ "</cst_key>"
				+ "\n"
				+ "<cst_name_cp>"
				+ memName
				+ "</cst_name_cp>"
				+ "\n"
				+ "<cst_eml_address_dn>"
				+ memEmail
				+ "</cst_eml_address_dn>"
				+ "\n"
				+ "</ClientCTAESPQuestionFeedback2018Object>"
				+ "\n"
				+ "</ClientCTAESPQuestionFeedback2018Objects>"
				+ "\n"
				+ "</ns:oNode>"
				+ "\n"
				+ "</ns:InsertFacadeObject>"
				+ "\n"
				+ "</soapenv:Body>" + "\n" + "</soapenv:Envelope>";
		// The action name passed with the request matches the operation element in the body.
		String action = "InsertFacadeObject";
		String response = SoapOperation.callWebService(request, action);
		return response;
	}

	/**
	 * Builds an ExecuteMethod envelope that calls a named server method with one parameter,
	 * cstkey, set to this member's key, and returns the raw reply. pareseResult expects that reply
	 * to contain ESPSurvey2018 elements. It blocks, so it is only called from
	 * GetCtaResponce.doInBackground.
	 */
	private String getCtaRespoce() {
		String request = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
				+ "\n"
				+ "<soapenv:Header>"
				+ "\n"
				+ "<ns:AuthorizationToken>"
				+ "\n"
				+ "<ns:Token>"
				+ authToken
				+ "</ns:Token>"
				+ "\n"
				+ "</ns:AuthorizationToken>"
				+ "\n"
				+ "</soapenv:Header>"
				+ "\n"
				+ "<soapenv:Body>"
				+ "\n"
				+ "<ns:ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">"
				+ "\n"
				+ "<ns:serviceName>AVODIGYAMPWS</ns:serviceName>"
				+ "\n"
				+ "<ns:methodName>client_AVO_get_CTA_ESP_question_feedback_2018</ns:methodName>"
				+ "\n"
				+ "<ns:parameters>"
				+ "\n"
				+ "<ns:Parameter>"
				+ "\n"
				+ "<ns:Name>cstkey</ns:Name>"
				+ "\n"
				+ "<ns:Value>"
				+ cstKey
				+ "</ns:Value>"
				+ "\n"
				+ "</ns:Parameter>"
				+ "\n"
				+ "</ns:parameters>"
				+ "\n"
				+ "</ns:ExecuteMethod>"
				+ "\n"
				+ "</soapenv:Body>" + "\n" + "</soapenv:Envelope>";
		// The SOAP action here is ExecuteMethod, not the insert operation used by postData.
		String action = "ExecuteMethod";
		String response = SoapOperation.callWebService(request, action);
		return response;
	}

	/**
	 * Submits the survey and then writes an activity-log entry. Its returned string is the log
	 * call's response, and onPostExecute uses that string to decide between success and failure.
	 */
	private class PostServeyTask extends AsyncTask<Void, Void, String> {
		ProgressDialog proBar1;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The spinner cannot be cancelled, which blocks the form while the insert and the log
			// call run one after the other.
			proBar1 = new ProgressDialog(NewCTA_ESP_Servey2018.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// Sends the insert; the reply is used only for its refreshed token and for the key of
			// the created record.
			String responce = postData();
			
			// Log entry describing the insert. It is sent only when the insert reply carries a
			// token.
			CTAMobileActivityLogObj obj = new CTAMobileActivityLogObj();
			Date date = new Date();
			// The action date is formatted as two-digit month, two-digit day and four-digit year
			// separated by slashes, using the device's current date.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"MM/dd/yyyy");
			obj.setA01_action_date(simpleDateFormat.format(date));
			obj.setA01_action_user(((ApplicattionStaffCaddie) getApplication())
					.getActionUser());
			obj.setA01_table("client_CTA_ESP_question_feedback_2018");
			obj.setA01_iweb_update_flag("0");
			obj.setA01_action("Insert");
			// The ampersand is written as an XML entity reference, because these notes end up
			// inside markup.
			obj.setA01_notes("ESP Survey Q &amp; A 2018 inserted by "
					+ ((ApplicattionStaffCaddie) getApplication())
							.getProfileName());
			XMLParser parser = new XMLParser();
			// A missing token in the reply leaves result null. The log call is then skipped, and
			// onPostExecute shows the failure toast.
			String authToken = parser.getAuthToken(responce);
			String result = null;
			if (authToken != null) {
				((ApplicattionStaffCaddie) getApplication())
						.setToken(authToken);
				// The created record's q07_key is read from the first
				// ClientCTAESPQuestionFeedback2018Object element in the reply and stored as the
				// log entry's unique key.
				Document doc = parser.getDomElement(responce);
				NodeList nl1 = doc
						.getElementsByTagName("ClientCTAESPQuestionFeedback2018Object");

				Element e = (Element) nl1.item(0);

				obj.setA01_unique_key(parser.getValue(e, "q07_key"));
				obj.setA01_cst_key(cstKey);
				// The log call's response, not the insert response, becomes the task result that
				// onPostExecute checks.
				result = SoapOperation.insertCTAMobileActivityLog(obj, null,
						authToken);

				Log.d("User Log Responce", result);
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar1.dismiss();
			// A null or empty result keeps the user on the form with the answers still set, so
			// Save can be pressed again.
			if (null == result || result.equalsIgnoreCase("")) {
				Toast.makeText(NewCTA_ESP_Servey2018.this,
						"Problem in submitting survey....Please try again",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(NewCTA_ESP_Servey2018.this,
						"Survey submitted successfully..", Toast.LENGTH_SHORT)
						.show();
				// On success, this screen closes first and MemberProfile is then started as a new
				// activity.
				finish();
				startActivity(new Intent(NewCTA_ESP_Servey2018.this,
						MemberProfile.class));

			}
		}
	}

	/**
	 * Builds a CertificatedSurveyResponce2018 from the lookup reply. Every ESPSurvey2018 element
	 * overwrites the same object, so with several matches the last one wins. Any exception is
	 * printed and swallowed, and the object is returned with whatever was set before the failure,
	 * with the class defaults for everything else.
	 */
	private CertificatedSurveyResponce2018 pareseResult(String response) {
		CertificatedSurveyResponce2018 feedback = new CertificatedSurveyResponce2018();
		XMLParser parser;
		try {
			parser = new XMLParser();
			Document doc = parser.getDomElement(response);
			// The lookup reply uses the ESPSurvey2018 element name, not the
			// ClientCTAESPQuestionFeedback2018Object name used for inserts, although the child tag
			// names are the same.
			NodeList nl = doc.getElementsByTagName("ESPSurvey2018");
			for (int i = 0; i < nl.getLength(); i++) {
				Element e = (Element) nl.item(i);
				feedback.setQ07_key(parser.getValue(e, "q07_key"));
				feedback.setQ07_ind_cst_key(parser
						.getValue(e, "q07_ind_cst_key"));
				feedback.setNoOfYearExp(parser.getValue(e,
						"q07_year_entered_profession"));
				feedback.setStrAlreadyMemFlag(parser.getValue(e,
						"q07_already_member_flag"));
				feedback.setStrFromOthDistFlag(parser.getValue(e,
						"q07_transferring_another_district_flag"));
				feedback.setStrJoinAssFlag(parser.getValue(e,
						"q07_joining_assoc_today_flag"));
				feedback.setStrMoreInfoMem(parser.getValue(e,
						"q07_more_info_membership_flag"));
				feedback.setStrStudBehaveMgntFlag(parser.getValue(e,
						"q07_stud_behaviour_classroom_mgnt_flag"));
				feedback.setStrAccessToMentorFlag(parser.getValue(e,
						"q07_access_mentor_coaches_flag"));
				feedback.setStrStudPovertyFlag(parser.getValue(e,
						"q07_needs_stud_poverty_flag"));
				feedback.setStrBullyingNSuicidePriventFlag(parser.getValue(e,
						"q07_stud_bullying_suicide_prevention_flag"));
				feedback.setStrChildNutriFlag(parser.getValue(e,
						"q07_child_nutrition_flag"));
				feedback.setStrStudEduToolFlag(parser.getValue(e,
						"q07_stud_edu_tools_flag"));
				feedback.setStrCommNAdvocacyTrainningFlag(parser.getValue(e,
						"q07_comm_advocacy_training_flag"));
				feedback.setStrSocialJustFlag(parser.getValue(e,
						"q07_social_racial_justice_flag"));
				feedback.setStrEconomicJusticeFlag(parser.getValue(e,
						"q07_economic_justice_flag"));
				feedback.setStrParentalEngmntFlag(parser.getValue(e,
						"q07_parental_community_engagement_flag"));
				feedback.setStrFullFundedSchFlag(parser.getValue(e,
						"q07_funded_schools_flag"));
				feedback.setStrCondWorkPlaceFlag(parser.getValue(e,
						"q07_conditions_workplace_flag"));
				feedback.setStrEduPolicyFlag(parser.getValue(e,
						"q07_education_policy_flag"));
				feedback.setStrPoliticalAdvocacyFlag(parser.getValue(e,
						"q07_political_advocacy_flag"));
				feedback.setStrWagesBenefitsFlag(parser.getValue(e,
						"q07_wages_benefits_flag"));
				feedback.setStrCollAffordabiltyFlag(parser.getValue(e,
						"q07_college_affordability_flag"));
				feedback.setStrEducatorRightFlag(parser.getValue(e,
						"q07_educator_rights_responsibility_flag"));
				feedback.setStrHealthCareFlag(parser.getValue(e,
						"q07_health_insurance_flag"));
				feedback.setStrPensionFlag(parser.getValue(e,
						"q07_pension_retirement_benefit_flag"));
				feedback.setStrPvtOutsourcingFlag(parser.getValue(e,
						"q07_privatization_flag"));
				feedback.setStrStretchPaybackFlag(parser.getValue(e,
						"q07_stretching_paycheck_flag"));
			
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return feedback;
	}

	/**
	 * Loads the saved answers for cstKey and shows them read-only. It is started only from display
	 * mode in onCreate.
	 */
	public class GetCtaResponce extends
			AsyncTask<Void, Void, String> {
		ProgressDialog proBar1;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar1 = new ProgressDialog(NewCTA_ESP_Servey2018.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// Runs the blocking SOAP call off the main thread; the raw reply is parsed later on
			// the main thread.
			String response = getCtaRespoce();
			return response;
		}

		@Override
		protected void onPostExecute(String responce) {
			super.onPostExecute(responce);
			CertificatedSurveyResponce2018 feedback = null;
			// Only a non-empty reply is parsed; otherwise feedback stays null and the widgets are
			// left as the layout created them.
			if (responce != null
					&& !responce.equalsIgnoreCase("")) {
				XMLParser parser = new XMLParser();
				// The refreshed token is stored both in this activity's field and in the
				// application object, so later requests use it.
				authToken = parser.getAuthToken(responce);
				if (authToken != null) {
					((ApplicattionStaffCaddie) getApplication())
							.setToken(authToken);
				}
				feedback = pareseResult(responce);
			}
			// feedback is null only when the reply was null or empty; in that case only the
			// spinner is dismissed.
			if (feedback != null) {
				// A saved year is shown with a suffix, for example "2015" becomes "2015 (yyyy)"; a
				// blank or null year leaves the field empty.
				if(feedback.getNoOfYearExp()!=null && feedback.getNoOfYearExp().trim().length()>0)
				edtFirstAns.setText(feedback.getNoOfYearExp()+ " (yyyy)");
				edtFirstAns.setEnabled(false);
				// A flag equal to "1", compared without regard to case, ticks its box and any
				// other value clears it. setClickable(false) then stops the user from changing the
				// box.
				if(feedback.getStrAlreadyMemFlag().equalsIgnoreCase("1"))
					chkAlreadyMem.setChecked(true);
				else chkAlreadyMem.setChecked(false);
				chkAlreadyMem.setClickable(false);
				if(feedback.getStrFromOthDistFlag().equalsIgnoreCase("1"))
					chkFromOthDist.setChecked(true);
				else chkFromOthDist.setChecked(false);
				chkFromOthDist.setClickable(false);
				
				if(feedback.getStrJoinAssFlag().equalsIgnoreCase("1"))
					chkJoinAss.setChecked(true);
				else chkJoinAss.setChecked(false);
				chkJoinAss.setClickable(false);
				
				if(feedback.getStrMoreInfoMem().equalsIgnoreCase("1"))
					chkMoreInfoInMem.setChecked(true);
				else chkMoreInfoInMem.setChecked(false);
				chkMoreInfoInMem.setClickable(false);
				
				if(feedback.getStrStudBehaveMgntFlag().equalsIgnoreCase("1"))
					chkStudBehaveMgnt.setChecked(true);
				else chkStudBehaveMgnt.setChecked(false);
				chkStudBehaveMgnt.setClickable(false);
				
				if(feedback.getStrAccessToMentorFlag().equalsIgnoreCase("1"))
					chkAccessToMentor.setChecked(true);
				else chkAccessToMentor.setChecked(false);
				chkAccessToMentor.setClickable(false);
				
				if(feedback.getStrStudPovertyFlag().equalsIgnoreCase("1"))
					chkStudPoverty.setChecked(true);
				else chkStudPoverty.setChecked(false);
				chkStudPoverty.setClickable(false);
				
				if(feedback.getStrBullyingNSuicidePriventFlag().equalsIgnoreCase("1"))
					chkBullyingNSuicidePrivent.setChecked(true);
				else chkBullyingNSuicidePrivent.setChecked(false);
				chkBullyingNSuicidePrivent.setClickable(false);
				
				if(feedback.getStrChildNutriFlag().equalsIgnoreCase("1"))
					chkChildNutri.setChecked(true);
				else chkChildNutri.setChecked(false);
				chkChildNutri.setClickable(false);
				
				if(feedback.getStrStudEduToolFlag().equalsIgnoreCase("1"))
					chkStudEduTool.setChecked(true);
				else chkStudEduTool.setChecked(false);
				chkStudEduTool.setClickable(false);
				
				if(feedback.getStrCommNAdvocacyTrainningFlag().equalsIgnoreCase("1"))
					chkCommNAdvocacyTrainning.setChecked(true);
				else chkCommNAdvocacyTrainning.setChecked(false);
				chkCommNAdvocacyTrainning.setClickable(false);
				
				if(feedback.getStrSocialJustFlag().equalsIgnoreCase("1"))
					chkSocialJust.setChecked(true);
				else chkSocialJust.setChecked(false);
				chkSocialJust.setClickable(false);
				
				if(feedback.getStrEconomicJusticeFlag().equalsIgnoreCase("1"))
					chkEconomicJustice.setChecked(true);
				else chkEconomicJustice.setChecked(false);
				chkEconomicJustice.setClickable(false);
				
				if(feedback.getStrParentalEngmntFlag().equalsIgnoreCase("1"))
					chkParentalEngmnt.setChecked(true);
				else chkParentalEngmnt.setChecked(false);
				chkParentalEngmnt.setClickable(false);
				
				if(feedback.getStrFullFundedSchFlag().equalsIgnoreCase("1"))
					chkFullFundedSch.setChecked(true);
				else chkFullFundedSch.setChecked(false);
				chkFullFundedSch.setClickable(false);
				
				if(feedback.getStrCondWorkPlaceFlag().equalsIgnoreCase("1"))
					chkCondWorkPlace.setChecked(true);
				else chkCondWorkPlace.setChecked(false);
				chkCondWorkPlace.setClickable(false);
				
				if(feedback.getStrEduPolicyFlag().equalsIgnoreCase("1"))
					chkEduPolicy.setChecked(true);
				else chkEduPolicy.setChecked(false);
				chkEduPolicy.setClickable(false);
				
				if(feedback.getStrPoliticalAdvocacyFlag().equalsIgnoreCase("1"))
					chkPoliticalAdvocacy.setChecked(true);
				else chkPoliticalAdvocacy.setChecked(false);
				chkPoliticalAdvocacy.setClickable(false);
				
				if(feedback.getStrWagesBenefitsFlag().equalsIgnoreCase("1"))
					chkWagesBenefits.setChecked(true);
				else chkWagesBenefits.setChecked(false);
				chkWagesBenefits.setClickable(false);
				
				if(feedback.getStrCollAffordabiltyFlag().equalsIgnoreCase("1"))
					chkCollAffordability.setChecked(true);
				else chkCollAffordability.setChecked(false);
				chkCollAffordability.setClickable(false);
				
				if(feedback.getStrEducatorRightFlag().equalsIgnoreCase("1"))
					chkEducatorRight.setChecked(true);
				else chkEducatorRight.setChecked(false);
				chkEducatorRight.setClickable(false);
				
				if(feedback.getStrHealthCareFlag().equalsIgnoreCase("1"))
					chkHealthCare.setChecked(true);
				else chkHealthCare.setChecked(false);
				chkHealthCare.setClickable(false);
				
				if(feedback.getStrPensionFlag().equalsIgnoreCase("1"))
					chkPension.setChecked(true);
				else chkPension.setChecked(false);
				chkPension.setClickable(false);
				
				if(feedback.getStrPvtOutsourcingFlag().equalsIgnoreCase("1"))
					chkPvtOutsourcing.setChecked(true);
				else chkPvtOutsourcing.setChecked(false);
				chkPvtOutsourcing.setClickable(false);
				
				if(feedback.getStrStretchPaybackFlag().equalsIgnoreCase("1"))
					chkStretchPayback.setChecked(true);
				else chkStretchPayback.setChecked(false);
				chkStretchPayback.setClickable(false);
				
			} 
			// The spinner is dismissed after the widgets are filled, or at once when there was
			// nothing to show.
			proBar1.dismiss();
		}
	}

	/**
	 * Plain holder for one saved survey read back from the server. Its defaults mirror the
	 * activity's flag fields, so a field that pareseResult never sets still has a value for
	 * GetCtaResponce to compare.
	 */
	public class CertificatedSurveyResponce2018 {
		/**
		 * Server key of the saved survey row, as read from the q07_key tag.
		 */
		String q07_key;
		String q07_ind_cst_key;
		/**
		 * Saved year of entering the profession; GetCtaResponce checks it for blank before showing
		 * it.
		 */
		String noOfYearExp = "";
		/**
		 * Saved flags as strings; GetCtaResponce treats only "1" as checked.
		 */
		String strAlreadyMemFlag = "0", strFromOthDistFlag = "0",
				strJoinAssFlag = "0", strMoreInfoMem = "0",
				strStudBehaveMgntFlag = "0", strStudPovertyFlag = "0",
				strAccessToMentorFlag = "0",
				strBullyingNSuicidePriventFlag = "0", strChildNutriFlag = "0",
				strStudEduToolFlag = "0", strCommNAdvocacyTrainningFlag = "",
				strSocialJustFlag = "0", strEconomicJusticeFlag = "0",
				strParentalEngmntFlag = "0", strFullFundedSchFlag = "0",
				strCondWorkPlaceFlag = "0", strEduPolicyFlag = "0",
				strPoliticalAdvocacyFlag = "0", strWagesBenefitsFlag = "0",
				strCollAffordabiltyFlag = "0", strEducatorRightFlag = "0",
				strHealthCareFlag = "0", strPensionFlag = "0",
				strPvtOutsourcingFlag = "0", strStretchPaybackFlag = "0";

		/**
		 * Accessors are plain field reads and writes with no checks; pareseResult passes in
		 * whatever the parser returns for each tag.
		 */
		public String getQ07_key() {
			return q07_key;
		}

		public void setQ07_key(String q07_key) {
			this.q07_key = q07_key;
		}

		public String getQ07_ind_cst_key() {
			return q07_ind_cst_key;
		}

		public void setQ07_ind_cst_key(String q07_ind_cst_key) {
			this.q07_ind_cst_key = q07_ind_cst_key;
		}

		/**
		 * Read by GetCtaResponce, which trims the value to decide whether a year was saved.
		 */
		public String getNoOfYearExp() {
			return noOfYearExp;
		}

		public void setNoOfYearExp(String noOfYearExp) {
			this.noOfYearExp = noOfYearExp;
		}

		/**
		 * Each flag getter is compared with "1" in GetCtaResponce to set the matching checkbox.
		 */
		public String getStrAlreadyMemFlag() {
			return strAlreadyMemFlag;
		}

		public void setStrAlreadyMemFlag(String strAlreadyMemFlag) {
			this.strAlreadyMemFlag = strAlreadyMemFlag;
		}

		public String getStrFromOthDistFlag() {
			return strFromOthDistFlag;
		}

		public void setStrFromOthDistFlag(String strFromOthDistFlag) {
			this.strFromOthDistFlag = strFromOthDistFlag;
		}

		public String getStrJoinAssFlag() {
			return strJoinAssFlag;
		}

		public void setStrJoinAssFlag(String strJoinAssFlag) {
			this.strJoinAssFlag = strJoinAssFlag;
		}

		public String getStrMoreInfoMem() {
			return strMoreInfoMem;
		}

		public void setStrMoreInfoMem(String strMoreInfoMem) {
			this.strMoreInfoMem = strMoreInfoMem;
		}

		public String getStrStudBehaveMgntFlag() {
			return strStudBehaveMgntFlag;
		}

		public void setStrStudBehaveMgntFlag(String strStudBehaveMgntFlag) {
			this.strStudBehaveMgntFlag = strStudBehaveMgntFlag;
		}

		public String getStrStudPovertyFlag() {
			return strStudPovertyFlag;
		}

		public void setStrStudPovertyFlag(String strStudPovertyFlag) {
			this.strStudPovertyFlag = strStudPovertyFlag;
		}

		public String getStrAccessToMentorFlag() {
			return strAccessToMentorFlag;
		}

		public void setStrAccessToMentorFlag(String strAccessToMentorFlag) {
			this.strAccessToMentorFlag = strAccessToMentorFlag;
		}

		public String getStrBullyingNSuicidePriventFlag() {
			return strBullyingNSuicidePriventFlag;
		}

		public void setStrBullyingNSuicidePriventFlag(
				String strBullyingNSuicidePriventFlag) {
			this.strBullyingNSuicidePriventFlag = strBullyingNSuicidePriventFlag;
		}

		public String getStrChildNutriFlag() {
			return strChildNutriFlag;
		}

		public void setStrChildNutriFlag(String strChildNutriFlag) {
			this.strChildNutriFlag = strChildNutriFlag;
		}

		public String getStrStudEduToolFlag() {
			return strStudEduToolFlag;
		}

		public void setStrStudEduToolFlag(String strStudEduToolFlag) {
			this.strStudEduToolFlag = strStudEduToolFlag;
		}

		public String getStrCommNAdvocacyTrainningFlag() {
			return strCommNAdvocacyTrainningFlag;
		}

		public void setStrCommNAdvocacyTrainningFlag(
				String strCommNAdvocacyTrainningFlag) {
			this.strCommNAdvocacyTrainningFlag = strCommNAdvocacyTrainningFlag;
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

		public String getStrParentalEngmntFlag() {
			return strParentalEngmntFlag;
		}

		public void setStrParentalEngmntFlag(String strParentalEngmntFlag) {
			this.strParentalEngmntFlag = strParentalEngmntFlag;
		}

		public String getStrFullFundedSchFlag() {
			return strFullFundedSchFlag;
		}

		public void setStrFullFundedSchFlag(String strFullFundedSchFlag) {
			this.strFullFundedSchFlag = strFullFundedSchFlag;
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

		public String getStrWagesBenefitsFlag() {
			return strWagesBenefitsFlag;
		}

		public void setStrWagesBenefitsFlag(String strWagesBenefitsFlag) {
			this.strWagesBenefitsFlag = strWagesBenefitsFlag;
		}

		public String getStrCollAffordabiltyFlag() {
			return strCollAffordabiltyFlag;
		}

		public void setStrCollAffordabiltyFlag(String strCollAffordabiltyFlag) {
			this.strCollAffordabiltyFlag = strCollAffordabiltyFlag;
		}

		public String getStrEducatorRightFlag() {
			return strEducatorRightFlag;
		}

		public void setStrEducatorRightFlag(String strEducatorRightFlag) {
			this.strEducatorRightFlag = strEducatorRightFlag;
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

		public String getStrPvtOutsourcingFlag() {
			return strPvtOutsourcingFlag;
		}

		public void setStrPvtOutsourcingFlag(String strPvtOutsourcingFlag) {
			this.strPvtOutsourcingFlag = strPvtOutsourcingFlag;
		}

		/**
		 * The last flag pair carries q07_stretching_paycheck_flag and drives chkStretchPayback in
		 * display mode.
		 */
		public String getStrStretchPaybackFlag() {
			return strStretchPaybackFlag;
		}

		public void setStrStretchPaybackFlag(String strStretchPaybackFlag) {
			this.strStretchPaybackFlag = strStretchPaybackFlag;
		}



	}

}
