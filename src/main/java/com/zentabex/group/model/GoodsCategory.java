/*
 * Models a category tree. Each node has a name, a sequence number, a display count and an image
 * path, plus its child categories and the goods listed under it. Gson builds the tree from nested
 * "subCategoryList" and "goodsList" arrays. The whole tree, children and goods included, can be
 * passed as one Parcel.
 */
package com.zentabex.group.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsCategory implements Parcelable {

    /**
     단골가게 상품리스트 구분 : -10000
     */
    public static String REPURCHASE = "-10000";
    /*
    * Category name
    */
    private String ctgryName;

    /*
    * Category seq no.
    */
    private String ctgrySeqno;

    /*
    * Display count.
    */
    private int displayCount;

    /*
    * Category image path.
    */
    @SerializedName("ctgryImagePath")
    private String categoryImagePath;

    /*
    * Sub category.
    */
    @SerializedName("subCategoryList")
    private List<GoodsCategory> subCategories;

    /*
    * Goods list.
    */
    @SerializedName("goodsList")
    private List<Goods> goodsList;

    public GoodsCategory() {
    }

    public String getCtgryName() {
        return ctgryName;
    }

    public void setCtgryName(String ctgryName) {
        this.ctgryName = ctgryName;
    }

    public String getCtgrySeqno() {
        return ctgrySeqno;
    }

    public void setCtgrySeqno(String ctgrySeqno) {
        this.ctgrySeqno = ctgrySeqno;
    }

    /**
     * displayCount has no setter, so only Gson or the Parcel constructor sets it.
     */
    public int getDisplayCount() {
        return displayCount;
    }

    public String getCategoryImagePath() {
        return categoryImagePath;
    }

    public void setCategoryImagePath(String categoryImagePath) {
        this.categoryImagePath = categoryImagePath;
    }

    public List<GoodsCategory> getSubCategories() {
        return subCategories;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public String toString() {
        // The nested lists print through their own toString, so a deep tree produces one long
        // string that includes every Goods entry.
        return "GoodsCategory{" +
                "ctgryName='" + ctgryName + '\'' +
                ", ctgrySeqno='" + ctgrySeqno + '\'' +
                ", displayCount=" + displayCount +
                ", categoryImagePath='" + categoryImagePath + '\'' +
                ", subCategories=" + subCategories +
                ", goodsList=" + goodsList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ctgryName);
        dest.writeString(this.ctgrySeqno);
        dest.writeInt(this.displayCount);
        dest.writeString(this.categoryImagePath);
        // writeTypedList calls writeToParcel on each child category and on each Goods, so
        // parceling recurses through the whole tree. A null list is written as a marker and comes
        // back as null, not as an empty list.
        dest.writeTypedList(this.subCategories);
        dest.writeTypedList(this.goodsList);
    }

    protected GoodsCategory(Parcel in) {
        this.ctgryName = in.readString();
        this.ctgrySeqno = in.readString();
        this.displayCount = in.readInt();
        this.categoryImagePath = in.readString();
        // These reads must follow the write order. subCategories uses this class's own CREATOR,
        // which rebuilds each child through this same constructor.
        this.subCategories = in.createTypedArrayList(CREATOR);
        this.goodsList = in.createTypedArrayList(Goods.CREATOR);
    }

    /**
     * The array that newArray returns holds nulls until the framework fills it.
     */
    public static final Creator<GoodsCategory> CREATOR = new Creator() {
        @Override
        public GoodsCategory createFromParcel(Parcel source) {
            return this.buildGoodsCategory(source);
        }

        @Override
        public GoodsCategory[] newArray(int size) {
            return this.buildGoodsCategoryArray(size);
        }

        public GoodsCategory buildGoodsCategory(Parcel source) {
            return new GoodsCategory(source);
        }

        public GoodsCategory[] buildGoodsCategoryArray(int size) {
            return new GoodsCategory[size];
        }
    };
}
