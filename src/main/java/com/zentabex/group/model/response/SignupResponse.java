/*
 * Adds no payload of its own; it keeps only the BaseResponse state.
 */
package com.zentabex.group.model.response;

import retrofit2.Response;

public class SignupResponse extends BaseResponse {

    public SignupResponse(Response response) {
        super(response);
    }
}
