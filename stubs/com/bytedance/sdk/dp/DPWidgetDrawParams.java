// Stand-in for the content SDK's com.bytedance.sdk.dp.DPWidgetDrawParams:
// the settings of a short-video draw widget.
// The stand-in shows no content and no ads, so the ad code ids set here are not kept.
package com.bytedance.sdk.dp;

public class DPWidgetDrawParams {
    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adCodeId(String codeId) {
        return this;
    }

    public DPWidgetDrawParams nativeAdCodeId(String codeId) {
        return this;
    }
}
