/*
 * Robolectric test of the member survey round trip for Mark Garner. It fills the form's year and
 * two checkboxes, saves, and waits for the success toast before returning to the profile. It then
 * opens the saved row from the profile and checks that the same answers come back in a form with
 * no save button.
 */
package com.valdatix.ctastaffpedia;

import static com.valdatix.ctastaffpedia.MemberSearchTest.text;
import static com.valdatix.ctastaffpedia.NotesTest.openSection;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The member's 2021-22 engagement survey: take it, then view the answers from the profile. */
public class SurveyTest extends AppTest {

    @Test
    public void takeTheSurveyThenItsRowShowsTheAnswers() {
        MemberProfile p = MemberProfileTest.openProfile(login("statestaff", "State2026"), "mark", "garner");
        // The section's add button opens a blank survey form.
        openSection(p, "MARK GARNER", "CTA Engagement Survey").findViewById(R.id.butAddSectionContent).performClick();
        NewCTACertificatedServey2019 form = next(p, NewCTACertificatedServey2019.class); // no survey type: the K-12 form
        ((EditText) view(form, R.id.edtFirstAns)).setText("2015");
        view(form, R.id.chb21).performClick();
        view(form, R.id.chb53).performClick();
        view(form, R.id.btnSave).performClick();
        // The profile is only looked for after this toast, which marks the save as done.
        await(() -> "Survey submitted successfully..".equals(ShadowToast.getTextOfLatestToast()));

        MemberProfile after = next(form, MemberProfile.class);
        // Child 0 of the content list is taken to be the survey just saved.
        View answered = ((ViewGroup) openSection(after, "MARK GARNER", "CTA Engagement Survey").findViewById(R.id.llContentList)).getChildAt(0);
        assertEquals("Q&A 21-22", ((TextView) answered.findViewById(R.id.txtSurveyFeedback)).getText().toString());
        answered.performClick();
        NewCTACertificatedServey2019 shown = next(after, NewCTACertificatedServey2019.class);
        await(() -> "2015".equals(text(shown, R.id.edtFirstAns))); // " (yyyy)" after it is cut by its maxLength
        // chb22 was never clicked, so false shows that only the clicked boxes are restored.
        assertEquals("true false true", ((CheckBox) view(shown, R.id.chb21)).isChecked() + " "
                + ((CheckBox) view(shown, R.id.chb22)).isChecked() + " " + ((CheckBox) view(shown, R.id.chb53)).isChecked());
        // A hidden save button means a survey opened from its row can be viewed but not submitted
        // again.
        assertEquals(View.GONE, view(shown, R.id.btnSave).getVisibility());
    }
}
