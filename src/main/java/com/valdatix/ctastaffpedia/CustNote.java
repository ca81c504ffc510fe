/*
 * Shows the user's saved notes, which are kept as one serialized ArrayList of CustNoteValues in
 * MyNote.txt under the app's files directory. onCreate creates the file if it is missing. If the
 * file has content, it reads the list, hands the same list to ApplicattionStaffCaddie and to an
 * ExpandableListAdapter, and wires child clicks. A tap stores the group and child positions on the
 * application and opens AddCustNote. A swipe goes through dialogFunction, which removes the note,
 * updates the views and writes the whole list back to the file. The Back key always returns to
 * MainActivity.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briritia.util.CustNoteValues;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.SwipeDetector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

public class CustNote extends Activity {

	ExpandableListView llCustNoteList;
	ExpandableListAdapter noteAdapter;
	RelativeLayout rlAddNote;
	/**
	 * Groups shown by the list; each group holds its notes in getNoteObjList(). The adapter and
	 * ApplicattionStaffCaddie are given this same reference.
	 */
	ArrayList<CustNoteValues> arrayCustNote;
	TextView deleteLabel;
	Dialog dialog;
	int index;
	Button butDelete;
	/**
	 * Read only by MyGestureDetector.onFling when its first event is null; they start at 0 and are
	 * not assigned anywhere in this class.
	 */
	int REL_SWIPE_MIN_DISTANCE = 0;
	int REL_SWIPE_MAX_OFF_PATH = 0;
	int REL_SWIPE_THRESHOLD_VELOCITY = 0;
	private boolean mPaused;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cust_note);

		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("My Note");

		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack,
				getApplicationContext(), this));

		ImageButton home_button = (ImageButton) findViewById(R.id.home_button);		
		home_button.setOnClickListener(new BackHomeButtonHandler(home_button,this,this));

		// Starts empty and is replaced only when the file has content, so on a first run no
		// adapter or child-click listener is set up.
		arrayCustNote = new ArrayList<CustNoteValues>();
		llCustNoteList = (ExpandableListView) findViewById(R.id.llCustNoteList);
		rlAddNote = (RelativeLayout) findViewById(R.id.rlAddNote);
		deleteLabel = (TextView) findViewById(R.id.deleteLabel);

		// Clears the edit flag before opening AddCustNote, whereas the child-tap path sets it
		// together with the group and child positions.
		rlAddNote.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ApplicattionStaffCaddie) getApplication())
						.setEditCustNoteFlag(false);
				Intent iNote = new Intent(getApplicationContext(),
						AddCustNote.class);
				startActivity(iNote);
			}
		});

		MemberProfileValues member = new MemberProfileValues();
		MemberProfileValues.NoteValues noteValues = member.new NoteValues();
		// dialogFunction builds the same path again when saving, so the two must stay identical.
		String filePath = getApplicationContext().getFilesDir().getPath()
				.toString()
				+ "/"
				+ "MyNote.txt";
		File f = new File(filePath);

		// A new file is left empty, so nothing is read on this run.
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			System.out.println(" File Created Successfully");

		} else {
			String name = f.getName();
			// A zero-length file is skipped because the ObjectInputStream constructor reads a
			// stream header and would throw EOFException on an empty file.
			if (f.length() != 0) {
				FileInputStream fileInputStream = null;
				try {
					fileInputStream = new FileInputStream(f);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				ObjectInputStream objectInputStream = null;
				try {
					objectInputStream = new ObjectInputStream(fileInputStream);
				} catch (StreamCorruptedException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The file holds a single object, the whole list, matching the single writeObject
				// call in dialogFunction.
				try {
					arrayCustNote = (ArrayList<CustNoteValues>) objectInputStream
							.readObject();
				} catch (OptionalDataException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				((ApplicattionStaffCaddie) getApplication())
						.setArrayNoteVal(arrayCustNote);
				((ApplicattionStaffCaddie) getApplication())
						.setCustNoteValList(arrayCustNote);
				// The adapter shares arrayCustNote, so removals in dialogFunction appear after
				// notifyDataSetChanged without rebuilding the adapter.
				noteAdapter = new ExpandableListAdapter(this, arrayCustNote,
						llCustNoteList, deleteLabel);
				// The detector only watches touches; the child-click handler asks it afterwards
				// whether the touch that caused the click was a swipe.
				SwipeDetector swipeDetector = new SwipeDetector();
				llCustNoteList.setOnTouchListener(swipeDetector);
	
				// Only the first group is expanded at start.
				if (arrayCustNote.size() > 0) {
					llCustNoteList.setVisibility(View.VISIBLE);
					llCustNoteList.setAdapter(noteAdapter);
					llCustNoteList.expandGroup(0);
					
					deleteLabel.setVisibility(View.VISIBLE);
					llCustNoteList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
						@Override
						public boolean onChildClick(ExpandableListView parent,
								View v, int groupPosition, int childPosition,
								long id) {
								// a swipe over a note asks to delete it, a tap opens it for editing
								if(swipeDetector.swipeDetected()) {
									dialogFunction(groupPosition, childPosition);
								
							} else {
								((ApplicattionStaffCaddie) getApplication()).setEditCustNoteFlag(true);
								((ApplicattionStaffCaddie) getApplication()).setGroupPosition(groupPosition);
								((ApplicattionStaffCaddie) getApplication()).setChildPosition(childPosition);
								Intent iNote = new Intent(CustNote.this, AddCustNote.class);
								startActivity(iNote);
							}

						
							// Returning false reports the click as not consumed.
							return false;
						}

					});

			
				} else {
					llCustNoteList.setVisibility(View.GONE);
					deleteLabel.setVisibility(View.GONE);
				}
			} else {
				System.out.println(" No Record Presented in the file");
			}
		}
	}

	/**
	 * Back opens MainActivity and finishes this screen, and the event is still passed to the
	 * superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println(" back button pressed");

			Intent back = new Intent(getApplicationContext(),
					MainActivity.class);
			startActivity(back);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	class ViewHolder {
		TextView txtCustNoteSub, txtCustAddDateVal, txtCustNoteDetails,
				txtLineSpacer;
		String cstKey = "";
		Button butDelete;
	}

	/**
	 * Shows a confirm dialog for the note at childIndex inside group groupIndex; only Ok changes
	 * data. For example, when group 0 holds one note, removing child 0 empties that group, so
	 * group 0 is dropped too; if it was the last group, the list and the delete label are hidden.
	 */
	void dialogFunction(final int groupIndex, final int childIndex) {

		dialog = new Dialog(CustNote.this, R.style.ThemeDialogCustom);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_box);
		dialog.setCancelable(true);
		Button butOk = (Button) dialog.findViewById(R.id.dialog_ok);
		butOk.setText("Ok");
		butOk.requestFocus();
		Button butCancel = (Button) dialog.findViewById(R.id.dialog_cancel);
		butCancel.setText("Cancel");
		TextView title = (TextView) dialog.findViewById(R.id.title);
		TextView message = (TextView) dialog.findViewById(R.id.message);
		message.setVisibility(View.VISIBLE);
		title.setText("Delete Note");
		message.setText("Are you sure?");
		butOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The indices come straight from onChildClick, so they follow arrayCustNote's
				// order as the adapter shows it.
				ArrayList<MemberProfileValues.NoteValues> listObject = arrayCustNote.get(groupIndex)
						.getNoteObjList();

				// remove(int) removes by position, shifting any later notes down by one.
				listObject.remove(childIndex);
				if(listObject.isEmpty()) {
					arrayCustNote.remove(groupIndex);
					if(arrayCustNote.isEmpty()) {
						llCustNoteList.setVisibility(View.GONE);
						deleteLabel.setVisibility(View.GONE);
					}
				}
				// Called after both removals, so a single refresh covers a lost child and a lost
				// group.
				noteAdapter.notifyDataSetChanged();
				String notePath = getApplicationContext().getFilesDir()
						.getPath().toString()
						+ "/" + "MyNote.txt";

				File myNotelocation = new File(notePath);

				ObjectOutputStream objectOutputStream = null;
				// FileOutputStream truncates the file, so the remaining list replaces the old
				// contents rather than being appended.
				try {
					objectOutputStream = new ObjectOutputStream(
							new FileOutputStream(myNotelocation));
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				// If the stream could not be opened, the note stays removed in memory, but the
				// file and the application's list are left as they were.
				if (objectOutputStream != null)
				try {
					objectOutputStream.writeObject(arrayCustNote);
					((ApplicattionStaffCaddie) getApplicationContext())
							.setCustNoteValList(arrayCustNote);
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						objectOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// Clearing the field lets the next call build a fresh dialog.
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
				}
			}
		});
		butCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
				}
			}
		});
		// The dialog was just assigned, so this check passes; showing is skipped while the
		// activity is finishing, because a finishing activity's window can no longer host a
		// dialog.
		if (dialog != null) {
			if (!isFinishing())
				dialog.show();
		} else
			dialog = null;
	}

	/**
	 * On a horizontal fling, flips the visibility of the butDelete view in the list row under the
	 * gesture, switching between VISIBLE and GONE.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		private static final int SWIPE_THRESHOLD = 100;
		private static final int SWIPE_VELOCITY_THRESHOLD = 100;
		Button delButton;
		private int temp_position = -1;
		protected MotionEvent mLastOnDownEvent = null;
		Context context;

		public MyGestureDetector(Context context, Button butDelete) {
			this.context = context;
			delButton = butDelete;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			temp_position = llCustNoteList.pointToPosition((int) e.getX(),
					(int) e.getY());
			// Returning true here is what lets GestureDetector keep delivering the rest of the
			// gesture, including onFling.
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {

				// With no start event there is no distance to measure, so the end point's x is
				// compared with REL_SWIPE_MIN_DISTANCE instead. Both sides of that comparison do
				// the same toggle.
				if (e1 == null) {
					if (e2.getX() < REL_SWIPE_MIN_DISTANCE
							&& Math.abs(velocityX) > REL_SWIPE_THRESHOLD_VELOCITY) {
						int pos = llCustNoteList.pointToPosition((int) e2.getX(),
								(int) e2.getY());
						View child = (View) llCustNoteList.getChildAt(pos);
						if (pos >= 0 && child != null) {
							Button butDelete = (Button) child
									.findViewById(R.id.butDelete);
							if (butDelete != null
									&& butDelete.getVisibility() == View.VISIBLE)
								butDelete.setVisibility(View.GONE);
							else if (butDelete != null
									&& butDelete.getVisibility() == View.GONE)
								butDelete.setVisibility(View.VISIBLE);
						}
					} else if (e2.getX() > REL_SWIPE_MIN_DISTANCE
							&& Math.abs(velocityX) > REL_SWIPE_THRESHOLD_VELOCITY) {
						int pos = llCustNoteList.pointToPosition((int) e2.getX(),
								(int) e2.getY());
						View child = (View) llCustNoteList.getChildAt(pos);

						if (pos >= 0 && child != null) {
							Button butDelete = (Button) child
									.findViewById(R.id.butDelete);
							if (butDelete != null
									&& butDelete.getVisibility() == View.VISIBLE)
								butDelete.setVisibility(View.GONE);
							else if (butDelete != null
									&& butDelete.getVisibility() == View.GONE)
								butDelete.setVisibility(View.VISIBLE);
						}
					}
				} else if (e1 != null && e2 != null) {
					// Horizontal movement must exceed vertical movement. For example, diffX 150,
					// diffY 40 and velocityX 300 pass both 100 thresholds and go to the diffX > 0
					// branch.
					float diffY = e2.getY() - e1.getY();
					float diffX = e2.getX() - e1.getX();
					if (Math.abs(diffX) > Math.abs(diffY)) {
						if (Math.abs(diffX) > SWIPE_THRESHOLD
								&& Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
							if (diffX > 0) {
								// The row is located from the start x and the end y; left and
								// right swipes toggle the button the same way.
								int position = llCustNoteList.pointToPosition(
										(int) e1.getX(), (int) e2.getY());
								View child = (View) llCustNoteList
										.getChildAt(position);
								if (position >= 0 && child != null) {
									Button butDelete = (Button) child
											.findViewById(R.id.butDelete);
									if (butDelete != null
											&& butDelete.getVisibility() == View.VISIBLE)
										butDelete.setVisibility(View.GONE);
									else if (butDelete != null
											&& butDelete.getVisibility() == View.GONE)
										butDelete.setVisibility(View.VISIBLE);
								}
							} else {
								int position = llCustNoteList.pointToPosition(
										(int) e1.getX(), (int) e2.getY());

								View child = (View) llCustNoteList
										.getChildAt(position);

								if (position >= 0 && child != null) {
									Button butDelete = (Button) child
											.findViewById(R.id.butDelete);
									if (butDelete != null
											&& butDelete.getVisibility() == View.VISIBLE)
										butDelete.setVisibility(View.GONE);
									else if (butDelete != null
											&& butDelete.getVisibility() == View.GONE)
										butDelete.setVisibility(View.VISIBLE);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// Any exception during the lookup is printed and ignored, and the method still
				// returns false.
				e.printStackTrace();
			}

			// Returning false reports the fling as not consumed.
			return false;
		}
	}
}
