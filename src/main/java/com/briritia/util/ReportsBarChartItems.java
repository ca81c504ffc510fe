package com.briritia.util;

/*
 * One bar of the event registrant chart: a registrant type (or state) and its
 * count, read from the ResultRow rows of client_AVO_ev_registrant_by_type and
 * client_AVO_ev_registrant_by_state.
 */
public class ReportsBarChartItems {

	String key = "";
	String typeName = "";
	String count = "";

	public void setKey(String key) {
		this.key = key;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}
}
