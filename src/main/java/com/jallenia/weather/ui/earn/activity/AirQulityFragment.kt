/*
 * Shows air quality for one location. updateLocation stores the city, its id and coordinates and
 * sets needsLoad. The next onResume writes the title, asks the view model for real-time and hourly
 * data when the id and both coordinates are present, and builds a fresh hourly adapter. The
 * observers from initDataObserver push those results into the text views and that adapter. The
 * share button hides the banner, waits 500 ms, then opens ShareActivity and shows the banner
 * again.
 */
package com.jallenia.weather.ui.earn.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.constants.Constants
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.base.AdBaseLazyFragment
import com.jallenia.weather.databinding.FragmentAirQualityBinding
import com.jallenia.weather.ui.main.MainActivity
import com.jallenia.weather.ui.share.ShareActivity
import com.jallenia.weather.ui.weatherdetail.adapter.AirQualityHourAdapter
import com.jallenia.weather.ui.weatherdetail.viewmodel.AirQualityViewModel
import com.jallenia.weather.ui.web.WebViewActivity
import com.frkjwys.fulltimeweather.R
import unnamed.AdManager2
import unnamed.AppRestarter
import unnamed.WeatherIconUtils
import unnamed.makeVisible

class AirQulityFragment : AdBaseLazyFragment<AirQualityViewModel, FragmentAirQualityBinding>() {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private lateinit var lineHourAdapter: AirQualityHourAdapter
    /**
     * Starts true so the first onResume loads. updateLocation sets it again, and onResume clears
     * it, so later resumes without a new location change nothing.
     */
    private var needsLoad = true
    /**
     * Zero means no city is set; onResume skips both requests while it is 0 or either coordinate
     * is empty.
     */
    private var cityId = 0
    private var city = ""
    private var lon = ""
    private var lat = ""

    companion object {
        /**
         * The Bundle stays empty, since the location arrives only through updateLocation.
         */
        fun newInstance(): AirQulityFragment {
            val fragment = AirQulityFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only stores the values and flags a reload; nothing is fetched until the next onResume.
     */
    fun updateLocation(
        city: String,
        cityId: Int,
        lon: String,
        lat: String
    ) {
        this.city = city
        this.cityId = cityId
        this.lon = lon
        this.lat = lat
        needsLoad = true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_air_quality
    }


    override fun initDataObserver() {
        // Each field goes straight to one view: the AQI number, its text from aqiEnum, the update
        // time with the 发布 suffix, the advice and the six pollutant values.
        mViewModel.weatherDetail.observe(this) { data ->
            mDataBinding.apply {
                value2Text.text = data.aqi
                value1Text.text = WeatherIconUtils.getAqiText(data.aqiEnum)
                value3Text.text = data.updateTime + "发布"

                suggestText.text = data.aqiSuggestDesc
                value8Text.text = data.pm25 //pm25
                value7Text.text = data.pm10 //pm10
                value9Text.text = data.so2 //so2
                value5Text.text = data.no2 //no2
                value4Text.text = data.co //co
                value6Text.text = data.o3 //o3

            }
        }
        mViewModel.airQualityHour.observe(this) {
            val hourList = it.list
            lineHourAdapter.apply {
                setMaxValue(it.maxTop)
                setMinValue(it.minTop)
                setList(hourList)
            }

        }
    }

    override fun initView() {
        (requireActivity() as AdBaseActivity<*, *>).apply {
            AdManager2.loadBanner(
                this,
                mDataBinding.adFrameLayout
            )
        }

        // Hides the banner first and delays the share by 500 ms; openShare shows the banner again
        // after starting ShareActivity.
        mDataBinding.ivRight.setOnClickListener {
            mDataBinding.adFrameLayout.isVisible = false
            mainHandler.postDelayed({
                openShare()
            }, 500)
        }

        mDataBinding.icon3Image.setOnClickListener {
            Intent(requireContext(), WebViewActivity::class.java).apply {
                putExtra("url", Constants.LIFE_WEB_URL[1])
            }.also {
                (requireActivity() as MainActivity).startActivity(it)
            }
        }

        mDataBinding.ivRight.makeVisible()
    }


    override fun lazyLoadData() {

    }

    private fun openShare() {
        // Runs while the banner is still hidden and before ShareActivity starts.
        AppRestarter.capture(requireActivity())
        Intent(requireActivity(), ShareActivity::class.java).apply {
        }.also {
            startActivity(it)
        }
        mDataBinding.adFrameLayout.isVisible = true
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
    }

    override fun onResume() {
        super.onResume()
        // Returns at once unless this is the first resume or updateLocation was called since the
        // last load.
        if(!needsLoad) return
        // 根据城市信息设置文字
        if (city.isNotEmpty()) {
            // For example, city 北京 gives 北京空气质量, and an empty city leaves just 空气质量.
            mDataBinding.value10Text.text = city + "空气质量"
        } else {
            mDataBinding.value10Text.text = "空气质量"
        }

        // 有城市和经纬度时请求实时和逐小时空气质量
        if (cityId != 0 && lon.isNotEmpty() && lat.isNotEmpty()) {
            mViewModel.fetchRealTimeInfo(cityId.toString(), lon, lat)
            mViewModel.fetchAirQualityHour(cityId.toString(), lon, lat)
        }

        // A new adapter replaces the old one on every load, and the hourly observer writes to
        // whichever adapter this field holds.
        lineHourAdapter = AirQualityHourAdapter(R.layout.item_line_hour_air_quality, null)
        // 初始化 RecyclerView
        mDataBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mDataBinding.recyclerView.adapter = lineHourAdapter
        needsLoad = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A share tapped less than 500 ms before the view went away is dropped with it.
        mainHandler.removeCallbacksAndMessages(null)
    }

}
