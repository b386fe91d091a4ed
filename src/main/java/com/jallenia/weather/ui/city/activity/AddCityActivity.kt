/*
 * Lets the user add a city in one of three ways: a location fix from the location row, a tap in
 * the hot-place or city grids, or a search by typed name. The view model publishes place lists
 * through LiveData into three grid adapters, and item clicks go back to its select methods. Its
 * selected-state result opens MainActivity and closes this page. The location path checks location
 * services and permission, shows a dialog, and may send the user to system settings;
 * needLocationPermission marks that trip so onResume checks again. When opened from the splash
 * flow, back picks the first hot place instead of simply closing.
 */
package com.jallenia.weather.ui.city.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.location.AMapLocation
import com.jallenia.base.config.AppInfo
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.util.AppUtil
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LocationUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.base.util.Utils
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityAddCityBinding
import com.jallenia.weather.ui.city.adapter.SelectHotPlaceAdapter
import com.jallenia.weather.ui.city.viewmodel.AddCityViewModel
import com.jallenia.weather.ui.main.MainActivity
import com.jallenia.weather.view.decoration.GridSpacingItemDecoration
import com.frkjwys.fulltimeweather.R
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig2
import unnamed.AdDialogManager
import unnamed.AdSdkInitializer
import unnamed.AppDialogs
import unnamed.CityStore
import unnamed.CityChangeState
import unnamed.FinishCityPageEvent
import unnamed.LocationPermissionEvent
import unnamed.LocationEvent
import unnamed.PermissionRequester
import unnamed.UmengTracker

/**
 * 添加城市页面
 */
class AddCityActivity : AdBaseActivity<AddCityViewModel, ActivityAddCityBinding>(){

    /**
     * Shows the view model's city places. All three adapters use the same class and differ only in
     * the list they hold and the select method their click calls.
     */
    private lateinit var mPlaceAdapter: SelectHotPlaceAdapter
    private lateinit var mHotPlaceAdapter: SelectHotPlaceAdapter
    private lateinit var mSearchPlaceAdapter: SelectHotPlaceAdapter
    /**
     * Already-added addresses taken from the intent. They seed the view model in loadData and are
     * passed on to SecondaryCityActivity.
     */
    private var cityList : ArrayList<MyAddressBean.ItemAddressBean>? = null
    /**
     * The current located place. An areaId above 0 locks the location row, so tapping it does
     * nothing.
     */
    private var positionBean : MyAddressBean.ItemAddressBean? = null
    private var isEditCity : Boolean = false
    private var adView: View? = null
    /**
     * True when the "is_from_splash" extra is set. Back then selects hot place 0 instead of
     * finishing, and the value goes to MainActivity as "first_into_add_city".
     */
    private var fromSplash: Boolean = false
    private var visibilityApplied: Boolean = false

    private var gpsDialog: Dialog? = null
    private var permissionDialog: Dialog ?= null
    // 标志位：是否需要权限
    private var needLocationPermission = false
    override fun getLayoutId(): Int {
        return R.layout.activity_add_city
    }

    override fun initDataObserver() {
        // Shows a loading dialog while an add is in progress. Nothing here closes it on false; it
        // is closed in requestLocation's callback or in onDestroy.
        mViewModel.getAddingState().observe(this){
            if(it){
                LoadingUtils.showLoadingDialog(this)
            }
        }
        // A true result means the place was added, so the page moves to MainActivity. False means
        // the place was already in the list.
        mViewModel.getSelectedState().observe(this){
            if(it){
                navigateToMain()
            }else{
                ToastUtil.showShort("无法重复添加")
            }
        }
        // A tapped entry that needs a second level of choice opens SecondaryCityActivity with that
        // place and the current list.
        mViewModel.getSelectedPlaceState().observe(this){
            val intent = Intent(this, SecondaryCityActivity::class.java)
            intent.putExtra("place", it)
            intent.putExtra("listBean", cityList)
            startActivity(intent)
        }
        // These observers write into adapters built in initAdapters, so those adapters must exist
        // before any of these LiveData values are delivered.
        mViewModel.getLocalPlaces().observe(this){ places ->
            mHotPlaceAdapter.setList(places)
        }
        mViewModel.getPlacesByName().observe(this){ places ->
            mSearchPlaceAdapter.setList(places)
        }
        mViewModel.getCityPlaces().observe(this){ places ->
            mPlaceAdapter.setList(places)
        }
    }

    override fun enterLoadInterstitialAd(): Boolean {
        return false
    }

    override fun initVar() {
        fromSplash = intent.getBooleanExtra("is_from_splash", false)
        // Both casts give null when the extra is missing. Code below checks cityList and
        // positionBean for null before use.
        cityList = intent.getSerializableExtra("listBean") as ArrayList<MyAddressBean.ItemAddressBean>?
        positionBean = intent.getSerializableExtra("positionBean") as MyAddressBean.ItemAddressBean?
        isEditCity = intent.getBooleanExtra("isEditCity",false)

    }

    override fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .titleBar(findViewById<View>(com.jallenia.base.R.id.clTitleBar))
            .init()
        findViewById<TextView>(com.jallenia.base.R.id.tvTitle).text = "添加城市"
        findViewById<ImageView>(com.jallenia.base.R.id.ivBack)

        //定位不能选了
        if (positionBean != null && positionBean!!.areaId > 0) {
            mDataBinding.tvLocation.text = positionBean?.areaName
        }
        initAdapters()
        initListener()
    }

    private fun initAdapters() {
        mHotPlaceAdapter = SelectHotPlaceAdapter(mutableListOf())
        mSearchPlaceAdapter = SelectHotPlaceAdapter(mutableListOf())
        mPlaceAdapter = SelectHotPlaceAdapter(mutableListOf())


        // All three grids use 4 columns, and the spacing decoration is given the same count of 4
        // so the gaps line up with the columns.
        mDataBinding.rvHotPlace.layoutManager = GridLayoutManager(this, 4)
        mDataBinding.rvSearchPlace.layoutManager = GridLayoutManager(this, 4)
        mDataBinding.rvPlace.layoutManager = GridLayoutManager(this, 4)

        val spacing = resources.getDimensionPixelSize(R.dimen.dp12)
        mDataBinding.rvHotPlace.addItemDecoration(GridSpacingItemDecoration(4, spacing))
        mDataBinding.rvSearchPlace.addItemDecoration(GridSpacingItemDecoration(4, spacing))
        mDataBinding.rvPlace.addItemDecoration(GridSpacingItemDecoration(4, spacing))

        mDataBinding.rvHotPlace.adapter = mHotPlaceAdapter
        mDataBinding.rvSearchPlace.adapter = mSearchPlaceAdapter
        mDataBinding.rvPlace.adapter = mPlaceAdapter

    }

    /**
     * Called after a permission request is refused. If location services are off, it offers GPS
     * settings (1). If the user can no longer be asked in-app (the rationale check is false after
     * a permanent refusal), it offers app settings (2). Otherwise it offers to ask again (3). If
     * permission is granted, nothing is shown.
     */
    private fun checkLocationPermission() {
        if (!LocationUtil.isLocationEnabled()) {
            showLocationDialog(1)
        } else {
            val finePermission = PermissionRequester.isGranted(this,Manifest.permission.ACCESS_FINE_LOCATION)
            if (!finePermission) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    showLocationDialog(2)
                } else {
                    showLocationDialog(3)
                }
            }
        }
    }
    private fun initListener() {
        findViewById<ImageView>(com.jallenia.base.R.id.ivBack).apply {
            setOnClickListener {
                // From splash, leaving means taking the first hot place. The selected-state
                // observer then navigates to MainActivity, or shows a toast if that place is
                // already added.
                if (fromSplash) {
                    MMKVUtil.save("firstRequestLocation", false)
                    UmengTracker.logEvent("permission_manual_back")
                    mViewModel.selectLocalPlace(0)
                } else {
                    finish()
                }
            }
        }

        mDataBinding.layoutLocation.setOnClickListener {
            //如果只是编辑城市页面，城市不能被改变。
            if (positionBean != null && positionBean!!.areaId > 0) {
                return@setOnClickListener
            }
            if (!LocationUtil.isLocationEnabled()) {
                showLocationDialog(1)
                return@setOnClickListener
            }
            UmengTracker.logEvent("permission_manual_choose_location")
            val finePermission = PermissionRequester.isGranted(this,Manifest.permission.ACCESS_FINE_LOCATION)
            // The permission dialog opens only when fine location is missing. With it granted, the
            // fix starts at once.
            if (finePermission) {
                requestLocation()
            } else {
                requestLocationPermission()
            }
        }

        // Each grid click also sets "firstRequestLocation" to false, as the permission and back
        // paths do, so a manual choice counts the same as answering the location request.
        mHotPlaceAdapter.setOnItemClickListener { adapter, _, position ->
            MMKVUtil.save("firstRequestLocation", false)
            UmengTracker.logEvent("permission_manual_choose_city")
            mViewModel.selectLocalPlace(position)
        }
        mSearchPlaceAdapter.setOnItemClickListener { adapter, _, position ->
            MMKVUtil.save("firstRequestLocation", false)
            UmengTracker.logEvent("permission_manual_choose_city")
            mViewModel.selectFromSearch(position)
        }
        mPlaceAdapter.setOnItemClickListener { adapter, _, position ->
            MMKVUtil.save("firstRequestLocation", false)
            UmengTracker.logEvent("permission_manual_choose_city")
            mViewModel.selectCityPlace(position)
        }
        mDataBinding.etPlace.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // An empty box means the search was cleared: the view model reloads and the hot and
            // city sections reappear. Any text, even one character, runs a name search and shows
            // only the search section. For example, typing "a" and then deleting it swaps the
            // sections twice.
            override fun afterTextChanged(editable: Editable?) {
                val content = editable.toString()
                if (content.isEmpty()) {
                    mViewModel.refresh()
                    mDataBinding.hotPlaceTitle.visibility = View.VISIBLE
                    mDataBinding.placeTitle.visibility = View.VISIBLE
                    mDataBinding.rvPlace.visibility = View.VISIBLE
                    mDataBinding.rvHotPlace.visibility = View.VISIBLE
                    mDataBinding.searchTitle.visibility = View.GONE
                    mDataBinding.rvSearchPlace.visibility = View.GONE
                } else {
                    mViewModel.findPlaceByName(content)
                    mDataBinding.hotPlaceTitle.visibility = View.GONE
                    mDataBinding.placeTitle.visibility = View.GONE
                    mDataBinding.rvPlace.visibility = View.GONE
                    mDataBinding.rvHotPlace.visibility = View.GONE
                    mDataBinding.searchTitle.visibility = View.VISIBLE
                    mDataBinding.rvSearchPlace.visibility = View.VISIBLE
                }
            }

        })
    }

    /**
     * Shows "定位中" until the fix resolves. Any error code closes the loader and offers GPS settings
     * (option 1), whatever the cause of the error.
     */
    private fun requestLocation() {
        UmengTracker.logEvent("permission_location_agree")
        LoadingUtils.showLoadingDialog(this,"定位中")
        CityStore.requestLocation(applicationContext) { amapLocation ->
            val errorCode = amapLocation.errorCode
            if (errorCode != AMapLocation.LOCATION_SUCCESS) {
                LoadingUtils.closeDialog()
                showLocationDialog(1)
                return@requestLocation
            }
            // The fix succeeded, so the store's locating flag and retry count are reset before the
            // place lookup.
            CityStore.setLocating(false)
            CityStore.setRetryCount(0)
            val district = amapLocation.district
            // Falls back to the city when no district is reported. For example, district "" and
            // city "Hangzhou" gives areaName "Hangzhou".
            val areaName = if (district.isEmpty()) amapLocation.city else district
            mViewModel.getLocalPlaceByLocation(
                amapLocation.longitude.toString(),
                amapLocation.latitude.toString(),
                areaName,
                0,
                {
                    // The loader closes only after the view model's lookup calls back, and the raw
                    // location then goes on to MainActivity.
                    LoadingUtils.closeDialog()
                    navigateToMain(amapLocation)
                }
            )
        }
    }
    /**
     * location is null for picks from the lists. The LocationEvent is posted with a null location
     * too, and the intent extra is then left out.
     */
    private fun navigateToMain(location: AMapLocation? = null) {
        val intent = Intent(this, MainActivity::class.java)
        if (location != null) {
            intent.putExtra("amap_location", location)
        }
        intent.putExtra("first_into_add_city", fromSplash)
        // Posted before startActivity and finish, so subscribers get the ADD change before
        // MainActivity starts.
        EventBus.getDefault().post(LocationEvent(location, CityChangeState.ADD))
        startActivity(intent)
        finish()
    }
    // option：1 打开GPS设置，2 打开应用设置，其他 重新申请定位权限
    private fun showLocationDialog(option: Int) {
        MobclickAgent.onEvent(Utils.getApp(), "show_location_feed", AppInfo.channel)
        // Dismisses any earlier location dialog so only one is kept in gpsDialog.
        gpsDialog?.dismiss()
        gpsDialog = AppDialogs.showLocationPermissionDialog(this,
            object : AppDialogs.PermissionListener {
                // Allow here means keep choosing by hand, so it only shows a hint. The settings or
                // permission action runs on onDeny.
                override fun onAllow() {
                    ToastUtil.showShort("请手动选择城市")
                }

                override fun onDeny() {
                    when (option) {
                        2 -> {
                            // Marks the settings trip so onResume retries location when the user
                            // comes back.
                            needLocationPermission = true
                            AppUtil.toSelfSettingActivity(this@AddCityActivity)
                        }

                        1 -> {
                            needLocationPermission = true
                            LocationUtil.openGpsSettings(this@AddCityActivity)
                        }

                        else -> requestLocationPermission()
                    }
                }
            }
        )
    }
    private fun requestLocationPermission() {
        // The explanation dialog stays up while the system request is open and is dismissed in
        // both branches of the result.
        permissionDialog = AppDialogs.showPermissionTipDialog("定位权限使用说明：","用于提供精准的天气信息",this)

        PermissionRequester.with(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    requestLocation()
                    permissionDialog?.dismiss()
                    MMKVUtil.save("firstRequestLocation",false)
                } else {
                    permissionDialog?.dismiss()
                    MMKVUtil.save("firstRequestLocation",false)
                    // On refusal, checkLocationPermission picks which follow-up dialog to show
                    // from the rationale state.
                    checkLocationPermission()
                }
            }
    }
    /**
     * Starts a fix when another screen posts a permission event, but only if location services are
     * on and fine location is granted. With services off it shows the GPS dialog instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LocationPermissionEvent) {
        if (!LocationUtil.isLocationEnabled()) {
            showLocationDialog(1)
            return
        }
        if (PermissionRequester.isGranted(this,Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocation()
        }
    }

    override fun onBackPressed() {
        if (fromSplash) {
            MMKVUtil.save("firstRequestLocation", false)
            UmengTracker.logEvent("permission_manual_back")
            // Same path as the title bar back button: from splash, back selects hot place 0 and
            // the observers finish the page.
            mViewModel.selectLocalPlace(0)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes every dialog this page may still hold, including the shared loader, after
        // super.onDestroy.
        gpsDialog?.dismiss()
        AdDialogManager.dismissAll()
        LoadingUtils.closeDialog()
        permissionDialog?.dismiss()
        permissionDialog = null
    }

    override fun loadData() {
        // From splash, no existing list or current place is seeded; only the hot list is loaded.
        if(!fromSplash){
            if (cityList != null && !cityList!!.isEmpty()) {
                mViewModel.setSelectedAddresses(cityList!!)
            }
            if (positionBean != null && positionBean!!.areaId > 0 ){
                mViewModel.updateCurrentPlace(positionBean!!)
            }

        }
        //刷新一次热门城市列表
        mViewModel.refresh()
    }
    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(finishEvent: FinishCityPageEvent){
        finish()
    }

    override fun onResume() {
        super.onResume()
         // With location services off, this returns early, before the settings retry,
         // applyPageVisibility and ad setup. The placeholder therefore stays until a resume with
         // services on.
         if (!LocationUtil.isLocationEnabled()) {
             showLocationDialog(1)
             return
        }
        // Runs once per settings trip: a grant starts a fix, and a refusal that can still be asked
        // reopens the request. The flag is cleared either way.
        if (needLocationPermission) {
            if (PermissionRequester.isGranted(this,Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestLocation()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                requestLocationPermission()
            }
            needLocationPermission = false
        }
        applyPageVisibility()
        // adInitialized makes the ad setup run at most once per activity instance, even across
        // many resumes.
        if (!adInitialized){
            adInitialized= true
            showConsentDialog()
        }
    }
    fun setMAd(ad: View?){
        adView = ad
    }

    private fun applyPageVisibility() {
        // Reads fromSplash again from the intent on every resume. The placeholder-to-content swap
        // below is guarded by visibilityApplied, so it happens only once.
        fromSplash = intent.getBooleanExtra("is_from_splash", false)
        if (visibilityApplied) {
            return
        }
        visibilityApplied = true
        mDataBinding.placeholderView.visibility = View.GONE
        mDataBinding.contentView.visibility = View.VISIBLE
    }
    private var adInitialized = false

    fun syncCachedValue() {
        // Reads the value stored under detectionOaidKey, with "" when it is missing, and copies it
        // to oaidDataKey.
        val latestOaid = MMKVUtil[AdConfig2.detectionOaidKey, ""] as String
        MMKVUtil.save(AdConfig2.oaidDataKey, latestOaid)
    }


    private fun showConsentDialog() {
        // The ad SDK starts only when AdConfig2.isFirstAdShown() is true. Success and failure both
        // copy the cached value, so the copy happens whatever the outcome of the start.
        if (AdConfig2.isFirstAdShown()) {
            AdSdkInitializer.instance().initAdSdk(application, object : AdSdkInitializer.InitListener {
                override fun onSuccess() {
                    syncCachedValue()
                }
                override fun onError(error: String) {
                    syncCachedValue()
                }
            })
    }
}

    companion object
}
