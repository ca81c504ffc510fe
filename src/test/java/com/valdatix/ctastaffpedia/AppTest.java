package com.valdatix.ctastaffpedia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import xweb.XWebServer;

/** Runs the app under Robolectric against the xWeb stand-in, which each test class starts on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by every test of a class and started once per class in startXWeb.
     */
    static XWebServer xweb;

    @BeforeClass
    public static void startXWeb() throws Exception {
        xweb = new XWebServer(new File("stubs/xweb"));
        // Port 0 lets the system pick a free port. The app reads the server's address from this
        // property.
        System.setProperty("xweb.url", xweb.start(0));
        // The address lookup is served by the same server under another path, so cdyne.url is the
        // xWeb URL with that path swapped.
        System.setProperty("cdyne.url", System.getProperty("xweb.url").replace("/xweb/secure/netForumXML.asmx", "/psaddress/addresslookup.asmx"));
    }

    /** FileProvider keeps each authority's folders in a static cache, while each test has folders of its own. */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        // sCache is private, so it is reached by reflection. Once cleared, FileProvider reads its
        // paths again under the current test's files folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Lets the main looper and the background tasks run until the condition holds. */
    static void await(BooleanSupplier condition) {
        // Gives up after 20 seconds. Each round runs the queued main-thread work, checks the
        // condition, then sleeps 20 ms so background threads can move on.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        fail("timed out");
    }

    /** Waits for the activity to start another and creates that one, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the first non-null one is kept
        // in the array.
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // If a different activity was started, the test fails here instead of building the wrong
        // class.
        if (!expected.getName().equals(started[0].getComponent().getClassName()))
            fail("started " + started[0].getComponent().getClassName() + ", not " + expected.getName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** The activity's name and the texts it shows, as the README's start command prints them. */
    static String screen(Activity a) {
        StringBuilder sb = new StringBuilder(a.getClass().getSimpleName()).append(':');
        texts(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // Hidden views and all their children are left out, so only what a user sees is listed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" [").append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Starts the app at SplashScreen and types the user and password into the login screen; returns it after OK. */
    static WebLoginActivity typeLogin(String user, String password) {
        WebLoginActivity login = next(Robolectric.buildActivity(SplashScreen.class).setup().get(), WebLoginActivity.class);
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // its "Loading" token task, else OK logs in twice
        ((EditText) view(login, R.id.ed_username)).setText(user);
        ((EditText) view(login, R.id.ed_password)).setText(password);
        view(login, R.id.ok).performClick();
        return login;
    }

    /** Logs in as a user does, from SplashScreen, and returns the main screen. */
    static MainActivity login(String user, String password) {
        return next(typeLogin(user, password), MainActivity.class);
    }

    /** The message of the dialog shown last (ShowDailog's dialog_box). */
    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // If there is no dialog or no message view, the result is the empty string rather than a
        // failure.
        TextView message = d == null ? null : d.findViewById(R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Clicks the view under root that shows the text. */
    static void clickText(View root, String text) {
        // Every matching view under root is clicked, not only the first one.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    static <T extends View> T view(Activity a, int id) {
        T v = a.findViewById(id);
        // A missing id fails here rather than as a null pointer later.
        assertNotNull(v);
        return v;
    }
}
