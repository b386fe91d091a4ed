package com.jallenia.weather.ui.weatherdetail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.LifeIndexDetailBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * 生活指数详情ViewModel
 */
class LifeDetailViewModel : BaseViewModel<BaseRepository<*>>() {

    val todayWeather = MutableLiveData<LifeIndexDetailBean>()

    /**
     * 获取生活指数详情，lifeIndexType 决定返回哪一项指数
     */
    fun fetchTodayWeather(cityId: String, lon: String, lat: String, lifeIndexType: String) {
        launch({
            val map = HashMap<String, String>()
            map["cityId"] = cityId
            map["lon"] = lon
            map["lat"] = lat
            map["lifeIndexType"] = lifeIndexType
            execute { getApi().getLifeIndexDetail(map) }
        }, { result ->
            if (result is Result.Success) {
                todayWeather.value = result.data
            }
        })
    }
}
