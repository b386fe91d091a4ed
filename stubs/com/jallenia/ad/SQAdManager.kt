// Stand-in for the ad module's SQAdManager (com.jallenia.ad): it shows no ad. Splash, interstitial,
// banner and feed report no fill at once; a rewarded video reports itself watched to the end
// (reward, then close) at once, so every flow that waits on an ad goes on.
package com.jallenia.ad

import android.content.Context
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.jallenia.ad.listener.FeedAdListener

object SQAdManager {
    const val NO_FILL = "no fill"

    /** Whether the app has just come back from the background with an ad to show: never here. */
    @JvmStatic
    fun isFromBack(): Boolean = false

    @JvmStatic
    fun showSplash(context: Context, container: ViewGroup?, onShow: () -> Unit, onFail: (String) -> Unit) = onFail(NO_FILL)

    @JvmStatic
    fun showInterstitial(context: Context, onShow: () -> Unit, onClose: () -> Unit, onFail: (String) -> Unit) = onFail(NO_FILL)

    @JvmStatic
    fun showBanner(context: Context, container: ViewGroup?, onFail: (String) -> Unit) = onFail(NO_FILL)

    /** Renders a feed ad into the container: reports no fill to the listener. */
    @JvmStatic
    fun showFeed(context: Context, container: ViewGroup?, listener: FeedAdListener?) {
        listener?.onRenderFail(NO_FILL)
    }

    /** Loads feed ads for the caller to render: reports no fill. */
    @JvmStatic
    fun loadFeedAds(context: Context, count: Int, onLoaded: (List<TTFeedAd>) -> Unit, onFail: (String) -> Unit) = onFail(NO_FILL)

    @JvmStatic
    fun showRewardVideo(context: Context, onReward: () -> Unit, onClose: () -> Unit) {
        onReward()
        onClose()
    }
}
