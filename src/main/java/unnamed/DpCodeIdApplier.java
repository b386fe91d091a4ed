/*
 * Copies ad code IDs from the shared DpGlobalConfig.adCodeConfig onto the parameter builders of
 * five widget kinds. Each method returns at once when no config is set. It then sets only the IDs
 * that are non-empty, so a null or blank field leaves that builder value as it was. The methods
 * keep no state and do not depend on each other. The config must be assigned before a builder is
 * passed in for its IDs to take effect.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;

public class DpCodeIdApplier {

    /**
     * The news widget takes up to eight IDs: list, related, first and second news and video slots,
     * and draw plus native draw. For example, if only newsListCodeId is non-empty, exactly one
     * setter runs.
     */
    public static void applyNewsCodeIds(@NonNull DPWidgetNewsParams params) {
        DpAdCodeConfig config = DpGlobalConfig.adCodeConfig;
        if (config == null) return;
        if (!TextUtils.isEmpty(config.newsListCodeId)) {
            params.adNewsListCodeId(DpGlobalConfig.adCodeConfig.newsListCodeId);
        }
        if (!TextUtils.isEmpty(DpGlobalConfig.adCodeConfig.relatedCodeId)) {
            params.adRelatedCodeId(DpGlobalConfig.adCodeConfig.relatedCodeId);
        }
        if (!TextUtils.isEmpty(DpGlobalConfig.adCodeConfig.newsFirstCodeId)) {
            params.adNewsFirstCodeId(DpGlobalConfig.adCodeConfig.newsFirstCodeId);
        }
        if (!TextUtils.isEmpty(DpGlobalConfig.adCodeConfig.newsSecondCodeId)) {
            params.adNewsSecondCodeId(DpGlobalConfig.adCodeConfig.newsSecondCodeId);
        }
        if (!TextUtils.isEmpty(DpGlobalConfig.adCodeConfig.videoFirstCodeId)) {
            params.adVideoFirstCodeId(DpGlobalConfig.adCodeConfig.videoFirstCodeId);
        }
        if (!TextUtils.isEmpty(DpGlobalConfig.adCodeConfig.videoSecondCodeId)) {
            params.adVideoSecondCodeId(DpGlobalConfig.adCodeConfig.videoSecondCodeId);
        }
        if (!TextUtils.isEmpty(DpGlobalConfig.adCodeConfig.newsDrawCodeId)) {
            params.adNewsDrawCodeId(DpGlobalConfig.adCodeConfig.newsDrawCodeId);
        }
        if (!TextUtils.isEmpty(DpGlobalConfig.adCodeConfig.newsDrawNativeCodeId)) {
            params.adNewsDrawNativeCodeId(DpGlobalConfig.adCodeConfig.newsDrawNativeCodeId);
        }
    }

    /**
     * Sets the draw widget's standard and native code IDs, each applied on its own.
     */
    public static void applyDrawCodeIds(@NonNull DPWidgetDrawParams params) {
        DpAdCodeConfig config = DpGlobalConfig.adCodeConfig;
        if (config == null) return;
        if (!TextUtils.isEmpty(config.drawCodeId)) {
            params.adCodeId(DpGlobalConfig.adCodeConfig.drawCodeId);
        }
        if (!TextUtils.isEmpty(DpGlobalConfig.adCodeConfig.drawNativeCodeId)) {
            params.nativeAdCodeId(DpGlobalConfig.adCodeConfig.drawNativeCodeId);
        }
    }

    /**
     * Video card parameters take the card ID plus the inner and inner-native IDs.
     * applyVideoSingleCardCodeIds reuses the same inner config fields.
     */
    public static void applyVideoCardCodeIds(@NonNull DPWidgetVideoCardParams params) {
        DpAdCodeConfig config = DpGlobalConfig.adCodeConfig;
        if (config == null) return;
        if (!TextUtils.isEmpty(config.videoCardCodeId)) {
            params.adVideoCardCodeId(DpGlobalConfig.adCodeConfig.videoCardCodeId);
        }
        if (!TextUtils.isEmpty(DpGlobalConfig.adCodeConfig.videoCardInnerCodeId)) {
            params.adVideoCardInnerCodeId(DpGlobalConfig.adCodeConfig.videoCardInnerCodeId);
        }
        if (!TextUtils.isEmpty(DpGlobalConfig.adCodeConfig.videoCardInnerNativeCodeId)) {
            params.nativeAdVideoCardInnerCodeId(DpGlobalConfig.adCodeConfig.videoCardInnerNativeCodeId);
        }
    }

    /**
     * For the grid, gridDrawCodeId and gridDrawNativeCodeId feed the grid's draw setters. They are
     * separate from the draw widget's own drawCodeId fields.
     */
    public static void applyGridCodeIds(@NonNull DPWidgetGridParams params) {
        DpAdCodeConfig config = DpGlobalConfig.adCodeConfig;
        if (config == null) return;
        if (!TextUtils.isEmpty(config.gridCodeId)) {
            params.adGridCodeId(DpGlobalConfig.adCodeConfig.gridCodeId);
        }
        if (!TextUtils.isEmpty(DpGlobalConfig.adCodeConfig.gridDrawCodeId)) {
            params.adDrawCodeId(DpGlobalConfig.adCodeConfig.gridDrawCodeId);
        }
        if (!TextUtils.isEmpty(DpGlobalConfig.adCodeConfig.gridDrawNativeCodeId)) {
            params.nativeAdDrawCodeId(DpGlobalConfig.adCodeConfig.gridDrawNativeCodeId);
        }
    }

    /**
     * The single video card reads only the two inner IDs, so videoCardCodeId has no effect here.
     */
    public static void applyVideoSingleCardCodeIds(@NonNull DPWidgetVideoSingleCardParams params) {
        DpAdCodeConfig config = DpGlobalConfig.adCodeConfig;
        if (config == null) return;
        if (!TextUtils.isEmpty(config.videoCardInnerCodeId)) {
            params.adVideoCardInnerCodeId(DpGlobalConfig.adCodeConfig.videoCardInnerCodeId);
        }
        if (!TextUtils.isEmpty(DpGlobalConfig.adCodeConfig.videoCardInnerNativeCodeId)) {
            params.nativeAdVideoCardInnerCodeId(DpGlobalConfig.adCodeConfig.videoCardInnerNativeCodeId);
        }
    }
}
