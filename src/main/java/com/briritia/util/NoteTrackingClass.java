/*
 * Holds a four-level tree of key and description pairs: a NoteTrackingClass owns a list of
 * NoteType, each NoteType a list of Subjects, each Subjects a list of Reason, and each Reason a
 * list of Results. Every level is a non-static inner class, so a node can only be made through an
 * instance of the level above, as in note.new Subjects(), and it keeps a hidden reference to that
 * instance. Because every level implements Serializable, serializing any node also writes out its
 * enclosing chain up to the root. The getters hand back the live lists, so callers add children by
 * changing those lists directly.
 */
package com.briritia.util;

import java.io.Serializable;
import java.util.ArrayList;

public class NoteTrackingClass implements Serializable {

	/**
	 * Starts as an empty list rather than null, so it can be iterated before anything is set;
	 * setNoteTypeArrayList(null) stores null, and the getter then returns null.
	 */
	ArrayList<NoteType> noteTypeArrayList = new ArrayList<NoteTrackingClass.NoteType>();

	public ArrayList<NoteType> getNoteTypeArrayList() {
		return noteTypeArrayList;
	}

	public void setNoteTypeArrayList(ArrayList<NoteType> noteTypeArrayList) {
		this.noteTypeArrayList = noteTypeArrayList;
	}

	public class NoteType implements Serializable {
		/**
		 * Keys and descriptions on every level default to "", so an unfilled node reads as empty
		 * strings, not null.
		 */
		String noteTypeKey = "";
		String noteTypeDescription = "";
		ArrayList<Subjects> subjectsArrayList = new ArrayList<NoteTrackingClass.NoteType.Subjects>();

		public ArrayList<Subjects> getSubjectsArrayList() {
			return subjectsArrayList;
		}

		public void setSubjectsArrayList(ArrayList<Subjects> subjectsArrayList) {
			this.subjectsArrayList = subjectsArrayList;
		}

		public String getNoteTypeKey() {
			return noteTypeKey;
		}

		public void setNoteTypeKey(String noteTypeKey) {
			this.noteTypeKey = noteTypeKey;
		}

		public String getNoteTypeDescription() {
			return noteTypeDescription;
		}

		public void setNoteTypeDescription(String noteTypeDescription) {
			this.noteTypeDescription = noteTypeDescription;
		}

		public class Subjects implements Serializable {
			String subjectKey = "";
			String subjectDescription = "";
			ArrayList<Reason> reasonArrayList = new ArrayList<NoteTrackingClass.NoteType.Subjects.Reason>();

			public ArrayList<Reason> getReasonArrayList() {
				return reasonArrayList;
			}

			public void setReasonArrayList(ArrayList<Reason> reasonArrayList) {
				this.reasonArrayList = reasonArrayList;
			}

			public String getSubjectKey() {
				return subjectKey;
			}

			public void setSubjectKey(String subjectKey) {
				this.subjectKey = subjectKey;
			}

			public String getSubjectDescription() {
				return subjectDescription;
			}

			public void setSubjectDescription(String subjectDescription) {
				this.subjectDescription = subjectDescription;
			}

			public class Reason implements Serializable {
				String reasonKey = "";
				String reasonDescription = "";
				ArrayList<Results> resultArrrayList = new ArrayList<NoteTrackingClass.NoteType.Subjects.Reason.Results>();

				public ArrayList<Results> getResultArrrayList() {
					return resultArrrayList;
				}

				public void setResultArrrayList(
						ArrayList<Results> resultArrrayList) {
					this.resultArrrayList = resultArrrayList;
				}

				public String getReasonKey() {
					return reasonKey;
				}

				public void setReasonKey(String reasonKey) {
					this.reasonKey = reasonKey;
				}

				public String getReasonDescription() {
					return reasonDescription;
				}

				public void setReasonDescription(String reasonDescription) {
					this.reasonDescription = reasonDescription;
				}

				/**
				 * Results is the leaf level: it holds only a key and a description and has no
				 * child list.
				 */
				public class Results implements Serializable {
					String resultKey = "";
					String resultDescription = "";

					public String getResultKey() {
						return resultKey;
					}

					public void setResultKey(String resultKey) {
						this.resultKey = resultKey;
					}

					public String getResultDescription() {
						return resultDescription;
					}

					public void setResultDescription(String resultDescription) {
						this.resultDescription = resultDescription;
					}
				}
			}
		}
	}

}
