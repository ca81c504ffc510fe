/*
 * Holds one committee record for serialization: four string attributes that start as empty
 * strings, and a list of CommitteePosition entries that each carry three string codes.
 * CommitteePosition is an inner class, so it is built through an existing outer instance
 * (outer.new CommitteePosition()), and serializing it also writes that outer object.
 */
package com.briritia.util;

import java.io.Serializable;
import java.util.ArrayList;

public class LeadershipRoleCommittees implements Serializable{

	String cmtKey = "";
	String committeeType = "";
	String committeeName = "";
	String positionLevel = "";

	/**
	 * Starts as an empty list, so callers can add positions directly; the setter replaces the
	 * reference as given, null included.
	 */
	ArrayList<CommitteePosition> committeePositionArrayList = new ArrayList<CommitteePosition>();

	public String getCmtKey() {
		return cmtKey;
	}

	public void setCmtKey(String cmtKey) {
		this.cmtKey = cmtKey;
	}

	public String getCommitteeType() {
		return committeeType;
	}

	public void setCommitteeType(String committeeType) {
		this.committeeType = committeeType;
	}

	public String getCommitteeName() {
		return committeeName;
	}

	public void setCommitteeName(String committeeName) {
		this.committeeName = committeeName;
	}

	public String getPositionLevel() {
		return positionLevel;
	}

	public void setPositionLevel(String positionLevel) {
		this.positionLevel = positionLevel;
	}

	public ArrayList<CommitteePosition> getCommitteePositionArrayList() {
		return committeePositionArrayList;
	}

	public void setCommitteePositionArrayList(ArrayList<CommitteePosition> committeePositionArrayList) {
		this.committeePositionArrayList = committeePositionArrayList;
	}

	public class CommitteePosition implements Serializable {
		String copKey = "";
		String cpoKey = "";
		String cpoCode = "";

		public String getCopKey() {
			return copKey;
		}

		public void setCopKey(String copKey) {
			this.copKey = copKey;
		}

		public String getCpoKey() {
			return cpoKey;
		}

		public void setCpoKey(String cpoKey) {
			this.cpoKey = cpoKey;
		}

		public String getCpoCode() {
			return cpoCode;
		}

		public void setCpoCode(String cpoCode) {
			this.cpoCode = cpoCode;
		}

		@Override
		public String toString() {
			return super.toString();
		}

	}

	/**
	 * Returns Object's default text (class name and hash code), not the field values; the inner
	 * class's toString does the same.
	 */
	@Override
	public String toString() {
		return super.toString();
	}
}
