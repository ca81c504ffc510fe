/*
 * Follows the follow-up notes report from its tile through a local's chart, the per-type summary,
 * the per-work-location summary and the member list, ending in a PDF in the external cache
 * directory. The second test adds a note as another user and checks that it is counted in its own
 * local's report. Helpers for opening the report, picking a local, touching the chart and reading
 * the PDF come from the counts report and notes tests.
 */
package com.valdatix.ctastaffpedia;

import static com.valdatix.ctastaffpedia.CountsReportTest.pdfText;
import static com.valdatix.ctastaffpedia.CountsReportTest.pick;
import static com.valdatix.ctastaffpedia.CountsReportTest.report;
import static com.valdatix.ctastaffpedia.CountsReportTest.touch;
import static com.valdatix.ctastaffpedia.CountsReportTest.viewed;
import static com.valdatix.ctastaffpedia.NotesTest.openSection;
import static com.valdatix.ctastaffpedia.NotesTest.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The follow-up notes report: a local's notes to follow up, by type and work location, down to the members and a PDF. */
public class FollowUpReportTest extends AppTest {

    @Test
    public void aLocalsNotesToFollowUpGoByTypeAndWorkLocationToTheMembersAndAPdf() throws IOException {
        CTA_Reports_Related_Local_List locals = report(login("statestaff", "State2026"), R.id.rlFollowUpNote, CTA_Reports_Related_Local_List.class);
        pick(locals, "San Juan Teachers Association");
        view(locals, R.id.btnGetChart).performClick();
        NotesFollowUpReportActivity chart = next(locals, NotesFollowUpReportActivity.class);
        // Touching the chart is what opens the type summary that next() picks up below.
        touch(chart);
        // The one slice is a single Site Visit note out of the two follow-up notes listed next: 1
        // of 2 gives 1 (50%).
        assertEquals("NotesFollowUpReportActivity: [Follow Up Notes Report] [San Juan Teachers Association] [Follow Up Notes] "
                + "[Site Visit - ] [1 (50%)]", screen(chart));

        NoteFollowUpSummeryActivity types = next(chart, NoteFollowUpSummeryActivity.class);
        assertEquals("NoteFollowUpSummeryActivity: [Follow Up Notes Report] [San Juan Teachers Association] [NOTE TYPE] [COUNT] "
                + "[TOTAL FOLLOW UP NOTES] [2] [PHONE CALL] [1] [SITE VISIT] [1]", screen(types));
        // A type row narrows the report to that type's notes by work location, and a location row
        // then narrows it to its members.
        clickText(view(types, R.id.llSummeryContainer), "SITE VISIT");
        NoteFollowUpWorkLocationActivity places = next(types, NoteFollowUpWorkLocationActivity.class);
        assertEquals("NoteFollowUpWorkLocationActivity: [Follow Up Notes Report] [NOTES : Site Visit] [WORK LOCATION] [COUNT] "
                + "[TOTAL FOLLOW UP NOTES] [1] [Bella Vista High School] [1]", screen(places));
        clickText(view(places, R.id.llSummeryContainer), "Bella Vista High School");
        NoteFollowUpMemberList members = next(places, NoteFollowUpMemberList.class);
        assertEquals("NoteFollowUpMemberList: [Follow Up Notes Report] [PDF] [Mary Gallo] [ACTIVE MEMBER]", screen(members));
        view(members, R.id.imgAddInd).performClick();
        // The PDF is offered through the app's file provider as a content URI under its
        // external_cache path, not as a file path.
        assertEquals("content://com.valdatix.ctastaffpedia.provider/external_cache/CTANotesFolloUpReports.pdf", viewed(members));
        String pdf = pdfText(new File(members.getExternalCacheDir(), "CTANotesFolloUpReports.pdf"));
        assertTrue(pdf, pdf.contains("Follow Up Notes Report\nSAM RIVERA"));
        // Only the start of the phone number is matched, so the rest of the number can vary.
        assertTrue(pdf, pdf.contains(" Mary Gallo ACTIVE Bella Vista High School (916) 555-"));
    }

    @Test
    public void aNewNoteToFollowUpShowsInItsLocalsReport() {
        MainActivity main = login("localpres", "Local2026");
        MemberProfile mark = MemberProfileTest.openProfile(main, "mark", "garner");
        openSection(mark, "MARK GARNER", "Note").findViewById(R.id.butAddSectionContent).performClick();
        AddNoteTrackingActivity add = next(mark, AddNoteTrackingActivity.class); // to follow up, as it starts
        Spinner type = view(add, R.id.spnNoteType);
        // The spinners fill after the screen starts, so selecting before the adapter is set would
        // leave nothing to pick.
        await(() -> type.getAdapter() != null);
        // Position 2 of the note types is the one the report below counts as MEMBERSHIP STATUS.
        select(type, 2);
        select(view(add, R.id.spnNoteSubject), 1);
        select(view(add, R.id.spnNoteReason), 1);
        view(add, R.id.btnAddNote).performClick();
        // Waiting for the success toast makes sure the note is saved before the report is fetched.
        await(() -> "Note added successfully...".equals(ShadowToast.getTextOfLatestToast()));

        CTA_Reports_Related_Local_List locals = report(main, R.id.rlFollowUpNote, CTA_Reports_Related_Local_List.class);
        pick(locals, "Sacramento City Teachers Association");
        view(locals, R.id.btnGetChart).performClick();
        NotesFollowUpReportActivity chart = next(locals, NotesFollowUpReportActivity.class);
        touch(chart);
        NoteFollowUpSummeryActivity types = next(chart, NoteFollowUpSummeryActivity.class);
        // The other local's report counts only this new note, so its total is 1.
        assertEquals("NoteFollowUpSummeryActivity: [Follow Up Notes Report] [Sacramento City Teachers Association] [NOTE TYPE] [COUNT] "
                + "[TOTAL FOLLOW UP NOTES] [1] [MEMBERSHIP STATUS] [1]", screen(types));
    }
}
