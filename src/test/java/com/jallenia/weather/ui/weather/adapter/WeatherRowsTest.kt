/*
 * Builds RecentWeatherLineAdapterV2 on three days with fixed codes, shows it in a horizontal
 * RecyclerView and reads the texts of the second row, which the adapter labels as today.
 */
package com.jallenia.weather.ui.weather.adapter

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.data.bean.WeatherHomeBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home page's 15-day rows, fed the server's codes (sky index, AQI level 1-6, wind 0-7). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherRowsTest {

    @Test
    fun lineRowsShowTheDaysInTheServersCodes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val days = MutableList(3) { i ->
            WeatherHomeBean.ItemDailyBean().apply {
                // Day i gets a minimum of 10 + i and a maximum of 20 + i, so the row at index 1
                // shows a maximum of 21°.
                minTemperature = 10 + i; maxTemperature = 20 + i
                // Every day carries the same codes, so the asserts expect morning 3 to read 小雨,
                // afternoon 0 to read 晴, air quality 2 to read 良, wind 2 to read 东风, and the wind
                // range 2 to 4 to read 2~4级.
                morningSkyconNum = 3; afternoonSkyconNum = 0; airQuality = 2; windDescNum = 2; minWind = 2; maxWind = 4
            }
        }
        val adapter = RecentWeatherLineAdapterV2(days).apply { setTopMaxValue(25); setTopMinValue(15); setBottomMaxValue(15); setBottomMinValue(5) }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false); this.adapter = adapter }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()

        // getChildAt(1) is the second laid-out row, and the tv_date assert expects it to be
        // labelled 今天.
        val today = list.getChildAt(1)
        fun text(id: Int) = today.findViewById<TextView>(id).text.toString()
        assertEquals("今天", text(R.id.tv_date))
        assertEquals("21°", text(R.id.tv_temperature_max))
        assertEquals("小雨", text(R.id.tv_desc))
        assertEquals("晴", text(R.id.tv_desc_night))
        assertEquals("东风", text(R.id.tv_wind))
        assertEquals("2~4级", text(R.id.tv_wind_level))
        assertEquals("良", text(R.id.tv_quality))
    }
}
