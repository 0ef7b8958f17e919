/*
 * Reads the menuMark key into a NewMark field, which getNewMark returns unchanged and toString
 * prints through NewMark's own toString.
 */
package com.zentabex.group.model.resultdata;

import com.google.gson.annotations.SerializedName;
import com.zentabex.group.model.NewMark;

public class NewMarkResultData {

    @SerializedName(value = "menuMark")
    private NewMark newMark;

    public NewMark getNewMark() {
        return newMark;
    }

    @Override
    public String toString() {
        return "NewMarkResultData{" +
                "newMark=" + newMark +
                '}';
    }
}
