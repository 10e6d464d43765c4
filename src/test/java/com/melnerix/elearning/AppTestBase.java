package com.melnerix.elearning;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests share: driving screens, waiting for the stand-in server's answers, and reading
 * the passwords that the stand-in writes to its outbox.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Together with nanoTime, this counter keeps the emails unique across the tests of one run.
     */
    private static final AtomicInteger users = new AtomicInteger();

    /**
     * setup() takes the activity through create, start and resume and makes it visible.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fails if the view has no click listener.
     */
    static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    /** Runs the main looper until value gives non-null, for 20 seconds at the most. */
    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        // The deadline leaves room for network round trips to the server.
        long end = System.currentTimeMillis() + 20000;
        T result;
        while ((result = value.get()) == null) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // Runs work queued on the main thread, such as callbacks posted back from requests.
            ShadowLooper.idleMainLooper();
            // Gives background request threads time between polls.
            Thread.sleep(20);
        }
        return result;
    }

    static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        return waitFor(() -> shadowOf(activity).getNextStartedActivity());
    }

    static String newEmail() {
        return "user" + System.nanoTime() + "-" + users.incrementAndGet() + "@mail.test";
    }

    /** The last password that the stand-in sent to this email, or null. */
    static String password(String email) throws Exception {
        String found = null;
        Path outbox = Path.of("target/stubs/outbox.txt");
        // No outbox file yet means no password has been sent.
        List<String> lines = Files.exists(outbox) ? Files.readAllLines(outbox) : List.of();
        for (String line : lines) {
            // Later lines overwrite earlier ones, so after a reset this returns the newest
            // password.
            if (line.startsWith("email " + email + " password ")) {
                // The password is taken as the last space-separated word of the line.
                found = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return found;
    }

    /** Registers a user on the stand-in, as another device would, and gives the id it answers. */
    static String registerOnServer(String name, String email, String mobile) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(
                "https://elearning-host.example/elearning/API/register-user.php").openConnection();
        c.setDoOutput(true);
        // Name, email and mobile are sent without encoding, so they must hold no '&', '=' or
        // spaces. The city is already encoded.
        c.getOutputStream().write(("name=" + name + "&email=" + email + "&mobile=" + mobile
                + "&city=Agra%2C+Uttar+Pradesh&platform=Acme+Learning").getBytes(StandardCharsets.UTF_8));
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Expects a body like {"log_in_users":[{"id":"42",...}]}. Only the first entry's id is
        // used.
        return new JSONObject(body).getJSONArray("log_in_users").getJSONObject(0).getString("id");
    }

    /** Registers a user on the stand-in and logs in on the login screen: the dashboard it opens. */
    static DashBoard loginToDashboard(String name, String email) throws Exception {
        registerOnServer(name, email, "9000000001");
        FirstActivity login = start(FirstActivity.class);
        type(login, R.id.et_username, email);
        type(login, R.id.et_password, password(email));
        click(login, R.id.bt_submit);
        // The dashboard is started from the intent login sent, so it receives the same extras.
        return start(DashBoard.class, waitForNextActivity(login));
    }

    static void waitForToast(String text) throws InterruptedException {
        // Matches only the latest toast, and only exactly. An earlier toast with the same text no
        // longer counts once another appears.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()) ? text : null);
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The body of a GET on the stand-in, as a browser would fetch it. */
    static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // For status 400 and up, getInputStream throws, so the error stream is read instead.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            // The body is prefixed with the status, e.g. "200 <html>...", so callers can check
            // both.
            return c.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
