package com.valdatix.ctastaffpedia;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashScreenTest extends AppTest {

    /** The start: SplashScreen signs in, fetches the lookups and opens the login screen. Prints that screen. */
    @Test
    public void startReachesLogin() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        WebLoginActivity login = next(splash, WebLoginActivity.class);
        System.out.println(screen(login));
        // The fetched lookups are kept in this file under the app's files directory. The file
        // existing shows the fetch happened.
        assertTrue(new java.io.File(login.getFilesDir(), "typesValues/typesVal.txt").exists());
    }
}
