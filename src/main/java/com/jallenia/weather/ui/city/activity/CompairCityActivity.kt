/*
 * Shows the weather of two areas side by side: the one named in the launching intent, and a second
 * one the user picks through a province, city and district dialog chain. loadData sends the
 * intent's code as both request codes, and the first value on secondAreaLiveData only clears
 * firstLoad. Tapping the second panel resets pickStep and asks the view model for provinces. Each
 * list that arrives refills placeNames and placeIds, then opens the dialog that pickStep selects.
 * The district dialog's confirm sends the chosen id as the second code of a new comparison
 * request.
 */
package com.jallenia.weather.ui.city.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.view.isVisible
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityCompairCityBinding
import com.jallenia.weather.ui.city.viewmodel.CompairCityViewModel
import com.jallenia.weather.ui.share.ShareActivity
import com.frkjwys.fulltimeweather.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.AdManager2
import unnamed.AppRestarter
import unnamed.ClickAspect
import unnamed.ClickTracker
import unnamed.OptionsPickerBuilder
import unnamed.PickerView
import unnamed.WeatherIconUtils
import unnamed.makeVisible

/**
 * 城市对比
 */
class CompairCityActivity : AdBaseActivity<CompairCityViewModel, ActivityCompairCityBinding>() {

    /**
     * Taken from the intent extras in loadData. It is shown as the page title and as the first
     * panel's name.
     */
    var areaName = ""
        private set
    /**
     * The first code of every comparison request, so the first area stays fixed while the second
     * changes.
     */
    private var areaCode = ""

    /**
     * Stays true until secondAreaLiveData delivers its first value, which is then dropped rather
     * than shown.
     */
    var firstLoad = true

    // 0=选择省份，1=选择城市，2=选择区
    var pickStep = 0
        private set

    /**
     * placeNames and placeIds are parallel lists: index i of each describes the same place, so a
     * picker row index reads both.
     */
    val placeNames = arrayListOf<String>()
    val placeIds = arrayListOf<String>()
    /**
     * The dialog currently built. Only the province step checks whether it is still showing before
     * replacing it.
     */
    private var pickerDialog: PickerView<String>? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_compair_city
    }

    override fun enterLoadInterstitialAd(): Boolean {
        return true
    }

    override fun outLoadInterstitialAd(): Boolean {
        return false
    }

    override fun initDataObserver() {
        // 观察地名列表（省份/城市/区）
        mViewModel.placeListLiveData.observe(this) { places ->
            placeNames.clear()
            placeIds.clear()
            // Ids are kept as strings because a district id is later passed as an area code.
            mViewModel.placeListLiveData.value?.forEach {
                placeNames.add(it.name)
                placeIds.add(it.id.toString())
            }

            // Each picker callback advances pickStep before it asks for the next list (which may
            // come back at once), so that list opens the next level: province, city, district.
            if (pickStep == 0) {
                openProvincePicker(this@CompairCityActivity, placeNames)
            } else if (pickStep == 1) {
                openCityPicker(this@CompairCityActivity, placeNames)
            } else {
                openAreaPicker(this@CompairCityActivity, placeNames)
            }
        }

        // 第一个地区的天气
        mViewModel.areaLiveData.observe(this) {
            // The name comes from the intent, not from the weather result, unlike the second
            // panel, which uses the result's address.
            mDataBinding.tvNameLocal.text = areaName
            mDataBinding.tvTemplineLocal.text = "${it.minTemperature} ~ ${it.maxTemperature}"
            mDataBinding.tvStateLocal.text = "${it.airQualityDesc}"

            //set天气图标
            WeatherIconUtils.setSkyconIcon(mDataBinding.ivStatusLocal, it.skyCon)

            mDataBinding.tvShiduLocal.text = "湿度${it.humidity}"
            mDataBinding.tvUlLocal.text = "紫外线指数 ${it.ultraviolet}"
        }

        // 第二个地区的天气，首次结果忽略
        mViewModel.secondAreaLiveData.observe(this) {
            // The first delivery is skipped, so the second panel keeps its layout text until a
            // district has been picked.
            if (!firstLoad) {
                mDataBinding.tvNameOther.text = it.address
                mDataBinding.tvTemplineOther.text = "${it.minTemperature} ~ ${it.maxTemperature}"

                //set天气图标
                WeatherIconUtils.setSkyconIcon(mDataBinding.ivStatusOther, it.skyCon)

                mDataBinding.tvStateOther.text = "${it.airQualityDesc}"
                mDataBinding.tvShiduOther.text = "湿度${it.humidity}"
                mDataBinding.tvUlOther.text = "紫外线指数 ${it.ultraviolet}"
            } else {
                firstLoad = false
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().init()

        with(AdManager2) {
            loadAd(this@CompairCityActivity, mDataBinding.flAd)
        }

        mDataBinding.ivBack.setOnClickListener {
            ClickTracker.trackClick(it)
            finish()
        }
        mDataBinding.ivRight.setOnClickListener {
            ClickTracker.trackClick(it)
            // The ad container is hidden, then shown again 500 ms later, after the capture call
            // and the start of ShareActivity.
            mDataBinding.flAd.isVisible = false
            mHandler.postDelayed({
                AppRestarter.capture(this)
                startActivity(Intent(this, ShareActivity::class.java))
                mDataBinding.flAd.isVisible = true
            }, 500)

        }
        mDataBinding.llLocal.setOnClickListener {
            ClickTracker.trackClick(it)
        }
        mDataBinding.llOther.setOnClickListener {
            ClickTracker.trackClick(it)
            // A picker cancelled at the city or district step left pickStep there.
            pickStep = 0
            mViewModel.loadProvinces()
        }
        mDataBinding.ivRight.makeVisible()
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        // A missing extra reaches the template as null and becomes the text "null". The empty
        // check below is therefore false only for an empty extra.
        areaName = "${intent.extras?.getString("areaName")}"
        areaCode = "${intent.extras?.getString("areaCode")}"
        if (areaName.isNotEmpty()) {
            mDataBinding.tvTitleLocal.text = areaName
        }
        // The same code is passed twice, so both slots are requested for the intent's area on
        // first load.
        mViewModel.getRealCompairInfo(areaCode, areaCode)
    }


    // ---------------- 省→市→区 三级联动弹窗 ----------------
    private fun openProvincePicker(context: Context, provinceNames: List<String>) {
        // A repeated tap on the second panel reloads provinces; this check keeps a second province
        // dialog from opening over a visible one.
        if (pickerDialog?.isShowing == true) return
        pickerDialog = OptionsPickerBuilder(context) { options1, option2, options3, _ ->
            pickerDialog?.dismiss()
            pickStep = 1
            // options1 is the chosen row index, passed unchanged; the view model turns it into the
            // next level's list.
            mViewModel.selectCityPlace(options1)
        }.setTitleText("选择省份").setSubmitColor(Color.parseColor("#FFFFFF"))
            .setCancelColor(Color.parseColor("#FFC52C1F")).setBgColor(Color.BLACK)
            .setTextColorOut(Color.parseColor("#999999")).setSubmitTextSize(18).setCancelTextSize(17)
            .setTitleSize(18).setTitleColor(Color.parseColor("#FFC52C1F")).setItemVisibleCount(5).setLineSpacing(3f)
            .build()
        pickerDialog?.setPicker(provinceNames)
        pickerDialog?.show()
    }

    private fun openCityPicker(context: Context, cityNames: List<String>) {

        // There is no showing check here, because this dialog opens only after the province
        // dialog's confirm has dismissed it.
        pickerDialog = OptionsPickerBuilder(context) { options1, option2, options3, _ ->
            pickerDialog?.dismiss()
            pickStep = 2
            mViewModel.selectCityPlace(options1)
        }.setTitleText("选择城市").setSubmitColor(Color.parseColor("#FFFFFF"))
            .setCancelColor(Color.parseColor("#FFC52C1F")).setBgColor(Color.BLACK)
            .setTextColorOut(Color.parseColor("#999999")).setSubmitTextSize(18).setCancelTextSize(17)
            .setTitleSize(18).setTitleColor(Color.parseColor("#FFC52C1F")).setItemVisibleCount(5).setLineSpacing(3f)
            .build()
        pickerDialog?.setPicker(cityNames)
        pickerDialog?.show()
    }

    private fun openAreaPicker(context: Context, areaNames: List<String>) {
        pickerDialog = OptionsPickerBuilder(context) { options1, option2, options3, _ ->
            pickerDialog?.dismiss()
            // getOrNull falls back to an empty title if the index is outside the current list.
            val item = placeNames.getOrNull(options1) ?: ""
            mDataBinding.tvTitleOther.text = item

            pickStep = 0 // reset

            // For example, confirming row 2 sends placeIds[2] as the second code, with areaCode
            // from the intent still first.
            val district = placeIds.getOrNull(options1) ?: ""
            //查询第二个地址天气
            mViewModel.getRealCompairInfo(areaCode, district)
        }.setTitleText("选择区域").setSubmitColor(Color.parseColor("#FFFFFF"))
            .setCancelColor(Color.parseColor("#FFC52C1F")).setBgColor(Color.BLACK)
            .setTextColorOut(Color.parseColor("#999999")).setSubmitTextSize(18).setCancelTextSize(17)
            .setTitleSize(18).setTitleColor(Color.parseColor("#FFC52C1F")).setItemVisibleCount(5).setLineSpacing(3f)
            .build()

        pickerDialog?.setPicker(areaNames)
        pickerDialog?.show()
    }

}
