/*
 * Reads the channel from AppInfo on each call; the strict set holds "003" alone.
 */
package unnamed

import com.jallenia.base.config.AppInfo

/** The channel the app was shipped through. */
object ChannelHelper {
    /** Channels that must show the strict (tick-to-agree) privacy dialog. */
    private val STRICT_CHANNELS = setOf("003")

    fun getRealChannel(): String = AppInfo.channel

    fun isStrictChannel(): Boolean = AppInfo.channel in STRICT_CHANNELS
}
