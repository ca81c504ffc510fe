package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.briritia.util.Db_operation;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.MemberValues;
import com.briritia.util.SwipeDetector;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Member profile screen. Declares the view, layout, button and state fields
 * used by the screen; the constructor leaves the object and flag fields at
 * their starting values.
 */
public class MemberProfile extends Activity{
	boolean isInternetPresent = false;
	Boolean onlineFlag;
	
	MemberProfileValues mpValObj;
	ArrayList<MemberProfileValues> memberProfileVal;
	MemberProfileValues reloadMpVal;
	String authToken = "offline", cstKey="", eMailId = "", callNumber = "", currentDate = "", ixoKeyForLog = "", resonForCancel = "";
	
	
	MemberValues memValObj;
	ProgressBar proBar1;
	ProgressDialog proBar;
	
	Db_operation dbop;
	
	LayoutInflater inflater;
	
	View CommitteeParticipationView, CtaConferenceGrantView, CtaFoudationScholarshipView, CtaScholarshipApplicationView, DemographicsView, LMRMembershipView,
				addressView, bioView, ceuCreditView, curOrgView, emailView, giftSummeryView, mailingListView, membershipCardView, membershipView,
				noteView, orgView, pastOrgView, phoneView, profileView, registrationView, relationShipView, selfRepView, survey2017View, surveyView,
				taskView, worklocationView;
	
	ImageView  imgViewPerson, imgPlusMinusBioHeader,imgPlusMinusProfileHeader,
				imgPlusMinusNoteHeader, imgPlusMinusMembershipHeader, imgPlusMinusRelationshipHeader, imgPlusMinusEmailHeader,
				imgPlusMinusPhoneHeader, imgPlusMinusAddressHeader, imgPlusMinusRegistrationHeader, imgPlusMinusOrgHeader,
				imgPlusMinusTaskHeader, imgPlusMinusSelfRepCreditsHeader, imgPlusMinusGiftSummaryHeader, imgPlusMinusCEUCreditsHeader,
				imgPlusMinusCurOrgHeader,imgPlusMinusPastOrgHeader,imgPlusMinusMailingListHeader,
				imgPlusMinusMembershipCardHeader, imgPlusMinusLMRMembershipHeader, imgPlusMinusCtaScholarshipApplicationHeader, imgPlusMinusCommitteeParticipationHeader,
				imgPlusMinusSurveyHeader, imgPlusMinusSurvey2017Header, imgPlusMinusCtaConferenceGrantHeader, imgPlusMinusCtaFoudationScholarshipHeader, imgPlusMinusDemographicsHeader, 
				imgPlusMinusWorklocationHeader;
	
	Button btnOnline, btnOffline, btnAddNote, btnSyncProfile, btnDeleteProfile, butDownLoadProfile, butAddAddress, butAddNewSurvey, butAddNewServey2017, butAddPhone, butAddEmail, butAddNewRequest, butAddLeadership, butAddNewWorkLocation, butRegistrationAdd, butAddNewLMR, butTaskAdd;
	ImageButton butCall, butMail;
	TextView txtProfilePersonName, txtProfileContent,txtProfilePhone, txtProfileEmail,txtLocal, txtPersonName, txtPersonOrganisation, txtPersonDesignation, txtBioContent, txtDateOfJoin, txtCommitteeParticipationsInHeader, txtCommitteePosition;
	TextView txtCtaId, txtScore, txtPersonAge, txtLodingImg;
	TextView sectionDeleteLabel, imgContactButton, imgMailButton;
	
	boolean flagBio = true, flagProfile = true, flagNote = true, flagTask = true, flagGift = true, flagRelationship = true, flagEmail = true, flagPhone = true;
	boolean  flagAddress = true, flagRegistration = true, flagOrganization = true, flagCEUCredits = true,  flagSelfRepCredits = true,  flagMembership = true, flagLMRMembership = true,flagCommitteeParticipation = true ;
	boolean flagCtaScholarshipApplication = true, surveyFlag = true, survey2017Flag = true, flagCtaConferenceGrant = true, flagCtaFoudationScholarship = true, flagDemographics = true, flagWorklocation = true, flagMembershipCard = true;
	boolean flagTaskList = true, flagNoteList = true, flagPhoneList = true, flagEmailList = true, flagAddressList = true, flagBioList = true, flagProfileList = true, flagRegistrationList = true, flagOrgList = true, flagRelationshipList = true, flagCurOrgList = true,flagPastOrgList=true, flagGiftSummaryList = true, flagCUECreditList = true, flagMembershipList=true, flagMailingListList = true,flagSelfRepCreditsList = true, flagLMRMembershipList = true,flagCommitteeParticipationList = true, flagWorklocationList=true, flagCtaScholarshipApplicationList = true, flagCtaConferenceGrantList = true, flagCtaFoudationScholarshipList = true, flagDemographicsList = true, flagMembershipCardList = true;
	boolean flagCurOrganization,flagPastOrganization,flagMailingList;
	
	
	String nameStr = "", xmlString = "", membershipCommitmentDate = "";
	
	Boolean syncFlag = false, fromOrganizationFlag = false, ShowDialog = false;
	
	HashMap<String, Boolean> secDisplaySet;
	ArrayList<String> secCheckedList;
	RelativeLayout rlTxtContainer, rlBioHeader, rlProfileHeader, rlNoteHeader, rlMembershipHeader, rlRelationshipHeader, rlEmailHeader,rlPhoneHeader,rlAddressHeader,rlRegistrationHeader,rlOrganizationHeader, rlTaskHeader, rlSelfRepCredits, rlCEUCreditsHeader, rlGiftSummaryHeader, rlCurOrgHeader,rlPastOrgHeader, rlMailingListHeader, rlMembershipCardHeader,rlLMRMembershipHeader, rlCtaScholarshipApplicationHeader, rlCommitteeParticipationHeader, rlSurveyHeader, rlSurvey2017Header, rlCtaConferenceGrantHeader, rlCtaFoudationScholarshipHeader, rlDemographicsHeader, rlWorklocationHeader;
	
	LinearLayout llCommitteeParticipationList, llLMRMembershipList, llBio, llProfile, llNote, llMembership, llRelationship, llEmail, llPhone, llAddress, llRegistration, llOrganization, llTask, llSelfRepCredits, llCEUCredits, llGiftSummery, llCurOrganization,llPastOrganization, llMailPhoneButton, llMailingList, llMembershipCard,llLMRMembership, llCommitteeParticipation, llCtaScholarshipApplication, llSurvey, llSurvey2017, llCtaConferenceGrant, llCtaFoudationScholarship, llDemographics, llWorklocation;
	LinearLayout llNoteList, llMembershipList, llRelationshipList, llEmailList, llPhoneList, llAddressList, llRegistrationList, llOrgList, llTaskList,llWorklocationList, llSelfRepCreditsList, llCEUCreditsList, llGiftSummaryList, llCurOrgList, llPastOrgList, llMailingListList, llMembershipCardList,llCtaScholarshipApplicationList, llSurveyList, llSurvey2017List, llCtaConferenceGrantList, llCtaFoudationScholarshipList, llDemographicsList;
	
	final SwipeDetector swipeDetector = new SwipeDetector();
	
	MemberProfileValues.PhoneValues phoObj;
	MemberProfileValues.AddressValues adsObj;
	MemberProfileValues.EmailValues emailObj;
	
	MemberProfileValues.OrganizationValues orgValObj;
	
	MemberProfileValues mpvalFromFile;
	
	String phoneNo; 
	Dialog dialog;
	
	Bitmap bitmapToDownload = null;
	ArrayList<MemberProfileValues.LmrMemberships> lmrArray = null;
	ArrayList<String> localOrgArrayList = null;
	
	public MemberProfile() {
	}

}
