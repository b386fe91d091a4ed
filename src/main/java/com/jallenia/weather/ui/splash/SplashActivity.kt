/*
 * Runs the launch screen's start-up chain: it fetches an external IP (stored as the session
 * token), waits for a network connection, then asks an ad-switch endpoint how to continue. One
 * branch starts the ad SDK, reads the OAID, runs a blacklist check and shows splash ads. The other
 * shows the privacy dialog once. Most branches end in checkLoginAndProceed, which logs in through
 * the view model if needed. It then opens either the add-city screen or the main screen and
 * finishes. Retry counters, the dialogs and the network timer are activity state, and onDestroy
 * releases the dialogs, timer and pending handler posts.
 */
package com.jallenia.weather.ui.splash

import android.app.Dialog
import android.content.Intent
import android.widget.FrameLayout
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.NetworkUtil
import com.jallenia.base.data.net.getAdApi
import com.jallenia.base.data.net.getIpApi
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivitySplashBinding
import com.jallenia.weather.pangle.DemoHelper
import com.jallenia.weather.ui.city.activity.AddCityActivity
import com.jallenia.weather.ui.main.MainActivity
import com.frkjwys.fulltimeweather.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdConfig2
import unnamed.AdSdkInitializer
import unnamed.AppDialogs
import unnamed.CityStore
import unnamed.SplashAdManager
import java.util.Timer
import java.util.TimerTask

/**
 * 开屏页
 */
class SplashActivity : AdBaseActivity<SplashViewModel, ActivitySplashBinding>() {


    private var oaid = ""

    private lateinit var adContainer: FrameLayout

    // 跟踪弹窗引用
    private var agreementDialog: Dialog? = null
    /**
     * Login-failure retry dialog, kept so onDestroy can dismiss it.
     */
    private var splashDialog: Dialog? = null

    /**
     * Created only when the network is down at check time; cancelled once connectivity returns or
     * in onDestroy.
     */
    private var networkTimer: Timer? = null

    // 开屏广告重新加载次数
    private var adRetryCount = 0

    // 广告开关请求失败的重试次数
    private var switchRetryCount = 0

    private fun showSplashAd() {
        // Loads an ad only while the switch endpoint enabled the first ad and fewer than two loads
        // have succeeded. Each success raises adRetryCount and calls this method again, so counts
        // 0 → 1 → 2 allow two ads before the third call goes to login. An error at any point goes
        // straight to login.
        if (AdConfig2.isFirstAdShown() && adRetryCount < 2) {
            val manager = SplashAdManager.instance()
            manager.loadSplashAd(
                mDataBinding.splashAdContainer,
                this,
                object : SplashAdManager.Listener {
                    override fun onError(error: String) {
                        checkLoginAndProceed()
                    }

                    override fun onSuccess(result: String) {
                        adRetryCount++
                        showSplashAd()
                    }
                }
            )

        } else {
            checkLoginAndProceed()

        }
    }

    private fun showLoginFailDialog() {
        // Avoids showing a dialog from an activity that has already been destroyed.
        if (isDestroyed){
            return
        }
        // 登录失败：提示重试
        splashDialog = AppDialogs.showSplashLoginFailDialog(this) { checkLoginAndProceed() }
    }

    /**
     * Calls the view model's login only when LoginManager reports no login. A failed login shows
     * the retry dialog, whose action calls this method again, so the user can retry until it
     * succeeds.
     */
    private fun checkLoginAndProceed() {
        if (!LoginManager.isLogin()) {
            mViewModel.login(
                onSuccess = {
                    navigateToMain()
                },
                onFail = {
                    showLoginFailDialog()
                }
            )
        } else {
            navigateToMain()
        }
    }

    private fun navigateToMain() {
        // Callbacks reach this from SDK and coroutine code, so navigation is forced onto the UI
        // thread.
        runOnUiThread {
            val cityList = CityStore.addressList
            val currentCity = CityStore.getLocationCity()

            // The add-city screen is chosen only when the saved address list is empty and the
            // location city's areaId is 0. For example, an empty list with a located city of
            // areaId 5 still opens MainActivity.
            val intent = if (cityList.isEmpty() && currentCity.areaId == 0) {
                // 没有城市时，跳转到添加城市页面
                Intent(this, AddCityActivity::class.java).apply {
                    putExtra("is_from_splash", true)  // 标记来自splash
                }
            } else {
                // 有城市时，跳转到主页面
                Intent(this, MainActivity::class.java)
            }
            
            startActivity(intent)
            finish()
            // Called after startActivity and finish so the fade replaces the default transition.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    private fun showProgressLoading() {
        launch {
            // Loops while the coroutine is active, cycling the bar: at 100 it restarts from 0 and
            // adds 1, so 99 → 100 → 1. With a 100 ms pause per step, a full cycle takes about ten
            // seconds.
            while (true) {
                val progress =
                    if (mDataBinding.includeSplashLayoutLoading.progressBar.progress >= 100) {
                        0
                    } else {
                        mDataBinding.includeSplashLayoutLoading.progressBar.progress
                    }
                mDataBinding.includeSplashLayoutLoading.progressBar.progress = progress + 1
                withContext(Dispatchers.IO) {
                    delay(100)
                }

            }
        }

    }

    /**
     * Together with outLoadInterstitialAd, answers false to the base class's interstitial hooks.
     */
    override fun enterLoadInterstitialAd(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initDataObserver() {
    }

    override fun initVar() {
        super.initVar()
    }

    override fun initView() {

        showProgressLoading()
        adContainer = findViewById<FrameLayout>(R.id.splashAdContainer)

        // 默认关闭广告相关开关
        AdConfig2.setAdEnabled(false)
        AdConfig2.setPrivacyAgreed(false)

        MMKVUtil.save(AdConfig2.openFirstAdKey, false)

        adRetryCount = 0

        // 第一步：获取外网IP和sessionToken
        fetchExternalIp()


    }

    /**
     * The counter is raised before the test. A first failure gives 1 and retries, a second gives 2
     * and retries, and a third gives 3 and proceeds to login, so at most three requests are made
     * per launch.
     */
    private fun fetchAdSwitches() {
        launch(Dispatchers.IO) {
            // 请求 API
            val result = runCatching {
                getAdApi().adSwitches(
                    AdConfig2.fullTimeWeatherKey,
                    AdConfig2.getChannelName(),
                    AdConfig2.platformId
                )
            }
            // 统一回到主线程更新 UI
            result.onSuccess { resp ->
                withContext(Dispatchers.Main) {
                    // Only code 200 is interpreted; any other code proceeds to login without ads.
                    when (resp.code) {
                        200 -> {
                            // The response's stauts value chooses the ad path or the
                            // privacy-dialog path below.
                            AdConfig2.setFirstAdShown(resp.data.stauts)
                            if (AdConfig2.isFirstAdShown()) {
                                // The SDK is initialised only if AdConfig2 does not report it
                                // done; otherwise device ids are read directly.
                                if (!AdConfig2.isAdInitDone()) {
                                    AdSdkInitializer.instance().initAdSdk(
                                        application,
                                        object : AdSdkInitializer.InitListener {
                                            override fun onSuccess() {
                                                fetchDeviceIds()
                                            }

                                            override fun onError(error: String) {
                                                checkLoginAndProceed()
                                            }
                                        }
                                    )
                                } else {
                                    fetchDeviceIds()
                                }

                            } else {
                                // Without ads, the privacy dialog appears only until it is
                                // accepted once. Acceptance is recorded both in MMKV and in
                                // SharedPreferences, then the flow proceeds to login.
                                val hasShown = MMKVUtil.get(AdConfig2.hasShowAgreementKey, false) as Boolean

                                if (!hasShown) {
                                    agreementDialog = AppDialogs.showPrivacyDialog(
                                        this@SplashActivity,
                                        true
                                    ) {
                                        MMKVUtil.save(AdConfig2.hasShowAgreementKey, true)
                                        CacheUtil.updateSharedPreferencesBoolean("has_show_agreement", true)
                                        agreementDialog?.dismiss()
                                        checkLoginAndProceed()
                                    }
                                } else {
                                    checkLoginAndProceed()
                                }
                            }
                        }

                        else -> checkLoginAndProceed()
                    }
                }
            }
            // 请求失败时重新请求
            if (result.isFailure) {
                // A failed request re-issues itself up to three times, then the flow goes on
                // without ads.
                withContext(Dispatchers.Main) { if (++switchRetryCount < 3) fetchAdSwitches() else checkLoginAndProceed() }
            }

        }

    }

    /**
     * The DemoHelper callback stores the OAID in AdConfig2 and MMKV before the blacklist check, so
     * the check and later readers see the same value.
     */
    fun fetchDeviceIds() {
        // 获取OAID
        DemoHelper({ oaid ->
            AdConfig2.oaid = oaid

            MMKVUtil.save(AdConfig2.detectionOaidKey, AdConfig2.oaid)

            fetchBlacklistCheck(oaid)

        }, "msaoaidsec").getDeviceIds(this, true, false, false)

    }

    /**
     * Sends the OAID, channel, app key and the session token set by fetchExternalIp. On 200 the
     * returned status becomes the ad-enabled flag, is persisted, and splash ads start. On another
     * code the flow goes to login; a failed request goes to navigateToMain without the login
     * check.
     */
    fun fetchBlacklistCheck(oaid: String) {
        launch(Dispatchers.IO) {
            val result = runCatching {
                getAdApi().getBlacklistCheck(
                    oaid,
                    AdConfig2.getChannelName(),
                    AdConfig2.fullTimeWeatherKey,
                    AdConfig2.getSessionToken()
                )
            }

            result.onSuccess { resp ->
                withContext(Dispatchers.Main) {
                    if (resp.code == 200) {
                        AdConfig2.setAdEnabled(resp.data.stauts)
                        MMKVUtil.save(AdConfig2.blackPeopleKey, resp.data.stauts)
                        showSplashAd()
                    } else {
                        checkLoginAndProceed()
                    }
                }
            }
            if (result.isFailure) {
                navigateToMain()
            }

        }
    }


    fun fetchExternalIp() {
        // The origin field replaces the session token only when present and non-empty. setupSplash
        // runs in every case, so a failed request leaves the token as it was.
        launch(Dispatchers.IO) {
            val result = runCatching {
                getIpApi().getExternalIP()
            }
            withContext(Dispatchers.Main) {
                result.getOrNull()
                    ?.takeIf { !it.origin.isNullOrEmpty() }
                    ?.let {
                        AdConfig2.setSessionToken(it.origin)
                        MMKVUtil.save(
                            AdConfig2.externalIpKey,
                            AdConfig2.getSessionToken()
                        )
                        "ip---${AdConfig2.getSessionToken()}"
                    }

                setupSplash()
            }

        }
    }

    private fun setupSplash() {
        adContainer = findViewById<FrameLayout>(R.id.splashAdContainer)

        // Posted through mHandler so the network check runs after the current main-thread message,
        // and onDestroy can remove it.
        mHandler.post {
            checkNetworkOrWait()
        }
    }


    /**
     * When connected, the ad-switch request starts after 500 ms. Otherwise a loading dialog shows
     * and a Timer polls every 200 ms on its own thread. On the first connected poll it cancels the
     * task and timer, then posts the same 500 ms delayed request through mHandler.
     */
    private fun checkNetworkOrWait() {
        var connected = NetworkUtil.isConnected()

        if (!connected) {
            LoadingUtils.showLoadingDialog(this@SplashActivity, "网络请求中")
            networkTimer = Timer()
            // 每200ms检查一次网络，恢复后继续流程
            val checkTask = object : TimerTask() {
                override fun run() {
                    connected = NetworkUtil.isConnected()

                    if (connected) {
                        LoadingUtils.closeDialog()
                        this.cancel()
                        networkTimer?.cancel()
                        mHandler.postDelayed({
                            fetchAdSwitches()
                        }, 500)
                    }
                }
            }
            networkTimer?.schedule(checkTask, 0, 200)
        } else {
            mHandler.postDelayed({ fetchAdSwitches() }, 500)
        }
    }

    // 禁用返回键
    override fun onBackPressed() {
    }


    // 资源清理
    override fun onDestroy() {
        // Drops pending posts such as the delayed fetchAdSwitches, so no step of the chain starts
        // after destruction.
        mHandler.removeCallbacksAndMessages(null)
        LoadingUtils.closeDialog()
        mDataBinding.splashAdContainer.removeAllViews()

        // 关闭弹窗对话框
        agreementDialog?.dismiss()
        splashDialog?.dismiss()

        // 关闭定时器
        networkTimer?.cancel()

        // The base class is called last, after this activity's dialogs, views and timer are
        // released.
        super.onDestroy()
    }

    override fun outLoadInterstitialAd(): Boolean {
        return false
    }

    companion object

}
