/*
 * Logs the user out on creation: it resets the "User1" id to "0", the value the login and list
 * screens treat as no user, blanks "User1_n" and "User1_e", and opens SplashScreen.
 */
package com.melnerix.elearning;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class LogoutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logout);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("User1", "0");
        edit.putString("User1_n", " ");
        edit.putString("User1_e", " ");

        // commit() writes synchronously, so the reset is stored before SplashScreen starts.
        edit.commit();

        Intent intent = new Intent(getApplicationContext(), SplashScreen.class);

        startActivity(intent);

    }
}
