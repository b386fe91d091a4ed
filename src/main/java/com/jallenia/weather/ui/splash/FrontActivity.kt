/*
 * Shows a splash screen that saves ad-related flags with MMKVUtil and starts a looping progress
 * animation. It then either asks SplashAdManager to load a splash ad into the layout container or
 * finishes at once. The activity finishes when the ad load reports success or error, or when
 * AdConfig2.isFirstAdShown() returns false. onDestroy clears pending handler messages, the loading
 * dialog and the ad container before the base class teardown runs.
 */
package com.jallenia.weather.ui.splash

import android.widget.FrameLayout
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.MMKVUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityFrontSplashBinding
import com.frkjwys.fulltimeweather.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdConfig2
import unnamed.SplashAdManager

class FrontActivity : AdBaseActivity<SplashViewModel, ActivityFrontSplashBinding>() {
    private lateinit var splashAdContainer: FrameLayout

    override fun initVar() {
        setAutoAdSkip(true)
    }

    override fun initView() {
        AdConfig2.setAdEnabled(true)
        MMKVUtil.save(AdConfig2.hasShowAgreementKey, true)
        MMKVUtil.save(AdConfig2.defaultStatus, true)
        showProgressLoading()
        //初始化广告容器
        splashAdContainer = findViewById(R.id.splashAdContainer)
        // A splash ad is requested only when isFirstAdShown() is true, and both listener outcomes
        // close the screen the same way.
        if (AdConfig2.isFirstAdShown()) {
            SplashAdManager.instance().loadSplashAd(
                mDataBinding.splashAdContainer,
                this,
                object : SplashAdManager.Listener {
                    override fun onSuccess(result: String) {
                        finish()
                    }

                    override fun onError(error: String) {
                        finish()
                    }
                })
        } else {
            finish()
        }
    }

    override fun initDataObserver() {
    }

    // Back presses are ignored on this screen
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        LoadingUtils.closeDialog()
        mDataBinding.splashAdContainer.removeAllViews()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_front_splash
    }

    //设置不能加载
    override fun enterLoadInterstitialAd(): Boolean {
        return false
    }

    private fun showProgressLoading() {
        launch {
            // The loop has no exit condition and stops only when its coroutine is cancelled, since
            // delay is a cancellation point.
            while (true) {
                var progress = mDataBinding.loadingBinding.progressBar.progress
                // The bar wraps instead of stalling: at 95 it steps to 100, and on the next pass
                // 100 resets to 0 and becomes 5.
                if (progress >= 100) {
                    progress = 0
                }
                progress += 5
                mDataBinding.loadingBinding.progressBar.progress = progress
                withContext(Dispatchers.Main) {
                    delay(1000)
                }
            }
        }
    }
}
