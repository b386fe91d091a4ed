/*
 * Starts SQAdManager for the app. Its completion callback sets AdConfig2's init flag before
 * calling onSuccess, so the flag is already true when the listener runs. One instance, reached
 * through instance().
 */
package unnamed

import android.app.Application
import com.jallenia.ad.SQAdManager

/** Starts the ad SDK once the server's ad switch is on; AdConfig2.isAdInitDone() afterwards. */
class AdSdkInitializer private constructor() {
    interface InitListener {
        fun onSuccess()
        fun onError(error: String)
    }

    fun initAdSdk(app: Application, listener: InitListener) {
        SQAdManager.init(app) {
            AdConfig2.setAdInitDone(true)
            listener.onSuccess()
        }
    }

    companion object {
        private val instance = AdSdkInitializer()

        @JvmStatic
        fun instance(): AdSdkInitializer = instance
    }
}
