/*
 * Reads the martOrderCtgry key into a GoodsCategory list, the same key ShoppingCategoryResultData
 * reads, and getCategoryList returns that list by reference.
 */
package com.zentabex.group.model.resultdata;

import com.google.gson.annotations.SerializedName;
import com.zentabex.group.model.GoodsCategory;

import java.util.List;

public class WinplusMainGoodsResultData {

    @SerializedName(value = "martOrderCtgry")
    private List<GoodsCategory> categoryList;

    public List<GoodsCategory> getCategoryList() {
        return categoryList;
    }

    @Override
    public String toString() {
        return "WinplusMainGoodsResultData{" +
                "categoryList=" + categoryList +
                '}';
    }
}
