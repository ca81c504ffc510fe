/*
 * Shows one member's profile as a column of collapsible sections and lets staff act on it.
 * onCreate inflates every section from one shared layout and picks which ones appear from a saved
 * settings file. It wires the buttons, then fills the screen from a profile object serialized on
 * disk in offline mode, or from a SOAP profile request run by MyTaskExecuteSearch in online mode;
 * both paths end in setUI, which builds one row per record and attaches that row's handlers.
 * Per-section boolean flags hold each section's open or closed state, flipped by the header
 * listeners and by closeViews. Deletes go through dialogFunction and MyDeleteTask, which call the
 * service, write an activity log, then remove the row and its model entry; MyTaskSyncProfile
 * pushes offline additions and saveObject stores the profile for offline use.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.ConnectionDetector;
import com.briritia.util.IndivisualXmlPullParser;
import com.briritia.util.MemAuthenticationResponce;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.MemberProfileValues.AddressValues;
import com.briritia.util.MemberProfileValues.EmailValues;
import com.briritia.util.MemberProfileValues.NoteValues;
import com.briritia.util.MemberProfileValues.PhoneValues;
import com.briritia.util.MemberProfileValues.TaskValues;
import com.briritia.util.MemberValues;
import com.briritia.util.OrganizationProfileValues;
import com.briritia.util.SendMail;
import com.briritia.util.SettingConfigure;
import com.briritia.util.SoapOperation;
import com.briritia.util.SwipeDetector;
import com.briritia.util.TypesValues;
import com.briritia.util.TypesValues.PhoneTypeValues;
import com.briritia.util.XMLParser;
import database.StaffCaddieDBConnect;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Member profile screen. Declares the view, layout, button and state fields
 * used by the screen; the constructor leaves the object and flag fields at
 * their starting values.
 */
public class MemberProfile extends Activity{
	/**
	 * Set from ConnectionDetector in the online start-up path and again in the sync handler. The
	 * add-work-location, new-survey and survey-row handlers test it before opening their screens.
	 * In offline mode start-up never sets it, so unless the sync handler has run those actions
	 * only show the connection toast.
	 */
	boolean isInternetPresent = false;
	/**
	 * Copied from the application once in onCreate and read by setUI and the registration header.
	 * The online and offline buttons change the application's flag and then finish the activity,
	 * so this copy never has to follow a change while the screen is alive.
	 */
	Boolean onlineFlag;
	
	/**
	 * Profile on screen. Only setUI assigns it, from the first element of its list. Click
	 * handlers, the download path, the delete builders and MyDeleteTask all read it, so they rely
	 * on setUI having run; MyDeleteTask also removes entries from its arrays after a successful
	 * delete.
	 */
	MemberProfileValues mpValObj;
	/**
	 * List handed to setUI; the offline loader and the online parser both fill it, and setUI reads
	 * only its first element.
	 */
	ArrayList<MemberProfileValues> memberProfileVal;
	MemberProfileValues reloadMpVal;
	/**
	 * authToken starts as the text offline; online start-up replaces it with the application
	 * token, and MyDeleteTask and MyTaskSyncProfile overwrite it with the token parsed from each
	 * response. cstKey is the member on screen, taken from the application in both modes.
	 * currentDate is today as MM/dd/yyyy, stored with downloaded profiles. ixoKeyForLog carries
	 * the work-location key from deleteWorkLocation to the log entry MyDeleteTask writes.
	 * resonForCancel holds the last removal reason chosen in showDialog.
	 */
	String authToken = "offline", cstKey="", eMailId = "", callNumber = "", currentDate = "", ixoKeyForLog = "", resonForCancel = "";
	
	
	/**
	 * Search-list entry fetched from the application inside saveObject; its key is compared with
	 * the saved profile's key to decide whether the database row is rebuilt from the search
	 * values.
	 */
	MemberValues memValObj;
	/**
	 * Spinner shown while the photo downloads; AsyncTaskImageDownloader looks it up in
	 * onPreExecute and hides it in onPostExecute.
	 */
	ProgressBar proBar1;
	/**
	 * Shared by MyTaskSyncProfile, PostRemovableRequest and MyTaskExecuteSearch. Each onPreExecute
	 * replaces it with a new non-cancelable spinner and each onPostExecute dismisses whatever
	 * dialog the field holds at that moment.
	 */
	ProgressDialog proBar;
	
	/**
	 * Local database of downloaded profiles, used by the delete button, the offline button, the
	 * download confirmation and saveObject; deleteProfile is called with the same key before each
	 * insert_member.
	 */
	StaffCaddieDBConnect dbop;
	
	LayoutInflater inflater;
	
	/**
	 * Root view of each section, each inflated separately from profile_section. Because every
	 * section shares that layout's IDs, closeViews finds a section's plus/minus icon through that
	 * section's own root rather than through the activity.
	 */
	View CommitteeParticipationView, CtaConferenceGrantView, CtaFoudationScholarshipView, CtaScholarshipApplicationView, DemographicsView, LMRMembershipView,
				addressView, bioView, ceuCreditView, curOrgView, emailView, giftSummeryView, mailingListView, membershipCardView, membershipView,
				noteView, orgView, pastOrgView, phoneView, profileView, registrationView, relationShipView, selfRepView, survey2017View, surveyView,
				taskView, worklocationView;
	
	/**
	 * Plus/minus icon of each section header: plus_green marks a closed section and minus_red an
	 * open one. setUI makes an icon INVISIBLE when its section has no records, so the header shows
	 * no toggle.
	 */
	ImageView  imgViewPerson, imgPlusMinusBioHeader,imgPlusMinusProfileHeader,
				imgPlusMinusNoteHeader, imgPlusMinusMembershipHeader, imgPlusMinusRelationshipHeader, imgPlusMinusEmailHeader,
				imgPlusMinusPhoneHeader, imgPlusMinusAddressHeader, imgPlusMinusRegistrationHeader, imgPlusMinusOrgHeader,
				imgPlusMinusTaskHeader, imgPlusMinusSelfRepCreditsHeader, imgPlusMinusGiftSummaryHeader, imgPlusMinusCEUCreditsHeader,
				imgPlusMinusCurOrgHeader,imgPlusMinusPastOrgHeader,imgPlusMinusMailingListHeader,
				imgPlusMinusMembershipCardHeader, imgPlusMinusLMRMembershipHeader, imgPlusMinusCtaScholarshipApplicationHeader, imgPlusMinusCommitteeParticipationHeader,
				imgPlusMinusSurveyHeader, imgPlusMinusSurvey2017Header, imgPlusMinusCtaConferenceGrantHeader, imgPlusMinusCtaFoudationScholarshipHeader, imgPlusMinusDemographicsHeader, 
				imgPlusMinusWorklocationHeader;
	
	/**
	 * Add buttons of the sections; apart from butAddNewRequest they start GONE in onCreate and are
	 * shown only while their section is open.
	 */
	Button btnOnline, btnOffline, btnAddNote, btnSyncProfile, btnDeleteProfile, butDownLoadProfile, butAddAddress, butAddNewSurvey, butAddNewServey2017, butAddPhone, butAddEmail, butAddNewRequest, butAddLeadership, butAddNewWorkLocation, butRegistrationAdd, butAddNewLMR, butTaskAdd;
	ImageButton butCall, butMail;
	/**
	 * Header and profile texts filled by setUI; txtPersonAge actually shows the membership
	 * category and txtPersonDesignation the primary local.
	 */
	TextView txtProfilePersonName, txtProfileContent,txtProfilePhone, txtProfileEmail,txtLocal, txtPersonName, txtPersonOrganisation, txtPersonDesignation, txtBioContent, txtDateOfJoin, txtCommitteeParticipationsInHeader, txtCommitteePosition;
	TextView txtCtaId, txtScore, txtPersonAge, txtLodingImg;
	TextView sectionDeleteLabel, imgContactButton, imgMailButton;
	
	/**
	 * Open state of each section, where true means closed. A header tap on a closed section opens
	 * it and sets the flag false; a second tap, or closeViews, sets it back to true and hides the
	 * content.
	 */
	boolean flagBio = true, flagProfile = true, flagNote = true, flagTask = true, flagGift = true, flagRelationship = true, flagEmail = true, flagPhone = true;
	boolean  flagAddress = true, flagRegistration = true, flagOrganization = true, flagCEUCredits = true,  flagSelfRepCredits = true,  flagMembership = true, flagLMRMembership = true,flagCommitteeParticipation = true ;
	boolean flagCtaScholarshipApplication = true, surveyFlag = true, survey2017Flag = true, flagCtaConferenceGrant = true, flagCtaFoudationScholarship = true, flagDemographics = true, flagWorklocation = true, flagMembershipCard = true;
	/**
	 * Content flags: true while a section has rows to show. setUI sets a flag false when its array
	 * is empty, and the header listeners reveal a list only while its flag is still true.
	 */
	boolean flagTaskList = true, flagNoteList = true, flagPhoneList = true, flagEmailList = true, flagAddressList = true, flagBioList = true, flagProfileList = true, flagRegistrationList = true, flagOrgList = true, flagRelationshipList = true, flagCurOrgList = true,flagPastOrgList=true, flagGiftSummaryList = true, flagCUECreditList = true, flagMembershipList=true, flagMailingListList = true,flagSelfRepCreditsList = true, flagLMRMembershipList = true,flagCommitteeParticipationList = true, flagWorklocationList=true, flagCtaScholarshipApplicationList = true, flagCtaConferenceGrantList = true, flagCtaFoudationScholarshipList = true, flagDemographicsList = true, flagMembershipCardList = true;
	/**
	 * Unlike the flags above these three have no initializer and start false, so the first tap on
	 * their headers takes the closing branch.
	 */
	boolean flagCurOrganization,flagPastOrganization,flagMailingList;
	
	
	/**
	 * nameStr is the display name built in setUI and also stored on the application. xmlString
	 * keeps the last raw profile response received by MyTaskExecuteSearch.
	 */
	String nameStr = "", xmlString = "", membershipCommitmentDate = "";
	
	/**
	 * syncFlag picks the toast text at the end of saveObject. fromOrganizationFlag is reloaded
	 * from the application inside saveObject and chooses how the database row is built. ShowDialog
	 * comes from the intent and makes setUI end with addLMRDialog.
	 */
	Boolean syncFlag = false, fromOrganizationFlag = false, ShowDialog = false;
	
	HashMap<String, Boolean> secDisplaySet;
	ArrayList<String> secCheckedList;
	RelativeLayout rlTxtContainer, rlBioHeader, rlProfileHeader, rlNoteHeader, rlMembershipHeader, rlRelationshipHeader, rlEmailHeader,rlPhoneHeader,rlAddressHeader,rlRegistrationHeader,rlOrganizationHeader, rlTaskHeader, rlSelfRepCredits, rlCEUCreditsHeader, rlGiftSummaryHeader, rlCurOrgHeader,rlPastOrgHeader, rlMailingListHeader, rlMembershipCardHeader,rlLMRMembershipHeader, rlCtaScholarshipApplicationHeader, rlCommitteeParticipationHeader, rlSurveyHeader, rlSurvey2017Header, rlCtaConferenceGrantHeader, rlCtaFoudationScholarshipHeader, rlDemographicsHeader, rlWorklocationHeader;
	
	LinearLayout llCommitteeParticipationList, llLMRMembershipList, llBio, llProfile, llNote, llMembership, llRelationship, llEmail, llPhone, llAddress, llRegistration, llOrganization, llTask, llSelfRepCredits, llCEUCredits, llGiftSummery, llCurOrganization,llPastOrganization, llMailPhoneButton, llMailingList, llMembershipCard,llLMRMembership, llCommitteeParticipation, llCtaScholarshipApplication, llSurvey, llSurvey2017, llCtaConferenceGrant, llCtaFoudationScholarship, llDemographics, llWorklocation;
	LinearLayout llNoteList, llMembershipList, llRelationshipList, llEmailList, llPhoneList, llAddressList, llRegistrationList, llOrgList, llTaskList,llWorklocationList, llSelfRepCreditsList, llCEUCreditsList, llGiftSummaryList, llCurOrgList, llPastOrgList, llMailingListList, llMembershipCardList,llCtaScholarshipApplicationList, llSurveyList, llSurvey2017List, llCtaConferenceGrantList, llCtaFoudationScholarshipList, llDemographicsList;
	
	/**
	 * Receives every touch through dispatchTouchEvent, always with llAddressList as the target
	 * view.
	 */
	final SwipeDetector swipeDetector = new SwipeDetector();
	
	/**
	 * Record chosen by the last deletePhone, deleteAddress or deleteEmail call. MyDeleteTask reads
	 * these on its background thread to fill the activity log, so each must still describe the
	 * record being deleted until that task finishes.
	 */
	MemberProfileValues.PhoneValues phoObj;
	MemberProfileValues.AddressValues adsObj;
	MemberProfileValues.EmailValues emailObj;
	
	/**
	 * Reassigned on each pass of setUI's three organization loops; the organization edit listeners
	 * print from it, so at click time it holds the last organization processed.
	 */
	MemberProfileValues.OrganizationValues orgValObj;
	
	/**
	 * Profile read from disk in offline mode and null in online mode. MyTaskSyncProfile walks its
	 * arrays, marks sent entries online and writes it back to the same file.
	 */
	MemberProfileValues mpvalFromFile;
	
	String phoneNo; 
	/**
	 * Confirmation dialog currently open from dialogFunction or addLMRDialog; the button handlers
	 * dismiss it and set the field back to null.
	 */
	Dialog dialog;
	
	/**
	 * Photo decoded by AsyncTaskImageDownloader; doInBackground both stores it here and returns
	 * it.
	 */
	Bitmap bitmapToDownload = null;
	/**
	 * Memberships with add flag 1 and role ACTIVE MEMBER, rebuilt in setUI and handed to the
	 * application when it holds at least one entry.
	 */
	ArrayList<MemberProfileValues.LmrMemberships> lmrArray = null;
	/**
	 * Organization keys split from the application's comma-separated list; committee rows test
	 * membership in it to grant edit access to Local users.
	 */
	ArrayList<String> localOrgArrayList = null;
	
	public MemberProfile() {
	}

	/**
	 * Builds the whole screen before any data arrives and then loads it. The order matters: every
	 * section view and field must exist before setUI runs, because in offline mode setUI is called
	 * synchronously from here and writes straight into those views, and in online mode it runs
	 * later from MyTaskExecuteSearch.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_profile);
		// Database helper is created first because the delete, offline and download handlers wired
		// below use it.
		dbop = new StaffCaddieDBConnect(this);
		Intent i = getIntent();
		// When the caller passes ShowDialog true, setUI finishes by asking whether to add the
		// member to the user's local.
		ShowDialog = i.getBooleanExtra("ShowDialog", false);
		Calendar c = Calendar.getInstance();
		// Formatter for currentDate, which saveObject stores with each downloaded profile.
		SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");



		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("Individual Profile");

		LinearLayout llStaticData = (LinearLayout) findViewById(R.id.llStaticData);
		ConnectionDetector connDetector = new ConnectionDetector(MemberProfile.this);
		// Tablets show the static contact panel with underlined mail links; on phones the panel is
		// GONE, which also leaves its click listeners unreachable.
		boolean val = connDetector.isTablet();
		TextView membership = (TextView) findViewById(R.id.membershipMail);
		TextView techSupport = (TextView) findViewById(R.id.techSupportMail);
		final SendMail mail = new SendMail(MemberProfile.this);
		if(val){
			llStaticData.setVisibility(View.VISIBLE);
			// An UnderlineSpan over the whole string marks the text as a link without changing its
			// content; the same is done for the second address.
			final SpannableString membershipStr = new SpannableString("membership@members.example");
			membershipStr.setSpan(new UnderlineSpan(), 0, membershipStr.length(), 0);
			membership.setText(membershipStr);
			final SpannableString techSupStr = new SpannableString("techsupport@members.example");
			techSupStr.setSpan(new UnderlineSpan(), 0, techSupStr.length(), 0);
			techSupport.setText(techSupStr);
			
		}else{
			llStaticData.setVisibility(View.GONE);
		}
		
		membership.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String emailStr="membership@members.example";
				// SendMail receives the fixed address when the link is tapped.
				mail.sendEmail(emailStr);
			}
		});
		
		techSupport.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String emailStr="techsupport@members.example";
				mail.sendEmail(emailStr);
			}
		});

		// One hint label shared by the phone, address and work-location sections; the email header
		// looks up the same view again by its id.
		sectionDeleteLabel = (TextView) findViewById(R.id.sectionDeleteLabel);

		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		ImageButton menuButton = (ImageButton) findViewById(R.id.home_button);
		// Home button handling is delegated to BackHomeButtonHandler with this activity passed as
		// both context and activity.
		menuButton.setOnClickListener(new BackHomeButtonHandler(menuButton,MemberProfile.this, MemberProfile.this));

		btnSyncProfile = (Button) findViewById(R.id.btnSyncProfile);
		btnSyncProfile.setVisibility(View.GONE);
		// currentDate is today's date formatted as MM/dd/yyyy.
		currentDate = df.format(c.getTime());

		// Mode flag read once; it decides further down whether the profile comes from disk or from
		// the service.
		onlineFlag = ((ApplicattionStaffCaddie) getApplication()).isOnlineFlag();

		btnOnline = (Button) findViewById(R.id.btnOnline);
		btnOffline = (Button) findViewById(R.id.btnOffline);

		txtPersonName = (TextView) findViewById(R.id.txtPersonName);
		txtScore = (TextView) findViewById(R.id.txtScore);
		txtPersonAge = (TextView) findViewById(R.id.txtPersonAge);
		txtDateOfJoin = (TextView) findViewById(R.id.txtDateOfJoin);
		txtPersonDesignation = (TextView) findViewById(R.id.txtPersonDesignation);
		txtPersonOrganisation = (TextView) findViewById(R.id.txtPersonOrganisation);
		txtCtaId = (TextView) findViewById(R.id.txtCtaId);
		txtCommitteeParticipationsInHeader = (TextView) findViewById(R.id.txtCommitteeParticipationsInHeader);


		secCheckedList = ((ApplicattionStaffCaddie) getApplication())
				.getSectionCheckedList();

		LinearLayout llSectionContainer = (LinearLayout) findViewById(R.id.llSectionContainer);


		// Shared layout params, full width with a 5 pixel margin on each side, applied to every
		// section's root layout.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(5, 5, 5, 5);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Each section below is inflated from the same profile_section layout, so IDs such as
		// llSectionName, rlSectionHeader, llContentList and imgPlusMinusSectionHeader repeat;
		// looking them up through the section's own root view is what keeps them apart.
		bioView = inflater.inflate(R.layout.profile_section, null);
		llBio = (LinearLayout) bioView.findViewById(R.id.llSectionName);
		llBio.setLayoutParams(params);
		txtBioContent = (TextView) bioView.findViewById(R.id.txtSectionContent);
		imgPlusMinusBioHeader = (ImageView) bioView.findViewById(R.id.imgPlusMinusSectionHeader);
		// Sections start closed with the plus icon; setUI later hides the icon of any section that
		// has no content.
		imgPlusMinusBioHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		txtBioContent.setVisibility(View.GONE);
		RelativeLayout rlSectionHeader = (RelativeLayout) bioView.findViewById(R.id.rlSectionHeader);
		TextView txtSectionHeader = (TextView) bioView.findViewById(R.id.txtSectionHeader);
		txtSectionHeader.setText("Survey");

		profileView = inflater.inflate(R.layout.profile_section, null);
		llProfile = (LinearLayout) profileView.findViewById(R.id.llSectionName);
		// The profile section keeps its contact block and its mail and contact buttons hidden
		// until opened; its header listener reveals them together.
		rlTxtContainer = (RelativeLayout) profileView.findViewById(R.id.rlTxtContainer);
		rlTxtContainer.setVisibility(View.GONE);
		imgMailButton = (TextView) profileView.findViewById(R.id.imgMailButton);
		imgMailButton.setVisibility(View.GONE);
		imgContactButton = (TextView) profileView.findViewById(R.id.imgContactButton);
		imgContactButton.setVisibility(View.GONE);
		llProfile.setLayoutParams(params);
		txtProfilePersonName = (TextView) profileView.findViewById(R.id.txtProfilePersonName);
		txtProfileContent = (TextView) profileView.findViewById(R.id.txtSectionContent);
		txtCommitteePosition = (TextView) profileView.findViewById(R.id.txtCommitteePosition);
		txtProfileEmail = (TextView) profileView.findViewById(R.id.txtProfileEmail);
		txtProfilePhone = (TextView) profileView.findViewById(R.id.txtProfilePhone);
		txtProfileEmail.setVisibility(View.GONE);
		txtProfilePhone.setVisibility(View.GONE);
		txtLocal = (TextView) profileView.findViewById(R.id.txtLocal);
		RelativeLayout rlSectionHeaderProfile = (RelativeLayout) profileView.findViewById(R.id.rlSectionHeader);
		TextView txtSectionHeaderProfile = (TextView) profileView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderProfile.setText("Profile");
		imgPlusMinusProfileHeader = (ImageView) profileView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusProfileHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		txtProfileContent.setVisibility(View.GONE);


		emailView = inflater.inflate(R.layout.profile_section, null);
		llEmail = (LinearLayout) emailView.findViewById(R.id.llSectionName);
		llEmail.setLayoutParams(params);
		// llContentList is where setUI appends one row per email; it stays hidden until the header
		// opens it.
		llEmailList = (LinearLayout) emailView.findViewById(R.id.llContentList);
		llEmailList.setVisibility(View.GONE);
		RelativeLayout rlSectionHeaderEmail = (RelativeLayout) emailView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusEmailHeader = (ImageView) emailView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeaderEmail = (TextView) emailView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderEmail.setText("Email");
		butAddEmail = (Button) emailView.findViewById(R.id.butAddSectionContent);
		butAddEmail.setText("New Mail");
		// The add button appears only while the section is open.
		butAddEmail.setVisibility(View.GONE);



		phoneView = inflater.inflate(R.layout.profile_section, null);
		llPhone = (LinearLayout) phoneView.findViewById(R.id.llSectionName);
		llPhone.setLayoutParams(params);
		llPhoneList = (LinearLayout) phoneView.findViewById(R.id.llContentList);
		llPhoneList.setVisibility(View.GONE);
		RelativeLayout rlSectionHeaderPhone = (RelativeLayout) phoneView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusPhoneHeader = (ImageView) phoneView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeaderPhone = (TextView) phoneView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderPhone.setText("Phone");
		butAddPhone = (Button) phoneView.findViewById(R.id.butAddSectionContent);
		butAddPhone.setText("New Phone");
		butAddPhone.setVisibility(View.GONE);



		addressView = inflater.inflate(R.layout.profile_section, null);
		llAddress = (LinearLayout) addressView.findViewById(R.id.llSectionName);
		llAddress.setLayoutParams(params);
		llAddressList = (LinearLayout) addressView.findViewById(R.id.llContentList);
		llAddressList.setVisibility(View.GONE);
		RelativeLayout rlSectionHeaderAddress = (RelativeLayout) addressView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusAddressHeader = (ImageView) addressView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusAddressHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeaderAddress = (TextView) addressView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderAddress.setText("Address");
		butAddAddress = (Button) addressView.findViewById(R.id.butAddSectionContent);
		butAddAddress.setText("New Address");
		butAddAddress.setVisibility(View.GONE);
		
		
		membershipCardView = inflater.inflate(R.layout.profile_section, null);
		llMembershipCard = (LinearLayout) membershipCardView.findViewById(R.id.llSectionName);
		llMembershipCard.setLayoutParams(params);
		llMembershipCardList = (LinearLayout) membershipCardView.findViewById(R.id.llContentList);
		llMembershipCardList.setVisibility(View.GONE);
		RelativeLayout rlSectionHeaderMembershipCard = (RelativeLayout) membershipCardView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusMembershipCardHeader = (ImageView) membershipCardView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusMembershipCardHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeaderMembershipCard = (TextView) membershipCardView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderMembershipCard.setText("Membership Card");
		// The request button is not hidden here; closing the membership-card section through its
		// header or through closeViews hides it.
		butAddNewRequest = (Button) membershipCardView.findViewById(R.id.butAddSectionContent);
		butAddNewRequest.setText("New Request");
		

		LMRMembershipView = inflater.inflate(R.layout.profile_section, null);
		llLMRMembership = (LinearLayout) LMRMembershipView.findViewById(R.id.llSectionName);
		llLMRMembership.setLayoutParams(params);
		llLMRMembershipList = (LinearLayout) LMRMembershipView.findViewById(R.id.llContentList);
		llLMRMembershipList.setVisibility(View.GONE);
		// Header kept in a field because its listener is registered later in onCreate.
		rlLMRMembershipHeader = (RelativeLayout) LMRMembershipView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusLMRMembershipHeader = (ImageView) LMRMembershipView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusLMRMembershipHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtLMRMembershipHeader = (TextView) LMRMembershipView.findViewById(R.id.txtSectionHeader);
		txtLMRMembershipHeader.setText("Membership Information");
		butAddNewLMR = (Button) LMRMembershipView.findViewById(R.id.butAddSectionContent);
		butAddNewLMR.setText(" ADD ");
		butAddNewLMR.setVisibility(View.GONE);
		
		CommitteeParticipationView = inflater.inflate(R.layout.profile_section, null);
		llCommitteeParticipation = (LinearLayout) CommitteeParticipationView.findViewById(R.id.llSectionName);
		llCommitteeParticipation.setLayoutParams(params);
		llCommitteeParticipationList = (LinearLayout) CommitteeParticipationView.findViewById(R.id.llContentList);
		llCommitteeParticipationList.setVisibility(View.GONE);
		rlCommitteeParticipationHeader = (RelativeLayout) CommitteeParticipationView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusCommitteeParticipationHeader = (ImageView) CommitteeParticipationView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusCommitteeParticipationHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtCommitteeParticipationHeader = (TextView) CommitteeParticipationView.findViewById(R.id.txtSectionHeader);
		// Header text comes from the same string resource that the hidden-section check uses, so
		// the saved setting and the title match.
		txtCommitteeParticipationHeader.setText(R.string.leadership_role_header);
		butAddLeadership = (Button) CommitteeParticipationView.findViewById(R.id.butAddSectionContent);
		butAddLeadership.setText("Add Role");
		butAddLeadership.setVisibility(View.GONE);
		
		CtaScholarshipApplicationView = inflater.inflate(R.layout.profile_section, null);
		llCtaScholarshipApplication = (LinearLayout) CtaScholarshipApplicationView.findViewById(R.id.llSectionName);
		llCtaScholarshipApplication.setLayoutParams(params);
		llCtaScholarshipApplicationList = (LinearLayout) CtaScholarshipApplicationView.findViewById(R.id.llContentList);
		llCtaScholarshipApplicationList.setVisibility(View.GONE);
		rlCtaScholarshipApplicationHeader = (RelativeLayout) CtaScholarshipApplicationView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusCtaScholarshipApplicationHeader = (ImageView) CtaScholarshipApplicationView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusCtaScholarshipApplicationHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtCtaScholarshipApplicationHeader = (TextView) CtaScholarshipApplicationView.findViewById(R.id.txtSectionHeader);
		txtCtaScholarshipApplicationHeader.setText("Scholarship Applications");
		
		CtaConferenceGrantView = inflater.inflate(R.layout.profile_section, null);
		llCtaConferenceGrant = (LinearLayout) CtaConferenceGrantView.findViewById(R.id.llSectionName);
		llCtaConferenceGrant.setLayoutParams(params);
		llCtaConferenceGrantList = (LinearLayout) CtaConferenceGrantView.findViewById(R.id.llContentList);
		llCtaConferenceGrantList.setVisibility(View.GONE);
		rlCtaConferenceGrantHeader = (RelativeLayout) CtaConferenceGrantView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusCtaConferenceGrantHeader = (ImageView) CtaConferenceGrantView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusCtaConferenceGrantHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtCtaConferenceGrantHeader = (TextView) CtaConferenceGrantView.findViewById(R.id.txtSectionHeader);
		txtCtaConferenceGrantHeader.setText("Conference Grants Awarded");
		
		CtaFoudationScholarshipView = inflater.inflate(R.layout.profile_section, null);
		llCtaFoudationScholarship = (LinearLayout) CtaFoudationScholarshipView.findViewById(R.id.llSectionName);
		llCtaFoudationScholarship.setLayoutParams(params);
		llCtaFoudationScholarshipList = (LinearLayout) CtaFoudationScholarshipView.findViewById(R.id.llContentList);
		llCtaFoudationScholarshipList.setVisibility(View.GONE);
		rlCtaFoudationScholarshipHeader = (RelativeLayout) CtaFoudationScholarshipView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusCtaFoudationScholarshipHeader = (ImageView) CtaFoudationScholarshipView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusCtaFoudationScholarshipHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtCtaFoudationScholarshipHeader = (TextView) CtaFoudationScholarshipView.findViewById(R.id.txtSectionHeader);
		txtCtaFoudationScholarshipHeader.setText("Scholarships Awarded");
		
		
		DemographicsView = inflater.inflate(R.layout.profile_section, null);
		llDemographics = (LinearLayout) DemographicsView.findViewById(R.id.llSectionName);
		llDemographics.setLayoutParams(params);
		llDemographicsList = (LinearLayout) DemographicsView.findViewById(R.id.llContentList);
		llDemographicsList.setVisibility(View.GONE);
		rlDemographicsHeader = (RelativeLayout) DemographicsView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusDemographicsHeader = (ImageView) DemographicsView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusDemographicsHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtDemographicsHeader = (TextView) DemographicsView.findViewById(R.id.txtSectionHeader);
		txtDemographicsHeader.setText("Demographics");


		noteView = inflater.inflate(R.layout.profile_section, null);
		llNote = (LinearLayout) noteView.findViewById(R.id.llSectionName);
		llNote.setLayoutParams(params);
		llNoteList = (LinearLayout) noteView.findViewById(R.id.llContentList);
		llNoteList.setVisibility(View.GONE);
		RelativeLayout rlSectionHeaderNote = (RelativeLayout) noteView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusNoteHeader = (ImageView) noteView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusNoteHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeaderNote = (TextView) noteView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderNote.setText("Note");
		btnAddNote = (Button) noteView.findViewById(R.id.butAddSectionContent);
		btnAddNote.setText("New Note");
		btnAddNote.setVisibility(View.GONE);

		taskView = inflater.inflate(R.layout.profile_section, null);
		llTask = (LinearLayout) taskView.findViewById(R.id.llSectionName);
		llTask.setLayoutParams(params);
		llTaskList = (LinearLayout) taskView.findViewById(R.id.llContentList);
		llTaskList.setVisibility(View.GONE);
		RelativeLayout rlSectionHeaderTask = (RelativeLayout) taskView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusTaskHeader = (ImageView) taskView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusTaskHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeaderTask = (TextView) taskView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderTask.setText("Task");
		butTaskAdd = (Button) taskView.findViewById(R.id.butAddSectionContent);
		butTaskAdd.setText("New Task");
		butTaskAdd.setVisibility(View.GONE);


		relationShipView = inflater.inflate(R.layout.profile_section, null);
		llRelationship = (LinearLayout) relationShipView.findViewById(R.id.llSectionName);
		llRelationship.setLayoutParams(params);
		llRelationshipList = (LinearLayout) relationShipView.findViewById(R.id.llContentList);
		llRelationshipList.setVisibility(View.GONE);
		RelativeLayout rlSectionHeaderRelation = (RelativeLayout) relationShipView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusRelationshipHeader = (ImageView) relationShipView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusRelationshipHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeaderRelation = (TextView) relationShipView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderRelation.setText("Relationship");


		registrationView = inflater.inflate(R.layout.profile_section, null);
		llRegistration = (LinearLayout) registrationView.findViewById(R.id.llSectionName);
		llRegistration.setLayoutParams(params);
		llRegistrationList = (LinearLayout) registrationView.findViewById(R.id.llContentList);
		llRegistrationList.setVisibility(View.GONE);
		RelativeLayout rlSectionHeaderRegistration = (RelativeLayout) registrationView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusRegistrationHeader = (ImageView) registrationView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusRegistrationHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeaderRegistration = (TextView) registrationView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderRegistration.setText("Conference Registration");
		butRegistrationAdd = (Button) registrationView.findViewById(R.id.butAddSectionContent);
		butRegistrationAdd.setText("Add New");
		butRegistrationAdd.setVisibility(View.GONE);
		
		giftSummeryView = inflater.inflate(R.layout.profile_section, null);
		llGiftSummery = (LinearLayout) giftSummeryView.findViewById(R.id.llSectionName);
		llGiftSummery.setLayoutParams(params);
		llGiftSummaryList = (LinearLayout) giftSummeryView.findViewById(R.id.llContentList);
		llGiftSummaryList.setVisibility(View.GONE);
		RelativeLayout rlGiftSummery = (RelativeLayout) giftSummeryView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusGiftSummaryHeader = (ImageView) giftSummeryView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusGiftSummaryHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeadeGiftSummery = (TextView) giftSummeryView.findViewById(R.id.txtSectionHeader);
		txtSectionHeadeGiftSummery.setText("Gift Summary");
		
		
		orgView = inflater.inflate(R.layout.profile_section, null);
		llOrganization = (LinearLayout) orgView.findViewById(R.id.llSectionName);
		llOrganization.setLayoutParams(params);
		llOrgList = (LinearLayout) orgView.findViewById(R.id.llContentList);
		llOrgList.setVisibility(View.GONE);
		RelativeLayout rlOrgHeader = (RelativeLayout) orgView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusOrgHeader = (ImageView) orgView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusOrgHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeaderOrg = (TextView) orgView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderOrg.setText("Primary Affiliation");

		curOrgView = inflater.inflate(R.layout.profile_section, null);
		llCurOrganization = (LinearLayout) curOrgView.findViewById(R.id.llSectionName);
		llCurOrganization.setLayoutParams(params);
		llCurOrgList = (LinearLayout) curOrgView.findViewById(R.id.llContentList);
		llCurOrgList.setVisibility(View.GONE);
		RelativeLayout rlCurOrgHeader = (RelativeLayout) curOrgView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusCurOrgHeader = (ImageView) curOrgView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusCurOrgHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeaderCurOrg = (TextView) curOrgView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderCurOrg.setText("Current Organizatio");

		pastOrgView = inflater.inflate(R.layout.profile_section, null);
		llPastOrganization = (LinearLayout) pastOrgView.findViewById(R.id.llSectionName);
		llPastOrganization.setLayoutParams(params);
		llPastOrgList = (LinearLayout) pastOrgView.findViewById(R.id.llContentList);
		llPastOrgList.setVisibility(View.GONE);
		RelativeLayout rlPastOrgHeader = (RelativeLayout) pastOrgView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusPastOrgHeader = (ImageView) pastOrgView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusPastOrgHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeaderPastOrg = (TextView) pastOrgView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderPastOrg.setText("Other Affiliations");

		ceuCreditView = inflater.inflate(R.layout.profile_section, null);
		llCEUCredits = (LinearLayout) ceuCreditView.findViewById(R.id.llSectionName);
		llCEUCredits.setLayoutParams(params);
		llCEUCreditsList = (LinearLayout) ceuCreditView.findViewById(R.id.llContentList);
		llCEUCreditsList.setVisibility(View.GONE);
		RelativeLayout rlCEUCreditsHeader = (RelativeLayout) ceuCreditView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusCEUCreditsHeader = (ImageView) ceuCreditView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusCEUCreditsHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeaderCEUCredits = (TextView) ceuCreditView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderCEUCredits.setText("CEU Credits");
		
		selfRepView = inflater.inflate(R.layout.profile_section, null);
		llSelfRepCredits = (LinearLayout) selfRepView.findViewById(R.id.llSectionName);
		llSelfRepCredits.setLayoutParams(params);
		llSelfRepCreditsList = (LinearLayout) selfRepView.findViewById(R.id.llContentList);
		llSelfRepCreditsList.setVisibility(View.GONE);
		RelativeLayout rlSelfRepCreditsHeader = (RelativeLayout) selfRepView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusSelfRepCreditsHeader = (ImageView) selfRepView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusSelfRepCreditsHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeaderSelfRepCredits = (TextView) selfRepView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderSelfRepCredits.setText("Self Report Credits");

		membershipView = inflater.inflate(R.layout.profile_section, null);
		llMembership = (LinearLayout) membershipView.findViewById(R.id.llSectionName);
		llMembership.setLayoutParams(params);
		llMembershipList = (LinearLayout) membershipView.findViewById(R.id.llContentList);
		llMembershipList.setVisibility(View.GONE);
		RelativeLayout rlMembershipHeader = (RelativeLayout) membershipView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusMembershipHeader = (ImageView) membershipView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusMembershipHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeaderMembership = (TextView) membershipView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderMembership.setText("Membership");
		
		
		mailingListView = inflater.inflate(R.layout.profile_section, null);
		llMailingList = (LinearLayout) mailingListView.findViewById(R.id.llSectionName);
		llMailingList.setLayoutParams(params);
		llMailingListList = (LinearLayout) mailingListView.findViewById(R.id.llContentList);
		llMailingListList.setVisibility(View.GONE);
		RelativeLayout rlMailingListHeader = (RelativeLayout) mailingListView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusMailingListHeader = (ImageView) mailingListView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusMailingListHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeaderMailingList = (TextView) mailingListView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderMailingList.setText("Mailing List");
		

		worklocationView = inflater.inflate(R.layout.profile_section, null);
		llWorklocation = (LinearLayout) worklocationView.findViewById(R.id.llSectionName);
		llWorklocation.setLayoutParams(params);
		llWorklocationList = (LinearLayout) worklocationView.findViewById(R.id.llContentList);
		llWorklocationList.setVisibility(View.GONE);
		rlWorklocationHeader = (RelativeLayout) worklocationView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusWorklocationHeader = (ImageView) worklocationView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusWorklocationHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtWorklocationHeader = (TextView) worklocationView.findViewById(R.id.txtSectionHeader);
		txtWorklocationHeader.setText("Work Location");

		// The work-location add button starts hidden; the header shows it whenever the section
		// opens, with or without rows.
		butAddNewWorkLocation = (Button) worklocationView.findViewById(R.id.butAddSectionContent);
		butAddNewWorkLocation.setText("New Work Location");
		butAddNewWorkLocation.setVisibility(View.GONE);

		surveyView = inflater.inflate(R.layout.profile_section, null);
		llSurvey = (LinearLayout) surveyView.findViewById(R.id.llSectionName);
		llSurvey.setLayoutParams(params);
		llSurveyList = (LinearLayout) surveyView.findViewById(R.id.llContentList);
		llSurveyList.setVisibility(View.GONE);
		rlSurveyHeader = (RelativeLayout) surveyView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusSurveyHeader = (ImageView) surveyView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusSurveyHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSurveyHeader = (TextView) surveyView.findViewById(R.id.txtSectionHeader);
		txtSurveyHeader.setText("Survey");

		butAddNewSurvey = (Button) surveyView.findViewById(R.id.butAddSectionContent);
		butAddNewSurvey.setText("New Survey");
		butAddNewSurvey.setVisibility(View.GONE);
		
		
		
		// Second survey section; its add button and list depend on the 2019 QA flag rather than
		// the older one.
		survey2017View = inflater.inflate(R.layout.profile_section, null);
		llSurvey2017 = (LinearLayout) survey2017View.findViewById(R.id.llSectionName);
		llSurvey2017.setLayoutParams(params);
		llSurvey2017List = (LinearLayout) survey2017View.findViewById(R.id.llContentList);
		llSurvey2017List.setVisibility(View.GONE);
		rlSurvey2017Header = (RelativeLayout) survey2017View.findViewById(R.id.rlSectionHeader);
		imgPlusMinusSurvey2017Header = (ImageView) survey2017View.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusSurvey2017Header.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSurvey2017Header = (TextView) survey2017View.findViewById(R.id.txtSectionHeader);
		txtSurvey2017Header.setText("CTA Engagement Survey");

		butAddNewServey2017 = (Button) survey2017View.findViewById(R.id.butAddSectionContent);
		butAddNewServey2017.setText("New Survey");
		butAddNewServey2017.setVisibility(View.GONE);

		// Names of sections the user switched off, collected from the saved settings before the
		// container is filled.
		ArrayList<String> hiddenSections = new ArrayList<String>();
		try {
			// Settings live at setting_data/indMemSectionSetting under the app's files directory;
			// when the directory or the file is missing nothing is read.
			File storageDir = new File(getApplicationContext().getFilesDir()
					+ "/setting_data/");
			File file = new File(storageDir, "indMemSectionSetting");
			if (storageDir.exists() && file.exists()) {
				System.out.println(" in the folder.exists if True....");
				FileInputStream fileInOut = new FileInputStream(file);
				ObjectInputStream oih = new ObjectInputStream(fileInOut);
				// The file holds a serialized ArrayList of SettingConfigure; the cast is
				// unchecked, so other content fails here or in the loop and is caught below.
				ArrayList<SettingConfigure> checkedValues = (ArrayList<SettingConfigure>) oih
						.readObject();
				// Only entries with isShowSection false are recorded, by section name.
				for (SettingConfigure setting : checkedValues)
					if (!setting.isShowSection())
						hiddenSections.add(setting.getSectionName());
			}
		} catch (Exception e) {
			// A read failure is only logged and keeps whatever names were collected; with an
			// unreadable file no name is collected and every section is shown.
			Log.e("error", "" + e);
		}

		// The container is cleared and refilled in a fixed order, which is the order of the
		// sections on screen; each section is added only if its name is not in hiddenSections.
		llSectionContainer.removeAllViews();
		if (!hiddenSections.contains(getString(R.string.cta_memberships))) llSectionContainer.addView(llLMRMembership);
		if (!hiddenSections.contains(getString(R.string.worklocation_header))) llSectionContainer.addView(llWorklocation);
		if (!hiddenSections.contains(getString(R.string.email_header))) llSectionContainer.addView(llEmail);
		if (!hiddenSections.contains(getString(R.string.phone_header))) llSectionContainer.addView(llPhone);
		if (!hiddenSections.contains(getString(R.string.address_header))) llSectionContainer.addView(llAddress);
		// The 2017 survey section is added without consulting the settings.
		llSectionContainer.addView(llSurvey2017);
		if (!hiddenSections.contains(getString(R.string.leadership_role_header))) llSectionContainer.addView(llCommitteeParticipation);
		if (!hiddenSections.contains(getString(R.string.cta_scholarship_application_header))) llSectionContainer.addView(llCtaScholarshipApplication);
		if (!hiddenSections.contains(getString(R.string.cta_foundation_scholarship_header))) llSectionContainer.addView(llCtaFoudationScholarship);
		if (!hiddenSections.contains(getString(R.string.cta_conference_grants_header))) llSectionContainer.addView(llCtaConferenceGrant);
		if (!hiddenSections.contains(getString(R.string.registration_header))) llSectionContainer.addView(llRegistration);
		// The membership-card section is also always added. Sections built above but not added
		// here are still filled by setUI yet never appear on screen.
		llSectionContainer.addView(llMembershipCard);
		if (!hiddenSections.contains(getString(R.string.notes_header))) llSectionContainer.addView(llNote);
		if (!hiddenSections.contains(getString(R.string.demographics_header))) llSectionContainer.addView(llDemographics);

		imgViewPerson = (ImageView) findViewById(R.id.imgViewPerson);

		butCall = (ImageButton) findViewById(R.id.butCall);
		// The call button starts hidden; setUI may additionally disable it when there is no phone
		// number.
		butCall.setVisibility(View.GONE);

		butMail = (ImageButton) findViewById(R.id.butMail);
		butDownLoadProfile = (Button) findViewById(R.id.btnDownLoadProfile);

		// Sync pushes records added offline to the service. It acts only in offline mode, with a
		// non-blank login token and a live connection; each refusal shows an alert whose result
		// code showAlertDialog interprets.
		btnSyncProfile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Log.d("Token in Sync", "" + (((ApplicattionStaffCaddie)getApplication()).getToken() != null));
				System.out.println("Token in the Sync Button "+(((ApplicattionStaffCaddie)getApplication()).getToken() != null));
				// Disabled only while this handler runs; the confirmation dialog is asynchronous,
				// so the button is re-enabled at the end of the handler before the user answers.
				btnSyncProfile.setEnabled(false);
				if (!((ApplicattionStaffCaddie) getApplication()).isOnlineFlag()) {
					if (((ApplicattionStaffCaddie) getApplication()).getToken() != null) {
						if (((ApplicattionStaffCaddie) getApplication()).getToken().trim().length() > 0) {
							try {
								ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
								isInternetPresent = cd.isConnectingToInternet();
								if (isInternetPresent) {
									AlertDialog.Builder alertDialog = new AlertDialog.Builder(MemberProfile.this);
									alertDialog.setTitle("Synchronization...");
									// The message uses mpValObj's names, so setUI must already
									// have run.
									alertDialog.setMessage("You are about to Synchronize " + mpValObj.getFirstName() + " " + mpValObj.getLastName() + " profile, Are you sure?");
									alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											// MyTaskSyncProfile runs off the UI thread and writes
											// mpvalFromFile back to disk when done.
											MyTaskSyncProfile mytsp = new MyTaskSyncProfile();
											mytsp.execute();
											syncFlag = true;
											syncFlag = false;
										}
									});

									alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											Toast.makeText(getApplicationContext(), "Synchronization Canceled ..", Toast.LENGTH_SHORT).show();
										}
									});
									alertDialog.show();
								} else {
									// Result code 2 only closes the alert.
									showAlertDialog(MemberProfile.this, "No Internet Connection", false, 2);
								}
							} catch (Exception e) {
								showAlertDialog(MemberProfile.this, "Connection Error", false, 2);
							}
						} else {
							System.out.println(" Token is not Available trim"+ ((ApplicattionStaffCaddie) getApplication()).getToken());
							// Result code 1 sets activity result 111 when OK is tapped.
							showAlertDialog(MemberProfile.this, "Please login to sync", false, 1);
						}
					} else {
						System.out.println(" != null Token is not Available "+((ApplicattionStaffCaddie)getApplication()).getToken());
						showAlertDialog(MemberProfile.this, "Please login to sync", false, 1);
					}
				}
				btnSyncProfile.setEnabled(true);
			}
		});

		btnDeleteProfile = (Button) findViewById(R.id.btnDeleteProfile);

		// Removes the downloaded copy: the database row first, then the profile's folder under
		// offline_data.
		btnDeleteProfile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				btnDeleteProfile.setEnabled(false);

				// deleteProfile is called with the application's key. A return of 0 reports
				// failure and leaves the button disabled, 1 goes on to remove the files, and any
				// other value does nothing further.
				long stat = dbop.deleteProfile(((ApplicattionStaffCaddie) MemberProfile.this.getApplication()).getCst_key());
				if (stat == 0) {
					Toast.makeText(getApplicationContext(), "Unable to delete profile, try again", Toast.LENGTH_LONG).show();
				} else if (stat == 1) {
					// Folder of the offline copy: offline_data/<cstKey> inside the app's data
					// files.
					String path = "/data/data/" + MemberProfile.this.getPackageName() + "/files/" + "offline_data" + "/" + cstKey;
					Log.e("", "path : " + path);
					File profilePath = new File(path);
					if (profilePath.exists()) {
						if (profilePath.isDirectory()) {
							String[] files = profilePath.list();
							// Files are deleted one by one first because File.delete removes a
							// directory only when it is empty.
							for (int i = 0; i < files.length; i++) {
								File f = new File(profilePath, files[i]);
								f.delete();
							}
							Log.e("", "iff : " + profilePath.delete());
							Toast.makeText(getApplicationContext(), "Profile deleted successfully", Toast.LENGTH_LONG).show();
						}
					} else {
						// A missing folder still ends with the result code and finish below; only
						// the toast differs.
						Toast.makeText(getApplicationContext(), "file not exist" + cstKey, Toast.LENGTH_LONG).show();
					}
					
					btnDeleteProfile.setEnabled(true);
					// result code that makes the caller refresh its offline data
					MemberProfile.this.setResult(333);
					MemberProfile.this.finish();					

				}
			}
		});

		// Switching to online mode is allowed only from offline mode and with a non-blank token;
		// on success the application flag is set and the activity finishes with result 222.
		btnOnline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnOnline.setEnabled(false);
				if (!((ApplicattionStaffCaddie) getApplication())
						.isOnlineFlag()) {
					if (((ApplicattionStaffCaddie) getApplication()).getToken() != null) {
						if (((ApplicattionStaffCaddie) getApplication()).getToken().trim().length() > 0) {
							((ApplicattionStaffCaddie) getApplication())
									.setOnlineFlag(true);
							// result code that makes the caller refresh its data
							MemberProfile.this.setResult(222);
							MemberProfile.this.finish();							
						} else {
							// Result code 1 sets result 111 on OK; the activity stays open.
							showAlertDialog(MemberProfile.this, "Please login",
									false, 1);
						}
					} else {
						showAlertDialog(MemberProfile.this, "Please login", false, 1);
					}
				}
				btnOnline.setEnabled(true);
			}
		});

		// Going offline requires at least one downloaded profile in the database; otherwise only a
		// toast is shown and the screen stays.
		btnOffline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dbop.getMemberListOffline().size() > 0) {
					((ApplicattionStaffCaddie) getApplication()).setOnlineFlag(false);
					MemberProfile.this.setResult(333);
					MemberProfile.this.finish();
				} else {
					Toast.makeText(MemberProfile.this, "No profile Downloaded",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		// Logs only whether a token is present, never its value.
		Log.e("TOKEN...", "" + (authToken != null));
		Log.e("cstKey...", cstKey);

		// Online: the token and key come from the application and the profile is fetched below.
		// Offline: the key comes from the application and the profile from disk.
		if (onlineFlag) {
			// online mode................
			authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();
			cstKey = ((ApplicattionStaffCaddie) getApplication()).getCst_key();

			System.out.println(" in the memberprofile in online flag cstkey is  "+ cstKey);

			btnDeleteProfile.setVisibility(View.GONE);
		} else {
			// offline mode.................
			btnDeleteProfile.setVisibility(View.GONE);

			cstKey = ((ApplicattionStaffCaddie) getApplication()).getCst_key();

			try {
				// Path offline_data/<cstKey>/<cstKey>ObjFile, the same file saveObject and
				// MyTaskSyncProfile write.
				File storDirectory = new File(getApplicationContext().getFilesDir().toString(),"/offline_data/" + cstKey + "/" + cstKey + "ObjFile");

				FileInputStream fileInOut = new FileInputStream(storDirectory);

				ObjectInputStream oih = new ObjectInputStream(fileInOut);

				mpvalFromFile = new MemberProfileValues();
				// The object read back replaces the empty placeholder and is wrapped in a
				// one-element list, because setUI takes a list.
				mpvalFromFile = (MemberProfileValues) oih.readObject();
				oih.close();
				memberProfileVal = new ArrayList<MemberProfileValues>();
				memberProfileVal.add(mpvalFromFile);
				Log.i("first name", mpvalFromFile.getFirstName());
				Log.i("last name", mpvalFromFile.getLastName());
				Log.i("age",mpvalFromFile.getAge());
				Log.i("photo",mpvalFromFile.getPhone());

				// setUI runs synchronously here, so the sections are filled before onCreate wires
				// the remaining buttons.
				setUI(memberProfileVal);

			} catch (Exception e) {
				// Any failure, including a missing file, is only logged; the sections stay empty
				// and mpValObj stays null.
				Log.e("error", "" + e);
			}

		}

		// Online mode fetches the profile only when ConnectionDetector reports a connection; alert
		// code 0 finishes the activity when OK is tapped.
		if (onlineFlag) {
			btnSyncProfile.setVisibility(View.GONE);
			try {
				ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
				isInternetPresent = cd.isConnectingToInternet();

				if (isInternetPresent) {
					MyTaskExecuteSearch myTaskExeDemo = new MyTaskExecuteSearch();
					myTaskExeDemo.execute();

				} else {
					showAlertDialog(MemberProfile.this, "No Internet Connection", false, 0);
				}
			} catch (Exception e) {
				showAlertDialog(MemberProfile.this, "Connection Error", false, 0);
			}

		} else {
			// Offline mode has nothing to download, so the download and sync buttons are hidden.
			butDownLoadProfile.setVisibility(View.GONE);
			btnSyncProfile.setVisibility(View.GONE);
		}

		// Saving for offline use: after confirmation the old database row is removed, the profile
		// object is written by saveObject, and the photo is fetched and stored beside it.
		butDownLoadProfile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				butDownLoadProfile.setEnabled(false);
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(MemberProfile.this);
				alertDialog.setTitle("Downloading...");
				alertDialog.setMessage("You are about to Download " + mpValObj.getFirstName() + " " + mpValObj.getLastName() + " profile, Are you sure?");
				alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dbop.deleteProfile(((ApplicattionStaffCaddie) MemberProfile.this.getApplication()).getCst_key());

						// saveObject creates offline_data/<cst_key>; it must run before the image
						// task, whose onPostExecute writes the photo into that folder through
						// downLoadImage.
						saveObject(mpValObj);
						// the photo is saved with the profile once the downloader has it
						new AsyncTaskImageDownloader(imgViewPerson, mpValObj.getPhotoFile(), cstKey, MemberProfile.this).execute();
					}
				});

				alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(getApplicationContext(), "Downloading Canceled ..", Toast.LENGTH_SHORT).show();

					}
				});
				alertDialog.show();
				// Re-enabled right away because the dialog does not block this handler.
				butDownLoadProfile.setEnabled(true);
			}
		});
		butAddNewLMR.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the add-membership screen with the profile's key as CstKey.
				Intent newLmrAcIntent = new Intent(MemberProfile.this,
						AddNewLMR.class);
				newLmrAcIntent.putExtra("CstKey", mpValObj.getCst_key());
				startActivity(newLmrAcIntent);
			}
		});
		butMail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When SoapOperation.getTimeDifference returns false, ExitLogoutActivity is
				// started instead of the action; the same gate guards most actions below.
				if(SoapOperation.getTimeDifference(MemberProfile.this)){
					sendEmail("MainMailButton");
				}else{
					startActivity(new Intent(MemberProfile.this, ExitLogoutActivity.class));
				}

			}
		});
		butAddNewWorkLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Requires isInternetPresent from start-up; passes the member key, an Add flag and
				// the member's full name.
				if (isInternetPresent) {
					if(SoapOperation.getTimeDifference(MemberProfile.this)){
						Intent newWorkLocActIntent = new Intent(MemberProfile.this,UpdateWorkLocation.class);
						newWorkLocActIntent.putExtra("cstKey", cstKey);
						newWorkLocActIntent.putExtra("Flag", "Add");
						newWorkLocActIntent.putExtra("IndividualName",mpValObj.getFirstName() + " " + mpValObj.getLastName());
						startActivity(newWorkLocActIntent);
					}else{
						startActivity(new Intent(MemberProfile.this, ExitLogoutActivity.class));
					}
				} else {
					Toast.makeText(MemberProfile.this,"Please check the internet connection ..",Toast.LENGTH_SHORT).show();
				}
			}
		});

		butAddNewSurvey.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isInternetPresent) {
					if(SoapOperation.getTimeDifference(MemberProfile.this)){
						// The survey screen receives the key, the full name and the primary email.
						Intent newSurveyIntent = new Intent(MemberProfile.this,NewCTAServey.class);
						String memName = mpValObj.getFirstName() + " " + mpValObj.getLastName();
						newSurveyIntent.putExtra("cstKey", cstKey);
						newSurveyIntent.putExtra("memName", memName);
						newSurveyIntent.putExtra("memEmail", mpValObj.getEmail());
						startActivity(newSurveyIntent);
					}else{
						startActivity(new Intent(MemberProfile.this, ExitLogoutActivity.class));
					}
				} else {
					Toast.makeText(MemberProfile.this,"Please check the internet connection ..",Toast.LENGTH_SHORT).show();
				}
			}
		});
		


		butAddNewServey2017.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isInternetPresent) {
					if(SoapOperation.getTimeDifference(MemberProfile.this)){
						Intent newSurveyIntent;
						// The survey class is chosen by survey type, compared ignoring case:
						// HigherED, ESP2018 and K12 each have a screen, and any other type gets
						// the same screen as K12.
						if(mpValObj.getSurveyType().equalsIgnoreCase("HigherED")){
							newSurveyIntent = new Intent(MemberProfile.this, NewCTAHigherEd_CCA_Servey2019.class);
						}else if(mpValObj.getSurveyType().equalsIgnoreCase("ESP2018")){
							newSurveyIntent = new Intent(MemberProfile.this, NewCTA_ESP_Servey2019.class);
						}else if(mpValObj.getSurveyType().equalsIgnoreCase("K12")){
							newSurveyIntent = new Intent(MemberProfile.this,NewCTACertificatedServey2019.class);
						}else {
							newSurveyIntent = new Intent(MemberProfile.this,NewCTACertificatedServey2019.class);
						}
						String memName = mpValObj.getFirstName() + " "+ mpValObj.getLastName();
						newSurveyIntent.putExtra("cstKey", cstKey);
						newSurveyIntent.putExtra("memName", memName);
						newSurveyIntent.putExtra("memEmail", mpValObj.getEmail());
						// Display false opens the survey for entry; the survey rows built in setUI
						// pass true instead.
						newSurveyIntent.putExtra("Display", false);
						startActivity(newSurveyIntent);
					}else{
						startActivity(new Intent(MemberProfile.this, ExitLogoutActivity.class));
					}
				} else {
					Toast.makeText(MemberProfile.this,"Please check the internet connection ..",Toast.LENGTH_SHORT).show();
				}
			}
		});


		// Header taps toggle a section. On a closed section the icon turns red, the content is
		// shown only if setUI found some, and closeViews folds another open section; because the
		// flag is set false only after closeViews, closeViews never folds the section being
		// opened.
		rlSectionHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagBio) {
					imgPlusMinusBioHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					if (flagBioList) {
						txtBioContent.setVisibility(View.VISIBLE);
					}
					closeViews();
					flagBio = false;
				} else {
					// Closing restores the plus icon and hides the content.
					imgPlusMinusBioHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					txtBioContent.setVisibility(View.GONE);
					flagBio = true;
				}
			}
		});

		rlSectionHeaderProfile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opening the profile reveals the position text, email, phone, the text container
				// and both buttons together, but only when setUI left flagProfileList true.
				if (flagProfile) {
					imgPlusMinusProfileHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					if (flagProfileList) {
						txtProfileContent.setVisibility(View.VISIBLE);
						txtProfileEmail.setVisibility(View.VISIBLE);
						txtProfilePhone.setVisibility(View.VISIBLE);
						rlTxtContainer.setVisibility(View.VISIBLE);
						imgMailButton.setVisibility(View.VISIBLE);
						imgContactButton.setVisibility(View.VISIBLE);
					}
					closeViews();
					flagProfile = false;
				} else {
					imgPlusMinusProfileHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					txtProfileContent.setVisibility(View.GONE);
					txtProfileEmail.setVisibility(View.GONE);
					txtProfilePhone.setVisibility(View.GONE);
					rlTxtContainer.setVisibility(View.GONE);
					imgMailButton.setVisibility(View.GONE);
					imgContactButton.setVisibility(View.GONE);
					flagProfile = true;
				}
			}
		});

		rlSectionHeaderEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The same label as the sectionDeleteLabel field, looked up again by id.
				TextView sectionLabel = (TextView) findViewById(R.id.sectionDeleteLabel);
				if (flagEmail) {
					imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					
					closeViews();
					
					// The add button shows even when there are no emails, so a first address can
					// be added.
					butAddEmail.setVisibility(View.VISIBLE);
					if (flagEmailList) {
						llEmailList.setVisibility(View.VISIBLE);

						// The long-press hint appears only with two or more emails, matching the
						// long-press handler that refuses to delete the last one.
						if(mpValObj.getArrayEmailValues().size() > 1){
							sectionLabel.setText("Long press to delete");
							sectionLabel.setVisibility(View.VISIBLE);
						}
					}
					flagEmail = false;
				} else {
					imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					sectionLabel.setVisibility(View.GONE);
					butAddEmail.setVisibility(View.GONE);
					llEmailList.setVisibility(View.GONE);
					flagEmail = true;
				}
			}
		});

		rlSurveyHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A QA flag of NO offers a new survey; any other value shows the list instead,
				// which setUI fills only when the flag is YES.
				if (surveyFlag) {
					imgPlusMinusSurveyHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					closeViews();
					if(mpValObj.getQAFlag().equalsIgnoreCase("NO")){
						butAddNewSurvey.setVisibility(View.VISIBLE);
					}else{
						butAddNewSurvey.setVisibility(View.GONE);
						llSurveyList.setVisibility(View.VISIBLE);
					}
					surveyFlag = false;
				} else {
					imgPlusMinusSurveyHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					butAddNewSurvey.setVisibility(View.GONE);
					llSurveyList.setVisibility(View.GONE);
					surveyFlag = true;
				}
			}
		});
		
		rlSurvey2017Header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (survey2017Flag) {
					imgPlusMinusSurvey2017Header.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					closeViews();
					// Same choice, driven by the 2019 QA flag.
					if(mpValObj.getQaFlag2019().equalsIgnoreCase("NO")){
						butAddNewServey2017.setVisibility(View.VISIBLE);
					}else{
						butAddNewServey2017.setVisibility(View.GONE);
						llSurvey2017List.setVisibility(View.VISIBLE);
					}
					survey2017Flag = false;
				} else {
					imgPlusMinusSurvey2017Header.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					butAddNewServey2017.setVisibility(View.GONE);
					llSurvey2017List.setVisibility(View.GONE);
					survey2017Flag = true;
				}
			}
		});

		rlSectionHeaderPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagPhone) {
					imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					closeViews();
					butAddPhone.setVisibility(View.VISIBLE);
					if (flagPhoneList) {
						llPhoneList.setVisibility(View.VISIBLE);
						// Delete hint only with more than one phone, as the long-press handler
						// requires.
						if(mpValObj.getArrayPhoneValues().size() > 1){
							sectionDeleteLabel.setText("Long press to delete");
							sectionDeleteLabel.setVisibility(View.VISIBLE);
						}
					}
					flagPhone = false;
				} else {
					imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					sectionDeleteLabel.setVisibility(View.GONE);
					llPhoneList.setVisibility(View.GONE);
					butAddPhone.setVisibility(View.GONE);
					flagPhone = true;
				}
			}
		});

		rlSectionHeaderAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagAddress) {
					imgPlusMinusAddressHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					butAddAddress.setVisibility(View.VISIBLE);
					closeViews();
					if (flagAddressList) {
						llAddressList.setVisibility(View.VISIBLE);
						// Delete hint only with more than one address, as the long-press handler
						// requires.
						if(mpValObj.getArrayAddressValues().size() > 1){
							sectionDeleteLabel.setText("Long press to delete");
							sectionDeleteLabel.setVisibility(View.VISIBLE);
						}
					}
					flagAddress = false;
				} else {
					imgPlusMinusAddressHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llAddressList.setVisibility(View.GONE);
					sectionDeleteLabel.setVisibility(View.GONE);
					butAddAddress.setVisibility(View.GONE);
					flagAddress = true;
				}
			}
		});
		rlSectionHeaderMembershipCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagMembershipCard) {
					imgPlusMinusMembershipCardHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					// The request button shows whenever the section opens; the list shows only
					// when there are card records.
					butAddNewRequest.setVisibility(View.VISIBLE);
					
					closeViews();
					if (flagMembershipCardList) {
						llMembershipCardList.setVisibility(View.VISIBLE);
						
					}
					flagMembershipCard = false;
				} else {
					imgPlusMinusMembershipCardHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llMembershipCardList.setVisibility(View.GONE);
					butAddNewRequest.setVisibility(View.GONE);
					flagMembershipCard = true;
				}
			}
		});
		rlLMRMembershipHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagLMRMembership) {
					imgPlusMinusLMRMembershipHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					
					// The add button shows when there are no memberships, or when the first
					// membership carries add flag 1; the other entries are not consulted.
					if(mpValObj.getArrayLmrMembershipValues().size() == 0){
						butAddNewLMR.setVisibility(View.VISIBLE);	
					}else{
						if(((MemberProfileValues.LmrMemberships) mpValObj.getArrayLmrMembershipValues().get(0)).getAddLMRFlag().equals("1")){
							butAddNewLMR.setVisibility(View.VISIBLE);		
						}else{
							butAddNewLMR.setVisibility(View.GONE);
						}
						}
					
					// The list is revealed only when setUI found memberships.
					if (flagLMRMembershipList) {
						llLMRMembershipList.setVisibility(View.VISIBLE);
					}
					
					
					closeViews();
					flagLMRMembership = false;
				} else {
					imgPlusMinusLMRMembershipHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llLMRMembershipList.setVisibility(View.GONE);
					butAddNewLMR.setVisibility(View.GONE);
					flagLMRMembership = true;
				}

			}
		});
		
		rlCommitteeParticipationHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagCommitteeParticipation) {
					imgPlusMinusCommitteeParticipationHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					
					if (flagCommitteeParticipationList) {
						llCommitteeParticipationList.setVisibility(View.VISIBLE);
					}
					
					// Users whose login type is Work Location never see the add-role button; every
					// other type does.
					if (((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equalsIgnoreCase("Work Location")) {
						butAddLeadership.setVisibility(View.GONE);
					}else{
						butAddLeadership.setVisibility(View.VISIBLE);
					}
					closeViews();
					flagCommitteeParticipation = false;
				} else {
					imgPlusMinusCommitteeParticipationHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llCommitteeParticipationList.setVisibility(View.GONE);
					butAddLeadership.setVisibility(View.GONE);
					flagCommitteeParticipation = true;
				}

			}
		});
		rlCtaScholarshipApplicationHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagCtaScholarshipApplication) {
					imgPlusMinusCtaScholarshipApplicationHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					
					if (flagCtaScholarshipApplicationList) {
						llCtaScholarshipApplicationList.setVisibility(View.VISIBLE);
					}
					
					closeViews();
					flagCtaScholarshipApplication = false;
				} else {
					imgPlusMinusCtaScholarshipApplicationHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llCtaScholarshipApplicationList.setVisibility(View.GONE);
					flagCtaScholarshipApplication = true;
				}

			}
		});
		
		rlCtaConferenceGrantHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagCtaConferenceGrant) {
					imgPlusMinusCtaConferenceGrantHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					
					if (flagCtaConferenceGrantList) {
						llCtaConferenceGrantList.setVisibility(View.VISIBLE);
					}
					
					closeViews();
					flagCtaConferenceGrant = false;
				} else {
					imgPlusMinusCtaConferenceGrantHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llCtaConferenceGrantList.setVisibility(View.GONE);
					flagCtaConferenceGrant = true;
				}

			}
		});
		
		
		rlCtaFoudationScholarshipHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagCtaFoudationScholarship) {
					imgPlusMinusCtaFoudationScholarshipHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					
					if (flagCtaFoudationScholarshipList) {
						llCtaFoudationScholarshipList.setVisibility(View.VISIBLE);
					}
					
					closeViews();
					flagCtaFoudationScholarship = false;
				} else {
					imgPlusMinusCtaFoudationScholarshipHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llCtaFoudationScholarshipList.setVisibility(View.GONE);
					flagCtaFoudationScholarship = true;
				}

			}
		});
		rlDemographicsHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagDemographics) {
					imgPlusMinusDemographicsHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					
					// Demographics always has one row from setUI, so its list is shown whenever
					// the section opens.
					if (flagDemographics) {
						llDemographicsList.setVisibility(View.VISIBLE);
					}
				
					
					
					closeViews();
					flagDemographics = false;
				} else {
					imgPlusMinusDemographicsHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llDemographicsList.setVisibility(View.GONE);
					flagDemographics = true;
				}

			}
		});
		
		rlSectionHeaderNote.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagNote) {
					imgPlusMinusNoteHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					// The note add button shows on opening regardless of existing notes.
					btnAddNote.setVisibility(View.VISIBLE);
					if (flagNoteList) {
						llNoteList.setVisibility(View.VISIBLE);
					}
					
					
					closeViews();
					flagNote = false;
				} else {
					imgPlusMinusNoteHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llNoteList.setVisibility(View.GONE);
					flagNote = true;
					btnAddNote.setVisibility(View.GONE);
				}

			}
		});
		rlSectionHeaderTask.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagTask) {
					imgPlusMinusTaskHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					butTaskAdd.setVisibility(View.VISIBLE);
					if (flagTaskList) {
						llTaskList.setVisibility(View.VISIBLE);
					}
					

					closeViews();
					flagTask = false;
				} else {
					imgPlusMinusTaskHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llTaskList.setVisibility(View.GONE);
					flagTask = true;
					butTaskAdd.setVisibility(View.GONE);
				}

			}
		});

		rlSectionHeaderRelation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagRelationship) {
					imgPlusMinusRelationshipHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					if (flagRelationshipList) {
						llRelationshipList.setVisibility(View.VISIBLE);
					}
					
					closeViews();
					flagRelationship = false;
				} else {
					imgPlusMinusRelationshipHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llRelationshipList.setVisibility(View.GONE);
					flagRelationship = true;
				}

			}
		});
		rlSectionHeaderRegistration.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagRegistration) {
					imgPlusMinusRegistrationHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					// The registration add button is hidden in both modes; the list shows only
					// when there are registrations.
					if (onlineFlag) {
						butRegistrationAdd.setVisibility(View.GONE);
					} else {

						butRegistrationAdd.setVisibility(View.GONE);
					}
					closeViews();
					flagRegistration = false;
					if (flagRegistrationList) {
						llRegistrationList.setVisibility(View.VISIBLE);
					}
					
				} else {
					imgPlusMinusRegistrationHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llRegistrationList.setVisibility(View.GONE);
					butRegistrationAdd.setVisibility(View.GONE);
					flagRegistration = true;
				}

			}
		});

		
		rlWorklocationHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagWorklocation) {
					imgPlusMinusWorklocationHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					closeViews();
					// Work location shows its list and add button whenever it opens, without
					// consulting flagWorklocationList.
					llWorklocationList.setVisibility(View.VISIBLE);
					butAddNewWorkLocation.setVisibility(View.VISIBLE);
					// Same long-press hint as the other sections: delete works only while more
					// than one record exists.
					if(mpValObj.getArrayWorklocationValues().size() > 1){
						sectionDeleteLabel.setText("Long press to delete..");
						sectionDeleteLabel.setVisibility(View.VISIBLE);
					}
					flagWorklocation = false;
				} else {
					imgPlusMinusWorklocationHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llWorklocationList.setVisibility(View.GONE);
					butAddNewWorkLocation.setVisibility(View.GONE);
					sectionDeleteLabel.setVisibility(View.GONE);
					flagWorklocation = true;
				}
			}
		});
		
		
		rlGiftSummery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagGift) {
					imgPlusMinusGiftSummaryHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					
					if (flagGiftSummaryList) {
						llGiftSummaryList.setVisibility(View.VISIBLE);
					}
					
					closeViews();
					flagGift = false;
				} else {
					imgPlusMinusGiftSummaryHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llGiftSummaryList.setVisibility(View.GONE);
					flagGift = true;
				}

			}
		});

		rlOrgHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagOrganization) {
					imgPlusMinusOrgHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					if (flagOrgList) {
						llOrgList.setVisibility(View.VISIBLE);
					}
					closeViews();
					flagOrganization = false;
				} else {
					imgPlusMinusOrgHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llOrgList.setVisibility(View.GONE);
					flagOrganization = true;
				}

			}
		});
		
		rlCurOrgHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// flagCurOrganization begins false, so the section opens only on the second tap
				// after start-up.
				if (flagCurOrganization) {
					imgPlusMinusCurOrgHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					if (flagCurOrgList) {
						llCurOrgList.setVisibility(View.VISIBLE);
					}
					closeViews();
					flagCurOrganization = false;
				} else {
					imgPlusMinusCurOrgHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llCurOrgList.setVisibility(View.GONE);
					flagCurOrganization = true;
				}
			}
		});

		rlPastOrgHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagPastOrganization) {
					imgPlusMinusPastOrgHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					if (flagPastOrgList) {
						llPastOrgList.setVisibility(View.VISIBLE);
					}
					closeViews();
					flagPastOrganization = false;
				} else {
					imgPlusMinusPastOrgHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llPastOrgList.setVisibility(View.GONE);
					flagPastOrganization = true;
				}

			}
		});
		
		rlCEUCreditsHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagCEUCredits) {
					imgPlusMinusCEUCreditsHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					// The content check uses flagCUECreditList, which setUI clears together with
					// flagCEUCredits when there are no credits.
					if (flagCUECreditList) {
						llCEUCreditsList.setVisibility(View.VISIBLE);
					}
					closeViews();
					flagCEUCredits = false;
				} else {
					imgPlusMinusCEUCreditsHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llCEUCreditsList.setVisibility(View.GONE);
					flagCEUCredits = true;
				}

			}
		});
		
		rlSelfRepCreditsHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagSelfRepCredits) {
					imgPlusMinusSelfRepCreditsHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					if (flagSelfRepCreditsList) {
						llSelfRepCreditsList.setVisibility(View.VISIBLE);
					}
					closeViews();
					flagSelfRepCredits = false;
				} else {
					imgPlusMinusSelfRepCreditsHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llSelfRepCreditsList.setVisibility(View.GONE);
					flagSelfRepCredits = true;
				}

			}
		});

		rlMembershipHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagMembership) {
					imgPlusMinusMembershipHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					if (flagMembershipList) {
						llMembershipList.setVisibility(View.VISIBLE);
					}
					closeViews();
					flagMembership = false;
				} else {
					imgPlusMinusMembershipHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llMembershipList.setVisibility(View.GONE);
					flagMembership = true;
				}

			}
		});
		
		rlMailingListHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flagMailingList) {
					imgPlusMinusMailingListHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					if (flagMailingListList) {
						llMailingListList.setVisibility(View.VISIBLE);
					}
					closeViews();
					flagMailingList = false;
				} else {
					imgPlusMinusMailingListHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					llMailingListList.setVisibility(View.GONE);
					flagMailingList = true;
				}

			}
		});
		
		// The application's edit-note flag is cleared here; the note row and edit-icon handlers in
		// setUI set it true before opening their screens.
		btnAddNote.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("BUTTON NOTE....",
						"BUTTON NOTE IS CLICKED>>>>>>>>>>>>>>>>>>>>>>>>>>");

				((ApplicattionStaffCaddie) getApplication())
						.setEditNoteFlag(false);
				Intent addNoteIntent = new Intent(MemberProfile.this,
						AddNoteTrackingActivity.class);
				addNoteIntent.putExtra("CST_KEY", cstKey);
				// Request code 10 is shared by the note, task, phone, address and registration
				// screens started for a result.
				startActivityForResult(addNoteIntent, 10);
			}
		});

		butTaskAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("BUTTON TaskAdd....",
						"BUTTON TASK IS CLICKED>>>>>>>>>>>>>>>>>>>>>>>>>>");

				Intent addTaskIntent = new Intent(MemberProfile.this,
						AddTask.class);
				startActivityForResult(addTaskIntent, 10);
			}
		});

		// Phone add clears the edit-phone flag; the edit icons on phone rows set it true and store
		// the row's index and keys first.
		butAddPhone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(SoapOperation.getTimeDifference(MemberProfile.this)){
					((ApplicattionStaffCaddie) getApplication()).setEditPhoneFlag(false);
					Intent addPhoneIntent = new Intent(MemberProfile.this,AddPhone.class);
					startActivityForResult(addPhoneIntent, 10);
				}else{
					startActivity(new Intent(MemberProfile.this, ExitLogoutActivity.class));
				}
			}
		});

		butRegistrationAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent eventRegistrationIntent = new Intent(MemberProfile.this,
						EventRegistration.class);
				
				startActivityForResult(eventRegistrationIntent, 10);
			}
		});
		
		// Email add clears the edit-email flag and, unlike phone and address, starts its screen
		// without expecting a result.
		butAddEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(SoapOperation.getTimeDifference(MemberProfile.this)){
					((ApplicattionStaffCaddie) getApplication()).setEditEmailFlag(false);
					Intent addEmailIntent = new Intent(MemberProfile.this,AddEmail.class);
					startActivity(addEmailIntent);
				}else{
					startActivity(new Intent(MemberProfile.this,ExitLogoutActivity.class));
				}
			}
		});

		butAddAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(SoapOperation.getTimeDifference(MemberProfile.this)){
					Intent addAddressIntent = new Intent(MemberProfile.this,AddAddress.class);
					startActivityForResult(addAddressIntent, 10);
				}else{
					startActivity(new Intent(MemberProfile.this,ExitLogoutActivity.class));
				}
			}
		});
		
		butAddNewRequest.setOnClickListener(new View.OnClickListener() {

           @Override
           public void onClick(View v) {
				if(SoapOperation.getTimeDifference(MemberProfile.this)){
               // The card request screen receives the member key as CstKey.
               Intent replacement_membershipcard = new Intent(MemberProfile.this,ReplacementMembershipCard.class).putExtra("CstKey", cstKey);
               startActivity(replacement_membershipcard);
				}else{
					startActivity(new Intent(MemberProfile.this,ExitLogoutActivity.class));
				}
           }
		});
		
		butAddLeadership.setOnClickListener(new View.OnClickListener() {

           @Override
           public void onClick(View v) {
        	   // Add role hands over the profile and key through the application and sets
        	   // FromAddRoll true; committee rows open the same screen with false and a
        	   // CommitteeKey.
        	   Intent addLeadershioIntent = new Intent(MemberProfile.this,AddLeadershipRole.class);
			   ((ApplicattionStaffCaddie) getApplication()).setMpVal(mpValObj);
			   ((ApplicattionStaffCaddie) getApplication()).setCst_key(cstKey);
			   addLeadershioIntent.putExtra("FromAddRoll", true);
            startActivity(addLeadershioIntent);
        	   
           }
		});
		
		
	}

	/**
* 
* This dispatchTouchEvent() method is overridden here to 
* listen touch events for handling left swipe and right swilpe
* This dispatchTouchEvent() will be called on touch events of the screen
* 
* **/
	@Override
	public boolean dispatchTouchEvent(MotionEvent touchevent) {
		// The touch is dispatched normally first, so clicks and scrolling still work; the value
		// returned to the platform comes from the swipe detector, always checked against the
		// address list.
		super.dispatchTouchEvent(touchevent);
		return swipeDetector.onTouch(llAddressList, touchevent);
	}

	/**
	 * Opens the mail chooser. butClk selects what is filled in: MainMailButton puts the member's
	 * email in the recipient array, OtherMailButton puts the profile label, converted from HTML,
	 * in the body. The main mail button is disabled while this runs.
	 */
	protected void sendEmail(String butClk) {
		System.out.println("button email clicked...........");

		// DISABLE BUTTON
		butMail.setEnabled(false);

		// The chooser is built when eMailId is not empty, and also when it is the literal text
		// null.
		if (eMailId.equals("null") || !eMailId.equals("")) {

			// CREATING INTENT TO SEND MAIL
			try {

				Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				emailIntent.setType("plain/text");

				if (butClk.equals("MainMailButton")) {

					/**
* 
* Assigning e-mail id to string array
* because e-mail application requires
* string array for sending mail
* 
* **/

					String toEmail[] = { eMailId };

					// ADD TO TO INTENT
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
							toEmail);
				}

				if (butClk.equals("OtherMailButton")) {

					// PROFILE TEXT AS MAIL BODY
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
							Html.fromHtml(mpValObj.getProfileLabel().toString()));
				}
				// The chooser has an empty title; a failure to start it is caught and reported by
				// toast.
				startActivity(Intent.createChooser(emailIntent, ""));
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						"Error in seading mail", Toast.LENGTH_LONG).show();
			}
		} else {
			// DISPLAY ERROR IN CONTEXT
			Toast.makeText(getApplicationContext(), "email id not available",
					Toast.LENGTH_LONG).show();
		}

		// ENABLE BUTTON
		butMail.setEnabled(true);
	}

	/**
	 * Resets one section to its closed look: plus icon, hidden list, hidden button. The caller
	 * stays responsible for the section's open flag.
	 */
	protected void closeViews(ImageView woImB, LinearLayout woTv,
			Button woLlL, boolean flag) {
		woImB.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		woTv.setVisibility(View.GONE);
		woLlL.setVisibility(View.GONE);
	}

	/**
	 * Fetches one member's profile over SOAP on MyTaskExecuteSearch's background thread and
	 * returns the raw response, or null. A refreshed token is parsed from the response and stored
	 * on the application; a response without a token counts as failure. When the session gate
	 * fails, ExitLogoutActivity is started and null is returned.
	 */
	public String executeSearchProfile(String token, String cstKey) {

		SoapObject request = null;

		boolean isRespReceived = false;

		SoapSerializationEnvelope envelope = null;

		String responseFlag = null;

		isRespReceived = SoapOperation.getTimeDifference(MemberProfile.this);

		if (isRespReceived) {

			// The request is the generic ExecuteMethod call, naming the service and the
			// profile-loading method; arguments travel as Name/Value pairs inside Parameter
			// elements.
			request = new SoapObject("http://www.avectra.com/2005/", "ExecuteMethod");

			request.addProperty("serviceName", "AVODIGYAMPWS");

			request.addProperty("methodName", "client_avo_load_individual_profile");

			// PARAMETERS

			SoapObject parameters = new SoapObject("http://www.avectra.com/2005/",
					"parameters");

			SoapObject parameter1 = new SoapObject("http://www.avectra.com/2005/",
					"Parameter");

			SoapObject parameter2 = new SoapObject("http://www.avectra.com/2005/",
					"Parameter");

			// PROPERTIES TO OBJECT

			parameter1.addProperty("Name", "cstkey");

			// cstkey is the member to load.
			parameter1.addProperty("Value", cstKey);

			// cstkeyloginuser identifies the logged-in user to the service.
			String cstKeyLoginUser = ((ApplicattionStaffCaddie) getApplication())
					.getLoginUserCstKeyForLMR();

			parameter2.addProperty("Name", "cstkeyloginuser");

			parameter2.addProperty("Value", cstKeyLoginUser);

			parameters.addSoapObject(parameter1);
			parameters.addSoapObject(parameter2);

			request.addSoapObject(parameters);

			// A SOAP 1.1 envelope carries the request.
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

			envelope.setOutputSoapObject(request);

			// AUTHORIZATION TOKEN

			envelope.headerOut = new Element[1];

			// The single header element carries the current token; see buildAuthHeader.
			envelope.headerOut[0] = buildAuthHeader(token);

			System.out.println("request to web validate..." + request.toString());

			// SOAP CALLING

			String response = null;

			responseFlag = null;

			// SOAP REQUEST SEND AND GET RESPONSE

			response = SoapOperation.soapCall(envelope,
					"http://www.avectra.com/2005/ExecuteMethod");

			// PARSING RESPONSE

			responseFlag = new XMLParser().getAuthToken(response);

			// Success is judged by the presence of a token: the new token replaces the
			// application's and the whole response is returned for parsing; otherwise null goes
			// back and MyTaskExecuteSearch shows No data found.
			if (responseFlag != null) {

				// SETTING TOKEN TO APPLICATION CLASS

				((ApplicattionStaffCaddie) getApplication())
						.setToken(responseFlag);

				responseFlag = response;

			}

		} else {

			startActivity(new Intent(MemberProfile.this,
					ExitLogoutActivity.class));
		}

		return responseFlag;

	}

	/**
	 * Builds the SOAP header element wrapping the token text in a Token child, in the service's
	 * namespace; executeSearchProfile and MyTaskSyncProfile attach it as the only header.
	 */
	private Element buildAuthHeader(String token) {

		Element h = new Element().createElement("http://www.avectra.com/2005/",
				"AuthorizationToken ");

		Element token1 = new Element().createElement("http://www.avectra.com/2005/",
				"Token");

		token1.addChild(Node.TEXT, token);

		h.addChild(Node.ELEMENT, token1);

		return h;

	}

	/**
	 * Decodes an image scaled down by a power of two so both sides stay at least about 140 pixels.
	 * A 1000 by 800 image: halving gives 500 by 400, both at least 140, so scale becomes 2;
	 * halving again gives 250 by 200, scale 4; the next test needs 125, below 140, so decoding
	 * uses 4 and yields about 250 by 200. A missing file returns null.
	 */
	private Bitmap decodeFile(File f) {
		try {
			// decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			// First pass reads only the dimensions, without allocating pixels.
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(new FileInputStream(f), null, o);

			// Find the correct scale value. It should be the power of 2.
			final int REQUIRED_SIZE = 140;
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			while (true) {
				if (width_tmp / scale / 2 < REQUIRED_SIZE
						|| height_tmp / scale / 2 < REQUIRED_SIZE) {
					break;
				}
				scale *= 2;
			}

			// decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			// Second pass decodes with inSampleSize from a new stream, because the first stream
			// has been read.
			return BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
		} catch (FileNotFoundException e) {
		}
		return null;

	}


	/**
	 * Fills every section from the first profile in the list and wires each row's handlers; it
	 * appends rows to the section lists without clearing them. For each section, records present
	 * make the plus icon visible and add one row per record with the last row's spacer hidden; no
	 * records clears the section's content flag and hides the icon, so a header tap reveals
	 * nothing.
	 */
	public void setUI(ArrayList<MemberProfileValues> arrayProfileDetails)
	{		



		MemberProfileValues objMpv=new MemberProfileValues();
		// Only the first profile is used.
		objMpv=arrayProfileDetails.get(0);
		mpValObj=new MemberProfileValues();
		// Inner-class instances need an enclosing object, so the scratch address, email and phone
		// records are created from a new profile before mpValObj is pointed at the real one; the
		// delete methods later replace them with real records.
		adsObj=mpValObj.new AddressValues();
		emailObj=mpValObj.new EmailValues();
		phoObj=mpValObj.new PhoneValues();
		mpValObj=objMpv;
		// The application's comma-separated organization keys, for example a,b,c, become a
		// three-element localOrgArrayList.
		String orgKeys=((ApplicattionStaffCaddie) getApplication()).getIndOrgKey();
	
		if(orgKeys!=null || !(orgKeys.equalsIgnoreCase(""))){
			String[] separatedOrgKeys = orgKeys.split(",");
			localOrgArrayList=new ArrayList<String>(Arrays.asList(separatedOrgKeys));
		}
		
		((ApplicattionStaffCaddie) getApplication()).setIndCstKeyForWorkLocation(mpValObj.getCst_key());
		
		((ApplicattionStaffCaddie) getApplication()).setMpVal(mpValObj);

		// The header edit icon opens UpdateIndividual with Individual true; the demographics edit
		// icon opens the same screen with false.
		ImageView imgEditIndividual=(ImageView)findViewById(R.id.imgEditIndividual);
		imgEditIndividual.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean flagForinternetConnect = SoapOperation.getTimeDifference(MemberProfile.this);
				if(flagForinternetConnect){
					startActivity(new Intent(MemberProfile.this, UpdateIndividual.class).putExtra("Individual", true));
				}else{
					startActivity(new Intent(MemberProfile.this, ExitLogoutActivity.class));
				}
			}
		});

		// Offline, the photo comes from offline_data/<cstKey>/img_<cstKey>.jpeg, written when the
		// profile was downloaded; online the image view keeps its layout image.
		if(!onlineFlag)
		{
			File file=new File(getApplicationContext().getFilesDir().toString(),"/offline_data/" + cstKey +"/img_" + cstKey +".jpeg");

			// decodeFile returns null for a missing file, which falls back to the placeholder
			// drawable.
			Bitmap bm = decodeFile(file);

			if(bm != null)
			{
				BitmapDrawable b1 = new BitmapDrawable(getApplication().getResources(),bm);

				imgViewPerson.setImageDrawable(b1);
				imgViewPerson.setVisibility(View.VISIBLE);
			}
			else
			{
				imgViewPerson.setImageDrawable( getResources().getDrawable(R.drawable.dummy_person));	
			}

		}

		// With both names present the display name is first name, space, last name; with only a
		// last name it is the last name; any other combination leaves nameStr as it was, initially
		// empty, which hides the name views below.
		if(mpValObj.getFirstName().length() > 0 && mpValObj.getLastName().length() >0 )
			nameStr = mpValObj.getFirstName() + " " +mpValObj.getLastName();
		else if(mpValObj.getFirstName().length() < 1 && mpValObj.getLastName().length() >0)
			nameStr = mpValObj.getLastName(); 

		((ApplicattionStaffCaddie)getApplication()).setProfileName(nameStr);

		if(nameStr.trim().length() > 0)
		{
			txtPersonName.setText(nameStr);
		}
		else
		{
			txtPersonName.setVisibility(View.GONE);
		}
		// The member ID line shows only when non-blank.
		if(mpValObj.getCstID().trim().length() > 0)
		{
			txtCtaId.setText(mpValObj.getCstID());
			txtCtaId.setVisibility(View.VISIBLE);
		}
		else
		{
			txtCtaId.setVisibility(View.GONE);
		}

		// Positions are joined with newlines for the header: the first non-empty position starts
		// the text and later non-blank ones are appended, so positions A, blank, B give A and B on
		// two lines.
		if(mpValObj.getArrayCommitteeProfileValues().size()>0){
			String cmcProfilePosition="";
			for(int i=0; i<mpValObj.getArrayCommitteeProfileValues().size();i++){
				if(cmcProfilePosition.trim().length()==0){
					cmcProfilePosition=mpValObj.getArrayCommitteeProfileValues().get(i).getCmcProfilePosition();
				}else{
					if(mpValObj.getArrayCommitteeProfileValues().get(i).getCmcProfilePosition().trim().length()!=0){
						cmcProfilePosition=cmcProfilePosition +"\n"+ mpValObj.getArrayCommitteeProfileValues().get(i).getCmcProfilePosition();
					}
				}

				// Visibility and text are set on every pass, so the final joined text is what
				// stays.
				txtCommitteeParticipationsInHeader.setVisibility(View.VISIBLE);
				txtCommitteeParticipationsInHeader.setText(cmcProfilePosition);
			}

		}
		
		// The primary local doubles as the designation line and is hidden when blank.
		if(mpValObj.getPrimaryLMR().trim().length() != 0){
			txtPersonDesignation.setText(mpValObj.getPrimaryLMR());
		}
		else
		{
			txtPersonDesignation.setVisibility(View.GONE);
		}

		if(nameStr.trim().length() > 0)
		{
			txtProfilePersonName.setVisibility(View.VISIBLE);
			txtProfilePersonName.setText(nameStr);

		}
		else
		{
			txtProfilePersonName.setVisibility(View.GONE);
		}
		if(mpValObj.getPrimaryWL().trim().length() != 0){
			txtPersonOrganisation.setText(mpValObj.getPrimaryWL());
		}
		else
		{
			txtPersonOrganisation.setVisibility(View.GONE);
		}

		// The view named for age shows the membership category.
		if(mpValObj.getMembershipCategory().trim().length() != 0){
			txtPersonAge.setText(mpValObj.getMembershipCategory());
		}else{
			txtPersonAge.setVisibility(View.GONE);
		}

		// Score text: score 12 with level Gold gives Score: 12 | Gold, and a score without a level
		// gives Score: 12.
		String show = "";
		if(mpValObj.getScore().length() > 0)
		{
			if(mpValObj.getRecognitionLevel().length() > 0)
				show = "Score: " + mpValObj.getScore() + " | " + mpValObj.getRecognitionLevel();
			else
				show = "Score: " + mpValObj.getScore(); 
		}
		else
		{
			if(mpValObj.getRecognitionLevel().length() > 0)
				show = "Score: 0 "+ mpValObj.getScore() + " | " + mpValObj.getRecognitionLevel();
			else
				show =  "";
		}
		// Primary email and phone, used by the mail, contact and profile lines.
		eMailId = mpValObj.getEmail();
		callNumber = mpValObj.getPhone();
		// A blank email greys out and disables the main mail button; a blank number does the same
		// to the call button.
		if(eMailId.trim().length() == 0)
		{
			butMail.setBackgroundResource(R.drawable.button_disable_bg);
			butMail.setEnabled(false);
		}
		if(callNumber.trim().length() == 0)
		{
			butCall.setBackgroundResource(R.drawable.button_disable_bg);
			butCall.setEnabled(false);

		}
		// Bio text, or when empty a hidden icon and a cleared content flag.
		if(mpValObj.getBIO().length() > 0)
		{
			txtBioContent.setText(mpValObj.getBIO());
			imgPlusMinusBioHeader.setVisibility(View.VISIBLE);
		}
		else
		{
			flagBioList = false;
			txtBioContent.setVisibility(View.GONE);
			imgPlusMinusBioHeader.setVisibility(View.INVISIBLE);
		}

		// The profile section has content when there is a profile label, any committee position or
		// a primary local.
		if((mpValObj.getProfileLabel().length() > 0) || (mpValObj.getArrayCommitteeProfileValues().size()>0) ||(mpValObj.getPrimaryLMR().trim().length() != 0) )
		{
			
			// Here positions are joined with a comma and two spaces, for example A,  B, and the
			// position line shows only when the result is non-blank.
			String cmcProfilePosition="";
			if(mpValObj.getArrayCommitteeProfileValues().size()>0){
				for(int i=0; i<mpValObj.getArrayCommitteeProfileValues().size();i++){
					if(cmcProfilePosition.trim().length()==0){
						cmcProfilePosition=mpValObj.getArrayCommitteeProfileValues().get(i).getCmcProfilePosition();
					}else{
						if(mpValObj.getArrayCommitteeProfileValues().get(i).getCmcProfilePosition().trim().length()!=0){
							cmcProfilePosition=cmcProfilePosition+",  "+mpValObj.getArrayCommitteeProfileValues().get(i).getCmcProfilePosition();
						}
					}
				}
			
				if(cmcProfilePosition.trim().length()!=0){
					txtProfileContent.setVisibility(View.VISIBLE);
					txtProfileContent.setText(cmcProfilePosition);
				}else{
					txtProfileContent.setVisibility(View.GONE);
				}
			}else{
				txtProfileContent.setVisibility(View.GONE);
			}
			
			// The profile's mail button sends the profile label as the mail body through the
			// OtherMailButton branch of sendEmail.
			imgMailButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					boolean flagForinternetConnect = SoapOperation.getTimeDifference(MemberProfile.this);
					if(flagForinternetConnect){

						sendEmail("OtherMailButton");
					}else{
						startActivity(new Intent(MemberProfile.this, ExitLogoutActivity.class));
					}
				}
			});

			//----------- TO ADD THE CONTACT IN PHONE BOOK ----
			imgContactButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					boolean flagForinternetConnect = SoapOperation.getTimeDifference(MemberProfile.this);
					if(flagForinternetConnect){
						// Contacts are inserted as one batch: a raw contact with no account, then
						// data rows that point back to it.
						ArrayList <ContentProviderOperation> operationList = new ArrayList <ContentProviderOperation> ();

						// CREATING A NEW RAW CONTACT
						ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI);
						builder.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null);
						builder.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null);
						operationList.add(builder.build());

						// ADDING EACH VALUE TO A ROW
						builder = ContentProviderOperation. newInsert(ContactsContract.Data.CONTENT_URI);
						// Back reference 0 means the raw contact id produced by the first
						// operation of the same batch.
						builder.withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0);
						builder.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
						// The display name is first name, space, last name; concatenation never
						// yields null, so this row is always added.
						String lastName = mpValObj.getFirstName() +" "+ mpValObj.getLastName();
						if(lastName !=null)
						{	
							builder.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,lastName );
							operationList.add(builder.build());
						}

						builder = ContentProviderOperation. newInsert(ContactsContract.Data.CONTENT_URI);
						builder.withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0);
						builder.withValue(ContactsContract.Data.MIMETYPE,ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
						// The number is stored with the mobile type.
						if(mpValObj.getPhone()!=null)
						{
							builder.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER,mpValObj.getPhone());
							builder.withValue(ContactsContract.CommonDataKinds.Phone.TYPE,ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
							operationList.add(builder.build());

						}

						try
						{
							// applyBatch applies all operations together; a failure shows its
							// message by toast.
							getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
							Toast.makeText(getApplicationContext()," Contact added to phone book.."  ,Toast.LENGTH_SHORT).show();
						}
						catch(Exception e)
						{
							e.printStackTrace();
							Toast.makeText(getApplicationContext(), "Exception: " + e.getMessage(),Toast.LENGTH_SHORT).show();
						}
					}else{
						startActivity(new Intent(MemberProfile.this, ExitLogoutActivity.class));
					}
				}
			});

			// ---------- TO ADD CONTACT IN PHONE BOOK END -----

			if(eMailId.length() > 0)
			{
				// The email and phone lines show only when non-empty.
				txtProfileEmail.setText(eMailId);
				txtProfileEmail.setVisibility(View.VISIBLE);
			}
			else
			{
				txtProfileEmail.setVisibility(View.GONE);
			}
			if(callNumber.length() > 0)
			{
				txtProfilePhone.setText(callNumber);
				txtProfilePhone.setVisibility(View.VISIBLE);
			}
			else
			{
				txtProfilePhone.setVisibility(View.GONE);
			}

			// Primary local line inside the profile block.
			if(mpValObj.getPrimaryLMR().trim().length() != 0){
				txtLocal.setVisibility(View.VISIBLE);
				txtLocal.setText(mpValObj.getPrimaryLMR());
			}
			else
			{
				txtLocal.setVisibility(View.GONE);
			}

			imgPlusMinusProfileHeader.setVisibility(View.VISIBLE);
		}
		else
		{
			// No profile content: the contact block and text are hidden, the icon made invisible
			// and the content flag cleared.
			rlTxtContainer.setVisibility(View.GONE);
			txtProfileContent.setVisibility(View.GONE);

			imgPlusMinusProfileHeader.setVisibility(View.INVISIBLE);
			flagProfileList = false;
		}

		// A QA flag of YES adds a single Q&A row to the first survey list, reusing the
		// registration row layout with the dates hidden and the arrow shown.
		if(mpValObj.getQAFlag().equalsIgnoreCase("YES")){
			LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view2 = li.inflate(R.layout.registration_list_items, null);

			TextView txtRegTitle = (TextView)view2.findViewById(R.id.txtEventTitleDetail);
			TextView txtstartDate = (TextView)view2.findViewById(R.id.txtEventStartDateDetail);
			TextView txtendDate = (TextView)view2.findViewById(R.id.txtEventEndDateDetail);
			ImageView imgArrow=(ImageView)view2.findViewById(R.id.imgArrow);
			imgArrow.setVisibility(View.VISIBLE);
			txtRegTitle.setText("Q & A 2016");
			TextView txtLineSpacer = (TextView)view2.findViewById(R.id.txtLineSpacer);


			txtstartDate.setVisibility(View.GONE);
			txtendDate.setVisibility(View.GONE);

			txtLineSpacer.setVisibility(View.GONE);

			// Tapping the row opens the survey display with Display true, after the connection and
			// session checks.
			view2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(isInternetPresent){
						boolean flagForinternetConnect = SoapOperation.getTimeDifference(MemberProfile.this);
						if(flagForinternetConnect){
							Intent cctr = new Intent(MemberProfile.this, CTASurveyDisplay.class);
							cctr.putExtra("cstKey", cstKey);
							cctr.putExtra("Display", true);
							startActivity(cctr);
						}else{
							startActivity(new Intent(MemberProfile.this, ExitLogoutActivity.class));
						}
					}else{
						Toast.makeText(MemberProfile.this, "Please check the internet connection ..", Toast.LENGTH_SHORT).show();
					}
				}
			});
			llSurveyList.addView(view2);
		}
		else{
			// Otherwise the 2017 survey icon is hidden here; the next block makes it visible again
			// when the 2019 flag is YES.
			imgPlusMinusSurvey2017Header.setVisibility(View.INVISIBLE);
		}

		// A 2019 QA flag of YES adds one feedback row to the 2017 list, labelled by survey type,
		// with the same type-to-screen mapping as the add button.
		if(mpValObj.getQaFlag2019().equalsIgnoreCase("YES")){
			LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view2 = li.inflate(R.layout.survey_2017_layout, null);
			imgPlusMinusSurvey2017Header.setVisibility(View.VISIBLE);
			TextView txtFeedbackSurvey = (TextView)view2.findViewById(R.id.txtSurveyFeedback);
			if(mpValObj.getSurveyType().equalsIgnoreCase("HigherED")){
				txtFeedbackSurvey.setText("Q&A HigherED 21-22");	
			}
			else if(mpValObj.getSurveyType().equalsIgnoreCase("ESP2018")){
				txtFeedbackSurvey.setText("Q&A ESP 21-22");	
			}
			
			else if(mpValObj.getSurveyType().equalsIgnoreCase("K12")){
					txtFeedbackSurvey.setText("Q&A K12 21-22");	
			}
			else{
				txtFeedbackSurvey.setText("Q&A 21-22");
			}
			view2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(isInternetPresent){
						boolean flagForinternetConnect = SoapOperation.getTimeDifference(MemberProfile.this);
						if(flagForinternetConnect){
							Intent cctr;
							if(mpValObj.getSurveyType().equalsIgnoreCase("HigherED")){
								cctr= new Intent(MemberProfile.this, NewCTAHigherEd_CCA_Servey2019.class);
							}else if(mpValObj.getSurveyType().equalsIgnoreCase("ESP2018")){
								cctr= new Intent(MemberProfile.this, NewCTA_ESP_Servey2019.class);
							}
							else if(mpValObj.getSurveyType().equalsIgnoreCase("K12")){
								cctr= new Intent(MemberProfile.this, NewCTACertificatedServey2019.class);
							}
							else{
								cctr= new Intent(MemberProfile.this, NewCTACertificatedServey2019.class);
							}
							cctr.putExtra("cstKey", cstKey);
							cctr.putExtra("Display", true);
							startActivity(cctr);
						}else{
							startActivity(new Intent(MemberProfile.this, ExitLogoutActivity.class));
						}
					}else{
						// Without a connection the icon is hidden and a toast shown.
						imgPlusMinusSurvey2017Header.setVisibility(View.INVISIBLE);
						Toast.makeText(MemberProfile.this, "Please check the internet connection ..", Toast.LENGTH_SHORT).show();
					}
				}
			});
			llSurvey2017List.addView(view2);
		}

		// Registration rows list event titles only; dates and the arrow are hidden.
		if(mpValObj.getArrayRegistrationValues().size() > 0)
		{	
			imgPlusMinusRegistrationHeader.setVisibility(View.VISIBLE);
			for(int i = 0; i < mpValObj.getArrayRegistrationValues().size(); i++)
			{
				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view2 = li.inflate(R.layout.registration_list_items, null);

				TextView txtRegTitle = (TextView)view2.findViewById(R.id.txtEventTitleDetail);
				TextView txtstartDate = (TextView)view2.findViewById(R.id.txtEventStartDateDetail);
				TextView txtendDate = (TextView)view2.findViewById(R.id.txtEventEndDateDetail);
				ImageView  imgArrow=(ImageView)view2.findViewById(R.id.imgArrow);
				imgArrow.setVisibility(View.GONE);

				txtstartDate.setVisibility(View.GONE);
				txtendDate.setVisibility(View.GONE);

				TextView txtLineSpacer = (TextView)view2.findViewById(R.id.txtLineSpacer);

				txtRegTitle.setText(mpValObj.getArrayRegistrationValues().get(i).getEventTitle());

				// The last row hides its spacer so no divider trails the list; the same rule
				// recurs in most sections below.
				if(i == mpValObj.getArrayRegistrationValues().size() - 1)
					txtLineSpacer.setVisibility(View.GONE);

				llRegistrationList.addView(view2);	
			}
		}
		else
		{
			flagRegistrationList = false;
			imgPlusMinusRegistrationHeader.setVisibility(View.INVISIBLE);
			llRegistrationList.setVisibility(View.GONE);
		}

		// Work-location rows show organization and role, each hidden when blank, with an edit icon
		// and long-press delete.
		if(mpValObj.getArrayWorklocationValues().size()>0)
		{
			imgPlusMinusWorklocationHeader.setVisibility(View.VISIBLE);
			for(int i=0;i<mpValObj.getArrayWorklocationValues().size();i++)
			{
				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = li.inflate(R.layout.registration_list_items, null);

				TextView txtOrganization = (TextView)view.findViewById(R.id.txtEventTitleDetail);
				TextView txtRole = (TextView)view.findViewById(R.id.txtEventStartDateDetail);
				TextView txtEnd = (TextView)view.findViewById(R.id.txtEventEndDateDetail);
				txtEnd.setVisibility(View.GONE);
				ImageView imgEdit=(ImageView)view.findViewById(R.id.imgEditWorklocation);
				TextView txtLine = (TextView)view.findViewById(R.id.txtLineSpacer);
				imgEdit.setVisibility(View.VISIBLE);
				
				// The loop index is captured in a final local so the listener edits the row it was
				// built for.
				final int index=i;
				imgEdit.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The chosen work location is handed to the update screen through the
						// application, together with Flag Update.
						MemberProfileValues.Worklocation wkobj = mpValObj.getArrayWorklocationValues().get(index);
						((ApplicattionStaffCaddie)getApplication()).setWorklocationObj(wkobj);
						startActivity(new Intent(MemberProfile.this, UpdateWorkLocation.class).putExtra("Flag", "Update"));
					}
				}); 
				
				final String ixoKey = mpValObj.getArrayWorklocationValues().get(i).getIxoKey();
				
				view.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						// Long press deletes only when at least two work locations exist; the last
						// one cannot be deleted.
						if(mpValObj.getArrayWorklocationValues().size()>1){
							deleteWorkLocation(ixoKey,authToken);
						}else{
							Toast.makeText(MemberProfile.this, "Can not delete single record..", Toast.LENGTH_SHORT).show();
						}
						// Returning false leaves the long press unconsumed.
						return false;
					}
				});
				
				if(mpValObj.getArrayWorklocationValues().get(i).getOrganizationName().trim().length()>0)
				{
					txtOrganization.setText(mpValObj.getArrayWorklocationValues().get(i).getOrganizationName());
				}else{
					txtOrganization.setVisibility(View.GONE);
				}

				if(mpValObj.getArrayWorklocationValues().get(i).getRole().trim().length()>0)
				{
					txtRole.setText(mpValObj.getArrayWorklocationValues().get(i).getRole());
				}else{
					txtRole.setVisibility(View.GONE);
				}
				String sdate=mpValObj.getArrayWorklocationValues().get(i).getStartDate().split("T")[0];

				if(i == mpValObj.getArrayWorklocationValues().size() - 1)
					txtLine.setVisibility(View.GONE);

				// Each row is tagged with its key; MyDeleteTask finds and removes the row by that
				// same key after a successful delete.
				view.setTag(mpValObj.getArrayWorklocationValues().get(i).getIxoKey());
				llWorklocationList.addView(view);

			}
		}
		else{
			flagWorklocationList=false;
			imgPlusMinusWorklocationHeader.setVisibility(View.INVISIBLE);
			llWorklocationList.setVisibility(View.GONE);
		}

		if(mpValObj.getArrayEmailValues().size() > 0)	
		{
			imgPlusMinusEmailHeader.setVisibility(View.VISIBLE);
			for(int i = 0; i < mpValObj.getArrayEmailValues().size(); i++)	
			{		
				((ApplicattionStaffCaddie)getApplication()).setEditEmailFlag(false);

				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// One email row per address, with edit icon, tap-to-mail, long-press delete and a
				// primary marker.
				View view2 = li.inflate(R.layout.email_list_item, null);
				ImageView imgEdit=(ImageView)view2.findViewById(R.id.imgEditEmail);
				imgEdit.setVisibility(View.VISIBLE);
				TextView txtEmail = (TextView)view2.findViewById(R.id.txtEmail);
				TextView txtUserType = (TextView)view2.findViewById(R.id.txtEmailType);
				LinearLayout llPrimary = (LinearLayout)view2.findViewById(R.id.llPrimary);

				// Tapping the address mails it directly after the session check.
				final  String emailAdds = mpValObj.getArrayEmailValues().get(i).getEmail(); 
				txtEmail.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						boolean flagForinternetConnect = SoapOperation.getTimeDifference(MemberProfile.this);
						if(flagForinternetConnect){
							sendEmailFromSection(emailAdds);
						}else{
							startActivity(new Intent(MemberProfile.this, ExitLogoutActivity.class));
						}
					}
				});

				final String emailKey=mpValObj.getArrayEmailValues().get(i).getEml_key();
				view2.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View arg0) {
						// Deletion needs two or more emails; deleteEmail receives the current
						// authToken.
						if(mpValObj.getArrayEmailValues().size()>1){
							deleteEmail(emailKey,authToken);
						}else{
							Toast.makeText(MemberProfile.this, "Can not delete single record..", Toast.LENGTH_SHORT).show();
						}
						return false;
					}
				});




				final int index = i;
				// Edit hands the profile, the row index, the member key and the email key to
				// AddEmail through the application and sets the edit flag.
				imgEdit.setOnClickListener(new View.OnClickListener() {					

					@Override
					public void onClick(View v) {

						((ApplicattionStaffCaddie)getApplication()).setEditEmailFlag(true);
						((ApplicattionStaffCaddie)getApplication()).setMpVal(mpValObj);
						((ApplicattionStaffCaddie)getApplication()).setIndex(index);

						((ApplicattionStaffCaddie)getApplication()).setCst_key(mpValObj.getCst_key());
						String id=emailKey;
						((ApplicattionStaffCaddie)getApplication()).setEmail_key(id);

						Intent emailinsert=new Intent(getApplicationContext(), AddEmail.class);
						startActivity(emailinsert);
					}
				});


				// Entries flagged insert were added on the device and show their added date.
				if(mpValObj.getArrayEmailValues().get(i).getFlagWhenAdded().equals("insert"))
				{
					TextView txtAddedDate  = (TextView)view2.findViewById(R.id.txtAddedOnDate);
					txtAddedDate.setVisibility(View.VISIBLE);
					txtAddedDate.setText(" Added On - "+mpValObj.getArrayEmailValues().get(i).getDateWhenAdded());

				}




				TextView txtLineSpacer = (TextView)view2.findViewById(R.id.txtLineSpacer);

				// Non-blank addresses are underlined as links.
				if(mpValObj.getArrayEmailValues().get(i).getEmail().trim().length() != 0){
					String content = mpValObj.getArrayEmailValues().get(i).getEmail();
					SpannableString contentText = new SpannableString(content);
					contentText.setSpan(new UnderlineSpan(), 0, contentText.length(), 0);
					txtEmail.setText(contentText);
				}
				txtUserType.setText(mpValObj.getArrayEmailValues().get(i).getEmail_type());

				// The primary marker shows for a primary flag of 1.
				if(mpValObj.getArrayEmailValues().get(i).getEmail_primaryFlag() == 1)
					llPrimary.setVisibility(View.VISIBLE);


				if(i == mpValObj.getArrayEmailValues().size() - 1)
					txtLineSpacer.setVisibility(View.GONE);
				// Tagged with eml_key, the same key deleteEmail receives.
				view2.setTag(mpValObj.getArrayEmailValues().get(i).getEml_key());
				llEmailList.addView(view2);	
			}
		}
		else
		{
			flagEmailList = false;
			imgPlusMinusEmailHeader.setVisibility(View.INVISIBLE);
			llEmailList.setVisibility(View.GONE);
		}

		if(mpValObj.getArrayPhoneValues().size() > 0)
		{
			imgPlusMinusPhoneHeader.setVisibility(View.VISIBLE);
			for(int i = 0; i < mpValObj.getArrayPhoneValues().size(); i++)
			{	

				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Phone rows mirror email rows: type, number, primary marker, edit icon and
				// long-press delete.
				View view2 = li.inflate(R.layout.phone_list_item, null);

				TextView txtType = (TextView)view2.findViewById(R.id.txtPhoneType);
				TextView txtPno = (TextView)view2.findViewById(R.id.phoneNo);
				TextView txtPrimaryFlag = (TextView)view2.findViewById(R.id.txtPhonePrimaryFlag);
				ImageView imgPrimary = (ImageView)view2.findViewById(R.id.imgPrimary);

				// Keys and values are captured per row for the listeners.
				final String cph_key=mpValObj.getArrayPhoneValues().get(i).getPhn_key();
				final String cph_Number=mpValObj.getArrayPhoneValues().get(i).getPhone();
				final String cph_type=mpValObj.getArrayPhoneValues().get(i).getType();

				view2.setOnLongClickListener(new View.OnLongClickListener() {


					@Override
					public boolean onLongClick(View arg0) {
						// The last phone cannot be deleted.
						if(mpValObj.getArrayPhoneValues().size()>1){
							deletePhone(cph_key,authToken);
						}else{
							Toast.makeText(MemberProfile.this, "Can not delete single record..", Toast.LENGTH_SHORT).show();
						}

						return false;
					}
				});

				System.out.println("<<<<<<<< CPH KEY >>>>>>>>>>>"+cph_key);
				ImageView imgEdit=(ImageView)view2.findViewById(R.id.imgEditPhone);
				imgEdit.setVisibility(View.VISIBLE);
				final int index = i;
				// Edit stores the profile, index, member key and phone key on the application and
				// opens AddPhone for a result.
				imgEdit.setOnClickListener(new View.OnClickListener() {					

					@Override
					public void onClick(View v) {

						((ApplicattionStaffCaddie)getApplication()).setEditPhoneFlag(true);
						((ApplicattionStaffCaddie)getApplication()).setMpVal(mpValObj);
						((ApplicattionStaffCaddie)getApplication()).setIndex(index);

						((ApplicattionStaffCaddie)getApplication()).setCst_key(mpValObj.getCst_key());
						((ApplicattionStaffCaddie)getApplication()).setPhphnkey(cph_key);
						Intent Phoneinsert=new Intent(MemberProfile.this,AddPhone.class);
						startActivityForResult(Phoneinsert,10);
					}


				});
				// Phones added on the device show their added date.
				if(mpValObj.getArrayPhoneValues().get(i).getFlagWhenAdded().equals("insert"))
				{
					TextView txtAddeedDate  = (TextView)view2.findViewById(R.id.txtAddedOnDate);
					txtAddeedDate.setVisibility(View.VISIBLE);
					txtAddeedDate.setText(" Added On - "+mpValObj.getArrayPhoneValues().get(i).getDateWhenAdd());

				}



				TextView txtLineSpacer = (TextView)view2.findViewById(R.id.txtLineSpacer);

				txtType.setText(mpValObj.getArrayPhoneValues().get(i).getType());
				if(mpValObj.getArrayPhoneValues().get(i).getPhone().trim().length() != 0){
					String content = mpValObj.getArrayPhoneValues().get(i).getPhone();
					SpannableString contentText = new SpannableString(content);
					contentText.setSpan(new UnderlineSpan(), 0, contentText.length(), 0);
					txtPno.setText(content);
				}
				mpValObj.getArrayPhoneValues().get(i).getPhonePrimaryFlag();

				Log.e("primaey .. ",""+mpValObj.getArrayPhoneValues().get(i).getPhonePrimaryFlag());
				LinearLayout llPrimary=(LinearLayout)view2.findViewById(R.id.llPrimary);
				// The primary flag is parsed from text: 1 shows the marker and any other number
				// hides it; text that is not a number throws NumberFormatException out of setUI.
				if(Integer.parseInt(mpValObj.getArrayPhoneValues().get(i).getPhonePrimaryFlag().toString())==1)
				{
					Log.e("primaey .phone. ",""+mpValObj.getArrayPhoneValues().get(i).getPhonePrimaryFlag());
					llPrimary.setVisibility(View.VISIBLE);
				}
				else{
					llPrimary.setVisibility(View.GONE);
				}
				if(i == mpValObj.getArrayPhoneValues().size() - 1)
					txtLineSpacer.setVisibility(View.GONE);
				// Tagged with phn_key, the same key deletePhone receives.
				view2.setTag(mpValObj.getArrayPhoneValues().get(i).getPhn_key());
				llPhoneList.addView(view2);	


			}

		}
		else
		{
			flagPhoneList = false;
			imgPlusMinusPhoneHeader.setVisibility(View.INVISIBLE);
			llPhoneList.setVisibility(View.GONE);
		}

		if(mpValObj.getArrayAddressValues().size() > 0)
		{
			imgPlusMinusAddressHeader.setVisibility(View.VISIBLE);
			for(int i = 0; i < mpValObj.getArrayAddressValues().size(); i++)
			{	
				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Address rows show type, two lines and city, state and zip, with edit, long-press
				// delete and, for a primary address, a driving-directions button.
				View view2 = li.inflate(R.layout.address_list_item, null);

				ImageView imgEdit=(ImageView)view2.findViewById(R.id.imgEditAddress);
				imgEdit.setVisibility(View.VISIBLE);
				
				((ApplicattionStaffCaddie)getApplication()).setEditAddressFlag(false);
				final String ad_key=mpValObj.getArrayAddressValues().get(i).getAdr_key();
				imgEdit.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent addressinsert=new Intent(MemberProfile.this,AddAddress.class);

						((ApplicattionStaffCaddie)getApplication()).setEditAddressFlag(true);
						((ApplicattionStaffCaddie)getApplication()).setMpVal(mpValObj);
						((ApplicattionStaffCaddie)getApplication()).setCst_key(mpValObj.getCst_key());
						
						((ApplicattionStaffCaddie)getApplication()).setAdr_key(ad_key);

						// Edit passes the profile, member key and address key through the
						// application and opens AddAddress for a result.
						startActivityForResult(addressinsert,10);
					}
				});

				TextView txtType = (TextView)view2.findViewById(R.id.txtAddressType);
				TextView txtLine1 = (TextView)view2.findViewById(R.id.txtAddress);
				TextView txtLine2 = (TextView)view2.findViewById(R.id.txtAddress2);
				TextView txtCsz = (TextView)view2.findViewById(R.id.txtAddressCsz);
				LinearLayout llPrimary = (LinearLayout)view2.findViewById(R.id.llPrimary);
				Button btnDrivingDirection = (Button)view2.findViewById(R.id.btnDrivingDirection);

				TextView txtLineSpacer = (TextView)view2.findViewById(R.id.txtLineSpacer);

				txtType.setText(mpValObj.getArrayAddressValues().get(i).getAddress_type());
				txtLine1.setText(mpValObj.getArrayAddressValues().get(i).getAddress1());
				txtLine2.setText(mpValObj.getArrayAddressValues().get(i).getAddress2());
				txtCsz.setText(mpValObj.getArrayAddressValues().get(i).getCsz());

				String addLine2Str = mpValObj.getArrayAddressValues().get(i).getAddress2();
				// The second address line hides when null or blank.
				if(addLine2Str == null)
					txtLine2.setVisibility(View.GONE);
				else if(addLine2Str.trim().equals(""))
					txtLine2.setVisibility(View.GONE);

				if(mpValObj.getArrayAddressValues().get(i).getAddress_primaryFlag() == 1)
				{
					llPrimary.setVisibility(View.VISIBLE);
					btnDrivingDirection.setVisibility(View.VISIBLE);
					btnDrivingDirection.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String ZipCode="";
							// Before directions open, the zip of the primary address is stored on
							// the application; if several addresses are primary, the last one
							// wins.
							for(int index=0;index<mpValObj.getArrayAddressValues().size();index++){
								if(mpValObj.getArrayAddressValues().get(index).getAddress_primaryFlag()==1){
									ZipCode=mpValObj.getArrayAddressValues().get(index).getAddressZip();
									((ApplicattionStaffCaddie)getApplication()).setZipCode(ZipCode);
								}

							}
							
							Intent drivingDirectionIntent = new Intent(MemberProfile.this,DrivingDirectionActivity.class);
							startActivity(drivingDirectionIntent);
						}
					});
				}

				final String adrKey=mpValObj.getArrayAddressValues().get(i).getAdr_key();
				
				view2.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						// The last address cannot be deleted.
						if(mpValObj.getArrayAddressValues().size()>1){
							deleteAddress(adrKey,authToken);
						}else{
							Toast.makeText(MemberProfile.this, "Can not delete single record..", Toast.LENGTH_SHORT).show();

						}
						return false;
					}
				});

				if(i == mpValObj.getArrayAddressValues().size() - 1)
					txtLineSpacer.setVisibility(View.GONE);
				// Tagged with adr_key, the same key deleteAddress receives.
				view2.setTag(mpValObj.getArrayAddressValues().get(i).getAdr_key());
				llAddressList.addView(view2);	
			}
		}
		else
		{
			flagAddressList = false;
			llAddressList.setVisibility(View.GONE);
			imgPlusMinusAddressHeader.setVisibility(View.INVISIBLE);
		}

		// Membership-card rows reuse address-style views for activity, reason, priority, status
		// and added date.
		if(mpValObj.getArrayMembershipCardValues().size() > 0)
		{
			imgPlusMinusMembershipCardHeader.setVisibility(View.VISIBLE);
			for(int i = 0; i < mpValObj.getArrayMembershipCardValues().size(); i++)
			{	
				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view2 = li.inflate(R.layout.membership_card_list_item, null);

				TextView txtType = (TextView)view2.findViewById(R.id.txtAddressType);
				TextView txtLine1 = (TextView)view2.findViewById(R.id.txtAddress);
				TextView txtLine2 = (TextView)view2.findViewById(R.id.txtAddress2);
				TextView txtCsz = (TextView)view2.findViewById(R.id.txtAddressCsz);
				TextView txtDate = (TextView)view2.findViewById(R.id.txtDate);

				TextView txtLineSpacer = (TextView)view2.findViewById(R.id.txtLineSpacer);

				txtType.setText(mpValObj.getArrayMembershipCardValues().get(i).getActivity());
				txtLine1.setText(mpValObj.getArrayMembershipCardValues().get(i).getReason());
				txtLine2.setText(mpValObj.getArrayMembershipCardValues().get(i).getPriority());
				txtCsz.setText(mpValObj.getArrayMembershipCardValues().get(i).getStatus());
				txtDate.setText(mpValObj.getArrayMembershipCardValues().get(i).getCor_add_date());

				if(i == mpValObj.getArrayMembershipCardValues().size() - 1)
					txtLineSpacer.setVisibility(View.GONE);
				else txtLineSpacer.setVisibility(View.VISIBLE);

				
				
				llMembershipCardList.addView(view2);	
			}
		}
		else
		{
			flagMembershipCardList = false;
			
			llMembershipCardList.setVisibility(View.GONE);
			imgPlusMinusMembershipCardHeader.setVisibility(View.INVISIBLE);
		}

		//------ CTA-MEMBERSHIP ---------------------------------
		if(mpValObj.getArrayLmrMembershipValues().size()>0)
		{
			 // Besides building each membership row, entries with add flag 1 and role ACTIVE
			 // MEMBER are gathered into lmrArray.
			 lmrArray = new ArrayList<MemberProfileValues.LmrMemberships>();
			imgPlusMinusLMRMembershipHeader.setVisibility(View.VISIBLE);
			for(int i=0;i<mpValObj.getArrayLmrMembershipValues().size();i++){
				
			MemberProfileValues.LmrMemberships lmr = mpValObj.getArrayLmrMembershipValues().get(i);
			// Both checks compare case-sensitively.
			if(lmr.getAddLMRFlag().equals("1") && lmr.getRole().equals("ACTIVE MEMBER")){
				lmrArray.add(lmr);
			}
				
				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view2 = li.inflate(R.layout.cta_membership_layout, null);
				TextView txtLocal = (TextView)view2.findViewById(R.id.txtAddressType);
				TextView txtEmployer = (TextView)view2.findViewById(R.id.txtAddress);
				TextView txtWL = (TextView)view2.findViewById(R.id.txtAddress2);
				TextView txtRole = (TextView)view2.findViewById(R.id.txtAddressCsz);
				TextView txtCTACategory = (TextView)view2.findViewById(R.id.txtrow5);
				TextView txtStartDate = (TextView)view2.findViewById(R.id.txtrow6);
				TextView txtCommitmentDate =(TextView)view2.findViewById(R.id.txtrow7);
				TextView txt8 =(TextView)view2.findViewById(R.id.txtrow8);
				txt8.setVisibility(View.GONE);
				TextView txtSignatureDate = (TextView)view2.findViewById(R.id.tvSignDate);

				txtCTACategory.setVisibility(View.GONE);
				ImageView imgRemoval=(ImageView)view2.findViewById(R.id.imgRemoval);

				imgRemoval.setVisibility(View.GONE);
				
				
				// A removal status of Yes, in any case, shows the submitted notice; otherwise the
				// removal icon shows only when the membership's local org is one of the logged-in
				// user's local orgs.
				String markForRemoval=mpValObj.getArrayLmrMembershipValues().get(i).getMembershipMarkRemovalStatus();
				
				final String	 ixoKeyForRemoval=mpValObj.getArrayLmrMembershipValues().get(i).getIxoKey();


				if(!markForRemoval.equalsIgnoreCase("Yes"))
				{
					MemAuthenticationResponce memAuthenticationResponceObjForDeletion=((ApplicattionStaffCaddie) getApplication()).getMemAuthResponceObj();
					for(int index=0;index<memAuthenticationResponceObjForDeletion.getLocalOrganizationList().size();index++){
						String strLrmKey=memAuthenticationResponceObjForDeletion.getLocalOrganizationList().get(index).getLocalOrgCstKey();
						if(strLrmKey.equalsIgnoreCase(mpValObj.getArrayLmrMembershipValues().get(i).getLocalOrgKey())){
							imgRemoval.setVisibility(View.VISIBLE);
							break;
						}	
					}
					txt8.setVisibility(View.GONE);
				}else{
					txt8.setVisibility(View.VISIBLE);
					txt8.setText("* SUBMITTED TO REMOVE");
					imgRemoval.setVisibility(View.GONE);
				}
				// The removal label copies the icon's visibility, so both appear or neither.
				view2.findViewById(R.id.txtRemoval).setVisibility(imgRemoval.getVisibility());

				imgRemoval.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Calls this class's showDialog(String), not the platform's
						// showDialog(int), with the membership key.
						showDialog(ixoKeyForRemoval);
					}
				});
				

				ImageView imgEdit=(ImageView)view2.findViewById(R.id.imgEditAddress);

				TextView txtLineSpacer = (TextView)view2.findViewById(R.id.txtLineSpacer);
				
				
				if(mpValObj.getArrayLmrMembershipValues().get(i).getLocalName().trim().length()!=0){
					final String lrmName=mpValObj.getArrayLmrMembershipValues().get(i).getLocalName();
					final String LOcalOrgKey=mpValObj.getArrayLmrMembershipValues().get(i).getLocalOrgKey();
					boolean isLocalAccess=false;
					
					// For Local and Work Location users the local name is a link only when
					// isLocalOrgAccess finds the org; other user types always get a link.
					if(((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equalsIgnoreCase("Local") || ((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equalsIgnoreCase("Work Location")){
						isLocalAccess=isLocalOrgAccess(LOcalOrgKey);
						if(isLocalAccess){
							txtLocal.setText(getSpannableString(lrmName));
							txtLocal.setClickable(true);
						}else{
							txtLocal.setText(lrmName);
							txtLocal.setEnabled(false);
							txtLocal.setOnClickListener(null);
						}
					}
						else{
							txtLocal.setText(getSpannableString(lrmName));
							txtLocal.setClickable(true);
						}
					
						// The listener is attached in every case; for users without access the
						// view was disabled above, and a disabled view does not deliver clicks.
						txtLocal.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Intent onClikIntent = new Intent(getApplicationContext(),OrganizationProfile.class);
								onClikIntent.putExtra("OrgKey", LOcalOrgKey);
								startActivity(onClikIntent);
							}
						});
						
					}else{
					txtLocal.setVisibility(View.GONE);
				}
				if(mpValObj.getArrayLmrMembershipValues().get(i).getEmployerName().trim().length()!=0){
					final String eName=mpValObj.getArrayLmrMembershipValues().get(i).getEmployerName();
					final String LOcalOrgKey=mpValObj.getArrayLmrMembershipValues().get(i).getLocalOrgKey();
					boolean isLocalAccess=false;
					
					if(((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equalsIgnoreCase("Local") || ((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equalsIgnoreCase("Work Location")){
						isLocalAccess=isLocalOrgAccess(LOcalOrgKey);
						if(isLocalAccess){
							txtEmployer.setText(getSpannableString(eName));
							txtEmployer.setClickable(true);
						}else{
							txtEmployer.setText(eName);
							txtEmployer.setEnabled(false);
							txtEmployer.setOnClickListener(null);
						}
					}
						else{
							txtEmployer.setText(getSpannableString(eName));
							txtEmployer.setClickable(true);
						}
					
				
					// The employer link opens the employer's organization key rather than the
					// local's.
					final String EMPOrgKey=mpValObj.getArrayLmrMembershipValues().get(i).getEMPOrgKey();
					txtEmployer.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent onClikIntent = new Intent(getApplicationContext(),OrganizationProfile.class);
							onClikIntent.putExtra("OrgKey", EMPOrgKey);
							startActivity(onClikIntent);
						}
					});
					
				}else{
					txtEmployer.setVisibility(View.GONE);
				}
				if(mpValObj.getArrayLmrMembershipValues().get(i).getWlName().trim().length()!=0){
					final String WName=mpValObj.getArrayLmrMembershipValues().get(i).getWlName();
					final String LOcalOrgKey=mpValObj.getArrayLmrMembershipValues().get(i).getLocalOrgKey();
					boolean isLocalAccess=false;
					
					if(((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equalsIgnoreCase("Local") || ((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equalsIgnoreCase("Work Location")){
						isLocalAccess=isLocalOrgAccess(LOcalOrgKey);
						if(isLocalAccess){
							txtWL.setText(getSpannableString(WName));
							
							
							txtWL.setClickable(true);
						}else{
							txtWL.setText(WName);
							txtWL.setEnabled(false);
							txtWL.setOnClickListener(null);
						}
					}
						else{
							txtWL.setText(getSpannableString(WName));
							txtWL.setClickable(true);
						}
					
					
					// The work-location link opens the work location's organization key.
					final String WL_OrgKey=mpValObj.getArrayLmrMembershipValues().get(i).getWLOrgKey();
					txtWL.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent onClikIntent = new Intent(getApplicationContext(),OrganizationProfile.class);
							onClikIntent.putExtra("OrgKey", WL_OrgKey);
							startActivity(onClikIntent);
						}
					});
					
				}else{
					txtWL.setVisibility(View.GONE);
				}
				String role = mpValObj.getArrayLmrMembershipValues().get(i).getRole();

				if(role.trim().length()!=0){
					txtRole.setVisibility(View.VISIBLE);
					txtRole.setText(role);
					// Only NON-MEMBER rows can get an edit icon; every other role hides it.
					if(role.equalsIgnoreCase("NON-MEMBER"))
					{
						// Local users: the icon shows when the membership's local org is among the
						// user's local orgs and there is no end date, and hides when an end date
						// is set; with no matching org the icon keeps its layout default.
						if(((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equalsIgnoreCase("Local"))
						{
							MemAuthenticationResponce memAuthenticationResponceObjForAccess = ((ApplicattionStaffCaddie) getApplication()).getMemAuthResponceObj();
							for (int index = 0; index < memAuthenticationResponceObjForAccess.getLocalOrganizationList().size(); index++)
							{
								String strLrmKeyFormAcc = memAuthenticationResponceObjForAccess.getLocalOrganizationList().get(index).getLocalOrgCstKey();
								if(strLrmKeyFormAcc.equalsIgnoreCase(mpValObj.getArrayLmrMembershipValues().get(i).getLocalOrgKey()))
								{
									if(mpValObj.getArrayLmrMembershipValues().get(i).getEndDate()!=null && !mpValObj.getArrayLmrMembershipValues().get(i).getEndDate().equalsIgnoreCase(""))
									{
										imgEdit.setVisibility(View.GONE);
									}
									else
									{
										imgEdit.setVisibility(View.VISIBLE);										
									}
									break;								
								}					
							}
						}
						else if(((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equalsIgnoreCase("Work Location"))
						{
							// Work Location users: the local org must be among the related locals
							// and the work-location org among the user's local orgs; then an empty
							// end date shows the icon and a set one hides it.
							MemAuthenticationResponce memAuthenticationResponceObjForAccess = ((ApplicattionStaffCaddie) getApplication()).getMemAuthResponceObj();
							for (int index = 0; index < memAuthenticationResponceObjForAccess.getRelatedLocalOrganizatiionList().size(); index++)
							{
								String strLrmKeyFormRelatedLocal = memAuthenticationResponceObjForAccess.getRelatedLocalOrganizatiionList().get(index).getRelatedLocalKey();
								if(strLrmKeyFormRelatedLocal.equalsIgnoreCase(mpValObj.getArrayLmrMembershipValues().get(i).getLocalOrgKey()))
								{									
									for (int index2 = 0; index2 < memAuthenticationResponceObjForAccess.getLocalOrganizationList().size(); index2++)
									{
										String strLrmKeyFormAcc = memAuthenticationResponceObjForAccess.getLocalOrganizationList().get(index2).getLocalOrgCstKey();
										if(strLrmKeyFormAcc.equalsIgnoreCase(mpValObj.getArrayLmrMembershipValues().get(i).getWLOrgKey()))
										{
											if(mpValObj.getArrayLmrMembershipValues().get(i).getEndDate()==null || mpValObj.getArrayLmrMembershipValues().get(i).getEndDate().equalsIgnoreCase(""))
											{
												imgEdit.setVisibility(View.VISIBLE);
												break;
											}												
											imgEdit.setVisibility(View.GONE);
										}
									}
								}									
							}
						}
						else if(mpValObj.getArrayLmrMembershipValues().get(i).getEndDate()!=null && !mpValObj.getArrayLmrMembershipValues().get(i).getEndDate().equalsIgnoreCase(""))
						{
							// Other user types see the icon whenever the membership has no end
							// date.
							imgEdit.setVisibility(View.GONE);
						}
						else
						{
							imgEdit.setVisibility(View.VISIBLE);										
						}
					}
					else
					{
						imgEdit.setVisibility(View.GONE);
					}
				}
				else
				{
					txtRole.setVisibility(View.GONE);
				}
				
				if(mpValObj.getArrayLmrMembershipValues().get(i).getCTACategory().trim().length()!=0){
					txtCTACategory.setText(mpValObj.getArrayLmrMembershipValues().get(i).getCTACategory());
					txtCTACategory.setVisibility(View.VISIBLE);
				}
				else
				{
					txtCTACategory.setVisibility(View.GONE);
				}	
				 
				// The signature date shows only for ACTIVE MEMBER rows; the part before T, in
				// yyyy-MM-dd form, is reprinted as MM/dd/yyyy.
				String signStr = mpValObj.getArrayLmrMembershipValues().get(i).getIxosignaturedate();
				if(signStr.trim().length()!=0 && mpValObj.getArrayLmrMembershipValues().get(i).getRole().equalsIgnoreCase("ACTIVE MEMBER")){
					txtSignatureDate.setVisibility(View.VISIBLE);
					SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd");
					String reformattedStr;
					Date sDate;
					SimpleDateFormat myFormat;
					try {
						sDate = fromUser.parse(signStr.split("T")[0]);
						myFormat = new SimpleDateFormat("MM/dd/yyyy");
						reformattedStr = myFormat.format(sDate);
						txtSignatureDate.setText("Signature Date : "+reformattedStr);
					} catch (Exception e) {
						e.printStackTrace();
					} 					
				}
				if(mpValObj.getArrayLmrMembershipValues().get(i).getStartDate().trim().length()!=0){
					txtStartDate.setVisibility(View.VISIBLE);
					SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd");
					String reformattedStr;
					Date startDate;
					try {
						// parse reads the leading yyyy-MM-dd and ignores any time part that
						// follows.
						startDate = fromUser.parse(mpValObj.getArrayLmrMembershipValues().get(i).getStartDate());	

						SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy");
						reformattedStr = myFormat.format(startDate);	

						// With an end date the line becomes a start-to-end range; a null end date
						// gives the start date alone, and an end date that is present but blank
						// leaves the line without text.
						if(mpValObj.getArrayLmrMembershipValues().get(i).getEndDate()!=null){
							String sdate=mpValObj.getArrayLmrMembershipValues().get(i).getEndDate().split("T")[0];
							if(sdate.trim().length()!=0){
								String endDateStr=sdate;

								Date endDate;
								try {
									endDate = fromUser.parse(endDateStr);
									String reformattedStr2 = myFormat.format(endDate);
									txtStartDate.setText("Start Date : "+reformattedStr+" - "+ reformattedStr2);
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						}else{
							txtStartDate.setText("Start Date : "+reformattedStr);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}  
				}

				// The commitment date, reformatted to MM/dd/yyyy, or NONE ON FILE when missing.
				if(mpValObj.getArrayLmrMembershipValues().get(i).getMembershipCommitmentDate()!=null && mpValObj.getArrayLmrMembershipValues().get(i).getMembershipCommitmentDate().trim().length() > 0)
				{
					SimpleDateFormat formatterSrc = new SimpleDateFormat("yyyy-MM-dd");
					String str = mpValObj.getArrayLmrMembershipValues().get(i).getMembershipCommitmentDate().split("T")[0];
					Date dateCommit;
					try {

						dateCommit = formatterSrc.parse(str);
						SimpleDateFormat formatterDest = new SimpleDateFormat("MM/dd/yyyy");
						str = formatterDest.format(dateCommit);
						txtCommitmentDate.setText("COMMIT: "+str);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else
				{
					txtCommitmentDate.setText("COMMIT: NONE ON FILE");
				}

				final String membershipId=mpValObj.getArrayLmrMembershipValues().get(i).getIxoKey();

				// Edit opens EditLmrMembership with the membership key.
				imgEdit.setOnClickListener(new View.OnClickListener() {					

					@Override
					public void onClick(View v) {

						Intent lmrintent=new Intent(getApplicationContext(),EditLmrMembership.class);
						lmrintent.putExtra("IxoKey", membershipId);
						startActivity(lmrintent);
					}
				});

				if(i == mpValObj.getArrayLmrMembershipValues().size() - 1)
					txtLineSpacer.setVisibility(View.GONE);
				llLMRMembershipList.addView(view2);	
			}
			// lmrArray reaches the application only when it holds at least one entry; otherwise
			// the application keeps its previous value.
			if(lmrArray.size()>0)
			{
				((ApplicattionStaffCaddie)getApplication()).setLmrArray(lmrArray);
			}
		}
		else
		{
			// No memberships clear the content flag and hide the list; the icon is left as the
			// layout set it.
			flagLMRMembershipList = false;
			llLMRMembershipList.setVisibility(View.GONE);
		}
		if(mpValObj.getArrayCommitteeParticipationValues().size()>0)
		{	
			imgPlusMinusCommitteeParticipationHeader.setVisibility(View.VISIBLE);
			for(int i = 0; i < mpValObj.getArrayCommitteeParticipationValues().size(); i++)	
			{		

				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Committee rows reuse new_cta_sections for name, position and a date line.
				View view2 = li.inflate(R.layout.new_cta_sections, null);

				TextView txtType = (TextView)view2.findViewById(R.id.txtAddressType);
				TextView txtLine1 = (TextView)view2.findViewById(R.id.txtAddress);
				TextView txtLine2 = (TextView)view2.findViewById(R.id.txtAddress2);
				TextView txtCsz = (TextView)view2.findViewById(R.id.txtAddressCsz);

				TextView txtLineSpacer = (TextView)view2.findViewById(R.id.txtLineSpacer);

				ImageView	imgEdit=(ImageView)view2.findViewById(R.id.imgEditAddress);
				
				imgEdit.setVisibility(View.GONE);
				
				String localKey=mpValObj.getArrayCommitteeParticipationValues().get(i).getLocalOrgKey();
				
				boolean orgInArrayList=false;

				if(mpValObj.getArrayCommitteeParticipationValues().get(i).getLocalOrgKey().trim().length()>0){
					// The local org key is looked up in localOrgArrayList only when non-blank.
					orgInArrayList= localOrgArrayList.contains(localKey);
				}

				// State users can edit every role, Local users only roles whose local org is in
				// their list, and all other users none.
				if(((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equalsIgnoreCase("State")){
					imgEdit.setVisibility(View.VISIBLE);
				}else if(orgInArrayList && ((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equalsIgnoreCase("Local")){
					imgEdit.setVisibility(View.VISIBLE);
				}else{
					imgEdit.setVisibility(View.GONE);
				}

				final String cmcKey = mpValObj.getArrayCommitteeParticipationValues().get(i).getCmcKey();

				imgEdit.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {

						Intent wintent = new Intent(MemberProfile.this,AddLeadershipRole.class);
						wintent.putExtra("CommitteeKey",cmcKey);
						wintent.putExtra("FromAddRoll",false);
						((ApplicattionStaffCaddie)getApplication()).setCst_key(cstKey);
						((ApplicattionStaffCaddie)getApplication()).setMpVal(mpValObj);
						
						startActivity(wintent);
					}
				});

				if(mpValObj.getArrayCommitteeParticipationValues().get(i).getCmcName().trim().length()!=0){
					txtType.setText(mpValObj.getArrayCommitteeParticipationValues().get(i).getCmcName());
				}else{
					txtType.setVisibility(View.GONE);
				}

				if(mpValObj.getArrayCommitteeParticipationValues().get(i).getCmcPosition().trim().length()!=0){
					txtLine1.setText(mpValObj.getArrayCommitteeParticipationValues().get(i).getCmcPosition());
				}else{
					txtLine1.setVisibility(View.GONE);
				}


				String cmcStartDate=mpValObj.getArrayCommitteeParticipationValues().get(i).getCmcStartDate();


				if(mpValObj.getArrayCommitteeParticipationValues().get(i).getCmcStartDate().trim().length()!=0){

					// Dates are cut at the T separator and reformatted to MM/dd/yyyy; a value
					// without T makes indexOf return -1 and substring throw.
					int value=mpValObj.getArrayCommitteeParticipationValues().get(i).getCmcStartDate().indexOf("T");
					cmcStartDate=mpValObj.getArrayCommitteeParticipationValues().get(i).getCmcStartDate().substring(0, value);

					//Converting String to date
					SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
					Date date;

					try {
						date = format1.parse(cmcStartDate);
						SimpleDateFormat format2 = new SimpleDateFormat("MM/dd/yyyy");
						String dt= format2.format(date);				            
						cmcStartDate=dt;

					} catch (ParseException e) {
						e.printStackTrace();
					}


					if(mpValObj.getArrayCommitteeParticipationValues().get(i).getCmcEndDate().trim().length()!=0){
						String endDateStr=mpValObj.getArrayCommitteeParticipationValues().get(i).getCmcEndDate();
						int value1=mpValObj.getArrayCommitteeParticipationValues().get(i).getCmcEndDate().indexOf("T");
						endDateStr=mpValObj.getArrayCommitteeParticipationValues().get(i).getCmcEndDate().substring(0, value1);

						//converting end date String to Date
						SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd");
						Date date2;

						try {
							date2 = format3.parse(endDateStr);
							SimpleDateFormat format4 = new SimpleDateFormat("MM/dd/yyyy");
							String dt2= format4.format(date2);				            
							endDateStr=dt2;

						} catch (ParseException e) {
							e.printStackTrace();
						}

						// With an end date the line reads start - end; otherwise Start Date :
						// start.
						txtLine2.setText(cmcStartDate +" - "+endDateStr);
					}else{
						txtLine2.setText("Start Date : "+cmcStartDate);
					}

				}else{
					txtLine2.setVisibility(View.GONE);
				}
				
				txtCsz.setVisibility(View.GONE);
				
				if(i == mpValObj.getArrayCommitteeParticipationValues().size() - 1)
					txtLineSpacer.setVisibility(View.GONE);

				llCommitteeParticipationList.addView(view2);	
			}
		}
		else
		{
			flagCommitteeParticipationList = false;
			llCommitteeParticipationList.setVisibility(View.GONE);
			imgPlusMinusCommitteeParticipationHeader.setVisibility(View.INVISIBLE);
		}



		if(mpValObj.getArrayCtaScholarshipApplicationValues().size()>0)
		{	
			imgPlusMinusCtaScholarshipApplicationHeader.setVisibility(View.VISIBLE);
			// Scholarship application rows show program and status, each hidden when blank.
			for(int i = 0; i < mpValObj.getArrayCtaScholarshipApplicationValues().size(); i++)	
			{		

				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view2 = li.inflate(R.layout.new_cta_sections, null);

				TextView txtType = (TextView)view2.findViewById(R.id.txtAddressType);
				TextView txtLine1 = (TextView)view2.findViewById(R.id.txtAddress);

				txtLine1.setVisibility(View.GONE);

				TextView txtLine2 = (TextView)view2.findViewById(R.id.txtAddress2);
				TextView txtCsz = (TextView)view2.findViewById(R.id.txtAddressCsz);

				TextView txtLineSpacer = (TextView)view2.findViewById(R.id.txtLineSpacer);

				if(mpValObj.getArrayCtaScholarshipApplicationValues().get(i).getProgram().trim().length()!=0){
					txtType.setText(mpValObj.getArrayCtaScholarshipApplicationValues().get(i).getProgram());
				}else{
					txtType.setVisibility(View.GONE);
				}
				
				
				if(mpValObj.getArrayCtaScholarshipApplicationValues().get(i).getStatus().trim().length()!=0){
				txtLine2.setText(mpValObj.getArrayCtaScholarshipApplicationValues().get(i).getStatus());
				}else{
					txtLine2.setVisibility(View.GONE);
				}

				txtCsz.setVisibility(View.GONE);

				if(i == mpValObj.getArrayCtaScholarshipApplicationValues().size() - 1)
					txtLineSpacer.setVisibility(View.GONE);

				llCtaScholarshipApplicationList.addView(view2);	
			}
		}
		else
		{
			flagCtaScholarshipApplicationList = false;
			llCtaScholarshipApplicationList.setVisibility(View.GONE);
			imgPlusMinusCtaScholarshipApplicationHeader.setVisibility(View.INVISIBLE);
		}

		if(mpValObj.getArrayCtaConferenceGrantValues().size()>0)
		{	
			imgPlusMinusCtaConferenceGrantHeader.setVisibility(View.VISIBLE);
			// Grant rows show type, conference, year, Attended and Accepted lines, each hidden
			// when blank.
			for(int i = 0; i < mpValObj.getArrayCtaConferenceGrantValues().size(); i++)	
			{
				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view2 = li.inflate(R.layout.new_cta_sections, null);

				TextView txtType = (TextView)view2.findViewById(R.id.txtAddressType);
				TextView txtLine1 = (TextView)view2.findViewById(R.id.txtAddress);
				TextView txtLine2 = (TextView)view2.findViewById(R.id.txtAddress2);
				TextView txtCsz = (TextView)view2.findViewById(R.id.txtAddressCsz);
				TextView txtrow5 = (TextView)view2.findViewById(R.id.txtrow5);

				TextView txtLineSpacer = (TextView)view2.findViewById(R.id.txtLineSpacer);

				if(mpValObj.getArrayCtaConferenceGrantValues().get(i).getGrantType().trim().length()!=0){
					txtType.setText(mpValObj.getArrayCtaConferenceGrantValues().get(i).getGrantType());
				}else{
					txtType.setVisibility(View.GONE);
				}

				if(mpValObj.getArrayCtaConferenceGrantValues().get(i).getConfName().trim().length()!=0){
					txtLine1.setText(mpValObj.getArrayCtaConferenceGrantValues().get(i).getConfName());
				}else{
					txtLine1.setVisibility(View.GONE);
				}


				if(mpValObj.getArrayCtaConferenceGrantValues().get(i).getYrAwarded().trim().length()!=0){
					txtLine2.setText(mpValObj.getArrayCtaConferenceGrantValues().get(i).getYrAwarded());

				}else{
					txtLine2.setVisibility(View.GONE);
				}

				if(mpValObj.getArrayCtaConferenceGrantValues().get(i).getAttended().trim().length()!=0){
					txtCsz.setText("Attended : "+mpValObj.getArrayCtaConferenceGrantValues().get(i).getAttended());			
				}else{
					txtCsz.setVisibility(View.GONE);
				}
				
				if(mpValObj.getArrayCtaConferenceGrantValues().get(i).getAccepted().trim().length()!=0){
					txtrow5.setVisibility(View.VISIBLE);
					txtrow5.setText("Accepted : "+mpValObj.getArrayCtaConferenceGrantValues().get(i).getAccepted());
				}else{
					txtrow5.setVisibility(View.GONE);
				}
				
				if(i == mpValObj.getArrayCtaConferenceGrantValues().size() - 1)
					txtLineSpacer.setVisibility(View.GONE);

				llCtaConferenceGrantList.addView(view2);	
			}
		}
		else
		{
			flagCtaConferenceGrantList = false;
			llCtaConferenceGrantList.setVisibility(View.GONE);
			imgPlusMinusCtaConferenceGrantHeader.setVisibility(View.INVISIBLE);
		}

		if(mpValObj.getArrayCtaFoundationScholarshipValues().size()>0)
		{	
			imgPlusMinusCtaFoudationScholarshipHeader.setVisibility(View.VISIBLE);
			for(int i = 0; i < mpValObj.getArrayCtaFoundationScholarshipValues().size(); i++)	
			{		

				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view2 = li.inflate(R.layout.new_cta_sections, null);

				TextView txtType = (TextView)view2.findViewById(R.id.txtAddressType);
				TextView txtLine1 = (TextView)view2.findViewById(R.id.txtAddress);
				TextView txtLine2 = (TextView)view2.findViewById(R.id.txtAddress2);
				TextView txtCsz = (TextView)view2.findViewById(R.id.txtAddressCsz);
				TextView txtrow5 = (TextView)view2.findViewById(R.id.txtrow5);

				TextView txtLineSpacer = (TextView)view2.findViewById(R.id.txtLineSpacer);

				if(mpValObj.getArrayCtaFoundationScholarshipValues().get(i).getAwardType().trim().length()!=0){
					txtType.setText(mpValObj.getArrayCtaFoundationScholarshipValues().get(i).getAwardType());
				}else{
					txtType.setVisibility(View.GONE);
				}

				if(mpValObj.getArrayCtaFoundationScholarshipValues().get(i).getProgramName().trim().length()!=0){
					txtLine1.setText(mpValObj.getArrayCtaFoundationScholarshipValues().get(i).getProgramName());
				}else{
					txtLine1.setVisibility(View.GONE);
				}


				if(mpValObj.getArrayCtaFoundationScholarshipValues().get(i).getYrAwarded().trim().length()!=0){
					txtLine2.setText(mpValObj.getArrayCtaFoundationScholarshipValues().get(i).getYrAwarded());

				}else{
					txtLine2.setVisibility(View.GONE);
				}

				if(mpValObj.getArrayCtaFoundationScholarshipValues().get(i).getAmount().trim().length()!=0){
					
					// The amount is parsed as a float and printed with two decimals, so 12.5
					// becomes 12.50; text that is not a number throws NumberFormatException.
					String convertedAmount =String.format("%.02f",Float.valueOf(mpValObj.getArrayCtaFoundationScholarshipValues().get(i).getAmount()));
					txtCsz.setText("Ammount Accepted : " +convertedAmount);			
				}else{
					txtCsz.setVisibility(View.GONE);
				}
				
				if(mpValObj.getArrayCtaFoundationScholarshipValues().get(i).getAccepted().trim().length()!=0){
					txtrow5.setVisibility(View.VISIBLE);
					txtrow5.setText("Accepted : "+mpValObj.getArrayCtaFoundationScholarshipValues().get(i).getAccepted());
				}else{
					txtrow5.setVisibility(View.GONE);
				}
				
				if(i == mpValObj.getArrayCtaFoundationScholarshipValues().size() - 1)
					txtLineSpacer.setVisibility(View.GONE);

				llCtaFoudationScholarshipList.addView(view2);	
			}
		}
		else
		{
			flagCtaFoudationScholarshipList = false;
			llCtaFoudationScholarshipList.setVisibility(View.GONE);
			imgPlusMinusCtaFoudationScholarshipHeader.setVisibility(View.INVISIBLE);
		}
		
		// Demographics always gets exactly one row, even when every field is empty.
		imgPlusMinusDemographicsHeader.setVisibility(View.VISIBLE);
			LayoutInflater demoInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View demoView = inflater.inflate(R.layout.new_cta_sections, null);

			TextView txtEthnicity = (TextView)demoView.findViewById(R.id.txtAddressType);
			TextView txtLine1 = (TextView)demoView.findViewById(R.id.txtAddress);
			TextView txtLine2 = (TextView)demoView.findViewById(R.id.txtAddress2);
			TextView txtCsz = (TextView)demoView.findViewById(R.id.txtAddressCsz);
			TextView txtrow5 = (TextView)demoView.findViewById(R.id.txtrow5);
			RelativeLayout rl = (RelativeLayout)demoView.findViewById(R.id.rlAddress);
			
			txtCsz.setVisibility(View.GONE);
			txtrow5.setVisibility(View.GONE);
			// The two lower lines are enlarged and bolded to match the first.
			txtLine1.setTextSize(16);
			txtLine2.setTextSize(16);
			txtLine1.setTypeface(txtLine1.getTypeface(),Typeface.BOLD);
			txtLine2.setTypeface(txtLine2.getTypeface(),Typeface.BOLD);
			
			((ViewGroup.MarginLayoutParams) txtLine2.getLayoutParams())
					.setMargins(3, 4, 0, 0);
			
			ImageView	imgEditDemographics=(ImageView)demoView.findViewById(R.id.imgEditAddress);
			imgEditDemographics.setVisibility(View.VISIBLE);
			
			// Demographics edit opens UpdateIndividual with Individual false, after the session
			// check.
			imgEditDemographics.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					boolean flagForinternetConnect = SoapOperation.getTimeDifference(MemberProfile.this);
					if(flagForinternetConnect){
						startActivity(new Intent(MemberProfile.this, UpdateIndividual.class).putExtra("Individual", false));
					}else{
						startActivity(new Intent(MemberProfile.this, ExitLogoutActivity.class));
					}
				}
			});

			TextView txtDemoLineSpacer = (TextView)demoView.findViewById(R.id.txtLineSpacer);

			// Each line shows its label even when the value is blank.
			if(mpValObj.getEthnicity().trim().length()!=0){
				txtEthnicity.setText("Ethnicity : "+mpValObj.getEthnicity());
			}else{
				txtEthnicity.setText("Ethnicity : "+mpValObj.getEthnicity());
			}
		
			if(mpValObj.getGender().trim().length()!=0){
				txtLine1.setText("Gender : "+mpValObj.getGender());
			}else{
				txtLine1.setText("Gender : "+mpValObj.getGender());
			}



			if(mpValObj.getPoliticalParty().trim().length()!=0){
				txtLine2.setText("Political Party : "+mpValObj.getPoliticalParty());

			}else{
				txtLine2.setText("Political Party : "+mpValObj.getPoliticalParty());
			}

			txtDemoLineSpacer.setVisibility(View.GONE);

			llDemographicsList.addView(demoView);	

		if(mpValObj.getArrayNoteValue().size()>0)
		{
			imgPlusMinusNoteHeader.setVisibility(View.VISIBLE);
			for(int i=0; i<mpValObj.getArrayNoteValue().size();i++)
			{
				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view2 = li.inflate(R.layout.note_list_item, null);

				// All note fields are copied into finals so the row click can pass them as extras.
				final String noteKey=mpValObj.getArrayNoteValue().get(i).getNoteKey();
				final String n01KeyDes= mpValObj.getArrayNoteValue().get(i).getN01_type_description();
				final String n02KeyDes= mpValObj.getArrayNoteValue().get(i).getN02_subject_description();
				final String n03KeyDes= mpValObj.getArrayNoteValue().get(i).getN03_reason_description();

				final String n01Key=mpValObj.getArrayNoteValue().get(i).getN01_key();
				final String n02Key=mpValObj.getArrayNoteValue().get(i).getN02_key();
				final String n03Key=mpValObj.getArrayNoteValue().get(i).getN03_key();

				final String AddDate=mpValObj.getArrayNoteValue().get(i).getAddDate();
				final String CustNote=mpValObj.getArrayNoteValue().get(i).getCustNote();
				final String FollowUp=mpValObj.getArrayNoteValue().get(i).getFollowUp();
				final String ResultDes=mpValObj.getArrayNoteValue().get(i).getN04_result_description();
				final String ChangeUser=mpValObj.getArrayNoteValue().get(i).getNot_change_user();
				final String ChangeDate=mpValObj.getArrayNoteValue().get(i).getNot_change_date();
				final String ConversationDate = mpValObj.getArrayNoteValue().get(i).getConversationDate();

				ImageView imgEdit=(ImageView)view2.findViewById(R.id.imgEditNote);
				// Tapping a note opens the tracking screen with every field as an extra and the
				// edit flag set.
				view2.setOnClickListener(new View.OnClickListener() {					

					@Override
					public void onClick(View arg0) {
						((ApplicattionStaffCaddie)getApplication()).setEditNoteFlag(true);
						Intent noteinsert=new Intent(MemberProfile.this, AddNoteTrackingActivity.class);
						noteinsert.putExtra("CST_KEY", cstKey);
						noteinsert.putExtra("NoteKey",noteKey);
						noteinsert.putExtra("N01KeyDes",n01KeyDes);
						noteinsert.putExtra("N02KeyDes",n02KeyDes);
						noteinsert.putExtra("N03KeyDes",n03KeyDes);
						noteinsert.putExtra("N01Key",n01Key);
						noteinsert.putExtra("N02Key",n02Key);
						noteinsert.putExtra("N03Key",n03Key);
						noteinsert.putExtra("AddDate",AddDate);
						noteinsert.putExtra("CustNote",CustNote);
						noteinsert.putExtra("FollowUp",FollowUp);
						noteinsert.putExtra("ResultDes",ResultDes);
						noteinsert.putExtra("ChangeUser",ChangeUser);
						noteinsert.putExtra("ChangeDate",ChangeDate);
						noteinsert.putExtra("ConversationDate",ConversationDate);
						startActivityForResult(noteinsert,10);
					}


				});

				// The edit icon instead opens AddNote, passing profile, member key and note key
				// through the application.
				imgEdit.setOnClickListener(new View.OnClickListener() {					

					@Override
					public void onClick(View v) {
						((ApplicattionStaffCaddie)getApplication()).setEditNoteFlag(true);

						((ApplicattionStaffCaddie)getApplication()).setMpVal(mpValObj);

						((ApplicattionStaffCaddie)getApplication()).setCst_key(mpValObj.getCst_key());

						((ApplicattionStaffCaddie)getApplication()).setNote_key(noteKey);

						Intent noteinsert=new Intent(MemberProfile.this,AddNote.class);
						startActivityForResult(noteinsert,10);
					}
				});
				TextView txtCustNote = (TextView)view2.findViewById(R.id.txtCustNote);
				TextView txtAddBy= (TextView)view2.findViewById(R.id.txtAddBy);
				TextView txtAddDate = (TextView)view2.findViewById(R.id.txtAddDateVal);
				TextView txtLineSpacer = (TextView)view2.findViewById(R.id.txtLineSpacer);

				txtAddBy.setText(mpValObj.getArrayNoteValue().get(i).getAddUser());
				txtAddDate.setText(mpValObj.getArrayNoteValue().get(i).getAddDate());

				// Row text is the conversation date and the subject, each replaced by an empty
				// string when null.
				txtCustNote.setText((mpValObj.getArrayNoteValue().get(i).getConversationDate()!=null ? mpValObj.getArrayNoteValue().get(i).getConversationDate() : "" ) + " "+ (mpValObj.getArrayNoteValue().get(i).getN02_subject_description()!=null ? mpValObj.getArrayNoteValue().get(i).getN02_subject_description() : ""));

				
				if(i == mpValObj.getArrayNoteValue().size() - 1)
					txtLineSpacer.setVisibility(View.GONE);

				llNoteList.addView(view2);
			}
		}
		else
		{
			flagNoteList = false;
			imgPlusMinusNoteHeader.setVisibility(View.INVISIBLE);
		}

		if(mpValObj.getArrayTaskValue().size()>0)
		{
			imgPlusMinusTaskHeader.setVisibility(View.VISIBLE);
			for(int i=0;i<mpValObj.getArrayTaskValue().size();i++)
			{
				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Task rows show summary, detail, assignee, due date, status and call type; the
				// edit icon stores the task key on the application.
				View view2 = li.inflate(R.layout.task_list_item, null);
				final String task_key=mpValObj.getArrayTaskValue().get(i).getCot_key();
				

				ImageView imgEdit=(ImageView)view2.findViewById(R.id.imgEditTask);
				imgEdit.setOnClickListener(new View.OnClickListener() {					

					@Override
					public void onClick(View v) {
						((ApplicattionStaffCaddie)getApplication()).setEditTaskFlag(true);
						((ApplicattionStaffCaddie)getApplication()).setMpVal(mpValObj);

						((ApplicattionStaffCaddie)getApplication()).setCst_key(mpValObj.getCst_key());

						((ApplicattionStaffCaddie)getApplication()).setTask_key(task_key);

						Intent taskinsert=new Intent(MemberProfile.this	,AddTask.class);

						startActivityForResult(taskinsert,10);
					}
				});
				TextView txtSummary = (TextView)view2.findViewById(R.id.txtSummary);
				TextView txtDetail= (TextView)view2.findViewById(R.id.txtDetail);
				TextView txtAssignBy = (TextView)view2.findViewById(R.id.txtAssignByVal);
				TextView txtDueDate = (TextView)view2.findViewById(R.id.txtDueDateVal);
				TextView txtStatus = (TextView)view2.findViewById(R.id.txtStatusVal);
				TextView txtCallType = (TextView)view2.findViewById(R.id.txtCalllTypeVal);
				TextView txtLineSpacer = (TextView)view2.findViewById(R.id.txtLineSpacer);

				txtSummary.setText(mpValObj.getArrayTaskValue().get(i).getSummary());
				txtDetail.setText(mpValObj.getArrayTaskValue().get(i).getDetail());
				txtAssignBy.setText(mpValObj.getArrayTaskValue().get(i).getAssignee());
				txtDueDate.setText(mpValObj.getArrayTaskValue().get(i).getDueDate());
				txtStatus.setText(mpValObj.getArrayTaskValue().get(i).getStatus());
				txtCallType.setText(mpValObj.getArrayTaskValue().get(i).getCallType());

				if(i == mpValObj.getArrayTaskValue().size() - 1)
					txtLineSpacer.setVisibility(View.GONE);

				llTaskList.addView(view2);
			}
		}
		else
		{
			flagTaskList = false;
			llTaskList.setVisibility(View.GONE);
			imgPlusMinusTaskHeader.setVisibility(View.INVISIBLE);
		}

		if(mpValObj.getArrayGiftSummaryValue().size()>0)
		{
			imgPlusMinusGiftSummaryHeader.setVisibility(View.VISIBLE);
			for(int i=0;i<mpValObj.getArrayGiftSummaryValue().size();i++)
			{
				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view2 = li.inflate(R.layout.gift_summary_list_item, null);

				TextView txtYtdAmt=(TextView)view2.findViewById(R.id.txtYtdAmtVal);
				TextView txtLastYearAmt=(TextView)view2.findViewById(R.id.txtLastYearAmtVal);
				TextView txtLifeAmt=(TextView)view2.findViewById(R.id.txtLifeAmtVal);
				TextView txtLineSpacer = (TextView)view2.findViewById(R.id.txtLineSpacer);

				// Gift amounts are shown with a dollar sign prefixed to the text as received.
				txtYtdAmt.setText("$"+mpValObj.getArrayGiftSummaryValue().get(i).getYTDAmount());
				txtLastYearAmt.setText("$"+mpValObj.getArrayGiftSummaryValue().get(i).getLastYearAmount());
				txtLifeAmt.setText("$"+mpValObj.getArrayGiftSummaryValue().get(i).getLifeAmount());

				if(i == mpValObj.getArrayGiftSummaryValue().size() - 1)
					txtLineSpacer.setVisibility(View.GONE);

				llGiftSummaryList.addView(view2);
			}
		}
		else
		{
			flagGiftSummaryList = false;
			llGiftSummaryList.setVisibility(View.GONE);
			imgPlusMinusGiftSummaryHeader.setVisibility(View.INVISIBLE);
		}

		if(mpValObj.getArrayRelationValue().size()>0)
		{
			imgPlusMinusRelationshipHeader.setVisibility(View.VISIBLE);
			for(int i=0;i<mpValObj.getArrayRelationValue().size();i++)
			{
				// A grey header row is inserted before the first relationship only.
				if(i == 0)
				{
					LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View view2 = li.inflate(R.layout.relationship_list_header, null);

					view2.setBackgroundColor(Color.LTGRAY);
					llRelationshipList.addView(view2);
				}
				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view2 = li.inflate(R.layout.relationship_list_item, null);

				TextView txtName = (TextView)view2.findViewById(R.id.txtName);
				TextView txtRelation = (TextView)view2.findViewById(R.id.txtRelation);
				TextView txtGender= (TextView)view2.findViewById(R.id.txtGender);
				TextView txtAge = (TextView)view2.findViewById(R.id.txtAge);

				txtName.setText(mpValObj.getArrayRelationValue().get(i).getName());
				txtRelation.setText(mpValObj.getArrayRelationValue().get(i).getRelationship());
				txtGender.setText(mpValObj.getArrayRelationValue().get(i).getGender());
				txtAge.setText(mpValObj.getArrayRelationValue().get(i).getAge());

				llRelationshipList.addView(view2);		
			}
		}
		else
		{
			flagRelationshipList = false;
			llRelationshipList.setVisibility(View.GONE);
			imgPlusMinusRelationshipHeader.setVisibility(View.INVISIBLE);
		}


		if(mpValObj.getArrayOrganizationValues().size()>0)
		{
			imgPlusMinusOrgHeader.setVisibility(View.VISIBLE);
			for(int i=0;i<mpValObj.getArrayOrganizationValues().size();i++)
			{

				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Organization rows show relationship code, title, organization and a since or
				// range line; their edit icons stay hidden.
				View view = li.inflate(R.layout.organization_item_list, null);

				TextView txtType = (TextView)view.findViewById(R.id.txtType);
				TextView txtTitle = (TextView)view.findViewById(R.id.txtTitle);

				TextView txtOrg = (TextView)view.findViewById(R.id.txtOrg);
				TextView txtSinceDate = (TextView)view.findViewById(R.id.txtStartDate);

				TextView txtLineSpacer = (TextView)view.findViewById(R.id.txtLineSpacer);

				if(mpValObj.getArrayOrganizationValues().get(i).getRelationshipCode().trim().length()!=0){
					txtType.setVisibility(View.VISIBLE);
					txtType.setText(mpValObj.getArrayOrganizationValues().get(i).getRelationshipCode());
				}else{
					txtType.setVisibility(View.GONE);
				}

				// orgValObj follows the loop and ends on the last organization.
				orgValObj=mpValObj.getArrayOrganizationValues().get(i);
				Log.d("<<<<<<<<<<<<<<<<<<<<",">>>>>>>>>>>>>>>>>>>>>>>>>");
				Log.d("org Name ",orgValObj.getOrg_Organization());
				final String ixoKey=mpValObj.getArrayOrganizationValues().get(i).getOrg_ixo_key();

				final ArrayList<MemberProfileValues.OrganizationValues> mpOrgValList = mpValObj.getArrayOrganizationValues();
				ImageView editOrg=(ImageView)view.findViewById(R.id.imgEditOrg);
				editOrg.setVisibility(View.GONE);

				editOrg.setOnClickListener(new View.OnClickListener() {					

					@Override
					public void onClick(View v) {

						Intent wintent = new Intent(getApplicationContext(),EditOrganization.class);
						String mpName=mpValObj.getFirstName()+" "+mpValObj.getLastName();
						((ApplicattionStaffCaddie)getApplication()).setIndName(mpName);
						((ApplicattionStaffCaddie)getApplication()).setOrgIxoKey(ixoKey);
						((ApplicattionStaffCaddie)getApplication()).setMpVal(mpValObj);
						((ApplicattionStaffCaddie)getApplication()).setArrayMpOrgVal(mpOrgValList);
						Log.d("<<<<<<<<<<<<<<<<<<<<",">>>>>>>>>>>>>>>>>>>>>>>>>");
						Log.d("org Ixo key ", ixoKey);
						System.out.println("Org Ixo Key in mp" + orgValObj.getOrg_ixo_key());
						System.out.println("Org name in mp" + orgValObj.getOrg_Organization());
						startActivity(wintent);
					}
				});


				// Start and end dates give a range; a start date alone gives Since.
				if(mpValObj.getArrayOrganizationValues().get(i).getOrg_StartDate().trim().length()!=0){
					txtSinceDate.setVisibility(View.VISIBLE);


					if(mpValObj.getArrayOrganizationValues().get(i).getOrg_EndDate().trim().length()!=0){
						txtSinceDate.setText(mpValObj.getArrayOrganizationValues().get(i).getOrg_StartDate()+" - "+mpValObj.getArrayOrganizationValues().get(i).getOrg_EndDate());
					}else{

						txtSinceDate.setText("Since : "+mpValObj.getArrayOrganizationValues().get(i).getOrg_StartDate());
					}

				}else{
					txtSinceDate.setVisibility(View.GONE);
				}

				if(mpValObj.getArrayOrganizationValues().get(i).getOrg_Title().trim().length()!=0){
					txtTitle.setText(mpValObj.getArrayOrganizationValues().get(i).getOrg_Title());
				}else{
					txtTitle.setVisibility(View.GONE);
				}

				txtOrg.setText(mpValObj.getArrayOrganizationValues().get(i).getOrg_Organization());

				if(i == mpValObj.getArrayOrganizationValues().size() - 1)
					txtLineSpacer.setVisibility(View.GONE);

				llOrgList.addView(view);	


				// Rows open the organization profile only in online mode.
				if(onlineFlag)
				{
					final String orgCstKey = mpValObj.getArrayOrganizationValues().get(i).getOrg_cst_key();
					view.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							Intent cstOrgINt = new Intent(getApplicationContext(), OrganizationProfile.class);
							cstOrgINt.putExtra("OrgKey",orgCstKey);
							startActivity(cstOrgINt);
						}
					});
				}
			}
		}
		else
		{
			flagOrgList = false;
			llOrgList.setVisibility(View.GONE);
			imgPlusMinusOrgHeader.setVisibility(View.INVISIBLE);
		}

		// Current-organization rows match the rows above but open the organization profile in both
		// modes.
		if(mpValObj.getArrayCurrentOrganizationValues().size()>0)
		{
			imgPlusMinusCurOrgHeader.setVisibility(View.VISIBLE);
			for(int i=0;i<mpValObj.getArrayCurrentOrganizationValues().size();i++)
			{
				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = li.inflate(R.layout.organization_item_list, null);

				TextView txtType = (TextView)view.findViewById(R.id.txtType);
				TextView txtTitle = (TextView)view.findViewById(R.id.txtTitle);
				TextView txtOrg = (TextView)view.findViewById(R.id.txtOrg);
				TextView txtSinceDate = (TextView)view.findViewById(R.id.txtStartDate);
				TextView txtLineSpacer = (TextView)view.findViewById(R.id.txtLineSpacer);

				if(mpValObj.getArrayCurrentOrganizationValues().get(i).getRelationshipCode().trim().length()!=0){
					txtType.setVisibility(View.VISIBLE);
					txtType.setText(mpValObj.getArrayCurrentOrganizationValues().get(i).getRelationshipCode());
				}else{
					txtType.setVisibility(View.GONE);
				}
				
				orgValObj = null;
				orgValObj=mpValObj.getArrayCurrentOrganizationValues().get(i);
				Log.d("<<<<<<<<<<<<<<<<<<<<",">>>>>>>>>>>>>>>>>>>>>>>>>");
				Log.d("org Name ",orgValObj.getOrg_Organization());
				final String ixoKey=mpValObj.getArrayCurrentOrganizationValues().get(i).getOrg_ixo_key();
				
				final ArrayList<MemberProfileValues.OrganizationValues> mpOrgValList = mpValObj.getArrayCurrentOrganizationValues();
				ImageView editOrg=(ImageView)view.findViewById(R.id.imgEditOrg);
				editOrg.setVisibility(View.GONE);
				
				editOrg.setOnClickListener(new View.OnClickListener() {					

					@Override
					public void onClick(View v) {

						Intent wintent = new Intent(getApplicationContext(),EditOrganization.class);
						String mpName=mpValObj.getFirstName()+" "+mpValObj.getLastName();
						((ApplicattionStaffCaddie)getApplication()).setIndName(mpName);
						((ApplicattionStaffCaddie)getApplication()).setOrgIxoKey(ixoKey);
						((ApplicattionStaffCaddie)getApplication()).setMpVal(mpValObj);
						((ApplicattionStaffCaddie)getApplication()).setArrayMpOrgVal(mpOrgValList);
						System.out.println("Org Ixo Key in mp" + orgValObj.getOrg_ixo_key());
						System.out.println("Org name in mp" + orgValObj.getOrg_Organization());				

						startActivity(wintent);
					}
				});


				if(mpValObj.getArrayCurrentOrganizationValues().get(i).getOrg_StartDate().trim().length()!=0){
					txtSinceDate.setVisibility(View.VISIBLE);


					if(mpValObj.getArrayCurrentOrganizationValues().get(i).getOrg_EndDate().trim().length()!=0){
						txtSinceDate.setText(mpValObj.getArrayCurrentOrganizationValues().get(i).getOrg_StartDate()+" - "+mpValObj.getArrayCurrentOrganizationValues().get(i).getOrg_EndDate());
					}else{

						txtSinceDate.setText("Since : "+mpValObj.getArrayCurrentOrganizationValues().get(i).getOrg_StartDate());
					}

				}else{
					txtSinceDate.setVisibility(View.GONE);
				}




				if(mpValObj.getArrayCurrentOrganizationValues().get(i).getOrg_Title().trim().length()!=0){
					txtTitle.setText(mpValObj.getArrayCurrentOrganizationValues().get(i).getOrg_Title());
				}else{
					txtTitle.setVisibility(View.GONE);
				}

				txtOrg.setText(mpValObj.getArrayCurrentOrganizationValues().get(i).getOrg_Organization());

				if(i == mpValObj.getArrayCurrentOrganizationValues().size() - 1)
					txtLineSpacer.setVisibility(View.GONE);

				llCurOrgList.addView(view);	
				
				final String orgCstKey = mpValObj.getArrayCurrentOrganizationValues().get(i).getOrg_cst_key();
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent cstOrgINt = new Intent(getApplicationContext(), OrganizationProfile.class);
						cstOrgINt.putExtra("OrgKey",orgCstKey);
						startActivity(cstOrgINt);
					}
				});
				
			}
		}
		else
		{
			flagCurOrgList = false;
			llCurOrgList.setVisibility(View.GONE);
			imgPlusMinusCurOrgHeader.setVisibility(View.INVISIBLE);
		}

		// Past-organization rows; the spacer shows on all but the last, and a row opens the
		// organization only online.
		if(mpValObj.getArrayPastOrganizationValues().size()>0)
		{
			imgPlusMinusPastOrgHeader.setVisibility(View.VISIBLE);
			for(int i=0;i<mpValObj.getArrayPastOrganizationValues().size();i++)
			{
				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = li.inflate(R.layout.organization_item_list, null);

				TextView txtType = (TextView)view.findViewById(R.id.txtType);
				TextView txtTitle = (TextView)view.findViewById(R.id.txtTitle);
				TextView txtOrg = (TextView)view.findViewById(R.id.txtOrg);
				TextView txtSinceDate = (TextView)view.findViewById(R.id.txtStartDate);
				TextView txtLineSpacer = (TextView)view.findViewById(R.id.txtLineSpacer);

				if(mpValObj.getArrayPastOrganizationValues().get(i).getRelationshipCode().trim().length()!=0){
					txtType.setVisibility(View.VISIBLE);
					txtType.setText(mpValObj.getArrayPastOrganizationValues().get(i).getRelationshipCode());
				}else{
					txtType.setVisibility(View.GONE);
				}
				
				orgValObj = null;
				orgValObj=mpValObj.getArrayPastOrganizationValues().get(i);
				Log.d("<<<<<<<<<<<<<<<<<<<<",">>>>>>>>>>>>>>>>>>>>>>>>>");
				Log.d("org Name ",orgValObj.getOrg_Organization());
				final String ixoKey=mpValObj.getArrayPastOrganizationValues().get(i).getOrg_ixo_key();
				
				final ArrayList<MemberProfileValues.OrganizationValues> mpOrgValList = mpValObj.getArrayPastOrganizationValues(); 
				ImageView editOrg=(ImageView)view.findViewById(R.id.imgEditOrg);
				editOrg.setVisibility(View.GONE);
				
				
				
				
				editOrg.setOnClickListener(new View.OnClickListener() {					

					@Override
					public void onClick(View v) {

						Intent wintent = new Intent(getApplicationContext(),EditOrganization.class);
						String mpName=mpValObj.getFirstName()+" "+mpValObj.getLastName();
						((ApplicattionStaffCaddie)getApplication()).setIndName(mpName);
						((ApplicattionStaffCaddie)getApplication()).setOrgIxoKey(ixoKey);
						((ApplicattionStaffCaddie)getApplication()).setMpVal(mpValObj);
						((ApplicattionStaffCaddie)getApplication()).setArrayMpOrgVal(mpOrgValList);
						System.out.println("Org Ixo Key in mp" + orgValObj.getOrg_ixo_key() + "name " +mpName);
						System.out.println("Org name in mp" + orgValObj.getOrg_Organization());
						startActivity(wintent);
					}
				});



				if(mpValObj.getArrayPastOrganizationValues().get(i).getOrg_StartDate().trim().length()!=0){
					txtSinceDate.setVisibility(View.VISIBLE);


					if(mpValObj.getArrayPastOrganizationValues().get(i).getOrg_EndDate().trim().length()!=0){
						txtSinceDate.setText(mpValObj.getArrayPastOrganizationValues().get(i).getOrg_StartDate() +" - "+ mpValObj.getArrayPastOrganizationValues().get(i).getOrg_EndDate());
					}else{

						txtSinceDate.setText("Since : "+mpValObj.getArrayPastOrganizationValues().get(i).getOrg_StartDate());
					}

				}else{
					txtSinceDate.setVisibility(View.GONE);
				}

				if(mpValObj.getArrayPastOrganizationValues().get(i).getOrg_Title().trim().length()!=0){
					txtTitle.setText(mpValObj.getArrayPastOrganizationValues().get(i).getOrg_Title());
				}else{
					txtTitle.setVisibility(View.GONE);
				}



				txtOrg.setText(mpValObj.getArrayPastOrganizationValues().get(i).getOrg_Organization());

				if(i == mpValObj.getArrayPastOrganizationValues().size() - 1)
				{
					txtLineSpacer.setVisibility(View.GONE);
				}else{
					txtLineSpacer.setVisibility(View.VISIBLE);
					}
				


				llPastOrgList.addView(view);

				if(onlineFlag){
					final String orgCstKey = mpValObj.getArrayPastOrganizationValues().get(i).getOrg_cst_key();
					view.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							Intent cstOrgINt = new Intent(getApplicationContext(), OrganizationProfile.class);
							cstOrgINt.putExtra("OrgKey",orgCstKey);
							startActivity(cstOrgINt);
						}
					});
				}
			}
		}
		else
		{
			flagPastOrgList = false;
			llPastOrgList.setVisibility(View.GONE);
			imgPlusMinusPastOrgHeader.setVisibility(View.INVISIBLE);
		}

		if(mpValObj.getArrayCEUCreditsValues().size()>0)
		{
			imgPlusMinusCEUCreditsHeader.setVisibility(View.VISIBLE);
			for(int i=0;i<mpValObj.getArrayCEUCreditsValues().size();i++) {
				// A grey header row precedes the first credit; a blank program shows N.A.
				if(i==0){
					LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View view = li.inflate(R.layout.ceucredits_header, null);
					view.setBackgroundColor(Color.LTGRAY);
					llCEUCreditsList.addView(view);
				}

				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = li.inflate(R.layout.ceucredits_list_items, null);

				TextView txtProgram = (TextView)view.findViewById(R.id.txtProgram);
				TextView txtReq = (TextView)view.findViewById(R.id.txtReq);
				TextView txtCreditType = (TextView)view.findViewById(R.id.txtCreditType);
				TextView txtCredits=(TextView)view.findViewById(R.id.txtCredits);

				String program = mpValObj.getArrayCEUCreditsValues().get(i).getProgram();
				if(program.trim().length()!=0){
					txtProgram.setText(program);
				}else{
					txtProgram.setText("N.A");
				}
				txtReq.setText(mpValObj.getArrayCEUCreditsValues().get(i).getReq());
				txtCreditType.setText(mpValObj.getArrayCEUCreditsValues().get(i).getCreditType());
				txtCredits.setText(mpValObj.getArrayCEUCreditsValues().get(i).getCredits());

				llCEUCreditsList.addView(view);		
			}
		}
		else	
		{
			// No credits clear both the open flag and the content flag, so the header's first tap
			// takes its closing branch.
			flagCEUCredits = false;
			llCEUCreditsList.setVisibility(View.GONE);
			flagCUECreditList = false;
			imgPlusMinusCEUCreditsHeader.setVisibility(View.INVISIBLE);
		}

		if(mpValObj.getArraySelfReportValues().size()>0)
		{
			imgPlusMinusSelfRepCreditsHeader.setVisibility(View.VISIBLE);
			for(int i=0;i<mpValObj.getArraySelfReportValues().size();i++)
			{
				// Self-report rows prefix each value with a colon.
				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = li.inflate(R.layout.self_report_credits_list_items, null);

				TextView txtCreditTypeSelf = (TextView)view.findViewById(R.id.txtCreditTypeSelfValue);
				TextView txtProgramSelf = (TextView)view.findViewById(R.id.txtProgramSelfValue);
				TextView txtCourseSelf = (TextView)view.findViewById(R.id.txtCourseSelfValue);
				TextView txtVerified=(TextView)view.findViewById(R.id.txtVerifiedValue);
				TextView txtCreditsSelf=(TextView)view.findViewById(R.id.txtCreditsSelfValue);

				txtCreditTypeSelf.setText(" : "+mpValObj.getArraySelfReportValues().get(i).getCreditTypeSelf());
				txtProgramSelf.setText(" : "+mpValObj.getArraySelfReportValues().get(i).getProgramSelf());
				txtCourseSelf.setText(" : "+mpValObj.getArraySelfReportValues().get(i).getCourseSelf());
				txtVerified.setText(" : "+mpValObj.getArraySelfReportValues().get(i).getVerified());
				txtCreditsSelf.setText(" : "+mpValObj.getArraySelfReportValues().get(i).getCreditsSelf());


				llSelfRepCreditsList.addView(view);		
			}
		}
		else	
		{
			flagSelfRepCredits = false;
			flagSelfRepCreditsList = false;
			llSelfRepCreditsList.setVisibility(View.GONE);
			imgPlusMinusSelfRepCreditsHeader.setVisibility(View.INVISIBLE);
		}

		if(mpValObj.getArrayMembershipValues().size()>0)
		{
			imgPlusMinusMembershipHeader.setVisibility(View.VISIBLE);
			for(int i=0;i<mpValObj.getArrayMembershipValues().size();i++)
			{
				// Membership rows hide each table row whose value is blank.
				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = li.inflate(R.layout.membership_list_items, null);

				TableRow rowType = (TableRow)view.findViewById(R.id.rowType);
				TextView txtType = (TextView)view.findViewById(R.id.txtTypeValue);

				TableRow rowMemberType = (TableRow)view.findViewById(R.id.rowMemberType);
				TextView txtMemberType = (TextView)view.findViewById(R.id.txtMemberTypeValue);

				TableRow rowChapterName = (TableRow)view.findViewById(R.id.rowChapterName);
				TextView txtChapterName = (TextView)view.findViewById(R.id.txtChapterNameValue);

				TableRow rowMemberJoinDate = (TableRow)view.findViewById(R.id.rowMemberJoinDate);
				TextView txtMemberJoinDate = (TextView)view.findViewById(R.id.txtMemJoinDateValue);

				TableRow rowMemberStartDate = (TableRow)view.findViewById(R.id.rowMemStartDate);
				TextView txtMemberStartDate = (TextView)view.findViewById(R.id.txtMemStartDateValue);

				TableRow rowMemberEndDate = (TableRow)view.findViewById(R.id.rowMemEndDate);
				TextView txtMemberEndDate = (TextView)view.findViewById(R.id.txtMemEndDateValue);

				if(mpValObj.getArrayMembershipValues().get(i).getType().trim().length()!=0){
					txtType.setText(" : "+mpValObj.getArrayMembershipValues().get(i).getType());
				}else{
					rowType.setVisibility(View.GONE);
				}

				if(mpValObj.getArrayMembershipValues().get(i).getMemberType().trim().length()!=0){
					txtMemberType.setText(" : "+mpValObj.getArrayMembershipValues().get(i).getMemberType());
				}else{
					rowMemberType.setVisibility(View.GONE);
				}

				if(mpValObj.getArrayMembershipValues().get(i).getChapterName().trim().length()!=0){
					txtChapterName.setText(" : "+mpValObj.getArrayMembershipValues().get(i).getChapterName());
				}else{
					rowChapterName.setVisibility(View.GONE);
				}

				if(mpValObj.getArrayMembershipValues().get(i).getMemberJoinDate().trim().length()!=0){
					txtMemberJoinDate.setText(" : "+mpValObj.getArrayMembershipValues().get(i).getMemberJoinDate());
				}else{
					rowMemberJoinDate.setVisibility(View.GONE);
				}

				if(mpValObj.getArrayMembershipValues().get(i).getMemberStartDate().trim().length()!=0){
					txtMemberStartDate.setText(" : "+mpValObj.getArrayMembershipValues().get(i).getMemberStartDate());
				}else{
					rowMemberStartDate.setVisibility(View.GONE);
				}

				if(mpValObj.getArrayMembershipValues().get(i).getMemberEndDate().trim().length()!=0){
					txtMemberEndDate.setText(" : "+mpValObj.getArrayMembershipValues().get(i).getMemberEndDate());
				}else{
					rowMemberEndDate.setVisibility(View.GONE);
				}

				llMembershipList.addView(view);		
			}
		}
		else	
		{
			// No memberships clear both flags, as for credits.
			flagMembership = false;
			flagMembershipList = false;
			llMembershipList.setVisibility(View.GONE);
			imgPlusMinusMembershipHeader.setVisibility(View.INVISIBLE);		
		}


		if(mpValObj.getArrayMailingListValues().size()>0)
		{
			imgPlusMinusMailingListHeader.setVisibility(View.VISIBLE);
			for(int i=0;i<mpValObj.getArrayMailingListValues().size();i++)
			{
				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Mailing-list rows show the name and a Since line, each hidden when blank.
				View view = li.inflate(R.layout.mailinglist_item_list, null);

				TextView txtName = (TextView)view.findViewById(R.id.txtName);
				TextView txtSince = (TextView)view.findViewById(R.id.txtSince);

				if(mpValObj.getArrayMailingListValues().get(i).getName().trim().length()!=0){
					txtName.setVisibility(View.VISIBLE);
					txtName.setText(mpValObj.getArrayMailingListValues().get(i).getName());
				}else{
					txtName.setVisibility(View.GONE);
				}

				if(mpValObj.getArrayMailingListValues().get(i).getSince().trim().length()!=0){
					txtSince.setVisibility(View.VISIBLE);
					txtSince.setText("Since : "+mpValObj.getArrayMailingListValues().get(i).getSince());
				}else{
					txtSince.setVisibility(View.GONE);
				}

				llMailingListList.addView(view);
			}
		}
		else
		{
			llMailingListList.setVisibility(View.GONE);
			flagMailingList = false;
			flagMailingListList = false;
			imgPlusMinusMailingListHeader.setVisibility(View.INVISIBLE);		
		}
		// Runs last so the dialog's add action can read mpValObj's key.
		if(ShowDialog){
			addLMRDialog();
			}
	}

	/**
	 * Asks for a removal date and reason for one membership and posts a mark-removal request. The
	 * XML is written by hand; every free-text value passes through xmlText, while the date, built
	 * from integers, goes in unescaped.
	 */
	public void showDialog(final String ixoKey){
		try {
			final Dialog Accessdialog = new Dialog(MemberProfile.this,R.style.ThemeDialogCustom);
			try {
				// A failure to set the transparent background is ignored so the dialog still
				// shows.
				Accessdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			Accessdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Accessdialog.setContentView(R.layout.reason_dialog_layout);
			Accessdialog.setCancelable(true);
			// The dialog is sized to its content.
			Accessdialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);

			TextView btnOption = (TextView) Accessdialog.findViewById(R.id.txtNotifyCta);
			SpannableString ss = new SpannableString("NOTIFY CTA MEMBERSHIP");
			UnderlineSpan uspan=new UnderlineSpan();
			ss.setSpan(uspan, 0, ss.length(),0);
			btnOption.setText(ss);		
			btnOption.requestFocus();

			TextView btnCancel = (TextView) Accessdialog.findViewById(R.id.txtCancel);
			SpannableString s1 = new SpannableString("CANCEL");
			UnderlineSpan uspan1=new UnderlineSpan();
			s1.setSpan(uspan1, 0, s1.length(),0);
			btnCancel.setText(s1);	
			btnOption.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DatePicker datePicker = (DatePicker) Accessdialog.findViewById(R.id.datePicker);
					int day = datePicker.getDayOfMonth();
					// DatePicker months count from 0, so 1 is added: month index 0 and day 9 give
					// 1/9/ followed by the year, without zero padding.
					int month = datePicker.getMonth()+1;
					int year = datePicker.getYear();
					String removalDate = month+"/"+day+"/"+year;

					// ChangeUser is the logged-in user's name.
					String userName = ((ApplicattionStaffCaddie) getApplication()).getLoginUserName();

					RadioGroup radioGroup = (RadioGroup) Accessdialog.findViewById(R.id.radioGroup);

					int chkId = radioGroup.getCheckedRadioButtonId();            
					// The reason is the text of the checked radio button.
					RadioButton radioB = (RadioButton) Accessdialog.findViewById(chkId);
					resonForCancel = radioB.getText().toString();
					// ExecuteMethod request naming the mark-removal method, with four parameters
					// ixokey, removaldate, removalreason and ChangeUser, and the current token in
					// the header.
					String homePhTemplate = 
							"<?xml version=\"1.0\" encoding=\"utf-8\"?>"
									+ "\n"+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
									+ "\n"+ "<soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
									+ "\n"+ "<Token>"+xmlText(authToken)+"</Token>"
									+ "\n"+ "</AuthorizationToken>"
									+ "\n"+ "</soap:Header>"
									+ "\n"+ "<soap:Body>"
									+ "\n"+ "<ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">"
									+ "\n"+ "<serviceName>AVODIGYAMPWS</serviceName>"
									+ "\n"+ "<methodName>client_avo_update_LMR_mark_removal</methodName>"
									+ "\n"+ "<parameters>"
									+ "\n"+ "<Parameter>"
									+ "\n"+ "<Name>ixokey</Name>"
									+ "\n"+ "<Value>"+xmlText(ixoKey)+"</Value>"
									+ "\n"+ "</Parameter>"
									+ "\n"+ "<Parameter>"
									+ "\n"+ "<Name>removaldate</Name>"
									+ "\n"+ "<Value>"+removalDate+"</Value>"
									+ "\n"+ "</Parameter>"
									+ "\n"+ "<Parameter>"
									+ "\n"+ "<Name>removalreason</Name>"
									+ "\n"+ "<Value>"+xmlText(resonForCancel)+"</Value>"
									+ "\n"+ "</Parameter>"
									+ "\n"+ "<Parameter>"
									+ "\n"+ "<Name>ChangeUser</Name>"
									+ "\n"+ "<Value>"+xmlText(userName)+"</Value>"
									+ "\n"+ "</Parameter>"
									+ "\n"+ "</parameters>"
									+ "\n"+ "</ExecuteMethod>"
									+ "\n"+ "</soap:Body>"
									+ "\n"+ "</soap:Envelope>";
					// Sent on a background task that shows showDialog1 on a SUCCESS status; this
					// dialog closes right away.
					new PostRemovableRequest(homePhTemplate).execute();

					if (Accessdialog!= null)
						Accessdialog.dismiss();
				}
			});

			btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Accessdialog!= null)
						Accessdialog.dismiss();
				}
			});

			// Shown only while the activity is not finishing, so no window is attached to a
			// closing activity.
			if (!((Activity) MemberProfile.this).isFinishing()) {
				Accessdialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Tells the user the removal was submitted; OK starts a fresh MemberProfile and finishes this
	 * one, so the profile is loaded again.
	 */
	public void showDialog1(){
		try {
			final Dialog Accessdialog = new Dialog(MemberProfile.this,R.style.ThemeDialogCustom);
			try {
				Accessdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			Accessdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Accessdialog.setContentView(R.layout.complesion_removal_dialog);
			Accessdialog.setCancelable(true);
			Accessdialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);

			TextView btnOK = (TextView) Accessdialog.findViewById(R.id.txtOK);
			// The listener is attached after show; the tap can only arrive later on the UI thread,
			// so it is in place in time.
			if (!((Activity) MemberProfile.this).isFinishing()) {
				Accessdialog.show();
			}
			btnOK.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Accessdialog!= null)
						Accessdialog.dismiss();
					Intent i = new Intent(MemberProfile.this, MemberProfile.class);
					startActivity(i);
					finish();

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Deletes a work-location link by setting its delete flag through UpdateFacadeObject on
	 * IndividualAffiliation, keyed by ixokey. The second parameter receives the token from the
	 * long-press handler and is passed on to dialogFunction; the envelope itself uses authToken.
	 */
	protected void deleteWorkLocation(String ixokey, String ixoType) {
		String sendvalue  = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
				+"<soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"+xmlText(authToken)+"</Token></AuthorizationToken></soapenv:Header>"
				+"<soapenv:Body> "
				+"<ns:UpdateFacadeObject>"
				+"<ns:szObjectName>IndividualAffiliation</ns:szObjectName>"
				+"<ns:szObjectKey>"+xmlText(ixokey)+"</ns:szObjectKey>"
				+"<ns:oNode>"
				+"<IndividualAffiliationObjects>"
				+"<IndividualAffiliationObject>"
				+"<ixo_delete_flag>1</ixo_delete_flag>"
				+"</IndividualAffiliationObject>"
				+"</IndividualAffiliationObjects>"
				+"</ns:oNode>"
				+"</ns:UpdateFacadeObject>"
				+"</soapenv:Body>"
				+"</soapenv:Envelope>";
		// Kept for the activity-log entry that MyDeleteTask writes after the call.
		ixoKeyForLog = ixokey;
		// Nothing is sent until the user confirms; the label WorkLocation selects the row removal
		// and log branch in MyDeleteTask.
		dialogFunction(ixokey, ixoType, sendvalue, "UpdateFacadeObject","WorkLocation");
	}

	/**
	 * Builds a WEBPhoneUpdate that marks both the phone and its cross-reference deleted. key1 is
	 * the phone's phn_key from the row; dataType carries the token and goes into the header.
	 */
	protected void deletePhone(String key1, String dataType) {

		// phoObj becomes the matching phone; with several matches the last one is used, and with
		// none it keeps its previous value.
		for (MemberProfileValues.PhoneValues phoVal : mpValObj.getArrayPhoneValues()) {
			if(phoVal.getPhn_key().equals(key1)){
				phoObj = phoVal;
			}
		}

		// The change user is the application's CstRecNo value.
		String userName = ((ApplicattionStaffCaddie) getApplication()).getCstRecNo();

		//Phone Update
		String sendvalue ="<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">" 
				+"<soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
				+"<Token>"+xmlText(dataType)+"</Token></AuthorizationToken></soapenv:Header>"
				+"<soapenv:Body><ns:WEBPhoneUpdate><ns:oFacadeObject><ns:Phone_XRef>"
				+"<ns:cph_key>"+xmlText(phoObj.getCph_key())+"</ns:cph_key>"
				+"<ns:cph_cst_key>"+xmlText(mpValObj.getCst_key())+"</ns:cph_cst_key>"
				+"<ns:cph_phn_key>"+xmlText(key1)+"</ns:cph_phn_key>"
				+"<ns:cph_pht_key>"+xmlText(phoObj.getCph_pht_key())+"</ns:cph_pht_key>"
				+"<ns:cph_change_user>"+xmlText(userName)+"</ns:cph_change_user>"
				+"<ns:cph_delete_flag>1</ns:cph_delete_flag>"
				+"<ns:cph_primary>"+xmlText(phoObj.getPhonePrimaryFlag())+"</ns:cph_primary> "
				+"<ns:cph_phn_number_complete>"+xmlText(phoObj.getPhone())+"</ns:cph_phn_number_complete>"
				+"</ns:Phone_XRef>"
				+"<ns:Customer><ns:cst_key>"+xmlText(mpValObj.getCst_key())+"</ns:cst_key></ns:Customer>"
				+"<ns:Phone><ns:phn_key>"+xmlText(key1)+"</ns:phn_key>"
				+"<ns:phn_cst_key_owner>"+xmlText(mpValObj.getCst_key())+"</ns:phn_cst_key_owner>"
				+"<ns:phn_number>"+xmlText(phoObj.getPhone())+"</ns:phn_number>"
				+"<ns:phn_change_user>"+xmlText(userName)+"</ns:phn_change_user>"
				+"<ns:phn_delete_flag>1</ns:phn_delete_flag>"
				+"</ns:Phone>"
				+"</ns:oFacadeObject>"
				+"</ns:WEBPhoneUpdate>"
				+"</soapenv:Body>"
				+"</soapenv:Envelope>";

		// The Phone label routes the response and the two log entries in MyDeleteTask.
		dialogFunction(key1, dataType, sendvalue, "WEBPhoneUpdate","Phone");
	}

	/**
	 * Builds a WEBEmailUpdate with the delete flag set for the email keyed emailKey, repeating its
	 * address, type and primary flag from the matching record.
	 */
	protected void deleteEmail(String emailKey, String token) {

		for (MemberProfileValues.EmailValues emailVal : mpValObj.getArrayEmailValues()) {
			if(emailVal.getEml_key().equals(emailKey)){
				emailObj = emailVal;
			}
		}
		//Email Update
		String emailSendvalue ="<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
				+"<soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"+xmlText(token)+"</Token></AuthorizationToken></soapenv:Header>"
				+"<soapenv:Body> <ns:WEBEmailUpdate><ns:oFacadeObject>"
				+"<ns:Email><ns:eml_key>"+xmlText(emailKey)+"</ns:eml_key>"
				+"<ns:eml_address>"+xmlText(emailObj.getEmail())+"</ns:eml_address>"
				+"<ns:eml_cst_key>"+xmlText(mpValObj.getCst_key())+"</ns:eml_cst_key>"
				+"<ns:eml_type>"+xmlText(emailObj.getEmail_type())+"</ns:eml_type>"
				+"<ns:eml_change_user>"+xmlText(((ApplicattionStaffCaddie) getApplication()).getCstRecNo())+"</ns:eml_change_user>"
				+"<ns:eml_delete_flag>1</ns:eml_delete_flag>"
				+"<ns:eml_primary>"+xmlText(emailObj.getEmail_primaryFlag())+"</ns:eml_primary>"
				+"</ns:Email>"
				+"<ns:Customer><ns:cst_key>"+xmlText(mpValObj.getCst_key())+"</ns:cst_key>"
				+"</ns:Customer></ns:oFacadeObject>"
				+"</ns:WEBEmailUpdate>"
				+"</soapenv:Body>"
				+"</soapenv:Envelope>";
		// The Email label routes the response and the single log entry in MyDeleteTask.
		dialogFunction(emailKey, token, emailSendvalue, "WEBEmailUpdate","Email");
	}

	/**
	 * Builds a WEBAddressUpdate that flags the address and its cross-reference deleted, repeating
	 * the address fields from the matching record.
	 */
	protected void deleteAddress(String key2, String token) {

		MemberProfileValues objs = new MemberProfileValues();
		ArrayList<MemberProfileValues.AddressValues> arrObj = new ArrayList<MemberProfileValues.AddressValues>();
		// adsObj becomes the record whose adr_key matches; MyDeleteTask later logs its adr_key and
		// cxa_key.
		for (MemberProfileValues.AddressValues adrsVal : mpValObj.getArrayAddressValues()) {
			if(adrsVal.getAdr_key().equals(key2)){
				adsObj = adrsVal;
			}
		}

		String userName = ((ApplicattionStaffCaddie) getApplication()).getCstRecNo();       

		//Address Update
		String addresssendvalue ="<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
				+"<soapenv:Header>"
				+"<AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
				+"<Token>"+xmlText(token)+"</Token>"
				+"</AuthorizationToken></soapenv:Header>"
				+"<soapenv:Body><ns:WEBAddressUpdate><ns:oFacadeObject><ns:Address_XRef>"
				+"<ns:cxa_cst_key>"+xmlText(mpValObj.getCst_key())+"</ns:cxa_cst_key>"
				+"<cxa_key>"+xmlText(adsObj.getCxa_key())+"</cxa_key>"
				+"<cxa_adt_key>"+xmlText(adsObj.getCxa_adt_key())+"</cxa_adt_key>"
				+"<ns:cxa_adr_key>"+xmlText(key2)+"</ns:cxa_adr_key>"
				+"<ns:cxa_change_user>"+xmlText(userName)+"</ns:cxa_change_user> "
				+"<ns:cxa_delete_flag>1</ns:cxa_delete_flag>"
				+"</ns:Address_XRef>"

				+"<ns:Customer><ns:cst_key>"+xmlText(mpValObj.getCst_key())+"</ns:cst_key>"
				+"</ns:Customer>"
				+"<ns:Address><ns:adr_key>"+xmlText(key2)+"</ns:adr_key>"
				+"<ns:adr_cst_key_owner>"+xmlText(mpValObj.getCst_key())+"</ns:adr_cst_key_owner>"
				+"<ns:adr_change_user>"+xmlText(userName)+"</ns:adr_change_user> <ns:adr_delete_flag>1</ns:adr_delete_flag>"
				+"<ns:adr_line1>"+xmlText(adsObj.getAddress1())+"</ns:adr_line1><ns:adr_line2>"+xmlText(adsObj.getAddress2())+"</ns:adr_line2>"
				+"<ns:adr_city>"+xmlText(adsObj.getAddressCity())+"</ns:adr_city>"
				+"<ns:adr_state>"+xmlText(adsObj.getAddressState())+"</ns:adr_state>"
				+"<ns:adr_post_code>"+xmlText(adsObj.getAddressZip())+"</ns:adr_post_code>"
				+"<ns:adr_country>"+xmlText(adsObj.getAddressCountry())+"</ns:adr_country><ns:adr_key_ext>"+xmlText(adsObj.getCxa_adt_key())+"</ns:adr_key_ext>"
				+"</ns:Address></ns:oFacadeObject></ns:WEBAddressUpdate></soapenv:Body></soapenv:Envelope>";

		// The token argument is what the envelope carries; dialogFunction receives the authToken
		// field.
		dialogFunction(key2, authToken, addresssendvalue, "WEBAddressUpdate","Address");
	}


	/**
	 * Escapes a value for XML text with TextUtils.htmlEncode after String.valueOf: A&B becomes
	 * A&amp;B, angle brackets and quotes become entities, and a null value becomes the four
	 * letters null.
	 */
	private static String xmlText(Object value) {
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	/**
	 * Saves a photo as offline_data/<cst_key>/img_<cst_key>.jpeg at JPEG quality 90, the path
	 * setUI reads in offline mode. The folder must already exist, which saveObject ensures; errors
	 * are only printed.
	 */
	public void downLoadImage(MemberProfileValues memberProfileValues, Bitmap bitmap) {
		File file = new File(getApplicationContext().getFilesDir()+"/offline_data/"+memberProfileValues.getCst_key());

		String fileName = "img_"+memberProfileValues.getCst_key()+".jpeg";
		File f = new File(file, fileName);
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(f);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Alert whose title is the message. On OK, resultCode 0 finishes the activity, 1 sets result
	 * 111 and leaves it open, and any other value only closes the alert.
	 */
	public void showAlertDialog(Context context, String message, Boolean isSuccess , final int resultCode) { 
		AlertDialog alertDialog = new AlertDialog.Builder(context).create(); 
		// Setting Dialog Title 
		alertDialog.setTitle(message); 
		// Setting Icon to Dialog 
		alertDialog.setIcon(getResources().getDrawable(R.drawable.star_red));
		// Setting OK Button 
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialog, int which) { 
				Log.e("result code", "" + resultCode);
				if (resultCode == 0) {

					finish();

				} else if(resultCode == 1){

					setResult(111);
					
				}

			}
		});
		// Showing Alert Message
		alertDialog.show();
	} 
	
	
	
	//+++++++++++++++++++++   Save Object online mode  ++++++++++++++++++++++++++++++
	public void saveObject(MemberProfileValues obj)
	{
		// Saves a profile for offline use: writes the serialized object to
		// offline_data/<cst_key>/<cst_key>ObjFile, then rebuilds the database row for that key.
		// Where the row's fields come from depends on whether the profile was reached from an
		// organization.
		ObjectOutputStream os = null;
		try 
		{
			File fileObj = new File(	(getApplicationContext().getFilesDir() + "/offline_data/" + obj.getCst_key()));
			// The folder is created on the first save.
			if(!fileObj.exists())
			{
				fileObj.mkdirs();
				Log.e("SUccessfull", "dir created ..." + fileObj.getAbsolutePath()); 
			}	
			File f = new File(fileObj,obj.getCst_key() + "ObjFile");
			// The stream is flushed and closed in the finally block.
			os = new ObjectOutputStream(new FileOutputStream(f));
			// Write objects
			os.writeObject(obj);
			
			ArrayList<MemberProfileValues.AddressValues> arrayAddressValues = new ArrayList<MemberProfileValues.AddressValues>();
			arrayAddressValues = obj.getArrayAddressValues();
			
			String miles="",getzip="";
			fromOrganizationFlag=((ApplicattionStaffCaddie)getApplication()).isFromOrganizationFlag();
			// Reached from member search: the row is rebuilt only when the profile's key equals
			// the search entry's key, using that entry's fields plus the profile's phone.
			if(!fromOrganizationFlag)
			{
				memValObj=((ApplicattionStaffCaddie)getApplication()).getMemValObj();
				if(obj.getCst_key().equals(memValObj.getCst_key()))
				{
					dbop.deleteProfile(obj.getCst_key());
					String add=memValObj.getAddress1()+" , "+ memValObj.getAddress2();
					
					if(!memValObj.getMiles().equals("") || !memValObj.getMiles().equals(null)){
						miles=memValObj.getMiles();}
					
					if(!memValObj.getSearchZip().equals("") || !memValObj.getSearchZip().equals(null)){
							getzip=memValObj.getSearchZip();	}
					 dbop.insert_member(memValObj.getCst_key(),memValObj.getFirstName(), memValObj.getLastName(), memValObj.getEmail(), obj.getPhone(),add,currentDate,miles,memValObj.getZip(),getzip,memValObj.getCity(),memValObj.getState(),memValObj.getDistance(),memValObj.getMember(),memValObj.getMemberJoinDate(),memValObj.getMemberType());
				}
			}
			else
			{
				ArrayList<OrganizationProfileValues> arrayOrgObj = new ArrayList<OrganizationProfileValues>();
				OrganizationProfileValues orgObj=new OrganizationProfileValues();
				dbop.deleteProfile(obj.getCst_key());
				String add="",zip="",city="",state="";
				for(int i=0;i<obj.getArrayAddressValues().size();i++)
				{
					if(obj.getArrayAddressValues().get(i).getAddress_primaryFlag()==1)
					{
						if(obj.getArrayAddressValues().get(i).getAddress1().trim().length()!=0)
						{
							add=obj.getArrayAddressValues().get(i).getAddress1();
							if(obj.getArrayAddressValues().get(i).getAddress2().trim().length()!=0)
							{
								add+=" , "+obj.getArrayAddressValues().get(i).getAddress2();
							}
						}
						// Zip, city and state come from the primary address; with several
						// primaries the last one counts.
						zip=obj.getArrayAddressValues().get(i).getAddressZip();
						city=obj.getArrayAddressValues().get(i).getAddressCity();
						state=obj.getArrayAddressValues().get(i).getAddressState();
					}
				}
				dbop.insert_member(obj.getCst_key(),obj.getFirstName(), obj.getLastName(), obj.getEmail(), obj.getPhone(),add,currentDate,"",zip,"",city,state,"",obj.getCstMember(),obj.getCstMemberJoinDate(),obj.getCstMemberType());
			}
			// The toast reports download or sync completion depending on syncFlag.
			if(!syncFlag)
				Toast.makeText(MemberProfile.this, "Profile downloaded successfully...", Toast.LENGTH_LONG).show();
			else
				Toast.makeText(getApplicationContext(), "Synchronize Process is Completed", Toast.LENGTH_LONG).show();
		}
		catch (FileNotFoundException e) 
		{
			// File and other I/O failures show the download error toast.
			e.printStackTrace();
			Toast.makeText(MemberProfile.this, "Error to download Profile, try again...", Toast.LENGTH_LONG).show();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			Toast.makeText(MemberProfile.this, "Error to download Profile, try again...", Toast.LENGTH_LONG).show();
		}		 
		finally
		{
			// Flush and close run even after a failure.
			if (os != null)
			{
				try 
				{
					os.flush();
					os.close();
				} catch (IOException e) 
				{
					e.printStackTrace();
					Toast.makeText(MemberProfile.this, "Error to download Profile, try again...", Toast.LENGTH_LONG).show();
				}
			}
		}
	}
	
	//+++++++++++++++++++++   Close Open Views  ++++++++++++++++++++++++++++++++
	protected void closeViews()
	{
		// Folds at most one open section: the chain tests the flags in a fixed order and closes
		// the first section found open, restoring its icon, hiding its list, add button or delete
		// hint, and setting its flag back to true. Sections whose flags are not tested here are
		// never folded by it.
		ImageView imgPlusMinusSectionIconBio      = (ImageView)bioView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionIconProfile  = (ImageView)profileView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionIconEmail    = (ImageView)emailView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionIconPhone    = (ImageView)phoneView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionIconAddress  = (ImageView)addressView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionIconNote 	  = (ImageView)noteView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionIconTask 	  = (ImageView)taskView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionIconRelationShip = (ImageView)relationShipView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionRegistration 	  = (ImageView)registrationView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionGiftSummery      = (ImageView)giftSummeryView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionOrg              = (ImageView)orgView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionCurOrg           = (ImageView)curOrgView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionPastOrg          = (ImageView)pastOrgView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionMembership       = (ImageView)membershipView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionMailingList      = (ImageView)mailingListView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionCeuCredit        = (ImageView)ceuCreditView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionSelfRep          = (ImageView)selfRepView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionlmrMembership    = (ImageView)LMRMembershipView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionCommiteeP        = (ImageView)CommitteeParticipationView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionCtaScholarship   = (ImageView)CtaScholarshipApplicationView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionCtaConference    = (ImageView)CtaConferenceGrantView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionCtaFoundation    = (ImageView)CtaFoudationScholarshipView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionDemographics     = (ImageView)DemographicsView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionWorkLocation     = (ImageView)worklocationView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionSurvey     	  = (ImageView)surveyView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusSectionmembershipCard   = (ImageView)membershipCardView.findViewById(R.id.imgPlusMinusSectionHeader);
		
		
		// Order: email, phone, address, memberships, roles, scholarship applications, grants,
		// foundation scholarships, demographics, notes, registration, work location, survey, 2017
		// survey, membership card.
		if(!flagEmail){
			imgPlusMinusSectionIconEmail.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			butAddEmail.setVisibility(View.GONE);
			sectionDeleteLabel.setVisibility(View.GONE);
			llEmailList.setVisibility(View.GONE);
			flagEmail=true;
		}
		else if(!flagPhone){
			imgPlusMinusSectionIconPhone.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			llPhoneList.setVisibility(View.GONE);
			sectionDeleteLabel.setVisibility(View.GONE);
			butAddPhone.setVisibility(View.GONE);
			flagPhone=true;
		}
		else if(!flagAddress){
			imgPlusMinusSectionIconAddress.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			llAddressList.setVisibility(View.GONE);
			sectionDeleteLabel.setVisibility(View.GONE);
			butAddAddress.setVisibility(View.GONE);
			flagAddress=true;
		}
		
		else if(!flagLMRMembership){
			imgPlusMinusSectionlmrMembership.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			llLMRMembershipList.setVisibility(View.GONE);
			butAddNewLMR.setVisibility(View.GONE);
			flagLMRMembership=true;
		}
		else if(!flagCommitteeParticipation){
			imgPlusMinusSectionCommiteeP.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			llCommitteeParticipationList.setVisibility(View.GONE);
			flagCommitteeParticipation=true;
		}
		else if(!flagCtaScholarshipApplication){
			imgPlusMinusSectionCtaScholarship.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			llCtaScholarshipApplicationList.setVisibility(View.GONE);
			flagCtaScholarshipApplication=true;
		}
		else if(!flagCtaConferenceGrant){
			imgPlusMinusSectionCtaConference.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			llCtaConferenceGrantList.setVisibility(View.GONE);
			flagCtaConferenceGrant=true;
		}
		else if(!flagCtaFoudationScholarship){
			imgPlusMinusSectionCtaFoundation.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			llCtaFoudationScholarshipList.setVisibility(View.GONE);
			flagCtaFoudationScholarship=true;
		}
		else if(!flagDemographics){
			imgPlusMinusSectionDemographics.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			llDemographicsList.setVisibility(View.GONE);
			flagDemographics=true;
		}
		else if(!flagNote){
			btnAddNote.setVisibility(View.GONE);
			imgPlusMinusSectionIconNote.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			llNoteList.setVisibility(View.GONE);
			flagNote=true;
		}
		else if(!flagRegistration){
			imgPlusMinusSectionRegistration.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			llRegistrationList.setVisibility(View.GONE);
			butRegistrationAdd.setVisibility(View.GONE);
			flagRegistration=true;
		}
		else if(!flagWorklocation){
			imgPlusMinusSectionWorkLocation.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			llWorklocationList.setVisibility(View.GONE);
			flagWorklocation=true;
			sectionDeleteLabel.setVisibility(View.GONE);
		}
		else if(!surveyFlag){
			imgPlusMinusSectionSurvey.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			llSurveyList.setVisibility(View.GONE);
			surveyFlag=true;
			butAddNewSurvey.setVisibility(View.GONE);
		}
		else if(!survey2017Flag){
			// The 2017 survey icon comes from the field rather than from a lookup through its
			// view.
			imgPlusMinusSurvey2017Header.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			llSurvey2017List.setVisibility(View.GONE);
			survey2017Flag=true;
			butAddNewServey2017.setVisibility(View.GONE);
		}
		else if(!flagMembershipCard){
			imgPlusMinusSectionmembershipCard.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			llMembershipCardList.setVisibility(View.GONE);
			flagMembershipCard=true;
			butAddNewRequest.setVisibility(View.GONE);
		}
	}
	
	
	//+++++++++++++++++++++   Send touch mail Section Wise  ++++++++++++++++++++++++++++++++
	protected void sendEmailFromSection(String Email) 
	{	
		// Mails one address from a section row; the literal text null and the empty string are
		// refused with a toast.
		if(!Email.equals("null") && !(Email.equals("")))
		{
			try
			{
				Intent intent2 = new Intent(android.content.Intent.ACTION_SEND);
				intent2.setType("plain/text");
	
				intent2.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { Email });
				startActivity(Intent.createChooser(intent2, ""));
			} catch (Exception e)
			{
				Toast.makeText(getApplicationContext(), "Error in seading mail",Toast.LENGTH_LONG).show();
			}
		}else
		{
			Toast.makeText(getApplicationContext(), "email id not available",Toast.LENGTH_LONG).show();
		}
	}  
	
	
	//+++++++++++++++++++++   Delete Confirmation Dialog   ++++++++++++++++++++++++++++++++
	void dialogFunction(final String tag,final String detail,final String deleteXML,final String updateMethodName,final String mesg)
	{
		// Shared delete confirmation. tag is the key of the record and of its row, deleteXML the
		// ready envelope, updateMethodName the SOAP method, mesg the record kind used in the title
		// and by MyDeleteTask. Ok starts MyDeleteTask; both buttons dismiss and clear the dialog
		// field.
		dialog = new Dialog(MemberProfile.this,
				R.style.ThemeDialogCustom);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_box);
		dialog.setCancelable(true);

		Button ok = (Button) dialog.findViewById(R.id.dialog_ok);
		ok.setText("Ok");
		ok.requestFocus();
		Button cancel = (Button) dialog.findViewById(R.id.dialog_cancel);
		cancel.setText("Cancel");
		TextView text = (TextView) dialog.findViewById(R.id.title);
		TextView message = (TextView) dialog.findViewById(R.id.message);
		message.setVisibility(View.VISIBLE);
		// The title reads Delete Phone!, Delete Email! and so on.
		text.setText("Delete " + mesg + "!");
		message.setText("Are you sure?");
		ok.setOnClickListener(new View.OnClickListener() 
		{ 
			@Override
			public void onClick(View v) 
			{
				new MyDeleteTask(deleteXML,updateMethodName,tag,mesg).execute();
				if (dialog != null) 
				{
					dialog.dismiss();dialog = null;
				}
			}
		});
		
		cancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				if (dialog != null) 
				{
					dialog.dismiss();dialog = null;
				}
			}
		});
		if (dialog != null) 
		{
			// Shown only if the activity is not finishing.
			if (!(((Activity) MemberProfile.this).isFinishing())) 
			{
				// show dialog
				dialog.show();
			}
		} else 
		{
			dialog = null;
		}
	}

	/*This method is used for display a dialog ADD individual to your local*/
	void addLMRDialog(){

		// Offers to add the member to the user's local; yes opens AddNewLMR with the member key in
		// a bundle, no just closes.
		dialog = new Dialog(MemberProfile.this, R.style.ThemeDialogCustom);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.add_lmr_dialog_layout);
		dialog.setCancelable(true);

		TextView txtAdd = (TextView) dialog.findViewById(R.id.txtAdd);
		TextView txtNo = (TextView) dialog.findViewById(R.id.txtNo);	
		TextView dialogHeader = (TextView) dialog.findViewById(R.id.dialogHeader);
		TextView headerLabel = (TextView) dialog.findViewById(R.id.headerLabel);
		dialogHeader.setText("Message");		
		headerLabel.setText("Do you want to ADD individual to your local?");
		txtAdd.setText("YES, ADD TO MY LOCAL");
		// setting the add button as default pressed button when dialog opens
		txtAdd.requestFocus();

		txtAdd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent addNewMember = new Intent(MemberProfile.this,AddNewLMR.class);
				Bundle b = new Bundle();
				b.putString("CstKey", mpValObj.getCst_key());
				addNewMember.putExtras(b);
				startActivity(addNewMember);

				if (dialog != null ) {
					dialog.dismiss();
					dialog = null;
				}
			}
		});

		txtNo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (dialog != null ) {
					dialog.dismiss();
					dialog = null;
				}
			}
		});

		if (dialog != null) {
			if (!isFinishing()) { 
				dialog.show();
			}
		} else {
			dialog = null;
		}
	}

	/**
	 * This method will check whether the user has access of local org or not
	 * @param localOrgKey
	 */
	public boolean isLocalOrgAccess(String localOrgKey){

		// True when any of the logged-in user's local organizations has this key, compared
		// ignoring case; false for an empty list.
		MemAuthenticationResponce memAuthObj = ((ApplicattionStaffCaddie)this.getApplication()).getMemAuthResponceObj();
		boolean isLocalOrgPresent=false;
		MemAuthenticationResponce.LocalOrganizatiion lOrgObj;

		for(int i=0;i<memAuthObj.getLocalOrganizationList().size();i++){
			lOrgObj = (MemAuthenticationResponce.LocalOrganizatiion)memAuthObj.getLocalOrganizationList().get(i);

			if(lOrgObj.getLocalOrgCstKey().equalsIgnoreCase(localOrgKey)){
				isLocalOrgPresent=true;
				break;
			}
		}

		return isLocalOrgPresent;

	}

	/**
	 * This method will make the string underlined
	 * @param value
	 * @return
	 */
	public SpannableString getSpannableString(String value){

		// making underline in the string
		SpannableString spanString = new SpannableString(value);
		// Underlines the whole string; link texts in setUI use it.
		spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);

		return spanString;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through onBackPressed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		}
		// Every key is reported as handled, so keys other than back get no default handling.
		return true;
	}

	@Override
	public void onBackPressed() {
		// Plain back behaviour; no result is set here.
		super.onBackPressed();
	}

	/**
	 * This class used for deleting the record
	 *
	 */
	class MyDeleteTask extends AsyncTask<Void, Void, String>{

		/**
		 * Values from dialogFunction: the envelope, the method name, the record key used to find
		 * the row, and the record kind.
		 */
		String deleteXML,updateMethodName,tag,mesg;    // mesg for all tabs - wheather address,phone,email or work location is selected
		/**
		 * Own progress dialog; inside this class it shadows the activity's proBar1 progress bar.
		 */
		ProgressDialog proBar1;

		public MyDeleteTask(String deleteXML, String updateMethodName,String tag,String mesg){

			this.deleteXML=deleteXML;
			this.updateMethodName=updateMethodName;
			this.tag=tag;
			this.mesg=mesg;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A non-cancelable spinner is shown for the duration of the call.
			proBar1 = new ProgressDialog(MemberProfile.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		@Override
		protected String doInBackground(Void... params) {

			String deleteResponce=null;
			// callWebService sends the prepared envelope; a null response skips the log and leaves
			// the screen unchanged.
			deleteResponce= SoapOperation.callWebService(deleteXML, updateMethodName);
			if(deleteResponce!=null){

				XMLParser parser = new XMLParser();
				// The response's token becomes the activity's authToken, used by later deletes.
				String authToken = parser.getAuthToken(deleteResponce);
				MemberProfile.this.authToken=authToken;

				// Address deletes write two log entries, one for the address row and one for its
				// cross-reference.
				if(mesg.equals("Address")){

					CTAMobileActivityLogObj phoneObj = new CTAMobileActivityLogObj();
					CTAMobileActivityLogObj emailObj = new CTAMobileActivityLogObj();

					Date now = new Date();
					SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyyy");
					phoneObj.setA01_action_date(currentDate.format(now));
					phoneObj.setA01_action_user(((ApplicattionStaffCaddie)MemberProfile.this.getApplication()).getActionUser());
					phoneObj.setA01_table("co_address");
					phoneObj.setA01_iweb_update_flag("0");
					phoneObj.setA01_action("delete");
					phoneObj.setA01_notes("Address deleted for "+((ApplicattionStaffCaddie)MemberProfile.this.getApplication()).getProfileName());
					phoneObj.setA01_unique_key(adsObj.getAdr_key());
					phoneObj.setA01_cst_key(cstKey);


					try {
						// clone copies the date, user, action and notes, so only table and key
						// differ in the second entry.
						emailObj = (CTAMobileActivityLogObj) phoneObj.clone();

					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}

					emailObj.setA01_table("co_customer_x_address");		
					emailObj.setA01_unique_key(adsObj.getCxa_key());
					String logResponce = SoapOperation.insertCTAMobileActivityLog(phoneObj, emailObj,authToken);

					if(logResponce!=null)
						Log.d("User Log Responce",logResponce);

				}else if(mesg.equals("Email")){

					// Email deletes write one entry keyed by the deleted email's key.
					CTAMobileActivityLogObj emailObj = new CTAMobileActivityLogObj();

					Date now = new Date();
					SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyyy");
					emailObj.setA01_action_date(currentDate.format(now));
					emailObj.setA01_action_user(((ApplicattionStaffCaddie)MemberProfile.this.getApplication()).getActionUser());
					emailObj.setA01_table("co_email");
					emailObj.setA01_iweb_update_flag("0");
					emailObj.setA01_action("delete");
					emailObj.setA01_notes("Email deleted for "+((ApplicattionStaffCaddie)MemberProfile.this.getApplication()).getProfileName());
					// MemberProfile.this.emailObj is the activity's record; the local emailObj is
					// the log entry.
					emailObj.setA01_unique_key(MemberProfile.this.emailObj.getEml_key());
					emailObj.setA01_cst_key(cstKey);

					String logResponce = SoapOperation.insertCTAMobileActivityLog(emailObj, null,authToken);

					if(logResponce!=null)
						Log.d("User Log Responce",logResponce);

				}else if(mesg.equals("Phone")){

					// Phone deletes write two entries like addresses: the phone row and its
					// cross-reference.
					CTAMobileActivityLogObj phoneObj = new CTAMobileActivityLogObj();
					CTAMobileActivityLogObj emailObj = new CTAMobileActivityLogObj();

					Date now = new Date();
					SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyyy");
					phoneObj.setA01_action_date(currentDate.format(now));
					phoneObj.setA01_action_user(((ApplicattionStaffCaddie)MemberProfile.this.getApplication()).getActionUser());
					phoneObj.setA01_table("co_phone");
					phoneObj.setA01_iweb_update_flag("0");
					phoneObj.setA01_action("delete");
					phoneObj.setA01_notes("Phone deleted for "+((ApplicattionStaffCaddie)MemberProfile.this.getApplication()).getProfileName());
					phoneObj.setA01_unique_key(phoObj.getPhn_key());
					phoneObj.setA01_cst_key(cstKey);

					try {
						emailObj = (CTAMobileActivityLogObj) phoneObj.clone();

					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}

					emailObj.setA01_table("co_customer_x_phone");		
					emailObj.setA01_unique_key(phoObj.getCph_key());
					String logResponce = SoapOperation.insertCTAMobileActivityLog(phoneObj, emailObj,authToken);

					if(logResponce!=null)
						Log.d("User Log Responce",logResponce);

				}else if(mesg.equals("WorkLocation")){

					// Work-location deletes log the key saved in ixoKeyForLog.
					CTAMobileActivityLogObj workLocObj = new CTAMobileActivityLogObj();

					Date now = new Date();
					SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyyy");
					workLocObj.setA01_action_date(currentDate.format(now));
					workLocObj.setA01_action_user(((ApplicattionStaffCaddie)MemberProfile.this.getApplication()).getActionUser());
					workLocObj.setA01_table("co_individual_x_organization");
					workLocObj.setA01_iweb_update_flag("0");
					workLocObj.setA01_action("delete");		
					workLocObj.setA01_notes("Work Location deleted for "+((ApplicattionStaffCaddie)MemberProfile.this.getApplication()).getProfileName());		
					workLocObj.setA01_unique_key(ixoKeyForLog);
					workLocObj.setA01_cst_key(cstKey);

					String logResponce = SoapOperation.insertCTAMobileActivityLog(workLocObj, null,authToken);
					if(logResponce!=null)
						Log.d("User Log Responce",logResponce);
				}
			}

			return deleteResponce;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar1.dismiss();	

			// An empty response counts as no response.
			if("".equals(result))result=null; 

			String value=null;
			if(result!=null){
				// Work location: the row tagged with the key is removed from the list and the
				// matching entry from the profile's array.
				if(mesg.equals("WorkLocation")){

					llWorklocationList.removeView(llWorklocationList.findViewWithTag(tag));
					Toast.makeText(MemberProfile.this, "Worklocation record deleted successfully....", Toast.LENGTH_SHORT).show();

					for(int i=0;i<mpValObj.getArrayWorklocationValues().size();i++){

						if(tag.equals(mpValObj.getArrayWorklocationValues().get(i).getIxoKey())){
							mpValObj.getArrayWorklocationValues().remove(i);
						}
					}

				}else{
					try {
						// Other kinds parse the result element named after their method.
						value=parseResult(result,mesg);
					} catch (XmlPullParserException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

					if("true".equals(value) || result!=null){

						// The tagged row is removed and the matching entry dropped from mpValObj's
						// array, so later long-press size checks see the new count.
						if(mesg.equals("Address")){

							llAddressList.removeView(llAddressList.findViewWithTag(tag));
							Toast.makeText(MemberProfile.this, "Address record deleted successfully....", Toast.LENGTH_SHORT).show();

							for(int i=0;i<mpValObj.getArrayAddressValues().size();i++){

								if(tag.equals(mpValObj.getArrayAddressValues().get(i).getAdr_key())){
									mpValObj.getArrayAddressValues().remove(i);
								}
							}
						}else if(mesg.equals("Email")){

							llEmailList.removeView(llEmailList.findViewWithTag(tag));
							Toast.makeText(MemberProfile.this, "Email record deleted successfully....", Toast.LENGTH_SHORT).show();

							for(int i=0;i<mpValObj.getArrayEmailValues().size();i++){

								if(tag.equals(mpValObj.getArrayEmailValues().get(i).getEml_key())){
									mpValObj.getArrayEmailValues().remove(i);
								}
							}
						}else if(mesg.equals("Phone")){

							llPhoneList.removeView(llPhoneList.findViewWithTag(tag));
							Toast.makeText(MemberProfile.this, "Phone record deleted successfully....", Toast.LENGTH_SHORT).show();

							for(int i=0;i<mpValObj.getArrayPhoneValues().size();i++){

								if(tag.equals(mpValObj.getArrayPhoneValues().get(i).getPhn_key())){
									mpValObj.getArrayPhoneValues().remove(i);
								}
							}
						}
					}else{
						Toast.makeText(MemberProfile.this, "Error while deleting the record...", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}

		/**
		 * Walks the response with a namespace-aware pull parser and returns the text of the first
		 * result element for the record kind: WEBAddressUpdateResult, WEBEmailUpdateResult or
		 * WEBPhoneUpdateResult. Returns null when the element never appears.
		 */
		public String parseResult(String result, String mesg) throws XmlPullParserException, IOException {

			XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
			parserFactory.setNamespaceAware(true);
			XmlPullParser parser = parserFactory.newPullParser();

			String xmlString = result;
			parser.setInput(new StringReader(xmlString));

			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if(mesg.equals("Address")){

						if(name.equals("WEBAddressUpdateResult")){
							return readTag(parser, "WEBAddressUpdateResult");
						}
					}else if(mesg.equals("Email")){

						if(name.equals("WEBEmailUpdateResult")){
							return readTag(parser, "WEBEmailUpdateResult");
						}
					}else if(mesg.equals("Phone")){

						if(name.equals("WEBPhoneUpdateResult")){
							return readTag(parser, "WEBPhoneUpdateResult");
						}

					}else if(mesg.equals("WorkLocation")){

						if(name.equals("IndividualAffiliationObject")){
							return readTag(parser, "ixo_key");
						}

					}
					break;
				}
				event = parser.next();
			}
			return null;
		}

		// Parses WEBAddressUpdateResult      
		private String readEntry(XmlPullParser parser) throws XmlPullParserException, IOException {

			// Expects the parser on a WEBAddressUpdateResponse start tag and scans its children
			// for WEBAddressUpdateResult, returning that element's text, or null at the closing
			// tag.
			parser.require(XmlPullParser.START_TAG, null, "WEBAddressUpdateResponse");

			while (parser.next() != XmlPullParser.END_TAG) {
				if (parser.getEventType() != XmlPullParser.START_TAG) {
					continue;
				}
				String name = parser.getName();
				if (name.equals("WEBAddressUpdateResult")) {
					return readTag(parser, "WEBAddressUpdateResult");
				} 
			}  

			return null;

		}

		// Reads the text of the given tag.
		private String readTag(XmlPullParser parser,String tagName) throws IOException, XmlPullParserException {

			// Requires the parser on tagName's start tag, reads its text and requires the matching
			// end tag, leaving the parser on that end tag.
			parser.require(XmlPullParser.START_TAG, null,tagName);

			String value = readText(parser);

			parser.require(XmlPullParser.END_TAG, null, tagName);
			System.out.println("tagname..."+tagName+"     value..."+value);
			return value.toString();
		}

		// Extracts the text value of the current tag.
		private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {

			// Returns the element's text and moves to the next tag; an empty element yields the
			// empty string with the parser already on its end tag.
			String result = "";
			if (parser.next() == XmlPullParser.TEXT) {
				result = parser.getText();
				parser.nextTag();
			}
			return result;

		}

	}

	/**
	 * List adapter over a profile's notes, showing note text, author and date per row with a
	 * recycled ViewHolder.
	 */
	public class MyNoteListAdapter extends BaseAdapter {

		LayoutInflater inflater ;
		ArrayList<MemberProfileValues.NoteValues> arrayListNoteVal;
		MemberProfileValues mVal;

		public MyNoteListAdapter(Context context,MemberProfileValues mpObj) {

			// The adapter keeps the profile's own note list, so changes to that list show once the
			// list view is refreshed.
			inflater = LayoutInflater.from(context);
			mVal = new MemberProfileValues();
			mVal = mpObj;
			arrayListNoteVal = mVal.getArrayNoteValue();

		}

		@Override
		public int getCount() {  
			return arrayListNoteVal.size();
		}

		@Override
		public MemberProfileValues.NoteValues getItem(int index) throws IndexOutOfBoundsException {
			return arrayListNoteVal.get(index);
		} 

		@Override
		public long getItemId(int index) throws IndexOutOfBoundsException {

			// In-range positions are their own ids; anything else maps to 0.
			if (index < getCount() && index >= 0) {
				return index;
			}
			return 0;
		}

		/**
		 * This method will display one row of the Note List.
		 * */
		@Override
		public View getView(int index, View convertView,ViewGroup parent) {

			ViewHolder viewHolder;
			MemberProfileValues.NoteValues noteObj = mVal.new NoteValues();
			noteObj = arrayListNoteVal.get(index);

			// New rows are inflated once and their three text views cached in the tag; recycled
			// rows reuse the cache.
			if(convertView == null){
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.note_list_item, null);			
				viewHolder.txtCustName = (TextView) convertView.findViewById(R.id.txtCustNote);
				viewHolder.txtAddBy = (TextView) convertView.findViewById(R.id.txtAddBy);
				viewHolder.txtAddDateVal = (TextView) convertView.findViewById(R.id.txtAddDateVal);
				convertView.setTag(viewHolder); 
			}
			else{
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// Each blank field hides its view, and a recycled row makes the view visible again
			// when it has a value.
			if(noteObj.getCustNote().trim().length() == 0)
				viewHolder.txtCustName.setVisibility(View.GONE);
			else{
				viewHolder.txtCustName.setText(noteObj.getCustNote());
				viewHolder.txtCustName.setVisibility(View.VISIBLE);
			}

			if(noteObj.getAddUser().trim().length() == 0)
				viewHolder.txtAddBy.setVisibility(View.GONE);
			else{
				viewHolder.txtAddBy.setText(noteObj.getAddUser());
				viewHolder.txtAddBy.setVisibility(View.VISIBLE);
			}

			if(noteObj.getAddDate().trim().length() == 0)
				viewHolder.txtAddDateVal.setVisibility(View.GONE);
			else{
				viewHolder.txtAddDateVal.setText(noteObj.getAddDate());
				viewHolder.txtAddDateVal.setVisibility(View.VISIBLE);
			}
			return convertView;
		} 
	}

	// Sends notes, tasks, e-mails, phones and addresses added offline to the server.
	private class MyTaskSyncProfile extends AsyncTask<Void, Void, Integer>{

		/**
		 * Spinner for the whole sync, which sends each kind of offline record in turn.
		 */
		@Override
		protected void onPreExecute() {
			proBar = new ProgressDialog(MemberProfile.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(60);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			// Sends pending records from mpvalFromFile in a fixed order: notes and tasks flagged
			// inserted, emails and phones flagged insert, then addresses flagged inserted or
			// Updated. Each response's token is stored on the application and read back for the
			// next call's header, so the calls must run one after another. Returns 1 when any note
			// or task was sent, else 0.
			ArrayList<NoteValues> noteValList = new ArrayList<NoteValues>();
			int countNote = 0,countTask = 0;
			noteValList = mpvalFromFile.getArrayNoteValue();
			for (int i=0 ;i < noteValList.size(); i++){ 

				if(noteValList.get(i).getFlagWhenAdded()
						.equalsIgnoreCase("inserted")){
					
					SoapObject request = new SoapObject(
							"http://www.avectra.com/2005/", "InsertFacadeObject");
					request.addProperty("szObjectName", "Notes");
					SoapObject sXMLNode = new SoapObject(
							"http://www.avectra.com/2005/", "oNode");
					SoapObject notesObjects = new SoapObject(
							"http://www.avectra.com/2005/", "NotesObjects");
					SoapObject noteObject = new SoapObject(
							"http://www.avectra.com/2005/", "NotesObject");
					// Notes go out as an InsertFacadeObject of type Notes with text, subject and
					// member key.
					noteObject.addProperty("not_note", noteValList.get(i).getCustNote());
					noteObject.addProperty("not_subject", noteValList.get(i).getSubject());
					noteObject.addProperty("not_cst_key", mpvalFromFile.getCst_key());
					notesObjects.addSoapObject(noteObject);
					sXMLNode.addSoapObject(notesObjects);
					request.addSoapObject(sXMLNode);
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapSerializationEnvelope.VER11);
					envelope.setOutputSoapObject(request);
					// dotNet and implicitTypes are set the same way on every request this task
					// sends.
					envelope.dotNet = true;
					envelope.implicitTypes = true;
					envelope.headerOut = new Element[1]; 
					envelope.headerOut[0] = buildAuthHeader(((ApplicattionStaffCaddie)getApplication()).getToken());
					
					String bodyIn1 = SoapOperation.soapCall(envelope,"http://www.avectra.com/2005/InsertFacadeObject");
					XMLParser parser = new XMLParser();
					authToken = parser.getAuthToken(bodyIn1);
					((ApplicattionStaffCaddie)getApplication()).setToken(authToken);
		
					Log.d("<<<<<<<<<<<note added>>>>>>>>>>>>>",noteValList.get(i).getCustNote());
					countNote++;
				
					// Sent notes are marked online, so a later sync skips them.
					noteValList.get(i).setFlagWhenAdded("online");
					
					mpvalFromFile.setArrayNoteValue(noteValList);
				}
			}
			ArrayList<TaskValues> taskValList = new ArrayList<TaskValues>();
			taskValList = mpvalFromFile.getArrayTaskValue();
			
			for (int i=0 ;i < taskValList.size(); i++){
				if(taskValList.get(i).getFlagWhenAdded()
						.equalsIgnoreCase("inserted")){
						SoapObject request = new SoapObject(
								"http://www.avectra.com/2005/", "InsertFacadeObject");
						request.addProperty("szObjectName", "Task");
						SoapObject sXMLNode = new SoapObject(
								"http://www.avectra.com/2005/", "oNode");
						SoapObject taskObjects = new SoapObject(
								"http://www.avectra.com/2005/", "TaskObjects");
						SoapObject taskObject = new SoapObject(
								"http://www.avectra.com/2005/", "TaskObject");
						// Task fields come from the record, while user code, activity type, action
						// type and add user are fixed texts.
						taskObject.addProperty("cot_usr_code", "staff_user");
						taskObject.addProperty("cot_cst_key", mpvalFromFile.getCst_key());
						taskObject.addProperty("cot_cra_code", taskValList.get(i).getAction());
						taskObject.addProperty("cot_crs_code", taskValList.get(i).getStatus());
						taskObject.addProperty("cot_crp_code", taskValList.get(i).getPriority());
						taskObject.addProperty("cot_rat_code", "Fundraising");
						taskObject.addProperty("cot_action_type", "Action");
						taskObject.addProperty("cot_summary", taskValList.get(i).getSummary());
						taskObject.addProperty("cot_due_date", taskValList.get(i).getDueDate());
						taskObject.addProperty("cot_remind_date", taskValList.get(i).getRemindDate());
						taskObject.addProperty("cot_detail", taskValList.get(i).getDetail());
						taskObject.addProperty("cot_adduser", "Mobile");
						
						taskObjects.addSoapObject(taskObject);
						sXMLNode.addSoapObject(taskObjects);
						request.addSoapObject(sXMLNode);
						SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
								SoapSerializationEnvelope.VER11);
						envelope.setOutputSoapObject(request);
	
						envelope.dotNet = true;
						envelope.implicitTypes = true;
	
						Log.d("<<<<<<<<<<<Body>>>>>>>>>>>>>", envelope.bodyOut.toString());
	
						Log.d("request to Insert Facad Object ..........", "" + request.toString());
						
						Log.d("SoapAction ..........................", "" + "http://www.avectra.com/2005/InsertFacadeObject");
						envelope.headerOut = new Element[1];
						envelope.headerOut[0] = buildAuthHeader(((ApplicattionStaffCaddie)getApplication()).getToken());
						
						String bodyIn1 = SoapOperation.soapCall(
								envelope, "http://www.avectra.com/2005/InsertFacadeObject");
						
						XMLParser parser = new XMLParser();
						authToken = parser.getAuthToken(bodyIn1);
						((ApplicattionStaffCaddie)getApplication()).setToken(authToken);
	
						countTask++;
	
						taskValList.get(i).setFlagWhenAdded("online");
						
						mpvalFromFile.setArrayTaskValue(taskValList);
				}
			}

			ArrayList<EmailValues> mpEmailValList = new ArrayList<EmailValues>();
			mpEmailValList = mpvalFromFile.getArrayEmailValues();
			for (int i=0; i< mpEmailValList.size(); i++){
				System.out.println("mpEmailValList size ....."+mpEmailValList.size());
				System.out.println("mpEmailValList.get i getFlagWhenAdded....."+mpEmailValList.get(i).getFlagWhenAdded());				
				System.out.println("<<<<oooo Email Key For Update >>>>>"+mpEmailValList.get(i).getEml_key());				
				System.out.println("mpEmailValList Mail Adds....."+mpEmailValList.get(i).getEmail());				
				System.out.println("mpEmailValList Mail Type ....."+mpEmailValList.get(i).getEmail_type());
				System.out.println("mpEmailValList Mail Primary Flag....."+mpEmailValList.get(i).getEmail_primaryFlag());					
				System.out.println(" cst Key from mem val from file ....."+mpvalFromFile.getCst_key());
				
				
				SoapObject request = new SoapObject("http://www.avectra.com/2005/","oFacadeObject");
				SoapObject sCustomer = new SoapObject("http://www.avectra.com/2005/","Customer");
				SoapObject sEmail = new SoapObject("http://www.avectra.com/2005/","Email");
				SoapObject t_request = null;
				String SOAP_ACTION = null;
				
				// An insert-flagged email without an eml_key is inserted; with a key it is sent as
				// an update carrying that key.
				if(mpEmailValList.get(i).getFlagWhenAdded().equalsIgnoreCase("insert")){
					System.out.println("<<<<oooo Email Key For Update >>>>>"+mpEmailValList.get(i).getEml_key());
					if( mpEmailValList.get(i).getEml_key() == null){
						SOAP_ACTION = "http://www.avectra.com/2005/WEBEmailInsert";
						t_request = new SoapObject("http://www.avectra.com/2005/","WEBEmailInsert");
					}
					else{
						SOAP_ACTION = "http://www.avectra.com/2005/WEBEmailUpdate";
						t_request = new SoapObject("http://www.avectra.com/2005/","WEBEmailUpdate");
						sEmail.addProperty("eml_key", mpEmailValList.get(i).getEml_key());

					}
					System.out.println("Soap Action >>>>> "+SOAP_ACTION+"  Email Key "+ mpEmailValList.get(i).getEml_key()+ " Email Adds "+mpEmailValList.get(i).getEmail());
					
					sEmail.addProperty("eml_address", mpEmailValList.get(i).getEmail());
					
					sEmail.addProperty("eml_cst_key", mpvalFromFile.getCst_key());
					sEmail.addProperty("eml_type", mpEmailValList.get(i).getEmail_type());
					sEmail.addProperty("eml_primary", mpEmailValList.get(i).getEmail_primaryFlag());
					sCustomer.addProperty("cst_key", mpvalFromFile.getCst_key());
					request.addSoapObject(sEmail);
					request.addSoapObject(sCustomer);
					t_request.addSoapObject(request);
				
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapSerializationEnvelope.VER11);
					envelope.setOutputSoapObject(t_request);
					envelope.dotNet = true;
					envelope.implicitTypes = true;
					Log.d("<<<<<<<<<<<Body>>>>>>>>>>>>>", envelope.bodyOut.toString());
					
					envelope.headerOut = new Element[1];
					envelope.headerOut[0] = buildAuthHeader(((ApplicattionStaffCaddie)getApplication()).getToken());

					String responce = SoapOperation.soapCall(envelope,SOAP_ACTION);
					
					XMLParser parser = new XMLParser();
					authToken = parser.getAuthToken(responce);
					((ApplicattionStaffCaddie)getApplication()).setToken(authToken);
					
					
					mpEmailValList.get(i).setFlagWhenAdded("online");
					
					mpvalFromFile.setArrayEmailValues(mpEmailValList);
					System.out.println("The Insert Email Responce " + responce);}
				else {
					System.out.println(" In Thhhhhhhhh Elseeee .....");			
				}
				
			}

			ArrayList<PhoneValues> mpPhoneValList = new ArrayList<PhoneValues>();
			mpPhoneValList = mpvalFromFile.getArrayPhoneValues();
			TypesValues typesValfromFile = new TypesValues();
			String PHT_KEY = null;
			for(int i=0 ;  i<mpPhoneValList.size(); i++){
				System.out.println("mpPhoneValList.get i getFlagWhenAdded....."+mpPhoneValList.get(i).getFlagWhenAdded());
				System.out.println("mpPhoneValList size ....."+mpPhoneValList.size());
				System.out.println("mpPhoneValList Phone ....."+mpPhoneValList.get(i).getPhone());				
				System.out.println("mpPhoneValList phone Type ....."+mpPhoneValList.get(i).getType());				
				System.out.println("mpPhoneValList Phone Primary Flag....."+mpPhoneValList.get(i).getPhonePrimaryFlag());					
				System.out.println(" cst Key from mem val from file ....."+mpvalFromFile.getCst_key());
				
				
				typesValfromFile = new TypesValues();
				ArrayList<PhoneTypeValues> PhTypeList = new ArrayList<TypesValues.PhoneTypeValues>();
				try {
					// Phone type keys are read from typesValues/typesVal.txt for each phone; a
					// read failure is printed and the freshly created TypesValues is used instead.
					File f = new File((getApplicationContext().getFilesDir()).toString(),"/typesValues/"+ "typesVal.txt");
					FileInputStream fis = new FileInputStream(f);
					ObjectInputStream ois = new ObjectInputStream(fis);
					typesValfromFile = (TypesValues) ois.readObject();
					ois.close();

				} catch (Exception e) {
					System.out.println( " Exception Thrown " + e.getMessage());
				}
				PhTypeList = typesValfromFile.getArrayPhoneTypeValues();

				System.out.println("<<<< mpPhoneValList size >>>"+mpPhoneValList.size());
				System.out.println("<<<< typa vale from mpPhoneValList  >>>"+mpPhoneValList.get(i).getType()+" i is %d"+i);
				System.out.println("<<<< PhTypeList Size >>>"+PhTypeList.size());

				// The phone's type name is matched exactly against the stored type names to find
				// PHT_KEY.
				for(int j=0; j<PhTypeList.size(); j++){
					if(mpPhoneValList.get(i).getType().equals(PhTypeList.get(j).getPhoneType())){
						PHT_KEY = PhTypeList.get(j).getPHT_KEY();
						Log.d("<<<<<<<< ph Type Key >>>>>>>>>" ,PHT_KEY );
					}
				}

				
				SoapObject request = new SoapObject("http://www.avectra.com/2005/","oFacadeObject");
				SoapObject sPhoneXref = new SoapObject("http://www.avectra.com/2005/","Phone_XRef");
				SoapObject sCustomer = new SoapObject("http://www.avectra.com/2005/","Customer");
				SoapObject sPhone = new SoapObject("http://www.avectra.com/2005/","Phone");
				SoapObject t_request = null;
				String SOAP_ACTION = null;
				
				if(mpPhoneValList.get(i).getFlagWhenAdded().equalsIgnoreCase("insert")){

					// Phones with neither a cross-reference key nor a phone key are inserted; any
					// other insert-flagged phone is sent as an update with its keys.
					if( (mpPhoneValList.get(i).getCph_key() == null)&&(mpPhoneValList.get(i).getPhn_key() == null)  ){
						SOAP_ACTION = "http://www.avectra.com/2005/WEBPhoneInsert";
						t_request = new SoapObject("http://www.avectra.com/2005/","WEBPhoneInsert");
					}else {
						SOAP_ACTION = "http://www.avectra.com/2005/WEBPhoneUpdate";
						t_request = new SoapObject("http://www.avectra.com/2005/","WEBPhoneUpdate");
						sPhoneXref.addProperty("cph_key", mpPhoneValList.get(i).getCph_key());
						sPhoneXref.addProperty("cph_phn_key", mpPhoneValList.get(i).getPhn_key());
						sPhone.addProperty("phn_key", mpPhoneValList.get(i).getPhn_key());
						System.out.println("<<<< cph Key for ph on up  >>>"+mpPhoneValList.get(i).getCph_key());
						System.out.println("<<<< cph phn Key for ph on up  >>>"+mpPhoneValList.get(i).getPhn_key());
						System.out.println("<<<< phn Key for ph on up  >>>"+mpPhoneValList.get(i).getPhn_key());
					}

					sPhoneXref.addProperty("cph_phn_number_complete", mpPhoneValList.get(i).getPhone());
					sPhoneXref.addProperty("cph_cst_key", mpvalFromFile.getCst_key());
					sPhoneXref.addProperty("cph_pht_key", PHT_KEY);
					sPhoneXref.addProperty("cph_primary", mpPhoneValList.get(i).getPhonePrimaryFlag());

					sCustomer.addProperty("cst_key", mpvalFromFile.getCst_key());

					sPhone.addProperty("phn_cst_key_owner", mpvalFromFile.getCst_key());
					sPhone.addProperty("phn_number", mpPhoneValList.get(i).getPhone());
					
					request.addSoapObject(sPhoneXref);
					request.addSoapObject(sCustomer);
					request.addSoapObject(sPhone);				
					t_request.addSoapObject(request);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapSerializationEnvelope.VER11);
					envelope.setOutputSoapObject(t_request);
					envelope.dotNet = true;
					envelope.implicitTypes = true;
					Log.d("<<<<<<<<<<<Body>>>>>>>>>>>>>", envelope.bodyOut.toString());
					
					envelope.headerOut = new Element[1];
					envelope.headerOut[0] = buildAuthHeader(((ApplicattionStaffCaddie)getApplication()).getToken());

					String responce = SoapOperation.soapCall(envelope,SOAP_ACTION);

					
					XMLParser parser = new XMLParser();
					authToken = parser.getAuthToken(responce);
					((ApplicattionStaffCaddie)getApplication()).setToken(authToken);

					System.out.println("The Insert Phone Responce " + responce);
					
					mpPhoneValList.get(i).setFlagWhenAdded("online");
					mpvalFromFile.setArrayPhoneValues(mpPhoneValList);
				}

			}
			
			ArrayList<AddressValues> mpAdressValList = new ArrayList<AddressValues>();
			mpAdressValList = mpvalFromFile.getArrayAddressValues();
			for(int i=0; i< mpAdressValList.size(); i++){
				// Addresses flagged inserted go to WEBAddressInsert with the application's member
				// key; those flagged Updated go to WEBAddressUpdate with their address and
				// cross-reference keys.
				if(mpAdressValList.get(i).getFlagWhenAdded().equalsIgnoreCase("inserted")){
					// Token and member key come from the application, not from mpvalFromFile.
					String strToken = ((ApplicattionStaffCaddie)getApplication()).getToken();
					String strCstKey = ((ApplicattionStaffCaddie)getApplication()).getCst_key();
					SoapObject request = new SoapObject("http://www.avectra.com/2005/","WEBAddressInsert"); 
					SoapObject sAddressXref = new SoapObject("http://www.avectra.com/2005/","Address_XRef");
					SoapObject sCustomer = new SoapObject("http://www.avectra.com/2005/","Customer");
					SoapObject sAddress = new SoapObject("http://www.avectra.com/2005/","Address");
					SoapObject sOrganization = new SoapObject("http://www.avectra.com/2005/","Organization");	
					SoapObject sFacadeObj = new SoapObject("http://www.avectra.com/2005/","oFacadeObject");	

					sAddressXref.addProperty("cxa_cst_key", strCstKey);
					sAddressXref.addProperty("cxa_adt_key", mpAdressValList.get(i).getCxa_adt_key()); 
					sAddressXref.addProperty("cxa_primary", mpAdressValList.get(i).getAddress_primaryFlag()); 

					sCustomer.addProperty("cst_key", strCstKey);
					sOrganization.addProperty("org_cst_key", strCstKey);

					sAddress.addProperty("adr_key", mpAdressValList.get(i).getCxa_adt_key());
					sAddress.addProperty("adr_cst_key_owner", strCstKey);			
					sAddress.addProperty("adr_line1", mpAdressValList.get(i).getAddress1());
					sAddress.addProperty("adr_line2", mpAdressValList.get(i).getAddress2());
					sAddress.addProperty("adr_city", mpAdressValList.get(i).getAddressCity());
					sAddress.addProperty("adr_state", mpAdressValList.get(i).getAddressState());
					sAddress.addProperty("adr_post_code",mpAdressValList.get(i).getAddressZip());
					sAddress.addProperty("adr_country",mpAdressValList.get(i).getAddressCountry());
					sAddress.addProperty("adr_key_ext", mpAdressValList.get(i).getCxa_adt_key());
					sFacadeObj.addSoapObject(sAddressXref);
					sFacadeObj.addSoapObject(sCustomer);
					sFacadeObj.addSoapObject(sOrganization);
					sFacadeObj.addSoapObject(sAddress);
					request.addSoapObject(sFacadeObj); 
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110); 
					envelope.setOutputSoapObject(request); 
					envelope.dotNet = true; 
					envelope.implicitTypes = true; 
					Log.d("<<<<<<<<<<<Body>>>>>>>>>>>>>",envelope.bodyOut.toString()); 
					envelope.headerOut = new Element[1]; 
					envelope.headerOut[0] = buildAuthHeader(strToken);
					String SOAP_ACTION = "http://www.avectra.com/2005/WEBAddressInsert";
					String responce = SoapOperation.soapCall(envelope, SOAP_ACTION);
					XMLParser parser = new XMLParser();
					authToken = parser.getAuthToken(responce);
					((ApplicattionStaffCaddie)getApplication()).setToken(authToken);
					System.out.println("The Insert Adds Responce " + responce);
				}
				else if(mpAdressValList.get(i).getFlagWhenAdded().equalsIgnoreCase("Updated")){
					String strToken = ((ApplicattionStaffCaddie)getApplication()).getToken();
					String strCstKey = ((ApplicattionStaffCaddie)getApplication()).getCst_key();
					SoapObject request = new SoapObject("http://www.avectra.com/2005/","WEBAddressUpdate"); 
					SoapObject sAddressXref = new SoapObject("http://www.avectra.com/2005/","Address_XRef");
					SoapObject sCustomer = new SoapObject("http://www.avectra.com/2005/","Customer");
					SoapObject sAddress = new SoapObject("http://www.avectra.com/2005/","Address");
					SoapObject sOrganization = new SoapObject("http://www.avectra.com/2005/","Organization");	
					SoapObject sFacadeObj = new SoapObject("http://www.avectra.com/2005/","oFacadeObject");	
					
					// CurrentKey names the cross-reference being updated.
					sFacadeObj.addProperty("CurrentKey",mpAdressValList.get(i).getCxa_key());
					
					sAddressXref.addProperty("cxa_cst_key", strCstKey);
					sAddressXref.addProperty("cxa_adr_key", mpAdressValList.get(i).getAdr_key());
					sAddressXref.addProperty("cxa_key", mpAdressValList.get(i).getCxa_key());
					sAddressXref.addProperty("cxa_adt_key", mpAdressValList.get(i).getCxa_adt_key()); 
					sAddressXref.addProperty("cxa_primary", mpAdressValList.get(i).getAddress_primaryFlag()); 

					sCustomer.addProperty("cst_key", strCstKey);
					sOrganization.addProperty("org_cst_key", strCstKey);

					sAddress.addProperty("adr_key", mpAdressValList.get(i).getAdr_key());
					sAddress.addProperty("adr_cst_key_owner", strCstKey);
					sAddress.addProperty("adr_line1", mpAdressValList.get(i).getAddress1());
					sAddress.addProperty("adr_line2", mpAdressValList.get(i).getAddress2());
					sAddress.addProperty("adr_city", mpAdressValList.get(i).getAddressCity());
					sAddress.addProperty("adr_state", mpAdressValList.get(i).getAddressState());
					sAddress.addProperty("adr_post_code",mpAdressValList.get(i).getAddressZip());
					sAddress.addProperty("adr_country",mpAdressValList.get(i).getAddressCountry());
					sAddress.addProperty("adr_key_ext", mpAdressValList.get(i).getCxa_adt_key());    
	
					sFacadeObj.addSoapObject(sAddressXref);
					sFacadeObj.addSoapObject(sCustomer);
					sFacadeObj.addSoapObject(sOrganization);
					sFacadeObj.addSoapObject(sAddress);
					request.addSoapObject(sFacadeObj); 
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110); 
					envelope.setOutputSoapObject(request); 
					envelope.dotNet = true; 
					envelope.implicitTypes = true; 
					Log.d("<<<<<<<<<<<Body>>>>>>>>>>>>>",envelope.bodyOut.toString()); 
					envelope.headerOut = new Element[1]; 
					envelope.headerOut[0] = buildAuthHeader(strToken);
					String SOAP_ACTION = "http://www.avectra.com/2005/WEBAddressUpdate";
					String responce = SoapOperation.soapCall(envelope, SOAP_ACTION);
					XMLParser parser = new XMLParser();
					authToken = parser.getAuthToken(responce);
					((ApplicattionStaffCaddie)getApplication()).setToken(authToken);
				}
			}
			Log.e("countTask.....", countTask + "");
			// Only notes and tasks count toward the result, which onPostExecute only logs.
			if(countNote>0 || countTask>0)
				return 1;
			else
				return 0;
		}

		@Override
		protected void onPostExecute(Integer result)
		{
			// Writes mpvalFromFile back to offline_data/<key>/<key>ObjFile so the online flags
			// persist; write errors are printed and the success toast shows either way.
			try {
				if (result > 0) {
					Log.d("<<<<<<<<<<<note added result>>>>>>>>>>>>>", "" + result);
				} else {
					Log.d("<<<<<<<<<<<note not added result>>>>>>>>>>>>>", "" + result);
				}
			ObjectOutputStream oos=null;
			try {
			File file = null;
           	File yourAppDir = new File(getApplicationContext().getFilesDir() +"/offline_data/"+mpvalFromFile.getCst_key());
			
			 file = new File(yourAppDir, mpvalFromFile.getCst_key()+"ObjFile");
           	// Store the profile object to the file
            oos = new ObjectOutputStream(new FileOutputStream(file));
            oos.writeObject(mpvalFromFile);
       		} catch (FileNotFoundException e) {
				e.printStackTrace();
       		} catch (IOException e) {
       			e.printStackTrace();
       		}
       		finally{
       			try
       			{
       			    if (oos != null) {
      			    	oos.flush();
      			    	oos.close();
       			    }
       			}
       			catch (IOException ex) {
       				ex.printStackTrace();
       			}
       		}
			} catch (Exception e) {
				e.printStackTrace();

			}
			
			Toast.makeText(MemberProfile.this, "Profile sync successfully...", Toast.LENGTH_SHORT).show();
			// The spinner is dismissed last.
			proBar.dismiss();
			
		}

	

	

	}

	/**
	 * Row cache for MyNoteListAdapter: the three text views of a note row.
	 */
	class ViewHolder{
		TextView txtCustName;
		TextView txtAddBy;
		TextView txtAddDateVal;
	}

	/**
	 * Downloads the profile photo, shows it and stores it for offline use. The image is first
	 * copied to temp_data/<cst_key>/img_<cst_key>.jpeg, then decoded downsampled by decodeFile,
	 * and onPostExecute saves the decoded bitmap with downLoadImage.
	 */
	private class AsyncTaskImageDownloader extends AsyncTask<Void, Void, Bitmap> {
		
	    	ImageView view;
	    	String img_url;
	        Bitmap bitmap=null;
	        Context context;
	        String cst_key;
	        public AsyncTaskImageDownloader(ImageView view, String url, String cst_key, Context context){
	            img_url=url;
	            this.view = view;
	            this.context=context;
	            this.cst_key=cst_key;
	        }
	        
			@Override
			protected void onPreExecute() {
					// Swaps the image for a spinner and loading text until the download ends.
					proBar1=(ProgressBar)findViewById(R.id.proBarImgLoad);
					txtLodingImg=(TextView)findViewById(R.id.txtLodingImg);
					view.setVisibility(View.GONE);
					proBar1.setVisibility(View.VISIBLE);
					txtLodingImg.setVisibility(View.VISIBLE);
				
			}
			
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					URL url = new URL(img_url);
					URLConnection connection = url.openConnection();
					connection.connect();
					// The content length is only logged.
					int fileLength = connection.getContentLength();
					Log.i("ANDRO_ASYNC", "Lenght of file: " + fileLength);
					// download the file
					InputStream input = new BufferedInputStream(url.openStream());
					try {
						// The temporary folder is created if missing.
						File path = new File(getApplicationContext().getFilesDir()+"/temp_data/"+cst_key);
						
						if (!path.exists()) {
							path.mkdirs();
							Log.e("SUccessfull", "dir created ..."+path.getAbsolutePath());
						}
						
						String imageName="img_"+cst_key+".jpeg";
						File f = new File(path, imageName);
						FileOutputStream output = new FileOutputStream(f);
						try {
						byte data[] = new byte[1024];
						int count = 0;
							// Copies in 1024-byte chunks until read reports -1 at the end of the
							// stream.
							while (  (count= input.read(data, 0, data.length)) >=0) {
									output.write(data, 0, count);
								}
						} finally {
							// The output file is closed even when the copy fails; copy errors are
							// logged and decoding is still attempted.
							output.close();
						}
								
					} catch (IOException e) {
						Log.e("Error to download image ..........", e + "");
					}
					input.close();
					// Reads back the temporary copy through the activity's cstKey, which the
					// download button also passes in as cst_key.
					File f=new File(getApplicationContext().getFilesDir().toString(),"/temp_data/"+cstKey+"/img_"+cstKey+".jpeg");
					bitmapToDownload=decodeFile(f);
					return bitmapToDownload;
				} catch (Exception e) {
					Log.i("----------------------->", "" + e.getMessage());
					// Any failure, including a bad URL, returns null.
					return null;
				}
			}
			@Override
			protected void onPostExecute(Bitmap result) {
				 // The download button hides after any outcome.
				 butDownLoadProfile.setVisibility(View.GONE);
				if(result!=null)
				{
	            // Success saves the bitmap beside the profile and shows it; failure hides the
	            // image, spinner and text.
	            downLoadImage(mpValObj, result);
	            BitmapDrawable drawable = new BitmapDrawable(getResources(), result);
	            view.setImageDrawable(drawable);
	            Log.e("Image set successfully thank you...", "hello");
	            view.setVisibility(View.VISIBLE);
	            proBar1.setVisibility(View.GONE);
				txtLodingImg.setVisibility(View.GONE);
				}
				else
				{
					Log.e("In the on post else part Image not set successfully thank you...", "hello");
					view.setVisibility(View.GONE);
		            proBar1.setVisibility(View.GONE);
					txtLodingImg.setVisibility(View.GONE);
				}
			}
		}
	
	
	
	
		/**
		 * Posts the hand-built mark-removal envelope from showDialog and shows showDialog1 when
		 * the first Status element reads SUCCESS, ignoring case.
		 */
		public class PostRemovableRequest extends AsyncTask<Void, Void, String> {

			String xmlRequest;
			
			public PostRemovableRequest(String Request) {
			
				this.xmlRequest=Request;
				
			}
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				proBar = new ProgressDialog(MemberProfile.this);
				// Set progressdialog message
				proBar.setMessage("Loading .....");

				proBar.setMax(100);
				proBar.setCancelable(false);
				proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				// Show progressdialog
				proBar.show();
				

			}

			@Override
			protected String doInBackground(Void... params) {
				String result = "";
				
				// callWebService with the ExecuteMethod action; its result goes straight to
				// onPostExecute.
				result = com.briritia.util.SoapOperation.callWebService(xmlRequest, "ExecuteMethod");
				Log.d("Result", "" + result);

				return result;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				proBar.dismiss();
				if(result!=null){
				try {
					// The response is parsed as a DOM document; a response without a Status
					// element, or one that is not XML, ends in the catch and nothing more is
					// shown.
					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
					DocumentBuilder db = dbf.newDocumentBuilder();
					InputSource is = new InputSource();
					is.setCharacterStream(new StringReader(result));
				
					Document doc = db.parse(is); 
					NodeList nodes = doc.getElementsByTagName("Status");
					
					if(nodes.item(0).getTextContent().equalsIgnoreCase("SUCCESS"))
					{
						showDialog1();
					}
			
					}catch(Exception e) {
					e.printStackTrace();
				}
				}
			}
		}

	/**
	 * Loads the profile in online mode: a spinner, executeSearchProfile on the background thread,
	 * then parsing and setUI on the UI thread.
	 */
	private class MyTaskExecuteSearch extends AsyncTask<Void, Void, String> {
		
		@Override
		protected void onPreExecute() {
				
			proBar = new ProgressDialog(MemberProfile.this);
			// Set progressdialog message
			proBar.setMessage("Loading .....");

			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Show progressdialog
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			System.out.println("in the Doinbackground token is "+authToken+" nad cst key "+cstKey);
			// Uses the token and key set in onCreate.
			return executeSearchProfile(authToken,cstKey);

		}

		@Override
		protected void onPostExecute(String xmlString) {
			// A local flag that shadows the field; it is always false here and only fills
			// showAlertDialog's isSuccess argument.
			Boolean isInternetPresent = false;
			if(xmlString!=null){
			try {
				IndivisualXmlPullParser info= new IndivisualXmlPullParser();
				MemberProfile.this.xmlString=xmlString;
				// IndivisualXmlPullParser turns the raw response into profile objects; setUI then
				// shows the first.
				memberProfileVal=info.newPullParser(xmlString);
				setUI(memberProfileVal);
				
			} catch (XmlPullParserException e) { 
				e.printStackTrace();
				// Parse errors show Connection Error with code 0, which finishes the activity on
				// OK.
				showAlertDialog(MemberProfile.this, "Connection Error", isInternetPresent,0);
			} catch (IOException e) {
				e.printStackTrace();
				showAlertDialog(MemberProfile.this, "Connection Error", isInternetPresent,0);
			}
			}
			else {
			
			// A null response, which executeSearchProfile returns when no token came back or the
			// session gate failed, shows No data found.
			Toast.makeText(MemberProfile.this, "No data found ...", Toast.LENGTH_SHORT).show();
			}

			// The spinner is dismissed in every case.
			proBar.dismiss();
			
		}

	}

}
