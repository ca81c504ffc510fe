/*
 * Holds one fee option as plain text values plus a selected flag, filled through setters and read
 * back through getters with no checks or conversion. Every string field starts as an empty string,
 * so a getter returns "" rather than null until a setter stores something else. The selected flag
 * starts false. Nothing here links one field to another; the keys, codes and status values mean
 * whatever the code that fills the object puts in them.
 */
package com.briritia.util;

public class EventFees {

	/*EventsFees Object class that holds and return required
	details for populating elements for Event Fees part
	*/
	
	String prd_key="";
	/**
	 * Capitalized fields such as this one are assigned without this. in their setters. That works
	 * only because the parameter name differs from the field in case; renaming a parameter to
	 * match its field would make the setter assign the parameter to itself.
	 */
	String Product="";
	String prd_short_description="";
	String prc_Key="";
	String prc_display_name="";
	String ptp_key="";
	String ptp_online_code="";
	String pat_prc_key="";
	String prc_available="";
	String prc_status="";
	String MemberType="";
	String Category="";
	String cur_key="";
	/**
	 * Price is kept as text exactly as set, with no parsing or formatting here, so any arithmetic
	 * on it must convert it first.
	 */
	String Price="";
	String prc_membertypeapplies="";
	
	/**
	 * Starts at the default false and changes only through setSelected.
	 */
	boolean selected;

	public String getPrd_key() {
		return prd_key;
	}
	public void setPrd_key(String prd_key) {
		this.prd_key = prd_key;
	}
	public String getProduct() {
		return Product;
	}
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
	public String getPat_prc_key() {
		return pat_prc_key;
	}
	public void setPat_prc_key(String pat_prc_key) {
		this.pat_prc_key = pat_prc_key;
	}
	public String getPrc_available() {
		return prc_available;
	}
	public void setPrc_available(String prc_available) {
		this.prc_available = prc_available;
	}
	public String getPrc_status() {
		return prc_status;
	}
	public void setPrc_status(String prc_status) {
		this.prc_status = prc_status;
	}
	public String getMemberType() {
		return MemberType;
	}
	public void setMemberType(String memberType) {
		MemberType = memberType;
	}
	public String getCategory() {
		return Category;
	}
	public void setCategory(String category) {
		Category = category;
	}
	public String getCur_key() {
		return cur_key;
	}
	public void setCur_key(String cur_key) {
		this.cur_key = cur_key;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getPrc_membertypeapplies() {
		return prc_membertypeapplies;
	}
	public void setPrc_membertypeapplies(String prc_membertypeapplies) {
		this.prc_membertypeapplies = prc_membertypeapplies;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
}
