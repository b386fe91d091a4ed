/*
 * Exposes one lunar-java Lunar day under several names: property getters for the almanac panel,
 * methods for the full screen, and raw numbers such as the month and the hour index. Every getter
 * reads through to the wrapped Lunar, so nothing is cached, and values change only when a new
 * LunarInfo is made, e.g. through updatedWith. The solar side comes back as a SolarDay wrapper
 * built afresh on each access.
 */
package unnamed

import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import java.util.Calendar
import java.util.Date

/** The almanac of one day (solar date, lunar date and the day's yi/ji, gods and positions), over lunar-java's Lunar. */
class LunarInfo(val lunar: Lunar) {
    /**
     * Converts the Date to its lunar day through lunar-java.
     */
    constructor(date: Date) : this(Lunar(date))

    /** The solar side of the day. */
    class SolarDay(val solar: Solar) {
        fun year() = solar.year
        fun month() = solar.month
        fun day() = solar.day
        // Returns a new Calendar on each access, cleared to midnight, with lunar-java's 1-based
        // month lowered by one: March gives 2.
        val calendar: Calendar get() = Calendar.getInstance().apply { clear(); set(solar.year, solar.month - 1, solar.day) }
        fun calendar() = calendar
        fun toYmd(): String = solar.toYmd()
    }

    /**
     * Wraps the same solar day anew on each read, so identity comparisons between reads fail.
     */
    val solar get() = SolarDay(lunar.solar)
    fun solarDate() = solar

    // numbers (a leap month is negative in lunar-java)
    val yearNumber get() = lunar.year
    /**
     * Leap months are negative; e.g. the leap fourth month gives -4.
     */
    val monthNumber get() = lunar.month
    val dayNumber get() = lunar.day
    /**
     * A 0-based index, the form LunarTextUtil.getTimeName takes.
     */
    val timeIndex get() = lunar.timeZhiIndex

    // texts of the almanac panel
    val year: String get() = lunar.yearInGanZhi
    val month: String get() = lunar.monthInChinese
    val day: String get() = lunar.dayInChinese
    val monthName: String get() = lunar.monthInGanZhi
    val dayName: String get() = lunar.dayInGanZhi
    val zodiac: String get() = lunar.yearShengXiao
    val weekName: String get() = lunar.solar.weekInChinese
    val yi: List<String> get() = lunar.dayYi
    val ji: List<String> get() = lunar.dayJi
    /**
     * luckyDetails and fierceDetails are aliases of yi and ji, not of lucky and fierce.
     */
    val luckyDetails get() = yi
    val fierceDetails get() = ji
    val lucky: List<String> get() = lunar.dayJiShen
    val fierce: List<String> get() = lunar.dayXiongSha
    val chong: String get() = lunar.dayChongDesc
    val sha: String get() = lunar.daySha
    val xiu: String get() = lunar.xiu
    val pengZuGan: String get() = lunar.pengZuGan
    val pengZuZhi: String get() = lunar.pengZuZhi
    /** 节气 */
    val lunarTextA: String get() = lunar.jieQi.ifEmpty { lunar.prevJieQi.name + "后" }
    /** 值神 */
    val lunarTextB: String get() = lunar.dayTianShen + "(" + lunar.dayTianShenLuck + ")"
    /** 胎神 */
    val lunarTextC: String get() = lunar.dayPositionTai
    /** 纳音 */
    val lunarTextD: String get() = lunar.dayNaYin
    /** 太岁 */
    val lunarTextE: String get() = "太岁" + lunar.dayPositionTaiSuiDesc
    /** 财神/喜神/福神 */
    val lunarTextG: String get() = "财神" + lunar.dayPositionCaiDesc + " 喜神" + lunar.dayPositionXiDesc + " 福神" + lunar.dayPositionFuDesc
    /** 星宿吉凶 */
    val lunarTextH: String get() = lunar.xiuLuck
    /** 阳贵/阴贵 */
    val lunarTextJ: String get() = "阳贵" + lunar.dayPositionYangGuiDesc + " 阴贵" + lunar.dayPositionYinGuiDesc
    /** 建除十二神 */
    val lunarTextK: String get() = lunar.zhiXing

    /**
     * The bare position texts, without the labels that lunarTextG and lunarTextJ add.
     */
    val dayPositionCaiDesc: String get() = lunar.dayPositionCaiDesc
    val dayPositionXiDesc: String get() = lunar.dayPositionXiDesc
    val dayPositionFuDesc: String get() = lunar.dayPositionFuDesc
    val dayPositionYangGuiDesc: String get() = lunar.dayPositionYangGuiDesc
    val dayPositionYinGuiDesc: String get() = lunar.dayPositionYinGuiDesc

    // the same almanac in the full screen's form
    fun lunarMonthText() = month
    fun lunarDayText() = day
    fun ganZhiYear() = year
    fun ganZhiMonth() = monthName
    fun ganZhiDay() = dayName
    fun zodiac() = zodiac
    fun weekDay() = weekName
    fun yiList() = yi
    fun jiList() = ji
    fun solarTerm() = lunarTextA
    /**
     * Main festivals come first, then the other festivals, separated by spaces; the result is
     * empty when the day has none.
     */
    fun lunarFestival(): String = (lunar.festivals + lunar.otherFestivals).joinToString(" ")
    fun fetalGod() = lunarTextC
    fun twelveGod() = lunarTextB
    /**
     * Joins the mansion, zheng and animal texts without separators.
     */
    fun xingXiuName(): String = lunar.xiu + lunar.zheng + lunar.animal
    fun chongText() = chong
    fun shenShaText() = sha
    fun taiSui() = lunarTextE
    fun xiu() = xiu
    fun xiuLuck() = lunarTextH
    fun pengZuGan() = pengZuGan
    fun pengZuZhi() = pengZuZhi
    fun luckyItems() = lucky
    fun fierceItems() = fierce
    fun dateTag() = lunarTextD
    fun dayCount() = lunarTextK

    /** the day [days] later (earlier when negative) */
    fun updatedWith(days: Int) = LunarInfo(lunar.next(days))
    /**
     * updatedWith(-1) gives the previous day; the receiver itself is unchanged.
     */
    fun getDate(days: Int) = updatedWith(days)

    companion object {
        fun fromDate(date: Date) = LunarInfo(date)
    }
}

/** The almanac panel's name for [LunarInfo]. */
typealias LunarDateTime = LunarInfo
