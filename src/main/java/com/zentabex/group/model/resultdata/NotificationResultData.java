/*
 * Reads the msgList key into a list of Notification entries, which getList hands out by reference.
 */
package com.zentabex.group.model.resultdata;

import com.google.gson.annotations.SerializedName;
import com.zentabex.group.model.Notification;

import java.util.List;

public class NotificationResultData {

    @SerializedName(value = "msgList")
    private List<Notification> list;

    public List<Notification> getList() {
        return list;
    }
}
