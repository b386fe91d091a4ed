/*
 * Shows an about screen. initView sets dark status-bar text, makes the back icon finish the
 * activity, and puts an AboutFragment in fl_content. Each onResume records today's date unless
 * ReSplashHelper reports a re-splash.
 */
package com.jallenia.weather.ui.other.activity

import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.base.BaseViewModel
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityAboutBinding
import com.jallenia.weather.ui.tool.activity.AboutFragment
import com.frkjwys.fulltimeweather.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.CalendarUtil

class AboutActivity : AdBaseActivity<BaseViewModel<*>, ActivityAboutBinding>() {

    override fun getLayoutId() = R.layout.activity_about

    override fun initDataObserver() = Unit

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        mDataBinding.ivBack.setOnClickListener {
            finish()
        }
        val fragment = AboutFragment()
        val beginTransaction = supportFragmentManager.beginTransaction()
        with(beginTransaction) {
            // replace swaps out any fragment already in fl_content instead of stacking a second
            // one.
            replace(R.id.fl_content, fragment)
            commit()
        }
    }


    override fun onResume() {
        super.onResume()
        // When isReSplash is true, the last-resume date is left unchanged.
        if (ReSplashHelper.isReSplash()) return
        setLastResumeDate(CalendarUtil.currentDate())
    }

}
