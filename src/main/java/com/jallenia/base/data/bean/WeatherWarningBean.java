/*
 * Wraps the warnings in force as a list of items, each with a code and a description that both
 * start as empty strings.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** the weather warnings in force. */
public class WeatherWarningBean implements java.io.Serializable {
    /**
     * Starts empty, so having no warnings gives an empty list rather than null unless setList is
     * given null. getList returns this same list.
     */
    private List<ItemWeatherWarning> list = new ArrayList<>();
    public List<ItemWeatherWarning> getList() { return list; }
    public void setList(List<ItemWeatherWarning> list) { this.list = list; }
    public static class ItemWeatherWarning implements java.io.Serializable {
        private String code = "";
        private String description = "";
        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
    }
}
