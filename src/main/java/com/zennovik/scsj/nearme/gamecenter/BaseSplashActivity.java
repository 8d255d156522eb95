/*
 * Shows a vivo splash ad and then hands off to SPActivity. On API 23 and above, doInit first
 * checks phone-state and storage permissions, and the ad loads only once both are granted, either
 * at once or in onRequestPermissionsResult. fetchSplashAd must run before loadAd, because loadAd
 * builds its parameters from the shared builder field. The canJump flag is shared by the ad
 * listener and onPause/onResume, so a dismissal that arrives while the screen is paused only moves
 * on after the next resume.
 */
package com.zennovik.scsj.nearme.gamecenter;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VADLog;

import java.util.ArrayList;
import java.util.List;

public class BaseSplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";

    protected VivoSplashAd vivoSplashAd;
    protected SplashAdParams.Builder builder;

    /**
     * Set true by each onResume and false by each onPause. The first dismissal seen while it is
     * false only arms it, so the hand-off waits for the next onResume.
     */
    public boolean canJump = false;

    /**
     * Drops null intents, ACTION_SEND intents, and any intent whose data has a non-empty path or a
     * scheme containing "market". For example, "package:<name>" is opaque, so getPath is null and
     * the scheme is "package", which lets the settings intent below go through.
     */
    @Override
    public void startActivity(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();

            String action = intent.getAction();
            if (action != null && action.equals(Intent.ACTION_SEND)) {
                return;
            }

            if (uri != null
                    && (!TextUtils.isEmpty(uri.getPath()) || (!TextUtils
                    .isEmpty(uri.getScheme()) && uri.getScheme().contains(
                    "market")))) {
                return;
            }

            Log.e("WWW", "intent:" + intent);
            super.startActivity(intent);
        }
    }


    @Override
    protected void doInit() {
        // Runtime permissions exist only from API 23 (M). Older devices load the ad straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            fetchSplashAd(this);
            loadAd(BaseSplashActivity.this, mSplashAdListener);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Both permissions are already held, so no prompt is shown and the ad loads now.
        if (lackedPermission.size() == 0) {
            fetchSplashAd(this);
            loadAd(BaseSplashActivity.this, mSplashAdListener);
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // The code 1024 must match the check in onRequestPermissionsResult, or the result
            // falls into the settings branch.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Any single denial returns false. An empty result array returns true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denial, takes the else branch: a toast, the app settings
        // page, and then finish.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAd(this);
            loadAd(BaseSplashActivity.this, mSplashAdListener);
        } else {
            // 如果用户没有授权，那么应该说明意图，引导用户去设置里面授权。
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
                    Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            // Finishing here means the ad is never loaded in this instance, even if the user
            // grants the permissions in settings.
            finish();
        }
    }

    /**
     * Stores the builder in a field for loadAd. The fetch timeout is 3000 ms, and the splash
     * orientation is set to 1.
     */
    protected void fetchSplashAd(final Activity activity) {
        String posId = Constants.SPLASH_POSITION_ID;
        builder = new SplashAdParams.Builder(posId);
        //设置开屏拉取超时
        builder.setFetchTimeout(3000);
        builder.setAppTitle("火柴人跳跃模拟");
        builder.setAppDesc("娱乐休闲首选游戏");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        //设置开屏横竖屏
        builder.setSplashOrientation(1);
    }

    /**
     * Needs a non-null builder, so fetchSplashAd must have been called first.
     */
    protected void loadAd(Activity activity, SplashAdListener listener) {
        vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
    }

    /**
     * 开屏广告的事件监听器
     */
    private SplashAdListener mSplashAdListener = new SplashAdListener() {

        @Override
        public void onADDismissed() {
            VADLog.d(TAG, "onADDismissed");
            // Goes through next, so a dismissal while paused waits for onResume.
            next();
        }

        @Override
        public void onNoAD(AdError error) {
            // On failure the ad is closed and the game screen opens right away, without checking
            // canJump.
            VADLog.d(TAG, "onNoAD:" + error.getErrorMsg());
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            //开屏广告失败后尽快请求下一个Activity
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            VADLog.d(TAG, "onADPresent");
        }

        @Override
        public void onADClicked() {
            VADLog.d(TAG, "onADClicked");
        }
    };

    /**
     * If canJump is already true, moves on. Otherwise it only arms the flag for the next call.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        startActivity(new Intent(this, SPActivity.class));
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A dismissal that armed canJump while paused is acted on here. next sees true and moves
        // on.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home key-downs, so they never reach the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
