/*
 * A single shared instance asks SQAdManager to show a splash ad in the given container and turns
 * its two lambdas into the Listener's calls.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.jallenia.ad.SQAdManager

/** Splash ad of the cold and hot start: into the container, then onSuccess when closed, onError when none came. */
class SplashAdManager private constructor() {
    interface Listener {
        fun onError(error: String)
        fun onSuccess(result: String)
    }

    fun loadSplashAd(container: ViewGroup, activity: Activity, listener: Listener) {
        // Success always reports the fixed text "shown"; the error lambda passes SQAdManager's
        // message through.
        SQAdManager.showSplash(activity, container, { listener.onSuccess("shown") }) { listener.onError(it) }
    }

    companion object {
        private val instance = SplashAdManager()

        @JvmStatic
        fun instance(): SplashAdManager = instance
    }
}
