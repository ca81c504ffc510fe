package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.MemAuthenticationResponce;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MemberProfile extends Activity {

	ProgressDialog proBar;
	LinearLayout llPhoneList;
	LinearLayout llEmailList;
	LinearLayout llAddressList;
	LinearLayout llWorklocationList;
	MemberProfileValues mpValObj;
	String authToken="offline";
	MemberProfileValues.PhoneValues phoObj;
	MemberProfileValues.EmailValues emailObj;
	MemberProfileValues.AddressValues adsObj;
	String cstKey = "";
	String ixoKeyForLog="";
	Dialog dialog;

	/*This method is used for display a dialog ADD individual to your local*/
	void addLMRDialog(){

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
		spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);

		return spanString;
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
	 * This class used for deleting the record
	 *
	 */
	class MyDeleteTask extends AsyncTask<Void, Void, String>{

		String deleteXML,updateMethodName,tag,mesg;    // mesg for all tabs - wheather address,phone,email or work location is selected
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
			deleteResponce= SoapOperation.callWebService(deleteXML, updateMethodName);
			if(deleteResponce!=null){

				XMLParser parser = new XMLParser();
				String authToken = parser.getAuthToken(deleteResponce);
				MemberProfile.this.authToken=authToken;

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

					CTAMobileActivityLogObj emailObj = new CTAMobileActivityLogObj();

					Date now = new Date();
					SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyyy");
					emailObj.setA01_action_date(currentDate.format(now));
					emailObj.setA01_action_user(((ApplicattionStaffCaddie)MemberProfile.this.getApplication()).getActionUser());
					emailObj.setA01_table("co_email");
					emailObj.setA01_iweb_update_flag("0");
					emailObj.setA01_action("delete");
					emailObj.setA01_notes("Email deleted for "+((ApplicattionStaffCaddie)MemberProfile.this.getApplication()).getProfileName());
					emailObj.setA01_unique_key(MemberProfile.this.emailObj.getEml_key());
					emailObj.setA01_cst_key(cstKey);

					String logResponce = SoapOperation.insertCTAMobileActivityLog(emailObj, null,authToken);

					if(logResponce!=null)
						Log.d("User Log Responce",logResponce);

				}else if(mesg.equals("Phone")){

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

			if("".equals(result))result=null; 

			String value=null;
			if(result!=null){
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
						value=parseResult(result,mesg);
					} catch (XmlPullParserException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

					if("true".equals(value) || result!=null){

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

								mpValObj.getArrayPhoneValues().remove(i);
							}
						}
					}else{
						Toast.makeText(MemberProfile.this, "Error while deleting the record...", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}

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

			parser.require(XmlPullParser.START_TAG, null,tagName);

			String value = readText(parser);

			parser.require(XmlPullParser.END_TAG, null, tagName);
			System.out.println("tagname..."+tagName+"     value..."+value);
			return value.toString();
		}

		// Extracts the text value of the current tag.
		private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {

			String result = "";
			if (parser.next() == XmlPullParser.TEXT) {
				result = parser.getText();
				parser.nextTag();
			}
			return result;

		}

	}

	public class MyNoteListAdapter extends BaseAdapter {

		LayoutInflater inflater ;
		ArrayList<MemberProfileValues.NoteValues> arrayListNoteVal;
		MemberProfileValues mVal;

		public MyNoteListAdapter(Context context,MemberProfileValues mpObj) {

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

	private class MyTaskSyncProfile extends AsyncTask<Void, Void, Integer>{

		@Override
		protected void onPreExecute() {
			proBar = new ProgressDialog(MemberProfile.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(60);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}
	}

	class ViewHolder{
		TextView txtCustName;
		TextView txtAddBy;
		TextView txtAddDateVal;
	}

}
