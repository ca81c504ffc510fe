/*
 * Plain holder of one organization's data, all kept as strings: contact and address details, type
 * and mode, membership data, distance and coordinates. The accessors read and write the fields
 * directly, with no conversion or checking. The fields are package-private, so classes in
 * com.briritia.util can reach them without the accessors too.
 */
package com.briritia.util;

/*
 * One row of an organisation search result (XMLResult/ResultRow), filled by
 * IndivisualXmlPullParser.newOrgParser. Tags missing from a row stay "".
 */
public class OrganisationValues {

	/**
	 * Because each field starts as "", a getter returns null only if its setter was given null.
	 */
	String cstKey = "";
	String organization = "";
	String primaryContact = "";
	String address1 = "";
	String address2 = "";
	String city = "";
	String orgState = "";
	String orgPostCode = "";
	String email = "";
	String phone = "";
	String mailingLabel = "";
	String orgType = "";
	String mode = "";
	String member = "";
	String memberJoinDate = "";
	String memberType = "";
	/**
	 * Distance and coordinates stay as the text received; code doing arithmetic must parse them,
	 * and Double.parseDouble on the default "" throws NumberFormatException.
	 */
	String miles = "";
	String kilometers = "";
	String latitude = "";
	String longitude = "";

	public String getCstKey() {
		return cstKey;
	}

	public void setCstKey(String cstKey) {
		this.cstKey = cstKey;
	}

	public String getOrganization() {
		return organization;
	}

	public void setOrganization(String organization) {
		this.organization = organization;
	}

	public String getPrimaryContact() {
		return primaryContact;
	}

	public void setPrimaryContact(String primaryContact) {
		this.primaryContact = primaryContact;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getOrgState() {
		return orgState;
	}

	public void setOrgState(String orgState) {
		this.orgState = orgState;
	}

	public String getOrgPostCode() {
		return orgPostCode;
	}

	public void setOrgPostCode(String orgPostCode) {
		this.orgPostCode = orgPostCode;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setMailingLabel(String mailingLabel) {
		this.mailingLabel = mailingLabel;
	}

	public String getOrgType() {
		return orgType;
	}

	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setMember(String member) {
		this.member = member;
	}

	public void setMemberJoinDate(String memberJoinDate) {
		this.memberJoinDate = memberJoinDate;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public String getMiles() {
		return miles;
	}

	public void setMiles(String miles) {
		this.miles = miles;
	}

	public void setKilometers(String kilometers) {
		this.kilometers = kilometers;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
