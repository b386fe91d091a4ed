/*
 * Holds one day's air quality as a numeric aqi and an int aqiEnum, both zero until set, plus a
 * description that starts empty rather than null.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** a day's air quality (weather line page). */
public class AirInfoBean implements java.io.Serializable {
    private int aqi;
    private int aqiEnum;
    private String description = "";
    public int getAqi() { return aqi; }
    public void setAqi(int aqi) { this.aqi = aqi; }
    public int getAqiEnum() { return aqiEnum; }
    public void setAqiEnum(int aqiEnum) { this.aqiEnum = aqiEnum; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
