/*
 * Runs MainActivity with server.Main started on 18080 before each test and stopped after, with the
 * app instance cleared. One test checks the tab titles, tab switching by click and by EventBus,
 * and the double back press to leave. The other recreates the screen just after the city list
 * comes again, then checks that showCalendarWithTask still shows its notice on the new instance.
 */
package com.jallenia.weather.ui.main

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.data.bean.TaskCenterData
import org.greenrobot.eventbus.EventBus
import org.junit.After
import com.jallenia.weather.clearAppInstance
import com.jallenia.weather.ui.weather.fragment.HomeContainerFragment
import com.jallenia.weather.ui.weather.viewmodel.HomeContainerViewModel
import com.jallenia.weather.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.BackHomeEvent
import unnamed.ResultEvent
import java.time.Duration

/** The main screen: the default channel's four tabs, switching by tab and by event, back twice to leave. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun start() {
        // server.Main is started on 18080 before each test.
        server.Main.start(18080)
    }

    @After
    fun stop() {
        server.Main.stop()
        clearAppInstance()
    }

    @Test
    fun tabsSwitchByClickAndEventAndBackTwiceLeaves() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main looper is run so the tab host is filled before its children are read.
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.findViewById<android.widget.LinearLayout>(R.id.ll_tab_host)
        val titles = (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.tv_des).text.toString() }
        assertEquals(listOf("天气", "15日天气", "黄历", "我的"), titles)
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_fragments)
        // Swiping is turned off, so the page changes only through taps and events.
        assertFalse(pager.isUserInputEnabled)

        tabs.getChildAt(2).performClick()
        assertEquals(2, pager.currentItem)
        assertTrue(tabs.getChildAt(2).findViewById<TextView>(R.id.tv_des).isSelected)
        // A ResultEvent with code 1 moves the pager to index 1, the 15-day tab.
        EventBus.getDefault().post(ResultEvent().apply { code = 1 })
        assertEquals(1, pager.currentItem)
        EventBus.getDefault().post(BackHomeEvent())
        // BackHomeEvent takes effect only once the looper runs, unlike the ResultEvent above.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)

        // The first back press only shows the "press again to exit" toast.
        main.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // The second press, with no time between the two, finishes the screen.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aRecreatedScreenHandsTheTaskToTheCalendarPageItShows() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = screen.get().supportFragmentManager.fragments.filterIsInstance<HomeContainerFragment>().first()
        // listReady is the home view model's flag for a loaded city list.
        val list = ViewModelProvider(home)[HomeContainerViewModel::class.java].listReady
        waitFor("the city list") { list.value == true }
        list.value = true // the list comes again just before the device is turned
        // recreate() returns the new instance, and this test goes on with that one.
        val main = screen.recreate().get()
        // the city label update that the list posted before the turn comes due
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // An empty task is enough to bring up the calendar's notice.
        main.showCalendarWithTask(TaskCenterData.PointDailyTask())
        val notice = ShadowDialog.getLatestDialog()
        assertTrue(notice.isShowing)
        // The notice tells the user to swipe up to view "黄历" (the almanac) to earn gold.
        assertEquals("上滑查看“黄历”\n即可获得金币", notice.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
