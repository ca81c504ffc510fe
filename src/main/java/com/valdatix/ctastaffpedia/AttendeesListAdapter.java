/*
 * Feeds a ListView that mixes header rows with organisation rows. setRows supplies a list of
 * Section and Item objects, getItemViewType sorts them into two view types, and getView fills the
 * matching layout. Item rows show a LocalOrganizationModel's local name and getLocalOrgCstKey
 * value and reuse the recycled view, while header rows are inflated anew each time.
 */
package com.valdatix.ctastaffpedia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briritia.util.LocalOrganizationModel;

import java.util.List;

public class AttendeesListAdapter extends BaseAdapter {

	// Backing data set (sections and items)
	private List<Row> rows;
	int []COLORS;
	

	Context context;
	int index =0;
	public AttendeesListAdapter(){}
	public AttendeesListAdapter(Context context){
		this.context = context;
	}
	/**
	 * rows is null until this runs, and getCount reads rows.size(), so this must be called before
	 * the adapter is given to a list.
	 */
	public void setRows(Context context,List<Row> rows) {
		this.context = context;
		this.rows = rows;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Row getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Section rows map to 1 and everything else to 0; both values must stay below the count of
		// 2 returned by getViewTypeCount.
		return getItem(position) instanceof Section ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	
	@Override
	public View getView(int position, View itemView, ViewGroup parent) {
		int rowType = getItemViewType(position);

		if (rowType == 0) {
			// Only item rows reuse a recycled view; the list passes back one of the same view
			// type, so it already has the item layout.
			if (itemView == null) {
				final LayoutInflater inflater = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				itemView = inflater.inflate(R.layout.address_type_item, parent, false);
			}
			final Item item = (Item) getItem(position);
			final LocalOrganizationModel localOrgModel = item.am;
			final TextView txtAddressType = (TextView) itemView.findViewById(R.id.txtAddressType);
			final TextView txtAddressTypeKey = (TextView) itemView.findViewById(R.id.txtAddressTypeKey);
			txtAddressType.setText(localOrgModel.getLocalName());
			txtAddressTypeKey.setText(localOrgModel.getLocalOrgCstKey());
		} else {
			final Section section = (Section) getItem(position);
	          final LayoutInflater inflater = (LayoutInflater) parent.getContext()
	                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	          itemView =  (RelativeLayout) inflater.inflate(R.layout.attendiee_header, parent, false);
	         
	            View view = itemView;
			TextView heading= (TextView) view .findViewById(R.id.header_activities_menu_details);
			heading.setText(section.text);
			
			
			// A header with empty text shows an ellipsis instead, so Section("") displays "...".
			if (section.text.equals("")) {
				view.setVisibility(View.VISIBLE);
				heading.setText("...");
				

			} else {
                     view.setVisibility(View.VISIBLE);
			
			}
			
			itemView = view;
		}
		return itemView;
	}

	public static abstract class Row {
	}

	public static final class Section extends Row {
		public final String text;

		public Section(String text) {
			this.text = text;
		}
	}

	public static final class Item extends Row {
		public final LocalOrganizationModel am;

		public Item(LocalOrganizationModel am) {
			this.am = am;
		}
	}
}
