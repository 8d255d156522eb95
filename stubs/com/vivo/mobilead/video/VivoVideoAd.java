// Stand-in for the vivo ad SDK, which is not rebuilt here: there is no ad network, so every request answers "no ad".
package com.vivo.mobilead.video;

/** A video ad request; the project only keeps fields of this type. */
public class VivoVideoAd {
}
