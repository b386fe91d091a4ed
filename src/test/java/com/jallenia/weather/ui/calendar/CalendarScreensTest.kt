package com.jallenia.weather.ui.calendar

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.frkjwys.fulltimeweather.R
import com.jallenia.weather.AppSetup
import com.jallenia.weather.Screens
import com.jallenia.weather.Screens.text
import com.jallenia.weather.ui.calendar.activity.JiemengActivity
import com.jallenia.weather.ui.calendar.activity.JiemengDetailActivity
import com.jallenia.weather.ui.calendar.activity.JiemengGroupActivity
import com.jallenia.weather.ui.calendar.activity.JiemengSearchActivity
import com.jallenia.weather.ui.calendar.activity.ShouldAvoidDetailsActivity
import com.jallenia.weather.ui.calendar.activity.TabooActivity
import com.jallenia.weather.ui.calendar.activity.TimeAvoidDetailsActivity
import com.jallenia.weather.ui.calendar.activity.TodayInHistoryActivity
import com.jallenia.weather.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The almanac's entries, today in history and the dream dictionary, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarScreensTest {
    /**
     * Read on each use, so it always returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val setup = AppSetup()

    @Test
    fun almanacEntriesTimesCategoriesAndDaySearch() {
        // 12 two-hour periods of a day, 子 first
        val times = Intent(app, TimeAvoidDetailsActivity::class.java).putExtra("isCurr", false).putExtra("ymd", "2024-03-01")
        // The day comes from ymd, with isCurr set to false.
        val list = Robolectric.buildActivity(TimeAvoidDetailsActivity::class.java, times).setup().get().findViewById<RecyclerView>(R.id.recycle_avoid_details)
        // Rows appear only after the fetch answers, so the wait is on childCount.
        waitFor("periods") { list.childCount > 0 }
        assertEquals(12, list.adapter!!.itemCount)
        assertTrue(text(list.getChildAt(0), R.id.tv_time_avoid).endsWith("子时"))
        assertEquals("23:00-00:59", text(list.getChildAt(0), R.id.tv_time))
        // a 宜 category item opens the day search for it
        val taboo = Robolectric.buildActivity(TabooActivity::class.java).setup().get()
        val groups = taboo.findViewById<RecyclerView>(R.id.recycle_second)
        waitFor("categories") { groups.childCount > 0 }
        // Clicks the first category, then the first item in that category's nested list.
        groups.getChildAt(0).findViewById<RecyclerView>(R.id.ry_taboo_child_view).getChildAt(0).performClick()
        // Taking the intent consumes it; the same intent then opens the search.
        val search = shadowOf(taboo).nextStartedActivity
        assertEquals("嫁娶", search.getStringExtra("key"))
        // the search lists the server's days, today to three months on
        val details = Robolectric.buildActivity(ShouldAvoidDetailsActivity::class.java, search).setup().get()
        val days = details.findViewById<RecyclerView>(R.id.recycle_should_avoid_details)
        waitFor("days") { days.adapter!!.itemCount > 0 }
        // The title is 宜 followed by the key.
        assertEquals("宜嫁娶", text(details.window.decorView, R.id.tv_title))
        // tv_num shows the number of days listed.
        assertEquals(days.adapter!!.itemCount.toString(), text(details.window.decorView, R.id.tv_num))
        // Laying the list out 2000 px high binds its first rows, so that row 0 exists.
        val row = Screens.layOut(days, 2000).let { days.getChildAt(0) }
        // The week text is 周 followed by one day character.
        assertTrue(Regex("周[一二三四五六日]").matches(text(row, R.id.tv_week)))
        // The star text has at least one visible character after 星宿：.
        assertTrue(Regex("星宿：\\S").containsMatchIn(text(row, R.id.tv_starts_god)))
    }

    @Test
    fun todayInHistoryStepsDays() {
        // The shown day comes from calendarSelectDate.
        val intent = Intent(app, TodayInHistoryActivity::class.java).putExtra("calendarSelectDate", "2024-03-05")
        val activity = Robolectric.buildActivity(TodayInHistoryActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_history)
        waitFor("events") { list.adapter!!.itemCount > 0 }
        assertEquals("3月5日", text(activity.window.decorView, R.id.tv_current))
        // tv_after moves one day on, so 3月5日 becomes 3月6日.
        activity.findViewById<View>(R.id.tv_after).performClick()
        assertEquals("3月6日", text(activity.window.decorView, R.id.tv_current))
        // With 3月6日 shown, iv_today is expected to be visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_today).visibility)
    }

    @Test
    fun dreamDictionaryGroupsSearchAndDetail() {
        val home = Robolectric.buildActivity(JiemengActivity::class.java).setup().get()
        val rows = home.findViewById<RecyclerView>(R.id.rv_group)
        // The adapter is set once the groups arrive, so the wait is on the adapter.
        waitFor("groups") { rows.adapter != null }
        // 热门解梦, the 12 groups, the all-groups grid
        assertEquals(14, rows.adapter!!.itemCount)
        val group = Robolectric.buildActivity(JiemengGroupActivity::class.java,
            Intent(app, JiemengGroupActivity::class.java).putExtra("groupId", 2).putExtra("groupName", "动物")).setup().get()
        val keywords = group.findViewById<RecyclerView>(R.id.rv_keyword)
        waitFor("keywords") { keywords.childCount > 0 }
        // Reads the keyword of every bound row.
        assertEquals(listOf("狗", "猫", "牛"), (0 until keywords.childCount).map { text(keywords.getChildAt(it), R.id.tv_keyword) })
        val search = Robolectric.buildActivity(JiemengSearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.et_search).setText("狗")
        // The search runs on the tv_search click, after the text is set.
        search.findViewById<View>(R.id.tv_search).performClick()
        val results = search.findViewById<RecyclerView>(R.id.rv_result)
        waitFor("results") { results.childCount > 0 }
        // Clicking a result's keyword starts the detail screen.
        results.getChildAt(0).findViewById<View>(R.id.tv_keyword).performClick()
        val open = shadowOf(search).nextStartedActivity
        val detail = Robolectric.buildActivity(JiemengDetailActivity::class.java, open).setup().get()
        // The reading arrives after the fetch, so the wait is on the content being non-empty.
        waitFor("reading") { text(detail.window.decorView, R.id.tv_content).isNotEmpty() }
        // The detail's title is the keyword that was clicked.
        assertEquals("狗", text(detail.window.decorView, R.id.tv_title))
    }
}
