/*
 * Process-wide holder for data that screens share for the life of the application. It keeps lists
 * of members, organisations, notes, events, report bars, session groups and section names. It also
 * keeps the keys of the record being viewed or edited, the logged-in user's details, and boolean
 * flags that record which screen or edit mode led to the current one. Every member is a plain
 * field with a getter and setter, with no synchronization and nothing saved, so all values start
 * over in a new process. Setters store the caller's reference rather than a copy, so a list handed
 * in and changed later is seen by every reader.
 */
package com.valdatix.ctastaffpedia;

import android.app.Application;

import com.briritia.util.CustNoteValues;
import com.briritia.util.EditLMRMembershipModel;
import com.briritia.util.EventValues;
import com.briritia.util.MemAuthenticationResponce;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.MemberValues;
import com.briritia.util.OrganisationValues;
import com.briritia.util.OrganizationProfileValues;
import com.briritia.util.ReportsBarChartItems;
import com.briritia.util.SessionsGroupByDate;
import com.briritia.util.SettingConfigure;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Field initializers supply every starting value because onCreate adds none; any field without an
 * initializer starts as null, false or 0 by Java's defaults.
 */
public class ApplicattionStaffCaddie extends Application {

	/**
	 * Starts as an empty list rather than null, so a reader can call size() or iterate before any
	 * setter runs; the same holds for every list initialized in this class.
	 */
	ArrayList<MemberValues> memberValList = new ArrayList<MemberValues>();
	ArrayList<OrganisationValues> orgValList = new ArrayList<OrganisationValues>();
	/**
	 * arrayNoteVal and custNoteValList are two separate lists of the same element type with their
	 * own accessors, so writing one leaves the other unchanged.
	 */
	ArrayList<CustNoteValues> arrayNoteVal = new ArrayList<CustNoteValues>();
	
	//member profile organization and committees
	ArrayList<OrganizationProfileValues> arrayOrgProfValues=new ArrayList<OrganizationProfileValues>();
	
	//editName
		ArrayList<MemberProfileValues.OrganizationValues> arrayMpOrgVal=new  ArrayList<MemberProfileValues.OrganizationValues>();
		
		//index values
				ArrayList<SettingConfigure> indexList=new  ArrayList<SettingConfigure>();
	/**
	 * No initializer, so getCstRecNo returns null until setCstRecNo runs, unlike most String
	 * fields here, which start as the empty string; oldTime and orgCstKey also start null.
	 */
	String cstRecNo;


	//section value -flag
	ArrayList<String> sectionCheckedList=new ArrayList<String>();
	/**
	 * sectionList, orgSectionList, sectionCheckedList and the sectionDisplaySet map are stored
	 * independently, so nothing here keeps them in step with each other; callers that change one
	 * must update the others themselves.
	 */
	ArrayList<String> sectionList = new ArrayList<String>();
	ArrayList<String> orgSectionList = new ArrayList<String>();
	public String getLoginUserName() {
		return loginUserName;
	}

	public void setLoginUserName(String loginUserName) {
		this.loginUserName = loginUserName;
	}

	/**
	 * Returns the stored list itself, so adding to the result changes what every later caller of
	 * this getter sees.
	 */
	public ArrayList<MemberProfileValues.LmrMemberships> getLmrArray() {
		return lmrArray;
	}

	public void setLmrArray(ArrayList<MemberProfileValues.LmrMemberships> lmrArray) {
		this.lmrArray = lmrArray;
	}

	public String getLoginUserCstKeyForLMR() {
		return loginUserCstKeyForLMR;
	}

	public void setLoginUserCstKeyForLMR(String loginUserCstKeyForLMR) {
		this.loginUserCstKeyForLMR = loginUserCstKeyForLMR;
	}

	public String getLoginUserCstKey() {
		return loginUserCstKey;
	}

	public void setLoginUserCstKey(String loginUserCstKey) {
		this.loginUserCstKey = loginUserCstKey;
	}
	

	public EditLMRMembershipModel getLmrObj() {
		return lmrObj;
	}

	public void setLmrObj(EditLMRMembershipModel lmrObj) {
		this.lmrObj = lmrObj;
	}

	public String getIndOrgKey() {
		return indOrgKey;
	}

	public void setIndOrgKey(String indOrgKey) {
		this.indOrgKey = indOrgKey;
	}

	public String getIndCstKeyForCommittee() {
		return indCstKeyForCommittee;
	}

	public void setIndCstKeyForCommittee(String indCstKeyForCommittee) {
		this.indCstKeyForCommittee = indCstKeyForCommittee;
	}

	/**
	 * memAuthResponceObj is built as an empty object when the application instance is created, so
	 * this returns a non-null object until a setter replaces it.
	 */
	public MemAuthenticationResponce getMemAuthResponceObj() {
		return memAuthResponceObj;
	}

	public void setMemAuthResponceObj(MemAuthenticationResponce memAuthResponceObj) {
		this.memAuthResponceObj = memAuthResponceObj;
	}

	public String getLoginUserType() {
		return loginUserType;
	}

	public void setLoginUserType(String loginUserType) {
		this.loginUserType = loginUserType;
	}
	
	
	public String getIndCstKeyForWorkLocation() {
		return indCstKeyForWorkLocation;
	}

	public void setIndCstKeyForWorkLocation(String indCstKeyForWorkLocation) {
		this.indCstKeyForWorkLocation = indCstKeyForWorkLocation;
	}

	/**
	 * oldTime starts null while profileName starts empty.
	 */
	String oldTime;
	String profileName = "";
	public String getProfileName() {
		return profileName;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public String getActionUser() {
		return actionUser;
	}

	public void setActionUser(String actionUser) {
		this.actionUser = actionUser;
	}
	
	/**
	 * index starts at 0 and setIndex stores any int without a range check, so a reader that uses
	 * it to pick from a list must compare it with that list's size first.
	 */
	public int getIndex() {
		return index;
	}

	public String getCstRecNo() {
		return cstRecNo;
	}

	public void setCstRecNo(String cstRecNo) {
		this.cstRecNo = cstRecNo;
	}
	
	/**
	 * authenticate starts false, so this reports false until setAuthenticate(true) is called.
	 */
	public boolean isAuthenticate() {
		return authenticate;
	}
	
	/**
	 * fromType has no initializer but, as a boolean field, still starts false like the explicitly
	 * initialized flags beside it.
	 */
	boolean fromType;
	boolean fromCommittee = false;
	boolean authenticate = false;
	boolean fromExitLogout = false;
	

	public boolean isFromExitLogout() {
		return fromExitLogout;
	}

	public void setFromExitLogout(boolean fromExitLogout) {
		this.fromExitLogout = fromExitLogout;
	}
	/**
	 * token and the key fields below start empty rather than null, so calling equals or length on
	 * them is possible before any setter runs; orgCstKey is the exception and starts null.
	 */
	String token = "";
	String cst_key = "";
	
	String task_key = "";
	String note_key = "";
	String adr_key = "";
	String phcphkey = "";
	String  phcphphtkey = "";
	String  phphnkey = "";
	String email_key = "";
	String orgCstKey;
	

	public boolean isFromLogout() {
		return fromLogout;
	}

	public void setFromLogout(boolean fromLogout) {
		this.fromLogout = fromLogout;
	}
	

	public void setAuthenticate(boolean authenticate) {
		this.authenticate = authenticate;
	}

	public String getOldTime() {
		return oldTime;
	}

	public void setOldTime(String oldTime) {
		this.oldTime = oldTime;
	}

	public MemberProfileValues.Worklocation getWorklocationObj() {
		return worklocationObj;
	}

	public void setWorklocationObj(MemberProfileValues.Worklocation worklocationObj) {
		this.worklocationObj = worklocationObj;
	}

	/**
	 * Only delegates to the superclass and loads nothing, so every field holds its initializer
	 * value until some screen calls a setter.
	 */
	@Override
	public void onCreate() {
	
		super.onCreate();
		
	}

	public boolean isFromCommittee() {
		return fromCommittee;
	}

	public void setFromCommittee(boolean fromCommittee) {
		this.fromCommittee = fromCommittee;
	}
	

	public ArrayList<ReportsBarChartItems> getRegistrantCountByType() {
		return registrantCountByType;
	}

	public void setRegistrantCountByType(
			ArrayList<ReportsBarChartItems> registrantCountByType) {
		this.registrantCountByType = registrantCountByType;
	}

	public ArrayList<ReportsBarChartItems> getRegistrantCountByState() {
		return registrantCountByState;
	}

	public void setRegistrantCountByState(
			ArrayList<ReportsBarChartItems> registrantCountByState) {
		this.registrantCountByState = registrantCountByState;
	}
	
	/**
	 * Both report lists start empty and their setters replace the whole list rather than merging
	 * entries into it.
	 */
	ArrayList<ReportsBarChartItems> registrantCountByType = new ArrayList<ReportsBarChartItems>();
	ArrayList<ReportsBarChartItems> registrantCountByState = new ArrayList<ReportsBarChartItems>();
	

	public boolean isFromType() {
		return fromType;
	}

	public void setFromType(boolean fromType) {
		this.fromType = fromType;
	}

	/**summary event Values*/
	ArrayList<EventValues> summaryEventValueList=new ArrayList<EventValues>();
	/**summaryEventObj */
	EventValues summaryEventObj=new EventValues();
	
	
	
	
	/**
	 * summaryEventObj starts as a new EventValues instance, so it is non-null until
	 * setSummaryEventObj stores something else.
	 */
	public EventValues getSummaryEventObj() {
		return summaryEventObj;
	}

	public void setSummaryEventObj(EventValues summaryEventObj) {
		this.summaryEventObj = summaryEventObj;
	}

	public ArrayList<EventValues> getSummaryEventValueList() {
		return summaryEventValueList;
	}

	public void setSummaryEventValueList(
			ArrayList<EventValues> summaryEventValueList) {
		this.summaryEventValueList = summaryEventValueList;
	}

	public ArrayList<CustNoteValues> getCustNoteValList() {
		return custNoteValList;
	}

	public void setCustNoteValList(ArrayList<CustNoteValues> custNoteValList) {
		this.custNoteValList = custNoteValList;
	}

	ArrayList<CustNoteValues> custNoteValList=new ArrayList<CustNoteValues>();
	boolean onlineFlag = false;

	boolean currentLocation = false;
	boolean editTaskFlag=false;
	boolean editNoteFlag=false;
	boolean editAddressFlag=false;
	boolean editPhoneFlag=false;
	boolean editEmailFlag=false;
	/**
	 * typesDownloaded is the one flag in this class that starts true; every other boolean field
	 * starts false.
	 */
	boolean typesDownloaded = true;
	
	boolean fromOrganizationFlag = false;
	boolean fromLogout = false;
	boolean orgSearchFlag= false;
	boolean editCustNoteFlag= false;
	public boolean isEditCustNoteFlag() {
		return editCustNoteFlag;
	}

	public void setEditCustNoteFlag(boolean editCustNoteFlag) {
		this.editCustNoteFlag = editCustNoteFlag;
	}

	/**
	 * Starts at 201, while its offline counterpart further down starts at 202; both can be changed
	 * through their setters.
	 */
	int no_memberlist_to_display_online = 201;
	
	/**sessions groupby date*/
	ArrayList<SessionsGroupByDate> sessionGrpArrayList=new ArrayList<SessionsGroupByDate>();
	
	
	int index = 0;
	/**
	 * Explicitly null until setMpOrgValObj runs, so readers must handle the case where nothing has
	 * been stored yet.
	 */
	MemberProfileValues.OrganizationValues mpOrgValObj = null;
	
	/**
	 * Both positions start at 0 and are set separately, with nothing tying one to the other; a
	 * reader gets 0 for either until it is set.
	 */
	int groupPosition,childPosition;
	
	
	public int getGroupPosition() {
		return groupPosition;
	}

	public void setGroupPosition(int groupPosition) {
		this.groupPosition = groupPosition;
	}

	public int getChildPosition() {
		return childPosition;
	}

	public void setChildPosition(int childPosition) {
		this.childPosition = childPosition;
	}

	public ArrayList<SettingConfigure> getIndexList() {
		return indexList;
	}

	public void setIndexList(ArrayList<SettingConfigure> indexList) {
		this.indexList = indexList;
	}

	public ArrayList<String> getOrgSectionList() {
		return orgSectionList;
	}

	public void setOrgSectionList(ArrayList<String> orgSectionList) {
		this.orgSectionList = orgSectionList;
	}

	public ArrayList<MemberProfileValues.OrganizationValues> getArrayMpOrgVal() {
		return arrayMpOrgVal;
	}

	public void setArrayMpOrgVal(ArrayList<MemberProfileValues.OrganizationValues> arrayMpOrgVal) {
		this.arrayMpOrgVal = arrayMpOrgVal;
	}

	String orgIxoKey="";
	String loginUserType=""; //login type
	
	public String getOrgIxoKey() {
		return orgIxoKey;
	}

	public void setOrgIxoKey(String orgIxoKey) {
		this.orgIxoKey = orgIxoKey;
	}

	public String getIndName() {
		return indName;
	}

	public void setIndName(String indName) {
		this.indName = indName;
	}

	/**
	 * These strings start empty. The getters declared earlier in the class read them, which Java
	 * allows because a method body may refer to a field declared later.
	 */
	String indName="";
	String loginUserName="";
	String loginUserCstKey="";
	String loginUserCstKeyForLMR="";
	String indCstKeyForWorkLocation="";
	String indCstKeyForCommittee="";
	String indOrgKey="";
	

	//for lmr membership values
			ArrayList<MemberProfileValues.LmrMemberships> lmrArray = new ArrayList<MemberProfileValues.LmrMemberships>();
			/**
			 * lmrObj is built once when the application object is created; setLmrObj replaces the
			 * reference, so code still holding the old object keeps seeing that old instance.
			 */
			EditLMRMembershipModel lmrObj = new EditLMRMembershipModel();
	
	public MemberProfileValues.OrganizationValues getMpOrgValObj() {
		return mpOrgValObj;
	}

	public void setMpOrgValObj(MemberProfileValues.OrganizationValues mpOrgValObj) {
		this.mpOrgValObj = mpOrgValObj;
	}

	public String getOrgCstKey() {
		return orgCstKey;
	}

	public void setOrgCstKey(String orgCstKey) {
		this.orgCstKey = orgCstKey;
	}
	String actionUser="";

	public ArrayList<String> getSectionList() {
		return sectionList;
	}

	public void setSectionList(ArrayList<String> sectionList) {
		this.sectionList = sectionList;
	}

	/**
	 * Returns the live map, so entries put by one screen are seen by the next reader.
	 */
	public HashMap<String, Boolean> getSectionDisplaySet() {
		return sectionDisplaySet;
	}

	public void setSectionDisplaySet(HashMap<String, Boolean> sectionDisplaySet) {
		this.sectionDisplaySet = sectionDisplaySet;
	}

	public ArrayList<String> getSectionCheckedList() {
		return sectionCheckedList;
	}

	public void setSectionCheckedList(ArrayList<String> sectionCheckedList) {
		this.sectionCheckedList = sectionCheckedList;
	}

	/**
	 * Starts empty, so get returns null for any section name until an entry is put; unboxing that
	 * null into a boolean would throw NullPointerException.
	 */
	HashMap<String,Boolean> sectionDisplaySet= new HashMap<String, Boolean>();
	

	public ArrayList<OrganizationProfileValues> getArrayOrgProfValues() {
		return arrayOrgProfValues;
	}

	public void setArrayOrgProfValues(
			ArrayList<OrganizationProfileValues> arrayOrgProfValues) {
		this.arrayOrgProfValues = arrayOrgProfValues;
	}

	

	public boolean isOrgSearchFlag() {
		return orgSearchFlag;
	}

	public void setOrgSearchFlag(boolean orgSearchFlag) {
		this.orgSearchFlag = orgSearchFlag;
	}

	public boolean isFromOrganizationFlag() {
		return fromOrganizationFlag;
	}

	public void setFromOrganizationFlag(boolean fromOrganizationFlag) {
		this.fromOrganizationFlag = fromOrganizationFlag;
	}

	public OrganisationValues getOrgValObj() {
		return orgValObj;
	}

	public void setOrgValObj(OrganisationValues orgValObj) {
		this.orgValObj = orgValObj;
	}

	public MemberValues getMemValObj() {
		return memValObj;
	}

	public void setMemValObj(MemberValues memValObj) {
		this.memValObj = memValObj;
	}

	/**
	 * orgValObj and memValObj have no initializer and start null, unlike mpVal and
	 * worklocationObj, which are built when the instance is created.
	 */
	OrganisationValues orgValObj;
	MemberValues memValObj;
	String milesRange = "";
	String zipCode = "";
	public String getMilesRange() {
		return milesRange;
	}

	public void setMilesRange(String milesRange) {
		this.milesRange = milesRange;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	
	public void setIndex(int index) {
		this.index = index;
	}

	public boolean isCurrentLocation() {
		return currentLocation;
	}

	public void setCurrentLocation(boolean currentLocation) {
		this.currentLocation = currentLocation;
	}

	public ArrayList<OrganisationValues> getOrgValList() {
		return orgValList;
	}

	public void setOrgValList(ArrayList<OrganisationValues> orgValList) {
		this.orgValList = orgValList;
	}

	public boolean isTypesDownloaded() {
		return typesDownloaded;
	}

	public void setTypesDownloaded(boolean typesDownloaded) {
		this.typesDownloaded = typesDownloaded;
	}

	public String getTask_key() {
		return task_key;
	}

	public void setTask_key(String task_key) {
		this.task_key = task_key;
	}

	public String getNote_key() {
		return note_key;
	}

	public void setNote_key(String note_key) {
		this.note_key = note_key;
	}

	public String getAdr_key() {
		return adr_key;
	}

	public void setAdr_key(String adr_key) {
		this.adr_key = adr_key;
	}

	public MemberProfileValues getMpVal() {
		return mpVal;
	}

	public void setMpVal(MemberProfileValues mpVal) {
		this.mpVal = mpVal;
	}

	public boolean isEditTaskFlag() {
		return editTaskFlag;
	}

	public void setEditTaskFlag(boolean editTaskFlag) {
		this.editTaskFlag = editTaskFlag;
	}

	public boolean isEditNoteFlag() {
		return editNoteFlag;
	}

	public void setEditNoteFlag(boolean editNoteFlag) {
		this.editNoteFlag = editNoteFlag;
	}

	/**
	 * mpVal is its own MemberProfileValues instance, distinct from mpValues below, which this
	 * class uses only as the outer object for worklocationObj.
	 */
	MemberProfileValues mpVal = new MemberProfileValues();
	public int getNo_memberlist_to_display_online() {
		return no_memberlist_to_display_online;
	}

	public void setNo_memberlist_to_display_online(
			int no_memberlist_to_display_online) {
		this.no_memberlist_to_display_online = no_memberlist_to_display_online;
	}

	
	public ArrayList<CustNoteValues> getArrayNoteVal() {
		return arrayNoteVal;
	}

	public void setArrayNoteVal(ArrayList<CustNoteValues> arrayNoteVal) {
		this.arrayNoteVal = arrayNoteVal;
	}

	int no_memberlist_to_display_offline = 202;
	
	

	public int getNo_memberlist_to_display_offline() {
		return no_memberlist_to_display_offline;
	}

	public void setNo_memberlist_to_display_offline(
			int no_memberlist_to_display_offline) {
		this.no_memberlist_to_display_offline = no_memberlist_to_display_offline;
	}

	public String getCst_key() {
		return cst_key;
	}

	public void setCst_key(String cst_key) {
		this.cst_key = cst_key;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public boolean isOnlineFlag() {
		return onlineFlag;
	}

	public void setOnlineFlag(boolean onlineFlag) {
		this.onlineFlag = onlineFlag;
	}

	public ArrayList<MemberValues> getMemberValList() {
		return memberValList;
	}

	public void setMemberValList(ArrayList<MemberValues> memberValList) {
		this.memberValList = memberValList;
	}
	

	public boolean isEditPhoneFlag() {
		return editPhoneFlag;
	}

	public void setEditPhoneFlag(boolean editPhoneFlag) {
		this.editPhoneFlag = editPhoneFlag;
	}

	public boolean isEditEmailFlag() {
		return editEmailFlag;
	}

	public void setEditEmailFlag(boolean editEmailFlag) {
		this.editEmailFlag = editEmailFlag;
	}

	public String getPhcphkey() {
		return phcphkey;
	}

	public void setPhcphkey(String phcphkey) {
		this.phcphkey = phcphkey;
	}

	public String getPhcphphtkey() {
		return phcphphtkey;
	}

	public void setPhcphphtkey(String phcphphtkey) {
		this.phcphphtkey = phcphphtkey;
	}

	public String getPhphnkey() {
		return phphnkey;
	}

	public void setPhphnkey(String phphnkey) {
		this.phphnkey = phphnkey;
	}

	public String getEmail_key() {
		return email_key;
	}

	public void setEmail_key(String email_key) {
		this.email_key = email_key;
	}

	public boolean isEditAddressFlag() {
		return editAddressFlag;
	}

	public void setEditAddressFlag(boolean editAddressFlag) {
		this.editAddressFlag = editAddressFlag;
	}

	MemberProfileValues mpValues = new MemberProfileValues();
	/**
	 * Worklocation is an inner class of MemberProfileValues, so creating it needs an outer
	 * instance; field initializers run top to bottom, so this line must stay below the creation of
	 * mpValues.
	 */
	MemberProfileValues.Worklocation worklocationObj = mpValues.new Worklocation();
	
	MemAuthenticationResponce memAuthResponceObj = new MemAuthenticationResponce();

	public ArrayList<SessionsGroupByDate> getSessionGrpArrayList() {
		return sessionGrpArrayList;
	}

	public void setSessionGrpArrayList(
			ArrayList<SessionsGroupByDate> sessionGrpArrayList) {
		this.sessionGrpArrayList = sessionGrpArrayList;
	}
}
