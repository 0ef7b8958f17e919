/*
 * Pairs the BaseResponse state built from a Retrofit response with the main-screen payload of
 * mart, user, point and status; toString prints only that payload, not the superclass state.
 */
package com.zentabex.group.model.response;

import com.zentabex.group.model.resultdata.MainResultData;

import retrofit2.Response;

public class MainResponse extends BaseResponse {

    private MainResultData resultData;

    public MainResponse(Response response) {
        super(response);
    }

    public MainResultData getResultData() {
        return resultData;
    }

    @Override
    public String toString() {
        return "MainResponse{" +
                "resultData=" + resultData +
                '}';
    }
}
