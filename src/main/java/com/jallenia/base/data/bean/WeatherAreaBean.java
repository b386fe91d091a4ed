/*
 * Holds one city's side of the compare as seven strings: address, the temperature range, air
 * quality text, skyCon, humidity and ultraviolet. Every field starts empty, so a city that was
 * never filled shows blanks rather than null.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** one city's side of the city compare. */
public class WeatherAreaBean implements java.io.Serializable {
    private String address = "";
    /**
     * The temperatures are strings here, while MyAddressBean rows keep maxTemp and minTemp as
     * ints, so moving values between the two needs a conversion. Ordering two cities by
     * temperature also means parsing first.
     */
    private String minTemperature = "";
    private String maxTemperature = "";
    private String airQualityDesc = "";
    private String skyCon = "";
    private String humidity = "";
    private String ultraviolet = "";
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getMinTemperature() { return minTemperature; }
    public void setMinTemperature(String minTemperature) { this.minTemperature = minTemperature; }
    public String getMaxTemperature() { return maxTemperature; }
    public void setMaxTemperature(String maxTemperature) { this.maxTemperature = maxTemperature; }
    public String getAirQualityDesc() { return airQualityDesc; }
    public void setAirQualityDesc(String airQualityDesc) { this.airQualityDesc = airQualityDesc; }
    public String getSkyCon() { return skyCon; }
    public void setSkyCon(String skyCon) { this.skyCon = skyCon; }
    public String getHumidity() { return humidity; }
    public void setHumidity(String humidity) { this.humidity = humidity; }
    public String getUltraviolet() { return ultraviolet; }
    public void setUltraviolet(String ultraviolet) { this.ultraviolet = ultraviolet; }
}
