/*
 * Stand-in for the association's netFORUM xWeb SOAP server (netForumXML.asmx), which can't be had here.
 * Not the real server: a small SOAP 1.1 server on the JDK's HttpServer that answers only the operations the app
 * calls, on records it keeps in memory, loaded at start from xweb-data.xml and the other *.xml data files beside this file
 * (one an area of the app). Each area's operations are in a file of its own, registered in AREAS.
 * Requests are routed on the local name of the Body's first element; names are matched ignoring prefixes and case.
 * Every answer carries a fresh <AuthorizationToken><Token> in its header; a refusal is a SOAP Fault without one.
 * Members' photos (the PhotoFile paths of the data) are served at /photos/ as a small blank JPEG.
 * Run by itself: mvn -q test-compile exec:java -Dexec.mainClass=xweb.XWebServer -Dexec.classpathScope=test [-Dxweb.port=PORT]
 */
package xweb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class XWebServer {
    public static final String NS = "http://www.avectra.com/2005/";

    /** A refusal: answered as a SOAP Fault, without a token. */
    static class Fault extends Exception {
        Fault(String message) { super(message); }
    }

    final Document data;
    final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private HttpServer http;

    /**
     * The operations of one area of the app, each area in its own file beside this one, registered in AREAS.
     * answer gives the Result's content for the request's operation (op: the Body's first element), or null when it
     * isn't the area's; contexts adds the area's other HTTP services to the server.
     */
    interface Area {
        String answer(XWebServer server, String op, Element body) throws Fault;

        default void contexts(XWebServer server, HttpServer http) {
        }
    }

    static final List<Area> AREAS = new ArrayList<>(List.of(
            new Events(),
            new Organisations(), new Geocode(),
            new NotesSurveys(),
            new Reports(),
            new ProfileEdits(), new Cdyne(),
            new NewIndividuals(),
            new Memberships()
    ));

    /** Loads xweb-data.xml and the other data files (*.xml) of the folder, as one document. */
    public XWebServer(File folder) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        data = f.newDocumentBuilder().parse(new File(folder, "xweb-data.xml"));
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".xml") && !name.equals("xweb-data.xml"));
        Arrays.sort(files);
        for (File file : files) {
            for (Element e : children(f.newDocumentBuilder().parse(file).getDocumentElement(), null)) {
                data.getDocumentElement().appendChild(data.importNode(e, true));
            }
        }
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the xWeb address to give the app. */
    public String start(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.createContext("/photos/", this::photo);
        for (Area area : AREAS) area.contexts(this, http);
        http.start();
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        for (Element photo : all("PhotoFile")) {
            if (photo.getTextContent().startsWith("/")) photo.setTextContent(base + photo.getTextContent());
        }
        return base + "/xweb/secure/netForumXML.asmx";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        File file = new File(System.getProperty("xweb.data", "stubs/xweb"));
        String url = new XWebServer(file).start(Integer.getInteger("xweb.port", 8085));
        System.out.println("xWeb stand-in at " + url + " (start the app with -Dxweb.url=" + url + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        String answer;
        int status = 200;
        try {
            answer = envelope(dispatch(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } catch (Fault fault) {
            status = 500;
            answer = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<soap:Body><soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + esc(fault.getMessage())
                    + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
        }
        send(ex, status, "text/xml; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers the exchange with the body. */
    static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A photo a stored PhotoFile names: a small blank JPEG; 404 for any other path. */
    private void photo(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean known = all("PhotoFile").stream().anyMatch(f -> f.getTextContent().endsWith(path));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        if (known) ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        send(ex, known ? 200 : 404, "image/jpeg", jpeg.toByteArray());
    }

    private String envelope(String body) {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Header><AuthorizationToken xmlns=\"" + NS + "\"><Token>" + token + "</Token></AuthorizationToken></soap:Header>"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    /** Parses the request and answers the operation named by the Body's first element. */
    String dispatch(String request) throws Fault {
        Element env = parse(request);
        Element body = first(child(env, "Body"));
        if (body == null) throw new Fault("No SOAP Body");
        String op = local(body);
        if (!op.equalsIgnoreCase("Authenticate")) {
            String token = text(child(child(env, "Header"), "AuthorizationToken"), "Token");
            if (!tokens.contains(token)) throw new Fault("Invalid token");
        }
        String result = null;
        for (Area area : AREAS) {
            if ((result = area.answer(this, op, body)) != null) break;
        }
        if (result == null) switch (op.toLowerCase(Locale.ROOT)) {
            case "authenticate":
                result = "<AuthenticateResult>" + esc(text(body, "userName")) + "</AuthenticateResult>";
                break;
            case "webvalidate":
                result = "<WebValidateResult>true</WebValidateResult>";
                break;
            case "webwebuserlogin":
                result = webUserLogin(text(body, "LoginOrEmail"), text(body, "password"));
                break;
            case "executemethod":
                result = executeMethod(text(body, "methodName"), parameters(body));
                break;
            case "insertfacadeobject":
                result = insertFacadeObject(text(body, "szObjectName"), first(child(body, "oNode")));
                break;
            default:
                throw new Fault("Operation not supported by the stand-in: " + op);
        }
        return "<" + op + "Response xmlns=\"" + NS + "\"><" + op + "Result>" + result + "</" + op + "Result></" + op + "Response>";
    }

    /** The request's envelope, read with namespaces. */
    static Element parse(String request) throws Fault {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            return f.newDocumentBuilder().parse(new InputSource(new StringReader(request.trim()))).getDocumentElement();
        } catch (Exception e) {
            throw new Fault("Request is not well-formed XML: " + e.getMessage());
        }
    }

    // ---- operations ----

    private String webUserLogin(String login, String password) throws Fault {
        for (Element user : children(data.getDocumentElement(), "webuser")) {
            if ((login.equalsIgnoreCase(user.getAttribute("login")) || login.equalsIgnoreCase(text(individual(user), "Email")))
                    && password.equals(user.getAttribute("password"))) {
                Element ind = individual(user);
                return "<Individual><ind_cst_key>" + esc(text(ind, "cst_key")) + "</ind_cst_key><ind_first_name>" + esc(text(ind, "FirstName"))
                        + "</ind_first_name><ind_last_name>" + esc(text(ind, "LastName")) + "</ind_last_name></Individual>"
                        + "<Customer><cst_recno>" + esc(text(ind, "Cstrecno")) + "</cst_recno></Customer>"
                        + "<Email><eml_address>" + esc(text(ind, "Email")) + "</eml_address></Email>";
            }
        }
        throw new Fault("Invalid login or password");
    }

    /** The locals of the web user with that cst_key: a Work Location user's related locals, another's own (none for State staff). */
    List<String> userLocals(String cstKey) {
        List<String> keys = new ArrayList<>();
        for (Element user : children(data.getDocumentElement(), "webuser")) {
            if (!text(individual(user), "cst_key").equalsIgnoreCase(cstKey)) continue;
            List<Element> related = all(user, "relatedLocalKey");
            for (Element local : related.isEmpty() ? all(user, "Local_org_cst_key") : related) keys.add(local.getTextContent().trim());
        }
        return keys;
    }

    private String executeMethod(String method, Map<String, String> p) throws Fault {
        switch (method.toLowerCase(Locale.ROOT)) {
            case "client_avo_check_authentication":
                for (Element user : children(data.getDocumentElement(), "webuser")) {
                    if (text(individual(user), "cst_key").equalsIgnoreCase(p.get("cstkey"))) {
                        return "<individuals>" + xml(individual(user)) + "</individuals>";
                    }
                }
                return "<individuals/>";
            case "client_avo_get_state_dropdown": {
                StringBuilder sb = new StringBuilder("<XMLResult>");
                for (Element country : all("COUNTRYCODE")) {
                    if (!"US".equals(text(country, "STACTYCODE"))) continue;
                    for (Element state : all(country, "STATE_CODE")) {
                        sb.append("<ResultRow><sta_Key>").append(esc(text(state, "STA_KEY"))).append("</sta_Key><State>")
                                .append(esc(text(state, "StateCode"))).append("</State></ResultRow>");
                    }
                }
                return sb.append("</XMLResult>").toString();
            }
            case "client_avo_search_individual":
                return searchIndividual(p);
            case "client_avo_load_individual_profile":
                for (Element ind : children(child(data.getDocumentElement(), "individuals"), "individual")) {
                    if (text(ind, "cst_key").equalsIgnoreCase(p.get("cstkey"))) return "<individuals>" + xml(ind) + "</individuals>";
                }
                return "<individuals/>";
            default:
                // Lookup lists are served as the data file holds them.
                for (Element m : children(data.getDocumentElement(), "method")) {
                    if (m.getAttribute("name").equalsIgnoreCase(method)) return inner(m);
                }
                throw new Fault("ExecuteMethod not supported by the stand-in: " + method);
        }
    }

    /** A search row's fields and where the stored individual holds them ("Container/field": the first entry's). */
    private static final String[] ROW = {"CTARecNo=CstID", "CTARecID=CstID", "cst_key", "FirstName", "LastName",
            "Address1=Addresses/Address1", "Address2=Addresses/Address2", "City=Addresses/AddressCity", "State=Addresses/AddressState",
            "zip=Addresses/AddressZip", "Email", "EmailType=Emails/Type", "Phone", "PhoneType=Phones/Type", "Member=CstMember",
            "MemberJoinDate=CstMemberJoinDate", "MemberType=CstMemberType", "PrimaryLMR", "MembershipCategory", "PrimaryWL",
            "MembershipMarkRemovalStatus=LMRMembership/MembershipMarkRemovalStatus"};

    /**
     * The stored individuals whose first and last names start with the ones sent (ignoring case), in the city (its start)
     * and state sent, of the category sent (Member, Non Member, Both). A user with organisations (Local, Work Location)
     * gets the members of those locals or work locations; with statesearch=1 also the others, as state records (Staterecord 1).
     */
    private String searchIndividual(Map<String, String> p) {
        String orgs = p.getOrDefault("organizations", "");
        String state = p.getOrDefault("state", "");
        String member = p.getOrDefault("member", "");
        StringBuilder sb = new StringBuilder("<XMLResult>");
        for (Element ind : children(child(data.getDocumentElement(), "individuals"), "individual")) {
            boolean mine = orgs.isEmpty();
            for (Element m : children(child(ind, "LMRMembership"), "LMRMembership")) {
                List<String> keys = Arrays.asList(orgs.split(","));
                mine |= keys.contains(text(m, "LocalOrgKey")) || keys.contains(text(m, "WLOrgKey"));
            }
            if (!starts(text(ind, "FirstName"), p.get("firstname")) || !starts(text(ind, "LastName"), p.get("lastname"))
                    || !starts(value(ind, "Addresses/AddressCity"), p.get("city"))
                    || !(state.isEmpty() || state.equalsIgnoreCase(value(ind, "Addresses/AddressState")))
                    || !(member.isEmpty() || member.equalsIgnoreCase("Both") || member.equalsIgnoreCase(text(ind, "CstMember")))
                    || !(mine || "1".equals(p.get("statesearch")))) continue;
            sb.append("<ResultRow>");
            for (String field : ROW) {
                String name = field.split("=")[0];
                sb.append('<').append(name).append('>').append(esc(value(ind, field.substring(field.indexOf('=') + 1))))
                        .append("</").append(name).append('>');
            }
            sb.append("<Staterecord>").append(mine ? "0" : "1").append("</Staterecord></ResultRow>");
        }
        return sb.append("</XMLResult>").toString();
    }

    private static boolean starts(String value, String wanted) {
        return wanted == null || value.toLowerCase(Locale.ROOT).startsWith(wanted.trim().toLowerCase(Locale.ROOT));
    }

    /** The text of a field of the record, or of its container's first entry ("Container/field"). */
    private static String value(Element record, String path) {
        int slash = path.indexOf('/');
        return slash < 0 ? text(record, path) : text(child(record, path.substring(0, slash)), path.substring(slash + 1));
    }

    /** Stores the object under the data's <store name="...">, with a new key, and answers it. */
    private String insertFacadeObject(String objectName, Element objects) throws Fault {
        if (objects == null) throw new Fault("No oNode");
        Element store = store(objectName);
        StringBuilder sb = new StringBuilder();
        for (Element o : children(objects, null)) {
            Element copy = (Element) data.importNode(o, true);
            copy.setAttribute("key", UUID.randomUUID().toString());
            store.appendChild(copy);
            sb.append(xml(copy));
        }
        return sb.toString();
    }

    // ---- the data ----

    Element store(String name) {
        for (Element s : children(data.getDocumentElement(), "store")) {
            if (s.getAttribute("name").equalsIgnoreCase(name)) return s;
        }
        Element s = data.createElement("store");
        s.setAttribute("name", name);
        data.getDocumentElement().appendChild(s);
        return s;
    }

    private static Element individual(Element user) {
        return child(user, "individual");
    }

    List<Element> all(String name) {
        return all(data.getDocumentElement(), name);
    }

    // ---- XML helpers: names compared by local name, ignoring case ----

    static String local(Node n) {
        String name = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
        return name.substring(name.indexOf(':') + 1).trim();
    }

    static List<Element> children(Element parent, String name) {
        List<Element> list = new ArrayList<>();
        if (parent == null) return list;
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || local(n).equalsIgnoreCase(name))) list.add((Element) n);
        }
        return list;
    }

    static Element child(Element parent, String name) {
        List<Element> list = children(parent, name);
        return list.isEmpty() ? null : list.get(0);
    }

    static Element first(Element parent) {
        return child(parent, null);
    }

    /** The text of the element's own child of that name ("" when there is none). */
    static String leaf(Element e, String name) {
        Element c = child(e, name);
        return c == null ? "" : c.getTextContent().trim();
    }

    /** The field as an answer's element: <name>value</name>, the value escaped. */
    static String field(String name, String value) {
        return "<" + name + ">" + esc(value) + "</" + name + ">";
    }

    /** Sets the text of the element's child of that name, added at its end when missing. */
    static void set(Element e, String name, String value) {
        Element c = child(e, name);
        if (c == null) c = (Element) e.appendChild(e.getOwnerDocument().createElement(name));
        c.setTextContent(value);
    }

    /** The list's new entry of that name, with a new key in its key field. */
    static Element add(Element list, String name, String keyField) {
        Element e = (Element) list.appendChild(list.getOwnerDocument().createElement(name));
        set(e, keyField, UUID.randomUUID().toString());
        return e;
    }

    /** The individual's list (Emails, Phones, Addresses, LMRMembership, WORKLOCATION...), made when it has none. */
    static Element list(Element ind, String name) {
        Element list = child(ind, name);
        return list != null ? list : (Element) ind.appendChild(ind.getOwnerDocument().createElement(name));
    }

    /** An app date (MM/dd/yyyy or MM-dd-yyyy) as the profile's dates are (yyyy-MM-ddT00:00:00); any other value as it is. */
    static String iso(String value) {
        if (!value.trim().matches("\\d{1,2}[/-]\\d{1,2}[/-]\\d{4}")) return value;
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'00:00:00").format(new SimpleDateFormat("MM/dd/yyyy").parse(value.trim().replace('-', '/')));
        } catch (Exception e) {
            return value;
        }
    }

    /** The stored individual (member or not) with that cst_key; a refusal when there is none. */
    static Element member(XWebServer server, String cstKey) throws Fault {
        for (Element ind : children(child(server.data.getDocumentElement(), "individuals"), "individual")) {
            if (leaf(ind, "cst_key").equalsIgnoreCase(cstKey)) return ind;
        }
        throw new Fault("No individual " + cstKey);
    }

    /** The stored organisation with that cst_key, null for none. */
    static Element organisation(XWebServer server, String key) {
        for (Element org : children(child(server.data.getDocumentElement(), "organizations"), "organization")) {
            if (leaf(org, "cst_key").equalsIgnoreCase(key)) return org;
        }
        return null;
    }

    /** The name of a phone or address type by its key, as the lookup data (client_AVO_LOAD_LOOKUP_DATA) lists it. */
    static String type(XWebServer server, String name, String keyField, String key) {
        for (Element t : server.all(name)) {
            if (text(t, keyField).equalsIgnoreCase(key) && child(t, name) != null) return child(t, name).getTextContent().trim();
        }
        return "";
    }

    /** Every descendant with that local name, in document order. */
    static List<Element> all(Element root, String name) {
        List<Element> list = new ArrayList<>();
        for (Element c : children(root, null)) {
            if (local(c).equalsIgnoreCase(name)) list.add(c);
            list.addAll(all(c, name));
        }
        return list;
    }

    /** The text of the first descendant named so, "" when there is none or it is nil. */
    static String text(Element parent, String name) {
        if (parent == null) return "";
        List<Element> found = all(parent, name);
        return found.isEmpty() ? "" : found.get(0).getTextContent().trim();
    }

    /** ExecuteMethod's parameters/Parameter{Name,Value}, by lower-cased name; entries without a name are skipped. */
    static Map<String, String> parameters(Element body) {
        Map<String, String> p = new HashMap<>();
        for (Element param : all(body, "Parameter")) {
            String name = text(param, "Name");
            if (!name.isEmpty()) p.put(name.toLowerCase(Locale.ROOT), text(param, "Value"));
        }
        return p;
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The element written without prefixes or namespace declarations, as the app's parsers want. */
    static String xml(Element e) {
        StringBuilder sb = new StringBuilder("<").append(local(e)).append('>');
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) sb.append(xml((Element) n));
            else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) sb.append(esc(n.getNodeValue()));
        }
        return sb.append("</").append(local(e)).append('>').toString();
    }

    static String inner(Element e) {
        StringBuilder sb = new StringBuilder();
        for (Element c : children(e, null)) sb.append(xml(c));
        return sb.toString();
    }
}
