/*
 * Drives MainActivity's weather home while server.Main runs on port 18080. start opens the
 * activity, finds the HomeContainerFragment, and waits until the first page shows a temperature.
 * stop closes the activity, stops the server and clears the app after each test, so every test
 * must call start first. pages reads the pager adapter's fragments, pageView lays out a page's
 * whole list so that far rows have views, and opened pops the next activity MainActivity started.
 * The tests cover page taps and tab switches, the spoken forecast, reloading the city list, the
 * location failure path, and the life-index task reward.
 */
package com.jallenia.weather.ui.weather

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.SoundPool
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.util.CacheUtil
import com.jallenia.weather.Screens
import com.jallenia.weather.clearAppInstance
import com.jallenia.weather.ui.calendar.activity.NewLunarActivity
import com.jallenia.weather.ui.city.activity.EditCityActivity
import com.jallenia.weather.ui.main.MainActivity
import com.jallenia.weather.ui.share.ShareActivity
import com.jallenia.weather.ui.tool.activity.NewFeedBackActivity
import com.jallenia.weather.ui.weather.adapter.HomeFragmentPageAdapter
import com.jallenia.weather.ui.weather.fragment.HomeContainerFragment
import com.jallenia.weather.ui.weather.fragment.NewWeatherFragment
import com.jallenia.weather.ui.weather.viewmodel.HomeContainerViewModel
import com.jallenia.weather.ui.weather.viewmodel.NewWeatherViewModel
import com.jallenia.weather.ui.weatherdetail.activity.AirQualityActivity
import com.jallenia.weather.ui.weatherdetail.activity.LifeDetailActivity
import com.jallenia.weather.ui.weatherdetail.activity.WeatherDetailActivity
import com.jallenia.weather.ui.weatherdetail.activity.WeatherWarningActivity
import com.jallenia.weather.waitFor
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** The weather home in the main screen, on the server and location stand-ins. */
@RunWith(RobolectricTestRunner::class)
class HomeWeatherTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * lateinit and set only by start. stop reads it, so a test that never calls start fails in
     * teardown.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()
    /**
     * The first HomeContainerFragment among the activity's fragments, set by start.
     */
    private lateinit var home: HomeContainerFragment

    private fun start() {
        server.Main.start(18080)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeContainerFragment>().first()
        // pageView returns null while the page or its list is absent, so the wait keeps polling
        // rather than failing until the temperature has text.
        waitFor("weather") { pageView<TextView>(R.id.tv_temperature)?.text?.isNotEmpty() == true }
    }

    @After
    fun stop() {
        // closed, so that its pages leave the event bus before the next test's screens post to it
        controller.pause().stop().destroy()
        server.Main.stop()
        clearAppInstance()
    }

    /**
     * The adapter's fragment list holds one page per city, so its size is the page count.
     */
    private fun pages() = (home.requireView().findViewById<ViewPager2>(R.id.homeViewPager).adapter as HomeFragmentPageAdapter).getFragments()

    /** A view of the first page's list, with all its rows laid out. */
    private fun <T : View> pageView(id: Int, page: NewWeatherFragment? = pages().firstOrNull() as NewWeatherFragment?): T? {
        // The default page is the first pager fragment. A null page, or a page without a view,
        // yields null.
        val list = page?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return null
        return Screens.layOut(list, 20000).findViewById(id)
    }

    /**
     * Each call consumes one started intent and gives its class name, or null when nothing was
     * started. Every tap is therefore checked by its own call.
     */
    private fun opened() = shadowOf(main).nextStartedActivity?.component?.className

    private fun text(id: Int) = home.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun pagerLabelAndTheTapsOfAPageOpenTheirScreens() {
        start()
        // A fresh start has one city, so there is one page and pointLayout holds one child.
        assertEquals(1, pages().size)
        assertEquals("北京市", text(R.id.positionText))
        assertEquals(1, home.requireView().findViewById<android.view.ViewGroup>(R.id.pointLayout).childCount)
        home.requireView().findViewById<View>(R.id.locationLayout).performClick()
        assertEquals(EditCityActivity::class.java.name, opened())

        pageView<View>(R.id.tv_temperature)!!.performClick()
        assertEquals(WeatherDetailActivity::class.java.name, opened())
        pageView<View>(R.id.tv_notice)!!.performClick()
        assertEquals(WeatherWarningActivity::class.java.name, opened())
        pageView<View>(R.id.iv_feedback)!!.performClick()
        assertEquals(NewFeedBackActivity::class.java.name, opened())
        // vp_fragments is the main screen's tab pager. The line tap must select index 1 and the
        // life-calendar tap index 2.
        val tabs = main.findViewById<ViewPager2>(R.id.vp_fragments)
        pageView<View>(R.id.ll_to_line)!!.performClick()
        assertEquals(1, tabs.currentItem)
        // showHome returns to the home tab before the next page tap.
        main.showHome()
        pageView<View>(R.id.ll_life_calendar)!!.performClick()
        assertEquals(2, tabs.currentItem)
        main.showHome()
        pageView<View>(R.id.quality_layout)!!.performClick()
        // The air-quality screen is built from the very intent the tap started, so that intent's
        // extras give it the title and data checked below.
        val air = Robolectric.buildActivity(AirQualityActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("北京市空气质量", air.findViewById<TextView>(com.jallenia.base.R.id.tvTitle).text)
        waitFor("air values") { air.findViewById<TextView>(R.id.tvAqi).text.isNotEmpty() }
        assertTrue(air.findViewById<RecyclerView>(R.id.rvRecentWeather).adapter!!.itemCount > 0) // the page's 15 days
        pageView<View>(R.id.ll_life_lunar)!!.performClick()
        val almanac = Robolectric.buildActivity(NewLunarActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The date line is compared in year-month-day form without zero padding, so day 5 of month
        // 3 reads 3月5日.
        fun shows(day: LocalDate) = almanac.findViewById<TextView>(R.id.tv_date).text == "${day.year}年${day.monthValue}月${day.dayOfMonth}日"
        waitFor("today's almanac") { shows(LocalDate.now()) }
        almanac.findViewById<View>(R.id.iv_next).performClick()
        // iv_next must move the almanac one day forward, checked against tomorrow from
        // LocalDate.now.
        waitFor("the next day") { shows(LocalDate.now().plusDays(1)) }
        val grid = pageView<RecyclerView>(R.id.recycle_life)!!
        // The grid is laid out again on each poll, because it has children only after its items
        // arrive and a layout pass runs.
        waitFor("life grid") { Screens.layOut(grid, 2000); grid.childCount > 0 }
        grid.getChildAt(0).performClick()
        assertEquals(LifeDetailActivity::class.java.name, opened())

        // share: the home is captured and the share screen opens
        home.requireView().findViewById<View>(R.id.shareIcon).performClick()
        // Runs 300 ms of delayed main-thread work from the tap before opened is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(ShareActivity::class.java.name, opened())
    }

    @Test
    fun voiceForecastPlaysTheSpokenMp3AndASecondTapStops() {
        start()
        val page = pages()[0] as NewWeatherFragment
        // The forecast clip is expected under the app's external Download files directory, and the
        // test watches this file fill.
        val mp3 = File("${app.getExternalFilesDir("/Download/")?.path}/audio/weatherforecast.mp3")
        // ShadowMediaPlayer can only prepare a source it has media info for. Here that is a 3000
        // ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        // loadingState serves as the playing flag. It must be true after the listen intent and
        // false after the second tap.
        val playing = ViewModelProvider(page)[NewWeatherViewModel::class.java].loadingState
        val players = mutableListOf<ShadowMediaPlayer>()
        // Records every MediaPlayer created from here on, so their final states can be checked at
        // the end.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        // 听天气 in the notification: its intent reaches this running screen (single task)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(main.componentName, 0).launchMode)
        // newIntent delivers the intent to the running activity through onNewIntent, which matches
        // the single-task launch mode checked above.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("listen_weather", true))
        assertEquals(true, playing.value)
        // Waits until the downloaded mp3 has bytes.
        waitFor("mp3") { mp3.length() > 0 }
        // soundPool is a non-public field of the page, and reflection reads the very pool the page
        // plays through.
        val pool = NewWeatherFragment::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(page) as SoundPool
        // A shadowed SoundPool reports a load only when told to. Once both the music resource and
        // the clip are marked loaded, both must have been played.
        shadowOf(pool).notifyResourceLoaded(R.raw.weatherbeijingmusic, true)
        shadowOf(pool).notifyPathLoaded(mp3.path, true)
        assertTrue(shadowOf(pool).wasPathPlayed(mp3.path))
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.weatherbeijingmusic))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A tap on rl_rain_notice while playing is the second tap, and it must stop playback.
        pageView<View>(R.id.rl_rain_notice)!!.performClick()
        assertEquals(false, playing.value)
        // the player that read the clip's length is let go
        assertTrue(players.isNotEmpty() && players.all { it.state == ShadowMediaPlayer.State.END })
    }

    @Test
    fun reloadingTheCityListKeepsOnePagePerCity() {
        start()
        val model = ViewModelProvider(home)[HomeContainerViewModel::class.java]
        val cities = model.addressItems.map { it.areaId }
        model.loadCurrentLocation()
        waitFor("list") { model.listReady.value == true }
        assertEquals(cities, model.addressItems.map { it.areaId })
        assertEquals(cities.size, pages().size)
    }

    @Test
    fun automaticLocationFailsWithItsDialogThenTheStatusTapLocatesTheFirstPage() {
        // The agreement flag and both location permissions are set before start, so the home goes
        // on to request a location.
        CacheUtil.updateSharedPreferencesBoolean("has_show_agreement", true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The test relies on an empty location_longitude property giving no location fix. It is
        // cleared in finally, so later code never sees it.
        System.setProperty("location_longitude", "")
        try {
            start()
            // 2 s after the home opens, the locator is asked; with no fix the location dialog shows
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            waitFor("failure dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ivPermissionLocation) != null }
        } finally {
            System.clearProperty("location_longitude")
        }
        // The property is cleared by now, so the tap on the status text is expected to locate.
        home.requireView().findViewById<View>(R.id.tvLocationStatus).performClick()
        // the location city takes the first page in place of the default one
        waitFor("location city") { text(R.id.positionText) == "东城区" }
        // Still one page, because the location city replaced the default city rather than being
        // added.
        assertEquals(1, pages().size)
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.ivPosition).visibility)
    }

    @Test
    fun lifeIndexTaskGuidesPaysOnScrollAndDoubles() {
        start()
        // The task first shows a guide dialog, which must be showing before the scroll.
        main.showHomeWithTask(TaskCenterData.PointDailyTask().apply { type = 5 })
        val guide = ShadowDialog.getLatestDialog()
        assertTrue(guide.isShowing)
        val list = (pages()[0] as NewWeatherFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list is laid out first, so smoothScrollToPosition has a measured list to scroll
        // through.
        Screens.layOut(list, 1920)
        list.smoothScrollToPosition(6)
        // Three seconds of clock let the smooth scroll finish and the reward follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor("gold") { Screens.goldDialog() != null }
        val gold = Screens.goldDialog()!!
        assertTrue(gold.findViewById<TextView>(R.id.tv_gold_num).text.isNotEmpty())
        gold.findViewById<View>(R.id.rl_start_double).performClick()
        // The double tap must swap dialogs. A new gold dialog, a different object from the first,
        // appears while the first one closes.
        waitFor("double") { Screens.goldDialog().let { it != null && it !== gold } }
        assertFalse(gold.isShowing)
    }
}
