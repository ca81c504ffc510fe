/*
 * The xWeb stand-in's organisation and committee operations (part of the stand-in, see XWebServer.java), on the records
 * of organisations.xml: <organizations>, each <organization> in the shape OrgXMLParser reads for the organisation profile,
 * and <committees>, each <committee> naming its members by cst_key (their names, e-mail and phones are the stored
 * individuals'). Names are matched on a part of the name, ignoring case.
 *  - client_AVO_Search_Organization(Organization, OrgType): OrganisationSearch's rows (XMLResult/ResultRow).
 *  - client_AVO_My_Organization_Local(orgcstkey): the user's locals and the organisations related to them, Mode W.
 *  - client_avo_load_organization_profile(cstKEY): organizations/organization (localkey is not needed here).
 *  - client_AVO_Search_Committee(ctpcode, cmtname, indcstkey): with indcstkey (Local and Work Location users), the
 *    committees of the user's locals; else by type and name.
 *  - client_AVO_Get_Committee_Members(cmtkey, orgcstkey): the committee's members, only those of the locals or work
 *    locations in orgcstkey (", "-separated) when it is given.
 */
package xweb;

import static xweb.XWebServer.child;
import static xweb.XWebServer.children;
import static xweb.XWebServer.esc;
import static xweb.XWebServer.field;
import static xweb.XWebServer.leaf;
import static xweb.XWebServer.organisation;
import static xweb.XWebServer.parameters;
import static xweb.XWebServer.text;
import static xweb.XWebServer.xml;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

class Organisations implements XWebServer.Area {

    @Override
    public String answer(XWebServer server, String op, Element body) {
        if (!op.equalsIgnoreCase("ExecuteMethod")) return null;
        Map<String, String> p = parameters(body);
        switch (text(body, "methodName").toLowerCase(Locale.ROOT)) {
            case "client_avo_search_organization": {
                String type = p.getOrDefault("orgtype", "");
                StringBuilder sb = new StringBuilder("<XMLResult>");
                for (Element org : organisations(server)) {
                    if (has(leaf(org, "OrganizationName"), p.get("organization"))
                            && (type.isEmpty() || type.equalsIgnoreCase(leaf(org, "OrganizationType")))) sb.append(row(org, ""));
                }
                return sb.append("</XMLResult>").toString();
            }
            case "client_avo_my_organization_local": {
                Set<String> keys = new LinkedHashSet<>();
                for (Element org : organisations(server)) {
                    if (!keys(p.get("orgcstkey")).contains(leaf(org, "cst_key"))) continue;
                    keys.add(leaf(org, "cst_key"));
                    for (Element related : children(child(org, "RelatedOrganization"), "RelatedOrganization")) {
                        keys.add(leaf(related, "cxccstkeygoto"));
                    }
                }
                StringBuilder sb = new StringBuilder("<XMLResult>");
                for (String key : keys) if (organisation(server, key) != null) sb.append(row(organisation(server, key), "W"));
                return sb.append("</XMLResult>").toString();
            }
            case "client_avo_load_organization_profile": {
                Element org = organisation(server, p.get("cstkey"));
                return org == null ? "<organizations/>" : "<organizations>" + xml(org) + "</organizations>";
            }
            case "client_avo_search_committee": {
                String type = p.getOrDefault("ctpcode", "");
                List<String> locals = p.getOrDefault("indcstkey", "").isEmpty() ? null : server.userLocals(p.get("indcstkey"));
                StringBuilder sb = new StringBuilder("<XMLResult>");
                for (Element cmt : committees(server)) {
                    if ((type.isEmpty() || type.equalsIgnoreCase(leaf(cmt, "CommitteeType"))) && has(leaf(cmt, "CommitteeName"), p.get("cmtname"))
                            && (locals == null || locals.contains(leaf(cmt, "LocalOrgKey")))) {
                        sb.append("<ResultRow><CmtKey>").append(esc(leaf(cmt, "CmtKey"))).append("</CmtKey><CommitteeType>")
                                .append(esc(leaf(cmt, "CommitteeType"))).append("</CommitteeType><CommitteeName>")
                                .append(esc(leaf(cmt, "CommitteeName"))).append("</CommitteeName></ResultRow>");
                    }
                }
                return sb.append("</XMLResult>").toString();
            }
            case "client_avo_get_committee_members": {
                List<String> orgs = keys(p.get("orgcstkey"));
                StringBuilder sb = new StringBuilder("<XMLResult>");
                for (Element cmt : committees(server)) {
                    if (!leaf(cmt, "CmtKey").equalsIgnoreCase(p.getOrDefault("cmtkey", ""))) continue;
                    for (Element member : children(cmt, "member")) {
                        Element ind = individual(server, leaf(member, "cst_key"));
                        Element lmr = child(ind, "LMRMembership");
                        if (ind == null || !(orgs.isEmpty() || orgs.contains(text(lmr, "LocalOrgKey")) || orgs.contains(text(lmr, "WLOrgKey")))) continue;
                        String cell = "";
                        for (Element phone : children(child(ind, "Phones"), "Phone")) {
                            if ("CELL".equalsIgnoreCase(leaf(phone, "Type")) && cell.isEmpty()) cell = leaf(phone, "PhoneNumber");
                        }
                        sb.append("<ResultRow>").append(field("cst_key", leaf(ind, "cst_key"))).append(field("CTARecNo", leaf(ind, "CstID")))
                                .append(field("CTARecID", leaf(ind, "CstID"))).append(field("FirstName", leaf(ind, "FirstName")))
                                .append(field("LastName", leaf(ind, "LastName"))).append(field("Email", leaf(ind, "Email")))
                                .append(field("PhoneType", text(child(ind, "Phones"), "Type"))).append(field("Phone", leaf(ind, "Phone")))
                                .append(field("Position", leaf(member, "Position"))).append(field("CommitteeType", leaf(cmt, "CommitteeType")))
                                .append(field("CommitteeName", leaf(cmt, "CommitteeName"))).append(field("CellPhone", cell)).append("</ResultRow>");
                    }
                }
                return sb.append("</XMLResult>").toString();
            }
            default:
                return null;
        }
    }

    /** An organisation list row (IndivisualXmlPullParser.newOrgParser) of the organisation, its first address. */
    private static String row(Element org, String mode) {
        Element address = child(child(org, "Addresses"), "Address");
        return "<ResultRow>" + field("cst_key", leaf(org, "cst_key")) + field("Organization", leaf(org, "OrganizationName"))
                + field("PrimaryContact", leaf(org, "PrimaryContact")) + field("Address1", leaf(address, "Address1"))
                + field("Address2", leaf(address, "Address2")) + field("City", leaf(address, "AddressCity"))
                + field("OrgState", leaf(address, "AddressState")) + field("OrgPostCode", leaf(address, "AddressZip"))
                + field("Email", leaf(org, "Email")) + field("Phone", leaf(org, "Phone")) + field("orgtype", leaf(org, "OrganizationType"))
                + field("Mode", mode) + field("Member", leaf(org, "CstMember")) + "</ResultRow>";
    }

    /** Whether the name holds the part sent, ignoring case (no part: all). */
    private static boolean has(String name, String part) {
        return part == null || name.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }

    private static List<String> keys(String csv) {
        List<String> keys = new ArrayList<>();
        for (String key : (csv == null ? "" : csv).split(",")) if (!key.trim().isEmpty()) keys.add(key.trim());
        return keys;
    }

    private static List<Element> organisations(XWebServer server) {
        return children(child(server.data.getDocumentElement(), "organizations"), "organization");
    }

    private static List<Element> committees(XWebServer server) {
        return children(child(server.data.getDocumentElement(), "committees"), "committee");
    }

    private static Element individual(XWebServer server, String key) {
        for (Element ind : children(child(server.data.getDocumentElement(), "individuals"), "individual")) {
            if (leaf(ind, "cst_key").equalsIgnoreCase(key)) return ind;
        }
        return null;
    }
}
