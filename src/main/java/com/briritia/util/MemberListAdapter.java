/*
 * Binds committee members to list rows, showing name, position, email and phone and hiding any
 * that are blank. With multi-selection on, each row also offers a checkbox to pick the member and
 * a radio group to choose TO, CC or BCC. Rows are recycled through a ViewHolder, so every bind
 * stores the row's position in the checkbox and radio-group tags. The listeners read those tags to
 * write each choice back into the shared list, so selection state lives in the list items rather
 * than in the views.
 */
package com.briritia.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valdatix.ctastaffpedia.R;

import java.util.ArrayList;

public class MemberListAdapter extends ArrayAdapter<CommitteeMembers> {
	private ArrayList<CommitteeMembers> list;
	private LayoutInflater inflator;
	/**
	 * Read only when a row is first inflated, to decide whether the checkbox and radio group start
	 * visible.
	 */
	boolean multiSelection = false;
	Context c;

	class ViewHolder {

		protected TextView txtName, txtOrgName, txtEmail, txtCpoCode;
		protected CheckBox chkBox;
		protected RadioGroup radioOption;
		protected ImageView imgArrow;

	}

	public MemberListAdapter(Activity context, ArrayList<CommitteeMembers> list, boolean multiSelection) {

		super(context, R.layout.committee_members_items, list);
		this.list = list;
		inflator = context.getLayoutInflater();
		this.multiSelection = multiSelection;
		this.c = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ViewHolder viewHolder = null;

		if (rowView == null) {

			rowView = inflator.inflate(R.layout.committee_members_items, null);
			viewHolder = new ViewHolder();

			viewHolder.txtName = (TextView) rowView.findViewById(R.id.txtName);
			viewHolder.txtOrgName = (TextView) rowView.findViewById(R.id.txtOrgName);
			viewHolder.txtCpoCode = (TextView) rowView.findViewById(R.id.txtCpoCode);
			viewHolder.txtEmail = (TextView) rowView.findViewById(R.id.txtEmail);
			viewHolder.radioOption = (RadioGroup) rowView.findViewById(R.id.radioOption);
			viewHolder.chkBox = (CheckBox) rowView.findViewById(R.id.checkBox2);
			viewHolder.imgArrow = (ImageView) rowView.findViewById(R.id.imgArrow);

			if (multiSelection) {
				viewHolder.chkBox.setVisibility(View.VISIBLE);
				viewHolder.radioOption.setVisibility(View.VISIBLE);
			} else {
				viewHolder.chkBox.setVisibility(View.GONE);
				viewHolder.radioOption.setVisibility(View.GONE);
			}
			// Fires both on user taps and when getView calls setChecked on a bound row; either
			// way, it copies the checked state into the item at the tagged position.
			viewHolder.chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					int getPosition = (Integer) buttonView.getTag();
					list.get(getPosition).setSelected(buttonView.isChecked());
					if (buttonView.isChecked()) {

					} else {

					}

				}
			});
			viewHolder.imgArrow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			RadioGroup radioOption = viewHolder.radioOption;
			// Maps the checked button to an option and an index: TO is 0, CC is 1 and BCC is 2.
			// getView later passes that index to getChildAt to re-check the button, so the index
			// must match the button's place in the group.
			viewHolder.radioOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// recycled rows carry the current position in the tag
					int rowPosition = (Integer) group.getTag();

					// When clearCheck runs during binding, this listener is called with -1, which
					// matches no case and leaves the item unchanged.
					switch (checkedId) {

					case R.id.radioTO:

						list.get(rowPosition).setOption("TO");
						list.get(rowPosition).setCurrentRadio(0);

						break;
					case R.id.radioCC:
						list.get(rowPosition).setOption("CC");
						list.get(rowPosition).setCurrentRadio(1);
						break;
					case R.id.radioBCC:
						list.get(rowPosition).setOption("BCC");
						list.get(rowPosition).setCurrentRadio(2);
						break;
					}
				}
			});
			rowView.setTag(viewHolder);
			rowView.setTag(R.id.checkBox2, viewHolder.chkBox);
		} else {
			viewHolder = (ViewHolder) rowView.getTag();

		}

		// Assumes the names are non-null. First and last names are joined with a space, so "Ann"
		// and "Lee" give "Ann Lee". A blank last name shows "Ann" alone, and a blank first name
		// hides the whole line even if a last name exists.
		if (list.get(position).getFirstName().trim().length() != 0) {
			viewHolder.txtName.setVisibility(View.VISIBLE);

			String name = list.get(position).getFirstName();
			if (list.get(position).getLastName().trim().length() != 0) {
				name = name + " " + list.get(position).getLastName();
			}

			viewHolder.txtName.setText(name);

		} else {
			viewHolder.txtName.setVisibility(View.GONE);

		}

		if (list.get(position).getPosition().trim().length() != 0) {
			viewHolder.txtOrgName.setVisibility(View.VISIBLE);
			viewHolder.txtOrgName.setText(list.get(position).getPosition());

		} else {
			viewHolder.txtOrgName.setVisibility(View.GONE);

		}

		// The email is shown in the view held as txtCpoCode, and below, the phone goes into
		// txtEmail.
		if (list.get(position).getEmail().trim().length() != 0) {
			viewHolder.txtCpoCode.setVisibility(View.VISIBLE);
			viewHolder.txtCpoCode.setText(list.get(position).getEmail());

		} else {
			viewHolder.txtCpoCode.setVisibility(View.GONE);

		}

		if (list.get(position).getPhone().trim().length() != 0) {
			viewHolder.txtEmail.setVisibility(View.VISIBLE);
			viewHolder.txtEmail.setText(list.get(position).getPhone());

		} else {
			viewHolder.txtEmail.setVisibility(View.GONE);

		}

		// The tags are set before setChecked so that when a recycled row's checkbox changes state,
		// its listener writes to the item now shown, not to the one the row showed before.
		viewHolder.chkBox.setTag(position);
		viewHolder.radioOption.setTag(new Integer(position));

		viewHolder.chkBox.setChecked(list.get(position).isSelected());
		if (list.get(position).isSelected) {
			RadioButton rBtn = (RadioButton) viewHolder.radioOption.getChildAt(list.get(position).currentRadio);
			rBtn.setChecked(true);

		} else {
			viewHolder.radioOption.clearCheck();
			viewHolder.radioOption.setVisibility(View.GONE);
		}

		return rowView;
	}

}
