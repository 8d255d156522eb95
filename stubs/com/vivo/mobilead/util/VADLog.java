// Stand-in for the vivo ad SDK, which is not rebuilt here: there is no ad network, so every request answers "no ad".
package com.vivo.mobilead.util;

import android.util.Log;

public class VADLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
