/*
 * Per-store build settings: each constant holds a group code, a dev group code and an optional URL
 * prefix, chosen by which constructor it uses.
 */
package com.zentabex.group.config;

import android.text.TextUtils;

public enum MartConfig {
    YMART(1, "ymart"),
    JOGGDDRE(2),
    THEJ(8, 4),
    WINPLUS(9, 5),
    GMART(10, 6);

    int devGroupCode;
    int groupCode;
    String customUrlPrefix;

    MartConfig(int groupCode) {
        this.devGroupCode = groupCode;
        this.groupCode = groupCode;
    }

    MartConfig(int devGroupCode, int groupCode) {
        this.devGroupCode = devGroupCode;
        this.groupCode = groupCode;
    }

    /**
     * devGroupCode is not set here, so YMART keeps the default 0.
     */
    MartConfig(int groupCode, String customUrlPrefix) {
        this.groupCode = groupCode;
        this.customUrlPrefix = customUrlPrefix;
    }

    public int getGroupCode() {
        return groupCode;
    }

    /**
     * Falls back to "group" when the prefix is null or empty, so of these constants only YMART
     * yields "ymart".
     */
    public String getCustomUrlPrefix() {
        if (TextUtils.isEmpty(this.customUrlPrefix)) {
            return "group";
        } else {
            return this.customUrlPrefix;
        }
    }
}
