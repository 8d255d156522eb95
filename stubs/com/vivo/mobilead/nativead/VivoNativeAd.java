// Stand-in for the vivo ad SDK, which is not rebuilt here: there is no ad network, so every request answers "no ad".
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;

public class VivoNativeAd {
    private static final String TAG = "VivoNativeAd";
    private final Activity activity;
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        Log.d(TAG, "loadAd " + params.positionId + " in " + activity);
        listener.onNoAD(new AdError("no ad for " + params.positionId));
    }
}
