/*
 * Displays the list of weather warnings for one city and lets the user go back or open the share
 * screen. loadData reads the city code and coordinates from the launching intent and asks the view
 * model for warnings. The view model's warning data is observed, and each delivered bean is pushed
 * into the adapter by updateWarnings. The adapter is created in initView, so warnings must not be
 * delivered before initView has run. onResume records the resume date unless a re-splash is in
 * progress.
 */
package com.jallenia.weather.ui.weatherdetail.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.data.bean.WeatherWarningBean
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityWeatherWarningBinding
import com.jallenia.weather.ui.share.ShareActivity
import com.jallenia.weather.ui.weatherdetail.adapter.WeatherWarningAdapter
import com.jallenia.weather.ui.weatherdetail.viewmodel.WeatherWarningViewModel
import com.frkjwys.fulltimeweather.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.AppRestarter
import unnamed.CalendarUtil
import unnamed.ClickAspect
import unnamed.ClickTracker

class WeatherWarningActivity : AdBaseActivity<WeatherWarningViewModel, ActivityWeatherWarningBinding>() {

    private lateinit var mWarningAdapter: WeatherWarningAdapter;

    override fun getLayoutId(): Int = R.layout.activity_weather_warning
    override fun initDataObserver() {

        mViewModel.warning.observe(this) { bean ->
            updateWarnings(bean)
        }

    }

    override fun initView() {
        // 初始化沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont((true))
            .init()

        initWarningList()

        mDataBinding.ivBack.setOnClickListener { onBackClick(it) }
        mDataBinding.ivShare.setOnClickListener { onShareClick(it) }

    }

    /**
     * 更新预警数据
     */
    private fun updateWarnings(bean: WeatherWarningBean?) {
        if (null == bean) {
            return
        }
        // A null bean or an empty list returns early and keeps whatever list is already shown.
        if (bean.list.size > 0) {
            mWarningAdapter.setList(bean.list)
            mWarningAdapter.notifyDataSetChanged()
        }

    }

    /**
     * 初始化预警列表
     */
    private fun initWarningList() {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL //设置为垂直布局，这也是默认的
        mDataBinding.recycleWarn.layoutManager = manager;

        mWarningAdapter = WeatherWarningAdapter(R.layout.item_weather_warning, null)

        mDataBinding.recycleWarn.adapter = mWarningAdapter
        mDataBinding.ivShare.visibility = View.VISIBLE

    }

    override fun loadData() {
        // A missing code extra yields 0 and a missing lon or lat yields null; either case fails
        // the check below, so no request is sent.
        val cityCode = intent.getIntExtra("code", 0)
        val lon = intent.getStringExtra("lon")
        val lat = intent.getStringExtra("lat")
        cityCode?.let {
            if (it > 0 && lon != null && lat != null) {
                mViewModel.getWeatherWarning(cityCode.toString(), lon, lat)
            }
        }
    }

    private fun onBackClick(view: View) {
        ClickTracker.trackClick(view)
        finish()
    }

    private fun onShareClick(view: View) {
        ClickTracker.trackClick(view)
        AppRestarter.capture(this)

        startActivity(Intent(this,ShareActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        // During a re-splash the method returns before the resume date is stored.
        if (ReSplashHelper.isReSplash()) {
            return
        }

        setLastResumeDate(CalendarUtil.currentDate())
    }

}
