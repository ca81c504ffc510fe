/*
 * Binds a list of attendee records to reusable list rows, each with a check box and an In/Out
 * button. Rows are inflated once, their views cached in a ViewHolder, and the listeners attached
 * then read the row's current position from a view tag, because a recycled row can show a
 * different attendee later. The check box writes into the shared list's selected flag. The button
 * sends an attendance-flag update through ReqestToServerInQueue, using the auth token and event
 * key given to the constructor.
 */
package com.valdatix.ctastaffpedia;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briritia.util.AttendeeClass;
import com.briritia.util.ReqestToServerInQueue;

import java.util.ArrayList;

public class TempArrayAdapter extends ArrayAdapter<AttendeeClass> {

	Context context;
	String evtKey;
	ArrayList<AttendeeClass> attendeeArrayList;
	LayoutInflater inflater;
	String authToken;
	String regKey;
	String cstKey;
	String flagValue;

	public TempArrayAdapter(Context moreFood, int resourceId,
			ArrayList<AttendeeClass> statesArrayList, String authTokenValue,
			String evtKey) {
		super(moreFood, resourceId, statesArrayList);
		this.context = moreFood;
		this.attendeeArrayList = statesArrayList;
		this.authToken = authTokenValue;
		this.evtKey = evtKey;
	}

	@Override
	public int getCount() {
		return attendeeArrayList.size();
	}

	@Override
	public AttendeeClass getItem(int position) throws IndexOutOfBoundsException {
		return attendeeArrayList.get(position);
	}

	@Override
	public long getItemId(int position) throws IndexOutOfBoundsException {
		// Positions in range map to themselves, and anything else maps to 0: with 3 attendees,
		// position 5 gives 0.
		return (position < getCount() && position >= 0 ? position : 0);
	}

	@Override
	public View getView(final int attPosition, View convertView, ViewGroup parent) {

		AttendeeClass evtAttClass = new AttendeeClass();
		evtAttClass = attendeeArrayList.get(attPosition);
		View vi = convertView;
		ViewHolder holder = null;
		inflater = LayoutInflater.from(context);

		if (convertView == null) {
			holder = new ViewHolder();

			vi = inflater.inflate(R.layout.attendee_list_items, null);

			holder.txtRegistrantName = (TextView) vi
					.findViewById(R.id.txtRegistrantName);
			holder.txtOrganizationName = (TextView) vi
					.findViewById(R.id.txtRegistrantType);
			holder.txtRegistrantEmail = (TextView) vi
					.findViewById(R.id.txtRegistrantEmail);
			holder.txtAttended = (TextView) vi.findViewById(R.id.txtAttended);
			holder.chkCheckIn = (CheckBox) vi.findViewById(R.id.chkCheckIn);
			holder.rlRow = (RelativeLayout) vi.findViewById(R.id.rlRow);
			holder.butCheck = (Button) vi.findViewById(R.id.butCheck);

			holder.chkCheckIn
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// The tag is set on every bind before setChecked, so this reads the attendee
					// now shown. The setChecked during binding also fires this, writing back the
					// value it just read.
					int getPosition = (Integer) buttonView.getTag();
					attendeeArrayList.get(getPosition).setSelected(
							buttonView.isChecked());
				}
			});

			holder.butCheck.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// the row view is recycled, so the position comes from the tag
					int getPosition = (Integer) v.getTag();
					AttendeeClass evtAttendeeClass = attendeeArrayList.get(getPosition);
					String flagValue;
					// An attended value of "Yes" sends "0" and any other value sends "1", matching
					// the Out/In label chosen during binding.
					if (evtAttendeeClass.getRegistrantAttended().equals("Yes")) {
						flagValue = "0";
					} else {
						flagValue = "1";
					}

					ReqestToServerInQueue reqObj = new ReqestToServerInQueue(
							context, evtKey, evtAttendeeClass.getEventName());
					reqObj.UpdateAttandanceFlag(authToken,
							evtAttendeeClass.getReg_key(), evtKey,
							evtAttendeeClass.getCst_key(), flagValue);
				}
			});

			// The holder is the untagged tag so the reuse branch below can fetch it. The two views
			// are also stored under their own ids.
			vi.setTag(holder);
			vi.setTag(R.id.chkCheckIn, holder.chkCheckIn);
			vi.setTag(R.id.butCheck, holder.butCheck);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Red "Out" for attendees marked "Yes", green "In" for everyone else. Both branches set
		// text and colour so a reused row keeps nothing from its previous attendee.
		if (evtAttClass.getRegistrantAttended().equals("Yes")) {
			holder.butCheck.setText("Out");
			holder.butCheck.setTextColor(Color.RED);
		} else {
			holder.butCheck.setText("In");
			holder.butCheck.setTextColor(Color.GREEN);
		}

		// A name that is blank after trimming hides the view. Visibility is set in both branches
		// because the row may be reused.
		if (evtAttClass.getRegistrantName().trim().length() == 0) {
			holder.txtRegistrantName.setVisibility(View.GONE);
		} else {
			holder.txtRegistrantName.setText(evtAttClass.getRegistrantName());
			holder.txtRegistrantName.setVisibility(View.VISIBLE);
		}
		if (evtAttClass.getRegistrantOrgName().trim().length() == 0) {
			holder.txtOrganizationName.setVisibility(View.GONE);
		} else {
			holder.txtOrganizationName.setText(evtAttClass
					.getRegistrantOrgName());
			holder.txtOrganizationName.setVisibility(View.VISIBLE);
		}
		// The email text is filled in, but the view is hidden in both branches.
		if (evtAttClass.getRegistrantEmail().trim().length() == 0) {
			holder.txtRegistrantEmail.setVisibility(View.GONE);
		} else {
			holder.txtRegistrantEmail.setText(evtAttClass.getRegistrantEmail());
			holder.txtRegistrantEmail.setVisibility(View.GONE);
		}

		// "Attended - " plus the value is set, and the view stays hidden either way.
		if (evtAttClass.getRegistrantAttended().trim().length() == 0) {
			holder.txtAttended.setVisibility(View.GONE);
		} else {
			holder.txtAttended.setText("Attended - "
					+ evtAttClass.getRegistrantAttended());
			holder.txtAttended.setVisibility(View.GONE);
		}
		// Order matters here: the tag must hold this position before setChecked fires the
		// listener, or the state would go to the row's previous attendee.
		holder.chkCheckIn.setTag(attPosition);
		holder.chkCheckIn.setChecked(attendeeArrayList.get(attPosition)
				.isSelected());
		holder.butCheck.setTag(attPosition);
		return vi;
	}

	/**
	 * Returns the adapter's own backing list, including the selected flags set through the check
	 * boxes.
	 */
	public ArrayList<AttendeeClass> getAttenddeeList() {
		return attendeeArrayList;
	}

	class ViewHolder {
		TextView txtRegistrantName, txtOrganizationName, txtRegistrantEmail,
				txtAttended;
		CheckBox chkCheckIn;
		Button butCheck;
		RelativeLayout rlRow;
	}

}
