/*
 * Keeps a list of report data sets in a fragment that asks to be retained, so a list stored
 * through setData survives activity recreation. The reference is stored as given, not copied.
 */
package com.briritia.fragments;

import android.app.Fragment;
import android.os.Bundle;

import com.briritia.util.CTACountReportDataSet;

import java.util.ArrayList;

public class DataFragment extends Fragment
{
	private ArrayList<CTACountReportDataSet> data;
	
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// retain this fragment
		setRetainInstance(true);
	}
	
	public void setData(final ArrayList<CTACountReportDataSet> data)
	{
		this.data = data;
	}
	
	public ArrayList<CTACountReportDataSet> getData()
	{
		return data;
	}
	
}
