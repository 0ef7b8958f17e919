/*
 * Reads the martOrderCtgry key into a list of GoodsCategory entries; getCategories returns that
 * list itself, and toString prints each entry through its own toString.
 */
package com.zentabex.group.model.resultdata;

import com.google.gson.annotations.SerializedName;
import com.zentabex.group.model.GoodsCategory;

import java.util.List;

public class ShoppingCategoryResultData {

    @SerializedName(value = "martOrderCtgry")
    private List<GoodsCategory> categories;

    public List<GoodsCategory> getCategories() {
        return categories;
    }

    @Override
    public String toString() {
        return "ShoppingCategoryResultData{" +
                "categories=" + categories +
                '}';
    }
}
