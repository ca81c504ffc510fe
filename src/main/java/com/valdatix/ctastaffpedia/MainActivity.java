/*
 * Shows the signed-in home dashboard. onCreate picks a phone or tablet layout, scales two banner
 * images to the screen width, writes default section-settings files, and wires each dashboard tile
 * and a settings pop-up menu to other screens. Most tile handlers first check the connectivity
 * flag captured in onCreate and the result of SoapOperation.getTimeDifference; when that check is
 * false they open the logout screen instead. The refresh item starts MyTypesDownload, which
 * fetches lookup data, saves it to app-private files, then starts MyTaskExecuteSearchForState to
 * fetch states and close the shared dialog. When a SOAP response carries a token, that token
 * replaces tokenAuthenticated and the one held by the application.
 */
package com.valdatix.ctastaffpedia;

import PopupWin.ActionItem;
import PopupWin.QuickAction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.ConnectionDetector;
import com.briritia.util.CountriesValues;
import com.briritia.util.IndivisualXmlPullParser;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.OrganisationValues;
import com.briritia.util.SettingConfigure;
import com.briritia.util.SoapOperation;
import com.briritia.util.TypesValues;
import com.briritia.util.XMLParser;

import database.StaffCaddieDBConnect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds the shared token, the progress dialogs and the banner scratch fields that the listeners
 * and inner AsyncTask classes below read and write. Every inner task runs in the context of this
 * activity instance.
 */
public class MainActivity extends Activity{

	 /**
	  * Action ids for the settings pop-up. The click listener dispatches on these values, not on
	  * the item's position, so the order in which items are added does not matter.
	  */
	 private static final int ID_MENU = 1;
	 
	 private static final int ID_Menu2 = 2;
	
	 XMLParser parser;
	 RelativeLayout  rlIndividualSearch,rlOrganizationSearch,rlCommittee,rlReport,rlSetting,rlEvent,rlMyBriefcase,rlMyNote;
	 LinearLayout llMid,llBot;
	 /**
	  * Seeded from the application in onCreate. Each request that gets a new token back overwrites
	  * it. Both buildAuthHeader methods read the current value when a request is built, so every
	  * later request sends the most recent token.
	  */
	 String tokenAuthenticated="";
	 String indivisualInfo="";
	 String msg="";
	  /**
	   * doc, nl and parser are never assigned in this class; the tasks below use local parser and
	   * Document variables of their own.
	   */
	  Document doc; 
	  NodeList nl;
	  /**
	   * pro serves the refresh chain: MyTypesDownload creates it, and MyTaskExecuteSearchForState
	   * or a failure path dismisses it. proBar belongs to MyOrgSearchTask alone.
	   */
	  ProgressDialog pro,proBar;
	  /**
	   * Assigned only in onCreate. Every handler reads this snapshot, so a connection gained or
	   * lost after the screen opens is not seen until the activity is created again.
	   */
	  Boolean isInternetPresent = false;
	 private static final int ID_Menu3 = 3;
	 /**
	  * Section titles that putValues appends and settingInitialization turns into settings
	  * records. The position of each title in its list becomes its stored index.
	  */
	 ArrayList<String> sectionList ,orgSectionList;
	   private static final int ID_Menu4 = 4;	   
	   
	   
	   
	   
		/**
		 * Builds the whole screen in one pass: layout, banners, menu, settings files, then one
		 * listener per tile. The steps that look up views must come after setContentView.
		 */
		@Override
		public void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			
			// isTablet chooses between two layouts. Both must define every view id looked up
			// below, or findViewById returns null and the casts or setOnClickListener calls throw.
			ConnectionDetector cd = new ConnectionDetector(this);
			if(cd.isTablet()){
				setContentView(R.layout.cta_main_activity_for_tab);
			}else{
				setContentView(R.layout.cta_main_activity);
			}
		
	            
	             ArrayList<MemberProfileValues.LmrMemberships>   lmrArrayList = new ArrayList<MemberProfileValues.LmrMemberships>();
	             
	             // When the application already holds an LMR membership list, it is emptied in
	             // place and stored back. When the getter returns null, no list is created and the
	             // application keeps null.
	             if(((ApplicattionStaffCaddie)getApplication()).getLmrArray()!=null){    
	             lmrArrayList = ((ApplicattionStaffCaddie)getApplication()).getLmrArray();     
	             lmrArrayList.clear(); 
	             ((ApplicattionStaffCaddie)getApplication()).setLmrArray(lmrArrayList);     
	             }
	            
	            // Both banner methods look up image views, so they depend on the content view set
	            // above.
	            setTopBanner();
	            setCompanyBanner();
	            
	            // Relabels two tile captions for Local or Work Location users, compared ignoring
	            // case. Every other login type keeps the text from the layout.
	            if(((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equalsIgnoreCase("Local") || ((ApplicattionStaffCaddie) getApplication()).getLoginUserType().equalsIgnoreCase("Work Location")){
	            	((TextView) findViewById(R.id.TextView3)).setText("My Committee");
	            	((TextView) findViewById(R.id.TextView2)).setText("My Organizations");
	            }
	                    
	            // The result is kept in isInternetPresent for all the handlers registered below.
	            isInternetPresent =new ConnectionDetector(getApplicationContext()).isConnectingToInternet();
	            
	            // Starting token for the requests that this screen sends.
	            tokenAuthenticated = ((ApplicattionStaffCaddie)getApplication()).getToken();
	
	            // The label strings are what the pop-up displays. The ids, not the labels, decide
	            // the branch taken in the listener.
	            ActionItem nextItem     = new ActionItem(ID_MENU, "Refresh setup resources.");
	            nextItem.setSticky(false);
	            ActionItem nextItem1  = new ActionItem(ID_Menu2, "Privacy Policy");	    
	            nextItem1.setSticky(false);
	            ActionItem nextItem2  = new ActionItem(ID_Menu3, "Help");	    
	            nextItem2.setSticky(false);
	            
	            // The stored preference, which defaults to false, only chooses the caption of the
	            // fourth item.
	            SharedPreferences settings = getSharedPreferences("USE_BIOMETRIC",
	     				MODE_PRIVATE);
	            boolean bFlag = settings.getBoolean("use_biometric_flag", false);
	            String msgString="";
	            if(bFlag)
	            	msgString="Disable Biometric Authentication";
	            else
	            	msgString="Enable Biometric Authentication";
	            
	    	            
	            // The biometric item is created but not added to the menu
	            ActionItem nextItem3 = new ActionItem(ID_Menu4, msgString);
	            nextItem3.setSticky(false);
	            
	            // Three items are added, so taps can deliver ID_MENU, ID_Menu2 or ID_Menu3.
	            final QuickAction quickAction = new QuickAction(this, 1);
	            quickAction.addActionItem(nextItem);
	            quickAction.addActionItem(nextItem1);
	            quickAction.addActionItem(nextItem2);
			  
	            quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
	            @Override
				public void onItemClick(QuickAction source, int pos, int actionId) {  
	                ActionItem actionItem = quickAction.getActionItem(pos);
	                   if (actionId == ID_Menu4)
					   {
	            		} 
	                     else 
	                     if (actionId == ID_MENU) 
	                     { 
	                    	 // The refresh item does not consult isInternetPresent. When the time
	                    	 // check is false it opens WebLoginActivity and finishes this
	                    	 // activity, whereas the other items open ExitLogoutActivity and keep
	                    	 // this one on the back stack.
	                    	 boolean flag = SoapOperation.getTimeDifference(MainActivity.this);
		            					            		
	                              if(flag){
	                            	  
				// execute() must run on the UI thread, which holds here because this runs inside a
				// click callback. The task shows its own progress dialog.
				MyTypesDownload obj = new MyTypesDownload();
	            obj.execute();   
	                              }else{
	                            	  startActivity(new Intent(MainActivity.this,WebLoginActivity.class));
	            						finish();
	                              }
	                        }
	                    else if (actionId == ID_Menu2) {
	    					// Privacy Policy and Help both open WebViewActivity, passing the page
	    					// address under "url" and the screen title under "HeaderName"; that
	    					// activity reads these keys.
	    					if(isInternetPresent){
	    						boolean flag = SoapOperation.getTimeDifference(MainActivity.this);
	    		            	if(flag)
	    		            	{
	     					   Intent intent = new Intent(MainActivity.this,WebViewActivity.class); 
								intent.putExtra("url", "https://www.customer.example/about-us/privacy-policy-2");
								intent.putExtra("HeaderName","Privacy Policy");  
	        				  startActivity(intent);
	        				  MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
	    		            	}
	    		            	else{
	    			            	// The time check failed. The logout screen is pushed and this
	    			            	// activity is not finished.
	    			            	Intent exitLogout = new Intent(MainActivity.this,ExitLogoutActivity.class);
	    	            			
	    	            			MainActivity.this.startActivity(exitLogout);
	    			     			MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
	    		            	}
	    					}else{
	    						    Toast.makeText(MainActivity.this, "Please check the internet connection ..", Toast.LENGTH_SHORT).show();
	    				}
	    					}
	                    else if (actionId == ID_Menu3) {
	        				  // Same gate as Privacy Policy: connectivity first, then the time
	        				  // check, then the web page or the logout screen.
	        				  if(isInternetPresent){
	        					  
	            						boolean flag = SoapOperation.getTimeDifference(MainActivity.this);
	        		            		
	        		            			if(flag)
	        		            			{
	        		            				  Intent intent = new Intent(MainActivity.this,WebViewActivity.class); 
	        				    				intent.putExtra("url", "https://portal.customer.example/help");
	        				    				intent.putExtra("HeaderName","Help");
	        				    				  startActivity(intent);
	        								
	        								 MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
	        		            		}else{
	        		            			Intent exitLogout = new Intent(MainActivity.this,ExitLogoutActivity.class);
	        		            			
	        		            			MainActivity.this.startActivity(exitLogout);
	        		     			MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
	        		            		}            					
	        					     
	        				}
	       				}
	                     else
	                     {                     
	                    	 Toast.makeText(MainActivity.this, "Please check the internet connection ..", Toast.LENGTH_SHORT).show();
	                     }
 
	                } 

					
	            }); 
	              
	            ((ImageView)this.findViewById(R.id.imgSetting)).setOnClickListener(new View.OnClickListener() {   
	                public void onClick(View v) {
	                  
	                    // Anchors the pop-up to the settings icon that was tapped.
	                    quickAction.show(v);
	                            
	                }        
	            });               
	         // Both lists must exist before settingInitialization, because putValues appends to
	         // them.
	         sectionList = new ArrayList<String>();
	         orgSectionList = new ArrayList<String>();
	         
	         // Runs on every onCreate, but it only writes a settings file that is missing, so
	         // existing files keep their contents.
	         settingInitialization();          
	         
	         
	         rlEvent = (RelativeLayout) findViewById(R.id.rlEvent);
	          rlIndividualSearch = (RelativeLayout) findViewById(R.id.rlIndividualSearch);
	          rlOrganizationSearch = (RelativeLayout) findViewById(R.id.rlOrganizationSearch);
	          rlCommittee = (RelativeLayout) findViewById(R.id.rlCommittee);
	          rlReport = (RelativeLayout) findViewById(R.id.rlReport);
	          rlSetting = (RelativeLayout) findViewById(R.id.rlSetting);
	          
	          rlMyBriefcase = (RelativeLayout) findViewById(R.id.rlMyBriefcase);
	          rlMyNote = (RelativeLayout) findViewById(R.id.rlMyNote);

	          
	          // Only warns. The tiles stay enabled, and each one decides again what to do from the
	          // same flag.
	          if(isInternetPresent == false){
	                     Toast.makeText(this, "Please check the internet connection..", Toast.LENGTH_SHORT).show();    
	                         
	            }
	          
	          // Committee tile: with a connection and a passing time check, State users open
	          // CommitteeSearchActivity. Every other user goes straight to CommitteeListActivity
	          // with empty committee name and code extras.
	          rlCommittee.setOnClickListener(new View.OnClickListener() {
	                public void onClick(View arg0) {
	                	
	        		 if(isInternetPresent == true)
	                 {
	        			 boolean flag = SoapOperation.getTimeDifference(MainActivity.this);
	                 	if(flag)
	                 	{
	    	                    String loginType = ((ApplicattionStaffCaddie)getApplication()).getLoginUserType();
	    	                      
	    	                    // Compared ignoring case, so a type stored as "state" also reaches
	    	                    // the search screen.
	    	                    if(loginType.equalsIgnoreCase("State")){
	    	                    	Intent intent = new Intent(MainActivity.this,CommitteeSearchActivity.class);
	    	                    			
	    	                          MainActivity.this.startActivity(intent);
	    	                          MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
	    	                    }else{
	    	        	
	    	                    	 Intent intent = new Intent(MainActivity.this,CommitteeListActivity.class);
	    	                    	 intent.putExtra("Committee Name", "");
	    	                      intent.putExtra("Committee Code", "");
	    	                      MainActivity.this.startActivity(intent);
	    	                      MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
	    	                    }
	                 	}
	                 	else
	                 	{
		                 	Intent exitLogout = new Intent(MainActivity.this,ExitLogoutActivity.class);
	            			
	            			MainActivity.this.startActivity(exitLogout);
	     			MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
		                 	
	                 	}
	                 }
	    	          else
	    	          {
	    	                 Toast.makeText(MainActivity.this, "Please check the internet connection..", Toast.LENGTH_SHORT).show();
	    	          }
	              }
	        
	            }); 
	          
	          // Organization tile: same connectivity and time gate as the committee tile. What
	          // follows depends on the login type.
	          rlOrganizationSearch.setOnClickListener(new View.OnClickListener() {
	                public void onClick(View arg0) {
	                	
	                	if(isInternetPresent == true)
	    	              {
	                		boolean flag = SoapOperation.getTimeDifference(MainActivity.this);
		                 	
		                 	if(flag)
		                 	{
	    	             String loginType = ( (ApplicattionStaffCaddie)getApplication()).getLoginUserType();	                	
	    	        	  
	    	        	
	    	        	// This comparison is case-sensitive. State users get the org-search flag
	    	        	// set on the application before OrganisationSearch opens.
	    	        	if(loginType.equals("State")){
	    	        		 ((ApplicattionStaffCaddie)getApplication()).setOrgSearchFlag(true);
	    	        	Intent intent = new Intent(getApplicationContext(),OrganisationSearch.class);
	    	        	        	
	    	        	 MainActivity.this.startActivity(intent);
	    	        	 MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
	    	        	}else{
	    	          
	    	        	// Other users skip the search screen. MyOrgSearchTask fetches their
	    	        	// organizations and opens the list itself when it finishes.
	    	        	new MyOrgSearchTask().execute();
	    	        	
	    	        	}
		                 	}else{
		                 			Intent exitLogout = new Intent(MainActivity.this,ExitLogoutActivity.class);
	            			
	    		                 	MainActivity.this.startActivity(exitLogout);
	    		     			    MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
		                 			
		                 		}
	    	        	}else{
	    	  	        	 Toast.makeText(MainActivity.this, "Please check the internet connection...", Toast.LENGTH_SHORT).show();
	    	  	         }
	 			
	              }
	            }); 
	         
	          // Notes tile: checks only the time flag, not connectivity, before opening CustNote.
	          rlMyNote.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View arg0) {

	            	boolean flag = SoapOperation.getTimeDifference(MainActivity.this);
                 	
                 	if(flag)
                 	{
                 	 Intent intent = new Intent(getApplicationContext(),CustNote.class);
	                  MainActivity.this.startActivity(intent);    
	                  MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                 	}
                 	else{
     	          	Intent exitLogout = new Intent(MainActivity.this,ExitLogoutActivity.class);
    			
    			MainActivity.this.startActivity(exitLogout);
 	       			MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    			
     	       					}
        
	            }   
	        }); 
	          
	           rlIndividualSearch.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View arg0) {
	            try{
	            	// Both application flags change before the connectivity check, so online is
	            	// true and org search is false even when the no-connection alert is shown.
	            	boolean flag = SoapOperation.getTimeDifference(MainActivity.this);
                 	
                 	if(flag)
                 	{
	            	((ApplicattionStaffCaddie)getApplication()).setOnlineFlag(true);
	            	((ApplicattionStaffCaddie)getApplication()).setOrgSearchFlag(false);
	                	if(isInternetPresent == true)
	                 {
	                	 ((ApplicattionStaffCaddie)getApplication()).setOnlineFlag(true);
	                Intent intent = new Intent(MainActivity.this,SearchMemberActivity.class);
	                // Started for a result with request code 10.
	                startActivityForResult(intent, 10);
	                MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
	                }
	                else
	                {
	                 // Pressing OK on this alert sets the application online flag back to false.
	                 showAlertDialog(MainActivity.this, "No Internet Connection", false);
	                 
	                }
                 	}
                 	else{
     		          	Intent exitLogout = new Intent(MainActivity.this,ExitLogoutActivity.class);
     		          	
     	       			MainActivity.this.startActivity(exitLogout);
     	       			MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
     					
     		         		}
                 	}catch(Exception e){
                 		// Any exception from the time check or the launch is logged and reported
                 		// as a Connection Error alert.
                 		Log.e("ERROR...",""+e);
                 		showAlertDialog(MainActivity.this, "Connection Error", false);
                 	
                 	} 
	              }
	       }); 
	       
	        rlReport.setOnClickListener(new View.OnClickListener() { 
	              @Override
	              public void onClick(View arg0) { 
	            	 
	                  try{ 
	                	  // The report tile skips the connectivity check. Any exception is only
	                	  // printed and nothing is shown to the user.
	                	  boolean flag = SoapOperation.getTimeDifference(MainActivity.this);
	                 	
	                 	if(flag)
	                 	{
	                	     ((ApplicattionStaffCaddie)getApplication()).setOnlineFlag(true); 
	                     Intent intent = new Intent(MainActivity.this,CTA_Report_Menu_List_Activity.class);
	                     startActivity(intent);    
	                  }
	                 	else{
	         		          Intent exitLogout = new Intent(MainActivity.this,ExitLogoutActivity.class);
	         			
	         			MainActivity.this.startActivity(exitLogout);
	      			MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
	         			
	         		}
	                  }catch(Exception e){
	                       e.printStackTrace();
	                  }
	       }
	      }); 

	        ((RelativeLayout) findViewById(R.id.rlNews)).setOnClickListener(new View.OnClickListener() {

	            public void onClick(View arg0) {
	          
	              if(isInternetPresent == true)
	              {
	            	  
	            	  boolean flag = SoapOperation.getTimeDifference(MainActivity.this);
	                 	
                  	if(flag)
                  	{
  	                    Intent intent = new Intent(MainActivity.this,WebViewActivity.class);
  	                  	               	
   				// The News tile uses the same WebViewActivity contract: "url" for the page and
   				// "HeaderName" for the title.
   				intent.putExtra("url", "https://www.customer.example/news-media");
  				intent.putExtra("HeaderName","News Room");
  				  MainActivity.this.startActivity(intent);
  				MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                  	}
                  	else{
      		          	Intent exitLogout = new Intent(MainActivity.this,ExitLogoutActivity.class);
      			
      			MainActivity.this.startActivity(exitLogout);
   	       			MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
      			
      		}
	      }
	              else
	              {
	                             Toast.makeText(MainActivity.this, "Please check the internet connection ..", Toast.LENGTH_SHORT).show();    
	               }
	            }
	        });

	        ((RelativeLayout) findViewById(R.id.rlLogout)).setOnClickListener(new View.OnClickListener() {

	            public void onClick(View arg0) {
	          
	              if(isInternetPresent == true)
	              {
	            	  
	            	  boolean flag = SoapOperation.getTimeDifference(MainActivity.this);
	                 	
                  	if(flag)
                  	{
  	                    // Logout: clears the authenticated flag and marks the exit as coming from
  	                    // logout before opening ExitLogoutActivity. When the time check fails, the
  	                    // same screen opens without those two flags being set.
  	                    Intent intent = new Intent(MainActivity.this,ExitLogoutActivity.class);
  	                    ((ApplicattionStaffCaddie) getApplication()).setAuthenticate(false);
			            ((ApplicattionStaffCaddie) getApplication()).setFromLogout(true);
                     MainActivity.this.startActivity(intent);
  				MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                  	}
                  	else{
      		          	Intent exitLogout = new Intent(MainActivity.this,ExitLogoutActivity.class);
      			
      			MainActivity.this.startActivity(exitLogout);
   	       			MainActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
      			
      		}
	     
	              }
	              else
	              {
	                             Toast.makeText(MainActivity.this, "Please check the internet connection ..", Toast.LENGTH_SHORT).show();    
	               }
	            }
	        });

	        rlSetting.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View arg0) {
	                // Settings and Events open with no connectivity or time check.
	                startActivity(new Intent(MainActivity.this, SettingActivity.class));
	            }
	        });

	        rlEvent.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View arg0) {
	                startActivity(new Intent(MainActivity.this, EventModuleListActivity.class));
	            }
	        });

	        rlMyBriefcase.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View arg0) {
	                // The briefcase works offline. It opens MemberList with the online flag false
	                // and FromReport false only when the local database holds at least one saved
	                // member. An empty database gives a toast instead.
	                if (new StaffCaddieDBConnect(MainActivity.this).getMemberListOffline().size() > 0) {
	                    ((ApplicattionStaffCaddie) getApplication()).setOnlineFlag(false);
	                    startActivity(new Intent(MainActivity.this, MemberList.class).putExtra("FromReport", false));
	                } else {
	                    Toast.makeText(MainActivity.this, "No profile Downloaded", Toast.LENGTH_LONG).show();
	                }
	            }
	        });
	             
	}
	   
	// Writes the default section settings files when they are missing
	private void settingInitialization() {
		

		// Fills sectionList and orgSectionList, which the two loops below read. Running it twice
		// on the same lists would append every title again.
		putValues();
		
		ArrayList<SettingConfigure> indMemSettingList = new ArrayList<SettingConfigure>();
		ArrayList<SettingConfigure> orgSettingList = new ArrayList<SettingConfigure>();
		try{
			// Both files live under filesDir/setting_data. Each is written only when the folder or
			// that file is missing, so this method never overwrites an existing file.
			File dir =  new File(getApplicationContext().getFilesDir()+"/" + "setting_data"+"/");
	        
		    File file = new File(dir, "indMemSectionSetting");       
			
	        if(!dir.exists() || !file.exists()){
	    	    System.out.println(" In main activity else part for create setting file");
	    	    
	    	   // Indices start at 1 and every section starts visible. With the 23 titles from
	    	   // putValues, the first record gets index 1 and the last gets index 23.
	    	   for (int i=0;i<sectionList.size();i++) {
	    		   SettingConfigure obj = new SettingConfigure();
	    		   obj.setSectionName(sectionList.get(i));
	    		   obj.setShowSection(true);
	    		   obj.setIndex(i+1);
	    		   indMemSettingList.add(obj);
	    	   }
	    	   
	    			    	  
	              ObjectOutputStream os = null;
	              try {
	            	 	   
	              	    // mkdirs is needed on the first run, because FileOutputStream does not
	              	    // create missing parent folders and would throw FileNotFoundException.
	              	    if(dir.exists()==false) {         	        
	                        dir.mkdirs();
	                        Log.e("SUccessfull","dir created ..."+dir.getAbsolutePath());
	                }
	                    
	                    File newDir = new File(dir, "indMemSectionSetting");
	                    // The whole ArrayList is written as one serialized object, so a reader
	                    // must read it back as a list of SettingConfigure. Java serialization also
	                    // requires SettingConfigure to be Serializable, or writeObject throws.
	                    os = new ObjectOutputStream(new FileOutputStream(newDir));
	                    
	                    os.writeObject(indMemSettingList);
	                 
	              } catch (FileNotFoundException e) {
	                  e.printStackTrace();
	              } catch (IOException e) {
	                  e.printStackTrace();
	              }finally {
	                  // flush and close run even when writeObject failed. A failure while closing
	                  // is only printed.
	                  if (os != null) {
	                      try {
	                         
	                    	  os.flush();
	                    	  os.close();
	                          
	                      } catch (IOException e) {
	                          e.printStackTrace();
	                      }
	                  }
	              }
	       }
	      
	        File dir2 =  new File(getApplicationContext().getFilesDir()+"/" + "setting_data"+"/");
	        
		    File file2 = new File(dir2, "orgSectionSetting");
	        
	        // Checked on its own, so a missing organization file is created even when the member
	        // file already exists.
	        if(!dir2.exists() || !file2.exists()){
	    	    System.out.println(" In main activity else part for create setting file");
	    	    
	    	   // Same scheme for the 10 organization titles: indices 1 to 10, all shown.
	    	   for (int i=0;i<orgSectionList.size();i++) {
	    		   SettingConfigure obj = new SettingConfigure();
	    		   obj.setSectionName(orgSectionList.get(i));
	    		   obj.setShowSection(true);
	    		   obj.setIndex(i+1);
	    		   orgSettingList.add(obj);
	    	   }
	    	   
	    			    	  
	              ObjectOutputStream os = null;
	              try {
	            	 	   
	              	    if(dir2.exists()==false) {         	        
	                        dir2.mkdirs();
	                        Log.e("SUccessfull","dir created ..."+dir2.getAbsolutePath());
	                }
	                    
	                    File newDir = new File(dir2, "orgSectionSetting");
	                    os = new ObjectOutputStream(new FileOutputStream(newDir));
	                    
	                    os.writeObject(orgSettingList);
	                
		                  } catch (FileNotFoundException e) {
		                      e.printStackTrace();
		                  } catch (IOException e) {
		                      e.printStackTrace();
		                  }finally {
		                  if (os != null) {
		                      try {
		                         
		                    	  os.flush();
		                    	  os.close();
		                          
		                      } catch (IOException e) {
		                          e.printStackTrace();
		                      }
		                  }
		              }
	       }
	        
	       
	  } catch (Exception e) {
					// Any other exception, for example from resource lookup in putValues, is
					// logged. Files not yet written at that point stay missing until the next
					// launch tries again.
					Log.e("error", "" + e);
				}
		
	}

	/**
	 * The titles come from string resources, so the stored section names are the strings in effect
	 * when each file is first created. The order of the add calls sets each index.
	 */
	private void putValues() {
		
		sectionList.add(getResources().getString(R.string.profile_header));
		sectionList.add(getResources().getString(R.string.cta_memberships));
		sectionList.add(getResources().getString(R.string.worklocation_header));
		sectionList.add(getResources().getString(R.string.address_header));
		sectionList.add(getResources().getString(R.string.email_header));
		sectionList.add(getResources().getString(R.string.phone_header));
		sectionList.add(getResources().getString(R.string.leadership_role_header));		
		sectionList.add(getResources().getString(R.string.cta_scholarship_application_header));
		sectionList.add(getResources().getString(R.string.cta_foundation_scholarship_header));
		sectionList.add(getResources().getString(R.string.cta_conference_grants_header));
		sectionList.add(getResources().getString(R.string.registration_header));
		sectionList.add(getResources().getString(R.string.notes_header));
		sectionList.add(getResources().getString(R.string.demographics_header));
		sectionList.add(getResources().getString(R.string.bio_header));
		sectionList.add(getResources().getString(R.string.tasks_header));
		sectionList.add(getResources().getString(R.string.relationship_header));
		sectionList.add(getResources().getString(R.string.membership_header));
		sectionList.add(getResources().getString(R.string.gift_summary_header));
		
		sectionList.add(getResources().getString(R.string.org_header));
		sectionList.add(getResources().getString(R.string.past_org_header));
		
		sectionList.add(getResources().getString(R.string.ceu_header));
		
		sectionList.add(getResources().getString(R.string.self_report_header));
		sectionList.add(getResources().getString(R.string.mailing_list_header));

		// Organization sections reuse several member headers, such as address, phone, leadership
		// role and membership.
		orgSectionList.add(getResources().getString(R.string.address_header));
		orgSectionList.add(getResources().getString(R.string.phone_header));
		orgSectionList.add(getResources().getString(R.string.leadership_role_header));
		orgSectionList.add(getResources().getString(R.string.individual_header));
		
		orgSectionList.add(getResources().getString(R.string.lmr_active_header));
		orgSectionList.add(getResources().getString(R.string.lmr_afp_header));
		
		orgSectionList.add(getResources().getString(R.string.related_organization_header));
		orgSectionList.add(getResources().getString(R.string.local_dues));
		orgSectionList.add(getResources().getString(R.string.membership_header));
		orgSectionList.add(getResources().getString(R.string.lmr_header));
		
	}

	/**
	 * Scratch fields shared by setTopBanner and setCompanyBanner. Each call overwrites them, so
	 * after onCreate they hold the company banner's values.
	 */
	DisplayMetrics dm;
	double screenWidth = 0;
	double screenHeight = 0;
	Drawable logoDrawable,resizedDrawable;
	BitmapDrawable bitmapDrawable;
	
	double logoHeight = 0;
	double logoWidth = 0;
	
	double hMultiplier = 0;
	double wImg = 0,hImg = 0;
	Bitmap resizedbitmap ;
Bitmap file_logo_Bitmap;
File file_logo;
	int width = 0,height = 0;
	String logopath = null; 
	/**
	 * Scales a drawable to the full screen width and keeps its aspect ratio. For example, a
	 * 1200x300 image on a 1080-pixel-wide screen gives hMultiplier 0.25 and a 1080x270 bitmap.
	 */
	public void setTopBanner(){
    	try{
    		dm = new DisplayMetrics();
    		// Takes the width of the default display, not of the view, so the banner spans the
    		// whole screen width.
    		getWindowManager().getDefaultDisplay().getMetrics(dm);
    		screenWidth = dm.widthPixels;
    		screenHeight = dm.heightPixels;
    		
    		  file_logo_Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.new_banner);
    		
    		  logoDrawable = new BitmapDrawable(getResources(), file_logo_Bitmap );
    		   
    		  bitmapDrawable = ((BitmapDrawable)logoDrawable);
    		
    		    logoHeight=bitmapDrawable.getBitmap().getHeight();
    		    logoWidth=bitmapDrawable.getBitmap().getWidth();
    		    
    		   // Both operands are doubles, so the ratio keeps its fraction. The int casts below
    		   // then drop any fractional pixel.
    		   hMultiplier = logoHeight/logoWidth;
    		   
    		   wImg = screenWidth;
    		   hImg = hMultiplier * screenWidth;
    		   
    		   width = (int)wImg;
    		   height = (int)hImg;
    		   
    		   // With filtering on, the image is smoothed during scaling. Any exception in this
    		   // block leaves the image view as the layout defined it.
    		   resizedbitmap = Bitmap.createScaledBitmap(file_logo_Bitmap, width, height, true);
    		   
    		   resizedDrawable = new BitmapDrawable(getResources(),resizedbitmap);
    		   
    			bitmapDrawable = ((BitmapDrawable)resizedDrawable);
    			logoview = (ImageView) findViewById(R.id.imgBanner);
    			logoview.setImageBitmap(resizedbitmap);

    		}  catch (Exception e) {
    						}   
    }
	
	/**
	 * The top banner view is kept as a field; the footer view is only looked up.
	 */
	ImageView logoview;
	
	/**
	 * Applies the same width-fit scaling as setTopBanner to the company image, and shows the
	 * result in the footer view.
	 */
	public void setCompanyBanner(){
    	try{
    		dm = new DisplayMetrics();
    		getWindowManager().getDefaultDisplay().getMetrics(dm);
    		screenWidth = dm.widthPixels;
    		screenHeight = dm.heightPixels;
    		
    	
    		  file_logo_Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.new_company_banner);
    		
    		  logoDrawable = new BitmapDrawable(getResources(), file_logo_Bitmap );
    		   
    		  bitmapDrawable = ((BitmapDrawable)logoDrawable);
    		
    		    logoHeight=bitmapDrawable.getBitmap().getHeight();
    		    logoWidth=bitmapDrawable.getBitmap().getWidth();
    		    
    		   hMultiplier = logoHeight/logoWidth;
    		   
    		   wImg = screenWidth;
    		   hImg = hMultiplier * screenWidth;
    		   
    		   width = (int)wImg;
    		   height = (int)hImg;
    		   
    		   resizedbitmap = Bitmap.createScaledBitmap(file_logo_Bitmap, width, height, true);
    		   
    		   resizedDrawable = new BitmapDrawable(getResources(),resizedbitmap);
    		   
    			bitmapDrawable = ((BitmapDrawable)resizedDrawable);
    			((ImageView) findViewById(R.id.imgFooter)).setImageBitmap(resizedbitmap);

    		}  catch (Exception e) {
    						}   
    }
	
	
	
	/**
	 * Shows a one-button alert whose title is the message. Whatever the message, pressing OK sets
	 * the application online flag to false.
	 */
	public void showAlertDialog(Context context, String message, Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		    
		        // Setting Dialog Title
		        alertDialog.setTitle(message);
		
		       
		        // Setting Icon to Dialog
		        alertDialog.setIcon(getResources().getDrawable(R.drawable.star_red));
		        // Pressing Ok button
			        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						((ApplicattionStaffCaddie) getApplication()).setOnlineFlag(false);
			        }
			    });
		
		        // Showing Alert Message
		        alertDialog.show();
	}

	/**
	 * Called from MyTypesDownload's worker thread. Builds a SOAP 1.1 ExecuteMethod request for the
	 * lookup-data method with the current token header. It returns the raw response only when a
	 * new token can be parsed from it, and null otherwise. When the time check fails, it starts
	 * ExitLogoutActivity and returns null.
	 */
	public String executeSearchForTypes(String tokenAuthenticated2) {

		boolean flag = SoapOperation.getTimeDifference(MainActivity.this);

		String result=null;
		if(flag)
		{
			SoapObject request=new SoapObject("http://www.avectra.com/2005/", "ExecuteMethod");
			request.addProperty("serviceName","AVODIGYAMPWS");
			request.addProperty("methodName","client_AVO_LOAD_LOOKUP_DATA");
			SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.setOutputSoapObject(request);		
			
			envelope.headerOut = new Element[1];
		    // The header carries the value of tokenAuthenticated at this moment.
		    envelope.headerOut[0] = buildAuthHeader();
			System.out.println("request to get types of phone and address..."+request.toString());
			String response=SoapOperation.soapCall(envelope, "http://www.avectra.com/2005/ExecuteMethod");
			String tokenAuth = new XMLParser().getAuthToken(response);
		    
		    // A response with no token gives null, which MyTypesDownload reports as a connection
		    // error.
		    if(tokenAuth!=null){
		    	((ApplicattionStaffCaddie)getApplication()).setToken(tokenAuth);
		    	tokenAuthenticated = tokenAuth;
		    	result = response;
		    }
		}else{
			
			startActivity(new Intent(MainActivity.this,ExitLogoutActivity.class));
		}
		return result;
	}

	/**
	 * Builds the same lookup request as a literal XML string and sends it through
	 * SoapOperation.callWebService. The token is concatenated as-is into the Token element.
	 */
	public String searchForTypes(String token) {
		String xmlStrings = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
				+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
				+"<soap:Header><AuthorizationToken xmlns=\"http://www.avectra.com/2005/\">\n"
				+"<Token>"+token+"</Token>\n"
				+"</AuthorizationToken>\n"
				+"</soap:Header>\n"
				+"<soap:Body>\n"
				+"<ExecuteMethod xmlns=\"http://www.avectra.com/2005/\">\n"
				+"<serviceName>AVODIGYAMPWS</serviceName>\n"
				+"<methodName>client_AVO_LOAD_LOOKUP_DATA</methodName>\n"
				+"</ExecuteMethod>\n"
				+"</soap:Body>\n"
				+"</soap:Envelope>\n";

		return SoapOperation.callWebService(xmlStrings,"ExecuteMethod");
	}

	/**
	 * Second step of the refresh chain. It receives the TypesValues parsed by MyTypesDownload,
	 * adds the state dropdown list, and writes the combined object to typesValues/typesVal.txt,
	 * the file readTypesValues loads. It dismisses pro on every outcome.
	 */
	public class MyTaskExecuteSearchForState extends AsyncTask<Void, Void, String>{
		
		 @Override
         protected void onPreExecute() {
                   
         }
		TypesValues typesValObj ;
		public MyTaskExecuteSearchForState(TypesValues typesValues) {
		this.typesValObj = typesValues;
		}
		
		@Override
		protected String doInBackground(Void... arg0) {
			
			 // Runs after the lookup request, so it sends the token that request may have just
			 // stored.
			 String xmldata = executeSearchForState(tokenAuthenticated);
				              
			return xmldata;
		}
		@Override
		protected void onPostExecute(String xmlOutput) {

			if(xmlOutput!=null){
			try { 
			
				XMLParser parser = new XMLParser();								
									
				Document doc = parser.getDomElement(xmlOutput); // getting DOM element
				
				// Each ResultRow element gives one state, with its key from sta_Key and its name
				// from State.
				NodeList nl_ResultRows = doc.getElementsByTagName("ResultRow");
				
				ArrayList<TypesValues.StateValues> arrayStateValues = new ArrayList<TypesValues.StateValues>();
				TypesValues typesValues = new TypesValues();
			
				for (int i = 0; i < nl_ResultRows.getLength(); i++) {
			
					org.w3c.dom.Element resultRow = (org.w3c.dom.Element) nl_ResultRows.item(i);
					
					// StateValues is an inner class, so it needs a TypesValues instance to create
					// it. The local typesValues serves only that purpose.
					TypesValues.StateValues stateValObj = typesValues.new StateValues();
					
					
					String stateId = parser.getValue(resultRow, "sta_Key");
					stateValObj.setStateKey(stateId);

					String stateName = parser.getValue(resultRow, "State");
					stateValObj.setStateName(stateName);

					
					arrayStateValues.add(stateValObj);
				}
				
				TypesValues.StateValues stateValObj = typesValues.new StateValues();
				stateValObj.setStateKey("0");
				stateValObj.setStateName("Select State");				

				// A placeholder goes in at index 0. Three rows returned give four entries, the
				// first with key "0" and name "Select State".
				arrayStateValues.add(0,stateValObj);
				
				// The list is set on the object passed from the first step, not on the local
				// typesValues.
				typesValObj.setArrayStateValues(arrayStateValues);

				saveObjToFile(typesValObj,"typesVal","typesValues");

				if(pro!=null)
				pro.dismiss();
				
			} catch (Exception e) {
				    if(pro!=null)
				    pro.dismiss();
				    // Parsing or saving failed. The dialog closes first, then an alert is shown.
				    showAlertDialog(MainActivity.this, "Connection Error", true);
				}
			}else{
				Toast.makeText(MainActivity.this, "Connection error...", Toast.LENGTH_SHORT).show();
				if(pro!=null)
				pro.dismiss();
			}
			
		}
		}

	/**
	 * Same request pattern as executeSearchForTypes, for the state dropdown method. It returns the
	 * response only when a new token came back. When the time check fails it returns null after
	 * starting the logout screen.
	 */
	public String executeSearchForState(String tokenAuthenticated2) {

		boolean flag = SoapOperation.getTimeDifference(MainActivity.this);

		if(flag)
		{
			SoapObject request=new SoapObject("http://www.avectra.com/2005/", "ExecuteMethod");
			request.addProperty("serviceName","AVODIGYAMPWS");
			request.addProperty("methodName","client_AVO_Get_State_Dropdown");
			SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.setOutputSoapObject(request);		
			
			
			envelope.headerOut = new Element[1];
		    envelope.headerOut[0] = buildAuthHeader();
			System.out.println("request to web validate..."+request.toString());
			String response=SoapOperation.soapCall(envelope, "http://www.avectra.com/2005/ExecuteMethod");
			String tokenAuth = null;
			String result=null;
	
		    tokenAuth = new XMLParser().getAuthToken(response);
		    
		    if(tokenAuth!=null){
		    	((ApplicattionStaffCaddie)getApplication()).setToken(tokenAuth);
		    	tokenAuthenticated = tokenAuth;
		    	result = response;
		    }
		
		return result;
		}else{
			
			startActivity(new Intent(MainActivity.this,ExitLogoutActivity.class));
			return null;
		}
	}

	/**
	 * Builds the AuthorizationToken header with a single Token text child, read from
	 * tokenAuthenticated at call time.
	 */
	private Element buildAuthHeader() {

		Element h = new Element().createElement("http://www.avectra.com/2005/", "AuthorizationToken " );
		Element token = new Element().createElement("http://www.avectra.com/2005/", "Token");
		token.addChild(Node.TEXT, tokenAuthenticated);
		h.addChild(Node.ELEMENT, token);
		return h;
	}

	/**
	 * First step of the refresh. It shows a spinner that cannot be cancelled and fetches the
	 * lookup data. From that one response it parses types and countries with states, saves the
	 * countries object, and starts MyTaskExecuteSearchForState, which saves the types and closes
	 * the dialog.
	 */
	public class MyTypesDownload extends AsyncTask<Void, Void, String>{
		
		
		@Override
         protected void onPreExecute() {
    	   		 pro = new ProgressDialog(MainActivity.this);
    	   		 pro.setMessage("Refreshing resources.....");
    	         
    	   		 pro.setMax(100);
    	         
    	         pro.setCancelable(false);
    	          
    	              pro.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	          
    	              pro.show();
    	         
         }
		
		
		@Override
		protected String doInBackground(Void... arg0) {
			String tokenAuth = null;
			
			// Returns the raw XML, or null when the time check failed or no token came back.
			tokenAuth = executeSearchForTypes(tokenAuthenticated);
			

			System.out.println("Output xml received: "+(tokenAuth!=null));
			
				return tokenAuth;
			
		}
		
		
		@Override
		protected void onPostExecute(String xmlOutput) {
			if(xmlOutput!=null){
			try { 
				
				IndivisualXmlPullParser parser = new IndivisualXmlPullParser();
				// The types object is not saved here; the next task saves it after adding the
				// state list.
				TypesValues typesValObj = parser.typeXmlPullParser(xmlOutput);
				
				File typesvalFile =  new File(getApplicationContext().getFilesDir().toString(),"/typesValues/typesVal.txt");
		
		    		// Starts the second step. On this path pro stays open until that task
		    		// finishes.
		    		new MyTaskExecuteSearchForState(typesValObj).execute();
			    	 
					 IndivisualXmlPullParser parser_countriesStates = new IndivisualXmlPullParser();
					 CountriesValues countriesValues = new CountriesValues();
	    		
				       
				     // Parses the same XML a second time, this time into countries and states.
				     countriesValues = parser_countriesStates.countriesStateXmlPullParser(xmlOutput);
				    		 
				     // Writes countriesStatesValues/countriesStatesData.txt under filesDir.
				     saveObjToFile(countriesValues, "countriesStatesData", "countriesStatesValues");
			    
			    } catch (Exception e) {
			    	e.printStackTrace();	    	
			    	if(pro!=null)
			    		pro.dismiss();
			    	showAlertDialog(MainActivity.this, "Connection Error", true);
			    	
			    }
			}else{
				// Duration 0 is Toast.LENGTH_SHORT.
				Toast.makeText(MainActivity.this, "Connection errror",0).show();
				if(pro!=null)
					pro.dismiss();
			}
		}

	}



/**
 * Fetches the signed-in user's organizations for users who are not State users. It sends the
 * application's org key as the orgcstkey parameter and parses the reply into OrganisationValues.
 * It stores them on the application and opens OrganizationList; an empty result shows a toast.
 */
public class MyOrgSearchTask extends AsyncTask<Void, Void, String> {

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		 proBar = new ProgressDialog(MainActivity.this);
		 proBar.setMessage("Loading .....");
         
		 proBar.setMax(100);
         
		 proBar.setCancelable(false);
          
              proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
          
              proBar.show();
         
	}

	@Override
	protected String doInBackground(Void... params) {
			SoapObject orgLocal =new SoapObject("http://www.avectra.com/2005/", "ExecuteMethod");
			orgLocal.addProperty("serviceName","AVODIGYAMPWS");
			orgLocal.addProperty("methodName","client_AVO_My_Organization_Local"); 
				
			// Nesting sent: ExecuteMethod, then parameters, then a Parameter with Name and Value
			// properties.
			SoapObject parametersd = new SoapObject(("http://www.avectra.com/2005/"),"parameters");
			SoapObject Parameter = new SoapObject(("http://www.avectra.com/2005/"),"Parameter");

			String orgKey = ((ApplicattionStaffCaddie)getApplication()).getIndOrgKey();            		
			Parameter.addProperty("Name", "orgcstkey");
			Parameter.addProperty("Value",orgKey);
			
	        parametersd.addSoapObject(Parameter); 
	        orgLocal.addSoapObject(parametersd);
			
			System.out.println(" The request to web service is "+orgLocal.toString());

			SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope1.setOutputSoapObject(orgLocal);
					
				envelope1.headerOut = new Element[1];
		        // Calls this task's own overload, which takes the token as an argument instead of
		        // reading the field.
		        envelope1.headerOut[0] = buildAuthHeader(tokenAuthenticated);
			System.out.println("request to web validate..."+orgLocal.toString());
			String response1=SoapOperation.soapCall(envelope1, "http://www.avectra.com/2005/ExecuteMethod"); 
			System.out.println("Responce to web validate received: "+(response1!=null));
			String result=null;
			    // As in the other requests, the response counts only when it carries a token, and
			    // that token becomes the current one.
			    String tokenAuth = new XMLParser().getAuthToken(response1);
			    
			    if(tokenAuth!=null){
			    	((ApplicattionStaffCaddie)getApplication()).setToken(tokenAuth);
			    	tokenAuthenticated = tokenAuth;
			    	result = response1;
			    }else
			    {
			    	result = null;
			    }
	
			return result;
	}
	/**
	 * Same header structure as the activity's buildAuthHeader, but with the token passed in.
	 */
	private Element buildAuthHeader(String tokenAuth) {

		Element h = new Element().createElement("http://www.avectra.com/2005/", "AuthorizationToken " );
		Element token = new Element().createElement("http://www.avectra.com/2005/", "Token");
		token.addChild(Node.TEXT, tokenAuth);
		h.addChild(Node.ELEMENT, token);
		return h;
	}
	
	
	@Override
	protected void onPostExecute(String result) {
		
		super.onPostExecute(result);
		if(result!=null){
		String data = result;
		ArrayList<OrganisationValues> arrayOrgVal = new ArrayList<OrganisationValues>();
		IndivisualXmlPullParser parser = new IndivisualXmlPullParser();
		try {
			 // A parse exception is printed and leaves the empty list. That empty list leads to
			 // the no-organization toast below.
			 arrayOrgVal = parser.newOrgParser(data);
		} catch (XmlPullParserException e) {
			
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		
		if(arrayOrgVal.size()!=0){	
			
			((ApplicattionStaffCaddie)getApplication()).setOrgValList(arrayOrgVal);
				
			Intent intent = new Intent(getApplicationContext(),OrganizationList.class);
		
			MainActivity.this.startActivity(intent);
			
		}else{
			
			Toast.makeText(getApplicationContext(), " No Oganization Present ....", Toast.LENGTH_SHORT).show();
		}
		}else{
			Toast.makeText(MainActivity.this, "Connection error ...", Toast.LENGTH_SHORT).show();
		}
		// proBar is dismissed on every path, after any activity has been started.
		proBar.dismiss();
	}

}

	/**
	 * Serializes obj to filesDir/foldername/name.txt, creating the folder first. For example, (x,
	 * "typesVal", "typesValues") writes typesValues/typesVal.txt. An existing file is overwritten.
	 * Errors are only printed, so callers cannot tell whether the write succeeded.
	 */
	public void saveObjToFile(Object obj,String name,String foldername) {
		 
		ObjectOutputStream os = null;
		try {
					String cacheFilestypes = getApplicationContext().getFilesDir()+"/"+ foldername;
		             
					File dir =  new File(cacheFilestypes);
		          
		              if(dir.exists()==false) {         	        
		                  dir.mkdirs();
		                  Log.e("SUccessfull","dir created ..."+dir.getAbsolutePath());
		          }
					
					File cacheFile = new File(dir, name+".txt");
					os = new ObjectOutputStream(new FileOutputStream(cacheFile));
				
					os.writeObject(obj); 
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally {
			if (os != null) {
				try {
					
					os.flush();
					os.close();
					
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Reads the object that MyTaskExecuteSearchForState wrote. On any exception, including a
	 * missing file before the first refresh, it logs the error and returns the empty TypesValues
	 * created at the start.
	 */
	public TypesValues readTypesValues ()
	{
		
		TypesValues cachedTypesValues = new TypesValues();
		
		   try {                                                                                                
       
		       File cacheFile =  new File(getApplicationContext().getFilesDir().toString(),"/typesValues/typesVal.txt");
		       
		    	   FileInputStream streamIn = new FileInputStream(cacheFile);
                   ObjectInputStream objectinputstream = new ObjectInputStream(streamIn);
                   // The cast requires the file to hold a serialized TypesValues; anything else
                   // throws ClassCastException, which the catch handles.
                   cachedTypesValues = (TypesValues) objectinputstream.readObject();
                   objectinputstream.close();
              
   }  catch (Exception e) {
                    Log.e("error",""+e);
   }

		
		return cachedTypesValues;
	}
	
}
