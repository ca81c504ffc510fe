package com.briritia.util;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/*
 * Tab content for tabs that only switch the page of a ViewPager: an empty view.
 */
public class MyTabFactory implements TabHost.TabContentFactory {

	private final Context mContext;

	public MyTabFactory(Context context) {
		mContext = context;
	}

	@Override
	public View createTabContent(String tag) {
		View v = new View(mContext);
		v.setMinimumWidth(0);
		v.setMinimumHeight(0);
		return v;
	}
}
