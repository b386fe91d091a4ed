// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.modelbase.BaseResp: WeChat's answer to a
// request, carried to the app's wxapi entry activity in the intent's extras.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    public static final class ErrCode {
        public static final int ERR_OK = 0;
        public static final int ERR_COMM = -1;
        public static final int ERR_USER_CANCEL = -2;

        private ErrCode() {
        }
    }

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        // These keys are not the real SDK's, so neither can read a bundle written by the other.
        bundle.putInt("_wx_type", getType());
        bundle.putInt("_wx_errcode", errCode);
        bundle.putString("_wx_errstr", errStr);
        bundle.putString("_wx_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("_wx_errcode");
        errStr = bundle.getString("_wx_errstr");
        transaction = bundle.getString("_wx_transaction");
    }
}
