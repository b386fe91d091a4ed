/*
 * Holds membership state as ints, an expiry value as a boxed Long, and the offered packages as a
 * list of ItemVipPackage, each with a selection flag and price texts. Prices are strings, so they
 * keep the text they were given.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** membership state and the price list. */
public class VipInfoBean implements java.io.Serializable {
    private int isMember;
    private int memberType;
    /**
     * memberExceedTime starts null, unlike the ints, so unboxing it into a long before a value is
     * set throws NullPointerException.
     */
    private Long memberExceedTime;
    private List<ItemVipPackage> priceList = new ArrayList<>();
    public int getIsMember() { return isMember; }
    public void setIsMember(int isMember) { this.isMember = isMember; }
    public int getMemberType() { return memberType; }
    public void setMemberType(int memberType) { this.memberType = memberType; }
    public Long getMemberExceedTime() { return memberExceedTime; }
    public void setMemberExceedTime(Long memberExceedTime) { this.memberExceedTime = memberExceedTime; }
    public List<ItemVipPackage> getPriceList() { return priceList; }
    public void setPriceList(List<ItemVipPackage> priceList) { this.priceList = priceList; }
    public static class ItemVipPackage implements java.io.Serializable {
        private boolean isSelect;
        private String price = "";
        /**
         * price and fakePrice are both kept as text with no check that one exceeds the other. type
         * here is a string, while memberType above is an int.
         */
        private String fakePrice = "";
        private String notice = "";
        private String type = "";
        public boolean isSelect() { return isSelect; }
        public void setSelect(boolean isSelect) { this.isSelect = isSelect; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getFakePrice() { return fakePrice; }
        public void setFakePrice(String fakePrice) { this.fakePrice = fakePrice; }
        public String getNotice() { return notice; }
        public void setNotice(String notice) { this.notice = notice; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
    }
}
