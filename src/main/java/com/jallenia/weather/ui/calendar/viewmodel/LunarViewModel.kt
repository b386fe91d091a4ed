/*
 * Backs a lunar-calendar screen. It turns a date or an integer id into a LunarInfo, publishes it
 * through lunarLiveData, and sends daily-task and double-point claims to the API. The gold data
 * each claim returns is published through receiveGoldLiveData. A successful daily-task claim also
 * posts a refresh event, updates the shared PointInfoHelper totals and raises cached task
 * completion counts. canCompleteDayTask is cleared at the start of each claim and set again only
 * by allowDayTaskCompletion, so callers must re-enable it before the next claim.
 */
package com.jallenia.weather.ui.calendar.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.Date
import unnamed.CalendarRepository
import org.greenrobot.eventbus.EventBus
import unnamed.LunarCalendarHelper
import unnamed.LunarDateMapper
import unnamed.LunarInfo
import unnamed.TaskCenterCache
import unnamed.RefreshDataEvent
import kotlinx.coroutines.launch

class LunarViewModel : BaseViewModel<CalendarRepository>() {

    val lunarLiveData = MutableLiveData<LunarInfo>()
    val receiveGoldLiveData = MutableLiveData<ReceiveGoldData>()

    var taskFromIntent = false
    var selectedDayTask =  TaskCenterData.PointDailyTask()

    // 是否允许完成当天任务
    var canCompleteDayTask = false
        private set

    /**
     * 根据ID查找农历信息
     */
    fun getLunarById(id : Int) {
        viewModelScope.launch {
            // The id is mapped to a Date first, then converted the same way getLunarByDate
            // converts a date.
            val date = LunarDateMapper.toDate(id)
            lunarLiveData.value = LunarCalendarHelper.toLunar(date)
        }
    }

    fun completeDayTask(dayTask: TaskCenterData.PointDailyTask) {
        // 直接锁定操作
        canCompleteDayTask = false
        launch({
            val requestBody = HashMap<String,String>()
            requestBody["dailyType"] = dayTask.type.toString()
            execute {
                getApi().receiveDailyTaskPoint(
                    requestBody
                )
            }
        }, {
            // Non-success results are ignored: no LiveData update, no event and no cache change.
            if(it is Result.Success) {
                //发布更新任务事件
                EventBus.getDefault().post(RefreshDataEvent())
                receiveGoldLiveData.value = it.data
                //刷新未提现余额和积分显示/累计获得
                PointInfoHelper.pointInfo.money = it.data.money
                PointInfoHelper.pointInfo.point = it.data.point
                // todayPoint accumulates, for example 30 plus a receivePoint of 10 gives 40,
                // whereas money and point are replaced by the server's values.
                PointInfoHelper.pointInfo.todayPoint += it.data.receivePoint

                // 刷新完成的任务次数
                val pointDailyTaskList = TaskCenterCache.getTaskCenterData()?.pointDailyTaskList
                pointDailyTaskList?.let {
                    for (i in 0 until pointDailyTaskList.size) {
                        val pointDailyTask = pointDailyTaskList[i]
                        // Each cached task of type 6 gets its completeNumber raised by one.
                        if(pointDailyTask.type == 6){
                            pointDailyTask.completeNumber++
                        }
                    }
                    TaskCenterCache.getTaskCenterData()?.pointDailyTaskList = pointDailyTaskList
                }
            }
        })
    }

    fun allowDayTaskCompletion() {
        canCompleteDayTask = true
    }

    /**
     * 对获取的金币做双倍领取请求
     */
    fun doublePoint(doublePointSecret: String) {
        launch({
            val requestBody = HashMap<String,String>()
            requestBody["doublePointSecret"] = doublePointSecret
            execute {
                getApi().receiveDoublePoint(requestBody)
            }
        }, {
            if(it is Result.Success) {
                receiveGoldLiveData.value = it.data
            }
        })
    }

    // 更新农历数据
    fun updateLunarData(number:Int) {
        // Does nothing until a LunarInfo has been loaded, since the new value is derived from the
        // current one.
        lunarLiveData.value?.let {
            lunarLiveData.value = it.updatedWith(number)
        }
    }
    
    /**
     * 根据日期获取农历信息
     */
    fun getLunarByDate(date: Date) {
        viewModelScope.launch {
            lunarLiveData.value = LunarCalendarHelper.toLunar(date)
        }
    }
    
    /**
     * 获取今天的农历信息
     */
    fun loadToday() {
        // Date() is the current moment, so the result follows the device clock.
        getLunarByDate(Date())
    }
}
