/*
 * Shows a form that edits either the member's first and last name or their gender, ethnicity and
 * political party, chosen by the boolean "Individual" intent extra, and saves the change through a
 * SOAP UpdateFacadeObject call. The member being edited is the MemberProfileValues held by the
 * ApplicattionStaffCaddie application object. Choice lists for the three spinners come from a
 * serialized TypesValues file in app storage, and spinner listeners keep the ethnicity, gender and
 * politicalParty fields current. Pressing update copies the name fields and runs
 * UpdateIndividualTask, which calls updateIndividual off the UI thread and then writes an activity
 * log entry. On success the screen opens MemberProfile and closes itself.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.SoapOperation;
import com.briritia.util.TypesValues;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class UpdateIndividual extends Activity {

	MemberProfileValues mpValue;
	boolean individual;
	String firstName, lastName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_profile_layout);

		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack,
				getApplicationContext(), this));

		ImageButton btnHome = (ImageButton) findViewById(R.id.home_button);
		btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome, this,
				this));

		// The mode flag decides which layout section is hidden, which fields are validated, which
		// elements go into the SOAP request and which log note is written.
		individual = getIntent().getExtras().getBoolean("Individual");
		TextView txtHeader = (TextView) findViewById(R.id.txtHeaderName);

		LinearLayout llUpdateIndividual = (LinearLayout) findViewById(R.id.llEditProfileDetails);
		LinearLayout llUpdateEthencity = (LinearLayout) findViewById(R.id.llEditEthencityDetails);

		if (individual) {
			txtHeader.setText("Update Individual");
			llUpdateEthencity.setVisibility(View.GONE);
		} else {
			txtHeader.setText("Update Demographics");
			llUpdateIndividual.setVisibility(View.GONE);
		}

		ApplicattionStaffCaddie appMpClass = (ApplicattionStaffCaddie) getApplication();
		mpValue = appMpClass.getMpVal();

		// Starting from the profile's stored values means a spinner whose listener never reports a
		// change still sends the existing value in the demographics request.
		ethnicity = mpValue.getEthnicity();
		gender = mpValue.getGender();
		politicalParty = mpValue.getPoliticalParty();

		final EditText edtFirstName = (EditText) findViewById(R.id.edtFirstName);
		final EditText edtLastName = (EditText) findViewById(R.id.edtLastName);
		final Spinner spnEthnicity = (Spinner) findViewById(R.id.spnEthnicity);
		final Spinner spnGender = (Spinner) findViewById(R.id.spnGender);
		final Spinner spnPoliticalParty = (Spinner) findViewById(R.id.spnPoliticalParty);

		edtFirstName.setText(mpValue.getFirstName());
		edtLastName.setText(mpValue.getLastName());

		TypesValues objReadTypeValues = new TypesValues();
		ArrayList<?> arrDemographicsValues = new ArrayList<TypesValues.Demographics>();

		try

		{
			// The child path resolves under the app's private files directory, so the file sits at
			// typesValues/typesVal.txt inside it.
			File typeValues = new File(getApplicationContext().getFilesDir()
					.toString(), "/typesValues/typesVal.txt");

			FileInputStream fin = new FileInputStream(typeValues);
			ObjectInputStream oin = new ObjectInputStream(fin);

			// Any failure here, such as a missing file or an object of another class, lands in the
			// catch, which shows a toast and closes the screen; the return stops the rest of
			// onCreate from running without choice lists.
			objReadTypeValues = (TypesValues) oin.readObject();
			oin.close();
			arrDemographicsValues = objReadTypeValues
					.getArrayDemographicsValues();

		} catch (Exception e) {
			System.out.println("<<<< I/o Exception >>>>>"
					+ e.getMessage());
			Toast.makeText(UpdateIndividual.this,
					"Unable to load demographics values, please try again....",
					Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// Each demographics entry is matched by its mdc name to one of three arrays, and its value
		// is split on semicolons and trimmed. For example " A ; B " trims to "A ; B", splits to "A
		// " and " B", and each piece trims to "A" and "B". If a name appears more than once, the
		// later entry replaces the earlier array.
		for (int demoCounter = 0; demoCounter < objReadTypeValues
				.getArrayDemographicsValues().size(); demoCounter++) {
			if (((TypesValues.Demographics) objReadTypeValues.getArrayDemographicsValues()
					.get(demoCounter)).getMdcName()
					.equals("ind_ethnicity")) {
				arrayEthnicity = ((TypesValues.Demographics) objReadTypeValues
						.getArrayDemographicsValues().get(demoCounter))
						.getMdcValue().trim().split(";");

				for (int counter2 = 0; counter2 < arrayEthnicity.length; counter2++) {
					arrayEthnicity[counter2] = arrayEthnicity[counter2].trim();
				}

			} else if (((TypesValues.Demographics) objReadTypeValues.getArrayDemographicsValues()
					.get(demoCounter)).getMdcName()
					.equals("ind_gender")) {
				arrayGender = ((TypesValues.Demographics) objReadTypeValues.getArrayDemographicsValues()
						.get(demoCounter)).getMdcValue().trim().split(";");

				for (int counter2 = 0; counter2 < arrayGender.length; counter2++) {
					arrayGender[counter2] = arrayGender[counter2].trim();
				}

			} else if (((TypesValues.Demographics) objReadTypeValues.getArrayDemographicsValues()
					.get(demoCounter)).getMdcName()
					.equals("ind_political_party")) {

				arrayPoliticalParty = ((TypesValues.Demographics) objReadTypeValues
						.getArrayDemographicsValues().get(demoCounter))
						.getMdcValue().trim().split(";");

				for (int counter2 = 0; counter2 < arrayPoliticalParty.length; counter2++) {
					arrayPoliticalParty[counter2] = arrayPoliticalParty[counter2]
							.trim();
				}
			}
		}

		// The placeholder at index 0 shifts every real value up by one spinner position, so with
		// values A and B the list becomes placeholder, A, B and B sits at position 2.
		ethnicityArrayList = new ArrayList<String>(
				Arrays.asList(arrayEthnicity));
		ethnicityArrayList.add(0, "SELECT ETHNICITY");
		spnEthnicity.setAdapter(new MyDemographicsAdapter(this,
				ethnicityArrayList));

		genderArrayList = new ArrayList<String>(Arrays.asList(arrayGender));
		genderArrayList.add(0, "SELECT GENDER");
		spnGender.setAdapter(new MyDemographicsAdapter(this, genderArrayList));

		politicalPartyArrayList = new ArrayList<String>(
				Arrays.asList(arrayPoliticalParty));
		politicalPartyArrayList.add(0, "SELECT POLITICAL PARTY");
		spnPoliticalParty.setAdapter(new MyDemographicsAdapter(this,
				politicalPartyArrayList));

		mpValue.getPoliticalParty();

		// Preselection compares case-insensitively and stops at the first match; if the stored
		// value matches nothing, the spinner stays on the placeholder at position 0.
		for (int demoCount = 0; demoCount < ethnicityArrayList.size(); demoCount++) {
			if (mpValue.getEthnicity().equalsIgnoreCase(
					ethnicityArrayList.get(demoCount).trim())) {
				spnEthnicity.setSelection(demoCount, true);
				break;
			}
		}

		for (int demoCount = 0; demoCount < genderArrayList.size(); demoCount++) {
			if (mpValue.getGender().equalsIgnoreCase(
					genderArrayList.get(demoCount))) {
				spnGender.setSelection(demoCount, true);
				break;
			}
		}

		for (int demoCount = 0; demoCount < politicalPartyArrayList.size(); demoCount++) {
			if (mpValue.getPoliticalParty().equalsIgnoreCase(
					politicalPartyArrayList.get(demoCount).trim())) {
				spnPoliticalParty.setSelection(demoCount, true);
				break;
			}
		}

		spnEthnicity
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Picking the placeholder is turned into an empty string, so the request
						// carries an empty element rather than the prompt text.
						ethnicity = ethnicityArrayList.get(position);
						if (ethnicity.equalsIgnoreCase("SELECT ETHNICITY")) {
							ethnicity = "";
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
						// With nothing selected the value falls back to what the profile already
						// holds.
						ethnicity = mpValue.getEthnicity();
					}
				});

		spnGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				{
					// Gender uses the same placeholder rule as ethnicity: the prompt text becomes
					// an empty string.
					gender = genderArrayList.get(position);
					if (gender.equalsIgnoreCase("SELECT GENDER")) {
						gender = "";
					}
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				{
					gender = mpValue.getGender();
				}
			}
		});

		spnPoliticalParty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				{
					// The political party prompt is likewise mapped to an empty string before it
					// can reach the request.
					politicalParty = politicalPartyArrayList.get(position);
					if (politicalParty.equalsIgnoreCase("SELECT POLITICAL PARTY")) {
						politicalParty = "";
					}
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				{
					politicalParty = mpValue.getPoliticalParty();
				}
			}
		});

		((Button) findViewById(R.id.btnCancel))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});

		Button btnUpdateIndividual = (Button) findViewById(R.id.btnUpdateIndividual);
		btnUpdateIndividual.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The names are copied into fields here, on the UI thread, because the background
				// task reads firstName and lastName from those fields rather than from the views.
				firstName = edtFirstName.getText().toString();
				lastName = edtLastName.getText().toString();

				// Only name mode validates input, and both names must be non-empty; demographics
				// mode sends whatever the spinners hold, including empty strings.
				if (individual) {
					if (firstName.equals("") || firstName == null
							|| lastName.equals("") || lastName == null) {
						Toast.makeText(UpdateIndividual.this,
								"Please enter value for individual ...",
								Toast.LENGTH_SHORT).show();
					} else {
						// A false result from SoapOperation.getTimeDifference opens
						// ExitLogoutActivity instead of starting the update.
						if (SoapOperation.getTimeDifference(UpdateIndividual.this)) {
							new UpdateIndividualTask().execute();
						} else {
							startActivity(new Intent(UpdateIndividual.this,
									ExitLogoutActivity.class));
						}
					}
				} else {
					if (SoapOperation.getTimeDifference(UpdateIndividual.this)) {
						new UpdateIndividualTask().execute();
					} else {
						startActivity(new Intent(UpdateIndividual.this,
								ExitLogoutActivity.class));
					}
				}
			}
		});
	}

	/**
	 * onPreExecute shows a spinner dialog that the user cannot cancel. doInBackground sends the
	 * update and logs it, and onPostExecute dismisses the dialog and reports the outcome.
	 */
	class UpdateIndividualTask extends AsyncTask<Void, Void, String> {

		ProgressDialog proBar;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(UpdateIndividual.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {

			String token = ((ApplicattionStaffCaddie) getApplication())
					.getToken();

			// The request is built from the activity's fields, which were set on the UI thread
			// before execute was called.
			String strReponse = updateIndividual(token);

			// The activity log is written for any non-null response. An empty response therefore
			// still writes a log entry, even though onPostExecute treats it as a failure.
			if (strReponse != null) {
				CTAMobileActivityLogObj objLog = new CTAMobileActivityLogObj();
				objLog = new CTAMobileActivityLogObj();
				Date dd = new Date();
				// The action date is the current day as a two-digit month, two-digit day and
				// four-digit year separated by slashes.
				SimpleDateFormat simpleFormater = new SimpleDateFormat(
						"MM/dd/yyyy");
				String strFormateDate = simpleFormater.format(dd);
				objLog.setA01_action_date(strFormateDate);
				objLog.setA01_action_user(((ApplicattionStaffCaddie) getApplication())
						.getActionUser());
				objLog.setA01_table("co_individual");
				objLog.setA01_iweb_update_flag("0");
				objLog.setA01_action("update");
				if (individual) {
					objLog.setA01_notes("Individual name updated for "
							+ ((ApplicattionStaffCaddie) getApplication())
									.getProfileName());
				} else {

					objLog.setA01_notes("Demographics information updated for "
							+ ((ApplicattionStaffCaddie) getApplication())
									.getProfileName());
				}

				// Both the unique key and the customer key of the log entry are set to the edited
				// member's cst key.
				objLog.setA01_unique_key(mpValue.getCst_key());
				objLog.setA01_cst_key(mpValue.getCst_key());

				// The log call's own response is only written to logcat and does not affect the
				// result returned to onPostExecute.
				String responseString = SoapOperation.insertCTAMobileActivityLog(objLog, null, token);
				Log.d("Individual user log", responseString);

			}

			return strReponse;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar.dismiss();
			// Success needs a non-null, non-empty response. On success the screen moves on to
			// MemberProfile and closes; on failure it stays open with the entered values, so the
			// user can try again.
			if (result != null && !result.equals("")) {
				if (individual) {
					Toast.makeText(UpdateIndividual.this,
							"Individual updated successfully....",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(UpdateIndividual.this,
							"Demographics updated successfully....",
							Toast.LENGTH_SHORT).show();
				}
				Intent intentMProfile = new Intent(UpdateIndividual.this,
						MemberProfile.class);
				startActivity(intentMProfile);
				finish();
			} else {
				Toast.makeText(UpdateIndividual.this,
						"Problem in Updating Individual Please try again....",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * These hold the current spinner choices sent in demographics mode; an empty string means the
	 * placeholder was chosen.
	 */
	String ethnicity, gender, politicalParty;
	String[] arrayGender = null;
	String[] arrayPoliticalParty = null;
	String[] arrayEthnicity = null;
	ArrayList<String> ethnicityArrayList;
	ArrayList<String> genderArrayList;
	ArrayList<String> politicalPartyArrayList;

	// escapes text placed inside the SOAP request body
	private static String escapeXml(String value) {
		// A null passes through unchanged, and the string concatenation in updateIndividual then
		// writes the text "null" into the element.
		if (value == null) {
			return null;
		}
		// The ampersand is replaced first so the ampersands added by the later replacements are
		// not escaped a second time. For example "A&B<C" becomes "A&amp;B&lt;C".
		return value.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;");
	}

	/**
	 * Builds a SOAP envelope carrying the token in its header and the member's cst key as the
	 * object key. Name mode sends only the two name elements, while demographics mode sends
	 * gender, ethnicity and political party. The string that SoapOperation.callWebService returns
	 * for the UpdateFacadeObject action is handed back unchanged.
	 */
	public String updateIndividual(String token) {
		String strResponse;
		if (individual) {
			strResponse = SoapOperation
					.callWebService(
							"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\"><soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"
									+ token
									+ "</Token></AuthorizationToken></soapenv:Header><soapenv:Body>"
									+ " <ns:UpdateFacadeObject><ns:szObjectName>Individual</ns:szObjectName><ns:szObjectKey>"
									+ mpValue.getCst_key()
									+ "</ns:szObjectKey>"
									+ "<ns:oNode><IndividualObjects><IndividualObject>"
									+ "<ind_first_name>"
									+ escapeXml(firstName)
									+ "</ind_first_name>"
									+ "<ind_last_name>"
									+ escapeXml(lastName)
									+ "</ind_last_name>"
									+ "</IndividualObject></IndividualObjects></ns:oNode></ns:UpdateFacadeObject>"
									+ "</soapenv:Body></soapenv:Envelope>",
							"UpdateFacadeObject");
		} else {
			strResponse = SoapOperation
					.callWebService(
							"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\"><soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"
									+ token
									+ "</Token></AuthorizationToken></soapenv:Header><soapenv:Body>"
									+ " <ns:UpdateFacadeObject><ns:szObjectName>Individual</ns:szObjectName><ns:szObjectKey>"
									+ mpValue.getCst_key()
									+ "</ns:szObjectKey>"
									+ "<ns:oNode><IndividualObjects><IndividualObject>"
									+ "<ind_gender>"
									+ escapeXml(gender)
									+ "</ind_gender>"
									+ "<ind_ethnicity>"
									+ escapeXml(ethnicity)
									+ "</ind_ethnicity>"
									+ "<ind_political_party>"
									+ escapeXml(politicalParty)
									+ "</ind_political_party>"
									+ "</IndividualObject></IndividualObjects></ns:oNode></ns:UpdateFacadeObject>"
									+ "</soapenv:Body></soapenv:Envelope>",
							"UpdateFacadeObject");
		}

		return strResponse;
	}

	/**
	 * Serves one list of strings to a spinner, including the placeholder at index 0, so adapter
	 * positions match the positions used by the activity's listeners.
	 */
	public class MyDemographicsAdapter extends BaseAdapter {
		ArrayList<String> arrayDemographicsValue;
		private LayoutInflater mInflater;

		public MyDemographicsAdapter(Context context,
				ArrayList<String> arrayDemographicsValue) {
			this.arrayDemographicsValue = arrayDemographicsValue;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {

			return arrayDemographicsValue.size();
		}

		@Override
		public Object getItem(int pos) {
			return arrayDemographicsValue.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			// The item id is simply the position, since the list holds only plain strings with no
			// separate keys.
			return pos;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled row keeps its holder in the view tag, so the row layout is inflated and
			// its views looked up only once; later calls just reset the text.
			if (convertView == null) {

				convertView = mInflater.inflate(R.layout.address_type_item,
						null);

				holder = new ViewHolder();
				holder.txtDemographicsValue = (TextView) convertView
						.findViewById(R.id.txtAddressType);
				holder.txtAddressTypeKey = (TextView) convertView
						.findViewById(R.id.txtAddressTypeKey);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Only the value text view is filled for each row, with the string at this position.
			holder.txtDemographicsValue.setText(arrayDemographicsValue
					.get(position));
			return convertView;
		}

		class ViewHolder {
			TextView txtDemographicsValue;
			TextView txtAddressTypeKey;
		}
	}

}
