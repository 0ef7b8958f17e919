/*
 * Maps a user's push notification settings from JSON via Gson and turns the stored flag strings
 * into booleans through StringUtils.isYes on each call.
 */
package com.zentabex.group.model;

import com.google.gson.annotations.SerializedName;
import com.zentabex.group.util.StringUtils;

public class PushNotificationSettingInfo {

    @SerializedName("userSeqno")
    private int userSeqNo;

    @SerializedName("mannerTimeYn")
    private String doNotDisturb;

    @SerializedName("couponShoppingYn")
    private String marketingInfo;

    public int getUserSeqNo() {
        return userSeqNo;
    }

    public boolean useMarketingInfo() {
        return StringUtils.isYes(marketingInfo);
    }

    public boolean useDoNotDisturb() {
        return StringUtils.isYes(doNotDisturb);
    }
}
