/*
 * Holds a single integer count, which stays 0 when the payload omits it.
 */
package com.zentabex.group.model.resultdata;

public class CountResultData {

    private int count;

    public int getCount() {
        return count;
    }
}
