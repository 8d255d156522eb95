/*
 * Shows the privacy_policy string as one TextView inside a ScrollView, so long text can scroll;
 * the screen sets up nothing else.
 */
package com.zennovik.scsj.nearme.gamecenter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The privacy page the game opens. Back returns to the game.
 */
public class NativeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(R.string.privacy_policy);
        ScrollView scrollView = new ScrollView(this);
        // A ScrollView takes only one direct child, so the text view goes in alone.
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
