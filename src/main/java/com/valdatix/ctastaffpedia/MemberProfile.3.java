package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.briritia.util.MemberProfileValues;
import com.briritia.util.SoapOperation;
import com.briritia.util.SwipeDetector;
import com.briritia.util.XMLParser;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

/**
 * Activity showing a member's profile.
 */
public class MemberProfile extends Activity {

	// POINTING TO MemberProfileValues CLASS
	MemberProfileValues mpValObj;
	String eMailId = "", authToken = "offline";
	ImageButton butMail;
	LinearLayout llAddressList;
	final SwipeDetector swipeDetector = new SwipeDetector();

	/**
* 
* This dispatchTouchEvent() method is overridden here to 
* listen touch events for handling left swipe and right swilpe
* This dispatchTouchEvent() will be called on touch events of the screen
* 
* **/
	@Override
	public boolean dispatchTouchEvent(MotionEvent touchevent) {
		super.dispatchTouchEvent(touchevent);
		return swipeDetector.onTouch(llAddressList, touchevent);
	}

	protected void sendEmail(String butClk) {
		System.out.println("button email clicked...........");

		// DISABLE BUTTON
		butMail.setEnabled(false);

		if (eMailId.equals("null") || !eMailId.equals("")) {

			// CREATING INTENT TO SEND MAIL
			try {

				Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				emailIntent.setType("plain/text");

				if (butClk.equals("MainMailButton")) {

					/**
* 
* Assigning e-mail id to string array
* because e-mail application requires
* string array for sending mail
* 
* **/

					String toEmail[] = { eMailId };

					// ADD TO TO INTENT
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
							toEmail);
				}

				if (butClk.equals("OtherMailButton")) {

					// PROFILE TEXT AS MAIL BODY
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
							Html.fromHtml(mpValObj.getProfileLabel().toString()));
				}
				startActivity(Intent.createChooser(emailIntent, ""));
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						"Error in seading mail", Toast.LENGTH_LONG).show();
			}
		} else {
			// DISPLAY ERROR IN CONTEXT
			Toast.makeText(getApplicationContext(), "email id not available",
					Toast.LENGTH_LONG).show();
		}

		// ENABLE BUTTON
		butMail.setEnabled(true);
	}

	protected void closeViews(ImageView woImB, LinearLayout woTv,
			Button woLlL, boolean flag) {
		woImB.setImageDrawable(getResources().getDrawable(R.drawable.plus_green));
		woTv.setVisibility(View.GONE);
		woLlL.setVisibility(View.GONE);
	}

	public String executeSearchProfile(String token, String cstKey) {

		SoapObject request = null;

		boolean isRespReceived = false;

		SoapSerializationEnvelope envelope = null;

		String responseFlag = null;

		isRespReceived = SoapOperation.getTimeDifference(MemberProfile.this);

		if (isRespReceived) {

			request = new SoapObject("http://www.avectra.com/2005/", "ExecuteMethod");

			request.addProperty("serviceName", "AVODIGYAMPWS");

			request.addProperty("methodName", "client_avo_load_individual_profile");

			// PARAMETERS

			SoapObject parameters = new SoapObject("http://www.avectra.com/2005/",
					"parameters");

			SoapObject parameter1 = new SoapObject("http://www.avectra.com/2005/",
					"Parameter");

			SoapObject parameter2 = new SoapObject("http://www.avectra.com/2005/",
					"Parameter");

			// PROPERTIES TO OBJECT

			parameter1.addProperty("Name", "cstkey");

			parameter1.addProperty("Value", cstKey);

			String cstKeyLoginUser = ((ApplicattionStaffCaddie) getApplication())
					.getLoginUserCstKeyForLMR();

			parameter2.addProperty("Name", "cstkeyloginuser");

			parameter2.addProperty("Value", cstKeyLoginUser);

			parameters.addSoapObject(parameter1);
			parameters.addSoapObject(parameter2);

			request.addSoapObject(parameters);

			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

			envelope.setOutputSoapObject(request);

			// AUTHORIZATION TOKEN

			envelope.headerOut = new Element[1];

			envelope.headerOut[0] = buildAuthHeader(token);

			System.out.println("request to web validate..." + request.toString());

			// SOAP CALLING

			String response = null;

			responseFlag = null;

			// SOAP REQUEST SEND AND GET RESPONSE

			response = SoapOperation.soapCall(envelope,
					"http://www.avectra.com/2005/ExecuteMethod");

			// PARSING RESPONSE

			responseFlag = new XMLParser().getAuthToken(response);

			if (responseFlag != null) {

				// SETTING TOKEN TO APPLICATION CLASS

				((ApplicattionStaffCaddie) getApplication())
						.setToken(responseFlag);

				responseFlag = response;

			}

		} else {

			startActivity(new Intent(MemberProfile.this,
					ExitLogoutActivity.class));
		}

		return responseFlag;

	}

	private Element buildAuthHeader(String token) {

		Element h = new Element().createElement("http://www.avectra.com/2005/",
				"AuthorizationToken ");

		Element token1 = new Element().createElement("http://www.avectra.com/2005/",
				"Token");

		token1.addChild(Node.TEXT, token);

		h.addChild(Node.ELEMENT, token1);

		return h;

	}

	private Bitmap decodeFile(File f) {
		try {
			// decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(new FileInputStream(f), null, o);

			// Find the correct scale value. It should be the power of 2.
			final int REQUIRED_SIZE = 140;
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			while (true) {
				if (width_tmp / scale / 2 < REQUIRED_SIZE
						|| height_tmp / scale / 2 < REQUIRED_SIZE) {
					break;
				}
				scale *= 2;
			}

			// decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			return BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
		} catch (FileNotFoundException e) {
		}
		return null;

	}

}
