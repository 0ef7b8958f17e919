/*
 * Holds the list of Mart entries next to the BaseResponse state; getResultData returns null until
 * the field is populated, and toString then prints resultData=null.
 */
package com.zentabex.group.model.response;

import com.zentabex.group.model.resultdata.MartListResultData;

import retrofit2.Response;

public class MartListResponse extends BaseResponse {

    private MartListResultData resultData;

    public MartListResponse(Response response) {
        super(response);
    }

    public MartListResultData getResultData() {
        return resultData;
    }

    @Override
    public String toString() {
        return "MartListResponse{" +
                "resultData=" + resultData +
                '}';
    }
}
