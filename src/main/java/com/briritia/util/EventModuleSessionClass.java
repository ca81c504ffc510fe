/*
 * Carries one event session's keys, names, dates and times as strings for the rows of the session
 * list. Every field starts as an empty string rather than null, and EventPagerAdapter relies on
 * that. Its row binding calls trim() on the session name, start time and end time, so a setter
 * given null for any of those makes binding throw.
 */
package com.briritia.util;

public class EventModuleSessionClass {
	
	/*EventModuleSessionClass Object class that
	holds and return required details for populating
	elements for session list part
	*/
	
	String evt_key="";
	/**
	 * The session key and event key are what the row click handlers put into the SessionKey and
	 * EventKey extras.
	 */
	String ses_key="";
	String EventName="";
	String StartDate="";
	String EndDate="";
	String SessionName="";
	String SesStartDate="";
	/**
	 * Start and end times are shown as given, and the adapter joins them as start - end, so 09:00
	 * and 10:30 become 09:00 - 10:30.
	 */
	String StartTime="";
	String EndTime="";
	String dayName="";
	String dayDate="";
	String formattedDate="";

	
	public String getEvt_key() {
		return evt_key;
	}
	public void setEvt_key(String evt_key) {
		this.evt_key = evt_key;
	}
	public String getSes_key() {
		return ses_key;
	}
	public void setSes_key(String ses_key) {
		this.ses_key = ses_key;
	}
	public String getEventName() {
		return EventName;
	}
	public void setEventName(String eventName) {
		EventName = eventName;
	}
	public String getStartDate() {
		return StartDate;
	}
	public void setStartDate(String startDate) {
		StartDate = startDate;
	}
	public String getEndDate() {
		return EndDate;
	}
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	public String getSessionName() {
		return SessionName;
	}
	public void setSessionName(String sessionName) {
		SessionName = sessionName;
	}
	public String getSesStartDate() {
		return SesStartDate;
	}
	public void setSesStartDate(String sesStartDate) {
		SesStartDate = sesStartDate;
	}
	public String getStartTime() {
		return StartTime;
	}
	public void setStartTime(String startTime) {
		StartTime = startTime;
	}
	public String getEndTime() {
		return EndTime;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	public String getDayName() {
		return dayName;
	}
	public void setDayName(String dayName) {
		this.dayName = dayName;
	}
	public String getDayDate() {
		return dayDate;
	}
	public void setDayDate(String dayDate) {
		this.dayDate = dayDate;
	}
	public String getFormattedDate() {
		return formattedDate;
	}
	public void setFormattedDate(String formattedDate) {
		this.formattedDate = formattedDate;
	}

}
