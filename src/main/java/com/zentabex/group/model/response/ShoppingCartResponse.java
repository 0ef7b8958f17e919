/*
 * Carries the cart's delivery and price figures as a ShoppingCartResultData beside the
 * BaseResponse state built from the Retrofit response.
 */
package com.zentabex.group.model.response;

import com.zentabex.group.model.resultdata.ShoppingCartResultData;

import retrofit2.Response;

public class ShoppingCartResponse extends BaseResponse {

    private ShoppingCartResultData resultData;

    public ShoppingCartResponse(Response response) {
        super(response);
    }

    public ShoppingCartResultData getResultData() {
        return resultData;
    }
}
