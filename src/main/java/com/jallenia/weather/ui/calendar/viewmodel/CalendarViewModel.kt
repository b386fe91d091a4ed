/*
 * Drives a calendar screen: it loads lunar dates from the repository and publishes three month
 * grids (previous, current, next) through `monthDays`, with holiday work status added to the
 * current grid. `getCurrentLunar` and `setCurrentLunarByDay` set the selected date and then call
 * `getDateListByMonth`. That method builds the grids through `getDateListByM`, which caches per
 * month, then `getHolidayByYearMonth` and `applyHolidayStatus`, and ends in `publishMonthDays`,
 * which sets the per-day flags. Holidays are kept in `holidayMap` and `holidayQueried` for the
 * life of the ViewModel. Other methods load the almanac date and today-in-history data, and claim
 * daily-task and doubled points from the API.
 */
package com.jallenia.weather.ui.calendar.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.HolidayData
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.data.bean.TodayInHistoryBean
import com.jallenia.base.data.model.LunarDate
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import unnamed.CalendarRepository
import org.greenrobot.eventbus.EventBus
import unnamed.LunarCalendarHelper
import unnamed.LunarDateTime
import unnamed.LunarTextUtil
import unnamed.RefreshDataEvent
import unnamed.TaskCenterCache
import unnamed.TimeAvoidRepository

class CalendarViewModel : BaseViewModel<CalendarRepository>() {
    val almanacShown = MutableLiveData<Boolean>()
    val currentLunarDate = MutableLiveData<LunarDate>()
    val selectedLunar = MutableLiveData<LunarDate>()
    private val dateList = MutableLiveData<List<LunarDate>>()
    var lunarSelected = false
    val monthDays = MutableLiveData<ArrayList<List<LunarDate>>>()
    val monthLoading = MutableLiveData<Boolean>()
    /**
     * Keys are "year-M-d" with month and day passed through `toInt()`, so a month of "05" becomes
     * "5". They must match the `date` strings of holiday entries exactly.
     */
    private val holidayMap = HashMap<String, HolidayData>()
    /**
     * Keyed by year and month joined with no separator. The flag is set before the request runs,
     * so each month is requested at most once per ViewModel, even when the request fails.
     */
    private val holidayQueried = HashMap<String, Boolean>()
    val todayInHistory = MutableLiveData<List<TodayInHistoryBean>>()
    val almanacDate = MutableLiveData<LunarDateTime>()
    var dailyTask: TaskCenterData.PointDailyTask = TaskCenterData.PointDailyTask()
    /**
     * Set by `markTaskPending`. `completeDayTask` clears it before its request starts.
     */
    var taskPending = false
        private set

    /**
     * Returns the distinct holiday entries that touch any date in the grid. It looks in
     * `holidayMap` first and queries the API only when nothing is found and the month was never
     * queried. `dates` must hold at least 16 entries, because index 15 (the third grid week) is
     * taken as the month being shown.
     */
    private suspend fun getHolidayByYearMonth(dates: List<LunarDate>): ArrayList<HolidayData?> {
        val resultHoliday = arrayListOf<HolidayData?>()
        if (holidayMap.size > 0) {
            for (lunar in dates) {
                val key = "${lunar.year}-${lunar.month?.toInt()}-${lunar.day?.toInt()}"
                // One holiday entry usually spans several dates, so it is added only once.
                if (holidayMap.contains(key) && !resultHoliday.contains(holidayMap[key])) {
                    resultHoliday.add(holidayMap[key])
                }
            }
        }
        val year = dates[15].year
        val month = dates[15].month
        // Returns from memory on any hit, so a month whose holidays are partly cached is never
        // fetched again.
        if (!holidayQueried.contains("${year?.toInt()}${month?.toInt()}") && resultHoliday.size == 0) {
            holidayQueried["${year?.toInt()}${month?.toInt()}"] = true
            // The request is awaited here, so the holidays reach the grid of this load.
            val result = withContext(Dispatchers.IO) {
                val params = HashMap<String, String>()
                params["year"] = "${dates[15].year?.toInt()}"
                params["month"] = "${dates[15].month?.toInt()}"
                execute {
                    getApi().getHoliday(params)
                }
            }
            run {
                if (result is Result.Success) {
                    val holidayList =
                        result.data
                    if (holidayList.size > 0) {
                        for (data in holidayList) {
                            // Each entry is keyed by every date it lists ("y-M-d"), the keys the
                            // grid looks up.
                            for (item in data.list ?: emptyList()) {
                                holidayMap[item.date] = data
                            }
                        }
                        // Repeats the lookup now that the map also holds the new month's entries.
                        for (lunar in dates) {
                            val key = "${lunar.year}-${lunar.month?.toInt()}-${lunar.day?.toInt()}"
                            if (holidayMap.contains(key) && !resultHoliday.contains(holidayMap[key])) {
                                resultHoliday.add(holidayMap[key])
                            }
                        }
                    }
                }
            }
        }
        return resultHoliday
    }

    /**
     * Sets `workStatus` in place on each date whose "y-M-d" key equals an entry's date, then
     * returns the same list. The cost grows with the number of dates times the number of entries.
     */
    private suspend fun applyHolidayStatus(
        holidays: ArrayList<HolidayData?>,
        dates: List<LunarDate>
    ): List<LunarDate> {
        if (holidays.size != 0) {
            for (holiday in holidays) {
                val list = holiday?.list
                if (list != null && list.size != 0) {
                    for (lunar in dates) {
                        for (holidayJson in list) {
                            val key =
                                "${lunar.year}-${lunar.month?.toInt()}-${lunar.day?.toInt()}"
                            if (key == holidayJson.date) {
                                lunar.workStatus = holidayJson.status
                            }
                        }
                    }
                }
            }
        }
        return dates
    }

    /**
     * Recomputes the flags in place on every date of all three grids. `isSelect` follows
     * `currentLunarDate`, `isCurrentDay` follows `selectedLunar`, and `isCurrentMonth` compares
     * only the month string. Assigning `.value` requires the main thread, and this also ends the
     * loading state.
     */
    private fun publishMonthDays(list: ArrayList<List<LunarDate>>) {
        val result = ArrayList<List<LunarDate>>()
        for (item in list) {
            val currentMonthDate = currentLunarDate.value
            val currentActualDate = selectedLunar.value
            val processed = ArrayList<LunarDate>()
            for (date in item) {
                date.isWeekend = TimeAvoidRepository.isWeekend(date.week)
                date.isSelect = currentMonthDate != null && currentMonthDate.id == date.id
                date.isCurrentDay = currentActualDate != null && currentActualDate.id == date.id
                date.isCurrentMonth = currentMonthDate?.month == date.month
                processed.add(date)
            }
            result.add(processed)
        }
        monthDays.value = result
        monthLoading.value = false
    }

    // Grid of 35 or 42 days starting at the week of the month's first day, cached per "year-month".
    private suspend fun getDateListByM(year: String, month: String): List<LunarDate> =
        viewModelScope.async {
            val key = "$year-$month"
            // The cached list holds the same `LunarDate` objects that later steps mutate.
            val cached = mRepository.getCachedDateListByM(key)
            if (cached != null) {
                cached
            } else {
                var resultDate: List<LunarDate> = ArrayList()
                val firstDays = mRepository.queryDateByDay(year, month, "01")
                if (firstDays.size > 0) {
                    // The offset is the number of days shown before the 1st, and ids are treated
                    // as consecutive days. With offset 4 and 31 days, 4 + 31 = 35 cells fit
                    // exactly; with offset 5 the month needs 36 cells, so 42 are taken.
                    val weekId = TimeAvoidRepository.getWeekOffset(firstDays[0].week)
                    resultDate = if (weekId <= 4) {
                        mRepository.queryDateByIdNextArea((firstDays[0].id - weekId), 35)
                    } else {
                        mRepository.queryDateByIdNextArea((firstDays[0].id - weekId), 42)
                    }
                }
                // An empty result is cached too, so a month with no first day is not queried
                // again.
                mRepository.cacheDateListByM(key, resultDate)
                resultDate
            }
        }.await()

    @SuppressLint("DefaultLocale")
    private fun getDateListByMonth(year: String, month: String) {
        viewModelScope.launch {
            // Wraps around the year: month "01" takes "12" of the previous year, and "12" takes
            // "01" of the next. `%02d` keeps months two-digit so the cache keys stay consistent.
            val prevList = if ((month.toInt() - 1) == 0) {
                getDateListByM("${(year.toInt() - 1)}", "12")
            } else {
                getDateListByM(year, "%02d".format((month.toInt() - 1)))
            }
            val nextList = if ((month.toInt() + 1) != 13) {
                getDateListByM(year, "%02d".format((month.toInt() + 1)))
            } else {
                getDateListByM("${(year.toInt() + 1)}", "01")
            }
            val currentMonthList = getDateListByM(year, month)
            // Only the current month's grid receives holiday status in this load.
            val holidays = getHolidayByYearMonth(currentMonthList)
            val currentMonthSync = applyHolidayStatus(holidays, currentMonthList)
            val allMonthDayList = ArrayList<List<LunarDate>>().apply {
                add(prevList)
                add(currentMonthSync)
                add(nextList)
            }
            if (allMonthDayList.size > 0) {
                publishMonthDays(allMonthDayList)
            }
        }
    }


    /**
     * Moves the selection to the given day and rebuilds the grids around its month. It does
     * nothing if the day is not found, and `selectedLunar` is left unchanged.
     */
    fun setCurrentLunarByDay(year: String, month: String, day: String) {
        viewModelScope.launch {
            val res = mRepository.queryDateByDay(year, month, day)
            if (res.size > 0) {
                currentLunarDate.value = res[0]
                getDateListByMonth(year, month)
            }
        }
    }


    // Element (day, moon or one of the five) belonging to a lunar mansion.
    fun getElementByStar(stars: String): String {
        return when (stars) {
            "房" -> "日"
            "虚" -> "日"
            "昴" -> "日"
            "角" -> "木"
            "张" -> "月"
            "井" -> "木"
            "氐" -> "土"
            "尾" -> "火"
            "牛" -> "金"
            "箕" -> "水"
            "柳" -> "土"
            "奎" -> "木"
            "星" -> "日"
            "翼" -> "火"
            "娄" -> "金"
            "室" -> "火"
            "鬼" -> "金"
            "危" -> "月"
            "参" -> "水"
            "轸" -> "水"
            "心" -> "月"
            "壁" -> "水"
            "觜" -> "火"
            "亢" -> "金"
            "毕" -> "月"
            "女" -> "土"
            "斗" -> "木"
            "胃" -> "土"
            else -> ""
        }
    }

    fun getCurrentLunar() {
        // `publishMonthDays` clears this flag. If today's date is not found, it stays true.
        monthLoading.value = true
        viewModelScope.launch {
            val year: String = LunarTextUtil.getYearText(java.util.Date())
            val month: String = LunarTextUtil.getMonthText(java.util.Date())
            val day: String = LunarTextUtil.getDayText(java.util.Date())
            val dates = mRepository.queryDateByDay(year, month, day)
            if (dates.size > 0) {
                currentLunarDate.value = dates[0]
                // `selectedLunar` marks today, which drives `isCurrentDay`, while
                // `currentLunarDate` is the selection.
                selectedLunar.value = dates[0]
                getDateListByMonth(year, month)
            }
        }
    }

    fun setAlmanacShown(shown: Boolean) {
        // A missing value counts as false. `postValue` makes the call usable off the main thread,
        // but the new value is applied later.
        if (almanacShown.value ?: false != shown) {
            almanacShown.postValue(shown)
        }
    }

    fun loadTodayInHistory(month: String, day: String) {
        // Only a successful response replaces the list. Failures keep the previous entries.
        launch({
           val params = HashMap<String, String>()
            params["month"] = month
            params["day"] = day
            execute { getApi().todayInHistory(params) }
        }, { result ->
            if (result is Result.Success) {
                todayInHistory.value = result.data
            }
        })
    }

    fun selectLunarDay(i: Int) {
        // Does nothing until `getLunarById` has set `almanacDate`.
        val dateTime = almanacDate.value
        if (dateTime != null) {
            val lunar = dateTime.getDate(i)
            val date = TimeAvoidRepository.toLunarDate(lunar)
            currentLunarDate.value = date
        }
    }


    /**
     * Converts a day id to a date and then to a lunar date time, which is published for
     * `selectLunarDay` to index.
     */
    fun getLunarById(id: Int) {
        viewModelScope.launch {
            val date = TimeAvoidRepository.toDate(id)
            val lunar = LunarCalendarHelper.toLunar(date)
            almanacDate.value = lunar
        }
    }

    fun onDayClick(clickItem: LunarDate) {
        // A click inside the month only moves the selection and refreshes the flags on the
        // existing grids. A click on a spill-over day reloads all grids around that day's month,
        // and null fields are passed as empty strings.
        if (clickItem.isCurrentMonth == true) {
            currentLunarDate.value = clickItem
            monthDays.value?.let {
                publishMonthDays(it)
            }
        } else {
            val year = clickItem.year ?: ""
            val month = clickItem.month ?: ""
            val day = clickItem.day ?: ""
            setCurrentLunarByDay(year, month, day)
        }
    }

    /**
     * On success it runs the callback, posts a `RefreshDataEvent`, and updates the shared point
     * totals and the cached task list. A failure changes nothing but `taskPending`.
     */
    fun completeDayTask(
        dayTask: TaskCenterData.PointDailyTask,
        onSuccess: (ReceiveGoldData) -> Unit
    ) {
        taskPending = false
        launch({
            val param = HashMap<String, String>()
            param["dailyType"] = dayTask.type.toString()
            execute {
                getApi().receiveDailyTaskPoint(param)
            }
        }, { result ->
            if (result is Result.Success) {
                onSuccess(result.data)
                EventBus.getDefault().post(RefreshDataEvent())
                // `money` and `point` are replaced with the returned totals, while `todayPoint`
                // accumulates the amount received.
                PointInfoHelper.pointInfo.money = result.data.money
                PointInfoHelper.pointInfo.point = result.data.point
                PointInfoHelper.pointInfo.todayPoint += result.data.receivePoint
                val taskCenterData =
                    TaskCenterCache.getTaskCenterData()
                val taskList =
                    taskCenterData?.pointDailyTaskList
                if (taskList != null) {
                    for (i in taskList.indices) {
                        // Increments every cached task whose type is 6, whatever the type of
                        // `dayTask`.
                        if (taskList[i].type == 6) {
                            taskList[i].completeNumber =
                                taskList[i].completeNumber + 1
                        }
                    }
                    val mTaskCenterData =
                        TaskCenterCache.getTaskCenterData()
                    // Writes the edited list back to the cached task data.
                    mTaskCenterData?.setPointDailyTaskList(taskList)
                }
            }
        })

    }

    fun markTaskPending() {
        taskPending = true
    }

    fun getCurrentLunarId(): Int {
        // Returns 0 when no date has been selected yet.
        return currentLunarDate.value?.id ?: 0
    }
    /**
     * The callback runs only on `Result.Success`. Any other result is ignored silently.
     */
    fun doublePoint(doublePointSecret:String, onSuccess: (ReceiveGoldData) -> Unit){
        launch(block = {
            val params = HashMap<String, String>()
            params["doublePointSecret"] = doublePointSecret
            execute {
                getApi().receiveDoublePoint(params)
            }
        }, onSuccess = {
            when(it){
                is Result.Success->{
                    onSuccess(it.data)
                }
                else -> {}
            }
        })
    }
}
