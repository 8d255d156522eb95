/*
 * Exercises the splash screen with no permissions granted: a denied permission, a dismissal while
 * paused, back and home keys, and the intent filtering shared by all three screens. The ad
 * listener is read from the private field mSplashAdListener by reflection, so renaming that field
 * breaks the pause test.
 */
package com.zennovik.scsj.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;

import com.vivo.ad.splash.SplashAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The splash screen without the permissions granted, so no ad is asked for until a test says so. */
@RunWith(RobolectricTestRunner.class)
public class BaseSplashActivityTest {

    @Test
    public void deniedPermissionOpensAppSettingsAndFinishes() {
        BaseSplashActivity splash = Robolectric.buildActivity(BaseSplashActivity.class).setup().get();
        // Setup alone must already have requested the permissions under request code 1024, the
        // same code the result below is sent with.
        assertEquals(1024, shadowOf(splash).getLastRequestedPermission().requestCode);

        // One denial among the results is enough: a toast, an app-details settings intent for this
        // package, and the screen finishing must all follow.
        splash.onRequestPermissionsResult(1024,
                new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNotNull(ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + splash.getPackageName()), settings.getData());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adDismissedWhilePausedWaitsForResume() throws Exception {
        ActivityController<BaseSplashActivity> controller =
                Robolectric.buildActivity(BaseSplashActivity.class).setup();
        BaseSplashActivity splash = controller.get();
        Field field = BaseSplashActivity.class.getDeclaredField("mSplashAdListener");
        field.setAccessible(true);
        SplashAdListener listener = (SplashAdListener) field.get(splash);
        // Removing this intent from the queue means the checks below see only launches caused by
        // the dismissal.
        shadowOf(splash).getNextStartedActivity(); // the permission request

        controller.pause();
        // A dismissal while paused must not start the logo screen; the logo screen starts only
        // once resume runs, and then the splash finishes.
        listener.onADDismissed();
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.resume();
        assertEquals(SPActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backAndHomeAreConsumed() {
        BaseSplashActivity splash = Robolectric.buildActivity(BaseSplashActivity.class).setup().get();
        // onKeyDown must return true for both keys, so they are consumed, and the screen must
        // still be running afterwards.
        for (int keyCode : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME}) {
            assertTrue(splash.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        }
        assertFalse(splash.isFinishing());
    }

    @Test
    public void everyScreenDropsShareIntentsAndPathOrMarketUris() {
        Class<?>[] screens = {BaseSplashActivity.class, SPActivity.class, UnityPlayerActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // The loop body is empty because getNextStartedActivity itself removes each intent it
            // returns.
            while (shadowOf(activity).getNextStartedActivity() != null) {
                // The screen's own launches so far are not what is checked here.
            }
            activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain"));
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page")));
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=x")));
            // All three launches, a share, a web page with a path and a market link, must be
            // dropped; the message names the screen that let one through.
            assertNull(screen.getName(), shadowOf(activity).getNextStartedActivity());
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:123")));
            // A dial intent must still get through, so the filter drops only some intents, not
            // every startActivity call.
            assertNotNull(screen.getName(), shadowOf(activity).getNextStartedActivity());
        }
    }
}
