/*
 * Drives the app under Robolectric through the offline briefcase and asserts on the screens and on
 * the files it saves. One test bulk-downloads a search result, waits for the member's folder to
 * hold both the photo and the data file, then filters and opens the saved copy and deletes it. The
 * other test downloads from the profile screen, goes to the offline list, then back online. The
 * static helpers each perform one shared step and are reused by other test classes. Every
 * asynchronous step is awaited before anything is asserted.
 */
package com.valdatix.ctastaffpedia;

import static com.valdatix.ctastaffpedia.MemberSearchTest.names;
import static com.valdatix.ctastaffpedia.MemberSearchTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The briefcase: download profiles, in bulk or one profile, open them offline, filter, go back online, delete. */
public class BriefcaseTest extends AppTest {

    /** Ticks the first row after the list's Download (Delete in the briefcase) button and clicks the bottom button. */
    static void tickFirstAndConfirm(MemberList list) {
        view(list, R.id.downloadButton).performClick();
        ListView lv = view(list, R.id.lvMember);
        // The boxes only show once the Download click has switched the rows into selection mode,
        // so clicking any earlier would reach a hidden box.
        await(() -> lv.getChildAt(0).findViewById(R.id.checkBox1).isShown());
        lv.getChildAt(0).findViewById(R.id.checkBox1).performClick();
        view(list, R.id.downloadProfile).performClick();
    }

    /**
     * Reports position 0 and id 0 to the item-click listener; it needs at least one row, or
     * getChildAt returns null.
     */
    static void clickFirst(MemberList list) {
        ListView lv = view(list, R.id.lvMember);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
    }

    /** From the main screen: Maria Garcia's profile's own download, then its Offline: returns the briefcase that opens. */
    static MemberList briefcaseWithMaria(MainActivity main) {
        MemberList result = MemberSearchTest.results(main, "maria", "garcia");
        clickFirst(result);
        MemberProfile online = next(result, MemberProfile.class);
        await(() -> "MARIA GARCIA".equals(text(online, R.id.txtPersonName)));
        view(online, R.id.btnDownLoadProfile).performClick();
        // The download asks for confirmation first, and only its positive button starts it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "Profile downloaded successfully...".equals(ShadowToast.getTextOfLatestToast()));
        view(online, R.id.btnOffline).performClick();
        // Robolectric does not pass the finished profile's result back by itself, so the profile's
        // intent and result code are handed to the list, which then opens the briefcase.
        shadowOf(result).receiveResult(online.getIntent(), shadowOf(online).getResultCode(), null);
        return next(result, MemberList.class);
    }

    /**
     * The tile's header tells the briefcase apart from an ordinary result list.
     */
    static MemberList myBriefcase(MainActivity main) {
        view(main, R.id.rlMyBriefcase).performClick();
        MemberList tile = next(main, MemberList.class);
        assertEquals("Briefcase", text(tile, R.id.txtHeaderName));
        return tile;
    }

    @Test
    public void bulkDownloadThenMyBriefcaseOpensFiltersAndDeletes() {
        MainActivity main = login("statestaff", "State2026");
        MemberList list = MemberSearchTest.results(main, "maria", "garcia");
        tickFirstAndConfirm(list);
        // The saved folder is named after the member's id, and the data file and photo inside it
        // carry the same id.
        File saved = new File(next(list, MemberList.class).getFilesDir(), "offline_data/IND-1001"); // it restarts itself
        await(() -> new File(saved, "img_IND-1001.jpeg").exists() && new File(saved, "IND-1001ObjFile").exists());

        MemberList briefcase = myBriefcase(main);
        ((EditText) view(briefcase, R.id.search_member)).setText("x");
        assertEquals("", names(briefcase));
        ((EditText) view(briefcase, R.id.search_member)).setText("GAR");
        assertEquals("Maria", names(briefcase));
        clickFirst(briefcase);
        assertEquals("MARIA GARCIA", text(next(briefcase, MemberProfile.class), R.id.txtPersonName)); // from the saved file

        tickFirstAndConfirm(briefcase);
        // In the briefcase the bottom button deletes, and nothing is removed until its dialog is
        // confirmed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> names(briefcase).isEmpty());
        assertFalse(saved.exists());
        view(main, R.id.rlMyBriefcase).performClick();
        // With nothing saved, the tile shows this toast instead of opening a list.
        assertEquals("No profile Downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileDownloadThenOfflineGoOnlineAndMyBriefcase() {
        MainActivity main = login("statestaff", "State2026");
        MemberList briefcase = briefcaseWithMaria(main);
        assertEquals("Maria", names(briefcase));
        // The list can appear before the photo is written, so the test waits for a non-empty file.
        await(() -> new File(main.getFilesDir(), "offline_data/IND-1001/img_IND-1001.jpeg").length() > 0); // the photo too
        view(briefcase, R.id.btnOnline).performClick();
        // Going online finishes the briefcase and sets the flag on the application object, which
        // outlives the activity.
        assertTrue(briefcase.isFinishing() && ((ApplicattionStaffCaddie) main.getApplication()).isOnlineFlag());
        assertEquals("Maria", names(myBriefcase(main)));
    }
}
