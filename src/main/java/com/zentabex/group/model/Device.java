/*
 * Carries device and app details as six strings, with setters and getters and no other logic. Gson
 * reads and writes pushTokenId, osVersion and appVersion under the keys "gcmId", "osVer" and
 * "appVer". The fields os, telecom and modelName use their own names as keys.
 */
package com.zentabex.group.model;

import com.google.gson.annotations.SerializedName;

public class Device {
    /*
    * Push token id.
    */
    @SerializedName("gcmId")
    private String pushTokenId;

    /*
    * OS
    */
    private String os;

    /*
    * OS version.
    */
    @SerializedName("osVer")
    private String osVersion;

    /*
    * Telecom.
    */
    private String telecom;

    /*
    * Model name.
    */
    private String modelName;

    /*
    * Application version.
    */
    @SerializedName("appVer")
    private String appVersion;

    /**
     * Each setter stores its value exactly as given, with no trimming and no null check.
     */
    public void setPushTokenId(String pushTokenId) {
        this.pushTokenId = pushTokenId;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setTelecom(String telecom) {
        this.telecom = telecom;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPushTokenId() {
        return pushTokenId;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getTelecom() {
        return telecom;
    }

    public String getModelName() {
        return modelName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public String toString() {
        // Builds a debug string that uses the Java field names rather than the JSON keys, and
        // prints "null" for any field that was never set.
        return "Device{" +
                "pushTokenId='" + pushTokenId + '\'' +
                ", os='" + os + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", telecom='" + telecom + '\'' +
                ", modelName='" + modelName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                '}';
    }
}
