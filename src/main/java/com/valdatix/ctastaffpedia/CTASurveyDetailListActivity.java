/*
 * Builds an engagement survey count report from the records in CTA_Servey_Report_Activity's static
 * list. onCreate groups the records by primary work location, collects the distinct record types
 * into headerList and sorts the location keys. setUI then fills llDetailContainer with a header
 * row, a grand total row and one count row per location. Tapping a count cell filters the matching
 * records, hands them to the application object and opens MemberList, or shows an alert when
 * nothing matches. setUI and both click listeners read the fields that onCreate fills, so onCreate
 * must run first.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briritia.util.MemberValues;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.TreeSet;

public class CTASurveyDetailListActivity extends Activity {

	LinearLayout llDetailContainer;
	/**
	 * setUI writes each row position here, so once drawing ends it holds the last row index.
	 */
	static int index;
	/**
	 * keyList holds the location keys in display order; headerList holds the distinct record types
	 * in first-seen order, and its entries 0 and 1 define the first and second count columns.
	 */
	ArrayList<String> keyList,headerList;
	/**
	 * Maps each location key to its records; a null or empty primary work location becomes the key
	 * "NO WORK LOCATION".
	 */
	HashMap<String,ArrayList<MemberValues>> selectedDataHashmap;
	ArrayList<MemberValues> selectedDataSet;
	String authToken;
	/**
	 * setUI uses only entries 0 and 1, as the backgrounds of the first and second count columns.
	 */
	private static int[] colors = new int[] { Color.GREEN, Color.RED,
			Color.MAGENTA, Color.CYAN };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cta_count_report_detail_layout);
		final TextView header = (TextView) findViewById(R.id.txtHeaderName);
		header.setText("Engagement Survey");
		

		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});
		ImageButton home = (ImageButton) findViewById(R.id.home_button);
		home.setOnClickListener(new BackHomeButtonHandler(home, this, this));
		
		llDetailContainer = (LinearLayout)findViewById(R.id.llDetailContainer);
		// Clears the container so that setUI's rows are the only children.
		llDetailContainer.removeAllViews();
		authToken = ((ApplicattionStaffCaddie)getApplication()).getToken();
		// The static list is referenced, not copied, so onTotalClick sees whatever that list holds
		// when it is tapped.
		selectedDataSet = CTA_Servey_Report_Activity.surveyDataSetStaticArrayList;
		keyList = new ArrayList<String>();
		headerList = new ArrayList<String>();
		selectedDataHashmap = new HashMap<String, ArrayList<MemberValues>>();
		// Group the members by primary work location
		for(MemberValues val:selectedDataSet){
			// A fresh list is made on every pass but is stored only when the key is new; otherwise
			// the record is appended to the list already in the map.
			ArrayList<MemberValues> tempList = new ArrayList<MemberValues>();
			String key = val.getPrimaryWL();
			key = (key == null || key.equalsIgnoreCase(""))?"NO WORK LOCATION":key;

			if(selectedDataHashmap.containsKey(key)){
				ArrayList<MemberValues> temp = selectedDataHashmap.get(key);
				temp.add(val);
				selectedDataHashmap.put(key, temp);
			}else{
				tempList.add(val);
				selectedDataHashmap.put(key, tempList);
			}
			// contains is case-sensitive, so types that differ only in case become separate
			// headers.
			if(!headerList.contains(val.getType())) headerList.add(val.getType());
		}
		
		
		//Forcibly adding Key
		//TO BE CONTACTED, COMPLETED SURVEY
		if(headerList.size()==1){
			// With exactly one type, a second is added so that setUI can read headerList.get(1).
			// If the only type is "TO BE CONTACTED", it shifts to index 1 behind "COMPLETED
			// SURVEY". Otherwise the seen type stays at 0 and "TO BE CONTACTED" takes index 1.
			if(headerList.get(0).equalsIgnoreCase("TO BE CONTACTED")){
				headerList.add(0, "COMPLETED SURVEY");
			}
			else{
				headerList.add("TO BE CONTACTED");
			}
		}

		//Set KeyList (Sorting)
		TreeSet<String> td =new  TreeSet<String>(selectedDataHashmap.keySet());
		keyList.addAll(td);
		Collections.sort(keyList.subList(1, keyList.size()));

		// Move "NO WORK LOCATION" to the top of the list
		for(int i=0; i< keyList.size();i++){
			// Keys are unique, so stopping at the first match is enough; for example, [A, NO WORK
			// LOCATION, Z] becomes [NO WORK LOCATION, A, Z].
			if(keyList.get(i).equalsIgnoreCase("NO WORK LOCATION")){
				keyList.remove(i);
				keyList.add(0, "NO WORK LOCATION");
				break;
			}
			
		}



		System.out.println("Size is"+ keyList.size());

		setUI();		
	}
	
	

	/**
	 * Each count cell carries two tags: Tag0 names the column ("Member", "AgencyFee" or "TOTAL")
	 * and Tag1 names the location key. The click listeners read these tags back to choose which
	 * records to show.
	 */
	void setUI(){
		LayoutInflater inflater = getLayoutInflater();
		
		/// Total count
		int rowCount1 =0 ;
		int rowCount2 =0 ;
		// The map size equals keyList's size because keyList is built from the map's keys. A
		// record whose type equals headerList.get(0), ignoring case, counts toward rowCount1 and
		// every other record counts toward rowCount2, so the two always add up to the number of
		// grouped records.
		for(int i=0; i< selectedDataHashmap.size();i++){
			for(int j=0; j< selectedDataHashmap.get(keyList.get(i)).size();j++){
				if(selectedDataHashmap.get(keyList.get(i)).get(j).getType().equalsIgnoreCase(headerList.get(0)))
					rowCount1++;
				else
					rowCount2++;
			}
		}
		
		for(int i=0; i< selectedDataHashmap.size();i++){
			this.index = i;

			View view = inflater.inflate(R.layout.cta_count_report_list_item, null);
			TextView wlName = (TextView)view.findViewById(R.id.txtWlName);
			TextView member = (TextView)view.findViewById(R.id.txtMember);
			member.setTag(R.string.Tag0, "Member");
			member.setTag(R.string.Tag1, keyList.get(i));
			member.setBackgroundColor(colors[0]);

			TextView agencyFee = (TextView)view.findViewById(R.id.txtAfPayer);
			agencyFee.setTag(R.string.Tag0, "AgencyFee");
			agencyFee.setTag(R.string.Tag1, keyList.get(i));
			agencyFee.setBackgroundColor(colors[1]);

			TextView total = (TextView)view.findViewById(R.id.txtTotal);
			total.setTag(R.string.Tag0, "TOTAL");
			total.setTag(R.string.Tag1, keyList.get(i));

			// The header and grand total rows are added during the first pass, so they sit above
			// the location rows; when there are no locations, neither row is drawn.
			if(i==0){
				View headerView = inflater.inflate(R.layout.cta_count_report_list_item, null);
				TextView headerWlName = (TextView)headerView.findViewById(R.id.txtWlName);
				TextView header = (TextView)headerView.findViewById(R.id.txtMember);
				header.setTag("Member");
				TextView header1 = (TextView)headerView.findViewById(R.id.txtAfPayer);
				header1.setTag("AgencyFee");
				TextView header2 = (TextView)headerView.findViewById(R.id.txtTotal);
				headerWlName.setText("Work Location");
				header.setText(headerList.get(0));
				header.setEnabled(false);
				header.setClickable(false);
				header.setBackgroundColor(colors[0]);
				
				header1.setText(headerList.get(1));

				header1.setEnabled(false);
				header1.setClickable(false);
				header1.setBackgroundColor(colors[1]);

				header2.setText("Total");
				// The bold style is applied on top of the typefaces already used by the normal
				// row's cells.
				headerWlName.setTypeface(wlName.getTypeface(), Typeface.BOLD);
				header.setTypeface(member.getTypeface(), Typeface.BOLD);

				header1.setTypeface(agencyFee.getTypeface(), Typeface.BOLD);

				header2.setTypeface(total.getTypeface(), Typeface.BOLD);

				llDetailContainer.addView(headerView);
				View totalView = inflater.inflate(R.layout.cta_count_report_list_item, null);
				TextView totalWlName = (TextView)totalView.findViewById(R.id.txtWlName);
				TextView totalMember = (TextView)totalView.findViewById(R.id.txtMember);
				totalMember.setTag(R.string.Tag0, "Member");
				totalMember.setTag(R.string.Tag1, "TOTAL");
				// Total-row cells use onTotalClick, which filters the whole data set instead of
				// one location's records.
				totalMember.setOnClickListener(onTotalClick);

				TextView totalAgencyFee = (TextView)totalView.findViewById(R.id.txtAfPayer);
				totalAgencyFee.setTag(R.string.Tag0, "AgencyFee");
				totalAgencyFee.setTag(R.string.Tag1, "TOTAL");
				totalAgencyFee.setOnClickListener(onTotalClick);
				
				TextView totalTotal = (TextView)totalView.findViewById(R.id.txtTotal);
				totalTotal.setTag(R.string.Tag0, "TOTAL");
				totalTotal.setTag(R.string.Tag1, "GRTOTAL");
				totalTotal.setOnClickListener(onTotalClick);
				
				totalWlName.setText(" TOTAL ");
				totalWlName.setTypeface(totalWlName.getTypeface(),Typeface.BOLD);
				
				totalMember.setText(""+numFormat(rowCount1));
				totalMember.setBackgroundColor(colors[0]);
				totalAgencyFee.setText(""+numFormat(rowCount2));
				totalAgencyFee.setBackgroundColor(colors[1]);
				totalTotal.setText(""+numFormat(rowCount1+rowCount2));
							
				llDetailContainer.addView(totalView);
			}
			wlName.setText(keyList.get(i));

			ArrayList<MemberValues> dataSetPerKey = selectedDataHashmap.get(keyList.get(i));
			int rowMemeberCount = 0;
			int rowFeeCount = 0;
			// Uses the same split as the grand totals; for example, 3 records of the first type
			// and 2 of any other type show as 3, 2 and 5.
			for(int j=0; j< dataSetPerKey.size();j++){
				if(dataSetPerKey.get(j).getType().equalsIgnoreCase(headerList.get(0)))
					rowMemeberCount++;
				else
					rowFeeCount++;
			}
			member.setText(""+numFormat(rowMemeberCount) );
			agencyFee.setText(""+numFormat(rowFeeCount));
			total.setText(""+numFormat(rowFeeCount+rowMemeberCount));
			
			member.setOnClickListener(onClick);
			agencyFee.setOnClickListener(onClick);
			total.setOnClickListener(onClick);

			llDetailContainer.addView(view);

		}


	} 

	/**
	 * Takes the records for the location in Tag1 and filters them by the column in Tag0. "Member"
	 * keeps records whose type matches headerList.get(0), and "AgencyFee" keeps those matching
	 * headerList.get(1). "TOTAL" keeps all of them, and any other tag yields an empty list. With
	 * three or more types, records of a third type are counted in the second column, but this
	 * filter does not select them.
	 */
	OnClickListener onClick = new OnClickListener(){


		@Override
		public void onClick(View v) {
			String tagType = v.getTag(R.string.Tag0).toString();
			String tagkey = v.getTag(R.string.Tag1).toString();
			ArrayList<MemberValues> selectionList = selectedDataHashmap.get(tagkey);
			ArrayList<MemberValues> filteredList = new ArrayList<MemberValues>();
			if(tagType.equals("Member")){
				for(MemberValues val : selectionList){
					if(val.getType().equalsIgnoreCase(headerList.get(0))){
						filteredList.add(val);
					}
				}
				selectionList = filteredList;
			}else if(tagType.equals("AgencyFee")){
				for(MemberValues val : selectionList){
					if(val.getType().equalsIgnoreCase(headerList.get(1))){
						filteredList.add(val);
					}
				}
				selectionList = filteredList;


			}else if(!tagType.equals("TOTAL")){
				selectionList = filteredList;
			}

			// The chosen list is stored on the application object for MemberList to pick up, and
			// the FromReport extra marks where the launch came from. The alert's button only
			// closes it.
			if(selectionList.size()>0){
				((ApplicattionStaffCaddie) getApplication()).setMemberValList(selectionList);
				Intent i = new Intent(CTASurveyDetailListActivity.this,MemberList.class);
				i.putExtra("FromReport", true);
				startActivity(i);
			
			}else{
				new AlertDialog.Builder(CTASurveyDetailListActivity.this)
				.setMessage("No Member found for the selection.")
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.show();
			}

		}
	};

	/**
	 * Works like onClick, but over the whole selectedDataSet; Tag1 is not used for filtering here.
	 * For "TOTAL" it passes selectedDataSet itself instead of a filtered copy.
	 */
	OnClickListener onTotalClick = new OnClickListener(){

		@Override
		public void onClick(View v) {

			String tagType = v.getTag(R.string.Tag0).toString();
			String tagkey = v.getTag(R.string.Tag1).toString();
			ArrayList<MemberValues> selectionList = new ArrayList<MemberValues>();

			if(tagType.equals("Member")){
				for(MemberValues val : selectedDataSet){
					if(val.getType().equalsIgnoreCase(headerList.get(0))){
						selectionList.add(val);
					}
				}
			}else if(tagType.equals("AgencyFee")){
				for(MemberValues val : selectedDataSet){
					if(val.getType().equalsIgnoreCase(headerList.get(1))){
						selectionList.add(val);
					}
				}

			}else if(tagType.equals("TOTAL")){
				selectionList = selectedDataSet;
			}
			if(selectionList.size()>0){
				((ApplicattionStaffCaddie) getApplication()).setMemberValList(selectionList);
				Intent i = new Intent(CTASurveyDetailListActivity.this,MemberList.class);
				i.putExtra("FromReport", true);
				startActivity(i);
				
			}else{
				new AlertDialog.Builder(CTASurveyDetailListActivity.this)
				.setMessage("No Member found for the selection.")
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.show();
			}
		}
	};
	

	/**
	 * Formats with US digit grouping, so 12345 becomes "12,345"; a new formatter is created on
	 * every call.
	 */
	public String numFormat(int no){
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
        return formatter.format(no);
    
	}

}
