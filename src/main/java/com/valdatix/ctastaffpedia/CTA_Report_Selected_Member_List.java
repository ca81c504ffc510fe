/*
 * Displays a list of members received from the launching screen and lets the user open a member's
 * profile or email them. onCreate reads the "MemberList" extra into memberValList, and
 * MyListAdapter reads that list for its count and for every row it builds, caching each row's
 * views in a ViewHolder. Tapping a row stores the member's cst_key, plus the token when online, on
 * the ApplicattionStaffCaddie application object, then starts MemberProfile for a result.
 * onActivityResult passes the profile's result codes back to this screen's caller. On tablets a
 * block of two support email links is also shown.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.ConnectionDetector;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.MemberValues;
import com.briritia.util.SendMail;
import com.briritia.util.SoapOperation;

import database.StaffCaddieDBConnect;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class CTA_Report_Selected_Member_List extends Activity {

	/**
	 * Adapter bound to lv in onCreate; it reads memberValList directly, so the list must be
	 * assigned before the ListView asks for rows.
	 */
	MyListAdapter listAdapter;
     ListView lv;
     LinearLayout llButton;

     TextView txtSearchLabel;
     EditText searchMember;

     ProgressDialog proBar;
     Button btnOnline,btnOffline,btnDownload,btnCancel,btnDownloadProfiles,btnView;
        
     CheckBox chkBoxDownload;
     /**
      * Token copied from the application object in onCreate and written back to it on each row tap
      * while online.
      */
     String tokenAuthenticated="";
     
     MemberProfileValues mpValObj;
     ArrayList<MemberValues> memValListToCheck;
     ArrayList<MemberValues> memberValList;
     /**
      * Online state is read once in onCreate; later taps use this cached value rather than a fresh
      * read from the application.
      */
     Boolean onlineFlag;
     
     boolean downloadFlag = false,currentLocation=false, deleteFlag = false;
     StaffCaddieDBConnect sdbc;
     String xmlString = "";
     String currentDate = "";
     int index;
     ProgressBar proBar1;
     
     String milesRange = "",zipCode = "";
     Bitmap bitmapToDownload = null; 
     
     @Override
   	public void onCreate(Bundle savedInstanceState) {
     	super.onCreate(savedInstanceState);
   	    setContentView(R.layout.cta_report_selected_member_layout);
   	   
   	    searchMember = (EditText) findViewById(R.id.search_member);
	     txtSearchLabel = (TextView) findViewById(R.id.txtSearchLabel);

	    ((TextView) findViewById(R.id.txtHeaderName)).setText("Results");

 		// ****************Start For Common Back Home Button handle operation
 			((ImageView) findViewById(R.id.btnBack))
 					.setOnClickListener(new View.OnClickListener() {

 					  @Override
 						public void onClick(View v) {
 							onBackPressed();
 						}
 					});
 		
 			
 			ImageButton hiddenButton = (ImageButton) findViewById(R.id.home_button); 
 			hiddenButton.setOnClickListener(new BackHomeButtonHandler(hiddenButton,this, CTA_Report_Selected_Member_List.this));
 				
 			LinearLayout llStaticData = (LinearLayout)findViewById(R.id.llStaticData);	
 			ConnectionDetector cd = new ConnectionDetector(CTA_Report_Selected_Member_List.this);
 			// isTablet decides whether the static contact block with the two support email links
 			// is shown (VISIBLE) or removed from layout (GONE).
 			boolean tabletFlag = cd.isTablet();
 			
 			
 			TextView txtMembershipMail = (TextView)findViewById(R.id.membershipMail);
 			TextView txtTechSupportMail = (TextView)findViewById(R.id.techSupportMail);
 			
 			// send mail
 			final SendMail sendMail = new SendMail(CTA_Report_Selected_Member_List.this);
 			
 				// for tablet
 			if (tabletFlag) {
 					llStaticData.setVisibility(View.VISIBLE);
 					// Each address is wrapped in a SpannableString with an UnderlineSpan over its
 					// full length so it reads like a link; the text is set only on tablets.
 					SpannableString content = new SpannableString("membership@association.example");
 					content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
 					txtMembershipMail.setText(content);
 					
 					SpannableString content1 = new SpannableString("techsupport@association.example");
 					content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
 					txtTechSupportMail.setText(content1);
 					
 				}
 				
 				else {
 					// for mobile
 					
 					llStaticData.setVisibility(View.GONE);
 				}
 			// Tapping either address hands that address to the shared SendMail instance created
 			// above.
 			txtMembershipMail.setOnClickListener(new View.OnClickListener() {
 					
 					@Override
 					public void onClick(View v) {
 						sendMail.sendEmail("membership@association.example");
 					}
 				});
 				
 				txtTechSupportMail.setOnClickListener(new View.OnClickListener() {
 					
 					@Override
 					public void onClick(View v) {
 						sendMail.sendEmail("techsupport@association.example");
 					}
 				});
             
 	          // Calendar instance to get current/system date
 	  		Calendar c = Calendar.getInstance();
 	  		SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
 	  		// currentDate holds today's device date as two-digit month, two-digit day and
 	  		// four-digit year separated by slashes.
 	  		currentDate = sdf.format(c.getTime());
  	   
     	 	mpValObj = new MemberProfileValues();
     	 	// This empty list is replaced a few lines below by the "MemberList" extra, and the
     	 	// adapter reads whatever list the field holds when the ListView queries it.
     	 	memberValList = new ArrayList<MemberValues>();
     	 	
     	 	 
     	 	// The online state and current-location flag are read from the application object once
     	 	// here, not at each use.
     	 	onlineFlag=((ApplicattionStaffCaddie) getApplication()).isOnlineFlag();
     	 	currentLocation = ((ApplicattionStaffCaddie) getApplication()).isCurrentLocation();
     	 	Log.d("Online Flag",onlineFlag.toString());
     	 	
     	 	btnOnline = (Button) findViewById(R.id.btnOnline);
     	 	btnOffline = (Button) findViewById(R.id.btnOffline);
     	 	
     	 	btnDownload = (Button) findViewById(R.id.downloadButton);
     	 	btnCancel = (Button) findViewById(R.id.downloadCancel);
     	 	btnDownloadProfiles = (Button) findViewById(R.id.downloadProfile);
     	 	
     	 	chkBoxDownload = (CheckBox) findViewById(R.id.checkBox1);

     	 	((TextView) findViewById(R.id.txtHeaderName)).setText("Result");

         ////// for getting member list from the offline and online search result
     	memberValList = (ArrayList<MemberValues>) getIntent().getSerializableExtra("MemberList");
     	tokenAuthenticated=((ApplicattionStaffCaddie) getApplication()).getToken();
     	llButton=(LinearLayout)findViewById(R.id.llBot);
        lv = (ListView) findViewById(R.id.lvMember);
       lv.setVisibility(ListView.VISIBLE);
        // Multiple-choice mode lets the ListView track checked rows; item clicks still reach the
        // listener below.
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        
        listAdapter = new MyListAdapter(CTA_Report_Selected_Member_List.this);
        lv.setAdapter(listAdapter);
        
   		// OnClickListener for Item click in List View
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> arg0,
                    final View arg1, final int position,
                    final long arg3) {
            	// A false result from getTimeDifference skips the profile entirely and opens
            	// ExitLogoutActivity.
            	if(SoapOperation.getTimeDifference(CTA_Report_Selected_Member_List.this)) {

            	// getItemAtPosition goes through MyListAdapter.getItem, so it returns the
            	// MemberValues at that index in memberValList.
            	MemberValues tempObj = (MemberValues) 
            			lv.getItemAtPosition(position);

            	((ApplicattionStaffCaddie) getApplication()).setCst_key(tempObj.getCst_key());
            	 // The token is written back only while online; offline, the application's token
            	 // is left as it is.
            	 if (onlineFlag) {
            		((ApplicattionStaffCaddie) getApplication()).setToken(tokenAuthenticated);
            		System.out.println(" in the on the iemclick  method cstkey is  " + tempObj.getCst_key());
            		
            	} 
                	Intent profileScreen = new Intent(CTA_Report_Selected_Member_List.this,MemberProfile.class);
                	// Request code 10 marks the profile launch; onActivityResult acts on
                	// resultCode alone, not on this request code.
                	startActivityForResult(profileScreen, 10);
                	
            	} else {
            		startActivity(new Intent(CTA_Report_Selected_Member_List.this,
							ExitLogoutActivity.class));
            	}
            }
                
        });
     	
     	// Keeps the soft keyboard closed when the screen opens, even though the layout has a
     	// search field.
     	getWindow().setSoftInputMode(
     			WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        
     	
   	}
                        
  
      /**
       * Shows a toast instead of composing mail when the address is the text "null" or empty.
       * Otherwise it builds an ACTION_SEND intent with the address in an EXTRA_EMAIL array and
       * opens a chooser. If starting it throws, a toast says email is not configured. The argument
       * must not be Java null, since equals is called on it.
       */
      protected void sendEmail(String emailAdds) {
    	
    	if (emailAdds.equals("null") || emailAdds.equals("")) {
    		Toast.makeText(getApplicationContext(), "Email id not available", Toast.LENGTH_LONG).show();
    	}else {
    		try
    		{
    			Intent email = new Intent(Intent.ACTION_SEND);
    			email.setType("plain/text");
    			email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {emailAdds});
    			startActivity(Intent.createChooser(email, ""));
    		}
    		catch(Exception e)
    		{
    			Toast.makeText(getApplicationContext(), "Email is not configured on this device.", Toast.LENGTH_LONG).show();
    		}
    	}
    }
      
		@Override
		protected void onResume()
		{
			super.onResume();
			if (onlineFlag) {
			}
		}
		
   
	
	
	  
   
	 /**
	  * Result 111 plus finish hands 111 to the caller, the same code onActivityResult forwards
	  * when a child screen returns 111.
	  */
	 public void loginForOnlineData(){
	     	
	    	setResult(111);
	    	finish();
	    	

		}

	 
	
		
	 /**
	  * Builds an alert whose title is the message and whose icon is a red star; pressing OK calls
	  * loginForOnlineData, which closes this screen with result 111.
	  */
	 public void showAlertDialog(Context context, String message,Boolean flag) {
	    	 
	    	
			  AlertDialog alertDialog= new AlertDialog.Builder(context).create();
			            
			           
			  alertDialog.setTitle(message);
			        
			       
			  alertDialog.setIcon(getResources().getDrawable(R.drawable.star_red));
	     
			  alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			                        
			   public void onClick(DialogInterface dialog, int which) {
				 
			   loginForOnlineData();
						
			                    
			   }
			               
			  });
			                  
  
		      
		  
		 alertDialog.show();

}
	 
	 
	 // on activityResult for callback method 
	 
			@Override
			protected void onActivityResult(int requestCode, int resultCode,
					Intent data) {
				
				System.out.println("Start activity on result ");

				 // setResult only records the code: this activity stays open, and the caller
				 // receives the code when it later finishes. Codes other than 111, 222, 333 and
				 // RESULT_CANCELED leave any earlier result unchanged.
				 if (resultCode == 111) {
					 setResult(111);
					 
				 }
				 else if (resultCode == 222)
				 {
					 setResult(222);

				 }
				 else if (resultCode == 333)
				 {
					 // For 333, a new MemberList screen is started for a result with the same
					 // request code 10, above this one.
					 Intent homeScreen = new Intent(CTA_Report_Selected_Member_List.this,MemberList.class);
                 	startActivityForResult(homeScreen, 10);

				 }
				 else if (resultCode == RESULT_CANCELED)
					{
									setResult(RESULT_CANCELED);

					}
				
			}
			/**
			 * Holds the views of one inflated row and is stored as the row's tag, so a recycled
			 * row skips the findViewById lookups.
			 */
			class ViewHolder {
				TextView txtName ;
				TextView txtRecNo;
				TextView txtPrimaryLMR; 
				TextView txtEmail;
				TextView txtPhone;
				TextView txtAdd;
				TextView txtMember;
				TextView txtMemberJoinDate;
				TextView txtCityState;
				ImageView imgBrief;
				TextView txtDownloadedOn;
				 TextView txtMilesZip,txtDistance;
				 String cstKey = "";
			}
	     
			  public class MyListAdapter extends BaseAdapter {
			        LayoutInflater inflater;
			          public MyListAdapter(Context context) {
			            inflater = LayoutInflater.from(context);
			        }

			        @Override
			        public int getCount() {
			            // The row count is the current size of memberValList.
			            return memberValList.size();
			        }

			        @Override
			        public MemberValues getItem(int position) throws IndexOutOfBoundsException {
			            // ArrayList.get throws IndexOutOfBoundsException for any position outside
			            // the list.
			            return memberValList.get(position);
			        }

			        @Override
			        public long getItemId(int position) throws IndexOutOfBoundsException {
			            // Positions from 0 to count-1 use the position itself as the id, and
			            // anything else maps to 0; with 3 members, position 2 gives 2 and position
			            // 5 gives 0.
			            if (position < getCount() && position >= 0)
			                return position;
			            return 0;
			        }

			        @Override
			        public View getView(final int position, View view, ViewGroup parent) {

	  
			            // Every text getter used below is trimmed, so each field of a MemberValues
			            // must be non-null for the row to build.
			            final MemberValues tempObj = memberValList.get(position);
				    	String tempAdr = "",tempCity = "";
				    	
				    	// The two address lines are joined with ", " when both are present: "12
				    	// Elm St" and "Apt 4" give "12 Elm St, Apt 4". With only the second line,
				    	// the result is just "Apt 4".
				    	if (tempObj.getAddress1().trim().length() != 0) {
				    		tempAdr = tempObj.getAddress1();
				    		
				    		if (tempObj.getAddress2().trim().length() != 0) {
				    			tempAdr += ", " + tempObj.getAddress2();
				    		}
				    	}
				    	else
				    	{
				    		if (tempObj.getAddress2().trim().length() != 0) {
				    			tempAdr = tempObj.getAddress2();
				    		}
				    	}
				    	
				    	// City, state and zip combine as "Springfield, IL 62701". Without a city,
				    	// state "IL" and the zip give "IL 62701". With only a zip the result is "
				    	// 62701", and trim ignores that leading space when the code checks for
				    	// empty.
				    	if (tempObj.getCity().trim().length() != 0) {
				    		tempCity = tempObj.getCity();
				    		if (tempObj.getState().trim().length() != 0) {
				    			tempCity += ", " + tempObj.getState();
				    		} 
				    	}
				    	else
				    	{
				    		if (tempObj.getState().trim().length() != 0) {
								
				    			tempCity += tempObj.getState();
								
							}
				    	}
				    	
				    	if (tempObj.getZip().trim().length() != 0) {
			    			tempCity += " " + tempObj.getZip();
			    		}
				        ViewHolder holder;
				        
				        // A row is inflated and its views looked up only when the ListView offers
				        // no recycled view; otherwise the holder comes from the tag.
				        if (view == null) {
				            holder = new ViewHolder();
				            view = inflater.inflate(R.layout.member_list_item, null);
				            holder.txtName = (TextView) view.findViewById(R.id.txtName);
				            holder.txtRecNo = (TextView) view.findViewById(R.id.txtRecNo);
				            holder.txtPrimaryLMR = (TextView) view.findViewById(R.id.txtPrimaryLMR);
				            holder.txtEmail = (TextView) view.findViewById(R.id.txtEmail);
				            holder.txtPhone = (TextView) view.findViewById(R.id.txtPhone);
				            holder.txtAdd = (TextView) view.findViewById(R.id.txtAdd);
				            holder.txtCityState = (TextView) view.findViewById(R.id.txtCityState);
				            holder.txtMember = (TextView) view.findViewById(R.id.txtMember);
				            holder.txtMemberJoinDate = (TextView) view.findViewById(R.id.txtMemberJoinDate);
				            holder.txtMilesZip = (TextView) view.findViewById(R.id.txtMilesZip);
				        	holder.txtDistance = (TextView) view.findViewById(R.id.txtDistance);
				        	holder.imgBrief = (ImageView) view.findViewById(R.id.imgBrief);
				        	holder.txtDownloadedOn = (TextView) view.findViewById(R.id.txtDownloadedOn);
				            
				            view.setTag(holder);
				        } else {
				            holder = (ViewHolder) view.getTag();
				        }
				        
				        // The listener is replaced on every bind, so a recycled row always emails
				        // the member it currently shows, using the raw address rather than the
				        // displayed label.
				        final String emailAdds = tempObj.getEmail();
				        holder.txtEmail.setOnClickListener(new View.OnClickListener() {
				        	
				        	@Override
				        	public void onClick(View v) {
				        		Log.d("Email Adds", emailAdds);
				        		sendEmail(emailAdds);
				        	}
				        });

			            // The name is hidden when first and last name are both blank once joined;
			            // otherwise it is shown uppercase, so "Ann" and "Lee" give "ANN LEE". The
			            // explicit VISIBLE resets a row that an earlier member had hidden.
			            String title;
			            // first and last name shown in one text view
			           if ((tempObj.getFirstName() + tempObj.getLastName()).trim().length() == 0) {
			            	holder.txtName.setVisibility(LinearLayout.GONE);
			            } else {
								 
				        		title = tempObj.getFirstName().toUpperCase() + " " + tempObj.getLastName().toUpperCase();
		        			
				            holder.txtName.setText(title);
				            holder.txtName.setVisibility(LinearLayout.VISIBLE);
			            }
			        	
			            // Record number and primary LMR are each shown when non-blank and hidden
			            // when blank.
			            String tempVal = tempObj.getCstRecNo();
			          
			            if(tempVal.trim().length() != 0) {
			            holder.txtRecNo.setText(tempObj.getCstRecNo());
			            }
			            else {
			            	holder.txtRecNo.setVisibility(LinearLayout.GONE);
			            }
			            
			            tempVal = tempObj.getPrimaryLmr();
			            if (tempVal.trim().length() != 0) {
						
			            holder.txtPrimaryLMR.setText(tempObj.getPrimaryLmr());
			            }
			            else{
			            	
			            	holder.txtPrimaryLMR.setVisibility(LinearLayout.GONE);
			            }
			            
			            if (tempObj.getEmail().trim().length() == 0) {
			            	holder.txtEmail.setVisibility(LinearLayout.GONE);
			            
			            } else {

			            	      // With a type, the label is the type, " : ", then the address,
			            	      // so type "Home" gives "Home : " followed by the address.
			            	      // Without a type it is the address alone. Either way the whole
			            	      // label is underlined.
			            	      if (tempObj.getEmailType().trim().length() != 0) {
			    		            	
									
			    		            	String title1 = tempObj.getEmailType() +" : "+ tempObj.getEmail();
			    			            SpannableString emailAdd = new SpannableString(title1);
			    					  	    			            emailAdd.setSpan(new UnderlineSpan(), 0, emailAdd.length(), 0);
			    					  	    			            
			    					  	    			            holder.txtEmail.setText(emailAdd);
									} else {
			    		            	
			    		            	String title1 = tempObj.getEmail();
			    			            SpannableString emailAdd = new SpannableString(title1);
			    					  	    			            emailAdd.setSpan(new UnderlineSpan(), 0, emailAdd.length(), 0);
			    					  	    			            
			    					  	    			            holder.txtEmail.setText(emailAdd);
			    		          						    				
									}
			            	
			            	holder.txtEmail.setVisibility(LinearLayout.VISIBLE);
			            }
			            
			            if (tempObj.getPhone().trim().length() == 0) {
			            	holder.txtPhone.setVisibility(LinearLayout.GONE);
						
			            }
			            else {
			            
			            	 
			            	// The phone label follows the email pattern: "Cell : " followed by the
			            	// number when a type is present, otherwise the number alone,
			            	// underlined over its full length.
			            	if (tempObj.getPhoneType().trim().length() != 0) {
								
			            		String tempStr = tempObj.getPhoneType() +" : "+ tempObj.getPhone();
					            SpannableString phoneNo = new SpannableString(tempStr);
			  			  		    			            phoneNo.setSpan(new UnderlineSpan(), 0, phoneNo.length(), 0);
			  			  		    			            
			  			  		    			            holder.txtPhone.setText(phoneNo);
							} else {
								
								 String tempStr = tempObj.getPhone();
						            SpannableString phoneNo = new SpannableString(tempStr);
				  			  		    			            phoneNo.setSpan(new UnderlineSpan(), 0, phoneNo.length(), 0);
				  			  		    			            
				  			  		    			            holder.txtPhone.setText(phoneNo);
			  						    				
							}
						       	
			            	holder.txtPhone.setVisibility(LinearLayout.VISIBLE);
			            }
			            
			            if (tempAdr.trim().length() == 0) {
			            	holder.txtAdd.setVisibility(LinearLayout.GONE);
						
						holder.txtAdd.setVisibility(LinearLayout.GONE);	
			            } else {
							
						 	holder.txtAdd.setVisibility(LinearLayout.GONE);
							holder.txtAdd.setText(tempAdr);
			            
			            }
			            
			            
			            if (tempCity.trim().length() == 0) {
			            	holder.txtCityState.setVisibility(LinearLayout.GONE);
			            	
			            	holder.txtCityState.setVisibility(LinearLayout.GONE);
			            	
						
			            }
			            else {

			            	holder.txtCityState.setVisibility(LinearLayout.GONE);
							holder.txtCityState.setText(tempCity);
			            }
			            
			         
			            // The membership category is shown when non-blank and hidden otherwise;
			            // both branches set visibility, so recycled rows are reset.
			            if (tempObj.getMembershipCategory().trim().length() != 0) {
							holder.txtMember.setVisibility(LinearLayout.VISIBLE);
			            	holder.txtMember.setText(tempObj.getMembershipCategory());
						} else {
							holder.txtMember.setVisibility(LinearLayout.GONE);
						}
			            
			            // The downloaded-on line is hidden for every row in this list.
			            holder.txtDownloadedOn.setVisibility(TextView.GONE);
			            	
						return view;
			        }
			        
			        
			    }

	    
}
