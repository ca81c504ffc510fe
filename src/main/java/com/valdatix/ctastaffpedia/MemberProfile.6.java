package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.briritia.util.Db_operation;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.MemberValues;
import com.briritia.util.OrganizationProfileValues;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class MemberProfile extends Activity 
{
	Db_operation dbop; 
	Dialog dialog;
	
	//--------  Section Declaration   -------------
	View bioView,profileView,emailView,phoneView,addressView,noteView,taskView,relationShipView,registrationView,giftSummeryView;
	View orgView,curOrgView,pastOrgView,membershipView,mailingListView,ceuCreditView,selfRepView,LMRMembershipView,CommitteeParticipationView;
	View CtaScholarshipApplicationView,CtaConferenceGrantView,CtaFoudationScholarshipView,DemographicsView,worklocationView,surveyView,membershipCardView;
	LinearLayout llNoteList,llEmailList,llPhoneList,llAddressList,llRegistrationList,llLMRMembershipList,llCommitteeParticipationList;
	LinearLayout llCtaScholarshipApplicationList,llSurveyList,llSurvey2017List,llCtaConferenceGrantList,llCtaFoudationScholarshipList;
	LinearLayout llDemographicsList,llWorklocationList,llMembershipCardList;
	
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	
	//		+++++++++++++++++++Variable Declaration ++++++++++++++++++++++++
	TextView sectionDeleteLabel;
	String currentDate="";
	ImageView imgPlusMinusSurvey2017Header;
	Button btnAddNote,butAddEmail,butAddPhone,butAddAddress, butRegistrationAdd,butAddNewSurvey,butAddNewServey2017,butAddNewLMR,butAddNewRequest;
	boolean flagNote= true,flagEmail=true,flagPhone=true,flagAddress=true,flagRegistration=true,flagLMRMembership=true,flagCommitteeParticipation=true;
	boolean flagCtaScholarshipApplication=true,surveyFlag=true,survey2017Flag=true,flagCtaConferenceGrant=true,flagCtaFoudationScholarship=true,flagDemographics=true;
	boolean flagWorklocation=true,flagMembershipCard=true;
	
	MemberValues memValObj;
	Boolean syncFlag,fromOrganizationFlag;
	
	
	
	//+++++++++++++++++++++   Save Object online mode  ++++++++++++++++++++++++++++++
	public void saveObject(MemberProfileValues obj)
	{
		ObjectOutputStream os = null;
		try 
		{
			File fileObj = new File(	(getApplicationContext().getFilesDir() + "/offline_data/" + obj.getCst_key()));
			if(!fileObj.exists())
			{
				fileObj.mkdirs();
				Log.e("SUccessfull", "dir created ..." + fileObj.getAbsolutePath()); 
			}	
			File f = new File(fileObj,obj.getCst_key() + "ObjFile");
			os = new ObjectOutputStream(new FileOutputStream(f));
			// Write objects
			os.writeObject(obj);
			
			ArrayList<MemberProfileValues.AddressValues> arrayAddressValues = new ArrayList<MemberProfileValues.AddressValues>();
			arrayAddressValues = obj.getArrayAddressValues();
			
			String miles="",getzip="";
			fromOrganizationFlag=((ApplicattionStaffCaddie)getApplication()).isFromOrganizationFlag();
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
						zip=obj.getArrayAddressValues().get(i).getAddressZip();
						city=obj.getArrayAddressValues().get(i).getAddressCity();
						state=obj.getArrayAddressValues().get(i).getAddressState();
					}
				}
				dbop.insert_member(obj.getCst_key(),obj.getFirstName(), obj.getLastName(), obj.getEmail(), obj.getPhone(),add,currentDate,"",zip,"",city,state,"",obj.getCstMember(),obj.getCstMemberJoinDate(),obj.getCstMemberType());
			}
			if(!syncFlag)
				Toast.makeText(MemberProfile.this, "Profile downloaded successfully...", Toast.LENGTH_LONG).show();
			else
				Toast.makeText(getApplicationContext(), "Synchronize Process is Completed", Toast.LENGTH_LONG).show();
		}
		catch (FileNotFoundException e) 
		{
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
}
