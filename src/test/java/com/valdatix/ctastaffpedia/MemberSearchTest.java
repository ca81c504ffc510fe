/*
 * Drives the member search through the screens as a user would. searchScreen clicks the main
 * screen's tile, search fills both name boxes and presses Search, results reads the result screen
 * that opens, and names lists that screen's items. The tests log in as a State user or a Local
 * user and check which members each one finds. They also check that a one-letter name is refused,
 * that a search with no match offers to add the individual, and that a result row opens the
 * profile while its e-mail text starts a mail.
 */
package com.valdatix.ctastaffpedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briritia.util.MemberValues;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Member search and its results, from the main screen's Individual Search tile. */
public class MemberSearchTest extends AppTest {

    static SearchMemberActivity searchScreen(MainActivity main) {
        // Each call clicks the tile again and expects a new search screen to have started.
        view(main, R.id.rlIndividualSearch).performClick();
        return next(main, SearchMemberActivity.class);
    }

    static void search(SearchMemberActivity s, String first, String last) {
        ((EditText) view(s, R.id.edtFirstName)).setText(first);
        ((EditText) view(s, R.id.edtLastName)).setText(last);
        // The names are set before the click, so the search reads these values; nothing here
        // waits, so the caller reads any result screen afterwards with next.
        view(s, R.id.butSearch).performClick();
    }

    /** Searches from the main screen and returns the result list. */
    static MemberList results(MainActivity main, String first, String last) {
        SearchMemberActivity s = searchScreen(main);
        search(s, first, last);
        return next(s, MemberList.class);
    }

    static String names(MemberList list) {
        ListView lv = view(list, R.id.lvMember);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getCount(); i++) {
            // Reads the adapter's items rather than the drawn rows, so every match counts even if
            // not all rows are on screen.
            sb.append(((MemberValues) lv.getItemAtPosition(i)).getFirstName()).append(' ');
        }
        // trim drops the space after the last name, so four matches give four names with single
        // spaces between them, and an empty list gives "".
        return sb.toString().trim();
    }

    static String text(android.app.Activity a, int id) {
        // Works for any TextView, EditText included; a view of another class fails with
        // ClassCastException.
        return ((TextView) view(a, id)).getText().toString();
    }

    @Test
    public void searchByNameListsTheMatches() {
        // The last name is typed in upper case and still matches, so the search is expected to
        // ignore case.
        MemberList list = results(login("statestaff", "State2026"), "ma", "GA");
        assertEquals("Result", text(list, R.id.txtHeaderName));
        assertEquals("Maria Mark Mary Martin", names(list));
    }

    @Test
    public void tooShortANameIsRefusedAndNoMatchOffersToAddTheIndividual() {
        SearchMemberActivity s = searchScreen(login("statestaff", "State2026"));
        search(s, "m", "garcia");
        // The toast must match exactly, leading and trailing spaces included, and no screen opens,
        // because the one-letter first name is under the two-letter minimum.
        assertEquals(" Please enter at least two letters for first & last name to search. ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(s).getNextStartedActivity());

        // Both names now have two letters, so on the same screen this search gets past the length
        // check and finds nobody.
        search(s, "zz", "zz");
        // The dialog shows only after the lookup ends, so the test polls for its message instead
        // of checking at once.
        await(() -> " Individual is not found. ".equals(dialogMessage()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // OK on that dialog starts the add screen, with the typed first name passed in the
        // "firstName" extra.
        assertEquals("zz", next(s, AddIndividual.class).getIntent().getStringExtra("firstName"));
    }

    @Test
    public void aLocalUserFindsTheirLocalsMembersAndStateWideTheOthersUnopenable() {
        MainActivity main = login("localpres", "Local2026");
        // The Local user's search finds only two of the matches the State user sees.
        assertEquals("Maria Mark", names(results(main, "ma", "ga")));

        SearchMemberActivity s = searchScreen(main);
        // The toggle widens this search to the whole state before it runs.
        view(s, R.id.toggleState).performClick();
        search(s, "mary", "gallo");
        MemberList list = next(s, MemberList.class);
        ListView lv = view(list, R.id.lvMember);
        // The row of a member outside the user's local shows its llAddLmr view.
        assertEquals(View.VISIBLE, lv.getChildAt(0).findViewById(R.id.llAddLmr).getVisibility());
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // Clicking that row starts nothing, so the Local user cannot open the member's profile.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aResultOpensTheProfileAndItsEmailStartsAMail() {
        MemberList list = results(login("statestaff", "State2026"), "ma", "garcia");
        ListView lv = view(list, R.id.lvMember);
        lv.getChildAt(0).findViewById(R.id.txtEmail).performClick();
        // The send intent is read from EXTRA_INTENT of the started intent, so it is expected
        // inside a wrapper such as a chooser.
        Intent send = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("mgarcia@mail.test", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        lv.performItemClick(lv.getChildAt(0), 0, 0);
        MemberProfile profile = next(list, MemberProfile.class);
        // The name header is filled after the profile loads, in upper case, so the test waits for
        // it.
        await(() -> "MARIA GARCIA".equals(text(profile, R.id.txtPersonName)));
    }
}
