/*
 * Lets the user choose which sections of an individual's display are shown and in what order.
 * Section names come from string resources, and each one gets a table row with a checkbox for
 * visibility and a spinner for its position. Saved choices are a serialized list of
 * SettingConfigure loaded from setting_data/indMemSectionSetting, and they set each row's starting
 * state. The checkbox and spinner listeners edit the matching list entry in place, matched by
 * section name stored in the widget's tag. Save sorts the list, gives it to the application
 * object, writes it back to the same file and closes the screen.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.SettingConfigure;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ConficIndividualActivity extends Activity {

	/**
	 * Its order sets the table's row order, and its size sets how many position choices exist.
	 */
	ArrayList<String> sectionList;
	ArrayList<String> sectionCheckList;
	Button butSave;
	CheckBox chkBox;
	ScrollView chkScroll;
	ObjectOutputStream outputStream;
	/**
	 * Holds the position values 1 to n; with the 23 sections from putValues that is 1 to 23.
	 */
	ArrayList<Integer> prefrenceList;

	/**
	 * Shared state that both listeners modify in place; it is what gets sorted, stored on the
	 * application object and serialized on save.
	 */
	ArrayList<SettingConfigure> settings;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confic_individual);
		System.out.println(" On create of the confic activity....");

		TextView txtHederName = (TextView) findViewById(R.id.txtHeaderName);
		txtHederName.setText("Individual Display");

		TableLayout tbl = (TableLayout) findViewById(R.id.chkBoxContainer);

		butSave = (Button) findViewById(R.id.butSave);

		sectionList = new ArrayList<String>();

		// Must run before prefrenceList is filled, because the loop below uses sectionList's size.
		putValues();
		prefrenceList = new ArrayList<Integer>();
		for (int i = 0; i < sectionList.size(); i++)
			prefrenceList.add(i + 1);

		// For back button click
		ImageView imgBack = (ImageView) findViewById(R.id.btnBack);
		imgBack.setOnClickListener(new BackHomeButtonHandler(imgBack,
				getApplicationContext(), this));

		ImageButton home_button = (ImageButton) findViewById(R.id.home_button);
		home_button.setOnClickListener(new BackHomeButtonHandler(home_button,
				this, this));

		try {
			File folder = new File(getApplicationContext().getFilesDir()
					.toString() + "/setting_data/");
			File file = new File(folder, "indMemSectionSetting");

			// When the folder or file is missing, only a toast is shown and settings keeps its
			// previous value.
			if (folder.exists()
					&& file.exists()) {
				System.out.println(" in the folder.exists if True....");

				FileInputStream fileInputStream = new FileInputStream(file);
				ObjectInputStream objectInputStream = new ObjectInputStream(
						fileInputStream);

				settings = (ArrayList<SettingConfigure>) objectInputStream
						.readObject();

			} else {
				Toast.makeText(this, "Error in reading Setting File....",
						Toast.LENGTH_SHORT).show();
			}

			for (SettingConfigure s : settings)
				System.out.println(s.getIndex() + " th index "
						+ s.getSectionName()
						+ " section show " + s.isShowSection());

		} catch (Exception e) {
			Log.e("error", e + "");

		}

		ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(this,
				android.R.layout.simple_spinner_item, prefrenceList);
		adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
		// A single adapter instance is shared by every row's spinner, so all rows offer the same
		// 1..n values.
		SpinnerIntegerAdapter mySpinnerAdapter = new SpinnerIntegerAdapter(
				this, prefrenceList);
		// The spinner column has a fixed width of 150 pixels plus 5-pixel top and bottom margins.
		TableRow.LayoutParams params = new TableRow.LayoutParams(150,
				LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 5, 0, 5);
		LayoutInflater inflator = LayoutInflater.from(this);

		for (int i = 0; i < sectionList.size(); i++) {
			View spinnerView = inflator.inflate(R.layout.spinner_layout,
					null);
			TableRow tblRow = new TableRow(getApplicationContext());
			chkBox = new CheckBox(getApplicationContext());

			Spinner spinner = (Spinner) spinnerView;

			// The tag holds the section name, which is the only link between this spinner and its
			// settings entry.
			spinner.setTag(sectionList.get(i));

			spinner.setAdapter(mySpinnerAdapter);

			// Stored indexes start at 1 and spinner positions at 0, so index 4 selects position 3,
			// which shows the value 4.
			for (int k = 0; k < settings.size(); k++)
				if (sectionList.get(i).equals(settings.get(k).getSectionName()))
					spinner.setSelection(settings.get(k).getIndex() - 1);

			// The listener is attached after the initial selection is set, and it matches entries
			// by the spinner's tag.
			spinner.setOnItemSelectedListener(new MySpinnerSelectListner(
					i, spinner));

			chkBox.setTag(sectionList.get(i));
			chkBox.setText(sectionList.get(i));
			chkBox.setTextSize(17);
			chkBox.setTextColor(Color.BLACK);
			chkBox.setOnCheckedChangeListener(myCheckBoxOnClickListener);

			spinner.setBackgroundResource(R.drawable.textbox_border);

			tblRow.addView(chkBox);
			tblRow.addView(spinner, params);
			tbl.addView(tblRow);

			// The checkbox listener is already attached here, so checking it runs the listener,
			// which writes true back to the same entry.
			for (int k = 0; k < settings.size(); k++)
				if (sectionList.get(i).equals(settings.get(k).getSectionName()))
					if (settings.get(k).isShowSection())
						chkBox.setChecked(true);
			System.out.println(" The list Size is " + sectionList.size());
		}

		butSave.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Sorts by section name first and then by SettingConfigure's natural ordering;
				// Collections.sort is stable, so entries that tie under the natural ordering stay
				// in alphabetical order.
				Collections.sort(settings, new CustomComparator());
				Collections.sort(settings);

				for (SettingConfigure s : settings)
					System.out.println(s.getIndex() + " th index "
							+ s.getSectionName()
							+ " section show " + s.isShowSection());

				// The sorted list goes to the application object before it is written, so the
				// in-memory copy is updated even if writing fails.
				ApplicattionStaffCaddie staffCaddie = (ApplicattionStaffCaddie) getApplication();
				staffCaddie.setIndexList(settings);

				try {
					File folder = new File(getApplicationContext()
							.getFilesDir() + "/setting_data/");
					if (!folder.exists()) {
						folder.mkdirs();
						Log.e("SUccessfull",
								"dir created ..." + folder.getAbsolutePath());
					}

					File file = new File(folder, "indMemSectionSetting");

					// Each save replaces the whole file with the current list.
					outputStream = new ObjectOutputStream(
							new FileOutputStream(file));
					outputStream.writeObject(settings);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					// The stream is flushed and closed whether or not the write succeeded, and
					// finish() runs after it either way.
					try {
						if (outputStream != null) {
							outputStream.flush();
							outputStream.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				finish();

			}
		});

	}
	/**
	 * Adds 23 resource strings; this order is the row order on screen and must match the section
	 * names stored in settings, or the rows won't link up.
	 */
	private void putValues()
	{
		sectionList.add(getResources()
				.getString(R.string.profile_header));
		sectionList.add(getResources()
						.getString(R.string.cta_memberships));
		sectionList.add(getResources().getString(R.string.worklocation_header));
		sectionList.add(getResources().getString(R.string.address_header));
		sectionList.add(getResources()
				.getString(R.string.email_header));
		sectionList.add(getResources()
				.getString(R.string.phone_header));
		sectionList.add(getResources().getString(
				R.string.leadership_role_header));
		sectionList.add(getResources().getString(
				R.string.cta_scholarship_application_header));
		sectionList.add(getResources().getString(
				R.string.cta_foundation_scholarship_header));
		sectionList.add(getResources().getString(
				R.string.cta_conference_grants_header));
		sectionList.add(getResources().getString(R.string.registration_header));
		sectionList.add(getResources().getString(R.string.notes_header));
		sectionList.add(getResources().getString(R.string.demographics_header));
		sectionList.add(getResources().getString(R.string.bio_header));
		sectionList.add(getResources().getString(R.string.tasks_header));
		sectionList.add(getResources().getString(R.string.relationship_header));
		sectionList.add(getResources().getString(R.string.membership_header));
		sectionList.add(getResources().getString(R.string.gift_summary_header));
		sectionList.add(getResources().getString(R.string.org_header));
		sectionList.add(getResources().getString(R.string.past_org_header));
		sectionList.add(getResources().getString(R.string.ceu_header));
		sectionList
				.add(getResources().getString(R.string.self_report_header));
		sectionList
				.add(getResources().getString(R.string.mailing_list_header));
	}
	/**
	 * Sets the show flag to the checked state on every settings entry whose name equals the box's
	 * tag; a name with no match changes nothing, and duplicate names are all updated.
	 */
	CompoundButton.OnCheckedChangeListener myCheckBoxOnClickListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			System.out.println("In the Listner tag is " + buttonView.getTag());
			if (isChecked)

			{

				for (int i = 0; i < settings.size(); i++)
					if (settings.get(i).getSectionName()
							.equals(buttonView.getTag())) {
						settings.get(i).setShowSection(true);

					}

			} else {
				for (int i = 0; i < settings.size(); i++)
					if (settings.get(i).getSectionName()
							.equals(buttonView.getTag())) {
						settings.get(i).setShowSection(false);

					}
			}
		}
	};

	/**
	 * Writes the chosen position value into each settings entry whose section name equals the
	 * spinner's tag.
	 */
	class MySpinnerSelectListner implements OnItemSelectedListener {

		int sp;
		Spinner spn;

		public MySpinnerSelectListner(int i, Spinner spn) {
			sp = i;
			this.spn = spn;
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			for (int k = 0; k < settings.size(); k++)
				if (spn.getTag().equals(settings.get(k).getSectionName())) {
					// The selected item is the value, not the position: picking position 2 stores
					// 3, because prefrenceList holds i + 1.
					settings.get(k).setIndex((Integer) spn.getSelectedItem());
				}

			System.out.println("Selection is  " + spn.getSelectedItem()
					+ spn.getTag().toString());

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}

	/**
	 * Sends both the closed spinner view and the drop-down rows through getCustomView, so both
	 * look the same.
	 */
	public class MySpinnerAdapter extends ArrayAdapter<Integer> {
		ArrayList<Integer> data = null;

		public MySpinnerAdapter(Context context, int textViewResourceId,
				ArrayList<Integer> objects) {
			super(context, textViewResourceId, objects);
			data = objects;
		}

		@Override
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
			return getCustomView(position, cnvtView, prnt);
		}

		@Override
		public View getView(int pos, View cnvtView, ViewGroup prnt) {
			return getCustomView(pos, cnvtView, prnt);
		}

		public View getCustomView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View v = convertView;

			ViewHolder holder;
			// Inflates and tags a new row only when no recycled view is supplied; otherwise it
			// reuses the holder kept in the tag.
			if (v == null) {
				holder = new ViewHolder();

				v = inflater.inflate(R.layout.spiner_search_state_item, null);
				holder.txtState = (TextView) v.findViewById(R.id.txtState);

				// Setting the holder to view v
				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}

			// show the number itself, not a resource with that id
			holder.txtState.setText(String.valueOf(data.get(position)));
			return v;
		}

		class ViewHolder {
			TextView txtState;
		}

	}

	/**
	 * Orders by section name using String.compareTo, which is case-sensitive, so uppercase letters
	 * sort before lowercase.
	 */
	public class CustomComparator implements Comparator<SettingConfigure> {
		@Override
		public int compare(SettingConfigure o1, SettingConfigure o2) {
			return o1.getSectionName().compareTo(o2.getSectionName());
		}
	}

}
