/*
 * Hands the Retrofit response to BaseResponse and carries a DeviceResultData payload holding a
 * Device, which getResultData returns as is.
 */
package com.zentabex.group.model.response;

import com.zentabex.group.model.resultdata.DeviceResultData;

import retrofit2.Response;

public class DeviceInfoResponse extends BaseResponse {

    private DeviceResultData resultData;

    public DeviceInfoResponse(Response response) {
        super(response);
    }

    public DeviceResultData getResultData() {
        return resultData;
    }
}
