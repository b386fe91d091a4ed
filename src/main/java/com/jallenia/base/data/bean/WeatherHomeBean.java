/*
 * Carries the city weather that ApiService.getHomeWeatherInfo returns: current conditions in a
 * RealTimeBean, a list of ItemDailyBean for the days and a list of ItemHourBean for the hours,
 * plus four plain int values. Every getter returns the held object itself, not a copy, so a caller
 * that changes a fetched list also changes this bean. A new instance starts with an empty
 * RealTimeBean and empty lists rather than null. The setters store whatever they get, null
 * included. Java serialization of the whole bean works only if every element type it holds is
 * Serializable too.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** the home page's weather of a city. */
public class WeatherHomeBean implements java.io.Serializable {
    /**
     * setRealtimeData replaces this object and does not merge into it, so code still holding the
     * old RealTimeBean keeps seeing the old values.
     */
    private RealTimeBean realtimeData = new RealTimeBean();
    /**
     * Items stay in the order the list was filled. Nothing in this class sorts the list or caps
     * its length, and an empty list simply means there are no days to show.
     */
    private List<ItemDailyBean> weatherDailyList = new ArrayList<>();
    private List<ItemHourBean> hourlyList = new ArrayList<>();
    /**
     * These four ints default to 0 and are only stored and returned here; no code in this class
     * derives them from the lists.
     */
    private int maxTop;
    private int minTop;
    private int maxBottom;
    private int minBottom;
    public RealTimeBean getRealtimeData() { return realtimeData; }
    public void setRealtimeData(RealTimeBean realtimeData) { this.realtimeData = realtimeData; }
    public List<ItemDailyBean> getWeatherDailyList() { return weatherDailyList; }
    public void setWeatherDailyList(List<ItemDailyBean> weatherDailyList) { this.weatherDailyList = weatherDailyList; }
    public List<ItemHourBean> getHourlyList() { return hourlyList; }
    public void setHourlyList(List<ItemHourBean> hourlyList) { this.hourlyList = hourlyList; }
    public int getMaxTop() { return maxTop; }
    public void setMaxTop(int maxTop) { this.maxTop = maxTop; }
    public int getMinTop() { return minTop; }
    public void setMinTop(int minTop) { this.minTop = minTop; }
    public int getMaxBottom() { return maxBottom; }
    public void setMaxBottom(int maxBottom) { this.maxBottom = maxBottom; }
    public int getMinBottom() { return minBottom; }
    public void setMinBottom(int minBottom) { this.minBottom = minBottom; }
    /**
     * Holds the current conditions. Temperature, humidity and skycon are text, while aqi, aqiEnum
     * and windSpeed are ints, so any arithmetic on the text fields needs parsing first.
     */
    public static class RealTimeBean implements java.io.Serializable {
        private String skycon = "";
        private String temperature = "";
        private int aqi;
        private int aqiEnum;
        private int windSpeed;
        private String windDirection = "";
        private String humidity = "";
        private String alertShortTitle = "";
        private String skyconDescription = "";
        /**
         * Starts empty, so a caller that never sets it still gets a list it can iterate.
         */
        private List<LifeInfoBean> lifeList = new ArrayList<>();
        public String getSkycon() { return skycon; }
        public void setSkycon(String skycon) { this.skycon = skycon; }
        public String getTemperature() { return temperature; }
        public void setTemperature(String temperature) { this.temperature = temperature; }
        public int getAqi() { return aqi; }
        public void setAqi(int aqi) { this.aqi = aqi; }
        public int getAqiEnum() { return aqiEnum; }
        public void setAqiEnum(int aqiEnum) { this.aqiEnum = aqiEnum; }
        public int getWindSpeed() { return windSpeed; }
        public void setWindSpeed(int windSpeed) { this.windSpeed = windSpeed; }
        public String getWindDirection() { return windDirection; }
        public void setWindDirection(String windDirection) { this.windDirection = windDirection; }
        public String getHumidity() { return humidity; }
        public void setHumidity(String humidity) { this.humidity = humidity; }
        public String getAlertShortTitle() { return alertShortTitle; }
        public void setAlertShortTitle(String alertShortTitle) { this.alertShortTitle = alertShortTitle; }
        public String getSkyconDescription() { return skyconDescription; }
        public void setSkyconDescription(String skyconDescription) { this.skyconDescription = skyconDescription; }
        public List<LifeInfoBean> getLifeList() { return lifeList; }
        public void setLifeList(List<LifeInfoBean> lifeList) { this.lifeList = lifeList; }
    }
    /**
     * Holds one forecast day. Unlike the hourly and real-time beans, temperatures and wind are
     * ints here, and the sky state is a number kept separately for morning and afternoon. All of
     * them read 0 until set.
     */
    public static class ItemDailyBean implements java.io.Serializable {
        private int minTemperature;
        private int maxTemperature;
        private int morningSkyconNum;
        private int afternoonSkyconNum;
        private int airQuality;
        private int windDescNum;
        private int maxWind;
        private int minWind;
        public int getMinTemperature() { return minTemperature; }
        public void setMinTemperature(int minTemperature) { this.minTemperature = minTemperature; }
        public int getMaxTemperature() { return maxTemperature; }
        public void setMaxTemperature(int maxTemperature) { this.maxTemperature = maxTemperature; }
        public int getMorningSkyconNum() { return morningSkyconNum; }
        public void setMorningSkyconNum(int morningSkyconNum) { this.morningSkyconNum = morningSkyconNum; }
        public int getAfternoonSkyconNum() { return afternoonSkyconNum; }
        public void setAfternoonSkyconNum(int afternoonSkyconNum) { this.afternoonSkyconNum = afternoonSkyconNum; }
        public int getAirQuality() { return airQuality; }
        public void setAirQuality(int airQuality) { this.airQuality = airQuality; }
        public int getWindDescNum() { return windDescNum; }
        public void setWindDescNum(int windDescNum) { this.windDescNum = windDescNum; }
        public int getMaxWind() { return maxWind; }
        public void setMaxWind(int maxWind) { this.maxWind = maxWind; }
        public int getMinWind() { return minWind; }
        public void setMinWind(int minWind) { this.minWind = minWind; }
    }
    /**
     * Holds one forecast hour, with all three values as text. Because time is a string, ordering
     * by time depends on its format, which this class does not check.
     */
    public static class ItemHourBean implements java.io.Serializable {
        private String time = "";
        private String temperature = "";
        private String skycon = "";
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
        public String getTemperature() { return temperature; }
        public void setTemperature(String temperature) { this.temperature = temperature; }
        public String getSkycon() { return skycon; }
        public void setSkycon(String skycon) { this.skycon = skycon; }
    }
}
