/*
 * Lets the user pick one organization (a local, or a Region, Uniserv or RRC entry) and then opens
 * the report screen named by the ReportName extra for it. On start a background task loads the
 * organizations into localOrgArray and then opens a full-screen picker dialog. For Region, Uniserv
 * and RRC the organizations come from a serialized lookup file, and for any other type from a SOAP
 * call. In index mode the picker is built by loadList into letter-headed rows plus the alphabet
 * and sections tables, which updateList turns into a side strip; touching the strip, or dragging
 * over the list, scrolls to a letter through displayListItem. In plain mode the picker shows a
 * list of letter strings and models through SessionCustomAdapter. Choosing a row stores the key
 * and name that Get Chart passes on, but Get Chart first asks SoapOperation.getTimeDifference and
 * opens the logout screen when that returns false.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.IndivisualXmlPullParser;
import com.briritia.util.LocalOrganizationModel;
import com.briritia.util.ReportLookUpData;
import com.briritia.util.SoapOperation;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParserException;

public class CTA_Reports_Related_Local_List extends Activity {

	// attributes
	String authToken = "";
	/**
	 * Login user key from the application object; it is sent as the cstkey parameter of the
	 * organization lookup request.
	 */
	String cstKey = "";
	/**
	 * Picker dialog shared by every handler below; it is replaced each time the picker is built,
	 * so views looked up through it at event time come from the latest dialog.
	 */
	Dialog dialog;
	/**
	 * Key of the chosen organization, set by the picker or spinner and passed as the LocalOrgKey
	 * extra; cleared on Cancel.
	 */
	String localOrgKey = "";
	String localOrgNameValue = "";
	/**
	 * Label that opens the picker when tapped and shows the chosen name afterwards.
	 */
	TextView selectLocal;
	String reportName = "";
	String surveyType = "";
	/**
	 * Chooses between the indexed picker (rows, alphabet, sections, side strip) and the plain one
	 * (list plus SessionCustomAdapter).
	 */
	boolean isIndexList = true;
	AttendeesListAdapter adapter = new AttendeesListAdapter();
	/**
	 * Rows for the plain picker: each uppercase first letter as a String header, followed by the
	 * models whose names start with it.
	 */
	ArrayList<Object> list = new ArrayList<Object>();
	/**
	 * Rows for the indexed picker, rebuilt by loadList: a Section row for each letter followed by
	 * its Item rows.
	 */
	List<AttendeesListAdapter.Row> rows = new ArrayList<AttendeesListAdapter.Row>();
	/**
	 * Uppercase first letters of the trimmed names, kept in insertion order and sorted into a copy
	 * before use.
	 */
	Set<String> Set_of_Single_Char = new LinkedHashSet<String>();
	/**
	 * Organizations to choose from, filled by the download task; the pickers and both filters read
	 * from it.
	 */
	ArrayList<LocalOrganizationModel> localOrgArray = new ArrayList<LocalOrganizationModel>();
	// needed for the search function
	boolean Togg = true;
	/**
	 * Replaced by the object read from the lookup file when the type is Region, Uniserv or RRC.
	 */
	ReportLookUpData reportLookUpData = new ReportLookUpData();

	/**
	 * One entry per section in list order, {letter, first row index, last row index}, where the
	 * first index is the section's header row.
	 */
	private List<Object[]> alphabet = new ArrayList<Object[]>();
	/**
	 * Maps each letter to the row index of its header; when a letter opens more than one section,
	 * as can happen with the unsorted Region list, the later index wins.
	 */
	private HashMap<String, Integer> sections = new HashMap<String, Integer>();
	private int sideIndexHeight;
	/**
	 * Last touch point on the side strip; static, so shared by every instance, and moved by
	 * SideIndexGestureListener while the list is dragged.
	 */
	private static float sideIndexX;
	private static float sideIndexY;
	/**
	 * Entry count of alphabet at the last strip build, used to split the strip height into equal
	 * slots.
	 */
	private int indexListSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Reads the report and survey type, wires the buttons and starts the download; the picker
		// opens by itself once the download succeeds, and again whenever the label is tapped.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cta_report_related_locals_layout);
		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

		ImageButton btnHome = (ImageButton) findViewById(R.id.home_button);
		btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome, this,this));

		// Missing extras leave reportName and surveyType empty, so no header text is set and Get
		// Chart opens no report screen.
		Intent intent = getIntent();
		if (intent.hasExtra("ReportName"))
			reportName = getIntent().getStringExtra("ReportName");
		if (intent.hasExtra("SurveyType"))
			surveyType = getIntent().getStringExtra("SurveyType");
		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);

		if (reportName.equalsIgnoreCase("Survey2017"))
			txtHeaderName.setText("Survey 2021 Reports");
		else if (reportName.equalsIgnoreCase("Counts"))
			txtHeaderName.setText("Counts Reports");
		else if (reportName.equalsIgnoreCase("NotesFollowUp"))
			txtHeaderName.setText("Follow Up Notes Report");

		// get token from application class
		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();
		cstKey = ((ApplicattionStaffCaddie) getApplication()).getLoginUserCstKey();

		spnLocalName = (Spinner) findViewById(R.id.spnLocalName);
		selectLocal = (TextView) findViewById(R.id.selectLocal);

		selectLocal.setText("Select " + surveyType);

		// Runs asynchronously; localOrgArray stays empty until onPostExecute fills it.
		new LocalOrganizationDownloadTask().execute();

		selectLocal.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Rebuilds the same picker as showCustomDialog, so a selection made here follows
				// the same rules.
				dialog = new Dialog(CTA_Reports_Related_Local_List.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.custom_local_dialog_box);
				dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
						WindowManager.LayoutParams.MATCH_PARENT);
				dialog.show();

				ListView localListView = (ListView) dialog
						.findViewById(R.id.localList);
				// Feeds list touches to the side index gesture detector; until the detector exists
				// the call throws, and returning false lets the list handle the touch as usual.
				localListView.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						try {
							return mGestureDetector.onTouchEvent(event);
						} catch (Exception e) {
							return false;
						}
					}

				});

				ImageButton clearButton = (ImageButton) dialog
						.findViewById(R.id.clearButtion);
				clearButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						clearSearchBox();
					}
				});

				sideIndex = (LinearLayout) dialog.findViewById(R.id.sideIndex);
				// Redraws the strip from whatever alphabet holds now; in index mode it is drawn
				// again after loadList below.
				updateList(sideIndex);

				// In index mode the old tables are dropped here and refilled by loadList further
				// down.
				if (isIndexList) {
					alphabet.clear();
					sections.clear();
					mGestureDetector = new GestureDetector(
							CTA_Reports_Related_Local_List.this,new SideIndexGestureListener());
				} else {
					((LinearLayout) dialog.findViewById(R.id.sideIndex))
							.setVisibility(View.GONE);
				}

				// Sorts the data and installs the search and item click handlers before any rows
				// are set.
				createList();
				if (!isIndexList) {
					ListView localList = (ListView) dialog
							.findViewById(R.id.localList);
					// Collects first letters; the grouping loop below then matches untrimmed
					// uppercase names against each letter.
					for (LocalOrganizationModel localModel : localOrgArray) {
						if (localModel.getLocalName() != null) {
							Set_of_Single_Char.add(String.valueOf(
									localModel.getLocalName().trim().charAt(0))
									.toUpperCase());
						}
					}
					ArrayList<String> temp = new ArrayList<String>(
							Set_of_Single_Char);
					Collections.sort(temp);
					((LinearLayout) dialog.findViewById(R.id.sideIndex))
							.setVisibility(View.GONE);
					for (int j = 0; j < temp.size(); j++) {
						ArrayList<LocalOrganizationModel> templocalOrg = new ArrayList<LocalOrganizationModel>();
						for (LocalOrganizationModel localModel : localOrgArray) {
							if (localModel.getLocalName().toUpperCase()
									.startsWith(temp.get(j))) {
								templocalOrg.add(localModel);
							}
						}
						// A String entry becomes a disabled header row in SessionCustomAdapter,
						// and the models after it are its rows.
						list.add(temp.get(j).toUpperCase());
						list.addAll(templocalOrg);
					}

					setAttendeesAdapter(localList, list);
				} else {
					loadList(localOrgArray);
					ListView localList = (ListView) dialog
							.findViewById(R.id.localList);
					localList.setAdapter(adapter);
					updateList();
				}
			}
		});

		/**
		 * When local name is selected then details have to filled out for the
		 * selected local name
		 */
		spnLocalName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				LocalOrganizationModel localOrgModelItem = new LocalOrganizationModel();
				// Takes the model at the spinner position, so the spinner entries must be in the
				// same order as localOrgArray.
				localOrgModelItem = localOrgArray.get(arg2);
				localOrgKey = localOrgModelItem.getLocalOrgCstKey();
				localOrgNameValue = localOrgModelItem.getLocalName();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		Button btnGetChart = (Button) findViewById(R.id.btnGetChart);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cleared so no key is left chosen as the activity closes.
				localOrgKey = "";
				finish();
			}
		});

		btnGetChart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Session check first; when it returns false the logout screen is shown instead of
				// any report.
				if (SoapOperation.getTimeDifference(CTA_Reports_Related_Local_List.this)) {
				
					// Dispatch by report name, ignoring case; a name matching none of the four
					// opens nothing. Survey and NotesFollowUp pass two extras each, while Counts
					// and Survey2017 also pass the survey type and organization name.
					if (reportName.equalsIgnoreCase("Survey")) {
						Intent intent = new Intent(
								CTA_Reports_Related_Local_List.this,
								CTA_Servey_Report_Activity.class);
						intent.putExtra("LocalOrgKey", localOrgKey);
						intent.putExtra("SurveyName", reportName);
						startActivity(intent);
					} else if (reportName.equalsIgnoreCase("Counts")) {
						Intent intent = new Intent(
								CTA_Reports_Related_Local_List.this,
								CTA_Counts_Report_Activity.class);
						intent.putExtra("LocalOrgKey", localOrgKey);
						intent.putExtra("SurveyName", reportName);
						intent.putExtra("SurveyType", surveyType);
						intent.putExtra("LocalOrgName", localOrgNameValue);
						startActivity(intent);
					} else if (reportName.equalsIgnoreCase("Survey2017")) {
						Intent intent = new Intent(
								CTA_Reports_Related_Local_List.this,
								CTA_Servey_Report_Activity.class);
						intent.putExtra("LocalOrgKey", localOrgKey);
						intent.putExtra("SurveyName", reportName);
						intent.putExtra("SurveyType", surveyType);
						intent.putExtra("LocalOrgName", localOrgNameValue);
						startActivity(intent);
					}else if (reportName.equalsIgnoreCase("NotesFollowUp")) {
						Intent intent = new Intent(
								CTA_Reports_Related_Local_List.this,
								NotesFollowUpReportActivity.class);
						intent.putExtra("LocalOrgKey", localOrgKey);
						intent.putExtra("LocalOrgName", localOrgNameValue);
						startActivity(intent);
					}
				}else{
					Intent intent= new Intent(
							CTA_Reports_Related_Local_List.this, ExitLogoutActivity.class);
					startActivity(intent);
					// Custom open and close animations for the switch to the logout screen.
					overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
				}
				
				
			}
		});
	}

	/**
	 * Rebuilds rows, alphabet and sections from the given list and hands rows to the shared
	 * adapter. For example, Apex, Axis, Beta give rows [A, Apex, Axis, B, Beta]; sections maps A
	 * to 0 and B to 3, and alphabet holds {A,0,2} and {B,3,4}. Unless the type is Region, the
	 * given list is sorted in place.
	 */
	public void loadList(ArrayList<LocalOrganizationModel> attendiesList) {

		alphabet.clear();
		sections.clear();
		rows.clear();

		if (!surveyType.equalsIgnoreCase("Region")) {
			Collections.sort(attendiesList);

			// The second sort decides the order: by name ignoring case, with null names treated as
			// empty; since Collections.sort is stable, ties keep the order of the natural sort
			// just above.
			Collections.sort(attendiesList,
					new Comparator<LocalOrganizationModel>() {

						@Override
						public int compare(LocalOrganizationModel lhs,
								LocalOrganizationModel rhs) {

							String nameOne = new String();
							String nameTwo = new String();
							try {
								if (lhs.getLocalName() != null)
									nameOne = lhs.getLocalName().toLowerCase();
								else
									nameOne = "";

								if (rhs.getLocalName() != null)
									nameTwo = rhs.getLocalName().toLowerCase();
								else
									nameTwo = "";

							} catch (Exception e) {
							}
							return nameOne.compareTo(nameTwo);

						}
					});
		}

		// Row index of the header of the section currently being filled.
		int currentIndex = 0;
		String prev_string = null;
		try {
			Pattern.compile("[0-9]");
			for (LocalOrganizationModel attendie : attendiesList) {
				String section;

				// A null or empty name throws here; the catch below then skips setRows.
				section = attendie.getLocalName().toUpperCase().substring(0, 1);

				// if it isnt the same as the last one, start a new section
				if (prev_string != null) {
					if (!section.equals(prev_string)) {

						// have something to save about the prev
						int endSection = rows.size() - 1;
						Object[] attendieGroup = new Object[] {
								prev_string.toUpperCase(Locale.UK),
								currentIndex, endSection };
						currentIndex = endSection + 1;
						// save it
						alphabet.add(attendieGroup);

					}
				}
				// Comparing with prev_string means a letter that reappears after another letter
				// opens a new section; this only happens when the list is not sorted by first
				// letter.
				if (!section.equals(prev_string)) {
					// add a row to the items
					rows.add(new AttendeesListAdapter.Section(section));
					sections.put(section, currentIndex);

					// keep a separate section index since the rows full of
					// items wont match up the index as they want to
				}

				rows.add(new AttendeesListAdapter.Item(attendie));
				prev_string = section;
			}
			// Closes the last section; an empty list adds nothing and leaves the strip empty.
			if (prev_string != null) {
				// if theres anything, get it
				Object[] attendeesGroup = new Object[] {
						prev_string.toUpperCase(Locale.UK), currentIndex,
						rows.size() - 1 };
				alphabet.add(attendeesGroup);
			}

			adapter.setRows(CTA_Reports_Related_Local_List.this, rows);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Attaches a filter for the indexed picker to the search field. Each accepted change filters
	 * localOrgArray, rebuilds rows with loadList and redraws the list and side strip. Togg gates
	 * it: beforeTextChanged sets it only when the text before the edit was non-empty. So typing
	 * the first character into an empty field does not filter, while each later edit, and clearing
	 * a non-empty field, does.
	 */
	private void setSearchForAttendees(
			final ArrayList<LocalOrganizationModel> localOrgArray) {
		EditText searchField = (EditText) dialog.findViewById(R.id.ed_Search);
		searchField.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (Togg) {
					EditText ed_Search = (EditText) dialog
							.findViewById(R.id.ed_Search);
					ImageButton clearButton = (ImageButton) dialog
							.findViewById(R.id.clearButtion);

					if (ed_Search.getText().toString().equals("")) {
						clearButton.setVisibility(View.GONE);
					}
					clearButton.setVisibility(View.VISIBLE);

					ArrayList<LocalOrganizationModel> localModelTemp = new ArrayList<LocalOrganizationModel>();
					localModelTemp.clear();

					int len = s.length();
					String searchString = "";
					String[] myStrs = {};
					// "%" separates the name prefix from further terms the name must contain
					if (s.toString().contains("%"))
						myStrs = s.toString().split("%");

					// Example: AB%CD gives prefix AB and term CD and keeps names that start with
					// AB, contain CD and are at least 5 characters long, since len counts the
					// whole text including the percent sign. A leading % as in %CD leaves the
					// prefix empty, so only the contain test applies.
					if (myStrs.length != 0) {
						ArrayList<String> negativeList = new ArrayList<String>();
						for (int j = 0; j < myStrs.length; j++) {
							String str = myStrs[j];
							if (myStrs.length == 1
									|| (j == 0 && str.length() != 0))
								searchString = str;
							else if (str.length() != 0)
								negativeList.add(str);
						}

						// Typed text is uppercased but names are not, so only uppercase text in a
						// stored name can match.
						for (LocalOrganizationModel localModel : localOrgArray) {
							if (!TextUtils.isEmpty(localModel.getLocalName())
									&& len <= localModel.getLocalName()
											.length()
									&& (localModel.getLocalName())
											.startsWith(searchString
													.toUpperCase())) {
								localModelTemp.add(localModel);
							}

							// Each term the name lacks removes the model added just above; a model
							// that failed the prefix test is not in the list, so remove does
							// nothing.
							for (String contain : negativeList) {
								if (!TextUtils.isEmpty(localModel
										.getLocalName())
										&& len <= localModel.getLocalName()
												.length()
										&& (localModel.getLocalName())
												.contains(contain
														.toUpperCase())) {
								} else
									localModelTemp.remove(localModel);
							}
						}
						// Drops repeats by the model's equals and hashCode; the order is lost, but
						// loadList re-sorts unless the type is Region.
						Set<LocalOrganizationModel> set = new HashSet<LocalOrganizationModel>();
						set.addAll(localModelTemp);
						localModelTemp.clear();
						localModelTemp.addAll(set);
					} else {
						// Without %, a plain prefix match ignoring case, against names at least as
						// long as the text.
						if (len > 0) {
							for (LocalOrganizationModel localModel : localOrgArray) {
								if (!TextUtils.isEmpty(localModel
										.getLocalName())
										&& len <= localModel.getLocalName()
												.length()
										&& (s.toString())
												.equalsIgnoreCase(localModel
														.getLocalName()
														.substring(0, len))) {
									localModelTemp.add(localModel);
								}
							}
						}
					}
					// An empty field restores the whole list.
					if (len > 0)
						loadList(localModelTemp);
					else
						loadList(localOrgArray);

					ListView localListView = (ListView) dialog
							.findViewById(R.id.localList);

					localListView.setAdapter(adapter);
					updateList();
					// Reset; beforeTextChanged and afterTextChanged set it again from the field's
					// text.
					Togg = false;
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

				EditText ed_Search = (EditText) dialog
						.findViewById(R.id.ed_Search);
				ImageButton clearButton = (ImageButton) dialog
						.findViewById(R.id.clearButtion);

				if (ed_Search.getText().toString().equals("")) {
					clearButton.setVisibility(View.GONE);
					Togg = false;
				} else
					Togg = true;

			}

			@Override
			public void afterTextChanged(Editable s) {

				EditText ed_Search = (EditText) dialog
						.findViewById(R.id.ed_Search);
				ImageButton clearButton = (ImageButton) dialog
						.findViewById(R.id.clearButtion);

				if (ed_Search.getText().toString().equals("")) {
					clearButton.setVisibility(View.GONE);
					Togg = false;
				} else
					Togg = true;
			}
		});

	}

	Spinner spnLocalName;
	LinearLayout sideIndex;

	// ***************SpnnerAdapter*********************************************
	public class LocalOrgAdapter extends BaseAdapter {

		/**
		 * Adapter over a list of organizations that reuses row views through ViewHolder and shows
		 * only the name; the key view is looked up but its text is not set.
		 */
		ArrayList<LocalOrganizationModel> localOrgList;
		private LayoutInflater mInflater;

		public LocalOrgAdapter(Context context,
				ArrayList<LocalOrganizationModel> localOrgList) {
			this.localOrgList = localOrgList;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return localOrgList.size();
		}

		@Override
		public Object getItem(int position) {
			return localOrgList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflates and caches the views once per recycled row; later calls only reset the
			// text.
			if (convertView == null) {
				convertView = mInflater
						.inflate(R.layout.address_type_item, null);
				holder = new ViewHolder();
				holder.localOrgName = (TextView) convertView
						.findViewById(R.id.txtAddressType);
				holder.localOrgCstKey = (TextView) convertView
						.findViewById(R.id.txtAddressTypeKey);

				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();
			holder.localOrgName.setText(localOrgList.get(position)
					.getLocalName());
			return convertView;
		}

		class ViewHolder {
			TextView localOrgName;
			TextView localOrgCstKey;
		}
	}

	/**
	 * Loads the organizations off the main thread and opens the picker on success, closing the
	 * activity when none are found.
	 */
	private class LocalOrganizationDownloadTask extends
			AsyncTask<Void, Void, String> {
		ProgressDialog proBar;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Modal spinner that stays until onPostExecute dismisses it.
			proBar = new ProgressDialog(CTA_Reports_Related_Local_List.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {

			// SOAP envelope carrying the auth token in the header and the user key as the only
			// parameter of the remote method.
			final String ORGETWEB_REQUEST_TEMPLATE = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
					+ "xmlns:ns=\"http://www.avectra.com/2005/\">"
					+ "<soapenv:Header>"
					+ "<ns:AuthorizationToken>"
					+ "<ns:Token>"
					+ authToken
					+ "</ns:Token>"
					+ "</ns:AuthorizationToken>"
					+ "</soapenv:Header>"
					+ "<soapenv:Body>"
					+ "<ns:ExecuteMethod>"
					+ "<ns:serviceName>AVODIGYAMPWS</ns:serviceName>"
					+ "<ns:methodName>client_avo_get_local</ns:methodName>"
					+ "<ns:parameters>"
					+ "<ns:Parameter>"
					+ "<ns:Name>cstkey</ns:Name>"
					+ "<ns:Value>"
					+ cstKey
					+ "</ns:Value>"
					+ "</ns:Parameter>"
					+ "</ns:parameters>" + "</ns:ExecuteMethod>"
					+ "</soapenv:Body>" + "</soapenv:Envelope>";

			// Region, Uniserv and RRC lists come from the locally stored lookup data
			String result = surveyType.equalsIgnoreCase("Region")
					|| surveyType.equalsIgnoreCase("Uniserv")
					|| surveyType.equalsIgnoreCase("RRC") ? "Region"
					: SoapOperation.callWebService(ORGETWEB_REQUEST_TEMPLATE,
							"ExecuteMethod");
			// For the three lookup types the string Region is only a non-null marker so
			// onPostExecute goes on to read the file; for others a null reply makes onPostExecute
			// skip all loading.
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != null) {
				try {

					if (surveyType.equalsIgnoreCase("Region")
							|| surveyType.equalsIgnoreCase("Uniserv")
							|| surveyType.equalsIgnoreCase("RRC")) {

						// Reads the serialized lookup object from ReportData in the app's files
						// directory; a missing file or an unknown class ends in the catches below,
						// with no picker shown.
						File myFile = new File(
								getApplicationContext().getFilesDir()
										.toString(),
								"/ReportData/ReportLookUpData.txt");
						FileInputStream fis = new FileInputStream(myFile);
						ObjectInputStream ois = new ObjectInputStream(fis);

						reportLookUpData = (ReportLookUpData) ois.readObject();
						ois.close();

						ArrayList<ReportLookUpData.LookupData> tempList = new ArrayList<ReportLookUpData.LookupData>();

						if (surveyType.equalsIgnoreCase("Region"))
							tempList = reportLookUpData.getRegionArrayList();
						else if (surveyType.equalsIgnoreCase("Uniserv"))
							tempList = reportLookUpData.getUniServArrayList();
						else if (surveyType.equalsIgnoreCase("RRC"))
							tempList = reportLookUpData.getRrcArrayList();

						// Converts each lookup entry to a model, with the type name as the name
						// and the type key as the key, appended to localOrgArray.
						for (int i = 0; i < tempList.size(); i++) {
							LocalOrganizationModel localOrgModel = new LocalOrganizationModel();
							localOrgModel.setLocalName(tempList.get(i)
									.getTypeName());
							localOrgModel.setLocalOrgCstKey(tempList.get(i)
									.getTypeKey());
							localOrgArray.add(localOrgModel);
						}
					} else {

						// Replaces the list with the models parsed from the SOAP reply.
						localOrgArray = new IndivisualXmlPullParser()
								.parseLocalEmployer(result);
					}
					if (localOrgArray != null) {
						if (localOrgArray.size() > 0) {
							// The picker opens before the progress dialog is dismissed below.
							showCustomDialog();
						} else {
							Toast.makeText(
									CTA_Reports_Related_Local_List.this,
									"No Organizations Found ...",
									Toast.LENGTH_SHORT).show();
							finish();
						}
					} else {
						Toast.makeText(CTA_Reports_Related_Local_List.this,
								"No Related Organizations found ...",
								Toast.LENGTH_SHORT).show();
						finish();

					}
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

				// Also reached after a caught exception, so a failed load leaves the screen
				// without a picker.
				proBar.dismiss();
			}
		}
	}

	/**
	 * Adapter for the plain picker's mixed list: String entries render as disabled letter headers,
	 * and every other entry is cast to LocalOrganizationModel and shows name and key. A new view
	 * is inflated on every call, so convertView is not reused.
	 */
	private class SessionCustomAdapter extends ArrayAdapter<Object> {

		// Instance variables
		ArrayList<Object> objects = null;
		Context context = null;

		TextView localOrgName;
		TextView localOrgCstKey;

		public SessionCustomAdapter(Context productContext,
				ArrayList<Object> productObjects) {

			super(productContext, R.layout.attendiee_header, productObjects);

			objects = productObjects;
			context = productContext;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			LayoutInflater inflater = getLayoutInflater();

			if (objects.get(position) instanceof String) {
				convertView = inflater.inflate(R.layout.attendiee_header,
						parent, false);
				convertView.setClickable(false);
				convertView.setEnabled(false);
				ImageView imgPresenter = (ImageView) convertView
						.findViewById(R.id.imgPresenter);
				TextView txtAttendiesHeader = (TextView) convertView
						.findViewById(R.id.header_activities_menu_details);
				txtAttendiesHeader.setText((String) objects.get(position));

			} else if (objects.get(position) instanceof Object) {

				LocalOrganizationModel attendiesObj = (LocalOrganizationModel) objects
						.get(position);

				convertView = inflater.inflate(R.layout.address_type_item,
						parent, false);

				localOrgName = (TextView) convertView.findViewById(R.id.txtAddressType);
				localOrgCstKey = (TextView) convertView.findViewById(R.id.txtAddressTypeKey);
				
				localOrgName.setText(attendiesObj.getLocalName());
				localOrgCstKey.setText(attendiesObj.getLocalOrgCstKey());
			}
			return convertView;

		}

		@Override
		public boolean isEnabled(int position) {
			// Headers report disabled, so they take no clicks and item clicks come only from
			// organization rows.
			if (objects.get(position) instanceof String) {
				return false;
			} else {
				return true;

			}

		}
	}

	/**
	 * Installs a new SessionCustomAdapter over the given list, replacing any earlier filtered
	 * adapter.
	 */
	private void setAttendeesAdapter(ListView sessionListView, ArrayList<Object> localSelectionList) {

		SessionCustomAdapter customAdapter = new SessionCustomAdapter(
				CTA_Reports_Related_Local_List.this, localSelectionList);
		sessionListView.setAdapter(customAdapter);
	}

	// ***************Custom list view methods for local selection**************************
	public void updateList(LinearLayout side_index) {

		// Redraws the given strip from alphabet: one centred TextView per entry, each with weight
		// 1 so the entries split the strip height evenly, plus a touch handler that jumps the
		// list. It returns early with an empty strip when alphabet is empty.
		side_index.setVisibility(View.VISIBLE);
		// remove all previous items in index list view
		side_index.removeAllViews();

		indexListSize = alphabet.size();
		if (indexListSize < 1) {
			return;
		}

		int indexMaxSize = (int) Math.floor(side_index.getHeight() / 20);
		int tmpIndexListSize = indexListSize;
		while (tmpIndexListSize > indexMaxSize) {
			tmpIndexListSize = tmpIndexListSize / 2;
		}
		double delta;
		if (tmpIndexListSize > 0) {
			delta = indexListSize / tmpIndexListSize;
		} else {
			delta = 1;
		}

		TextView tmpTV;
		for (double i = 1; i <= indexListSize; i = i + 1) {
			String Tag=alphabet.get((int) (i - 1))[0].toString();
			tmpTV = new TextView(CTA_Reports_Related_Local_List.this);

			// An empty letter still gets a view, but a hidden one.
			if (Tag.equals(""))
				tmpTV.setVisibility(View.GONE);
			else
				tmpTV.setVisibility(View.VISIBLE);
			tmpTV.setText(Tag);
			tmpTV.setGravity(Gravity.CENTER);
			tmpTV.setTextSize(12);
			tmpTV.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			side_index.addView(tmpTV);
		}

		// May not match the later laid-out height; displayListItem reads the height again at touch
		// time.
		sideIndexHeight = side_index.getHeight();

		side_index.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// now you know coordinates of touch
				sideIndexX = event.getX();
				sideIndexY = event.getY();

				// and display the matching list item
				displayListItem();
				return false;
			}
		});

	}

	/**
	 * Prepares the dialog list: sorts localOrgArray unless the type is Region, installs the search
	 * handler for the current mode, and adds the item click that records the choice. Any exception
	 * inside is swallowed without a message.
	 */
	private void createList() {

		try {
			if (localOrgArray != null) {

				ListView localList = (ListView) dialog
						.findViewById(R.id.localList);
				if (!surveyType.equalsIgnoreCase("Region"))
					Collections.sort(localOrgArray);

				if (isIndexList) {
					EditText searchField = (EditText) dialog.findViewById(R.id.ed_Search);
					// The filter watcher is attached from the field's touch handler; returning
					// false lets the field handle the touch as usual.
					searchField.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							setSearchForAttendees(localOrgArray);
							return false;
						}
					});
				} else
					setSearchForAttendeesNormal(list);
				localList
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> adapter,
									View view, int position, long arg3) {

								// Reads key and name back from the row's text views rather than
								// from the data, so this works with either adapter as long as its
								// rows carry those views.
								view.setPressed(true);
								final TextView localOrgCstKey = (TextView) view
										.findViewById(R.id.txtAddressTypeKey);
								final TextView localOrgName = (TextView) view.findViewById(R.id.txtAddressType);
								
								if (localOrgName != null || localOrgCstKey != null) {
									// Copies the chosen key into the state that Get Chart reads,
									// then updates the label and name below before closing the
									// dialog.
									CTA_Reports_Related_Local_List.this.localOrgKey=localOrgCstKey.getText().toString();
									
									CTA_Reports_Related_Local_List.this.selectLocal.setText(localOrgName.getText().toString());
									CTA_Reports_Related_Local_List.this.localOrgNameValue=localOrgName.getText().toString();
									
									
									dialog.dismiss();
								}
							}
						});

			}
		} catch (Exception e) {
		}
	}

	/**
	 * Attaches the plain picker's filter: any change rebuilds a list without headers of the
	 * organizations whose lowercased name contains the lowercased text, since the startsWith test
	 * is covered by contains. On clearing, onTextChanged first shows every organization without
	 * headers, and afterTextChanged then puts back the full list with its headers.
	 */
	protected void setSearchForAttendeesNormal(final ArrayList<Object> list) 
	{
			
		final ListView attendiesList = (ListView) dialog.findViewById(R.id.localList);
		
		EditText searchField = (EditText) dialog.findViewById(R.id.ed_Search);
		searchField.addTextChangedListener(new TextWatcher()
		{

			public void onTextChanged(CharSequence s, int start, int before,int count) 
			{
				EditText ed_Search = (EditText) dialog.findViewById(R.id.ed_Search);
				ImageButton clearButton = (ImageButton) dialog.findViewById(R.id.clearButtion);

				if (ed_Search.getText().toString().equals("")) {
					setAttendeesAdapter(attendiesList, list);
					clearButton.setVisibility(View.GONE);
				}
				clearButton.setVisibility(View.VISIBLE);

			

				ArrayList<Object> contactsTemp = new ArrayList<Object>();
				contactsTemp.clear();

				for (int i = 0; i < list.size(); i++) {
					

					// String entries are headers and are left out of the filtered list.
					if (!(list.get(i) instanceof String)) {

						if (!(list.get(i) instanceof Object)) {
							continue;

						}

						
						LocalOrganizationModel localOO = (LocalOrganizationModel) list
								.get(i);

						if (((localOO.getLocalName() != null) )
							
								&& ((localOO.getLocalName().toLowerCase()
										.startsWith(s.toString().toLowerCase()) 
										|| localOO.getLocalName().toLowerCase()
												.contains(s.toString().toLowerCase())
										)
										)
								)
											contactsTemp.add(localOO);
						

					}
				}

					ListView attendiesList = (ListView) dialog.findViewById(R.id.localList);
					
					// Filtered rows carry no headers, so every row shown is clickable.
					attendiesList.setAdapter(new SessionCustomAdapter(
							CTA_Reports_Related_Local_List.this, contactsTemp));
				

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) 
			{

				EditText ed_Search = (EditText) dialog.findViewById(R.id.ed_Search);
				ImageButton clearButton = (ImageButton) dialog.findViewById(R.id.clearButtion);

				if (ed_Search.getText().toString().equals("")) 
				{
					setAttendeesAdapter(attendiesList, list);
					clearButton.setVisibility(View.GONE);
				}
			}

			public void afterTextChanged(Editable s) 
			{

				EditText ed_Search = (EditText) dialog.findViewById(R.id.ed_Search);
				ImageButton clearButton = (ImageButton) dialog.findViewById(R.id.clearButtion);

				if (ed_Search.getText().toString().equals("")) 
				{
					setAttendeesAdapter(attendiesList, list);
					clearButton.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Same strip build as the overload above, but takes the strip from the current dialog, so it
	 * must run after the dialog is shown.
	 */
	public void updateList() {

		LinearLayout sideIndex = (LinearLayout) dialog.findViewById(R.id.sideIndex);
		sideIndex.setVisibility(View.VISIBLE);
		// remove all previous items in index list view
		sideIndex.removeAllViews();

		indexListSize = alphabet.size();
		if (indexListSize < 1) {
			return;
		}

		int indexMaxSize = (int) Math.floor(sideIndex.getHeight() / 20);
		int tmpIndexListSize = indexListSize;
		while (tmpIndexListSize > indexMaxSize) {
			tmpIndexListSize = tmpIndexListSize / 2;
		}
		double delta;
		if (tmpIndexListSize > 0) {
			delta = indexListSize / tmpIndexListSize;
		} else {
			delta = 1;
		}

		TextView tmpTV;
		for (double i = 1; i <= indexListSize; i = i + 1) {
			String Tag=alphabet.get((int) (i - 1))[0].toString();
			tmpTV = new TextView(CTA_Reports_Related_Local_List.this);

			if (Tag.equals(""))
				tmpTV.setVisibility(View.GONE);
			else
				tmpTV.setVisibility(View.VISIBLE);
			tmpTV.setText(Tag);
			tmpTV.setGravity(Gravity.CENTER);
			tmpTV.setTextSize(12);
			tmpTV.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			sideIndex.addView(tmpTV);
		}

		sideIndexHeight = sideIndex.getHeight();

		sideIndex.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// now you know coordinates of touch
				sideIndexX = event.getX();
				sideIndexY = event.getY();

				// and display the matching list item
				displayListItem();
				return false;
			}
		});

	}

	/**
	 * Maps the stored Y to a strip slot and scrolls the list to that letter's header row. Example:
	 * a 520-pixel strip with 26 entries gives 20 pixels each, so Y 130 selects entry 6, whose
	 * letter is then looked up in sections. With no entries the slot size is infinite, so the
	 * position 0 fails the size check and nothing moves.
	 */
	public void displayListItem() {

		// Read on each call, since the height stored while the strip was built can differ from the
		// laid-out height.
		sideIndexHeight = sideIndex.getHeight();
		// compute number of pixels for every side index item
		double pixelPerIndexItem = (double) sideIndexHeight / indexListSize;

		// compute the item index for given event position belongs to
		int itemPosition = (int) (sideIndexY / pixelPerIndexItem);

		// get the item (we can do it since we know item index)
		if (itemPosition < alphabet.size()) {

			Object[] item = alphabet.get(itemPosition);

			// Unboxes the header row index; a letter missing from sections would throw here.
			int listPosition = sections.get(item[0]);

			ListView localListView = (ListView) dialog
					.findViewById(R.id.localList);
			localListView.setSelection(listPosition);
		}
	}

	// ***Code for Gesture*****************************************

	class SideIndexGestureListener extends
			GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// Android gives the scroll distance as the previous position minus the current one, so
			// subtracting moves the stored point with the finger; while the point stays
			// non-negative, each step re-selects a letter.
			sideIndexX = sideIndexX - distanceX;
			sideIndexY = sideIndexY - distanceY;

			if (sideIndexX >= 0 && sideIndexY >= 0) {
				displayListItem();
			}

			return super.onScroll(e1, e2, distanceX, distanceY);
		}
	}

	/**
	 * Created when the indexed picker is built; until then, list touches reach the catch in the
	 * touch handlers and fall back to normal handling.
	 */
	private GestureDetector mGestureDetector;

	// ****************clear search box****************************

	public void clearSearchBox() {
		// Setting the text fires the field's watchers, which filter with empty text and so restore
		// the full list; Togg is reset first, but beforeTextChanged sets it again when the field
		// held text.
		Togg = false;
		EditText ed_Search = (EditText) dialog.findViewById(R.id.ed_Search);
		ed_Search.setText("");

		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(new View(
				CTA_Reports_Related_Local_List.this).getWindowToken(), 2);

	}

	
	/* Create and show a custom dialog */
	public void showCustomDialog() {
		// Builds the full-screen picker over localOrgArray; called once the download succeeds,
		// with the same steps the label tap repeats.
		dialog = new Dialog(CTA_Reports_Related_Local_List.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_local_dialog_box);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		dialog.show();

		ListView localListView = (ListView) dialog.findViewById(R.id.localList);
		localListView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				try {
					return mGestureDetector.onTouchEvent(event);
				} catch (Exception e) {
					return false;
				}
			}

		});

		ImageButton clearButton = (ImageButton) dialog
				.findViewById(R.id.clearButtion);
		clearButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clearSearchBox();
			}
		});

		sideIndex = (LinearLayout) dialog.findViewById(R.id.sideIndex);
		// Runs before the tables are cleared and refilled, so in index mode the strip drawn here
		// is replaced by updateList below.
		updateList(sideIndex);

		if (isIndexList) {
			alphabet.clear();
			sections.clear();
			mGestureDetector = new GestureDetector(
					CTA_Reports_Related_Local_List.this,
					new SideIndexGestureListener());
		} else {
			((LinearLayout) dialog.findViewById(R.id.sideIndex))
					.setVisibility(View.GONE);
		}

		createList();
		// Plain mode: for each sorted letter, appends the letter and then the models whose
		// uppercased names start with it, so Apex and Beta become A, Apex, B, Beta.
		if (!isIndexList) {
			ListView localList = (ListView) dialog
					.findViewById(R.id.localList);
			for (LocalOrganizationModel localModel : localOrgArray) {
				if (localModel.getLocalName() != null) {
					Set_of_Single_Char.add(String.valueOf(
							localModel.getLocalName().trim().charAt(0))
							.toUpperCase());
				}
			}
			ArrayList<String> temp = new ArrayList<String>(
					Set_of_Single_Char);
			Collections.sort(temp);
			((LinearLayout) dialog.findViewById(R.id.sideIndex))
					.setVisibility(View.GONE);
			for (int j = 0; j < temp.size(); j++) {
				ArrayList<LocalOrganizationModel> templocalOrg = new ArrayList<LocalOrganizationModel>();
				for (LocalOrganizationModel localModel : localOrgArray) {
					if (localModel.getLocalName().toUpperCase()
							.startsWith(temp.get(j))) {
						templocalOrg.add(localModel);
					}
				}
				list.add(temp.get(j).toUpperCase());
				list.addAll(templocalOrg);
			}

			setAttendeesAdapter(localList, list);
		} else {
			// Index mode: builds rows and tables, shows them through the shared adapter and then
			// draws the strip.
			loadList(localOrgArray);
			ListView localList = (ListView) dialog
					.findViewById(R.id.localList);
			localList.setAdapter(adapter);
			updateList();
		}

	}
	
}
