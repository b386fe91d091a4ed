/*
 * Stateless wrappers over SQAdManager for dialogs and pages. Each one turns the manager's shown,
 * closed and failed callbacks into the caller's visibility changes or lambdas, and nothing is kept
 * between calls.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.ad.SQAdManager
import com.jallenia.base.util.LoadingUtils
import com.jallenia.weather.AdBaseActivity

/** Ads placed by the dialogs and pages: native/banner into a container, rewarded video, splash. */
object AdManager2 {
    /** A native ad into [container]; with loadSuccessShow the container shows only once an ad rendered. */
    fun loadAd(activity: AdBaseActivity<*, *>, container: ViewGroup, width: Int? = null, height: Int? = null,
               loadSuccessShow: Boolean = false, fullScreenEnable: Boolean = false) {
        // A render shows the container. A failure hides it only when loadSuccessShow is set;
        // otherwise its visibility stays as it was.
        SQAdManager.showFeed(activity, container, { container.visibility = android.view.View.VISIBLE }) {
            if (loadSuccessShow) container.visibility = android.view.View.GONE
        }
    }

    /** A feed ad into [container]; [listener] hears when it rendered. */
    fun loadFeedAd(activity: AdBaseActivity<*, *>, container: LinearLayout, listener: FeedAdListener?, width: Int?,
                   loadSuccessShow: Boolean, fullScreenEnable: Boolean, marginDp: Int, height: Int?) {
        // The listener hears only about a successful render; a failure is silent.
        SQAdManager.showFeed(activity, container, { listener?.onRenderSuccess(container) }) {}
    }

    fun loadBanner(activity: AdBaseActivity<*, *>, container: ViewGroup) {
        // Both callbacks are empty, so no visibility change follows either way.
        SQAdManager.showFeed(activity, container, {}) {}
    }

    /** Rewarded video; [onReward] once watched to the end, [always] when it closed. showLoading shows the loading dialog meanwhile. */
    fun showRewardAd(activity: AdBaseActivity<*, *>, showLoading: Boolean, onReward: () -> Unit, always: () -> Unit = {}) {
        // The loading dialog opened here closes in the close callback, right before always runs.
        if (showLoading) LoadingUtils.showLoadingDialog(activity)
        SQAdManager.showRewardVideo(activity, onReward) {
            if (showLoading) LoadingUtils.closeDialog()
            always()
        }
    }

    /** Interstitial: onShow when shown, onAdClosed when closed, onShowError when none came. */
    fun showAd(activity: AdBaseActivity<*, *>, onShow: () -> Unit = {}, onAdClosed: () -> Unit = {},
               onShowError: () -> Unit = {}, isFirst: Boolean = false) {
        // The failure callback's argument is dropped, because onShowError takes none.
        SQAdManager.showInterstitial(activity, onShow, onAdClosed) { onShowError() }
    }

    /** Splash ad into [container]; [onDismiss] when it closed or none came. */
    fun showSplash(activity: AdBaseActivity<*, *>, listener: AdActivityListener, container: FrameLayout, onDismiss: () -> Unit) {
        // A loaded splash is reported to the listener, and the close callback runs onDismiss.
        SQAdManager.showSplash(activity, container, { listener.onSplashAdLoaded() }) { onDismiss() }
    }
}
