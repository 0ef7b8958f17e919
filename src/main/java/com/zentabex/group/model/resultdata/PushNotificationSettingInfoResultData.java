/*
 * Reads the noti key into one PushNotificationSettingInfo object; the annotation separates the
 * long Java field name from that short JSON key.
 */
package com.zentabex.group.model.resultdata;

import com.google.gson.annotations.SerializedName;
import com.zentabex.group.model.PushNotificationSettingInfo;

public class PushNotificationSettingInfoResultData {

    @SerializedName(value = "noti")
    private PushNotificationSettingInfo pushNotificationSettingInfo;

    public PushNotificationSettingInfo getPushNotificationSettingInfo() {
        return pushNotificationSettingInfo;
    }
}
