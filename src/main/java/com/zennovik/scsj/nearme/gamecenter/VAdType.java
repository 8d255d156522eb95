/*
 * Integer codes that showLargeImageAd compares with the ad's type to pick a layout.
 */
package com.zennovik.scsj.nearme.gamecenter;

/**
 * Matched against getAdType().
 */
public interface VAdType {


    int AD_WEBSITE = 1;

    int AD_APP_DOWNLOADER = 2;

    int AD_RPK = 8;
}
