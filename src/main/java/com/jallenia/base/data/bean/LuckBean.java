/*
 * Holds four integer counters for the turntable, each read and written through a plain getter and
 * setter. All start at zero until set, and nothing here checks their ranges or keeps them
 * consistent with each other.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** turntable state. */
public class LuckBean implements java.io.Serializable {
    private int mobileFragment;
    private int todayLeftNumber;
    private int remainNumber;
    private int timeSlot;
    public int getMobileFragment() { return mobileFragment; }
    public void setMobileFragment(int mobileFragment) { this.mobileFragment = mobileFragment; }
    public int getTodayLeftNumber() { return todayLeftNumber; }
    public void setTodayLeftNumber(int todayLeftNumber) { this.todayLeftNumber = todayLeftNumber; }
    public int getRemainNumber() { return remainNumber; }
    public void setRemainNumber(int remainNumber) { this.remainNumber = remainNumber; }
    public int getTimeSlot() { return timeSlot; }
    public void setTimeSlot(int timeSlot) { this.timeSlot = timeSlot; }
}
