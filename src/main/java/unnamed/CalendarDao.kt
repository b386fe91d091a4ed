/*
 * Sign lots are read from SignDataBase. Date rows are not stored anywhere; LunarDateMapper builds
 * them on demand from Solar dates, after the inputs are checked.
 */
package unnamed

import com.jallenia.base.data.model.LunarDate
import com.jallenia.base.data.model.Sign
import com.jallenia.base.util.Utils
import com.jallenia.weather.ui.calendar.db.database.SignDataBase
import com.nlf.calendar.Solar

/** Data of the calendar: the date table (computed, see [LunarDateMapper]) and the lots of the sign database. */
class CalendarDao {
    fun querySignById(id: Int): List<Sign> = SignDataBase.getDatabase(Utils.getApp())!!.getSignDao().querySignById(id)

    /** the row of year/month/day ("2024", "03", "05"); none for a date that does not exist */
    fun queryDateByDay(year: String, month: String, day: String): List<LunarDate> {
        // A part that does not parse as a number gives an empty list rather than throwing.
        val y = year.toIntOrNull() ?: return emptyList()
        val m = month.toIntOrNull() ?: return emptyList()
        val d = day.toIntOrNull() ?: return emptyList()
        // The month is checked first, so YearMonth.of always sees a valid one. The day check then
        // makes 2023-02-29 give an empty list and 2024-02-29 give one row.
        if (m !in 1..12 || d < 1 || d > java.time.YearMonth.of(y, m).lengthOfMonth()) return emptyList()
        return listOf(LunarDateMapper.row(Solar.fromYmd(y, m, d)))
    }

    /** [next] rows from id [cur] on */
    fun queryDateByIdNextArea(cur: Int, next: Int): List<LunarDate> =
        (0 until next).map { LunarDateMapper.row(LunarDateMapper.toSolar(cur + it)) }
}
