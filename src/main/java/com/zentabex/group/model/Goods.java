/*
 * Describes one orderable product. Gson fills its fields from JSON keys such as
 * "martOrderGoodsSeqno", "expsrPrice" and "dscntDivCode", and the object moves between Android
 * components as a Parcel. The three nested enums define code values for the discount type, the
 * sale status and the icon kind. The order quantity is the only field with a rule: it never reads
 * back below 1.
 */
package com.zentabex.group.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Goods implements Parcelable {
    /*
    * Order goods seq no.
    */
    @SerializedName("martOrderGoodsSeqno")
    private int orderSeqno;

    /*
    * Goods name.
    */
    private String goodsName;

    /*
    * Price.
    */
    @SerializedName("expsrPrice")
    private int price;

    /*
    * Status.
    */
    @SerializedName("goodsStateCode")
    private String stateCode;

    /*
    * Image file path.
    */
    private String imageFilePath;

    /*
    * Image icon url.
    */
    private String iconUrl;

    /*
    * Type.
    */
    public enum BargainSaleType {
        X_EACH(1),
        X_UP(2),
        RATE(3);

        int type;

        BargainSaleType(int type) {
            this.type = type;
        }

        /**
         * Compares the code against the three constants in turn. getType(2) returns X_UP, and any
         * other code, such as 0, returns null, so callers must handle null.
         */
        public static BargainSaleType getType(int type) {
            if (type == X_EACH.type) {
                return X_EACH;
            }
            if (type == X_UP.type) {
                return X_UP;
            }
            if (type == RATE.type) {
                return RATE;
            }
            return null;
        }

    }

    /*
    * Discount series division code.
    */
    @SerializedName("dscntDivCode")
    private int discountType;

    /*
    * Sale price.
    */
    @SerializedName("dscntPrice")
    private int discountPrice;

    /*
    * Sale unit.
    */
    @SerializedName("dscntUnit")
    private int discountUnit;

    /*
    * Sale rate.
    */
    @SerializedName("dscntRate")
    private int discountRate;

    /*
    * Icons.
    */
    @SerializedName("iconSeqno")
    private String icons;

    /*
    * Order count.
    */

    private int orderCount = 1;


    /**
     * Each constant holds a fixed code string that getStatus returns; this enum has no lookup from
     * a code back to a constant.
     */
    public enum Status {
        SALE("GS10"),
        STOP("GS20"),
        SOLDOUT("GS30");

        String status;

        Status(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    public int getOrderSeqno() {
        return orderSeqno;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getPrice() {
        return price;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getDiscountType() {
        return discountType;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public int getDiscountUnit() {
        return discountUnit;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public String getIcons() {
        return icons;
    }

    /**
     * Each constant holds a number from 1 to 6 that getIcon returns; the icons field is a string,
     * and this class never parses it against these numbers.
     */
    public enum IconSet {
        ONE_AND_ONE(1),
        TWO_AND_ONE(2),
        POPULAR(3),
        SALE(4),
        SPECIAL(5),
        LEAFLET(6);

        int icon;

        IconSet(int i) {
            this.icon = i;
        }

        public int getIcon() {
            return this.icon;
        }
    }


    /**
     * Clamps anything below 1 to 1: setOrderCount(0) and setOrderCount(-3) both store 1, while
     * setOrderCount(5) stores 5.
     */
    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
        if (this.orderCount < 1) {
            this.orderCount = 1;
        }
    }

    public int getOrderCount() {
        // The clamp is repeated here because Gson reflection and the Parcel constructor assign
        // orderCount directly and skip the setter. A stored 0 is therefore corrected to 1 on the
        // first read.
        if (orderCount < 1) {
            orderCount = 1;
        }
        return orderCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twelve values; the Parcel constructor must read the same types in exactly this
        // order, or every later field is read out of place.
        dest.writeInt(this.orderSeqno);
        dest.writeString(this.goodsName);
        dest.writeInt(this.price);
        dest.writeString(this.stateCode);
        dest.writeString(this.imageFilePath);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.discountType);
        dest.writeInt(this.discountPrice);
        dest.writeInt(this.discountUnit);
        dest.writeInt(this.discountRate);
        dest.writeString(this.icons);
        dest.writeInt(this.orderCount);
    }

    protected Goods(Parcel in) {
        this.orderSeqno = in.readInt();
        this.goodsName = in.readString();
        this.price = in.readInt();
        this.stateCode = in.readString();
        this.imageFilePath = in.readString();
        this.iconUrl = in.readString();
        this.discountType = in.readInt();
        this.discountPrice = in.readInt();
        this.discountUnit = in.readInt();
        this.discountRate = in.readInt();
        this.icons = in.readString();
        this.orderCount = in.readInt();
    }

    /**
     * createFromParcel and newArray pass their work to buildGoods and buildGoodsArray; newArray
     * returns an array of the requested size filled with nulls.
     */
    public static final Creator<Goods> CREATOR = new Creator() {
        public Goods buildGoods(Parcel source) {
            return new Goods(source);
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return this.buildGoods(source);
        }

        public Goods[] buildGoodsArray(int size) {
            return new Goods[size];
        }

        @Override
        public Object[] newArray(int size) {
            return this.buildGoodsArray(size);
        }
    };


    @Override
    public String toString() {
        // Labels the output "MartGoods" rather than the class name, and prints every field,
        // including orderCount, as it is stored.
        return "MartGoods{" +
                "orderSeqno=" + orderSeqno +
                ", goodsName='" + goodsName + '\'' +
                ", price=" + price +
                ", stateCode='" + stateCode + '\'' +
                ", imageFilePath='" + imageFilePath + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", discountType=" + discountType +
                ", discountPrice=" + discountPrice +
                ", discountUnit=" + discountUnit +
                ", discountRate=" + discountRate +
                ", icons='" + icons + '\'' +
                ", orderCount=" + orderCount +
                '}';
    }
}
