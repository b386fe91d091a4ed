/*
 * Carries one realtime reading: update time, temperature, skycon, apparenTemp, humidity, wind,
 * ultraviolet, pressure, visibility, an aqi value with its aqiEnum and advice text, and six more
 * readings from pm25 through o3. Almost every value is a string that starts empty, so the reading
 * keeps its text form; only windSpeed and aqiEnum are ints.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** realtime weather detail with air quality. */
public class WeatherCurrentDetailBean implements java.io.Serializable {
    /**
     * updateTime is text and is never parsed here, so its format is whatever the setter was given.
     */
    private String updateTime = "";
    private String temp = "";
    private String skycon = "";
    private String apparenTemp = "";
    private String humidity = "";
    private String windDirection = "";
    /**
     * windSpeed is an int, so it starts at zero and holds only whole numbers, while windDirection
     * beside it is text.
     */
    private int windSpeed;
    private String ultraviolet = "";
    private String pressure = "";
    private String visibility = "";
    /**
     * aqi and aqiEnum are separate fields: aqi is text and aqiEnum an int. Nothing here derives
     * one from the other or keeps them in step.
     */
    private String aqi = "";
    private int aqiEnum;
    private String aqiSuggestDesc = "";
    /**
     * The six readings from pm25 to o3 are stored as text, each empty until set, so comparing
     * their levels means parsing them first.
     */
    private String pm25 = "";
    private String pm10 = "";
    private String so2 = "";
    private String no2 = "";
    private String co = "";
    private String o3 = "";
    public String getUpdateTime() { return updateTime; }
    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
    public String getTemp() { return temp; }
    public void setTemp(String temp) { this.temp = temp; }
    public String getSkycon() { return skycon; }
    public void setSkycon(String skycon) { this.skycon = skycon; }
    public String getApparenTemp() { return apparenTemp; }
    public void setApparenTemp(String apparenTemp) { this.apparenTemp = apparenTemp; }
    public String getHumidity() { return humidity; }
    public void setHumidity(String humidity) { this.humidity = humidity; }
    public String getWindDirection() { return windDirection; }
    public void setWindDirection(String windDirection) { this.windDirection = windDirection; }
    public int getWindSpeed() { return windSpeed; }
    public void setWindSpeed(int windSpeed) { this.windSpeed = windSpeed; }
    public String getUltraviolet() { return ultraviolet; }
    public void setUltraviolet(String ultraviolet) { this.ultraviolet = ultraviolet; }
    public String getPressure() { return pressure; }
    public void setPressure(String pressure) { this.pressure = pressure; }
    public String getVisibility() { return visibility; }
    public void setVisibility(String visibility) { this.visibility = visibility; }
    public String getAqi() { return aqi; }
    public void setAqi(String aqi) { this.aqi = aqi; }
    public int getAqiEnum() { return aqiEnum; }
    public void setAqiEnum(int aqiEnum) { this.aqiEnum = aqiEnum; }
    public String getAqiSuggestDesc() { return aqiSuggestDesc; }
    public void setAqiSuggestDesc(String aqiSuggestDesc) { this.aqiSuggestDesc = aqiSuggestDesc; }
    public String getPm25() { return pm25; }
    public void setPm25(String pm25) { this.pm25 = pm25; }
    public String getPm10() { return pm10; }
    public void setPm10(String pm10) { this.pm10 = pm10; }
    public String getSo2() { return so2; }
    public void setSo2(String so2) { this.so2 = so2; }
    public String getNo2() { return no2; }
    public void setNo2(String no2) { this.no2 = no2; }
    public String getCo() { return co; }
    public void setCo(String co) { this.co = co; }
    public String getO3() { return o3; }
    public void setO3(String o3) { this.o3 = o3; }
}
