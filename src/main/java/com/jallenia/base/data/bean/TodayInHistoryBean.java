/*
 * Holds one entry as two strings, date and title, both empty until set. The date is kept as text
 * and is never parsed here.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** one "today in history" entry. */
public class TodayInHistoryBean implements java.io.Serializable {
    private String date = "";
    private String title = "";
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
