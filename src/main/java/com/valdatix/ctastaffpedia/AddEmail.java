/*
 * Adds a new email address or edits an existing one on a member profile, working either against a
 * remote SOAP service or against a profile stored on the device. onCreate reads the shared
 * application object to choose online or offline mode and add or edit mode, then fills the form
 * when editing. The add button checks the address with isValidMail. Online, MyAddMail sends an
 * insert or update request, stores the token the response returns and writes an activity-log
 * entry. Offline, the address is put into the profile read from the serialized file and saveObject
 * writes it back. Both paths then return to MemberProfile.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.MemberProfileValues.EmailValues;
import com.briritia.util.SingleItemListAdapter;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class AddEmail extends Activity {
	/**
	 * The current form values; emailKey is set only in online edit mode, and token holds the
	 * latest auth token passed to and refreshed by the SOAP calls.
	 */
	String emailAdds, emailType,cstkey,emailKey,token;
	/**
	 * primaryFlag is 1 when the address is primary and 0 otherwise; index is the position, in the
	 * profile's email list, of the address being edited.
	 */
	int primaryFlag,index;
	boolean flagUpdate=false,onlineFlag;
	ArrayList<String> objectTypeList;
	/**
	 * mpvalFromApp is the profile kept in the application object; mpvalFromFile is the copy
	 * deserialized from offline storage and is only loaded in offline mode.
	 */
	MemberProfileValues mpvalFromApp,mpvalFromFile;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_email);
		primaryFlag=0;
		index=0;
		Button btnCancel=(Button)findViewById(R.id.btnCancel);
		Button btnAddEmail=(Button)findViewById(R.id.btnAddEmail);
		CheckBox chkBoxPrimary=(CheckBox)findViewById(R.id.chkBoxPrimary);
		EditText edtEmail=(EditText)findViewById(R.id.edtEmail);
		Spinner spinnerType=(Spinner)findViewById(R.id.spinnerEmailType);
		ImageView img=(ImageView)findViewById(R.id.btnBack);
		img.setOnClickListener(new BackHomeButtonHandler(img, getApplicationContext(), this));
		ImageButton homeButton=(ImageButton)findViewById(R.id.home_button);
		homeButton.setOnClickListener(new BackHomeButtonHandler(homeButton, this, this));
		objectTypeList = new ArrayList<String>();
		
		// Inserting at index 0 or 1 reorders the entries: the list ends up as WORK, X-EXTERNAL,
		// OTHER, UNKNOWN, BUSINESS, HOME, and spinner positions follow that order.
		objectTypeList.add(0,"BUSINESS");
		objectTypeList.add(1,"HOME");
		objectTypeList.add(0,"OTHER");
		objectTypeList.add(1,"UNKNOWN");
		objectTypeList.add(0, "WORK");
		objectTypeList.add(1, "X-EXTERNAL");
		
		SingleItemListAdapter singleItemAdapter = new SingleItemListAdapter(this, objectTypeList);
		
		spinnerType.setAdapter(singleItemAdapter);
		spinnerType.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// arg2 is the selected spinner position, so emailType always mirrors the visible
				// choice, including selections made in code by setSelection during edit setup.
				emailType=objectTypeList.get(arg2);
	}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		
			});
		
		// Online mode needs only the customer key and auth token; offline mode also loads the
		// whole stored profile, because edits there are made to that copy.
		if(((ApplicattionStaffCaddie)getApplication()).isOnlineFlag())
		{
		    cstkey=((ApplicattionStaffCaddie)getApplication()).getCst_key();
			token=((ApplicattionStaffCaddie)getApplication()).getToken();
			Log.d("<<<<<<<<< Cst Key inn Add Mail >>>>>>>> ",cstkey);
		}
		else
			{
			      cstkey = ((ApplicattionStaffCaddie)getApplication()).getCst_key();
	            	// The path has the form offline_data/<cst_key>/<cst_key>ObjFile under the
	            	// app's files directory, the same location saveObject writes to.
	            	File f = new File(getApplicationContext().getFilesDir().toString(),"/offline_data/"+cstkey+"/"+cstkey+"ObjFile");
	           	 	try
	           		{
	           		    FileInputStream fis = new FileInputStream(f);
	           		    ObjectInputStream ois = new ObjectInputStream(fis);
	           		 
	           		    mpvalFromFile =new MemberProfileValues();
	           		   
	           		    mpvalFromFile = (MemberProfileValues)ois.readObject();

	           		    
	           		}catch (Exception e)
	           		{

	           		    Log.e("error", ""+e);
	           		    // Duration 1 is Toast.LENGTH_LONG. Without the profile the offline form
	           		    // cannot work, so the activity closes, and the return skips the rest of
	           		    // setup.
	           		    Toast.makeText(this, "Error in loading profile, try again...", 1).show();
	           		    finish();
	           		    return;
	           		    
	           		}
			}
		
		TextView txHeadTxt=(TextView)findViewById(R.id.txtHeaderName);
		Button btnAdd=(Button)findViewById(R.id.btnAddEmail);
		// Edit mode relabels the screen and prefills the form; add mode only changes the labels.
		if(((ApplicattionStaffCaddie)getApplication()).isEditEmailFlag())
		{       
			txHeadTxt.setText("Update Mail");
			btnAdd.setText("Update");
			mpvalFromApp=((ApplicattionStaffCaddie)getApplication()).getMpVal();
			index=((ApplicattionStaffCaddie)getApplication()).getIndex();
			System.out.println("<<<<oooo Email Key For Update >>>>>"+mpvalFromApp.getArrayEmailValues().get(index).getEml_key());
			if(((ApplicattionStaffCaddie)getApplication()).isOnlineFlag())
			{
				emailKey=((ApplicattionStaffCaddie)getApplication()).getEmail_key();
		       System.out.println("<<<<<<<< Email keys >>>>>>>>>"+emailKey);
		       // Online edits find the entry by matching its eml_key against the key stored in the
		       // application, not by index; with no match the form stays empty.
		       for(int i=0;i<mpvalFromApp.getArrayEmailValues().size();i++)
		       {
		    	   if(emailKey.equals(mpvalFromApp.getArrayEmailValues().get(i).getEml_key()))
		    	   {
		    		   emailType=mpvalFromApp.getArrayEmailValues().get(i).getEmail_type();
		    		   emailAdds=mpvalFromApp.getArrayEmailValues().get(i).getEmail();
		    		   primaryFlag=mpvalFromApp.getArrayEmailValues().get(i).getEmail_primaryFlag();
		    		    // Selects the spinner entry whose text equals the stored type; a type that
		    		    // is not in the list leaves the default selection.
		    		    for(int j=0;j<objectTypeList.size();j++)      
		                {

		        	       if(emailType.equals(objectTypeList.get(j))) {
		        		             spinnerType.setSelection(j); }
		       
		                }
		    		   System.out.println("<<<<<<<< Email Adds >>>>>>>>>"+emailAdds);
			           System.out.println("<<<<<<<< Email Types >>>>>>>>>"+emailType);
			           System.out.println("<<<<<<<<<primary flag>>>>>>>>>"+primaryFlag);
			           System.out.println("");
			           
			           edtEmail.setText(emailAdds);
			           if(primaryFlag==1)
			        		 chkBoxPrimary.setChecked(true);
		    	   }
		       }
			  	
			
			}
			else
			  {
                    System.out.println("<<<<<<<< Index In the Add Mail >>>>>>>"+((ApplicattionStaffCaddie)getApplication()).getIndex());
                    System.out.println("<<<<fffff Email Key For Update >>>>>"+mpvalFromFile.getArrayEmailValues().get(index).getEml_key());
			       
			    	  // Offline edits pick the entry by index in the file profile instead of by
			    	  // key.
			    	  EmailValues emval=mpvalFromFile.new EmailValues();
			    	  emval=(EmailValues)mpvalFromFile.getArrayEmailValues().get(index);
			    	  emailAdds=emval.getEmail();
			    	  emailType=emval.getEmail_type();
			    	  primaryFlag=emval.getEmail_primaryFlag();
			    	  for(int j=0;j<objectTypeList.size();j++)
			    	  {
			    		  if(objectTypeList.get(j).equals(emailType))
			    			  spinnerType.setSelection(j);
			    	  }
			    	  System.out.println("<<<<<<<< Email Adds >>>>>>>>>"+emailAdds);
			          System.out.println("<<<<<<<< Email Types >>>>>>>>>"+emailType);
			          System.out.println("<<<<<<<<<primary flag>>>>>>>>>"+primaryFlag);
			          System.out.println("");
			          
			          edtEmail.setText(emailAdds);
			    	  if(primaryFlag==1)
		        		 chkBoxPrimary.setChecked(true);
			  }	
		
		}
		else
		{
			txHeadTxt.setText("Add Mail");
			btnAdd.setText("Add");
		}
		// Cancel closes the screen without saving anything.
		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		btnAddEmail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The views are looked up again so the current text, checkbox and spinner state
				// are read at click time.
				CheckBox chkBoxPrimary=(CheckBox)findViewById(R.id.chkBoxPrimary);
				EditText edtEmail=(EditText)findViewById(R.id.edtEmail);
				Spinner spinnerType=(Spinner)findViewById(R.id.spinnerEmailType);
				emailAdds=edtEmail.getText().toString();
				boolean valueFlag=chkBoxPrimary.isChecked();
				if(valueFlag)
					primaryFlag=1;
				else
					primaryFlag=0;
				System.out.println(" The Value of the Primary Flag Is "+valueFlag );

				// An empty address shows a toast and nothing is saved or sent.
				if(!emailAdds.equals(null) &&  !emailAdds.equals("") )
				{
					if(((ApplicattionStaffCaddie)getApplication()).isOnlineFlag())
					{
					
						// An invalid address is rejected here; isValidMail has already shown its
						// own toast.
						if(isValidMail(emailAdds))
							new MyAddMail().execute();
					}
					else
					{
							if(!isValidMail(emailAdds))
								return;
							ArrayList<EmailValues> arrayList=new ArrayList<EmailValues>();
							arrayList = mpvalFromFile.getArrayEmailValues();
							
							// only one address may stay primary
							if(valueFlag)
							{
								primaryFlag = 1;
								// Clears the primary flag on every stored address before the new
								// or edited one is added as primary.
								for(int i=0; i<arrayList.size(); i++) {
									if(arrayList.get(i).getEmail_primaryFlag()==1) {
										arrayList.get(i).setEmail_primaryFlag(0);
									}
								}
							}
								
							// The record is stamped with the current day formatted as
							// month/day/four-digit year.
							Date dt = new Date();
						    SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy");
						    String datetime=fmt.format(dt);
							
							EmailValues emval=mpvalFromFile.new EmailValues();
							emval.setEmail(emailAdds);
							emval.setEmail_primaryFlag(primaryFlag);
							emval.setEmail_type(emailType);
							// Every offline record, new or edited, is marked "insert" and stamped
							// with the date.
							emval.setFlagWhenAdded("insert");
							emval.setDateWhenAdded(datetime);
							
							// Editing puts the new record at the same index and keeps the key
							// taken from the application profile at that index; adding appends it
							// to the end.
							if( (  (ApplicattionStaffCaddie)getApplication()).editEmailFlag)
							{
								System.out.println("<<<<<<< Email Key for Update in Addmail :=> "+mpvalFromApp.getArrayEmailValues().get(index).getEml_key());
								emval.setEml_key(mpvalFromApp.getArrayEmailValues().get(index).getEml_key());
								arrayList.remove(index);
								arrayList.add(index, emval);
							}
							else
								arrayList.add(emval);
							
							mpvalFromFile.setArrayEmailValues(arrayList);
							saveObject(mpvalFromFile);
							Intent back2Prof = new Intent(AddEmail.this,MemberProfile.class);
							startActivity(back2Prof);
							finish();
					}
					
				}
				else{
					Toast.makeText(getApplicationContext(), "Enter Valid Email Address ",1).show();
					btnAddEmail.setEnabled(true);
				}
			}
		});
		
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
		/**
		 * Builds the SOAP header element AuthorizationToken, whose single Token child holds the
		 * given token as text; doInBackground installs it as the only request header.
		 */
		private Element buildAuthHeader(String token) {
	    	
	    	Element h = new Element().createElement("http://www.avectra.com/2005/", "AuthorizationToken");   
	    	Element el= new Element().createElement("http://www.avectra.com/2005/", "Token");
	    	el.addChild(Node.TEXT, token);
			h.addChild(Node.ELEMENT, el);
		   
		    return h;
		}
	 
	 

	 
	 /**
	  * Serializes the whole profile over the offline file for its customer key and reports the
	  * result with a toast. The directory is not created here, so a missing directory raises
	  * FileNotFoundException and shows the error toast. The finally block flushes and closes the
	  * stream whenever it was opened, even after a write error.
	  */
	 public void saveObject(MemberProfileValues mpval)
	    {
	        	ObjectOutputStream os = null;
	            try
	            {	File ctaStaffPedia = new File(getApplicationContext().getFilesDir()+"/offline_data/"+mpval.getCst_key());
	            
	            	File file = new File(ctaStaffPedia,mpval.getCst_key()+"ObjFile");	            	
	                os = new ObjectOutputStream(new FileOutputStream(file));
	                os.writeObject(mpval);
	               if(((ApplicattionStaffCaddie)getApplication()).editEmailFlag)
	            	   Toast.makeText(this," Email updated successfully...", 0).show();
	               else
		               Toast.makeText(this," Email added successfully...", 0).show();
	            }
	            catch(FileNotFoundException ex)
	            {
	                ex.printStackTrace();
	                Toast.makeText(this, " Error in adding Email, try again...", 1).show();

	            }
	            catch(IOException e)
	            {
	                e.printStackTrace();
	                Toast.makeText(this, "Error in adding Email, try again...", 1).show();

	            }finally
	            {
	                if(os!=null)
	                {
	                   try
	                    {
	                        os.flush();
	                        os.close();
	                    }
	                    catch(IOException e2)
	                    {
	                        e2.printStackTrace();
	                        Toast.makeText(this, "Error in adding Email, try again...", 1).show();

	                    }
	                }
	            }
	    }
	 
	 /**
	  * Accepts a local part of letters, digits, underscore, hyphen or plus, with optional
	  * dot-separated segments, then @ and a domain that must end in a dot followed by two or more
	  * letters. So a domain with no dot, or one ending in a single letter, fails. A failed match
	  * shows a short toast.
	  */
	 private boolean isValidMail(String email) 
		{
			boolean check;
	   
	   
	   Pattern p;
	   Matcher m;

	   
	   String EMAIL_STRING = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

	   
	   p = Pattern.compile(EMAIL_STRING);

	   m = p.matcher(email);
	   check = m.matches();

	   if(!check) 
		   Toast.makeText(this, "Not a valid email... ",0).show();
	   
	   return check;
	   }	
	 /**
	  * Runs the online insert or update off the UI thread behind a non-cancelable spinner dialog;
	  * a null result from doInBackground means failure and keeps the user on the form.
	  */
	 class MyAddMail extends AsyncTask<Void, Void, String>
	    {
	    	 ProgressDialog proBar;
	        protected void onPreExecute()
	        {
	            super.onPreExecute();
	            proBar=new ProgressDialog(AddEmail.this);
	            proBar.setMessage("Loading .....");
	            proBar.setMax(100);
	            proBar.setCancelable(false);
	            proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	            proBar.show();

	        }
	        protected String doInBackground(Void... params)
	        {
	        	// result stays null unless the service returns a new token and the activity-log
	        	// call completes, and onPostExecute treats null as a connection error.
	        	String result=null;
	        	
	        	// The log entry gets its date, user, table and flag now; its action, notes and
	        	// keys are filled in only after a successful response.
	        	CTAMobileActivityLogObj actvtyLogObj=new CTAMobileActivityLogObj();
		        
			    Date dt = new Date();
			    DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
			    String stringdate = df.format(dt);
				actvtyLogObj.setA01_action_date(stringdate);
				
				actvtyLogObj.setA01_action_user(((ApplicattionStaffCaddie)getApplication()).getActionUser());
				actvtyLogObj.setA01_table("co_email");
				actvtyLogObj.setA01_iweb_update_flag("0");
				
				
	         	// The request is sent only when SoapOperation.getTimeDifference returns true;
	         	// otherwise the user is sent to ExitLogoutActivity.
	         	boolean	 b=SoapOperation.getTimeDifference(AddEmail.this) ;
	         	
	           	  if(b==true)
		          {
	         	
	         		 SoapObject oFacadeObj,email,cust;
	                 String SOAP_ACTION;
	                 SoapObject insertReq;
	    	
	                 oFacadeObj = new SoapObject("http://www.avectra.com/2005/","oFacadeObject");
	    	
	    	     	 email=new SoapObject("http://www.avectra.com/2005/","Email");
	    	     	 
	    	     	 cust=new SoapObject("http://www.avectra.com/2005/","Customer");
	    	     	 
	    	     	((ApplicattionStaffCaddie)getApplication()).getCstRecNo();
	    	     
	    	     	 // The service receives the primary flag as the string "1" or "0".
	    	     	 String primaryFlgVal="0";
	    	     	if(primaryFlag==1)
	    	     		primaryFlgVal = "1";
	    	     	
	    	     	
    		    	// The application's edit flag chooses the operation: WEBEmailUpdate sends the
    		    	// existing eml_key, and WEBEmailInsert sends none, so the service assigns one.
    		    	if(((ApplicattionStaffCaddie)getApplication()).editEmailFlag){
    					
    	    	    	insertReq = new SoapObject("http://www.avectra.com/2005/","WEBEmailUpdate");	    					
    					email.addProperty("eml_key", emailKey);
    					if(primaryFlgVal.equals("1"))
    						primaryFlgVal="1";
    					SOAP_ACTION = "http://www.avectra.com/2005/WEBEmailUpdate";
    				}
    				else
    				{
    					
    					insertReq = new SoapObject("http://www.avectra.com/2005/","WEBEmailInsert");
    					SOAP_ACTION = "http://www.avectra.com/2005/WEBEmailInsert";
    				}
	                 
	    	     	 

    	     	 email.addProperty("eml_address",emailAdds);    	  
    	     	 email.addProperty("eml_cst_key", cstkey);   	 
    	     	 email.addProperty("eml_type", emailType);
	    	     email.addProperty("eml_primary", primaryFlgVal);    	     		 
	    	     
	    	     cust.addProperty("cst_key",cstkey);
	    	     
	    	     // In add mode emailKey was never assigned, so CurrentKey carries the field's
	    	     // default null.
	    	     oFacadeObj.addProperty("CurrentKey", emailKey);
		    	 oFacadeObj.addSoapObject(email);
		    	 oFacadeObj.addSoapObject(cust);
		    	 	 
		    	
		    	 insertReq.addSoapObject(oFacadeObj);
		    	
		    	
		    	 // Builds a SOAP 1.1 envelope in .NET style with implicit types, and adds the
		    	 // token header that the service needs to authorize the call.
		    	 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);  

		    	 envelope.setOutputSoapObject(insertReq);

		    	
		    	 envelope.dotNet=true;
		    	 envelope.implicitTypes=true;
		         Log.d("<<<<<<<<<<<Body>>>>>>>>>>>>>", envelope.bodyOut.toString());
		    	 envelope.headerOut=new Element[1];
		    	 envelope.headerOut[0]=buildAuthHeader(token); 
		    	 String resXML=SoapOperation.soapCall(envelope, SOAP_ACTION);
		    	
		    	 System.out.println("The Insert Adds Responce "+resXML); 
		    
		    	XMLParser parser=new XMLParser();	   
		    	// A response without an auth token is treated as failure; result stays null and no
		    	// log entry is written.
		    	String Token = parser.getAuthToken(resXML);
		    	
		    	if(Token != null)
		    	{
		    		((ApplicattionStaffCaddie)getApplication()).setToken(Token);	    			
		    		// The refreshed token is kept both in the application and in the field,
		    		// because the log call below and onPostExecute both use it.
		    		token=Token;
		    		
		    		if(((ApplicattionStaffCaddie)getApplication()).editEmailFlag){
		    			
		    			actvtyLogObj.setA01_action("update");
		    			actvtyLogObj.setA01_notes("Email updated for "+((ApplicattionStaffCaddie)getApplication()).getProfileName()); 
		    			actvtyLogObj.setA01_unique_key(emailKey);
		    			actvtyLogObj.setA01_cst_key(cstkey);
		    			
		    		}
		    		else
		    		{
		    			 parser=new XMLParser();
		    			 // For an insert, the new key is read from the eml_key child of the first
		    			 // Email element in the response and recorded as the log entry's unique
		    			 // key.
		    			 Document domDoc = parser.getDomElement(resXML);
		    		     NodeList nl= domDoc.getElementsByTagName("Email");
		    		     org.w3c.dom.Element e= (org.w3c.dom.Element)nl.item(0);
				         String uniqueKey=parser.getValue(e, "eml_key") ;
				         
				         actvtyLogObj.setA01_action("insert");
				         actvtyLogObj.setA01_notes("Email inserted for "+((ApplicattionStaffCaddie)getApplication()).getProfileName()); 
				         actvtyLogObj.setA01_unique_key(uniqueKey);
				         actvtyLogObj.setA01_cst_key(cstkey);
		    		}
		    		// The log call's return value becomes the task result, so only a non-null log
		    		// response counts as success.
		    		result = SoapOperation.insertCTAMobileActivityLog(actvtyLogObj,null,token);	 
	        		Log.d("User Log Responce",result.toString());
		    	}
		    	
	          }
	         	 else
	         	 {
	         		
	         		 // When the time check fails the method returns null, so onPostExecute also
	         		 // shows the connection-error toast.
	         		 proBar.dismiss();
	         		 Intent exitToStart = new Intent(AddEmail.this,ExitLogoutActivity.class);
	     			 startActivity(exitToStart);		     			
	         	 }
	         
	            return result;
	        }
	        protected void onPostExecute(String result)
	        {
	            super.onPostExecute(result);
	            // Duration 0 is Toast.LENGTH_SHORT. On success the customer key and latest token
	            // are written back to the application before returning to the profile screen; this
	            // activity is then finished.
	            proBar.dismiss();
	            if(result!=null)
	            {        
	            	  ((ApplicattionStaffCaddie)getApplication()).setCst_key(cstkey);
	            	  ((ApplicattionStaffCaddie)getApplication()).setToken(token);
	            	  if(((ApplicattionStaffCaddie)getApplication()).editEmailFlag)
	            		   Toast.makeText(AddEmail.this," Email updated successfully...", 0).show();
	            	  else
	            		   Toast.makeText(AddEmail.this," Email added successfully...", 0).show();
	            	  
	            	  
	     			Intent back2Prof = new Intent(AddEmail.this,MemberProfile.class);
	     			startActivity(back2Prof);
	     			finish();
	            	
	            }
	            else    
	            	   Toast.makeText(AddEmail.this,"Connection error ...", 0).show();
	        	
	        }
	    }
}
