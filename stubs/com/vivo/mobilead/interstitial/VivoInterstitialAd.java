// Stand-in for the vivo ad SDK, which is not rebuilt here: there is no ad network, so every request answers "no ad".
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private static final String TAG = "VivoInterstitialAd";
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        Log.d(TAG, "load " + params + " in " + activity);
        listener.onAdFailed(new VivoAdError("no ad for " + params.positionId));
    }

    public void showAd() {
        Log.d(TAG, "showAd " + params + " in " + activity);
    }
}
