/*
 * Runs a three-screen wizard that adds a local membership relationship for a member. Screen one
 * edits the name, home address, email and phone; screen two picks the membership type, local,
 * employer, work location and dues category; screen three shows a summary with terms and a
 * signature before submitting. The int counter tracks the screen on display: the Next and Back
 * handlers move it, and each validator moves it back when a check fails. GetIndividualLMR loads
 * lmrOBJ, the record every screen reads and writes, and CheckAddress must pass before screen two
 * opens. PostLMRData then runs submitEditLMRData on a worker thread, which sends the name and
 * contact changes, inserts the affiliation, and stores any refreshed session token from each
 * reply.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.briritia.util.AddsAditionalInfoModel;
import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.EditLMRMembershipModel;
import com.briritia.util.IndivisualXmlPullParser;
import com.briritia.util.LocalOrganizationModel;
import com.briritia.util.MemAuthenticationResponce;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.SingleItemListAdapter;
import com.briritia.util.SoapOperation;
import com.briritia.util.TypesValues;
import com.briritia.util.WorklocationLookUpData;
import com.briritia.util.XMLParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Node;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParserException;

public class AddNewLMR extends Activity{

	/**
	 * Wizard navigation buttons. Each screen builder resets their labels and Back's visibility, so
	 * Next reads NEXT on screens one and two and SUBMIT on the summary.
	 */
	Button btnNext,btnVizBack,btnVizCanel;
	LayoutInflater inflater;
	/**
	 * Index of the wizard screen on display: 0 contact details, 1 membership, 2 summary. Next
	 * increments it before validating and Back decrements it before rebuilding, so a failed
	 * validation must move it back by one (or reset it to 0 on screen one) to keep screen and
	 * counter in step. Reaching -1 through Back closes the activity.
	 */
	int counter=0;
	/**
	 * Screen-one inputs plus the summary's signature field edtName. memFirstName and memLastName
	 * come from the activity layout; the rest come from sections inflated each time their screen
	 * is rebuilt, so an older reference points at a discarded view.
	 */
	EditText edt_adds1,edt_adds2,edt_city,edt_zip,edtEmail,edtPhoneNumber,memFirstName,memLastName,edtName;
	Spinner spnState,spnOrganization;
	/**
	 * Record loaded by GetIndividualLMR and shared by every screen and every submit step. It stays
	 * null until that task finishes, and no wizard screen is drawn before then.
	 */
	EditLMRMembershipModel lmrOBJ;
	LinearLayout addressContainer,emailContainer,phoneContainer,llViewContainer,llContactInfo;
	View emailView,phoneView,addressView,editMembershipView;
	/**
	 * Each section flag is true while its section is collapsed (plus icon) and false while it is
	 * expanded. optOutFlag mirrors the opt-out checkbox and survives screen rebuilds;
	 * insertIndIxoObj reads it to decide whether a donation term is submitted.
	 */
	boolean addressFlag=true,emailFlag=true,phoneFlag=true,optOutFlag=false;
	/**
	 * Set by validateDataScr1 when a field in that section is empty. The next setVizardScr1
	 * consumes the flag once to open that section.
	 */
	boolean tempAddressFlag=false,tempEmailFlag=false,tempPhoneFlag=false,categoryFlag=true;
	boolean saveClick=true;
	/**
	 * Cleared at the start of PostLMRData.doInBackground and set by any submit step whose reply is
	 * empty or carries no token. The task turns it into a null result and an error toast.
	 */
	boolean submitFailed=false;
	ArrayList<String> memberShipTypeArray;
	/**
	 * State entries from the cached types file. MyStateListAdapter reads this list directly, and
	 * the verified-address dialog uses it to reselect a state.
	 */
	ArrayList<TypesValues.StateValues> stateArraylist;
	CheckBox chkEmailPrimary,chkAddressPrimary,chkPhonePrimary,chkOptOut,chkTerm;
	/**
	 * Employers of the local chosen on screen two. The list is replaced on each local selection
	 * and indexed by the employer spinner's positions.
	 */
	ArrayList<LocalOrganizationModel.EmployerOrganizations> employerOrgArrayList;
	/**
	 * rltCategoryArrayListActual is the full category list from the cache; rltCategoryArrayList is
	 * the filtered list the category spinner shows. The spinner's adapter holds that same list
	 * object, so the code clears and refills it and then sets the adapter again to make the
	 * spinner reread it.
	 */
	ArrayList<TypesValues.CategoryCombine> rltCategoryArrayList,rltCategoryArrayListActual;
	/**
	 * Address types offered in the address spinner. It holds only the cached entries whose type is
	 * HOME.
	 */
	ArrayList<TypesValues.AddressTypeValues> arrayAddsTypeValue;
	/**
	 * Extra data from the latest address verification (districts, coordinates, routing and
	 * delivery codes). checkAddress fills it, and addAddressTask sends it only when inserting a
	 * new address.
	 */
	AddsAditionalInfoModel adsInfoObj;
	boolean addressErrorFlag;
	boolean addsLine1Flag,addsLine2Flag,cityFlag,stateFlag,zipFlag;
	String ixoKey = null;
	/**
	 * Working copies of screen-one values. validateDataScr1 and the spinner listeners fill them,
	 * and setAddressValues, setEmailValues and setPhoneValues move them into lmrOBJ.
	 */
	String authToken =null,indFirestName=null,indLastName=null,addsType=null,addsLine1=null,addsLine2=null,addsCity=null,addsZipCode=null,addsState=null;
	String emailType=null,emailAds=null,phoneType=null,phoneTypeKey=null,addressTypeKey=null;
	String phoneNo=null,memberShipType=null,workLocation=null, updateIxoObj=null,insertIxoObject=null;
	String individualAffiliationObjForWorkLocation = null,newIndIxoKey=null,newOrgIxoKey=null,individualAffiliationTermObj=null;
	String oldWLOrgKey=null,oldWLOrgKeyExt=null,rltNeaKey=null,rltCtaKey=null,rltLeaKey=null, categoryCombine = "0";
	/**
	 * Primary checkboxes stored as 1 or 0. This is the form lmrOBJ keeps and the form the
	 * requests' primary elements carry.
	 */
	int addsPrimaryFlag=0,emailPrimaryFlag=0,phonePrimaryFlag=0;
	/**
	 * liceseKey comes from the cached types and goes into every address check. The delivery and
	 * veri fields hold the service's corrected address. strCxakey, strCphkey and strEmlkey are the
	 * contact keys sent with the affiliation; they hold the loaded key or an empty string, and an
	 * insert replaces them with the new key.
	 */
	String liceseKey,deliveryAddress1,deliveryAddress2,preferredCityName,veriZipcode,veriState,strCxakey,strCphkey,strEmlkey;
	String tempAdsType=null;
	/**
	 * Locals the user can add, parsed by LocalOrganizationDownloadTask. While it is null or empty,
	 * setVizardScr2 downloads it again. Locals the member already belongs to are removed from it
	 * in place.
	 */
	ArrayList<LocalOrganizationModel> localOrgArray=null;// for getting Data From server.
	/**
	 * EMPLOYEROrgcstKey is the chosen employer's key, which downloadLookUpData sends. indCstKey is
	 * the member key from the launching intent, which getData sends.
	 */
	String EMPLOYEROrgcstKey=null,indCstKey=null;
	/**
	 * Starts as an empty instance and is replaced by the cached copy in onCreate. If reading the
	 * cache fails, the empty instance remains and the type-driven spinners have nothing to list.
	 */
	TypesValues typeValObj =new TypesValues();
	WorklocationLookUpData worklocationLookUpDataObj;
	/**
	 * Signature typed on the summary screen. It stays empty for a Non-Member, so the affiliation's
	 * full-name element is then sent empty.
	 */
	String signName="";
	WebView txtTermCondition;
	
	/*
	 * CDYNE address verification call.
	 * */
	public static String callWebService(String xml) {
		// Posts the envelope to the address lookup endpoint and returns the reply body as one
		// string. readLine strips the line breaks, so multi-line XML arrives joined on a single
		// line. Any exception is printed, and whatever was appended before it is returned.
		StringBuffer stb = new StringBuffer();
		try {
			// The endpoint can be replaced through the cdyne.url system property; without that
			// property, the built-in default is used.
			URL url = new URL(
					System.getProperty("cdyne.url", "https://ws.cdyne.com/psaddress/addresslookup.asmx"));
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			// A POST carrying a text/xml body; setDoOutput(true) is required before
			// getOutputStream may be used to write it.
			con.setRequestMethod("POST");
			// set content type to text xml
			con.setRequestProperty("Content-type", "text/xml; charset=utf-8");
			// set does output to true
			con.setDoOutput(true);
			// then connect
			con.connect();
			// then get outputstream and write xml to its here
			OutputStream os = con.getOutputStream();
			os.write(xml.getBytes());
			os.flush();
			os.close();
			// Return response from web service
			BufferedReader in = new BufferedReader(new InputStreamReader(
					con.getInputStream()));
			String inputLine;
			while ((inputLine = in.readLine()) != null) {
				stb.append(inputLine);
			}
			in.close();
			con.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// whatever was read so far, possibly empty
		return stb.toString();
	}

	/*
	 * Escapes user text before it is placed inside a SOAP request.
	 * */
	private static String escapeXml(String str) {
		// Null passes through unchanged. The ampersand is replaced first so the entities added by
		// the later replacements are not escaped a second time. Example: a & <b> becomes a &amp;
		// &lt;b&gt; rather than a &amp; &amp;lt;b&amp;gt;.
		if (str == null) {
			return null;
		}
		return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Sets up the shell and starts loading the record. The token and the member key are read
	 * before GetIndividualLMR runs, because getData puts both into its request. The membership
	 * view is inflated once here and reused on every visit to screen two. Screen one is drawn by
	 * the load task, not here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_lmr_layout);
		authToken = ((ApplicattionStaffCaddie)getApplication()).getToken();
		indCstKey=getIntent().getStringExtra("CstKey");
		inflater=(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		adsInfoObj=new AddsAditionalInfoModel();
		editMembershipView=inflater.inflate(R.layout.add_lmr_scr2, null);
		// This task's onPostExecute runs on the UI thread after onCreate has returned. The
		// buttons, containers and cached type lists set up below are therefore ready when it draws
		// screen one.
		GetIndividualLMR obj=new GetIndividualLMR();
		obj.execute();
		llViewContainer=(LinearLayout)findViewById(R.id.llViewContainer);
		TextView txtHeader=(TextView)findViewById(R.id.txtHeaderName);
		/*Button*/
		btnVizBack=(Button)findViewById(R.id.btnVizBack);
		btnNext=(Button)findViewById(R.id.btnVizNext);
		btnVizCanel=(Button)findViewById(R.id.btnVizCancel);
		/*Adding Header*/
		txtHeader.setText("LOCAL RELATIONSHIP");
		/*Get Contact Info view Layout*/
		 llContactInfo=(LinearLayout)findViewById(R.id.llContactInfo);
		/* BackButton*/
		 ImageView back = (ImageView) findViewById(R.id.btnBack);
			// The back arrow is given the application context and the home button the activity
			// itself, and both go through BackHomeButtonHandler.
			back.setOnClickListener(new BackHomeButtonHandler(back,getApplicationContext(),this));
			/* Home Button */
			ImageButton home = (ImageButton) findViewById(R.id.home_button);
			home.setOnClickListener(new BackHomeButtonHandler(home,this,this));
		arrayAddsTypeValue=new ArrayList<TypesValues.AddressTypeValues>();
		stateArraylist=new ArrayList<TypesValues.StateValues>();
		TypesValues tVObj=new TypesValues();
		// Reads the serialized type lists saved under the app's files directory. Any failure is
		// only printed: typeValObj stays empty, the license key stays null, and the address-type
		// and state lists stay empty, which leaves those spinners with no entries.
		try {
			File file1 = new File(getApplicationContext().getFilesDir()
					.toString(),"/typesValues/typesVal.txt");
			FileInputStream fis = new FileInputStream(file1);
			ObjectInputStream ois = new ObjectInputStream(fis);
			typeValObj = (TypesValues) ois.readObject();
			ois.close();
			// The license key is taken from the first cached entry. An empty list throws here, and
			// the catch then skips loading the address types and states as well.
			liceseKey=typeValObj.getArrayCdyneLicense().get(0).getCdyneLicenseKey();
			TypesValues.AddressTypeValues addsVal =tVObj.new AddressTypeValues();
			addsVal.setADT_KEY("0");
			addsVal.setAddressType("HOME");
			// Only HOME address types are kept, so the address spinner offers home addresses
			// alone.
			for(int i=0;i<typeValObj.getArrayAddressTypeValues().size();i++){
				if(typeValObj.getArrayAddressTypeValues().get(i).getAddressType().equalsIgnoreCase("HOME")){
				TypesValues.AddressTypeValues addsTypeVal =typeValObj.getArrayAddressTypeValues().get(i);
				arrayAddsTypeValue.add(addsTypeVal);
				}
			}
			// The cached list object itself becomes stateArraylist, so MyStateListAdapter reads
			// the cache's list.
			stateArraylist=typeValObj.getArrayStateValues();
		} catch (Exception e) {
			System.out.println("<<<< I/o Exception >>>>>"+e.getMessage());
		}
		
		
		// Next moves the counter first and then validates the screen being left: 1 checks screen
		// one, 2 checks screen two, and 3 submits from the summary. Each validator that rejects
		// input moves the counter back, so the next press repeats the same check.
		btnNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				counter++;
				// After the increment the counter is 0 only if it was -1 before.
				if(counter==0){
					setVizardScr1();
				}
				else if(counter == 1){
					validateDataScr1();
					// validateDataScr1 sets the counter to 0 only when a required field is empty;
					// its success path leaves the counter at 1 and continues asynchronously.
					// Rebuilding screen one lets setVizardScr1 open the section that failed, but
					// the rebuild refills every field from lmrOBJ, so the typed text is saved
					// first and written back afterwards.
					if(counter==0){
						// The order of this array must match the setText calls below.
						String[] typed={memFirstName.getText().toString(),memLastName.getText().toString(),
								edt_adds1.getText().toString(),edt_adds2.getText().toString(),edt_city.getText().toString(),
								edt_zip.getText().toString(),edtEmail.getText().toString(),edtPhoneNumber.getText().toString()};
						setVizardScr1();
						memFirstName.setText(typed[0]);
						memLastName.setText(typed[1]);
						edt_adds1.setText(typed[2]);
						edt_adds2.setText(typed[3]);
						edt_city.setText(typed[4]);
						edt_zip.setText(typed[5]);
						edtEmail.setText(typed[6]);
						edtPhoneNumber.setText(typed[7]);
					}
				}
				else if(counter == 2){
					validateDataScr2();
				}
				else if(counter ==3){
					validateDataScr3();
				}
				 
			}
		});
		// Back decrements first. At -1 the activity closes; otherwise the screen for the new
		// counter is rebuilt. Returning to screen one refills it from lmrOBJ. Returning to screen
		// two from the summary goes through setVizardScr2, which copies the address fields into
		// lmrOBJ again.
		btnVizBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				counter--;
				if(counter==-1){
					finish();
				}
				else 
				  if(counter==0){
					  setVizardScr1();
				}
				else if(counter==1){
					setVizardScr2();
				}
				else if(counter ==2){
					setVizardScr3();
				}
			}
		});
		// Cancel closes the activity at once. No server record is changed before PostLMRData runs,
		// so nothing needs undoing.
		btnVizCanel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
	}

	/**
	 * Handles Next on the summary screen (counter 3). An Active Member needs the terms box ticked
	 * and a signature that is not blank after trimming; if either is missing, a toast is shown and
	 * the counter drops back to 2. A Non-Member submits directly with neither. For any other role
	 * nothing is started.
	 */
	protected void validateDataScr3() {
		  if(lmrOBJ.getRole().equalsIgnoreCase("Active Member")){
		    if(chkTerm.isChecked()){
		     if(edtName.getText().toString().trim().length() != 0){
		      // The signature is kept untrimmed; insertIndIxoObj escapes it before placing it in
		      // the request.
		      signName = edtName.getText().toString();
		      PostLMRData objPost = new PostLMRData();
		      objPost.execute();
		     }else{
		      Toast.makeText(this, "Please enter the signature.", Toast.LENGTH_SHORT).show();
		      counter--;
		     }
		    }else{
		     Toast.makeText(this, "Please accept terms and conditions.", Toast.LENGTH_SHORT).show();
		     counter--;
		    }
		   }else if(lmrOBJ.getRole().equalsIgnoreCase("Non-Member")){
		    PostLMRData objPost = new PostLMRData();
		    objPost.execute();
		   }
		
	}
	/**
	 * Screen two passes when the chosen work location has a non-empty key and name, or when the
	 * role is Non-Member, which needs no work location. Choosing the placeholder entry stores
	 * empty strings, so it fails here and the counter drops back to 1.
	 */
	protected void validateDataScr2() {
		if((lmrOBJ.getWLOrgcstKey()!=null && !lmrOBJ.getWLOrgcstKey().equalsIgnoreCase("") && !lmrOBJ.getWLOrgName().equalsIgnoreCase("")) || lmrOBJ.getRole().equalsIgnoreCase("Non-Member")){
			 setVizardScr3();
		 } else{
			 Toast.makeText(this, "Please select the Work Location.", Toast.LENGTH_SHORT).show();
				counter--;
		 }
	}
	/**
	 * Reads screen one, rejects empty required entries, and decides for each contact record
	 * whether it must be inserted, updated or left alone. It then starts CheckAddress, which moves
	 * on to screen two only after the address check. Any rejection sets the counter to 0. Name
	 * errors use a dialog; address, email and phone errors use toasts and set a temp flag so the
	 * rebuilt screen opens the section at fault.
	 */
	protected void validateDataScr1() {
		
		indFirestName=memFirstName.getText().toString();
		indLastName=memLastName.getText().toString();
		if(indFirestName==null || indFirestName.trim().length()==0){
			dialogFunction("Please enter First name...");
			counter=0;
			return;
		}
		else if(indLastName==null || indLastName.trim().length()==0){
			dialogFunction("Please enter Last name...");
			counter=0;
			return;
		}
		
		addsLine1=edt_adds1.getText().toString();
		addsLine2=edt_adds2.getText().toString();
		 addsCity=edt_city.getText().toString();
		 addsZipCode=edt_zip.getText().toString();
		emailAds=edtEmail.getText().toString();
		 phoneNo=edtPhoneNumber.getText().toString();
		
		// Each empty address field gives the same toast, sets tempAddressFlag and returns, so only
		// the first problem is reported per press.
		if(addsLine1==null|| addsLine1.equals("")){
			Toast.makeText(getApplicationContext(), "Please Enter The Address Fields...", Toast.LENGTH_SHORT).show();
			counter=0;
			tempAddressFlag=true;
			return;
		}		
		else if(addsCity==null|| addsCity.equals("")){
			Toast.makeText(getApplicationContext(), "Please Enter The Address Fields...", Toast.LENGTH_SHORT).show();
			counter=0;
			tempAddressFlag=true;
			return;
		}		
		else if(addsZipCode==null|| addsZipCode.equals("")){
			Toast.makeText(getApplicationContext(), "Please Enter The Address Fields...", Toast.LENGTH_SHORT).show();
			counter=0;
			tempAddressFlag=true;
			return;
		}
				// Email is checked before phone, so when both are empty only the email section
				// opens; the phone problem appears on the next attempt.
				if(emailAds==null|| emailAds.equals("")){
					Toast.makeText(getApplicationContext(), "Please Enter The Email Fields...", Toast.LENGTH_SHORT).show();
					counter=0;
					tempEmailFlag=true;
					return;
				}else if(phoneNo==null|| phoneNo.equals("")){
					Toast.makeText(getApplicationContext(), "Please Enter The Phone Fields...", Toast.LENGTH_SHORT).show();
					counter=0;
					tempPhoneFlag=true;
					return;
				}		
		// Checkbox states become 1 or 0, both to compare with the stored primary flags and to send
		// in the requests.
		if(chkAddressPrimary.isChecked()){
			addsPrimaryFlag=1; 
		}else{
			addsPrimaryFlag=0;
		}
		if(chkEmailPrimary.isChecked()){
			emailPrimaryFlag=1; 
		}else{
			emailPrimaryFlag=0;
		}
		if(chkPhonePrimary.isChecked()){
			phonePrimaryFlag=1; 
		}else{
			phonePrimaryFlag=0;
		}
		/**
		 * Checking Individual Object.
		 * */
		boolean nameEdited=false;
		// Names are compared ignoring case, so changing only the case (smith to Smith) leaves
		// nameEdited false and no name update is sent. When a name does differ, the model takes
		// the typed text.
		if(!lmrOBJ.getFirstName().equalsIgnoreCase(indFirestName)){
			lmrOBJ.setFirstName(indFirestName);
			nameEdited=true;
		}
		if(!lmrOBJ.getLastName().equalsIgnoreCase(indLastName))	
			{
			lmrOBJ.setLastName(indLastName);
			nameEdited=true;
			}
		// Written on every pass, so submitEditLMRData sees the result of the latest validation.
		lmrOBJ.setNameEdited(nameEdited);
		/**
		 * Checking Address Object.
		 * */
		if(!lmrOBJ.getLmrAddressValues().isAddressInsert()){
			// Checking address is edited or not .
			if(lmrOBJ.getLmrAddressValues().getAddress2()==null){
				// Without this, an empty second line would be compared against null,
				// equalsIgnoreCase would return false, and an unchanged address would be marked
				// edited.
				lmrOBJ.getLmrAddressValues().setAddress2("");// Set Address2 blank if it is equals to null;
			}
			if(!addsLine1.equalsIgnoreCase(lmrOBJ.getLmrAddressValues().getAddress1())
					|| !addsLine2.equalsIgnoreCase(lmrOBJ.getLmrAddressValues().getAddress2())
					|| !addsCity.equalsIgnoreCase(lmrOBJ.getLmrAddressValues().getAddressCity())
					|| !addsZipCode.equalsIgnoreCase(lmrOBJ.getLmrAddressValues().getAddressZip())
					|| !addsState.equalsIgnoreCase(lmrOBJ.getLmrAddressValues().getAddressState())
					|| !addsType.equalsIgnoreCase(lmrOBJ.getLmrAddressValues().getAddress_type())
					|| addsPrimaryFlag!=lmrOBJ.getLmrAddressValues().getAddress_primaryFlag()
					){
				// Keeping the insert flag false routes the record to the update request in
				// addAddressTask.
				lmrOBJ.getLmrAddressValues().setAddressEdited(true);
				lmrOBJ.getLmrAddressValues().setAddressInsert(false);
			}
		}
		else{
			lmrOBJ.getLmrAddressValues().setAddressEdited(false);
			lmrOBJ.getLmrAddressValues().setAddressInsert(true);
		}
		/**
		 * Checking Email Object.
		 * */
		if(!lmrOBJ.getLmrEmailValues().isEmailInsert()){
			// Checking email is edited or not .It may be inserted also.
			if(!emailType.equalsIgnoreCase(lmrOBJ.getLmrEmailValues().getEmail_type())
					|| !emailAds.equalsIgnoreCase(lmrOBJ.getLmrEmailValues().getEmail())
					||emailPrimaryFlag!=lmrOBJ.getLmrEmailValues().getEmailPrimaryFlag()
					){
				lmrOBJ.getLmrEmailValues().setEmailEdited(true);
				lmrOBJ.getLmrEmailValues().setEmailInsert(false);
				setEmailValues();
			}
		}
		else{
			lmrOBJ.getLmrEmailValues().setEmailEdited(false);
			lmrOBJ.getLmrEmailValues().setEmailInsert(true);
			setEmailValues();
		}
		
		/**
		 * Checking Phone Object.
		 * */
		if(!lmrOBJ.getLmrPhoneValues().isPhoneInsert()){
			// Checking phone is edited or not .It may be inserted also.
			if(!phoneType.equalsIgnoreCase(lmrOBJ.getLmrPhoneValues().getType())
					|| !phoneNo.equalsIgnoreCase(lmrOBJ.getLmrPhoneValues().getPhoneNumber())
					||phonePrimaryFlag!=lmrOBJ.getLmrPhoneValues().getPhonePrimaryFlag()
					){
				lmrOBJ.getLmrPhoneValues().setPhoneEdited(true);
				lmrOBJ.getLmrPhoneValues().setPhoneInsert(false);
				setPhoneValues();
			}
		}
		else{
			lmrOBJ.getLmrPhoneValues().setPhoneEdited(false);
			lmrOBJ.getLmrPhoneValues().setPhoneInsert(true);
			setPhoneValues();
		}
		
		// The check runs off the UI thread, and its onPostExecute decides whether screen two is
		// shown.
		new CheckAddress().execute();
	}

	/**
	 * Set Phone Values.
	 * */
	private void  setPhoneValues(){
		// The insert request reads the type key stored here, while the update request reads the
		// phoneTypeKey field directly.
		lmrOBJ.getLmrPhoneValues().setType(phoneType);
		lmrOBJ.getLmrPhoneValues().setPhoneNumber(phoneNo);
		lmrOBJ.getLmrPhoneValues().setPhonePrimaryFlag(phonePrimaryFlag);
		lmrOBJ.getLmrPhoneValues().setCph_pht_key(phoneTypeKey);
	}
	/**
	 * Set Email Values.
	 * */
	private void setEmailValues(){
		// Only the type, address and primary flag are copied. The email key stays as loaded, so an
		// update still targets the existing record.
		lmrOBJ.getLmrEmailValues().setEmail_type(emailType);
		lmrOBJ.getLmrEmailValues().setEmail(emailAds);
		lmrOBJ.getLmrEmailValues().setEmailPrimaryFlag(emailPrimaryFlag);
	}
	/**
	 * Set Address Values.
	 * */
	private void setAddressValues(){
		// Called once the address has been accepted, and again when screen two is re-entered, so
		// lmrOBJ holds what addAddressTask will send. The address type key is not stored here; the
		// address requests read the addressTypeKey field.
		lmrOBJ.getLmrAddressValues().setAddress1(addsLine1);
		lmrOBJ.getLmrAddressValues().setAddress2(addsLine2);
		lmrOBJ.getLmrAddressValues().setAddressCity(addsCity);
		lmrOBJ.getLmrAddressValues().setAddressZip(addsZipCode);
		lmrOBJ.getLmrAddressValues().setAddressState(addsState);
		lmrOBJ.getLmrAddressValues().setAddress_type(addsType);
		lmrOBJ.getLmrAddressValues().setAddress_primaryFlag(addsPrimaryFlag);
	}
	/**
	 * Setting Screen1 .
	 */
	private void setVizardScr1(){
		// Rebuilds screen one from lmrOBJ on each call. It inflates new address, email and phone
		// sections and replaces the container's children, so text typed but not yet copied into
		// the model is lost unless the caller puts it back, as the Next handler does. Back is
		// hidden on this screen, leaving Cancel as the way out.
		btnVizBack.setVisibility(View.GONE);
		btnVizCanel.setText("CANCEL");
		btnNext.setText("NEXT");
		llContactInfo.setVisibility(View.VISIBLE);
		// The name fields belong to the activity layout rather than to an inflated section. They
		// are looked up again and refilled from the model when it has names.
		memFirstName=(EditText)findViewById(R.id.memFirstName);
		memLastName=(EditText)findViewById(R.id.memLastName);
		
		if(lmrOBJ.getFirstName()!=null){
			memFirstName.setText(lmrOBJ.getFirstName());
		}
		if(lmrOBJ.getLastName()!=null){
			memLastName.setText(lmrOBJ.getLastName());
		}
		/*Code for the addressTab*/
		LinearLayout.LayoutParams llp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		llp.setMargins(5,5, 0, 5);
		addressView=inflater.inflate(R.layout.profile_section, null);
		LinearLayout llSectionName=(LinearLayout)addressView.findViewById(R.id.llSectionName);
		llSectionName.setLayoutParams(llp);
		addressContainer=(LinearLayout)addressView.findViewById(R.id.llContentList);
		final ImageView imgPlusMinusAddressHeader=(ImageView)addressView.findViewById(R.id.imgPlusMinusSectionHeader);
		// Every section starts collapsed, showing a plus icon.
		imgPlusMinusAddressHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
	   	addressContainer.setVisibility(View.GONE);
	   	RelativeLayout btnSectionHeader=(RelativeLayout) addressView.findViewById(R.id.rlSectionHeader);
	   	TextView txtSectionHeader=(TextView) addressView.findViewById(R.id.txtSectionHeader);
	   	txtSectionHeader.setText("Address");
	   	
	  /*Code for the Email Section*/
	   	emailView=inflater.inflate(R.layout.profile_section, null);
		emailContainer=(LinearLayout)emailView.findViewById(R.id.llContentList);
		LinearLayout llSectionNameEmail=(LinearLayout)emailView.findViewById(R.id.llSectionName);
		llSectionNameEmail.setLayoutParams(llp);
		final ImageView imgPlusMinusEmailHeader=(ImageView)emailView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		emailContainer.setVisibility(View.GONE);
	   	RelativeLayout btnSectionHeaderEmail=(RelativeLayout) emailView.findViewById(R.id.rlSectionHeader);
	   	TextView txtSectionHeaderEmail=(TextView) emailView.findViewById(R.id.txtSectionHeader);
	   	txtSectionHeaderEmail.setText("Email");
	   	
	   	   /*Code for the Phone part*/
	   	phoneView=inflater.inflate(R.layout.profile_section, null);
	   	phoneContainer=(LinearLayout)phoneView.findViewById(R.id.llContentList);
	   	LinearLayout llSectionNamePhone=(LinearLayout)phoneView.findViewById(R.id.llSectionName);
	   	llSectionNamePhone.setLayoutParams(llp);
	   	final ImageView imgPlusMinusPhoneHeader=(ImageView)phoneView.findViewById(R.id.imgPlusMinusSectionHeader);
	   	imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
	   	phoneContainer.setVisibility(View.GONE);
	   	RelativeLayout btnSectionHeaderPhone=(RelativeLayout) phoneView.findViewById(R.id.rlSectionHeader);
	   	TextView txtSectionHeaderPhone=(TextView) phoneView.findViewById(R.id.txtSectionHeader);
	   	txtSectionHeaderPhone.setText("Phone");
	   	/**
	   	 *  Open the section whose fields failed validation.
	   	 *  */
	   	if(tempAddressFlag){
	   		imgPlusMinusAddressHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
			closeViews();
			addressContainer.setVisibility(View.VISIBLE);
			addressFlag=false;
			tempAddressFlag=false;
	   	}
	   	else if(tempEmailFlag) {
	   		imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
			closeViews();
			emailContainer.setVisibility(View.VISIBLE);
			emailFlag=false;
			tempEmailFlag=false;
		}
		else if(tempPhoneFlag) {
		   	imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
			closeViews();
			phoneContainer.setVisibility(View.VISIBLE);
			phoneFlag=false;
			tempPhoneFlag=false;
		}
	   	
	   	// Tapping the header toggles the section. Expanding it first collapses any other open one
	   	// through closeViews, so at most one section is open at a time.
	   	btnSectionHeader.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TextView txtSectionDelete=(TextView) findViewById(R.id.sectionDeleteLabel);
					
				if(addressFlag){
					imgPlusMinusAddressHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					closeViews();
					addressContainer.setVisibility(View.VISIBLE);
					addressFlag=false;
				}else{
					imgPlusMinusAddressHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					addressContainer.setVisibility(View.GONE);
					addressFlag=true;
				}
				
			}
		});
	   	
	   	/*Address Contancer starts here*/
	   	View viewAddressItem=inflater.inflate(R.layout.add_address, null);
		// The add-address editor is reused for a single address: its top row and its add and
		// cancel buttons are hidden. The country spinner is hidden too, since the address requests
		// always send the same fixed country.
		addressContainer.addView(viewAddressItem);
		Button btnAddAddress=(Button)viewAddressItem.findViewById(R.id.btnAddAddress);
		Button btnCancel=(Button)viewAddressItem.findViewById(R.id.btnCancel);
		RelativeLayout llTop=(RelativeLayout)viewAddressItem.findViewById(R.id.llTop);
		Spinner spnAddsType=(Spinner)viewAddressItem.findViewById(R.id.edtAddsType);
		Spinner country=(Spinner)viewAddressItem.findViewById(R.id.spnCountry);
		 spnState=(Spinner)viewAddressItem.findViewById(R.id.spnState);
		country.setVisibility(View.GONE);
		
		 edt_adds1=(EditText)viewAddressItem.findViewById(R.id.edt_adds1);
		 edt_adds2=(EditText)viewAddressItem.findViewById(R.id.edt_adds2);
		 edt_city=(EditText)viewAddressItem.findViewById(R.id.edt_city);
		 edt_zip=(EditText)viewAddressItem.findViewById(R.id.edt_zip);
		chkAddressPrimary=(CheckBox)viewAddressItem.findViewById(R.id.edt_primary);
		edt_adds1.setText(lmrOBJ.getLmrAddressValues().getAddress1());
		edt_adds2.setText(lmrOBJ.getLmrAddressValues().getAddress2());
		edt_city.setText(lmrOBJ.getLmrAddressValues().getAddressCity());
		edt_zip.setText(lmrOBJ.getLmrAddressValues().getAddressZip());
		
		// A stored primary flag of 1 ticks the box; any other value leaves it unticked.
		if(lmrOBJ.getLmrAddressValues().getAddress_primaryFlag()==1){
			chkAddressPrimary.setChecked(true);
		}else{
			chkAddressPrimary.setChecked(false);
		}
		llTop.setVisibility(View.GONE);
		btnAddAddress.setVisibility(View.GONE);
		btnCancel.setVisibility(View.GONE);
		
		MyAddsTypeAdapter adapter=new MyAddsTypeAdapter(this, arrayAddsTypeValue);
		spnAddsType.setAdapter(adapter);
		/*for setting default Home */
			for(int i=0;i<arrayAddsTypeValue.size();i++){
				if(arrayAddsTypeValue.get(i).getAddressType().equalsIgnoreCase("Home")){
					spnAddsType.setSelection(i);
				}
			}
		// Keeps addsType and addressTypeKey in step with the spinner. The spinner also reports its
		// initial selection through this listener once laid out, so both fields get values without
		// a tap.
		spnAddsType.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int pos, long id) {
				addsType= arrayAddsTypeValue.get(pos).getAddressType();
				addressTypeKey=arrayAddsTypeValue.get(pos).getADT_KEY();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	// The saved type is matched case-sensitively here, unlike the HOME search above, and
	// addressTypeKey is set at once instead of waiting for the listener.
	if(lmrOBJ.getLmrAddressValues().getAddress_type()!=null){
		for(int i=0;i<arrayAddsTypeValue.size();i++){
			if(lmrOBJ.getLmrAddressValues().getAddress_type().equals(arrayAddsTypeValue.get(i).getAddressType())){
				spnAddsType.setSelection(i);
				addressTypeKey=arrayAddsTypeValue.get(i).getADT_KEY();
				break;
			}
		}
	}
	
	// The saved state is matched by name ignoring case and written to addsState at once. If no
	// entry matches, addsState keeps the value set when the record loaded.
	final MyStateListAdapter adapterV =new  MyStateListAdapter(this);
	spnState.setAdapter(adapterV);
	for(int i=0;i<stateArraylist.size();i++){
		if(stateArraylist.get(i).getStateName().equalsIgnoreCase(lmrOBJ.getLmrAddressValues().getAddressState())){
				spnState.setSelection(i);
				addsState=stateArraylist.get(i).getStateName();
				break;
		}
	}
	spnState.setOnItemSelectedListener(new OnItemSelectedListener() {
		
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			// This adapter's getItem returns the state name string, which becomes addsState.
			addsState=adapterV.getItem(pos);
		}
		
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	});
	   	
	   	/*Email Contancer starts here*/
	   	btnSectionHeaderEmail.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(emailFlag){
					imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					closeViews();
					emailContainer.setVisibility(View.VISIBLE);
					emailFlag=false;
				}else{
					imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					emailContainer.setVisibility(View.GONE);
					emailFlag=true;
				}
				
			}
		});
	   	/*Apending Data to the emailContainer *********************/
	   	View viewEmailItem=inflater.inflate(R.layout.add_email, null);
		// The email editor holds one address. Its type list has only HOME, so emailType becomes
		// HOME as soon as the spinner reports its selection, and the restore loop below can only
		// pick position 0.
		emailContainer.addView(viewEmailItem);
		
		Button btnAddEmail=(Button)viewEmailItem.findViewById(R.id.btnAddEmail);
		Button btnCancelEmail=(Button)viewEmailItem.findViewById(R.id.btnCancel);
		RelativeLayout llTopEmailtype=(RelativeLayout)viewEmailItem.findViewById(R.id.llTop);
		Spinner spinnerEmailType=(Spinner)viewEmailItem.findViewById(R.id.spinnerEmailType);
		 edtEmail=(EditText)viewEmailItem.findViewById(R.id.edtEmail);
		 chkEmailPrimary=(CheckBox)viewEmailItem.findViewById(R.id.chkBoxPrimary);
		
		 edtEmail.setText(lmrOBJ.getLmrEmailValues().getEmail());
			if(lmrOBJ.getLmrEmailValues().getEmailPrimaryFlag()==1){
				 chkEmailPrimary.setChecked(true);
			}
			else{
				chkEmailPrimary.setChecked(false);
			}
		
		btnAddEmail.setVisibility(View.GONE);
		btnCancelEmail.setVisibility(View.GONE);
		llTopEmailtype.setVisibility(View.GONE);
		ArrayList<String> spinArrayEmailType=new ArrayList<String>();
		spinArrayEmailType.add(0, "HOME");
		final SingleItemListAdapter adapterED =new SingleItemListAdapter(AddNewLMR.this, spinArrayEmailType);
		spinnerEmailType.setAdapter(adapterED);
		spinnerEmailType.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {
				emailType=adapterED.getItem(pos).toString();	
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	for(int i=0;i<spinArrayEmailType.size();i++){
		if(spinArrayEmailType.get(i).equalsIgnoreCase(lmrOBJ.getLmrEmailValues().getEmail_type()))
		{
			spinnerEmailType.setSelection(i);
			break;
		}
	}
	
	/*Phone Contancer starts here*/
	btnSectionHeaderPhone.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(phoneFlag){
					imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					closeViews();
					phoneContainer.setVisibility(View.VISIBLE);
					phoneFlag=false;
				}else{
					imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					phoneContainer.setVisibility(View.GONE);
					phoneFlag=true;
				}
				
			}
		});
	
	/*Apending Data to the phoneContainer *********************/
			View viewPhoneItem=inflater.inflate(R.layout.add_phone, null);
			phoneContainer.addView(viewPhoneItem);
		    Button btnAddPhone=(Button)viewPhoneItem.findViewById(R.id.btnAddPhone);
			Button btnCancelPhone=(Button)viewPhoneItem.findViewById(R.id.btnCancel);
			RelativeLayout llTopPhonetype=(RelativeLayout)viewPhoneItem.findViewById(R.id.llTop);
			Spinner spinnerPhoneType=(Spinner)viewPhoneItem.findViewById(R.id.Lvphone_type);
			edtPhoneNumber=(EditText)viewPhoneItem.findViewById(R.id.edtPhoneNumber);
			chkPhonePrimary=(CheckBox)viewPhoneItem.findViewById(R.id.edt_primary);
			
			edtPhoneNumber.setText(lmrOBJ.getLmrPhoneValues().getPhoneNumber());
			if(lmrOBJ.getLmrPhoneValues().getPhonePrimaryFlag()==1){
				chkPhonePrimary.setChecked(true);
			}
			else{
				chkPhonePrimary.setChecked(false);
			}
			// Phone types are limited to the cached HOME and CELL entries, in cache order.
			final ArrayList<TypesValues.PhoneTypeValues> spinArrayPhoneType=new ArrayList<TypesValues.PhoneTypeValues>();
			typeValObj.new PhoneTypeValues();
			
	for(int i=0;i<typeValObj.getArrayPhoneTypeValues().size();i++){
		if(typeValObj.getArrayPhoneTypeValues().get(i).getPhoneType().equalsIgnoreCase("HOME") ||
				typeValObj.getArrayPhoneTypeValues().get(i).getPhoneType().equalsIgnoreCase("CELL")){
				spinArrayPhoneType.add(typeValObj.getArrayPhoneTypeValues().get(i));
		}
	}

			MyPhoneTypeAdapter adapterPhone =new MyPhoneTypeAdapter(this, spinArrayPhoneType);
			spinnerPhoneType.setAdapter(adapterPhone);
			// Keeps phoneType and phoneTypeKey in step with the spinner, including its initial
			// selection.
			spinnerPhoneType.setOnItemSelectedListener(new OnItemSelectedListener() {
				
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int pos,
						long id) {
					phoneType=spinArrayPhoneType.get(pos).getPhoneType();
					phoneTypeKey=spinArrayPhoneType.get(pos).getPHT_KEY();
				}
				
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			/*Select the saved phone type */
			for(int i=0;i<spinArrayPhoneType.size();i++){
				if(spinArrayPhoneType.get(i).getPhoneType().equalsIgnoreCase(lmrOBJ.getLmrPhoneValues().getType())){
					spinnerPhoneType.setSelection(i);
					break;
				}
			}
		llTopPhonetype.setVisibility(View.GONE);
		btnAddPhone.setVisibility(View.GONE);
		btnCancelPhone.setVisibility(View.GONE);
		// The container is cleared before the three sections are added in address, email, phone
		// order, so repeated calls do not stack copies.
		llViewContainer.removeAllViews();
		llViewContainer.addView(addressView);
		llViewContainer.addView(emailView);
		llViewContainer.addView(phoneView);
		}

	
	/**
	 * Shows a message with a single button: the layout's ok button is hidden, and the cancel
	 * button, relabelled Ok, dismisses the dialog. show() is skipped while the activity is
	 * finishing.
	 */
	void dialogFunction(String str){
		final Dialog mDialog=new Dialog(AddNewLMR.this, R.style.ThemeDialogCustom);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.dialog_box);
		 mDialog.setCancelable(true);
		 Button ok = (Button)mDialog.findViewById(R.id.dialog_ok);
		 ok.setText("Ok");
		 ok.setVisibility(View.GONE);
		 Button cancel = (Button)mDialog.findViewById(R.id.dialog_cancel);
		 cancel.setText("Ok");
		 ok.requestFocus();
		 TextView txtTitle=(TextView)mDialog.findViewById(R.id.title);
		 TextView txtMessage=(TextView)mDialog.findViewById(R.id.message);
		 txtMessage.setVisibility(View.VISIBLE);
	     txtTitle.setText("Message");
	     txtMessage.setText(str);
	     ok.setOnClickListener(new View.OnClickListener() {
	   		@Override
	   		public void onClick(View v) {
	   			if (mDialog != null){
	   				mDialog.dismiss();
	   				}
	   		}
	     });
	     cancel.setOnClickListener(new View.OnClickListener() {
		   	 		@Override
		   	 		public void onClick(View v) {
		   	 			if (mDialog != null){
		   	 				mDialog.dismiss();
		   	 				}
		   	 		}
	     });
	     if (!isFinishing()) {
			mDialog.show();
		}
	}


	/**
	 * Enters screen two. On the first visit, or when the list came back empty, the locals are
	 * downloaded and the download task builds the screen. Later visits copy the address fields
	 * into lmrOBJ and build the screen at once.
	 */
	void setVizardScr2(){
		
		if(localOrgArray==null || localOrgArray.size()<=0){
			new LocalOrganizationDownloadTask().execute();
			
		}else{
		addsLine1=edt_adds1.getText().toString();
		addsLine2=edt_adds2.getText().toString();
		 addsCity=edt_city.getText().toString();
		 addsZipCode=edt_zip.getText().toString();
		
		setAddressValues();
		setVizardScr2Data();
		
		}
	}

	/**
	 * Rebuilds screen two on the reused membership view. Its spinners cascade: the membership type
	 * chooses which categories are offered, the local sets the employers and categories, the
	 * employer starts the work-location download, and the category copies its keys into lmrOBJ.
	 * Saved choices are restored at the end by selecting the matching entries, which the spinners
	 * report through the same listeners.
	 */
	private void setVizardScr2Data() {
		btnVizBack.setVisibility(View.VISIBLE);
		btnVizBack.setText("BACK");
		btnNext.setText("NEXT");
		llContactInfo.setVisibility(View.GONE);
		llViewContainer.removeAllViews();
		//Creating Spinner
		Spinner spnMembership=(Spinner) editMembershipView.findViewById(R.id.spnMembershipType);
		Spinner spnLocalName=(Spinner) editMembershipView.findViewById(R.id.spnLocalName);
		Spinner spnEmpName=(Spinner) editMembershipView.findViewById(R.id.spnEmployerName);
		 spnOrganization=(Spinner) editMembershipView.findViewById(R.id.spnWorkLocation);
		// Code for User Type spinner.
		 memberShipTypeArray=new ArrayList<String>();
		  memberShipTypeArray.add("Please Select");
		  memberShipTypeArray.add("Active Member");
		  memberShipTypeArray.add("Non-Member");
		
		 RelativeLayout rlSectionHeader=(RelativeLayout)editMembershipView.findViewById(R.id.rlSectionHeader);
		 final LinearLayout llContentList=(LinearLayout)editMembershipView.findViewById(R.id.llContentList);
			ImageView imgPlus=(ImageView) editMembershipView.findViewById(R.id.imgPlusMinusSectionHeader); 
			final Spinner spnRltCombine = (Spinner)editMembershipView.findViewById(R.id.spnCategoryCombine);
			chkOptOut = (CheckBox)editMembershipView.findViewById(R.id.chkOptOut);
			final WebView webOptOut = (WebView) editMembershipView.findViewById(R.id.webOptOut);
			
			// While a finger is on the opt-out text, the parent is told not to intercept touches,
			// so the text can scroll inside the scrolling screen; the block is lifted on
			// ACTION_UP. Returning false lets the WebView handle the event itself.
			webOptOut.setOnTouchListener(new OnTouchListener() {
	            public boolean onTouch(View v, MotionEvent event) {
	                  if ( v.getId() ==R.id.webOptOut ) {
	                           v.getParent().requestDisallowInterceptTouchEvent(true);
	                           if( (event.getAction()&MotionEvent.ACTION_MASK ) == MotionEvent.ACTION_UP)
	                        	   v.getParent().requestDisallowInterceptTouchEvent(false);
	                          }
	                  return false;
	                  }
			});
			webOptOut.loadData("<html><body><p>Designated portions of CTA dues are allocated to the Association for Better Citizenship (CTA/ABC) and to Independent Expenditures (IE) through which CTA provides financial support for education-related issues (CTA/ABC) and CTA-endorsed bipartisan candidates for local and state offices (CTA/ABC and IE). Please indicate if you choose not to allocate a portion of your dues to the CTA/ABC and the IE account and want all your dues to remain in the general fund.</p></body</html>", "text/html", "utf-8");
				// The checkbox is set from optOutFlag, the value insertIndIxoObj reads, and the
				// listener below keeps the two in step.
				if(optOutFlag){
					chkOptOut.setChecked(true);
				}else{
					chkOptOut.setChecked(false);
				}
				chkOptOut.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				         if(buttonView.isChecked()){
				            optOutFlag=true;
				         }else{ optOutFlag=false;
				        	}
				    }
				});
			
			final ArrayList<String> arrRltCode=new ArrayList<String>();
			arrRltCode.add(0,"ACTIVE MEMBER");
			arrRltCode.add(1, "NON-MEMBER");
		
			// The filtered list starts with one placeholder whose keys are empty strings. It is
			// shown until a membership type or local refills the list.
			rltCategoryArrayListActual = typeValObj.getArrayCategoryCombine();
			rltCategoryArrayList = new ArrayList<TypesValues.CategoryCombine>();
			/*Default "Please Select Category" entry*/
			TypesValues tObj=new TypesValues();
			TypesValues.CategoryCombine blankObj=tObj.new CategoryCombine();
			blankObj.setNeaKey("");
			blankObj.setCtaKey("");
			blankObj.setLeaKey("");
			blankObj.setCategory("Please Select Category");
			blankObj.setSrt_order("");
			blankObj.setRlt_code("");
			blankObj.setCcaKey("");
			
			rltCategoryArrayList.add(blankObj);
			final RltCategoryAdapter categoryAdapter=new RltCategoryAdapter(AddNewLMR.this, rltCategoryArrayList);
			spnRltCombine.setAdapter(categoryAdapter);
			
			
			// Removes from the offered locals every local the member already has a membership in,
			// matching keys ignoring case and removing at most one entry per membership. Example:
			// memberships in A with locals A, B and C leave B and C. The removal changes
			// localOrgArray itself, so it carries over to later visits.
			ArrayList<MemberProfileValues.LmrMemberships> lmrArray=((ApplicattionStaffCaddie)getApplication()).getLmrArray();
			if(lmrArray.size()>0){
				for(int i=0;i<lmrArray.size();i++){
					for(int j=0;j<localOrgArray.size();j++){
						if(lmrArray.get(i).getLocalOrgKey().equalsIgnoreCase(localOrgArray.get(j).getLocalOrgCstKey())){
							localOrgArray.remove(j);
							break;
						}
					}
				}
			}
		
		MyCountryAdapter adapter=new MyCountryAdapter(this);
		spnMembership.setAdapter(adapter);
		spnMembership.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {

				// Every selection first re-enables the opt-out controls; the Non-Member branch
				// below disables them again.
				try {
					webOptOut.setEnabled(true);
					webOptOut.setBackgroundColor(Color.WHITE);
				
					chkOptOut.setEnabled(true);
					// setBackgroundDrawable is used below API 16 and setBackground from 16 on, the
					// level at which setBackground was added.
					if (Build.VERSION.SDK_INT < 16) {
					    chkOptOut.setBackgroundDrawable(ContextCompat.getDrawable(AddNewLMR.this, R.drawable.blue_bg));
					} else {
					    chkOptOut.setBackground(ContextCompat.getDrawable(AddNewLMR.this, R.drawable.blue_bg));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				 // The displayed text is stored as the role, including Please Select; later steps
				 // compare it ignoring case.
				 lmrOBJ.setRole(memberShipTypeArray.get(pos));
				 // The notice dialog appears every time Active Member is selected, including when
				 // a saved role is restored.
				 if(memberShipTypeArray.get(pos).equalsIgnoreCase("Active Member")){
					 	showDialog();
					}
				
				 if(memberShipTypeArray.get(pos).equalsIgnoreCase("Active Member")){
					 try {
						 
						 webOptOut.setEnabled(true);
							webOptOut.setBackgroundColor(Color.WHITE);
						
							chkOptOut.setEnabled(true);
							chkOptOut.setClickable(true);
							if (Build.VERSION.SDK_INT < 16) {
							    chkOptOut.setBackgroundDrawable(ContextCompat.getDrawable(AddNewLMR.this, R.drawable.blue_bg));
							} else {
							    chkOptOut.setBackground(ContextCompat.getDrawable(AddNewLMR.this, R.drawable.blue_bg));
							}
					} catch (Exception e) {
						e.printStackTrace();
					}
					 // Finds the local already chosen by name. Category 0 offers the entries whose
					 // rlt_code is Active Member. Category 1 offers the entries with sort order 1
					 // or 6, both appended in source order, since adding at size() appends. Any
					 // other value leaves the list as it was. Clearing drops the placeholder, and
					 // setting the adapter again makes the spinner reread the list.
					 String localOrgName = lmrOBJ.getLOCALOrgName();
						for(int i=0;i<localOrgArray.size();i++){
							if(localOrgName.toLowerCase().equalsIgnoreCase(localOrgArray.get(i).getLocalName())){
								try {
									lmrOBJ.setCcaCategory(localOrgArray.get(i).getCcaCategory());
								} catch (Exception e) {
									e.printStackTrace();
								}
								if(localOrgArray.get(i).getCcaCategory().equalsIgnoreCase("0")){
									rltCategoryArrayList.clear();
									for(int j=0;j<rltCategoryArrayListActual.size();j++){
										if(rltCategoryArrayListActual.get(j).getRlt_code().equalsIgnoreCase("Active Member")){
											rltCategoryArrayList.add(rltCategoryArrayListActual.get(j));
										}
									}
									spnRltCombine.setAdapter(categoryAdapter);
								}else if(localOrgArray.get(i).getCcaCategory().equalsIgnoreCase("1")){
									rltCategoryArrayList.clear();
									for(int j=0;j<rltCategoryArrayListActual.size();j++){
										if(rltCategoryArrayListActual.get(j).getSrt_order().equalsIgnoreCase("1")){
											rltCategoryArrayList.add(rltCategoryArrayListActual.get(j));
										}else if(rltCategoryArrayListActual.get(j).getSrt_order().equalsIgnoreCase("6")){
											int loadPos = rltCategoryArrayList.size();
											rltCategoryArrayList.add(loadPos, rltCategoryArrayListActual.get(j));
										}
									}
									spnRltCombine.setAdapter(categoryAdapter);
								}
							}	
						}
				 }else if(memberShipTypeArray.get(pos).equalsIgnoreCase("NON-MEMBER")){
					 try {
						 webOptOut.setEnabled(false);
						 webOptOut.setBackgroundColor(Color.GRAY);
						 
						 chkOptOut.setEnabled(false);
						 chkOptOut.setClickable(false);
						 chkOptOut.setBackgroundColor(Color.GRAY);
						 
					} catch (Exception e) {
						e.printStackTrace();
					}
					 
					 try {
						 
						 rltCategoryArrayList.clear();
						 rltCategoryArrayList.add(rltCategoryArrayListActual.get(rltCategoryArrayListActual.size()-1));
					} catch (Exception e) {
						e.printStackTrace();
					}
						spnRltCombine.setAdapter(categoryAdapter);
				 }
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// With nothing selected, the opt-out controls are enabled again on a white
				// background.
				try {
					webOptOut.setEnabled(true);
					webOptOut.setBackgroundColor(Color.WHITE);
				
					chkOptOut.setEnabled(true);
					
					chkOptOut.setBackgroundColor(Color.WHITE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		// Selecting a local copies its key, name, deduction count and category into lmrOBJ and
		// replaces the employer list. For an Active Member the categories are filtered by the same
		// 0 and 1 rules used for the membership type. For any other role the current list is kept
		// and only reloaded.
		LocalOrgAdapter adapterV =new LocalOrgAdapter(AddNewLMR.this, localOrgArray);
		spnLocalName.setAdapter(adapterV);
		spnLocalName.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				LocalOrganizationModel obj=new LocalOrganizationModel();
				obj = localOrgArray.get(position);
				lmrOBJ.setLocalOrgcstKey(obj.getLocalOrgCstKey());
				lmrOBJ.setLOCALOrgName(obj.getLocalName());
				
				lmrOBJ.setNoOfDeductions(obj.getNoOfDeductios());
				lmrOBJ.setCcaCategory(obj.getCcaCategory());
				employerOrgArrayList=obj.getEmployerOrgArrayList();
				
				String UserRlt = lmrOBJ.getRole();
				if(UserRlt.equalsIgnoreCase("Active Member")){
					if(obj.getCcaCategory().equalsIgnoreCase("0")){
						rltCategoryArrayList.clear();
						for(int j=0;j<rltCategoryArrayListActual.size();j++){
							if(rltCategoryArrayListActual.get(j).getRlt_code().equalsIgnoreCase("Active Member")){
								rltCategoryArrayList.add(rltCategoryArrayListActual.get(j));
							}
						}
						spnRltCombine.setAdapter(categoryAdapter);
					}else if(obj.getCcaCategory().equalsIgnoreCase("1")){
						rltCategoryArrayList.clear();
						for(int j=0;j<rltCategoryArrayListActual.size();j++){
							if(rltCategoryArrayListActual.get(j).getSrt_order().equalsIgnoreCase("1")){
								rltCategoryArrayList.add(rltCategoryArrayListActual.get(j));
							}else if(rltCategoryArrayListActual.get(j).getSrt_order().equalsIgnoreCase("6")){
								int loadPos = rltCategoryArrayList.size();
								rltCategoryArrayList.add(loadPos, rltCategoryArrayListActual.get(j));
							}
						}
						spnRltCombine.setAdapter(categoryAdapter);
					}
				}
				else{
					spnRltCombine.setAdapter(categoryAdapter);
				}
				
				// The employer spinner gets a new adapter for each local. The saved employer is
				// selected by name ignoring case; without a break, the last match wins.
				EmployerOrgAdapter emp=new EmployerOrgAdapter(AddNewLMR.this, employerOrgArrayList);
				Spinner spnEmployerName=(Spinner) editMembershipView.findViewById(R.id.spnEmployerName);
				spnEmployerName.setAdapter(emp);
				if(lmrOBJ.getEMPLOYEROrgName()!=null){
					for(int i=0;i<employerOrgArrayList.size();i++){
						if(employerOrgArrayList.get(i).getEmployerName().equalsIgnoreCase(lmrOBJ.getEMPLOYEROrgName())){
							spnEmployerName.setSelection(i);
						}
					}
					
				}
			}
			// With no selection, the first local's key, name, deduction count and employers are
			// used.
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				LocalOrganizationModel obj=new LocalOrganizationModel();
				obj = localOrgArray.get(0);
				lmrOBJ.setLocalOrgcstKey(obj.getLocalOrgCstKey());
				lmrOBJ.setLOCALOrgName(obj.getLocalName());
				lmrOBJ.setNoOfDeductions(obj.getNoOfDeductios());
				employerOrgArrayList=obj.getEmployerOrgArrayList();
				EmployerOrgAdapter emp=new EmployerOrgAdapter(AddNewLMR.this, employerOrgArrayList);
				Spinner spnEmployName=(Spinner) editMembershipView.findViewById(R.id.spnEmployerName);
				spnEmployName.setAdapter(emp);
			}
		});
		
		
		// This Part is For the Employer Details 
		
		spnEmpName.setOnItemSelectedListener(new OnItemSelectedListener() {

			// Choosing an employer stores its name and key and copies the key into
			// EMPLOYEROrgcstKey for downloadLookUpData. It then starts a new work-location
			// download on every choice, which replaces the work-location spinner's adapter.
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				LocalOrganizationModel.EmployerOrganizations o=new LocalOrganizationModel().new EmployerOrganizations();
				o=employerOrgArrayList.get(position);
				lmrOBJ.setEMPLOYEROrgName(o.getEmployerName());
				lmrOBJ.setEMPOrgcstKey(o.getEmployerCstKey());
				EMPLOYEROrgcstKey = lmrOBJ.getEMPOrgcstKey();
				
				WorklocationLookUpDataDownloadTask obj=new WorklocationLookUpDataDownloadTask();
				obj.execute();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				LocalOrganizationModel.EmployerOrganizations o=new LocalOrganizationModel().new EmployerOrganizations();
				o=employerOrgArrayList.get(0);
				lmrOBJ.setEMPLOYEROrgName(o.getEmployerName());
				lmrOBJ.setEMPOrgcstKey(o.getEmployerCstKey());
				EMPLOYEROrgcstKey = lmrOBJ.getEMPOrgcstKey();
				
				WorklocationLookUpDataDownloadTask obj=new WorklocationLookUpDataDownloadTask();
				obj.execute();
				
			}
			
		});
		spnRltCombine.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
					// The category's nea, lea and cta keys are always copied. The cca key is
					// copied only when the local's category is 1 and is set to an empty string
					// otherwise, so for other locals the affiliation request sends an empty cca
					// key.
					lmrOBJ.setNeaKey(rltCategoryArrayList.get(position).getNeaKey());
					lmrOBJ.setLeaKey(rltCategoryArrayList.get(position).getLeaKey());
					lmrOBJ.setCtaKey(rltCategoryArrayList.get(position).getCtaKey());
					if(lmrOBJ != null && lmrOBJ.getCcaCategory() != null && lmrOBJ.getCcaCategory().equalsIgnoreCase("1")){
						lmrOBJ.setCcaKey(rltCategoryArrayList.get(position).getCcaKey());
					}else{
						lmrOBJ.setCcaKey("");
					}
					
					lmrOBJ.setCategory(rltCategoryArrayList.get(position).getCategory());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				lmrOBJ.setNeaKey(rltCategoryArrayList.get(0).getNeaKey());
				lmrOBJ.setLeaKey(rltCategoryArrayList.get(0).getLeaKey());
				lmrOBJ.setCtaKey(rltCategoryArrayList.get(0).getCtaKey());
				lmrOBJ.setCategory(rltCategoryArrayList.get(0).getCategory());
				if(lmrOBJ != null && lmrOBJ.getCcaCategory() != null && lmrOBJ.getCcaCategory().equalsIgnoreCase("1")){
					lmrOBJ.setCcaKey(rltCategoryArrayList.get(0).getCcaKey());
				}else{
					lmrOBJ.setCcaKey("");
				}
				
			}
		});
		
		  // A saved role other than Please Select is restored by matching ignoring case. The
		  // spinner then reports it, which runs the category filtering above again.
		  if(lmrOBJ.getRole()!=null && !lmrOBJ.getRole().equalsIgnoreCase("Please Select")){
			   for(int i=0;i<memberShipTypeArray.size();i++){
			    if(lmrOBJ.getRole().equalsIgnoreCase(memberShipTypeArray.get(i))){
			     spnMembership.setSelection(i);
			  
			    }
			   }
			   
			  }
		//Setting Default Combo Category.
		if(lmrOBJ.getNeaKey() != null && lmrOBJ.getCtaKey() != null && lmrOBJ.getLeaKey() != null
				 && lmrOBJ.getCategory() != null){
					 for(int i=0;i<rltCategoryArrayList.size();i++){
						    if(rltCategoryArrayList.get(i).getCategory().equalsIgnoreCase(lmrOBJ.getCategory())){
						     spnRltCombine.setSelection(i);
								break;					   }
						   }  
		}else{
			rltCtaKey = rltCategoryArrayList.get(0).getCtaKey();
			rltLeaKey = rltCategoryArrayList.get(0).getLeaKey();
			rltNeaKey = rltCategoryArrayList.get(0).getNeaKey();
			categoryCombine = rltCategoryArrayList.get(0).getCategory();
		}
		
		   // The saved local is restored by name; without a break the last match wins. The
		   // selection runs the local listener again, which rebuilds the employers and categories.
		   if(lmrOBJ.getLOCALOrgName() != null){
			   for(int i=0;i<localOrgArray.size();i++){
			    if(localOrgArray.get(i).getLocalName().equalsIgnoreCase(lmrOBJ.getLOCALOrgName())){
			     spnLocalName.setSelection(i);
			    }
			   }
			  }
		
		llViewContainer.addView(editMembershipView);
	}

	/**
	 * Builds the summary from lmrOBJ with a fresh view on each visit, so the terms box and
	 * signature start empty every time. For a Non-Member the terms, box and signature are greyed
	 * and disabled. For other roles the terms view gets the same scroll-inside-scroll touch
	 * handling as the opt-out text. Links in the terms open outside the app through
	 * MyWebViewClient.
	 */
	void setVizardScr3(){
		btnNext.setText("SUBMIT");
		llViewContainer.removeAllViews();
		View editLmrScr3=inflater.inflate(R.layout.edit_lmr_scr3, null);
		TextView txtName=(TextView)editLmrScr3.findViewById(R.id.txtName);
		TextView txtHomeAds=(TextView)editLmrScr3.findViewById(R.id.txtHomeAds);
		TextView txtHomePhone=(TextView)editLmrScr3.findViewById(R.id.txtHomePhone);
		TextView txtHomeEmail=(TextView)editLmrScr3.findViewById(R.id.txtHomeEmail);
		TextView txtMemType=(TextView)editLmrScr3.findViewById(R.id.txtMemType);
		TextView txtLocal=(TextView)editLmrScr3.findViewById(R.id.txtLocal);
		TextView txtEmployer=(TextView)editLmrScr3.findViewById(R.id.txtEmployer);
		TextView txtWorkLocation=(TextView)editLmrScr3.findViewById(R.id.txtWorkLocation);
		TextView txtOptOut=(TextView)editLmrScr3.findViewById(R.id.txtOptOut);
		txtTermCondition=(WebView)editLmrScr3.findViewById(R.id.webTerm);
		txtTermCondition.getSettings().setJavaScriptEnabled(true);
		txtTermCondition.setWebViewClient(new MyWebViewClient());
		chkTerm = (CheckBox)editLmrScr3.findViewById(R.id.chkTerm);
		edtName = (EditText)editLmrScr3.findViewById(R.id.edtName);
		// The signature field is drawn in a script typeface loaded from the app's assets.
		Typeface tf = Typeface.createFromAsset(getAssets(), "font/Rage Italic.ttf");
		edtName.setTypeface(tf);
		
		if(lmrOBJ.getRole().equalsIgnoreCase("NON-MEMBER")){
			txtTermCondition.setBackgroundColor(Color.GRAY);
			chkTerm.setEnabled(false);
			chkTerm.setBackgroundColor(Color.GRAY);
			edtName.setEnabled(false);
			edtName.setBackgroundColor(Color.GRAY);
	     }else{
	    	 chkTerm.setEnabled(true);
			 edtName.setEnabled(true);
	    	 txtTermCondition.setOnTouchListener(new OnTouchListener() {
	 	        public boolean onTouch(View v, MotionEvent event) {
	 	              if ( v.getId() ==R.id.webTerm ) {
	 	                       v.getParent().requestDisallowInterceptTouchEvent(true);
	 	                       if( (event.getAction()&MotionEvent.ACTION_MASK ) == MotionEvent.ACTION_UP)
	 	                    	   v.getParent().requestDisallowInterceptTouchEvent(false);
	 	                      }
	 	              return false;
	 	              }
	 		});
	     }
			// Local category 1 gets the terms text naming four associations; every other value
			// gets the three-association text.
			if(lmrOBJ.getCcaCategory().equalsIgnoreCase("1")){
				txtTermCondition.loadData("<html><body><p>YES, I want to join with my fellow employees and be a committed member of the Local Association, the California Teachers Association (CTA), Community College Association (CCA), and the National Education Association (NEA). I hereby request and voluntarily accept membership in these associations and agree to abide by the Constitution and Bylaws of all four associations, as they may be amended from time to time. I support the Local Association in its role as my exclusive representative in collective bargaining over wages, hours, and other terms and conditions of employment.<br><br>I hereby (1) agree to pay annual dues uniformly required for membership in the Local, CTA, CCA, and NEA; and (2) request and authorize my Employer to deduct from my pay in each pay period, and transmit to CTA or its designated agent, a pro rata portion of the annual dues required for membership in the Local, CTA, CCA, and NEA, unless I pay dues by check. I fully understand that the dues required for membership in the four associations are subject to periodic change by the associations' governing bodies and authorize dues payment on a continuing basis, and regardless of my membership status, unless my obligation to do so ends under one of the circumstances below. This agreement to pay dues continues from year to year, regardless of my membership status, unless: I revoke it by sending written notice via U.S. mail to CTA Member Services, P.O. Box 4178, Burlingame, CA 94011, not less than thirty (30) days and not more than sixty (60) days before the annual anniversary date of this agreement; my employment with the Employer ends; or as otherwise required by law.<br><br><b>I understand that this agreement is voluntary and is not a condition of employment and that I have the legal right not to sign this agreement.</b></p></body</html>", "text/html", "utf-8");
			}else{
				txtTermCondition.loadData("<html><body><p>YES, I want to join with my fellow employees and be a committed member of the Local Association, the California Teachers Association (CTA), and the National Education Association (NEA).  I hereby request and voluntarily accept membership in these associations and agree to abide by the Constitution and Bylaws of all three associations, as they may be amended from time to time. I support the Local Association in its role as my exclusive representative in collective bargaining over wages, hours, and other terms and conditions of employment.<br><br>I hereby (1) agree to pay annual dues uniformly required for membership in the Local, CTA, and NEA; and (2) request and authorize my Employer to deduct from my pay in each pay period, and transmit to CTA or its designated agent, a pro rata portion of the annual dues required for membership in the Local, CTA, and NEA, unless I pay dues by check.  I fully understand that the dues required for membership in the three associations are subject to periodic change by the associations' governing bodies and authorize dues payment on a continuing basis, and regardless of my membership status, unless my obligation to do so ends under one of the circumstances below. This agreement to pay dues continues from year to year, regardless of my membership status, unless: I revoke it by sending written notice via U.S. mail to CTA Member Services, P.O. Box 4178, Burlingame, CA 94011, not less than thirty (30) days and not more than sixty (60) days before the annual anniversary date of this agreement; my employment with the Employer ends; or as otherwise required by law.<br><br><b>I understand that this agreement is voluntary and is not a condition of employment and that I have the legal right not to sign this agreement.</b></p></body</html>", "text/html", "utf-8");
			}
		if(optOutFlag){
			txtOptOut.setText("Yes");
		}else{
			txtOptOut.setText("No");
		}
		// The name line is the first name, followed by a space and the last name when both are
		// non-blank. A blank first name leaves the line empty even when a last name exists.
		String firstName="";
		if(lmrOBJ.getFirstName().trim().length()!=0){
			firstName = lmrOBJ.getFirstName();
			if(lmrOBJ.getLastName().trim().length()!=0){
				firstName +=" "+lmrOBJ.getLastName();
			}
		}
		
		txtName.setText(firstName);
		String address = "";
		if(lmrOBJ.getLmrAddressValues().getAddress1()!=null && lmrOBJ.getLmrAddressValues().getAddress1().trim().length()!=0){
			address += lmrOBJ.getLmrAddressValues().getAddress1();
		}
		if(lmrOBJ.getLmrAddressValues().getAddress2()!=null && lmrOBJ.getLmrAddressValues().getAddress2().trim().length()!=0){
			address +="\n"+ lmrOBJ.getLmrAddressValues().getAddress2();
		}
		if(lmrOBJ.getLmrAddressValues().getAddressCity()!=null && lmrOBJ.getLmrAddressValues().getAddressCity().trim().length()!=0){
			address +="\n"+ lmrOBJ.getLmrAddressValues().getAddressCity();
		}
		if(lmrOBJ.getLmrAddressValues().getAddressState()!=null && lmrOBJ.getLmrAddressValues().getAddressState().trim().length()!=0){
			address +=", "+ lmrOBJ.getLmrAddressValues().getAddressState();
		}
		if(lmrOBJ.getLmrAddressValues().getAddressZip()!=null && lmrOBJ.getLmrAddressValues().getAddressZip().trim().length()!=0){
			address +=" "+lmrOBJ.getLmrAddressValues().getAddressZip();
		}
		
		if(lmrOBJ.getLmrAddressValues().getAddressCountry()!=null && lmrOBJ.getLmrAddressValues().getAddressCountry().trim().length()!=0){
			address +="\n"+ lmrOBJ.getLmrAddressValues().getAddressCountry();
		}
		txtHomeAds.setText(address);
		
		// Phone, email, role, local, employer and work location are shown as stored in lmrOBJ,
		// which after screen two holds the latest selections.
		txtHomePhone.setText(lmrOBJ.getLmrPhoneValues().getPhoneNumber());
		txtHomeEmail.setText(lmrOBJ.getLmrEmailValues().getEmail());
		txtMemType.setText(lmrOBJ.getRole());
		txtLocal.setText(lmrOBJ.getLOCALOrgName());
		txtEmployer.setText(lmrOBJ.getEMPLOYEROrgName());
		txtWorkLocation.setText(lmrOBJ.getWLOrgName());
		
		llViewContainer.addView(editLmrScr3);
	}
	/**
	 * Collapses the first expanded section it finds, checking address, email, phone in that order,
	 * and resets that section's flag and icon. It closes one section only, which is enough because
	 * the toggles keep at most one open.
	 */
	protected void closeViews() {
		ImageView imgPlusMinusAddressHeader=(ImageView)addressView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusEmailHeader=(ImageView)emailView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusMinusPhoneHeader=(ImageView)phoneView.findViewById(R.id.imgPlusMinusSectionHeader);
		
		if(!addressFlag){
			imgPlusMinusAddressHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			addressContainer.setVisibility(View.GONE);
			addressFlag=true;
		}
		else if(!emailFlag){
			imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			emailContainer.setVisibility(View.GONE);
			emailFlag=true;
		}
		else if(!phoneFlag){
			imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			phoneContainer.setVisibility(View.GONE);
			phoneFlag=true;
		}
	}
	/**
	 * Loads the member's record and prepares lmrOBJ for the wizard. A null or empty reply, or a
	 * parse that yields no record, shows a toast and closes the activity. On success it sets each
	 * contact record's insert flag, seeds the working type and state fields and the contact keys,
	 * and draws screen one if the user is still on it.
	 */
	public class GetIndividualLMR extends AsyncTask<Void, Void, String>{
		ProgressDialog proBar1;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar1 = new ProgressDialog(AddNewLMR.this);
	        proBar1.setMessage("Loading .....");
	        proBar1.setMax(100);
	        proBar1.setCancelable(false);
	        proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	        proBar1.show();
		}
		/**
		 * getData builds and sends the request on the worker thread, keeping the network call off
		 * the UI thread.
		 */
		@Override
		protected String doInBackground(Void... params) {
			String responceStr=null;
			responceStr=getData();
			System.out.println("Responce "+responceStr);
			return responceStr;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar1.dismiss();
			if(result==null || result.equals("")){
				Toast.makeText(getApplicationContext(), "Error in getting the data. Please try again..", Toast.LENGTH_SHORT).show();
				finish();
			}
			else{
				// A reply can carry a refreshed token; when present, it replaces the one stored in
				// the application. The same step follows the server calls throughout this class.
				String authTokenV = new XMLParser().getAuthToken(result);
				if(authTokenV!=null){
					((ApplicattionStaffCaddie)getApplication()).setToken(authTokenV);
				}
				IndivisualXmlPullParser p=new IndivisualXmlPullParser();
				try {
					lmrOBJ = p.newLMRMembershipParser(result);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// An address counts as new only when both its cxa and adr keys are missing. For an
				// existing address, the type and state are seeded so the comparison in
				// validateDataScr1 starts from the loaded values, and its cxa key becomes
				// strCxakey. A new record sets the contact key to empty.
				if(lmrOBJ!=null){
					/**
					 * Address insert / edit flags.
					 * */
					if(lmrOBJ.getLmrAddressValues().getCxa_key()==null && lmrOBJ.getLmrAddressValues().getAdr_key()==null){
						lmrOBJ.getLmrAddressValues().setAddressInsert(true);
						lmrOBJ.getLmrAddressValues().setAddressEdited(false);
						strCxakey = "";
					}
					else{
						addsType=lmrOBJ.getLmrAddressValues().getAddress_type();
						addsState=lmrOBJ.getLmrAddressValues().getAddressState();
						lmrOBJ.getLmrAddressValues().setAddressInsert(false);
						strCxakey = lmrOBJ.getLmrAddressValues().getCxa_key();
					}
					/**
					 * Email insert / edit flags.
					 * */
					if(lmrOBJ.getLmrEmailValues().getEml_key()!=null){
						emailType=lmrOBJ.getLmrEmailValues().getEmail_type();
						lmrOBJ.getLmrEmailValues().setEmailInsert(false);
						strEmlkey = lmrOBJ.getLmrEmailValues().getEml_key();
					}
					else{
						lmrOBJ.getLmrEmailValues().setEmailInsert(true);
						lmrOBJ.getLmrEmailValues().setEmailEdited(false);
						strEmlkey = "";
					}
					/**
					 * Phone insert / edit flags.
					 * */
					if(lmrOBJ.getLmrPhoneValues().getCph_key()==null && lmrOBJ.getLmrPhoneValues().getPhn_key()==null){
						lmrOBJ.getLmrPhoneValues().setPhoneInsert(true);
						lmrOBJ.getLmrPhoneValues().setPhoneEdited(false);
						strCphkey = "";
					}
					else{
						phoneType=lmrOBJ.getLmrPhoneValues().getType();
						lmrOBJ.getLmrPhoneValues().setPhoneInsert(false);
						strCphkey = lmrOBJ.getLmrPhoneValues().getCph_key();
					}
					// A work location counts as existing only when both its name and key are
					// present; its key and ext key are then kept in oldWLOrgKey and
					// oldWLOrgKeyExt.
					if(lmrOBJ.getWLOrgName()!=null && lmrOBJ.getWLOrgcstKey()!=null){
						workLocation=lmrOBJ.getWLOrgName();
						oldWLOrgKey=lmrOBJ.getWLOrgcstKey();
						oldWLOrgKeyExt=lmrOBJ.getIxo_work_location_ixo_key_ext();
						lmrOBJ.setWorkLocationInsert(false);
					}else{
						lmrOBJ.setWorkLocationInsert(true);
					}
					memberShipType=lmrOBJ.getRole();
					// Screen one is drawn only if the counter is still 0, meaning the user has not
					// moved on.
					if(counter==0){
						setVizardScr1();
					}
				}else{
					Toast.makeText(getApplicationContext(), "Error in getting the data. Please try again..", Toast.LENGTH_SHORT).show();
					finish();
				}
			}
			
		}
		
	}
	
	/**
	 * Runs submitEditLMRData on a worker thread. doInBackground returns null when any step set
	 * submitFailed and an empty string otherwise. onPostExecute shows an error toast for null, and
	 * in both cases opens MemberProfile and closes this activity.
	 */
	class PostLMRData extends AsyncTask<Void, Void, String>{
		ProgressDialog proBar;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(AddNewLMR.this);
	        proBar.setMessage("Saving...");
	        proBar.setMax(100);
	        proBar.setCancelable(false);
	        proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	        proBar.show();
		}
		@Override
		protected String doInBackground(Void... params) {
			// The flag lives on the activity, so it is reset before each run to drop any earlier
			// failure.
			submitFailed=false;
			submitEditLMRData();
			return submitFailed ? null : "";
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar.dismiss();
			if(result==null){
				Toast.makeText(getApplicationContext(), "Error in saving the data. Please try again..", Toast.LENGTH_SHORT).show();
			}
			startActivity(new Intent(AddNewLMR.this, MemberProfile.class));
			finish();
		}
	}
	
/**
 * Builds the work-location lookup request for EMPLOYEROrgcstKey, using the token currently stored
 * in the application, and returns the raw reply.
 */
public String  downloadLookUpData(){
		
		String methodName = "client_avo_load_Worklocation_lookup_data_by_employer";
		String xml="<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"+((ApplicattionStaffCaddie)getApplication()).getToken()+"</Token></AuthorizationToken></soap:Header><soap:Body><ExecuteMethod xmlns=\"http://www.avectra.com/2005/\"><serviceName>AVODIGYAMPWS</serviceName><methodName>"+methodName+"</methodName><parameters><Parameter><Name>orgcstkey</Name><Value>"+EMPLOYEROrgcstKey+"</Value></Parameter></parameters></ExecuteMethod></soap:Body></soap:Envelope>";
		return SoapOperation.callWebService(xml, "ExecuteMethod");
	}
/**
 * Downloads the chosen employer's work locations and fills the work-location spinner, with a
 * placeholder entry first. When the login user type is Work Location, the spinner lists only the
 * placeholder and the work locations whose key matches one of the user's locals. The progress
 * dialog is dismissed on success, on parser errors and on an empty reply.
 */
class WorklocationLookUpDataDownloadTask extends AsyncTask<Void, Void, String>{
	ProgressDialog proBar1;
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		proBar1 = new ProgressDialog(AddNewLMR.this);
        proBar1.setMessage("Loading .....");
        proBar1.setMax(100);
        proBar1.setCancelable(false);
        proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        proBar1.show();
	}
	@Override
	protected String doInBackground(Void... params) {	
		return downloadLookUpData();
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if(result!=null && !result.equals("")){
			String authTokenV = new XMLParser().getAuthToken(result);
			if(authTokenV!=null){
				((ApplicattionStaffCaddie)getApplication()).setToken(authTokenV);
			}
			IndivisualXmlPullParser pObj=new IndivisualXmlPullParser();
			try {
				worklocationLookUpDataObj=pObj.worklocationTypeParse(result);
				
				WorklocationLookUpData wObj = new WorklocationLookUpData();
				WorklocationLookUpData.WorklocationType worklocationTypeObj1 = wObj.new WorklocationType();
				worklocationTypeObj1.setOrgCstKey("");
				worklocationTypeObj1.setOrgName("Select Work Location");
				// The placeholder has an empty key and sits at position 0. Choosing it stores an
				// empty name and key, so validateDataScr2 refuses it.
				worklocationLookUpDataObj.getWorklocationTypeArrayList().add(0, worklocationTypeObj1);
				
				WorklocationTypeAdapter adapter = null;
				if(((ApplicattionStaffCaddie)getApplication()).getLoginUserType().equalsIgnoreCase("Work Location")){
					MemAuthenticationResponce authRespObj = ((ApplicattionStaffCaddie)getApplication()).getMemAuthResponceObj();
					authRespObj.getLocalOrganizationList();
					ArrayList<MemAuthenticationResponce.LocalOrganizatiion> localOrgList = authRespObj.getLocalOrganizationList();
					ArrayList<WorklocationLookUpData.WorklocationType> workLocationArray = new ArrayList<WorklocationLookUpData.WorklocationType>();
					workLocationArray.add(worklocationTypeObj1);
					// Example: a list of placeholder, W1 and W2, for a user whose locals include
					// only W2, gives placeholder and W2. The break adds each work location at most
					// once.
					for(int i=0;i<worklocationLookUpDataObj.getWorklocationTypeArrayList().size();i++){
						for(int j=0;j<localOrgList.size();j++){
							if(worklocationLookUpDataObj.getWorklocationTypeArrayList().get(i).getOrgCstKey().equalsIgnoreCase(localOrgList.get(j).getLocalOrgCstKey())){
								workLocationArray.add(worklocationLookUpDataObj.getWorklocationTypeArrayList().get(i));
								break;
							}
						}
					}
					adapter = new WorklocationTypeAdapter(AddNewLMR.this, workLocationArray);
				}else{
					adapter = new WorklocationTypeAdapter(AddNewLMR.this, worklocationLookUpDataObj.getWorklocationTypeArrayList());
				}
				
				spnOrganization.setAdapter(adapter);
				/*setting Default value on the spinner if it is present in object*/
				if(lmrOBJ.getWLOrgName()!=null){
					for(int i=0;i<worklocationLookUpDataObj.getWorklocationTypeArrayList().size();i++){
						if(worklocationLookUpDataObj.getWorklocationTypeArrayList().get(i).getOrgName().equalsIgnoreCase(lmrOBJ.getWLOrgName())){
							spnOrganization.setSelection(i);
						}
					}
				}
				
				spnOrganization.setOnItemSelectedListener(new OnItemSelectedListener() {
					
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						lmrOBJ.setWLOrgcstKey(worklocationLookUpDataObj.getWorklocationTypeArrayList().get(position).getOrgCstKey());
						lmrOBJ.setWLOrgName(worklocationLookUpDataObj.getWorklocationTypeArrayList().get(position).getOrgName());
						// The placeholder is stored as an empty name and key, which
						// validateDataScr2 treats as no work location.
						if(lmrOBJ.getWLOrgName().equalsIgnoreCase("Select Work Location")){
							lmrOBJ.setWLOrgName("");
							lmrOBJ.setWLOrgcstKey("");
						}
					}
					
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
				});
				proBar1.dismiss();
				
			} catch (XmlPullParserException e) {
				e.printStackTrace();
				proBar1.dismiss();
				Toast.makeText(getApplicationContext(), "Error in getting the data. Please try again..", Toast.LENGTH_SHORT).show();
			} catch (IOException e) {
				e.printStackTrace();
				proBar1.dismiss();
				Toast.makeText(getApplicationContext(), "Error in getting the data. Please try again..", Toast.LENGTH_SHORT).show();
			}
		}
		else{
			proBar1.dismiss();
			Toast.makeText(getApplicationContext(), "Error in getting the data. Please try again..", Toast.LENGTH_SHORT).show();
		}
		
		
	}
	
}
	/**
	 * Spinner adapter for locals. The ViewHolder kept in each row's tag saves repeated
	 * findViewById calls on recycled rows. getView reads names from the activity's localOrgArray,
	 * the same list setVizardScr2Data passes in, and leaves the key view untouched.
	 */
	public class LocalOrgAdapter extends BaseAdapter {
		 
	    ArrayList<LocalOrganizationModel> localOrgList;
	    private LayoutInflater mInflater;    
	     public LocalOrgAdapter(Context context, ArrayList<LocalOrganizationModel> arr) {
	        localOrgList=arr;
	        mInflater = LayoutInflater.from(context);
	     
	    }
	    public int getCount() {
	        return localOrgList.size();
	    }

	    public Object getItem(int position) {
	        return localOrgList.get(position);
	    }

	    @Override
        public long getItemId(int position) {
	        return position;
	    }
	    @Override
		public View getView(int position, View convertView, ViewGroup parent) {
	        ViewHolder holder;
	        if(convertView == null) {
	            convertView = mInflater.inflate(R.layout.address_type_item, null);
	            holder = new ViewHolder();
	            holder.localOrgName = (TextView) convertView.findViewById(R.id.txtAddressType);
	            holder.localOrgCstKey = (TextView) convertView.findViewById(R.id.txtAddressTypeKey);
	            convertView.setTag(holder);
	        }else {
	             holder = (ViewHolder) convertView.getTag();
	         }

	        holder.localOrgName.setText(localOrgArray.get(position).getLocalName());
	        return  convertView;
	    }

	     class ViewHolder {
	        TextView localOrgName,localOrgCstKey;
	    }
	}
	 /**
	  * Row holder for the state spinner; MyStateListAdapter does not set stateKey.
	  */
	 class ViewHolder {
			String stateKey;
			TextView txtState;
		    }
		 /**
		  * Reads the activity's stateArraylist live, so the adapter shows whatever that list holds
		  * when the spinner draws. getItem returns the state name, and getItemId returns the
		  * position in every case.
		  */
		 public class MyStateListAdapter extends BaseAdapter {
			 
			 private LayoutInflater inflater;    
		     public MyStateListAdapter(Context context) {
		        super();
		        inflater = LayoutInflater.from(context);
		     
		    }
		    public int getCount() {
		        return stateArraylist.size();
		    }

		    public String getItem(int position) throws IndexOutOfBoundsException {
		        return stateArraylist.get(position).getStateName();
		    }

		    public long getItemId(int position) throws IndexOutOfBoundsException {
		        if(position >= getCount() || position < 0) {
		            return position;
		        }
		        else {
		            return position;
		        }
		    }

		    
		    public View getView(int position, View convertView, ViewGroup parent) {
		    	ViewHolder holder=null;
		        View row = convertView;
		        if(convertView == null)
				{
		        	holder = new ViewHolder();
		            row = inflater.inflate(R.layout.spiner_search_state_item, null);
		          
		            holder.txtState = (TextView) row.findViewById(R.id.txtState);
		           
				   	row.setTag(holder);
				}
				else
					holder = (ViewHolder) row.getTag();
		
		        holder.txtState.setText(stateArraylist.get(position).getStateName());
		      
		        
		        return row;
		    }
		    @Override
			public int getViewTypeCount() {
		        return 1;
		    }
		 }

		    /*Adapter For spinner memeberShip Category .*/
		        class ViewHolder1 {
		        	/**
		        	 * Row holder used by WorklocationTypeAdapter.
		        	 */
		        	TextView txtRltCode;
		        }
		        /**
		         * Shows category names from the list it was given. setVizardScr2Data passes
		         * rltCategoryArrayList itself, so refilling that list and setting the adapter
		         * again changes the entries without creating a new adapter. Its inner ViewHolder
		         * hides the activity-level class of the same name.
		         */
		        public class RltCategoryAdapter extends BaseAdapter {
		           
		           ArrayList<TypesValues.CategoryCombine> arrayRltCategoryList;
		           private LayoutInflater mInflater;    
		            public RltCategoryAdapter(Context context, ArrayList<TypesValues.CategoryCombine> arr) {
		        	   arrayRltCategoryList=arr;
		               mInflater = LayoutInflater.from(context);
		            
		           }

		           public int getCount() {
		               return arrayRltCategoryList.size();
		           }

		           public Object getItem(int position) {
		               return arrayRltCategoryList.get(position);
		           }

		           @Override
		           public long getItemId(int position) {
		               return position;
		           }
		           @Override
		           public View getView(int position, View convertView, ViewGroup parent) {
		               ViewHolder holder;
		               if(convertView == null) {
		                   convertView = mInflater.inflate(R.layout.address_type_item, null);
		                   holder = new ViewHolder();
		                   holder.txtCategory = (TextView) convertView.findViewById(R.id.txtAddressType);
		                   convertView.setTag(holder);
		               }else {
		                    holder = (ViewHolder) convertView.getTag();
		                }

		               holder.txtCategory.setText(arrayRltCategoryList.get(position).getCategory());
		               return  convertView;
		           }

		            class ViewHolder {
		               TextView txtCategory;
		           }
		       
		   }
		 
		  /*Adapter For spinner memeberShip Employer Organization .*/
	        public class EmployerOrgAdapter extends BaseAdapter {
	           
	           /**
	            * Employer spinner adapter; each row shows the employer name and, in a second view,
	            * the employer key.
	            */
	           ArrayList<LocalOrganizationModel.EmployerOrganizations> arrayEmpOrgList;
	           private LayoutInflater mInflater;    
	            public EmployerOrgAdapter(Context context, ArrayList<LocalOrganizationModel.EmployerOrganizations> arr) {
	        	   arrayEmpOrgList=arr;
	               mInflater = LayoutInflater.from(context);
	            
	           }

	           public int getCount() {
	               return arrayEmpOrgList.size();
	           }

	           public Object getItem(int position) {
	               return arrayEmpOrgList.get(position);
	           }

	           @Override
	           public long getItemId(int position) {
	               return position;
	           }
	           @Override
	           public View getView(int position, View convertView, ViewGroup parent) {
	               ViewHolder holder;
	               if(convertView == null) {
	                   convertView = mInflater.inflate(R.layout.address_type_item, null);
	                   holder = new ViewHolder();
	                   holder.txtAddressType = (TextView) convertView.findViewById(R.id.txtAddressType);
	                   holder.txtAddressTypeKey = (TextView) convertView.findViewById(R.id.txtAddressTypeKey);
	                   convertView.setTag(holder);
	               }else {
	                    holder = (ViewHolder) convertView.getTag();
	                }

	               holder.txtAddressType.setText(arrayEmpOrgList.get(position).getEmployerName());
	               holder.txtAddressTypeKey.setText(arrayEmpOrgList.get(position).getEmployerCstKey());
	               return  convertView;
	           }

	            class ViewHolder {
	               TextView txtAddressType,txtAddressTypeKey;
	           }
	       
	   }
	    /**
	     * Address type spinner adapter; each row shows the type name and its ADT key.
	     */
	    public class MyAddsTypeAdapter extends BaseAdapter {
		    ArrayList<TypesValues.AddressTypeValues> arrayAddsTypeList;
		    private LayoutInflater mInflater;    
		     public MyAddsTypeAdapter(Context context, ArrayList<TypesValues.AddressTypeValues> arr) {
		        arrayAddsTypeList=arr;
		        mInflater = LayoutInflater.from(context);
		     
		    }

		    public int getCount() {
		        return arrayAddsTypeList.size();
		    }

		    public Object getItem(int position) {
		        return arrayAddsTypeList.get(position);
		    }

		    @Override
            public long getItemId(int position) {
		        return position;
		    }
		    @Override
			public View getView(int position, View convertView, ViewGroup parent) {
		        ViewHolder holder;
		        if(convertView == null) {
		            convertView = mInflater.inflate(R.layout.address_type_item, null);
		            holder = new ViewHolder();
		            holder.txtAddressType = (TextView) convertView.findViewById(R.id.txtAddressType);
		            holder.txtAddressTypeKey = (TextView) convertView.findViewById(R.id.txtAddressTypeKey);
		            convertView.setTag(holder);
		        }else {
		             holder = (ViewHolder) convertView.getTag();
		         }

		        holder.txtAddressType.setText(arrayAddsTypeList.get(position).getAddressType());
		        holder.txtAddressTypeKey.setText(arrayAddsTypeList.get(position).getADT_KEY());
		        return  convertView;
		    }

		     class ViewHolder {
		        TextView txtAddressType,txtAddressTypeKey;
		    }
		
	}
	    /**
	     * Phone type spinner adapter over the HOME and CELL entries built in setVizardScr1; each
	     * row shows the type and its PHT key.
	     */
	    public class MyPhoneTypeAdapter extends BaseAdapter {
		    ArrayList<TypesValues.PhoneTypeValues> arrayPhoneTypeList;
		    private LayoutInflater mInflater;    
		     public MyPhoneTypeAdapter(Context context, ArrayList<TypesValues.PhoneTypeValues> arr) {
		        arrayPhoneTypeList=arr;
		        mInflater = LayoutInflater.from(context);
		     
		    }

		    public int getCount() {
		        return arrayPhoneTypeList.size();
		    }

		    public Object getItem(int position) {
		        return arrayPhoneTypeList.get(position);
		    }

		    @Override
            public long getItemId(int position) {
		        return position;
		    }
		    @Override
			public View getView(int position, View convertView, ViewGroup parent) {
		        ViewHolder holder;
		        if(convertView == null) {
		            convertView = mInflater.inflate(R.layout.phone_type_items, null);
		            holder = new ViewHolder();
		            holder.txtPhoneType = (TextView) convertView.findViewById(R.id.txtPhoneType);
		            holder.txtPhoneTypeKey = (TextView) convertView.findViewById(R.id.txtPhoneTypeKey);
		           
		            convertView.setTag(holder);
		        }else {
		             holder = (ViewHolder) convertView.getTag();
		         }

		        holder.txtPhoneType.setText(arrayPhoneTypeList.get(position).getPhoneType());
		        holder.txtPhoneTypeKey.setText(arrayPhoneTypeList.get(position).getPHT_KEY());
		        
		        return  convertView;
		    }
		     class ViewHolder {
		        TextView txtPhoneType,txtPhoneTypeKey;
		    }
		
		}
	    /**
	     * Work location spinner adapter showing organization names. getItem returns the name, and
	     * getItemId returns the position in every case.
	     */
	    public class WorklocationTypeAdapter extends BaseAdapter {
	        
	    	ArrayList<WorklocationLookUpData.WorklocationType> worklocationTypeArrayList;
	        private LayoutInflater inflater;    
	         public WorklocationTypeAdapter(Context context, ArrayList<WorklocationLookUpData.WorklocationType> lst) {
	            
	        	 inflater = LayoutInflater.from(context);
	        	 worklocationTypeArrayList = lst;
	        }

	        public int getCount() {
	            return worklocationTypeArrayList.size();
	        }

	        public String getItem(int position) throws IndexOutOfBoundsException {
	            return worklocationTypeArrayList.get(position).getOrgName();
	        }

	        public long getItemId(int position) throws IndexOutOfBoundsException {
	            if(position >= getCount() || position < 0) {
	                return position;
	            }
	            else {
	                return position;
	            }
	        }

	        
	        public View getView(int position, View convertView, ViewGroup parent) {
	            ViewHolder1 holder=null;
	            View row = convertView;
	            if(convertView == null)
	    		{
	            	holder = new ViewHolder1();
	                row = inflater.inflate(R.layout.spiner_search_state_item, null);
	              
	                holder.txtRltCode = (TextView) row.findViewById(R.id.txtState);
	               
	    		   	row.setTag(holder);
	    		}
	    		else
	    			holder = (ViewHolder1) row.getTag();
	    
	            holder.txtRltCode.setText(worklocationTypeArrayList.get(position).getOrgName());
	          
	            
	            return row;
	        }
	        @Override
	    	public int getViewTypeCount() {
	            return 1;
	        }
	       
	    }
	
	/**
	 * Verifies the screen-one address in the background and then lets the user continue. A true
	 * result means the service reported an error or returned no result element, and a dialog
	 * offers to keep the typed address or stay on screen one. Otherwise the typed and verified
	 * values are compared. A full match opens screen two; any difference shows the verified
	 * address with options to take it or stay.
	 */
	class CheckAddress extends AsyncTask<Void, Void, Boolean>{
		ProgressDialog proBar;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(AddNewLMR.this);
	        proBar.setMessage("Loading .....");
	        proBar.setMax(100);
	        proBar.setCancelable(false);
	        proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	        proBar.show();
		}
		@Override
		protected Boolean doInBackground(Void... params) {
			Boolean responce = checkAddress();
			return responce;
		}
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			proBar.dismiss();
			if(result==true){
				final Dialog dialog =new Dialog(AddNewLMR.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.address_not_found_dialog);
				dialog.setCancelable(false);
				Button addAddress =(Button)dialog.findViewById(R.id.btnAddAddress);
				Button cancel =(Button)dialog.findViewById(R.id.btnCancel);
				
				cancel.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// Staying on screen one resets the counter to match it.
						counter=0;
					}
				});
				addAddress.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// Keeping the typed address copies the form into lmrOBJ before moving on.
						addsLine1=edt_adds1.getText().toString();
						addsLine2=edt_adds2.getText().toString();
						 addsCity=edt_city.getText().toString();
						 addsZipCode=edt_zip.getText().toString();
						setAddressValues();
						setVizardScr2();
					}
				});
				dialog.show();
			}
			else{
				// The text fields are trimmed and compared ignoring case, but the zip is compared
				// without trimming. Example: a typed zip with a trailing space differs from the
				// verified zip even when the digits agree, so the correction dialog appears.
				addsLine1Flag=addsLine1.trim().equalsIgnoreCase(deliveryAddress1);
				addsLine2Flag=addsLine2.trim().equalsIgnoreCase(deliveryAddress2);
				cityFlag=addsCity.trim().equalsIgnoreCase(preferredCityName);
				stateFlag=addsState.trim().equalsIgnoreCase(veriState);
				zipFlag=addsZipCode.equalsIgnoreCase(veriZipcode);
				if(addsLine1Flag && addsLine2Flag && cityFlag && stateFlag && zipFlag){
					addsLine1=edt_adds1.getText().toString();
					addsLine2=edt_adds2.getText().toString();
					 addsCity=edt_city.getText().toString();
					 addsZipCode=edt_zip.getText().toString();
					setAddressValues();
					setVizardScr2();
				}
				else{
					final Dialog dialog =new Dialog(AddNewLMR.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.adds_verify_dialog_layout);
					dialog.setCancelable(false);
					TextView edtAdds1=(TextView) dialog.findViewById(R.id.edt_adds1);
					TextView edtAdds2=(TextView) dialog.findViewById(R.id.edt_adds2);
					TextView city=(TextView) dialog.findViewById(R.id.edt_city);
					TextView zip=(TextView) dialog.findViewById(R.id.edt_zip);
					TextView state=(TextView) dialog.findViewById(R.id.spnState);
					
					TextView spnCountry=(TextView) dialog.findViewById(R.id.spnCountry);
					Button edit =(Button)dialog.findViewById(R.id.btnAddAddress);
					Button cancel =(Button)dialog.findViewById(R.id.btnCancel);
					
					edtAdds1.setText(deliveryAddress1);
					if(deliveryAddress2!=null || deliveryAddress2.trim().length()>0){
						edtAdds2.setText(deliveryAddress2);
					}
					city.setText(preferredCityName);
					zip.setText(veriZipcode);
					state.setText(veriState);
					edit.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Taking the verified address writes it into the form fields in title
							// case, the zip as returned, and reselects the state whose name
							// matches the returned state ignoring case. It then calls
							// setAddressValues and setVizardScr2. If no state matches, addsState
							// keeps its earlier value.
							dialog.dismiss();
							edt_adds1.setText(toTitleCase(deliveryAddress1));
							if(deliveryAddress2!=null|| deliveryAddress2.trim().length()>0){
							edt_adds2.setText(toTitleCase(deliveryAddress2));
							}
							edt_city.setText(toTitleCase(preferredCityName));
							edt_zip.setText(veriZipcode);
							for(int i = 0 ; i < stateArraylist.size() ; i++){
								if(stateArraylist.get(i).getStateName().equalsIgnoreCase(veriState)){
									spnState.setSelection(i);
									addsState=stateArraylist.get(i).getStateName();
									break;
								}
							}
							setAddressValues();
							setVizardScr2();
						}
					});
					cancel.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							// Staying on screen one resets the counter to match it.
							counter=0;
						}
					});
					dialog.show();
					
				}
			}
			
		}
		
	}
	
	/**
	 * Sends the typed address, escaped, together with the license key to the address service as a
	 * SOAP 1.2 request, and reads every anyType element of the reply; the last element decides.
	 * The result starts as true, so a reply with no such element counts as an address error. Each
	 * element's corrected address goes into the delivery and veri fields, and its extra data into
	 * adsInfoObj for a later address insert.
	 */
	private boolean checkAddress() {
		String str ="<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:ws=\"http://ws.cdyne.com/\">\n"+ 
      "<soap:Header/>\n" +
      "<soap:Body>\n" +
         "<ws:AdvancedCheckAddress>\n" +
         "<ws:AddressLine>"+escapeXml(addsLine1)+"</ws:AddressLine>\n" +
         "<ws:AddressLine2>"+escapeXml(addsLine2)+"</ws:AddressLine2>\n" +
            "<ws:ZipCode>"+escapeXml(addsZipCode)+"</ws:ZipCode>\n" +
            "<ws:City>"+escapeXml(addsCity)+"</ws:City>\n"+
            "<ws:StateAbbrev>"+escapeXml(addsState)+"</ws:StateAbbrev>\n"+
            "<ws:LicenseKey>"+liceseKey+"</ws:LicenseKey>\n"+  
         "</ws:AdvancedCheckAddress>\n"+
      "</soap:Body>\n"+
   "</soap:Envelope>\n" ;
		String response=callWebService(str);
		boolean error=true;
		XMLParser p =new XMLParser();
		Document d =p.getDomElement(response);
		NodeList nl =d.getElementsByTagName("anyType");
		for (int i=0;i<nl.getLength();i++){
			
			Element e = (Element)nl.item(i);
			error = Boolean.parseBoolean(p.getValue(e,"AddressError"));
			deliveryAddress1 =p.getValue(e,"DeliveryAddress");
			deliveryAddress2 =p.getValue(e,"DeliveryAddress2");
			preferredCityName =p.getValue(e,"PreferredCityName");
			veriZipcode =p.getValue(e, "ZipCode");
			veriState =p.getValue(e, "StateAbbrev");
			adsInfoObj.setAddressError(Boolean.parseBoolean(p.getValue(e,"AddressError")));
			adsInfoObj.setDeliveryAdds1(p.getValue(e,"DeliveryAddress"));
			adsInfoObj.setDeliveryAdds2(p.getValue(e,"DeliveryAddress2"));
			adsInfoObj.setPreCityName(p.getValue(e,"PreferredCityName"));
			adsInfoObj.setVeriZipCode(p.getValue(e, "ZipCode"));
			adsInfoObj.setVeriState(p.getValue(e, "StateAbbrev"));
			adsInfoObj.setCongDistrict(p.getValue(e, "CongressDistrictNumber"));
			adsInfoObj.setStateHouse(p.getValue(e, "StateLegislativeUpper"));
			adsInfoObj.setStateSenate(p.getValue(e, "StateLegislativeLower"));
			adsInfoObj.setLongitude(p.getValue(e, "AvgLongitude"));
			adsInfoObj.setLatitude(p.getValue(e, "AvgLatitude"));
			adsInfoObj.setCarrierRoute(p.getValue(e, "CarrierRoute"));
			adsInfoObj.setFipsCode(p.getValue(e, "FIPS"));
			adsInfoObj.setMsaCode(p.getValue(e, "MSA"));
			adsInfoObj.setDeliveryPointCode(p.getValue(e, "DeliveryPoint"));
			adsInfoObj.setTimeZone(p.getValue(e, "TimeZone"));
			adsInfoObj.setBarCode(p.getValue(e, "BarCode"));
			
		}
		return error;
	}
	/**
	 * Upper-cases the first character and each character that follows a space, and lower-cases all
	 * others; an empty string returns empty. Example: MAIN ST APT 4B gives Main St Apt 4b, and
	 * O'NEIL-SMITH gives O'neil-smith, since only a space starts a new word.
	 */
	public String toTitleCase(String str) {
        if (str.length() == 0) {
            return "";
        }
        String convertedString = Character.toUpperCase(str.charAt(0)) + "";
        for(int i = 1; i < str.length(); ++i) {
        	
            char ch = str.charAt(i);
          
            if(str.charAt(i-1)==' '){
            	convertedString += Character.toUpperCase(ch);
            }else{
            	convertedString += Character.toLowerCase(ch);
            }
        }
        return convertedString;
    }
	/**
	 * Builds the wizard load request for the member key from the intent, with an empty ixokey, and
	 * returns the raw reply.
	 */
	public String getData() {
	
		String methodName = "client_avo_load_individual_LMR_Wizard";
		String xml="<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"+authToken+"</Token></AuthorizationToken></soap:Header><soap:Body><ExecuteMethod xmlns=\"http://www.avectra.com/2005/\"><serviceName>AVODIGYAMPWS</serviceName><methodName>"+methodName+"</methodName><parameters><Parameter><Name>ixokey</Name><Value></Value></Parameter><Parameter><Name>cstkey</Name><Value>"+indCstKey+"</Value></Parameter></parameters></ExecuteMethod></soap:Body></soap:Envelope>";
		return SoapOperation.callWebService(xml, "ExecuteMethod");
	}
	
/**
 * Downloads the locals available to the logged-in user. When parsing gives a list, it builds
 * screen two; a null parse shows a toast and resets the counter to 0, leaving screen one on
 * display.
 */
private class LocalOrganizationDownloadTask extends AsyncTask<Void, Void, String>{
		
		ProgressDialog proBar;
		

		@Override
	    protected void onPreExecute() {
	    	super.onPreExecute();
	    	 proBar = new ProgressDialog(AddNewLMR.this);
	         proBar.setMessage("Loading .....");
	         proBar.setMax(100);
	         proBar.setCancelable(false);
	         proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	         proBar.show();
	    	
	    }
		@Override
		protected String doInBackground(Void... params) {
		
			String xmlRequest =null;
			String methodName = "client_avo_get_local";
			// The request carries the logged-in user's member key, not the key of the member being
			// edited.
			xmlRequest="<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\"><soapenv:Header><ns:AuthorizationToken><ns:Token>"+authToken+"</ns:Token></ns:AuthorizationToken></soapenv:Header><soapenv:Body><ns:ExecuteMethod><ns:serviceName>AVODIGYAMPWS</ns:serviceName><ns:methodName>"+methodName+"</ns:methodName><ns:parameters><ns:Parameter><ns:Name>cstkey</ns:Name><ns:Value>"+((ApplicattionStaffCaddie)getApplication()).getLoginUserCstKey()+"</ns:Value></ns:Parameter></ns:parameters></ns:ExecuteMethod></soapenv:Body></soapenv:Envelope>";
			return SoapOperation.callWebService(xmlRequest, "ExecuteMethod");
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(result!=null){
				IndivisualXmlPullParser pObj =new IndivisualXmlPullParser();
				try {
					localOrgArray = pObj.parseLocalEmployer(result);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if(localOrgArray!=null){
					setVizardScr2Data();
				}else{
					Toast.makeText(getApplicationContext(), "Error in getting the data. Please try again..", Toast.LENGTH_SHORT).show();
					counter=0;
				}
				proBar.dismiss();
			}	
		}
		
	}
/**
 * Shows a notice when Active Member is chosen. Both underlined links only dismiss it, so the
 * choice stays as selected either way. Errors while building the dialog are printed, and the
 * selection goes on.
 */
public void showDialog() {
	 try {
		 final Dialog dialog = new Dialog(AddNewLMR.this, R.style.ThemeDialogCustom);
		 
		 try {
			 dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		 } catch (Exception e) {
			 e.printStackTrace();
		}
		 
		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 dialog.setContentView(R.layout.active_member_dialog);
		 dialog.setCancelable(true);
		  dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 

		  TextView dialog_ok=(TextView)dialog.findViewById(R.id.txtNotifyCta);
		  final TextView dialog_cancel=(TextView)dialog.findViewById(R.id.txtCancel);
		  SpannableString sOK = new SpannableString("Yes, member is present!");
		  // An UnderlineSpan over the whole text makes each label look like a link.
		  sOK.setSpan(new UnderlineSpan(), 0, sOK.length(), 0);
		  dialog_ok.setText(sOK);
		  dialog_ok.requestFocus(); 
		  
		  
		  SpannableString sCancel = new SpannableString("Cancel");
		  sCancel.setSpan(new UnderlineSpan(), 0, sCancel.length(), 0);
		  dialog_cancel.setText(sCancel);
		  
	    dialog_cancel.setOnClickListener(new View.OnClickListener() {
	      @Override
	      public void onClick(View v) {
	        if (dialog != null)
	          dialog.dismiss();
	        
	      }
	    });
	    dialog_ok.setOnClickListener(new View.OnClickListener() {
		      @Override
		      public void onClick(View v) {
		        if (dialog != null)
		          dialog.dismiss();
		        
		      }
		    });
	    if (!isFinishing()) {
	      dialog.show();
	    }
	} catch (Exception e) {
		e.printStackTrace();
	}
	}
class ViewHolderForCountry{
	TextView txtMembershipType;
}

/**
 * Spinner adapter over memberShipTypeArray. getItemId returns 0 for a position out of range and
 * the position otherwise.
 */
public class MyCountryAdapter extends BaseAdapter {
	 
    private LayoutInflater inflater;
    
     public MyCountryAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
     
    }
    public int getCount() {
        return memberShipTypeArray.size();
    }

    public String getItem(int position) {
        return memberShipTypeArray.get(position);
    }

    public long getItemId(int position) {
        if(position >= getCount() || position < 0) {
            return 0;
        }
        else {
            return position;
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolderForCountry holder=null;
        View row = convertView;
        if(convertView == null)
		{
        	holder = new ViewHolderForCountry();
        	row = inflater.inflate(R.layout.spn_country_list_item, null);
          
        	holder.txtMembershipType = (TextView) row.findViewById(R.id.txtCountry);
           
		   	row.setTag(holder);
		}
		else
			holder = (ViewHolderForCountry) row.getTag();

        holder.txtMembershipType.setText(memberShipTypeArray.get(position));
      
        
        return row;
    }
		
}
	     	
	/**
	 * Every link followed in the terms view is handed to the system with an ACTION_VIEW intent,
	 * and returning true stops the WebView from loading it itself. The content set by loadData
	 * does not pass through here.
	 */
	private class MyWebViewClient extends WebViewClient {
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	    	Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(in);
			return true;
	    }
	}
	
	/**
	 * Runs on PostLMRData's worker thread and sends only what validation marked: the name update,
	 * then the address, email and phone inserts or updates, and last the affiliation insert, which
	 * is always sent. The order matters, because the contact inserts replace strCxakey, strEmlkey
	 * and strCphkey with the new keys the affiliation must carry.
	 */
	protected void submitEditLMRData() {
		if(lmrOBJ.isNameEdited()){
			updateIndividualTask();
		}
		if(lmrOBJ.getLmrAddressValues().isAddressEdited() ||lmrOBJ.getLmrAddressValues().isAddressInsert()){
			addAddressTask();
		}
		if(lmrOBJ.getLmrEmailValues().isEmailEdited() ||lmrOBJ.getLmrEmailValues().isEmailInsert()){
			addEmailTask();
			
		}
		if(lmrOBJ.getLmrPhoneValues().isPhoneEdited() ||lmrOBJ.getLmrPhoneValues().isPhoneInsert()){
			addPhoneTask();
		}
		
		insertIndIxoObj();
	}
	/**
	 * Inserts or updates the phone and writes activity log entries. The whole step is skipped when
	 * SoapOperation.getTimeDifference returns false, and submitFailed is not set in that case. An
	 * insert reads the new phn and cph keys from the Phone and Phone_XRef elements, keeps the cph
	 * key for the affiliation, and logs both tables. An update sends the existing keys together
	 * with phoneTypeKey.
	 */
	protected void addPhoneTask() {
		if(SoapOperation.getTimeDifference(AddNewLMR.this)){
		// The token is reread from the application, where earlier submit steps store refreshed
		// tokens.
		authToken = ((ApplicattionStaffCaddie)getApplication()).getToken();
		SoapObject request1 = new SoapObject("http://www.avectra.com/2005/","Phone_XRef");
		SoapObject request2 = new SoapObject("http://www.avectra.com/2005/","Customer");
		SoapObject request3 = new SoapObject("http://www.avectra.com/2005/","Phone");
		
		CTAMobileActivityLogObj objPhone = new CTAMobileActivityLogObj();
		CTAMobileActivityLogObj objPhoneXRef = new CTAMobileActivityLogObj();
		
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		objPhone.setA01_action_date(sdf.format(date));
		objPhone.setA01_action_user(((ApplicattionStaffCaddie)getApplication()).getActionUser());
		objPhone.setA01_table("co_phone");
		objPhone.setA01_iweb_update_flag("0");
		
		String result;
		if(lmrOBJ.getLmrPhoneValues().isPhoneInsert()){
			String xml="<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"+authToken+"</Token></AuthorizationToken></soap:Header><soap:Body><WEBPhoneInsert xmlns=\"http://www.avectra.com/2005/\"><oFacadeObject><Phone_XRef><cph_cst_key>"+lmrOBJ.getCstKey()+"</cph_cst_key><cph_pht_key>"+lmrOBJ.getLmrPhoneValues().getCph_pht_key()+"</cph_pht_key><cph_primary>"+lmrOBJ.getLmrPhoneValues().getPhonePrimaryFlag()+"</cph_primary></Phone_XRef><Customer><cst_key>"+lmrOBJ.getCstKey()+"</cst_key></Customer><Phone><phn_cst_key_owner>"+lmrOBJ.getCstKey()+"</phn_cst_key_owner><phn_number>"+escapeXml(lmrOBJ.getLmrPhoneValues().getPhoneNumber())+"</phn_number></Phone></oFacadeObject></WEBPhoneInsert></soap:Body></soap:Envelope>";
			String insertResult = SoapOperation.callWebService(xml,"WEBPhoneInsert");
			
			authToken = new XMLParser().getAuthToken(insertResult);
			XMLParser xp =new XMLParser();
			Document d1 = xp.getDomElement(insertResult);
			NodeList nl = d1.getElementsByTagName("Phone");
			NodeList nlxref = d1.getElementsByTagName("Phone_XRef");
			
			Element e = (Element)nl.item(0);
			Element exref = (Element)nlxref.item(0);
			
			String newPhonePHNKey = xp.getValue(e,"phn_key");
			String newPhoneCPHKey = xp.getValue(exref,"cph_key");
			strCphkey = newPhoneCPHKey;
			
			objPhone.setA01_unique_key(newPhonePHNKey);
			objPhone.setA01_action("insert");
			objPhone.setA01_notes("Phone inserted for "+((ApplicattionStaffCaddie)getApplication()).getProfileName());
			objPhone.setA01_cst_key(lmrOBJ.getCstKey());
			
			try {
				// The cross-reference log entry is cloned from the phone entry, so both share
				// date, user, action and notes; only the table and key differ.
				objPhoneXRef = (CTAMobileActivityLogObj) objPhone.clone();
				objPhoneXRef.setA01_unique_key(newPhoneCPHKey);
				objPhoneXRef.setA01_table("co_customer_x_phone");
			} catch (CloneNotSupportedException e1) {
				e1.printStackTrace();
			}
			
			result=SoapOperation.insertCTAMobileActivityLog(objPhone, objPhoneXRef, authToken);
			if(result!=null){Log.d("phone log user", result);}
			
		}else{
			String xml="<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"+authToken+"</Token></AuthorizationToken></soap:Header><soap:Body><WEBPhoneUpdate xmlns=\"http://www.avectra.com/2005/\"><oFacadeObject><CurrentKey>"+lmrOBJ.getLmrPhoneValues().getCph_key()+"</CurrentKey><Phone_XRef><cph_key>"+lmrOBJ.getLmrPhoneValues().getCph_key()+"</cph_key><cph_cst_key>"+lmrOBJ.getCstKey()+"</cph_cst_key><cph_pht_key>"+phoneTypeKey+"</cph_pht_key><cph_primary>"+lmrOBJ.getLmrPhoneValues().getPhonePrimaryFlag()+"</cph_primary></Phone_XRef><Customer><cst_key>"+lmrOBJ.getCstKey()+"</cst_key></Customer><Phone><phn_key>"+lmrOBJ.getLmrPhoneValues().getPhn_key()+"</phn_key><phn_cst_key_owner>"+lmrOBJ.getCstKey()+"</phn_cst_key_owner><phn_number>"+escapeXml(lmrOBJ.getLmrPhoneValues().getPhone())+"</phn_number></Phone></oFacadeObject></WEBPhoneUpdate></soap:Body></soap:Envelope>";
			result = SoapOperation.callWebService(xml,"WEBPhoneUpdate");
		}
			// Runs after either branch and reads the token from result, which for an insert is the
			// activity-log reply and for an update is the update reply. A missing token marks the
			// submit failed; otherwise a pair of update log entries is written with the loaded
			// keys.
			authToken = new XMLParser().getAuthToken(result); 
			
			if(authToken!=null){
			((ApplicattionStaffCaddie)getApplication()).setToken(authToken);
			objPhone.setA01_unique_key(lmrOBJ.getLmrPhoneValues().getPhn_key());
			objPhone.setA01_action("update");
			objPhone.setA01_notes("Phone updated for "+((ApplicattionStaffCaddie)getApplication()).getProfileName());
			objPhone.setA01_cst_key(lmrOBJ.getCstKey());
			
			try {
				objPhoneXRef = (CTAMobileActivityLogObj) objPhone.clone();
				objPhoneXRef.setA01_unique_key(lmrOBJ.getLmrPhoneValues().getCph_key());
				objPhoneXRef.setA01_table("co_customer_x_phone");
			} catch (CloneNotSupportedException e1) {
				e1.printStackTrace();
			}
			
			String resultLog = SoapOperation.insertCTAMobileActivityLog(objPhone, objPhoneXRef, authToken);
			if(resultLog!=null){Log.d("phone log user", resultLog);}
			}else{
				submitFailed=true;
			}
		
	}
}
	/**
	 * Inserts or updates the email through a ksoap2 envelope instead of a hand-built string. The
	 * primary flag is read from the checkbox again; an update includes eml_key, and CurrentKey
	 * carries the loaded key. On a reply with a token, an insert reads the new eml key from the
	 * Email element for the affiliation, and one log entry without a cross-reference is written. A
	 * reply without a token marks the submit failed.
	 */
	protected void addEmailTask() {
		CTAMobileActivityLogObj objEmail = new CTAMobileActivityLogObj();
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		objEmail.setA01_action_date(sdf.format(date));
		objEmail.setA01_action_user(((ApplicattionStaffCaddie)getApplication()).getActionUser());
		objEmail.setA01_table("co_email");
		String str="0";
		objEmail.setA01_iweb_update_flag("0");
		
		// The request is sent only when SoapOperation.getTimeDifference returns true; otherwise
		// the email step does nothing and does not mark a failure.
		if(SoapOperation.getTimeDifference(AddNewLMR.this)){
			SoapObject oFacadeObject = new SoapObject("http://www.avectra.com/2005/","oFacadeObject");
			SoapObject Email = new SoapObject("http://www.avectra.com/2005/","Email");
			SoapObject Customer = new SoapObject("http://www.avectra.com/2005/","Customer");
			((ApplicattionStaffCaddie)getApplication()).getCstRecNo();
			if(chkEmailPrimary.isChecked()){
				str="1";
			}
			SoapObject request;
			String soapAction;
			if(lmrOBJ.getLmrEmailValues().isEmailEdited()){
				request = new SoapObject( "http://www.avectra.com/2005/","WEBEmailUpdate" );
				Email.addProperty("eml_key", lmrOBJ.getLmrEmailValues().getEml_key());
				soapAction = "http://www.avectra.com/2005/WEBEmailUpdate";
				
			}else{
				request = new SoapObject( "http://www.avectra.com/2005/","WEBEmailInsert" );
				soapAction = "http://www.avectra.com/2005/WEBEmailInsert";
			}
			Email.addProperty("eml_address", lmrOBJ.getLmrEmailValues().getEmail());
			Email.addProperty("eml_cst_key", lmrOBJ.getCstKey());
			Email.addProperty("eml_type", lmrOBJ.getLmrEmailValues().getEmail_type());
			Email.addProperty("eml_primary", str);
			
			Customer.addProperty("cst_key", lmrOBJ.getCstKey());
			
			oFacadeObject.addProperty("CurrentKey", lmrOBJ.getLmrEmailValues().getEml_key());
			oFacadeObject.addSoapObject(Email);
			oFacadeObject.addSoapObject(Customer);
			
			request.addSoapObject(oFacadeObject);
			SoapSerializationEnvelope envelope= new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.setOutputSoapObject(request);
			// dotNet switches ksoap2 to the element namespace handling used for .NET-style
			// services, and implicitTypes leaves out the xsi:type attributes on values.
			envelope.dotNet=true;
			envelope.implicitTypes=true;
			Log.d(" <<<Body>>> ",envelope.bodyOut.toString());
			// The header holds a single element, the authorization token built by buildAuthHeader.
			envelope.headerOut = new org.kxml2.kdom.Element[1];
			
			envelope.headerOut[0] = buildAuthHeader(authToken);		
			
			String result = SoapOperation.soapCall(envelope, soapAction);
			System.out.println("The Insert Adds Responce "+result);
			authToken = new XMLParser().getAuthToken(result);
			if(authToken!=null){
				((ApplicattionStaffCaddie)getApplication()).setToken(authToken);
				CTAMobileActivityLogObj objForUserLog = null;
				if(lmrOBJ.getLmrEmailValues().isEmailEdited()){
					objEmail.setA01_action("update");
					objEmail.setA01_notes("Email updated for "+((ApplicattionStaffCaddie)getApplication()).getProfileName());
					objEmail.setA01_unique_key(lmrOBJ.getLmrEmailValues().getEml_key());
					objEmail.setA01_cst_key(lmrOBJ.getCstKey());
				}else{
					XMLParser p =new XMLParser();
					Document doc = p.getDomElement(result);
					NodeList nl = doc.getElementsByTagName("Email");
					Element e = (Element)nl.item(0);
					String newEmailEMLKey = p.getValue(e,"eml_key");
					strEmlkey = newEmailEMLKey;
					objEmail.setA01_action("insert");
					objEmail.setA01_notes("Email inserted for "+((ApplicattionStaffCaddie)getApplication()).getProfileName());
					objEmail.setA01_unique_key(newEmailEMLKey);
					objEmail.setA01_cst_key(lmrOBJ.getCstKey());
				}
			result=SoapOperation.insertCTAMobileActivityLog(objEmail, objForUserLog, authToken);
				Log.d("User Log Responce",result);
			}else{
				submitFailed=true;
			}
		}
	}
	/**
	 * Builds the AuthorizationToken header element with one Token child holding the token text, in
	 * the same namespace the hand-built envelopes use, so the ksoap2 request carries the token the
	 * same way.
	 */
	private org.kxml2.kdom.Element buildAuthHeader(String token)
	{
		org.kxml2.kdom.Element auth = new org.kxml2.kdom.Element().createElement("http://www.avectra.com/2005/", "AuthorizationToken");
		System.out.println("Toekn int buildHeader................................");
		org.kxml2.kdom.Element username = new org.kxml2.kdom.Element().createElement("http://www.avectra.com/2005/", "Token");
		username.addChild(Node.TEXT, token);
		auth.addChild(Node.ELEMENT, username);
		return auth;
	}
	protected void addAddressTask() {
		if(SoapOperation.getTimeDifference(AddNewLMR.this)){
			
			authToken = ((ApplicattionStaffCaddie)getApplication()).getToken();
			CTAMobileActivityLogObj objAdds = new CTAMobileActivityLogObj();
			CTAMobileActivityLogObj objAddsXRef = new CTAMobileActivityLogObj();
			Date date = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			objAdds.setA01_action_date(sdf.format(date));
			objAdds.setA01_action_user(((ApplicattionStaffCaddie)getApplication()).getActionUser());
			objAdds.setA01_table("co_address");
			objAdds.setA01_iweb_update_flag("0");
			String response=null;
			if(lmrOBJ.getLmrAddressValues().isAddressInsert()){
				objAdds.setA01_action("insert");
				objAdds.setA01_notes("Address inserted for "+lmrOBJ.getFirstName()+" "+lmrOBJ.getLastName());
				String xml = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\"><soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"+authToken+"</Token></AuthorizationToken></soapenv:Header><soapenv:Body><ns:WEBAddressInsert><ns:oFacadeObject><ns:Address_XRef><ns:cxa_cst_key>"+lmrOBJ.getCstKey()+"</ns:cxa_cst_key><ns:cxa_adt_key>"+addressTypeKey+"</ns:cxa_adt_key><ns:cxa_primary>"+lmrOBJ.getLmrAddressValues().getAddress_primaryFlag()+"</ns:cxa_primary></ns:Address_XRef><ns:Customer><ns:cst_key>"+lmrOBJ.getCstKey()+"</ns:cst_key></ns:Customer><ns:Address><ns:adr_cst_key_owner>"+lmrOBJ.getCstKey()+"</ns:adr_cst_key_owner><ns:adr_line1>"+escapeXml(toTitleCase(lmrOBJ.getLmrAddressValues().getAddress1()))+"</ns:adr_line1><ns:adr_line2>"+escapeXml(toTitleCase(lmrOBJ.getLmrAddressValues().getAddress2()))+"</ns:adr_line2><ns:adr_city>"+escapeXml(toTitleCase(lmrOBJ.getLmrAddressValues().getAddressCity()))+"</ns:adr_city><ns:adr_state>"+escapeXml(lmrOBJ.getLmrAddressValues().getAddressState())+"</ns:adr_state><ns:adr_post_code>"+escapeXml(lmrOBJ.getLmrAddressValues().getAddressZip())+"</ns:adr_post_code><ns:adr_country>UNITED STATES</ns:adr_country><ns:adr_cong_dist>"+adsInfoObj.getCongDistrict()+"</ns:adr_cong_dist><ns:adr_state_house>"+adsInfoObj.getStateHouse()+"</ns:adr_state_house><ns:adr_state_senate>"+adsInfoObj.getStateSenate()+"</ns:adr_state_senate><ns:adr_latitude>"+adsInfoObj.getLatitude()+"</ns:adr_latitude><ns:adr_longitude>"+adsInfoObj.getLongitude()+"</ns:adr_longitude><ns:adr_carrier_route>"+adsInfoObj.getCarrierRoute()+"</ns:adr_carrier_route><ns:adr_fips>"+adsInfoObj.getFipsCode()+"</ns:adr_fips><ns:adr_metro_stat_area>"+adsInfoObj.getMsaCode()+"</ns:adr_metro_stat_area><ns:adr_delivery_point_code>"+adsInfoObj.getDeliveryPointCode()+"</ns:adr_delivery_point_code><ns:adr_time_zone>"+adsInfoObj.getTimeZone()+"</ns:adr_time_zone><ns:adr_bar_code>"+adsInfoObj.getBarCode()+"</ns:adr_bar_code></ns:Address></ns:oFacadeObject></ns:WEBAddressInsert></soapenv:Body></soapenv:Envelope>";
				response = SoapOperation.callWebService(xml, "WEBAddressInsert");	
				
				authToken = new XMLParser().getAuthToken(response);
				if(authToken!=null){
					((ApplicattionStaffCaddie)getApplication()).setToken(authToken);
					XMLParser p =new XMLParser();
					Document doc = p.getDomElement(response);
					NodeList nlAdr = doc.getElementsByTagName("Address");
					NodeList nlCxa = doc.getElementsByTagName("Address_XRef");
					Element eAdr = (Element)nlAdr.item(0);
					Element eCxa = (Element)nlCxa.item(0);
					String adrKey = p.getValue(eAdr, "adr_key");
					String cxaKey = p.getValue(eCxa, "cxa_key");
					strCxakey = cxaKey;// Keep the new cxa_key for the affiliation object.
					objAdds.setA01_unique_key(adrKey);
					objAdds.setA01_cst_key(lmrOBJ.getCstKey());
					try {
						objAddsXRef=(CTAMobileActivityLogObj) objAdds.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					objAddsXRef.setA01_table("co_customer_x_address");
					objAddsXRef.setA01_unique_key(cxaKey);
					String result=SoapOperation.insertCTAMobileActivityLog(objAdds, objAddsXRef, authToken);
					Log.d("User Log Responce", result);
				}else{
					submitFailed=true;
				}
			
		}
			else{
				objAdds.setA01_action("update");
				objAdds.setA01_notes("Address updated for "+lmrOBJ.getFirstName()+" "+lmrOBJ.getLastName());
				objAdds.setA01_unique_key(lmrOBJ.getLmrAddressValues().getAdr_key());
				objAdds.setA01_cst_key(lmrOBJ.getCstKey());
				String xml="<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\"><soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"+authToken+"</Token></AuthorizationToken></soapenv:Header><soapenv:Body><ns:WEBAddressUpdate><ns:oFacadeObject><ns:CurrentKey>"+lmrOBJ.getLmrAddressValues().getCxa_key()+"</ns:CurrentKey><ns:Address_XRef><ns:cxa_cst_key>"+lmrOBJ.getCstKey()+"</ns:cxa_cst_key><ns:cxa_adr_key>"+lmrOBJ.getLmrAddressValues().getAdr_key()+"</ns:cxa_adr_key><ns:cxa_key>"+lmrOBJ.getLmrAddressValues().getCxa_key()+"</ns:cxa_key><ns:cxa_adt_key>"+addressTypeKey+"</ns:cxa_adt_key><ns:cxa_primary>"+lmrOBJ.getLmrAddressValues().getAddress_primaryFlag()+"</ns:cxa_primary></ns:Address_XRef><ns:Customer><ns:cst_key>"+lmrOBJ.getCstKey()+"</ns:cst_key></ns:Customer><ns:Address><ns:adr_key>"+lmrOBJ.getLmrAddressValues().getAdr_key()+"</ns:adr_key><ns:adr_cst_key_owner>"+lmrOBJ.getCstKey()+"</ns:adr_cst_key_owner><ns:adr_line1>"+escapeXml(lmrOBJ.getLmrAddressValues().getAddress1())+"</ns:adr_line1><ns:adr_line2>"+escapeXml(lmrOBJ.getLmrAddressValues().getAddress2())+"</ns:adr_line2><ns:adr_city>"+escapeXml(lmrOBJ.getLmrAddressValues().getAddressCity())+"</ns:adr_city><ns:adr_state>"+escapeXml(lmrOBJ.getLmrAddressValues().getAddressState())+"</ns:adr_state><ns:adr_post_code>"+escapeXml(lmrOBJ.getLmrAddressValues().getAddressZip())+"</ns:adr_post_code><ns:adr_country>UNITED STATES</ns:adr_country><ns:adr_key_ext>"+lmrOBJ.getLmrAddressValues().getAdr_key()+"</ns:adr_key_ext></ns:Address></ns:oFacadeObject></ns:WEBAddressUpdate></soapenv:Body></soapenv:Envelope>";
				response = SoapOperation.callWebService(xml, "WEBAddressUpdate");	
				
				authToken = new XMLParser().getAuthToken(response);
				if(authToken!=null){
					((ApplicattionStaffCaddie)getApplication()).setToken(authToken);
					
					try {
						objAddsXRef = (CTAMobileActivityLogObj)objAdds.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					objAddsXRef.setA01_table("co_customer_x_address");
					objAddsXRef.setA01_unique_key(lmrOBJ.getLmrAddressValues().getCxa_key());
					String result=SoapOperation.insertCTAMobileActivityLog(objAdds, objAddsXRef, authToken);
					Log.d("User Log Responce", result);
				}else{
					submitFailed=true;
				}
			}
		}
	}
	/**
	 * Sends the name change with the token stored in the application. Any non-empty reply counts
	 * as success and is followed by one log entry sent with that same token; an empty or null
	 * reply marks the submit failed.
	 */
	protected void updateIndividualTask() {
		
		Log.d("In DoInBackground ", "Update Individual Task ........");
		String token = ((ApplicattionStaffCaddie)getApplication()).getToken();
		String updateIndividualResponse = updateIndividual(token);
		if(updateIndividualResponse != null && !updateIndividualResponse.equals("")){
				CTAMobileActivityLogObj objInd = new CTAMobileActivityLogObj();
				new CTAMobileActivityLogObj();
				Date date = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				objInd.setA01_action_date(sdf.format(date));
				objInd.setA01_action_user(((ApplicattionStaffCaddie)getApplication()).getActionUser());
				objInd.setA01_table("co_individual");
				objInd.setA01_iweb_update_flag("0");
				objInd.setA01_action("update");
				objInd.setA01_notes("Individual name updated for "+((ApplicattionStaffCaddie)getApplication()).getProfileName());
				objInd.setA01_unique_key(lmrOBJ.getCstKey());
				objInd.setA01_cst_key(lmrOBJ.getCstKey());
				String response =  SoapOperation.insertCTAMobileActivityLog(objInd, null, token);
				Log.d("Individual user log", response);
			}else{
				submitFailed=true;
			}
				
		}
	/**
	 * Inserts the affiliation linking the member to the local, employer, work location, category
	 * keys and contact keys, then follows up. It stores the new ixo key and logs it, fetches the
	 * object back to read the work-location and employer keys the server created and logs those,
	 * and inserts and logs a donation term when opt-out is set. A null reply or one without a
	 * token marks the submit failed.
	 */
	private void insertIndIxoObj(){
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		String currentDate = sdf.format(date);
		
		SimpleDateFormat sdfDay = new SimpleDateFormat("dd");// to check the date is less than 15 or not
		int day =Integer.parseInt(sdfDay.format(date));
		String startDate="";
		String addDate="";
		String signatureDate = currentDate;
		String signature_online="0";
		// Days 1 to 14 of the month start the affiliation on FDCM, and day 15 onward on FDNM;
		// submitTerm uses the same rule. Example: the 14th gives FDCM and the 15th gives FDNM.
		if(day < 15){
			startDate = "<ixo_start_date>"+lmrOBJ.getFDCM()+"</ixo_start_date>";
			addDate = lmrOBJ.getFDCM();
		}else{
			startDate = "<ixo_start_date>"+lmrOBJ.getFDNM()+"</ixo_start_date>";
			addDate = lmrOBJ.getFDNM();
		}
		// The terms flag is 1 when the summary box is ticked. A Non-Member's box is disabled on a
		// freshly built screen, so for that role it stays 0.
		if(chkTerm.isChecked()){
			signature_online="1";
		}else{
			signature_online="0";
		}
		String sourceCode="Online";
		// A Non-Member has no signature, so the signature and commitment dates and the source code
		// are sent empty.
		if(lmrOBJ.getRole().toUpperCase().equalsIgnoreCase("NON-MEMBER")){
			signatureDate = "";
			sourceCode="";
		}
		// The role and most keys are upper-cased, while the work-location key and the contact keys
		// are sent as stored. Of the values placed in this request, only the signature text is
		// escaped.
		String submitObj = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\"><soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"
				+ authToken
				+ "</Token></AuthorizationToken></soapenv:Header><soapenv:Body><ns:InsertFacadeObject><ns:szObjectName>IndividualAffiliation</ns:szObjectName><ns:oNode><IndividualAffiliationObjects><IndividualAffiliationObject><ns:ixo_rlt_code>"
				+ lmrOBJ.getRole().toUpperCase()
				+ "</ns:ixo_rlt_code>"
				+ startDate
				+ "<ixo_signature_date_ext>"
				+ signatureDate
				+ "</ixo_signature_date_ext><ns:ixo_ind_cst_key>"
				+ lmrOBJ.getCstKey().toUpperCase()
				+ "</ns:ixo_ind_cst_key><ns:ixo_org_cst_key>"
				+ lmrOBJ.getLocalOrgcstKey().toUpperCase()
				+ "</ns:ixo_org_cst_key><ixo_deduction_ext>"
				+ lmrOBJ.getNoOfDeductions()
				+ "</ixo_deduction_ext><ixo_primary_work_location_flag_ext>1</ixo_primary_work_location_flag_ext><ixo_work_location_org_cst_key_ext>"+lmrOBJ.getWLOrgcstKey()+"</ixo_work_location_org_cst_key_ext><ixo_employer_org_cst_key_ext>"+lmrOBJ.getEMPOrgcstKey().toUpperCase()+"</ixo_employer_org_cst_key_ext>"
				+ "<ixo_nea_c03_key_ext>"+lmrOBJ.getNeaKey().toUpperCase()+"</ixo_nea_c03_key_ext><ixo_cta_c03_key_ext>"+lmrOBJ.getCtaKey().toUpperCase()+"</ixo_cta_c03_key_ext><ixo_cca_c03_key_ext>"+lmrOBJ.getCcaKey().toUpperCase()+"</ixo_cca_c03_key_ext><ixo_lea_c03_key_ext>"+lmrOBJ.getLeaKey().toUpperCase()+"</ixo_lea_c03_key_ext>"
				+ "<ixo_cta360_terms_accepted_flag_ext>"
				+ signature_online
				+ "</ixo_cta360_terms_accepted_flag_ext><ixo_cta360_signature_date_ext>"
				+ signatureDate
				+ "</ixo_cta360_signature_date_ext><ixo_add_date>"
				+ addDate
				+ "</ixo_add_date><ixo_cta360_full_name_ext>"
				+ escapeXml(signName)
				+ "</ixo_cta360_full_name_ext>" 
				+ "<ixo_cxa_key_ext>"
				+strCxakey
				+"</ixo_cxa_key_ext><ixo_cph_key_ext>"
				+strCphkey
				+"</ixo_cph_key_ext><ixo_eml_key_ext>"
				+strEmlkey
				+"</ixo_eml_key_ext>"
				+ "<ixo_source_code_ext>"
				+ sourceCode
				+ "</ixo_source_code_ext>" 
				+ "<ixo_membership_commitment_date_ext>"
				+ signatureDate
				+ "</ixo_membership_commitment_date_ext></IndividualAffiliationObject></IndividualAffiliationObjects></ns:oNode></ns:InsertFacadeObject></soapenv:Body></soapenv:Envelope>";

		String responce = SoapOperation.callWebService(submitObj,
				"InsertFacadeObject");
		// A null reply, or one with no token, counts as a failed submit; the follow-up steps below
		// run only when a token came back.
		if (responce == null || new XMLParser().getAuthToken(responce) == null) {
			submitFailed = true;
		}
		if (responce != null) {
			authToken = new XMLParser().getAuthToken(responce);
			if (authToken != null) {
				((ApplicattionStaffCaddie) getApplication()).setToken(authToken);
				XMLParser xp = new XMLParser();
				Document d = xp.getDomElement(responce);
				NodeList root = d
						.getElementsByTagName("IndividualAffiliationObject");

				// lmrOBJ keeps the last non-null ixo key, while newIndIxoKey, which getIndObj
				// sends, holds the value read from the last element.
				for (int i = 0; i < root.getLength(); i++) {
					Element e = (Element) root.item(i);
					newIndIxoKey = xp.getValue(e, "ixo_key");
					if (newIndIxoKey != null) {
						lmrOBJ.setIxoKey(newIndIxoKey);
					}
				}
				// Submit Individual log
				String indLog = writeToLog("co_individual_x_organization", "Insert",
						"Local Membership is added for ", lmrOBJ.getFirstName()
								+ " " + lmrOBJ.getLastName(),
						lmrOBJ.getIxoKey(), lmrOBJ.getCstKey());
				if (indLog != null) {
					authToken = new XMLParser().getAuthToken(indLog);
					if (authToken != null) {
						((ApplicattionStaffCaddie) getApplication()).setToken(authToken);
					}
				}
				
				// Get the work location key by hitting a request.
				String globalWorkLocationIxoKeyResponce = getIndObj();
				// The fetched object supplies the work-location and employer ixo keys that the
				// insert reply does not carry.
				if (globalWorkLocationIxoKeyResponce != null) {
					authToken = new XMLParser()
							.getAuthToken(globalWorkLocationIxoKeyResponce);
					if (authToken != null) {
						((ApplicattionStaffCaddie) getApplication())
								.setToken(authToken);
						XMLParser x = new XMLParser();
						Document doc = x
								.getDomElement(globalWorkLocationIxoKeyResponce);
						NodeList n = doc
								.getElementsByTagName("IndividualAffiliationObject");
						for (int j = 0; j < n.getLength(); j++) {
							Element e = (Element) n.item(j);
							newOrgIxoKey = x.getValue(e,
									"ixo_work_location_ixo_key_ext");
							String empIxoKey = x.getValue(e, "ixo_employer_ixo_key_ext");
							// Both keys must be present before either is stored. Each then gets
							// its own log entry, and the token is refreshed after each log reply.
							if (newOrgIxoKey != null && empIxoKey!= null) {
								lmrOBJ.setIxo_work_location_ixo_key_ext(newOrgIxoKey);
								lmrOBJ.setIxo_employer_ixo_key_ext(empIxoKey);
								// write the employer_ixo_key into the user log
								String logWrite = writeToLog(
										"co_individual_x_organization",
										"Insert", "Employer is added for ",
										lmrOBJ.getFirstName() + " "
												+ lmrOBJ.getLastName(),
										lmrOBJ.getIxo_employer_ixo_key_ext(),
										lmrOBJ.getCstKey());
								if (logWrite != null) {
									authToken = new XMLParser()
											.getAuthToken(logWrite);
									if (authToken != null) {
										((ApplicattionStaffCaddie) getApplication())
												.setToken(authToken);
									}
								}
								// write the new work_location_ixo_key into the user log
								logWrite = writeToLog(
										"co_individual_x_organization",
										"Insert", "Worklocation is added for ",
										lmrOBJ.getFirstName() + " "
												+ lmrOBJ.getLastName(),
										lmrOBJ.getIxo_work_location_ixo_key_ext(),
										lmrOBJ.getCstKey());
								if (logWrite != null) {
									authToken = new XMLParser()
											.getAuthToken(logWrite);
									if (authToken != null) {
										((ApplicattionStaffCaddie) getApplication())
												.setToken(authToken);
									}
								}
							}

						}

					}

				}
				// The term is linked to the ixo key stored above, so this runs only after an
				// insert reply that carried a token.
				if (optOutFlag) {
					String termIxoResponce = submitTerm();
					if (termIxoResponce != null) {
						authToken = new XMLParser().getAuthToken(termIxoResponce);
						if (authToken != null) {
							((ApplicattionStaffCaddie) getApplication()).setToken(authToken);

							XMLParser x = new XMLParser();
							Document doc = x.getDomElement(termIxoResponce);

							NodeList n = doc.getElementsByTagName("AffiliationTermObject");
							String termIxtKey = null;
							for (int j = 0; j < n.getLength(); j++) {
								Element e = (Element) n.item(j);
								termIxtKey = x.getValue(e, "ixt_key");
							}
							// The term key is the one from the last AffiliationTermObject in the
							// reply, and it is logged only when present.
							if (termIxtKey != null) {
								lmrOBJ.setIxtKey(termIxtKey);
								String logResponce = writeToLog("co_individual_x_organization_term", "Insert", "Term Affiliation is added for ", lmrOBJ.getFirstName() + " " + lmrOBJ.getLastName(), lmrOBJ.getIxtKey(), lmrOBJ.getCstKey());
								if(logResponce!=null){
									authToken = new XMLParser().getAuthToken(logResponce);
									if (authToken!= null){
										((ApplicattionStaffCaddie)getApplication()).setToken(authToken);
									}
								}
								
							}
						}
					}
				}
			}
		}
	}
	
	
	// Writes one activity log entry.
	private String writeToLog(String tableName, String action,String infoData,String firstName,String key,String cstKey) {
		// Fills one activity log entry with today's date, the acting user and the given table,
		// action and key, and sends it with the current authToken field. Callers read any
		// refreshed token from the returned reply. The notes join infoData and the name with a
		// space, so an infoData that ends in a space gives a double space.
		String returnResponse;
		Date date= new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
		String currentDate=sdf.format(date);
		int day=Integer.parseInt(sdfDay.format(date));
		
		CTAMobileActivityLogObj objInd = new CTAMobileActivityLogObj();
		objInd.setA01_action_date(currentDate);
		objInd.setA01_action_user(((ApplicattionStaffCaddie) getApplication()).getActionUser());
		objInd.setA01_table(tableName);
		objInd.setA01_iweb_update_flag("0");
		objInd.setA01_action(action);
		objInd.setA01_notes(infoData + " " + firstName);
		objInd.setA01_unique_key(key);
		objInd.setA01_cst_key(cstKey);
		returnResponse = SoapOperation.insertCTAMobileActivityLog(objInd, null,authToken);
		return returnResponse;
	}

	/**
	 * Builds the donation term for the affiliation just inserted, starting on FDCM before the 15th
	 * and on FDNM from the 15th on, with the package price key from lmrOBJ, and returns the raw
	 * reply.
	 */
	private String submitTerm() {
		String submitTerm;
		Date date= new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
		String currentDate=sdf.format(date);
		int day=Integer.parseInt(sdfDay.format(date));
		String deDuctionDate = "";
		
		
		if(day<15){
			deDuctionDate="<ns:ixt_start_date>"+lmrOBJ.getFDCM()+"</ns:ixt_start_date>";
			
		}else{
			deDuctionDate="<ns:ixt_start_date>"+lmrOBJ.getFDNM()+"</ns:ixt_start_date>";
			
		}
		submitTerm = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\"><soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"
				+ authToken
				+ "</Token></AuthorizationToken></soapenv:Header><soapenv:Body><ns:InsertFacadeObject><ns:szObjectName>AffiliationTerm</ns:szObjectName><ns:oNode><AffiliationTermObjects><AffiliationTermObject><ns:ixt_ixo_key>"
				+ lmrOBJ.getIxoKey()
				+ "</ns:ixt_ixo_key><ns:ixt_id></ns:ixt_id><ns:ixt_code>DONATION</ns:ixt_code>"
				+ deDuctionDate
				+ "<ixt_void_flag>0</ixt_void_flag><ns:ixt_delete_flag>0</ns:ixt_delete_flag>" 
				+ "<ixt_pkg_prc_key_ext>"
				+lmrOBJ.getPrc_key()
				+ "</ixt_pkg_prc_key_ext>" 
				+ "</AffiliationTermObject></AffiliationTermObjects></ns:oNode></ns:InsertFacadeObject></soapenv:Body></soapenv:Envelope>";
		return SoapOperation.callWebService(submitTerm, "InsertFacadeObject");
	}
	
	/**
	 * Fetches the affiliation saved under newIndIxoKey so insertIndIxoObj can read the
	 * work-location and employer keys the server added.
	 */
	private String getIndObj() {

		String webServiceCall = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\"><soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"
				+ authToken
				+ "</Token></AuthorizationToken></soapenv:Header><soapenv:Body><ns:GetFacadeObject><ns:szObjectName>IndividualAffiliation</ns:szObjectName><ns:szObjectKey>"
				+ newIndIxoKey
				+ "</ns:szObjectKey></ns:GetFacadeObject></soapenv:Body></soapenv:Envelope>";
		return SoapOperation.callWebService(webServiceCall,
				"GetFacadeObject");

	}
	
	//Submits an OrganizationAffiliation object for the work location.
	private void addWorklocationObj(){	
		String submitObj = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\"><soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"+authToken+"</Token></AuthorizationToken></soapenv:Header><soapenv:Body><ns:InsertFacadeObject><ns:szObjectName>OrganizationAffiliation</ns:szObjectName><ns:oNode><OrganizationAffiliationObjects><OrganizationAffiliationObject><ixo_rlt_code>CLASSROOM TEACHER</ixo_rlt_code><ixo_ind_cst_key>"+lmrOBJ.getCstKey()+"</ixo_ind_cst_key><ixo_org_cst_key>"+lmrOBJ.getWLOrgcstKey()+"</ixo_org_cst_key><ind_cst_key>"+lmrOBJ.getCstKey()+"</ind_cst_key><ind_first_name>"+escapeXml(lmrOBJ.getFirstName())+"</ind_first_name><ind_last_name>"+escapeXml(lmrOBJ.getLastName())+"</ind_last_name><ind_cst_key_ext>"+lmrOBJ.getCstKey()+"</ind_cst_key_ext><org_cst_key>"+lmrOBJ.getWLOrgcstKey()+"</org_cst_key><org_name>"+escapeXml(lmrOBJ.getWLOrgName())+"</org_name><org_ogt_code>EMPLOYER</org_ogt_code><org_cst_key_ext>"+lmrOBJ.getWLOrgcstKey()+"</org_cst_key_ext><cst_key>"+lmrOBJ.getCstKey().toUpperCase()+"</cst_key><cst_key_ext>"+lmrOBJ.getCstKey()+"</cst_key_ext></OrganizationAffiliationObject></OrganizationAffiliationObjects></ns:oNode></ns:InsertFacadeObject></soapenv:Body></soapenv:Envelope>";
		String responce = SoapOperation.callWebService(submitObj, "InsertFacadeObject");
		Log.d("Add Org ", responce);
		
	}
/**
 * Sends the edited first and last names, escaped, as an update of the Individual object keyed by
 * the member key, and returns the raw reply for updateIndividualTask to judge.
 */
public String updateIndividual(String token){
		
		
		String xml ="<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\"><soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>"+token+"</Token></AuthorizationToken></soapenv:Header><soapenv:Body> <ns:UpdateFacadeObject><ns:szObjectName>Individual</ns:szObjectName><ns:szObjectKey>"+lmrOBJ.getCstKey()+"</ns:szObjectKey><ns:oNode><IndividualObjects><IndividualObject><ind_first_name>"+escapeXml(lmrOBJ.getFirstName())+"</ind_first_name><ind_last_name>"+escapeXml(lmrOBJ.getLastName())+"</ind_last_name></IndividualObject></IndividualObjects></ns:oNode></ns:UpdateFacadeObject></soapenv:Body></soapenv:Envelope>";
		String result = SoapOperation.callWebService(xml, "UpdateFacadeObject");
		
		return result; 
	}

}
