/*
 * Shows one selected day's weather, a 15-day strip, a 40-day trend summary and the lunar almanac,
 * along with two feed ad slots and a daily scroll task. Data comes in through loadData (a cached
 * JSON snapshot) or syncWeatherEvent (an event). Both build a placeholder day list for the 15-day
 * strip, set the trend, then call loadWeather with index 1. The three LiveData observers then
 * render whatever the view model publishes. Tapping a strip item reloads by position. The task
 * flows from updateCity through showSlideTip to the scroll listener, which completes it and opens
 * a gold dialog that a reward ad can double.
 */
package com.jallenia.weather.ui.weather.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.data.bean.AirInfoBean
import com.jallenia.base.data.bean.HomeWeatherTotalData
import com.jallenia.base.data.bean.SunInfoBean
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.data.bean.TemperatureInfoBean
import com.jallenia.base.data.bean.WeatherDailyBeanV2
import com.jallenia.base.data.bean.WindInfoBean
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.weather.base.AdBaseLazyFragment
import com.jallenia.weather.databinding.FragmentWeatherLineBinding
import com.jallenia.weather.ui.main.MainActivity
import com.jallenia.weather.ui.weather.adapter.FutureWeatherLineAdapter
import com.jallenia.weather.ui.weather.viewmodel.WeatherLineViewModel
import com.jallenia.weather.ui.weatherdetail.adapter.Recent15WeatherAdapter
import com.frkjwys.fulltimeweather.R
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlmanacUtil
import unnamed.AppDialogs
import unnamed.AdManager2
import com.jallenia.base.data.bean.ReceiveGoldData
import unnamed.CalendarUtil
import unnamed.CityStore
import unnamed.ClickAspect
import unnamed.ClickTracker
import unnamed.FeedAdLoader
import unnamed.MembershipEvent
import unnamed.PageSelectEvent
import com.jallenia.base.util.ScreenUtil
import com.jallenia.base.util.SizeUtil
import com.jallenia.weather.AdBaseActivity
import org.greenrobot.eventbus.Subscribe
import unnamed.VipStatusChecker
import unnamed.WeatherEventData
import unnamed.WeatherIconUtils
import java.util.ArrayList

/**
 * 折线图天气页面：包含日期、农历宜忌、日出日落、折线图等。
 */
class WeatherLineFragment : AdBaseLazyFragment<WeatherLineViewModel, FragmentWeatherLineBinding>() {

    /**
     * The arguments Bundle is always empty; city, coordinates and task arrive later through
     * updateCity or restored state.
     */
    companion object Factory {
        fun newInstance(): WeatherLineFragment = WeatherLineFragment().apply {
            arguments = Bundle()
        }
    }

    private lateinit var recent15Adapter: Recent15WeatherAdapter
    /**
     * Only ever set to true by onAdSwitchEvent; the hide branch leaves it unchanged.
     */
    private var adVisible = false
    /**
     * Zero until updateCity or state restore runs, and loadWeather is sent the string "0" in that
     * case.
     */
    private var cityCode = 0
    private var cityName = ""
    private var longitude = ""
    private var latitude = ""
    /**
     * Starts at zero, so the first staleness check passes once more than 30 seconds have elapsed
     * since boot.
     */
    private var lastAdLoadTime = 0L
    val adManager = FeedAdLoader()
    /**
     * Overwritten by whichever of the top or bottom loads succeeds last.
     */
    var feedAds: List<TTFeedAd> = ArrayList()
    private var topAdView: View? = null
    private var bottomAdView: View? = null
    private var weatherEvent: WeatherEventData? = null
    private var pointDailyTask: TaskCenterData.PointDailyTask? = null
    private var slideTipDialog: Dialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_weather_line

    /**
     * Observers use the fragment as lifecycle owner. showSlideTip runs once here, after the
     * observers are registered.
     */
    override fun initDataObserver() {
        // 监听天气数据
        mViewModel.dailyLiveData.observe(this) { dailyBean ->
            // 刷新15日滚动条
            recent15Adapter.notifyDataSetChanged()

            // 设置白天天气
            val weatherDescription: String = WeatherIconUtils.getSkyconText(dailyBean.morningSkyconNum)
            // The text comes from the morning sky code, while the icon further down uses the
            // afternoon code.
            mDataBinding.sunText.text = weatherDescription

            // 设置温度信息
            val temperature = TemperatureInfoBean().apply {
                max = dailyBean.maxTemperature
                min = dailyBean.minTemperature
            }
            // Renders as min then max, for example min 12 and max 25 give "12~25°".
            mDataBinding.temperatureText.text = "${temperature.min}~${temperature.max}°"

            // 设置图标显示
            var currentSkyCon = dailyBean.afternoonSkyconNum
            val icon = WeatherIconUtils.getSkyconIcon(currentSkyCon)
            mDataBinding.ivWeather.setImageResource(icon)

            // 设置空气质量
            val airInfo = AirInfoBean().apply {
                aqi = dailyBean.airQualityNum
                aqiEnum = dailyBean.airQuality
                description = WeatherIconUtils.getAqiText(dailyBean.airQuality)
            }
            // For example, a description of 良 with aqi 60 gives "空气质量：良 60".
            mDataBinding.airText.text = "空气质量：${airInfo.description} ${airInfo.aqi}"

            // 设置风速风向
            val wind = WindInfoBean().apply {
                maxSpeed = dailyBean.maxWind.toString()
                minSpeed = dailyBean.minWind.toString()
                directionDesc = WeatherIconUtils.getWindDirection(dailyBean.windDescNum)
            }
            mDataBinding.windText.text = wind.directionDesc

            // Compares string forms against "0". For example, min "3" with max "0" gives "3级",
            // both "0" gives "微风", and 2 and 4 give "2~4级".
            mDataBinding.windLevelText.text = when {
                wind.maxSpeed == "0" && wind.minSpeed == "0" -> "微风"
                wind.maxSpeed == "0" && wind.minSpeed != "0" -> wind.minSpeed + "级"
                wind.maxSpeed != "0" && wind.minSpeed == "0" -> wind.maxSpeed + "级"
                else -> "${wind.minSpeed}~${wind.maxSpeed}级"
            }

            // 设置湿度
            mDataBinding.wetText.text = "${dailyBean.humidity}%"
            // 设置紫外线
            mDataBinding.lightText.text = dailyBean.ultraviolet
            // 设置气压
            mDataBinding.pressureText.text = "${dailyBean.pressure}hPa"
            // 设置能见度
            mDataBinding.visibilityText.text = "${dailyBean.visibility}km"
            // 设置日出日落时间
            val sunInfo = SunInfoBean().apply {
                sunset = dailyBean.sunSet
                sunrise = dailyBean.sunRise
            }
            mDataBinding.statusText.text = "${sunInfo.sunrise}～${sunInfo.sunset}"

            // 设置折线图
            val futureList = dailyBean.futureWeatherList
            // True only when the observed bean sits at index 1 of the weather list, the index
            // loadData and syncWeatherEvent request. indexOf returns -1 for a missing bean, giving
            // false, and the !! throws if weatherLiveData has no value yet.
            val today = mViewModel.weatherLiveData.value!!.weatherDailyList.indexOf(dailyBean) == 1
            // A new adapter and layout manager are built on every emission, replacing the previous
            // ones.
            val adapter = FutureWeatherLineAdapter(futureList, today)
            mDataBinding.lineWeatherList.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)

            // 设置气温范围
            adapter.setTopMinValue(dailyBean.maxTop)
            adapter.setBottomMaxValue(dailyBean.minTop)
            mDataBinding.lineWeatherList.adapter = adapter

            // The future block is hidden when the day has no future entries.
            if (dailyBean.futureWeatherList.isNotEmpty()) {
                mDataBinding.futureLayout.visibility = View.VISIBLE
            } else {
                mDataBinding.futureLayout.visibility = View.GONE
            }
        }

        // 监听40天趋势数据
        mViewModel.trendLiveData.observe(this) { trend ->
            // 设置40天天气趋势
            if (trend.dropTempDay == 0) {
                mDataBinding.fortyWeatherItem.dropTempText.text = "平均温度"
            } else {
                mDataBinding.fortyWeatherItem.dropTempText.text = "${trend.dropTempDay}天降温"
            }

            if (trend.rainDay == 0) {
                mDataBinding.fortyWeatherItem.rainText.text = "无雨雪天"
            } else {
                mDataBinding.fortyWeatherItem.rainText.text = "${trend.rainDay}天降雨"
            }
        }

        // 监听农历信息
        mViewModel.lunarLiveData.observe(this) { lunar ->
            // 设置日期
            mDataBinding.dateText.text = "${lunar.month}月${lunar.day}日"
            // 设置农历
            mDataBinding.lunarDateText.text = "${lunar.lunarMonth}${lunar.lunarDay}"

            // 设置宜忌
            mDataBinding.yiText.text = AlmanacUtil.formatList(lunar.yi)
            // Both lists go through AlmanacUtil.formatList before display.
            mDataBinding.jiText.text = AlmanacUtil.formatList(lunar.ji)
        }

        // Calls made before updateCity supplies a task show nothing, because showSlideTip needs a
        // non-null pointDailyTask.
        showSlideTip()
    }

    override fun initView() {
        // Applies the immersion bar title-bar offset to the position text.
        ImmersionBar.with(this).titleBar(mDataBinding.positionText).init()
        // Starts empty; loadData and syncWeatherEvent fill it through setNewData.
        recent15Adapter = Recent15WeatherAdapter(ArrayList())
        mDataBinding.recent15List.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        mDataBinding.recent15List.adapter = recent15Adapter
        // 点击某一天时按该天位置重新加载天气
        recent15Adapter.setOnItemClickListener { _, _, position ->
            mViewModel.loadWeather(cityCode.toString(), longitude, latitude, position)
        }
        setupClickListeners()
        mDataBinding.fortyWeatherItem.fortyLayout.setBackgroundColor(Color.TRANSPARENT)
        // Covers a task stored by updateCity before the view model existed.
        if (pointDailyTask != null) {
            mViewModel.setHasTask(true)
        }
    }

    /**
     * Returns early, leaving the page empty, when no city is selected (id 0), when there is no
     * cached string, or when Gson yields null. The cache key comes from CityStore.selectedId,
     * while the request below uses the fragment's own cityCode.
     */
    override fun loadData() {
        super.loadData()
        // 解析缓存
        val savedCityCode = CityStore.selectedId
        if(savedCityCode == 0) return
        val cacheData = CacheUtil.getSharedPreferences(savedCityCode.toString())
        if(TextUtils.isEmpty(cacheData)) return
        val data = Gson().fromJson(cacheData, HomeWeatherTotalData::class.java)
        if(data == null) return
        // A fresh bean replaces any previous value, so the list is rebuilt rather than appended
        // to.
        mViewModel.weatherLiveData.value = WeatherDailyBeanV2()
        mViewModel.weatherLiveData.value?.weatherDailyList = ArrayList()
        // Only morningSkyconNum is copied into each placeholder, which is enough for the strip
        // icons. Full details come from loadWeather.
        val dailyBeanList = data.weatherHomeBean.weatherDailyList
        for(e in dailyBeanList){
            val dailyBean = WeatherDailyBeanV2.ItemWeatherDailyBeanV2().apply {
                morningSkyconNum = e.morningSkyconNum
            }
            mViewModel.weatherLiveData.value?.weatherDailyList!!.add(dailyBean)
        }
        recent15Adapter.setNewData(mViewModel.weatherLiveData.value?.weatherDailyList)

        // Setting the value triggers the trend observer right away.
        mViewModel.trendLiveData.value = data.fortyDayTrendBean
        mDataBinding.positionText.text = cityName
        // Index 1 matches the today check in the daily observer.
        mViewModel.loadWeather(cityCode.toString(), longitude, latitude, 1)
    }

    override fun lazyLoadData() {

    }

    override fun regEvent(): Boolean = true

    /**
     * Runs on the main thread and toggles both ad containers together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSwitchEvent(event: MembershipEvent) {
        if (event.isShow()) {
            ViewUtil.show(mDataBinding.llAdContent)
            ViewUtil.show(mDataBinding.llAdContent2)
            adVisible = true
        } else {
            ViewUtil.hide(mDataBinding.llAdContent)
            ViewUtil.hide(mDataBinding.llAdContent2)
        }
    }

    /**
     * Drops the ad view references and dismisses any dialog still showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        slideTipDialog?.dismiss()
        promptDialog?.dismiss()
        topAdView = null
        bottomAdView = null
    }

    /**
     * Returns early while ReSplashHelper reports a re-splash, which skips both the resume date and
     * the slide tip. The cast throws if the host is not an AdBaseActivity.
     */
    override fun onResume() {
        super.onResume()
        if (ReSplashHelper.isReSplash()) {
            return
        }
        (activity as AdBaseActivity<*, *>).setLastResumeDate(CalendarUtil.currentDate())

        showSlideTip()
    }

    /**
     * These keys must match the ones read back in onViewStateRestored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("eventData", weatherEvent)
        outState.putInt("cityCode", cityCode)
        outState.putString("city", cityName)
        outState.putString("lon", longitude)
        outState.putString("lat", latitude)
    }

    /**
     * Missing strings default to "" and cityCode to 0. A saved event is replayed through
     * syncWeatherEvent, which reloads the weather with the restored city.
     */
    override fun onViewStateRestored(bundle: Bundle?) {
        super.onViewStateRestored(bundle)
        if (bundle != null) {
            cityName = bundle.getString("city", "")
            cityCode = bundle.getInt("cityCode")
            longitude = bundle.getString("lon", "")
            latitude = bundle.getString("lat", "")
            val serializable = bundle.getSerializable("eventData") as WeatherEventData?
            weatherEvent = serializable
            if (serializable != null) {
                syncWeatherEvent(serializable)
            }
        }
    }

    /**
     * Without a threadMode, EventBus delivers this on the posting thread. Only page 1 refreshes
     * the ads.
     */
    @Subscribe
    fun pageSelectEvent(event: PageSelectEvent) {
        if (event.page == 1) {
            refreshAdIfStale()
        }
    }

    /**
     * Only stores the values and does not reload. The stored fields are used by the next loadData,
     * syncWeatherEvent or strip click.
     */
    fun updateCity(city: String, cityCode: Int, lon: String, lat: String, task: TaskCenterData.PointDailyTask?) {
        cityName = city
        this.cityCode = cityCode
        this.longitude = lon
        this.latitude = lat
        this.pointDailyTask = task
        // A null task leaves the has-task flag unchanged and never clears it.
        // WeatherLineActivity calls this before the fragment has its view model; initView then sets it.
        if (task != null && isViewModelInitialized()) {
            mViewModel.setHasTask(true)
        }
    }

	/**
	 * Mirrors loadData but takes the days and trend from the event. It requests with the current
	 * cityCode, longitude and latitude fields, so updateCity must run first for the request to
	 * target the right city.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    fun syncWeatherEvent(event: WeatherEventData) {
        weatherEvent = event

        mViewModel.weatherLiveData.value = WeatherDailyBeanV2()
        mViewModel.weatherLiveData.value?.weatherDailyList = ArrayList()
        for(e in event.getDailyList()){
            val dailyBean = WeatherDailyBeanV2.ItemWeatherDailyBeanV2().apply {
                morningSkyconNum = e.morningSkyconNum
            }
            mViewModel.weatherLiveData.value?.weatherDailyList!!.add(dailyBean)
        }
        recent15Adapter.setNewData(mViewModel.weatherLiveData.value?.weatherDailyList)
        mViewModel.trendLiveData.value = event.getTrend()

        mDataBinding.positionText.text = cityName
        mViewModel.loadWeather(cityCode.toString(), longitude, latitude, 1)
    }

    /**
     * Needs both hasPendingTask() and a stored task. After marking the task pending, it re-checks
     * before showing the notice. Each qualifying call creates a new dialog and keeps only the
     * latest reference.
     */
    private fun showSlideTip() {
        if (mViewModel.hasPendingTask()) {
            val task = pointDailyTask
            if (task != null) {
                // 标记任务为待完成状态
                mViewModel.setTaskPending(true)
                mViewModel.setPointTask(task)
                if (mViewModel.hasPendingTask()) {
                    // 显示提示弹窗
                    slideTipDialog = AppDialogs.showNoticeDialog(
                        requireActivity(),
                        "上滑查看“天气变化”\n即可获得金币"
                    )
                }
            }
        }
    }
    /**
     * 检查并刷新广告
     */
    private fun refreshAdIfStale() {
        // 距上次加载底部广告超过30秒时重新加载
        if (SystemClock.elapsedRealtime() - lastAdLoadTime >= 30 * 1000) {
            // For example, lastAdLoadTime 100000 and a current time of 125000 give 25000, which is
            // below 30000, so no reload happens.
            loadBottomAd()
        }

        // 顶部广告视图为空时加载顶部广告
        if (topAdView == null) {
            // topAdView is not assigned anywhere in this class, so this branch is entered every
            // time; the tag check inside loadTopAd is what decides.
            loadTopAd()
        }
    }

    /**
     * 加载顶部广告
     */
    private fun loadTopAd() {
        // The tag holds the request timestamp and is never cleared here. Once set, the top ad is
        // requested at most once for this view, even after an error.
        if(mDataBinding.llAdContent2.tag != null && mDataBinding.llAdContent2.tag as Long > 0L){
            return
        }
        mDataBinding.llAdContent2.tag = SystemClock.elapsedRealtime()
        // Requests one ad at full screen width and 150dp height.
        adManager.load(
            ScreenUtil.screenWidth,
            SizeUtil.dp2px(150f),
            1,
            getAdActivity(),
            object : FeedAdLoader.LoadCallback {
                override fun onSuccess(ads: List<TTFeedAd>?) {
                    // An empty or null result is ignored; only the first ad is shown.
                    ads?.takeIf { it.isNotEmpty() }?.let {
                        feedAds = it
                        adManager.show(it[0], mDataBinding.llAdContent2, getAdActivity(),
                            object : FeedAdLoader.ShowCallback {})
                    }
                }
                override fun onError(errorMessage: String) {

                }
            }
        )
    }

    /**
     * 加载底部广告
     */
    private fun loadBottomAd() {
        // The timestamp is taken when the request starts, so a failed load also waits 30 seconds
        // before retrying.
        lastAdLoadTime = SystemClock.elapsedRealtime()
        adManager.load(
            ScreenUtil.screenWidth,
            SizeUtil.dp2px(150f),
            1,
            getAdActivity(),
            object : FeedAdLoader.LoadCallback {
                override fun onSuccess(ads: List<TTFeedAd>?) {
                    if (ads != null && ads.isNotEmpty()) {
                        feedAds = ads
                        adManager.show(ads[0], mDataBinding.llAdContent, getAdActivity(),
                            object : FeedAdLoader.ShowCallback {})
                    }
                }
                override fun onError(errorMessage: String) {

                }
            }
        )
    }

    /**
     * Holds the latest gold dialog so onDestroy can dismiss it.
     */
    private var promptDialog: Dialog? = null

    /**
     * 设置点击监听器
     */
    private fun setupClickListeners() {
        // Does nothing until lunar data has arrived. The cast requires the host to be
        // MainActivity.
        mDataBinding.dateLayout.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            val lunar = mViewModel.lunarLiveData.value
            if (lunar != null) {
                (requireActivity() as MainActivity).showCalendarWithDate(lunar.year, lunar.month, lunar.day)
            }
        }
        // VIP status is read once, when the listeners are set up; a later change keeps the
        // original listener.
        if (VipStatusChecker.getInstance().isVip()) {
            mDataBinding.calendarLayout.setOnClickListener { view ->
                ClickTracker.trackClick(view)
                if (mViewModel.lunarLiveData.value != null) {
                    (requireActivity() as MainActivity).showCalendarWithTask()
                }
            }
        } else {
            mDataBinding.calendarLayout.setOnClickListener { view ->
                ClickTracker.trackClick(view)
                val lunar = mViewModel.lunarLiveData.value
                if (lunar != null) {
                    (requireActivity() as MainActivity).showCalendarWithDate(lunar.year, lunar.month, lunar.day)
                }
            }
        }
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_arrow_gray)
        // setCompoundDrawables draws using the drawable's existing bounds, so they are set to its
        // minimum size first.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mDataBinding.fortyWeatherItem.moreText.setCompoundDrawables(null, null, drawable, null)
        // This listener only records the click.
        mDataBinding.fortyWeatherItem.moreText.setOnClickListener { view ->
            ClickTracker.trackClick(view)
        }
        // Bottom is reached when scrollY plus the viewport height reaches the child's measured
        // height. For example, 1800 + 1200 ≥ 3000. It fires on every scroll event at the bottom
        // for as long as hasPendingTask() stays true.
        mDataBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, _ ->
            // 滑到底部看到“天气变化”时完成每日任务
            if (scrollY + view.height >= view.getChildAt(0).measuredHeight && mViewModel.hasPendingTask()) {
                mViewModel.completeDayTask { showGoldDialog(it) }
            }
        })
    }

    /**
     * 领取金币弹窗，看视频可再领一次
     */
    private fun showGoldDialog(data: ReceiveGoldData) {
        // The dialog button shows a reward ad. On its callback the dialog is dismissed and
        // doublePoint is called with the secret, and its result opens another gold dialog through
        // this same method.
        promptDialog = AppDialogs.showGetGoldDialog(getAdActivity(), data, "查看天气变化", { dialog ->
            AdManager2.showRewardAd(getAdActivity(), false, {
                dialog.dismiss()
                mViewModel.doublePoint(data.doublePointSecret) { showGoldDialog(it) }
            })
        })
    }
}
