/*
 * Feeds a list of OrganizationTypesValues into an AdapterView. Each row is a
 * spiner_search_state_item layout that shows the item's getOrganizationType text in txtState, and
 * rows are reused through a ViewHolder kept in the view's tag.
 */
package com.briritia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdatix.ctastaffpedia.R;
import com.briritia.util.TypesValues.OrganizationTypesValues;

import java.util.ArrayList;

public class OrganizationTypesAdapter extends BaseAdapter{
	LayoutInflater inflater;
	ArrayList<OrganizationTypesValues> list;
	public OrganizationTypesAdapter(Context context, ArrayList<OrganizationTypesValues> list2) {
inflater=LayoutInflater.from(context);
// The list is kept by reference, so later changes to it appear only after the adapter is told that
// its data changed.
list=list2;
	}
	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public OrganizationTypesValues getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		// A position out of range maps to id 0 instead of throwing, unlike getItem and getView.
		if (position < getCount() && position >= 0) {
			return position;
		}
		return 0;
	 
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrganizationTypesValues data=list.get(position);
    	String f_name=data.getOrganizationType();
    	ViewHolder holder=null;
    	if(convertView==null)
    	{
    		holder=new ViewHolder();
    		convertView=inflater.inflate(R.layout.spiner_search_state_item, null);
    		holder.txtEventName=(TextView)convertView.findViewById(R.id.txtState);
   			convertView.setTag(holder);
    	}
    	else
    	{holder=(ViewHolder)convertView.getTag();}
    	holder.txtEventName.setText(f_name);
		return convertView;
	}
	
	 class ViewHolder
	    {
	    	TextView txtEventName;
	    }

}
