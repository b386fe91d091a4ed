/*
 * Converts dp to pixels with the system density, rounding half up; e.g. 10 dp at 2.75 gives 28.
 */
package unnamed

import android.content.res.Resources

object DpUtil {
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
