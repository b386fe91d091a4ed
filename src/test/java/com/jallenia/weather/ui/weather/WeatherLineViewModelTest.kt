/*
 * Loads the 15-day page's data through WeatherLineViewModel and checks three things: the daily
 * list marks exactly the requested day, the emitted day bean is consistent, and a lunar almanac
 * with a non-empty yi arrives too.
 */
package com.jallenia.weather.ui.weather

import android.app.Application
import com.jallenia.weather.AppSetup
import com.jallenia.weather.next
import com.jallenia.weather.ui.weather.viewmodel.WeatherLineViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The 15-day line page's data: the server's 15-day call, the tapped day selected, its lunar day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherLineViewModelTest {
    @get:Rule
    val setup = AppSetup()

    @Test
    fun fifteenDayPageSelectsTheTappedDay() {
        val vm = WeatherLineViewModel()
        // The last argument, 3, is the index that comes back selected below, in a list of 16 days.
        vm.loadWeather("110100", "116.405285", "39.904989", 3)
        val day = vm.dailyLiveData.next()
        val list = vm.weatherLiveData.value!!.weatherDailyList
        assertEquals(16, list.size)
        assertTrue(list[3].isSelect && list.count { it.isSelect } == 1)
        assertTrue(day.minTemperature <= day.maxTemperature && day.futureWeatherList.size == 8)
        assertTrue(vm.lunarLiveData.value!!.yi.isNotEmpty())
    }
}
