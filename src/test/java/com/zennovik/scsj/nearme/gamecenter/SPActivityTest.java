/*
 * Calls SPActivity's private getScale by reflection with blank bitmaps of chosen sizes, and reads
 * the bitmap shown in its private logoView; renaming either breaks these tests. Scale is checked
 * in portrait and again after a switch to landscape, and getScaleBitmap is checked for its
 * no-change case and its resizing.
 */
package com.zennovik.scsj.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

/** The logo screen's scaling of SP.png. */
@RunWith(RobolectricTestRunner.class)
public class SPActivityTest {

    private static float scale(SPActivity activity, int width, int height) throws Exception {
        Method getScale = SPActivity.class.getDeclaredMethod("getScale", Bitmap.class);
        getScale.setAccessible(true);
        return (Float) getScale.invoke(activity, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    private static int shownWidth(SPActivity activity) throws Exception {
        java.lang.reflect.Field logoView = SPActivity.class.getDeclaredField("logoView");
        logoView.setAccessible(true);
        return ((BitmapDrawable) ((ImageView) logoView.get(activity)).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void scaleFollowsOrientationAndConfigurationChangeRescales() throws Exception {
        ActivityController<SPActivity> controller = Robolectric.buildActivity(SPActivity.class).setup();
        SPActivity activity = controller.get();
        DisplayMetrics portrait = activity.getResources().getDisplayMetrics();
        // Portrait rule: the logo spans 0.57 of the screen width, so a 200 px wide bitmap on a
        // 1000 px wide screen scales by 1000 * 0.57 / 200 = 2.85.
        assertEquals(portrait.widthPixels * 0.57f / 200, scale(activity, 200, 100), 1e-3);
        // The shown width is compared within 1 px to allow for the float scale ending in whole
        // pixels.
        assertEquals(Math.round(portrait.widthPixels * 0.57f), shownWidth(activity), 1);

        RuntimeEnvironment.setQualifiers("+land");
        // After the change the shown logo must follow the landscape rule, not keep its portrait
        // size.
        controller.configurationChange();
        DisplayMetrics land = activity.getResources().getDisplayMetrics();
        assertTrue(land.widthPixels > land.heightPixels);
        // Landscape rule: the logo's height is half the screen height, so a 100 px tall bitmap on
        // a 720 px tall screen scales by 720 * 0.5 / 100 = 3.6.
        float half = land.heightPixels * 0.5f / 100;
        assertEquals(half, scale(activity, 200, 100), 1e-3);
        assertEquals(Math.round(200 * half), shownWidth(activity), 1);
        // Too wide at half the height: capped 40 px short of the screen width.
        assertEquals((land.widthPixels - 40f) / 800, scale(activity, 800, 100), 1e-3);
    }

    @Test
    public void scaleBitmapKeepsTheSameAtOneElseScalesAndRecyclesTheSource() {
        SPActivity activity = Robolectric.buildActivity(SPActivity.class).setup().get();
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // A factor of exactly 1 returns the same object; any other factor gives a new bitmap (200
        // by 100 at 1.5 becomes 300 by 150) and recycles the source, so callers must not use the
        // source again.
        assertSame(source, activity.getScaleBitmap(source, 1));

        Bitmap scaled = activity.getScaleBitmap(source, 1.5);
        assertEquals(300, scaled.getWidth());
        assertEquals(150, scaled.getHeight());
        assertTrue(source.isRecycled());
    }
}
