/*
 * Holds one grid cell's brief text and, for web cells, a page address in webUrl, the isWebPage
 * boolean and an analytics key in umengKey. Strings start empty and the boolean false.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** one life index of the realtime weather. */
public class LifeInfoBean implements java.io.Serializable {
    private String brief = "";
    private String webUrl = "";
    private boolean isWebPage;
    private String umengKey = "";
    public String getBrief() { return brief; }
    public void setBrief(String brief) { this.brief = brief; }
    public String getWebUrl() { return webUrl; }
    public void setWebUrl(String webUrl) { this.webUrl = webUrl; }
    public boolean isWebPage() { return isWebPage; }
    public void setWebPage(boolean isWebPage) { this.isWebPage = isWebPage; }
    public String getUmengKey() { return umengKey; }
    public void setUmengKey(String umengKey) { this.umengKey = umengKey; }
}
