/*
 * Carries the reply of a reward call: a status code, the updated point and money balances, the
 * points just received, and fields for an optional doubling step. SubmitAnswer nests it as
 * pointInfo, so answer results share this same shape. All strings start empty and all ints start
 * at zero.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** reply of every reward call. */
public class ReceiveGoldData implements java.io.Serializable {
    private int status;
    private int point;
    private String money = "";
    private int receivePoint;
    /**
     * accessDoublePoint is an int flag and doublePointSecret its companion string. Both are stored
     * as given; nothing here ties them together or checks that the secret is non-empty when the
     * flag is set.
     */
    private int accessDoublePoint;
    private String doublePointSecret = "";
    private String ticketCode = "";
    /**
     * desType and accountType are plain ints with no range checks, so an unset reply reads as zero
     * for both.
     */
    private int desType;
    private int accountType;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getPoint() { return point; }
    public void setPoint(int point) { this.point = point; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public int getReceivePoint() { return receivePoint; }
    public void setReceivePoint(int receivePoint) { this.receivePoint = receivePoint; }
    public int getAccessDoublePoint() { return accessDoublePoint; }
    public void setAccessDoublePoint(int accessDoublePoint) { this.accessDoublePoint = accessDoublePoint; }
    public String getDoublePointSecret() { return doublePointSecret; }
    public void setDoublePointSecret(String doublePointSecret) { this.doublePointSecret = doublePointSecret; }
    public String getTicketCode() { return ticketCode; }
    public void setTicketCode(String ticketCode) { this.ticketCode = ticketCode; }
    public int getDesType() { return desType; }
    public void setDesType(int desType) { this.desType = desType; }
    public int getAccountType() { return accountType; }
    public void setAccountType(int accountType) { this.accountType = accountType; }
}
