/*
 * Holds one question: an id, two idiom strings, the position of the missing character in each, and
 * the option list the player picks from. Strings and the list start empty, and both positions
 * start at zero.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** one idiom question (two idioms, each missing one character, four options). */
public class IdiomGuessDetail implements java.io.Serializable {
    private String id = "";
    private String idiomOne = "";
    private String idiomTwo = "";
    private int idiomOneAnswerPosition;
    private int idiomTwoAnswerPosition;
    /**
     * No size is enforced here, so an empty or longer option list is kept as it arrives.
     */
    private List<String> option = new ArrayList<>();
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getIdiomOne() { return idiomOne; }
    public void setIdiomOne(String idiomOne) { this.idiomOne = idiomOne; }
    public String getIdiomTwo() { return idiomTwo; }
    public void setIdiomTwo(String idiomTwo) { this.idiomTwo = idiomTwo; }
    public int getIdiomOneAnswerPosition() { return idiomOneAnswerPosition; }
    public void setIdiomOneAnswerPosition(int idiomOneAnswerPosition) { this.idiomOneAnswerPosition = idiomOneAnswerPosition; }
    public int getIdiomTwoAnswerPosition() { return idiomTwoAnswerPosition; }
    public void setIdiomTwoAnswerPosition(int idiomTwoAnswerPosition) { this.idiomTwoAnswerPosition = idiomTwoAnswerPosition; }
    public List<String> getOption() { return option; }
    public void setOption(List<String> option) { this.option = option; }
}
