// Stand-in for the Umeng analytics SDK, a service that the registries here do not serve: it logs what it is told.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static final String TAG = "UMConfigure";
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d(TAG, "init " + appKey + " " + channel + " " + deviceType + " in " + context);
    }

    public static void setProcessEvent(boolean enable) {
        Log.d(TAG, "setProcessEvent " + enable);
    }
}
