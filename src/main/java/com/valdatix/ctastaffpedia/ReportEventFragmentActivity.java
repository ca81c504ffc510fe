/*
 * Shows the registrant report as two tabs, tagged "type" and "state", that share the single
 * content view realtabcontent. Selecting a tab stores its tag in the static mCurrentTab and sets
 * the application's from-type flag: true for "type", false for "state". It then swaps a new
 * ReportEventChartFragment into realtabcontent through pushFragments.
 */
package com.valdatix.ctastaffpedia;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.briritia.fragments.ReportEventChartFragment;

public class ReportEventFragmentActivity extends FragmentActivity {
	public static String mCurrentTab;
	public static TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.event_report_layout);

		final Button downloadButton = (Button) findViewById(R.id.downloadButton);
		downloadButton.setVisibility(View.GONE);
		// back button handling
		ImageView backButton = (ImageView) findViewById(R.id.btnBack);
		backButton.setOnClickListener(new BackHomeButtonHandler(backButton,
				this.getApplicationContext(), ReportEventFragmentActivity.this));

		// set header name
		TextView txtheaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtheaderName.setText("Registrants");

		// Bar TabHost.
		tabHost = (TabHost) findViewById(R.id.tabhost);
		// The listener is registered before the tabs are added, so it also runs when TabHost
		// selects the first tab as it is added. That call puts the initial chart fragment in
		// place.
		tabHost.setOnTabChangedListener(MyListener);
		tabHost.setup();
		TabSpec spec = tabHost.newTabSpec("type");
		// Tab 1
		spec.setContent(new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				// Both tabs return this same view, so switching tabs changes nothing on screen by
				// itself; the visible chart changes only through the fragment replaced in
				// onTabChanged.
				return findViewById(R.id.realtabcontent);
			}
		});
		spec.setIndicator(makeTabIndicator("By Reg Type", 0, null));

		tabHost.addTab(spec);
		TabSpec pollsTab = tabHost.newTabSpec("state");
		// Tab 2
		pollsTab.setContent(new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return findViewById(R.id.realtabcontent);
			}
		});
		pollsTab.setIndicator(makeTabIndicator("By State", 0, null));
		tabHost.addTab(pollsTab);
	}

	private View makeTabIndicator(String text, int id1, Drawable drawable) {
		View tabIndicator = LayoutInflater.from(this).inflate(
				R.layout.tab_textview, null);

		TextView title = (TextView) tabIndicator.findViewById(R.id.tabsText);
		title.setText(text);

		return tabIndicator;

	}

	/**
	 * Push fragment
	 */
	public void pushFragments(Fragment newFragment, boolean shouldAnimate) {

		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		if (shouldAnimate) {
			ft.setCustomAnimations(R.anim.slide_in_right,
					R.anim.slide_out_left);
		}
		ft.replace(R.id.realtabcontent, newFragment);
		ft.commit();
	}

	/**
	 * Report Event details tab change.
	 */
	TabHost.OnTabChangeListener MyListener = new TabHost.OnTabChangeListener() {

		@Override
		public void onTabChanged(String tabId) {

			mCurrentTab = tabId;
			Log.d(" tag id ", "" + tabId);
			// The flag is set before the new fragment is created and committed, so a fragment that
			// reads it during setup sees the value for this tab. Any other tag leaves both the
			// flag and the content untouched.
			if (tabId.equals("type")) {

				((ApplicattionStaffCaddie) getApplication())
						.setFromType(true);
				pushFragments(new ReportEventChartFragment(), true);

			} else if (tabId.equals("state")) {

				((ApplicattionStaffCaddie) getApplication())
						.setFromType(false);
				pushFragments(new ReportEventChartFragment(), true);

			}
		}

	};

}
