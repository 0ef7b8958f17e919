package com.zentabex.group.model.response;

import retrofit2.Response;

/**
 * Common part of every API reply: the JSON keys "resultCode" and "resultMsg". Each subclass adds
 * its own "resultData".
 */
public class BaseResponse {

    private int resultCode;
    private String resultMsg;

    /**
     * Takes the HTTP status code and message of a raw reply.
     */
    public BaseResponse(Response response) {
        this(response.code(), response.message());
    }

    public BaseResponse(int resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
