/*
 * Carries a CountResultData holding one integer count beside the BaseResponse state built from the
 * Retrofit response, exposed through getResultData.
 */
package com.zentabex.group.model.response;

import com.zentabex.group.model.resultdata.CountResultData;

import retrofit2.Response;

public class UnreadMessageCountResponse extends BaseResponse {

    private CountResultData resultData;

    public UnreadMessageCountResponse(Response response) {
        super(response);
    }

    public CountResultData getResultData() {
        return resultData;
    }
}
