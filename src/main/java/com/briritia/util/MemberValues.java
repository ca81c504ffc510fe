/*
 * Holds one serializable member record: customer keys and record ids, name and address, email and
 * phone with their types, membership fields, region and uniserv data, distance figures, dates, and
 * four flags for geo search, selection, download and state record. Every string field starts as an
 * empty string and every boolean as false, so a fresh instance returns empty text rather than null
 * until a setter passes null. The long constructor sets most fields at once, but primaryWL, the
 * region and uniserv keys and names, and stateRecordFlag are left to their setters. Dates and
 * distances stay as text, with no parsing here.
 */
package com.briritia.util;

import java.io.Serializable;

public class MemberValues implements Serializable {

	String cst_key = "";
	String cstRecNo = "";
	String cstRecId = "";
	String FirstName = "";
	String LastName = "";
	String Address1 = "";
	String Address2 = "";
	String City = "";
	String State = "";
	String zip = "";
	String Email = "";
	String emailType = "";
	String Phone = "";
	String phoneType = "";
	String member = "";
	String memberType = "";
	String primaryLmr = "";
	String membershipCategory = "";
	String type = "";
	String ixoStartDate = "";
	String download_date = "";
	/**
	 * distance and miles are separate text values; nothing here derives one from the other or
	 * checks that either is numeric.
	 */
	String distance = "";
	String miles = "";
	String primaryWL = "";
	String regionKey = "";
	String regionName = "";
	String uniservKey = "";
	String uniservName = "";
	/**
	 * MembershipMarkRemovalStatus and Staterecord come last in the long constructor, after the
	 * three booleans.
	 */
	String MembershipMarkRemovalStatus="";
	/**
	 * Staterecord holds text, while stateRecordFlag below holds a boolean; each has its own
	 * setter, and nothing here keeps them in step.
	 */
	String Staterecord = "";

	/**
	 * searchZip is separate from zip, and no code here relates the two.
	 */
	String searchZip = "";

	String memberJoinDate = "";
	boolean geoSearchFlag = false;
	/**
	 * The three flags here are set by the long constructor; stateRecordFlag is set only through
	 * its setter.
	 */
	boolean selected = false;
	boolean downloaded = false;
	boolean stateRecordFlag = false;

	public boolean isStateRecordFlag() {
		return stateRecordFlag;
	}

	public void setStateRecordFlag(boolean stateRecordFlag) {
		this.stateRecordFlag = stateRecordFlag;
	}

	public String getStaterecord() {
		return Staterecord;
	}

	public void setStaterecord(String staterecord) {
		Staterecord = staterecord;
	}

	public String getMembershipMarkRemovalStatus() {
		return MembershipMarkRemovalStatus;
	}

	public void setMembershipMarkRemovalStatus(String membershipMarkRemovalStatus) {
		MembershipMarkRemovalStatus = membershipMarkRemovalStatus;
	}

	/**
	 * The region and uniserv keys and names are four independent fields, each set only by its own
	 * setter; nothing pairs a key with its name.
	 */
	public String getRegionKey() {
		return regionKey;
	}

	public void setRegionKey(String regionKey) {
		this.regionKey = regionKey;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getUniservKey() {
		return uniservKey;
	}

	public void setUniservKey(String uniservKey) {
		this.uniservKey = uniservKey;
	}

	public String getUniservName() {
		return uniservName;
	}

	public void setUniservName(String uniservName) {
		this.uniservName = uniservName;
	}

	public String getPrimaryWL() {
		return primaryWL;
	}

	public void setPrimaryWL(String primaryWL) {
		this.primaryWL = primaryWL;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIxoStartDate() {
		return ixoStartDate;
	}

	public void setIxoStartDate(String ixoStartDate) {
		this.ixoStartDate = ixoStartDate;
	}

	public String getCst_key() {
		return cst_key;
	}

	public void setCst_key(String cst_key) {
		this.cst_key = cst_key;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public boolean isDownloaded() {
		return downloaded;
	}

	public void setDownloaded(boolean downloaded) {
		this.downloaded = downloaded;
	}

	public String getSearchZip() {
		return searchZip;
	}

	public void setSearchZip(String searchZip) {
		this.searchZip = searchZip;
	}

	public String getMiles() {
		return miles;
	}

	public void setMiles(String miles) {
		this.miles = miles;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isGeoSearchFlag() {
		return geoSearchFlag;
	}

	public void setGeoSearchFlag(boolean geoSearchFlag) {
		this.geoSearchFlag = geoSearchFlag;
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

	public String getAddress1() {
		return Address1;
	}

	public void setAddress1(String address1) {
		Address1 = address1;
	}

	public String getAddress2() {
		return Address2;
	}

	public void setAddress2(String address2) {
		Address2 = address2;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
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

	public String getDownload_date() {
		return download_date;
	}

	public void setDownload_date(String download_date) {
		this.download_date = download_date;
	}

	/**
	 * Arguments are positional: twenty-five strings, then three booleans, then two more strings.
	 * Swapping two string arguments still compiles but silently fills the wrong fields. Each value
	 * is stored as given, so a null argument replaces the empty-string default.
	 */
	public MemberValues(String cst_key, String cstRecNo, String cstRecId, String firstName, String lastName, String address1, String address2,
			String city, String state, String zip, String email, String emailType, String phone, String phoneType, String member, String memberType,
			String primaryLmr, String membershipCategory, String type, String ixoStartDate, String download_date, String distance, String miles,
			String searchZip, String memberJoinDate, boolean geoSearchFlag, boolean selected, boolean downloaded,String membershipMarkRemovalStatus,String staterecord) {
		super();
		this.cst_key = cst_key;
		this.cstRecNo = cstRecNo;
		this.cstRecId = cstRecId;
		FirstName = firstName;
		LastName = lastName;
		Address1 = address1;
		Address2 = address2;
		City = city;
		State = state;
		this.zip = zip;
		Email = email;
		this.emailType = emailType;
		Phone = phone;
		this.phoneType = phoneType;
		this.member = member;
		this.memberType = memberType;
		this.primaryLmr = primaryLmr;
		this.membershipCategory = membershipCategory;
		this.type = type;
		this.ixoStartDate = ixoStartDate;
		this.download_date = download_date;
		this.distance = distance;
		this.miles = miles;
		this.searchZip = searchZip;
		this.memberJoinDate = memberJoinDate;
		this.geoSearchFlag = geoSearchFlag;
		this.selected = selected;
		this.downloaded = downloaded;
		this.MembershipMarkRemovalStatus = membershipMarkRemovalStatus;
		this.Staterecord = staterecord;
	}

	/**
	 * Leaves every field at its default, for callers that fill a record one field at a time
	 * through setters.
	 */
	public MemberValues() {

	}

	public String getMember() {
		return member;
	}

	public void setMember(String member) {
		this.member = member;
	}

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public String getMemberJoinDate() {
		return memberJoinDate;
	}

	public void setMemberJoinDate(String memberJoinDate) {
		this.memberJoinDate = memberJoinDate;
	}

	public String getCstRecNo() {
		return cstRecNo;
	}

	public void setCstRecNo(String cstRecNo) {
		this.cstRecNo = cstRecNo;
	}

	public String getCstRecId() {
		return cstRecId;
	}

	public void setCstRecId(String cstRecId) {
		this.cstRecId = cstRecId;
	}

	public String getEmailType() {
		return emailType;
	}

	public void setEmailType(String emailType) {
		this.emailType = emailType;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	/**
	 * primaryLmr and membershipCategory come from the long constructor, unlike primaryWL, which
	 * only its setter changes.
	 */
	public String getPrimaryLmr() {
		return primaryLmr;
	}

	public void setPrimaryLmr(String primaryLmr) {
		this.primaryLmr = primaryLmr;
	}

	public String getMembershipCategory() {
		return membershipCategory;
	}

	public void setMembershipCategory(String membershipCategory) {
		this.membershipCategory = membershipCategory;
	}

}
