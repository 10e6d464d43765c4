package com.melnerix.elearning;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows a titled message with an OK button; a non-null status picks the success or fail icon.
 */
public class AlertDialogManager {

    /**
     * A null status leaves the dialog without an icon; true shows the success icon and false the
     * fail icon.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        if (status != null) {
            alertDialog.setIcon(status ? R.drawable.success : R.drawable.fail);
        }
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // OK only closes the dialog, and the caller gets no callback.
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
