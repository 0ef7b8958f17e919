package com.zentabex.group.model.response;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Postal service reply to a district query: the key "districtList" holds the district names.
 */
public class DistrictResponse extends BaseResponse {

    private ArrayList<String> districtList;

    public DistrictResponse(Response response) {
        super(response);
    }

    public ArrayList<String> getDistrictList() {
        return districtList;
    }
}
