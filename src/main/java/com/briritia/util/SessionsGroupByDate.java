package com.briritia.util;

import java.util.ArrayList;

/*
 * The sessions of an event that fall on one date (one tab and one page of
 * EventModuleMenu). The session list is never null.
 */
public class SessionsGroupByDate {

	String date = "";
	ArrayList<EventModuleSessionClass> sessionArrayList = new ArrayList<EventModuleSessionClass>();

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public ArrayList<EventModuleSessionClass> getSessionArrayList() {
		return sessionArrayList;
	}

	public void setSessionArrayList(ArrayList<EventModuleSessionClass> sessionArrayList) {
		if (sessionArrayList == null) {
			sessionArrayList = new ArrayList<EventModuleSessionClass>();
		}
		this.sessionArrayList = sessionArrayList;
	}
}
