/*
 * Tests a member profile opened from search results: the header fields, each collapsible section,
 * the mail button and the link to the member's organisation. openProfile, which the
 * driving-direction test also uses, opens the first result for a first and last name.
 */
package com.valdatix.ctastaffpedia;

import static com.valdatix.ctastaffpedia.MemberSearchTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/** A member's profile, e-mailing the member and opening the member's organisation. */
public class MemberProfileTest extends AppTest {

    static MemberProfile openProfile(MainActivity main, String first, String last) {
        MemberList list = MemberSearchTest.results(main, first, last);
        ListView lv = view(list, R.id.lvMember);
        // Takes row 0, so the search must put the wanted member first.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        return next(list, MemberProfile.class);
    }

    @Test
    public void theProfileShowsItsHeaderAndSectionsAndMailsTheMember() {
        MemberProfile p = openProfile(login("statestaff", "State2026"), "maria", "garcia");
        await(() -> "MARIA GARCIA".equals(text(p, R.id.txtPersonName)));
        // The header's five text fields are joined by single spaces, so one comparison covers them
        // all.
        assertEquals("2001001 Sacramento City Teachers Association McKinley Elementary Certificated SCTA Board Member",
                String.join(" ", text(p, R.id.txtCtaId), text(p, R.id.txtPersonDesignation), text(p, R.id.txtPersonOrganisation),
                        text(p, R.id.txtPersonAge), text(p, R.id.txtCommitteeParticipationsInHeader)));

        ViewGroup sections = view(p, R.id.llSectionContainer);
        StringBuilder headers = new StringBuilder();
        for (int i = 0; i < sections.getChildCount(); i++) {
            View section = sections.getChildAt(i), header = section.findViewById(R.id.rlSectionHeader);
            headers.append(((TextView) section.findViewById(R.id.txtSectionHeader)).getText()).append('|');
            // Each header click toggles its section's content list, so two clicks must show it and
            // then hide it again.
            header.performClick();
            assertEquals(View.VISIBLE, section.findViewById(R.id.llContentList).getVisibility());
            header.performClick();
            assertEquals(View.GONE, section.findViewById(R.id.llContentList).getVisibility());
        }
        // Section titles are collected with a | after each, in the order the container holds them.
        assertEquals("Membership Information|Work Location|Email|Phone|Address|CTA Engagement Survey|Leadership Roles|"
                + "Scholarship Applications|Scholarships Awarded|Conference Grants Awarded|Conference Registration|Membership Card|"
                + "Note|Demographics|", headers.toString());

        view(p, R.id.butMail).performClick();
        // The started intent wraps the send intent in EXTRA_INTENT, as Intent.createChooser does.
        Intent send = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("mgarcia@mail.test", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // A text view in the first section opens the member's organisation, passed by its OrgKey.
        sections.getChildAt(0).findViewById(R.id.txtAddressType).performClick();
        Intent org = shadowOf(p).getNextStartedActivity();
        assertEquals(OrganizationProfile.class.getName(), org.getComponent().getClassName());
        assertEquals("ORG-L001", org.getStringExtra("OrgKey"));
    }
}
