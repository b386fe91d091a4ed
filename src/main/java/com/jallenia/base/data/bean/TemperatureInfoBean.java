/*
 * Holds one day's max and min temperatures as ints, both zero until set. Nothing enforces that max
 * is at least min.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** a day's temperature range (weather line page). */
public class TemperatureInfoBean implements java.io.Serializable {
    private int max;
    private int min;
    public int getMax() { return max; }
    public void setMax(int max) { this.max = max; }
    public int getMin() { return min; }
    public void setMin(int min) { this.min = min; }
}
