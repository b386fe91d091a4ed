package com.jallenia.weather.ui.weather

import android.app.Application
import com.jallenia.base.util.Utils
import com.jallenia.weather.ui.weather.viewmodel.WeatherLineViewModel
import com.jallenia.weather.next
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The 15-day line page's data: the server's 15-day call, the tapped day selected, its lunar day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherLineViewModelTest {
    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app, MMKVLogLevel.LevelError)
        Utils.init(app)
        server.Main.start(18080)
    }

    @After
    fun tearDown() = server.Main.stop()

    @Test
    fun fifteenDayPageSelectsTheTappedDay() {
        val vm = WeatherLineViewModel()
        vm.loadWeather("110100", "116.405285", "39.904989", 3)
        val day = vm.dailyLiveData.next()
        val list = vm.weatherLiveData.value!!.weatherDailyList
        assertEquals(16, list.size)
        assertTrue(list[3].isSelect && list.count { it.isSelect } == 1)
        assertTrue(day.minTemperature <= day.maxTemperature && day.futureWeatherList.size == 8)
        assertTrue(vm.lunarLiveData.value!!.yi.isNotEmpty())
    }
}
