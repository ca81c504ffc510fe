/*
 * Runs a three-step wizard that edits one member's record and then sends each change to a SOAP
 * back end. Step one covers name, home address, email and phone; step two covers membership type,
 * work location, category and opt-out; step three is a review screen with a terms agreement.
 * onCreate loads cached lookup data and starts GetIndividualLMR, whose parsed model
 * lmrMembershipObj and its insert/edited flags drive every later step. The shared counter field
 * tracks the visible step, and validators roll it back on failure. PostLMRData runs
 * submitEditLMRData on a background thread, and most calls store the refreshed auth token from
 * their response on the application object before the next call.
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
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.briritia.util.CTAMobileActivityLogObj;
import com.briritia.util.EditLMRMembershipModel;
import com.briritia.util.IndivisualXmlPullParser;
import com.briritia.util.MemAuthenticationResponce;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParserException;

public class EditLmrMembership extends Activity{
	/**
	 * Model parsed from the load response. It stays null until GetIndividualLMR succeeds, and
	 * almost every method dereferences it unchecked, so the wizard screens and submit calls must
	 * only run after a successful load.
	 */
	EditLMRMembershipModel lmrMembershipObj = null;
	/**
	 * Section containers filled by setVizardScr1; llViewContainer is emptied and refilled each
	 * time a wizard step is shown, and llContactInfo is visible only on step one.
	 */
	LinearLayout addressContainer,phoneContainer,emailContainer,llContactInfo,llViewContainer;
	View addressView,emailView,phoneView;
	Button btnNext,btnVizBack,btnVizCanel;
	LayoutInflater inflater;
	/**
	 * Form fields re-bound by each setVizardScr* call. Because they stay as fields after their
	 * views leave the screen, later steps and submit methods can still read values typed on
	 * earlier steps, such as edtName in updateIndIxoObj.
	 */
	EditText memFirstName,memLastName,edt_adds1,edt_adds2,edt_city,edt_zip,edtEmail,edtPhoneNumber,edtName;
	Spinner spnState,spnOrganization;
	CheckBox chkAddressPrimary,chkEmailPrimary,chkPhonePrimary,chkOptOut,chkTerm;
	/**
	 * rltCategoryArrayList is the list bound to the category spinner and is cleared and refilled
	 * in place; rltCategoryArrayListActual points at the full category list from the cached lookup
	 * object.
	 */
	ArrayList<TypesValues.CategoryCombine> rltCategoryArrayList,rltCategoryArrayListActual;
	/**
	 * Replaced in onCreate by the object deserialized from the cache file; if reading fails it
	 * stays this freshly built default, and step two then reads categories from it.
	 */
	TypesValues typeValObj = new TypesValues();
	/**
	 * Work location picked in step two. The "Select Work Location" placeholder is stored as empty
	 * name and key, so empty strings mean nothing chosen, while null means the spinner never
	 * reported a selection.
	 */
	TempWorkLocation tempWorkLocationObj;
	WorklocationLookUpData worklocationLookUpDataObj;
	/**
	 * Cross-reference keys for the member's phone, address and email. They are set to "" when no
	 * record existed at load, replaced by the keys that insert responses return, and sent together
	 * in updateNewIndIXOObj.
	 */
	String strCphkey,strCxakey;
	String strEmlkey;
	/**
	 * Values returned by the address-verification service in checkAddress;
	 * CheckAddress.onPostExecute compares them with what was typed and can copy them into the
	 * form.
	 */
	String deliveryAddress1,deliveryAddress2,preferredCityName,veriZipcode,veriState;
	ArrayList<TypesValues.AddressTypeValues> arrayAddsTypeValue;
	ArrayList<TypesValues.StateValues> stateArraylist;
	/**
	 * Key sent with every verification request; read from the first entry of the cached license
	 * list in setVizardScr1, so it is null if that read failed.
	 */
	String liceseKey;
	/**
	 * Per-field results of comparing typed address parts with the verified ones; all five must be
	 * true for the address to be accepted without a prompt.
	 */
	boolean addsLine1Flag,addsLine2Flag,cityFlag,stateFlag,zipFlag;
	
	/**
	 * Index of the step on screen: 0 is contact info, 1 is membership, 2 is review. Next
	 * increments it before validating, so a value of 1, 2 or 3 names the step being checked;
	 * validators decrement it or reset it to 0 on failure so the next press retries the same step.
	 */
	int counter =0;
	
	/**
	 * True means the section is collapsed. Header taps toggle these, and closeViews resets
	 * whichever one is false.
	 */
	boolean addressFlag = true;
	boolean emailFlag = true;
	boolean phoneFlag = true;
	/**
	 * Keeps the opt-out checkbox state across rebuilds of step two, because that screen is
	 * inflated anew on every visit; updateIndIxoObj sends it as "1" or "0".
	 */
	boolean optOutFlag = false;
	
	/**
	 * Set by validateDataScr1 when that section's required field is blank, so the next
	 * setVizardScr1 opens it; setVizardScr1 clears the flag after use.
	 */
	boolean tempAddressFlag = false;
	boolean tempEmailFlag = false;
	boolean tempPhoneFlag = false;
	
	/**
	 * Affiliation key passed in the launching intent; it is the only parameter of the load request
	 * in getData.
	 */
	String ixoKey = null;
	/**
	 * Working copy of the session token. Some methods re-read it from the application object
	 * first, while others use the value left by the previous call.
	 */
	String authToken = null;
	/**
	 * Values captured from the form at the last step-one validation. setVizardScr1 prefers them
	 * over the model when rebuilding, so typed but unsaved text survives going back and forth.
	 */
	String indFirestName= null;
	String indLastName = null; 
	String addsType = null; 
	String addsLine1 = null; 
	String addsLine2 = null; 
	String addsCity = null; 
	String addsZipCode = null; 
	String addsState = null; 
	String emailType = null; 
	String emailAds = null; 
	String phoneType = null; 
	/**
	 * Lookup keys of the chosen phone and address types, set only by the spinner listeners; the
	 * phone and address requests send these keys rather than the type names.
	 */
	String phoneTypeKey = null,addressTypeKey = null; 
	String phoneNo = null; 
	/**
	 * Role picked on step two, seeded from the model's role at load so validateDataScr2 sees no
	 * change unless the spinner moves.
	 */
	String memberShipType = null; 
	String workLocation = null;
	/**
	 * updateIxoObj and insertIxoObject hold the same slice of the work-location affiliation
	 * response; individualAffiliationObjForWorkLocation holds the whole response, which
	 * insertWorklocationObj cuts apart.
	 */
	String updateIxoObj = null;
	String insertIxoObject = null;
	String individualAffiliationObjForWorkLocation = null;
	String newIxoKey = null;
	String individualAffiliationTermObj = null;
	/**
	 * Work-location org key and its extension key as loaded, sent to the server as the "existing"
	 * values in updateIndIxoObj so it can tell what is being replaced.
	 */
	String oldWLOrgKey = null;
	String oldWLOrgKeyExt = null;
	String tempAdsType = null;
	
	
	/**
	 * Wires the three wizard buttons and starts the initial load. The launching intent must carry
	 * extras with the affiliation key, since getExtras() result is used without a null check.
	 */
	public void onCreate(Bundle savedIntanceState){
		super.onCreate(savedIntanceState);
		setContentView(R.layout.edit_lmr_layout);
		Bundle extras = getIntent().getExtras();
		tempWorkLocationObj = new TempWorkLocation();
		ixoKey = extras.getString("IxoKey"); 
		
        // Token comes from the application object, which every web call below refreshes after a
        // response.
        authToken = ((ApplicattionStaffCaddie)this.getApplication()).getToken();
        
		llViewContainer = (LinearLayout)findViewById(R.id.llViewContainer);
		TextView screenNameTextView = (TextView)findViewById(R.id.txtHeaderName);
		btnVizBack = (Button)findViewById(R.id.btnVizBack);
		btnNext = (Button)findViewById(R.id.btnVizNext);
		btnVizCanel = (Button)findViewById(R.id.btnVizCancel);
		screenNameTextView.setText("MEMBERSHIP EDIT");
		llContactInfo = (LinearLayout)findViewById(R.id.llContactInfo);
		
		//Home button implementation
		ImageView btnBAck = (ImageView)findViewById(R.id.btnBack);
		btnBAck.setOnClickListener(new BackHomeButtonHandler(btnBAck, getApplicationContext(),this));
		ImageButton btnHomePage = (ImageButton)findViewById(R.id.home_button);
		btnHomePage.setOnClickListener(new BackHomeButtonHandler(btnHomePage,this,this));
		
		
		// Deserializes the cached lookup object (address, phone, state and category lists, license
		// keys). Any failure is only printed, which leaves the default object in typeValObj.
		try {		
			
			//To open a saved object
			File customerFile = new File(this.getApplicationContext().getFilesDir().toString() + "/typesValues/" +"typesVal.txt");
			
			FileInputStream fis = new FileInputStream(customerFile);
			ObjectInputStream is = new ObjectInputStream(fis);
			typeValObj = (TypesValues) is.readObject();
			is.close();
			
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		// Next handler. The counter is raised before dispatch: 1 validates step one, 2 validates
		// step two, 3 validates the review screen. A failed step-one check resets counter to 0
		// synchronously, so the check below rebuilds screen one and reopens any section that
		// validation flagged.
		btnNext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				counter++;
				if(counter==0){
					setVizardScr1();
				}else if(counter==1){
					validateDataScr1();
					if(counter == 0){
						setVizardScr1();
					}
				}else if(counter==2){
					validateDataScr2();
				}else if(counter==3){
					validateDataScr3();
				}
			}
		});
		
		// Back handler. It lowers the counter first and then shows the step for the new value:
		// from review (2) to 1 shows membership, from membership (1) to 0 shows contact info, and
		// -1 closes the activity.
		btnVizBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				counter--;
				if(counter==-1){
					EditLmrMembership.this.finish();
				}else if(counter==0){
					setVizardScr1();
				}else if(counter==1){
					setVizardScr2();
				}else if(counter==2){
					setVizardScr3();
				}
			}
		});
		
		// Cancel leaves without sending anything; all changes live only in memory until
		// submitEditLMRData runs.
		btnVizCanel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				EditLmrMembership.this.finish();
			}
		});
		
		// The first screen is built only when this load finishes, because setVizardScr1 needs the
		// parsed model.
		new GetIndividualLMR().execute();
	}

	/**
	 * Loads the member's wizard data on a background thread behind a non-cancelable spinner, then
	 * decides for each contact item whether a later submit inserts a new record or edits the
	 * existing one.
	 */
	public class GetIndividualLMR extends AsyncTask<Void,Void,String>{
		ProgressDialog proBar1;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar1 = new ProgressDialog(EditLmrMembership.this);
			proBar1.setMessage("Loading .....");
			proBar1.setMax(100);
			proBar1.setCancelable(false);
			proBar1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar1.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// getData blocks on the network, which is why it runs in doInBackground rather than on
			// the main thread.
			String respnceGetData = getData();
			System.out.println("Responce " +respnceGetData);
			return respnceGetData;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar1.dismiss();
			// A null or empty response ends the activity with a toast, because none of the screens
			// can be built without the model.
			if(result!=null && !result.equals("")){
			//token
				String token = new XMLParser().getAuthToken(result);
				if (token!=null) {
					((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).setToken(token);
				}
			IndivisualXmlPullParser parserObj = new IndivisualXmlPullParser();
				
				try {
					// A parse exception is only printed and leaves lmrMembershipObj null; the
					// block below then builds no screen, so the spinner closes on an empty layout.
					lmrMembershipObj = parserObj.newLMRMembershipParser(result);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			
			if (lmrMembershipObj!=null) {
				// The address counts as new only when both the cross-reference key and the address
				// key are missing. New mode clears the edited flag and sets strCxakey to "" so
				// updateNewIndIXOObj sends an empty value instead of null.
				if (lmrMembershipObj.getLmrAddressValues().getCxa_key()==null && lmrMembershipObj.getLmrAddressValues().getAdr_key()==null)
				{
					lmrMembershipObj.getLmrAddressValues().setAddressInsert(true);
					lmrMembershipObj.getLmrAddressValues().setAddressEdited(false);
					strCxakey = "";
				}else{
					addsType = lmrMembershipObj.getLmrAddressValues().getAddress_type();
					addsState = lmrMembershipObj.getLmrAddressValues().getAddressState();
					lmrMembershipObj.getLmrAddressValues().setAddressInsert(false);
					strCxakey = lmrMembershipObj.getLmrAddressValues().getCxa_key();
				}
				// Email existence is judged by eml_key alone; an existing email seeds emailType so
				// the type spinner and the change check start from the stored type.
				if (lmrMembershipObj.getLmrEmailValues().getEml_key()!=null) {
					emailType = lmrMembershipObj.getLmrEmailValues().getEmail_type();
					lmrMembershipObj.getLmrEmailValues().setEmailInsert(false);
					strEmlkey = lmrMembershipObj.getLmrEmailValues().getEml_key();
				}else{
					lmrMembershipObj.getLmrEmailValues().setEmailInsert(true);
					lmrMembershipObj.getLmrEmailValues().setEmailEdited(false);
					strEmlkey = "";
				}
				// Phone follows the address rule: new only when both the cross-reference key and
				// the phone key are null.
				if(lmrMembershipObj.getLmrPhoneValues().getCph_key()==null && lmrMembershipObj.getLmrPhoneValues().getPhn_key()==null){
					lmrMembershipObj.getLmrPhoneValues().setPhoneInsert(true);
					lmrMembershipObj.getLmrPhoneValues().setPhoneEdited(false);
					strCphkey = "";
				}else{
					phoneType = lmrMembershipObj.getLmrPhoneValues().getType();
					lmrMembershipObj.getLmrPhoneValues().setPhoneInsert(false);
					strCphkey = lmrMembershipObj.getLmrPhoneValues().getCph_key();
				}
				
				// A work location counts as present only when both its name and org key were
				// loaded. The old key and extension key are kept for the update call, and
				// WorkLocationInsert records which path updateWorklocation would take.
				if(lmrMembershipObj.getWLOrgName()!= null && lmrMembershipObj.getWLOrgcstKey()!=null){
					workLocation = lmrMembershipObj.getWLOrgName();
					oldWLOrgKey = lmrMembershipObj.getWLOrgcstKey();
					oldWLOrgKeyExt = lmrMembershipObj.getIxo_work_location_ixo_key_ext();
					lmrMembershipObj.setWorkLocationInsert(false);
				}else{
					lmrMembershipObj.setWorkLocationInsert(true);
				}
				memberShipType = lmrMembershipObj.getRole();
				// Builds screen one only if the user is still on it; with counter at 0 this is the
				// first display after loading.
				if (counter==0) {
					setVizardScr1();
				}
			}
			}else{
				
				// A duration of 0 is Toast.LENGTH_SHORT.
				Toast.makeText(getApplicationContext(), "Error in getting the data. Please try again..", 0).show();
				finish();
			}
				
		}
	}
	
//Submit all information
	protected void submitEditLMRData(){
		if (lmrMembershipObj.isNameEdited()) {
			updateIndividualTask();
		}
		
		// New contact records are always sent; existing ones only when validateDataScr1 found a
		// difference.
		if (lmrMembershipObj.getLmrAddressValues().isAddressEdited() || lmrMembershipObj.getLmrAddressValues().isAddressInsert()) {
			addAddressTask();
		}
		
		if (lmrMembershipObj.getLmrEmailValues().isEmailEdited() || lmrMembershipObj.getLmrEmailValues().isEmailInsert()) {
			addEmailTask();
		}
		
		if (lmrMembershipObj.getLmrPhoneValues().isPhoneEdited() || lmrMembershipObj.getLmrPhoneValues().isPhoneInsert()) {
			addPhoneTask();
		}
		
		
		// updateIndIxoObj also sends category keys, opt-out and the signed name, so it runs
		// whenever the role or location changed or no location existed at load.
		if (lmrMembershipObj.isMembershipTypeEdited() || lmrMembershipObj.isWorklocationEdited() || lmrMembershipObj.isWorkLocationInsert()) {
			updateIndIxoObj();
		}
	}
	
	// Validating fields in third screen
	protected void validateDataScr3() {
		if (lmrMembershipObj.getRole().equalsIgnoreCase("Active Member")) {
			if (!chkTerm.isChecked()) {
				Toast.makeText(this, "Please accept terms and conditions.", Toast.LENGTH_SHORT).show();
				counter--;
			}else if (edtName.getText().toString().trim().length()==0) {
				Toast.makeText(this, "Please enter the name.", Toast.LENGTH_SHORT).show();
				counter--;
			}else
				new PostLMRData().execute();
		}else if(lmrMembershipObj.getRole().equalsIgnoreCase("Non-Member")) {
			new PostLMRData().execute();
		}
	}
	
	/**
	 * Submits all changes behind a blocking spinner. doInBackground always returns null, so
	 * onPostExecute opens the member profile and closes this screen without looking at the outcome
	 * of the individual calls.
	 */
	class PostLMRData extends AsyncTask<Void, Void, String>{
		ProgressDialog proBar;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(EditLmrMembership.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			submitEditLMRData();
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar.dismiss();
			startActivity(new Intent(EditLmrMembership.this, MemberProfile.class));
			EditLmrMembership.this.finish();
			}
	}
	
//	Validating the seconds screen information
	protected void validateDataScr2(){
		// The role comparison ignores case, so the spinner's "ACTIVE MEMBER" matches a stored
		// "Active Member" and is not counted as an edit.
		if (!lmrMembershipObj.getRole().equalsIgnoreCase(memberShipType)) {
			lmrMembershipObj.setRole(memberShipType);
			lmrMembershipObj.setMembershipTypeEdited(true);
		}else{
			lmrMembershipObj.setMembershipTypeEdited(false);
		}
		if ((tempWorkLocationObj.getOrgKey() != null && !tempWorkLocationObj.getOrgKey().equalsIgnoreCase("") && tempWorkLocationObj.getWlName() != null && !tempWorkLocationObj.getWlName().equalsIgnoreCase("")) || lmrMembershipObj.getRole().equalsIgnoreCase("Non-Member")) {
			// Only a location that existed at load can be "edited"; a newly added one is handled
			// through the WorkLocationInsert flag instead.
			if (!lmrMembershipObj.isWorkLocationInsert()) {
				if(!lmrMembershipObj.getWLOrgName().equalsIgnoreCase(tempWorkLocationObj.getWlName())){
					lmrMembershipObj.setWLOrgName(workLocation);
					lmrMembershipObj.setWorklocationEdited(true);
				}else{
					lmrMembershipObj.setWorklocationEdited(false);
				}
			}
			// These four getters must not return null here; the category listener on step two
			// always writes strings, either real keys or "".
			if(lmrMembershipObj.getCategory().equalsIgnoreCase("") && lmrMembershipObj.getNeaKey().equalsIgnoreCase("") &&
					lmrMembershipObj.getCtaKey().equalsIgnoreCase("") && lmrMembershipObj.getLeaKey().equalsIgnoreCase("")){
				Toast.makeText(this, "Please select the Category.", Toast.LENGTH_SHORT).show();
				counter--;
			}else
				setVizardScr3();
		}else{
		Toast.makeText(this, "Please select the Work Location.", Toast.LENGTH_SHORT).show();
		counter--;
		}
	}
	
	
	/**
	 * Copies the accepted address and the primary checkbox into the model, where addAddressTask
	 * and the review screen read them. Type and state come from the spinner listeners rather than
	 * from the text fields. Called only after verification passes or the user chooses to keep the
	 * typed address.
	 */
	private void setAddressValues() {
		lmrMembershipObj.getLmrAddressValues().setAddress1(addsLine1);
		lmrMembershipObj.getLmrAddressValues().setAddress2(addsLine2);
		lmrMembershipObj.getLmrAddressValues().setAddressCity(addsCity);
		lmrMembershipObj.getLmrAddressValues().setAddressZip(addsZipCode);
		lmrMembershipObj.getLmrAddressValues().setAddressState(addsState);
		lmrMembershipObj.getLmrAddressValues().setAddress_type(addsType);
		lmrMembershipObj.getLmrAddressValues().setAddress_primaryFlag(chkAddressPrimary.isChecked() ? 1 : 0);
	}

	// Validating fields in first screen
	protected void validateDataScr1() {
		indFirestName = memFirstName.getText().toString();
		indLastName = memLastName.getText().toString();
		
		// getText().toString() does not return null, so in practice only the blank check matters;
		// a whitespace-only name such as "  " fails.
		if(indFirestName == null || indFirestName.trim().length()==0){
			dialogFunction("Please enter First name...");
			counter = 0;
		}else if(indLastName == null || indLastName.trim().length()==0){
			dialogFunction("Please enter Last name...");
			counter = 0;
		}else{
			// The raw, untrimmed text is captured here; CheckAddress trims before comparing with
			// the verified address.
			addsLine1 = edt_adds1.getText().toString();
			addsLine2 = edt_adds2.getText().toString();
			addsCity = edt_city.getText().toString();
			addsZipCode = edt_zip.getText().toString();

			emailAds = edtEmail.getText().toString();
			phoneNo = edtPhoneNumber.getText().toString();
			
			lmrMembershipObj.new LMRAddressValues();
			// These start as fresh objects and are then replaced by clones of the current values;
			// if cloning fails they remain fresh objects and are still filled in below.
			EditLMRMembershipModel.LMREmailValues emailCloneValue = lmrMembershipObj.new LMREmailValues();
			EditLMRMembershipModel.LMRPhoneValues phoneCloneValue = lmrMembershipObj.new LMRPhoneValues();
			try {
				EditLMRMembershipModel.LMRAddressValues addresCloneValue = (EditLMRMembershipModel.LMRAddressValues) lmrMembershipObj.getLmrAddressValues().clone();
				 emailCloneValue = (EditLMRMembershipModel.LMREmailValues) lmrMembershipObj.getLmrEmailValues().clone();
				 phoneCloneValue = (EditLMRMembershipModel.LMRPhoneValues) lmrMembershipObj.getLmrPhoneValues().clone();
				
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			
			// Names are compared ignoring case, so editing "anna" to "Anna" is not flagged and no
			// name update is sent.
			if (!lmrMembershipObj.getFirstName().equalsIgnoreCase(indFirestName) || !lmrMembershipObj.getLastName().equalsIgnoreCase(indLastName)) {
				lmrMembershipObj.setFirstName(indFirestName);
				lmrMembershipObj.setLastName(indLastName);
				lmrMembershipObj.setNameEdited(true);
			}else{
				lmrMembershipObj.setNameEdited(false);
			}
			
			// Only one section is flagged per attempt, in the order address, email, phone, so a
			// form missing both email and phone opens the email section first.
			if (addsLine1==null || addsLine1.equals("") || addsCity==null || addsCity.equals("") || addsZipCode==null || addsZipCode.equals("")) {
				Toast.makeText(getApplicationContext(), "Please Enter The Address Fields...", Toast.LENGTH_SHORT).show();
				tempAddressFlag = true;
				counter = 0;
			}else if (emailAds==null || emailAds.equals("")) {
				Toast.makeText(getApplicationContext(), "Please Enter The Email Fields...", Toast.LENGTH_SHORT).show();
				tempEmailFlag = true;
				counter = 0;
			}else if (phoneNo == null || phoneNo.equals("")) {
				Toast.makeText(getApplicationContext(), "Please Enter The Phone Fields...", Toast.LENGTH_SHORT).show();
				tempPhoneFlag = true;
				counter = 0;
			}else{ 
				// When all three items are new there is nothing to compare, so this block is
				// skipped and only the new-record block below runs.
				if (!(lmrMembershipObj.getLmrAddressValues().isAddressInsert() && lmrMembershipObj.getLmrEmailValues().isEmailInsert() && lmrMembershipObj.getLmrPhoneValues().isPhoneInsert())) {
					if (!lmrMembershipObj.getLmrAddressValues().isAddressInsert()) {

						if((lmrMembershipObj.getLmrAddressValues().getAddress_type().equals(addsType)) && (lmrMembershipObj.getLmrAddressValues().getAddress1()!=null && lmrMembershipObj.getLmrAddressValues().getAddress1().equals(addsLine1)) && (lmrMembershipObj.getLmrAddressValues().getAddressCity().equals(addsCity)) && (lmrMembershipObj.getLmrAddressValues().getAddressZip()!=null && lmrMembershipObj.getLmrAddressValues().getAddressZip().equals(addsZipCode)) && (lmrMembershipObj.getLmrAddressValues().getAddressState().equals(addsState))	){
							lmrMembershipObj.getLmrAddressValues().setAddressEdited(false);
						}else{
							lmrMembershipObj.getLmrAddressValues().setAddressEdited(true);
							
						}
					}
					
					if (!lmrMembershipObj.getLmrEmailValues().isEmailInsert()) {

						// A changed email first swaps the clone into the model and then flags it.
						// In both branches the clone then receives the typed type, address and
						// primary flag and becomes the model's email, so a primary-only change is
						// stored even though the email is not marked edited.
						if((lmrMembershipObj.getLmrEmailValues().getEmail_type().equals(emailType)) && (lmrMembershipObj.getLmrEmailValues().getEmail().equals(emailAds))){
							lmrMembershipObj.getLmrEmailValues().setEmailEdited(false);
						}else{
							lmrMembershipObj.setLmrEmailValues(emailCloneValue);
							lmrMembershipObj.getLmrEmailValues().setEmailEdited(true);
						}
						
						emailCloneValue.setEmail_type(emailType);
						emailCloneValue.setEmail(emailAds);
						if (chkEmailPrimary.isChecked()) {
							emailCloneValue.setEmailPrimaryFlag(1);
						}else
							emailCloneValue.setEmailPrimaryFlag(0);
						
						lmrMembershipObj.setLmrEmailValues(emailCloneValue);
					}
					
					if (!lmrMembershipObj.getLmrPhoneValues().isPhoneInsert()) {
						
						// Same pattern as email: the phone is flagged only when type or number
						// differ, but the clone with the current number, type and primary flag
						// always replaces the model's phone.
						if(lmrMembershipObj.getLmrPhoneValues().getType().equals(phoneType) && (lmrMembershipObj.getLmrPhoneValues().getPhone().equals(phoneNo))){
							lmrMembershipObj.getLmrPhoneValues().setPhoneEdited(false);
						}else
						{
							lmrMembershipObj.setLmrPhoneValues(phoneCloneValue);
							lmrMembershipObj.getLmrPhoneValues().setPhoneEdited(true);
						}
						
						phoneCloneValue.setType(phoneType);
						phoneCloneValue.setPhone(phoneNo);
						if (chkPhonePrimary.isChecked()) {
							phoneCloneValue.setPhonePrimaryFlag(1);
						}else
							phoneCloneValue.setPhonePrimaryFlag(0);
						
						lmrMembershipObj.setLmrPhoneValues(phoneCloneValue);
					}
				}
				// Records still marked new receive the typed values here. A new address is filled
				// in later, through setAddressValues, once verification has run.
				if (lmrMembershipObj.getLmrAddressValues().isAddressInsert() || lmrMembershipObj.getLmrEmailValues().isEmailInsert() || lmrMembershipObj.getLmrPhoneValues().isPhoneInsert()) {
					lmrMembershipObj.getLmrAddressValues().isAddressInsert();
					
					if (lmrMembershipObj.getLmrEmailValues().isEmailInsert()) {
						emailCloneValue.setEmail_type(emailType);
						emailCloneValue.setEmail(emailAds);
						if (chkEmailPrimary.isChecked()) {
							emailCloneValue.setEmailPrimaryFlag(1);
						}else
							emailCloneValue.setEmailPrimaryFlag(0);
						
						lmrMembershipObj.setLmrEmailValues(emailCloneValue);
					}
					
					if (lmrMembershipObj.getLmrPhoneValues().isPhoneInsert()) {
						phoneCloneValue.setType(phoneType);
						phoneCloneValue.setPhone(phoneNo);
						if (chkPhonePrimary.isChecked()) {
							phoneCloneValue.setPhonePrimaryFlag(1);
						}else
							phoneCloneValue.setPhonePrimaryFlag(0);
						
						lmrMembershipObj.setLmrPhoneValues(phoneCloneValue);
					}
				}
				// The verification call needs the network, so it runs in an AsyncTask whose result
				// decides whether step two is shown.
				new CheckAddress().execute();
			}
		}
	}
	
	/**
	 * Runs address verification and handles its three outcomes. If the service reports an error,
	 * the user can keep the typed address or cancel. If the service accepts the address and its
	 * corrected form matches what was typed, step two opens directly. If it accepts the address
	 * but suggests different values, the user is shown the suggestion.
	 */
	class CheckAddress extends AsyncTask<Void, Void, Boolean>{
		ProgressDialog proBar;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(EditLmrMembership.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			return checkAddress();
		}
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			proBar.dismiss();
			// checkAddress returns true when the service flagged an error or when no result
			// element was parsed.
			if (result) {
				final Dialog dialogSingleButton = new Dialog(EditLmrMembership.this);
				dialogSingleButton.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogSingleButton.setContentView(R.layout.address_not_found_dialog);
				dialogSingleButton.setCancelable(false);
				Button btnAddAddress,btnCancel;
				btnAddAddress = (Button)dialogSingleButton.findViewById(R.id.btnAddAddress);
				btnCancel = (Button)dialogSingleButton.findViewById(R.id.btnCancel);
				
				btnCancel.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialogSingleButton.dismiss();
						counter = 0;
					}
				});
				
				// Keeping an unverified address re-reads the text fields, saves them to the model
				// and moves on; counter is already 1, which matches step two.
				btnAddAddress.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialogSingleButton.dismiss();
						addsLine1 = edt_adds1.getText().toString();
						addsLine2 = edt_adds2.getText().toString();
						addsCity  = edt_city.getText().toString();
						addsZipCode = edt_zip.getText().toString();
						setAddressValues();
						setVizardScr2();
					}
				});
				dialogSingleButton.show();
			}else{
				// Parts are compared after trimming and ignoring case, so "12 main st " matches
				// "12 MAIN ST". The zip is compared untrimmed. equalsIgnoreCase against a null
				// verified value yields false, which sends the flow to the suggestion dialog.
				addsLine1Flag = addsLine1.trim().equalsIgnoreCase(deliveryAddress1);
				addsLine2Flag = addsLine2.trim().equalsIgnoreCase(deliveryAddress2);
				cityFlag = addsCity.trim().equalsIgnoreCase(preferredCityName);
				stateFlag = addsState.trim().equalsIgnoreCase(veriState);
				zipFlag = addsZipCode.equalsIgnoreCase(veriZipcode);
				
				// All five parts match, so the typed text is saved as entered and step two is
				// shown.
				if (addsLine1Flag && addsLine2Flag && cityFlag && stateFlag && zipFlag) {
					addsLine1 = edt_adds1.getText().toString();
					addsLine2 = edt_adds2.getText().toString();
					addsCity  = edt_city.getText().toString();
					addsZipCode = edt_zip.getText().toString();
					setAddressValues();
					setVizardScr2();
				}else{
					final Dialog addressDialog = new Dialog(EditLmrMembership.this);
					addressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					addressDialog.setContentView(R.layout.adds_verify_dialog_layout);
					addressDialog.setCancelable(false);
					
					Button btnAddress,btnCancel;
					
					TextView adds1,adds2,city,zip,state,country;
					adds1 = (TextView)addressDialog.findViewById(R.id.edt_adds1);
					adds2 = (TextView)addressDialog.findViewById(R.id.edt_adds2);
					city = (TextView)addressDialog.findViewById(R.id.edt_city);
					zip = (TextView)addressDialog.findViewById(R.id.edt_zip);
					state = (TextView)addressDialog.findViewById(R.id.spnState);
					country = (TextView)addressDialog.findViewById(R.id.spnCountry);
					
					btnAddress = (Button)addressDialog.findViewById(R.id.btnAddAddress);
					btnCancel = (Button)addressDialog.findViewById(R.id.btnCancel);
					
					adds1.setText(deliveryAddress1);
					if (deliveryAddress2!=null || deliveryAddress2.trim().length()>0) {
						adds2.setText(deliveryAddress2);
					}
					city.setText(preferredCityName);
					zip.setText(veriZipcode);
					state.setText(veriState);
					
					// Accepting the suggestion writes the verified values into the form in title
					// case and selects the matching state. Setting counter to 0 keeps the user on
					// step one, so the next Next press validates and verifies the corrected
					// address again.
					btnAddress.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							addressDialog.dismiss();
							edt_adds1.setText(toTitleCase(deliveryAddress1));
							if (deliveryAddress2!=null || deliveryAddress2.trim().length()>0) {
								edt_adds2.setText(toTitleCase(deliveryAddress2));
							}
							edt_city.setText(toTitleCase(preferredCityName));
							edt_zip.setText(veriZipcode);
							
							// The state is matched by name ignoring case; if no entry matches, the
							// spinner and addsState keep their previous values.
							for(int i =0;i<stateArraylist.size();i++){
								if(stateArraylist.get(i).getStateName().equalsIgnoreCase(veriState)){
									spnState.setSelection(i);
									addsState = stateArraylist.get(i).getStateName();
									break;
								}
							}
							counter = 0;
						}
					});
					
					// Cancel keeps step one on screen with the typed values, and the next Next
					// re-runs the whole validation.
					btnCancel.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							addressDialog.dismiss();
							counter = 0;
						}
					});
					addressDialog.show();
				}
			}
		}
	}
	
	// This method will set the first section of the data
	private void setVizardScr1() {
		btnVizBack.setVisibility(Button.GONE);
		btnVizCanel.setText("Cancel");
		btnNext.setText("Next");
		llContactInfo.setVisibility(View.VISIBLE);
		memFirstName = (EditText)findViewById(R.id.memFirstName);

		// Text typed on an earlier pass wins over the loaded name, so going back from step two
		// keeps unsaved edits.
		if (indFirestName != null) {
			memFirstName.setText(indFirestName);
		}else{
			memFirstName.setText(lmrMembershipObj.getFirstName());			
		}
		memLastName = (EditText)findViewById(R.id.memLastName);

		if(indLastName != null)
			memLastName.setText(indLastName);
		else
			memLastName.setText(lmrMembershipObj.getLastName());
		
		// Stored in a field because setVizardScr2 and setVizardScr3 inflate their views with it
		// and never create their own.
		inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		final ArrayList<TypesValues.PhoneTypeValues> arrayPhoneTypes = new ArrayList<TypesValues.PhoneTypeValues>();
		
		LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(5, 5, 0, 5);
		
		addressView = inflater.inflate(R.layout.profile_section, null);
		LinearLayout addressTitle = (LinearLayout)addressView.findViewById(R.id.llSectionName);
		addressTitle.setLayoutParams(params);
		addressContainer = (LinearLayout)addressView.findViewById(R.id.llContentList);
		final ImageView imgPlusMinusAddressHeader = (ImageView)addressView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusAddressHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		addressContainer.setVisibility(View.GONE);
		RelativeLayout addressSectionHeader = (RelativeLayout)addressView.findViewById(R.id.rlSectionHeader);
		TextView addressHeaderTitle = (TextView)addressView.findViewById(R.id.txtSectionHeader);
		addressHeaderTitle.setText("Address");
		
		emailView = inflater.inflate(R.layout.profile_section, null);
		emailContainer = (LinearLayout)emailView.findViewById(R.id.llContentList);
		LinearLayout emailTitle = (LinearLayout)emailView.findViewById(R.id.llSectionName);
		emailTitle.setLayoutParams(params);
		final ImageView imgPlusMinusEmailHeader = (ImageView)emailView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		emailContainer.setVisibility(View.GONE);
		RelativeLayout emailSectionHeader = (RelativeLayout)emailView.findViewById(R.id.rlSectionHeader);
		TextView emailHeader = (TextView)emailView.findViewById(R.id.txtSectionHeader);
		emailHeader.setText("Email");
		
		phoneView = inflater.inflate(R.layout.profile_section, null);
		phoneContainer = (LinearLayout)phoneView.findViewById(R.id.llContentList);
		LinearLayout phoneTitle = (LinearLayout)phoneView.findViewById(R.id.llSectionName);
		phoneTitle.setLayoutParams(params);
		final ImageView imgPlusMinusPhoneHeader = (ImageView)phoneView.findViewById(R.id.imgPlusMinusSectionHeader);
		imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		phoneContainer.setVisibility(View.GONE);
		RelativeLayout phoneSectionHeader = (RelativeLayout)phoneView.findViewById(R.id.rlSectionHeader);
		TextView phoneHeader = (TextView)phoneView.findViewById(R.id.txtSectionHeader);
		phoneHeader.setText("Phone");
		
		// Opens only the section that failed validation, then clears its flag so a later rebuild
		// starts collapsed.
		if(tempAddressFlag){
			imgPlusMinusAddressHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
			closeViews();
			addressContainer.setVisibility(View.VISIBLE);
			addressFlag = false;
			tempAddressFlag = false;
		}else if(tempEmailFlag){
			imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
			closeViews();
			emailContainer.setVisibility(View.VISIBLE);
			emailFlag = false;
			tempEmailFlag = false;
		}else if(tempPhoneFlag){
			imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
			closeViews();
			phoneContainer.setVisibility(View.VISIBLE);
			phoneFlag = false;
			tempPhoneFlag = false;
		}
		
		

		// Opening a section first collapses any other open one through closeViews, so only one
		// form is expanded at a time.
		addressSectionHeader.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TextView labelSectionName = (TextView)findViewById(R.id.sectionDeleteLabel);
				if (addressFlag) {
					imgPlusMinusAddressHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					closeViews();
					addressContainer.setVisibility(View.VISIBLE);
					addressFlag = false;
				}else {
					imgPlusMinusAddressHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					addressContainer.setVisibility(View.GONE);
					addressFlag = true;
				}
			}
		});
		
		final View addAddressView = inflater.inflate(R.layout.add_address, null);
		addressContainer.addView(addAddressView);
		Button btnAddAddress = (Button)addAddressView.findViewById(R.id.btnAddAddress);
		Button btnCancelAddress = (Button)addAddressView.findViewById(R.id.btnCancel);
		RelativeLayout rltLayoutAdds = (RelativeLayout)addAddressView.findViewById(R.id.llTop);
		final Spinner spnAddsType = (Spinner)addAddressView.findViewById(R.id.edtAddsType);
		Spinner spnCountry = (Spinner)addAddressView.findViewById(R.id.spnCountry);
		spnState = (Spinner)addAddressView.findViewById(R.id.spnState);
		
		spnCountry.setVisibility(View.GONE);
		
		edt_adds1 = (EditText)addAddressView.findViewById(R.id.edt_adds1);
		edt_adds2 = (EditText)addAddressView.findViewById(R.id.edt_adds2);
		edt_city = (EditText)addAddressView.findViewById(R.id.edt_city);
		edt_zip = (EditText)addAddressView.findViewById(R.id.edt_zip);
		chkAddressPrimary = (CheckBox)addAddressView.findViewById(R.id.edt_primary);

		// An existing address shows the model's stored values. A new one shows the strings
		// captured at the last validation, which are null on the first visit and give empty
		// fields.
		if (!lmrMembershipObj.getLmrAddressValues().isAddressInsert()) {
			edt_adds1.setText(lmrMembershipObj.getLmrAddressValues().getAddress1());
			edt_adds2.setText(lmrMembershipObj.getLmrAddressValues().getAddress2());
			edt_city.setText(lmrMembershipObj.getLmrAddressValues().getAddressCity());
			edt_zip.setText(lmrMembershipObj.getLmrAddressValues().getAddressZip());
			if (lmrMembershipObj.getLmrAddressValues().getAddress_primaryFlag()==1) {
				chkAddressPrimary.setChecked(true);
			}else
				chkAddressPrimary.setChecked(false);
		}else {
			edt_adds1.setText(addsLine1);
			edt_adds2.setText(addsLine2);
			edt_city.setText(addsCity);
			edt_zip.setText(addsZipCode);
			if (lmrMembershipObj.getLmrAddressValues().getAddress_primaryFlag()==1) {
				chkAddressPrimary.setChecked(true);
			}else
				chkAddressPrimary.setChecked(false);
		}
		
		rltLayoutAdds.setVisibility(View.GONE);
		btnAddAddress.setVisibility(View.GONE);
		btnCancelAddress.setVisibility(View.GONE);

		TypesValues typesValObj = new TypesValues();
		arrayAddsTypeValue = new ArrayList<TypesValues.AddressTypeValues>();
		stateArraylist = new ArrayList<TypesValues.StateValues>();
		
		// Reads the cached lookup file again for address types, states and the verification
		// license key. Only HOME address types are offered. A failure prints a message and leaves
		// the type and state lists empty.
		try {		
			
			//To open a saved object
			File customerFile = new File(this.getApplicationContext().getFilesDir().toString() + "/typesValues/" +"typesVal.txt");
			FileInputStream fis = new FileInputStream(customerFile);
			ObjectInputStream is = new ObjectInputStream(fis);
			typesValObj = (TypesValues) is.readObject();
			is.close();
			
			liceseKey = typesValObj.getArrayCdyneLicense().get(0).getCdyneLicenseKey();
			TypesValues.AddressTypeValues addsTypeObj = typesValObj.new AddressTypeValues();
			
			for (int i = 0; i < typesValObj.getArrayAddressTypeValues().size(); i++) {
				if (typesValObj.getArrayAddressTypeValues().get(i).getAddressType().equalsIgnoreCase("HOME")) {
					addsTypeObj = typesValObj.getArrayAddressTypeValues().get(i);
					arrayAddsTypeValue.add(addsTypeObj);
				}
			}
			
			stateArraylist = typesValObj.getArrayStateValues();
		} catch (Exception e) {
			System.out.println("<<<< I/o Exception >>>>>" +e.getMessage().toString());
		}
		
		MyAddsTypeAdapter addsTypeAdapter = new MyAddsTypeAdapter(this,arrayAddsTypeValue);
		spnAddsType.setAdapter(addsTypeAdapter);
		
		// Preselects the HOME entry; with a single entry this is position 0.
		for(int i =0;i<arrayAddsTypeValue.size();i++){
			if (arrayAddsTypeValue.get(i).getAddressType().equalsIgnoreCase("Home")){
				spnAddsType.setSelection(i);
			}
		}
		
		// Records both the type name and its key. The change check in validateDataScr1 compares
		// the name, while the address requests send the key.
		spnAddsType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				addsType = arrayAddsTypeValue.get(position).getAddressType();
				addressTypeKey = arrayAddsTypeValue.get(position).getADT_KEY();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				addsType = lmrMembershipObj.getLmrAddressValues().getAddress_type();
			}
		});
		
		// Restores the stored or previously chosen type when the address already exists or a type
		// has been picked.
		if (!lmrMembershipObj.getLmrAddressValues().isAddressInsert()|| addsType != null) {
			for(int i =0;i<arrayAddsTypeValue.size();i++){
				if (addsType.equals(arrayAddsTypeValue.get(i).getAddressType())){
					spnAddsType.setSelection(i);
				}
			}
		}
		
		final MyStateListAdapter stateAdpater = new MyStateListAdapter(this);
		spnState.setAdapter(stateAdpater);
		
		// A new address with no state chosen yet defaults to the "CA" entry; otherwise the loaded
		// or last chosen state is selected again.
		if (lmrMembershipObj.getLmrAddressValues().isAddressInsert() && addsState==null) {
			
			for(int i =0;i<stateArraylist.size();i++){
				if (stateArraylist.get(i).getStateName().equalsIgnoreCase("CA")){
					spnState.setSelection(i);
					break;
				}
			}
		}else{
			for(int i =0;i<stateArraylist.size();i++){
				if (addsState.equals(stateArraylist.get(i).getStateName())){
					spnState.setSelection(i);
					break;
				}
			}
		}
		// addsState feeds both the verification request and setAddressValues, so a state change
		// takes effect without any text field.
		spnState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				addsState = stateAdpater.getItem(position);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});

		emailSectionHeader.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (emailFlag) {
					imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					closeViews();
					emailFlag = false;
					emailContainer.setVisibility(View.VISIBLE);
				}else {
					imgPlusMinusEmailHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					emailContainer.setVisibility(View.GONE);
					emailFlag = true;
				}
			}
		});
		
		View addEmailView = inflater.inflate(R.layout.add_email, null);
		emailContainer.addView(addEmailView);
		Button btnAddEmail = (Button)addEmailView.findViewById(R.id.btnAddEmail);
		Button btnCancelEmail = (Button)addEmailView.findViewById(R.id.btnCancel);
		RelativeLayout rltLayoutEmail = (RelativeLayout)addEmailView.findViewById(R.id.llTop);
		Spinner spnEmailType = (Spinner)addEmailView.findViewById(R.id.spinnerEmailType);
		edtEmail = (EditText)addEmailView.findViewById(R.id.edtEmail);
		chkEmailPrimary = (CheckBox)addEmailView.findViewById(R.id.chkBoxPrimary);

		// Same fill rule as the address: model values for an existing email, and the last captured
		// text for a new one.
		if (!lmrMembershipObj.getLmrEmailValues().isEmailInsert()) {
			edtEmail.setText(lmrMembershipObj.getLmrEmailValues().getEmail());

			if (lmrMembershipObj.getLmrEmailValues().getEmailPrimaryFlag()==1) {
				chkEmailPrimary.setChecked(true);
			}else
				chkEmailPrimary.setChecked(false);
		}else {
			if (lmrMembershipObj.getLmrEmailValues().getEmailPrimaryFlag()==1) {
				chkEmailPrimary.setChecked(true);
			}else
				chkEmailPrimary.setChecked(false);

			edtEmail.setText(emailAds);
		}

		rltLayoutEmail.setVisibility(View.GONE);
		btnAddEmail.setVisibility(View.GONE);
		btnCancelEmail.setVisibility(View.GONE);
		
		// Only one email type is offered, so emailType becomes "HOME" once the spinner reports its
		// selection.
		ArrayList<String> emailTypeList = new ArrayList<String>();
		emailTypeList.add(0,"HOME");
		final SingleItemListAdapter catAdapter = new SingleItemListAdapter(this, emailTypeList);
		spnEmailType.setAdapter(catAdapter);
		spnEmailType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				emailType = catAdapter.getItem(position).toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				emailType = lmrMembershipObj.getLmrEmailValues().getEmail_type();
			}
		});
		
		// A new email with no type yet selects HOME; otherwise the type loaded or chosen before is
		// selected again.
		if (lmrMembershipObj.getLmrEmailValues().isEmailInsert() && emailType==null) {
			for(int i =0;i<emailTypeList.size();i++){
				if(emailTypeList.get(i).equalsIgnoreCase("HOME")){
					spnEmailType.setSelection(i);
					break;
				}
			}
		}else{
			for(int i =0;i<emailTypeList.size();i++){
				if(emailType.equalsIgnoreCase(emailTypeList.get(i))){
					spnEmailType.setSelection(i);
					break;
				}
			}
		}
		
		
		phoneSectionHeader.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (phoneFlag) {
					imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(R.drawable.minus_red));
					closeViews();
					phoneFlag = false;
					phoneContainer.setVisibility(View.VISIBLE);
				}else {
					imgPlusMinusPhoneHeader.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
					phoneContainer.setVisibility(android.widget.LinearLayout.GONE);
					phoneFlag = true;
				}
			}
		});
		
		View addPhoneView = inflater.inflate(R.layout.add_phone, null);
		phoneContainer.addView(addPhoneView);
		Button btnAddPhone = (Button)addPhoneView.findViewById(R.id.btnAddPhone);
		Button btnCancelPhone = (Button)addPhoneView.findViewById(R.id.btnCancel);
		RelativeLayout rltLayoutPhone = (RelativeLayout)addPhoneView.findViewById(R.id.llTop);
		Spinner spnPhoneType = (Spinner)addPhoneView.findViewById(R.id.Lvphone_type);
		edtPhoneNumber = (EditText)addPhoneView.findViewById(R.id.edtPhoneNumber);
		chkPhonePrimary = (CheckBox)addPhoneView.findViewById(R.id.edt_primary);
		
		// An existing phone shows the stored number. A new one shows the last typed number, if
		// any.
		if (!lmrMembershipObj.getLmrPhoneValues().isPhoneInsert()) {
			edtPhoneNumber.setText(lmrMembershipObj.getLmrPhoneValues().getPhone());
			if (lmrMembershipObj.getLmrPhoneValues().getPhonePrimaryFlag()==1) {
				chkPhonePrimary.setChecked(true);
			}else
				chkPhonePrimary.setChecked(false);
		}else {
			
			if (phoneNo!=null)
				edtPhoneNumber.setText(phoneNo);
			
			if (lmrMembershipObj.getLmrPhoneValues().getPhonePrimaryFlag()==1) {
				chkPhonePrimary.setChecked(true);
			}else
				chkPhonePrimary.setChecked(false);
		}
		
		typesValObj.new PhoneTypeValues();
		
		// Phone types are limited to HOME and CELL from the cached list, matched ignoring case, so
		// a cached "Cell" entry is also kept.
		for (int i = 0; i < typesValObj.getArrayPhoneTypeValues().size(); i++) {
			if (typesValObj.getArrayPhoneTypeValues().get(i).getPhoneType().equalsIgnoreCase("HOME") || typesValObj.getArrayPhoneTypeValues().get(i).getPhoneType().equalsIgnoreCase("CELL")) {
				arrayPhoneTypes.add(typesValObj.getArrayPhoneTypeValues().get(i));
			}
		}
		
		MyPhoneTypeAdapter spinnerPhoneTypeAdapter = new MyPhoneTypeAdapter(this,arrayPhoneTypes);
		spnPhoneType.setAdapter(spinnerPhoneTypeAdapter);
		// Sets both the type name, used by the change check, and its key, sent as the phone type
		// key in addPhoneTask.
		spnPhoneType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				phoneType = arrayPhoneTypes.get(position).getPhoneType();
				phoneTypeKey = arrayPhoneTypes.get(position).getPHT_KEY();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		// A new phone with no type chosen yet defaults to CELL; otherwise the earlier type is
		// selected again by name.
		if (lmrMembershipObj.getLmrPhoneValues().isPhoneInsert() && phoneType==null) {
			for (int i = 0; i < arrayPhoneTypes.size(); i++) {
				if (arrayPhoneTypes.get(i).getPhoneType().equalsIgnoreCase("CELL")) {
					spnPhoneType.setSelection(i);
					break;
				}
			}
		}else{
			for(int i =0;i < arrayPhoneTypes.size();i++){
				if(phoneType.equalsIgnoreCase(arrayPhoneTypes.get(i).getPhoneType())){
					spnPhoneType.setSelection(i);
					break;
				}
			}
		}
		
		rltLayoutPhone.setVisibility(View.GONE);
		btnAddPhone.setVisibility(View.GONE);
		btnCancelPhone.setVisibility(View.GONE);
		
		// Replaces whatever step was showing with the three freshly built sections, in the order
		// address, email, phone.
		llViewContainer.removeAllViews();
		llViewContainer.addView(addressView);
		llViewContainer.addView(emailView);
		llViewContainer.addView(phoneView);
	}
	
	/**
	 * Shows a one-button message box. The layout's first button is hidden, and the second,
	 * relabelled "Ok", closes it. The dialog is not shown while the activity is finishing, since a
	 * dialog cannot be attached to a window that is closing.
	 */
	void dialogFunction(String msg){
		final Dialog dialogSingleButton = new Dialog(this,R.style.ThemeDialogCustom);
		dialogSingleButton.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogSingleButton.setContentView(R.layout.dialog_box);
		dialogSingleButton.setCancelable(true);
		
		Button ok = (Button) dialogSingleButton.findViewById(R.id.dialog_ok);
		ok.setText("Ok");
		ok.setVisibility(Button.GONE);
		Button ok1 = (Button) dialogSingleButton.findViewById(R.id.dialog_cancel);
		ok1.setText("Ok");
		ok.requestFocus();
		TextView title = (TextView)dialogSingleButton.findViewById(R.id.title);
		TextView message = (TextView)dialogSingleButton.findViewById(R.id.message);
		message.setVisibility(TextView.VISIBLE);

		title.setText("Message");
		message.setText(msg);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialogSingleButton != null)
					dialogSingleButton.dismiss();
			}
		});
		
		ok1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (dialogSingleButton != null)
					dialogSingleButton.dismiss();
			}
		});
		if(!isFinishing())
			dialogSingleButton.show();
	}
	
	// This method will set the second section
	@SuppressWarnings("deprecation")
	void setVizardScr2(){
		btnVizBack.setVisibility(Button.VISIBLE);
		btnVizBack.setText("Back");
		btnNext.setText("Next");
		llContactInfo.setVisibility(View.GONE);
		llViewContainer.removeAllViews();
		
		View secondView = inflater.inflate(R.layout.edit_lmr_scr2, null);
		
		Spinner rltCode = (Spinner)secondView.findViewById(R.id.spnMembershipType);
		TextView txtLocal = (TextView)secondView.findViewById(R.id.localName);
		TextView txtEmployer = (TextView)secondView.findViewById(R.id.employerName);
		WebView webOptOut = (WebView)secondView.findViewById(R.id.webOptOut);
		final Spinner spinnerCatCombine = (Spinner)secondView.findViewById(R.id.spnCategoryCombine);
		String strOptOut = "<html><body><p>Designated portions of CTA dues are allocated to the Association for Better Citizenship (CTA/ABC) and to Independent Expenditures (IE) through which CTA provides financial support for education-related issues (CTA/ABC) and CTA-endorsed bipartisan candidates for local and state offices (CTA/ABC and IE). Please indicate if you choose not to allocate a portion of your dues to the CTA/ABC and the IE account and want all your dues to remain in the general fund.</p></body</html>";
		webOptOut.loadData(strOptOut, "text/html", "utf-8");
		
		spnOrganization = (Spinner)secondView.findViewById(R.id.spnWorkLocation);
		
		chkOptOut = (CheckBox)secondView.findViewById(R.id.chkOptOut);
		if (optOutFlag) {
			chkOptOut.setChecked(true);
		}else
			chkOptOut.setChecked(false);
		
		// The spinner list starts with only the placeholder. The real categories are added by the
		// role listener once the role spinner reports a selection.
		rltCategoryArrayListActual = new ArrayList<TypesValues.CategoryCombine>();
		rltCategoryArrayList = new ArrayList<TypesValues.CategoryCombine>();
		rltCategoryArrayList.clear();
		rltCategoryArrayListActual.clear();
		
		// This points at the cached list itself, so the filters below read from it but never
		// change it.
		rltCategoryArrayListActual = typeValObj.getArrayCategoryCombine();
		
		TypesValues.CategoryCombine typeCombineObj = typeValObj.new CategoryCombine();
		
		// The placeholder is recognised by its text in the category listener, which then stores
		// empty keys and so makes validateDataScr2 ask for a category.
		typeCombineObj.setCategory("Select Category");
		rltCategoryArrayList.add(0, typeCombineObj);
		
		RltCategoryAdapter rltCategoryAdapter = new RltCategoryAdapter(this, rltCategoryArrayList);
		spinnerCatCombine.setAdapter(rltCategoryAdapter);
		
		// Mirrors the checkbox into optOutFlag, which survives the screen being rebuilt and is
		// read by the review screen and updateIndIxoObj.
		chkOptOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (buttonView.isChecked()) {
					optOutFlag = true;
				}else
					optOutFlag = false;
			}
		});
		
		ArrayList<String> rltCodeArrayList = new ArrayList<String>();
		rltCodeArrayList.add(0,"ACTIVE MEMBER");
		rltCodeArrayList.add(1,"NON-MEMBER");
		
		final SingleItemListAdapter catAdapter = new SingleItemListAdapter(this, rltCodeArrayList);
		rltCode.setAdapter(catAdapter);
		// Every role change rebuilds the category list and switches the opt-out controls. Choosing
		// Active Member also opens the confirmation dialog each time it becomes the selection.
		rltCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				memberShipType = catAdapter.getItem(position).toString();
				if (memberShipType.equalsIgnoreCase("Active Member")) {
					showDialog();
				}
				
				if (memberShipType.equalsIgnoreCase("Active Member")) {
					// For Active Member, the CcaCategory flag picks the filter. "0" keeps entries
					// whose role code is Active Member. "1" keeps entries with sort order "1" or
					// "6", appended in list order. The placeholder is cleared in both cases, and
					// setAdapter is called again so the spinner redraws from the refilled list.
					if (lmrMembershipObj.getCcaCategory().equalsIgnoreCase("0")) {
						rltCategoryArrayList.clear();
						for (int j = 0; j < rltCategoryArrayListActual.size(); j++) {
							if (rltCategoryArrayListActual.get(j).getRlt_code().equalsIgnoreCase("Active Member")) {
								rltCategoryArrayList.add(rltCategoryArrayListActual.get(j));
							}
						}
						spinnerCatCombine.setAdapter(rltCategoryAdapter);
					}else if(lmrMembershipObj.getCcaCategory().equalsIgnoreCase("1")){
						rltCategoryArrayList.clear();
						for (int j = 0; j < rltCategoryArrayListActual.size(); j++) {
							if (rltCategoryArrayListActual.get(j).getSrt_order().equalsIgnoreCase("1")) {
								rltCategoryArrayList.add(rltCategoryArrayListActual.get(j));
							}else if(rltCategoryArrayListActual.get(j).getSrt_order().equalsIgnoreCase("6")){
								int index = rltCategoryArrayList.size();
								rltCategoryArrayList.add(index, rltCategoryArrayListActual.get(j));
							}
						}
						spinnerCatCombine.setAdapter(rltCategoryAdapter);
					}
				}else if(memberShipType.equalsIgnoreCase("NON-MEMBER")){
					rltCategoryArrayList.clear();
					rltCategoryArrayList.add(rltCategoryArrayListActual.get(rltCategoryArrayListActual.size()-1));
					spinnerCatCombine.setAdapter(rltCategoryAdapter);
				}
				
				// For a Non-Member, the opt-out is forced off and disabled; unchecking it fires
				// the check listener, so optOutFlag becomes false as well.
				if (memberShipType.equalsIgnoreCase("NON-MEMBER")) {
					chkOptOut.setClickable(false);
					chkOptOut.setChecked(false);
					chkOptOut.setBackgroundColor(Color.GRAY);
					chkOptOut.setEnabled(false);
					webOptOut.setBackgroundColor(Color.GRAY);
					webOptOut.setOnTouchListener(null);
				}else{
					chkOptOut.setClickable(true);
					chkOptOut.setEnabled(true);
					webOptOut.setBackgroundColor(Color.WHITE);
					// setBackground exists only from API 16, so older devices use the deprecated
					// setBackgroundDrawable.
					if (Build.VERSION.SDK_INT < 16) {
						chkOptOut.setBackgroundDrawable(ContextCompat.getDrawable(EditLmrMembership.this, R.drawable.blue_bg));
					}else{
						chkOptOut.setBackground(ContextCompat.getDrawable(EditLmrMembership.this, R.drawable.blue_bg));
					}
					// While a finger is down on the opt-out text, the parent is told not to
					// intercept touches, so the WebView scrolls instead of the page. Returning
					// false lets the WebView still handle the event.
					webOptOut.setOnTouchListener(new View.OnTouchListener() {
						
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if (v.getId()==R.id.webOptOut) {
								v.getParent().requestDisallowInterceptTouchEvent(true);
								int action = event.getAction();
								switch(action){
									case MotionEvent.ACTION_UP:
												v.getParent().requestDisallowInterceptTouchEvent(false);
												break;
								}
								}
							return false;
						}
					});
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			
			}
		});
		
		// Selects the stored role ignoring case; if none matches, the spinner stays on its first
		// entry, ACTIVE MEMBER.
		for (int i = 0; i < rltCodeArrayList.size(); i++) {
			if (lmrMembershipObj.getRole().equalsIgnoreCase(rltCodeArrayList.get(i))) {
				rltCode.setSelection(i);
				break;
			}
		}
		
		txtLocal.setText(lmrMembershipObj.getLOCALOrgName());
		txtEmployer.setText(lmrMembershipObj.getEMPLOYEROrgName());
		// The work-location spinner gets its adapter only when this download finishes, and it is
		// the download that restores the selection.
		new WorklocationLookUpDataDownloadTask().execute();
		// Copies the chosen category's keys into the model. The CCA key is kept only when
		// CcaCategory is "1", and the placeholder clears all five values.
		spinnerCatCombine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (!rltCategoryArrayList.get(position).getCategory().equalsIgnoreCase("Select Category")) {
					lmrMembershipObj.setNeaKey(rltCategoryArrayList.get(position).getNeaKey());
					lmrMembershipObj.setLeaKey(rltCategoryArrayList.get(position).getLeaKey());
					lmrMembershipObj.setCtaKey(rltCategoryArrayList.get(position).getCtaKey());
					lmrMembershipObj.setCategory(rltCategoryArrayList.get(position).getCategory());
					if (lmrMembershipObj != null && lmrMembershipObj.getCcaCategory() != null
							&& lmrMembershipObj.getCcaCategory().equalsIgnoreCase("1")) {
						lmrMembershipObj.setCcaKey(rltCategoryArrayList.get(position).getCcaKey());
					}else
						lmrMembershipObj.setCcaKey("");
					
				}else{
					lmrMembershipObj.setNeaKey("");
					lmrMembershipObj.setLeaKey("");
					lmrMembershipObj.setCtaKey("");
					lmrMembershipObj.setCategory("");
					lmrMembershipObj.setCcaKey("");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		llViewContainer.addView(secondView);
	}
	
	
	// This method will set the third screen for our changes
	void setVizardScr3(){
		
		btnNext.setText("Confirm");
		llViewContainer.removeAllViews();
		
		// When the location changed, the existing work-location affiliation is fetched now,
		// because the submit path that inserts a new location parses that response.
		if (lmrMembershipObj.isWorklocationEdited()) {
			new GetIndividualAffiliationObject().execute();
		}
		
		View thirdView = inflater.inflate(R.layout.edit_lmr_scr3, null);
		TextView txtName = (TextView)thirdView.findViewById(R.id.txtName);
		TextView txtHomeAds = (TextView)thirdView.findViewById(R.id.txtHomeAds);
		TextView txtHomePhone = (TextView)thirdView.findViewById(R.id.txtHomePhone);
		TextView txtHomeEmail = (TextView)thirdView.findViewById(R.id.txtHomeEmail);
		TextView txtMemType = (TextView)thirdView.findViewById(R.id.txtMemType);
		TextView txtLocal = (TextView)thirdView.findViewById(R.id.txtLocal);
		TextView txtEmployer = (TextView)thirdView.findViewById(R.id.txtEmployer);
		TextView txtWorkLocation = (TextView)thirdView.findViewById(R.id.txtWorkLocation);
		TextView txtOptOut = (TextView)thirdView.findViewById(R.id.txtOptOut);
		
		WebView webTerm = (WebView)thirdView.findViewById(R.id.webTerm);
		webTerm.getSettings().setJavaScriptEnabled(true);
		webTerm.setWebViewClient(new MyWebViewClient());
		chkTerm = (CheckBox)thirdView.findViewById(R.id.chkTerm);
		edtName = (EditText)thirdView.findViewById(R.id.edtName);
		
		// The signature field uses a font from the app's assets, so the asset must exist or
		// createFromAsset fails.
		Typeface customFont = Typeface.createFromAsset(getAssets(), "font/Rage Italic.ttf");
		edtName.setTypeface(customFont);
		
		// A Non-Member cannot accept terms or sign; validateDataScr3 skips both checks for that
		// role.
		if (lmrMembershipObj.getRole().equalsIgnoreCase("NON-MEMBER")) {
			webTerm.setBackgroundColor(Color.GRAY);
			chkTerm.setEnabled(false);
			chkTerm.setBackgroundColor(Color.GRAY);
			edtName.setEnabled(false);
			edtName.setBackgroundColor(Color.GRAY);
		}else{ 
			chkTerm.setEnabled(true);
			edtName.setEnabled(true);
			// Same touch handling as the opt-out text: the parent stops intercepting until the
			// finger lifts, so the terms text scrolls.
			webTerm.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (v.getId()==R.id.webTerm) {
						v.getParent().requestDisallowInterceptTouchEvent(true);
						int action = event.getAction();
						switch(action){
							case MotionEvent.ACTION_UP:
								v.getParent().requestDisallowInterceptTouchEvent(false);
								break;
						}

					}
					return false;
				}
			});
		}
		
		// The CcaCategory flag chooses between the four-association and the three-association
		// wording of the agreement.
		if (lmrMembershipObj.getCcaCategory().equalsIgnoreCase("1")) {
			String webTextTerm = "<html><body><p>YES, I want to join with my fellow employees and be a committed member of the Local Association, the California Teachers Association (CTA), Community College Association (CCA), and the National Education Association (NEA). "+
					"I hereby request and voluntarily accept membership in these associations and agree to abide by the Constitution and Bylaws of all four associations, "+
					"as they may be amended from time to time. I support the Local Association in its role as my exclusive representative in collective bargaining over wages, "+
					"hours, and other terms and conditions of employment.<br><br>I hereby (1) agree to pay annual dues uniformly required for membership in the Local, CTA, CCA, and NEA; and (2) request and "+
					"authorize my Employer to deduct from my pay in each pay period, and transmit to CTA or its designated agent, a pro rata portion of the annual dues required for membership "+
					"in the Local, CTA, CCA, and NEA, unless I pay dues by check. I fully understand that the dues required for membership in the four associations are subject to periodic "+
					"change by the associations' governing bodies and authorize dues payment on a continuing basis, and regardless of my membership status, unless my obligation to do so ends under "+
					"one of the circumstances below. This agreement to pay dues continues from year to year, regardless of my membership status, unless: I revoke it by sending written notice via "+
					"U.S. mail to CTA Member Services, P.O. Box 4178, Burlingame, CA 94011, not less than thirty (30) days and not more than sixty (60) days before the annual anniversary date of "+ 
					"this agreement; my employment with the Employer ends; or as otherwise required by law.<br><br><b>I understand that this agreement is voluntary and is not a condition of "+ 
					"employment and that I have the legal right not to sign this agreement.</b></p></body</html>";
			
			webTerm.loadData(webTextTerm, "text/html", "utf-8");
		}else{
			String webTextTerm = "<html><body><p>YES, I want to join with my fellow employees and be a committed member of the Local Association, the California Teachers Association (CTA), and the National Education Association (NEA).  I hereby request and voluntarily "+
					"accept membership in these associations and agree to abide by the Constitution and Bylaws of all three associations, as they may be amended from time to time. I support the Local Association "+
					"in its role as my exclusive representative in collective bargaining over wages, hours, and other terms and conditions of employment.<br><br>I hereby (1) agree to pay annual dues uniformly required "+ 
					"for membership in the Local, CTA, and NEA; and (2) request and authorize my Employer to deduct from my pay in each pay period, and transmit to CTA or its designated agent, a pro rata portion of the "+
					"annual dues required for membership in the Local, CTA, and NEA, unless I pay dues by check.  I fully understand that the dues required for membership in the three associations are subject to periodic "+
					"change by the associations' governing bodies and authorize dues payment on a continuing basis, and regardless of my membership status, unless my obligation to do so ends under one of the circumstances "+
					"below. This agreement to pay dues continues from year to year, regardless of my membership status, unless: I revoke it by sending written notice via U.S. mail to CTA Member Services, P.O. Box 4178, "+ 
					"Burlingame, CA 94011, not less than thirty (30) days and not more than sixty (60) days before the annual anniversary date of this agreement; my employment with the Employer ends; or as otherwise required by law."+
					"<br><br><b>I understand that this agreement is voluntary and is not a condition of employment and that I have the legal right not to sign this agreement.</b></p></body</html>";
			webTerm.loadData(webTextTerm, "text/html", "utf-8");
		}
		
		
		if (optOutFlag) {
			txtOptOut.setText("Yes");
		}else
			txtOptOut.setText("No");
		
		// The name is built only when the first name is not blank; a blank first name with a last
		// name shows nothing.
		String name = "";
		if(lmrMembershipObj.getFirstName().trim().length()!=0){
			name = lmrMembershipObj.getFirstName();
			if(lmrMembershipObj.getLastName().trim().length()!=0)
				name += " ".concat(lmrMembershipObj.getLastName());
		}
		txtName.setText(name);
		
		String locaddress = "";
		if (lmrMembershipObj.getLmrAddressValues().getAddress1()!=null && lmrMembershipObj.getLmrAddressValues().getAddress1().trim().length()!=0) {
			locaddress = lmrMembershipObj.getLmrAddressValues().getAddress1();
		}
		
		if (lmrMembershipObj.getLmrAddressValues().getAddress2()!=null && lmrMembershipObj.getLmrAddressValues().getAddress2().trim().length()!=0) {
			locaddress += "\n".concat(lmrMembershipObj.getLmrAddressValues().getAddress2());
		}
		if (lmrMembershipObj.getLmrAddressValues().getAddressCity()!=null && lmrMembershipObj.getLmrAddressValues().getAddressCity().trim().length()!=0) {
			locaddress += "\n".concat(lmrMembershipObj.getLmrAddressValues().getAddressCity());
		}
		
		if (lmrMembershipObj.getLmrAddressValues().getAddressState()!=null && lmrMembershipObj.getLmrAddressValues().getAddressState().trim().length()!=0) {
			locaddress += ", ".concat(lmrMembershipObj.getLmrAddressValues().getAddressState());
		}

		if (lmrMembershipObj.getLmrAddressValues().getAddressZip()!=null && lmrMembershipObj.getLmrAddressValues().getAddressZip().trim().length()!=0) {
			locaddress += " ".concat(lmrMembershipObj.getLmrAddressValues().getAddressZip());
		}
		
		if (lmrMembershipObj.getLmrAddressValues().getAddressCountry()!=null && lmrMembershipObj.getLmrAddressValues().getAddressCountry().trim().length()!=0) {
			locaddress += "\n".concat(lmrMembershipObj.getLmrAddressValues().getAddressCountry());
		}
		txtHomeAds.setText(locaddress);
		txtHomePhone.setText(lmrMembershipObj.getLmrPhoneValues().getPhone());
		txtHomeEmail.setText(lmrMembershipObj.getLmrEmailValues().getEmail());
		txtMemType.setText(lmrMembershipObj.getRole());
		txtLocal.setText(lmrMembershipObj.getLOCALOrgName());
		txtEmployer.setText(lmrMembershipObj.getEMPLOYEROrgName());
		// Shows the newly chosen location when one is set; otherwise the loaded one.
		if (tempWorkLocationObj.getWlName() == null || tempWorkLocationObj.getWlName().equals("")) {
			txtWorkLocation.setText(lmrMembershipObj.getWLOrgName());
		} else
			txtWorkLocation.setText(tempWorkLocationObj.getWlName());
		llViewContainer.addView(thirdView);
	}
	
	/**
	 * Collapses the first open section in the order address, email, phone, resets its icon to plus
	 * and sets its flag back to true. Each open goes through this method first, so normally only
	 * one section is open.
	 */
	protected void closeViews() {
		ImageView imgPlusAdd = (ImageView)addressView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusEmail = (ImageView)emailView.findViewById(R.id.imgPlusMinusSectionHeader);
		ImageView imgPlusPhone = (ImageView)phoneView.findViewById(R.id.imgPlusMinusSectionHeader);
		if (!addressFlag) {
			imgPlusAdd.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			addressContainer.setVisibility(View.GONE);
			addressFlag = true;
		}else if(!emailFlag){
			imgPlusEmail.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			emailContainer.setVisibility(View.GONE);
			emailFlag = true;
		}else if(!phoneFlag){
			imgPlusPhone.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
			phoneContainer.setVisibility(View.GONE);
			phoneFlag = true;
		}
	}
	
	
	/**
	 * Spinner adapter for phone types that shows each type name with its key. Rows are reused
	 * through a ViewHolder stored in the view's tag, so findViewById runs only when a row is first
	 * inflated.
	 */
	public class MyPhoneTypeAdapter extends BaseAdapter {
		ArrayList<TypesValues.PhoneTypeValues> arrayPhoneTypeList;
		private LayoutInflater mInflater;

		public MyPhoneTypeAdapter(Context context, ArrayList<TypesValues.PhoneTypeValues> _arrayPhoneTypeValues) {
			arrayPhoneTypeList = _arrayPhoneTypeValues;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return arrayPhoneTypeList.size();
		}

		@Override
		public Object getItem(int i) {
			return arrayPhoneTypeList.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.phone_type_items, null);
				holder = new ViewHolder();
				holder.txtPhoneType = (TextView) convertView.findViewById(R.id.txtPhoneType);
				holder.txtPhoneTypeKey = (TextView) convertView.findViewById(R.id.txtPhoneTypeKey);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.txtPhoneType.setText(arrayPhoneTypeList.get(position).getPhoneType());
			holder.txtPhoneTypeKey.setText(arrayPhoneTypeList.get(position).getPHT_KEY());
			return convertView;
		}
		class ViewHolder {
			TextView txtPhoneType,txtPhoneTypeKey;
		}
	}
	
	/**
	 * Spinner adapter for address types, with the same layout and row reuse as the phone type
	 * adapter.
	 */
	public class MyAddsTypeAdapter extends BaseAdapter {
		ArrayList<TypesValues.AddressTypeValues> arrayAddsTypeList;
		private LayoutInflater mInflater;

		public MyAddsTypeAdapter(Context context, ArrayList<TypesValues.AddressTypeValues> _arrayAddsTypeValues) {
			arrayAddsTypeList = _arrayAddsTypeValues;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return arrayAddsTypeList.size();
		}

		@Override
		public Object getItem(int i) {
			return arrayAddsTypeList.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.address_type_item, null);
				holder = new ViewHolder();
				holder.txtAddressType = (TextView) convertView.findViewById(R.id.txtAddressType);
				holder.txtAddressTypeKey = (TextView) convertView.findViewById(R.id.txtAddressTypeKey);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.txtAddressType.setText(arrayAddsTypeList.get(position).getAddressType());
			holder.txtAddressTypeKey.setText(arrayAddsTypeList.get(position).getADT_KEY());
			return convertView;
		}
		class ViewHolder {
			TextView txtAddressType,txtAddressTypeKey;
		}
	}
	
	/**
	 * Spinner adapter over the outer stateArraylist field. It reads the field on every call, so it
	 * shows whatever list setVizardScr1 last stored there. getItem returns the state name, which
	 * the state listener copies into addsState.
	 */
	public class MyStateListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public MyStateListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return EditLmrMembership.this.stateArraylist.size();
        }

        @Override
        public String getItem(int position) throws IndexOutOfBoundsException {
            return EditLmrMembership.this.stateArraylist.get(position).getStateName();
        }

        /**
         * Returns the position in both branches, so the id always equals the position.
         */
        @Override
        public long getItemId(int position) throws IndexOutOfBoundsException {
            if (position < getCount() && position >= 0)
                return position;
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.spiner_search_state_item, null);
                viewHolder.txtState = (TextView) convertView.findViewById(R.id.txtState);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.txtState.setText(EditLmrMembership.this.stateArraylist.get(position).getStateName());
            return convertView;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }
    }
	
	
	/**
	 * Row holder for the state spinner; only txtState is set by the adapter.
	 */
	class ViewHolder { TextView txtState; String stateKey; }

	
	/**
	 * Any link tapped inside the terms page is handed to an external viewer through ACTION_VIEW.
	 * Returning true stops the WebView from loading it itself.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
			return true;
		}
	}
	
	/**
	 * Mutable pair holding the work-location name and org key picked in step two; both start null.
	 */
	public class TempWorkLocation {
		String wlName = null;
		String orgKey = null;
		
		public String getWlName() {
			return wlName;
		}
		
		public void setWlName(String wlName) {
			this.wlName = wlName;
		}
		
		public String getOrgKey() {
			return orgKey;
		}
		
		public void setOrgKey(String orgKey) {
			this.orgKey = orgKey;
		}
	}
	
	// Escapes a value before it is placed inside a hand-built XML request
	private static String escapeXml(String value) {
		// TextUtils.htmlEncode replaces &, <, >, and quote characters with entities. A null value
		// stays null, and string concatenation then writes the text "null".
		return value == null ? null : TextUtils.htmlEncode(value);
	}
	
	/**
	 * Builds the ExecuteMethod envelope for the wizard load, with the session token in the header
	 * and the affiliation key as its single parameter, and returns the raw response text for
	 * GetIndividualLMR to parse.
	 */
	public String getData(){
		StringBuffer strBf = new StringBuffer();
		strBf.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		strBf.append("<soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>");
		strBf.append(authToken);
		strBf.append("</Token></AuthorizationToken></soap:Header>");
		strBf.append("<soap:Body><ExecuteMethod xmlns=\"http://www.avectra.com/2005/\"><serviceName>AVODIGYAMPWS</serviceName><methodName>client_avo_load_individual_LMR_Wizard</methodName><parameters><Parameter><Name>ixokey</Name>");
		strBf.append("<Value>"+ixoKey+"</Value></Parameter>");
		strBf.append("</parameters></ExecuteMethod></soap:Body></soap:Envelope>");
		
		return SoapOperation.callWebService(strBf.toString(), "ExecuteMethod");
	}
	
	/**
	 * Sends the name update and, if a response came back, writes an activity-log entry for the
	 * individual table. This method does not read a token from the response, so the log call and
	 * the next submit step use the token held before the update.
	 */
	protected void updateIndividualTask() {
		Log.d("In DoInBackground ", "Update Individual Task ........");
		String token = ((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getToken();
		String result = updateIndividual(token);
		if (result!=null) {
			CTAMobileActivityLogObj cTAMobileActivityLogObj = new CTAMobileActivityLogObj();
			new CTAMobileActivityLogObj();

			Date currentDate = new Date();
			// Log dates use month/day/year with two-digit month and day.
			DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
			String strDate= df.format(currentDate);
			cTAMobileActivityLogObj.setA01_action_date(strDate);
			cTAMobileActivityLogObj.setA01_action_user(((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getActionUser());
			cTAMobileActivityLogObj.setA01_table("co_individual");
			cTAMobileActivityLogObj.setA01_iweb_update_flag("0");
			cTAMobileActivityLogObj.setA01_action("update");
			cTAMobileActivityLogObj.setA01_notes("Individual name updated for "+((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getProfileName());
			cTAMobileActivityLogObj.setA01_unique_key(lmrMembershipObj.getCstKey());
			cTAMobileActivityLogObj.setA01_cst_key(lmrMembershipObj.getCstKey());
			String logResponce = SoapOperation.insertCTAMobileActivityLog(cTAMobileActivityLogObj, null, token);
			Log.d("Individual user log", logResponce);
		}
	}

	
	/**
	 * Hand-builds an UpdateFacadeObject request for the Individual object keyed by the customer
	 * key, carrying only the escaped first and last names, and returns the raw response.
	 */
	public String updateIndividual(String token){
		String res = null;
		final String SOAP_ACTION = "UpdateFacadeObject";
		
		StringBuffer strIndividualUpdate = new StringBuffer();
		strIndividualUpdate.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">");
		
		strIndividualUpdate.append("<soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>");
		strIndividualUpdate.append(token);
		strIndividualUpdate.append("</Token></AuthorizationToken></soapenv:Header>");
		strIndividualUpdate.append("<soapenv:Body> <ns:UpdateFacadeObject><ns:szObjectName>Individual</ns:szObjectName><ns:szObjectKey>");
		strIndividualUpdate.append(lmrMembershipObj.getCstKey());
		strIndividualUpdate.append("</ns:szObjectKey><ns:oNode><IndividualObjects><IndividualObject>");
		strIndividualUpdate.append("<ind_first_name>");
		strIndividualUpdate.append(escapeXml(lmrMembershipObj.getFirstName()));
		strIndividualUpdate.append("</ind_first_name><ind_last_name>");
		strIndividualUpdate.append(escapeXml(lmrMembershipObj.getLastName()));
		strIndividualUpdate.append("</ind_last_name></IndividualObject></IndividualObjects></ns:oNode></ns:UpdateFacadeObject></soapenv:Body></soapenv:Envelope>");
		res = SoapOperation.callWebService(strIndividualUpdate.toString(), SOAP_ACTION);
		return res;
	}
	
	/**
	 * Inserts a new work-location affiliation for the member and logs it. The start date depends
	 * on today's day of month: after the 15th it uses FDNM, otherwise FDCM, so day 15 gives FDCM
	 * and day 16 gives FDNM. The affiliation response fetched on the review screen must already be
	 * stored, because it is cut apart below.
	 */
	public String insertWorklocationObj() {
		
		String token = ((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getToken();
		CTAMobileActivityLogObj cTAMobileActivityLogObj = new CTAMobileActivityLogObj();
		Date currentDate = new Date();
		DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		String strDate= df.format(currentDate);
		cTAMobileActivityLogObj.setA01_action_date(strDate);
		cTAMobileActivityLogObj.setA01_action_user(((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getActionUser());
		cTAMobileActivityLogObj.setA01_table("co_individual_x_organization");
		cTAMobileActivityLogObj.setA01_iweb_update_flag("0");
		String startDate = null;
		int monthDate = Integer.parseInt(new SimpleDateFormat("dd").format(currentDate));
		if (monthDate>15) {
			startDate = lmrMembershipObj.getFDNM();
		}else
			startDate = lmrMembershipObj.getFDCM();
		
		
		final String SOAP_ACTION = "InsertFacadeObject";
		String res = null;
		String liRole,liWLEXT,liEmployerEXT;
		
		// Each slice runs from the opening tag to the end of the closing tag: 15, 33 and 28 are
		// the lengths of "</ixo_rlt_code>", "</ixo_work_location_rlt_code_ext>" and
		// "</ixo_employer_rlt_code_ext>". If a tag is missing, indexOf returns -1 and substring
		// throws.
		int startindex = individualAffiliationObjForWorkLocation.indexOf("<ixo_rlt_code>");
		int endindex = individualAffiliationObjForWorkLocation.indexOf("</ixo_rlt_code>")+15;
		liRole = individualAffiliationObjForWorkLocation.substring(startindex, endindex);
		
		startindex = individualAffiliationObjForWorkLocation.indexOf("<ixo_work_location_rlt_code_ext>");
		endindex = individualAffiliationObjForWorkLocation.indexOf("</ixo_work_location_rlt_code_ext>")+33;
		liWLEXT = individualAffiliationObjForWorkLocation.substring(startindex, endindex);
		
		startindex = individualAffiliationObjForWorkLocation.indexOf("<ixo_employer_rlt_code_ext>");
		endindex = individualAffiliationObjForWorkLocation.indexOf("</ixo_employer_rlt_code_ext>")+28;
		liEmployerEXT = individualAffiliationObjForWorkLocation.substring(startindex, endindex);
				
		StringBuffer strIxoWLTerm = new StringBuffer();
		strIxoWLTerm.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">");
		
		strIxoWLTerm.append("<soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>");
		strIxoWLTerm.append(token);
		strIxoWLTerm.append("</Token></AuthorizationToken></soapenv:Header>");
		
		strIxoWLTerm.append("<soapenv:Body><ns:InsertFacadeObject><ns:szObjectName>IndividualAffiliation</ns:szObjectName><ns:oNode>");
		strIxoWLTerm.append("<IndividualAffiliationObjects><IndividualAffiliationObject>");
		
		// The request sends the model's work-location key and name, which updateWorklocation sets
		// from the new choice just before calling this method.
		strIxoWLTerm.append("<ixo_ind_cst_key>"+lmrMembershipObj.getCstKey()+"</ixo_ind_cst_key>");
		strIxoWLTerm.append("<ixo_org_cst_key>"+lmrMembershipObj.getWLOrgcstKey()+"</ixo_org_cst_key>");
		strIxoWLTerm.append("<ixo_start_date>"+startDate+"</ixo_start_date>");
		strIxoWLTerm.append("<cst_key>"+lmrMembershipObj.getCstKey()+"</cst_key>");
		strIxoWLTerm.append("<cst_org_name_dn>"+lmrMembershipObj.getWLOrgName()+"</cst_org_name_dn>");
		strIxoWLTerm.append("<org_cst_key>"+lmrMembershipObj.getWLOrgcstKey()+"</org_cst_key>");
		strIxoWLTerm.append("</IndividualAffiliationObject>");
		
		strIxoWLTerm.append("</IndividualAffiliationObjects></ns:oNode></ns:InsertFacadeObject></soapenv:Body></soapenv:Envelope>");
		
		res = SoapOperation.callWebService(strIxoWLTerm.toString(), SOAP_ACTION);
		// The log entry is written only when the response carries a new token, and that token is
		// also used for the log call.
		if (res!=null) {
			String token1 = new XMLParser().getAuthToken(res);
			String liTokenTag = token1;
			if (token1!=null) {
				((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).setToken(token1);
				
				
				cTAMobileActivityLogObj.setA01_action("Insert");
				cTAMobileActivityLogObj.setA01_notes("Work Location inserted for "+((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getProfileName());
				cTAMobileActivityLogObj.setA01_unique_key(lmrMembershipObj.getCstKey());
				cTAMobileActivityLogObj.setA01_cst_key(lmrMembershipObj.getCstKey());
				String logResult = SoapOperation.insertCTAMobileActivityLog(cTAMobileActivityLogObj, null, liTokenTag);
				if (logResult!=null) {
					Log.d("User Log Responce", logResult);
				}
			}
		}
		return res;
	}

	/**
	 * Inserts a DONATION affiliation term for the member's affiliation, with the same date rule as
	 * the work-location insert (after the 15th FDNM, otherwise FDCM). The token is refreshed and
	 * the insert logged only when the response carries a new token.
	 */
	private void submitAffiliationTermObj(){
		String token = ((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getToken();
		CTAMobileActivityLogObj cTAMobileActivityLogObj = new CTAMobileActivityLogObj();
		
		Date currentDate = new Date();
		DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		String strDate= df.format(currentDate);
		cTAMobileActivityLogObj.setA01_action_date(strDate);
		cTAMobileActivityLogObj.setA01_action_user(((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getActionUser());
		cTAMobileActivityLogObj.setA01_table("co_individual_x_organization_term");
		cTAMobileActivityLogObj.setA01_iweb_update_flag("0");
		
		String liStartDate = null;
		int monthDate = Integer.parseInt(new SimpleDateFormat("dd").format(currentDate));
		if (monthDate>15) {
			liStartDate = lmrMembershipObj.getFDNM();
		}else
			liStartDate = lmrMembershipObj.getFDCM();
		
		final String SOAP_ACTION = "InsertFacadeObject";
		String res = null;
		StringBuffer strIxoTerm = new StringBuffer();
		strIxoTerm.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">");
		strIxoTerm.append("<soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>");
		strIxoTerm.append(token);
		strIxoTerm.append("</Token></AuthorizationToken></soapenv:Header>");
		strIxoTerm.append("<soapenv:Body><ns:InsertFacadeObject><ns:szObjectName>AffiliationTerm</ns:szObjectName><ns:oNode>");
		strIxoTerm.append("<IndividualAffiliationObjects><IndividualAffiliationObject>");
		
		strIxoTerm.append("<ixt_ixo_key>"+lmrMembershipObj.getIxoKey()+"</ixt_ixo_key>");
		strIxoTerm.append("<ixt_code>DONATION</ixt_code>");
		strIxoTerm.append("<ixt_start_date>"+liStartDate+"</ixt_start_date>");
		strIxoTerm.append("<ixt_pkg_prc_key_ext>"+lmrMembershipObj.getPrc_key()+"</ixt_pkg_prc_key_ext>");
		strIxoTerm.append("<ixo_key>"+lmrMembershipObj.getIxoKey()+"</ixo_key>");
		strIxoTerm.append("<ixo_rlt_code>"+lmrMembershipObj.getRole()+"</ixo_rlt_code>");
		strIxoTerm.append("<ixo_start_date>"+liStartDate+"</ixo_start_date>");
		strIxoTerm.append("<ixo_ind_cst_key>"+lmrMembershipObj.getCstKey()+"</ixo_ind_cst_key>");
		strIxoTerm.append("<ixo_org_cst_key>"+lmrMembershipObj.getWLOrgcstKey()+"</ixo_org_cst_key>");
		strIxoTerm.append("<prc_key>"+lmrMembershipObj.getPrc_key()+"</prc_key>");
		
		strIxoTerm.append("</IndividualAffiliationObject>");
		strIxoTerm.append("</IndividualAffiliationObjects></ns:oNode></ns:InsertFacadeObject></soapenv:Body></soapenv:Envelope>");
		
		res = SoapOperation.callWebService(strIxoTerm.toString(), SOAP_ACTION);
		if (res!=null) {
			String token1 = new XMLParser().getAuthToken(res);
			String liTokenTag = token1;
			if (token1!=null) {
				((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).setToken(token1);
				cTAMobileActivityLogObj.setA01_action("Insert");
				cTAMobileActivityLogObj.setA01_notes("Affiliation term object inserted for "+((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getProfileName());
				cTAMobileActivityLogObj.setA01_unique_key(lmrMembershipObj.getCstKey());
				cTAMobileActivityLogObj.setA01_cst_key(lmrMembershipObj.getCstKey());
				String logResult = SoapOperation.insertCTAMobileActivityLog(cTAMobileActivityLogObj, null, liTokenTag);
				if (logResult!=null) {
					Log.d("User Log Responce", logResult);
				}
			}
		}
	}
	
	/**
	 * Inserts or updates the member's address, depending on the flag set at load. When the
	 * response carries a new token, it writes two log entries, one for the address and one for the
	 * customer-address link. The whole method is skipped unless SoapOperation.getTimeDifference
	 * returns true. The token is re-read from the application object first, because the name
	 * update may have replaced it.
	 */
	protected void addAddressTask() {
		/*
		 * Will check for the time difference
		 * */
		if (SoapOperation.getTimeDifference(this)) {
			String result = null;
			authToken = ((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getToken();
			CTAMobileActivityLogObj cTAMobileActivityLogObj1 = new CTAMobileActivityLogObj();
			CTAMobileActivityLogObj cTAMobileActivityLogObj = new CTAMobileActivityLogObj();
			
			Date currentDate = new Date();
			DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
			String strDate= df.format(currentDate);
			cTAMobileActivityLogObj.setA01_action_date(strDate);
			cTAMobileActivityLogObj.setA01_action_user(((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getActionUser());
			cTAMobileActivityLogObj.setA01_table("co_address");
			cTAMobileActivityLogObj.setA01_iweb_update_flag("0");
			// Insert path: sends the type key chosen in the spinner, the primary flag, and the
			// escaped address lines, city and zip; the country is fixed to UNITED STATES.
			if (lmrMembershipObj.getLmrAddressValues().isAddressInsert()) {
				cTAMobileActivityLogObj.setA01_action("insert");
				cTAMobileActivityLogObj.setA01_notes("Address inserted for "+lmrMembershipObj.getFirstName()+" "+lmrMembershipObj.getLastName());
				final String SOAP_ACTION = "WEBAddressInsert";
				StringBuffer addressBf = new StringBuffer();
				addressBf.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">");
				addressBf.append("<soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>");
				addressBf.append(authToken);
				addressBf.append("</Token></AuthorizationToken></soapenv:Header>");
				addressBf.append("<soapenv:Body><ns:WEBAddressInsert><ns:oFacadeObject>");
				addressBf.append("<ns:Address_XRef>");
				addressBf.append("<ns:cxa_cst_key>"+lmrMembershipObj.getCstKey()+"</ns:cxa_cst_key>");
				addressBf.append("<ns:cxa_adt_key>"+addressTypeKey+"</ns:cxa_adt_key>");
				addressBf.append("<ns:cxa_primary>"+lmrMembershipObj.getLmrAddressValues().getAddress_primaryFlag()+"</ns:cxa_primary>");
				addressBf.append("</ns:Address_XRef>");
				addressBf.append("<ns:Customer><ns:cst_key>"+lmrMembershipObj.getCstKey()+"</ns:cst_key></ns:Customer>");
				addressBf.append("<ns:Address>");
				addressBf.append("<ns:adr_cst_key_owner>"+lmrMembershipObj.getCstKey()+"</ns:adr_cst_key_owner>");
				addressBf.append("<ns:adr_line1>"+escapeXml(lmrMembershipObj.getLmrAddressValues().getAddress1())+"</ns:adr_line1>");
				addressBf.append("<ns:adr_line2>"+escapeXml(lmrMembershipObj.getLmrAddressValues().getAddress2())+"</ns:adr_line2>");
				addressBf.append("<ns:adr_city>"+escapeXml(lmrMembershipObj.getLmrAddressValues().getAddressCity())+"</ns:adr_city>");
				addressBf.append("<ns:adr_state>"+lmrMembershipObj.getLmrAddressValues().getAddressState()+"</ns:adr_state>");
				addressBf.append("<ns:adr_post_code>"+escapeXml(lmrMembershipObj.getLmrAddressValues().getAddressZip())+"</ns:adr_post_code>");
				addressBf.append("<ns:adr_country>UNITED STATES</ns:adr_country>");
				addressBf.append("</ns:Address></ns:oFacadeObject></ns:WEBAddressInsert></soapenv:Body></soapenv:Envelope>");
				
				result = SoapOperation.callWebService(addressBf.toString(), SOAP_ACTION);
				
				// The refreshed token is also kept in the authToken field, which addEmailTask uses
				// without re-reading the application object.
				authToken = new XMLParser().getAuthToken(result);
				if (authToken != null) {
					((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).setToken(authToken);
					String resultMsg = null;
					XMLParser parser = new XMLParser();
					Document elementDoc = parser.getDomElement(result);
					// The insert response carries the new address key and cross-reference key.
					// strCxakey keeps the latter for updateNewIndIXOObj.
					NodeList addsNode = elementDoc.getElementsByTagName("Address");
					NodeList addsXrefNode = elementDoc.getElementsByTagName("Address_XRef");
					Element addElement = (Element)addsNode.item(0);
					Element addXrefElement = (Element)addsXrefNode.item(0);
					
					resultMsg = parser.getValue(addElement, "adr_key");
					strCxakey = parser.getValue(addXrefElement, "cxa_key");
					
					cTAMobileActivityLogObj.setA01_unique_key(resultMsg);
					cTAMobileActivityLogObj.setA01_cst_key(lmrMembershipObj.getCstKey());
					try {
						// The second log entry is a clone of the first with its table and key
						// changed, so it shares the date, user, action and notes.
						cTAMobileActivityLogObj1 = (CTAMobileActivityLogObj)cTAMobileActivityLogObj.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					cTAMobileActivityLogObj1.setA01_table("co_customer_x_address");
					cTAMobileActivityLogObj1.setA01_unique_key(strCxakey);
					String addressLog = SoapOperation.insertCTAMobileActivityLog(cTAMobileActivityLogObj, cTAMobileActivityLogObj1, authToken);
					Log.d("User Log Responce", addressLog);
				}
			}else{
				// Update path: the cross-reference key is sent both as CurrentKey and inside
				// Address_XRef, and the address key appears in both the address and its extension
				// field.
				cTAMobileActivityLogObj.setA01_action("update");
				cTAMobileActivityLogObj.setA01_notes("Address updated for "+lmrMembershipObj.getFirstName()+" "+lmrMembershipObj.getLastName());
				cTAMobileActivityLogObj.setA01_unique_key(lmrMembershipObj.getLmrAddressValues().getAdr_key());
				cTAMobileActivityLogObj.setA01_cst_key(lmrMembershipObj.getCstKey());
				final String SOAP_ACTION = "WEBAddressUpdate";
				StringBuffer addressBfUpdate = new StringBuffer();
				addressBfUpdate.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">");
				addressBfUpdate.append("<soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>");
				addressBfUpdate.append(authToken);
				addressBfUpdate.append("</Token></AuthorizationToken></soapenv:Header>");
				addressBfUpdate.append("<soapenv:Body><ns:WEBAddressUpdate><ns:oFacadeObject>");
				addressBfUpdate.append("<ns:CurrentKey>"+lmrMembershipObj.getLmrAddressValues().getCxa_key()+"</ns:CurrentKey>");
				addressBfUpdate.append("<ns:Address_XRef><ns:cxa_cst_key>"+lmrMembershipObj.getCstKey()+"</ns:cxa_cst_key>");
				addressBfUpdate.append("<ns:cxa_adr_key>"+lmrMembershipObj.getLmrAddressValues().getAdr_key()+"</ns:cxa_adr_key>");
				addressBfUpdate.append("<ns:cxa_key>"+lmrMembershipObj.getLmrAddressValues().getCxa_key()+"</ns:cxa_key>");
				addressBfUpdate.append("<ns:cxa_adt_key>"+addressTypeKey+"</ns:cxa_adt_key>");
				addressBfUpdate.append("<ns:cxa_primary>"+lmrMembershipObj.getLmrAddressValues().getAddress_primaryFlag()+"</ns:cxa_primary>");
				addressBfUpdate.append("</ns:Address_XRef>");
				addressBfUpdate.append("<ns:Customer><ns:cst_key>"+lmrMembershipObj.getCstKey()+"</ns:cst_key></ns:Customer>");
				addressBfUpdate.append("<ns:Address>");
				addressBfUpdate.append("<ns:adr_key>"+lmrMembershipObj.getLmrAddressValues().getAdr_key()+"</ns:adr_key>");
				addressBfUpdate.append("<ns:adr_cst_key_owner>"+lmrMembershipObj.getCstKey()+"</ns:adr_cst_key_owner>");
				addressBfUpdate.append("<ns:adr_line1>"+escapeXml(lmrMembershipObj.getLmrAddressValues().getAddress1())+"</ns:adr_line1>");
				addressBfUpdate.append("<ns:adr_line2>"+escapeXml(lmrMembershipObj.getLmrAddressValues().getAddress2())+"</ns:adr_line2>");
				addressBfUpdate.append("<ns:adr_city>"+escapeXml(lmrMembershipObj.getLmrAddressValues().getAddressCity())+"</ns:adr_city>");
				addressBfUpdate.append("<ns:adr_state>"+lmrMembershipObj.getLmrAddressValues().getAddressState()+"</ns:adr_state>");
				addressBfUpdate.append("<ns:adr_post_code>"+escapeXml(lmrMembershipObj.getLmrAddressValues().getAddressZip())+"</ns:adr_post_code>");
				addressBfUpdate.append("<ns:adr_country>UNITED STATES</ns:adr_country>");
				addressBfUpdate.append("<ns:adr_key_ext>"+lmrMembershipObj.getLmrAddressValues().getAdr_key()+"</ns:adr_key_ext>");
				addressBfUpdate.append("</ns:Address></ns:oFacadeObject></ns:WEBAddressUpdate></soapenv:Body></soapenv:Envelope>");
				
				result = SoapOperation.callWebService(addressBfUpdate.toString(), SOAP_ACTION);
				authToken = new XMLParser().getAuthToken(result);
				if (authToken != null) {
					((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).setToken(authToken);
					try {
						cTAMobileActivityLogObj1 = (CTAMobileActivityLogObj)cTAMobileActivityLogObj.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					cTAMobileActivityLogObj1.setA01_table("co_customer_x_address");
					cTAMobileActivityLogObj1.setA01_unique_key(lmrMembershipObj.getLmrAddressValues().getCxa_key());
					String addressUpdateLog = SoapOperation.insertCTAMobileActivityLog(cTAMobileActivityLogObj, cTAMobileActivityLogObj1, authToken);
					Log.d("User Log Responce", addressUpdateLog);
				}
			}
		}
	}
	
	/**
	 * Inserts or updates the email through a ksoap2 object tree rather than a hand-built string,
	 * then logs the change. The primary flag comes from the step-one checkbox, which stays
	 * readable as a field after its screen is gone. The header uses the authToken field as the
	 * previous submit step left it.
	 */
	protected void addEmailTask() {
		CTAMobileActivityLogObj cTAMobileActivityLogObj = new CTAMobileActivityLogObj();
		
		Date currentDate = new Date();
		DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		String strDate= df.format(currentDate);
		cTAMobileActivityLogObj.setA01_action_date(strDate);
		cTAMobileActivityLogObj.setA01_action_user(((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getActionUser());
		cTAMobileActivityLogObj.setA01_table("co_email");
		String primaryFlag = "0";
		cTAMobileActivityLogObj.setA01_iweb_update_flag("0");
		
		if (SoapOperation.getTimeDifference(this)) {
			SoapObject Request,oFacadeObject,emailObj,customerObj;
			String soap_action;
			
			oFacadeObject = new SoapObject("http://www.avectra.com/2005/", "oFacadeObject");
			emailObj = new SoapObject("http://www.avectra.com/2005/", "Email");
			customerObj = new SoapObject("http://www.avectra.com/2005/", "Customer");
			
			((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getCstRecNo();
			if (chkEmailPrimary.isChecked()) {
				primaryFlag = "1";
			}
			
			// The edited flag chooses update over insert. A new email has no eml_key, so
			// CurrentKey carries that null value on insert.
			if (lmrMembershipObj.getLmrEmailValues().isEmailEdited()) {
				Request = new SoapObject("http://www.avectra.com/2005/", "WEBEmailUpdate");
				emailObj.addProperty("eml_key", lmrMembershipObj.getLmrEmailValues().getEml_key());
				soap_action = "http://www.avectra.com/2005/WEBEmailUpdate";
			}else{
				Request = new SoapObject("http://www.avectra.com/2005/", "WEBEmailInsert");
				soap_action = "http://www.avectra.com/2005/WEBEmailInsert";
			}
			emailObj.addProperty("eml_address", lmrMembershipObj.getLmrEmailValues().getEmail());
			emailObj.addProperty("eml_cst_key", lmrMembershipObj.getCstKey());
			emailObj.addProperty("eml_type", lmrMembershipObj.getLmrEmailValues().getEmail_type());
			emailObj.addProperty("eml_primary", primaryFlag);
			
			customerObj.addProperty("cst_key", lmrMembershipObj.getCstKey());
			oFacadeObject.addProperty("CurrentKey", lmrMembershipObj.getLmrEmailValues().getEml_key());
			
			oFacadeObject.addSoapObject(emailObj);
			oFacadeObject.addSoapObject(customerObj);
			
			Request.addSoapObject(oFacadeObject);
			
			SoapSerializationEnvelope serEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			serEnvelop.setOutputSoapObject(Request);
			// These settings make ksoap2 serialize in .NET style and leave out type attributes on
			// the values.
			serEnvelop.dotNet = true;
			serEnvelop.implicitTypes = true;
			Log.d("<<<<<Body>>>>", serEnvelop.bodyOut.toString());
			// The token goes into a custom SOAP header element built by buildAuthHeader, replacing
			// any header ksoap2 would add.
			serEnvelop.headerOut = new org.kxml2.kdom.Element[1];
			serEnvelop.headerOut[0] = buildAuthHeader(authToken);
			
			String result = (SoapOperation.soapCall(serEnvelop, soap_action));
			
			System.out.println("The Insert Adds Responce " + result);
			authToken = new XMLParser().getAuthToken(result);
			
			if (authToken!=null) {
				((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).setToken(authToken);
				Log.d("Token in the add email ", "updated");
				if (lmrMembershipObj.getLmrEmailValues().isEmailEdited()) {
					cTAMobileActivityLogObj.setA01_action("update");
					cTAMobileActivityLogObj.setA01_notes("Email updated for "+((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getProfileName());
					cTAMobileActivityLogObj.setA01_unique_key(lmrMembershipObj.getLmrEmailValues().getEml_key());
					cTAMobileActivityLogObj.setA01_cst_key(lmrMembershipObj.getCstKey());
				}else{
					// For an insert, the new email key is read from the first Email element of the
					// response and stored in strEmlkey for updateNewIndIXOObj.
					XMLParser parser = new XMLParser();
					Document elementDoc = parser.getDomElement(result);
					NodeList nodeList = elementDoc.getElementsByTagName("Email");
					Element nodeEmail = (Element)nodeList.item(0);
					strEmlkey = parser.getValue(nodeEmail, "eml_key");
					
					cTAMobileActivityLogObj.setA01_action("insert");
					cTAMobileActivityLogObj.setA01_notes("Email inserted for "+((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getProfileName());
					cTAMobileActivityLogObj.setA01_unique_key(strEmlkey);
					cTAMobileActivityLogObj.setA01_cst_key(lmrMembershipObj.getCstKey());
				}
				String logResult = SoapOperation.insertCTAMobileActivityLog(cTAMobileActivityLogObj, null, authToken);
				Log.d("User Log Responce", logResult);
			}
		}
	}

	/**
	 * Inserts or updates the member's phone, then logs both the phone and the customer-phone link.
	 * The insert uses a ksoap2 object tree, while the update uses a hand-built string. The method
	 * is skipped unless SoapOperation.getTimeDifference returns true, and the token is re-read
	 * from the application object first.
	 */
	protected void addPhoneTask() {
		/*
		 * Will check for the time difference
		 * */
		
		if (SoapOperation.getTimeDifference(this)) {
			String result = null;
			authToken = ((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getToken();
			
			SoapObject Request = null;
			SoapObject phnXrefObj = new SoapObject("http://www.avectra.com/2005/", "Phone_XRef");
			SoapObject customerObj = new SoapObject("http://www.avectra.com/2005/", "Customer");
			SoapObject phoneObj = new SoapObject("http://www.avectra.com/2005/", "Phone");
			
			CTAMobileActivityLogObj cTAMobileActivityLogObj = new CTAMobileActivityLogObj();
			CTAMobileActivityLogObj cTAMobileActivityLogObj1 = new CTAMobileActivityLogObj();
			
			Date currentDate = new Date();
			DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
			String strDate= df.format(currentDate);
			cTAMobileActivityLogObj.setA01_action_date(strDate);
			cTAMobileActivityLogObj.setA01_action_user(((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getActionUser());
			cTAMobileActivityLogObj.setA01_table("co_phone");
			cTAMobileActivityLogObj.setA01_iweb_update_flag("0");
			
			
			// The insert sends the type key chosen in the spinner and the primary flag stored on
			// the model by validateDataScr1, with an empty CurrentKey because no record exists
			// yet.
			if (lmrMembershipObj.getLmrPhoneValues().isPhoneInsert()) {
				Request = new SoapObject("http://www.avectra.com/2005/", "WEBPhoneInsert");
				SoapObject oFacadeObject = new SoapObject("http://www.avectra.com/2005/", "oFacadeObject"); 
				phnXrefObj.addProperty("cph_cst_key", lmrMembershipObj.getCstKey());
				phnXrefObj.addProperty("cph_pht_key", phoneTypeKey);
				phnXrefObj.addProperty("cph_primary", lmrMembershipObj.getLmrPhoneValues().getPhonePrimaryFlag());
				
				customerObj.addProperty("cst_key", lmrMembershipObj.getCstKey());
				phoneObj.addProperty("phn_cst_key_owner", lmrMembershipObj.getCstKey());
				phoneObj.addProperty("phn_number", lmrMembershipObj.getLmrPhoneValues().getPhone());
				
				oFacadeObject.addProperty("CurrentKey", "");
				
				oFacadeObject.addSoapObject(phnXrefObj);
				oFacadeObject.addSoapObject(customerObj);
				oFacadeObject.addSoapObject(phoneObj);
				
				Request.addSoapObject(oFacadeObject);
				
			
				 SoapSerializationEnvelope serEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				    serEnvelop.setOutputSoapObject(Request);
				    serEnvelop.dotNet = true;
				    serEnvelop.implicitTypes = true;
				    
				    Log.d("<<<<<<Body>>>>", serEnvelop.bodyOut.toString());
				    serEnvelop.headerOut = new org.kxml2.kdom.Element[1];
				    serEnvelop.headerOut[0] = buildAuthHeader(authToken);
				    
				    final String SOAP_ACTION = "http://www.avectra.com/2005/WEBPhoneInsert";
				    	result = SoapOperation.soapCall(serEnvelop, SOAP_ACTION);
				    	authToken = new XMLParser().getAuthToken(result);
		    			if (authToken!=null) {
		    				((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).setToken(authToken);
		    				XMLParser parser = new XMLParser();
							Document elementDoc = parser.getDomElement(result);
							NodeList nodeList = elementDoc.getElementsByTagName("Phone");
							NodeList phnXrefNodeList = elementDoc.getElementsByTagName("Phone_XRef");
							Element nodePhone = (Element)nodeList.item(0);
							Element phnXrefNode = (Element)phnXrefNodeList.item(0);
							String uniqueKey = parser.getValue(nodePhone, "phn_key");
							// The new cross-reference key is kept in strCphkey for
							// updateNewIndIXOObj, and the phone key becomes the main log entry's
							// key.
							strCphkey = parser.getValue(phnXrefNode, "cph_key");
							
							cTAMobileActivityLogObj.setA01_unique_key(uniqueKey);
							cTAMobileActivityLogObj.setA01_action("insert");
							cTAMobileActivityLogObj.setA01_notes("Phone inserted for "+((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getProfileName());
							cTAMobileActivityLogObj.setA01_cst_key(lmrMembershipObj.getCstKey());
							try {
								cTAMobileActivityLogObj1 = (CTAMobileActivityLogObj)cTAMobileActivityLogObj.clone();
								cTAMobileActivityLogObj1.setA01_unique_key(strCphkey);
								cTAMobileActivityLogObj1.setA01_table("co_customer_x_phone");
							} catch (CloneNotSupportedException e) {
								e.printStackTrace();
							}
							String logResult = SoapOperation.insertCTAMobileActivityLog(cTAMobileActivityLogObj, cTAMobileActivityLogObj1, authToken);
							if (logResult!=null) {
								Log.d("phone log user", logResult);
							}
		    			}
			}else{
				// The update names the existing record by its cross-reference key, both as
				// CurrentKey and inside Phone_XRef, and escapes only the number.
				StringBuilder stb = new StringBuilder();
				stb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
				stb.append("<soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>");
				stb.append(authToken);
				stb.append("</Token></AuthorizationToken></soap:Header><soap:Body><WEBPhoneUpdate xmlns=\"http://www.avectra.com/2005/\">");
				stb.append("<oFacadeObject><CurrentKey>"+lmrMembershipObj.getLmrPhoneValues().getCph_key()+"</CurrentKey><Phone_XRef><cph_key>"+lmrMembershipObj.getLmrPhoneValues().getCph_key()+"</cph_key>");
				stb.append("<cph_cst_key>"+lmrMembershipObj.getCstKey()+"</cph_cst_key><cph_pht_key>"+phoneTypeKey+"</cph_pht_key><cph_primary>"+lmrMembershipObj.getLmrPhoneValues().getPhonePrimaryFlag()+"</cph_primary>");
				stb.append("</Phone_XRef><Customer><cst_key>"+lmrMembershipObj.getCstKey()+"</cst_key></Customer><Phone><phn_key>"+lmrMembershipObj.getLmrPhoneValues().getPhn_key()+"</phn_key>");
				stb.append("<phn_cst_key_owner>"+lmrMembershipObj.getCstKey()+"</phn_cst_key_owner><phn_number>"+escapeXml(lmrMembershipObj.getLmrPhoneValues().getPhone())+"</phn_number></Phone></oFacadeObject></WEBPhoneUpdate></soap:Body></soap:Envelope>");
			
			
				final String SOAP_ACTION = "WEBPhoneUpdate";
				result = SoapOperation.callWebService(stb.toString(), SOAP_ACTION);
				authToken = new XMLParser().getAuthToken(result);
				if (authToken!=null) {
					((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).setToken(authToken);
					cTAMobileActivityLogObj.setA01_unique_key(lmrMembershipObj.getLmrPhoneValues().getPhn_key());
					cTAMobileActivityLogObj.setA01_action("update");
					cTAMobileActivityLogObj.setA01_notes("Phone updated for "+((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getProfileName());
					cTAMobileActivityLogObj.setA01_cst_key(lmrMembershipObj.getCstKey());
					try {
						cTAMobileActivityLogObj1 = (CTAMobileActivityLogObj)cTAMobileActivityLogObj.clone();
						cTAMobileActivityLogObj1.setA01_unique_key(lmrMembershipObj.getLmrPhoneValues().getCph_key());
						cTAMobileActivityLogObj1.setA01_table("co_customer_x_phone");
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					String logResult = SoapOperation.insertCTAMobileActivityLog(cTAMobileActivityLogObj, cTAMobileActivityLogObj1, authToken);
					if (logResult!=null) {
						Log.d("phone log user", logResult);
					}
				}
			}
		}
	}
	
	
	/**
	 * Inserts a new membership affiliation with the current role and work location, then stores
	 * the returned affiliation key on the model. After logging succeeds, it calls
	 * updateNewIndIXOObj to attach the contact keys. The date rule here tests day < 15, so day 15
	 * takes FDNM, unlike the > 15 test in the other date calculations.
	 */
	private void insertIndIxoObj() {
    	Date currentDate = new Date();
		DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		String strDate= df.format(currentDate);
		
		int monthDate = Integer.parseInt(new SimpleDateFormat("dd").format(currentDate));
		String startDate = null;
		if (monthDate<15) {
			startDate = "<ixo_start_date>"+lmrMembershipObj.getFDCM()+"</ixo_start_date>";
		}else
			startDate = "<ixo_start_date>"+lmrMembershipObj.getFDNM()+"</ixo_start_date>";
		
    	final String SOAP_ACTION = "InsertFacadeObject";
    	String result = null;
		StringBuffer strIndvIXO = new StringBuffer();
		
		strIndvIXO.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">");
		
		strIndvIXO.append("<soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>");
		strIndvIXO.append(authToken);
		strIndvIXO.append("</Token></AuthorizationToken></soapenv:Header>");
		
		strIndvIXO.append("<soapenv:Body><ns:InsertFacadeObject><ns:szObjectName>IndividualAffiliation</ns:szObjectName><ns:oNode>");
		strIndvIXO.append("<IndividualAffiliationObjects><IndividualAffiliationObject>");
		
		strIndvIXO.append("<ns:ixo_rlt_code>"+lmrMembershipObj.getRole()+"</ns:ixo_rlt_code>");
		strIndvIXO.append("<ns:ixo_start_date>"+startDate+"</ns:ixo_start_date>");
	    strIndvIXO.append("<ns:ixo_ind_cst_key>"+lmrMembershipObj.getCstKey()+"</ns:ixo_ind_cst_key>");
	    strIndvIXO.append("<ns:ixo_org_cst_key>"+lmrMembershipObj.getWLOrgcstKey()+"</ns:ixo_org_cst_key>");
		strIndvIXO.append("<cst_key>"+lmrMembershipObj.getCstKey()+"</cst_key>");
		
		strIndvIXO.append("</IndividualAffiliationObject>");
		strIndvIXO.append("</IndividualAffiliationObjects></ns:oNode></ns:InsertFacadeObject></soapenv:Body></soapenv:Envelope>");
		
		result = SoapOperation.callWebService(strIndvIXO.toString(), SOAP_ACTION);
		if (result!=null) {
			XMLParser parser = new XMLParser();
			Document elementDoc = parser.getDomElement(result);
			NodeList indNodeList = elementDoc.getElementsByTagName("IndividualAffiliationObject");
			// Every IndividualAffiliationObject in the response is read; if several carry a key,
			// the last non-null one ends up on the model.
			for (int i = 0; i < indNodeList.getLength(); i++) {
				Element nodeIndv = (Element)indNodeList.item(i);
				newIxoKey = parser.getValue(nodeIndv, "ixo_key");
				if (newIxoKey!=null) {
					lmrMembershipObj.setIxoKey(newIxoKey);
				}
			}
			
			CTAMobileActivityLogObj cTAMobileActivityLogObj = new CTAMobileActivityLogObj();
			cTAMobileActivityLogObj.setA01_action_date(strDate);
			cTAMobileActivityLogObj.setA01_action_user(((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getActionUser());
			cTAMobileActivityLogObj.setA01_table("co_individual_x_organization");
			cTAMobileActivityLogObj.setA01_iweb_update_flag("0");
			authToken = new XMLParser().getAuthToken(result);
		
					if (authToken!=null) {
						((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).setToken(authToken);
						cTAMobileActivityLogObj.setA01_action("Insert");
						cTAMobileActivityLogObj.setA01_notes("Membership inserted for "+lmrMembershipObj.getFirstName()+" "+lmrMembershipObj.getLastName());
						cTAMobileActivityLogObj.setA01_unique_key(lmrMembershipObj.getLmrEmailValues().getEml_key());
						cTAMobileActivityLogObj.setA01_cst_key(lmrMembershipObj.getCstKey());
			
						String logResult = SoapOperation.insertCTAMobileActivityLog(cTAMobileActivityLogObj, null, authToken);
						if (logResult!=null) {
							updateNewIndIXOObj();
						}
					}
		}
	}
	
    /**
     * Sends the ExecuteMethod wizard update with the role, work location, opt-out, category keys,
     * the existing location keys and the signed name. The chosen location key wins over the stored
     * one unless no choice was ever reported. The name is read from the review screen's field, so
     * this must run after setVizardScr3 has bound edtName.
     */
    private void updateIndIxoObj()
    {
		String liWLOrgcstkey,liOptout;
    	String liCCA=null;
    	
    	liWLOrgcstkey = (tempWorkLocationObj.getOrgKey() == null)?lmrMembershipObj.getWLOrgcstKey():
    		tempWorkLocationObj.getOrgKey();
    	liOptout = optOutFlag==true?"1":"0";
    	
    	// Missing old keys become "" so the request carries an empty value instead of the text
    	// "null".
    	if (oldWLOrgKey==null) {
			oldWLOrgKey="";
		}
    	if (oldWLOrgKeyExt==null) {
			oldWLOrgKeyExt="";
		}
		// The CCA key is sent upper-cased only when CcaCategory is "1"; otherwise, or when the
		// flag is null, it is empty.
		if (lmrMembershipObj.getCcaCategory() != null) {
			if (lmrMembershipObj.getCcaCategory().equalsIgnoreCase("1")) {
				liCCA = lmrMembershipObj.getCcaKey().toUpperCase();
			} else
				liCCA = "";
		}else
			liCCA = "";
						
		final String SOAP_ACTION = "ExecuteMethod";
		String result = null;
		StringBuffer strIndIXO = new StringBuffer();
		
		strIndIXO.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		
		strIndIXO.append("<soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>");
		strIndIXO.append(authToken);
		strIndIXO.append("</Token></AuthorizationToken></soap:Header>");
		
		strIndIXO.append("<soap:Body><ExecuteMethod xmlns=\"http://www.avectra.com/2005/\"><serviceName>AVODIGYAMPWS</serviceName><methodName>client_avo_update_LMR_Wizard</methodName>");
		strIndIXO.append("<parameters>");
		strIndIXO.append("<Parameter><Name>ixokey</Name><Value>"+lmrMembershipObj.getIxoKey()+"</Value></Parameter>");
		strIndIXO.append("<Parameter><Name>rltcode</Name><Value>"+lmrMembershipObj.getRole()+"</Value></Parameter>");
		strIndIXO.append("<Parameter><Name>WLorgcstkey</Name><Value>"+liWLOrgcstkey+"</Value></Parameter>");
		strIndIXO.append("<Parameter><Name>abcoptout</Name><Value>"+liOptout+"</Value></Parameter>");
		// The NEA, CTA and LEA keys are upper-cased, so they must not be null; the category
		// listener stores "" rather than null for the placeholder.
		strIndIXO.append("<Parameter><Name>neakey</Name><Value>"+lmrMembershipObj.getNeaKey().toUpperCase()+"</Value></Parameter>");
		
		strIndIXO.append("<Parameter><Name>ccakey</Name><Value>"+liCCA+"</Value></Parameter>"); 
    	strIndIXO.append("<Parameter><Name>ctakey</Name><Value>"+lmrMembershipObj.getCtaKey().toUpperCase()+"</Value></Parameter>");
    	strIndIXO.append("<Parameter><Name>leakey</Name><Value>"+lmrMembershipObj.getLeaKey().toUpperCase()+"</Value></Parameter>");
		
		strIndIXO.append("<Parameter><Name>ChangeUser</Name><Value>"+((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getActionUser()+"</Value></Parameter>");
		strIndIXO.append("<Parameter><Name>WLorgcstkeyExisting</Name><Value>"+oldWLOrgKey+"</Value></Parameter>"); 
		strIndIXO.append("<Parameter><Name>WLixokeyExistingExt</Name><Value>"+oldWLOrgKeyExt+"</Value></Parameter>"); 
		strIndIXO.append("<Parameter><Name>accepted</Name><Value>1</Value></Parameter>");
		strIndIXO.append("<Parameter><Name>fullname</Name><Value>"+escapeXml(edtName.getText().toString())+"</Value></Parameter>");
		
		strIndIXO.append("</parameters></ExecuteMethod></soap:Body></soap:Envelope>");
		
		result = SoapOperation.callWebService(strIndIXO.toString(), SOAP_ACTION);
		authToken = new XMLParser().getAuthToken(result);
		if (authToken!=null) {
			((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).setToken(authToken);
		}
	}

	/**
	 * Updates the affiliation with the cross-reference keys of the member's address, phone and
	 * email, sending empty strings for items that never existed. It uses the authToken field as
	 * insertIndIxoObj left it.
	 */
	private void updateNewIndIXOObj() {
		StringBuffer bf = new StringBuffer();
		bf.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">");
		
		bf.append("<soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>");
		bf.append(authToken);
		bf.append("</Token></AuthorizationToken></soapenv:Header>");
		
		bf.append("<soapenv:Body><ns:UpdateFacadeObject><ns:szObjectName>IndividualAffiliation</ns:szObjectName><ns:szObjectKey>");
		bf.append(lmrMembershipObj.getIxoKey());
		bf.append("</ns:szObjectKey><ns:oNode><ns:IndividualAffiliationObjects><ns:IndividualAffiliationObject>");
		
		bf.append("<ixo_key>"+lmrMembershipObj.getIxoKey()+"</ixo_key><ixo_ind_cst_key>"+lmrMembershipObj.getCstKey()+"</ixo_ind_cst_key>");
		bf.append("<ns:ixo_rlt_code>"+lmrMembershipObj.getRole()+"</ns:ixo_rlt_code><ns:cxakey>"+strCxakey+"</ns:cxakey>");
		bf.append("<ns:cphkey>"+strCphkey+"</ns:cphkey>");
		bf.append("<ns:emlkey>"+strEmlkey+"</ns:emlkey>");
		
		bf.append("</ns:IndividualAffiliationObject></ns:IndividualAffiliationObjects>");
		bf.append("</ns:oNode></ns:UpdateFacadeObject></soapenv:Body></soapenv:Envelope>");
		
		String result = SoapOperation.callWebService(bf.toString(), "UpdateFacadeObject");
		authToken = new XMLParser().getAuthToken(result);
		if (authToken!=null) {
			((ApplicattionStaffCaddie) this.getApplication()).setToken(authToken);
		}
	}
    
	/**
	 * Ends the current work-location affiliation and inserts the new one, or only inserts when
	 * none existed at load. The end date depends on the day of month: after the 15th it uses LDCM,
	 * otherwise LDPM. The model's location is switched to the chosen one just before
	 * insertWorklocationObj, which reads it. The return value is the end-date response, or null
	 * when only an insert was made.
	 */
	public String updateWorklocation()
    {
    	String token = ((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getToken();
    	CTAMobileActivityLogObj cTAMobileActivityLogObj = new CTAMobileActivityLogObj();
		Date currentDate = new Date();
		DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		String strDate= df.format(currentDate);
		cTAMobileActivityLogObj.setA01_action_date(strDate);
		cTAMobileActivityLogObj.setA01_action_user(((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getActionUser());
		cTAMobileActivityLogObj.setA01_table("co_individual_x_organization");
		cTAMobileActivityLogObj.setA01_iweb_update_flag("0");
		String endDate= null;
		int monthDate = Integer.parseInt(new SimpleDateFormat("dd").format(currentDate));
		if (monthDate>15) {
			endDate = lmrMembershipObj.getLDCM();
		}else
			endDate = lmrMembershipObj.getLDPM();
		
		String result = null;
		if (lmrMembershipObj.isWorklocationEdited()) {
			final String SOAP_ACTION = "UpdateFacadeObject";
			StringBuffer bf = new StringBuffer();
			bf.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">");
			
			bf.append("<soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>");
			bf.append(token);
			bf.append("</Token></AuthorizationToken></soapenv:Header>");
			
			// The record being ended is addressed by the work-location extension key loaded with
			// the model.
			bf.append("<soapenv:Body> <ns:UpdateFacadeObject><ns:szObjectName>IndividualAffiliation</ns:szObjectName><ns:szObjectKey>");
			bf.append(lmrMembershipObj.getIxo_work_location_ixo_key_ext());
			bf.append("</ns:szObjectKey><ns:oNode><IndividualAffiliationObjects><IndividualAffiliationObject> <ixo_ind_cst_key>");
			bf.append(lmrMembershipObj.getCstKey());
			bf.append("</ixo_ind_cst_key><ixo_org_cst_key>"+lmrMembershipObj.getWLOrgcstKey()+"</ixo_org_cst_key>");
			bf.append("<cst_ixo_key>"+lmrMembershipObj.getIxo_work_location_ixo_key_ext()+"</cst_ixo_key>");
			bf.append("<cst_key>"+lmrMembershipObj.getCstKey()+"</cst_key>");
			bf.append("<ixo_end_date>"+endDate+"</ixo_end_date>");
			bf.append("</IndividualAffiliationObject></IndividualAffiliationObjects>");
			bf.append("</ns:oNode></ns:UpdateFacadeObject></soapenv:Body></soapenv:Envelope>");
			
			result = SoapOperation.callWebService(bf.toString(), SOAP_ACTION);
			if (result!=null) {
				String token1 = new XMLParser().getAuthToken(result);
				String liTokenTag = token1;
				if (token1!=null) {
					((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).setToken(token1);
					
					
					cTAMobileActivityLogObj.setA01_action("update");
					cTAMobileActivityLogObj.setA01_notes("Work Location updated for "+((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getProfileName());
					cTAMobileActivityLogObj.setA01_unique_key(lmrMembershipObj.getCstKey());
					cTAMobileActivityLogObj.setA01_cst_key(lmrMembershipObj.getCstKey());
					String logResult = SoapOperation.insertCTAMobileActivityLog(cTAMobileActivityLogObj, null, liTokenTag);
					if (logResult!=null) {
						Log.d("User Log Responce", logResult);
					}
				}
				// The new location is copied into the model only after the end-date call returned
				// something, and only then is the new affiliation inserted.
				lmrMembershipObj.setWLOrgcstKey(tempWorkLocationObj.getOrgKey());
				lmrMembershipObj.setWLOrgName(tempWorkLocationObj.getWlName());
				insertWorklocationObj();
			}
		}else{
			if (lmrMembershipObj.isWorkLocationInsert()) {
				lmrMembershipObj.setWLOrgcstKey(tempWorkLocationObj.getOrgKey());
				lmrMembershipObj.setWLOrgName(tempWorkLocationObj.getWlName());
				insertWorklocationObj();
			}
			result = null;
		}
		return result;
    }
    
    /**
     * Builds the AuthorizationToken header element with a single Token child holding the token
     * text, in the same namespace as the service methods, for the ksoap2 envelopes.
     */
    private org.kxml2.kdom.Element buildAuthHeader(String token) {
  	    
  	    org.kxml2.kdom.Element auth = new org.kxml2.kdom.Element().createElement("http://www.avectra.com/2005/", "AuthorizationToken");
  	    System.out.println("Toekn int buildHeader................................");
  	    org.kxml2.kdom.Element tok = new org.kxml2.kdom.Element().createElement("http://www.avectra.com/2005/", "Token");
  	    tok.addChild(org.kxml2.kdom.Node.TEXT, token);
  	    auth.addChild(org.kxml2.kdom.Node.ELEMENT, tok);
  	    
  	    return auth;
  	}
    
    /**
     * Fetches the member's current work-location affiliation behind a spinner and stores the raw
     * response in individualAffiliationObjForWorkLocation, which insertWorklocationObj later cuts
     * apart.
     */
    class GetIndividualAffiliationObject extends AsyncTask<Void,Void,String>{
		ProgressDialog proBar;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(EditLmrMembership.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			individualAffiliationObjForWorkLocation = getIndividualWorkLocationObj();
			return individualAffiliationObjForWorkLocation;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar.dismiss();
			if (result != null) {
				// Keeps the text from "<ixo_key>" up to, but not including, "<cst_key>". For
				// example, "<ixo_key>K</ixo_key><a>1</a><cst_key>" yields
				// "<ixo_key>K</ixo_key><a>1</a>". Both tags must be found and in that order, or
				// the fields stay unchanged.
				int startIndex = result.indexOf("<ixo_key>");
				int endIndex = result.indexOf("<cst_key>");
				if (startIndex >= 0 && endIndex >= startIndex) {
					updateIxoObj = result.substring(startIndex, endIndex);
					insertIxoObject = updateIxoObj;
				}
			}
		}
	}
    
	/**
	 * Fetches the affiliation term object behind a spinner; a non-empty response replaces the
	 * session token and is kept in individualAffiliationTermObj.
	 */
	class GetIndividualAffiliationTermObject extends AsyncTask<Void,Void,String>{
		ProgressDialog proBar;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(EditLmrMembership.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			return getAffiliationTermObj();
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			proBar.dismiss();
			if (result != null && !result.equals("")) {
				String tokem = new XMLParser().getAuthToken(result);
				authToken = tokem;
				((ApplicattionStaffCaddie)EditLmrMembership.this.getApplication()).setToken(authToken);
				individualAffiliationTermObj = result;
			}
		}
	}
	
	/**
	 * GetFacadeObject request for the member's affiliation, keyed by the model's affiliation key;
	 * returns the raw response.
	 */
	public String getIndividualAffiliationObject()
    {
    	final String SOAP_ACTION = "GetFacadeObject";
		StringBuffer strIndAff = new StringBuffer();
		
		strIndAff.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">");
		strIndAff.append("<soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>");
		strIndAff.append(authToken);
		strIndAff.append("</Token></AuthorizationToken></soapenv:Header>");
		strIndAff.append("<soapenv:Body><ns:GetFacadeObject><ns:szObjectName>IndividualAffiliation</ns:szObjectName>");
		strIndAff.append("<ns:szObjectKey>"+lmrMembershipObj.getIxoKey()+"</ns:szObjectKey></ns:GetFacadeObject></soapenv:Body></soapenv:Envelope>");
		 
		return SoapOperation.callWebService(strIndAff.toString(), SOAP_ACTION);
    }
    
	/**
	 * Same request as above, but keyed by the work-location extension key, so it returns the
	 * work-location affiliation rather than the membership.
	 */
	public String getIndividualWorkLocationObj()
    {
    	final String SOAP_ACTION = "GetFacadeObject";
		StringBuffer strIndWL = new StringBuffer();
		
		strIndWL.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">");
		strIndWL.append("<soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>");
		strIndWL.append(authToken);
		strIndWL.append("</Token></AuthorizationToken></soapenv:Header>");
		strIndWL.append("<soapenv:Body><ns:GetFacadeObject><ns:szObjectName>IndividualAffiliation</ns:szObjectName>");
		strIndWL.append("<ns:szObjectKey>"+lmrMembershipObj.getIxo_work_location_ixo_key_ext()+"</ns:szObjectKey></ns:GetFacadeObject></soapenv:Body></soapenv:Envelope>");
		 
		String result = SoapOperation.callWebService(strIndWL.toString(), SOAP_ACTION);
		return result;
    }

	/**
	 * GetFacadeObject request for the AffiliationTerm object keyed by the affiliation key, used by
	 * GetIndividualAffiliationTermObject.
	 */
	private String getAffiliationTermObj()
    {
    	final String SOAP_ACTION = "GetFacadeObject";
		StringBuffer strIndTm = new StringBuffer();
		
		strIndTm.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">");
		strIndTm.append("<soapenv:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>");
		strIndTm.append(authToken);
		strIndTm.append("</Token></AuthorizationToken></soapenv:Header>");
		strIndTm.append("<soapenv:Body><ns:GetFacadeObject><ns:szObjectName>AffiliationTerm</ns:szObjectName>");
		strIndTm.append("<ns:szObjectKey>"+lmrMembershipObj.getIxoKey()+"</ns:szObjectKey></ns:GetFacadeObject></soapenv:Body></soapenv:Envelope>");
		 
		String result = SoapOperation.callWebService(strIndTm.toString(), SOAP_ACTION);
		return result;
    }
	
// Address verification	
	public String toTitleCase(String givenString) {
	    if (givenString.length() == 0) {
	        return "";
	    }
	    String result = "" + Character.toUpperCase(givenString.charAt(0));
	    for (int i = 1; i < givenString.length(); i++) {
	        char current = givenString.charAt(i);
	        if (givenString.charAt(i - 1) == ' ') {
	            result = result + Character.toUpperCase(current);
	        } else {
	            result = result + Character.toLowerCase(current);
	        }
	    }
	    return result;
	}
	
	/**
	 * Posts a SOAP envelope to the address-verification endpoint and returns the response body
	 * with its lines joined without separators. The URL can be overridden by a system property.
	 * Any exception is printed and whatever was read so far is returned, so the result is never
	 * null but may be empty.
	 */
	public static String callWebService(String envelope) {
    	StringBuffer resultBuffer = new StringBuffer();
    	try {
     	  URL url = new URL(System.getProperty("cdyne.url", "https://ws.cdyne.com/psaddress/addresslookup.asmx"));
    	  
    	  HttpURLConnection httpConn = (HttpURLConnection)url.openConnection();
    	  httpConn.setRequestMethod("POST");
    	  httpConn.setRequestProperty("Content-type", "text/xml; charset=utf-8");
    	  httpConn.setDoOutput(true);
    	  httpConn.connect();
    	  
    	  OutputStream reqStream = httpConn.getOutputStream();
    	  // getBytes uses the platform default charset, which on Android is UTF-8 and matches the
    	  // declared content type.
    	  reqStream.write(envelope.getBytes());
    	  reqStream.flush();
    	  reqStream.close();

    	  BufferedReader in = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
    	  String line;
    	  
    	  while((line = in.readLine()) != null)
    		  resultBuffer.append(line);
    	  in.close();
    	  httpConn.disconnect();
    	  
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return resultBuffer.toString();
    }
    
    /**
     * Asks the verification service to check the typed address and stores the service's corrected
     * values in the delivery fields. It returns true, meaning the address could not be verified,
     * unless a result element reports AddressError other than "true".
     */
    private boolean checkAddress() {
    	
			String result = null;
			StringBuffer strAddress = new StringBuffer();
			
			strAddress.append("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:ws=\"http://ws.cdyne.com/\">\n<soap:Header/>\n<soap:Body>\n<ws:AdvancedCheckAddress>");
			strAddress.append("\n<ws:AddressLine>"+escapeXml(addsLine1)+"</ws:AddressLine>\n<ws:AddressLine2>"+escapeXml(addsLine2)+"</ws:AddressLine2>\n<ws:ZipCode>"+escapeXml(addsZipCode)+"</ws:ZipCode>\n<ws:City>"+escapeXml(addsCity)+"</ws:City>");
			strAddress.append("\n<ws:StateAbbrev>"+addsState+"</ws:StateAbbrev>\n<ws:LicenseKey>"+liceseKey+"</ws:LicenseKey>");
			strAddress.append("\n</ws:AdvancedCheckAddress>\n</soap:Body>\n</soap:Envelope>\n");
			
			
			result = callWebService(strAddress.toString());
			// The result starts as true, so a response with no result elements counts as an error
			// and leads to the keep-or-cancel dialog.
			boolean aderror = true;
			if (result!=null) {
				
				XMLParser parser = new XMLParser();
				Document elementDoc = parser.getDomElement(result);
				NodeList nodeList = elementDoc.getElementsByTagName("anyType");
				
				// Each result element overwrites the flag and the verified fields, so with several
				// results the last one decides. Boolean.parseBoolean treats "true" in any case as
				// true, and anything else, including null, as false.
				for (int i = 0; i < nodeList.getLength(); i++) {
					Element e = (Element)nodeList.item(i);
					String addserror = parser.getValue(e, "AddressError");
					aderror = Boolean.parseBoolean(addserror);
					deliveryAddress1 = parser.getValue(e, "DeliveryAddress");
					deliveryAddress2 = parser.getValue(e, "DeliveryAddress2");
					preferredCityName = parser.getValue(e, "PreferredCityName");
					veriZipcode = parser.getValue(e, "ZipCode");
					veriState = parser.getValue(e, "StateAbbrev");
				}
			}
			return aderror;
		}
    
    /**
     * Shows the Active Member confirmation with two underlined text links, and both of them only
     * close the dialog. Any exception while building or showing it is printed and swallowed, so a
     * failure here never stops the role change.
     */
    public void showDialog(){
		try {
		  final Dialog Accessdialog = new Dialog(EditLmrMembership.this, R.style.ThemeDialogCustom);
		  try{
		    Accessdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		  }catch(Exception e){
		      e.printStackTrace();
		  }
		
		  Accessdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		  Accessdialog.setContentView(R.layout.active_member_dialog);
		
		  Accessdialog.setCancelable(true);
		  
		  Accessdialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	
		  TextView txtYesBtn = (TextView)Accessdialog.findViewById(R.id.txtNotifyCta);
		  TextView txtCancel = (TextView)Accessdialog.findViewById(R.id.txtCancel);
		  SpannableString content = new SpannableString("Yes, member is present!");
		  content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		  txtYesBtn.setText(content);
		  txtYesBtn.requestFocus();
		  SpannableString content1 = new SpannableString("Cancel");
		  content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
		  txtCancel.setText(content1);
		  
		
		  txtCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			  if (Accessdialog != null){
					  Accessdialog.dismiss();
			  }
			}
		  });
		
		  txtYesBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Accessdialog != null)
					Accessdialog.dismiss();
			}
		  });
	
		  if(!isFinishing())
			Accessdialog.show();
	
		} catch (Exception e) {
		  e.printStackTrace();
		}
	}
	
	/**
	 * Row holder for the work-location spinner; it reuses the state row layout and its txtState
	 * view.
	 */
	class ViewHolder1 {TextView txtRltCode;}
    
    /**
     * Requests the work locations under the member's employer with ExecuteMethod, taking the token
     * straight from the application object, and returns the raw response.
     */
    public String downloadLookUpData(){
		String response;
		final String SOAP_ACTION = "ExecuteMethod";
		StringBuffer strBf = new StringBuffer();
		strBf.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		strBf.append("<soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\"><Token>");
		strBf.append(((ApplicattionStaffCaddie) this.getApplication()).getToken());
		strBf.append("</Token></AuthorizationToken></soap:Header>");
		strBf.append("<soap:Body><ExecuteMethod xmlns=\"http://www.avectra.com/2005/\"><serviceName>AVODIGYAMPWS</serviceName><methodName>client_avo_load_Worklocation_lookup_data_by_employer</methodName><parameters><Parameter><Name>orgcstkey</Name>");
		strBf.append("<Value>"+lmrMembershipObj.getEMPOrgcstKey()+"</Value></Parameter>");
		strBf.append("</parameters></ExecuteMethod></soap:Body></soap:Envelope>");
		
		response = SoapOperation.callWebService(strBf.toString(), SOAP_ACTION);
		return response;
	}    
    
    /**
     * Spinner adapter showing work-location names. getItem returns the name, and getItemId returns
     * 0 for an out-of-range position.
     */
    public class WorklocationTypeAdapter extends BaseAdapter {
		
		private LayoutInflater inflater;
		ArrayList<WorklocationLookUpData.WorklocationType> worklocationTypeArrayList;

		public WorklocationTypeAdapter(Context _context, ArrayList<WorklocationLookUpData.WorklocationType> _worklocationTypeArrayList) {
			inflater = LayoutInflater.from(_context);
			worklocationTypeArrayList = _worklocationTypeArrayList;
		}

		@Override
		public int getCount() {
			return worklocationTypeArrayList.size();
		}

		@Override
		public String getItem(int position) throws IndexOutOfBoundsException {
			return worklocationTypeArrayList.get(position).getOrgName();
		}

		@Override
		public long getItemId(int position) throws IndexOutOfBoundsException {
			if (position < getCount() && position >= 0)
				return position;
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder1 viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder1();
				convertView = inflater
						.inflate(R.layout.spiner_search_state_item, null);
				viewHolder.txtRltCode = (TextView) convertView
						.findViewById(R.id.txtState);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder1) convertView.getTag();
			}
			
			viewHolder.txtRltCode.setText(worklocationTypeArrayList.get(position).getOrgName());
			return convertView;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}
	}
    
    /**
     * Downloads and binds the work-location list for step two. A "Select Work Location" entry with
     * an empty key is put at the top. The list is then narrowed for work-location logins, and the
     * earlier choice or the loaded location is selected again. An empty response only shows a
     * toast, which leaves the spinner without an adapter.
     */
    class WorklocationLookUpDataDownloadTask extends AsyncTask<Void, Void, String>{
		
		ProgressDialog proBar1;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar1 = new ProgressDialog(EditLmrMembership.this);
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
			
			if (result != null && !result.equals("")) {
				// token
				String token = new XMLParser().getAuthToken(result);
				if (token != null) {
					((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).setToken(token);
				}
				
				IndivisualXmlPullParser parserObj = new IndivisualXmlPullParser();
				
				try {
					worklocationLookUpDataObj = parserObj.worklocationTypeParse(result);
					WorklocationLookUpData wlObj = new WorklocationLookUpData();
					// Placeholder entry with an empty key and a fixed name; the selection listener
					// turns it back into empty strings.
					WorklocationLookUpData.WorklocationType type = wlObj.new WorklocationType();
					type.setOrgCstKey("");
					type.setOrgName("Select Work Location");
					if (worklocationLookUpDataObj != null)
						worklocationLookUpDataObj.getWorklocationTypeArrayList().add(0, type);

					WorklocationTypeAdapter worklocationTypeAdapter;
					ArrayList<WorklocationLookUpData.WorklocationType> worklocationArrayListForWL = new ArrayList<WorklocationLookUpData.WorklocationType>();
					
					// A work-location login sees only the locations whose org key matches one of
					// the user's local organizations (compared ignoring case), with the
					// placeholder first. Any other login sees the full list.
					if (((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getLoginUserType().equalsIgnoreCase("Work Location")) {
						
						MemAuthenticationResponce memAuthObj = ((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getMemAuthResponceObj();
						memAuthObj.getLocalOrganizationList();
						ArrayList<MemAuthenticationResponce.LocalOrganizatiion> localOrganizationAL = memAuthObj.getLocalOrganizationList();
						worklocationArrayListForWL.clear();
						worklocationArrayListForWL.add(type);
						for (WorklocationLookUpData.WorklocationType workLocationTypeLocal : worklocationLookUpDataObj.getWorklocationTypeArrayList()) {
							for (MemAuthenticationResponce.LocalOrganizatiion localOrg : localOrganizationAL) {
								if (workLocationTypeLocal.getOrgCstKey().equalsIgnoreCase(localOrg.getLocalOrgCstKey())) {
									worklocationArrayListForWL.add(workLocationTypeLocal);
									break;
								}
							}
						}
						worklocationTypeAdapter = new WorklocationTypeAdapter(
								EditLmrMembership.this, worklocationArrayListForWL);
					}else{
						worklocationTypeAdapter = new WorklocationTypeAdapter(
								EditLmrMembership.this,worklocationLookUpDataObj.getWorklocationTypeArrayList());
					}
					
					spnOrganization.setAdapter(worklocationTypeAdapter);
					spnOrganization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						
						@Override
						public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
							// The listener reads from the same list the adapter shows, filtered or
							// full, so the position picks the right entry.
							if (((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getLoginUserType().equalsIgnoreCase("Work Location")) {
								tempWorkLocationObj.setWlName(worklocationArrayListForWL.get(position).getOrgName());
								tempWorkLocationObj.setOrgKey(worklocationArrayListForWL.get(position).getOrgCstKey());
								if (tempWorkLocationObj.getWlName().equalsIgnoreCase("Select Work Location")) {
									tempWorkLocationObj.setWlName("");
									tempWorkLocationObj.setOrgKey("");
								}
							} else {
								tempWorkLocationObj.setWlName(worklocationLookUpDataObj.getWorklocationTypeArrayList().get(position).getOrgName());
								tempWorkLocationObj.setOrgKey(worklocationLookUpDataObj.getWorklocationTypeArrayList().get(position).getOrgCstKey());
								if (tempWorkLocationObj.getWlName().equalsIgnoreCase("Select Work Location")) {
									tempWorkLocationObj.setWlName("");
									tempWorkLocationObj.setOrgKey("");
								}
							}
						}
						
						@Override
						public void onNothingSelected(AdapterView<?> parent) {
							
						}
					});
					// A choice reported earlier is selected again by name. tempWorkLocationObj
					// outlives the rebuilt screen, so the choice survives going back and forth.
					if (tempWorkLocationObj.getOrgKey() != null) {
						for (int i = 0; i < worklocationLookUpDataObj.getWorklocationTypeArrayList().size(); i++) {
							if (tempWorkLocationObj.getWlName().equalsIgnoreCase(worklocationLookUpDataObj.getWorklocationTypeArrayList().get(i).getOrgName())) {
								spnOrganization.setSelection(i);
								break;
							}
						}
					} else if (lmrMembershipObj.getWLOrgName() != null && !lmrMembershipObj.getWLOrgName().equals("")) {
						
						if (((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getLoginUserType().equalsIgnoreCase("Work Location")) {
							MemAuthenticationResponce memAuthObj = ((ApplicattionStaffCaddie) EditLmrMembership.this.getApplication()).getMemAuthResponceObj();
							memAuthObj.getLocalOrganizationList();
							ArrayList<MemAuthenticationResponce.LocalOrganizatiion> localOrganizationAL = memAuthObj.getLocalOrganizationList();
							worklocationArrayListForWL.clear();
							worklocationArrayListForWL.add(type);
							for (WorklocationLookUpData.WorklocationType workLocationTypeLocal : worklocationLookUpDataObj.getWorklocationTypeArrayList()) {
								for (MemAuthenticationResponce.LocalOrganizatiion localOrg : localOrganizationAL) {
									if (workLocationTypeLocal.getOrgCstKey().equalsIgnoreCase(localOrg.getLocalOrgCstKey())) {
										worklocationArrayListForWL.add(workLocationTypeLocal);
										break;
									}
								}
							}
							for (int i = 0; i < worklocationArrayListForWL.size(); i++) {
								if (lmrMembershipObj.getWLOrgName().equalsIgnoreCase(worklocationArrayListForWL.get(i).getOrgName())) {
									spnOrganization.setSelection(i);
									break;
								}
							}
						} else {
							for (int i = 0; i < worklocationLookUpDataObj.getWorklocationTypeArrayList().size(); i++) {
								if (lmrMembershipObj.getWLOrgName().equalsIgnoreCase(worklocationLookUpDataObj.getWorklocationTypeArrayList().get(i).getOrgName())) {
									spnOrganization.setSelection(i);
									break;
								}
							}
						}
					}
					proBar1.dismiss();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					proBar1.dismiss();
				}
			} else {
				proBar1.dismiss();
				Toast.makeText(getApplicationContext(), "Error in getting the data. Please try again..", Toast.LENGTH_SHORT).show();
			}
		}
	}
    
    
    // Rlt Category Adapter
    public class RltCategoryAdapter extends BaseAdapter {
		
		/**
		 * Adapter for the category spinner. It holds the same list object as rltCategoryArrayList,
		 * so the role listener can clear and refill that list and then reset the adapter to redraw
		 * it.
		 */
		private LayoutInflater mInflater;
		ArrayList<TypesValues.CategoryCombine> arrayRltCategoryList;

		public RltCategoryAdapter(Context context, ArrayList<TypesValues.CategoryCombine> _arrayRltCategoryValues) {
			arrayRltCategoryList = _arrayRltCategoryValues;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return arrayRltCategoryList.size();
		}

		@Override
		public Object getItem(int i) {
			return arrayRltCategoryList.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.address_type_item, null);
				holder = new ViewHolder();
				holder.txtCategory = (TextView) convertView.findViewById(R.id.txtAddressType);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Only the category text is shown, in the address type row layout's type field.
			holder.txtCategory.setText(arrayRltCategoryList.get(position).getCategory());
			return convertView;
		}
		/**
		 * Holder for the single category text view, kept in the row's tag so reused rows skip
		 * findViewById.
		 */
		class ViewHolder {
			TextView txtCategory;
		}
	}
}
