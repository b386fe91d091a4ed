/*
 * Holds the short form of today's weather: a numeric sky state and the day's high and low. The
 * temperatures are doubles, unlike the int daily temperatures in WeatherHomeBean, so display code
 * must round or format them.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** today's weather in short (api/weather/todaySkycon). */
public class WeatherShortBean implements java.io.Serializable {
    private int skyconNum;
    private double maxTemperature;
    private double minTemperature;
    public int getSkyconNum() { return skyconNum; }
    public void setSkyconNum(int skyconNum) { this.skyconNum = skyconNum; }
    public double getMaxTemperature() { return maxTemperature; }
    public void setMaxTemperature(double maxTemperature) { this.maxTemperature = maxTemperature; }
    public double getMinTemperature() { return minTemperature; }
    public void setMinTemperature(double minTemperature) { this.minTemperature = minTemperature; }
}
