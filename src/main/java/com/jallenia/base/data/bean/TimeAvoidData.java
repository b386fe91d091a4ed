/*
 * Describes one period of the almanac day: its tianZhi label, time text, jiXiong text, a solar
 * time string, a flag marking the current period, and an optional nested Lunar block. Lunar
 * gathers further named strings plus two string lists, yi and ji.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** one two-hour period (shichen) of the almanac and its luck. */
public class TimeAvoidData implements java.io.Serializable {
    private String tianZhi = "";
    /**
     * time and solarTime are both free-text strings; nothing here parses them or relates one to
     * the other.
     */
    private String time = "";
    private String jiXiong = "";
    /**
     * isCurrentTime is a boxed Boolean that starts null. Unboxing it directly, as in an if test,
     * throws NullPointerException until a value is set; Boolean.TRUE.equals reads it without that
     * risk.
     */
    private Boolean isCurrentTime;
    private String solarTime = "";
    /**
     * Unlike the string fields, lunar starts null, so readers must check it before reaching into
     * its fields.
     */
    private Lunar lunar;
    public String getTianZhi() { return tianZhi; }
    public void setTianZhi(String tianZhi) { this.tianZhi = tianZhi; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getJiXiong() { return jiXiong; }
    public void setJiXiong(String jiXiong) { this.jiXiong = jiXiong; }
    public Boolean getIsCurrentTime() { return isCurrentTime; }
    public void setIsCurrentTime(Boolean isCurrentTime) { this.isCurrentTime = isCurrentTime; }
    public String getSolarTime() { return solarTime; }
    public void setSolarTime(String solarTime) { this.solarTime = solarTime; }
    public Lunar getLunar() { return lunar; }
    public void setLunar(Lunar lunar) { this.lunar = lunar; }
    /**
     * Every string in Lunar starts empty. yi and ji start as empty lists whose getters return the
     * live instances, so edits through them change this object.
     */
    public static class Lunar implements java.io.Serializable {
        private String chong = "";
        private String xiangGan = "";
        private String xiangZhi = "";
        private String sha = "";
        private String caiShen = "";
        private String xiShen = "";
        private String fuShen = "";
        private String yangGui = "";
        private List<String> yi = new ArrayList<>();
        private List<String> ji = new ArrayList<>();
        public String getChong() { return chong; }
        public void setChong(String chong) { this.chong = chong; }
        public String getXiangGan() { return xiangGan; }
        public void setXiangGan(String xiangGan) { this.xiangGan = xiangGan; }
        public String getXiangZhi() { return xiangZhi; }
        public void setXiangZhi(String xiangZhi) { this.xiangZhi = xiangZhi; }
        public String getSha() { return sha; }
        public void setSha(String sha) { this.sha = sha; }
        public String getCaiShen() { return caiShen; }
        public void setCaiShen(String caiShen) { this.caiShen = caiShen; }
        public String getXiShen() { return xiShen; }
        public void setXiShen(String xiShen) { this.xiShen = xiShen; }
        public String getFuShen() { return fuShen; }
        public void setFuShen(String fuShen) { this.fuShen = fuShen; }
        public String getYangGui() { return yangGui; }
        public void setYangGui(String yangGui) { this.yangGui = yangGui; }
        public List<String> getYi() { return yi; }
        public void setYi(List<String> yi) { this.yi = yi; }
        public List<String> getJi() { return ji; }
        public void setJi(List<String> ji) { this.ji = ji; }
    }
}
