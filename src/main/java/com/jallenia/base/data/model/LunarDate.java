/*
 * Holds one cell of a calendar date table: the solar date, lunar date and almanac text as strings,
 * flags for how the cell is shown, and four optional Integer values. The flags are plain booleans
 * that default to false and are not derived from the date fields, so code that builds a table must
 * set isCurrentDay, isCurrentMonth, isSelect and isWeekend itself. Unlike the Jiemeng classes and
 * Place, this is not a Room entity, so id is only a value that the building code assigns.
 */
package com.jallenia.base.data.model;

import java.util.*;
import com.jallenia.base.data.bean.*;

/** one day of the calendar's date table (solar and lunar date, almanac text, display state); a/b are the day's air quality icon level and a spare value, maxTemperature/minTemperature its high and low temperature, of the 40-day page. */
public class LunarDate implements java.io.Serializable {
    private int id;
    private String year = "";
    private String month = "";
    private String day = "";
    private String week = "";
    private String lunarMonth = "";
    private String lunarDay = "";
    /**
     * Holds a single ganzhi text for the day, whereas ItemYiJi keeps the year, month and day
     * ganzhi separate.
     */
    private String ganzhi = "";
    private String festivalSolar = "";
    private String festivalLunar = "";
    private String yi = "";
    private String ji = "";
    private int workStatus;
    private boolean isWeekend;
    private boolean isSelect;
    private boolean isCurrentDay;
    private boolean isCurrentMonth;
    /**
     * These four are boxed Integer values that start as null, so null means nothing was set for
     * this day, which is different from 0. Unboxing one into an int while it is null throws
     * NullPointerException, so check for null first.
     */
    private Integer a = null;
    private Integer b = null;
    private Integer maxTemperature = null;
    private Integer minTemperature = null;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
    public String getMonth() { return month; }
    public void setMonth(String month) { this.month = month; }
    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public String getWeek() { return week; }
    public void setWeek(String week) { this.week = week; }
    public String getLunarMonth() { return lunarMonth; }
    public void setLunarMonth(String lunarMonth) { this.lunarMonth = lunarMonth; }
    public String getLunarDay() { return lunarDay; }
    public void setLunarDay(String lunarDay) { this.lunarDay = lunarDay; }
    public String getGanzhi() { return ganzhi; }
    public void setGanzhi(String ganzhi) { this.ganzhi = ganzhi; }
    public String getFestivalSolar() { return festivalSolar; }
    public void setFestivalSolar(String festivalSolar) { this.festivalSolar = festivalSolar; }
    public String getFestivalLunar() { return festivalLunar; }
    public void setFestivalLunar(String festivalLunar) { this.festivalLunar = festivalLunar; }
    public String getYi() { return yi; }
    public void setYi(String yi) { this.yi = yi; }
    public String getJi() { return ji; }
    public void setJi(String ji) { this.ji = ji; }
    public int getWorkStatus() { return workStatus; }
    public void setWorkStatus(int workStatus) { this.workStatus = workStatus; }
    /**
     * The boolean getters use the isX form while the setters drop the prefix, as in setWeekend;
     * this matters to any code that binds properties by name.
     */
    public boolean isWeekend() { return isWeekend; }
    public void setWeekend(boolean isWeekend) { this.isWeekend = isWeekend; }
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean isSelect) { this.isSelect = isSelect; }
    public boolean isCurrentDay() { return isCurrentDay; }
    public void setCurrentDay(boolean isCurrentDay) { this.isCurrentDay = isCurrentDay; }
    public boolean isCurrentMonth() { return isCurrentMonth; }
    public void setCurrentMonth(boolean isCurrentMonth) { this.isCurrentMonth = isCurrentMonth; }
    public Integer getA() { return a; }
    public void setA(Integer a) { this.a = a; }
    public Integer getB() { return b; }
    public void setB(Integer b) { this.b = b; }
    public Integer getMaxTemperature() { return maxTemperature; }
    public void setMaxTemperature(Integer maxTemperature) { this.maxTemperature = maxTemperature; }
    public Integer getMinTemperature() { return minTemperature; }
    public void setMinTemperature(Integer minTemperature) { this.minTemperature = minTemperature; }
}
