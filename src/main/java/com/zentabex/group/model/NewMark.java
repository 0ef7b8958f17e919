/*
 * Holds five flags that Gson fills from the keys "leafletYn", "messageYn", "noticeYn", "updateYn"
 * and "orderYn", each kept as a raw string. Every getter passes its string to StringUtils.isYes.
 * The class has no setters, so it holds only what Gson fills in.
 */
package com.zentabex.group.model;

import com.google.gson.annotations.SerializedName;
import com.zentabex.group.util.StringUtils;

public class NewMark {
    /**
     * 장보기 가이드 (전단지)
     */
    @SerializedName("leafletYn")
    private String isNewLeaflet;

    /**
     * 알림 (멀티 채팅)
     */
    @SerializedName("messageYn")
    private String isNewMessage;

    /**
     * 공지사항
     */
    @SerializedName("noticeYn")
    private String isNewNotice;

    /**
     * 업데이트
     */
    @SerializedName("updateYn")
    private String isNewUpdate;
    /**
     * 주문(쇼핑)
     */
    @SerializedName("orderYn")
    private String isNewOrderState;

    public boolean isNewLeaflet() {
        return StringUtils.isYes(isNewLeaflet);
    }

    public boolean isNewMessage() {
        return StringUtils.isYes(isNewMessage);
    }

    public boolean isNewNotice() {
        return StringUtils.isYes(isNewNotice);
    }

    public boolean isNewUpdate() {
        return StringUtils.isYes(isNewUpdate);
    }

    /**
     * Reads the field filled from "orderYn"; the getter name says Status where the field name says
     * State.
     */
    public boolean isNewOrderStatus() {
        return StringUtils.isYes(isNewOrderState);
    }

    @Override
    public String toString() {
        return "NewMark{" +
                "isNewLeaflet='" + isNewLeaflet + '\'' +
                ", isNewMessage='" + isNewMessage + '\'' +
                ", isNewNotice='" + isNewNotice + '\'' +
                ", isNewUpdate='" + isNewUpdate + '\'' +
                ", isNewOrderState='" + isNewOrderState + '\'' +
                '}';
    }
}
