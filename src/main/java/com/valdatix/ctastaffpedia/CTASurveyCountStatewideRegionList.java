/*
 * Shows a counts report grouped by region. The record list handed over through the static
 * tempSelectedDataSet is grouped into a map keyed by region name, and the keys are sorted in
 * natural order. One row per region is drawn under a header row and a grand-total row, each row
 * summing active member and agency fee counts with US digit grouping. Tapping a region name looks
 * that name up in the map again, keeps records with any nonzero count, and hands them to
 * CTASurveyCountLocalDetailList through that class's own static field. onCreate must fill
 * selectedDataSet and keyList before createStatewideDataset builds the map, the sorted keys and
 * the rows, in that order.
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
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.briritia.util.CTACountReportDataSet;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.TreeSet;

public class CTASurveyCountStatewideRegionList extends Activity {

	LinearLayout llDetailContainer;
	/**
	 * Records taken over from tempSelectedDataSet in onCreate; read by the grouping step and by
	 * the grand totals.
	 */
	ArrayList<CTACountReportDataSet> selectedDataSet;
	/**
	 * Region name mapped to that region's records in input order; the click handler reads it back
	 * using the text shown in a region row.
	 */
	HashMap<String, ArrayList<CTACountReportDataSet>> selectedDataHashmap;
	String authToken, surveyName, surveyType;
	/**
	 * Hand-off slot filled by the opening screen before this activity starts; onCreate takes the
	 * list and clears the slot, so each list is consumed once.
	 */
	public static ArrayList<CTACountReportDataSet> tempSelectedDataSet;
	/**
	 * Set to the row position on each pass in setStatewideUI, so it ends at the last region's
	 * position.
	 */
	static int index;

	/**
	 * Region names in display order; position i gives the map key for region row i.
	 */
	ArrayList<String> keyList;

	/**
	 * Column backgrounds: entry 0 for the active member column and entry 1 for the agency fee
	 * column; the other entries are not read here.
	 */
	private static int[] colors = new int[] { Color.GREEN, Color.RED,
			Color.BLUE, Color.MAGENTA, Color.CYAN };

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.cta_count_report_detail_layout);

		((TextView) findViewById(R.id.txtHeaderName)).setText("Counts Report");
		((ImageView) findViewById(R.id.btnBack))
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Leaves this screen the same way the system back key does.
						onBackPressed();
					}
				});
		
		// The home button gets, as its click listener, a BackHomeButtonHandler built from the
		// button and this activity.
		ImageButton ibHome = (ImageButton) this.findViewById(R.id.home_button);
		BackHomeButtonHandler onHomeHandler = new BackHomeButtonHandler(ibHome, this,
				CTASurveyCountStatewideRegionList.this);
		ibHome.setOnClickListener(onHomeHandler);
		

		// The container is cleared and given the message text first, so the message shows while
		// rows are built; setStatewideUI later clears it and re-adds the same message.
		llDetailContainer = (LinearLayout) findViewById(R.id.llDetailContainer);
		llDetailContainer.removeAllViews();
		TextView txtView = new TextView(this);
		// Full width and 100 pixels tall, with 30 pixels of bottom padding set below.
		LayoutParams textVP = new LayoutParams(LayoutParams.FILL_PARENT,
				100);
		txtView.setLayoutParams(textVP);
		txtView.setPadding(0, 0, 0, 30);
		txtView.setText(R.string.MSG_11);
		txtView.setGravity(Gravity.CENTER_HORIZONTAL);
		txtView.setTextColor(getResources().getColor(R.color.BLACK));
		txtView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		llDetailContainer.addView(txtView);
		selectedDataHashmap = new HashMap<>();

		ApplicattionStaffCaddie appCaddy = (ApplicattionStaffCaddie) getApplication();
		authToken = appCaddy.getToken();

		// A null hand-off leaves nothing to show, for example when the activity is recreated after
		// the list was already consumed, so it closes and skips the rest of setup.
		if (tempSelectedDataSet != null) {
			selectedDataSet = tempSelectedDataSet;
			tempSelectedDataSet = null;
		} else {
			finish();
			return;
		}
		// Report name and survey type are only passed on to the detail screen when a region is
		// tapped.
		surveyName = getIntent().getStringExtra("ReportName");
		surveyType = getIntent().getStringExtra("SurveyType");
		keyList = new ArrayList<String>();
		// Needs selectedDataSet and keyList set above.
		createStatewideDataset();
	}

	/**
	 * Groups records by region, with null or empty names going under NO REGION NAME so no key is
	 * empty. For regions North, empty, null and North, the map becomes North with records 0 and 3
	 * and NO REGION NAME with records 1 and 2.
	 */
	void createStatewideDataset() {
		for (int i = 0; i < selectedDataSet.size(); i++) {
			ArrayList<CTACountReportDataSet> tempDataSet = new ArrayList<>();
			String regionName = selectedDataSet.get(i).getRegionName();

			if (regionName == null || regionName.equalsIgnoreCase("")) {
				regionName = "NO REGION NAME";
			}

			// An existing region's list gets the record appended; the put then stores that same
			// list object again.
			if (selectedDataHashmap.containsKey(regionName)) {
				tempDataSet = selectedDataHashmap.get(regionName);
				tempDataSet.add(selectedDataSet.get(i));
				selectedDataHashmap.put(regionName, tempDataSet);
			} else {
				tempDataSet.add(selectedDataSet.get(i));
				selectedDataHashmap.put(regionName, tempDataSet);
			}
		}
		// The TreeSet yields each region once in plain String order; sortList then reorders the
		// names into natural order.
		TreeSet<String> sortedKeyset = new TreeSet<String>(selectedDataHashmap.keySet());
		keyList.clear();
		keyList.addAll(sortedKeyset);
		// Sorting must come before setStatewideUI, which reads keyList by row position.
		sortList();
		setStatewideUI();
	}

	/**
	 * Draws the message, then a header row and a grand-total row during the first pass, then one
	 * row per region. Each region row sums only that region's records. The grand totals sum all of
	 * selectedDataSet, and since every record lands in exactly one region they equal the sum of
	 * the region rows.
	 */
	void setStatewideUI() {

		LayoutInflater inflater = getLayoutInflater();
		// Grand totals are taken before any row is drawn because the total row is added ahead of
		// the first region row.
		int memberTotal = 0, afPayerTotal = 0;
		for (int j = 0; j < selectedDataSet.size(); j++) {
			memberTotal = memberTotal + selectedDataSet.get(j).getActiveMemberCount();
			afPayerTotal = afPayerTotal + selectedDataSet.get(j).getAgencyFeeCount();
		}
		llDetailContainer.removeAllViews();
		TextView txtView = new TextView(this);
		LayoutParams textVP = new LayoutParams(LayoutParams.FILL_PARENT,
				100);
		txtView.setLayoutParams(textVP);
		txtView.setPadding(0, 0, 0, 30);
		txtView.setText(R.string.MSG_11);
		txtView.setGravity(Gravity.CENTER_HORIZONTAL);
		txtView.setTextColor(getResources().getColor(R.color.BLACK));
		txtView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		llDetailContainer.addView(txtView);
		// The map size equals the keyList size, since keyList holds each map key once.
		for (int i = 0; i < selectedDataHashmap.size(); i++) {
			index = i;
			View vi = inflater.inflate(R.layout.cta_count_report_list_item,
					null);
			TextView txtWLName = (TextView) vi.findViewById(R.id.txtWlName);

			TextView txtMember = (TextView) vi.findViewById(R.id.txtMember);
			// Tag0 holds the column kind and Tag1 the region key the value belongs to.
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

			// Header and total rows are added once, ahead of the first region row, so they sit at
			// the top; with no records the loop never runs and only the message shows.
			if (i == 0) {
				View vi1 = inflater.inflate(R.layout.cta_count_report_list_item,
						null);
				TextView txtWLName1 = (TextView) vi1
						.findViewById(R.id.txtWlName);
				TextView txtMember1 = (TextView) vi1
						.findViewById(R.id.txtMember);
				// Header cells get the plain one-argument tag, unlike the keyed tags on data
				// cells.
				txtMember1.setTag("Member");
				TextView txtAfPayer1 = (TextView) vi1
						.findViewById(R.id.txtAfPayer);
				txtAfPayer1.setTag("AgencyFee");
				TextView txtTotal1 = (TextView) vi1
						.findViewById(R.id.txtTotal); 
				txtWLName1.setText("Region Name");
	
				txtMember1.setText("Active");
				txtMember1.setEnabled(false);
				txtMember1.setClickable(false);
				txtMember1.setBackgroundColor(colors[0]);
				txtAfPayer1.setText("Non-Members");
				txtAfPayer1.setEnabled(false);
				txtAfPayer1.setClickable(false);
				txtAfPayer1.setBackgroundColor(colors[1]);
				txtTotal1.setText("Total");
				// Bold is applied on top of the typeface of the matching cell in the region row,
				// which is inflated from the same layout.
				txtWLName1.setTypeface(txtWLName.getTypeface(), Typeface.BOLD);
				txtMember1.setTypeface(txtMember.getTypeface(), Typeface.BOLD);
				txtAfPayer1.setTypeface(txtAfPayer.getTypeface(), Typeface.BOLD);
				txtTotal1.setTypeface(txtTotal.getTypeface(), Typeface.BOLD);
				llDetailContainer.addView(vi1);

				View vi2 = inflater.inflate(R.layout.cta_count_report_list_item,
						null);
				TextView txtWLName2 = (TextView) vi2
						.findViewById(R.id.txtWlName);
				TextView txtMember2 = (TextView) vi2
						.findViewById(R.id.txtMember);
				TextView txtAfPayer2 = (TextView) vi2
						.findViewById(R.id.txtAfPayer);
				TextView txtTotal2 = (TextView) vi2
						.findViewById(R.id.txtTotal);
				txtMember2.setTag(R.string.Tag0, "Member");
				// The total row uses TOTAL as its region tag and GRTOTAL on its total cell.
				txtMember2.setTag(R.string.Tag1, "TOTAL");
				txtAfPayer2.setTag(R.string.Tag0, "AgencyFee");
				txtAfPayer2.setTag(R.string.Tag1, "TOTAL");
				txtTotal2.setTag(R.string.Tag0, "TOTAL");
				txtTotal2.setTag(R.string.Tag1, "GRTOTAL");

				txtMember2.setOnClickListener(null);
				txtAfPayer2.setOnClickListener(null);
				txtTotal2.setOnClickListener(null);

			
				txtWLName2.setText(" TOTAL ");
				txtWLName2.setTypeface(txtWLName2.getTypeface(), Typeface.BOLD);
				// For example, memberTotal 1200 and afPayerTotal 345 show as 1,200, 345 and 1,545.
				txtMember2.setText(numFormat(memberTotal) + "");
				txtMember2.setBackgroundColor(colors[0]);
				txtAfPayer2.setText(numFormat(afPayerTotal) + "");
				txtAfPayer2.setBackgroundColor(colors[1]);
				txtTotal2.setText(numFormat(memberTotal + afPayerTotal) + "");
				llDetailContainer.addView(vi2);
			}

			// Only the region name is clickable; its text is the underlined map key, which the
			// click handler reads back to find the records.
			txtWLName.setTextColor(Color.BLUE);
			txtWLName.setText(getSpannableString(keyList.get(i)));
			txtWLName.setOnClickListener(onStatewideRegionClick);

			int countMemberValue = 0;
			int countAfPayerValue = 0;

			// Sums the region's counts, so records of 10 members with 2 agency fee payers and 5
			// members with 0 show 15, 2 and 17.
			for (int j = 0; j < selectedDataHashmap.get(keyList.get(i)).size(); j++) {
				countMemberValue = countMemberValue + selectedDataHashmap.get(keyList.get(i)).get(j).getActiveMemberCount();
				countAfPayerValue = countAfPayerValue + selectedDataHashmap.get(keyList.get(i)).get(j).getAgencyFeeCount();
			}
			txtMember.setText(numFormat(countMemberValue) + "");
			txtAfPayer.setText(numFormat(countAfPayerValue) + "");
			txtTotal.setText(numFormat(countMemberValue + countAfPayerValue)
					+ "");

			// Count cells get no click action.
			txtMember.setOnClickListener(null);
			txtAfPayer.setOnClickListener(null);
			txtTotal.setOnClickListener(null);

			llDetailContainer.addView(vi);
		}
	}

	/**
	 * Finds the tapped region's records by the shown text, keeps only those with a nonzero member
	 * or agency fee count, and opens the detail screen with them; if none remain, a dialog says no
	 * member was found.
	 */
	OnClickListener onStatewideRegionClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			ArrayList<CTACountReportDataSet> reportDataList = new ArrayList<>();
			ArrayList<CTACountReportDataSet> countReportData = new ArrayList<>();
			// toString on the underlined text gives back the plain region name, which is the map
			// key.
			countReportData = selectedDataHashmap.get(((TextView) v).getText().toString());
			String s = ((TextView) v).getText().toString();
			
			if (countReportData.size() > 0) {
				for (int i = 0; i < countReportData.size(); i++) {
					// A record with 0 members and 0 agency fee payers is dropped; one with 0 and 3
					// is kept.
					if (countReportData.get(i).getAgencyFeeCount() > 0
							|| countReportData.get(i).getActiveMemberCount() > 0) {
						reportDataList.add(countReportData.get(i));
					}
				}
				if (reportDataList.size() > 0) {

					Intent intent = new Intent(
							CTASurveyCountStatewideRegionList.this,
							CTASurveyCountLocalDetailList.class);
					// The filtered list goes through the detail screen's static field, set before
					// startActivity so it is in place when that screen is created.
					CTASurveyCountLocalDetailList.tempSelectedDataSet = reportDataList;
					intent.putExtra("ReportName", surveyName);
					intent.putExtra("SurveyType", surveyType);
					startActivity(intent);
				} else {
					// The OK handler does nothing; the dialog dismisses itself when the button is
					// pressed.
					new AlertDialog.Builder(CTASurveyCountStatewideRegionList.this)
					.setMessage("No Member found for the selection.")
					.setPositiveButton(android.R.string.yes,
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog, int which) {
								} 
							}).show();
				}

			} else {
				new AlertDialog.Builder(CTASurveyCountStatewideRegionList.this)
						.setMessage("No Member found for the selection.")
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
									} 
								}).show();
			}
		}
	};

	/**
	 * Underlines the whole string, from 0 to its length, so region names read as links.
	 */
	public SpannableString getSpannableString(String selectedValue) {
		SpannableString spanStr = new SpannableString(selectedValue);
		spanStr.setSpan(new UnderlineSpan(), 0, spanStr.length(), 0);
		return spanStr;
	}

	
	/**
	 * Natural-order comparator that keeps its two strings and cursors in fields, so each compare
	 * call must finish before the next starts. Digit runs compare by numeric value, letters
	 * compare without case, and at each position a digit sorts before any other character while a
	 * letter sorts after any other character; for example, a2 sorts before a10.
	 */
	public class IntuitiveStringComparator<T extends CharSequence> implements Comparator<T>
    {
        private T str1, str2;
        private int len1, len2, pos1, pos2;
        
        @Override
        public int compare(T str1, T str2)
        {
            this.str1 = str1;
            this.str2 = str2;
            
            len1 = this.str1.length();
            len2 = this.str2.length();  
                               
            pos1 = pos2 = 0;            
            
            // An empty string sorts before any non-empty one, and two empty strings are equal.
            if (len1 == 0)
                return len2 == 0 ?  0 : -1;
            
            if (len2 == 0)
                return 1;            
            
            int result = 0;            
            
            // Each branch either advances pos1 and pos2 through a helper or settles the order; a
            // zero result moves on to the next characters.
            while (pos1 < len1 && pos2 < len2)
            {
                char current1 = this.str1.charAt(pos1);
                char current2 = this.str2.charAt(pos2); 
                
                if (Character.isDigit(current1))
                {
                    if (Character.isDigit(current2))
                        result = compareNumbers();
                    else
                        result = -1;                        
                }
                else if (Character.isLetter(current1))
                {
                    if (Character.isLetter(current2))
                        result = compareOther(true);
                    else
                        result = 1;
                }
                else
                {
                    if (Character.isDigit(current2))
                        result = 1;
                    else if (Character.isLetter(current2))
                        result = -1;
                    else
                        result = compareOther(false);
                }
                
                if (result != 0)
                    return result;
            }            
            // When either string runs out with every compared part equal, the shorter string sorts
            // first, so ab comes before abc.
            return len1 - len2;                
        }
        
        /**
         * Compares the digit runs that start at pos1 and pos2. Leading zeros are counted and
         * skipped, then digits are read in step: the run that ends first is smaller, and for runs
         * of equal length the first differing digit decides. Trace 2 against 10: diff becomes 1
         * from 2 and 1, then the first run ends while the second still has 0, giving -1. Equal
         * values fall back to the zero counts, so 007 against 7 returns 2.
         */
        private int compareNumbers()
        {
            char current1 = 0, current2 = 0;
            int diff = 0, scale1 = 0, scale2 = 0; 
            
            while (pos1 < len1)
            {
                current1 = this.str1.charAt(pos1++);
                // The loop stops on the first non-zero character, or on the last zero when the run
                // is all zeros.
                if (current1 == '0')
                    scale1++;
                else
                    break;                                                
            }
            
            while (pos2 < len2)
            {
                current2 = this.str2.charAt(pos2++);
                if (current2 == '0')
                    scale2++;
                else
                    break;                                                
            }
            
            while (true)
            {
                // A character value of 0 marks the end of the string.
                boolean finished1 = current1 == 0 || !Character.isDigit(current1);
                boolean finished2 = current2 == 0 || !Character.isDigit(current2);
                if (finished1 && finished2)
                    break;
                if (finished1)
                    return -1;
                if (finished2)
                    return 1;
                // Only the first differing digit is kept; it decides only when both runs turn out
                // to have the same length.
                if (diff == 0 && current1 != current2)
                    diff = current1 - current2;                    
                if (pos1 < len1)
                    current1 = this.str1.charAt(pos1++);
                else
                    current1 = 0;
                if (pos2 < len2)
                    current2 = this.str2.charAt(pos2++);
                else
                    current2 = 0;
            }                
            if (diff == 0)
                return scale1 - scale2;
            else
                return diff;
        }
        /**
         * Compares one character from each string and advances both cursors. With ignoreCase,
         * characters that are equal once upper-cased return 0, so a matches A; otherwise the
         * lower-case difference is returned, so a against B gives -1.
         */
        private int compareOther(boolean ignoreCase)
        {
            char current1 = str1.charAt(pos1++), current2 = str2.charAt(pos2++);                                                
            
            if (current1 == current2)
                return 0;
            
            if (ignoreCase)
            {
                current1 = Character.toUpperCase(current1);
                current2 = Character.toUpperCase(current2);
                if (current1 != current2)
                {
                    current1 = Character.toLowerCase(current1);
                    current2 = Character.toLowerCase(current2);
                }
            }            
            
            return current1 - current2;            
        }
    }
	/**
	 * Cursor state for the sortList comparator: compare resets these fields for each pair, and its
	 * helpers advance pos1 and pos2.
	 */
	String str1;
	String str2;
	int len1;
	int len2;
	int pos1;
	int pos2;
	
	// Natural-order sort: digit runs compare by numeric value, letters ignore case
	public void sortList() {
		 
	        // Reorders keyList in place with the same rules as IntuitiveStringComparator, but
	        // keeps its strings and cursors in the activity fields above. For keys Region 10,
	        // Region 2 and NO REGION NAME, the order becomes NO REGION NAME, Region 2, Region 10.
	        Collections.sort(keyList, new Comparator<String>() {
	 
	            @Override
	            public int compare(String o1, String o2) {
	            	
	            	str1 = o1;
	                str2 = o2;
	                
	                len1 = str1.length();
	                len2 = str2.length();  
	                                   
	                pos1 = pos2 = 0;            
	                
	                // Region keys are never empty here, because empty names were replaced during
	                // grouping.
	                if (len1 == 0)
	                    return len2 == 0 ?  0 : -1;
	                
	                if (len2 == 0)
	                    return 1;            
	                
	                int result = 0;            
	                
	                while (pos1 < len1 && pos2 < len2)
	                {
	                    char current1 = str1.charAt(pos1);
	                    char current2 = str2.charAt(pos2); 
	                    
	                    if (Character.isDigit(current1))
	                    {
	                        if (Character.isDigit(current2))
	                            result = compareNumbers();
	                        else
	                            result = -1;                        
	                    }
	                    else if (Character.isLetter(current1))
	                    {
	                        if (Character.isLetter(current2))
	                            result = compareOther(true);
	                        else
	                            result = 1;
	                    }
	                    else
	                    {
	                        if (Character.isDigit(current2))
	                            result = 1;
	                        else if (Character.isLetter(current2))
	                            result = -1;
	                        else
	                            result = compareOther(false);
	                    }
	                    
	                    if (result != 0)
	                        return result;
	                }            
	                return len1 - len2; 
	            }
	            
	              // Same digit-run comparison as in IntuitiveStringComparator, reading and
	              // advancing the shared activity fields.
	              private int compareNumbers()
	              {
	                  char current1 = 0, current2 = 0;
	                  int diff = 0, scale1 = 0, scale2 = 0; 
	                  
	                  while (pos1 < len1)
	                  {
	                      current1 = str1.charAt(pos1++);
	                      if (current1 == '0')
	                          scale1++;
	                      else
	                          break;                                                
	                  }
	                  
	                  while (pos2 < len2)
	                  {
	                      current2 = str2.charAt(pos2++);
	                      if (current2 == '0')
	                          scale2++;
	                      else
	                          break;                                                
	                  }
	                  
	                  while (true)
	                  {
	                      boolean finished1 = current1 == 0 || !Character.isDigit(current1);
	                      boolean finished2 = current2 == 0 || !Character.isDigit(current2);
	                      if (finished1 && finished2)
	                          break;
	                      if (finished1)
	                          return -1;
	                      if (finished2)
	                          return 1;
	                      if (diff == 0 && current1 != current2)
	                          diff = current1 - current2;                    
	                      if (pos1 < len1)
	                          current1 = str1.charAt(pos1++);
	                      else
	                          current1 = 0;
	                      if (pos2 < len2)
	                          current2 = str2.charAt(pos2++);
	                      else
	                          current2 = 0;
	                  }                
	                  if (diff == 0)
	                      return scale1 - scale2;
	                  else
	                      return diff;
	              }
	              // Same single-character comparison as in IntuitiveStringComparator; letters
	              // arrive with ignoreCase true, and all other characters are compared exactly.
	              private int compareOther(boolean ignoreCase)
	              {
	                  char current1 = str1.charAt(pos1++), 
	                          current2 = str2.charAt(pos2++);                                                
	                  
	                  if (current1 == current2)
	                      return 0;
	                  
	                  if (ignoreCase)
	                  {
	                      current1 = Character.toUpperCase(current1);
	                      current2 = Character.toUpperCase(current2);
	                      if (current1 != current2)
	                      {
	                          current1 = Character.toLowerCase(current1);
	                          current2 = Character.toLowerCase(current2);
	                      }
	                  }            
	                  
	                  return current1 - current2;            
	              }
	        });
	    }
	/**
	 * Formats with US grouping, so 1234567 becomes 1,234,567 and 0 stays 0.
	 */
	public String numFormat(int aNumerator) {
		String formattedNumber = NumberFormat.getNumberInstance(
				Locale.US).format(aNumerator);
		return formattedNumber;
	}
}
