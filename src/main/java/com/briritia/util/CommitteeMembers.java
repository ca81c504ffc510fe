/*
 * Holds one member row with identity, contact, position and committee fields as Strings, plus a
 * selection flag and an int, each with a plain getter and setter. A new row starts selected, with
 * option set to "TO" and currentRadio at 0, while every other String starts as "". No method
 * checks values or keeps fields in step with one another.
 */
package com.briritia.util;

public class CommitteeMembers {
	/**
	 * The capitalised fields are assigned in their setters without "this.", because the lowercase
	 * parameters do not shadow them. cst_key and option share their parameters' names, so their
	 * setters need "this.".
	 */
	String cst_key = "", CTARecNo = "", CTARecID = "", FirstName = "", LastName = "", Email = "", Phone = "",
			Position = "", CommitteeType = "", option = "TO", CommitteeName = "", PhoneType = "", CellPhone = "";
	
	/**
	 * Starts true, so a new row counts as selected until setSelected(false) is called.
	 */
	boolean isSelected = true;
	
	/**
	 * No initializer, so Java's default for an int makes it 0.
	 */
	int currentRadio;

	public String getCellPhone() {
		return CellPhone;
	}

	public void setCellPhone(String cellPhone) {
		CellPhone = cellPhone;
	}

	public String getPhoneType() {
		return PhoneType;
	}

	public void setPhoneType(String phoneType) {
		PhoneType = phoneType;
	}

	public String getCst_key() {
		return cst_key;
	}

	public void setCst_key(String cst_key) {
		this.cst_key = cst_key;
	}

	public String getCTARecNo() {
		return CTARecNo;
	}

	public void setCTARecNo(String cTARecNo) {
		CTARecNo = cTARecNo;
	}

	public String getCTARecID() {
		return CTARecID;
	}

	public void setCTARecID(String cTARecID) {
		CTARecID = cTARecID;
	}

	public String getFirstName() {
		return FirstName;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public String getLastName() {
		return LastName;
	}

	public void setLastName(String lastName) {
		LastName = lastName;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getPosition() {
		return Position;
	}

	public void setPosition(String position) {
		Position = position;
	}

	public String getCommitteeType() {
		return CommitteeType;
	}

	public void setCommitteeType(String committeeType) {
		CommitteeType = committeeType;
	}

	public String getCommitteeName() {
		return CommitteeName;
	}

	public void setCommitteeName(String committeeName) {
		CommitteeName = committeeName;
	}

	public String getOption() {
		return option;
	}

	public void setOption(String option) {
		this.option = option;
	}

	/**
	 * Named as a boolean bean accessor, so bean-style tools see the property as "selected", not
	 * "isSelected".
	 */
	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public int getCurrentRadio() {
		return currentRadio;
	}

	public void setCurrentRadio(int currentRadio) {
		this.currentRadio = currentRadio;
	}
}
