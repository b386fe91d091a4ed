/*
 * Converts dp to rounded pixels: 15dp at density 1.5 is 22.5, plus 0.5 gives 23.
 */
package com.jallenia.base.util

import android.content.res.Resources

object SizeUtil {
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
