/*
 * Hosts the home weather screen as a ViewPager2 of NewWeatherFragment pages, one per saved city,
 * with the location city kept first. The view model owns the address list and the page index,
 * while LiveData observers and EventBus subscribers react to list loads, location fixes and city
 * add, delete, reset or refresh events by inserting, removing or retargeting pages. Every visible
 * city change passes through updateCityLabel, which redraws the title and page dots and re-sends
 * cached trend data. Posts delayed by 300 to 500 ms let the pager settle before the label or the
 * current item changes. Location permission, sign-in points, reward-ad gold dialogs and sharing
 * are also driven from here.
 */
package com.jallenia.weather.ui.weather.fragment

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.location.AMapLocation
import com.jallenia.base.data.bean.HomeWeatherTotalData
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.SizeUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.base.util.Utils
import com.jallenia.base.util.ViewUtil
import com.jallenia.weather.base.AdBaseFragment
import com.jallenia.weather.databinding.FragmentHomeContainerBinding
import com.jallenia.weather.ui.city.activity.EditCityActivity
import com.jallenia.weather.ui.main.MainActivity
import com.jallenia.weather.ui.share.ShareActivity
import com.jallenia.weather.ui.weather.adapter.HomeFragmentPageAdapter
import com.jallenia.weather.ui.weather.viewmodel.HomeContainerViewModel
import com.frkjwys.fulltimeweather.R
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccurateLocationManager
import unnamed.AdCloseEvent
import unnamed.ChannelConfig
import unnamed.CityChangeState
import unnamed.CityStore
import unnamed.CityResetEvent
import unnamed.AppDialogs
import unnamed.AdManager2
import unnamed.AppRestarter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.FeatureSwitch
import unnamed.HomeAdManager
import unnamed.SelectedAreaEvent
import unnamed.MembershipEvent
import unnamed.LocationEvent
import unnamed.PageSelectEvent
import unnamed.LocationPermissionHelper
import unnamed.PermissionRequester
import unnamed.RefreshAdEvent
import unnamed.RefreshPageEvent
import unnamed.RequestLocationEvent
import unnamed.UmengTracker
import unnamed.WeatherEventData

class HomeContainerFragment : AdBaseFragment<HomeContainerViewModel, FragmentHomeContainerBinding>() {

    private lateinit var pageAdapter: HomeFragmentPageAdapter
    /**
     * Set to true by a city deletion so that the next onPageSelected delays its label update by
     * 500 ms; onPageSelected then resets it to false.
     */
    private var mIsRefresh = false
    private var fileLoadingDialog: Dialog? = null
    /**
     * Last known location fix, taken either from the arguments or from a later location result or
     * LocationEvent; a non-null value lets checkLocationPermission reuse it instead of requesting
     * a new fix.
     */
    private var mLocation: AMapLocation? = null
    /**
     * Set by CityResetEvent so that the next listReady emission clears the adapter's fragments and
     * reattaches the adapter before new pages are set.
     */
    private var mIsChange = false
    /**
     * Holds the latest gold dialog so that onDestroy can dismiss it; each recursive showGoldDialog
     * call overwrites it.
     */
    private var dialogTaskGold: Dialog? = null
    /**
     * Passed to notifyWeatherUpdate on each page update; it stays true until the first callback
     * from notifyWeatherUpdate runs, and false is passed after that.
     */
    private var mEnableSwitchCity = true

    companion object {

    /**
     * @param amapLocation        定位结果，可为空
     * @param toAddCityActivity 是否从添加城市进入
     */
    fun newInstance(
        amapLocation: AMapLocation?,
        toAddCityActivity: Boolean
    ): HomeContainerFragment {
        val homeFragment = HomeContainerFragment()
        val data = Bundle()
        // The location key is written only for a non-null fix, so loadData reads null when none
        // was given.
        amapLocation?.let {
            data.putParcelable("amap_location", it)
        }
        data.putBoolean("first_into_add_city", toAddCityActivity)
        homeFragment.arguments = data
        return homeFragment
    }
}

override fun loadData() {
    // 从添加城市页定位进入时带入的定位结果
    mLocation = arguments?.getParcelable("amap_location")
    // The sign-in check compares the stored sign-in time with today; with nothing stored, the
    // default 0L is what TimeUtil.isToday checks, and doSign runs whenever the result is false.
    mViewModel.init()

    // 初始签到
    val currentTime = MMKVUtil.get("ordinary_sign_in_time", 0L) as Long
    val isToday = TimeUtil.isToday(currentTime)
    if (!isToday) {
        mViewModel.doSign()
    }

    val isHasAgreePrivacyAgreement: Boolean = CacheUtil.getSharedPreferencesBoolean(
        "has_show_agreement",
        false
    )

    val firstInto = arguments?.getBoolean("first_into_add_city", false) ?: false // 是否从添加城市进入
    val isFirstRequestLocation = MMKVUtil.get("firstRequestLocation", true) as Boolean //是否第一次请求定位

    // The automatic permission prompt needs all three conditions: the privacy agreement was
    // accepted, the screen was not opened from the add-city flow, and the first-request flag is
    // still true. It fires 2000 ms after loading.
    if (isHasAgreePrivacyAgreement && !firstInto && isFirstRequestLocation) {
        mDataBinding.homeViewPager.postDelayed(
            {
                requestLocationPermission()
            },
            2000
        )
    }
}

override fun getLayoutId() = R.layout.fragment_home_container

override fun regEvent() = true

override fun initDataObserver() {
    mViewModel.run {
        noAddressState.observe(this@HomeContainerFragment) {
            // Uses the first address as the page's city, so addressItems must be non-empty when
            // this emits true; the label change is delayed while the fragment's address and
            // weather are set at once.
            if (it) {
                val data = addressItems
                //延时切换,让界面过度平滑
                mDataBinding.pointLayout.postDelayed({ updateCityLabel(data[0]) }, 500)
                val currentFragment = getCurrentFragment() as NewWeatherFragment
                currentFragment.setAddress(data[0])
                currentFragment.notifyWeatherUpdate(mEnableSwitchCity) {
                    mEnableSwitchCity = false
                }
            }
        }

        listReady.observe(this@HomeContainerFragment) {
            if (it) {
                // After a city reset, the old fragments are dropped and the adapter is set on the
                // pager again before the new list of pages is applied.
                if (mIsChange) {
                    pageAdapter.clearFragments()
                    mDataBinding.homeViewPager.adapter = pageAdapter
                }
                mIsChange = false
                pageAdapter.setFragments(createFragments())
                val selectedId = CityStore.selectedId
                val data = addressItems
                var isFound = false
                // The search skips index 0, so only a selected city other than the first moves the
                // pager; for example, with ids [101, 202, 303] and selectedId 303, the current
                // item becomes 2 and onPageSelected updates the label. A match at index 0 or no
                // match falls through to the branch that shows data[0].
                for (index in 0 until data.size) {
                    if (index != 0 && selectedId == data[index].areaId) {
                        mDataBinding.homeViewPager.currentItem = index
                        isFound = true
                        break
                    }
                }
                if (!isFound) {
                    mDataBinding.pointLayout.postDelayed({ updateCityLabel(data[0]) }, 500)
                    val currentFragment = getCurrentFragment() as NewWeatherFragment
                    currentFragment.notifyWeatherUpdate(mEnableSwitchCity) {
                        mEnableSwitchCity = false
                    }
                }
                // 只有默认城市且未定位时显示定位提示
                if (data.size == 1 && CityStore.getLocationCity().areaId == 110100 && mLocation == null) {
                    ViewUtil.show(mDataBinding.tvLocationStatus)
                } else {
                    ViewUtil.hide(mDataBinding.tvLocationStatus)
                }
            }
        }
        addLocationState.observe(this@HomeContainerFragment) {
            if (it) {
                // When there are fewer fragments than addresses, the new location city gets its
                // own page at position 0; otherwise the existing first page is given the new
                // address. Either way, the pager returns to page 0 after 300 ms.
                if (fragments.size < addressItems.size) {
                    //加载fragment
                    pageAdapter.insertFragment(NewWeatherFragment.newInstance(addressItems[0]), 0)
                } else {
                    val firstFragment = pageAdapter.getFragments()[0] as NewWeatherFragment
                    firstFragment.setAddress(addressItems[0])
                    updateCityLabel(addressItems[0])
                }
                mDataBinding.homeViewPager.postDelayed({ mDataBinding.homeViewPager.currentItem = 0 }, 300)
            }
        }
        requestLocationState.observe(this@HomeContainerFragment) {
            if (it) {
                // The label is refreshed at once only when page 0 is showing, because that is the
                // page whose city changed.
                if (pageIndex == 0) {
                    updateCityLabel(addressItems[0])
                }
                val firstFragment = pageAdapter.getFragments()[0] as NewWeatherFragment
                // The first page is reused if it already holds a location address; otherwise a new
                // location page is inserted in front of the saved cities, and the label follows
                // after 500 ms.
                if (firstFragment.getAddress() != null && firstFragment.getAddress()!!.isLocation) {
                    firstFragment.setAddress(addressItems[0])
                } else {
                    pageAdapter.insertFragment(NewWeatherFragment.newInstance(addressItems[0]), 0)
                    mDataBinding.homeViewPager.postDelayed({ updateCityLabel(addressItems[0]) }, 500)
                }
                ViewUtil.hide(mDataBinding.tvLocationStatus)
            }
        }
    }
}

override fun initView() {

    ImmersionBar.with(this).titleBar(mDataBinding.topLayout).init()

    pageAdapter =
        HomeFragmentPageAdapter(childFragmentManager, LifecycleRegistry(this).apply {
            currentState = Lifecycle.State.RESUMED
        }, mutableListOf())

    with(mDataBinding) {
        // Keeps up to 9 pages on each side of the current one alive, so pages of nearby cities are
        // not destroyed while swiping.
        homeViewPager.offscreenPageLimit = 9
        homeViewPager.adapter = pageAdapter
    }
    initListener()

    if (FeatureSwitch.isAccurateIconEnabled()) {
        mDataBinding.accurateIcon.visibility = View.VISIBLE
    } else {
        mDataBinding.accurateIcon.visibility = View.GONE
    }
}

private fun initListener() {

    /**
     * 设置viewPager的监听，滑动时设置当前页面的城市并更新天气界面数据
     * */
    mDataBinding.homeViewPager.registerOnPageChangeCallback(object :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Selections outside either the adapter's page count or the address list are ignored,
            // because the two lists can briefly differ in size while pages are inserted or
            // removed.
            if (position > pageAdapter.itemCount - 1) {
                return
            }

            if (mViewModel.addressItems.size - 1 < position) {
                return
            }

            mViewModel.pageIndex = position
            val mCurrentAddress = mViewModel.addressItems[position]

            // After a deletion, the label waits 500 ms for the pager to settle on its new
            // position.
            if (isRefresh()) {
                mDataBinding.homeViewPager.postDelayed({
                    updateCityLabel(mCurrentAddress)
                }, 500)
            } else {
                updateCityLabel(mCurrentAddress)
            }
            setRefresh(false)

            notifyCurrentFragment()

            val currentFragment = mViewModel.getCurrentFragment() as NewWeatherFragment
            currentFragment.notifyWeatherUpdate(mEnableSwitchCity) {
                mEnableSwitchCity = false
            }
            super.onPageSelected(position)
        }
    })

    /**
     * 添加城市点击
     * */
    mDataBinding.locationLayout.setOnClickListener {
        UmengTracker.logEvent("home_add_city")
        if (ChannelConfig.isMineCityChannel()) {
            (requireActivity() as MainActivity).showMineTab()
        } else {
            val intent = Intent(requireActivity(), EditCityActivity::class.java)
            getAdActivity().startActivity(intent)
            requireActivity().overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
    }

    /**
     * 定位文本点击
     * */
    mDataBinding.tvLocationStatus.setOnClickListener {
        // Passes false here, where the automatic prompt in requestLocationPermission passes true.
        LocationPermissionHelper.checkLocationPermission(false, getAdActivity()) { checkLocationPermission() }
    }

    /**
     * 分享点击
     * */
    mDataBinding.shareIcon.setOnClickListener {
        UmengTracker.logEvent("home_share")
        val currentFragment = mViewModel.getCurrentFragment() as NewWeatherFragment
        // The page is scrolled to the top and its ad items are hidden, and the 200 ms delay gives
        // that time to take effect before the root layout is passed to AppRestarter.capture.
        currentFragment.scrollToTop()
        currentFragment.hideAdItems()

        view?.postDelayed({
            shareWeather(currentFragment)
        }, 200)
    }

    /**
     * 精准定位图标点击
     * */
    mDataBinding.accurateIcon.setOnClickListener {
        AccurateLocationManager.getInstance().request(requireActivity(), object : AccurateLocationManager.Callback {
            override fun onError(error: String) {

            }

            override fun onSuccess() {

            }
        })
    }

    // 会员直接隐藏
    if (LoginManager.isPaymentMember() || LoginManager.isTemporaryMember()) {
        // Paying and temporary members do not see the accurate-location icon.
        mDataBinding.accurateIcon.visibility = View.GONE
    }
}

private fun notifyCurrentFragment() {
    val currentFragment = mViewModel.getCurrentFragment() as NewWeatherFragment
    currentFragment.refreshAdItems()
}

/**
 * 通知栏"听天气"：播报当前城市的天气
 */
fun listenWeather() {
    (mViewModel.getCurrentFragment() as NewWeatherFragment).toggleAudio()
}

fun refreshCurrentFragment() {
    val currentFragment = mViewModel.getCurrentFragment() as NewWeatherFragment
    currentFragment.refresh()
}

/**
 * 请求定位权限
 * */
private fun requestLocationPermission() {
    // 开启权限申请提醒，则展示弹框
    LocationPermissionHelper.checkLocationPermission(true, getAdActivity()) { checkLocationPermission() }
}


/**
 * With no fine-location permission nothing further happens, and the hint stays hidden. With
 * permission, a stored fix is reused, and its name falls back from district to city when the
 * district is empty; otherwise a new fix is requested.
 */
private fun checkLocationPermission() {
    ViewUtil.hide(mDataBinding.tvLocationStatus)
    val hasPermission = PermissionRequester.isGranted(
        Utils.getApp(), Manifest.permission.ACCESS_FINE_LOCATION
    )

    if (hasPermission) {
        ViewUtil.hide(mDataBinding.tvLocationStatus)
        if (mLocation == null) {
            requestLocation()
        } else {
            val addressName = if (mLocation!!.district.isEmpty()) {
                mLocation!!.city
            } else {
                mLocation!!.district
            }
            mViewModel.requestLocation(
                mLocation!!.longitude.toString(),
                mLocation!!.latitude.toString(),
                addressName
            )
        }
    }
}

/**
 * 申请获取位置
 * */
private fun requestLocation() {
    UmengTracker.logEvent("permission_location_agree")
    CityStore.requestLocation(requireContext().applicationContext) { location ->
        onLocationResult(location)
    }
}

/**
 * 分享消息
 * */
private fun shareWeather(currentFragment: NewWeatherFragment) {
    // The root layout is passed to AppRestarter.capture before ShareActivity starts.
    AppRestarter.capture(mDataBinding.clRoot)
    val mIntent = Intent(requireContext(), ShareActivity::class.java)
    requireActivity().startActivity(mIntent)
}

private fun setWeatherLineData(bean: MyAddressBean.ItemAddressBean) {
    // Only these two channels persist the selected city as JSON under "city_bean".
    if (ChannelConfig.isMineCityChannel() || ChannelConfig.isCityCacheChannel()) {
        val json = Gson().toJson(bean)
        CacheUtil.updateSharedPreferences("city_bean", json)
    }

    (activity as MainActivity).updateCityInfo(bean.areaName, bean.areaId, bean.lon, bean.lat)

    // 读取该城市缓存的天气数据，发送趋势数据
    mViewModel.viewModelScope.launch {
        // Cached weather is stored under the area id as a string, for example "202" for areaId
        // 202; an empty cache or a failed parse posts nothing.
        val cache = CacheUtil.getSharedPreferences(bean.areaId.toString())
        if (!TextUtils.isEmpty(cache)) {
            val data = Gson().fromJson(cache, HomeWeatherTotalData::class.java)
            if (data != null) {
                EventBus.getDefault().post(
                    WeatherEventData(data.weatherHomeBean.weatherDailyList, data.fortyDayTrendBean)
                )
            }
        }
    }
}

private fun updatePointIndicator() {
    mDataBinding.pointLayout.removeAllViews()
    val addressItems = mViewModel.addressItems
    // 当前页是定位城市(且不是默认的北京)时显示定位图标
    val isLocationPosition =
        mViewModel.pageIndex <= addressItems.size - 1
            && addressItems[mViewModel.pageIndex].areaId == CityStore.getLocationCity().areaId
            && addressItems[mViewModel.pageIndex].areaId != 110100
    // Rebuilds one 4 dp dot with a 4 dp right margin for each city and rewrites every item's
    // isSelect flag; for example, with 3 cities and pageIndex 1 the dots read off, on, off.
    for (index in addressItems.indices) {
        addressItems[index].isSelect = mViewModel.pageIndex == index
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_point_white, null)
        val pointView = view.findViewById<ImageView>(R.id.iv_point_white)
        view.layoutParams = LinearLayout.LayoutParams(
            SizeUtil.dp2px(4f), SizeUtil.dp2px(4f)
        ).apply {
            rightMargin = SizeUtil.dp2px(4f)
        }
        pointView.isSelected = addressItems[index].isSelect
        mDataBinding.pointLayout.addView(view)
    }

    ViewUtil.showIf(
        mDataBinding.ivPosition,
        isLocationPosition
    )
}


private fun updateCityLabel(it: MyAddressBean.ItemAddressBean) {
    // A delayed update posted before the screen was recreated finds this page gone.
    if (!isAdded) return
    // The title's layout params are reset each time to wrap content with a 4 dp right margin.
    mDataBinding.positionText.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        rightMargin = SizeUtil.dp2px(4f)
    }

    // Only a positive area id is shown and stored as the selected city; otherwise the title asks
    // the user to choose a city manually, and selectedId keeps its old value.
    if (it.areaId > 0) {
        mDataBinding.positionText.text = it.areaName
        CityStore.selectedId = it.areaId
    } else {
        mDataBinding.positionText.text = "请手动选择城市"
    }

    updatePointIndicator()

    setWeatherLineData(it)
}

fun isRefresh(): Boolean = mIsRefresh

fun setRefresh(refresh: Boolean) {
    this.mIsRefresh = refresh
}

private fun onLocationResult(mLocation: AMapLocation) {
    // A non-zero error code means the fix failed, and dialog type 1 is shown instead of a request.
    if (mLocation.errorCode != 0) {
        //定位失败，展示弹框
        LocationPermissionHelper.showPermissionDialog(1, false, getAdActivity()) {
        }
    } else {
        this.mLocation = mLocation
        var addressName = mLocation.district
        if (addressName.isEmpty()) {
            addressName = this.mLocation!!.city
        }
        mViewModel.requestLocation(
            mLocation.longitude.toString(),
            mLocation.latitude.toString(),
            addressName,
            mLocation.adCode.toInt()
        )
    }
}

private fun showGoldDialog(data: ReceiveGoldData) {
    dialogTaskGold = AppDialogs.showGetGoldDialog(getAdActivity(), data, "查看生活指数", { dialog ->
        AdManager2.showRewardAd(getAdActivity(), false, {
            dialog.dismiss()
            mViewModel.doublePoint(data.doublePointSecret) {
                showGoldDialog(it)
            }
        })
    })
}

fun showDoublePointAd() {
    val secret = MMKVUtil.get("double_point_secret").toString()
    AdManager2.showRewardAd(getAdActivity(), false, {
        // The claim runs only when a stored secret string is present; after it succeeds, ads are
        // refreshed through RefreshAdEvent and the gold dialog is shown.
        if (secret != "") {
            mViewModel.receiveDoubleSignPoint(secret) {
                EventBus.getDefault().post(RefreshAdEvent())
                showGoldDialog(it)
            }
        }
    })
}

/**
 * 每日任务引导
 * */
fun showDailyTask(it: TaskCenterData.PointDailyTask) {
    val mCurrentFragment =
        mViewModel.getCurrentFragment() as NewWeatherFragment
    mCurrentFragment.showTaskGuide(it)
}

@Subscribe
fun adClose(event: AdCloseEvent) {
    // Each ad-close event simulates a tap on the accurate-location icon and so starts its request.
    mDataBinding.accurateIcon.performClick()
}

@Subscribe
fun pageSelectEvent(event: PageSelectEvent) {
    // Only page 0 refreshes the ad items of the current city page.
    if (event.page == 0) {
        notifyCurrentFragment()
    }
}

/**
 * 请求定位
 */
@Subscribe(threadMode = ThreadMode.MAIN)
fun onEventMainThread(event: RequestLocationEvent) {
    val isFirstRequestLocation = MMKVUtil.get("firstRequestLocation", true) as Boolean
    // Once the first-request flag is false, this event does nothing.
    if (isFirstRequestLocation) {
        LocationPermissionHelper.checkLocationPermission(true, getAdActivity()) {
            checkLocationPermission()
        }
    }
}

/**
 * 刷新指定城市的天气数据
 */
@Subscribe(threadMode = ThreadMode.MAIN)
fun onLoadWeatherEvent(event: SelectedAreaEvent) {
    val mCurrentFragment = mViewModel.getCurrentFragment() as NewWeatherFragment
    val addressBean = mCurrentFragment.getAddress()
    // The event is ignored unless it names the city of the page now showing.
    if (addressBean == null || addressBean.areaId != event.areaId) {
        return
    }
    setWeatherLineData(addressBean)
    mCurrentFragment.notifyWeatherUpdate(mEnableSwitchCity) { mEnableSwitchCity = false }
}

override fun onResume() {
    super.onResume()
    HomeAdManager.resume()
}

override fun onDestroy() {
    super.onDestroy()
    LoadingUtils.closeDialog()
    fileLoadingDialog?.dismiss()
    dialogTaskGold?.dismiss()
}

@Subscribe(threadMode = ThreadMode.MAIN)
fun onAdSwitchEvent(ev: MembershipEvent) {
    // When ads are to be shown, the home ad loads and the page refreshes its ad items. Otherwise,
    // some channels post RefreshAdEvent(false), and member channels hide the accurate-location
    // icon.
    if (ev.isShow()) {
        HomeAdManager.loadAd(getAdActivity())
        notifyCurrentFragment()
    } else {
        if (ChannelConfig.isAdRefreshChannel() || ChannelConfig.isCityCacheChannel()) {
            EventBus.getDefault().post(RefreshAdEvent(false))
        }

        if (ChannelConfig.isMemberChannel()) {
            mDataBinding.accurateIcon.visibility = View.GONE
        }
    }
}

/**
 * 重置城市列表并重新加载当前定位
 */
@Subscribe(threadMode = ThreadMode.MAIN)
fun onEventMainThread(events: CityResetEvent) {
    // 重置定位城市
    CityStore.currentPlace = null

    // The list is cleared and the index set to 0 before reloading, so the next listReady rebuilds
    // every page from scratch.
    mViewModel.addressItems.clear()
    mViewModel.pageIndex = 0

    mIsChange = true

    // 重新加载当前定位
    mViewModel.loadCurrentLocation()
}

@Subscribe(threadMode = ThreadMode.MAIN)
fun onEventMainThread(event: RefreshPageEvent) {
    notifyCurrentFragment()
}

/**
 * 定位结果或城市管理更新了数据
 */
@Subscribe(threadMode = ThreadMode.MAIN)
fun onEventMainThread(event: LocationEvent) {
    val location = event.location
    // A LocationEvent carrying a fix only adds that location and returns, and the city-list
    // handling below is skipped.
    if (location != null) {
        this.mLocation = location
        var addressName = location.district
        if (addressName.isEmpty()) {
            addressName = mLocation!!.city
        }
        mViewModel.addAmapLocation(
            location.longitude.toString(),
            location.latitude.toString(),
            addressName
        )
        return
    }

    val currentState = event.currentState
    // 获取城市列表，定位城市放在第一位
    val haveCityBeans = CityStore.addressList
    val addCity = CityStore.getLocationCity()
    // The location city is put first only when its areaId is not 0, which matches page 0 being the
    // location page.
    if (addCity.areaId != 0) {
        haveCityBeans.add(0, addCity)
    }

    when (currentState) {
        CityChangeState.REFRESH -> {
            val mDefaultId = CityStore.selectedId
            val size = mViewModel.addressItems.size
            // The loop does not break, so if several entries match, the last one decides the
            // current item.
            for (index in 0 until size) {
                if (mDefaultId == mViewModel.addressItems[index].areaId) {
                    mDataBinding.homeViewPager.currentItem = index
                }
            }
        }

        CityChangeState.ADD -> {
            if (haveCityBeans.size == 0) {
                return
            }

            val cid = CityStore.selectedId

            // The view model's list is replaced by the rebuilt one, and the page for the selected
            // city is appended at the end; the pager moves to that last page after 500 ms.
            mViewModel.addressItems = haveCityBeans

            var add: MyAddressBean.ItemAddressBean? = null
            for (cityBean in haveCityBeans) {
                if (cid == cityBean.areaId) {
                    add = cityBean
                    break
                }
            }
            // 找到需要添加的城市,进行添加
            if (add == null) {
                return
            }
            pageAdapter.addFragment(
                NewWeatherFragment.newInstance(add)
            )
            mDataBinding.homeViewPager.postDelayed(
                { mDataBinding.homeViewPager.currentItem = pageAdapter.itemCount - 1 },
                500)
        }

        CityChangeState.DELETE -> {
            val deleteId = event.deleteId
            // A deleteId of 0 means no city to delete, and the event is ignored.
            if (deleteId == 0) {
                return
            }

            mIsRefresh = true

            val mAdapterFragments = pageAdapter.getFragments()

            var addressBean = MyAddressBean.ItemAddressBean()

            val curList = mViewModel.addressItems
            // With more than one city, the page at the same index as the deleted address is
            // removed, which assumes that the adapter's fragments and the address list share one
            // order.
            if (curList.size > 1) {
                var fragment: Fragment? = null
                for (index in 0 until curList.size) {
                    if (deleteId == curList[index].areaId) {
                        fragment = mAdapterFragments[index]
                        addressBean = curList[index]

                        // The index moves back when the current page is at or after the deleted
                        // one, and is clamped at 0. For example, at page 2 deleting index 1 gives
                        // page 1, deleting index 3 leaves page 2, and at page 0 deleting index 0
                        // gives -1, which is clamped to 0.
                        if (mViewModel.pageIndex >= index) {
                            mViewModel.pageIndex = mViewModel.pageIndex - 1
                            if (mViewModel.pageIndex < 0) {
                                mViewModel.pageIndex = 0
                            }
                        }
                        break
                    }
                }
                if (fragment != null) {
                    mViewModel.removeAddress(addressBean)

                    pageAdapter.removeFragment(fragment)

                    mDataBinding.homeViewPager.postDelayed(
                        { updateCityLabel(curList[mViewModel.pageIndex]) },
                        500)
                }
            } else {
                // When deleting the last city, the list is refilled with the current fix or, with
                // no fix, with the hard-coded default coordinates and name.
                mViewModel.noAddressState.value = false

                val addressName: String
                val longitude: String
                val latitude: String
                if (mLocation != null) {
                    var district = mLocation!!.district
                    if (district.isEmpty()) {
                        district = mLocation!!.city
                    }
                    addressName = district
                    longitude = mLocation?.longitude.toString()
                    latitude = mLocation?.latitude.toString()
                } else {
                    // 未定位时使用默认城市
                    longitude = "116.405285"
                    latitude = "39.904989"
                    addressName = "北京市"
                }
                mViewModel.addLocationWhenNoAddress(longitude, latitude, addressName)
            }
        }

        else -> {
        }
    }
}
}
