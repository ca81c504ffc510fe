package com.valdatix.ctastaffpedia;

import static com.valdatix.ctastaffpedia.MemberSearchTest.text;
import static com.valdatix.ctastaffpedia.OrganisationTest.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.briritia.util.CommitteeList;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Committees: the search (State) or my committees, the members, their profiles and e-mail, the help link. */
public class CommitteeTest extends AppTest {

    /**
     * Each committee name is followed by '|'. The adapter is set only once the list has loaded.
     */
    static String committees(CommitteeListActivity list) {
        ListView lv = view(list, R.id.lvCommittee);
        await(() -> lv.getAdapter() != null);
        StringBuilder sb = new StringBuilder();
        // getCount counts every row, not only those laid out on screen.
        for (int i = 0; i < lv.getCount(); i++) sb.append(((CommitteeList) lv.getItemAtPosition(i)).getCmt_name()).append('|');
        return sb.toString();
    }

    static CommitteeMemberList members(CommitteeListActivity list) {
        ListView lv = view(list, R.id.lvCommittee);
        // Opens the first committee and waits until its member rows have been added.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        CommitteeMemberList members = next(list, CommitteeMemberList.class);
        await(() -> ((ViewGroup) view(members, R.id.llCommitteeMemberContainer)).getChildCount() > 0);
        return members;
    }

    static Intent mail(CommitteeMemberList members) {
        // The mail buttons start a chooser, and the mail intent itself is carried inside it as
        // EXTRA_INTENT.
        return shadowOf(members).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void aStateUserFindsACommitteeAndMailsItsMembers() {
        MainActivity main = login("statestaff", "State2026");
        view(main, R.id.rlCommittee).performClick();
        CommitteeSearchActivity search = next(main, CommitteeSearchActivity.class);
        ((EditText) view(search, R.id.edtCommitteeName)).setText("s");
        view(search, R.id.btnCommitteeSearch).performClick();
        assertEquals("Enter at least 2 letter for search committee.", ShadowToast.getTextOfLatestToast());

        ((Spinner) view(search, R.id.spnCommiteeType)).setSelection(2); // Council
        ((EditText) view(search, R.id.edtCommitteeName)).setText("of"); // both committees hold it, one is a council
        view(search, R.id.btnCommitteeSearch).performClick();
        CommitteeListActivity list = next(search, CommitteeListActivity.class);
        // Only one committee holds "of" and is also of the Council type.
        assertEquals("State Council of Education|", committees(list));

        CommitteeMemberList members = members(list);
        ViewGroup rows = view(members, R.id.llCommitteeMemberContainer);
        assertEquals("[Maria Garcia][State Council Representative][mgarcia@mail.test][(916) 555-0141][Mail]"
                + "[Mary Gallo][State Council Representative][mgallo@mail.test][(916) 555-0163][Mail]", shown(rows));
        // A row's own Mail button addresses only that member.
        rows.getChildAt(1).findViewById(R.id.imgMailButton).performClick();
        assertArrayEquals(new String[] {"mgallo@mail.test"}, mail(members).getStringArrayExtra(Intent.EXTRA_EMAIL));

        view(members, R.id.downloadButton).performClick(); // Bulk Mail: every member is sent to, as BCC unless picked
        for (int i = 0; i < 2; i++)
            assertTrue(((CheckBox) rows.getChildAt(i).findViewById(R.id.checkBox2)).isChecked()
                    && ((RadioButton) rows.getChildAt(i).findViewById(R.id.radioBCC)).isChecked());
        // Maria as TO and Mary as CC leaves BCC empty. It is sent as an empty array, not null.
        rows.getChildAt(0).findViewById(R.id.radioTO).performClick();
        rows.getChildAt(1).findViewById(R.id.radioCC).performClick();
        view(members, R.id.downloadProfile).performClick(); // Send Mail
        Intent send = mail(members);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[] {"mgarcia@mail.test"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[] {"mgallo@mail.test"}, send.getStringArrayExtra(Intent.EXTRA_CC));
        assertArrayEquals(new String[0], send.getStringArrayExtra(Intent.EXTRA_BCC));

        rows.getChildAt(1).findViewById(R.id.checkBox2).performClick(); // Mary unticked, then Cancel and Bulk Mail again: both ticked, BCC
        view(members, R.id.downloadCancel).performClick();
        view(members, R.id.downloadButton).performClick();
        view(members, R.id.downloadProfile).performClick();
        assertArrayEquals(new String[] {"mgarcia@mail.test", "mgallo@mail.test"}, mail(members).getStringArrayExtra(Intent.EXTRA_BCC));

        // Clicking a member row opens that member's profile.
        rows.getChildAt(1).performClick();
        MemberProfile mary = next(members, MemberProfile.class);
        await(() -> "MARY GALLO".equals(text(mary, R.id.txtPersonName)));
    }

    @Test
    public void aLocalUserGetsTheCommitteesAndMembersOfTheirLocal() {
        MainActivity main = login("localpres", "Local2026");
        // For a local user the tile reads My Committee and opens the list directly, with no search
        // screen.
        assertEquals("My Committee", text(main, R.id.TextView3));
        view(main, R.id.rlCommittee).performClick();
        CommitteeListActivity list = next(main, CommitteeListActivity.class);
        // Only the committees of the user's own local are listed.
        assertEquals("SCTA Board of Directors|", committees(list));
        assertEquals("[Maria Garcia][Board Member][mgarcia@mail.test][(916) 555-0141][Mail]",
                shown(view(members(list), R.id.llCommitteeMemberContainer)));
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void onATabletTheHelpLinkOpensItsPage() {
        MainActivity main = login("statestaff", "State2026");
        view(main, R.id.rlCommittee).performClick();
        CommitteeSearchActivity search = next(main, CommitteeSearchActivity.class);
        TextView help = view(search, R.id.txtFirstLine);
        assertEquals("Click here to learn how to add/update your local leadership.", help.getText().toString());
        ((Spanned) help.getText()).getSpans(0, help.length(), ClickableSpan.class)[0].onClick(help);
        WebViewActivity page = next(search, WebViewActivity.class);
        assertEquals("Help", text(page, R.id.txtHeaderName));
        // The help page loads inside the app's web view.
        assertEquals("https://www.youtube.com/watch?v=eqHvWU6Miak&feature=youtu.be&t=2m28s",
                shadowOf((WebView) view(page, R.id.dirWebView)).getLastLoadedUrl());
    }
}
