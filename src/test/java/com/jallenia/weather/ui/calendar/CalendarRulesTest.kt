/*
 * Checks the bundled date table against known days, and checks that ids count days, so a month
 * grid is a run of consecutive ids. Also checks that the yi/ji search returns only days within
 * three months of today.
 */
package com.jallenia.weather.ui.calendar

import android.app.Application
import com.jallenia.weather.AppSetup
import com.jallenia.weather.next
import com.jallenia.weather.ui.calendar.viewmodel.ShouldAvoidViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CalendarDao
import unnamed.LunarDateMapper
import unnamed.TimeAvoidRepository
import java.time.LocalDate

/** The calendar's date table (lunar dates of known days, ids) and the yi/ji day search range. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarRulesTest {

    @get:Rule
    val setup = AppSetup()

    @Test
    fun lunarDatesOfKnownDays() {
        val dao = CalendarDao()
        // 2024-02-10 is the lunar new year of 甲辰 (a Saturday, so a weekend day)
        val newYear = dao.queryDateByDay("2024", "02", "10")[0]
        assertEquals(listOf("正月", "初一", "甲辰", "春节"), listOf(newYear.lunarMonth, newYear.lunarDay, newYear.ganzhi, newYear.festivalLunar))
        assertTrue(TimeAvoidRepository.isWeekend(newYear.week))
        // 2023-03-22 opens the leap second month; 2024-10-01 is 国庆节 on 八月廿九
        assertEquals("闰二月初一", dao.queryDateByDay("2023", "03", "22")[0].let { it.lunarMonth + it.lunarDay })
        assertEquals(listOf("八月", "廿九", "国庆节"), dao.queryDateByDay("2024", "10", "01")[0].let { listOf(it.lunarMonth, it.lunarDay, it.festivalSolar) })
        // a day that does not exist has no row
        assertTrue(dao.queryDateByDay("2023", "02", "29").isEmpty())
    }

    @Test
    fun idsCountDaysAndMapBackToTheirDate() {
        val dao = CalendarDao()
        // Id 1 is 1900-01-01, so an id counts days from that date.
        assertEquals(1, dao.queryDateByDay("1900", "01", "01")[0].id)
        val first = dao.queryDateByDay("2024", "03", "01")[0]
        // a month grid starts on the Sunday before day 1 (2024-03-01 is a Friday: 5 empty cells)
        val offset = TimeAvoidRepository.getWeekOffset(first.week)
        // Thirty-five ids starting at first.id - 5 give five weeks, and the grid's first cell is
        // 2024-02-25.
        val grid = dao.queryDateByIdNextArea(first.id - offset, 35)
        assertEquals(5, offset)
        assertEquals(listOf("2024", "02", "25"), grid[0].let { listOf(it.year, it.month, it.day) })
        // Day 1 comes right after the five offset cells.
        assertEquals(first.id, grid[5].id)
        // Every id in the grid is one more than the id before it.
        assertEquals((0 until 35).map { grid[0].id + it }, grid.map { it.id })
        // id → date agrees with the table (the compass and the almanac get the date of an id this way)
        val date = TimeAvoidRepository.getDateById(first.id)
        assertEquals("2024-03-01", java.text.SimpleDateFormat("yyyy-MM-dd").format(date))
        // The row found from the lunar library's Solar for that date has the same id.
        assertEquals(first.id, LunarDateMapper.row(com.nlf.calendar.Solar.fromDate(date)).id)
    }

    @Test
    fun yiJiSearchCoversTodayToThreeMonths() {
        val vm = ShouldAvoidViewModel()
        // Uses the key 嫁娶, the same key the category screen sends in the screens test.
        vm.setSearch("1", "嫁娶")
        vm.loadYiJiDetail()
        // Waits for the view model to publish its first result.
        val all = vm.yiJiDetail.next()
        val today = LocalDate.now()
        val days = all.listYiJi!!.map { LocalDate.of(it.year.toInt(), it.month.toInt(), it.day.toInt()) }
        // The reported count matches the length of the list.
        assertEquals(all.totalDayNum, days.size)
        // Both ends are inclusive: today and the day three months on may both appear.
        assertTrue(days.isNotEmpty() && days.all { !it.isBefore(today) && !it.isAfter(today.plusMonths(3)) })
    }
}
