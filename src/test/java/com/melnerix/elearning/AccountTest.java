/*
 * Drives the registration, login and password-reset screens with Robolectric against the app's
 * server, checking which screen each one opens, the toasts it shows and the user id it stores.
 * Passwords are read back from the server's outbox through AppTestBase.password. Each test uses a
 * fresh email from newEmail so that accounts do not clash. The last test removes the active
 * network and checks that both entry screens only raise the connection alert.
 */
package com.melnerix.elearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Registration, login, password reset and the no-connection alert, against the stand-in server. */
public class AccountTest extends AppTestBase {

    @Test
    public void registrationOpensDashboardWhichStoresTheUserId() throws Exception {
        String email = newEmail();
        MainActivity main = start(MainActivity.class);
        type(main, R.id.registerName, "Asha");
        type(main, R.id.registerEmail, email);
        // Spinner entry 11, chosen next, is the city that the profile page must later show as
        // Agra, Uttar Pradesh.
        type(main, R.id.registerMobile, "9876543210");
        ((Spinner) main.findViewById(R.id.sp)).setSelection(11);
        click(main, R.id.btnRegister);

        // Pumps the main looper until the registration answer starts another screen, failing after
        // 20 seconds.
        Intent next = waitForNextActivity(main);
        assertEquals(DashBoard.class.getName(), next.getComponent().getClassName());
        // Starting the dashboard with that intent makes it store the id from the cuidis extra as
        // the User1 preference.
        start(DashBoard.class, next);
        String id = prefs().getString("User1", "0");
        assertEquals(next.getStringExtra("cuidis"), id);
        // A non-null password means the server wrote one for this new address to its outbox.
        assertNotNull(password(email));
        String profile = fetch("http://learning-portal.example/elearning/API/my-profile.php?uid=" + id);
        assertTrue(profile, profile.contains("City: Agra, Uttar Pradesh"));
    }

    @Test
    public void registrationRefusesEmptyFieldsAndKnownEmails() throws Exception {
        MainActivity main = start(MainActivity.class);
        type(main, R.id.registerName, "Asha");
        type(main, R.id.registerEmail, newEmail());
        click(main, R.id.btnRegister);
        // The missing mobile is refused at once, with a toast and no dialog, so the result is read
        // without waiting.
        assertEquals("Please enter valid name, email and mobile.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        String email = newEmail();
        // The address is registered directly first, so the app's own attempt uses an email the
        // server already knows.
        registerOnServer("Ravi", email, "9000000001");
        type(main, R.id.registerEmail, email);
        type(main, R.id.registerMobile, "9000000002");
        click(main, R.id.btnRegister);
        waitForToast("Failed to register or email already registered in database.");
        // A refused registration starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginWithTheSentPasswordOpensDashboard() throws Exception {
        String email = newEmail();
        String id = registerOnServer("Ravi", email, "9000000001");
        FirstActivity login = start(FirstActivity.class);
        type(login, R.id.et_username, email);
        type(login, R.id.et_password, password(email));
        click(login, R.id.bt_submit);

        Intent next = waitForNextActivity(login);
        assertEquals(DashBoard.class.getName(), next.getComponent().getClassName());
        start(DashBoard.class, next);
        assertEquals(id, prefs().getString("User1", "0"));
        assertEquals("Ravi", prefs().getString("User1_n", ""));
        assertEquals(email, prefs().getString("User1_e", ""));
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswords() throws Exception {
        String email = newEmail();
        registerOnServer("Ravi", email, "9000000001");
        FirstActivity login = start(FirstActivity.class);
        type(login, R.id.et_username, email);
        click(login, R.id.bt_submit);
        // A missing password is refused before any request, so the latest toast is read directly.
        assertEquals("Please enter some value.", ShadowToast.getTextOfLatestToast());

        // Prefixing the mailed password gives one that surely differs from it.
        type(login, R.id.et_password, "not-" + password(email));
        click(login, R.id.bt_submit);
        waitForToast("Invalid username or password");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void passwordResetReplacesThePassword() throws Exception {
        String email = newEmail();
        registerOnServer("Ravi", email, "9000000001");
        String old = password(email);
        ForgetActivity forget = start(ForgetActivity.class);
        type(forget, R.id.et_username, email);
        click(forget, R.id.bt_submit);

        Intent next = waitForNextActivity(forget);
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Request Placed, successfully."));
        // The reset writes a new outbox line, and password returns the last line for the email, so
        // the value must now differ.
        String fresh = password(email);
        assertNotEquals(old, fresh);

        // On the login screen that the reset started, the old password must now fail and the new
        // one must open the dashboard.
        FirstActivity login = start(FirstActivity.class, next);
        type(login, R.id.et_username, email);
        type(login, R.id.et_password, old);
        click(login, R.id.bt_submit);
        waitForToast("Invalid username or password");
        type(login, R.id.et_password, fresh);
        click(login, R.id.bt_submit);
        assertEquals(DashBoard.class.getName(), waitForNextActivity(login).getComponent().getClassName());
    }

    @Test
    public void passwordResetRefusesEmptyAndUnknownNames() throws Exception {
        ForgetActivity forget = start(ForgetActivity.class);
        click(forget, R.id.bt_submit);
        assertEquals("Please enter user name.", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.et_username, newEmail());
        click(forget, R.id.bt_submit);
        waitForToast("Invalid username unable to find in database");
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void withoutConnectionLoginAndRegistrationOnlyAlert() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, ConnectionDetector reports offline for every screen started
        // afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        checkAlertOnly(start(FirstActivity.class), R.id.bt_submit);
        checkAlertOnly(start(MainActivity.class), R.id.btnRegister);
    }

    /**
     * Each screen raises the alert as it starts. performClick returning false means no click
     * listener is set on the submit view, so tapping it does nothing. The alert's OK button then
     * dismisses the alert.
     */
    private static void checkAlertOnly(Activity screen, int submit) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Connection Error", shadowOf(alert).getTitle());
        assertEquals(R.drawable.fail, shadowOf(alert).getIconId());
        assertFalse(screen.findViewById(submit).performClick());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's click and the dismissal go through main-looper messages, so the looper is
        // idled before isShowing is read.
        ShadowLooper.idleMainLooper();
        assertFalse(alert.isShowing());
    }
}
