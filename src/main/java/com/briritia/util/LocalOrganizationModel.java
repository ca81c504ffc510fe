/*
 * Holds one local organization (its key, name, deduction count as text and category) plus the
 * employer organizations under it. It orders instances alphabetically by name regardless of case,
 * so a list of them can be sorted with Collections.sort. The string fields start as null, unlike
 * the list, which starts empty.
 */
package com.briritia.util;

import java.util.ArrayList;

public class LocalOrganizationModel implements Comparable<LocalOrganizationModel> {

	String localOrgCstKey = null;
	String localName = null;
	String noOfDeductios = null;
	String ccaCategory = null;

	ArrayList<EmployerOrganizations> employerOrgArrayList = new ArrayList<EmployerOrganizations>();

	public String getCcaCategory() {
		return ccaCategory;
	}

	public void setCcaCategory(String ccaCategory) {
		this.ccaCategory = ccaCategory;
	}

	public String getLocalOrgCstKey() {
		return localOrgCstKey;
	}

	public void setLocalOrgCstKey(String localOrgCstKey) {
		this.localOrgCstKey = localOrgCstKey;
	}

	public String getLocalName() {
		return localName;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	public String getNoOfDeductios() {
		return noOfDeductios;
	}

	public void setNoOfDeductios(String noOfDeductios) {
		this.noOfDeductios = noOfDeductios;
	}

	public ArrayList<EmployerOrganizations> getEmployerOrgArrayList() {
		return employerOrgArrayList;
	}

	public void setEmployerOrgArrayList(ArrayList<EmployerOrganizations> employerOrgArrayList) {
		this.employerOrgArrayList = employerOrgArrayList;
	}

	/**
	 * Inner class: instances are made through an enclosing model and keep a reference to it.
	 */
	public class EmployerOrganizations {

		String employerCstKey = null;
		String employerName = null;

		public String getEmployerCstKey() {
			return employerCstKey;
		}

		public void setEmployerCstKey(String employerCstKey) {
			this.employerCstKey = employerCstKey;
		}

		public String getEmployerName() {
			return employerName;
		}

		public void setEmployerName(String employerName) {
			this.employerName = employerName;
		}

	}

	/**
	 * Lower-cases both names before comparing, so "alpha" against "Beta" compares "alpha" with
	 * "beta" and gives a negative result. A null name on either side throws NullPointerException,
	 * so every model needs a name before sorting.
	 */
	@Override
	public int compareTo(LocalOrganizationModel obj) {
		return this.localName.toLowerCase().compareTo(obj.getLocalName().toLowerCase());
	}
}
