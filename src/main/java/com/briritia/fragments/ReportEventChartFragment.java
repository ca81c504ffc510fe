/*
 * Builds a horizontal bar chart out of plain views from the application's registrant counts, which
 * come either by type or by state depending on the application's isFromType flag. onCreateView
 * inflates the layout, sums the counts into a total label and sets the column headings. Then, for
 * each entry, it adds a label and a bar whose width is scaled so the largest count spans 70% of
 * the screen width. Row thickness and spacing depend on how many entries there are.
 */
package com.briritia.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatix.ctastaffpedia.ApplicattionStaffCaddie;
import com.valdatix.ctastaffpedia.R;
import com.briritia.util.ReportsBarChartItems;

import java.util.ArrayList;

import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class ReportEventChartFragment extends BaseFragments
{
	private CategorySeries mSeries = new CategorySeries("");
	private DefaultRenderer mRenderer = new DefaultRenderer();
	private GraphicalView mChartView;
	View							pieChartFragmentView;
	private ArrayList<String>		itemsArray			= null;
	private ArrayList<String>		itemsArrayKey		= null;
	private int						ImagePos			= 0;
	String							EventKey			= null;
	int								TotalCount			= 0;
	LinearLayout					root				= null;
	
	/**
	 * Inflates tab_text and puts the given text into its tabsText view; the view is inflated with
	 * no parent, so the caller has to attach it.
	 */
	private	static View  createTabView(final Context context,
	        final String text)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.tab_text,
		        null);
		TextView tv = (TextView) view.findViewById(R.id.tabsText);
		tv.setText(text);
		return view;
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater,
	        final ViewGroup container,
	        final Bundle savedInstanceState)
	{
		
		pieChartFragmentView = inflater.inflate(R.layout.xy_chart_for_fragments,
		        null);
		
		final int color[] =
		{
		        getResources().getColor(R.color.Poll_1),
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
		        getResources().getColor(R.color.Poll_Magenta), };
		// Read from application-wide state each time the view is created, so a change to the flag
		// shows only in a newly created view.
		final ArrayList<ReportsBarChartItems> registrantCountArray;
		if (((ApplicattionStaffCaddie) getActivity().getApplication()).isFromType())
		{
			registrantCountArray = ((ApplicattionStaffCaddie) getActivity().getApplication()).getRegistrantCountByType();
		}
		else
		{
			registrantCountArray = ((ApplicattionStaffCaddie) getActivity().getApplication()).getRegistrantCountByState();
		}
		/*
		 * For displaying total member count
		 */
		((TextView) pieChartFragmentView.findViewById(R.id.question)).setText(" Bar Chart");
		
		// Sums every count into TotalCount for the total label; Integer.parseInt runs outside the
		// try below, so a non-numeric count throws straight out of onCreateView.
		for (int i = 0, size = registrantCountArray.size(); i < size; i++)
		{
			TotalCount = TotalCount + Integer.parseInt(registrantCountArray.get(i)
			        .getCount());
			
		}
		((TextView) pieChartFragmentView.findViewById(R.id.totalbarvotes)).setText("Total members are  " + TotalCount);
		
		/*
		 * For rendering chart
		 */
		
		mRenderer.setDisplayValues(false);
		mRenderer.setShowLabels(true);
		mRenderer.setLabelsColor(getResources().getColor(R.color.GRAY_24));
		
		// Labels are set to 30 here and dropped to 14 on platforms older than Honeycomb; the
		// version check must come after this call or the 30 would win.
		mRenderer.setLabelsTextSize(30);
		mRenderer.setShowLegend(false);
		mRenderer.setLegendTextSize(14);
		mRenderer.setStartAngle(90f);
		mRenderer.setLegendTextSize(16);
		mRenderer.setPanEnabled(false);
		mRenderer.setZoomEnabled(false);
		
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
		{
			mRenderer.setLabelsTextSize(14);
		}
		TextView answer = (TextView) pieChartFragmentView.findViewById(R.id.text_answer);
		
		// The heading uses the same flag that chose the data source, so it names the kind of label
		// shown in each row.
		if (((ApplicattionStaffCaddie) getActivity().getApplication()).isFromType())
		{
			answer.setText("Member Type");
		}
		else
		{
			answer.setText("State Name");
		}
		((TextView) pieChartFragmentView.findViewById(R.id.text_count)).setText("Count");
		
		try
		{
			// Parallel arrays: type[i] holds entry i's label and valueArray[i] its count, and both
			// are indexed by the same i when the rows are built.
			int valueArray[] = new int[registrantCountArray.size()];
			String[] type = new String[registrantCountArray.size()];
			for (int i = 0; i < registrantCountArray.size(); i++)
			{
				type[i] = registrantCountArray.get(i)
				        .getTypeName();
				valueArray[i] = Integer.valueOf(registrantCountArray.get(i)
				        .getCount());
			}
			
			for (int i : valueArray)
			{
				i = 0;
			}
			LinearLayout b_layout = (LinearLayout) pieChartFragmentView.findViewById(R.id.bar_layout);
			
			int height = 0;
			
			DisplayMetrics dms = new DisplayMetrics();
			getActivity().getWindowManager()
			        .getDefaultDisplay()
			        .getMetrics(dms);
			
			final int width = dms.widthPixels;
			height = dms.heightPixels / 2;
			
			// The longest bar may use 70% of the screen width; for example, a 1080 px wide screen
			// gives wei = 756.
			float wei = width * (float) 0.7;
			int maxC = 0;
			for (int i = 0; i < valueArray.length; i++)
			{
				if (valueArray[i] > maxC)
				{
					maxC = valueArray[i];
				}
			}
			// Pixels per unit of count: wei 756 with a largest count of 42 gives 18 px per unit,
			// so a count of 21 draws a 378 px bar. If every count is zero, maxC stays 0, the
			// division gives infinity, and each bar width casts to 0.
			double px = wei / maxC;
			int space = 0;
			
			int ht = 0;
			// Fewer rows get more spacing. With heightPixels 1920, height is 960, so one row gets
			// 480 px of bottom padding, and two or three rows get 160. Four or more rows get a
			// fixed 26. ht is the bar thickness.
			if (type.length == 1)
			{
				space = height / 2;
				ht = 20;
			}
			else if (type.length == 2)
			{
				space = height / 6;
				ht = 40;
			}
			else if (type.length == 3)
			{
				space = height / 6;
				ht = 35;
			}
			else
			{
				ht = 40;
				space = 26;
			}
			
			TextView tv[] = new TextView[type.length];
			LinearLayout l = null;
			
			for (int i = 0; i < type.length; i++)
			{
				tv[i] = new TextView(getActivity());
				tv[i].setText(type[i]);
				tv[i].setPadding(2, 2, 4, 0);
				tv[i].setTextColor(getResources().getColor(R.color.GRAY_24));
				tv[i].setTextSize(14);
				tv[i].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				        ViewGroup.LayoutParams.WRAP_CONTENT));
				
				l = new LinearLayout(getActivity());
				// Bottom padding of space separates this row from the next label; the negative top
				// padding pulls the bar up toward its label.
				l.setPadding(0, -4, 4, space);
				l.setOrientation(LinearLayout.HORIZONTAL);
				l.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				        ViewGroup.LayoutParams.WRAP_CONTENT));
				final double pixcel = valueArray[i] * px;
				
				// Sub linear
				final TextView v = new TextView(getActivity());
				// Bar width is the count times px, truncated to int; its height is the ht chosen
				// from the row count.
				v.setLayoutParams(new ViewGroup.LayoutParams((int) (pixcel), ht));
				v.setBackgroundResource(R.drawable.poll_draw_color_1);
				v.setPadding(0, 0, 0, 0);
				
				final TextView cnt = new TextView(getActivity());
				cnt.setText(valueArray[i] + "");
				cnt.setTextSize(14);
				cnt.setGravity(Gravity.CENTER);
				
				cnt.setPadding(5, 0, 0, 0);
				cnt.setTextColor(getResources().getColor(R.color.Poll_Blue));
				cnt.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				        ViewGroup.LayoutParams.WRAP_CONTENT));
				
				final int count1 = valueArray[i];
				final TextView tv1 = new TextView(getActivity());
				tv1.setText("Space");
				tv1.setPadding(2, 2, 4, 0);
				tv1.setTextColor(getResources().getColor(R.color.GRAY_24));
				tv1.setTextSize(14);
				tv1.setVisibility(View.INVISIBLE);
				
				l.addView(v);
				l.addView(cnt);
				// Each entry adds two children in order, its label and then its bar row, so the
				// vertical layout alternates label and bar.
				b_layout.addView(tv[i]);
				b_layout.addView(l);
				// After the last row, an invisible text view is appended; it still takes layout
				// space below the final bar.
				if (i == (type.length - 1))
				{
					b_layout.addView(tv1);
				}
				
			}
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
		
		return pieChartFragmentView;
	}
	
}
