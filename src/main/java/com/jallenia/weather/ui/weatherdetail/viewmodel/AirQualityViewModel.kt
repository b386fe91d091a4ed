/*
 * Loads two per-city data sets through the base launch and execute helpers and posts them to
 * LiveData: the current weather detail and the hourly air-quality series. For the hourly series,
 * it copies the list and sorts the copy twice with the private comparators to find the highest and
 * lowest hourly temperatures. It widens those by 2 degrees and writes the bounds into the response
 * bean before posting it. The two fetches are independent of each other.
 */
package com.jallenia.weather.ui.weatherdetail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.AirQualityHourBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.WeatherCurrentDetailBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

class AirQualityViewModel : BaseViewModel<BaseRepository<*>>() {


    /**
     * 实时天气详情
     */
    val weatherDetail = MutableLiveData<WeatherCurrentDetailBean>()

    /**
     * 逐小时空气质量
     */
    val airQualityHour = MutableLiveData<AirQualityHourBean>()

    /**
     * 领取金币数据
     */
    private val receiveGold = MutableLiveData<ReceiveGoldData?>()

    /**
     * 从逐小时数据中取出最高气温
     * @param list 逐小时数据（会被排序）
     * @return 最高气温
     */
    private fun calcMaxTemp(list: MutableList<AirQualityHourBean.ListBean>): Int {
        if (list.isEmpty()) {
            // With an empty list, this default and calcMinTemp's -20 give chart bounds of 22 and
            // -22.
            return 20 // 默认值
        }
        // This sorts the caller's list in place. Each temperature is parsed as a double and
        // truncated toward zero, so "23.7" counts as 23.
        list.sortWith(MaxTemperatureComparator())
        // 降序排列后首项即为最高气温
        return list[0].temperature.toDouble().toInt()
    }


    /**
     * 从逐小时数据中取出最低气温
     * @param list 逐小时数据（会被排序）
     * @return 最低气温
     */
    private fun calcMinTemp(list: MutableList<AirQualityHourBean.ListBean>): Int {
        if (list.isEmpty()) {
            return -20 // 默认值
        }

        // The list is already reordered by calcMaxTemp, but only the first element after this sort
        // is read.
        list.sortWith(MinTemperatureComparator())
        // 升序排列后首项即为最低气温
        return list[0].temperature.toDouble().toInt()
    }

    /**
     * 实时天气详情
     */
    fun fetchRealTimeInfo(cityId:String,lon:String,lat:String) {
        launch(
            block = {
                val params: HashMap<String, String> = HashMap()
                params["cityId"] = cityId
                params["lon"] = lon
                params["lat"] = lat
                execute { getApi().getCurrentWeatherDetail(params) }
            },
            onSuccess = { result ->
                if (result is Result.Success) {
                    // Results other than Success leave the previous value unchanged.
                    weatherDetail.value = result.data
                }
            }
        )
    }

    /**
     * 逐小时空气质量，并计算图表的温度上下限
     */
    fun fetchAirQualityHour(cityId:String,lon:String,lat:String) {

        launch(
            block = {
                val params = HashMap<String, String>()
                params["cityId"] = cityId
                params["lon"] = lon
                params["lat"] = lat
                execute { getApi().getAirQualityHour(params) }
            },
            onSuccess = {

                if (it is Result.Success){
                    val list: MutableList<AirQualityHourBean.ListBean> = ArrayList()

                    // Sorting this copy keeps it.data.list in the order it was received.
                    list.addAll(it.data.list)
                    var maxTop: Int
                    var maxBottom: Int
                    var minTop: Int
                    var minBottom: Int
                    // For example, hourly temperatures 18, 25.6 and 21 give a max of 25 and a
                    // maxTop of 27, and a min of 18 and a minTop of 16.
                    maxTop = calcMaxTemp(list) + 2
                    maxBottom = maxTop
                    minTop = calcMinTemp(list) - 2
                    minBottom = minTop
                    it.data.maxTop = maxTop
                    it.data.minTop = minTop
                    it.data.maxBottom = maxBottom
                    it.data.minBottom = minBottom
                    airQualityHour.value = it.data
                }
            }
        )
    }


    private class MaxTemperatureComparator : Comparator<AirQualityHourBean.ListBean> {
        override fun compare(o1: AirQualityHourBean.ListBean, o2: AirQualityHourBean.ListBean): Int {
            // Swapping the arguments gives descending order. Values that truncate to the same int,
            // such as 25.2 and 25.9, compare as equal.
            return compareValues(o2.temperature.toDouble().toInt(), o1.temperature.toDouble().toInt())
        }
    }

    private class MinTemperatureComparator : Comparator<AirQualityHourBean.ListBean> {
        override fun compare(o1: AirQualityHourBean.ListBean, o2: AirQualityHourBean.ListBean): Int {
            // The arguments in natural order give ascending order.
            return compareValues(o1.temperature.toDouble().toInt(), o2.temperature.toDouble().toInt())
        }
    }

}
