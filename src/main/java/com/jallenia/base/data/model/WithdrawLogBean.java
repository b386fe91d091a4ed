/*
 * Holds the latest withdrawal as ApiService.withdrawLog returns it: its status, amount and failure
 * texts, plus the real name, mobile number and ID card number sent with it.
 */
package com.jallenia.base.data.model;

import java.util.*;

/** the latest withdrawal and the real-name data it used. */
public class WithdrawLogBean implements java.io.Serializable {
    /**
     * Starts at -1 rather than 0, so -1 marks a bean whose id was never set. ApiService.withdraw
     * takes a withdrawId when retrying.
     */
    private long id = -1;
    /**
     * Both status values are ints that read 0 until set, while the amount is kept as text.
     */
    private int withdrawStatus;
    private int retryStatus;
    private String withdrawMoney = "";
    /**
     * applyFailReason and failReason are separate texts, and both stay empty until set.
     */
    private String applyFailReason = "";
    private String failReason = "";
    private String realName = "";
    private String mobile = "";
    private String idCardNo = "";
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getWithdrawStatus() { return withdrawStatus; }
    public void setWithdrawStatus(int withdrawStatus) { this.withdrawStatus = withdrawStatus; }
    public int getRetryStatus() { return retryStatus; }
    public void setRetryStatus(int retryStatus) { this.retryStatus = retryStatus; }
    public String getWithdrawMoney() { return withdrawMoney; }
    public void setWithdrawMoney(String withdrawMoney) { this.withdrawMoney = withdrawMoney; }
    public String getApplyFailReason() { return applyFailReason; }
    public void setApplyFailReason(String applyFailReason) { this.applyFailReason = applyFailReason; }
    public String getFailReason() { return failReason; }
    public void setFailReason(String failReason) { this.failReason = failReason; }
    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getIdCardNo() { return idCardNo; }
    public void setIdCardNo(String idCardNo) { this.idCardNo = idCardNo; }
}
