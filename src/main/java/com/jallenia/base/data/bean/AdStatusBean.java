/*
 * Holds a single boolean flag, false until set; the field and its accessors keep the server's
 * spelling.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** data of the ad API's switch/blacklist replies (the server spells the flag "stauts"). */
public class AdStatusBean implements java.io.Serializable {
    private boolean stauts;
    public boolean getStauts() { return stauts; }
    public void setStauts(boolean stauts) { this.stauts = stauts; }
}
