/*
 * Inflates each layout file of the app's resources into a plain Activity and fails on the first
 * one that cannot inflate.
 */
package com.valdatix.ctastaffpedia;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LayoutsTest extends AppTest {

    /** Every layout of the app inflates. */
    @Test
    public void everyLayoutInflates() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The path is relative to the test's working directory. Each file name without .xml must
        // match an R.layout field, or getField throws.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            assertNotNull(name, LayoutInflater.from(a).inflate(R.layout.class.getField(name).getInt(null), null));
        }
    }
}
