/*
 * Builds a settings screen where each organization profile section gets a table row holding a
 * checkbox, which controls whether the section is shown, and a spinner that sets its position.
 * Saved settings are read from a serialized list file in the app's private files directory, and
 * they set each spinner's selection and checkbox state. Spinner and checkbox listeners change the
 * shared orgSettings entries whose section name matches the view's tag. Save sorts that list,
 * writes it back to the same file and closes the screen.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.SettingConfigure;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ConficOrganizationActivity extends Activity{
	
	/**
	 * Section titles from putValues; their order sets row order, and their count sets how many
	 * positions each spinner offers.
	 */
	ArrayList<String> orgSectionList;
	/**
	 * Settings read from disk and changed in place by every listener; rows are linked to entries
	 * only by section-name equality.
	 */
	ArrayList<SettingConfigure> orgSettings;
	ArrayList<Integer> prefrenceList;
	Button butSave;
	CheckBox chkBox;
	boolean initialFlag;
	ObjectOutputStream outputStream;
	ArrayList<String> orgSectionCheckList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confic_individual);
		
		TextView txtHeaderName=(TextView)findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("Organization Display");
		
		ImageView btnBack=(ImageView)findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack, getApplicationContext(), this) );
	
		ImageButton home_button = (ImageButton)findViewById(R.id.home_button);		
		home_button.setOnClickListener(new BackHomeButtonHandler(home_button,this,this));
		
		LinearLayout chkBoxContainerLL=(LinearLayout)findViewById(R.id.chkBoxContainer);
		butSave=(Button)findViewById(R.id.butSave);
		
		orgSectionList=new ArrayList<String>();
		// putValues must run before the loop below, because the number of positions comes from the
		// section count.
		putValues();
		prefrenceList=new ArrayList<Integer>();
		
		for(int i=0;i<orgSectionList.size();i++)	
		{
			// Positions are 1-based, so ten sections give spinner values 1 through 10.
			prefrenceList.add(i+1);
		}
		
		try{
			String MyFolderPath=getApplicationContext().getFilesDir()+"/setting_data/";
			File folder=new File(MyFolderPath);

			File settingFile=new File(folder,"orgSectionSetting");
			

			// The saved list is read only when both the folder and the file exist; otherwise only
			// a toast is shown.
			if(folder.exists()==true && settingFile.exists()==true){	
				System.out.println(" in the folder.exists if True....");
				FileInputStream fis=new FileInputStream(settingFile);
				ObjectInputStream ios=new ObjectInputStream(fis);
				// Unchecked cast: the stored object must be an ArrayList of SettingConfigure. Any
				// read or cast failure is caught below and only logged.
				orgSettings=(ArrayList<SettingConfigure>)ios.readObject();

			}else{
				System.out.println(" in the else folder.exists if false....");
				Toast.makeText(ConficOrganizationActivity.this, "Error in reading Setting File....", Toast.LENGTH_SHORT).show();
			}

		}catch(Exception e){
			Log.e("error", ""+e);
		}

		

		// A single adapter instance backs every row's spinner.
		SpinnerIntegerAdapter spnrIntAdpter=new SpinnerIntegerAdapter(ConficOrganizationActivity.this, prefrenceList);
		TableRow.LayoutParams tParam=new TableRow.LayoutParams(150, TableRow.LayoutParams.WRAP_CONTENT);
		tParam.setMargins(50, 5, 0, 5);
		
		LayoutInflater inflter=LayoutInflater.from(this);
		for(int i=0;i<orgSectionList.size();i++){
		
		TableRow tableRow=new TableRow(getApplicationContext());
			
		Spinner spn=(Spinner)inflter.inflate(R.layout.spinner_layout, null);
		// The section name in the tag is the key the selection listener uses to find its settings
		// entry.
		spn.setTag(orgSectionList.get(i));
		spn.setAdapter(spnrIntAdpter);
		
		for(int j=0 ; j<orgSettings.size();j++)
		{
			if(orgSectionList.get(i).equals(orgSettings.get(j).getSectionName()))
			{
				// The stored index is 1-based and spinner positions are 0-based, so a saved index
				// of 3 selects position 2, which shows the value 3.
				spn.setSelection(orgSettings.get(j).getIndex()-1);
			}
		}

		spn.setOnItemSelectedListener(new MySpinnerSelectListner(i, spn));
		spn.setBackgroundDrawable(getResources().getDrawable(R.drawable.textbox_border));
			
		chkBox=new CheckBox(getApplicationContext());
		chkBox.setTag(orgSectionList.get(i));
		chkBox.setText(orgSectionList.get(i));
		chkBox.setTextColor(Color.BLACK);
		chkBox.setTextSize(17);
		// The listener is attached before the saved state is applied, so setChecked(true) below
		// also passes through it and sets showSection to true again on the matching entry.
		chkBox.setOnCheckedChangeListener(myCheckBoxOnClickListener);
		
				
		tableRow.addView(chkBox);
		tableRow.addView(spn ,tParam);
	
		
		chkBoxContainerLL.addView(tableRow);
		
		for(int j=0 ; j<orgSettings.size();j++)
		{
			// The second if has no braces of its own and runs only for the entry with this row's
			// section name.
			if(orgSectionList.get(i).equals(orgSettings.get(j).getSectionName()))
			if(orgSettings.get(j).isShowSection())
			{
				chkBox.setChecked(true);
			}
			
		}
		
	}
		butSave.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				
				// Collections.sort is stable, so after this sort by name the natural-order sort
				// below decides the final order, and name order breaks its ties.
				Collections.sort(orgSettings, new CustomComparator());
				Collections.sort(orgSettings);
				
				for(SettingConfigure conf:orgSettings)
				{
					System.out.println(conf.getIndex() +" th Index section is "+conf.getSectionName()+ " display " +conf.isShowSection());
				}

				try {
					
					File folder=new File(getApplicationContext().getFilesDir()+"/setting_data/");
					if(folder.exists()==false){
						folder.mkdirs();
						Log.e("SUccessfull", "dir created ..."+folder.getAbsolutePath());
					}

					File settingFile=new File(folder,"orgSectionSetting");

					 // Replaces the file with the whole list, including any entries that no row
					 // matches.
					 outputStream = new ObjectOutputStream(new FileOutputStream(settingFile));
				     outputStream.writeObject(orgSettings);

				} catch (FileNotFoundException e1) { 
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				} finally{
					// The stream is kept in a field so it can be flushed and closed here whether
					// or not the write failed.
					try {
						if(outputStream!=null){
							outputStream.flush();
							outputStream.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// The screen closes even when writing fails; the error is only printed.
				finish();

				
			}
		
		});
		
	}
	
	/**
	 * Handles selections on one row's spinner by copying the chosen value into every settings
	 * entry whose name equals that spinner's tag.
	 */
	class MySpinnerSelectListner implements AdapterView.OnItemSelectedListener{

		
		int sp;
		Spinner spn;
		
		public MySpinnerSelectListner(int s, Spinner spn){
			this.sp=s;
			this.spn=spn;
		}
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			
			for(int j=0 ; j<orgSettings.size();j++)
			{
				if(spn.getTag().equals(orgSettings.get(j).getSectionName()))
				{
					// The selected item is the Integer position value from prefrenceList, not the
					// 0-based spinner position.
					orgSettings.get(j).setIndex((Integer) spn.getSelectedItem());
				}
			}
			
			System.out.println("Selection is  "+spn.getSelectedItem()+spn.getTag().toString());
			
			
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}

	}
	

	/**
	 * Shared by every checkbox; it uses the checkbox tag to pick the entries whose showSection
	 * flag follows the new checked state.
	 */
	CompoundButton.OnCheckedChangeListener myCheckBoxOnClickListener= new CompoundButton.OnCheckedChangeListener() {
		
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			
			System.out.println("In the Listner tag is " +buttonView.getTag());
			int i=0;
			if(isChecked )			
			{
				
				for( i=0 ; i<orgSettings.size(); i++)			
				{
					if(orgSettings.get(i).getSectionName().equals(buttonView.getTag()))
					{
						orgSettings.get(i).setShowSection(true);
					}
				}
				
			}
			else
			{
				
				for( i=0 ; i<orgSettings.size(); i++)			
				{
					if(orgSettings.get(i).getSectionName().equals(buttonView.getTag()))
					{
						orgSettings.get(i).setShowSection(false);
					}
				}
			}
				
			
		}
	};
	
	
	private void putValues()
	{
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
	 * Orders settings by section name using String.compareTo, which is case-sensitive and compares
	 * character by character.
	 */
	public class CustomComparator implements Comparator<SettingConfigure> {
        @Override
        public int compare(SettingConfigure o1, SettingConfigure o2) {
            return o1.getSectionName().compareTo(o2.getSectionName());
        }
    }	
}
