/*
 * Carries the goods category list, read from the martOrderCtgry key of its payload, beside the
 * BaseResponse state built from Retrofit.
 */
package com.zentabex.group.model.response;

import com.zentabex.group.model.resultdata.ShoppingCategoryResultData;

import retrofit2.Response;

public class ShoppingCategoryResponse extends BaseResponse {

    private ShoppingCategoryResultData resultData;

    public ShoppingCategoryResponse(Response response) {
        super(response);
    }

    public ShoppingCategoryResultData getResultData() {
        return resultData;
    }
}
