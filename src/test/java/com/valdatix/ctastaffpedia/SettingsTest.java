package com.valdatix.ctastaffpedia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TableLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTest {

    private static CheckBox firstSection(ConficIndividualActivity a) {
        TableLayout table = view(a, R.id.chkBoxContainer);
        return (CheckBox) ((ViewGroup) table.getChildAt(0)).getChildAt(0);
    }

    /** Settings → Individual Profile: a section unticked and saved stays unticked next time. */
    @Test
    public void anUntickedSectionIsSavedAndShownAgain() {
        MainActivity main = login("statestaff", "State2026");
        view(main, R.id.rlSetting).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        clickText(view(settings, R.id.lvConfigElement), "Individual Profile");
        ConficIndividualActivity sections = next(settings, ConficIndividualActivity.class);
        CheckBox section = firstSection(sections);
        assertTrue(section.isChecked());
        section.performClick();
        view(sections, R.id.butSave).performClick();
        assertTrue(sections.isFinishing());

        assertFalse(firstSection(Robolectric.buildActivity(ConficIndividualActivity.class).setup().get()).isChecked());
    }
}
