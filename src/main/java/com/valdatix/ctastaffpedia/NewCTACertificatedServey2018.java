/*
 * Shows one member's survey form, a year field and 23 checkboxes, in one of two modes chosen by
 * the "Display" intent extra. In entry mode the Save handler turns each checked box into a "1"
 * flag field, and PostServeyTask posts those fields in an InsertFacadeObject SOAP envelope. It
 * then records an activity-log entry keyed by the new record's q05_key. In display mode
 * GetCtaResponce fetches the stored answers with an ExecuteMethod call, pareseResult maps them
 * into a CertificatedSurveyResponce2018, and the widgets are filled and locked. Both requests
 * carry the shared authToken, and each response's token is written back to the application object.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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

public class NewCTACertificatedServey2018 extends Activity{
	/**
	 * Member key taken from the launching intent. It goes into the insert envelope twice
	 * (q05_ind_cst_key and cst_key), is the only parameter of the fetch call and becomes the
	 * activity log's cst key.
	 */
	String cstKey;
	
	EditText edtFirstAns;
	
	
	Button btnSave,btnCancel;
	
	/**
	 * Year answer copied from edtFirstAns when Save is pressed. postData XML-escapes it before it
	 * goes into the envelope.
	 */
	String noOfYearExp="";
	/**
	 * Each flag field pairs with one checkbox and one q05_*_flag element in postData. They start
	 * at "0" and are set to "1" only by the Save handler when the matching box is checked.
	 */
	String strAlreadyMemFlag="0";
	String strFromOthDistFlag="0";
	String strJoinAssFlag="0";
	String strIntInMem="0";
	String strStudBehaveMgntFlag="0";
	String strCurrAsstFlag="0";
	String strAccessToMentorFlag="0";
	String strWorkingParentFlag="0";
	String strWorkingAdminFlag="0";
	String strEvaluation_ObservationFlag="0";
	String strSocialJustFlag="0"; 
	String strEconomicJusticeFlag="0";
	String strParentalEngmntFlag="0";
	String strFullFundedSchFlag="0";
	String strCondWorkPlaceFlag="0";
	String strEduPolicyFlag="0";
	String strPoliticalAdvocacyFlag="0";
	String strCompen_ContractFlag="0";
	String strEducatorRightFlag="0";
	String strHealthCareFlag="0";
	String strPensionFlag="0";
	String strStudDebtFlag="0";
	String strStretchPaybackFlag="0";
	
	
	
	
	/**
	 * Token for the SOAP header, read from the application object in onCreate. Only GetCtaResponce
	 * reassigns this field. PostServeyTask stores the new token on the application object through
	 * a local variable of the same name.
	 */
	String authToken;

	/**
	 * True puts the screen in read-only display mode. Bundle.getBoolean returns false when the
	 * "Display" extra is absent, so a missing extra means entry mode.
	 */
	boolean displayFlag = false;
	
	/**
	 * Bound by getReference to the layout ids chb21 through chb56. In entry mode they feed the
	 * flag fields, and in display mode they show the fetched flags and are made unclickable.
	 */
	CheckBox chkAlreadyMem,chkFromOthDist,chkJoinAss,chkintInMem,chkStudBehaveMgnt,chkCurrAsst,chkAccessToMentor,chkWorkingParent;
	CheckBox chkWorkingAdmin,chkEvaluation_Observation,chkSocialJust,chkEconomicJustice,chkParentalEngmnt,chkFullFundedSch,chkCondWorkPlace,chkEduPolicy;
	CheckBox chkPoliticalAdvocacy,chkCompen_Contract,chkEducatorRight,chkHealthCare,chkPension,chkStudDebt,chkStretchPayback;
		
	
	/**
	 * Member name and email from the intent extras, sent escaped as cst_name_cp and
	 * cst_eml_address_dn in the insert envelope.
	 */
	String memName,memEmail;
	
	/**
	 * Reads the extras, binds the widgets, then configures either display mode or entry mode. In
	 * display mode it starts the fetch right away. In entry mode nothing is sent until Save is
	 * pressed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_certificated_servey_2018_layout);
		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("Survey 18-19");
		
		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack, getApplicationContext(), NewCTACertificatedServey2018.this));
		
		ImageButton btnHome = (ImageButton) findViewById(R.id.home_button);
		btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome, NewCTACertificatedServey2018.this, NewCTACertificatedServey2018.this));
		
		// The launching intent must carry extras. With none, b is null and the next line throws
		// before any widget is set up.
		Bundle b = getIntent().getExtras();
		cstKey = b.getString("cstKey");
		memName = b.getString("memName");
		memEmail = b.getString("memEmail");
		
		displayFlag = getIntent().getExtras().getBoolean("Display");
		
		/* *
	 	* Get Token
		* */
		
		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();
		// Must run before requestFocus and the listener setup below, because all widget fields are
		// null until getReference assigns them.
		getReference();
		
		edtFirstAns.requestFocus();
		
		
		// Cancel behaves the same in both modes: it closes this activity and sends nothing.
		btnCancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					finish();
				}
			});
		
		// Display mode hides Save, disables the year field and hides its label, then starts the
		// fetch. The checkboxes stay clickable until GetCtaResponce.onPostExecute locks them after
		// the data arrives.
		if(displayFlag){
			btnCancel.setVisibility(View.VISIBLE);
			btnSave.setVisibility(View.GONE);
			edtFirstAns.setEnabled(false);
			edtFirstAns.setBackground(null);
			
			TextView tvYearLabel = (TextView) findViewById(R.id.tvYearLabel);
			tvYearLabel.setVisibility(View.GONE);
			
			GetCtaResponce getCtaResponce = new GetCtaResponce();
			getCtaResponce.execute();
		}else{
			btnCancel.setVisibility(View.VISIBLE);
			btnSave.setVisibility(View.VISIBLE);
			edtFirstAns.setEnabled(true);
		}	
		
		// Collects the answers into the fields that postData reads, then starts the upload.
		// Unchecked boxes leave their flag at its current value rather than writing "0".
		btnSave.setOnClickListener(new View.OnClickListener(){

			

			@Override
			public void onClick(View v) {
				noOfYearExp = edtFirstAns.getText().toString();
				if(chkAlreadyMem.isChecked()){
					strAlreadyMemFlag="1";
				}
				if(chkFromOthDist.isChecked()){
					strFromOthDistFlag="1";
				}
				if(chkJoinAss.isChecked()){
					strJoinAssFlag="1";
				}
				if(chkintInMem.isChecked()){
					strIntInMem="1";
				}
				if(chkStudBehaveMgnt.isChecked()){
					strStudBehaveMgntFlag="1";
				}
				if(chkCurrAsst.isChecked()){
					strCurrAsstFlag="1";
				}
				if(chkAccessToMentor.isChecked()){
					strAccessToMentorFlag="1";
				}
				if(chkWorkingParent.isChecked()){
					strWorkingParentFlag="1";
				}
				if(chkWorkingAdmin.isChecked()){
					strWorkingAdminFlag="1";
				}
				if(chkEvaluation_Observation.isChecked()){
					strEvaluation_ObservationFlag="1";
				}
				if(chkSocialJust.isChecked()){
					strSocialJustFlag="1";
				}
				if(chkEconomicJustice.isChecked()){
					strEconomicJusticeFlag="1";
				}
				if(chkParentalEngmnt.isChecked()){
					strParentalEngmntFlag="1";
				}
				if(chkFullFundedSch.isChecked()){
					strFullFundedSchFlag="1";
				}
				if(chkCondWorkPlace.isChecked()){
					strCondWorkPlaceFlag="1";
				}
				if(chkEduPolicy.isChecked()){
					strEduPolicyFlag="1";
				}
				if(chkPoliticalAdvocacy.isChecked()){
					strPoliticalAdvocacyFlag="1";
				}
				if(chkCompen_Contract.isChecked()){
					strCompen_ContractFlag="1";
				}
				if(chkEducatorRight.isChecked()){
					strEducatorRightFlag="1";
				}
				if(chkHealthCare.isChecked()){
					strHealthCareFlag="1";
				}
				if(chkPension.isChecked()){
					strPensionFlag="1";
				}
				if(chkStudDebt.isChecked()){
					strStudDebtFlag="1";
				}
				if(chkStretchPayback.isChecked()){
					strStretchPaybackFlag="1";
				}
				if(noOfYearExp ==null){
					noOfYearExp = "";
				}
				// A new task object is needed on each click, because an AsyncTask instance can be
				// executed only once.
				new PostServeyTask().execute();
			}
		});
	}
	
	
	/**
	 * Binds every widget field from the layout. Ids chb21–chb24, chb31–chb36, chb41–chb47 and
	 * chb51–chb56 map in order to the 23 checkbox fields. A renamed or missing id leaves that
	 * field null, and the first use of it fails.
	 */
	private void getReference() {
		edtFirstAns = (EditText) findViewById(R.id.edtFirstAns);
		
	
		chkAlreadyMem = (CheckBox) findViewById(R.id.chb21);
		chkFromOthDist = (CheckBox) findViewById(R.id.chb22);
		chkJoinAss = (CheckBox) findViewById(R.id.chb23);
		chkintInMem = (CheckBox) findViewById(R.id.chb24);
		chkStudBehaveMgnt = (CheckBox) findViewById(R.id.chb31);
		chkCurrAsst = (CheckBox) findViewById(R.id.chb32);
		chkAccessToMentor = (CheckBox) findViewById(R.id.chb33);
		chkWorkingParent = (CheckBox) findViewById(R.id.chb34);
		chkWorkingAdmin= (CheckBox) findViewById(R.id.chb35);
		chkEvaluation_Observation = (CheckBox) findViewById(R.id.chb36);
		chkSocialJust = (CheckBox) findViewById(R.id.chb41);
		chkEconomicJustice = (CheckBox) findViewById(R.id.chb42);
		chkParentalEngmnt = (CheckBox) findViewById(R.id.chb43);
		chkFullFundedSch = (CheckBox) findViewById(R.id.chb44);
		chkCondWorkPlace = (CheckBox) findViewById(R.id.chb45);
		chkEduPolicy = (CheckBox) findViewById(R.id.chb46);
		chkPoliticalAdvocacy = (CheckBox) findViewById(R.id.chb47);
		chkCompen_Contract= (CheckBox) findViewById(R.id.chb51);
		chkEducatorRight = (CheckBox) findViewById(R.id.chb52);
		chkHealthCare = (CheckBox) findViewById(R.id.chb53);
		chkPension = (CheckBox) findViewById(R.id.chb54);
		chkStudDebt = (CheckBox) findViewById(R.id.chb55);
		chkStretchPayback = (CheckBox) findViewById(R.id.chb56);
		
		
		
		btnSave = (Button) findViewById(R.id.btnSave);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		
	}
	
	/**
	 * Posts the survey, then writes an activity-log entry. The String it returns is the log call's
	 * response, not the insert response. onPostExecute treats null or empty as failure.
	 */
	private class PostServeyTask extends AsyncTask<Void, Void, String>{
		
		
		ProgressDialog proBar1;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			proBar1 = new ProgressDialog(NewCTACertificatedServey2018.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			// A non-cancelable spinner blocks the screen until onPostExecute dismisses it, so Save
			// cannot be pressed again while a post is running.
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		@Override
		protected String doInBackground(Void... params) {

			
			// Runs on the background thread because postData makes a blocking web-service call.
			// The raw XML reply drives everything below.
			String xmlResult = postData();
			
			
			// For user log.....
			CTAMobileActivityLogObj objMobileActivityLog = new CTAMobileActivityLogObj();
			final Date date = new Date();
			// Action date is month/day/four-digit-year with zero-padded month and day, taken from
			// the device clock in its default time zone.
			final SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
			
			objMobileActivityLog.setA01_action_date(format.format(date));
			objMobileActivityLog.setA01_action_user(((ApplicattionStaffCaddie) getApplication()).getActionUser());
			objMobileActivityLog.setA01_table("client_CTA_question_feedback_2018");
			objMobileActivityLog.setA01_iweb_update_flag("0");
			objMobileActivityLog.setA01_action("Insert");
			objMobileActivityLog.setA01_notes("Survey Q &amp; A 2018 inserted by " + ((ApplicattionStaffCaddie) getApplication()).getProfileName());

			/**
			 * Get the Auth Token
			 */
			XMLParser parser = new XMLParser();
			// Declares a local authToken that hides the activity field. The insert counts as
			// accepted only if the reply contains a token. Otherwise result stays null and no log
			// entry is written.
			String authToken = parser.getAuthToken(xmlResult);
			String result = null;
			if(authToken != null) {
				/**
				 * Set the Token to AppCaddie
				 */
				((ApplicattionStaffCaddie) getApplication()).setToken(authToken);
				
				/**
				 * Parse the result
				 */
				Document doc = parser.getDomElement(xmlResult);
				// Takes the first ClientCTAQuestionFeedback2018Object element of the insert reply.
				// Its q05_key becomes the log entry's unique key, tying the log record to the new
				// survey row.
				NodeList nl = doc.getElementsByTagName("ClientCTAQuestionFeedback2018Object");
				
				Element node = (Element) nl.item(0);
				String act_key = parser.getValue(node, "q05_key");
				
				objMobileActivityLog.setA01_unique_key(act_key);
				objMobileActivityLog.setA01_cst_key(cstKey);
				
				// The log insert is sent with the freshly returned token, not the one used for the
				// survey post. Its response becomes the task result.
				result = SoapOperation.insertCTAMobileActivityLog(objMobileActivityLog, null, authToken);
				Log.d("User Log Responce",result);
			}
			

			// Null here means the reply had no token. onPostExecute then shows the retry message.
			return result;
		}
		
		@Override
		protected void onPostExecute(String result) {
			 super.onPostExecute(result);
			 
			 proBar1.dismiss();
			 // On null or empty the activity stays open with the checkbox state intact, so the
			 // user can press Save again.
			 if(result==null || result.equalsIgnoreCase("")){
				 Toast.makeText(NewCTACertificatedServey2018.this, "Problem in submitting survey....Please try again", Toast.LENGTH_SHORT).show();
				 
			 } else {
				 
				 Toast.makeText(NewCTACertificatedServey2018.this, "Survey submitted successfully..", Toast.LENGTH_SHORT).show();
				 
				 // The activity finishes before MemberProfile starts, so going back from the
				 // profile does not return to this form.
				 finish();
				 startActivity(new Intent(NewCTACertificatedServey2018.this,MemberProfile.class));
			 }
		}
	}
	
	/**
	 * toggleSoftInput flips the keyboard's current visibility. The first argument is passed as the
	 * show flags and the second as the hide flags.
	 */
	public void hideKeyboard() {   
	    InputMethodManager inputManager = (InputMethodManager) 
	                                            getSystemService(Context.INPUT_METHOD_SERVICE);             
	    inputManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 
	                     InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);

	    
	}
	
	/**
	 * Escapes a user-supplied value before it is placed into the SOAP XML.
	 */
	private static String escapeXml(String value) {
		// TextUtils.htmlEncode turns <, >, &, ' and " into entities, so "Tom & <Jo>" becomes "Tom
		// &amp; &lt;Jo&gt;". A null input returns null, and string concatenation then writes the
		// text "null" into the element.
		return value == null ? null : TextUtils.htmlEncode(value);
	}
	
	/**
	 * Method to create the XML data to be posted by passing the valued from Edit Texts.
	 */
	private String postData() {

		String xmlData = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n"
				+ "<soapenv:Header>\n"
				+ "<ns:AuthorizationToken>\n"
				+ "<ns:Token>"+authToken+"</ns:Token>\n"
				+ "</ns:AuthorizationToken>\n"
				+ "</soapenv:Header>\n"
				+ "<soapenv:Body>\n"
				+ "<ns:InsertFacadeObject>\n"
				+ "<ns:szObjectName>ClientCTAQuestionFeedback2018</ns:szObjectName>\n"
				+ "<ns:oNode>\n"
				+ "<ClientCTAQuestionFeedback2018Objects>\n"
				+ "<ClientCTAQuestionFeedback2018Object>\n"				
				+ "<q05_ind_cst_key>"+cstKey+"</q05_ind_cst_key>\n"
				+ "<q05_year_of_entered_profession>"+escapeXml(noOfYearExp)+"</q05_year_of_entered_profession>\n"
				+ "<q05_already_member_flag>"+strAlreadyMemFlag+"</q05_already_member_flag>\n"
				+ "<q05_transferring_from_another_district_flag>"+strFromOthDistFlag+"</q05_transferring_from_another_district_flag>\n"
				+ "<q05_joining_association_today_flag>"+strJoinAssFlag+"</q05_joining_association_today_flag>\n"
				+ "<q05_interested_more_about_membership_flag>"+strIntInMem+"</q05_interested_more_about_membership_flag>\n"
				+ "<q05_behaviour_classroom_mgnt_flag>"+strStudBehaveMgntFlag+"</q05_behaviour_classroom_mgnt_flag>\n"
				+ "<q05_curriculam_assistance_flag>"+strCurrAsstFlag+"</q05_curriculam_assistance_flag>\n"
				+ "<q05_access_mentors_coaches_flag>"+strAccessToMentorFlag+"</q05_access_mentors_coaches_flag>\n"
				+ "<q05_working_with_parents_flag>"+strWorkingParentFlag+"</q05_working_with_parents_flag>\n"
				+ "<q05_working_with_administrators_flag>"+strWorkingAdminFlag+"</q05_working_with_administrators_flag>\n"
				+ "<q05_understanding_evaluation_flag>"+strEvaluation_ObservationFlag+"</q05_understanding_evaluation_flag>\n"
				+ "<q05_social_racial_justice_flag>"+strSocialJustFlag+"</q05_social_racial_justice_flag> \n"
				+ "<q05_economic_justice_flag>"+strEconomicJusticeFlag+"</q05_economic_justice_flag>\n"
				+ "<q05_parental_community_engmt_flag>"+strParentalEngmntFlag+"</q05_parental_community_engmt_flag>\n"
				+ "<q05_funded_schools_flag>"+strFullFundedSchFlag+"</q05_funded_schools_flag>\n"
				+ "<q05_conditions_workplace_flag>"+strCondWorkPlaceFlag+"</q05_conditions_workplace_flag>\n"
				+ "<q05_education_policy_flag>"+strEduPolicyFlag+"</q05_education_policy_flag>\n"
				+ "<q05_political_advocacy_flag>"+strPoliticalAdvocacyFlag+"</q05_political_advocacy_flag>\n"
				+ "<q05_compensation_contacts_flag>"+strCompen_ContractFlag+"</q05_compensation_contacts_flag>\n"
				+ "<q05_educator_rights_flag>"+strEducatorRightFlag+"</q05_educator_rights_flag>\n"
				+ "<q05_healthcare_flag>"+strHealthCareFlag+"</q05_healthcare_flag>\n"
				+ "<q05_retirement_benefits_flag>"+strPensionFlag+"</q05_retirement_benefits_flag>\n"
				+ "<q05_student_debt_flag>"+strStudDebtFlag+"</q05_student_debt_flag>\n"
				+ "<q05_stretching_paycheck_flag>"+strStretchPaybackFlag+"</q05_stretching_paycheck_flag>\n"
				+ "<q05_survey_source>M</q05_survey_source>\n"
				+ "<cst_key>"+cstKey+"</cst_key>\n"
				+ "<cst_name_cp>"+escapeXml(memName)+"</cst_name_cp><cst_eml_address_dn>"+escapeXml(memEmail)+"</cst_eml_address_dn>"
				+ "</ClientCTAQuestionFeedback2018Object>\n"
				+ "</ClientCTAQuestionFeedback2018Objects>\n"
				+ "</ns:oNode>\n"
				+ "</ns:InsertFacadeObject>\n"
				+ "</soapenv:Body>\n"
				+ "</soapenv:Envelope>";
		/**
		 * Send the data to web service through the custom method for soap operation
		 */
		return SoapOperation.callWebService(xmlData, "InsertFacadeObject");
	}
	
	/**
	 * Builds an ExecuteMethod envelope that calls the stored method
	 * client_AVO_get_CTA_question_feedback_2018 with one parameter, cstkey, set to this member's
	 * key. It returns the raw reply for GetCtaResponce to parse.
	 */
	private String getCtaRespoce() {
		
		String xmlData = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n"
				+ "<soapenv:Header>\n"
				+ "<ns:AuthorizationToken>\n"
				+ "<ns:Token>"+authToken+"</ns:Token>\n"
				+ "</ns:AuthorizationToken>\n"
				+ "</soapenv:Header>\n"
				+ "<soapenv:Body>\n"
				+ "<ns:ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">\n"
				+ "<ns:serviceName>AVODIGYAMPWS</ns:serviceName>\n"
				+ "<ns:methodName>client_AVO_get_CTA_question_feedback_2018</ns:methodName>\n"
				+ "<ns:parameters>\n"
				+ "<ns:Parameter>\n"
				+ "<ns:Name>cstkey</ns:Name>\n"
				+ "<ns:Value>"+cstKey+"</ns:Value>\n"
				+ "</ns:Parameter>\n"
				
				+ "</ns:parameters>\n"
				+ "</ns:ExecuteMethod>\n"
				+ "</soapenv:Body>\n"
				+ "</soapenv:Envelope>";
		
		/**
		 * Send the data to web service through the custom method for soap operation
		 */
		return SoapOperation.callWebService(xmlData, "ExecuteMethod");
	}
	
	/**
	 * Display-mode loader. The network call runs in doInBackground, and token handling, parsing
	 * and widget updates all happen in onPostExecute on the UI thread.
	 */
	public class GetCtaResponce extends AsyncTask<Void, Void, String>{
		
		
		ProgressDialog proBar1;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			proBar1 = new ProgressDialog(NewCTACertificatedServey2018.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		@Override
		protected String doInBackground(Void... params) {

			
			// Only the blocking web-service call runs off the UI thread. The raw XML is passed
			// unparsed to onPostExecute.
			String xmlSurveyResult = getCtaRespoce();

			return xmlSurveyResult;
		}
		
		@Override
		protected void onPostExecute(String result) {
			 super.onPostExecute(result);
			 
			// Stays null when the reply is null or empty. In that case the widgets are left as
			// they are and only the dialog is dismissed.
			CertificatedSurveyResponce2018 objCertificatedSurveyResponce = null;
			
			 if(result == null || result.equalsIgnoreCase("")){
				 
			 }else{
				 /**
					 * Get the Auth Token
					 */
					XMLParser parser = new XMLParser();
					// Unlike PostServeyTask, this assigns the activity's authToken field. A reply
					// without a token therefore sets the field to null, and the application object
					// is updated only when a token is present.
					authToken = parser.getAuthToken(result);
					if(authToken != null) {
						/**
						 * Set the Token to AppCaddie
						 */
						((ApplicattionStaffCaddie) getApplication()).setToken(authToken);
						
					}
					
				 // pareseResult never returns null, so after a non-empty reply the widget-filling
				 // block always runs, at worst with the default values.
				 objCertificatedSurveyResponce = pareseResult(result);
			 }
			 
			 if(objCertificatedSurveyResponce != null){
				 // A non-blank stored year is shown with a " (yyyy)" suffix, so a stored value of
				 // 12 displays as "12 (yyyy)". A blank or null value leaves the field's current
				 // text.
				 if(objCertificatedSurveyResponce.getNoOfYearExp() != null){
					 if(objCertificatedSurveyResponce.getNoOfYearExp().trim().length() > 0){
						 edtFirstAns.setText(objCertificatedSurveyResponce.getNoOfYearExp() + " (yyyy)"); 
					 }
				 }
				 
				 edtFirstAns.setEnabled(false);
				 
				 // Each stored flag is compared to "1" ignoring case. Any other value, such as "0"
				 // or empty, unchecks the box. setClickable(false) then stops taps from changing
				 // it, which keeps the view read-only.
				 if(objCertificatedSurveyResponce.getStrAlreadyMemFlag().equalsIgnoreCase("1")){
					 chkAlreadyMem.setChecked(true);
				 }else{
					 chkAlreadyMem.setChecked(false);
				 }
				 chkAlreadyMem.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrFromOthDistFlag().equalsIgnoreCase("1")){
					 chkFromOthDist.setChecked(true);
				 }else{
					 chkFromOthDist.setChecked(false);
				 }
				 chkFromOthDist.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrJoinAssFlag().equalsIgnoreCase("1")){
					 chkJoinAss.setChecked(true);
				 }else{
					 chkJoinAss.setChecked(false);
				 }
				 chkJoinAss.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrIntInMem().equalsIgnoreCase("1")){
					 chkintInMem.setChecked(true);
				 }else{
					 chkintInMem.setChecked(false);
				 }
				 chkintInMem.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrStudBehaveMgntFlag().equalsIgnoreCase("1")){
					 chkStudBehaveMgnt.setChecked(true);
				 }else{
					 chkStudBehaveMgnt.setChecked(false);
				 }
				 chkStudBehaveMgnt.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrCurrAsstFlag().equalsIgnoreCase("1")){
					 chkCurrAsst.setChecked(true);
				 }else{
					 chkCurrAsst.setChecked(false);
				 }
				 chkCurrAsst.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrAccessToMentorFlag().equalsIgnoreCase("1")){
					 chkAccessToMentor.setChecked(true);
				 }else{
					 chkAccessToMentor.setChecked(false);
				 }
				 chkAccessToMentor.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrWorkingParentFlag().equalsIgnoreCase("1")){
					 chkWorkingParent.setChecked(true);
				 }else{
					 chkWorkingParent.setChecked(false); 
				 }
				 chkWorkingParent.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrWorkingAdminFlag().equalsIgnoreCase("1")){
					 chkWorkingAdmin.setChecked(true);
				 }else{
					 chkWorkingAdmin.setChecked(false); 
				 }
				 chkWorkingAdmin.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrEvaluation_ObservationFlag().equalsIgnoreCase("1")){
					 chkEvaluation_Observation.setChecked(true);
				 }else{
					 chkEvaluation_Observation.setChecked(false); 
				 }
				 chkEvaluation_Observation.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrSocialJustFlag().equalsIgnoreCase("1")){
					 chkSocialJust.setChecked(true);
				 }else{
					 chkSocialJust.setChecked(false); 
				 }
				 chkSocialJust.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrEconomicJusticeFlag().equalsIgnoreCase("1")){
					 chkEconomicJustice.setChecked(true);
				 }else{
					 chkEconomicJustice.setChecked(false); 
				 }
				 chkEconomicJustice.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrParentalEngmntFlag().equalsIgnoreCase("1")){
					 chkParentalEngmnt.setChecked(true);
				 }else{
					 chkParentalEngmnt.setChecked(false); 
				 }
				 chkParentalEngmnt.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrFullFundedSchFlag().equalsIgnoreCase("1")){
					 chkFullFundedSch.setChecked(true);
				 }else{
					 chkFullFundedSch.setChecked(false); 
				 }
				 chkFullFundedSch.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrCondWorkPlaceFlag().equalsIgnoreCase("1")){
					 chkCondWorkPlace.setChecked(true);
				 }else{
					 chkCondWorkPlace.setChecked(false); 
				 }
				 chkCondWorkPlace.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrEduPolicyFlag().equalsIgnoreCase("1")){
					 chkEduPolicy.setChecked(true);
				 }else{
					 chkEduPolicy.setChecked(false); 
				 }
				 chkEduPolicy.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrPoliticalAdvocacyFlag().equalsIgnoreCase("1")){
					 chkPoliticalAdvocacy.setChecked(true);
				 }else{
					 chkPoliticalAdvocacy.setChecked(false); 
				 }
				 chkPoliticalAdvocacy.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrCompen_ContractFlag().equalsIgnoreCase("1")){
					 chkCompen_Contract.setChecked(true);
				 }else{
					 chkCompen_Contract.setChecked(false); 
				 }
				 chkCompen_Contract.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrEducatorRightFlag().equalsIgnoreCase("1")){
					 chkEducatorRight.setChecked(true);
				 }else{
					 chkEducatorRight.setChecked(false); 
				 }
				 chkEducatorRight.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrHealthCareFlag().equalsIgnoreCase("1")){
					 chkHealthCare.setChecked(true);
				 }else{
					 chkHealthCare.setChecked(false); 
				 }
				 chkHealthCare.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrPensionFlag().equalsIgnoreCase("1")){
					 chkPension.setChecked(true);
				 }else{
					 chkPension.setChecked(false); 
				 }
				 chkPension.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrStudDebtFlag().equalsIgnoreCase("1")){
					 chkStudDebt.setChecked(true);
				 }else{
					 chkStudDebt.setChecked(false); 
				 }
				 chkStudDebt.setClickable(false);
				 
				 if(objCertificatedSurveyResponce.getStrStretchPaybackFlag().equalsIgnoreCase("1")){
					 chkStretchPayback.setChecked(true);
				 }else{
					 chkStretchPayback.setChecked(false); 
				 }
				 chkStretchPayback.setClickable(false);
				 
			 }
			 
			 // Dismissed after the widgets are filled, and also when the reply was empty, so the
			 // spinner never outlives this callback.
			 proBar1.dismiss();

		}
	}
	
	/**
	 * Starts from an object holding the default values, then copies each Survey2018 element's
	 * children into it. With several such elements, each one overwrites the previous values, so
	 * the last one wins. With none, the defaults "" and "0" remain. Any exception is caught and
	 * printed, and the object is returned as filled so far.
	 */
	private CertificatedSurveyResponce2018 pareseResult(String result) {
		CertificatedSurveyResponce2018 objCertificatedSurveyResponce = new CertificatedSurveyResponce2018();
		try {
			/**
			 * Parse the result
			 */
			XMLParser parser = new XMLParser();
			Document doc = parser.getDomElement(result);
			NodeList nl = doc.getElementsByTagName("Survey2018");
			for (int i = 0; i < nl.getLength(); i++) {
				
				
				// Each setter stores the parser's value as returned, replacing the default. The
				// display code therefore sees exactly what the service sent for each tag.
				Element node = (Element) nl.item(i);
				objCertificatedSurveyResponce.setQ05_key(parser.getValue(node, "q05_key"));
				objCertificatedSurveyResponce.setQ05_ind_cst_key(parser.getValue(node, "q05_ind_cst_key"));
				objCertificatedSurveyResponce.setNoOfYearExp(parser.getValue(node, "q05_year_of_entered_profession")); 
				objCertificatedSurveyResponce.setStrAlreadyMemFlag(parser.getValue(node, "q05_already_member_flag"));
				objCertificatedSurveyResponce.setStrFromOthDistFlag(parser.getValue(node, "q05_transferring_from_another_district_flag"));
				objCertificatedSurveyResponce.setStrJoinAssFlag(parser.getValue(node, "q05_joining_association_today_flag"));
				objCertificatedSurveyResponce.setStrIntInMem(parser.getValue(node, "q05_interested_more_about_membership_flag"));
				objCertificatedSurveyResponce.setStrStudBehaveMgntFlag(parser.getValue(node, "q05_behaviour_classroom_mgnt_flag"));
				objCertificatedSurveyResponce.setStrCurrAsstFlag(parser.getValue(node, "q05_curriculam_assistance_flag"));
				objCertificatedSurveyResponce.setStrAccessToMentorFlag(parser.getValue(node, "q05_access_mentors_coaches_flag"));
				objCertificatedSurveyResponce.setStrWorkingParentFlag(parser.getValue(node, "q05_working_with_parents_flag"));
				objCertificatedSurveyResponce.setStrWorkingAdminFlag(parser.getValue(node, "q05_working_with_administrators_flag"));
				objCertificatedSurveyResponce.setStrEvaluation_ObservationFlag(parser.getValue(node, "q05_understanding_evaluation_flag"));
				objCertificatedSurveyResponce.setStrSocialJustFlag(parser.getValue(node, "q05_social_racial_justice_flag"));
				objCertificatedSurveyResponce.setStrEconomicJusticeFlag(parser.getValue(node, "q05_economic_justice_flag"));
				objCertificatedSurveyResponce.setStrParentalEngmntFlag(parser.getValue(node, "q05_parental_community_engmt_flag"));
				objCertificatedSurveyResponce.setStrFullFundedSchFlag(parser.getValue(node, "q05_funded_schools_flag"));
				objCertificatedSurveyResponce.setStrCondWorkPlaceFlag(parser.getValue(node, "q05_conditions_workplace_flag")); 
				objCertificatedSurveyResponce.setStrEduPolicyFlag(parser.getValue(node, "q05_education_policy_flag"));
				objCertificatedSurveyResponce.setStrPoliticalAdvocacyFlag(parser.getValue(node, "q05_political_advocacy_flag"));
				objCertificatedSurveyResponce.setStrCompen_ContractFlag(parser.getValue(node, "q05_compensation_contacts_flag"));
				objCertificatedSurveyResponce.setStrEducatorRightFlag(parser.getValue(node, "q05_educator_rights_flag"));
				objCertificatedSurveyResponce.setStrHealthCareFlag(parser.getValue(node, "q05_healthcare_flag"));
				objCertificatedSurveyResponce.setStrPensionFlag(parser.getValue(node, "q05_retirement_benefits_flag"));
				objCertificatedSurveyResponce.setStrStudDebtFlag(parser.getValue(node, "q05_student_debt_flag"));
				objCertificatedSurveyResponce.setStrStretchPaybackFlag(parser.getValue(node, "q05_stretching_paycheck_flag"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return objCertificatedSurveyResponce;
	}
	
	/**
	 * Holds one fetched survey record for display mode. Its fields mirror the activity's answer
	 * fields, with the same defaults. It is an inner, non-static class, so each instance is tied
	 * to this activity.
	 */
	public class CertificatedSurveyResponce2018{
		/**
		 * Unlike the answer fields these have no default and stay null until pareseResult sets
		 * them.
		 */
		String q05_key,q05_ind_cst_key;
		/**
		 * Defaults of "" and "0" survive only when pareseResult finds no Survey2018 element or
		 * fails before reaching that field.
		 */
		String noOfYearExp="";
		String strAlreadyMemFlag="0";
		String strFromOthDistFlag="0";
		String strJoinAssFlag="0";
		String strIntInMem="0";
		String strStudBehaveMgntFlag="0";
		String strCurrAsstFlag="0";
		String strAccessToMentorFlag="0";
		String strWorkingParentFlag="0";
		String strWorkingAdminFlag="0";
		String strEvaluation_ObservationFlag="0";
		String strSocialJustFlag="0"; 
		String strEconomicJusticeFlag="0";
		String strParentalEngmntFlag="0";
		String strFullFundedSchFlag="0";
		String strCondWorkPlaceFlag="0";
		String strEduPolicyFlag="0";
		String strPoliticalAdvocacyFlag="0";
		String strCompen_ContractFlag="0";
		String strEducatorRightFlag="0";
		String strHealthCareFlag="0";
		String strPensionFlag="0";
		String strStudDebtFlag="0";
		String strStretchPaybackFlag="0";
		
		
		
		/**
		 * Plain accessors. Getters return the stored value unchanged, and setters overwrite it
		 * with whatever is passed in, including null.
		 */
		public String getQ05_key() {
			return q05_key;
		}
		public void setQ05_key(String q05_key) {
			this.q05_key = q05_key;
		}
		public String getQ05_ind_cst_key() {
			return q05_ind_cst_key;
		}
		public void setQ05_ind_cst_key(String q05_ind_cst_key) {
			this.q05_ind_cst_key = q05_ind_cst_key;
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
		public String getStrIntInMem() {
			return strIntInMem;
		}
		public void setStrIntInMem(String strIntInMem) {
			this.strIntInMem = strIntInMem;
		}
		public String getStrStudBehaveMgntFlag() {
			return strStudBehaveMgntFlag;
		}
		public void setStrStudBehaveMgntFlag(String strStudBehaveMgntFlag) {
			this.strStudBehaveMgntFlag = strStudBehaveMgntFlag;
		}
		public String getStrCurrAsstFlag() {
			return strCurrAsstFlag;
		}
		public void setStrCurrAsstFlag(String strCurrAsstFlag) {
			this.strCurrAsstFlag = strCurrAsstFlag;
		}
		public String getStrAccessToMentorFlag() {
			return strAccessToMentorFlag;
		}
		public void setStrAccessToMentorFlag(String strAccessToMentorFlag) {
			this.strAccessToMentorFlag = strAccessToMentorFlag;
		}
		public String getStrWorkingParentFlag() {
			return strWorkingParentFlag;
		}
		public void setStrWorkingParentFlag(String strWorkingParentFlag) {
			this.strWorkingParentFlag = strWorkingParentFlag;
		}
		public String getStrWorkingAdminFlag() {
			return strWorkingAdminFlag;
		}
		public void setStrWorkingAdminFlag(String strWorkingAdminFlag) {
			this.strWorkingAdminFlag = strWorkingAdminFlag;
		}
		public String getStrEvaluation_ObservationFlag() {
			return strEvaluation_ObservationFlag;
		}
		public void setStrEvaluation_ObservationFlag(
				String strEvaluation_ObservationFlag) {
			this.strEvaluation_ObservationFlag = strEvaluation_ObservationFlag;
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
		public String getStrCompen_ContractFlag() {
			return strCompen_ContractFlag;
		}
		public void setStrCompen_ContractFlag(String strCompen_ContractFlag) {
			this.strCompen_ContractFlag = strCompen_ContractFlag;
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
}
