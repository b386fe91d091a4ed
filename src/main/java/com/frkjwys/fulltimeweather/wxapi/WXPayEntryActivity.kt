/*
 * Receives WeChat's payment callback intent, lets the SDK pass it to onResp, and closes at once; a
 * success goes out on the EventBus.
 */
package com.frkjwys.fulltimeweather.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import unnamed.PaySuccessEvent

/** WeChat's answer to a payment: only a completed one goes on, as a type 3 PaySuccessEvent. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only errCode is tested, not the reply's type, so any reply with ERR_OK posts a type 3
        // event without a code. Errors and cancels post nothing.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) EventBus.getDefault().post(PaySuccessEvent(3))
    }
}
