/*
 * Fetches the event registrant types from a SOAP web service and shows them in a spinner. onCreate
 * starts a background task. The task builds a SOAP 1.1 request that carries the application's
 * session token in an authorization header. The reply string reaches onPostExecute on the UI
 * thread, where it is parsed into EventRegistrationType items and bound to the spinner through the
 * inner adapter, which shows each item's key and code. A cancel button ends the screen with result
 * code 444.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.briritia.util.IndivisualXmlPullParser;
import com.briritia.util.SoapOperation;
import com.briritia.util.TypesValues;
import com.briritia.util.TypesValues.EventRegistrationType;

import java.io.IOException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParserException;

public class EventRegistrationTypes extends Activity {
	Spinner spRegistrationtype;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_types);
        // The spinner is looked up before the task starts because onPostExecute sets its adapter
        // once the reply arrives.
        spRegistrationtype=(Spinner)findViewById(R.id.spRegistrationtype);
        System.out.println("Befor async task call ");
        MyRegistrationTypes obj=new MyRegistrationTypes();
		// execute returns at once and the service call runs on a background thread, so the cancel
		// button below is wired up before any result is shown.
		obj.execute();
		System.out.println("after async task call ");
		Button btnCancel=(Button)findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A caller that started this screen for a result gets 444 when the user cancels.
				setResult(444);
				finish();
			}
		});
	}
	private class MyRegistrationTypes extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			System.out.println("in do in Backgroun ");
			String token=((ApplicattionStaffCaddie)getApplication()).getToken();
			System.out.println(" Token in the registration type is "+token);
			String METHOD_NAME="WEBCentralizedShoppingCartGetEventRegistrantTypeList";

			SoapObject request=new SoapObject("http://www.avectra.com/2005/",METHOD_NAME);
			SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.setOutputSoapObject(request);
			// These ksoap2 flags control how the request is serialized: dotNet uses qualified
			// element names and implicitTypes leaves out type attributes.
			envelope.dotNet=true;
			

			envelope.implicitTypes =true;
			// The header array holds exactly one element, the token block.
			envelope.headerOut = new Element[1];
			envelope.headerOut[0]= buildAuthHeader(token);
		
			   
            String result=SoapOperation.soapCall(envelope, "http://www.avectra.com/2005/"+METHOD_NAME);
			return result;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			System.out.println("in on post execute  ");
			System.out.println(" result registration type is "+result);
			IndivisualXmlPullParser indivisualXmlPullParser=new IndivisualXmlPullParser();
			ArrayList<EventRegistrationType> arr=new ArrayList<EventRegistrationType>();
				try {
					// The parser's list replaces the empty one; if parsing throws, the stack trace
					// is printed and the spinner keeps whatever adapter it already had.
					arr=indivisualXmlPullParser.eventRegistrationTypeXmlPullParser(result);
					TypesValues obj=new TypesValues();
					for (int k = 0; k < arr.size(); k++) {
						obj.new EventRegistrationType();
						EventRegistrationType obj_EventRegistrationType=arr.get(k);
						String rgt_code=obj_EventRegistrationType.getRgt_code();
						String rgt_key=obj_EventRegistrationType.getRgt_key();
						System.out.println(k+" . Rgt Key is "+rgt_key+" and Rgt Code is "+rgt_code);
						// The adapter always receives the whole list; with an empty list the loop
						// body never runs and no adapter is set.
						MyRegistrationTypeAdapter adapter=new MyRegistrationTypeAdapter(getApplicationContext(), arr);
						spRegistrationtype.setAdapter(adapter);
					}

				} catch (XmlPullParserException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			
		}
	}
	/**
	 * Builds a header element in the service namespace whose single Token child holds the session
	 * token as text; for example, token "abc" yields a header wrapping a Token element containing
	 * abc.
	 */
	private Element buildAuthHeader(String token) {
		Element points= new Element().createElement("http://www.avectra.com/2005/", "AuthorizationToken ");

		Element user = new Element().createElement("http://www.avectra.com/2005/", "Token");
		user.addChild(Node.TEXT, token);		  
		points.addChild(Node.ELEMENT, user);

        return points;
	}
	//for binding registration types from array list into the spinner
		public class MyRegistrationTypeAdapter extends BaseAdapter {

			private LayoutInflater mInflater;
			/**
			 * The constructor replaces this with the caller's list and keeps only the reference,
			 * so later edits to that list show after a refresh.
			 */
			ArrayList<EventRegistrationType> arrayRegistrationTypeList=new ArrayList<TypesValues.EventRegistrationType>();
			public MyRegistrationTypeAdapter(Context context, ArrayList<EventRegistrationType> arrayList) {
				this.arrayRegistrationTypeList = arrayList;
				mInflater = LayoutInflater.from(context);
			}

			public int getCount() {
				return arrayRegistrationTypeList.size();
			}

			public Object getItem(int position) {
				return arrayRegistrationTypeList.get(position);
			}

			public long getItemId(int position) {
				// The item id is simply the row position.
				return position;
			}

			/**
			 * Inflates the row layout only when no recycled view is offered and caches its two
			 * text views in a ViewHolder tag; recycled rows reuse those views and only get new
			 * text.
			 */
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder holder;
				if (convertView == null) {
					convertView = mInflater.inflate(R.layout.registration_type_items, null);
					holder = new ViewHolder();
					holder.txtrgtkey=(TextView)convertView.findViewById(R.id.txtrgtkey);
					holder.txtrgtcode=(TextView)convertView.findViewById(R.id.txtrgtcode);
					
					
					convertView.setTag(holder);

				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				holder.txtrgtkey.setText(arrayRegistrationTypeList.get(position).getRgt_key());
				holder.txtrgtcode.setText(arrayRegistrationTypeList.get(position).getRgt_code());
				return convertView;
			}

			class ViewHolder {
				TextView txtrgtkey,txtrgtcode;

			}
		}

	

}
