/*
 * Shows the members of one committee, whose key comes in the launching Intent under
 * "CommitteeKey". onCreate sets up the header, the tablet-only help block, the support-mail links
 * and the buttons, and starts CommitteeMemberDownloadTask only when a connection is reported. That
 * task builds the organization key string off the UI thread, fetches member XML through
 * SoapOperation, parses each ResultRow into committeeMembersArrayList and calls setMemberList to
 * inflate one row per member. The member list is shared state: setMemberList, the row listeners
 * and the bulk-mail button read and write each member's selected flag and TO/CC/BCC option, which
 * sendEmail turns into recipient arrays.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.briritia.util.BulkTextSMSClass;
import com.briritia.util.CommitteeMembers;
import com.briritia.util.ConnectionDetector;
import com.briritia.util.MemAuthenticationResponce;
import com.briritia.util.MemberListAdapter;
import com.briritia.util.SendMail;
import com.briritia.util.SoapOperation;
import com.briritia.util.XMLParser;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Member List Activity
 * 
 */
public class CommitteeMemberList extends Activity {

	/** Adapter */
	MemberListAdapter adapter;

	/** Committee Members array list */
	ArrayList<CommitteeMembers> committeeMembersArrayList = new ArrayList<CommitteeMembers>();

	/** Download flag */
	boolean downloadFlag = false;

	/** Is Bulk Mail flag */
	boolean isBulkMail = false;

	/** Email address */
	String eMailId;

	/** TO email arraylist */
	List<String> toArrayList;

	/** CC email arraylist */
	List<String> ccArrayList;

	/** BCC email arraylist */
	List<String> bccArrayList;

	/** Phone number */
	String phoneNo;

	/** Committee key */
	String committeeKey;

	/* Authentication token */
	String authToken;

	/** Committee Member scroll view */
	ScrollView svCommitteeMember;

	/** Committee member container layout */
	LinearLayout llCommitteeMemberContainer;

	/** Bulk message array list */
	ArrayList<BulkTextSMSClass> bulkMemList;

	LinearLayout llMailPhoneButton;

	/**
	 * Hidden in onPostExecute when the first member's committee type is "STATE LEADERSHIP";
	 * otherwise a click puts every row into selection mode.
	 */
	Button downloadButton;

	/**
	 * Read once in onCreate to decide whether the download task runs at all.
	 */
	boolean isInternetPresent;

	/**
	 * Bottom bar that is visible only in selection mode; setMemberList and the cancel button
	 * toggle it.
	 */
	RelativeLayout llBot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_committee_member_list_activity);

		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new BackHomeButtonHandler(btnBack,
				getApplicationContext(), CommitteeMemberList.this));

		TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
		txtHeaderName.setText("Committee Members");

		LinearLayout llStaticData = (LinearLayout) findViewById(R.id.llStaticData);

		ConnectionDetector detector = new ConnectionDetector(
				CommitteeMemberList.this);

		// The tablet check alone decides whether the static help block below is filled in and
		// shown.
		boolean deviceType = detector.isTablet();

		TextView txtmembershipmail = (TextView) findViewById(R.id.membershipMail);

		TextView txttechsupportmail = (TextView) findViewById(R.id.techSupportMail);

		// One SendMail instance is shared by both support-address listeners, and it is final so
		// the anonymous classes can capture it.
		final SendMail mail = new SendMail(CommitteeMemberList.this);

		if (deviceType) {
			llStaticData.setVisibility(View.VISIBLE);

			TextView txtFirstLine = (TextView) findViewById(R.id.txtFirstLine);

			// Tapping the span opens WebViewActivity with a help URL and the header "Help", using
			// the same open and close animations as other screens.
			ClickableSpan linkSpan = new ClickableSpan() {

				@Override
				public void onClick(View arg0) {
					Intent helpIntent = new Intent(CommitteeMemberList.this,
							WebViewActivity.class);
					helpIntent.putExtra("url",
							"https://youtu.be/eqHvWU6Miak?t=2m28s");
					helpIntent.putExtra("HeaderName", "Help");
					startActivity(helpIntent);
					overridePendingTransition(R.anim.activity_open_translate,
							R.anim.activity_close_scale);
				}
			};

			SpannableStringBuilder ssBuilder = new SpannableStringBuilder();

			// All three spans cover the whole word, so only "here" is clickable, blue and
			// underlined inside the finished sentence.
			SpannableString ss1 = new SpannableString("here");
			ss1.setSpan(linkSpan, 0, ss1.length(), 0);
			ss1.setSpan(new ForegroundColorSpan(Color.BLUE), 0, ss1.length(), 0);
			ss1.setSpan(new UnderlineSpan(), 0, ss1.length(), 0);

			ssBuilder.append("Click ");
			ssBuilder.append(ss1);
			ssBuilder.append(" to learn how to add/update your local leadership.");

			// Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
			txtFirstLine.setMovementMethod(LinkMovementMethod.getInstance());
			txtFirstLine.setText(ssBuilder, TextView.BufferType.SPANNABLE);

			// The underline only makes the address look like a link; the click is handled by the
			// view listener attached below, not by a span.
			SpannableString s2 = new SpannableString("membership@association.example");
			s2.setSpan(new UnderlineSpan(), 0, s2.length(), 0);

			txtmembershipmail.setText(s2);

			SpannableString s3 = new SpannableString("techsupport@association.example");
			s3.setSpan(new UnderlineSpan(), 0, s3.length(), 0);
			txttechsupportmail.setText(s3);

		} else {
			// On phones the block is hidden, but the two mail listeners below are still attached
			// to its hidden views.
			llStaticData.setVisibility(View.GONE);
		}

		txtmembershipmail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mail.sendEmail("membership@association.example");
			}
		});

		txttechsupportmail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mail.sendEmail("techsupport@association.example");
			}
		});

		TextView txtCommitteeName = (TextView) findViewById(R.id.txtCommitteeName);
		TextView txtCommitteeDesc = (TextView) findViewById(R.id.txtCommitteeDesc);

		svCommitteeMember = (ScrollView) findViewById(R.id.svCommitteeMember);

		llCommitteeMemberContainer = (LinearLayout) findViewById(R.id.llCommitteeMemberContainer);
		llMailPhoneButton = (LinearLayout) findViewById(R.id.llMailPhoneButton);

		// The token is kept for the background SOAP call that fetches the members.
		authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();

		detector = new ConnectionDetector(CommitteeMemberList.this);

		downloadButton = (Button) findViewById(R.id.downloadButton);
		
		Button downLoadCancel = (Button) findViewById(R.id.downloadCancel);

		llBot = (RelativeLayout)findViewById(R.id.llBot);

		// get intent data
		Intent i = getIntent();
		// get committee key
		committeeKey = i.getStringExtra("CommitteeKey");

		// checking internet connection status
		isInternetPresent = detector.isConnectingToInternet();

		// Collects the e-mail of each selected member into TO, CC or BCC by that member's option
		// and opens a mail chooser; if nothing is selected, it only shows a toast.
		Button downloadProfile = (Button) findViewById(R.id.downloadProfile);
		
		downloadProfile.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// creating arraylist to store selected member mail address
				// for bulk mail
				toArrayList = new ArrayList<>();
				ccArrayList = new ArrayList<>();
				bccArrayList = new ArrayList<>();

				if (!toArrayList.isEmpty()) {
					toArrayList.clear();
				}
				if (!ccArrayList.isEmpty()) {
					ccArrayList.clear();
				}
				if (!bccArrayList.isEmpty()) {
					bccArrayList.clear();
				}
				// Every parsed member starts with option "BCC", so a selected member whose radio
				// group was never touched goes to BCC. For example, three selected members with
				// options TO, BCC and BCC give one TO address, no CC and two BCC addresses.
				for (int i = 0; i < committeeMembersArrayList.size(); i++) {
					if (committeeMembersArrayList.get(i).isSelected()) {
						if (committeeMembersArrayList.get(i).getOption()
								.equals("TO")) {
							toArrayList.add(committeeMembersArrayList.get(i)
									.getEmail());
						} else if (committeeMembersArrayList.get(i).getOption()
								.equals("CC")) {
							ccArrayList.add(committeeMembersArrayList.get(i)
									.getEmail());
						} else if (committeeMembersArrayList.get(i).getOption()
								.equals("BCC")) {
							bccArrayList.add(committeeMembersArrayList.get(i)
									.getEmail());
						}
					}
				}
				
				// One address in any of the three lists is enough to send; sendEmail reads the
				// lists through the fields.
				if (toArrayList.size() > 0 || ccArrayList.size() > 0
						|| bccArrayList.size() > 0) {
					isBulkMail = true;
					sendEmail(isBulkMail);
				} else {
					Toast.makeText(CommitteeMemberList.this,
							"Please select the Email address to proceed...",
							Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		
	
		// Rebuilding with true marks every member selected with option "BCC", whatever was chosen
		// before.
		downloadButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				downloadFlag = true;
				setMemberList(downloadFlag);
			}
		});

		// setMemberList(false) does not reset the members' selected flags, so they keep their last
		// values until the next download click sets them all to true again.
		downLoadCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				downloadFlag = false;
				llBot.setVisibility(View.GONE);
				downloadFlag = false;
				setMemberList(downloadFlag);
			}
		});
		// With no connection only a toast is shown, and the member container stays empty.
		if (isInternetPresent) {
			// calling async task
			new CommitteeMemberDownloadTask().execute();
		} else {
			Toast.makeText(CommitteeMemberList.this,
					" Please check internet connection ...", Toast.LENGTH_SHORT)
					.show();
		}
	}

	// set members list
	protected void setMemberList(boolean flag) {
		// Old rows are removed first so that a rebuild replaces the rows instead of adding a
		// second set.
		llCommitteeMemberContainer.removeAllViews();
		LayoutInflater inflater = getLayoutInflater();

		for (int i = 0; i < committeeMembersArrayList.size(); i++) {
			// Inflating with a null parent means the row root's XML layout parameters are not
			// applied; addView at the end of the loop supplies defaults.
			View view = inflater.inflate(R.layout.committee_members_items,
					null);
			TextView txtMemberName = (TextView) view.findViewById(R.id.txtName);
			TextView txtOrgName = (TextView) view.findViewById(R.id.txtOrgName);
			TextView txtCpoCode = (TextView) view.findViewById(R.id.txtCpoCode);
			TextView txtEmail = (TextView) view.findViewById(R.id.txtEmail);

			LinearLayout llMailPhoneButton = (LinearLayout) view
					.findViewById(R.id.llMailPhoneButton);

			// The radio group is final because the checkbox listener shows and hides it.
			final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioOption);

			TextView imgContactButton = (TextView) view
					.findViewById(R.id.imgContactButton);

			imgContactButton.setVisibility(View.GONE);

			TextView imgMailButton = (TextView) view
					.findViewById(R.id.imgMailButton);

			TextView imgTextButton = (TextView) view
					.findViewById(R.id.imgTextButton);

			imgTextButton.setVisibility(View.GONE);

			CheckBox chkBox = (CheckBox) view.findViewById(R.id.checkBox2);

			ImageView imgArrow = (ImageView) view.findViewById(R.id.imgArrow);

			// In selection mode each member's model is reset to selected and "BCC" while the rows
			// are built, and the per-row mail buttons are hidden.
			if (flag) {
				committeeMembersArrayList.get(i).setSelected(true);
				committeeMembersArrayList.get(i).setOption("BCC");
				chkBox.setVisibility(View.VISIBLE);
				radioGroup.setVisibility(View.VISIBLE);
				llMailPhoneButton.setVisibility(View.GONE);
				// llBot is toggled inside the loop, so when the list is empty its visibility is
				// left unchanged.
				llBot.setVisibility(View.VISIBLE);

			} else {
				chkBox.setVisibility(View.GONE);
				radioGroup.setVisibility(View.GONE);
				llMailPhoneButton.setVisibility(View.VISIBLE);
				llBot.setVisibility(View.GONE);
			}

			// The name row needs a non-blank first name; the last name is appended only if it is
			// also non-blank. Example: "Ana" with last name "  " shows "Ana", and a blank first
			// name hides the row even when a last name exists.
			if (committeeMembersArrayList.get(i).getFirstName().trim().length() != 0) {
				txtMemberName.setVisibility(View.VISIBLE);
				String name = committeeMembersArrayList.get(i).getFirstName();
				if (committeeMembersArrayList.get(i).getLastName().trim().length() != 0) {
					name += " "
							+ committeeMembersArrayList.get(i).getLastName();
				}

				txtMemberName.setText(name);

			} else {
				txtMemberName.setVisibility(View.GONE);
			}

			if (committeeMembersArrayList.get(i).getPosition().trim().length() != 0) {
				txtOrgName.setVisibility(View.VISIBLE);
				txtOrgName.setText(committeeMembersArrayList.get(i)
						.getPosition());
			} else {
				txtOrgName.setVisibility(View.GONE);
			}

			// The e-mail is written to the view held by txtCpoCode, and the phone below goes to
			// txtEmail; a blank value hides its view.
			if (committeeMembersArrayList.get(i).getEmail().trim().length() != 0) {
				txtCpoCode.setVisibility(View.VISIBLE);
				txtCpoCode.setText(committeeMembersArrayList.get(i).getEmail());
			} else {
				txtCpoCode.setVisibility(View.GONE);
			}

			if (committeeMembersArrayList.get(i).getPhone().trim().length() != 0) {
				txtEmail.setVisibility(View.VISIBLE);
				txtEmail.setText(committeeMembersArrayList.get(i).getPhone());
			} else {
				txtEmail.setVisibility(View.GONE);
			}

			committeeMembersArrayList.get(i).getCellPhone();
			if(committeeMembersArrayList.get(i).getCellPhone().trim().length() != 0){
				imgTextButton.setVisibility(View.GONE);
			} else {
				imgTextButton.setVisibility(View.GONE);
			}
			// The captured index points into committeeMembersArrayList, which onPostExecute
			// replaces before rebuilding, so the row indexes match the current list.
			final int position = i;
			
			// Unchecking hides the radio group but keeps the member's option, so checking again
			// restores the earlier TO/CC/BCC choice.
			chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton arg0,
						boolean arg1) {
					committeeMembersArrayList.get(position).setSelected(arg1);
					if(!arg1){
						radioGroup.setVisibility(View.GONE);
					} else {
						radioGroup.setVisibility(View.VISIBLE);
					}
					
				}
			});



			// When SoapOperation.getTimeDifference returns true, the member's cst_key and the
			// navigation flags are stored on the application object before MemberProfile starts
			// with the committee key; otherwise ExitLogoutActivity is started.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					boolean timeFlag = SoapOperation
							.getTimeDifference(CommitteeMemberList.this);
					if (timeFlag) {
						String key = committeeMembersArrayList
								.get(position).getCst_key();
						((ApplicattionStaffCaddie) getApplication())
								.setCst_key(key);

						((ApplicattionStaffCaddie) getApplication())
								.setFromOrganizationFlag(false);
						((ApplicattionStaffCaddie) getApplication())
								.setOnlineFlag(true);

						((ApplicattionStaffCaddie) getApplication())
								.setFromCommittee(true);

						Intent profile = new Intent(getApplicationContext(),
								MemberProfile.class);
						profile.putExtra("COMKEY", committeeKey);
						startActivity(profile);
					} else {
						startActivity(new Intent(CommitteeMemberList.this,
								ExitLogoutActivity.class));
					}
				}
			});

			// The address goes through the eMailId field because sendEmail(false) reads it from
			// there, not from a parameter.
			imgMailButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					eMailId = committeeMembersArrayList.get(position)
							.getEmail();
					isBulkMail = false;
					sendEmail(isBulkMail);
				}
			});

			// The option string is what the bulk-mail button reads; currentRadio records the same
			// choice as an index: TO is 0, CC is 1, BCC is 2.
			radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				switch (arg1) {
				case R.id.radioTO:
					committeeMembersArrayList.get(position).setOption("TO");
					committeeMembersArrayList.get(position).setCurrentRadio(0);
					break;
					
				case R.id.radioCC:
					committeeMembersArrayList.get(position).setOption("CC");
					committeeMembersArrayList.get(position).setCurrentRadio(1);
					break;
					
				case R.id.radioBCC:
					committeeMembersArrayList.get(position).setOption("BCC");
					committeeMembersArrayList.get(position).setCurrentRadio(2);					
					break;

				default:
					break;
				}
				
			}
		});
			
			llCommitteeMemberContainer.addView(view);
		}
	}

	/**
	 * Collapses a row: resets the arrow icon and hides the details and button.
	 * 
	 * @param imgArrow
	 * @param llPhoneDetails
	 * @param tempBut
	 * @param flag
	 */
	protected void closeViews(ImageView imgArrow,
			LinearLayout llPhoneDetails, Button tempBut, boolean flag) {
		imgArrow.setImageDrawable(getResources().getDrawable(
				R.drawable.plus_green));
		llPhoneDetails.setVisibility(View.GONE);
		tempBut.setVisibility(View.GONE);
	}

	/**
	 * sendEmail
	 * 
	 * @param isBulkMail
	 * */
	public void sendEmail(boolean isBulkMail) {
		try {
			// ACTION_SEND with a text type lets any app that handles send Intents of that type
			// appear in the chooser.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("plain/text");
			// The bulk path needs the three lists created by the bulk-mail button, so it must only
			// run after that button's click.
			if (isBulkMail) {
				String[] to = toArrayList.toArray(new String[toArrayList
						.size()]);
				String[] cc = ccArrayList.toArray(new String[ccArrayList
						.size()]);
				String[] bcc = bccArrayList.toArray(new String[bccArrayList
						.size()]);

				intent.putExtra(Intent.EXTRA_EMAIL, to);
				intent.putExtra(Intent.EXTRA_CC, cc);
				intent.putExtra(Intent.EXTRA_BCC, bcc);
			} else {
				// The single-recipient path sends to the one address stored by a row's mail
				// button.
				String to[] = { eMailId };
				intent.putExtra(Intent.EXTRA_EMAIL, to);
			}

			// The chooser has an empty title.
			startActivity(Intent.createChooser(intent, ""));
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Error in seading mail", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Committee Member Download Task
	 * 
	 * 
	 */
	private class CommitteeMemberDownloadTask extends
			AsyncTask<Void, Void, String> {

		/** Progress Bar */
		ProgressDialog proBar;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			proBar = new ProgressDialog(CommitteeMemberList.this);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			// The spinner cannot be cancelled, so the screen stays blocked until onPostExecute
			// dismisses it.
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}

		@Override
		protected String doInBackground(Void... arg0) {
			// The local organizations come from the login response stored on the application
			// object.
			ArrayList<MemAuthenticationResponce.LocalOrganizatiion> localOrganizationList = ((ApplicattionStaffCaddie) getApplication())
					.getMemAuthResponceObj().getLocalOrganizationList();
			String memberKey = "";
			// Only "Work Location" and "Local" users (case ignored) send organization keys; other
			// users send an empty string. Example: keys K1, K2 and K3 become "K1, K2, K3", and an
			// empty list gives "".
			if (((ApplicattionStaffCaddie) getApplication()).getLoginUserType()
					.equalsIgnoreCase("Work Location")
					|| ((ApplicattionStaffCaddie) getApplication())
							.getLoginUserType().equalsIgnoreCase("Local")) {
				for (int i = 0; i < localOrganizationList.size(); i++) {
					if (i == 0) {
						memberKey = localOrganizationList.get(i)
								.getLocalOrgCstKey();
					} else {
						memberKey += ", "
								+ localOrganizationList.get(i)
										.getLocalOrgCstKey();
					}
				}
			}

			// The raw response string is handed unchanged to onPostExecute for parsing on the UI
			// thread.
			return SoapOperation.getCommitteeMembers(authToken, committeeKey,
					memberKey);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			XMLParser parser = new XMLParser();
			Document doc = parser.getDomElement(result);
			// Each ResultRow element becomes one member, in document order.
			NodeList nl = doc.getElementsByTagName("ResultRow");

			// A new list replaces the old one, so rows built afterwards index into this list.
			committeeMembersArrayList = new ArrayList<CommitteeMembers>();
			for (int i = 0; i < nl.getLength(); i++) {
				CommitteeMembers committeeMembers = new CommitteeMembers();

				Element e = (Element) nl.item(i);
				committeeMembers.setCst_key(parser.getValue(e, "cst_key"));
				committeeMembers.setCTARecNo(parser.getValue(e, "CTARecNo"));
				committeeMembers.setCTARecID(parser.getValue(e, "CTARecID"));
				committeeMembers.setFirstName(parser.getValue(e, "FirstName"));
				committeeMembers.setLastName(parser.getValue(e, "LastName"));
				committeeMembers.setEmail(parser.getValue(e, "Email"));
				committeeMembers.setPhoneType(parser.getValue(e, "PhoneType"));
				committeeMembers.setPhone(parser.getValue(e, "Phone"));
				committeeMembers.setPosition(parser.getValue(e, "Position"));
				committeeMembers.setCommitteeType(parser.getValue(e,
						"CommitteeType"));
				committeeMembers.setCommitteeName(parser.getValue(e,
						"CommitteeName"));
				// Every member defaults to BCC, which decides where a selected but untouched
				// member goes in a bulk mail.
				committeeMembers.setOption("BCC");
				committeeMembers.setCellPhone(parser
						.getValue(e, "CellPhone"));

				committeeMembersArrayList.add(committeeMembers);
			}
			// The dialog is dismissed before rendering, once parsing has finished.
			proBar.dismiss();

			if (committeeMembersArrayList.size() > 0) {
				svCommitteeMember.setVisibility(View.VISIBLE);

				downloadFlag = false;
				// The first rendering is always in normal mode, with the checkboxes and radio
				// groups hidden.
				setMemberList(downloadFlag);

				// Only the first member's committee type is checked, and the check decides the
				// download button for the whole list.
				if (committeeMembersArrayList.get(0).getCommitteeType()
						.equals("STATE LEADERSHIP")) {
					downloadButton.setVisibility(View.GONE);
				}

				// Only members with a non-blank cell phone are added. Example: "Ana" "Lee" with
				// cell "555" gives the name "Ana Lee" and that number, while a member with a blank
				// cell phone is skipped.
				bulkMemList = new ArrayList<>();
				for (CommitteeMembers member : committeeMembersArrayList) {
					BulkTextSMSClass btsmsc = new BulkTextSMSClass();
					if (member.getCellPhone().trim().length() != 0) {
						btsmsc.setMemName(member.getFirstName() + " "
								+ member.getLastName());
						btsmsc.setPhoneNo(member.getCellPhone());						
						bulkMemList.add(btsmsc);
					}
				}

				ImageView imgBulkTextMessage = (ImageView) findViewById(R.id.imgBulkTextMessage);
			} else {
				// With no members, a toast is shown and the activity closes itself.
				svCommitteeMember.setVisibility(View.GONE);
				Toast.makeText(CommitteeMemberList.this,
						"No committee member available for this committee....",
						Toast.LENGTH_SHORT).show();
				finish();
			}

			// Logs the parsed member count at error level after every download.
			Log.e("Committee ",
					" " + committeeMembersArrayList.size());

		}
	}
}
