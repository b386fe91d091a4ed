/*
 * Reads the status bar height from the framework's resources and keeps a navigation bar height
 * that others set.
 */
package unnamed

import android.content.res.Resources

/** The status bar's height, and the navigation bar's height as the calendar measured it. */
object ScreenUtil2 {
    /**
     * Zero until setNavHeight runs.
     */
    var navHeight = 0
        private set

    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        // Looks up the framework dimen by name; the result is 0 when no such resource exists.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    fun setNavHeight(height: Int) {
        navHeight = height
    }
}
