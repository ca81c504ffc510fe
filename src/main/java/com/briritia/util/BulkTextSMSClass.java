package com.briritia.util;

import java.io.Serializable;

/*
 * A member's name and cell phone number for the bulk text message list.
 * Serializable: the list travels to BulkSMSSendActivity as an Intent extra.
 */
public class BulkTextSMSClass implements Serializable {

	private static final long serialVersionUID = 1L;

	String memName = "";
	String phoneNo = "";

	public void setMemName(String memName) {
		this.memName = memName;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
}
