/*
 * Keeps one shared instance that loads and shows interstitial ads for the activity last given to
 * initActivity. A caller posts message 0 to its handler. handleMessage then calls chapingAD, which
 * builds a new VivoInterstitialAd with this object as its listener and starts the load. onAdReady
 * shows the ad once the SDK reports it ready. The activity must be set before a message is posted,
 * and initActivity(null) clears both the activity and the current ad.
 */
package com.zennovik.scsj.nearme.gamecenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VivoVideoAd;

public class chaping extends BaseActivity implements View.OnClickListener, IAdListener {

    private VivoInterstitialAd mVivoInterstitialAd;
    private VideoAdResponse mVideoAdResponse;
    private VivoVideoAd mVivoVideoAd;
    private ActivityBridge mActivityBridge;
    private Activity activity;

    private static chaping cp;
    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static chaping getInstance(){
        if(cp==null){
            cp =new chaping();
        }
        return cp;
    }


    @Override
    protected void doInit() {

    }



    /**
     * A Handler built with no arguments uses the looper of the thread that constructs this
     * instance, so chapingAD runs on that thread.
     */
    Handler  handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only what 0 starts a load. Any other value is ignored.
            switch (msg.what){
                case 0:
                    chapingAD();
                    break;
            }
        }
    };


    /**
     * Each call builds a new ad object and replaces the reference. If a newer load has started
     * before an older one reports ready, onAdReady shows the latest ad.
     */
    public void chapingAD() {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder("INTERSTITIAL_POSITION_ID_PLACEHOLDER");

        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        builder.setGameId("GAME_ID_PLACEHOLDER");

        // Uses the activity from initActivity, which is null before onCreate runs and after
        // onDestroy.
        mVivoInterstitialAd = new VivoInterstitialAd(activity, builder.build(), this);
        mVivoInterstitialAd.load();
    }

    public void initActivity(Activity activity) {
        this.activity = activity;
        // An ad built for an earlier activity is dropped with it.
        mVivoInterstitialAd = null;
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        // A failed load is only logged. No retry follows, and the field keeps the failed ad
        // object.
        Log.e("interstial", "onAdFailed" + vivoAdError);

    }

    @Override
    public void onAdReady() {
        // Show the interstitial as soon as it has loaded
        if (mVivoInterstitialAd != null) {
            mVivoInterstitialAd.showAd();
        }
    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onClick(View v) {
    }

}
