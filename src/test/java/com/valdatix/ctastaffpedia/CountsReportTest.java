/*
 * Checks the counts report from the Reports menu for a local user, a work-location user, a state
 * user, and a request with no local picked. The helpers open a report tile, pick a local in the
 * dialog the local list shows, touch the chart, read the PDF viewer's intent and file, and wait
 * for an alert. screen() turns a whole screen into its visible texts, so one assertion checks a
 * chart or a table. Each test walks down from chart to table to members and profile, taking every
 * screen with next() from the one before, so the order of steps matters.
 */
package com.valdatix.ctastaffpedia;

import static com.valdatix.ctastaffpedia.MemberSearchTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The counts report: active members and non-members of a local or the state, down to the members and a PDF. */
public class CountsReportTest extends AppTest {

    /** The screen a tile of the Reports screen opens. */
    static <T extends Activity> T report(MainActivity main, int tile, Class<T> screen) {
        // Reports and then a tile start two activities in turn. The tile decides which class
        // opens, and the caller passes that class in.
        view(main, R.id.rlReport).performClick();
        CTA_Report_Menu_List_Activity menu = next(main, CTA_Report_Menu_List_Activity.class);
        view(menu, tile).performClick();
        return next(menu, screen);
    }

    /** Picks the local of that name in the list the report screen shows when it opens. */
    static void pick(CTA_Reports_Related_Local_List screen, String name) {
        // The local list arrives in the background, so the test waits until the latest dialog is
        // the one that holds it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.localList) != null);
        ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.localList);
        ListAdapter adapter = lv.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The adapter builds each row again only to read its local name. The row whose name
            // matches is clicked through the list, with its index as both position and id.
            View row = adapter.getView(i, null, lv);
            TextView local = row.findViewById(R.id.txtAddressType);
            if (local != null && name.contentEquals(local.getText())) lv.performItemClick(row, i, i);
        }
    }

    /** Touches the chart below its middle, where the bars and a slice of the pie are, and clicks it. */
    static void touch(Activity a) {
        ViewGroup chart = view(a, R.id.chart);
        // The chart view is added and laid out later, so the test waits until its first child has
        // a height.
        await(() -> chart.getChildCount() > 0 && chart.getChildAt(0).getHeight() > 0);
        View g = chart.getChildAt(0);
        // The touch lands at the centre, moved down by 0.3 of the shorter side. For a 400 x 600
        // chart the touch is at (200, 300 + 120) = (200, 420); the click that follows acts on the
        // part under that point.
        g.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, g.getWidth() / 2f,
                g.getHeight() / 2f + Math.min(g.getWidth(), g.getHeight()) * 0.3f, 0));
        g.performClick();
    }

    /** The PDF viewer the activity started: the content address of the PDF it shows. */
    static String viewed(Activity a) {
        Intent view = shadowOf(a).getNextStartedActivity();
        // The viewer is started with ACTION_VIEW and the PDF type, and its data is the content URI
        // the app shares.
        assertEquals(Intent.ACTION_VIEW + " application/pdf", view.getAction() + " " + view.getType());
        return view.getData().toString();
    }

    static String pdfText(File pdf) throws IOException {
        // Only the first page is read, which holds every line the tests look for.
        return PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
    }

    /** The alert shown last, once it shows that message. */
    static AlertDialog alert(String message) {
        // Waiting for the exact message makes sure the alert returned is the one with that text,
        // not one shown before it.
        await(() -> message.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aLocalsCountsGoDownToItsMembersTheirProfilesAndAPdf() throws IOException {
        CTA_Reports_Related_Local_List locals = report(login("localpres", "Local2026"), R.id.rlCounts, CTA_Reports_Related_Local_List.class);
        // The picked local decides the counts the chart shows.
        pick(locals, "Sacramento City Teachers Association");
        view(locals, R.id.btnGetChart).performClick();
        CTA_Counts_Report_Activity chart = next(locals, CTA_Counts_Report_Activity.class);
        touch(chart);
        // Two individuals split 1 and 1, so each bar shows its count and its share of the total: 1
        // of 2 is 50%.
        assertEquals("CTA_Counts_Report_Activity: [Counts Report] [Sacramento City Teachers Association] [TOTAL INDIVIDUALS : 2] "
                + "[Tap a bar to see the member list.] [ACTIVE MEMBER] [1 (50%)] [NON-MEMBER] [1 (50%)]", screen(chart));

        // Touching a bar starts the work-location table of the counts.
        CTACountReprtDetailListActivity table = next(chart, CTACountReprtDetailListActivity.class);
        assertEquals("CTACountReprtDetailListActivity: [Counts Report] [Tap a count to see the member list.] [Work Location Name] "
                + "[Active] [Non-Members] [Total] [ TOTAL ] [1] [1] [2] [NO WORK LOCATION] [0] [1] [1] [McKinley Elementary] [1] [0] [1]",
                screen(table));
        ((ViewGroup) view(table, R.id.llDetailContainer)).getChildAt(2).findViewById(R.id.txtTotal).performClick();
        // The Total count clicked on the table opens a list of both individuals, each with their
        // status.
        CTACountReportMemList members = next(table, CTACountReportMemList.class);
        assertEquals("CTACountReportMemList: [Counts Reports] [PDF] [Maria Garcia] [ACTIVE MEMBER] [Mark Garner] [NON-MEMBER]", screen(members));
        ListView lv = view(members, R.id.lvMember);
        // Row 1 is the second individual; their profile loads in the background, so the test waits
        // for the name.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        MemberProfile mark = next(members, MemberProfile.class);
        await(() -> "MARK GARNER".equals(text(mark, R.id.txtPersonName)));

        // The PDF button needs the storage read permission, so it is granted before the click.
        shadowOf(members.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        view(members, R.id.imgAddInd).performClick();
        // The PDF is written to the files folder and shared through a content URI; the text checks
        // read the same file.
        assertEquals("content://com.valdatix.ctastaffpedia.provider_paths/files/CTACountsReports.pdf", viewed(members));
        String pdf = pdfText(new File(members.getFilesDir(), "CTACountsReports.pdf"));
        // The heading puts the local's name above the report title.
        assertTrue(pdf, pdf.contains("Sacramento City Teachers Association\nCounts Report"));
        assertTrue(pdf, pdf.contains("2001002 Garner Mark Non Member (916) 555-0152 mgarner@mail.test mgarner@mail.test Agency Fee Payer"));
        assertTrue(pdf, pdf.contains("2001001 Garcia Maria Active Member McKinley Elementary (916) 555-0141 mgarcia@mail.test mgarcia@mail.test"));
    }

    /** A Work Location user picks their local and gets the members of their work location. */
    @Test
    public void aWorkLocationUsersCountsAreThoseOfTheirWorkLocation() {
        // A work-location user's counts hold only their work location: one active member, 100%,
        // and no non-member bar at all.
        CTA_Reports_Related_Local_List locals = report(login("siterep", "Site2026"), R.id.rlCounts, CTA_Reports_Related_Local_List.class);
        pick(locals, "Sacramento City Teachers Association");
        view(locals, R.id.btnGetChart).performClick();
        CTA_Counts_Report_Activity chart = next(locals, CTA_Counts_Report_Activity.class);
        touch(chart);
        assertEquals("CTA_Counts_Report_Activity: [Counts Report] [Sacramento City Teachers Association] [TOTAL INDIVIDUALS : 1] "
                + "[Tap a bar to see the member list.] [ACTIVE MEMBER] [1 (100%)]", screen(chart));
        CTACountReprtDetailListActivity table = next(chart, CTACountReprtDetailListActivity.class);
        assertEquals("CTACountReprtDetailListActivity: [Counts Report] [Tap a count to see the member list.] [Work Location Name] "
                + "[Active] [Non-Members] [Total] [ TOTAL ] [1] [0] [1] [McKinley Elementary] [1] [0] [1]", screen(table));
    }

    @Test
    public void statewideCountsGoByRegionAndLocalToTheLocalsWorkLocations() {
        // A state user gets a scope screen first, and Statewide needs no picked local.
        NewSurveyStatewideMenuActivity scope = report(login("statestaff", "State2026"), R.id.rlCounts, NewSurveyStatewideMenuActivity.class);
        view(scope, R.id.rlStatewide).performClick();
        CTA_Counts_Report_Activity chart = next(scope, CTA_Counts_Report_Activity.class);
        touch(chart);
        // Three individuals split 2 and 1 give 2/3 = 66.7%, shown as 67%, and 1/3 = 33.3%, shown
        // as 33%.
        assertEquals("CTA_Counts_Report_Activity: [Counts Report] [Statewide] [TOTAL INDIVIDUALS : 3] [Tap a bar to see the member list.] "
                + "[ACTIVE MEMBER] [2 (67%)] [NON-MEMBERS] [1 (33%)]", screen(chart));

        // Statewide counts go down by region, then local, then the local's work locations;
        // clickText opens a row by its name.
        CTASurveyCountStatewideRegionList regions = next(chart, CTASurveyCountStatewideRegionList.class);
        assertEquals("CTASurveyCountStatewideRegionList: [Counts Report] [Tap a count to see the member list.] [Region Name] [Active] "
                + "[Non-Members] [Total] [ TOTAL ] [2] [1] [3] [Region II] [2] [1] [3]", screen(regions));
        clickText(view(regions, R.id.llDetailContainer), "Region II");
        CTASurveyCountLocalDetailList locals = next(regions, CTASurveyCountLocalDetailList.class);
        assertEquals("CTASurveyCountLocalDetailList: [Counts Report] [Tap a count to see the member list.] [Local Name] [Active] "
                + "[Non-Members] [Total] [ TOTAL ] [2] [1] [3] [Sacramento City Teachers Association] [1] [1] [2] "
                + "[San Juan Teachers Association] [1] [0] [1]", screen(locals));
        clickText(view(locals, R.id.llDetailContainer), "San Juan Teachers Association");
        CTACountReprtDetailListActivity table = next(locals, CTACountReprtDetailListActivity.class);
        // The last table is filled in the background, so the test waits until the screen ends with
        // the expected row rather than asserting at once.
        await(() -> screen(table).endsWith("[Bella Vista High School] [1] [0] [1]"));
    }

    @Test
    public void withoutAPickedLocalThereIsNoReport() {
        CTA_Reports_Related_Local_List locals = report(login("localpres", "Local2026"), R.id.rlCounts, CTA_Reports_Related_Local_List.class);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.localList) != null);
        // Dismissing the local dialog leaves no local picked. Get Chart still opens the chart
        // screen, which shows the no-data alert and finishes after OK.
        ShadowDialog.getLatestDialog().dismiss();
        view(locals, R.id.btnGetChart).performClick();
        CTA_Counts_Report_Activity chart = next(locals, CTA_Counts_Report_Activity.class);
        alert("No Report Data Found for the selection.").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(chart::isFinishing);
    }
}
