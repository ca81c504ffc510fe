package com.briritia.util;

import java.util.ArrayList;

/*
 * Hands the organisation's active members from OrganizationProfile to
 * ActiveMemBulkMailActivity, which reads the list and clears the instance.
 */
public class DataResult {

	public static DataResult instance;

	ArrayList<OrganizationProfileValues.LmrRelationActive> data = new ArrayList<OrganizationProfileValues.LmrRelationActive>();

	public static synchronized DataResult getInstance() {
		if (instance == null) {
			instance = new DataResult();
		}
		return instance;
	}

	public ArrayList<OrganizationProfileValues.LmrRelationActive> getData() {
		return data;
	}

	public void setData(ArrayList<OrganizationProfileValues.LmrRelationActive> data) {
		this.data = data;
	}
}
