/*
 * Feeds a RecyclerView from a list of OrganizationProfileValues.OrgIndividuals. onCreateViewHolder
 * inflates org_val_list_items for each new row, MyViewHolder looks up its three TextViews once,
 * and onBindViewHolder fills the name view for each position as the row scrolls into view.
 * getItemCount reads the same list, so the list's size bounds every position passed to
 * onBindViewHolder.
 */
package com.briritia.util;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatix.ctastaffpedia.R;

import java.util.ArrayList;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {
	
	/**
	 * Held by reference, not copied, so changes the caller makes to the list appear here only
	 * after the caller notifies the adapter.
	 */
	private ArrayList<OrganizationProfileValues.OrgIndividuals> indArrayList;
	
	 public CustomAdapter(ArrayList<OrganizationProfileValues.OrgIndividuals> Dataset) {
	        indArrayList = Dataset;
	    }

    /**
     * Caching the views means findViewById runs once per inflated row, not on every bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtIndName,txtIndType,txtIndTitle;

        public MyViewHolder(View view) {
            super(view);
            txtIndName = (TextView)view.findViewById(R.id.textView1);
            txtIndType = (TextView)view.findViewById(R.id.textView2);
            txtIndTitle = (TextView)view.findViewById(R.id.textView3);
        }
    }

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The parent is passed so its layout params apply, and attachToRoot is false because
		// RecyclerView adds the view itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.org_val_list_items, parent,false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		
		// Show the name underlined, or hide the row's name when it is blank
		if (indArrayList.get(position).getNames().trim().length()!=0) {
			// Setting the view VISIBLE again is needed because a recycled holder may still be
			// hidden by the else branch from an earlier row.
			holder.txtIndName.setVisibility(View.VISIBLE);
			String hello = indArrayList.get(position).getNames();
			SpannableString hello1 = new SpannableString(hello);
			// The span covers the whole text, so a 7-character name is underlined from 0 to 7.
			hello1.setSpan(new UnderlineSpan(), 0, hello1.length(), 0);
			holder.txtIndName.setText(hello1);

		} else {
			// GONE rather than INVISIBLE, so the blank name takes up no space in the row.
			holder.txtIndName.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		// The size of the shared list decides how many rows RecyclerView asks this adapter to
		// bind.
		return indArrayList.size();
	}
	
}
