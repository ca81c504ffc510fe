/*
 * Holds one row of a CTA count report as a serializable bean: organization keys, names and
 * acronyms for work location, employer and local, region and uniserv fields, a set of ind_ contact
 * and membership strings, and two integer counts. Each field has a plain getter and setter with no
 * checks, so a row is filled field by field and read back later. Except for individual_name, every
 * String starts as "", so readers see "" rather than null until a setter stores null. The class
 * needs no call order and shares no state between rows.
 */
package com.briritia.util;

import java.io.Serializable;

/**
 * CTA count report row pojo class
 */
@SuppressWarnings("serial")
public class CTACountReportDataSet implements Serializable{
	
	/**
	 * Fields have package access, so any class in com.briritia.util can read or change them
	 * directly and bypass the setters.
	 */
	String worklocation_org_key = "";
	
	String employer_org_key = "";
	
	String local_org_key = "";
	
	/**
	 * Individual Custemer
	*/
	String ixo_ind_cst_key = "";
	
	/**
	 * Organization Tag
	 */
	String worklocation_name = "";
	
	String worklocation_org_acronym = "";
	
	String employer_name = "";
	
	String local_name = "";
	
	String local_org_acronym = "";
	
	String ixo_rlt_code = "";
	
	/**
	 * The only String with no initializer, and the constructor skips it too, so getIndividual_name
	 * returns null on a new row until it is set.
	 */
	String individual_name;
	
	/**
	 * The capital N lets setName assign it without "this.", because the lowercase parameter does
	 * not shadow it.
	 */
	String Name = "";
	
	/**
	 * Held as text, so if rows are ordered by this value as strings, "10" sorts before "9".
	 */
	String Sort_Ord = "";
	
	String ind_phone = "";
	
	String ind_email = "";
	
	String regionName = "";
	
	String uniservName = "";
	
	String regionKey = "";
	
	String uniservKey = "";
	
	String ind_cst_recno = "";
	
	String ind_last_name = "";
	
	String ind_first_name = "";
	
	String ind_membership = "";
	
	String ind_home_phone = "";
	
	String ind_cell_phone = "";
	
	String ind_home_email = "";
	
	String ind_CTA_category = "";
	
	/**
	 * Both counts are plain ints with no range check; a setter stores zero, negative or any other
	 * value as given.
	 */
	int activeMemberCount = 0;
	
	int agencyFeeCount = 0;
	
	/**
	 * Repeats the field initializers, so a row built here is the same as one built by relying on
	 * the defaults alone, with individual_name still null.
	 */
	public CTACountReportDataSet()
	{
		this.worklocation_org_key = "";
		this.employer_org_key = "";
		this.local_org_key = "";
		
		this.ixo_ind_cst_key = "";
		
		this.worklocation_name = "";
		this.worklocation_org_acronym = "";
		this.employer_name = "";
		this.local_name = "";
		this.local_org_acronym = "";
		
		this.Name = "";
		this.ixo_rlt_code = "";
		this.Sort_Ord = "";
		this.ind_phone = "";
		this.ind_email = "";
		this.regionName = "";
		this.uniservName = "";
		this.regionKey = "";
		this.uniservKey = "";
		this.ind_cst_recno = "";
		this.ind_last_name = "";
		this.ind_first_name = "";
		this.ind_membership = "";
		this.ind_home_phone = "";
		this.ind_cell_phone = "";
		this.ind_home_email = "";
		this.ind_CTA_category = "";
		// Both counts start at 0, so a row whose counts are never set adds nothing when counts are
		// totalled.
		this.activeMemberCount = 0;
		this.agencyFeeCount = 0;
	}
	
	public String getInd_cst_recno() {
		return ind_cst_recno;
	}

	public void setInd_cst_recno(String ind_cst_recno) {
		this.ind_cst_recno = ind_cst_recno;
	}
	
	public String getInd_last_name() {
		return ind_last_name;
	}

	public void setInd_last_name(String ind_last_name) {
		this.ind_last_name = ind_last_name;
	}
	
	public String getInd_first_name() {
		return ind_first_name;
	}

	public void setInd_first_name(String ind_first_name) {
		this.ind_first_name = ind_first_name;
	}
	
	public String getInd_membership() {
		return ind_membership;
	}

	public void setInd_membership(String ind_membership) {
		this.ind_membership = ind_membership;
	}
	
	public String getInd_home_phone() {
		return ind_home_phone;
	}

	public void setInd_home_phone(String ind_home_phone) {
		this.ind_home_phone = ind_home_phone;
	}
	
	public String getInd_cell_phone() {
		return ind_cell_phone;
	}

	public void setInd_cell_phone(String ind_cell_phone) {
		this.ind_cell_phone = ind_cell_phone;
	}

	public String getInd_home_email() {
		return ind_home_email;
	}

	public void setInd_home_email(String ind_home_email) {
		this.ind_home_email = ind_home_email;
	}
	
	public String getInd_CTA_category() {
		return ind_CTA_category;
	}

	public void setInd_CTA_category(String ind_CTA_category) {
		this.ind_CTA_category = ind_CTA_category;
	}
	
	public int getActiveMemberCount() {
		return activeMemberCount;
	}

	public void setActiveMemberCount(int activeMemberCount) {
		this.activeMemberCount = activeMemberCount;
	}

	public int getAgencyFeeCount() {
		return agencyFeeCount;
	}

	public void setAgencyFeeCount(int agencyFeeCount) {
		this.agencyFeeCount = agencyFeeCount;
	}
	
	public String getRegionKey() {
		return regionKey;
	}

	public void setRegionKey(String regionKey) {
		this.regionKey = regionKey;
	}
	
	public String getUniservKey() {
		return uniservKey;
	}

	public void setUniservKey(String uniservKey) {
		this.uniservKey = uniservKey;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
	
	public String getUniservName() {
		return this.uniservName;
	}

	// The uniserv name is not stored; the value passed in is ignored
	public void setUniservName(String uniservName) {
	}
	
	public String getWorklocation_org_key() {
		return worklocation_org_key;
	}

	public void setWorklocation_org_key(String worklocation_org_key) {
		this.worklocation_org_key = worklocation_org_key;
	}

	public String getEmployer_org_key() {
		return employer_org_key;
	}

	public void setEmployer_org_key(String employer_org_key) {
		this.employer_org_key = employer_org_key;
	}

	public String getLocal_org_key() {
		return local_org_key;
	}

	public void setLocal_org_key(String local_org_key) {
		this.local_org_key = local_org_key;
	}
	
	public String getIxo_ind_cst_key() {
		return ixo_ind_cst_key;
	}

	public void setIxo_ind_cst_key(String ixo_ind_cst_key) {
		this.ixo_ind_cst_key = ixo_ind_cst_key;
	}

	public String getWorklocation_name() {
		return worklocation_name;
	}

	public void setWorklocation_name(String worklocation_name) {
		this.worklocation_name = worklocation_name;
	}

	public String getWorklocation_org_acronym() {
		return worklocation_org_acronym;
	}

	public void setWorklocation_org_acronym(String worklocation_org_acronym) {
		this.worklocation_org_acronym = worklocation_org_acronym;
	}

	public String getEmployer_name() {
		return employer_name;
	}

	public void setEmployer_name(String employer_name) {
		this.employer_name = employer_name;
	}

	public String getLocal_name() {
		return local_name;
	}

	public void setLocal_name(String local_name) {
		this.local_name = local_name;
	}

	public String getLocal_org_acronym() {
		return local_org_acronym;
	}

	public void setLocal_org_acronym(String local_org_acronym) {
		this.local_org_acronym = local_org_acronym;
	}

	public String getIndividual_name() {
		return individual_name;
	}

	/**
	 * Accepts null as well, which is also this field's starting value.
	 */
	public void setIndividual_name(String individual_name) {
		this.individual_name = individual_name;
	}
	
	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}
	
	public String getIxo_rlt_code() {
		return ixo_rlt_code;
	}

	public void setIxo_rlt_code(String ixo_rlt_code) {
		this.ixo_rlt_code = ixo_rlt_code;
	}
	
	public String getInd_phone() {
		return ind_phone;
	}

	public void setInd_phone(String ind_phone) {
		this.ind_phone = ind_phone;
	}
	
	public String getInd_email() {
		return ind_email;
	}

	public void setInd_email(String ind_email) {
		this.ind_email = ind_email;
	}
	
	public String getSort_Ord() {
		return Sort_Ord;
	}

	/**
	 * The parameter has the same name as the field, so "this." is needed here or the assignment
	 * would only change the parameter.
	 */
	public void setSort_Ord(String Sort_Ord) {
		this.Sort_Ord = Sort_Ord;
	}
}
