/*
 * Holds the constants for push registration and a helper that broadcasts a text. displayMessage
 * puts the text in the EXTRA_MESSAGE extra of an intent with DISPLAY_MESSAGE_ACTION, so it reaches
 * receivers registered for that action.
 */
package com.melnerix.elearning;

import android.content.Context;
import android.content.Intent;

public final class CommonUtilities {
    static final String SERVER_URL = "http://gcm-register.example/andriodGSM/register.php";
    
    static final String SENDER_ID = "YOUR_SENDER_ID";
    
    static final String TAG = "AndroidHive GCM";
    
    static final String DISPLAY_MESSAGE_ACTION = "com.melnerix.elearning.DISPLAY_MESSAGE";
    
    static final String EXTRA_MESSAGE = "message";
    
    // BROADCAST MESSAGE TO REGISTERED RECEIVERS
    static void displayMessage(Context context, String message) {
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
