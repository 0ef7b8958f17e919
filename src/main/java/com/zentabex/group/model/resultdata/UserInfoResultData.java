/*
 * Wraps one User object, which getUser returns as is.
 */
package com.zentabex.group.model.resultdata;

import com.zentabex.group.model.User;

public class UserInfoResultData {

    private User user;

    public User getUser() {
        return user;
    }
}
