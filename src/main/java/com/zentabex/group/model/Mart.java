/*
 * Describes one store: sequence number, name, barcode, image URL, phone number, and two flag
 * strings read from "receiptYn" and "martOrderYn". The class has no setters, so Gson fills the
 * fields. The object moves between Android components as a Parcel of seven strings. The flags stay
 * raw strings inside the object and become booleans only when read.
 */
package com.zentabex.group.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zentabex.group.util.StringUtils;

public class Mart implements Parcelable {
    /*
    * Mart seq no.
    */
    @SerializedName("martSeqno")
    private String martNo;
    /*
    * Mart name.
    */
    private String martName;

    /*
    * Barcode.
    */
    @SerializedName("brcd")
    private String barcode;

    /*
    * Mart image url.
    */
    @SerializedName("biUrl")
    private String martImageUrl;

    /*
    * Telephone no.
    */
    @SerializedName("tel")
    private String telephoneNo;

    /*
    * 영수증 출력 사용 여부.
    */
    @SerializedName("receiptYn")
    private String useReceipt;

    /*
    * 쇼핑 사용 여부.
    */
    @SerializedName("martOrderYn")
    private String useShopping;

    public String getMartNo() {
        return martNo;
    }

    public String getMartName() {
        return martName;
    }

    /**
     * The barcode is read from the key "brcd" and returned as stored, with no format check.
     */
    public String getBarcode() {
        return barcode;
    }

    public String getMartImageUrl() {
        return martImageUrl;
    }

    public String getTelephoneNo() {
        return telephoneNo;
    }

    /**
     * Converts the stored receipt flag with StringUtils.isYes on every call; the raw string is
     * what gets parceled and printed.
     */
    public boolean isUseReceipt() {
        return StringUtils.isYes(useReceipt);
    }

    /**
     * Applies the same conversion to the shopping flag read from "martOrderYn".
     */
    public boolean isUseShopping() {
        return StringUtils.isYes(useShopping);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.martNo);
        dest.writeString(this.martName);
        dest.writeString(this.barcode);
        dest.writeString(this.martImageUrl);
        dest.writeString(this.telephoneNo);
        dest.writeString(this.useReceipt);
        dest.writeString(this.useShopping);
    }

    /**
     * Reads the seven strings in writeToParcel order. An added field needs a matching read at the
     * same position.
     */
    protected Mart(Parcel in) {
        this.martNo = in.readString();
        this.martName = in.readString();
        this.barcode = in.readString();
        this.martImageUrl = in.readString();
        this.telephoneNo = in.readString();
        this.useReceipt = in.readString();
        this.useShopping = in.readString();
    }

    /**
     * createFromParcel builds through buildMart, which calls the Parcel constructor; newArray
     * returns an array filled with nulls.
     */
    public static final Creator<Mart> CREATOR = new Creator() {
        @Override
        public Mart createFromParcel(Parcel source) {
            return this.buildMart(source);
        }

        @Override
        public Mart[] newArray(int size) {
            return this.buildMartArray(size);
        }

        public Mart buildMart(Parcel source) {
            return new Mart(source);
        }

        public Mart[] buildMartArray(int size) {
            return new Mart[size];
        }
    };

    @Override
    public String toString() {
        // Prints the raw flag strings rather than the booleans that isUseReceipt and isUseShopping
        // return.
        return "Mart{" +
                "martNo='" + martNo + '\'' +
                ", martName='" + martName + '\'' +
                ", barcode='" + barcode + '\'' +
                ", martImageUrl='" + martImageUrl + '\'' +
                ", telephoneNo='" + telephoneNo + '\'' +
                ", useReceipt='" + useReceipt + '\'' +
                ", useShopping='" + useShopping + '\'' +
                '}';
    }
}
