/*
 * Carries one turntable draw result. The types are mixed: index, mobileFragment and receivePoint
 * are ints, while point, money and receiveMobileFragment are strings. Callers must parse the
 * strings before comparing or adding them to the ints. Ints start at zero and strings empty.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** turntable draw result. */
public class GetLuckBean implements java.io.Serializable {
    private int index;
    private int mobileFragment;
    private String point = "";
    private String money = "";
    private String receiveMobileFragment = "";
    private int receivePoint;
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getMobileFragment() { return mobileFragment; }
    public void setMobileFragment(int mobileFragment) { this.mobileFragment = mobileFragment; }
    public String getPoint() { return point; }
    public void setPoint(String point) { this.point = point; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getReceiveMobileFragment() { return receiveMobileFragment; }
    public void setReceiveMobileFragment(String receiveMobileFragment) { this.receiveMobileFragment = receiveMobileFragment; }
    public int getReceivePoint() { return receivePoint; }
    public void setReceivePoint(int receivePoint) { this.receivePoint = receivePoint; }
}
