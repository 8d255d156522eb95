// Stand-in for the vivo ad SDK, which is not rebuilt here: there is no ad network, so every request answers "no ad".
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private static final String TAG = "VivoSplashAd";
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        Log.d(TAG, "loadAd " + params + " in " + activity);
        listener.onNoAD(new AdError("no ad for " + params.positionId));
    }

    public void close() {
        Log.d(TAG, "close");
    }
}
