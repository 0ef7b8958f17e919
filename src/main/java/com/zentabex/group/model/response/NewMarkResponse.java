/*
 * Carries the NewMark payload beside the BaseResponse state built from the Retrofit response, and
 * getResultData returns it unchanged.
 */
package com.zentabex.group.model.response;

import com.zentabex.group.model.resultdata.NewMarkResultData;

import retrofit2.Response;

public class NewMarkResponse extends BaseResponse {

    private NewMarkResultData resultData;

    public NewMarkResponse(Response response) {
        super(response);
    }

    public NewMarkResultData getResultData() {
        return resultData;
    }
}
