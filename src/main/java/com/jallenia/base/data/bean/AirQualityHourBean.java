/*
 * Holds hourly air-quality points plus four int bounds, maxTop, minTop, maxBottom and minBottom,
 * which travel with the list. All ints start at zero and the list starts empty.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** hourly air quality. */
public class AirQualityHourBean implements java.io.Serializable {
    /**
     * This is only null if setList is given null, so a reply without points gives an empty loop
     * rather than a crash.
     */
    private List<ListBean> list = new ArrayList<>();
    private int maxTop;
    private int minTop;
    private int maxBottom;
    private int minBottom;
    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }
    public int getMaxTop() { return maxTop; }
    public void setMaxTop(int maxTop) { this.maxTop = maxTop; }
    public int getMinTop() { return minTop; }
    public void setMinTop(int minTop) { this.minTop = minTop; }
    public int getMaxBottom() { return maxBottom; }
    public void setMaxBottom(int maxBottom) { this.maxBottom = maxBottom; }
    public int getMinBottom() { return minBottom; }
    public void setMinBottom(int minBottom) { this.minBottom = minBottom; }
    /**
     * One point: datetime and temperature arrive as strings, so callers parse them before any
     * arithmetic. aqiEnum is an int.
     */
    public static class ListBean implements java.io.Serializable {
        private String datetime = "";
        private String temperature = "";
        private int aqiEnum;
        public String getDatetime() { return datetime; }
        public void setDatetime(String datetime) { this.datetime = datetime; }
        public String getTemperature() { return temperature; }
        public void setTemperature(String temperature) { this.temperature = temperature; }
        public int getAqiEnum() { return aqiEnum; }
        public void setAqiEnum(int aqiEnum) { this.aqiEnum = aqiEnum; }
    }
}
