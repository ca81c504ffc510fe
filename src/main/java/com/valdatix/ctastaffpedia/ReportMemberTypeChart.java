/*
 * Draws a horizontal bar chart of member counts by type from the MemberCountByType passed in the
 * intent extra "memberObj". It sums all counts into the total shown at the top. Then, for each
 * type in list order, it adds a label to bar_layout, followed by a row holding the count as text
 * and a bar. Each bar's width is proportional to its count, with the largest count filling 70% of
 * the screen width. mSeries and mRenderer are kept across recreation through the saved instance
 * state.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briritia.util.MemberCountByType;

import java.util.ArrayList;

import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class ReportMemberTypeChart extends Activity {

	private CategorySeries mSeries = new CategorySeries("");
	private DefaultRenderer mRenderer = new DefaultRenderer();
	private ArrayList<String> itemsArray = null;
	private ArrayList<String> itemsArrayKey = null;
	private GraphicalView mChartView;
	private int ImagePos = 0;
	String EventKey = null;
	int TotalCount = 0;
	LinearLayout root = null;

	/**
	 * Runs after onCreate when the activity is recreated, so the restored renderer replaces the
	 * one configured in onCreate.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		super.onRestoreInstanceState(savedState);
		mSeries = (CategorySeries) savedState.getSerializable("current_series");
		mRenderer = (DefaultRenderer) savedState
				.getSerializable("current_renderer");

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("current_series", mSeries);
		outState.putSerializable("current_renderer", mRenderer);

	}

	/**
	 * Inflates the tab_text layout and sets its label to the given text.
	 */
	private static View createTabView(Context ctxt, String text) {
		View view = LayoutInflater.from(ctxt).inflate(R.layout.tab_text, null);
		TextView tv = (TextView) view.findViewById(R.id.tabsText);
		tv.setText(text);
		return view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xy_chart);

		// hide download button
		final Button downloadButton = (Button) findViewById(R.id.downloadButton);
		downloadButton.setVisibility(View.GONE);
		// back button handling
		ImageView backButton = (ImageView) findViewById(R.id.btnBack);
		backButton.setOnClickListener(new BackHomeButtonHandler(backButton,
				this.getApplicationContext(), ReportMemberTypeChart.this));

		// set header name

		TextView txtheaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtheaderName.setText("Member Type");

		// Colors
		int[] colors = new int[] { getResources().getColor(R.color.Poll_1),
				getResources().getColor(R.color.Poll_2),
				getResources().getColor(R.color.Poll_3),
				getResources().getColor(R.color.Poll_4),
				getResources().getColor(R.color.Poll_5),
				getResources().getColor(R.color.Poll_Blue),
				getResources().getColor(R.color.Poll_Green),
				getResources().getColor(R.color.Poll_Orange),
				getResources().getColor(R.color.Poll_Purple),
				getResources().getColor(R.color.Poll_Red),
				getResources().getColor(R.color.Poll_Gray),
				getResources().getColor(R.color.Poll_Magenta) };

		ArrayList<MemberCountByType> objList = null;
		Bundle param = getIntent().getExtras();
		MemberCountByType memberObj;
		// The extra must be present: a missing one leaves memberObj null, and the call on the next
		// line throws.
		memberObj = (MemberCountByType) getIntent().getSerializableExtra("memberObj");

		objList = memberObj.getMemberObjList();

		TextView question = (TextView) findViewById(R.id.question);
		question.setText(" Bar Chart");

		for (int i = 0; i < objList.size(); i++) {

			// Counts are numeric strings summed outside any try, so "3", "5" and "12" give 20. A
			// non-numeric count throws here.
			TotalCount = TotalCount + Integer.parseInt(objList.get(i).getCount());

		}

		TextView total = (TextView) findViewById(R.id.totalbarvotes);
		total.setText("Total members are  " + TotalCount);

		mRenderer.setDisplayValues(false);
		mRenderer.setShowLabels(true);
		mRenderer.setLabelsColor(getResources().getColor(R.color.GRAY_24));
		mRenderer.setLabelsTextSize(30);
		mRenderer.setShowLegend(false);
		mRenderer.setLegendTextSize(14);
		mRenderer.setStartAngle(90);
		mRenderer.setLegendTextSize(16);
		mRenderer.setPanEnabled(false);
		mRenderer.setZoomEnabled(false);

		// On releases before Honeycomb this replaces the label size of 30 set above with 14.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			mRenderer.setLabelsTextSize(14);
		}

		// Displaying the column headers for member type and count.

		TextView question_answer = (TextView) findViewById(R.id.text_answer);
		question_answer.setText("Member Type");
		TextView answerCount = (TextView) findViewById(R.id.text_count);
		answerCount.setText("Count");
		int[] count;
		String[] members;
		try {

			count = new int[objList.size()];
			members = new String[objList.size()];

			for (int k = 0; k < objList.size(); k++) {
				members[k] = objList.get(k).getMemberType();
				count[k] = Integer.valueOf(objList.get(k).getCount());
			}

			for (int k = 0; k < count.length; k++) {
				count[k] = count[k];
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}

		try {

			// This local root is the one that gets filled; the field of the same name is left
			// null.
			LinearLayout root = (LinearLayout) findViewById(R.id.bar_layout);
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			int finalheight = height / 2;
			float scale = (width * 0.7f);
			int maxCount = 0, width1, height1;

			for (int v = 0; v < count.length; v++) {
				if (count[v] > maxCount) {
					maxCount = count[v];
				}
			}

			// Gives pixels per unit of count. On a 1000 px wide screen with a largest count of 50,
			// scale is 700 / 50 = 14, so a count of 20 gives a 280 px bar. If every count is 0,
			// scale is infinite, 0 times it is NaN, and the int cast makes each bar 0 px wide.
			scale = (float) ((float) scale / (float) (maxCount));
			// Assigning textview layout params to display member type and
			// its count.

			if (members.length == 1) {
				height = 20;
				finalheight = finalheight / 2;
			} else if (members.length == 2) {
				height = 40;
				finalheight = finalheight / 6;

			} else if (members.length == 3) {
				height = 35;
				finalheight = finalheight / 6;

			} else {
				finalheight = 26;
				height = 28;
			}
			for (int p = 0; p < members.length; p++) {

				TextView text = new TextView(this);
				text.setText(members[p]);
				text.setPadding(2, 2, 4, 0);
				text.setTextColor(getResources().getColor(R.color.GRAY_24));
				text.setTextSize(14);
				text.setLayoutParams(new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				// assigning layout params for layout.
				LinearLayout innerbarLayout = new LinearLayout(this);
				// The bottom padding is the row spacing chosen above.
				innerbarLayout.setPadding(0, -4, 4, finalheight);
				innerbarLayout.setOrientation(LinearLayout.HORIZONTAL);
				innerbarLayout.setLayoutParams(new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				width1 = (int) (count[p] * (double) scale);

				// assigning layout params for the textview which is used for
				// displaying bars.
				TextView for_bar = new TextView(this);
				for_bar.setLayoutParams(new LayoutParams(width1, height));
				for_bar.setBackgroundResource(R.drawable.poll_draw_color_1);

				// assigning layout params for the textview which is used for
				// displaying count values.

				TextView for_count = new TextView(this);
				for_count.setText("" + count[p]);
				for_count.setTextSize(20);
				for_count.setGravity(Gravity.CENTER);
				for_count.setPadding(5, 0, 0, 0);
				for_count.setTextColor(getResources().getColor(
						R.color.Poll_Blue));

				for_count.setLayoutParams(new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

				innerbarLayout.addView(for_bar);

				height1 = count[p];

				innerbarLayout.addView(for_count);
				// Each label is added just before its bar row, so labels and bars alternate in
				// bar_layout in list order.
				root.addView(text);
				root.addView(innerbarLayout);
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

}
