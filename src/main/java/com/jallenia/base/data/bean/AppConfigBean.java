/*
 * Holds server-side settings: an int advertising value, withdrawal options, three second counts,
 * the idiom game's daily limit and reward tiers, and a gift amount kept as text. Lists and the
 * string start empty, never null unless a setter passes null, and every int starts at zero.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** app settings from the server (api/app/config). */
public class AppConfigBean implements java.io.Serializable {
    private int advertising;
    private List<WithDrawItem> withdrawParams = new ArrayList<>();
    private int earnCustomerSeconds;
    /**
     * Reward tiers for the idiom game. Which tiers are claimed comes separately, in
     * IdiomExtraRewardBean, one character per tier.
     */
    private List<IdiomExtraRewardParam> idiomExtraRewardParams = new ArrayList<>();
    private int idiomDailyLimit;
    private int nextInsertDelaySeconds;
    private int nextInfoDelaySeconds;
    /**
     * newGiftMoney is text, not a number, so it must be parsed before any arithmetic.
     */
    private String newGiftMoney = "";
    public int getAdvertising() { return advertising; }
    public void setAdvertising(int advertising) { this.advertising = advertising; }
    public List<WithDrawItem> getWithdrawParams() { return withdrawParams; }
    public void setWithdrawParams(List<WithDrawItem> withdrawParams) { this.withdrawParams = withdrawParams; }
    public int getEarnCustomerSeconds() { return earnCustomerSeconds; }
    public void setEarnCustomerSeconds(int earnCustomerSeconds) { this.earnCustomerSeconds = earnCustomerSeconds; }
    public List<IdiomExtraRewardParam> getIdiomExtraRewardParams() { return idiomExtraRewardParams; }
    public void setIdiomExtraRewardParams(List<IdiomExtraRewardParam> idiomExtraRewardParams) { this.idiomExtraRewardParams = idiomExtraRewardParams; }
    public int getIdiomDailyLimit() { return idiomDailyLimit; }
    public void setIdiomDailyLimit(int idiomDailyLimit) { this.idiomDailyLimit = idiomDailyLimit; }
    public int getNextInsertDelaySeconds() { return nextInsertDelaySeconds; }
    public void setNextInsertDelaySeconds(int nextInsertDelaySeconds) { this.nextInsertDelaySeconds = nextInsertDelaySeconds; }
    public int getNextInfoDelaySeconds() { return nextInfoDelaySeconds; }
    public void setNextInfoDelaySeconds(int nextInfoDelaySeconds) { this.nextInfoDelaySeconds = nextInfoDelaySeconds; }
    public String getNewGiftMoney() { return newGiftMoney; }
    public void setNewGiftMoney(String newGiftMoney) { this.newGiftMoney = newGiftMoney; }
    /**
     * One tier pairs a count of correct guesses with a point reward. For example, successGuessNum
     * 10 and rewardPoint 50 tie 50 points to ten correct answers.
     */
    public static class IdiomExtraRewardParam implements java.io.Serializable {
        private int successGuessNum;
        private int rewardPoint;
        public int getSuccessGuessNum() { return successGuessNum; }
        public void setSuccessGuessNum(int successGuessNum) { this.successGuessNum = successGuessNum; }
        public int getRewardPoint() { return rewardPoint; }
        public void setRewardPoint(int rewardPoint) { this.rewardPoint = rewardPoint; }
    }
}
