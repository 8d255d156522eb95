/*
 * Holds static ad settings: position and app IDs, reward-video text shown to the user,
 * configuration key names in ConfigureKey, and matching fallbacks in DefaultConfigValue. Of these,
 * only SPLASH_POSITION_ID is read in the code shown, by BaseSplashActivity.fetchSplashAd. Empty
 * strings mark IDs that have no value set.
 */
package com.zennovik.scsj.nearme.gamecenter;

public final class Constants {
    /**
     * This is the only field that is not final, so it can be reassigned at runtime, unlike the
     * constants below.
     */
    public static String NATIVE_POSITION_ID = "";

    public static final String CHANNAL_ID = "2027";
    public static final String SORCES_ID = "900571";
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    //banner_id
    public static final String BANNER_POSITION_ID = "";
    //激励视频
    public static final String REWARD_VIDEO_POSITION_ID = "";
    //安装插屏广告
    public static final String INTERSTITIAL_POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";;
    //开屏广告
    public static final String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";
    public static final String APP_AD_ID = "YOUR_APP_AD_ID";
    //激励视频
    public static final String REWARD_TOAST_TEXT = "完成任务、恭喜成功获取1000金币";
    //激励视频使用场景描述
    public static final String REWARD_SCENE_PLAY_COMPLETE_TIPS = "视频播放完成,可以获取1000金币";
    public static final String REWARD_SCENE_INSTALL_COMPLETE_TIPS = "应用安装完成,可以获取1000金币";
    public static final String REWARD_SCENE_LAUNCH_APP_TIPS = "应用安装完成,点击打开可以获取1000金币";

    /**
     * Key names used to look up configurable values. Each key has a field of the same name in
     * DefaultConfigValue.
     */
    public interface ConfigureKey {
        String MEDIA_ID = "media_id";
        String APP_TITLE = "app_title";
        String APP_DESC = "app_desc";
        String BANNER_POSITION_ID = "banner_position_id";               //banner广告位id
        String INTERSTITIAL_POSITION_ID = "interstitial_position_id";   //插页广告位id
        String SPLASH_POSITION_ID = "splash_position_id";               //开屏广告位id
        String NATIVE_POSITION_ID = "native_position_id";               //单独的原生广告位id
        String NATIVE_STREAM_POSITION_ID = "native_stream_position_id"; //信息流的原生广告位id
        String VIDEO_POSITION_ID = "video_position_id";                 //激励视频广告位id
        String SPLASH_AD_TIME = "splash_ad_time";                       //开屏广告出现时间
        String BANNER_AD_TIME = "banner_ad_time";                       //banner广告轮播时间
        String HOT_SPLASH = "hot_splash";                               //是否支持热启，1为热启
        String SERVER_URL = "server_url";                               //自定义下载落地页域名
    }

    /**
     * Fallback values, paired by name with ConfigureKey. SPLASH_AD_TIME, BANNER_AD_TIME and
     * HOT_SPLASH are ints, while the rest are strings.
     */
    public interface DefaultConfigValue {
        String MEDIA_ID = "YOUR_MEDIA_ID";
        String APP_TITLE = "开心消消乐";
        String APP_DESC = "娱乐休闲首选游戏";
        String BANNER_POSITION_ID = "";
        String INTERSTITIAL_POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";
        String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";
        String NATIVE_POSITION_ID = "YOUR_NATIVE_POSITION_ID";
        String VIDEO_POSITION_ID = "";
        int SPLASH_AD_TIME = 3;
        int BANNER_AD_TIME = 15;
        /**
         * Per the HOT_SPLASH key comment, 1 means hot start is supported.
         */
        int HOT_SPLASH = 1;
        String SERVER_URL = "";
    }


}
