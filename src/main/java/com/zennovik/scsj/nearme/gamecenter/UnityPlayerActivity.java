/*
 * Hosts the Unity player as the game's main screen and forwards lifecycle, memory, focus, key and
 * touch events to it. It also lays a vertical strip over the player where one native ad is drawn.
 * onCreate loads that ad, sets up Umeng analytics and hands this activity to the chaping
 * singleton. Its public no-argument methods post interstitial requests, show alert dialogs, open
 * NativeActivity or run the SDK exit prompt. The native ad passes from loadAd to the listener's
 * onADLoaded and then to showLargeImageAd, which builds the views from the stored mNativeResponse.
 */
package com.zennovik.scsj.nearme.gamecenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.List;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;
    private ActivityBridge mActivityBridge;
    private LinearLayout mllContent;
    private VivoNativeAd mVivoNativeAd;
    private NativeResponse mNativeResponse;
    private VideoAdResponse mVideoAdResponse;
    private VivoVideoAd mVivoVideoAd;
    /**
     * Set in onCreate and cleared in onDestroy.
     */
    private static UnityPlayerActivity act;

    int num = 0;

//-------------------------------------------------广告Activity--------------------------------------------------------

    // Blocks share intents and intents pointing at a path or a market link
    @Override
    public void startActivity(Intent intent) {
        // A null intent is dropped and nothing starts.
        if (intent == null) {

        } else {
            Uri uri = intent.getData();
            String action = intent.getAction();
            if (action != null && action.equals(Intent.ACTION_SEND)) {

            } else if (uri != null && (!TextUtils.isEmpty(uri.getPath()) || (!TextUtils.isEmpty(uri.getScheme()) && uri.getScheme().contains("market")))) {

            } else {
                Log.e("\u0057\u0057\u0057","intent:"+intent);
                super.startActivity(intent);
            }
        }
    }

    //------------------------======================				Umeng
    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        act=this;
        mUnityPlayer = new UnityPlayer(this);
        // The player is the root view, so the ad strip added next is layered on top of it.
        setContentView(mUnityPlayer);

        mUnityPlayer.requestFocus();
        // The native ad shows in this strip over the player.
        mllContent = new LinearLayout(this);
        mllContent.setOrientation(LinearLayout.VERTICAL);
        // The height wraps its content, so the strip covers only as much of the game as the ad
        // needs.
        addContentView(mllContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // This must follow the creation of mllContent, because onADLoaded clears that layout and
        // adds to it.
        loadAd();
        // Umeng starts with channel "vivo", the phone device type and no push secret.
        UMConfigure.init(this, "UMENG_APP_KEY_PLACEHOLDER", "vivo", UMConfigure.DEVICE_TYPE_PHONE, null);
        // In LEGACY_MANUAL mode, page timing comes from the MobclickAgent.onResume and onPause
        // calls in this class's onResume and onPause.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);


        // Hardware acceleration
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);





        // The singleton keeps this activity for its interstitial loads until onDestroy, so this
        // must run before chaping() or yuansheng() post a message.
        chaping.getInstance().initActivity(UnityPlayerActivity.this);

    }

    /**
     * Posts message 0, and the handler then runs chapingAD. The handler belongs to the thread that
     * first called chaping.getInstance(), which in this class is onCreate on the main thread, so a
     * call made from another thread still loads the ad there.
     */
    public void chaping(){
        chaping.getInstance().handler.sendEmptyMessage(0);
    }

    /**
     * Shows a one-button dialog. The button's listener is empty, and pressing it just closes the
     * dialog.
     */
    public void NobuyGame(){
        new AlertDialog.Builder(this)
                .setTitle("\u63d0\u793a")
                .setMessage("\u91d1\u5e01\u4e0d\u8db3 ! \u65e0\u6cd5\u8d2d\u4e70 ! ")
                .setNegativeButton("\u786e\u5b9a",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * Same single-button dialog as NobuyGame, with a different message.
     */
    public void NobuyGameOne(){
        new AlertDialog.Builder(this)
                .setTitle("\u63d0\u793a")
                .setMessage("\u6682\u65e0\u652f\u4ed8 ! \u65e0\u6cd5\u8d2d\u4e70 ! ")
                .setNegativeButton("\u786e\u5b9a",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    public void jilishipin(){
    }



    /**
     * Posts the same message as chaping(), so it also loads an interstitial.
     */
    public void yuansheng(){
        chaping.getInstance().handler.sendEmptyMessage(0);
    }

    /**
     * Both flags start true and are never changed here. They decide whether registerView gets the
     * install button or null.
     */
    private boolean isRegister = true;
    private boolean isAllRegister = true;





    /**
     * The intent has no action and no data, so it passes this class's startActivity filter.
     */
    public void yinsi() {
        Intent intent = new Intent();
        intent.setClass(UnityPlayerActivity.this, NativeActivity.class);
        startActivity(intent);

    }

    public void YinSi () {
        Intent intent = new Intent();
        intent.setClass(UnityPlayerActivity.this, NativeActivity.class);
        startActivity(intent);

    }



    public void quitGame(){
        // On confirm, finish() is followed by System.exit(0), which ends the process at once. On
        // cancel, nothing happens and the game goes on.
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                UnityPlayerActivity.this.finish();
                System.exit(0);
            }

            @Override
            public void onExitCancel() {
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        // Unity is shut down before the statics are cleared and before super.onDestroy.
        mUnityPlayer.quit();
        // The statics let go of this activity, so a destroyed game screen is not kept.
        act = null;
        chaping.getInstance().initActivity(null);
        super.onDestroy();
    }


    @Override
    protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
        MobclickAgent.onPause(this);
        if (mActivityBridge != null) {
            mActivityBridge.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        if (mActivityBridge != null && mActivityBridge.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
        MobclickAgent.onResume(this);
        if (mActivityBridge != null) {
            mActivityBridge.onResume();
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Later getIntent() calls see the newest intent. The intent is not passed to Unity here.
        setIntent(intent);
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_RUNNING_CRITICAL reaches Unity. All other levels go to super alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events go straight to Unity. Other key events take normal dispatch,
        // which reaches onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Every key-up goes to Unity, and Unity's result decides whether the event counts as
        // handled.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Every back key-down, repeats included, opens the exit prompt, and the event is still
        // passed to Unity.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            quitGame();
        }
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    /*API12*/
    @Override
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }
    //------------------------======================				Native
    private void loadAd() {
        // The ad position id comes from FileUtil.from().getNativeId().
        NativeAdParams.Builder builder = new NativeAdParams.Builder(FileUtil.from().getNativeId());

        // mNativeAdListener is set by its field initializer when the object is built, so it is
        // already non-null here even though it is declared further down.
        mVivoNativeAd = new VivoNativeAd(UnityPlayerActivity.this, builder.build(), mNativeAdListener);
        mVivoNativeAd.loadAd();
    }


    private NativeAdListener mNativeAdListener = new NativeAdListener() {
        public void onADLoaded(List<NativeResponse> ads) {
            // Only the first ad in the list is used. An empty or null list, or a null first entry,
            // is logged, and any ad already in the strip stays.
            if (ads != null && ads.size() > 0 && ads.get(0) != null) {
                mNativeResponse = ads.get(0);
                // Removes the earlier ad's views so the strip never holds two ads.
                mllContent.removeAllViews();
                showLargeImageAd();
            } else {
                Log.e("!!!!!!!!!!!++++++++++", "\u8fd4\u56de\u5e7f\u544a\u5217\u8868\u4e3a\u7a7a");
            }
        }

        public void onClick(NativeResponse nativeResponse) {

        }

        public void onNoAD(AdError adError) {
            // A failed load is only logged. Nothing retries it.
            Log.e("!!!!!!!!!!!++++++++++", "\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff1a" + adError);
        }
    };


    private void showLargeImageAd() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View adView = inflater.inflate(R.layout.layout_stream_large_image, null);
        final ImageView ivImage = adView.findViewById(R.id.iv_image);
        ImageView iconView = adView.findViewById(R.id.iv_icon);
        LinearLayout appInfoLayout = adView.findViewById(R.id.ll_app_info);
        TextView appTitleView = adView.findViewById(R.id.tv_app_title);
        Button button = adView.findViewById(R.id.btn_install);
        TextView titleView = adView.findViewById(R.id.tv_title);

        // The image height depends on the measured width of ivImage, which is known only after
        // layout. The listener removes itself on its first call, so it runs once.
        ViewTreeObserver viewTreeObserver = adView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // API 16 renamed the remove method, and older versions need the deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // Scale the image height to the measured width, keeping the aspect ratio
                int[] imgDimens = mNativeResponse.getImgDimensions();
                int imageWidth = imgDimens[0];
                int imageHeight = imgDimens[1];
                // Scales the source height by measured width over source width. For example, a
                // 1280x720 image in a 1080-pixel-wide view gives 1080 / 1280 * 720 = 607.5, which
                // rounds to 608.
                int showHeight = Math.round((float) ivImage.getMeasuredWidth() / imageWidth * imageHeight);
                // The cast requires ivImage's parent in layout_stream_large_image to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                layoutParams.height = showHeight;
                ivImage.setLayoutParams(layoutParams);


                // The picture loads only after its height is set, using the first URL in the list
                // and no fade-in.
                Picasso.with(UnityPlayerActivity.this)
                        .load(mNativeResponse.getImgUrl().get(0))
                        .noFade()
                        .into(ivImage);
            }
        });

        // The icon loads only when its URL is non-empty, otherwise the view keeps its layout
        // default.
        if (!TextUtils.isEmpty(mNativeResponse.getIconUrl())) {
            Picasso.with(UnityPlayerActivity.this)
                    .load(mNativeResponse.getIconUrl())
                    .into(iconView);
        }

        // A website ad shows the plain title only. Other types show the app block, which hides the
        // button for RPK and otherwise styles it by status.
        if (mNativeResponse.getAdType() == VAdType.AD_WEBSITE) {
            appInfoLayout.setVisibility(View.GONE);
            titleView.setText(mNativeResponse.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
            appTitleView.setText(mNativeResponse.getTitle());
            if (mNativeResponse.getAdType() == VAdType.AD_RPK) {
                button.setVisibility(View.GONE);
            } else {
                setButton(button);
            }
        }
        renderAdLogoAndTag(adView);
        // The view goes into the strip before any registerView call below.
        mllContent.addView(adView);

        // With both flags true, as they start, registerView(adView, button) runs in this block and
        // again in the block after it.
        if (isAllRegister) {
            if (isRegister) {
                mNativeResponse.registerView(adView, button);
            } else {
                mNativeResponse.registerView(adView, null);
            }
        }

        if (isRegister) {
            mNativeResponse.registerView(adView, button);
        } else {
            mNativeResponse.registerView(adView, null);
        }
    }

    private void setButton(Button button) {
        // Status 0 picks bg_install_btn and 1 picks bg_open_btn. Status 2, like any other value,
        // picks bg_detail_btn.
        int buttonStatus = mNativeResponse.getAPPStatus();
        switch (buttonStatus) {
            case 0:
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_install_btn));
                break;
            case 1:
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_open_btn));
                break;
            case 2:
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_detail_btn));
                break;
            default:
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_detail_btn));
                break;

        }
    }


    /**
     * Exactly one of the logo image and the text tag is left visible. A non-empty mark URL picks
     * the image. Otherwise the text is the mark text, or failing that the ad tag, or failing both
     * the built-in default string.
     */
    private void renderAdLogoAndTag(View view) {
        ImageView ivAdLogoView = view.findViewById(R.id.iv_ad_mark_logo);
        TextView tvAdTagView = view.findViewById(R.id.tv_ad_mark_text);
        if (!TextUtils.isEmpty(mNativeResponse.getAdMarkUrl())) {
            ivAdLogoView.setVisibility(View.VISIBLE);
            tvAdTagView.setVisibility(View.GONE);
            Picasso.with(UnityPlayerActivity.this).load(mNativeResponse.getAdMarkUrl()).into(ivAdLogoView);
        } else {
            String adTag = "\u5e7f\u544a";
            if (!TextUtils.isEmpty(mNativeResponse.getAdMarkText())) {
                adTag = mNativeResponse.getAdMarkText();
            } else if (!TextUtils.isEmpty(mNativeResponse.getAdTag())) {
                adTag = mNativeResponse.getAdTag();
            }
            tvAdTagView.setVisibility(View.VISIBLE);
            ivAdLogoView.setVisibility(View.GONE);
            tvAdTagView.setText(adTag);
        }
    }



}
