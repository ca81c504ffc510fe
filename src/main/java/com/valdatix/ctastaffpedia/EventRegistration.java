/*
 * Runs a multi-step event registration screen. The member picks an event, fills in registrant
 * details, chooses event and session fees, reviews a summary, enters card details and submits;
 * each step is a panel that the buttons hide and show. Background AsyncTasks call a SOAP web
 * service: one loads events and registrant types at start, one checks for a prior registration,
 * one creates a cart and registrant record and fetches fees and flags, one fetches payment
 * options, and one posts line items, adds the registrant and inserts the order. The cart and
 * registrant XML fetched early are kept as strings in fields and spliced into later requests, so
 * these tasks must run in that order. Fee checkboxes update shared running totals shown on several
 * panels, and every task reuses one progress dialog field and one custom dialog.
 */
package com.valdatix.ctastaffpedia;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.EventFees;
import com.briritia.util.EventValues;
import com.briritia.util.IndivisualXmlPullParser;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.PaymentOption;
import com.briritia.util.SessionFees;
import com.briritia.util.SoapOperation;
import com.briritia.util.TypesValues;
import com.briritia.util.XMLParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParserException;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class EventRegistration extends Activity {

	ImageView btnBack;
	ImageButton home_button;
	ScrollView scrollView;
	TextView txtHeaderName;

	/**
	 * Form fields of the registrant details panel; btnSubmit copies their text into the string
	 * fields that MyAddFreeEvent later splices into the registrant XML.
	 */
	EditText edtBadgeNameVal;
	EditText edtBadgeOrganizationVal;
	EditText edtTitleVal;
	EditText edtCityVal;
	EditText edtStateVal;
	EditText edtSpecialDiatryNeedsVal;
	/**
	 * Profile and type spinners; their selection listeners copy the chosen record's key into
	 * cxa_key, cph_key, email_key or eventType_key by spinner position.
	 */
	Spinner spnAddress;
	Spinner spnphone;
	Spinner spnEmail;
	Spinner spnEventType;
	/**
	 * Address, email and phone lists come from the member profile held by the application object;
	 * each adapter indexes its list by spinner position.
	 */
	ArrayList<MemberProfileValues.AddressValues> ArrayAddressVal;
	ArrayList<MemberProfileValues.EmailValues> arrayEmailValues;
	ArrayList<MemberProfileValues.PhoneValues> arrayPhoneValues;
	/**
	 * Registrant types parsed from the service, with a placeholder at index 0 whose key is empty.
	 */
	ArrayList<TypesValues.EventRegistrationType> arrayEventRegistrationType;
	TextView memLabel;
	TextView txtMemNameVal;
	TextView txtNameVal;
	TextView txtEventNameVal;
	TextView txtEveNameVal;

	Button btnNext;
	Button btnPrev;
	Button btnSubmit;
	AddressAdapter addAdapter;
	/**
	 * Each of these panels is one step of the flow; navigation hides the current one and shows the
	 * next.
	 */
	LinearLayout llSelectEvent;
	Button btnEvePre;
	Button btnEveNext;
	Spinner spnEventList;
	/**
	 * Events parsed by EventListDownloader, with a placeholder titled Select The Event inserted at
	 * index 0.
	 */
	ArrayList<EventValues> arrayEventList;
	EventAdapter eveAdaper;
	MemberProfileValues mpValObj;
	LinearLayout llEventFees;
	ListView llEventList;
	LinearLayout llSessionFees;
	ListView llSessionList;
	Button btnSessionPrev;
	Button btnSessionNext;
	TextView txtEventTotalVal;
	TextView txtSessionTotalVal;
	TextView txtTotalEventFeesVal;

	LinearLayout llEventFeesSummery;
	TextView txtEventName;
	TextView txtRegistrantLabel;
	TextView txtRegNameVal;
	TextView txtRegTypeVal;
	Button btnSumEventFeesPrev;
	Button btnSumEventFeesNext;
	TextView txtSumTotalFeesVal;
	ListView lvSumEventList;
	ListView lvSumSessionList;
	/**
	 * Shared by every AsyncTask below: each onPreExecute replaces it with a new dialog, and each
	 * onPostExecute dismisses whatever dialog the field holds at that moment.
	 */
	ProgressDialog proBar;
	/**
	 * One custom dialog reused for every notice and confirmation; each use sets the title,
	 * message, buttons and listeners it needs, because these carry over from the previous use.
	 */
	Dialog dialog;
	Button okButton;
	Button cancelButton;
	TextView dTitle;
	TextView dMessage;

	// ----------------------------Credit Card View
	TextView edtYear;
	/**
	 * Card panel views; getCreditCardDetails rebinds these fields from a newly inflated layout on
	 * every visit.
	 */
	TextView edtMonth;
	LinearLayout llCreditCardSummery;
	EditText edtCardHolderName;
	EditText edtCardNo;
	EditText edtSecurityCode;
	ListView lvYear;
	ListView lvMonth;

	Spinner spnCardType;
	/**
	 * Created empty in onCreate and refilled in place by MyGetPaymentOption, so
	 * MyPaymentOptionAdapter, which reads this field directly, sees only the credit card entries.
	 */
	ArrayList<PaymentOption> creditCardpaymentOptionArrayList;
	ArrayList<PaymentOption> paymentOptionArrayList;
	/**
	 * Filled by MyGetPrice; the selected flag on each entry is the selection state that the
	 * totals, the summary lists and the order request all read.
	 */
	ArrayList<EventFees> eventFeesArrayList;
	ArrayList<SessionFees> sessionFeesArrayList;
	/**
	 * sessionListAdapter is built in btnSubmit over event fees and eventListAdapter in gotoSession
	 * over session fees; both are refreshed when the user goes back from the summary.
	 */
	MyListAdapter sessionListAdapter;
	MyListAdapter eventListAdapter;

	CheckBox chkConfirmationEmail;
	Button btnCcPrevious;
	Button btnCcSubmit;

	/**
	 * Running sums: eventFeesTotal over selected event fees, sessionFeesTotal over selected
	 * session fees, and totalEventFees as their sum, kept up to date by the checkbox listeners in
	 * MyListAdapter.
	 */
	double eventFeesTotal = 0, sessionFeesTotal = 0;
	double totalEventFees = 0;

	/**
	 * eventFeesFlag decides which row kind the next MyListAdapter shows; eventFeesGrandTotalFlag
	 * is set when the summary opens.
	 */
	boolean eventFeesGrandTotalFlag;
	boolean eventFeesFlag;

	/**
	 * Token and customer key read from the application object; token and tokenAuthenticated hold
	 * the same value, and one of them goes into every request header.
	 */
	String tokenAuthenticated, token, cstKey, freeEventFlag;
	/**
	 * Card fields and selected record keys start as empty strings so the emptiness checks in
	 * btnSubmit and btnCcSubmit hold before the user chooses anything.
	 */
	String currentDate, adaRequirement, cardType = "", cardHolderName = "",
			cardNo = "", securityCode = "", expiryYear = "", expiryMonth = "",
			cxa_key = "", cst_key = "", event_key = "", event_title="",cph_key="", email_key="",city="",state="",country="";
	String organization = "", title = "";
	String prc_key, prd_key, ptp_key;
	/**
	 * newCartXml and newRegistrantXml hold the Invoice and Registrant fragments cut from
	 * MyGetPrice's responses; later requests embed them as raw text, and MyAddFreeEvent rewrites
	 * newRegistrantXml in place.
	 */
	String newCartXml, badgeName,badgeOrgName,eventKey,eventType_key = "",registrantTypeCode;
	String newRegistrantXml;
	/**
	 * isEventRegistrationRequire comes from the event facade call and makes choosing an event fee
	 * mandatory in btnEveNext; isResistered holds the result of the already-registered check.
	 */
	boolean isEventRegistrationRequire, isResistered;
	/**
	 * Price, product and type keys parsed from the event fees response.
	 */
	HashMap<String, String> keys;
	/**
	 * Copied from the checkbox at card submit; MyAddFreeEvent writes it into the invoice as flag 1
	 * or 0.
	 */
	boolean confirmationEmail;

	/**
	 * Loads the session values, starts the event download, fills the profile spinners and wires
	 * every navigation button and selection listener of the flow.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.add_registration);

		// Must run before any other setup here, because it assigns every view field and builds the
		// shared dialog.
		getRefrences();
		txtHeaderName.setText("Registration");
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack,
				getApplicationContext(), this));
		home_button.setOnClickListener(new BackHomeButtonHandler(home_button,
				EventRegistration.this, this));

		final Calendar c = Calendar.getInstance();
		creditCardpaymentOptionArrayList = new ArrayList<PaymentOption>();
		// Today's date from the device clock as month/day/four-digit year.
		currentDate = new SimpleDateFormat("MM/dd/yyyy").format(c.getTime());
		
		// The session token and customer key are read from the application subclass.
		tokenAuthenticated = ((ApplicattionStaffCaddie) getApplication())
				.getToken();
		cstKey = ((ApplicattionStaffCaddie) getApplication()).getCst_key();
		token = tokenAuthenticated;
		keys = new HashMap<String, String>();
		// The download's onPostExecute is posted to the main thread, which is still running
		// onCreate, so eveAdaper below is assigned before that result uses it.
		new EventListDownloader().execute();
		eveAdaper = new EventAdapter(this);

		mpValObj = new MemberProfileValues();
		// The profile object comes from the application; its lists feed the address, phone and
		// email spinners below.
		mpValObj = ((ApplicattionStaffCaddie) getApplication()).getMpVal();
		cst_key = mpValObj.getCst_key();
		organization = mpValObj.getOrganizationName();
		title = mpValObj.getTitle();
		arrayEmailValues = mpValObj.getArrayEmailValues();
		arrayPhoneValues = mpValObj.getArrayPhoneValues();
		ArrayAddressVal = new ArrayList<MemberProfileValues.AddressValues>();
		ArrayAddressVal = mpValObj.getArrayAddressValues();

		addAdapter = new AddressAdapter(this);
		// AddressAdapter reads ArrayAddressVal directly, so that field must be set before the
		// spinner first asks for a count.
		spnAddress.setAdapter(addAdapter);

		MyPhoneAdapter phoneAdapter = new MyPhoneAdapter(this,arrayPhoneValues);
		spnphone.setAdapter(phoneAdapter);

		EmailAdapter emailAdapter = new EmailAdapter(this);
		spnEmail.setAdapter(emailAdapter);

		// Setteing the Values
		txtTotalEventFeesVal.setText(String.valueOf(" $" + totalEventFees));
		// The member's full name is shown both on the details form and on the member label.
		txtNameVal.setText(mpValObj.getFirstName() + " "
				+ mpValObj.getLastName());
		memLabel.setText(mpValObj.getFirstName() + " "
				+ mpValObj.getLastName());

		// The badge name defaults to the first name only; organization and title default to the
		// profile values and can be edited.
		edtBadgeNameVal.setText(mpValObj.getFirstName().toString());
		edtBadgeOrganizationVal.setText(mpValObj.getOrganizationName());
		edtTitleVal.setText(mpValObj.getTitle());

		// Shared formatter for panel totals: always two decimals but no forced leading zero, so 45
		// becomes 45.00 and 0.5 becomes .50.
		final DecimalFormat decFormat = new DecimalFormat("#.00");
		// Leaves event selection for the registrant details form.
		btnNext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				llSelectEvent.setVisibility(View.GONE);
				scrollView.setVisibility(View.VISIBLE);

			}
		});
		// Returns from the details form to event selection.
		btnPrev.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				llSelectEvent.setVisibility(View.VISIBLE);
				scrollView.setVisibility(View.GONE);

			}
		});

		// Returns from the event fee panel to the details form without changing any selection.
		btnEvePre.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				llEventFees.setVisibility(View.GONE);
				scrollView.setVisibility(View.VISIBLE);
			}
		});

		// Collects the selected event fees; when the event requires registration, at least one is
		// needed to move on, and otherwise the shared dialog explains and the panel stays.
		btnEveNext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				ArrayList<EventFees> tempEventFeesVaList = new ArrayList<EventFees>();

				for (int i = 0; i < eventFeesArrayList.size(); i++) {
					if (eventFeesArrayList.get(i).isSelected()) {
						tempEventFeesVaList.add(eventFeesArrayList.get(i));
					}
				}
				if (isEventRegistrationRequire) {
					if (tempEventFeesVaList.size() > 0) {
						gotoSession();
					} else {
						// This notice needs only an OK button, so cancel is hidden; the later
						// confirmations make it visible again.
						cancelButton.setVisibility(View.GONE);
						okButton.setText("Ok");
						okButton.requestFocus();
						dMessage.setVisibility(View.VISIBLE);
						dTitle.setText("Event Registration");
						dMessage.setText("Registration Requires for this Event, Please Select the Event ...");
						dTitle.setGravity(Gravity.CENTER_HORIZONTAL);
						dMessage.setGravity(Gravity.CENTER_HORIZONTAL);
						okButton.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								if (dialog != null) {
									dialog.dismiss();
								}
							}
						});
						// Skips showing the dialog once the activity is finishing.
						if (dialog != null && !isFinishing())
							dialog.show();
					}
				} else {
					gotoSession();
				}

			}

			// Switches to the session panel and builds session rows (eventFeesFlag is false here,
			// so MyListAdapter shows SessionFees), then shows the current grand total.
			private void gotoSession() {
				eventFeesFlag = false;
				llEventFees.setVisibility(View.GONE);
				llSessionFees.setVisibility(View.VISIBLE);
				// sessionFeesArrayList comes from MyGetPrice; when it is empty the list is hidden
				// and only the total shows.
				if (sessionFeesArrayList.size() > 0) {
					llSessionList.setVisibility(View.VISIBLE);

					llSessionList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

					ArrayList<Object> tempEventFeesValList = new ArrayList<Object>();
					// addAll copies references, so ticking a row flips the flag on the same
					// SessionFees objects that the totals loop and the order request read.
					tempEventFeesValList.addAll(sessionFeesArrayList);

					eventListAdapter = new MyListAdapter(
							EventRegistration.this, tempEventFeesValList,
							eventFeesFlag, R.layout.fees_list_items);

					llSessionList.setAdapter(eventListAdapter);

				} else {
					llSessionList.setVisibility(View.GONE);
				}
				// Setting the Fees Total
				String feeTotal = String.valueOf(decFormat
						.format(totalEventFees));
				// Example: with an event subtotal of 20 and a session subtotal of 7.5, the label
				// reads $27.50.
				txtTotalEventFeesVal.setText(" $" + feeTotal);
			}
		});

		btnSessionPrev.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				llSessionFees.setVisibility(View.GONE);
				llEventFees.setVisibility(View.VISIBLE);
			}
		});
		// Opens the summary with the event title, registrant name, registrant type code and
		// formatted grand total, then lists only the selected event and session fees.
		btnSessionNext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				eventFeesGrandTotalFlag = true;
				llSessionFees.setVisibility(View.GONE);
				llEventFeesSummery.setVisibility(View.VISIBLE);
				// Setting the text Fees Summery
				txtEventName.setText(event_title);
				txtRegNameVal.setText(mpValObj.getFirstName() + " "
						+ mpValObj.getLastName());
				txtRegTypeVal.setText(registrantTypeCode);
				String feeTotal = String.valueOf(decFormat
						.format(totalEventFees));
				txtSumTotalFeesVal.setText(" $" + feeTotal);

				// Getting the Fees
				ArrayList<EventFees> fowardEventFees = new ArrayList<EventFees>();
				// Only fees whose selected flag is set appear in the summary; if none are
				// selected, that list is hidden.
				for (int i = 0; i < eventFeesArrayList.size(); i++) {
					if (eventFeesArrayList.get(i).isSelected()) {
						fowardEventFees.add(eventFeesArrayList.get(i));
					}
				}

				if (fowardEventFees.size() > 0) {
					lvSumEventList.setVisibility(View.VISIBLE);
					ArrayList<Object> tempEventFeesValList = new ArrayList<Object>();
					tempEventFeesValList.addAll(fowardEventFees);
					// Summary rows share the same fee objects, so toggling a checkbox here also
					// changes the selection and recomputes the totals.
					MyListAdapter myAdapter = new MyListAdapter(
							EventRegistration.this, tempEventFeesValList,
							true, R.layout.fees_list_items);
					lvSumEventList.setAdapter(myAdapter);

				} else {
					lvSumEventList.setVisibility(View.GONE);
				}

				// Getting the session Fees
				ArrayList<SessionFees> tempSessionFeesArrayList = new ArrayList<SessionFees>();
				// Same filtering for session fees, using the session row layout (flag false).
				for (int i = 0; i < sessionFeesArrayList.size(); i++) {
					if (sessionFeesArrayList.get(i).isSelected()) {
						tempSessionFeesArrayList.add(sessionFeesArrayList
								.get(i));
					}
				}

				if (tempSessionFeesArrayList.size() > 0) {
					lvSumSessionList.setVisibility(View.VISIBLE);
					ArrayList<Object> tempSessionFeesValList = new ArrayList<Object>();
					tempSessionFeesValList.addAll(tempSessionFeesArrayList);
					MyListAdapter myAdapter = new MyListAdapter(
							EventRegistration.this, tempSessionFeesValList,
							false, R.layout.fees_list_items);
					lvSumSessionList.setAdapter(myAdapter);

				} else {
					lvSumSessionList.setVisibility(View.GONE);
				}

			}
		});
		// Back to sessions; notifying both fee adapters redraws their checkboxes from the selected
		// flags, which summary rows may have changed.
		btnSumEventFeesPrev.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				llEventFeesSummery.setVisibility(View.GONE);
				llSessionFees.setVisibility(View.VISIBLE);
				if (sessionListAdapter != null) {
					sessionListAdapter.notifyDataSetChanged();
				}
				if (eventListAdapter != null) {
					eventListAdapter.notifyDataSetChanged();
				}
			}
		});

		btnSumEventFeesNext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//Getting the payment option
				MyGetPaymentOption mgpAsync = new MyGetPaymentOption();
				// The payment option lookup builds the card panel when it completes; the loops
				// below only log the selected fees.
				mgpAsync.execute();
				
				System.out.println(" Event Array List size "+eventFeesArrayList.size());	
				for(int i=0 ;i<eventFeesArrayList.size();i++){
					if(eventFeesArrayList.get(i).isSelected())
					{
						System.out.println(eventFeesArrayList.get(i).getPrc_Key()+" event name "+eventFeesArrayList.get(i).getPrc_display_name()+" & price "+eventFeesArrayList.get(i).getPrice());
					}
				}
				
				System.out.println(" Event Array List size "+sessionFeesArrayList.size());
				for(int i=0 ;i<sessionFeesArrayList.size();i++){
					if(sessionFeesArrayList.get(i).isSelected())
					{
						System.out.println(sessionFeesArrayList.get(i).getPrc_Key()+" event name "+sessionFeesArrayList.get(i).getPrc_display_name()+" & price "+sessionFeesArrayList.get(i).getPrice());
					}
				}

			}
		});

		// Each choice resets the registrant type to its placeholder and stores the event key and
		// title. A real event shows btnNext and starts the already-registered check, while the
		// placeholder hides btnNext. The first selection after the adapter is attached lands on
		// index 0, the placeholder.
		spnEventList.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				// Index 0 of the type list is the placeholder with an empty key, so a new event
				// always requires the type to be chosen again.
				if(!arrayEventRegistrationType.isEmpty()){
					spnEventType.setSelection(0);
				}
				EventValues eveObject = new EventValues();
				eveObject = arrayEventList.get(arg2);
				txtEventNameVal.setText(eveObject.getEvt_title());
				eventKey = eveObject.getEvt_key();
				event_key = eveObject.getEvt_key();
				event_title = eveObject.getEvt_title();
				
				// The placeholder is recognised by its title text, compared without regard to
				// case.
				if(!event_title.equalsIgnoreCase("Select The Event")){
					btnNext.setVisibility(View.VISIBLE);
					MyEventRegisterCheck aysncRegister = new MyEventRegisterCheck();
					aysncRegister.execute();
				} else {
					btnNext.setVisibility(View.GONE);
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Copies the chosen address's city, state, country and cxa key, which goes into the
		// registrant record; city and state can still be edited before submit.
		spnAddress.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				MemberProfileValues.AddressValues memObj  = mpValObj.new AddressValues();

				memObj =ArrayAddressVal.get(position);
				edtCityVal.setText(memObj.getAddressCity());
				city = memObj.getAddressCity();
				edtStateVal.setText(memObj.getAddressState());
				state = memObj.getAddressState();
				country = memObj.getAddressCountry();
				cxa_key = memObj.getCxa_key(); //Getting the cxa Key
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// Positions match arrayPhoneValues because MyPhoneAdapter lists that list in order.
		spnphone.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				cph_key =arrayPhoneValues.get(position).getCph_key();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		// Positions match arrayEmailValues because EmailAdapter lists it in order.
		spnEmail.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				email_key = arrayEmailValues.get(position).getEml_key();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		// Position 0 is the placeholder, whose empty key btnSubmit refuses.
		spnEventType.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				eventType_key = arrayEventRegistrationType.get(position).getRgt_key(); 
				registrantTypeCode=arrayEventRegistrationType.get(position).getRgt_code();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Requires a registrant type, then copies the form into the fields used by the order
		// request and opens the event fee panel with all event fees.
		btnSubmit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				System.out.println("Event Key   :- "+eventKey);
				System.out.println("Event Type Key   :- "+eventType_key);
				System.out.println("Address ... cxa_key  :- "+cxa_key);
				System.out.println("Phone cph_key        :- "+cph_key);
				System.out.println("Email Key   :- "+email_key);
				System.out.println("adaRequirement :-"+adaRequirement);
				
				// An empty key means the placeholder type is still selected, for example just
				// after a new event was picked.
				if(!eventType_key.equals("") && !eventType_key.equals(null)){
				
				// Values are captured here, not when the order is sent, so later edits to the form
				// count only if this button is pressed again.
				adaRequirement=edtSpecialDiatryNeedsVal.getText().toString();
				badgeName=edtBadgeNameVal.getText().toString();
				badgeOrgName=edtBadgeOrganizationVal.getText().toString();
				title=edtTitleVal.getText().toString();
				city=edtCityVal.getText().toString();
				state=edtStateVal.getText().toString();
				
				System.out.println("adaRequirement :-"+adaRequirement);
				System.out.println("Badge Name :-"+badgeName);				
				System.out.println("Badge org Name:-"+badgeOrgName);
				System.out.println("tilte :-"+title);
				System.out.println(" city  :-"+city);
				System.out.println("state :-"+state);
				


				// Set to true so the adapter built below shows EventFees rows.
				eventFeesFlag = true;
				scrollView.setVisibility(View.GONE);
				llEventFees.setVisibility(View.VISIBLE);
				TextView divider =(TextView)findViewById(R.id.divider);
				llSelectEvent.setVisibility(View.GONE);
				txtMemNameVal.setText(mpValObj.getFirstName() + " "
						+ mpValObj.getLastName());

				// eventFeesArrayList is filled by MyGetPrice, so this step relies on that task
				// having finished; an empty list hides the view.
				if (eventFeesArrayList.size() > 0) {
					llEventList.setVisibility(View.VISIBLE);

					llEventList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

					ArrayList<Object> tempEventFeesValList = new ArrayList<Object>();
					tempEventFeesValList.addAll(eventFeesArrayList);
					sessionListAdapter = new MyListAdapter(
							EventRegistration.this, tempEventFeesValList,
							eventFeesFlag, R.layout.fees_list_items);

					llEventList.setAdapter(sessionListAdapter);

				} else {
					llEventList.setVisibility(View.GONE);
				}
				} else {
					Toast.makeText(EventRegistration.this, " Please enter Registrant Type ...", Toast.LENGTH_SHORT).show();
				}

			}
		});
	}

	/**
	 * Looks up every view of the main layout and builds the shared custom dialog with its ok,
	 * cancel, title and message views; onCreate calls it first so later code can use these fields.
	 */
	private void getRefrences() {
		home_button = (ImageButton) findViewById(R.id.home_button);
		btnBack = (ImageView) findViewById(R.id.btnBack);
		txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		spnAddress = (Spinner) findViewById(R.id.spnAddress);
		llSelectEvent = (LinearLayout) findViewById(R.id.llSelectEvent);
		llEventFees = (LinearLayout) findViewById(R.id.llEventFee);
		llSessionFees = (LinearLayout) findViewById(R.id.llSessionFee);
		llEventFeesSummery = (LinearLayout) findViewById(R.id.llEventFeesSummery);
		llCreditCardSummery = (LinearLayout) findViewById(R.id.llCreditCardSummery);
		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		txtEventTotalVal = (TextView) findViewById(R.id.txtEventTotalVal);
		// The event total starts from the field's initial 0.0 and shows as $0.0 until a checkbox
		// changes it.
		txtEventTotalVal.setText(String.valueOf(" $" + eventFeesTotal));

		memLabel = (TextView) findViewById(R.id.memLabel);

		txtEventNameVal = (TextView) findViewById(R.id.txtEventNameVal);
		txtNameVal = (TextView) findViewById(R.id.txtNameVal);
		txtSessionTotalVal = (TextView) findViewById(R.id.txtSessionTotalVal);
		txtSessionTotalVal.setText(String.valueOf(" $" + sessionFeesTotal));

		txtMemNameVal = (TextView) findViewById(R.id.txtMemNameVal);
		llEventList = (ListView) findViewById(R.id.llEventList);
		llSessionList = (ListView) findViewById(R.id.llSessionList);
		lvSumEventList = (ListView) findViewById(R.id.lvSumEventList);
		lvSumSessionList = (ListView) findViewById(R.id.lvSumSessionList);

		
		txtTotalEventFeesVal = (TextView) findViewById(R.id.txtTotalEventFeesVal);

		txtEventName = (TextView) findViewById(R.id.txtEventName);
		txtRegistrantLabel = (TextView) findViewById(R.id.txtRegistrantLabel);
		txtRegNameVal = (TextView) findViewById(R.id.txtRegNameVal);
		txtRegTypeVal = (TextView) findViewById(R.id.txtRegTypeVal);
		txtSumTotalFeesVal = (TextView) findViewById(R.id.txtSumTotalFeesVal);
		
		edtBadgeNameVal =(EditText)findViewById(R.id.edtBadgeNameVal);
		edtBadgeOrganizationVal = (EditText)findViewById(R.id.edtBadgeOrganizationVal);
		edtTitleVal=(EditText)findViewById(R.id.edtTitleVal);
		edtCityVal =(EditText)findViewById(R.id.edtCityVal);
		edtStateVal=(EditText)findViewById(R.id.edtStateVal);
		edtSpecialDiatryNeedsVal=(EditText)findViewById(R.id.edtSpecialDiatryNeedsVal);
		btnNext = (Button) findViewById(R.id.btnNext);
		btnPrev = (Button) findViewById(R.id.btnPrev);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		spnEventType=(Spinner)findViewById(R.id.spnEventType);

		btnEvePre = (Button) findViewById(R.id.btnEvePrev);
		btnEveNext = (Button) findViewById(R.id.btnEveNext);

		btnSessionPrev = (Button) findViewById(R.id.btnSessionPrev);
		btnSessionNext = (Button) findViewById(R.id.btnSessionNext);

		btnSumEventFeesPrev = (Button) findViewById(R.id.btnSumEventFeesPrev);
		btnSumEventFeesNext = (Button) findViewById(R.id.btnSumEventFeesNext);

		spnEventList = (Spinner) findViewById(R.id.spnEvent);
		spnphone = (Spinner) findViewById(R.id.spnPhone);
		spnEmail = (Spinner) findViewById(R.id.spnEmail);

		// Built once and reused: every notice and confirmation on this screen reconfigures these
		// same views.
		dialog = new Dialog(this, R.style.ThemeDialogCustom);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_box);
		dialog.setCancelable(true);
		okButton = (Button) dialog.findViewById(R.id.dialog_ok);
		cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel);
		dTitle = (TextView) dialog.findViewById(R.id.title);
		dTitle.setGravity(Gravity.CENTER_HORIZONTAL);
		dMessage = (TextView) dialog.findViewById(R.id.message);
		dMessage.setGravity(Gravity.CENTER_HORIZONTAL);

	}

	

	/**
	 * Asks the service for payment options of the cart in newCartXml, which MyGetPrice must have
	 * set; runs on MyGetPaymentOption's worker thread and returns the raw response, or an empty
	 * string when the post throws an I/O error.
	 */
	private String getPaymentOption() {
		String getPaymentOpt = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
				+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
				+ "<soap:Header>\n"
				+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">\n"
				+ "<Token>"
				+ token
				+ "</Token>\n"
				+ "</AuthorizationToken>\n"
				+ "</soap:Header>\n"
				+ "<soap:Body>\n"
				+ "<WEBCentralizedShoppingCartGetPaymentOptions xmlns=\"http://www.avectra.com/2005/\">\n"
				+ "<oCentalizedOrderEntry>" + newCartXml
				+ "</oCentalizedOrderEntry>"
				+ "</WEBCentralizedShoppingCartGetPaymentOptions>"
				+ "</soap:Body></soap:Envelope>";

		// A MyAddFreeEvent instance is used only for its callWebService helper; the task itself is
		// not executed here.
		MyAddFreeEvent myAddEvent = new MyAddFreeEvent();

		String xml = myAddEvent.callWebService(getPaymentOpt,
				"WEBCentralizedShoppingCartGetPaymentOptions");

		return xml;
	}

	

	

	/**
	 * Builds a ksoap2 request with serviceName and methodName properties plus the token header,
	 * and returns the response text from SoapOperation.soapCall; called on EventListDownloader's
	 * worker thread.
	 */
	public String getEventList(String key) {
		String eventResponceString;
		String SOAP_ACTION = "http://www.avectra.com/2005/WEBCentralizedShoppingCartGetEventList";
		String METHOD_NAME = "WEBCentralizedShoppingCartGetEventList";
		String serviceName = "AVODIGYAMPWS";
		SoapObject getEventListSoapObject = null;
		getEventListSoapObject = new SoapObject("http://www.avectra.com/2005/",
				METHOD_NAME);
		getEventListSoapObject.addProperty("serviceName", serviceName);
		getEventListSoapObject.addProperty("methodName", METHOD_NAME);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);

		envelope.setOutputSoapObject(getEventListSoapObject);

		// The only header element is the token wrapper from buildAuthHeader.
		envelope.headerOut = new Element[1];
		envelope.headerOut[0] = buildAuthHeader(key);

		System.out.println("request to web validate..."
				+ getEventListSoapObject.toString());
		eventResponceString = SoapOperation.soapCall(envelope, SOAP_ACTION);

		return eventResponceString;
	}

	/**
	 * Builds the card panel from a newly inflated layout each time the summary moves on: card
	 * fields, year and month pickers as inline lists, a card type spinner over the credit card
	 * options, the confirmation email checkbox, and previous and submit buttons.
	 */
	public void getCreditCardDetails(){
		
		llEventFeesSummery.setVisibility(View.GONE);
		llCreditCardSummery.setVisibility(View.VISIBLE);

		// Adding view
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; it is attached to llCreditCardSummery further down.
		View ccView = layoutInflater.inflate(R.layout.credit_card_layout, null);

		edtCardHolderName = (EditText) ccView.findViewById(R.id.edtCardHolderName);
		edtCardNo = (EditText) ccView.findViewById(R.id.edtCardNo);
		edtSecurityCode = (EditText) ccView.findViewById(R.id.edtSecurityCode);
		spnCardType = (Spinner) ccView.findViewById(R.id.spnCardType);

		lvYear = (ListView) ccView.findViewById(R.id.lvYear);
		lvMonth = (ListView) ccView.findViewById(R.id.lvMonth);

		edtYear = (TextView) ccView.findViewById(R.id.edtYear);
		edtMonth = (TextView) ccView.findViewById(R.id.edtMonth);

		// Inside the scrolling panel the parent would take vertical drags; asking it not to
		// intercept during moves lets the year list scroll, and returning false leaves normal
		// handling to the list.
		lvYear.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action == MotionEvent.ACTION_MOVE) {
					v.getParent().requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});

		// Same drag handling for the month list.
		lvMonth.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action == MotionEvent.ACTION_MOVE) {
					v.getParent().requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});

		btnCcPrevious = (Button) ccView.findViewById(R.id.btnCcPrevious);
		btnCcSubmit = (Button) ccView.findViewById(R.id.btnCcSubmit);
		chkConfirmationEmail = (CheckBox) ccView.findViewById(R.id.chkConfirmationEmail);
		// The confirmation email box starts ticked on every visit.
		chkConfirmationEmail.setChecked(true);

		// Clearing first keeps repeated visits from stacking a second card form under the first.
		llCreditCardSummery.removeAllViews();
		llCreditCardSummery.addView(ccView);

		final ArrayList<Integer> years = new ArrayList<Integer>();
		final ArrayList<Integer> months = new ArrayList<Integer>();

		
		// Months 1 through 12, since the loop stops before 13.
		for (int i = 1; i < 13; i++) {
			months.add(i);
		}

		// Thirty expiry years starting at the current one: the current year through the current
		// year plus 29.
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		for (int i = thisYear; i < thisYear + 30; i++) {
			years.add(i);
		}

		// Tapping the year text reveals the inline year list; picking an entry hides it again.
		edtYear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				lvYear.setVisibility(View.VISIBLE);
			}
		});

		// The same integer adapter serves both the year and the month pickers.
		MyYearAdapter myYearAdapter = new MyYearAdapter(this,R.layout.event_items_list, years);

		lvYear.setAdapter(myYearAdapter);
		lvYear.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long index) {
				// The chosen year is stored as text for the expiry field of the order.
				expiryYear = years.get(position).toString();
				lvYear.setVisibility(View.GONE);
				edtYear.setText(expiryYear);
			}
		});

		edtMonth.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				lvMonth.setVisibility(View.VISIBLE);
			}
		});

		MyYearAdapter myMonthAdapter = new MyYearAdapter(
				this, R.layout.event_items_list, months);

		lvMonth.setAdapter(myMonthAdapter);
		lvMonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long index) {
				lvMonth.setVisibility(View.GONE);
				// Months are padded to two digits: 3 becomes 03 and 11 stays 11, matching the
				// year-slash-month expiry text built in MyAddFreeEvent.
				if (months.get(position) < 10) {
					expiryMonth = "0" + months.get(position).toString();
				} else {
					expiryMonth = months.get(position).toString();
				}

				edtMonth.setText(expiryMonth);

			}
		});
		
		MyPaymentOptionAdapter paymentOptAdapter = new MyPaymentOptionAdapter(this);
		spnCardType.setAdapter(paymentOptAdapter);
		spnCardType.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// cardType takes the apm key of the chosen credit card option; positions match the
				// filtered list the spinner shows.
				cardType = creditCardpaymentOptionArrayList.get(position).getApm_key();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Returns to the summary; the card panel keeps its views until the next visit rebuilds it.
		btnCcPrevious.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				llCreditCardSummery.setVisibility(View.GONE);
				llEventFeesSummery.setVisibility(View.VISIBLE);
			}
		});
		
		// Reads the card fields and records the checkbox; only when holder, number, security code,
		// year and month are all non-empty does it ask for confirmation. Yes starts
		// MyAddFreeEvent, which reads these fields on its worker thread.
		btnCcSubmit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				cardHolderName = edtCardHolderName.getText().toString();
				cardNo = edtCardNo.getText().toString();
				securityCode = edtSecurityCode.getText().toString();
				
				// Captured at submit so the order uses the checkbox state of this moment.
				if(chkConfirmationEmail.isChecked()){
					confirmationEmail = true;
				}else{
					confirmationEmail = false;
				}
				

				System.out.println("cardHolderName " + cardHolderName + " expiryYear "+ expiryYear + " expiryMonth " + expiryMonth );
				if (!cardHolderName.equals("") && !cardHolderName.equals(null)
						&& !cardNo.equals("") && !cardNo.equals(null)
						&& !securityCode.equals("")
						&& !securityCode.equals(null)
						&& !expiryYear.equals("")
						&& !expiryYear.equals(null)
						&& !expiryMonth.equals("")
						&& !expiryMonth.equals(null)) {

					// Both buttons are shown and relabelled, since an earlier notice may have
					// hidden cancel.
					dTitle.setText("Event Registration");
					dMessage.setText("Do you really want to register this Event ...");
					okButton.setVisibility(View.VISIBLE);
					cancelButton.setVisibility(View.VISIBLE);
					okButton.setText("Yes");
					cancelButton.setText("No");
					okButton.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
								MyAddFreeEvent myAddEvent = new MyAddFreeEvent();
								myAddEvent.execute();
								if (dialog != null) {
									dialog.dismiss();
								}
							
						}
					});
					cancelButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							
							if (dialog != null) {
								dialog.dismiss();
							}

							
						}
					});
					if (dialog != null && !isFinishing())
						dialog.show();
					
				} else {
					Toast.makeText(EventRegistration.this,"Please Enter All The Crietera",Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		System.out.println(cardType + " and " + expiryYear);
	
	}
	/**
	 * Builds the AuthorizationToken SOAP header with a Token child holding key as text, both in
	 * the service namespace; the same structure that the hand-written envelopes write out as
	 * strings.
	 */
	private Element buildAuthHeader(String key) {
		Element h = new Element()
				.createElement("http://www.avectra.com/2005/",
						"AuthorizationToken");
		Element h2 = new Element().createElement("http://www.avectra.com/2005/",
				"Token");
		h2.addChild(Element.TEXT, key);
		h.addChild(Element.ELEMENT, h2);
		return h;

	}

	/**
	 * Fetches the registrant type list with the token header and hands the response to
	 * eventRegistrationTypeParse; runs on EventListDownloader's worker thread.
	 */
	private void getEventRegistrationType(String key) {
		String SOAP_ACTION = "http://www.avectra.com/2005/WEBCentralizedShoppingCartGetEventRegistrantTypeList";
		String METHOD_NAME = "WEBCentralizedShoppingCartGetEventRegistrantTypeList";

		SoapObject getEventRegistrationTypeSoapObject = null;
		getEventRegistrationTypeSoapObject = new SoapObject(
				"http://www.avectra.com/2005/", METHOD_NAME);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(getEventRegistrationTypeSoapObject);
		// dotNet makes ksoap2 write the body in the style .NET services expect, and implicitTypes
		// leaves out the xsi:type attributes.
		envelope.dotNet = true;
		envelope.implicitTypes = true;

		envelope.headerOut = new Element[1];
		envelope.headerOut[0] = buildAuthHeader(key);

		String xml = SoapOperation.soapCall(envelope, SOAP_ACTION);

		eventRegistrationTypeParse(xml);

	}

	/**
	 * Replaces the file of the given name in the app's private files directory with data encoded
	 * in the platform default charset; any error is printed and swallowed.
	 */
	private void writeFile(String data, String file) {
		String filingLocation = getApplicationContext().getFilesDir().getPath()
				.toString() + "/" + file;

		File f = new File(filingLocation);
		try {

			if (f.exists()) {
				f.delete();
			}
			f.createNewFile();
			if (f.exists()) {
				// openFileOutput writes by name into that same files directory, so the path built
				// above and the stream target are the same file.
				FileOutputStream fos = this.openFileOutput(f.getName(),
						Context.MODE_PRIVATE);
				fos.write(data.getBytes());
				fos.flush();
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses the registrant types, logs each key and code, inserts a placeholder with an empty key
	 * at index 0 and installs the spinner adapter on the UI thread. A parse error is printed,
	 * leaves an empty list and sets no adapter.
	 */
	private void eventRegistrationTypeParse(String xml) {
		IndivisualXmlPullParser request = new IndivisualXmlPullParser();
		arrayEventRegistrationType = new ArrayList<TypesValues.EventRegistrationType>();
		try {
			arrayEventRegistrationType = request
					.eventRegistrationTypeXmlPullParser(xml);
			TypesValues typesValu = new TypesValues();
			TypesValues.EventRegistrationType mpValues = null;

			for (int i = 0; i < arrayEventRegistrationType.size(); i++) {
				mpValues = typesValu.new EventRegistrationType();
				mpValues = arrayEventRegistrationType.get(i);
				String rgt_code = mpValues.getRgt_code();
				String rgt_key = mpValues.getRgt_key();
				
				System.out.println(i+" . Rgt Key is "+rgt_key+ " and Rgt Code is "+rgt_code);
			}

			// The empty key is what btnSubmit tests to demand a real choice; the code text serves
			// as the prompt.
			mpValues = typesValu.new EventRegistrationType();
			mpValues.setRgt_key("");
			mpValues.setRgt_code("Select Registrant Type");
			arrayEventRegistrationType.add(0, mpValues);

			System.out.println("Size of the arrayEventRegistrationType is" + arrayEventRegistrationType.size());			

			// Built here on the worker thread; only attaching it to the spinner is posted to the
			// UI thread.
			final MyRegistrationTypeAdapter myReTypeAdapter = new MyRegistrationTypeAdapter(getApplicationContext(), arrayEventRegistrationType);
			// parsed on the downloader's background thread; the spinner is set on the UI thread
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					spnEventType.setAdapter(myReTypeAdapter);
				}
			});

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows an alert with only a title and an OK button; code 0 closes the activity when OK is
	 * pressed, and any other code only dismisses the alert. Every call in this screen passes 0.
	 */
	public void showAlertDialog(Context context, String message, final int cord) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(message);

		alertDialog.setIcon(getResources().getDrawable(R.drawable.star_red));
		alertDialog.setButton("OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						Log.e("result code", "" + cord);
						if (cord == 0) {
							finish();
						}
					}
				});
		alertDialog.show();
	}

	// Escapes user input placed into the hand-built SOAP requests.
	private static String escapeXml(String value) {
		// Null passes through unchanged; concatenated into a request it appears as the text null.
		if (value == null) {
			return null;
		}
		// The ampersand is replaced first so the entities added by the later replacements are not
		// escaped again: A&B <x> becomes A&amp;B &lt;x&gt;.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Caches the single text view of an event_items_list row; shared by EventAdapter and
	 * MyPaymentOptionAdapter.
	 */
	class ViewHolder {
		TextView txtEventName;
	}

	/**
	 * Spinner adapter over arrayEventList, read directly from the field, so it is attached only
	 * after EventListDownloader has filled the list.
	 */
	public class EventAdapter extends BaseAdapter {
		LayoutInflater inflater;

		public EventAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return arrayEventList.size();
		}

		@Override
		public EventValues getItem(int position) {
			return arrayEventList.get(position);
		}

		@Override
		public long getItemId(int position) {
			long res = 0;
			// Out-of-range positions map to id 0 instead of throwing.
			if (position < getCount() && position >= 0) {
				res = position;
			}
			return res;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			EventValues favObj = new EventValues();
			favObj = arrayEventList.get(position);
			// Rows are inflated once and then recycled, with the holder stored as the view's tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.event_items_list, null);

				holder.txtEventName = (TextView) convertView.findViewById(R.id.txtState);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.txtEventName.setText(favObj.getEvt_title());

			return convertView;
		}

	}

	class AddressViewHolder {
		TextView txtAddressName;
	}

	/**
	 * Lists each profile address by its first address line, reading ArrayAddressVal directly.
	 */
	public class AddressAdapter extends BaseAdapter {
		LayoutInflater inflater;

		public AddressAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return ArrayAddressVal.size();
		}

		@Override
		public MemberProfileValues.AddressValues getItem(int position) {
			return ArrayAddressVal.get(position);
		}

		@Override
		public long getItemId(int position) {
			long res = 0;
			if (position < getCount() && position >= 0) {
				res = position;
			}
			return res;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AddressViewHolder holder = null;
			// The row for each position shows the entry at the same index the selection listener
			// later reads.
			MemberProfileValues.AddressValues memVal = ArrayAddressVal.get(position);
			if (convertView == null) {
				holder = new AddressViewHolder();
				convertView = inflater.inflate(R.layout.spn_country_list_item,null);

				holder.txtAddressName = (TextView) convertView.findViewById(R.id.txtCountry);
				

				convertView.setTag(holder);

			} else {
				holder = (AddressViewHolder) convertView.getTag();
			}
			holder.txtAddressName.setText(memVal.getAddress1());

			
			return convertView;
		}

	}

	class EmailViewHolder {
		TextView txtEmailName;
	}

	/**
	 * Lists each profile email address, reading arrayEmailValues directly.
	 */
	public class EmailAdapter extends BaseAdapter {
		LayoutInflater inflater;

		public EmailAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return arrayEmailValues.size();
		}

		@Override
		public MemberProfileValues.EmailValues getItem(int position) {
			return arrayEmailValues.get(position);
		}

		@Override
		public long getItemId(int position) {
			long res = 0;
			if (position < getCount() && position >= 0) {
				res = position;
			}
			return res;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			EmailViewHolder holder = null;
			MemberProfileValues.EmailValues memVal = arrayEmailValues.get(position);
			if (convertView == null) {
				holder = new EmailViewHolder();
				convertView = inflater.inflate(R.layout.spn_country_list_item,null);

				holder.txtEmailName = (TextView) convertView.findViewById(R.id.txtCountry);

				convertView.setTag(holder);

			} else {
				holder = (EmailViewHolder) convertView.getTag();
			}
			holder.txtEmailName.setText(memVal.getEmail());

			return convertView;
		}

	}

	/**
	 * Keeps its own reference to the phone list passed in and shows each entry as its type, a
	 * colon and the number.
	 */
	public class MyPhoneAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		ArrayList<MemberProfileValues.PhoneValues> arrayPhoneValuesList;

		public MyPhoneAdapter(Context context,
				ArrayList<MemberProfileValues.PhoneValues> arrayPhoneValList) {
			// Cache the LayoutInflate to avoid asking for a new one each time.
			this.arrayPhoneValuesList = arrayPhoneValList;
			mInflater = LayoutInflater.from(context);

		}

		@Override
		public int getCount() {
			return arrayPhoneValuesList.size();
		}

		@Override
		public Object getItem(int position) {
			return arrayPhoneValuesList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A ViewHolder keeps references to children views to avoid
			// unneccessary calls to findViewById() on each row.
			final ViewHolder holder;

			// When convertView is not null, we can reuse it directly, there is
			// no need
			// to re-inflate it. We only inflate a new View when the widget
			// supply us with null
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.spn_country_list_item, null);

				// Creates a ViewHolder and stores the reference to the child
				// view we want to bind data to.
				holder = new ViewHolder();

				// ViewHolder here resolves to the nested class with txtstate, which hides the
				// activity-level ViewHolder inside this adapter.
				holder.txtstate = (TextView) convertView
						.findViewById(R.id.txtCountry);

				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the TextViews.
				holder = (ViewHolder) convertView.getTag();
			}

			// Bind the data efficiently with the holder.
			arrayPhoneValuesList.get(position).getPhonePrimaryFlag();
			String phoneType = arrayPhoneValuesList.get(position).getType();
			
			// Example row text: a type of Work and a number 1234 give Work : 1234.
			String contactDetail =phoneType +" : " +arrayPhoneValuesList.get(position).getPhone();
			holder.txtstate.setText(contactDetail);

			return convertView;
		}

		class ViewHolder {
			TextView txtstate;

		}
	}

	/**
	 * Shows each registrant type's key and code side by side; the placeholder at index 0 shows an
	 * empty key and its prompt text. It is built with the application context.
	 */
	public class MyRegistrationTypeAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		ArrayList<TypesValues.EventRegistrationType> arrayRegistrationTypeList;

		public MyRegistrationTypeAdapter(Context context,
				ArrayList<TypesValues.EventRegistrationType> arrayRegistrationTypeVal) {
			// Cache the LayoutInflate to avoid asking for a new one each time.
			this.arrayRegistrationTypeList = arrayRegistrationTypeVal;
			mInflater = LayoutInflater.from(context);			
		}

		@Override
		public int getCount() {
			return arrayRegistrationTypeList.size();
		}

		@Override
		public Object getItem(int position) {
			return arrayRegistrationTypeList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A ViewHolder keeps references to children views to avoid
			// unneccessary calls to findViewById() on each row.
			final ViewHolder holder;

			// When convertView is not null, we can reuse it directly, there is
			// no need
			// to re-inflate it. We only inflate a new View when the widget
			// supply us with null
			if (convertView == null) {
				convertView = mInflater
						.inflate(R.layout.registration_type_items, null);

				// Creates a ViewHolder and store references to the two children
				// views
				// we want to bind data to.
				holder = new ViewHolder();

				holder.txtrgtkey = (TextView) convertView.findViewById(R.id.txtrgtkey);
				holder.txtrgtcode=(TextView) convertView.findViewById(R.id.txtrgtcode);

				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the TextViews.
				holder = (ViewHolder) convertView.getTag();
			}

			// Bind the data efficiently with the holder.
			holder.txtrgtkey.setText(arrayRegistrationTypeList.get(position).getRgt_key());
			// Both text views are rewritten on each bind, so recycled rows never keep an earlier
			// type.
			holder.txtrgtcode.setText(arrayRegistrationTypeList.get(position).getRgt_code());
			return convertView;
		}

		class ViewHolder {
			TextView txtrgtkey;
			TextView txtrgtcode;

		}
	}

	/**
	 * Shows a spinner that cannot be cancelled, loads registrant types and then events on a worker
	 * thread, and on the main thread parses the events into arrayEventList with a placeholder at
	 * index 0 before attaching eveAdaper.
	 */
	public class EventListDownloader extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			proBar = new ProgressDialog(EventRegistration.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// Registrant types are parsed and their adapter posted inside this call; only the
			// event list response is returned to onPostExecute.
			getEventRegistrationType(tokenAuthenticated);
			return getEventList(tokenAuthenticated);
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				System.out.println("result.............." + result);
				IndivisualXmlPullParser parser = new IndivisualXmlPullParser();
				arrayEventList = new ArrayList<EventValues>();
				arrayEventList = parser.eventListXmlPullParser(result);
				EventValues selectEvent = new EventValues();
				selectEvent.setEvt_title("Select The Event");
				// The placeholder sets only a title; its key keeps whatever default EventValues
				// gives it.
				arrayEventList.add(0, selectEvent);
				spnEventList.setAdapter(eveAdaper);
			} catch (XmlPullParserException e) {
				// A parse failure alerts with code 0, which closes the screen once dismissed.
				e.printStackTrace();
				showAlertDialog(EventRegistration.this, "Connection Error", 0);
			} catch (IOException e) {
				e.printStackTrace();
				showAlertDialog(EventRegistration.this, "Connection Error", 0);
			}
			// Placed after both branches so the spinner is dismissed even when the alert is shown.
			proBar.dismiss();
		}
	}

	// ----------------------------------------------
	// Event List

	class Holder {
		/**
		 * Views of one fee row; the session-only starts, ends and comments views sit inside
		 * llSessionItems, which event fee rows hide.
		 */
		TextView txtName;
		TextView txtPrice;
		TextView txtPriceVal;
		TextView txtType;
		TextView txtTypeVal;
		TextView txtCategory;
		TextView txtCategoryVal;
		CheckBox chkBox;

		TextView txtStarts;
		TextView txtStartsVal;
		TextView txtEnds;
		TextView txtEndsVal;
		TextView txtComments;
		TextView txtCommentsVal;
		LinearLayout llSessionItems;
	}

	/**
	 * Lists event fees or session fees, chosen by the flag given at construction, with one
	 * checkbox per row bound to the fee's selected flag. Each checkbox change recomputes the
	 * running totals from the full fee lists and updates the total labels of the fee and summary
	 * panels.
	 */
	public class MyListAdapter extends BaseAdapter {
		private HashMap<Integer, Boolean> myChecked = new HashMap<Integer, Boolean>();
		LayoutInflater inflater;
		/**
		 * Hides the activity field of the same name: this copy is fixed at construction, so later
		 * changes to the activity field do not alter adapters already built.
		 */
		boolean eventFeesFlag;
		ArrayList<Object> tempEventFeesValList;
		int layout;

		public MyListAdapter(Context context,
				ArrayList<Object> tempEventFeesValList, boolean eventFeesFlag,
				int layout) {

			inflater = LayoutInflater.from(context);
			this.eventFeesFlag = eventFeesFlag;
			this.tempEventFeesValList = tempEventFeesValList;
			this.layout = layout;

			for (int i = 0; i < this.tempEventFeesValList.size(); i++) {
				myChecked.put(i, false);
			}

		}

		@Override
		public int getCount() {
			return tempEventFeesValList.size();
		}

		/**
		 * Positions outside the list throw IndexOutOfBoundsException from the list itself.
		 */
		@Override
		public Object getItem(int position) throws IndexOutOfBoundsException {
			return tempEventFeesValList.get(position);

		}

		@Override
		public long getItemId(int position) throws IndexOutOfBoundsException {
			long res = 0;
			if (position < getCount() && position >= 0) {
				res = position;
			}
			return res;
		}

		/**
		 * Binds one row: the holder is created or recycled, the checkbox listener is replaced for
		 * this position, and the text and visibility are set for the row kind.
		 */
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			Holder holder = null;
			if (convertView == null) {
				holder = new Holder();

				convertView = inflater.inflate(layout, null);

				holder.txtName = (TextView) convertView
						.findViewById(R.id.txtName);
				holder.txtPrice = (TextView) convertView
						.findViewById(R.id.txtPrice);
				holder.txtPriceVal = (TextView) convertView
						.findViewById(R.id.txtPriceVal);
				holder.txtType = (TextView) convertView
						.findViewById(R.id.txtType);
				holder.txtTypeVal = (TextView) convertView
						.findViewById(R.id.txtTypeVal);
				holder.txtCategory = (TextView) convertView
						.findViewById(R.id.txtCategory);
				holder.txtCategoryVal = (TextView) convertView
						.findViewById(R.id.txtCategoryVal);

				holder.txtStarts = (TextView) convertView
						.findViewById(R.id.txtStarts);
				holder.txtStartsVal = (TextView) convertView
						.findViewById(R.id.txtStartsVal);
				holder.txtEnds = (TextView) convertView
						.findViewById(R.id.txtEnds);
				holder.txtEndsVal = (TextView) convertView
						.findViewById(R.id.txtEndsVal);
				holder.txtComments = (TextView) convertView
						.findViewById(R.id.txtComments);
				holder.txtCommentsVal = (TextView) convertView
						.findViewById(R.id.txtCommentsVal);

				holder.chkBox = (CheckBox) convertView
						.findViewById(R.id.checkBox1);

				holder.llSessionItems = (LinearLayout) convertView
						.findViewById(R.id.llSessionItems);

				convertView.setTag(holder);
				// The checkbox is also stored under its own id as a keyed tag; this method reads
				// back only the holder tag.
				convertView.setTag(R.id.checkBox1, holder.chkBox);

			} else {
				holder = (Holder) convertView.getTag();
			}
			// The position tag is set before the new listener and setChecked below, so on a
			// recycled row the listener that setChecked may fire finds this row's fee and stores
			// the value it already has.
			holder.chkBox.setTag(position);

			final DecimalFormat decFormat = new DecimalFormat("#.00");
			if (eventFeesFlag) {
				// Evnet Check box Fees
				EventFees myListObj = new EventFees();
				// The cast holds because every adapter built with the flag set in this screen is
				// given EventFees only.
				myListObj = (EventFees) tempEventFeesValList.get(position);
				holder.llSessionItems.setVisibility(View.GONE);

				holder.chkBox
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(CompoundButton buttonView,
									boolean isChecked) {
								// The row's fee is found through the checkbox tag, not the
								// captured position, so the listener follows recycling.
								int getPosition = (Integer) buttonView.getTag();

								((EventFees) tempEventFeesValList.get(getPosition)).setSelected(buttonView.isChecked());

								// Removes the previous event subtotal from the grand total,
								// recomputes the subtotal from every selected fee, then adds it
								// back. Example: event 20 plus session 10 gives 30; selecting a
								// further 15 fee gives 30 - 20 = 10, subtotal 35, total 45.
								totalEventFees = totalEventFees- eventFeesTotal;
								eventFeesTotal = 0;// To Subtract previous Price from TotalEventPrice

								for (int i = 0; i < eventFeesArrayList.size(); i++) {
									if (eventFeesArrayList.get(i).isSelected()) {
										// Prices are parsed as doubles; a price that is not a
										// number throws NumberFormatException here and in the row
										// text below.
										eventFeesTotal = eventFeesTotal
												+ Double.parseDouble(eventFeesArrayList.get(i).getPrice());
									}
								}

								String feeTotal = String.valueOf(decFormat.format(eventFeesTotal));
								txtEventTotalVal.setText(" $" + feeTotal);
								
								totalEventFees = totalEventFees + eventFeesTotal; // For the Grand Total
								
								// String.valueOf prints the double directly, so a total of 45
								// shows as $45.0.
								String grandTotal = String.valueOf(totalEventFees);
								txtSumTotalFeesVal.setText(" $" + grandTotal);

							}
						});
				holder.txtName.setText(myListObj.getPrc_display_name());
				holder.txtPriceVal.setText(" $"
						+ decFormat.format(Double.parseDouble(myListObj
								.getPrice())));
				holder.txtType.setVisibility(View.GONE);
				holder.txtTypeVal.setVisibility(View.GONE);
				// Category is shown only when it is non-blank after trimming; otherwise both its
				// label and value are hidden.
				if (myListObj.getCategory().trim().length() != 0) {
					holder.txtCategory.setVisibility(View.VISIBLE);
					holder.txtCategoryVal.setVisibility(View.VISIBLE);
					holder.txtCategoryVal.setText(myListObj.getCategory());
				} else {
					holder.txtCategory.setVisibility(View.GONE);
					holder.txtCategoryVal.setVisibility(View.GONE);
				}

				// Restores the checkbox from the fee's own flag, so selections survive scrolling
				// and panel switches.
				holder.chkBox.setChecked(myListObj.isSelected());
				System.out.println("is selected"+ eventFeesArrayList.get(position).isSelected());

			} else {

				// Session rows reuse the type and category views, relabelled Capacity and
				// Available.
				SessionFees myListObj = new SessionFees();
				myListObj = (SessionFees) tempEventFeesValList.get(position);
				holder.llSessionItems.setVisibility(View.VISIBLE);
				holder.txtType.setText("Capacity");
				holder.txtCategory.setText("Available");
				holder.chkBox
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

								int getPosition = (Integer) buttonView.getTag();

								((SessionFees) tempEventFeesValList.get(getPosition)).setSelected(buttonView.isChecked());
								// The session subtotal is recomputed from zero, and the grand
								// total is set outright as event plus session: with 35 and 12.5
								// the labels show $12.50 and $47.50.
								sessionFeesTotal = 0;

								for (int i = 0; i < sessionFeesArrayList.size(); i++) {

									if (sessionFeesArrayList.get(i).isSelected()) {
										sessionFeesTotal = sessionFeesTotal+ Double.parseDouble(sessionFeesArrayList.get(i).getPrice());
									}
								}

								String feeTotal = String.valueOf(decFormat.format(sessionFeesTotal));
								txtSessionTotalVal.setText(" $" + feeTotal);

								totalEventFees = eventFeesTotal+ sessionFeesTotal;

								String grandTotal = String.valueOf(decFormat.format(totalEventFees));
								txtTotalEventFeesVal.setText(" $" + grandTotal);
								txtSumTotalFeesVal.setText(" $" + grandTotal);
							}
						});
				holder.txtName.setText(myListObj.getPrc_display_name());
				holder.txtPriceVal.setText(" $"+ decFormat.format(Double.parseDouble(myListObj.getPrice())));
				if (myListObj.getCapacity().trim().length() != 0) {
					holder.txtType.setVisibility(View.VISIBLE);
					holder.txtTypeVal.setVisibility(View.VISIBLE);
					holder.txtTypeVal.setText(myListObj.getCapacity());

				} else {
					holder.txtType.setVisibility(View.GONE);
					holder.txtTypeVal.setVisibility(View.GONE);

				}

				if (myListObj.getAvailable().trim().length() != 0) {
					holder.txtCategory.setVisibility(View.VISIBLE);
					holder.txtCategoryVal.setVisibility(View.VISIBLE);
					holder.txtCategoryVal.setText(myListObj.getAvailable());
				} else {
					holder.txtCategory.setVisibility(View.GONE);
					holder.txtCategoryVal.setVisibility(View.GONE);
				}

				// The start value is shown with the part of the end value after its first space
				// appended: starts D1 09:00 and ends D1 17:00 give D1 09:00 - 17:00.
				if (myListObj.getStarts().trim().length() != 0) {
					String temp[] = null;
					if (myListObj.getEnds().trim().length() != 0) {
						temp = myListObj.getEnds().split(" ", 2);

					}
					holder.txtStarts.setVisibility(View.VISIBLE);
					holder.txtStartsVal.setVisibility(View.VISIBLE);
					if (temp != null && temp.length > 1) {
						holder.txtStartsVal.setText(myListObj.getStarts() + " - "+ temp[1]);
					} else {
						holder.txtStartsVal.setText(myListObj.getStarts());
					}
				} else {
					holder.txtStarts.setVisibility(View.GONE);
					holder.txtStartsVal.setVisibility(View.GONE);
				}
				// Ends
				if (myListObj.getEnds().trim().length() != 0) {
					// Whether or not an end value exists, the separate ends row stays hidden; the
					// end part already appears on the starts line when present.
					holder.txtEnds.setVisibility(View.GONE);
					holder.txtEndsVal.setVisibility(View.GONE);
					holder.txtEndsVal.setText(myListObj.getEnds());
				} else {
					holder.txtEnds.setVisibility(View.GONE);
					holder.txtEndsVal.setVisibility(View.GONE);
				}

				// Comments
				if (myListObj.getComments().trim().length() != 0) {
					// The comments row stays hidden in either case; only its text is set.
					holder.txtComments.setVisibility(View.GONE);
					holder.txtCommentsVal.setVisibility(View.GONE);
					holder.txtCommentsVal.setText(myListObj.getComments());
				} else {
					holder.txtComments.setVisibility(View.GONE);
					holder.txtCommentsVal.setVisibility(View.GONE);
				}

				// Restores the session checkbox from the fee's selected flag, as in the event
				// branch.
				holder.chkBox.setChecked(myListObj.isSelected());

			}

			return convertView;
		}
	}


	/**
	 * Sizes a list view to show all rows without scrolling: measures each row at the list's width
	 * with unspecified height, sums them and adds one divider between each pair. Example: three
	 * rows of 50 pixels with 2-pixel dividers give 150 + 2 × 2 = 154. Returns without change when
	 * the list has no adapter.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		int totalHeight = 0;
		View view = null;
		int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
				View.MeasureSpec.UNSPECIFIED);
		for (int i = 0; i < listAdapter.getCount(); i++) {
			// The previous row view is passed back as convertView, so an adapter that recycles
			// rows measures every row with one reused view.
			view = listAdapter.getView(i, view, listView);
			// Only the first row gets explicit layout params; later rows keep them when the
			// adapter hands back the same view.
			if (i == 0)
				view.setLayoutParams(new ViewGroup.LayoutParams(width,
						ViewGroup.LayoutParams.WRAP_CONTENT));

			view.measure(width, View.MeasureSpec.UNSPECIFIED);
			totalHeight += view.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
	}

	/**
	 * Asks the service whether the member is already registered for event_key. If not, MyGetPrice
	 * starts at once; if so, the shared dialog offers Continue, which starts MyGetPrice, or
	 * Cancel, which hides btnNext and returns the event spinner to its placeholder.
	 */
	private class MyEventRegisterCheck extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(EventRegistration.this);
			proBar.setMessage("Processing .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
		
			// Hand-built envelope; the customer key and the selected event's key are inserted as
			// they are.
			String CheckRegistrant = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
				+ "<soapenv:Header>"
			        + "<ns:AuthorizationToken>"
			          + "<ns:Token>"+tokenAuthenticated+"</ns:Token>"
			        + "</ns:AuthorizationToken>"					
				+ "</soapenv:Header>"
				+ "<soapenv:Body>"
			       + "<ns:WEBActivityAlreadyRegisteredForEvent>"
			         + "<ns:CustomerKey>"+cstKey+"</ns:CustomerKey>"
			         + "<ns:EventKey>"+event_key+"</ns:EventKey>"
					+ "</ns:WEBActivityAlreadyRegisteredForEvent>"
				+ "</soapenv:Body>"
				+ "</soapenv:Envelope>";
					
			// Only the helper of MyAddFreeEvent is used; that task is never executed here.
			MyAddFreeEvent addFreeEve = new MyAddFreeEvent();
			return addFreeEve.callWebService(CheckRegistrant, "WEBActivityAlreadyRegisteredForEvent");
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar.dismiss();
			System.out.println(" Registrant register check" + result);
			
			
			isResistered=new XMLParser().isRegister(result);
			
						
			if (!isResistered) {
				MyGetPrice myPrice = new MyGetPrice();
				myPrice.execute();
			} else {
				dTitle.setText("Event Registration");
				dMessage.setText("Registrant is already register for this Event, Continue anyway ...");
				okButton.setText("Continue");
				cancelButton.setText("Cancel");
				okButton.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.VISIBLE);
				okButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						MyGetPrice myPrice = new MyGetPrice();
						myPrice.execute();
						
						if (dialog != null) {
							dialog.dismiss();
						}
						
					}
				});
				cancelButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						btnNext.setVisibility(View.GONE);
						// Moving back to position 0 fires the event spinner listener for the
						// placeholder, which hides btnNext again.
						spnEventList.setSelection(0);
						
						if (dialog != null) {
							dialog.dismiss();
						}

						
					}
				});
				if (dialog != null && !isFinishing())
					dialog.show();

			
			}
		}
		
	}

	/**
	 * Submits the registration in three service calls on a worker thread: sets the registrant's
	 * line items from the selected fees, adds the registrant to the cart, then inserts the order
	 * with card details in the invoice's payment info. Its callWebService helper is also used,
	 * without running the task, by the other tasks and by getPaymentOption.
	 */
	private class MyAddFreeEvent extends AsyncTask<Void, Integer, String> {
		/**
		 * Progress counter: starts at 10 and grows by 10 at each step and after each successful
		 * post, reaching 100 when all three calls succeed, through 20, 30, 40 and so on.
		 */
		int i=10;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(EventRegistration.this);
			proBar.setMessage("Registrating the Event .....");			
			proBar.setCancelable(false);
			// The horizontal style draws a bar whose default maximum of 100 the counter fills.
			proBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			proBar.show();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			proBar.setProgress(i);
		}

		@Override
		protected String doInBackground(Void... params) {

			long startTime = System.currentTimeMillis();
			String temp, techResponce, eventFeesXML, registrantInsertRequest, registrantResponceXML, newCartRegistrantResponceXML, invoiceXml, ccInvoice, finalCCXml, incrementXml, strInvoiceEntry;

			int start = 0, end = 0;

			int currentIndex = 0;
			// First splice: the span from reg_badge_name (or reg_cxa_key when there is no badge
			// name) up to reg_cfx_key (or reg_cxa_key) is replaced with the badge name, address,
			// phone, email and registrant type keys and the special needs text. User text is
			// escaped; the keys are inserted as they are.
			if (newRegistrantXml.contains("<reg_badge_name>")) {
				currentIndex = newRegistrantXml.indexOf("<reg_badge_name>");
			} else {
				currentIndex = newRegistrantXml.indexOf("<reg_cxa_key>");
			}
			int nextIndex = 0;
			if (newRegistrantXml.contains("<reg_cfx_key>")) {
				nextIndex = newRegistrantXml.indexOf("<reg_cfx_key>");
			} else {
				nextIndex = newRegistrantXml.indexOf("<reg_cxa_key>");
			}
			// substring ends just before the closing marker tag, so that tag and everything after
			// it stay in place.
			String prevData = newRegistrantXml.substring(currentIndex,nextIndex);

			String currentData = "<reg_badge_name>" + escapeXml(badgeName) + "</reg_badge_name>"
					+ "<reg_cxa_key>" + cxa_key + "</reg_cxa_key>"
					+ "<reg_cph_key>" + cph_key + "</reg_cph_key>"
					+ "<reg_eml_key>" + email_key + "</reg_eml_key>"
					+ "<reg_rgt_key>" + eventType_key + "</reg_rgt_key>"
					+ "<reg_ada_requirements>" + escapeXml(adaRequirement) + "</reg_ada_requirements>";
			System.out.println("cxakey" + cxa_key + "cphkey" + cph_key + "emailkey" + email_key + "badgename" + badgeName);

			// String.replace swaps every occurrence of the old span's text, not just the first.
			newRegistrantXml = newRegistrantXml.replace(prevData, currentData);
			
			// Second splice: from the org name, else the city, else the attendance flag, up to
			// reg_key_ext. When the record has no city element, the replacement also writes the
			// attendance flag as 1 ahead of the org name and city.
			if(newRegistrantXml.contains("<reg_org_name_dn>")){
				currentIndex = newRegistrantXml.indexOf("<reg_org_name_dn>");
			}else if(newRegistrantXml.contains("<reg_adr_city>")){
				currentIndex = newRegistrantXml.indexOf("<reg_adr_city>");
			}
			else {
				currentIndex = newRegistrantXml.indexOf("<reg_attendance_flag>");
			}
			nextIndex = newRegistrantXml.indexOf("<reg_key_ext>");
			prevData = newRegistrantXml.substring(currentIndex, nextIndex);

		    if(!newRegistrantXml.contains("<reg_adr_city>")){
		    	currentData = "<reg_attendance_flag>1</reg_attendance_flag><reg_org_name_dn>"+ escapeXml(badgeOrgName) + "</reg_org_name_dn><reg_adr_city>"+ escapeXml(city) + "</reg_adr_city>";
		    } else {
		    	currentData = "<reg_org_name_dn>"+ escapeXml(badgeOrgName) + "</reg_org_name_dn><reg_adr_city>"+ escapeXml(city) + "</reg_adr_city>";
		    }

			newRegistrantXml = newRegistrantXml.replace(prevData, currentData);
			
			// Envelope prefix for the line item call; the edited registrant goes inside
			// oRegistration.
			techResponce = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<soap:Header>"
					+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
					+ "<Token>"
					+ token
					+ "</Token>"
					+ "</AuthorizationToken>"
					+ "</soap:Header>"
					+ "<soap:Body>"
					+ "<WEBCentralizedShoppingCartEventRegistrantSetLineItems xmlns=\"http://www.avectra.com/2005/\">"
					+ "<oRegistration>";

			// Each selected event or session fee becomes one Fee with its price key, quantity 1,
			// override amount 0 and action Add; two selected fees give two Fee elements.
			eventFeesXML = "<oFeeCollection>";

			for (int i = 0; i < eventFeesArrayList.size(); i++) {

				if (eventFeesArrayList.get(i).isSelected()) {
					temp ="<Fee><prc_key>"
							+eventFeesArrayList.get(i).getPrc_Key()
							+"</prc_key><qty>1</qty><overrideamount>0</overrideamount><action>Add</action></Fee>";
							
					eventFeesXML = eventFeesXML + temp;
				}
			}
			for (int i = 0; i < sessionFeesArrayList.size(); i++) {

				if (sessionFeesArrayList.get(i).isSelected()) {
					temp ="<Fee><prc_key>"
							+sessionFeesArrayList.get(i).getPrc_Key()
							+"</prc_key><qty>1</qty><overrideamount>0</overrideamount><action>Add</action></Fee>";
					eventFeesXML = eventFeesXML + temp;
				}
			}
			
			eventFeesXML = eventFeesXML + "</oFeeCollection>";
			registrantInsertRequest = techResponce.concat(newRegistrantXml)
					.concat("</oRegistration>").concat(eventFeesXML)
					.concat("</WEBCentralizedShoppingCartEventRegistrantSetLineItems>")
					.concat("</soap:Body>").concat("</soap:Envelope>");

			i=i+10;
			publishProgress(i);
			
			registrantResponceXML = callWebService(
					registrantInsertRequest,
					"WEBCentralizedShoppingCartEventRegistrantSetLineItems");
			
			i=i+10;
			publishProgress(i);
			// The returned registrant, now with line items, runs from its opening tag up to the
			// result's closing tag. A missing marker, including the empty string returned on a
			// network error, ends the task with the failure message.
			start = registrantResponceXML.indexOf("<Registrant>");
			end = registrantResponceXML.indexOf("</WEBCentralizedShoppingCartEventRegistrantSetLineItemsResult>");
			if (start < 0 || end < 0)
				return "Event Registration failed, Please try again ...";
			newCartRegistrantResponceXML = registrantResponceXML.substring(start, end);

			// The add call carries the cart fragment from MyGetPrice together with the registrant
			// returned by the previous call.
			registrantInsertRequest = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<soap:Header>"
					+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
					+ "<Token>"
					+ token
					+ "</Token>"
					+ "</AuthorizationToken>"
					+ "</soap:Header>"
					+ "<soap:Body>"
					+ "<WEBCentralizedShoppingCartAddEventRegistrant xmlns=\"http://www.avectra.com/2005/\">"
					+ "<oCentralizedOrderEntry>";
			registrantInsertRequest = registrantInsertRequest
					.concat(newCartXml)
					.concat("</oCentralizedOrderEntry>")
					.concat("<oRegistration>")
					.concat(newCartRegistrantResponceXML)
					.concat("</oRegistration>")
					.concat("</WEBCentralizedShoppingCartAddEventRegistrant>")
					.concat("</soap:Body>").concat("</soap:Envelope>");

			i=i+10;
			publishProgress(i);
			
			registrantResponceXML = callWebService(
					registrantInsertRequest,
					"WEBCentralizedShoppingCartAddEventRegistrant");
			
			i=i+10;
			publishProgress(i);

			// The updated invoice is cut the same way; a missing marker ends the task with the
			// failure message.
			start = registrantResponceXML.indexOf("<Invoice>");
			end = registrantResponceXML.indexOf("</WEBCentralizedShoppingCartAddEventRegistrantResult>");
			if (start < 0 || end < 0)
				return "Event Registration failed, Please try again ...";
			invoiceXml = registrantResponceXML.substring(start, end);

			// paymentInfo stops before the closing Payment_Info tag, so appending the card fields
			// and replacing the span puts them just inside that element, before its closing tag.
			start = invoiceXml.indexOf("<Payment_Info>");
			end = invoiceXml.indexOf("</Payment_Info>");
			String paymentInfo = invoiceXml.substring(start, end);
			
			// Expiry is written as year, slash, two-digit month; the card type is the apm key
			// chosen in the spinner.
			ccInvoice = "<pin_apm_key>"+cardType+"</pin_apm_key>"
					+ "<pin_cc_number>"+escapeXml(cardNo)+"</pin_cc_number>"
					+ "<pin_cc_expire>"+expiryYear+"/"+expiryMonth+"</pin_cc_expire>"
					+ "<pin_cc_cardholder_name>"+escapeXml(cardHolderName)+"</pin_cc_cardholder_name>"
					+ "<pin_cc_security_code>"+escapeXml(securityCode)+"</pin_cc_security_code>";
			
			finalCCXml = paymentInfo.concat(ccInvoice);

			invoiceXml = invoiceXml.replace(paymentInfo, finalCCXml);

			String first = "";
			String second ="",third ="";
			// The same technique adds the confirmation flag, 1 or 0 from the checkbox, as the last
			// child inside Invoice.
			start = invoiceXml.indexOf("<Invoice>");
			end = invoiceXml.indexOf("</Invoice>");
			first = invoiceXml.substring(start, end);
			if(confirmationEmail){
				second ="<inv_email_confirm_sent_flag>1</inv_email_confirm_sent_flag>";
			} else {
				second="<inv_email_confirm_sent_flag>0</inv_email_confirm_sent_flag>";
			}
			third = first.concat(second);
			invoiceXml = invoiceXml.replace(first, third);

			// The insert call carries the whole edited invoice inside oCentralizedOrderEntry.
			incrementXml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
					+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
					+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
					+ " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<soap:Header>"
					+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
					+ "<Token>"
					+ token
					+ "</Token>"
					+ "</AuthorizationToken>"
					+ "</soap:Header>"
					+ "<soap:Body>"
					+ "<WEBCentralizedShoppingCartInsert xmlns=\"http://www.avectra.com/2005/\">"
					+ "<oCentralizedOrderEntry>";

			strInvoiceEntry = incrementXml.concat(invoiceXml).concat(
					"</oCentralizedOrderEntry>").concat(
					"</WEBCentralizedShoppingCartInsert>").concat(
					"</soap:Body>").concat("</soap:Envelope>");
			
			i=i+10;
			publishProgress(i);

			techResponce = callWebService(strInvoiceEntry,
					"WEBCentralizedShoppingCartInsert");	
			// Success is recognised only by the result element in the insert response.
			if (!techResponce.contains("<WEBCentralizedShoppingCartInsertResult>"))
				return "Event Registration failed, Please try again ...";
			
			i=i+10;
			publishProgress(i);

			long endTime = System.currentTimeMillis();
			System.out.println(" The Time Taken to execute is ------------> "+(endTime-startTime));
			// On success the screen finishes and the member profile screen starts from the worker
			// thread; returning null makes onPostExecute show the completion toast.
			finish();
			Intent intent = new Intent(EventRegistration.this, MemberProfile.class);
			startActivity(intent);
			return null;
		}

		/**
		 * A non-null result is a failure message from one of the marker checks and becomes the
		 * toast text; null means all three calls succeeded.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			
			proBar.dismiss();
			Toast.makeText(EventRegistration.this, result != null ? result : "Event Ragistration is Complete",Toast.LENGTH_SHORT).show();
		}

		/**
		 * Posts a SOAP envelope to the service's fixed endpoint with a SOAPAction header built
		 * from the service namespace and methodName, sends it as UTF-8 text/xml, and returns the
		 * response body. A protocol or I/O error is printed and yields an empty string, which the
		 * callers' marker searches treat as failure.
		 */
		private String callWebService(String soapEnvolop, String methodName) {
			HttpPost httppost;

			String getString = "";
			StringEntity xmlEntity = null;
			httppost = new HttpPost("https://salesdemo4.avectra.com/nf2011Mobile/xweb/secure/netForumXML.asmx");

			httppost.addHeader("SOAPAction", "http://www.avectra.com/2005/" + methodName);
			try {
				xmlEntity = new StringEntity(soapEnvolop, HTTP.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
			}
			xmlEntity.setContentType("text/xml");

			httppost.setEntity(xmlEntity);
			HttpClient httpClient = new DefaultHttpClient();

			try {

				HttpResponse response = httpClient.execute(httppost);
				HttpEntity entity = response.getEntity();
				getString = EntityUtils.toString(entity);
				// Counts toward the bar only when the post has returned a body.
				i=i+10;
				publishProgress(i);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			String respFileName =methodName+"RespXML.xml";
			return getString;
		}

	}

	/**
	 * Prepares a registration for the chosen event in six calls: a new cart, a new registrant
	 * record, event fees, session fees, the event facade and a free-event check. The cart and
	 * registrant fragments are stored in newCartXml and newRegistrantXml and sent back inside the
	 * two fee requests; the fee lists and flags feed the later panels.
	 */
	private class MyGetPrice extends AsyncTask<Void, Void, String>{

		IndivisualXmlPullParser xmlParser;
		String methodName;
		String result;
		/**
		 * start, end and result are reused across the calls; each marker search overwrites them.
		 */
		int start, end;

		
		public MyGetPrice(){
			xmlParser = new IndivisualXmlPullParser();
			
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(EventRegistration.this);
			proBar.setMessage("Processing .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			
			System.out.println("cst Key "+ cstKey );
			System.out.println("Event Key "+ eventKey);
			
			String Cart = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
					+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
					+ "<soap:Header>\n"
					+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">\n"
					+ "<Token>" + token
					+ "</Token>\n"
					+ "</AuthorizationToken>\n"
					+ "</soap:Header>\n"
					+ "<soap:Body>\n"
					+ "<WEBCentralizedShoppingCartGetNew xmlns=\"http://www.avectra.com/2005/\">\n"
					+ "<CustomerKey>" + cstKey
					+ "</CustomerKey>\n</WEBCentralizedShoppingCartGetNew>\n</soap:Body>\n</soap:Envelope>\n";
			methodName="WEBCentralizedShoppingCartGetNew";
			MyAddFreeEvent addNewCart = new MyAddFreeEvent();
			result =addNewCart.callWebService(Cart, methodName);
			// The cart fragment runs from Invoice up to the result's closing tag; when either
			// marker is missing, as with the empty string from a network error, the task returns
			// Connection Error.
			start=result.indexOf("<Invoice>");
			end=result.indexOf("</WEBCentralizedShoppingCartGetNewResult>");
			if (start < 0 || end < 0)
				return "Connection Error";
			newCartXml = result.substring(start,end);
			
			
			// Registrant
			Cart = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
					+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
					+ "<soap:Header>\n"
					+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">\n"
					+ "<Token>" + token
					+ "</Token>\n"
					+ "</AuthorizationToken>\n"
					+ "</soap:Header>\n"
					+ "<soap:Body>\n"
					+ "<WEBCentralizedShoppingCartEventRegistrantGetNew xmlns=\"http://www.avectra.com/2005/\">\n"
					+ "<CustomerKey>" + cstKey
					+ "</CustomerKey\n><EventKey>" + eventKey+"</EventKey>\n"
					+ "</WEBCentralizedShoppingCartEventRegistrantGetNew>\n</soap:Body>\n</soap:Envelope>\n";
			methodName="WEBCentralizedShoppingCartEventRegistrantGetNew";
			result =addNewCart.callWebService(Cart, methodName);
			
			// The registrant fragment is cut from Registrant the same way, with the same
			// Connection Error on a missing marker.
			start=result.indexOf("<Registrant>");
			end=result.indexOf("</WEBCentralizedShoppingCartEventRegistrantGetNewResult>");
			if (start < 0 || end < 0)
				return "Connection Error";
			newRegistrantXml = result.substring(start, end);
			
			start =0;
			end = 0;
			
			
			Cart = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
					+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
					+ "<soap:Header>\n"
					+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">\n"
					+ "<Token>" + token
					+ "</Token>\n"
					+ "</AuthorizationToken>\n"
					+ "</soap:Header>\n"
					+ "<soap:Body>\n"
					+ "<WEBCentralizedShoppingCartGetEventFees xmlns=\"http://www.avectra.com/2005/\">\n"
					+ "<oRegistration>";
			methodName="WEBCentralizedShoppingCartGetEventFees";
			
			// Both fragments go back as raw text, the registrant inside oRegistration and the cart
			// inside oCOE.
			Cart = Cart.concat(newRegistrantXml)
					.concat("</oRegistration>")
					.concat("<oCOE>").concat(newCartXml).concat("</oCOE>")
					.concat("</WEBCentralizedShoppingCartGetEventFees>")
					.concat("</soap:Body>")
					.concat("</soap:Envelope>");
			result =addNewCart.callWebService(Cart, methodName);
			
			eventFeesArrayList = new ArrayList<EventFees>();
			// XMLParser builds the EventFees list from the raw response; the price keys are read
			// separately, and a failure there is only printed.
			eventFeesArrayList=new XMLParser().getEventFees(result); 
			System.out.println("<<<<< Event array list size >>>>>>"+eventFeesArrayList.size());
			try {
				keys = xmlParser.getPriceKey(result);
				prc_key=keys.get("prc_Key");
				prd_key=keys.get("prd_key");
				ptp_key=keys.get("ptp_key");
				System.out.println(" Price Key   "+prc_key);
				System.out.println(" Product Key   "+prd_key);
				System.out.println(" Product Key   "+ptp_key);
			} catch (Exception e1) {
				
				e1.printStackTrace();
			}
			
			
			
			
			start =0;
			end = 0;
			
			
			Cart = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
					+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
					+ "<soap:Header>\n"
					+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">\n"
					+ "<Token>" + token
					+ "</Token>\n"
					+ "</AuthorizationToken>\n"
					+ "</soap:Header>\n"
					+ "<soap:Body>\n"
					+ "<WEBCentralizedShoppingCartGetEventSessionFees xmlns=\"http://www.avectra.com/2005/\">\n"
					+ "<oRegistration>";
			methodName="WEBCentralizedShoppingCartGetEventSessionFees";
			
			// The session fee request carries the same two fragments as the event fee request.
			Cart = Cart.concat(newRegistrantXml)
					.concat("</oRegistration>")
					.concat("<oCOE>").concat(newCartXml).concat("</oCOE>")
					.concat("</WEBCentralizedShoppingCartGetEventSessionFees>")
					.concat("</soap:Body>")
					.concat("</soap:Envelope>");
			result =addNewCart.callWebService(Cart, methodName);
			
			sessionFeesArrayList = new ArrayList<SessionFees>();
			// The session fee list replaces any earlier one, so selections from a previously
			// chosen event are dropped.
			sessionFeesArrayList=new XMLParser().getSessionFees(result); 
			System.out.println("<<<<< Session array list size >>>>>>"+sessionFeesArrayList.size());
			
			
			
			methodName="GetFacadeObject";
			// Requests the Event facade object for eventKey; XMLParser derives from it whether
			// choosing an event fee is mandatory.
			String facadeRequest = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\"><soapenv:Header><ns:AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><ns:Token>"+ tokenAuthenticated+ "</ns:Token></ns:AuthorizationToken></soapenv:Header><soapenv:Body><ns:GetFacadeObject xmlns=\"http://www.avectra.com/2005/\"><ns:szObjectName>Event</ns:szObjectName><ns:szObjectKey>"+eventKey+ "</ns:szObjectKey></ns:GetFacadeObject></soapenv:Body></soapenv:Envelope>";
			
			result=addNewCart.callWebService(facadeRequest, methodName);
			isEventRegistrationRequire=new XMLParser().isEventRegisterationRequire(result);
			
			
			// Runs the free-event check as a named server method with evtkey as its one parameter;
			// the parsed answer goes into freeEventFlag, and a parse error is only printed.
			String soap12 = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
		              + "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
		            	+ "<soap:Header>\n"
		            		+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">\n"
		            			+ "<Token>"
		            				+ token
		            			+ "</Token>\n"
		            	      +"</AuthorizationToken>\n"
		            	    + "</soap:Header>\n"
		            		+ "<soap:Body>\n"
		            			+ "<ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">\n"
		            				+ "<serviceName>AVODIGYAMPWS</serviceName>\n"
		            				+ "<methodName>client_AVO_ev_event_freecheck</methodName>\n"
		            				+ "<parameters>\n"
		            				+ "<Parameter>\n"
		            				+ "<Name>evtkey</Name>\n"
		            				+ "<Value>"+eventKey+"</Value>\n"
		            				+ "</Parameter> "
		            				+ "</parameters>"
		            	      + "</ExecuteMethod>"
		            	    + "</soap:Body>"
		            	  + "</soap:Envelope>";
		
			methodName="ExecuteMethod";
			result=addNewCart.callWebService(soap12, methodName);
			try {
				freeEventFlag=xmlParser.CheckEvent(result);
				System.out.println(" Event Flag is  "+result);
			} catch (Exception e) {
				e.printStackTrace();
			}
				
			// Null signals success to onPostExecute.
			return null;
		}

		/**
		 * An error string produces an alert with code 0, which closes the screen on OK; success
		 * shows btnNext.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar.dismiss();
			if (result != null) {
				showAlertDialog(EventRegistration.this, result, 0);
				return;
			}
			btnNext.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * Loads payment options for the current cart, keeps those whose type text is exactly credit
	 * card (case-sensitive) and then builds the card panel.
	 */
	private class MyGetPaymentOption extends AsyncTask<Void, Void, String>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(EventRegistration.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			
			return getPaymentOption();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar.dismiss();
			paymentOptionArrayList  = new ArrayList<PaymentOption>();
			paymentOptionArrayList= new XMLParser().getPaymentOption(result);
			// Cleared and refilled in place because MyPaymentOptionAdapter reads this same list
			// object.
			creditCardpaymentOptionArrayList.clear();
			
			for(int i=0;i<paymentOptionArrayList.size();i++){
				if(paymentOptionArrayList.get(i).getApm_type().equals("credit card")){
					creditCardpaymentOptionArrayList.add(paymentOptionArrayList.get(i));
				}
			}
			// Runs on the main thread, so the card panel's views can be built here.
			getCreditCardDetails();
		}
		
	}
	
	/**
	 * Spinner adapter over creditCardpaymentOptionArrayList, showing each option's method name;
	 * the card type listener indexes the same list by spinner position.
	 */
	public class MyPaymentOptionAdapter extends BaseAdapter {
		LayoutInflater inflater;
		
		public MyPaymentOptionAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return creditCardpaymentOptionArrayList.size();
		}

		@Override
		public PaymentOption getItem(int position) {
			return creditCardpaymentOptionArrayList.get(position);
		}

		@Override
		public long getItemId(int position) {
			long res = 0;
			if (position < getCount() && position >= 0) {
				res = position;
			}
			return res;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			PaymentOption favObj = new PaymentOption();
			favObj = creditCardpaymentOptionArrayList.get(position);
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.event_items_list, null);

				holder.txtEventName = (TextView) convertView.findViewById(R.id.txtState);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.txtEventName.setText(favObj.getApm_method());

			return convertView;
		}
		
	}
	/**
	 * Integer list adapter for the expiry pickers; each row is freshly inflated from
	 * event_items_list and shows the integer as text, without reusing convertView.
	 */
	private class MyYearAdapter extends ArrayAdapter<Integer> {

		Context cont;
		Integer textViewResourceId;
		ArrayList<Integer> list;
		LayoutInflater inflater;
		public MyYearAdapter(Context context, int textViewResourceId,
				ArrayList<Integer> objects) {
			super(context, textViewResourceId, objects);
			this.cont = context;
			this.textViewResourceId = textViewResourceId;
			this.list = objects;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Integer getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Defers to ArrayAdapter, whose ids equal positions.
			return super.getItemId(position);
		}

		@Override
		public int getPosition(Integer item) {
			return super.getPosition(item);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			convertView = inflater.inflate(R.layout.event_items_list, null);
			TextView tv = (TextView) convertView.findViewById(R.id.txtState);
			tv.setText(list.get(position).toString());
			return convertView;
		}

	}

}
