/*
 * Holds one committee record as seven String fields (key, code, name, type code, begin date, end
 * date and description), each starting as "" and each with a plain getter and setter.
 */
package com.briritia.util;

public class CommitteeList {
	/**
	 * The dates are kept as text in whatever form the setter received; nothing here parses, checks
	 * or compares them.
	 */
	String cmt_key = "", cmt_code = "", cmt_name = "", cmt_ctp_code = "", cmt_begin_date = "", cmt_end_date = "", cmt_description = "";

	public String getCmt_key() {
		return cmt_key;
	}

	public void setCmt_key(String cmt_key) {
		this.cmt_key = cmt_key;
	}

	public String getCmt_code() {
		return cmt_code;
	}

	public void setCmt_code(String cmt_code) {
		this.cmt_code = cmt_code;
	}

	public String getCmt_name() {
		return cmt_name;
	}

	public void setCmt_name(String cmt_name) {
		this.cmt_name = cmt_name;
	}

	public String getCmt_ctp_code() {
		return cmt_ctp_code;
	}

	public void setCmt_ctp_code(String cmt_ctp_code) {
		this.cmt_ctp_code = cmt_ctp_code;
	}

	public String getCmt_begin_date() {
		return cmt_begin_date;
	}

	public void setCmt_begin_date(String cmt_begin_date) {
		this.cmt_begin_date = cmt_begin_date;
	}

	public String getCmt_end_date() {
		return cmt_end_date;
	}

	public void setCmt_end_date(String cmt_end_date) {
		this.cmt_end_date = cmt_end_date;
	}

	public String getCmt_description() {
		return cmt_description;
	}

	public void setCmt_description(String cmt_description) {
		this.cmt_description = cmt_description;
	}
}
