/*
 * Lets staff add a new note to a customer record or view and edit an existing one, talking to a
 * SOAP web service. On create, the screen reads an edit flag from the application object, picks
 * the matching layout and starts GetNoteSetUp, which fetches the tree of note types, subjects,
 * reasons and results and parses it with parseTheSetUp. In add mode, cascading spinners fill the
 * selection fields; in edit mode, those fields are matched from intent extras. The save button
 * validates the selections and runs PostNewNote, which calls postNewNote or updateNote, writes an
 * activity log entry for inserts, and opens MemberProfile on success.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.NoteTrackingClass;
import com.briritia.util.NoteTrackingClass.NoteType;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.ksoap2.serialization.SoapObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Activity behind both the add-note and edit-note screens; editNoteFlag, read once in onCreate,
 * decides which layout, views and code paths apply for the whole lifetime of the instance.
 */
public class AddNoteTrackingActivity extends Activity {

    CheckBox chkFollowUp;
    Button btnAddNote, btnCancelNote;
    ImageButton imgCalender;
    Spinner spnNoteType, spnNoteSubject, spnNoteReason, spnNoteResult;
    DatePicker simpleDatePicker;
    ArrayList<NoteType> noteTypeList;
    NoteType.Subjects.Reason.Results noteResultObj;
    NoteType.Subjects.Reason noteReasonObj;
    NoteType.Subjects noteSubjectObj;
    NoteType noteTypeObj;
    NoteTypeAdapter noteTypeAdapter;
    NoteSubjectAdapter subjectAdapter;
    NoteReasonAdapter reasonAdapter;
    NoteResultAdapter resultAdapter;
    /**
     * Value sent as not_priority in both requests; the follow-up checkbox listener sets it to "1"
     * when checked and "0" when unchecked, and it stays "1" until the checkbox changes.
     */
    String noteFollowUp = "1";
    String noteAddDate, noteAdditionalInfo, cstKey, authToken;
    EditText edtAdditionalInfo;
    /**
     * Indexes of the matched type, subject and reason within their lists, recorded only in edit
     * mode when a key matches.
     */
    int typeSection, subSelection, reasonSecetion;
    TextView txtConversationDate;
    /**
     * Copied from the application object in onCreate; getRefereces, the save button and both
     * AsyncTasks branch on it.
     */
    boolean editNoteFlag;
    TextView txtNoteType, txtNoteSubject, txtNoteReason, txtAdditionalInfo, txtResultDes, txtChangeDes;
    /**
     * Descriptions and keys of the note's type, subject and reason, filled from intent extras only
     * in edit mode; the keys are used to find the matching entries in the parsed setup.
     */
    String n01KeyDes, n02KeyDes, n03KeyDes;
    String n01Key, n02Key, n03Key;
    /**
     * Existing note values from the extras; a followUp of "0" turns the edit screen read-only in
     * GetNoteSetUp.onPostExecute.
     */
    String addDate, custNote, followUp, resultDes;
    String noteKey, changeUser, changeDate, conversationDate;
    LinearLayout llResultLayout, llResultDesLayout;
    RelativeLayout rlDateLayout;
    /**
     * Date parts used to prefill the conversation date in add mode and to open the date picker at
     * today.
     */
    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag must be read before setContentView and getRefereces, because the two layouts
        // hold different views and getRefereces looks up only those in the chosen layout.
        editNoteFlag = ((ApplicattionStaffCaddie)getApplication()).isEditNoteFlag();
        if(editNoteFlag){
            setContentView(R.layout.edit_note_tracking_layout);
        }else {
            setContentView(R.layout.add_note_tracking_layout);
        }
        getRefereces();

        // Empty placeholder objects, so the selection fields are never null before the setup
        // response arrives or a spinner reports a selection. The inner classes require each child
        // to be built from its parent instance.
        noteTypeList = new ArrayList<>();
        NoteTrackingClass ntc = new NoteTrackingClass();
        noteTypeObj = ntc.new NoteType();
        noteSubjectObj = noteTypeObj.new Subjects();
        noteReasonObj = noteSubjectObj.new Reason();
        noteResultObj = noteReasonObj.new Results();

        // The stored token goes into every SOAP header built by this screen; PostNewNote later
        // replaces it with the token returned by the service.
        authToken = ((ApplicattionStaffCaddie)getApplication()).getToken();
        cstKey = getIntent().getStringExtra("CST_KEY");

        // In edit mode the note's current values come only from these extras; GetNoteSetUp later
        // dereferences N01Key, N02Key, N03Key and FollowUp directly, so the caller must supply
        // them.
        if(editNoteFlag){
            noteKey = getIntent().getStringExtra("NoteKey");
            n01KeyDes = getIntent().getStringExtra("N01KeyDes");
            n02KeyDes = getIntent().getStringExtra("N02KeyDes");
            n03KeyDes = getIntent().getStringExtra("N03KeyDes");
            n01Key = getIntent().getStringExtra("N01Key");
            n02Key = getIntent().getStringExtra("N02Key");
            n03Key = getIntent().getStringExtra("N03Key");
            addDate = getIntent().getStringExtra("AddDate");
            custNote = getIntent().getStringExtra("CustNote");
            followUp = getIntent().getStringExtra("FollowUp");
            resultDes = getIntent().getStringExtra("ResultDes");
            changeUser = getIntent().getStringExtra("ChangeUser");
            changeDate = getIntent().getStringExtra("ChangeDate");
            conversationDate = getIntent().getStringExtra("ConversationDate");
        }

        ImageView imgBack = (ImageView)findViewById(R.id.btnBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNoteTrackingActivity.this.onBackPressed();
            }
        });

        final ImageButton homeButton = (ImageButton)findViewById(R.id.home_button);
        homeButton.setOnClickListener(new BackHomeButtonHandler(homeButton,this,AddNoteTrackingActivity.this));

        TextView txtHeader = (TextView) findViewById(R.id.txtHeaderName);
        // Only add mode prefills the conversation date; in edit mode, GetNoteSetUp fills it from
        // the ConversationDate extra when that is non-blank.
        if(editNoteFlag){
            txtHeader.setText("Edit Note");
            btnAddNote.setText("Update");
        }else {
            txtHeader.setText("Add Note");
            btnAddNote.setText("Add Note");
            // Builds today's date as MM/dd/yyyy with zero padding. For example, day 5 gives "05",
            // and a zero-based Calendar month of 2 becomes 3 and then "03", so the text starts
            // with "03/05/" followed by the four-digit year.
            Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            String dateString;
            if (mDay < 10){
                dateString = "0" + String.valueOf(mDay);
            }else {
                dateString = String.valueOf(mDay);
            }
            // Calendar.MONTH counts from 0, so one is added before padding; mMonth holds the
            // 1-based month after this line.
            mMonth = mMonth + 1;
            String monthString;
            if (mMonth < 10){
                monthString = "0" + String.valueOf(mMonth);
            }else {
                monthString = String.valueOf(mMonth);
            }
            txtConversationDate.setText(monthString+"/"+dateString+"/"+mYear);
        }
        // Checking follow-up hides the result row and unchecking it shows the row, so a result is
        // only picked for notes that are not left for follow-up.
        chkFollowUp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    noteFollowUp = "1";
                    llResultLayout.setVisibility(View.GONE);
                }else {
                    noteFollowUp = "0";
                    llResultLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        btnCancelNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNoteTrackingActivity.this.finish();
            }
        });

        // Validation runs in order and only the first failing check shows a toast. In edit mode
        // only the result is checked, because type, subject and reason are fixed; in add mode the
        // date and type are always required, while subject, reason and result are required only
        // for the "Membership Status" type.
        btnAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The note text is read at click time, so PostNewNote sends whatever is in the
                // field when the button is pressed.
                if(editNoteFlag){
                    noteAdditionalInfo = edtAdditionalInfo.getText().toString();
                    if(noteTypeObj.getNoteTypeDescription().equalsIgnoreCase("Membership Status") && noteResultObj.getResultDescription().equalsIgnoreCase("PLEASE SELECT")){
                        Toast.makeText(AddNoteTrackingActivity.this, "Please Select Result..", Toast.LENGTH_SHORT).show();
                    }else {
                        new PostNewNote().execute();
                    }
                }else {
                    noteAdditionalInfo = edtAdditionalInfo.getText().toString();
                    // The conversation date is taken from the text view as shown, in MM/dd/yyyy,
                    // and sent unchanged as not_conversation_date_ext.
                    noteAddDate = txtConversationDate.getText().toString();
                    // Comparing descriptions with "PLEASE SELECT" detects the placeholder entry
                    // that parseTheSetUp puts at index 0 of every list.
                    if(noteAddDate.trim().length() == 0){
                        Toast.makeText(AddNoteTrackingActivity.this, "Please select date..", Toast.LENGTH_SHORT).show();
                    }else if(noteTypeObj.getNoteTypeDescription().equalsIgnoreCase("PLEASE SELECT")){
                        Toast.makeText(AddNoteTrackingActivity.this, "Please Select Type", Toast.LENGTH_SHORT).show();
                    }else if(noteTypeObj.getNoteTypeDescription().equalsIgnoreCase("Membership Status") && noteSubjectObj.getSubjectDescription().equalsIgnoreCase("PLEASE SELECT")){
                        Toast.makeText(AddNoteTrackingActivity.this, "Please Select Subject", Toast.LENGTH_SHORT).show();
                    }else if(noteTypeObj.getNoteTypeDescription().equalsIgnoreCase("Membership Status") && noteReasonObj.getReasonDescription().equalsIgnoreCase("PLEASE SELECT")){
                        Toast.makeText(AddNoteTrackingActivity.this, "Please Select Reason", Toast.LENGTH_SHORT).show();
                    }else if(noteTypeObj.getNoteTypeDescription().equalsIgnoreCase("Membership Status") && noteResultObj.getResultDescription().equalsIgnoreCase("PLEASE SELECT")){
                        Toast.makeText(AddNoteTrackingActivity.this, "Please Select Result", Toast.LENGTH_SHORT).show();
                    }else {
                        new PostNewNote().execute();
                    }
                }
            }
        });

        // The setup request is sent only when SoapOperation.getTimeDifference returns true;
        // otherwise ExitLogoutActivity is started and the spinners are never filled.
        boolean response = SoapOperation.getTimeDifference(this);
        if (response) {
            new GetNoteSetUp().execute();
        }else {
            Intent homeIntent = new Intent(AddNoteTrackingActivity.this, ExitLogoutActivity.class);
            startActivity(homeIntent);
        }
    }

    /**
     * Method is used for getting reference of the UI component that are on the screen.
     */

    private void getRefereces() {
        // Views present in both layouts are looked up first. The mode-specific ones follow, so
        // fields for the other layout stay null and must not be touched in that mode.
        txtConversationDate = (TextView) findViewById(R.id.txtConversationDate);
        chkFollowUp = (CheckBox) findViewById(R.id.chkFollowUp);
        btnAddNote = (Button) findViewById(R.id.btnAddNote);
        btnCancelNote = (Button) findViewById(R.id.btnCancelNote);
        spnNoteResult = (Spinner) findViewById(R.id.spnNoteResult);
        llResultLayout = (LinearLayout) findViewById(R.id.llResultLayout);
        edtAdditionalInfo = (EditText) findViewById(R.id.edtAdditionalInfo);
        if (editNoteFlag) {
            txtNoteType = (TextView) findViewById(R.id.txtNoteType);
            txtNoteSubject = (TextView) findViewById(R.id.txtNoteSubject);
            txtNoteReason = (TextView) findViewById(R.id.txtNoteReason);
            txtAdditionalInfo = (TextView) findViewById(R.id.txtAdditionalInfo);
            llResultDesLayout = (LinearLayout) findViewById(R.id.llResultDesLayout);
            txtResultDes = (TextView) findViewById(R.id.txtResultDes);
            txtChangeDes = (TextView) findViewById(R.id.txtChangeDes);
        }else {
            spnNoteType = (Spinner) findViewById(R.id.spnNoteType);
            spnNoteSubject = (Spinner) findViewById(R.id.spnNoteSubject);
            spnNoteReason = (Spinner) findViewById(R.id.spnNoteReason);
            simpleDatePicker = (DatePicker) findViewById(R.id.simpleDatePicker);
            imgCalender = (ImageButton) findViewById(R.id.imgCalender);
            rlDateLayout = (RelativeLayout) findViewById(R.id.rlDateLayout);
        }
    }

    /**
     * Method for getting the set up of the NoteType from the web service.
     */

    private String getNoteSetUp() {
        // Builds a SOAP ExecuteMethod envelope that carries the current auth token in the header
        // and names the setup method, with one parameter whose name and value are empty.
        // SoapOperation.callWebService sends it and returns the raw response string, which
        // onPostExecute checks for null. This is a network call, so it runs from
        // GetNoteSetUp.doInBackground.
        String orgRefSoapRequest = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">" +
                "<soapenv:Header><ns:AuthorizationToken><ns:Token>" + authToken + "</ns:Token></ns:AuthorizationToken></soapenv:Header>" +
                "<soapenv:Body>" +
                "<ns:ExecuteMethod>" +
                "<ns:serviceName>AVODIGYAMPWS</ns:serviceName>" +
                "<ns:methodName>client_AVO_Get_notes_setup</ns:methodName>" +
                "<ns:parameters>" +
                "<ns:Parameter>" +
                "<ns:Name></ns:Name>" +
                "<ns:Value></ns:Value>" +
                "</ns:Parameter>" +
                "</ns:parameters>" +
                "</ns:ExecuteMethod>" +
                "</soapenv:Body>" +
                "</soapenv:Envelope>";

        String response = SoapOperation.callWebService(orgRefSoapRequest, "ExecuteMethod");
        return response;
    }

    /**
     * Method is used for parsing the string xml response and populating in NoteType Object.
     */

    private ArrayList<NoteType> parseTheSetUp(String response) {

        // Parses the setup response into four nested levels, NOTETYPE to SUBJECT to REASON to
        // RESULT, each searched within its parent element. After a level's children are read, a
        // "PLEASE SELECT" entry with an empty key is inserted at index 0. The returned list
        // therefore always has at least one element: a response with two note types yields three
        // entries, the placeholder first, and every nested list also starts with a placeholder.
        XMLParser xmlParser = new XMLParser();
        Document doc = xmlParser.getDomElement(response); // getting DOM element
        NodeList nl = doc.getElementsByTagName("NOTETYPE");
        ArrayList<NoteType> noteTypeList = new ArrayList<>();
        NoteTrackingClass ntc = new NoteTrackingClass();
        for (int i = 0; i < nl.getLength(); i++) {
            NoteType noteTypeObj = ntc.new NoteType();
            Element e = (Element) nl.item(i);
            noteTypeObj.setNoteTypeKey(xmlParser.getValue(e, "n01_key"));
            noteTypeObj.setNoteTypeDescription(xmlParser.getValue(e, "n01_type_description"));
            NodeList subjList = e.getElementsByTagName("SUBJECT");
            ArrayList<NoteType.Subjects> subjectsArrayList = new ArrayList<>();
            for (int j = 0; j < subjList.getLength(); j++) {
                NoteType.Subjects subjectsObj = noteTypeObj.new Subjects();
                Element subjElement = (Element) subjList.item(j);
                subjectsObj.setSubjectKey(xmlParser.getValue(subjElement, "n02_key"));
                subjectsObj.setSubjectDescription(xmlParser.getValue(subjElement, "n02_subject_description"));
                NodeList reasonList = subjElement.getElementsByTagName("REASON");
                ArrayList<NoteType.Subjects.Reason> reasonArrayList = new ArrayList<>();
                for (int k = 0; k < reasonList.getLength(); k++) {
                    Element reasoElement = (Element) reasonList.item(k);
                    NoteType.Subjects.Reason reasonObj = subjectsObj.new Reason();
                    reasonObj.setReasonKey(xmlParser.getValue(reasoElement, "n03_key"));
                    reasonObj.setReasonDescription(xmlParser.getValue(reasoElement, "n03_reason_description"));
                    NodeList resultList = reasoElement.getElementsByTagName("RESULT");
                    ArrayList<NoteType.Subjects.Reason.Results> resultArrrayList = new ArrayList<>();
                    for (int m = 0; m < resultList.getLength(); m++) {
                        Element resultElement = (Element) resultList.item(m);
                        NoteType.Subjects.Reason.Results resultObj = reasonObj.new Results();
                        resultObj.setResultKey(xmlParser.getValue(resultElement, "n04_key"));
                        resultObj.setResultDescription(xmlParser.getValue(resultElement, "n04_result_description"));
                        resultArrrayList.add(resultObj);
                    }
                    // The placeholder is added after the loop but inserted at index 0, so spinners
                    // show it first and an unchanged selection sends an empty result key.
                    NoteType.Subjects.Reason.Results results = reasonObj.new Results();
                    results.setResultKey("");
                    results.setResultDescription("PLEASE SELECT");
                    resultArrrayList.add(0, results);
                    reasonObj.setResultArrrayList(resultArrrayList);
                    reasonArrayList.add(reasonObj);
                }
                NoteType.Subjects.Reason reasonObj = subjectsObj.new Reason();
                reasonObj.setReasonKey("");
                reasonObj.setReasonDescription("PLEASE SELECT");
                reasonArrayList.add(0, reasonObj);

                subjectsObj.setReasonArrayList(reasonArrayList);
                subjectsArrayList.add(subjectsObj);
            }
            NoteType.Subjects subjectsObj = noteTypeObj.new Subjects();
            subjectsObj.setSubjectKey("");
            subjectsObj.setSubjectDescription("PLEASE SELECT");
            subjectsArrayList.add(0, subjectsObj);
            noteTypeObj.setSubjectsArrayList(subjectsArrayList);
            noteTypeList.add(noteTypeObj);
        }
        // The top-level placeholder is added even when the response holds no NOTETYPE elements,
        // which is why the caller's size check passes for any parsed response.
        NoteType noteTypeObj = Objects.requireNonNull(ntc).new NoteType();
        noteTypeObj.setNoteTypeKey("");
        noteTypeObj.setNoteTypeDescription("PLEASE SELECT");
        noteTypeList.add(0, noteTypeObj);
        return noteTypeList;
    }

    /**
     * Method is used for updating the existing note.
     */

    private String updateNote() {
        // Builds an UpdateFacadeObject request for the Notes object identified by noteKey. It
        // sends only the result key, the follow-up flag as not_priority and the escaped note text,
        // so type, subject, reason and date are left as the service has them. The note text is
        // escaped because it is typed by the user and placed inside an XML element.
        String updateNodeObject = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">" +
                "<soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>" + authToken + "</Token></AuthorizationToken></soapenv:Header>" +
                "<soapenv:Body> <ns:UpdateFacadeObject><ns:szObjectName>Notes</ns:szObjectName><ns:szObjectKey>" + noteKey + "</ns:szObjectKey><ns:oNode>" +
                "<NotesObjects><NotesObject><not_n04_key_ext>" + noteResultObj.getResultKey() + "</not_n04_key_ext><not_priority>" + noteFollowUp + "</not_priority>" +
                "<not_note>" + escapeXml(noteAdditionalInfo) + "</not_note></NotesObject></NotesObjects></ns:oNode></ns:UpdateFacadeObject></soapenv:Body></soapenv:Envelope>";
        String response = SoapOperation.callWebService(updateNodeObject,"UpdateFacadeObject");
        return response;
    }

    /**
     * Method for creating string xml for adding new note.
     */

    public String postNewNote() {
        // Builds an InsertFacadeObject request for a new Notes object from the current selections.
        // Any level left at its placeholder sends an empty key, because placeholders are created
        // with key "". The note text is XML-escaped; the other values are inserted as they are.
        String insertNodeObjects = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                "<soap:Header>" +
                "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>" + authToken + "</Token></AuthorizationToken>" +
                "</soap:Header>" +
                "<soap:Body>" +
                "<ns:InsertFacadeObject xmlns:ns=\"http://www.avectra.com/2005/\">" +
                "<ns:szObjectName>Notes</ns:szObjectName>" +
                "<ns:oNode>" +
                "<ns:NotesObjects>" +
                "<ns:NotesObject>" +
                "<not_cst_key>" + cstKey + "</not_cst_key>" +
                "<not_n01_key_ext>" + noteTypeObj.getNoteTypeKey() + "</not_n01_key_ext>" +
                "<not_n02_key_ext>" + noteSubjectObj.getSubjectKey() + "</not_n02_key_ext>" +
                "<not_n03_key_ext>" + noteReasonObj.getReasonKey() + "</not_n03_key_ext>" +
                "<not_priority>" + noteFollowUp + "</not_priority>" +
                "<not_note>" + escapeXml(noteAdditionalInfo) + "</not_note>" +
                "<not_conversation_date_ext>" + noteAddDate + "</not_conversation_date_ext>" +
                "<not_n04_key_ext>" + noteResultObj.getResultKey() + "</not_n04_key_ext>" +
                "</ns:NotesObject>" +
                "</ns:NotesObjects>" +
                "</ns:oNode>" +
                "</ns:InsertFacadeObject>" +
                "</soap:Body>" +
                "</soap:Envelope>";

        // Returns the raw response. PostNewNote reads a new auth token and the created note's
        // not_key from it.
        String response = SoapOperation.callWebService(insertNodeObjects,"InsertFacadeObject");
        return response;
    }

    /**
     * Escapes the characters that have a special meaning in XML.
     */

    private static String escapeXml(String text) {
        // A null input is returned as null rather than an empty string.
        if (text == null) {
            return null;
        }
        // The ampersand is replaced first so the ampersands added by the later replacements are
        // not escaped again. For example, "a<b&c" becomes "a&lt;b&amp;c", whereas doing "<" first
        // would give "a&amp;lt;b&amp;c".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * AsyncTask is used for doInBackground method for getting the set-up from the web service in background thread.
     */

    private class GetNoteSetUp extends AsyncTask<Void, Void, String> {
        /**
         * Non-cancelable spinner dialog shown for the whole request and dismissed in
         * onPostExecute.
         */
        ProgressDialog proBar;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            proBar = new ProgressDialog(AddNoteTrackingActivity.this);
            proBar.setMessage("Loading .....");
            proBar.setMax(100);
            proBar.setCancelable(false);
            proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            proBar.show();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Runs off the UI thread; the response may be null, in which case onPostExecute skips
            // parsing and the spinners stay empty.
            String  response = getNoteSetUp();
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            proBar.dismiss();
            if (response != null) {
                // Replaces the activity's list. NoteTypeAdapter reads this field directly, so it
                // must be assigned before that adapter is created.
                noteTypeList = parseTheSetUp(response);
                if(noteTypeList.size() > 0){
                    if(editNoteFlag){
                        // Matches the stored type key case-insensitively. If nothing matches,
                        // noteTypeObj keeps its previous value and typeSection keeps its default,
                        // and the subject search below then runs against that object.
                        for (int i = 0; i < noteTypeList.size(); i++) {
                            if(n01Key.equalsIgnoreCase(noteTypeList.get(i).getNoteTypeKey())){
                                noteTypeObj = noteTypeList.get(i);
                                typeSection = i;
                                break;
                            }
                        }
                        // The subject is searched only inside the matched type, and the reason
                        // only inside the matched subject, mirroring the nesting built by
                        // parseTheSetUp.
                        for (int j = 0; j <noteTypeObj.getSubjectsArrayList().size(); j++) {
                            if(n02Key.equalsIgnoreCase(noteTypeObj.getSubjectsArrayList().get(j).getSubjectKey())){
                                noteSubjectObj = noteTypeObj.getSubjectsArrayList().get(j) ;
                                subSelection = j;
                                break;
                            }
                        }
                        for (int k = 0; k <noteSubjectObj.getReasonArrayList().size(); k++) {
                            if(n03Key.equalsIgnoreCase(noteSubjectObj.getReasonArrayList().get(k).getReasonKey())){
                                noteReasonObj = noteSubjectObj.getReasonArrayList().get(k) ;
                                reasonSecetion = k;
                                // The result spinner is given an adapter only when a reason key
                                // matches; the result list includes the placeholder at index 0.
                                ArrayList<NoteType.Subjects.Reason.Results> resultArrrayList = new ArrayList<>();
                                resultArrrayList = noteReasonObj.getResultArrrayList();
                                resultAdapter = new NoteResultAdapter(AddNoteTrackingActivity.this, resultArrrayList);
                                spnNoteResult.setAdapter(resultAdapter);
                                break;
                            }
                        }

                        // In edit mode only the result can change, so this is the only selection
                        // listener set up; it keeps noteResultObj in step with the spinner for
                        // updateNote and the click validation.
                        spnNoteResult.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                noteResultObj = resultAdapter.getItem(i);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                        // A FollowUp value of "0" shows the note read-only: the stored text, the
                        // result description and the change user and date are displayed, and
                        // saving is removed by hiding the add button and relabelling cancel as
                        // "Close". Any other value keeps the note editable.
                        if(followUp.equalsIgnoreCase("0")){

                            chkFollowUp.setVisibility(View.GONE);
                            txtAdditionalInfo.setText(custNote);
                            txtAdditionalInfo.setVisibility(View.VISIBLE);
                            edtAdditionalInfo.setVisibility(View.GONE);
                            llResultDesLayout.setVisibility(View.VISIBLE);
                            if(changeDate != null){
                                // The change date is expected as an ISO-style timestamp. Splitting
                                // at "T" keeps the yyyy-MM-dd part, which is then reformatted to
                                // MM/dd/yyyy and shown after changeUser. If parsing fails, the
                                // stack trace is printed and the change text is left unset.
                                String[] changeDateDes = changeDate.split("T");
                                changeDate = changeDateDes[0];
                                SimpleDateFormat newDate = new SimpleDateFormat("MM/dd/yyyy");
                                Date oldDate= null;
                                try {
                                    oldDate = new SimpleDateFormat("yyyy-MM-dd").parse(changeDate);
                                    changeDate = newDate.format(oldDate);
                                    txtChangeDes.setText(changeUser+" "+changeDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            txtResultDes.setText(resultDes);
                            btnAddNote.setVisibility(View.GONE);
                            btnCancelNote.setText("Close");
                        }else {
                            chkFollowUp.setVisibility(View.VISIBLE);
                            txtAdditionalInfo.setVisibility(View.GONE);
                            llResultDesLayout.setVisibility(View.GONE);
                            edtAdditionalInfo.setVisibility(View.VISIBLE);
                            btnAddNote.setVisibility(View.VISIBLE);
                            btnCancelNote.setText("Cancel");
                        }


                        // The type, subject and reason are shown as plain text from the extras,
                        // not from the parsed setup.
                        txtNoteType.setText(n01KeyDes);
                        txtNoteSubject.setText(n02KeyDes);
                        txtNoteReason.setText(n03KeyDes);
                        // The stored conversation date and note text replace the defaults only
                        // when non-blank.
                        if(conversationDate != null){
                            if(conversationDate.trim().length() > 0){
                                txtConversationDate.setText(conversationDate);
                            }
                        }

                        if(custNote != null){
                            if(custNote.trim().length() > 0){
                                edtAdditionalInfo.setText(custNote);
                            }
                        }

                    }else {
                        // Add mode wires cascading spinners: each selection installs a fresh
                        // adapter on the next level from the chosen item's child list. The
                        // selection fields therefore hold the last item each spinner reported, and
                        // a deeper field keeps its old value until its own spinner reports a new
                        // selection.
                        noteTypeAdapter = new NoteTypeAdapter(AddNoteTrackingActivity.this);
                        spnNoteType.setAdapter(noteTypeAdapter);
                        imgCalender.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The picker opens at today's date, and setMaxDate with the
                                // current time stops a future conversation date from being chosen;
                                // the chosen date is written by mDateListner.
                                final Calendar c = Calendar.getInstance();
                                mYear = c.get(Calendar.YEAR);
                                mMonth = c.get(Calendar.MONTH);
                                mDay = c.get(Calendar.DAY_OF_MONTH);
                                DatePickerDialog datePickerDialog = new DatePickerDialog(AddNoteTrackingActivity.this, mDateListner, mYear, mMonth, mDay);
                                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                                datePickerDialog.show();
                            }
                        });

                        spnNoteType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                // Stores the chosen type for postNewNote and the validation, then
                                // rebuilds the subject spinner from that type's subjects.
                                noteTypeObj = noteTypeAdapter.getItem(i);
                                ArrayList<NoteType.Subjects> subjectsArrayList = new ArrayList<>();
                                subjectsArrayList = noteTypeObj.getSubjectsArrayList();
                                subjectAdapter = new NoteSubjectAdapter(AddNoteTrackingActivity.this, subjectsArrayList);
                                spnNoteSubject.setAdapter(subjectAdapter);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        spnNoteSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                ArrayList<NoteType.Subjects.Reason> reasonArrayList = new ArrayList<>();
                                // Stores the chosen subject, then rebuilds the reason spinner from
                                // its reasons.
                                noteSubjectObj = subjectAdapter.getItem(i);
                                reasonArrayList = noteSubjectObj.getReasonArrayList();
                                reasonAdapter = new NoteReasonAdapter(AddNoteTrackingActivity.this, reasonArrayList);
                                spnNoteReason.setAdapter(reasonAdapter);

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        spnNoteReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                ArrayList<NoteType.Subjects.Reason.Results> resultArrrayList = new ArrayList<>();
                                // Stores the chosen reason, then rebuilds the result spinner from
                                // its results.
                                noteReasonObj = reasonAdapter.getItem(i);
                                resultArrrayList = noteReasonObj.getResultArrrayList();
                                resultAdapter = new NoteResultAdapter(AddNoteTrackingActivity.this, resultArrrayList);
                                spnNoteResult.setAdapter(resultAdapter);

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        spnNoteResult.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Stores the chosen result; its key is sent as not_n04_key_ext.
                                noteResultObj = resultAdapter.getItem(i);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });



                    }
                }
                Log.d("Lent of Setup List", "" + noteTypeList.size());
            }
        }
    }

    /**
     * AsyncTask is used for doInBackground method for adding the note in background thread.
     */

    private class PostNewNote extends AsyncTask<Void, Void, String> {
        ProgressDialog proBar;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            proBar = new ProgressDialog(AddNoteTrackingActivity.this);
            proBar.setMessage("Loading .....");
            proBar.setMax(100);
            proBar.setCancelable(false);
            proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            proBar.show();
        }

        @Override
        protected String doInBackground(Void... voids) {

            // The same time check as in onCreate, repeated before saving. When it fails, no
            // request is sent, ExitLogoutActivity is started and null is returned, so
            // onPostExecute shows the failure toast.
            boolean timeDifference = SoapOperation.getTimeDifference(AddNoteTrackingActivity.this);
            String response = null;
            if (timeDifference) {
                SoapObject obNodeObjects = null;
                String result;
                // The mode flag picks between the update and insert requests; both run on this
                // background thread.
                if (editNoteFlag) {
                    result = updateNote();
                } else {
                    result = postNewNote();
                }

                // Activity log entry stamped with today's date as MM/dd/yyyy, the acting user and
                // the note table. In the branch below, only inserts send it to the service.
                CTAMobileActivityLogObj actvityLogObj = new CTAMobileActivityLogObj();
                Date today = new Date();
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
                String strDate = dateFormat.format(today);
                actvityLogObj.setA01_action_date(strDate);
                actvityLogObj.setA01_action_user(((ApplicattionStaffCaddie) AddNoteTrackingActivity.this.getApplication()).getActionUser());
                actvityLogObj.setA01_table("co_note");
                actvityLogObj.setA01_iweb_update_flag("0");

                if (editNoteFlag) {
                    actvityLogObj.setA01_action("update");
                    actvityLogObj.setA01_notes("Note updated for " + ((ApplicattionStaffCaddie) AddNoteTrackingActivity.this.getApplication()).getProfileName());
                    obNodeObjects = new SoapObject("http://www.avectra.com/2005/", "UpdateFacadeObject");
                    obNodeObjects.addProperty("szObjectName", "Notes");
                    obNodeObjects.addProperty("szObjectKey", noteKey);
                } else {
                    obNodeObjects = new SoapObject("http://www.avectra.com/2005/", "InsertFacadeObject");
                    obNodeObjects.addProperty("szObjectName", "Notes");
                    actvityLogObj.setA01_action("insert");
                    actvityLogObj.setA01_notes("Note inserted for " + ((ApplicattionStaffCaddie)AddNoteTrackingActivity.this.getApplication()).getProfileName());
                }
                SoapObject oNode = new SoapObject("http://www.avectra.com/2005/", "oNode");

                XMLParser xmlParser = new XMLParser();
                // A token found in the save response marks the call as accepted. It is stored both
                // in the application object and in this activity, and later requests use it. A
                // null token leaves response null, and onPostExecute reports failure.
                String authToken = xmlParser.getAuthToken(result);

                if (authToken != null) {

                    ((ApplicattionStaffCaddie)getApplication()).setToken(authToken);
                    AddNoteTrackingActivity.this.authToken = authToken;

                    // Insert mode is checked through the application object here rather than the
                    // editNoteFlag field. The first NotesObject in the insert response supplies
                    // not_key, the new note's key, which ties the log entry to the note and
                    // customer.
                    if (!((ApplicattionStaffCaddie) getApplication()).isEditNoteFlag()) {

                        Document doc = xmlParser.getDomElement(result); // getting DOM
                        NodeList nl = doc.getElementsByTagName("NotesObject");
                        Element e = (Element) nl.item(0);
                        String noteUniqueKey = xmlParser.getValue(e, "not_key");

                        actvityLogObj.setA01_unique_key(noteUniqueKey);
                        actvityLogObj.setA01_cst_key(AddNoteTrackingActivity.this.cstKey);
                        // for a new note the result of the activity log call decides success
                        result = SoapOperation.insertCTAMobileActivityLog(actvityLogObj, null, authToken);
                        if (result != null) {
                            Log.d("Note user log", result);
                        }
                    }
                    // For updates this is the update response; for inserts it is the activity log
                    // call's return value, so a note inserted on the server can still be reported
                    // as not added.
                    response = result;
                }
            } else {
                proBar.dismiss();
                Intent homeIntent = new Intent(AddNoteTrackingActivity.this, ExitLogoutActivity.class);
                startActivity(homeIntent);
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // The dialog is dismissed on every path. A non-null response counts as success; null
            // covers a failed time check, a missing token and, for inserts, a null log result.
            proBar.dismiss();
            if (response != null) {
                if(editNoteFlag){
                    Toast.makeText(AddNoteTrackingActivity.this, "Note updated successfully...", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(AddNoteTrackingActivity.this, "Note added successfully...", Toast.LENGTH_SHORT).show();
                }
                ((ApplicattionStaffCaddie)getApplication()).setCst_key(cstKey);
                ((ApplicattionStaffCaddie)getApplication()).setToken(authToken);
                Intent intent = new Intent(AddNoteTrackingActivity.this,MemberProfile.class);
                startActivity(intent);
                AddNoteTrackingActivity.this.finish();
            }else {
                // The same message is shown for failed updates and failed inserts.
                Toast.makeText(AddNoteTrackingActivity.this, "Note is not added, Please try again ... ", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * DatePickerDialog for getting the date for created new note.
     */

    public final DatePickerDialog.OnDateSetListener mDateListner = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {

            // Show selected date

            String dateString;
            if (dayOfMonth < 10){
                dateString = "0" + String.valueOf(dayOfMonth);
            }else {
                dateString = String.valueOf(dayOfMonth);
            }

            String monthString;
            // monthOfYear is zero-based. For example, monthOfYear 8 and dayOfMonth 7 give "09/07/"
            // followed by the year, while monthOfYear 11 gives "12" without padding.
            if ((monthOfYear+1) < 10){
                monthString = "0" + String.valueOf(monthOfYear+1);
            }else {
                monthString = String.valueOf(monthOfYear+1);
            }

            txtConversationDate.setText(monthString + "/" + dateString +"/" + year);

        }

    };

    /*
     * Inner Class ViewHolder For State
     */

    class ViewHolderForState {
        TextView txtNoteType;
    }

    /**
     * ListAdapter is used for populating the List of the NoteType in spinner.
     */

    public class NoteTypeAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public NoteTypeAdapter(Context context) {

            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return noteTypeList.size();
        }

        @Override
        public NoteType getItem(int position) {
            return noteTypeList.get(position);
        }

        /**
         * Returns the position itself as the id when it is in range and 0 otherwise; all four
         * adapters use the same rule.
         */
        @Override
        public long getItemId(int paramInt) {
            if (paramInt < getCount() && paramInt >= 0)
                return paramInt;

            return 0;
        }

        @Override
        public View getView(int paramInt, View convertView, ViewGroup arg2) {
            // A new holder is created on each call but is replaced by the tagged one when a
            // recycled row is passed in. Only newly inflated rows look up the text view and store
            // the holder as their tag.
            ViewHolderForState holder = new ViewHolderForState();

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.spn_country_list_item, null);
                holder.txtNoteType = (TextView) convertView.findViewById(R.id.txtCountry);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolderForState) convertView.getTag();
            }
            holder.txtNoteType.setText(noteTypeList.get(paramInt).getNoteTypeDescription());
            return convertView;
        }
    }

    /**
     * ListAdapter is used for populating the Subject List in spinner against the Subject key of the NoteType.
     */

    public class NoteSubjectAdapter extends BaseAdapter{

        ArrayList<NoteType.Subjects> subArrayList;
        private LayoutInflater inflater;

        public NoteSubjectAdapter(Context context, ArrayList<NoteType.Subjects> subjectsArrayList) {

            inflater = LayoutInflater.from(context);
            subArrayList = subjectsArrayList;
        }

        @Override
        public int getCount() {
            return subArrayList.size();
        }

        @Override
        public NoteType.Subjects getItem(int position) {
            return subArrayList.get(position);
        }

        @Override
        public long getItemId(int paramInt) {
            if (paramInt < getCount() && paramInt >= 0)
                return paramInt;

            return 0;
        }

        @Override
        public View getView(int paramInt, View convertView, ViewGroup arg2) {
            ViewHolderForState holder = new ViewHolderForState();

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.spn_country_list_item, null);
                holder.txtNoteType = (TextView) convertView.findViewById(R.id.txtCountry);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolderForState) convertView.getTag();
            }
            holder.txtNoteType.setText(subArrayList.get(paramInt).getSubjectDescription());
            return convertView;
        }
    }

    /**
     * ListAdapter is used for populating the Reason List in spinner against the Reason key of the NoteType Subject.
     */

    public class NoteReasonAdapter extends BaseAdapter {

        ArrayList<NoteType.Subjects.Reason> reasonArrayList;
        private LayoutInflater inflater;

        public NoteReasonAdapter(Context context, ArrayList<NoteType.Subjects.Reason> reasons) {

            inflater = LayoutInflater.from(context);
            reasonArrayList = reasons;
        }

        @Override
        public int getCount() {
            return reasonArrayList.size();
        }

        @Override
        public NoteType.Subjects.Reason getItem(int position) {
            return reasonArrayList.get(position);
        }

        @Override
        public long getItemId(int paramInt) {
            if (paramInt < getCount() && paramInt >= 0)
                return paramInt;

            return 0;
        }

        @Override
        public View getView(int paramInt, View convertView, ViewGroup arg2) {
            ViewHolderForState holder = new ViewHolderForState();

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.spn_country_list_item, null);
                holder.txtNoteType = (TextView) convertView.findViewById(R.id.txtCountry);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolderForState) convertView.getTag();
            }
            holder.txtNoteType.setText(reasonArrayList.get(paramInt).getReasonDescription());
            return convertView;
        }
    }

    /**
     * ListAdapter is used for populating the Result List in spinner against the Result key of the NoteType Subject Reason.
     */

    public class NoteResultAdapter extends BaseAdapter {

        ArrayList<NoteType.Subjects.Reason.Results> resultArrayList;
        private LayoutInflater inflater;

        public NoteResultAdapter(Context context, ArrayList<NoteType.Subjects.Reason.Results> resultDes) {

            inflater = LayoutInflater.from(context);
            resultArrayList = resultDes;
        }

        @Override
        public int getCount() {
            return resultArrayList.size();
        }

        @Override
        public NoteType.Subjects.Reason.Results getItem(int position) {
            return resultArrayList.get(position);
        }

        @Override
        public long getItemId(int paramInt) {
            if (paramInt < getCount() && paramInt >= 0)
                return paramInt;

            return 0;
        }

        @Override
        public View getView(int paramInt, View convertView, ViewGroup arg2) {
            ViewHolderForState holder = new ViewHolderForState();

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.spn_country_list_item, null);
                holder.txtNoteType = (TextView) convertView.findViewById(R.id.txtCountry);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolderForState) convertView.getTag();
            }
            // Each row shows the result description, including "PLEASE SELECT" for the placeholder
            // at index 0.
            holder.txtNoteType.setText(resultArrayList.get(paramInt).getResultDescription());
            return convertView;
        }
    }

}
