/*
 * Reads an organization name and an optional type from the screen and runs
 * client_AVO_Search_Organization through xWeb's ExecuteMethod on a background task. The type list
 * comes from a TypesValues object serialized in app storage. The search button checks the name
 * length, the network and the session before starting MyOrgSearchTask. executeSearch sends the
 * token held by ApplicattionStaffCaddie and stores the new token from the reply back there, so
 * each call uses the token from the one before. A non-empty parsed result is stored in the
 * application and OrganizationList is started; otherwise a toast or a not-found dialog shows.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.ConnectionDetector;
import com.briritia.util.IndivisualXmlPullParser;
import com.briritia.util.OrganisationValues;
import com.briritia.util.OrganizationTypesAdapter;
import com.briritia.util.SoapOperation;
import com.briritia.util.TypesValues;
import com.briritia.util.XMLParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

/*
 * Organization search by name and organization type (the basic search that
 * State users get; GeoOrganizationSearch is the search by location).
 * The result list goes to OrganizationList.
 */
public class OrganisationSearch extends Activity {

	String tokenAuthenticated = "";
	/**
	 * Set on the UI thread by the button click and the spinner selection, and read by
	 * executeSearch on the background thread; strOrgType "" means no type filter.
	 */
	String strOrgName = "", strOrgType = "";
	EditText edtOrgName;
	Spinner spnOrgTypes;
	Button butSearch;
	ProgressDialog proBar;
	/**
	 * Index 0 is the added "all types" entry, so spinner position p maps to orgTypesList.get(p)
	 * for p of 1 or more.
	 */
	ArrayList<TypesValues.OrganizationTypesValues> orgTypesList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.organisation_search);

		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack, getApplicationContext(), this));
		ImageButton btnHome = (ImageButton) findViewById(R.id.home_button);
		btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome, this, this));
		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("Organization Search");

		edtOrgName = (EditText) findViewById(R.id.edtOrgName);
		spnOrgTypes = (Spinner) findViewById(R.id.spnOrgTypes);
		butSearch = (Button) findViewById(R.id.butSearch);

		// organization types downloaded at start-up (SplashScreen / MainActivity refresh)
		orgTypesList = new ArrayList<TypesValues.OrganizationTypesValues>();
		try {
			// The file holds one serialized TypesValues; if it is missing or unreadable, the
			// exception leaves orgTypesList empty and the spinner is hidden below.
			File path = new File(getApplicationContext().getFilesDir().toString(), "/typesValues/typesVal.txt");
			ObjectInputStream is = new ObjectInputStream(new FileInputStream(path));
			TypesValues typesValues = (TypesValues) is.readObject();
			is.close();
			// OrganizationTypesValues is an inner class, so the extra entry has to be created
			// through a TypesValues instance.
			TypesValues.OrganizationTypesValues allTypes = typesValues.new OrganizationTypesValues();
			allTypes.setOrganizationType("All Organization Types");
			orgTypesList.add(allTypes);
			if (typesValues.getArrayOrganizationTypesValue() != null) {
				orgTypesList.addAll(typesValues.getArrayOrganizationTypesValue());
			}
		} catch (Exception e) {
			System.out.println("Organization types not available: " + e.getMessage());
		}
		// With no types the spinner is hidden and strOrgType stays "", so the search covers all
		// types.
		if (orgTypesList.size() > 0) {
			spnOrgTypes.setAdapter(new OrganizationTypesAdapter(this, orgTypesList));
			spnOrgTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// the first entry is "all types"
					strOrgType = (position == 0) ? "" : orgTypesList.get(position).getOrganizationType();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					strOrgType = "";
				}
			});
		} else {
			spnOrgTypes.setVisibility(View.GONE);
		}

		butSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				strOrgName = edtOrgName.getText().toString().trim();
				// Checked after trimming: " a " becomes "a", length 1, and is rejected before any
				// network use.
				if (strOrgName.length() < 2) {
					Toast.makeText(getApplicationContext(),
							" Please enter at least two letters of the organization name to search. ",
							Toast.LENGTH_LONG).show();
					return;
				}
				if (!new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
					Toast.makeText(OrganisationSearch.this, "Please check the internet connection..",
							Toast.LENGTH_SHORT).show();
					return;
				}
				// An expired or unreadable sign-in time sends the user to ExitLogoutActivity
				// instead of searching.
				if (!SoapOperation.getTimeDifference(OrganisationSearch.this)) {
					startActivity(new Intent(OrganisationSearch.this, ExitLogoutActivity.class));
					return;
				}
				new MyOrgSearchTask().execute();
			}
		});
	}

	/*
	 * ExecuteMethod client_AVO_Search_Organization; returns the reply, or null
	 * when it carries no new token.
	 */
	public String executeSearch() {
		// Reads the token on each call because every reply carries a replacement that the previous
		// call stored.
		tokenAuthenticated = ((ApplicattionStaffCaddie) getApplication()).getToken();

		SoapObject request = new SoapObject("http://www.avectra.com/2005/", "ExecuteMethod");
		request.addProperty("serviceName", "AVODIGYAMPWS");
		request.addProperty("methodName", "client_AVO_Search_Organization");

		SoapObject parameters = new SoapObject("http://www.avectra.com/2005/", "parameters");
		SoapObject paramName = new SoapObject("http://www.avectra.com/2005/", "Parameter");
		paramName.addProperty("Name", "Organization");
		paramName.addProperty("Value", strOrgName);
		SoapObject paramType = new SoapObject("http://www.avectra.com/2005/", "Parameter");
		paramType.addProperty("Name", "OrgType");
		paramType.addProperty("Value", strOrgType);
		parameters.addSoapObject(paramName);
		parameters.addSoapObject(paramType);
		request.addSoapObject(parameters);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		// The ksoap2 header holds the single AuthorizationToken element that buildAuthHeader
		// builds around the token.
		envelope.headerOut = new Element[1];
		envelope.headerOut[0] = buildAuthHeader(tokenAuthenticated);

		String response = SoapOperation.soapCall(envelope, "http://www.avectra.com/2005/ExecuteMethod");
		// A reply without a token counts as failure: null is returned and the stored token is left
		// as it was.
		String tokenNew = new XMLParser().getAuthToken(response);
		if (tokenNew == null) {
			return null;
		}
		((ApplicattionStaffCaddie) getApplication()).setToken(tokenNew);
		tokenAuthenticated = tokenNew;
		return response;
	}

	private Element buildAuthHeader(String token) {
		Element h = new Element().createElement("http://www.avectra.com/2005/", "AuthorizationToken");
		Element t = new Element().createElement("http://www.avectra.com/2005/", "Token");
		t.addChild(Node.TEXT, token);
		h.addChild(Node.ELEMENT, t);
		return h;
	}

	private class MyOrgSearchTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Disabling the button stops a second search from starting while one runs;
			// onPostExecute enables it again on every path.
			butSearch.setEnabled(false);
			proBar = new ProgressDialog(OrganisationSearch.this);
			proBar.setMessage("Loading .....");
			// Not cancelable, so Back cannot hide the dialog while the task is still running.
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			return executeSearch();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (proBar != null && proBar.isShowing()) {
				proBar.dismiss();
			}
			butSearch.setEnabled(true);
			// null comes from executeSearch when the reply had no token.
			if (result == null) {
				Toast.makeText(OrganisationSearch.this, "Connection error ...", Toast.LENGTH_SHORT).show();
				return;
			}
			ArrayList<OrganisationValues> arrayOrgVal = new ArrayList<OrganisationValues>();
			try {
				// A parse exception is only printed and leaves the empty list, so a malformed
				// reply ends in the not-found dialog.
				arrayOrgVal = new IndivisualXmlPullParser().newOrgParser(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The list goes through the application object, not the Intent; OrganizationList is
			// started only for a non-empty result.
			if (arrayOrgVal != null && arrayOrgVal.size() > 0) {
				((ApplicattionStaffCaddie) getApplication()).setOrgValList(arrayOrgVal);
				startActivity(new Intent(OrganisationSearch.this, OrganizationList.class));
			} else {
				showNotFoundDialog();
			}
		}
	}

	// the app's notification dialog, with the OK button only
	private void showNotFoundDialog() {
		// The task can finish after the user has left the screen, and showing a dialog on a
		// finishing activity can fail, so none is shown then.
		if (isFinishing()) {
			return;
		}
		final Dialog dialog = new Dialog(OrganisationSearch.this, R.style.ThemeDialogCustom);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_box);
		dialog.setCancelable(true);
		Button dialogButtonOK = (Button) dialog.findViewById(R.id.dialog_ok);
		dialogButtonOK.setText("Ok");
		Button dialogButtonCancel = (Button) dialog.findViewById(R.id.dialog_cancel);
		// The shared dialog_box layout is cut down to a message and the OK button: the cancel
		// button, title and divider are hidden.
		dialogButtonCancel.setVisibility(View.GONE);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		title.setVisibility(View.GONE);
		View divider = dialog.findViewById(R.id.item_divider);
		divider.setVisibility(View.GONE);
		TextView message = (TextView) dialog.findViewById(R.id.message);
		message.setVisibility(View.VISIBLE);
		message.setText(" Organization is not found. ");
		message.setGravity(Gravity.CENTER_HORIZONTAL);
		dialogButtonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
