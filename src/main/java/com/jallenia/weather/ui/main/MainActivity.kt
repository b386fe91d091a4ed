/*
 * Runs the main screen: a bottom tab bar over a ViewPager2 whose page set depends on the app mode,
 * and a start-up chain of consent, device ids and server checks. initTabs builds three parallel
 * lists (icons, titles, pages) in which list index is tab position; initView turns them into tab
 * views and the pager adapter and must run after initTabs. The first time page 0 is selected, it
 * starts callInitPermissions, then checkAgreement, initDeviceIds, the OAID callback,
 * checkBlacklist, and on success uploadType. Public methods and EventBus subscribers let pages
 * switch tabs and pass the current city, which is kept in the city fields.
 */
package com.jallenia.weather.ui.main

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.location.AMapLocation
import com.google.gson.Gson
import com.jallenia.base.data.bean.HomeWeatherTotalData
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.data.net.getAdApi
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.base.util.UserTimeUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityMainBinding
import com.jallenia.weather.pangle.DemoHelper
import com.jallenia.weather.ui.calendar.fragment.CalendarFragment
import com.jallenia.weather.ui.earn.activity.AirQulityFragment
import com.jallenia.weather.ui.earn.activity.CityCenterFragment
import com.jallenia.weather.ui.earn.activity.TaskCenterFragment
import com.jallenia.weather.ui.earn.activity.WeatherLineActivity
import com.jallenia.weather.ui.lockscreen.NotificationService
import com.jallenia.weather.ui.weather.fragment.HomeContainerFragment
import com.jallenia.weather.ui.weather.fragment.WeatherLineFragment
import com.frkjwys.fulltimeweather.R
import com.jallenia.weather.ui.weatherdetail.activity.AirQualityActivity
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig2
import unnamed.AdDialogManager
import unnamed.AdManager
import unnamed.AppDialogs
import unnamed.AppModeChecker
import unnamed.BackHomeEvent
import unnamed.ClickTracker
import unnamed.DeviceHelper
import unnamed.ItemAnimationHelper
import unnamed.LoginEvent
import unnamed.PaySuccessEvent
import unnamed.ResultEvent
import unnamed.RewardAdManager
import unnamed.PageSelectEvent
import unnamed.UmengTracker
import unnamed.UpdateSwitchEvent

/**
 * Tab changes come only from selectTab, because swiping is disabled in initView.
 */
class MainActivity : AdBaseActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Re-read from storage on each onResume.
     */
    private var showAdFlag: Boolean = false
    /**
     * Held so the accept callback passed to the privacy dialog can dismiss the dialog it belongs
     * to.
     */
    private var agreementDialog: Dialog? = null
    /**
     * Set in initTabs, and after a restore it points at the restored page 0, so it must not be
     * read before initView has run.
     */
    private lateinit var weatherFragment: HomeContainerFragment
    /**
     * The location fields stay at ""/0 until updateCityInfo is first called; showAirQuality and
     * openWeatherLine pass them on as they are.
     */
    private var city = ""
    private var cityCode = 0
    private var lon = ""
    private var lat = ""
    /**
     * Stored only in simple mode, where it is forwarded to WeatherLineActivity.
     */
    private var dailyTask: TaskCenterData.PointDailyTask? = null
    /**
     * Time in elapsedRealtime milliseconds of the last back press that showed the exit toast.
     */
    private var lastBackPressTime = 0L
    /**
     * tabIcons, tabTitles and fragments always have the same length, and index i in each describes
     * tab i.
     */
    private var tabIcons = ArrayList<Int>()
    private var tabTitles = ArrayList<String>()
    private var fragments = ArrayList<Fragment>()

    private var initialFlag = true
    /**
     * Reset by fromBack to hold only the current page.
     */
    private var visitedPositions: ArrayList<Int> = arrayListOf()
    /**
     * Pages whose first-selection step in onPageSelected has already run; it is cleared to run
     * those steps again.
     */
    private var loadedPositions: ArrayList<Int> = arrayListOf()

    /**
     * Chooses one of four layouts: simple has 3 tabs, fifteen-day 5, air 5 and the default 4. In
     * every layout the home container is at index 0 and the task center is last.
     */
    private fun initTabs() {
        weatherFragment = HomeContainerFragment.newInstance(
            intent.getParcelableExtra<AMapLocation>("amap_location"),
            intent.getBooleanExtra("first_into_add_city", false)
        )
        when {
            AppModeChecker.isSimpleMode() -> {
                tabIcons = arrayListOf(
                    R.drawable.bg_tab_weather,
                    R.drawable.bg_tab_calendar,
                    R.drawable.bg_tab_task
                )
                tabTitles = arrayListOf("天气", "黄历", "我的")
                fragments = arrayListOf<Fragment>(
                    weatherFragment,
                    CalendarFragment.newInstance(),
                    TaskCenterFragment.createFragment(),
                )
            }

            AppModeChecker.isFifteenDayMode() -> {
                tabIcons = arrayListOf(
                    R.drawable.bg_tab_weather,
                    R.drawable.bg_tab_weather_line,
                    R.drawable.bg_tab_calendar,
                    R.drawable.bg_tab_city,
                    R.drawable.bg_tab_task,
                )
                tabTitles = arrayListOf("天气", "15日天气", "黄历", "我的城市", "我的")
                fragments = arrayListOf<Fragment>(
                    weatherFragment,
                    WeatherLineFragment.newInstance(),
                    CalendarFragment.newInstance(),
                    CityCenterFragment.newInstance(),
                    TaskCenterFragment.createFragment()
                )
            }

            AppModeChecker.isAirMode() -> {
                tabIcons = arrayListOf(
                    R.drawable.bg_tab_weather,
                    R.drawable.bg_tab_weather_line,
                    R.drawable.bg_tab_air,
                    R.drawable.bg_tab_calendar,
                    R.drawable.bg_tab_task,
                )
                tabTitles = arrayListOf("天气", "15日天气", "空气质量", "黄历", "我的")
                fragments = arrayListOf<Fragment>(
                    weatherFragment,
                    WeatherLineFragment.newInstance(),
                    AirQulityFragment.newInstance(),
                    CalendarFragment.newInstance(),
                    TaskCenterFragment.createFragment(),
                )
            }

            else -> {
                tabIcons = arrayListOf(
                    R.drawable.bg_tab_weather,
                    R.drawable.bg_tab_weather_line,
                    R.drawable.bg_tab_calendar,
                    R.drawable.bg_tab_task,
                )
                tabTitles = arrayListOf("天气", "15日天气", "黄历", "我的")
                fragments = arrayListOf<Fragment>(
                    weatherFragment,
                    WeatherLineFragment.newInstance(),
                    CalendarFragment.newInstance(),
                    TaskCenterFragment.createFragment(),
                )

            }
        }
        // A recreated screen gets back the pages the pager saved (tag "f" + position); those are
        // the ones shown, so they take the place of the new ones.
        fragments = ArrayList(fragments.mapIndexed { i, page -> supportFragmentManager.findFragmentByTag("f$i") ?: page })
        // Re-read from the list so the field and fragments[0] are the same object even when a
        // restored page replaced the new one.
        weatherFragment = fragments[0] as HomeContainerFragment
    }

    /**
     * Either way ends in initDeviceIds: at once when the flag is already stored, otherwise only
     * after the user accepts the privacy dialog.
     */
    private fun checkAgreement() {
        val hasShown = MMKVUtil.get(AdConfig2.hasShowAgreementKey, false) as Boolean
        if (!hasShown) {
            agreementDialog = AppDialogs.showPrivacyDialog(this, true) {
                // The flag is written to both MMKV and SharedPreferences, so either store reports
                // the agreement as shown.
                MMKVUtil.save(AdConfig2.hasShowAgreementKey, true)
                CacheUtil.updateSharedPreferencesBoolean("has_show_agreement", true)
                agreementDialog?.dismiss()
                initDeviceIds()
            }
        } else {
            initDeviceIds()
        }
    }

    /**
     * Runs on the first selection of every page except page 0, and only when
     * AdConfig2.isFirstAdShown() is true; both handlers ignore the result.
     */
    private fun registerLoginCallback() {
        if (AdConfig2.isFirstAdShown()) {
            AdManager.instance.registerCallback(this, object : AdManager.Callback {
                override fun onSuccess() {
                }

                override fun onError(error: String) {
                }
            })
        }
    }

    /**
     * Returns without doing anything when the position is already current, so a repeated tap
     * neither redraws the icons nor jumps the pager.
     */
    private fun selectTab(position: Int) {
        if (position == mDataBinding.vpFragments.currentItem) {
            return
        }
        // Passing false switches pages with no scroll animation; onPageSelected then also calls
        // updateTabIcons.
        mDataBinding.vpFragments.setCurrentItem(position, false)
        updateTabIcons(position)
    }

    /**
     * Relies on initView adding one tab view per page in order, so child index equals page index.
     */
    private fun updateTabIcons(selectedPosition: Int) {
        repeat(fragments.size) { index ->
            val tabView = mDataBinding.llTabHost.getChildAt(index)
            val ivIcon = tabView.findViewById<ImageView>(R.id.iv_tab)
            val tvText = tabView.findViewById<TextView>(R.id.tv_des)
            ivIcon.isSelected = index == selectedPosition
            tvText.isSelected = index == selectedPosition
        }
    }

    private fun createTabView(position: Int): View {
        // Inflated with no parent, so the layout params below are set by hand.
        val tabView = layoutInflater.inflate(R.layout.view_tabhost, null)
        val ivIcon = tabView.findViewById<ImageView>(R.id.iv_tab)
        val ivNotice = tabView.findViewById<ImageView>(R.id.iv_notice)
        ivIcon.setImageResource(tabIcons[position])
        val tvText = tabView.findViewById<TextView>(R.id.tv_des)
        tvText.text = tabTitles[position]
        if (position == 0) {
            ivIcon.isSelected = true
            tvText.isSelected = true
        }
        // Width 0 with weight 1 splits the bar evenly; with 4 tabs, each gets a quarter of the
        // width.
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        }
        tabView.layoutParams = params
        if (position == 4) {//15日天气和空气质量模式下不显示第五个tab的小红点
            if (AppModeChecker.isFifteenDayMode() || AppModeChecker.isAirMode()) {
                ivNotice.visibility = View.GONE
            } else {
                ivNotice.visibility = View.VISIBLE
            }
        } else {
            ivNotice.visibility = View.GONE
        }
        tabView.setOnClickListener {
            ClickTracker.trackClick(it)
            selectTab(position)
            // The same position logs different events per mode: in air mode position 2 is the air
            // tab and logs nothing, and in fifteen-day mode position 3 is the city tab and logs
            // nothing.
            when (position) {
                0 -> UmengTracker.logEvent("tab_home_click")
                1 -> {
                    if (AppModeChecker.isSimpleMode()) {
                        UmengTracker.logEvent("tab_calendar_click")
                    } else {
                        UmengTracker.logEvent("tab_fifteen_weather_click")
                    }
                }

                2 -> {
                    when {
                        AppModeChecker.isSimpleMode() -> {
                            UmengTracker.logEvent("tab_welfare_center_click")
                        }

                        AppModeChecker.isAirMode() -> {}
                        else -> {
                            UmengTracker.logEvent("tab_calendar_click")
                        }
                    }
                }

                3 -> {
                    when {
                        AppModeChecker.isFifteenDayMode() -> {}
                        AppModeChecker.isAirMode() -> UmengTracker.logEvent("tab_calendar_click")
                        else -> UmengTracker.logEvent("tab_welfare_center_click")
                    }
                }

                4 -> UmengTracker.logEvent("tab_welfare_center_click")
            }
        }
        return tabView
    }

    /**
     * Umeng is initialised only when AdConfig2.isFirstAdShown() is true, but the OAID lookup runs
     * in every case.
     */
    private fun initDeviceIds() {
        if (AdConfig2.isFirstAdShown()) {
            UMConfigure.init(
                this,
                AdConfig2.umengKey,
                null,
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
        }
        // The OAID callback stores the id, then calls checkBlacklist, so the blacklist check always runs
        // with the fetched OAID.
        val oaidHelper = DemoHelper(
            { oaid ->
                AdConfig2.oaid = oaid
                MMKVUtil.save(AdConfig2.oaidDataKey, AdConfig2.oaid)
                checkBlacklist()
            }, "msaoaidsec"
        )
        oaidHelper.getDeviceIds(this, true, false, false)
    }


    /**
     * From API 26 on, the service is started as a foreground service; below that, startService is
     * used.
     */
    private fun startNotificationService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 及以上版本
            val intent = Intent(this, NotificationService::class.java)
            startForegroundService(intent)
        } else {
            // Android 8.0 以下版本
            val intent = Intent(this, NotificationService::class.java)
            startService(intent)
        }
    }

    /**
     * Before any request, an empty session token is filled with the stored external-IP value, so
     * both request paths send the same token.
     */
    private fun checkBlacklist() {
        val serviceAgreement = MMKVUtil.get(AdConfig2.serveUrlKey, false) as Boolean
        val privacyPolicy = MMKVUtil.get(AdConfig2.privacyUrlKey, false) as Boolean
        val sessionToken = AdConfig2.getSessionToken()
        if (sessionToken.isNullOrEmpty()) {
            val externalIp = MMKVUtil.get(AdConfig2.externalIpKey, "") as String
            AdConfig2.setSessionToken(externalIp)
        }
        // Both stored flags must be true to use addBlacklistCheck. Otherwise, or if that request
        // throws, fetchBlacklistCheck runs getBlacklistCheck.
        if (serviceAgreement && privacyPolicy) {
            // The request runs on the IO dispatcher; results are applied on Main.
            launch(Dispatchers.IO) {
                val response = runCatching {
                    getAdApi().addBlacklistCheck(
                        AdConfig2.oaid,
                        AdConfig2.getChannelName(),
                        AdConfig2.fullTimeWeatherKey,
                        AdConfig2.getSessionToken()
                    )
                }
                response.getOrNull()?.let { resp ->
                    withContext(Dispatchers.Main) {
                        // Only code 200 changes state: it applies and persists the returned
                        // status, sets the retry count to 300 and starts uploadType("1"). Any
                        // other code ends the chain with nothing changed.
                        if (resp.code == 200) {
                            AdConfig2.setAdEnabled(resp.data.stauts)
                            MMKVUtil.save(AdConfig2.blackPeopleKey, resp.data.stauts)
                            AdConfig2.setRetryCount(300)
                            uploadType("1")
                        }
                    }

                }
                // 请求失败时改走 getBlacklistCheck
                response.exceptionOrNull()?.let {
                    withContext(Dispatchers.Main) {
                        fetchBlacklistCheck()
                    }
                }
            }
        } else {
            fetchBlacklistCheck()
        }
    }

    /**
     * Fallback check, also used when the stored flags are not both true. Its token step repeats
     * the one in checkBlacklist so it works when called on its own.
     */
    private fun fetchBlacklistCheck() {
        // 如果已有 token 就不重复加载
        val sessionToken = AdConfig2.getSessionToken()
        if (sessionToken.isNullOrEmpty()) {
            val externalIp = MMKVUtil.get(AdConfig2.externalIpKey, "") as String
            AdConfig2.setSessionToken(externalIp)
        }
        launch(Dispatchers.IO) {
            val response = runCatching {
                getAdApi().getBlacklistCheck(
                    AdConfig2.oaid,
                    AdConfig2.getChannelName(),
                    AdConfig2.fullTimeWeatherKey,
                    AdConfig2.getSessionToken()
                )
            }
            // A thrown request ends in runCatching with no further step; only a code 200 reply
            // updates the ad state and continues to uploadType("1").
            response.getOrNull()?.let { resp ->
                withContext(Dispatchers.Main) {
                    if (resp.code == 200) {
                        AdConfig2.setAdEnabled(resp.data.stauts)
                        MMKVUtil.save(AdConfig2.blackPeopleKey, resp.data.stauts)
                        AdConfig2.setRetryCount(300)
                        uploadType("1")
                    }
                }
            }
        }
    }


    /**
     * Does nothing unless isRefresh is true.
     */
    fun refreshWeather(isRefresh: Boolean) {
        if (isRefresh) {
            weatherFragment.refreshCurrentFragment()
        }
    }

    /**
     * The shown page's air quality: the air tab where the layout has one, else the air-quality screen with the
     * page's place and its cached weather.
     */
    fun showAirQuality() {
        // In the air layout this shows the existing tab through refreshAirQuality instead of
        // opening a screen.
        if (fragments.any { it is AirQulityFragment }) return refreshAirQuality()
        // The cache key is the city code as text, e.g. 101 gives "101". When nothing is cached,
        // weather is null and the weatherHomeBean extra is sent as null.
        val weather = CacheUtil.getSharedPreferences(cityCode.toString())?.let { Gson().fromJson(it, HomeWeatherTotalData::class.java) }
        startActivity(Intent(this, AirQualityActivity::class.java).putExtra("city", city).putExtra("code", cityCode)
            .putExtra("lon", lon).putExtra("lat", lat).putExtra("weatherHomeBean", weather?.weatherHomeBean))
    }

    /**
     * Pushes the stored location into the air tab before switching to it, so the tab shows the
     * current city.
     */
    fun refreshAirQuality() {
        // Only the air layout has the air-quality tab.
        val idx = fragments.indexOfFirst { it is AirQulityFragment }
        if (idx < 0) return
        (fragments[idx] as AirQulityFragment).updateLocation(city, cityCode, lon, lat)
        selectTab(idx)
    }

    fun showCalendarWithDate(year: String, month: String, day: String) {
        // The calendar's index per layout: simple 1, air 3, and both fifteen-day and default 2.
        // The cast below depends on this mapping matching initTabs.
        val idx = if (AppModeChecker.isSimpleMode()) 1 else if (AppModeChecker.isAirMode()) 3 else 2
        selectTab(idx)
        (fragments[idx] as CalendarFragment).showDate(year, month, day)
    }


    /**
     * Simple mode has no 15-day tab, so it opens a separate screen with the stored city fields;
     * the other layouts have that page at index 1.
     */
    fun openWeatherLine() {
        if (AppModeChecker.isSimpleMode()) {
            val intent = Intent(this, WeatherLineActivity::class.java)
            intent.putExtra("city", city)
            intent.putExtra("cityCode", cityCode)
            intent.putExtra("lon", lon)
            intent.putExtra("lat", lat)
            intent.putExtra("dailyTask", dailyTask)
            startActivity(intent)
        } else {
            selectTab(1)
        }
    }

    /**
     * Returns the live list itself, so callers see later adds and clears.
     */
    fun getLoadedPositions() = loadedPositions

    override fun getLayoutId() = R.layout.activity_main

    /**
     * Starts the notification service on every creation of this screen.
     */
    override fun initVar() {
        setAutoAdSkip(true)
        UserTimeUtil.setInstallTime()
        DeviceHelper.initIds()
        startNotificationService()
    }

    override fun regEvent() = true

    override fun initView() {
        // initTabs must come first: the tab views and the adapter below read the lists it fills.
        initTabs()

        fragments.forEachIndexed { index, _ ->
            mDataBinding.llTabHost.addView(createTabView(index))
        }

        // 在滑动页面前准备好当前选中的Tab的图标
        selectTab(0)

        // ViewPager2 rejects a page limit below 1, so the limit is set only when pages exist. A
        // limit equal to the page count keeps every page alive once it is created.
        if (fragments.isNotEmpty()) {
            mDataBinding.vpFragments.offscreenPageLimit = fragments.size
        }

        val fragmentPagerAdapter =
            object : FragmentStateAdapter(this@MainActivity) {
                // Returns the prebuilt pages, so after a restore the adapter hands out the same
                // instances that initTabs took from the fragment manager.
                override fun createFragment(position: Int) = fragments[position]

                override fun getItemCount() = fragments.size
            }
        // The first page starts as visited.
        visitedPositions.add(0)
        mDataBinding.vpFragments.also {
            it.adapter = fragmentPagerAdapter
            it.isUserInputEnabled = false
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateTabIcons(position)
                    EventBus.getDefault().post(PageSelectEvent(position))
                    // When the stored switch is on and privacy agreement is flagged, clearing
                    // loadedPositions makes every page run its first-selection step again.
                    // Resetting the flag lets this happen only once per agreement.
                    val isAdSwitchOpen = MMKVUtil.get(AdConfig2.openFirstAdKey, false) as Boolean
                    if (isAdSwitchOpen && AdConfig2.isPrivacyAgreed()) {
                        loadedPositions.clear()
                        AdConfig2.setPrivacyAgreed(false)
                    }
                    // 每个页面只在第一次选中时处理
                    if (indexOfValue(loadedPositions, position) == -1) {
                        loadedPositions.add(position)
                        if (position == 0) {
                            // Page 0's first selection starts the consent and device-id chain;
                            // other pages only register the ad callback.
                            callInitPermissions()
                        } else {
                            registerLoginCallback()
                        }
                    }
                }
            })
        }
    }

    /**
     * An extension on MainActivity declared inside it, so this@callInitPermissions is the activity
     * itself. In every branch, the last registered callback calls checkAgreement on both success
     * and error. The close-ad dialog's first action goes through a reward-ad callback first and
     * closes the loading dialog on either result. When the first ad is not flagged as shown,
     * checkAgreement runs at once.
     */
    private fun MainActivity.callInitPermissions() {
        if (AdConfig2.isFirstAdShown()) {
            AdManager.instance.registerCallback(
                this,
                object : AdManager.Callback {
                    override fun onSuccess() {
                        AppDialogs.showCloseAdDialog(
                            this@callInitPermissions, {
                                LoadingUtils.showLoadingDialog(this@callInitPermissions, "加载中...")
                                RewardAdManager.instance.registerCallback(
                                    this@callInitPermissions,
                                    object : RewardAdManager.Callback {
                                        override fun onSuccess() {
                                            LoadingUtils.closeDialog()
                                            AdManager.instance.registerCallback(
                                                this@callInitPermissions,
                                                object : AdManager.Callback {
                                                    override fun onSuccess() {
                                                        checkAgreement()
                                                    }

                                                    override fun onError(error: String) {
                                                        checkAgreement()
                                                    }
                                                })
                                        }

                                        override fun onError(error: String) {
                                            LoadingUtils.closeDialog()
                                            AdManager.instance.registerCallback(
                                                this@callInitPermissions,
                                                object : AdManager.Callback {
                                                    override fun onSuccess() {
                                                        checkAgreement()
                                                    }

                                                    override fun onError(error: String) {
                                                        checkAgreement()
                                                    }
                                                })
                                        }
                                    })
                            }, {
                                AdManager.instance.registerCallback(
                                    this@callInitPermissions,
                                    object : AdManager.Callback {
                                        override fun onSuccess() {
                                            checkAgreement()
                                        }

                                        override fun onError(error: String) {
                                            checkAgreement()
                                        }
                                    })
                            })
                    }

                    override fun onError(error: String) {
                        AdManager.instance.registerCallback(
                            this@callInitPermissions, object : AdManager.Callback {
                                override fun onSuccess() {
                                    checkAgreement()
                                }

                                override fun onError(error: String) {
                                    checkAgreement()
                                }

                            })

                    }
                }
            )
        } else {
            checkAgreement()
        }
    }


    /**
     * Linear scan that returns the first index holding value, or -1 when the list has none.
     */
    fun indexOfValue(array: ArrayList<Int>, value: Int): Int {
        array.forEachIndexed { index, i ->
            if (i == value) {
                return index
            }
        }
        return -1
    }

    override fun initDataObserver() {
    }

    /**
     * Member info is fetched only when a phone number or WeChat account is bound.
     */
    override fun loadData() {
        if (LoginManager.isBindMobile() || LoginManager.isBindWeChat())
            mViewModel.getMemberInfo()
    }

    override fun enterLoadInterstitialAd(): Boolean = false

    override fun onResume() {
        super.onResume()
        // The device id is upgraded only when the current id is non-empty and differs from the
        // saved one.
        DeviceHelper.currentId().let { current ->
            if (current.isNotEmpty() && current != DeviceHelper.savedId()) {
                mViewModel.upgradeDeviceId()
            }
        }

        showAdFlag = MMKVUtil.get(AdConfig2.openFirstAdKey, false) as Boolean

        // All three conditions must hold. On either outcome the callback calls
        // setAdEnabled(false).
        if (showAdFlag && AdConfig2.canLoadAd() && AdConfig2.isFirstAdShown()) {
            AdManager.instance.registerCallback(this,
                object : AdManager.Callback {
                    override fun onSuccess() {
                        AdConfig2.setAdEnabled(false)
                    }

                    override fun onError(error: String) {
                        AdConfig2.setAdEnabled(false)
                    }
                })
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val currentPressTime = SystemClock.elapsedRealtime()
        if (currentPressTime - lastBackPressTime > 2000) {
            ToastUtil.showShort("再按一次退出应用")
            lastBackPressTime = currentPressTime
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdDialogManager.dismissLoadingDialog()
        ItemAnimationHelper.release()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A listen_weather intent goes to the home page's listenWeather when its view model is
        // ready; otherwise it only switches to the home tab.
        if (intent?.getBooleanExtra("listen_weather", false) == true) {
            if (weatherFragment.isViewModelInitialized()) {
                weatherFragment.listenWeather()
            } else {
                selectTab(0)
            }
        }
    }

    /**
     * In non-simple layouts, index 1 is always WeatherLineFragment and, in air mode, index 2 is
     * AirQulityFragment, which the casts below rely on.
     */
    fun updateCityInfo(
        city: String,
        cityCode: Int,
        lon: String,
        lat: String,
        dailyTask: TaskCenterData.PointDailyTask? = null
    ) {
        // Kept in every mode: the simple mode's 15-day screen and the air mode's air tab read them.
        this.city = city
        this.cityCode = cityCode
        this.lon = lon
        this.lat = lat
        if (AppModeChecker.isSimpleMode()) {
            this.dailyTask = dailyTask
        } else {
            (fragments[1] as WeatherLineFragment).updateCity(city, cityCode, lon, lat, dailyTask)
            if (AppModeChecker.isAirMode()) {
                //更新空气质量那边的城市
                (fragments[2] as AirQulityFragment).updateLocation(city, cityCode, lon, lat)
            }
        }
    }

    fun showHome() {
        selectTab(0)
    }


    fun showMineTab() {
        // TaskCenterFragment is the last tab in every layout.
        selectTab(fragments.size - 1)
    }

    fun showHomeWithTask(task: TaskCenterData.PointDailyTask) {
        selectTab(0)
        // Same instance as the weatherFragment field after initTabs.
        val weatherFragment = fragments[0] as HomeContainerFragment
        weatherFragment.showDailyTask(task)
    }

    /**
     * Uses the same index mapping as showCalendarWithDate. The almanac is always shown, and the
     * daily task is passed on only when one is given.
     */
    fun showCalendarWithTask(task: TaskCenterData.PointDailyTask? = null) {
        val idx = if (AppModeChecker.isSimpleMode()) 1 else if (AppModeChecker.isAirMode()) 3 else 2
        selectTab(idx)
        val calendarFragment = fragments[idx] as CalendarFragment
        calendarFragment.showAlmanac()
        // 处理每日任务
        if (task != null) {
            calendarFragment.onDailyTaskLoaded(task)
        }
    }

    /**
     * The user agent is read on the calling thread before the IO request. After a code 200 reply,
     * the red-packet check runs only when AdConfig2.isFirstAdShown() is true, and receives the
     * first_into_add_city flag from the launching intent.
     */
    fun uploadType(type: String) {
        val userAgent = System.getProperty("http.agent")
        launch(Dispatchers.IO) {
            val response = runCatching {
                getAdApi().adUploadLog(
                    AdConfig2.oaid,
                    AdConfig2.getChannelName(),
                    AdConfig2.fullTimeWeatherKey,
                    AdConfig2.getSessionToken(),
                    type,
                    userAgent
                )
            }
            response.getOrNull()?.let { resp ->
                withContext(Dispatchers.Main) {
                    if (resp.code == 200) {
                        if (AdConfig2.isFirstAdShown()) {
                            AdDialogManager.showRedpacketIfEligible(
                                this@MainActivity,
                                intent.getBooleanExtra("first_into_add_city", false)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the thread that posted the event; the
     * event's code is taken as a tab index.
     */
    @Subscribe
    fun mainCurrentEvent(resultEvent: ResultEvent) {
        selectTab(resultEvent.code)
    }

    /**
     * After login, member info is reloaded and the home tab is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(loginEvent: LoginEvent) {
        mViewModel.getMemberInfo()
        selectTab(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        // Type 3 reloads member info after 500 ms. Type 1 logs in with the event's WeChat code
        // only while AdDialogManager.shown is set, and clearing the flag keeps a repeated event
        // from logging in again.
        if (event.type == 3) {
            window.decorView.postDelayed({ mViewModel.getMemberInfo() }, 500)
        } else if (event.type == 1) {
            if (AdDialogManager.shown) {
                mViewModel.loginByWeChat(event.code)
                AdDialogManager.shown = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSwitchEvent(updateSwitchEvent: UpdateSwitchEvent) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackHomeEvent(backHomeEvent: BackHomeEvent) {
        selectTab(0)
    }

    /**
     * Resets the visited list so it holds only the page that is current when the app comes back.
     */
    override fun fromBack() {
        visitedPositions.clear()
        visitedPositions.add(mDataBinding.vpFragments.currentItem)
    }

    companion object
}
