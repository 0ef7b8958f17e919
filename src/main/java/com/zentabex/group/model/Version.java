/*
 * Carries the minimum and most recent app version strings that Gson reads from the "minVer" and
 * "maxVer" JSON keys.
 */
package com.zentabex.group.model;

import com.google.gson.annotations.SerializedName;

/**
 * 앱 버전 정보
 */
public class Version {
    @SerializedName("minVer")
    private String minVersion;

    @SerializedName("maxVer")
    private String recentVersion;

    public String getMinVersion() {
        return minVersion;
    }

    public String getRecentVersion() {
        return recentVersion;
    }
}
