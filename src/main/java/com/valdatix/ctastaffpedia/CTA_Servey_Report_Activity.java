/*
 * Shows a pie chart of survey results for one organization, grouped by each row's type. onCreate
 * reads the token and customer key from the application object and the organization and survey
 * names from the Intent, then starts GetServeyDataTask. The task shows a spinner and calls
 * getServeyData on a background thread to send a SOAP request and renew the stored token. Back on
 * the UI thread it parses ResultRow elements into MemberValues, groups them by type, and fills the
 * header labels, two legend rows and one pie slice per type. mSeries and mRenderer are shared by
 * the task, the chart view and the saved instance state.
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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.MemberValues;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CTA_Servey_Report_Activity extends Activity {
	/**
	 * Set to the latest non-empty result list, and shared across instances of this screen. A load
	 * that returns no rows leaves it unchanged.
	 */
	public static ArrayList<MemberValues> surveyDataSetStaticArrayList;
	ArrayList<MemberValues> surveyDataSetArrayList;
	/**
	 * Groups the parsed rows by their type value. It is rebuilt on every load, and each key's list
	 * size is both the legend count and the slice value.
	 */
	HashMap<String, ArrayList<MemberValues>> surveyDataSetHashMap;
	NodeList nl;
	Document doc;
	XMLParser parser;
	TextView txtLabel1,txtLabel2,txtLabel3, txtMemCol, txtMemLabel, txtMemVal, txtFeeCol, txtFeeLabel, txtFeeVal;
	LinearLayout llMemLeg, llFeeLeg;
	String localOrgKey, localOrgName,surveyType;
	String authToken, cstKey;
	/**
	 * Index 0 colors the first legend swatch and every slice other than TO BE CONTACTED. Index 1
	 * colors the second swatch and the TO BE CONTACTED slice.
	 */
	private static int[] COLORS = new int[] {Color.GREEN, Color.RED, Color.MAGENTA,Color.CYAN};
	String surveyName;
	private Button mAdd;
	private GraphicalView mChartView;
	private EditText mValue;
	/** The main dataset that includes all the series that go into a chart. */
	private CategorySeries mSeries = new CategorySeries("");

	/** The main renderer that includes all the renderers customizing a chart. */
	private DefaultRenderer mRenderer = new DefaultRenderer();

	private GetServeyDataTask getServeyTask;

	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		super.onRestoreInstanceState(savedState);
		// This runs after onCreate has already started the download. When the task finishes it
		// clears and refills these restored objects rather than replacing them.
		mSeries = (CategorySeries) savedState.getSerializable("current_series");
		mRenderer = (DefaultRenderer) savedState.getSerializable("current_renderer");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("current_series", mSeries);
		outState.putSerializable("current_renderer", mRenderer);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_xy_chart);
		
		mRenderer.setZoomButtonsVisible(true);
		// The first pie slice starts at 180 degrees, on the left side of the circle.
		mRenderer.setStartAngle(180);
		mRenderer.setDisplayValues(true);
		
		TextView name=(TextView) findViewById(R.id.txtHeaderName);
		
		//Go Back to Previous Screen
		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		//Redirect To Home Page
        ImageButton homeBtn = (ImageButton) findViewById(R.id.home_button);
        homeBtn.setOnClickListener(new BackHomeButtonHandler(homeBtn, this, CTA_Servey_Report_Activity.this));

		// getServeyData can replace this token with the renewed one from each response.
		authToken=((ApplicattionStaffCaddie)getApplication()).getToken();
		cstKey=((ApplicattionStaffCaddie)getApplication()).getLoginUserCstKey();
		
		Intent menuIntent=getIntent();
		localOrgKey=(String)menuIntent.getStringExtra("LocalOrgKey");
		localOrgName=(String)menuIntent.getStringExtra("LocalOrgName");
		// A missing organization name falls back to Statewide. That name is what the header shows
		// for Statewide, Region and Uniserv types.
		if(localOrgName == null)
			localOrgName="Statewide";
		surveyName=(String)menuIntent.getStringExtra("SurveyName");
		// Sent as the Type parameter of the Survey2017 request. It also decides the header text
		// and which list screen a chart tap opens.
		surveyType="Local";
		
		// Picks the header title. A survey name other than these two leaves the layout's default
		// header text.
		if(surveyName.equalsIgnoreCase("Survey"))
			name.setText("Survey Report");
		else if(surveyName.equalsIgnoreCase("Survey2017"))
			name.setText("Engagement Survey");
		
		txtLabel1 = (TextView) findViewById(R.id.txtLabel1);
		txtLabel2 = (TextView) findViewById(R.id.txtLabel2);
		txtLabel3 = (TextView) findViewById(R.id.txtLabel3);
		llMemLeg = (LinearLayout)findViewById(R.id.llMemLeg);
		llFeeLeg = (LinearLayout)findViewById(R.id.llFeeLeg);
		txtMemCol = (TextView) findViewById(R.id.txtMemCol);
		txtMemLabel = (TextView) findViewById(R.id.txtMemLabel);
		txtMemVal = (TextView) findViewById(R.id.txtMemVal);
		txtFeeCol = (TextView) findViewById(R.id.txtFeeCol);
		txtFeeLabel = (TextView) findViewById(R.id.txtFeeLabel);
		txtFeeVal = (TextView) findViewById(R.id.txtFeeVal);
		
		// Download Pie chart data.
		getServeyTask = new GetServeyDataTask();
		// The fields read by getServeyData (token, keys, survey name and type) must be set before
		// this call, because it reads them on the background thread.
		getServeyTask.execute();
	}
	
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// Dismisses the spinner if the activity is destroyed while the task is still running, so
		// the dialog does not outlive its window.
		if (getServeyTask != null && getServeyTask.proBar != null && getServeyTask.proBar.isShowing())
			getServeyTask.proBar.dismiss();
		super.onDestroy();
	}
	
	class GetServeyDataTask extends AsyncTask<Void, Void, String> {
		ProgressDialog proBar;
		
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(CTA_Servey_Report_Activity.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			// The spinner cannot be dismissed by the user. It closes only at the end of
			// onPostExecute or in onDestroy.
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}
		
		@Override
		protected String doInBackground(Void... para) {
			// Returns null when the call fails or the response carries no renewed token.
			// onPostExecute then shows a toast instead of a chart.
			return getServeyData();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try { 
				
				if(result!=null){

					parser = new XMLParser();
					doc = null;
					doc = parser.getDomElement(result);
					// Each ResultRow element becomes one MemberValues, with each child tag copied
					// into the matching setter.
					nl = doc.getElementsByTagName("ResultRow");
					surveyDataSetArrayList = new ArrayList<MemberValues>();
					for (int i = 0; i < nl.getLength(); i++) {
						MemberValues data = new MemberValues();
						Element e = (Element) nl.item(i);
						
						data.setCst_key(parser.getValue(e, "cst_key"));
						data.setCstRecNo(parser.getValue(e, "CTARecNo"));
						data.setCstRecId(parser.getValue(e, "CTARecID"));
						data.setFirstName(parser.getValue(e, "FirstName"));
						data.setLastName(parser.getValue(e, "LastName"));
						data.setAddress1(parser.getValue(e, "Address1"));
						data.setAddress2(parser.getValue(e, "Address2"));
						data.setCity(parser.getValue(e, "City"));
						data.setState(parser.getValue(e, "State"));
						data.setZip(parser.getValue(e, "zip"));
						
						data.setEmail(parser.getValue(e, "Email"));
						data.setEmailType(parser.getValue(e, "EmailType"));
						data.setPhone(parser.getValue(e, "Phone"));
						data.setPhoneType(parser.getValue(e, "PhoneType"));

						data.setMember(parser.getValue(e, "Member"));
						data.setMemberType(parser.getValue(e, "MemberType"));
						data.setPrimaryLmr(parser.getValue(e, "PrimaryLMR"));
						data.setMembershipCategory(parser.getValue(e, "MembershipCategory"));
						data.setType(parser.getValue(e, "Type"));
						data.setIxoStartDate(parser.getValue(e, "ixo_start_date"));
						data.setPrimaryWL(parser.getValue(e, "PrimaryWL"));
						data.setRegionKey(parser.getValue(e, "RegionKey"));
						data.setRegionName(parser.getValue(e, "RegionName"));
						data.setUniservKey(parser.getValue(e, "UniservKey"));
						data.setUniservName(parser.getValue(e, "UniservName"));
						surveyDataSetArrayList.add(data);
					}

					surveyDataSetHashMap = new HashMap<String, ArrayList<MemberValues>>();
					if(surveyDataSetArrayList.size() > 0){
						surveyDataSetStaticArrayList = surveyDataSetArrayList;
						
						// Area-level types title the header with the organization name. Otherwise
						// the header shows the primary LMR of the first row.
						if(surveyType.equalsIgnoreCase("Statewide") || surveyType.equalsIgnoreCase("Region") || surveyType.equalsIgnoreCase("Uniserv")){
							txtLabel1.setText(localOrgName);
						}else
							txtLabel1.setText(surveyDataSetArrayList.get(0).getPrimaryLmr());
						txtLabel3.setText("2021-22");
						NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
						// The count is formatted with US grouping, so 1234 rows show as "1,234".
						txtLabel2.setText("New members for the current membership year : "+nf.format(surveyDataSetArrayList.size()));
						Iterator<MemberValues> iterator = surveyDataSetArrayList.iterator();
						while (iterator.hasNext()) {
							MemberValues dataValues = iterator.next();
							// The type string is the grouping key. Rows with the same type,
							// compared case-sensitively, share one list in the map.
							String completed =  dataValues.getType();
							ArrayList<MemberValues> valueList = new ArrayList<MemberValues>();
							if (surveyDataSetHashMap.containsKey(completed)) {
								valueList = surveyDataSetHashMap.get(completed);
								valueList.add(dataValues);
								surveyDataSetHashMap.put(completed, valueList);
							}else {
								valueList.add(dataValues);
								surveyDataSetHashMap.put(completed, valueList);
							}
						}

						Log.d("Length of List", ""+ surveyDataSetArrayList.size());
						Log.d("Length of HashMap", ""+ surveyDataSetHashMap.size());
						
						Set<String> keys = surveyDataSetHashMap.keySet(); 
						List<String> keyList = new ArrayList<String>();
						keyList.addAll(keys);
						// HashMap key order is unspecified, so reversing only flips that order. It
						// does not sort the slices or legend rows.
						Collections.reverse(keyList);
						
						txtMemCol.setBackgroundColor(COLORS[0]);
						txtFeeCol.setBackgroundColor(COLORS[1]);

						for (int i = 0; i < keyList.size(); i++) {

							// COMPLETED SURVEY fills the first legend row. Every other key writes
							// the second row, so when there are several, the last one in keyList
							// is the one shown.
							if (keyList.get(i).equalsIgnoreCase("COMPLETED SURVEY")) {
								if(surveyDataSetHashMap.get(keyList.get(i)).size() > 0) {
									llMemLeg.setVisibility(View.VISIBLE);
									txtMemLabel.setText(keyList.get(i) + " - ");
									int mem = surveyDataSetHashMap.get(keyList.get(i)).size();
									// The percent is the group size over the total, rounded to a
									// whole number. For example, 30 completed rows out of 120
									// gives 3000 / 120 = 25, shown as "30 (25%)".
									txtMemVal.setText(nf.format(surveyDataSetHashMap.get(keyList.get(i)).size()) + " (" + Math.round(((double) mem * 100) / ((double) surveyDataSetArrayList.size())) + "%)");
								}else
									llMemLeg.setVisibility(View.GONE);
							} else {
								if(surveyDataSetHashMap.get(keyList.get(i)).size() > 0) {
									llFeeLeg.setVisibility(View.VISIBLE);
									txtFeeLabel.setText(keyList.get(i) + " - ");
									int fee = surveyDataSetHashMap.get(keyList.get(i)).size();
									txtFeeVal.setText(nf.format(surveyDataSetHashMap.get(keyList.get(i)).size()) + " (" + Math.round(((double) fee * 100) / ((double) surveyDataSetArrayList.size())) + "%)");
								}else
									llFeeLeg.setVisibility(View.GONE);
							}
						}
						// Clearing first keeps slices from a restored or earlier state from piling
						// up with the new ones. The series and renderer lists must stay the same
						// length and in the same order.
						mSeries.clear();
						mRenderer.removeAllRenderers();
						// One pie slice per survey type
						for (int i = 0; i < keyList.size(); i++) {
							mSeries.add(keyList.get(i), surveyDataSetHashMap.get(keyList.get(i)).size());
							
							SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();

							// In both branches, TO BE CONTACTED gets COLORS[1] and any other type
							// gets COLORS[0], matching the legend swatch colors set above.
							if(keyList.size() == 1) {
								if (keyList.get(i).equalsIgnoreCase("TO BE CONTACTED")) {
									renderer.setColor(COLORS[1]);
								} else {
									renderer.setColor(COLORS[0]);
								}
							}else {
								if (keyList.get(i).equalsIgnoreCase("TO BE CONTACTED")) {
									renderer.setColor(COLORS[1]);
								} else {
									renderer.setColor(COLORS[0]);
								}
							}
							mRenderer.addSeriesRenderer(renderer);
						}

						// The chart view is built only once. Later loads refill the same mSeries
						// and mRenderer objects that this view holds.
						if (mChartView == null) {
							LinearLayout layout = (LinearLayout) findViewById(R.id.chart);
							// This overrides the zoom-button setting made in onCreate, so the
							// embedded chart shows no zoom controls and cannot be zoomed or
							// panned.
							mRenderer.setZoomButtonsVisible(false);
							mRenderer.setShowLabels(false);
							mRenderer.setLabelsColor(Color.TRANSPARENT);
							mRenderer.setShowLegend(false);
							mRenderer.setChartTitleTextSize(36);
							mRenderer.setZoomEnabled(false);
							mRenderer.setInScroll(false);
							mRenderer.setExternalZoomEnabled(false);
							mRenderer.setPanEnabled(false);

							mChartView = ChartFactory.getPieChartView(CTA_Servey_Report_Activity.this, mSeries, mRenderer);
							layout.addView(mChartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
							mChartView.requestFocus();

							// Lets the chart report which slice was touched, through
							// getCurrentSeriesAndPoint in the click listener below.
							mRenderer.setClickEnabled(true);
							
							mChartView.setOnClickListener(new View.OnClickListener() {
								public void onClick(View view) {
									try {
										SeriesSelection seriesSelection = mChartView.getCurrentSeriesAndPoint();
										// A null selection means the tap missed every slice, so
										// nothing opens. Any slice opens the same screen, with the
										// full list rather than only that slice's rows.
										if (seriesSelection != null) {
											if(surveyType.equalsIgnoreCase("Statewide")){
												Intent intent = new Intent(CTA_Servey_Report_Activity.this, CTASurveyStatewideRegionDetailList.class);
												intent.putExtra("MemberList", surveyDataSetArrayList);
												startActivity(intent);
											}else{
												if(surveyType.equalsIgnoreCase("Region") || surveyType.equalsIgnoreCase("Uniserv")){
													Intent intent = new Intent(CTA_Servey_Report_Activity.this, CTASurveyLocalList.class);
													intent.putExtra("MemberList", surveyDataSetArrayList);
													startActivity(intent);
												}
												else{
													Intent intent = new Intent(CTA_Servey_Report_Activity.this, CTASurveyDetailListActivity.class);
													startActivity(intent);
												}
											}
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
						} 
					} else {
						// Reached when the response parsed but had no ResultRow elements. Pressing
						// the button closes this screen.
						new AlertDialog.Builder(CTA_Servey_Report_Activity.this)
						.setMessage("No Survey Data Found for the selection.")
						.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						}).show();
					}
				}else{
					// A null result, from a failed call or a response without a renewed token,
					// leaves the screen open with no chart.
					Toast.makeText(CTA_Servey_Report_Activity.this, "Problem in loading Survey Data. Please try again....", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Placed after the try/catch, so the spinner is dismissed even when parsing or view
			// updates throw.
			proBar.dismiss();
		}
	}
	

	/**
	 * Scales by 10^places, rounds to the nearest long, then scales back. For example,
	 * round(3.14159, 2) gives 314.159, then 314, then 3.14. A negative places throws
	 * IllegalArgumentException.
	 */
	public static double round(double value, int places) {
		if (places < 0) throw new IllegalArgumentException();

		long factor = (long) Math.pow(10, places);
		value = value * factor;
		long tmp = Math.round(value);
		return (double) tmp / factor;
	}
	
	/**
	 * Runs on the task's background thread. It builds one of two SOAP envelopes from the survey
	 * name, sends it, and returns the raw response text or null.
	 */
	String getServeyData(){

		String xmlRequest = "";
		if(surveyName.equalsIgnoreCase("Survey")){
			xmlRequest="<?xml version=\"1.0\" encoding=\"utf-8\"?>"+ 
					"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"+ 
					"<soap:Header>"+ 
					"<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"+ 
					"<Token>"+ authToken +"</Token>"+ 
					"</AuthorizationToken>"+ 
					"</soap:Header>"+ 
					"<soap:Body>"+ 
					"<ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">"+ 
					"<serviceName>AVODIGYAMPWS</serviceName>"+ 
					"<methodName>client_avo_survey_report</methodName>"+ 
					"<parameters>"+ 
					"<Parameter>"+ 
					"<Name>localkey</Name>"+ 
					"<Value>"+localOrgKey+"</Value>"+ 
					"</Parameter>"+ 
					"<Parameter>"+ 
					"<Name>cstkey</Name>"+ 
					"<Value>"+ cstKey +"</Value>"+ 
					"</Parameter>"+ 
					"</parameters>"+ 
					"</ExecuteMethod>"+ 
					"</soap:Body>"+ 
					"</soap:Envelope>";
		}else if(surveyName.equalsIgnoreCase("Survey2017")){
			// This request carries the same token, local key and customer key as the Survey
			// request, plus a Type parameter taken from surveyType.
			xmlRequest="<?xml version=\"1.0\" encoding=\"utf-8\"?>"+ 
					"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"+ 
					"<soap:Header>"+ 
					"<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"+ 
					"<Token>"+ authToken +"</Token>"+ 
					"</AuthorizationToken>"+ 
					"</soap:Header>"+ 
					"<soap:Body>"+ 
					"<ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">"+ 
					"<serviceName>AVODIGYAMPWS</serviceName>"+ 
					"<methodName>client_avo_survey2019_report</methodName>"+ 
					"<parameters>"+ 
					"<Parameter>"+ 
					"<Name>localkey</Name>"+ 
					"<Value>"+localOrgKey+"</Value>"+ 
					"</Parameter>"+ 
					"<Parameter>"+ 
					"<Name>cstkey</Name>"+ 
					"<Value>"+ cstKey +"</Value>"+ 
					"</Parameter>"+
					"<Parameter>"+
					"<Name>Type</Name>"+
					"<Value>"+ surveyType +"</Value>"+ 
					"</Parameter>"+
					"</parameters>"+ 
					"</ExecuteMethod>"+ 
					"</soap:Body>"+ 
					"</soap:Envelope>";
		} 

		// The second argument names the SOAP action, matching the ExecuteMethod body element.
		String result = SoapOperation.callWebService(xmlRequest, "ExecuteMethod");

		if(result != null && (result.trim().length() > 0)){
			XMLParser parser = new XMLParser();
			// Every accepted response must carry a renewed token. It is stored both on the
			// application object and in this field, so later requests use it.
			String newToken = parser.getAuthToken(result);
			if(newToken != null){
				((ApplicattionStaffCaddie)getApplication()).setToken(newToken);
				authToken=newToken;
			}else{
				// A response without a token is treated as a failure, and onPostExecute shows the
				// retry toast.
				result=null;
			}		    
		}

		return result;		
	}
}
