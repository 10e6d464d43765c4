package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Google's GCM client library: the manifest's receiver for the messages that the GCM
 * service broadcasts; it hands each one to the app's GCMIntentService.
 */
public class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        context.startService(GCMBaseIntentService.intentFor(context, intent.getAction())
                .putExtras(intent));
    }
}
