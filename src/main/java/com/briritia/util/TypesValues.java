/*
 * Holds several lookup lists, each typed by its own inner bean of string keys and labels, so the
 * whole set can travel as one Serializable object. Every inner class is non-static, so an entry is
 * created through an existing holder, as in holder.new StateValues(), and keeps a hidden reference
 * to that holder; serializing an entry therefore serializes the holder and all its lists too.
 * Callers fill a list by adding to what its getter returns, or swap it whole through the matching
 * setter.
 */
package com.briritia.util;

import java.io.Serializable;
import java.util.ArrayList;

public class TypesValues implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Each list starts empty rather than null, so a reader can iterate any of them before loading
	 * has happened; passing null to a setter removes that guarantee.
	 */
	ArrayList<AddressTypeValues> arrayAddressTypeValues = new ArrayList<TypesValues.AddressTypeValues>();
	ArrayList<PhoneTypeValues> arrayPhoneTypeValues = new ArrayList<TypesValues.PhoneTypeValues>();
	ArrayList<EventRegistrationType> arrayEventRegistrationTypeValues = new ArrayList<TypesValues.EventRegistrationType>();
	ArrayList<RelationshipTypes> arrayRelationshipTypeValue = new ArrayList<TypesValues.RelationshipTypes>();
	ArrayList<OrganizationTypesValues> arrayOrganizationTypesValue = new ArrayList<TypesValues.OrganizationTypesValues>();
	ArrayList<CommitteeTypeValue> arrayCommitteeTypesValue = new ArrayList<TypesValues.CommitteeTypeValue>();
	ArrayList<StateValues> arrayStateValues = new ArrayList<TypesValues.StateValues>();
	ArrayList<Demographics> arrayDemographicsValues = new ArrayList<TypesValues.Demographics>();
	ArrayList<RltCategory> arrayRltCategory=new ArrayList<TypesValues.RltCategory>();
	ArrayList<CategoryCombine> arrayCategoryCombine=new ArrayList<TypesValues.CategoryCombine>();
	ArrayList<CdyneLicense> arrayCdyneLicense=new ArrayList<TypesValues.CdyneLicense>();
	
	
	
	/**
	 * Pairs two key strings; both start as "", so an unset key reads as an empty string rather
	 * than null.
	 */
	public class CdyneLicense implements Serializable {
		String fwsKey="",cdyneLicenseKey="";

		public String getFwsKey() {
			return fwsKey;
		}

		public void setFwsKey(String fwsKey) {
			this.fwsKey = fwsKey;
		}

		public String getCdyneLicenseKey() {
			return cdyneLicenseKey;
		}

		public void setCdyneLicenseKey(String cdyneLicenseKey) {
			this.cdyneLicenseKey = cdyneLicenseKey;
		}
	}
	/**
	 * Hands back the stored list itself, not a copy, so adding to the result changes this holder;
	 * every list getter in this class behaves the same way.
	 */
	public ArrayList<CdyneLicense> getArrayCdyneLicense() {
		return arrayCdyneLicense;
	}

	/**
	 * Keeps the caller's list by reference, so later edits the caller makes to that list are
	 * visible through this holder.
	 */
	public void setArrayCdyneLicense(ArrayList<CdyneLicense> arrayCdyneLicense) {
		this.arrayCdyneLicense = arrayCdyneLicense;
	}

	/**
	 * One row of seven string columns, all starting as ""; srt_order is kept as text like every
	 * other column, so any numeric use needs parsing by the caller.
	 */
	public class CategoryCombine implements Serializable {
		String neaKey="",ctaKey="",leaKey="",category="",srt_order="",rlt_code="",ccaKey="";

		public String getCcaKey() {
			return ccaKey;
		}

		public void setCcaKey(String ccaKey) {
			this.ccaKey = ccaKey;
		}

		public String getSrt_order() {
			return srt_order;
		}

		public void setSrt_order(String srt_order) {
			this.srt_order = srt_order;
		}

		public String getRlt_code() {
			return rlt_code;
		}

		public void setRlt_code(String rlt_code) {
			this.rlt_code = rlt_code;
		}

		public String getNeaKey() {
			return neaKey;
		}

		public void setNeaKey(String neaKey) {
			this.neaKey = neaKey;
		}

		public String getCtaKey() {
			return ctaKey;
		}

		public void setCtaKey(String ctaKey) {
			this.ctaKey = ctaKey;
		}

		public String getLeaKey() {
			return leaKey;
		}

		public void setLeaKey(String leaKey) {
			this.leaKey = leaKey;
		}

		public String getCategory() {
			return category;
		}

		public void setCategory(String category) {
			this.category = category;
		}
	}

	public ArrayList<CategoryCombine> getArrayCategoryCombine() {
		return arrayCategoryCombine;
	}

	public void setArrayCategoryCombine(
			ArrayList<CategoryCombine> arrayCategoryCombine) {
		this.arrayCategoryCombine = arrayCategoryCombine;
	}

	/**
	 * Unlike the entries that start as "", its three fields start as null, so each getter returns
	 * null until its setter has run.
	 */
	public class RltCategory implements Serializable {
		private static final long serialVersionUID = 1L;
		String rltCode = null, c03Key = null, c03SubType = null;

		public String getRltCode() {
			return rltCode;
		}

		public void setRltCode(String rltCode) {
			this.rltCode = rltCode;
		}

		public String getC03Key() {
			return c03Key;
		}

		public void setC03Key(String c03Key) {
			this.c03Key = c03Key;
		}

		public String getC03SubType() {
			return c03SubType;
		}

		public void setC03SubType(String c03SubType) {
			this.c03SubType = c03SubType;
		}
	}

	/**
	 * Returns the live list; see getArrayCdyneLicense for the shared-reference rule.
	 */
	public ArrayList<RltCategory> getArrayRltCategory() {
		return arrayRltCategory;
	}

	public void setArrayRltCategory(ArrayList<RltCategory> arrayRltCategory) {
		this.arrayRltCategory = arrayRltCategory;
	}

	/**
	 * Name/value pair with no initial values, so both getters return null until set.
	 */
	public class Demographics implements Serializable {
		private static final long serialVersionUID = 1L;
		String mdcName, mdcValue;

		public String getMdcName() {
			return mdcName;
		}

		public void setMdcName(String mdcName) {
			this.mdcName = mdcName;
		}

		public String getMdcValue() {
			return mdcValue;
		}

		public void setMdcValue(String mdcValue) {
			this.mdcValue = mdcValue;
		}

	}

	public ArrayList<Demographics> getArrayDemographicsValues() {
		return arrayDemographicsValues;
	}

	public void setArrayDemographicsValues(
			ArrayList<Demographics> arrayDemographicsValues) {
		this.arrayDemographicsValues = arrayDemographicsValues;
	}

	/**
	 * State lookup entry; name and key both start as "", so an unfilled entry shows blank rather
	 * than null.
	 */
	public class StateValues implements Serializable {
		private static final long serialVersionUID = 1L;
		String stateName = "", stateKey = "";

		public String getStateName() {
			return stateName;
		}

		public void setStateName(String stateName) {
			this.stateName = stateName;
		}

		public String getStateKey() {
			return stateKey;
		}

		public void setStateKey(String stateKey) {
			this.stateKey = stateKey;
		}
	}

	public ArrayList<StateValues> getArrayStateValues() {
		return arrayStateValues;
	}

	public void setArrayStateValues(ArrayList<StateValues> arrayStateValues) {
		this.arrayStateValues = arrayStateValues;
	}

	/**
	 * Organization type lookup entry; key and label start as "".
	 */
	public class OrganizationTypesValues implements Serializable {
		private static final long serialVersionUID = 1L;
		String ogtKey = "", organizationType = "";

		public String getOgtKey() {
			return ogtKey;
		}

		public void setOgtKey(String ogtKey) {
			this.ogtKey = ogtKey;
		}

		public String getOrganizationType() {
			return organizationType;
		}

		public void setOrganizationType(String organizationType) {
			this.organizationType = organizationType;
		}

	}

	/**
	 * Committee type lookup entry; key and label start as "".
	 */
	public class CommitteeTypeValue implements Serializable {
		private static final long serialVersionUID = 1L;
		String ctpKey = "", committeeType = "";

		public String getCtpKey() {
			return ctpKey;
		}

		public void setCtpKey(String ctpKey) {
			this.ctpKey = ctpKey;
		}

		public String getCommitteeType() {
			return committeeType;
		}

		public void setCommitteeType(String committeeType) {
			this.committeeType = committeeType;
		}

	}

	/**
	 * Fields start as null; the setters assign without this. because each parameter name differs
	 * from its field only in letter case, for example aDT_KEY versus ADT_KEY.
	 */
	public class AddressTypeValues implements Serializable {
		private static final long serialVersionUID = 1L;
		String ADT_KEY, AddressType;

		public String getADT_KEY() {
			return ADT_KEY;
		}

		public void setADT_KEY(String aDT_KEY) {
			ADT_KEY = aDT_KEY;
		}

		public String getAddressType() {
			return AddressType;
		}

		public void setAddressType(String addressType) {
			AddressType = addressType;
		}

	}

	/**
	 * Same pattern as AddressTypeValues: null defaults, and setters whose parameter differs from
	 * the field only in case.
	 */
	public class PhoneTypeValues implements Serializable {
		private static final long serialVersionUID = 1L;
		String PHT_KEY, PhoneType;

		public String getPHT_KEY() {
			return PHT_KEY;
		}

		public void setPHT_KEY(String pHT_KEY) {
			PHT_KEY = pHT_KEY;
		}

		public String getPhoneType() {
			return PhoneType;
		}

		public void setPhoneType(String phoneType) {
			PhoneType = phoneType;
		}

	}

	/**
	 * The only entry class here with constructors; the two-argument form fills key and code in one
	 * step, for example holder.new EventRegistrationType(key, code), while the empty form leaves
	 * both null.
	 */
	public class EventRegistrationType implements Serializable {
		private static final long serialVersionUID = 1L;
		String  rgt_key, rgt_code;

		public EventRegistrationType() {
		}
		public EventRegistrationType(String rgt_key, String rgt_code) {
			this.rgt_key = rgt_key;
			this.rgt_code = rgt_code;
		}
		public String getRgt_key() {
			return rgt_key;
		}

		public void setRgt_key(String rgt_key) {
			this.rgt_key = rgt_key;
		}

		public String getRgt_code() {
			return rgt_code;
		}

		public void setRgt_code(String rgt_code) {
			this.rgt_code = rgt_code;
		}
	}

	/**
	 * Returns the live list; additions made through it land in this holder.
	 */
	public ArrayList<AddressTypeValues> getArrayAddressTypeValues() {
		return arrayAddressTypeValues;
	}

	public void setArrayAddressTypeValues(
			ArrayList<AddressTypeValues> arrayAddressTypeValues) {
		this.arrayAddressTypeValues = arrayAddressTypeValues;
	}

	public ArrayList<EventRegistrationType> getArrayEventRegistrationTypeValues() {
		return arrayEventRegistrationTypeValues;
	}

	public void setArrayEventRegistrationTypeValues(
			ArrayList<EventRegistrationType> arrayEventRegistrationTypeValues) {
		this.arrayEventRegistrationTypeValues = arrayEventRegistrationTypeValues;
	}

	public ArrayList<PhoneTypeValues> getArrayPhoneTypeValues() {
		return arrayPhoneTypeValues;
	}

	public void setArrayPhoneTypeValues(
			ArrayList<PhoneTypeValues> arrayPhoneTypeValues) {
		this.arrayPhoneTypeValues = arrayPhoneTypeValues;
	}

	/**
	 * Relationship key/code pair; both start as "".
	 */
	public class RelationshipTypes implements Serializable {
		private static final long serialVersionUID = 1L;
		String rltKey = "", rltCode = "";

		public String getRltKey() {
			return rltKey;
		}

		public void setRltKey(String rltKey) {
			this.rltKey = rltKey;
		}

		public String getRltCode() {
			return rltCode;
		}

		public void setRltCode(String rltCode) {
			this.rltCode = rltCode;
		}
	}

	public ArrayList<RelationshipTypes> getArrayRelationshipTypeValue() {
		return arrayRelationshipTypeValue;
	}

	public void setArrayRelationshipTypeValue(
			ArrayList<RelationshipTypes> arrayRelationshipTypeValue) {
		this.arrayRelationshipTypeValue = arrayRelationshipTypeValue;
	}

	public ArrayList<OrganizationTypesValues> getArrayOrganizationTypesValue() {
		return arrayOrganizationTypesValue;
	}

	public void setArrayOrganizationTypesValue(
			ArrayList<OrganizationTypesValues> arrayOrganizationTypesValue) {
		this.arrayOrganizationTypesValue = arrayOrganizationTypesValue;
	}

	public ArrayList<CommitteeTypeValue> getArrayCommitteeTypesValue() {
		return arrayCommitteeTypesValue;
	}

	public void setArrayCommitteeTypesValue(
			ArrayList<CommitteeTypeValue> arrayCommitteeTypesValue) {
		this.arrayCommitteeTypesValue = arrayCommitteeTypesValue;
	}

}
