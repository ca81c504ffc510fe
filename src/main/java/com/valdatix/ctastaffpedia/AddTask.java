/*
 * Collects a task's summary, details, due and remind dates and three spinner choices, then saves
 * the task either to a remote SOAP service or to a serialized file kept for one member. onCreate
 * reads the application object's online and edit flags to decide whether to prefill the form from
 * an existing task or to load the member's offline object file. The add button checks the fields,
 * then either runs MyAddTask, which sends an insert or update request carrying the auth token and
 * stores the returned token back in the application, or appends a new task to the loaded object
 * and rewrites the file through saveObject. The date pickers share edDate, dateFlag and
 * mYear/mMonth/mDay, so each calendar button sets its target before datePicker runs.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.MemberProfileValues;
import com.briritia.util.SingleItemListAdapter;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;

public class AddTask extends Activity {

	/**
	 * Sends the form values collected in the outer activity's fields to the service off the UI
	 * thread; the activity's fields must be filled by the add button's click handler before
	 * execute is called.
	 */
	private class MyAddTask extends AsyncTask<Void, Void, String> {

		SoapObject request;
		String soapAction = null;

		@Override
		protected String doInBackground(Void... params) {

			// The edit flag chooses the operation: update sends the existing task_key as the
			// object key, while insert sends only the object name.
			if (((ApplicattionStaffCaddie) getApplication()).isEditTaskFlag()) {
				// request for update
				request = new SoapObject("http://www.avectra.com/2005/",
						"UpdateFacadeObject");
				soapAction = "http://www.avectra.com/2005/UpdateFacadeObject";
				request.addProperty("szObjectName", "Task");
				request.addProperty("szObjectKey", task_key);
			} else {
				// request for insert
				request = new SoapObject("http://www.avectra.com/2005/",
						"InsertFacadeObject");
				soapAction = "http://www.avectra.com/2005/InsertFacadeObject";
				request.addProperty("szObjectName", "Task");
			}

			// The request body nests oNode, then TaskObjects, then one TaskObject holding the
			// column values.
			SoapObject oNode = new SoapObject("http://www.avectra.com/2005/",
					"oNode");
			SoapObject taskObjects = new SoapObject(
					"http://www.avectra.com/2005/", "TaskObjects");
			SoapObject taskObject = new SoapObject(
					"http://www.avectra.com/2005/", "TaskObject");

			// Values come from the outer fields as they stand at send time. The three code fields
			// stay null if their spinner never reported a selection, and cot_adduser always
			// carries its initial value "Mobile".
			taskObject.addProperty("cot_usr_code", cot_usr_code);
			taskObject.addProperty("cot_cst_key", cot_cst_key);
			taskObject.addProperty("cot_cra_code", cot_cra_code);
			taskObject.addProperty("cot_crs_code", cot_crs_code);
			taskObject.addProperty("cot_crp_code", cot_crp_code);
			taskObject.addProperty("cot_rat_code", cot_rat_code);
			taskObject.addProperty("cot_action_type", cot_action_type);

			taskObject.addProperty("cot_summary", cot_summary);
			taskObject.addProperty("cot_due_date", cot_due_date);
			taskObject.addProperty("cot_remind_date", cot_remind_date);
			taskObject.addProperty("cot_detail", cot_detail);
			taskObject.addProperty("cot_adduser", cot_adduser);

			taskObjects.addSoapObject(taskObject);
			oNode.addSoapObject(taskObjects);
			request.addSoapObject(oNode);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			envelope.setOutputSoapObject(request);
			// dotNet and implicitTypes make ksoap2 serialize in the style a .NET endpoint expects
			// and leave xsi type attributes out of the properties.
			envelope.dotNet = true;
			envelope.implicitTypes = true;
			Log.d("<<<<<<<<<<<Body>>>>>>>>>>>>>", envelope.bodyOut.toString());

			Log.d("request to Insert Facad Object ..........", request
					.toString());
			Log.d("SoapAction ..........................", soapAction);
			// The service expects the current token in a SOAP header, so exactly one header
			// element is built from Token.
			envelope.headerOut = new Element[1];
			envelope.headerOut[0] = buildAuthHeader(Token);
			String result = SoapOperation.soapCall(envelope, soapAction);

			// The response carries a fresh auth token, which replaces Token so that onPostExecute
			// can hand it to the application for later calls.
			Token = new XMLParser().getAuthToken(result);
			// MemberProfile is started from the background thread before the result reaches
			// onPostExecute, which then finishes this activity.
			Intent myintent = new Intent(AddTask.this, MemberProfile.class);
			startActivity(myintent);

			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread and writes the new token and the member key into the shared
			// application object, so the next screen uses them.
			super.onPostExecute(result);
			((ApplicattionStaffCaddie) getApplication()).setToken(Token);
			((ApplicattionStaffCaddie) getApplication()).setCst_key(cot_cst_key);

			// Result code 444 is the same value the offline branch returns, so the caller sees one
			// result for either save path.
			setResult(444);
			finish();
		}

		/**
		 * Builds an AuthorizationToken element that wraps a Token child holding the given token as
		 * text.
		 */
		private Element buildAuthHeader(String token) {
			Element auth = new Element().createElement(
					"http://www.avectra.com/2005/", "AuthorizationToken");
			Element tokenElement = new Element().createElement(
					"http://www.avectra.com/2005/", "Token");
			// In kxml2, child type 4 is Node.TEXT and type 2 is Node.ELEMENT, so the token is
			// added as text and the inner element as a child element.
			tokenElement.addChild(4, token);
			auth.addChild(2, tokenElement);
			return auth;
		}

	}

	/**
	 * Filled by the three spinner listeners with the label chosen in each list.
	 */
	String cot_cra_code, cot_crs_code, cot_crp_code;
	String cot_rat_code = "Fundraising";
	String cot_action_type = "Action";

	String cot_usr_code = "sample_user";
	/**
	 * Only cot_adduser has an initial value here; the other four stay null until the add button
	 * reads the form.
	 */
	String cot_summary, cot_detail, cot_due_date, cot_remind_date,
			cot_adduser = "Mobile";
	String Token, cot_cst_key;
	private int mYear;
	private int mMonth;
	private int mDay;
	private TextView ed_dueDate, ed_remDate;
	/**
	 * Target of the date currently being picked; updateDisplay writes into whichever view the last
	 * calendar button stored here.
	 */
	private TextView edDate;

	static final int DATE_DIALOG_ID = 1;
	ArrayList<String> actionList;
	ArrayList<String> statusList;
	ArrayList<String> priorityList;
	ImageButton imgDueReset, imgRemReset;

	/**
	 * True while the due date is being picked, false for the remind date; updateDisplay uses it to
	 * choose which reset button to show.
	 */
	boolean dateFlag;
	int temp = 0;
    private TextView select_action;

	/**
	 * Empty in add mode; set from the application only when the edit flag is on, and sent as the
	 * object key of an update.
	 */
	String task_key = "";
	String cotKey;
	MemberProfileValues mpvalFromApp, mpvalFromFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_task);

		// Token and member key are read again inside the online branch below, so both branches end
		// with values taken from the application object.
		Token = ((ApplicattionStaffCaddie) getApplication()).getToken();

		cot_cst_key = ((ApplicattionStaffCaddie) getApplication()).getCst_key();
		System.out.println(" cstkey in the Add Task >>>>>>>>>" + cot_cst_key);

		TextView title = (TextView) findViewById(R.id.txtHeaderName);
		title.setText("Add Task");

		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack,
				getApplicationContext(), this));
		ImageButton btnHome = (ImageButton) findViewById(R.id.home_button);
		btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome, this,
				this));

		// Each spinner's labels are kept in a list, and its listener copies the label at the
		// selected position into the matching code field.
		final Spinner select_action = (Spinner) findViewById(R.id.spinner1);
		actionList = new ArrayList<String>();
		actionList.add(0, "Call");
		actionList.add(1, "Meeting");
		actionList.add(2, "Teleconference");
		select_action.setAdapter(new SingleItemListAdapter(AddTask.this,
				actionList));
		select_action
				.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {
						cot_cra_code = actionList.get(pos);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		final Spinner select_status = (Spinner) findViewById(R.id.spinner2);
		statusList = new ArrayList<String>();
		statusList.add(0, "Open");
		statusList.add(1, "Checkback");
		statusList.add(2, "Mailsend");
		statusList.add(3, "Pending");
		statusList.add(4, "Approved");
		statusList.add(5, "Closed");
		select_status.setAdapter(new SingleItemListAdapter(AddTask.this,
				statusList));
		select_status
				.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {
						cot_crs_code = statusList.get(pos);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		final Spinner select_priority = (Spinner) findViewById(R.id.spinner3);
		priorityList = new ArrayList<String>();
		priorityList.add(0, "Critical");
		priorityList.add(1, "High");
		priorityList.add(2, "Medium");
		priorityList.add(3, "Low");
		select_priority.setAdapter(new SingleItemListAdapter(AddTask.this,
				priorityList));
		select_priority
				.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {
						cot_crp_code = priorityList.get(pos);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		final EditText summary = (EditText) findViewById(R.id.summary);
		final EditText details = (EditText) findViewById(R.id.details);
		final TextView due_date = (TextView) findViewById(R.id.due_date);
		final TextView remind_date = (TextView) findViewById(R.id.rem_date);

		final Button insert = (Button) findViewById(R.id.task_add);
		final Button cancel = (Button) findViewById(R.id.task_cancel);

		
		// Online mode may prefill from an existing task; offline mode instead loads the member's
		// serialized object, which the add button later extends.
		if (((ApplicattionStaffCaddie) getApplication()).isOnlineFlag()) {

			Token = ((ApplicattionStaffCaddie) getApplication()).getToken();
			cot_cst_key = ((ApplicattionStaffCaddie) getApplication())
					.getCst_key();

			if (((ApplicattionStaffCaddie) getApplication()).isEditTaskFlag()) {

				task_key = ((ApplicattionStaffCaddie) getApplication()).getTask_key();
				mpvalFromApp = new MemberProfileValues();
				mpvalFromApp = ((ApplicattionStaffCaddie) getApplication())
						.getMpVal();

				title.setText("Update Task");
				insert.setText("Update");
				// Scans the in-memory task list for the entry whose key equals task_key and copies
				// its text fields into the form; if no key matches, the form stays empty.
				for (int i = 0; i < mpvalFromApp.getArrayTaskValue().size(); i++) {
				
				if (mpvalFromApp.getArrayTaskValue().get(i).getCot_key().equals(task_key)) {
					
					summary.setText(mpvalFromApp.getArrayTaskValue().get(i)
							.getSummary());
					details.setText(mpvalFromApp.getArrayTaskValue().get(i)
							.getDetail());
					due_date.setText(mpvalFromApp.getArrayTaskValue().get(i)
							.getDueDate());
					remind_date.setText(mpvalFromApp.getArrayTaskValue().get(i)
							.getRemindDate());

					
					// Spinner selections are restored by finding the task's stored value in the
					// resource string arrays and using that index; if no entry matches, the
					// spinner keeps its default position.
					for (int k = 0; k < getResources().getStringArray(
							R.array.task_actions).length; k++) {
						if (getResources().getStringArray(R.array.task_actions)[k]
								.equals(mpvalFromApp.getArrayTaskValue().get(i)
										.getAction())) {
							select_action.setSelection(k);
							break;
						}

					}

					for (int k = 0; k < getResources().getStringArray(
							R.array.task_priorities).length; k++) {
						if (getResources().getStringArray(
								R.array.task_priorities)[k]
								.equals(mpvalFromApp.getArrayTaskValue().get(i)
										.getPriority())) {
							select_priority.setSelection(k);
							break;
						}
					}

					for (int k = 0; k < getResources().getStringArray(
							R.array.task_status).length; k++) {
						if (getResources().getStringArray(
								R.array.task_status)[k]
								.equals(mpvalFromApp.getArrayTaskValue().get(i)
										.getStatus())) {
							select_status.setSelection(k);
							break;
						}
					}

				}}
			}

		} else {
			title.setText("Add Task");
			insert.setText("Add");
			cot_cst_key = ((ApplicattionStaffCaddie) getApplication())
					.getCst_key();

			// READ data from FILE
			try {
				// The file path is filesDir/offline_data/<cst_key>/<cst_key>ObjFile, the same one
				// saveObject writes.
				File extFilesDir = new File(getApplicationContext()
						.getFilesDir().toString(), "/offline_data/"
						+ cot_cst_key);
				File file = new File(extFilesDir, cot_cst_key + "ObjFile");
				FileInputStream fileInput = new FileInputStream(file);
				ObjectInputStream oip = new ObjectInputStream(fileInput);
				mpvalFromFile = new MemberProfileValues();
				// Any failure to open or deserialize is only logged, which leaves mpvalFromFile
				// null for the offline add branch.
				mpvalFromFile = (MemberProfileValues) oip.readObject();
			} catch (Exception e) {
				Log.e("error", "" + e);
			}

		}

		System.out.println(" cstkey in the Add Task >>>>>>>>>" + cot_cst_key);

		// A detached view gives updateDisplay a non-null target until a calendar button points
		// edDate at a real field.
		edDate = new TextView(this);

		ed_dueDate = (TextView) findViewById(R.id.due_date);

		ImageButton due_calender = (ImageButton) findViewById(R.id.imgDueCalender);
		imgDueReset = (ImageButton) findViewById(R.id.imgDueReset);

		due_calender.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Target and flag are set before datePicker because updateDisplay reads both when
				// the dialog opens and again when a date is chosen.
				edDate = ed_dueDate;
				dateFlag = true;
				datePicker();
			}

		});

		imgDueReset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ed_dueDate.setText("");
				imgDueReset.setVisibility(View.GONE);

			}
		});

		ImageButton rem_calender = (ImageButton) findViewById(R.id.imgRemCalender);
		imgRemReset = (ImageButton) findViewById(R.id.imgRemReset);

		ed_remDate = (TextView) findViewById(R.id.rem_date);

		rem_calender.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dateFlag = false;
				temp = 2;
				edDate = ed_remDate;
				datePicker();

			}
		});

		imgRemReset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ed_remDate.setText("");
				imgRemReset.setVisibility(View.GONE);

			}
		});

		// Cancel returns result code 65 to the caller without saving anything.
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(65);
				finish();
			}
		});

		insert.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button is disabled while the fields are read so that a second tap cannot
				// start a duplicate save.
				insert.setEnabled(false);
				cot_summary = summary.getText().toString();
				cot_detail = details.getText().toString();
				cot_due_date = due_date.getText().toString();
				cot_remind_date = remind_date.getText().toString();

				// Each of the four text fields is rejected when it is empty or holds the literal
				// text "null"; one failing field shows the toast and re-enables the button.
				if (cot_due_date.equals("null") || cot_due_date.equals("")
						|| cot_remind_date.equals("null")
						|| cot_remind_date.equals("")
						|| cot_summary.equals("null") || cot_summary.equals("")
						|| cot_detail.equals("null") || cot_detail.equals("")) {
					Toast.makeText(getApplicationContext(),
							"Please, Enter all the Fields..", Toast.LENGTH_SHORT)
							.show();
					insert.setEnabled(true);

				} else {
					System.out.println("After cot_cra_code......."
							+ cot_cra_code);
					System.out.println("After cot_crs_code......."
							+ cot_crs_code);
					System.out.println("After cot_crp_code......."
							+ cot_crp_code);
					System.out.println("After cot_summary......." + cot_summary);
					System.out.println("After cot_detail......." + cot_detail);
					System.out.println("After Cot_due_date......."
							+ cot_due_date);
					System.out.println("After cot_remind_date......."
							+ cot_remind_date);

					// The online flag is read again at click time, so the save path follows the
					// application's current mode rather than the mode seen in onCreate.
					if (((ApplicattionStaffCaddie) getApplication())
							.isOnlineFlag()) {
						new MyAddTask().execute();

					} else {

						// The new task is built as an inner instance of the loaded profile object
						// and marked "inserted", with cot_usr_code as its add user and
						// cot_action_type as its call type.
						MemberProfileValues objVal = mpvalFromFile;
						MemberProfileValues.TaskValues singleTaskVal = objVal
								.new TaskValues();

						singleTaskVal.setAction(cot_cra_code);
						singleTaskVal.setStatus(cot_crs_code);
						singleTaskVal.setPriority(cot_crp_code);
						singleTaskVal.setDueDate(cot_due_date);
						singleTaskVal.setRemindDate(cot_remind_date);
						singleTaskVal.setSummary(cot_summary);
						singleTaskVal.setDetail(cot_detail);
						singleTaskVal.setAddUser(cot_usr_code);
						singleTaskVal.setCallType(cot_action_type);
						singleTaskVal.setFlagWhenAdded("inserted");

						ArrayList<MemberProfileValues.TaskValues> arrTaskValue = new ArrayList<MemberProfileValues.TaskValues>();
						// The list is taken from the loaded object, so the new task is appended to
						// the member's existing tasks before the whole object is written back.
						arrTaskValue = mpvalFromFile.getArrayTaskValue();

						arrTaskValue.add(singleTaskVal);
						mpvalFromFile.setArrayTaskValue(arrTaskValue);
						// saveObject overwrites the whole object file and shows its own success or
						// error toast.
						saveObject(mpvalFromFile);

						setResult(444);
						final Intent myintent = new Intent(AddTask.this,
								MemberProfile.class);
						startActivity(myintent);
						finish();

						
					}

				}

				// Runs after either branch, so the button is enabled again even after finish has
				// been requested.
				insert.setEnabled(true);

			}

		});

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	/**
	 * Starts every dialog at today's date; the immediate updateDisplay call writes that date into
	 * the target field before the user picks one.
	 */
	private void datePicker() {
		// get the current date
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// display the current date
		showDialog(DATE_DIALOG_ID);
		updateDisplay();
	}

	// the DatePickerDialog creates the dialog
	@Override
	protected Dialog onCreateDialog(int id) {
		// Only DATE_DIALOG_ID creates a dialog, opening it at the current mYear, mMonth and mDay;
		// any other id returns null.
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);
		}
		return null;
	}

	/**
	 * Android reuses a dialog once shown through showDialog, so this resets the picker to the date
	 * just stored by datePicker on every later opening.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DATE_DIALOG_ID:
			((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
			break;
		}
	}

	/**
	 * Stores the chosen date in the shared fields and writes it to whichever field edDate points
	 * at.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplay();
		}
	};

	private void updateDisplay() {

		// The id is only printed; the target view itself comes from edDate.
		int id = edDate.getId();
		System.out.println(" id is.................." + id);
		// Calendar months start at 0, so month index 2 with day 7 produces text beginning "3-7-",
		// followed by the year and a trailing space.
		edDate.setText(
		// Month is 0 based, just add 1
		(new StringBuilder().append(mMonth + 1).append("-").append(mDay)
				.append("-").append(mYear).append(" ")));

		// Shows the reset button that belongs to the field just filled; each reset button clears
		// its field and hides itself again.
		if (dateFlag)
			imgDueReset.setVisibility(View.VISIBLE);
		else
			imgRemReset.setVisibility(View.VISIBLE);

	}

	// //////////////////////////ADD TASK OFFLINE
	// RECORD/////////////////////////////////////////////
	public void saveObject(MemberProfileValues obj) {
		// method to save the custom object
		ObjectOutputStream oos = null;
		// Writes to the same offline_data path onCreate reads, keyed by the object's own member
		// key, and replaces any earlier contents.
		try {
			File extFilesDir = new File(getApplicationContext().getFilesDir()
					+ "/offline_data/" + obj.getCst_key());
			File file = new File(extFilesDir, obj.getCst_key() + "ObjFile");
			oos = new ObjectOutputStream(new FileOutputStream(file));
			oos.writeObject(obj);
			Toast.makeText(AddTask.this, "Task added successfully...",
					Toast.LENGTH_SHORT).show();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(AddTask.this, "Error to add Task, try again...",
					Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(AddTask.this, "Error to add Task, try again...",
					Toast.LENGTH_SHORT).show();
		} finally {
			// The stream is flushed and closed only if it was opened; a failure here shows the
			// same error toast as a failed write.
			if (oos != null) {
				try {
					oos.flush();
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(AddTask.this,
							"Error to add Task, try again...",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

}
