/*
 * Maps the payload's setCartCount, cartCount and cartPrice keys onto int fields with different
 * Java names, so the getter names do not match the JSON keys.
 */
package com.zentabex.group.model.resultdata;

import com.google.gson.annotations.SerializedName;

public class AddCartResultData {

    /**
     * A key missing from the payload leaves its int at 0, so callers cannot tell a real 0 from an
     * absent value.
     */
    @SerializedName(value = "setCartCount")
    private int addCount;
    @SerializedName(value = "cartCount")
    private int totalCartCount;
    @SerializedName(value = "cartPrice")
    private int totalCartPrice;

    public int getAddCount() {
        return addCount;
    }

    public int getTotalCartCount() {
        return totalCartCount;
    }

    public int getTotalCartPrice() {
        return totalCartPrice;
    }

    @Override
    public String toString() {
        return "AddCartResponse{" +
                "addCount=" + addCount +
                ", totalCartCount=" + totalCartCount +
                ", totalCartPrice=" + totalCartPrice +
                '}';
    }
}
