package com.jallenia.weather.ui.weather.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.FortyDayTrendBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.data.bean.WeatherDailyBeanV2
import com.jallenia.base.data.model.LunarDate
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.nlf.calendar.Solar
import org.greenrobot.eventbus.EventBus
import unnamed.LunarDateMapper
import unnamed.RefreshDataEvent
import java.util.Date

/**
 * 15日天气页：一个城市昨天到未来14天的逐日天气（服务端15日接口），选中的那天（position，1 = 今天）
 * 的详情与农历宜忌，以及“天气变化”每日任务的状态。
 */
class WeatherLineViewModel : BaseViewModel<Any>() {

    val weatherLiveData = MutableLiveData<WeatherDailyBeanV2>()
    val dailyLiveData = MutableLiveData<WeatherDailyBeanV2.ItemWeatherDailyBeanV2>()
    val trendLiveData = MutableLiveData<FortyDayTrendBean>()
    val lunarLiveData = MutableLiveData<LunarDate>()

    private var taskPending = false
    private var pointTask: TaskCenterData.PointDailyTask? = null

    fun loadWeather(cityCode: String, lon: String, lat: String, position: Int) {
        launch({
            val map = hashMapOf("cityId" to cityCode, "lon" to lon, "lat" to lat)
            execute { getApi().getFifteenDayWeather(map) }
        }, { result ->
            if (result is Result.Success && position in result.data.weatherDailyList.indices) {
                // The strip's adapter holds the list of the current value, so it is refilled in place.
                val bean = weatherLiveData.value ?: WeatherDailyBeanV2()
                bean.weatherDailyList.clear()
                bean.weatherDailyList.addAll(result.data.weatherDailyList)
                bean.weatherDailyList.forEachIndexed { index, day -> day.isSelect = index == position }
                weatherLiveData.value = bean
                dailyLiveData.value = bean.weatherDailyList[position]
                lunarLiveData.value = LunarDateMapper.row(Solar.fromDate(Date()).next(position - 1))
            }
        })
    }

    fun setHasTask(hasTask: Boolean) {
        taskPending = hasTask
    }

    fun hasPendingTask(): Boolean = taskPending

    fun setTaskPending(pending: Boolean) {
        taskPending = pending
    }

    fun setPointTask(task: TaskCenterData.PointDailyTask) {
        pointTask = task
    }

    /** 完成“天气变化”任务：领取任务金币（只领一次） */
    fun completeDayTask(onSuccess: (ReceiveGoldData) -> Unit) {
        val task = pointTask ?: return
        taskPending = false
        launch({
            execute { getApi().receiveDailyTaskPoint(hashMapOf("dailyType" to task.type.toString())) }
        }, { result ->
            if (result is Result.Success) {
                PointInfoHelper.pointInfo.apply {
                    money = result.data.money
                    point = result.data.point
                    todayPoint += result.data.receivePoint
                }
                EventBus.getDefault().post(RefreshDataEvent())
                onSuccess(result.data)
            }
        })
    }

    fun doublePoint(doublePointSecret: String, onSuccess: (ReceiveGoldData) -> Unit) {
        launch({
            execute { getApi().receiveDoublePoint(hashMapOf("doublePointSecret" to doublePointSecret)) }
        }, { result ->
            if (result is Result.Success) onSuccess(result.data)
        })
    }
}
