/*
 * The xWeb stand-in's membership operations (part of the stand-in, see XWebServer.java): a member's local memberships
 * (the LMR wizards AddNewLMR and EditLmrMembership), removal requests, leadership roles and membership card requests.
 * Each write changes the stored <individual> that client_avo_load_individual_profile answers, so the profile shows it:
 * its LMRMembership, WORKLOCATION, CommitteeParticipation and MEMBERSHIPCARDS entries. The locals, employers, work
 * locations and committees are those of organisations.xml; the rest (opt-out price, committee positions, card request
 * picklists) is in memberships.xml. Dates sent as MM/dd/yyyy or MM-dd-yyyy are kept as the profile's (yyyy-MM-ddT00:00:00).
 * ExecuteMethod:
 *  - client_avo_load_individual_LMR_Wizard(ixokey, cstkey): LMRMembershipwizard/LMRMembershipwizard, the membership
 *    ixokey (its local, employer, work location, role) or, without one, the member cstkey alone; with the member's
 *    HOME address, HOME e-mail and HOME or CELL phone (the primary one first), the first and last days of the months
 *    (FDCM, LDCM, LDPM, FDNM), the local's CCACategory (reports.xml) and the opt-out price (CTAABCOPTOUTSKEY).
 *  - client_avo_load_Worklocation_lookup_data_by_employer(orgcstkey): ResultRow/WORKLOCATION, the employer's work
 *    locations (its WORK LOCATION related organisations).
 *  - client_avo_update_LMR_Wizard(ixokey, rltcode, WLorgcstkey, ctakey, abcoptout, fullname, ...): the membership's
 *    role, category (the CategoryCombine of ctakey), work location (its WORKLOCATION entry too) and, with a name
 *    signed, its signature and commitment dates.
 *  - client_avo_update_LMR_mark_removal(ixokey, removaldate, removalreason): the membership (and the organisations'
 *    entries of it) MembershipMarkRemovalStatus Yes; answers Status SUCCESS.
 *  - client_AVO_Get_Local_Committee(indcstkey): Committee rows, the committees of the user's locals (every committee
 *    for a user without one) with their position levels and CommitteePosition entries.
 *  - client_avo_load_lookup_customer_request: the card request picklists, served as memberships.xml holds them (the
 *    stand-in's lookup lists, <method name="...">).
 * Facade objects:
 *  - InsertFacadeObject IndividualAffiliation with a local as ixo_org_cst_key: a new LMRMembership of the member and,
 *    with a work location, its WORKLOCATION entry; GetFacadeObject IndividualAffiliation: the membership or work
 *    location of that ixo_key (ixo_key first and cst_key last, as EditLmrMembership cuts it out of the text).
 *  - InsertFacadeObject AffiliationTerm (the dues opt-out): kept under <store name="AffiliationTerm"> with its ixt_key;
 *    its membership (ixt_ixo_key) gets ABCOptOut 1, as client_avo_update_LMR_Wizard's abcoptout sets it.
 *  - InsertFacadeObject / UpdateFacadeObject mb_committee_x_customer: a CommitteeParticipation of the member (and a
 *    member of the committee) / its end date (and the committee's member gone).
 *  - InsertFacadeObject ContactRequest: a MEMBERSHIPCARD of the member, the picklist codes sent.
 * The answer to an insert is the object sent with its key filled in.
 */
package xweb;

import static xweb.XWebServer.add;
import static xweb.XWebServer.child;
import static xweb.XWebServer.children;
import static xweb.XWebServer.field;
import static xweb.XWebServer.first;
import static xweb.XWebServer.inner;
import static xweb.XWebServer.iso;
import static xweb.XWebServer.leaf;
import static xweb.XWebServer.list;
import static xweb.XWebServer.member;
import static xweb.XWebServer.organisation;
import static xweb.XWebServer.parameters;
import static xweb.XWebServer.set;
import static xweb.XWebServer.text;
import static xweb.XWebServer.xml;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.w3c.dom.Element;

class Memberships implements XWebServer.Area {

    /** The contact entries the wizard offers: list, entry, wizard list, wizard entry, the types it takes, its fields. */
    private static final String[][] CONTACTS = {
            {"Addresses", "Address", "AddressesWizard", "AddressWizard", "HOME",
                    "cxa_key,cxa_adt_key,adr_key,Type,Address1,Address2,AddressCity,AddressState,AddressCountry,AddressZip,CSZ,PrimaryFlag"},
            {"Emails", "Email", "EmailsWizard", "EmailWizard", "HOME", "eml_key,Type,EmailAddress,PrimaryFlag"},
            {"Phones", "Phone", "PhonesWizard", "PhoneWizard", "HOME,CELL", "cph_key,cph_pht_key,phn_key,PrimaryFlag,PhoneNumber,phn_number,Type"}};

    @Override
    public String answer(XWebServer server, String op, Element body) throws XWebServer.Fault {
        String object = text(body, "szObjectName");
        Element sent = first(first(child(body, "oNode")));
        switch (op.toLowerCase(Locale.ROOT)) {
            case "executemethod":
                return method(server, text(body, "methodName").toLowerCase(Locale.ROOT), parameters(body));
            case "insertfacadeobject":
                if (object.equalsIgnoreCase("IndividualAffiliation")) return addMembership(server, body, sent);
                if (object.equalsIgnoreCase("AffiliationTerm")) {
                    set(membership(server, text(sent, "ixt_ixo_key")), "ABCOptOut", "1");
                    set(sent, "ixt_key", UUID.randomUUID().toString());
                    server.store("AffiliationTerm").appendChild(server.data.importNode(sent, true));
                    return inner(child(body, "oNode"));
                }
                if (object.equalsIgnoreCase("mb_committee_x_customer")) return addRole(server, body, sent);
                if (object.equalsIgnoreCase("ContactRequest")) return addCardRequest(server, body, sent);
                return null;
            case "updatefacadeobject":
                return object.equalsIgnoreCase("mb_committee_x_customer") ? endRole(server, body, sent) : null;
            case "getfacadeobject":
                return object.equalsIgnoreCase("IndividualAffiliation") ? affiliation(server, text(body, "szObjectKey")) : null;
            default:
                return null;
        }
    }

    private String method(XWebServer server, String method, Map<String, String> p) throws XWebServer.Fault {
        switch (method) {
            case "client_avo_load_individual_lmr_wizard":
                return wizard(server, p.getOrDefault("ixokey", ""), p.getOrDefault("cstkey", ""));
            case "client_avo_load_worklocation_lookup_data_by_employer": {
                StringBuilder sb = new StringBuilder("<ResultRow><WORKLOCATION>");
                Element employer = organisation(server, p.getOrDefault("orgcstkey", ""));
                for (Element related : children(child(employer, "RelatedOrganization"), "RelatedOrganization")) {
                    Element wl = organisation(server, leaf(related, "cxccstkeygoto"));
                    if (!"WORK LOCATION".equalsIgnoreCase(leaf(related, "Relationship")) || wl == null) continue;
                    sb.append("<WORKLOCATION>").append(field("ORG_CST_KEY", leaf(wl, "cst_key")))
                            .append(field("ORG_NAME", leaf(wl, "OrganizationName"))).append(field("ORG_OGT_CODE", leaf(wl, "OrganizationType")))
                            .append("</WORKLOCATION>");
                }
                return sb.append("</WORKLOCATION></ResultRow>").toString();
            }
            case "client_avo_update_lmr_wizard":
                return updateMembership(server, p);
            case "client_avo_update_lmr_mark_removal": {
                Element m = membership(server, p.getOrDefault("ixokey", ""));
                set(m, "RemovalDate", iso(p.getOrDefault("removaldate", "")));
                set(m, "RemovalReason", p.getOrDefault("removalreason", ""));
                for (Element key : server.all("ixo_key")) {
                    Element entry = (Element) key.getParentNode();
                    if (key.getTextContent().trim().equals(leaf(m, "ixo_key")) && child(entry, "MembershipMarkRemovalStatus") != null)
                        set(entry, "MembershipMarkRemovalStatus", "Yes");
                }
                return "<XMLResult><Status>SUCCESS</Status></XMLResult>";
            }
            case "client_avo_get_local_committee": {
                List<String> locals = server.userLocals(p.getOrDefault("indcstkey", ""));
                StringBuilder sb = new StringBuilder("<XMLResult>");
                for (Element cmt : children(child(server.data.getDocumentElement(), "committees"), "committee")) {
                    Element role = committeeRole(server, leaf(cmt, "CmtKey"));
                    if (role == null || !(locals.isEmpty() || locals.contains(leaf(cmt, "LocalOrgKey")))) continue;
                    sb.append("<Committee>").append(field("CmtKey", leaf(cmt, "CmtKey"))).append(field("CommitteeType", leaf(cmt, "CommitteeType")))
                            .append(field("CommitteeName", leaf(cmt, "CommitteeName"))).append(field("PositionLevel", leaf(role, "PositionLevel")));
                    for (Element position : children(role, "CommitteePosition")) sb.append(xml(position));
                    sb.append("</Committee>");
                }
                return sb.append("</XMLResult>").toString();
            }
            default:
                return null;
        }
    }

    // ---- local memberships ----

    /** The LMR wizard's record of the membership, or of the member alone (a new membership). */
    private String wizard(XWebServer server, String ixoKey, String cstKey) throws XWebServer.Fault {
        Element m = ixoKey.isEmpty() ? null : membership(server, ixoKey);
        Element ind = m == null ? member(server, cstKey) : (Element) m.getParentNode().getParentNode();
        StringBuilder sb = new StringBuilder("<LMRMembershipwizard><LMRMembershipwizard>");
        if (m != null) {
            Element wl = workLocation(ind, leaf(m, "ixo_key"));
            sb.append(field("ixo_key", leaf(m, "ixo_key")));
            if (wl != null) sb.append(field("ixo_work_location_ixo_key_ext", leaf(wl, "ixo_key")))
                    .append(field("ixo_primary_work_location_flag_ext", leaf(wl, "ixo_primary_work_location_flag_ext")));
        }
        sb.append(field("cstkey", leaf(ind, "cst_key"))).append(field("FirstName", leaf(ind, "FirstName")))
                .append(field("LastName", leaf(ind, "LastName")));
        if (m != null) {
            sb.append(field("LocalOrgcstKey", leaf(m, "LocalOrgKey")))
                    .append(field("CCACategory", leaf(reportLocal(server, leaf(m, "LocalOrgKey")), "CCACategory")))
                    .append(field("EMPOrgcstKey", leaf(m, "EMPOrgKey"))).append(field("LOCALOrgName", leaf(m, "LOCALName")))
                    .append(field("EMPLOYEROrgName", leaf(m, "EMPLOYERName"))).append(field("OrganizationType", leaf(m, "OrganizationType")))
                    .append(field("Role", leaf(m, "Role"))).append(field("StartDate", leaf(m, "StartDate")));
            if (!leaf(m, "WLOrgKey").isEmpty()) sb.append(field("WLOrgcstKey", leaf(m, "WLOrgKey"))).append(field("WLOrgName", leaf(m, "WLName")));
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy");
        String fdcm = f.format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, -1);
        String ldpm = f.format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 1);
        String fdnm = f.format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, -1);
        sb.append(field("LDCM", f.format(c.getTime()))).append(field("FDCM", fdcm)).append(field("LDPM", ldpm)).append(field("FDNM", fdnm));
        for (String[] contact : CONTACTS) {
            Element entry = null;
            for (Element e : children(child(ind, contact[0]), contact[1])) {
                if ((entry == null || "1".equals(leaf(e, "PrimaryFlag")) && !"1".equals(leaf(entry, "PrimaryFlag")))
                        && List.of(contact[4].split(",")).contains(leaf(e, "Type").toUpperCase(Locale.ROOT))) entry = e;
            }
            if (entry == null) continue;
            sb.append('<').append(contact[2]).append("><").append(contact[3]).append('>');
            for (String name : contact[5].split(",")) sb.append(field(name, leaf(entry, name)));
            sb.append("</").append(contact[3]).append("></").append(contact[2]).append('>');
        }
        sb.append(xml(child(server.data.getDocumentElement(), "CTAABCOPTOUTSKEY")));
        return sb.append("</LMRMembershipwizard></LMRMembershipwizard>").toString();
    }

    /** InsertFacadeObject IndividualAffiliation with a local: the member's new membership (and its work location). */
    private String addMembership(XWebServer server, Element body, Element sent) throws XWebServer.Fault {
        Element local = organisation(server, text(sent, "ixo_org_cst_key"));
        if (local == null || !"Local".equalsIgnoreCase(leaf(local, "OrganizationType"))) return null;
        Element ind = member(server, text(sent, "ixo_ind_cst_key"));
        Element employer = organisation(server, text(sent, "ixo_employer_org_cst_key_ext"));
        Element wlOrg = organisation(server, text(sent, "ixo_work_location_org_cst_key_ext"));
        Element m = add(list(ind, "LMRMembership"), "LMRMembership", "ixo_key");
        String[][] fields = {{"LocalOrgKey", leaf(local, "cst_key")}, {"WLOrgKey", leaf(wlOrg, "cst_key")},
                {"CTACategory", category(server, text(sent, "ixo_cta_c03_key_ext"))}, {"EMPOrgKey", leaf(employer, "cst_key")},
                {"LOCALName", leaf(local, "OrganizationName")}, {"WLName", leaf(wlOrg, "OrganizationName")},
                {"EMPLOYERName", leaf(employer, "OrganizationName")}, {"OrganizationType", leaf(local, "OrganizationType")},
                {"Role", text(sent, "ixo_rlt_code").toUpperCase(Locale.ROOT)}, {"StartDate", iso(text(sent, "ixo_start_date"))},
                {"AddLMRFlag", "1"}, {"MembershipCommitmentDate", iso(text(sent, "ixo_membership_commitment_date_ext"))},
                {"ixosignaturedate", iso(text(sent, "ixo_cta360_signature_date_ext"))}, {"MembershipMarkRemovalStatus", "No"},
                {"ixo_employer_ixo_key_ext", employer == null ? "" : UUID.randomUUID().toString()},
                {"ixo_deduction_ext", text(sent, "ixo_deduction_ext")}, {"ixo_cta360_full_name_ext", text(sent, "ixo_cta360_full_name_ext")}};
        for (String[] field : fields) set(m, field[0], field[1]);
        if (wlOrg != null) setWorkLocation(server, ind, m, wlOrg);
        if (leaf(ind, "PrimaryLMR").isEmpty()) {
            set(ind, "PrimaryLMR", leaf(m, "LOCALName"));
            set(ind, "PrimaryWL", leaf(m, "WLName"));
            set(ind, "MembershipCategory", leaf(m, "CTACategory"));
        }
        set(sent, "ixo_key", leaf(m, "ixo_key"));
        return inner(child(body, "oNode"));
    }

    /** client_avo_update_LMR_Wizard: the membership's role, category, work location and signature. */
    private String updateMembership(XWebServer server, Map<String, String> p) throws XWebServer.Fault {
        Element m = membership(server, p.getOrDefault("ixokey", ""));
        Element ind = (Element) m.getParentNode().getParentNode();
        set(m, "Role", p.getOrDefault("rltcode", leaf(m, "Role")).toUpperCase(Locale.ROOT));
        String category = category(server, p.getOrDefault("ctakey", ""));
        if (!category.isEmpty()) set(m, "CTACategory", category);
        Element wlOrg = organisation(server, p.getOrDefault("wlorgcstkey", ""));
        if (wlOrg != null && !leaf(wlOrg, "cst_key").equals(leaf(m, "WLOrgKey"))) {
            set(m, "WLOrgKey", leaf(wlOrg, "cst_key"));
            set(m, "WLName", leaf(wlOrg, "OrganizationName"));
            setWorkLocation(server, ind, m, wlOrg);
        }
        set(m, "ABCOptOut", p.getOrDefault("abcoptout", "0"));
        if (!p.getOrDefault("fullname", "").trim().isEmpty()) {
            String today = iso(new SimpleDateFormat("MM/dd/yyyy").format(new Date()));
            set(m, "ixo_cta360_full_name_ext", p.get("fullname"));
            set(m, "ixosignaturedate", today);
            set(m, "MembershipCommitmentDate", today);
        }
        return "<XMLResult><Status>SUCCESS</Status></XMLResult>";
    }

    /** The membership's work location: its WORKLOCATION entry (cst_ixo_key the membership's) made or moved to wlOrg. */
    private static void setWorkLocation(XWebServer server, Element ind, Element m, Element wlOrg) {
        Element wl = workLocation(ind, leaf(m, "ixo_key"));
        if (wl == null) {
            wl = (Element) list(ind, "WORKLOCATION").appendChild(server.data.createElement("WORKLOCATION"));
            String[][] fields = {{"cst_key", leaf(ind, "cst_key")}, {"org_cst_key", ""}, {"ixo_key", UUID.randomUUID().toString()},
                    {"OrganizationName", ""}, {"Role", ""}, {"StartDate", leaf(m, "StartDate")}, {"ixo_primary_work_location_flag_ext", "1"},
                    {"cst_ixo_key", leaf(m, "ixo_key")}, {"EndDate", ""}, {"OrganizationType", ""}, {"Title", ""},
                    {"ixo_subject_ext", ""}, {"ixo_hire_date_ext", ""}};
            for (String[] field : fields) set(wl, field[0], field[1]);
        }
        set(wl, "org_cst_key", leaf(wlOrg, "cst_key"));
        set(wl, "OrganizationName", leaf(wlOrg, "OrganizationName"));
        set(wl, "OrganizationType", leaf(wlOrg, "OrganizationType"));
    }

    /** GetFacadeObject IndividualAffiliation: the membership or work location of the key. */
    private static String affiliation(XWebServer server, String key) throws XWebServer.Fault {
        for (Element ind : individuals(server)) {
            for (Element m : children(child(ind, "LMRMembership"), "LMRMembership")) {
                if (!leaf(m, "ixo_key").equals(key)) continue;
                Element wl = workLocation(ind, key);
                return object(key, leaf(m, "Role"), leaf(ind, "cst_key"), leaf(m, "LocalOrgKey"), leaf(m, "StartDate"),
                        wl == null ? "" : leaf(wl, "ixo_key"), leaf(m, "ixo_employer_ixo_key_ext"));
            }
            for (Element wl : children(child(ind, "WORKLOCATION"), "WORKLOCATION")) {
                if (leaf(wl, "ixo_key").equals(key)) return object(key, leaf(wl, "Role"), leaf(ind, "cst_key"),
                        leaf(wl, "org_cst_key"), leaf(wl, "StartDate"), "", "");
            }
        }
        throw new XWebServer.Fault("No IndividualAffiliation " + key);
    }

    private static String object(String key, String role, String cstKey, String orgKey, String start, String wlKey, String empKey) {
        return "<IndividualAffiliationObjects><IndividualAffiliationObject>" + field("ixo_key", key) + field("ixo_rlt_code", role)
                + field("ixo_ind_cst_key", cstKey) + field("ixo_org_cst_key", orgKey) + field("ixo_start_date", start)
                + field("ixo_work_location_ixo_key_ext", wlKey) + field("ixo_employer_ixo_key_ext", empKey)
                + field("cst_key", cstKey) + "</IndividualAffiliationObject></IndividualAffiliationObjects>";
    }

    // ---- leadership roles and card requests ----

    /** InsertFacadeObject mb_committee_x_customer: the member's new CommitteeParticipation, and the committee's member. */
    private String addRole(XWebServer server, Element body, Element sent) throws XWebServer.Fault {
        Element ind = member(server, text(sent, "cmc_cst_key"));
        Element cmt = null;
        for (Element c : children(child(server.data.getDocumentElement(), "committees"), "committee")) {
            if (leaf(c, "CmtKey").equals(text(sent, "cmc_cmt_key"))) cmt = c;
        }
        Element role = committeeRole(server, text(sent, "cmc_cmt_key"));
        if (cmt == null || role == null) throw new XWebServer.Fault("No committee " + text(sent, "cmc_cmt_key"));
        String position = "";
        for (Element cop : children(role, "CommitteePosition")) {
            if (leaf(cop, "cop_key").equals(text(sent, "cmc_cop_key"))) position = leaf(cop, "cpo_code");
        }
        Element cp = add(list(ind, "CommitteeParticipation"), "CommitteeParticipation", "cmc_key");
        String[][] fields = {{"cmc_cst_key", leaf(ind, "cst_key")}, {"CommitteeCode", leaf(role, "CommitteeCode")},
                {"CommitteeName", leaf(cmt, "CommitteeName")}, {"CommitteePosition", position},
                {"CommitteeStartDate", iso(text(sent, "cmc_start_date"))}, {"PositionLevel", text(sent, "cmc_position_level_ext")},
                {"CommitteeEndDate", ""}, {"LocalOrgKey", leaf(cmt, "LocalOrgKey")}};
        for (String[] field : fields) set(cp, field[0], field[1]);
        Element member = (Element) cmt.appendChild(server.data.createElement("member"));
        set(member, "cst_key", leaf(ind, "cst_key"));
        set(member, "Position", position);
        set(sent, "cmc_key", leaf(cp, "cmc_key"));
        return inner(child(body, "oNode"));
    }

    /** UpdateFacadeObject mb_committee_x_customer (cmc_key, cmc_end_date): the role ended; no longer a committee member. */
    private String endRole(XWebServer server, Element body, Element sent) throws XWebServer.Fault {
        Element ind = member(server, text(sent, "cmc_cst_key"));
        for (Element cp : children(child(ind, "CommitteeParticipation"), "CommitteeParticipation")) {
            if (!leaf(cp, "cmc_key").equals(text(sent, "cmc_key"))) continue;
            set(cp, "CommitteeEndDate", iso(text(sent, "cmc_end_date")));
            for (Element cmt : children(child(server.data.getDocumentElement(), "committees"), "committee")) {
                if (!leaf(cmt, "CommitteeName").equals(leaf(cp, "CommitteeName"))) continue;
                for (Element member : children(cmt, "member")) {
                    if (leaf(member, "cst_key").equals(leaf(ind, "cst_key")) && leaf(member, "Position").equals(leaf(cp, "CommitteePosition")))
                        cmt.removeChild(member);
                }
            }
            return inner(child(body, "oNode"));
        }
        throw new XWebServer.Fault("No mb_committee_x_customer " + text(sent, "cmc_key"));
    }

    /** InsertFacadeObject ContactRequest: a MEMBERSHIPCARD row of the member, dated today. */
    private String addCardRequest(XWebServer server, Element body, Element sent) throws XWebServer.Fault {
        Element card = add(list(member(server, text(sent, "cor_cst_key")), "MEMBERSHIPCARDS"), "MEMBERSHIPCARD", "cor_key");
        String[][] fields = {{"cor_add_date", new SimpleDateFormat("MM/dd/yyyy").format(new Date())}, {"Activity", text(sent, "cor_rat_code")},
                {"Reason", text(sent, "cor_crr_code")}, {"Priority", text(sent, "cor_crp_code")}, {"Status", text(sent, "cor_crs_code")}};
        for (String[] field : fields) set(card, field[0], field[1]);
        set(sent, "cor_key", leaf(card, "cor_key"));
        return inner(child(body, "oNode"));
    }

    // ---- the stored records ----

    private static List<Element> individuals(XWebServer server) {
        return children(child(server.data.getDocumentElement(), "individuals"), "individual");
    }

    private static Element membership(XWebServer server, String ixoKey) throws XWebServer.Fault {
        for (Element ind : individuals(server)) {
            for (Element m : children(child(ind, "LMRMembership"), "LMRMembership")) if (leaf(m, "ixo_key").equalsIgnoreCase(ixoKey)) return m;
        }
        throw new XWebServer.Fault("No LMR membership " + ixoKey);
    }

    /** The member's work location of the membership (its cst_ixo_key), null when there is none. */
    private static Element workLocation(Element ind, String ixoKey) {
        for (Element wl : children(child(ind, "WORKLOCATION"), "WORKLOCATION")) if (leaf(wl, "cst_ixo_key").equals(ixoKey)) return wl;
        return null;
    }

    private static Element reportLocal(XWebServer server, String localKey) {
        for (Element r : server.all("reportlocal")) if (leaf(r, "LocalKey").equals(localKey)) return r;
        return null;
    }

    private static Element committeeRole(XWebServer server, String cmtKey) {
        for (Element r : children(child(server.data.getDocumentElement(), "committeeroles"), "committeerole")) {
            if (leaf(r, "CmtKey").equals(cmtKey)) return r;
        }
        return null;
    }

    /** The category (CategoryCombine of the lookup data) whose CTA key is this one, "" for none. */
    private static String category(XWebServer server, String ctaKey) {
        for (Element c : server.all("CategoryCombine")) {
            if (!ctaKey.isEmpty() && leaf(c, "CTA_Key").equalsIgnoreCase(ctaKey)) return leaf(c, "Category");
        }
        return "";
    }

}
