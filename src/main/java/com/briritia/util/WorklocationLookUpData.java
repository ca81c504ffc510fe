/*
 * Holds three lookup lists used to pick work locations, subjects and relation types, each list
 * typed by an inner bean class. The inner classes are non-static, so a new entry is made through
 * an existing holder, as in holder.new WorklocationType(). SubjectType goes one level deeper:
 * besides its key and code it carries its own list of subject strings. All lists start empty, and
 * the getters hand back the live lists, so callers fill them by adding to what they get.
 */
package com.briritia.util;

import java.io.Serializable;
import java.util.ArrayList;

public class WorklocationLookUpData {
	/**
	 * Starts empty rather than null, so iterating before any data is loaded yields nothing instead
	 * of throwing.
	 */
	ArrayList <SubjectType> subjectTypeArrayList=new ArrayList<WorklocationLookUpData.SubjectType>();
	ArrayList<WorklocationType> worklocationTypeArrayList=new ArrayList<WorklocationLookUpData.WorklocationType>();
	ArrayList<RelationType> relationTypeArrayList=new ArrayList<WorklocationLookUpData.RelationType>();
	
	/**
	 * Returns the stored list, not a copy, so additions by the caller change this holder.
	 */
	public ArrayList<SubjectType> getSubjectTypeArrayList() {
		return subjectTypeArrayList;
	}
	/**
	 * Keeps the given list by reference; passing null would make later getter calls return null.
	 */
	public void setSubjectTypeArrayList(ArrayList<SubjectType> subjectTypeArrayList) {
		this.subjectTypeArrayList = subjectTypeArrayList;
	}
	public ArrayList<WorklocationType> getWorklocationTypeArrayList() {
		return worklocationTypeArrayList;
	}
	public void setWorklocationTypeArrayList(
			ArrayList<WorklocationType> worklocationTypeArrayList) {
		this.worklocationTypeArrayList = worklocationTypeArrayList;
	}
	public ArrayList<RelationType> getRelationTypeArrayList() {
		return relationTypeArrayList;
	}
	public void setRelationTypeArrayList(
			ArrayList<RelationType> relationTypeArrayList) {
		this.relationTypeArrayList = relationTypeArrayList;
	}
	
	
	/**
	 * Key/code pair plus a nested list of subject names; key and code start as "", and the nested
	 * list starts empty.
	 */
	public class SubjectType implements Serializable {
		private static final long serialVersionUID = 1L;
		String rltKey="",rltCode="";
		ArrayList<String> subjectList =new ArrayList<String>();
		
		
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
		/**
		 * Returns the live nested list, so a caller adds subjects to this entry directly.
		 */
		public  ArrayList<String> getSubjectList() {
			return subjectList;
		}
		public void setSubjectList(ArrayList<String> subjectList) {
			this.subjectList = subjectList;
		}
		
	}
	
	/**
	 * Organization entry with customer key, name and type code, each starting as "".
	 */
	public class WorklocationType implements Serializable {
		private static final long serialVersionUID = 1L;
		String orgCstKey="",orgName="",orgOgtCode="";

		
		public String getOrgCstKey() {
			return orgCstKey;
		}

		public void setOrgCstKey(String orgCstKey) {
			this.orgCstKey = orgCstKey;
		}

		public String getOrgName() {
			return orgName;
		}

		public void setOrgName(String orgName) {
			this.orgName = orgName;
		}

		public String getOrgOgtCode() {
			return orgOgtCode;
		}

		public void setOrgOgtCode(String orgOgtCode) {
			this.orgOgtCode = orgOgtCode;
		}

	}
	/**
	 * Relation key/code pair with the same shape as SubjectType, minus the nested list.
	 */
	public class RelationType implements Serializable {
		private static final long serialVersionUID = 1L;
		String rltKey="",rltCode="";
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
}
