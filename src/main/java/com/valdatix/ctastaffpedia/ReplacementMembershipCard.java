/*
 * Lets a staff user file a replacement membership card request for one customer, using SOAP calls
 * run on background tasks. onCreate presets fixed origin, activity and status codes, wires the
 * spinners and buttons, and starts a lookup download; its result fills five code lists shown
 * through SpinnerDropDownAdapter. Each spinner listener copies the chosen code into a string
 * field, and Save checks that all five are set before PostCustomerRequest runs. That task inserts
 * the request, optionally registers an email notice, writes an activity log entry with the
 * refreshed token, and then opens the member profile. The activity fields are the shared state
 * between the UI thread and the tasks.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ReplacementMembershipCard extends Activity {
    /**
     * Read-only labels showing the fixed origin, activity and status for this kind of request.
     */
    TextView txtOriginValue, txtActivityValue, txtStatusValue;
    Spinner spnOrigin, spnActivity, spnReason, spnStatus, spnMailTo;
    CheckBox chkEmailNot;
    Button btnSave, btnCancel;
    /**
     * Backing lists for the five spinners, filled once by RequestLookupDataDownload; each adapter
     * holds the same list object rather than a copy.
     */
    ArrayList<RequestLookupData> originList, activityList, reasonList,
            statusList, mailToList;
    /**
     * Selected codes sent by postData; an empty string means no valid choice, and Save refuses to
     * submit while any of them is empty.
     */
    String strOrigin = "", strActivity = "", strReason = "", strStatus = "",
            strMailTo = "";
    /**
     * Snapshot of the email checkbox taken on Save, so the background task reads a plain field
     * instead of the view.
     */
    boolean chkEmailStatus = false;
    /**
     * Customer key from the launching intent; it goes into the insert request, the email
     * registration and the activity log.
     */
    String cstKey;
    /**
     * Session token read once in onCreate and used for the lookup and insert calls; tokens
     * refreshed later are stored on the application object, not in this field.
     */
    String authToken;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.replacement_membership_card);
        TextView txt = (TextView) findViewById(R.id.txtHeaderName);
        txt.setText("Membership Card Request");

        ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack,
                getApplicationContext(), ReplacementMembershipCard.this));

        ImageButton imgBtnHome = (ImageButton) findViewById(R.id.home_button);
        imgBtnHome.setOnClickListener(new BackHomeButtonHandler(imgBtnHome,
                ReplacementMembershipCard.this,
                ReplacementMembershipCard.this));

        // The token must already be held by the application object; it is sent as-is in every
        // request header built from this field.
        authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();
        // The launching intent must carry extras with a "CstKey" string; getExtras returns null
        // without extras and the next line would then throw.
        Bundle bundle = getIntent().getExtras();
        cstKey = bundle.getString("CstKey");

        spnOrigin = (Spinner) findViewById(R.id.spnOrigin);
        spnActivity = (Spinner) findViewById(R.id.spnActivity);
        spnReason = (Spinner) findViewById(R.id.spnReason);
        spnStatus = (Spinner) findViewById(R.id.spnStatus);
        spnMailTo = (Spinner) findViewById(R.id.spnMailTo);
        chkEmailNot = (CheckBox) findViewById(R.id.chkEmailNot);

        txtOriginValue = (TextView) findViewById(R.id.txtOriginValue);
        txtActivityValue = (TextView) findViewById(R.id.txtActivityValue);
        txtStatusValue = (TextView) findViewById(R.id.txtStatusValue);

        // The label shows "eWEB" while the submitted code is "EWEB"; presetting the three fixed
        // codes lets Save pass on them even before the lookup lists arrive, leaving only reason
        // and mail-to for the user.
        txtOriginValue.setText("eWEB");
        txtActivityValue.setText("REPLACEMENT MEMBERSHIP CARD");
        txtStatusValue.setText("OPEN");
        strOrigin = "EWEB";
        strActivity = "REPLACEMENT MEMBERSHIP CARD";
        strStatus = "OPEN";

        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnSave = (Button) findViewById(R.id.btnSave);
        originList = new ArrayList<ReplacementMembershipCard.RequestLookupData>();
        activityList = new ArrayList<ReplacementMembershipCard.RequestLookupData>();
        reasonList = new ArrayList<ReplacementMembershipCard.RequestLookupData>();
        statusList = new ArrayList<ReplacementMembershipCard.RequestLookupData>();
        mailToList = new ArrayList<ReplacementMembershipCard.RequestLookupData>();

        // The five listeners share one pattern: store the selected item's code, and clear it when
        // the placeholder is chosen so that validation on Save catches it.
        spnOrigin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                strOrigin = ((RequestLookupData) (parent.getSelectedItem()))
                        .getTypeCode();
                // The placeholder's code is "PLEASE SELECT", so a case-insensitive compare is
                // needed to match it here.
                if (strOrigin.equalsIgnoreCase("Please select")) {
                    strOrigin = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spnActivity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                strActivity = ((RequestLookupData) (parent.getSelectedItem()))
                        .getTypeCode();
                if (strActivity.equalsIgnoreCase("Please select")) {
                    strActivity = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spnReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                strReason = ((RequestLookupData) (parent.getSelectedItem()))
                        .getTypeCode();
                if (strReason.equalsIgnoreCase("Please select")) {
                    strReason = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spnStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                strStatus = ((RequestLookupData) (parent.getSelectedItem()))
                        .getTypeCode();
                if (strStatus.equalsIgnoreCase("Please select")) {
                    strStatus = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spnMailTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                strMailTo = ((RequestLookupData) (parent.getSelectedItem()))
                        .getTypeCode();
                if (strMailTo.equalsIgnoreCase("Please select")) {
                    strMailTo = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Cancel just closes the screen; nothing has been sent at that point.
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // All five codes must be non-empty. For example, if the user never picks a mail-to
                // value, strMailTo stays "" and only the toast appears.
                if (strOrigin.equalsIgnoreCase("") || strActivity.equalsIgnoreCase("")
                        || strReason.equalsIgnoreCase("")
                        || strStatus.equalsIgnoreCase("")
                        || strMailTo.equalsIgnoreCase("")) {
                    Toast.makeText(ReplacementMembershipCard.this,
                            "Please select all the fields. Try again ...",
                            Toast.LENGTH_SHORT).show();

                } else {
                    // The checkbox state is copied before the task starts, because postData and
                    // doInBackground read chkEmailStatus off the UI thread.
                    if (chkEmailNot.isChecked()) {
                        chkEmailStatus = true;
                    } else {
                        chkEmailStatus = false;
                    }
                    new PostCustomerRequest().execute();
                }
            }

        });

        // Started last, so the spinner listeners are already attached when the adapters are set
        // and the default selections are made.
        new RequestLookupDataDownload().execute();
    }

    /**
     * Fetches all lookup codes in one call and fills the spinners on the UI thread; the dialog
     * blocks input until it finishes.
     */
    private class RequestLookupDataDownload extends
            AsyncTask<Void, Void, String> {
        ProgressDialog pro;

        @Override
        protected void onPreExecute() {
            pro = new ProgressDialog(ReplacementMembershipCard.this);
            pro.setMessage("Please wait.....");
            pro.setMax(100);
            // Not cancelable, so the user cannot touch half-filled spinners while the download
            // runs.
            pro.setCancelable(false);
            pro.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pro.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            String response = getCardSetUpData();
            return response;
        }

        /**
         * A null result is treated as a connection failure; a parse failure is only printed, which
         * can leave some lists filled and some spinners without adapters.
         */
        @Override
        protected void onPostExecute(String result) {
            if (pro != null)
                pro.dismiss();
            if (result != null) {
                try {
                    XMLParser oParser = new XMLParser();
                    Document document = oParser.getDomElement(result);

                    // Each lookup type comes back as repeated elements with its own tag name, and
                    // each element holds a key and a code child with a type-specific prefix.
                    NodeList listOrigin = document
                            .getElementsByTagName("Origin");
                    NodeList listActivity = document
                            .getElementsByTagName("Activity");
                    NodeList listReason = document
                            .getElementsByTagName("Reason");
                    NodeList listStatus = document
                            .getElementsByTagName("Status");
                    NodeList listMailTo = document
                            .getElementsByTagName("mailto");

                    for (int i = 0; i < listOrigin.getLength(); i++) {
                        RequestLookupData requestLookupData = new RequestLookupData();
                        Element element = (Element) listOrigin.item(i);
                        requestLookupData.setTypeKey(oParser.getValue(element,
                                "cro_key"));
                        requestLookupData.setTypeCode(oParser.getValue(element,
                                "cro_code"));
                        originList.add(requestLookupData);
                    }
                    for (int i = 0; i < listActivity.getLength(); i++) {
                        RequestLookupData requestLookupData = new RequestLookupData();
                        Element element = (Element) listActivity.item(i);
                        requestLookupData.setTypeKey(oParser.getValue(element,
                                "rat_key"));
                        requestLookupData.setTypeCode(oParser.getValue(element,
                                "rat_code"));
                        activityList.add(requestLookupData);
                    }
                    // Reason entries also carry a second code child, kept in typeCurrCode.
                    for (int i = 0; i < listReason.getLength(); i++) {
                        RequestLookupData requestLookupData = new RequestLookupData();
                        Element element = (Element) listReason.item(i);
                        requestLookupData.setTypeKey(oParser.getValue(element,
                                "crr_key"));
                        requestLookupData.setTypeCurrCode(oParser.getValue(
                                element, "crr_rat_code"));
                        requestLookupData.setTypeCode(oParser.getValue(element,
                                "crr_code"));
                        reasonList.add(requestLookupData);
                    }
                    for (int i = 0; i < listStatus.getLength(); i++) {
                        RequestLookupData requestLookupData = new RequestLookupData();
                        Element element = (Element) listStatus.item(i);
                        requestLookupData.setTypeKey(oParser.getValue(element,
                                "crs_key"));
                        requestLookupData.setTypeCode(oParser.getValue(element,
                                "crs_code"));
                        statusList.add(requestLookupData);
                    }
                    for (int i = 0; i < listMailTo.getLength(); i++) {
                        RequestLookupData requestLookupData = new RequestLookupData();
                        Element element = (Element) listMailTo.item(i);
                        requestLookupData.setTypeKey(oParser.getValue(element,
                                "crp_key"));
                        requestLookupData.setTypeCode(oParser.getValue(element,
                                "crp_code"));
                        mailToList.add(requestLookupData);
                    }
                    // A single placeholder instance is put at index 0 of all five lists, so each
                    // spinner starts with "PLEASE SELECT" and the real entries begin at position
                    // 1.
                    RequestLookupData requestLookupData = new RequestLookupData();
                    requestLookupData.setTypeKey("0");
                    requestLookupData.setTypeCode("PLEASE SELECT");
                    originList.add(0, requestLookupData);
                    activityList.add(0, requestLookupData);
                    reasonList.add(0, requestLookupData);
                    statusList.add(0, requestLookupData);
                    mailToList.add(0, requestLookupData);

                    SpinnerDropDownAdapter originAdapter = new SpinnerDropDownAdapter(
                            ReplacementMembershipCard.this, originList);
                    spnOrigin.setAdapter(originAdapter);
                    // Finds the first entry whose code matches "EWEB" case-insensitively and
                    // selects it; if none matches, the placeholder stays selected and the listener
                    // clears strOrigin.
                    for (int i = 0; i < originList.size(); i++) {
                        String origin = originList.get(i).getTypeCode();
                        if (origin.equalsIgnoreCase("EWEB")) {
                            spnOrigin.setSelection(i);
                            break;
                        }
                    }
                    // Origin is shown but locked, because this screen always files the same
                    // origin.
                    spnOrigin.setEnabled(false);
                    SpinnerDropDownAdapter activityAdapter = new SpinnerDropDownAdapter(
                            ReplacementMembershipCard.this, activityList);
                    spnActivity.setAdapter(activityAdapter);
                    for (int i = 0; i < activityList.size(); i++) {
                        String activity = activityList.get(i).getTypeCode();
                        if (activity
                                .equalsIgnoreCase("REPLACEMENT MEMBERSHIP CARD")) {
                            spnActivity.setSelection(i);
                            break;
                        }
                    }
                    spnOrigin.setEnabled(false);

                    SpinnerDropDownAdapter reasonAdapter = new SpinnerDropDownAdapter(
                            ReplacementMembershipCard.this, reasonList);
                    spnReason.setAdapter(reasonAdapter);
                    // Reason is preselected to "NEVER RECEIVED A CARD" when that code exists, but
                    // it stays editable.
                    for (int i = 0; i < reasonList.size(); i++) {
                        String reason = reasonList.get(i).getTypeCode();
                        if (reason
                                .equalsIgnoreCase("NEVER RECEIVED A CARD")) {
                            spnReason.setSelection(i);
                            break;
                        }
                    }

                    SpinnerDropDownAdapter statusAdapter = new SpinnerDropDownAdapter(
                            ReplacementMembershipCard.this, statusList);
                    spnStatus.setAdapter(statusAdapter);

                    for (int i = 0; i < statusList.size(); i++) {
                        String status = statusList.get(i).getTypeCode();
                        if (status.equalsIgnoreCase("OPEN")) {
                            spnStatus.setSelection(i);
                            break;
                        }
                    }
                    // Status is locked at the preselected open status.
                    spnStatus.setEnabled(false);
                    // Mail-to gets no default, so the placeholder stays selected until the user
                    // picks a value, and Save is blocked until then.
                    SpinnerDropDownAdapter mailToAdapter = new SpinnerDropDownAdapter(
                            ReplacementMembershipCard.this, mailToList);
                    spnMailTo.setAdapter(mailToAdapter);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                Toast.makeText(ReplacementMembershipCard.this,
                        "Connection errror", Toast.LENGTH_SHORT).show();
                if (pro != null)
                    pro.dismiss();
            }
            // Closes the dialog on every path, whether parsing succeeded, failed, or the result
            // was null.
            pro.dismiss();
        }
    }

    /**
     * Builds the lookup envelope with the session token in the header and a single empty
     * parameter, and sends it with the ExecuteMethod action; it runs on the background thread and
     * may return null, which the caller reports as a connection error.
     */
    private String getCardSetUpData() {
        String request = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"
                + authToken
                + "</Token></AuthorizationToken></soap:Header>"
                + "<soap:Body>"
                + "<ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">"
                + "<serviceName>AVODIGYAMPWS</serviceName>"
                + "<methodName>client_avo_load_lookup_customer_request</methodName>"
                + "<parameters><Parameter><Name></Name>" + "<Value></Value>"
                + "</Parameter></parameters>"
                + "</ExecuteMethod>"
                + "</soap:Body>"
                + "</soap:Envelope>";
        String response = SoapOperation.callWebService(request,
                "ExecuteMethod");
        return response;
    }

    /**
     * Shows the code of each lookup entry in a single text row; because getDropDownView is not
     * overridden, BaseAdapter uses this same row for the open dropdown.
     */
    public class SpinnerDropDownAdapter extends BaseAdapter {

        ArrayList<RequestLookupData> list;
        private LayoutInflater inflater;

        public SpinnerDropDownAdapter(Context ctx,
                                      ArrayList<RequestLookupData> data) {
            this.list = data;
            inflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public RequestLookupData getItem(int position) {
            return list.get(position);
        }

        /**
         * Returns the position as the id when it is in range and 0 otherwise; for example, with 4
         * entries, position 3 gives 3 and position 7 gives 0.
         */
        @Override
        public long getItemId(int position) {
            if (position < getCount() && position >= 0) {
                return position;
            }
            return 0;
        }

        /**
         * Reuses recycled rows: a new row is inflated and its holder stored as the tag only when
         * convertView is null, and otherwise the stored holder is read back. The holder made on
         * the first line is replaced in that case.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderForState holder = new ViewHolderForState();
            View view = convertView;
            if (convertView == null) {
                view = inflater.inflate(R.layout.spn_country_list_item, null);
                holder.txtState = (TextView) view.findViewById(R.id.txtCountry);
                view.setTag(holder);
            } else {

                holder = (ViewHolderForState) view.getTag();
            }
            holder.txtState.setText(list.get(position).getTypeCode());

            return view;
        }

    }

    /**
     * Holder caching the row's text view, so findViewById runs only when a row is first inflated.
     */
    class ViewHolderForState {
        TextView txtState;
    }

    /**
     * One lookup entry; typeKey defaults to "" while both codes stay null until set, and only
     * typeCode is shown and submitted.
     */
    private class RequestLookupData {
        String typeKey = "", typeCode, typeCurrCode;

        public String getTypeKey() {
            return typeKey;
        }

        public void setTypeKey(String typeKey) {
            this.typeKey = typeKey;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getTypeCurrCode() {
            return typeCurrCode;
        }

        public void setTypeCurrCode(String typeCurrCode) {
            this.typeCurrCode = typeCurrCode;
        }
    }

    /**
     * Submits the request and records it, then either opens the member profile or shows an error;
     * a null or empty result from doInBackground means the request or its log entry could not be
     * completed.
     */
    public class PostCustomerRequest extends AsyncTask<Void, Void, String> {
        ProgressDialog proBar1;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            proBar1 = new ProgressDialog(ReplacementMembershipCard.this);
            proBar1.setMessage("Loading .....");
            proBar1.setMax(100);
            proBar1.setCancelable(false);
            proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            proBar1.show();
        }

        /**
         * Order matters: the insert result supplies a new token, and that token is used for the
         * optional email registration and for the log call. If no token can be read, no log is
         * written and the task returns null.
         */
        @Override
        protected String doInBackground(Void... params) {
            String postResult = postData();
            XMLParser xmlParser = new XMLParser();
            // This local token shadows the authToken field; the field still holds the token that
            // was used for the insert.
            String authToken = xmlParser.getAuthToken(postResult);
            if (authToken != null) {
                // Email registration runs only when the insert returned a token and the box was
                // checked on Save; its response is not examined.
                if (chkEmailStatus) {
                    registerEmailId(authToken);
                }

            }

            CTAMobileActivityLogObj logObj = new CTAMobileActivityLogObj();
            Date date = new Date();
            // Formats the action date as two-digit month, two-digit day and four-digit year,
            // separated by slashes.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            String currentDate = sdf.format(date);

            logObj.setA01_action_date(currentDate);
            logObj.setA01_action_user(((ApplicattionStaffCaddie) getApplication()).getActionUser());
            logObj.setA01_table("co_contact_request");
            logObj.setA01_iweb_update_flag("0");
            logObj.setA01_action("Insert");
            logObj.setA01_notes("Request for Membership Card added by "
                    + (((ApplicattionStaffCaddie) getApplication()).getProfileName()));
            String response = null;
            if (authToken != null) {
                ((ApplicattionStaffCaddie) getApplication()).setToken(authToken);
                xmlParser = new XMLParser();
                // The insert result is parsed a second time to get the new record's cor_key from
                // the first ContactRequestObject, which links the log entry to the inserted
                // request.
                Document document = xmlParser.getDomElement(postResult);
                NodeList node = document.getElementsByTagName("ContactRequestObject");
                Element ele = (Element) node.item(0);
                logObj.setA01_unique_key(xmlParser.getValue(ele, "cor_key"));
                logObj.setA01_cst_key(cstKey);
                // The log call is passed the refreshed token rather than the field.
                response = SoapOperation.insertCTAMobileActivityLog(logObj,
                        null, authToken);
            }

            return response;
        }

        /**
         * Runs on the UI thread; any non-empty log response counts as success.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            proBar1.dismiss();
            String authToken = null;
            if (result != null && !result.equals("")) {
                XMLParser oParser = new XMLParser();
                // The log response may carry yet another token, and it replaces the stored one
                // only when present.
                authToken = oParser.getAuthToken(result);
                if (authToken != null) {
                    ((ApplicattionStaffCaddie) getApplication())
                            .setToken(authToken);
                }
                try {
                    // After a successful submit the profile screen is opened and this screen is
                    // closed, so Back does not return to the filled form.
                    startActivity(new Intent(ReplacementMembershipCard.this,
                            MemberProfile.class));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getApplicationContext(),
                        "Error in getting the data. Please try again..",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the insert envelope for a contact request from the customer key, the five selected
     * codes and the email flag (1 when checked, 0 otherwise), then sends it with the
     * InsertFacadeObject action. The values are concatenated into the XML unescaped.
     */
    private String postData() {
        int emailNotFlag = 0;

        if (chkEmailStatus) {
            emailNotFlag = 1;
        } else {
            emailNotFlag = 0;
        }
        // Uses the authToken field, that is, the token from onCreate, not one refreshed during
        // this task.
        String request = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
                + "<soapenv:Header>"
                + "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>" + authToken
                + "</Token></AuthorizationToken></soapenv:Header>"
                + "<soapenv:Body>"
                + "<ns:InsertFacadeObject>"
                + "<ns:szObjectName>ContactRequest</ns:szObjectName>"
                + "<ns:oNode><ContactRequestObjects>"
                + "<ContactRequestObject>" + "<cor_cst_key>" + cstKey
                + "</cor_cst_key>" + "<cor_cro_code>" + strOrigin
                + "</cor_cro_code>" + "<cor_rat_code>" + strActivity
                + "</cor_rat_code>" + "<cor_crr_code>" + strReason
                + "</cor_crr_code>" + "<cor_crp_code>" + strMailTo
                + "</cor_crp_code>" + "<cor_crs_code>" + strStatus
                + "</cor_crs_code>" + "<cor_email_notif_flag>" + emailNotFlag
                + "</cor_email_notif_flag>"
                + "</ContactRequestObject></ContactRequestObjects></ns:oNode>"
                + "</ns:InsertFacadeObject>"
                + "</soapenv:Body>"
                + "</soapenv:Envelope>";
        String response = SoapOperation.callWebService(request,
                "InsertFacadeObject");
        return response;
    }

    /**
     * Registers the customer for the email notice with an insert call keyed only by cstKey; the
     * token it is given is the one returned by the contact-request insert.
     */
    private String registerEmailId(String authToken) {
        String request1 = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
                + "<soapenv:Header>"
                + "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>" + authToken
                + "</Token></AuthorizationToken></soapenv:Header>"
                + "<soapenv:Body>"
                + "<ns:InsertFacadeObject>"
                + "<ns:szObjectName>ClientCTAAvoEmailMembershipCard</ns:szObjectName>"
                + "<ns:oNode>"
                + "<ClientCTAAvoEmailMembershipCardObjects>"
                + "<ClientCTAAvoEmailMembershipCardObject>"
                + "<c01_cst_key>"
                + cstKey
                + "</c01_cst_key>"
                + "</ClientCTAAvoEmailMembershipCardObject>"
                + "</ClientCTAAvoEmailMembershipCardObjects>"
                + "</ns:oNode>"
                + "</ns:InsertFacadeObject>"
                + "</soapenv:Body>"
                + "</soapenv:Envelope>";
        // The envelope that is sent puts the token under namespace-prefixed header elements, with
        // newlines between tags.
        String request = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">\n"
                + "<soapenv:Header>\n<ns:AuthorizationToken>\n"
                + "<ns:Token>" + authToken
                + "</ns:Token>\n</ns:AuthorizationToken>\n</soapenv:Header>\n"
                + "<soapenv:Body>\n"
                + "<ns:InsertFacadeObject>\n"
                + "<ns:szObjectName>ClientCTAAvoEmailMembershipCard</ns:szObjectName>\n"
                + "<ns:oNode>\n"
                + "<ClientCTAAvoEmailMembershipCardObjects>\n"
                + "<ClientCTAAvoEmailMembershipCardObject>\n"
                + "<c01_cst_key>"
                + cstKey
                + "</c01_cst_key>\n"
                + "</ClientCTAAvoEmailMembershipCardObject>\n"
                + "</ClientCTAAvoEmailMembershipCardObjects>\n"
                + "</ns:oNode>\n"
                + "</ns:InsertFacadeObject>\n"
                + "</soapenv:Body>\n"
                + "</soapenv:Envelope>";

        // Sent with the same InsertFacadeObject action as postData, and the raw response is
        // returned to the caller.
        String response = SoapOperation.callWebService(request,
                "InsertFacadeObject");
        return response;
    }

}
