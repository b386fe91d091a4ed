/*
 * Holds the user's saved cities as a list of ItemAddressBean rows, each carrying place,
 * coordinates and a short weather summary together with two flags. RequestAddressBean repeats only
 * a row's areaId, areaName, areaLevel, lat, lon and defaultPush, so one can be filled from a row
 * by copying those six values. All strings start empty and the list starts non-null.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** the user's cities. */
public class MyAddressBean implements java.io.Serializable {
    /**
     * Starts as an empty list. getList returns this same instance, so adding to it changes the
     * bean, and setList replaces it by reference, null included.
     */
    private List<ItemAddressBean> list = new ArrayList<>();
    public List<ItemAddressBean> getList() { return list; }
    public void setList(List<ItemAddressBean> list) { this.list = list; }
    public static class ItemAddressBean implements java.io.Serializable {
        private int areaId;
        private String areaName = "";
        private int areaLevel;
        /**
         * lat and lon are kept as strings, so any numeric use needs a parse by the caller first.
         */
        private String lat = "";
        private String lon = "";
        private String parentName = "";
        private int defaultPush;
        private String skycon = "";
        private int maxTemp;
        private int minTemp;
        /**
         * The boolean flags default to false. Their setters drop the "is" prefix, so setLocation
         * writes isLocation and setSelect writes isSelect.
         */
        private boolean isLocation;
        private boolean isSelect;
        public int getAreaId() { return areaId; }
        public void setAreaId(int areaId) { this.areaId = areaId; }
        public String getAreaName() { return areaName; }
        public void setAreaName(String areaName) { this.areaName = areaName; }
        public int getAreaLevel() { return areaLevel; }
        public void setAreaLevel(int areaLevel) { this.areaLevel = areaLevel; }
        public String getLat() { return lat; }
        public void setLat(String lat) { this.lat = lat; }
        public String getLon() { return lon; }
        public void setLon(String lon) { this.lon = lon; }
        public String getParentName() { return parentName; }
        public void setParentName(String parentName) { this.parentName = parentName; }
        public int getDefaultPush() { return defaultPush; }
        public void setDefaultPush(int defaultPush) { this.defaultPush = defaultPush; }
        public String getSkycon() { return skycon; }
        public void setSkycon(String skycon) { this.skycon = skycon; }
        public int getMaxTemp() { return maxTemp; }
        public void setMaxTemp(int maxTemp) { this.maxTemp = maxTemp; }
        public int getMinTemp() { return minTemp; }
        public void setMinTemp(int minTemp) { this.minTemp = minTemp; }
        public boolean isLocation() { return isLocation; }
        public void setLocation(boolean isLocation) { this.isLocation = isLocation; }
        public boolean isSelect() { return isSelect; }
        public void setSelect(boolean isSelect) { this.isSelect = isSelect; }
        /**
         * A second reader of the same isSelect field, returning exactly what isSelect() returns.
         */
        public boolean getSelect() { return isSelect; }
    }
    /**
     * A narrower type with only the identity, coordinate and defaultPush fields of
     * ItemAddressBean. It has no parentName, weather, temperature or flag values, so those are
     * lost when a row is copied into it.
     */
    public static class RequestAddressBean implements java.io.Serializable {
        private int areaId;
        private String areaName = "";
        private int areaLevel;
        private String lat = "";
        private String lon = "";
        private int defaultPush;
        public int getAreaId() { return areaId; }
        public void setAreaId(int areaId) { this.areaId = areaId; }
        public String getAreaName() { return areaName; }
        public void setAreaName(String areaName) { this.areaName = areaName; }
        public int getAreaLevel() { return areaLevel; }
        public void setAreaLevel(int areaLevel) { this.areaLevel = areaLevel; }
        public String getLat() { return lat; }
        public void setLat(String lat) { this.lat = lat; }
        public String getLon() { return lon; }
        public void setLon(String lon) { this.lon = lon; }
        public int getDefaultPush() { return defaultPush; }
        public void setDefaultPush(int defaultPush) { this.defaultPush = defaultPush; }
    }
}
