/*
 * Logs a fresh user in through the login screen, then checks the dashboard and the screens it
 * reaches. Each tile starts its screen, and back asks before going home. Each list loads its
 * entries and opens an item page built for the user, each plain page shows the user's details, and
 * logout leads through the splash to the login screen. Page contents are checked by fetching the
 * address each WebView was asked to load. Two tests write User1 directly instead, to cover an
 * unknown id and the fallback "0".
 */
package com.melnerix.elearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The dashboard's tiles and the screens they open, after a real login on the stand-in. */
public class DashboardTest extends AppTestBase {

    /**
     * This is the base address for most pages; pages on other hosts are spelled out in full.
     */
    private static final String API = "https://learning-portal.example/elearning/API/";

    @Test
    public void eachTileOpensItsScreenAndBackAsksBeforeLeaving() throws Exception {
        DashBoard dashboard = loginToDashboard("Meera", newEmail());
        // Each pair is a tile id and the screen that tile must start, clicked in this order.
        Object[][] tiles = {{R.id.recommendedbtn, CourseActivity.class}, {R.id.faqbtn9, OnlinetestActivity.class},
                {R.id.immuschedulebtn4, FeedbackActivity.class}, {R.id.introbtn, InformationActivity.class},
                {R.id.faqbtn9a, VideoActivity.class}, {R.id.myschedule8a, WebcastActivity.class},
                {R.id.myschedule8, HelpActivity.class}, {R.id.immubtn2, ResultActivity.class},
                {R.id.contactbtn11, CertificateActivity.class}, {R.id.figurebtn3, GalleryActivity.class},
                {R.id.generalbtn, MessageActivity.class}, {R.id.myschedule8amyprf, MyprofileActivity.class},
                {R.id.faqbtn9areadin, ReadingActivity.class}, {R.id.contactbtn11apn, RegisterActivity.class},
                {R.id.contactbtn11a, LogoutActivity.class}};
        for (Object[] tile : tiles) {
            // getNextStartedActivity also removes the intent it returns, so each check sees only
            // the screen that this click started.
            click(dashboard, (Integer) tile[0]);
            assertEquals(((Class<?>) tile[1]).getName(),
                    shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }

        // Back raises an Exit confirmation. Its positive button sends the device to the home
        // screen and finishes the dashboard.
        dashboard.onBackPressed();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(alert).getTitle());
        assertEquals("Are you sure?", shadowOf(alert).getMessage());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent home = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void eachListOpensItsItemsPageForTheUser() throws Exception {
        String email = newEmail();
        DashBoard dashboard = loginToDashboard("Meera", email);
        String uid = "&uid=" + prefs().getString("User1", "0");
        // This is the first title as Uri.encode writes it: "Algebra & Calculus" becomes
        // Algebra%20%26%20Calculus.
        String title = "Algebra%20%26%20Calculus";
        // Each call names the tile, the list and item screens, the item's WebView, the address the
        // first entry must load, and the entries in order. Course entries use another host, with
        // the bare title as pass_id.
        checkList(dashboard, R.id.recommendedbtn, CourseActivity.class, ChapterActivity.class, R.id.contentwebview,
                "https://elearning-api.example/elearning/API/show-chapter.php?pass_id=" + title + uid,
                "Algebra & Calculus", "Geometry");
        // Quiz, feedback, video and webcast entries carry a suffix that the address keeps, encoded
        // as %20Quiz and so on.
        checkList(dashboard, R.id.faqbtn9, OnlinetestActivity.class, OnlinetestexamActivity.class,
                R.id.contentwebview, API + "online-test-exam.php?pass_id=" + title + "%20Quiz" + uid,
                "Algebra & Calculus Quiz", "Geometry-Quiz");
        checkList(dashboard, R.id.immuschedulebtn4, FeedbackActivity.class, PostfeedbackActivity.class,
                R.id.contentwebview, API + "post-feedback.php?pass_id=" + title + "%20Course" + uid,
                "Algebra & Calculus Course", "Geometry-Course");
        checkList(dashboard, R.id.faqbtn9a, VideoActivity.class, WatchvideoActivity.class, R.id.youtube_player,
                API + "watch-video.php?pass_id=" + title + "%20Intro" + uid, "Algebra & Calculus Intro",
                "Geometry-Intro");
        checkList(dashboard, R.id.myschedule8a, WebcastActivity.class, WatchwebcastActivity.class,
                R.id.contentwebview, "https://elearning-portal.example/elearning/API/watch-webcast.php"
                        + "?pass_id=" + title + "%20Live" + uid, "Algebra & Calculus Live", "Geometry-Live");
        String docs = "http://elearning-api.example/elearning/docs/";
        // Information entries are full document addresses that PDFView loads unchanged, so the
        // expected page equals the first entry.
        checkList(dashboard, R.id.introbtn, InformationActivity.class, PDFView.class, R.id.pdfwebview,
                docs + "Handbook.html", docs + "Handbook.html", docs + "Timetable.html");
        // No log line written during all of this may carry the user's email or mobile number.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            assertFalse(line.msg, line.msg.contains(email) || line.msg.contains("9000000001"));
        }
    }

    /**
     * Opens the list from its tile, waits for the adapter and checks the entries, then clicks the
     * first entry and checks the item screen's address, page, images and back key.
     */
    private static void checkList(DashBoard dashboard, int tile, Class<? extends Activity> listScreen,
            Class<? extends Activity> itemScreen, int webView, String page, String... items) throws Exception {
        click(dashboard, tile);
        Activity list = start(listScreen, shadowOf(dashboard).getNextStartedActivity());
        ListView lv = list.findViewById(R.id.lv);
        // The adapter appears only once the list's request has answered, and waitFor keeps pumping
        // the looper while it is null.
        ListAdapter adapter = waitFor(lv::getAdapter);
        assertEquals(items.length, adapter.getCount());
        for (int i = 0; i < items.length; i++) {
            assertEquals(items[i], adapter.getItem(i));
        }
        lv.performItemClick(null, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(itemScreen.getName(), open.getComponent().getClassName());

        Activity item = start(itemScreen, open);
        String url = shadowOf((WebView) item.findViewById(webView)).getLastLoadedUrl();
        assertEquals(page, url);
        String shown = fetch(url);
        // fetch prefixes the status code. The entry's name must appear in the page with any path
        // and .html removed and & escaped as &amp;. So docs/Handbook.html gives Handbook, and
        // "Algebra & Calculus" gives Algebra &amp; Calculus.
        assertTrue(shown, shown.startsWith("200 ")
                && shown.contains(items[0].replaceAll(".*/|\\.html", "").replace("&", "&amp;")));
        // PDFView addresses carry no uid and the screen sets no navigation images, so only the
        // other item screens get these checks.
        if (itemScreen != PDFView.class) {
            // The uid is read back from the loaded address, taking all the text after "uid=".
            assertTrue(shown, shown.contains("For Meera (user " + url.replaceAll(".*uid=", "") + ")"));
            assertOpens(item, R.id.imageView1, DashBoard.class);
            assertOpens(item, R.id.imageView1bk, listScreen);
        }
        // Calls onKeyDown directly, and every item screen answers back by starting its list
        // screen.
        item.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(listScreen.getName(), shadowOf(item).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertOpens(Activity screen, int view, Class<? extends Activity> target) {
        click(screen, view);
        assertEquals(target.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listForAnUnknownUserShowsNoData() throws Exception {
        // With an id the server does not know, the list ends with a No data toast and never gets
        // an adapter.
        prefs().edit().putString("User1", "999999").commit();
        CourseActivity course = start(CourseActivity.class);
        waitForToast("No data");
        assertNull(((ListView) course.findViewById(R.id.lv)).getAdapter());
    }

    @Test
    public void noDialogIsLeftUpWithoutAStoredUserOrAfterItsScreenCloses() throws Exception {
        // With the fallback id "0", the exam and feedback pages must have created a dialog, and it
        // must not be showing once setup is done.
        prefs().edit().putString("User1", "0").commit();
        for (Class<? extends Activity> page : List.of(OnlinetestexamActivity.class, PostfeedbackActivity.class)) {
            start(page, new Intent().putExtra("Txt_Key", "Geometry"));
            assertFalse(page.getName(), ShadowDialog.getLatestDialog().isShowing());
        }

        // With an unknown id, the chapter and information screens are destroyed while their
        // request is pending, and the loading dialog must be gone afterwards.
        prefs().edit().putString("User1", "999999").commit();
        for (Class<? extends Activity> screen : List.of(ChapterActivity.class, InformationActivity.class)) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen, new Intent().putExtra("Txt_Key", "Geometry")).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            controller.pause().stop().destroy();
            assertFalse(screen.getName(), loading.isShowing());
        }
        // The requests still running end in the No data toast, which is awaited here.
        waitForToast("No data");
    }

    @Test
    public void eachPageShowsItForTheUser() throws Exception {
        String email = newEmail();
        DashBoard dashboard = loginToDashboard("Meera", email);
        String uid = prefs().getString("User1", "0");
        Object[][] pages = {{R.id.myschedule8, HelpActivity.class, "help", "Help"},
                {R.id.immubtn2, ResultActivity.class, "result", "Results"},
                {R.id.contactbtn11, CertificateActivity.class, "certificate", "Certificate"},
                {R.id.figurebtn3, GalleryActivity.class, "gallery", "Gallery"},
                {R.id.generalbtn, MessageActivity.class, "message", "Messages"},
                {R.id.myschedule8amyprf, MyprofileActivity.class, "my-profile", "My profile"},
                {R.id.faqbtn9areadin, ReadingActivity.class, "reading", "Reading"}};
        for (Object[] page : pages) {
            click(dashboard, (Integer) page[0]);
            Activity screen = start(((Class<?>) page[1]).asSubclass(Activity.class),
                    shadowOf(dashboard).getNextStartedActivity());
            // These screens all load through HelpActivity, so the address is API + page +
            // .php?uid=<id>.
            String url = shadowOf((WebView) screen.findViewById(R.id.contentwebview)).getLastLoadedUrl();
            assertEquals(API + page[2] + ".php?uid=" + uid, url);
            String shown = fetch(url);
            assertTrue(shown, shown.contains("<h1>" + page[3] + "</h1><p>For Meera (user " + uid + ")</p>"));
            // Only the profile page also lists the email, the mobile and the city sent by
            // registerOnServer.
            if (page[1] == MyprofileActivity.class) {
                assertTrue(shown, shown.contains("Email: " + email) && shown.contains("Mobile: 9000000001")
                        && shown.contains("City: Agra, Uttar Pradesh"));
            }
            assertOpens(screen, R.id.imageView1, DashBoard.class);
        }
    }

    @Test
    public void logoutReturnsThroughTheSplashToTheLoginScreen() throws Exception {
        DashBoard dashboard = loginToDashboard("Meera", newEmail());
        click(dashboard, R.id.contactbtn11a);
        LogoutActivity logout = start(LogoutActivity.class, shadowOf(dashboard).getNextStartedActivity());
        // Starting the logout screen resets User1 to "0".
        assertEquals("0", prefs().getString("User1", ""));

        SplashScreen splash = start(SplashScreen.class, shadowOf(logout).getNextStartedActivity());
        // Advances the main looper by the splash's three-second delay so that its posted start
        // runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        FirstActivity login = start(FirstActivity.class, shadowOf(splash).getNextStartedActivity());
        // The login screen is showing and starts no other screen on its own.
        assertTrue(login.findViewById(R.id.bt_submit).isShown());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
