/*
 * Shows one member's earlier survey answers as a read-only form. onCreate binds the views, reads
 * the member key from the launching intent and the session token from the application object, then
 * starts GetCtaResponce. Its background step sends a SOAP request carrying that token and key.
 * Back on the UI thread, any token in the reply is stored in the application, and the reply is
 * parsed into a CTAResponceObj. Its values then set the radio buttons, check boxes and text
 * fields, and each control is locked against editing.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.briritia.util.CTAResponceObj;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CTASurveyDisplay extends Activity {

	String instName,cstKey;
	String qut1Ans,authToken,noOfYearExp="", qus3StudSuccedOther = "",qus4IssuesImpOther="",educatorFlag="0", classRoomMgmtFlag="0", acessMentorFlag="0",
			accessProfDevFlag="0",techLearnFlag="0",workLearnFlag="0",socialJustFlag="0",parentCommFlag="0",eduPolicyFlag="0",degreesDebtFlag="0",
			advocacyFlag="0",profDevFlag="0",socialEcoJustFlag="0",qus3other="0",qus4Other="0";
	RadioButton rb11,rb12;
	RadioGroup rgQuestion1A;
	CheckBox chk3Other,chkClassRoomMgnt, chkAccessMent, chkAccessProfDev, chkTeachLearn,
	chkWorkLearn,chkSocialJust,chkParentComm,chkEduPolicy,chkDegreesDebt,chkAdvocacy,chkProfDev,
	chkSocialEcoJustice,chkQ4Other;
	Button btnSave, btnCancel,btnClose;
	EditText edtrb34Ans,edtrb44Ans,edtFirstAAns,edtInstName;
	/**
	 * Set in onPostExecute; stays null when the reply is null or empty, which makes onPostExecute
	 * stop before touching any view.
	 */
	CTAResponceObj ctaSurveyObj;
	RelativeLayout rlFirstA;
	Spinner spnFirstAns;
	LinearLayout llButtonBottom;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_survey_layout);


		// Must follow setContentView, because getReference looks each view up in the inflated
		// layout and every later use of these fields depends on it.
		getReference();
		// The bottom bar and the close button are hidden; this screen only displays answers.
		llButtonBottom.setVisibility(View.GONE);
		btnClose.setVisibility(View.GONE);
		TextView txtHeaderName=(TextView) findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("Survey"); 

		ImageView btnBack=(ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack, getApplicationContext(),CTASurveyDisplay.this));
		ImageButton btnHome=(ImageButton) findViewById(R.id.home_button);
		btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome, CTASurveyDisplay.this,CTASurveyDisplay.this));

		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		 

		Bundle bundle=this.getIntent().getExtras();
		// getExtras returns null when the intent has no extras, so this line relies on the
		// launcher passing a cstKey extra; the key becomes the cstkey parameter of the request.
		cstKey = bundle.getString("cstKey");

		// Read before execute so the background request can put it in the SOAP header.
		authToken = ((ApplicattionStaffCaddie) this.getApplication()).getToken();
		GetCtaResponce ctaRespobj = new GetCtaResponce();
		ctaRespobj.execute();


	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread,
	 * so the network call never blocks the views and all view changes stay on the main thread.
	 */
	public class GetCtaResponce extends AsyncTask<Void, Void, String> {

		ProgressDialog proBar1;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			proBar1 = new ProgressDialog(CTASurveyDisplay.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			// Not cancelable, so back cannot dismiss it; both return paths of onPostExecute
			// dismiss it instead.
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// The raw reply text, handed unchanged to onPostExecute.
			String responseString=  getCtaRespoce();
			
			
			return responseString;
		}


		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			if(result != null && !result.equalsIgnoreCase("") ){
				
				XMLParser objParser = new XMLParser();
				// The reply carries a token for later calls. It replaces the stored one only when
				// one is found, so a reply without a token leaves the previous token in place.
				authToken = objParser.getAuthToken(result);
				if (authToken != null) {
					((ApplicattionStaffCaddie) getApplication())
							.setToken(authToken);
				}
			
				
				
				ctaSurveyObj = pareseResult(result);
				
			}

			// pareseResult always returns an object, even when parsing fails, so this branch is
			// reached only when the reply was null or empty.
			if(ctaSurveyObj == null) {
				proBar1.dismiss();
				return;
			}
			
			// Answers are shown read-only
			if(ctaSurveyObj.getQ01_new_educator_flag().equalsIgnoreCase("0"))
			{
				// A flag of "0" selects rb12 and swaps the spinner for a disabled text field
				// showing the years. Any other value, e.g. "1" or "", falls to the else and
				// selects rb11.
				rb12.setChecked(true);
				rlFirstA.setVisibility(View.VISIBLE);
				spnFirstAns.setVisibility(View.GONE);
				edtFirstAAns.setVisibility(View.VISIBLE);
				edtFirstAAns.setText(ctaSurveyObj.getQ01_years_in_teacher_or_esp());
				edtFirstAAns.setEnabled(false);
			}
			else
				rb11.setChecked(true);
			
			
			// Each child is disabled individually, because disabling a RadioGroup does not disable
			// the buttons inside it.
			for(int i=0; i< rgQuestion1A.getChildCount();i++){
		    	  rgQuestion1A.getChildAt(i).setEnabled(false);
		      }
			
			edtInstName.setText(ctaSurveyObj.getQ01_institute_name());
			edtInstName.setEnabled(false);
		
			// Every check box below follows one pattern. "1" checks it and any other value
			// unchecks it; e.g. "0" or "" gives an unchecked box. setClickable(false) then ignores
			// taps while the box is still drawn as enabled.
			if(ctaSurveyObj.getQ01_classroom_management_flag().equalsIgnoreCase("1"))
				chkClassRoomMgnt.setChecked(true);
			else
				chkClassRoomMgnt.setChecked(false);
			chkClassRoomMgnt.setClickable(false);
			
			if(ctaSurveyObj.getQ01_access_menotor_coaches_flag().equalsIgnoreCase("1"))
				chkAccessMent.setChecked(true);
			else
				chkAccessMent.setChecked(false);
			chkAccessMent.setClickable(false);
			
			if(ctaSurveyObj.getQ01_access_professional_dev_support_flag().equalsIgnoreCase("1"))
				chkAccessProfDev.setChecked(true);
			else
				chkAccessProfDev.setChecked(false);
			chkAccessProfDev.setClickable(false);
			
			// The free-text answer is shown only when its "other" flag is "1"; otherwise the field
			// is hidden rather than shown empty.
			if(ctaSurveyObj.getQ01_student_succeed_other_flag().equalsIgnoreCase("1")){		      
			chk3Other.setChecked(true);
			edtrb34Ans.setVisibility(View.VISIBLE);
			edtrb34Ans.setText(ctaSurveyObj.getQ01_student_succed_other());
			}
			else {
				chk3Other.setChecked(false);
				edtrb34Ans.setVisibility(View.GONE);
			}
			
			chk3Other.setClickable(false);		
			// Disabled whether visible or not, so the field can never be edited here.
			edtrb34Ans.setEnabled(false);		
			
			if(ctaSurveyObj.getQ01_teaching_learning_flag().equalsIgnoreCase("1"))
				chkTeachLearn.setChecked(true);
			else
				chkTeachLearn.setChecked(false);
			chkTeachLearn.setClickable(false);
			
			if(ctaSurveyObj.getQ01_working_learning_conditions_flag().equalsIgnoreCase("1"))
				chkWorkLearn.setChecked(true);
			else
				chkWorkLearn.setChecked(false);
			chkWorkLearn.setClickable(false);
			
			if(ctaSurveyObj.getQ01_social_Justice_flag().equalsIgnoreCase("1"))
				chkSocialJust.setChecked(true);
			else
				chkSocialJust.setChecked(false);
			chkSocialJust.setClickable(false);
			
			if(ctaSurveyObj.getQ01_parental_community_engagement_flag().equalsIgnoreCase("1"))
				chkParentComm.setChecked(true);
			else
				chkParentComm.setChecked(false);
			chkParentComm.setClickable(false);			
			
			
			if(ctaSurveyObj.getQ01_education_policy_flag().equalsIgnoreCase("1"))
				chkEduPolicy.setChecked(true);
			else
				chkEduPolicy.setChecked(false);
			chkEduPolicy.setClickable(false);
			// Same reveal rule as the question-three "other" box: text is shown only for flag "1".
			if(ctaSurveyObj.getQ01_are_issues_important_other_flag().equalsIgnoreCase("1")){
				chkQ4Other.setChecked(true);
				edtrb44Ans.setVisibility(View.VISIBLE);
			edtrb44Ans.setText(ctaSurveyObj.getQ01_ares_issues_important_other());
			}
			else {
				chkQ4Other.setChecked(false);
				edtrb44Ans.setVisibility(View.GONE);
			}
			chkQ4Other.setClickable(false);
			edtrb44Ans.setEnabled(false);
			
			if(ctaSurveyObj.getQ01_degrees_not_debt_flag().equalsIgnoreCase("1"))
				chkDegreesDebt.setChecked(true);
			else
				chkDegreesDebt.setChecked(false);
			chkDegreesDebt.setClickable(false);
			
			if(ctaSurveyObj.getQ01_advocacy_flag().equalsIgnoreCase("1"))
				chkAdvocacy.setChecked(true);
			else
				chkAdvocacy.setChecked(false);
			chkAdvocacy.setClickable(false);
			
			if(ctaSurveyObj.getQ01_professional_development_flag().equalsIgnoreCase("1"))
				chkProfDev.setChecked(true);
			else
				chkProfDev.setChecked(false);	
			chkProfDev.setClickable(false);
			
			if(ctaSurveyObj.getQ01_social_and_economic_justice_flag().equalsIgnoreCase("1"))
				chkSocialEcoJustice.setChecked(true);
			else
				chkSocialEcoJustice.setChecked(false);
			chkSocialEcoJustice.setClickable(false);
			
			// Dismissed only after every control has been set, so the form never appears half
			// filled.
			proBar1.dismiss();
				
			
			
			
		}

	}
	/**
	 * Builds a CTAResponceObj from the reply XML. It parses the text with XMLParser.getDomElement
	 * and copies each named child value of a Survey2016 element into the matching setter. If no
	 * Survey2016 element exists, the object comes back with nothing set.
	 */
	private CTAResponceObj pareseResult(String result) {

		CTAResponceObj ctaSurveyObj = new CTAResponceObj();

		try {
			XMLParser xmlResponceObj = new XMLParser();
			Document docResult = xmlResponceObj.getDomElement(result);
			NodeList ctaRes = docResult.getElementsByTagName("Survey2016");
			// With several Survey2016 elements, each pass overwrites the same object, so the last
			// record wins.
			for (int i = 0; i < ctaRes.getLength(); i++) {
				Element SurvayRes = (Element) ctaRes.item(i);
				ctaSurveyObj.setQ01_key(xmlResponceObj.getValue(SurvayRes,"q01_key"));
				ctaSurveyObj.setQ01_ind_cst_key(xmlResponceObj.getValue(SurvayRes,"q01_ind_cst_key"));
				ctaSurveyObj.setQ01_new_educator_flag(xmlResponceObj.getValue(SurvayRes,"q01_new_educator_flag"));
				ctaSurveyObj.setQ01_years_in_teacher_or_esp(xmlResponceObj.getValue(SurvayRes,"q01_years_in_teacher_or_esp"));
				ctaSurveyObj.setQ01_institute_name(xmlResponceObj.getValue(SurvayRes,"q01_institute_name"));
				ctaSurveyObj.setQ01_classroom_management_flag(xmlResponceObj.getValue(SurvayRes,"q01_classroom_management_flag"));
				ctaSurveyObj.setQ01_access_menotor_coaches_flag(xmlResponceObj.getValue(SurvayRes,"q01_access_menotor_coaches_flag"));
				ctaSurveyObj.setQ01_access_professional_dev_support_flag(xmlResponceObj.getValue(SurvayRes,"q01_access_professional_dev_support_flag"));
				ctaSurveyObj.setQ01_student_succeed_other_flag(xmlResponceObj.getValue(SurvayRes,"q01_student_succeed_other_flag"));
				ctaSurveyObj.setQ01_student_succed_other(xmlResponceObj.getValue(SurvayRes,"q01_student_succed_other"));
				ctaSurveyObj.setQ01_teaching_learning_flag(xmlResponceObj.getValue(SurvayRes,"q01_teaching_learning_flag"));
				ctaSurveyObj.setQ01_working_learning_conditions_flag(xmlResponceObj.getValue(SurvayRes,"q01_working_learning_conditions_flag"));
				ctaSurveyObj.setQ01_social_Justice_flag(xmlResponceObj.getValue(SurvayRes,"q01_social_Justice_flag"));
				ctaSurveyObj.setQ01_parental_community_engagement_flag(xmlResponceObj.getValue(SurvayRes,"q01_parental_community_engagement_flag"));
				ctaSurveyObj.setQ01_education_policy_flag(xmlResponceObj.getValue(SurvayRes,"q01_education_policy_flag"));
				ctaSurveyObj.setQ01_are_issues_important_other_flag(xmlResponceObj.getValue(SurvayRes,"q01_are_issues_important_other_flag"));
				ctaSurveyObj.setQ01_ares_issues_important_other(xmlResponceObj.getValue(SurvayRes,"q01_ares_issues_important_other"));
				ctaSurveyObj.setQ01_degrees_not_debt_flag(xmlResponceObj.getValue(SurvayRes,"q01_degrees_not_debt_flag"));
				ctaSurveyObj.setQ01_advocacy_flag(xmlResponceObj.getValue(SurvayRes,"q01_advocacy_flag"));
				ctaSurveyObj.setQ01_professional_development_flag(xmlResponceObj.getValue(SurvayRes,"q01_professional_development_flag"));
				ctaSurveyObj.setQ01_social_and_economic_justice_flag(xmlResponceObj.getValue(SurvayRes,"q01_social_and_economic_justice_flag"));

			}
		} catch (Exception e) {
			// The exception is only printed. Fields set before the failure are kept, and the
			// partly filled object is still returned.
			e.printStackTrace();
		}
		return ctaSurveyObj;

	}
	/**
	 * Runs on the worker thread from doInBackground and returns the service reply as a string,
	 * which onPostExecute then parses.
	 */
	private String getCtaRespoce() {

		// The envelope is plain string concatenation. authToken goes into the header and cstKey is
		// the single named parameter, both inserted as they are held.
		String envelope = 
				"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n"+
				"<soapenv:Header>\n"+
				"<ns:AuthorizationToken>\n"+
				"<ns:Token>"+authToken+"</ns:Token>\n"+
				"</ns:AuthorizationToken>\n"+
				"</soapenv:Header>\n"+
				"<soapenv:Body>\n"+
				"<ns:ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">\n"+
				"<ns:serviceName>AVODIGYAMPWS</ns:serviceName>\n"+
				"<ns:methodName>client_AVO_get_CTA_question_feedback_2016</ns:methodName>\n"+
				"<ns:parameters>\n"+
				"<ns:Parameter>\n"+
				"<ns:Name>cstkey</ns:Name>\n"+
				"<ns:Value>"+cstKey+"</ns:Value>\n"+
				"</ns:Parameter>\n"+
				"</ns:parameters>\n"+
				"</ns:ExecuteMethod>\n"+
				"</soapenv:Body>\n"+
				"</soapenv:Envelope>";

		// The SOAP action passed with the envelope; it matches the ExecuteMethod element in the
		// body.
		String Action = "ExecuteMethod";
		// SoapOperation.callWebService sends the envelope and returns the reply text.
		String callWebservice = SoapOperation.callWebService(envelope, Action);

		return callWebservice;
	}
	/**
	 * Binds every view field to its layout id. It must run after setContentView and before
	 * anything in onCreate or onPostExecute uses these fields.
	 */
	private void getReference() {

		rlFirstA = (RelativeLayout) findViewById(R.id.rlFirstA);
		edtrb34Ans = (EditText) findViewById(R.id.edtrb34Ans);
		edtrb44Ans = (EditText) findViewById(R.id.edtrb44Ans);
		edtFirstAAns = (EditText) findViewById(R.id.edtFirstAAns);
		// edtInstName is bound to the edtSecondAns id, so layout and field names differ here.
		edtInstName = (EditText) findViewById(R.id.edtSecondAns);

		rgQuestion1A = (RadioGroup) findViewById(R.id.rgQuestion1A);
		rb11 = (RadioButton) findViewById(R.id.rb11);
		rb12 = (RadioButton) findViewById(R.id.rb12);

		// chb46 and chb34 are the boxes whose flags reveal edtrb44Ans and edtrb34Ans in
		// onPostExecute.
		chkQ4Other = (CheckBox) findViewById(R.id.chb46);
		chk3Other = (CheckBox) findViewById(R.id.chb34);
		chkClassRoomMgnt = (CheckBox) findViewById(R.id.chb31);
		chkAccessMent = (CheckBox) findViewById(R.id.chb32);
		chkAccessProfDev = (CheckBox) findViewById(R.id.chb33);
		chkTeachLearn = (CheckBox) findViewById(R.id.chb41);
		chkWorkLearn = (CheckBox) findViewById(R.id.chb42);
		chkSocialJust = (CheckBox) findViewById(R.id.chb43);
		chkParentComm = (CheckBox) findViewById(R.id.chb44);
		chkEduPolicy = (CheckBox) findViewById(R.id.chb45);
		chkDegreesDebt = (CheckBox) findViewById(R.id.chb51);
		chkAdvocacy = (CheckBox) findViewById(R.id.chb52);
		chkProfDev = (CheckBox) findViewById(R.id.chb53);
		chkSocialEcoJustice = (CheckBox) findViewById(R.id.chb54);

		btnSave = (Button) findViewById(R.id.btnSave);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		btnClose = (Button) findViewById(R.id.btnClose);

		llButtonBottom = (LinearLayout) findViewById(R.id.llButtonBottom);
		// Hidden in onPostExecute when the educator flag is "0", where edtFirstAAns shows the
		// years instead.
		spnFirstAns = (Spinner) findViewById(R.id.spnFirstAns);

	}

}
