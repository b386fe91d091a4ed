/*
 * Holds a single int, continuityNumber, that starts at zero and is read and written without
 * checks.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** barrier (remove-red game) progress. */
public class StormBean implements java.io.Serializable {
    private int continuityNumber;
    public int getContinuityNumber() { return continuityNumber; }
    public void setContinuityNumber(int continuityNumber) { this.continuityNumber = continuityNumber; }
}
