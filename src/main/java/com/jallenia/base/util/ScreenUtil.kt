/*
 * Reads the screen width and the navigation bar's presence and height.
 */
package com.jallenia.base.util

import android.app.Activity
import android.content.res.Resources
import android.view.View

object ScreenUtil {
    /**
     * Read on each access, so it follows rotation.
     */
    val screenWidth: Int get() = Utils.getApp().resources.displayMetrics.widthPixels

    /** whether the activity's window shows a navigation bar */
    fun isNavigationBarExist(activity: Activity): Boolean =
        activity.window.decorView.findViewById<View>(android.R.id.navigationBarBackground)?.visibility == View.VISIBLE

    fun getNavigationBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        // A missing system dimension gives 0; the height is returned even when the bar is hidden.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
