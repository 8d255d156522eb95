// Stand-in for the vivo ad SDK, which is not rebuilt here: there is no ad network, so every request answers "no ad".
package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

public interface NativeAdListener {
    void onADLoaded(List<NativeResponse> ads);

    void onClick(NativeResponse nativeResponse);

    void onNoAD(AdError adError);
}
