/*
 * Describes one amount a user can choose to withdraw.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** one withdrawal amount on offer. */
public class WithDrawItem implements java.io.Serializable {
    /**
     * money is text, while point and access are ints. uniqueCode is the value ApiService.withdraw
     * takes to name the chosen amount.
     */
    private String money = "";
    private int point;
    private int access;
    private String uniqueCode = "";
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public int getPoint() { return point; }
    public void setPoint(int point) { this.point = point; }
    public int getAccess() { return access; }
    public void setAccess(int access) { this.access = access; }
    public String getUniqueCode() { return uniqueCode; }
    public void setUniqueCode(String uniqueCode) { this.uniqueCode = uniqueCode; }
}
