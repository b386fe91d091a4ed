// Stand-in for the content SDK's com.bytedance.sdk.dp.DPWidgetVideoCardParams:
// the settings of a video card widget.
// The stand-in shows no content and no ads, so the ad code ids set here are not kept.
package com.bytedance.sdk.dp;

public class DPWidgetVideoCardParams {
    public static DPWidgetVideoCardParams obtain() {
        return new DPWidgetVideoCardParams();
    }

    public DPWidgetVideoCardParams adVideoCardCodeId(String codeId) {
        return this;
    }

    public DPWidgetVideoCardParams adVideoCardInnerCodeId(String codeId) {
        return this;
    }

    public DPWidgetVideoCardParams nativeAdVideoCardInnerCodeId(String codeId) {
        return this;
    }
}
