/*
 * Shows a list of TimeAvoidData entries for the day named in the launching intent, and registers
 * an interstitial ad callback on the first resume. initView loads the list before wiring the back
 * button. onResume then handles the ad and the resume date.
 */
package com.jallenia.weather.ui.calendar.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.data.bean.TimeAvoidData
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityTimeAvoidDetailsBinding
import com.jallenia.weather.ui.calendar.adapter.TimeAvoidDetailsAdapter
import com.jallenia.weather.ui.calendar.viewmodel.LunarViewModel
import com.frkjwys.fulltimeweather.R
import unnamed.AdConfig2
import unnamed.AdManager
import unnamed.CalendarUtil
import unnamed.ClickTracker
import unnamed.TimeAvoidRepository

/**
 * 时辰宜忌详情界面
 */
class TimeAvoidDetailsActivity : AdBaseActivity<LunarViewModel, ActivityTimeAvoidDetailsBinding>() {
    /**
     * Set before showInterstitialAd runs, so later onResume calls on this instance skip the ad
     * step.
     */
    private var adRequested = false  // 标记是否已经请求过广告

    override fun getLayoutId(): Int {
        return R.layout.activity_time_avoid_details
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        loadTimeAvoidData()
        initListener()
    }

    private fun initListener() {
        mDataBinding.ivBack.setOnClickListener {
            ClickTracker.trackClick(it)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!adRequested) {
            adRequested = true
            showInterstitialAd()
        }
        // The ad step runs before this check, so it still happens on a re-splash. Only the
        // resume-date update is skipped.
        if (ReSplashHelper.isReSplash()) {
            return
        }
        setLastResumeDate(CalendarUtil.currentDate())
    }


    /**
     * 显示插屏广告入口
     */
    fun showInterstitialAd() {
        // Registration happens only when AdConfig2.isFirstAdShown() is true. Otherwise nothing is
        // registered, even though adRequested is already true.
        if (AdConfig2.isFirstAdShown()) {
            val adManager = AdManager.getInstance()
            val callback = ResultCallback() // 创建回调实例

            // 调用广告展示方法
            adManager.registerCallback(
                this@TimeAvoidDetailsActivity, // 当前 Activity
                callback // 事件回调
            )
        }
    }

    fun loadTimeAvoidData(){
        // Missing extras default to false for isCurr and to an empty string for ymd. Both values
        // go straight to TimeAvoidRepository.getTimeAvoidList.
        val isCurr = this@TimeAvoidDetailsActivity.intent.getBooleanExtra("isCurr", false)
        val ymd = this@TimeAvoidDetailsActivity.intent.getStringExtra("ymd") ?:""
        val timeList = TimeAvoidRepository.getTimeAvoidList(isCurr,ymd)

        // 初始化 RecyclerView 和适配器
        mDataBinding.recycleAvoidDetails.layoutManager = LinearLayoutManager(this@TimeAvoidDetailsActivity)
        val adapter: BaseQuickAdapter<TimeAvoidData, BaseViewHolder> =
            TimeAvoidDetailsAdapter(R.layout.item_time_avoid_details, null)
        mDataBinding.recycleAvoidDetails.adapter = adapter
        adapter.setList(timeList)
    }

    // 广告回调类
    class ResultCallback : AdManager.Callback {
        override fun onSuccess() {
        }

        override fun onError(error: String) {
        }
    }
}
