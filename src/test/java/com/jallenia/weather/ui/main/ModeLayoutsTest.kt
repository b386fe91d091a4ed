/*
 * Switches the build channel by reflection before MainActivity is built, to check the layouts that
 * move pages out of the tabs. start() starts server.Main, sets the channel, builds the main
 * screen, and waits for the home city label. Each screen built is kept in screens. After each test
 * they are destroyed in reverse order, the channel is read again by AppInfo.init, and the server
 * is stopped.
 */
package com.jallenia.weather.ui.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.config.AppInfo
import com.jallenia.weather.Screens
import com.jallenia.weather.clearAppInstance
import com.jallenia.weather.ui.earn.activity.AirQulityFragment
import com.jallenia.weather.ui.earn.activity.TaskCenterFragment
import com.jallenia.weather.ui.earn.activity.WeatherLineActivity
import com.jallenia.weather.ui.weather.fragment.HomeContainerFragment
import com.jallenia.weather.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The channel layouts that move a page out of the tabs: the simple mode's 15-day screen and the air mode's air tab. */
@RunWith(RobolectricTestRunner::class)
class ModeLayoutsTest {
    private lateinit var main: MainActivity
    /**
     * Every activity controller built in a test is kept here, so stop() can destroy it.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** The build's channel (setting app_channel) as another build would have it. */
    private fun channel(name: String) = AppInfo::class.java.getDeclaredField("channel").run { isAccessible = true; set(AppInfo, name) }

    /**
     * The channel is set before MainActivity is built, so the screen lays out for that channel.
     */
    private fun start(channel: String) {
        server.Main.start(18080)
        channel(channel)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeContainerFragment>().first()
        // A filled city label shows that the home page has its weather.
        waitFor("home") { home.view?.findViewById<TextView>(R.id.positionText)?.text?.isNotEmpty() == true }
    }

    @After
    fun stop() {
        // closed, so that their pages leave the event bus before the next test's screens post to it
        screens.reversed().forEach { it.pause().stop().destroy() }
        // AppInfo.init is run again with the application after the reflective change, so the next
        // test does not start on this test's channel.
        AppInfo.init(RuntimeEnvironment.getApplication())
        server.Main.stop()
        clearAppInstance()
    }

    @Test
    fun simpleModeTaskOpensTheFifteenDayScreenWhoseWeatherChangeTaskPays() {
        // "002" is the simple-mode channel.
        start("002")
        main.showMineTab()
        val tasks = main.supportFragmentManager.fragments.filterIsInstance<TaskCenterFragment>().first()
        val list = { tasks.view?.findViewById<View>(R.id.day_task_view)?.findViewById<RecyclerView>(R.id.my_recyclerview) }
        // More than two rows are needed for position 2 to exist.
        waitFor("tasks") { (list()?.adapter?.itemCount ?: 0) > 2 }
        // the third daily task, 查看15日天气, goes to the 15-day screen with the city and the task
        Screens.layOut(list()!!, 20000).let { (it as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.tv_task_button).performClick() }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WeatherLineActivity::class.java.name, intent.component!!.className)
        // The intent carries the home city's code, 110000.
        assertEquals(110000, intent.getIntExtra("cityCode", 0))

        val screen = Robolectric.buildActivity(WeatherLineActivity::class.java, intent).setup().also { screens += it }.get()
        waitFor("fifteen days") { screen.findViewById<RecyclerView>(R.id.recent15List)?.adapter?.itemCount ?: 0 > 0 }
        // The task's dialog shows as soon as the 15-day screen opens.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val scroll = screen.findViewById<NestedScrollView>(R.id.scrollView)
        shadowOf(Looper.getMainLooper()).idle()
        // Scrolling to the content's full measured height reaches the bottom, and that is what
        // pays the task.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight)
        waitFor("gold") { Screens.goldDialog() != null }
    }

    @Test
    fun airModeHomeAirBlockOpensTheAirTabForTheHomeCity() {
        // "005" is the air-mode channel.
        start("005")
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeContainerFragment>().first()
        // The first child page with a view is the home city's weather page.
        val page = home.childFragmentManager.fragments.first { it.view != null }
        // A height of 20000 makes the list bind rows far enough down for quality_layout to exist.
        waitFor("weather") { Screens.layOut(page.requireView().findViewById(R.id.recyclerView), 20000).findViewById<View>(R.id.quality_layout) != null }
        page.requireView().findViewById<View>(R.id.quality_layout).performClick()
        // In air mode, index 2 of the pager is the air tab.
        assertEquals(2, main.findViewById<ViewPager2>(R.id.vp_fragments).currentItem)
        val air = main.supportFragmentManager.fragments.filterIsInstance<AirQulityFragment>().first()
        waitFor("air") { air.view?.findViewById<TextView>(R.id.value2_text)?.text?.isNotEmpty() == true }
        // The air tab's title is the home city label followed by "空气质量" (air quality), so it shows
        // the same city.
        assertEquals(home.requireView().findViewById<TextView>(R.id.positionText).text.toString() + "空气质量",
            air.requireView().findViewById<TextView>(R.id.value10_text).text.toString())
    }
}
