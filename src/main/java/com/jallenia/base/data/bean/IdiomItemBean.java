/*
 * Holds one cell's character plus two booleans: whether the character is shown and whether the
 * cell is the answer. Kotlin sees the accessors as the properties isShowWorld and isAnswer.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** one character cell of the idiom game. */
public class IdiomItemBean implements java.io.Serializable {
    private boolean isShowWorld;
    private boolean isAnswer;
    private String world = "";
    public boolean isShowWorld() { return isShowWorld; }
    public void setShowWorld(boolean isShowWorld) { this.isShowWorld = isShowWorld; }
    public boolean isAnswer() { return isAnswer; }
    public void setAnswer(boolean isAnswer) { this.isAnswer = isAnswer; }
    public String getWorld() { return world; }
    public void setWorld(String world) { this.world = world; }
}
