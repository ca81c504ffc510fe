/*
 * Drives the Add Individual screen under Robolectric with the helpers of AppTest, MemberSearchTest
 * and ProfileEditsTest. The first test reaches the form from a search that finds no one, fills it
 * from a scanned licence, accepts the suggested address, then checks the new profile and a later
 * search. The second test opens the form from the result list's add button and walks the checks
 * that refuse a save until the names, the address and the email are filled. Each step takes the
 * activity the previous one started through next(), so the steps only work in this order.
 */
package com.valdatix.ctastaffpedia;

import static com.valdatix.ctastaffpedia.MemberSearchTest.text;
import static com.valdatix.ctastaffpedia.ProfileEditsTest.dialogWith;
import static com.valdatix.ctastaffpedia.ProfileEditsTest.rows;
import static com.valdatix.ctastaffpedia.ProfileEditsTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.valdatix.ctastaffpedia.barcode_scan.BarcodeCaptureActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding an individual: with a driver's licence scan after a search finds no one, or typed from the result list. */
public class AddIndividualTest extends AppTest {

    @Test
    public void addAnIndividualFromALicenceScanThenASearchFindsThem() {
        MainActivity main = login("statestaff", "State2026");
        SearchMemberActivity s = MemberSearchTest.searchScreen(main);
        MemberSearchTest.search(s, "jordan", "smith");
        // The search finds no match, so the app shows its not-found dialog; waiting for that exact
        // message, spaces included, makes sure the OK below clicks this dialog and not an earlier
        // one.
        await(() -> " Individual is not found. ".equals(dialogMessage()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick(); // Add Individual
        AddIndividual add = next(s, AddIndividual.class);

        view(add, R.id.rlScanDL).performClick();
        // The scan row starts the scanner for a result. The test builds BarcodeCaptureActivity
        // itself with the raw scan text as its BarcodeText extra, then hands the scanner's result
        // code and intent back to the form, as the system would.
        Intent scan = shadowOf(add).getNextStartedActivity();
        BarcodeCaptureActivity scanner = Robolectric.buildActivity(BarcodeCaptureActivity.class, new Intent(scan).putExtra("BarcodeText",
                "ANSI 636014040002DL00410278DLDAQD1234567\nDCSSMITH\nDACJORDAN\nDBC2\nDAG2400 CAPITOL AVENUE\nDAISACRAMENTO\nDAJCA\nDAK958160000\n"))
                .setup().get();
        shadowOf(add).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The fields are joined with spaces so one assertion covers everything the scan filled.
        // The gender item is upper-cased, so its spelling in the spinner does not matter.
        assertEquals("JORDAN SMITH FEMALE 2400 CAPITOL AVENUE SACRAMENTO CA 95816", String.join(" ", text(add, R.id.indFirstName),
                text(add, R.id.indLastName), ((Spinner) view(add, R.id.spnGender)).getSelectedItem().toString().toUpperCase(),
                text(add, R.id.edt_adds1), text(add, R.id.edt_city), ((Spinner) view(add, R.id.spnState)).getSelectedItem().toString(),
                text(add, R.id.edt_zip)));

        // The SSN, email and phone are not in the scan, so they are typed before Add.
        type(add, R.id.indSSN4, "4321");
        type(add, R.id.edtEmail, "jordan.smith@mail.test");
        type(add, R.id.edtPhoneNumber, "9165550199");
        view(add, R.id.btnIndAdd).performClick();
        // The address check answers with a shortened form of the typed street in a dialog that
        // holds a country spinner; choosing it saves the individual with that address.
        Dialog suggested = dialogWith(R.id.spnCountry);
        assertEquals("2400 CAPITOL AVE", ((TextView) suggested.findViewById(R.id.edt_adds1)).getText().toString());
        suggested.findViewById(R.id.btnAddAddress).performClick(); // Use This Address

        MemberProfile p = next(add, MemberProfile.class);
        // The profile loads in the background, so the test waits until a name is shown before
        // reading it.
        await(() -> text(p, R.id.txtPersonName).length() > 0);
        assertEquals("JORDAN SMITH", text(p, R.id.txtPersonName));
        // Each row of a section ends with '|'. The street comes back in the suggested, mixed-case
        // form and the phone comes back formatted.
        assertEquals("HOME 2400 Capitol Ave Sacramento, CA 95816 Primary Driving Direction|HOME JORDAN.SMITH@MAIL.TEST Primary|"
                + "CELL (916) 555-0199 Primary|Ethnicity :  Gender : FEMALE Political Party :|",
                rows(p, "Address") + rows(p, "Email") + rows(p, "Phone") + rows(p, "Demographics"));
        Dialog ask = dialogWith(R.id.txtAdd);
        assertEquals("Do you want to ADD individual to your local?", ((TextView) ask.findViewById(R.id.headerLabel)).getText().toString());

        // A new search from the main screen must now list the individual, so the save reached the
        // search and not only the profile screen.
        MemberList found = MemberSearchTest.results(main, "jordan", "smith");
        assertEquals("JORDAN", MemberSearchTest.names(found));
    }

    @Test
    public void missingNamesAndFieldsAreRefusedThenATypedEntryIsSaved() {
        MemberList list = MemberSearchTest.results(login("statestaff", "State2026"), "ma", "ga");
        view(list, R.id.imgAddInd).performClick();
        AddIndividual add = next(list, AddIndividual.class);
        // The checks stop at the first missing field: first name, then last name.
        view(add, R.id.btnIndAdd).performClick();
        assertEquals("Please enter First name...", dialogMessage());
        type(add, R.id.indFirstName, "Ana");
        view(add, R.id.btnIndAdd).performClick();
        assertEquals("Please enter Last name...", dialogMessage());

        type(add, R.id.indLastName, "Lopez");
        ((ViewGroup) view(add, R.id.llViewContainer)).getChildAt(0).findViewById(R.id.rlSectionHeader).performClick(); // Address
        // The Address section opens when its header, inside the first child of the container, is
        // clicked. One 100 ms frame lets it lay out and pick its state before its fields are
        // typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the section is laid out, its state picked
        type(add, R.id.edt_adds1, "1200 J St");
        type(add, R.id.edt_city, "Sacramento");
        type(add, R.id.edt_zip, "95814");
        view(add, R.id.btnIndAdd).performClick();
        // This check is shown as a toast, while the name checks use a dialog.
        assertEquals("Please Enter The Email Fields...", ShadowToast.getTextOfLatestToast());

        type(add, R.id.edtEmail, "ana.lopez@mail.test");
        type(add, R.id.edtPhoneNumber, "9165550123");
        ((Spinner) view(add, R.id.Lvphone_type)).setSelection(0); // HOME
        ((Spinner) view(add, R.id.spnEthnicity)).setSelection(3); // Hispanic
        ((Spinner) view(add, R.id.spnPoliticalParty)).setSelection(1); // Democrat
        // No suggestion dialog appears, so next() finds the profile started at once.
        view(add, R.id.btnIndAdd).performClick(); // the check finds the address as typed: saved without asking
        MemberProfile p = next(add, MemberProfile.class);
        await(() -> text(p, R.id.txtPersonName).length() > 0);
        assertEquals("ANA LOPEZ", text(p, R.id.txtPersonName));
        // No gender was chosen, so Gender is empty. The ethnicity and party set by spinner
        // position come back upper-cased.
        assertEquals("HOME 1200 J St Sacramento, CA 95814 Primary Driving Direction|HOME (916) 555-0123 Primary|"
                + "Ethnicity : HISPANIC Gender :  Political Party : DEMOCRAT|", rows(p, "Address") + rows(p, "Phone") + rows(p, "Demographics"));
    }
}
