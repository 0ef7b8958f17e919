package com.zentabex.group.model.response;

import com.zentabex.group.model.Address;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Postal service reply to a search for an address: the key "addressList" holds the matches.
 */
public class AddressResponse extends BaseResponse {

    private ArrayList<Address> addressList;

    public AddressResponse(Response response) {
        super(response);
    }

    public ArrayList<Address> getAddressList() {
        return addressList;
    }
}
