/*
 * Shows a list of organisation search results taken from the application object, one row each with
 * name, type, phone, address, city and state, primary contact and distance. Tapping a row first
 * calls SoapOperation.getTimeDifference. When that returns true, OrganizationProfile opens with
 * the row's key; otherwise ExitLogoutActivity starts. On tablets a static panel shows two
 * underlined mail links that open SendMail. The adapter reads the activity's list, miles range and
 * zip code, and while binding rows that carry a distance it also rewrites the activity's search
 * label.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briritia.util.ConnectionDetector;
import com.briritia.util.OrganisationValues;
import com.briritia.util.SendMail;
import com.briritia.util.SoapOperation;

import java.util.ArrayList;

public class OrganizationList extends Activity {

	/**
	 * Result list taken from the application in onCreate; the adapter is built on it, and getView
	 * reads this field directly.
	 */
	ArrayList<OrganisationValues> orgValList;
	ListView lv;
	/**
	 * milesRange and zipCode come from the application and are only used to build the search label
	 * text in the adapter.
	 */
	String milesRange = "", zipCode = "", phoneNo;
	TextView txtSearchLabel;
	ListAdapter listAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.organization_list_activity);
		LinearLayout llStaticData = (LinearLayout) findViewById(R.id.llStaticData);
		boolean isTablet = new ConnectionDetector(this).isTablet();
		TextView tvMembershipMail = (TextView) findViewById(R.id.membershipMail);
		TextView tvTechSupportMail = (TextView) findViewById(R.id.techSupportMail);
		final SendMail mail = new SendMail(OrganizationList.this);
		// The mail panel is only shown on tablets, but both click listeners are attached on every
		// device.
		if (isTablet) {
			llStaticData.setVisibility(View.VISIBLE);

			SpannableString membershipMail = new SpannableString("membership@association.example");
			// The underline span runs from 0 to the full length, so the whole address is
			// underlined.
			membershipMail.setSpan(new UnderlineSpan(), 0, membershipMail.length(), 0);
			tvMembershipMail.setText(membershipMail);

			SpannableString techSupportMail = new SpannableString("techsupport@association.example");
			techSupportMail.setSpan(new UnderlineSpan(), 0, techSupportMail.length(), 0);
			tvTechSupportMail.setText(techSupportMail);
		}
		else
			llStaticData.setVisibility(View.GONE);

		// Both listeners share the single SendMail built above and differ only in the address they
		// pass.
		View.OnClickListener listener1 = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mail.sendEmail("membership@association.example");

			}
		};
		tvMembershipMail.setOnClickListener(listener1);

		View.OnClickListener listener2 = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mail.sendEmail("techsupport@association.example");

			}
		};
		tvTechSupportMail.setOnClickListener(listener2);

		orgValList = new ArrayList<OrganisationValues>();
		orgValList = ((ApplicattionStaffCaddie) this.getApplication()).getOrgValList();
		milesRange = ((ApplicattionStaffCaddie) this.getApplication()).getMilesRange();
		zipCode = ((ApplicattionStaffCaddie) this.getApplication()).getZipCode();

		txtSearchLabel = (TextView) findViewById(R.id.txtSearchLabel);

		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("Result");

		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		// The back handler gets the application context, while the home handler gets this activity
		// as its context; both also receive the activity itself.
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack, getApplicationContext(), OrganizationList.this));

		ImageButton btnHome = (ImageButton) findViewById(R.id.home_button);
		btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome, OrganizationList.this, OrganizationList.this));

		listAdapter = new ListAdapter(this, orgValList);
		lv = (ListView) findViewById(R.id.lvOrganization);
		lv.setAdapter(listAdapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

				// A true result allows opening the profile; a false result routes to
				// ExitLogoutActivity instead.
				boolean result = SoapOperation.getTimeDifference(OrganizationList.this);
				// check the current time sign on the application
				if (result) {
					OrganisationValues orgValues = (OrganisationValues) lv.getItemAtPosition(position);

					Intent showItemIntent = new Intent(getApplicationContext(), OrganizationProfile.class);
					// The profile screen receives the organisation's cst key under the extra name
					// "OrgKey".
					showItemIntent.putExtra("OrgKey", orgValues.getCstKey());
					startActivity(showItemIntent);
				}
				else {
					Intent intent = new Intent(OrganizationList.this, ExitLogoutActivity.class);
					startActivity(intent);
				}
			}
		});

	}

	/**
	 * ArrayAdapter over the organisation list that builds each row itself in getView, inflating
	 * the row layout also passed to super.
	 */
	public class ListAdapter extends ArrayAdapter<OrganisationValues> {

		private Context context;
		private ArrayList<OrganisationValues> orgs;

		public ListAdapter(Context context, ArrayList<OrganisationValues> orgValList) {
			super(context, R.layout.organization_list_items, orgValList);
			this.context = context;
			this.orgs = orgValList;
		}

		/**
		 * Holds a row's looked-up views and is stored as the row's tag, so recycled rows skip
		 * findViewById.
		 */
		class ViewHolder {
			TextView txtOrgName;
			TextView txtType;
			TextView txtEmail;
			TextView txtPhone;
			TextView txtAdd;
			TextView txtCityState;
			TextView txtMember;
			TextView txtMiles;
			TextView txtMemberJoinDate;
			TextView txtSearchLabel;
			
			String cstKey = "";

		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			View view;
			// Reads the outer activity's orgValList, which is the same list the constructor was
			// given.
			final OrganisationValues orgValue = orgValList.get(position);
			// A row is inflated and its holder filled only when no recycled view is offered;
			// otherwise the holder is taken from the recycled view's tag.
			if (convertView == null) {
				holder = new ViewHolder();
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.organization_list_items, null);

				holder.txtOrgName = (TextView) view.findViewById(R.id.txtOrgName);
				holder.txtType = (TextView) view.findViewById(R.id.txtType);
				holder.txtEmail = (TextView) view.findViewById(R.id.txtEmail);
				holder.txtPhone = (TextView) view.findViewById(R.id.txtPhone);
				holder.txtAdd = (TextView) view.findViewById(R.id.txtAdd);
				holder.txtCityState = (TextView) view.findViewById(R.id.txtCityState);
				holder.txtMember = (TextView) view.findViewById(R.id.txtMember);
				holder.txtMemberJoinDate = (TextView) view.findViewById(R.id.txtMemberJoinDate);
				holder.txtMiles = (TextView) view.findViewById(R.id.txtMiles);
				String phoneNumber = orgValue.getPhone();

				view.setTag(holder);

			}
			else {
				holder = (ViewHolder) convertView.getTag();
				view = convertView;
			}
			// The join date is hidden on every bind, whatever the data holds.
			holder.txtMemberJoinDate.setVisibility(View.GONE);
			String finalAdd = "";
			// Blank is tested after trim, but the untrimmed value is shown. For example, "12 Main
			// St" and "Suite 4" give "12 Main St, Suite 4"; a blank first line with "Suite 4"
			// gives "Suite 4"; two blank lines give "".
			if (orgValue.getAddress1().trim().length() != 0) {
				finalAdd = orgValue.getAddress1();
				if (orgValue.getAddress2().trim().length() != 0) {
					finalAdd = finalAdd + ", " + orgValue.getAddress2();
				}
			}
			else if (orgValue.getAddress2().trim().length() != 0) {
				finalAdd = orgValue.getAddress2();
			}
			else {
				finalAdd = "";
			}
			String finalCityState = "";
			// The post code is only added when both city and state are non-blank. For example,
			// "Austin", "TX" and "78701" give "Austin, TX  78701" with two spaces; state alone
			// gives "TX"; city alone gives "Austin".
			if (orgValue.getCity().trim().length() != 0) {
				finalCityState = orgValue.getCity();
				if (orgValue.getOrgState().trim().length() != 0) {
					finalCityState = finalCityState + ", " + orgValue.getOrgState() +"  "+ orgValue.getOrgPostCode();
				}
			}
			else if (orgValue.getOrgState().trim().length() != 0) {
				finalCityState = orgValue.getOrgState();
			}
			else {
				finalCityState = "";
			}

			// Each field is hidden when blank, and otherwise set and explicitly made visible. The
			// explicit visibility matters because a recycled row may have been hidden for an
			// earlier item.
			if (orgValue.getOrganization().trim().length() == 0) {
				holder.txtOrgName.setVisibility(View.GONE);
			}
			else {
				// The organisation name is shown upper-cased.
				holder.txtOrgName.setText(orgValue.getOrganization().toUpperCase());
				holder.txtOrgName.setVisibility(View.VISIBLE);
			}
			if (orgValue.getOrgType().trim().length() == 0) {
				holder.txtType.setVisibility(View.GONE);
			}
			else {
				holder.txtType.setText(orgValue.getOrgType());
				holder.txtType.setVisibility(View.VISIBLE);
			}
			
			if (orgValue.getEmail().trim().length() == 0) {
				holder.txtEmail.setVisibility(View.GONE);
			}
			else {
				holder.txtEmail.setText(orgValue.getEmail());
				holder.txtEmail.setVisibility(View.GONE);
			}
			if (orgValue.getPhone().trim().length() == 0) {
				holder.txtPhone.setVisibility(View.GONE);
			}
			else {
				String txtOrgPhone = orgValue.getPhone();
				SpannableString phoneNumber = new SpannableString(txtOrgPhone);
	            phoneNumber.setSpan(new UnderlineSpan(), 0, phoneNumber.length(), 0);
				holder.txtPhone.setText(txtOrgPhone);
				holder.txtPhone.setVisibility(View.VISIBLE);
			}

			if (finalAdd.trim().length() == 0) {
				holder.txtAdd.setVisibility(View.GONE);
			}
			else {
				holder.txtAdd.setText(finalAdd);
				holder.txtAdd.setVisibility(View.VISIBLE);
			}
			if (finalCityState.trim().length() == 0) {
				holder.txtCityState.setVisibility(View.GONE);
			}
			else {
				holder.txtCityState.setText(finalCityState);
				holder.txtCityState.setVisibility(View.VISIBLE);
			}
			
			if (orgValue.getPrimaryContact().trim().length() == 0) {
				holder.txtMember.setVisibility(View.GONE);
			}
			else {
				holder.txtMember.setText(orgValue.getPrimaryContact());
				holder.txtMember.setVisibility(View.VISIBLE);
			}
		
			// A blank distance leaves the miles view and the search label untouched.
			if (orgValue.getMiles().trim().length() == 0) {
				
			}
			else {
				
				String searchString = "";
				// The label counts the whole list, not the visible rows. For example, 5 results,
				// range "25" and zip "30301" give "5 results found within 25 Miles for 30301."; a
				// blank zip gives "5 results found within 25 Miles for current location."
				if (zipCode.trim().length() != 0) {
					searchString = orgValList.size() + " results found within " + milesRange + " Miles for " + zipCode + ".";
				}
				else {
					searchString = orgValList.size() + " results found within " + milesRange + " Miles for current location.";
				}
						
				// The label lives in the activity, so every bound row with a distance rewrites it
				// with the same text.
				txtSearchLabel.setVisibility(View.VISIBLE);
				txtSearchLabel.setText(searchString);
				
				holder.txtMiles.setVisibility(View.VISIBLE);
				
				// For example, a distance of "3.2" is shown as "3.2 Miles."
				String totalMiles = orgValue.getMiles() + " Miles.";
				holder.txtMiles.setText(totalMiles);
			}
			
			return view;
		}
	}
}
