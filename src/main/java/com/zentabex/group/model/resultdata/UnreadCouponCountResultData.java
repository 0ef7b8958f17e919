/*
 * Holds one unread count, which stays 0 when absent, and prints it through toString.
 */
package com.zentabex.group.model.resultdata;

public class UnreadCouponCountResultData {

    private int count;

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "UnreadCouponCountResultData{" +
                "count=" + count +
                '}';
    }
}
