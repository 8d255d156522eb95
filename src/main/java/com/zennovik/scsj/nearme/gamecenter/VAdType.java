package com.zennovik.scsj.nearme.gamecenter;

/**
 * Matched against getAdType(). showLargeImageAd compares 1 literally rather than AD_WEBSITE.
 */
public interface VAdType {


    int AD_WEBSITE = 1;

    int AD_APP_DOWNLOADER = 2;

    int AD_RPK = 8;
}
