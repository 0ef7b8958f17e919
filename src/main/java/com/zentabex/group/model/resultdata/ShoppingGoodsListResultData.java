/*
 * Pairs a goods count from martOrderGoodsListCount with the goods list from martOrderGoodsList;
 * the payload supplies the two separately, so count need not equal goodsList.size().
 */
package com.zentabex.group.model.resultdata;

import com.google.gson.annotations.SerializedName;
import com.zentabex.group.model.Goods;

import java.util.List;

public class ShoppingGoodsListResultData {

    /**
     * Stays 0 if the key is absent, even when goodsList has entries.
     */
    @SerializedName(value = "martOrderGoodsListCount")
    private int count;
    @SerializedName(value = "martOrderGoodsList")
    private List<Goods> goodsList;

    public int getCount() {
        return count;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    @Override
    public String toString() {
        return "ShoppingGoodsListResultData{" +
                "count=" + count +
                ", goodsList=" + goodsList +
                '}';
    }
}
