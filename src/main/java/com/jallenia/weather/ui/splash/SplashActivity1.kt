/*
 * Drives the app's launch screen: it fetches the remote app config through the view model, caches
 * the values it needs, then shows a splash ad once the network is up. When the ad is dismissed it
 * makes sure the user is logged in and opens either the city-picker or the main screen. Network
 * waiting uses a Timer that polls every 200 ms, and all delayed work goes through mHandler.
 * onDestroy clears the handler, the timer and the dialogs so that nothing queued fires after the
 * screen is gone.
 */
package com.jallenia.weather.ui.splash

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.widget.FrameLayout
import com.jallenia.base.data.bean.AppConfigBean
import com.jallenia.base.data.bean.WithDrawItem
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.NetworkUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.base.util.UserTimeUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivitySplashBinding
import com.jallenia.weather.ui.city.activity.AddCityActivity
import com.jallenia.weather.ui.main.MainActivity
import com.frkjwys.fulltimeweather.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Timer
import java.util.TimerTask
import unnamed.AdActivityListener
import unnamed.AdManager2
import unnamed.AppBootstrap
import unnamed.AppDialogs
import unnamed.ChannelHelper
import unnamed.CityStore
import unnamed.MoneyConfig
import unnamed.PrivacyPolicyHelper
import unnamed.UmengTracker
import unnamed.WithdrawCache

class SplashActivity1 : AdBaseActivity<SplashViewModel, ActivitySplashBinding>() , AdActivityListener{
    private var agreementDialog: Dialog? = null
    private lateinit var splashAdContainer: FrameLayout
    private var loginFailDialog: Dialog? = null
    /**
     * Created only while waiting for connectivity; it is cancelled by the polling task itself once
     * the network returns, and again in onDestroy.
     */
    private var timer: Timer? = null
    private var pendingTarget: String = ""


    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initVar() {
        super.initVar()
    }

    override fun outLoadInterstitialAd(): Boolean {
        return false
    }

    override fun enterLoadInterstitialAd(): Boolean {
        return false
    }

    override fun initDataObserver() {
        // Each emitted config is cached through handleAppConfig, independently of the ad and login
        // flow.
        mViewModel.getAppConfigLiveData().observe(this) {
            handleAppConfig(it)
        }

    }

    override fun initSdk() {
        // init umeng sdk first
        AppBootstrap.getInstance().initUmeng(application)
        initSplash()
    }

    override fun initView() {
        showProgressLoading()
        splashAdContainer = findViewById<FrameLayout>(R.id.splashAdContainer)
        mViewModel.getAppConfig()
        PrivacyPolicyHelper.preInit(application, this)
    }


    private fun initSplash() {
        splashAdContainer = findViewById<FrameLayout>(R.id.splashAdContainer)
        mViewModel.getAppConfig()
        // Posting defers the connectivity check until the current initialisation pass has
        // finished. The captured connected flag is updated from inside the timer task.
        mHandler.post {
            var connected = NetworkUtil.isConnected()
            if (!connected) {
                LoadingUtils.showLoadingDialog(this, "网络请求中")
                timer = Timer()
                // 每 200ms 检查一次网络，恢复后再展示开屏
                val timerTask: TimerTask = object : TimerTask() {
                    override fun run() {
                        connected = NetworkUtil.isConnected()
                        if (connected) {
                            PrivacyPolicyHelper.preInit(application, this@SplashActivity1)
                            LoadingUtils.closeDialog()
                            // Cancelling both the task and the timer stops further polls, so
                            // showSplashAd is scheduled only once per recovery.
                            this.cancel()
                            timer?.cancel()
                            // The 500 ms delay matches the connected branch below, so both paths
                            // reach the ad after the same pause.
                            mHandler.postDelayed({ showSplashAd() }, 500)
                        }
                    }
                }
                timer?.schedule(timerTask, 0, 200)
            } else {
                mHandler.postDelayed({ showSplashAd() }, 500)
            }

        }
    }




    private fun showSplashAd() {
        // Ensures the ad is attached to the view hierarchy on the main thread whatever thread the
        // caller runs on.
        runOnUiThread {
            loadSplashAd()
        }
    }

    private fun loadSplashAd() {
        AdManager2.showSplash(
            this,
            this,
            mDataBinding.splashAdContainer,
            onDismiss = { checkLogin() }
        )
    }

    override fun onSplashAdLoaded(){
    }



    private fun handleAppConfig(appConfig: AppConfigBean) {
        UmengTracker.logEvent("config_data")
        LogUtil.d("appConfig.advertising = ${appConfig.advertising}")
        // An empty list from the server is replaced by the bundled default JSON, parsed with Gson
        // into a list of WithDrawItem, so the cache is always filled with something.
        if (appConfig.withdrawParams.isEmpty()) {
            val json = WithdrawCache.loadDefaultJson()
            val type = object : TypeToken<List<WithDrawItem>>() {}.type
            val list = Gson().fromJson<ArrayList<WithDrawItem>>(json, type)
            WithdrawCache.saveList(list)
        } else {
            WithdrawCache.saveList(appConfig.withdrawParams)
        }
        // A zero or negative value leaves the previously stored seconds unchanged rather than
        // overwriting them.
        if (appConfig.earnCustomerSeconds > 0) {
            UserTimeUtil.setEarnCustomerSeconds(appConfig.earnCustomerSeconds)
        }
        // 缓存奖励配置字段
        MoneyConfig.setIdiomExtraRewardParams(appConfig.idiomExtraRewardParams)
        MoneyConfig.setIdiomDailyLimit(appConfig.idiomDailyLimit)
        // Non-positive server values fall back to defaults. For example, nextInsertDelaySeconds =
        // 0 stores 1800 and nextInfoDelaySeconds = -5 stores 60.
        val delaySec = if (appConfig.nextInsertDelaySeconds <= 0) 1800 else appConfig.nextInsertDelaySeconds
        MoneyConfig.setNextInsertDelaySeconds(delaySec)
        MoneyConfig.setIdiomIntervalSeconds(60)
        val infoDelay = if (appConfig.nextInfoDelaySeconds > 0) appConfig.nextInfoDelaySeconds else 60
        MoneyConfig.setNextInfoDelaySeconds(infoDelay)
        MoneyConfig.setNewGiftMoney(if (TextUtils.isEmpty(appConfig.newGiftMoney)) "5.88" else appConfig.newGiftMoney)
    }

    private fun showProgressLoading() {
        launch {
            while (true) {
                // The bar cycles endlessly. At 100 it resets to 0 and then steps to 1, so with a
                // 100 ms delay one full sweep takes about 10 seconds.
                var progress = mDataBinding.includeSplashLayoutLoading.progressBar.progress
                if (progress >= 100) {
                    progress = 0
                }
                progress += 1
                mDataBinding.includeSplashLayoutLoading.progressBar.progress = progress
                withContext(Dispatchers.Main) {
                    delay(100)
                }
            }
        }
    }

    private fun showLoginFailDialog() {
        // Skips showing a dialog on an activity that is already destroyed.
        if (isDestroyed) return
        runOnUiThread {
            LoadingUtils.closeDialog()
            loginFailDialog = AppDialogs.showSplashLoginFailDialog(this) {
                // 弹出全屏 Loading，并串联广告与登录流程
                    LoadingUtils.showLoadingDialog(this)
                    if (LoginManager.isLogin()) {
                        navigateNext()
                    } else {
                        // After a successful retry the splash ad is loaded again, and its
                        // dismissal runs checkLogin a second time before navigation.
                        mViewModel.login(onSuccess = {
                            LoadingUtils.closeDialog()
                            loadSplashAd()
                        }, onFail = {
                            LoadingUtils.closeDialog()
                            ToastUtil.showShort("当前网络环境欠佳，请重新选择")
                        })
                    }
            }
        }
    }

    private fun navigateNext() {
        runOnUiThread {
            val cities = CityStore.addressList
            val city = CityStore.getLocationCity()
            // AddCityActivity is chosen only when there are no saved addresses and the location
            // city's areaId is 0. Otherwise MainActivity opens.
            val intent = if (cities.size == 0 && city.areaId == 0) {
                Intent(this, AddCityActivity::class.java).apply {
                    putExtra("is_from_splash", true)
                }
            } else {
                Intent(this, MainActivity::class.java)
            }
            startActivity(intent)
            // Finishing removes the splash screen from the back stack before the fade transition
            // is applied.
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * A failed login shows the retry dialog instead of navigating.
     */
    private fun checkLogin() {
        if (!LoginManager.isLogin()) {
            mViewModel.login(onSuccess = { navigateNext() }, onFail = { showLoginFailDialog() })
        } else {
            navigateNext()
        }
    }

    override fun showAgreement() {
        // 使用 AppDialogs 展示隐私协议弹窗并提供回调
        if (ChannelHelper.isStrictChannel()) {
            agreementDialog = AppDialogs.showAgreementStrictDialog(this, true) {
                // 同意逻辑：使用 PrivacyPolicyHelper 完成初始化，并记录本地标志
                PrivacyPolicyHelper.agreeAndInit(application, this)
                CacheUtil.updateSharedPreferencesBoolean("has_show_agreement", true)
                agreementDialog?.dismiss()
            }
        } else {
            agreementDialog = AppDialogs.showPrivacyDialog(this, true) {
                // 同意逻辑：使用 PrivacyPolicyHelper 完成初始化，并记录本地标志
                PrivacyPolicyHelper.agreeAndInit(application, this)
                CacheUtil.updateSharedPreferencesBoolean("has_show_agreement", true)
                agreementDialog?.dismiss()
            }
        }
    }

    override fun trackLaunch() {
        UmengTracker.logEvent("launch_splash")
    }



    override fun onBackPressed() {
        // 禁用返回键
    }

    override fun onDestroy() {
        // Dropping all pending posts stops a delayed showSplashAd from running after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        LoadingUtils.closeDialog()
        mDataBinding.splashAdContainer.removeAllViews()
        agreementDialog?.dismiss()
        loginFailDialog?.dismiss()
        timer?.cancel()
        PrivacyPolicyHelper.release()
        super.onDestroy()
    }

    companion object


}
