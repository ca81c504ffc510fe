/*
 * Holds one event's details as strings: keys, title, description, start and end dates and times,
 * time zone, type, location and code, plus a registration count and revenue. Unlike EventFees, the
 * fields have no initializer, so each getter returns null until its setter is called. The class is
 * Serializable, so instances can be written and read with Java serialization.
 */
package com.briritia.util;

import java.io.Serializable;

public class EventValues implements Serializable {
	/*EventValues Object class that
	holds and return required details of an event
	*/
	private static final long serialVersionUID = 1L;
  /**
   * The fields are package-private, so classes in this package can read or write them directly
   * without the getters.
   */
  String evt_key;
  String evt_title;
  String evt_short_description;
  String evt_start_date;
  String evt_start_time;
  String evt_end_date;
  String evt_end_time;
  String tzn_time_zone;
  String etp_key;
  String etp_code;
  String loc_key;
  String loc_name;
  String loc_url;
  String lct_key;
  String lct_code;
  String event_code;
  /**
   * The count and revenue are kept as text exactly as set; nothing here parses or totals them.
   */
  String regCount;
  String eventRevenue;
  
  
  	public String getEventRevenue() {
	return eventRevenue;
}
public void setEventRevenue(String eventRevenue) {
	this.eventRevenue = eventRevenue;
}
	public String getRegCount() {
	return regCount;
}
public void setRegCount(String regCount) {
	this.regCount = regCount;
}
	public String getEvt_key() {
		return evt_key;
	}
	public void setEvt_key(String evt_key) {
		this.evt_key = evt_key;
	}
	public String getEvt_title() {
		return evt_title;
	}
	public void setEvt_title(String evt_title) {
		this.evt_title = evt_title;
	}
	public String getEvt_short_description() {
		return evt_short_description;
	}
	public void setEvt_short_description(String evt_short_description) {
		this.evt_short_description = evt_short_description;
	}
	public String getEvt_start_date() {
		return evt_start_date;
	}
	public void setEvt_start_date(String evt_start_date) {
		this.evt_start_date = evt_start_date;
	}
	public String getEvt_start_time() {
		return evt_start_time;
	}
	public void setEvt_start_time(String evt_start_time) {
		this.evt_start_time = evt_start_time;
	}
	public String getEvt_end_date() {
		return evt_end_date;
	}
	public void setEvt_end_date(String evt_end_date) {
		this.evt_end_date = evt_end_date;
	}
	public String getEvt_end_time() {
		return evt_end_time;
	}
	public void setEvt_end_time(String evt_end_time) {
		this.evt_end_time = evt_end_time;
	}
	public String getTzn_time_zone() {
		return tzn_time_zone;
	}
	public void setTzn_time_zone(String tzn_time_zone) {
		this.tzn_time_zone = tzn_time_zone;
	}
	public String getEtp_key() {
		return etp_key;
	}
	public void setEtp_key(String etp_key) {
		this.etp_key = etp_key;
	}
	public String getEtp_code() {
		return etp_code;
	}
	public void setEtp_code(String etp_code) {
		this.etp_code = etp_code;
	}
	public String getLoc_key() {
		return loc_key;
	}
	public void setLoc_key(String loc_key) {
		this.loc_key = loc_key;
	}
	public String getLoc_name() {
		return loc_name;
	}
	public void setLoc_name(String loc_name) {
		this.loc_name = loc_name;
	}
	public String getLoc_url() {
		return loc_url;
	}
	public void setLoc_url(String loc_url) {
		this.loc_url = loc_url;
	}
	public String getLct_key() {
		return lct_key;
	}
	public void setLct_key(String lct_key) {
		this.lct_key = lct_key;
	}
	public String getLct_code() {
		return lct_code;
	}
	public void setLct_code(String lct_code) {
		this.lct_code = lct_code;
	}
	public String getEvent_code() {
		return event_code;
	}
	public void setEvent_code(String event_code) {
		this.event_code = event_code;
	}

}
