/*
 * Holds the home weather screen's state for one selected address and loads its weather from a
 * per-area SharedPreferences cache or from the network. initData decides which source to use. On a
 * network load, getPlaceById resolves the place, then loadHomeWeatherInfo fetches, combines,
 * caches and publishes the data through weatherData, and updateAddressCache writes the place back
 * to the stored address list. The class also claims daily-task and double points, converts text to
 * audio and opens the detail screen. taskOpen, dailyTask and weatherKey are plain UI-side holders
 * with getters and setters.
 */
package com.jallenia.weather.ui.weather.viewmodel

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.FortyDayTrendBean
import com.jallenia.base.data.bean.HomeWeatherTotalData
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.SunnyBean
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.data.bean.WeatherHomeBean
import com.jallenia.base.data.model.LunarDate
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.util.CacheUtil
import com.jallenia.weather.ui.weatherdetail.activity.WeatherDetailActivity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.UmengTracker
import unnamed.AppModeChecker
import unnamed.CityStore
import unnamed.LunarInfo
import org.greenrobot.eventbus.EventBus
import unnamed.RefreshDataEvent
import unnamed.SolarDate
import unnamed.TaskCenterCache
import unnamed.TimeAvoidRepository
import unnamed.WeatherIconUtils
import unnamed.WeatherRepository

class NewWeatherViewModel : BaseViewModel<WeatherRepository>() {

    val loadingState = MutableLiveData<Boolean>(false)
    var taskGuided = false
    private var weatherKey = ""
    /**
     * Latest combined weather for the screen. It is filled from the cache in initData or at the
     * end of loadHomeWeatherInfo, and navigateToDetail reads its selectPlace.
     */
    private val weatherData = MutableLiveData<HomeWeatherTotalData>()
    /**
     * Starts true and is only turned off by completeDayTask or setTaskOpen.
     */
    private var taskOpen = true
    private var dailyTask = TaskCenterData.PointDailyTask()

    private val audioText = MutableLiveData<String>()

    fun getAudioText() = audioText

    /**
     * Sorts the given list in place by ascending minTemperature and returns the first entry, so
     * the list must not be empty. For example, minima 3, -1, 5 return -1.
     */
    private fun findMinTemp(data: MutableList<WeatherHomeBean.ItemDailyBean>): Int {
        if (data.size > 1) {
            data.sortWith { p1, p2 -> p1.minTemperature.compareTo(p2.minTemperature) }
        }
        return data[0].minTemperature
    }

    /**
     * Sorts in place by descending maxTemperature, so the first entry holds the largest maximum.
     * For example, maxima 30, 34, 28 return 34.
     */
    private fun findMaxTemp(data: MutableList<WeatherHomeBean.ItemDailyBean>): Int {
        if (data.size > 1) {
            data.sortWith { p1, p2 ->  p2.maxTemperature.compareTo(p1.maxTemperature) }
        }
        return data[0].maxTemperature
    }

    /**
     * 更新地址 修改缓存集合
     */
    private fun updateAddressCache(bean: MyAddressBean.ItemAddressBean) {
        // Only the first entry whose areaId matches is replaced. The return leaves the whole
        // function, so the list is saved once, and it is not saved at all when no entry matches.
        var addressList = CityStore.addressList
        addressList.forEachIndexed { index, locationAddress ->
            if (locationAddress.areaId == bean.areaId) {
                addressList[index] = bean
                CityStore.saveAddressList(addressList)
                return
            }
        }


    }

    /**
     * Fetches home weather and the forty-day trend together, and the sun data afterwards in normal
     * mode. Each failed request is replaced by an empty bean, so the published object never holds
     * null for these parts.
     */
    private suspend fun loadHomeWeatherInfo(bean: MyAddressBean.ItemAddressBean) {
        UmengTracker.logEvent("weather_home_normal_user")

        val hashMap = hashMapOf<String, String>()
        hashMap["cityId"] = bean.areaId.toString()
        hashMap["lon"] = bean.lon
        hashMap["lat"] = bean.lat


        // 两个请求并发执行
        val homeWeatherJob = viewModelScope.async(Dispatchers.IO) {
            execute { getApi().getHomeWeatherInfo(hashMap) }
        }

        val fortyDayTrendJob =
            viewModelScope.async(Dispatchers.IO) { execute { getApi().getFortyDayTrend(hashMap) } }

        homeWeatherJob.start()
        fortyDayTrendJob.start()

        // Both jobs are already running, so waiting on them in turn costs about as long as the
        // slower request.
        val homeWeatherDataInfo: Result<WeatherHomeBean> = homeWeatherJob.await()

        val fortyDayTrend: Result<FortyDayTrendBean> = fortyDayTrendJob.await()

        val homeWeatherTotalData = HomeWeatherTotalData()
        homeWeatherTotalData.selectPlace = bean
        if (homeWeatherDataInfo is Result.Success) {
            val weatherHomeBean = homeWeatherDataInfo.data

            // The daily list is copied because both helpers reorder whatever list they get. This
            // keeps weatherHomeBean.weatherDailyList in its original order.
            val weatherDailyList = ArrayList<WeatherHomeBean.ItemDailyBean>()
            weatherDailyList.addAll(weatherHomeBean.weatherDailyList)

            // 临时最大值 比最大值 大2
            val maxTemp = findMaxTemp(weatherDailyList) + 2
            // 临时最小值 比最小值 小2
            val minTemp = findMinTemp(weatherDailyList) - 2

            // Top and bottom get the same padded range. For example, daily maxima 30, 28 and
            // minima 18, 20 give max 32 and min 16.
            weatherHomeBean.maxTop = maxTemp
            weatherHomeBean.minTop = minTemp
            weatherHomeBean.maxBottom = maxTemp
            weatherHomeBean.minBottom = minTemp
            homeWeatherTotalData.weatherHomeBean = weatherHomeBean
        } else {
            homeWeatherTotalData.weatherHomeBean = WeatherHomeBean()
        }

        if (fortyDayTrend is Result.Success) {
            homeWeatherTotalData.fortyDayTrendBean = fortyDayTrend.data
        } else {
            homeWeatherTotalData.fortyDayTrendBean = FortyDayTrendBean()
        }

        //普通模式加载日出日落
        if (AppModeChecker.isNormalMode()) {
            val sunnyHashMap = hashMapOf<String, String>()
            sunnyHashMap["areaId"] = bean.areaId.toString()
            // This request starts only after the two above have finished and is awaited at once.
            val todaySunData: Result<SunnyBean> =
                viewModelScope.async(Dispatchers.IO) { execute { getApi().getTodaySunData(sunnyHashMap) } }
                    .apply { start() }.await()

            if (todaySunData is Result.Success) {
                homeWeatherTotalData.sunnyBean = todaySunData.data
            } else {
                homeWeatherTotalData.sunnyBean = SunnyBean()
            }

        }


        homeWeatherTotalData.lunarDate = getLunarDate()

        // This timestamp drives the four-hour staleness check in initData.
        homeWeatherTotalData.refreshTime = System.currentTimeMillis()
        // The cache key is the area id as a string, the same key initData reads.
        CacheUtil.updateSharedPreferences(
            bean.areaId.toString(),
            Gson().toJson(homeWeatherTotalData)
        )

        // This uses setValue, so it has to run on the main thread.
        weatherData.value = homeWeatherTotalData

    }

    fun setTaskOpen(open: Boolean) {
        taskOpen = open
    }

    fun isTaskOpen(): Boolean = taskOpen

    fun completeDayTask(
        dayTask: TaskCenterData.PointDailyTask, onSuccess: (data: ReceiveGoldData) -> Unit
    ) {
        // taskOpen is cleared before the request starts and is not set back here.
        taskOpen = false
        // The request runs in the first lambda, and its Result is handed to the second. Failures
        // only leave taskOpen cleared.
        launch({
            val hashMap: HashMap<String, String> = HashMap()
            hashMap["dailyType"] = dayTask.type.toString()
            execute { getApi().receiveDailyTaskPoint(hashMap) }
        }, { result ->
            if (result is Result.Success) {
                onSuccess.invoke(result.data)
                EventBus.getDefault().post(RefreshDataEvent())
                val data = result.data
                // Money and point are overwritten with the server's totals, while todayPoint is
                // increased. For example, 50 today plus receivePoint 10 gives 60.
                PointInfoHelper.pointInfo.apply {
                    money = data.money
                    point = data.point
                    todayPoint += data.receivePoint
                }
                //更新缓存
                val taskCenterCache = TaskCenterCache.getTaskCenterData()
                taskCenterCache?.let {
                    val pointDailyTaskList =
                        taskCenterCache.pointDailyTaskList

                    pointDailyTaskList?.let {
                        // The cached daily tasks are changed in place. Every entry of the completed
                        // task's type gets its completion count raised by one.
                        for (index in it.indices) {
                            if (it[index].type == dayTask.type) {
                                it[index].apply {
                                    completeNumber += 1
                                }
                            }
                        }
                        TaskCenterCache.getTaskCenterData()?.pointDailyTaskList = it
                    }
                }
            }
        })
    }

    /**
     * An empty cache leads to a full network load. Otherwise the cached object is shown at once
     * and reloaded when isNeedRefresh is set or it is more than four hours old. For example, with
     * a refreshTime of 08:00, the 12:00 limit has passed at 12:30, so a reload starts.
     */
    fun initData(address: MyAddressBean.ItemAddressBean, isNeedRefresh: Boolean = false) {
        val cachedJson =
            CacheUtil.getSharedPreferences(address.areaId.toString())
        if (TextUtils.isEmpty(cachedJson)) {
            launch({
                getPlaceById(address.areaId, address.areaName)
            }, { place ->
                loadHomeWeatherInfo(place)
                // 更新地址集合缓存
                updateAddressCache(place)
            })
        } else {
            val cacheWeatherBean =
                Gson().fromJson(cachedJson, HomeWeatherTotalData::class.java)
            if (cacheWeatherBean != null) {
                // Cached data is published before any refresh, so the screen shows stale values
                // until loadHomeWeatherInfo replaces them.
                weatherData.value = cacheWeatherBean
            }

            //刷新时间超过4小时刷新数据
            if (isNeedRefresh || cacheWeatherBean.refreshTime + DateUtils.HOUR_IN_MILLIS * 4 < System.currentTimeMillis()) {
                launch({
                    getPlaceById(address.areaId, address.areaName)
                }, { place ->
                    loadHomeWeatherInfo(place)
                    // 更新地址集合缓存
                    updateAddressCache(place)
                })
            }
        }

    }

    fun doublePoint(
        doublePointSecret: String,
        onSuccess: (data: ReceiveGoldData) -> Unit
    ) {
        // Only a successful claim invokes onSuccess. A failed one produces no callback.
        launch({
            val hashMap: HashMap<String, String> = HashMap()
            hashMap["doublePointSecret"] = doublePointSecret
            execute { getApi().receiveDoublePoint(hashMap) }
        }, { result ->
            if (result is Result.Success) {
                onSuccess.invoke(result.data)
            }
        })
    }

    /**
     * Nothing happens until weatherData holds a value with a selectPlace.
     */
    fun navigateToDetail(activity: Activity) {
        val homeWeatherTotalData = weatherData.value
        homeWeatherTotalData?.let {
            val selectPlace = it.selectPlace
            selectPlace?.let { selectPlace ->
                val intent = Intent(activity, WeatherDetailActivity::class.java)
                intent.putExtra("city", selectPlace.areaName)
                intent.putExtra("code", selectPlace.areaId)
                intent.putExtra("lat", selectPlace.lat)
                intent.putExtra("lon", selectPlace.lon)
                activity.startActivity(intent)
            }
        }
    }

    fun text2audio(text: String) {
        launch({
            val hashMap: HashMap<String, String> = HashMap()
            hashMap["text"] = text
            getApi().text2audio(hashMap)
        }, { result -> audioText.value = result.substring(22) })
    }

    fun setWeatherKey(key: String) {
        weatherKey = key
    }

    fun getWeatherKey(): String = weatherKey

    /**
     * 按城市id查询地点 并获取当天天气信息
     */
    suspend fun getPlaceById(
        areaId: Int, areaName: String?,
    ): MyAddressBean.ItemAddressBean {
        // When the search finds nothing, this blank bean is returned, and callers still go on to
        // load weather with it.
        val placeBean = MyAddressBean.ItemAddressBean()

        val placeById = mRepository.searchPlaceById(areaId)

        if (!placeById.isNotEmpty()) return placeBean

        placeBean.areaId = placeById[0].id
        // A non-empty name from the caller wins over the stored place name.
        placeBean.areaName = if (areaName.isNullOrEmpty()) placeById[0].name else areaName
        // Level, lon and lat are asserted non-null, so a place missing any of them throws here.
        placeBean.areaLevel = placeById[0].level!!.toInt()
        placeBean.lon = placeById[0].lon!!
        placeBean.lat = placeById[0].lat!!

        // If the today request fails, skycon, maxTemp and minTemp keep the bean's defaults.
        val todaySkycon = execute {
            val hashMap: HashMap<String, String> = HashMap()
            hashMap["cityId"] = placeBean.areaId.toString()
            hashMap["lon"] = placeBean.lon
            hashMap["lat"] = placeBean.lat
            getApi().todaySkycon(hashMap)
        }
        if (todaySkycon is Result.Success) {
            placeBean.skycon = WeatherIconUtils.getSkycon(todaySkycon.data.skyconNum)
            placeBean.maxTemp = todaySkycon.data.maxTemperature.toInt()
            placeBean.minTemp = todaySkycon.data.minTemperature.toInt()
        }

        return placeBean
    }

    fun getWeatherData(): MutableLiveData<HomeWeatherTotalData> {
        return weatherData
    }

    fun getLunarDate(): LunarDate {
        val year = SolarDate.year()
        val month = SolarDate.month()
        val day = SolarDate.day()
        // Month and day are joined without padding, which matches the "yyyy-M-d" pattern used to
        // parse them.
        val solarDate = "$year-$month-$day"
        val todayLunar = LunarInfo.fromDate(SimpleDateFormat("yyyy-M-d", Locale.getDefault()).parse(solarDate)!!)
        return TimeAvoidRepository.toLunarDate(todayLunar)
    }

    fun getDailyTask(): TaskCenterData.PointDailyTask {
        return dailyTask
    }

    fun setDailyTask(task: TaskCenterData.PointDailyTask) {
        dailyTask = task
    }

}
