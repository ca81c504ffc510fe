package com.briritia.util;

import java.io.Serializable;
import java.util.ArrayList;

public class OrganizationProfileValues implements Serializable{
	private static final long serialVersionUID = 1L;
	String cst_key="",
			org_cst_key="",
			organizationName="",
			Phone="",
			emailId="",
			ProfileLabel="",
			cstMember="",
			cstMemberJoinDate="",
			cstMemberType="",
			primaryContactKey="", primaryContact="";
	String organizationType = "";
	/**
	 * @return the organizationType
	 */
	public String getOrganizationType() {
		return organizationType;
	}
	/**
	 * @param organizationType the organizationType to set
	 */
	public void setOrganizationType(String organizationType) {
		this.organizationType = organizationType;
	}
	/**
	 * @return the primaryContactKey
	 */
	public String getPrimaryContactKey() {
		return primaryContactKey;
	}
	/**
	 * @param primaryContactKey the primaryContactKey to set
	 */
	public void setPrimaryContactKey(String primaryContactKey) {
		this.primaryContactKey = primaryContactKey;
	}
	/**
	 * @return the primaryContact
	 */
	public String getPrimaryContact() {
		return primaryContact;
	}
	/**
	 * @param primaryContact the primaryContact to set
	 */
	public void setPrimaryContact(String primaryContact) {
		this.primaryContact = primaryContact;
	}

	ArrayList<OrgPhone> arrayOrgPhone= new ArrayList<OrgPhone>();
	ArrayList<OrgAddress> arrayOrgAdds=new ArrayList<OrgAddress>();
	ArrayList<OrgIndividuals> arrayOrgInd=new ArrayList<OrgIndividuals>();
	ArrayList<Membership> arrayOrgMembership=new ArrayList<Membership>();
	ArrayList<OrgCommitteeParticipation> arrayOrgCommitteeParticipant=new ArrayList<OrgCommitteeParticipation>();
	ArrayList<OrgRelatedOrganizations> arrayOrgRelatedOrganization=new ArrayList<OrgRelatedOrganizations>();
	ArrayList<DuesSetup> arrayOrgDuesSetup=new ArrayList<DuesSetup>();
	ArrayList<LmrRelation> arrayOrgLmrRelation=new ArrayList<LmrRelation>();
	ArrayList<LmrRelationActive> arrayOrgLmrRelationActive=new ArrayList<LmrRelationActive>();
	ArrayList<LmrRelationAFP> arrayOrgLmrRelationAFP=new ArrayList<LmrRelationAFP>();

	public OrganizationProfileValues(){}
	public OrganizationProfileValues(String cst_key, String org_cst_key, String organizationName,String Phone,String ProfileLabel) {
		this.cst_key=cst_key;
		this.org_cst_key=org_cst_key;
		this.organizationName=organizationName;
		this.Phone=Phone;
		this.ProfileLabel=ProfileLabel;
	}
	/**
	 * @return the cst_key
	 */
	public String getCst_key() {
		return cst_key;
	}
	/**
	 * @param cst_key the cst_key to set
	 */
	public void setCst_key(String cst_key) {
		this.cst_key = cst_key;
	}
	/**
	 * @return the org_cst_key
	 */
	public String getOrg_cst_key() {
		return org_cst_key;
	}
	/**
	 * @param org_cst_key the org_cst_key to set
	 */
	public void setOrg_cst_key(String org_cst_key) {
		this.org_cst_key = org_cst_key;
	}
	/**
	 * @return the organizationName
	 */
	public String getOrganizationName() {
		return organizationName;
	}
	/**
	 * @param organizationName the organizationName to set
	 */
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
	/**
	 * @return the phone
	 */
	public String getPhone() {
		return Phone;
	}
	/**
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		Phone = phone;
	}
	/**
	 * @return the emailId
	 */
	public String getEmailId() {
		return emailId;
	}
	/**
	 * @param emailId the emailId to set
	 */
	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}
	/**
	 * @return the profileLabel
	 */
	public String getProfileLabel() {
		return ProfileLabel;
	}
	/**
	 * @param profileLabel the profileLabel to set
	 */
	public void setProfileLabel(String profileLabel) {
		ProfileLabel = profileLabel;
	}
	/**
	 * @return the cstMember
	 */
	public String getCstMember() {
		return cstMember;
	}
	/**
	 * @param cstMember the cstMember to set
	 */
	public void setCstMember(String cstMember) {
		this.cstMember = cstMember;
	}
	/**
	 * @return the cstMemberJoinDate
	 */
	public String getCstMemberJoinDate() {
		return cstMemberJoinDate;
	}
	/**
	 * @param cstMemberJoinDate the cstMemberJoinDate to set
	 */
	public void setCstMemberJoinDate(String cstMemberJoinDate) {
		this.cstMemberJoinDate = cstMemberJoinDate;
	}
	/**
	 * @return the cstMemberType
	 */
	public String getCstMemberType() {
		return cstMemberType;
	}
	/**
	 * @param cstMemberType the cstMemberType to set
	 */
	public void setCstMemberType(String cstMemberType) {
		this.cstMemberType = cstMemberType;
	}

	public ArrayList<LmrRelationActive> getArrayOrgLmrRelationActive() {
		return arrayOrgLmrRelationActive;
	}
	public void setArrayOrgLmrRelationActive(
			ArrayList<LmrRelationActive> arrayOrgLmrRelationActive) {
		this.arrayOrgLmrRelationActive = arrayOrgLmrRelationActive;
	}
	public ArrayList<LmrRelationAFP> getArrayOrgLmrRelationAFP() {
		return arrayOrgLmrRelationAFP;
	}
	public void setArrayOrgLmrRelationAFP(
			ArrayList<LmrRelationAFP> arrayOrgLmrRelationAFP) {
		this.arrayOrgLmrRelationAFP = arrayOrgLmrRelationAFP;
	}
	public ArrayList<LmrRelation> getArrayOrgLmrRelation() {
		return arrayOrgLmrRelation;
	}
	public void setArrayOrgLmrRelation(
			ArrayList<LmrRelation> arrayOrgLmrRelation) {
		this.arrayOrgLmrRelation = arrayOrgLmrRelation;
	}
	public ArrayList<DuesSetup> getArrayOrgDuesSetup() {
		return arrayOrgDuesSetup;
	}
	public void setArrayOrgDuesSetup(ArrayList<DuesSetup> arrayOrgDuesSetup) {
		this.arrayOrgDuesSetup = arrayOrgDuesSetup;
	}
	public ArrayList<OrgRelatedOrganizations> getArrayOrgRelatedOrganization() {
		return arrayOrgRelatedOrganization;
	}
	public void setArrayOrgRelatedOrganization(
			ArrayList<OrgRelatedOrganizations> arrayOrgRelatedOrganization) {
		this.arrayOrgRelatedOrganization = arrayOrgRelatedOrganization;
	}
	public ArrayList<OrgCommitteeParticipation> getArrayOrgCommitteeParticipant() {
		return arrayOrgCommitteeParticipant;
	}
	public void setArrayOrgCommitteeParticipant(
			ArrayList<OrgCommitteeParticipation> arrayOrgCommitteeParticipant) {
		this.arrayOrgCommitteeParticipant = arrayOrgCommitteeParticipant;
	}
	public ArrayList<OrgPhone> getArrayOrgPhone() {
		return arrayOrgPhone;
	}
	public void setArrayOrgPhone(ArrayList<OrgPhone> arrayOrgPhone) {
		this.arrayOrgPhone = arrayOrgPhone;
	}
	public ArrayList<OrgAddress> getArrayOrgAdds() {
		return arrayOrgAdds;
	}
	public void setArrayOrgAdds(ArrayList<OrgAddress> arrayOrgAdds) {
		this.arrayOrgAdds = arrayOrgAdds;
	}
	public ArrayList<OrgIndividuals> getArrayOrgInd() {
		return arrayOrgInd;
	}
	public void setArrayOrgInd(ArrayList<OrgIndividuals> arrayOrgInd) {
		this.arrayOrgInd = arrayOrgInd;
	}

	public ArrayList<Membership> getArrayOrgMembership() {
		return arrayOrgMembership;
	}
	public void setArrayOrgMembership(ArrayList<Membership> arrayOrgMembership) {
		this.arrayOrgMembership = arrayOrgMembership;
	}
	public class OrgPhone implements Serializable{
		String cph_key="",
				cph_pht_key="",
				phn_key="",
				phType="",
				phoneNumber="",
				primaryFlag="",
				editFlag="";
		public OrgPhone() {
		}
		public OrgPhone(String cph_key, String cph_pht_key, String phn_key,
				String phType, String phoneNumber,String primaryFlag,
				String editFlag) {
			super();
			this.cph_key = cph_key;
			this.cph_pht_key = cph_pht_key;
			this.phn_key = phn_key;
			this.phType = phType;
			this.phoneNumber = phoneNumber;
			this.primaryFlag=primaryFlag;
			this.editFlag=editFlag;
		}
		/**
		 * @return the cph_key
		 */
		public String getCph_key() {
			return cph_key;
		}
		/**
		 * @param cph_key the cph_key to set
		 */
		public void setCph_key(String cph_key) {
			this.cph_key = cph_key;
		}
		/**
		 * @return the cph_pht_key
		 */
		public String getCph_pht_key() {
			return cph_pht_key;
		}
		/**
		 * @param cph_pht_key the cph_pht_key to set
		 */
		public void setCph_pht_key(String cph_pht_key) {
			this.cph_pht_key = cph_pht_key;
		}
		/**
		 * @return the phn_key
		 */
		public String getPhn_key() {
			return phn_key;
		}
		/**
		 * @param phn_key the phn_key to set
		 */
		public void setPhn_key(String phn_key) {
			this.phn_key = phn_key;
		}
		/**
		 * @return the phType
		 */
		public String getPhType() {
			return phType;
		}
		/**
		 * @param phType the phType to set
		 */
		public void setPhType(String phType) {
			this.phType = phType;
		}
		/**
		 * @return the phoneNumber
		 */
		public String getPhoneNumber() {
			return phoneNumber;
		}
		/**
		 * @param phoneNumber the phoneNumber to set
		 */
		public void setPhoneNumber(String phoneNumber) {
			this.phoneNumber = phoneNumber;
		}
		/**
		 * @return the primaryFlag
		 */
		public String getPrimaryFlag() {
			return primaryFlag;
		}
		/**
		 * @param primaryFlag the primaryFlag to set
		 */
		public void setPrimaryFlag(String primaryFlag) {
			this.primaryFlag = primaryFlag;
		}
		public String getEditFlag() {
			return editFlag;
		}
		public void setEditFlag(String editFlag) {
			this.editFlag = editFlag;
		}
	}//Close of Class OrgPhone
	public class OrgAddress implements Serializable{
		String cxa_key="",
				cxa_adt_key="",
				adr_key="",
				addsType="",
				OrgAddress1="",
				OrgAddress2="",
				OrgAddressCity="",
				OrgAddressState="",
				OrgAddressCountry="",
				OrgAddressZip="",
				OrgCSZ="", PrimaryFlag="", Editflag="";
		
		public OrgAddress() {
		}
		
		public OrgAddress(String cxa_key, String cxa_adt_key, String adr_key,
				String addsType, String orgAddress1, String orgAddress2,
				String orgAddressCity, String orgAddressState,
				String orgAddressCountry, String orgAddressZip, String orgCSZ,
				String primaryFlag, String editflag) {
			super();
			this.cxa_key = cxa_key;
			this.cxa_adt_key = cxa_adt_key;
			this.adr_key = adr_key;
			this.addsType = addsType;
			OrgAddress1 = orgAddress1;
			OrgAddress2 = orgAddress2;
			OrgAddressCity = orgAddressCity;
			OrgAddressState = orgAddressState;
			OrgAddressCountry = orgAddressCountry;
			OrgAddressZip = orgAddressZip;
			OrgCSZ = orgCSZ;
			PrimaryFlag = primaryFlag;
			Editflag = editflag;
		}

		/**
		 * @return the cxa_key
		 */
		public String getCxa_key() {
			return cxa_key;
		}

		/**
		 * @param cxa_key the cxa_key to set
		 */
		public void setCxa_key(String cxa_key) {
			this.cxa_key = cxa_key;
		}

		/**
		 * @return the cxa_adt_key
		 */
		public String getCxa_adt_key() {
			return cxa_adt_key;
		}

		/**
		 * @param cxa_adt_key the cxa_adt_key to set
		 */
		public void setCxa_adt_key(String cxa_adt_key) {
			this.cxa_adt_key = cxa_adt_key;
		}

		/**
		 * @return the adr_key
		 */
		public String getAdr_key() {
			return adr_key;
		}

		/**
		 * @param adr_key the adr_key to set
		 */
		public void setAdr_key(String adr_key) {
			this.adr_key = adr_key;
		}

		/**
		 * @return the addsType
		 */
		public String getAddsType() {
			return addsType;
		}

		/**
		 * @param addsType the addsType to set
		 */
		public void setAddsType(String addsType) {
			this.addsType = addsType;
		}

		/**
		 * @return the orgAddress1
		 */
		public String getOrgAddress1() {
			return OrgAddress1;
		}

		public String getOrgAddress2() {
			return OrgAddress2;
		}
		
		public void setOrgAddress2(String orgAddress2) {
			OrgAddress2 = orgAddress2;
		}

		/**
		 * @param orgAddress1 the orgAddress1 to set
		 */
		public void setOrgAddress1(String orgAddress1) {
			OrgAddress1 = orgAddress1;
		}

		/**
		 * @return the orgAddressCity
		 */
		public String getOrgAddressCity() {
			return OrgAddressCity;
		}

		/**
		 * @param orgAddressCity the orgAddressCity to set
		 */
		public void setOrgAddressCity(String orgAddressCity) {
			OrgAddressCity = orgAddressCity;
		}

		/**
		 * @return the orgAddressState
		 */
		public String getOrgAddressState() {
			return OrgAddressState;
		}

		/**
		 * @param orgAddressState the orgAddressState to set
		 */
		public void setOrgAddressState(String orgAddressState) {
			OrgAddressState = orgAddressState;
		}

		/**
		 * @return the orgAddressCountry
		 */
		public String getOrgAddressCountry() {
			return OrgAddressCountry;
		}

		/**
		 * @param orgAddressCountry the orgAddressCountry to set
		 */
		public void setOrgAddressCountry(String orgAddressCountry) {
			OrgAddressCountry = orgAddressCountry;
		}

		/**
		 * @return the orgAddressZip
		 */
		public String getOrgAddressZip() {
			return OrgAddressZip;
		}

		/**
		 * @param orgAddressZip the orgAddressZip to set
		 */
		public void setOrgAddressZip(String orgAddressZip) {
			OrgAddressZip = orgAddressZip;
		}

		/**
		 * @return the orgCSZ
		 */
		public String getOrgCSZ() {
			return OrgCSZ;
		}

		/**
		 * @param orgCSZ the orgCSZ to set
		 */
		public void setOrgCSZ(String orgCSZ) {
			OrgCSZ = orgCSZ;
		}

		/**
		 * @return the primaryFlag
		 */
		public String getPrimaryFlag() {
			return PrimaryFlag;
		}

		/**
		 * @param primaryFlag the primaryFlag to set
		 */
		public void setPrimaryFlag(String primaryFlag) {
			PrimaryFlag = primaryFlag;
		}

		/**
		 * @return the editflag
		 */
		public String getEditflag() {
			return Editflag;
		}

		/**
		 * @param editflag the editflag to set
		 */
		public void setEditflag(String editflag) {
			Editflag = editflag;
		}
	}// Close of Class OrgAddress
	public class OrgIndividuals implements Serializable{
		String ixo_key="",
				ind_cst_key="",
				names="",
				FirstName="",
				LastName="",
				Type="",
				Title="",
				ixoenddate="", 
				MembershipMarkRemovalStatus = ""; 
		public OrgIndividuals() {
		}
		public OrgIndividuals(String ixo_key, String ind_cst_key,
				String FirstName, String LastName, String Type, String Title,
				String MembershipMarkRemovalStatus) {
			super();
			this.ixo_key = ixo_key;
			this.ind_cst_key = ind_cst_key;
			this.FirstName = FirstName;
			this.LastName = LastName;
			this.Type = Type;
			this.Title = Title;
			this.MembershipMarkRemovalStatus = MembershipMarkRemovalStatus;
		}
		
		/**
		 * @return the membershipMarkRemovalStatus
		 */
		public String getMembershipMarkRemovalStatus() {
			return MembershipMarkRemovalStatus;
		}
		/**
		 * @param membershipMarkRemovalStatus the membershipMarkRemovalStatus to set
		 */
		public void setMembershipMarkRemovalStatus(String membershipMarkRemovalStatus) {
			MembershipMarkRemovalStatus = membershipMarkRemovalStatus;
		}
		/**
		 * @return the ixo_key
		 */
		public String getIxo_key() {
			return ixo_key;
		}
		/**
		 * @param ixo_key the ixo_key to set
		 */
		public void setIxo_key(String ixo_key) {
			this.ixo_key = ixo_key;
		}
		/**
		 * @return the ind_cst_key
		 */
		public String getInd_cst_key() {
			return ind_cst_key;
		}
		/**
		 * @param ind_cst_key the ind_cst_key to set
		 */
		public void setInd_cst_key(String ind_cst_key) {
			this.ind_cst_key = ind_cst_key;
		}
		/**
		 * @return the names
		 */
		public String getNames() {
			return names;
		}
		/**
		 * @param names the names to set
		 */
		public void setNames(String names) {
			this.names = names;
		}
		/**
		 * @return the firstName
		 */
		public String getFirstName() {
			return FirstName;
		}
		/**
		 * @param firstName the firstName to set
		 */
		public void setFirstName(String firstName) {
			FirstName = firstName;
		}
		/**
		 * @return the lastName
		 */
		public String getLastName() {
			return LastName;
		}
		/**
		 * @param lastName the lastName to set
		 */
		public void setLastName(String lastName) {
			LastName = lastName;
		}
		/**
		 * @return the type
		 */
		public String getType() {
			return Type;
		}
		/**
		 * @param type the type to set
		 */
		public void setType(String type) {
			Type = type;
		}
		/**
		 * @return the title
		 */
		public String getTitle() {
			return Title;
		}
		/**
		 * @param title the title to set
		 */
		public void setTitle(String title) {
			Title = title;
		}
		/**
		 * @return the ixoenddate
		 */
		public String getIxoenddate() {
			return ixoenddate;
		}
		/**
		 * @param ixoenddate the ixoenddate to set
		 */
		public void setIxoenddate(String ixoenddate) {
			this.ixoenddate = ixoenddate;
		}
		
	}//Close of Class OrgIndividuals
	public class Membership implements Serializable{
		private static final long serialVersionUID = 1L;
		String mbrKey="",
				mbrCstKey="",
				type="",
				memberType="",
				chapterName="",
				memberJoinDate="",
				memberStartDate="",
				memberEndDate="";
		public Membership() {
		}
		public Membership(String mbrKey, String mbrCstKey, String type,
				String chapterName, String memberJoinDate,
				String memberStartDate, String memberEndDate) {
			super();
			this.mbrKey = mbrKey;
			this.mbrCstKey = mbrCstKey;
			this.type = type;
			this.chapterName = chapterName;
			this.memberJoinDate = memberJoinDate;
			this.memberStartDate = memberStartDate;
			this.memberEndDate = memberEndDate;
		}
		/**
		 * @return the mbrKey
		 */
		public String getMbrKey() {
			return mbrKey;
		}
		/**
		 * @param mbrKey the mbrKey to set
		 */
		public void setMbrKey(String mbrKey) {
			this.mbrKey = mbrKey;
		}
		/**
		 * @return the mbrCstKey
		 */
		public String getMbrCstKey() {
			return mbrCstKey;
		}
		/**
		 * @param mbrCstKey the mbrCstKey to set
		 */
		public void setMbrCstKey(String mbrCstKey) {
			this.mbrCstKey = mbrCstKey;
		}
		/**
		 * @return the type
		 */
		public String getType() {
			return type;
		}
		/**
		 * @param type the type to set
		 */
		public void setType(String type) {
			this.type = type;
		}
		/**
		 * @return the memberType
		 */
		public String getMemberType() {
			return memberType;
		}
		/**
		 * @param memberType the memberType to set
		 */
		public void setMemberType(String memberType) {
			this.memberType = memberType;
		}
		/**
		 * @return the chapterName
		 */
		public String getChapterName() {
			return chapterName;
		}
		/**
		 * @param chapterName the chapterName to set
		 */
		public void setChapterName(String chapterName) {
			this.chapterName = chapterName;
		}
		/**
		 * @return the memberJoinDate
		 */
		public String getMemberJoinDate() {
			return memberJoinDate;
		}
		/**
		 * @param memberJoinDate the memberJoinDate to set
		 */
		public void setMemberJoinDate(String memberJoinDate) {
			this.memberJoinDate = memberJoinDate;
		}
		/**
		 * @return the memberStartDate
		 */
		public String getMemberStartDate() {
			return memberStartDate;
		}
		/**
		 * @param memberStartDate the memberStartDate to set
		 */
		public void setMemberStartDate(String memberStartDate) {
			this.memberStartDate = memberStartDate;
		}
		/**
		 * @return the memberEndDate
		 */
		public String getMemberEndDate() {
			return memberEndDate;
		}
		/**
		 * @param memberEndDate the memberEndDate to set
		 */
		public void setMemberEndDate(String memberEndDate) {
			this.memberEndDate = memberEndDate;
		}
		
	}//close of Class Membership
	public class OrgCommitteeParticipation implements Serializable{
		private static final long serialVersionUID = 1L;
		String cmcKey="",
				individualName="",
				committeeName="",
				individualCstKey="",
				committeePosition="",
				committeeStartDate="";
		/**
		 * @return the cmcKey
		 */
		public String getCmcKey() {
			return cmcKey;
		}
		/**
		 * @param cmcKey the cmcKey to set
		 */
		public void setCmcKey(String cmcKey) {
			this.cmcKey = cmcKey;
		}
		/**
		 * @return the individualCstKey
		 */
		public String getIndividualCstKey() {
			return individualCstKey;
		}
		/**
		 * @param individualCstKey the individualCstKey to set
		 */
		public void setIndividualCstKey(String individualCstKey) {
			this.individualCstKey = individualCstKey;
		}
		/**
		 * @return the individualName
		 */
		public String getIndividualName() {
			return individualName;
		}
		/**
		 * @param individualName the individualName to set
		 */
		public void setIndividualName(String individualName) {
			this.individualName = individualName;
		}
		/**
		 * @return the committeeName
		 */
		public String getCommitteeName() {
			return committeeName;
		}
		/**
		 * @param committeeName the committeeName to set
		 */
		public void setCommitteeName(String committeeName) {
			this.committeeName = committeeName;
		}
		/**
		 * @return the committeePosition
		 */
		public String getCommitteePosition() {
			return committeePosition;
		}
		/**
		 * @param committeePosition the committeePosition to set
		 */
		public void setCommitteePosition(String committeePosition) {
			this.committeePosition = committeePosition;
		}
		/**
		 * @return the committeeStartDate
		 */
		public String getCommitteeStartDate() {
			return committeeStartDate;
		}
		/**
		 * @param committeeStartDate the committeeStartDate to set
		 */
		public void setCommitteeStartDate(String committeeStartDate) {
			this.committeeStartDate = committeeStartDate;
		}
		
	}// Close of Class OrgCommitteeParticipation
	public class OrgRelatedOrganizations implements Serializable{
		private static final long serialVersionUID = 1L;
		String cxckey="",
				relatedcstkey="",
				cstkey="",
				cxccstkeygoto="",
				relatedto="",
				Relationship="",
				startDate="";
		/**
		* @return the cxckey
		*/
		public String getCxckey() {
			return cxckey;
		}
		/**
		 * @param cxckey the cxckey to set
		 */
		public void setCxckey(String cxckey) {
			this.cxckey = cxckey;
		}
		/**
		 * @return the relatedcstkey
		 */
		public String getRelatedcstkey() {
			return relatedcstkey;
		}
		/**
		 * @param relatedcstkey the relatedcstkey to set
		 */
		public void setRelatedcstkey(String relatedcstkey) {
			this.relatedcstkey = relatedcstkey;
		}
		/**
		 * @return the cstkey
		 */
		public String getCstkey() {
			return cstkey;
		}
		/**
		 * @param cstkey the cstkey to set
		 */
		public void setCstkey(String cstkey) {
			this.cstkey = cstkey;
		}
		/**
		 * @return the cxccstkeygoto
		 */
		public String getCxccstkeygoto() {
			return cxccstkeygoto;
		}
		/**
		 * @param cxccstkeygoto the cxccstkeygoto to set
		 */
		public void setCxccstkeygoto(String cxccstkeygoto) {
			this.cxccstkeygoto = cxccstkeygoto;
		}
		/**
		 * @return the relatedto
		 */
		public String getRelatedto() {
			return relatedto;
		}
		/**
		 * @param relatedto the relatedto to set
		 */
		public void setRelatedto(String relatedto) {
			this.relatedto = relatedto;
		}
		/**
		 * @return the relationship
		 */
		public String getRelationship() {
			return Relationship;
		}
		/**
		 * @param relationship the relationship to set
		 */
		public void setRelationship(String relationship) {
			Relationship = relationship;
		}
		/**
		 * @return the startDate
		 */
		public String getStartDate() {
			return startDate;
		}
		/**
		 * @param startDate the startDate to set
		 */
		public void setStartDate(String startDate) {
			this.startDate = startDate;
		} 
		
	}// Close of Class OrgRelatedOrganizations
	public class DuesSetup implements Serializable{
		private static final long serialVersionUID = 1L;
		String c02_org_cst_key="",
				membership="",
				duesyear="";
		ArrayList<DuesSetupDetail> arrayDuesSetupDetail=new ArrayList<DuesSetupDetail>();
		
		/**
		* @return the c02_org_cst_key
		*/
		public String getC02_org_cst_key() {
			return c02_org_cst_key;
		}
		/**
		 * @param c02_org_cst_key the c02_org_cst_key to set
		 */
		public void setC02_org_cst_key(String c02_org_cst_key) {
			this.c02_org_cst_key = c02_org_cst_key;
		}
		/**
		 * @return the membership
		 */
		public String getMembership() {
			return membership;
		}
		/**
		 * @param membership the membership to set
		 */
		public void setMembership(String membership) {
			this.membership = membership;
		}
		/**
		 * @return the duesyear
		 */
		public String getDuesyear() {
			return duesyear;
		}
		/**
		 * @param duesyear the duesyear to set
		 */
		public void setDuesyear(String duesyear) {
			this.duesyear = duesyear;
		}
		
		/**
		 * @return the arrayDuesSetupDetail
		 */
		public ArrayList<DuesSetupDetail> getArrayDuesSetupDetail() {
			return arrayDuesSetupDetail;
		}
		/**
		 * @param arrayDuesSetupDetail the arrayDuesSetupDetail to set
		 */
		public void setArrayDuesSetupDetail(
				ArrayList<DuesSetupDetail> arrayDuesSetupDetail) {
			this.arrayDuesSetupDetail = arrayDuesSetupDetail;
		}
				
		public class DuesSetupDetail implements Serializable{
			private static final long serialVersionUID = 1L;
			String c03_key="",
					category="",
					membertype="",
					price="",
					order="";
			/**
			* @return the c03_key
			*/
			public String getC03_key() {
				return c03_key;
			}
			/**
			 * @param c03_key the c03_key to set
			 */
			public void setC03_key(String c03_key) {
				this.c03_key = c03_key;
			}
			/**
			 * @return the category
			 */
			public String getCategory() {
				return category;
			}
			/**
			 * @param category the category to set
			 */
			public void setCategory(String category) {
				this.category = category;
			}
			/**
			 * @return the membertype
			 */
			public String getMembertype() {
				return membertype;
			}
			/**
			 * @param membertype the membertype to set
			 */
			public void setMembertype(String membertype) {
				this.membertype = membertype;
			}
			/**
			 * @return the price
			 */
			public String getPrice() {
				return price;
			}
			/**
			 * @param price the price to set
			 */
			public void setPrice(String price) {
				this.price = price;
			}
			/**
			 * @return the order
			 */
			public String getOrder() {
				return order;
			}
			/**
			 * @param order the order to set
			 */
			public void setOrder(String order) {
				this.order = order;
			}
		}//Close of Class DuesSetupDetail
	}// close of Class DuesSetup
	public class LmrRelation implements Serializable{
		private static final long serialVersionUID = 1L;
		String ixo_key="",
				ind_cst_key="",
				name="",
				type="",
				startDate="",
				endDate="",
				primaryAffiliation="";
		/**
		* @return the ixo_key
		*/
		public String getIxo_key() {
			return ixo_key;
		}
		/**
		 * @param ixo_key the ixo_key to set
		 */
		public void setIxo_key(String ixo_key) {
			this.ixo_key = ixo_key;
		}
		/**
		 * @return the ind_cst_key
		 */
		public String getInd_cst_key() {
			return ind_cst_key;
		}
		/**
		 * @param ind_cst_key the ind_cst_key to set
		 */
		public void setInd_cst_key(String ind_cst_key) {
			this.ind_cst_key = ind_cst_key;
		}
		/**
		 * @return the name
		 */
		public String getName() {
			return name;
		}
		/**
		 * @param name the name to set
		 */
		public void setName(String name) {
			this.name = name;
		}
		/**
		 * @return the type
		 */
		public String getType() {
			return type;
		}
		/**
		 * @param type the type to set
		 */
		public void setType(String type) {
			this.type = type;
		}
		/**
		 * @return the startDate
		 */
		public String getStartDate() {
			return startDate;
		}
		/**
		 * @param startDate the startDate to set
		 */
		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}
		/**
		 * @return the endDate
		 */
		public String getEndDate() {
			return endDate;
		}
		/**
		 * @param endDate the endDate to set
		 */
		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}
		/**
		 * @return the primaryAffiliation
		 */
		public String getPrimaryAffiliation() {
			return primaryAffiliation;
		}
		/**
		 * @param primaryAffiliation the primaryAffiliation to set
		 */
		public void setPrimaryAffiliation(String primaryAffiliation) {
			this.primaryAffiliation = primaryAffiliation;
		}
	}// CLose of Class LmrRelation
	
	public class LmrRelationActive implements Serializable{
		private static final long serialVersionUID = 1L;
		String ixo_key="",
				ind_cst_key="",
				name="",
				type="",
				startDate="",
				endDate="",
				primaryAffiliation="",
				emailAddress="",
				option="",phoneNo="", 
				MembershipMarkRemovalStatus = ""; 
		boolean selected;
		int currentRadio;
		/**
		* @return the currentRadio
		*/
		public int getCurrentRadio() {
			return currentRadio;
		}
		/**
		 * @param currentRadio the currentRadio to set
		 */
		public void setCurrentRadio(int currentRadio) {
			this.currentRadio = currentRadio;
		}
		/**
		* @return the option
		*/
		public String getOption() {
			return option;
		}
		/**
		 * @param option the option to set
		 */
		public void setOption(String option) {
			this.option = option;
		}
		/**
		 * @return the selected
		 */
		public boolean isSelected() {
			return selected;
		}
		/**
		 * @param selected the selected to set
		 */
		public void setSelected(boolean selected) {
			this.selected = selected;
		}
		/**
		 * @return the emailAddress
		 */
		public String getEmailAddress() {
			return emailAddress;
		}
		/**
		 * @param emailAddress the emailAddress to set
		 */
		public void setEmailAddress(String emailAddress) {
			this.emailAddress = emailAddress;
		}
		/**
		* @return the ixo_key
		*/
		public String getIxo_key() {
			return ixo_key;
		}
		/**
		 * @param ixo_key the ixo_key to set
		 */
		public void setIxo_key(String ixo_key) {
			this.ixo_key = ixo_key;
		}
		/**
		 * @return the ind_cst_key
		 */
		public String getInd_cst_key() {
			return ind_cst_key;
		}
		/**
		 * @param ind_cst_key the ind_cst_key to set
		 */
		public void setInd_cst_key(String ind_cst_key) {
			this.ind_cst_key = ind_cst_key;
		}
		/**
		 * @return the name
		 */
		public String getName() {
			return name;
		}
		/**
		 * @param name the name to set
		 */
		public void setName(String name) {
			this.name = name;
		}
		/**
		 * @return the type
		 */
		public String getType() {
			return type;
		}
		/**
		 * @param type the type to set
		 */
		public void setType(String type) {
			this.type = type;
		}
		/**
		 * @return the startDate
		 */
		public String getStartDate() {
			return startDate;
		}
		/**
		 * @param startDate the startDate to set
		 */
		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}
		/**
		 * @return the endDate
		 */
		public String getEndDate() {
			return endDate;
		}
		/**
		 * @param endDate the endDate to set
		 */
		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}
		/**
		 * @return the primaryAffiliation
		 */
		public String getPrimaryAffiliation() {
			return primaryAffiliation;
		}
		/**
		 * @param primaryAffiliation the primaryAffiliation to set
		 */
		public void setPrimaryAffiliation(String primaryAffiliation) {
			this.primaryAffiliation = primaryAffiliation;
		}
		/**
		* @return the phoneNo
		*/
		public String getPhoneNo() {
			return phoneNo;
		}
		/**
		 * @param phoneNo the phoneNo to set
		 */
		public void setPhoneNo(String phoneNo) {
			this.phoneNo = phoneNo;
		}
		
		/**
		 * @return the membershipMarkRemovalStatus
		 */
		public String getMembershipMarkRemovalStatus() {
			return MembershipMarkRemovalStatus;
		}
		/**
		 * @param membershipMarkRemovalStatus the membershipMarkRemovalStatus to set
		 */
		public void setMembershipMarkRemovalStatus(String membershipMarkRemovalStatus) {
			MembershipMarkRemovalStatus = membershipMarkRemovalStatus;
		}
		
	}// CLose of Class LmrRelationActive

	public class LmrRelationAFP implements Serializable{
		private static final long serialVersionUID = 1L;
		String ixo_key="",
				ind_cst_key="",
				name="",
				type="",
				startDate="",
				endDate="",
				primaryAffiliation="",  
				MembershipMarkRemovalStatus = ""; 
		
		/**
		 * @return the membershipMarkRemovalStatus
		 */
		public String getMembershipMarkRemovalStatus() {
			return MembershipMarkRemovalStatus;
		}
		/**
		 * @param membershipMarkRemovalStatus the membershipMarkRemovalStatus to set
		 */
		public void setMembershipMarkRemovalStatus(String membershipMarkRemovalStatus) {
			MembershipMarkRemovalStatus = membershipMarkRemovalStatus;
		}
		/**
		* @return the ixo_key
		*/
		public String getIxo_key() {
			return ixo_key;
		}
		/**
		 * @param ixo_key the ixo_key to set
		 */
		public void setIxo_key(String ixo_key) {
			this.ixo_key = ixo_key;
		}
		/**
		 * @return the ind_cst_key
		 */
		public String getInd_cst_key() {
			return ind_cst_key;
		}
		/**
		 * @param ind_cst_key the ind_cst_key to set
		 */
		public void setInd_cst_key(String ind_cst_key) {
			this.ind_cst_key = ind_cst_key;
		}
		/**
		 * @return the name
		 */
		public String getName() {
			return name;
		}
		/**
		 * @param name the name to set
		 */
		public void setName(String name) {
			this.name = name;
		}
		/**
		 * @return the type
		 */
		public String getType() {
			return type;
		}
		/**
		 * @param type the type to set
		 */
		public void setType(String type) {
			this.type = type;
		}
		/**
		 * @return the startDate
		 */
		public String getStartDate() {
			return startDate;
		}
		/**
		 * @param startDate the startDate to set
		 */
		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}
		/**
		 * @return the endDate
		 */
		public String getEndDate() {
			return endDate;
		}
		/**
		 * @param endDate the endDate to set
		 */
		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}
		/**
		 * @return the primaryAffiliation
		 */
		public String getPrimaryAffiliation() {
			return primaryAffiliation;
		}
		/**
		 * @param primaryAffiliation the primaryAffiliation to set
		 */
		public void setPrimaryAffiliation(String primaryAffiliation) {
			this.primaryAffiliation = primaryAffiliation;
		}
		
	}// CLose of Class LmrRelationAFP
	
}
