/*
 * Bundles a Mart, a User, an integer point and a status string with the inherited userKey; every
 * field is read-only, and toString quotes status but prints the other fields unquoted.
 */
package com.zentabex.group.model.resultdata;

import com.zentabex.group.model.Mart;
import com.zentabex.group.model.User;

public class MainResultData extends BaseResultData {

    private Mart mart;
    private User user;
    /**
     * Stays 0 when the payload has no point value, the same as a real zero balance.
     */
    private int point;
    private String status;

    public Mart getMart() {
        return mart;
    }

    public User getUser() {
        return user;
    }

    public int getPoint() {
        return point;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "MainResultData{" +
                "mart=" + mart +
                ", user=" + user +
                ", point=" + point +
                ", status='" + status + '\'' +
                '}';
    }
}
