/*
 * Turns the joinYn flag into a boolean by passing it to StringUtils.isYes in isExist.
 */
package com.zentabex.group.model.resultdata;

import com.zentabex.group.util.StringUtils;

public class CheckPhoneNoResultData {

    private String joinYn;

    public boolean isExist() {
        return StringUtils.isYes(joinYn);
    }
}
