/*
 * Gathers the task centre reply in one object: point and money balances, the sign-in streak and
 * flags, and three task lists held as nested types. SignTask carries only a point value,
 * PointDailyTask adds title, icon and progress counts, and NewbieTask adds a completion value. The
 * lists are declared as ArrayList rather than List, so their setters need that concrete type, and
 * each list starts empty rather than null.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** the task centre: points, sign-in state, daily and newbie tasks. */
public class TaskCenterData implements java.io.Serializable {
    private int point;
    private String money = "";
    private int todayPoint;
    private int continuityDays;
    /**
     * signed and doubleSigned are ints, not booleans, and both start at zero.
     */
    private int signed;
    private int doubleSigned;
    /**
     * doubleSignedSecret starts as an empty string and is stored as given. Nothing here relates it
     * to doubleSigned.
     */
    private String doubleSignedSecret = "";
    /**
     * The getters return these list instances directly, so adding to a returned list changes this
     * object, and each setter replaces its list by reference.
     */
    private ArrayList<SignTask> signTaskList = new ArrayList<>();
    private ArrayList<PointDailyTask> pointDailyTaskList = new ArrayList<>();
    private ArrayList<NewbieTask> newbieTaskList = new ArrayList<>();
    public int getPoint() { return point; }
    public void setPoint(int point) { this.point = point; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public int getTodayPoint() { return todayPoint; }
    public void setTodayPoint(int todayPoint) { this.todayPoint = todayPoint; }
    public int getContinuityDays() { return continuityDays; }
    public void setContinuityDays(int continuityDays) { this.continuityDays = continuityDays; }
    public int getSigned() { return signed; }
    public void setSigned(int signed) { this.signed = signed; }
    public int getDoubleSigned() { return doubleSigned; }
    public void setDoubleSigned(int doubleSigned) { this.doubleSigned = doubleSigned; }
    public String getDoubleSignedSecret() { return doubleSignedSecret; }
    public void setDoubleSignedSecret(String doubleSignedSecret) { this.doubleSignedSecret = doubleSignedSecret; }
    public ArrayList<SignTask> getSignTaskList() { return signTaskList; }
    public void setSignTaskList(ArrayList<SignTask> signTaskList) { this.signTaskList = signTaskList; }
    public ArrayList<PointDailyTask> getPointDailyTaskList() { return pointDailyTaskList; }
    public void setPointDailyTaskList(ArrayList<PointDailyTask> pointDailyTaskList) { this.pointDailyTaskList = pointDailyTaskList; }
    public ArrayList<NewbieTask> getNewbieTaskList() { return newbieTaskList; }
    public void setNewbieTaskList(ArrayList<NewbieTask> newbieTaskList) { this.newbieTaskList = newbieTaskList; }
    public static class SignTask implements java.io.Serializable {
        private int point;
        public int getPoint() { return point; }
        public void setPoint(int point) { this.point = point; }
    }
    public static class PointDailyTask implements java.io.Serializable {
        private int type;
        private String title = "";
        private String desc = "";
        private String icon = "";
        private int point;
        /**
         * completeNumber and total are separate ints, and nothing checks that completeNumber stays
         * at or below total. A ratio such as 2 of 5 gives 0.4, but a total of 0 would make that
         * ratio undefined, so any display must guard it.
         */
        private int completeNumber;
        private int total;
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getDesc() { return desc; }
        public void setDesc(String desc) { this.desc = desc; }
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
        public int getPoint() { return point; }
        public void setPoint(int point) { this.point = point; }
        public int getCompleteNumber() { return completeNumber; }
        public void setCompleteNumber(int completeNumber) { this.completeNumber = completeNumber; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
    }
    public static class NewbieTask implements java.io.Serializable {
        private int type;
        private int point;
        /**
         * isComplete is an int, so completion is read as a number rather than as a boolean.
         */
        private int isComplete;
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public int getPoint() { return point; }
        public void setPoint(int point) { this.point = point; }
        public int getIsComplete() { return isComplete; }
        public void setIsComplete(int isComplete) { this.isComplete = isComplete; }
        /**
         * These two accessors read and write the same isComplete field as getIsComplete and
         * setIsComplete, so either naming reaches one value.
         */
        public int getComplete() { return isComplete; }
        public void setComplete(int v) { this.isComplete = v; }
    }
}
