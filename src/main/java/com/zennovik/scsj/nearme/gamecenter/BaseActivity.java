package com.zennovik.scsj.nearme.gamecenter;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the app's ad screens: onCreate hands over to doInit.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doInit();
    }

    protected abstract void doInit();
}
