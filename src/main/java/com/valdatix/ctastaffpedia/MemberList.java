/*
 * Lists member records and lets the user pick rows in bulk to download full profiles or delete
 * stored ones. Rows come either from the last online search held on the application object or from
 * the local offline database. A download runs one SOAP profile call per selected row on a
 * background task. It then serialises each parsed profile under the app's offline_data folder,
 * replaces that row in the database, fetches the photo in a nested task and restarts the activity.
 * Selection state lives on each MemberValues item and is copied into newMemberValList by the row
 * checkbox listener. In report mode the header action exports the shown rows as a PDF and opens it
 * through a FileProvider.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.briritia.util.ConnectionDetector;
import com.briritia.util.GeneratePdfReport;
import com.briritia.util.IndivisualXmlPullParser;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.MemberValues;
import com.briritia.util.SendMail;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import database.StaffCaddieDBConnect;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParserException;

public class MemberList extends Activity implements LocationListener {
    /**
     * Bound to lv in onCreate; it reads the outer memberValList field on every call, so replacing
     * that field and calling notifyDataSetChanged is enough to change what the list shows.
     */
    MyListAdapter listAdapter;
    /**
     * Offline database rows, loaded only in online mode; getView reads it only when onlineFlag is
     * true, so it is never touched while null in offline mode.
     */
    ArrayList<MemberValues> memValListToCheck;

    ListView lv;
    int index;
    /**
     * The currently checked rows, rebuilt in list order from memberValList on every checkbox
     * change; the delete dialog and the download task both iterate it, and both clear it when
     * done.
     */
    ArrayList<MemberValues> newMemberValList;
    MemberProfileValues mpValObj;

    /**
     * The rows the adapter shows: the application's search results online, or database rows
     * offline, later replaced by filtered copies or shrunk by deletion.
     */
    ArrayList<MemberValues> memberValList;
    /**
     * Token placed in the SOAP authorization header; it is filled from the application object only
     * in online mode and stays empty offline, where downloads are not offered.
     */
    String tokenAuthenticated = "";
    /**
     * Selection mode: rows inflated while this is true show their checkbox; the flag is reset to
     * false after a delete, a download or a cancel.
     */
    boolean downloadFlag = false;
    EditText searchMember;
    Button btnOnline, btnOffline, btnDownload, btnCancel, btnDownloadProfiles;
    CheckBox chkBoxDownload;
    LinearLayout llButton;
    ProgressDialog proBar;
    StaffCaddieDBConnect sdbc;
    /**
     * Copied once from the application object in onCreate; toggling the application flag later
     * does not change this activity until it is recreated.
     */
    Boolean onlineFlag;
    TextView txtSearchLabel;
    /**
     * deleteFlag is set only in offline mode and switches the selection button between delete
     * wording with a confirm dialog and download wording with the SOAP task.
     */
    boolean currentLocation = false, deleteFlag = false;
    /**
     * currentDate is fixed at creation and stored as the download date for every row saved in this
     * run; milesRange and zipCode are rewritten by getView from whichever geo row was bound last.
     */
    String xmlString = "", currentDate = "", milesRange = "", zipCode = "";
    /**
     * Written by every photo-download task, so with several tasks it holds only the most recently
     * decoded bitmap.
     */
    Bitmap bitmapToDownload = null;
    /**
     * The launching intent must carry the FromReport extra: the extras bundle is read with no null
     * check.
     */
    boolean isFromReport;
    String phoneNo;
    ProgressBar proBar1;

    /**
     * Wires every view and handler; the order matters because onlineFlag and deleteFlag must be
     * settled before the adapter is created, since getView reads both for each row.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_list_activity);
        searchMember = (EditText) findViewById(R.id.search_member);
        txtSearchLabel = (TextView) findViewById(R.id.txtSearchLabel);
        isFromReport = getIntent().getExtras().getBoolean("FromReport");
        ImageView backButton = (ImageView)findViewById(R.id.btnBack);
        View.OnClickListener backButtonClickListener = new BackHomeButtonHandler(backButton, getApplicationContext(), this);
        backButton.setOnClickListener(backButtonClickListener);
        ImageView addIndividuaiImageView = (ImageView)findViewById(R.id.imgAddInd);
        // The same header icon opens AddIndividual with blank names in normal mode and becomes the
        // PDF export action in report mode; the click handler rechecks isFromReport at click time.
        if (isFromReport) {
            addIndividuaiImageView.setBackgroundResource(R.drawable.export_as_pdf);
            ((TextView) findViewById(R.id.txtAddInd)).setText("PDF");
        }  else {
            addIndividuaiImageView.setBackgroundResource(R.drawable.add_individual);
        }
        addIndividuaiImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromReport) {
                    exportPDF();
                } else {
                    Intent i = new Intent(MemberList.this, AddIndividual.class);
                    i.putExtra("firstName", "");
                    i.putExtra("lastName", "");
                    startActivity(i);
                }
            }
        });

        LinearLayout llStaticData = (LinearLayout) findViewById(R.id.llStaticData);

        final ConnectionDetector connectionDetector = new ConnectionDetector(this);
        Boolean isTablet = connectionDetector.isTablet();

        final TextView txtMembershipMail = (TextView) findViewById(R.id.membershipMail);
        final TextView txtTechSuppotMail = (TextView) findViewById(R.id.techSupportMail);

        final SendMail sendMail = new SendMail(this);

        // The two support contact links are shown underlined only on tablets; their click
        // listeners are attached in both cases, but a GONE container cannot receive taps.
        if (isTablet) {
            llStaticData.setVisibility(View.VISIBLE);
            SpannableString content = new SpannableString("membership@mail.example");
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            txtMembershipMail.setText(content);

            SpannableString content1 = new SpannableString("techsupport@mail.example");
            content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
            txtTechSuppotMail.setText(content1);
        } else {
            llStaticData.setVisibility(View.GONE);
        }
        txtMembershipMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMail.sendEmail("membership@mail.example");
            }
        });
        txtTechSuppotMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMail.sendEmail("techsupport@mail.example");
            }
        });

        Log.e("offline clicked.", ((ApplicattionStaffCaddie)getApplication()).isOnlineFlag()+"");

        Calendar c = Calendar.getInstance();

        // Two-digit month and day then four-digit year, the text passed to insert_member as the
        // download date.
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        currentDate = df.format(c.getTime());

        mpValObj = new MemberProfileValues();
        memberValList = new ArrayList<MemberValues>();
        newMemberValList = new ArrayList<MemberValues>();
        onlineFlag = ((ApplicattionStaffCaddie)getApplication()).isOnlineFlag();

        currentLocation = ((ApplicattionStaffCaddie) getApplication()).isCurrentLocation();

        Log.d("Online Flag", onlineFlag.toString());
        btnOnline = (Button) findViewById(R.id.btnOnline);
        btnOffline = (Button) findViewById(R.id.btnOffline);
        btnDownload = (Button) findViewById(R.id.downloadButton);
        btnCancel = (Button) findViewById(R.id.downloadCancel);
        btnDownloadProfiles = (Button) findViewById(R.id.downloadProfile);
        chkBoxDownload = (CheckBox) findViewById(R.id.checkBox1);
        sdbc = new StaffCaddieDBConnect(this);

        // Online: results come from the application, and the offline rows are loaded so getView
        // can mark which results are already downloaded.
        if (onlineFlag) {
            TextView txt = (TextView) findViewById(R.id.txtHeaderName);
            txt.setText("Result");
            memberValList = (ArrayList<MemberValues>) ((ApplicattionStaffCaddie) getApplication()).getMemberValList();

            memValListToCheck = new ArrayList<MemberValues>();
            memValListToCheck = sdbc.getMemberListOffline();

            tokenAuthenticated = ((ApplicattionStaffCaddie) getApplication()).getToken();
            // With no online results the activity stores a result code supplied by the application
            // but does not finish, so the code reaches the caller only when the user leaves.
            if (memberValList.size() < 1) {
                setResult(((ApplicattionStaffCaddie) getApplication()).getNo_memberlist_to_display_online());
            }
        } else {
            // Offline "Briefcase" mode: the selection button becomes a delete action and the name
            // filter box is shown.
            TextView txt = (TextView) findViewById(R.id.txtHeaderName);
            txt.setText("Briefcase");
            memberValList = sdbc.getMemberListOffline();
            System.out.println(" The size of the offline mem list is " + memberValList.size());
            btnDownload.setBackgroundResource(R.drawable.delete_profile);
            btnDownloadProfiles.setText("Delete Profiles");
            deleteFlag = true;
            searchMember.setVisibility(View.VISIBLE);

            // Holds the list loaded just above; the filter always scans this full set, even after
            // memberValList has been replaced by a filtered copy.
            final ArrayList tempmMemberValList = memberValList;

            searchMember.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Case is ignored by upper-casing both sides, and a row matches when either
                    // name starts with the typed text: "jo" keeps first name "John" and last name
                    // "Jones" but not "Mojo".
                    if ((s.length() > 0)) {
                        String str = s.toString().toUpperCase();
                        System.out.println("The Value of the s in afterTestChange is : " + str);
                        ArrayList<MemberValues> sortedMemberValList = new ArrayList<MemberValues>();
                        System.out.println("The length tempmemVallist  : " + tempmMemberValList.size());
                        try {
                            if (tempmMemberValList.size() > 0) {
                                for (int i = 0; i < tempmMemberValList.size(); i++) {
                                    MemberValues memValues = new MemberValues();
                                    memValues = (MemberValues) tempmMemberValList.get(i);
                                    String first_name = memValues.getFirstName().toUpperCase();
                                    String last_name = memValues.getLastName().toUpperCase();
                                    System.out.println("First name " + first_name + " Last name " + last_name);
                                    if (first_name.startsWith(str) || last_name.startsWith(str)) {
                                        System.out.println("in the if check " + str);
                                        sortedMemberValList.add(memValues);
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            Log.d("Exception :->", exception.getMessage());
                        }
                        System.out.println("sorted member list size " + sortedMemberValList.size());
                        // The matches are assigned as a copy, so later removals from memberValList
                        // during a delete leave the captured full list unchanged.
                        memberValList = (ArrayList<MemberValues>) sortedMemberValList.clone();
                        listAdapter.notifyDataSetChanged();
                    } else {
                        // Clearing the box reloads from the database rather than the captured
                        // list, so profiles deleted since creation do not reappear.
                        memberValList = sdbc.getMemberListOffline();
                        listAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        llButton = (LinearLayout) findViewById(R.id.llBot);

        // Enters selection mode; resetting the adapter drops the recycled rows, so every row is
        // inflated again and gets its checkbox shown.
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnDownload.setVisibility(View.GONE);
                llButton.setVisibility(View.VISIBLE);
                downloadFlag = true;
                lv.setAdapter(listAdapter);
                System.out.println(" The Download button is clicked");
            }
        });

        // Leaves selection mode without touching the database: clears the selection list, unchecks
        // every item and restores the button label for the current mode.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnDownload.setVisibility(View.VISIBLE);
                downloadFlag = false;
                if (newMemberValList.size() >= 0) {
                    newMemberValList.clear();
                    for (int i = 0; i < memberValList.size(); i++) {
                        if (memberValList.get(i).isSelected()) {
                            memberValList.get(i).setSelected(false);
                        }
                    }
                    if (deleteFlag) {
                        btnDownloadProfiles.setText("Delete Profiles");
                    } else {
                        btnDownloadProfiles.setText("Dowload Profiles");
                    }
                }
            }
        });

        // Acts only when at least one row is checked; offline it asks for confirmation and
        // deletes, online it starts the background download.
        btnDownloadProfiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newMemberValList.size() > 0) {
                    // The button stays disabled until the dialog is answered; on the download path
                    // it is re-enabled only by the activity restart after success.
                    btnDownloadProfiles.setEnabled(false);
                    if (deleteFlag) {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(MemberList.this);
                        builder1.setMessage("You are about to Delete " + newMemberValList.size() + " profiles, Are you sure?");
                        builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (newMemberValList.size() > 0) {
                                    for (int i = 0; i < newMemberValList.size(); i++) {
                                        // Each selected profile is removed in three places: its
                                        // database row, its offline_data folder and its entry in
                                        // the shown list.
                                        sdbc.deleteProfile(newMemberValList.get(i).getCst_key());

                                        try {
                                            // The folder's files are deleted first because
                                            // File.delete removes a directory only when it is
                                            // empty.
                                            File myDir = new File(getApplicationContext().getFilesDir() + "/offline_data/" + newMemberValList.get(i).getCst_key());
                                            if (myDir.exists() && myDir.isDirectory()) {
                                                File[] files = myDir.listFiles();
                                                if (files != null) { // listFiles can return null on I/O error
                                                    for (File f : files) {
                                                        f.delete();
                                                    }
                                                }
                                                if (myDir.delete()) {
                                                    System.out.println(" Successfully deleted for local storage");
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Matches the shown rows by cst key, so a profile present
                                        // in the list is dropped from it even though the selection
                                        // list holds its own references.
                                        for (int j = 0; j < memberValList.size(); j++) {
                                            if (newMemberValList.get(i).getCst_key().equals(memberValList.get(j).getCst_key())) {
                                                memberValList.remove(j);
                                            }
                                        }
                                    }
                                    Toast.makeText(getApplicationContext(), " Profiles Deleted Successfully...", Toast.LENGTH_SHORT).show();
                                }
                                // Resets the UI to browse mode after the deletions: empties the
                                // selection, restores the label, hides the action bar and shows
                                // the entry button again.
                                newMemberValList.clear();
                                btnDownloadProfiles.setText("Delete Profiles");
                                llButton.setVisibility(View.GONE);
                                btnDownload.setVisibility(View.VISIBLE);
                                // Unchecks whatever rows remain so the next selection round starts
                                // empty.
                                for (int i = 0; i < memberValList.size(); i++) {
                                    if (memberValList.get(i).isSelected()) {
                                        memberValList.get(i).setSelected(false);
                                    }
                                }
                                downloadFlag = false;
                                listAdapter.notifyDataSetChanged();

                                btnDownloadProfiles.setEnabled(true);
                            }
                        });
                        // Declining keeps the current selection and selection mode and only
                        // re-enables the button.
                        builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Toast.makeText(getApplicationContext(), "Delete Canceled ..", Toast.LENGTH_SHORT).show();
                                btnDownloadProfiles.setEnabled(true);
                            }
                        });
                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                    } else {
                        // Download path: the task reads newMemberValList in the background and
                        // restarts this activity when parsing succeeds.
                        new MyTaskExecuteSearch().execute();
                    }
                } else {
                    // Nothing is checked: a toast only, its wording chosen by the current mode.
                    if (deleteFlag) {
                        Toast.makeText(getApplicationContext(), " Please Select Member to Delete ....", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), " Please Select Member to Download ....", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        lv = (ListView) findViewById(R.id.lvMember);
        lv.setVisibility(View.VISIBLE);
        // Multiple-choice mode on the ListView; the selection the code acts on is tracked by the
        // item flags and newMemberValList, not by the ListView's checked positions.
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listAdapter = new MyListAdapter(MemberList.this);
        lv.setAdapter(listAdapter);
        // Opening a profile first checks the session through SoapOperation.getTimeDifference; a
        // false result sends the user to ExitLogoutActivity instead.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if(SoapOperation.getTimeDifference(MemberList.this)) {
                    MemberValues memberValues = (MemberValues) lv.getItemAtPosition(position);
                    // Rows whose state record is "1" are not opened; getView shows them with the
                    // add-LMR panel instead of the arrow.
                    if (!memberValues.getStaterecord().equalsIgnoreCase("1")) {
                        ((ApplicattionStaffCaddie) getApplication()).setCst_key(memberValues.getCst_key());
                        ((ApplicattionStaffCaddie) getApplication()).setMemValObj(memberValues);
                        // Only online mode hands the token on, because offline there is none to
                        // pass.
                        if (onlineFlag) {
                            ((ApplicattionStaffCaddie) getApplication()).setToken(tokenAuthenticated);
                            System.out.println(" in the on the iemclick  method cstkey is  " + memberValues.getCst_key());
                        }
                        Intent intent = new Intent(MemberList.this, MemberProfile.class);
                        // Request code 10; whatever result code the profile screen returns is
                        // handled in onActivityResult.
                        startActivityForResult(intent, 10);
                    }
                } else {
                    startActivity(new Intent(MemberList.this, ExitLogoutActivity.class));
                }
            }
        });
        // Switching to online needs a non-blank token; with one, the application flag is set and
        // this screen finishes so the caller can show online data, otherwise a login dialog
        // appears.
        btnOnline.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Boolean isInternetPresent = false;

                // A null token and a blank token both lead to the same dialog, whose OK button
                // returns result 111.
                if(((ApplicattionStaffCaddie) getApplication()).getToken() != null) {
                    if(((ApplicattionStaffCaddie) getApplication()).getToken().trim().length() >0 ) {
                        ((ApplicattionStaffCaddie) getApplication()).setOnlineFlag(true);
                        Log.e("online clicked...", "true");
                        finish();
                        Log.e("online clicked...","true");
                    } else {
                        showAlertDialog(MemberList.this, "Please login", isInternetPresent);

                    }
                } else {
                    showAlertDialog(MemberList.this, "Please login", isInternetPresent);

                }
            }
        });

        // Switching to offline does anything only when the app is currently online and at least
        // one profile is stored; it then returns result 333 and finishes.
        btnOffline.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(((ApplicattionStaffCaddie) getApplication()).isOnlineFlag()){
                    ArrayList<MemberValues> tempmMemberValList =  sdbc.getMemberListOffline();

                    if(tempmMemberValList.size() > 0){
                        ((ApplicattionStaffCaddie) getApplication()).setOnlineFlag(false);
                        setResult(333);
                        finish();
                    } else {
                        Toast.makeText(MemberList.this, "No profile Downloaded",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Keeps the soft keyboard closed when the screen opens even though the filter box may be
        // visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    /**
     * Sends email to one address through the system chooser; the literal text "null" and the empty
     * string are both treated as a missing address.
     */
    protected void sendEmail(String emailAdds) {
        if (!emailAdds.equals("null")) {
            if (emailAdds.equals("")) {
                Toast.makeText(getApplicationContext(), "Email id not available", Toast.LENGTH_LONG).show();
            } else {
                try {
                    // The catch shows a toast when starting the chooser throws.
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("plain/text");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailAdds});
                    startActivity(Intent.createChooser(emailIntent, ""));
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Email is not configured on this device.", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Email id not available", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (onlineFlag) {
        }
    }

    /**
     * Returns result 111 to the caller and closes this screen; the login dialog's OK button is its
     * only caller here.
     */
    public void loginForOnlineData() {
        setResult(111);
        finish();
    }

    /**
     * Shows a dialog titled with the message; OK calls loginForOnlineData, so every dialog from
     * this method ends the activity with result 111.
     */
    public void showAlertDialog(final Context context, String message,
                                Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(message);

        // Setting Icon to Dialog
        alertDialog.setIcon(getResources().getDrawable(R.drawable.star_red));

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loginForOnlineData();
            }
        });


        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Result codes 111, 222 and 0 from a child screen are stored as this activity's own result so
     * they reach the caller when it finishes; any other code leaves the result unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("Start activity on result ");
        if (resultCode == 111) {
            setResult(111);
        } else if (resultCode == 222){
            setResult(222);
        } else if (resultCode == 333) {

            // Code 333 comes from a child MemberList's offline button; a new MemberList is opened
            // in list mode rather than report mode.
            Intent intent2 = new Intent(this, MemberList.class).putExtra("FromReport", false);
            startActivityForResult(intent2, 10);

        } else if (resultCode == 0){
            setResult(0);
        }
    }

    /**
     * Downloads the selected profiles: a spinner dialog is shown first, the SOAP calls run in the
     * background, and parsing, saving and the restart run back on the UI thread.
     */
    private class MyTaskExecuteSearch extends AsyncTask<Void, Void, ArrayList<String>> {

        @Override
        protected void onPreExecute() {
            proBar = new ProgressDialog(MemberList.this);
            proBar.setMessage("Downloading .....");
            proBar.setMax(100);
            proBar.setCancelable(false);
            proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            proBar.show();
        }

        /**
         * Calls run one after another in selection order, so response i belongs to
         * newMemberValList entry i.
         */
        @Override
        protected ArrayList<String> doInBackground(Void... params) {
            ArrayList<String> sopResList = new ArrayList<String>();
            for (int i = 0; i < newMemberValList.size(); i++) {
                // Every call sends the token this activity captured at creation; the refreshed
                // token taken from each response is stored only on the application object.
                String resForCstKey = executeSearchProfile(tokenAuthenticated, newMemberValList.get(i).getCst_key());
                sopResList.add(resForCstKey);
            }
            System.out.println("The size of the result list after executing WS profile search" + sopResList.size());
            return sopResList;
        }

        /**
         * Parses every response before saving any, so a parse failure anywhere saves nothing and
         * shows a connection error instead of restarting.
         */
        @Override
        protected void onPostExecute(ArrayList<String> sopResList) {
            IndivisualXmlPullParser xmlParsingObject;
            try {
                ArrayList<Object> objList = new ArrayList<Object>();
                for (int i = 0; i < sopResList.size(); i++) {
                    xmlParsingObject = new IndivisualXmlPullParser();
                    ArrayList<MemberProfileValues> tempList;
                    // Only the first profile parsed from each response is kept.
                    tempList = xmlParsingObject.newPullParser(sopResList.get(i));
                    objList.add((MemberProfileValues) tempList.get(0));
                }
                System.out.println("After xml parsing the size of the mem profile val list is " + objList.size());
                for (int i = 0; i < objList.size(); i++) {
                    System.out.println("size of the list .............." + objList.size());
                    System.out.println("result name .............." + ((MemberProfileValues) objList.get(i)).getFirstName());
                    System.out.println("result cst key.............." + ((MemberProfileValues) objList.get(i)).getCst_key());
                    // The photo is fetched on its own task and written into the
                    // offline_data/<cst_key> folder, the folder that saveObject creates for the
                    // same key.
                    new AsyncTaskImageDownloader(((MemberProfileValues) objList.get(i)).getPhotoFile(), ((MemberProfileValues) objList.get(i)).getCst_key(), getApplicationContext()).execute();
                    MemberProfileValues memberProVal = new MemberProfileValues();
                    memberProVal = (MemberProfileValues) objList.get(i);
                    System.out.println(" Cst Key in alert box is " + memberProVal.getCst_key());
                    // Saving happens on the UI thread, one profile at a time, in parse order.
                    saveObject(memberProVal);
                }
                // The count is read before the selection list is cleared just below.
                Toast.makeText(MemberList.this, newMemberValList.size() + " Profiles downloaded successfully", Toast.LENGTH_SHORT).show();
                newMemberValList.clear();
                downloadFlag = false;
                for (int i = 0; i < memberValList.size(); i++) {
                    if (memberValList.get(i).isSelected()) {
                        memberValList.get(i).setSelected(false);
                    }
                }

                // Restarting rebuilds the screen with fresh data: in online mode memValListToCheck
                // is reloaded, so the new downloads show their briefcase icon.
                MemberList.this.finish();
                final Intent intent1 = new Intent(MemberList.this, MemberList.class).putExtra("FromReport", isFromReport);
                startActivity(intent1);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), " Connection Error ", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), " Connection Error ", Toast.LENGTH_SHORT).show();
            }
            proBar.dismiss();
        }

        /**
         * Writes the profile with Java serialization to offline_data/<cst_key>/<cst_key>ObjFile,
         * then replaces the database row for the matching selected list item.
         */
        public void saveObject(MemberProfileValues memberProfileValues) {
            ObjectOutputStream objectOutputStream = null;
            try {
                System.out.println("in the save object cst key " + memberProfileValues.getCst_key() + " Name " + memberProfileValues.getFirstName());
                // Creates the per-key folder when absent; the delete flow in onCreate removes this
                // same folder.
                File myDir = new File(getApplicationContext().getFilesDir() + "/offline_data/" + memberProfileValues.getCst_key());
                if (!myDir.exists()) {
                    myDir.mkdirs();
                    Log.e("SUccessfull", "dir created ..." + myDir.getAbsolutePath());
                }

                File objectFile = new File(myDir, memberProfileValues.getCst_key() + "ObjFile");

                // FileOutputStream replaces any earlier object file, so a second download of the
                // same key overwrites the stored profile.
                objectOutputStream = new ObjectOutputStream(new FileOutputStream(objectFile));
                MemberProfileValues objectValue = new MemberProfileValues();
                objectValue = memberProfileValues;
                memberProfileValues.getArrayAddressValues();
                objectOutputStream.writeObject(objectValue);
                System.out.println("miles is " + milesRange + " & zip is " + zipCode + "in save object");
                // Deleting before inserting keeps one database row per cst key when a profile is
                // downloaded again.
                for (int i = 0; i < newMemberValList.size(); i++) {
                    if (newMemberValList.get(i).getCst_key().equals(memberProfileValues.getCst_key())) {
                        sdbc.deleteProfile(memberProfileValues.getCst_key());
                        // Joins both address lines with " , "; line one "12 Main St" and line two
                        // "Suite 4" give "12 Main St , Suite 4", and an empty line two leaves a
                        // trailing " , ".
                        String address = newMemberValList.get(i).getAddress1() + " , " + newMemberValList.get(i).getAddress2();
                        sdbc.insert_member(newMemberValList.get(i).getCst_key(), newMemberValList.get(i).getFirstName(), newMemberValList.get(i).getLastName(), newMemberValList.get(i).getEmail(), newMemberValList.get(i).getPhone(), address, currentDate, newMemberValList.get(i).getMiles(), newMemberValList.get(i).getZip(), newMemberValList.get(i).getSearchZip(), newMemberValList.get(i).getCity(), newMemberValList.get(i).getState(), newMemberValList.get(i).getDistance(), newMemberValList.get(i).getMember(), newMemberValList.get(i).getMemberJoinDate(), newMemberValList.get(i).getMemberType());
                    }
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(MemberList.this, "Error to download Profile, try again...", Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(MemberList.this, "Error to download Profile, try again...", Toast.LENGTH_LONG).show();
            } finally {
                // The stream is closed only if it was opened; a failure here shows the same
                // download-error toast as the write errors above.
                try {
                    if (objectOutputStream != null) {
                        objectOutputStream.flush();
                        objectOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(MemberList.this, "Error to download Profile, try again...", Toast.LENGTH_LONG).show();
                }
            }
        }

        /**
         * Builds and sends one ExecuteMethod SOAP request for a single cst key, stores the auth
         * token found in the reply on the application object and returns the raw reply text for
         * the parser.
         */
        public String executeSearchProfile(String tokenAuthenticated, String cstKey) {
            SoapObject request;
            request = new SoapObject("http://www.avectra.com/2005/",
                    "ExecuteMethod");

            // The service and method names select the individual-profile load on the server.
            request.addProperty("serviceName", "AVODIGYAMPWS");
            request.addProperty("methodName", "client_avo_load_individual_profile");

            // Arguments travel as a parameters element holding one Parameter, named cstkey, whose
            // value is the key.
            SoapObject requestSoapObj = new SoapObject("http://www.avectra.com/2005/",
                    "parameters");
            SoapObject Parameter = new SoapObject("http://www.avectra.com/2005/", "Parameter");
            Parameter.addProperty("Name", "cstkey");
            Parameter.addProperty("Value", cstKey);
            requestSoapObj.addSoapObject(Parameter);
            request.addSoapObject(requestSoapObj);

            // The envelope is built for SOAP 1.1, and the request object becomes its body.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapSerializationEnvelope.VER11);

            envelope.setOutputSoapObject(request);
            // The header carries exactly one element, the authorization token built below.
            Element[] header = new Element[1];
            header[0] = buildAuthHeader(tokenAuthenticated);
            envelope.headerOut = header;
            System.out.println("request to web validate..." + request.toString());

            // The second argument is the SOAPAction for this call.
            String response = SoapOperation.soapCall(envelope, "http://www.avectra.com/2005/ExecuteMethod");

            XMLParser xmlParsingobject = new XMLParser();
            // Each reply carries a token that replaces the one held by the application.
            String authToken = xmlParsingobject.getAuthToken(response);
            System.out.println(" auth token in memberlist updated");
            ((ApplicattionStaffCaddie) getApplication()).setToken(authToken);
            return response;
        }

        /**
         * Builds an authorization element whose single child Token element holds the token as
         * text.
         */
        private Element buildAuthHeader(String tokenAuthenticated) {

            Element h = new Element().createElement("http://www.avectra.com/2005/", "AuthorizationToken ");

            Element session = new Element().createElement("http://www.avectra.com/2005/", "Token");

            session.addChild(org.kxml2.kdom.Node.TEXT, tokenAuthenticated);
            h.addChild(org.kxml2.kdom.Node.ELEMENT, session);
            return h;
        }

        /**
         * Downloads one profile photo to temp_data/<cst_key>/img_<cst_key>.jpeg, decodes it
         * downsampled and stores a JPEG copy at quality 90 under offline_data/<cst_key>.
         */
        public class AsyncTaskImageDownloader extends AsyncTask<Void, Void, Bitmap> {
            String img_url, cst_key;
            Context context;
            Bitmap bitmap = null;

            public AsyncTaskImageDownloader(String img_url, String cst_key, Context context) {
                this.img_url = img_url;
                this.context = context;
                this.cst_key = cst_key;
            }

            @Override
            protected Bitmap doInBackground(Void... params) {

                try {
                    URL url = null;
                    url = new URL(img_url);
                    // This first connection is used only to log the content length; the bytes are
                    // read through a second stream opened from the same URL.
                    URLConnection conection = url.openConnection();
                    conection.connect();
                    int fileLength = conection.getContentLength();
                    Log.i("ANDRO_ASYNC", "Lenght of file: " + fileLength);

                    // download the file
                    InputStream input = new BufferedInputStream(url.openStream());
                    // A failure while creating the temp folder or copying the bytes is only
                    // logged; the decode step below then reads whatever file is on disk.
                    try {
                        File myDir = new File(getApplicationContext().getFilesDir() + "/temp_data/" + cst_key);
                        if (!myDir.exists()) {
                            myDir.mkdirs();
                            Log.e("SUccessfull", "dir created ..." + myDir.getAbsolutePath());
                        }
                        String file_Name = "img_" + cst_key + ".jpeg";
                        File file = new File(myDir, file_Name);
                        FileOutputStream imageOutput = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[1024];
                            int size = -1;
                            // read returns -1 at the end of the stream, which ends the loop, and
                            // only the bytes actually read are written.
                            while ((size = input.read(buffer, 0, buffer.length)) >= 0) {
                                imageOutput.write(buffer, 0, size);
                            }
                        } finally {
                            imageOutput.close();

                        }

                    } catch (IOException e) {
                        Log.e("Error to download image ..........", "" + e);
                    }
                    input.close();

                    // The path rebuilt here is the same temp file written above.
                    File f = new File(getApplicationContext().getFilesDir().toString(), "/temp_data/" + cst_key + "/" + "img_" + cst_key + ".jpeg");
                    bitmapToDownload = decodeFile(f);

                    // When decoding fails the bitmap is null; compress then throws inside
                    // downLoadImage, where it is caught, and no offline copy is written.
                    downLoadImage(cst_key, bitmapToDownload);
                    return bitmapToDownload;

                } catch (Exception e) {
                    Log.i("----------------------->", e.getMessage());
                }
                return null;
            }

            /**
             * Writes the bitmap into the offline_data/<cst_key> folder without creating it, so it
             * depends on saveObject having created that folder; otherwise the open throws and is
             * caught.
             */
            public void downLoadImage(String cst_key, Bitmap bitmapToDownload) {
                FileOutputStream outputStream;
                try {
                    File dir = new File(getApplicationContext().getFilesDir() + "/offline_data/" + cst_key);
                    String file_Name = "img_" + cst_key + ".jpeg";

                    File file = new File(dir,file_Name);
                    outputStream = new FileOutputStream(file);
                    bitmapToDownload.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * Decodes in two passes: the first reads only the image size, the second decodes with
             * a power-of-two inSampleSize chosen from that size.
             */
            private Bitmap decodeFile(File f) {
                try {
                    //Decode image size
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(new FileInputStream(f), null, o);
                    //The new size we want to scale to
                    final int REQUIRED_SIZE = 160;
                    //Find the correct scale value. It should be the power of 2.
                    int scale = 1;
                    // Doubles the scale while halving it again would keep both sides at least 160:
                    // a 1000x800 image goes to scale 2 (250x200 still fits) then 4, where 125 is
                    // below 160, so the image decodes at 250x200.
                    while (o.outWidth / scale / 2 >= REQUIRED_SIZE &&o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                        scale *= 2;
                    }

                    //Decode with inSampleSize
                    BitmapFactory.Options o2 = new BitmapFactory.Options();
                    o2.inSampleSize = scale;
                    return BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
                } catch (FileNotFoundException e) {
                    // A missing file yields null, which downLoadImage then cannot compress.
                    return null;
                }
            }
        }

    }

    /**
     * Cached child views of one row, stored as the row's tag so recycled rows skip the
     * findViewById calls.
     */
    class ViewHolder {
        TextView txtName, txtRecNo, txtPrimaryLMR, txtEmail, txtPhone, txtAdd, txtCityState, txtMember, txtMemberJoinDate,
                txtMilesZip, txtDistance, txtRemovalLable, txtDownloadedOn;
        ImageView imgBrief, imgAddLmr, imgArrow;
        LinearLayout llAddLmr;
        CheckBox chkBox;
        String cstKey = "";
    }

    /**
     * Adapter over the outer memberValList; rows are built from member_list_item and bound in
     * getView.
     */
    public class MyListAdapter extends BaseAdapter {
        LayoutInflater inflater;
        Context con;

        public MyListAdapter(Context con) {
            inflater = LayoutInflater.from(con);
            this.con = con;
        }

        @Override
        public int getCount() {
            return memberValList.size();
        }

        @Override
        public MemberValues getItem(int position)
                throws IndexOutOfBoundsException {
            return memberValList.get(position);
        }

        /**
         * Out-of-range positions return id 0 instead of throwing.
         */
        @Override
        public long getItemId(int position) throws IndexOutOfBoundsException {
            if (position < getCount() && position >= 0)
                return position;
            else
                return 0;
        }

        /**
         * Binds one row. Its checkbox listener keeps the item flags, newMemberValList and the
         * button label in step, and the row's state record decides its look and which actions are
         * live.
         */
        @Override
        public View getView(int position, View laCon, ViewGroup parent) {
            final MemberValues mVal = memberValList.get(position);
            String addOne = "";
            String cityState = "";
            // Joins the address lines with ", ", using whichever part is non-blank; the result is
            // stored on the holder but the address view stays hidden.
            if (mVal.getAddress1().trim().length() != 0) {
                addOne = mVal.getAddress1();
                if(mVal.getAddress2().trim().length() != 0) {
                    addOne = addOne + ", " + mVal.getAddress2();
                }
            } else {
                if(mVal.getAddress2().trim().length() != 0) {
                    addOne = mVal.getAddress2();
                }
            }
            // City and state are joined the same way and the zip is appended after a space: city
            // "X", state "Y", zip "123" give "X, Y 123", while zip alone gives " 123".
            if (mVal.getCity().trim().length() != 0) {
                cityState = mVal.getCity();
                if(mVal.getState().trim().length() != 0) {
                    cityState = cityState + ", " + mVal.getState();
                }
            } else {
                if(mVal.getState().trim().length() != 0) {
                    cityState = mVal.getState();
                }
            }
            if(mVal.getZip().trim().length() != 0) {
                cityState = cityState+" "+mVal.getZip();}

            ViewHolder holder;

            // A new row is inflated only when there is no recycled view; checkbox visibility and
            // the listener are set only here, so recycled rows keep what they had.
            if (laCon == null) {
                holder = new ViewHolder();
                laCon = inflater.inflate(R.layout.member_list_item, null);
                holder.txtName = (TextView) laCon.findViewById(R.id.txtName);
                holder.txtRecNo = (TextView) laCon.findViewById(R.id.txtRecNo);
                holder.txtPrimaryLMR = (TextView) laCon.findViewById(R.id.txtPrimaryLMR);
                holder.txtEmail = (TextView) laCon.findViewById(R.id.txtEmail);
                holder.txtPhone = (TextView) laCon.findViewById(R.id.txtPhone);
                holder.txtAdd = (TextView) laCon.findViewById(R.id.txtAdd);
                holder.txtCityState = (TextView) laCon.findViewById(R.id.txtCityState);
                holder.txtMember = (TextView) laCon.findViewById(R.id.txtMember);
                holder.txtMemberJoinDate = (TextView) laCon.findViewById(R.id.txtMemberJoinDate);
                holder.txtMilesZip = (TextView) laCon.findViewById(R.id.txtMilesZip);
                holder.txtDistance = (TextView) laCon.findViewById(R.id.txtDistance);

                holder.imgBrief = (ImageView) laCon.findViewById(R.id.imgBrief);
                holder.imgAddLmr = (ImageView) laCon.findViewById(R.id.imgAddLmr);
                holder.imgArrow = (ImageView) laCon.findViewById(R.id.imgArrow);
                holder.llAddLmr = (LinearLayout) laCon.findViewById(R.id.llAddLmr);
                holder.txtRemovalLable = (TextView) laCon.findViewById(R.id.txtRemovalLable);
                holder.txtDownloadedOn = (TextView) laCon.findViewById(R.id.txtDownloadedOn);
                holder.chkBox = (CheckBox) laCon.findViewById(R.id.checkBox1);

                // Checkboxes are shown only for rows inflated in selection mode, which is why the
                // download button resets the adapter.
                if (downloadFlag) {
                    holder.chkBox.setVisibility(View.VISIBLE);
                }

                holder.chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // The position comes from the tag set on each bind, so a recycled checkbox
                        // updates the row it currently shows rather than the one it was built for.
                        int getPosition = (Integer) compoundButton.getTag();
                        memberValList.get(getPosition).setSelected(compoundButton.isChecked());
                        // The selection list is rebuilt from scratch in list order; with two rows
                        // checked online the label reads "Download (2) Profiles".
                        newMemberValList.clear();
                        for (int i = 0; i < memberValList.size(); i++) {
                            if (memberValList.get(i).isSelected()) {
                                newMemberValList.add(memberValList.get(i));
                                if (deleteFlag) {
                                    btnDownloadProfiles.setText("Delete (" + newMemberValList.size() + ") Profiles");
                                } else {
                                    btnDownloadProfiles.setText("Download (" + newMemberValList.size() + ") Profiles");
                                }
                            }
                        }
                        // The loop sets the label only while something is selected, so a separate
                        // step writes the zero count.
                        if (newMemberValList.size() == 0) {
                            if (deleteFlag) {
                                btnDownloadProfiles.setText("Delete (" + newMemberValList.size() + ") Profiles");
                            } else {
                                btnDownloadProfiles.setText("Download (" + newMemberValList.size() + ") Profiles");
                            }
                        }

                    }
                });

                // A new row stores its holder here; a recycled row reads it back below.
                laCon.setTag(holder);
            } else {
                holder = (ViewHolder) laCon.getTag();
            }

            mVal.getPhone();
            // State record "1" rows get the disabled background, the add-LMR panel and no arrow;
            // onItemClick also ignores them.
            if (mVal.getStaterecord().equalsIgnoreCase("1")) {
                holder.imgArrow.setVisibility(View.GONE);
                holder.llAddLmr.setVisibility(View.VISIBLE);
                laCon.setPadding(10, 10, 10, 10);
                // setBackground exists only from API 16, so older devices use the older
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < 16) {
                    laCon.setBackgroundDrawable(ContextCompat.getDrawable(con, R.drawable.search_list_disable));
                } else {
                    laCon.setBackground(ContextCompat.getDrawable(con, R.drawable.search_list_disable));
                }
            } else {
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.llAddLmr.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT < 16) {
                    laCon.setBackgroundDrawable(ContextCompat.getDrawable(con, R.drawable.search_list_background));
                } else {
                    laCon.setBackground(ContextCompat.getDrawable(con, R.drawable.search_list_background));
                }
            }
            final String indCstKey = mVal.getCst_key();
            // The panel opens AddNewLMR for this row's key and also stores the key on the
            // application.
            holder.llAddLmr.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ((ApplicattionStaffCaddie) getApplication()).setCst_key(indCstKey);
                    Intent intent = new Intent(MemberList.this, AddNewLMR.class);
                    intent.putExtra("CstKey", indCstKey);
                    startActivity(intent);
                }
            });

            final String emailAdds = mVal.getEmail();
            holder.txtEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("Email Adds", emailAdds);
                    // Only rows with state record "0" send email on tap, matching the underline
                    // applied to their email text.
                    if (mVal.getStaterecord().equalsIgnoreCase("0")) {
                        sendEmail(emailAdds);
                    }
                }
            });

            // Marks each online result already saved offline by comparing cst keys; it runs over
            // the whole list on every bind, costing rows times offline rows per call.
            if (onlineFlag && memValListToCheck.size() > 0) {
                for (int i = 0; i < memberValList.size(); i++) {
                    for (int j = 0; j < memValListToCheck.size(); j++) {
                        if (memberValList.get(i).getCst_key().equals(memValListToCheck.get(j).getCst_key())) {
                            memberValList.get(i).setDownloaded(true);
                        }
                    }
                }
            }

            // The briefcase icon shows the downloaded flag set just above.
            if (mVal.isDownloaded()) {
                holder.imgBrief.setVisibility(View.VISIBLE);
            } else {
                holder.imgBrief.setVisibility(View.GONE);
            }

            // Rows flagged for removal carry a visible label.
            if (mVal.getMembershipMarkRemovalStatus().equalsIgnoreCase("Yes")) {
                holder.txtRemovalLable.setVisibility(View.VISIBLE);
                holder.txtRemovalLable.setText("* SUBMITTED TO REMOVE");
            } else {
                holder.txtRemovalLable.setVisibility(View.GONE);
            }

            String nameSet = "";
            // Geo details appear when the row came from a distance search or carries miles or a
            // zip; the header summary uses the full list size.
            if (mVal.isGeoSearchFlag() || !mVal.getMiles().isEmpty() || !mVal.getZip().isEmpty()) {
                milesRange = mVal.getMiles();
                zipCode = mVal.getSearchZip();

                // With 12 rows, miles "25" and search zip "Z" the summary reads "12 results found
                // within 25 miles of Z".
                nameSet = memberValList.size() + " results found within " + milesRange + " miles of " + zipCode;

                if (mVal.getDistance().length() != 0) {
                    if (onlineFlag) {
                        txtSearchLabel.setVisibility(View.VISIBLE);
                        // When searching from the current location, the header names that in place
                        // of the zip.
                        if (currentLocation) {
                            nameSet = memberValList.size() + " results found within " + milesRange + " miles of Current Location";
                            txtSearchLabel.setText(nameSet);
                        } else {
                            txtSearchLabel.setText(nameSet);
                        }
                        holder.txtDistance.setVisibility(View.VISIBLE);
                        nameSet = mVal.getDistance() + " Miles";
                        holder.txtDistance.setText(nameSet);

                    } else {
                        // Offline there is no header summary; each row shows its own distance line
                        // instead, naming the search zip when one is stored.
                        txtSearchLabel.setVisibility(View.GONE);
                        nameSet = "";
                        holder.txtMilesZip.setVisibility(View.VISIBLE);
                        holder.txtDistance.setVisibility(View.GONE);
                        if (mVal.getSearchZip().length() != 0) {
                            nameSet = "Distance : " + mVal.getDistance() + " miles from " + mVal.getSearchZip();
                        } else {
                            nameSet = "Search for Current Location  within " + mVal.getMiles() + " miles and Dist. is " + mVal.getDistance();
                        }
                        holder.txtMilesZip.setText(nameSet);
                    }
                } else if (!mVal.getMiles().isEmpty() && !mVal.getZip().isEmpty()) {
                    // No distance but both miles and zip: a search-summary line is shown in the
                    // row.
                    nameSet = " Search within " + milesRange + " miles of " + zipCode + " and Distance is " + mVal.getDistance() + ".";
                    holder.txtMilesZip.setVisibility(View.VISIBLE);
                    holder.txtMilesZip.setText(nameSet);
                } else {
                    holder.txtMilesZip.setVisibility(View.GONE);
                }
            }

            // The name is hidden only when first and last name together are blank; otherwise both
            // are upper-cased and joined by a space.
            String nameStr = "";
            nameStr = mVal.getFirstName() + mVal.getLastName();

            if (nameStr.trim().length() == 0) {
                holder.txtName.setVisibility(View.GONE);
            } else {
                holder.txtName.setText(mVal.getFirstName().toUpperCase() + " " + mVal.getLastName().toUpperCase());
                holder.txtName.setVisibility(View.VISIBLE);
            }

            // The record number view is hidden when the value is blank.
            if (mVal.getCstRecNo().trim().length() == 0) {
                holder.txtRecNo.setVisibility(View.GONE);
            } else {
                holder.txtRecNo.setText(mVal.getCstRecNo());
                holder.txtRecNo.setVisibility(View.VISIBLE);
            }




            // The primary LMR value is shown only for state record "0" rows that have one.
            if (mVal.getPrimaryLmr().trim().length() != 0) {
                if (mVal.getStaterecord().equalsIgnoreCase("0")) {
                    holder.txtPrimaryLMR.setVisibility(View.VISIBLE);
                    holder.txtPrimaryLMR.setText(mVal.getPrimaryLmr());
                } else {
                    holder.txtPrimaryLMR.setVisibility(View.GONE);
                }
            } else {
                holder.txtPrimaryLMR.setVisibility(View.GONE);
            }


            // With an email type the text reads "Type : address"; only state record "0" rows, the
            // ones that respond to taps, get the underline.
            if (mVal.getEmail().trim().length() == 0) {
                holder.txtEmail.setVisibility(View.GONE);
            } else {
                String email = "";
                if (mVal.getEmailType().trim().length() != 0) {
                    email = mVal.getEmailType() + " : " + mVal.getEmail();
                    if (mVal.getStaterecord().equalsIgnoreCase("0")) {
                        SpannableString content = new SpannableString(email);
                        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                        holder.txtEmail.setText(content);
                    } else {
                        holder.txtEmail.setText(email);
                    }
                } else {
                    email = mVal.getEmail();
                    if (mVal.getStaterecord().equalsIgnoreCase("0")) {
                        SpannableString content = new SpannableString(email);
                        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                        holder.txtEmail.setText(content);
                    } else {
                        holder.txtEmail.setText(email);
                    }
                }
                holder.txtEmail.setVisibility(View.VISIBLE);
            }

            // With a phone type the text reads "Type : number"; a blank number hides the view.
            String phone = "";
            if (mVal.getPhone().trim().length() == 0) {
                holder.txtPhone.setVisibility(View.GONE);
            } else {
                if (mVal.getPhoneType().trim().length() != 0) {
                    phone = mVal.getPhoneType() + " : " + mVal.getPhone();
                    SpannableString content = new SpannableString(phone);
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    holder.txtPhone.setText(phone);
                } else {
                    phone = mVal.getPhone();
                    SpannableString content = new SpannableString(phone);
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    holder.txtPhone.setText(phone);
                }
                holder.txtPhone.setVisibility(View.VISIBLE);
            }


            if (addOne.trim().length() == 0) {
                holder.txtAdd.setVisibility(View.GONE);
                holder.txtAdd.setVisibility(View.GONE);
            } else {
                holder.txtAdd.setVisibility(View.GONE);
                holder.txtAdd.setText(addOne);
            }

            if (cityState.trim().length() == 0) {
                holder.txtCityState.setVisibility(View.GONE);
                holder.txtCityState.setVisibility(View.GONE);
            } else {
                holder.txtCityState.setVisibility(View.GONE);
                holder.txtCityState.setText(cityState);
            }

            if (mVal.getMembershipCategory().trim().length() != 0) {
                if (mVal.getStaterecord().equalsIgnoreCase("0")) {
                    holder.txtMember.setVisibility(View.VISIBLE);
                    holder.txtMember.setText(mVal.getMembershipCategory());
                } else {
                    holder.txtMember.setVisibility(View.GONE);
                }
            } else {
                holder.txtMember.setVisibility(View.GONE);
            }

            if (mVal.getDownload_date().trim().length() == 0) {
                holder.txtDownloadedOn.setVisibility(View.GONE);
            } else {
                holder.txtDownloadedOn.setText("Download on: " + mVal.getDownload_date());
                holder.txtDownloadedOn.setVisibility(View.GONE);
            }

            // The tag must be set before setChecked below, because setChecked can fire the
            // listener, which reads this tag to find its row.
            holder.chkBox.setTag(position);

            // Restores the item's own checked state, since a recycled checkbox would otherwise
            // keep the state of the row it showed before.
            holder.chkBox.setChecked(memberValList.get(position).isSelected());
            return laCon;
        }
    }

    /**
     * The location callbacks leave their bodies empty, so location changes have no effect on this
     * screen.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Builds a PDF from the currently shown rows, then opens CTAReports.pdf from the app files
     * folder in a viewer app.
     */
    public void exportPDF() {
        final ProgressDialog progressBar = new ProgressDialog(MemberList.this);
        progressBar.setCancelable(false);
        progressBar.setTitle("Generating report please wait...");
        progressBar.show();
        try {
            // Report generation runs on the UI thread before the progress dialog is cancelled.
            GeneratePdfReport pdfReport = new GeneratePdfReport(MemberList.this);
            pdfReport.genSurveyPDF(memberValList);
            progressBar.cancel();
            File path = getFilesDir();
            File file = new File(path, "/" + "CTAReports.pdf");
            // The files folder is created here only if absent; the report file itself is not
            // created by this method.
            if (!path.exists()) path.mkdirs();
            // openFile handles a missing viewer itself; only an IOException reaches this catch,
            // and it is only logged.
            try {
                openFile(this, file);
            } catch (IOException e) {
                e.printStackTrace();
            }

            Log.d("TAG", "genCSV: file---->11111111111---->" + file.getAbsoluteFile());
            // This path is built only to be logged.
            String opath = file.getAbsolutePath() + "/" + "Attendee" + ".csv";
            Log.d("TAG", "genCSV: file---->222222222222---->" + opath);
        } catch (ActivityNotFoundException anfe) {
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            b.setMessage("No Application found on device to perform Action.").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        }

    }

    public static String getMimeType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        if (extension.length() > 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mime != null) return mime;
        }
        return "*/*";
    }

    /**
     * Opens the file in a viewer through a content URI; the context must be an Activity because
     * ShareCompat needs one.
     */
    public static void openFile(Context context, File file) throws IOException {
        String mime = getMimeType(file);
        Log.d("TAG", "MIME TYPE: mime--->" + mime);
        Log.d("TAG", "openFile: OpenPATTHHH--->" + file.getAbsolutePath());
        Log.d("Robin", "openFile: PACkName--->" + context.getPackageName());
        try {

            // The authority is the package name plus ".provider_paths", which must match the
            // FileProvider declared in the manifest, and the file must lie inside that provider's
            // configured paths or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider_paths", file);

            // ShareCompat fills in the stream and a PDF type, then the intent is turned into
            // ACTION_VIEW with the detected MIME type and granted read access to the URI.
            context.startActivity(ShareCompat.IntentBuilder.from((Activity) context).setStream(uri).setType("application/pdf")
                    .getIntent()
                    .setAction(Intent.ACTION_VIEW)
                    .setDataAndType(uri, mime)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (android.content.ActivityNotFoundException anfe) {
            // No app can view the file: a centred long toast replaces the crash.
            anfe.printStackTrace();
            Toast toast = Toast.makeText(context, "No application is available to view this file", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Builds a send intent with subject and body that attaches CTAReports.pdf from the external
     * cache folder as a file URI.
     */
    public static Intent getSendEmailIntent(Context context, String emailId, String emailSubject, String emailBody, String filePath) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        // The recipient array is empty, so the user fills in the address in the mail app.
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
        String extStore = context.getExternalCacheDir().getPath();
        Uri uri = Uri.fromFile(new File(extStore + "/" + "CTAReports" + ".pdf"));
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        return emailIntent;
    }

}
