/*
 * Shows a community-college survey screen that either collects a member's answers and submits them
 * as a SOAP insert, or, in display mode, fetches a stored answer set and shows it read-only.
 * onCreate fills three spinners from string resources, and the boolean "Display" intent extra
 * picks the mode. Spinner listeners copy the chosen text into the educator, exp and jobDiscription
 * fields, which postData later reads together with eleven checkboxes. On save, PostCCASurvey runs
 * postData off the UI thread, takes a fresh token from the reply, then writes an activity-log
 * entry keyed by the new record's key. In display mode, DisplayCCASurvey fetches the stored
 * answers, pareseResult turns the reply into a CCASurveyResponse, and displayData maps it back
 * onto the spinners and checkboxes.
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
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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

public class NewCTACCASurvey2017 extends Activity {
	/**
	 * Read from the application object in onCreate and placed unescaped in the SOAP header of both
	 * requests; DisplayCCASurvey overwrites it with the token parsed from the display reply, which
	 * may be null.
	 */
	String authToken;
	RadioGroup collegeEducator, experience, jobDescribe;
	Button btnSave, btnCancel;
	/**
	 * Each list's order is its spinner's position order, with the prompt at index 0, so
	 * displayData can pass a matching list index straight to setSelection.
	 */
	List<String> categories = new ArrayList<String>();
	List<String> expList = new ArrayList<String>();
	List<String> descList = new ArrayList<String>();
	/**
	 * educator, exp and jobDiscription stay null until the matching spinner's listener runs; after
	 * that each holds either the selected item's text or "" for the prompt.
	 */
	String cstKey, memName, memEmail, educator, exp, jobDiscription;
	Spinner spnFirstAns, spnSecondAns, spnThirdAns;
	/**
	 * True puts the screen in read-only display mode; false lets the member answer and submit.
	 */
	boolean displayFlag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_survey_cca_layout);
		((TextView) findViewById(R.id.txtHeaderName)).setText("CTA CCA Survey");
		// Back button
		ImageView backButton = (ImageView) findViewById(R.id.btnBack);
		backButton.setOnClickListener(new BackHomeButtonHandler(backButton,
				getApplicationContext(), this));
		// Home button
		ImageButton homeButton = (ImageButton) findViewById(R.id.home_button);
		homeButton.setOnClickListener(new BackHomeButtonHandler(homeButton,
				this, this));

		collegeEducator = (RadioGroup) findViewById(R.id.rgQuestion1A);
		experience = (RadioGroup) findViewById(R.id.rgQuestion2A);
		jobDescribe = (RadioGroup) findViewById(R.id.rbg3);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		btnSave = (Button) findViewById(R.id.btnSave);

		spnFirstAns = (Spinner) findViewById(R.id.spnFirstAns);
		spnSecondAns = (Spinner) findViewById(R.id.spnSecondAns);
		spnThirdAns = (Spinner) findViewById(R.id.spnThirdAns);

		// The launching intent must carry an extras bundle holding cstKey, memName, memEmail and
		// the boolean Display; getExtras() is dereferenced without a check.
		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();
		cstKey = getIntent().getExtras().getString("cstKey");
		memName = getIntent().getExtras().getString("memName");
		memEmail = getIntent().getExtras().getString("memEmail");
		displayFlag = getIntent().getExtras().getBoolean("Display");

		// Inserted at index 0 so the prompt sits at spinner position 0, which is the spinner's
		// initial selection.
		categories.add(0, getResources().getString(R.string.pleaseSelect));
		categories.add(getResources().getString(R.string.cca_que_First_opt_one));
		categories.add(getResources().getString(R.string.cca_que_First_opt_two));
		categories
				.add(getResources().getString(R.string.cca_que_First_opt_three));
		categories
				.add(getResources().getString(R.string.cca_que_First_opt_four));
		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, categories);
		// Drop down layout style - list view with radio button
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// attaching data adapter to spinner
		spnFirstAns.setAdapter(dataAdapter);
		// Example: picking position 2 stores categories.get(2) in educator; re-picking position 0
		// resets educator to "".
		spnFirstAns.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The prompt is matched against the literal "Please select" with case ignored, not
				// against the R.string.pleaseSelect text, so the prompt maps to "" only when that
				// resource reads the same.
				if (parent.getItemAtPosition(position).toString()
						.equalsIgnoreCase("Please select")) {
					educator = "";
				} else {
					educator = parent.getItemAtPosition(position).toString();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		expList.add(0, getResources().getString(R.string.pleaseSelect));
		expList.add(getResources()
				.getString(R.string.cca_que_Second_opt_one));
		expList.add(getResources()
				.getString(R.string.cca_que_Second_opt_two));

		ArrayAdapter<String> expAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, expList);
		expAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnSecondAns.setAdapter(expAdapter);
		// Same pattern as the first spinner, writing into exp.
		spnSecondAns.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (parent.getItemAtPosition(position).toString()
						.equalsIgnoreCase("Please select")) {
					exp = "";
				} else {
					exp = parent.getItemAtPosition(position).toString();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		descList.add(0, getResources().getString(R.string.pleaseSelect));
		descList.add(getResources()
				.getString(R.string.cca_que_Third_opt_one));
		descList.add(getResources()
				.getString(R.string.cca_que_Third_opt_two));
		descList.add(getResources()
				.getString(R.string.cca_que_Third_opt_three));
		descList.add(getResources()
				.getString(R.string.cca_que_Third_opt_four));
		descList.add(getResources()
				.getString(R.string.cca_que_Third_opt_five));

		ArrayAdapter<String> descriptionAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, descList);
		descriptionAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnThirdAns.setAdapter(descriptionAdapter);
		// Same pattern again, writing into jobDiscription from the six-entry descList.
		spnThirdAns.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (parent.getItemAtPosition(position).toString()
						.equalsIgnoreCase("Please select")) {
					jobDiscription = "";
				} else {
					jobDiscription = parent.getItemAtPosition(position)
							.toString();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// Display mode hides Save and Cancel and disables the spinners before the fetch starts;
		// the adapters are already attached, so displayData can select entries when the reply
		// arrives.
		if (displayFlag) {
			btnSave.setVisibility(View.GONE);
			btnCancel.setVisibility(View.GONE);
			spnFirstAns.setEnabled(false);
			spnSecondAns.setEnabled(false);
			spnThirdAns.setEnabled(false);
			new DisplayCCASurvey().execute();
		} else {
			// Entry mode; nothing is fetched and the fields start empty.
			btnSave.setVisibility(View.VISIBLE);
			btnCancel.setVisibility(View.VISIBLE);
			spnFirstAns.setEnabled(true);
			spnSecondAns.setEnabled(true);
			spnThirdAns.setEnabled(true);

		}
		btnCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		btnSave.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tap starts a separate task and so sends a separate insert request.
				new PostCCASurvey().execute();
			}
		});
	}

	// Escapes a value for use as XML text content; null stays null
	private static String escapeXml(String value) {
		// Example: "A & B <c>" becomes "A &amp; B &lt;c&gt;", which keeps member-entered text from
		// breaking the hand-built envelopes.
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	/**
	 * Builds the InsertFacadeObject envelope from the current answers and returns the raw SOAP
	 * reply; it is called from PostCCASurvey.doInBackground and reads the spinner-backed fields
	 * and checkbox states at that moment.
	 */
	private String postData() {
		String response = null;
		// Spinners and checkboxes are set clickable here, the reverse of what displayData does.
		spnFirstAns.setClickable(true);
		spnSecondAns.setClickable(true);
		spnThirdAns.setClickable(true);
		CheckBox chb41 = (CheckBox) findViewById(R.id.chb41);
		chb41.setClickable(true);
		CheckBox chb42 = (CheckBox) findViewById(R.id.chb42);
		chb42.setClickable(true);
		CheckBox chb43 = (CheckBox) findViewById(R.id.chb43);
		chb43.setClickable(true);
		CheckBox chb44 = (CheckBox) findViewById(R.id.chb44);
		chb44.setClickable(true);
		CheckBox chb45 = (CheckBox) findViewById(R.id.chb45);
		chb45.setClickable(true);
		CheckBox chb46 = (CheckBox) findViewById(R.id.chb46);
		chb46.setClickable(true);
		CheckBox chb47 = (CheckBox) findViewById(R.id.chb47);
		chb47.setClickable(true);
		CheckBox chb51 = (CheckBox) findViewById(R.id.chb51);
		chb51.setClickable(true);
		CheckBox chb52 = (CheckBox) findViewById(R.id.chb52);
		chb52.setClickable(true);
		CheckBox chb53 = (CheckBox) findViewById(R.id.chb53);
		chb53.setClickable(true);
		CheckBox chb54 = (CheckBox) findViewById(R.id.chb54);
		chb54.setClickable(true);

		// Each flag starts as "0" and becomes "1" when its box is checked: chb41 to chb47 feed b1
		// to b7, and chb51 to chb54 feed b8 to b11.
		String b1 = "0";
		String b2 = "0";
		String b3 = "0";
		String b4 = "0";
		String b5 = "0";
		String b6 = "0";
		String b7 = "0";
		String b8 = "0";
		String b9 = "0";
		String b10 = "0";
		String b11 = "0";

		// Example: with only chb41 and chb53 checked, b1 and b10 are "1" and the other nine stay
		// "0".
		if (chb41.isChecked()) {
			b1 = "1";
		}
		if (chb42.isChecked()) {
			b2 = "1";
		}
		if (chb43.isChecked()) {
			b3 = "1";
		}
		if (chb44.isChecked()) {
			b4 = "1";
		}
		if (chb45.isChecked()) {
			b5 = "1";
		}
		if (chb46.isChecked()) {
			b6 = "1";
		}
		if (chb47.isChecked()) {
			b7 = "1";
		}
		if (chb51.isChecked()) {
			b8 = "1";
		}
		if (chb52.isChecked()) {
			b9 = "1";
		}
		if (chb53.isChecked()) {
			b10 = "1";
		}
		if (chb54.isChecked()) {
			b11 = "1";
		}

		// Free-text values pass through escapeXml, while the flags are written as they are because
		// they can only be "0" or "1"; cstKey is sent twice, as q04_ind_cst_key and as cst_key.
		String dataxml = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n<soapenv:Header>\n<ns:AuthorizationToken>\n<ns:Token>"
				+ authToken
				+ "</ns:Token>\n</ns:AuthorizationToken>\n</soapenv:Header>\n<soapenv:Body>\n<ns:InsertFacadeObject>\n<ns:szObjectName>ClientCTACCAQuestionFeedback2017</ns:szObjectName>\n<ns:oNode>\n<ClientCTACCAQuestionFeedback2017Objects>\n<ClientCTACCAQuestionFeedback2017Object>\n"
				+ "<q04_ind_cst_key>"
				+ escapeXml(cstKey)
				+ "</q04_ind_cst_key>\n"
				+ "<q04_how_long_community_college_educator>"
				+ escapeXml(educator)
				+ "</q04_how_long_community_college_educator>\n"
				+ "<q04_had_experience_with_unions>"
				+ escapeXml(exp)
				+ "</q04_had_experience_with_unions>\n"
				+ "<q04_best_describes_your_job>"
				+ escapeXml(jobDiscription)
				+ "</q04_best_describes_your_job>\n"
				+ "<q04_academic_freedom_flag>"
				+ b1
				+ "</q04_academic_freedom_flag>\n"
				+ "<q04_campus_safety_flag>"
				+ b2
				+ "</q04_campus_safety_flag>\n"
				+ "<q04_job_security_flag>"
				+ b3
				+ "</q04_job_security_flag>\n"
				+ "<q04_office_spaces__resources_flag>"
				+ b4
				+ "</q04_office_spaces__resources_flag>\n"
				+ "<q04_promotion_tenure_flag>"
				+ b5
				+ "</q04_promotion_tenure_flag>\n"
				+ "<q04_shared_governance_flag>"
				+ b6
				+ "</q04_shared_governance_flag>\n"
				+ "<q04_wages_benefits_flag>"
				+ b7
				+ "</q04_wages_benefits_flag>\n"
				+ "<q04_degrees_no_debt_flag>"
				+ b8
				+ "</q04_degrees_no_debt_flag>\n"
				+ "<q04_advocacy_flag>"
				+ b9
				+ "</q04_advocacy_flag>\n"
				+ "<q04_professional_development_flag>"
				+ b10
				+ "</q04_professional_development_flag> \n"
				+ "<q04_social_economic_racial_justice_fla>"
				+ b11
				+ "</q04_social_economic_racial_justice_fla>\n"
				+ "<cst_key>" + escapeXml(cstKey) + "</cst_key>\n" + "<cst_name_cp>"
				+ escapeXml(memName) + "</cst_name_cp>" + "<cst_eml_address_dn>"
				+ escapeXml(memEmail)
				+ "</cst_eml_address_dn>"
				+ "</ClientCTACCAQuestionFeedback2017Object>\n"
				+ "</ClientCTACCAQuestionFeedback2017Objects>\n"
				+ "</ns:oNode>\n</ns:InsertFacadeObject>\n</soapenv:Body>\n"
				+ "</soapenv:Envelope>";
		// The second argument names the SOAP operation and matches the InsertFacadeObject element
		// in the body.
		response = SoapOperation.callWebService(dataxml, "InsertFacadeObject");
		return response;

	}

	/**
	 * Locks every input and copies a parsed answer set onto the screen; it runs on the UI thread
	 * from DisplayCCASurvey.onPostExecute.
	 */
	private void displayData(CCASurveyResponse result) {
		CheckBox chb41 = (CheckBox) findViewById(R.id.chb41);
		chb41.setClickable(false);
		CheckBox chb42 = (CheckBox) findViewById(R.id.chb42);
		chb42.setClickable(false);
		CheckBox chb43 = (CheckBox) findViewById(R.id.chb43);
		chb43.setClickable(false);
		CheckBox chb44 = (CheckBox) findViewById(R.id.chb44);
		chb44.setClickable(false);
		CheckBox chb45 = (CheckBox) findViewById(R.id.chb45);
		chb45.setClickable(false);
		CheckBox chb46 = (CheckBox) findViewById(R.id.chb46);
		chb46.setClickable(false);
		CheckBox chb47 = (CheckBox) findViewById(R.id.chb47);
		chb47.setClickable(false);
		CheckBox chb51 = (CheckBox) findViewById(R.id.chb51);
		chb51.setClickable(false);
		CheckBox chb52 = (CheckBox) findViewById(R.id.chb52);
		chb52.setClickable(false);
		CheckBox chb53 = (CheckBox) findViewById(R.id.chb53);
		chb53.setClickable(false);
		CheckBox chb54 = (CheckBox) findViewById(R.id.chb54);
		chb54.setClickable(false);

		spnFirstAns.setClickable(false);
		spnSecondAns.setClickable(false);
		spnThirdAns.setClickable(false);

		// Finds the first list entry equal to the stored text, ignoring case, and selects it; with
		// no match the spinner keeps its current selection, position 0 on first display.
		for (int i = 0; i < categories.size(); i++) {
			// The stored educator text must be non-null here because equalsIgnoreCase is called on
			// it.
			if (result.getEducator().equalsIgnoreCase(categories.get(i))) {
				spnFirstAns.setSelection(i);
				break;
			}

		}
		for (int i = 0; i < expList.size(); i++) {
			if (result.getExp().equalsIgnoreCase(expList.get(i))) {
				spnSecondAns.setSelection(i);
				break;
			}

		}
		for (int i = 0; i < descList.size(); i++) {
			if (result.getJobDiscription().equalsIgnoreCase(descList.get(i))) {
				spnThirdAns.setSelection(i);
				break;
			}

		}

		// A box is checked only for the value "1"; "0", "", or any other text clears it. Example:
		// academic_freedom_flag "1" checks chb41.
		if (result.getAcademic_freedom_flag().equalsIgnoreCase("1")) {
			chb41.setChecked(true);

		} else {
			chb41.setChecked(false);
		}
		if (result.getCampus_safety_flag().equalsIgnoreCase("1")) {
			chb42.setChecked(true);

		} else {
			chb42.setChecked(false);
		}
		if (result.getJob_security_flag().equalsIgnoreCase("1")) {
			chb43.setChecked(true);

		} else {
			chb43.setChecked(false);
		}
		if (result.getOffice_spaces_resources_flag().equalsIgnoreCase("1")) {
			chb44.setChecked(true);

		} else {
			chb44.setChecked(false);
		}
		if (result.getPromotion_tenure_flag().equalsIgnoreCase("1")) {
			chb45.setChecked(true);

		} else {
			chb45.setChecked(false);
		}

		if (result.getShared_governance_flag().equalsIgnoreCase("1")) {
			chb46.setChecked(true);

		} else {
			chb46.setChecked(false);
		}

		if (result.getWages_benefits_flag().equalsIgnoreCase("1")) {
			chb47.setChecked(true);

		} else {
			chb47.setChecked(false);
		}
		if (result.getDegrees_no_debt_flag().equalsIgnoreCase("1")) {
			chb51.setChecked(true);

		} else {
			chb51.setChecked(false);
		}
		if (result.getAdvocacy_flag().equalsIgnoreCase("1")) {
			chb52.setChecked(true);

		} else {
			chb52.setChecked(false);
		}

		if (result.getProfessional_development_flag().equalsIgnoreCase("1")) {
			chb53.setChecked(true);

		} else {
			chb53.setChecked(false);
		}
		if (result.getSocial_economic_racial_justice_flag().equalsIgnoreCase(
				"1")) {
			chb54.setChecked(true);

		} else {
			chb54.setChecked(false);
		}
	}

	/**
	 * Builds an ExecuteMethod request that names a stored server method with a single cstkey
	 * parameter, and returns the raw reply.
	 */
	private String getCtaCCARespoce() {
		String reponse = null;
		String dataxml = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n"
				+ "<soapenv:Header>\n<ns:AuthorizationToken>\n<ns:Token>"
				+ authToken
				+ "</ns:Token>"
				+ "\n</ns:AuthorizationToken>\n</soapenv:Header>\n"
				+ "<soapenv:Body>\n<ns:ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">"
				+ "\n<ns:serviceName>AVODIGYAMPWS</ns:serviceName>"
				+ "\n<ns:methodName>client_AVO_get_CTA_CCA_question_feedback_2017</ns:methodName>"
				+ "\n<ns:parameters>\n"
				+ "<ns:Parameter>\n<ns:Name>cstkey</ns:Name>\n<ns:Value>"
				+ escapeXml(cstKey)
				+ "</ns:Value>\n</ns:Parameter>\n"
				+ "</ns:parameters>\n</ns:ExecuteMethod>\n</soapenv:Body>\n" + "</soapenv:Envelope>";
		// Runs on a background thread from DisplayCCASurvey.doInBackground, so the network call
		// stays off the UI thread.
		reponse = SoapOperation.callWebService(dataxml, "ExecuteMethod");
		return reponse;
	}

	/**
	 * Copies the fields of each CCASurvey2017 element into one CCASurveyResponse. With several
	 * elements, the last one's values win. With none, the defaults remain: flags "0" and text
	 * fields null.
	 */
	private CCASurveyResponse pareseResult(String xml) {
		CCASurveyResponse ccaSurveyResponce = new CCASurveyResponse();

		// Any parse exception is printed and swallowed, so the caller gets whatever fields were
		// set before the failure.
		try {
			XMLParser parser = new XMLParser();
			Document doc = parser.getDomElement(xml); // getting DOM element
			NodeList syStatus = doc.getElementsByTagName("CCASurvey2017");
			// looping through all CCASurvey2017 nodes
			for (int i = 0; i < syStatus.getLength(); i++) {
				Element s = (Element) syStatus.item(i);
				ccaSurveyResponce.setQusKey(parser.getValue(s, "q04_key"));
				ccaSurveyResponce.setCstKey(parser.getValue(s, "q04_ind_cst_key"));
				ccaSurveyResponce.setEducator(parser.getValue(s,
						"q04_how_long_community_college_educator"));
				ccaSurveyResponce.setExp(parser
						.getValue(s, "q04_had_experience_with_unions"));
				ccaSurveyResponce.setJobDiscription(parser.getValue(s,
						"q04_best_describes_your_job"));
				ccaSurveyResponce.setAcademic_freedom_flag(parser.getValue(s,
						"q04_academic_freedom_flag"));
				ccaSurveyResponce.setCampus_safety_flag(parser.getValue(s,
						"q04_campus_safety_flag"));
				ccaSurveyResponce.setJob_security_flag(parser.getValue(s,
						"q04_job_security_flag"));
				ccaSurveyResponce.setOffice_spaces_resources_flag(
						parser.getValue(s,
								"q04_office_spaces_resources_flag"));
				ccaSurveyResponce.setPromotion_tenure_flag(parser.getValue(s,
						"q04_promotion_tenure_flag"));
				ccaSurveyResponce.setShared_governance_flag(parser.getValue(s,
						"q04_shared_governance_flag"));
				ccaSurveyResponce.setWages_benefits_flag(parser.getValue(s,
						"q04_wages_benefits_flag"));
				ccaSurveyResponce.setDegrees_no_debt_flag(parser.getValue(s,
						"q04_degrees_no_debt_flag"));
				ccaSurveyResponce.setAdvocacy_flag(parser.getValue(s,
						"q04_advocacy_flag"));
				ccaSurveyResponce.setProfessional_development_flag(parser.getValue(s,
						"q04_professional_development_flag"));
				ccaSurveyResponce.setSocial_economic_racial_justice_flag(parser.getValue(s,
								"q04_social_economic_racial_justice_flag"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ccaSurveyResponce;
	}

	/**
	 * Submits the answers, then logs the insert; the success toast depends on the log call's
	 * reply, not on the insert reply itself.
	 */
	private class PostCCASurvey extends AsyncTask<Void, Void, String> {
		ProgressDialog proBar1;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A non-cancelable spinner dialog keeps the member from using the screen while the
			// task runs; it is dismissed in onPostExecute.
			proBar1 = new ProgressDialog(NewCTACCASurvey2017.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			String responce = null;
			responce = postData();
			// The log entry records the date, acting user, table name and action; the unique key
			// and cstKey are added only after a token is found.
			CTAMobileActivityLogObj userLogObj = new CTAMobileActivityLogObj();
			// Current Date
			Date docDate = new Date();
			// Formats today as two-digit month, two-digit day and four-digit year separated by
			// slashes.
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
			String strDate = dateFormat.format(docDate);
			userLogObj.setA01_action_date(strDate);
			String actionUser = ((ApplicattionStaffCaddie) getApplication())
					.getActionUser();
			userLogObj.setA01_action_user(actionUser);
			userLogObj.setA01_table("client_CTA_CCA_question_feedback_2017");
			userLogObj.setA01_iweb_update_flag("0");
			userLogObj.setA01_action("Insert");
			// The ampersand is already written as the &amp; entity in this note text.
			userLogObj
					.setA01_notes("CCA Survey Q &amp; A 2017 inserted by "
							+ ((ApplicattionStaffCaddie) getApplication())
							.getProfileName());
			XMLParser parser = new XMLParser();
			// The token in the insert reply gates the log step: when it is null, nothing is
			// logged, null is returned and onPostExecute shows the failure toast.
			String tkn = parser.getAuthToken(responce);
			String userLogResponce = null;
			if (tkn != null) {
				((ApplicattionStaffCaddie) getApplication()).setToken(tkn);
				Document doc = parser.getDomElement(responce); // getting DOM element
				NodeList nl = doc
						.getElementsByTagName("ClientCTACCAQuestionFeedback2017Object");
				// Takes the first ClientCTACCAQuestionFeedback2017Object in the reply and reads
				// its q04_key, which becomes the log entry's unique key.
				Element e = (Element) nl.item(0);
				String key = parser.getValue(e, "q04_key");
				userLogObj.setA01_unique_key(key);
				userLogObj.setA01_cst_key(cstKey);
				userLogResponce = SoapOperation.insertCTAMobileActivityLog(
						userLogObj, null, tkn);
				Log.d("User Log Responce", userLogResponce);
			}
			// Returns the activity-log reply, or null when no token came back.
			return userLogResponce;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar1.dismiss();
			// Success requires a non-null, non-empty log reply; then the screen closes and
			// MemberProfile opens.
			if (result != null && !result.equalsIgnoreCase("")) {
				Toast.makeText(NewCTACCASurvey2017.this,
						"Survey submitted successfully..", Toast.LENGTH_SHORT)
						.show();
				finish();
				startActivity(new Intent(NewCTACCASurvey2017.this,
						MemberProfile.class));
			} else {
				Toast.makeText(NewCTACCASurvey2017.this,
						"Problem in submitting survey....Please try again",
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * Fetches the member's stored answers and fills the read-only screen with them; it is started
	 * only from onCreate when displayFlag is true.
	 */
	private class DisplayCCASurvey extends AsyncTask<Void, Void, String> {
		ProgressDialog proBar1;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar1 = new ProgressDialog(NewCTACCASurvey2017.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			String responce = null;
			responce = getCtaCCARespoce();
			return responce;
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			// A null or empty reply leaves the screen at its prompts and just removes the dialog.
			if (result != null && !result.equalsIgnoreCase("")) {
				XMLParser parser = new XMLParser();
				// The activity field always takes the parsed token, but the application copy is
				// replaced only when a token was found.
				authToken = parser.getAuthToken(result);
				if (authToken != null) {
					((ApplicattionStaffCaddie) getApplication())
							.setToken(authToken);
				}
				// Parsing and displayData run on the UI thread here, and the dialog stays up until
				// they finish.
				CCASurveyResponse response = pareseResult(result);
				displayData(response);
				proBar1.dismiss();
			} else {
				proBar1.dismiss();
			}
		}
	}

	/**
	 * Holds one parsed answer set. Every flag defaults to "0", so a reply without a survey element
	 * leaves all boxes unchecked; the five text fields default to null.
	 */
	private class CCASurveyResponse {
		String qusKey, cstKey, educator, exp, jobDiscription;
		String academic_freedom_flag = "0";
		String campus_safety_flag = "0";
		String job_security_flag = "0";
		String office_spaces_resources_flag = "0";
		String promotion_tenure_flag = "0";
		String shared_governance_flag = "0";
		String wages_benefits_flag = "0";
		String degrees_no_debt_flag = "0";
		String advocacy_flag = "0";
		String professional_development_flag = "0";
		String social_economic_racial_justice_flag = "0";

		public String getQusKey() {
			return qusKey;
		}

		public void setQusKey(String qusKey) {
			this.qusKey = qusKey;
		}

		public String getCstKey() {
			return cstKey;
		}

		public void setCstKey(String cstKey) {
			this.cstKey = cstKey;
		}

		public String getEducator() {
			return educator;
		}

		public void setEducator(String educator) {
			this.educator = educator;
		}

		public String getExp() {
			return exp;
		}

		public void setExp(String exp) {
			this.exp = exp;
		}

		public String getJobDiscription() {
			return jobDiscription;
		}

		public void setJobDiscription(String jobDiscription) {
			this.jobDiscription = jobDiscription;
		}

		public String getAcademic_freedom_flag() {
			return academic_freedom_flag;
		}

		public void setAcademic_freedom_flag(String academic_freedom_flag) {
			this.academic_freedom_flag = academic_freedom_flag;
		}

		public String getCampus_safety_flag() {
			return campus_safety_flag;
		}

		public void setCampus_safety_flag(String campus_safety_flag) {
			this.campus_safety_flag = campus_safety_flag;
		}

		public String getJob_security_flag() {
			return job_security_flag;
		}

		public void setJob_security_flag(String job_security_flag) {
			this.job_security_flag = job_security_flag;
		}

		public String getOffice_spaces_resources_flag() {
			return office_spaces_resources_flag;
		}

		public void setOffice_spaces_resources_flag(
				String office_spaces_resources_flag) {
			this.office_spaces_resources_flag = office_spaces_resources_flag;
		}

		public String getPromotion_tenure_flag() {
			return promotion_tenure_flag;
		}

		public void setPromotion_tenure_flag(String promotion_tenure_flag) {
			this.promotion_tenure_flag = promotion_tenure_flag;
		}

		public String getShared_governance_flag() {
			return shared_governance_flag;
		}

		public void setShared_governance_flag(String shared_governance_flag) {
			this.shared_governance_flag = shared_governance_flag;
		}

		public String getWages_benefits_flag() {
			return wages_benefits_flag;
		}

		public void setWages_benefits_flag(String wages_benefits_flag) {
			this.wages_benefits_flag = wages_benefits_flag;
		}

		public String getDegrees_no_debt_flag() {
			return degrees_no_debt_flag;
		}

		public void setDegrees_no_debt_flag(String degrees_no_debt_flag) {
			this.degrees_no_debt_flag = degrees_no_debt_flag;
		}

		public String getAdvocacy_flag() {
			return advocacy_flag;
		}

		public void setAdvocacy_flag(String advocacy_flag) {
			this.advocacy_flag = advocacy_flag;
		}

		public String getProfessional_development_flag() {
			return professional_development_flag;
		}

		public void setProfessional_development_flag(
				String professional_development_flag) {
			this.professional_development_flag = professional_development_flag;
		}

		public String getSocial_economic_racial_justice_flag() {
			return social_economic_racial_justice_flag;
		}

		public void setSocial_economic_racial_justice_flag(
				String social_economic_racial_justice_flag) {
			this.social_economic_racial_justice_flag = social_economic_racial_justice_flag;
		}

	}

}
