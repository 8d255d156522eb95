// Stand-in for the IUTools SDK, outside code that cannot be had here: it logs the registration.
package iu.tools.sdk;

import android.app.Application;
import android.util.Log;

public class IUTools {
    private static final String TAG = "IUTools";

    public static void registerApp(Application application) {
        Log.d(TAG, "registerApp " + application);
    }
}
