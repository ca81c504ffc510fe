/*
 * Fragment base class holding one static index; because the field is static, every instance and
 * subclass reads and writes the same single value.
 */
package com.briritia.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragments extends Fragment
{
	public static int index;
	
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	public static int getIndex()
	{
		return index;
	}
	
	public static void setIndex(final int index)
	{
		BaseFragments.index = index;
	}
}
