/*
 * Lets the user manage saved cities: a header row shows the located current place, and a draggable
 * list below shows the saved places, both fed by LiveData from EditCityViewModel. initView builds
 * the adapter and header, initListener wires clicks, drags and the edit toggle, and
 * initDataObserver redraws the header, list and title text whenever the view model's current
 * place, address list or edit mode changes. Tapping a place outside edit mode stores its id in
 * CityStore.selectedId, posts a LocationEvent and finishes. Tapping the header first checks
 * location services and permission, and may locate the device. Deletions set the changed flag,
 * which makes onBackPressed post a DELETE LocationEvent.
 */
package com.jallenia.weather.ui.city.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.util.AppUtil
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LocationUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityEditCityBinding
import com.jallenia.weather.ui.city.adapter.SelectWeatherAdapter
import com.jallenia.weather.ui.city.viewmodel.EditCityViewModel
import com.gyf.immersionbar.ImmersionBar
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.R as BaseR
import unnamed.AppDialogs
import unnamed.ClickAspect
import unnamed.ClickTracker
import unnamed.CityStore
import org.greenrobot.eventbus.EventBus
import unnamed.CityChangeState
import unnamed.PermissionRequester
import unnamed.WeatherIconUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import unnamed.LocationEvent

/**
 * mViewModel and mDataBinding are inherited from AdBaseActivity and typed by the two generic
 * arguments.
 */
class EditCityActivity : AdBaseActivity<EditCityViewModel, ActivityEditCityBinding>() {
    /**
     * Created empty in initView and filled only by the address-list observer through setList.
     */
    private lateinit var mPlaceAdapter: SelectWeatherAdapter
    /**
     * The current-place row, added as an adapter header; it is driven by getCurrentPlaceLiveData
     * rather than by the adapter's data list.
     */
    private lateinit var headerView: View




    /**
     * Title-bar toggle for edit mode; its text and colour are set by the edit-mode observer.
     */
    private lateinit var tvRight: TextView
    /**
     * The add-city button; the address observer hides it once more than 8 places are saved.
     */
    private lateinit var footerView: TextView



    /**
     * Kept so that showPermissionDialog can dismiss the previous dialog before showing a new one,
     * and so onDestroy can close it.
     */
    private var permissionDialog: Dialog? = null


    /**
     * tvRight, footerView, the adapter and headerView must all be assigned before initListener
     * runs, because it reads these lateinit fields.
     */
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true)
            .titleBar(findViewById<View>(BaseR.id.clTitleBar))
            .init()
        // This loading dialog is closed by the first current-place emission or by onStop.
        LoadingUtils.showLoadingDialog(this)
        tvRight = findViewById<TextView>(BaseR.id.tvRight)
        footerView = findViewById(R.id.tvRightAdd)
        tvRight.text = "编辑"
        tvRight.setTextColor(resources.getColor(BaseR.color.color_333333))
        ViewUtil.show(tvRight)
        ViewUtil.show(footerView)
        mPlaceAdapter = SelectWeatherAdapter(arrayListOf())


        mDataBinding.recyclePlace.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        headerView =
            LayoutInflater.from(this).inflate(R.layout.item_edit_weather2, null)
        mPlaceAdapter.addHeaderView(headerView)
        // Dragging works even outside edit mode; onItemDragStart then switches edit mode on.
        mPlaceAdapter.draggableModule.isDragEnabled = true
        mDataBinding.recyclePlace.adapter = mPlaceAdapter
        initListener()



    }


    private fun initListener() {
        // 返回按钮
        findViewById<ImageView>(BaseR.id.ivBack).setOnClickListener {
            ClickTracker.trackClick(it)
            onBackPressed()
        }

        // 编辑模式切换
        tvRight.setOnClickListener {
            ClickTracker.trackClick(it)
            // A null value counts as off, so the first tap turns edit mode on.
            if (mViewModel.getIsEditMode().value != true) {
                mViewModel.setEditMode(true)
            } else {
                mViewModel.setEditMode(false)
            }
        }

        footerView.setOnClickListener {
            ClickTracker.trackClick(it)
            openAddCity()
        }

        // 头部视图点击
        headerView.setOnClickListener { onHeaderClicked(it) }
        // Returning true consumes the long press, so the normal click handler does not also fire.
        headerView.setOnLongClickListener {
            // 长按进入编辑模式
            mViewModel.setEditMode(true)
            true
        }

        // 头部视图子项点击


        val ivDel: ImageView = headerView.findViewById<ImageView>(R.id.iv_del_city)
        val pushImage: TextView = headerView.findViewById<TextView>(R.id.tv_notice)

        // These header controls act on the current place through the view model, not on list rows.
        ivDel.setOnClickListener {
            ClickTracker.trackClick(it)
            onDeleteCurrentPlace()
        }
        pushImage.setOnClickListener {
            ClickTracker.trackClick(it)
            mViewModel.pushCurrentPlace()
        }


        // RecyclerView Item 点击
        mPlaceAdapter.setOnItemClickListener { _, _, position ->

            val isEditMode = mViewModel.getIsEditMode().value ?: false
            // In edit mode a row tap does nothing, so rows are picked only outside it.
            if (!isEditMode) {
                // Bounds check on the data list: with 3 places, position 2 passes and position 3
                // is skipped.
                if (mPlaceAdapter.data.size >= position + 1) {
                    saveLocationAndFinish(mPlaceAdapter.data[position].areaId)
                }
            }
        }

        // 子项点击监听
        mPlaceAdapter.addChildClickViewIds(R.id.iv_del_city, R.id.tv_notice)
        mPlaceAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_del_city -> {
                    // Setting changed makes onBackPressed report the deletion.
                    changed = true
                    val requestList = mPlaceAdapter.data
                    if (requestList.size >= position + 1) {
                        // The bean is read before removeAt, so the removed place can still be
                        // passed to removePlace after the list is updated.
                        val locPlaceBeans = requestList[position]
                        mPlaceAdapter.data.removeAt(position)
                        mViewModel.updateRequestList(mPlaceAdapter.data)
                        mViewModel.removePlace(locPlaceBeans)
                    }

                }

                R.id.tv_notice -> {
                    // Passes the row position to the view model, which decides which place gets
                    // notifications.
                    mViewModel.setPushPlaceAt(position)
                }
            }
        }

        // 拖拽设置
        mPlaceAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            // Starting a drag forces edit mode on, so the edit controls show while rows move.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                val isEditMode = mViewModel.getIsEditMode().value ?: false
                if (!isEditMode) {
                    mViewModel.setEditMode(true)
                }
            }

            // After the drop, the adapter's current order is handed to the view model and then
            // sent by editPlaceByNet; reordering does not set changed.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                val list = mPlaceAdapter.data
                mViewModel.updateRequestList(list)
                mViewModel.editPlaceByNet()
            }
        })


    }


    /**
     * The results arrive through the observers registered in initDataObserver.
     */
    override fun loadData() {
        mViewModel.getAddressList()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_city
    }

    /**
     * Checks run in order: edit mode ignores the tap; location services off shows dialog type 1;
     * missing fine-location permission starts a request; a current place with a nonzero areaId is
     * selected directly; a null place or areaId 0 triggers a fresh location fix.
     */
    private fun onHeaderClicked(view: View) {
        ClickTracker.trackClick(view)
        val isEditMode = mViewModel.getIsEditMode().value ?: false
        if (isEditMode) return
        if (!LocationUtil.isLocationEnabled()) {
            showPermissionDialog(1)
            return
        } else if (!PermissionRequester.isGranted(
                this.applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            requestLocationPermission()
        } else {
            mViewModel.getCurrentPlaceLiveData().value?.let {
                if (it.areaId == 0) {
                    locateCurrentPosition()
                } else {
                    saveLocationAndFinish(it.areaId)
                }
            } ?: run {
                locateCurrentPosition()
            }

        }
    }

    /**
     * The type picks what LocationDialogListener.onDeny does.
     */
    private fun showPermissionDialog(type: Int) {
        permissionDialog?.dismiss()
        permissionDialog = AppDialogs.showLocationPermissionDialog(
            this,
            LocationDialogListener(type, this@EditCityActivity)
        )
    }

    /**
     * A nested, non-inner class, so it reaches the activity only through the reference passed in.
     */
    class LocationDialogListener(
        private val requestCode: Int,
        private val activity: EditCityActivity
    ) : AppDialogs.PermissionListener {
        /**
         * onAllow only shows a toast asking the user to pick a city by hand.
         */
        override fun onAllow() {
            // 提示用户手动选择城市
            ToastUtil.showShort("请手动选择城市")
        }

        /**
         * Request code 1 opens the GPS settings, 2 opens this app's settings page, and any other
         * code (3 here) asks for the permission again.
         */
        override fun onDeny() {
            when (requestCode) {
                // 定位服务未开启
                1 -> LocationUtil.openGpsSettings(activity)
                // 权限被拒绝且不再询问
                2 -> AppUtil.toSelfSettingActivity(activity)
                // 其他情况
                else -> activity.requestLocationPermission()
            }
        }
    }

    private fun requestLocationPermission() {
        // When location services are off nothing is requested.
        if (LocationUtil.isLocationEnabled()) {
            PermissionRequester.with(this)
                .permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        locateCurrentPosition()
                    } else {
                        // Any denial goes to checkLocationPermission, which picks dialog type 1, 2
                        // or 3.
                        checkLocationPermission()
                    }
                }
        }
    }



    private fun locateCurrentPosition() {
        LoadingUtils.showLoadingDialog(this, "定位中");
        // A nonzero errorCode means the fix failed. On success the loading dialog stays open until
        // onStop runs after finish.
        CityStore.requestLocation(getApplicationContext()) { location ->
            if (location.errorCode != 0) {
                LoadingUtils.closeDialog();  // 定位失败，关闭加载弹窗
                showPermissionDialog(1)
            }else{
                // The city is saved with id 0 together with the AMapLocation; id 0 is the same
                // value that marks a current place without a located city elsewhere in this class.
                CityStore.isLocationCleared = false
                saveLocationAndFinish(0, location)
            }
        }
    }

    /**
     * Picking a saved city posts a LocationEvent whose location is null; only the locate path
     * passes a real fix.
     */
    private fun saveLocationAndFinish(cityId: Int, location: AMapLocation? = null) {
        CityStore.selectedId = cityId
        EventBus.getDefault().post(LocationEvent(location))
        finish()
    }

    /**
     * Called after a denied request. If fine location was in fact granted, nothing happens. If the
     * rationale should not be shown, the request code is 2 (settings page); otherwise it is 3 (ask
     * again).
     */
    private fun checkLocationPermission() {
        if (!LocationUtil.isLocationEnabled()) {
            showPermissionDialog(1)
            return
        }
        if (PermissionRequester.isGranted(
                this.applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // 已经有权限了，不作处理
            return
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // 用户点击了对话框的不再询问
            showPermissionDialog(2)
        } else {
            // 权限被拒绝，显示提示框
            showPermissionDialog(3)
        }
    }

        /**
         * Passes the current place and a new ArrayList copy of the saved places to
         * AddCityActivity; this activity stays open underneath.
         */
        private fun openAddCity() {

                // 跳转到添加城市页面
                val intent = Intent(this, AddCityActivity::class.java)


                val placeBeans = mViewModel.getAddressLiveData().value
                intent.putExtra("positionBean", mViewModel.getCurrentPlaceLiveData().value)
                intent.putExtra("listBean", ArrayList(placeBeans!!))
                startActivity(intent)
            }
    /**
     * Marks the screen as changed so leaving it posts a DELETE event.
     */
    private fun onDeleteCurrentPlace() {
        mViewModel.delCurrentPlace()
        changed = true
    }
    /**
     * The ivBack button also routes here, so both ways out post the event when something was
     * deleted; changed is never reset.
     */
    override fun onBackPressed() {
        if (changed) {
            EventBus.getDefault()
                .post(LocationEvent(currentState = CityChangeState.DELETE))
        }
        super.onBackPressed()
    }
    /**
     * Redraws the header from the current place and edit mode. positionImage is shown even when
     * the place is null, and a null place leaves everything else unchanged.
     */
    private fun updateHeaderViews() {
        val delView: ImageView = headerView.findViewById(R.id.iv_del_city)
        val positionImage: ImageView = headerView.findViewById(R.id.iv_current_position)
        val headerCity: TextView = headerView.findViewById(R.id.tv_city)
        val tvTemperature: TextView = headerView.findViewById(R.id.tv_temperature)
        val pushImage: TextView = headerView.findViewById(R.id.tv_notice)
        val editBg: LinearLayout = headerView.findViewById(R.id.cl_edit_bg)
        val ivStatus: ImageView = headerView.findViewById(R.id.iv_status)

        val locationBean = mViewModel.getCurrentPlaceLiveData().value
        val isEdit = mViewModel.getIsEditMode().value ?: false
        positionImage.visibility = View.VISIBLE
        if (locationBean == null) return

        // A located city: e.g. minTemp 12 and maxTemp 20 show as "12°~20°", and the notice toggle
        // is selected whenever defaultPush is nonzero.
        if (locationBean.areaId > 0) {
            headerCity.text = locationBean.areaName
            tvTemperature.text = "${locationBean.minTemp}°~${locationBean.maxTemp}°"
            WeatherIconUtils.setSkyconIcon(ivStatus, locationBean.skycon)
            pushImage.isSelected = locationBean.defaultPush != 0

            // Edit mode swaps the temperature and weather icon for the delete and notice controls.
            if (isEdit) {
                delView.visibility = View.VISIBLE
                pushImage.visibility = View.VISIBLE
                tvTemperature.visibility = View.GONE
                ivStatus.visibility = View.GONE
            } else {
                delView.visibility = View.GONE
                pushImage.visibility = View.GONE
                tvTemperature.visibility = View.VISIBLE
                ivStatus.visibility = View.VISIBLE
            }

            // The selected place gets the highlighted background and blue text.
            if (locationBean.isSelect) {
                editBg.background = resources.getDrawable(R.drawable.city_item_bg2, null)
                headerCity.setTextColor(resources.getColor(R.color.color_1889FF))
                tvTemperature.setTextColor(resources.getColor(R.color.color_1889FF))
            } else {
                editBg.background = resources.getDrawable(R.drawable.city_item_bg, null)
                headerCity.setTextColor(Color.BLACK)
                tvTemperature.setTextColor(Color.BLACK)

            }
        } else {
            headerCity.text = "立即定位"
            delView.visibility = View.GONE
            pushImage.visibility = View.GONE
            if (isEdit) headerView.visibility = View.GONE else headerView.visibility = View.VISIBLE
            editBg.background = resources.getDrawable(R.drawable.city_item_bg, null)
            headerCity.setTextColor(resources.getColor(R.color.color_text))

        }
    }
    override fun initDataObserver() {
        // After loading, if there are no saved places and no located city, the user is sent
        // straight to AddCityActivity with an empty list and a blank bean, and this screen closes.
        mViewModel.dataLoaded.observe(this) { loaded ->
            if (loaded) {
                val places = mViewModel.getAddressLiveData().value
                val locationBean = mViewModel.getCurrentPlaceLiveData().value
                if ((places == null || places.size == 0)
                    && (locationBean == null || locationBean.areaId == 0)) {
                    // 进入添加城市页面
                   val intent = Intent(this, AddCityActivity::class.java)
                    intent.putExtra("listBean", ArrayList<MyAddressBean.ItemAddressBean>())
                    intent.putExtra("positionBean", MyAddressBean.ItemAddressBean())
                    startActivity(intent)
                    finish()
                }
            }
        }

        // 观察当前位置
        mViewModel.getCurrentPlaceLiveData().observe(this) {
            // The first emission closes the loading dialog opened in initView.
            LoadingUtils.closeDialog()
            updateHeaderViews()
        }

        // 观察地址列表
        mViewModel.getAddressLiveData().observe(this) { places ->
            if(places.size>8){
                footerView.visibility = View.GONE
            }else{
                footerView.visibility = View.VISIBLE
            }

            mPlaceAdapter.setList(places)

        }

        // 观察编辑模式
        mViewModel.getIsEditMode().observe(this) { isEdit ->

            if (isEdit) {
                tvRight.text = "完成"
                tvRight.setTextColor(resources.getColor(R.color.color_59D46F))
            } else {
                tvRight.text = "编辑"
                tvRight.setTextColor(resources.getColor(BaseR.color.color_333333))
            }
            // notifyDataSetChanged redraws every row, so each one switches its edit controls
            // together.
            mPlaceAdapter.setEditMode(isEdit)
            mPlaceAdapter.notifyDataSetChanged()
            updateHeaderViews() // 编辑模式变化时更新头部视图
        }
    }
    /**
     * Set by both delete paths and read only in onBackPressed.
     */
    private var changed = false

    override fun onDestroy() {
        super.onDestroy()

        // Dismisses any permission dialog still showing when the activity is destroyed.
        permissionDialog?.dismiss()
    }

    override fun onStop() {
        super.onStop()
        // Also closes the "定位中" loading dialog left open when a successful fix calls finish.
        LoadingUtils.closeDialog()
    }
}
