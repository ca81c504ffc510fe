/*
 * Groups three separate lists of key and name pairs, one per getter, each starting empty.
 * LookupData is a non-static inner class, so entries are made as data.new LookupData(), and they
 * serialize together with their enclosing ReportLookUpData.
 */
package com.briritia.util;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportLookUpData implements Serializable {

	/**
	 * The getters return these lists themselves, so adding to a returned list changes this object.
	 */
	ArrayList<LookupData>regionArrayList=new ArrayList<ReportLookUpData.LookupData>();
	ArrayList<LookupData>uniServArrayList=new ArrayList<ReportLookUpData.LookupData>();
	ArrayList<LookupData>rrcArrayList=new ArrayList<ReportLookUpData.LookupData>();
	public ArrayList<LookupData> getRegionArrayList() {
		return regionArrayList;
	}
	public void setRegionArrayList(ArrayList<LookupData> regionArrayList) {
		this.regionArrayList = regionArrayList;
	}
	public ArrayList<LookupData> getUniServArrayList() {
		return uniServArrayList;
	}
	public void setUniServArrayList(ArrayList<LookupData> uniServArrayList) {
		this.uniServArrayList = uniServArrayList;
	}
	public ArrayList<LookupData> getRrcArrayList() {
		return rrcArrayList;
	}
	public void setRrcArrayList(ArrayList<LookupData> rrcArrayList) {
		this.rrcArrayList = rrcArrayList;
	}
	public class LookupData implements Serializable {
		/**
		 * typeKey and typeName default to "", not null.
		 */
		String typeKey = "";
		String typeName = "";

		public String getTypeKey() {
			return typeKey;
		}

		public void setTypeKey(String typeKey) {
			this.typeKey = typeKey;
		}

		public String getTypeName() {
			return typeName;
		}

		public void setTypeName(String typeName) {
			this.typeName = typeName;
		}
	}
}
