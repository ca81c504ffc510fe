/*
 * Shows a per-local breakdown of a member list passed in the intent. onCreate groups members by
 * primary local, builds two column labels from their survey types and orders the locals. setUI
 * then adds a bold header row, a grand-total row and one row per local, each counting members
 * whose type matches the first label and all others. Tapping a local's underlined name passes that
 * local's members to the detail activity, both through the application object and as an intent
 * extra.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briritia.util.MemberValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.TreeSet;

public class CTASurveyLocalList extends Activity {

	String authToken;
	
	/**
	 * Local names in display order; setUI takes row i's map key from here, so it is built from the
	 * map's own key set.
	 */
	ArrayList<String> keyList;
	/**
	 * Column labels: index 0 is the type counted in the first column, and index 1 labels the
	 * second column.
	 */
	ArrayList<String> headerList;
	LinearLayout llDetailContainer;
	ArrayList<MemberValues> selectedDataSet;
	/**
	 * Members grouped by primary local; a null or empty local is stored under "NO Local".
	 */
	HashMap<String, ArrayList<MemberValues>> selectedDataHashmap;
	/**
	 * Column backgrounds: setUI uses entry 0 for the first count column and entry 1 for the
	 * second.
	 */
	private static int colors[] = { Color.GREEN,Color.RED,Color.MAGENTA,Color.CYAN };
	static int index = 0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cta_count_report_detail_layout);
		TextView txtHeader = (TextView) findViewById(R.id.txtHeaderName);
		txtHeader.setText("Engagement Survey");
		ImageView ivBack = (ImageView) findViewById(R.id.btnBack);
		ivBack.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {

				CTASurveyLocalList.this.onBackPressed();
			}
		});
		ImageButton homeButton = (ImageButton) findViewById(R.id.home_button);
		homeButton.setOnClickListener(new BackHomeButtonHandler(homeButton,
				CTASurveyLocalList.this, CTASurveyLocalList.this));
		llDetailContainer = (LinearLayout) findViewById(R.id.llDetailContainer);
		llDetailContainer.removeAllViews();
		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();

		// The cast is unchecked, and the loop below iterates the result directly, so the caller
		// must put a list under "MemberList".
		selectedDataSet = (ArrayList<MemberValues>) getIntent().getSerializableExtra("MemberList");
		keyList = new ArrayList<String>();
		headerList = new ArrayList<String>();
		
		selectedDataHashmap = new HashMap<String, ArrayList<MemberValues>>();
		for(MemberValues mValues: selectedDataSet){
			ArrayList<MemberValues> tempArrayList = new ArrayList<MemberValues>();
			String local = mValues.getPrimaryLmr();
			if (local == null || local.equalsIgnoreCase("")) {
				local = "NO Local";
			}
			// Appends to the local's existing list, or starts a new list holding only this member.
			if (selectedDataHashmap.containsKey(local)) {
				ArrayList<MemberValues> existingVal = selectedDataHashmap.get(local);
				existingVal.add(mValues);
				selectedDataHashmap.put(local, existingVal);
			} else {
				tempArrayList.add(mValues);
				selectedDataHashmap.put(local, tempArrayList);
			}
			// Distinct types are kept in first-seen order, so whichever type appears first becomes
			// the first column.
			if(!headerList.contains(mValues.getType()))
				headerList.add(mValues.getType());
		}
		
		// With a single type present, "Contacted" is inserted ahead of it so the header still has
		// two labels. For example, if every member is "Not Contacted", the labels become
		// ["Contacted", "Not Contacted"] and all of them are counted in the second column.
		if(headerList.size()==1)
			headerList.add(0, "Contacted");
		
		// TreeSet orders the local names in natural String order, which is case-sensitive.
		TreeSet<String> ts = new TreeSet<String>(selectedDataHashmap.keySet());
		keyList.addAll(ts);
		Collections.sort(keyList.subList(1, keyList.size()));
		// Move the entry for members without a local to the top
		boolean isNoWLEntry=false;
		for(int i=0; i< keyList.size();i++){
			// Matching ignores case; the entry is then re-added at index 0 as "NO Local", the
			// spelling the grouping loop uses as its key.
			if(keyList.get(i).equalsIgnoreCase("NO LOCAL")){
				isNoWLEntry=true;
				keyList.remove(i);
				break;
			}
		}
		if(isNoWLEntry){
			keyList.add(0,"NO Local");
		}
		System.out.println("Size is"+keyList.size());
		// This runs only after keyList and headerList are complete, because setUI indexes both.
		setUI();
	}
	
	void setUI() {
		LayoutInflater inflater = getLayoutInflater();
		int mCount = 0, nmCount = 0;
		// First pass computes grand totals over every local. A member counts in the first column
		// when its type equals headerList[0] ignoring case, and in the second column otherwise.
		for(int i=0;i<selectedDataHashmap.size();i++){
			for(int j=0;j<selectedDataHashmap.get(keyList.get(i)).size();j++){
				if(selectedDataHashmap.get(keyList.get(i)).get(j).getType().equalsIgnoreCase(headerList.get(0)))
					mCount++;
				else nmCount++;
			}
		}
		
		for (int i = 0; i < selectedDataHashmap.size(); i++) {
			
			index = i;
			View view = inflater.inflate(R.layout.cta_count_report_list_item,null);
			TextView txtWlName = (TextView) view.findViewById(R.id.txtWlName);
			TextView txtMember = (TextView) view.findViewById(R.id.txtMember);
			// Each count cell carries its column kind under Tag0 and its local name under Tag1.
			txtMember.setTag(R.string.Tag0,"Member");
			txtMember.setTag(R.string.Tag1,keyList.get(i));
			txtMember.setBackgroundColor(colors[0]);
			TextView txtAfPayer = (TextView) view.findViewById(R.id.txtAfPayer);
			txtAfPayer.setTag(R.string.Tag0,"AgencyFee");
			txtAfPayer.setTag(R.string.Tag1,keyList.get(i));
			txtAfPayer.setBackgroundColor(colors[1]);
			TextView txtTotal = (TextView) view.findViewById(R.id.txtTotal);
			txtTotal.setTag(R.string.Tag0,"TOTAL");
			txtTotal.setTag(R.string.Tag1,keyList.get(i));
			// The header and grand-total rows are added once, just before the first local's row,
			// so they sit at the top of the container.
			if(i==0){
				View headerView = inflater.inflate(R.layout.cta_count_report_list_item,null);
				TextView txtHeaderWlName = (TextView) headerView.findViewById(R.id.txtWlName);
				TextView txtHeaderMember = (TextView) headerView.findViewById(R.id.txtMember);
				txtHeaderMember.setTag("Member");
				TextView txtHeaderAfPayer = (TextView) headerView.findViewById(R.id.txtAfPayer);
				txtHeaderAfPayer.setTag("AgencyFee");
				TextView txtHeaderTotal = (TextView) headerView.findViewById(R.id.txtTotal);
				
				txtHeaderWlName.setText("Local Name");
				txtHeaderMember.setText(headerList.get(0));
				txtHeaderMember.setEnabled(false);
				txtHeaderMember.setClickable(false);
				txtHeaderMember.setBackgroundColor(colors[0]);
				txtHeaderAfPayer.setText(headerList.get(1));
				txtHeaderAfPayer.setEnabled(false);
				txtHeaderAfPayer.setClickable(false);
				txtHeaderAfPayer.setBackgroundColor(colors[1]);
				txtHeaderTotal.setText("Total");
				
				// Bold is applied on top of the typeface of the matching cell in the row layout.
				txtHeaderWlName.setTypeface(txtWlName.getTypeface(),Typeface.BOLD);
				txtHeaderMember.setTypeface(txtMember.getTypeface(),Typeface.BOLD);
				txtHeaderAfPayer.setTypeface(txtAfPayer.getTypeface(),Typeface.BOLD);
				txtHeaderTotal.setTypeface(txtTotal.getTypeface(),Typeface.BOLD);
				
				llDetailContainer.addView(headerView);
				
				//Write total UI
				
				View totView = inflater.inflate(R.layout.cta_count_report_list_item,null);
				TextView txtTotWlName = (TextView) totView.findViewById(R.id.txtWlName);
				TextView txtTotMember = (TextView) totView.findViewById(R.id.txtMember);
				txtTotMember.setTag(R.string.Tag0,"Member");
				txtTotMember.setTag(R.string.Tag1,"TOTAL");
	    		txtTotMember.setOnClickListener(null);
				TextView txtTotAfPayer = (TextView) totView.findViewById(R.id.txtAfPayer);
				txtTotAfPayer.setTag(R.string.Tag0,"AgencyFee");
				txtTotAfPayer.setTag(R.string.Tag1,"TOTAL");
	    		txtTotAfPayer.setOnClickListener(null);
				TextView txtTotTotal = (TextView) totView.findViewById(R.id.txtTotal);
				txtTotTotal.setTag(R.string.Tag0,"TOTAL");
				// The grand-total cell is tagged "GRTOTAL" under Tag1, unlike the per-local total
				// cells, which carry their local name there.
				txtTotTotal.setTag(R.string.Tag1,"GRTOTAL");
	    		txtTotTotal.setOnClickListener(null);
				
				txtTotWlName.setText(" TOTAL ");
				txtTotWlName.setTypeface(txtTotWlName.getTypeface(), Typeface.BOLD);
				txtTotMember.setText(mCount+"");
				txtTotMember.setBackgroundColor(colors[0]);
				txtTotAfPayer.setText(nmCount+"");
				txtTotAfPayer.setBackgroundColor(colors[1]);
				txtTotTotal.setText((mCount+nmCount)+"");
				
				llDetailContainer.addView(totView);
			}
			txtWlName.setTextColor(Color.BLUE);
			// The name is underlined, coloured blue and tagged with its map key so onLocalClick
			// can look up that local's group.
			txtWlName.setText(getSpannableString(keyList.get(i)));
			txtWlName.setTag(keyList.get(i));
			txtWlName.setOnClickListener(onLocalClick);
			ArrayList<MemberValues> temp = selectedDataHashmap.get(keyList.get(i));
			int memCount = 0,nonMemCount = 0;
			// Same rule as the grand totals, limited to this local. For example, three members of
			// type headerList[0] plus one other member show as 3, 1 and 4.
			for(int j=0;j<temp.size();j++){
				if(temp.get(j).getType().equalsIgnoreCase(headerList.get(0)))
					memCount++;
				else nonMemCount++;
			}
			txtMember.setText(memCount+"");
			txtAfPayer.setText(nonMemCount+"");
			txtTotal.setText((memCount+nonMemCount)+"");
			// Count cells get no click handler, so only the local names respond to taps.
			txtMember.setOnClickListener(null);
			txtAfPayer.setOnClickListener(null);
			txtTotal.setOnClickListener(null);
			
			llDetailContainer.addView(view);
			
		}
	}
	
	OnClickListener onLocalClick = new OnClickListener() {

		public void onClick(View view) {

			// The tag is the map key that setUI set on the name cell, so this fetches the tapped
			// local's members.
			String tag = view.getTag().toString();
			ArrayList<MemberValues> indxList = new ArrayList<MemberValues>();
			indxList = selectedDataHashmap.get(tag);
			if(indxList.size() > 0){
				((ApplicattionStaffCaddie) getApplication()).setMemberValList(indxList);
				Intent intent = new Intent(CTASurveyLocalList.this, CTASurveyDetailListActivity.class);
				intent.putExtra("MemberList", indxList);
				intent.putExtra("FromReport", true);
				startActivity(intent);
			}
			else{
				new AlertDialog.Builder(CTASurveyLocalList.this)
				.setMessage("No Member found for the selection.")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						}).show();
			}
			
		}
	};
	
	/**
	 * Underlines the whole text, from its first to its last character, so a local name reads as a
	 * link.
	 */
	public SpannableString getSpannableString(String spanText){
		SpannableString content = new SpannableString(spanText);
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		return content;
	}

}
