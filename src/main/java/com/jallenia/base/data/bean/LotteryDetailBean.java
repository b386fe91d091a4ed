/*
 * Holds the detail of one lottery: the same display fields as a list row, plus two video counters
 * and the user's ticket list. Strings and the list start empty; ints and the time start at zero.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** one lottery with the user's tickets. */
public class LotteryDetailBean implements java.io.Serializable {
    /**
     * joined is an int here too, as in LotteryData's rows, so the same numeric test applies to
     * both.
     */
    private int joined;
    private String lotteryImage = "";
    private String phaseNumber = "";
    private String lotteryTitle = "";
    private String lotteryPrice = "";
    private String lotteryTimeDesc = "";
    private int winnerNumber;
    private long lotteryTime;
    /**
     * videoCounts and accessVideoNumber are separate ints, both zero until set.
     */
    private int videoCounts;
    private int accessVideoNumber;
    /**
     * Tickets are strings, so a value like "007" keeps its leading zeros. An empty list is the
     * starting state.
     */
    private List<String> ticketList = new ArrayList<>();
    public int getJoined() { return joined; }
    public void setJoined(int joined) { this.joined = joined; }
    public String getLotteryImage() { return lotteryImage; }
    public void setLotteryImage(String lotteryImage) { this.lotteryImage = lotteryImage; }
    public String getPhaseNumber() { return phaseNumber; }
    public void setPhaseNumber(String phaseNumber) { this.phaseNumber = phaseNumber; }
    public String getLotteryTitle() { return lotteryTitle; }
    public void setLotteryTitle(String lotteryTitle) { this.lotteryTitle = lotteryTitle; }
    public String getLotteryPrice() { return lotteryPrice; }
    public void setLotteryPrice(String lotteryPrice) { this.lotteryPrice = lotteryPrice; }
    public String getLotteryTimeDesc() { return lotteryTimeDesc; }
    public void setLotteryTimeDesc(String lotteryTimeDesc) { this.lotteryTimeDesc = lotteryTimeDesc; }
    public int getWinnerNumber() { return winnerNumber; }
    public void setWinnerNumber(int winnerNumber) { this.winnerNumber = winnerNumber; }
    public long getLotteryTime() { return lotteryTime; }
    public void setLotteryTime(long lotteryTime) { this.lotteryTime = lotteryTime; }
    public int getVideoCounts() { return videoCounts; }
    public void setVideoCounts(int videoCounts) { this.videoCounts = videoCounts; }
    public int getAccessVideoNumber() { return accessVideoNumber; }
    public void setAccessVideoNumber(int accessVideoNumber) { this.accessVideoNumber = accessVideoNumber; }
    public List<String> getTicketList() { return ticketList; }
    public void setTicketList(List<String> ticketList) { this.ticketList = ticketList; }
}
