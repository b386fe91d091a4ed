/*
 * Holds a yi-ji search (type, value, date range and weekend-only flag) and fetches the matching
 * details over the network into yiJiDetail. Call setSearch first: it stores the type and value and
 * sets a default date range, but it does not load anything. loadYiJiDetail then sends all the
 * criteria as string parameters. updateJustLookWeekend changes the weekend flag and reloads at
 * once.
 */
package com.jallenia.weather.ui.calendar.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.YiJiDetailBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.util.ToastUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import unnamed.CalendarRepository

class ShouldAvoidViewModel : BaseViewModel<CalendarRepository>() {
    //是否只看周末
    private var justLookWeekend = false

    //起始日期
    val startDate = MutableLiveData<Calendar>()
    val endDate = MutableLiveData<Calendar>()

    //宜忌详情
    val yiJiDetail = MutableLiveData<YiJiDetailBean>()

    //查找类型
    var searchType = ""
        private set

    //查找的内容
    var searchValue = ""
        private set

    /**
     * 加载宜忌详情
     */
    fun loadYiJiDetail(resetDate: () -> Unit = {}) {
        // If either date is unset, it falls back to today, so with neither set the query covers a
        // single day.
        val start = startDate.value ?: Calendar.getInstance()
        val end = endDate.value ?: Calendar.getInstance()

        // Both dates are sent as year-month-day text, and only the calendar day counts, so the
        // time of day is dropped.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val startDate = format.format(start.time)
        val endDate = format.format(end.time)
        // The flag goes out as "1" or "0". This local shadows the field of the same name.
        val justLookWeekend = if (justLookWeekend) "1" else "0"

        launch({
            val params = hashMapOf<String, String>().apply {
                put("searchType", searchType)
                put("searchValue", searchValue)
                put("startDate", startDate)
                put("endDate", endDate)
                put("justLookWeekend", justLookWeekend)
            }
            execute { getApi().searchYiJi(params) }
        }, { result ->
            if (result is Result.Success) {
                yiJiDetail.value = result.data
            }
            // On failure the server's message is shown and resetDate runs. On success resetDate is
            // not called.
            if (result is Result.Failure) {
                ToastUtil.showLong(result.errorMsg)
                resetDate()
            }
        }, {
            resetDate()
        })
    }

    fun setSearch(searchType: String, searchValue: String) {
        this@ShouldAvoidViewModel.searchType = searchType
        this@ShouldAvoidViewModel.searchValue = searchValue
        // The range runs from now to three months ahead, so a start in January ends in April.
        startDate.value = Calendar.getInstance()
        endDate.value = Calendar.getInstance().apply {
            add(Calendar.MONTH, 3)
        }
    }

    /**
     * Reloads with the default no-op resetDate.
     */
    fun updateJustLookWeekend(justLookWeekend: Boolean) {
        this.justLookWeekend = justLookWeekend
        loadYiJiDetail()
    }

}
