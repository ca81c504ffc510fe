/*
 * Shows a survey form of three drop-down answers and eighteen check boxes, and either submits a
 * new answer set to a SOAP service or shows a saved one read-only. In entry mode, Save runs
 * PostESPSurvey, which calls postData on a background thread. postData turns the spinner answers
 * and check box states into an InsertFacadeObject envelope and sends it. The reply's token is
 * stored on the application, and the new record key is logged as an activity entry; on success the
 * screen closes and MemberProfile opens. In display mode, DisplayESPSurvey fetches the saved
 * record through getCtaESPRespoce, pareseResult turns it into an ESPSurveyResponce, and
 * displayData selects matching spinner items and ticks boxes. All of these share authToken, cstKey
 * and the three option lists, which must be filled before displayData searches them.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The Class NewCTAESPSurvey2017 display the CTA ESP survey ans save the answer.
 */
public class NewCTAESPSurvey2017 extends Activity
{
	/**
	 * Token placed in the header of both SOAP envelopes. It is read from the application in
	 * onCreate. DisplayESPSurvey overwrites this field with the token from its reply.
	 * PostESPSurvey declares a local authToken that shadows this field, so its reply token reaches
	 * only the application, not this field.
	 */
	String authToken;
	/**
	 * Key of the person the survey belongs to, taken from the launching Intent. On save it is sent
	 * twice, as q03_ind_cst_key and cst_key. On fetch it is the cstkey parameter, and after a save
	 * it is also written into the activity log.
	 */
	String cstKey;
	/**
	 * Name and email come from the Intent extras and are sent on save as cst_name_cp and
	 * cst_eml_address_dn, concatenated into the XML unescaped.
	 */
	String memName;
	String memEmail;
	RadioGroup experience, member, description;
	/**
	 * Option texts for the first spinner, with the prompt at index 0. displayData reuses this list
	 * to turn saved text back into a position, so the order of adds here decides which index a
	 * saved answer selects.
	 */
	List<String> categories = new ArrayList<String>();
	List<String> iAmList = new ArrayList<String>();
	List<String> descList = new ArrayList<String>();
	/**
	 * These spinners supply the exp, iAm and desc answers; their listeners copy the chosen text
	 * into those fields.
	 */
	Spinner spnFirstAns, spnSecondAns, spnSixthAns;
	/**
	 * Current answers written by the three spinner listeners: the chosen item's text, or "" when
	 * the prompt is chosen. Each stays null until its listener first fires, and postData sends
	 * whatever value is here straight into the XML.
	 */
	String exp, iAm, desc;
	/**
	 * Set from the "Display" extra; true turns the screen into a read-only view of a saved record.
	 */
	boolean displayFlag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or every lookup would return
		// null.
		setContentView(R.layout.new_survey_esp_layout);

		((TextView) findViewById(R.id.txtHeaderName))
		        .setText("CTA ESP Survey");

		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack,
		        getApplicationContext(), this));

		ImageButton btnHome = (ImageButton) findViewById(R.id.home_button);
		btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome, this, this));

		experience = (RadioGroup) findViewById(R.id.rgQuestion1A);
		member = (RadioGroup) findViewById(R.id.rgQuestion2A);
		description = (RadioGroup) findViewById(R.id.rgQuestion6A);

		spnFirstAns = (Spinner) findViewById(R.id.spnFirstAns);
		spnSecondAns = (Spinner) findViewById(R.id.spnSecondAns);
		spnSixthAns = (Spinner) findViewById(R.id.spnSixthAns);

		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		Button btnSave = (Button) findViewById(R.id.btnSave);

		// Read before either background task can start, because both envelopes embed it in their
		// header.
		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();
		// The launching Intent must carry extras, since getExtras() is dereferenced directly for
		// each key.
		cstKey = getIntent().getExtras().getString("cstKey");
		memName = getIntent().getExtras().getString("memName");
		memEmail = getIntent().getExtras().getString("memEmail");

		// getBoolean returns false when "Display" is absent, so a caller that omits it gets entry
		// mode.
		displayFlag = getIntent().getExtras().getBoolean("Display");

		// The prompt goes in first so that real options start at index 1 in every list.
		categories.add(0, getResources().getString(R.string.pleaseSelect));
		categories.add(getResources().getString(R.string.esp_que_First_opt_one));
		categories.add(getResources().getString(R.string.esp_que_First_opt_two));
		categories.add(getResources().getString(R.string.esp_que_First_opt_three));
		categories.add(getResources().getString(R.string.esp_que_First_opt_four));

		// The adapter shows the list as given, so spinner position i always maps to
		// categories.get(i).
		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
		        android.R.layout.simple_spinner_item, categories);
		dataAdapter1
		        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnFirstAns.setAdapter(dataAdapter1);

		spnFirstAns
		        .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		        	@Override
		        	public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
		                    long id)
		        	{
		        		// Choosing the item that reads "Please select" (case ignored) blanks the
		        		// answer. Any other item stores its display text; for example, position 2
		        		// stores the text of esp_que_First_opt_two in exp.
		        		if (arg0.getItemAtPosition(position).toString()
		        		        .equalsIgnoreCase("Please select"))
		        		{
		        			exp = "";
		        		}
		        		else
		        		{
		        			exp = arg0.getItemAtPosition(position).toString();
		        		}
		        	}

		        	@Override
		        	public void onNothingSelected(AdapterView<?> arg0)
		        	{
		        	}
		        });
		// Second-question options: the prompt plus three answers, positions 0 to 3.
		iAmList.add(0, getResources().getString(R.string.pleaseSelect));
		iAmList.add(getResources().getString(R.string.esp_que_Second_opt_one));
		iAmList.add(getResources().getString(R.string.esp_que_Second_opt_two));
		iAmList.add(getResources().getString(R.string.esp_que_Second_opt_three));
		
		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
		        android.R.layout.simple_spinner_item, iAmList);
		dataAdapter2
		        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spnSecondAns.setAdapter(dataAdapter2);
		spnSecondAns
		        .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		        	@Override
		        	public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
		                    long id)
		        	{
		        		// Same rule as the first spinner: the prompt text maps to "" and anything
		        		// else is stored verbatim in iAm.
		        		if (arg0.getItemAtPosition(position).toString()
		        		        .equalsIgnoreCase("Please select"))
		        		{
		        			iAm = "";
		        		}
		        		else
		        		{
		        			iAm = arg0.getItemAtPosition(position).toString();
		        		}
		        	}

		        	@Override
		        	public void onNothingSelected(AdapterView<?> arg0)
		        	{
		        	}
		        });
		// Sixth-question options: the prompt plus nine answers, positions 0 to 9.
		descList.add(0, getResources().getString(R.string.pleaseSelect));
		descList.add(getResources().getString(R.string.esp_que_Sixth_opt_one));
		descList.add(getResources().getString(R.string.esp_que_Sixth_opt_two));
		descList.add(getResources().getString(R.string.esp_que_Sixth_opt_three));
		descList.add(getResources().getString(R.string.esp_que_Sixth_opt_four));
		descList.add(getResources().getString(R.string.esp_que_Sixth_opt_five));
		descList.add(getResources().getString(R.string.esp_que_Sixth_opt_six));
		descList.add(getResources().getString(R.string.esp_que_Sixth_opt_seven));
		descList.add(getResources().getString(R.string.esp_que_Sixth_opt_eight));
		descList.add(getResources().getString(R.string.esp_que_Sixth_opt_nine));
		ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this,
		        android.R.layout.simple_spinner_item, descList);
		dataAdapter3
		        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spnSixthAns.setAdapter(dataAdapter3);
		spnSixthAns
		        .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		        	@Override
		        	public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
		                    long id)
		        	{
		        		// The prompt gives desc = "", any other item its text; this text is what
		        		// postData sends and what displayData later matches.
		        		if (arg0.getItemAtPosition(position).toString()
		        		        .equalsIgnoreCase("Please select"))
		        		{
		        			desc = "";
		        		}
		        		else
		        		{
		        			desc = arg0.getItemAtPosition(position).toString();
		        		}
		        	}

		        	@Override
		        	public void onNothingSelected(AdapterView<?> arg0)
		        	{
		        	}
		        });

		// Display mode hides both buttons, so nothing can be posted, and disables the spinners.
		// The fetch runs asynchronously, and displayData fills the form and disables the check
		// boxes once the reply arrives.
		if (displayFlag)
		{
			btnSave.setVisibility(View.GONE);
			btnCancel.setVisibility(View.GONE);
			// All three option lists are already filled at this point, which displayData depends
			// on when it searches them for the saved answers.
			new DisplayESPSurvey().execute();

			spnFirstAns.setEnabled(false);
			spnSecondAns.setEnabled(false);
			spnSixthAns.setEnabled(false);

		}
		else
		{
			// Entry mode keeps both buttons and editable spinners; check boxes keep whatever
			// clickability the layout gives them.
			btnSave.setVisibility(View.VISIBLE);
			btnCancel.setVisibility(View.VISIBLE);
			spnFirstAns.setEnabled(true);
			spnSecondAns.setEnabled(true);
			spnSixthAns.setEnabled(true);
		}
		// Cancel closes the screen without sending anything.
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		// Each tap starts a fresh PostESPSurvey. Its progress dialog cannot be cancelled and stays
		// up until the reply is handled.
		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				new PostESPSurvey().execute();
			}
		});

	}

	/**
	 * Post data.
	 * 
	 * @return the string
	 */
	private String postData()
	{
		
		// Every check box is looked up afresh and made clickable again. displayData turns clicking
		// off, so this restores the entry state before the values are read.
		CheckBox cb31 = (CheckBox) findViewById(R.id.chb31);
		cb31.setClickable(true);
		CheckBox cb32 = (CheckBox) findViewById(R.id.chb32);
		cb32.setClickable(true);
		CheckBox cb33 = (CheckBox) findViewById(R.id.chb33);
		cb33.setClickable(true);
		CheckBox cb34 = (CheckBox) findViewById(R.id.chb34);
		cb34.setClickable(true);
		CheckBox cb41 = (CheckBox) findViewById(R.id.chb41);
		cb41.setClickable(true);
		CheckBox cb42 = (CheckBox) findViewById(R.id.chb42);
		cb42.setClickable(true);
		CheckBox cb43 = (CheckBox) findViewById(R.id.chb43);
		cb43.setClickable(true);
		CheckBox cb44 = (CheckBox) findViewById(R.id.chb44);
		cb44.setClickable(true);
		CheckBox cb45 = (CheckBox) findViewById(R.id.chb45);
		cb45.setClickable(true);
		CheckBox cb46 = (CheckBox) findViewById(R.id.chb46);
		cb46.setClickable(true);
		CheckBox cb47 = (CheckBox) findViewById(R.id.chb47);
		cb47.setClickable(true);
		CheckBox cb51 = (CheckBox) findViewById(R.id.chb51);
		cb51.setClickable(true);
		CheckBox cb52 = (CheckBox) findViewById(R.id.chb52);
		cb52.setClickable(true);
		CheckBox cb53 = (CheckBox) findViewById(R.id.chb53);
		cb53.setClickable(true);
		CheckBox cb54 = (CheckBox) findViewById(R.id.chb54);
		cb54.setClickable(true);
		CheckBox cb55 = (CheckBox) findViewById(R.id.chb55);
		cb55.setClickable(true);
		CheckBox cb56 = (CheckBox) findViewById(R.id.chb56);
		cb56.setClickable(true);
		CheckBox cb57 = (CheckBox) findViewById(R.id.chb57);
		cb57.setClickable(true);

		// Each flag starts as "0" and becomes "1" only for a ticked box, so the service always
		// receives a value for all eighteen flags.
		String student_behaviour_flag = "0";
		String classroom_mgnt_flag = "0";
		String access_to_mentors_coaches_flag = "0";
		String professional_dev_trainings_flag = "0";
		String conditions_in_workplace_flag = "0";
		String social_racial_justice_flag = "0";
		String parent_community_engmt_flag = "0";
		String edu_policy_flag = "0";
		String respect_recognition_flag = "0";
		String wages_benefits_flag = "0";
		String meeting_needs_stud_poverty_flag = "0";
		String stud_bullying_suicide_prevention_flag = "0";
		String degrees_not_debt_flag = "0";
		String child_nutrition_flag = "0";
		String stud_edu_tools_flag = "0";
		String special_edu_flag = "0";
		String privatization_outsourcing_flag = "0";
		String comm_advocacy_training_flag = "0";

		// Box ids map to flags in three groups: chb31 to chb34, chb41 to chb47 and chb51 to chb57.
		// displayData uses the same mapping in reverse, so both must change together.
		student_behaviour_flag = cb31.isChecked() ? "1" : "0";
		classroom_mgnt_flag = cb32.isChecked() ? "1" : "0";
		access_to_mentors_coaches_flag = cb33.isChecked() ? "1" : "0";
		professional_dev_trainings_flag = cb34.isChecked() ? "1" : "0";

		conditions_in_workplace_flag = cb41.isChecked() ? "1" : "0";
		social_racial_justice_flag = cb42.isChecked() ? "1" : "0";
		parent_community_engmt_flag = cb43.isChecked() ? "1" : "0";
		edu_policy_flag = cb44.isChecked() ? "1" : "0";
		respect_recognition_flag = cb45.isChecked() ? "1" : "0";
		wages_benefits_flag = cb46.isChecked() ? "1" : "0";
		meeting_needs_stud_poverty_flag = cb47.isChecked() ? "1" : "0";

		stud_bullying_suicide_prevention_flag = cb51.isChecked() ? "1" : "0";
		degrees_not_debt_flag = cb52.isChecked() ? "1" : "0";
		child_nutrition_flag = cb53.isChecked() ? "1" : "0";
		stud_edu_tools_flag = cb54.isChecked() ? "1" : "0";
		special_edu_flag = cb55.isChecked() ? "1" : "0";
		privatization_outsourcing_flag = cb56.isChecked() ? "1" : "0";
		comm_advocacy_training_flag = cb57.isChecked() ? "1" : "0";

		// The record is written inside an InsertFacadeObject envelope whose header carries the
		// token. Every value is concatenated as plain text with no XML escaping, and exp, iAm and
		// desc carry the spinner texts as stored by the listeners.
		String paramterNode = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
		        + "\n<soapenv:Header>"
		        + "\n<ns:AuthorizationToken>"
		        + "\n<ns:Token>"
		        + authToken
		        + "</ns:Token>"
		        + "\n</ns:AuthorizationToken>"
		        + "\n</soapenv:Header>"
		        + "\n<soapenv:Body>"
		        + "\n<ns:InsertFacadeObject>"
		        + "\n<ns:szObjectName>ClientCTAESPQuestionFeedback2017</ns:szObjectName>"
		        + "\n<ns:oNode>"
		        + "\n<ClientCTAESPQuestionFeedback2017Objects>"
		        + "\n<ClientCTAESPQuestionFeedback2017Object>"

		        + "\n<q03_ind_cst_key>"
		        + cstKey
		        + "</q03_ind_cst_key>"
		        + "\n<q03_how_long_edu_support_professional>"
		        + exp
		        + "</q03_how_long_edu_support_professional>"
		        + "\n<q03_I_am>"
		        + iAm
		        + "</q03_I_am>"
		        + "\n<q03_student_behaviour_flag>"
		        + student_behaviour_flag
		        + "</q03_student_behaviour_flag>"
		        + "\n<q03_classroom_mgnt_flag>"
		        + classroom_mgnt_flag
		        + "</q03_classroom_mgnt_flag>"
		        + "\n<q03_access_to_mentors_coaches_flag>"
		        + access_to_mentors_coaches_flag
		        + "</q03_access_to_mentors_coaches_flag>"
		        + "\n<q03_professional_dev_trainings_flag>"
		        + professional_dev_trainings_flag
		        + "</q03_professional_dev_trainings_flag>"
		        + "\n<q03_conditions_in_workplace_flag>"
		        + conditions_in_workplace_flag
		        + "</q03_conditions_in_workplace_flag>"
		        + "\n<q03_social_racial_justice_flag>"
		        + social_racial_justice_flag
		        + "</q03_social_racial_justice_flag>"
		        + "\n<q03_parent_community_engmt_flag>"
		        + parent_community_engmt_flag
		        + "</q03_parent_community_engmt_flag>"
		        + "\n<q03_edu_policy_flag>"
		        + edu_policy_flag
		        + "</q03_edu_policy_flag>"
		        + "\n<q03_respect_recognition_flag>"
		        + respect_recognition_flag
		        + "</q03_respect_recognition_flag>"
		        + "\n<q03_wages_benefits_flag>"
		        + wages_benefits_flag
		        + "</q03_wages_benefits_flag>"
		        + "\n<q03_meeting_needs_stud_poverty_flag>"
		        + meeting_needs_stud_poverty_flag
		        + "</q03_meeting_needs_stud_poverty_flag> "
		        + "\n<q03_stud_bullying_suicide_prevention_flag>"
		        + stud_bullying_suicide_prevention_flag
		        + "</q03_stud_bullying_suicide_prevention_flag>"
		        + "\n<q03_degrees_not_debt_flag>"
		        + degrees_not_debt_flag
		        + "</q03_degrees_not_debt_flag>"
		        + "\n<q03_child_nutrition_flag>"
		        + child_nutrition_flag
		        + "</q03_child_nutrition_flag>"
		        + "\n<q03_stud_edu_tools_flag>"
		        + stud_edu_tools_flag
		        + "</q03_stud_edu_tools_flag>"
		        + "\n<q03_special_edu_flag>"
		        + special_edu_flag
		        + "</q03_special_edu_flag>"
		        + "\n<q03_privatization_outsourcing_flag>"
		        + privatization_outsourcing_flag
		        + "</q03_privatization_outsourcing_flag>"
		        + "\n<q03_comm_advocacy_training_flag>"
		        + comm_advocacy_training_flag
		        + "</q03_comm_advocacy_training_flag>"
		        + "\n<q03_best_describes_your_position>"
		        + desc
		        + "</q03_best_describes_your_position>"
		        + "\n<cst_key>"
		        + cstKey
		        + "</cst_key>"
		        + "\n<cst_name_cp>"
		        + memName
		        + "</cst_name_cp><cst_eml_address_dn>"
		        + memEmail
		        + "</cst_eml_address_dn>"
		        + "</ClientCTAESPQuestionFeedback2017Object>"
		        + "\n</ClientCTAESPQuestionFeedback2017Objects>"
		        + "\n</ns:oNode>"
		        + "\n</ns:InsertFacadeObject>"
		        + "\n</soapenv:Body>"
		        + "\n</soapenv:Envelope>";

		// replaceAll runs on the whole envelope, so every "&" in any value, including name, email
		// and token, becomes "+%26+". For example, "Food & Nutrition" is sent as "Food +%26+
		// Nutrition". Only desc is converted back in pareseResult. The raw reply is returned for
		// the caller to parse.
		String responce = SoapOperation.callWebService(
		        paramterNode.replaceAll("&", "+%26+"), "InsertFacadeObject");
		return responce;
	}

	/**
	 * The Class PostESPSurvey post the CTA ESP survey answer.
	 */
	private class PostESPSurvey extends AsyncTask<Void, Void, String>
	{
		/**
		 * One dialog per task run, shown in onPreExecute and dismissed in onPostExecute on the UI
		 * thread.
		 */
		ProgressDialog proBar1;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			proBar1 = new ProgressDialog(NewCTAESPSurvey2017.this);
			// The maximum of 100 has no visible effect with the spinner style set below.
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		@Override
		protected String doInBackground(Void... params)
		{

			// The network call happens here, off the UI thread; its raw reply string drives
			// everything that follows.
			String serviceResponce = postData();
			// Builds the activity log entry; the action date is formatted as two-digit month,
			// two-digit day and four-digit year.
			CTAMobileActivityLogObj mobLog = new CTAMobileActivityLogObj();
			Date date = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			mobLog.setA01_action_date(sdf.format(date));
			mobLog.setA01_action_user(((ApplicattionStaffCaddie) getApplication())
			        .getActionUser());
			mobLog.setA01_table("client_CTA_ESP_question_feedback_2017");
			mobLog.setA01_iweb_update_flag("0");
			mobLog.setA01_action("Insert");
			mobLog.setA01_notes("ESP Survey Q &amp; A 2017 inserted by "
			        + ((ApplicattionStaffCaddie) getApplication()).getProfileName());
			XMLParser parser = new XMLParser();
			// A non-null token in the reply is the only success test. When it is null, the method
			// returns null and onPostExecute shows the retry message.
			String authToken = parser.getAuthToken(serviceResponce);

			if (authToken != null)
			{
				((ApplicattionStaffCaddie) getApplication()).setToken(authToken);

				// The new record's key is read from the first
				// ClientCTAESPQuestionFeedback2017Object in the reply and becomes the log entry's
				// unique key.
				Document domElement = parser.getDomElement(serviceResponce);

				NodeList nodes = domElement
				        .getElementsByTagName("ClientCTAESPQuestionFeedback2017Object");
				Element element = (Element) nodes.item(0);
				String polKey = parser.getValue(element, "q03_key");
				mobLog.setA01_unique_key(polKey);
				mobLog.setA01_cst_key(cstKey);

				// The log is sent with the token from this reply, not the older one. Its reply
				// string is returned as the task result, so any non-null log reply counts as a
				// successful submission.
				String UserActionLog = SoapOperation.insertCTAMobileActivityLog(mobLog,
				        null, authToken);
				Log.d("User Log Responce", UserActionLog);
				return UserActionLog;
			}

			return null;
		}

		@Override
		protected void onPostExecute(String serviceResponce)
		{
			super.onPostExecute(serviceResponce);

			// The dialog is dismissed before branching, so it closes on both outcomes.
			proBar1.dismiss();
			if (serviceResponce != null)
			{
				Toast.makeText(NewCTAESPSurvey2017.this,
				        "Survey submitted successfully..", Toast.LENGTH_SHORT).show();
				// finish comes before opening MemberProfile, so Back from the profile does not
				// return to this form.
				finish();
				startActivity(new Intent(NewCTAESPSurvey2017.this, MemberProfile.class));
			}
			else
			{
				Toast.makeText(NewCTAESPSurvey2017.this,
				        "Problem in submitting survey....Please try again",
				        Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Holder for one saved answer set, filled by pareseResult and read by displayData. All values
	 * are strings, and flags use "1" for ticked.
	 */
	@SuppressWarnings ("unused")
	private class ESPSurveyResponce
	{
		String qusKey;
		String cstKey;
		String exp;
		String iAm;
		String desc;
		// The "0" defaults only last until pareseResult sets each field from the reply. If no
		// ESPSurvey2017 element is found, they stay "0" while exp, iAm and desc stay null.
		String student_behaviour_flag = "0";
		String classroom_mgnt_flag = "0";
		String access_to_mentors_coaches_flag = "0";
		String professional_dev_trainings_flag = "0";
		String conditions_in_workplace_flag = "0";
		String social_racial_justice_flag = "0";
		String parent_community_engmt_flag = "0";
		String edu_policy_flag = "0";
		String respect_recognition_flag = "0";
		String wages_benefits_flag = "0";
		String meeting_needs_stud_poverty_flag = "0";
		String stud_bullying_suicide_prevention_flag = "0";
		String degrees_not_debt_flag = "0";
		String child_nutrition_flag = "0";
		String stud_edu_tools_flag = "0";
		String special_edu_flag = "0";
		String privatization_outsourcing_flag = "0";
		String comm_advocacy_training_flag = "0";

		public String getQusKey()
		{
			return qusKey;
		}

		public void setQusKey(String qusKey)
		{
			this.qusKey = qusKey;
		}

		public String getCstKey()
		{
			return cstKey;
		}

		public void setCstKey(String cstKey)
		{
			this.cstKey = cstKey;
		}

		public String getExp()
		{
			return exp;
		}

		public void setExp(String exp)
		{
			this.exp = exp;
		}

		public String getiAm()
		{
			return iAm;
		}

		public void setiAm(String iAm)
		{
			this.iAm = iAm;
		}

		public String getDesc()
		{
			return desc;
		}

		public void setDesc(String desc)
		{
			this.desc = desc;
		}

		public String getStudent_behaviour_flag()
		{
			return student_behaviour_flag;
		}

		public void setStudent_behaviour_flag(String student_behaviour_flag)
		{
			this.student_behaviour_flag = student_behaviour_flag;
		}

		public String getClassroom_mgnt_flag()
		{
			return classroom_mgnt_flag;
		}

		public void setClassroom_mgnt_flag(String classroom_mgnt_flag)
		{
			this.classroom_mgnt_flag = classroom_mgnt_flag;
		}

		public String getAccess_to_mentors_coaches_flag()
		{
			return access_to_mentors_coaches_flag;
		}

		public void setAccess_to_mentors_coaches_flag(
		        String access_to_mentors_coaches_flag)
		{
			this.access_to_mentors_coaches_flag = access_to_mentors_coaches_flag;
		}

		public String getProfessional_dev_trainings_flag()
		{
			return professional_dev_trainings_flag;
		}

		public void setProfessional_dev_trainings_flag(
		        String professional_dev_trainings_flag)
		{
			this.professional_dev_trainings_flag = professional_dev_trainings_flag;
		}

		public String getConditions_in_workplace_flag()
		{
			return conditions_in_workplace_flag;
		}

		public void setConditions_in_workplace_flag(
		        String conditions_in_workplace_flag)
		{
			this.conditions_in_workplace_flag = conditions_in_workplace_flag;
		}

		public String getSocial_racial_justice_flag()
		{
			return social_racial_justice_flag;
		}

		public void setSocial_racial_justice_flag(String social_racial_justice_flag)
		{
			this.social_racial_justice_flag = social_racial_justice_flag;
		}

		public String getParent_community_engmt_flag()
		{
			return parent_community_engmt_flag;
		}

		public void setParent_community_engmt_flag(String parent_community_engmt_flag)
		{
			this.parent_community_engmt_flag = parent_community_engmt_flag;
		}

		public String getEdu_policy_flag()
		{
			return edu_policy_flag;
		}

		public void setEdu_policy_flag(String edu_policy_flag)
		{
			this.edu_policy_flag = edu_policy_flag;
		}

		public String getRespect_recognition_flag()
		{
			return respect_recognition_flag;
		}

		public void setRespect_recognition_flag(String respect_recognition_flag)
		{
			this.respect_recognition_flag = respect_recognition_flag;
		}

		public String getWages_benefits_flag()
		{
			return wages_benefits_flag;
		}

		public void setWages_benefits_flag(String wages_benefits_flag)
		{
			this.wages_benefits_flag = wages_benefits_flag;
		}

		public String getMeeting_needs_stud_poverty_flag()
		{
			return meeting_needs_stud_poverty_flag;
		}

		public void setMeeting_needs_stud_poverty_flag(
		        String meeting_needs_stud_poverty_flag)
		{
			this.meeting_needs_stud_poverty_flag = meeting_needs_stud_poverty_flag;
		}

		public String getStud_bullying_suicide_prevention_flag()
		{
			return stud_bullying_suicide_prevention_flag;
		}

		public void setStud_bullying_suicide_prevention_flag(
		        String stud_bullying_suicide_prevention_flag)
		{
			this.stud_bullying_suicide_prevention_flag = stud_bullying_suicide_prevention_flag;
		}

		public String getDegrees_not_debt_flag()
		{
			return degrees_not_debt_flag;
		}

		public void setDegrees_not_debt_flag(String degrees_not_debt_flag)
		{
			this.degrees_not_debt_flag = degrees_not_debt_flag;
		}

		public String getChild_nutrition_flag()
		{
			return child_nutrition_flag;
		}

		public void setChild_nutrition_flag(String child_nutrition_flag)
		{
			this.child_nutrition_flag = child_nutrition_flag;
		}

		public String getStud_edu_tools_flag()
		{
			return stud_edu_tools_flag;
		}

		public void setStud_edu_tools_flag(String stud_edu_tools_flag)
		{
			this.stud_edu_tools_flag = stud_edu_tools_flag;
		}

		public String getSpecial_edu_flag()
		{
			return special_edu_flag;
		}

		public void setSpecial_edu_flag(String special_edu_flag)
		{
			this.special_edu_flag = special_edu_flag;
		}

		public String getPrivatization_outsourcing_flag()
		{
			return privatization_outsourcing_flag;
		}

		public void setPrivatization_outsourcing_flag(
		        String privatization_outsourcing_flag)
		{
			this.privatization_outsourcing_flag = privatization_outsourcing_flag;
		}

		public String getComm_advocacy_training_flag()
		{
			return comm_advocacy_training_flag;
		}

		public void setComm_advocacy_training_flag(String comm_advocacy_training_flag)
		{
			this.comm_advocacy_training_flag = comm_advocacy_training_flag;
		}

	}

	/**
	 * The Class DisplayESPSurvey display the CTA ESP survey .
	 */
	private class DisplayESPSurvey extends AsyncTask<Void, Void, String>
	{

		/**
		 * Shown in onPreExecute and dismissed in onPostExecute only when a non-empty reply
		 * arrives.
		 */
		ProgressDialog proBar1;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			proBar1 = new ProgressDialog(NewCTAESPSurvey2017.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		@Override
		protected String doInBackground(Void... params)
		{

			// Runs the fetch off the UI thread and hands the raw reply to onPostExecute.
			String serviceResponce = getCtaESPRespoce();

			return serviceResponce;
		}

		@Override
		protected void onPostExecute(String serviceResponce)
		{
			super.onPostExecute(serviceResponce);

			// A null or empty reply skips parsing and display entirely.
			if (serviceResponce != null && !serviceResponce.equalsIgnoreCase(""))
			{

				XMLParser parser = new XMLParser();
				// Unlike PostESPSurvey, this writes the reply's token into the activity's own
				// authToken field as well as the application.
				authToken = parser.getAuthToken(serviceResponce);

				if (authToken != null)
				{
					((ApplicattionStaffCaddie) getApplication()).setToken(authToken);
				}

				// Parsing and display run here on the UI thread, because displayData touches
				// views.
				ESPSurveyResponce responce = pareseResult(serviceResponce);
				displayData(responce);

				proBar1.dismiss();

			}

		}

	}

	/**
	 * Display data.
	 * 
	 * @param responce
	 *            the responce
	 */
	private void displayData(ESPSurveyResponce responce)
	{
		// The boxes are made unclickable for read-only viewing; setChecked below still changes
		// them, since only user taps are blocked.
		CheckBox cb31 = (CheckBox) findViewById(R.id.chb31);
		cb31.setClickable(false);
		CheckBox cb32 = (CheckBox) findViewById(R.id.chb32);
		cb32.setClickable(false);
		CheckBox cb33 = (CheckBox) findViewById(R.id.chb33);
		cb33.setClickable(false);
		CheckBox cb34 = (CheckBox) findViewById(R.id.chb34);
		cb34.setClickable(false);
		CheckBox cb41 = (CheckBox) findViewById(R.id.chb41);
		cb41.setClickable(false);
		CheckBox cb42 = (CheckBox) findViewById(R.id.chb42);
		cb42.setClickable(false);
		CheckBox cb43 = (CheckBox) findViewById(R.id.chb43);
		cb43.setClickable(false);
		CheckBox cb44 = (CheckBox) findViewById(R.id.chb44);
		cb44.setClickable(false);
		CheckBox cb45 = (CheckBox) findViewById(R.id.chb45);
		cb45.setClickable(false);
		CheckBox cb46 = (CheckBox) findViewById(R.id.chb46);
		cb46.setClickable(false);
		CheckBox cb47 = (CheckBox) findViewById(R.id.chb47);
		cb47.setClickable(false);
		CheckBox cb51 = (CheckBox) findViewById(R.id.chb51);
		cb51.setClickable(false);
		CheckBox cb52 = (CheckBox) findViewById(R.id.chb52);
		cb52.setClickable(false);
		CheckBox cb53 = (CheckBox) findViewById(R.id.chb53);
		cb53.setClickable(false);
		CheckBox cb54 = (CheckBox) findViewById(R.id.chb54);
		cb54.setClickable(false);
		CheckBox cb55 = (CheckBox) findViewById(R.id.chb55);
		cb55.setClickable(false);
		CheckBox cb56 = (CheckBox) findViewById(R.id.chb56);
		cb56.setClickable(false);
		CheckBox cb57 = (CheckBox) findViewById(R.id.chb57);
		cb57.setClickable(false);

		// Finds the saved text by linear, case-insensitive search and stops at the first match.
		// For example, saved text equal to esp_que_First_opt_three selects index 3. With no match,
		// the spinner keeps its current position, normally the prompt at 0.
		for (int i = 0; i < categories.size(); i++)
		{
			if (responce.getExp().equalsIgnoreCase(categories.get(i)))
			{
				spnFirstAns.setSelection(i);
				break;
			}
		}
		// Same matching for the second answer against iAmList.
		for (int i = 0; i < iAmList.size(); i++)
		{
			if (responce.getiAm().equalsIgnoreCase(iAmList.get(i)))
			{
				spnSecondAns.setSelection(i);
				break;
			}
		}
		// desc has already had "+%26+" tokens turned back into "&" by pareseResult, so it can
		// match an option text containing "&".
		for (int i = 0; i < descList.size(); i++)
		{
			if (responce.getDesc().equalsIgnoreCase(descList.get(i)))
			{
				spnSixthAns.setSelection(i);
				break;
			}
		}

		// Only the exact value "1" (case ignored) ticks a box; any other string unticks it. The
		// box-to-flag pairs mirror those in postData.
		if (responce.getStudent_behaviour_flag().equalsIgnoreCase("1"))
		{
			cb31.setChecked(true);
		}
		else
		{
			cb31.setChecked(false);
		}
		if (responce.getClassroom_mgnt_flag().equalsIgnoreCase("1"))
		{
			cb32.setChecked(true);
		}
		else
		{
			cb32.setChecked(false);
		}
		if (responce.getAccess_to_mentors_coaches_flag().equalsIgnoreCase("1"))
		{
			cb33.setChecked(true);
		}
		else
		{
			cb33.setChecked(false);
		}
		if (responce.getProfessional_dev_trainings_flag().equalsIgnoreCase("1"))
		{
			cb34.setChecked(true);
		}
		else
		{
			cb34.setChecked(false);
		}
		if (responce.getConditions_in_workplace_flag().equalsIgnoreCase("1"))
		{
			cb41.setChecked(true);
		}
		else
		{
			cb41.setChecked(false);
		}
		if (responce.getSocial_racial_justice_flag().equalsIgnoreCase("1"))
		{
			cb42.setChecked(true);
		}
		else
		{
			cb42.setChecked(false);
		}
		if (responce.getParent_community_engmt_flag().equalsIgnoreCase("1"))
		{
			cb43.setChecked(true);
		}
		else
		{
			cb43.setChecked(false);
		}
		if (responce.getEdu_policy_flag().equalsIgnoreCase("1"))
		{
			cb44.setChecked(true);
		}
		else
		{
			cb44.setChecked(false);
		}
		if (responce.getRespect_recognition_flag().equalsIgnoreCase("1"))
		{
			cb45.setChecked(true);
		}
		else
		{
			cb45.setChecked(false);
		}
		if (responce.getWages_benefits_flag().equalsIgnoreCase("1"))
		{
			cb46.setChecked(true);
		}
		else
		{
			cb46.setChecked(false);
		}
		if (responce.getMeeting_needs_stud_poverty_flag().equalsIgnoreCase("1"))
		{
			cb47.setChecked(true);
		}
		else
		{
			cb47.setChecked(false);
		}
		if (responce.getStud_bullying_suicide_prevention_flag().equalsIgnoreCase("1"))
		{
			cb51.setChecked(true);
		}
		else
		{
			cb51.setChecked(false);
		}
		if (responce.getDegrees_not_debt_flag().equalsIgnoreCase("1"))
		{
			cb52.setChecked(true);
		}
		else
		{
			cb52.setChecked(false);
		}
		if (responce.getChild_nutrition_flag().equalsIgnoreCase("1"))
		{
			cb53.setChecked(true);
		}
		else
		{
			cb53.setChecked(false);
		}
		if (responce.getStud_edu_tools_flag().equalsIgnoreCase("1"))
		{
			cb54.setChecked(true);
		}
		else
		{
			cb54.setChecked(false);
		}
		if (responce.getSpecial_edu_flag().equalsIgnoreCase("1"))
		{
			cb55.setChecked(true);
		}
		else
		{
			cb55.setChecked(false);
		}
		if (responce.getPrivatization_outsourcing_flag().equalsIgnoreCase("1"))
		{
			cb56.setChecked(true);
		}
		else
		{
			cb56.setChecked(false);
		}
		if (responce.getComm_advocacy_training_flag().equalsIgnoreCase("1"))
		{
			cb57.setChecked(true);
		}
		else
		{
			cb57.setChecked(false);
		}
	}

	/**
	 * Pareses the result.
	 * 
	 * @param result
	 *            the result
	 * @return the eSP surveyresponce
	 */
	private ESPSurveyResponce pareseResult(String result)
	{
		// Created before the try block, so a parse failure still returns an object holding
		// defaults and any fields set before the error.
		ESPSurveyResponce responce = new ESPSurveyResponce();
		try
		{

			XMLParser parser = new XMLParser();

			Document domElement = parser.getDomElement(result);

			// Every ESPSurvey2017 element is read into the same object, so with several elements
			// the last one's values win; with none, the defaults remain.
			NodeList nodes = domElement.getElementsByTagName("ESPSurvey2017");

			for (int i = 0; i < nodes.getLength(); i++)
			{

				Element element = (Element) nodes.item(i);
				// Each field is taken from the child element of the same name that postData
				// writes, apart from q03_key, which the service assigns.
				responce.setQusKey(parser.getValue(element, "q03_key"));
				responce.setCstKey(parser.getValue(element, "q03_ind_cst_key"));
				responce.setExp(parser
				        .getValue(element, "q03_how_long_edu_support_professional"));
				responce.setiAm(parser.getValue(element, "q03_I_am"));
				responce.setStudent_behaviour_flag(parser.getValue(element,
				        "q03_student_behaviour_flag"));
				responce.setClassroom_mgnt_flag(parser.getValue(element,
				        "q03_classroom_mgnt_flag"));
				responce.setAccess_to_mentors_coaches_flag(parser.getValue(element,
				        "q03_access_to_mentors_coaches_flag"));
				responce.setProfessional_dev_trainings_flag(parser.getValue(element,
				        "q03_professional_dev_trainings_flag"));
				responce.setConditions_in_workplace_flag(parser.getValue(element,
				        "q03_conditions_in_workplace_flag"));
				responce.setSocial_racial_justice_flag(parser.getValue(element,
				        "q03_social_racial_justice_flag"));
				responce.setParent_community_engmt_flag(parser.getValue(element,
				        "q03_parent_community_engmt_flag"));
				responce.setEdu_policy_flag(parser.getValue(element,
				        "q03_edu_policy_flag"));
				responce.setRespect_recognition_flag(parser.getValue(element,
				        "q03_respect_recognition_flag"));
				responce.setWages_benefits_flag(parser.getValue(element,
				        "q03_wages_benefits_flag"));
				responce.setMeeting_needs_stud_poverty_flag(parser.getValue(element,
				        "q03_meeting_needs_stud_poverty_flag"));
				responce.setStud_bullying_suicide_prevention_flag(parser.getValue(
				        element, "q03_stud_bullying_suicide_prevention_flag"));
				responce.setDegrees_not_debt_flag(parser.getValue(element,
				        "q03_degrees_not_debt_flag"));
				responce.setChild_nutrition_flag(parser.getValue(element,
				        "q03_child_nutrition_flag"));
				responce.setStud_edu_tools_flag(parser.getValue(element,
				        "q03_stud_edu_tools_flag"));
				responce.setSpecial_edu_flag(parser.getValue(element,
				        "q03_special_edu_flag"));
				responce.setPrivatization_outsourcing_flag(parser.getValue(element,
				        "q03_privatization_outsourcing_flag"));
				responce.setComm_advocacy_training_flag(parser.getValue(element,
				        "q03_comm_advocacy_training_flag"));

				// Position text is read last because it may need the "&" restore below.
				responce.setDesc(parser.getValue(element, "q03_best_describes_your_position"));

				// Turn the "+%26+" placeholder written on save back into "&"
				if (responce.getDesc().contains("+%26+"))
				{
					// Splits on single spaces and rebuilds the text. For example, "Food +%26+
					// Nutrition" splits into "Food", "+%26+" and "Nutrition", which gives "Food",
					// then "Food &", then "Food & Nutrition". A token like "A+%26+B" is not equal
					// to "+%26+" and stays unchanged.
					String[] splite = responce.getDesc().split(" ");
					String finalString = "";
					for (int j = 0; j < splite.length; j++)
					{
						// The first token is copied without a leading space and without the
						// equality check, so a leading "+%26+" is kept as is.
						if (j == 0)
						{
							finalString = splite[0];
						}
						else
						{
							if (splite[j].equalsIgnoreCase("+%26+"))
							{
								finalString += " &";
							}
							else
							{
								finalString += " " + splite[j];
							}
						}

					}

					responce.setDesc(finalString);
				}

			}

		}
		catch (Exception e)
		{
			// The error is only printed; the caller receives whatever was filled before the
			// failure.
			e.printStackTrace();
		}

		return responce;
	}

	/**
	 * Gets the cta esp respoce.
	 * 
	 * @return the cta esp respoce
	 */
	private String getCtaESPRespoce()
	{
		// The saved record is fetched through ExecuteMethod, naming a service and stored method
		// and passing cstKey as the single cstkey parameter. Unlike postData, no "&" replacement
		// is applied here.
		String paramterNode = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
		        + "\n<soapenv:Header>"
		        + "\n<ns:AuthorizationToken>"
		        + "\n<ns:Token>"
		        + authToken
		        + "</ns:Token>"
		        + "\n</ns:AuthorizationToken>"
		        + "\n</soapenv:Header>"
		        + "\n<soapenv:Body>"
		        + "\n<ns:ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">"
		        + "\n<ns:serviceName>AVODIGYAMPWS</ns:serviceName>"
		        + "\n<ns:methodName>client_AVO_get_CTA_ESP_question_feedback_2017</ns:methodName>"
		        + "\n<ns:parameters>"
		        + "\n<ns:Parameter>"
		        + "\n<ns:Name>cstkey</ns:Name>" + "\n<ns:Value>" + cstKey
		        + "</ns:Value>" + "\n</ns:Parameter>" + "\n</ns:parameters>"
		        + "\n</ns:ExecuteMethod>" + "\n</soapenv:Body>"
		        + "\n</soapenv:Envelope>";

		// Returns the raw reply, which DisplayESPSurvey checks for null or empty before parsing.
		String responce = SoapOperation.callWebService(paramterNode, "ExecuteMethod");
		return responce;
	}
}
