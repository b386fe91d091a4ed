/*
 * Looks up a date by id in TimeAvoidRepository, converts it to lunar data with LunarCalendarHelper
 * and publishes the result through the lunar LiveData.
 */
package com.jallenia.weather.ui.calendar.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.CalendarRepository
import unnamed.LunarCalendarHelper
import unnamed.LunarInfo
import unnamed.TimeAvoidRepository

class CompassViewModel:BaseViewModel<CalendarRepository>() {
    val lunar = MutableLiveData<LunarInfo>()

    fun getLunarById(id:Int){
        viewModelScope.launch {
            val calendar = TimeAvoidRepository.getDateById(id)
            val lunarInfo = LunarCalendarHelper.toLunar(calendar)
            // Setting value directly works here because viewModelScope launches on the main
            // thread.
            lunar.value = lunarInfo
        }
    }
}
