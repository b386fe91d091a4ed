// Stand-in for AMap's com.amap.api.location.AMapLocation: one location report of the stand-in
// AMapLocationClient (a place and its address, or an error code). Parcelable, as the app passes it
// in intent extras.
package com.amap.api.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the real class, which extends android.location.Location and has setters, this one holds
 * only these seven values, fixed when it is constructed.
 */
public class AMapLocation implements Parcelable {
    public static final int LOCATION_SUCCESS = 0;
    /** The device found no place (here: no place is set). */
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;

    private final int errorCode;
    private final double longitude, latitude;
    private final String province, city, district, adCode;

    /**
     * The real class has no such constructor.
     */
    public AMapLocation(int errorCode, double longitude, double latitude, String province, String city,
            String district, String adCode) {
        this.errorCode = errorCode;
        this.longitude = longitude;
        this.latitude = latitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
    }

    public int getErrorCode() { return errorCode; }
    public double getLongitude() { return longitude; }
    public double getLatitude() { return latitude; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getAdCode() { return adCode; }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", " + longitude + "," + latitude + ", " + province + city
                + district + " " + adCode + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(errorCode);
        out.writeDouble(longitude);
        out.writeDouble(latitude);
        out.writeString(province);
        out.writeString(city);
        out.writeString(district);
        out.writeString(adCode);
    }

    public static final Creator<AMapLocation> CREATOR = new Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel in) {
            return new AMapLocation(in.readInt(), in.readDouble(), in.readDouble(), in.readString(),
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };
}
