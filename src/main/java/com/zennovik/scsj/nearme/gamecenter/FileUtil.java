package com.zennovik.scsj.nearme.gamecenter;

import android.text.TextUtils;

/**
 * Lazily created singleton that answers which ad position ids to use.
 */
public class FileUtil {

    private static FileUtil fileUtil;

    public static FileUtil from() {
        if (fileUtil == null) {
            fileUtil = new FileUtil();
        }
        return fileUtil;
    }

    /**
     * The id set at runtime in Constants.NATIVE_POSITION_ID, else the default one.
     */
    public String getNativeId() {
        if (!TextUtils.isEmpty(Constants.NATIVE_POSITION_ID)) {
            return Constants.NATIVE_POSITION_ID;
        }
        return Constants.DefaultConfigValue.NATIVE_POSITION_ID;
    }
}
