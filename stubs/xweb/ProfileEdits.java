/*
 * The xWeb stand-in's operations for member profile edits (not the real server): e-mails, phones and addresses
 * (WEBEmailInsert/Update, WEBPhoneInsert/Update, WEBAddressInsert/Update; an Update with a delete flag removes the entry),
 * the name and demographics (UpdateFacadeObject Individual) and work locations (InsertFacadeObject / UpdateFacadeObject
 * IndividualAffiliation of a work location of client_AVO_LOAD_WORKLOCATION_LOOKUP_DATA, served from profile-edits.xml).
 * Each write changes the stored <individual> that client_avo_load_individual_profile answers, so the profile shows it,
 * and the answer is the object sent with its keys filled in.
 */
package xweb;

import static xweb.XWebServer.add;
import static xweb.XWebServer.child;
import static xweb.XWebServer.children;
import static xweb.XWebServer.first;
import static xweb.XWebServer.inner;
import static xweb.XWebServer.iso;
import static xweb.XWebServer.list;
import static xweb.XWebServer.member;
import static xweb.XWebServer.set;
import static xweb.XWebServer.text;
import static xweb.XWebServer.type;

import java.util.Locale;
import java.util.UUID;

import org.w3c.dom.Element;

class ProfileEdits implements XWebServer.Area {

    /** The address's fields the address check adds (AdvancedCheckAddress), kept with the address as sent. */
    private static final String[] CHECKED = {"adr_cong_dist", "adr_state_house", "adr_state_senate", "adr_latitude",
            "adr_longitude", "adr_carrier_route", "adr_fips", "adr_metro_stat_area", "adr_delivery_point_code",
            "adr_time_zone", "adr_bar_code"};

    /** An IndividualAffiliation's fields and the work location's fields that show them (dates as the profile's). */
    private static final String[][] AFFILIATION = {{"ixo_org_cst_key", "org_cst_key"}, {"cst_org_name_dn", "OrganizationName"},
            {"ixo_rlt_code", "Role"}, {"ixo_title", "Title"}, {"ixo_start_date", "StartDate"}, {"ixo_end_date", "EndDate"}};

    @Override
    public String answer(XWebServer server, String op, Element body) throws XWebServer.Fault {
        Element facade = child(body, "oFacadeObject");
        switch (op.toLowerCase(Locale.ROOT)) {
            case "webemailinsert":
            case "webemailupdate":
                return email(server, facade);
            case "webphoneinsert":
            case "webphoneupdate":
                return phone(server, facade);
            case "webaddressinsert":
            case "webaddressupdate":
                return address(server, facade);
            case "updatefacadeobject":
                if (text(body, "szObjectName").equalsIgnoreCase("Individual")) return individual(server, body);
                if (text(body, "szObjectName").equalsIgnoreCase("IndividualAffiliation")) return updateWorkLocation(server, body);
                return null;
            case "insertfacadeobject":
                return text(body, "szObjectName").equalsIgnoreCase("IndividualAffiliation") ? insertWorkLocation(server, body) : null;
            default:
                return null;
        }
    }

    private String email(XWebServer server, Element facade) throws XWebServer.Fault {
        Element sent = child(facade, "Email");
        Element emails = list(member(server, text(sent, "eml_cst_key")), "Emails");
        Element email = entry(emails, "eml_key", text(sent, "eml_key"));
        if ("1".equals(text(sent, "eml_delete_flag"))) {
            emails.removeChild(email);
            return inner(facade);
        }
        if (email == null) email = add(emails, "Email", "eml_key");
        set(email, "Type", text(sent, "eml_type"));
        set(email, "EmailAddress", text(sent, "eml_address"));
        primary(emails, email, text(sent, "eml_primary"), "Email", "EmailAddress");
        set(email, "EditFlag", "1");
        set(sent, "eml_key", text(email, "eml_key"));
        return inner(facade);
    }

    private String phone(XWebServer server, Element facade) throws XWebServer.Fault {
        Element xref = child(facade, "Phone_XRef"), sent = child(facade, "Phone");
        Element phones = list(member(server, text(xref, "cph_cst_key")), "Phones");
        Element phone = entry(phones, "cph_key", text(xref, "cph_key"));
        if ("1".equals(text(xref, "cph_delete_flag"))) {
            phones.removeChild(phone);
            return inner(facade);
        }
        if (phone == null) {
            phone = add(phones, "Phone", "cph_key");
            set(phone, "phn_key", UUID.randomUUID().toString());
        }
        String digits = text(sent, "phn_number").replaceAll("\\D", "");
        set(phone, "cph_pht_key", text(xref, "cph_pht_key"));
        set(phone, "Type", type(server, "PhoneType", "PHT_KEY", text(xref, "cph_pht_key")));
        set(phone, "PhoneNumber", digits.length() == 10
                ? "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6) : text(sent, "phn_number"));
        set(phone, "phn_number", digits);
        primary(phones, phone, text(xref, "cph_primary"), "Phone", "PhoneNumber");
        set(phone, "Editflag", "1");
        set(xref, "cph_key", text(phone, "cph_key"));
        set(sent, "phn_key", text(phone, "phn_key"));
        return inner(facade);
    }

    private String address(XWebServer server, Element facade) throws XWebServer.Fault {
        Element xref = child(facade, "Address_XRef"), sent = child(facade, "Address");
        Element addresses = list(member(server, text(xref, "cxa_cst_key")), "Addresses");
        Element address = entry(addresses, "cxa_key", text(xref, "cxa_key"));
        if ("1".equals(text(xref, "cxa_delete_flag"))) {
            addresses.removeChild(address);
            return inner(facade);
        }
        if (address == null) {
            address = add(addresses, "Address", "cxa_key");
            set(address, "adr_key", UUID.randomUUID().toString());
        }
        String city = text(sent, "adr_city"), state = text(sent, "adr_state"), zip = text(sent, "adr_post_code");
        set(address, "cxa_adt_key", text(xref, "cxa_adt_key"));
        set(address, "Type", type(server, "AddressType", "ADT_KEY", text(xref, "cxa_adt_key")));
        set(address, "Address1", text(sent, "adr_line1"));
        set(address, "Address2", text(sent, "adr_line2"));
        set(address, "AddressCity", city);
        set(address, "AddressState", state);
        set(address, "AddressCountry", text(sent, "adr_country"));
        set(address, "AddressZip", zip);
        set(address, "CSZ", city + ", " + state + " " + zip);
        primary(addresses, address, text(xref, "cxa_primary"), null, null);
        set(address, "EditFlag", "1");
        for (String field : CHECKED) {
            if (child(sent, field) != null) set(address, field, text(sent, field));
        }
        set(xref, "cxa_key", text(address, "cxa_key"));
        set(xref, "cxa_adr_key", text(address, "adr_key"));
        set(sent, "adr_key", text(address, "adr_key"));
        return inner(facade);
    }

    /** UpdateFacadeObject Individual: the name (ind_first_name, ind_last_name) or the demographics sent. */
    private String individual(XWebServer server, Element body) throws XWebServer.Fault {
        Element ind = member(server, text(body, "szObjectKey"));
        Element sent = child(child(child(body, "oNode"), "IndividualObjects"), "IndividualObject");
        String[][] fields = {{"ind_first_name", "FirstName"}, {"ind_last_name", "LastName"}, {"ind_gender", "Gender"},
                {"ind_ethnicity", "Ethnicity"}, {"ind_political_party", "PoliticalParty"}};
        for (String[] field : fields) {
            if (child(sent, field[0]) != null) set(ind, field[1], text(sent, field[0]));
        }
        return inner(child(body, "oNode"));
    }

    /** UpdateFacadeObject IndividualAffiliation of a stored work location (szObjectKey its ixo_key): its fields, or its delete. */
    private String updateWorkLocation(XWebServer server, Element body) {
        Element sent = first(first(child(body, "oNode")));
        for (Element ind : children(child(server.data.getDocumentElement(), "individuals"), "individual")) {
            Element list = child(ind, "WORKLOCATION");
            for (Element wl : children(list, "WORKLOCATION")) {
                if (!text(wl, "ixo_key").equals(text(body, "szObjectKey"))) continue;
                if ("1".equals(text(sent, "ixo_delete_flag"))) list.removeChild(wl);
                else for (String[] field : AFFILIATION) {
                    if (child(sent, field[0]) != null) set(wl, field[1], iso(text(sent, field[0])));
                }
                return inner(child(body, "oNode"));
            }
        }
        return null;
    }

    /** InsertFacadeObject IndividualAffiliation with a work location of the lookup: a new work location of the member. */
    private String insertWorkLocation(XWebServer server, Element body) throws XWebServer.Fault {
        Element sent = first(first(child(body, "oNode")));
        Element org = null;
        for (Element wl : XWebServer.all(lookup(server, "client_AVO_LOAD_WORKLOCATION_LOOKUP_DATA"), "WORKLOCATION")) {
            if (text(wl, "ORG_CST_KEY").equals(text(sent, "ixo_org_cst_key")) && child(wl, "ORG_NAME") != null) org = wl;
        }
        if (org == null) return null;
        Element ind = member(server, text(sent, "ixo_ind_cst_key"));
        Element wl = add(list(ind, "WORKLOCATION"), "WORKLOCATION", "ixo_key");
        set(wl, "cst_key", text(ind, "cst_key"));
        set(wl, "org_cst_key", text(org, "ORG_CST_KEY"));
        set(wl, "OrganizationName", text(org, "ORG_NAME"));
        for (String field : new String[] {"Role", "StartDate", "ixo_primary_work_location_flag_ext", "cst_ixo_key", "EndDate",
                "OrganizationType", "Title", "ixo_subject_ext", "ixo_hire_date_ext"}) set(wl, field, "");
        set(wl, "OrganizationType", text(org, "ORG_OGT_CODE"));
        for (String[] field : AFFILIATION) {
            if (child(sent, field[0]) != null) set(wl, field[1], iso(text(sent, field[0])));
        }
        set(sent, "ixo_key", text(wl, "ixo_key"));
        return inner(child(body, "oNode"));
    }

    // ---- the stored records ----

    /** The list's entry whose key field holds the key; null for no key (an insert), a refusal for an unknown one. */
    private static Element entry(Element list, String keyField, String key) throws XWebServer.Fault {
        if (key.isEmpty()) return null;
        for (Element e : children(list, null)) {
            if (text(e, keyField).equals(key)) return e;
        }
        throw new XWebServer.Fault("No " + keyField + " " + key);
    }

    /** Sets the entry's PrimaryFlag; a primary one makes the others not, and its value the member's own field (if named). */
    private static void primary(Element list, Element entry, String flag, String field, String value) {
        boolean primary = "1".equals(flag);
        set(entry, "PrimaryFlag", primary ? "1" : "0");
        if (!primary) return;
        for (Element e : children(list, null)) {
            if (e != entry) set(e, "PrimaryFlag", "0");
        }
        if (field != null) set((Element) list.getParentNode(), field, text(entry, value));
    }

    private static Element lookup(XWebServer server, String method) {
        for (Element m : children(server.data.getDocumentElement(), "method")) {
            if (m.getAttribute("name").equalsIgnoreCase(method)) return m;
        }
        return null;
    }

}
