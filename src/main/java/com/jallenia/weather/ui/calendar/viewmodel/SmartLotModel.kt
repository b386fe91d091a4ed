/*
 * Loads almanac-date and sign records from the repository inside viewModelScope and publishes them
 * through LiveData. A load that returns an empty list leaves the previous value in place, so
 * observers are not notified.
 */
package com.jallenia.weather.ui.calendar.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.model.LunarDate
import com.jallenia.base.data.model.Sign
import kotlinx.coroutines.launch
import unnamed.CalendarRepository

class SmartLotModel : BaseViewModel<CalendarRepository>() {

    /**
     * 黄历日期
     */
    val lunarDate = MutableLiveData<LunarDate>()

    private val lunarDateAlt = MutableLiveData<LunarDate>()

    /**
     * 签文详情（可能会有多个）
     */
    val signs = MutableLiveData<List<Sign>>()

    /**
     * 加载黄历日期
     */
    fun loadLunarDate(year: String, month: String, day: String) {
        viewModelScope.launch {
            val list = mRepository.queryDateByDay(year, month, day)
            // When several rows match the day, only the first is published.
            if (list.size > 0) lunarDate.value = list[0]
        }
    }

    /**
     * 加载签文详情
     */
    fun loadSigns(id: Int) {
        viewModelScope.launch {
            val list = mRepository.querySignById(id)
            // The whole list is published, since one id can match several signs.
            if (list.size > 0) signs.value = list
        }
    }

}
