/*
 * Plain holder for the three strings apm_key, apm_method and apm_type, each starting as "" so an
 * unset field reads empty rather than null.
 */
package com.briritia.util;

public class PaymentOption {
	String apm_key="";
	String apm_method="";
	String apm_type="";
	public String getApm_key() {
		return apm_key;
	}
	public void setApm_key(String apm_key) {
		this.apm_key = apm_key;
	}
	public String getApm_method() {
		return apm_method;
	}
	public void setApm_method(String apm_method) {
		this.apm_method = apm_method;
	}
	public String getApm_type() {
		return apm_type;
	}
	public void setApm_type(String apm_type) {
		this.apm_type = apm_type;
	}

}
