/*
 * The events area of the xWeb stand-in (XWebServer): the event lists (current and past), an event's sessions and
 * registrants, a session's registrants, and the attendance updates of event check-in / check-out (UpdateFacadeObject
 * EventsRegistrant) and session check-in (EventsRegistrantSession), stored in the records so that the lists show them.
 * Records: events.xml, <events><event> with <registrants><registrant> and <sessions><session><registrants><registrant>.
 * An event is past once its EndDate is before the stand-in's today. A row's names, organisation and e-mail are those of
 * the individual its registrant names by cst_key.
 */
package xweb;

import static xweb.XWebServer.all;
import static xweb.XWebServer.child;
import static xweb.XWebServer.children;
import static xweb.XWebServer.field;
import static xweb.XWebServer.leaf;
import static xweb.XWebServer.parameters;
import static xweb.XWebServer.set;
import static xweb.XWebServer.text;
import static xweb.XWebServer.xml;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

class Events implements XWebServer.Area {

    @Override
    public String answer(XWebServer server, String op, Element body) throws XWebServer.Fault {
        if (op.equalsIgnoreCase("ExecuteMethod")) return executeMethod(server, text(body, "methodName"), parameters(body));
        if (!op.equalsIgnoreCase("UpdateFacadeObject")) return null;
        String object = text(body, "szObjectName");
        if (object.equalsIgnoreCase("EventsRegistrant")) {
            for (Element o : all(body, "EventsRegistrantObject")) {
                attend(registrant(registrants(events(server)), "reg_key", leaf(o, "reg_key")), leaf(o, "reg_attendance_flag"),
                        child(o, "reg_time_in_ext"), child(o, "reg_time_out_ext"));
            }
        } else if (object.equalsIgnoreCase("EventsRegistrantSession")) {
            for (Element o : all(body, "EventsRegistrantObject")) {
                attend(registrant(registrants(sessions(server)), "rgs_key", leaf(o, "rgs_key")), leaf(o, "rgs_attendance_flag"),
                        child(o, "rgs_time_in_ext"), child(o, "rgs_time_out_ext"));
            }
        } else {
            return null;
        }
        return xml(child(child(body, "oNode"), "EventsRegistrantObjects"));
    }

    private String executeMethod(XWebServer server, String method, Map<String, String> p) throws XWebServer.Fault {
        StringBuilder sb = new StringBuilder("<XMLResult>");
        switch (method.toLowerCase(Locale.ROOT)) {
            case "client_avo_ev_event_list_current":
            case "client_avo_ev_event_list_past":
                boolean past = method.toLowerCase(Locale.ROOT).endsWith("_past");
                for (Element e : events(server)) {
                    String end = leaf(e, "EndDate");
                    if (LocalDate.parse(end.substring(0, end.indexOf('T'))).isBefore(LocalDate.now()) != past) continue;
                    sb.append("<ResultRow>");
                    fields(sb, e, "evt_key", "EventName", "EtpCode", "EventCode", "StartDate", "EndDate");
                    sb.append("</ResultRow>");
                }
                break;
            case "client_avo_ev_event_session_list":
                for (Element e : events(server)) {
                    if (!leaf(e, "evt_key").equalsIgnoreCase(p.get("evtkey"))) continue;
                    for (Element s : children(child(e, "sessions"), "session")) {
                        sb.append("<ResultRow>");
                        fields(sb, e, "evt_key");
                        fields(sb, s, "ses_key");
                        fields(sb, e, "EventName", "StartDate", "EndDate");
                        fields(sb, s, "SessionName", "SesStartDate", "StartTime", "EndTime");
                        sb.append("</ResultRow>");
                    }
                }
                break;
            case "client_avo_ev_registrant_list":
                for (Element e : events(server)) {
                    if (!leaf(e, "evt_key").equalsIgnoreCase(p.get("evtkey"))) continue;
                    for (Element r : children(child(e, "registrants"), "registrant")) {
                        sb.append("<ResultRow>");
                        fields(sb, r, "reg_key", "cst_key");
                        registrantRow(server, sb, e, r, r);
                    }
                }
                break;
            case "client_avo_ev_registrant_session_list":
                for (Element e : events(server)) {
                    for (Element s : children(child(e, "sessions"), "session")) {
                        if (!leaf(s, "ses_key").equalsIgnoreCase(p.get("seskey"))) continue;
                        for (Element r : children(child(s, "registrants"), "registrant")) {
                            Element reg = registrant(registrants(List.of(e)), "reg_key", leaf(r, "reg_key"));
                            sb.append("<ResultRow>");
                            fields(sb, r, "reg_key", "rgs_key");
                            fields(sb, reg, "cst_key");
                            fields(sb, s, "SessionName");
                            registrantRow(server, sb, e, reg, r);
                        }
                    }
                }
                break;
            default:
                return null;
        }
        return sb.append("</XMLResult>").toString();
    }

    /** Ends a registrant's row: the event, the individual's names, the registration and the attendance. */
    private static void registrantRow(XWebServer server, StringBuilder sb, Element event, Element reg, Element attendance) {
        Element ind = individual(server, leaf(reg, "cst_key"));
        String first = text(ind, "FirstName"), last = text(ind, "LastName");
        fields(sb, event, "EventName");
        sb.append(field("RegistrantName", (first + " " + last).trim()));
        fields(sb, reg, "RegistrantBadgeName");
        sb.append(field("RegistrantOrgName", text(ind, "OrganizationName")));
        sb.append(field("RegistrantEmail", text(ind, "Email")));
        fields(sb, reg, "RegistrantType");
        fields(sb, attendance, "RegistrantAttended");
        sb.append(field("RegistrantFirstName", first));
        sb.append(field("RegistrantLastName", last));
        fields(sb, attendance, "RegistrantInTime", "RegistrantOutTime");
        sb.append("</ResultRow>");
    }

    /** Stores an attendance update: the flag (1 = Yes, 0 = No) and each time the update names, empty ones too. */
    private static void attend(Element registrant, String flag, Element timeIn, Element timeOut) throws XWebServer.Fault {
        if (!flag.equals("1") && !flag.equals("0")) throw new XWebServer.Fault("Attendance flag must be 1 or 0, not " + flag);
        set(registrant, "RegistrantAttended", flag.equals("1") ? "Yes" : "No");
        if (timeIn != null) set(registrant, "RegistrantInTime", timeIn.getTextContent().trim());
        if (timeOut != null) set(registrant, "RegistrantOutTime", timeOut.getTextContent().trim());
    }

    private static List<Element> events(XWebServer server) {
        List<Element> list = new ArrayList<>();
        for (Element events : children(server.data.getDocumentElement(), "events")) list.addAll(children(events, "event"));
        return list;
    }

    /** The registrants of the events, or of the sessions. */
    private static List<Element> registrants(List<Element> owners) {
        List<Element> list = new ArrayList<>();
        for (Element owner : owners) list.addAll(children(child(owner, "registrants"), "registrant"));
        return list;
    }

    private static List<Element> sessions(XWebServer server) {
        List<Element> list = new ArrayList<>();
        for (Element e : events(server)) list.addAll(children(child(e, "sessions"), "session"));
        return list;
    }

    private static Element registrant(List<Element> registrants, String keyName, String key) throws XWebServer.Fault {
        for (Element r : registrants) {
            if (leaf(r, keyName).equalsIgnoreCase(key)) return r;
        }
        throw new XWebServer.Fault("No registrant with " + keyName + " " + key);
    }

    private static Element individual(XWebServer server, String cstKey) {
        for (Element ind : server.all("individual")) {
            if (text(ind, "cst_key").equalsIgnoreCase(cstKey)) return ind;
        }
        return null;
    }

    /** Appends the record's fields, each as the row's element of that name. */
    private static void fields(StringBuilder sb, Element record, String... names) {
        for (String name : names) sb.append(field(name, leaf(record, name)));
    }
}
