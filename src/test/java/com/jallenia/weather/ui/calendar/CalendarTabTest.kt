/*
 * Exercises the calendar feature under Robolectric: a bare Host activity gets CalendarFragment
 * attached to its content view, and the tests drive it by clicks and direct method calls. Each
 * test then polls with waitFor until the views show the expected text. The almanac, compass and
 * fortune-stick screens are built directly as activities, and their decor views are read. One
 * check reads a fresh CalendarViewModel's monthDays with no view involved. Login info is set
 * before every test, so each one starts as the same logged-in user.
 */
package com.jallenia.weather.ui.calendar

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.LoginInfoBean
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.manager.LoginManager
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.AppSetup
import com.jallenia.weather.Screens
import com.jallenia.weather.Screens.text
import com.jallenia.weather.databinding.ActivityLunarBinding
import com.jallenia.weather.ui.calendar.activity.NewCompassActivity
import com.jallenia.weather.ui.calendar.activity.NewLunarActivity
import com.jallenia.weather.ui.calendar.activity.SmartLotActivity
import com.jallenia.weather.ui.calendar.fragment.CalendarFragment
import com.jallenia.weather.ui.calendar.viewmodel.CalendarViewModel
import com.jallenia.weather.view.MyViewPager2
import com.jallenia.weather.next
import com.jallenia.weather.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.CalendarDao
import unnamed.LunarDateMapper

/** The calendar tab (in a plain host screen), the full almanac, the compass, the fortune sticks and the 黄历 task reward. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarTabTest {
    /**
     * Being a getter, each access calls RuntimeEnvironment again, so it returns the application of
     * the test running now rather than one captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** a screen that only hosts the calendar tab */
    class Host : AdBaseActivity<BaseViewModel<*>, ActivityLunarBinding>() {
        override fun getLayoutId() = R.layout.activity_lunar
        override fun initDataObserver() {}
        override fun initView() {}
    }

    /**
     * The annotation has to target the getter so JUnit finds a public member it can apply around
     * every test.
     */
    @get:Rule
    val setup = AppSetup()

    @Before
    fun setUp() {
        LoginManager.setLoginInfo(LoginInfoBean().apply { token = "tk-calendar" }) // the double asks for a logged-in user
    }

    /**
     * setup() takes Host through create, start and resume first. commitNow then attaches the
     * fragment synchronously, so requireView works at once in the caller; a plain commit would
     * leave the view missing until the looper ran.
     */
    private fun tab(): Pair<Host, CalendarFragment> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = CalendarFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    @Test
    fun calendarTabMonthDaysHolidaysAndAlmanacPanel() {
        val (_, fragment) = tab()
        val root = fragment.requireView()
        val pager = root.findViewById<MyViewPager2>(R.id.view_pager)
        // The pager is ready once its adapter reports three pages; only then is a date pushed into
        // the fragment.
        waitFor("month") { pager.adapter?.count == 3 }
        // opening a given date (as the home page does): the grid's month, its holiday badges and the day text
        fragment.showDate("2025", "10", "01")
        // Moves the main looper's clock two seconds on, so posts that showDate delays have run
        // before the polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // The date label is year.month.day, so showDate("2025", "10", "01") must end as
        // "2025.10.01".
        waitFor("October") { text(root, R.id.calendar_date_text) == "2025.10.01" }
        assertTrue(text(root, R.id.lunar_date_text).isNotEmpty())
        assertTrue(text(root, R.id.yi_text).isNotEmpty())
        // Cells count as drawn once any page's RecyclerView has at least one child laid out.
        waitFor("cells") { (0 until pager.childCount).any { (pager.getChildAt(it) as RecyclerView).childCount > 0 } }
        // the almanac panel is filled for the selected day, and steps a day on
        waitFor("almanac") { text(root, R.id.lunar_month_text).isNotEmpty() }
        // The lunar month is kept so that the step to the next day is proven by a change of text,
        // not by a fixed value.
        val first = text(root, R.id.lunar_month_text)
        root.findViewById<View>(R.id.lunar_next).performClick()
        waitFor("next day") { text(root, R.id.calendar_date_text) == "2025.10.02" && text(root, R.id.lunar_month_text) != first }
        // a month not seen before has its holidays on its first display
        val model = CalendarViewModel()
        model.setCurrentLunarByDay("2025", "10", "01")
        // In the second list of the next monthDays value, the entry with month "10" and day "01"
        // must carry workStatus 1.
        assertEquals(1, model.monthDays.next()[1].first { it.month == "10" && it.day == "01" }.workStatus)
    }

    @Test
    fun dailyTaskRewardAfterTheNoticeAndItsDouble() {
        val (_, fragment) = tab()
        // A type 6 task is handed straight to the fragment. It must open a notice dialog, and
        // closing that dialog is what leads to the gold dialog.
        fragment.onDailyTaskLoaded(TaskCenterData.PointDailyTask().apply { type = 6 })
        val notice = ShadowDialog.getLatestDialog()
        notice.findViewById<View>(R.id.rl_close).performClick()
        waitFor("gold dialog") { Screens.goldDialog() != null }
        val gold = Screens.goldDialog()!!
        assertTrue(gold.findViewById<TextView>(R.id.tv_gold_num).text.isNotEmpty())
        // its double, after the rewarded video
        gold.findViewById<View>(R.id.rl_start_double).performClick()
        // Identity is compared (!==), so the check passes only when a different gold dialog
        // instance replaces the first one.
        waitFor("double") { Screens.goldDialog().let { it != null && it !== gold } }
    }

    @Test
    fun fullAlmanacStepsDaysAndOpensItsEntries() {
        // The id of the first row the DAO returns for 1 March 2024 is what the almanac receives as
        // its "id" extra.
        val id = CalendarDao().queryDateByDay("2024", "03", "01")[0].id
        val lunar = Robolectric.buildActivity(NewLunarActivity::class.java,
            Intent(app, NewLunarActivity::class.java).putExtra("id", id)).setup().get()
        val root = lunar.window.decorView
        waitFor("almanac") { text(root, R.id.tv_date).isNotEmpty() }
        assertEquals("2024年3月1日", text(root, R.id.tv_date))
        // The lunar text for 2024-03-01 is expected to be "正月廿一".
        assertEquals("正月廿一", text(root, R.id.tv_lunar))
        root.findViewById<View>(R.id.iv_next).performClick()
        waitFor("next") { text(root, R.id.tv_date) == "2024年3月2日" }
        root.findViewById<View>(R.id.tv_value_compass).performClick()
        // nextStartedActivity only records the intent, so the compass is built by hand from it on
        // the next lines.
        val compass = shadowOf(lunar).nextStartedActivity
        assertEquals(NewCompassActivity::class.java.name, compass.component!!.className)
        val c = Robolectric.buildActivity(NewCompassActivity::class.java, compass).setup().get()
        waitFor("compass") { text(c.window.decorView, R.id.tv_position).isNotEmpty() }
        assertTrue(text(c.window.decorView, R.id.tv_position).startsWith("财神方位："))
        // If the compass intent had no "id", getIntExtra would give 0. The assertion holds only if
        // both ids map to the same date.
        assertEquals(LunarDateMapper.toDate(id).time, LunarDateMapper.toDate(compass.getIntExtra("id", 0)).time)
    }

    @Test
    fun fortuneSticksDrawExplainAndDrawAgain() {
        val lot = Robolectric.buildActivity(SmartLotActivity::class.java).setup().get()
        val root = lot.window.decorView
        // The draw is finished once the stick text begins with "第".
        waitFor("lot") { text(root, R.id.tv_smart).startsWith("第") }
        lot.findViewById<View>(R.id.iv_smart_sign_off).performClick()
        assertEquals(View.VISIBLE, lot.findViewById<View>(R.id.nv_smart_lot_details).visibility)
        assertTrue(text(root, R.id.tv_ji_xiong).isNotEmpty())
        lot.findViewById<View>(R.id.tv_smart_lot_one_more).performClick()
        // Drawing again hides the details panel that the explain tap made visible.
        assertEquals(View.GONE, lot.findViewById<View>(R.id.nv_smart_lot_details).visibility)
    }
}
