/*
 * Shows the user's saved cities as a list under a header card for the current place. From this
 * screen the user can expand or collapse the list, enter edit mode to delete or reorder cities,
 * mark a city for reminders, or pick a city and jump to the home screen. The view model's LiveData
 * drives all rendering: the observers in initDataObserver redraw the list, buttons and header,
 * while the listeners built in initView only call view-model methods or change the local
 * `expanded` flag. Tapping the header starts a location flow: check the location service, then the
 * permission, then fetch a fix. It ends in applyLocation, which posts a LocationEvent, switches
 * MainActivity to home and sets needsRefresh so the next onResume reloads the list.
 */
package com.jallenia.weather.ui.earn.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.util.AppUtil
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LocationUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.base.AdBaseLazyFragment
import com.jallenia.weather.databinding.FragmentCityCenterBinding
import com.jallenia.weather.ui.city.activity.AddCityActivity
import com.jallenia.weather.ui.city.adapter.SelectWeatherAdapter
import com.jallenia.weather.ui.city.viewmodel.EditCityViewModel
import com.jallenia.weather.ui.main.MainActivity
import com.frkjwys.fulltimeweather.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdManager2
import unnamed.AppDialogs
import unnamed.ClickTracker
import unnamed.DpUtil
import unnamed.EmptyPlaceholder
import unnamed.PermissionRequester
import unnamed.CityChangeState
import unnamed.LocationEvent
import unnamed.WeatherIconUtils
import unnamed.CityStore

/**
 * The list adapter shows only saved cities; the current or located place lives in a separate
 * header view that refreshHeader fills from getCurrentPlaceLiveData.
 */
class CityCenterFragment : AdBaseLazyFragment<EditCityViewModel, FragmentCityCenterBinding>() {

    /**
     * Holds either the first two saved cities or all of them, depending on `expanded` and edit
     * mode.
     */
    private lateinit var mPlaceAdapter: SelectWeatherAdapter
    /**
     * Shown while the system location-permission prompt is up and dismissed in the request
     * callback, whatever the result.
     */
    private var permissionDialog: Dialog? = null
    /**
     * Kept so showLocationDialog can dismiss the previous dialog first, which means at most one of
     * these dialogs is open at a time.
     */
    private var rationaleDialog: Dialog? = null
    /**
     * True means every saved city is shown; false means only the first two are shown once there
     * are more than two. Entering edit mode forces it to true.
     */
    private var expanded = false
    /**
     * Starts true so the first onResume loads the list; applyLocation sets it back to true so
     * returning to this screen reloads it again.
     */
    private var needsRefresh = true
    /**
     * Inflated in initView and read by refreshHeader, so the current-place and edit-mode observers
     * must not fire before initView has run, or the lateinit access throws.
     */
    private lateinit var headerView: View

    companion object {
        fun newInstance(): CityCenterFragment {
            return CityCenterFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_city_center
    }

    override fun initDataObserver() {
        // Once loading finishes with no saved cities and no usable current place (an areaId of 0
        // counts as none), opens AddCityActivity with an empty list and a blank bean.
        mViewModel.dataLoaded.observe(this) { loaded ->
            if (loaded) {
                val list = mViewModel.getAddressLiveData().value
                val current = mViewModel.getCurrentPlaceLiveData().value
                if ((list == null || list.isEmpty()) && (current == null || current.areaId == 0)) {
                    val intent = Intent(requireContext(), AddCityActivity::class.java).apply {
                        putExtra("listBean", ArrayList<MyAddressBean.ItemAddressBean>())
                        putExtra("positionBean", MyAddressBean.ItemAddressBean())
                    }
                    startActivity(intent)
                }
            }
        }

        // Closes the loading dialog opened by header deletion or locating, since a changed current
        // place means that operation has finished.
        mViewModel.getCurrentPlaceLiveData().observe(this) {
            LoadingUtils.closeDialog()
            refreshHeader()
        }

        // Ten saved cities is the cap: at ten or more the add button is hidden.
        mViewModel.getAddressLiveData().observe(this) { list ->
            if (list.size >= 10) {
                mDataBinding.addCityButton.visibility = View.GONE
            } else {
                mDataBinding.addCityButton.visibility = View.VISIBLE
            }

            // With five cities and the list collapsed, only items 0–1 are shown and the toggle
            // reads 展开; with two or fewer cities all are shown and the toggle is hidden.
            if (list.size > 2) {
                if (!expanded) {
                    mDataBinding.expandText.text = "展开"
                    mDataBinding.expandIcon.setImageResource(R.drawable.icon_city_zhankai)
                    mPlaceAdapter.setList(list.subList(0, 2))
                    mDataBinding.switchContainer.visibility = View.VISIBLE
                } else {
                    mDataBinding.expandText.text = "收起"
                    mDataBinding.expandIcon.setImageResource(R.drawable.icon_city_shousuo)
                    mPlaceAdapter.setList(list)
                    mDataBinding.switchContainer.visibility = View.VISIBLE
                }
            } else {
                mPlaceAdapter.setList(list)
                mDataBinding.switchContainer.visibility = View.GONE
            }
        }

        // Edit mode restyles the button as 完成 on blue and always shows the full list, so every
        // city can be deleted or dragged.
        mViewModel.getIsEditMode().observe(this) { isEdit ->
            if (isEdit) {
                mDataBinding.editCityButton.text = "完成"
                mDataBinding.editCityButton.setTextColor(Color.parseColor("#ffffff"))
                mDataBinding.editCityButton.shapeBuilder?.setSolidColor(Color.parseColor("#2765EF"))?.into(mDataBinding.editCityButton)
                expanded = true
                mDataBinding.expandText.text = "收起"
                mDataBinding.expandIcon.setImageResource(R.drawable.icon_city_shousuo)
                mPlaceAdapter.setList(mViewModel.getAddressLiveData().value)
            } else {
                mDataBinding.editCityButton.text = "编辑"
                mDataBinding.editCityButton.setTextColor(Color.parseColor("#666666"))
                mDataBinding.editCityButton.shapeBuilder?.setSolidColor(Color.parseColor("#ffffff"))?.into(mDataBinding.editCityButton)
            }
            // The adapter rows and the header are drawn separately, so both the adapter refresh
            // and refreshHeader are needed for each mode change.
            mPlaceAdapter.setEditMode(isEdit)
            mPlaceAdapter.notifyDataSetChanged()
            refreshHeader()
        }
    }

    /**
     * Looks up the header's child views on every call. When the current place is null, nothing
     * changes except the location icon, which is always made visible.
     */
    private fun refreshHeader() {
        val tvDel = headerView.findViewById<ImageView>(R.id.iv_del_city)
        val tvLocation = headerView.findViewById<ImageView>(R.id.iv_current_position)
        val tvCity = headerView.findViewById<TextView>(R.id.tv_city)
        val tvTemp = headerView.findViewById<TextView>(R.id.tv_temperature)
        val tvRemind = headerView.findViewById<TextView>(R.id.tv_notice)
        val llTemp = headerView.findViewById<LinearLayout>(R.id.ll_temperature)
        val cl = headerView.findViewById<ConstraintLayout>(R.id.cl_edit_bg)
        val ivSkycon = headerView.findViewById<ImageView>(R.id.iv_status)
        val tvSkycon = headerView.findViewById<TextView>(R.id.tv_status_des)
        val tvPush = headerView.findViewById<TextView>(R.id.tv_push)

        val data = mViewModel.getCurrentPlaceLiveData().value
        val isEdit = mViewModel.getIsEditMode().value ?: false
        tvLocation.visibility = View.VISIBLE

        if (data != null) {
            // Any nonzero defaultPush counts as on: it shows the push label and selects the
            // reminder text.
            if (data.defaultPush == 0) tvPush.visibility = View.GONE else tvPush.visibility = View.VISIBLE
            // A positive areaId means a real place with weather data; otherwise the header becomes
            // a "立即定位" prompt with no temperature or controls.
            if (data.areaId > 0) {
                tvCity.text = data.areaName
                tvTemp.text = "${data.minTemp}°~${data.maxTemp}°"
                WeatherIconUtils.setSkyconIcon(ivSkycon, data.skycon)
                tvSkycon.text = WeatherIconUtils.getSkyconText(data.skycon)
                tvRemind.isSelected = data.defaultPush != 0
                if (tvRemind.isSelected) tvRemind.text = "已设为特别提醒" else tvRemind.text = "设为特别提醒"
                // In edit mode the temperature and weather icon give way to the delete and
                // reminder controls; outside edit mode it is the other way round.
                if (isEdit) {
                    tvDel.visibility = View.VISIBLE
                    tvRemind.visibility = View.VISIBLE
                    llTemp.visibility = View.GONE
                    ivSkycon.visibility = View.GONE
                    tvSkycon.visibility = View.GONE
                } else {
                    tvDel.visibility = View.GONE
                    tvRemind.visibility = View.GONE
                    llTemp.visibility = View.VISIBLE
                    ivSkycon.visibility = View.VISIBLE
                    tvSkycon.visibility = View.VISIBLE
                }
                if (data.isSelect) cl.setBackgroundResource(R.drawable.shape_city_item_select) else cl.setBackgroundResource(R.drawable.shape_city_item_default)
            } else {
                tvCity.text = "立即定位"
                tvDel.visibility = View.GONE
                llTemp.visibility = View.GONE
                tvRemind.visibility = View.GONE
                // An empty placeholder header is hidden in edit mode, since there is nothing to
                // delete or mark.
                if (isEdit) headerView.visibility = View.GONE else headerView.visibility = View.VISIBLE
                cl.setBackgroundResource(R.drawable.shape_city_item_default)
            }
        }
    }

    override fun initView() {
        AdManager2.loadBanner(requireActivity() as AdBaseActivity<*, *>, mDataBinding.adContainer)

        // Starts empty; the address-list observer fills it.
        mPlaceAdapter = SelectWeatherAdapter(ArrayList<MyAddressBean.ItemAddressBean>())
        mDataBinding.recycleList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Adds a transparent 10dp gap between rows; colour 0 is fully transparent ARGB.
        val divider = HorizontalDividerItemDecoration.Builder(activity)
            .size(DpUtil.dp(10))
            .color(0)
            .build()
        mDataBinding.recycleList.addItemDecoration(divider)
        val inflater = LayoutInflater.from(requireContext())
        headerView = inflater.inflate(R.layout.item_edit_weather, null)
        mPlaceAdapter.addHeaderView(headerView)
        // Dragging works even outside edit mode, because onItemDragStart below switches edit mode
        // on.
        mPlaceAdapter.draggableModule.isDragEnabled = true
        mDataBinding.recycleList.adapter = mPlaceAdapter

        // Only flips the view-model flag; the edit-mode observer does all of the restyling.
        mDataBinding.editCityButton.setOnClickListener {
            ClickTracker.trackClick(it)
            val isEdit = mViewModel.getIsEditMode().value ?: false
            if (isEdit) {
                mViewModel.setEditMode(false)
            } else {
                mViewModel.setEditMode(true)
            }
        }
        // Add and search lead to the same page, and both are blocked while editing so the list
        // cannot change under an unfinished edit.
        mDataBinding.addCityButton.setOnClickListener {
            ClickTracker.trackClick(it)
            val isEdit = mViewModel.getIsEditMode().value ?: false
            if (isEdit) {
                ToastUtil.showShort("不能在编辑状态中操作")
            } else {
                openAddCityPage()
            }
        }
        // The toggle is only visible when there are more than two cities (see the address
        // observer), so the two-item subList below has items to take.
        mDataBinding.switchContainer.setOnClickListener {
            ClickTracker.trackClick(it)
            val isEdit = mViewModel.getIsEditMode().value ?: false
            if (isEdit) {
                ToastUtil.showShort("不能在编辑状态中操作")
                return@setOnClickListener
            }
            if (!expanded) {
                expanded = true
                mDataBinding.expandText.text = "收起"
                mDataBinding.expandIcon.setImageResource(R.drawable.icon_city_shousuo)
                mPlaceAdapter.setList(mViewModel.getAddressLiveData().value)
                mPlaceAdapter.notifyDataSetChanged()
            } else {
                expanded = false
                mDataBinding.expandText.text = "展开"
                mDataBinding.expandIcon.setImageResource(R.drawable.icon_city_zhankai)
                val value = mViewModel.getAddressLiveData().value
                mPlaceAdapter.setList(value?.subList(0, 2))
                mPlaceAdapter.notifyDataSetChanged()
            }
        }
        mDataBinding.searchContainer.setOnClickListener {
            ClickTracker.trackClick(it)
            val isEdit = mViewModel.getIsEditMode().value ?: false
            if (isEdit) {
                ToastUtil.showShort("不能在编辑状态中操作")
            } else {
                openAddCityPage()
            }
        }
        // Ignored in edit mode. If location is off, shows dialog type 1. With permission, a
        // missing current place (null or 0) triggers a fresh fix, while an existing one is applied
        // by its areaId. Without permission, asks for it.
        headerView.setOnClickListener {
            ClickTracker.trackClick(it)
            val isEdit = mViewModel.getIsEditMode().value ?: false
            if (isEdit) return@setOnClickListener
            if (!LocationUtil.isLocationEnabled()) {
                showLocationDialog(1)
                return@setOnClickListener
            }
            if (PermissionRequester.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                val areaId = mViewModel.getCurrentPlaceLiveData().value?.areaId
                if (areaId == null || areaId == 0) {
                    requestLocation()
                } else {
                    applyLocation(areaId)
                }
            } else {
                requestLocationPermission()
            }
        }
        // Returning true consumes the long press, so the click listener above does not also run.
        headerView.setOnLongClickListener {
            mViewModel.setEditMode(true)
            true
        }
        val tvDel = headerView.findViewById<ImageView>(R.id.iv_del_city)
        // Deletes the current place. The loading dialog is closed after 500 ms or by the
        // current-place observer, whichever comes first.
        tvDel.setOnClickListener {
            ClickTracker.trackClick(it)
            LoadingUtils.showLoadingDialog(requireActivity(), "删除中")
            launch {
                delay(500)
                LoadingUtils.closeDialog()
            }
            mViewModel.delCurrentPlace()
        }
        val tvRemind = headerView.findViewById<TextView>(R.id.tv_notice)
        // Reminder changes for the current place go through the view model; the redraw comes from
        // the current-place observer.
        tvRemind.setOnClickListener {
            ClickTracker.trackClick(it)
            mViewModel.pushCurrentPlace()
        }

        // Selecting a row applies that city's areaId. The size check skips positions beyond the
        // adapter's data.
        mPlaceAdapter.setOnItemClickListener { adapter, _, position ->
            val isEdit = mViewModel.getIsEditMode().value ?: false
            if (!isEdit) {
                if (mPlaceAdapter.data.size >= position + 1) {
                    val data = mPlaceAdapter.data[position]
                    applyLocation(data.areaId)
                }
            }
        }
        // Registers these child views so the child-click listener below receives their taps.
        mPlaceAdapter.addChildClickViewIds(R.id.iv_del_city, R.id.tv_notice)
        // Deletion edits the adapter's data first, then hands that shortened list to
        // updateRequestList, and only then calls removePlace with the removed item.
        mPlaceAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_del_city -> {
                    LoadingUtils.showLoadingDialog(requireActivity(), "删除中")
                    launch {
                        delay(500)
                        LoadingUtils.closeDialog()
                    }
                    val delData = mPlaceAdapter.data
                    if (delData.size >= position + 1) {
                        val item = delData[position]
                        mPlaceAdapter.data.removeAt(position)
                        mViewModel.updateRequestList(mPlaceAdapter.data)
                        mViewModel.removePlace(item)
                    }
                }
                R.id.tv_notice -> {
                    // Reminder changes for a row are addressed by adapter position.
                    mViewModel.setPushPlaceAt(position)
                }
            }
        }
        mPlaceAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {}

            // Starting a drag from normal mode switches to edit mode, which also expands the list.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, i: Int) {
                val isEdit = mViewModel.getIsEditMode().value ?: false
                if (!isEdit) {
                    mViewModel.setEditMode(true)
                }
            }

            // By the time the drag ends, the adapter's data is already in the new order, so it is
            // passed to the view model and then saved through editPlaceByNet.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, i: Int) {
                val list = mPlaceAdapter.data
                mViewModel.updateRequestList(list)
                mViewModel.editPlaceByNet()
            }
        })
    }

    /**
     * Left empty; the list is loaded in onResume instead.
     */
    override fun lazyLoadData() {
    }

    /**
     * An EmptyPlaceholder event posted elsewhere reloads the address list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EmptyPlaceholder) {
        mViewModel.getAddressList()
    }

    override fun regEvent(): Boolean {
        return true
    }

    /**
     * Reloads only when the flag is set: on first show and after a city was applied. Other returns
     * to the screen keep the current list.
     */
    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            mViewModel.getAddressList()
            needsRefresh = false
        }
    }

    /**
     * Closes any loading dialog left open when the fragment stops being visible.
     */
    override fun onStop() {
        super.onStop()
        LoadingUtils.closeDialog()
    }

    /**
     * Passes the current place and a new ArrayList copy of the saved list to AddCityActivity.
     */
    private fun openAddCityPage() {
        val intent = Intent(requireContext(), AddCityActivity::class.java)
        val places = mViewModel.getAddressLiveData().value
        val current = mViewModel.getCurrentPlaceLiveData().value
        intent.putExtra("positionBean", current)
        intent.putExtra("listBean", ArrayList(places))
        startActivity(intent)
    }

    private fun requestLocationPermission() {
        // Does nothing while the location service is off. Otherwise it shows an explanation
        // dialog, asks for fine and coarse location, and locates only if both are granted.
        if (LocationUtil.isLocationEnabled()) {
            permissionDialog = AppDialogs.showPermissionTipDialog("定位权限使用说明：", "用于提供精准的天气信息", requireActivity() as AdBaseActivity<*, *>)
            PermissionRequester.with(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) requestLocation() else handlePermissionDenied()
                    permissionDialog?.dismiss()
                }
        }
    }

    private fun requestLocation() {
        // Shows the 定位中 loading dialog; applyLocation closes it on success, and the else branch
        // closes it on failure.
        LoadingUtils.showLoadingDialog(requireContext(), "定位中")
        CityStore.requestLocation(requireContext()) { location ->
            if (location.errorCode == 0) {
                CityStore.setNeedsLocation(false)
                applyLocation(0, location)
            } else {
                LoadingUtils.closeDialog()
                showLocationDialog(1)
            }
        }
    }

    /**
     * Index is an areaId from a row or header tap, or 0 for a fresh fix carried in amapLocation.
     * The cast needs a MainActivity host. needsRefresh makes the list reload when this screen is
     * shown again.
     */
    private fun applyLocation(index: Int, amapLocation: com.amap.api.location.AMapLocation? = null) {
        LoadingUtils.closeDialog()
        CityStore.selectedId = index
        EventBus.getDefault().post(LocationEvent(amapLocation, CityChangeState.REFRESH))
        val mainActivity = requireActivity() as MainActivity
        mainActivity.showHome()
        needsRefresh = true
    }

    /**
     * Checked in order: location service off gives type 1; fine location already granted (only
     * coarse was refused) gives no dialog; otherwise the rationale flag chooses between type 2 and
     * type 3.
     */
    private fun handlePermissionDenied() {
        if (!LocationUtil.isLocationEnabled()) {
            showLocationDialog(1)
            return
        }
        if (PermissionRequester.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            return
        }
        // After a denial, a false rationale flag means the user chose not to be asked again, so
        // type 2 sends them to app settings; a true flag gives type 3, which asks again.
        val permanentlyDenied = !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
        if (permanentlyDenied) {
            showLocationDialog(2)
        } else {
            showLocationDialog(3)
        }
    }

    // type: 1 = location service off, 2 = permission permanently denied, otherwise ask for the permission again
    private fun showLocationDialog(type: Int) {
        rationaleDialog?.dismiss()
        rationaleDialog = AppDialogs.showLocationPermissionDialog(requireActivity(), object : AppDialogs.PermissionListener {
            // Whatever its name, this callback does the follow-up work: type 1 opens location
            // settings, type 2 opens this app's settings, and any other type repeats the
            // permission request.
            override fun onDeny() {
                when (type) {
                    1 -> LocationUtil.openGpsSettings(requireContext())
                    2 -> AppUtil.toSelfSettingActivity(requireContext())
                    else -> requestLocationPermission()
                }
            }

            // This callback only shows a toast telling the user to choose a city by hand.
            override fun onAllow() {
                ToastUtil.showShort("请手动选择城市")
            }
        })
    }
}
