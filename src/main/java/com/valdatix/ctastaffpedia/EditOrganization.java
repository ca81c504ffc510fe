/*
 * Edits one organization affiliation of a member and sends the change to a SOAP service. onCreate
 * reads the token, member name, affiliation key and affiliation list from the application object,
 * copies the matching entry into the form, and fills a spinner with relationship types read back
 * from a serialized file in app storage. The two calendar buttons share one date dialog; startFlag
 * and edDate record which field a picked date goes to. Save copies the form into the ixo_ fields
 * and starts MyOrgEditTask, which builds an UpdateFacadeObject request with an authorization
 * header and reports the outcome in a toast.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.MemberProfileValues;
import com.briritia.util.SoapOperation;
import com.briritia.util.TypesValues;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public class EditOrganization extends Activity{
	TextView txtIndName;
	TextView txtOrg;
	TextView edtStartDate,edtEndDate;
	String Token;
	MemberProfileValues mpValObj;
	/**
	 * State of the affiliation being edited: filled from the matching list entry, ixo_rlt_code
	 * then follows the spinner, and the dates and title are re-read at save; the background task
	 * sends these values.
	 */
	String indName,ixo_key,orgName,ixo_start_date,ixo_end_date,ixo_title,ixo_rlt_code;
	ArrayList<MemberProfileValues.OrganizationValues> mpOrgValList;
	ArrayList<TypesValues.RelationshipTypes>arrayRelTypes;
	EditText titleContent;
	Button butSave,butCancel;
	Spinner spnRelationType;
	ImageButton imgStartReset,imgEndReset;
	// Date Picker related Stuff .............
	private int mYear,mMonth,mDay;
	/**
	 * Target field for the next picked date; starts as a detached TextView so it is never null
	 * before a calendar button is tapped.
	 */
	TextView edDate;
	int temp=0;
	/**
	 * True when the start date is being picked; chooses which reset button updateDisplay shows.
	 */
	boolean startFlag;
	/**
	 * Id passed to showDialog and matched in onCreateDialog and onPrepareDialog.
	 */
	static final int DATE_DIALOG_ID = 1;
	
	@SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_organization);
		TextView txt=(TextView)findViewById(R.id.txtHeaderName);
	    txt.setText("Edit Organization");
	    ImageView back=(ImageView)findViewById(R.id.btnBack);
		back.setOnClickListener(new BackHomeButtonHandler(back,getApplicationContext(),this));
		
		ImageButton home=(ImageButton)findViewById(R.id.home_button);
		home.setOnClickListener(new BackHomeButtonHandler(home,this,this));
		
		
		// getting the Token...........
		Token=((ApplicattionStaffCaddie)this.getApplication()).getToken();
		indName=((ApplicattionStaffCaddie)this.getApplication()).getIndName();
		ixo_key=((ApplicattionStaffCaddie)this.getApplication()).getOrgIxoKey();
		mpValObj=((ApplicattionStaffCaddie)this.getApplication()).getMpVal();
		mpOrgValList=((ApplicattionStaffCaddie)this.getApplication()).getArrayMpOrgVal();
		
		txtIndName=(TextView)findViewById(R.id.txtIndName);
		txtOrg=(TextView)findViewById(R.id.txtOrg);
		spnRelationType=(Spinner)findViewById(R.id.spnRelationType);
		titleContent=(EditText)findViewById(R.id.titleContent);
		edtStartDate=(TextView)findViewById(R.id.edtStartDate);
		
		edtEndDate=(TextView)findViewById(R.id.edtEndDate);
		butSave=(Button)findViewById(R.id.butSave);
		butCancel=(Button)findViewById(R.id.butCancel);
		
		// If several entries share the key the last one wins; if none does, the name, dates, title
		// and code stay null.
		for (int i = 0; i < mpOrgValList.size(); i++) {
			if(mpOrgValList.get(i).getOrg_ixo_key().equals(ixo_key)){
				ixo_key=mpOrgValList.get(i).getOrg_ixo_key();
				orgName=mpOrgValList.get(i).getOrg_Organization();
				ixo_start_date=mpOrgValList.get(i).getOrg_StartDate();
				ixo_end_date=mpOrgValList.get(i).getOrg_EndDate();
				ixo_title=mpOrgValList.get(i).getOrg_Title();
				ixo_rlt_code=mpOrgValList.get(i).getRelationshipCode();								}
		}
		
		txtIndName.setText(indName);
		txtOrg.setText(orgName);
		edtStartDate.setText(ixo_start_date);
		edtEndDate.setText(ixo_end_date);
		titleContent.setText(ixo_title);
		
		TypesValues typeObj=new TypesValues();
		arrayRelTypes=new ArrayList<TypesValues.RelationshipTypes>();
		
		try {
			// Reads a Java-serialized TypesValues object from files/typesValues/typesVal.txt in
			// app storage.
			File fileTo=new File(this.getApplicationContext().getFilesDir().toString()+"/typesValues/"+"typesVal"+".txt");
			FileInputStream fi = new FileInputStream(fileTo);
	        ObjectInputStream oi = new ObjectInputStream(fi);
	        typeObj = (TypesValues) oi.readObject();
	        oi.close();		
	        fi.close();
	        arrayRelTypes=typeObj.getArrayRelationshipTypeValue();
			} catch (Exception e) {
				// On any failure arrayRelTypes stays the empty list created above, so the spinner
				// has no items.
				System.out.println("<<<< I/o Exception >>>>>"+e.getMessage().toString());
			}
		
		MyRelationTypeAdapter phoneAdapter=new MyRelationTypeAdapter(this,arrayRelTypes);
		spnRelationType.setAdapter(phoneAdapter);
		
		// Selects the spinner row whose code equals the affiliation's current code; with
		// duplicates the last match wins.
		for (int i = 0; i < arrayRelTypes.size(); i++) {
			if(arrayRelTypes.get(i).getRltCode().equals(ixo_rlt_code)){
				spnRelationType.setSelection(i);
			}
		}
		
		edDate=new TextView(this);
		ImageButton startCal=(ImageButton)findViewById(R.id.imgStartCalender);
		imgStartReset=(ImageButton)findViewById(R.id.imgStartReset);
		
		ImageButton endCal=(ImageButton)findViewById(R.id.imgEndCalender);
		imgEndReset=(ImageButton)findViewById(R.id.imgEndReset);
		
		startCal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flag and target are set before the dialog opens because onDateSet uses them to
				// route the date.
				startFlag=true;
				edDate=edtStartDate;
				datePicker();
			}
		});
		
		endCal.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				startFlag=false;
				edDate=edtEndDate;
				datePicker();
			}
		});
		imgStartReset.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing saves an empty string for this date; the reset button reappears after a
				// new date is picked.
				edtStartDate.setText("");
				imgStartReset.setVisibility(View.GONE);
			}
		});
		
		imgEndReset.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				edtEndDate.setText("");
				imgEndReset.setVisibility(View.GONE);
			}
		});
		
		butCancel.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		spnRelationType.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View item, int position,
					long id) {
				TypesValues type=new TypesValues();
				TypesValues.RelationshipTypes rel=type.new RelationshipTypes();
				// The code at the chosen position becomes the value sent on save.
				rel=arrayRelTypes.get(position);
				ixo_rlt_code=rel.getRltCode();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		butSave.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Values are read at tap time, so a cleared date is sent as an empty string.
				ixo_start_date=edtStartDate.getText().toString();
				ixo_end_date=edtEndDate.getText().toString();
				ixo_title=titleContent.getText().toString();
				// The task runs on while this activity finishes and MemberProfile opens; its toast
				// uses the application context, so it does not need this screen.
				new MyOrgEditTask().execute();
				finish();
				Context context=getApplicationContext();
				Intent in=new Intent(context,MemberProfile.class);
				startActivity(in);
			}
		});
		
	}

	/**
	 * Builds the SOAP header: an AuthorizationToken element in the service namespace wrapping a
	 * Token element whose text is the session token.
	 */
	private Element buildAuthHeader(String token)
	{
	   Element h = new Element().createElement("http://www.avectra.com/2005/", "AuthorizationToken");
		System.out.println("Toekn int buildHeader................................");
		Element h2 = new Element().createElement("http://www.avectra.com/2005/", "Token");
		h2.addChild(Node.TEXT, token);
		h.addChild(Node.ELEMENT, h2);
		return h;

	}
	// Code For Date Picker ...........
		private void datePicker() {
	        // Seeds the dialog with today's date; onPrepareDialog pushes these values into the
	        // dialog each time it opens.
	        final Calendar c = Calendar.getInstance();
	        mYear = c.get(Calendar.YEAR);
	        mMonth = c.get(Calendar.MONTH);
	        mDay = c.get(Calendar.DAY_OF_MONTH);
	        // The first call builds the dialog through onCreateDialog; later calls reuse it, which
	        // is why onPrepareDialog resets its date.
	        showDialog(DATE_DIALOG_ID);
	    }
		
		// updates the date in the TextView
	    private DatePickerDialog.OnDateSetListener mDateSetListener =
	            new DatePickerDialog.OnDateSetListener() {

	        // Stores the picked date and writes it to whichever field edDate points at.
	        public void onDateSet(DatePicker view, int year, 
	                                  int monthOfYear, int dayOfMonth) {
	            mYear = year;
	            mMonth = monthOfYear;
	            mDay = dayOfMonth;
	            updateDisplay();
	         
	        }
	    };
	    @Override
		protected Dialog onCreateDialog(int id) {
			switch(id) {
		   
				case DATE_DIALOG_ID:
		            // The listener receives the chosen date; mYear, mMonth and mDay give the date
		            // first shown.
		            return new DatePickerDialog(this,
		                        mDateSetListener,
		                        mYear, mMonth, mDay);
		    }
			return null;
		}    
	    @Override
	    protected void onPrepareDialog(int id, Dialog dialog) {
	        switch (id) {
	        case DATE_DIALOG_ID:
	            ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
	            break;
	        }
	    }
	    private void updateDisplay() {
	    	int id=edDate.getId();
	    	System.out.println(" id is.................."+id);
	    	// Shows the reset button of the field just filled, so it can be cleared again.
	    	if(startFlag==true){
	    		imgStartReset.setVisibility(View.VISIBLE);	
	    	}else{
	    		imgEndReset.setVisibility(View.VISIBLE);
	    	}
	    	
	        
	        // Example: year Y, monthOfYear 0 and day 7 give "Y-1-7 ", with no zero padding and a
	        // trailing space.
	        edDate.setText(
	            new StringBuilder()
	                    // Month is 0 based so add 1
	                    .append(mYear).append("-")
	                    .append(mMonth + 1).append("-")
	                    .append(mDay).append(" "));
	    }
	    /**
	     * Spinner adapter over the relationship types; it reuses the phone-type row layout,
	     * showing the code in the first text view and the key in the second.
	     */
	    public class MyRelationTypeAdapter extends BaseAdapter {
		    ArrayList<TypesValues.RelationshipTypes> arrayRelTypeList;
		    private LayoutInflater mInflater;
		    public MyRelationTypeAdapter(Context context,ArrayList<TypesValues.RelationshipTypes> relTypeList) {
		        // Cache the LayoutInflate to avoid asking for a new one each time.
		    	arrayRelTypeList=relTypeList;
		        mInflater = LayoutInflater.from(context);
		    }
		    @Override
		    public int getCount() {
		        return arrayRelTypeList.size();
		    }

		    @Override
		    public Object getItem(int i) {
		        return arrayRelTypeList.get(i);
		    }

		    @Override
		    public long getItemId(int i) {
		        // The row position serves as the id, so onItemSelected can index arrayRelTypes
		        // directly.
		        return i;
		    }

		    @Override
		    public View getView(int i, View view, ViewGroup viewGroup) {

		        // A ViewHolder keeps references to children views to avoid unneccessary calls
		        // to findViewById() on each row.
		        ViewHolder holder;

		        // When convertView is not null, we can reuse it directly, there is no need
		        // to re-inflate it. We only inflate a new View when the view supplied by ListView is null.
		        if (view == null) {
		            view = mInflater.inflate(R.layout.phone_type_items, null);

		            // Creates a ViewHolder and store references to the two children views
		            // we want to bind data to.
		            holder = new ViewHolder();
		            holder.txtRelationType = (TextView) view.findViewById(R.id.txtPhoneType);
		            holder.txtRelationTypeKey = (TextView) view.findViewById(R.id.txtPhoneTypeKey);
		            view.setTag(holder);
		        } else {
		            // Get the ViewHolder back to get fast access to the TextViews.
		            holder = (ViewHolder) view.getTag();
		        }
		        holder.txtRelationType.setText(arrayRelTypeList.get(i).getRltCode());
		        holder.txtRelationTypeKey.setText(arrayRelTypeList.get(i).getRltKey());
		        
		        return view;
		    }

		    class ViewHolder {
		        TextView txtRelationType;
		        TextView txtRelationTypeKey;		        
		    }
		}
	
	private class MyOrgEditTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			// Request tree: UpdateFacadeObject names the object type and key, and oNode holds
			// IndividualAffiliationObjects, which holds one IndividualAffiliationObject with the
			// four edited fields.
			SoapObject ixoAffRequest = new SoapObject("http://www.avectra.com/2005/", "UpdateFacadeObject");
			SoapObject aNode = new SoapObject("http://www.avectra.com/2005/", "oNode");
			ixoAffRequest.addProperty("szObjectName", "IndividualAffiliation");
			ixoAffRequest.addProperty("szObjectKey", ixo_key);
			
			SoapObject aIxoAffObjects = new SoapObject("http://www.avectra.com/2005/", "IndividualAffiliationObjects");
			SoapObject aIxoAffObject = new SoapObject("http://www.avectra.com/2005/", "IndividualAffiliationObject");
						
						aIxoAffObject.addProperty("ixo_rlt_code", ixo_rlt_code);
						aIxoAffObject.addProperty("ixo_title", ixo_title);
						aIxoAffObject.addProperty("ixo_start_date", ixo_start_date);
						aIxoAffObject.addProperty("ixo_end_date", ixo_end_date);
						System.out.println(" do in back groun Code "+ ixo_rlt_code+" Start date "+ixo_start_date+ " end date "+ixo_end_date);
					aIxoAffObjects.addSoapObject(aIxoAffObject);
				aNode.addSoapObject(aIxoAffObjects);				
			ixoAffRequest.addSoapObject(aNode);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.setOutputSoapObject(ixoAffRequest);
			// dotNet makes ksoap2 write namespace-qualified elements as .NET services expect, and
			// implicitTypes leaves out xsi:type attributes.
			envelope.dotNet = true;
			envelope.implicitTypes = true;

			Log.d("<<<<<<<<<<<Body>>>>>>>>>>>>>", envelope.bodyOut.toString());

			// Exactly one header element is sent: the token built by buildAuthHeader.
			envelope.headerOut = new Element[1];

			envelope.headerOut[0] = buildAuthHeader(Token);
			// The SOAP action names the same operation as the request body; the result is handed
			// straight to onPostExecute.
			String resulString = SoapOperation.soapCall(envelope, "http://www.avectra.com/2005/UpdateFacadeObject");

			return resulString;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Any non-empty response counts as success; null or an empty string is reported as
			// failure.
			if (result != null && !result.equals("")) {
				Toast.makeText(getApplicationContext()," Organization Successfully Edited",Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext()," Organization could not be edited",Toast.LENGTH_SHORT).show();
			}
		}
	}
}
