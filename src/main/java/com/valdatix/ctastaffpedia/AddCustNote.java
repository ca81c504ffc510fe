/*
 * An Activity that adds a customer note, or edits one, and saves it. When the application object's
 * edit flag is set, the note at the stored group and child positions is shown for editing;
 * otherwise the form starts blank. On save it builds a NoteValues object and puts it into the
 * application object's date-grouped list. An edit replaces the note in place, and a new note goes
 * through addItem. It then serializes the whole list to MyNote.txt in the app's files directory
 * and switches to CustNote.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.CustNoteValues;
import com.briritia.util.MemberProfileValues;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class AddCustNote extends Activity
{
	
	EditText noteSubject, noteDetail;
	Button noteCan, noteAdd;
	MemberProfileValues.NoteValues editNoteValObj;
	TextView txtHeaderLabel;
	ArrayList<CustNoteValues> arrayNoteList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_note);

		TextView txtHeaderName=(TextView) findViewById(R.id.txtHeaderName);
		
		
		noteSubject=(EditText)findViewById(R.id.note_subject);
		noteDetail=(EditText)findViewById(R.id.n_note);
		
		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack,getApplicationContext(),AddCustNote.this));		
		ImageButton btnHome = (ImageButton) findViewById(R.id.home_button);  
		btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome,AddCustNote.this,AddCustNote.this));
		

		// Both positions are read once here and captured by the save handler below. Editing
		// therefore always targets the note selected before this screen opened.
		int groupPosition = ((ApplicattionStaffCaddie)getApplication()).getGroupPosition();
		int childPosition = ((ApplicattionStaffCaddie)getApplication()).getChildPosition();
		
		
		if(((ApplicattionStaffCaddie)getApplication()).isEditCustNoteFlag())
		{
			arrayNoteList = ((ApplicattionStaffCaddie)getApplication()).getCustNoteValList();
			MemberProfileValues memberProfileValues=new MemberProfileValues();
			MemberProfileValues.NoteValues noteValvar=memberProfileValues.new NoteValues();
			editNoteValObj=noteValvar;
			
			// Gets the note by group index, then by index within that group. An out-of-range
			// position throws here, before any view is filled in.
			editNoteValObj= (MemberProfileValues.NoteValues) arrayNoteList.get(groupPosition).getNoteObjList().get(childPosition);
			
			noteSubject.setText(editNoteValObj.getSubject());
			noteDetail.setText(editNoteValObj.getCustNote());

			txtHeaderName.setText("Edit Note");
				
		}
		else
		{
			txtHeaderName.setText("Add Note");
		}
	
		
		noteCan=(Button)findViewById(R.id.note_can);
		noteCan.setOnClickListener(new View.OnClickListener(){

			
			public void onClick(View v) {
				

				finish();					
				
			
			}
			
		});
		
		noteAdd=(Button)findViewById(R.id.note_add);
		noteAdd.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) 
			{
				String notesubject=noteSubject.getText().toString();
				String notedetail=noteDetail.getText().toString();
				
				// Saving is refused if either field is empty or holds the literal text "null".
				// Input made only of spaces still passes.
				if((notesubject.equals("null") || notesubject.equals("")) || (notedetail.equals("null") || notedetail.equals("")))
				{
					Toast.makeText(getApplicationContext(), "Please Enter All The Fields", Toast.LENGTH_LONG).show();
					
				}
				else
				{
					Calendar cal = Calendar.getInstance();
			               System.out.println("Current time => "+cal.getTime());
			               
			               // Gives a hyphen-separated month abbreviation, two-digit day and
			               // four-digit year. This string is what addItem compares to decide which
			               // date group a note joins.
			               SimpleDateFormat dateFormat = new SimpleDateFormat("MMM-dd-yyyy");
			               String formattedDate = dateFormat.format(cal.getTime());
			
				
					MemberProfileValues memberProfileValues=new MemberProfileValues();
					MemberProfileValues.NoteValues noteDetailObj=memberProfileValues.new NoteValues();
					CustNoteValues custNoteValObj=new CustNoteValues();
																		
					
					if(((ApplicattionStaffCaddie)getApplication()).isEditCustNoteFlag())
					{
						custNoteValObj.setAddNoteDate(editNoteValObj.getAddDate());
					}
					
					else
					{
						// A new note's group is keyed by today's formatted date.
						custNoteValObj.setAddNoteDate(formattedDate);
					}					
					
					noteDetailObj.setSubject(notesubject);
					noteDetailObj.setCustNote(notedetail);					
					// The note's own date is set to today even when editing. An edited note
					// therefore carries the date of its latest save.
					noteDetailObj.setAddDate(formattedDate);

					
					arrayNoteList=((ApplicattionStaffCaddie)getApplication()).getArrayNoteVal();
					
					
					
					if(((ApplicattionStaffCaddie)getApplication()).isEditCustNoteFlag())
					{
						// Replace the edited note in place
						arrayNoteList.get(groupPosition).getNoteObjList().remove(childPosition);
						arrayNoteList.get(groupPosition).getNoteObjList().add(childPosition, noteDetailObj);
						
					}
					else
					{
						arrayNoteList= addItem(noteDetailObj,custNoteValObj,arrayNoteList);
					}
					
					// Persist the whole note list to internal storage
					String path = getApplicationContext().getFilesDir().getPath().toString() + "/MyNote.txt";
					File file = new File(path);
				
					System.out.println("After reading the file array size in addcustnote is  "+ arrayNoteList.size());
					ObjectOutputStream os = null;
					try {
						// FileOutputStream replaces any existing file, so each save writes the
						// full list rather than appending to it.
						os = new ObjectOutputStream(new FileOutputStream(file));
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						System.out.println("Array size in addcustnote is " + arrayNoteList.size());
						// If opening the stream failed, os stays null and the user sees a toast
						// instead of a second exception.
						if (os != null) {
							os.writeObject(arrayNoteList);
							os.close();
						} else {
							Toast.makeText(getApplicationContext(), "Unable to save note", Toast.LENGTH_LONG).show();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					Intent intentCustNote = new Intent(getApplicationContext(),CustNote.class);												
					
					// finish only marks this Activity to close. The startActivity call that
					// follows still launches CustNote.
					finish();
					startActivity(intentCustNote);
				}
				
			}
			
		});

	}
		
	/**
	 * Files a new note into the date-grouped list and returns that same list object, changed in
	 * place. There are three cases. An empty list gets a one-note group. If a group with the same
	 * date exists, the note goes to the front of that group. Otherwise a new group is put at index
	 * 0. For example, groups dated A and B plus a note dated C become C, A, B.
	 */
	public ArrayList<CustNoteValues> addItem(MemberProfileValues.NoteValues noteValObj, CustNoteValues custNoteValObj, ArrayList<CustNoteValues> arrayNoteValObj)
	  {
				
	      ArrayList<MemberProfileValues.NoteValues> noteArr = new ArrayList<MemberProfileValues.NoteValues>();
	      boolean insert = containObject(custNoteValObj, arrayNoteValObj);

	      if (arrayNoteValObj.isEmpty()) {
	          noteArr.add(0, noteValObj);
	          custNoteValObj.setNoteObjList(noteArr);
	          arrayNoteValObj.add(custNoteValObj);
	      } else if (insert == true) {
	          // A group for this date exists: put the note at its top
	          for (int len = 0; len < arrayNoteValObj.size(); len++) {

	              if (arrayNoteValObj.get(len).getAddNoteDate().equals(custNoteValObj.getAddNoteDate())) {

	                  ArrayList<MemberProfileValues.NoteValues> temp = arrayNoteValObj.get(len).getNoteObjList();
	                  temp.add(0, noteValObj);
	                  arrayNoteValObj.get(len).setNoteObjList(temp);
	              }

	          }
	      } else {
	          noteArr.add(noteValObj);
	          custNoteValObj.setNoteObjList(noteArr);
	          arrayNoteValObj.add(0,custNoteValObj);
	      }
	      return arrayNoteValObj;
	  }
	
	/**
	 * Returns true if any group's date equals the given one by String equals. It scans the whole
	 * list without stopping early, and returns false for an empty list.
	 */
	public boolean containObject(CustNoteValues custNote, ArrayList<CustNoteValues> arrayNoteVal) 
	{
        	    boolean containObject = false;
        	    for(int ctr=0; ctr<arrayNoteVal.size(); ctr++) 
        	    {
        	       if(arrayNoteVal.get(ctr).getAddNoteDate().equals(custNote.getAddNoteDate())) 
        	       {
        	             containObject=true;
        	       }
		    }
            return containObject;
		
	}



}
