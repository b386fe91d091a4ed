/*
 * Logs each fragment page as shown or hidden. The four lifecycle hooks all pass into one private
 * logger, which writes the fragment's class name and its state.
 */
package unnamed

import android.util.Log

/**
 * Analytics hooks woven into the content widgets' fragments: records when a fragment page shows and
 * hides (resume/pause, hidden, visible hint). The analytics SDK here only logs, so these log too.
 */
object ClickAspect {
    private const val TAG = "ClickAspect"

    @JvmStatic
    fun onResume(fragment: Any) = page(fragment, true)

    @JvmStatic
    fun onPause(fragment: Any) = page(fragment, false)

    /**
     * A hidden fragment counts as not shown, so the flag is inverted.
     */
    @JvmStatic
    fun onHiddenChanged(fragment: Any, hidden: Boolean) = page(fragment, !hidden)

    @JvmStatic
    fun setUserVisibleHint(fragment: Any, isVisibleToUser: Boolean) = page(fragment, isVisibleToUser)

    private fun page(fragment: Any, shown: Boolean) {
        Log.d(TAG, "${fragment.javaClass.simpleName} ${if (shown) "shown" else "hidden"}")
    }
}
