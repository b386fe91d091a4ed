/*
 * Formats and parses dates with patterns in the default locale and time zone; isToday compares
 * calendar days, not 24-hour spans.
 */
package com.jallenia.base.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
    /** today as yyyy-MM-dd */
    fun getCurrDayString(): String = date2String(Date(), "yyyy-MM-dd")

    /**
     * Makes a new formatter on each call, since SimpleDateFormat is not thread-safe.
     */
    fun date2String(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** [time] read with [pattern] as epoch milliseconds, -1 when it does not parse */
    fun string2Millis(time: String, pattern: String): Long = try {
        // A null parse result also gives -1.
        SimpleDateFormat(pattern, Locale.getDefault()).parse(time)?.time ?: -1L
    } catch (e: ParseException) {
        -1L
    }

    /** whether the epoch milliseconds [millis] fall on today's date */
    fun isToday(millis: Long): Boolean = date2String(Date(millis), "yyyy-MM-dd") == getCurrDayString()
}
