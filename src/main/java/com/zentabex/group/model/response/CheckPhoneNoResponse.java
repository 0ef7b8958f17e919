/*
 * Hands the Retrofit response to BaseResponse and carries the phone-number check result, whose
 * isExist flag callers read through getResultData.
 */
package com.zentabex.group.model.response;

import com.zentabex.group.model.resultdata.CheckPhoneNoResultData;

import retrofit2.Response;

public class CheckPhoneNoResponse extends BaseResponse {

    private CheckPhoneNoResultData resultData;

    public CheckPhoneNoResponse(Response response) {
        super(response);
    }

    public CheckPhoneNoResultData getResultData() {
        return resultData;
    }
}
