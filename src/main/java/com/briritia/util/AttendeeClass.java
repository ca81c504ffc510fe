/*
 * Mutable record for one registrant at an event: names, email, type, attendance, session, badge
 * and organisation text, several keys, check-in and check-out times, plus a selection flag. Every
 * string field starts as an empty string. compareTo orders records by last name, ignoring case, so
 * a list of them can be sorted alphabetically by surname. toString joins most fields into
 * multi-line text for logging.
 */
package com.briritia.util;

public class AttendeeClass implements Comparable<AttendeeClass>
{
	String	EventName			= "";
	String	RegistrantAttended	= "";
	String	RegistrantEmail		= "";
	String	RegistrantName		= "";
	String	RegistrantType		= "";
	String	cst_key				= "";
	String	reg_key				= "";
	String	SessionName			= "";
	String	rgs_key				= "";
	String	RegistrantBadgeName	= "";
	String	RegistrantOrgName	= "";
	
	public String getEventName()
	{
		return EventName;
	}
	
	public void setEventName(final String eventName)
	{
		EventName = eventName;
	}
	
	public String getRegistrantAttended()
	{
		return RegistrantAttended;
	}
	
	public void setRegistrantAttended(final String registrantAttended)
	{
		RegistrantAttended = registrantAttended;
	}
	
	public String getRegistrantEmail()
	{
		return RegistrantEmail;
	}
	
	public void setRegistrantEmail(final String registrantEmail)
	{
		RegistrantEmail = registrantEmail;
	}
	
	public String getRegistrantName()
	{
		return RegistrantName;
	}
	
	public void setRegistrantName(final String registrantName)
	{
		RegistrantName = registrantName;
	}
	
	public String getRegistrantType()
	{
		return RegistrantType;
	}
	
	public void setRegistrantType(final String registrantType)
	{
		RegistrantType = registrantType;
	}
	
	public String getCst_key()
	{
		return cst_key;
	}
	
	public void setCst_key(final String cst_key)
	{
		this.cst_key = cst_key;
	}
	
	public String getReg_key()
	{
		return reg_key;
	}
	
	public void setReg_key(final String reg_key)
	{
		this.reg_key = reg_key;
	}
	
	public String getSessionName()
	{
		return SessionName;
	}
	
	public void setSessionName(final String sessionName)
	{
		SessionName = sessionName;
	}
	
	public String getRgs_key()
	{
		return rgs_key;
	}
	
	public void setRgs_key(final String rgs_key)
	{
		this.rgs_key = rgs_key;
	}
	
	public String getRegistrantBadgeName()
	{
		return RegistrantBadgeName;
	}
	
	public void setRegistrantBadgeName(final String registrantBadgeName)
	{
		RegistrantBadgeName = registrantBadgeName;
	}
	
	public String getRegistrantOrgName()
	{
		return RegistrantOrgName;
	}
	
	public void setRegistrantOrgName(final String registrantOrgName)
	{
		RegistrantOrgName = registrantOrgName;
	}
	
	/**
	 * Defaults to false; it is held alongside the data and is not part of toString or compareTo.
	 */
	boolean	isSelected;
	
	public boolean isSelected()
	{
		return isSelected;
	}
	
	public void setSelected(final boolean isSelected)
	{
		this.isSelected = isSelected;
	}
	
	public String getRegistrantFirstName()
	{
		return RegistrantFirstName;
	}
	
	public void setRegistrantFirstName(final String registrantFirstName)
	{
		RegistrantFirstName = registrantFirstName;
	}
	
	public String getRegistrantLastName()
	{
		return RegistrantLastName;
	}
	
	public void setRegistrantLastName(final String registrantLastName)
	{
		RegistrantLastName = registrantLastName;
	}
	
	public String getRegistrantInTime()
	{
		return RegistrantInTime;
	}
	
	public void setRegistrantInTime(final String registrantInTime)
	{
		RegistrantInTime = registrantInTime;
	}
	
	public String getRegistrantOutTime()
	{
		return RegistrantOutTime;
	}
	
	public void setRegistrantOutTime(final String registrantOutTime)
	{
		RegistrantOutTime = registrantOutTime;
	}
	
	/**
	 * These fields are declared after the accessors that use them, which Java allows; like the
	 * others, they default to "".
	 */
	String	RegistrantFirstName	= "";
	String	RegistrantLastName	= "";
	String	RegistrantInTime	= "";
	String	RegistrantOutTime	= "";
	
	/**
	 * Compares lowercased last names, so "smith" and "Smith" compare as 0. A record whose last
	 * name is still the empty default sorts before any non-empty name. Because Collections.sort is
	 * stable, records with equal last names keep their input order. A last name set to null makes
	 * this throw NullPointerException, because toLowerCase is called on it. toLowerCase uses the
	 * default locale.
	 */
	@Override
	public int compareTo(final AttendeeClass another)
	{
		return RegistrantLastName.toLowerCase().compareTo(another.getRegistrantLastName()
		        .toLowerCase());
	}
	
	/**
	 * Lists every string field except reg_key, each on its own line with a label; isSelected is
	 * not included.
	 */
	@Override
	public String toString()
	{
		return "\n Cst Key : " + getCst_key() + "\nEvent Name : " + getEventName() + "\n Attendded : " + getRegistrantAttended() + "\nBadge : " + getRegistrantBadgeName() + "\nEmail : "
		        + getRegistrantEmail() + "\n Name : " + getRegistrantName() + "\nOrg : " + getRegistrantOrgName() + "\n Reg Type : " + getRegistrantType() + "\n Rgs key : " + getRgs_key()
		        + "\nSes name : " + getSessionName() + "\nFirst name : " + getRegistrantFirstName() + "\nLast Name : " + getRegistrantLastName() + "\nIn Time : " + getRegistrantInTime()
		        + "\nOut Time : " + getRegistrantOutTime() + "\n";
	}
	
}
