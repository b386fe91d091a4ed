// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.openapi.WXAPIFactory and the WeChat app
// behind it. As WeChat does, sendReq answers by starting the app's <package>.wxapi.WXEntryActivity
// (sign-in, share) or <package>.wxapi.WXPayEntryActivity (pay) with the answer in the intent, which
// that activity hands to IWXAPI.handleIntent. Sign-in answers with an authorization code
// "wx-code-<n>", a share reports sent, and pay always answers unpaid (ERR_USER_CANCEL).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.concurrent.atomic.AtomicInteger;

public final class WXAPIFactory {
    private static final AtomicInteger codes = new AtomicInteger();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * checkSignature is ignored here, unlike the real factory, which uses it to verify the WeChat
     * app's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                // Always true here, whereas the real API checks that WeChat is installed on the
                // device.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                String entry = req instanceof PayReq ? "WXPayEntryActivity" : "WXEntryActivity";
                Intent intent = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi." + entry)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The real SDK hands the request to the WeChat app; here nothing leaves the app,
                // and an entry activity the app does not declare makes sendReq return false.
                if (app.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) return false;
                BaseResp resp = answer(req);
                if (resp == null) return false;
                resp.transaction = req.transaction;
                Bundle extras = new Bundle();
                resp.toBundle(extras);
                app.startActivity(intent.putExtras(extras));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || !extras.containsKey("_wx_type")) return false;
                BaseResp resp;
                switch (extras.getInt("_wx_type")) {
                    case ConstantsAPI.COMMAND_SENDAUTH: resp = new SendAuth.Resp(); break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: resp = new SendMessageToWX.Resp(); break;
                    case ConstantsAPI.COMMAND_PAY_BY_WX: resp = new PayResp(); break;
                    default: return false;
                }
                resp.fromBundle(extras);
                handler.onResp(resp);
                return true;
            }
        };
    }

    private static BaseResp answer(BaseReq req) {
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = "wx-code-" + codes.incrementAndGet();
            resp.state = ((SendAuth.Req) req).state;
            return resp;
        }
        if (req instanceof SendMessageToWX.Req) {
            return new SendMessageToWX.Resp();
        }
        if (req instanceof PayReq) {
            PayResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.prepayId = ((PayReq) req).prepayId;
            resp.extData = ((PayReq) req).extData;
            return resp;
        }
        return null;
    }
}
