package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A stamp item that is given by location: where, how near, and how often.
 */
public class StampRadius implements Parcelable {

    private final int radius;
    private final String latitude;
    private final String longitude;
    private final int interval;
    private final long gadgetId;
    private final long id;
    /**
     * Epoch seconds of the last issuance tried here; -1 until then.
     */
    private long lastUpdate = -1;
    private String titleGadget;

    public StampRadius(int radius, String latitude, String longitude, int intervalMinutes, int gadgetId, int id) {
        this.radius = radius;
        this.latitude = latitude;
        this.longitude = longitude;
        this.interval = intervalMinutes;
        this.gadgetId = gadgetId;
        this.id = id;
    }

    private StampRadius(Parcel in) {
        radius = in.readInt();
        latitude = in.readString();
        longitude = in.readString();
        interval = in.readInt();
        gadgetId = in.readLong();
        id = in.readLong();
        lastUpdate = in.readLong();
        titleGadget = in.readString();
    }

    public int getRadius() {
        return radius;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * In minutes.
     */
    public int getInterval() {
        return interval;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public long getId() {
        return id;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getTitleGadget() {
        return titleGadget;
    }

    public void setTitleGadget(String titleGadget) {
        this.titleGadget = titleGadget;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(radius);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeInt(interval);
        dest.writeLong(gadgetId);
        dest.writeLong(id);
        dest.writeLong(lastUpdate);
        dest.writeString(titleGadget);
    }

    public static final Creator<StampRadius> CREATOR = new Creator<StampRadius>() {
        @Override
        public StampRadius createFromParcel(Parcel in) {
            return new StampRadius(in);
        }

        @Override
        public StampRadius[] newArray(int size) {
            return new StampRadius[size];
        }
    };
}
