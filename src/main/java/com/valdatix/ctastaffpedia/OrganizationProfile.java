/*
 * Shows one organization's profile as a column of collapsible sections. The data is fetched over
 * SOAP for the key in the OrgKey extra, and the sections are filled from the first parsed profile
 * record. onCreate inflates each section, attaches those allowed by login type, write mode and a
 * saved hide list, then starts MyOrgSearchTask, whose getOrganizationProfile reply is parsed in
 * onPostExecute and handed to setUI. Each section pairs a header flag (true means collapsed) with
 * a list flag that setUI clears when there is no data. Row taps store a key in the application
 * object and open another profile, gated by SoapOperation.getTimeDifference; on failure
 * ExitLogoutActivity opens instead.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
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

import com.briritia.util.BulkTextSMSClass;
import com.briritia.util.ConnectionDetector;
import com.briritia.util.DataResult;
import com.briritia.util.OrgXMLParser;
import com.briritia.util.OrganisationValues;
import com.briritia.util.OrganizationProfileValues;
import com.briritia.util.SendMail;
import com.briritia.util.SettingConfigure;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Everything runs on the main thread except the two doInBackground methods. The many view fields
 * are filled in onCreate and getReferences, and setUI, closeViews and the click listeners read
 * them later.
 */
public class OrganizationProfile extends Activity {
	TextView txtOrgProfileLabel, txtMember, txtMemberJoinDate,
			txtLmrRelationActiveHeader;
	/**
	 * token is sent in the SOAP auth header and replaced by the token returned with each
	 * successful profile reply. cstKey is the organization key from the intent. callNumber and
	 * emailID are taken from the first profile record in setUI; emailID stays "" when the record
	 * has none.
	 */
	String token = "", cstKey = "", callNumber = "", emailID = "";
	ImageButton butCall, butMail;
	/**
	 * proBar1 belongs to SetIndividualDataTask and proBar2 to setActiveMemData, so their dialogs
	 * do not overwrite the proBar reference used by the network tasks.
	 */
	ProgressDialog proBar1, proBar2;
	/**
	 * For each section, llX is the section root that onCreate may add to llSectionContainer, and
	 * llXList is its content list, which setUI fills and which stays GONE until the header is
	 * expanded. llBot is hidden by several header clicks and is never shown in this class.
	 */
	LinearLayout llPhone, llAddress, llIndividual, llCommitteeParticipation, llLmrRelation, llRelatedOrganization, llMembership, llLocalDues, llLmrRelationActive,
			llLmrRelationAFP, llAddressList, llIndividualList, llPhoneList, llCommitteeParticipationList, llLmrRelationList, llRelatedOrganizationList, llMembershipList,
			llLocalDuesList, llLmrRelationActiveList, llLmrRelationAFPList, llIndividualListContainer, llActiveListContainer, llBot;
	/**
	 * Clickable header rows, one per section; onCreate attaches the expand and collapse listeners
	 * to them.
	 */
	RelativeLayout rlPhoneHeader, rlAddressHeader, rlIndividualHeader, rlCommitteeParticipation, rlLmrRelation, rlRelatedOrganizationHeader, rlMembershipHeader,
			rlLocalDues, rlLmrRelationActive, rlLmrRelationAFP;
	/**
	 * Root views inflated from shared layouts; closeViews looks the plus/minus icons up again
	 * through these roots.
	 */
	View phoneView, addressView, individualView, committeeParticipationView, lmrRelationView, relatedOrganizationView, membershipView, localDuesHeader, localDuesYearHeader,
			localDuesView, lmrRelationActiveView, lmrRelationAFPView, individualViewContainer, activeViewContainer;
	/**
	 * Filled only when the serialized settings file exists; onCreate reads it once to build the
	 * list of hidden section names.
	 */
	ArrayList<SettingConfigure> orgSettings;
	ImageView imgPlusMinusPhoneHeader, imgPlusMinusAddressHeader, imgPlusMinusIndividualHeader, imgPlusMinusCommitteeParticipationHeader, imgPlusMinusLmrRelationHeader,
			imgPlusMinusRelatedOrganizationHeader, imgPlusMinusMembershipHeader, imgPlusMinusLocalDuesHeader, imgPlusMinusLmrRelationActiveHeader, imgPlusMinusLmrRelationAFPHeader,
			imgBulkTextSMS,imgBulkMsg;
	/**
	 * Result of OrgXMLParser.orgParser; every reader in this class uses only element 0. It is also
	 * handed to the application object before MemberProfile or the bulk mail screen opens.
	 */
	ArrayList<OrganizationProfileValues> orgProfileValList;
	/**
	 * Rebuilt as each active-member row is created; after the loop it holds every active member
	 * with a non-blank email address. It is passed to ActiveMemBulkMailActivity through
	 * DataResult.
	 */
	ArrayList<OrganizationProfileValues.LmrRelationActive> activeMemList;
	/**
	 * Members with a non-blank phone number, appended by setUI and setActiveMemData and never
	 * cleared in this class.
	 */
	ArrayList<BulkTextSMSClass> bulkMemList;
	/**
	 * Text of the radio button chosen in the removal dialog; it is XML-escaped before being placed
	 * in the request.
	 */
	String resonForCancel="";

	/**
	 * Header flags (phoneFlag and the like) are true while a section is collapsed and flip on each
	 * header click. List flags (names ending in ListFlag) start true and are set false by setUI
	 * when a section has no rows, so a later expand shows nothing.
	 */
	boolean phoneFlag = true, addressFlag = true, individualFlag = true, committeeParticipationFlag = true, phoneListFlag = true, addressListFlag = true,
			individualListFlag = true, membershipFlag = true, membershipListFlag = true, committeeParticipationListFlag = true, localDuesFlag = true, localDuesListFlag = true,
			relatedOrganizationFlag = true, relatedOrganizationListFlag = true, lmrRelationFlag = true, lmrRelationListFlag = true, lmrRelationActiveListFlag = true,
			lmrRelationAFPListFlag = true, lmrRelationActiveFlag = true, lmrRelationAFPFlag = true;
	LayoutInflater inflater;
	/**
	 * Shared by MyOrgSearchTask and PostRemovableRequest; each onPreExecute replaces it with a new
	 * dialog, and each onPostExecute dismisses whatever dialog it points to at that moment.
	 */
	ProgressDialog proBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, and before getReferences.
		setContentView(R.layout.organization_profile);

		llBot = (LinearLayout) findViewById(R.id.llBot);

		// The static contact strip with two mail links is shown only when ConnectionDetector
		// reports a tablet; on phones it is GONE but its listeners are still attached.
		final LinearLayout llStaticData= (LinearLayout)findViewById(R.id.llStaticData);
		ConnectionDetector conndetct = new ConnectionDetector(this);
		boolean isTab = conndetct.isTablet();
		TextView membershipMail, techSupportMail;
		membershipMail= (TextView)findViewById(R.id.membershipMail);
		techSupportMail= (TextView)findViewById(R.id.techSupportMail);
		final SendMail sendMail = new SendMail(this);
		if(isTab)
		{
			llStaticData.setVisibility(View.VISIBLE);
			// An UnderlineSpan across the whole string makes the address look like a link; the
			// same pattern is used for names and phone numbers further down.
			SpannableString mailText = new SpannableString("membership@union.example");
			mailText.setSpan(new UnderlineSpan(), 0, mailText.length(), 0);
			membershipMail.setText(mailText);
			SpannableString itMail = new SpannableString("techsupport@union.example");
			itMail.setSpan(new UnderlineSpan(), 0, itMail.length(), 0);
			techSupportMail.setText(itMail);
		}
		else
		{
			llStaticData.setVisibility(View.GONE);
		}

		// Tapping a contact line passes its fixed address to SendMail.sendEmail, which opens the
		// mail flow.
		membershipMail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String toEmail = "membership@union.example";

				sendMail.sendEmail(toEmail);


			}
		});
		techSupportMail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String toEmail = "techsupport@union.example";

				sendMail.sendEmail(toEmail);


			}
		});

		((ApplicattionStaffCaddie) getApplication()).setFromOrganizationFlag(false);
		((ApplicattionStaffCaddie) getApplication()).setOnlineFlag(true);

		
		// The token is read once here; getOrganizationProfile later writes the refreshed token
		// back to both this field and the application object.
		token = ((ApplicattionStaffCaddie) getApplication()).getToken();
		Intent getData = getIntent();
		// The same OrgKey extra is used when a related organization opens this activity again and
		// when showDialog1 reloads it. The key is matched against the user's organization list
		// below and sent as the cstKEY parameter.
		cstKey = getData.getStringExtra("OrgKey");

		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}

		});

		ImageButton img_home = (ImageButton) findViewById(R.id.home_button);
		// The same home_button gets a second listener near the end of onCreate. setOnClickListener
		// keeps only the last one, so the MainActivity handler set there is the one that runs.
		img_home.setOnClickListener(new BackHomeButtonHandler(img_home, this,
				OrganizationProfile.this));
		TextView txtapplicationHead = (TextView) findViewById(R.id.txtHeaderName);
		txtapplicationHead.setText("Organization Profile");

		// Must run before setUI and before the butMail listener below, because both use the
		// butCall and butMail fields it fills.
		getReferences();

		LinearLayout llSectionContainer = (LinearLayout) findViewById(R.id.llSectionContainer);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// One LayoutParams object is shared by every section root; the margins are in pixels, 5 on
		// each side.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(5, 5, 5, 5);

		// Phone------------------------------------------------------------------------------------------------------

		phoneView = inflater.inflate(R.layout.profile_section, null);
		// Each section repeats this pattern. The shared profile_section layout is inflated without
		// a parent, so findViewById on that root returns this section's own name block, content
		// list, header and icon, even though every section uses the same ids.
		llPhone = (LinearLayout) phoneView
				.findViewById(R.id.llSectionName);
		llPhone.setLayoutParams(params);

		llPhoneList = (LinearLayout) phoneView
				.findViewById(R.id.llContentList);
		// Content lists start hidden; only a header click on a section whose list flag is still
		// true makes one visible.
		llPhoneList.setVisibility(View.GONE);
		rlPhoneHeader = (RelativeLayout) phoneView
				.findViewById(R.id.rlSectionHeader);
		imgPlusMinusPhoneHeader = (ImageView) phoneView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		// The green plus marks a collapsed section, and the header listeners swap it for the red
		// minus on expand.
		imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(
				R.drawable.plus_green));
		TextView txtPhoneHeader = (TextView) phoneView
				.findViewById(R.id.txtSectionHeader);
		txtPhoneHeader.setText("Phone");

		// Address----------------------------------------------------------------------------------------------------

		addressView = inflater.inflate(R.layout.profile_section, null);
		llAddress = (LinearLayout) addressView
				.findViewById(R.id.llSectionName);
		llAddress.setLayoutParams(params);

		llAddressList = (LinearLayout) addressView
				.findViewById(R.id.llContentList);
		llAddressList.setVisibility(View.GONE);

		rlAddressHeader = (RelativeLayout) addressView
				.findViewById(R.id.rlSectionHeader);
		imgPlusMinusAddressHeader = (ImageView) addressView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusAddressHeader.setImageDrawable(getResources().getDrawable(
				R.drawable.plus_green));
		TextView txtAddressHeader = (TextView) addressView
				.findViewById(R.id.txtSectionHeader);
		txtAddressHeader.setText("Address");

		// Individuals------------------------------------------------------------------------------------------------
		individualView = inflater.inflate(R.layout.profile_section, null);
		// The container layout is inflated only to reach llIndividualListContainer, which setUI
		// clears before building rows; the rows themselves are added to llIndividualList.
		individualViewContainer = inflater.inflate(
				R.layout.section_list_container, null);
		llIndividualListContainer = (LinearLayout) individualViewContainer
				.findViewById(R.id.llContainerViewList);
		llIndividual = (LinearLayout) individualView
				.findViewById(R.id.llSectionName);
		llIndividual.setLayoutParams(params);

		llIndividualList = (LinearLayout) individualView
				.findViewById(R.id.llContentList);
		llIndividualList.setVisibility(View.GONE);

		rlIndividualHeader = (RelativeLayout) individualView
				.findViewById(R.id.rlSectionHeader);
		imgPlusMinusIndividualHeader = (ImageView) individualView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusIndividualHeader.setImageDrawable(getResources()
				.getDrawable(R.drawable.plus_green));
		TextView txtIndividualHeader = (TextView) individualView
				.findViewById(R.id.txtSectionHeader);
		txtIndividualHeader.setText("Individuals");

		// Leadership-------------------------------------------------------------------------------------------------

		committeeParticipationView = inflater.inflate(
				R.layout.profile_section, null);
		llCommitteeParticipation = (LinearLayout) committeeParticipationView
				.findViewById(R.id.llSectionName);
		llCommitteeParticipation.setLayoutParams(params);

		llCommitteeParticipationList = (LinearLayout) committeeParticipationView
				.findViewById(R.id.llContentList);
		llCommitteeParticipationList.setVisibility(View.GONE);

		rlCommitteeParticipation = (RelativeLayout) committeeParticipationView
				.findViewById(R.id.rlSectionHeader);
		imgPlusMinusCommitteeParticipationHeader = (ImageView) committeeParticipationView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusCommitteeParticipationHeader.setImageDrawable(getResources()
				.getDrawable(R.drawable.plus_green));
		TextView txtlCommitteeParticipationHeader = (TextView) committeeParticipationView
				.findViewById(R.id.txtSectionHeader);
		txtlCommitteeParticipationHeader.setText(R.string.leadership_role_header);

		// LMR Relation-------------------------------------------------------------------------------------------------

		lmrRelationView = inflater.inflate(R.layout.profile_section, null);
		llLmrRelation = (LinearLayout) lmrRelationView
				.findViewById(R.id.llSectionName);
		llLmrRelation.setLayoutParams(params);

		llLmrRelationList = (LinearLayout) lmrRelationView
				.findViewById(R.id.llContentList);
		llLmrRelationList.setVisibility(View.GONE);

		rlLmrRelation = (RelativeLayout) lmrRelationView
				.findViewById(R.id.rlSectionHeader);
		imgPlusMinusLmrRelationHeader = (ImageView) lmrRelationView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusLmrRelationHeader.setImageDrawable(getResources()
				.getDrawable(R.drawable.plus_green));
		TextView txtlLmrRelationHeader = (TextView) lmrRelationView
				.findViewById(R.id.txtSectionHeader);
		txtlLmrRelationHeader.setText(R.string.lmr_header);

		// LMR Relation Active------------------------------------------------------------------------------------------------
		lmrRelationActiveView = inflater.inflate(R.layout.profile_section, null);
		// Same container arrangement as Individuals; llActiveListContainer is cleared before
		// active rows are built into llLmrRelationActiveList.
		activeViewContainer = inflater.inflate(R.layout.section_list_container, null);
		llActiveListContainer = (LinearLayout) activeViewContainer.findViewById(R.id.llContainerViewList);

		llLmrRelationActive = (LinearLayout) lmrRelationActiveView.findViewById(R.id.llSectionName);
		llLmrRelationActive.setLayoutParams(params);

		llLmrRelationActiveList = (LinearLayout) lmrRelationActiveView.findViewById(R.id.llContentList);
		llLmrRelationActiveList.setVisibility(View.GONE);

		rlLmrRelationActive = (RelativeLayout) lmrRelationActiveView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusLmrRelationActiveHeader = (ImageView) lmrRelationActiveView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusLmrRelationActiveHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		txtLmrRelationActiveHeader = (TextView) lmrRelationActiveView.findViewById(R.id.txtSectionHeader);
		txtLmrRelationActiveHeader.setText(R.string.lmr_active_header);
		
		// The two bulk buttons sit in the Active section's header. The text button is forced GONE
		// here and in every later branch, while the mail button is shown only on expand for a WORK
		// LOCATION organization.
		imgBulkMsg = (ImageView) lmrRelationActiveView.findViewById(R.id.imgBulkMsg);
		imgBulkTextSMS = (ImageView) lmrRelationActiveView.findViewById(R.id.imgBulkTextMsg);
		imgBulkTextSMS.setVisibility(View.GONE);
	
		// LMR Relation AFP-------------------------------------------------------------------------------------------------

		lmrRelationAFPView = inflater.inflate(R.layout.profile_section, null);
		llLmrRelationAFP = (LinearLayout) lmrRelationAFPView
				.findViewById(R.id.llSectionName);
		llLmrRelationAFP.setLayoutParams(params);

		llLmrRelationAFPList = (LinearLayout) lmrRelationAFPView
				.findViewById(R.id.llContentList);
		llLmrRelationAFPList.setVisibility(View.GONE);

		rlLmrRelationAFP = (RelativeLayout) lmrRelationAFPView
				.findViewById(R.id.rlSectionHeader);
		imgPlusMinusLmrRelationAFPHeader = (ImageView) lmrRelationAFPView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusLmrRelationAFPHeader.setImageDrawable(getResources()
				.getDrawable(R.drawable.plus_green));
		TextView txtlLmrRelationAFPHeader = (TextView) lmrRelationAFPView
				.findViewById(R.id.txtSectionHeader);
		txtlLmrRelationAFPHeader.setText(R.string.lmr_afp_header);

		// Related Organization-----------------------------------------------------------------------------------------------------
		relatedOrganizationView = inflater.inflate(R.layout.profile_section,
				null);
		llRelatedOrganization = (LinearLayout) relatedOrganizationView
				.findViewById(R.id.llSectionName);
		llRelatedOrganization.setLayoutParams(params);

		llRelatedOrganizationList = (LinearLayout) relatedOrganizationView
				.findViewById(R.id.llContentList);
		llRelatedOrganizationList.setVisibility(View.GONE);

		rlRelatedOrganizationHeader = (RelativeLayout) relatedOrganizationView
				.findViewById(R.id.rlSectionHeader);
		imgPlusMinusRelatedOrganizationHeader = (ImageView) relatedOrganizationView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusRelatedOrganizationHeader.setImageDrawable(getResources()
				.getDrawable(R.drawable.plus_green));
		TextView txtRelatedOrganizationHeader = (TextView) relatedOrganizationView
				.findViewById(R.id.txtSectionHeader);
		txtRelatedOrganizationHeader.setText("Related Organizations");

		// Membership--------------------------------------------------------------------------------------------------

		membershipView = inflater.inflate(R.layout.profile_section, null);
		llMembership = (LinearLayout) membershipView
				.findViewById(R.id.llSectionName);
		llMembership.setLayoutParams(params);

		llMembershipList = (LinearLayout) membershipView
				.findViewById(R.id.llContentList);
		llMembershipList.setVisibility(View.GONE);

		rlMembershipHeader = (RelativeLayout) membershipView
				.findViewById(R.id.rlSectionHeader);
		imgPlusMinusMembershipHeader = (ImageView) membershipView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusMembershipHeader.setImageDrawable(getResources()
				.getDrawable(R.drawable.plus_green));
		TextView txtMembershipHeader = (TextView) membershipView
				.findViewById(R.id.txtSectionHeader);
		txtMembershipHeader.setText("Membership");

		// Local DUES-----------------------------------------------------------------------------------------------------
		localDuesView = inflater.inflate(R.layout.profile_section, null);
		llLocalDues = (LinearLayout) localDuesView
				.findViewById(R.id.llSectionName);
		llLocalDues.setLayoutParams(params);

		llLocalDuesList = (LinearLayout) localDuesView
				.findViewById(R.id.llContentList);
		llLocalDuesList.setVisibility(View.GONE);

		rlLocalDues = (RelativeLayout) localDuesView
				.findViewById(R.id.rlSectionHeader);
		imgPlusMinusLocalDuesHeader = (ImageView) localDuesView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusLocalDuesHeader.setImageDrawable(getResources()
				.getDrawable(R.drawable.plus_green));
		TextView txtLocalDuesHeader = (TextView) localDuesView
				.findViewById(R.id.txtSectionHeader);
		txtLocalDuesHeader.setText("Local Dues");

		// Decides whether any section is attached at all. If it stays false, the screen shows only
		// the header label, the phone line and the mail button.
		boolean isloginUsrLocal = false;

		// State users always see the sections; others only for organizations they may write to
		if (((ApplicattionStaffCaddie) getApplication()).getLoginUserType()
				.equalsIgnoreCase("State")) {
			// A State login sees the sections for every organization, with no per-organization
			// check.
			isloginUsrLocal = true;
		} else {
			ArrayList<OrganisationValues> orgvallist = null;
			orgvallist = new ArrayList<OrganisationValues>();
			// The new list created on the line before is replaced at once by the application's
			// list of organizations for this user.
			orgvallist = ((ApplicattionStaffCaddie) getApplication())
					.getOrgValList();
			// The first entry whose key matches cstKey decides: mode W grants access and any other
			// mode stops the search without granting. For example, with entries A:R and B:W and
			// cstKey B, A is skipped and B grants; with cstKey A, the loop stops at A and access
			// is denied.
			if (orgvallist.size() > 0) {
				for (int i = 0; i < orgvallist.size(); i++) {
					if (cstKey.equalsIgnoreCase(orgvallist.get(i).getCstKey())) {
						if (orgvallist.get(i).getMode().equalsIgnoreCase("W")) {
							isloginUsrLocal = true;
							break;
						} else {
							break;
						}
					} else {
						continue;
					}
				}
			}
		}

		// Open the saved section settings file, if present
		ArrayList<String> hiddenSections = new ArrayList<String>();
		// The settings file holds a serialized ArrayList of SettingConfigure. Each entry whose
		// isShowSection is false contributes its section name, and names are later compared with
		// string resource text, so they must match those resources exactly.
		try {
			File dir = new File(getApplicationContext().getFilesDir()
					+ "/setting_data/");
			File myFileOrg = new File(dir, "orgSectionSetting");
			// With no folder or no file nothing is hidden, and every permitted section is
			// attached.
			if (dir.exists() && myFileOrg.exists()) {
				System.out.println(" in the folder.exists if True....");

				FileInputStream fis = new FileInputStream(myFileOrg);
				ObjectInputStream ois = new ObjectInputStream(fis);
				orgSettings = (ArrayList<SettingConfigure>) ois.readObject();
				for (SettingConfigure setting : orgSettings)
					if (!setting.isShowSection())
						hiddenSections.add(setting.getSectionName());
			}
		} catch (FileNotFoundException e) {
			// Any read or cast failure is only logged; hiddenSections keeps whatever names were
			// added before the failure, so the screen still builds.
			Log.e("error", "" + e);
		} catch (OptionalDataException e) {
			Log.e("error", "" + e);
		} catch (Exception e) {
			Log.e("error", "" + e);
		}

		// The order of these addView calls is the on-screen order of the sections; a section is
		// skipped when its resource name is in hiddenSections.
		if (isloginUsrLocal) {
			if (!hiddenSections.contains(getString(R.string.address_header))) llSectionContainer.addView(llAddress);
			if (!hiddenSections.contains(getString(R.string.phone_header))) llSectionContainer.addView(llPhone);
			if (!hiddenSections.contains(getString(R.string.leadership_role_header))) llSectionContainer.addView(llCommitteeParticipation);
			if (!hiddenSections.contains(getString(R.string.individual_header))) llSectionContainer.addView(llIndividual);

			// Order of the sections in profile for LOCAL/Work Location

			if (!hiddenSections.contains(getString(R.string.lmr_active_header))) llSectionContainer.addView(llLmrRelationActive);
			if (!hiddenSections.contains(getString(R.string.lmr_afp_header))) llSectionContainer.addView(llLmrRelationAFP);
			if (!hiddenSections.contains(getString(R.string.related_organization_header))) llSectionContainer.addView(llRelatedOrganization);
			if (!hiddenSections.contains(getString(R.string.local_dues))) llSectionContainer.addView(llLocalDues);
			if (!hiddenSections.contains(getString(R.string.membership_header))) llSectionContainer.addView(llMembership);

		}

		// getTimeDifference acts as a session check. True starts the profile load, and false opens
		// ExitLogoutActivity without finishing this activity, so the sections stay empty.
		try {
			boolean timeSatusFirst = SoapOperation
					.getTimeDifference(OrganizationProfile.this);
			if (timeSatusFirst) {
				MyOrgSearchTask myOrgSearchTask = new MyOrgSearchTask();
				// The three nulls fill the Void varargs and are ignored by doInBackground.
				myOrgSearchTask.execute(null, null, null);
			} else {

				Intent intLog = new Intent(OrganizationProfile.this,
						ExitLogoutActivity.class);
				startActivity(intLog);
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

		// The header pattern: when collapsed, show the minus icon, let closeViews collapse another
		// open section, mark this one expanded and show its list only if the list flag says there
		// are rows. When expanded, restore the plus icon, hide the list and mark it collapsed.
		rlPhoneHeader.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (phoneFlag) {
					imgPlusMinusPhoneHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.minus_red));
					// closeViews runs while this section's flag is still true. If the flag were
					// cleared first, closeViews would treat this section as the open one and
					// collapse it on the same click.
					closeViews();
					phoneFlag = false;
					if (phoneListFlag) {
						llPhoneList.setVisibility(View.VISIBLE);
					}
				} else {
					imgPlusMinusPhoneHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.plus_green));
					llPhoneList.setVisibility(View.GONE);
					phoneFlag = true;
				}

			}
		});

		rlAddressHeader.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (addressFlag) {
					imgPlusMinusAddressHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.minus_red));
					closeViews();
					addressFlag = false;
					if (addressListFlag) {
						llAddressList.setVisibility(View.VISIBLE);
					}
				} else {
					imgPlusMinusAddressHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.plus_green));
					llAddressList.setVisibility(View.GONE);
					addressFlag = true;
				}

			}
		});

		rlIndividualHeader.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (individualFlag) {
					imgPlusMinusIndividualHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.minus_red));
					closeViews();
					individualFlag = false;

					if (individualListFlag) {
						llIndividualList.setVisibility(View.VISIBLE);
						// llBot is hidden in both branches of this toggle, as in the Active and
						// AFP toggles.
						llBot.setVisibility(View.GONE);

					}
				} else {
					imgPlusMinusIndividualHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.plus_green));
					individualFlag = true;
					llIndividualList.setVisibility(View.GONE);
					llBot.setVisibility(View.GONE);
				}

			}
		});

		rlCommitteeParticipation.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (committeeParticipationFlag) {
					imgPlusMinusCommitteeParticipationHeader
							.setImageDrawable(getResources().getDrawable(
									R.drawable.minus_red));
					closeViews();
					committeeParticipationFlag = false;
					if (committeeParticipationListFlag) {
						llCommitteeParticipationList
								.setVisibility(View.VISIBLE);
					}
				} else {
					imgPlusMinusCommitteeParticipationHeader
							.setImageDrawable(getResources().getDrawable(
									R.drawable.plus_green));
					llCommitteeParticipationList.setVisibility(View.GONE);
					committeeParticipationFlag = true;
				}

			}
		});

		rlLmrRelation.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (lmrRelationFlag) {
					imgPlusMinusLmrRelationHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.minus_red));
					closeViews();
					lmrRelationFlag = false;
					if (lmrRelationListFlag) {
						llLmrRelationList.setVisibility(View.VISIBLE);
					}
				} else {
					imgPlusMinusLmrRelationHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.plus_green));
					llLmrRelationList.setVisibility(View.GONE);
					lmrRelationFlag = true;
				}

			}
		});

		rlLmrRelationActive.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (lmrRelationActiveFlag) {
					imgPlusMinusLmrRelationActiveHeader
							.setImageDrawable(getResources().getDrawable(
									R.drawable.minus_red));
					closeViews();
					lmrRelationActiveFlag = false;
					if (lmrRelationActiveListFlag) {
						llLmrRelationActiveList.setVisibility(View.VISIBLE);
						imgBulkTextSMS.setVisibility(View.GONE);
						
						llBot.setVisibility(View.GONE);
						
						// Reads the loaded profile, so it relies on MyOrgSearchTask having filled
						// orgProfileValList. Only a WORK LOCATION organization gets the bulk mail
						// button; the text button stays GONE in both branches.
						if (orgProfileValList.get(0).getOrganizationType()
								.equalsIgnoreCase("WORK LOCATION")) {
							
							imgBulkMsg.setVisibility(View.VISIBLE);
							imgBulkTextSMS.setVisibility(View.GONE);
							
						} else {
							
							imgBulkMsg.setVisibility(View.GONE);
							imgBulkTextSMS.setVisibility(View.GONE);
							
						}

					}
				} else {
					// Collapsing also hides llBot and both bulk buttons, so they never outlive an
					// open Active list.
					imgPlusMinusLmrRelationActiveHeader
							.setImageDrawable(getResources().getDrawable(
									R.drawable.plus_green));
					llLmrRelationActiveList.setVisibility(View.GONE);
					llBot.setVisibility(View.GONE);
					imgBulkTextSMS.setVisibility(View.GONE);
					lmrRelationActiveFlag = true;
					imgBulkMsg.setVisibility(View.GONE);
					
				}

			}
		});

		rlLmrRelationAFP.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (lmrRelationAFPFlag) {
					imgPlusMinusLmrRelationAFPHeader
							.setImageDrawable(getResources().getDrawable(
									R.drawable.minus_red));
					closeViews();
					lmrRelationAFPFlag = false;
					if (lmrRelationAFPListFlag) {
						llLmrRelationAFPList.setVisibility(View.VISIBLE);
						llBot.setVisibility(View.GONE);
					}
				} else {
					imgPlusMinusLmrRelationAFPHeader
							.setImageDrawable(getResources().getDrawable(
									R.drawable.plus_green));
					llLmrRelationAFPList.setVisibility(View.GONE);
					llBot.setVisibility(View.GONE);
					lmrRelationAFPFlag = true;
				}

			}
		});

		rlRelatedOrganizationHeader.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (relatedOrganizationFlag) {
					imgPlusMinusRelatedOrganizationHeader
							.setImageDrawable(getResources().getDrawable(
									R.drawable.minus_red));
					closeViews();
					relatedOrganizationFlag = false;
					if (relatedOrganizationListFlag) {
						llRelatedOrganizationList.setVisibility(View.VISIBLE);
					}
				} else {
					imgPlusMinusRelatedOrganizationHeader
							.setImageDrawable(getResources().getDrawable(
									R.drawable.plus_green));
					llRelatedOrganizationList.setVisibility(View.GONE);
					relatedOrganizationFlag = true;
				}

			}
		});

		rlMembershipHeader.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (membershipFlag) {
					imgPlusMinusMembershipHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.minus_red));
					closeViews();
					membershipFlag = false;
					if (membershipListFlag) {
						llMembershipList.setVisibility(View.VISIBLE);
					}
				} else {
					imgPlusMinusMembershipHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.plus_green));
					membershipFlag = true;
					llMembershipList.setVisibility(View.GONE);
				}

			}
		});

		rlLocalDues.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (localDuesFlag) {
					imgPlusMinusLocalDuesHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.minus_red));
					closeViews();
					localDuesFlag = false;
					if (localDuesListFlag) {
						llLocalDuesList.setVisibility(View.VISIBLE);
					}
				} else {
					imgPlusMinusLocalDuesHeader.setImageDrawable(getResources()
							.getDrawable(R.drawable.plus_green));
					localDuesFlag = true;
					llLocalDuesList.setVisibility(View.GONE);
				}

			}
		});

		 // The main mail button checks the session first, then mails the organization address
		 // through sendEmail; an expired session opens ExitLogoutActivity instead.
		 butMail.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) { 
				boolean timeSatus=SoapOperation.getTimeDifference(OrganizationProfile.this);	
				if(timeSatus){
					sendEmail("MainMailButton");
				}else{
					Intent intLog=new Intent(OrganizationProfile.this,ExitLogoutActivity.class);
					startActivity(intLog);
				}
			}
		});
		 
		 // Created after MyOrgSearchTask has been started. This is still safe because its
		 // onPostExecute, which leads to setUI, runs on the main thread only after onCreate
		 // returns.
		 bulkMemList = new ArrayList<BulkTextSMSClass>();

		 ImageButton home_btn = (ImageButton) findViewById(R.id.home_button);
			// Replaces the BackHomeButtonHandler set earlier. FLAG_ACTIVITY_CLEAR_TOP drops the
			// activities above an existing MainActivity, and finish removes this one.
			home_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent homeIntent = new Intent(
							getApplicationContext(),
							MainActivity.class);
					homeIntent
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(homeIntent);
					finish();
				}
			});
	}
	
	/******************************************************************************************************
	 * Description:Method to add Active members data
	 * 
	 ******************************************************************************************************/
	private void setActiveMemData() {

		// Shown and dismissed within one main-thread call, around the row building below.
		proBar2 = new ProgressDialog(this);
		proBar2.setMessage("Loading .....");
		proBar2.setMax(100);
		proBar2.setCancelable(false);
		proBar2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		proBar2.show();
		
		// Only the first profile record is used, so the method needs orgProfileValList to hold at
		// least one element.
		OrganizationProfileValues opvObj = orgProfileValList.get(0);

		if (opvObj.getArrayOrgLmrRelationActive().size() > 0) {

			// Remove all the views from the LinearLayout
			llActiveListContainer.removeAllViews();
			// One org_val_list_items row per active member; the type and title lines are hidden,
			// so only the name and the spacer remain.
			for (int i = 0; i < opvObj.getArrayOrgLmrRelationActive().size(); i++) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View activeListItemView = vi.inflate(R.layout.org_val_list_items,
						null);

				TextView txtRelationName = (TextView) activeListItemView
						.findViewById(R.id.textView1);

				TextView txtRelatedType = (TextView) activeListItemView
						.findViewById(R.id.textView2);
				TextView txtRelatedTitle = (TextView) activeListItemView
						.findViewById(R.id.textView3);
				txtRelatedType.setVisibility(View.GONE);
				txtRelatedTitle.setVisibility(View.GONE);

				TextView txtSpacer = (TextView) activeListItemView
						.findViewById(R.id.txtLineSpacer);

				// Collect members with a phone number for bulk text messages
				BulkTextSMSClass btsmsc = new BulkTextSMSClass();
				// Members whose phone is blank after trimming are left out of bulkMemList. The
				// getters must not return null, since trim is called on them.
				if(opvObj.getArrayOrgLmrRelationActive().get(i).getPhoneNo().trim().length()>0)
				{
					btsmsc.setMemName(opvObj.getArrayOrgLmrRelationActive().get(i).getName());
					btsmsc.setPhoneNo(opvObj.getArrayOrgLmrRelationActive().get(i).getPhoneNo());
					
					bulkMemList.add(btsmsc);
				}
				
				
				if (opvObj.getArrayOrgLmrRelationActive().get(i).getName().trim()
						.length() != 0) {
					txtRelationName.setVisibility(View.VISIBLE);
					String[] name = opvObj.getArrayOrgLmrRelationActive().get(i)
							.getName().split(",");

					String Name = name.length > 1 ? name[1] + " " + name[0] : TextUtils.join(" ", name);
					// The row shows the name exactly as received, underlined.
					String activeName = opvObj.getArrayOrgLmrRelationActive().get(i)
							.getName();
					SpannableString mailText = new SpannableString(activeName);
					mailText.setSpan(new UnderlineSpan(), 0, mailText.length(), 0);
					txtRelationName.setText(mailText);
				}

				// Copied into a final local so that each row's listener keeps its own member key
				// instead of reading the loop variable.
				final String IndCstKey = opvObj.getArrayOrgLmrRelationActive()
						.get(i).getInd_cst_key();
				
				activeListItemView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						boolean timeSatus = SoapOperation
								.getTimeDifference(OrganizationProfile.this);
						// On a live session, the member key, the from-organization flag and the
						// profile list are stored in the application object for MemberProfile to
						// read. Otherwise ExitLogoutActivity opens.
						if (timeSatus) {

							((ApplicattionStaffCaddie) getApplication())
									.setCst_key(IndCstKey);
							((ApplicattionStaffCaddie) getApplication())
									.setFromOrganizationFlag(true);
							
							(((ApplicattionStaffCaddie) getApplication()))
							.setArrayOrgProfValues(orgProfileValList);
							
							Intent memberProfileintent = new Intent(
									getApplicationContext(), MemberProfile.class);
							startActivity(memberProfileintent);
						} else {

							Intent loginIntent = new Intent(OrganizationProfile.this,
									ExitLogoutActivity.class);

							startActivity(loginIntent);
						}

					}
				});
				
				
				// Members with an e-mail address for the bulk mail button
				activeMemList = new ArrayList<OrganizationProfileValues.LmrRelationActive>();
				// Each pass of the outer loop rebuilds activeMemList from all active members with
				// a non-blank email address and re-attaches the imgBulkMsg listener. After the
				// loop the field holds that full subset and the button keeps the last listener.
				OrganizationProfileValues.LmrRelationActive aMember = opvObj.new LmrRelationActive();
				
				for(int j = 0 ; j<opvObj.getArrayOrgLmrRelationActive().size();j++)
				{
					if(opvObj.getArrayOrgLmrRelationActive().get(j).getEmailAddress().trim().length()>0)
					{
						aMember = opvObj.getArrayOrgLmrRelationActive().get(j);
						activeMemList.add(aMember);
					}
				}
				
				imgBulkMsg.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						
						((ApplicattionStaffCaddie) getApplication())
						.setArrayOrgProfValues(orgProfileValList);
				
						
						// With no emailable member the bulk screen is not opened and a toast is
						// shown instead.
						if(activeMemList.size()>0)
						{
							Intent bulkMailIntent = new Intent (OrganizationProfile.this,ActiveMemBulkMailActivity.class);
							// The member list is handed over through the DataResult singleton
							// rather than intent extras; the receiving activity reads it from
							// there.
							DataResult.getInstance().setData(activeMemList);
							startActivity(bulkMailIntent);
						}
						else
						{
							Toast.makeText(OrganizationProfile.this, "None of the Member have email address.", Toast.LENGTH_SHORT).show();
						}
						
								
					}
				});

				// add the static line to the list start
				if (opvObj.getArrayOrgInd().size() > 1) {
					txtSpacer.setVisibility(View.VISIBLE);

				}
				// add the static line to the list end
				llLmrRelationActiveList.addView(activeListItemView);
			}
		}

		// This code would hide the section
		else {
			// With no active members, the list flag is cleared so a header click never shows the
			// list. INVISIBLE hides the icon but keeps its space in the header.
			lmrRelationActiveListFlag = false;
			imgPlusMinusLmrRelationActiveHeader.setVisibility(View.INVISIBLE);
			
			imgBulkTextSMS.setVisibility(View.GONE);
		}

		proBar2.dismiss();

	}

	/******************************************************************************************************
	 * Description:Method to add Individuals list data
	 * 
	 ******************************************************************************************************/
	private void setIndividualdtata() {
	
		OrganizationProfileValues opvObj = orgProfileValList.get(0);

		if (opvObj.getArrayOrgInd().size() > 0) {

			// Remove all the views from the LinearLayout
			llIndividualListContainer.removeAllViews();
			for (int i = 0; i < opvObj.getArrayOrgInd().size(); i++) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View individualListItemView = vi.inflate(R.layout.org_val_list_items,
						null);

				TextView txtRelationName = (TextView) individualListItemView
						.findViewById(R.id.textView1);
				
				TextView txtRelatedType = (TextView) individualListItemView
						.findViewById(R.id.textView2);
				TextView txtRelatedTitle = (TextView) individualListItemView
						.findViewById(R.id.textView3);
				
				TextView txtSpacer = (TextView) individualListItemView
						.findViewById(R.id.txtLineSpacer);

				// The first and last name are joined and set first, but the getNames block below
				// then overrides them. If getNames is blank the name view is hidden, so a row with
				// first Ann, last Lee and empty names shows no name, while names "Lee, Ann" shows
				// that text.
				if (opvObj.getArrayOrgInd().get(i).getFirstName().trim()
						.length() != 0) {
					txtRelationName.setVisibility(View.VISIBLE);
					String name = opvObj.getArrayOrgInd().get(i).getFirstName();

					if (opvObj.getArrayOrgInd().get(i).getLastName().trim()
							.length() != 0) {
						name = name
								+ " "
								+ opvObj.getArrayOrgInd().get(i).getLastName();
					}

					

					SpannableString mailText = new SpannableString(name);
					mailText.setSpan(new UnderlineSpan(), 0, mailText.length(), 0);
					txtRelationName.setText(mailText);
				}
	
				if (opvObj.getArrayOrgInd().get(i).getNames().trim().length() != 0) {
					txtRelationName.setVisibility(View.VISIBLE);
					String names = opvObj.getArrayOrgInd().get(i).getNames();

					SpannableString mailText = new SpannableString(names);
					mailText.setSpan(new UnderlineSpan(), 0, mailText.length(), 0);
					txtRelationName.setText(mailText);
				} else {
					txtRelationName.setVisibility(View.GONE);
				}

				final String IndCstKey = opvObj.getArrayOrgInd().get(i)
						.getInd_cst_key();
				// Same session-gated hand-off as the active rows, but MemberProfile is started
				// with request code 111.
				individualListItemView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						boolean timeSatus1 = SoapOperation
								.getTimeDifference(OrganizationProfile.this);
						if (timeSatus1) {

							((ApplicattionStaffCaddie) getApplication())
									.setCst_key(IndCstKey);
							((ApplicattionStaffCaddie) getApplication())
									.setFromOrganizationFlag(true);
							
							(((ApplicattionStaffCaddie) getApplication()))
							.setArrayOrgProfValues(orgProfileValList);
							
							Intent intent = new Intent(getApplicationContext(),
									MemberProfile.class);
							
							
							
							startActivityForResult(intent,111);
						} else {

							Intent loginIntent = new Intent(OrganizationProfile.this,
									ExitLogoutActivity.class);

							startActivity(loginIntent);
						}

					}
				});

				// Type and title are shown only when non-blank; otherwise they keep the visibility
				// set in the layout.
				if (opvObj.getArrayOrgInd().get(i).getType().trim().length() != 0) {
					txtRelatedType.setVisibility(View.VISIBLE);
					txtRelatedType.setText(opvObj.getArrayOrgInd().get(i).getType());
				}

				if (opvObj.getArrayOrgInd().get(i).getTitle().trim().length() != 0) {
					txtRelatedTitle.setVisibility(View.VISIBLE);
					txtRelatedTitle.setText(opvObj.getArrayOrgInd().get(i).getTitle());
				}

				// add the static line to the list start
				if (opvObj.getArrayOrgInd().size() > 1) {
					txtSpacer.setVisibility(View.VISIBLE);

				}
				// add the static line to the list end
				llIndividualList.addView(individualListItemView);
			}
		}

		// This code would hide the section
		else {
			individualListFlag = false;
			imgPlusMinusIndividualHeader.setVisibility(View.INVISIBLE);
		}
	}

	/******************************************************************************************************
	 * Description:Method to set Email
	 * 
	 ******************************************************************************************************/
	protected void sendEmail(String buttonFlag) {
		System.out.println("button email clicked...........");
		butMail.setEnabled(false);
		if (!emailID.equals("null") && emailID.equals("")) {
			Toast.makeText(getApplicationContext(), "email id not available",
					Toast.LENGTH_LONG).show();
		} else {
			try {

				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				// The MIME type string is passed as written; the chooser lists the apps that
				// accept it.
				intent.setType("plain/text");
				// MainMailButton fills the recipient with the organization address.
				// OtherMailButton puts the profile label, converted from HTML, in the body. Any
				// other flag sends an intent with neither.
				if (buttonFlag.equals("MainMailButton")) {
					intent.putExtra(android.content.Intent.EXTRA_EMAIL,
							new String[] { emailID });
				} else if (buttonFlag.equals("OtherMailButton")) {
					intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(orgProfileValList
							.get(0).getProfileLabel().toString()));
				}
				startActivity(Intent.createChooser(intent, ""));

			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "Error in seading mail",
						Toast.LENGTH_LONG).show();
			}
		}

		butMail.setEnabled(true);
	}

	/**
	 * Collapses at most one section: the first, in this fixed order, whose header flag is false.
	 * That section gets a plus icon, a hidden list and its flag set back to true. The order is
	 * phone, address, individuals, leadership, related organizations, membership, local dues,
	 * relations, active, AFP. llBot and the bulk buttons are left as they are.
	 */
	protected void closeViews() {
		// The icons are looked up again through each section root; they are the same views held in
		// the imgPlusMinus fields.
		ImageView iphoneplus = (ImageView) phoneView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView iAddressPlus = (ImageView) addressView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView iIndividualPlus = (ImageView) individualView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imembershipPlus = (ImageView) membershipView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView iCommitteeParticipationPlus = (ImageView) committeeParticipationView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView iRelatedOrganizationPlus = (ImageView) relatedOrganizationView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView iLocalDuesPlus = (ImageView) localDuesView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView iLmrPlus = (ImageView) lmrRelationView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView iLmrActivePlus = (ImageView) lmrRelationActiveView
				.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView iLmrAFPPlus = (ImageView) lmrRelationAFPView
				.findViewById(R.id.imgPlusMinusSectionHeader);

		if (!phoneFlag) {
			iphoneplus.setImageDrawable(getResources().getDrawable(
					R.drawable.plus_green));
			llPhoneList.setVisibility(View.GONE);
			phoneFlag = true;
		} else if (!addressFlag) {
			iAddressPlus.setImageDrawable(getResources().getDrawable(
					R.drawable.plus_green));
			llAddressList.setVisibility(View.GONE);
			addressFlag = true;
		} else if (!individualFlag) {
			iIndividualPlus.setImageDrawable(getResources().getDrawable(
					R.drawable.plus_green));
			llIndividualList.setVisibility(View.GONE);
			individualFlag = true;
		} else if (!committeeParticipationFlag) {
			iCommitteeParticipationPlus.setImageDrawable(getResources()
					.getDrawable(R.drawable.plus_green));
			llCommitteeParticipationList.setVisibility(View.GONE);
			committeeParticipationFlag = true;
		}

		else if (!relatedOrganizationFlag) {
			iRelatedOrganizationPlus.setImageDrawable(getResources().getDrawable(
					R.drawable.plus_green));
			llRelatedOrganizationList.setVisibility(View.GONE);
			relatedOrganizationFlag = true;
		} else if (!membershipFlag) {
			imembershipPlus.setImageDrawable(getResources().getDrawable(
					R.drawable.plus_green));
			llMembershipList.setVisibility(View.GONE);
			membershipFlag = true;
		}

		else if (!localDuesFlag) {
			iLocalDuesPlus.setImageDrawable(getResources().getDrawable(
					R.drawable.plus_green));
			llLocalDuesList.setVisibility(View.GONE);
			localDuesFlag = true;
		} else if (!lmrRelationFlag) {
			iLmrPlus.setImageDrawable(getResources().getDrawable(
					R.drawable.plus_green));
			llLmrRelationList.setVisibility(View.GONE);
			lmrRelationFlag = true;
		} else if (!lmrRelationActiveFlag) {
			iLmrActivePlus.setImageDrawable(getResources().getDrawable(
					R.drawable.plus_green));
			llLmrRelationActiveList.setVisibility(View.GONE);
			lmrRelationActiveFlag = true;
		} else if (!lmrRelationAFPFlag) {
			iLmrAFPPlus.setImageDrawable(getResources().getDrawable(
					R.drawable.plus_green));
			llLmrRelationAFPList.setVisibility(View.GONE);
			lmrRelationAFPFlag = true;
		}

	}

	/**
	 * Fills every section's content list from the first record of the list passed in, which is the
	 * parsed reply from MyOrgSearchTask. Rows are appended, so each call adds to what is already
	 * in the lists. Sections without data get their list flag cleared and their icon made
	 * invisible, which makes later header clicks show nothing.
	 */
	private void setUI(final ArrayList<OrganizationProfileValues> orgProfileValList) { 

		System.gc();
		
		// The new object is only a placeholder; it is replaced by element 0 two lines below.
		final OrganizationProfileValues opvObj = new OrganizationProfileValues();
		OrganizationProfileValues objectForEachMember = opvObj;
		
		int i = 0;
		objectForEachMember = orgProfileValList.get(i);
		callNumber = objectForEachMember.getPhone();
		// emailID changes only for a non-null, non-blank address; otherwise it keeps its current
		// value.
		if (objectForEachMember.getEmailId() != null) {
			if (objectForEachMember.getEmailId().trim().length() > 0) {
				emailID = objectForEachMember.getEmailId();
			}
		}

		// With no address the mail button is greyed and disabled. The call button is greyed too,
		// although getReferences has already hidden it.
		if (emailID.trim().length() == 0) {
			butMail.setBackgroundResource(R.drawable.button_disable_bg);
			butMail.setEnabled(false);
		}
		if (callNumber.trim().length() == 0) {
			butCall.setBackgroundResource(R.drawable.button_disable_bg);
			butCall.setEnabled(false);
		}

		// The label is rendered from HTML when present; otherwise the plain organization name is
		// shown.
		if (objectForEachMember.getProfileLabel().trim().length() > 0) {
			txtOrgProfileLabel.setText(Html.fromHtml(objectForEachMember
					.getProfileLabel()));
		} else {
			txtOrgProfileLabel.setText(objectForEachMember.getOrganizationName());
		}

		if (objectForEachMember.getPhone().trim().length() != 0) {
			String phone = objectForEachMember.getPhone();
			SpannableString mailText = new SpannableString(phone);
			mailText.setSpan(new UnderlineSpan(), 0, mailText.length(), 0);
			// The phone line shows the plain number; an empty number hides the line.
			txtMember.setText(phone);
		} else {
			txtMember.setVisibility(View.GONE);
		}

		// Commitee details added here

		if (objectForEachMember.getArrayOrgCommitteeParticipant().size() > 0) {
			imgPlusMinusCommitteeParticipationHeader.setVisibility(View.VISIBLE);
			for (int j = 0; j < objectForEachMember.getArrayOrgCommitteeParticipant()
					.size(); j++) {

				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				// Leadership rows reuse the new_cta_sections layout. The view with id
				// txtAddressType holds the person's name and txtAddress2 holds the committee
				// position; the other two lines are hidden.
				View view = vi.inflate(R.layout.new_cta_sections, null);

				TextView typeName = (TextView) view
						.findViewById(R.id.txtAddressType);
				TextView lineOne = (TextView) view
						.findViewById(R.id.txtAddress);
				TextView lineTwo = (TextView) view
						.findViewById(R.id.txtAddress2);
				TextView lineThree = (TextView) view
						.findViewById(R.id.txtAddressCsz);
				TextView txtSpacer = (TextView) view
						.findViewById(R.id.txtLineSpacer);
				lineOne.setVisibility(View.GONE);

				if (objectForEachMember.getArrayOrgCommitteeParticipant().get(j)
						.getIndividualName().trim().length() != 0) {

					String memName = objectForEachMember
							.getArrayOrgCommitteeParticipant().get(j)
							.getIndividualName();

					SpannableString mailText = new SpannableString(memName);
					mailText.setSpan(new UnderlineSpan(), 0, mailText.length(), 0);

					typeName.setText(mailText);

					final String indCstKey = objectForEachMember
							.getArrayOrgCommitteeParticipant().get(j)
							.getIndividualCstKey();

					
					// Only the name text is clickable. The tap stores the person's key and the
					// from-organization flag, then opens MemberProfile if the session is live.
					typeName.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							boolean timeSatusM = SoapOperation
									.getTimeDifference(OrganizationProfile.this);
							
							if (timeSatusM) {
								((ApplicattionStaffCaddie) getApplication())
										.setCst_key(indCstKey);
								((ApplicattionStaffCaddie) getApplication())
										.setFromOrganizationFlag(true);
								
								Intent intent = new Intent(
										getApplicationContext(), MemberProfile.class);

								startActivity(intent);
							} else {
								Intent intLog = new Intent(
										OrganizationProfile.this,
										ExitLogoutActivity.class);
								startActivity(intLog);
							}
			
						}

					});
					

				}

				else {
					typeName.setVisibility(View.GONE);
				}
				if (objectForEachMember.getArrayOrgCommitteeParticipant().get(j)
						.getCommitteePosition().trim().length() != 0) {

					lineTwo.setText(objectForEachMember
							.getArrayOrgCommitteeParticipant().get(j)
							.getCommitteePosition());
				}

				else {
					lineTwo.setVisibility(View.GONE);
				}

				lineThree.setVisibility(View.GONE);
				// Only the last row hides its spacer, so separators appear between rows: with
				// three rows, the first two show one and the third does not.
				if (j == objectForEachMember.getArrayOrgCommitteeParticipant()
						.size() - 1) {
					txtSpacer.setVisibility(View.GONE);
				}

				llCommitteeParticipationList.addView(view);
			}
		}

		else {
			// No participants: the list flag is cleared, the list hidden and the header icon made
			// invisible.
			committeeParticipationListFlag = false;
			llCommitteeParticipationList.setVisibility(View.GONE);
			imgPlusMinusCommitteeParticipationHeader.setVisibility(View.INVISIBLE);
		}

		// Commitee details end here

		// LMR RELATIONS details start here

		if (objectForEachMember.getArrayOrgLmrRelation().size() > 0) {
			imgPlusMinusLmrRelationHeader.setVisibility(View.VISIBLE);
			for (int j = 0; j < objectForEachMember.getArrayOrgLmrRelation().size(); j++) {

				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = vi.inflate(R.layout.new_cta_sections, null);

				TextView typeName = (TextView) view
						.findViewById(R.id.txtAddressType);
				TextView lineOne = (TextView) view
						.findViewById(R.id.txtAddress);
				TextView lineTwo = (TextView) view
						.findViewById(R.id.txtAddress2);
				TextView lineThree = (TextView) view
						.findViewById(R.id.txtAddressCsz);
				TextView txtSpacer = (TextView) view
						.findViewById(R.id.txtLineSpacer);

				if (objectForEachMember.getArrayOrgLmrRelation().get(j).getName()
						.trim().length() != 0) {

					// Relation rows show the name, the type and a date line, each hidden when
					// blank.
					typeName.setText(objectForEachMember.getArrayOrgLmrRelation()
							.get(j).getName());
				}

				else {
					typeName.setVisibility(View.GONE);
				}
				if (objectForEachMember.getArrayOrgLmrRelation().get(j).getType()
						.trim().length() != 0) {

					lineOne.setText(objectForEachMember.getArrayOrgLmrRelation()
							.get(j).getType());
				}

				else {
					lineOne.setVisibility(View.GONE);
				}

				if (objectForEachMember.getArrayOrgLmrRelation().get(j)
						.getStartDate().trim().length() != 0) {

					// The dates are expected to contain a T between the date and time parts; only
					// the part before it is kept, so 2019-01-15T00:00:00 becomes 2019-01-15.
					int indexofT = objectForEachMember.getArrayOrgLmrRelation()
							.get(j).getStartDate().indexOf("T");

					String startDate = objectForEachMember.getArrayOrgLmrRelation()
							.get(j).getStartDate().substring(0, indexofT);
					if (objectForEachMember.getArrayOrgLmrRelation().get(j)
							.getEndDate().trim().length() != 0) {

						int endindexofT = objectForEachMember
								.getArrayOrgLmrRelation().get(j).getEndDate()
								.indexOf("T");
						String endDate = objectForEachMember
								.getArrayOrgLmrRelation().get(j).getEndDate()
								.substring(0, endindexofT);
						// With an end date the line reads start - end; otherwise it shows the
						// start date alone.
						startDate = startDate + " - " + endDate;
					}

					lineTwo.setText(startDate);

				}

				else {
					lineTwo.setVisibility(View.GONE);
				}

				lineThree.setVisibility(View.GONE);
				if (j == objectForEachMember.getArrayOrgLmrRelation().size() - 1) {
					txtSpacer.setVisibility(View.GONE);
				}

				llLmrRelationList.addView(view);
			}
		}

		else {
			lmrRelationListFlag = false;
			llLmrRelationList.setVisibility(View.GONE);
			imgPlusMinusLmrRelationHeader.setVisibility(View.INVISIBLE);
		}

		// LMR RELATIONS details end here

		// LOCAL DUES SETUP details start here
		if (objectForEachMember.getArrayOrgDuesSetup().size() > 0) {
			imgPlusMinusLocalDuesHeader.setVisibility(View.VISIBLE);
			for (int j = 0; j < objectForEachMember.getArrayOrgDuesSetup().size(); j++) {

				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				// Each dues year adds a grey year header and a light-grey column header, then one
				// row per detail, all directly into llLocalDuesList.
				localDuesYearHeader = vi.inflate(
						R.layout.local_dues_year_header, null);
				localDuesHeader = vi
						.inflate(R.layout.local_dues_header, null);

				TextView txtYearHeader = (TextView) localDuesYearHeader
						.findViewById(R.id.txtNameHeader);
				txtYearHeader.setText(objectForEachMember.getArrayOrgDuesSetup()
						.get(j).getDuesyear());

				TextView txtMemberType = (TextView) localDuesHeader
						.findViewById(R.id.txtCategoryHeader);
				TextView txtCategoryHeader = (TextView) localDuesHeader
						.findViewById(R.id.txtMemberHeader);
				TextView txtPriceHeader = (TextView) localDuesHeader
						.findViewById(R.id.txtPriceHeader);
				// The view with id txtCategoryHeader is labelled Member Type and the one with id
				// txtMemberHeader is labelled Category.
				txtMemberType.setText("Member Type");
				txtCategoryHeader.setText("Category");
				txtPriceHeader.setText("Amount");

				localDuesYearHeader.setBackgroundColor(Color.GRAY);
				localDuesHeader.setBackgroundColor(Color.LTGRAY);

				llLocalDuesList.addView(localDuesYearHeader);
				llLocalDuesList.addView(localDuesHeader);

				for (int k = 0; k < objectForEachMember.getArrayOrgDuesSetup()
						.get(j).getArrayDuesSetupDetail().size(); k++) {

					LayoutInflater childlayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

					View localDuesChildView = childlayoutInflater.inflate(
							R.layout.local_dues_list_items, null);

					TextView txtCategory = (TextView) localDuesChildView
							.findViewById(R.id.txtCategory);
					TextView txtMember = (TextView) localDuesChildView
							.findViewById(R.id.txtMemberType);
					TextView txtPrice = (TextView) localDuesChildView
							.findViewById(R.id.txtPrice);
					txtCategory.setText((objectForEachMember
							.getArrayOrgDuesSetup().get(j)
							.getArrayDuesSetupDetail().get(k).getCategory()));
					txtMember.setText(objectForEachMember.getArrayOrgDuesSetup()
							.get(j).getArrayDuesSetupDetail().get(k)
							.getMembertype());
					// The price must be numeric text. It is parsed as a float and formatted with
					// two decimals, so 12.5 becomes 12.50; String.format uses the default locale,
					// which can change the decimal mark.
					float value = Float.valueOf(objectForEachMember.getArrayOrgDuesSetup().get(j)
							.getArrayDuesSetupDetail().get(k).getPrice()).floatValue();
					String result = String.format("%.02f", value);
					txtPrice.setText(result);

					llLocalDuesList.addView(localDuesChildView);
				}
			}
		}

		else {
			localDuesListFlag = false;
			llLocalDuesList.setVisibility(View.GONE);
			imgPlusMinusLocalDuesHeader.setVisibility(View.INVISIBLE);
		}

		// LOCAL DUES SETUP details end here

		// RELATED ORGANIZATIONS START HERE

		if (objectForEachMember.getArrayOrgRelatedOrganization().size() > 0) {
			imgPlusMinusRelatedOrganizationHeader.setVisibility(View.VISIBLE);
			for (int j = 0; j < objectForEachMember.getArrayOrgRelatedOrganization()
					.size(); j++) {

				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = vi.inflate(R.layout.new_cta_sections, null);

				TextView typeName = (TextView) view
						.findViewById(R.id.txtAddressType);
				TextView lineOne = (TextView) view
						.findViewById(R.id.txtAddress);
				TextView lineTwo = (TextView) view
						.findViewById(R.id.txtAddress2);
				TextView lineThree = (TextView) view
						.findViewById(R.id.txtAddressCsz);
				TextView txtSpacer = (TextView) view
						.findViewById(R.id.txtLineSpacer);
				ImageView rightArrow = (ImageView)view.findViewById(R.id.rightArrow);
				// The arrow is hidden by default and shown only for rows the rules below make
				// clickable.
				rightArrow.setVisibility(View.GONE);
				if (objectForEachMember.getArrayOrgRelatedOrganization().get(j)
						.getRelatedto().trim().length() != 0) {

					typeName.setText(objectForEachMember
							.getArrayOrgRelatedOrganization().get(j)
							.getRelatedto());
				}

				else {
					typeName.setVisibility(View.GONE);
				}
				if (objectForEachMember.getArrayOrgRelatedOrganization().get(j)
						.getRelationship().trim().length() != 0) {

					lineOne.setText(objectForEachMember
							.getArrayOrgRelatedOrganization().get(j)
							.getRelationship());
				}

				else {
					lineOne.setVisibility(View.GONE);
				}

				lineTwo.setVisibility(View.GONE);
				lineThree.setVisibility(View.GONE);

				final String relatedCstKey = objectForEachMember
						.getArrayOrgRelatedOrganization().get(j).getCxccstkeygoto();
								

				// Rows start disabled. A Local login enables only EMPLOYER or LOCAL relationships,
				// a State login enables every row, and any other type leaves all rows disabled.
				view.setClickable(false);
				view.setEnabled(false);
				if(((ApplicattionStaffCaddie) getApplication())
						.getLoginUserType().equalsIgnoreCase("Local")){
					
					if (objectForEachMember
							.getArrayOrgRelatedOrganization().get(j).getRelationship().equalsIgnoreCase("EMPLOYER")
							|| objectForEachMember.getArrayOrgRelatedOrganization().get(j).getRelationship().equalsIgnoreCase("LOCAL")) {
						rightArrow.setVisibility(View.VISIBLE);
						view.setClickable(true);
						view.setEnabled(true);
					}
				}
				else if(((ApplicattionStaffCaddie) getApplication())
						.getLoginUserType().equalsIgnoreCase("State")){
					rightArrow.setVisibility(View.VISIBLE);
					view.setClickable(true);
					view.setEnabled(true);
			} else{
				rightArrow.setVisibility(View.GONE);
				view.setClickable(false);
				view.setEnabled(false);
			}
				// setOnClickListener makes the view clickable again, so it is setEnabled(false)
				// that keeps disabled rows from opening anything.
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						boolean timeSatusC1=SoapOperation.getTimeDifference(OrganizationProfile.this);	
						if(timeSatusC1){

							((ApplicattionStaffCaddie) getApplication())
									.setOrgCstKey(relatedCstKey);

							Intent intent = new Intent(getApplicationContext(),
									OrganizationProfile.class);
							// A related organization opens a new instance of this same activity
							// keyed by its OrgKey extra; the key is also stored in the application
							// object.
							intent.putExtra("OrgKey", relatedCstKey);
							startActivity(intent);
						}else{
							Intent intLog=new Intent(OrganizationProfile.this,ExitLogoutActivity.class);
							startActivity(intLog);
						}
						
						
					}
				});


				if (j == objectForEachMember.getArrayOrgRelatedOrganization()
						.size() - 1) {
					txtSpacer.setVisibility(View.GONE);
				}
				llRelatedOrganizationList.addView(view);
			}
		}

		else {
			// The header flag, not the list flag, is cleared here, and the list and icon are
			// hidden.
			relatedOrganizationFlag = false;
			llRelatedOrganizationList.setVisibility(View.GONE);
			imgPlusMinusRelatedOrganizationHeader.setVisibility(View.INVISIBLE);
		}

		System.out.println(" Array of phone size "
				+ objectForEachMember.getArrayOrgPhone().size());
		if (objectForEachMember.getArrayOrgPhone().size() > 0) {
			for (int j = 0; j < objectForEachMember.getArrayOrgPhone().size(); j++) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = vi.inflate(R.layout.org_val_list_items, null);

				TextView phoneType = (TextView) view
						.findViewById(R.id.textView1);
				TextView phoneNumber = (TextView) view
						.findViewById(R.id.textView2);
				TextView primaryFlag = (TextView) view
						.findViewById(R.id.txtPhonePrimaryFlag);
				ImageView primaryImg = (ImageView)view.findViewById(R.id.imgPrimary);
				TextView txtSpacer = (TextView) view
						.findViewById(R.id.txtLineSpacer);

				String phoneNo = objectForEachMember.getArrayOrgPhone().get(j)
						.getPhoneNumber();

				phoneType.setVisibility(View.VISIBLE);
				phoneNumber.setVisibility(View.VISIBLE);

				phoneType.setText(objectForEachMember.getArrayOrgPhone().get(j)
						.getPhType());

				String phNumber = objectForEachMember.getArrayOrgPhone().get(j)
						.getPhoneNumber();
				if (phNumber.trim().length() != 0) {
					SpannableString mailText = new SpannableString(phNumber);
					mailText.setSpan(new UnderlineSpan(), 0, mailText.length(), 0);
					phoneNumber.setText(phNumber);
				}

				LinearLayout llPrimary = (LinearLayout) view
						.findViewById(R.id.llPrimary);
				// Only a primary flag equal to the text 1 shows the primary marker; any other
				// value hides it.
				if (objectForEachMember.getArrayOrgPhone().get(j).getPrimaryFlag()
						.equals("1")) {
					llPrimary.setVisibility(LinearLayout.VISIBLE);

				}

				else {
					llPrimary.setVisibility(LinearLayout.GONE);

				}

				// add the static line to the list start
				if (objectForEachMember.getArrayOrgPhone().size() > 1) {
					txtSpacer.setVisibility(View.VISIBLE);
				}
				// add the static line to the list end
				llPhoneList.addView(view);
			}
		}
		// This code would hide the section for Phone
		else {
			// No phones: the list flag is cleared so expanding shows nothing, and the icon is made
			// invisible.
			phoneListFlag = false;
			imgPlusMinusPhoneHeader.setVisibility(View.INVISIBLE);
		}

		System.out.println(" Array of Address size "
				+ objectForEachMember.getArrayOrgAdds().size());
		if (objectForEachMember.getArrayOrgAdds().size() > 0) {
			for (int j = 0; j < objectForEachMember.getArrayOrgAdds().size(); j++) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = vi.inflate(R.layout.org_val_list_items, null);

				TextView addressType = (TextView) view
						.findViewById(R.id.textView1);
				TextView orgAddress1 = (TextView) view
						.findViewById(R.id.textView2);
				TextView orgCSZ = (TextView) view.findViewById(R.id.textView3);
				TextView orgAddressCountry = (TextView) view
						.findViewById(R.id.textView4);
				TextView primaryFlag = (TextView) view
						.findViewById(R.id.txtPhonePrimaryFlag);

				ImageView primaryImg = (ImageView)view.findViewById(R.id.imgPrimary);
				TextView txtSpacer = (TextView) view
						.findViewById(R.id.txtLineSpacer);

				addressType.setVisibility(View.VISIBLE);

				addressType
						.setText(objectForEachMember.getArrayOrgAdds().get(j)
								.getAddsType());

				System.out.println("opvObj.getArrayOrgAdds().get(i).getOrgAddress2().trim().length()"
								+ objectForEachMember.getArrayOrgAdds().get(j)
										.getOrgAddress2().trim().length());
				// The second address line is appended only when the first is non-blank, so 1 Main
				// St and Suite 2 give "1 Main St, Suite 2", and a second line alone is not shown.
				if (objectForEachMember.getArrayOrgAdds().get(j).getOrgAddress1()
						.trim().length() != 0) {
					orgAddress1.setVisibility(View.VISIBLE);
					String addressLine = objectForEachMember.getArrayOrgAdds()
							.get(j).getOrgAddress1();
					if (objectForEachMember.getArrayOrgAdds().get(j).getOrgAddress2()
							.trim().length() != 0) {
						addressLine += ", " + objectForEachMember.getArrayOrgAdds().get(j).getOrgAddress2();
					}

					orgAddress1.setText(addressLine);
				}

				if (objectForEachMember.getArrayOrgAdds().get(j).getOrgCSZ()
						.trim().length() != 0) {
					orgCSZ.setVisibility(View.VISIBLE);
					orgCSZ.setText(objectForEachMember.getArrayOrgAdds().get(j)
							.getOrgCSZ());
				}

				if (objectForEachMember.getArrayOrgAdds().get(j)
						.getOrgAddressCountry().trim().length() != 0) {
					orgAddressCountry.setVisibility(View.VISIBLE);
					orgAddressCountry.setText(objectForEachMember
							.getArrayOrgAdds().get(j).getOrgAddressCountry());
				}

				LinearLayout llPrimary = (LinearLayout) view
						.findViewById(R.id.llPrimary);
				if (objectForEachMember.getArrayOrgAdds().get(j).getPrimaryFlag()
						.equals("1")) {
					llPrimary.setVisibility(LinearLayout.VISIBLE);

				}

				else {
					llPrimary.setVisibility(LinearLayout.GONE);

				}

				// add the static line to the list start
				if (objectForEachMember.getArrayOrgAdds().size() > 1) {
					txtSpacer.setVisibility(View.VISIBLE);
				}
				// add the static line to the list end
				llAddressList.addView(view);
			}
		}
		// This code would hide the section for Address
		else {
			addressListFlag = false;
			imgPlusMinusAddressHeader.setVisibility(View.INVISIBLE);
		}

		System.out.println(" Array of Individual size "
				+ objectForEachMember.getArrayOrgInd().size());
		if (objectForEachMember.getArrayOrgInd().size() > 0) {

			// Remove all the views from the LinearLayout
			
			llIndividualListContainer.removeAllViews();
			for (int j = 0; j < objectForEachMember.getArrayOrgInd().size(); j++) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = vi.inflate(R.layout.org_val_list_items, null);

				TextView txtRelationName = (TextView) view
						.findViewById(R.id.textView1);

				TextView txtRelatedType = (TextView) view
						.findViewById(R.id.textView2);
				TextView txtRelatedTitle = (TextView) view
						.findViewById(R.id.textView3);
				
				TextView txtRemoveStatus =  (TextView) view
						.findViewById(R.id.txtMarkForRemoval);
				TextView txtSpacer = (TextView) view
						.findViewById(R.id.txtLineSpacer);

				if (objectForEachMember.getArrayOrgInd().get(j).getFirstName().trim()
						.length() != 0) {
					txtRelationName.setVisibility(View.VISIBLE);
					String flname = objectForEachMember.getArrayOrgInd().get(j).getFirstName();

					if (objectForEachMember.getArrayOrgInd().get(j).getLastName().trim()
							.length() != 0) {
						flname = flname
								+ " "
								+ objectForEachMember.getArrayOrgInd().get(j).getLastName();
					}
					SpannableString mailText = new SpannableString(flname);
					mailText.setSpan(new UnderlineSpan(), 0, mailText.length(), 0);
					txtRelationName.setText(mailText);
				}
				// As in setIndividualdtata, getNames decides the visible name. A blank value hides
				// the name even when the first and last names were set just above.
				if (objectForEachMember.getArrayOrgInd().get(j).getNames().trim().length() != 0) {
					txtRelationName.setVisibility(View.VISIBLE);
					String names = objectForEachMember.getArrayOrgInd().get(j).getNames();

					SpannableString mailText = new SpannableString(names);
					mailText.setSpan(new UnderlineSpan(), 0, mailText.length(), 0);
					txtRelationName.setText(mailText);
				} else {
					txtRelationName.setVisibility(View.GONE);
				}

				// For LOCAL or WORK LOCATION organizations, a removal status of Yes shows the
				// txtMarkForRemoval label and clears any long-click listener. A NON-MEMBER or
				// ACTIVE MEMBER type hides the label, and other types keep the layout's default.
				if (objectForEachMember.getOrganizationType().equalsIgnoreCase("LOCAL") ||
						objectForEachMember.getOrganizationType().equalsIgnoreCase("WORK LOCATION") ) {

					String IndIxoKey = objectForEachMember.getArrayOrgInd().get(j).getIxo_key();
					if (objectForEachMember.getArrayOrgInd().get(j).getMembershipMarkRemovalStatus().equalsIgnoreCase("Yes")) {
						txtRemoveStatus.setVisibility(View.VISIBLE);
						view.setOnLongClickListener(null);
					} else if (objectForEachMember.getArrayOrgInd().get(j).getType().equalsIgnoreCase("NON-MEMBER")
							|| objectForEachMember.getArrayOrgInd().get(j).getType().equalsIgnoreCase("ACTIVE MEMBER")) {
						txtRemoveStatus.setVisibility(View.GONE);
					}
				}
					final String IndCstKey = objectForEachMember.getArrayOrgInd().get(j)
							.getInd_cst_key();

				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						boolean timeSatus1 = SoapOperation.getTimeDifference(OrganizationProfile.this);
						if (timeSatus1) {

							((ApplicattionStaffCaddie) getApplication())
									.setCst_key(IndCstKey);
							((ApplicattionStaffCaddie) getApplication())
									.setFromOrganizationFlag(true);

							(((ApplicattionStaffCaddie) getApplication()))
									.setArrayOrgProfValues(orgProfileValList);

							Intent intent = new Intent(getApplicationContext(),
									MemberProfile.class);
							
							// Individuals open MemberProfile with request code 111, after the key,
							// the flag and the profile list are stored in the application object.
							startActivityForResult(intent,111);
						} else {

							Intent loginIntent = new Intent(OrganizationProfile.this,
									ExitLogoutActivity.class);

							startActivity(loginIntent);

						}
					}
				});

				if (objectForEachMember.getArrayOrgInd().get(j).getType().trim().length() != 0) {
					txtRelatedType.setVisibility(View.VISIBLE);
					txtRelatedType.setText(objectForEachMember.getArrayOrgInd().get(j).getType());
				}

				if (objectForEachMember.getArrayOrgInd().get(j).getTitle().trim().length() != 0) {
					txtRelatedTitle.setVisibility(View.VISIBLE);
					txtRelatedTitle.setText(objectForEachMember.getArrayOrgInd().get(j).getTitle());
				}

				// add the static line to the list start
				if (objectForEachMember.getArrayOrgInd().size() > 1) {
					txtSpacer.setVisibility(View.VISIBLE);

				}
				// add the static line to the list end
				
				llIndividualList.addView(view);
			}
		}
		// This code would hide the section for Individual
		else {
			individualListFlag = false;
			imgPlusMinusIndividualHeader.setVisibility(View.INVISIBLE);
		}

		System.out.println(" Array of Active size "
				+ objectForEachMember.getArrayOrgLmrRelationActive().size());
		if (objectForEachMember.getArrayOrgLmrRelationActive().size() > 0) {

			// Remove all the views from the LinearLayout
			llActiveListContainer.removeAllViews();
			for (int j = 0; j < objectForEachMember.getArrayOrgLmrRelationActive().size(); j++) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = vi.inflate(R.layout.org_val_list_items, null);

				TextView txtRelationName = (TextView) view
						.findViewById(R.id.textView1);

				TextView txtRelatedType = (TextView) view
						.findViewById(R.id.textView2);
				TextView txtRelatedTitle = (TextView) view
						.findViewById(R.id.textView3);
				TextView txtRemoveStatus = (TextView)view.findViewById(R.id.txtMarkForRemoval);
				
				txtRelatedType.setVisibility(View.GONE);
				txtRelatedTitle.setVisibility(View.GONE);

				TextView txtSpacer = (TextView) view
						.findViewById(R.id.txtLineSpacer);

				// Collect members with a phone number for bulk text messages
				BulkTextSMSClass btsmsc = new BulkTextSMSClass();
				// Phones are appended to bulkMemList on every call, so loading the profile twice
				// lists each member twice.
				if(objectForEachMember.getArrayOrgLmrRelationActive().get(j).getPhoneNo().trim().length()>0)
				{
					btsmsc.setMemName(objectForEachMember.getArrayOrgLmrRelationActive().get(j).getName());
					btsmsc.setPhoneNo(objectForEachMember.getArrayOrgLmrRelationActive().get(j).getPhoneNo());
					
					bulkMemList.add(btsmsc);
				}
				
				if (objectForEachMember.getArrayOrgLmrRelationActive().get(j).getName()
						.trim().length() != 0) {
					txtRelationName.setVisibility(View.VISIBLE);
					String[] name = objectForEachMember.getArrayOrgLmrRelationActive().get(j)
							.getName().split(",");

					String Name = name.length > 1 ? name[1] + " " + name[0] : TextUtils.join(" ", name);
					String activeName = objectForEachMember.getArrayOrgLmrRelationActive().get(j)
							.getName();
					SpannableString mailText = new SpannableString(activeName);
					mailText.setSpan(new UnderlineSpan(), 0, mailText.length(), 0);
					txtRelationName.setText(mailText);
				}
				
				// Same removal-label rule as the individual rows, applied to active members.
				if (objectForEachMember.getOrganizationType().equalsIgnoreCase("LOCAL") ||
						objectForEachMember.getOrganizationType().equalsIgnoreCase("WORK LOCATION") ) {

					String IndIxoKey = objectForEachMember.getArrayOrgLmrRelationActive().get(j).getIxo_key();
					if (objectForEachMember.getArrayOrgLmrRelationActive().get(j).getMembershipMarkRemovalStatus().equalsIgnoreCase("Yes")) {
						txtRemoveStatus.setVisibility(View.VISIBLE);
						view.setOnLongClickListener(null);
					} else if (objectForEachMember.getArrayOrgLmrRelationActive().get(j).getType().equalsIgnoreCase("NON-MEMBER")
							|| objectForEachMember.getArrayOrgLmrRelationActive().get(j).getType().equalsIgnoreCase("ACTIVE MEMBER")) {
						txtRemoveStatus.setVisibility(View.GONE);
					}

				}

				final String IndCstKey = objectForEachMember.getArrayOrgLmrRelationActive()
						.get(j).getInd_cst_key();
				
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						boolean timeSatus = SoapOperation
								.getTimeDifference(OrganizationProfile.this);
						if (timeSatus) {

							((ApplicattionStaffCaddie) getApplication())
									.setCst_key(IndCstKey);
							((ApplicattionStaffCaddie) getApplication())
									.setFromOrganizationFlag(true);
							
							(((ApplicattionStaffCaddie) getApplication()))
							.setArrayOrgProfValues(orgProfileValList);
							
							Intent memberProfileintent = new Intent(
									getApplicationContext(), MemberProfile.class);
							
							startActivity(memberProfileintent);
						} else {

							Intent loginIntent = new Intent(OrganizationProfile.this,
									ExitLogoutActivity.class);

							startActivity(loginIntent);
							
						}

					}
				});
				
				
				// Members with an e-mail address for the bulk mail button
				activeMemList = new ArrayList<OrganizationProfileValues.LmrRelationActive>();
				// The newly created member object is only an initial value; the loop replaces it
				// with each emailable member before adding it.
				OrganizationProfileValues.LmrRelationActive aMember = objectForEachMember.new LmrRelationActive();
				
				for(int k = 0 ; k<objectForEachMember.getArrayOrgLmrRelationActive().size();k++)
				{
					if(objectForEachMember.getArrayOrgLmrRelationActive().get(k).getEmailAddress().trim().length()>0)
					{
						aMember = objectForEachMember.getArrayOrgLmrRelationActive().get(k);
						activeMemList.add(aMember);
					}
				}
				
				imgBulkMsg.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						
						((ApplicattionStaffCaddie) getApplication())
						.setArrayOrgProfValues(orgProfileValList);
				
						
						if(activeMemList.size()>0)
						{
							Intent bulkMailIntent = new Intent (OrganizationProfile.this,ActiveMemBulkMailActivity.class);
							DataResult.getInstance().setData(activeMemList);
							startActivity(bulkMailIntent);
						}
						else
						{
							Toast.makeText(OrganizationProfile.this, "None of the Member have email address.", Toast.LENGTH_SHORT).show();
						}
						
								
					}
				});

				if (objectForEachMember.getArrayOrgInd().size() > 1) {
					txtSpacer.setVisibility(View.VISIBLE);

				}
				// add the static line to the list end
				llLmrRelationActiveList.addView(view);
			}
		}
		// This code would hide the section for Active
		else {
			// No active members: the list flag is cleared, the icon hidden and the text-message
			// button kept GONE.
			lmrRelationActiveListFlag = false;
			imgPlusMinusLmrRelationActiveHeader.setVisibility(View.INVISIBLE);
			imgBulkTextSMS.setVisibility(View.GONE);
		}
		
		
		System.out.println(" Array of AFP size "
				+ objectForEachMember.getArrayOrgLmrRelationAFP().size());
		if (objectForEachMember.getArrayOrgLmrRelationAFP().size() > 0) {
			for (int j = 0; j < objectForEachMember.getArrayOrgLmrRelationAFP().size(); j++) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = vi.inflate(R.layout.org_val_list_items, null);
				TextView txtRelationName = (TextView) view
						.findViewById(R.id.textView1);

				TextView txtRelatedType = (TextView) view
						.findViewById(R.id.textView2);
				TextView txtRelatedTitle = (TextView) view
						.findViewById(R.id.textView3);
				txtRelatedType.setVisibility(View.GONE);
				txtRelatedTitle.setVisibility(View.GONE);

				TextView txtSpacer = (TextView) view
						.findViewById(R.id.txtLineSpacer);
				TextView txtRemoveStatus =(TextView) view.findViewById(R.id.txtMarkForRemoval);
				if (objectForEachMember.getArrayOrgLmrRelationAFP().get(j).getName()
						.trim().length() != 0) {
					txtRelationName.setVisibility(View.VISIBLE);
					String[] name = objectForEachMember.getArrayOrgLmrRelationAFP().get(j)
							.getName().split(",");

					String Name = name.length > 1 ? name[1] + " " + name[0] : TextUtils.join(" ", name);
					String activeName = objectForEachMember.getArrayOrgLmrRelationAFP().get(j)
							.getName();
					SpannableString mailText = new SpannableString(activeName);
					mailText.setSpan(new UnderlineSpan(), 0, mailText.length(), 0);
					txtRelationName.setText(mailText);
				}
				
				
				if (objectForEachMember.getOrganizationType().equalsIgnoreCase("LOCAL") ||
						objectForEachMember.getOrganizationType().equalsIgnoreCase("WORK LOCATION") ) {

					String IndIxoKey = objectForEachMember.getArrayOrgLmrRelationAFP().get(j).getIxo_key();
					// For AFP rows a Yes status hides the removal label and clears the long-click
					// listener.
					if ( objectForEachMember.getArrayOrgLmrRelationAFP().get(j).getMembershipMarkRemovalStatus().equalsIgnoreCase("Yes")){
						txtRemoveStatus.setVisibility(View.GONE);
						view.setOnLongClickListener(null);
					}else if(objectForEachMember.getArrayOrgLmrRelationAFP().get(j).getType().equalsIgnoreCase("NON-MEMBER")
							|| objectForEachMember.getArrayOrgLmrRelationAFP().get(j).getType().equalsIgnoreCase("ACTIVE MEMBER")){
						txtRemoveStatus.setVisibility(View.GONE);
					}

			}

				final String IndCstKey = objectForEachMember.getArrayOrgLmrRelationAFP()
						.get(j).getInd_cst_key();
				
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						boolean timeSatus = SoapOperation
								.getTimeDifference(OrganizationProfile.this);
						if (timeSatus) {

							((ApplicattionStaffCaddie) getApplication())
									.setCst_key(IndCstKey);
							((ApplicattionStaffCaddie) getApplication())
									.setFromOrganizationFlag(true);

							(((ApplicattionStaffCaddie) getApplication()))
									.setArrayOrgProfValues(orgProfileValList);

							Intent intent = new Intent(getApplicationContext(),
									MemberProfile.class);
						
							startActivityForResult(intent,111);
						} else {

							Intent loginIntent = new Intent(OrganizationProfile.this,
									ExitLogoutActivity.class);

							startActivity(loginIntent);
							
						}

					}
				});

				// add the static line to the list start
				if (objectForEachMember.getArrayOrgInd().size() > 1) {
					txtSpacer.setVisibility(View.VISIBLE);

				}
				// add the static line to the list end
				llLmrRelationAFPList.addView(view);
			}
		}
		// This code would hide the section for AFP
		else {
			lmrRelationAFPListFlag = false;
			imgPlusMinusLmrRelationAFPHeader.setVisibility(View.INVISIBLE);
		}
		
		
		//Membership
		if (objectForEachMember.getArrayOrgMembership().size() > 0) {

			// Each membership record gets its own table. A row whose value is blank is hidden, and
			// every shown value is prefixed with " : ".
			for (int j = 0; j < objectForEachMember.getArrayOrgMembership()
					.size(); j++) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = vi.inflate(R.layout.membership_list_items, null);
				TableRow rowType = (TableRow) view.findViewById(R.id.rowType);
				TextView memType = (TextView) view.findViewById(R.id.txtTypeValue);
				TableRow rowMemType = (TableRow) view.findViewById(R.id.rowMemberType);
				TextView txtMemType = (TextView) view.findViewById(R.id.txtMemberTypeValue);
				TableRow rowlocal = (TableRow) view.findViewById(R.id.rowChapterName);
				TextView chapterName = (TextView) view.findViewById(R.id.txtChapterNameValue);
				TableRow rowMemberJoinDate = (TableRow) view.findViewById(R.id.rowMemberJoinDate);
				TextView memberJoinDate = (TextView) view.findViewById(R.id.txtMemJoinDateValue);
				TableRow rowMemberStartDate = (TableRow) view.findViewById(R.id.rowMemStartDate);
				TextView memStartDate = (TextView) view.findViewById(R.id.txtMemStartDateValue);
				TableRow rowMemberEndDate = (TableRow) view.findViewById(R.id.rowMemEndDate);
				TextView memEndDate = (TextView) view.findViewById(R.id.txtMemEndDateValue);

				if (objectForEachMember.getArrayOrgMembership().get(j).getType()
						.trim().length() != 0) {
					memType.setText(" : " + objectForEachMember.getArrayOrgMembership().get(j).getType());
				} else {
					rowType.setVisibility(View.GONE);
				}

				if (objectForEachMember.getArrayOrgMembership().get(j).getMemberType()
						.trim().length() != 0) {
					txtMemType.setText(" : " + objectForEachMember.getArrayOrgMembership().get(j).getMemberType());
				} else {
					rowMemType.setVisibility(View.GONE);
				}
				
				if (objectForEachMember.getArrayOrgMembership().get(j).getChapterName()
						.trim().length() != 0) {
					
					chapterName.setText(" : " + objectForEachMember.getArrayOrgMembership().get(j).getChapterName());
				} else {
					rowlocal.setVisibility(View.GONE);
				}
				

				if (objectForEachMember.getArrayOrgMembership().get(j)
						.getMemberJoinDate()
						.trim().length() != 0) {
					memberJoinDate.setText(" : " + objectForEachMember.getArrayOrgMembership()
							.get(j).getMemberJoinDate());
				} else {
					rowMemberJoinDate.setVisibility(View.GONE);
				}

				if (objectForEachMember.getArrayOrgMembership().get(j)
						.getMemberStartDate()
						.trim().length() != 0) {
					memStartDate.setText(" : " + objectForEachMember.getArrayOrgMembership()
							.get(j).getMemberStartDate());
				} else {
					rowMemberStartDate.setVisibility(View.GONE);
				}

				if (objectForEachMember.getArrayOrgMembership().get(j)
						.getMemberEndDate()
						.trim().length() != 0) {
					memEndDate.setText(" : " + objectForEachMember.getArrayOrgMembership()
							.get(j).getMemberEndDate());
				} else {
					rowMemberEndDate.setVisibility(View.GONE);
				}

				llMembershipList.addView(view);
			}

		} else {
			// With no memberships both flags are cleared, and the header icon is made invisible.
			membershipFlag = false;
			membershipListFlag = false;
			imgPlusMinusMembershipHeader.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Runs on the MyOrgSearchTask background thread. It builds an ExecuteMethod request whose
	 * parameters carry the organization key and, for a Local login, the user's own organization
	 * key, then sends it with the auth header. The raw reply is returned only when it carries a
	 * fresh token, otherwise null.
	 */
	private String getOrganizationProfile(String cstKey) {
		String response = null;
		SoapObject request = new SoapObject("http://www.avectra.com/2005/",
				"ExecuteMethod");

		request.addProperty("serviceName", "AVODIGYAMPWS");
		request.addProperty("methodName",
				"client_avo_load_organization_profile");
		SoapObject login_param = new SoapObject("http://www.avectra.com/2005/",
				"parameters");

		SoapObject login_param_child = new SoapObject(
				"http://www.avectra.com/2005/", "Parameter");
		login_param_child.addProperty("Name", "cstKEY");
		login_param_child.addProperty("Value", cstKey);
		
		// Read for every login, but sent only when the login type equals Local exactly; this
		// comparison is case-sensitive, unlike the other type checks.
		String orgKey= ((ApplicattionStaffCaddie) getApplication()).getIndOrgKey();
		
		SoapObject login_param_child1 = new SoapObject(
				"http://www.avectra.com/2005/", "Parameter");
		login_param_child1.addProperty("Name", "localkey");
		login_param_child1.addProperty("Value", orgKey);

		login_param.addSoapObject(login_param_child);
		// Local users also send their own organization key
		if (((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equals("Local")){
			login_param.addSoapObject(login_param_child1);
		}
		request.addSoapObject(login_param);
		// Create envelope
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// SOAP 1.1 envelope with a single header element holding the current token.
		envelope.setOutputSoapObject(request);
		envelope.headerOut = new Element[1];
		envelope.headerOut[0] = buildAuthHeader(token);

		System.out.println("request to web validate..." + request.toString());
		String SOAP_ACTION = "http://www.avectra.com/2005/ExecuteMethod";
		// Blocking network call; this is why the method must stay off the main thread.
		response = SoapOperation.soapCall(envelope, SOAP_ACTION);
		String tokenMy = null;
		XMLParser xmlParser = new XMLParser();
		tokenMy = xmlParser.getAuthToken(response);
		// A reply with a token updates both the application and this activity. A reply without one
		// is discarded as null, which onPostExecute reports as a connection error.
		if (tokenMy != null) {
			((ApplicattionStaffCaddie) getApplication()).setToken(tokenMy);
			token = tokenMy;
		} else {

			response = null;
		}
		return response;
	}

	/**
	 * Builds the auth header as a parent element in the service namespace holding one Token child,
	 * whose text is the given token.
	 */
	private Element buildAuthHeader(String myToken) {
		Element h = new Element().createElement(
				"http://www.avectra.com/2005/", "AuthorizationToken ");
		Element h2 = new Element().createElement(
				"http://www.avectra.com/2005/", "Token");
		h2.addChild(Element.TEXT, myToken);
		h.addChild(Element.ELEMENT, h2);
		return h;
	}

	/**
	 * Binds the header views. The join-date line and the call button are hidden on every load,
	 * while the mail button stays visible and setUI may disable it.
	 */
	private void getReferences() {
		txtOrgProfileLabel = (TextView) findViewById(R.id.txtOrgProfileLabel);
		txtMember = (TextView) findViewById(R.id.txtMember);
		txtMemberJoinDate = (TextView) findViewById(R.id.txtMemberJoinDate);
		txtMemberJoinDate.setVisibility(View.GONE);

		butCall = (ImageButton) findViewById(R.id.butCall);
		butCall.setVisibility(View.GONE);
		butMail = (ImageButton) findViewById(R.id.butMail);

	}

	/**
	 * Resets four section icons to the collapsed plus; the header flags are not touched.
	 */
	private void setImages() {
		imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(
				R.drawable.plus_green));
		imgPlusMinusAddressHeader.setImageDrawable(getResources().getDrawable(
				R.drawable.plus_green));
		imgPlusMinusIndividualHeader.setImageDrawable(getResources()
				.getDrawable(R.drawable.plus_green));
		imgPlusMinusMembershipHeader.setImageDrawable(getResources()
				.getDrawable(R.drawable.plus_green));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	/**
	 * Loads the profile. The dialog is shown before the request, the network call runs in
	 * doInBackground, and parsing and setUI run in onPostExecute on the main thread.
	 */
	private class MyOrgSearchTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			proBar = new ProgressDialog(OrganizationProfile.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			// Not cancelable, so the user cannot touch the sections until the reply is handled.
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			return getOrganizationProfile(cstKey);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != null) {

				OrgXMLParser orgXMLParser = new OrgXMLParser();
				try {
					// A parse exception is only printed, and orgProfileValList keeps its previous
					// value (null on a first load), so the check below fails.
					orgProfileValList = orgXMLParser.orgParser(result);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// An empty or missing parse result closes the activity after a toast. A null
				// reply, in the else branch below, shows the toast but leaves the screen open.
				if (orgProfileValList != null && orgProfileValList.size() > 0) {
					setUI(orgProfileValList);
				} else {
					Toast.makeText(OrganizationProfile.this, "Connection error ...",
							Toast.LENGTH_SHORT).show();
					finish();
				}

			} else {
				Toast.makeText(OrganizationProfile.this, "Connection error ...",
						Toast.LENGTH_SHORT).show();
			}
			// The dialog is dismissed on every path, after setUI has built the rows.
			proBar.dismiss();
		}
	}

	// Escapes a value for use as XML text content; null stays null
	private static String escapeXml(String value) {
		// For example, A&B becomes A&amp;B, so the value cannot break the hand-built envelope.
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	/**
	 * Opens the removal dialog for the member with the given key. Notify reads the picked date and
	 * reason, builds a removal envelope and posts it with PostRemovableRequest; Cancel only
	 * dismisses. Any exception while building the dialog is printed and no dialog is shown.
	 */
	public void showDialog(final String ixoKey) {
		try{

		final Dialog Accessdialog = new Dialog(OrganizationProfile.this,
				R.style.ThemeDialogCustom);
		try {
			// Failure to clear the window background is only printed, and the dialog is still
			// built.
			Accessdialog.getWindow().setBackgroundDrawableResource(
					android.R.color.transparent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Accessdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Accessdialog.setContentView(R.layout.reason_dialog_layout);
		Accessdialog.setCancelable(true);
		Accessdialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		final TextView txtNotifyCta = (TextView) Accessdialog.findViewById(R.id.txtNotifyCta);
		SpannableString notifyMail = new SpannableString("NOTIFY UNION MEMBERSHIP");
		notifyMail.setSpan(new UnderlineSpan(), 0, notifyMail.length(), 0);
		txtNotifyCta.setText(notifyMail);
		txtNotifyCta.requestFocus();

		TextView txtCancel = (TextView) Accessdialog.findViewById(R.id.txtCancel);
		SpannableString cancelText = new SpannableString("CANCEL");
		cancelText.setSpan(new UnderlineSpan(), 0, cancelText.length(), 0);
		txtCancel.setText(cancelText);

		txtNotifyCta.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				DatePicker datePicker = (DatePicker) Accessdialog
						.findViewById(R.id.datePicker);
				int dayOfMonth = datePicker.getDayOfMonth();

				// DatePicker months are zero-based, so one is added. Neither month nor day is
				// zero-padded, giving month/day/year such as 1/5/ followed by the four-digit year.
				String monthOfYear = datePicker.getMonth() + 1 + "";
				String year = datePicker.getYear() + "";

				int daySelected = dayOfMonth;
				String removalDate = monthOfYear + "/" + daySelected + "/" + year;

				String loginUserName = ((ApplicattionStaffCaddie) getApplication())
						.getLoginUserName();

				int selectedId = ((RadioGroup) Accessdialog.findViewById(R.id.radioGroup))
						.getCheckedRadioButtonId();
				// -1 means no reason is selected; a toast is shown, and the dialog stays open with
				// no request sent.
				if (selectedId == -1) {
					Toast.makeText(OrganizationProfile.this, "Please select cancel reason", Toast.LENGTH_SHORT).show();
				} else {

					RadioButton radioReasonButton = (RadioButton) Accessdialog.findViewById(selectedId);
					resonForCancel = radioReasonButton.getText().toString();

				// The SOAP envelope is built as a string. The member key, reason and login user
				// name pass through escapeXml; the token and the date are inserted as they are.
				String xmlPramas = ""
						+ "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
						+ "\n"
						+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
						+ "\n"
						+ "<soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">"
						+ "\n" + "<Token>" + token + "</Token>" + "\n"
						+ "</AuthorizationToken>" + "\n" + "</soap:Header>" + "\n"
						+ "<soap:Body>" + "\n"
						+ "<ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">"
						+ "\n" + "<serviceName>AVODIGYAMPWS</serviceName>" + "\n"
						+ "<methodName>client_avo_update_LMR_mark_removal</methodName>" + "\n"
						+ "<parameters>" + "\n"
						+ "<Parameter>" + "\n"
						+ "<Name>ixokey</Name>" + "\n"
						+ "<Value>" + escapeXml(ixoKey) + "</Value>" + "\n"
						+ "</Parameter>" + "\n" 
						+ "<Parameter>" + "\n"
						+ "<Name>removaldate</Name>" + "\n"
						+ "<Value>" + removalDate + "</Value>" + "\n"
						+ "</Parameter>" + "\n"
						+ "<Parameter>" + "\n"
						+ "<Name>removalreason</Name>" + "\n"
						+ "<Value>" + escapeXml(resonForCancel) + "</Value>" + "\n"
						+ "</Parameter>" + "\n"
						+ "<Parameter>" + "\n"
						+ "<Name>ChangeUser</Name>" + "\n"
						+ "<Value>" + escapeXml(loginUserName) + "</Value>" + "\n"
						+ "</Parameter>" + "\n" 
						+ "</parameters>"
						+ "\n" + "</ExecuteMethod>" + "\n" + "</soap:Body>" + "\n"
						+ "</soap:Envelope>";

				// The dialog is dismissed right after the request starts, without waiting for the
				// reply.
				PostRemovableRequest postRemovableRequest = new PostRemovableRequest(xmlPramas);
				postRemovableRequest.execute(null, null, null);

				if (Accessdialog != null) {
					Accessdialog.dismiss();
				}
			}
			}
		});

		txtCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (Accessdialog != null) {
					Accessdialog.dismiss();
				}

			}
		});

		// The dialog is shown only while the activity is not finishing, since a dialog needs a
		// live window.
		if(!(this).isFinishing()) {
			Accessdialog.show();
		}
	}catch(Exception e){
			e.printStackTrace();
	}

	}

	 /**
	  * Posts a prebuilt SOAP envelope on a background thread and, on a SUCCESS status, shows the
	  * confirmation dialog.
	  */
	 public class PostRemovableRequest extends AsyncTask<Void, Void, String> {

			String soapEnvelopBody;
			public PostRemovableRequest(String soapEnvelopBody) {
				super();
				this.soapEnvelopBody = soapEnvelopBody;
			}
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				proBar = new ProgressDialog(OrganizationProfile.this);
				proBar.setMessage("Loading .....");
				proBar.setMax(100);
				proBar.setCancelable(false);
				proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				proBar.show();
			}

			@Override
			protected String doInBackground(Void... params) {
				// SoapOperation.callWebService sends the envelope with the ExecuteMethod action
				// and returns the reply text.
				String result = SoapOperation.callWebService(
						soapEnvelopBody, "ExecuteMethod");
				Log.d("Result", result);

				return result;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// The loading dialog is dismissed only inside this non-null branch.
				if (result != null) {
					proBar.dismiss();

					try {

						DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
						// Entity references are left unexpanded in the parsed document.
						dbf.setExpandEntityReferences(false);
						DocumentBuilder db = dbf.newDocumentBuilder();
						InputSource is = new InputSource();
						is.setCharacterStream(new StringReader(result));
						Document doc = db.parse(is);
						// Only the first Status element is read. SUCCESS, in any case, leads to
						// the confirmation; any other status or a parse error leaves no message.
						NodeList activeMethod = doc.getElementsByTagName("Status");

						String status= activeMethod.item(0).getTextContent();

						if (status.equalsIgnoreCase("SUCCESS")){
							showDialog1();
						}


					} catch (Exception e) {
						e.printStackTrace();

					}
				}
			}
		}

/**
 * Confirmation shown after a successful removal. OK dismisses it and restarts this activity for
 * the same organization, so the profile reloads with the new removal status.
 */
public void showDialog1(){

try{
	final Dialog Accessdialog = new Dialog(OrganizationProfile.this,
			R.style.ThemeDialogCustom);
	try {
		Accessdialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
	} catch (Exception e) {
		e.printStackTrace();
	}
	Accessdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	Accessdialog.setContentView(R.layout.complesion_removal_dialog);
	Accessdialog.setCancelable(true);
	Accessdialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);

	TextView txtOk = (TextView) Accessdialog.findViewById(R.id.txtOK);
	// Shown only while the activity is not finishing; the OK listener is attached afterwards,
	// which still works because it runs only on a later tap.
	if(!(OrganizationProfile.this).isFinishing()){
		Accessdialog.show();
	}

	txtOk.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {

			if (Accessdialog != null) {
				Accessdialog.dismiss();
			}

			//refresh page
			Intent intent = new Intent(OrganizationProfile.this, OrganizationProfile.class);
			// The reload key comes from the loaded profile record, so the new instance fetches the
			// same organization again.
			intent.putExtra("OrgKey",orgProfileValList.get(0).getCst_key());
			startActivity(intent);
			finish();
		}
	});
}catch(Exception e){
		e.printStackTrace();
}
}
/**
 * Shows a loading dialog, does nothing in the background, then on the main thread makes the
 * individual list visible and builds its rows with setIndividualdtata before dismissing the
 * dialog.
 */
public class SetIndividualDataTask extends AsyncTask<Void, Void, String> {
	
	
	ProgressBar progressBar;
	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
		proBar1 = new ProgressDialog(OrganizationProfile.this);
		proBar1.setMessage("Loading .....");
		proBar1.setMax(100);
		proBar1.setCancelable(false);
		proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		proBar1.show();

	}

	@Override
	protected String doInBackground(Void... params) {
		
		// The empty result only carries control to onPostExecute, where the actual row building
		// happens.
		return "";

	}

	@Override
	protected void onPostExecute(String result) {
		
		super.onPostExecute(result);
		llIndividualList.setVisibility(View.VISIBLE);

		// Rows are appended to llIndividualList, so running this after setUI has built the rows
		// adds a second set.
		setIndividualdtata();
		proBar1.dismiss();
	}
}

}
