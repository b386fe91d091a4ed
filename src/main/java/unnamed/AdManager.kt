/*
 * Shows one interstitial per registerCallback call. SQAdManager's close callback maps to
 * onSuccess, and its failure text goes to onError. The single instance is both a Java field and
 * the result of getInstance().
 */
package unnamed

import android.app.Activity
import com.jallenia.ad.SQAdManager

/** Full-screen (interstitial) ad: [Callback.onSuccess] once it was shown and closed, onError when none came. */
class AdManager private constructor() {
    interface Callback {
        fun onSuccess()
        fun onError(error: String)
    }

    fun registerCallback(activity: Activity, callback: Callback) {
        SQAdManager.showInterstitial(activity, {}, { callback.onSuccess() }) { callback.onError(it) }
    }

    companion object {
        @JvmField
        val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
