/*
 * Shows, hides and detaches views; hide uses GONE, so the view also gives up its space in the
 * layout.
 */
package com.jallenia.base.util

import android.view.View
import android.view.ViewGroup

object ViewUtil {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun showIf(view: View, show: Boolean) = if (show) show(view) else hide(view)

    /**
     * Does nothing when the view has no ViewGroup parent.
     */
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
