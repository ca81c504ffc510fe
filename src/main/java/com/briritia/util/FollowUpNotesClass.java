/*
 * Holds one follow-up note's contact record as strings. It keeps the individual's name, phone and
 * email; the employer, work location and local organization names, acronyms and keys; and the
 * note's relationship code, priority, type and sort order. Every field starts as null and changes
 * only through its setter. Three fields are declared among the accessors further down rather than
 * with the others, and that placement has no effect on behavior.
 */
package com.briritia.util;

import java.io.Serializable;

/**
 * The class is Serializable but declares no serialVersionUID, so the runtime computes one from the
 * class's structure. Changing fields or methods can change that value, and reading instances
 * serialized earlier then fails with InvalidClassException.
 */
public class FollowUpNotesClass implements Serializable {
	
	/*FollowUpNotesClass Object class that
	holds and return required details of a follow-up note
	*/
	
	String individual_name;
	/**
	 * setName and setSort_Ord assign their capitalized fields without this., which works only
	 * because each parameter name differs from its field in case.
	 */
	String Name;
	/**
	 * The sort order is held as text, so a plain string comparison puts "10" before "9" unless the
	 * value is converted to a number first.
	 */
	String Sort_Ord;
	String ixo_ind_cst_key;
	String worklocation_name;
	String worklocation_org_acronym;
	String employer_name;
	String local_name;
	String employer_org_key;
	String local_org_acronym;
	String worklocation_org_key;
	String local_org_key;
	String ind_phone;
	String ind_email;
	
	
	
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
	public void setIndividual_name(String individual_name) {
		this.individual_name = individual_name;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	String ixo_rlt_code;
	public String getIxo_rlt_code() {
		return ixo_rlt_code;
	}
	public void setIxo_rlt_code(String ixo_rlt_code) {
		this.ixo_rlt_code = ixo_rlt_code;
	}
	public String getSort_Ord() {
		return Sort_Ord;
	}
	public void setSort_Ord(String sort_Ord) {
		Sort_Ord = sort_Ord;
	}
	String not_priority;
	public String getNot_priority() {
		return not_priority;
	}
	public void setNot_priority(String not_priority) {
		this.not_priority = not_priority;
	}
	String note_type;
	public String getNote_type() {
		return note_type;
	}
	public void setNote_type(String note_type) {
		this.note_type = note_type;
	}

}
