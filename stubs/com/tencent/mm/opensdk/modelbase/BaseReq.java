// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.modelbase.BaseReq: a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

/**
 * No checkArgs or bundle methods here, unlike the real request.
 */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
