/*
 * Lets a member fill in a survey or view the answers already stored for them. In entry mode the
 * screen takes a year and twenty-three yes/no checkbox answers and posts them as a SOAP
 * InsertFacadeObject request. When the launching intent sets "Display", it instead loads the
 * member's stored answers and shows them read-only. onCreate reads the member key, name and email
 * from the intent extras and the auth token from the application object, then binds the widgets
 * through getReference before any listener uses them. Saving runs PostServeyTask, which sends the
 * request built by postData and then writes an activity-log entry keyed by the returned record
 * key. Display runs GetCtaResponce, which fetches through getCtaRespoce and maps the reply through
 * pareseResult; both tasks store any fresh token from a reply on the application object.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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

public class NewCTA_ESP_Servey2019 extends Activity {

	/**
	 * Holds the year-entered answer. It is editable only in entry mode; in display mode it shows
	 * the stored year followed by " (yyyy)".
	 */
	EditText edtFirstAns;
	
	Button btnSave,btnCancel;
	
	/**
	 * One checkbox per yes/no question, each bound in getReference. Each box pairs with the string
	 * flag of the same stem below. postData and pareseResult use the same field-to-tag pairing, so
	 * a saved answer reloads into the same box.
	 */
	CheckBox chkAlreadyMem, chkFromOthDist, chkJoinAss, chkMoreInfoInMem,
	chkStudBehaveMgnt, chkAccessToMentor, chkStudPoverty,
	chkBullyingNSuicidePrivent, chkChildNutri, chkStudEduTool,
	chkSocialJust, chkEconomicJustice, chkParentalEngmnt,
	chkFullFundedSch, chkEduPolicy, chkPoliticalAdvocacy,
	chkWagesBenefits, chkCollAffordability, chkEducatorRight,
	chkHealthCare, chkPension, chkPvtOutsourcing, chkStretchPayback;

	
	
	/**
	 * The member key, name and email come from the intent extras. authToken starts with the
	 * application's token and is replaced when a fetch reply carries a new one. noOfYearExp is
	 * copied from the text box on each save.
	 */
	String authToken,memName, memEmail, cstKey, noOfYearExp="";
	
	/**
	 * Each flag is the string "0" or "1" and is written verbatim into the request body. The save
	 * handler rebuilds all of them from the checkboxes on every click.
	 */
	String strAlreadyMemFlag="0", strFromOthDistFlag="0", strJoinAssFlag="0",
			strMoreInfoMem="0", strStudBehaveMgntFlag="0", strStudPovertyFlag="0",
			strAccessToMentorFlag="0", strBullyingNSuicidePriventFlag="0",
			strChildNutriFlag="0", strStudEduToolFlag="0", strSocialJustFlag="0",
			strEconomicJusticeFlag="0", strParentalEngmntFlag="0",
			strFullFundedSchFlag="0", strEduPolicyFlag="0", strPoliticalAdvocacyFlag="0",
			strWagesBenefitsFlag="0", strCollAffordabiltyFlag="0",
			strEducatorRightFlag="0", strHealthCareFlag="0",
			strPensionFlag="0", strPvtOutsourcingFlag="0", strStretchPaybackFlag="0";

	/**
	 * Set from the "Display" intent extra; getBoolean yields false when the key is absent. True
	 * selects the read-only view of the stored survey instead of entry.
	 */
	boolean displayFlag=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_esp_survey_2018_layout);
		
		((TextView)findViewById(R.id.txtHeaderName)).setText("Survey 21-22");
		
		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		BackHomeButtonHandler btnHandler = new BackHomeButtonHandler(btnBack,getApplicationContext(),NewCTA_ESP_Servey2019.this);
		btnBack.setOnClickListener(btnHandler);

		ImageButton home_button = (ImageButton) findViewById(R.id.home_button);
		BackHomeButtonHandler btnHandler1 = new BackHomeButtonHandler(home_button, NewCTA_ESP_Servey2019.this, NewCTA_ESP_Servey2019.this);
		home_button.setOnClickListener(btnHandler1);

		// Member identity used by both SOAP requests: cstKey selects the record to fetch and is
		// written twice into an insert.
		Bundle bundle = getIntent().getExtras();
		cstKey = bundle.getString("cstKey");
		memName = bundle.getString("memName");
		memEmail = bundle.getString("memEmail");
		
		displayFlag = getIntent().getExtras().getBoolean("Display");
		
		final ApplicattionStaffCaddie staffCadddie = (ApplicattionStaffCaddie) getApplication();
		// Read once here. Each task later overwrites both this field and the application's copy
		// with any newer token found in a reply.
		authToken = staffCadddie.getToken();
		
		// Must run before requestFocus and the listeners below, because they dereference the
		// widget fields it assigns.
		getReference();
		
		edtFirstAns.requestFocus();
		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
			
		});
		
		// Display mode hides Save so only Cancel remains, disables the year box and starts the
		// fetch. The checkboxes are locked later, in GetCtaResponce.onPostExecute, once the stored
		// values arrive.
		if(displayFlag)
		{
			btnCancel.setVisibility(View.VISIBLE);
			btnSave.setVisibility(View.GONE);

			edtFirstAns.setEnabled(false);
			((TextView)findViewById(R.id.tvYearLabel)).setVisibility(View.GONE);
			// Removing the background drawable lets the disabled year box read as plain text next
			// to the checkboxes.
			edtFirstAns.setBackground(null);
			
			new GetCtaResponce().execute();
		}
		else
		{
			// Entry mode shows both buttons and prefills nothing, so every box starts in the
			// layout's default state.
			btnCancel.setVisibility(View.VISIBLE);
			btnSave.setVisibility(View.VISIBLE);
			edtFirstAns.setEnabled(true);
		}
		
		btnSave.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				noOfYearExp = edtFirstAns.getText().toString();
				// Every flag is reset to "0" before the boxes are read. Without this, a box
				// unchecked since an earlier click on the same screen would keep its stale "1".
				strAlreadyMemFlag = strFromOthDistFlag = strJoinAssFlag = strMoreInfoMem = strStudBehaveMgntFlag = strStudPovertyFlag = "0";
				strAccessToMentorFlag = strBullyingNSuicidePriventFlag = strChildNutriFlag = strStudEduToolFlag = strSocialJustFlag = "0";
				strEconomicJusticeFlag = strParentalEngmntFlag = strFullFundedSchFlag = strEduPolicyFlag = strPoliticalAdvocacyFlag = "0";
				strWagesBenefitsFlag = strCollAffordabiltyFlag = strEducatorRightFlag = strHealthCareFlag = "0";
				strPensionFlag = strPvtOutsourcingFlag = strStretchPaybackFlag = "0";
				// Each checked box sets its own flag to "1". For example, if only chkPension is
				// checked, strPensionFlag becomes "1" and the other twenty-two flags stay "0".
				if (chkAlreadyMem.isChecked()) {
					strAlreadyMemFlag="1";
				}
				if (chkFromOthDist.isChecked()) {
					strFromOthDistFlag="1";
				}
				if (chkJoinAss.isChecked()) {
					strJoinAssFlag="1";
				}
				if (chkMoreInfoInMem.isChecked()) {
					strMoreInfoMem="1";
				}
				if (chkStudBehaveMgnt.isChecked()) {
					strStudBehaveMgntFlag="1";
				}
				if (chkAccessToMentor.isChecked()) {
					strAccessToMentorFlag="1";
				}
				if (chkStudPoverty.isChecked()) {
					strStudPovertyFlag="1";
				}
				if (chkBullyingNSuicidePrivent.isChecked()) {
					strBullyingNSuicidePriventFlag="1";
				}
				if (chkChildNutri.isChecked()) {
					strChildNutriFlag="1";
				}
				if (chkStudEduTool.isChecked()) {
					strStudEduToolFlag="1";
				}
				if (chkSocialJust.isChecked()) {
					strSocialJustFlag="1";
				}
				if (chkEconomicJustice.isChecked()) {
					strEconomicJusticeFlag="1";
				}
				if (chkParentalEngmnt.isChecked()) {
					strParentalEngmntFlag="1";
				}
				if (chkFullFundedSch.isChecked()) {
					strFullFundedSchFlag="1";
				}
				if (chkEduPolicy.isChecked()) {
					strEduPolicyFlag="1";
				}
				if (chkPoliticalAdvocacy.isChecked()) {
					strPoliticalAdvocacyFlag="1";
				}
				if (chkWagesBenefits.isChecked()) {
					strWagesBenefitsFlag="1";
				}
				if (chkCollAffordability.isChecked()) {
					strCollAffordabiltyFlag="1";
				}
				if (chkEducatorRight.isChecked()) {
					strEducatorRightFlag="1";
				}
				if (chkHealthCare.isChecked()) {
					strHealthCareFlag="1";
				}
				if (chkPension.isChecked()) {
					strPensionFlag="1";
				}
				if (chkPvtOutsourcing.isChecked()) {
					strPvtOutsourcingFlag="1";
				}
				if (chkStretchPayback.isChecked()) {
					strStretchPaybackFlag="1";
				}
								
				// Keeps escapeXml from receiving null. Otherwise string concatenation in postData
				// would write the text "null" into the year element instead of leaving it empty.
				if (noOfYearExp == null) {
					noOfYearExp = "";
				}
				
				// The network call runs off the UI thread. A new task instance is created on each
				// click because an AsyncTask can be executed only once.
				new PostServeyTask().execute();
				
			}
		});
	}

	/**
	 * Binds every widget field to its view in the current layout, so it must follow
	 * setContentView. The checkbox ids are grouped by prefix: chb2x, chb3x, chb4x and chb5x hold
	 * the four sections in the order the request lists them.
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
		
		chkSocialJust = (CheckBox) findViewById(R.id.chb41);
		chkEconomicJustice = (CheckBox) findViewById(R.id.chb42);
		chkParentalEngmnt = (CheckBox) findViewById(R.id.chb43);
		chkFullFundedSch = (CheckBox) findViewById(R.id.chb44);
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

	public void hideKeyboard() {

		// toggleSoftInput flips the soft keyboard's state. The first flag applies when the
		// keyboard is being shown, and the combined second flags apply when it is being hidden.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
	}

	// Escapes characters that would break the XML request body
	private static String escapeXml(String value) {
		// Null passes through as null, so the caller decides what a missing value becomes.
		if (value == null) {
			return null;
		}
		// The ampersand is replaced first so that entities produced by the later replacements are
		// not escaped again. For example, "a<b&c" gives "a&lt;b&amp;c", whereas replacing "<"
		// first would turn its "&lt;" into "&amp;lt;". Quotes are left as they are because the
		// values go into element text only.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Reads the activity fields set by the save handler, so it must run after that handler has
	 * filled them. It wraps the answers in one InsertFacadeObject envelope carrying the current
	 * token and returns the raw reply string unparsed.
	 */
	private String postData() {
		// Tags are filled by position, not by matching field names. For example, strChildNutriFlag
		// fills q10_school_safty_flag and strStretchPaybackFlag fills q10_working_conditions_flag;
		// pareseResult reads each tag back into the same field. The name, email and year pass
		// through escapeXml, and the source and year elements are fixed literals.
		String postSurveyRequest = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n"
				+ "<soapenv:Header>\n"
				+ "<ns:AuthorizationToken>\n"
				+ "<ns:Token>"+authToken+"</ns:Token>\n"
				+ "</ns:AuthorizationToken>\n"
				+ "</soapenv:Header>\n"
				+ "<soapenv:Body>\n"
				+ "<ns:InsertFacadeObject>\n"
				+ "<ns:szObjectName>ClientCTASurveyESP2019</ns:szObjectName>\n"
				+ "<ns:oNode>\n"
				+ "<ClientCTASurveyESP2019Objects>\n"
				+ "<ClientCTASurveyESP2019Object>\n"
				+ "<q10_ind_cst_key>"+cstKey+"</q10_ind_cst_key>\n"
				+ "<q10_year_entered_edu_profession>"+escapeXml(noOfYearExp)+"</q10_year_entered_edu_profession>\n"
				+ "<q10_already_member_flag>"+strAlreadyMemFlag+"</q10_already_member_flag>\n"
				+ "<q10_transfer_another_school_flag>"+strFromOthDistFlag+"</q10_transfer_another_school_flag>\n"
				+ "<q10_joining_assoc_today_flag>"+strJoinAssFlag+"</q10_joining_assoc_today_flag>\n"
				+ "<q10_more_mbr_info_flag>"+strMoreInfoMem+"</q10_more_mbr_info_flag>\n"
				+ "<q10_manage_stud_behaviour_flag>"+strStudBehaveMgntFlag+"</q10_manage_stud_behaviour_flag>\n"
				+ "<q10_peer_mentoring_flag>"+strAccessToMentorFlag+"</q10_peer_mentoring_flag>\n"
				+ "<q10_need_stud_trauma_flag>"+strStudPovertyFlag+"</q10_need_stud_trauma_flag>\n"
				+ "<q10_stud_bully_suicide_prev_flag>"+strBullyingNSuicidePriventFlag+"</q10_stud_bully_suicide_prev_flag>\n"
				+ "<q10_school_safty_flag>"+strChildNutriFlag+"</q10_school_safty_flag>\n"
				+ "<q10_career_devlop_plan_flag>"+strStudEduToolFlag+"</q10_career_devlop_plan_flag>\n"
				+ "<q10_social_racial_justice_flag>"+strSocialJustFlag+"</q10_social_racial_justice_flag> \n"
				+ "<q10_needs_stud_porverty_flag>"+strEconomicJusticeFlag+"</q10_needs_stud_porverty_flag>\n"
				+ "<q10_family_comm_engmt_flag>"+strParentalEngmntFlag+"</q10_family_comm_engmt_flag>\n"
				+ "<q10_funded_school_flag>"+strFullFundedSchFlag+"</q10_funded_school_flag>\n"
				+ "<q10_edu_policy_flag>"+strEduPolicyFlag+"</q10_edu_policy_flag>\n"
				+ "<q10_political_advocacy_flag>"+strPoliticalAdvocacyFlag+"</q10_political_advocacy_flag>\n"
				+ "<q10_salary_flag>"+strWagesBenefitsFlag+"</q10_salary_flag>\n"
				+ "<q10_edu_rights_resp_flag>"+strCollAffordabiltyFlag+"</q10_edu_rights_resp_flag>\n"
				+ "<q10_health_benefit_flag>"+strEducatorRightFlag+"</q10_health_benefit_flag>\n"
				+ "<q10_pensions_security_flag>"+strHealthCareFlag+"</q10_pensions_security_flag>\n"
				+ "<q10_stud_debt_finance_flag>"+strPensionFlag+"</q10_stud_debt_finance_flag>\n"
				+ "<q10_stretching_paycheck_flag>"+strPvtOutsourcingFlag+"</q10_stretching_paycheck_flag>\n"
				+ "<q10_working_conditions_flag>"+strStretchPaybackFlag+"</q10_working_conditions_flag>\n"
				+ "<q10_survey_source>M</q10_survey_source>\n"
        		+ "<q10_survey_year>2021-2022</q10_survey_year>\n"
				+ "<cst_key>"+cstKey+"</cst_key>\n"
				+ "<cst_name_cp>"+escapeXml(memName)+"</cst_name_cp>\n"
				+ "<cst_eml_address_dn>"+escapeXml(memEmail)+"</cst_eml_address_dn>\n"
				+ "</ClientCTASurveyESP2019Object>\n"
				+ "</ClientCTASurveyESP2019Objects>\n"
				+ "</ns:oNode>\n" 
				+ "</ns:InsertFacadeObject>\n" 
				+ "</soapenv:Body>\n"
				+ "</soapenv:Envelope>";

		// The second argument names the SOAP operation. PostServeyTask later extracts the token
		// and the new record key from the returned text.
		String responseFromServer = SoapOperation.callWebService(
				postSurveyRequest, "InsertFacadeObject");
		return responseFromServer;
	}
	
		/**
		 * Asks the server to run a named method with a single parameter, cstkey, set to the
		 * member's key. The reply is expected to contain ESPSurvey2019 elements, which
		 * pareseResult reads; it is called only from GetCtaResponce's background thread.
		 */
		private String getCtaRespoce() {
		String postSurveyRequest = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n"
				+ "<soapenv:Header>\n"
				+ "<ns:AuthorizationToken>\n"
				+ "<ns:Token>"+authToken+"</ns:Token>\n"
				+ "</ns:AuthorizationToken>\n"
				+ "</soapenv:Header>\n"
				+ "<soapenv:Body>\n"
				+ "<ns:ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">\n" 
                + "<ns:serviceName>AVODIGYAMPWS</ns:serviceName>\n" 
                + "<ns:methodName>client_AVO_get_CTA_survey_ESP_2019</ns:methodName>\n"
                + "<ns:parameters>\n"
                + "<ns:Parameter>\n<ns:Name>cstkey</ns:Name>\n<ns:Value>"+cstKey+"</ns:Value>\n" 
                + "</ns:Parameter>\n" 
                + "</ns:parameters>\n"
            	+ "</ns:ExecuteMethod>\n"
            	+ "</soapenv:Body>\n"
                + "</soapenv:Envelope>";

		// Returns the reply untouched; token handling and parsing happen in
		// GetCtaResponce.onPostExecute.
		String responseFromServer = SoapOperation.callWebService(postSurveyRequest, "ExecuteMethod");
		return responseFromServer;
	}
	
	/**
	 * Plain holder for one parsed survey record. Flags default to "0" and the year to "", so a
	 * reply without a record leaves every box unchecked and the year box empty. The q07 key fields
	 * hold the q10_key and q10_ind_cst_key values read by pareseResult.
	 */
	public class CertificatedSurveyResponce2018 {

		String q07_key,q07_ind_cst_key,noOfYearExp = "", strAlreadyMemFlag="0", strFromOthDistFlag="0", strJoinAssFlag="0",
				strMoreInfoMem="0", strStudBehaveMgntFlag="0", strAccessToMentorFlag="0", strStudPovertyFlag="0",
				strBullyingNSuicidePriventFlag="0", strChildNutriFlag="0", strStudEduToolFlag="0", strCommNAdvocacyTrainningFlag="", strCondWorkPlaceFlag="0",
				strSocialJustFlag="0", strEconomicJusticeFlag="0", strParentalEngmntFlag="0", strFullFundedSchFlag="0",
				strEduPolicyFlag="0", strPoliticalAdvocacyFlag="0" , strWagesBenefitsFlag="0", strCollAffordabiltyFlag="0",
				strEducatorRightFlag="0", strHealthCareFlag="0", strPensionFlag="0", strPvtOutsourcingFlag="0", strStretchPaybackFlag="0";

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

		public String getNoOfYearExp() {
			return noOfYearExp;
		}

		public void setNoOfYearExp(String noOfYearExp) {
			this.noOfYearExp = noOfYearExp;
		}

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

		public String getStrStretchPaybackFlag() {
			return strStretchPaybackFlag;
		}

		public void setStrStretchPaybackFlag(String strStretchPaybackFlag) {
			this.strStretchPaybackFlag = strStretchPaybackFlag;
		}

	}
	
	/**
	 * Never returns null: any exception is printed and the holder is returned with whatever fields
	 * were set before it. Each ESPSurvey2019 element copies twenty-six tags into the one holder
	 * through the same pairing postData uses for writing.
	 */
	private CertificatedSurveyResponce2018 pareseResult(String strResult) {

		CertificatedSurveyResponce2018 certificatedSurveyResponce = new CertificatedSurveyResponce2018();
		try {
			XMLParser parser = new XMLParser();
			Document document = parser.getDomElement(strResult);
			// If no element has this tag, the loop does not run and the holder keeps its defaults.
			NodeList nl = document.getElementsByTagName("ESPSurvey2019");
			// Every pass writes into the same holder, so with several matching elements the last
			// one's values win.
			for (int i = 0; i < nl.getLength(); i++) {
				Element e = (Element) nl.item(i);
				
				certificatedSurveyResponce.setQ07_key(parser.getValue(e, "q10_key"));
				certificatedSurveyResponce.setQ07_ind_cst_key(parser.getValue(e, "q10_ind_cst_key"));
				certificatedSurveyResponce.setNoOfYearExp(parser.getValue(e, "q10_year_entered_edu_profession"));
				certificatedSurveyResponce.setStrAlreadyMemFlag(parser.getValue(e, "q10_already_member_flag"));
				certificatedSurveyResponce.setStrFromOthDistFlag(parser.getValue(e, "q10_transfer_another_school_flag"));
				certificatedSurveyResponce.setStrJoinAssFlag(parser.getValue(e, "q10_joining_assoc_today_flag"));
				certificatedSurveyResponce.setStrMoreInfoMem(parser.getValue(e, "q10_more_mbr_info_flag"));
				certificatedSurveyResponce.setStrStudBehaveMgntFlag(parser.getValue(e, "q10_manage_stud_behaviour_flag"));
				certificatedSurveyResponce.setStrAccessToMentorFlag(parser.getValue(e, "q10_peer_mentoring_flag"));
				certificatedSurveyResponce.setStrStudPovertyFlag(parser.getValue(e, "q10_need_stud_trauma_flag"));
				certificatedSurveyResponce.setStrBullyingNSuicidePriventFlag(parser.getValue(e, "q10_stud_bully_suicide_prev_flag"));
				certificatedSurveyResponce.setStrChildNutriFlag(parser.getValue(e, "q10_school_safty_flag"));
				certificatedSurveyResponce.setStrStudEduToolFlag(parser.getValue(e, "q10_career_devlop_plan_flag"));
				certificatedSurveyResponce.setStrSocialJustFlag(parser.getValue(e, "q10_social_racial_justice_flag"));
				certificatedSurveyResponce.setStrEconomicJusticeFlag(parser.getValue(e, "q10_needs_stud_porverty_flag"));
				certificatedSurveyResponce.setStrParentalEngmntFlag(parser.getValue(e, "q10_family_comm_engmt_flag"));
				certificatedSurveyResponce.setStrFullFundedSchFlag(parser.getValue(e, "q10_funded_school_flag"));
				certificatedSurveyResponce.setStrEduPolicyFlag(parser.getValue(e, "q10_edu_policy_flag"));
				certificatedSurveyResponce.setStrPoliticalAdvocacyFlag(parser.getValue(e, "q10_political_advocacy_flag"));
				certificatedSurveyResponce.setStrWagesBenefitsFlag(parser.getValue(e, "q10_salary_flag"));
				certificatedSurveyResponce.setStrCollAffordabiltyFlag(parser.getValue(e, "q10_edu_rights_resp_flag"));
				certificatedSurveyResponce.setStrEducatorRightFlag(parser.getValue(e, "q10_health_benefit_flag"));
				certificatedSurveyResponce.setStrHealthCareFlag(parser.getValue(e, "q10_pensions_security_flag"));
				certificatedSurveyResponce.setStrPensionFlag(parser.getValue(e, "q10_stud_debt_finance_flag"));
				certificatedSurveyResponce.setStrPvtOutsourcingFlag(parser.getValue(e, "q10_stretching_paycheck_flag"));
				certificatedSurveyResponce.setStrStretchPaybackFlag(parser.getValue(e, "q10_working_conditions_flag"));
				
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
		return certificatedSurveyResponce;
	}
	
	/**
	 * Fetches the stored survey and renders it read-only. The progress dialog blocks the screen
	 * from onPreExecute until onPostExecute dismisses it.
	 */
	public class GetCtaResponce extends AsyncTask<Void, Void, String> {

		ProgressDialog proBar1;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			proBar1 = new ProgressDialog(NewCTA_ESP_Servey2019.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			// Non-cancelable, so the back key cannot dismiss the spinner while the request is
			// still running.
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		@Override
		protected String doInBackground(Void... params) {

			// Runs on a background thread and reads only authToken and cstKey, both set in
			// onCreate before the task starts.
			String responce = getCtaRespoce();
			return responce;
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			CertificatedSurveyResponce2018 res = null;
			// A null or empty reply skips parsing and leaves res null. The form then stays as laid
			// out and only the dialog is dismissed.
			if (result == null || result.equalsIgnoreCase("")) {
			} else {

				XMLParser parser = new XMLParser();

				// The field takes whatever getAuthToken returns. Only a non-null token is copied
				// onto the application object for later requests.
				authToken = parser.getAuthToken(result);

				if (authToken != null) {

					final ApplicattionStaffCaddie staffCaddie = (ApplicattionStaffCaddie) getApplication();
					staffCaddie.setToken(authToken);

				}
				// Because pareseResult never returns null, res is non-null whenever the reply was
				// non-empty.
				res = pareseResult(result);
			}
			if (res != null) {

				// The year is shown only when the stored value is non-blank. The " (yyyy)" suffix
				// is for display only, and the box is disabled so the suffixed text is never
				// saved.
				if(res.getNoOfYearExp()!=null && res.getNoOfYearExp().trim().length()>0)
				{
					edtFirstAns.setText(res.getNoOfYearExp()+" (yyyy)");
				}
				edtFirstAns.setEnabled(false);
				
				// Each stored flag is compared case-insensitively with "1"; any other value
				// unchecks the box. setClickable(false) then locks the box so the shown answer
				// cannot be changed while it stays visible. For example, "1" gives a checked,
				// locked chkAlreadyMem.
				if(res.getStrAlreadyMemFlag().equalsIgnoreCase("1"))
				{
					chkAlreadyMem.setChecked(true);
				}
				else
				{
					chkAlreadyMem.setChecked(false);
				}
				chkAlreadyMem.setClickable(false);
				
				if(res.getStrFromOthDistFlag().equalsIgnoreCase("1"))
				{
					chkFromOthDist.setChecked(true);
				}
				else
				{
					chkFromOthDist.setChecked(false);
				}
				chkFromOthDist.setClickable(false);
				
				if(res.getStrJoinAssFlag().equalsIgnoreCase("1"))
				{
					chkJoinAss.setChecked(true);
				}
				else
				{
					chkJoinAss.setChecked(false);
				}
				chkJoinAss.setClickable(false);
				
				if(res.getStrMoreInfoMem().equalsIgnoreCase("1"))
				{
					chkMoreInfoInMem.setChecked(true);
				}
				else
				{
					chkMoreInfoInMem.setChecked(false);
				}
				chkMoreInfoInMem.setClickable(false);
				
				if(res.getStrStudBehaveMgntFlag().equalsIgnoreCase("1"))
				{
					chkStudBehaveMgnt.setChecked(true);
				}
				else
				{
					chkStudBehaveMgnt.setChecked(false);
				}
				chkStudBehaveMgnt.setClickable(false);
				
				if(res.getStrAccessToMentorFlag().equalsIgnoreCase("1"))
				{
					chkAccessToMentor.setChecked(true);
				}
				else
				{
					chkAccessToMentor.setChecked(false);
				}
				chkAccessToMentor.setClickable(false);
				
				if(res.getStrStudPovertyFlag().equalsIgnoreCase("1"))
				{
					chkStudPoverty.setChecked(true);
				}
				else
				{
					chkStudPoverty.setChecked(false);
				}
				chkStudPoverty.setClickable(false);
				
				if(res.getStrBullyingNSuicidePriventFlag().equalsIgnoreCase("1"))
				{
					chkBullyingNSuicidePrivent.setChecked(true);
				}
				else
				{
					chkBullyingNSuicidePrivent.setChecked(false);
				}
				chkBullyingNSuicidePrivent.setClickable(false);
				
				if(res.getStrChildNutriFlag().equalsIgnoreCase("1"))
				{
					chkChildNutri.setChecked(true);
				}
				else
				{
					chkChildNutri.setChecked(false);
				}
				chkChildNutri.setClickable(false);
				
				if(res.getStrStudEduToolFlag().equalsIgnoreCase("1"))
				{
					chkStudEduTool.setChecked(true);
				}
				else
				{
					chkStudEduTool.setChecked(false);
				}
				chkStudEduTool.setClickable(false);
				
				if(res.getStrSocialJustFlag().equalsIgnoreCase("1"))
				{
					chkSocialJust.setChecked(true);
				}
				else
				{
					chkSocialJust.setChecked(false);
				}
				chkSocialJust.setClickable(false);
				
				if(res.getStrEconomicJusticeFlag().equalsIgnoreCase("1"))
				{
					chkEconomicJustice.setChecked(true);
				}
				else
				{
					chkEconomicJustice.setChecked(false);
				}
				chkEconomicJustice.setClickable(false);
				
				if(res.getStrParentalEngmntFlag().equalsIgnoreCase("1"))
				{
					chkParentalEngmnt.setChecked(true);
				}
				else
				{
					chkParentalEngmnt.setChecked(false);
				}
				chkParentalEngmnt.setClickable(false);
				
				if(res.getStrFullFundedSchFlag().equalsIgnoreCase("1"))
				{
					chkFullFundedSch.setChecked(true);
				}
				else
				{
					chkFullFundedSch.setChecked(false);
				}
				chkFullFundedSch.setClickable(false);
				
				if(res.getStrEduPolicyFlag().equalsIgnoreCase("1"))
				{
					chkEduPolicy.setChecked(true);
				}
				else
				{
					chkEduPolicy.setChecked(false);
				}
				chkEduPolicy.setClickable(false);
				
				if(res.getStrPoliticalAdvocacyFlag().equalsIgnoreCase("1"))
				{
					chkPoliticalAdvocacy.setChecked(true);
				}
				else
				{
					chkPoliticalAdvocacy.setChecked(false);
				}
				chkPoliticalAdvocacy.setClickable(false);
				
				if(res.getStrWagesBenefitsFlag().equalsIgnoreCase("1"))
				{
					chkWagesBenefits.setChecked(true);
				}
				else
				{
					chkWagesBenefits.setChecked(false);
				}
				chkWagesBenefits.setClickable(false);
				
				if(res.getStrCollAffordabiltyFlag().equalsIgnoreCase("1"))
				{
					chkCollAffordability.setChecked(true);
				}
				else
				{
					chkCollAffordability.setChecked(false);
				}
				chkCollAffordability.setClickable(false);
				
				if(res.getStrEducatorRightFlag().equalsIgnoreCase("1"))
				{
					chkEducatorRight.setChecked(true);
				}
				else
				{
					chkEducatorRight.setChecked(false);
				}
				chkEducatorRight.setClickable(false);
				
				if(res.getStrHealthCareFlag().equalsIgnoreCase("1"))
				{
					chkHealthCare.setChecked(true);
				}
				else
				{
					chkHealthCare.setChecked(false);
				}
				chkHealthCare.setClickable(false);
				
				
				// Same check-then-lock pattern as the boxes above, applied to the last three
				// flags.
				if(res.getStrPensionFlag().equalsIgnoreCase("1"))
				{
					chkPension.setChecked(true);
				}
				else
				{
					chkPension.setChecked(false);
				}
				chkPension.setClickable(false);
				
				if(res.getStrPvtOutsourcingFlag().equalsIgnoreCase("1"))
				{
					chkPvtOutsourcing.setChecked(true);
				}
				else
				{
					chkPvtOutsourcing.setChecked(false);
				}
				chkPvtOutsourcing.setClickable(false);
				
				if(res.getStrStretchPaybackFlag().equalsIgnoreCase("1"))
				{
					chkStretchPayback.setChecked(true);
				}
				else
				{
					chkStretchPayback.setChecked(false);
				}
				chkStretchPayback.setClickable(false);
				
				
			}
			
			// Reached on every path, including an empty reply, so the spinner never stays up after
			// the task ends.
			proBar1.dismiss();
		}

	}//AsyncTask end
	
	/**
	 * Submits the survey, then records an activity-log entry for the inserted record. Its result
	 * tells onPostExecute whether the submission counts as successful.
	 */
	private class PostServeyTask extends AsyncTask<Void, Void, String> {

		ProgressDialog proBar1;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			proBar1 = new ProgressDialog(NewCTA_ESP_Servey2019.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Non-cancelable spinner, shown until onPostExecute dismisses it on either outcome.
			proBar1.show();
		}

		@Override
		protected String doInBackground(Void... params) {

			// The insert goes first. The log object below is filled in regardless, but it is sent
			// only when the reply yields a token.
			String responce = postData();
			
			CTAMobileActivityLogObj actvityLogObj = new CTAMobileActivityLogObj();
			
			Date currentDate = new Date();
    	    // SimpleDateFormat uses the device's default locale and time zone, giving a two-digit
    	    // month, two-digit day and four-digit year separated by slashes.
    	    String sampleReportInsertDate = new SimpleDateFormat("MM/dd/yyyy").format(currentDate);
    	    actvityLogObj.setA01_action_date(sampleReportInsertDate);
    	    // The acting user and profile name come from the application object, which holds them
    	    // for the logged-in session.
    	    String actionUser = ((ApplicattionStaffCaddie) getApplication()).getActionUser();
    	    actvityLogObj.setA01_action_user(actionUser);
    	    actvityLogObj.setA01_table("client_CTA_survey_ESP_2019");
    	    actvityLogObj.setA01_iweb_update_flag("0");
    	    actvityLogObj.setA01_action("Insert");
    	    // The ampersand in the note is written already as an XML entity.
    	    actvityLogObj.setA01_notes("ESP Survey Q &amp; A 2019 inserted by " + ((ApplicattionStaffCaddie) getApplication()).getProfileName());
			
			String logRespo = null;
			String authToken1 = null;
			
			XMLParser parser = new XMLParser();

			// A token in the reply is taken as the sign that the insert succeeded. Without one,
			// the log is not sent, the stored token is left as it was, and the task reports
			// failure.
			authToken1 = parser.getAuthToken(responce);
			if (authToken1 != null) {
				final ApplicattionStaffCaddie staffCaddie = (ApplicattionStaffCaddie) getApplication();
				staffCaddie.setToken(authToken1);
				
                // The reply is parsed again to read q10_key from its first
                // ClientCTASurveyESP2019Object. That key identifies the newly inserted record and
                // becomes the log entry's unique key.
                Document document1 = parser.getDomElement(responce);
    			NodeList nlStudentResponse = document1.getElementsByTagName("ClientCTASurveyESP2019Object");
    			Element eElement = null;
    			String key = null;

    			eElement = (Element) nlStudentResponse.item(0);
    			key = parser.getValue(eElement, "q10_key");
    			actvityLogObj.setA01_unique_key(key);
    			actvityLogObj.setA01_cst_key(cstKey);
    			// The log insert uses the fresh token. Its result is only written to the debug log
    			// and does not change what the task returns.
    			logRespo = SoapOperation.insertCTAMobileActivityLog(actvityLogObj, null, authToken1);
                Log.d("User Log Responce", "" + logRespo);
			}
			
			// Returns the reply only when a token was found and null otherwise; onPostExecute
			// treats null as a failed submission.
			return authToken1 != null ? responce : null;
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);

			// Dismissed before either toast, on both outcomes.
			proBar1.dismiss();

			// A null or empty result shows a retry message and keeps the form open with its
			// answers for another attempt.
			if (result == null || result.equalsIgnoreCase("")) {

				Toast.makeText(NewCTA_ESP_Servey2019.this, "Problem in submitting survey....Please try again", Toast.LENGTH_SHORT).show();
				
			} else {

				Toast.makeText(NewCTA_ESP_Servey2019.this, "Survey submitted successfully..", Toast.LENGTH_SHORT).show();
				
				// Finishing first removes this screen from the back stack. Pressing back from
				// MemberProfile therefore does not return to the submitted form.
				NewCTA_ESP_Servey2019.this.finish();
				
				startActivity(new Intent(NewCTA_ESP_Servey2019.this, MemberProfile.class));

			}

		}//End of onPost()

	}// End of AsyncTask
}
