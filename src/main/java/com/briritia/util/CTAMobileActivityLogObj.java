/*
 * Holds one activity-log record as eight String fields, each starting as "" and each with a plain
 * getter and setter. toString prints every field in declaration order, and clone gives a
 * field-by-field copy through Object.clone.
 */
package com.briritia.util;

public class CTAMobileActivityLogObj implements Cloneable {
	
	String a01_table = "";
	String a01_action = ""; 
	String a01_action_user = "";
	String a01_action_date = "";
	String a01_notes = "";
	String a01_iweb_update_flag = "";
	String a01_unique_key = "";
	String a01_cst_key = "";
	
	/**
	 * Sets the same "" values as the initializers, so no getter returns null on a new record.
	 */
	public CTAMobileActivityLogObj()
	{
		this.a01_table = "";
		this.a01_action = ""; 
		this.a01_action_user = "";
		this.a01_action_date = "";
		this.a01_notes = "";
		this.a01_iweb_update_flag = "";
		this.a01_unique_key = "";
		this.a01_cst_key = "";
	}
	
	public String getA01_table() {
		return a01_table;
	}

	public void setA01_table(String a01_table) {
		this.a01_table = a01_table;
	}

	public String getA01_action() {
		return a01_action;
	}

	public void setA01_action(String a01_action) {
		this.a01_action = a01_action;
	}

	public String getA01_action_user() {
		return a01_action_user;
	}

	public void setA01_action_user(String a01_action_user) {
		this.a01_action_user = a01_action_user;
	}

	public String getA01_action_date() {
		return a01_action_date;
	}

	public void setA01_action_date(String a01_action_date) {
		this.a01_action_date = a01_action_date;
	}

	public String getA01_notes() {
		return a01_notes;
	}

	public void setA01_notes(String a01_notes) {
		this.a01_notes = a01_notes;
	}

	public String getA01_iweb_update_flag() {
		return a01_iweb_update_flag;
	}

	public void setA01_iweb_update_flag(String a01_iweb_update_flag) {
		this.a01_iweb_update_flag = a01_iweb_update_flag;
	}

	public String getA01_unique_key() {
		return a01_unique_key;
	}

	public void setA01_unique_key(String a01_unique_key) {
		this.a01_unique_key = a01_unique_key;
	}

	public String getA01_cst_key() {
		return a01_cst_key;
	}

	public void setA01_cst_key(String a01_cst_key) {
		this.a01_cst_key = a01_cst_key;
	}

	@Override
	public String toString() {
		// For a record with a01_table set to "T" and everything else left empty, this gives
		// "CTAMobileActivityLogObj [a01_table=T, a01_action=, a01_action_user=, ...]"; a field set
		// to null prints as "null".
		return "CTAMobileActivityLogObj [a01_table=" + a01_table + ", a01_action=" + a01_action + ", a01_action_user=" + a01_action_user
				+ ", a01_action_date=" + a01_action_date + ", a01_notes=" + a01_notes + ", a01_iweb_update_flag=" + a01_iweb_update_flag
				+ ", a01_unique_key=" + a01_unique_key + ", a01_cst_key=" + a01_cst_key + "]";
	}
	
	 /**
	  * Object.clone copies the field references, and since every field is an immutable String, a
	  * setter called on the copy never changes the original. The class implements Cloneable, so
	  * super.clone does not throw here, but callers still have to handle the declared checked
	  * exception.
	  */
	 @Override
	    public Object clone() throws java.lang.CloneNotSupportedException {
	        return super.clone();
	    }
}
