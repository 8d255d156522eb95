/*
 * Drives the whole launch path in one Robolectric test and builds each screen from the intent the
 * one before it started. It checks the application's first startup log and resolves the launcher
 * from the manifest. It times the logo screen by moving the main looper's clock, and ends on the
 * game view being the content's focused first child.
 */
package com.zennovik.scsj.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Starts the app as its launcher does: splash, logo screen, then the game screen. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @Test
    public void launcherWalksSplashLogoAndGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // The application's creation must already have logged, as its first IUTools entry, a
        // message starting with registerApp.
        assertTrue(ShadowLog.getLogsForTag("IUTools").get(0).msg.startsWith("registerApp"));

        // Both permissions are granted up front so the splash screen does not stop for a
        // permission request, unlike in BaseSplashActivityTest.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The launcher is resolved through the package manager, so the test follows the manifest's
        // launcher entry rather than naming a class itself.
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> launcher =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        assertEquals(BaseSplashActivity.class, launcher);

        // The splash stand-in answers no ad, so the logo screen follows at once.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(splash.isFinishing());
        Intent logoIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(SPActivity.class.getName(), logoIntent.getComponent().getClassName());

        SPActivity logo = Robolectric.buildActivity(SPActivity.class, logoIntent).setup().get();
        ViewGroup content = logo.findViewById(android.R.id.content);
        ImageView logoView = (ImageView) ((FrameLayout) content.getChildAt(0)).getChildAt(0);
        assertNotNull(logoView.getDrawable());
        // Worked timing: after 3900 ms nothing has started, and 200 ms later (4100 ms in all) the
        // game has started, so the logo screen's delay lies between 3.9 s and 4.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(logo).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent gameIntent = shadowOf(logo).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), gameIntent.getComponent().getClassName());
        assertTrue(logo.isFinishing());

        UnityPlayerActivity game =
                Robolectric.buildActivity(UnityPlayerActivity.class, gameIntent).setup().get();
        ViewGroup gameContent = game.findViewById(android.R.id.content);
        assertTrue(gameContent.getChildAt(0) instanceof UnityPlayer);
        assertTrue(gameContent.getChildAt(0).isFocused());
    }
}
