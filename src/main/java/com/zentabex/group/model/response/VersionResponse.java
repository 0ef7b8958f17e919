/*
 * Carries the Version payload, read from the ver key, beside the BaseResponse state built from the
 * Retrofit response.
 */
package com.zentabex.group.model.response;

import com.zentabex.group.model.resultdata.VersionResultData;

import retrofit2.Response;

public class VersionResponse extends BaseResponse {

    private VersionResultData resultData;

    public VersionResponse(Response response) {
        super(response);
    }

    public VersionResultData getResultData() {
        return resultData;
    }
}
