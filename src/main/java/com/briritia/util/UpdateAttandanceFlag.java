/*
 * Sends the attendance state of the chosen attendees of one event to a SOAP service in a single
 * UpdateFacadeObject request, run off the UI thread. The AsyncTask order gives the flow:
 * onPreExecute shows a spinner on the UI thread, doInBackground builds the envelope and passes it
 * to SoapOperation.callWebService, and onPostExecute closes the spinner, prints the reply and
 * finishes the screen. The context given must be an Activity, since onPostExecute casts it.
 */
package com.briritia.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.format.Time;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class UpdateAttandanceFlag extends AsyncTask<Void, Void, String> {
    Context c;
    ArrayList<AttendeeClass> updatedAttenddeeList;
    ProgressDialog proBar;
    String eventKey;
    String authToken;

    /**
     * Keeps the list by reference, so selection flags are read when the background work runs, not
     * when the task is built.
     */
    public UpdateAttandanceFlag(Context context, ArrayList<AttendeeClass> list, String evtKey, String token) {
        c = context;
        updatedAttenddeeList = list;
        eventKey = evtKey;
        authToken = token;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        proBar = new ProgressDialog(c);
        proBar.setMessage("Loading .....");
        proBar.setMax(100);
        // Not cancelable, so the spinner stays until onPostExecute dismisses it after the request
        // returns.
        proBar.setCancelable(false);
        proBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        proBar.show();
    }

    @Override
    protected String doInBackground(Void... params) {
        return checkAttandaneFlag();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The cast to Activity throws ClassCastException if the task was built with any other kind
        // of Context.
        proBar.dismiss();
        System.out.println("Responce xml " + result);
        ((Activity) c).finish();

    }

    /**
     * Walks the list once, turns each selected attendee into one EventsRegistrantObject, wraps
     * them all in one envelope with the token in its header, and returns whatever the SOAP call
     * yields.
     */
    private String checkAttandaneFlag() {

        Time t = new Time(Time.getCurrentTimezone());
        t.setToNow();
        // These date parts feed only the log line; android.text.format.Time counts month from 0,
        // so the logged month is one below the calendar month.
        int date = t.monthDay;
        int month = t.month;
        int year = t.year;
        String txtday = "", txtmonth = "", txtyear = "";
        txtday = date + "";
        txtmonth = month + "";
        txtyear = year + "";
        Log.d("Current Time", txtday + " " + txtmonth + " " + txtyear + " " + t.format("%k:%M:%S"));
        SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm a");
        // Hour and minute in 12-hour form with AM/PM, for example "2:05 PM"; this is the value
        // sent as the time-out field.
        String currentDateTime = dateFormat.format(Calendar.getInstance().getTime()); // current time of day
        Log.d("Current Time", currentDateTime);
        String attendeeRes = "";
        for (int i = 0; i < updatedAttenddeeList.size(); i++) {
            // Unselected attendees add nothing, so they are left out of the request.
            if (updatedAttenddeeList.get(i).isSelected()) {
                // Inverts the stored state: "Yes" becomes "0" and any other value becomes "1";
                // getRegistrantAttended must not return null, because equals is called on it.
                String flag = updatedAttenddeeList.get(i).getRegistrantAttended().equals("Yes") ? "0" : "1";
                attendeeRes += "<ns:EventsRegistrantObject>"
                        + "<ns:reg_key>" + updatedAttenddeeList.get(i).getReg_key() + "</ns:reg_key>"
                        + "<ns:reg_evt_key>" + eventKey +
                        "</ns:reg_evt_key>"
                        + "<ns:reg_cst_key>" + updatedAttenddeeList.get(i).getCst_key() + "</ns:reg_cst_key>"
                        + "<ns:reg_attendance_flag>" + flag +
                        "</ns:reg_attendance_flag>"
                        + "<ns:reg_time_out_ext>" + currentDateTime +
                        "</ns:reg_time_out_ext>"
                        + "</ns:EventsRegistrantObject>";
            }
        }
        // With no attendee selected, attendeeRes stays "" and the request still goes out carrying
        // an empty EventsRegistrantObjects element.
        String edelNodeXml =

                "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                        + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://www.avectra.com/2005/\">"
                        + "<soapenv:Header>"
                        + "<ns:AuthorizationToken>"
                        + "<ns:Token>"
                        + authToken
                        + "</ns:Token>"
                        + "</ns:AuthorizationToken>"
                        + "</soapenv:Header>"
                        + "<soapenv:Body>"
                        + "<ns:UpdateFacadeObject>"
                        + "<ns:szObjectName>EventsRegistrant</ns:szObjectName>"
                        + "<ns:oNode>"
                        + "<ns:EventsRegistrantObjects>"
                        + attendeeRes
                        + "</ns:EventsRegistrantObjects>"
                        + "</ns:oNode>"
                        + "</ns:UpdateFacadeObject>"
                        + "</soapenv:Body>"
                        + "</soapenv:Envelope>";
        return SoapOperation.callWebService(edelNodeXml, "UpdateFacadeObject");

    }

}
