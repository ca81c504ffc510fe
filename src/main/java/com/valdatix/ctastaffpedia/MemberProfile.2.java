package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.briritia.util.ConnectionDetector;
import com.briritia.util.Db_operation;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.SendMail;
import com.briritia.util.SoapOperation;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MemberProfile extends Activity {

	/**
	 * Liniear layout which hold the Organization information
	 */
	LinearLayout llOrganization;

	/**
	 * Linear layout which hold the list of scholorship application
	 */
	LinearLayout llCtaScholarshipApplicationList;

	/**
	 * View of the related demographcis data
	 */
	View DemographicsView;

	LinearLayout llSurvey2017List;
	LinearLayout llSurveyList;

	/** Linear layout for the survey detail */
	LinearLayout llSurvey2017;
	LinearLayout llSurvey;

	/**The image used to palce the sign and expand the view*/
	ImageView imgPlusMinusSurveyHeader,imgPlusMinusSurvey2017Header, imgPlusMinusDemographicsHeader;

	LinearLayout llWorklocationList;

	/** The add buttons for a new work location and the surveys */
	Button butAddNewWorkLocation,butAddNewSurvey, butAddNewServey2017;

	LinearLayout llWorklocation;
	ImageView imgPlusMinusWorklocationHeader;
	LinearLayout llDemographics;
	LinearLayout llDemographicsList;
	LinearLayout llCEUCreditsList;
	LinearLayout llCEUCredits;
	LinearLayout llCtaConferenceGrantList;
	LinearLayout llCtaConferenceGrant;
	LinearLayout llCtaFoudationScholarshipList;
	LinearLayout llCtaScholarshipApplication;
	LinearLayout llCtaFoudationScholarship;
	boolean flagCurOrganization,flagPastOrganization,flagMailingList;
	TextView imgMailButton, imgContactButton;
	ImageView imgPlusMinusSelfRepCreditsHeader, imgPlusMinusLMRMembershipHeader, imgPlusMinusGiftSummaryHeader, imgViewPerson, imgPlusMinusOrgHeader, imgPlusMinusCurOrgHeader, imgPlusMinusPastOrgHeader, imgPlusMinusCEUCreditsHeader, imgPlusMinusMembershipHeader, imgPlusMinusMailingListHeader, 
	imgPlusMinusBioHeader, imgPlusMinusProfileHeader, imgPlusMinusEmailHeader, 
	imgPlusMinusNoteHeader, imgPlusMinusTaskHeader, imgPlusMinusRelationshipHeader, imgPlusMinusRegistrationHeader,
			imgPlusMinusPhoneHeader, imgPlusMinusAddressHeader,
			imgPlusMinusMembershipCardHeader, imgPlusMinusCommitteeParticipationHeader, imgPlusMinusCtaScholarshipApplicationHeader, imgPlusMinusCtaConferenceGrantHeader, imgPlusMinusCtaFoudationScholarshipHeader;

	ImageButton butMail, butCall;

	/**
	 * The view for total mount of GIft summary details
	 */
	View giftSummeryView;

	/**
	 * The views of the profile sections
	 */
	View mailingListView, membershipCardView, LMRMembershipView, CommitteeParticipationView, CtaScholarshipApplicationView, CtaConferenceGrantView, CtaFoudationScholarshipView, emailView, addressView,
			bioView, curOrgView, ceuCreditView;
	LinearLayout llProfile, llBio, llEmail, llEmailList, llNote, llNoteList, llPhone, llPhoneList, llAddress,
			llAddressList, llMembershipCard, llTask, llTaskList, llMembershipCardList, llRegistration, llRegistrationList,
			llRelationship, llRelationshipList, llLMRMembership, llLMRMembershipList, llCommitteeParticipation, llCommitteeParticipationList,
			llSelfRepCredits, llSelfRepCreditsList,
			llOrgList, llCurOrganization, llCurOrgList, llPastOrganization, llPastOrgList,llGiftSummery, llGiftSummaryList, llMembership, llMembershipList,llMailingList,llMailingListList;
	
	Button butDownLoadProfile, btnSyncProfile, btnDeleteProfile, btnOnline, btnOffline, btnAddNote, butTaskAdd, butAddNewRequest,
			butAddNewLMR, butAddLeadership,
			butAddEmail, butAddPhone, butAddAddress, butRegistrationAdd;

	Db_operation dbop;

	ArrayList<MemberProfileValues> memberProfileVal;

	LayoutInflater inflater;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_profile);
		dbop = new Db_operation();
		Intent i = getIntent();
		ShowDialog = i.getBooleanExtra("ShowDialog", false);
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");



		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("Individual Profile");

		LinearLayout llStaticData = (LinearLayout) findViewById(R.id.llStaticData);
		ConnectionDetector connDetector = new ConnectionDetector(MemberProfile.this);
		boolean val = connDetector.isTablet();
		TextView membership = (TextView) findViewById(R.id.membershipMail);
		TextView techSupport = (TextView) findViewById(R.id.techSupportMail);
		final SendMail mail = new SendMail(MemberProfile.this);
		if(val){
			llStaticData.setVisibility(View.VISIBLE);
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

		sectionDeleteLabel = (TextView) findViewById(R.id.sectionDeleteLabel);

		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		ImageButton menuButton = (ImageButton) findViewById(R.id.home_button);
		menuButton.setOnClickListener(new BackHomeButtonHandler(menuButton,MemberProfile.this, MemberProfile.this));

		btnSyncProfile = (Button) findViewById(R.id.btnSyncProfile);
		btnSyncProfile.setVisibility(View.GONE);
		currentDate = df.format(c.getTime());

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


		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(5, 5, 5, 5);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		bioView = inflater.inflate(R.layout.profile_section, null);
		llBio = (LinearLayout) bioView.findViewById(R.id.llSectionName);
		llBio.setLayoutParams(params);
		txtBioContent = (TextView) bioView.findViewById(R.id.txtSectionContent);
		imgPlusMinusBioHeader = (ImageView) bioView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusBioHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		txtBioContent.setVisibility(View.GONE);
		RelativeLayout rlSectionHeader = (RelativeLayout) bioView.findViewById(R.id.rlSectionHeader);
		TextView txtSectionHeader = (TextView) bioView.findViewById(R.id.txtSectionHeader);
		txtSectionHeader.setText("Survey");

		profileView = inflater.inflate(R.layout.profile_section, null);
		llProfile = (LinearLayout) profileView.findViewById(R.id.llSectionName);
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
		llEmailList = (LinearLayout) emailView.findViewById(R.id.llContentList);
		llEmailList.setVisibility(View.GONE);
		RelativeLayout rlSectionHeaderEmail = (RelativeLayout) emailView.findViewById(R.id.rlSectionHeader);
		imgPlusMinusEmailHeader = (ImageView) emailView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		TextView txtSectionHeaderEmail = (TextView) emailView.findViewById(R.id.txtSectionHeader);
		txtSectionHeaderEmail.setText("Email");
		butAddEmail = (Button) emailView.findViewById(R.id.butAddSectionContent);
		butAddEmail.setText("New Mail");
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
		butAddNewRequest = (Button) membershipCardView.findViewById(R.id.butAddSectionContent);
		butAddNewRequest.setText("New Request");
		

		LMRMembershipView = inflater.inflate(R.layout.profile_section, null);
		llLMRMembership = (LinearLayout) LMRMembershipView.findViewById(R.id.llSectionName);
		llLMRMembership.setLayoutParams(params);
		llLMRMembershipList = (LinearLayout) LMRMembershipView.findViewById(R.id.llContentList);
		llLMRMembershipList.setVisibility(View.GONE);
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

		try {
			File storageDir = new File(getApplicationContext().getFilesDir()
					+ "/setting_data/");
			File file = new File(storageDir, "indMemSectionSetting");
			if (storageDir.exists() && file.exists()) {
				System.out.println(" in the folder.exists if True....");
				FileInputStream fileInOut = new FileInputStream(file);
				ObjectInputStream oih = new ObjectInputStream(fileInOut);
				ArrayList<String> checkedValues = (ArrayList<String>) oih
						.readObject();
			}
		} catch (Exception e) {
			Log.e("error", "" + e);
		}

		llSectionContainer.removeAllViews();
		llSectionContainer.addView(llLMRMembership);
		llSectionContainer.addView(llWorklocation);
		llSectionContainer.addView(llEmail);
		llSectionContainer.addView(llPhone);
		llSectionContainer.addView(llAddress);
		llSectionContainer.addView(llSurvey2017);
		llSectionContainer.addView(llCommitteeParticipation);
		llSectionContainer.addView(llCtaScholarshipApplication);
		llSectionContainer.addView(llCtaFoudationScholarship);
		llSectionContainer.addView(llCtaConferenceGrant);
		llSectionContainer.addView(llRegistration);
		llSectionContainer.addView(llMembershipCard);
		llSectionContainer.addView(llNote);
		llSectionContainer.addView(llDemographics);

		imgViewPerson = (ImageView) findViewById(R.id.imgViewPerson);

		butCall = (ImageButton) findViewById(R.id.butCall);
		butCall.setVisibility(View.GONE);

		butMail = (ImageButton) findViewById(R.id.butMail);
		butDownLoadProfile = (Button) findViewById(R.id.btnDownLoadProfile);

		btnSyncProfile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Log.d("Token in Sync", "" + (((ApplicattionStaffCaddie)getApplication()).getToken() != null));
				System.out.println("Token in the Sync Button "+(((ApplicattionStaffCaddie)getApplication()).getToken() != null));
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
									alertDialog.setMessage("You are about to Synchronize " + mpValObj.getFirstName() + " " + mpValObj.getLastName() + " profile, Are you sure?");
									alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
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
									showAlertDialog(MemberProfile.this, "No Internet Connection", false, 2);
								}
							} catch (Exception e) {
								showAlertDialog(MemberProfile.this, "Connection Error", false, 2);
							}
						} else {
							System.out.println(" Token is not Available trim"+ ((ApplicattionStaffCaddie) getApplication()).getToken());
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

		btnDeleteProfile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				btnDeleteProfile.setEnabled(false);

				long stat = dbop.deleteProfile(((ApplicattionStaffCaddie) MemberProfile.this.getApplication()).getCst_key());
				if (stat == 0) {
					Toast.makeText(getApplicationContext(), "Unable to delete profile, try again", Toast.LENGTH_LONG).show();
				} else if (stat == 1) {
					String path = "/data/data/" + MemberProfile.this.getPackageName() + "/files/" + "offline_data" + "/" + cstKey;
					Log.e("", "path : " + path);
					File profilePath = new File(path);
					if (profilePath.exists()) {
						if (profilePath.isDirectory()) {
							String[] files = profilePath.list();
							for (int i = 0; i < files.length; i++) {
								File f = new File(profilePath, files[i]);
								f.delete();
							}
							Log.e("", "iff : " + profilePath.delete());
							Toast.makeText(getApplicationContext(), "Profile deleted successfully", Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(getApplicationContext(), "file not exist" + cstKey, Toast.LENGTH_LONG).show();
					}
					
					btnDeleteProfile.setEnabled(true);
					// result code that makes the caller refresh its offline data
					MemberProfile.this.setResult(333);
					MemberProfile.this.finish();					

				}
			}
		});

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

		btnOffline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Db_operation.copyDatabaseFromAsset(MemberProfile.this);
				if (new Db_operation().getMemberListOffline().size() > 0) {
					((ApplicattionStaffCaddie) getApplication()).setOnlineFlag(false);
					MemberProfile.this.setResult(333);
					MemberProfile.this.finish();
				} else {
					Toast.makeText(MemberProfile.this, "No profile Downloaded",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		Log.e("TOKEN...", "" + (authToken != null));
		Log.e("cstKey...", cstKey);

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
				File storDirectory = new File(getApplicationContext().getFilesDir().toString(),"/offline_data/" + cstKey + "/" + cstKey + "ObjFile");

				FileInputStream fileInOut = new FileInputStream(storDirectory);

				ObjectInputStream oih = new ObjectInputStream(fileInOut);

				mpvalFromFile = new MemberProfileValues();
				mpvalFromFile = (MemberProfileValues) oih.readObject();
				oih.close();
				memberProfileVal = new ArrayList<MemberProfileValues>();
				memberProfileVal.add(mpvalFromFile);
				Log.i("first name", mpvalFromFile.getFirstName());
				Log.i("last name", mpvalFromFile.getLastName());
				Log.i("age",mpvalFromFile.getAge());
				Log.i("photo",mpvalFromFile.getPhone());

				setUI(memberProfileVal);

			} catch (Exception e) {
				Log.e("error", "" + e);
			}

		}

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
			butDownLoadProfile.setVisibility(View.GONE);
			btnSyncProfile.setVisibility(View.GONE);
		}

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

						saveObject(mpValObj);
						downLoadImage(mpValObj, bitmapToDownload);
					}
				});

				alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(getApplicationContext(), "Downloading Canceled ..", Toast.LENGTH_SHORT).show();

					}
				});
				alertDialog.show();
				butDownLoadProfile.setEnabled(true);
			}
		});
		butAddNewLMR.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent newLmrAcIntent = new Intent(MemberProfile.this,
						AddNewLMR.class);
				newLmrAcIntent.putExtra("CstKey", mpValObj.getCst_key());
				startActivity(newLmrAcIntent);
			}
		});
		butMail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
					imgPlusMinusBioHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					txtBioContent.setVisibility(View.GONE);
					flagBio = true;
				}
			}
		});

		rlSectionHeaderProfile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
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
				TextView sectionLabel = (TextView) findViewById(R.id.sectionDeleteLabel);
				if (flagEmail) {
					imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					
					closeViews();
					
					butAddEmail.setVisibility(View.VISIBLE);
					if (flagEmailList) {
						llEmailList.setVisibility(View.VISIBLE);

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
					
					if(mpValObj.getArrayLmrMembershipValues().size() == 0){
						butAddNewLMR.setVisibility(View.VISIBLE);	
					}else{
						if(((MemberProfileValues.LmrMemberships) mpValObj.getArrayLmrMembershipValues().get(0)).getAddLMRFlag().equals("1")){
							butAddNewLMR.setVisibility(View.VISIBLE);		
						}else{
							butAddNewLMR.setVisibility(View.GONE);
						}
						}
					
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
					llWorklocationList.setVisibility(View.VISIBLE);
					butAddNewWorkLocation.setVisibility(View.VISIBLE);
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
        	   Intent addLeadershioIntent = new Intent(MemberProfile.this,AddLeadershipRole.class);
			   ((ApplicattionStaffCaddie) getApplication()).setMpVal(mpValObj);
			   ((ApplicattionStaffCaddie) getApplication()).setCst_key(cstKey);
			   addLeadershioIntent.putExtra("FromAddRoll", true);
            startActivity(addLeadershioIntent);
        	   
           }
		});
		
		
	}

}
