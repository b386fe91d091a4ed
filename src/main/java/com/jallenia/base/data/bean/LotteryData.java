/*
 * Splits lotteries into three lists by state, each holding LotteryItem rows with the same fields.
 * All three start empty rather than null. The ended list is declared as ArrayList, unlike the
 * other two, so its getter and setter deal in that concrete type.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** the lottery lists (ongoing, not started, ended). */
public class LotteryData implements java.io.Serializable {
    private List<LotteryItem> ongoingLotteryVoList = new ArrayList<>();
    private List<LotteryItem> notStartLotteryVoList = new ArrayList<>();
    private ArrayList<LotteryItem> endLotteryVoList = new ArrayList<>();
    public List<LotteryItem> getOngoingLotteryVoList() { return ongoingLotteryVoList; }
    public void setOngoingLotteryVoList(List<LotteryItem> ongoingLotteryVoList) { this.ongoingLotteryVoList = ongoingLotteryVoList; }
    public List<LotteryItem> getNotStartLotteryVoList() { return notStartLotteryVoList; }
    public void setNotStartLotteryVoList(List<LotteryItem> notStartLotteryVoList) { this.notStartLotteryVoList = notStartLotteryVoList; }
    public ArrayList<LotteryItem> getEndLotteryVoList() { return endLotteryVoList; }
    public void setEndLotteryVoList(ArrayList<LotteryItem> endLotteryVoList) { this.endLotteryVoList = endLotteryVoList; }
    /**
     * One lottery row: an id, an int type, the image address, title, price text, phase number,
     * winner count, a time description and two long times, plus an int joined.
     */
    public static class LotteryItem implements java.io.Serializable {
        private String id = "";
        private int type;
        private String lotteryImage = "";
        private String lotteryTitle = "";
        /**
         * Price and phase number are text, so sorting them compares characters: "10" sorts before
         * "9".
         */
        private String lotteryPrice = "";
        private String phaseNumber = "";
        private int winnerNumber;
        private String lotteryTimeDesc = "";
        /**
         * lotteryTime and ealTime are longs with no unit fixed here. lotteryTimeDesc carries the
         * time as text beside them.
         */
        private long lotteryTime;
        private long ealTime;
        /**
         * joined is an int, not a boolean, so callers test it against a number; it starts at zero.
         */
        private int joined;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getLotteryImage() { return lotteryImage; }
        public void setLotteryImage(String lotteryImage) { this.lotteryImage = lotteryImage; }
        public String getLotteryTitle() { return lotteryTitle; }
        public void setLotteryTitle(String lotteryTitle) { this.lotteryTitle = lotteryTitle; }
        public String getLotteryPrice() { return lotteryPrice; }
        public void setLotteryPrice(String lotteryPrice) { this.lotteryPrice = lotteryPrice; }
        public String getPhaseNumber() { return phaseNumber; }
        public void setPhaseNumber(String phaseNumber) { this.phaseNumber = phaseNumber; }
        public int getWinnerNumber() { return winnerNumber; }
        public void setWinnerNumber(int winnerNumber) { this.winnerNumber = winnerNumber; }
        public String getLotteryTimeDesc() { return lotteryTimeDesc; }
        public void setLotteryTimeDesc(String lotteryTimeDesc) { this.lotteryTimeDesc = lotteryTimeDesc; }
        public long getLotteryTime() { return lotteryTime; }
        public void setLotteryTime(long lotteryTime) { this.lotteryTime = lotteryTime; }
        public long getEalTime() { return ealTime; }
        public void setEalTime(long ealTime) { this.ealTime = ealTime; }
        public int getJoined() { return joined; }
        public void setJoined(int joined) { this.joined = joined; }
    }
}
