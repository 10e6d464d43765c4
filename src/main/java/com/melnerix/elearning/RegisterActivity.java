/*
 * Collects a name and email for push registration and forwards them to PushMainActivity. onCreate
 * first stops with an alert if there is no connection or if CommonUtilities lacks a server URL or
 * sender ID. In that case the button never gets its click listener. Otherwise the fields are
 * prefilled from the "User1_n" and "User1_e" preferences. A device already registered with GCM and
 * with the server jumps to PushMainActivity. The button checks the fields and passes them on as
 * "name" and "email" extras.
 */
package com.melnerix.elearning;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gcm.GCMRegistrar;

public class RegisterActivity extends Activity{
	AlertDialogManager alert = new AlertDialogManager();
	Button btnRegister;
	ConnectionDetector cd;
	EditText txtEmail,txtName;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        
        cd = new ConnectionDetector(getApplicationContext());

		// Check if Internet present
		if (!cd.isConnectingToInternet()) {
			// Internet Connection is not present
			alert.showAlertDialog(RegisterActivity.this,
					"Internet Connection Error",
					"Please connect to working Internet connection", false);
			// stop executing code by return
			return;
		}
		
		// The null checks come first so that length() is never called on a null value. An empty
		// string fails just like null.
		if (CommonUtilities.SERVER_URL == null || CommonUtilities.SENDER_ID== null
				|| CommonUtilities.SERVER_URL.length() == 0 || CommonUtilities.SENDER_ID.length() == 0) {
			// user friendly dialog box
			alert.showAlertDialog(RegisterActivity.this, "Configuration Error!",
					"Please set your Server URL and GCM Sender ID", false);
			// stop executing code by return
			return;
		}
        
		txtName = (EditText) findViewById(R.id.txtName);
		txtEmail = (EditText) findViewById(R.id.txtEmail);
        
        btnRegister = (Button) findViewById(R.id.btnRegister);
        
        final SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// An empty default leaves the fields blank when nothing was saved.
		String data_name = sharedPreferences.getString("User1_n", "");
		String data_email = sharedPreferences.getString("User1_e", "");

		txtName.setText(data_name);
		txtEmail.setText(data_email);
		
		// Already registered on the server: go straight to the push screen
		if (!GCMRegistrar.getRegistrationId(this).equals("")) {
			// Both the device registration and the server flag are needed. This activity is not
			// finished here, so back from the push screen returns to this form.
			if (GCMRegistrar.isRegisteredOnServer(this)) {
				Intent I_Move = new Intent(this, PushMainActivity.class);
				startActivity(I_Move);

			}
		}
        
        btnRegister.setOnClickListener(new View.OnClickListener() {
 
            public void onClick(View view) {
                // Read EditText data
                String name = txtName.getText().toString();
				String email = txtEmail.getText().toString();
 
                // Check if user filled the form
                if(name.trim().length() > 0 && email.trim().length() > 0 ){
                	Intent i = new Intent(getApplicationContext(),
							PushMainActivity.class);
                    // Launch Main Activity
					i.putExtra("name", name);
					i.putExtra("email", email);
					startActivity(i);
					// Removes the form from the back stack once the details have been passed on.
					finish();
                }else{
                	// Prompt user to enter credentials
					alert.showAlertDialog(RegisterActivity.this,
							"Registration Error!", "Please enter your details",
							false);
                }
            }
        });
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Opens DashBoard without finishing, so this form stays on the back stack beneath it, and
		// returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent I_Move = new Intent(this, DashBoard.class);
			startActivity(I_Move);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
