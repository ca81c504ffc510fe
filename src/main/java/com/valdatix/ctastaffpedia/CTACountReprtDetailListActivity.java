/*
 * Shows a counts report as a table grouped by work location, or by region on the statewide path,
 * where each row gives active-member, non-member and total counts and a grand-total row sits at
 * the top. onCreate picks the data source. Without a LocalOrgKey extra it reuses the list a caller
 * placed in the static tempSelectedDataSet. Otherwise GetCountReportDataTask fetches the data over
 * SOAP through getCountData and parses it in onPostExecute. Either way createDataSet groups the
 * records into selectedDataHashmap, orders keyList and calls setUI to build the rows. Tapping a
 * count filters the matching records and hands them to CTACountReportMemList through its static
 * tempMemList, or shows a dialog when nothing matches.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.fragments.DataFragment;
import com.briritia.util.CTACountReportDataSet;
import com.briritia.util.MemAuthenticationResponce;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Screen state lives in fields shared by onCreate, the background task and the click listeners.
 * keyList and selectedDataHashmap must always be rebuilt together, because the table reaches the
 * map only through the keys in keyList.
 */
public class CTACountReprtDetailListActivity extends Activity {

    /**
     * Static hand-off slot, read only when no LocalOrgKey extra is given. A caller must set it
     * before starting this activity, or onCreate finishes at once.
     */
    public static ArrayList<CTACountReportDataSet> tempSelectedDataSet;
    /**
     * Groups records by work location name (by region name in createStatewideDataset). Each value
     * list keeps its records in the order they appear in selectedDataSet.
     */
    HashMap<String, ArrayList<CTACountReportDataSet>> selectedDataHashmap;
    String statewideRegionName;
    /**
     * Session token sent in the SOAP header. getCountData replaces it with the token returned in
     * each accepted response.
     */
    String authToken;
    /**
     * Flat record list behind the whole screen. The grand-total listener filters this list
     * directly, not the grouped map.
     */
    ArrayList<CTACountReportDataSet> selectedDataSet;
    /**
     * Display order of the map keys: row i of the table shows the group stored under
     * keyList.get(i), so its size must match the map's size.
     */
    ArrayList<String> keyList;
    private DataFragment dataFragment;
    LinearLayout llDetailContainer;
    /**
     * Static, and overwritten with each row index while the table is built, so after a build it
     * holds the last row's index.
     */
    static int index;
    /**
     * Sent as the Type parameter of the request and used by setStatewideUI to choose how totals
     * are added up. onPostExecute blanks it after a fetch.
     */
    String surveyType;
    String selectedLocalKey;
    String surveyName;
    /**
     * Only the first two entries are used: index 0 colours the active-member cells and index 1 the
     * non-member cells.
     */
    private static int[] colors = new int[]{Color.GREEN,Color.RED,Color.BLUE,Color.MAGENTA,Color.CYAN};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cta_count_report_detail_layout);

        //Set Header Title
        TextView tvHeaderName = (TextView) findViewById(R.id.txtHeaderName);
        tvHeaderName.setText("Counts Report");

        //Action Performed on Back button click
        ImageView back_arrow = (ImageView) findViewById(R.id.btnBack);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Action Performed on Home Button Click
        ImageButton bookBtn1 = (ImageButton) findViewById(R.id.home_button);
        bookBtn1.setOnClickListener(new BackHomeButtonHandler(bookBtn1, this, this));

        llDetailContainer = (LinearLayout) findViewById(R.id.llDetailContainer);
        // Empties the container before any rows are added, so only rows built by this class appear
        // in it.
        llDetailContainer.removeAllViews();

        selectedDataHashmap = new HashMap<String, ArrayList<CTACountReportDataSet>>();
        // The token must be read before the fetch starts, because getCountData puts it into the
        // request header.
        authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();

        surveyName = getIntent().getStringExtra("ReportName");
        surveyType = getIntent().getStringExtra("SurveyType");
        selectedLocalKey = getIntent().getStringExtra("LocalOrgKey");
        // Without a local key the data must come from the static hand-off. If that is null there
        // is nothing to show, so the activity closes and returns before keyList is created.
        if(selectedLocalKey==null){
            selectedDataSet = tempSelectedDataSet;
            if(selectedDataSet==null){
                finish();
                return;
            }
        }
        // Created before either path, because createDataSet fills keyList and setUI reads it.
        keyList = new ArrayList<String>();

        // With a key, the work moves to the task. Its onPostExecute calls createDataSet on the
        // main thread once the response arrives.
        if(selectedLocalKey==null){
            createDataSet();
        }else {
            countReportTask = new GetCountReportDataTask(selectedLocalKey);
            countReportTask.execute();
        }
    }

    @Override
    protected void onDestroy() {
        // A progress dialog still showing when the activity is destroyed would leak its window, so
        // it is dismissed first.
        if (countReportTask != null && countReportTask.proBar != null && countReportTask.proBar.isShowing())
            countReportTask.proBar.dismiss();
        super.onDestroy();
    }

    /**
     * Groups selectedDataSet by region name, putting null or empty names under "NO REGION NAME".
     * It then copies the map keys into keyList in HashMap iteration order, with no sorting, and
     * draws the table with setStatewideUI.
     */
    void createStatewideDataset() {

        for(CTACountReportDataSet dataSet: selectedDataSet) {
            ArrayList<CTACountReportDataSet> dataArray = new ArrayList<CTACountReportDataSet>();
            String regionName = dataSet.getRegionName();
            // Null and empty region names are treated alike, so both land in one group.
            if (!(regionName != null && !regionName.equalsIgnoreCase(""))) {
                regionName = "NO REGION NAME";
            }

            if (selectedDataHashmap.containsKey(regionName)) {
                ArrayList<CTACountReportDataSet> existingDataSet = selectedDataHashmap.get(regionName);
                existingDataSet.add(dataSet);
                // The put stores the same list object again; the add above has already changed it
                // in place.
                selectedDataHashmap.put(regionName, existingDataSet);
            } else {
                dataArray.add(dataSet);
                selectedDataHashmap.put(regionName, dataArray);
            }
        }
        Set<String> keys = (Set<String>) selectedDataHashmap.keySet();

        keyList.clear();
        keyList.addAll(keys);

        //initialize the UI component
        setStatewideUI();
    }

    /**
     * Builds the same table layout as setUI, but how the grand totals are added up depends on
     * surveyType. Numbers here are shown without grouping separators.
     */
    void setStatewideUI(){
        LayoutInflater inflater = getLayoutInflater();
        View cellItemView;
        View cellHeaderView;

        int totalActiveCount,agencyCount;
        totalActiveCount=0;
        agencyCount =0;

        for(int key=0;key < selectedDataHashmap.size();key++) {
            // For Statewide, Region, Uniserv and RRC (matched in any case), only the counts
            // carried on each group's first record are summed. Example: group A whose first record
            // holds 10 active and 2 fee, and group B holding 5 and 1, give totals 15 and 3.
            if(surveyType.equalsIgnoreCase("Statewide") || surveyType.equalsIgnoreCase("Region") || surveyType.equalsIgnoreCase("Uniserv")
                    || surveyType.equalsIgnoreCase("RRC")) {
                totalActiveCount = totalActiveCount + selectedDataHashmap.get(keyList.get(key)).get(0).getActiveMemberCount();
                agencyCount = agencyCount + selectedDataHashmap.get(keyList.get(key)).get(0).getAgencyFeeCount();
            }else{
                // On this path every record counts once: "ACTIVE MEMBER" in any case adds to the
                // active total, and every other code, empty ones included, adds to the non-member
                // total.
                for(int i=0;i < selectedDataHashmap.get(keyList.get(key)).size(); i++) {
                    if (selectedDataHashmap.get(keyList.get(key)).get(i).getIxo_rlt_code().equalsIgnoreCase("ACTIVE MEMBER")) {
                        totalActiveCount++;
                    }else{
                        agencyCount++;
                    }
                }
            }
        }

        // Clears the previous table so that a rebuild does not append a second copy.
        llDetailContainer.removeAllViews();

        //Create new TextView to display report name
        TextView tvReportName = new TextView(this);
        // Title line with a fixed height of 100 pixels, spanning the container's width.
        LinearLayout.LayoutParams paramsLabel = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);
        tvReportName.setLayoutParams(paramsLabel);
        tvReportName.setPadding(0, 0, 0, 30);
        tvReportName.setText(R.string.MSG_11);
        tvReportName.setGravity(Gravity.CENTER_HORIZONTAL);
        tvReportName.setTextColor(getResources().getColor(R.color.BLACK));
        tvReportName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        //Add report name in Container layout of page
        llDetailContainer.addView(tvReportName);

        // One row per key. The header and totals rows are inserted only before the first data row,
        // so an empty map shows just the title.
        for(int key=0;key < selectedDataHashmap.size();key++) {
            index  = key;
            cellItemView = inflater.inflate(R.layout.cta_count_report_list_item, null);
            TextView tvWlOrgName   = (TextView)cellItemView.findViewById(R.id.txtWlName);
            TextView tvMember = (TextView) cellItemView.findViewById(R.id.txtMember);
            // Each cell carries two tags. Tag0 picks the filter (Member, AgencyFee or TOTAL) and
            // Tag1 names the group key that onClick looks up in selectedDataHashmap.
            tvMember.setTag(R.string.Tag0, "Member");
            tvMember.setTag(R.string.Tag1, keyList.get(key));

            tvMember.setBackgroundColor(colors[0]);
            TextView tvCaWorkers   = (TextView)cellItemView.findViewById(R.id.txtAfPayer);
            tvCaWorkers.setTag(R.string.Tag0, "AgencyFee");
            tvCaWorkers.setTag(R.string.Tag1, keyList.get(key));

            tvCaWorkers.setBackgroundColor(colors[1]);

            TextView tvTotal = (TextView)cellItemView.findViewById(R.id.txtTotal);
            tvTotal.setTag(R.string.Tag0, "TOTAL");
            tvTotal.setTag(R.string.Tag1, keyList.get(key));

            if(key==0) {

                // The column header row gets single plain tags, is disabled and has no listener,
                // so it never reaches the Tag0/Tag1 lookups in the listeners.
                cellHeaderView = inflater.inflate(R.layout.cta_count_report_list_item, null);
                TextView tvHWlOrgName = (TextView) cellHeaderView.findViewById(R.id.txtWlName);

                TextView tvHMember = (TextView) cellHeaderView.findViewById(R.id.txtMember);
                tvHMember.setTag("Member");

                TextView tvHCaWorkers = (TextView) cellHeaderView.findViewById(R.id.txtAfPayer);
                tvHCaWorkers.setTag("AgencyFee");


                TextView tvHTotal = (TextView) cellHeaderView.findViewById(R.id.txtTotal);

                tvHWlOrgName.setText("Work Location Name");
                tvHMember.setText("Active");
                tvHMember.setEnabled(false);
                tvHMember.setClickable(false);
                tvHMember.setBackgroundColor(colors[0]);
                tvHCaWorkers.setText("NON-MEMBER");
                tvHCaWorkers.setEnabled(false);
                tvHCaWorkers.setClickable(false);
                tvHCaWorkers.setBackgroundColor(colors[1]);
                tvHTotal.setText("Total");

                tvHWlOrgName.setTypeface(tvWlOrgName.getTypeface(), Typeface.BOLD);
                tvHMember.setTypeface(tvMember.getTypeface(), Typeface.BOLD);
                tvHCaWorkers.setTypeface(tvCaWorkers.getTypeface(), Typeface.BOLD);
                tvHTotal.setTypeface(tvTotal.getTypeface(), Typeface.BOLD);

                llDetailContainer.addView(cellHeaderView);

                cellHeaderView = inflater.inflate(R.layout.cta_count_report_list_item, null);
                TextView tvHWlOrgName11 = (TextView) cellHeaderView.findViewById(R.id.txtWlName);

                TextView tvHMember11  = (TextView) cellHeaderView.findViewById(R.id.txtMember);
                TextView tvHCaWorkers11 = (TextView) cellHeaderView.findViewById(R.id.txtAfPayer);
                TextView tvHTotal11 = (TextView) cellHeaderView.findViewById(R.id.txtTotal);
                // The totals-row cells put "TOTAL" or "GRTOTAL" in Tag1 but are wired to
                // onTotalClick, which filters the flat selectedDataSet and does not use Tag1 to
                // pick a group.
                tvHMember11.setTag(R.string.Tag0, "Member");
                tvHMember11.setTag(R.string.Tag1, "TOTAL");
                tvHCaWorkers11.setTag(R.string.Tag0, "AgencyFee");
                tvHCaWorkers11.setTag(R.string.Tag1, "TOTAL");
                tvHTotal11.setTag(R.string.Tag0, "TOTAL");
                tvHTotal11.setTag(R.string.Tag1,"GRTOTAL");

                tvHMember11.setOnClickListener(onTotalClick);
                tvHCaWorkers11.setOnClickListener(onTotalClick);
                tvHTotal11.setOnClickListener(onTotalClick);

                tvHWlOrgName11.setText(" TOTAL ");
                tvHWlOrgName11.setTypeface(tvHWlOrgName11.getTypeface(), Typeface.BOLD);

                // Concatenating with an empty string turns the int into text. Unlike setUI, no
                // number formatting is applied here.
                tvHMember11.setText(totalActiveCount + "");
                tvHMember11.setBackgroundColor(colors[0]);

                tvHCaWorkers11.setText(agencyCount + "");
                tvHCaWorkers11.setBackgroundColor(colors[1]);

                tvHTotal11.setText((totalActiveCount + agencyCount) + "");
                llDetailContainer.addView(cellHeaderView);

            }

            tvWlOrgName.setText(keyList.get(key));
            // Each data row takes its numbers from the counts stored on the group's first record,
            // so they can differ from a count of the group's own records.
            int totalMember = selectedDataHashmap.get(keyList.get(key)).get(0).getActiveMemberCount();
            int agencyFee = selectedDataHashmap.get(keyList.get(key)).get(0).getAgencyFeeCount();

            tvMember.setText(totalMember + "");
            tvCaWorkers.setText(agencyFee + "");
            tvTotal.setText((totalMember + agencyFee) + "");

            tvMember.setOnClickListener(onClick);
            tvCaWorkers.setOnClickListener(onClick);
            tvTotal.setOnClickListener(onClick);

            llDetailContainer.addView(cellItemView);
        }
    }

    /**
     * Handles a tap on a data-row count. It reads the filter from Tag0 and the group key from
     * Tag1, narrows that group's records, and opens the member list when any remain.
     */
    View.OnClickListener onClick = new View.OnClickListener(){
        @Override
        public void onClick(View view){
            String action = view.getTag(R.string.Tag0).toString();
            String header = view.getTag(R.string.Tag1).toString();

            ArrayList<CTACountReportDataSet> key1List=new ArrayList<CTACountReportDataSet>();

            // The fresh list created above is replaced at once by the map's own list. For TOTAL
            // that list is passed on unfiltered.
            key1List = selectedDataHashmap.get(header);
            ArrayList<CTACountReportDataSet> checkedMemberDataSet = new ArrayList<CTACountReportDataSet>();
            // Codes are compared ignoring case. A record whose code is neither value appears only
            // under TOTAL.
            if(action.equals("Member")) {
                for(int i=0;i<key1List.size();i++) {
                    if(key1List.get(i).getIxo_rlt_code().equalsIgnoreCase("ACTIVE MEMBER"))
                    checkedMemberDataSet.add(key1List.get(i));
                }
                key1List = checkedMemberDataSet;
            }else if(action.equals("AgencyFee")) {
                for(int i=0;i<key1List.size();i++) {
                    if(key1List.get(i).getIxo_rlt_code().equalsIgnoreCase("NON-MEMBER"))
                        checkedMemberDataSet.add(key1List.get(i));
                }
                key1List = checkedMemberDataSet;
            }else if(!action.equals("TOTAL")) {
                key1List = checkedMemberDataSet;
            }

            // Example: a group with 3 ACTIVE MEMBER and 0 NON-MEMBER records opens the list on
            // Member but shows the dialog on AgencyFee.
            if(key1List.size()>0) {
                Intent memListActivity = new Intent(CTACountReprtDetailListActivity.this, CTACountReportMemList.class);
                // The list travels through a static field rather than the intent, so it must be
                // set before startActivity.
                CTACountReportMemList.tempMemList = key1List;
                startActivity(memListActivity);
            }else {
                AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(
                        CTACountReprtDetailListActivity.this);

                // Setting Dialog Message
                alertDialog2.setMessage("No Member found for the selection.");

                // Setting Positive "Yes" Button
                alertDialog2.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    // The handler is empty: the button only closes the dialog.
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                // Showing Alert Dialog
                alertDialog2.show();
                }
        }
    };

    /**
     * Regroups selectedDataSet by work location name into selectedDataHashmap, fills keyList in
     * sorted order with "NO WORK LOCATION" moved to the front, then calls setUI. It must run on
     * the main thread, because setUI touches views.
     */
    void createDataSet() {
        // Cleared first, so a repeated call does not mix in groups from an earlier data set.
        selectedDataHashmap.clear();

        for(CTACountReportDataSet dataSet: selectedDataSet) {
            ArrayList<CTACountReportDataSet> dataArray = new ArrayList<CTACountReportDataSet>();
            String key = dataSet.getWorklocation_name();
            // Null and empty names share the "NO WORK LOCATION" group.
            if (!(key != null && !key.equalsIgnoreCase(""))) {
                key = "NO WORK LOCATION";
            }

            if (selectedDataHashmap.containsKey(key)) {
                ArrayList<CTACountReportDataSet> existingDataSet = selectedDataHashmap.get(key);
                existingDataSet.add(dataSet);
                selectedDataHashmap.put(key, existingDataSet);
            } else {
                dataArray.add(dataSet);
                selectedDataHashmap.put(key, dataArray);
            }
        }
        // TreeSet orders the keys by natural String order, which is case-sensitive, so "Zeta"
        // sorts before "alpha".
        Set<String> keys = new TreeSet<String>(selectedDataHashmap.keySet());

        keyList.clear();
        keyList.addAll(keys);

        //Sort Dataset in ascending order
        Collections.sort(keyList.subList(1, keyList.size()));

        // Move "NO WORK LOCATION" to the top of the list
        boolean isNoWorkLoc = false;

        // Finds the placeholder wherever sorting put it, removes it, and reinserts it at index 0
        // below. Example: Alpha, NO WORK LOCATION, Zeta becomes NO WORK LOCATION, Alpha, Zeta.
        // Keys are unique, so stopping at the first match is enough.
        for(int i=0;i<keyList.size();i++){
            if(keyList.get(i).equalsIgnoreCase("NO WORK LOCATION")){
                keyList.remove(i);
                isNoWorkLoc = true;
                break;
            }
        }
        if(isNoWorkLoc) {
            keyList.add(0, "NO WORK LOCATION");
        }
        // Prints the key count to standard output, which Android sends to the log.
        System.out.println("Size is" + keyList.size());
        setUI();
    }

    /**
     * Draws the title, a column header row, a grand-total row, and one row per key in keyList
     * order. Every count is computed by scanning record codes, and every number passes through
     * numFormat.
     */
    void setUI(){
       LayoutInflater inflater = getLayoutInflater();
       View cellItemView;
       View cellHeaderView;
        int totalActiveCount,agencyCount;
        totalActiveCount=0;
        agencyCount =0;

        // For the grand totals, ACTIVE MEMBER adds to the active total and every other code adds
        // to the non-member total. So a record with an unrecognised code counts in the top row but
        // in no data row.
        for(int key=0;key < selectedDataHashmap.size();key++) {
            for(int i=0;i<selectedDataHashmap.get(keyList.get(key)).size();i++){
                if(selectedDataHashmap.get(keyList.get(key)).get(i).getIxo_rlt_code().equalsIgnoreCase("ACTIVE MEMBER")){
                    totalActiveCount++;
                }else{
                    agencyCount++;
                }
            }
        }

       llDetailContainer.removeAllViews();

       //Create new TextView to display report name
       TextView tvReportName = new TextView(this);
       LinearLayout.LayoutParams paramsLabel = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);
       tvReportName.setLayoutParams(paramsLabel);
       tvReportName.setPadding(0, 0, 0, 30);
       tvReportName.setText(R.string.MSG_11);
       tvReportName.setGravity(Gravity.CENTER_HORIZONTAL);
       tvReportName.setTextColor(getResources().getColor(R.color.BLACK));
       tvReportName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

       //Add report name in Container layout of page
       llDetailContainer.addView(tvReportName);

        // Same row construction as setStatewideUI. The grouping key in Tag1 is what lets onClick
        // find the row's records again.
        for(int key=0;key < selectedDataHashmap.size();key++) {
            index  = key;
            cellItemView = inflater.inflate(R.layout.cta_count_report_list_item, null);
            TextView tvWlOrgName   = (TextView)cellItemView.findViewById(R.id.txtWlName);
            TextView tvMember = (TextView) cellItemView.findViewById(R.id.txtMember);
            tvMember.setTag(R.string.Tag0, "Member");
            tvMember.setTag(R.string.Tag1, keyList.get(key));

            tvMember.setBackgroundColor(colors[0]);
            TextView tvCaWorkers   = (TextView)cellItemView.findViewById(R.id.txtAfPayer);
            tvCaWorkers.setTag(R.string.Tag0, "AgencyFee");
            tvCaWorkers.setTag(R.string.Tag1, keyList.get(key));

            tvCaWorkers.setBackgroundColor(colors[1]);

            TextView tvTotal = (TextView)cellItemView.findViewById(R.id.txtTotal);
            tvTotal.setTag(R.string.Tag0,"TOTAL");
            tvTotal.setTag(R.string.Tag1,keyList.get(key));

            if(key==0) {

                cellHeaderView = inflater.inflate(R.layout.cta_count_report_list_item, null);
                TextView tvHWlOrgName   = (TextView)cellHeaderView.findViewById(R.id.txtWlName);

                TextView tvHMember = (TextView) cellHeaderView.findViewById(R.id.txtMember);
                tvHMember.setTag("Member");

                TextView tvHCaWorkers   = (TextView)cellHeaderView.findViewById(R.id.txtAfPayer);
                tvHCaWorkers.setTag("AgencyFee");


                TextView tvHTotal = (TextView)cellHeaderView.findViewById(R.id.txtTotal);

                tvHWlOrgName.setText("Work Location Name");
                tvHMember.setText("Active");
                tvHMember.setEnabled(false);
                tvHMember.setClickable(false);
                tvHMember.setBackgroundColor(colors[0]);
                tvHCaWorkers.setText("Non-Members");
                tvHCaWorkers.setEnabled(false);
                tvHCaWorkers.setClickable(false);
                tvHCaWorkers.setBackgroundColor(colors[1]);
                tvHTotal.setText("Total");

                tvHWlOrgName.setTypeface(tvWlOrgName.getTypeface(), Typeface.BOLD);
                tvHMember.setTypeface(tvMember.getTypeface(), Typeface.BOLD);
                tvHCaWorkers.setTypeface(tvCaWorkers.getTypeface(), Typeface.BOLD);
                tvHTotal.setTypeface(tvTotal.getTypeface(), Typeface.BOLD);

                llDetailContainer.addView(cellHeaderView);

                cellHeaderView = inflater.inflate(R.layout.cta_count_report_list_item, null);
                TextView tvHWlOrgName11   = (TextView)cellHeaderView.findViewById(R.id.txtWlName);

                TextView tvHMember11 = (TextView) cellHeaderView.findViewById(R.id.txtMember);
                TextView tvHCaWorkers11   = (TextView)cellHeaderView.findViewById(R.id.txtAfPayer);
                TextView tvHTotal11 = (TextView)cellHeaderView.findViewById(R.id.txtTotal);
                tvHMember11.setTag(R.string.Tag0,"Member");
                tvHMember11.setTag(R.string.Tag1,"TOTAL");
                tvHCaWorkers11.setTag(R.string.Tag0,"AgencyFee");
                tvHCaWorkers11.setTag(R.string.Tag1,"TOTAL");
                tvHTotal11.setTag(R.string.Tag0,"TOTAL");
                tvHTotal11.setTag(R.string.Tag1,"GRTOTAL");

                tvHMember11.setOnClickListener(onTotalClick);
                tvHCaWorkers11.setOnClickListener(onTotalClick);
                tvHTotal11.setOnClickListener(onTotalClick);

                tvHWlOrgName11.setText(" TOTAL ");
                tvHWlOrgName11.setTypeface(tvHWlOrgName11.getTypeface(), Typeface.BOLD);

                tvHMember11.setText(numFormat(totalActiveCount)+ "");
                tvHMember11.setBackgroundColor(colors[0]);

                tvHCaWorkers11.setText(numFormat(agencyCount)+ "");
                tvHCaWorkers11.setBackgroundColor(colors[1]);

                tvHTotal11.setText(numFormat(totalActiveCount + agencyCount) + "");
                llDetailContainer.addView(cellHeaderView);

            }

            tvWlOrgName.setText(keyList.get(key));
            // Clears any listener on the name cell, so tapping a location name does nothing.
            tvWlOrgName.setOnClickListener(null);
            ArrayList<CTACountReportDataSet> key1List=new ArrayList<CTACountReportDataSet>();

            key1List = selectedDataHashmap.get(keyList.get(key));
            int totalMember = 0;
            int agencyFee=0;
            // Per-row counts include only NON-MEMBER and ACTIVE MEMBER in any case. Example:
            // ACTIVE MEMBER, active member, NON-MEMBER and OTHER give 2 active, 1 non-member and a
            // total of 3.
            for(int i=0;i<key1List.size();i++){
                if(key1List.get(i).getIxo_rlt_code().equalsIgnoreCase("NON-MEMBER")){
                    agencyFee = agencyFee+1;
                }else if(key1List.get(i).getIxo_rlt_code().equalsIgnoreCase("ACTIVE MEMBER")){
                    totalMember = totalMember+1;
                }
            }

            // numFormat adds US thousands separators, so 1234 shows as 1,234.
            tvMember.setText(numFormat(totalMember)+ "");
            tvCaWorkers.setText(numFormat(agencyFee)+ "");
            tvTotal.setText(numFormat(totalMember + agencyFee) + "");


            tvMember.setOnClickListener(onClick);
            tvCaWorkers.setOnClickListener(onClick);
            tvTotal.setOnClickListener(onClick);

            llDetailContainer.addView(cellItemView);
        }
    }

    /**
     * Handles taps on the grand-total row. It filters the whole selectedDataSet by code rather
     * than one group, then opens the member list or shows the same dialog as onClick.
     */
    View.OnClickListener onTotalClick = new View.OnClickListener(){
        @Override
        public void onClick(View view){
            String action = view.getTag(R.string.Tag0).toString();
            view.getTag(R.string.Tag1).toString();

            ArrayList<CTACountReportDataSet> key1List=new ArrayList<CTACountReportDataSet>();

            if(action.equals("Member")) {
                for(int i=0;i<selectedDataSet.size();i++) {
                    if(selectedDataSet.get(i).getIxo_rlt_code().equalsIgnoreCase("ACTIVE MEMBER"))
                        key1List.add(selectedDataSet.get(i));
                }
            }else if(action.equals("AgencyFee")) {
                for(int i=0;i<selectedDataSet.size();i++) {
                    if(selectedDataSet.get(i).getIxo_rlt_code().equalsIgnoreCase("NON-MEMBER"))
                        key1List.add(selectedDataSet.get(i));
                }
            }else if(action.equals("TOTAL")) {
                // TOTAL passes selectedDataSet itself, so the member list receives every record,
                // including those with other codes.
                key1List = selectedDataSet;
            }

            // An action other than the three known ones leaves the empty list and shows the
            // dialog.
            if(key1List.size()>0) {
                Intent memListActivity = new Intent(CTACountReprtDetailListActivity.this, CTACountReportMemList.class);
                CTACountReportMemList.tempMemList = key1List;
                startActivity(memListActivity);
            }else {
                AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(
                        CTACountReprtDetailListActivity.this);

                // Setting Dialog Message
                alertDialog2.setMessage("No Member found for the selection.");

                // Setting Positive "Yes" Button
                alertDialog2.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                // Showing Alert Dialog
                alertDialog2.show();
            }
        }
    };

    /**
     * Kept so onDestroy can reach the task's progress dialog. It stays null when the data came
     * from the static hand-off.
     */
    private GetCountReportDataTask countReportTask;

    /**
     * Fetches the report for one local org key off the main thread, then parses the reply into
     * selectedDataSet and redraws on the main thread.
     */
    class GetCountReportDataTask extends AsyncTask<Void, Void, String> {
        ProgressDialog proBar;
        String localOrgKey;

        public GetCountReportDataTask(String localOrgKey) {
            this.localOrgKey = localOrgKey;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable spinner that blocks input until onPostExecute dismisses it.
            proBar = new ProgressDialog(CTACountReprtDetailListActivity.this);
            proBar.setMessage("Loading .....");
            proBar.setMax(100);
            proBar.setCancelable(false);
            proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            proBar.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            // Runs on a worker thread. getCountData reads authToken and surveyType from the
            // activity and writes a new token back to it.
            String response = getCountData(this.localOrgKey);
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null result means the call failed or the reply held no token. The screen then
            // closes with a toast.
            if(result !=null) {
                try {
                    XMLParser parser = new XMLParser();
                    String xml = result;
                    Document doc = parser.getDomElement(xml); // getting DOM
                    // element

                    NodeList dataList = doc.getElementsByTagName("ResultRow");
                    // A new list replaces whatever selectedDataSet held before, so an earlier list
                    // is not changed by the parse.
                    selectedDataSet = new ArrayList<CTACountReportDataSet>();

                    // Each ResultRow element becomes one record, with the text of each named child
                    // copied into the matching setter.
                    for (int i = 0; i < dataList.getLength(); i++) {
                        CTACountReportDataSet dataSet = new CTACountReportDataSet();
                        Element e = (Element) dataList.item(i);

                        //Set data to CTACountReportDataSet
                        dataSet.setWorklocation_org_key(parser.getValue(e, "worklocation_org_key"));
                        dataSet.setEmployer_org_key(parser.getValue(e, "employer_org_key"));
                        dataSet.setLocal_org_key(parser.getValue(e, "local_org_key"));
                        dataSet.setIxo_ind_cst_key(parser.getValue(e, "ixo_ind_cst_key"));
                        dataSet.setWorklocation_name(parser.getValue(e, "worklocation_name"));
                        dataSet.setWorklocation_org_acronym(parser.getValue(e, "worklocation_org_acronym"));
                        dataSet.setEmployer_name(parser.getValue(e, "employer_name"));
                        dataSet.setLocal_name(parser.getValue(e, "local_name"));
                        dataSet.setLocal_org_acronym(parser.getValue(e, "local_org_acronym"));
                        dataSet.setIndividual_name(parser.getValue(e, "individual_name"));
                        dataSet.setName(parser.getValue(e, "Name"));
                        dataSet.setInd_phone(parser.getValue(e, "ind_phone"));
                        dataSet.setInd_email(parser.getValue(e, "ind_email"));
                        dataSet.setIxo_rlt_code(parser.getValue(e, "ixo_rlt_code"));
                        dataSet.setSort_Ord(parser.getValue(e, "Sort_Ord"));
                        dataSet.setRegionName(parser.getValue(e, "RegionName"));
                        dataSet.setUniservName(parser.getValue(e, "UniservName"));
                        // These fields sit in their own try, so a failure reading them keeps the
                        // record with the fields already set instead of dropping it.
                        try {
                            dataSet.setInd_cst_recno(parser.getValue(e, "ind_cst_recno"));
                            dataSet.setInd_last_name(parser.getValue(e, "ind_last_name"));
                            dataSet.setInd_first_name(parser.getValue(e, "ind_first_name"));
                            dataSet.setInd_membership(parser.getValue(e, "ind_membership"));
                            dataSet.setInd_home_phone(parser.getValue(e, "ind_home_phone"));
                            dataSet.setInd_cell_phone(parser.getValue(e, "ind_cell_phone"));
                            dataSet.setInd_home_email(parser.getValue(e, "ind_home_email"));
                            dataSet.setInd_CTA_category(parser.getValue(e, "ind_CTA_category"));
                        } catch (Exception e11) {
                            e11.printStackTrace();
                        }
                        selectedDataSet.add(dataSet);
                    }
                    // Users of type Work Location keep only records whose worklocation_org_key
                    // matches, ignoring case, one of the local organisation keys in their login
                    // response.
                    if(selectedDataSet.size()>0 && ((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equalsIgnoreCase("Work Location")) {
                        ArrayList<CTACountReportDataSet> workLocDataList = new ArrayList<CTACountReportDataSet>();
                        ArrayList<MemAuthenticationResponce.LocalOrganizatiion> localList = ((ApplicattionStaffCaddie) getApplication()).getMemAuthResponceObj().getLocalOrganizationList();
                        for (CTACountReportDataSet dataset : selectedDataSet) {
                            for (MemAuthenticationResponce.LocalOrganizatiion location : localList) {
                                // The break stops at the first match, so a record is added once
                                // even when several local entries match it.
                                if(dataset.getWorklocation_org_key().equalsIgnoreCase(location.getLocalOrgCstKey())){
                                    workLocDataList.add(dataset);
                                    break;
                                }
                            }
                        }
                        // Refills the same list object in place with the filtered records.
                        selectedDataSet.clear();
                        selectedDataSet.addAll(workLocDataList);
                    }
                    // Blanked before the redraw. createDataSet and setUI never read surveyType,
                    // but any later getCountData call would send an empty Type.
                    surveyType = "";
                    createDataSet();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                Toast.makeText(CTACountReprtDetailListActivity.this, "No Record Found for Chart...", Toast.LENGTH_SHORT).show();
                finish();
            }
            // Reached on both branches, after finish() too, so the spinner is closed whatever the
            // result.
            proBar.dismiss();
        }
    }

    /**
     * Builds a SOAP envelope carrying the current token, the local key, the logged-in user's
     * customer key and surveyType, posts it through SoapOperation, and returns the raw reply. A
     * non-empty reply is accepted only if a new token can be read from it; that token is stored on
     * the application and in authToken for the next call.
     */
    String getCountData(String localOrgKey) {
        String soapAction = "ExecuteMethod";
        String xmlInputParameter = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" " +
                "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"
                + authToken + "</Token></AuthorizationToken></soap:Header><soap:Body><ExecuteMethod xmlns=\"http://www.avectra.com/2005/\"><serviceName>AVODIGYAMPWS</serviceName>" +
                "<methodName>client_avo_count_report</methodName><parameters><Parameter><Name>localkey</Name>" +
                "<Value>" + localOrgKey + "</Value></Parameter><Parameter><Name>cstkey</Name><Value>"
                + ((ApplicattionStaffCaddie) getApplication()).getLoginUserCstKey() + "</Value></Parameter><Parameter><Name>Type</Name><Value>"
                + surveyType + "</Value></Parameter></parameters></ExecuteMethod></soap:Body></soap:Envelope>";
        String response = SoapOperation.callWebService(xmlInputParameter, soapAction);
        // An empty or whitespace-only reply is returned unchanged rather than turned into null, so
        // onPostExecute goes on to parse it inside its try.
        if ((response != null) && response.trim().length() > 0) {
            XMLParser xmlParser = new XMLParser();
            String newToken = xmlParser.getAuthToken(response);
            if (newToken != null) {
                ((ApplicattionStaffCaddie) getApplication()).setToken(newToken);
                this.authToken = newToken;
            } else {
                // Without a fresh token the reply is discarded, and the null leads onPostExecute
                // to close the screen.
                response = null;
            }
        }
        return response;
    }
    /**
     * Always formats with US grouping, whatever the device locale. Example: 1234567 becomes
     * 1,234,567.
     */
    public String numFormat(int num){
        return NumberFormat.getNumberInstance(Locale.US).format(num);
    }
}
