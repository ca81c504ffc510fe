package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.MemberProfileValues.AddressValues;
import com.briritia.util.MemberProfileValues.EmailValues;
import com.briritia.util.MemberProfileValues.NoteValues;
import com.briritia.util.MemberProfileValues.PhoneValues;
import com.briritia.util.MemberProfileValues.TaskValues;
import com.briritia.util.SoapOperation;
import com.briritia.util.TypesValues;
import com.briritia.util.TypesValues.PhoneTypeValues;
import com.briritia.util.XMLParser;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;

public class MemberProfile extends Activity{
	MemberProfileValues mpvalFromFile;
	String authToken = "offline";
	
	// Sends notes, tasks, e-mails, phones and addresses added offline to the server.
	private class MyTaskSyncProfile extends AsyncTask<Void, Void, Integer> { 
		@Override
		protected Integer doInBackground(Void... params) {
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
					noteObject.addProperty("not_note", noteValList.get(i).getCustNote());
					noteObject.addProperty("not_subject", noteValList.get(i).getSubject());
					noteObject.addProperty("not_cst_key", mpvalFromFile.getCst_key());
					notesObjects.addSoapObject(noteObject);
					sXMLNode.addSoapObject(notesObjects);
					request.addSoapObject(sXMLNode);
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapSerializationEnvelope.VER11);
					envelope.setOutputSoapObject(request);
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
				if(mpAdressValList.get(i).getFlagWhenAdded().equalsIgnoreCase("inserted")){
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
			if(countNote>0 || countTask>0)
				return 1;
			else
				return 0;
		}
	}
}
