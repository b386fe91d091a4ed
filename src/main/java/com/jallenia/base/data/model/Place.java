/*
 * Maps one row of the Place table and can be passed between Android components as a Parcelable. A
 * Parcel is read back by position, so writeToParcel and CREATOR must move the same fields in the
 * same order: id, name, level, lat, lon, parentId, parentName, isSelect, distance. A new field
 * must be added at the same spot in both.
 */
package com.jallenia.base.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Room entity of database/city.db (table Place): an administrative place with its level
 * ("1" province .. "4" street), centre and parent. isSelect and distance are screen state.
 */
@Entity
public class Place implements Parcelable {
    @PrimaryKey private int id;
    private String name = "";
    /**
     * Only name starts non-null. level, lat, lon, parentId and parentName stay null until set, and
     * the coordinates are kept as text.
     */
    private String level;
    private String lat;
    private String lon;
    private String parentId;
    private String parentName;
    @Ignore private boolean isSelect;
    @Ignore private double distance;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }
    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public String getLon() { return lon; }
    public void setLon(String lon) { this.lon = lon; }
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    public String getParentName() { return parentName; }
    public void setParentName(String parentName) { this.parentName = parentName; }
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean isSelect) { this.isSelect = isSelect; }
    public double getDistance() { return distance; }
    public void setDistance(double distance) { this.distance = distance; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
        out.writeString(level);
        out.writeString(lat);
        out.writeString(lon);
        out.writeString(parentId);
        out.writeString(parentName);
        // The flag is written as 1 or 0, and createFromParcel reads it back as true only for 1.
        out.writeInt(isSelect ? 1 : 0);
        out.writeDouble(distance);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override public Place createFromParcel(Parcel in) {
            Place p = new Place();
            p.id = in.readInt();
            p.name = in.readString();
            p.level = in.readString();
            p.lat = in.readString();
            p.lon = in.readString();
            p.parentId = in.readString();
            p.parentName = in.readString();
            p.isSelect = in.readInt() == 1;
            p.distance = in.readDouble();
            return p;
        }
        @Override public Place[] newArray(int size) { return new Place[size]; }
    };
}
