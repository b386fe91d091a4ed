/*
 * Holds what every login reply returns: the token, the chosen city id as an int and the user
 * record. token starts empty, chooseCityId zero, and userInfo null until set, so readers check it
 * before use.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** reply of the login calls (tourist, phone, WeChat): token, user and the chosen city. */
public class LoginInfoBean implements java.io.Serializable {
    private String token = "";
    private int chooseCityId;
    private UserInfoBean userInfo;
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public int getChooseCityId() { return chooseCityId; }
    public void setChooseCityId(int chooseCityId) { this.chooseCityId = chooseCityId; }
    public UserInfoBean getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfoBean userInfo) { this.userInfo = userInfo; }
}
