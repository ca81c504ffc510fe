/*
 * Turns a list of AttendeeClass records into list rows showing name, type, email and attendance,
 * hiding each line whose value is blank. Rows reuse recycled views through a ViewHolder stored as
 * the view's tag. A private AsyncTask builds a SOAP request carrying the adapter's token, keys and
 * flag value. It shows a spinner dialog while the request runs on a worker thread and dismisses it
 * when the result comes back.
 */
package com.briritia.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valdatix.ctastaffpedia.R;

import java.util.ArrayList;

public class AttendeeListAdapter extends BaseAdapter
{
	
	@Override
	public int getCount()
	{
		return attendeeArrayList.size();
	}
	
	/**
	 * Delegates straight to the list, so a position outside 0..size-1 throws
	 * IndexOutOfBoundsException.
	 */
	@Override
	public AttendeeClass getItem(final int position) throws IndexOutOfBoundsException
	{
		return attendeeArrayList.get(position);
	}
	
	/**
	 * In-range positions use the position as the id, and anything else maps to 0. For example,
	 * with 3 items, position 2 gives 2, and 5 or -1 gives 0.
	 */
	@Override
	public long getItemId(final int position) throws IndexOutOfBoundsException
	{
		return (position < getCount() && position >= 0) ? position : 0;
		
	}
	
	LayoutInflater			inflater;
	
	Context					c;
	ArrayList<AttendeeClass>	attendeeArrayList;
	String					authToken, evtKey, cstKey, regKey, flagValue;
	
	public AttendeeListAdapter(final Context c, final ArrayList<AttendeeClass> attendeeArrayList)
	{
		this.c = c;
		this.attendeeArrayList = attendeeArrayList;
	}
	
	/**
	 * Besides the list, this stores the token and event key that the attendance request puts into
	 * its header and body; the two-argument constructor leaves them unset.
	 */
	public AttendeeListAdapter(final Context c, final ArrayList<AttendeeClass> attendeeArrayList, final String authToken, final String evtKey)
	{
		this.c = c;
		this.attendeeArrayList = attendeeArrayList;
		this.authToken = authToken;
		this.evtKey = evtKey;
	}
	
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent)
	{
		AttendeeClass attendee = new AttendeeClass();
		attendee = attendeeArrayList.get(position);
		inflater = LayoutInflater.from(c);
		final ViewHolder holder;
		final View v;
		// A new row is inflated only when there is no recycled view; otherwise the holder saved in
		// the tag is reused, which avoids repeated findViewById calls.
		if (convertView == null)
		{
			holder = new ViewHolder();
			v = inflater.inflate(R.layout.attendee_list_items, null);
			holder.txtRegistrantName = (TextView) v.findViewById(R.id.txtRegistrantName);
			holder.txtRegistrantType = (TextView) v.findViewById(R.id.txtRegistrantType);
			holder.txtRegistrantEmail = (TextView) v.findViewById(R.id.txtRegistrantEmail);
			holder.txtAttended = (TextView) v.findViewById(R.id.txtAttended);
			
			v.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
			v = convertView;
		}
		
		// Blank means empty after trimming, so a whitespace-only name is hidden too. Each branch
		// sets visibility explicitly because a recycled row may still be GONE from an earlier
		// item. A null field would throw here, because trim is called on it.
		if (attendee.getRegistrantName()
		        .trim()
		        .length() == 0)
		{
			holder.txtRegistrantName.setVisibility(View.GONE);
		}
		else
		{
			holder.txtRegistrantName.setText(attendee.getRegistrantName());
			holder.txtRegistrantName.setVisibility(View.VISIBLE);
		}
		
		if (attendee.getRegistrantType()
		        .trim()
		        .length() == 0)
		{
			holder.txtRegistrantType.setVisibility(View.GONE);
		}
		else
		{
			holder.txtRegistrantType.setText(attendee.getRegistrantType());
			holder.txtRegistrantType.setVisibility(View.VISIBLE);
		}
		
		if (attendee.getRegistrantEmail()
		        .trim()
		        .length() == 0)
		{
			holder.txtRegistrantEmail.setVisibility(View.GONE);
		}
		else
		{
			holder.txtRegistrantEmail.setText(attendee.getRegistrantEmail());
			holder.txtRegistrantEmail.setVisibility(View.VISIBLE);
		}
		
		if (attendee.getRegistrantAttended()
		        .trim()
		        .length() == 0)
		{
			holder.txtAttended.setVisibility(View.GONE);
		}
		else
		{
			// Shown as "Attended - " followed by the stored value, so a stored value of Y reads
			// "Attended - Y".
			holder.txtAttended.setText("Attended - " + attendee.getRegistrantAttended());
			holder.txtAttended.setVisibility(View.VISIBLE);
		}
		
		return v;
	}
	
	class ViewHolder
	{
		TextView	txtRegistrantName, txtRegistrantEmail, txtAttended;
		CheckBox	chkCheckIn;
		TextView	txtRegistrantType;
	}
	
	/**
	 * AsyncTask runs onPreExecute and onPostExecute on the UI thread and doInBackground on a
	 * worker, so the dialog is shown before the request starts and is dismissed after the result
	 * returns.
	 */
	private class UpdateAttandanceFlag extends AsyncTask<Void, Void, String>
	{
		ProgressDialog	proBar;
		
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// Non-cancelable spinner tied to the adapter's context; it blocks back-press dismissal
			// until onPostExecute runs.
			proBar = new ProgressDialog(c);
			proBar.setMessage("Loading .....");
			proBar.setMax(100);
			proBar.setCancelable(false);
			proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proBar.show();
		}
		
		@Override
		protected String doInBackground(final Void... params)
		{
			return checkAttandaneFlag();
		}
		
		// Escapes a value for the SOAP body; null stays null
		private String escapeXml(final String value)
		{
			return value == null ? null : TextUtils.htmlEncode(value);
		}
		
		/**
		 * Builds the SOAP envelope with the auth token in the header and one registrant object in
		 * the body. The object carries the registrant, event and customer keys and the attendance
		 * flag. The envelope and the operation name are passed to SoapOperation.callWebService,
		 * and whatever it returns is handed on to onPostExecute.
		 */
		private String checkAttandaneFlag()
		{
			final String Method2 = "UpdateFacadeObject";
			final StringBuilder buffer;
			
			buffer = new StringBuilder("");
			buffer.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			buffer.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">");
			buffer.append("<soapenv:Header>");
			buffer.append("<ns:AuthorizationToken>");
			buffer.append("<ns:Token>").append(escapeXml(authToken))
			        .append("</ns:Token>");
			buffer.append("</ns:AuthorizationToken>");
			buffer.append("</soapenv:Header>");
			
			buffer.append("<soapenv:Body>");
			buffer.append("<ns:UpdateFacadeObject>");
			buffer.append("<ns:szObjectName>EventsRegistrant</ns:szObjectName>");
			buffer.append("<ns:oNode>");
			buffer.append("<ns:EventsRegistrantObjects>");
			buffer.append("<ns:EventsRegistrantObject>");
			buffer.append("<ns:reg_key>").append(escapeXml(regKey))
			        .append("</ns:reg_key>");
			buffer.append("<ns:reg_evt_key>").append(escapeXml(evtKey))
			        .append("</ns:reg_evt_key>");
			buffer.append("<ns:reg_cst_key>").append(escapeXml(cstKey))
			        .append("</ns:reg_cst_key>");
			buffer.append("<ns:reg_attendance_flag>").append(escapeXml(flagValue))
			        .append("</ns:reg_attendance_flag>");
			buffer.append("</ns:EventsRegistrantObject>");
			buffer.append("</ns:EventsRegistrantObjects>");
			buffer.append("</ns:oNode>");
			buffer.append("</ns:UpdateFacadeObject>");
			buffer.append("</soapenv:Body>");
			buffer.append("</soapenv:Envelope>");
			return SoapOperation.callWebService(buffer.toString(), Method2);
		}
		
		/**
		 * Dismisses the dialog before printing; the response is only written to standard output
		 * and is not parsed or shown to the user.
		 */
		@Override
		protected void onPostExecute(final String result)
		{
			super.onPostExecute(result);
			proBar.dismiss();
			System.out.println("Responce xml " + result);
			
		}
	}
}
