// Stand-in for the content SDK's com.bytedance.sdk.dp.DPWidgetGridParams:
// the settings of a video grid widget.
// The stand-in shows no content and no ads, so the ad code ids set here are not kept.
package com.bytedance.sdk.dp;

public class DPWidgetGridParams {
    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    public DPWidgetGridParams adGridCodeId(String codeId) {
        return this;
    }

    public DPWidgetGridParams adDrawCodeId(String codeId) {
        return this;
    }

    public DPWidgetGridParams nativeAdDrawCodeId(String codeId) {
        return this;
    }
}
