/*
 * Drives the Events screens through the UI: the event list with Current and Past buttons, an
 * event's Check In menu with a ViewPager of sessions by date, the event check-in and check-out
 * lists, and the session check-in lists. Lists fill after their activity starts, so the helpers
 * wait for rows before use. listOf and row read only rows laid out as children, while inTime reads
 * the adapter's item list. Each test logs in as the same staff user and asserts on screen() text
 * or on the buttons and check boxes of named rows.
 */
package com.valdatix.ctastaffpedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.briritia.util.AttendeeClass;

import org.junit.Test;

/** The Events tile: event lists, attendee check-in and check-out, sessions and session check-in. */
public class EventsTest extends AppTest {

    /**
     * Returns the list once it has at least one child view, so callers can use getChildAt(0)
     * straight away.
     */
    static ListView listOf(Activity a, int id) {
        ListView lv = view(a, id);
        await(() -> lv.getChildCount() > 0);
        return lv;
    }

    /** The shown row of the list (or of the lists under it) whose name text is the name; null when none is. */
    static View row(View root, int nameId, String name) {
        // A ListView is searched only one level down, each row by findViewById, so the row view
        // itself is returned rather than its name TextView. Any other ViewGroup is walked depth
        // first, and the first hit wins. contentEquals compares characters, so styled CharSequence
        // text still matches.
        if (root instanceof ListView) {
            ListView lv = (ListView) root;
            for (int i = 0; i < lv.getChildCount(); i++) {
                TextView t = lv.getChildAt(i).findViewById(nameId);
                if (t != null && name.contentEquals(t.getText())) return lv.getChildAt(i);
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), nameId, name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the Events tile and its first current event: the Check In menu, once its sessions are in. */
    static EventModuleMenu menu(MainActivity main) {
        view(main, R.id.rlEvent).performClick();
        EventModuleListActivity list = next(main, EventModuleListActivity.class);
        ListView lv = listOf(list, R.id.lvCommittee);
        // Takes row 0 of the list as it first opens; the check-in screen in a later test shows
        // this is the Summer Leadership Institute event.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        EventModuleMenu menu = next(list, EventModuleMenu.class);
        // Sessions arrive after the menu starts, and the pager gets children only once they are
        // loaded.
        await(() -> ((ViewPager) view(menu, R.id.viewpager)).getChildCount() > 0);
        return menu;
    }

    /** The check-in time of the session's registrant of that last name, as the list last loaded it. */
    static String inTime(ListView lv, String lastName) {
        // Reads the adapter's attendeeArrayList rather than the rows, so it sees the stored
        // in-time even for rows off screen, and it skips items of any other type. The first
        // last-name match wins. "" is returned when nothing matches, which keeps a caller's await
        // polling.
        for (Object item : ((NewSessionAttendeeList.TempArrayAdapter) lv.getAdapter()).attendeeArrayList) {
            if (item instanceof AttendeeClass && lastName.equals(((AttendeeClass) item).getRegistrantLastName())) {
                return ((AttendeeClass) item).getRegistrantInTime();
            }
        }
        return "";
    }

    static void search(Activity a, String text) {
        ((EditText) view(a, R.id.edtSearchAttenddee)).setText(text);
        // The condition is always true, so this call is made for what await does before its first
        // check, not for the condition.
        await(() -> true);
    }

    @Test
    public void theEventsTileListsCurrentAndPastEventsAndAnEventOpensItsCheckInMenu() {
        MainActivity main = login("statestaff", "State2026");
        view(main, R.id.rlEvent).performClick();
        EventModuleListActivity list = next(main, EventModuleListActivity.class);
        listOf(list, R.id.lvCommittee);
        assertEquals("EventModuleListActivity: [Events] [Current] [Past] [Summer Leadership Institute] [Conference] "
                + "[2036-07-21 - 2036-07-24] [New Teacher Conference] [Conference] [2036-10-11 - 2036-10-11]", screen(list));

        // Switching to Past reloads the list. Waiting on the screen's ending avoids reading rows
        // of the Current list that are still shown.
        view(list, R.id.butPast).performClick();
        await(() -> screen(list).endsWith("[Past] [Summer Institute 2024] [Institute] [2024-07-21 - 2024-07-25]"));
        ListView lv = view(list, R.id.lvCommittee);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        EventModuleMenu menu = next(list, EventModuleMenu.class);
        await(() -> screen(menu).contains("[Classroom Advocacy]"));
        assertEquals("EventModuleMenu: [Check In] [Summer Institute 2024] [Attendees] [Sessions] [Check In] [Check Out] "
                + "[Classroom Advocacy] [10:00 AM - 11:30 AM] [Check In] [Check Out] [22] [Mon]", screen(menu));
    }

    @Test
    public void anAttendeeCheckedInFromTheCheckInListShowsCheckedInInTheAttendeeList() {
        EventModuleMenu menu = menu(login("statestaff", "State2026"));
        view(menu, R.id.txtChkIn).performClick();
        EventAttendeeList checkIn = next(menu, EventAttendeeList.class);
        listOf(checkIn, R.id.lvCommittee);
        search(checkIn, "garc");
        // Typing "garc" narrows the list to the one matching attendee, whose row still offers In.
        assertEquals("EventAttendeeList: [Event Check In] [Summer Leadership Institute] [Swipe to Check In] [garc] [In] "
                + "[Maria Garcia] [McKinley Elementary] [Submit] [Cancel]", screen(checkIn));

        // Pressing In on the row checks the attendee in and moves on to the attendee list, where
        // the same person is shown last name first.
        listOf(checkIn, R.id.lvCommittee).getChildAt(0).findViewById(R.id.butCheck).performClick();
        NewEventAttendeeList attendees = next(checkIn, NewEventAttendeeList.class);
        listOf(attendees, R.id.lvCommittee);
        search(attendees, "maria");
        View maria = row(view(attendees, R.id.lvCommittee), R.id.txtRegistrantName, "Garcia, Maria");
        assertEquals("Check Out", ((TextView) maria.findViewById(R.id.butCheck)).getText().toString());
        assertTrue(((CheckBox) maria.findViewById(R.id.chkCheckIn)).isChecked());
    }

    @Test
    public void submittingTheTickedAttendeesOfTheCheckOutListChecksThemOut() {
        EventModuleMenu menu = menu(login("statestaff", "State2026"));
        view(menu, R.id.imgCheckOut).performClick();
        EventAttendeeList checkOut = next(menu, EventAttendeeList.class);
        listOf(checkOut, R.id.lvCommittee);
        search(checkOut, "gallo");
        // Only the tick box is clicked here. Nothing is sent until Submit, which finishes the
        // check-out screen.
        row(view(checkOut, R.id.lvCommittee), R.id.txtRegistrantName, "Mary Gallo").findViewById(R.id.chkCheckIn).performClick();
        view(checkOut, R.id.butSubmitt).performClick();
        await(checkOut::isFinishing);

        // The check-in list is reopened from the menu; an In button for the same member shows they
        // are no longer checked in.
        view(menu, R.id.txtChkIn).performClick();
        EventAttendeeList checkIn = next(menu, EventAttendeeList.class);
        listOf(checkIn, R.id.lvCommittee);
        search(checkIn, "gallo");
        assertEquals("In", ((TextView) row(view(checkIn, R.id.lvCommittee), R.id.txtRegistrantName, "Mary Gallo")
                .findViewById(R.id.butCheck)).getText().toString());
    }

    @Test
    public void theMenusSessionsByDateOpenASessionsAttendeesWhoCheckIn() {
        EventModuleMenu menu = menu(login("statestaff", "State2026"));
        ViewPager pages = view(menu, R.id.viewpager);
        assertTrue(screen(menu).endsWith("[21] [Mon] [22] [Tue]"));
        // row walks into the ViewPager's pages to find the session by its name.
        row(pages, R.id.txtEventName, "Bargaining Basics").performClick();
        NewSessionAttendeeList session = next(menu, NewSessionAttendeeList.class);
        ListView lv = listOf(session, R.id.lvCommittee);
        assertEquals("NewSessionAttendeeList: [Session Check In] [Bargaining Basics] [Swipe to Undo] [G] [Check In] [Garcia, Maria] "
                + "[McKinley Elementary] [O] [Check In] [Okafor, Pat] [McKinley Elementary] [Submit] [Cancel]", screen(session));
        assertFalse(((CheckBox) row(lv, R.id.txtRegistrantName, "Okafor, Pat").findViewById(R.id.chkCheckIn)).isChecked());

        row(lv, R.id.txtRegistrantName, "Okafor, Pat").findViewById(R.id.chkCheckIn).performClick();
        // Both conditions are awaited together: the click must tick only the clicked row and leave
        // the other registrant unticked.
        await(() -> ((CheckBox) row(lv, R.id.txtRegistrantName, "Okafor, Pat").findViewById(R.id.chkCheckIn)).isChecked()
                && !((CheckBox) row(lv, R.id.txtRegistrantName, "Garcia, Maria").findViewById(R.id.chkCheckIn)).isChecked());
        await(() -> inTime(lv, "Okafor").matches("\\d{1,2}:\\d{2} [AP]M")); // the check-in time is kept with the flag
    }

    @Test
    public void theSessionsRowListsTheEventsSessionsAndOneOpensItsCheckInList() {
        EventModuleMenu menu = menu(login("statestaff", "State2026"));
        view(menu, R.id.rlSessions).performClick();
        EventModuleSessionList sessions = next(menu, EventModuleSessionList.class);
        ListView lv = listOf(sessions, R.id.lvCommittee);
        assertEquals("EventModuleSessionList: [Event Session List] [Current] [Past] [Opening General Session] [9:00 AM - 10:30 AM] "
                + "[Bargaining Basics] [11:00 AM - 12:30 PM] [Member Organizing Workshop] [9:00 AM - 12:00 PM]", screen(sessions));

        // The first session row opens SessionAttendeeList, a different screen from the
        // NewSessionAttendeeList that the menu's pager opens.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        SessionAttendeeList checkIn = next(sessions, SessionAttendeeList.class);
        listOf(checkIn, R.id.lvCommittee);
        assertEquals("SessionAttendeeList: [Session Check In] [Opening General Session] [Swipe to Check In] [In] [Maria Garcia] "
                + "[McKinley Elementary] [In] [Mark Garner] [Sacramento City Unified School District] [Submit] [Cancel]", screen(checkIn));
    }
}
