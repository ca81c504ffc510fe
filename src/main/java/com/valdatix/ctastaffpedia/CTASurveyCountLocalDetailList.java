/*
 * Shows, for report rows passed in through the static tempSelectedDataSet, per-local totals of
 * active members and agency-fee payers, plus a grand-total row, and opens a detail screen for a
 * tapped local. onCreate takes the handoff and finishes at once if it is null. It then calls
 * createDataSet, which groups rows by local name into selectedDataHashmap and builds the ordered
 * keyList, and createDataSet ends by calling setUI. setUI draws a title, a header row, the totals
 * row and one row per key into llDetailContainer. onLocalClick uses the tapped local's text to
 * look up its group and starts CTACountReprtDetailListActivity with that group's org key and the
 * survey extras.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briritia.fragments.DataFragment;
import com.briritia.util.CTACountReportDataSet;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.TreeSet;

public class CTASurveyCountLocalDetailList extends Activity {

	ArrayList<CTACountReportDataSet> selectedDataSet;
	/**
	 * Static handoff filled by the launching screen; onCreate takes it once and sets it back to
	 * null.
	 */
	public static ArrayList<CTACountReportDataSet> tempSelectedDataSet;
	static int index;
	LinearLayout llDetailContainer;
	private DataFragment dataFragment;
	HashMap<String, ArrayList<CTACountReportDataSet>> selectedDataHashmap;

	ArrayList<String> keyList;
	String authToken;
	String surveyName,surveyType;

	/**
	 * Column colors array
	 */
	private static int[] colors = new int[] { Color.GREEN, Color.RED, Color.BLUE, Color.MAGENTA, Color.CYAN};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cta_count_report_detail_layout);

		((TextView) findViewById(R.id.txtHeaderName)).setText("Counts Report");
		((ImageView) findViewById(R.id.btnBack)).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				});
		ImageButton btnHeaderHome =	(ImageButton)findViewById(R.id.home_button);
		btnHeaderHome.setOnClickListener(new BackHomeButtonHandler(btnHeaderHome,  this, this));
		llDetailContainer = (LinearLayout) findViewById(R.id.llDetailContainer);
		llDetailContainer.removeAllViews();
		selectedDataHashmap = new HashMap<String, ArrayList<CTACountReportDataSet>>();

		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();
		// A null handoff finishes the activity and returns before any code reads selectedDataSet.
		if(tempSelectedDataSet != null){
			selectedDataSet = tempSelectedDataSet;
			tempSelectedDataSet = null;
		}else{
			finish();
			return;
		}
		surveyName=getIntent().getStringExtra("ReportName");
        surveyType=getIntent().getStringExtra("SurveyType");

		keyList = new ArrayList<String>();
		createDataSet();

	}

	/**
	 * Groups rows by local name, with null or empty names going into the "NO LOCAL NAME" bucket.
	 * For example, rows with locals A, A and B give {A: [r1, r2], B: [r3]}. It then rebuilds
	 * keyList from the map's keys, so the two stay in step.
	 */
	void createDataSet() {
		selectedDataHashmap.clear();
		for (CTACountReportDataSet ds : selectedDataSet) {
			// A fresh list is made on each pass but is stored only when the local name is not yet
			// a key.
			ArrayList<CTACountReportDataSet> ar = new ArrayList<CTACountReportDataSet>();
			String localName = ds.getLocal_name();

			if (localName == null || localName.equalsIgnoreCase("")) {
				localName = "NO LOCAL NAME";
			}

			if (selectedDataHashmap.containsKey(localName)) {
				ArrayList<CTACountReportDataSet> existingList = selectedDataHashmap
						.get(localName);
				existingList.add(ds);

				selectedDataHashmap.put(localName, existingList);
			} else {
				ar.add(ds);

				selectedDataHashmap.put(localName, ar);
			}
		}

		// TreeSet orders the keys by natural, case-sensitive string order, for example "Alpha"
		// before "beta" but "Zeta" before "alpha".
		TreeSet<String> sortedKeys = new TreeSet<String>(
				selectedDataHashmap.keySet());

		keyList.clear();
		keyList.addAll(sortedKeys);
		if (keyList.size() > 1) {
			Collections.sort(keyList.subList(1, keyList.size()));
		}

		// Move "NO WORK LOCATION" to the top of the list
		boolean isNoLocalAvail = false;
		// Only the first case-insensitive match is removed, and it is re-inserted at index 0 in
		// upper case.
		for (int i = 0; i < keyList.size(); i++) {
			if (keyList.get(i).equalsIgnoreCase("NO WORK LOCATION")) {
				isNoLocalAvail = true;
				keyList.remove(i);
				break;
			}
		}

		if (isNoLocalAvail) {
			keyList.add(0, "NO WORK LOCATION");
		}
		System.out.println("Size is" + keyList.size());
		setUI();
	}

	/**
	 * Grand totals are summed over every row before any view is built, so the totals row is
	 * correct even though it is added on the first pass.
	 */
	void setUI() {
		LayoutInflater mInflater = getLayoutInflater();
		int TActiveCountMem = 0, TActiveAnotherAfPayer = 0;
		for (int i = 0; i < selectedDataSet.size(); i++) {
			TActiveCountMem += selectedDataSet.get(i).getActiveMemberCount();// localIndCount
			TActiveAnotherAfPayer += selectedDataSet.get(i).getAgencyFeeCount();// A/F
		}
		llDetailContainer.removeAllViews();


		TextView txtSurveyName =  new TextView(CTASurveyCountLocalDetailList.this);
		// The title row has a fixed height of 100 pixels, with 30 pixels of bottom padding.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 100);
		txtSurveyName.setLayoutParams(params);
		txtSurveyName.setPadding(0,0,0,30);
		txtSurveyName.setText(R.string.MSG_11);
		txtSurveyName.setGravity(Gravity.CENTER_HORIZONTAL);
		txtSurveyName.setTextColor(getResources().getColor(R.color.BLACK));
		txtSurveyName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		llDetailContainer.addView(txtSurveyName);

		// The map's size equals keyList's size because keyList is built from the map's keys, so
		// keyList.get(i) is always in range. An empty map adds only the title.
		for (int i = 0; i < selectedDataHashmap.size(); i++) {

			index = i;


			View vi = mInflater.inflate(R.layout.cta_count_report_list_item,
					null);

			TextView txtWlName = (TextView) vi.findViewById(R.id.txtWlName);
			TextView txtMember = (TextView) vi.findViewById(R.id.txtMember);

			// The two tag keys record the column kind and the local name on each count cell; the
			// click listeners are cleared further down, so the tags are only carried.
			txtMember.setTag(R.string.Tag0, "Member");
			txtMember.setTag(R.string.Tag1, keyList.get(i));
			txtMember.setBackgroundColor(colors[0]);

			TextView txtAfPayer = (TextView) vi.findViewById(R.id.txtAfPayer);
			txtAfPayer.setTag(R.string.Tag0, "AgencyFee");
			txtAfPayer.setTag(R.string.Tag1, keyList.get(i));
			txtAfPayer.setBackgroundColor(colors[1]);

			TextView txtTotal = (TextView) vi.findViewById(R.id.txtTotal);
			txtTotal.setTag(R.string.Tag0, "TOTAL");
			txtTotal.setTag(R.string.Tag1, keyList.get(i));

			// On the first pass the header and grand-total rows are added before the first local's
			// row. The result is, in order: title, header, totals, then one row per local.
			if (i == 0) {
				View vi1 = mInflater.inflate(R.layout.cta_count_report_list_item,
						null);
				TextView txtWlNmH = (TextView) vi1.findViewById(R.id.txtWlName);
				TextView txtMemberH = (TextView) vi1.findViewById(R.id.txtMember);

				txtMemberH.setTag("Member");

				TextView txtAfPayerH = (TextView) vi1.findViewById(R.id.txtAfPayer);
				txtAfPayerH.setTag("AgencyFee");
				TextView txtTotalH = (TextView) vi1.findViewById(R.id.txtTotal);
				txtWlNmH.setText("Local Name");
				txtMemberH.setText("Active");
				txtMemberH.setEnabled(false);
				txtMemberH.setClickable(false);
				txtMemberH.setBackgroundColor(colors[0]);

				txtAfPayerH.setText("Non-Members");
				txtAfPayerH.setEnabled(false);
				txtAfPayerH.setClickable(false);
				txtAfPayerH.setBackgroundColor(colors[1]);

				txtTotalH.setText("Total");

				/**
				 * Setting Typeface Bold
				 */
				txtWlNmH.setTypeface(txtWlName.getTypeface(),
						Typeface.BOLD);
				txtMemberH.setTypeface(txtMember.getTypeface(),
						Typeface.BOLD);
				txtAfPayerH.setTypeface(
						txtAfPayer.getTypeface(), Typeface.BOLD);
				txtTotalH.setTypeface(txtTotal.getTypeface(),
						Typeface.BOLD);

				llDetailContainer.addView(vi1);

				View vi2 = mInflater.inflate(R.layout.cta_count_report_list_item,
						null);
				TextView txtWlNmT = (TextView) vi2.findViewById(R.id.txtWlName);
				TextView txtMemberT = (TextView) vi2.findViewById(R.id.txtMember);
				TextView txtAfPayerT = (TextView) vi2.findViewById(R.id.txtAfPayer);
				TextView txtTotalT = (TextView) vi2.findViewById(R.id.txtTotal);

				txtMemberT.setTag(R.string.Tag0, "Member");
				txtMemberT.setTag(R.string.Tag1, "TOTAL");
				txtAfPayerT.setTag(R.string.Tag0, "AgencyFee");
				txtAfPayerT.setTag(R.string.Tag1, "TOTAL");
				txtTotalT.setTag(R.string.Tag0, "TOTAL");
				txtTotalT.setTag(R.string.Tag1, "GRTOTAL");

				txtWlNmT.setText(" TOTAL ");
				txtWlNmT.setTypeface(txtWlNmT.getTypeface(), Typeface.BOLD);
				// Each cell is formatted separately, for example totals of 1200 and 300 show
				// "1,200", "300" and "1,500".
				txtMemberT.setText("" + numFormat(TActiveCountMem));
				txtMemberT.setBackgroundColor(colors[0]);
				txtAfPayerT.setText("" + numFormat(TActiveAnotherAfPayer));
				txtAfPayerT.setBackgroundColor(colors[1]);
				txtTotalT.setText(""
						+ numFormat(TActiveCountMem + TActiveAnotherAfPayer));

				llDetailContainer.addView(vi2);
			}

			txtWlName.setTextColor(Color.BLUE);
			txtWlName.setText(getSpannableString(keyList.get(i)));
			// onLocalClick looks up the group using this text, so the displayed text has to stay
			// exactly equal to the map key.
			txtWlName.setOnClickListener(onLocalClick);

			int actMemCount = 0, agFeeCount = 0;
			// Sums the counts within this local's group only; the totals row already holds the
			// sums over all groups.
			for (int j = 0; j < selectedDataHashmap.get(keyList.get(i)).size(); j++) {
				actMemCount += selectedDataHashmap.get(keyList.get(i)).get(j)
						.getActiveMemberCount();
				agFeeCount += selectedDataHashmap.get(keyList.get(i)).get(j)
						.getAgencyFeeCount();
			}

			txtMember.setText("" + numFormat(actMemCount));
			txtAfPayer.setText("" + numFormat(agFeeCount));
			txtTotal.setText("" + numFormat(actMemCount + agFeeCount));

			// Count cells are not clickable; only the local name opens details.
			txtMember.setOnClickListener(null);
			txtAfPayer.setOnClickListener(null);
			txtTotal.setOnClickListener(null);

			llDetailContainer.addView(vi);
		}
	}

	View.OnClickListener onLocalClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			ArrayList<CTACountReportDataSet> lstLocalsData = new ArrayList<CTACountReportDataSet>();
			// The text of the tapped view serves as the key into the grouping map built by
			// createDataSet.
			lstLocalsData = selectedDataHashmap.get(((TextView) v).getText()
					.toString());

			String localName = ((TextView) v).getText().toString();
			// The org key comes from the group's first row; every row in a group shares the same
			// local name.
			String localOrgKey = lstLocalsData.get(0).getLocal_org_key();

			if (lstLocalsData.size() > 0) {

				Intent obj = new Intent(CTASurveyCountLocalDetailList.this,
						CTACountReprtDetailListActivity.class);
				obj.putExtra("LocalOrgKey", localOrgKey);
				obj.putExtra("SurveyName", surveyName);
				obj.putExtra("SurveyType", surveyType);
				startActivity(obj);

			} else {
				new AlertDialog.Builder(CTASurveyCountLocalDetailList.this).setMessage("No Member found for the selection.")
						.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								return;
							}
						}).show();
			}

		}
	};

	/**
	 * Underlines the whole string so the local name reads as a link.
	 */
	public SpannableString getSpannableString(String value) {
		SpannableString content = new SpannableString(value);
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		return content;
	}

	/**
	 * Uses US grouping whatever the device locale, for example 1234567 becomes "1,234,567".
	 */
	public String numFormat(int string) {
		NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
		return nf.format(string);
	}

}
