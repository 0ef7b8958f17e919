/*
 * Reads the ver key into a Version object and exposes it under the longer name version.
 */
package com.zentabex.group.model.resultdata;

import com.google.gson.annotations.SerializedName;
import com.zentabex.group.model.Version;

public class VersionResultData {

    @SerializedName(value = "ver")
    private Version version;

    public Version getVersion() {
        return version;
    }
}
