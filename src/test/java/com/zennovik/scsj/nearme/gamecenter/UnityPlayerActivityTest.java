/*
 * Checks the game screen through the log lines written by the player, analytics and ad classes it
 * calls, comparing only the first word of each message. A fresh screen is built before each test.
 * The tests cover forwarded lifecycle calls, memory trimming, raw key events, the game's ad,
 * dialog and privacy hooks, and the exit prompt on back.
 */
package com.zennovik.scsj.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The game screen: what reaches the Unity player and Umeng, and the hooks the game calls. */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Keeping only the first word means the assertions compare method names and ignore
            // arguments such as contexts.
            messages.add(item.msg.split(" ")[0]);
        }
        return messages;
    }

    @Test
    public void lifecycleReachesThePlayerAndUmeng() {
        // Setup alone must have called init and then setProcessEvent, in that order and nothing
        // more.
        assertEquals(List.of("init", "setProcessEvent"), logs("UMConfigure"));
        controller.pause().stop().destroy();
        // After the resume from setup, pause and destroy must reach the player as pause then quit;
        // stop leaves no entry in either log.
        assertEquals(List.of("resume", "pause", "quit"), logs("UnityPlayer"));
        assertEquals(List.of("setPageCollectionMode", "onResume", "onPause"), logs("MobclickAgent"));
    }

    @Test
    public void trimReachesLowMemoryOnlyWhenCritical() {
        // RUNNING_LOW must not reach lowMemory while RUNNING_CRITICAL must, so the cut-off lies
        // above the low level.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertFalse(logs("UnityPlayer").contains("lowMemory"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertTrue(logs("UnityPlayer").contains("lowMemory"));
    }

    @Test
    public void multipleKeyEventGoesStraightToThePlayer() {
        // A KeyEvent built from a string is an ACTION_MULTIPLE event; it must go to the player's
        // injectEvent and be reported as handled.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "abc", 0, 0)));
        assertTrue(logs("UnityPlayer").contains("injectEvent"));
    }

    @Test
    public void gameHooksLoadTheInterstitialForThisActivity() {
        activity.chaping();
        activity.yuansheng();
        // Once the main looper has run, each hook must have made one interstitial load, the second
        // made in this activity, and left one interstitial log line each.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> loads = ShadowLog.getLogsForTag("VivoInterstitialAd");
        assertEquals(2, loads.size());
        assertTrue(loads.get(1).msg.endsWith(" in " + activity));
        assertEquals(2, ShadowLog.getLogsForTag("interstial").size());

        // onAdReady on the shared chaping instance must lead to showAd, the third entry after the
        // two loads.
        chaping.getInstance().onAdReady();
        assertTrue(ShadowLog.getLogsForTag("VivoInterstitialAd").get(2).msg.startsWith("showAd"));
    }

    @Test
    public void dialogsShowTheirMessageAndTheButtonDismisses() {
        activity.NobuyGame();
        // The messages are compared as exact strings, trailing space included.
        assertDismissible("\u91d1\u5e01\u4e0d\u8db3 ! \u65e0\u6cd5\u8d2d\u4e70 ! ");
        activity.NobuyGameOne();
        assertDismissible("\u6682\u65e0\u652f\u4ed8 ! \u65e0\u6cd5\u8d2d\u4e70 ! ");
    }

    private static void assertDismissible(String message) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void privacyHooksOpenThePrivacyPage() {
        activity.yinsi();
        activity.YinSi();
        // yinsi and YinSi must each start NativeActivity; the two intents are read in launch
        // order.
        for (int i = 0; i < 2; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(NativeActivity.class.getName(), intent.getComponent().getClassName());
        }
        NativeActivity page = Robolectric.buildActivity(NativeActivity.class).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        ScrollView scroll = (ScrollView) content.getChildAt(0);
        assertEquals(page.getString(R.string.privacy_policy), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void backKeyOpensTheExitPromptAndCancelKeepsPlaying() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The prompt's negative button must dismiss it without finishing the game screen.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertFalse(activity.isFinishing());
    }
}
