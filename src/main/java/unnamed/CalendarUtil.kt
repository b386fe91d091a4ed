/*
 * Builds date labels from the device clock, and each call reads the current time afresh.
 */
package unnamed

import com.jallenia.base.util.TimeUtil
import java.util.Calendar

/** Dates the screens show, counted in days from today (-1 = yesterday, 0 = today). */
object CalendarUtil {
    private val WEEK = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /** Today as "yyyy-MM-dd" (the form AdBaseActivity keeps as the last resume date). */
    fun currentDate(): String = TimeUtil.getCurrDayString()

    /** The day of [time] (epoch ms) as "yyyy-MM-dd", e.g. a member's expiry. */
    fun formatDate(time: Long): String = TimeUtil.date2String(java.util.Date(time), "yyyy-MM-dd")

    /** Labels of today's three-hour forecast slots, the first one "现在". */
    fun dateLabelList(): List<String> {
        // Rounds the hour down to its three-hour slot: 14:40 gives 12.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 3 * 3
        // Makes eight slots that wrap past midnight. At 22:10 the slot is 21, giving 现在, then
        // 00:00, 03:00 and so on up to 18:00.
        return (0 until 8).map { if (it == 0) "现在" else "%02d:00".format((hour + it * 3) % 24) }
    }

    /** Labels of a whole day's three-hour forecast slots. */
    fun dateLabelArray(): Array<String> = Array(8) { "%02d:00".format(it * 3) }

    /**
     * Calendar.add rolls the date across month and year ends.
     */
    private fun day(offset: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }

    /** "MM/dd" of the day [offset] days from today. */
    fun getMonthDay(offset: Int): String = TimeUtil.date2String(day(offset).time, "MM/dd")

    /** "昨天", "今天", or the weekday of the day [offset] days from today. */
    fun getWeekDay(offset: Int): String = when (offset) {
        -1 -> "昨天"
        // Other offsets index WEEK by DAY_OF_WEEK minus one, since Sunday is 1.
        0 -> "今天"
        else -> WEEK[day(offset).get(Calendar.DAY_OF_WEEK) - 1]
    }
}
