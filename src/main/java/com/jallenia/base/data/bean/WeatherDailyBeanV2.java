/*
 * Holds the day list of the weather line page. Each ItemWeatherDailyBeanV2 carries morning and
 * afternoon sky codes, temperature and wind ranges, air quality, text readings, sun times and its
 * own list of ItemFutureWeatherV2 entries, plus maxTop, minTop and a selection flag.
 * ItemFutureWeatherV2 is a static member of the outer class, not of the day item, although only
 * day items hold lists of it. Lists start empty and are returned by reference.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** the 15-day list of the weather line page. */
public class WeatherDailyBeanV2 implements java.io.Serializable {
    /**
     * Starts as an empty list. Nothing here caps it at fifteen days or orders the entries, so both
     * depend on whoever fills it.
     */
    private List<ItemWeatherDailyBeanV2> weatherDailyList = new ArrayList<>();
    public List<ItemWeatherDailyBeanV2> getWeatherDailyList() { return weatherDailyList; }
    public void setWeatherDailyList(List<ItemWeatherDailyBeanV2> weatherDailyList) { this.weatherDailyList = weatherDailyList; }
    public static class ItemWeatherDailyBeanV2 implements java.io.Serializable {
        /**
         * Sky conditions are ints here, while MyAddressBean and WeatherCurrentDetailBean keep
         * skycon as a string, so values cannot be copied across directly.
         */
        private int morningSkyconNum;
        private int afternoonSkyconNum;
        private int maxTemperature;
        private int minTemperature;
        /**
         * airQualityNum and airQuality are two separate ints, and nothing here links them.
         */
        private int airQualityNum;
        private int airQuality;
        /**
         * maxWind and minWind are plain ints with no check that max is at least min; for example,
         * a max of 3 and a min of 5 would be kept as given.
         */
        private int maxWind;
        private int minWind;
        private int windDescNum;
        private String humidity = "";
        private String ultraviolet = "";
        private String pressure = "";
        private String visibility = "";
        /**
         * sunSet and sunRise are text, and their capitalisation differs from SunnyBean's sunrise
         * and sunset, so these fields do not map onto that class by name.
         */
        private String sunSet = "";
        private String sunRise = "";
        private List<ItemFutureWeatherV2> futureWeatherList = new ArrayList<>();
        /**
         * maxTop and minTop are ints that start at zero and are only stored here; nothing in this
         * class computes them from the temperatures.
         */
        private int maxTop;
        private int minTop;
        /**
         * isSelect defaults to false. Because no setter here touches sibling items, a caller that
         * wants exactly one day selected must clear the others itself.
         */
        private boolean isSelect;
        public int getMorningSkyconNum() { return morningSkyconNum; }
        public void setMorningSkyconNum(int morningSkyconNum) { this.morningSkyconNum = morningSkyconNum; }
        public int getAfternoonSkyconNum() { return afternoonSkyconNum; }
        public void setAfternoonSkyconNum(int afternoonSkyconNum) { this.afternoonSkyconNum = afternoonSkyconNum; }
        public int getMaxTemperature() { return maxTemperature; }
        public void setMaxTemperature(int maxTemperature) { this.maxTemperature = maxTemperature; }
        public int getMinTemperature() { return minTemperature; }
        public void setMinTemperature(int minTemperature) { this.minTemperature = minTemperature; }
        public int getAirQualityNum() { return airQualityNum; }
        public void setAirQualityNum(int airQualityNum) { this.airQualityNum = airQualityNum; }
        public int getAirQuality() { return airQuality; }
        public void setAirQuality(int airQuality) { this.airQuality = airQuality; }
        public int getMaxWind() { return maxWind; }
        public void setMaxWind(int maxWind) { this.maxWind = maxWind; }
        public int getMinWind() { return minWind; }
        public void setMinWind(int minWind) { this.minWind = minWind; }
        public int getWindDescNum() { return windDescNum; }
        public void setWindDescNum(int windDescNum) { this.windDescNum = windDescNum; }
        public String getHumidity() { return humidity; }
        public void setHumidity(String humidity) { this.humidity = humidity; }
        public String getUltraviolet() { return ultraviolet; }
        public void setUltraviolet(String ultraviolet) { this.ultraviolet = ultraviolet; }
        public String getPressure() { return pressure; }
        public void setPressure(String pressure) { this.pressure = pressure; }
        public String getVisibility() { return visibility; }
        public void setVisibility(String visibility) { this.visibility = visibility; }
        public String getSunSet() { return sunSet; }
        public void setSunSet(String sunSet) { this.sunSet = sunSet; }
        public String getSunRise() { return sunRise; }
        public void setSunRise(String sunRise) { this.sunRise = sunRise; }
        public List<ItemFutureWeatherV2> getFutureWeatherList() { return futureWeatherList; }
        public void setFutureWeatherList(List<ItemFutureWeatherV2> futureWeatherList) { this.futureWeatherList = futureWeatherList; }
        public int getMaxTop() { return maxTop; }
        public void setMaxTop(int maxTop) { this.maxTop = maxTop; }
        public int getMinTop() { return minTop; }
        public void setMinTop(int minTop) { this.minTop = minTop; }
        public boolean isSelect() { return isSelect; }
        public void setSelect(boolean isSelect) { this.isSelect = isSelect; }
    }
    public static class ItemFutureWeatherV2 implements java.io.Serializable {
        private String temperature = "";
        /**
         * Unlike the day item, temperature here is a string while wind, air quality and sky are
         * ints, so temperatures from the two types need a conversion before they can be compared.
         */
        private int windDescNum;
        private int windSpeed;
        private int airQuality;
        private int skyconNum;
        public String getTemperature() { return temperature; }
        public void setTemperature(String temperature) { this.temperature = temperature; }
        public int getWindDescNum() { return windDescNum; }
        public void setWindDescNum(int windDescNum) { this.windDescNum = windDescNum; }
        public int getWindSpeed() { return windSpeed; }
        public void setWindSpeed(int windSpeed) { this.windSpeed = windSpeed; }
        public int getAirQuality() { return airQuality; }
        public void setAirQuality(int airQuality) { this.airQuality = airQuality; }
        public int getSkyconNum() { return skyconNum; }
        public void setSkyconNum(int skyconNum) { this.skyconNum = skyconNum; }
    }
}
