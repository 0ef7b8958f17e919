/*
 * Wraps a Retrofit response for the add-to-cart call, passing it to BaseResponse and exposing the
 * cart totals through getResultData.
 */
package com.zentabex.group.model.response;

import com.zentabex.group.model.resultdata.AddCartResultData;

import retrofit2.Response;

public class AddCartResponse extends BaseResponse {

    private AddCartResultData resultData;

    public AddCartResponse(Response response) {
        super(response);
    }

    public AddCartResultData getResultData() {
        return resultData;
    }
}
