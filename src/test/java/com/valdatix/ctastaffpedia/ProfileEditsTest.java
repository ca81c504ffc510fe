/*
 * Exercises each edit screen reached from a member's profile under Robolectric: it adds or edits
 * e-mails, phones, addresses and work locations, changes the name and demographics, deletes rows
 * by long press, refuses bad input, and edits offline. The helpers find a section by the exact
 * text of its header and a row by a substring of its visible text, and they flatten views into
 * space-separated text so that each assertion compares a single string. An edit screen saves and
 * starts the profile again, and back waits for that new profile to load before anything is read.
 * Refused input is checked through the latest toast and through the absence of any started
 * activity or new dialog.
 */
package com.valdatix.ctastaffpedia;

import static com.valdatix.ctastaffpedia.MemberSearchTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Edits from a member's profile: e-mail, phone, address with the address check, deletes,
 * name and demographics, work location; each ends on the profile, which shows the change.
 */
public class ProfileEditsTest extends AppTest {

    /** The member's profile, loaded, as the State user opens it from a search. */
    static MemberProfile profile(String first, String last) {
        // The profile fills in asynchronously, so the test waits until the name is no longer
        // empty.
        MemberProfile p = MemberProfileTest.openProfile(login("statestaff", "State2026"), first, last);
        await(() -> text(p, R.id.txtPersonName).length() > 0);
        return p;
    }

    /** The profile's section with that title. */
    static View section(Activity p, String title) {
        ViewGroup sections = view(p, R.id.llSectionContainer);
        for (int i = 0; i < sections.getChildCount(); i++) {
            View s = sections.getChildAt(i);
            // contentEquals compares the header's CharSequence exactly, so both case and spacing
            // must match the title.
            if (title.contentEquals(((TextView) s.findViewById(R.id.txtSectionHeader)).getText())) return s;
        }
        // Failing with the title makes it plain which section was missing.
        throw new AssertionError("no section " + title);
    }

    /** Opens the section and clicks its add button (New Mail, New Phone...). */
    static void add(Activity p, String title) {
        View s = section(p, title);
        // The header click opens the section first so that its add button can be reached.
        s.findViewById(R.id.rlSectionHeader).performClick();
        s.findViewById(R.id.butAddSectionContent).performClick();
    }

    /** The section's row that shows the text. */
    static View row(Activity p, String title, String text) {
        ViewGroup list = section(p, title).findViewById(R.id.llContentList);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A substring match returns the first row that contains the text, so the text has to
            // be unique within the section.
            if (shown(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The error message lists every row so the actual contents show up in the failure.
        throw new AssertionError("no row " + text + " in " + rows(p, title));
    }

    /** The rows of the section, each as the texts it shows, "|" after each. */
    static String rows(Activity p, String title) {
        ViewGroup list = section(p, title).findViewById(R.id.llContentList);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) sb.append(shown(list.getChildAt(i))).append('|');
        return sb.toString();
    }

    /** The texts the view shows, space-separated. */
    private static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        texts(v, sb);
        // trim drops the space that is appended after the last text.
        return sb.toString().trim();
    }

    private static void texts(View v, StringBuilder sb) {
        // A hidden view is skipped along with all of its children, so labels that are collapsed or
        // gone never reach the text.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews too, so their texts count, while empty texts are
        // skipped to avoid doubled spaces.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append(' ');
        // The instanceof test in the loop condition stops the loop at once for a view that is not
        // a group.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The profile an edit screen goes back to, loaded. */
    static MemberProfile back(Activity edit) {
        MemberProfile p = next(edit, MemberProfile.class);
        await(() -> text(p, R.id.txtPersonName).length() > 0);
        return p;
    }

    /** The member's profile opened again, as the edit screens open it, loaded. */
    static MemberProfile reopen() {
        // A fresh activity built without extras has to load the member again, so it shows what was
        // stored and not what the previous screen kept.
        MemberProfile p = Robolectric.buildActivity(MemberProfile.class).setup().get();
        await(() -> text(p, R.id.txtPersonName).length() > 0);
        return p;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) view(a, id)).setText(text);
    }

    /** Waits for the latest dialog to be the one holding the view. */
    static Dialog dialogWith(int id) {
        // An earlier dialog can still be the latest one while the next is being built, so the wait
        // lasts until the dialog holding the view is on top.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void addAndEditAnEmail() {
        MemberProfile p = profile("maria", "garcia");
        add(p, "Email");
        AddEmail add = next(p, AddEmail.class);
        ((Spinner) view(add, R.id.spinnerEmailType)).setSelection(4); // BUSINESS
        type(add, R.id.edtEmail, "maria.g@union.test");
        view(add, R.id.btnAddEmail).performClick();
        p = back(add);
        // The toast text starts with a space and is compared exactly.
        assertEquals(" Email added successfully...", ShadowToast.getTextOfLatestToast());
        assertEquals("BUSINESS maria.g@union.test", shown(row(p, "Email", "union.test")));

        row(p, "Email", "union.test").findViewById(R.id.imgEditEmail).performClick();
        AddEmail edit = next(p, AddEmail.class);
        assertEquals("maria.g@union.test", text(edit, R.id.edtEmail));
        type(edit, R.id.edtEmail, "maria.garcia@union.test");
        // Ticking Primary here should take the tag away from the other e-mail, which the last
        // assertion checks.
        view(edit, R.id.chkBoxPrimary).performClick();
        view(edit, R.id.btnAddEmail).performClick();
        p = back(edit);
        assertEquals("BUSINESS maria.garcia@union.test Primary", shown(row(p, "Email", "union.test")));
        // The long e-mail address contains the short one as a substring, so the short address is
        // used here only as a lookup.
        assertEquals("HOME mgarcia@mail.test", shown(row(p, "Email", "mgarcia@mail.test"))); // no longer the primary one
    }

    @Test
    public void addAndEditAPhone() {
        MemberProfile p = profile("maria", "garcia");
        add(p, "Phone");
        AddPhone add = next(p, AddPhone.class);
        ((Spinner) view(add, R.id.Lvphone_type)).setSelection(0); // HOME
        type(add, R.id.edtPhoneNumber, "9165550177");
        view(add, R.id.btnAddPhone).performClick();
        p = back(add);
        assertEquals(" Phone added successfully...", ShadowToast.getTextOfLatestToast());
        assertEquals("HOME (916) 555-0177", shown(row(p, "Phone", "0177")));

        row(p, "Phone", "0177").findViewById(R.id.imgEditPhone).performClick();
        AddPhone edit = next(p, AddPhone.class);
        // The edit field shows the stored number as 916-555-0177, while the row shows it as (916)
        // 555-0177.
        assertEquals("916-555-0177", text(edit, R.id.edtPhoneNumber));
        ((Spinner) view(edit, R.id.Lvphone_type)).setSelection(2); // WORK
        type(edit, R.id.edtPhoneNumber, "9165550178");
        view(edit, R.id.btnAddPhone).performClick();
        p = back(edit);
        assertEquals("WORK (916) 555-0178", shown(row(p, "Phone", "0178")));
        // The edit replaced the old number and did not add a second row.
        assertFalse(rows(p, "Phone").contains("0177"));
    }

    @Test
    public void addAnAddressAsTheCheckSuggestsItThenEditIt() {
        MemberProfile p = profile("maria", "garcia");
        add(p, "Address");
        AddAddress add = next(p, AddAddress.class);
        type(add, R.id.edt_adds1, "2400 capitol avenue");
        type(add, R.id.edt_city, "sacramento");
        type(add, R.id.edt_zip, "95816");
        view(add, R.id.btnAddAddress).performClick();
        // Only the suggestion dialog has a country spinner, which is what tells it apart from the
        // not-found dialog.
        Dialog suggested = dialogWith(R.id.spnCountry);
        // The four suggested fields are joined in upper case, with the street abbreviated and the
        // state filled in from the check.
        assertEquals("2400 CAPITOL AVE SACRAMENTO 95816 CA", String.join(" ",
                ((TextView) suggested.findViewById(R.id.edt_adds1)).getText(), ((TextView) suggested.findViewById(R.id.edt_city)).getText(),
                ((TextView) suggested.findViewById(R.id.edt_zip)).getText(), ((TextView) suggested.findViewById(R.id.spnState)).getText()));
        suggested.findViewById(R.id.btnAddAddress).performClick(); // Use This Address
        p = back(add);
        // Once saved, the row shows the address in title case, with the state between the city and
        // the zip.
        assertEquals("HOME 2400 Capitol Ave Sacramento, CA 95816", shown(row(p, "Address", "Capitol")));

        row(p, "Address", "Capitol").findViewById(R.id.imgEditAddress).performClick();
        AddAddress edit = next(p, AddAddress.class);
        ((Spinner) view(edit, R.id.edtAddsType)).setSelection(1); // WORK
        type(edit, R.id.edt_adds2, "Ste 5");
        view(edit, R.id.btnAddAddress).performClick(); // the check finds it as typed: saved without asking
        p = back(edit);
        assertEquals("WORK 2400 Capitol Ave Ste 5 Sacramento, CA 95816", shown(row(p, "Address", "Capitol")));
    }

    @Test
    public void anAddressTheCheckCannotPlaceAsksFirst() {
        MemberProfile p = profile("maria", "garcia");
        add(p, "Address");
        AddAddress add = next(p, AddAddress.class);
        type(add, R.id.edt_adds1, "1 Nowhere Road");
        type(add, R.id.edt_city, "Nowhere");
        type(add, R.id.edt_zip, "99999");
        view(add, R.id.btnAddAddress).performClick();
        // The not-found dialog reuses the add button's id for its continue button.
        Dialog notFound = dialogWith(R.id.btnAddAddress);
        // The whole decor view is flattened because the message's own id is not used here.
        assertTrue(shown(notFound.getWindow().getDecorView()).contains("The address could not be verified. Do you want to continue?"));
        notFound.findViewById(R.id.btnCancel).performClick();
        assertFalse(notFound.isShowing());
        // Cancelling keeps the add screen open and starts no profile.
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void deleteAnEmailPhoneAddressAndWorkLocationByALongPress() {
        MemberProfile p = profile("maria", "garcia");
        // Each pair holds a section title and a text from the row to delete in that section.
        String[][] deletes = {{"Email", "maria.garcia@scusd.test"}, {"Phone", "(916) 555-0190"}, {"Address", "3150 I Street"},
                {"Work Location", "Sutter Middle School"}};
        for (String[] d : deletes) {
            // Rows can be reached only after their section is opened.
            section(p, d[0]).findViewById(R.id.rlSectionHeader).performClick();
            row(p, d[0], d[1]).performLongClick();
            Dialog confirm = dialogWith(R.id.dialog_ok);
            // The title and the message are joined, and spaces are removed from the section name;
            // for "Work Location" this gives "Delete WorkLocation! Are you sure?".
            assertEquals("Delete " + d[0].replace(" ", "") + "! Are you sure?", ((TextView) confirm.findViewById(R.id.title)).getText()
                    + " " + ((TextView) confirm.findViewById(R.id.message)).getText());
            confirm.findViewById(R.id.dialog_ok).performClick();
            // Deletion is asynchronous, so the test waits until the row is gone before the next
            // pair.
            await(() -> !rows(p, d[0]).contains(d[1]));
        }
        // Only the last delete's toast remains, because each toast replaces the one before it.
        assertEquals("Worklocation record deleted successfully....", ShadowToast.getTextOfLatestToast());

        MemberProfile again = reopen();
        for (String[] d : deletes) assertFalse(rows(again, d[0]).contains(d[1]));
        // Only the listed e-mail was removed, and the other one is still there.
        assertTrue(rows(again, "Email").contains("mgarcia@mail.test"));
    }

    @Test
    public void editTheNameAndTheDemographics() {
        MemberProfile p = profile("mark", "garner");
        // The header shows the name in upper case.
        assertEquals("MARK GARNER", text(p, R.id.txtPersonName));
        view(p, R.id.imgEditIndividual).performClick();
        UpdateIndividual name = next(p, UpdateIndividual.class);
        assertEquals("Update Individual", text(name, R.id.txtHeaderName));
        type(name, R.id.edtFirstName, "Marcus");
        view(name, R.id.btnUpdateIndividual).performClick();
        p = back(name);
        assertEquals("MARCUS GARNER", text(p, R.id.txtPersonName));

        section(p, "Demographics").findViewById(R.id.rlSectionHeader).performClick();
        // The demographics row's edit button carries the id imgEditAddress.
        row(p, "Demographics", "Ethnicity").findViewById(R.id.imgEditAddress).performClick();
        UpdateIndividual demographics = next(p, UpdateIndividual.class);
        assertEquals("Update Demographics", text(demographics, R.id.txtHeaderName));
        ((Spinner) view(demographics, R.id.spnEthnicity)).setSelection(1); // Asian
        ((Spinner) view(demographics, R.id.spnPoliticalParty)).setSelection(1); // Democrat
        view(demographics, R.id.btnUpdateIndividual).performClick();
        p = back(demographics);
        // The three demographic rows are joined with their separators removed, which gives a
        // single line of label and value pairs.
        assertEquals("Ethnicity : ASIAN Gender : MALE Political Party : DEMOCRAT", rows(p, "Demographics").replace("|", ""));
    }

    @Test
    public void addAndEditAWorkLocation() {
        MemberProfile p = profile("maria", "garcia");
        add(p, "Work Location");
        UpdateWorkLocation add = next(p, UpdateWorkLocation.class);
        Spinner org = view(add, R.id.spnOrganization);
        // The organization list fills asynchronously, so the test waits before choosing an index.
        await(() -> org.getCount() > 0);
        org.setSelection(3); // Kit Carson International Academy
        view(add, R.id.btnUpdateWorklocation).performClick();
        p = back(add);
        assertEquals("Kit Carson International Academy CLASSROOM TEACHER", shown(row(p, "Work Location", "Kit Carson")));

        row(p, "Work Location", "Kit Carson").findViewById(R.id.imgEditWorklocation).performClick();
        UpdateWorkLocation edit = next(p, UpdateWorkLocation.class);
        Spinner org2 = view(edit, R.id.spnOrganization);
        await(() -> org2.getCount() > 0);
        org2.setSelection(2); // C. K. McClatchy High School
        ((Spinner) view(edit, R.id.spnRelationType)).setSelection(1); // COUNSELOR
        view(edit, R.id.btnUpdateWorklocation).performClick();
        p = back(edit);
        assertEquals("C. K. McClatchy High School COUNSELOR", shown(row(p, "Work Location", "McClatchy")));
        // Editing moved the row to the new organization and did not add another one.
        assertFalse(rows(p, "Work Location").contains("Kit Carson"));
    }

    @Test
    public void eachEditScreenRefusesWhatItsChecksRefuse() {
        MemberProfile p = profile("maria", "garcia");
        add(p, "Email");
        AddEmail email = next(p, AddEmail.class);
        // Leaving the field empty and giving a malformed value get two different messages, and
        // neither one saves.
        view(email, R.id.btnAddEmail).performClick();
        assertEquals("Enter Valid Email Address ", ShadowToast.getTextOfLatestToast());
        type(email, R.id.edtEmail, "maria@garcia");
        view(email, R.id.btnAddEmail).performClick();
        assertEquals("Not a valid email... ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(email).getNextStartedActivity());

        add(p, "Phone");
        AddPhone phone = next(p, AddPhone.class);
        // A short number and a full-length number that fails the format check each get their own
        // message.
        type(phone, R.id.edtPhoneNumber, "916555");
        view(phone, R.id.btnAddPhone).performClick();
        assertEquals("Enter Valid Phone No.", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.edtPhoneNumber, "1165550177");
        view(phone, R.id.btnAddPhone).performClick();
        assertEquals("Not a valid phone... ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(phone).getNextStartedActivity());

        add(p, "Address");
        AddAddress address = next(p, AddAddress.class);
        type(address, R.id.edt_adds1, "2400 Capitol Ave");
        // The city is left empty, so the screen stops at its own check before any address check
        // runs.
        type(address, R.id.edt_zip, "95816");
        view(address, R.id.btnAddAddress).performClick();
        assertEquals("Enter All The Fields", ShadowToast.getTextOfLatestToast());
        // The ternary avoids a null dialog, and the assertion shows that no suggestion dialog
        // appeared.
        assertNull(ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.spnCountry));

        view(p, R.id.imgEditIndividual).performClick();
        UpdateIndividual name = next(p, UpdateIndividual.class);
        // Clearing the last name is enough for the screen to refuse the update.
        type(name, R.id.edtLastName, "");
        view(name, R.id.btnUpdateIndividual).performClick();
        assertEquals("Please enter value for individual ...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(name).getNextStartedActivity());
    }

    @Test
    public void theOnlyEmailOrAddressIsNotDeleted() {
        MemberProfile p = profile("mary", "gallo");
        for (String title : new String[] {"Email", "Address"}) {
            section(p, title).findViewById(R.id.rlSectionHeader).performClick();
            // The latest dialog is remembered so that the test can show the long press opened no
            // confirmation.
            Dialog before = ShadowDialog.getLatestDialog();
            ((ViewGroup) section(p, title).findViewById(R.id.llContentList)).getChildAt(0).performLongClick();
            assertEquals("Can not delete single record..", ShadowToast.getTextOfLatestToast());
            assertEquals(before, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void offlineANewEmailGoesIntoTheSavedProfile() {
        // The profile opened from the briefcase is the saved copy and not the online one.
        MemberList briefcase = BriefcaseTest.briefcaseWithMaria(login("statestaff", "State2026"));
        BriefcaseTest.clickFirst(briefcase);
        MemberProfile p = next(briefcase, MemberProfile.class);

        add(p, "Email");
        AddEmail add = next(p, AddEmail.class);
        type(add, R.id.edtEmail, "maria.offline@union.test");
        view(add, R.id.btnAddEmail).performClick();
        assertEquals(" Email added successfully...", ShadowToast.getTextOfLatestToast());
        // Saving offline starts the profile again, and the new e-mail takes the type WORK when
        // none is chosen.
        MemberProfile offline = next(add, MemberProfile.class);
        // The doubled space is there because the row's added-on text begins with a space, and it
        // is followed by today's date in the form MM/dd/yyyy.
        assertEquals("WORK maria.offline@union.test " + " Added On - " + new SimpleDateFormat("MM/dd/yyyy").format(new Date()),
                shown(row(offline, "Email", "maria.offline")));
    }
}
