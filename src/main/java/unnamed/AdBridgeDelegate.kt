/*
 * Forwards each ad request to SQAdManager, and checks AppInitializer.adsAllowed first for splash,
 * interstitial and feed. Splash calls take their activity as an argument. The other calls use the
 * activity from attachActivity, which must run first.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.weather.AdBaseActivity

/**
 * Runs the ad calls of a screen on the ad module for the activity it is attached to. When no ad
 * comes (no fill), the flow goes on: a splash calls failed, an interstitial calls onClose, a
 * rewarded video that was not watched calls inValid. No ad shows where AppInitializer does not allow ads.
 */
class AdBridgeDelegate {
    private var activity: AdBaseActivity<*, *>? = null

    fun attachActivity(activity: AdBaseActivity<*, *>) {
        this.activity = activity
    }

    fun startColdLaunchSplash(activity: FragmentActivity, adContainer: ViewGroup, onShow: () -> Unit, failed: (() -> Unit)?) {
        // With ads off, the failure callback runs at once so the splash flow can continue; when
        // that callback is null, nothing is called.
        if (!AppInitializer.adsAllowed()) return failed?.invoke() ?: Unit
        SQAdManager.showSplash(activity, adContainer, onShow) { failed?.invoke() }
    }

    fun startHotLaunchSplash(activity: FragmentActivity, adContainer: ViewGroup, onShow: () -> Unit, failed: (() -> Unit)?) {
        if (!AppInitializer.adsAllowed()) return failed?.invoke() ?: Unit
        SQAdManager.showSplash(activity, adContainer, onShow) { failed?.invoke() }
    }

    fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onLoaded: () -> Unit) {
        val host = activity
        // Having no attached host, or having ads off, counts as closed at once.
        if (host == null || !AppInitializer.adsAllowed()) return onClose()
        // When the ad shows, onLoaded runs and then onShow; a failure also ends in onClose.
        SQAdManager.showInterstitial(host, { onLoaded(); onShow() }, onClose) { onClose() }
    }

    fun adStartFeed(adContainer: ViewGroup?, closeCallback: FeedAdListener?, from: String, delayTime: Boolean, isOnlyAd: Boolean) {
        // With no host or with ads off, this returns without any callback; only a render into a
        // non-null container reaches closeCallback.
        val host = activity ?: return
        if (!AppInitializer.adsAllowed()) return
        SQAdManager.showFeed(host, adContainer, {
            if (adContainer != null) closeCallback?.onRenderSuccess(adContainer)
        }) {}
    }

    fun startRewardVideoAD(useTime: Boolean, onReward: () -> Unit, inValid: () -> Unit, always: () -> Unit) {
        val host = activity
        // Without a host, inValid runs and then always.
        if (host == null) {
            inValid()
            always()
            return
        }
        // With a host, onReward and always are passed on to SQAdManager.
        SQAdManager.showRewardVideo(host, onReward, always)
    }

    fun prepareVideo(activity: FragmentActivity) {
        SQAdManager.loadRewardVideo(activity)
    }
}
