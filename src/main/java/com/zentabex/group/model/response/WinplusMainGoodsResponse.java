/*
 * Carries a list of GoodsCategory entries, read from the martOrderCtgry key, beside the
 * BaseResponse state built from the Retrofit response.
 */
package com.zentabex.group.model.response;

import com.zentabex.group.model.resultdata.WinplusMainGoodsResultData;

import retrofit2.Response;

public class WinplusMainGoodsResponse extends BaseResponse {

    private WinplusMainGoodsResultData resultData;

    public WinplusMainGoodsResponse(Response response) {
        super(response);
    }

    public WinplusMainGoodsResultData getResultData() {
        return resultData;
    }
}
