/*
 * Holds a zip code and a free-text address, renders them together as one display string, and
 * carries both through an Android Parcel. writeToParcel and the Parcel constructor handle Zip
 * first and Addr second, and the two must keep that same order.
 */
package com.zentabex.group.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {
    public Address() {
    }

    private String Zip;


    public String getZip() {
        return Zip;
    }

    public void setZip(String zip) {
        Zip = zip;
    }

    private String Addr;


    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    @Override
    public String toString() {
        // Both parts must be non-null and non-blank after trimming, or the result is empty. Zip
        // "123" with Addr "Main St" gives "[123] Main St", while a Zip of "  " gives "".
        if (Zip != null && !Zip.trim().equals("") && Addr != null && !Addr.trim().equals(""))
            return new StringBuilder().append("[").append(Zip).append("] ").append(Addr).toString();
        else
            return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Zip);
        dest.writeString(Addr);

    }

    public Address(Parcel in) {
        this.Zip = in.readString();
        this.Addr = in.readString();

    }


    public static final Creator<Address> CREATOR = new Creator() {

        @Override
        public Address createFromParcel(Parcel parcel) {
            return buildAddress(parcel);

        }

        @Override
        public Address[] newArray(int i) {
            return buildAddressArray(i);

        }

        public Address buildAddress(Parcel in) {
            return new Address(in);
        }

        public Address[] buildAddressArray(int size) {
            return new Address[size];
        }

    };
}
