/*
 * Supplies an expandable list of customer notes. Each group is one CustNoteValues entry, labelled
 * with its note date, and its children are the NoteValues in that entry's note list. Group and
 * child views are inflated on demand and recycled. Child rows cache their text views in a
 * ViewHolder tag, so recycled rows only need new text. Group and child ids are their positions.
 */
package com.valdatix.ctastaffpedia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.briritia.util.CustNoteValues;
import com.briritia.util.MemberProfileValues.NoteValues;

import java.util.ArrayList;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
	Context  context;

	
	private ArrayList<CustNoteValues> groups;
	     LayoutInflater inflater;
	  ExpandableListView llCustNoteList;
	  TextView deleteLabel;
	     /**
	      * The context is kept for inflating child rows; the groups list is held by reference, so
	      * changes to it appear after notifyDataSetChanged.
	      */
	     public ExpandableListAdapter(Context context,ArrayList<CustNoteValues> customerNoteArraylist,ExpandableListView llCustNoteList, TextView txtDelete) {
	        // Create Inflator object, that will be used to Inflate the Custom Layout on Group View.
	    this.groups=customerNoteArraylist;
	    inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context=context;
        this.llCustNoteList=llCustNoteList;
        this.deleteLabel=txtDelete;
	     }

	     /**
	      * Fetches the note list of the given group and returns the entry at childPosition; both
	      * indexes must be in range or the list lookup throws.
	      */
	     public NoteValues getChild(int groupPosition, int childPosition) {
	    	 
	    	 ArrayList<NoteValues> chList = groups.get(groupPosition).getNoteObjList();
	    	    return chList.get(childPosition);
	    	 
	     }

	     public long getChildId(int groupPosition, int childPosition) {
	        return childPosition;
	     }

	     /**
	      * The count is the size of the group's note list, so a group with an empty list shows no
	      * children when expanded.
	      */
	     public int getChildrenCount(int groupPosition) {
	    	 
	    	 	ArrayList<NoteValues> chList = groups.get(groupPosition).getNoteObjList();
	    	    return chList.size();
	     
	    }

	     public CustNoteValues getGroup(int groupPosition) {
	        return groups.get(groupPosition);
	     }

	     public int getGroupCount() {
	        return groups.size();

	     }

	      public long getGroupId(int groupPosition) {
	        return groupPosition;
	     }

	      /**
	       * Reuses convertView when one is offered and sets only the date label; for example,
	       * group 2 shows getGroup(2).getAddNoteDate().
	       */
	      public View getGroupView(int groupPosition, boolean isLastChild, View convertView, ViewGroup parent) {

	     	 CustNoteValues group = getGroup(groupPosition);
	        if (convertView == null) {
	           convertView = inflater.inflate(R.layout.group_view, null);
	        }
	        TextView tView2=(TextView)convertView.findViewById(R.id.textViewGroupName);
	        tView2.setText(group.getAddNoteDate());
	        return convertView;
	        
	     }

	      public boolean hasStableIds() {
	     return true;
	  }

	 	 public boolean isChildSelectable(int arg0, int arg1) { 
	        return true;
	     }


	 	
	 	@Override
	 	public View getChildView(int groupPosition, int childPosition,
	 			boolean isLastChild, View convertView, ViewGroup parent) {
			
			final NoteValues childText = getChild(groupPosition, childPosition);

	 		ViewHolder viewHolder;

	 		// On the first use of a row, the layout is inflated, its text views are found once,
	 		// the spacer line is hidden, and the holder is stored as the tag so recycled calls
	 		// skip these lookups.
	 		if (convertView == null) {
	 			viewHolder = new ViewHolder();

	 			LayoutInflater inflater = (LayoutInflater) context
	 					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	 			convertView = inflater.inflate(R.layout.cust_note_items, null);
	 		
	 			
	 			viewHolder.txtCustNoteSub=(TextView)convertView.findViewById(R.id.txtCustNoteSub);
	 			viewHolder.txtCustNoteDetails=(TextView)convertView.findViewById(R.id.txtCustNoteDetails);
	 			viewHolder.txtCustAddDateVal=(TextView)convertView.findViewById(R.id.txtCustAddDateVal);
	 			
	 			viewHolder.txtLineSpacer=(TextView)convertView.findViewById(R.id.txtLineSpacer);
	 			// The spacer is hidden only at inflation; recycled rows keep it hidden because
	 			// nothing here makes it visible again.
	 			viewHolder.txtLineSpacer.setVisibility(View.GONE);

	 			convertView.setTag(viewHolder);
	 		} else {
	 			viewHolder = (ViewHolder) convertView.getTag();
	 		}
	 		
	 		 NoteValues childText1=getChild(groupPosition, childPosition);
        
		 		// Subject, note text and added date come from the child at this position; recycled
		 		// rows are overwritten here, so no text from an earlier row remains.
		 		viewHolder.txtCustNoteSub.setText(childText1.getSubject());
				viewHolder.txtCustNoteDetails.setText(childText1.getCustNote());
				viewHolder.txtCustAddDateVal.setText(childText1.getAddDate());

	 		
	 		return convertView;
	 	}

	 	@Override
	 	public void notifyDataSetChanged() {
	 		super.notifyDataSetChanged();
	 	}

	 	/**
	 	 * Cached views of one child row; getChildView fills only the three text views and the
	 	 * spacer.
	 	 */
	 	class ViewHolder {
	 		TextView txtCustNoteSub,txtCustNoteDetails,txtCustAddDateVal,txtLineSpacer;
	 		Button butDelete;
	 		String cstKey="";
	 		
	 	}
	 	
	}
