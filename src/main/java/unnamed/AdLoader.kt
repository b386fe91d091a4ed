/*
 * Declares the ad calls a screen exposes. The rewarded call may omit inValid and always, which
 * default to empty lambdas.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.listener.FeedAdListener

/**
 * The ad calls every screen offers (AdBaseActivity, AdBaseFragment, AdBaseLazyFragment); each hands
 * them to its AdBridgeDelegate.
 */
interface AdLoader {
    fun startColdLaunchSplash(activity: FragmentActivity, adContainer: ViewGroup, onShow: () -> Unit, failed: (() -> Unit)?)

    fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onLoaded: () -> Unit)

    fun adStartFeed(adContainer: ViewGroup?, closeCallback: FeedAdListener?, from: String, delayTime: Boolean, isOnlyAd: Boolean)

    fun startRewardVideoAD(useTime: Boolean, onReward: () -> Unit, inValid: () -> Unit = {}, always: () -> Unit = {})

    companion object {
        /** A rewarded video outside a screen's own calls: [onSuccess] once watched, [onFailure] when none could show. */
        fun loadRewardAd(context: Context, onSuccess: () -> Unit, onFailure: () -> Unit) {
            // Only an Activity can host the video, so any other context reports onFailure without
            // making an ad call.
            val activity = context as? android.app.Activity ?: return onFailure()
            // onSuccess is the reward callback and the close callback is empty, so once an
            // activity is found, onFailure is not called.
            com.jallenia.ad.SQAdManager.showRewardVideo(activity, onSuccess) {}
        }
    }
}
