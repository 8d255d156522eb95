// Stand-in for the vivo ad SDK, which is not rebuilt here: there is no ad network, so every request answers "no ad".
package com.vivo.ad.nativead;

import android.view.View;

import java.util.List;

/** One native ad as the network delivers it. */
public interface NativeResponse {
    int getAdType();

    String getTitle();

    List<String> getImgUrl();

    int[] getImgDimensions();

    String getIconUrl();

    int getAPPStatus();

    String getAdMarkUrl();

    String getAdMarkText();

    String getAdTag();

    void registerView(View adView, View button);
}
