/*
 * Sums up forty days as three day counts, for falling temperature, rising temperature and rain,
 * plus an average temperature kept as a string. The counts start at zero and avgTemp starts empty.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** the 40-day trend summary. */
public class FortyDayTrendBean implements java.io.Serializable {
    private int dropTempDay;
    private int upTempDay;
    private String avgTemp = "";
    private int rainDay;
    public int getDropTempDay() { return dropTempDay; }
    public void setDropTempDay(int dropTempDay) { this.dropTempDay = dropTempDay; }
    public int getUpTempDay() { return upTempDay; }
    public void setUpTempDay(int upTempDay) { this.upTempDay = upTempDay; }
    public String getAvgTemp() { return avgTemp; }
    public void setAvgTemp(String avgTemp) { this.avgTemp = avgTemp; }
    public int getRainDay() { return rainDay; }
    public void setRainDay(int rainDay) { this.rainDay = rainDay; }
}
