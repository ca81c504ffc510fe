/*
 * Fetches a counts report from a SOAP web service on a background task, parses its XML result rows
 * into CTACountReportDataSet records, groups them and draws a two-bar stacked chart with a
 * percentage legend. onCreate reads the auth token and login customer key from the application
 * object and the org and survey values from the launching intent, then starts
 * GetCountReportDataTask. That task's doInBackground calls getCountData, and its onPostExecute
 * parses, filters, groups, totals and computes percentages before building the chart through
 * buildBarRenderer and buildBarDataset. The survey type picks one of two data shapes throughout:
 * the Statewide, Region, Uniserv and RRC types carry member and fee counts per row, and all other
 * types carry one row per individual, grouped by relationship code. The fields memPer and feePer
 * are shared between the legend code and getRenderValues, so the legend must be computed before
 * the dataset is built.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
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
import java.util.HashMap;
import java.util.Locale;
import java.util.TreeSet;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CTA_Counts_Report_Activity extends Activity {


	/**
	 * The colour index follows key position: index 0 paints the member legend swatch and the first
	 * series, and index 1 paints the fee swatch and the second series. buildBarRenderer indexes
	 * this array by key position, so a sixth key would go past its end.
	 */
	private static int[] colors = new int[] { Color.GREEN, Color.RED, Color.BLUE, Color.MAGENTA, Color.CYAN };

	ArrayList<CTACountReportDataSet> countDataSetArrayList;

	/**
	 * Maps a group label to its records. For the aggregate survey types the only keys are "ACTIVE
	 * MEMBER" and "NON-MEMBERS". For other types the keys are the rows' ixo_rlt_code values.
	 */
	HashMap<String, ArrayList<CTACountReportDataSet>> countDataSetHashMap;

	/**
	 * Both objects are replaced when the chart is built in onPostExecute, and both are written to
	 * the saved state bundle.
	 */
	XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
	XYMultipleSeriesDataset dataSet = new XYMultipleSeriesDataset();
	private GraphicalView mChartView;

	/**
	 * Sorted group labels. Position 0 drives the member legend and position 1 drives the fee
	 * legend, and every position becomes one chart series.
	 */
	ArrayList<String>keySetList = new ArrayList<String>();

	/**
	 * These totals are summed only in the aggregate branch, so for other survey types they stay 0.
	 */
	int totalActiveCount =0,totalAgencyCount = 0,grandTotal = 0;

	// Local Information
	private DataFragment dataFragment;
	// From Application and Intent
	String authToken;
	String cstKey;
	String localOrgKey;
	String localOrgName;
	String surveyName;
	String surveyType;

	// Parsing variables
	XMLParser parser;
	Document doc;

	NodeList nl;
	TextView txtLabel1, txtLabel2,txtLabel3;
	
	LinearLayout llChartTitle,llMemLeg,llFeeLeg;
	TextView txtMemCol,txtMemLabel,txtFeeCol,txtFeeLabel,txtMemVal,txtFeeVal;
	/**
	 * Legend percentages in the range 0 to 100, set by the legend loop and read later by
	 * getRenderValues and by the y-axis maximum.
	 */
	double memPer,feePer;
	/**
	 * Bar heights derived from memPer and feePer in getRenderValues.
	 */
	double memRenValue,feeRenValue;
	

    @Override
        protected void onRestoreInstanceState(Bundle savedState) {
            super.onRestoreInstanceState(savedState);
    		// The keys here must match the ones written in onSaveInstanceState.
    		dataSet = (XYMultipleSeriesDataset) savedState.getSerializable("current_series");
    		renderer = (XYMultipleSeriesRenderer) savedState.getSerializable("current_renderer");
    		}

    @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putSerializable("current_series", dataSet);
            outState.putSerializable("current_renderer", renderer);
        }

        
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
       	setContentView(R.layout.new_count_xy_chart);
        
    	renderer.setDisplayValues(true);

        // Set Title on Tool Bar
		TextView tx = (TextView) findViewById(R.id.txtHeaderName);
		tx.setText("Counts Report");// set new text

		// Write code to button click for back key
		ImageView back = (ImageView) findViewById(R.id.btnBack);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

		// Write code to button click for home key

		ImageButton home_button = (ImageButton) findViewById(R.id.home_button);

		home_button
				.setOnClickListener(new BackHomeButtonHandler(home_button, this, this));

		// Get Required Varibales
		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();
		cstKey = ((ApplicattionStaffCaddie) getApplication()).getLoginUserCstKey();

		localOrgKey = getIntent().getStringExtra("LocalOrgKey");

		localOrgName = getIntent().getStringExtra("LocalOrgName");
		// When no org name is passed, the header label shows "Statewide".
		if (localOrgName == null)
			localOrgName = "Statewide";

		surveyName = getIntent().getStringExtra("SurveyName");
		// surveyType is compared with equalsIgnoreCase throughout this class, so the launching
		// intent must supply it or the first comparison throws.
		surveyType = getIntent().getStringExtra("SurveyType");
		
		txtLabel1 = (TextView)findViewById(R.id.txtLabel1);
		txtLabel2 = (TextView)findViewById(R.id.txtLabel2);
		txtLabel3 = (TextView)findViewById(R.id.txtLabel3);

		txtLabel3.setText(R.string.MSG_00);

		llChartTitle = (LinearLayout)findViewById(R.id.llChartTitle);
		llMemLeg =(LinearLayout) findViewById(R.id.llMemLeg);
		llFeeLeg =(LinearLayout) findViewById(R.id.llFeeLeg);
		txtMemCol = (TextView)findViewById(R.id.txtMemCol);
		txtMemLabel = (TextView)findViewById(R.id.txtMemLabel);
		txtFeeCol = (TextView)findViewById(R.id.txtFeeCol);
		txtFeeLabel = (TextView)findViewById(R.id.txtFeeLabel);
		txtMemVal = (TextView)findViewById(R.id.txtMemVal);
		txtFeeVal = (TextView)findViewById(R.id.txtFeeVal);
		
		// The swatch colours match the colours that buildBarRenderer gives series 0 and 1.
		txtMemCol.setBackgroundColor(colors[0]);
		txtFeeCol.setBackgroundColor(colors[1]);
        
       // The task is started once per onCreate. The reference is kept so that onDestroy can reach
       // its progress dialog.
       countReportTask = new GetCountReportDataTask();
       countReportTask.execute();
        
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing when the activity is destroyed mid-load, so its
        // window does not outlive the activity.
        if (countReportTask != null && countReportTask.proBar != null && countReportTask.proBar.isShowing())
            countReportTask.proBar.dismiss();
        super.onDestroy();
    }
    
	private GetCountReportDataTask countReportTask;

	/**
	 * Runs the web call off the UI thread, then does all parsing, grouping, legend and chart work
	 * on the UI thread in onPostExecute.
	 */
	class GetCountReportDataTask extends AsyncTask<Void, Void, String>{
		
		ProgressDialog proBar;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(CTA_Counts_Report_Activity.this);
		    proBar.setMessage("Loading .....");
		    proBar.setMax(100);
		    // The dialog cannot be cancelled by the user. It closes at the end of onPostExecute or
		    // in onDestroy.
		    proBar.setCancelable(false);
		    proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER); 
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... arg0) {
			String countXMLData = getCountData();
			return countXMLData;
		}

		@Override
		protected void onPostExecute(String countXMLData) {
			super.onPostExecute(countXMLData);
			// getCountData returns null both when there is no response and when the response has
			// no token. Both cases end in the toast-and-finish branch.
			if (countXMLData != null ) {
				try {
					parser = new XMLParser();
					doc = null;
					doc = parser.getDomElement(countXMLData);
					// Each ResultRow element becomes one record in countDataSetArrayList.
					nl = doc.getElementsByTagName("ResultRow");
					
					countDataSetArrayList = new ArrayList<CTACountReportDataSet>();
					
					// In the aggregate branch, Integer.parseInt throws on a missing or non-numeric
					// count. The outer catch then skips everything that follows, including the
					// chart.
					if (surveyType.equalsIgnoreCase("Statewide") || surveyType.equalsIgnoreCase("Region") || surveyType.equalsIgnoreCase("Uniserv") || surveyType.equalsIgnoreCase("RRC")) {
						for (int i = 0; i < nl.getLength(); i++) {
							CTACountReportDataSet ctaCountReportDataSet = new CTACountReportDataSet();
							Element e = (Element) nl.item(i);
							ctaCountReportDataSet.setRegionKey(parser.getValue(e, "RegionKey"));
							ctaCountReportDataSet.setRegionName(parser.getValue(e, "RegionName"));
							ctaCountReportDataSet.setUniservKey(parser.getValue(e, "UniservKey"));
							ctaCountReportDataSet.setUniservName(parser.getValue(e, "UniservName"));
							ctaCountReportDataSet.setLocal_org_key(parser.getValue(e, "LocalKey"));
							ctaCountReportDataSet.setLocal_name(parser.getValue(e, "LocalName"));
							int activeMemberCount = Integer.parseInt(parser.getValue(e, "ACTIVEMEMBER"));
							ctaCountReportDataSet.setActiveMemberCount(activeMemberCount);
							int agencyFeeCount = Integer.parseInt(parser.getValue(e, "AGENCYFEE"));
							ctaCountReportDataSet.setAgencyFeeCount(agencyFeeCount);
							countDataSetArrayList.add(ctaCountReportDataSet);
						} // for (int i = 0; i < nl.getLength(); i++) {
					} else {
						for (int i = 0; i < nl.getLength(); i++) {
							CTACountReportDataSet ctaCountReportDataSet = new CTACountReportDataSet();
							Element e = (Element) nl.item(i);
							ctaCountReportDataSet.setWorklocation_org_key(parser.getValue(e, "worklocation_org_key"));
							ctaCountReportDataSet.setEmployer_org_key(parser.getValue(e, "employer_org_key"));
							ctaCountReportDataSet.setLocal_org_key(parser.getValue(e, "local_org_key"));
							ctaCountReportDataSet.setIxo_ind_cst_key(parser.getValue(e, "ixo_ind_cst_key"));
							ctaCountReportDataSet.setWorklocation_name(parser.getValue(e, "worklocation_name"));
							ctaCountReportDataSet.setWorklocation_org_acronym(parser.getValue(e, "worklocation_org_acronym"));
							ctaCountReportDataSet.setEmployer_name(parser.getValue(e, "employer_name"));
							ctaCountReportDataSet.setLocal_name(parser.getValue(e, "local_name"));
							ctaCountReportDataSet.setLocal_org_acronym(parser.getValue(e, "local_org_acronym"));
							ctaCountReportDataSet.setIndividual_name(parser.getValue(e, "individual_name"));
							ctaCountReportDataSet.setName(parser.getValue(e, "Name"));
							ctaCountReportDataSet.setInd_phone(parser.getValue(e, "ind_phone"));
							ctaCountReportDataSet.setInd_email(parser.getValue(e, "ind_email"));
							ctaCountReportDataSet.setIxo_rlt_code(parser.getValue(e, "ixo_rlt_code"));
							ctaCountReportDataSet.setSort_Ord(parser.getValue(e, "Sort_Ord"));
							ctaCountReportDataSet.setRegionName(parser.getValue(e, "RegionName"));
							ctaCountReportDataSet.setUniservName(parser.getValue(e, "UniservName"));
							
							// The optional individual fields have their own try block, so a
							// failure there still keeps the fields set above, and the record is
							// still added below.
							try{
								ctaCountReportDataSet.setInd_cst_recno(parser.getValue(e, "ind_cst_recno"));
								ctaCountReportDataSet.setInd_last_name(parser.getValue(e, "ind_last_name"));
								ctaCountReportDataSet.setInd_first_name(parser.getValue(e, "ind_first_name"));
								ctaCountReportDataSet.setInd_membership(parser.getValue(e, "ind_membership"));
								ctaCountReportDataSet.setInd_home_phone(parser.getValue(e, "ind_home_phone"));
								ctaCountReportDataSet.setInd_cell_phone(parser.getValue(e, "ind_cell_phone"));
								ctaCountReportDataSet.setInd_home_email(parser.getValue(e, "ind_home_email"));
								ctaCountReportDataSet.setInd_CTA_category(parser.getValue(e, "ind_CTA_category"));
								}catch(Exception exp){
									exp.printStackTrace();
								}
							countDataSetArrayList.add(ctaCountReportDataSet);
						} // for (int i = 0; i < nl.getLength(); i++) {
					} // else portion
					
					
					// code to check for LOcal Rep. if Counts are non zero then filters the Records with only the local list count.
					if(countDataSetArrayList.size() > 0 && ((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equalsIgnoreCase("Work Location")){
						ArrayList<CTACountReportDataSet> newLocalCountReportDataSet = new ArrayList<CTACountReportDataSet>();
						ArrayList<MemAuthenticationResponce.LocalOrganizatiion> localOrganizationList = ((ApplicattionStaffCaddie) getApplication()).getMemAuthResponceObj().getLocalOrganizationList();
						for(CTACountReportDataSet ctaCountReportDataSet: countDataSetArrayList){
							for(MemAuthenticationResponce.LocalOrganizatiion localOrganizatiion : localOrganizationList){
								if(ctaCountReportDataSet.getWorklocation_org_key().equalsIgnoreCase(localOrganizatiion.getLocalOrgCstKey())){
									newLocalCountReportDataSet.add(ctaCountReportDataSet);
									break;
								}
							}
						}
						// Clearing and refilling, rather than reassigning, keeps the same list
						// object in countDataSetArrayList.
						countDataSetArrayList.clear();
						countDataSetArrayList.addAll(newLocalCountReportDataSet);
					}
					
					
					
					countDataSetHashMap = new HashMap<String, ArrayList<CTACountReportDataSet>>();
					// When the list is empty, the title is hidden and a dialog closes the screen
					// on confirmation. The code below still runs with an empty key set.
					if(countDataSetArrayList.size() > 0){
						llChartTitle.setVisibility(View.VISIBLE);
						if (surveyType.equalsIgnoreCase("Statewide") || surveyType.equalsIgnoreCase("Region") || surveyType.equalsIgnoreCase("Uniserv") || surveyType.equalsIgnoreCase("RRC")) {
							ArrayList<CTACountReportDataSet> activeListArrayList = new ArrayList<CTACountReportDataSet>();
							ArrayList<CTACountReportDataSet> nonActiveListArrayList = new ArrayList<CTACountReportDataSet>();
							// Both keys are added up front so that get never returns null. A row
							// with both counts above zero lands in both lists.
							countDataSetHashMap.put("ACTIVE MEMBER", activeListArrayList);
							countDataSetHashMap.put("NON-MEMBERS", nonActiveListArrayList);
							for(CTACountReportDataSet ctaCountReportDataSet : countDataSetArrayList){
								ArrayList<CTACountReportDataSet> individualArray = new ArrayList<CTACountReportDataSet>();
								if(ctaCountReportDataSet.getActiveMemberCount()>0){
									ArrayList<CTACountReportDataSet> array = countDataSetHashMap.get("ACTIVE MEMBER");
									array.add(ctaCountReportDataSet);
									countDataSetHashMap.put("ACTIVE MEMBER", array);
									totalActiveCount = totalActiveCount + ctaCountReportDataSet.getActiveMemberCount();
								}
								if(ctaCountReportDataSet.getAgencyFeeCount()>0){
									ArrayList<CTACountReportDataSet> array = countDataSetHashMap.get("NON-MEMBERS");
									array.add(ctaCountReportDataSet);
									countDataSetHashMap.put("NON-MEMBERS", array);
									totalAgencyCount = totalAgencyCount + ctaCountReportDataSet.getAgencyFeeCount();
								}
							}
							// For example, 300 active members plus 100 agency-fee payers gives a
							// grandTotal of 400.
							grandTotal = totalActiveCount + totalAgencyCount;
							txtLabel1.setText(localOrgName);
							String totalActive = NumberFormat.getNumberInstance(Locale.US).format(grandTotal);
							// US number formatting adds grouping separators, so 1234 is shown as
							// "1,234".
							txtLabel2.setText("TOTAL INDIVIDUALS" + " : " + totalActive);
						}else{ //For Statewide, Region, Uniserv and RRC reports ends
							for(CTACountReportDataSet ctaCountReportDataSet : countDataSetArrayList){
								String keyString = "";
								// Rows that share a relationship code share one list. The first
								// row seen with a given code creates that code's list.
								keyString = ctaCountReportDataSet.getIxo_rlt_code();
								ArrayList<CTACountReportDataSet> individualArray = new ArrayList<CTACountReportDataSet>();
								if(countDataSetHashMap.containsKey(keyString)){
									ArrayList<CTACountReportDataSet> array = countDataSetHashMap.get(keyString);
									array.add(ctaCountReportDataSet);
									countDataSetHashMap.put(keyString, array);
								}else{
									individualArray.add(ctaCountReportDataSet);
									countDataSetHashMap.put(keyString, individualArray);
								}
							}
							// For non-aggregate types the total is the number of rows, one per
							// individual, not a sum of counts.
							int totalCount = countDataSetArrayList.size();
							String totalActive = NumberFormat.getNumberInstance(Locale.US).format(totalCount);
							txtLabel1.setText(localOrgName);
							txtLabel2.setText("TOTAL INDIVIDUALS"+" : "+totalActive);
						}
					}else{ // End if  for array list size
						llChartTitle.setVisibility(View.GONE);
						new AlertDialog.Builder(CTA_Counts_Report_Activity.this)
						.setMessage("No Report Data Found for the selection.")
						.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						})
						.show();
					}
					
					// The TreeSet sorts the labels alphabetically, which fixes which group feeds
					// legend 0 and legend 1 and the order of the series. For example, "ACTIVE
					// MEMBER" sorts before "NON-MEMBERS".
					TreeSet<String> keySet = new TreeSet<String>(countDataSetHashMap.keySet());
					keySetList.addAll(keySet);
					
					// Only positions 0 and 1 get a legend. Any later keys still become chart
					// series.
					for(int i=0; i<keySetList.size();i++){
						NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
						if(i == 0){
							if(countDataSetHashMap.get(keySetList.get(0)).size()>0){
								String totalActiveCount = numberFormat.format(CTA_Counts_Report_Activity.this.totalActiveCount);
								String totalAgencyCount = numberFormat.format(CTA_Counts_Report_Activity.this.totalAgencyCount);
								if (surveyType.equalsIgnoreCase("Statewide") || surveyType.equalsIgnoreCase("Region") || surveyType.equalsIgnoreCase("Uniserv") || surveyType.equalsIgnoreCase("RRC")) {
									if(keySetList.get(0).equalsIgnoreCase("ACTIVE MEMBER")){
										// Worked example: 300 of 400 gives 75.0, shown as "300
										// (75%)". grandTotal is above zero here because a row only
										// enters a list when its count is positive.
										memPer = (CTA_Counts_Report_Activity.this.totalActiveCount*100.0)/grandTotal;
										txtMemVal.setText(totalActiveCount+" ("+Math.round(memPer)+"%)");
										llMemLeg.setVisibility(View.VISIBLE);
										txtMemLabel.setText(keySetList.get(0));
									}else{
										memPer = (CTA_Counts_Report_Activity.this.totalAgencyCount*100.0)/grandTotal;
										txtFeeVal.setText(totalAgencyCount+" ("+Math.round(memPer)+"%)");
										llFeeLeg.setVisibility(View.VISIBLE);
										txtFeeLabel.setText(keySetList.get(1));
									}
								}else{
									// The share of rows in this group. For example, 30 of 120 rows
									// gives 25.0, shown as "30 (25%)".
									memPer = (CTA_Counts_Report_Activity.this.countDataSetHashMap.get(keySetList.get(0)).size()*100.0)/countDataSetArrayList.size();
									txtMemVal.setText(numberFormat.format(CTA_Counts_Report_Activity.this.countDataSetHashMap.get(keySetList.get(0)).size())+" ("+Math.round(memPer)+"%)");
									llMemLeg.setVisibility(View.VISIBLE);
									txtMemLabel.setText(keySetList.get(0));
								}
							}else{
								// A group with no records hides its legend row.
								llMemLeg.setVisibility(View.GONE);
							}
						}else if(i == 1){
							if(countDataSetHashMap.get(keySetList.get(1)).size()>0){
								String totalActiveCount = numberFormat.format(CTA_Counts_Report_Activity.this.totalActiveCount);
								String totalAgencyCount = numberFormat.format(CTA_Counts_Report_Activity.this.totalAgencyCount);
								if (surveyType.equalsIgnoreCase("Statewide") || surveyType.equalsIgnoreCase("Region") || surveyType.equalsIgnoreCase("Uniserv") || surveyType.equalsIgnoreCase("RRC")) {
									if(keySetList.get(1).equalsIgnoreCase("ACTIVE MEMBER")){
										feePer = (CTA_Counts_Report_Activity.this.totalActiveCount*100.0)/grandTotal;
										txtMemVal.setText(totalActiveCount+" ("+Math.round(feePer)+"%)");
										llMemLeg.setVisibility(View.VISIBLE);
										txtMemLabel.setText(keySetList.get(0));
									}else{
										feePer = (CTA_Counts_Report_Activity.this.totalAgencyCount*100.0)/grandTotal;
										txtFeeVal.setText(totalAgencyCount+" ("+Math.round(feePer)+"%)");
										llFeeLeg.setVisibility(View.VISIBLE);
										txtFeeLabel.setText(keySetList.get(1));
									}
								}else{
									feePer = (CTA_Counts_Report_Activity.this.countDataSetHashMap.get(keySetList.get(1)).size()*100.0)/countDataSetArrayList.size();
									txtFeeVal.setText(numberFormat.format(CTA_Counts_Report_Activity.this.countDataSetHashMap.get(keySetList.get(1)).size())+" ("+Math.round(feePer)+"%)");
									llFeeLeg.setVisibility(View.VISIBLE);
									txtFeeLabel.setText(keySetList.get(1));
								}
							}else{
								llFeeLeg.setVisibility(View.GONE);
							}
						}
					} // for loop for legends
					
				    // The chart is built only once per activity instance.
				    if (mChartView == null){
				        LinearLayout layout = (LinearLayout) findViewById(R.id.chart);
				          int length = renderer.getSeriesRendererCount();
				           // The renderer is replaced by one with a series renderer per key,
				           // coloured by the key's position.
				           renderer = buildBarRenderer(colors,keySetList);
				          int count = renderer.getSeriesRendererCount();
				  
				          renderer.setClickEnabled(true);
				          for (int i = 0; i < renderer.getSeriesRendererCount(); i++) {
				            SimpleSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(i);
				            ((XYSeriesRenderer)seriesRenderer).setDisplayChartValues(false);
				          }
				  
				          // This call reads memPer and feePer, so it depends on the legend loop
				          // above having run.
				          dataSet = buildBarDataset(keySetList);
				        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				            renderer.setBackgroundColor(Color.WHITE);
				            // The CategorySeries conversion places each series' single point at x
				            // = 1, so the range 0 to 2 centres the bar.
				            renderer.setXAxisMin(0);
				            renderer.setXAxisMax(2);
				            renderer.setXLabelsColor(Color.parseColor("#00000000"));
				            
				            renderer.setYAxisMin(0);
				            
				            // All labels, titles and legends are suppressed. Only the axes and the
				            // bars are drawn.
				            renderer.setLabelsTextSize(0);
				  		  renderer.setLabelsColor(Color.TRANSPARENT);
				  		  renderer.setShowLabels(false);
				  		  
				  		  renderer.setShowAxes(true);
				  		  renderer.setAxesColor(Color.parseColor("#000000"));
				  		  
				  		  renderer.setAxisTitleTextSize(0);
				  		  renderer.setChartTitleTextSize(0);
				  		  renderer.setLegendTextSize(0);
				  		  renderer.setLegendHeight(0);
				  		  renderer.setShowLegend(false);
				  		  renderer.setZoomRate(5);
				  		  renderer.setBarSpacing(2);
				  		  renderer.setBarWidth(300);
				  		  renderer.setZoomEnabled(false);
                          renderer.setInScroll(false);
                          renderer.setExternalZoomEnabled(false);
                          // The chart is static apart from taps on the bars.
                          renderer.setPanEnabled(false, false);
                          
                          int margins[] = {0,0,0,0};
				  		  renderer.setMargins(margins);
				          if(surveyType.equalsIgnoreCase("Statewide")||surveyType.equalsIgnoreCase("Region")||surveyType.equalsIgnoreCase("Uniserv") || surveyType.equalsIgnoreCase("RRC")){
				        	  int maxNumber =0;
				        	  for(int j=0;j<keySetList.size();j++){
				        		  int p = countDataSetHashMap.get(keySetList.get(j)).size();
				        		  if(p>maxNumber){
				        			  maxNumber = p;
				        		  }
				        	  }
				        	  // The y-axis maximum is the sum of both percentages plus 40 units of
				        	  // headroom. For example, 75 + 25 + 40 gives 140, the same fixed
				        	  // value used for the other types.
				        	  renderer.setYAxisMax(memPer+feePer+40);
				          }else{
				        	  renderer.setYAxisMax(140);
				          }
				  // The STACKED type draws the series at the same x position. That is why
				  // memRenValue already includes the fee height: the member bar rises above the
				  // fee bar.
				  mChartView = ChartFactory.getBarChartView(CTA_Counts_Report_Activity.this, dataSet, renderer, BarChart.Type.STACKED);
				          params.setMargins(50,50,50,50);
				  params.gravity = Gravity.CENTER;
				        layout.addView(mChartView, params);
				        mChartView.setBackgroundColor(Color.parseColor("#ffffff"));
				        layout.setBackgroundColor(Color.parseColor("#ffffff"));
				        mChartView.requestFocus();
				        mChartView.setOnClickListener(new View.OnClickListener() {
				                  @Override
				                  public void onClick(View v) {
				                  // The selection is null when the tap misses a bar. Which bar was
				                  // hit does not matter, because the whole record list is handed
				                  // on.
				                  SeriesSelection selection = mChartView.getCurrentSeriesAndPoint();
				                  if(selection != null){
				                	  if(surveyType.equalsIgnoreCase("Statewide")){
				                		  Intent ctaSurveyReportList = new Intent(CTA_Counts_Report_Activity.this,CTASurveyCountStatewideRegionList.class);
				                          // The list is handed over by assigning it to a static
				                          // field on the target class, so both screens hold the
				                          // same list object.
				                          CTASurveyCountStatewideRegionList.tempSelectedDataSet = countDataSetArrayList;
				                          ctaSurveyReportList.putExtra("ReportName", surveyName);
				                          ctaSurveyReportList.putExtra("SurveyType", surveyType);
				                          startActivity(ctaSurveyReportList);
				                	  }else if(surveyType.equalsIgnoreCase("Region") || surveyType.equalsIgnoreCase("Uniserv") || surveyType.equalsIgnoreCase("RRC")){
				                		  Intent ctaSurveyReportList = new Intent(CTA_Counts_Report_Activity.this,CTASurveyCountLocalDetailList.class);
				                          CTASurveyCountLocalDetailList.tempSelectedDataSet = countDataSetArrayList;
				                          ctaSurveyReportList.putExtra("ReportName", surveyName);
				                          ctaSurveyReportList.putExtra("SurveyType", surveyType);
				                          startActivity(ctaSurveyReportList);
				                	  }else{
				                	  // Every other survey type opens the individual detail list.
				                	  Intent ctaSurveyReportList = new Intent(CTA_Counts_Report_Activity.this,CTACountReprtDetailListActivity.class);
			                          CTACountReprtDetailListActivity.tempSelectedDataSet = countDataSetArrayList;
			                          ctaSurveyReportList.putExtra("ReportName", surveyName);
			                          ctaSurveyReportList.putExtra("SurveyType", surveyType);
			                          startActivity(ctaSurveyReportList);
				                	  }
				          			}
				                  }
				            });
				    }
				} catch (Exception e) {
					// Any parse or view error is only printed. The dialog is still dismissed below
					// because the dismiss call sits outside the try block.
					e.printStackTrace();
				}
			} else {
				Toast.makeText(CTA_Counts_Report_Activity.this,
						"No Record Found for Chart...", Toast.LENGTH_SHORT)
						.show();
				// On a null response, a toast is shown and the screen closes.
				finish();
			}
			proBar.dismiss();
		}		
	}


   // Method to fetch data from the server
	String getCountData() {
		String soapBody;
		// The two envelopes differ only in the method name: the aggregate types call the statewide
		// count method. The token, local key, customer key and survey type are concatenated into
		// the XML as they are.
		if(surveyType.equalsIgnoreCase("Statewide") || surveyType.equalsIgnoreCase("Region") || surveyType.equalsIgnoreCase("Uniserv") || surveyType.equalsIgnoreCase("RRC")){
			soapBody = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
					+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"
					+ this.authToken
					+ "</Token></AuthorizationToken></soap:Header><soap:Body><ExecuteMethod xmlns=\"http://www.avectra.com/2005/\"><serviceName>AVODIGYAMPWS</serviceName><methodName>client_avo_count_statewide_report</methodName><parameters><Parameter><Name>localkey</Name><Value>"
					+ localOrgKey
					+ "</Value></Parameter><Parameter><Name>cstkey</Name><Value>"
					+ this.cstKey
					+ "</Value></Parameter><Parameter><Name>Type</Name><Value>"
					+ this.surveyType
					+ "</Value></Parameter></parameters></ExecuteMethod></soap:Body></soap:Envelope>";
		}
		
		else	{
			soapBody = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
					+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"
					+ this.authToken
					+ "</Token></AuthorizationToken></soap:Header><soap:Body><ExecuteMethod xmlns=\"http://www.avectra.com/2005/\"><serviceName>AVODIGYAMPWS</serviceName><methodName>client_avo_count_report</methodName><parameters><Parameter><Name>localkey</Name><Value>"
					+ localOrgKey
					+ "</Value></Parameter><Parameter><Name>cstkey</Name><Value>"
					+ this.cstKey
					+ "</Value></Parameter><Parameter><Name>Type</Name><Value>"
					+ this.surveyType
					+ "</Value></Parameter></parameters></ExecuteMethod></soap:Body></soap:Envelope>";
		}
		
		// This is a blocking network call, so it must run on the background thread, as
		// doInBackground does.
		String httpResponse = SoapOperation
				.callWebService(soapBody, "ExecuteMethod");
		// Each response carries a fresh token, which is stored on the application and on this
		// activity for later calls. A response without a token is turned into null, and
		// onPostExecute treats null as failure.
		if (httpResponse != null && httpResponse.trim().length() > 0) {
			String token = new XMLParser().getAuthToken(httpResponse);
			if (token != null) {
				((ApplicattionStaffCaddie) getApplication()).setToken(token);
				this.authToken = token;
			} else {
				httpResponse = null;
			}
		}
		return httpResponse;
	}

	/**
	 * Builds one series renderer per key, with the colour taken from the same index in colors.
	 */
	protected XYMultipleSeriesRenderer buildBarRenderer(int[] colors,ArrayList<String> key) {
		   XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		   for(int i=0;i<key.size();i++){
		   XYSeriesRenderer r = new XYSeriesRenderer();
		   r.setColor(colors[i]);
		   renderer.addSeriesRenderer(r);
		   }
		   return renderer;
		  }

	/**
	 * Builds one single-value series per key. "ACTIVE MEMBER" gets memRenValue and every other key
	 * gets feeRenValue, and both survey-type branches assign the same way.
	 */
	protected XYMultipleSeriesDataset buildBarDataset(ArrayList<String> key) {
		  XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		  int length = key.size();
		  
		  // Refreshes the bar heights from the current memPer and feePer before the series are
		  // filled.
		  getRenderValues();
		  for(int i=0;i<length;i++){
			  
			  CategorySeries bar = new CategorySeries(key.get(i));
			  if (surveyType.equalsIgnoreCase("Statewide") || surveyType.equalsIgnoreCase("Region") || surveyType.equalsIgnoreCase("Uniserv") || surveyType.equalsIgnoreCase("RRC")) {
				  if(key.get(i).equalsIgnoreCase("ACTIVE MEMBER")){
					  bar.add(key.get(i),memRenValue);
				  }else{
					  bar.add(key.get(i),feeRenValue);
				  }
				  
			  }else{
				  if(key.get(i).equalsIgnoreCase("ACTIVE MEMBER")){
					  bar.add(key.get(i), memRenValue);
				  }else{
					  bar.add(key.get(i), feeRenValue);
				  }
			  }
			  dataset.addSeries(bar.toXYSeries());
		  }
		  return dataset;
		 }
	
	protected void getRenderValues(){
		
		// Worked example: with memPer 75 and feePer 25, memRenValue is 100 and feeRenValue is 25.
		// Drawn over each other, the member colour shows from 25 to 100, which is 75 units.
		memRenValue = Math.round(memPer) + Math.round(feePer);
		feeRenValue = Math.round(feePer);
	}
    /**
     * Scales the value by 10 to the power of places, rounds half up to a long, and scales back.
     * For example, 3.14159 with places 2 becomes 314.159, rounds to 314, and returns 3.14.
     * Negative places throws.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();
     
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }
    
    
    // Method to return data set
    
    public ArrayList<CTACountReportDataSet> getDataSet(){
    	// Returns the same list object the task fills, and null until onPostExecute has run.
    	return countDataSetArrayList;
    }
    
    
} // Class Activity Close ...
