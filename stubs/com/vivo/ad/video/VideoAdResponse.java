// Stand-in for the vivo ad SDK, which is not rebuilt here: there is no ad network, so every request answers "no ad".
package com.vivo.ad.video;

/** A loaded video ad; the project only keeps fields of this type. */
public interface VideoAdResponse {
}
