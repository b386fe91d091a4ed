// Stand-in for the ad module's SQAdManager (com.jallenia.ad): it shows no ad. Splash, interstitial,
// banner and feed report no fill at once; a rewarded video reports itself watched to the end (reward,
// then close) at once. So every flow that waits on an ad goes on. The app's ad helpers call these.
package com.jallenia.ad

import android.app.Activity
import android.app.Application
import android.view.ViewGroup

object SQAdManager {
    const val NO_FILL = "no fill"

    /** Whether the app has just come back from the background with an ad to show: never here. */
    @JvmStatic
    fun isFromBack(): Boolean = false

    /** Starts the ad SDK; nothing to start here, so it reports done at once. */
    @JvmStatic
    fun init(app: Application, onDone: () -> Unit) = onDone()

    @JvmStatic
    fun showSplash(activity: Activity, container: ViewGroup, onShow: () -> Unit, onFail: (String) -> Unit) = onFail(NO_FILL)

    @JvmStatic
    fun showInterstitial(activity: Activity, onShow: () -> Unit, onClose: () -> Unit, onFail: (String) -> Unit) = onFail(NO_FILL)

    /** Banner or feed (native) ad into [container]: no fill, the container stays empty. */
    @JvmStatic
    fun showFeed(activity: Activity, container: ViewGroup?, onShow: () -> Unit, onFail: (String) -> Unit) = onFail(NO_FILL)

    /** Preloads a rewarded video: the stand-in's video is always ready. */
    @JvmStatic
    fun loadRewardVideo(activity: Activity) {}

    @JvmStatic
    fun showRewardVideo(activity: Activity, onReward: () -> Unit, onClose: () -> Unit) {
        onReward()
        onClose()
    }
}
