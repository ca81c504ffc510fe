/*
 * Robolectric tests for the engagement survey reports. The first follows one local from the chosen
 * local, to the chart, to a work-location table, to the member list and its exported PDF, checking
 * the text at each step. The second opens the older survey report as another user for another
 * local and checks only the chart. Helpers for choosing, opening and reading the report come from
 * CountsReportTest and MemberSearchTest.
 */
package com.valdatix.ctastaffpedia;

import static com.valdatix.ctastaffpedia.CountsReportTest.pdfText;
import static com.valdatix.ctastaffpedia.CountsReportTest.pick;
import static com.valdatix.ctastaffpedia.CountsReportTest.report;
import static com.valdatix.ctastaffpedia.CountsReportTest.touch;
import static com.valdatix.ctastaffpedia.CountsReportTest.viewed;
import static com.valdatix.ctastaffpedia.MemberSearchTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

/** The engagement survey reports: who of a local answered the survey, down to the members and a PDF. */
public class SurveyReportTest extends AppTest {

    @Test
    public void theSurveyReportOfALocalGoesDownToItsMembersAndAPdf() throws IOException {
        CTA_Reports_Related_Local_List locals = report(login("localpres", "Local2026"), R.id.rlSurevey2017, CTA_Reports_Related_Local_List.class);
        pick(locals, "Sacramento City Teachers Association");
        view(locals, R.id.btnGetChart).performClick();
        CTA_Servey_Report_Activity chart = next(locals, CTA_Servey_Report_Activity.class);
        touch(chart);
        // The two counts split the 2 new members: 1 completed and 1 to be contacted, each 1 of 2 =
        // 50%.
        assertEquals("CTA_Servey_Report_Activity: [Engagement Survey] [Sacramento City Teachers Association] [New members for the current "
                + "membership year : 2] [2021-22] [COMPLETED SURVEY - ] [1 (50%)] [TO BE CONTACTED - ] [1 (50%)]", screen(chart));

        // The detail table is reached from the chart, so the touch above must come before this.
        CTASurveyDetailListActivity table = next(chart, CTASurveyDetailListActivity.class);
        // Each row's total adds its two columns, as in TOTAL 1 + 1 = 2 and McKinley Elementary 1 +
        // 0 = 1.
        assertEquals("CTASurveyDetailListActivity: [Engagement Survey] [Work Location] [COMPLETED SURVEY] [TO BE CONTACTED] [Total] "
                + "[ TOTAL ] [1] [1] [2] [NO WORK LOCATION] [0] [1] [1] [McKinley Elementary] [1] [0] [1]", screen(table));
        ((ViewGroup) view(table, R.id.llDetailContainer)).getChildAt(1).findViewById(R.id.txtTotal).performClick();
        MemberList members = next(table, MemberList.class);
        assertEquals("Maria Mark", names(members));
        assertEquals("PDF", MemberSearchTest.text(members, R.id.txtAddInd)); // the word on its export button
        view(members, R.id.imgAddInd).performClick();
        // The export is opened for viewing through a content URI under the app's provider, not a
        // plain file path.
        assertEquals("content://com.valdatix.ctastaffpedia.provider_paths/files/CTAReports.pdf", viewed(members));
        String pdf = pdfText(new File(members.getFilesDir(), "CTAReports.pdf"));
        assertTrue(pdf, pdf.contains("Survey Report\nLEE CHEN"));
        // The extracted text shows long cells cut short, as in "(916) 555-" and "TO BE", so only
        // these prefixes are matched.
        assertTrue(pdf, pdf.contains("2001001 Maria (916) 555- mgarcia@mail.test McKinley COMPLETE"));
        assertTrue(pdf, pdf.contains("2001002 Mark (916) 555- mgarner@mail.test TO BE"));
    }

    @Test
    public void theOlderSurveysReportCountsWhoAnsweredThatSurvey() {
        CTA_Reports_Related_Local_List locals = report(login("statestaff", "State2026"), R.id.rlSurvey, CTA_Reports_Related_Local_List.class);
        pick(locals, "San Juan Teachers Association");
        view(locals, R.id.btnGetChart).performClick();
        CTA_Servey_Report_Activity chart = next(locals, CTA_Servey_Report_Activity.class);
        // The assertion waits until the chart's last count appears, since the screen read at once
        // may not yet hold it.
        await(() -> screen(chart).endsWith("[TO BE CONTACTED - ] [1 (100%)]"));
        // One new member, to be contacted, gives 1 of 1 = 100%.
        assertEquals("CTA_Servey_Report_Activity: [Survey Report] [San Juan Teachers Association] [New members for the current "
                + "membership year : 1] [2021-22] [TO BE CONTACTED - ] [1 (100%)]", screen(chart));
    }
}
