/*
 * Shows current conditions and a two-hour rain outlook for a city passed in the intent extras.
 * loadData reads the extras and starts two view-model requests only when code, lon and lat are all
 * present. Their results arrive on minuteRain and todayWeather. minuteRain decides between the
 * rlForecast panel and the llDaily chart, and tapping rlForecast switches to the chart by hand.
 * todayWeather fills the remaining views through bindCurrentWeather, while a banner goes into
 * llHourly and one interstitial registration is tried on the first resume.
 */
package com.jallenia.weather.ui.weatherdetail.activity

import android.view.View
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.data.bean.WeatherCurrentDetailBean
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityWeatherDetailBinding
import com.jallenia.weather.ui.weatherdetail.viewmodel.WeatherDetailViewModel
import com.frkjwys.fulltimeweather.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.AdConfig2
import unnamed.AdManager
import unnamed.AdManager2
import unnamed.CalendarUtil
import unnamed.ClickAspect
import unnamed.ClickTracker
import unnamed.WeatherIconUtils

class WeatherDetailActivity : AdBaseActivity<WeatherDetailViewModel, ActivityWeatherDetailBinding>() {

    /**
     * Filled in loadData from the "city" extra and shown in tvVisibility.
     */
    private var cityName: String = ""

    // 标记是否已经请求过广告
    private var isAdRequested = false

    override fun getLayoutId(): Int {
        return R.layout.activity_weather_detail
    }

    override fun initDataObserver() {
        mViewModel.minuteRain.observe(this) {
            // The minute-rain description is written to both tvSunset and tvAqi.
            mDataBinding.tvSunset.text = it.description
            mDataBinding.tvAqi.text = it.description


            var isRain: Boolean = false
            // Any value above zero counts as rain. An empty list, or all values at or below zero,
            // keeps the rlForecast panel.
            for (tmp in it.precipitation2h) {
                if (tmp > 0) {
                    isRain = true
                    break
                } else {
                    continue
                }
            }

            if (isRain) {
                mDataBinding.rlForecast.visibility = View.GONE
                mDataBinding.llDaily.visibility = View.VISIBLE

                var rains = arrayListOf<Int>()
                // Each value is scaled by 100 and truncated for the chart. For example, 0.257
                // becomes 25 and 0.004 becomes 0.
                it.precipitation2h.forEach { data->
                    rains.add((data * 100).toInt())
                }

                mDataBinding.lifeLineChart.setScores(rains)
            } else {
                mDataBinding.rlForecast.visibility = View.VISIBLE
                mDataBinding.llDaily.visibility = View.GONE
            }

        }

        mViewModel.todayWeather.observe(this) {

            bindCurrentWeather(it)

        }
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        //banner广告
        mDataBinding.llHourly.visibility = View.VISIBLE
        AdManager2.loadAd(
            activity = this,
            container = mDataBinding.llHourly
        )
        // ivWeatherIcon acts as the back control.
        mDataBinding.ivWeatherIcon.setOnClickListener {
            ClickTracker.trackClick(it)
            onBackClick()
        }
        mDataBinding.rlForecast.setOnClickListener {
            ClickTracker.trackClick(it)
            onRainClick()
        }
    }

    override fun loadData() {

        // Bundle.getInt returns 0 for a missing key, so code is null only when there are no extras
        // at all. A missing city becomes the text "null".
        cityName = intent.extras?.getString("city").toString()
        val code = intent.extras?.getInt("code")
        val lon = intent.extras?.getString("lon")
        val lat = intent.extras?.getString("lat")

        // With no extras, or with lon or lat missing, no request is made and the city name is not
        // shown.
        if(code != null && lon != null && lat != null) {
            mViewModel.getTodayWeather(code.toString(), lon, lat)
            mViewModel.minuteRain(code.toString(), lon, lat)
            mDataBinding.tvVisibility.text = cityName
        }
    }

    /**
     * Draws the chart from the latest minuteRain value. If none has arrived yet, the panels still
     * swap but the chart keeps its previous scores.
     */
    private fun onRainClick() {
        mDataBinding.rlForecast.visibility = View.GONE
        mDataBinding.llDaily.visibility = View.VISIBLE

        val rains = arrayListOf<Int>()

        mViewModel.minuteRain.value?.precipitation2h?.let { precipitation ->
            precipitation.forEach {
                rains.add((it * 100).toInt())
            }

            mDataBinding.lifeLineChart.setScores(rains)
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun bindCurrentWeather(weather: WeatherCurrentDetailBean) {
        // 更新UI
        mDataBinding.run {
            // 更新温度
            tvUpdateTime.text = weather.temp
            
            // 更新天气状态
            tvWeather.text = WeatherIconUtils.getSkyconText(weather.skycon)
            
            // 更新发布时间
            tvFeelsLike.text = "实时天气·${weather.updateTime}发布"

            WeatherIconUtils.setSkyconIcon(ivStatus, weather.skycon)

            tvLifeIndex.text = (WeatherIconUtils.getWindDirectionText(weather.windDirection))

            // For example, windSpeed 3 shows "3级", and zero or below shows "微风".
            if (weather.windSpeed > 0) {
                tvLunar.text = "${weather.windSpeed}级"
            } else {
                tvLunar.text = "微风"
            }

            tvUv.text = weather.apparenTemp.toString() + "°" //体感

            tvMinTemp.text = weather.humidity //湿度

             tvSunrise.text = weather.ultraviolet//紫外线

             tvDate.text = weather.pressure //气压

            tvMaxTemp.text = weather.visibility //能见度

            // The AQI enum picks both the icon in ivPressureIcon and the text in tvTip.
            ivPressureIcon.setImageResource(WeatherIconUtils.getAqiIcon(weather.aqiEnum))
            tvTip.text = WeatherIconUtils.getAqiText(weather.aqiEnum)
            
            // Pollutant strings go straight into the included air-quality layout.
            airQualityBinding.run {
                tvPm25.text = weather.pm25
                tvPm10.text = weather.pm10
                tvSo2.text = weather.so2
                tvNo2.text = weather.no2
                tvCo.text = weather.co
                tvO3.text = weather.o3
            }

        }

    }

    /**
     * 展示插屏广告
     */
    fun showInterstitialAd() {
        if(AdConfig2.isFirstAdShown()){
            AdManager.getInstance().registerCallback(this, WeatherDetailAdCallback())
        }
    }


    override fun onResume() {
        super.onResume()

        // Unlike LifeDetailActivity, the flag is set on the first resume whether or not AdConfig2
        // allows an ad. If isFirstAdShown is false at that moment, later resumes do not try again.
        if(!isAdRequested){
            isAdRequested = true
            showInterstitialAd()
        }

        // During a re-splash, the resume date is not recorded.
        if(ReSplashHelper.isReSplash()){
            return
        }
        
        setLastResumeDate(CalendarUtil.currentDate())
    }
}
