// Stand-in for the vivo ad SDK, which is not rebuilt here: there is no ad network, so every request answers "no ad".
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();
}
