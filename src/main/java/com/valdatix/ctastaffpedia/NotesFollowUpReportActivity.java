/*
 * Loads the follow-up notes of one local organization from a SOAP web service and shows how many
 * there are of each note type, as a pie chart and two text legend rows. onCreate reads the session
 * token and customer key from the application object, and the local org key and name from the
 * launching intent. It then starts GetServeyDataTask, which calls getServeyData off the UI thread.
 * Back on the UI thread, the task parses FollowUpNote elements, filters them for "Work Location"
 * users, groups them by note_type and fills the legends and chart. Tapping a slice opens the
 * summary screen with the filtered list.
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

import com.briritia.util.FollowUpNotesClass;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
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

public class NotesFollowUpReportActivity extends Activity {

	/**
	 * Colors for pie slices, handed out in slice order; the first two also fill the two legend
	 * swatches.
	 */
	private static int[] COLORS = new int[] { Color.GREEN, Color.MAGENTA,
			Color.CYAN };
	private Button mAdd;
	private EditText mValue;

	/**
	 * One category per note type, with its note count as the value; saved and restored with the
	 * instance state together with mRenderer.
	 */
	private CategorySeries mSeries = new CategorySeries("");

	private DefaultRenderer mRenderer = new DefaultRenderer();

	/**
	 * Built on the first load that finds notes; the null check keeps a second chart view from
	 * being added to the layout.
	 */
	private GraphicalView mChartView;

	TextView txtLabel1, txtLabel2, txtLabel3;

	/**
	 * The "Mem" row always shows the note type named "Other"; the "Fee" row shows whichever other
	 * type the legend loop reaches last.
	 */
	TextView txtMemCol, txtMemLabel, txtMemVal;
	TextView txtFeeCol, txtFeeLabel, txtFeeVal;

	LinearLayout llMemLeg, llFeeLeg;
	String surveyName, surveyType;
	/**
	 * Scales by 10^places, rounds to the nearest whole number and scales back, e.g. round(1.26,
	 * 1): 12.6 becomes 13, giving 1.3; a negative places value throws.
	 */
	public static double round(double value, int places) {
		if (places < 0)
			throw new IllegalArgumentException();

		long factor = (long) Math.pow(10, places);
		value = value * factor;
		double tmp = Math.round(value);
		return (double) tmp / factor;
	}

	/**
	 * Runs after onCreate, so these restored objects replace the ones onCreate set up; the load
	 * task started there then clears and refills them.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		super.onRestoreInstanceState(savedState);
		mSeries = (CategorySeries) savedState.getSerializable("current_series");
		mRenderer = (DefaultRenderer) savedState
				.getSerializable("current_renderer");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("current_series", mSeries);
		outState.putSerializable("current_renderer", mRenderer);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		// The layout must contain every view id looked up below, or the later setText and
		// setVisibility calls fail.
		setContentView(R.layout.new_xy_chart);

		mRenderer.setZoomButtonsVisible(true);
		mRenderer.setStartAngle(180);
		mRenderer.setDisplayValues(true);

		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);

		/* onclick functionality */
		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);

		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

		// Home Button Click Functionality
		ImageButton home_button = (ImageButton) findViewById(R.id.home_button);
		home_button.setOnClickListener(new BackHomeButtonHandler(home_button,
				NotesFollowUpReportActivity.this,
				NotesFollowUpReportActivity.this));
		// Sent in the SOAP header; getServeyData replaces it with the token returned by each
		// successful call.
		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();
		cstKey = ((ApplicattionStaffCaddie) getApplication()).getLoginUserCstKey();
		localOrgKey = getIntent().getStringExtra("LocalOrgKey");
		localOrgName = getIntent().getStringExtra("LocalOrgName");
		txtHeaderName.setText("Follow Up Notes Report");
		txtLabel1 = (TextView) findViewById(R.id.txtLabel1);
		txtLabel2 = (TextView) findViewById(R.id.txtLabel2);
		txtLabel3 = (TextView) findViewById(R.id.txtLabel3);
		llMemLeg = (LinearLayout) findViewById(R.id.llMemLeg);
		llFeeLeg = (LinearLayout) findViewById(R.id.llFeeLeg);
		txtMemCol = (TextView) findViewById(R.id.txtMemCol);
		txtMemLabel = (TextView) findViewById(R.id.txtMemLabel);
		txtMemVal = (TextView) findViewById(R.id.txtMemVal);
		txtFeeCol = (TextView) findViewById(R.id.txtFeeCol);
		txtFeeLabel = (TextView) findViewById(R.id.txtFeeLabel);
		txtFeeVal = (TextView) findViewById(R.id.txtFeeVal);

		// Kept in a field so onDestroy can reach its progress dialog.
		getServeyTask = new GetServeyDataTask();
		getServeyTask.execute();

	}

	@Override
	protected void onDestroy() {
		// Dismisses a still-visible loading dialog so it does not outlive the activity's window.
		if (getServeyTask != null && getServeyTask.proBar != null && getServeyTask.proBar.isShowing())
			getServeyTask.proBar.dismiss();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	

	}

	/**
	 * Builds the envelope by string concatenation, with the token in the header and localOrgKey as
	 * the single "localkey" parameter, and posts it as ExecuteMethod. It runs on the background
	 * thread. It returns null when the reply is null or blank, or when the reply carries no new
	 * token. Otherwise it stores the new token in the application object and returns the raw
	 * reply.
	 */
	String getServeyData() {
		String responseStr = null;
		String requestStr = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Header>"
				+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
				+ "<Token>"
				+ authToken
				+ "</Token>"
				+ "</AuthorizationToken>"
				+ "</soap:Header>"
				+ "<soap:Body>"
				+ "<ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">"
				+ "<serviceName>" + "AVODIGYAMPWS" + "</serviceName>"
				+ "<methodName>" + "client_avo_followup_notes_report" + "</methodName>"
				+ "<parameters>" + "<Parameter>" + "<Name>" + "localkey"
				+ "</Name>" + "<Value>" + localOrgKey + "</Value>"
				+ "</Parameter>" +
				"</parameters>" + "</ExecuteMethod>" + "</soap:Body>"
				+ "</soap:Envelope>";
		responseStr = SoapOperation.callWebService(requestStr, "ExecuteMethod");
		if (responseStr != null && responseStr.trim().length() > 0) {
			String newAuthToken = new XMLParser().getAuthToken(responseStr);
			// A reply without a token is discarded, so onPostExecute takes its error-toast path.
			if (newAuthToken != null) {
				((ApplicattionStaffCaddie) getApplication())
						.setToken(newAuthToken);
				authToken = newAuthToken;
			} else {
				responseStr = null;
			}

		}
		return responseStr;
	}

/**
 * Parse state is held in fields and rebuilt on every onPostExecute; the click listener reads
 * followUpNotesArrayList later.
 */
XMLParser parser;
	Document doc;
	NodeList nl;
	ArrayList<FollowUpNotesClass> followUpNotesArrayList;
	HashMap<String, ArrayList<FollowUpNotesClass>> followUpNoteDataSet;
	private GetServeyDataTask getServeyTask;

	class GetServeyDataTask extends AsyncTask<Void, Void, String> {
		ProgressDialog proBar;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(NotesFollowUpReportActivity.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);

			// The spinner cannot be dismissed by the user; only onPostExecute or onDestroy closes
			// it.
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			return getServeyData();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != null) {
				try {
					parser = new XMLParser();

					doc = null;
					doc = parser.getDomElement(result);

					// Each FollowUpNote element becomes one FollowUpNotesClass, with one setter
					// per child tag read through parser.getValue.
					nl = doc.getElementsByTagName("FollowUpNote");
					followUpNotesArrayList = new ArrayList<FollowUpNotesClass>();
					for (int i = 0; i < nl.getLength(); i++) {
						FollowUpNotesClass noteObj = new FollowUpNotesClass();
						Element e = (Element) nl.item(i);

						noteObj.setWorklocation_org_key(parser.getValue(e,
								"worklocation_org_key"));
						noteObj.setEmployer_org_key(parser.getValue(e,
								"employer_org_key"));
						noteObj.setLocal_org_key(parser.getValue(e,
								"local_org_key"));
						noteObj.setIxo_ind_cst_key(parser.getValue(e,
								"ixo_ind_cst_key"));
						noteObj.setWorklocation_name(parser.getValue(e,
								"worklocation_name"));
						noteObj.setWorklocation_org_acronym(parser.getValue(e,
								"worklocation_org_acronym"));
						noteObj.setEmployer_name(parser.getValue(e,
								"employer_name"));
						noteObj.setLocal_name(parser.getValue(e, "local_name"));
						noteObj.setLocal_org_acronym(parser.getValue(e,
								"local_org_acronym"));
						noteObj.setIndividual_name(parser.getValue(e,
								"individual_name"));
						noteObj.setName(parser.getValue(e, "Name"));
						noteObj.setIxo_rlt_code(parser.getValue(e,
								"ixo_rlt_code"));
						noteObj.setSort_Ord(parser.getValue(e, "Sort_Ord"));
						noteObj.setNot_priority(parser.getValue(e,
								"not_priority"));
						noteObj.setNote_type(parser.getValue(e, "note_type"));
						noteObj.setInd_phone(parser.getValue(e, "ind_phone"));
						noteObj.setInd_email(parser.getValue(e, "ind_email"));
						String assigned_to_org_keys=((ApplicattionStaffCaddie) getApplication()).getIndOrgKey();
						String loginusertype=	((ApplicattionStaffCaddie) getApplication()).getLoginUserType();
						// Work location users only see notes of their own work locations
						if(loginusertype.equalsIgnoreCase("Work Location")){
							
							// contains is a substring test on the string from getIndOrgKey, so a
							// note passes when its work location key appears anywhere in that
							// string.
							if((assigned_to_org_keys.contains(parser.getValue(e,"worklocation_org_key"))))
								followUpNotesArrayList.add(noteObj);
						}
						else{
							followUpNotesArrayList.add(noteObj);	
						}
						
					}

					// Maps note_type to its notes; HashMap iteration order is unspecified, so the
					// key order used below is not fixed.
					followUpNoteDataSet = new HashMap<String, ArrayList<FollowUpNotesClass>>();
					

					// An empty list, whether from no elements or from filtering, leads to the
					// alert that closes the screen.
					if (followUpNotesArrayList.size() > 0) {
						txtLabel1.setText(localOrgName);
						txtLabel3.setText("Follow Up Notes");
						NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
						txtLabel2.setText("New members for the current membership year : "
								+ nf.format(followUpNotesArrayList.size()));
						// The count text is set and then hidden at once, so it never shows.
						txtLabel2.setVisibility(View.GONE);
						for (FollowUpNotesClass fObj : followUpNotesArrayList) {
							String follow_up_type = fObj.getNote_type();
							ArrayList<FollowUpNotesClass> dataArrayList = new ArrayList<FollowUpNotesClass>();

							// Both branches leave a list in the map that ends with fObj; in the
							// first branch the same list object is put back under its key.
							if (followUpNoteDataSet
									.containsKey(follow_up_type)) {
								dataArrayList = followUpNoteDataSet
										.get(follow_up_type);
								dataArrayList.add(fObj);
								followUpNoteDataSet.put(follow_up_type,
										dataArrayList);
							}

							else {
								dataArrayList.add(fObj);
								followUpNoteDataSet.put(follow_up_type,
										dataArrayList);
							}

						}
						Log.d("Length of List", ""
								+ followUpNotesArrayList.size());
						Log.d("Length of HashMap", ""
								+ followUpNoteDataSet.size());
						Set<String> keysSet = followUpNoteDataSet.keySet();
						ArrayList<String> keysList = new ArrayList<String>();
						keysList.addAll(keysSet);

						// Reversing the key list sets the slice order and decides which
						// non-"Other" type ends up in the Fee row.
						Collections.reverse(keysList);
						txtMemCol.setBackgroundColor(COLORS[0]);
						txtFeeCol.setBackgroundColor(COLORS[1]);

						// Percent is count*100/total, rounded, e.g. 3 of 8 notes gives 37.5, shown
						// as "3 (38%)"; every key other than "Other" writes over the Fee row.
						for (int i = 0; i < keysList.size(); i++) {
							if (keysList.get(i).equalsIgnoreCase(
									"Other")) {
								if (followUpNoteDataSet.get(
										keysList.get(i)).size() > 0) {
									llMemLeg.setVisibility(View.VISIBLE);
									txtMemLabel.setText(keysList.get(i)
											+ " - ");
									txtMemVal
											.setText(nf.format(followUpNoteDataSet
													.get(keysList.get(i)).size())
													+ " ("
													+ Math.round(((double) followUpNoteDataSet
															.get(keysList.get(i))
															.size()
															* 100.0)
															/ ((double) followUpNotesArrayList
																	.size()))
													+ "%)");
								} else
									llMemLeg.setVisibility(View.GONE);
							} else {
								if (followUpNoteDataSet.get(
										keysList.get(i)).size() > 0) {
									llFeeLeg.setVisibility(View.VISIBLE);
									txtFeeLabel.setText(keysList.get(i)
											+ " - ");
									txtFeeVal
											.setText(nf.format(followUpNoteDataSet
													.get(keysList.get(i)).size())
													+ " ("
													+ Math.round(((double) followUpNoteDataSet
															.get(keysList.get(i))
															.size()
															* 100.0)
															/ ((double) followUpNotesArrayList
																	.size()))
													+ "%)");
								} else
									llFeeLeg.setVisibility(View.GONE);
							}

						}

						// Clearing first stops slices and renderers from piling up if this method
						// fills the same objects again.
						mSeries.clear();
						mRenderer.removeAllRenderers();
						int c = 0;
						for (int i = 0; i < keysList.size(); i++) {

							mSeries.add(keysList.get(i),
									followUpNoteDataSet.get(keysList.get(i))
											.size());

							SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
							// Both branches do the same thing. "Membership Status" is drawn red
							// and does not use a palette entry, so keys [A, Membership Status, B]
							// get green, red, magenta.
							if (keysList.size() == 1) {
								if (keysList.get(i)
										.equalsIgnoreCase("Membership Status")) {
									renderer.setColor(Color.RED);
								} else {
									renderer.setColor(COLORS[c]);
									c = c + 1;
								}
							} else {
								if (keysList.get(i)
										.equalsIgnoreCase("Membership Status")) {
									renderer.setColor(Color.RED);
								} else {
									renderer.setColor(COLORS[c]);
									c = c + 1;
								}
							}

							mRenderer.addSeriesRenderer(renderer);

						}

						if (mChartView == null) {

							LinearLayout layout = (LinearLayout) findViewById(R.id.chart);
							Log.d("##### Legends ######",
									"@@@@@@@@@@@ Legends @@@@@@@@@@");
							mRenderer.setZoomButtonsVisible(false);
							// Margins are given as top, left, bottom, right, so only the sides get
							// 40 pixels.
							mRenderer.setMargins(new int[] { 0, 40, 0, 40 });
							mRenderer.setLabelsTextSize((float) 36.0);
							mRenderer.setShowLabels(false);
							mRenderer.setLabelsColor(Color.TRANSPARENT);
							mRenderer.setLegendHeight(50);
							mRenderer.setLegendTextSize((float) 36.0);
							// The chart's own labels and legend are off; the llMemLeg and llFeeLeg
							// rows stand in for them.
							mRenderer.setShowLegend(false);

							mRenderer.setChartTitleTextSize((float) 36.0);

							mRenderer.setZoomEnabled(false);
							mRenderer.setInScroll(false);
							mRenderer.setExternalZoomEnabled(false);
							mRenderer.setPanEnabled(false);

							mChartView = ChartFactory.getPieChartView(
									NotesFollowUpReportActivity.this, mSeries,
									mRenderer);

							layout.addView(mChartView, new ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.WRAP_CONTENT,
									ViewGroup.LayoutParams.WRAP_CONTENT)); 
							mChartView.requestFocus();
							mRenderer.setClickEnabled(true);

							// getCurrentSeriesAndPoint returns null when the tap hits no slice.
							// Any slice opens the summary with the whole filtered list, not just
							// the notes of that slice.
							mChartView.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {

									SeriesSelection seriesSelection = mChartView
											.getCurrentSeriesAndPoint();

									if (seriesSelection != null) {
										Intent i = new Intent(
												NotesFollowUpReportActivity.this,
												NoteFollowUpSummeryActivity.class);
										i.putExtra("NoteFollowUpList",followUpNotesArrayList);
										i.putExtra("PageLable",
												localOrgName);
										startActivity(i);
									}

								} 
							});
						}
					} else {
						// Confirming the dialog finishes the activity, sending the user back to
						// the previous screen.
						new AlertDialog.Builder(NotesFollowUpReportActivity.this)
								.setMessage(
										"No Notes Followup  Data Found for the selection.")
								.setPositiveButton(android.R.string.yes,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												finish();
											} 
										}).show();
					}

				}

				catch (Exception e) {
					// A parse or view failure is only logged; the dialog is still dismissed below.
					e.printStackTrace();
				}
			} else {
				Toast.makeText(
						NotesFollowUpReportActivity.this,
						"Problem in loading Notes Data. Please try again....",
						Toast.LENGTH_SHORT).show();
			}
			// Runs after both the success and the null-result paths, so the spinner always closes
			// once a result arrives.
			proBar.dismiss();
		}

	}

	/**
	 * Set in onCreate before the task starts; getServeyData reads them on the background thread
	 * and rewrites authToken there.
	 */
	String authToken, cstKey, localOrgKey, localOrgName;
}
