/*
 * Groups one festival name with its day list. Each Item pairs a date string with an int status
 * that marks the day as rest or work. Strings start empty, the list empty and status zero.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** a holiday and its rest/work days. */
public class HolidayData implements java.io.Serializable {
    private String festival = "";
    private List<Item> list = new ArrayList<>();
    public String getFestival() { return festival; }
    public void setFestival(String festival) { this.festival = festival; }
    public List<Item> getList() { return list; }
    public void setList(List<Item> list) { this.list = list; }
    public static class Item implements java.io.Serializable {
        private String date = "";
        private int status;
        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
    }
}
