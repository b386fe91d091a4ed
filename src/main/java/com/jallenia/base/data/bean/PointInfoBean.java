/*
 * Holds the account's point totals as ints and its money amount as a string. The money value
 * therefore keeps whatever text form it was given, and any arithmetic on it needs a parse first.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** the account's points and money. */
public class PointInfoBean implements java.io.Serializable {
    private String money = "";
    private int point;
    private int todayPoint;
    private int receivePoint;
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public int getPoint() { return point; }
    public void setPoint(int point) { this.point = point; }
    public int getTodayPoint() { return todayPoint; }
    public void setTodayPoint(int todayPoint) { this.todayPoint = todayPoint; }
    public int getReceivePoint() { return receivePoint; }
    public void setReceivePoint(int receivePoint) { this.receivePoint = receivePoint; }
}
