/*
 * Starts each weather detail activity through Robolectric with the extras its callers put in the
 * Intent, waits until the fetched data shows, then checks texts, visibility and list sizes. Two
 * tests also call getApi() themselves inside runBlocking: one to find a city id that has a
 * warning, the other to get the home data handed to the air quality screen. The last test listens
 * on EventBus for the ResultEvent posted when a day row is tapped.
 */
package com.jallenia.weather.ui.weatherdetail

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.data.net.getApi
import com.jallenia.weather.AppSetup
import com.jallenia.weather.Screens
import com.jallenia.weather.Screens.text
import com.jallenia.weather.ui.share.ShareActivity
import com.jallenia.weather.ui.weatherdetail.activity.AirQualityActivity
import com.jallenia.weather.ui.weatherdetail.activity.LifeDetailActivity
import com.jallenia.weather.ui.weatherdetail.activity.WeatherDetailActivity
import com.jallenia.weather.ui.weatherdetail.activity.WeatherWarningActivity
import com.jallenia.weather.waitFor
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import unnamed.ResultEvent

/** The weather detail screens on the server stand-in: realtime detail, life index, warnings, air quality. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherDetailScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val setup = AppSetup()

    @Test
    fun realtimeDetailShowsValuesAndRain() {
        // The code extra goes in as an Int here, while the life detail test passes it as a String.
        val intent = Intent(app, WeatherDetailActivity::class.java).putExtra("city", "北京").putExtra("code", 101010100)
            .putExtra("lon", "116.40").putExtra("lat", "39.90")
        val root = Robolectric.buildActivity(WeatherDetailActivity::class.java, intent).setup().get().window.decorView
        waitFor("realtime") { text(root, R.id.tvFeelsLike).startsWith("实时天气·") && text(root, R.id.tvSunset).isNotEmpty() }
        // View ids and their contents do not match by name: tvVisibility holds the city,
        // tvUpdateTime holds a temperature between -40 and 50, and tvSunset holds the rain
        // summary, and the asserts rely on this.
        assertEquals("北京", text(root, R.id.tvVisibility))
        assertTrue(text(root, R.id.tvUpdateTime).toInt() in -40..50)
        assertTrue(text(root, R.id.tvPm25).isNotEmpty())
        // no rain: the forecast row; rain: the chart
        val dry = text(root, R.id.tvSunset) == "未来两小时不会下雨"
        assertEquals(dry, root.findViewById<View>(R.id.rlForecast).visibility == View.VISIBLE)
        assertEquals(!dry, root.findViewById<View>(R.id.llDaily).visibility == View.VISIBLE)
        // Whichever case held, clicking the forecast row must leave llDaily visible.
        root.findViewById<View>(R.id.rlForecast).performClick()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.llDaily).visibility)
    }

    @Test
    fun lifeDetailShowsTheChosenIndex() {
        val intent = Intent(app, LifeDetailActivity::class.java).putExtra("areaName", "北京").putExtra("code", "101010100")
            .putExtra("lon", "116.40").putExtra("lat", "39.90").putExtra("lifeIndexType", "umbrella").putExtra("tem", "20°")
        val root = Robolectric.buildActivity(LifeDetailActivity::class.java, intent).setup().get().window.decorView
        waitFor("life index") { text(root, R.id.toolbarTitleText).isNotEmpty() }
        // The title joins the city, 今天 and the name of the umbrella index, and the grid below
        // holds 4 entries in 2 columns.
        assertEquals("北京今天带伞指数", text(root, R.id.toolbarTitleText))
        assertEquals("带伞指数", text(root, R.id.titleText))
        assertTrue(text(root, R.id.desText).contains("带伞"))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.yesterdayWeatherLayout).visibility)
        val grid = root.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(4, grid.adapter!!.itemCount)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun warningsListAndShare() {
        // a place with a warning today (the stand-in issues one on stormy, windy, hazy or hot days)
        val code = (1..300).first {
            runBlocking { getApi().getCurrentWeatherWarning(mapOf("cityId" to "$it", "lon" to "116.40", "lat" to "39.90")) }.data.list.isNotEmpty()
        }
        val intent = Intent(app, WeatherWarningActivity::class.java).putExtra("code", code).putExtra("lon", "116.40").putExtra("lat", "39.90")
        val activity = Robolectric.buildActivity(WeatherWarningActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycleWarn)
        waitFor("warnings") { list.adapter!!.itemCount > 0 }
        // getChildAt(0) needs a laid-out row, which is why layOut runs first, with a height of
        // 1920.
        Screens.layOut(list, 1920)
        val title = text(list.getChildAt(0), R.id.tv_title)
        // The title must be one warning type, then one of four colour levels, then 预警; it is
        // passed as the assert message so that a failure prints it.
        assertTrue(title, Regex("(台风|暴雨|暴雪|寒潮|大风|沙尘暴|高温|干旱|雷电|冰雹|霜冻|大雾|霾|道路结冰)(蓝色|黄色|橙色|红色)预警").matches(title))
        assertTrue(text(list.getChildAt(0), R.id.tv_desc).contains(title))
        activity.findViewById<View>(R.id.ivShare).performClick()
        // Robolectric records a started Intent instead of launching it, so nextStartedActivity
        // shows that the share icon opens ShareActivity.
        assertEquals(ShareActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun airQualityShowsTodayAndReturnsFromTheChart() {
        // The home data is fetched directly and passed as the weatherHomeBean extra, so the day
        // list's size can be compared with its weatherDailyList below.
        val home = runBlocking { getApi().getHomeWeatherInfo(mapOf("cityId" to "101010100", "lon" to "116.40", "lat" to "39.90")) }.data!!
        val intent = Intent(app, AirQualityActivity::class.java).putExtra("city", "北京").putExtra("code", 101010100)
            .putExtra("lon", "116.40").putExtra("lat", "39.90").putExtra("weatherHomeBean", home)
        val activity = Robolectric.buildActivity(AirQualityActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        assertEquals("北京空气质量", text(root, R.id.tvTitle))
        val hours = root.findViewById<RecyclerView>(R.id.rvHourAirQuality)
        waitFor("air quality") { text(root, R.id.tvAqi).isNotEmpty() && hours.adapter!!.itemCount > 0 }
        assertTrue(text(root, R.id.tvAqiLevel) in listOf("优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"))
        assertEquals(24, hours.adapter!!.itemCount)
        val days = root.findViewById<RecyclerView>(R.id.rvRecentWeather)
        assertEquals(home.weatherDailyList.size, days.adapter!!.itemCount)

        val events = mutableListOf<ResultEvent>()
        val subscriber = object {
            @Subscribe
            fun on(event: ResultEvent) { events += event }
        }
        EventBus.getDefault().register(subscriber)
        // Idling runs the pending main-looper work, so the day rows exist before getChildAt(0) is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        days.getChildAt(0).performClick()
        // @Subscribe defaults to ThreadMode.POSTING, so the event arrives during performClick, and
        // unregistering straight away keeps the subscriber from outliving the test.
        EventBus.getDefault().unregister(subscriber)
        assertTrue(activity.isFinishing)
        // Tapping a day must close the screen and post exactly one ResultEvent with code 1; single
        // fails on zero events or on several.
        assertEquals(1, events.single().code)
    }
}
