/*
 * Formats the year, month and day of a Date as zero-padded digits, and names lunar months, days
 * and hours from fixed tables.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/** Date parts as the date table writes them, and the Chinese names of lunar months, days and hours (0-based). */
object LunarTextUtil {
    private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val DAYS = arrayOf(
        "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
        "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
        "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"
    )
    private val TIMES = arrayOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")

    /**
     * Locale.US keeps the digits ASCII whatever the device language.
     */
    fun getYearText(date: Date): String = SimpleDateFormat("yyyy", Locale.US).format(date)
    fun getMonthText(date: Date): String = SimpleDateFormat("MM", Locale.US).format(date)
    fun getDayText(date: Date): String = SimpleDateFormat("dd", Locale.US).format(date)

    /** a leap month (negative in lunar-java, so index -n-1) reads "闰" + its month */
    fun getMonthName(index: Int): String = if (index < 0) "闰" + MONTHS[abs(index) - 2] else MONTHS[index]
    /**
     * Takes index 0..29; 0 gives 初一 and 29 gives 三十.
     */
    fun getDayName(index: Int): String = DAYS[index]
    /**
     * Takes index 0..11; e.g. 0 gives 子时.
     */
    fun getTimeName(index: Int): String = TIMES[index] + "时"
}
