/*
 * The xWeb stand-in's notes and 2021-22 engagement surveys (see XWebServer.java; records in notes-surveys.xml).
 * Notes (facade object Notes, from AddNoteTrackingActivity, AddNote and the offline sync) are kept in the member's
 * profile, individual/Notes/Note in the fields client_avo_load_individual_profile answers, plus not_cst_key and
 * not_subject; FollowUp is the note's not_priority ("1" = follow up). The descriptions come from the note-tracking
 * picklists (client_AVO_Get_notes_setup, served as notes-surveys.xml holds it). The activity-log row of a new note
 * (CTAMobileActivityLog, table co_note) gives the note its AddUser; the row itself is stored as any other object.
 * Survey answers (ClientCTASurveyK122019, ClientCTASurveyHigherEd2019, ClientCTASurveyESP2019) are kept under
 * <store name="{object}"> with their key field (q08_key, q09_key, q10_key) and set the member's QAFlag2019 to YES;
 * client_AVO_get_CTA_survey_k12_2019 / _higherEd_2019 / _ESP_2019 answer the member's last one.
 */
package xweb;

import static xweb.XWebServer.all;
import static xweb.XWebServer.child;
import static xweb.XWebServer.children;
import static xweb.XWebServer.inner;
import static xweb.XWebServer.member;
import static xweb.XWebServer.parameters;
import static xweb.XWebServer.text;
import static xweb.XWebServer.xml;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.w3c.dom.Element;

class NotesSurveys implements XWebServer.Area {

    /** Each survey: its facade object, field prefix, display method and the record element the display reads. */
    private static final String[][] SURVEYS = {
            {"ClientCTASurveyK122019", "q08", "client_AVO_get_CTA_survey_k12_2019", "Survey2019"},
            {"ClientCTASurveyHigherEd2019", "q09", "client_AVO_get_CTA_survey_higherEd_2019", "CCASurvey2019"},
            {"ClientCTASurveyESP2019", "q10", "client_AVO_get_CTA_survey_ESP_2019", "ESPSurvey2019"}};

    @Override
    public String answer(XWebServer server, String op, Element body) throws XWebServer.Fault {
        String object = text(body, "szObjectName");
        switch (op.toLowerCase(Locale.ROOT)) {
            case "insertfacadeobject":
                if (object.equalsIgnoreCase("Notes")) return insertNote(server, first(body, "NotesObject"));
                if (object.equalsIgnoreCase("CTAMobileActivityLog")) noteLogged(server, first(body, "CTAMobileActivityLogObject"));
                for (String[] survey : SURVEYS) {
                    if (survey[0].equalsIgnoreCase(object)) return insertSurvey(server, survey, first(body, survey[0] + "Object"));
                }
                return null;
            case "updatefacadeobject":
                return object.equalsIgnoreCase("Notes") ? updateNote(server, text(body, "szObjectKey"), first(body, "NotesObject")) : null;
            case "executemethod":
                for (String[] survey : SURVEYS) {
                    if (survey[2].equalsIgnoreCase(text(body, "methodName"))) return survey(server, survey, parameters(body).get("cstkey"));
                }
                return null;
            default:
                return null;
        }
    }

    // ---- notes ----

    private String insertNote(XWebServer server, Element o) throws XWebServer.Fault {
        Element ind = member(server, text(o, "not_cst_key"));
        Element notes = child(ind, "Notes");
        if (notes == null) notes = set(ind, "Notes", null);
        Element note = set(notes, "Note", null);
        String key = UUID.randomUUID().toString();
        set(note, "CustNote", text(o, "not_note"));
        set(note, "not_key", key);
        set(note, "AddDate", new SimpleDateFormat("MM/dd/yyyy").format(new Date()));
        set(note, "AddUser", "");
        Element type = pick(server.all("NOTETYPE"), "n01_key", text(o, "not_n01_key_ext"));
        Element subject = pick(all(type, "SUBJECT"), "n02_key", text(o, "not_n02_key_ext"));
        Element reason = pick(all(subject, "REASON"), "n03_key", text(o, "not_n03_key_ext"));
        describe(note, type, "n01_key", "n01_type_description");
        describe(note, subject, "n02_key", "n02_subject_description");
        describe(note, reason, "n03_key", "n03_reason_description");
        describe(note, pick(all(reason, "RESULT"), "n04_key", text(o, "not_n04_key_ext")), "n04_key", "n04_result_description");
        set(note, "not_change_user", "");
        set(note, "not_change_date", "");
        set(note, "FollowUp", text(o, "not_priority"));
        set(note, "not_security", "");
        set(note, "ConversationDate", text(o, "not_conversation_date_ext"));
        set(note, "not_cst_key", text(o, "not_cst_key"));
        set(note, "not_subject", text(o, "not_subject"));
        return "<NotesObjects><NotesObject><not_key>" + key + "</not_key>" + inner(o) + "</NotesObject></NotesObjects>";
    }

    /** Changes the fields the update sends: the note text, subject, follow-up flag and result. */
    private String updateNote(XWebServer server, String key, Element o) throws XWebServer.Fault {
        Element note = null;
        for (Element ind : children(child(server.data.getDocumentElement(), "individuals"), "individual")) {
            for (Element n : children(child(ind, "Notes"), "Note")) {
                if (text(n, "not_key").equalsIgnoreCase(key)) note = n;
            }
        }
        if (note == null || o == null) throw new XWebServer.Fault("No note " + key);
        if (child(o, "not_note") != null) set(note, "CustNote", text(o, "not_note"));
        if (child(o, "not_priority") != null) set(note, "FollowUp", text(o, "not_priority"));
        if (child(o, "not_subject") != null) set(note, "not_subject", text(o, "not_subject"));
        if (child(o, "not_n04_key_ext") != null)
            describe(note, pick(server.all("RESULT"), "n04_key", text(o, "not_n04_key_ext")), "n04_key", "n04_result_description");
        set(note, "not_change_date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        return "<NotesObjects><NotesObject><not_key>" + XWebServer.esc(key) + "</not_key>" + inner(o) + "</NotesObject></NotesObjects>";
    }

    /** The activity-log row of a new note names the user who added it. */
    private void noteLogged(XWebServer server, Element log) {
        if (!"co_note".equalsIgnoreCase(text(log, "a01_table"))) return;
        for (Element note : server.all("Note")) {
            if (text(note, "not_key").equals(text(log, "a01_unique_key")) && text(note, "AddUser").isEmpty())
                set(note, "AddUser", text(log, "a01_action_user"));
        }
    }

    // ---- surveys ----

    private String insertSurvey(XWebServer server, String[] survey, Element o) throws XWebServer.Fault {
        if (o == null) throw new XWebServer.Fault("No " + survey[0] + "Object");
        Element ind = member(server, text(o, survey[1] + "_ind_cst_key"));
        Element answer = (Element) server.data.importNode(o, true);
        String key = UUID.randomUUID().toString();
        answer.setAttribute("key", key);
        answer.insertBefore(server.data.createElement(survey[1] + "_key"), answer.getFirstChild()).setTextContent(key);
        server.store(survey[0]).appendChild(answer);
        set(ind, "QAFlag2019", "YES");
        return "<" + survey[0] + "Objects>" + xml(answer) + "</" + survey[0] + "Objects>";
    }

    private String survey(XWebServer server, String[] survey, String cstKey) {
        Element last = null;
        for (Element answer : children(server.store(survey[0]), survey[0] + "Object")) {
            if (text(answer, survey[1] + "_ind_cst_key").equalsIgnoreCase(cstKey)) last = answer;
        }
        return last == null ? "<XMLResult/>" : "<XMLResult><" + survey[3] + ">" + inner(last) + "</" + survey[3] + "></XMLResult>";
    }

    // ---- helpers ----

    private static Element first(Element body, String name) {
        List<Element> found = all(body, name);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The record among these whose key field holds the key; null for none (or an empty key: "PLEASE SELECT"). */
    private static Element pick(List<Element> records, String keyField, String key) {
        for (Element r : records) {
            if (!key.isEmpty() && text(r, keyField).equalsIgnoreCase(key)) return r;
        }
        return null;
    }

    /** Copies a picklist entry's key and description into the note ("" for none). */
    private static void describe(Element note, Element entry, String keyField, String descriptionField) {
        set(note, keyField, text(entry, keyField));
        set(note, descriptionField, text(entry, descriptionField));
    }

    /** Sets the record's direct child of that name to the text (null: a new container), adding it when missing. */
    private static Element set(Element record, String name, String value) {
        Element e = value == null ? null : child(record, name);
        if (e == null) e = (Element) record.appendChild(record.getOwnerDocument().createElement(name));
        if (value != null) e.setTextContent(value);
        return e;
    }
}
