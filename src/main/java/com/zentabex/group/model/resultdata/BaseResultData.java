/*
 * Shared base that gives the login and main payloads a read-only userKey string.
 */
package com.zentabex.group.model.resultdata;

public class BaseResultData {

    private String userKey;

    public String getUserKey() {
        return userKey;
    }
}
