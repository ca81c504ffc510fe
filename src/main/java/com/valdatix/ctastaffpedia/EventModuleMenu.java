/*
 * Shows an event's check-in menu: it reads the event key and name from the launching intent, wires
 * controls that open attendee, session and check-in or check-out screens, and downloads the
 * event's sessions in the background through a SOAP request. The task's onPostExecute parses each
 * ResultRow into a session object, derives a day/month/year string and weekday from its start
 * date, and groups the sessions by that string. Each group becomes one ViewPager page and one
 * TabHost tab, both built from the same list so their indices line up, and the two listeners keep
 * page and tab positions in step. onDestroy cancels the task and closes its progress dialog.
 */
package com.valdatix.ctastaffpedia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.briritia.util.EventModuleSessionClass;
import com.briritia.util.EventPagerAdapter;
import com.briritia.util.MyTabFactory;
import com.briritia.util.SessionsGroupByDate;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Implements both listeners itself so the tab host and the pager can each drive the other by
 * position.
 */
public class EventModuleMenu extends FragmentActivity implements
TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

	RelativeLayout rlAttendee, rlSession;

	/**
	 * Sessions parsed from the latest successful download, in response order; the list is rebuilt
	 * on each download.
	 */
	ArrayList<EventModuleSessionClass> sessionArrayList;

	/**
	 * Only the setter below assigns this field; nothing else in this class fills it.
	 */
	public ArrayList<EventModuleSessionClass> sessionArrayForFragments;
	/**
	 * Both come from the launching intent's "EventKey" and "EventName" extras and are passed on to
	 * every screen opened from here; eventKey is also the parameter of the session request.
	 */
	String eventKey, eventName;

	/**
	 * Assigned only after sessions are found, in onPostExecute; before then it is null.
	 */
	private ViewPager mViewPager;
	/**
	 * Assigned in initialiseTabHost, which runs only when at least one session was parsed.
	 */
	private TabHost mTabHost;

	/**
	 * Placed into the SOAP header's Token element by getSessionList.
	 */
	String authToken;

	/**
	 * Kept so onDestroy can cancel it and dismiss its dialog.
	 */
	private MySessionDownloadTask sessionTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.event_module_menu_activity);

		Log.d("Event Module Menu", "OnStart");

		// header views
		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack,
				getApplicationContext(), EventModuleMenu.this));
		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("Check In");
		ImageButton btnHome = (ImageButton) findViewById(R.id.home_button);
		btnHome.setVisibility(View.GONE);

		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();

		// get value from previous activity
		Intent intent = getIntent();
		eventKey = intent.getStringExtra("EventKey");
		eventName = intent.getStringExtra("EventName");
		TextView txtAtendee = (TextView) findViewById(R.id.txtAtendee);
		txtAtendee.setText(eventName);

		rlAttendee = (RelativeLayout) findViewById(R.id.rlAttendee);
		rlSession = (RelativeLayout) findViewById(R.id.rlSessions);

		rlAttendee.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(EventModuleMenu.this,
						NewEventAttendeeList.class);
				i.putExtra("EventKey", eventKey);
				i.putExtra("EventName", eventName);
				startActivity(i);

			}
		});

		rlSession.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(EventModuleMenu.this,
						EventModuleSessionList.class);
				i.putExtra("EventKey", eventKey);
				i.putExtra("EventName", eventName);
				startActivity(i);

			}
		});

		// Started only after eventKey and authToken are set, because getSessionList reads both
		// fields from the worker thread.
		sessionTask = new MySessionDownloadTask();
		sessionTask.execute();

		TextView txtChkIn = (TextView) findViewById(R.id.txtChkIn);
		txtChkIn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(EventModuleMenu.this,
						EventAttendeeList.class);
				i.putExtra("EventKey", eventKey);
				i.putExtra("EventName", eventName);
				// Both the check-in text and the check-out image open EventAttendeeList; only the
				// "Contain" extra, "CheckIn" or "CheckOut", tells the two modes apart.
				i.putExtra("Contain", "CheckIn");
				startActivity(i);

			}
		});

		ImageView imgCheckOut = (ImageView) findViewById(R.id.imgCheckOut);
		imgCheckOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(EventModuleMenu.this,
						EventAttendeeList.class);
				i.putExtra("EventKey", eventKey);
				i.putExtra("EventName", eventName);
				i.putExtra("Contain", "CheckOut");
				startActivity(i);

			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("Event Module Menu", "OnResume");

	}

	@Override
	protected void onDestroy() {
		// Cancelling means AsyncTask calls onCancelled instead of onPostExecute, so the result is
		// not applied to a destroyed activity; the dialog is dismissed here because a dialog still
		// showing when its activity is destroyed leaks its window.
		if (sessionTask != null) {
			sessionTask.cancel(true);
			if (sessionTask.proBar != null && sessionTask.proBar.isShowing()) {
				sessionTask.proBar.dismiss();
			}
			sessionTask = null;
		}
		super.onDestroy();
	}

	// Event module APIs calls

	public String getSessionList() {
		String responseString;
		String methodName = "client_AVO_ev_event_session_list";

		// The envelope is built by string concatenation: the auth token goes in the header and the
		// event key is the single evtkey parameter of ExecuteMethod.
		String xmlString = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
				+ "<soapenv:Header>"
				+ "<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
				+ "<Token>"
				+ authToken
				+ "</Token>"
				+ "</AuthorizationToken>"
				+ "</soapenv:Header>"
				+ "<soapenv:Body>"
				+ "<ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">"
				+ "<serviceName>AVODIGYAMPWS</serviceName>"
				+ "<methodName>"
				+ methodName
				+ "</methodName>"
				+ "<parameters>"
				+ "<Parameter>"
				+ "<Name>evtkey</Name>"
				+ "<Value>"
				+ eventKey
				+ "</Value>"
				+ "</Parameter>"
				+ "</parameters>"
				+ "</ExecuteMethod>"
				+ "</soapenv:Body>"
				+ "</soapenv:Envelope>";
		// Runs on the task's worker thread; any exception it throws is caught in doInBackground
		// and turned into a null result.
		responseString = SoapOperation.callWebService(xmlString, "ExecuteMethod");
		return responseString;

	}

	// AsyncTask for executing APIs

	private class MySessionDownloadTask extends AsyncTask<Void, Void, String> {

		/**
		 * Created in onPreExecute; dismissed either by onPostExecute or, if the activity goes
		 * first, by onDestroy.
		 */
		ProgressDialog proBar;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(EventModuleMenu.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			// Not cancelable by the user, so it stays up until one of those two dismisses it.
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... par0) {
			try {
				return getSessionList();
			} catch (Exception e) {
				// A null result is what onPostExecute reads as a failed download.
				return null;
			}

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismissed before any branch that may finish the activity.
			proBar.dismiss();
			if (result != null) {
				XMLParser xmlParser = new XMLParser();
				Document doc = xmlParser.getDomElement(result); // getting DOM element
				// Each ResultRow element describes one session.
				NodeList nl = doc.getElementsByTagName("ResultRow");

				sessionArrayList = new ArrayList<EventModuleSessionClass>();

				// looping through all ResultRow nodes

				for (int i = 0; i < nl.getLength(); i++) {

					EventModuleSessionClass sessionClass = new EventModuleSessionClass();
					Element e = (Element) nl.item(i);

					sessionClass.setEvt_key(xmlParser.getValue(e,
							"evt_key"));
					sessionClass.setSes_key(xmlParser.getValue(e,
							"ses_key"));
					sessionClass.setEventName(xmlParser.getValue(e,
							"EventName"));

					String dateString = xmlParser.getValue(e,
							"SesStartDate");
					// For a start value of the form year-month-dayThh:mm..., splitting on "-"
					// gives [year, month, dayT...], and the last piece split on "T" yields the
					// day, so formattedDate becomes day/month/year, matching the dd/MM/yyyy
					// pattern below.
					String[] dateArray = dateString.split("-");
					String dateArrayFirstElement = dateArray[dateArray.length - 1];

					String[] newDateArray = dateArrayFirstElement.split("T");
					String formattedDate = newDateArray[0] + "/" + dateArray[1]
							+ "/" + dateArray[0];

					String dateFormat = "dd/MM/yyyy";
					SimpleDateFormat postFormater = new SimpleDateFormat(
							dateFormat, Locale.US);

					// Stays null if the parse fails; the exception is only printed.
					Date newDate = null;
					try {
						newDate = postFormater.parse(formattedDate);
					} catch (ParseException e2) {
						e2.printStackTrace();
					}

					// Format day of the week

					postFormater.applyPattern("EEE");
					// The same formatter, switched to pattern EEE, turns the parsed date into a
					// short US-locale weekday name such as "Mon".
					String dayOfTheWeek = postFormater.format(newDate);
					Log.e(" Day of the Week", dayOfTheWeek);

					sessionClass.setDayName(dayOfTheWeek);
					// DayDate holds only the day-of-month piece, shown on the tab, while
					// FormattedDate is the key used for grouping.
					sessionClass.setDayDate(newDateArray[0]);
					sessionClass.setFormattedDate(formattedDate);

					sessionClass.setStartDate(xmlParser.getValue(e,
							"StartDate"));
					sessionClass.setEndDate(xmlParser.getValue(e,
							"EndDate"));
					sessionClass.setSessionName(xmlParser.getValue(e,
							"SessionName"));
					sessionClass.setSesStartDate(xmlParser.getValue(e,
							"SesStartDate"));
					sessionClass.setStartTime(xmlParser.getValue(e,
							"StartTime"));
					sessionClass.setEndTime(xmlParser.getValue(e,
							"EndTime"));

					// adding session to arraylist
					sessionArrayList.add(sessionClass);

				}

				// When no rows were parsed the activity shows a toast and closes instead of
				// building empty tabs.
				if (sessionArrayList.size() > 0) {

					ArrayList<SessionsGroupByDate> sessionGroupByDateArray = new ArrayList<SessionsGroupByDate>();

					for (int i = 0; i < sessionArrayList.size(); i++) {

						SessionsGroupByDate sessionsGroupByDate = new SessionsGroupByDate();
						// flag becomes 1 when an existing group has the same formattedDate, and
						// matchedIndex then holds that group's position.
						int flag = 0, matchedIndex = 0;

						if (sessionGroupByDateArray.size() != 0) {
							for (int j = 0; j < sessionGroupByDateArray.size(); j++) {
								if (sessionArrayList.get(i).getFormattedDate()
										.equals(sessionGroupByDateArray.get(j)
												.getDate())) {
									flag = 1;
									matchedIndex = j;
									break;
								}
							}

							// checking whether a group for this date already exists

							if (flag == 1) {

								sessionsGroupByDate = sessionGroupByDateArray
										.get(matchedIndex);
								// Removing the matched group and adding it back after the branch
								// moves it to the end. Example: dates A, B, A give [A], then [A,
								// B], then A is found at index 0, removed and appended, leaving
								// [B, A]; tab and page order follow this list.
								sessionGroupByDateArray.remove(matchedIndex);

								ArrayList<EventModuleSessionClass> sessionArray = sessionsGroupByDate
										.getSessionArrayList();

								sessionArray.add(sessionArrayList.get(i));
								sessionsGroupByDate
										.setSessionArrayList(sessionArray);

							} else {
								// start a new date group
								sessionsGroupByDate.setDate(sessionArrayList
										.get(i).getFormattedDate());
								ArrayList<EventModuleSessionClass> sessionArray = sessionsGroupByDate
										.getSessionArrayList();
								sessionArray.add(sessionArrayList.get(i));
								sessionsGroupByDate
										.setSessionArrayList(sessionArray);

							}

						} else {
							sessionsGroupByDate.setDate(sessionArrayList.get(i)
									.getFormattedDate());
							ArrayList<EventModuleSessionClass> sessionArray = sessionsGroupByDate
									.getSessionArrayList();
							sessionArray.add(sessionArrayList.get(i));
							sessionsGroupByDate.setSessionArrayList(sessionArray);
						}

						// Every path reaches this add, so each session lands in one group and
						// every group holds at least one session, which initialiseTabHost relies
						// on when it reads index 0.
						sessionGroupByDateArray.add(sessionsGroupByDate);

					}

					Log.e("Sorted list size ", "" + sessionGroupByDateArray.size());

					mViewPager = (ViewPager) findViewById(R.id.viewpager);

					// The adapter and the tabs are built from the same group list, so page i and
					// tab i show the same date.
					EventPagerAdapter eventPagerAdapter = new EventPagerAdapter(
							EventModuleMenu.this, sessionGroupByDateArray);
					mViewPager.setAdapter(eventPagerAdapter);

					initialiseTabHost(sessionGroupByDateArray);

					// Attached only after initialiseTabHost has set mTabHost, which onPageScrolled
					// uses.
					mViewPager.setOnPageChangeListener(EventModuleMenu.this);

				} else {

					Toast.makeText(EventModuleMenu.this, " No Session found ...",
							Toast.LENGTH_SHORT).show();
					EventModuleMenu.this.finish();
				}

			} else {

				// Reached when doInBackground returned null.
				Toast.makeText(EventModuleMenu.this,
						"Problem in downloading the data...", Toast.LENGTH_SHORT)
						.show();

				EventModuleMenu.this.finish();
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// Copies the pager's current item to the tab host on each scroll callback; onTabChanged
		// does the reverse, and TabHost ignores a request for the tab it already shows, so the two
		// do not call each other endlessly.
		int pos = this.mViewPager.getCurrentItem();
		this.mTabHost.setCurrentTab(pos);

	}

	@Override
	public void onPageSelected(int arg0) {
	}

	@Override
	public void onTabChanged(String str) {
		// The tab index maps directly to the page index because both were created from the same
		// group list in the same order.
		int pos = this.mTabHost.getCurrentTab();
		this.mViewPager.setCurrentItem(pos);

	}

	private void initialiseTabHost(ArrayList<SessionsGroupByDate> sessionGroupByDateArray2) {

		this.mTabHost = ((TabHost) findViewById(android.R.id.tabhost));
		// setup is required before adding tabs to a TabHost found by id rather than hosted by a
		// TabActivity.
		this.mTabHost.setup();

		for (int i = 0; i < sessionGroupByDateArray2.size(); i++) {

			// The label comes from the group's first session; all sessions in a group share the
			// formatted date, so their day and weekday match.
			EventModuleSessionClass eventModuleSessionClass = sessionGroupByDateArray2
					.get(i).getSessionArrayList().get(0);
			String dayDate = eventModuleSessionClass.getDayDate();
			String dayName = eventModuleSessionClass.getDayName();

			TabDefinition(dayDate, dayName);

		}

		// Set after all tabs are added, so adding the first tab, which makes it current, does not
		// fire onTabChanged.
		mTabHost.setOnTabChangedListener(this);

	}

	private void TabDefinition(String dayDate, String dayName) {

		// Every tab uses the same tag "ButtonTab", so tabs are told apart only by index.
		EventModuleMenu.AddTab(
				this,
				this.mTabHost,
				this.mTabHost.newTabSpec("ButtonTab").setIndicator(
						makeTabIndicator(dayDate, dayName)));

	}

	private static void AddTab(EventModuleMenu activity, TabHost tabHost,
			TabHost.TabSpec tabSpec) {

		tabSpec.setContent(new MyTabFactory(activity));
		tabHost.addTab(tabSpec);

	}

	// Dynamic tab button code
	private View makeTabIndicator(String dayDate, String dayName) {

		// Inflated without a parent because the TabHost attaches the indicator view itself.
		View tabView = LayoutInflater.from(this).inflate(
				R.layout.event_tab_button_layout, null);

		TextView txtDate = (TextView) tabView.findViewById(R.id.txtDate);
		TextView txtDateDay = (TextView) tabView.findViewById(R.id.txtDateDay);

		txtDate.setText(dayDate);
		txtDateDay.setText(dayName);

		return tabView;
	}

	public ArrayList<EventModuleSessionClass> getSessionArrayForFragments() {
		return sessionArrayForFragments;
	}

	public void setSessionArrayForFragments(
			ArrayList<EventModuleSessionClass> sessionArrayForFragments) {
		this.sessionArrayForFragments = sessionArrayForFragments;
	}

}
