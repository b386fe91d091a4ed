/*
 * Turns a date into its twelve two-hour periods using lunar-java's LunarTime values. Stem, branch,
 * luck, clashes, deity directions and yi/ji are copied into TimeAvoidData. Small helpers format
 * the date table's text and weekday fields, and id-to-date conversion is left to LunarDateMapper.
 */
package unnamed

import com.jallenia.base.data.bean.TimeAvoidData
import com.jallenia.base.data.model.LunarDate
import com.nlf.calendar.LunarTime
import com.nlf.calendar.Solar
import java.util.Calendar
import java.util.Date

/** The 12 two-hour periods of a day with their luck, and the date table's week and id rules. */
object TimeAvoidRepository {

    /** the 12 periods of [ymd] ("yyyy-MM-dd", today when empty); with [isCurr] the running one is marked */
    fun getTimeAvoidList(isCurr: Boolean, ymd: String): List<TimeAvoidData> {
        // Unparseable parts are dropped, so any text that does not give exactly three numbers,
        // including an empty string, falls back to today.
        val parts = ymd.split("-").mapNotNull { it.toIntOrNull() }
        val solar = if (parts.size == 3) Solar.fromYmd(parts[0], parts[1], parts[2]) else Solar.fromDate(Date())
        val lunar = solar.lunar
        // The current hour is placed on the chosen lunar day only to get the branch index of the
        // hour now.
        val now = LunarTime.fromYmdHms(lunar.year, lunar.month, lunar.day, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), 0, 0)
        // lunar-java lists the early (00:00) and the late (23:00) 子 hour; one 子 hour spans 23:00-00:59 here
        return lunar.times.subList(0, 12).map { t ->
            TimeAvoidData().apply {
                tianZhi = t.gan
                time = t.zhi
                jiXiong = t.tianShenLuck
                // The running period is matched by branch index alone, so with isCurr set, a date
                // other than today still marks the period of the current hour.
                isCurrentTime = isCurr && t.zhiIndex == now.zhiIndex
                solarTime = if (t.zhiIndex == 0) "23:00-00:59" else t.minHm + "-" + t.maxHm
                this.lunar = TimeAvoidData.Lunar().apply {
                    chong = t.chongShengXiao
                    xiangGan = t.chongGan
                    xiangZhi = t.chong
                    sha = t.sha
                    caiShen = t.positionCaiDesc
                    xiShen = t.positionXiDesc
                    fuShen = t.positionFuDesc
                    yangGui = t.positionYangGuiDesc
                    yi = t.yi
                    ji = t.ji
                }
            }
        }
    }

    /**
     * Returns the same list as getTimeAvoidList.
     */
    fun getAvoidList(isCurr: Boolean, ymd: String) = getTimeAvoidList(isCurr, ymd)

    /** the table's yi/ji text ("嫁娶,出行") as shown */
    fun joinText(text: String?): String = text?.split(",")?.filter { it.isNotBlank() }?.joinToString(" ") ?: ""
    /**
     * A null list gives empty text.
     */
    fun joinText(list: List<String>?): String = list?.joinToString(" ") ?: ""

    /** week is the table's "0" (Sunday) .. "6" (Saturday) */
    fun isWeekend(week: String?) = week == "0" || week == "6"

    /** empty cells before day 1 in a grid whose weeks start on Sunday */
    fun getWeekOffset(week: String?) = week?.toIntOrNull() ?: 0

    /**
     * Builds the table row from the Solar date behind the LunarInfo's lunar.
     */
    fun toLunarDate(lunar: LunarInfo): LunarDate = LunarDateMapper.row(lunar.lunar.solar)

    fun toDate(id: Int): Date = LunarDateMapper.toDate(id)
    /**
     * Same conversion as toDate.
     */
    fun getDateById(id: Int): Date = LunarDateMapper.toDate(id)
}
