/*
 * Holds a user record that Gson fills from JSON, where @SerializedName maps server keys such as
 * "userSeqno" and "zip" onto differently named fields and unannotated fields match by their own
 * names. The three status strings are kept as received and turned into booleans on each call
 * through StringUtils.isYes. Only getters exist, so values change only through deserialization.
 */
package com.zentabex.group.model;

import com.google.gson.annotations.SerializedName;
import com.zentabex.group.util.StringUtils;

public class User {
    @SerializedName("userSeqno")
    private int userNo;

    @SerializedName("martSeqno")
    private int martNo;

    /**
     * These three raw strings back isIsUser, isResting and isRestingReady, which convert them
     * again on every call rather than storing booleans.
     */
    @SerializedName("userYn")
    private String isUser;

    @SerializedName("restingUserYn")
    private String isResting;

    @SerializedName("restingReadyUserYn")
    private String isRestingReady;

    /**
     * No annotation, so Gson matches the JSON key "userName" exactly; the same holds for phoneNo,
     * birth, email, addr1 and addr2.
     */
    private String userName;

    private String phoneNo;

    @SerializedName("sex")
    private String gender;

    private String birth;

    private String email;

    @SerializedName("zip")
    private String postalCode;

    private String addr1;
    private String addr2;

    public int getUserNo() {
        return userNo;
    }

    public int getMartNo() {
        return martNo;
    }

    public boolean isIsUser() {
        return StringUtils.isYes(isUser);
    }

    public boolean isResting() {
        return StringUtils.isYes(isResting);
    }

    public boolean isRestingReady() {
        return StringUtils.isYes(isRestingReady);
    }

    public String getUserName() {
        return userName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getGender() {
        return gender;
    }

    public String getBirth() {
        return birth;
    }

    public String getEmail() {
        return email;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getAddr1() {
        return addr1;
    }

    public String getAddr2() {
        return addr2;
    }

    /**
     * Prints raw flag strings and personal fields such as phone number and email, so anything that
     * logs a User logs those values too.
     */
    @Override
    public String toString() {
        return "User{" +
                "userNo=" + userNo +
                ", martNo=" + martNo +
                ", isUser='" + isUser + '\'' +
                ", isResting='" + isResting + '\'' +
                ", isRestingReady='" + isRestingReady + '\'' +
                ", userName='" + userName + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", gender='" + gender + '\'' +
                ", birth='" + birth + '\'' +
                ", email='" + email + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", addr1='" + addr1 + '\'' +
                ", addr2='" + addr2 + '\'' +
                '}';
    }
}
