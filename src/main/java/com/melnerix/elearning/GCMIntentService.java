package com.melnerix.elearning;

import static com.melnerix.elearning.CommonUtilities.SENDER_ID;
import static com.melnerix.elearning.CommonUtilities.SERVER_URL;
import static com.melnerix.elearning.CommonUtilities.displayMessage;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import org.apache.http.Header;

/**
 * Receives the device's registration id and its push messages.
 */
public class GCMIntentService extends GCMBaseIntentService {

	public GCMIntentService() {
		super(SENDER_ID);
	}

	// Sends the registration id with the user's name and email to the server
	@Override
	protected void onRegistered(final Context context, String registrationId) {
		// Shown before the server post, so the user sees the push registration even if the post
		// later fails.
		displayMessage(context, getString(R.string.gcm_registered));

		RequestParams params = new RequestParams();
		params.put("regId", registrationId);
		// These come from the static fields PushMainActivity sets in onCreate, and stay null until
		// that screen has set them.
		params.put("name", PushMainActivity.name);
		params.put("email", PushMainActivity.email);

		// This runs on the service's own thread, so the request can wait for its answer
		new SyncHttpClient().post(SERVER_URL, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// Only a successful post marks the device as registered on the server. Until then
				// PushMainActivity registers again each time it starts.
				GCMRegistrar.setRegisteredOnServer(context, true);
				displayMessage(context, getString(R.string.server_registered));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				displayMessage(context, getString(R.string.server_register_error));
			}
		});
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		// The push must carry extras, because getExtras() returns null without them.
		displayMessage(context, intent.getExtras().getString("message"));
	}
}
