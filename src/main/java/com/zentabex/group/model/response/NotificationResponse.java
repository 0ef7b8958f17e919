/*
 * Carries the list of Notification entries, read from the msgList key of its payload, beside the
 * BaseResponse state built from Retrofit.
 */
package com.zentabex.group.model.response;

import com.zentabex.group.model.resultdata.NotificationResultData;

import retrofit2.Response;

public class NotificationResponse extends BaseResponse {

    private NotificationResultData resultData;

    public NotificationResponse(Response response) {
        super(response);
    }

    public NotificationResultData getResultData() {
        return resultData;
    }
}
