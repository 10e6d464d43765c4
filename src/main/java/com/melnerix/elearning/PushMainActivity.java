/*
 * Stores the name and email from its starting intent in static fields, which GCMIntentService
 * reads when it sends the registration id. It then starts GCM registration unless the device is
 * already registered both here and on the server. A receiver for DISPLAY_MESSAGE_ACTION is
 * registered in onCreate before registration starts, so the progress messages reach the text view,
 * and it is unregistered in onDestroy.
 */
package com.melnerix.elearning;

import static com.melnerix.elearning.CommonUtilities.DISPLAY_MESSAGE_ACTION;
import static com.melnerix.elearning.CommonUtilities.EXTRA_MESSAGE;
import static com.melnerix.elearning.CommonUtilities.SENDER_ID;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;

/**
 * Registers the device for push messages and lists every message shown through
 * CommonUtilities.displayMessage while it is open.
 */
public class PushMainActivity extends Activity {
	TextView lblMessage;

	// The user's name and email, sent with the registration id by GCMIntentService
	static String name;
	static String email;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pushmain);

		Intent i = getIntent();
		name = i.getStringExtra("name");
		email = i.getStringExtra("email");

		lblMessage = (TextView) findViewById(R.id.lblMessage);

		registerReceiver(mHandleMessageReceiver, new IntentFilter(DISPLAY_MESSAGE_ACTION));

		// Registration runs again when the stored id is empty or the server has not confirmed it.
		// GCMIntentService sets that confirmation only after its post succeeds.
		if (GCMRegistrar.getRegistrationId(this).equals("") || !GCMRegistrar.isRegisteredOnServer(this)) {
			GCMRegistrar.register(this, SENDER_ID);
		} else {
			lblMessage.append(getString(R.string.already_registered) + "\n");
		}
	}

	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			lblMessage.append(intent.getExtras().getString(EXTRA_MESSAGE) + "\n");
		}
	};

	@Override
	protected void onDestroy() {
		unregisterReceiver(mHandleMessageReceiver);
		super.onDestroy();
	}
}
