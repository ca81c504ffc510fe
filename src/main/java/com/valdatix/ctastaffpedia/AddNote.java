/*
 * Lets a user write a note for a member record, either sending it to a SOAP web service when the
 * application object reports it is online, or appending it to a member profile serialized on the
 * device when offline. onCreate reads shared state (token, customer key, edit flag, note key,
 * cached profile) from the application object, fills the form in edit mode and wires the buttons.
 * Online, AddNoteTask builds an insert or update request with a header from buildAuthHeader,
 * stores the token returned in the response and, for inserts, writes an activity-log record keyed
 * by the new note's key. Offline, the note is appended to the loaded profile and saveObject
 * rewrites the file. Both successful paths open MemberProfile and finish this screen.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class AddNote extends Activity {
	boolean onlineFlag;
	/**
	 * DATE holds today's date in the two-digit month, two-digit day, four-digit year pattern set
	 * in onCreate; USER is stamped as the add-user on notes saved offline.
	 */
	String DATE = "", USER = "offlineuser";
	String cstkey, noteKey = "", notKey, Token, subject, note;
	boolean upadteFlag = true;
	/**
	 * mpvalFromApp is the profile held by the application object and is read only to prefill the
	 * form in edit mode; mpvalFromFile is the profile read from the offline file, and offline
	 * notes are appended to it.
	 */
	MemberProfileValues mpvalFromApp, mpvalFromFile;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_note);

		final Button addNote = (Button) findViewById(R.id.note_add);
		Button cancelAdd = (Button) findViewById(R.id.note_can);

		final EditText subEd = (EditText) findViewById(R.id.note_subject);
		final EditText noteEd = (EditText) findViewById(R.id.n_note);
		
		// This is to change the header name
		TextView nameHeader = (TextView) findViewById(R.id.txtHeaderName);
		nameHeader.setText("Add Note");
		
		// This is for define the home and back button
		ImageView back = (ImageView) findViewById(R.id.btnBack);
		back.setOnClickListener(new BackHomeButtonHandler(back, getApplicationContext(), AddNote.this));
		ImageButton home = (ImageButton) findViewById(R.id.home_button);
		home.setOnClickListener(new BackHomeButtonHandler(home, AddNote.this, AddNote.this));

		// Get the current date for the adding time
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		DATE = df.format(c.getTime());
		
			
		// Get the value of ONLINE FLAG on the the Current state of internet
		// connectivity.
		// THis is for the user who have online on the intenet connection
		if (((ApplicattionStaffCaddie) getApplication()).isOnlineFlag()) {

			Token = ((ApplicattionStaffCaddie) getApplication()).getToken();
			cstkey = ((ApplicattionStaffCaddie) getApplication()).getCst_key();
			boolean editnoteflag = ((ApplicattionStaffCaddie) getApplication()).isEditNoteFlag();
			// In edit mode the cached notes are scanned for the entry whose key equals noteKey and
			// the note text is copied from it; if no key matches, the fields stay empty.
			if (editnoteflag) {
				nameHeader.setText("Update Note");
				noteKey = ((ApplicattionStaffCaddie) getApplication()).getNote_key();
				mpvalFromApp=new MemberProfileValues();
				mpvalFromApp= ((ApplicattionStaffCaddie) getApplication()).getMpVal();
				addNote.setText("Update");
				for (int i = 0; i < mpvalFromApp.getArrayNoteValue().size(); i++) {
					if (mpvalFromApp.getArrayNoteValue().get(i).getNoteKey().equals(noteKey)) {
						subEd.setText("test subject");
						noteEd.setText(mpvalFromApp.getArrayNoteValue().get(i).getCustNote());
					}
				}
			}
		}
		// THis is for users who have on offline on the internet connection and the update there local data files
		else {
			cstkey = ((ApplicattionStaffCaddie) getApplication()).getCst_key();
			nameHeader.setText("Add Note");
			addNote.setText("Add Note");
			try {
				// The file sits at filesDir/offline_data/<cstkey>/<cstkey>ObjFile, the same path
				// saveObject writes, so a profile saved here is the one read back next time.
				File file = new File(getApplicationContext().getFilesDir().toString(), "/offline_data/" + cstkey + "/" + cstkey + "ObjFile");
				FileInputStream fis;
				fis = new FileInputStream(file);
				ObjectInputStream ois = new ObjectInputStream(fis);
				mpvalFromFile = new MemberProfileValues();
				mpvalFromFile = (MemberProfileValues) ois.readObject();
			} catch (Exception e) {
				// Any open, read or cast failure is only logged.
				Log.e("error", "" + e);
			}
		}

		addNote.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				subject = subEd.getText().toString();
				note = noteEd.getText().toString();
				// Both fields are required, and the literal text "null" counts as empty, so
				// entering "null" in either field is rejected with the same toast.
				if (subject.equals("null") || subject.equals("") || note.equals("null") || note.equals("")) {
					Toast.makeText(getApplicationContext(), "Please Enter All The Fields", Toast.LENGTH_SHORT).show();
					addNote.setEnabled(true);

				} else {

					// Check the current internet connectivity again
					if (((ApplicattionStaffCaddie) getApplication()).isOnlineFlag()) {
						addNote.setEnabled(false);
						new AddNoteTask().execute();
					} else {
						MemberProfileValues.NoteValues nv = mpvalFromFile.new NoteValues();
						nv.setCustNote(note);
						nv.setSubject(subject);
						// Offline notes get the "inserted" flag, today's DATE and USER, but no
						// note key.
						nv.setFlagWhenAdded("inserted");
						nv.setAddDate(DATE);
						nv.setAddUser(USER);
						ArrayList<MemberProfileValues.NoteValues> afterAdd = new ArrayList<MemberProfileValues.NoteValues>();
						// The new note is appended to the list returned by the profile, the list
						// is set back on it, and the whole profile is then written by saveObject.
						afterAdd = mpvalFromFile.getArrayNoteValue();

						afterAdd.add(nv);
						mpvalFromFile.setArrayNoteValue(afterAdd);

						saveObject(mpvalFromFile);
						Intent in = new Intent(AddNote.this, MemberProfile.class);
						startActivity(in);
						finish();

					}

				}

			}

		});
		cancelAdd.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Result code 65 tells the calling activity that the user cancelled.
				setResult(65);
				finish();
			}
		});
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

	}

	/**
	 * Builds AuthorizationToken containing a Token text element in the service namespace; the
	 * online task sends it as the only SOAP header.
	 */
	private Element buildAuthHeader(String tokenfromApp) {
		String NAMESPACE = "http://www.avectra.com/2005/";

		Element h = new Element().createElement(NAMESPACE, "AuthorizationToken");
		System.out.println("Toekn int buildHeader................................");

		Element token = new Element().createElement(NAMESPACE, "Token");
		token.addChild(Node.TEXT, tokenfromApp);

		h.addChild(Node.ELEMENT, token);
		return h;
	}
	
	// saving the object to offline data
	public void saveObject(MemberProfileValues obj) {

		ObjectOutputStream oos = null;
		try {
			final String DIR = "/offline_data";
			// FileOutputStream does not create missing folders, so the offline_data/<cst_key>
			// directory must already exist; otherwise FileNotFoundException leads to the error
			// toast.
			File f = new File(getApplicationContext().getFilesDir() + DIR + "/" + obj.getCst_key());
			File file = new File(f, obj.getCst_key() + "ObjFile");
			oos = new ObjectOutputStream(new FileOutputStream(file));

			oos.writeObject(obj);
			Toast.makeText(AddNote.this, "Note added successfully...", Toast.LENGTH_SHORT).show();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(AddNote.this, "Error to add Note, try again...", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(AddNote.this, "Error to add Note, try again...", Toast.LENGTH_SHORT).show();
		} finally {
			try {
				if (null != oos) {
					oos.flush();
					oos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(AddNote.this, "Error to add Note, try again...", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * onPreExecute shows a non-cancellable spinner on the UI thread, doInBackground runs the web
	 * calls and returns a non-null string only on success, and onPostExecute acts on that result.
	 */
	class AddNoteTask extends AsyncTask<Void, Void, String> {

		ProgressDialog proBar;
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(AddNote.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();

		}

		protected String doInBackground(Void... params) {
			final String NAMESPACE = "http://www.avectra.com/2005/";
			String result=null;
			// The call runs only when getTimeDifference returns true; otherwise the task returns
			// null after opening ExitLogoutActivity.
			boolean  timeDiff = SoapOperation.getTimeDifference(AddNote.this);
			if(timeDiff)
			{
			Log.d("CustKey .......", cstkey);
			Log.d("NOT Key ...", noteKey);
			SoapObject soapip, soapi1p, soapi2p;

			String m;
			CTAMobileActivityLogObj obj = new CTAMobileActivityLogObj();

			Date ANSDate = new Date();
			SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
			String ANSDt = formatter.format(ANSDate);
			
			obj.setA01_action_date(ANSDt);
			obj.setA01_action_user(((ApplicattionStaffCaddie) getApplication()).getActionUser());
			obj.setA01_table("co_note");
			obj.setA01_iweb_update_flag("0");
			
			// The edit flag is read again from the application object: update sends
			// UpdateFacadeObject with noteKey as szObjectKey, insert sends InsertFacadeObject with
			// no key; m starts as the SOAP action, namespace plus method name.
			if (((ApplicattionStaffCaddie) getApplication()).isEditNoteFlag()) {
				obj.setA01_action("update");
				obj.setA01_notes("Note updated for "+((ApplicattionStaffCaddie) getApplication()).getProfileName());
				
				soapip = new SoapObject(NAMESPACE, "UpdateFacadeObject");
				soapip.addProperty("szObjectName", "Notes");
				soapip.addProperty("szObjectKey", noteKey);
				m = NAMESPACE + "UpdateFacadeObject";
			}
			else
			{
				soapip = new SoapObject(NAMESPACE, "InsertFacadeObject");
				soapip.addProperty("szObjectName", "Notes");
				obj.setA01_action("insert");
				obj.setA01_notes("Note inserted for "+((ApplicattionStaffCaddie) getApplication()).getProfileName());
				m = NAMESPACE + "InsertFacadeObject";		
				
			}
			
			
			// Request body nests method > oNode > NotesObjects > NotesObject, the last holding
			// note text, subject and customer key.
			soapi1p = new SoapObject(NAMESPACE, "oNode");
			soapi2p = new SoapObject(NAMESPACE, "NotesObjects");
			SoapObject soapi3p1 = new SoapObject(NAMESPACE, "NotesObject");
			soapi3p1.addProperty("not_note", note);
			soapi3p1.addProperty("not_subject", subject);
			soapi3p1.addProperty("not_cst_key", cstkey);
			
			soapi2p.addSoapObject(soapi3p1);
			soapi1p.addSoapObject(soapi2p);
			soapip.addSoapObject(soapi1p);

			SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			soapEnvelope.setOutputSoapObject(soapip);
			// With dotNet set, ksoap2 writes parameters in the style .NET services expect;
			// implicitTypes drops the xsi:type attributes.
			soapEnvelope.dotNet = true;
			soapEnvelope.implicitTypes = true;
			Log.d("<<<<<<<<<<<Body>>>>>>>>>>>>>", soapEnvelope.bodyOut.toString());
			soapEnvelope.headerOut = new Element[1];
			soapEnvelope.headerOut[0] = buildAuthHeader(Token);
			// From here m holds the raw response text instead of the action name.
			m=SoapOperation.soapCall(soapEnvelope, m);
			
			
			XMLParser nodeObj = new XMLParser();
			
			// The token read from the response replaces the stored one; if none is found, result
			// stays null and onPostExecute shows the connection error.
			Token = nodeObj.getAuthToken(m);

			if (null != Token) {
				((ApplicattionStaffCaddie) getApplication()).setToken(Token);

				// Only inserts are logged here: the new note's not_key is read from the first
				// NotesObject in the response and used as the log record's unique key.
				if (!((ApplicattionStaffCaddie) getApplication()).isEditNoteFlag()) {
					String doc = m;
					XMLParser parser = new XMLParser();
					Document document = parser.getDomElement(doc);
					NodeList nodesc = document.getElementsByTagName("NotesObject");

					org.w3c.dom.Element e = (org.w3c.dom.Element) nodesc.item(0);
					String note_key_app = parser.getValue(e, "not_key");
					obj.setA01_unique_key(note_key_app);
					obj.setA01_cst_key(cstkey);
					m=SoapOperation.insertCTAMobileActivityLog(obj, null, Token);
					if (m != null) {
						Log.d("Note user log", m);
						
					}
					else
						m=null;
					}	
					// For updates the result is the SOAP response; for inserts it is the log
					// call's return value, so a null return from the log call is treated as
					// failure.
					result=m;

			}
			}
			else
			{
				proBar.dismiss();
				Intent i = new Intent(AddNote.this,ExitLogoutActivity.class);
				startActivity(i);
				
			}
			return result;

		}
		/**
		 * A non-null result stores the customer key and token back on the application object and
		 * opens MemberProfile; null shows a toast and re-enables the add button so the user can
		 * retry.
		 */
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar.dismiss();
			if (result != null) {

				System.out.println("In the post execute ..Result------>" + result);
				System.out.println("passing Controll to Member profile ........");
				((ApplicattionStaffCaddie) getApplication()).setCst_key(cstkey);
				((ApplicattionStaffCaddie) getApplication()).setToken(Token);
				Intent in = new Intent(AddNote.this, MemberProfile.class);
				startActivity(in);
				finish();

			} else {
				Toast.makeText(AddNote.this, "Connection error ... ", Toast.LENGTH_SHORT).show();
				findViewById(R.id.note_add).setEnabled(true);
			}

		}

	}
}
