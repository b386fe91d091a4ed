/*
 * Wraps the withdrawal amounts on offer as a list of WithDrawItem; the list starts empty and is
 * returned as is.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** reply of api/earn/withdrawItems. */
public class WithDrawData implements java.io.Serializable {
    private List<WithDrawItem> withdrawList = new ArrayList<>();
    public List<WithDrawItem> getWithdrawList() { return withdrawList; }
    public void setWithdrawList(List<WithDrawItem> withdrawList) { this.withdrawList = withdrawList; }
}
