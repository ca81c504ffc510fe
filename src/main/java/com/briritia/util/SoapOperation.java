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
	private static final String OLD_TIME_FORMAT = "dd/MM/yyyy HH:mm:ss";

	private static final int CONNECT_TIMEOUT_MILLIS = 30 * 1000;
	private static final int READ_TIMEOUT_MILLIS = 120 * 1000;

	static final String ACTIVITY_LOG_OBJECT = "CTAMobileActivityLog";
	static final String COMMITTEE_MEMBERS_METHOD = "client_AVO_Get_Committee_Members";

	/*
	 * Posts a ksoap2 envelope; soapAction is the full SOAPAction URI,
	 * e.g. "http://www.avectra.com/2005/ExecuteMethod".
	 */
	public static String soapCall(SoapSerializationEnvelope envelope, String soapAction) {
		if (envelope == null) {
			Log.e(TAG, "soapCall: no envelope");
			return "";
		}
		String request;
		try {
			StringWriter writer = new StringWriter();
			XmlSerializer serializer = new KXmlSerializer();
			serializer.setOutput(writer);
			envelope.write(serializer);
			serializer.flush();
			request = writer.toString();
		} catch (Exception e) {
			Log.e(TAG, "soapCall: cannot write the envelope for " + soapAction, e);
			return "";
		}
		return post(request, soapAction);
	}

	/*
	 * Posts a ready-made SOAP envelope; operation is the bare xWeb operation
	 * name, e.g. "ExecuteMethod" or "InsertFacadeObject".
	 */
	public static String callWebService(String envelopeXml, String operation) {
		if (envelopeXml == null) {
			Log.e(TAG, "callWebService: no envelope for " + operation);
			return "";
		}
		return post(envelopeXml, NAMESPACE + operation);
	}

	/*
	 * The session check: true while less than 20 minutes have passed since the
	 * sign-in time kept by the application, false when that time is missing,
	 * unreadable or older. The caller decides where to go when it is false.
	 */
	public static boolean getTimeDifference(Context ctx) {
		if (ctx == null) {
			return false;
		}
		Context app = ctx.getApplicationContext();
		if (!(app instanceof ApplicattionStaffCaddie)) {
			Log.e(TAG, "getTimeDifference: no application state");
			return false;
		}
		String oldTime = ((ApplicattionStaffCaddie) app).getOldTime();
		if (oldTime == null || oldTime.trim().length() == 0) {
			return false;
		}
		try {
			Date signIn = new SimpleDateFormat(OLD_TIME_FORMAT).parse(oldTime.trim());
			long passed = System.currentTimeMillis() - signIn.getTime();
			// a sign-in time in the future (clock changed) is not trusted
			return passed >= 0 && passed < SESSION_MILLIS;
		} catch (Exception e) {
			Log.e(TAG, "getTimeDifference: cannot read the sign-in time " + oldTime, e);
			return false;
		}
	}

	/*
	 * Writes the audit row of log and, when given, the second row (the
	 * cross-reference row of the same action) with InsertFacadeObject.
	 * The second row is sent with the token of the first reply. Returns the
	 * last reply that came back, or "" when none did.
	 */
	public static String insertCTAMobileActivityLog(CTAMobileActivityLogObj log, CTAMobileActivityLogObj secondLogOrNull, String token) {
		if (log == null) {
			Log.e(TAG, "insertCTAMobileActivityLog: no log row");
			return "";
		}
		String response = callWebService(activityLogEnvelope(log, token), "InsertFacadeObject");
		if (secondLogOrNull != null) {
			String newToken = new XMLParser().getAuthToken(response);
			String secondResponse = callWebService(
					activityLogEnvelope(secondLogOrNull, newToken != null ? newToken : token), "InsertFacadeObject");
			if (secondResponse.length() > 0) {
				response = secondResponse;
			}
		}
		return response;
	}

	/*
	 * The members of a committee, as ExecuteMethod ResultRow rows
	 * (cst_key, CTARecNo, CTARecID, FirstName, LastName, Email, PhoneType,
	 * Phone, Position, CommitteeType, CommitteeName, CellPhone).
	 * orgKeys is the ", "-separated list of the user's local organisation keys,
	 * "" for State users.
	 */
	public static String getCommitteeMembers(String token, String committeeKey, String orgKeys) {
		String request = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Header>"
				+ "<AuthorizationToken xmlns=\"" + NAMESPACE + "\">"
				+ "<Token>" + escapeXml(token) + "</Token>"
				+ "</AuthorizationToken>"
				+ "</soap:Header>"
				+ "<soap:Body>"
				+ "<ExecuteMethod xmlns=\"" + NAMESPACE + "\">"
				+ "<serviceName>AVODIGYAMPWS</serviceName>"
				+ "<methodName>" + COMMITTEE_MEMBERS_METHOD + "</methodName>"
				+ "<parameters>"
				+ "<Parameter><Name>cmtkey</Name><Value>" + escapeXml(committeeKey) + "</Value></Parameter>"
				+ "<Parameter><Name>orgcstkey</Name><Value>" + escapeXml(orgKeys) + "</Value></Parameter>"
				+ "</parameters>"
				+ "</ExecuteMethod>"
				+ "</soap:Body>"
				+ "</soap:Envelope>";
		return callWebService(request, "ExecuteMethod");
	}

	// the InsertFacadeObject envelope of one activity log row
	private static String activityLogEnvelope(CTAMobileActivityLogObj log, String token) {
		return "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"" + NAMESPACE + "\">"
				+ "<soapenv:Header>"
				+ "<ns:AuthorizationToken>"
				+ "<ns:Token>" + escapeXml(token) + "</ns:Token>"
				+ "</ns:AuthorizationToken>"
				+ "</soapenv:Header>"
				+ "<soapenv:Body>"
				+ "<ns:InsertFacadeObject>"
				+ "<ns:szObjectName>" + ACTIVITY_LOG_OBJECT + "</ns:szObjectName>"
				+ "<ns:oNode>"
				+ "<" + ACTIVITY_LOG_OBJECT + "Objects>"
				+ "<" + ACTIVITY_LOG_OBJECT + "Object>"
				+ "<a01_table>" + escapeXml(log.getA01_table()) + "</a01_table>"
				+ "<a01_action>" + escapeXml(log.getA01_action()) + "</a01_action>"
				+ "<a01_action_user>" + escapeXml(log.getA01_action_user()) + "</a01_action_user>"
				+ "<a01_action_date>" + escapeXml(log.getA01_action_date()) + "</a01_action_date>"
				+ "<a01_notes>" + escapeXml(log.getA01_notes()) + "</a01_notes>"
				+ "<a01_iweb_update_flag>" + escapeXml(log.getA01_iweb_update_flag()) + "</a01_iweb_update_flag>"
				+ "<a01_unique_key>" + escapeXml(log.getA01_unique_key()) + "</a01_unique_key>"
				+ "<a01_cst_key>" + escapeXml(log.getA01_cst_key()) + "</a01_cst_key>"
				+ "</" + ACTIVITY_LOG_OBJECT + "Object>"
				+ "</" + ACTIVITY_LOG_OBJECT + "Objects>"
				+ "</ns:oNode>"
				+ "</ns:InsertFacadeObject>"
				+ "</soapenv:Body>"
				+ "</soapenv:Envelope>";
	}

	// Escapes XML special characters so values cannot alter the SOAP envelope; null becomes ""
	private static String escapeXml(String value) {
		if (value == null) {
			return "";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/*
	 * Posts the envelope as SOAP 1.1 and returns the response text, or "" when
	 * the post fails or xWeb answers with an error status (e.g. a SOAP fault).
	 */
	private static String post(String envelopeXml, String soapAction) {
		String address = System.getProperty("xweb.url", DEFAULT_XWEB_URL);
		HttpURLConnection connection = null;
		try {
			byte[] body = envelopeXml.getBytes("UTF-8");
			connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);
			connection.setReadTimeout(READ_TIMEOUT_MILLIS);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", soapAction);
			connection.setFixedLengthStreamingMode(body.length);

			OutputStream out = connection.getOutputStream();
			try {
				out.write(body);
				out.flush();
			} finally {
				out.close();
			}

			int status = connection.getResponseCode();
			if (status < 200 || status >= 300) {
				String error = readAll(connection.getErrorStream(), charsetOf(connection));
				Log.e(TAG, "xWeb " + soapAction + " answered HTTP " + status + ": " + error);
				return "";
			}
			return readAll(connection.getInputStream(), charsetOf(connection));
		} catch (Exception e) {
			Log.e(TAG, "xWeb " + soapAction + " failed: " + e);
			return "";
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	// the charset named in the response's Content-Type, UTF-8 when none is named
	private static String charsetOf(HttpURLConnection connection) {
		String contentType = connection.getContentType();
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				String p = part.trim();
				if (p.toLowerCase().startsWith("charset=")) {
					String charset = p.substring("charset=".length()).replace("\"", "").trim();
					if (charset.length() > 0) {
						return charset;
					}
				}
			}
		}
		return "UTF-8";
	}

	private static String readAll(InputStream in, String charset) throws java.io.IOException {
		if (in == null) {
			return "";
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			return new String(bytes.toByteArray(), charset);
		} finally {
			in.close();
		}
	}
}
