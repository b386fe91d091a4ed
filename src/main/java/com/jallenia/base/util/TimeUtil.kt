package com.jallenia.base.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {
    /** today as yyyy-MM-dd */
    fun getCurrDayString(): String = date2String(Date(), "yyyy-MM-dd")

    fun date2String(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** [time] read with [pattern] as epoch milliseconds, -1 when it does not parse */
    fun string2Millis(time: String, pattern: String): Long = try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(time)?.time ?: -1L
    } catch (e: ParseException) {
        -1L
    }

    /** whether the epoch milliseconds [millis] fall on today's date */
    fun isToday(millis: Long): Boolean {
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val end = Calendar.getInstance().apply {
            timeInMillis = start
            add(Calendar.DAY_OF_MONTH, 1)
        }.timeInMillis
        return millis in start until end
    }
}
