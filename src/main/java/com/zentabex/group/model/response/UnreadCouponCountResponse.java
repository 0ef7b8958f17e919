/*
 * Carries a single unread coupon count beside the BaseResponse state built from the Retrofit
 * response; getResultData returns null if no payload was filled.
 */
package com.zentabex.group.model.response;

import com.zentabex.group.model.resultdata.UnreadCouponCountResultData;

import retrofit2.Response;

public class UnreadCouponCountResponse extends BaseResponse {

    private UnreadCouponCountResultData resultData;

    public UnreadCouponCountResponse(Response response) {
        super(response);
    }

    public UnreadCouponCountResultData getResultData() {
        return resultData;
    }
}
