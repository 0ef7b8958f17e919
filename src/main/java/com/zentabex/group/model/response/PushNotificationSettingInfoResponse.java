/*
 * Carries the push notification settings, read from the noti key of its payload, beside the
 * BaseResponse state the constructor builds from the Retrofit response.
 */
package com.zentabex.group.model.response;

import com.zentabex.group.model.resultdata.PushNotificationSettingInfoResultData;

import retrofit2.Response;

public class PushNotificationSettingInfoResponse extends BaseResponse {

    private PushNotificationSettingInfoResultData resultData;

    public PushNotificationSettingInfoResponse(Response response) {
        super(response);
    }

    public PushNotificationSettingInfoResultData getResultData() {
        return resultData;
    }
}
