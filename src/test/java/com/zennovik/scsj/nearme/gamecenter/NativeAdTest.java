/*
 * Feeds made-up NativeResponse objects to the game screen's private mNativeAdListener and inspects
 * the one ad view that lands in mllContent; both fields are taken by reflection. FakeAd returns a
 * fixed title, image and icon, lets each test set its type, install status and mark fields, and
 * records the button passed to registerView. The tests cover the requested position id, the ad
 * type's layout, the choice of mark, the image height and empty results.
 */
package com.zennovik.scsj.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** The game screen's native ad, fed through the activity's own listener as the ad network would. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    private UnityPlayerActivity activity;
    private NativeAdListener listener;
    private LinearLayout content;

    @Before
    public void startGame() throws Exception {
        // Each test builds a fresh game screen, so that screen's ad request is logged before any
        // test body runs.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        listener = (NativeAdListener) field("mNativeAdListener");
        content = (LinearLayout) field("mllContent");
    }

    private Object field(String name) throws Exception {
        Field field = UnityPlayerActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }

    @Test
    public void requestsTheRuntimeIdOrElseTheDefault() {
        // With no runtime id set, the request logged at setup must carry the default id.
        assertTrue(lastRequest().contains(Constants.DefaultConfigValue.NATIVE_POSITION_ID));
        // Constants.NATIVE_POSITION_ID is static, so it is reset in finally; without that the
        // runtime id would carry into later tests in the same process.
        Constants.NATIVE_POSITION_ID = "runtime-native-id";
        try {
            Robolectric.buildActivity(UnityPlayerActivity.class).setup();
            assertTrue(lastRequest().startsWith("loadAd runtime-native-id "));
        } finally {
            Constants.NATIVE_POSITION_ID = "";
        }
    }

    private static String lastRequest() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("VivoNativeAd");
        // The newest VivoNativeAd entry is the request from the screen built most recently.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void adTypeChoosesTitleOrAppBlockAndStatusBacksTheButton() {
        View website = show(new FakeAd(VAdType.AD_WEBSITE));
        assertEquals("title", text(website, R.id.tv_title));
        assertEquals(View.GONE, website.findViewById(R.id.ll_app_info).getVisibility());

        // Backgrounds pair index by index with statuses: 0 gives install, 1 gives open, and both 2
        // and 7 give the detail background.
        int[] backgrounds = {R.drawable.bg_install_btn, R.drawable.bg_open_btn,
                R.drawable.bg_detail_btn, R.drawable.bg_detail_btn};
        int[] statuses = {0, 1, 2, 7};
        for (int i = 0; i < statuses.length; i++) {
            FakeAd app = new FakeAd(VAdType.AD_APP_DOWNLOADER);
            app.status = statuses[i];
            View view = show(app);
            assertEquals(View.GONE, view.findViewById(R.id.tv_title).getVisibility());
            assertEquals("title", text(view, R.id.tv_app_title));
            View button = view.findViewById(R.id.btn_install);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertEquals(backgrounds[i], shadowOf(button.getBackground()).getCreatedFromResId());
            // registerView must receive this same install button as its button argument.
            assertSame(button, app.registeredButton);
        }

        View rpk = show(new FakeAd(VAdType.AD_RPK));
        assertEquals(View.GONE, rpk.findViewById(R.id.btn_install).getVisibility());
        // After many loads the container still holds one child, so each load replaces the previous
        // view instead of adding to it.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void adMarkPrefersImageThenMarkTextThenTagThenLabel() {
        // Mark precedence: a mark image URL shows the logo and hides the text; with an empty URL,
        // mark text wins over the tag, a null mark text falls to the tag, and an empty tag falls
        // to the fixed fallback label.
        FakeAd ad = new FakeAd(VAdType.AD_WEBSITE);
        ad.markUrl = "file:///android_asset/SP.png";
        View view = show(ad);
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_ad_mark_logo).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tv_ad_mark_text).getVisibility());

        // The same FakeAd is reused, so each step changes one field and shows the ad again.
        ad.markUrl = "";
        ad.markText = "mark";
        ad.tag = "tag";
        assertMark(show(ad), "mark");
        ad.markText = null;
        assertMark(show(ad), "tag");
        ad.tag = "";
        assertMark(show(ad), "\u5e7f\u544a");
    }

    private static void assertMark(View view, String expected) {
        assertEquals(View.GONE, view.findViewById(R.id.iv_ad_mark_logo).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_ad_mark_text).getVisibility());
        assertEquals(expected, text(view, R.id.tv_ad_mark_text));
    }

    @Test
    public void imageHeightFollowsTheAspectRatioAfterLayout() {
        View view = show(new FakeAd(VAdType.AD_WEBSITE));
        // The height is set only after layout, so the looper must run before the measured width is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View image = view.findViewById(R.id.iv_image);
        assertTrue(image.getMeasuredWidth() > 0);
        // Worked number: for the 1280 by 720 image, a view 1080 px wide gets a height of
        // round(1080 / 1280 * 720) = round(607.5) = 608.
        assertEquals(Math.round(image.getMeasuredWidth() / 1280f * 720),
                image.getLayoutParams().height);
    }

    @Test
    public void emptyListAndNoAdLeaveTheContent() {
        View shown = show(new FakeAd(VAdType.AD_WEBSITE));
        // Neither an empty list nor a no-ad error may remove or replace the view from the earlier
        // load.
        listener.onADLoaded(Collections.<NativeResponse>emptyList());
        listener.onNoAD(new AdError("none"));
        assertEquals(1, content.getChildCount());
        assertSame(shown, content.getChildAt(0));
    }

    private View show(FakeAd ad) {
        listener.onADLoaded(Collections.<NativeResponse>singletonList(ad));
        assertEquals(1, content.getChildCount());
        return content.getChildAt(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static class FakeAd implements NativeResponse {
        final int type;
        int status;
        String markUrl;
        String markText;
        String tag;
        View registeredButton;

        FakeAd(int type) {
            this.type = type;
        }

        public int getAdType() { return type; }
        public String getTitle() { return "title"; }
        public List<String> getImgUrl() { return Collections.singletonList("file:///android_asset/SP.png"); }
        public int[] getImgDimensions() { return new int[] {1280, 720}; }
        public String getIconUrl() { return "file:///android_asset/SP.png"; }
        public int getAPPStatus() { return status; }
        public String getAdMarkUrl() { return markUrl; }
        public String getAdMarkText() { return markText; }
        public String getAdTag() { return tag; }
        public void registerView(View adView, View button) { registeredButton = button; }
    }
}
