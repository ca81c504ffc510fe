package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import com.briritia.util.MemAuthenticationResponce;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.SoapOperation;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/*
 * Displays member profile details.
 */
public class MemberProfile extends Activity{


	TextView txtCtaId;
	String authToken="offline";


	MemberProfileValues mpValObj;
	MemberProfileValues.AddressValues adsObj;
	MemberProfileValues.EmailValues emailObj;
	MemberProfileValues.PhoneValues phoObj;
	MemberProfileValues.OrganizationValues orgValObj;
	String cstKey="";
	TextView txtPersonName;
	TextView txtPersonDesignation;
	TextView txtLocal;
	TextView txtPersonOrganisation;
	TextView txtPersonAge;
	TextView	txtCommitteeParticipationsInHeader;
	ImageView imgViewPerson;
	TextView txtBioContent;
	LayoutInflater inflater;
	ImageView		imgPlusMinusBioHeader;

	String phoneNo,eMailId="",callNumber="";
	//----Profile Tab----
	TextView txtProfilePersonName,txtProfileEmail,txtProfilePhone,txtProfileContent;
	TextView imgMailButton,imgContactButton;
	RelativeLayout rlTxtContainer;
	ImageButton		butMail,butCall;
	ImageView 		imgPlusMinusProfileHeader;
	//----Profile End----------

	//-------- THE DECLARATIONS ---------------
	LinearLayout llRegistrationList;
	ImageView		imgPlusMinusRegistrationHeader;

	LinearLayout llWorklocationList;
	ImageView		imgPlusMinusWorklocationHeader;

	//CTA-Membership
	LinearLayout llLMRMembershipList;
	ImageView imgPlusMinusLMRMembershipHeader;

	LinearLayout llCommitteeParticipationList;
	ImageView imgPlusMinusCommitteeParticipationHeader;

	LinearLayout llCtaScholarshipApplicationList;
	ImageView imgPlusMinusCtaScholarshipApplicationHeader;

	LinearLayout llCtaConferenceGrantList;
	ImageView imgPlusMinusCtaConferenceGrantHeader;

	LinearLayout llCtaFoudationScholarshipList;
	ImageView imgPlusMinusCtaFoudationScholarshipHeader;

	LinearLayout llDemographicsList;
	ImageView imgPlusMinusDemographicsHeader;

	//CTA-MemberShip-end

	LinearLayout llNoteList;
	ImageView		imgPlusMinusNoteHeader;

	LinearLayout llTaskList;
	ImageView		imgPlusMinusTaskHeader;

	LinearLayout llGiftSummaryList;
	ImageView		imgPlusMinusGiftSummaryHeader;

	LinearLayout llSurveyList;

	LinearLayout llSurvey2017List;
	ImageView		imgPlusMinusSurvey2017Header;

	LinearLayout llRelationshipList;
	ImageView		imgPlusMinusRelationshipHeader;

	LinearLayout llOrgList;
	ImageView		imgPlusMinusOrgHeader;

	LinearLayout llCurOrgList;
	ImageView		imgPlusMinusCurOrgHeader;

	LinearLayout llPastOrgList;
	ImageView		imgPlusMinusPastOrgHeader;



	LinearLayout llCEUCreditsList;
	ImageView		imgPlusMinusCEUCreditsHeader;
	LinearLayout llSelfRepCreditsList;
	ImageView		imgPlusMinusSelfRepCreditsHeader;
	LinearLayout llMembershipList;
	ImageView		imgPlusMinusMembershipHeader;
	LinearLayout llMailingListList;
	ImageView		imgPlusMinusMailingListHeader;
	// ---------------------------------
	LinearLayout llEmailList,llAddressList,llPhoneList,llMembershipCardList;
	ImageView imgPlusMinusEmailHeader;
	ImageView  imgPlusMinusAddressHeader;
	ImageView  imgPlusMinusPhoneHeader;
	ImageView  imgPlusMinusMembershipCardHeader;
	boolean flagCEUCredits = true;
	boolean flagSelfRepCredits = true;
	boolean flagMembership = true;
	boolean flagTaskList = true;
	boolean flagNoteList = true;
	boolean flagPhoneList = true;
	boolean flagEmailList = true;
	boolean flagAddressList = true;
	boolean flagBioList = true;
	boolean flagProfileList = true;
	boolean flagRegistrationList = true;
	boolean flagOrgList = true;
	boolean flagRelationshipList = true;
	boolean flagCurOrgList = true;
	boolean flagPastOrgList = true;
	boolean flagGiftSummaryList = true;
	boolean flagCUECreditList = true;
	boolean flagMembershipList = true;
	boolean flagMailingListList = true;
	boolean flagMailingList;
	boolean flagSelfRepCreditsList = true;
	boolean flagLMRMembershipList=true;
	boolean flagCommitteeParticipationList=true;
	boolean flagWorklocationList=true;
	boolean flagCtaScholarshipApplicationList=true;
	boolean flagCtaConferenceGrantList=true;
	boolean flagCtaFoudationScholarshipList=true;
	boolean flagMembershipCardList=true;

	String nameStr = "";	
	Boolean onlineFlag;
	boolean isInternetPresent;
	Boolean ShowDialog;
	ArrayList<MemberProfileValues.LmrMemberships> lmrArray;


	public void setUI(ArrayList<MemberProfileValues> arrayProfileDetails)
	{		



		MemberProfileValues objMpv=new MemberProfileValues();
		objMpv=arrayProfileDetails.get(0);
		mpValObj=new MemberProfileValues();
		adsObj=mpValObj.new AddressValues();
		emailObj=mpValObj.new EmailValues();
		phoObj=mpValObj.new PhoneValues();
		mpValObj=objMpv;
		String orgKeys=((ApplicattionStaffCaddie) getApplication()).getIndOrgKey();
	
		if(orgKeys!=null || !(orgKeys.equalsIgnoreCase(""))){
			String[] separatedOrgKeys = orgKeys.split(",");
			localOrgArrayList=new ArrayList<String>(Arrays.asList(separatedOrgKeys));
		}
		
		((ApplicattionStaffCaddie) getApplication()).setIndCstKeyForWorkLocation(mpValObj.getCst_key());
		
		((ApplicattionStaffCaddie) getApplication()).setMpVal(mpValObj);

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

		if(!onlineFlag)
		{
			File file=new File(getApplicationContext().getFilesDir().toString(),"/offline_data/" + cstKey +"/img_" + cstKey +".jpeg");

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
		if(mpValObj.getCstID().trim().length() > 0)
		{
			txtCtaId.setText(mpValObj.getCstID());
			txtCtaId.setVisibility(View.VISIBLE);
		}
		else
		{
			txtCtaId.setVisibility(View.GONE);
		}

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

				txtCommitteeParticipationsInHeader.setVisibility(View.VISIBLE);
				txtCommitteeParticipationsInHeader.setText(cmcProfilePosition);
			}

		}
		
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

		if(mpValObj.getMembershipCategory().trim().length() != 0){
			txtPersonAge.setText(mpValObj.getMembershipCategory());
		}else{
			txtPersonAge.setVisibility(View.GONE);
		}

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
		eMailId = mpValObj.getEmail();
		callNumber = mpValObj.getPhone();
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

		if((mpValObj.getProfileLabel().length() > 0) || (mpValObj.getArrayCommitteeProfileValues().size()>0) ||(mpValObj.getPrimaryLMR().trim().length() != 0) )
		{
			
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
						ArrayList <ContentProviderOperation> operationList = new ArrayList <ContentProviderOperation> ();

						// CREATING A NEW RAW CONTACT
						ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI);
						builder.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null);
						builder.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null);
						operationList.add(builder.build());

						// ADDING EACH VALUE TO A ROW
						builder = ContentProviderOperation. newInsert(ContactsContract.Data.CONTENT_URI);
						builder.withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0);
						builder.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
						String lastName = mpValObj.getFirstName() +" "+ mpValObj.getLastName();
						if(lastName !=null)
						{	
							builder.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,lastName );
							operationList.add(builder.build());
						}

						builder = ContentProviderOperation. newInsert(ContactsContract.Data.CONTENT_URI);
						builder.withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0);
						builder.withValue(ContactsContract.Data.MIMETYPE,ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
						if(mpValObj.getPhone()!=null)
						{
							builder.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER,mpValObj.getPhone());
							builder.withValue(ContactsContract.CommonDataKinds.Phone.TYPE,ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
							operationList.add(builder.build());

						}

						try
						{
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
			rlTxtContainer.setVisibility(View.GONE);
			txtProfileContent.setVisibility(View.GONE);

			imgPlusMinusProfileHeader.setVisibility(View.INVISIBLE);
			flagProfileList = false;
		}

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
			imgPlusMinusSurvey2017Header.setVisibility(View.INVISIBLE);
		}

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
						imgPlusMinusSurvey2017Header.setVisibility(View.INVISIBLE);
						Toast.makeText(MemberProfile.this, "Please check the internet connection ..", Toast.LENGTH_SHORT).show();
					}
				}
			});
			llSurvey2017List.addView(view2);
		}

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
				
				final int index=i;
				imgEdit.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						MemberProfileValues.Worklocation wkobj = mpValObj.getArrayWorklocationValues().get(index);
						((ApplicattionStaffCaddie)getApplication()).setWorklocationObj(wkobj);
						startActivity(new Intent(MemberProfile.this, UpdateWorkLocation.class).putExtra("Flag", "Update"));
					}
				}); 
				
				final String ixoKey = mpValObj.getArrayWorklocationValues().get(i).getIxoKey();
				
				view.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						if(mpValObj.getArrayWorklocationValues().size()>1){
							deleteWorkLocation(ixoKey,authToken);
						}else{
							Toast.makeText(MemberProfile.this, "Can not delete single record..", Toast.LENGTH_SHORT).show();
						}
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
				View view2 = li.inflate(R.layout.email_list_item, null);
				ImageView imgEdit=(ImageView)view2.findViewById(R.id.imgEditEmail);
				imgEdit.setVisibility(View.VISIBLE);
				TextView txtEmail = (TextView)view2.findViewById(R.id.txtEmail);
				TextView txtUserType = (TextView)view2.findViewById(R.id.txtEmailType);
				LinearLayout llPrimary = (LinearLayout)view2.findViewById(R.id.llPrimary);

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
						if(mpValObj.getArrayEmailValues().size()>1){
							deleteEmail(emailKey,authToken);
						}else{
							Toast.makeText(MemberProfile.this, "Can not delete single record..", Toast.LENGTH_SHORT).show();
						}
						return false;
					}
				});




				final int index = i;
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


				if(mpValObj.getArrayEmailValues().get(i).getFlagWhenAdded().equals("insert"))
				{
					TextView txtAddedDate  = (TextView)view2.findViewById(R.id.txtAddedOnDate);
					txtAddedDate.setVisibility(View.VISIBLE);
					txtAddedDate.setText(" Added On - "+mpValObj.getArrayEmailValues().get(i).getDateWhenAdded());

				}




				TextView txtLineSpacer = (TextView)view2.findViewById(R.id.txtLineSpacer);

				if(mpValObj.getArrayEmailValues().get(i).getEmail().trim().length() != 0){
					String content = mpValObj.getArrayEmailValues().get(i).getEmail();
					SpannableString contentText = new SpannableString(content);
					contentText.setSpan(new UnderlineSpan(), 0, contentText.length(), 0);
					txtEmail.setText(contentText);
				}
				txtUserType.setText(mpValObj.getArrayEmailValues().get(i).getEmail_type());

				if(mpValObj.getArrayEmailValues().get(i).getEmail_primaryFlag() == 1)
					llPrimary.setVisibility(View.VISIBLE);


				if(i == mpValObj.getArrayEmailValues().size() - 1)
					txtLineSpacer.setVisibility(View.GONE);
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
				View view2 = li.inflate(R.layout.phone_list_item, null);

				TextView txtType = (TextView)view2.findViewById(R.id.txtPhoneType);
				TextView txtPno = (TextView)view2.findViewById(R.id.phoneNo);
				TextView txtPrimaryFlag = (TextView)view2.findViewById(R.id.txtPhonePrimaryFlag);
				ImageView imgPrimary = (ImageView)view2.findViewById(R.id.imgPrimary);

				final String cph_key=mpValObj.getArrayPhoneValues().get(i).getPhn_key();
				final String cph_Number=mpValObj.getArrayPhoneValues().get(i).getPhone();
				final String cph_type=mpValObj.getArrayPhoneValues().get(i).getType();

				view2.setOnLongClickListener(new View.OnLongClickListener() {


					@Override
					public boolean onLongClick(View arg0) {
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
			 lmrArray = new ArrayList<MemberProfileValues.LmrMemberships>();
			imgPlusMinusLMRMembershipHeader.setVisibility(View.VISIBLE);
			for(int i=0;i<mpValObj.getArrayLmrMembershipValues().size();i++){
				
			MemberProfileValues.LmrMemberships lmr = mpValObj.getArrayLmrMembershipValues().get(i);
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
				
				
				String markForRemoval=mpValObj.getArrayLmrMembershipValues().get(i).getMembershipMarkRemovalStatus();
				
				final String	 ixoKeyForRemoval=mpValObj.getArrayLmrMembershipValues().get(i).getIxoKey();


				if(!markForRemoval.equalsIgnoreCase("Yes"))
				{
					MemAuthenticationResponce memAuthenticationResponceObjForDeletion=((ApplicattionStaffCaddie) getApplication()).getMemAuthResponceObj();
					for(int index=0;index<memAuthenticationResponceObjForDeletion.getLocalOrganizationList().size();index++){
						String strLrmKey=memAuthenticationResponceObjForDeletion.getLocalOrganizationList().get(index).getLocalOrgCstKey();
						if(strLrmKey.equalsIgnoreCase(mpValObj.getArrayLmrMembershipValues().get(i).getLocalOrgKey())){
							imgRemoval.setVisibility(View.GONE);
							break;
						}	
					}
					txt8.setVisibility(View.GONE);
				}else{
					txt8.setVisibility(View.GONE);
					txt8.setText("* SUBMITTED TO REMOVE");
					imgRemoval.setVisibility(View.GONE);
				}

				imgRemoval.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showDialog(ixoKeyForRemoval);
					}
				});
				

				ImageView imgEdit=(ImageView)view2.findViewById(R.id.imgEditAddress);

				TextView txtLineSpacer = (TextView)view2.findViewById(R.id.txtLineSpacer);
				
				
				if(mpValObj.getArrayLmrMembershipValues().get(i).getLocalName().trim().length()!=0){
					final String lrmName=mpValObj.getArrayLmrMembershipValues().get(i).getLocalName();
					final String LOcalOrgKey=mpValObj.getArrayLmrMembershipValues().get(i).getLocalOrgKey();
					boolean isLocalAccess=false;
					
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
					if(role.equalsIgnoreCase("NON-MEMBER"))
					{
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
						startDate = fromUser.parse(mpValObj.getArrayLmrMembershipValues().get(i).getStartDate());	

						SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy");
						reformattedStr = myFormat.format(startDate);	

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
			if(lmrArray.size()>0)
			{
				((ApplicattionStaffCaddie)getApplication()).setLmrArray(lmrArray);
			}
		}
		else
		{
			flagLMRMembershipList = false;
			llLMRMembershipList.setVisibility(View.GONE);
		}
		if(mpValObj.getArrayCommitteeParticipationValues().size()>0)
		{	
			imgPlusMinusCommitteeParticipationHeader.setVisibility(View.VISIBLE);
			for(int i = 0; i < mpValObj.getArrayCommitteeParticipationValues().size(); i++)	
			{		

				LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
					orgInArrayList= localOrgArrayList.contains(localKey);
				}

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
			txtLine1.setTextSize(16);
			txtLine2.setTextSize(16);
			txtLine1.setTypeface(txtLine1.getTypeface(),Typeface.BOLD);
			txtLine2.setTypeface(txtLine2.getTypeface(),Typeface.BOLD);
			
			((ViewGroup.MarginLayoutParams) txtLine2.getLayoutParams())
					.setMargins(3, 4, 0, 0);
			
			ImageView	imgEditDemographics=(ImageView)demoView.findViewById(R.id.imgEditAddress);
			imgEditDemographics.setVisibility(View.VISIBLE);
			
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
		if(ShowDialog){
			addLMRDialog();
			}
	}
}
