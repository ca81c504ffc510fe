/*
 * Stand-in for Google's geocoding service (maps/api/geocode/json), which can't be had here. Not Google: it answers the
 * JSON request (GET or POST, address=... or components=postal_code:...) with the coordinates of the ZIP or place sent,
 * from the small table of places in geocode.xml (<geocodePlaces><place>), and ZERO_RESULTS for one it can't place.
 * Served by the xWeb stand-in's HTTP server at /maps/api/geocode/json; the app reads its address from the setting
 * geocode.url (DrivingDirectionActivity).
 */
package xweb;

import static xweb.XWebServer.child;
import static xweb.XWebServer.children;
import static xweb.XWebServer.text;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

class Geocode implements XWebServer.Area {

    @Override
    public String answer(XWebServer server, String op, Element body) {
        return null;
    }

    @Override
    public void contexts(XWebServer server, HttpServer http) {
        http.createContext("/maps/api/geocode/json", ex -> geocode(server, ex));
    }

    private void geocode(XWebServer server, HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        String sent = "";
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (name.equals("address")) sent = value;
            if (name.equals("components")) {
                for (String component : value.split("\\|")) if (component.startsWith("postal_code:")) sent = component.substring(12);
            }
        }
        Element place = place(server, sent.trim());
        String json = place == null ? "{\"results\":[],\"status\":\"ZERO_RESULTS\"}"
                : "{\"results\":[{\"formatted_address\":\"" + text(place, "city") + ", " + text(place, "state") + " " + text(place, "zip")
                + ", USA\",\"geometry\":{\"location\":{\"lat\":" + text(place, "lat") + ",\"lng\":" + text(place, "lng")
                + "},\"location_type\":\"APPROXIMATE\"},\"types\":[\"postal_code\"]}],\"status\":\"OK\"}";
        XWebServer.send(ex, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** The place whose ZIP is in the text sent, else the first whose city is; null when none is. */
    private static Element place(XWebServer server, String sent) {
        if (sent.isEmpty()) return null;
        Iterable<Element> places = children(child(server.data.getDocumentElement(), "geocodePlaces"), "place");
        for (Element place : places) {
            if (Pattern.compile("\\b" + Pattern.quote(text(place, "zip")) + "\\b").matcher(sent).find()) return place;
        }
        for (Element place : places) {
            if (sent.toLowerCase(Locale.ROOT).contains(text(place, "city").toLowerCase(Locale.ROOT))) return place;
        }
        return null;
    }
}
