/*
 * Wraps a Date in a LunarInfo built from lunar-java.
 */
package unnamed

import java.util.Date

/** Makes the almanac of a day. */
object LunarCalendarHelper {
    fun toLunar(date: Date) = LunarInfo(date)
}
