/*
 * Full-screen wrapper that takes a video widget from DPSdkHelper and shows its fragment in
 * frag_ad. The back icon finishes the activity and pads the transparent status bar through
 * titleBar.
 */
package com.jallenia.weather.ui.other.activity

import com.jallenia.base.base.BaseViewModel
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityWrapperVideoBinding
import com.frkjwys.fulltimeweather.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.DPSdkHelper

class AdVideoActivity : AdBaseActivity<BaseViewModel<*>, ActivityWrapperVideoBinding>() {
    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(mDataBinding.ivBack)
            .transparentStatusBar()
            .init()
        mDataBinding.ivBack.setOnClickListener {
            finish()
        }
        // 垂类视频
        val videoWidget = DPSdkHelper.getVideoWidget()
        // getVideoWidget is treated as non-null here, so its fragment is read directly with no
        // null check.
        val childFragment = videoWidget.fragment

        val transaction = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss commits even if the activity's state was already saved.
        transaction.replace(R.id.frag_ad, childFragment)
            .commitAllowingStateLoss()
    }

    override fun initDataObserver() = Unit

    override fun getLayoutId() = R.layout.activity_wrapper_video

}
