/*
 * Runs a survey screen. It collects a years-of-experience choice, a yes/no educator answer, an
 * institution name and checkbox answers, some of which have an "other" free-text field, and stores
 * them in fields as "0"/"1" flag strings or escaped text. The Save handler fills these fields and
 * then starts PostServeyTask, which sends them through postData as a SOAP InsertFacadeObject
 * envelope. If the response carries a new auth token, the task stores that token on the
 * application, reads the new record key and posts an activity-log entry. The task returns the
 * response only in that case, so onPostExecute treats a non-empty result as success and opens
 * MemberProfile, and otherwise shows a retry message.
 */
package com.valdatix.ctastaffpedia;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class NewCTAServey extends Activity{
	
	Button btnSave,btnCancel;
	CheckBox chkQ4Other,chkClassRoomMgnt,chkAccessMent,chkAccessProfDev,chk3Other;
	
	CheckBox chkTeachLearn,chkWorkLearn,chkSocialJust,chkParentComm,chkEduPolicy;
	CheckBox chkDegreesDebt,chkAdvocacy,chkProfDev,chkSocialEcoJustice;
	EditText edtrb34Ans,edtrb44Ans,edtInstName;
	RelativeLayout rlFirstA;
	/**
	 * Holds the label of the selected spinner item and is sent as the years-in-teaching value.
	 */
	String noOfYearExp="";
	String qut1Ans;
	String cstKey,authToken;
	RadioGroup rgQuestion1A;
	RadioButton rb11,rb12;
	Spinner spnFirstAns;
	String qus3StudSuccedOther="",qus4IssuesImpOther="";
	/**
	 * Every flag is a "0" or "1" string that postData concatenates straight into the envelope.
	 */
	String educatorFlag="0", classRoomMgmtFlag="0", acessMentorFlag="0", accessProfDevFlag="0";
	String techLearnFlag="0", workLearnFlag="0", socialJustFlag="0",parentCommFlag="0",eduPolicyFlag="0";
	String degreesDebtFlag="0", advocacyFlag="0", profDevFlag="0",socialEcoJustFlag="0";
	/**
	 * Records whether each "other" checkbox is checked; Save reads the matching free-text field
	 * only when the value is "1".
	 */
	String qus3other="0",qus4Other="0";
	String instName;
	String memName,memEmail;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		 super.onCreate(savedInstanceState);
	     setContentView(R.layout.new_survey_layout);
	    	
	     TextView txtHeaderName=(TextView)findViewById(R.id.txtHeaderName);
	     txtHeaderName.setText("Survey");
	     ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
	     btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack,getApplicationContext(),NewCTAServey.this));
	     ImageButton btnHome = (ImageButton) findViewById(R.id.home_button);
    	 btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome,NewCTAServey.this,NewCTAServey.this));
		 Bundle bundle = getIntent().getExtras();
		 // These extras are written into the envelope by postData, cstKey twice and memName and
		 // memEmail once each.
		 cstKey = bundle.getString("cstKey");
		 memName = bundle.getString("memName");
		 memEmail = bundle.getString("memEmail");
		 // The token is read once here and used by postData; a refreshed token returned by the
		 // server is stored on the application, not in this field.
		 authToken=((ApplicattionStaffCaddie)getApplication()).getToken();
		 // Must run before any listener is attached below, because it fills every view field those
		 // listeners use.
		 getReference();
		 
		 List<String> categories = new ArrayList<String>();
			categories.add("1-5 years");
			categories.add("6-10 years");
			categories.add("11-20 years");
			categories.add("20+ years");

			// Creating adapter for spinner
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, categories);
			// Drop down layout style - list view with radio button
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// attaching data adapter to spinner
			spnFirstAns.setAdapter(dataAdapter);
			spnFirstAns.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// Stores the displayed label text, for example "6-10 years", which is sent
					// exactly as shown.
					noOfYearExp=parent.getItemAtPosition(position).toString();
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
		 
		 rgQuestion1A.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton selectedRadioButton = (RadioButton)group.findViewById(checkedId);
				// The answer is decided by the button's label: "yes" hides rlFirstA and sets
				// educatorFlag to "1", "no" shows it and sets "0", and any other label changes
				// nothing.
				qut1Ans=selectedRadioButton.getText().toString();
				
				if(qut1Ans.equalsIgnoreCase("yes"))
				{
					rlFirstA.setVisibility(View.GONE);
					educatorFlag="1";
				}
				else if(qut1Ans.equalsIgnoreCase("no"))
				{
					rlFirstA.setVisibility(View.VISIBLE);
					educatorFlag="0";
				}
					
			}
		});
		 
		 chk3Other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@TargetApi(21)
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				hideKeyboard();
				if(isChecked)
				{
					// Shows the "other" text field and sets qus3other to "1", so the Save handler
					// will read and escape its text.
					edtrb34Ans.setVisibility(View.VISIBLE);
					edtrb34Ans.requestFocus();
					qus3other="1";
				}
				else
				{
					edtrb34Ans.setVisibility(View.GONE);
					qus3other="0";
					hideKeyboard();
				}
				
			}
		 });
		 
		 chkQ4Other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@TargetApi(21)
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				hideKeyboard();
				if(isChecked)
				{
					edtrb44Ans.setVisibility(View.VISIBLE);
					qus4Other="1";
					edtrb44Ans.requestFocus();
				}
				else
				{
					edtrb44Ans.setVisibility(View.GONE);
					qus4Other="0";
					hideKeyboard();
				}
				
			}
		});
		 
		btnCancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		 
		btnSave.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The escaping replaces & first and then < and >; in the other order the & inside
				// "&lt;" would become "&amp;lt;". For example "A&B<C" becomes "A&amp;B&lt;C".
				if(qus3other.equalsIgnoreCase("1"))
				{
					qus3StudSuccedOther=edtrb34Ans.getText().toString();
					
					if(qus3StudSuccedOther.contains("&"))
					{
						qus3StudSuccedOther=qus3StudSuccedOther.replaceAll("&", "&amp;");
					}
					qus3StudSuccedOther=qus3StudSuccedOther.replace("<", "&lt;").replace(">", "&gt;");
				}
				
				if(qus4Other.equalsIgnoreCase("1"))
				{
					qus4IssuesImpOther=edtrb44Ans.getText().toString();
					
					if(qus4IssuesImpOther.contains("&"))
					{
						qus4IssuesImpOther=qus4IssuesImpOther.replaceAll("&", "&amp;");
					}
					qus4IssuesImpOther=qus4IssuesImpOther.replace("<", "&lt;").replace(">", "&gt;");
				}
				
				// The institution name is always read and escaped, so an empty field is sent as an
				// empty element.
				instName=edtInstName.getText().toString();
				
				if(instName.contains("&"))
				{
					instName=instName.replaceAll("&", "&amp;");
				}
				instName=instName.replace("<", "&lt;").replace(">", "&gt;");
				// Every checkbox flag is reset to "0" first, so a box unchecked since an earlier
				// Save tap is not still sent as "1".
				classRoomMgmtFlag=acessMentorFlag=accessProfDevFlag=techLearnFlag=workLearnFlag=socialJustFlag="0";
				parentCommFlag=eduPolicyFlag=degreesDebtFlag=advocacyFlag=profDevFlag=socialEcoJustFlag="0";
				
				if(chkClassRoomMgnt.isChecked())
				{
					classRoomMgmtFlag="1";
				}
				
				if(chkAccessMent.isChecked())
				{
					acessMentorFlag="1";
				}
				
				if(chkAccessProfDev.isChecked())
				{
					accessProfDevFlag="1";
				}
				
				if(chkTeachLearn.isChecked())
				{
					techLearnFlag="1";
				}
				
				if(chkWorkLearn.isChecked())
				{
					workLearnFlag="1";
				}
				
				if(chkSocialJust.isChecked())
				{
					socialJustFlag="1";
				}
				
				if(chkParentComm.isChecked())
				{
					parentCommFlag="1";
				}
				
				if(chkEduPolicy.isChecked())
				{
					eduPolicyFlag="1";
				}
				
				if(chkDegreesDebt.isChecked())
				{
					degreesDebtFlag="1";
				}
				
				if(chkAdvocacy.isChecked())
				{
					advocacyFlag="1";
				}
				
				if(chkProfDev.isChecked())
				{
					profDevFlag="1";
				}
				
				if(chkSocialEcoJustice.isChecked())
				{
					socialEcoJustFlag="1";
				}
				
				// String concatenation turns null into the text "null", so these guards make sure
				// an empty element is sent in its place.
				if(noOfYearExp==null)
				{
					noOfYearExp="";
				}
				
				if(qus3StudSuccedOther==null)
				{
					qus3StudSuccedOther="";
				}
				
				if(qus4IssuesImpOther==null)
				{
					qus4IssuesImpOther="";
				}
				
				// Each tap starts a new task, which reads the fields set above when postData
				// builds the envelope.
				new PostServeyTask().execute();
			}});
	}
	
	private class PostServeyTask extends AsyncTask<Void, Void, String>
	{
		/**
		 * The dialog is not cancelable, so it stays up until onPostExecute dismisses it.
		 */
		ProgressDialog proBar1;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar1=new ProgressDialog(NewCTAServey.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
			
		}

		@Override
		protected String doInBackground(Void... params) {
			// Runs the network call on the background thread; resMessage is the raw SOAP response
			// string.
			String resMessage=postData();
			String tempResMessage=null;

			CTAMobileActivityLogObj userActionLog=new CTAMobileActivityLogObj();
			Date currentDate=new Date();

			// Formats the log date as month/day/four-digit year.
			DateFormat dateFormatDb=new SimpleDateFormat("MM/dd/yyyy");
			String dateAsPerSenclaDb=dateFormatDb.format(currentDate);

			userActionLog.setA01_action_date(dateAsPerSenclaDb);
			userActionLog.setA01_action_user(((ApplicattionStaffCaddie)getApplication()).getActionUser());
			userActionLog.setA01_table("client_CTA_question_feedback_2016");
			userActionLog.setA01_iweb_update_flag("0");
			userActionLog.setA01_action("Insert");
			// The "&amp;" is already escaped because this note is sent inside XML.
			userActionLog.setA01_notes("Survey Q &amp; A 2016 inserted by "+((ApplicattionStaffCaddie)getApplication()).getProfileName());

			XMLParser parser1=new XMLParser();
			// Success is decided by whether a token can be read from the response; when none is
			// found, tempResMessage stays null and onPostExecute reports failure.
			String newAuthToke=parser1.getAuthToken(resMessage);
			if(newAuthToke!=null)
			{
				((ApplicattionStaffCaddie)getApplication()).setToken(newAuthToke);
				XMLParser parser2=new XMLParser();
				Document newDom=parser2.getDomElement(resMessage);
				// Takes the first AVOCTAQuestionFeedback2016Object in the response; its q01_key
				// links the log entry to the inserted survey record.
				NodeList nl=newDom.getElementsByTagName("AVOCTAQuestionFeedback2016Object");
				Element elementAtIndex=(Element) nl.item(0);
				
				String facadeObjKey=parser2.getValue(elementAtIndex, "q01_key");
				
				userActionLog.setA01_unique_key(facadeObjKey);
				userActionLog.setA01_cst_key(cstKey);
				tempResMessage=resMessage;
				// The log call's result is only written to the debug log and does not change the
				// value this method returns.
				String logResMessage=SoapOperation.insertCTAMobileActivityLog(userActionLog, null, newAuthToke);
				
				Log.d("User Log Responce",""+logResMessage);
			}
			return tempResMessage;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar1.dismiss();
			
			// A null result and an empty result both count as a failed submission.
			if(result==null||result.equalsIgnoreCase(""))
			{
				Toast.makeText(NewCTAServey.this, "Problem in submitting survey....Please try again", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(NewCTAServey.this, "Survey submitted successfully..", Toast.LENGTH_SHORT).show();
				// finish() runs before MemberProfile starts, so this screen is not left on the
				// back stack.
				finish();
				Intent profIntent=new Intent(NewCTAServey.this, MemberProfile.class);
				startActivity(profIntent);
			}
		}	
	}
	/**
	 * Binds each view field to its layout id; note that edtInstName comes from edtSecondAns and
	 * the two "other" boxes from chb34 and chb46.
	 */
	private void getReference()
	{
		rlFirstA=(RelativeLayout)findViewById(R.id.rlFirstA);
		edtrb34Ans=(EditText)findViewById(R.id.edtrb34Ans);
		edtrb44Ans=(EditText)findViewById(R.id.edtrb44Ans);
		edtInstName=(EditText)findViewById(R.id.edtSecondAns);
		rgQuestion1A=(RadioGroup)findViewById(R.id.rgQuestion1A);
		rb11=(RadioButton)findViewById(R.id.rb11);
		rb12=(RadioButton)findViewById(R.id.rb12);
		
		chkQ4Other=(CheckBox)findViewById(R.id.chb46);
		chk3Other=(CheckBox)findViewById(R.id.chb34);
		chkClassRoomMgnt=(CheckBox)findViewById(R.id.chb31);
		chkAccessMent=(CheckBox)findViewById(R.id.chb32);
		chkAccessProfDev=(CheckBox)findViewById(R.id.chb33);
		chkTeachLearn=(CheckBox)findViewById(R.id.chb41);
		chkWorkLearn=(CheckBox)findViewById(R.id.chb42);
		chkSocialJust=(CheckBox)findViewById(R.id.chb43);
		chkParentComm=(CheckBox)findViewById(R.id.chb44);
		chkEduPolicy=(CheckBox)findViewById(R.id.chb45);
		chkDegreesDebt=(CheckBox)findViewById(R.id.chb51);
		chkAdvocacy=(CheckBox)findViewById(R.id.chb52);
		chkProfDev=(CheckBox)findViewById(R.id.chb53);
		chkSocialEcoJustice=(CheckBox)findViewById(R.id.chb54);
		
		btnSave=(Button)findViewById(R.id.btnSave);
		btnCancel=(Button)findViewById(R.id.btnCancel);
		spnFirstAns=(Spinner)findViewById(R.id.spnFirstAns);
	}

	public void hideKeyboard()
	{
		  InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		  // toggleSoftInput switches the soft keyboard's visibility rather than only hiding it.
		  imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
		  
	}
	private String postData()
	{
		String resString="";
		// The envelope is built by plain concatenation of the current field values; the three
		// free-text values arrive here already escaped by the Save handler.
		String callWebServiceApi="<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n" +
				"<soapenv:Header>\n" +
				"<ns:AuthorizationToken>\n" +
				"<ns:Token>"+authToken+"</ns:Token>\n" +
				"</ns:AuthorizationToken>\n" +
				"</soapenv:Header>\n" +
				"<soapenv:Body>\n" +
				"<ns:InsertFacadeObject>\n" +
				"<ns:szObjectName>AVOCTAQuestionFeedback2016</ns:szObjectName>\n" +
				"<ns:oNode>\n" +
				"<AVOCTAQuestionFeedback2016Objects>\n" +
				"<AVOCTAQuestionFeedback2016Object>\n"+
				"<q01_ind_cst_key>"+cstKey+"</q01_ind_cst_key>\n"+
				"<q01_new_educator_flag>"+educatorFlag+"</q01_new_educator_flag>\n"+
				"<q01_years_in_teacher_or_esp>"+noOfYearExp+"</q01_years_in_teacher_or_esp>\n"+
				"<q01_institute_name>"+instName+"</q01_institute_name>\n"+
				"<q01_classroom_management_flag>"+classRoomMgmtFlag+"</q01_classroom_management_flag>\n"+
				"<q01_access_menotor_coaches_flag>"+acessMentorFlag+"</q01_access_menotor_coaches_flag>\n"+
				"<q01_access_professional_dev_support_flag>"+accessProfDevFlag+"</q01_access_professional_dev_support_flag>\n"+
				"<q01_student_succeed_other_flag>"+qus3other+"</q01_student_succeed_other_flag>\n"+
				"<q01_student_succed_other>"+qus3StudSuccedOther+"</q01_student_succed_other>\n"+
				"<q01_teaching_learning_flag>"+techLearnFlag+"</q01_teaching_learning_flag>\n"+
				"<q01_working_learning_conditions_flag>"+workLearnFlag+"</q01_working_learning_conditions_flag>\n"+
				"<q01_social_Justice_flag>"+socialJustFlag+"</q01_social_Justice_flag>\n"+
				"<q01_parental_community_engagement_flag>"+parentCommFlag+"</q01_parental_community_engagement_flag>\n"+
				"<q01_education_policy_flag>"+eduPolicyFlag+"</q01_education_policy_flag> \n"+
				"<q01_are_issues_important_other_flag>"+qus4Other+"</q01_are_issues_important_other_flag>\n"+
				"<q01_ares_issues_important_other>"+qus4IssuesImpOther+"</q01_ares_issues_important_other>\n"+
				"<q01_degrees_not_debt_flag>"+degreesDebtFlag+"</q01_degrees_not_debt_flag>\n"+
				"<q01_advocacy_flag>"+advocacyFlag+"</q01_advocacy_flag>\n"+
				"<q01_professional_development_flag>"+profDevFlag+"</q01_professional_development_flag>\n"+
				"<q01_social_and_economic_justice_flag>"+socialEcoJustFlag+"</q01_social_and_economic_justice_flag>\n"+
				"<cst_key>"+cstKey+"</cst_key>\n"+
				"<cst_name_cp>"+memName+"</cst_name_cp>"+
				"<cst_eml_address_dn>"+memEmail+"</cst_eml_address_dn>"+
				"</AVOCTAQuestionFeedback2016Object>\n" +
				"</AVOCTAQuestionFeedback2016Objects>\n" +
				"</ns:oNode>\n" +
				"</ns:InsertFacadeObject>\n" +
				"</soapenv:Body>\n" +
				"</soapenv:Envelope>";
		
		// Sends the envelope with the InsertFacadeObject action and returns the response string,
		// which doInBackground then parses.
		resString=SoapOperation.callWebService(callWebServiceApi, "InsertFacadeObject");
		return resString;
	}
}
