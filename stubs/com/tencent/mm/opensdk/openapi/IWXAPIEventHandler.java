// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.openapi.IWXAPIEventHandler: the app's wxapi
// entry activity hears WeChat's answers through it (IWXAPI.handleIntent).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
