/*
 * Bundles a numeric action code with a message id, a parameter string and a title, so that they
 * can be passed together between Android components as a Parcel. The Action enum lists the known
 * codes, but action is stored as a plain int, so any integer is accepted.
 */
package com.zentabex.group.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Link implements Parcelable {
    /*
    * Action.
    */
    private int action;

    /*
    * msg_id.
    */
    private int msgId;

    /*
    * param.
    */
    private String param;

    /*
    * title.
    */
    private String title;

    public enum Action {
        HOME(1),
        LEAFLET(2),
        MART_INFO(3),
        MY_POINT(4),
        NOTICE(5),
        SMMS(6),
        SETTING(7),
        DELIVERY(8),
        /**
         * The codes are not contiguous: 9 is absent, and RECEIPT and ALIVE_CHECK use 26 and 99.
         */
        COUPON(10),
        RECEIPT(26),
        ALIVE_CHECK(99)
        ;

        int value;

        public int getValue() {
            return value;
        }

        Action(int value) {
            this.value = value;
        }
    }

    /**
     * With this constructor, msgId stays 0 and title stays null.
     */
    public Link(int action, String param) {
        this.action = action;
        this.param = param;
    }

    public Link(int action, int msgId, String param, String title) {
        this.action = action;
        this.msgId = msgId;
        this.param = param;
        this.title = title;
    }


    /**
     * Reads action, param, title and then msgId, which matches writeToParcel rather than the order
     * in which the fields are declared. Changing only one side shifts every later value.
     */
    public Link(Parcel in) {
        action = in.readInt();
        param = in.readString();
        title = in.readString();
        msgId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(action);
        dest.writeString(param);
        dest.writeString(title);
        dest.writeInt(msgId);
    }

    /**
     * createFromParcel and newArray pass their work to buildLink and buildLinkArray.
     */
    public static final Creator<Link> CREATOR = new Creator() {
        public Link buildLink(Parcel source) {
            return new Link(source);
        }

        @Override
        public Link createFromParcel(Parcel source) {
            return buildLink(source);
        }

        public Link[] buildLinkArray(int size) {
            return new Link[size];
        }

        @Override
        public Link[] newArray(int size) {
            return buildLinkArray(size);
        }
    };

    public void setAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public String getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public int getMsgId() {
        return msgId;
    }
}
