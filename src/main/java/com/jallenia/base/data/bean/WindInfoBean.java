/*
 * Holds one day's wind as three strings: the top speed, the bottom speed and a direction text. The
 * speeds are text, not numbers, so any comparison or arithmetic needs them parsed first.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** a day's wind (weather line page). */
public class WindInfoBean implements java.io.Serializable {
    private String maxSpeed = "";
    private String minSpeed = "";
    private String directionDesc = "";
    public String getMaxSpeed() { return maxSpeed; }
    public void setMaxSpeed(String maxSpeed) { this.maxSpeed = maxSpeed; }
    public String getMinSpeed() { return minSpeed; }
    public void setMinSpeed(String minSpeed) { this.minSpeed = minSpeed; }
    public String getDirectionDesc() { return directionDesc; }
    public void setDirectionDesc(String directionDesc) { this.directionDesc = directionDesc; }
}
