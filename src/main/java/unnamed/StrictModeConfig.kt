/*
 * Reads one boolean resource from the application's resources on every call.
 */
package unnamed

import com.frkjwys.fulltimeweather.R
import com.jallenia.base.util.Utils

/** Strict-channel agreement rule (setting `strict_exit_directly`): declining leaves the app at once. */
object StrictModeConfig {
    fun shouldExitDirectly(): Boolean = Utils.getApp().resources.getBoolean(R.bool.strict_exit_directly)
}
