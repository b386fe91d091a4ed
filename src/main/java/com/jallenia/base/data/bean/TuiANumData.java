/*
 * Holds a single int, gameCounts, that starts at zero and is set without range checks.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** game counts. */
public class TuiANumData implements java.io.Serializable {
    private int gameCounts;
    public int getGameCounts() { return gameCounts; }
    public void setGameCounts(int gameCounts) { this.gameCounts = gameCounts; }
}
