/*
 * Holds the signed-in user's profile strings: id, nickname, headimgurl, mobile, openId and
 * inviteCode, each empty until set. Because id is a string, comparing users means string equality
 * rather than numeric comparison.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** the signed-in user (LoginInfoBean.userInfo). */
public class UserInfoBean implements java.io.Serializable {
    private String id = "";
    private String nickname = "";
    private String headimgurl = "";
    private String mobile = "";
    private String openId = "";
    private String inviteCode = "";
    /**
     * valid and hasWithdraw are ints rather than booleans and start at zero, so an unset bean
     * reads as zero for both.
     */
    private int valid;
    private int hasWithdraw;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimgurl() { return headimgurl; }
    public void setHeadimgurl(String headimgurl) { this.headimgurl = headimgurl; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public String getInviteCode() { return inviteCode; }
    public void setInviteCode(String inviteCode) { this.inviteCode = inviteCode; }
    public int getValid() { return valid; }
    public void setValid(int valid) { this.valid = valid; }
    public int getHasWithdraw() { return hasWithdraw; }
    public void setHasWithdraw(int hasWithdraw) { this.hasWithdraw = hasWithdraw; }
}
