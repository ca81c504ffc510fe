/*
 * The xWeb stand-in's operation for adding an individual (not the real server): WEBIndividualInsert (AddIndividual)
 * appends a non-member <individual> to <individuals>, shaped as the others, with new keys and a new CTA id, the name and
 * demographics, and the e-mail, phone and address sent, so that client_AVO_Search_Individual finds the person and
 * client_avo_load_individual_profile answers the profile. The answer is the object sent with its keys filled in (the
 * new individual's cst_key in the Email's eml_cst_key, where the app reads it).
 */
package xweb;

import static xweb.XWebServer.child;
import static xweb.XWebServer.children;
import static xweb.XWebServer.inner;
import static xweb.XWebServer.set;
import static xweb.XWebServer.text;
import static xweb.XWebServer.type;

import java.util.UUID;

import org.w3c.dom.Element;

class NewIndividuals implements XWebServer.Area {

    /** The stored individual's fields, in the order of the others, and the Individual's field each is sent in. */
    private static final String[][] FIELDS = {{"cst_key", ""}, {"ind_cst_key", ""}, {"FirstName", "ind_first_name"},
            {"LastName", "ind_last_name"}, {"PoliticalParty", "ind_political_party"}, {"Ethnicity", "ind_ethnicity"},
            {"Gender", "ind_gender"}, {"OrganizationName", ""}, {"CstID", ""}, {"PrimaryLMR", ""}, {"PrimaryWL", ""},
            {"MembershipCategory", ""}, {"Title", ""}, {"Phone", ""}, {"Email", ""}, {"ProfileLabel", ""}, {"Score", ""},
            {"BIO", ""}, {"RecognitionLevel", ""}, {"Age", ""}, {"CstMember", ""}, {"CstMemberJoinDate", ""},
            {"CstMemberType", ""}, {"PhotoFile", ""}, {"QAFlag", ""}, {"SurveyType", ""}, {"QAFlag2017", ""},
            {"QAFlag2018", ""}, {"QAFlag2019", ""}};

    @Override
    public String answer(XWebServer server, String op, Element body) throws XWebServer.Fault {
        return op.equalsIgnoreCase("WEBIndividualInsert") ? insert(server, child(body, "oFacadeObject")) : null;
    }

    private String insert(XWebServer server, Element facade) throws XWebServer.Fault {
        Element sent = child(facade, "Individual"), email = child(facade, "Email");
        Element xref = child(facade, "Business_Address_XRef"), address = child(facade, "Business_Address");
        Element phoneXref = child(facade, "Home_Phone_XRef"), phone = child(facade, "Home_Phone");
        if (sent == null) throw new XWebServer.Fault("No Individual");
        Element individuals = child(server.data.getDocumentElement(), "individuals");
        Element ind = (Element) individuals.appendChild(server.data.createElement("individual"));
        String cstKey = UUID.randomUUID().toString(), number = text(phone, "ph2__phn_number");
        String digits = number.replaceAll("\\D", "");
        if (digits.length() == 10) number = "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
        for (String[] field : FIELDS) set(ind, field[0], field[1].isEmpty() ? "" : text(sent, field[1]));
        set(ind, "cst_key", cstKey);
        set(ind, "ind_cst_key", cstKey);
        set(ind, "CstID", String.valueOf(lastCstId(individuals) + 1));
        set(ind, "Phone", number);
        set(ind, "Email", text(email, "eml_address"));
        set(ind, "CstMember", "Non Member");
        for (String flag : new String[] {"QAFlag", "QAFlag2017", "QAFlag2018", "QAFlag2019"}) set(ind, flag, "NO");

        Element e = entry(ind, "Emails", "Email", "eml_key");
        set(e, "Type", text(email, "eml_type"));
        set(e, "EmailAddress", text(email, "eml_address"));
        set(e, "PrimaryFlag", text(email, "eml_primary"));
        set(e, "EditFlag", "1");

        Element p = entry(ind, "Phones", "Phone", "cph_key");
        set(p, "cph_pht_key", text(phoneXref, "cp2__cph_pht_key"));
        set(p, "phn_key", UUID.randomUUID().toString());
        set(p, "Type", type(server, "PhoneType", "PHT_KEY", text(phoneXref, "cp2__cph_pht_key")));
        set(p, "PhoneNumber", number);
        set(p, "PrimaryFlag", text(phoneXref, "cp2__cph_primary"));
        set(p, "phn_number", digits);
        set(p, "Editflag", "1");

        Element a = entry(ind, "Addresses", "Address", "cxa_key");
        String city = text(address, "adr_city"), state = text(address, "adr_state"), zip = text(address, "adr_post_code");
        set(a, "cxa_adt_key", text(xref, "cxa_adt_key"));
        set(a, "adr_key", UUID.randomUUID().toString());
        set(a, "Type", type(server, "AddressType", "ADT_KEY", text(xref, "cxa_adt_key")));
        set(a, "Address1", text(address, "adr_line1"));
        set(a, "Address2", text(address, "adr_line2"));
        set(a, "AddressCity", city);
        set(a, "AddressState", state);
        set(a, "AddressCountry", text(address, "adr_country"));
        set(a, "AddressZip", zip);
        set(a, "CSZ", city + ", " + state + " " + zip);
        set(a, "PrimaryFlag", text(xref, "cxa_primary"));
        set(a, "EditFlag", "1");

        set(sent, "ind_cst_key", cstKey);
        set(email, "eml_cst_key", cstKey);
        set(email, "eml_key", text(e, "eml_key"));
        set(xref, "cxa_key", text(a, "cxa_key"));
        set(xref, "cxa_adr_key", text(a, "adr_key"));
        set(phoneXref, "cp2__cph_key", text(p, "cph_key"));
        set(phoneXref, "cp2__cph_phn_key", text(p, "phn_key"));
        return inner(facade);
    }

    /** The highest CTA id of the stored individuals. */
    private static long lastCstId(Element individuals) {
        long last = 0;
        for (Element ind : children(individuals, "individual")) {
            if (text(ind, "CstID").matches("\\d+")) last = Math.max(last, Long.parseLong(text(ind, "CstID")));
        }
        return last;
    }

    /** A new entry of the individual's list (Emails, Phones, Addresses), with a new key. */
    private static Element entry(Element ind, String list, String name, String keyField) {
        Element l = (Element) ind.appendChild(ind.getOwnerDocument().createElement(list));
        Element e = (Element) l.appendChild(ind.getOwnerDocument().createElement(name));
        set(e, keyField, UUID.randomUUID().toString());
        return e;
    }

}
