/*
 * Shows a two-tab search screen whose tab contents are separate activities run inside this one
 * through a LocalActivityManager. A flag read from the application object decides whether the
 * header and tabs serve individual or organization search. In both cases the first tab holds the
 * basic search and the second the geo search.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

public class MemberSearchTab extends Activity{

	private LocalActivityManager mlamTabs;

	/**
	 * Builds a tab indicator by inflating tab_textview and setting its button text with one space
	 * on each side, so "Geo Search" shows as " Geo Search ".
	 */
	private View makeTabIndicator(String label, int drawableId) {
		
		LayoutInflater inflate = LayoutInflater.from(this);
		View view = inflate.inflate(R.layout.tab_textview, null);
	
		Button tabsText = (Button) view.findViewById(R.id.tabsText);
		tabsText.setText(" "+label+" ");
		
		return view;
	}
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      
        setContentView(R.layout.tab_activity);
       
        ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
        ImageButton btnHome = (ImageButton) findViewById(R.id.home_button);
        // The back button's handler gets the application context, while the home button's handler
        // gets this activity as its context.
        btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack,getApplicationContext(),MemberSearchTab.this));
        btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome,MemberSearchTab.this,MemberSearchTab.this));
        
        TabHost tabhost = (TabHost) findViewById(R.id.tabhost);
		// With single mode off, both tab activities can stay alive together instead of one being
		// destroyed when the other is shown.
		mlamTabs = new LocalActivityManager(this, false);
		// Restores any saved state of the tab activities; setup with this manager depends on this
		// call coming first.
		mlamTabs.dispatchCreate(savedInstanceState);
		tabhost.setup(mlamTabs);
		
		// The cast works only while the application class is ApplicattionStaffCaddie.
		boolean isOrgSearch=((ApplicattionStaffCaddie)getApplication()).isOrgSearchFlag();
		if(!isOrgSearch)
		{
			TextView txtHeaderName=(TextView)findViewById(R.id.txtHeaderName);
	    	txtHeaderName.setText("Individual Search");
	    	
			// The tag given here names the tab inside the TabHost and differs from the visible
			// label.
			TabHost.TabSpec tsComment = tabhost.newTabSpec("Individual Search");
			tsComment.setIndicator(makeTabIndicator("Basic Search", 0));    
	        Intent intent = new Intent(MemberSearchTab.this, SearchMemberActivity.class);
	
	        tsComment.setContent(intent);
	        tabhost.addTab(tsComment);
	        
	        TabHost.TabSpec tsComment2 = tabhost.newTabSpec("Geo Individual Search");
			tsComment2.setIndicator(makeTabIndicator("Geo Search", 1));    
	        Intent intent2 = new Intent(MemberSearchTab.this, GeoSearch.class);
	
	        tsComment2.setContent(intent2);
	        tabhost.addTab(tsComment2);
		}
		else
		{
			TextView txtHeaderName=(TextView)findViewById(R.id.txtHeaderName);
	    	txtHeaderName.setText("Organization Search");
	    	
	    	TabHost.TabSpec tsComment = tabhost.newTabSpec("Organization Search");
			tsComment.setIndicator(makeTabIndicator("Basic Search", 0));    
	        Intent intent = new Intent(MemberSearchTab.this, OrganisationSearch.class);
	
	        tsComment.setContent(intent);
	        tabhost.addTab(tsComment);
	        
	        TabHost.TabSpec tsComment2 = tabhost.newTabSpec("Geo Organization Search");
			tsComment2.setIndicator(makeTabIndicator("Geo Search", 1));    
	        Intent intent2 = new Intent(MemberSearchTab.this, GeoOrganizationSearch.class);
	
	        tsComment2.setContent(intent2);
	        tabhost.addTab(tsComment2);
		}
		

	}

	// the tabs' activities follow this host's resume, pause and destroy
	@Override
	protected void onResume() {
		super.onResume();
		mlamTabs.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// isFinishing tells the manager whether the tab activities are being paused for good or
		// only for now.
		mlamTabs.dispatchPause(isFinishing());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mlamTabs.dispatchDestroy(isFinishing());
	}
	
}
