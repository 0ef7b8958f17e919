/*
 * Carries a goods list and its count, read from the martOrderGoodsList keys of its payload, beside
 * the BaseResponse state; toString prints only the payload and never the superclass state.
 */
package com.zentabex.group.model.response;

import com.zentabex.group.model.resultdata.ShoppingGoodsListResultData;

import retrofit2.Response;

public class ShoppingGoodsListResponse extends BaseResponse {

    private ShoppingGoodsListResultData resultData;

    public ShoppingGoodsListResponse(Response response) {
        super(response);
    }

    public ShoppingGoodsListResultData getResultData() {
        return resultData;
    }

    @Override
    public String toString() {
        return "ShoppingGoodsListResponse{" +
                "resultData=" + resultData +
                '}';
    }
}
