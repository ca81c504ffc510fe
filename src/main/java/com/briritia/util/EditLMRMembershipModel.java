/*
 * Holds one person's membership record while it is being edited: identity keys, names, local,
 * work-location and employer organisation keys and names, role, start date and several further
 * keys, all kept as text. Boolean flags record which parts were edited or still need inserting, so
 * callers can tell what changed. Address, email and phone details live in three inner classes, and
 * one instance of each is created along with the model. Each inner class carries its own edited,
 * insert and primary flags and a shallow clone. The class only stores values; it performs no
 * checks and has no behaviour of its own.
 */
package com.briritia.util;

import java.io.Serializable;

public class EditLMRMembershipModel implements Cloneable{

	/**
	 * Text fields start out null, so a getter returns null for anything that was never set.
	 */
	String ixoKey=null;
	String cstKey=null;
	String firstName=null;
	String lastName=null;
	String localOrgcstKey=null;
	String WLOrgcstKey=null;
	String EMPOrgcstKey=null;
	String LOCALOrgName=null;
	/**
	 * This field has no initializer, but as a field it still defaults to null like the rest.
	 */
	String WLOrgName;
	String EMPLOYEROrgName=null;
	String OrganizationType=null;
	String Role=null;
	String StartDate=null;
	String ixo_work_location_ixo_key_ext=null;
	String ixo_employer_ixo_key_ext=null;
	/**
	 * The count is kept as text and never parsed here, so any numeric check is up to the caller.
	 */
	String noOfDeductions=null;


	String ixo_primary_work_location_flag_ext=null;
	/**
	 * These four upper-case fields are plain text holders with a getter and setter each; nothing
	 * in this class reads them.
	 */
	String LDCM=null;
	String FDCM=null;
	String LDPM=null;
	String FDNM=null;
	String prc_key=null;
	String neaKey=null;
	String ctaKey=null;
	String leaKey=null;
	String category=null;
	String ixtKey=null;
	String ccaCategory=null;
	String ccaKey=null;
	/**
	 * All flags start false, and only callers set or reset them; nothing in this class changes
	 * them on its own.
	 */
	boolean nameEdited=false;
	boolean membershipTypeEdited=false;
	boolean worklocationEdited=false;
	boolean optIn=false;
	/**
	 * Insert and edit flags are separate fields, so both can be true at the same time; the class
	 * does not keep them exclusive.
	 */
	boolean workLocationInsert=false;

	public String getCcaKey() {
		return ccaKey;
	}

	public void setCcaKey(String ccaKey) {
		this.ccaKey = ccaKey;
	}

	public String getCcaCategory() {
		return ccaCategory;
	}

	public void setCcaCategory(String ccaCategory) {
		this.ccaCategory = ccaCategory;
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

	public String getIxo_employer_ixo_key_ext() {
		return ixo_employer_ixo_key_ext;
	}

	public void setIxo_employer_ixo_key_ext(String ixo_employer_ixo_key_ext) {
		this.ixo_employer_ixo_key_ext = ixo_employer_ixo_key_ext;
	}

	public String getIxtKey() {
		return ixtKey;
	}

	public void setIxtKey(String ixtKey) {
		this.ixtKey = ixtKey;
	}

	public String getNoOfDeductions() {
		return noOfDeductions;
	}

	public void setNoOfDeductions(String noOfDeductions) {
		this.noOfDeductions = noOfDeductions;
	}

	public String getIxo_work_location_ixo_key_ext() {
		return ixo_work_location_ixo_key_ext;
	}

	public void setIxo_work_location_ixo_key_ext(
			String ixo_work_location_ixo_key_ext) {
		this.ixo_work_location_ixo_key_ext = ixo_work_location_ixo_key_ext;
	}

	public String getIxo_primary_work_location_flag_ext() {
		return ixo_primary_work_location_flag_ext;
	}

	public void setIxo_primary_work_location_flag_ext(
			String ixo_primary_work_location_flag_ext) {
		this.ixo_primary_work_location_flag_ext = ixo_primary_work_location_flag_ext;
	}

	public String getLDCM() {
		return LDCM;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so this plain
	 * assignment writes the field.
	 */
	public void setLDCM(String lDCM) {
		LDCM = lDCM;
	}

	public String getFDCM() {
		return FDCM;
	}

	public void setFDCM(String fDCM) {
		FDCM = fDCM;
	}

	public String getLDPM() {
		return LDPM;
	}

	public void setLDPM(String lDPM) {
		LDPM = lDPM;
	}

	public String getFDNM() {
		return FDNM;
	}

	public void setFDNM(String fDNM) {
		FDNM = fDNM;
	}

	public String getPrc_key() {
		return prc_key;
	}

	public void setPrc_key(String prc_key) {
		this.prc_key = prc_key;
	}


	public boolean isOptIn() {
		return optIn;
	}

	public void setOptIn(boolean optIn) {
		this.optIn = optIn;
	}

	public boolean isWorkLocationInsert() {
		return workLocationInsert;
	}

	public void setWorkLocationInsert(boolean workLocationInsert) {
		this.workLocationInsert = workLocationInsert;
	}

	public boolean isMembershipTypeEdited() {
		return membershipTypeEdited;
	}

	public void setMembershipTypeEdited(boolean membershipTypeEdited) {
		this.membershipTypeEdited = membershipTypeEdited;
	}

	public boolean isWorklocationEdited() {
		return worklocationEdited;
	}

	public void setWorklocationEdited(boolean worklocationEdited) {
		this.worklocationEdited = worklocationEdited;
	}

	public boolean isNameEdited() {
		return nameEdited;
	}

	public void setNameEdited(boolean nameEdited) {
		this.nameEdited = nameEdited;
	}

	public String getIxoKey() {
		return ixoKey;
	}

	public void setIxoKey(String ixoKey) {
		this.ixoKey = ixoKey;
	}

	public String getCstKey() {
		return cstKey;
	}

	public void setCstKey(String cstKey) {
		this.cstKey = cstKey;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getLocalOrgcstKey() {
		return localOrgcstKey;
	}

	public void setLocalOrgcstKey(String localOrgcstKey) {
		this.localOrgcstKey = localOrgcstKey;
	}

	public String getWLOrgcstKey() {
		return WLOrgcstKey;
	}

	public void setWLOrgcstKey(String wLOrgcstKey) {
		WLOrgcstKey = wLOrgcstKey;
	}

	public String getEMPOrgcstKey() {
		return EMPOrgcstKey;
	}

	public void setEMPOrgcstKey(String eMPOrgcstKey) {
		EMPOrgcstKey = eMPOrgcstKey;
	}

	public String getLOCALOrgName() {
		return LOCALOrgName;
	}

	public void setLOCALOrgName(String lOCALOrgName) {
		LOCALOrgName = lOCALOrgName;
	}

	public String getWLOrgName() {
		return WLOrgName;
	}

	public void setWLOrgName(String wLOrgName) {
		WLOrgName = wLOrgName;
	}

	public String getEMPLOYEROrgName() {
		return EMPLOYEROrgName;
	}

	public void setEMPLOYEROrgName(String eMPLOYEROrgName) {
		EMPLOYEROrgName = eMPLOYEROrgName;
	}

	public String getOrganizationType() {
		return OrganizationType;
	}

	public void setOrganizationType(String organizationType) {
		OrganizationType = organizationType;
	}

	public String getRole() {
		return Role;
	}

	public void setRole(String role) {
		Role = role;
	}

	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}
	
	/**
	 * Created eagerly with this model as its enclosing instance, so the getter returns null only
	 * after a null is passed to the setter.
	 */
	LMRAddressValues lmrAddressValues=new LMRAddressValues();
	public LMRAddressValues getLmrAddressValues() {
		return lmrAddressValues;
	}

	/**
	 * Because the inner class is not static, a replacement has to be made through some model
	 * instance, and it may belong to a different model.
	 */
	public void setLmrAddressValues(LMRAddressValues lmrAddressValues) {
		this.lmrAddressValues = lmrAddressValues;
	}
	LMREmailValues lmrEmailValues=new LMREmailValues();
	public LMREmailValues getLmrEmailValues() {
		return lmrEmailValues;
	}

	public void setLmrEmailValues(LMREmailValues lmrEmailValues) {
		this.lmrEmailValues = lmrEmailValues;
	}
	LMRPhoneValues lmrPhoneValues=new LMRPhoneValues();
	public LMRPhoneValues getLmrPhoneValues() {
		return lmrPhoneValues;
	}

	public void setLmrPhoneValues(LMRPhoneValues lmrPhoneValues) {
		this.lmrPhoneValues = lmrPhoneValues;
	}
	/**
	 * A non-static inner class, so each instance keeps a reference to the model that created it,
	 * and a clone keeps that same reference.
	 */
	public class LMRAddressValues implements Serializable, Cloneable{
		/**
		 * A fixed serialVersionUID lets data written by one build be read by another as long as
		 * the fields stay compatible.
		 */
		private static final long serialVersionUID = 1L;
		String cxa_key=null;
		String cxa_adt_key=null;
		String adr_key=null;
		String address_type=null;
		String address1=null;
		String address2=null;
		String addressCity=null;
		String addressState=null;
		String addressCountry=null;
		String addressZip=null;
		/**
		 * Kept separately from city, state and zip; no code here builds it from them or checks
		 * that they agree.
		 */
		String csz = null;
		boolean addressEdited=false;
		boolean addressInsert=false;
		
		public boolean isAddressInsert() {
			return addressInsert;
		}

		public void setAddressInsert(boolean addressInsert) {
			this.addressInsert = addressInsert;
		}

		public String getCxa_key() {
			return cxa_key;
		}

		public void setCxa_key(String cxa_key) {
			this.cxa_key = cxa_key;
		}

		public String getCxa_adt_key() {
			return cxa_adt_key;
		}

		public void setCxa_adt_key(String cxa_adt_key) {
			this.cxa_adt_key = cxa_adt_key;
		}

		public String getAdr_key() {
			return adr_key;
		}

		public void setAdr_key(String adr_key) {
			this.adr_key = adr_key;
		}

		public String getAddress_type() {
			return address_type;
		}

		public void setAddress_type(String address_type) {
			this.address_type = address_type;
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

		public String getAddressCity() {
			return addressCity;
		}

		public void setAddressCity(String addressCity) {
			this.addressCity = addressCity;
		}

		public String getAddressState() {
			return addressState;
		}

		public void setAddressState(String addressState) {
			this.addressState = addressState;
		}

		public String getAddressCountry() {
			return addressCountry;
		}

		public void setAddressCountry(String addressCountry) {
			this.addressCountry = addressCountry;
		}

		public String getAddressZip() {
			return addressZip;
		}

		public void setAddressZip(String addressZip) {
			this.addressZip = addressZip;
		}

		public String getCsz() {
			return csz;
		}

		public void setCsz(String csz) {
			this.csz = csz;
		}
		 /**
		  * Has no initializer, so it is 0 until set; which values count as primary is up to the
		  * callers.
		  */
		 int address_primaryFlag;

		public int getAddress_primaryFlag() {
			return address_primaryFlag;
		}

		public void setAddress_primaryFlag(int address_primaryFlag) {
			this.address_primaryFlag = address_primaryFlag;
		}
		
		public boolean isAddressEdited() {
			return addressEdited;
		}

		public void setAddressEdited(boolean addressEdited) {
			this.addressEdited = addressEdited;
		}
		
		/**
		 * super.clone makes a shallow copy: text fields point to the same immutable strings and
		 * flags are copied by value. The class implements Cloneable, so the declared exception is
		 * not thrown here, but callers must still handle it.
		 */
		@Override
        public Object clone() throws CloneNotSupportedException {
                return super.clone();
        }

		@Override
		public boolean equals(Object o) {
			// Falls back to Object.equals, so two instances are equal only if they are the same
			// object, even when every field matches.
			return super.equals(o);
		}

		@Override
		public String toString() {
			// Returns Object's class-name-and-hash form, not the field values.
			return super.toString();
		}

	}
	/**
	 * Holds a single email entry with its key, type, primary flag and edited and insert flags.
	 */
	public class LMREmailValues implements Serializable, Cloneable{
		private static final long serialVersionUID = 1L;
		String  eml_key=null;
		String  email_type=null;
		String  email=null;
		/**
		 * Defaults to 0 until a caller sets it.
		 */
		int emailPrimaryFlag;
		boolean emailEdited=false;
		boolean emailInsert=false;
		
		public boolean isEmailInsert() {
			return emailInsert;
		}

		public void setEmailInsert(boolean emailInsert) {
			this.emailInsert = emailInsert;
		}

		public String getEml_key() {
			return eml_key;
		}

		public void setEml_key(String eml_key) {
			this.eml_key = eml_key;
		}

		public String getEmail_type() {
			return email_type;
		}

		public void setEmail_type(String email_type) {
			this.email_type = email_type;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}
		
		public int getEmailPrimaryFlag() {
			return emailPrimaryFlag;
		}

		public void setEmailPrimaryFlag(int emailPrimaryFlag) {
			this.emailPrimaryFlag = emailPrimaryFlag;
		}

		public boolean isEmailEdited() {
			return emailEdited;
		}

		public void setEmailEdited(boolean emailEdited) {
			this.emailEdited = emailEdited;
		}
		
		@Override
        public Object clone() throws CloneNotSupportedException {
                // Shallow copy again: the email strings are shared and the flags are copied.
                return super.clone();
        }

		@Override
		public boolean equals(Object o) {
			// Identity equality, so it is unsuitable for comparing entries by content.
			return super.equals(o);
		}

		@Override
		public String toString() {
			return super.toString();
		}
	}
	/**
	 * Holds a single phone entry with three keys, a type, and separate phone and phoneNumber text;
	 * no code here relates the two numbers.
	 */
	public class LMRPhoneValues implements Serializable, Cloneable{
		private static final long serialVersionUID = 1L;
		String cph_key=null;
		String cph_pht_key=null;
		String phn_key=null;
		String type=null;
		String phone=null;
		String phoneNumber=null;
		/**
		 * Defaults to 0 until a caller sets it.
		 */
		int phonePrimaryFlag;
		boolean phoneInsert=false;
		
		public boolean isPhoneInsert() {
			return phoneInsert;
		}

		public void setPhoneInsert(boolean phoneInsert) {
			this.phoneInsert = phoneInsert;
		}

		public String getCph_key() {
			return cph_key;
		}

		public void setCph_key(String cph_key) {
			this.cph_key = cph_key;
		}

		public String getCph_pht_key() {
			return cph_pht_key;
		}

		public void setCph_pht_key(String cph_pht_key) {
			this.cph_pht_key = cph_pht_key;
		}

		public String getPhn_key() {
			return phn_key;
		}

		public void setPhn_key(String phn_key) {
			this.phn_key = phn_key;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getPhoneNumber() {
			return phoneNumber;
		}

		public void setPhoneNumber(String phoneNumber) {
			this.phoneNumber = phoneNumber;
		}
		
		public int getPhonePrimaryFlag() {
			return phonePrimaryFlag;
		}

		public void setPhonePrimaryFlag(int phonePrimaryFlag) {
			this.phonePrimaryFlag = phonePrimaryFlag;
		}

		public boolean isPhoneEdited() {
			return phoneEdited;
		}

		public void setPhoneEdited(boolean phoneEdited) {
			this.phoneEdited = phoneEdited;
		}

		/**
		 * Declared after its accessors, which Java allows; it is false before any getter can run.
		 */
		boolean phoneEdited=false;
		@Override
		public String toString() {
			// Object's default text, not the phone values.
			return super.toString();
		}

		@Override
		public boolean equals(Object o) {
			// Identity comparison, as in the other two inner classes.
			return super.equals(o);
		}

		@Override
        public Object clone() throws CloneNotSupportedException {
                // Shallow copy that keeps the same enclosing model reference and shares the
                // strings.
                return super.clone();
        }
	}
}
