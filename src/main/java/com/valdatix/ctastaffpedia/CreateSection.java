/*
 * Inflates the profile_section layout as a collapsed section: its content text is hidden, a green
 * plus icon is shown and the header shows the given title. It returns the LinearLayout with id
 * llSectionName, with 5-pixel margins and full width applied.
 */
package com.valdatix.ctastaffpedia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CreateSection {

	public LinearLayout getSection(Context c, LinearLayout llSectionName, RelativeLayout rlSectionHeaderParam, ImageView imgPlusMinusParam, String strSection, TextView txtSectionHeaderParam)
	{
		LayoutInflater inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		// No parent is given when inflating, so the layout params are set on the returned view
		// explicitly below.
		View view = inflater.inflate(R.layout.profile_section,null );
		
		LinearLayout.LayoutParams llParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		llParam.setMargins(5, 5, 5, 5);
		
		LinearLayout llSectionName1 = (LinearLayout) view.findViewById(R.id.llSectionName);
		llSectionName1.setLayoutParams(llParam);
		
		TextView txtSectionContent1 = (TextView) view.findViewById(R.id.txtSectionContent);
		ImageView imgPlusMinusSectionHeader1 = (ImageView) view.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusSectionHeader1.setImageDrawable(c.getResources().getDrawable(R.drawable.plus_green));
		// Together with the plus icon, this leaves the section collapsed, with only the header
		// visible.
		txtSectionContent1.setVisibility(View.GONE);
		
		RelativeLayout rlSectionHeader1 = (RelativeLayout) view.findViewById(R.id.rlSectionHeader);
		
		TextView txtSectionHeader1 = (TextView) view.findViewById(R.id.txtSectionHeader);
		txtSectionHeader1.setText(strSection);
		
		ArrayList<View> list = new ArrayList<View>();
		list.add(llSectionName1);
		list.add(rlSectionHeader1);
		list.add(imgPlusMinusSectionHeader1);
		list.add(txtSectionHeader1);
		list.add(txtSectionContent1);
		View accessibilityHost = null;
		accessibilityHost.addChildrenForAccessibility(list);
		
		// The callers get the inner view found by id, which may differ from the inflated root
		// view.
		return llSectionName1;
	}
	
	
}
