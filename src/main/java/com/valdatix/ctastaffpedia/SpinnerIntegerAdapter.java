/*
 * Adapts a list of Integers for a spinner or list view, showing each value as text in the txtState
 * view of an event_items_list row. Rows are recycled, and a ViewHolder stored as each row's tag
 * spares repeated view lookups.
 */
package com.valdatix.ctastaffpedia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SpinnerIntegerAdapter extends BaseAdapter {
	LayoutInflater inflater;
	ArrayList<Integer> list;

	public SpinnerIntegerAdapter(Context context,
			ArrayList<Integer> datalist) {
		inflater = LayoutInflater.from(context);
		// Keeps the caller's list object itself, so later changes to that list change what the
		// adapter reports.
		list = datalist;
	}

	public int getCount() {
		return list.size();
	}

	public Integer getItem(int position) {
		return list.get(position);
	}

	/**
	 * Out-of-range positions return id 0 instead of throwing; for example, position 5 in a
	 * three-item list gives 0.
	 */
	public long getItemId(int position) {
		if (position < getCount() && position >= 0) {
			return position;
		} else {
			return 0;
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Unlike getItemId, this throws for an out-of-range position.
		Integer integer = list.get(position);
		ViewHolder holder;
		View rowview = convertView;
		if (convertView == null) {
			holder = new ViewHolder();
			rowview = inflater.inflate(R.layout.event_items_list, null);
			holder.txtEventName = (TextView) rowview
					.findViewById(R.id.txtState);

			// The holder is saved as the tag so that recycled rows take the branch below and skip
			// findViewById.
			rowview.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txtEventName.setText(integer.toString());
		return rowview;

	}

	class ViewHolder {
		TextView txtEventName;

	}
}
