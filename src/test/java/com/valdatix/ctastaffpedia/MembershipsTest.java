package com.valdatix.ctastaffpedia;

import static com.valdatix.ctastaffpedia.MemberSearchTest.text;
import static com.valdatix.ctastaffpedia.ProfileEditsTest.add;
import static com.valdatix.ctastaffpedia.ProfileEditsTest.back;
import static com.valdatix.ctastaffpedia.ProfileEditsTest.dialogWith;
import static com.valdatix.ctastaffpedia.ProfileEditsTest.profile;
import static com.valdatix.ctastaffpedia.ProfileEditsTest.row;
import static com.valdatix.ctastaffpedia.ProfileEditsTest.rows;
import static com.valdatix.ctastaffpedia.ProfileEditsTest.section;
import static com.valdatix.ctastaffpedia.ProfileEditsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Memberships from a member's profile: add the member to a local, edit a membership, ask for its removal,
 * add and end a leadership role, request a replacement membership card; each ends on the profile,
 * which shows the change.
 */
public class MembershipsTest extends AppTest {

    /**
     * Taken once when the class loads, in the form the profile shows. A run that crosses midnight
     * would compare against yesterday.
     */
    static final String TODAY = new SimpleDateFormat("MM/dd/yyyy").format(new Date());

    /** Waits for the spinner to hold more than n items and selects the one at position. */
    static void select(Activity a, int id, int n, int position) {
        // The spinner is looked up anew on each check because it may not exist yet on the wizard's
        // current page. For example, n = 1 waits for at least two items before position 1 is
        // picked.
        await(() -> a.findViewById(id) != null && ((Spinner) a.findViewById(id)).getCount() > n);
        ((Spinner) a.findViewById(id)).setSelection(position);
    }

    @Test
    public void addTheMemberToALocal() {
        MemberProfile p = profile("martin", "gaines");
        add(p, "Membership Information");
        AddNewLMR lmr = next(p, AddNewLMR.class);
        await(() -> "MARTIN".equals(text(lmr, R.id.memFirstName)));
        type(lmr, R.id.edtEmail, "mgaines@mail.test");
        type(lmr, R.id.edtPhoneNumber, "7755550144");
        view(lmr, R.id.btnVizNext).performClick(); // the address check finds the address as it is
        // With n = 0, one item is enough.
        select(lmr, R.id.spnMembershipType, 0, 1); // Active Member
        select(lmr, R.id.spnWorkLocation, 1, 1); // McKinley Elementary, of the local's employer
        view(lmr, R.id.chkOptOut).performClick();
        view(lmr, R.id.btnVizNext).performClick();
        assertTrue(screen(lmr), screen(lmr).contains("[Membership Type] [Active Member] [Local] [Sacramento City Teachers Association] "
                + "[Employer] [Sacramento City Unified School District] [Work Location] [McKinley Elementary] [Opt Out] [Yes]"));

        view(lmr, R.id.btnVizNext).performClick(); // SUBMIT
        // Terms are checked before the signature, so the missing tick is reported first.
        assertEquals("Please accept terms and conditions.", ShadowToast.getTextOfLatestToast());
        view(lmr, R.id.chkTerm).performClick();
        view(lmr, R.id.btnVizNext).performClick();
        assertEquals("Please enter the signature.", ShadowToast.getTextOfLatestToast());
        // Neither refusal started an activity.
        assertNull(shadowOf(lmr).getNextStartedActivity());
        type(lmr, R.id.edtName, "Martin Gaines");
        view(lmr, R.id.btnVizNext).performClick();

        // Returns to the profile, whose sections show collapsed again, so each is opened before
        // its rows are read.
        p = back(lmr);
        section(p, "Membership Information").findViewById(R.id.rlSectionHeader).performClick();
        String shown = rows(p, "Membership Information");
        assertTrue(shown, shown.startsWith("Sacramento City Teachers Association Sacramento City Unified School District McKinley Elementary "
                + "ACTIVE MEMBER Certificated Start Date : "));
        // rows() ends each row with "|", so the last field is followed by the separator.
        assertTrue(shown, shown.endsWith("COMMIT: " + TODAY + " Signature Date : " + TODAY + "|"));
        // The header's designation line now names the local.
        assertEquals("Sacramento City Teachers Association", text(p, R.id.txtPersonDesignation));
    }

    @Test
    public void theProfileOfANewIndividualOffersToAddItToMyLocal() {
        MemberList list = MemberSearchTest.results(login("localpres", "Local2026"), "martin", "gaines");
        ((ApplicattionStaffCaddie) list.getApplication()).setCst_key("IND-1004"); // as AddIndividual opens its new individual
        // Built directly with ShowDialog, so the add-to-my-local offer opens with the profile.
        MemberProfile p = Robolectric.buildActivity(MemberProfile.class, new Intent().putExtra("ShowDialog", true)).setup().get();
        Dialog offer = dialogWith(R.id.txtAdd);
        assertEquals("Do you want to ADD individual to your local?", ((TextView) offer.findViewById(R.id.headerLabel)).getText().toString());
        offer.findViewById(R.id.txtAdd).performClick(); // YES, ADD TO MY LOCAL
        assertEquals("IND-1004", next(p, AddNewLMR.class).getIntent().getStringExtra("CstKey"));
    }

    @Test
    public void editAMembership() {
        MemberProfile p = profile("mark", "garner");
        section(p, "Membership Information").findViewById(R.id.rlSectionHeader).performClick();
        // The NON-MEMBER row is the membership being edited.
        row(p, "Membership Information", "NON-MEMBER").findViewById(R.id.imgEditAddress).performClick();
        EditLmrMembership edit = next(p, EditLmrMembership.class);
        await(() -> "MARK".equals(text(edit, R.id.memFirstName)));
        view(edit, R.id.btnVizNext).performClick();
        // Here position 0 is ACTIVE MEMBER, unlike the add screen, where it is position 1.
        select(edit, R.id.spnMembershipType, 0, 0); // ACTIVE MEMBER
        select(edit, R.id.spnWorkLocation, 1, 1); // McKinley Elementary
        view(edit, R.id.btnVizNext).performClick();
        assertTrue(screen(edit), screen(edit).contains("[Membership Type] [ACTIVE MEMBER] [Local] [Sacramento City Teachers Association] "
                + "[Employer] [Sacramento City Unified School District] [Work Location] [McKinley Elementary]"));
        view(edit, R.id.chkTerm).performClick();
        type(edit, R.id.edtName, "Mark Garner");
        view(edit, R.id.btnVizNext).performClick(); // Confirm

        p = back(edit);
        section(p, "Membership Information").findViewById(R.id.rlSectionHeader).performClick();
        assertEquals("Sacramento City Teachers Association Sacramento City Unified School District McKinley Elementary ACTIVE MEMBER "
                + "Certificated COMMIT: " + TODAY + " Signature Date : " + TODAY + "|", rows(p, "Membership Information"));
        // Once edited, the row no longer offers its edit icon.
        assertEquals(View.GONE, row(p, "Membership Information", "ACTIVE MEMBER").findViewById(R.id.imgEditAddress).getVisibility());
    }

    @Test
    public void askForAMembershipsRemoval() {
        // A local user is used because removal is offered only on memberships of the user's own
        // local.
        MemberList list = MemberSearchTest.results(login("localpres", "Local2026"), "maria", "garcia");
        ListView lv = view(list, R.id.lvMember);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        MemberProfile p = next(list, MemberProfile.class);
        await(() -> "MARIA GARCIA".equals(text(p, R.id.txtPersonName)));
        section(p, "Membership Information").findViewById(R.id.rlSectionHeader).performClick();
        View mine = row(p, "Membership Information", "ACTIVE MEMBER"), removal = mine.findViewById(R.id.imgRemoval);
        assertEquals(View.VISIBLE, removal.getVisibility()); // the user's own local
        assertEquals(View.VISIBLE, mine.findViewById(R.id.txtRemoval).getVisibility()); // its word, "Remove"
        removal.performClick();
        Dialog reason = dialogWith(R.id.radioGroup);
        reason.findViewById(R.id.txtNotifyCta).performClick(); // NOTIFY CTA MEMBERSHIP, the reason as the dialog opens
        // resonForCancel is read straight from the profile's field.
        assertEquals("Other", p.resonForCancel);
        dialogWith(R.id.txtOK).findViewById(R.id.txtOK).performClick();

        MemberProfile again = back(p);
        section(again, "Membership Information").findViewById(R.id.rlSectionHeader).performClick();
        // The row is now marked as submitted and no longer offers removal.
        View shown = row(again, "Membership Information", "* SUBMITTED TO REMOVE");
        assertEquals(View.GONE, shown.findViewById(R.id.imgRemoval).getVisibility());
    }

    @Test
    public void addAndEndALeadershipRole() {
        MemberProfile p = profile("mary", "gallo");
        add(p, "Leadership Roles");
        AddLeadershipRole role = next(p, AddLeadershipRole.class);
        select(role, R.id.spnComName, 1, 1); // State Council of Education
        select(role, R.id.spnPosName, 1, 1); // Alternate
        select(role, R.id.spnPosLevName, 1, 1); // State
        view(role, R.id.butSave).performClick();
        p = back(role);
        section(p, "Leadership Roles").findViewById(R.id.rlSectionHeader).performClick();
        // A new role starts today.
        assertEquals("State Council of Education Alternate Start Date : " + TODAY + "|", rows(p, "Leadership Roles"));

        row(p, "Leadership Roles", "Alternate").findViewById(R.id.imgEditAddress).performClick();
        AddLeadershipRole end = next(p, AddLeadershipRole.class);
        assertEquals("State", text(end, R.id.txtEditComPosLev));
        view(end, R.id.butUpdate).performClick(); // the end date is today
        p = back(end);
        section(p, "Leadership Roles").findViewById(R.id.rlSectionHeader).performClick();
        // Ending the role the day it started shows both dates as today.
        assertEquals("State Council of Education Alternate " + TODAY + " - " + TODAY + "|", rows(p, "Leadership Roles"));
    }

    @Test
    public void requestAReplacementMembershipCard() {
        MemberProfile p = profile("maria", "garcia");
        add(p, "Membership Card");
        ReplacementMembershipCard card = next(p, ReplacementMembershipCard.class);
        Spinner mailTo = view(card, R.id.spnMailTo);
        // Mail To must hold the item at position 1 before it is set below.
        await(() -> mailTo.getCount() > 1);
        assertTrue(screen(card), screen(card).contains("[Reason] [NEVER RECEIVED A CARD] [Status] [OPEN] [Mail To] [PLEASE SELECT]"));
        view(card, R.id.btnSave).performClick();
        // Save is refused while Mail To still reads PLEASE SELECT.
        assertEquals("Please select all the fields. Try again ...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(card).getNextStartedActivity());
        mailTo.setSelection(1); // HOME ADDRESS
        view(card, R.id.chkEmailNot).performClick();
        view(card, R.id.btnSave).performClick();

        p = back(card);
        section(p, "Membership Card").findViewById(R.id.rlSectionHeader).performClick();
        // The card already on record stays first; the request follows it, dated today.
        assertEquals("Membership Card Lost card Normal Closed 09/10/2024|REPLACEMENT MEMBERSHIP CARD NEVER RECEIVED A CARD HOME ADDRESS OPEN "
                + TODAY + "|", rows(p, "Membership Card"));
    }
}
