/*
 * Keeps the last activity that loaded the home interstitial so that resume can request the ad
 * again.
 */
package unnamed

import com.jallenia.ad.SQAdManager
import com.jallenia.weather.AdBaseActivity

/** The home page's interstitial: loaded when ads are switched on, shown again when the home resumes. */
object HomeAdManager {
    private var activity: AdBaseActivity<*, *>? = null

    fun loadAd(activity: AdBaseActivity<*, *>) {
        this.activity = activity
        // The last callback clears the stored activity, after which resume does nothing.
        SQAdManager.showInterstitial(activity, {}, {}) { this.activity = null }
    }

    fun resume() {
        activity?.let { loadAd(it) }
    }
}
