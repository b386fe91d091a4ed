/*
 * Pairs one feedback type string with its list of quick descriptions and a selection flag. The
 * list starts empty, and getQuickDesc hands back the live list rather than a copy.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** a feedback type with its quick descriptions. */
public class SuggestionBean implements java.io.Serializable {
    private boolean isSelect;
    private String type = "";
    private List<String> quickDesc = new ArrayList<>();
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean isSelect) { this.isSelect = isSelect; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public List<String> getQuickDesc() { return quickDesc; }
    public void setQuickDesc(List<String> quickDesc) { this.quickDesc = quickDesc; }
}
