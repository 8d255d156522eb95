// Stand-in for the vivo game SDK, a sign-in service that is not rebuilt here: its exit prompt is a
// plain dialog.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";

    public static void exit(Activity activity, final VivoExitCallback callback) {
        Log.d(TAG, "exit " + activity);
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                }).show();
    }
}
