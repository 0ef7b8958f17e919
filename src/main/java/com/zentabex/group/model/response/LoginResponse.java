/*
 * Carries the login payload alongside the BaseResponse state built from the Retrofit response; the
 * annotation fixes the JSON key to resultData regardless of any naming policy.
 */
package com.zentabex.group.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentabex.group.model.resultdata.LoginResultData;

import retrofit2.Response;

public class LoginResponse extends BaseResponse {

    @SerializedName(value = "resultData")
    private LoginResultData resultData;

    public LoginResponse(Response response) {
        super(response);
    }

    public LoginResultData getResultData() {
        return resultData;
    }
}
