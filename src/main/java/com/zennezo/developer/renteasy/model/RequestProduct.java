/*
 * Holds a type, a minimum and a maximum price, a place, bedroom and seat counts and a furnished
 * flag, and flattens them into an Android Parcel and back so they can pass between components.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order,
 * because a Parcel stores bare values without names.
 */
package com.zennezo.developer.renteasy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestProduct implements Parcelable {


    private String mType;
    private int mPriceMin;
    private int mPriceMax;
    private String mPlace;
    private int mBedrooms;
    private int mSeats;
    private boolean isFurnished;

    /**
     * Leaves the strings null, the numbers 0 and the furnished flag false.
     */
    public RequestProduct() {}

    /**
     * Stores each value as given; nothing checks that priceMin is at most priceMax or that the
     * counts are non-negative.
     */
    public RequestProduct(String type, int priceMin, int priceMax, String place, int bedrooms, int seats, boolean isFurnished) {
        mType = type;
        mPriceMin = priceMin;
        mPriceMax = priceMax;
        mPlace = place;
        mBedrooms = bedrooms;
        mSeats = seats;
        this.isFurnished = isFurnished;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public int getmPriceMin() {
        return mPriceMin;
    }

    public void setmPriceMin(int mPriceMin) {
        this.mPriceMin = mPriceMin;
    }

    public int getmPriceMax() {
        return mPriceMax;
    }

    public void setmPriceMax(int mPriceMax) {
        this.mPriceMax = mPriceMax;
    }

    public String getmPlace() {
        return mPlace;
    }

    public void setmPlace(String mPlace) {
        this.mPlace = mPlace;
    }

    public int getmBedrooms() {
        return mBedrooms;
    }

    public void setmBedrooms(int mBedrooms) {
        this.mBedrooms = mBedrooms;
    }

    public int getmSeats() {
        return mSeats;
    }

    public void setmSeats(int mSeats) {
        this.mSeats = mSeats;
    }

    public boolean isFurnished() {
        return isFurnished;
    }

    public void setFurnished(boolean furnished) {
        isFurnished = furnished;
    }

    @Override
    public String toString() {
        return "RequestProduct{" +
                "mType='" + mType + '\'' +
                ", mPriceMin=" + mPriceMin +
                ", mPriceMax=" + mPriceMax +
                ", mPlace='" + mPlace + '\'' +
                ", mBedrooms=" + mBedrooms +
                ", mSeats=" + mSeats +
                ", isFurnished=" + isFurnished +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mType);
        dest.writeInt(this.mPriceMin);
        dest.writeInt(this.mPriceMax);
        dest.writeString(this.mPlace);
        dest.writeInt(this.mBedrooms);
        dest.writeInt(this.mSeats);
        // The flag travels as a single byte, 1 for true and 0 for false, and the Parcel
        // constructor decodes it.
        dest.writeByte(this.isFurnished ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the seven values in write order; swapping two int reads would silently put, say, the
     * maximum price into mPriceMin.
     */
    protected RequestProduct(Parcel in) {
        this.mType = in.readString();
        this.mPriceMin = in.readInt();
        this.mPriceMax = in.readInt();
        this.mPlace = in.readString();
        this.mBedrooms = in.readInt();
        this.mSeats = in.readInt();
        // Any non-zero byte reads as true.
        this.isFurnished = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances from a parcel; newArray supplies a typed array of
     * null entries for bulk unmarshalling.
     */
    public static final Parcelable.Creator<RequestProduct> CREATOR = new Parcelable.Creator<RequestProduct>() {
        @Override
        public RequestProduct createFromParcel(Parcel source) {
            return new RequestProduct(source);
        }

        @Override
        public RequestProduct[] newArray(int size) {
            return new RequestProduct[size];
        }
    };
}
