/*
 * Renders the home weather screen as a multi-type list. convert sends each HomeWeatherItemData, by
 * itemType, to one bind method, and every bind reads the shared weatherData set through
 * setWeatherData, skipping its data part when that is null. The hourly, fifteen-day and life-index
 * rows build fresh nested adapters on each bind and keep them in fields, which LineLayoutCallback
 * later reads when the table/line toggle changes. Ad rows hand their FrameLayout to fields;
 * refreshAds then loads feed ads at most once per 30 s and shows each into whichever container has
 * been bound by then. Clicks go through the host activity, which must be a MainActivity (and an
 * AdBaseActivity for ad loads), because context is cast without a check.
 */
package com.jallenia.weather.ui.weather.adapter

import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.constants.Constants
import com.jallenia.base.data.bean.HomeWeatherItemData
import com.jallenia.base.data.bean.HomeWeatherTotalData
import com.jallenia.base.data.bean.LifeInfoBean
import com.jallenia.base.data.bean.WeatherHomeBean
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.base.util.Utils
import com.jallenia.base.util.ViewUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.ui.calendar.activity.NewLunarActivity
import com.jallenia.weather.ui.calendar.activity.SmartLotActivity
import com.jallenia.weather.ui.earn.activity.PrizeDetailActivity
import com.jallenia.weather.ui.earn.activity.RemoveRedActivity
import com.jallenia.weather.ui.main.MainActivity
import com.jallenia.weather.ui.other.activity.AdVideoActivity
import com.jallenia.weather.ui.tool.activity.NewFeedBackActivity
import com.jallenia.weather.ui.weatherdetail.activity.LifeDetailActivity
import com.jallenia.weather.ui.weatherdetail.activity.WeatherDetailActivity
import com.jallenia.weather.ui.weatherdetail.activity.WeatherWarningActivity
import com.jallenia.weather.ui.web.WebViewActivity
import com.frkjwys.fulltimeweather.R
import com.umeng.analytics.MobclickAgent
import unnamed.AdCloseEvent
import com.jallenia.base.util.ScreenUtil
import com.jallenia.base.util.SizeUtil
import org.greenrobot.eventbus.EventBus
import unnamed.CityStore
import unnamed.FeedAdLoader
import unnamed.UmengTracker
import unnamed.VipStatusChecker
import unnamed.ClickTracker
import unnamed.WeatherIconUtils
import unnamed.AlmanacUtil
import unnamed.setOnClick

/**
 * Starts with no rows; the row list comes from the caller through the base adapter, while
 * weatherData supplies the content each row draws.
 */
class HomeWeatherAdapter(private val childFragmentManager: FragmentManager) : BaseMultiItemQuickAdapter<HomeWeatherItemData, BaseViewHolder>(null) {
    /**
     * Receives clicks on the rain-notice strip of the top row; with none set, those clicks do
     * nothing.
     */
    private var rainNoticeListener: RainNoticeListener? = null
    /**
     * Shared source for every bind; when it is null, data rows keep only their click wiring and
     * the texts they already held.
     */
    private var weatherData: HomeWeatherTotalData? = null
    /**
     * This field and the three below are replaced each time their row is bound, so they always
     * refer to the adapter of the most recent bind.
     */
    private var hourWeatherAdapter: HourWeatherAdapter? = null
    private var recentFormAdapter: RecentWeatherFormAdapterV2? = null
    private var recentLineAdapter: RecentWeatherLineAdapterV2? = null
    private var lifeStatusAdapter: LifeStatusAdapter? = null
    private var fortyWeatherListener: FortyWeatherListener? = null

    // 广告相关
    private var topAdContainer: FrameLayout? = null
    private var bottomAdContainer: FrameLayout? = null
    private var fortyAdContainer: FrameLayout? = null
    /**
     * When non-null, bindAdContainer moves this view into the matching container on every bind.
     */
    private var topAdView: View? = null
    private var bottomAdView: View? = null
    private var fortyAdView: View? = null

    // 广告加载相关
    private val feedAdLoader = FeedAdLoader()
    /**
     * Holds the list from whichever of the three loads succeeded last; each success overwrites it.
     */
    private var feedAds: List<TTFeedAd> = mutableListOf()
    /**
     * elapsedRealtime of the latest top-ad request, 0 before the first one; refreshAds measures
     * its 30 s gap from it.
     */
    private var lastAdRefreshTime: Long = 0L

    init {
        // The type codes 0 to 6 here are the same ones convert switches on; each maps one row kind
        // to its layout.
        addItemType(0, R.layout.item_weather_top)
        addItemType(1, R.layout.item_tools_ad)
        addItemType(2, R.layout.item_weather_time_weather)
        addItemType(3, R.layout.item_weather_fifteen_weather)
        addItemType(4, R.layout.item_weather_forty_weather)
        addItemType(5, R.layout.item_weather_life)
        addItemType(6, R.layout.item_sunny_weather)
    }

    interface FortyWeatherListener

    /**
     * Types outside 0 to 6 get nothing bound here.
     */
    override fun convert(holder: BaseViewHolder, item: HomeWeatherItemData) {
        when (item.itemType) {
            0 -> bindTopWeather(holder)
            1 -> bindAdContainer(holder, item)
            2 -> bindHourlyWeather(holder)
            3 -> bindFifteenWeather(holder)
            4 -> bindFortyTrend(holder)
            5 -> bindLifeInfo(holder)
            6 -> bindSunnyInfo(holder)
        }
    }

    /**
     * Wires the header row's clicks first, so they work even without data. It then fills current
     * conditions and a today/next-day summary from weatherData. The sign-enabled switch settles
     * the bonus buttons' visibility last.
     */
    private fun bindTopWeather(holder: BaseViewHolder) {
        holder.getView<View>(R.id.quality_layout).setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            UmengTracker.logEvent("home_air_quality")
            openAirQuality()
        }
        holder.getView<View>(R.id.iv_feedback).setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            UmengTracker.logEvent("home_feedback")
            // context is the RecyclerView's context; the cast throws ClassCastException unless the
            // list lives in a MainActivity.
            val intent = Intent(context, NewFeedBackActivity::class.java)
            (context as MainActivity).startActivity(intent)
        }

        // Opens the same weather line view as the fifteen-day row's detail link.
        holder.getView<View>(R.id.ll_to_line).setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            UmengTracker.logEvent("fifteen_weather_life_index")
            (context as MainActivity).openWeatherLine()
        }

        // 设置广告关闭按钮
        holder.setVisible(R.id.ad_layout, true)
        holder.setVisible(R.id.ad_close_btn, true)

        // Check VIP status and hide ad close button if they are payment member or temporary member
        // Payment and temporary members do not get the ad close button.
        if (LoginManager.isPaymentMember() || LoginManager.isTemporaryMember()) {
            holder.setVisible(R.id.ad_close_btn, false)
        }

        // The value is read as a Long with default 0L, so a user who has never signed in gets 0
        // and the button stays visible at this step.
        val lastSignInTime = MMKVUtil.get<Any?>("last_sign_in_time", 0L) as Long
        holder.setGone(R.id.sign_btn, TimeUtil.isToday(lastSignInTime))

        // 隐藏签到、抽奖、领奖、红包和视频按钮
        holder.getView<View>(R.id.sign_btn).visibility = View.GONE
        holder.getView<View>(R.id.luck_btn).visibility = View.GONE
        holder.getView<View>(R.id.get_phone_btn).visibility = View.GONE
        holder.getView<View>(R.id.red_pack_btn).visibility = View.GONE
        holder.getView<View>(R.id.video_btn).visibility = View.GONE

        holder.getView<View>(R.id.sign_btn).setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            (context as MainActivity).refreshAirQuality()
        }
        holder.getView<View>(R.id.luck_btn).setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            val intent = Intent(context, SmartLotActivity::class.java)
            (context as MainActivity).startActivity(intent)
        }
        if (!VipStatusChecker.getInstance().isVip()) {
            holder.getView<View>(R.id.luck_btn).visibility = View.GONE
        }
        holder.getView<View>(R.id.get_phone_btn).setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            val intent = Intent(context, PrizeDetailActivity::class.java)
            (context as MainActivity).startActivity(intent)
        }
        holder.getView<View>(R.id.red_pack_btn).setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            val intent = Intent(context, RemoveRedActivity::class.java)
            (context as MainActivity).startActivity(intent)
        }
        holder.getView<View>(R.id.video_btn).setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            val intent = Intent(context, AdVideoActivity::class.java)
            (context as MainActivity).startActivity(intent)
        }

        // 设置广告关闭按钮点击事件
        holder.getView<View>(R.id.ad_close_btn).setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            // Posted on the default EventBus; this adapter does not react to the event itself.
            EventBus.getDefault().post(AdCloseEvent())
        }


        holder.getView<View>(R.id.tv_temperature).setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            openWeatherDetail()
        }
        holder.getView<View>(R.id.tv_notice).setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            UmengTracker.logEvent("home_lightning_warning")
            openWeatherWarning()
        }

        // All the text below needs weatherHomeBean; when it is missing, the row shows whatever the
        // layout or a recycled holder left behind.
        if (weatherData != null && weatherData!!.weatherHomeBean != null) {
            val realtimeBean = weatherData!!.weatherHomeBean!!.realtimeData
            holder.setText(R.id.tv_temperature, realtimeBean.temperature)
            holder.setText(com.jallenia.ad.R.id.tv_desc, WeatherIconUtils.getSkyconText(realtimeBean.skycon))
            holder.setText(R.id.tv_quality, WeatherIconUtils.getAqiText(realtimeBean.aqiEnum))
            holder.setText(R.id.tv_weather_today, WeatherIconUtils.getSkyconText(realtimeBean.skycon))
            val ivWeather = holder.getView<ImageView>(R.id.iv_weather)
            WeatherIconUtils.setSkyconIcon(ivWeather, realtimeBean.skycon)

            // 创建临时变量存储计算后的值
            val currentWindSpeed: String = if (realtimeBean.windSpeed > 0) realtimeBean.windSpeed.toString() + "级" else "微风"
            holder.setText(R.id.wind, realtimeBean.windDirection)
            holder.setText(R.id.wind_level, currentWindSpeed)
            holder.setText(R.id.wet_level, realtimeBean.humidity)

            // The warning line appears only with a short alert title; tapping it opens the warning
            // screen, which also needs selectPlace.
            if (realtimeBean.alertShortTitle.isEmpty()) {
                holder.setVisible(R.id.tv_notice, false)
            } else {
                holder.setVisible(R.id.tv_notice, true)
                holder.setText(R.id.tv_notice, realtimeBean.alertShortTitle)
            }
            // The rain strip follows skyconDescription the same way: hidden when it is empty,
            // shown with that text otherwise.
            if (TextUtils.isEmpty(realtimeBean.skyconDescription)) {
                holder.setVisible(R.id.rl_rain_notice, false)
            } else {
                holder.setVisible(R.id.rl_rain_notice, true)
                holder.setText(R.id.tv_rain_status, realtimeBean.skyconDescription)
            }

            // Index 1 is used as today and index 2 as the next day, so at least three entries are
            // needed. With fewer, the whole summary block, including the rain-strip click below,
            // is skipped.
            val dailyList = weatherData!!.weatherHomeBean!!.weatherDailyList
            if (dailyList.size > 2) {
                val todayBean = dailyList[1]
                val nextDayBean = dailyList[2]
                val morningSection = WeatherIconUtils.getSkyconText(nextDayBean.morningSkyconNum)
                val afternoonSection = WeatherIconUtils.getSkyconText(nextDayBean.afternoonSkyconNum)
                // 如果两个时段的天气不同，显示"A转B"；否则只显示一个
                val display = if (morningSection != afternoonSection) {
                    "$morningSection" + "转" + afternoonSection
                } else {
                    "$morningSection" // 只显示一个即可
                }
                // Equal bounds collapse to one value: min 20, max 20 gives "20°C", while min 18,
                // max 25 gives "18/25°C".
                val tempRange = if (todayBean.minTemperature == todayBean.maxTemperature) {
                    "${todayBean.maxTemperature}°C"
                } else {
                    "${todayBean.minTemperature}/${todayBean.maxTemperature}°C"

                }
                holder.setText(R.id.tv_temperature_section,tempRange)
                holder.setText(R.id.tv_weather_next, display)
                // The next day's range follows the same rule as today's.
                val nextTempRange = if (nextDayBean.minTemperature == nextDayBean.maxTemperature) {
                    "${nextDayBean.maxTemperature}°C"
                } else {
                    "${nextDayBean.minTemperature}/${nextDayBean.maxTemperature}°C"
                }
                holder.setText(R.id.tv_temperature_next, nextTempRange)

                // 设置空气质量文本
                holder.setText(R.id.tv_quality_today, WeatherIconUtils.getAqiText(todayBean.airQuality))
                holder.setText(R.id.tv_quality_next, WeatherIconUtils.getAqiText(nextDayBean.airQuality))
                // 直接设置背景
                holder.setBackgroundResource(R.id.tv_quality_today, WeatherIconUtils.getAqiBackground(todayBean.airQuality))
                holder.setBackgroundResource(R.id.tv_quality_next, WeatherIconUtils.getAqiBackground(nextDayBean.airQuality))

                // 设置小图标
                val todayIcon = holder.getView<ImageView>(R.id.today_icon)
                // Today's small icon comes from the realtime skycon, not the daily entry; the
                // next-day icon uses that day's morning skycon.
                WeatherIconUtils.setSkyconIcon(todayIcon, realtimeBean.skycon)
                    holder.setImageResource(R.id.tor_icon, WeatherIconUtils.getSkyconIcon(nextDayBean.morningSkyconNum))
                // 天气提示区域点击事件
                holder.getView<View>(R.id.rl_rain_notice).setOnClick {
                    rainNoticeListener?.onRainNoticeClick()
                }
            }
        }
        // With signing disabled, four bonus buttons are hidden once more after all other
        // visibility logic; video_btn is not in this set.
        if(!VipStatusChecker.getInstance().isSignEnabled()){
            holder.getView<View>(R.id.sign_btn).visibility = View.GONE
            holder.getView<View>(R.id.luck_btn).visibility = View.GONE
            holder.getView<View>(R.id.get_phone_btn).visibility = View.GONE
            holder.getView<View>(R.id.red_pack_btn).visibility = View.GONE
        }
    }

    /**
     * Keeps the row's FrameLayout as the slot for its position, so refreshAds, hideAdViews and
     * showAdViews can reach it later. Only positions 1, 4 and 7 are stored; any other position
     * just resolves the view.
     */
    private fun bindAdContainer(holder: BaseViewHolder, item: HomeWeatherItemData) {
        val adContent = holder.getView<FrameLayout>(R.id.ll_ad_content)
        when (item.position) {
            1 -> { // 首页顶部广告
                topAdContainer = adContent
                topAdView?.let { adView ->
                    adContent.removeAllViews()
                    ViewUtil.removeFromParent(adView)
                    adContent.addView(adView)
                    ViewUtil.show(adContent)
                }
            }
            4 -> {
                fortyAdContainer = adContent
                fortyAdView?.let { adView ->
                    adContent.removeAllViews()
                    ViewUtil.removeFromParent(adView)
                    adContent.addView(adView)
                    ViewUtil.show(adContent)
                }

            }
            7 -> {
                bottomAdContainer = adContent
                bottomAdView?.let { adView ->
                    adContent.removeAllViews()
                    ViewUtil.removeFromParent(adView)
                    adContent.addView(adView)
                    ViewUtil.show(adContent)
                }
            }

        }
    }

    /**
     * Builds a new HourWeatherAdapter on each bind; its item clicks open air quality, like the
     * header's quality tile.
     */
    private fun bindHourlyWeather(holder: BaseViewHolder) {
        if (weatherData != null && weatherData!!.weatherHomeBean != null) {
            hourWeatherAdapter = HourWeatherAdapter(ArrayList())
            hourWeatherAdapter!!.setOnItemClickListener { _, _, _ ->
                UmengTracker.logEvent("home_air_quality")
                openAirQuality()
            }
            holder.getView<RecyclerView>(R.id.recycle_time_weather).layoutManager =
                LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false).also {
                    // The prefetch count only matters when this horizontal list is prefetched as a
                    // nested list inside the outer RecyclerView.
                    it.initialPrefetchItemCount = 7 // 提前预加载7个item
                }
            holder.getView<RecyclerView>(R.id.recycle_time_weather).adapter = hourWeatherAdapter
            if (hourWeatherAdapter != null) {
                // hourlyList replaces the adapter's whole data set.
                hourWeatherAdapter!!.setNewData(weatherData!!.weatherHomeBean!!.hourlyList)
            }
            hourWeatherAdapter?.notifyItemInserted(0)
        }
    }

    /**
     * rl_to_detail works even without data. With data, the row switches one RecyclerView between a
     * vertical table (form adapter) and a horizontal chart (line adapter) through a LiveData flag,
     * and the table is the default.
     */
    private fun bindFifteenWeather(holder: BaseViewHolder) {
        holder.getView<TextView>(R.id.rl_to_detail).setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            UmengTracker.logEvent("fifteen_weather_life_index")
            (context as MainActivity).openWeatherLine()
        }

        if (weatherData != null && weatherData!!.weatherHomeBean != null) {
            // Made anew on each bind and referenced only by this bind's click listeners and
            // observer.
            val isLineMode = MutableLiveData<Boolean>()

            // 默认选中表格
            holder.getView<TextView>(R.id.tv_select_form).isSelected = true
            holder.getView<TextView>(R.id.tv_select_line).isSelected = false

            // Both adapters must exist before the observer's first call, because the callback
            // reads them from the fields, not from locals.
            recentLineAdapter = RecentWeatherLineAdapterV2(ArrayList())
            recentLineAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                UmengTracker.logEvent("fifteen_weather_life_index")
                (context as MainActivity).openWeatherLine()
            }

            recentFormAdapter = RecentWeatherFormAdapterV2(ArrayList())
            recentFormAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                UmengTracker.logEvent("fifteen_weather_life_index")
                (context as MainActivity).openWeatherLine()
            }

            // The observer is registered before any value is set and gets each later value. It is
            // not tied to a lifecycle: this bind's views alone hold the LiveData, so a rebind lets
            // it and its observer go.
            isLineMode.observeForever(LineLayoutCallback(holder, this, weatherData!!.weatherHomeBean!!)::invoke)
            // The two buttons swap, so the visible one names the mode a tap switches to; line mode
            // shows line_layout and table mode hides it.
            holder.getView<TextView>(R.id.tv_select_line).setOnClickListener { v: View ->
                ClickTracker.trackClick(v)
                holder.setVisible(R.id.tv_select_form, true)
                holder.setGone(R.id.tv_select_line, true)
                holder.setVisible(R.id.line_layout, true)
                isLineMode.value = true
            }
            holder.getView<TextView>(R.id.tv_select_form).setOnClickListener { v: View ->
                ClickTracker.trackClick(v)
                holder.setGone(R.id.tv_select_form, true)
                holder.setVisible(R.id.tv_select_line, true)
                holder.setGone(R.id.line_layout, true)
                isLineMode.value = false
            }
            // 默认显示表格
            isLineMode.value = false

            // 触发点击事件使默认状态生效（模拟点击表格）
            holder.getView<TextView>(R.id.tv_select_form).performClick()
        }
    }

    /**
     * Observer for the mode flag. It holds the holder and bean of the bind that created it but
     * reads recentLineAdapter and recentFormAdapter from the adapter when invoked, so after a
     * later bind replaces them, older callbacks use the newer instances.
     */
    private class LineLayoutCallback(
        private val holder: BaseViewHolder,
        private val adapter: HomeWeatherAdapter,
        private val bean: WeatherHomeBean
    ) : Function1<Boolean?, Unit> {

        override operator fun invoke(flag: Boolean?) {
            // The !! holds because the flag is only ever set to true or false.
            if (flag!!) {
                // Line mode lays the days out horizontally; both modes share recycle_line_weather,
                // and each switch replaces its layout manager and adapter.
                holder.getView<RecyclerView>(R.id.recycle_line_weather).layoutManager =
                    LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false).also {
                        it.initialPrefetchItemCount = 7 // 提前预加载7个item
                    }
                holder.getView<RecyclerView>(R.id.recycle_line_weather).adapter = adapter.recentLineAdapter
                if (adapter.recentLineAdapter != null) {
                    // The chart bounds for the top and bottom curves come from the bean and are
                    // all set before setNewData hands over weatherDailyList.
                    adapter.recentLineAdapter!!.setTopMaxValue(bean.maxTop)
                }
                if (adapter.recentLineAdapter != null) {
                    adapter.recentLineAdapter!!.setTopMinValue(bean.minTop)
                }
                if (adapter.recentLineAdapter != null) {
                    adapter.recentLineAdapter!!.setBottomMaxValue(bean.maxBottom)
                }
                if (adapter.recentLineAdapter != null) {
                    adapter.recentLineAdapter!!.setBottomMinValue(bean.minBottom)
                }
                if (adapter.recentLineAdapter != null) {
                    adapter.recentLineAdapter!!.setNewData(bean.weatherDailyList)
                }
                adapter.recentLineAdapter?.notifyItemInserted(0)
            } else {
                // Table mode lists the same daily entries vertically, with no bounds needed.
                holder.getView<RecyclerView>(R.id.recycle_line_weather).layoutManager =
                    LinearLayoutManager(holder.itemView.context, LinearLayoutManager.VERTICAL, false).also {
                        it.initialPrefetchItemCount = 7 // 提前预加载7个item
                    }
                holder.getView<RecyclerView>(R.id.recycle_line_weather).adapter = adapter.recentFormAdapter

                if (adapter.recentFormAdapter != null) {
                    adapter.recentFormAdapter!!.setNewData(bean.weatherDailyList)
                }
                adapter.recentFormAdapter?.notifyItemInserted(0)
            }
        }

    }

    /**
     * Shows the 40-day trend summary; without fortyDayTrendBean the row keeps its previous texts.
     */
    private fun bindFortyTrend(holder: BaseViewHolder) {
        if (weatherData != null && weatherData!!.fortyDayTrendBean != null) {
            val trendBean = weatherData!!.fortyDayTrendBean!!
            // 创建临时变量存储计算后的文本
            var trendText: String? = null
            // The four branches cover every mix of zero and non-zero counts, so trendText is never
            // left null. For example, drop 3 and up 0 gives "3天降温"; drop 2 and up 5 gives
            // "2天降温/5天升温"; both 0 falls back to the average temperature.
            if (trendBean.dropTempDay == 0 && trendBean.upTempDay == 0) {
                trendText = "平均温度" + trendBean.avgTemp
            } else if (trendBean.dropTempDay != 0 && trendBean.upTempDay != 0) {
                trendText = trendBean.dropTempDay.toString() + "天降温" + "/" + trendBean.upTempDay + "天升温"
            } else if (trendBean.dropTempDay != 0 && trendBean.upTempDay == 0) {
                trendText = trendBean.dropTempDay.toString() + "天降温"
            } else if (trendBean.upTempDay != 0 && trendBean.dropTempDay == 0) {
                trendText = trendBean.upTempDay.toString() + "天升温"
            }
            holder.setText(R.id.dropTempText, trendText)

            if (trendBean.rainDay == 0) { // rainDay 为 0 时表示无雨雪天
                holder.setText(R.id.rainText, "无雨雪天")
            } else { // 当 rainDay 不为 0 时表示有降雨天数
                // For example, rainDay 6 gives "6天降雨".
                holder.setText(R.id.rainText, trendBean.rainDay.toString() + "天降雨")
            }
            val drawable = ContextCompat.getDrawable(context, R.drawable.icon_arrow_gray)
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so without them the
                // arrow would take no space. A null drawable just leaves the right slot empty.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }

            holder.getView<TextView>(R.id.moreText).setCompoundDrawables(null, null, drawable, null)
            // The tap is only tracked; it opens nothing.
            holder.getView<View>(R.id.moreText).setOnClickListener { v: View ->
                ClickTracker.trackClick(v)
            }
        }
    }

    /**
     * Fills the almanac card and the life-index grid. The calendar clicks are wired before the
     * data check, so they respond without weather data, though openCalendar still needs lunarDate.
     */
    private fun bindLifeInfo(holder: BaseViewHolder) {
        holder.getView<View>(R.id.ll_life_calendar).setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            openCalendar()
        }
        // VIP逻辑
        if (VipStatusChecker.getInstance().isVip()) {
            holder.getView<View>(R.id.ll_life_lunar).setOnClickListener { v: View ->
                ClickTracker.trackClick(v)
                (context as MainActivity).startActivity(Intent(context, NewLunarActivity::class.java))
            }
        } else {
            // 非VIP时跳转到日历
            holder.getView<View>(R.id.ll_life_lunar).setOnClickListener { v: View ->
                ClickTracker.trackClick(v)
                openCalendar()
            }
        }


        // The grid is built only when realtime data exists; the almanac card additionally needs
        // lunarDate.
        if (weatherData != null && weatherData!!.weatherHomeBean != null &&
            weatherData!!.weatherHomeBean!!.realtimeData != null
        ) {
            val realtimeBean = weatherData!!.weatherHomeBean!!.realtimeData
            if (weatherData != null && weatherData!!.lunarDate != null) {
                // 将LunarDate保存到CityStore中
                CityStore.saveLunarDate(weatherData!!.lunarDate!!)
                val lunarDate = weatherData!!.lunarDate
                val lifeView = holder.getView<View>(R.id.life_info)
                // Month 3, day 5 gives "3月5日"; the lunar line joins lunarMonth and lunarDay with
                // nothing in between.
                lifeView.findViewById<TextView>(R.id.tv_date).text = (lunarDate!!.month.toString() + "月" + lunarDate.day + "日")
                lifeView.findViewById<TextView>(R.id.tv_date_lunar).text = (lunarDate.lunarMonth.toString() + lunarDate.lunarDay)
                lifeView.findViewById<TextView>(R.id.tv_yi).text = AlmanacUtil.formatList(lunarDate.yi)
                lifeView.findViewById<TextView>(R.id.tv_ji).text = AlmanacUtil.formatList(lunarDate.ji)
            }
            // A new adapter on each bind, shown in a grid of four columns.
            lifeStatusAdapter = LifeStatusAdapter(ArrayList())
            val recycleLife = holder.getView<View>(R.id.life_info).findViewById<RecyclerView>(R.id.recycle_life)
            recycleLife.layoutManager = GridLayoutManager(holder.itemView.context, 4)
            // The click reads lifeList from weatherData when it happens, so it sees the list after
            // the edits below and after any later setWeatherData.
            lifeStatusAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                val lifeList = if (weatherData?.weatherHomeBean?.realtimeData != null) {
                    weatherData!!.weatherHomeBean!!.realtimeData.lifeList
                } else {
                    null
                }

                // 列表为空时不处理点击
                if (lifeList != null && !lifeList.isEmpty()) {
                    // position indexes that list directly, which matches the grid while the
                    // adapter shows this same list instance, passed by setNewData below.
                    val currentBean = lifeList[position]
                    // Web entries, including those appended from Constants.LIFE_WEB_URL, open
                    // WebViewActivity; the others open the life detail screen keyed by their
                    // umengKey.
                    if (currentBean.isWebPage) {
                        // 处理友盟统计
                        val umengKey = currentBean.umengKey
                        if (!TextUtils.isEmpty(umengKey)) {
                            // The analytics event is sent only when the entry carries a non-empty
                            // key.
                            MobclickAgent.onEvent(Utils.getApp(), umengKey)
                        }
                        // 跳转到网页
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", currentBean.webUrl)
                        (context as MainActivity).startActivity(intent)
                    } else {
                        // 检查brief字段，为空则提示，不为空则打开内部页面
                        if (TextUtils.isEmpty(currentBean.brief)) {
                            ToastUtil.showShort("暂无数据")
                        } else {
                            // 打开生活指数详情页
                            openLifeDetail(currentBean.umengKey)
                        }
                    }
                }
            }
            // The adapter is attached before the list is edited; the data itself arrives through
            // setNewData at the end.
            recycleLife.adapter = lifeStatusAdapter

            // 为Bean添加webPage配置（只加一次：再次绑定时列表里已有网页项）
            if (realtimeBean.lifeList.none { it.isWebPage }) for (i in Constants.LIFE_WEB_URL.indices) {
                val bean = LifeInfoBean()
                bean.webUrl = Constants.LIFE_WEB_URL[i]
                bean.isWebPage = true
                realtimeBean.lifeList.add(bean)
            }
            // 将UmengKey信息存入bean
            for (i in Constants.LIFE_UMENG_KEY.indices) {
                // Keys are assigned by index from the start of the list, so lifeList must hold at
                // least LIFE_UMENG_KEY.size entries; otherwise the indexing throws
                // IndexOutOfBoundsException, which nothing here catches.
                realtimeBean.lifeList[i].umengKey = Constants.LIFE_UMENG_KEY[i]
            }
            if (!VipStatusChecker.getInstance().isVip()) {
                try {
                    // Non-VIP users keep at most the first 12 entries: with 14, indices 12 and 13
                    // are dropped, and these can include appended web entries. With fewer than 12,
                    // subList throws, the exception is logged and the list stays whole.
                    val subList = realtimeBean.lifeList.subList(12, realtimeBean.lifeList.size)

                    // Remove elements from the original list
                    realtimeBean.lifeList.removeAll(subList)
                } catch (e: Exception) {
                    LogUtil.e(e)
                }
            }
            if (lifeStatusAdapter != null) {
                // The same list instance the click handler reads is passed here.
                lifeStatusAdapter?.setNewData(realtimeBean.lifeList)
            }
            lifeStatusAdapter?.notifyItemInserted(0)
        }
    }

    /**
     * A time replaces the text only when it is non-empty; otherwise the view keeps the text it
     * had.
     */
    private fun bindSunnyInfo(holder: BaseViewHolder) {
        if (weatherData != null && weatherData!!.sunnyBean != null) {
            val sunnyBean = weatherData!!.sunnyBean
            // 检查 sunnyBean 的 sunrise 和 sunset 是否为空
            if (sunnyBean != null) {
                if (!TextUtils.isEmpty(sunnyBean.sunrise)) {
                    holder.setText(R.id.tv_raise, sunnyBean.sunrise.toString())
                }
                if (!TextUtils.isEmpty(sunnyBean.sunset)) {
                    holder.setText(R.id.tv_low, sunnyBean.sunset.toString())
                }
            }
        }
    }



    /**
     * Only stores the data; nothing on screen changes until the caller makes the rows rebind.
     */
    fun setWeatherData(data: HomeWeatherTotalData?) {
        weatherData = data
    }

    /**
     * The listener is called from the rain strip wired in bindTopWeather.
     */
    fun setRainNoticeListener(listener: RainNoticeListener) {
        rainNoticeListener = listener
    }

    fun setFortyWeatherListener(toFortyWeatherListener: FortyWeatherListener) {
        this.fortyWeatherListener = toFortyWeatherListener
    }

    /**
     * 跳转到生活指数详情页
     */
    private fun openLifeDetail(lifeIndexType: String?) {
        // Does nothing without selectPlace. Here code is passed as areaId.toString(), while the
        // warning and detail screens put areaId as it is, so the receiving screens read different
        // extra types.
        if (weatherData != null && weatherData!!.selectPlace != null) {
            val address = weatherData!!.selectPlace!!
            UmengTracker.logEvent("home_life_index")
            val intent = Intent(this@HomeWeatherAdapter.context, LifeDetailActivity::class.java)
            intent.putExtra("areaName", address.areaName)
            intent.putExtra("code", address.areaId.toString())
            intent.putExtra("lat", address.lat)
            intent.putExtra("lon", address.lon)
            // 传递当前选中的生活指数类型
            intent.putExtra("lifeIndexType", lifeIndexType)
            // 传递温度信息
            intent.putExtra("tem", if(weatherData?.weatherHomeBean?.realtimeData != null) weatherData?.weatherHomeBean?.realtimeData?.temperature else null)

            (context as MainActivity).startActivity(intent)
        }
    }

    /**
     * Opened from the alert line; without selectPlace the tap does nothing. The area name goes
     * under "city".
     */
    private fun openWeatherWarning() {
        if (weatherData != null && weatherData!!.selectPlace != null) {
            val address = weatherData!!.selectPlace!!
            val intent = Intent(this@HomeWeatherAdapter.context, WeatherWarningActivity::class.java)

            intent.putExtra("city", address.areaName)
            intent.putExtra("code", address.areaId)
            intent.putExtra("lat", address.lat)
            intent.putExtra("lon", address.lon)
            (context as MainActivity).startActivity(intent)
        }
    }

    /**
     * Also reached from the temperature text. The analytics event is logged only when the screen
     * actually opens.
     */
    fun openWeatherDetail() {
        if (weatherData != null && weatherData!!.selectPlace != null) {
            val address = weatherData!!.selectPlace
            UmengTracker.logEvent("home_weather_details")
            val intent = Intent(context, WeatherDetailActivity::class.java)
            intent.putExtra("city", address!!.areaName)
            intent.putExtra("code", address.areaId)
            intent.putExtra("lat", address.lat)
            intent.putExtra("lon", address.lon)
            (context as MainActivity).startActivity(intent)
        }
    }

    /**
     * Delegates straight to MainActivity; it needs no weather data.
     */
    fun openAirQuality() {
        (context as MainActivity).showAirQuality()
    }

    /**
     * Opens the calendar at lunarDate's year, month and day; without lunarDate the tap does
     * nothing.
     */
    private fun openCalendar() {
        if (weatherData != null && weatherData!!.lunarDate != null) {
            val lunarDate = weatherData!!.lunarDate
            (context as MainActivity).showCalendarWithDate(lunarDate!!.year, lunarDate.month, lunarDate.day)
        }
    }


    /**
     * Only the top load stamps lastAdRefreshTime, and it does so before the request, so a failed
     * request still starts the 30 s gap.
     */
    private fun loadTopAd() {
        // 记录广告请求时间
        lastAdRefreshTime = SystemClock.elapsedRealtime()

        // Ad loading requires the host to be an AdBaseActivity; any other host throws
        // ClassCastException here.
        val activity = context as AdBaseActivity<*, *>
        // Asks for one ad, screen width wide and 150 dp high; the other two loads use the same
        // size.
        feedAdLoader.load(
            adWidth = ScreenUtil.screenWidth,
            adHeight = SizeUtil.dp2px(150f),
            adCount = 1,
            activity = activity,
            callback = object : FeedAdLoader.LoadCallback {
                override fun onSuccess(feedAds: List<TTFeedAd>?) {
                    // A null or empty result is handled like a failure: nothing is shown.
                    if (feedAds != null && feedAds.isNotEmpty()) {
                        setFeedAds(feedAds)
                        // The container is read when the result arrives, so it is the last bound
                        // top slot and is null if that row has never been bound.
                        getFeedAdLoader().show(
                            ttFeedAd = feedAds[0],
                            container = getTopAdContainer(),
                            activity = activity,
                            callback = TopAdCallback(this@HomeWeatherAdapter)
                        )
                    }
                }

                // A failure leaves the container as it was.
                override fun onError(error: String) {
                    // 加载失败时不处理
                }
            }
        )
    }

    /**
     * Same flow as loadTopAd, but it shows into the bottom slot and leaves lastAdRefreshTime
     * alone.
     */
    private fun loadBottomAd() {
        val activity = context as AdBaseActivity<*, *>
        feedAdLoader.load(
            adWidth = ScreenUtil.screenWidth,
            adHeight = SizeUtil.dp2px(150f),
            adCount = 1,
            activity = activity,
            callback = object : FeedAdLoader.LoadCallback {
                override fun onSuccess(feedAds: List<TTFeedAd>?) {
                    if (feedAds != null && feedAds.isNotEmpty()) {
                        setFeedAds(feedAds)
                        getFeedAdLoader().show(
                            ttFeedAd = feedAds[0],
                            container = getBottomAdContainer(),
                            activity = activity,
                            callback = BottomAdCallback(this@HomeWeatherAdapter)
                        )
                    }
                }

                override fun onError(error: String) {
                    // 加载失败时不处理
                }
            }
        )
    }

    /**
     * Same flow again for the forty-day slot, also without touching the timestamp.
     */
    private fun loadFortyAd() {
        val activity = context as AdBaseActivity<*, *>
        feedAdLoader.load(
            adWidth = ScreenUtil.screenWidth,
            adHeight = SizeUtil.dp2px(150f),
            adCount = 1,
            activity = activity,
            callback = object : FeedAdLoader.LoadCallback {
                override fun onSuccess(feedAds: List<TTFeedAd>?) {
                    if (feedAds != null && feedAds.isNotEmpty()) {
                        setFeedAds(feedAds)
                        getFeedAdLoader().show(
                            ttFeedAd = feedAds[0],
                            container = getFortyAdContainer(),
                            activity = activity,
                            callback = FortyAdCallback(this@HomeWeatherAdapter)
                        )
                    }
                }

                override fun onError(error: String) {
                    // 加载失败时不处理
                }
            }
        )
    }

    private class TopAdCallback(private val adapter: HomeWeatherAdapter) : FeedAdLoader.ShowCallback {

    }

    private class BottomAdCallback(private val adapter: HomeWeatherAdapter) : FeedAdLoader.ShowCallback {

    }

    private class FortyAdCallback(private val adapter: HomeWeatherAdapter) : FeedAdLoader.ShowCallback {
    }

    /**
     * 刷新所有广告
     * 限制30秒内只刷新一次
     */
    fun refreshAds() {
        // With the last request at 100000 ms and now at 120000 ms, the gap is 20000 < 30000 and
        // nothing loads. Because lastAdRefreshTime starts at 0, the first call passes once the
        // device has been up for 30 s.
        if (SystemClock.elapsedRealtime() - lastAdRefreshTime >= 30_000) {
            // The loads are issued in the order top, forty-day, bottom, each under the adapter's
            // monitor; each call only starts a request.
            synchronized(this) {
                loadTopAd()
            }
            synchronized(this) {
                loadFortyAd()
            }
            synchronized(this) {
                loadBottomAd()
            }
        }
    }

    /**
     * 隐藏所有广告
     */
    fun hideAdViews() {
        // Containers that have not been bound yet are null and skipped.
        topAdContainer?.let { ViewUtil.hide(it) }
        fortyAdContainer?.let { ViewUtil.hide(it) }
        bottomAdContainer?.let { ViewUtil.hide(it) }
    }

    /**
     * 显示所有广告
     */
    fun showAdViews() {
        // Shows the containers again, including any that hold no ad view.
        topAdContainer?.let { ViewUtil.show(it) }
        fortyAdContainer?.let { ViewUtil.show(it) }
        bottomAdContainer?.let { ViewUtil.show(it) }
    }

    // getter方法
    fun getTopAdContainer(): FrameLayout? = topAdContainer
    /**
     * Like getTopAdContainer, these getters are read by the load callbacks when a result arrives,
     * not when the request starts.
     */
    fun getBottomAdContainer(): FrameLayout? = bottomAdContainer
    fun getFortyAdContainer(): FrameLayout? = fortyAdContainer
    fun getFeedAdLoader(): FeedAdLoader = feedAdLoader
    /**
     * Called from each load's success callback, so the newest result replaces any earlier list.
     */
    fun setFeedAds(ads: List<TTFeedAd>) {
        feedAds = ads
    }

    /**
     * Implemented by the host to react to taps on the rain strip of the top row.
     */
    interface RainNoticeListener {
        fun onRainNoticeClick()
    }
}
