/*
 * Shows a list of strings in an AdapterView, one per spiner_search_state_item row with the text in
 * txtState. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.briritia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdatix.ctastaffpedia.R;

import java.util.ArrayList;

public class SingleItemListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	ArrayList<String > itemArray;

	public SingleItemListAdapter(Context ctx, ArrayList<String>  stateAry) {
		inflater = LayoutInflater.from(ctx);
		itemArray=stateAry;
	}

	@Override
	public int getCount() {
		return itemArray.size();
	}

	@Override
	public Object getItem(int position) throws IndexOutOfBoundsException {
		return itemArray.get(position);
	}

	@Override
	public long getItemId(int position) throws IndexOutOfBoundsException {
		// Both branches return the position, so the id equals the position even when it is out of
		// range.
		if (position < getCount() && position >= 0) {
			return position;
		}
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// A single view type lets any recycled row be reused for any position.
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the row's own layout parameters are not applied
			// against the list.
			convertView = inflater.inflate(R.layout.spiner_search_state_item, null);
			holder.txtState = (TextView) convertView.findViewById(R.id.txtState);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null element in the list throws NullPointerException here through toString.
		holder.txtState.setText(itemArray.get(position).toString()); 
		return convertView;
	}

	class ViewHolder {
		TextView txtState;
		String  stateKey;
	}
	class StateValues {
		String stateName;
		String stateKey;
	}

}
