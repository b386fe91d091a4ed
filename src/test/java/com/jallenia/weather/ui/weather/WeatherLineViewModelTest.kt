package com.jallenia.weather.ui.weather

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.jallenia.base.util.Utils
import com.jallenia.weather.ui.weather.viewmodel.WeatherLineViewModel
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
import org.robolectric.Shadows.shadowOf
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

    /** Runs the main looper until [done] holds (the view models fetch on IO threads). */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun <T> LiveData<T>.next(after: T? = null): T {
        idleUntil { value != null && value !== after }
        return value!!
    }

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
