/*
 * Collects a member's answers to a survey form, turns them into "0"/"1" flag strings and
 * XML-escaped text, and submits them as one SOAP InsertFacadeObject request. onCreate reads the
 * member's identity from the launching intent and the auth token from the application object,
 * binds the views, and installs listeners that keep the answer fields in step with the form. Save
 * copies the remaining answers into fields and starts PostServeyTask. That task calls postData off
 * the UI thread, stores the token returned in the response, writes an activity-log entry keyed by
 * the new record, and on success opens MemberProfile.
 */
package com.valdatix.ctastaffpedia;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Answers live in instance fields that listeners and the save handler write on the UI thread;
 * postData later reads them on the background thread of PostServeyTask.
 */
public class NewCTAServeyFeedback2017 extends Activity {
    RadioGroup rgQuestion1A;
    RelativeLayout rlFirstA;
    RadioButton rb11, rb12;
    EditText edtrb34Ans, edtrb44Ans, edtInstName;
    String memName, memEmail, cstKey;
    /**
     * Text answers default to "" so they concatenate into the request as empty elements rather
     * than as the text "null".
     */
    String noOfYearExp = "", qus3StudSuccedOther = "", authToken,
            qus4IssuesImpOther = "";
    /**
     * Each flag is a string "0" or "1" placed as-is in the matching XML element; all of them start
     * at "0".
     */
    String educatorFlag = "0", classRoomMgmtFlag = "0", acessMentorFlag = "0",
            accessProfDevFlag = "0", techLearnFlag = "0", workLearnFlag = "0",
            socialJustFlag = "0", parentCommFlag = "0", eduPolicyFlag = "0",
            degreesDebtFlag = "0", advocacyFlag = "0", profDevFlag = "0",
            socialEcoJustFlag = "0", qus3other = "0", qus4Other = "0";
    String qut1Ans, instName;
    CheckBox chkQ4Other, chk3Other, chkClassRoomMgnt, chkAccessMent,
            chkAccessProfDev, chkTeachLearn, chkWorkLearn, chkSocialJust,
            chkParentComm, chkEduPolicy, chkDegreesDebt, chkAdvocacy,
            chkProfDev, chkSocialEcoJustice;
    Button btnSave, btnCancel;
    Spinner spnFirstAns;
    /**
     * Read from the "Display" extra in onCreate.
     */
    boolean displayFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_survey_layout);
        TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
        txtHeaderName.setText("Survey");

        ImageView btnBackImg = (ImageView) findViewById(R.id.btnBack);
        btnBackImg.setOnClickListener(new BackHomeButtonHandler(btnBackImg,
                getApplicationContext(), NewCTAServeyFeedback2017.this));

        ImageButton home_button = (ImageButton) findViewById(R.id.home_button);
        home_button.setOnClickListener(new BackHomeButtonHandler(home_button,
                this, NewCTAServeyFeedback2017.this));

        // The launching intent must carry extras; a null bundle from getExtras() would throw on
        // the next line.
        Bundle extras = getIntent().getExtras();
        cstKey = extras.getString("cstKey");
        memName = extras.getString("memName");
        memEmail = extras.getString("memEmail");

        displayFlag = getIntent().getExtras().getBoolean("Display");
        // The token goes into the SOAP header of postData and is replaced after a successful
        // submission.
        authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();
        // Must run before the adapter and listener setup below, because it fills every view field
        // those calls use.
        getReference();

        // The displayed label of each option is itself the value sent as years of experience.
        List<String> array_spinner = new ArrayList<String>();
        array_spinner.add("1-5 years");
        array_spinner.add("6-10 years");
        array_spinner.add("11-20 years");
        array_spinner.add("20+ years");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, array_spinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnFirstAns.setAdapter(adapter);
        spnFirstAns
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                        // Stores the label of the chosen row, for example "6-10 years", not its
                        // position.
                        noOfYearExp = parent.getItemAtPosition(position)
                                .toString();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        rgQuestion1A
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // find the radiobutton by returned id
                        RadioButton radioButton = (RadioButton) group
                                .findViewById(checkedId);

                        // The label is compared case-insensitively: "Yes" hides rlFirstA and sets
                        // educatorFlag to "1", "No" shows it and sets "0". A button with any other
                        // label records its text in qut1Ans but leaves both the layout and the
                        // flag unchanged.
                        qut1Ans = radioButton.getText().toString();
                        if (qut1Ans.equalsIgnoreCase("yes")) {
                            rlFirstA.setVisibility(View.GONE);
                            educatorFlag = "1";
                        } else if (qut1Ans.equalsIgnoreCase("no")) {
                            rlFirstA.setVisibility(View.VISIBLE);
                            educatorFlag = "0";
                        }
                    }
                });

        // Checking the question 3 "other" box reveals its text field and sets qus3other; the typed
        // text is read only at save time, and only while this flag is "1".
        chk3Other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Called before either branch, and again when unchecking, so the keyboard call
                // runs twice in that branch.
                hideKeyboard();
                if (isChecked) {
                    edtrb34Ans.setVisibility(View.VISIBLE);
                    edtrb34Ans.requestFocus();
                    qus3other = "1";
                } else {
                    edtrb34Ans.setVisibility(View.GONE);
                    qus3other = "0";
                    hideKeyboard();
                }
            }
        });

        // Same pattern as question 3: the flag qus4Other gates whether edtrb44Ans is read when
        // saving.
        chkQ4Other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                hideKeyboard();
                if (isChecked) {
                    edtrb44Ans.setVisibility(View.VISIBLE);
                    qus4Other = "1";
                    edtrb44Ans.requestFocus();
                } else {
                    edtrb44Ans.setVisibility(View.GONE);
                    qus4Other = "0";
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
        // Gathers the remaining answers into fields and starts the upload; each press starts a new
        // PostServeyTask.
        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (educatorFlag.equalsIgnoreCase("0")) {
                }
                // Escaping example: "A & B <c>" becomes "A &amp; B &lt;c&gt;", so the text can sit
                // inside an XML element.
                if (qus3other.equalsIgnoreCase("1")) {
                    qus3StudSuccedOther = edtrb34Ans.getText().toString();
                    if (qus3StudSuccedOther.contains("&")) {
                        qus3StudSuccedOther = qus3StudSuccedOther.replaceAll(
                                "&", "&amp;");
                    }
                    // The ampersand is replaced first; doing it after this line would turn the new
                    // "&lt;" into "&amp;lt;".
                    qus3StudSuccedOther = qus3StudSuccedOther.replace("<", "&lt;")
                            .replace(">", "&gt;");
                }
                if (qus4Other.equalsIgnoreCase("1")) {
                    qus4IssuesImpOther = edtrb44Ans.getText().toString();
                    if (qus4IssuesImpOther.contains("&")) {
                        qus4IssuesImpOther = qus4IssuesImpOther.replaceAll("&",
                                "&amp;");
                    }
                    qus4IssuesImpOther = qus4IssuesImpOther.replace("<", "&lt;")
                            .replace(">", "&gt;");
                }
                // The institute name is read and escaped on every save, even when the box is
                // empty, in which case "" is sent.
                instName = edtInstName.getText().toString();
                if (instName.contains("&")) {
                    instName = instName.replaceAll("&", "&amp;");
                }
                instName = instName.replace("<", "&lt;").replace(">", "&gt;");
                // Each ticked box sets its flag to "1"; this code only ever sets these flags to
                // "1".
                if (chkClassRoomMgnt.isChecked()) {
                    classRoomMgmtFlag = "1";
                }
                if (chkAccessMent.isChecked()) {
                    acessMentorFlag = "1";
                }
                if (chkAccessProfDev.isChecked()) {
                    accessProfDevFlag = "1";
                }
                if (chkTeachLearn.isChecked()) {
                    techLearnFlag = "1";
                }
                if (chkWorkLearn.isChecked()) {
                    workLearnFlag = "1";
                }
                if (chkSocialJust.isChecked()) {
                    socialJustFlag = "1";
                }
                if (chkParentComm.isChecked()) {
                    parentCommFlag = "1";
                }
                if (chkEduPolicy.isChecked()) {
                    eduPolicyFlag = "1";
                }
                if (chkDegreesDebt.isChecked()) {
                    degreesDebtFlag = "1";
                }
                if (chkAdvocacy.isChecked()) {
                    advocacyFlag = "1";
                }
                if (chkProfDev.isChecked()) {
                    profDevFlag = "1";
                }
                if (chkSocialEcoJustice.isChecked()) {
                    socialEcoJustFlag = "1";
                }
                // Guards against null so that string concatenation in postData cannot insert the
                // literal text "null".
                if (noOfYearExp == null) {
                    noOfYearExp = "";
                }
                if (qus3StudSuccedOther == null) {
                    qus3StudSuccedOther = "";
                }
                if (qus4IssuesImpOther == null) {
                    qus4IssuesImpOther = "";
                }
                // The task reads the fields set above on a worker thread, after this handler
                // returns.
                new PostServeyTask().execute();
            }
        });
    }

    /**
     * Binds every view field used by onCreate; layout ids do not match field names, for example
     * edtSecondAns feeds edtInstName and chb46 is the question 4 "other" box.
     */
    private void getReference() {
        rlFirstA = (RelativeLayout) findViewById(R.id.rlFirstA);
        edtrb34Ans = (EditText) findViewById(R.id.edtrb34Ans);
        edtrb44Ans = (EditText) findViewById(R.id.edtrb44Ans);
        edtInstName = (EditText) findViewById(R.id.edtSecondAns);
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
        btnSave = (Button) findViewById(R.id.btnSave);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        spnFirstAns = (Spinner) findViewById(R.id.spnFirstAns);
    }

    /**
     * toggleSoftInput flips the soft keyboard's current visibility rather than forcing it hidden,
     * so whether a call shows or hides it depends on its state at that moment; the flags argument
     * is passed as the literal 3.
     */
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 3);
    }

    /**
     * Null input returns null, which would concatenate into the request as "null". The ampersand
     * is replaced before the angle brackets, so "a<b" gives "a&lt;b" and not "a&amp;lt;b".
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;");
    }

    /**
     * Builds the request by plain concatenation. cstKey, memName and memEmail are escaped here;
     * the three free-text answers were escaped by the save handler, and the flags and years label
     * are inserted unchanged. The cst key is written twice, once as q02_ind_cst_key and once as
     * cst_key. The request goes through SoapOperation and the call is made from doInBackground,
     * not on the UI thread.
     */
    private String postData() {
        String insertSoapRequest = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n<soapenv:Header>\n<ns:AuthorizationToken>\n<ns:Token>"
                + authToken
                + "</ns:Token>\n</ns:AuthorizationToken>\n</soapenv:Header>\n<soapenv:Body>\n<ns:InsertFacadeObject>\n<ns:szObjectName>ClientCTAQuestionFeedback2017</ns:szObjectName>\n<ns:oNode>\n<ClientCTAQuestionFeedback2017Objects>\n<ClientCTAQuestionFeedback2017Object>\n<q02_ind_cst_key>"
                + escapeXml(cstKey) + "</q02_ind_cst_key>\n<q02_new_educator_flag>" + educatorFlag
                + "</q02_new_educator_flag>\n<q02_years_in_teacher_or_esp>" + noOfYearExp
                + "</q02_years_in_teacher_or_esp>\n<q02_institute_name>" + instName
                + "</q02_institute_name>\n<q02_classroom_management_flag>" + classRoomMgmtFlag
                + "</q02_classroom_management_flag>\n<q02_access_menotor_coaches_flag>" + acessMentorFlag
                + "</q02_access_menotor_coaches_flag>\n<q02_access_professional_dev_support_flag>" + accessProfDevFlag
                + "</q02_access_professional_dev_support_flag>\n<q02_student_succeed_other_flag>" + qus3other
                + "</q02_student_succeed_other_flag>\n<q02_student_succed_other>" + qus3StudSuccedOther
                + "</q02_student_succed_other>\n<q02_teaching_learning_flag>" + techLearnFlag
                + "</q02_teaching_learning_flag>\n<q02_working_learning_conditions_flag>" + workLearnFlag
                + "</q02_working_learning_conditions_flag>\n<q02_social_Justice_flag>" + socialJustFlag
                + "</q02_social_Justice_flag>\n<q02_parental_community_engagement_flag>" + parentCommFlag
                + "</q02_parental_community_engagement_flag>\n<q02_education_policy_flag>" + eduPolicyFlag
                + "</q02_education_policy_flag> \n<q02_are_issues_important_other_flag>" + qus4Other
                + "</q02_are_issues_important_other_flag>\n<q02_ares_issues_important_other>" + qus4IssuesImpOther
                + "</q02_ares_issues_important_other>\n<q02_degrees_not_debt_flag>" + degreesDebtFlag
                + "</q02_degrees_not_debt_flag>\n<q02_advocacy_flag>" + advocacyFlag
                + "</q02_advocacy_flag>\n<q02_professional_development_flag>" + profDevFlag
                + "</q02_professional_development_flag>\n<q02_social_and_economic_justice_flag>" + socialEcoJustFlag
                + "</q02_social_and_economic_justice_flag>\n<q02_survey_source>M</q02_survey_source>\n<cst_key>"
                + escapeXml(cstKey) + "</cst_key>\n<cst_name_cp>" + escapeXml(memName) + "</cst_name_cp><cst_eml_address_dn>" + escapeXml(memEmail)
                + "</cst_eml_address_dn></ClientCTAQuestionFeedback2017Object>\n</ClientCTAQuestionFeedback2017Objects>\n</ns:oNode>\n</ns:InsertFacadeObject>\n</soapenv:Body>\n</soapenv:Envelope>";
        // Returns the raw response text; doInBackground parses both the token and the new record
        // key out of it.
        String responce = SoapOperation.callWebService(insertSoapRequest,
                "InsertFacadeObject");
        return responce;
    }

    /**
     * Runs the submission in the background and reports the result; the value it returns is the
     * string produced by the activity-log insert, not by the survey insert.
     */
    private class PostServeyTask extends AsyncTask<Void, Void, String> {

        ProgressDialog proBar1;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user cannot dismiss it; it stays until onPostExecute
            // dismisses it, whatever the outcome.
            proBar1 = new ProgressDialog(NewCTAServeyFeedback2017.this);
            proBar1.setMessage("Loading .....");
            proBar1.setMax(100);
            proBar1.setCancelable(false);
            proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            proBar1.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            // Blocking network work; it must stay in doInBackground.
            String responseStr = postData();

            CTAMobileActivityLogObj logObj = new CTAMobileActivityLogObj();

            Date dtStr = new Date();
            // Formats today's date as month/day/four-digit year for the log's action date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
            String pstDate = dateFormat.format(dtStr);
            logObj.setA01_action_date(pstDate);
            logObj.setA01_action_user(((ApplicattionStaffCaddie) getApplication()).getActionUser());
            logObj.setA01_table("client_CTA_question_feedback_2017");
            logObj.setA01_iweb_update_flag("0");
            logObj.setA01_action("Insert");
            // The ampersand in the note is written already as the "&amp;" entity.
            logObj.setA01_notes("Survey Q &amp; A 2017 inserted by "
                                + ((ApplicattionStaffCaddie) getApplication()).getProfileName());

            String senAuthToken = null, recAuthToken = null;
            XMLParser parser = new XMLParser();
            // A null token from the response is treated as failure: no log entry is written, and
            // the task returns null.
            senAuthToken = parser.getAuthToken(responseStr);
            if (senAuthToken != null) {
                // store auth token in global variable.
                ((ApplicattionStaffCaddie) getApplication()).setToken(senAuthToken);
                XMLParser logParser = new XMLParser();
                String xml = responseStr;
                Document doc = logParser.getDomElement(xml);
                // Takes the first ClientCTAQuestionFeedback2017Object element in the response and
                // reads its q02_key as the log's unique key.
                NodeList nl = doc
                        .getElementsByTagName("ClientCTAQuestionFeedback2017Object");
                Element e = (Element) nl.item(0);

                String unqKey = logParser.getValue(e, "q02_key");
                logObj.setA01_unique_key(unqKey);
                logObj.setA01_cst_key(cstKey);
                // The log insert is sent with the token just received, and its result decides
                // whether onPostExecute reports success.
                recAuthToken = SoapOperation.insertCTAMobileActivityLog(logObj,
                        null, senAuthToken);
                return recAuthToken;
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            proBar1.dismiss();
            // Both null and "" count as failure and keep the form open, so the user can press Save
            // again.
            if (result != null && !result.equalsIgnoreCase("")) {
                Toast.makeText(NewCTAServeyFeedback2017.this,
                        "Survey submitted successfully..", Toast.LENGTH_SHORT)
                        .show();
                // finish() runs before MemberProfile starts, so back navigation from the profile
                // does not return to this form.
                finish();
                Intent intnt = new Intent(NewCTAServeyFeedback2017.this,
                        MemberProfile.class);
                startActivity(intnt);
            } else {
                Toast.makeText(NewCTAServeyFeedback2017.this,
                        "Problem in submitting survey....Please try again",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
