// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.modelpay.PayResp: the answer to a PayReq.
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;
    public String extData;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        // Keys differ from the real SDK's, and the real returnKey field is absent.
        bundle.putString("_wx_pay_prepayid", prepayId);
        bundle.putString("_wx_pay_extdata", extData);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        prepayId = bundle.getString("_wx_pay_prepayid");
        extData = bundle.getString("_wx_pay_extdata");
    }
}
