// Stand-in for the vivo ad SDK, which is not rebuilt here: there is no ad network, so every request answers "no ad".
package com.vivo.ad.video;

/** Hands a video ad the lifecycle of the activity that shows it. */
public interface ActivityBridge {
    void onPause();

    void onResume();

    boolean onBackPressed();
}
