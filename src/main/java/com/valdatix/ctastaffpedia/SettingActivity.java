/*
 * Builds the settings screen by inflating one setting_list_items row for each label in
 * configSettingItem and adding the rows, in order, to the lvConfigElement layout under a
 * "Settings" header. The header also has back and home buttons. Tapping a row's name compares its
 * label text and opens either the individual or the organization profile activity.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class SettingActivity extends Activity {

	/**
	 * The labels set the row order and also serve as the keys the click handler matches on, so
	 * renaming a label means changing that comparison as well.
	 */
	ArrayList<String> configSettingItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_layout);

	
		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("Settings");
		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		// The back handler gets the application context, while the home handler below gets the
		// activity itself.
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack,getApplicationContext(),SettingActivity.this));
		
		// Fetching home button
				ImageButton home_button = (ImageButton) findViewById(R.id.home_button);
				home_button.setOnClickListener(new BackHomeButtonHandler(home_button,SettingActivity.this,
						SettingActivity.this));

		LinearLayout lvConfigElement = (LinearLayout) findViewById(R.id.lvConfigElement);
		configSettingItem = new ArrayList<String>();
		configSettingItem.add("Individual Profile");
		configSettingItem.add("Organization Profile");

		for (int i = 0; i < configSettingItem.size(); i++) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.setting_list_items, null);

			TextView txtSettingName = (TextView) view
					.findViewById(R.id.txtSettingName);
			TextView txtLineSpacer = (TextView) view
					.findViewById(R.id.txtLineSpacer);
			ImageView imgArrow = (ImageView) view.findViewById(R.id.imgArrow);

			// Shows the spacer under every row except the last. With two labels, row 0 shows it
			// and row 1 keeps the layout's default visibility.
			if (i + 1 < configSettingItem.size()) {
				txtLineSpacer.setVisibility(View.VISIBLE);
			}

			txtSettingName.setText(configSettingItem.get(i));

			// A final copy of the label, so each listener keeps its own row's label after the loop
			// moves on.
			final String name = configSettingItem.get(i);

			txtSettingName.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					System.out.println("In the click event " + name);
					// Matching is exact and case-sensitive against the label strings added above;
					// any other label does nothing.
					if (name.equals("Individual Profile")) {
						Intent intent = new Intent(getApplicationContext(),
								ConficIndividualActivity.class);
						startActivity(intent);
					} else if (name.equals("Organization Profile")) {

						Intent intent = new Intent(getApplicationContext(),
								ConficOrganizationActivity.class);
						startActivity(intent);
					}

				}
			});

			// Rows are added in loop order, so the screen order follows the list.
			lvConfigElement.addView(view);
		}

	

	}

	class ViewHolder {
		TextView txtSettingName;
	}

	/**
	 * Inflates a setting_list_items row only when no recycled view is passed in; otherwise it
	 * returns the given view unchanged.
	 */
	public class MyArrayAdapter extends ArrayAdapter<String> {

		private Context context;
		private ArrayList<String> configEleList;

		public MyArrayAdapter(Context context, ArrayList<String> configEleList) {
			super(context, R.layout.setting_list_items, configEleList);

			this.context = context;
			this.configEleList = configEleList;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) 
			{
				holder = new ViewHolder();
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.setting_list_items,
						null);
				holder.txtSettingName = (TextView) convertView
						.findViewById(R.id.txtSettingName);
			}
			return convertView;

		}

	}

}
