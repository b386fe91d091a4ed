package com.jallenia.base.data.bean;

import java.util.*;

/** a day's temperature range (weather line page). */
public class TemperatureInfoBean implements java.io.Serializable {
    private String max = "";
    private String min = "";
    public String getMax() { return max; }
    public void setMax(String max) { this.max = max; }
    public String getMin() { return min; }
    public void setMin(String min) { this.min = min; }
}
