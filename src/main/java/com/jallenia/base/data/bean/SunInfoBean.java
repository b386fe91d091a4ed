package com.jallenia.base.data.bean;

import java.util.*;

/** a day's sun times (weather line page). */
public class SunInfoBean implements java.io.Serializable {
    private String sunrise = "";
    private String sunset = "";
    public String getSunrise() { return sunrise; }
    public void setSunrise(String sunrise) { this.sunrise = sunrise; }
    public String getSunset() { return sunset; }
    public void setSunset(String sunset) { this.sunset = sunset; }
}
