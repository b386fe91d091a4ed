/*
 * Shows one city's air quality and an optional daily forecast. loadData reads the city name,
 * numeric code, coordinates and an optional WeatherHomeBean from the launching intent, sets the
 * title and asks AirQualityViewModel for real-time and hourly data. The observers registered in
 * initDataObserver then copy the results into text views and the hourly chart adapter. When a bean
 * is passed, its daily list can switch between a vertical table and a horizontal line chart, and
 * tapping any day closes the screen and posts a ResultEvent with code 1.
 */
package com.jallenia.weather.ui.weatherdetail.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.data.bean.WeatherHomeBean
import com.jallenia.base.util.ViewUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityAirQualityBinding
import com.jallenia.weather.ui.share.ShareActivity
import com.jallenia.weather.ui.weather.adapter.RecentWeatherFormAdapterV2
import com.jallenia.weather.ui.weather.adapter.RecentWeatherLineAdapterV2
import com.jallenia.weather.ui.weatherdetail.adapter.AirQualityHourAdapter
import com.jallenia.weather.ui.weatherdetail.viewmodel.AirQualityViewModel
import com.frkjwys.fulltimeweather.R
import org.greenrobot.eventbus.EventBus
import unnamed.AdManager2
import unnamed.AppRestarter
import unnamed.CalendarUtil
import unnamed.ClickAspect
import unnamed.ClickTracker
import unnamed.ResultEvent
import unnamed.WeatherIconUtils
import unnamed.makeVisible

class AirQualityActivity : AdBaseActivity<AirQualityViewModel, ActivityAirQualityBinding>() {

    /**
     * Assigned in loadData; the hourly observer reads it, so it must be set before airQualityHour
     * emits or access throws UninitializedPropertyAccessException.
     */
    private lateinit var lineHourAdapter: AirQualityHourAdapter
    /**
     * Both daily adapters stay null unless the intent carried a WeatherHomeBean, hence the safe
     * calls on them.
     */
    private var lineAdapter: RecentWeatherLineAdapterV2? = null
    private var formAdapter: RecentWeatherFormAdapterV2? = null

    override fun getLayoutId(): Int = R.layout.activity_air_quality

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {

        // Each emission overwrites every field, so a later fetch fully replaces the earlier
        // readings.
        mViewModel.weatherDetail.observe(this) {
            mDataBinding.tvAqi.text = it.aqi
            mDataBinding.ivAqiLevel.setImageResource(WeatherIconUtils.getAqiIcon(it.aqiEnum))
            mDataBinding.tvAqiLevel.text = WeatherIconUtils.getAqiText(it.aqiEnum)
            // The suffix marks the time as the publication time.
            mDataBinding.tvUpdateTime.text = it.updateTime + "发布"
            mDataBinding.tvAqiSuggest.text = it.aqiSuggestDesc
            mDataBinding.tvPm25.text = it.pm25
            mDataBinding.tvPm10.text = it.pm10
            mDataBinding.tvSo2.text = it.so2
            mDataBinding.tvNo2.text = it.no2
            mDataBinding.tvCo.text = it.co
            mDataBinding.tvO3.text = it.o3
        }

        mViewModel.airQualityHour.observe(this) {
            val dataList = it.list

            // The chart bounds are passed before setList, so the redraw caused by the new list can
            // already use them.
            lineHourAdapter.setMaxValue(it.maxTop)
            lineHourAdapter.setMinValue(it.minTop)
            lineHourAdapter.setList(dataList)
        }
    }

    override fun initView() {
        val ivBack = findViewById<ImageView>(com.jallenia.base.R.id.ivBack)
        val ivRight = findViewById<ImageView>(com.jallenia.base.R.id.ivRight)

        ViewUtil.show(ivRight)

        AdManager2.loadBanner(this, mDataBinding.adContainer)
        ivBack.setOnClickListener {
            ClickTracker.trackClick(it)
            finish()
        }
        ivRight.setOnClickListener {
            ClickTracker.trackClick(it)
            // hide the banner while the share screen is prepared
            mDataBinding.adContainer.visibility = View.GONE
            // After a 500 ms delay the banner, hidden above, is shown again once ShareActivity has
            // been started.
            mHandler.postDelayed({
                AppRestarter.capture(this)
                startActivity(Intent(this@AirQualityActivity, ShareActivity::class.java))
                mDataBinding.adContainer.visibility = View.VISIBLE
            }, 500)
        }
        mDataBinding.ivRight.makeVisible()
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        val extras = intent.extras
        val city = extras?.getString("city")
        // getInt yields 0 when the key is absent and extras exist, and null when there are no
        // extras at all; the check below rejects both.
        val cityCode = extras?.getInt("code")
        val lon = extras?.getString("lon")
        val lat = extras?.getString("lat")
        // A missing bean gives null, which skips the whole forecast section.
        val weatherHomeBean = extras?.getSerializable("weatherHomeBean") as WeatherHomeBean?

        val tvTitle = findViewById<TextView>(com.jallenia.base.R.id.tvTitle)
        // For example, a city of "北京" gives the title "北京空气质量"; an empty or missing name leaves
        // only the generic title.
        if (!city.isNullOrEmpty()) {
            tvTitle.text = "${city}空气质量"
        } else {
            tvTitle.text = "空气质量"
        }

        // Both requests need all four values. A code of 0 or a blank coordinate sends no request,
        // and the views keep their layout defaults.
        if (cityCode != null && cityCode != 0 && !lon.isNullOrEmpty() && !lat.isNullOrEmpty()) {
            mViewModel.fetchRealTimeInfo(cityCode.toString(), lon, lat)
            mViewModel.fetchAirQualityHour(cityCode.toString(), lon, lat)
        }

        // Starts with no data; the hourly observer supplies the list and bounds.
        lineHourAdapter =
            AirQualityHourAdapter(R.layout.item_line_hour_air_quality, null)

        mDataBinding.rvHourAirQuality.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mDataBinding.rvHourAirQuality.adapter = lineHourAdapter


        weatherHomeBean?.let {
            setupWeatherData(it)
        }
    }

    private fun setupWeatherData(weatherHomeBean: WeatherHomeBean) {
        // 图表显示
        val isLineMode = MutableLiveData<Boolean>()
        mDataBinding.btnFormMode.isSelected = true
        mDataBinding.btnLineMode.isSelected = false

        lineAdapter = RecentWeatherLineAdapterV2(arrayListOf()).apply {
            setOnItemClickListener { _, _, _ ->
                finishAndNotify()
            }
        }
        formAdapter = RecentWeatherFormAdapterV2(arrayListOf()).apply {
            setOnItemClickListener { _, _, _ ->
                finishAndNotify()
            }
        }

        // 图表切换
        isLineMode.observe(this) { flag ->
            if (flag) {
                // Line mode scrolls the days horizontally and gives the adapter both top and
                // bottom ranges, so the two curves share one scale.
                mDataBinding.rvRecentWeather.layoutManager =
                    LinearLayoutManager(this, RecyclerView.HORIZONTAL, false).apply {
                        // Prefetches 7 items when the list is first laid out.
                        initialPrefetchItemCount = 7
                    }
                mDataBinding.rvRecentWeather.adapter = lineAdapter

                lineAdapter?.setTopMaxValue(weatherHomeBean.maxTop)
                lineAdapter?.setTopMinValue(weatherHomeBean.minTop)

                lineAdapter?.setBottomMaxValue(weatherHomeBean.maxBottom)
                lineAdapter?.setBottomMinValue(weatherHomeBean.minBottom)

                lineAdapter?.setList(weatherHomeBean.weatherDailyList)
                // This is called right after setList has replaced the whole list.
                lineAdapter?.notifyItemInserted(0)
            } else {
                mDataBinding.rvRecentWeather.layoutManager =
                    LinearLayoutManager(this, RecyclerView.VERTICAL, false).apply {
                        initialPrefetchItemCount = 7
                    }
                mDataBinding.rvRecentWeather.adapter = formAdapter

                // Table mode needs no ranges, only the list.
                formAdapter?.setList(weatherHomeBean.weatherDailyList)
                formAdapter?.notifyItemInserted(0)
            }
        }

        mDataBinding.btnLineMode.setOnClickListener {
            ClickTracker.trackClick(it)
            // Only the button for the other mode stays visible, so it always acts as a toggle.
            mDataBinding.btnLineMode.visibility = View.GONE
            mDataBinding.btnFormMode.visibility = View.VISIBLE
            mDataBinding.llLineLegend.visibility = View.VISIBLE
            isLineMode.value = true
        }
        mDataBinding.btnFormMode.setOnClickListener {
            ClickTracker.trackClick(it)
            mDataBinding.btnLineMode.visibility = View.VISIBLE
            mDataBinding.btnFormMode.visibility = View.GONE
            mDataBinding.llLineLegend.visibility = View.GONE
            isLineMode.value = false
        }
        // The click below runs the table-mode listener, which applies the same button and legend
        // visibility as a user tap.
        isLineMode.value = false
        mDataBinding.btnFormMode.performClick()
    }

    private fun finishAndNotify() {
        // The activity is finished first, then the event with code 1 is posted on the default
        // EventBus.
        finish()
        val event = ResultEvent()
        event.code = 1
        EventBus.getDefault().post(event)
    }

    override fun onResume() {
        super.onResume()
        // While ReSplashHelper reports a re-splash, the last-resume date is left unchanged.
        if (ReSplashHelper.isReSplash()) {
            return
        }
        setLastResumeDate(CalendarUtil.currentDate())
    }
}
