/*
 * Shows a member's 2017 survey answers as a read-only form, fetched from a SOAP web service for
 * the customer key passed in the launching intent. onCreate binds the widgets, hides the edit
 * buttons and starts GetCtaResponce. That task builds and sends the request off the main thread
 * with getCtaRespoce, stores the refreshed token, turns the reply into a CTAResponceObj with
 * pareseResult, and then fills each widget and disables it. The activity fields authToken, cstKey
 * and ctaSurveyObj are shared between the activity and the task.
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

public class NewCTASurveyFeedbackDisplay2017 extends Activity {
	
	
	/**
	 * Stays null until onPostExecute gets a non-empty reply, and onPostExecute stops early while
	 * it is still null.
	 */
	CTAResponceObj ctaSurveyObj;
	/**
	 * authToken goes into the SOAP header and is replaced by the token in the reply. cstKey is
	 * sent as the request's cstkey parameter.
	 */
	String authToken,cstKey;
	
	Button btnCancel,btnClose,btnSave;
	
	
	RadioButton rb11,rb12;
	RadioGroup rgQuestion1A;
	EditText edtFirstAAns,edtInstName,edtrb34Ans,edtrb44Ans;
	String instName,noOfYearExp="",qut1Ans;
	LinearLayout llButtonBottom;
	
	
	Spinner spnFirstAns;
	RelativeLayout rlFirstA;
	
	CheckBox chkClassRoomMgnt,chkAccessMent,chkAccessProfDev,chkTeachLearn,chkWorkLearn,
	chkSocialJust,chkParentComm,chkEduPolicy,chkDegreesDebt,chkAdvocacy,chkProfDev,chkSocialEcoJustice,
	chkQ4Other,chk3Other;
	
	
	String qus3StudSuccedOther="",qus4IssuesImpOther="";
	String educatorFlag="0",classRoomMgmtFlag="0",acessMentorFlag="0",
	accessProfDevFlag="0",techLearnFlag="0",workLearnFlag="0",
	socialJustFlag="0",parentCommFlag="0",eduPolicyFlag="0",
	degreesDebtFlag="0",advocacyFlag="0",profDevFlag="0",socialEcoJustFlag="0";
	String qus3other="0",qus4Other="0";
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_survey_layout);
		
		getReference();
		
		// The survey is only displayed here, so the save/cancel bar is hidden. btnClose is hidden
		// too, so its finish listener below only runs if the button is made visible again.
		llButtonBottom.setVisibility(View.GONE);
		btnClose.setVisibility(View.GONE);
		
		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("Survey");

		ImageView back = (ImageView) findViewById(R.id.btnBack);
		back.setOnClickListener(new BackHomeButtonHandler(back,
				getApplicationContext(), NewCTASurveyFeedbackDisplay2017.this));

		ImageButton home = (ImageButton) findViewById(R.id.home_button);
		home.setOnClickListener(new BackHomeButtonHandler(home,
				NewCTASurveyFeedbackDisplay2017.this, NewCTASurveyFeedbackDisplay2017.this));
		
		btnClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		
		// The launching intent must carry extras. getExtras() returns null when it has none, and
		// this call would then throw before the request starts.
		cstKey = getIntent().getExtras().getString("cstKey");
		// The token must be read before the task starts, because doInBackground puts authToken
		// straight into the request header.
		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();
		
		new GetCtaResponce().execute();
		
	}
	private void getReference() {
		
		rlFirstA = (RelativeLayout) findViewById(R.id.rlFirstA);
		edtrb34Ans = (EditText) findViewById(R.id.edtrb34Ans);
		edtrb44Ans = (EditText) findViewById(R.id.edtrb44Ans);
		edtFirstAAns = (EditText) findViewById(R.id.edtFirstAAns);
		edtInstName = (EditText)  findViewById(R.id.edtSecondAns);
		
		rgQuestion1A = (RadioGroup) findViewById(R.id.rgQuestion1A);
		rb11 = (RadioButton) findViewById(R.id.rb11);
		rb12 = (RadioButton) findViewById(R.id.rb12);
		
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
		
		btnSave =(Button) findViewById(R.id.btnSave);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		btnClose =(Button) findViewById(R.id.btnClose);
		llButtonBottom = (LinearLayout) findViewById(R.id.llButtonBottom);
		
		spnFirstAns = (Spinner) findViewById(R.id.spnFirstAns);
		
		
	}
	/**
	 * The three steps run in this order: the dialog opens on the UI thread, the request runs on a
	 * worker thread, and the widgets are filled back on the UI thread.
	 */
	public class GetCtaResponce extends AsyncTask<Void, Void, String> {
		ProgressDialog proBar1;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled, so it blocks the screen until onPostExecute
			// dismisses it. That happens on both the early return and the normal path.
			proBar1 = new ProgressDialog(NewCTASurveyFeedbackDisplay2017.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// Returns the raw SOAP reply string, which onPostExecute checks for null or empty.
			String text = getCtaRespoce();
			return text;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// A null or empty reply skips parsing and token refresh, so ctaSurveyObj stays null
			// and the early return below runs.
			if (!(result == null || result.equalsIgnoreCase(""))) {

				XMLParser parser = new XMLParser();

				// The field is overwritten even when the parser returns null. Only a non-null
				// token is copied to the application for later requests.
				authToken = parser.getAuthToken(result);

				if (authToken != null) {
					((ApplicattionStaffCaddie) getApplication())
							.setToken(authToken);
				}
				
				// pareseResult always returns an object, even when the parse fails, so the null
				// check below only catches the empty-reply case.
				ctaSurveyObj=pareseResult(result);
			}
			
			// nothing was loaded, so there is nothing to show
			if(ctaSurveyObj == null)
			{
				proBar1.dismiss();
				return;
			}
			
			// Flag "0" checks rb12 and shows the years answer as disabled text in place of the
			// spinner. Any other value, such as "1", only checks rb11 and leaves the years row as
			// the layout defines it.
			if(ctaSurveyObj.getQ01_new_educator_flag().equalsIgnoreCase("0"))
			{
				rb12.setChecked(true);
				rlFirstA.setVisibility(View.VISIBLE);
				spnFirstAns.setVisibility(View.GONE);
				edtFirstAAns.setVisibility(View.VISIBLE);
				edtFirstAAns.setText(ctaSurveyObj.getQ01_years_in_teacher_or_esp());
				edtFirstAAns.setEnabled(false);
			}
			else
			{
				rb11.setChecked(true);
			}
			// Disabling every child of the group stops the user from changing the shown radio
			// answer.
			for(int i=0;i<rgQuestion1A.getChildCount();i++)
			{
				rgQuestion1A.getChildAt(i).setEnabled(false);
			}
			
			// The institute name is shown as disabled text, so it is visible but cannot be edited.
			edtInstName.setText(ctaSurveyObj.getQ01_institute_name());
			edtInstName.setEnabled(false);
			
			// Each checkbox follows the same rule: exactly "1" (case-insensitive) checks it, and
			// any other value such as "0" unchecks it. setClickable(false) keeps the box read-only
			// while it still shows its state.
			if(ctaSurveyObj.getQ01_classroom_management_flag().equalsIgnoreCase("1"))
			{
				chkClassRoomMgnt.setChecked(true);
			}
			else
			{
				chkClassRoomMgnt.setChecked(false);
			}
			chkClassRoomMgnt.setClickable(false);
			
			if(ctaSurveyObj.getQ01_access_menotor_coaches_flag().equalsIgnoreCase("1"))
			{
				chkAccessMent.setChecked(true);
			}
			else
			{
				chkAccessMent.setChecked(false);
			}
			chkAccessMent.setClickable(false);
			
			if(ctaSurveyObj.getQ01_access_professional_dev_support_flag().equalsIgnoreCase("1"))
			{
				chkAccessProfDev.setChecked(true);
			}
			else
			{
				chkAccessProfDev.setChecked(false);
			}
			chkAccessProfDev.setClickable(false);
			
			// When this "other" flag is "1", the free-text answer is also shown in edtrb34Ans.
			// Otherwise the text box is hidden, and it is disabled in both cases.
			if(ctaSurveyObj.getQ01_student_succeed_other_flag().equalsIgnoreCase("1"))
			{
				chk3Other.setChecked(true);
				edtrb34Ans.setVisibility(View.VISIBLE);
				edtrb34Ans.setText(ctaSurveyObj.getQ01_student_succed_other());
			}
			else
			{
				chk3Other.setChecked(false);
				edtrb34Ans.setVisibility(View.GONE);
			}
			chk3Other.setClickable(false);
			edtrb34Ans.setEnabled(false);
			
			if(ctaSurveyObj.getQ01_teaching_learning_flag().equalsIgnoreCase("1"))
			{
				chkTeachLearn.setChecked(true);
			}
			else
			{
				chkTeachLearn.setChecked(false);
			}
			chkTeachLearn.setClickable(false);
			
			if(ctaSurveyObj.getQ01_working_learning_conditions_flag().equalsIgnoreCase("1"))
			{
				chkWorkLearn.setChecked(true);
			}
			else
			{
				chkWorkLearn.setChecked(false);
			}
			chkWorkLearn.setClickable(false);
			
			if(ctaSurveyObj.getQ01_social_Justice_flag().equalsIgnoreCase("1"))
			{
				chkSocialJust.setChecked(true);
			}
			else
			{
				chkSocialJust.setChecked(false);
			}
			chkSocialJust.setClickable(false);
			
			if(ctaSurveyObj.getQ01_parental_community_engagement_flag().equalsIgnoreCase("1"))
			{
				chkParentComm.setChecked(true);
			}
			else
			{
				chkParentComm.setChecked(false);
			}
			chkParentComm.setClickable(false);
			
			if(ctaSurveyObj.getQ01_education_policy_flag().equalsIgnoreCase("1"))
			{
				chkEduPolicy.setChecked(true);
			}
			else
			{
				chkEduPolicy.setChecked(false);
			}
			chkEduPolicy.setClickable(false);
			
			
			// The same pattern as the earlier "other" box: "1" reveals edtrb44Ans with its free
			// text, and any other value hides it.
			if(ctaSurveyObj.getQ01_are_issues_important_other_flag().equalsIgnoreCase("1"))
			{
				chkQ4Other.setChecked(true);
				edtrb44Ans.setVisibility(View.VISIBLE);
				edtrb44Ans.setText(ctaSurveyObj.getQ01_ares_issues_important_other());
			}
			else
			{
				chkQ4Other.setChecked(false);
				edtrb44Ans.setVisibility(View.GONE);
			}
			
			chkQ4Other.setClickable(false);
			edtrb44Ans.setEnabled(false);
			
			if(ctaSurveyObj.getQ01_degrees_not_debt_flag().equalsIgnoreCase("1"))
			{
				chkDegreesDebt.setChecked(true);
			}
			else
			{
				chkDegreesDebt.setChecked(false);
			}
			chkDegreesDebt.setClickable(false);
			
			if(ctaSurveyObj.getQ01_advocacy_flag().equalsIgnoreCase("1"))
			{
				chkAdvocacy.setChecked(true);
			}
			else
			{
				chkAdvocacy.setChecked(false);
			}
			chkAdvocacy.setClickable(false);
			
			if(ctaSurveyObj.getQ01_professional_development_flag().equalsIgnoreCase("1"))
			{
				chkProfDev.setChecked(true);
			}
			else
			{
				chkProfDev.setChecked(false);
			}
			chkProfDev.setClickable(false);
			
			if(ctaSurveyObj.getQ01_social_and_economic_justice_flag().equalsIgnoreCase("1"))
			{
				chkSocialEcoJustice.setChecked(true);
			}
			else
			{
				chkSocialEcoJustice.setChecked(false);
			}
			chkSocialEcoJustice.setClickable(false);
			
			
			
			// The dialog is dismissed only after every widget is filled, so the user never sees a
			// half-filled form.
			proBar1.dismiss();
		}
	}
	
	/**
	 * Parses the reply into a DOM and copies each field of every Survey2017 element into one
	 * object. With several elements, each one overwrites the last, so the final element wins. With
	 * none, no setter is called. Any exception is printed and the object is returned as far as it
	 * was filled.
	 */
	private CTAResponceObj pareseResult(String result) {
		
		CTAResponceObj cta=new CTAResponceObj();
		try {
			XMLParser parser = new XMLParser();
			Document doc = parser.getDomElement(result);
			NodeList nl = doc.getElementsByTagName("Survey2017");

			for (int i = 0; i < nl.getLength(); i++) {
				Element e = (Element) nl.item(i);
				
				// Tags in the reply use the q02_ prefix and are copied one-to-one into the
				// matching Q01 setters. Renaming a tag on either side breaks only that one field.
				cta.setQ01_key(parser.getValue(e, "q02_key"));
				cta.setQ01_ind_cst_key(parser.getValue(e, "q02_ind_cst_key"));
				cta.setQ01_new_educator_flag(parser.getValue(e, "q02_new_educator_flag"));
				cta.setQ01_years_in_teacher_or_esp(parser.getValue(e, "q02_years_in_teacher_or_esp"));
				cta.setQ01_institute_name(parser.getValue(e, "q02_institute_name"));
				cta.setQ01_classroom_management_flag(parser.getValue(e, "q02_classroom_management_flag"));
				cta.setQ01_access_menotor_coaches_flag(parser.getValue(e, "q02_access_menotor_coaches_flag"));
				cta.setQ01_access_professional_dev_support_flag(parser.getValue(e, "q02_access_professional_dev_support_flag"));
				cta.setQ01_student_succeed_other_flag(parser.getValue(e, "q02_student_succeed_other_flag"));
				cta.setQ01_student_succed_other(parser.getValue(e, "q02_student_succed_other"));
				cta.setQ01_teaching_learning_flag(parser.getValue(e, "q02_teaching_learning_flag"));
				cta.setQ01_working_learning_conditions_flag(parser.getValue(e, "q02_working_learning_conditions_flag"));
				cta.setQ01_social_Justice_flag(parser.getValue(e, "q02_social_Justice_flag"));
				cta.setQ01_parental_community_engagement_flag(parser.getValue(e, "q02_parental_community_engagement_flag"));
				cta.setQ01_education_policy_flag(parser.getValue(e, "q02_education_policy_flag"));
				cta.setQ01_are_issues_important_other_flag(parser.getValue(e, "q02_are_issues_important_other_flag"));
				cta.setQ01_ares_issues_important_other(parser.getValue(e, "q02_ares_issues_important_other"));
				cta.setQ01_degrees_not_debt_flag(parser.getValue(e, "q02_degrees_not_debt_flag"));
				cta.setQ01_advocacy_flag(parser.getValue(e, "q02_advocacy_flag"));
				cta.setQ01_professional_development_flag(parser.getValue(e, "q02_professional_development_flag"));
				cta.setQ01_social_and_economic_justice_flag(parser.getValue(e, "q02_social_and_economic_justice_flag"));

			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		return cta;
	}
	/**
	 * Builds the SOAP envelope by string concatenation and sends it through
	 * SoapOperation.callWebService. The auth token goes in the header, and cstKey is the single
	 * cstkey parameter of the ExecuteMethod call to the AVODIGYAMPWS service. Both values are
	 * inserted into the XML as they are. The call blocks, which is why doInBackground is the only
	 * place it is run.
	 */
	private String getCtaRespoce() {

		StringBuilder sb = new StringBuilder();
		sb.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n");
		sb.append("<soapenv:Header>\n");
		sb.append("<ns:AuthorizationToken>\n");
		sb.append("<ns:Token>" + authToken + "</ns:Token>\n");
		sb.append("</ns:AuthorizationToken>\n");
		sb.append("</soapenv:Header>\n");
		sb.append("<soapenv:Body>\n");
		sb.append("<ns:ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">\n");
		sb.append("<ns:serviceName>AVODIGYAMPWS</ns:serviceName>\n");
		sb.append("<ns:methodName>client_AVO_get_CTA_question_feedback_2017</ns:methodName>\n");
		sb.append("<ns:parameters>\n");
		sb.append("<ns:Parameter>\n");
		sb.append("<ns:Name>cstkey</ns:Name>\n");
		sb.append("<ns:Value>"+cstKey+"</ns:Value>\n");
		sb.append("</ns:Parameter>\n");
		sb.append("</ns:parameters>\n");
		sb.append("</ns:ExecuteMethod>\n");
		sb.append("</soapenv:Body>\n");
		sb.append("</soapenv:Envelope>");

		// This is the same name as the ExecuteMethod element in the body, and it is passed as the
		// second argument to callWebService.
		String namespce = "ExecuteMethod";
		return SoapOperation.callWebService(sb.toString(), namespce);
	}
}
