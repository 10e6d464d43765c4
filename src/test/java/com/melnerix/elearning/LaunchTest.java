package com.melnerix.elearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class LaunchTest extends AppTestBase {

    @Test
    public void launcherShowsSplashThenLoginScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = start(SplashScreen.class, launch);
        assertTrue(splash.findViewById(R.id.bgImage).isShown());
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        FirstActivity login = start(FirstActivity.class, next);
        assertTrue(login.findViewById(R.id.bt_submit).isShown());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedLoginGoesStraightToDashboard() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("User1", "7").commit();
        FirstActivity login = start(FirstActivity.class);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashBoard.class.getName(), next.getComponent().getClassName());

        DashBoard dashboard = start(DashBoard.class, next);
        for (int tile : new int[] {R.id.recommendedbtn, R.id.faqbtn9, R.id.contactbtn11a, R.id.faqbtn9areadin}) {
            assertTrue(dashboard.findViewById(tile).isShown());
        }
    }
}
