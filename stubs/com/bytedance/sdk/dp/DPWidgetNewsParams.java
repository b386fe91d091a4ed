// Stand-in for the content SDK's com.bytedance.sdk.dp.DPWidgetNewsParams:
// the settings of a news widget.
// The stand-in shows no content and no ads, so the ad code ids set here are not kept.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams adNewsListCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adRelatedCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adNewsFirstCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adNewsSecondCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adVideoFirstCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adVideoSecondCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adNewsDrawCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adNewsDrawNativeCodeId(String codeId) {
        return this;
    }
}
