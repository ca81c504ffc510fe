/*
 * Mutable record of one session's price, capacity and timing values, read and written only through
 * getters and setters. Every field except one is a String that starts as "", so unset values read
 * as empty rather than null, and numbers and flags stay as text for callers to parse. The
 * exception is selected, a boolean that starts false.
 */
package com.briritia.util;

public class SessionFees {
	/**
	 * The fields fall into three blank-line groups by name: prd_ and Product first, then prc_,
	 * ptp_, Price and pat_prc_key, then the ses_ fields, the capacity and count values, the times,
	 * Comments and cur_key.
	 */
	String prd_key="";
	String Product="";
	String prd_short_description="";
	
	String prc_Key="";
	String prc_display_name="";
	String ptp_key="";
	String ptp_online_code="";
	String Price="";
	String prc_available="";
	String prc_membertypeapplies="";
	String prc_status="";
	String pat_prc_key="";
	
	String ses_key="";
	String ses_ticketed="";
	/**
	 * Capacity, Available, Starts, Ends and Comments begin with a capital letter, and _available,
	 * _reserved, _ticketed and _returned begin with an underscore; the accessors keep those
	 * spellings, as in getCapacity and get_available.
	 */
	String Capacity="";		
	String _available="";		
	String _reserved="";		
	String _ticketed="";	
	String _returned="";		
	/**
	 * Available is a separate field from _available and prc_available; this class derives none of
	 * them from another and keeps no counts consistent with each other.
	 */
	String Available="";		
	String ses_wait_list_flag="";
	/**
	 * ses_starts and ses_ends are stored apart from Starts and Ends, so setting one pair leaves
	 * the other as it was.
	 */
	String ses_starts="";
	String ses_ends="";
	String Starts="";	
	String Ends="";			
	String Comments="";
	String ses_registration_required="";
	String cur_key="";
	String ses_code="";
	/**
	 * The only non-string field: it starts false and changes only through setSelected.
	 */
	boolean selected;
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public String getPrd_key() {
		return prd_key;
	}
	/**
	 * Setters store whatever they are given, null included, so a later getter can return null even
	 * though the field started as "".
	 */
	public void setPrd_key(String prd_key) {
		this.prd_key = prd_key;
	}
	public String getProduct() {
		return Product;
	}
	/**
	 * The parameter name is lower-case, so the capitalized field is assigned without this; the
	 * setters for Price, Capacity, Available, Starts, Ends and Comments work the same way.
	 */
	public void setProduct(String product) {
		Product = product;
	}
	public String getPrd_short_description() {
		return prd_short_description;
	}
	public void setPrd_short_description(String prd_short_description) {
		this.prd_short_description = prd_short_description;
	}
	public String getPrc_Key() {
		return prc_Key;
	}
	public void setPrc_Key(String prc_Key) {
		this.prc_Key = prc_Key;
	}
	public String getPrc_display_name() {
		return prc_display_name;
	}
	public void setPrc_display_name(String prc_display_name) {
		this.prc_display_name = prc_display_name;
	}
	public String getPtp_key() {
		return ptp_key;
	}
	public void setPtp_key(String ptp_key) {
		this.ptp_key = ptp_key;
	}
	public String getPtp_online_code() {
		return ptp_online_code;
	}
	public void setPtp_online_code(String ptp_online_code) {
		this.ptp_online_code = ptp_online_code;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getPrc_available() {
		return prc_available;
	}
	public void setPrc_available(String prc_available) {
		this.prc_available = prc_available;
	}
	public String getPrc_membertypeapplies() {
		return prc_membertypeapplies;
	}
	public void setPrc_membertypeapplies(String prc_membertypeapplies) {
		this.prc_membertypeapplies = prc_membertypeapplies;
	}
	public String getPrc_status() {
		return prc_status;
	}
	public void setPrc_status(String prc_status) {
		this.prc_status = prc_status;
	}
	public String getPat_prc_key() {
		return pat_prc_key;
	}
	public void setPat_prc_key(String pat_prc_key) {
		this.pat_prc_key = pat_prc_key;
	}
	public String getSes_key() {
		return ses_key;
	}
	public void setSes_key(String ses_key) {
		this.ses_key = ses_key;
	}
	public String getSes_ticketed() {
		return ses_ticketed;
	}
	public void setSes_ticketed(String ses_ticketed) {
		this.ses_ticketed = ses_ticketed;
	}
	public String getCapacity() {
		return Capacity;
	}
	public void setCapacity(String capacity) {
		Capacity = capacity;
	}
	public String get_available() {
		return _available;
	}
	public void set_available(String _available) {
		this._available = _available;
	}
	public String get_reserved() {
		return _reserved;
	}
	public void set_reserved(String _reserved) {
		this._reserved = _reserved;
	}
	public String get_ticketed() {
		return _ticketed;
	}
	public void set_ticketed(String _ticketed) {
		this._ticketed = _ticketed;
	}
	public String get_returned() {
		return _returned;
	}
	public void set_returned(String _returned) {
		this._returned = _returned;
	}
	public String getAvailable() {
		return Available;
	}
	public void setAvailable(String available) {
		Available = available;
	}
	public String getSes_wait_list_flag() {
		return ses_wait_list_flag;
	}
	public void setSes_wait_list_flag(String ses_wait_list_flag) {
		this.ses_wait_list_flag = ses_wait_list_flag;
	}
	public String getSes_starts() {
		return ses_starts;
	}
	public void setSes_starts(String ses_starts) {
		this.ses_starts = ses_starts;
	}
	public String getSes_ends() {
		return ses_ends;
	}
	public void setSes_ends(String ses_ends) {
		this.ses_ends = ses_ends;
	}
	public String getStarts() {
		return Starts;
	}
	public void setStarts(String starts) {
		Starts = starts;
	}
	public String getEnds() {
		return Ends;
	}
	public void setEnds(String ends) {
		Ends = ends;
	}
	public String getComments() {
		return Comments;
	}
	public void setComments(String comments) {
		Comments = comments;
	}
	public String getSes_registration_required() {
		return ses_registration_required;
	}
	public void setSes_registration_required(String ses_registration_required) {
		this.ses_registration_required = ses_registration_required;
	}
	public String getCur_key() {
		return cur_key;
	}
	public void setCur_key(String cur_key) {
		this.cur_key = cur_key;
	}
	public String getSes_code() {
		return ses_code;
	}
	public void setSes_code(String ses_code) {
		this.ses_code = ses_code;
	}
	
}
