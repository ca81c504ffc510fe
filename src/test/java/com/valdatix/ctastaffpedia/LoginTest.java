/*
 * Tests logging in, logging out and exiting, the main screen's art, the web pages, session expiry
 * and the setup refresh. Each test drives the UI and then reads views, shared preferences, started
 * intents, dialogs or files. Most tests start from login(); the refusals and the forgot-password
 * check use typeLogin, which stays on the login screen.
 */
package com.valdatix.ctastaffpedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

public class LoginTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /** Log in, log out, and log in again from the logged-out screen with the remembered name. */
    @Test
    public void logInLogOutAndTheNameIsRemembered() {
        MainActivity main = login("localpres", "Local2026");
        assertEquals("My Organizations", text(main, R.id.TextView2));
        assertEquals("LEE CHEN", ((ApplicattionStaffCaddie) main.getApplication()).getLoginUserName());
        // The RememberMe preferences keep the user name, as the login screen after logout shows,
        // but their Password entry must be empty.
        assertEquals("the password is not stored", "", main.getSharedPreferences("RememberMe", 0).getString("Password", ""));

        view(main, R.id.rlLogout).performClick();
        ExitLogoutActivity out = next(main, ExitLogoutActivity.class);
        assertEquals("You have logged out of CTA 360.", text(out, R.id.txtMessage));
        view(out, R.id.btnLogin).performClick();
        // The login screen reached from logout comes with the last user name already filled in.
        assertEquals("localpres", text(next(out, WebLoginActivity.class), R.id.ed_username));
    }

    /** The main screen's banner, Menu button and footer show, the footer as a strip that leaves the tiles their room. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMainScreensArtShows() {
        MainActivity main = login("statestaff", "State2026");
        for (int id : new int[] {R.id.imgBanner, R.id.imgSetting, R.id.imgFooter}) {
            Bitmap art = ((BitmapDrawable) ((ImageView) view(main, id)).getDrawable()).getBitmap();
            // NATIVE graphics mode gives real bitmaps, and an alpha of 255 means the image's
            // top-left pixel is fully opaque.
            assertEquals(255, Color.alpha(art.getPixel(0, 0)));
        }
        ImageView footer = view(main, R.id.imgFooter);
        // For a footer 1080 wide, width / 4 is 270, so its height must be from 1 to 269: a strip
        // well under a quarter of the width.
        assertTrue(footer.getHeight() > 0 && footer.getHeight() < footer.getWidth() / 4);
        assertTrue(screen(main).startsWith("MainActivity: [Menu] [Individual Search]"));
    }

    @Test
    public void exitClosesTheApp() {
        MainActivity main = login("statestaff", "State2026");
        view(main, R.id.rlLogout).performClick();
        ExitLogoutActivity out = next(main, ExitLogoutActivity.class);
        view(out, R.id.btnExit).performClick();
        // Exit starts SplashScreen rather than ending the process itself.
        Intent started = shadowOf(out).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), started.getComponent().getClassName());
        // SplashScreen then finishes the app (System.exit): not run here, it would end the test JVM
        assertTrue(((ApplicattionStaffCaddie) out.getApplication()).isFromExitLogout());
    }

    @Test
    public void refusals() {
        WebLoginActivity login = typeLogin("statestaff", "wrong");
        // The refusal of a wrong password comes later, so the dialog is awaited. No next activity
        // means the login screen stayed.
        await(() -> "Invalid username or password, try again ...".equals(dialogMessage()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        typeLogin("statestaff", "");
        // An empty field is refused at once, without waiting, and the expected text keeps its
        // trailing space.
        assertEquals("Please enter Username and Password ... ", dialogMessage());

        typeLogin("nolocal", "None2026");
        // An account without rights to the app gets a different message, and only its start is
        // compared.
        await(() -> dialogMessage().startsWith("You do not have rights to access CTA 360."));
    }

    @Test
    public void webPagesOpenWithTheirAddressAndHeader() {
        // Empty credentials are typed only to reach the login screen for its forgot-password link.
        WebLoginActivity login = typeLogin("", "");
        view(login, R.id.forgot_password_text).performClick();
        WebViewActivity page = next(login, WebViewActivity.class);
        assertEquals("Forgot Password", text(page, R.id.txtHeaderName));
        assertTrue(page.getIntent().getStringExtra("url").contains("WebCode=forgotpassword"));

        MainActivity main = login("statestaff", "State2026");
        view(main, R.id.rlNews).performClick();
        assertEquals("News Room", text(next(main, WebViewActivity.class), R.id.txtHeaderName));
        view(main, R.id.imgSetting).performClick();
        // The Menu button opens a popup window, and its item is clicked by its text.
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Help");
        assertEquals("Help", text(next(main, WebViewActivity.class), R.id.txtHeaderName));
    }

    @Test
    public void anExpiredSessionSendsTheTileToTheExpiredScreen() {
        MainActivity main = login("statestaff", "State2026");
        ((ApplicattionStaffCaddie) main.getApplication()).setOldTime(
                new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - 21 * 60 * 1000)));
        view(main, R.id.rlIndividualSearch).performClick();
        assertEquals("Your session has expired. Please login again.", text(next(main, ExitLogoutActivity.class), R.id.txtMessage));
    }

    @Test
    public void refreshRewritesTheLookupFiles() {
        MainActivity main = login("statestaff", "State2026");
        File types = new File(main.getFilesDir(), "typesValues/typesVal.txt");
        // assertTrue on delete also proves that login wrote the file.
        assertTrue(types.delete());
        view(main, R.id.imgSetting).performClick();
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Refresh setup resources.");
        // The file comes back later, so its existence is awaited.
        await(types::exists);
    }
}
