/*
 * A single shared instance forwards a rewarded video request to SQAdManager and calls onSuccess
 * from its completion lambda. onError is never called here.
 */
package unnamed

import android.app.Activity
import com.jallenia.ad.SQAdManager

/** Rewarded video: [Callback.onSuccess] once it was watched to the end and closed. */
class RewardAdManager private constructor() {
    interface Callback {
        fun onSuccess()
        fun onError(error: String)
    }

    fun registerCallback(activity: Activity, callback: Callback) {
        // The first lambda is empty.
        SQAdManager.showRewardVideo(activity, {}) { callback.onSuccess() }
    }

    companion object {
        @JvmField
        val instance = RewardAdManager()
    }
}
