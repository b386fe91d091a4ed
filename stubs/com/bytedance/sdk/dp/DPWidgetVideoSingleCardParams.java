// Stand-in for the content SDK's com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams:
// the settings of a single video card widget.
// The stand-in shows no content and no ads, so the ad code ids set here are not kept.
package com.bytedance.sdk.dp;

public class DPWidgetVideoSingleCardParams {
    public static DPWidgetVideoSingleCardParams obtain() {
        return new DPWidgetVideoSingleCardParams();
    }

    public DPWidgetVideoSingleCardParams adVideoCardInnerCodeId(String codeId) {
        return this;
    }

    public DPWidgetVideoSingleCardParams nativeAdVideoCardInnerCodeId(String codeId) {
        return this;
    }
}
