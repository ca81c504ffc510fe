/*
 * Pairs a list of MemberProfileValues.NoteValues, which the constructor creates empty, with an
 * addNoteDate string that starts as null. Both have plain getters and setters, and the list setter
 * stores the reference it is given.
 */
package com.briritia.util;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class CustNoteValues implements Serializable {
	private static final long serialVersionUID = 1L;
	ArrayList<MemberProfileValues.NoteValues> noteObjList;

	/**
	 * No initializer, so the getter returns null until setAddNoteDate is called.
	 */
	String addNoteDate;

	public String getAddNoteDate() {
		return addNoteDate;
	}

	public void setAddNoteDate(String addNoteDate) {
		this.addNoteDate = addNoteDate;
	}

	public CustNoteValues() {
		noteObjList = new ArrayList<MemberProfileValues.NoteValues>();
	}

	public ArrayList<MemberProfileValues.NoteValues> getNoteObjList() {
		return noteObjList;
	}

	public void setNoteObjList(ArrayList<MemberProfileValues.NoteValues> noteObjList) {
		this.noteObjList = noteObjList;
	}
}
