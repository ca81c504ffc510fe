/*
 * Robolectric test that unticks a profile section in the settings screens and then checks that the
 * section no longer shows on the rendered profiles. The untick helper goes from Settings to a
 * named list, opens that list's checkbox screen, clicks one section and saves. The headers helper
 * reads every section header of a profile into one string for exact comparison. Both untick calls
 * run before any profile is opened, so both saved choices must hold when the profiles are built.
 */
package com.valdatix.ctastaffpedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTest {

    /** Settings → the list → unticks the section and saves. */
    private static void untick(MainActivity main, String list, Class<? extends Activity> screen, String section) {
        view(main, R.id.rlSetting).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        // The list row is picked by its visible text, so the label passed in must match the
        // settings list exactly.
        clickText(view(settings, R.id.lvConfigElement), list);
        Activity sections = next(settings, screen);
        clickText(view(sections, R.id.chkBoxContainer), section);
        // Saving comes last; without it the click would not reach the profiles checked later.
        view(sections, R.id.butSave).performClick();
    }

    /**
     * Each child of the section container must hold a txtSectionHeader TextView, or the cast call
     * fails on null. Every header is followed by '|', so the result ends with '|' and an empty
     * container gives "".
     */
    private static String headers(Activity profile) {
        ViewGroup sections = view(profile, R.id.llSectionContainer);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sections.getChildCount(); i++)
            sb.append(((TextView) sections.getChildAt(i).findViewById(R.id.txtSectionHeader)).getText()).append('|');
        return sb.toString();
    }

    /** Individual Profile and Organization Profile: a section unticked and saved stays unticked and leaves the profile. */
    @Test
    public void anUntickedSectionLeavesTheProfile() {
        // Both untick calls start from this same MainActivity.
        MainActivity main = login("localpres", "Local2026");
        untick(main, "Individual Profile", ConficIndividualActivity.class, "Email");
        untick(main, "Organization Profile", ConficOrganizationActivity.class, "Phone");
        // A fresh ConficIndividualActivity is built here, so the checkbox state must come from
        // what was saved rather than from the earlier screen.
        TableLayout table = view(Robolectric.buildActivity(ConficIndividualActivity.class).setup().get(), R.id.chkBoxContainer);
        // Row 4's first child is taken to be the Email box; reordering the table's rows would
        // change which section this checks.
        assertFalse(((CheckBox) ((ViewGroup) table.getChildAt(4)).getChildAt(0)).isChecked()); // Email

        // Email is absent from the individual's headers while Phone stays, because Phone was
        // unticked only for organizations.
        assertEquals("Membership Information|Work Location|Phone|Address|CTA Engagement Survey|Leadership Roles|Scholarship Applications|"
                + "Scholarships Awarded|Conference Grants Awarded|Conference Registration|Membership Card|Note|Demographics|",
                headers(MemberProfileTest.openProfile(main, "maria", "garcia")));
        // Phone is missing here, and index 0 must name Sacramento City Teachers Association among
        // the user's organizations.
        assertEquals("Address|Leadership Roles|Individuals|Active Members|Agency Fee Payers|Related Organizations|Local Dues|Membership|",
                headers(OrganisationTest.open(OrganisationTest.myOrganizations(main), 0, "SACRAMENTO CITY TEACHERS ASSOCIATION")));
    }
}
