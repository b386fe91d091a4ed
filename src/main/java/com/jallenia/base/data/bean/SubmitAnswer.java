/*
 * Carries the outcome of one idiom answer: an int success code, the reward reply as a nested
 * ReceiveGoldData, and description and source text for two idioms. The four string fields start
 * empty.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** result of an idiom answer. */
public class SubmitAnswer implements java.io.Serializable {
    private int success;
    /**
     * Unlike the strings, pointInfo starts null and stays null until set, so callers must check it
     * before reading any reward values.
     */
    private ReceiveGoldData pointInfo;
    private String idiomOneDesc = "";
    private String idiomOneSource = "";
    private String idiomTwoDesc = "";
    private String idiomTwoSource = "";
    public int getSuccess() { return success; }
    public void setSuccess(int success) { this.success = success; }
    public ReceiveGoldData getPointInfo() { return pointInfo; }
    public void setPointInfo(ReceiveGoldData pointInfo) { this.pointInfo = pointInfo; }
    public String getIdiomOneDesc() { return idiomOneDesc; }
    public void setIdiomOneDesc(String idiomOneDesc) { this.idiomOneDesc = idiomOneDesc; }
    public String getIdiomOneSource() { return idiomOneSource; }
    public void setIdiomOneSource(String idiomOneSource) { this.idiomOneSource = idiomOneSource; }
    public String getIdiomTwoDesc() { return idiomTwoDesc; }
    public void setIdiomTwoDesc(String idiomTwoDesc) { this.idiomTwoDesc = idiomTwoDesc; }
    public String getIdiomTwoSource() { return idiomTwoSource; }
    public void setIdiomTwoSource(String idiomTwoSource) { this.idiomTwoSource = idiomTwoSource; }
}
