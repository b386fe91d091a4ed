/*
 * Carries the reply of ApiService.searchYiJi: a text describing the search, a day count and one
 * ItemYiJi for each matching day. The list is declared as ArrayList rather than List, so
 * setListYiJi accepts only an ArrayList and callers get that concrete type back. totalDayNum is
 * stored apart from the list and never recomputed from it, so the two need not agree once either
 * one is changed.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** days in a range that suit (yi) or avoid (ji) an activity. */
public class YiJiDetailBean implements java.io.Serializable {
    private String yiJiDesc = "";
    private int totalDayNum;
    private ArrayList<ItemYiJi> listYiJi = new ArrayList<>();
    public String getYiJiDesc() { return yiJiDesc; }
    public void setYiJiDesc(String yiJiDesc) { this.yiJiDesc = yiJiDesc; }
    public int getTotalDayNum() { return totalDayNum; }
    public void setTotalDayNum(int totalDayNum) { this.totalDayNum = totalDayNum; }
    public ArrayList<ItemYiJi> getListYiJi() { return listYiJi; }
    public void setListYiJi(ArrayList<ItemYiJi> listYiJi) { this.listYiJi = listYiJi; }
    /**
     * Holds one matching day. Every field, year, month and day included, is a string that defaults
     * to empty, so sorting or date arithmetic needs parsing first. The lunar, ganzhi, shengxiao
     * and other almanac fields are display text that is only stored and returned.
     */
    public static class ItemYiJi implements java.io.Serializable {
        private String year = "";
        private String month = "";
        private String day = "";
        private String week = "";
        private String lunarMonth = "";
        private String lunarDay = "";
        /**
         * dayStr is kept separately from year, month and day, and nothing here builds it from
         * them, so it can differ from them if only one side is set.
         */
        private String dayStr = "";
        private String yearGanzhi = "";
        private String monthGanzhi = "";
        private String dayGanzhi = "";
        private String shengxiao = "";
        private String zhishen = "";
        private String jcshiershen = "";
        private String xingsu = "";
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
        public String getDayStr() { return dayStr; }
        public void setDayStr(String dayStr) { this.dayStr = dayStr; }
        public String getYearGanzhi() { return yearGanzhi; }
        public void setYearGanzhi(String yearGanzhi) { this.yearGanzhi = yearGanzhi; }
        public String getMonthGanzhi() { return monthGanzhi; }
        public void setMonthGanzhi(String monthGanzhi) { this.monthGanzhi = monthGanzhi; }
        public String getDayGanzhi() { return dayGanzhi; }
        public void setDayGanzhi(String dayGanzhi) { this.dayGanzhi = dayGanzhi; }
        public String getShengxiao() { return shengxiao; }
        public void setShengxiao(String shengxiao) { this.shengxiao = shengxiao; }
        public String getZhishen() { return zhishen; }
        public void setZhishen(String zhishen) { this.zhishen = zhishen; }
        public String getJcshiershen() { return jcshiershen; }
        public void setJcshiershen(String jcshiershen) { this.jcshiershen = jcshiershen; }
        public String getXingsu() { return xingsu; }
        public void setXingsu(String xingsu) { this.xingsu = xingsu; }
    }
}
