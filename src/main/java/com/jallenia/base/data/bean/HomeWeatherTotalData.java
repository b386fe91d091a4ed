/*
 * Bundles one city's home page data in a single serializable object: the chosen place, the weather
 * reply, the forty-day trend, sun data, a lunar date and a refresh time. weatherHomeBean and
 * fortyDayTrendBean start as empty beans. selectPlace, sunnyBean and lunarDate start null, so
 * readers check those three first. refreshTime is a long that starts at zero.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** everything the home page shows for one city (built by the app). */
public class HomeWeatherTotalData implements java.io.Serializable {
    private MyAddressBean.ItemAddressBean selectPlace;
    private WeatherHomeBean weatherHomeBean = new WeatherHomeBean();
    private FortyDayTrendBean fortyDayTrendBean = new FortyDayTrendBean();
    private SunnyBean sunnyBean;
    private com.jallenia.base.data.model.LunarDate lunarDate;
    private long refreshTime;
    public MyAddressBean.ItemAddressBean getSelectPlace() { return selectPlace; }
    public void setSelectPlace(MyAddressBean.ItemAddressBean selectPlace) { this.selectPlace = selectPlace; }
    public WeatherHomeBean getWeatherHomeBean() { return weatherHomeBean; }
    public void setWeatherHomeBean(WeatherHomeBean weatherHomeBean) { this.weatherHomeBean = weatherHomeBean; }
    public FortyDayTrendBean getFortyDayTrendBean() { return fortyDayTrendBean; }
    public void setFortyDayTrendBean(FortyDayTrendBean fortyDayTrendBean) { this.fortyDayTrendBean = fortyDayTrendBean; }
    public SunnyBean getSunnyBean() { return sunnyBean; }
    public void setSunnyBean(SunnyBean sunnyBean) { this.sunnyBean = sunnyBean; }
    public com.jallenia.base.data.model.LunarDate getLunarDate() { return lunarDate; }
    public void setLunarDate(com.jallenia.base.data.model.LunarDate lunarDate) { this.lunarDate = lunarDate; }
    public long getRefreshTime() { return refreshTime; }
    public void setRefreshTime(long refreshTime) { this.refreshTime = refreshTime; }
}
