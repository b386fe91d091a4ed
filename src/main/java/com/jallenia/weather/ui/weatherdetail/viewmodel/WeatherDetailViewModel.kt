/*
 * Loads two weather datasets for one location: the current-day detail and minute-by-minute rain.
 * Each method puts cityId, lon and lat into a map, runs the request through launch and execute,
 * and passes the Result to a callback. Only a successful result is written to its LiveData. The
 * two requests are independent and may be called in any order.
 */
package com.jallenia.weather.ui.weatherdetail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.MinuteRainBean
import com.jallenia.base.data.bean.WeatherCurrentDetailBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * 当天天气详情ViewModel
 */
class WeatherDetailViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Holds the last successful detail result and stays empty until the first success.
     */
    val todayWeather = MutableLiveData<WeatherCurrentDetailBean>()
    val minuteRain = MutableLiveData<MinuteRainBean>()

    /**
     * 获取当天天气详情
     */
    fun getTodayWeather(cityId: String, lon: String, lat: String) {
        launch({
            val map = HashMap<String, String>()
            map["cityId"] = cityId
            map["lon"] = lon
            map["lat"] = lat
            execute { getApi().getCurrentWeatherDetail(map) }
        }, { result ->
            if (result is Result.Success) {
                // Any non-Success result is ignored, so the previous value is kept and observers
                // are not notified.
                todayWeather.value = result.data
            }
        })
    }

    /**
     * 获取分钟降水信息
     */
    fun minuteRain(cityId: String, lon: String, lat: String) {
        launch({
            val map = HashMap<String, String>()
            map["cityId"] = cityId
            map["lon"] = lon
            map["lat"] = lat
            execute { getApi().minuteRain(map) }
        }, { result ->
            if (result is Result.Success) {
                // As with todayWeather, a failure leaves the last rain data in place.
                minuteRain.value = result.data
            }
        })
    }

}
