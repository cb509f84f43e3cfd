/*
 * Holds one rental product as plain fields, set only through the constructor and read through
 * getters. Being Parcelable lets it ride in Intent extras: writeToParcel writes every field in a
 * fixed order, and the Parcel constructor reads them back in that same order, with CREATOR as the
 * entry point. A field that is added or moved has to change at the same place in both methods, or
 * every later read takes the wrong bytes.
 */
package com.zennezo.developer.renteasy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A product published for rent, as stored under "products" and passed between screens under
 * "product_key". The image names are the product's files under "products_images".
 */
public class ProductEntry implements Parcelable {

    /**
     * A boxed Long, so it may be null; that is why it goes through writeValue and readValue, which
     * record the type and a null.
     */
    private Long id;
    private String type;
    private List<String> imagesNames;
    private int price;
    /**
     * Holds a key such as "payment_monthly", "payment_daily" or "payment_meter", as the tests use,
     * rather than display text.
     */
    private String payment_mode;
    private String place;
    private String description;
    private int area;
    private int floors;
    private int floor;
    private int rooms;
    private int bedrooms;
    private int bathrooms;
    private int showers;
    private int seats;
    /**
     * These twelve flags, through available, are each written to the parcel as one byte.
     */
    private boolean furnished;
    private boolean terraceBalcony;
    private boolean parkingSpace;
    private boolean elevator;
    private boolean airConditioner;
    private boolean intercom;
    private boolean fireSafety;
    private boolean waterHeating;
    private boolean camera;
    private boolean security;
    private boolean maid;
    private boolean available;
    private String timestamp;
    /**
     * The publishing user's phone number; the edit test expects it to equal the signed-in user's
     * number.
     */
    private String phoneNumber;

    /**
     * Long and positional: 29 arguments with runs of ints and booleans of one type, so arguments
     * passed out of order still compile and land in the wrong fields.
     */
    public ProductEntry(Long id, String type, List<String> imagesNames, int price, String payment_mode, String place, String description,
                        int area, int floors, int floor, int rooms, int bedrooms, int bathrooms, int showers, int seats,
                        boolean furnished, boolean terraceBalcony, boolean parkingSpace, boolean elevator, boolean airConditioner, boolean intercom,
                        boolean fireSafety, boolean waterHeating, boolean camera, boolean security, boolean maid,
                        boolean available, String timestamp, String phoneNumber) {
        this.id = id;
        this.type = type;
        this.imagesNames = imagesNames;
        this.price = price;
        this.payment_mode = payment_mode;
        this.place = place;
        this.description = description;
        this.area = area;
        this.floors = floors;
        this.floor = floor;
        this.rooms = rooms;
        this.bedrooms = bedrooms;
        this.bathrooms = bathrooms;
        this.showers = showers;
        this.seats = seats;
        this.furnished = furnished;
        this.terraceBalcony = terraceBalcony;
        this.parkingSpace = parkingSpace;
        this.elevator = elevator;
        this.airConditioner = airConditioner;
        this.intercom = intercom;
        this.fireSafety = fireSafety;
        this.waterHeating = waterHeating;
        this.camera = camera;
        this.security = security;
        this.maid = maid;
        this.available = available;
        this.timestamp = timestamp;
        this.phoneNumber = phoneNumber;
    }

    public String getType() {
        return type;
    }

    public List<String> getImagesNames() {
        return imagesNames;
    }

    public int getPrice() {
        return price;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public String getPlace() {
        return place;
    }

    public String getDescription() {
        return description;
    }

    public int getArea() {
        return area;
    }

    public int getFloors() {
        return floors;
    }

    public int getFloor() {
        return floor;
    }

    public int getRooms() {
        return rooms;
    }

    public int getBedrooms() {
        return bedrooms;
    }

    public int getBathrooms() {
        return bathrooms;
    }

    public int getShowers() {
        return showers;
    }

    public int getSeats() {
        return seats;
    }

    public boolean isFurnished() {
        return furnished;
    }

    public boolean isTerraceBalcony() {
        return terraceBalcony;
    }

    public boolean isParkingSpace() {
        return parkingSpace;
    }

    public boolean isElevator() {
        return elevator;
    }

    public boolean isAirConditioner() {
        return airConditioner;
    }

    public boolean isIntercom() {
        return intercom;
    }

    public boolean isFireSafety() {
        return fireSafety;
    }

    public boolean isWaterHeating() {
        return waterHeating;
    }

    public boolean isCamera() {
        return camera;
    }

    public boolean isSecurity() {
        return security;
    }

    public boolean isMaid() {
        return maid;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel's layout; the Parcel constructor must read the
        // same sequence.
        dest.writeValue(this.id);
        dest.writeString(this.type);
        // A null list is written as a marker and read back as null by createStringArrayList.
        dest.writeStringList(this.imagesNames);
        dest.writeInt(this.price);
        dest.writeString(this.payment_mode);
        dest.writeString(this.place);
        dest.writeString(this.description);
        dest.writeInt(this.area);
        dest.writeInt(this.floors);
        dest.writeInt(this.floor);
        dest.writeInt(this.rooms);
        dest.writeInt(this.bedrooms);
        dest.writeInt(this.bathrooms);
        dest.writeInt(this.showers);
        dest.writeInt(this.seats);
        // Booleans go out as single bytes, 1 for true and 0 for false.
        dest.writeByte(this.furnished ? (byte) 1 : (byte) 0);
        dest.writeByte(this.terraceBalcony ? (byte) 1 : (byte) 0);
        dest.writeByte(this.parkingSpace ? (byte) 1 : (byte) 0);
        dest.writeByte(this.elevator ? (byte) 1 : (byte) 0);
        dest.writeByte(this.airConditioner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.intercom ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fireSafety ? (byte) 1 : (byte) 0);
        dest.writeByte(this.waterHeating ? (byte) 1 : (byte) 0);
        dest.writeByte(this.camera ? (byte) 1 : (byte) 0);
        dest.writeByte(this.security ? (byte) 1 : (byte) 0);
        dest.writeByte(this.maid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeString(this.timestamp);
        dest.writeString(this.phoneNumber);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ProductEntry(Parcel in) {
        // readValue needs a class loader for the boxed type; a null written by writeValue comes
        // back as null, and the cast keeps it a null Long.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readString();
        this.imagesNames = in.createStringArrayList();
        this.price = in.readInt();
        this.payment_mode = in.readString();
        this.place = in.readString();
        this.description = in.readString();
        this.area = in.readInt();
        this.floors = in.readInt();
        this.floor = in.readInt();
        this.rooms = in.readInt();
        this.bedrooms = in.readInt();
        this.bathrooms = in.readInt();
        this.showers = in.readInt();
        this.seats = in.readInt();
        // Any nonzero byte reads as true, so 1 gives true and 0 gives false.
        this.furnished = in.readByte() != 0;
        this.terraceBalcony = in.readByte() != 0;
        this.parkingSpace = in.readByte() != 0;
        this.elevator = in.readByte() != 0;
        this.airConditioner = in.readByte() != 0;
        this.intercom = in.readByte() != 0;
        this.fireSafety = in.readByte() != 0;
        this.waterHeating = in.readByte() != 0;
        this.camera = in.readByte() != 0;
        this.security = in.readByte() != 0;
        this.maid = in.readByte() != 0;
        this.available = in.readByte() != 0;
        this.timestamp = in.readString();
        this.phoneNumber = in.readString();
    }

    /**
     * Parcel looks this field up by the name CREATOR; createFromParcel hands the Parcel to the
     * protected constructor.
     */
    public static final Parcelable.Creator<ProductEntry> CREATOR = new Parcelable.Creator<ProductEntry>() {
        @Override
        public ProductEntry createFromParcel(Parcel source) {
            return new ProductEntry(source);
        }

        @Override
        public ProductEntry[] newArray(int size) {
            // Only allocates the array; its slots start null.
            return new ProductEntry[size];
        }
    };
}
