/*
 * Stand-in for CDYNE's address check (ws.cdyne.com/psaddress/addresslookup.asmx), which can't be had here: not the real
 * service, a small one on the xWeb stand-in's server at /psaddress/addresslookup.asmx (the app's setting cdyne.url).
 * It answers the SOAP 1.2 AdvancedCheckAddress request the app sends (AddAddress, AddIndividual, AddNewLMR,
 * EditLmrMembership) with the address standardised: its lines in upper case with the postal abbreviations, and the city,
 * state and district data of its ZIP code from the small table of places in cdyne-places.xml. An address without a line
 * or with a ZIP code the table doesn't hold can't be placed: AddressError true, the address as sent.
 * The answer is what the app reads: an <anyType> holding AddressError, DeliveryAddress, ... (by element name).
 */
package xweb;

import static xweb.XWebServer.esc;
import static xweb.XWebServer.field;
import static xweb.XWebServer.text;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

class Cdyne implements XWebServer.Area {

    /** The postal abbreviations of the words of an address line. */
    private static final Map<String, String> ABBREVIATIONS = Map.ofEntries(Map.entry("STREET", "ST"),
            Map.entry("AVENUE", "AVE"), Map.entry("BOULEVARD", "BLVD"), Map.entry("ROAD", "RD"), Map.entry("DRIVE", "DR"),
            Map.entry("LANE", "LN"), Map.entry("COURT", "CT"), Map.entry("PLACE", "PL"), Map.entry("CIRCLE", "CIR"),
            Map.entry("PARKWAY", "PKWY"), Map.entry("HIGHWAY", "HWY"), Map.entry("TERRACE", "TER"),
            Map.entry("APARTMENT", "APT"), Map.entry("SUITE", "STE"), Map.entry("NORTH", "N"), Map.entry("SOUTH", "S"),
            Map.entry("EAST", "E"), Map.entry("WEST", "W"));

    /** The place fields answered as the table holds them, after the standardised address. */
    private static final String[] PLACE = {"CongressDistrictNumber", "StateLegislativeUpper", "StateLegislativeLower",
            "AvgLatitude", "AvgLongitude", "FIPS", "MSA", "TimeZone"};

    @Override
    public String answer(XWebServer server, String op, Element body) {
        return null;
    }

    @Override
    public void contexts(XWebServer server, HttpServer http) {
        http.createContext("/psaddress/addresslookup.asmx", ex -> handle(server, ex));
    }

    private void handle(XWebServer server, HttpExchange ex) throws IOException {
        int status = 200;
        String answer;
        try {
            answer = "<AdvancedCheckAddressResponse xmlns=\"http://ws.cdyne.com/\"><AdvancedCheckAddressResult><anyType>"
                    + check(server, request(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))
                    + "</anyType></AdvancedCheckAddressResult></AdvancedCheckAddressResponse>";
        } catch (XWebServer.Fault fault) {
            status = 500;
            answer = "<soap:Fault><soap:Code><soap:Value>soap:Sender</soap:Value></soap:Code><soap:Reason><soap:Text xml:lang=\"en\">"
                    + esc(fault.getMessage()) + "</soap:Text></soap:Reason></soap:Fault>";
        }
        XWebServer.send(ex, status, "application/soap+xml; charset=utf-8",
                ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">"
                + "<soap:Body>" + answer + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8));
    }

    /** The request's AdvancedCheckAddress element. */
    private static Element request(String request) throws XWebServer.Fault {
        Element env = XWebServer.parse(request);
        Element check = XWebServer.first(XWebServer.child(env, "Body"));
        if (check == null || !XWebServer.local(check).equalsIgnoreCase("AdvancedCheckAddress"))
            throw new XWebServer.Fault("Operation not supported by the stand-in");
        return check;
    }

    /** The fields of the answer to the address sent. */
    private static String check(XWebServer server, Element sent) {
        String zip = text(sent, "ZipCode").replaceAll("\\D", "");
        zip = zip.length() >= 5 ? zip.substring(0, 5) : zip;
        Element place = null;
        for (Element p : server.all("place")) {
            if (text(p, "ZipCode").equals(zip)) place = p;
        }
        StringBuilder sb = new StringBuilder();
        if (place == null || text(sent, "AddressLine").isEmpty()) {
            sb.append(field("AddressError", "true"));
            sb.append(field("DeliveryAddress", text(sent, "AddressLine")));
            sb.append(field("DeliveryAddress2", text(sent, "AddressLine2")));
            sb.append(field("PreferredCityName", text(sent, "City")));
            sb.append(field("StateAbbrev", text(sent, "StateAbbrev")));
            sb.append(field("ZipCode", text(sent, "ZipCode")));
            return sb.toString();
        }
        sb.append(field("AddressError", "false"));
        sb.append(field("DeliveryAddress", standard(text(sent, "AddressLine"))));
        sb.append(field("DeliveryAddress2", standard(text(sent, "AddressLine2"))));
        sb.append(field("PreferredCityName", text(place, "City")));
        sb.append(field("StateAbbrev", text(place, "StateAbbrev")));
        sb.append(field("ZipCode", zip));
        for (String name : PLACE) sb.append(field(name, text(place, name)));
        return sb.toString();
    }

    /** An address line in upper case, without dots and commas, its words abbreviated. */
    private static String standard(String line) {
        StringBuilder sb = new StringBuilder();
        for (String word : line.toUpperCase(Locale.ROOT).replaceAll("[.,]", " ").trim().split("\\s+")) {
            if (!word.isEmpty()) sb.append(sb.length() > 0 ? " " : "").append(ABBREVIATIONS.getOrDefault(word, word));
        }
        return sb.toString();
    }
}
