/*
 * Registers the app with IUTools once, in onCreate, before any activity runs.
 */
package com.zennovik.scsj.nearme.gamecenter;

import android.app.Application;

import iu.tools.sdk.IUTools;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        IUTools.registerApp(this);
    }
}
