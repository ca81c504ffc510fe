/*
 * Tests notes through the screens: membership notes in note tracking, the older note editor online
 * and offline, and personal notes reached from the main screen. openSection waits for a profile to
 * show the member's name, then finds a section by its header and expands it; noteRow and row read
 * the rows of the expanded section. select sets a spinner and idles the main looper, so the
 * selection's handler runs before the next step. A note is added and saved, then reopened from its
 * row to set a result, which closes it. The tests also check what each editor refuses, and they
 * add, edit and delete a personal note.
 */
package com.valdatix.ctastaffpedia;

import static com.valdatix.ctastaffpedia.MemberSearchTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Notes about a member (note tracking and the older editor) and personal notes. */
public class NotesTest extends AppTest {

    /** The profile of that member, once shown, with its section opened. */
    static View openSection(MemberProfile p, String name, String header) {
        // Sections are built only after the profile loads, so looking for one any earlier would
        // fail with "no section".
        await(() -> name.equals(text(p, R.id.txtPersonName)));
        View s = ProfileEditsTest.section(p, header);
        s.findViewById(R.id.rlSectionHeader).performClick();
        return s;
    }

    static void select(Spinner s, int position) {
        s.setSelection(position);
        // setSelection hands its callback to the main looper; idling runs it now, so anything the
        // choice loads is ready before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View noteRow(View noteSection, int i) {
        // Counts from 0 in the section's content list; an index past the end gives null, and the
        // caller's next call on the row then fails.
        return ((ViewGroup) noteSection.findViewById(R.id.llContentList)).getChildAt(i);
    }

    /** The first note row's conversation date, subject and author. */
    static String row(View noteSection) {
        View row = noteRow(noteSection, 0);
        // The texts are CharSequences joined as strings, giving the shown date and subject, " by
        // ", then the author.
        return ((TextView) row.findViewById(R.id.txtCustNote)).getText() + " by " + ((TextView) row.findViewById(R.id.txtAddBy)).getText();
    }

    @Test
    public void recordAMembershipNoteThenCloseItWithItsResult() {
        MemberProfile p = MemberProfileTest.openProfile(login("statestaff", "State2026"), "mark", "garner");
        openSection(p, "MARK GARNER", "Note").findViewById(R.id.butAddSectionContent).performClick();
        AddNoteTrackingActivity add = next(p, AddNoteTrackingActivity.class);
        Spinner type = view(add, R.id.spnNoteType);
        // The type spinner gets its adapter only after its options load, so a selection made
        // before then would not take.
        await(() -> type.getAdapter() != null);
        // The type, subject and reason are chosen in that order, and select idles after each one,
        // so a spinner filled by the previous choice is ready.
        select(type, 2);
        select(view(add, R.id.spnNoteSubject), 1);
        select(view(add, R.id.spnNoteReason), 1);
        ((EditText) view(add, R.id.edtAdditionalInfo)).setText("Wants to join after payday.");
        // The conversation date is filled in by default; it is read now so the saved row can be
        // checked against it.
        String date = text(add, R.id.txtConversationDate);
        view(add, R.id.btnAddNote).performClick();
        await(() -> "Note added successfully...".equals(ShadowToast.getTextOfLatestToast()));

        // Saving goes back to a new profile, so its note section has to be opened again.
        MemberProfile after = next(add, MemberProfile.class);
        View notes = openSection(after, "MARK GARNER", "Note");
        // The row shows the subject picked at position 1, "Joining", with the logged-in user as
        // author.
        assertEquals(date + " Joining by statestaff", row(notes));
        // Clicking the row itself, not its edit icon, reopens the note in the tracking screen with
        // its saved text.
        noteRow(notes, 0).performClick();
        AddNoteTrackingActivity edit = next(after, AddNoteTrackingActivity.class);
        Spinner result = view(edit, R.id.spnNoteResult);
        // The result spinner is also filled after the screen loads, so the test waits before
        // choosing from it.
        await(() -> result.getAdapter() != null);
        assertEquals("Wants to join after payday.", text(edit, R.id.edtAdditionalInfo));
        view(edit, R.id.chkFollowUp).performClick();
        // The follow-up box is ticked and a result picked before saving; together they close the
        // note.
        select(result, 1);
        view(edit, R.id.btnAddNote).performClick();
        await(() -> "Note updated successfully...".equals(ShadowToast.getTextOfLatestToast()));

        MemberProfile closed = next(edit, MemberProfile.class);
        noteRow(openSection(closed, "MARK GARNER", "Note"), 0).performClick();
        AddNoteTrackingActivity shown = next(closed, AddNoteTrackingActivity.class);
        // A closed note shows its result as text, "Signed up", and the save button is gone, so it
        // can no longer be changed.
        await(() -> "Signed up".equals(text(shown, R.id.txtResultDes)));
        assertEquals(View.GONE, view(shown, R.id.btnAddNote).getVisibility());
    }

    @Test
    public void theOlderEditorUpdatesANoteOnline() {
        MemberProfile p = MemberProfileTest.openProfile(login("statestaff", "State2026"), "maria", "garcia");
        // The first row's edit icon opens the older editor, AddNote, on that note.
        noteRow(openSection(p, "MARIA GARCIA", "Note"), 0).findViewById(R.id.imgEditNote).performClick();
        AddNote edit = next(p, AddNote.class);
        // Header, subject and note text are joined with single spaces, so one comparison checks
        // all three.
        assertEquals("Update Note test subject Asked about the bargaining survey.",
                String.join(" ", text(edit, R.id.txtHeaderName), text(edit, R.id.note_subject), text(edit, R.id.n_note)));
        ((EditText) view(edit, R.id.n_note)).setText("Sent the bargaining FAQ.");
        view(edit, R.id.note_add).performClick();

        MemberProfile after = next(edit, MemberProfile.class);
        noteRow(openSection(after, "MARIA GARCIA", "Note"), 0).findViewById(R.id.imgEditNote).performClick();
        // A new AddNote opened from the reloaded profile shows the changed text, so the update was
        // saved and not only shown.
        assertEquals("Sent the bargaining FAQ.", text(next(after, AddNote.class), R.id.n_note));
    }

    @Test
    public void offlineTheOlderEditorAddsTheNoteToTheBriefcaseCopy() {
        // This profile is the copy saved in the briefcase, not one loaded online.
        MemberList briefcase = BriefcaseTest.briefcaseWithMaria(login("statestaff", "State2026"));
        BriefcaseTest.clickFirst(briefcase);
        MemberProfile offline = next(briefcase, MemberProfile.class);

        noteRow(openSection(offline, "MARIA GARCIA", "Note"), 0).findViewById(R.id.imgEditNote).performClick();
        AddNote add = next(offline, AddNote.class);
        // Offline, the same edit icon opens AddNote as an empty "Add Note" screen, not as an
        // update.
        assertEquals("Add Note", text(add, R.id.txtHeaderName));
        ((EditText) view(add, R.id.note_subject)).setText("Visit");
        ((EditText) view(add, R.id.n_note)).setText("Met at the school.");
        view(add, R.id.note_add).performClick();
        View notes = openSection(next(add, MemberProfile.class), "MARIA GARCIA", "Note");
        // The new note is the second row, after the existing one, and its author is "offlineuser",
        // not the user who logged in.
        assertEquals("offlineuser", ((TextView) noteRow(notes, 1).findViewById(R.id.txtAddBy)).getText().toString());
    }

    @Test
    public void aMembershipNoteNeedsItsSubjectAndANoteOfTheOlderEditorBothFields() {
        MemberProfile p = MemberProfileTest.openProfile(login("statestaff", "State2026"), "maria", "garcia");
        View notes = openSection(p, "MARIA GARCIA", "Note");
        notes.findViewById(R.id.butAddSectionContent).performClick();
        AddNoteTrackingActivity add = next(p, AddNoteTrackingActivity.class);
        Spinner type = view(add, R.id.spnNoteType);
        await(() -> type.getAdapter() != null);
        // With nothing chosen the save is refused for the type first; after a type is chosen it is
        // refused for the subject, so the checks run in that order.
        view(add, R.id.btnAddNote).performClick();
        assertEquals("Please Select Type", ShadowToast.getTextOfLatestToast());
        select(type, 2);
        view(add, R.id.btnAddNote).performClick();
        assertEquals("Please Select Subject", ShadowToast.getTextOfLatestToast());

        // The section opened above is still open on the same profile, so its first row's icon can
        // open the older editor.
        noteRow(notes, 0).findViewById(R.id.imgEditNote).performClick();
        AddNote edit = next(p, AddNote.class);
        ((EditText) view(edit, R.id.n_note)).setText("");
        view(edit, R.id.note_add).performClick();
        assertEquals("Please Enter All The Fields", ShadowToast.getTextOfLatestToast());
        // With the note text empty the save is refused and no screen starts.
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void personalNotesAreAddedEditedAndDeleted() {
        MainActivity main = login("statestaff", "State2026");
        view(main, R.id.rlMyNote).performClick();
        CustNote list = next(main, CustNote.class);
        view(list, R.id.rlAddNote).performClick();
        AddCustNote add = next(list, AddCustNote.class);
        ((EditText) view(add, R.id.note_subject)).setText("Call back");
        ((EditText) view(add, R.id.n_note)).setText("Ring Maria on Monday.");
        view(add, R.id.note_add).performClick();

        CustNote shown = next(add, CustNote.class);
        ExpandableListView lv = view(shown, R.id.llCustNoteList);
        assertEquals("Call back Ring Maria on Monday.", myNote(lv));
        // The note is the list's child at index 1, the same view myNote reads.
        lv.performItemClick(lv.getChildAt(1), 1, 0);
        AddCustNote edit = next(shown, AddCustNote.class);
        // The editor opens as "Edit Note" with the saved text.
        assertEquals("Edit Note Ring Maria on Monday.", text(edit, R.id.txtHeaderName) + " " + text(edit, R.id.n_note));
        ((EditText) view(edit, R.id.n_note)).setText("Ring Maria on Tuesday.");
        view(edit, R.id.note_add).performClick();

        CustNote edited = next(edit, CustNote.class);
        ExpandableListView elv = view(edited, R.id.llCustNoteList);
        assertEquals("Call back Ring Maria on Tuesday.", myNote(elv));
        elv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 60, 0));
        // A press at x 10 and a move to x 300 at the same height make a sideways swipe over the
        // note; the tap after it asks for confirmation instead of opening the editor.
        elv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300, 60, 0));
        elv.performItemClick(elv.getChildAt(1), 1, 0);
        assertEquals("Are you sure?", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // With its only note deleted, the list is hidden.
        assertEquals(View.GONE, elv.getVisibility());
        // A new CustNote built afterwards also hides the list, so the delete was stored and not
        // only taken off the screen.
        assertEquals(View.GONE, view(Robolectric.buildActivity(CustNote.class).setup().get(), R.id.llCustNoteList).getVisibility());
    }

    private static String myNote(ExpandableListView lv) {
        View child = lv.getChildAt(1);
        // Subject and details of the child at index 1, joined by one space; it fails if the list
        // has fewer than two child views.
        return ((TextView) child.findViewById(R.id.txtCustNoteSub)).getText() + " " + ((TextView) child.findViewById(R.id.txtCustNoteDetails)).getText();
    }
}
