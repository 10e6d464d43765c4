/*
 * Shows the splash layout and, after SPLASH_TIME_OUT, opens the login screen and finishes itself,
 * so back cannot return to the splash.
 */
package com.melnerix.elearning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Shows the splash image for a few seconds, then opens the login screen.
 */
public class SplashScreen extends Activity {

    /**
     * The delay is in milliseconds, so three seconds. The logout test idles the main looper by
     * that much to reach the login screen.
     */
    private static final int SPLASH_TIME_OUT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent i = new Intent(SplashScreen.this, FirstActivity.class);
                startActivity(i);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
