/*
 * Holds a cart's delivery fee, free-delivery threshold, item count, total price and limit price as
 * ints read from the dlvryPrice, freePrice, cartCount, cartPrice and limitPrice keys. It
 * implements Parcelable so it can be passed between Android components. The two setters let
 * callers overwrite the count and total in place, while the delivery figures keep the values they
 * were read with. The Parcel constructor and writeToParcel must keep the same five-field order.
 */
package com.zentabex.group.model.resultdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShoppingCartResultData implements Parcelable {

    @SerializedName(value = "dlvryPrice")
    private int deliveryPrice;
    @SerializedName(value = "freePrice")
    private int freeDeliveryPrice;
    private int cartCount;
    @SerializedName(value = "cartPrice")
    private int cartTotalPrice;
    @SerializedName(value = "limitPrice")
    private int deliveryLimitPrice;

    public int getDeliveryPrice() {
        return deliveryPrice;
    }

    public int getFreeDeliveryPrice() {
        return freeDeliveryPrice;
    }

    public int getCartCount() {
        return cartCount;
    }

    public int getCartTotalPrice() {
        return cartTotalPrice;
    }

    public int getDeliveryLimitPrice() {
        return deliveryLimitPrice;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public void setCartTotalPrice(int cartTotalPrice) {
        this.cartTotalPrice = cartTotalPrice;
    }

    @Override
    public String toString() {
        return "ShoppingCartResultData{" +
                "deliveryPrice=" + deliveryPrice +
                ", freeDeliveryPrice=" + freeDeliveryPrice +
                ", cartCount=" + cartCount +
                ", cartTotalPrice=" + cartTotalPrice +
                ", deliveryLimitPrice=" + deliveryLimitPrice +
                '}';
    }

    /**
     * Reads the five ints in exactly the order writeToParcel writes them; swapping any two lines
     * would silently swap values, for example deliveryPrice and freeDeliveryPrice.
     */
    protected ShoppingCartResultData(Parcel in) {
        deliveryPrice = in.readInt();
        freeDeliveryPrice = in.readInt();
        cartCount = in.readInt();
        cartTotalPrice = in.readInt();
        deliveryLimitPrice = in.readInt();
    }

    /**
     * Writes the fields in the fixed order that the Parcel constructor reads back; a new field
     * must be added at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deliveryPrice);
        dest.writeInt(freeDeliveryPrice);
        dest.writeInt(cartCount);
        dest.writeInt(cartTotalPrice);
        dest.writeInt(deliveryLimitPrice);
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when unparcelling; it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<ShoppingCartResultData> CREATOR = new Creator<ShoppingCartResultData>() {
        @Override
        public ShoppingCartResultData createFromParcel(Parcel in) {
            return new ShoppingCartResultData(in);
        }

        @Override
        public ShoppingCartResultData[] newArray(int size) {
            return new ShoppingCartResultData[size];
        }
    };
}
