package com.briritia.util;

import android.content.Context;
import android.util.Log;

import com.valdatix.ctastaffpedia.ApplicattionStaffCaddie;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlSerializer;

/*
 * The app's client of the netFORUM xWeb SOAP service.
 *
 * Every call posts a SOAP 1.1 envelope to the xWeb address and returns the
 * whole response text, SOAP header included, so the caller can read the new
 * token with XMLParser.getAuthToken. On any failure the methods log the error
 * and return "" (which XMLParser.getAuthToken reads as "no token").
 *
 * The xWeb address is the Java system property "xweb.url"; without it the
 * address EventRegistration uses is taken.
 *
 * Names chosen here (the app's sources do not hold them):
 *  - insertCTAMobileActivityLog: InsertFacadeObject of the facade object
 *    "CTAMobileActivityLog" (one CTAMobileActivityLogObject row of a01_ fields).
 *  - getCommitteeMembers: ExecuteMethod "client_AVO_Get_Committee_Members"
 *    of the AVODIGYAMPWS service, parameters "cmtkey" and "orgcstkey".
 */
public class SoapOperation {

	private static final String TAG = "SoapOperation";

	private static final String NAMESPACE = "http://www.avectra.com/2005/";
	private static final String DEFAULT_XWEB_URL = "https://salesdemo4.avectra.com/nf2011Mobile/xweb/secure/netForumXML.asmx";

	// xWeb's default token life; the login time is ApplicattionStaffCaddie.getOldTime()
	private static final long SESSION_MILLIS = 20L * 60L * 1000L;

	/*
	 * Posts a ksoap2 envelope; soapAction is the full SOAPAction URI,
	 * e.g. "http://www.avectra.com/2005/ExecuteMethod".
	 */
	public static String soapCall(SoapSerializationEnvelope envelope, String soapAction) {
		try {
			StringWriter writer = new StringWriter();
			XmlSerializer serializer = new KXmlSerializer();
			serializer.setOutput(writer);
			envelope.write(serializer);
			return post(writer.toString(), soapAction);
		} catch (Exception e) {
			Log.e(TAG, "soapCall: cannot write the envelope for " + soapAction, e);
			return "";
		}
	}

	/*
	 * Posts a ready-made SOAP envelope; operation is the bare xWeb operation
	 * name, e.g. "ExecuteMethod" or "InsertFacadeObject".
	 */
	public static String callWebService(String envelopeXml, String operation) {
		return post(envelopeXml, NAMESPACE + operation);
	}

	/*
	 * The session check: true while less than 20 minutes have passed since the
	 * sign-in time kept by the application, false when that time is missing or
	 * older. The caller decides where to go when it is false.
	 */
	public static boolean getTimeDifference(Context ctx) {
		try {
			String oldTime = ((ApplicattionStaffCaddie) ctx.getApplicationContext()).getOldTime();
			Date signIn = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(oldTime);
			return System.currentTimeMillis() - signIn.getTime() < SESSION_MILLIS;
		} catch (Exception e) {
			return false;
		}
	}

	/*
	 * Writes the audit row of log and, when given, the second row (the
	 * cross-reference row of the same action) with InsertFacadeObject, the
	 * second with the token of the first reply. Returns the last reply.
	 * The callers write the values as XML text already.
	 */
	public static String insertCTAMobileActivityLog(CTAMobileActivityLogObj log, CTAMobileActivityLogObj secondLogOrNull, String token) {
		String response = callWebService(activityLogEnvelope(log, token), "InsertFacadeObject");
		if (secondLogOrNull != null) {
			String newToken = new XMLParser().getAuthToken(response);
			response = callWebService(activityLogEnvelope(secondLogOrNull, newToken != null ? newToken : token), "InsertFacadeObject");
		}
		return response;
	}

	/*
	 * The members of a committee, as ExecuteMethod ResultRow rows
	 * (cst_key, CTARecNo, CTARecID, FirstName, LastName, Email, PhoneType,
	 * Phone, Position, CommitteeType, CommitteeName, CellPhone).
	 * orgKeys is the list of the user's local organisation keys, "" for State users.
	 */
	public static String getCommitteeMembers(String token, String committeeKey, String orgKeys) {
		String request = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Header><AuthorizationToken xmlns=\"" + NAMESPACE + "\"><Token>" + token + "</Token></AuthorizationToken></soap:Header>"
				+ "<soap:Body><ExecuteMethod xmlns=\"" + NAMESPACE + "\">"
				+ "<serviceName>AVODIGYAMPWS</serviceName>"
				+ "<methodName>client_AVO_Get_Committee_Members</methodName>"
				+ "<parameters>"
				+ "<Parameter><Name>cmtkey</Name><Value>" + (committeeKey == null ? "" : committeeKey) + "</Value></Parameter>"
				+ "<Parameter><Name>orgcstkey</Name><Value>" + (orgKeys == null ? "" : orgKeys) + "</Value></Parameter>"
				+ "</parameters>"
				+ "</ExecuteMethod></soap:Body></soap:Envelope>";
		return callWebService(request, "ExecuteMethod");
	}

	// the InsertFacadeObject envelope of one activity log row
	private static String activityLogEnvelope(CTAMobileActivityLogObj log, String token) {
		return "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"" + NAMESPACE + "\">"
				+ "<soapenv:Header><ns:AuthorizationToken><ns:Token>" + token + "</ns:Token></ns:AuthorizationToken></soapenv:Header>"
				+ "<soapenv:Body><ns:InsertFacadeObject>"
				+ "<ns:szObjectName>CTAMobileActivityLog</ns:szObjectName>"
				+ "<ns:oNode><CTAMobileActivityLogObjects><CTAMobileActivityLogObject>"
				+ "<a01_table>" + log.getA01_table() + "</a01_table>"
				+ "<a01_action>" + log.getA01_action() + "</a01_action>"
				+ "<a01_action_user>" + log.getA01_action_user() + "</a01_action_user>"
				+ "<a01_action_date>" + log.getA01_action_date() + "</a01_action_date>"
				+ "<a01_notes>" + log.getA01_notes() + "</a01_notes>"
				+ "<a01_iweb_update_flag>" + log.getA01_iweb_update_flag() + "</a01_iweb_update_flag>"
				+ "<a01_unique_key>" + log.getA01_unique_key() + "</a01_unique_key>"
				+ "<a01_cst_key>" + log.getA01_cst_key() + "</a01_cst_key>"
				+ "</CTAMobileActivityLogObject></CTAMobileActivityLogObjects></ns:oNode>"
				+ "</ns:InsertFacadeObject></soapenv:Body></soapenv:Envelope>";
	}

	/*
	 * Posts the envelope as SOAP 1.1 to the xWeb address and returns the
	 * response text, or "" when the post fails or xWeb answers with an error
	 * status (a SOAP fault).
	 */
	private static String post(String envelopeXml, String soapAction) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("xweb.url", DEFAULT_XWEB_URL)).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", soapAction);
			OutputStream out = connection.getOutputStream();
			out.write(envelopeXml.getBytes("UTF-8"));
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.e(TAG, "xWeb " + soapAction + " answered HTTP " + connection.getResponseCode());
				return "";
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1; ) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} catch (Exception e) {
			Log.e(TAG, "xWeb " + soapAction + " failed: " + e);
			return "";
		}
	}
}
