/*
 * Hosts LuckyFragment in fl_content behind a back button that finishes the activity. On each
 * resume it records the current date through setLastResumeDate, unless ReSplashHelper reports a
 * re-splash.
 */
package com.jallenia.weather.ui.earn.activity

import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityLuckyBinding
import com.jallenia.weather.ui.earn.viewmodel.LuckyViewModel
import com.frkjwys.fulltimeweather.R
import unnamed.CalendarUtil

/**
 * 幸运页面
 */
class LuckyActivity : AdBaseActivity<LuckyViewModel, ActivityLuckyBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_lucky

    override fun initView() {
        initListener()
        // 将 LuckyFragment 加载到 fl_content 中
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, LuckyFragment())
            .commit()
    }

    override fun initDataObserver() {

    }

    private fun initListener() {
        mDataBinding.ivBack.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()

        val isReSplash = ReSplashHelper.isReSplash()
        if(isReSplash) return // 重新启动时不更新时间
        // Runs on every ordinary resume, so the stored date tracks the last time this page came to
        // the front.
        setLastResumeDate(CalendarUtil.currentDate())
    }
}
