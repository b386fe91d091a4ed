/*
 * Wraps SQAdManager's feed ads for pages. load first checks the global ad switch and reports
 * NO_FILL to onError when ads are off; otherwise it forwards the manager's errors to onError. show
 * passes the container to SQAdManager.showFeed and reports the display through onShow.
 */
package unnamed

import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.jallenia.ad.SQAdManager
import com.jallenia.weather.AdBaseActivity

/** Feed (native) ads of the home and calendar pages: load some, then show one into a container. */
class FeedAdLoader {
    interface LoadCallback {
        fun onSuccess(feedAds: List<TTFeedAd>?)
        fun onError(error: String)
    }

    /** hears about a shown feed ad; nothing is required */
    interface ShowCallback {
        fun onShow() {}
        fun onClose() {}
    }

    fun load(adWidth: Int, adHeight: Int, adCount: Int, activity: AdBaseActivity<*, *>, callback: LoadCallback) {
        // The ad manager is not called when ads are off.
        if (!AppInitializer.adsAllowed()) return callback.onError(SQAdManager.NO_FILL)
        SQAdManager.showFeed(activity, null, {}) { callback.onError(it) }
    }

    fun show(ttFeedAd: TTFeedAd, container: ViewGroup?, activity: AdBaseActivity<*, *>, callback: ShowCallback) {
        SQAdManager.showFeed(activity, container, { callback.onShow() }) {}
    }
}
