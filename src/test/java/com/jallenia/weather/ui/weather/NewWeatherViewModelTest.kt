/*
 * Loads Beijing's weather through NewWeatherViewModel. It then plants cached copies under the area
 * id 110100 with refresh times three and five hours old. The three-hour copy is served as it
 * stands, with no new fetch. The five-hour copy is served first, then replaced by a fresh fetch
 * that also overwrites the stored cache.
 */
package com.jallenia.weather.ui.weather

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import com.jallenia.base.data.bean.HomeWeatherTotalData
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.util.CacheUtil
import com.jallenia.weather.AppSetup
import com.jallenia.weather.next
import com.jallenia.weather.ui.weather.viewmodel.NewWeatherViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A city page's weather against the server stand-in: the 4-hour cache and the 15-day line's bounds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewWeatherViewModelTest {
    private val beijing = MyAddressBean.ItemAddressBean().apply { areaId = 110100; areaName = "北京市" }

    @get:Rule
    val setup = AppSetup()

    @Test
    fun cachedWeatherIsFetchedAgainOnlyAfterFourHours() {
        // With no cache the first load fetches. If the days' highest maximum were 30 and lowest
        // minimum 18, maxTop would be 32 and minTop 16.
        val fresh = NewWeatherViewModel().apply { initData(beijing) }.getWeatherData().next()
        val days = fresh.weatherHomeBean.weatherDailyList
        // the line's bounds lie 2° outside the days' highest maximum and lowest minimum
        assertEquals(days.maxOf { it.maxTemperature } + 2, fresh.weatherHomeBean.maxTop)
        assertEquals(days.minOf { it.minTemperature } - 2, fresh.weatherHomeBean.minTop)
        assertEquals("北京市", fresh.selectPlace!!.areaName)

        // 3 * 3600_000 ms is three hours.
        val threeHoursAgo = System.currentTimeMillis() - 3 * 3600_000L
        // apply changes fresh itself, so every later use of fresh carries this refresh time until
        // the next apply.
        CacheUtil.updateSharedPreferences("110100", Gson().toJson(fresh.apply { refreshTime = threeHoursAgo }))
        val young = NewWeatherViewModel().apply { initData(beijing) }
        young.getWeatherData().next()
        // The sleep and idle leave time for any refresh to land on the main thread. A value still
        // holding threeHoursAgo shows none was made.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(threeHoursAgo, young.getWeatherData().value!!.refreshTime)

        val fiveHoursAgo = System.currentTimeMillis() - 5 * 3600_000L
        CacheUtil.updateSharedPreferences("110100", Gson().toJson(fresh.apply { refreshTime = fiveHoursAgo }))
        val old = NewWeatherViewModel().apply { initData(beijing) }
        val cached = old.getWeatherData().next()
        assertEquals(fiveHoursAgo, cached.refreshTime)
        // The value after the cached one must be newer, so the stale copy was shown first and then
        // fetched again.
        assertTrue(old.getWeatherData().next(cached).refreshTime > fiveHoursAgo)
        val stored = Gson().fromJson(CacheUtil.getSharedPreferences("110100"), HomeWeatherTotalData::class.java)
        // The new fetch also rewrote the cache entry, so its stored refresh time has moved on.
        assertNotEquals(fiveHoursAgo, stored.refreshTime)
    }
}
