/*
 * The xWeb stand-in's reports (part of the stand-in, see XWebServer.java): counts, engagement surveys and follow-up
 * notes. Every figure is computed at the call from the records the stand-in holds, so that a new member, survey answer
 * or note shows in the next report:
 *  - memberships: the individuals' LMRMembership entries without an EndDate already past; Role ACTIVE MEMBER counts as
 *    an active member, any other Role as a non-member;
 *  - each local's region, uniserv and RRC (reports.xml, <reportlocals><reportlocal>), named by the report lookup data
 *    (Region, Uniserv, RRC of client_avo_load_report_lookup_data);
 *  - the 2021-22 survey answers stored under <store name="ClientCTASurvey...2019"> (NotesSurveys.java), found by their
 *    ..._ind_cst_key; the older survey by the member's QAFlag (YES: answered);
 *  - the notes of the individuals' profiles, individual/Notes/Note, with FollowUp 1 (NotesSurveys.java).
 * Operations (ExecuteMethod):
 *  - client_avo_get_local(cstkey): LocalOrganizations, the user's locals (a Work Location user's related locals), every local
 *    for a user who has none (State staff), each with its employers (its EMPLOYER related organisations).
 *  - client_avo_count_statewide_report(localkey, Type): one row a local with members: ACTIVEMEMBER, AGENCYFEE (its
 *    non-members); all locals for Statewide, else the locals of the Region / Uniserv / RRC whose key localkey is.
 *  - client_avo_count_report(localkey): one row a membership of the local.
 *  - client_avo_survey2019_report(localkey) / client_avo_survey_report(localkey): one row a membership of the local,
 *    Type COMPLETED SURVEY or TO BE CONTACTED.
 *  - client_avo_followup_notes_report(localkey): one FollowUpNote a follow-up note of an individual of the local,
 *    note_type the note's type (Other for a note without one).
 * No local (localkey empty) gives no rows, which the report screens answer with their "No ... Data Found" message.
 */
package xweb;

import static xweb.XWebServer.all;
import static xweb.XWebServer.child;
import static xweb.XWebServer.children;
import static xweb.XWebServer.field;
import static xweb.XWebServer.leaf;
import static xweb.XWebServer.local;
import static xweb.XWebServer.parameters;
import static xweb.XWebServer.text;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

class Reports implements XWebServer.Area {

    /** A survey report row's fields and where the individual (or "m:" its membership) holds them. */
    private static final String[] SURVEY_ROW = {"cst_key", "CTARecNo=CstID", "CTARecID=CstID", "FirstName", "LastName",
            "Address1=Addresses/Address1", "Address2=Addresses/Address2", "City=Addresses/AddressCity",
            "State=Addresses/AddressState", "zip=Addresses/AddressZip", "Email", "EmailType=Emails/Type", "Phone",
            "PhoneType=Phones/Type", "Member=CstMember", "MemberType=CstMemberType", "PrimaryLMR=m:LOCALName",
            "MembershipCategory", "ixo_start_date=m:StartDate", "PrimaryWL=m:WLName"};

    @Override
    public String answer(XWebServer server, String op, Element body) {
        if (!op.equalsIgnoreCase("ExecuteMethod")) return null;
        Map<String, String> p = parameters(body);
        String localKey = p.getOrDefault("localkey", "");
        switch (text(body, "methodName").toLowerCase(Locale.ROOT)) {
            case "client_avo_get_local":
                return locals(server, p.getOrDefault("cstkey", ""));
            case "client_avo_count_statewide_report":
                return counts(server, localKey, p.getOrDefault("type", ""));
            case "client_avo_count_report": {
                StringBuilder sb = new StringBuilder("<XMLResult>");
                for (Element[] m : memberships(server, localKey)) sb.append(countRow(server, m[0], m[1]));
                return sb.append("</XMLResult>").toString();
            }
            case "client_avo_survey2019_report":
            case "client_avo_survey_report": {
                boolean of2019 = text(body, "methodName").toLowerCase(Locale.ROOT).contains("2019");
                StringBuilder sb = new StringBuilder("<XMLResult>");
                for (Element[] m : memberships(server, localKey)) {
                    boolean answered = of2019 ? answered2019(server, leaf(m[0], "cst_key")) : "YES".equalsIgnoreCase(leaf(m[0], "QAFlag"));
                    sb.append("<ResultRow>");
                    for (String field : SURVEY_ROW) {
                        String path = field.substring(field.indexOf('=') + 1);
                        sb.append(field(field.split("=")[0], path.startsWith("m:") ? leaf(m[1], path.substring(2)) : value(m[0], path)));
                    }
                    Element area = area(server, leaf(m[1], "LocalOrgKey"));
                    sb.append(field("Type", answered ? "COMPLETED SURVEY" : "TO BE CONTACTED"))
                            .append(field("RegionKey", leaf(area, "RegionKey"))).append(field("RegionName", name(server, "Region", leaf(area, "RegionKey"))))
                            .append(field("UniservKey", leaf(area, "UniservKey")))
                            .append(field("UniservName", name(server, "Uniserv", leaf(area, "UniservKey")))).append("</ResultRow>");
                }
                return sb.append("</XMLResult>").toString();
            }
            case "client_avo_followup_notes_report": {
                StringBuilder sb = new StringBuilder("<XMLResult>");
                for (Element[] m : memberships(server, localKey)) {
                    for (Element note : children(child(m[0], "Notes"), "Note")) {
                        if (!"1".equals(leaf(note, "FollowUp"))) continue;
                        String type = leaf(note, "n01_type_description");
                        sb.append("<FollowUpNote>").append(common(m[0], m[1])).append(field("not_priority", leaf(note, "FollowUp")))
                                .append(field("note_type", type.isEmpty() ? "Other" : type)).append("</FollowUpNote>");
                    }
                }
                return sb.append("</XMLResult>").toString();
            }
            default:
                return null;
        }
    }

    /** The user's locals (XWebServer.userLocals), or every local for a user without one, as parseLocalEmployer reads them. */
    private static String locals(XWebServer server, String cstKey) {
        List<String> keys = server.userLocals(cstKey);
        StringBuilder sb = new StringBuilder("<LocalOrganizations>");
        for (Element org : server.all("organization")) {
            if (!(keys.contains(leaf(org, "cst_key")) || keys.isEmpty() && "Local".equalsIgnoreCase(leaf(org, "OrganizationType")))) continue;
            Element area = area(server, leaf(org, "cst_key"));
            sb.append("<LocalOrganization>").append(field("Local_name", leaf(org, "OrganizationName")))
                    .append(field("Local_org_cst_key", leaf(org, "cst_key"))).append(field("NumberOfDeductions", leaf(area, "NumberOfDeductions")))
                    .append(field("CCACategory", leaf(area, "CCACategory"))).append("<EmployerOrganizations>");
            for (Element related : children(child(org, "RelatedOrganization"), "RelatedOrganization")) {
                if (!"EMPLOYER".equalsIgnoreCase(leaf(related, "Relationship"))) continue;
                sb.append("<EmployerOrganization>").append(field("employer_cst_key", leaf(related, "cxccstkeygoto")))
                        .append(field("employer_name", leaf(related, "Relatedto"))).append("</EmployerOrganization>");
            }
            sb.append("</EmployerOrganizations></LocalOrganization>");
        }
        return sb.append("</LocalOrganizations>").toString();
    }

    /** One row a local with members, of the region, uniserv or RRC named by the key (Statewide: all). */
    private static String counts(XWebServer server, String key, String type) {
        Map<String, int[]> counts = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (Element[] m : memberships(server, null)) {
            String local = leaf(m[1], "LocalOrgKey");
            String areaKey = leaf(area(server, local), type + "Key");
            if (local.isEmpty() || !(type.equalsIgnoreCase("Statewide") || !areaKey.isEmpty() && areaKey.equalsIgnoreCase(key))) continue;
            names.put(local, leaf(m[1], "LOCALName"));
            counts.computeIfAbsent(local, k -> new int[2])["ACTIVE MEMBER".equalsIgnoreCase(leaf(m[1], "Role")) ? 0 : 1]++;
        }
        StringBuilder sb = new StringBuilder("<XMLResult>");
        for (String local : counts.keySet()) {
            Element area = area(server, local);
            sb.append("<ResultRow>").append(field("RegionKey", leaf(area, "RegionKey")))
                    .append(field("RegionName", name(server, "Region", leaf(area, "RegionKey")))).append(field("UniservKey", leaf(area, "UniservKey")))
                    .append(field("UniservName", name(server, "Uniserv", leaf(area, "UniservKey")))).append(field("LocalKey", local))
                    .append(field("LocalName", names.get(local))).append(field("ACTIVEMEMBER", "" + counts.get(local)[0]))
                    .append(field("AGENCYFEE", "" + counts.get(local)[1])).append("</ResultRow>");
        }
        return sb.append("</XMLResult>").toString();
    }

    /** A count report row: the membership and its individual's names, phones and e-mails. */
    private static String countRow(XWebServer server, Element ind, Element m) {
        Element area = area(server, leaf(m, "LocalOrgKey"));
        String memberType = leaf(ind, "CstMemberType");
        return "<ResultRow>" + common(ind, m) + field("RegionName", name(server, "Region", leaf(area, "RegionKey")))
                + field("UniservName", name(server, "Uniserv", leaf(area, "UniservKey"))) + field("ind_cst_recno", leaf(ind, "CstID"))
                + field("ind_last_name", leaf(ind, "LastName")) + field("ind_first_name", leaf(ind, "FirstName"))
                + field("ind_membership", memberType.isEmpty() ? leaf(ind, "CstMember") : memberType)
                + field("ind_home_phone", typed(ind, "Phone", "HOME", "PhoneNumber")) + field("ind_cell_phone", typed(ind, "Phone", "CELL", "PhoneNumber"))
                + field("ind_home_email", typed(ind, "Email", "HOME", "EmailAddress")) + field("ind_CTA_category", leaf(m, "CTACategory"))
                + "</ResultRow>";
    }

    /** The fields count rows and follow-up notes share: the membership's organisations and the individual. */
    private static String common(Element ind, Element m) {
        String first = leaf(ind, "FirstName"), last = leaf(ind, "LastName");
        return field("worklocation_org_key", leaf(m, "WLOrgKey")) + field("employer_org_key", leaf(m, "EMPOrgKey"))
                + field("local_org_key", leaf(m, "LocalOrgKey")) + field("ixo_ind_cst_key", leaf(ind, "cst_key"))
                + field("worklocation_name", leaf(m, "WLName")) + field("worklocation_org_acronym", "")
                + field("employer_name", leaf(m, "EMPLOYERName")) + field("local_name", leaf(m, "LOCALName"))
                + field("local_org_acronym", "") + field("individual_name", first + " " + last) + field("Name", last + ", " + first)
                + field("ind_phone", leaf(ind, "Phone")) + field("ind_email", leaf(ind, "Email"))
                + field("ixo_rlt_code", leaf(m, "Role").toUpperCase(Locale.ROOT))
                + field("Sort_Ord", "ACTIVE MEMBER".equalsIgnoreCase(leaf(m, "Role")) ? "1" : "2");
    }

    /** The current memberships, {individual, LMRMembership}, of the local (null: of all locals). */
    private static List<Element[]> memberships(XWebServer server, String localKey) {
        String today = LocalDate.now().toString();
        List<Element[]> list = new ArrayList<>();
        for (Element ind : children(child(server.data.getDocumentElement(), "individuals"), "individual")) {
            for (Element m : children(child(ind, "LMRMembership"), "LMRMembership")) {
                String end = leaf(m, "EndDate");
                if ((localKey == null || localKey.equalsIgnoreCase(leaf(m, "LocalOrgKey"))) && (end.isEmpty() || end.compareTo(today) >= 0))
                    list.add(new Element[] {ind, m});
            }
        }
        return list;
    }

    /** Whether the individual has a 2021-22 survey answer stored. */
    private static boolean answered2019(XWebServer server, String cstKey) {
        for (Element store : children(server.data.getDocumentElement(), "store")) {
            String name = store.getAttribute("name");
            if (!name.startsWith("ClientCTASurvey") || !name.endsWith("2019")) continue;
            for (Element answer : children(store, null)) {
                for (Element f : children(answer, null)) {
                    if (local(f).endsWith("_ind_cst_key") && f.getTextContent().trim().equalsIgnoreCase(cstKey)) return true;
                }
            }
        }
        return false;
    }

    /** The local's reportlocal record (its region, uniserv, RRC), null for none. */
    private static Element area(XWebServer server, String localKey) {
        for (Element r : server.all("reportlocal")) {
            if (leaf(r, "LocalKey").equalsIgnoreCase(localKey)) return r;
        }
        return null;
    }

    /** The name the report lookup data gives a Region, Uniserv or RRC key. */
    private static String name(XWebServer server, String kind, String key) {
        for (Element e : server.all(kind)) {
            if (!key.isEmpty() && leaf(e, kind + "Key").equalsIgnoreCase(key)) return leaf(e, kind + "Name");
        }
        return "";
    }

    /** The field of the individual's first entry of that type in its list (Phones/Phone, Emails/Email). */
    private static String typed(Element ind, String entry, String type, String field) {
        for (Element e : children(child(ind, entry + "s"), entry)) {
            if (type.equalsIgnoreCase(leaf(e, "Type"))) return leaf(e, field);
        }
        return "";
    }

    /** The text of the individual's field, or of its container's first entry ("Container/field"). */
    private static String value(Element ind, String path) {
        int slash = path.indexOf('/');
        return slash < 0 ? leaf(ind, path) : text(child(ind, path.substring(0, slash)), path.substring(slash + 1));
    }

}
