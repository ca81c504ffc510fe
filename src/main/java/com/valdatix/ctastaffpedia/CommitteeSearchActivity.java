/*
 * Builds the committee search screen: a text field, a committee-type spinner and a search button
 * that opens CommitteeListActivity with the typed name and chosen type. The spinner's types are
 * deserialized from a TypesValues object stored in the app's files directory, and a "Select
 * Committee Type" placeholder is put first. The selection listener copies the chosen type text
 * into committeeCode, and the search button reads it later. On tablets a help block with a
 * clickable link and two tappable mail addresses is shown; elsewhere it is hidden.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.ConnectionDetector;
import com.briritia.util.SendMail;
import com.briritia.util.SoapOperation;
import com.briritia.util.TypesValues;
import com.briritia.util.TypesValues.CommitteeTypeValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

public class CommitteeSearchActivity extends Activity {

	/**
	 * Holds the selected entry's committee type text, not its ctp key, and is sent as the
	 * "Committee Code" extra; the placeholder text is turned into an empty string before sending.
	 */
	String committeeCode;
	/**
	 * Backs the spinner; once onCreate ends, index 0 is the placeholder, so spinner positions
	 * index this list directly.
	 */
	ArrayList<CommitteeTypeValue> arrayCommitteeTypeValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.committee_search_layout);

		TextView txtHederName = (TextView) findViewById(R.id.txtHeaderName);
		txtHederName.setText("Committee Search");

		LinearLayout llStaticData = (LinearLayout) findViewById(R.id.llStaticData);
		// The isTablet() result alone decides whether the help block is shown or set to GONE.
		boolean informationFoundFlag = new ConnectionDetector(this).isTablet();
		final TextView txtMembershipMail = (TextView) findViewById(R.id.membershipMail);
		final TextView txtTechSupportMail = (TextView) findViewById(R.id.techSupportMail);
		final SendMail sendMail = new SendMail(this);
		if (informationFoundFlag) {
			llStaticData.setVisibility(View.VISIBLE);
			TextView txtFirstLine = (TextView) findViewById(R.id.txtFirstLine);
			final String url = "https://www.youtube.com/watch?v=eqHvWU6Miak&feature=youtu.be&t=2m28s";
			ClickableSpan clickableSpan = new ClickableSpan() {
				public void onClick(View view) {
					Intent intent = new Intent(CommitteeSearchActivity.this,
							WebViewActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("HeaderName", "Help");
					CommitteeSearchActivity.this.startActivity(intent);
					CommitteeSearchActivity.this.overridePendingTransition(
							R.anim.activity_open_translate,
							R.anim.activity_close_scale);
				}
			};
			SpannableStringBuilder builder = new SpannableStringBuilder();
			SpannableString span1 = new SpannableString("here");
			// All three spans cover the whole word "here" (0 to 4), so the link, its blue color
			// and its underline line up exactly.
			span1.setSpan(clickableSpan, 0, span1.length(), 0);
			span1.setSpan(new ForegroundColorSpan(Color.BLUE), 0, span1.length(),
					0);
			span1.setSpan(new UnderlineSpan(), 0, span1.length(), 0);
			builder.append("Click ");
			builder.append(span1);
			builder.append(" to learn how to add/update your local leadership.");
			// LinkMovementMethod is what delivers taps to the ClickableSpan; without it the text
			// is drawn but tapping does nothing.
			txtFirstLine.setMovementMethod(LinkMovementMethod.getInstance());
			txtFirstLine.setText(builder, TextView.BufferType.SPANNABLE);
			SpannableString membershipMail = new SpannableString(
					"membership@association.example");
			membershipMail.setSpan(new UnderlineSpan(), 0,
					membershipMail.length(), 0);
			txtMembershipMail.setText(membershipMail);
			SpannableString techSupportMail = new SpannableString(
					"techsupport@association.example");
			techSupportMail.setSpan(new UnderlineSpan(), 0,
					techSupportMail.length(), 0);
			txtTechSupportMail.setText(techSupportMail);
		} else

			llStaticData.setVisibility(View.GONE);

		// The mail listeners are set outside the tablet branch, so they are attached whether or
		// not their container is visible.
		txtMembershipMail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sendMail.sendEmail("membership@association.example");
			}
		});
		txtTechSupportMail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sendMail.sendEmail("techsupport@association.example");
			}
		});

		TypesValues typesValues = new TypesValues();
		// For back button click

		ImageView imgBack = (ImageView) findViewById(R.id.btnBack);
		imgBack.setOnClickListener(new BackHomeButtonHandler(imgBack,
				getApplicationContext(), this));

		ImageButton home_button = (ImageButton) findViewById(R.id.home_button);
		home_button.setOnClickListener(new BackHomeButtonHandler(home_button,
				this, this));

		arrayCommitteeTypeValue = new ArrayList<CommitteeTypeValue>();
		// Any failure while opening or deserializing the file is only printed, and the list stays
		// the empty one created above, so the spinner then lists just the placeholder.
		try {

			File folder = new File(getApplicationContext().getFilesDir()
					.toString(), "/typesValues/typesVal.txt");

			FileInputStream fileIn = new FileInputStream(folder);
			ObjectInputStream objectIn = new ObjectInputStream(fileIn);

			TypesValues obj = (TypesValues) objectIn.readObject();
			objectIn.close();
			arrayCommitteeTypeValue = obj.getArrayCommitteeTypesValue();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		typesValues = new TypesValues();
		// CommitteeTypeValue is an inner class of TypesValues, so an enclosing TypesValues
		// instance is needed to create the placeholder entry.
		CommitteeTypeValue com = typesValues.new CommitteeTypeValue();
		com.setCtpKey("0");
		com.setCommitteeType("Select Committee Type");
		// Inserting at 0 shifts every loaded entry down by one, so the first real type sits at
		// spinner position 1.
		arrayCommitteeTypeValue.add(0, com);

		CommitteeTypesAdapter committeeTypesAdapter = new CommitteeTypesAdapter(
				this, arrayCommitteeTypeValue);

		Spinner stateSpinner = (Spinner) findViewById(R.id.spnCommiteeType);
		stateSpinner.setAdapter(committeeTypesAdapter);
		// set on item selected listener on spinner
		stateSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// The position indexes the same list the adapter shows, so it includes the
				// placeholder at 0.
				committeeCode = arrayCommitteeTypeValue.get(position)
						.getCommitteeType();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		final TextView edtCommitteeName = (TextView) findViewById(R.id.edtCommitteeName);

		Button button = (Button) findViewById(R.id.btnCommitteeSearch);

		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				boolean getTimeDifferenceFlag = SoapOperation
						.getTimeDifference(CommitteeSearchActivity.this);

				// When SoapOperation.getTimeDifference returns false, ExitLogoutActivity is opened
				// instead of searching.
				if (getTimeDifferenceFlag) {
					String committeeName = edtCommitteeName.getText().toString();
					// Rejects empty input, the literal text "null", and anything under 2
					// characters after trimming; for example " a " trims to "a" (length 1) and is
					// rejected, while "ab" passes. The untrimmed text is what gets sent.
					if (committeeName.equals("") ||
							committeeName.equals("null") || committeeName.trim().length() <2) {
						
						Toast.makeText(
								CommitteeSearchActivity.this,
								"Enter at least 2 letter for search committee.",
								Toast.LENGTH_SHORT).show();
						
					} else {
						
						Intent intent = new Intent(CommitteeSearchActivity.this,
								CommitteeListActivity.class);
						// Intent extra keys must match exactly, spaces included, where they are
						// read.
						intent.putExtra("Committee Name", committeeName);
						if (committeeCode.equals("Select Committee Type"))
							committeeCode = "";
						intent.putExtra("Committee Code", committeeCode);
						startActivity(intent);
					}
				} else {
					Intent intent = new Intent(CommitteeSearchActivity.this,
							ExitLogoutActivity.class);
					startActivity(intent);
				}

			}
		});

	}

	public class CommitteeTypesAdapter extends BaseAdapter {

		ArrayList<CommitteeTypeValue> list;
		LayoutInflater inflater;

		public CommitteeTypesAdapter(Context context,
				ArrayList<CommitteeTypeValue> list) {
			super();
			inflater = LayoutInflater.from(context);
			this.list = list;
		}

		@Override
		public int getCount() {

			return list.size();
		}

		@Override
		public CommitteeTypeValue getItem(int position) {

			return list.get(position);
		}

		@Override
		public long getItemId(int position) {

			long li;
			// In-range positions map to themselves as ids; any other position gets id 0, so with 3
			// items position 5 returns 0.
			if (position < getCount() && position >= 0)
				li = (long) position;
			else
				li = (long) 0;

			return li;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			CommitteeTypeValue states = list.get(position);
			View v = convertView;

			ViewHolder holder;
			// A recycled row keeps its ViewHolder in its tag, so findViewById runs only when a row
			// is first inflated.
			if (v == null) {
				holder = new ViewHolder();

				v = inflater.inflate(R.layout.spiner_search_state_item, null);
				holder.txtEventName = (TextView) v.findViewById(R.id.txtState);

				// Setting the holder to view v
				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}

			holder.txtEventName.setText(states.getCommitteeType());
			return v;
		}

		class ViewHolder {
			TextView txtEventName;
		}

	}
}
