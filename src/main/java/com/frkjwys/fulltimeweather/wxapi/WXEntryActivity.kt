/*
 * Receives WeChat's callback intent, hands it to the SDK and closes at once, so a granted sign-in
 * reaches the rest of the app only as an EventBus post.
 */
package com.frkjwys.fulltimeweather.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import unnamed.PaySuccessEvent

/** WeChat's answer to a sign-in (or share): a granted sign-in goes on as a type 1 PaySuccessEvent with its code. */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SDK reads the intent and calls back onReq or onResp, and finish follows right after,
        // so the activity leaves no screen behind.
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // A null code becomes an empty string. Any other reply, such as a cancel, a denial or
            // a share, posts nothing.
            EventBus.getDefault().post(PaySuccessEvent(1, resp.code ?: ""))
        }
    }
}
