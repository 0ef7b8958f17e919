/*
 * Represents one message received for a store: ids, title, content, image URLs, routing codes,
 * read state, and send and read times. Gson fills the fields from keys such as "msgSeqno", "cntnt"
 * and "viewYn". The read flag is the only value the app can change afterward, through setRead.
 * Times arrive twice, as long values and as preformatted strings, and this class does not convert
 * between the two.
 */
package com.zentabex.group.model;

import com.google.gson.annotations.SerializedName;
import com.zentabex.group.util.StringUtils;

import java.util.List;

public class Notification {
    /*
    * Message id.
    */
    @SerializedName("msgSeqno")
    private int msgId;

    /*
    * Mart id.
    */
    @SerializedName("martSeqno")
    private int martNo;

    /**
     * This field has no SerializedName, so Gson maps it from the key "martName".
     */
    private String martName;

    /*
    * Title.
    */
    private String title;

    /*
    * Content.
    */
    @SerializedName("cntnt")
    private String content;

    /*
    * Image urls.
    */
    @SerializedName("imageUrlList")
    private List<String> imageUrls;
    /*
    * Merge yn.
    */
    @SerializedName("mergeYn")
    private String isMerge;

    /*
    * Message division code.
    */
    private String msgDivCode;

    /*
    * Move division code.
    */
    private String moveDivCode;

    /*
    * Move url.
    */
    private String moveUrl;

    /*
    * Read yn.
    */
    @SerializedName("viewYn")
    private String isRead;

    /*
    * Merge value.
    */
    private String mergeValue;
    /*
    * Send date time.
    */
    @SerializedName("sendDtm")
    private long sendDateTime;

    /*
    * Read date time.
    */
    @SerializedName("viewDtm")
    private long readDateTime;

    /*
    * Send date time formatted.
    */
    @SerializedName("sendDtmFmt")
    private String sendDateTimeF;

    /*
    * Read date time formatted.
    */
    @SerializedName("viewDtmFmt")
    private String readDateTimeF;

    public int getMsgId() {
        return msgId;
    }

    public int getMartNo() {
        return martNo;
    }

    public String getMartName() {
        return martName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the list object itself, so any change a caller makes affects this notification. The
     * value is null when the key was absent from the JSON.
     */
    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * Returns the raw merge string; unlike isRead, no boolean conversion is applied.
     */
    public String getIsMerge() {
        return isMerge;
    }

    public String getMsgDivCode() {
        return msgDivCode;
    }

    public String getMoveDivCode() {
        return moveDivCode;
    }

    public String getMoveUrl() {
        return moveUrl;
    }

    /**
     * Passes the stored string to StringUtils.isYes. That string is either the server value or the
     * one written by setRead.
     */
    public boolean isRead() {
        return StringUtils.isYes(isRead);
    }

    /**
     * Stores "Y" or "N" in place of the server value, and leaves readDateTime and readDateTimeF as
     * they were.
     */
    public void setRead(boolean read) {
        isRead = read ? "Y" : "N";
    }

    public String getMergeValue() {
        return mergeValue;
    }

    public long getSendDateTime() {
        return sendDateTime;
    }

    public long getReadDateTime() {
        return readDateTime;
    }

    public String getSendDateTimeF() {
        return sendDateTimeF;
    }

    public String getReadDateTimeF() {
        return readDateTimeF;
    }

    @Override
    public String toString() {
        // martName is left out of this string, while every other field appears as stored.
        return "Notification{" +
                "msgId=" + msgId +
                ", martNo=" + martNo +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", imageUrls=" + imageUrls +
                ", isMerge='" + isMerge + '\'' +
                ", msgDivCode='" + msgDivCode + '\'' +
                ", moveDivCode='" + moveDivCode + '\'' +
                ", moveUrl='" + moveUrl + '\'' +
                ", isRead='" + isRead + '\'' +
                ", mergeValue='" + mergeValue + '\'' +
                ", sendDateTime=" + sendDateTime +
                ", readDateTime=" + readDateTime +
                ", sendDateTimeF='" + sendDateTimeF + '\'' +
                ", readDateTimeF='" + readDateTimeF + '\'' +
                '}';
    }
}
