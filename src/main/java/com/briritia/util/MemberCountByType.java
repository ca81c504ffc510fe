/*
 * Pairs a member type key and name with a count held as text. It can also carry a list of other
 * instances, passed through the second constructor or the setter, so one object may wrap a set of
 * per-type counts. Under the no-argument constructor the list stays null.
 */
package com.briritia.util;

import java.io.Serializable;
import java.util.ArrayList;

public class MemberCountByType implements Serializable {

	private static final long serialVersionUID = 1L;

	String mbt_key, memberType, count;
	ArrayList<MemberCountByType> memberObjList = null;

	public MemberCountByType() {

	}

	public MemberCountByType(ArrayList<MemberCountByType> memberObjList) {
		this.memberObjList = memberObjList;
	}

	public ArrayList<MemberCountByType> getMemberObjList() {
		return memberObjList;
	}

	public void setMemberObjList(ArrayList<MemberCountByType> memberObjList) {
		this.memberObjList = memberObjList;
	}

	public String getMbt_key() {
		return mbt_key;
	}

	public void setMbt_key(String mbt_key) {
		this.mbt_key = mbt_key;
	}

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

}
