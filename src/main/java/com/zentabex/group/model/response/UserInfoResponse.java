/*
 * Carries a User wrapped in UserInfoResultData beside the BaseResponse state built from the
 * Retrofit response, exposed through getResultData.
 */
package com.zentabex.group.model.response;

import com.zentabex.group.model.resultdata.UserInfoResultData;

import retrofit2.Response;

public class UserInfoResponse extends BaseResponse {

    private UserInfoResultData resultData;

    public UserInfoResponse(Response response) {
        super(response);
    }

    public UserInfoResultData getResultData() {
        return resultData;
    }
}
