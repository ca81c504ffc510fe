package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.briritia.util.MemberProfileValues;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class MemberProfile extends Activity {
	MemberProfileValues mpValObj;
	String authToken = "offline";
	Dialog dialog;
	String ixoKeyForLog = "";
	String resonForCancel = "";

	public void showDialog(final String ixoKey){
		try {
			final Dialog Accessdialog = new Dialog(MemberProfile.this,R.style.ThemeDialogCustom);
			try {
				Accessdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			Accessdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Accessdialog.setContentView(R.layout.reason_dialog_layout);
			Accessdialog.setCancelable(true);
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
					int month = datePicker.getMonth()+1;
					int year = datePicker.getYear();
					String removalDate = month+"/"+day+"/"+year;

					String userName = ((ApplicattionStaffCaddie) getApplication()).getLoginUserName();

					RadioGroup radioGroup = (RadioGroup) Accessdialog.findViewById(R.id.radioGroup);

					int chkId = radioGroup.getCheckedRadioButtonId();            
					RadioButton radioB = (RadioButton) Accessdialog.findViewById(chkId);
					resonForCancel = radioB.getText().toString();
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

			if (!((Activity) MemberProfile.this).isFinishing()) {
				Accessdialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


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
		ixoKeyForLog = ixokey;
		dialogFunction(ixokey, ixoType, sendvalue, "UpdateFacadeObject","WorkLocation");
	}

	MemberProfileValues.PhoneValues phoObj;
	protected void deletePhone(String key1, String dataType) {

		for (MemberProfileValues.PhoneValues phoVal : mpValObj.getArrayPhoneValues()) {
			if(phoVal.getPhn_key().equals(key1)){
				phoObj = phoVal;
			}
		}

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

		dialogFunction(key1, dataType, sendvalue, "WEBPhoneUpdate","Phone");
	}

	MemberProfileValues.EmailValues emailObj;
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
		dialogFunction(emailKey, token, emailSendvalue, "WEBEmailUpdate","Email");
	}

	MemberProfileValues.AddressValues adsObj;
	protected void deleteAddress(String key2, String token) {

		MemberProfileValues objs = new MemberProfileValues();
		ArrayList<MemberProfileValues.AddressValues> arrObj = new ArrayList<MemberProfileValues.AddressValues>();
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

		dialogFunction(key2, authToken, addresssendvalue, "WEBAddressUpdate","Address");
	}


	private static String xmlText(Object value) {
		return TextUtils.htmlEncode(String.valueOf(value));
	}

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



}
