/*
 * Carries what a member sign-in returns: customer keys, name, organization, record number,
 * designation, title, phone, email, a mobile access flag and a login user type. It also holds two
 * lists of organizations tied to the member. Callers fill it one field at a time with setters and
 * read it back with getters, and nothing checks that the fields agree with each other. The two
 * nested types are inner classes, so their instances are created through a response object.
 */
package com.briritia.util;

import java.io.Serializable;
import java.util.ArrayList;

public class MemAuthenticationResponce {
	/**
	 * These scalar fields have no initializer and stay null until set; only LoginUserType starts
	 * as an empty string.
	 */
	String cst_key;
	String ind_cst_key;
	String FirstName;
	String LastName;
	String OrganizationName;
	String Cstrecno;
	String Designation;
	String Title;
	String Phone;
	String Email;
	String MobileAccessFlag;
	String LoginUserType = "";
	/**
	 * Both organization lists start empty, so a response whose lists were never set can still be
	 * iterated; setting either list to null removes that guarantee.
	 */
	ArrayList<LocalOrganizatiion> localOrganizationList = new ArrayList<LocalOrganizatiion>();

	ArrayList<RelatedLocalOrganizatiion> relatedLocalOrganizatiionList = new ArrayList<RelatedLocalOrganizatiion>();

	public ArrayList<RelatedLocalOrganizatiion> getRelatedLocalOrganizatiionList() {
		return relatedLocalOrganizatiionList;
	}

	public void setRelatedLocalOrganizatiionList(ArrayList<RelatedLocalOrganizatiion> relatedLocalOrganizatiionList) {
		this.relatedLocalOrganizatiionList = relatedLocalOrganizatiionList;
	}

	public String getCst_key() {
		return cst_key;
	}

	public void setCst_key(String cst_key) {
		this.cst_key = cst_key;
	}

	public String getInd_cst_key() {
		return ind_cst_key;
	}

	public void setInd_cst_key(String ind_cst_key) {
		this.ind_cst_key = ind_cst_key;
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

	public String getOrganizationName() {
		return OrganizationName;
	}

	public void setOrganizationName(String organizationName) {
		OrganizationName = organizationName;
	}

	public String getCstrecno() {
		return Cstrecno;
	}

	public void setCstrecno(String cstrecno) {
		Cstrecno = cstrecno;
	}

	public String getDesignation() {
		return Designation;
	}

	public void setDesignation(String designation) {
		Designation = designation;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getMobileAccessFlag() {
		return MobileAccessFlag;
	}

	public void setMobileAccessFlag(String mobileAccessFlag) {
		MobileAccessFlag = mobileAccessFlag;
	}

	public String getLoginUserType() {
		return LoginUserType;
	}

	public void setLoginUserType(String loginUserType) {
		LoginUserType = loginUserType;
	}

	public ArrayList<LocalOrganizatiion> getLocalOrganizationList() {
		return localOrganizationList;
	}

	public void setLocalOrganizationList(ArrayList<LocalOrganizatiion> localOrganizationList) {
		this.localOrganizationList = localOrganizationList;
	}

	/**
	 * Prints every scalar field and localOrganizationList, whose entries render through
	 * LocalOrganizatiion.toString. relatedLocalOrganizatiionList is left out, and unset fields
	 * print as null.
	 */
	@Override
	public String toString() {
		return "MemAuthenticationResponce [cst_key=" + cst_key + ", ind_cst_key=" + ind_cst_key + ", FirstName="
				+ FirstName + ", LastName=" + LastName + ", OrganizationName=" + OrganizationName + ", Cstrecno="
				+ Cstrecno + ", Designation=" + Designation + ", Title=" + Title + ", Phone=" + Phone + ", Email=" + Email
				+ ", MobileAccessFlag=" + MobileAccessFlag + ", LoginUserType=" + LoginUserType
				+ ", localOrganizationList=" + localOrganizationList + "]";
	}

	/**
	 * One organization link: its ixo key, the organization's customer key, its name and a
	 * relationship code, all null until set. The fixed serialVersionUID keeps the stream version
	 * the same across rebuilds as long as the fields stay compatible.
	 */
	public class LocalOrganizatiion implements Serializable {

		private static final long serialVersionUID = 1L;
		String ixoKey;
		String localOrgCstKey;
		String organization;
		String relationshipCode;

		public String getIxoKey() {
			return ixoKey;
		}

		public void setIxoKey(String ixoKey) {
			this.ixoKey = ixoKey;
		}

		public String getLocalOrgCstKey() {
			return localOrgCstKey;
		}

		public void setLocalOrgCstKey(String localOrgCstKey) {
			this.localOrgCstKey = localOrgCstKey;
		}

		public String getOrganization() {
			return organization;
		}

		public void setOrganization(String organization) {
			this.organization = organization;
		}

		public String getRelationshipCode() {
			return relationshipCode;
		}

		public void setRelationshipCode(String relationshipCode) {
			this.relationshipCode = relationshipCode;
		}

		/**
		 * Lists all four fields; the outer toString calls it for each entry when it prints the
		 * list.
		 */
		@Override
		public String toString() {
			return "LocalOrganizatiion [ixoKey=" + ixoKey + ", localOrgCstKey=" + localOrgCstKey + ", organization="
					+ organization + ", relationshipCode=" + relationshipCode + "]";
		}
	}

	/**
	 * A related local as a key and name pair. Both start empty, and since there is no toString
	 * override, an instance prints as Object's default text.
	 */
	public class RelatedLocalOrganizatiion implements Serializable {

		private static final long serialVersionUID = 1L;
		String relatedLocalKey = "";
		String relatedLocalName = "";

		public String getRelatedLocalKey() {
			return relatedLocalKey;
		}

		public void setRelatedLocalKey(String relatedLocalKey) {
			this.relatedLocalKey = relatedLocalKey;
		}

		public String getRelatedLocalName() {
			return relatedLocalName;
		}

		public void setRelatedLocalName(String relatedLocalName) {
			this.relatedLocalName = relatedLocalName;
		}
	}
}
