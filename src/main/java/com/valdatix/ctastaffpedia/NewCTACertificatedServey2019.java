/*
 * Shows a member survey screen that either collects answers and submits them, or shows a member's
 * earlier answers read-only; the Display extra of the launching Intent decides which. In edit mode
 * the Save handler copies one year field and 23 checkboxes into string flags, and PostServeyTask
 * sends them through postData as a SOAP InsertFacadeObject call, then writes an activity log
 * entry. In display mode GetCtaResponce calls getCtaRespoce, pareseResult turns the reply into a
 * CertificatedSurveyResponce2018, and each checkbox is set from it and locked. Both paths share
 * the authToken session token with the application object and refresh it from the replies they
 * get.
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
 * Form state lives in plain instance fields. The Save click handler fills them on the UI thread
 * and PostServeyTask reads them on a background thread, so postData always sees the values
 * captured at the most recent Save tap.
 */
public class NewCTACertificatedServey2019 extends Activity {

    /**
     * Year answer. It is editable in edit mode; in display mode it is disabled and later shows the
     * stored year with a format hint.
     */
    EditText edtFirstAns;
    /**
     * Checkboxes for the topic questions. Each one is bound in getReference to a layout id and
     * maps to one q08_*_flag element in postData and pareseResult.
     */
    CheckBox chkWorkingAdmin,chkEvaluation_Observation,chkSocialJust,chkEconomicJustice,
            chkParentalEngmnt,chkFullFundedSch,chkEduPolicy,
            chkPoliticalAdvocacy,chkCompen_Contract,chkEducatorRight,chkHealthCare,
            chkPension,chkStudDebt,chkStretchPayback,chkchb57;

    /**
     * Checkboxes for the membership and early-career questions, bound and mapped the same way as
     * the group above.
     */
    CheckBox chkAlreadyMem,chkAccessToMentor,chkWorkingParent,chkFromOthDist,chkJoinAss,
            chkintInMem,chkStudBehaveMgnt,chkCurrAsst;
    Button btnSave,btnCancel;

    /**
     * Member identity taken from the launching Intent. cstKey goes into both the insert and the
     * lookup request; memName and memEmail are sent only with the insert.
     */
    String cstKey,memName,memEmail;

    /**
     * Session token copied from the application object in onCreate. It is placed in every SOAP
     * header built here, and GetCtaResponce overwrites it from the lookup reply.
     */
    String authToken;
    /**
     * Raw year text captured on Save. It is never null by the time postData runs, because the Save
     * handler maps null to an empty string.
     */
    String noOfYearExp="";

    /**
     * One "0"/"1" string per checkbox, sent verbatim as element text. Sending strings means no
     * conversion is needed when the envelope is built.
     */
    String strAlreadyMemFlag="0",strFromOthDistFlag="0",strJoinAssFlag="0",strIntInMem="0",
            strStudBehaveMgntFlag="0",strCurrAsstFlag="0",strAccessToMentorFlag="0",strWorkingParentFlag="0",
            strWorkingAdminFlag="0",strEvaluation_ObservationFlag="0",strSocialJustFlag="0",strEconomicJusticeFlag="0",
            strParentalEngmntFlag="0",strFullFundedSchFlag="0",strEduPolicyFlag="0",strPoliticalAdvocacyFlag="0",
            strCompen_ContractFlag="0",strEducatorRightFlag="0",strHealthCareFlag="0",strPensionFlag="0",
            strStudDebtFlag="0",strStretchPaybackFlag="0",strChk57Flag="0";
    /**
     * True when the screen only displays a stored survey; it comes from the "Display" boolean
     * extra.
     */
    boolean displayFlag=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before getReference and every findViewById call below,
        // otherwise the lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_certificated_servey_2018_layout);

        TextView txtHeaderName= (TextView)findViewById(R.id.txtHeaderName);
        txtHeaderName.setText("Survey 21-22");

        //Navigate Activities on Button Click
        ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
        // The Back and Home handlers receive different contexts (application context vs. this
        // Activity) as their second argument; keep them as they are unless BackHomeButtonHandler
        // is checked.
        btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack, getApplicationContext(), this));
        ImageButton btnHome = (ImageButton) findViewById(R.id.home_button);
        btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome, this, this));

        // Expects extras with cstKey, memName, memEmail and Display. A missing string extra leaves
        // the matching field null, which then appears as the text "null" in the envelope.
        Bundle bundle=getIntent().getExtras();
        cstKey=bundle.getString("cstKey");
        memName=bundle.getString("memName");
        memEmail=bundle.getString("memEmail");
        displayFlag=getIntent().getExtras().getBoolean("Display");
        // Reads the token currently held by the application so the first request of this screen
        // uses the latest session.
        authToken=((ApplicattionStaffCaddie)getApplication()).getToken();
        // Binds all views before they are used. Moving this below requestFocus or the listener
        // setup would throw NullPointerException.
        getReference();
        edtFirstAns.requestFocus();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        // Display mode hides Save, strips the edit-text styling and starts the lookup; the
        // checkboxes stay clickable until GetCtaResponce locks them. Edit mode shows both buttons
        // and leaves the year field editable.
        if(displayFlag){
            btnCancel.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);
            edtFirstAns.setEnabled(false);
            edtFirstAns.setBackground(null);
            TextView tvYearLabel=(TextView)findViewById(R.id.tvYearLabel);
            tvYearLabel.setVisibility(View.GONE);
            // Runs only in display mode, so an edit session never issues the lookup call.
            new GetCtaResponce().execute();
        }else{
            btnCancel.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.VISIBLE);
            edtFirstAns.setEnabled(true);
        }
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the year text at the moment of the tap; later edits do not affect a
                // submit that is already running.
                noOfYearExp=edtFirstAns.getText().toString();
                // Resets every flag to "0" before reading the checkboxes. Without this, a box
                // ticked on a failed attempt and then unticked would still be sent as "1" on the
                // retry, because the fields outlive each tap.
                strAlreadyMemFlag=strFromOthDistFlag=strJoinAssFlag=strIntInMem=strStudBehaveMgntFlag=strCurrAsstFlag=
                        strAccessToMentorFlag=strWorkingParentFlag=strWorkingAdminFlag=strEvaluation_ObservationFlag=
                        strSocialJustFlag=strEconomicJusticeFlag=strParentalEngmntFlag=strFullFundedSchFlag=strEduPolicyFlag=
                        strPoliticalAdvocacyFlag=strCompen_ContractFlag=strEducatorRightFlag=strHealthCareFlag=strPensionFlag=
                        strStudDebtFlag=strStretchPaybackFlag=strChk57Flag="0";
                // Each checked box turns its flag to "1". For example, ticking only chb54 and
                // chb21 sends strPensionFlag="1" and strAlreadyMemFlag="1", and all other flags
                // "0".
                if (chkAlreadyMem.isChecked())
                    strAlreadyMemFlag="1";
                if (chkFromOthDist.isChecked())
                    strFromOthDistFlag="1";
                if (chkJoinAss.isChecked())
                    strJoinAssFlag="1";
                if (chkintInMem.isChecked())
                    strIntInMem="1";
                if (chkStudBehaveMgnt.isChecked())
                    strStudBehaveMgntFlag="1";
                if (chkCurrAsst.isChecked())
                    strCurrAsstFlag="1";
                if (chkAccessToMentor.isChecked())
                    strAccessToMentorFlag="1";
                if (chkWorkingParent.isChecked())
                    strWorkingParentFlag="1";
                if (chkWorkingAdmin.isChecked())
                    strWorkingAdminFlag="1";
                if (chkEvaluation_Observation.isChecked())
                    strEvaluation_ObservationFlag="1";
                if (chkSocialJust.isChecked())
                    strSocialJustFlag="1";
                if (chkEconomicJustice.isChecked())
                    strEconomicJusticeFlag="1";
                if (chkParentalEngmnt.isChecked())
                    strParentalEngmntFlag="1";
                if (chkFullFundedSch.isChecked())
                    strFullFundedSchFlag="1";
                if (chkEduPolicy.isChecked())
                    strEduPolicyFlag="1";
                if (chkPoliticalAdvocacy.isChecked())
                    strPoliticalAdvocacyFlag="1";
                if (chkCompen_Contract.isChecked())
                    strCompen_ContractFlag="1";
                if (chkEducatorRight.isChecked())
                    strEducatorRightFlag="1";
                if (chkHealthCare.isChecked())
                    strHealthCareFlag="1";
                if (chkPension.isChecked())
                    strPensionFlag="1";
                if (chkStudDebt.isChecked())
                    strStudDebtFlag="1";
                if (chkStretchPayback.isChecked())
                    strStretchPaybackFlag="1";
                if (chkchb57.isChecked())
                    strChk57Flag="1";

                // Keeps a null year from reaching escapeXml, which would return null and make the
                // concatenation write the literal text "null".
                if(noOfYearExp==null){
                    noOfYearExp="";
                }
                // A new task per tap, since an AsyncTask instance can execute only once. The
                // non-cancelable dialog it shows blocks further taps until the task finishes.
                new PostServeyTask().execute();
            }
        });



    }
    /**
     * Binds the 23 checkboxes by layout id (chb21 to chb57). The field-to-id pairing here,
     * together with the flag-to-element pairing in postData, decides which answer lands in which
     * server column, so change both together.
     */
    private void getReference(){
        edtFirstAns=(EditText)findViewById(R.id.edtFirstAns);
        chkAlreadyMem=(CheckBox)findViewById(R.id.chb21);
        chkFromOthDist=(CheckBox)findViewById(R.id.chb22);
        chkJoinAss=(CheckBox)findViewById(R.id.chb23);
        chkintInMem=(CheckBox)findViewById(R.id.chb24);
        chkStudBehaveMgnt=(CheckBox)findViewById(R.id.chb31);
        chkCurrAsst=(CheckBox)findViewById(R.id.chb32);
        chkAccessToMentor=(CheckBox)findViewById(R.id.chb33);
        chkWorkingParent=(CheckBox)findViewById(R.id.chb34);
        chkWorkingAdmin=(CheckBox)findViewById(R.id.chb35);
        chkEvaluation_Observation=(CheckBox)findViewById(R.id.chb36);
        chkSocialJust=(CheckBox)findViewById(R.id.chb41);
        chkEconomicJustice=(CheckBox)findViewById(R.id.chb42);
        chkParentalEngmnt=(CheckBox)findViewById(R.id.chb43);
        chkFullFundedSch=(CheckBox)findViewById(R.id.chb44);
        chkEduPolicy=(CheckBox)findViewById(R.id.chb46);
        chkPoliticalAdvocacy=(CheckBox)findViewById(R.id.chb47);
        chkCompen_Contract=(CheckBox)findViewById(R.id.chb51);
        chkEducatorRight=(CheckBox)findViewById(R.id.chb52);
        chkHealthCare=(CheckBox)findViewById(R.id.chb53);
        chkPension=(CheckBox)findViewById(R.id.chb54);
        chkStudDebt=(CheckBox)findViewById(R.id.chb55);
        chkStretchPayback=(CheckBox)findViewById(R.id.chb56);
        chkchb57=(CheckBox)findViewById(R.id.chb57);
        btnSave=(Button)findViewById(R.id.btnSave);
        btnCancel=(Button)findViewById(R.id.btnCancel);
    }

    /**
     * toggleSoftInput flips the current keyboard state rather than forcing it closed, so calling
     * this while the keyboard is hidden can show it.
     */
    public void hideKeyboard()
    {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // Escapes free text before it is placed inside the SOAP envelope
    private static String escapeXml(String value){
        // Null passes through unchanged. Otherwise htmlEncode turns markup characters into
        // entities, so "A&B" becomes "A&amp;B" and the envelope stays well-formed.
        return value==null ? null : TextUtils.htmlEncode(value);
    }

    /**
     * Builds an InsertFacadeObject envelope holding one ClientCTASurveyK122019Object, then sends
     * it synchronously and returns the raw reply. It blocks on the network, so it must only be
     * called from a background thread such as PostServeyTask.doInBackground.
     */
    private String postData(){
        // Only the year, name and email go through escapeXml. The token, cstKey and the "0"/"1"
        // flags are inserted as they are, as are the fixed values: source "M" and survey year
        // "2021-2022". cstKey appears twice, as q08_ind_cst_key and as cst_key.
        String InsertFacadeObjectRequest="<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n" +
                "<soapenv:Header>\n" +
                "<ns:AuthorizationToken>\n"+
                "<ns:Token>"+authToken+"</ns:Token>\n"+
                "</ns:AuthorizationToken>\n" +
                "</soapenv:Header>\n"+
                "<soapenv:Body>\n" +
                "<ns:InsertFacadeObject>\n" +
                "<ns:szObjectName>ClientCTASurveyK122019</ns:szObjectName>\n" +
                "<ns:oNode>\n" +
                "<ClientCTASurveyK122019Objects>\n" +
                "<ClientCTASurveyK122019Object>\n" +
                "<q08_ind_cst_key>"+cstKey+"</q08_ind_cst_key>\n"+
                "<q08_year_of_entered_profession>"+escapeXml(noOfYearExp)+"</q08_year_of_entered_profession>\n" +
                "<q08_already_member_flag>"+strAlreadyMemFlag+"</q08_already_member_flag>\n" +
                "<q08_transferring_from_another_district_flag>"+strFromOthDistFlag+"</q08_transferring_from_another_district_flag>\n" +
                "<q08_joining_association_today_flag>"+ strJoinAssFlag+"</q08_joining_association_today_flag>\n" +
                "<q08_more_membership_info_flag>"+strIntInMem+"</q08_more_membership_info_flag>\n" +
                "<q08_classroom_management_flag>"+strStudBehaveMgntFlag+"</q08_classroom_management_flag>\n" +
                "<q08_lesson_planning_flag>"+strCurrAsstFlag+"</q08_lesson_planning_flag>\n" +
                "<q08_working_with_mentors_flag>"+strAccessToMentorFlag+"</q08_working_with_mentors_flag>\n" +
                "<q08_working_with_families_flag>"+strWorkingParentFlag+"</q08_working_with_families_flag>\n" +
                "<q08_collaborating_admin_colleagues_flag>"+strWorkingAdminFlag+"</q08_collaborating_admin_colleagues_flag>\n" +
                "<q08_unpacking_prof_expectation_flag>"+strEvaluation_ObservationFlag+"</q08_unpacking_prof_expectation_flag>\n" +
                "<q08_social_racial_justice_flag>"+strSocialJustFlag+"</q08_social_racial_justice_flag> \n" +
                "<q08_meet_needs_poor_stud_flag>"+strEconomicJusticeFlag+"</q08_meet_needs_poor_stud_flag>\n" +
                "<q08_family_com_engmt_flag>"+strParentalEngmntFlag+"</q08_family_com_engmt_flag>\n" +
                "<q08_funded_schools_flag>"+strFullFundedSchFlag+"</q08_funded_schools_flag>\n" +
                "<q08_edu_policy_flag>"+strEduPolicyFlag+"</q08_edu_policy_flag>\n" +
                "<q08_political_advoc_flag>"+strPoliticalAdvocacyFlag+"</q08_political_advoc_flag>\n" +
                "<q08_salary_flag>"+strCompen_ContractFlag+"</q08_salary_flag>\n" +
                "<q08_edu_rights_responsibility_flag>"+strEducatorRightFlag+"</q08_edu_rights_responsibility_flag>\n" +
                "<q08_health_benefit_flag>"+strHealthCareFlag+"</q08_health_benefit_flag>\n" +
                "<q08_pension_retire_security_flag>"+strPensionFlag+"</q08_pension_retire_security_flag>\n" +
                "<q08_debt_finance_flag>"+strStudDebtFlag+"</q08_debt_finance_flag>\n" +
                "<q08_stretch_paycheck_flag>"+strStretchPaybackFlag+"</q08_stretch_paycheck_flag>\n" +
                "<q08_working_condition_flag>"+strChk57Flag+"</q08_working_condition_flag>\n" +
                "<q08_survey_source>M</q08_survey_source>\n" +
                "<q08_survey_year>2021-2022</q08_survey_year>\n" +
                "<cst_key>"+cstKey+"</cst_key>\n"+
                "<cst_name_cp>"+escapeXml(memName)+"</cst_name_cp><cst_eml_address_dn>"+escapeXml(memEmail)+"</cst_eml_address_dn></ClientCTASurveyK122019Object>\n" +
                "</ClientCTASurveyK122019Objects>\n" +
                "</ns:oNode>\n" +
                "</ns:InsertFacadeObject>\n" +
                "</soapenv:Body>\n" +
                "</soapenv:Envelope>";

        // The second argument names the SOAP operation and must match the body element, here
        // InsertFacadeObject.
        String result= SoapOperation.callWebService(InsertFacadeObjectRequest, "InsertFacadeObject");

        return result;
    }

    /**
     * Builds an ExecuteMethod envelope that calls the named server method with a single parameter,
     * cstkey, and returns the raw reply for pareseResult. Like postData it blocks on the network
     * and is called only from GetCtaResponce.doInBackground.
     */
    private String getCtaRespoce(){
        final String ExecuteMethodRequest="<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n" +
                "<soapenv:Header>\n" +
                "<ns:AuthorizationToken>\n" +
                "<ns:Token>"+authToken+"</ns:Token>\n" +
                "</ns:AuthorizationToken>\n" +
                "</soapenv:Header>\n" +
                "<soapenv:Body>\n" +
                "<ns:ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">\n" +
                "<ns:serviceName>AVODIGYAMPWS</ns:serviceName>\n" +
                "<ns:methodName>client_AVO_get_CTA_survey_k12_2019</ns:methodName>\n" +
                "<ns:parameters>\n" +
                "<ns:Parameter>\n" +
                "<ns:Name>cstkey</ns:Name>\n" +
                "<ns:Value>"+cstKey+"</ns:Value>\n" +
                "</ns:Parameter>\n" +
                "</ns:parameters>\n" +
                "</ns:ExecuteMethod>\n" +
                "</soapenv:Body>\n" +
                "</soapenv:Envelope>";

        // The operation name passed here must match the ExecuteMethod body element built above.
        String result= SoapOperation.callWebService(ExecuteMethodRequest, "ExecuteMethod");

        return result;
    }

    /**
     * Submits the survey off the UI thread and then records an activity log entry. Its result is
     * the raw insert reply when a token came back, and null otherwise.
     */
    private class PostServeyTask extends AsyncTask<Void, Void, String> {
        ProgressDialog proBar1;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // The dialog is created here on the UI thread, before doInBackground starts, and is
            // dismissed in onPostExecute whatever the outcome.
            proBar1 = new ProgressDialog(NewCTACertificatedServey2019.this);
            proBar1.setMessage("Loading .....");
            proBar1.setMax(100);
            // Non-cancelable, so the user cannot leave the screen or tap Save again while the
            // request is in flight.
            proBar1.setCancelable(false);
            proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            proBar1.show();

        }

        @Override
        protected String doInBackground(Void ... params){

            // Runs first so the log entry below can use the key of the new record taken from this
            // reply.
            String results = postData();

            CTAMobileActivityLogObj obj=new CTAMobileActivityLogObj();
            Date curDate = new Date();
            // Formats today's date as month/day/year. For example, 3 March 2022 becomes
            // "03/03/2022".
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
            String DateToStr = formatter.format(curDate);
            obj.setA01_action_date(DateToStr);
            obj.setA01_action_user(((ApplicattionStaffCaddie)getApplication()).getActionUser());
            obj.setA01_table("client_CTA_survey_k12_2019");
            obj.setA01_iweb_update_flag("0");
            obj.setA01_action("Insert");
            // The ampersand in this note is already written as the XML entity.
            obj.setA01_notes("Survey Q &amp; A 2019 inserted by "+((ApplicattionStaffCaddie)getApplication()).getProfileName());

            // A non-null token in the reply is treated as the sign that the insert call answered.
            // The token also replaces the application's copy so later calls use the refreshed
            // session.
            String authToken1=new XMLParser().getAuthToken(results);
            String logResult=null;
            if(authToken1!=null){
                ((ApplicattionStaffCaddie)getApplication()).setToken(authToken1);
                XMLParser parser = new XMLParser();
                Document doc = parser.getDomElement(results);
                // Takes the first returned ClientCTASurveyK122019Object and reads its q08_key as
                // the log's unique key, tying the log entry to the inserted survey row.
                NodeList nl = doc.getElementsByTagName("ClientCTASurveyK122019Object");
                Element e = (Element) nl.item(0);
                String a01_unique_key = parser.getValue(e, "q08_key");
                obj.setA01_unique_key(a01_unique_key);
                obj.setA01_cst_key(cstKey);
                //Insert User Log of CTA Survey
                logResult = SoapOperation.insertCTAMobileActivityLog(obj, null, authToken1);
                Log.d("User Log Responce", ""+logResult);
            }
            // Returning null when no token came back makes onPostExecute report failure, even if
            // the reply text is not empty.
            return authToken1!=null ? results : null;
        }

        @Override
        protected void onPostExecute(String result){
            super.onPostExecute(result);

            // Dismissed before any branch, so the dialog closes on success and on failure alike.
            proBar1.dismiss();

            // Null or empty counts as failure. The form stays open with the user's answers, so
            // Save can be tapped again.
            if(result==null || result.equalsIgnoreCase("")){

                Toast.makeText(NewCTACertificatedServey2019.this, "Problem in submitting survey....Please try again", Toast.LENGTH_SHORT).show();

            }else{
                Toast.makeText(NewCTACertificatedServey2019.this, "Survey submitted successfully..", Toast.LENGTH_SHORT).show();
                // On success this screen closes and the member profile opens, so Back does not
                // return to a survey that was already sent.
                finish();
                startActivity(new Intent(NewCTACertificatedServey2019.this, MemberProfile.class));
            }

        }
    }

    /**
     * Loads the member's stored survey in display mode and fills the form read-only. A null or
     * empty reply leaves the form unchanged apart from closing the dialog.
     */
    public class GetCtaResponce extends AsyncTask<Void, Void, String> {
        ProgressDialog proBar1;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            proBar1 = new ProgressDialog(NewCTACertificatedServey2019.this);
            proBar1.setMessage("Loading .....");
            proBar1.setMax(100);
            proBar1.setCancelable(false);
            proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            proBar1.show();
        }

        @Override
        protected String doInBackground(Void ... params){

            // Returns the raw reply, or whatever callWebService yields on failure; onPostExecute
            // checks it for null and empty.
            String results = getCtaRespoce();
            return results;
        }

        @Override
        protected void onPostExecute(String result){
            super.onPostExecute(result);

            CertificatedSurveyResponce2018 resp =null;
            if(result!=null&& !result.equalsIgnoreCase("")) {
                // The field takes whatever the parser returns, while the application copy is
                // updated only when that value is non-null.
                authToken = new XMLParser().getAuthToken(result);
                if (authToken != null) {
                    ((ApplicattionStaffCaddie) getApplication()).setToken(authToken);
                }
                // pareseResult always returns an object, so resp is non-null whenever the reply
                // had text.
                resp = pareseResult(result);
            }
            if(resp!=null){
                // The year is shown only when it is not blank and gets a format hint appended. For
                // example, "2015" is shown as "2015 (yyyy)".
                if(resp.getNoOfYearExp()!=null && resp.getNoOfYearExp().trim().length()>0){
                    edtFirstAns.setText(resp.getNoOfYearExp()+" (yyyy)");
                }
                edtFirstAns.setEnabled(false);
                // Each box is ticked only for "1" (case-insensitive); any other value unticks it.
                // setClickable(false) then makes it read-only without greying it out.
                if(resp.getStrAlreadyMemFlag().equalsIgnoreCase("1")){
                    chkAlreadyMem.setChecked(true);
                }else{
                    chkAlreadyMem.setChecked(false);
                }
                chkAlreadyMem.setClickable(false);
                if(resp.getStrFromOthDistFlag().equalsIgnoreCase("1")){
                    chkFromOthDist.setChecked(true);
                }else{
                    chkFromOthDist.setChecked(false);
                }
                chkFromOthDist.setClickable(false);
                if(resp.getStrJoinAssFlag().equalsIgnoreCase("1")){
                    chkJoinAss.setChecked(true);
                }else{
                    chkJoinAss.setChecked(false);
                }
                chkJoinAss.setClickable(false);
                if(resp.getStrIntInMem().equalsIgnoreCase("1")){
                    chkintInMem.setChecked(true);
                }else{
                    chkintInMem.setChecked(false);
                }
                chkintInMem.setClickable(false);
                if(resp.getStrStudBehaveMgntFlag().equalsIgnoreCase("1")){
                    chkStudBehaveMgnt.setChecked(true);
                }else{
                    chkStudBehaveMgnt.setChecked(false);
                }
                chkStudBehaveMgnt.setClickable(false);
                if(resp.getStrCurrAsstFlag().equalsIgnoreCase("1")){
                    chkCurrAsst.setChecked(true);
                }else{
                    chkCurrAsst.setChecked(false);
                }
                chkCurrAsst.setClickable(false);
                if(resp.getStrAccessToMentorFlag().equalsIgnoreCase("1")){
                    chkAccessToMentor.setChecked(true);
                }else{
                    chkAccessToMentor.setChecked(false);
                }
                chkAccessToMentor.setClickable(false);
                if(resp.getStrWorkingParentFlag().equalsIgnoreCase("1")){
                    chkWorkingParent.setChecked(true);
                }else{
                    chkWorkingParent.setChecked(false);
                }
                chkWorkingParent.setClickable(false);
                if(resp.getStrWorkingAdminFlag().equalsIgnoreCase("1")){
                    chkWorkingAdmin.setChecked(true);
                }else{
                    chkWorkingAdmin.setChecked(false);
                }
                chkWorkingAdmin.setClickable(false);
                if(resp.getStrEvaluation_ObservationFlag().equalsIgnoreCase("1")){
                    chkEvaluation_Observation.setChecked(true);
                }else{
                    chkEvaluation_Observation.setChecked(false);
                }
                chkEvaluation_Observation.setClickable(false);
                if(resp.getStrSocialJustFlag().equalsIgnoreCase("1")){
                    chkSocialJust.setChecked(true);
                }else{
                    chkSocialJust.setChecked(false);
                }
                chkSocialJust.setClickable(false);
                if(resp.getStrEconomicJusticeFlag().equalsIgnoreCase("1")){
                    chkEconomicJustice.setChecked(true);
                }else{
                    chkEconomicJustice.setChecked(false);
                }
                chkEconomicJustice.setClickable(false);
                if(resp.getStrParentalEngmntFlag().equalsIgnoreCase("1")){
                    chkParentalEngmnt.setChecked(true);
                }else{
                    chkParentalEngmnt.setChecked(false);
                }
                chkParentalEngmnt.setClickable(false);
                if(resp.getStrFullFundedSchFlag().equalsIgnoreCase("1")){
                    chkFullFundedSch.setChecked(true);
                }else{
                    chkFullFundedSch.setChecked(false);
                }
                chkFullFundedSch.setClickable(false);
                if(resp.getStrEduPolicyFlag().equalsIgnoreCase("1")){
                    chkEduPolicy.setChecked(true);
                }else{
                    chkEduPolicy.setChecked(false);
                }
                chkEduPolicy.setClickable(false);
                if(resp.getStrPoliticalAdvocacyFlag().equalsIgnoreCase("1")){
                    chkPoliticalAdvocacy.setChecked(true);
                }else{
                    chkPoliticalAdvocacy.setChecked(false);
                }
                chkPoliticalAdvocacy.setClickable(false);
                if(resp.getStrCompen_ContractFlag().equalsIgnoreCase("1")){
                    chkCompen_Contract.setChecked(true);
                }else{
                    chkCompen_Contract.setChecked(false);
                }
                chkCompen_Contract.setClickable(false);
                if(resp.getStrEducatorRightFlag().equalsIgnoreCase("1")){
                    chkEducatorRight.setChecked(true);
                }else{
                    chkEducatorRight.setChecked(false);
                }
                chkEducatorRight.setClickable(false);
                if(resp.getStrHealthCareFlag().equalsIgnoreCase("1")){
                    chkHealthCare.setChecked(true);
                }else{
                    chkHealthCare.setChecked(false);
                }
                chkHealthCare.setClickable(false);
                if(resp.getStrPensionFlag().equalsIgnoreCase("1")){
                    chkPension.setChecked(true);
                }else{
                    chkPension.setChecked(false);
                }
                chkPension.setClickable(false);
                if(resp.getStrStudDebtFlag().equalsIgnoreCase("1")){
                    chkStudDebt.setChecked(true);
                }else{
                    chkStudDebt.setChecked(false);
                }
                chkStudDebt.setClickable(false);
                if(resp.getStrStretchPaybackFlag().equalsIgnoreCase("1")){
                    chkStretchPayback.setChecked(true);
                }else{
                    chkStretchPayback.setChecked(false);
                }
                chkStretchPayback.setClickable(false);
                // The strChk57 value, read from q08_working_condition_flag, drives the chb57 box.
                if(resp.getStrChk57().equalsIgnoreCase("1")){
                    chkchb57.setChecked(true);
                }else{
                    chkchb57.setChecked(false);
                }
                chkchb57.setClickable(false);

            }
            // Dismissed at the end of every path, including an empty reply, so the non-cancelable
            // dialog never stays on screen.
            proBar1.dismiss();
        }
    }

    /**
     * Turns a lookup reply into a response object. Each Survey2019 element overwrites the same
     * fields, so with several elements the last one wins, and with none the defaults stay. Parse
     * exceptions are caught and printed, and the object filled so far is returned, so callers
     * always get a non-null value.
     */
    private NewCTACertificatedServey2019.CertificatedSurveyResponce2018 pareseResult(String results){
        NewCTACertificatedServey2019.CertificatedSurveyResponce2018 resp =new NewCTACertificatedServey2019.CertificatedSurveyResponce2018();
        try{
            XMLParser parser=new XMLParser();
            String xml=results;
            Document doc=parser.getDomElement(xml);
            NodeList nl=doc.getElementsByTagName("Survey2019");
            for(int i=0;i<nl.getLength();i++){

                Element e = (Element) nl.item(i);
                // The q05-named fields receive the q08_key and q08_ind_cst_key values.
                resp.setQ05_key(parser.getValue(e, "q08_key"));
                resp.setQ05_ind_cst_key(parser.getValue(e, "q08_ind_cst_key"));
                resp.setNoOfYearExp(parser.getValue(e, "q08_year_of_entered_profession"));
                resp.setStrAlreadyMemFlag(parser.getValue(e, "q08_already_member_flag"));
                resp.setStrFromOthDistFlag(parser.getValue(e, "q08_transferring_from_another_district_flag"));
                resp.setStrJoinAssFlag(parser.getValue(e, "q08_joining_association_today_flag"));
                resp.setStrIntInMem(parser.getValue(e, "q08_more_membership_info_flag"));
                resp.setStrStudBehaveMgntFlag(parser.getValue(e, "q08_classroom_management_flag"));
                resp.setStrCurrAsstFlag(parser.getValue(e, "q08_lesson_planning_flag"));
                resp.setStrAccessToMentorFlag(parser.getValue(e, "q08_working_with_mentors_flag"));
                resp.setStrWorkingParentFlag(parser.getValue(e, "q08_working_with_families_flag"));
                resp.setStrWorkingAdminFlag(parser.getValue(e, "q08_collaborating_admin_colleagues_flag"));
                resp.setStrEvaluation_ObservationFlag(parser.getValue(e, "q08_unpacking_prof_expectation_flag"));
                resp.setStrSocialJustFlag(parser.getValue(e, "q08_social_racial_justice_flag"));
                resp.setStrEconomicJusticeFlag(parser.getValue(e, "q08_meet_needs_poor_stud_flag"));
                resp.setStrParentalEngmntFlag(parser.getValue(e, "q08_family_com_engmt_flag"));
                resp.setStrFullFundedSchFlag(parser.getValue(e, "q08_funded_schools_flag"));
                resp.setStrEduPolicyFlag(parser.getValue(e, "q08_edu_policy_flag"));
                resp.setStrPoliticalAdvocacyFlag(parser.getValue(e, "q08_political_advoc_flag"));
                resp.setStrCompen_ContractFlag(parser.getValue(e, "q08_salary_flag"));
                resp.setStrEducatorRightFlag(parser.getValue(e, "q08_edu_rights_responsibility_flag"));
                resp.setStrHealthCareFlag(parser.getValue(e, "q08_health_benefit_flag"));
                resp.setStrPensionFlag(parser.getValue(e, "q08_pension_retire_security_flag"));
                resp.setStrStudDebtFlag(parser.getValue(e, "q08_debt_finance_flag"));
                resp.setStrStretchPaybackFlag(parser.getValue(e, "q08_stretch_paycheck_flag"));
                resp.setStrChk57(parser.getValue(e, "q08_working_condition_flag"));

            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return resp;
    }
    /**
     * Holds one stored survey as strings. Flags default to "0" and the year to "", so a field the
     * reply never sets shows as unticked or blank.
     */
    public class CertificatedSurveyResponce2018{

        String q05_key,q05_ind_cst_key,noOfYearExp="",strAlreadyMemFlag="0",strFromOthDistFlag="0",strJoinAssFlag="0",strIntInMem="0",
                strStudBehaveMgntFlag="0",strCurrAsstFlag="0",strAccessToMentorFlag="0",strWorkingParentFlag="0",
                strWorkingAdminFlag="0",strEvaluation_ObservationFlag="0",strSocialJustFlag="0",strEconomicJusticeFlag="0",
                strParentalEngmntFlag="0",strFullFundedSchFlag="0",strCondWorkPlaceFlag="0",strEduPolicyFlag="0",strPoliticalAdvocacyFlag="0",
                strCompen_ContractFlag="0",strEducatorRightFlag="0",strHealthCareFlag="0",strPensionFlag="0",
                strStudDebtFlag="0",strStretchPaybackFlag="0",strChk57="0";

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

        public void setStrEvaluation_ObservationFlag(String strEvaluation_ObservationFlag) {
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

        /**
         * Holds the value of q08_working_condition_flag. GetCtaResponce reads it to set the chb57
         * checkbox.
         */
        public String getStrChk57() {
            return strChk57;
        }

        /**
         * Set only by pareseResult from q08_working_condition_flag.
         */
        public void setStrChk57(String strChk57) {
            this.strChk57 = strChk57;
        }
    }

}
