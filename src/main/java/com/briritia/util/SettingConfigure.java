/*
 * A serializable setting for one section: a name, a visibility flag that defaults to true, and an
 * index. Settings order by index, so sorting a list of them puts the sections in index order.
 */
package com.briritia.util;

import java.io.Serializable;

public class SettingConfigure implements Comparable<SettingConfigure>,Serializable {

	/**
	 * A fixed serialVersionUID keeps stored instances readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	String SectionName=null;
	boolean showSection=true;
	int index;
	public String getSectionName() {
		return SectionName;
	}
	public void setSectionName(String sectionName) {
		SectionName = sectionName;
	}
	public boolean isShowSection() {
		return showSection;
	}
	public void setShowSection(boolean showSection) {
		this.showSection = showSection;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	@Override
	public int compareTo(SettingConfigure setting) {
		// Returns this index minus the other's, so comparing 2 with 5 gives -3 and index 2 sorts
		// first.
		int compareage=setting.getIndex();
		return this.index-compareage;
	}

}
