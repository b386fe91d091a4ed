/*
 * Carries a text description and a list of doubles for the coming two hours. Both start non-null,
 * but the setters store whatever is passed, null included.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** rain in the next two hours. */
public class MinuteRainBean implements java.io.Serializable {
    private String description = "";
    private List<Double> precipitation2h = new ArrayList<>();
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public List<Double> getPrecipitation2h() { return precipitation2h; }
    public void setPrecipitation2h(List<Double> precipitation2h) { this.precipitation2h = precipitation2h; }
}
