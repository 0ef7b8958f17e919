/*
 * Adds the logged-in User to the userKey inherited from BaseResultData.
 */
package com.zentabex.group.model.resultdata;

import com.zentabex.group.model.User;

public class LoginResultData extends BaseResultData {

    private User user;

    public User getUser() {
        return user;
    }
}
