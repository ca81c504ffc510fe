/*
 * Holds one member's profile as a serializable bundle of string fields and typed row lists, with a
 * getter and setter that read or replace each value directly. Through the no-argument constructor
 * every scalar field starts as an empty string and every list starts empty, so nothing at the top
 * level is null until a caller stores null. Each row type is a non-static inner class, so outside
 * code creates rows through an existing profile (profile.new NoteValues()), and each row keeps a
 * hidden reference to that profile. No method validates, copies or derives a value: a loader fills
 * the object and later code reads back exactly what was stored.
 */
package com.briritia.util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable so a whole profile, with its lists and their rows, can be written by
 * standard Java serialization. That works because each row class shown here also implements
 * Serializable. Writing a single row on its own also writes its enclosing profile, because an
 * inner-class instance carries a reference to the object that created it.
 */
public class MemberProfileValues implements Serializable {

	/**
	 * Fixed stream version for the outer class. If it is changed, profiles serialized earlier fail
	 * to load with InvalidClassException. If it is left at 1L while fields change, loading follows
	 * Java's default rules for compatible changes: a field that is absent from the old stream
	 * keeps the Java default value for its type, which for a String is null rather than the empty
	 * string its initializer gives.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each scalar below is plain text with no parsing or checks. The empty string, not null, is
	 * the unset value until a setter or the fourteen-argument constructor stores something else.
	 * cst_key, ind_cst_key and CstID are three separate fields, and setting one never updates the
	 * others.
	 */
	String cst_key = "";
	String ind_cst_key = "";
	String FirstName = "";
	String LastName = "";
	String politicalParty = "";
	String ethnicity = "";
	String gender = "";
	String OrganizationName = "";
	String Title = "";
	String Phone = "";
	String Email = "";
	String ProfileLabel = "";
	String primaryLMR = "";
	String primaryWL = "";
	/**
	 * Score and Age are kept as strings, so any numeric comparison or sort must parse them first.
	 * The empty default does not parse: Integer.parseInt("") throws NumberFormatException.
	 * Comparing the raw strings orders "9" after "10", because the comparison is made character by
	 * character.
	 */
	String Score = "";
	String BIO = "";
	String RecognitionLevel = "";
	String Age = "";
	String cstMember = "";
	String cstMemberJoinDate = "";
	String cstMemberType = "";
	String PhotoFile = "";
	String membershipCategory = "";
	/**
	 * QAFlag is separate from the three year-suffixed flags below. Each flag has its own getter
	 * and setter, and none is derived from or kept in step with another.
	 */
	String QAFlag = "";
	String CstID="";
	String surveyType = "";

	/**
	 * Each per-year flag is set on its own. A loader that fills one year leaves the other two at
	 * their empty defaults.
	 */
	String qaFlag2017 = "";
	String qaFlag2018 = "";
	String qaFlag2019 = "";
	
	/**
	 * Plain accessors for the year flags. The value is returned exactly as stored, so an empty
	 * string means that no caller set it on this instance.
	 */
	public String getQaFlag2017() {
		return qaFlag2017;
	}

	public void setQaFlag2017(String qaFlag2017) {
		this.qaFlag2017 = qaFlag2017;
	}

	public String getQaFlag2018() {
		return qaFlag2018;
	}

	public void setQaFlag2018(String qaFlag2018) {
		this.qaFlag2018 = qaFlag2018;
	}

	public String getQaFlag2019() {
		return qaFlag2019;
	}

	public void setQaFlag2019(String qaFlag2019) {
		this.qaFlag2019 = qaFlag2019;
	}

	/**
	 * Each list field starts as a new empty ArrayList. Its getter hands out that same list object,
	 * so loaders can add rows to the result of the getter instead of building and setting a new
	 * list. A setter swaps in whatever list it is given, including null.
	 */
	ArrayList<NoteValues> arrayNoteValue = new ArrayList<NoteValues>();

	ArrayList<TaskValues> arrayTaskValue = new ArrayList<TaskValues>();

	ArrayList<RelationValues> arrayRelationValue = new ArrayList<RelationValues>();

	ArrayList<GiftSummaryValues> arrayGiftSummaryValue = new ArrayList<GiftSummaryValues>();

	/**
	 * The contact lists hold inner-class rows defined further down. Each list keeps rows in
	 * insertion order and accepts duplicates, so two identical email or phone rows both stay in
	 * the list.
	 */
	ArrayList<EmailValues> arrayEmailValues = new ArrayList<EmailValues>();
	ArrayList<AddressValues> arrayAddressValues = new ArrayList<AddressValues>();
	ArrayList<PhoneValues> arrayPhoneValues = new ArrayList<PhoneValues>();
	ArrayList<RegistrationValues> arrayRegistrationValues = new ArrayList<RegistrationValues>();
	/**
	 * Three independent lists share the OrganizationValues row type. Nothing in this class moves
	 * or copies rows between the general, current and past lists, so the code that loads the
	 * profile decides which list a row belongs in, and the same row may appear in more than one.
	 */
	ArrayList<OrganizationValues> arrayOrganizationValues = new ArrayList<OrganizationValues>();
	ArrayList<OrganizationValues> arrayCurrentOrganizationValues = new ArrayList<OrganizationValues>();
	ArrayList<OrganizationValues> arrayPastOrganizationValues = new ArrayList<OrganizationValues>();
	ArrayList<CEUCreditsValues> arrayCEUCreditsValues = new ArrayList<CEUCreditsValues>();
	ArrayList<SelfReportCreditsValues> arraySelfReportValues = new ArrayList<SelfReportCreditsValues>();
	/**
	 * Membership rows and LmrMemberships rows live in separate lists with different shapes.
	 * Filling one list does not populate the other.
	 */
	ArrayList<Membership> arrayMembershipValues = new ArrayList<Membership>();
	ArrayList<MailingList> arrayMailingListValues = new ArrayList<MailingList>();
	ArrayList<LmrMemberships> arrayLmrMembershipValues = new ArrayList<LmrMemberships>();
	ArrayList<CommitteeParticipation> arrayCommitteeParticipationValues = new ArrayList<CommitteeParticipation>();
	ArrayList<CtaScholarshipApplication> arrayCtaScholarshipApplicationValues = new ArrayList<CtaScholarshipApplication>();
	ArrayList<CtaConferenceGrants> arrayCtaConferenceGrantValues = new ArrayList<CtaConferenceGrants>();
	ArrayList<CtaFoundationScholarship> arrayCtaFoundationScholarshipValues = new ArrayList<CtaFoundationScholarship>();
	ArrayList<CommitteeProfile> arrayCommitteeProfileValues = new ArrayList<CommitteeProfile>();
	ArrayList<Worklocation> arrayWorklocationValues = new ArrayList<Worklocation>();

	/**
	 * Row list for MembershipCard. Like the others, it is created empty here and replaced only
	 * through its setter.
	 */
	ArrayList<MembershipCard> arrayMembershipCardValues = new ArrayList<MembershipCard>();

	/**
	 * CstID has a capitalised name, so the getter and setter use the bare field name. The three
	 * cst-style keys are read and written independently of one another.
	 */
	public String getCstID() {
		return CstID;
	}

	public void setCstID(String cstID) {
		CstID = cstID;
	}

	/**
	 * QAFlag follows the same pattern: a bare field name with no this prefix. The setter stores
	 * its argument unchanged, null included.
	 */
	public String getQAFlag() {
		return QAFlag;
	}

	public void setQAFlag(String qAFlag) {
		QAFlag = qAFlag;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing rows through the result
	 * changes this profile. After a setter call with null, this returns null, and callers that
	 * iterate must handle that case.
	 */
	public ArrayList<Worklocation> getArrayWorklocationValues() {
		return arrayWorklocationValues;
	}

	/**
	 * Replaces the reference only. The previous list is no longer reachable through this profile,
	 * but any caller still holding it keeps its contents. The new list is shared with the caller,
	 * so later edits on either side are seen by both.
	 */
	public void setArrayWorklocationValues(ArrayList<Worklocation> arrayWorklocationValues) {
		this.arrayWorklocationValues = arrayWorklocationValues;
	}

	/**
	 * The current and past organization lists are reached only through these accessors. The class
	 * never derives them from arrayOrganizationValues or from each other.
	 */
	public ArrayList<OrganizationValues> getArrayCurrentOrganizationValues() {
		return arrayCurrentOrganizationValues;
	}

	public void setArrayCurrentOrganizationValues(ArrayList<OrganizationValues> arrayCurrentOrganizationValues) {
		this.arrayCurrentOrganizationValues = arrayCurrentOrganizationValues;
	}

	public ArrayList<OrganizationValues> getArrayPastOrganizationValues() {
		return arrayPastOrganizationValues;
	}

	public void setArrayPastOrganizationValues(ArrayList<OrganizationValues> arrayPastOrganizationValues) {
		this.arrayPastOrganizationValues = arrayPastOrganizationValues;
	}

	public ArrayList<OrganizationValues> getArrayOrganizationValues() {
		return arrayOrganizationValues;
	}

	public void setArrayOrganizationValues(ArrayList<OrganizationValues> arrayOrganizationValues) {
		this.arrayOrganizationValues = arrayOrganizationValues;
	}

	/**
	 * LmrMemberships rows are exposed by reference, the same as every other list getter in the
	 * class.
	 */
	public ArrayList<LmrMemberships> getArrayLmrMembershipValues() {
		return arrayLmrMembershipValues;
	}

	public void setArrayLmrMembershipValues(ArrayList<LmrMemberships> arrayLmrMembershipValues) {
		this.arrayLmrMembershipValues = arrayLmrMembershipValues;
	}

	/**
	 * The committee lists are two unrelated collections: CommitteeParticipation rows here and
	 * CommitteeProfile rows further on. Updating one leaves the other unchanged.
	 */
	public ArrayList<CommitteeParticipation> getArrayCommitteeParticipationValues() {
		return arrayCommitteeParticipationValues;
	}

	public void setArrayCommitteeParticipationValues(
			ArrayList<CommitteeParticipation> arrayCommitteeParticipationValues) {
		this.arrayCommitteeParticipationValues = arrayCommitteeParticipationValues;
	}

	/**
	 * The three Cta lists each hold their own row type. Their getters and setters share the
	 * reference semantics described above.
	 */
	public ArrayList<CtaScholarshipApplication> getArrayCtaScholarshipApplicationValues() {
		return arrayCtaScholarshipApplicationValues;
	}

	public void setArrayCtaScholarshipApplicationValues(
			ArrayList<CtaScholarshipApplication> arrayCtaScholarshipApplicationValues) {
		this.arrayCtaScholarshipApplicationValues = arrayCtaScholarshipApplicationValues;
	}

	public ArrayList<CtaConferenceGrants> getArrayCtaConferenceGrantValues() {
		return arrayCtaConferenceGrantValues;
	}

	public void setArrayCtaConferenceGrantValues(ArrayList<CtaConferenceGrants> arrayCtaConferenceGrantValues) {
		this.arrayCtaConferenceGrantValues = arrayCtaConferenceGrantValues;
	}

	public ArrayList<CtaFoundationScholarship> getArrayCtaFoundationScholarshipValues() {
		return arrayCtaFoundationScholarshipValues;
	}

	public void setArrayCtaFoundationScholarshipValues(
			ArrayList<CtaFoundationScholarship> arrayCtaFoundationScholarshipValues) {
		this.arrayCtaFoundationScholarshipValues = arrayCtaFoundationScholarshipValues;
	}

	public ArrayList<CommitteeProfile> getArrayCommitteeProfileValues() {
		return arrayCommitteeProfileValues;
	}

	public void setArrayCommitteeProfileValues(ArrayList<CommitteeProfile> arrayCommitteeProfileValues) {
		this.arrayCommitteeProfileValues = arrayCommitteeProfileValues;
	}

	/**
	 * The MembershipCard list is the last of the row lists declared at the top of the class.
	 */
	public ArrayList<MembershipCard> getArrayMembershipCardValues() {
		return arrayMembershipCardValues;
	}

	public void setArrayMembershipCardValues(ArrayList<MembershipCard> arrayMembershipCardValues) {
		this.arrayMembershipCardValues = arrayMembershipCardValues;
	}

	/**
	 * Row type for arrayMembershipCardValues. It declares no constructor, so only the implicit
	 * no-argument one exists, and rows are filled through setters. All six fields start empty and
	 * are plain text, including cor_add_date, whose format is whatever the caller stored.
	 */
	public class MembershipCard implements Serializable {
		String cor_key = "";
		String cor_add_date = "";
		String activity = "";
		String reason = "";
		String priority = "";
		String status = "";

		/**
		 * Accessors below return and replace single strings, and none of them trims or checks its
		 * value.
		 */
		public String getCor_key() {
			return cor_key;
		}

		public void setCor_key(String cor_key) {
			this.cor_key = cor_key;
		}

		public String getCor_add_date() {
			return cor_add_date;
		}

		public void setCor_add_date(String cor_add_date) {
			this.cor_add_date = cor_add_date;
		}

		public String getActivity() {
			return activity;
		}

		public void setActivity(String activity) {
			this.activity = activity;
		}

		public String getReason() {
			return reason;
		}

		public void setReason(String reason) {
			this.reason = reason;
		}

		public String getPriority() {
			return priority;
		}

		public void setPriority(String priority) {
			this.priority = priority;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

	}

	/**
	 * Row type for arrayWorklocationValues, with every field starting as an empty string. Its key
	 * fields are copied text only: nothing checks that cstKey matches the enclosing profile's
	 * cst_key, or that orgCstKey points at an existing organization row.
	 */
	public class Worklocation implements Serializable {
		private static final long serialVersionUID = 1L;
		String cstKey = "";
		String orgCstKey = "";
		String ixoKey = "";
		String organizationName = "";
		String role = "";
		/**
		 * startDate, endDate and hireDate are untyped strings. Sorting them with String.compareTo
		 * gives date order only if the loader stored a zero-padded year-first format. An empty
		 * endDate is just the default and carries no meaning defined here.
		 */
		String startDate = "";
		/**
		 * The primary-location flag is text, not a boolean. Checks must compare against the exact
		 * value the loader wrote, because this class does no normalisation such as trimming or
		 * case folding.
		 */
		String ixo_primary_work_location_flag_ext = "";
		String cstIxoKey = "";
		String endDate = "";
		/**
		 * This Title hides the enclosing profile's Title field inside this class. The unqualified
		 * Title in getTitle and setTitle here always refers to this row's value and never to the
		 * member's own title.
		 */
		String Title = "";
		String ixo_subject_ext = "";
		String organizationType = "";
		String hireDate = "";

		public String getCstKey() {
			return cstKey;
		}

		public void setCstKey(String cstKey) {
			this.cstKey = cstKey;
		}

		public String getOrgCstKey() {
			return orgCstKey;
		}

		public void setOrgCstKey(String orgCstKey) {
			this.orgCstKey = orgCstKey;
		}

		public String getIxoKey() {
			return ixoKey;
		}

		public void setIxoKey(String ixoKey) {
			this.ixoKey = ixoKey;
		}

		public String getOrganizationName() {
			return organizationName;
		}

		public void setOrganizationName(String organizationName) {
			this.organizationName = organizationName;
		}

		public String getRole() {
			return role;
		}

		public void setRole(String role) {
			this.role = role;
		}

		public String getStartDate() {
			return startDate;
		}

		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}

		public String getIxo_primary_work_location_flag_ext() {
			return ixo_primary_work_location_flag_ext;
		}

		public void setIxo_primary_work_location_flag_ext(String ixo_primary_work_location_flag_ext) {
			this.ixo_primary_work_location_flag_ext = ixo_primary_work_location_flag_ext;
		}

		public String getCstIxoKey() {
			return cstIxoKey;
		}

		public void setCstIxoKey(String cstIxoKey) {
			this.cstIxoKey = cstIxoKey;
		}

		public String getEndDate() {
			return endDate;
		}

		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}

		public String getTitle() {
			return Title;
		}

		/**
		 * The bare Title on the left resolves to Worklocation.Title, because the inner field hides
		 * the outer one. A row's title can therefore differ from the profile-level title.
		 */
		public void setTitle(String title) {
			Title = title;
		}

		public String getIxo_subject_ext() {
			return ixo_subject_ext;
		}

		public void setIxo_subject_ext(String ixo_subject_ext) {
			this.ixo_subject_ext = ixo_subject_ext;
		}

		public String getOrganizationType() {
			return organizationType;
		}

		public void setOrganizationType(String organizationType) {
			this.organizationType = organizationType;
		}

		public String getHireDate() {
			return hireDate;
		}

		public void setHireDate(String hireDate) {
			this.hireDate = hireDate;
		}

	}

	/**
	 * Row type for arrayCtaFoundationScholarshipValues. amount and yrAwarded are strings, so
	 * totals or year filters need parsing by the caller. For example, rows holding "500" and "250"
	 * sum to 750 only after parsing each value, and the empty default does not parse.
	 */
	public class CtaFoundationScholarship implements Serializable {
		private static final long serialVersionUID = 1L;
		String schKey = "";
		String awardType = "";
		String programName = "";
		String yrAwarded = "";
		String amount = "";
		String accepted = "";

		public String getSchKey() {
			return schKey;
		}

		public void setSchKey(String schKey) {
			this.schKey = schKey;
		}

		public String getAwardType() {
			return awardType;
		}

		public void setAwardType(String awardType) {
			this.awardType = awardType;
		}

		public String getProgramName() {
			return programName;
		}

		public void setProgramName(String programName) {
			this.programName = programName;
		}

		public String getYrAwarded() {
			return yrAwarded;
		}

		public void setYrAwarded(String yrAwarded) {
			this.yrAwarded = yrAwarded;
		}

		public String getAmount() {
			return amount;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		/**
		 * accepted is free text with no fixed set of values defined in this class. Readers must
		 * match whatever the loader wrote.
		 */
		public String getAccepted() {
			return accepted;
		}

		public void setAccepted(String accepted) {
			this.accepted = accepted;
		}

	}

	/**
	 * Row type for arrayCtaConferenceGrantValues. It has the same shape as the scholarship row,
	 * with a grant type and conference name, and adds attended next to accepted. The two flags are
	 * stored separately and never checked against each other.
	 */
	public class CtaConferenceGrants implements Serializable {
		private static final long serialVersionUID = 1L;
		String confKey = "";
		String grantType = "";
		String confName = "";
		String yrAwarded = "";
		String attended = "";
		String accepted = "";

		public String getConfKey() {
			return confKey;
		}

		public void setConfKey(String confKey) {
			this.confKey = confKey;
		}

		public String getGrantType() {
			return grantType;
		}

		public void setGrantType(String grantType) {
			this.grantType = grantType;
		}

		public String getConfName() {
			return confName;
		}

		public void setConfName(String confName) {
			this.confName = confName;
		}

		public String getYrAwarded() {
			return yrAwarded;
		}

		public void setYrAwarded(String yrAwarded) {
			this.yrAwarded = yrAwarded;
		}

		public String getAttended() {
			return attended;
		}

		public void setAttended(String attended) {
			this.attended = attended;
		}

		public String getAccepted() {
			return accepted;
		}

		public void setAccepted(String accepted) {
			this.accepted = accepted;
		}

	}

	/**
	 * Row type for arrayCtaScholarshipApplicationValues. gapCstKey is stored in each row, so a
	 * list can hold rows whose key differs from the profile's own keys, and nothing here filters
	 * them out.
	 */
	public class CtaScholarshipApplication implements Serializable {
		private static final long serialVersionUID = 1L;
		String gapKey = "";
		String gapCstKey = "";
		String program = "";
		String code = "";
		String applicationDate = "";
		String status = "";

		public String getGapKey() {
			return gapKey;
		}

		public void setGapKey(String gapKey) {
			this.gapKey = gapKey;
		}

		public String getGapCstKey() {
			return gapCstKey;
		}

		public void setGapCstKey(String gapCstKey) {
			this.gapCstKey = gapCstKey;
		}

		public String getProgram() {
			return program;
		}

		public void setProgram(String program) {
			this.program = program;
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getApplicationDate() {
			return applicationDate;
		}

		public void setApplicationDate(String applicationDate) {
			this.applicationDate = applicationDate;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

	}

	/**
	 * Row type for arrayCommitteeParticipationValues. localOrgKey and positionLevel sit beside the
	 * cmc-prefixed fields and follow the same rule: empty text until set, with no validation.
	 */
	public class CommitteeParticipation implements Serializable {
		private static final long serialVersionUID = 1L;
		String cmcKey = "";
		String cmcCstKey = "";
		String cmcCode = "";
		String cmcName = "";
		String cmcPosition = "";
		/**
		 * cmcStartDate and cmcEndDate are plain strings. An empty end date is only the initializer
		 * value, and whether it means open-ended is decided by the code that reads the row.
		 */
		String cmcStartDate = "";
		String cmcEndDate = "";
		String localOrgKey = "";
		String positionLevel = "";

		public String getCmcKey() {
			return cmcKey;
		}

		public void setCmcKey(String cmcKey) {
			this.cmcKey = cmcKey;
		}

		public String getCmcCstKey() {
			return cmcCstKey;
		}

		public void setCmcCstKey(String cmcCstKey) {
			this.cmcCstKey = cmcCstKey;
		}

		public String getCmcCode() {
			return cmcCode;
		}

		public void setCmcCode(String cmcCode) {
			this.cmcCode = cmcCode;
		}

		public String getCmcName() {
			return cmcName;
		}

		public void setCmcName(String cmcName) {
			this.cmcName = cmcName;
		}

		public String getCmcPosition() {
			return cmcPosition;
		}

		public void setCmcPosition(String cmcPosition) {
			this.cmcPosition = cmcPosition;
		}

		public String getCmcStartDate() {
			return cmcStartDate;
		}

		public void setCmcStartDate(String cmcStartDate) {
			this.cmcStartDate = cmcStartDate;
		}

		public String getCmcEndDate() {
			return cmcEndDate;
		}

		public void setCmcEndDate(String cmcEndDate) {
			this.cmcEndDate = cmcEndDate;
		}

		public String getLocalOrgKey() {
			return localOrgKey;
		}

		public void setLocalOrgKey(String localOrgKey) {
			this.localOrgKey = localOrgKey;
		}

		public String getPositionLevel() {
			return positionLevel;
		}

		public void setPositionLevel(String positionLevel) {
			this.positionLevel = positionLevel;
		}

	}

	/**
	 * Row type for arrayLmrMembershipValues. It has three name fields (localName, wlName,
	 * employerName) and three matching key fields (LocalOrgKey, WLOrgKey, EMPOrgKey), plus
	 * category, date and status text. Names and keys are set separately, so a name can be present
	 * while its key is empty.
	 */
	public class LmrMemberships implements Serializable {
		private static final long serialVersionUID = 1L;
		String ixoKey = "";
		String localName = "";
		String wlName = "";
		String employerName = "";
		String organizationType = "";
		String role = "";
		String startDate = "";

		/**
		 * Unlike every other field in this class, endDate starts as null. getEndDate therefore
		 * returns null until a value is set, and callers must null-check before calling String
		 * methods on it. An empty string appears here only if a caller stores one.
		 */
		String endDate = null;

		String LocalOrgKey = "";
		String WLOrgKey = "";
		String EMPOrgKey = "";
		String AddLMRFlag = "";
		String CTACategory = "";
		/**
		 * membershipCommitmentDate and ixosignaturedate are untyped strings that default to empty.
		 * They are set independently of startDate, so no ordering between these dates is enforced.
		 */
		String membershipCommitmentDate = "";
		String ixosignaturedate = "";
		String MembershipMarkRemovalStatus = "";

		/**
		 * Capitalised fields such as MembershipMarkRemovalStatus, CTACategory and AddLMRFlag are
		 * assigned without a this prefix. Their parameter names differ only in the case of the
		 * first letter, so they do not hide the fields.
		 */
		public String getMembershipMarkRemovalStatus() {
			return MembershipMarkRemovalStatus;
		}

		public void setMembershipMarkRemovalStatus(String membershipMarkRemovalStatus) {
			MembershipMarkRemovalStatus = membershipMarkRemovalStatus;
		}

		public String getIxosignaturedate() {
			return ixosignaturedate;
		}

		public void setIxosignaturedate(String ixosignaturedate) {
			this.ixosignaturedate = ixosignaturedate;
		}

		public String getMembershipCommitmentDate() {
			return membershipCommitmentDate;
		}

		public void setMembershipCommitmentDate(String membershipCommitmentDate) {
			this.membershipCommitmentDate = membershipCommitmentDate;
		}

		public String getCTACategory() {
			return CTACategory;
		}

		public void setCTACategory(String cTACategory) {
			CTACategory = cTACategory;
		}

		public String getAddLMRFlag() {
			return AddLMRFlag;
		}

		public void setAddLMRFlag(String addLMRFlag) {
			AddLMRFlag = addLMRFlag;
		}

		public String getIxoKey() {
			return ixoKey;
		}

		public void setIxoKey(String ixoKey) {
			this.ixoKey = ixoKey;
		}

		public String getLocalName() {
			return localName;
		}

		public void setLocalName(String localName) {
			this.localName = localName;
		}

		public String getWlName() {
			return wlName;
		}

		public void setWlName(String wlName) {
			this.wlName = wlName;
		}

		public String getEmployerName() {
			return employerName;
		}

		public void setEmployerName(String employerName) {
			this.employerName = employerName;
		}

		public String getOrganizationType() {
			return organizationType;
		}

		public void setOrganizationType(String organizationType) {
			this.organizationType = organizationType;
		}

		public String getRole() {
			return role;
		}

		public void setRole(String role) {
			this.role = role;
		}

		public String getStartDate() {
			return startDate;
		}

		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}

		public String getLocalOrgKey() {
			return LocalOrgKey;
		}

		public void setLocalOrgKey(String localOrgKey) {
			LocalOrgKey = localOrgKey;
		}

		public String getWLOrgKey() {
			return WLOrgKey;
		}

		public void setWLOrgKey(String wLOrgKey) {
			WLOrgKey = wLOrgKey;
		}

		public String getEMPOrgKey() {
			return EMPOrgKey;
		}

		public void setEMPOrgKey(String eMPOrgKey) {
			EMPOrgKey = eMPOrgKey;
		}

		/**
		 * Returns the null default unless setEndDate was called. This getter is the only one in
		 * this class that can return null on a freshly created row.
		 */
		public String getEndDate() {
			return endDate;
		}

		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}

	}

	/**
	 * Row type for arrayCommitteeProfileValues. It holds only the two cmc keys plus a profile name
	 * and position, and it is filled independently of the fuller CommitteeParticipation rows, so
	 * the two lists need not match.
	 */
	public class CommitteeProfile implements Serializable {
		private static final long serialVersionUID = 1L;
		String cmcKey = "";
		String cmcCstKey = "";
		String cmcProfileName = "";
		String cmcProfilePosition = "";

		public String getCmcKey() {
			return cmcKey;
		}

		public void setCmcKey(String cmcKey) {
			this.cmcKey = cmcKey;
		}

		public String getCmcCstKey() {
			return cmcCstKey;
		}

		public void setCmcCstKey(String cmcCstKey) {
			this.cmcCstKey = cmcCstKey;
		}

		public String getCmcProfileName() {
			return cmcProfileName;
		}

		public void setCmcProfileName(String cmcProfileName) {
			this.cmcProfileName = cmcProfileName;
		}

		public String getCmcProfilePosition() {
			return cmcProfilePosition;
		}

		public void setCmcProfilePosition(String cmcProfilePosition) {
			this.cmcProfilePosition = cmcProfilePosition;
		}

	}

	/**
	 * Leaves every field at its initializer: an empty string for each scalar and a new empty list
	 * for each collection.
	 */
	public MemberProfileValues() {
		super();
	}

	/**
	 * Sets fourteen of the profile's scalar fields in one call. The rest, such as politicalParty,
	 * ethnicity, gender, membershipCategory, QAFlag, CstID, surveyType and the year flags, keep
	 * their empty defaults, and every list still starts empty. Arguments are stored as given, so a
	 * null argument leaves that field null. All parameters are Strings, so swapping firstName and
	 * lastName still compiles; callers must follow this exact order.
	 */
	public MemberProfileValues(String cst_key, String ind_cst_key, String firstName, String lastName,
			String organizationName, String title, String phone, String email, String profileLabel, String score,
			String bio, String recognitionLevel, String age, String photoFile) {
		super();
		this.cst_key = cst_key;
		this.ind_cst_key = ind_cst_key;
		FirstName = firstName;
		LastName = lastName;
		OrganizationName = organizationName;
		Title = title;
		Phone = phone;
		Email = email;
		ProfileLabel = profileLabel;
		Score = score;
		BIO = bio;
		RecognitionLevel = recognitionLevel;
		Age = age;
		PhotoFile = photoFile;
	}

	/**
	 * cst_key and ind_cst_key are independent. Setting one never updates the other, and neither
	 * setter touches CstID.
	 */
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

	/**
	 * politicalParty, ethnicity and gender can be filled only through their setters, because the
	 * fourteen-argument constructor does not take them.
	 */
	public String getPoliticalParty() {
		return politicalParty;
	}

	public void setPoliticalParty(String politicalParty) {
		this.politicalParty = politicalParty;
	}

	public String getEthnicity() {
		return ethnicity;
	}

	public void setEthnicity(String ethnicity) {
		this.ethnicity = ethnicity;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getOrganizationName() {
		return OrganizationName;
	}

	public void setOrganizationName(String organizationName) {
		OrganizationName = organizationName;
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

	public String getProfileLabel() {
		return ProfileLabel;
	}

	public void setProfileLabel(String profileLabel) {
		ProfileLabel = profileLabel;
	}

	public String getScore() {
		return Score;
	}

	public void setScore(String score) {
		Score = score;
	}

	public String getBIO() {
		return BIO;
	}

	public void setBIO(String bio) {
		BIO = bio;
	}

	public String getRecognitionLevel() {
		return RecognitionLevel;
	}

	public void setRecognitionLevel(String recognitionLevel) {
		RecognitionLevel = recognitionLevel;
	}

	public String getAge() {
		return Age;
	}

	public void setAge(String age) {
		Age = age;
	}

	/**
	 * The three cstMember fields are separate strings. cstMemberJoinDate is not parsed, so its
	 * format is whatever the loader stored.
	 */
	public String getCstMember() {
		return cstMember;
	}

	public void setCstMember(String cstMember) {
		this.cstMember = cstMember;
	}

	public String getCstMemberJoinDate() {
		return cstMemberJoinDate;
	}

	public void setCstMemberJoinDate(String cstMemberJoinDate) {
		this.cstMemberJoinDate = cstMemberJoinDate;
	}

	public String getCstMemberType() {
		return cstMemberType;
	}

	public void setCstMemberType(String cstMemberType) {
		this.cstMemberType = cstMemberType;
	}

	/**
	 * primaryLMR and primaryWL are single strings on the profile. Nothing ties them to any row in
	 * the LmrMemberships or Worklocation lists.
	 */
	public String getPrimaryLMR() {
		return primaryLMR;
	}

	public void setPrimaryLMR(String primaryLMR) {
		this.primaryLMR = primaryLMR;
	}

	public String getMembershipCategory() {
		return membershipCategory;
	}

	public void setMembershipCategory(String membershipCategory) {
		this.membershipCategory = membershipCategory;
	}

	public String getPrimaryWL() {
		return primaryWL;
	}

	public void setPrimaryWL(String primaryWL) {
		this.primaryWL = primaryWL;
	}

	public String getPhotoFile() {
		return PhotoFile;
	}

	public void setPhotoFile(String photoFile) {
		PhotoFile = photoFile;
	}

	/**
	 * Note, task, relation and gift lists use singular names (arrayNoteValue) while the later
	 * lists end in Values. The accessor names follow each field exactly.
	 */
	public ArrayList<NoteValues> getArrayNoteValue() {
		return arrayNoteValue;
	}

	public void setArrayNoteValue(ArrayList<NoteValues> arrayNoteValue) {
		this.arrayNoteValue = arrayNoteValue;
	}

	public ArrayList<TaskValues> getArrayTaskValue() {
		return arrayTaskValue;
	}

	public void setArrayTaskValue(ArrayList<TaskValues> arrayTaskValue) {
		this.arrayTaskValue = arrayTaskValue;
	}

	public ArrayList<RelationValues> getArrayRelationValue() {
		return arrayRelationValue;
	}

	public void setArrayRelationValue(ArrayList<RelationValues> arrayRelationValue) {
		this.arrayRelationValue = arrayRelationValue;
	}

	public ArrayList<GiftSummaryValues> getArrayGiftSummaryValue() {
		return arrayGiftSummaryValue;
	}

	public void setArrayGiftSummaryValue(ArrayList<GiftSummaryValues> arrayGiftSummaryValue) {
		this.arrayGiftSummaryValue = arrayGiftSummaryValue;
	}

	/**
	 * The phone and email lists sit beside the scalar Phone and Email fields. Neither is derived
	 * from the other, so a profile can carry a Phone value together with an empty phone list.
	 */
	public ArrayList<PhoneValues> getArrayPhoneValues() {
		return arrayPhoneValues;
	}

	public void setArrayPhoneValues(ArrayList<PhoneValues> arrayPhoneValues) {
		this.arrayPhoneValues = arrayPhoneValues;
	}

	public ArrayList<RegistrationValues> getArrayRegistrationValues() {
		return arrayRegistrationValues;
	}

	public void setArrayRegistrationValues(ArrayList<RegistrationValues> arrayRegistrationValues) {
		this.arrayRegistrationValues = arrayRegistrationValues;
	}

	public ArrayList<EmailValues> getArrayEmailValues() {
		return arrayEmailValues;
	}

	public void setArrayEmailValues(ArrayList<EmailValues> arrayEmailValues) {
		this.arrayEmailValues = arrayEmailValues;
	}

	public ArrayList<AddressValues> getArrayAddressValues() {
		return arrayAddressValues;
	}

	public void setArrayAddressValues(ArrayList<AddressValues> arrayAddressValues) {
		this.arrayAddressValues = arrayAddressValues;
	}

	public ArrayList<CEUCreditsValues> getArrayCEUCreditsValues() {
		return arrayCEUCreditsValues;
	}

	public void setArrayCEUCreditsValues(ArrayList<CEUCreditsValues> arrayCEUCreditsValues) {
		this.arrayCEUCreditsValues = arrayCEUCreditsValues;
	}

	/**
	 * The list field and its accessors are named arraySelfReportValues, without the word Credits
	 * that appears in the row class name.
	 */
	public ArrayList<SelfReportCreditsValues> getArraySelfReportValues() {
		return arraySelfReportValues;
	}

	public void setArraySelfReportValues(ArrayList<SelfReportCreditsValues> arraySelfReportValues) {
		this.arraySelfReportValues = arraySelfReportValues;
	}

	public ArrayList<Membership> getArrayMembershipValues() {
		return arrayMembershipValues;
	}

	public void setArrayMembershipValues(ArrayList<Membership> arrayMembershipValues) {
		this.arrayMembershipValues = arrayMembershipValues;
	}

	public ArrayList<MailingList> getArrayMailingListValues() {
		return arrayMailingListValues;
	}

	public void setArrayMailingListValues(ArrayList<MailingList> arrayMailingListValues) {
		this.arrayMailingListValues = arrayMailingListValues;
	}

	/**
	 * surveyType is another scalar with an empty default that the constructors never set.
	 */
	public String getSurveyType() {
		return surveyType;
	}

	public void setSurveyType(String surveyType) {
		this.surveyType = surveyType;
	}

	/**
	 * Row type for arrayMailingListValues. The five-argument constructor fills every field in
	 * declaration order. The no-argument constructor leaves them all empty, so a row built that
	 * way must be filled through setters.
	 */
	public class MailingList implements Serializable {
		private static final long serialVersionUID = 1L;
		String mldKey = "";
		String mldCstKey = "";
		String code = "";
		String name = "";
		/**
		 * since is kept as text, so it is not compared or parsed here.
		 */
		String since = "";

		public MailingList() {
			super();
		}

		public MailingList(String mldKey, String mldCstKey, String code, String name, String since) {
			super();
			this.mldKey = mldKey;
			this.mldCstKey = mldCstKey;
			this.code = code;
			this.name = name;
			this.since = since;
		}

		public String getMldKey() {
			return mldKey;
		}

		public void setMldKey(String mldKey) {
			this.mldKey = mldKey;
		}

		public String getMldCstKey() {
			return mldCstKey;
		}

		public void setMldCstKey(String mldCstKey) {
			this.mldCstKey = mldCstKey;
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getSince() {
			return since;
		}

		public void setSince(String since) {
			this.since = since;
		}

	}

	/**
	 * Row type for arrayMembershipValues. type and memberType are distinct fields, and memberType
	 * is not a parameter of the seven-argument constructor, so it keeps its empty default until
	 * setMemberType is called.
	 */
	public class Membership implements Serializable {
		private static final long serialVersionUID = 1L;
		String mbrKey = "";
		String mbrCstKey = "";
		String type = "";
		String memberType = "";
		String chapterName = "";
		String memberJoinDate = "";
		String memberStartDate = "";
		/**
		 * The join, start and end dates are three independent strings, and no ordering between
		 * them is checked.
		 */
		String memberEndDate = "";

		public Membership() {
			super();
		}

		public Membership(String mbrKey, String mbrCstKey, String type, String chapterName, String memberJoinDate,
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

		public String getMbrKey() {
			return mbrKey;
		}

		public void setMbrKey(String mbrKey) {
			this.mbrKey = mbrKey;
		}

		public String getMbrCstKey() {
			return mbrCstKey;
		}

		public void setMbrCstKey(String mbrCstKey) {
			this.mbrCstKey = mbrCstKey;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getMemberType() {
			return memberType;
		}

		public void setMemberType(String memberType) {
			this.memberType = memberType;
		}

		public String getChapterName() {
			return chapterName;
		}

		public void setChapterName(String chapterName) {
			this.chapterName = chapterName;
		}

		public String getMemberJoinDate() {
			return memberJoinDate;
		}

		public void setMemberJoinDate(String memberJoinDate) {
			this.memberJoinDate = memberJoinDate;
		}

		public String getMemberStartDate() {
			return memberStartDate;
		}

		public void setMemberStartDate(String memberStartDate) {
			this.memberStartDate = memberStartDate;
		}

		public String getMemberEndDate() {
			return memberEndDate;
		}

		public void setMemberEndDate(String memberEndDate) {
			this.memberEndDate = memberEndDate;
		}

	}

	/**
	 * Row type for arraySelfReportValues. creditsSelf and verified are strings, so summing credits
	 * means parsing each value, and the empty default does not parse.
	 */
	public class SelfReportCreditsValues implements Serializable {
		private static final long serialVersionUID = 1L;
		String sce_key = "";
		String creditTypeSelf = "";
		String programSelf = "";
		String courseSelf = "";
		String verified = "";
		String creditsSelf = "";

		public SelfReportCreditsValues() {
			super();
		}

		/**
		 * Fills all six fields in declaration order. A null argument is stored as null and
		 * replaces the empty default.
		 */
		public SelfReportCreditsValues(String sce_key, String creditTypeSelf, String programSelf, String courseSelf,
				String verified, String creditsSelf) {
			super();
			this.sce_key = sce_key;
			this.creditTypeSelf = creditTypeSelf;
			this.programSelf = programSelf;
			this.courseSelf = courseSelf;
			this.verified = verified;
			this.creditsSelf = creditsSelf;
		}

		public String getSce_key() {
			return sce_key;
		}

		public void setSce_key(String sce_key) {
			this.sce_key = sce_key;
		}

		public String getCreditTypeSelf() {
			return creditTypeSelf;
		}

		public void setCreditTypeSelf(String creditTypeSelf) {
			this.creditTypeSelf = creditTypeSelf;
		}

		public String getProgramSelf() {
			return programSelf;
		}

		public void setProgramSelf(String programSelf) {
			this.programSelf = programSelf;
		}

		public String getCourseSelf() {
			return courseSelf;
		}

		public void setCourseSelf(String courseSelf) {
			this.courseSelf = courseSelf;
		}

		public String getVerified() {
			return verified;
		}

		public void setVerified(String verified) {
			this.verified = verified;
		}

		public String getCreditsSelf() {
			return creditsSelf;
		}

		public void setCreditsSelf(String creditsSelf) {
			this.creditsSelf = creditsSelf;
		}

	}

	/**
	 * Row type for arrayCEUCreditsValues. credits is text, so totals need parsing. For example,
	 * rows holding "1.5" and "2" sum to 3.5 only after Double.parseDouble is applied to each.
	 */
	public class CEUCreditsValues implements Serializable {
		private static final long serialVersionUID = 1L;
		String ceu_key = "";
		String program = "";
		String req = "";
		String creditType = "";
		String credits = "";

		public CEUCreditsValues() {
			super();
		}

		/**
		 * Sets all five fields. req is stored as given, whatever form the loader uses.
		 */
		public CEUCreditsValues(String ceu_key, String program, String req, String creditType, String credits) {
			super();
			this.ceu_key = ceu_key;
			this.program = program;
			this.req = req;
			this.creditType = creditType;
			this.credits = credits;
		}

		public String getCeu_key() {
			return ceu_key;
		}

		public void setCeu_key(String ceu_key) {
			this.ceu_key = ceu_key;
		}

		public String getProgram() {
			return program;
		}

		public void setProgram(String program) {
			this.program = program;
		}

		public String getReq() {
			return req;
		}

		public void setReq(String req) {
			this.req = req;
		}

		public String getCreditType() {
			return creditType;
		}

		public void setCreditType(String creditType) {
			this.creditType = creditType;
		}

		public String getCredits() {
			return credits;
		}

		public void setCredits(String credits) {
			this.credits = credits;
		}

	}

	/**
	 * Row type for arrayRegistrationValues. Its fields have no initializers, so unlike the
	 * empty-string rows above they start as null. A row made with the no-argument constructor
	 * returns null from every getter until it is filled.
	 */
	public class RegistrationValues implements Serializable {
		private static final long serialVersionUID = 1L;
		String regType;
		String regKey;
		String invoiceCode;
		String eventTitle;
		String eventStartDate;
		String eventEndDate;
		String regDate;
		String flagWhenAdded;

		public RegistrationValues() {
			super();
		}

		/**
		 * Sets seven of the eight fields in the listed order. regType is not a parameter and stays
		 * null.
		 */
		public RegistrationValues(String regKey, String invoiceCode, String eventTitle, String eventStartDate,
				String eventEndDate, String regDate, String flagWhenAdded) {
			this.regKey = regKey;
			this.invoiceCode = invoiceCode;
			this.eventTitle = eventTitle;
			this.eventStartDate = eventStartDate;
			this.eventEndDate = eventEndDate;
			this.regDate = regDate;
			this.flagWhenAdded = flagWhenAdded;
		}

		public String getFlagWhenAdded() {
			return flagWhenAdded;
		}

		public void setFlagWhenAdded(String flagWhenAdded) {
			this.flagWhenAdded = flagWhenAdded;
		}

		public String getRegKey() {
			return regKey;
		}

		public void setRegKey(String regKey) {
			this.regKey = regKey;
		}

		public String getInvoiceCode() {
			return invoiceCode;
		}

		public void setInvoiceCode(String invoiceCode) {
			this.invoiceCode = invoiceCode;
		}

		public String getEventTitle() {
			return eventTitle;
		}

		public void setEventTitle(String eventTitle) {
			this.eventTitle = eventTitle;
		}

		public String getEventStartDate() {
			return eventStartDate;
		}

		public void setEventStartDate(String eventStartDate) {
			this.eventStartDate = eventStartDate;
		}

		public String getEventEndDate() {
			return eventEndDate;
		}

		public void setEventEndDate(String eventEndDate) {
			this.eventEndDate = eventEndDate;
		}

		public String getRegDate() {
			return regDate;
		}

		public void setRegDate(String regDate) {
			this.regDate = regDate;
		}
	}

	/**
	 * Row type for arrayPhoneValues, whose fields start as null. The nine-argument constructor
	 * fills phone, while phoneNumber is a separate field with its own setter that stays null
	 * unless set. Readers must therefore know which of the two their loader populated.
	 */
	public class PhoneValues implements Serializable {
		private static final long serialVersionUID = 1L;
		String phoneNumber;
		String cph_key;
		String cph_pht_key;
		String phn_key;
		String type;
		String phone;
		/**
		 * phonePrimaryFlag and phoneEditFlag are strings here, whereas the email and address rows
		 * keep the same kinds of flag as ints. The same check is therefore written differently for
		 * each row type.
		 */
		String phonePrimaryFlag;
		String phoneEditFlag;
		String flagWhenAdded;
		/**
		 * This row names its date dateWhenAdd, with accessors getDateWhenAdd and setDateWhenAdd.
		 * EmailValues uses dateWhenAdded for the matching field.
		 */
		String dateWhenAdd;

		public PhoneValues() {
			super();
		}

		/**
		 * Fills every field except phoneNumber. The parameter order differs from the field order,
		 * so pass values by this signature and not by the declarations above.
		 */
		public PhoneValues(String cph_key, String cph_pht_key, String phn_key, String type, String phone,
				String phonePrimaryFlag, String phoneEditFlag, String flagWhenAdded, String dateWhenAdd) {
			super();
			this.cph_key = cph_key;
			this.cph_pht_key = cph_pht_key;
			this.phn_key = phn_key;
			this.type = type;
			this.phone = phone;
			this.phonePrimaryFlag = phonePrimaryFlag;
			this.phoneEditFlag = phoneEditFlag;
			this.flagWhenAdded = flagWhenAdded;
			this.dateWhenAdd = dateWhenAdd;
		}

		public String getCph_key() {
			return cph_key;
		}

		public void setCph_key(String cph_key) {
			this.cph_key = cph_key;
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

		public String getPhonePrimaryFlag() {
			return phonePrimaryFlag;
		}

		public String getPhoneNumber() {
			return phoneNumber;
		}

		public void setPhoneNumber(String phoneNumber) {
			this.phoneNumber = phoneNumber;
		}

		public void setPhonePrimaryFlag(String phonePrimaryFlag) {
			this.phonePrimaryFlag = phonePrimaryFlag;
		}

		public String getPhoneEditFlag() {
			return phoneEditFlag;
		}

		public void setPhoneEditFlag(String phoneEditFlag) {
			this.phoneEditFlag = phoneEditFlag;
		}

		public String getFlagWhenAdded() {
			return flagWhenAdded;
		}

		public void setFlagWhenAdded(String flagWhenAdded) {
			this.flagWhenAdded = flagWhenAdded;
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

		public String getDateWhenAdd() {
			return dateWhenAdd;
		}

		public void setDateWhenAdd(String dateWhenAdd) {
			this.dateWhenAdd = dateWhenAdd;
		}
	}

	/**
	 * Row type for arrayGiftSummaryValue, holding three amounts as strings that start null. The
	 * class computes none of them from the others, so the lifetime figure is whatever the loader
	 * stored and need not equal any sum of the other two.
	 */
	public class GiftSummaryValues implements Serializable {
		private static final long serialVersionUID = 1L;
		String YTDAmount;
		String LastYearAmount;
		String LifeAmount;

		public GiftSummaryValues() {
			super();
		}

		public GiftSummaryValues(String ytdAmount, String lastYearAmount, String lifeAmount) {
			super();
			this.YTDAmount = ytdAmount;
			this.LastYearAmount = lastYearAmount;
			this.LifeAmount = lifeAmount;
		}

		public String getYTDAmount() {
			return YTDAmount;
		}

		public void setYTDAmount(String ytdAmount) {
			this.YTDAmount = ytdAmount;
		}

		public String getLastYearAmount() {
			return LastYearAmount;
		}

		public void setLastYearAmount(String lastYearAmount) {
			this.LastYearAmount = lastYearAmount;
		}

		public String getLifeAmount() {
			return LifeAmount;
		}

		public void setLifeAmount(String lifeAmount) {
			this.LifeAmount = lifeAmount;
		}
	}

	/**
	 * Row type for arrayRelationValue. All four fields start null until set by the constructor or
	 * a setter.
	 */
	public class RelationValues implements Serializable {
		private static final long serialVersionUID = 1L;
		String Name;
		String Relationship;
		String Gender;
		/**
		 * Age here hides the profile's own Age field inside this class, so setAge on a relation
		 * row never changes the member's age. Name and Gender belong only to the row.
		 */
		String Age;

		public RelationValues() {
			super();
		}

		public RelationValues(String name, String relationship, String gender, String age) {
			super();
			this.Name = name;
			this.Relationship = relationship;
			this.Gender = gender;
			this.Age = age;
		}

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			this.Name = name;
		}

		public String getRelationship() {
			return Relationship;
		}

		public void setRelationship(String relationship) {
			this.Relationship = relationship;
		}

		public String getGender() {
			return Gender;
		}

		public void setGender(String gender) {
			this.Gender = gender;
		}

		public String getAge() {
			return Age;
		}

		public void setAge(String age) {
			this.Age = age;
		}
	}

	/**
	 * Row type for arrayTaskValue. The thirteen-argument constructor fills every field in the same
	 * order as the declarations. DueDate, AddDate and remindDate are strings, so comparing due
	 * dates needs parsing or a sortable stored format.
	 */
	public class TaskValues implements Serializable {
		private static final long serialVersionUID = 1L;
		String cot_key;
		String Assignee;
		String Status;
		String DueDate;
		String Action;
		String CallType;
		String Summary;
		String Detail;
		String AddDate;
		String AddUser;
		/**
		 * flagWhenAdded appears in several row classes. Each copy is independent text with no
		 * shared meaning enforced here.
		 */
		String flagWhenAdded;
		String priority;
		String remindDate;

		public TaskValues() {
			super();
		}

		public TaskValues(String cot_key, String assignee, String status, String dueDate, String action,
				String callType, String summary, String detail, String addDate, String addUser, String flagWhenAdded,
				String priority, String remindDate) {
			super();
			this.cot_key = cot_key;
			this.Assignee = assignee;
			this.Status = status;
			this.DueDate = dueDate;
			this.Action = action;
			this.CallType = callType;
			this.Summary = summary;
			this.Detail = detail;
			this.AddDate = addDate;
			this.AddUser = addUser;
			this.flagWhenAdded = flagWhenAdded;
			this.priority = priority;
			this.remindDate = remindDate;
		}

		public String getCot_key() {
			return cot_key;
		}

		public void setCot_key(String cot_key) {
			this.cot_key = cot_key;
		}

		public String getAssignee() {
			return Assignee;
		}

		public void setAssignee(String assignee) {
			this.Assignee = assignee;
		}

		public String getStatus() {
			return Status;
		}

		public void setStatus(String status) {
			this.Status = status;
		}

		public String getDueDate() {
			return DueDate;
		}

		public void setDueDate(String dueDate) {
			this.DueDate = dueDate;
		}

		public String getAction() {
			return Action;
		}

		public void setAction(String action) {
			this.Action = action;
		}

		public String getCallType() {
			return CallType;
		}

		public void setCallType(String callType) {
			this.CallType = callType;
		}

		public String getSummary() {
			return Summary;
		}

		public void setSummary(String summary) {
			this.Summary = summary;
		}

		public String getDetail() {
			return Detail;
		}

		public void setDetail(String detail) {
			this.Detail = detail;
		}

		public String getAddDate() {
			return AddDate;
		}

		public void setAddDate(String addDate) {
			this.AddDate = addDate;
		}

		public String getAddUser() {
			return AddUser;
		}

		public void setAddUser(String addUser) {
			this.AddUser = addUser;
		}

		public String getFlagWhenAdded() {
			return flagWhenAdded;
		}

		public void setFlagWhenAdded(String flagWhenAdded) {
			this.flagWhenAdded = flagWhenAdded;
		}

		public String getPriority() {
			return priority;
		}

		public void setPriority(String priority) {
			this.priority = priority;
		}

		public String getRemindDate() {
			return remindDate;
		}

		public void setRemindDate(String remindDate) {
			this.remindDate = remindDate;
		}
	}

	/**
	 * Row type for arrayNoteValue, whose fields start null. The six-argument constructor fills
	 * only CustNote, AddDate, AddUser, flagWhenAdded, subject and noteKey. conversationDate,
	 * FollowUp, the four n0x key and description pairs and the not_ fields stay null until their
	 * setters run.
	 */
	public class NoteValues implements Serializable {
		private static final long serialVersionUID = 1L;
		String FollowUp;

		String conversationDate;
		String n01_key;
		/**
		 * Each n0x_key has a matching description field, and the two are set separately. A row can
		 * therefore carry a key with a null description, or the reverse.
		 */
		String n01_type_description;
		String n02_key;
		String n02_subject_description;
		String n03_key;
		String n03_reason_description;
		String n04_key;
		String n04_result_description;

		String not_change_date;
		String not_change_user;
		/**
		 * not_security is free text, and no access rule based on it is applied in this class.
		 */
		String not_security;
		String CustNote;
		String AddDate;
		String AddUser;
		String flagWhenAdded;
		String subject;
		String noteKey;

		public NoteValues() {
			super();
		}

		public NoteValues(String custNote, String addDate, String addUser, String flagWhenAdded, String subject,
				String noteKey) {
			super();
			this.CustNote = custNote;
			this.AddDate = addDate;
			this.AddUser = addUser;
			this.flagWhenAdded = flagWhenAdded;
			this.subject = subject;
			this.noteKey = noteKey;
		}

		public String getConversationDate() {
			return conversationDate;
		}

		public void setConversationDate(String conversationDate) {
			this.conversationDate = conversationDate;
		}

		public String getN04_key() {
			return n04_key;
		}

		public void setN04_key(String n04_key) {
			this.n04_key = n04_key;
		}

		public String getN04_result_description() {
			return n04_result_description;
		}

		public void setN04_result_description(String n04_result_description) {
			this.n04_result_description = n04_result_description;
		}

		public String getNot_change_user() {
			return not_change_user;
		}

		public void setNot_change_user(String not_change_user) {
			this.not_change_user = not_change_user;
		}

		public String getNot_change_date() {
			return not_change_date;
		}

		public void setNot_change_date(String not_change_date) {
			this.not_change_date = not_change_date;
		}

		public String getN01_key() {
			return n01_key;
		}

		public void setN01_key(String n01_key) {
			this.n01_key = n01_key;
		}

		public String getN01_type_description() {
			return n01_type_description;
		}

		public void setN01_type_description(String n01_type_description) {
			this.n01_type_description = n01_type_description;
		}

		public String getN02_key() {
			return n02_key;
		}

		public void setN02_key(String n02_key) {
			this.n02_key = n02_key;
		}

		public String getN02_subject_description() {
			return n02_subject_description;
		}

		public void setN02_subject_description(String n02_subject_description) {
			this.n02_subject_description = n02_subject_description;
		}

		public String getN03_key() {
			return n03_key;
		}

		public void setN03_key(String n03_key) {
			this.n03_key = n03_key;
		}

		public String getN03_reason_description() {
			return n03_reason_description;
		}

		public void setN03_reason_description(String n03_reason_description) {
			this.n03_reason_description = n03_reason_description;
		}

		public String getFollowUp() {
			return FollowUp;
		}

		public void setFollowUp(String followUp) {
			FollowUp = followUp;
		}

		public String getNot_security() {
			return not_security;
		}

		public void setNot_security(String not_security) {
			this.not_security = not_security;
		}

		public String getCustNote() {
			return CustNote;
		}

		public void setCustNote(String custNote) {
			this.CustNote = custNote;
		}

		public String getAddDate() {
			return AddDate;
		}

		public void setAddDate(String addDate) {
			this.AddDate = addDate;
		}

		public String getAddUser() {
			return AddUser;
		}

		public void setAddUser(String addUser) {
			this.AddUser = addUser;
		}

		public String getFlagWhenAdded() {
			return flagWhenAdded;
		}

		public void setFlagWhenAdded(String flagWhenAdded) {
			this.flagWhenAdded = flagWhenAdded;
		}

		public String getSubject() {
			return subject;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public String getNoteKey() {
			return noteKey;
		}

		public void setNoteKey(String noteKey) {
			this.noteKey = noteKey;
		}
	}

	/**
	 * Row type for arrayAddressValues. String fields start empty, but the two int flags start at
	 * 0, so a row whose flags were never set reads 0 for both.
	 */
	public class AddressValues implements Serializable {
		private static final long serialVersionUID = 1L;
		String cxa_key = "";
		String cxa_adt_key = "";
		String adr_key = "";
		String address_type = "";
		String address1 = "";
		String address2 = "";
		String address3 = "";
		/**
		 * csz is stored alongside the separate city, state and zip fields. Nothing here builds one
		 * from the others, so they can disagree, and readers should use the form their loader
		 * fills.
		 */
		String csz = "";
		String flagWhenAdded = "";

		String addressCity = "";
		String addressState = "";
		String addressCountry = "";
		String addressZip = "";

		public String getFlagWhenAdded() {
			return flagWhenAdded;
		}

		public void setFlagWhenAdded(String flagWhenAdded) {
			this.flagWhenAdded = flagWhenAdded;
		}

		/**
		 * The flags are ints, not booleans, and any value the loader writes is kept as is with no
		 * range check. A test such as getAddress_primaryFlag() == 1 therefore depends on the
		 * loader's convention.
		 */
		int address_primaryFlag;
		int address_editFlag;

		public AddressValues() {
			super();
		}

		/**
		 * Parameters are assigned in a different order from the signature. Pass values by name
		 * position in this signature, not by field declaration order.
		 */
		public AddressValues(String cxa_key, String cxa_adt_key, String adr_key, String address_type, String address1,
				String address2, String address3, String csz, String addressCity, String addressState,
				String addressCountry, String addressZip, int address_primaryFlag, int address_editFlag) {
			super();
			this.cxa_key = cxa_key;
			this.address_type = address_type;
			this.address1 = address1;
			this.address2 = address2;
			this.address3 = address3;
			this.csz = csz;
			this.address_primaryFlag = address_primaryFlag;
			this.address_editFlag = address_editFlag;
			this.cxa_adt_key = cxa_adt_key;
			this.adr_key = adr_key;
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

		public String getAddress3() {
			return address3;
		}

		public void setAddress3(String address3) {
			this.address3 = address3;
		}

		public String getCsz() {
			return csz;
		}

		public void setCsz(String csz) {
			this.csz = csz;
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

		public int getAddress_primaryFlag() {
			return address_primaryFlag;
		}

		public void setAddress_primaryFlag(int address_primaryFlag) {
			this.address_primaryFlag = address_primaryFlag;
		}

		public int getAddress_editFlag() {
			return address_editFlag;
		}

		public void setAddress_editFlag(int address_editFlag) {
			this.address_editFlag = address_editFlag;
		}

	}

	/**
	 * Row type for arrayEmailValues. String fields start null and the int flags start at 0. The
	 * six-argument constructor does not take dateWhenAdded, so that field is filled only through
	 * its setter.
	 */
	public class EmailValues implements Serializable {
		private static final long serialVersionUID = 1L;
		String dateWhenAdded;
		String eml_key;
		String email_type;
		/**
		 * The email flags are ints, like those in AddressValues, so checks compare numbers and not
		 * strings.
		 */
		int email_primaryFlag;
		int email_editFlag;
		String email;
		String flagWhenAdded;

		public EmailValues(String eml_key, String email_type, String email, int email_primaryFlag, int email_editFlag,
				String flagWhenAdded) {
			super();
			this.eml_key = eml_key;
			this.email_type = email_type;
			this.email_primaryFlag = email_primaryFlag;
			this.email_editFlag = email_editFlag;
			this.email = email;
			this.flagWhenAdded = flagWhenAdded;
		}

		public String getFlagWhenAdded() {
			return flagWhenAdded;
		}

		public void setFlagWhenAdded(String flagWhenAdded) {
			this.flagWhenAdded = flagWhenAdded;
		}

		public EmailValues() {
			super();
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

		public int getEmail_primaryFlag() {
			return email_primaryFlag;
		}

		public void setEmail_primaryFlag(int email_primaryFlag) {
			this.email_primaryFlag = email_primaryFlag;
		}

		public int getEmail_editFlag() {
			return email_editFlag;
		}

		public void setEmail_editFlag(int email_editFlag) {
			this.email_editFlag = email_editFlag;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public String getDateWhenAdded() {
			return dateWhenAdded;
		}

		public void setDateWhenAdded(String dateWhenAdded) {
			this.dateWhenAdded = dateWhenAdded;
		}

	}

	/**
	 * Row type shared by the general, current and past organization lists. The four-argument
	 * constructor sets Org_ixo_key, Org_cst_key, Org_Organization and Org_Title. ixo_ind_cst_key,
	 * RelationshipCode, Org_StartDate, Org_EndDate, Org_Primary and Org_IxoStatus keep their empty
	 * defaults until set.
	 */
	public class OrganizationValues implements Serializable {

		String Org_ixo_key = "";
		String Org_cst_key = "";
		String ixo_ind_cst_key = "";
		String Org_Organization = "";
		String Org_Title = "";

		String RelationshipCode = "";

		String Org_StartDate = "";
		String Org_EndDate = "";
		/**
		 * Org_Primary and Org_IxoStatus are free text. Which list a row sits in does not depend on
		 * them here, because the caller chooses the list.
		 */
		String Org_Primary = "";
		String Org_IxoStatus = "";

		public OrganizationValues() {
			super();
		}

		public OrganizationValues(String orgIxoKey, String orgCstKey, String orgOrganization, String orgTitle) {
			super();
			Org_ixo_key = orgIxoKey;
			Org_cst_key = orgCstKey;
			Org_Organization = orgOrganization;
			Org_Title = orgTitle;
		}

		public String getOrg_ixo_key() {
			return Org_ixo_key;
		}

		public void setOrg_ixo_key(String org_ixo_key) {
			Org_ixo_key = org_ixo_key;
		}

		public String getOrg_cst_key() {
			return Org_cst_key;
		}

		public void setOrg_cst_key(String org_cst_key) {
			Org_cst_key = org_cst_key;
		}

		public String getOrg_Organization() {
			return Org_Organization;
		}

		public void setOrg_Organization(String org_Organization) {
			Org_Organization = org_Organization;
		}

		public String getOrg_Title() {
			return Org_Title;
		}

		public void setOrg_Title(String org_Title) {
			Org_Title = org_Title;
		}

		/**
		 * The start and end dates are untyped strings with empty defaults, so ordering rows by
		 * date requires parsing or a sortable stored format.
		 */
		public String getOrg_StartDate() {
			return Org_StartDate;
		}

		public void setOrg_StartDate(String org_StartDate) {
			Org_StartDate = org_StartDate;
		}

		public String getOrg_EndDate() {
			return Org_EndDate;
		}

		public void setOrg_EndDate(String org_EndDate) {
			Org_EndDate = org_EndDate;
		}

		public String getOrg_Primary() {
			return Org_Primary;
		}

		public void setOrg_Primary(String org_Primary) {
			Org_Primary = org_Primary;
		}

		public String getOrg_IxoStatus() {
			return Org_IxoStatus;
		}

		public void setOrg_IxoStatus(String org_IxoStatus) {
			Org_IxoStatus = org_IxoStatus;
		}

		/**
		 * ixo_ind_cst_key is stored per row and is not checked against the enclosing profile's
		 * ind_cst_key.
		 */
		public String getIxo_ind_cst_key() {
			return ixo_ind_cst_key;
		}

		public void setIxo_ind_cst_key(String ixo_ind_cst_key) {
			this.ixo_ind_cst_key = ixo_ind_cst_key;
		}

		/**
		 * RelationshipCode is free text stored per organization row. It is unrelated to the
		 * RelationValues list on the profile.
		 */
		public String getRelationshipCode() {
			return RelationshipCode;
		}

		public void setRelationshipCode(String relationshipCode) {
			RelationshipCode = relationshipCode;
		}

	}

}
