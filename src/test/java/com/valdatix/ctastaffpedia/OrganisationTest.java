/*
 * Tests organisations through the screens. myOrganizations and open go from the main screen's tile
 * to the list and from a row to the profile, waiting for the profile's label. shown turns a view
 * tree into its texts, each in brackets, in screen order, and leaves out any hidden view along
 * with everything under it, so a whole section can be compared as one string. sections opens each
 * section in turn and gives one such line for it. The same tile opens My Organizations for a Local
 * user and the search screen for a State user. A work location's active members can be mailed in
 * bulk, each address set to TO, CC or BCC.
 */
package com.valdatix.ctastaffpedia;

import static com.valdatix.ctastaffpedia.MemberSearchTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.briritia.util.OrganisationValues;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Organisations: My Organizations or the search, the profile and its sections; bulk e-mail of a work location. */
public class OrganisationTest extends AppTest {

    static OrganizationList myOrganizations(MainActivity main) {
        view(main, R.id.rlOrganizationSearch).performClick();
        return next(main, OrganizationList.class);
    }

    static String names(OrganizationList list) {
        ListView lv = view(list, R.id.lvOrganization);
        StringBuilder sb = new StringBuilder();
        // Reads the adapter's items, so every organisation is listed even if not all rows are
        // drawn; each name is followed by "|", so three names give "A|B|C|" and an empty list
        // gives "".
        for (int i = 0; i < lv.getCount(); i++) sb.append(((OrganisationValues) lv.getItemAtPosition(i)).getOrganization()).append('|');
        return sb.toString();
    }

    static OrganizationProfile open(OrganizationList list, int row, String name) {
        ListView lv = view(list, R.id.lvOrganization);
        // The row index is passed as both the position and the id.
        lv.performItemClick(lv.getChildAt(row), row, row);
        OrganizationProfile p = next(list, OrganizationProfile.class);
        // The label is filled after the profile loads; waiting for the given name also checks that
        // the right profile opened.
        await(() -> name.equals(text(p, R.id.txtOrgProfileLabel)));
        return p;
    }

    /** The texts shown under the view, each in brackets. */
    static String shown(View v) {
        // A hidden view and everything under it add nothing, so the content of a closed section is
        // left out.
        if (v.getVisibility() != View.VISIBLE) return "";
        // Only non-empty text gets brackets; an empty TextView adds nothing, though its children,
        // if it has any, are still read.
        StringBuilder sb = new StringBuilder(v instanceof TextView && ((TextView) v).getText().length() > 0 ? "[" + ((TextView) v).getText() + "]" : "");
        // Children are read after the view's own text and in order, so a phone section reads as
        // "[Phone][WORK]" followed by the number.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(shown(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** Opens each section of the profile in turn; one line a section: its header and what it shows. */
    static String sections(OrganizationProfile p) {
        ViewGroup sections = view(p, R.id.llSectionContainer);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sections.getChildCount(); i++) {
            // Each section is read just after its own header is clicked, so each line holds the
            // opened content.
            sections.getChildAt(i).findViewById(R.id.rlSectionHeader).performClick();
            sb.append(shown(sections.getChildAt(i))).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void myOrganizationsOpenAProfileWhosePeopleMailAndRelatedOrganisationsOpen() {
        MainActivity main = login("localpres", "Local2026");
        // For a Local user the tile is labelled "My Organizations".
        assertEquals("My Organizations", text(main, R.id.TextView2));
        OrganizationList list = myOrganizations(main);
        assertEquals("Sacramento City Teachers Association|Sacramento City Unified School District|McKinley Elementary|", names(list));

        OrganizationProfile p = open(list, 0, "SACRAMENTO CITY TEACHERS ASSOCIATION");
        // txtMember shows the organisation's phone number, the same one as the primary work phone
        // in the Phone section.
        assertEquals("(916) 555-0110", text(p, R.id.txtMember));
        // The lines come in section order: address, phone, leadership roles, individuals, active
        // members, agency fee payers, related organisations, local dues and membership.
        assertEquals("[Address][WORK][5300 Elvas Avenue, Suite 100][Sacramento, CA 95819][UNITED STATES][Primary]\n"
                + "[Phone][WORK][(916) 555-0110][Primary][FAX][(916) 555-0111]\n"
                + "[Leadership Roles][Maria Garcia][Board Member]\n"
                + "[Individuals][Maria Garcia][ACTIVE MEMBER][Teacher][Mark Garner][NON-MEMBER]\n"
                + "[Active Members][Garcia, Maria]\n"
                + "[Agency Fee Payers][Garner, Mark]\n"
                + "[Related Organizations][Sacramento City Unified School District][EMPLOYER][McKinley Elementary][WORK LOCATION]\n"
                + "[Local Dues][2024-2025][Member Type][Category][Amount][Active Member][Certificated][780.00][Active Member][ESP][390.50]\n"
                + "[Membership][Type][ : CTA/NEA Affiliate][Member Type][ : Local Chapter][Chapter Name][ : Region II][Join Date][ : 09/01/1975]"
                + "[Start Date][ : 09/01/2024][End Date][ : 08/31/2025]\n", sections(p));

        view(p, R.id.butMail).performClick();
        Intent send = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The organisation's own e-mail is the only address in EXTRA_EMAIL.
        assertArrayEquals(new String[] {"office@scta.test"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Child 6 is the Related Organizations section, the seventh line above; its first row is
        // the employer.
        ViewGroup related = ((ViewGroup) view(p, R.id.llSectionContainer)).getChildAt(6).findViewById(R.id.llContentList);
        related.getChildAt(0).performClick(); // the employer: a Local user may open employers and locals
        OrganizationProfile employer = next(p, OrganizationProfile.class);
        await(() -> "SACRAMENTO CITY UNIFIED SCHOOL DISTRICT".equals(text(employer, R.id.txtOrgProfileLabel)));

        // Child 3 is the Individuals section; clicking its second row opens that person's profile.
        ViewGroup people = ((ViewGroup) view(p, R.id.llSectionContainer)).getChildAt(3).findViewById(R.id.llContentList);
        people.getChildAt(1).performClick();
        MemberProfile mark = next(p, MemberProfile.class);
        await(() -> "MARK GARNER".equals(text(mark, R.id.txtPersonName)));
    }

    @Test
    public void aStateUserSearchesByNameAndType() {
        MainActivity main = login("statestaff", "State2026");
        view(main, R.id.rlOrganizationSearch).performClick();
        OrganisationSearch search = next(main, OrganisationSearch.class);
        ((EditText) view(search, R.id.edtOrgName)).setText("s");
        view(search, R.id.butSearch).performClick();
        // A one-letter name is refused with a toast before any search runs.
        assertEquals(" Please enter at least two letters of the organization name to search. ", ShadowToast.getTextOfLatestToast());

        ((EditText) view(search, R.id.edtOrgName)).setText("zz");
        view(search, R.id.butSearch).performClick();
        // Two letters get past the check, and the dialog shows once the search finds nothing, so
        // the test polls for it.
        await(() -> " Organization is not found. ".equals(dialogMessage()));

        ((Spinner) view(search, R.id.spnOrgTypes)).setSelection(1); // Local
        ((EditText) view(search, R.id.edtOrgName)).setText("sa");
        view(search, R.id.butSearch).performClick();
        OrganizationList list = next(search, OrganizationList.class);
        // With the type set, two organisations match; row 1, the second one, is opened.
        assertEquals("Sacramento City Teachers Association|San Juan Teachers Association|", names(list));
        open(list, 1, "SAN JUAN TEACHERS ASSOCIATION");
    }

    @Test
    public void aWorkLocationsActiveMembersAreMailedInBulk() {
        OrganizationProfile p = open(myOrganizations(login("siterep", "Site2026")), 0, "MCKINLEY ELEMENTARY");
        // Child 4 is the Active Members section of this work location.
        View active = ((ViewGroup) view(p, R.id.llSectionContainer)).getChildAt(4);
        active.findViewById(R.id.rlSectionHeader).performClick();
        String activeMembers = shown(active);
        assertTrue(activeMembers, activeMembers.contains("Garcia"));
        ((ViewGroup) view(p, R.id.llSectionContainer)).getChildAt(0).findViewById(R.id.rlSectionHeader).performClick();
        // After the first section's header is clicked, this header is clicked again, and it must
        // show the same text as before.
        active.findViewById(R.id.rlSectionHeader).performClick();
        assertEquals("the members show again when the section is opened again", activeMembers, shown(active));
        // The bulk-mail icon shows in the opened section.
        assertEquals(View.VISIBLE, active.findViewById(R.id.imgBulkMsg).getVisibility());
        active.findViewById(R.id.imgBulkMsg).performClick();

        ActiveMemBulkMailActivity bulk = next(p, ActiveMemBulkMailActivity.class);
        ViewGroup members = view(bulk, R.id.llCommitteeMemberContainer);
        // Member rows are added after loading, so the test waits for exactly one.
        await(() -> members.getChildCount() == 1);
        // Each row shows the name, the address, and the TO, CC and BCC choices.
        assertEquals("[Garcia, Maria][mgarcia@mail.test][TO][CC][BCC]", shown(members));
        members.getChildAt(0).findViewById(R.id.radioTO).performClick();
        view(bulk, R.id.downloadProfile).performClick();
        Intent send = shadowOf(bulk).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[] {"mgarcia@mail.test"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[0], send.getStringArrayExtra(Intent.EXTRA_CC));
        // With TO chosen, the address is the only entry in EXTRA_EMAIL, and the CC and BCC arrays
        // are empty, not null.
        assertArrayEquals(new String[0], send.getStringArrayExtra(Intent.EXTRA_BCC));

        members.getChildAt(0).findViewById(R.id.checkBox2).performClick();
        view(bulk, R.id.downloadProfile).performClick();
        // After the click on the row's checkBox2 no address is picked, and the send is refused
        // with a toast.
        assertEquals("Please select the Email address to proceed...", ShadowToast.getTextOfLatestToast());
    }
}
