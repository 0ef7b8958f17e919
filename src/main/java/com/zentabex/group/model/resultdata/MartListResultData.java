/*
 * Holds a list of Mart entries and returns that same list reference, so edits made through the
 * returned list change the stored one.
 */
package com.zentabex.group.model.resultdata;

import com.zentabex.group.model.Mart;

import java.util.List;

public class MartListResultData {

    private List<Mart> martList;

    public List<Mart> getMartList() {
        return martList;
    }

    @Override
    public String toString() {
        return "MartListResultData{" +
                "martList=" + martList +
                '}';
    }
}
