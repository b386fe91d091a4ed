/*
 * Shows a weather line view for one city by hosting a WeatherLineFragment inside the layout's
 * container. initVar copies the city name, city code, longitude, latitude and an optional daily
 * task out of the launching intent into fields. initView then passes those fields to a new
 * fragment before committing it, so it expects initVar to have run first.
 */
package com.jallenia.weather.ui.earn.activity

import android.annotation.SuppressLint
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityWeatherLineBinding
import com.jallenia.weather.ui.tool.viewmodel.FeedBackViewModel
import com.jallenia.weather.ui.weather.fragment.WeatherLineFragment
import com.frkjwys.fulltimeweather.R

import com.jallenia.base.util.LogUtil

@SuppressLint("ResourceType")
class WeatherLineActivity: AdBaseActivity<FeedBackViewModel,ActivityWeatherLineBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_weather_line
    }

    override fun initDataObserver() {

    }
    private lateinit var weatherFragment: WeatherLineFragment
    private var city:String = ""
    private var cityCode : Int = 0
    private var lon: String = ""
    private var lat: String = ""
    private var dailyTask: TaskCenterData.PointDailyTask? = null
    override fun initVar() {

        if (null!=intent) {
            // Calling toString on a missing string extra gives the text "null", not an empty
            // string; a missing cityCode becomes 0 and a missing dailyTask becomes null.
            city = intent.getStringExtra("city").toString()
            cityCode = intent.getIntExtra("cityCode", 0)
            lon = intent.getStringExtra("lon").toString()
            lat = intent.getStringExtra("lat").toString()
            dailyTask = intent.getSerializableExtra("dailyTask") as TaskCenterData.PointDailyTask?
        }
    }

    override fun initView() {
        weatherFragment = WeatherLineFragment.newInstance()
        //传数据
        weatherFragment.updateCity(city, cityCode, lon, lat,dailyTask)
        // The fragment already holds the city data when this commits, and replace removes any
        // fragment already in that container.
        supportFragmentManager.beginTransaction()
                .replace(com.jallenia.ad.R.id.container,weatherFragment)
                .commit()
        LogUtil.d("cqw","initView==$city" + "_" + cityCode)
    }

    override fun loadData() {

    }

}
