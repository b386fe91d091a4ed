/*
 * Maps day ids to dates and builds each table row on demand. An id is the number of days since
 * 1900-01-01 plus one. row fills a LunarDate with zero-padded solar parts and lunar-java's lunar
 * texts.
 */
package unnamed

import com.jallenia.base.data.model.LunarDate
import com.nlf.calendar.Solar
import java.util.Date

/**
 * The calendar's date table: one row per day, id 1 = 1900-01-01 and consecutive per day, each row
 * computed with lunar-java (nothing is stored).
 */
object LunarDateMapper {
    private val FIRST: Solar = Solar.fromYmd(1900, 1, 1)

    /**
     * E.g. 1900-01-02 is one day after FIRST, so its id is 2.
     */
    fun idOf(solar: Solar): Int = solar.subtract(FIRST) + 1

    /**
     * Id 1 moves zero days and gives FIRST itself.
     */
    fun toSolar(id: Int): Solar = FIRST.next(id - 1)

    fun toDate(id: Int): Date = toSolar(id).calendar().time

    /** the table's row of [solar] */
    fun row(solar: Solar): LunarDate {
        val lunar = solar.lunar
        return LunarDate().apply {
            id = idOf(solar)
            year = "%04d".format(solar.year)
            month = "%02d".format(solar.month)
            day = "%02d".format(solar.day)
            week = solar.week.toString()
            lunarMonth = lunar.monthInChinese + "月"
            lunarDay = lunar.dayInChinese
            ganzhi = lunar.yearInGanZhi
            festivalSolar = solar.festivals.firstOrNull() ?: ""
            // When there is no lunar festival, the day's solar term text is used.
            festivalLunar = lunar.festivals.firstOrNull() ?: lunar.jieQi
            yi = lunar.dayYi.joinToString(",")
            ji = lunar.dayJi.joinToString(",")
        }
    }

    /**
     * clear() zeroes the time fields, so the Date lands at local midnight.
     */
    private fun Solar.calendar() = java.util.Calendar.getInstance().apply { clear(); set(year, month - 1, day) }
}
