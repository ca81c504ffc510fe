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

/** The briefcase (J12): download profiles, open them offline, filter, go back online, delete. */
public class BriefcaseTest extends AppTest {

    /** Ticks the first row after the list's Download (Delete in the briefcase) button and clicks the bottom button. */
    static void tickFirstAndConfirm(MemberList list) {
        view(list, R.id.downloadButton).performClick();
        ListView lv = view(list, R.id.lvMember);
        await(() -> lv.getChildAt(0).findViewById(R.id.checkBox1).isShown());
        lv.getChildAt(0).findViewById(R.id.checkBox1).performClick();
        view(list, R.id.downloadProfile).performClick();
    }

    static void clickFirst(MemberList list) {
        ListView lv = view(list, R.id.lvMember);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
    }

    /**
     * From the main screen: downloads Maria Garcia from a search (profile and photo saved), then her profile's own
     * download, then Offline: returns the briefcase list that opens.
     */
    static MemberList briefcaseWithMaria(MainActivity main) {
        MemberList list = MemberSearchTest.results(main, "maria", "garcia");
        tickFirstAndConfirm(list);
        MemberList result = next(list, MemberList.class); // it restarts itself after the download
        File saved = new File(result.getFilesDir(), "offline_data/IND-1001");
        await(() -> new File(saved, "img_IND-1001.jpeg").exists() && new File(saved, "IND-1001ObjFile").exists());

        clickFirst(result);
        MemberProfile online = next(result, MemberProfile.class);
        await(() -> "MARIA GARCIA".equals(text(online, R.id.txtPersonName)));
        view(online, R.id.btnDownLoadProfile).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "Profile downloaded successfully...".equals(ShadowToast.getTextOfLatestToast()));
        view(online, R.id.btnOffline).performClick();
        shadowOf(result).receiveResult(online.getIntent(), shadowOf(online).getResultCode(), null);
        return next(result, MemberList.class);
    }

    @Test
    public void downloadOpenOfflineFilterGoOnlineAndDelete() {
        MainActivity main = login("statestaff", "State2026");
        MemberList briefcase = briefcaseWithMaria(main);
        File saved = new File(briefcase.getFilesDir(), "offline_data/IND-1001");
        assertEquals("Briefcase", text(briefcase, R.id.txtHeaderName));
        ((EditText) view(briefcase, R.id.search_member)).setText("x");
        assertEquals("", names(briefcase));
        ((EditText) view(briefcase, R.id.search_member)).setText("GAR");
        assertEquals("Maria", names(briefcase));
        clickFirst(briefcase);
        assertEquals("MARIA GARCIA", text(next(briefcase, MemberProfile.class), R.id.txtPersonName)); // from the saved file

        view(briefcase, R.id.btnOnline).performClick();
        assertTrue(briefcase.isFinishing() && ((ApplicattionStaffCaddie) main.getApplication()).isOnlineFlag());

        view(main, R.id.rlMyBriefcase).performClick();
        MemberList tile = next(main, MemberList.class);
        assertEquals("Briefcase", text(tile, R.id.txtHeaderName));
        tickFirstAndConfirm(tile);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> names(tile).isEmpty());
        assertFalse(saved.exists());
    }
}
