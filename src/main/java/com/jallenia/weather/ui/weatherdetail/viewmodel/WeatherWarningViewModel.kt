/*
 * Requests a weather warning for a city and its coordinates, and publishes only successful results
 * to observers.
 */
package com.jallenia.weather.ui.weatherdetail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.WeatherWarningBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

/**
 * @description 天气预警
 */
class WeatherWarningViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Empty until a request succeeds; after that it holds the latest warning.
     */
    val warning = MutableLiveData<WeatherWarningBean>()

    /**
     * 获取天气预警
     */
    fun getWeatherWarning(cityId: String, lon: String, lat: String) {
        launch({
            val params = HashMap<String, String>().apply {
                put("cityId", cityId)
                put("lon", lon)
                put("lat", lat)
            }
            execute {
                api.getCurrentWeatherWarning(params)
            }
        }, {
            // Non-success results are dropped, so observers keep the previous warning.
            if (it is Result.Success) {
                // postValue allows posting from a background thread.
                warning.postValue(it.data)
            }
        })
    }

}
