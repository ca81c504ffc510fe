/*
 * Sends an attendance update off the calling thread and then opens the attendee list.
 * UpdateAttandanceFlag builds a SOAP UpdateFacadeObject envelope, queueRequest wraps it and
 * submits a RequestLoader to the pool, and run posts it through SoapOperation. After the post, run
 * starts NewEventAttendeeList with the event key and name given to the constructor.
 */
package com.briritia.util;

import android.content.Context;
import android.content.Intent;

import com.valdatix.ctastaffpedia.NewEventAttendeeList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReqestToServerInQueue {
	Context context;
	String eventKey;
	String eventName;
	ExecutorService executorService;

	class RequestLoader implements Runnable{
		RequestQueue req;
		RequestLoader(RequestQueue req ){
			this.req = req;
		}
		public void run() {
			// Any failure in posting or starting the activity is only printed; a failed post means
			// the list is not opened, and the reply from the service is discarded.
			try{
				postRequest(req.req);
				Intent i=new Intent(context.getApplicationContext(),NewEventAttendeeList.class);
				i.putExtra("EventKey", eventKey);
				i.putExtra("EventName", eventName);
				context.startActivity(i);
			}
			catch(Throwable t){
				t.printStackTrace();
			}
		}
	}
	private class RequestQueue {
		String req;
		public RequestQueue(String req) {
			this.req=req;
		}
	}
	public ReqestToServerInQueue(Context context,String eventKey,String eventName) {
		this.context=context;
		// Each instance owns its own pool of up to 15 threads, so queued updates may run at the
		// same time and in no set order.
		executorService = Executors.newFixedThreadPool(15);
		this.eventKey=eventKey;
		this.eventName=eventName;

	}

	// Escapes XML special characters so values cannot alter the SOAP envelope
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// "&" must be replaced first; otherwise the "&" in entities added by later replacements
		// would be escaped again, and "<" would end up as "&amp;lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	public   void UpdateAttandanceFlag(String token, String registrantKey, String regEventKey, String custKey, String attendanceFlag)
	{
		// The time is taken when the envelope is built, not when it is sent; at 14:05 it formats
		// as "2:05 PM".
		DateFormat dateFormat = new SimpleDateFormat("h:mm a");
		Calendar cal = Calendar.getInstance();
		String time=  dateFormat.format(cal.getTime());
		// Flag "1" puts the time in reg_time_in_ext, and any other value puts it in
		// reg_time_out_ext; a null flag throws NullPointerException at that check, before anything
		// is queued.
		String soapResponce = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
				+ "<soapenv:Header>" + "<ns:AuthorizationToken>" + "<ns:Token>"
				+ escapeXml(token) + "</ns:Token>" + "</ns:AuthorizationToken>" + "</soapenv:Header>"
				+ "<soapenv:Body><ns:UpdateFacadeObject>"
				+ "<ns:szObjectName>EventsRegistrant</ns:szObjectName>" + "<ns:oNode>"
				+ "<ns:EventsRegistrantObjects><ns:EventsRegistrantObject><ns:reg_key>" + escapeXml(registrantKey) + "</ns:reg_key>"
				+ "<ns:reg_evt_key>"
				+ escapeXml(regEventKey)
				+ "</ns:reg_evt_key><ns:reg_cst_key>"
				+ escapeXml(custKey)
				+ "</ns:reg_cst_key>"
				+ "<ns:reg_attendance_flag>" + escapeXml(attendanceFlag) + "</ns:reg_attendance_flag>"
				+((attendanceFlag.equals("1"))?"<ns:reg_time_in_ext>"+time+"</ns:reg_time_in_ext>":"<ns:reg_time_out_ext>"+time+"</ns:reg_time_out_ext>")
				+ "</ns:EventsRegistrantObject>" + "</ns:EventsRegistrantObjects>"
				+ "</ns:oNode>" + "</ns:UpdateFacadeObject></soapenv:Body></soapenv:Envelope>";
		queueRequest(soapResponce);
	}
	private void queueRequest(String req) {
		RequestQueue queue = new RequestQueue(req);
		executorService.submit(new RequestLoader(queue));
	}
	public String postRequest(String req) {
		return SoapOperation.callWebService(req, "UpdateFacadeObject");
	}
}
