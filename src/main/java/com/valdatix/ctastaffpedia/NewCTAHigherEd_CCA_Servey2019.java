/*
 * Shows a member survey screen with one free-text year field and a grid of checkboxes. It either
 * submits a new answer set to a SOAP service or, in display mode, loads a stored answer set and
 * shows it read-only. onCreate reads the member key, name, email and display flag from the
 * launching intent, binds the views through getReference and picks the mode. In submit mode the
 * Save handler copies each checkbox into a "0"/"1" string field, and PostServeyTask sends them
 * through postData, writes an activity-log entry and opens MemberProfile on success. In display
 * mode GetCtaResponce fetches through getCtaRespoce, pareseResult maps the reply into a
 * CertificatedSurveyResponce2018, and its onPostExecute fills and locks every widget; both tasks
 * store the token read from each response on the application object.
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
 * The activity owns all shared state: widget references, the member identity from the intent, the
 * token, and the flag strings that the Save handler fills on the main thread and postData reads on
 * a worker thread.
 */
public class NewCTAHigherEd_CCA_Servey2019 extends Activity {

    /**
     * Cancel shows in both modes; Save is hidden in display mode.
     */
    Button btnSave, btnCancel;

    /**
     * Bound in getReference to layout ids chb21 through chb47; which XML tag each box feeds is set
     * by postData and pareseResult, not by the field names.
     */
    CheckBox chkAcademicFreedom, chkCampusSafety, chkJobSecurity, chkOfficeSpace, chkPromotion, chkSharedGov,
            chkWagesBenifits, chkSocialJust, chkEconomicJustice, chkCondWorkPlace, chkFullFunded,
            chkEduPolicy, chkPoliticalAdvocacy,chkCompen_Contract,chkHealthCare,chkPension,chkStudDebt,
            chkStretchPayback,chb46, chb47;


    /**
     * The only free-text answer; in display mode it shows the stored year with a (yyyy) suffix.
     */
    EditText edtFirstAns;
    /**
     * Flags for the boxes with ids chb36, chb46 and chb47; each holds "1" when its box was checked
     * at the last Save tap and "0" otherwise.
     */
    String strFullFundedFlag = "0";
    String strChb46Flag = "0";
    String strChb47Flag = "0";


    /**
     * Member key from the intent extra cstKey; sent as both q09_ind_cst_key and cst_key on insert
     * and as the cstkey parameter on fetch. The "0" default is replaced in onCreate before any
     * request is built.
     */
    String cstKey = "0";
    /**
     * Token for the SOAP header; read from the application object in onCreate and, in display
     * mode, overwritten by the token parsed from the fetch response.
     */
    String authToken = "";
    /**
     * Raw text of the year field captured on Save; escaped in postData because it is user input.
     */
    String noOfYearExp = "";

    /**
     * One "0"/"1" string per checkbox, reset and refilled on every Save tap so the values postData
     * sends match the boxes at that moment.
     */
    String strAcademicFreedomFlag = "0", strCampusSafetyFlag = "0", strJobSecurityFlag = "0",
            strOfficeSpaceFlag = "0", strPromotionFlag = "0", strSharedGovFlag = "0", strWagesBenifitsFlag = "0",
            strSocialJustFlag = "0", strEconomicJusticeFlag = "0", strCondWorkPlaceFlag = "0",
            strEduPolicyFlag = "0", strPoliticalAdvocacyFlag = "0",strCompen_ContractFlag="0",strHealthCareFlag="0",strPensionFlag="0",strStudDebtFlag="0",
            strStretchPaybackFlag ="0";



    /**
     * Member name and email from the intent, escaped and sent as cst_name_cp and
     * cst_eml_address_dn.
     */
    String  memName="",memEmail="";
    /**
     * True opens the screen read-only and loads the stored answers; false opens the editable form.
     */
    boolean displayFlag=false;
    /**
     * Order matters here: extras and token are read before the mode switch because the display
     * branch immediately starts GetCtaResponce, whose request uses cstKey and authToken, and
     * getReference must run first because both branches and both handlers use the bound views.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.new_higher_ed_cca_survey2018_layout);
        TextView txtHeaderName= (TextView) findViewById(R.id.txtHeaderName);
        txtHeaderName.setText("Survey 21-22");
        ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack, getApplicationContext(), NewCTAHigherEd_CCA_Servey2019.this));
        ImageButton btnHome =(ImageButton) findViewById(R.id.home_button);
        btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome,NewCTAHigherEd_CCA_Servey2019.this, NewCTAHigherEd_CCA_Servey2019.this));


       // The launching intent must carry extras. A missing cstKey, memName or memEmail key leaves
       // that field null; a null name or email passes through escapeXml as null and StringBuilder
       // then writes the text null.
       Bundle bundle1= getIntent().getExtras();
        cstKey= bundle1.getString("cstKey");
        memName=bundle1.getString("memName");
        memEmail=bundle1.getString("memEmail");

        // getBoolean returns false when the Display key is absent, so a missing key opens the
        // editable form.
        displayFlag = getIntent().getExtras().getBoolean("Display");
        // The cast requires the application class to be ApplicattionStaffCaddie, which holds the
        // token shared across screens.
        authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();

        getReference();
        edtFirstAns.requestFocus();

      // Cancel only closes this screen; no request is sent and nothing is saved.
      btnCancel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              finish();
          }
      });


        // Display mode: Save is hidden and the year field is disabled and stripped of its
        // background so it reads as plain text; the checkboxes are locked later, in
        // GetCtaResponce.onPostExecute, once the stored values arrive.
        if (displayFlag==true){
            btnCancel.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);
            edtFirstAns.setEnabled(false);
            edtFirstAns.setBackground(null);
            TextView tvYearLabel=(TextView) findViewById(R.id.tvYearLabel);
            tvYearLabel.setVisibility(View.GONE);
            // Runs the fetch off the main thread; the widgets keep their initial state until
            // onPostExecute fills them.
            GetCtaResponce getCtaResponce= new GetCtaResponce();
            getCtaResponce.execute();
        }else{
            btnCancel.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.VISIBLE);
            edtFirstAns.setEnabled(true);

        }




        // Save handler: snapshot the form into fields, then post. Each tap starts a new
        // PostServeyTask, and the non-cancelable progress dialog it shows blocks further taps
        // until the task ends.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured on the main thread before the task starts, so postData on the worker
                // thread reads a fixed value rather than the live widget.
                noOfYearExp = edtFirstAns.getText().toString();
                // Reset every flag to "0" before reading the boxes; without this, a box checked on
                // one tap and unchecked before a retry would still send "1" from the earlier tap.
                strFullFundedFlag = strChb46Flag = strChb47Flag = strAcademicFreedomFlag = strCampusSafetyFlag = "0";
                strJobSecurityFlag = strOfficeSpaceFlag = strPromotionFlag = strSharedGovFlag = strWagesBenifitsFlag = "0";
                strSocialJustFlag = strEconomicJusticeFlag = strCondWorkPlaceFlag = strEduPolicyFlag = strPoliticalAdvocacyFlag = "0";
                strCompen_ContractFlag = strHealthCareFlag = strPensionFlag = strStudDebtFlag = strStretchPaybackFlag = "0";



                // Each checked box turns its flag to "1". For example, with only chkCampusSafety
                // checked, strCampusSafetyFlag becomes "1" and every other flag stays "0", so only
                // q09_join_assoc_today_flag is sent as 1.
                if (chkFullFunded.isChecked()) {
                    strFullFundedFlag = "1";
                }
                if (chb46.isChecked()) {
                    strChb46Flag = "1";
                }
                if (chb47.isChecked()) {
                    strChb47Flag = "1";
                }


                if (chkAcademicFreedom.isChecked()) {
                    strAcademicFreedomFlag = "1";
                }
                if (chkCampusSafety.isChecked()) {
                    strCampusSafetyFlag = "1";
                }
                if (chkJobSecurity.isChecked()) {
                    strJobSecurityFlag = "1";
                }
                if (chkOfficeSpace.isChecked()) {
                    strOfficeSpaceFlag = "1";
                }
                if (chkPromotion.isChecked()) {
                    strPromotionFlag = "1";
                }
                if (chkSharedGov.isChecked()) {
                    strSharedGovFlag = "1";
                }
                if (chkWagesBenifits.isChecked()) {
                    strWagesBenifitsFlag = "1";
                }
                if (chkSocialJust.isChecked()) {
                    strSocialJustFlag = "1";
                }
                if (chkEconomicJustice.isChecked()) {
                    strEconomicJusticeFlag = "1";
                }
                if (chkCondWorkPlace.isChecked()) {
                    strCondWorkPlaceFlag = "1";
                }
                if (chkEduPolicy.isChecked()) {
                    strEduPolicyFlag = "1";
                }
                if (chkPoliticalAdvocacy.isChecked()) {
                    strPoliticalAdvocacyFlag = "1";
                }

                if (chkCompen_Contract.isChecked()) {
                    strCompen_ContractFlag = "1";
                }
                if (chkHealthCare.isChecked()) {
                    strHealthCareFlag = "1";
                }
                if (chkPension.isChecked()) {
                    strPensionFlag = "1";
                }
                if (chkStudDebt.isChecked()) {
                    strStudDebtFlag = "1";
                }
                if (chkStretchPayback.isChecked()) {
                    strStretchPaybackFlag = "1";
                }


                // Keeps the year non-null for postData; an empty field is sent as an empty
                // element.
                if(noOfYearExp==null){
                    noOfYearExp="";
                }

                // An AsyncTask instance can run only once, so each tap creates a fresh task.
                PostServeyTask postServeyTask = new PostServeyTask();
                postServeyTask.execute();

            }
        });
    }


    /**
     * Binds every widget the screen uses; it must run before any handler or task touches a field,
     * since those fields are null until then.
     */
    private void getReference() {

        edtFirstAns = (EditText) findViewById(R.id.edtFirstAns);
        // The ids are not in field-name order: chkFullFunded is chb36 while chkEduPolicy is chb34
        // and chkPoliticalAdvocacy is chb35.
        chkAcademicFreedom = (CheckBox) findViewById(R.id.chb21);
        chkCampusSafety = (CheckBox) findViewById(R.id.chb22);
        chkJobSecurity = (CheckBox) findViewById(R.id.chb23);
        chkOfficeSpace = (CheckBox) findViewById(R.id.chb24);
        chkPromotion = (CheckBox) findViewById(R.id.chb25);
        chkSharedGov = (CheckBox) findViewById(R.id.chb26);
        chkWagesBenifits = (CheckBox) findViewById(R.id.chb27);
        chkSocialJust = (CheckBox) findViewById(R.id.chb31);
       chkEconomicJustice = (CheckBox) findViewById(R.id.chb32);
        chkCondWorkPlace = (CheckBox) findViewById(R.id.chb33);
        chkFullFunded=(CheckBox) findViewById(R.id.chb36);
        chkEduPolicy = (CheckBox) findViewById(R.id.chb34);
        chkPoliticalAdvocacy=(CheckBox) findViewById(R.id.chb35);

        chkCompen_Contract = (CheckBox) findViewById(R.id.chb41);
        chkHealthCare=(CheckBox) findViewById(R.id.chb42);
        chkPension=(CheckBox)findViewById(R.id.chb43);
        chkStudDebt=(CheckBox)findViewById(R.id.chb44);
        chkStretchPayback=(CheckBox)findViewById(R.id.chb45);

        // chb46 and chb47 keep their id names as field names; they feed
        // q09_stretching_paycheck_flag and q09_working_conditions_flag.
        chb46=(CheckBox)findViewById(R.id.chb46);
        chb47=(CheckBox)findViewById(R.id.chb47);


        btnSave = (Button) findViewById(R.id.btnSave);
        btnCancel=(Button)findViewById(R.id.btnCancel);
    }

    /**
     * Toggles the soft keyboard. The first flag asks to show it forced, and the combined second
     * flags tell the system when it may hide it; "input_method" is the value of
     * Context.INPUT_METHOD_SERVICE.
     */
    public void hideKeyboard() {
        InputMethodManager localInputMethodManager = (InputMethodManager) getSystemService("input_method");
        localInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // Escapes free text before it is placed inside an XML element; null stays null.
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }


    /**
     * Builds the InsertFacadeObject SOAP envelope from the fields the Save handler filled and
     * sends it synchronously, returning the raw response text. It must run off the main thread,
     * which PostServeyTask provides, and any exception raised here propagates to doInBackground,
     * which treats it as a failed submit.
     */
    private String postData() {
        StringBuilder sb = new StringBuilder();
        sb.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n" +
                "<soapenv:Header>\n" +
                "<ns:AuthorizationToken>\n" +
                "<ns:Token>").append(authToken).append("</ns:Token>\n" +
                "</ns:AuthorizationToken>\n" +
                "</soapenv:Header>\n" +
                "<soapenv:Body>\n" +
                "<ns:InsertFacadeObject>\n" +
                "<ns:szObjectName>ClientCTASurveyHigherEd2019</ns:szObjectName>\n" +
                "<ns:oNode>\n" +
                "<ClientCTASurveyHigherEd2019Objects>\n" +
                "<ClientCTASurveyHigherEd2019Object>\n" +
                "<q09_ind_cst_key>").append(cstKey).append("</q09_ind_cst_key>\n");

                // The year is the only answer that comes from free text, so among the answers it
                // alone goes through escapeXml; the flags are always "0" or "1". For input A&B the
                // element content becomes A&amp;B.
                sb.append("<q09_year_began_working>").append(escapeXml(noOfYearExp)).append("</q09_year_began_working>\n" );

                // Each flag lands in a fixed tag, and the pairing follows the code, not the field
                // names: strAcademicFreedomFlag fills q09_already_member_flag and
                // strCampusSafetyFlag fills q09_join_assoc_today_flag. pareseResult reads the same
                // tags back, so a tag renamed here must be renamed there too.
                sb.append("<q09_already_member_flag>").append(strAcademicFreedomFlag).append("</q09_already_member_flag>\n" );
                sb.append("<q09_join_assoc_today_flag>").append(strCampusSafetyFlag).append("</q09_join_assoc_today_flag>\n" );
                sb.append("<q09_more_info_membership_flag>").append(strJobSecurityFlag).append("</q09_more_info_membership_flag>\n" );
                sb.append("<q09_social_racial_justice_flag>").append(strSocialJustFlag).append("</q09_social_racial_justice_flag> \n" );
                // XML allows whitespace before the closing bracket of a tag, so the element name
                // is still q09_effect_pedagogy_flag.
                sb.append("<q09_effect_pedagogy_flag >").append(strEconomicJusticeFlag).append("</q09_effect_pedagogy_flag >\n" );
                sb.append("<q09_community_engmt_flag>").append(strCondWorkPlaceFlag).append("</q09_community_engmt_flag>\n" );
                sb.append("<q09_funded_college_flag>").append(strFullFundedFlag).append("</q09_funded_college_flag>\n" );
                sb.append("<q09_edu_policy_flag>").append(strEduPolicyFlag).append("</q09_edu_policy_flag>\n" );
                sb.append("<q09_political_advoc_flag>").append(strPoliticalAdvocacyFlag).append("</q09_political_advoc_flag>\n" );



                // These five flags feed tags that pareseResult maps back to the same five getters
                // used for chkCompen_Contract through chkStretchPayback.
                sb.append("<q09_salary_flag>").append(strCompen_ContractFlag).append("</q09_salary_flag>\n" );
                sb.append("<q09_edu_rights_resp_flag>").append(strHealthCareFlag).append("</q09_edu_rights_resp_flag>\n" );
                sb.append("<q09_health_benefit_flag>").append(strPensionFlag).append("</q09_health_benefit_flag>\n" );
                sb.append("<q09_pension_security_flag>").append(strStudDebtFlag).append("</q09_pension_security_flag>\n" );
                sb.append("<q09_stud_debt_finance_flag>").append(strStretchPaybackFlag).append("</q09_stud_debt_finance_flag>\n" );

                // The chb46 and chb47 flags go last under their own tags; display mode shows them
                // through getStrStretchPay and getStrWorkCond.
                sb.append("<q09_stretching_paycheck_flag>").append(strChb46Flag).append("</q09_stretching_paycheck_flag>\n" );
                sb.append("<q09_working_conditions_flag>").append(strChb47Flag).append("</q09_working_conditions_flag>\n" );

                // Fixed for every submission: the source code M and the survey year label.
                sb.append("<q09_survey_source>M</q09_survey_source>\n" );
                sb.append("<q09_survey_year>2021-2022</q09_survey_year>\n" );

        // Member identity rides in the same object: cstKey a second time as cst_key, plus the
        // escaped name and email.
        sb.append("<cst_key>").append(cstKey).append("</cst_key>\n" );
        sb.append("<cst_name_cp>").append(escapeXml(memName)).append("</cst_name_cp>").append("<cst_eml_address_dn>").append(escapeXml(memEmail)).append("</cst_eml_address_dn>");


                sb.append("</ClientCTASurveyHigherEd2019Object>\n" +
                "</ClientCTASurveyHigherEd2019Objects>\n" +
                "</ns:oNode>\n" +
                "</ns:InsertFacadeObject>\n" +
                "</soapenv:Body>\n" +
                "</soapenv:Envelope>");

        // The second argument names the SOAP operation and matches the InsertFacadeObject element
        // in the body.
        String response = SoapOperation.callWebService(sb.toString(), "InsertFacadeObject");

        return response;
    }

    /**
     * Submits the survey on a worker thread and then writes an activity-log record. It returns the
     * insert response only when the whole chain succeeds, null when the insert throws or no token
     * is found, and the insert response when logging throws. onPostExecute shows the failure toast
     * for null or empty and the success path for anything else.
     */
    private class PostServeyTask extends AsyncTask<Void, Void, String> {
        ProgressDialog proBar1;
        /**
         * Builds and shows the spinner on the main thread before doInBackground starts;
         * setCancelable(false) keeps the user on this screen until onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            proBar1 = new ProgressDialog(NewCTAHigherEd_CCA_Servey2019.this);
            proBar1.setMessage("Loading .....");
            proBar1.setMax(100);
            proBar1.setCancelable(false);
            proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            proBar1.show();
        }

        @Override
        protected String doInBackground(Void... paramArgs) {
            String strDonntResponce;
            String response = null;

            // An exception from postData means the submit did not complete, so null is returned
            // and the failure toast follows.
            try {
                strDonntResponce = postData();
            } catch (Exception exception) {
                exception.printStackTrace();
                return response;
            }

            // Builds the activity-log entry: today's date as month/day/four-digit year, the acting
            // user and profile name from the application object, the table name, and the Insert
            // action.
            try {
                CTAMobileActivityLogObj mobileActivityLogObj = new CTAMobileActivityLogObj();
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                String dtStaff = sdf.format(date);
                mobileActivityLogObj.setA01_action_date(dtStaff);
                String userName = ((ApplicattionStaffCaddie) getApplication()).getActionUser();
                mobileActivityLogObj.setA01_action_user(userName);
                mobileActivityLogObj.setA01_table("client_CTA_survey_higherEd_2019");
                mobileActivityLogObj.setA01_iweb_update_flag("0");
                mobileActivityLogObj.setA01_action("Insert");
                // The ampersand is written already escaped as &amp; rather than passed through
                // escapeXml.
                mobileActivityLogObj.setA01_notes("CCA Survey Q &amp; A 2019 inserted by "
                        + ((ApplicattionStaffCaddie) getApplication()).getProfileName());
                // The insert response must carry a token. If getAuthToken finds none, response is
                // still null here, so the task reports failure even though postData returned text.
                String token = new XMLParser().getAuthToken(strDonntResponce);
                if (token == null) {
                    return response;
                }
                ((ApplicattionStaffCaddie) getApplication()).setToken(token);
                // Reads the new record's q09_key from the first ClientCTASurveyHigherEd2019Object
                // element and attaches it to the log entry with the member key; any exception in
                // this block lands in the catch below.
                XMLParser parser = new XMLParser();
                Document doc = parser.getDomElement(strDonntResponce);
                NodeList nl = doc.getElementsByTagName("ClientCTASurveyHigherEd2019Object");
                Element e = (Element) nl.item(0);
                String q05Key = parser.getValue(e, "q09_key");
                mobileActivityLogObj.setA01_unique_key(q05Key);
                mobileActivityLogObj.setA01_cst_key(cstKey);
                // The log call uses the token just received, not the authToken field.
                SoapOperation.insertCTAMobileActivityLog(mobileActivityLogObj, null, token);
                // The insert response becomes the task result only after the log call returns.
                response = strDonntResponce;
            } catch (Exception exception) {
                // A logging failure after postData returned still yields the insert response, so
                // the user sees the success toast.
                exception.printStackTrace();
                return strDonntResponce;
            }

            try {
                // response is non-null on this path, so this only writes it to the debug log.
                Log.d("User Log Responce", response);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return response;
        }

        /**
         * Runs on the main thread. Success closes this screen and opens MemberProfile; failure
         * leaves the form as filled so the user can tap Save again.
         */
        @Override
        protected void onPostExecute(String string) {
            super.onPostExecute(string);
            proBar1.dismiss();
            if ((string == null || string.equalsIgnoreCase(""))) {
                Toast.makeText(NewCTAHigherEd_CCA_Servey2019.this, "Problem in submitting survey....Please try again", Toast.LENGTH_SHORT).show();
            } else {

                Toast.makeText(NewCTAHigherEd_CCA_Servey2019.this, "Survey submitted successfully..", Toast.LENGTH_SHORT).show();
                finish();
                startActivity(new Intent(NewCTAHigherEd_CCA_Servey2019.this, MemberProfile.class));

            }

        }

    }

    /**
     * Loads the stored answers for cstKey in display mode. doInBackground makes only the network
     * call, and onPostExecute does all parsing and widget updates on the main thread.
     */
    public class GetCtaResponce extends AsyncTask< Void,Void, String>{
        ProgressDialog proBar1;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            proBar1 = new ProgressDialog(NewCTAHigherEd_CCA_Servey2019.this);
            proBar1.setMessage("Loading .....");
            proBar1.setMax(100);
            proBar1.setCancelable(false);
            proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            proBar1.show();
        }

        /**
         * Returns the raw fetch response unparsed; parsing waits for onPostExecute.
         */
        @Override
        protected String doInBackground(Void... params) {
            String strResponce = getCtaRespoce();
            return strResponce;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Stays null when the response is null or empty, which skips every widget update below
            // and only dismisses the dialog.
            CertificatedSurveyResponce2018 certificatedSurveyResponce2018 =null;

            if (s != null && !s.equalsIgnoreCase("")) {
                XMLParser parser = new XMLParser();
                // The token parsed from the fetch response replaces authToken and, when non-null,
                // the application token, so the next request uses it. A null result sets authToken
                // to null but leaves the application token unchanged.
                authToken = parser.getAuthToken(s);
                if (authToken != null) {
                    ((ApplicattionStaffCaddie) getApplication()).setToken(authToken);
                }
                // pareseResult always returns an object, so any non-empty response reaches the
                // widget code; fields missing from the response keep the object's defaults.
                certificatedSurveyResponce2018 = pareseResult(s);
            }


            if(certificatedSurveyResponce2018!=null){

                // Only a non-blank year is shown, with a format hint appended: a stored 1998 is
                // displayed as 1998 (yyyy). A blank year leaves the field empty.
                if(certificatedSurveyResponce2018.getNoOfYearExp()!=null && certificatedSurveyResponce2018.getNoOfYearExp().trim().length()>0){
                    edtFirstAns.setText(certificatedSurveyResponce2018.getNoOfYearExp()+" (yyyy)");
                }


             edtFirstAns.setEnabled(false);




                // Every checkbox below follows one pattern: checked only when its stored flag
                // equals "1" ignoring case, otherwise unchecked, then made non-clickable so the
                // read-only view cannot be changed. With the default "0" a box shows unchecked.
                if (certificatedSurveyResponce2018.getStrAcademicFreedomFlag().equalsIgnoreCase("1")) {
                    chkAcademicFreedom.setChecked(true);

                } else {
                    chkAcademicFreedom.setChecked(false);

                }
                chkAcademicFreedom.setClickable(false);

                if (certificatedSurveyResponce2018.getStrCampusSafetyFlag().equalsIgnoreCase("1")) {
                    chkCampusSafety.setChecked(true);

                } else {
                    chkCampusSafety.setChecked(false);

                }
                chkCampusSafety.setClickable(false);

                if (certificatedSurveyResponce2018.getStrJobSecurityFlag().equalsIgnoreCase("1")) {
                    chkJobSecurity.setChecked(true);

                } else {
                    chkJobSecurity.setChecked(false);

                }
                chkJobSecurity.setClickable(false);



                if (certificatedSurveyResponce2018.getStrSocialJustFlag().equalsIgnoreCase("1")) {
                    chkSocialJust.setChecked(true);

                } else {
                    chkSocialJust.setChecked(false);

                }
                chkSocialJust.setClickable(false);

                if (certificatedSurveyResponce2018.getStrEconomicJusticeFlag().equalsIgnoreCase("1")) {
                    chkEconomicJustice.setChecked(true);

                } else {
                    chkEconomicJustice.setChecked(false);

                }
                chkEconomicJustice.setClickable(false);

                if (certificatedSurveyResponce2018.getStrCondWorkPlaceFlag().equalsIgnoreCase("1")) {
                    chkCondWorkPlace.setChecked(true);

                } else {
                    chkCondWorkPlace.setChecked(false);

                }
                chkCondWorkPlace.setClickable(false);


                // chkFullFunded reads strFullFunded, which pareseResult takes from
                // q09_funded_college_flag.
                if (certificatedSurveyResponce2018.getStrFullFunded().equalsIgnoreCase("1")) {
                    chkFullFunded.setChecked(true);

                } else {
                    chkFullFunded.setChecked(false);

                }
                chkFullFunded.setClickable(false);

                if (certificatedSurveyResponce2018.getStrEduPolicyFlag().equalsIgnoreCase("1")) {
                    chkEduPolicy.setChecked(true);

                } else {
                    chkEduPolicy.setChecked(false);

                }
                chkEduPolicy.setClickable(false);

                if (certificatedSurveyResponce2018.getStrPoliticalAdvocacyFlag().equalsIgnoreCase("1")) {
                    chkPoliticalAdvocacy.setChecked(true);

                } else {
                    chkPoliticalAdvocacy.setChecked(false);

                }
                chkPoliticalAdvocacy.setClickable(false);

                if (certificatedSurveyResponce2018.getStrCompen_ContractFlag().equalsIgnoreCase("1")) {
                    chkCompen_Contract.setChecked(true);

                } else {
                    chkCompen_Contract.setChecked(false);

                }
                chkCompen_Contract.setClickable(false);

                if (certificatedSurveyResponce2018.getStrHealthCareFlag().equalsIgnoreCase("1")) {
                    chkHealthCare.setChecked(true);

                } else {
                    chkHealthCare.setChecked(false);

                }
                chkHealthCare.setClickable(false);

                if (certificatedSurveyResponce2018.getStrPensionFlag().equalsIgnoreCase("1")) {
                    chkPension.setChecked(true);

                } else {
                    chkPension.setChecked(false);

                }
                chkPension.setClickable(false);

                if (certificatedSurveyResponce2018.getStrStudDebtFlag().equalsIgnoreCase("1")) {
                    chkStudDebt.setChecked(true);

                } else {
                    chkStudDebt.setChecked(false);

                }
                chkStudDebt.setClickable(false);

                if (certificatedSurveyResponce2018.getStrStretchPaybackFlag().equalsIgnoreCase("1")) {
                    chkStretchPayback.setChecked(true);

                } else {
                    chkStretchPayback.setChecked(false);

                }
                chkStretchPayback.setClickable(false);


                // chb46 and chb47 read the two flags that pareseResult fills from
                // q09_stretching_paycheck_flag and q09_working_conditions_flag.
                if (certificatedSurveyResponce2018.getStrStretchPay().equalsIgnoreCase("1")) {
                    chb46.setChecked(true);

                } else {
                   chb46.setChecked(false);

                }
                chb46.setClickable(false);

                if (certificatedSurveyResponce2018.getStrWorkCond().equalsIgnoreCase("1")) {
                    chb47.setChecked(true);

                } else {
                    chb47.setChecked(false);

                }
                chb47.setClickable(false);
            }
            // The dialog is dismissed on every path, including a null or empty response.
            proBar1.dismiss();
        }
    }

    /**
     * Builds an ExecuteMethod envelope that calls the named service method with a single parameter
     * cstkey set to the member key, sends it synchronously and returns the raw response. It is
     * called only from GetCtaResponce.doInBackground, so it runs off the main thread.
     */
    private String getCtaRespoce() {
        String resultJson = "";

        String resp="<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n" +
                "<soapenv:Header>\n" +
                "<ns:AuthorizationToken>\n" +
                "<ns:Token>"+authToken+"</ns:Token>\n" +
                "</ns:AuthorizationToken>\n" +
                "</soapenv:Header>\n" +
                "<soapenv:Body>\n" +
                "<ns:ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">\n" +
                "<ns:serviceName>AVODIGYAMPWS</ns:serviceName>\n" +
                "<ns:methodName>client_AVO_get_CTA_survey_higherEd_2019</ns:methodName>\n" +
                "<ns:parameters>\n" +
                "<ns:Parameter>\n" +
                "<ns:Name>cstkey</ns:Name>\n" +
                "<ns:Value>"+cstKey+"</ns:Value>\n" +
                "</ns:Parameter>\n" +
                "</ns:parameters>\n" +
                "</ns:ExecuteMethod>\n" +
                "</soapenv:Body>\n" +
                "</soapenv:Envelope>";

        // The response text is returned unchanged for onPostExecute to parse.
        String response = SoapOperation.callWebService(resp, "ExecuteMethod");
        resultJson = response;
        return resultJson;
    }
    // Parse resposce
    private CertificatedSurveyResponce2018 pareseResult(String responce){
        // Creates the result before parsing so it is returned even when parsing throws; in that
        // case it keeps whatever fields were set before the failure, or its defaults.
        CertificatedSurveyResponce2018 certificatedSurveyResponce2018 = new CertificatedSurveyResponce2018();
        try {
            XMLParser parser = new XMLParser();
            Document doc = parser.getDomElement(responce);
            // Stored records come back as CCASurvey2019 elements, a different tag from the
            // ClientCTASurveyHigherEd2019Object used on insert.
            NodeList nl = doc.getElementsByTagName("CCASurvey2019");

            // Each matching element overwrites the same object, so with several records the last
            // one wins; with none, the defaults stay and every box shows unchecked with no year.
            for (int i = 0; i < nl.getLength(); i++) {
                Element e = (Element) nl.item(i);
                // These q09 tags are the ones postData writes, so each answer returns to the
                // widget that sent it: a box sent as q09_salary_flag comes back through
                // setStrCompen_ContractFlag to chkCompen_Contract.
                certificatedSurveyResponce2018.setQ06_key(parser.getValue(e, "q09_key"));
                certificatedSurveyResponce2018.setQ06_ind_cst_key(parser.getValue(e, "q09_ind_cst_key"));
                certificatedSurveyResponce2018.setNoOfYearExp(parser.getValue(e, "q09_year_began_working"));
                certificatedSurveyResponce2018.setStrAcademicFreedomFlag(parser.getValue(e, "q09_already_member_flag"));
                certificatedSurveyResponce2018.setStrCampusSafetyFlag(parser.getValue(e, "q09_join_assoc_today_flag"));

                certificatedSurveyResponce2018.setStrJobSecurityFlag(parser.getValue(e, "q09_more_info_membership_flag"));

                certificatedSurveyResponce2018.setStrSocialJustFlag(parser.getValue(e, "q09_social_racial_justice_flag"));
                certificatedSurveyResponce2018.setStrEconomicJusticeFlag(parser.getValue(e, "q09_effect_pedagogy_flag"));
                certificatedSurveyResponce2018.setStrCondWorkPlaceFlag(parser.getValue(e, "q09_community_engmt_flag"));
                certificatedSurveyResponce2018.setStrFullFunded(parser.getValue(e, "q09_funded_college_flag"));
                certificatedSurveyResponce2018.setStrEduPolicyFlag(parser.getValue(e, "q09_edu_policy_flag"));
                certificatedSurveyResponce2018.setStrPoliticalAdvocacyFlag(parser.getValue(e, "q09_political_advoc_flag"));

                certificatedSurveyResponce2018.setStrCompen_ContractFlag(parser.getValue(e, "q09_salary_flag"));
                certificatedSurveyResponce2018.setStrHealthCareFlag(parser.getValue(e, "q09_edu_rights_resp_flag"));
                certificatedSurveyResponce2018.setStrPensionFlag(parser.getValue(e, "q09_health_benefit_flag"));
                certificatedSurveyResponce2018.setStrStudDebtFlag(parser.getValue(e, "q09_pension_security_flag"));
                certificatedSurveyResponce2018.setStrStretchPaybackFlag(parser.getValue(e, "q09_stud_debt_finance_flag"));


                certificatedSurveyResponce2018.setStrStretchPay(parser.getValue(e, "q09_stretching_paycheck_flag"));
                certificatedSurveyResponce2018.setStrWorkCond(parser.getValue(e, "q09_working_conditions_flag"));


            }
        }catch (Exception e){
            // Parsing errors are printed and swallowed, so the caller cannot tell a partial parse
            // from a complete one.
            e.printStackTrace();
        }

          return  certificatedSurveyResponce2018;


    }



    /**
     * Holds one stored answer set for display mode. Every flag defaults to "0" and the year to an
     * empty string, so fields the response lacks show as unchecked and blank; the two key fields
     * start null.
     */
    public class CertificatedSurveyResponce2018{
        String q06_key ;
        String q06_ind_cst_key ;
        String noOfYearExp = "";
        String strAcademicFreedomFlag = "0", strCampusSafetyFlag = "0", strJobSecurityFlag = "0",
                strOfficeSpaceFlag = "0", strPromotionFlag = "0", strSharedGovFlag = "0", strWagesBenifitsFlag = "0",
                strSocialJustFlag = "0", strEconomicJusticeFlag = "0", strCondWorkPlaceFlag = "0",
                strEduPolicyFlag = "0", strPoliticalAdvocacyFlag = "0",strCompen_ContractFlag="0",strHealthCareFlag="0",strPensionFlag="0",strStudDebtFlag="0",
                strStretchPaybackFlag ="0",strFullFunded="0",strStretchPay="0",strWorkCond="0";

        public CertificatedSurveyResponce2018() {
        }

        /**
         * The getters and setters are plain field access with no validation, so a null passed to a
         * setter comes back as null from its getter.
         */
        public String getStrFullFunded() {
            return strFullFunded;
        }

        public void setStrFullFunded(String strFullFunded) {
            this.strFullFunded = strFullFunded;
        }

        public String getStrStretchPay() {
            return strStretchPay;
        }

        public void setStrStretchPay(String strStretchPay) {
            this.strStretchPay = strStretchPay;
        }

        public String getStrWorkCond() {
            return strWorkCond;
        }

        public void setStrWorkCond(String strWorkCond) {
            this.strWorkCond = strWorkCond;
        }

        public String getQ06_key() {
            return q06_key;
        }

        public void setQ06_key(String q06_key) {
            this.q06_key = q06_key;
        }

        public String getQ06_ind_cst_key() {
            return q06_ind_cst_key;
        }

        public void setQ06_ind_cst_key(String q06_ind_cst_key) {
            this.q06_ind_cst_key = q06_ind_cst_key;
        }

        public String getNoOfYearExp() {
            return noOfYearExp;
        }

        public void setNoOfYearExp(String noOfYearExp) {
            this.noOfYearExp = noOfYearExp;
        }

        public String getStrAcademicFreedomFlag() {
            return strAcademicFreedomFlag;
        }

        public void setStrAcademicFreedomFlag(String strAcademicFreedomFlag) {
            this.strAcademicFreedomFlag = strAcademicFreedomFlag;
        }

        public String getStrCampusSafetyFlag() {
            return strCampusSafetyFlag;
        }

        public void setStrCampusSafetyFlag(String strCampusSafetyFlag) {
            this.strCampusSafetyFlag = strCampusSafetyFlag;
        }

        public String getStrJobSecurityFlag() {
            return strJobSecurityFlag;
        }

        public void setStrJobSecurityFlag(String strJobSecurityFlag) {
            this.strJobSecurityFlag = strJobSecurityFlag;
        }

        public String getStrOfficeSpaceFlag() {
            return strOfficeSpaceFlag;
        }

        public void setStrOfficeSpaceFlag(String strOfficeSpaceFlag) {
            this.strOfficeSpaceFlag = strOfficeSpaceFlag;
        }

        public String getStrPromotionFlag() {
            return strPromotionFlag;
        }

        public void setStrPromotionFlag(String strPromotionFlag) {
            this.strPromotionFlag = strPromotionFlag;
        }

        public String getStrSharedGovFlag() {
            return strSharedGovFlag;
        }

        public void setStrSharedGovFlag(String strSharedGovFlag) {
            this.strSharedGovFlag = strSharedGovFlag;
        }

        public String getStrWagesBenifitsFlag() {
            return strWagesBenifitsFlag;
        }

        public void setStrWagesBenifitsFlag(String strWagesBenifitsFlag) {
            this.strWagesBenifitsFlag = strWagesBenifitsFlag;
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
