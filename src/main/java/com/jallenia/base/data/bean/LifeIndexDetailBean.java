/*
 * Holds one life index for the detail page: the city, title, brief, detail and tips texts, two
 * weather groups and a list of key and value rows. Every string starts empty and the list starts
 * empty, so a partial reply still gives non-null text.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** one life index in detail (life detail page). */
public class LifeIndexDetailBean implements java.io.Serializable {
    private String cityName = "";
    private String title = "";
    private String brief = "";
    private String detail = "";
    private String tips = "";
    private int showYtWeather;
    /**
     * The y and t groups each hold a skycon value, its description and a temperature, all as
     * strings. showYtWeather is an int kept beside them and starts at zero.
     */
    private String ySkyconDesc = "";
    private String yTemp = "";
    private String ySkycon = "";
    private String tSkyconDesc = "";
    private String tTemp = "";
    private String tSkycon = "";
    private List<IndexListItem> indexList = new ArrayList<>();
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getBrief() { return brief; }
    public void setBrief(String brief) { this.brief = brief; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public String getTips() { return tips; }
    public void setTips(String tips) { this.tips = tips; }
    public int getShowYtWeather() { return showYtWeather; }
    public void setShowYtWeather(int showYtWeather) { this.showYtWeather = showYtWeather; }
    /**
     * The accessors capitalise the prefix letter, getYSkyconDesc for ySkyconDesc, so JavaBeans
     * lookup by getter name finds the property YSkyconDesc, not ySkyconDesc.
     */
    public String getYSkyconDesc() { return ySkyconDesc; }
    public void setYSkyconDesc(String ySkyconDesc) { this.ySkyconDesc = ySkyconDesc; }
    public String getYTemp() { return yTemp; }
    public void setYTemp(String yTemp) { this.yTemp = yTemp; }
    public String getYSkycon() { return ySkycon; }
    public void setYSkycon(String ySkycon) { this.ySkycon = ySkycon; }
    public String getTSkyconDesc() { return tSkyconDesc; }
    public void setTSkyconDesc(String tSkyconDesc) { this.tSkyconDesc = tSkyconDesc; }
    public String getTTemp() { return tTemp; }
    public void setTTemp(String tTemp) { this.tTemp = tTemp; }
    public String getTSkycon() { return tSkycon; }
    public void setTSkycon(String tSkycon) { this.tSkycon = tSkycon; }
    public List<IndexListItem> getIndexList() { return indexList; }
    public void setIndexList(List<IndexListItem> indexList) { this.indexList = indexList; }
    /**
     * One row of the detail list: a key label and its value text, both strings that start empty.
     */
    public static class IndexListItem implements java.io.Serializable {
        private String key = "";
        private String value = "";
        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }
}
