/*
 * Holds the VIP page state. getMemberInfo loads member info and its price packages; on failure it
 * uses a built-in four-package list parsed with Gson. In both cases it then calls
 * updatePriceSelection, which uses selectedIndex to set each package's isSelect flag and publish
 * the chosen package. The page can change selectedIndex and call updatePriceSelection again to
 * move the highlight. getPayWechatConfig requests payment parameters for a member type and posts
 * them to payWechatLiveData only on success.
 */
package com.jallenia.weather.ui.vip.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.VipInfoBean
import com.jallenia.base.data.bean.VipPayWechatBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.ToastUtil
import com.google.gson.Gson

class VipInfoViewModel : BaseViewModel<BaseRepository<*>>(){

    /**
     * updatePriceSelection changes the priceList items of the held bean in place, so observers see
     * flag changes on the same objects.
     */
    val infoLiveData = MutableLiveData<VipInfoBean>()

    /**
     * 用于将选中的会员价格单独传递给页面
     */
    val selectedPackageLiveData = MutableLiveData<VipInfoBean.ItemVipPackage>()

    val payWechatLiveData = MutableLiveData<VipPayWechatBean>()

    val wechatPaySelected = MutableLiveData<Boolean>()

    /**
     * This is a zero-based index into priceList. The default of 3 picks the fourth package, which
     * in the fallback list is type 4. A negative value makes updatePriceSelection do nothing. An
     * index past the end clears every flag and leaves selectedPackageLiveData as it was.
     */
    var selectedIndex:Int= 3

    var autoRenew:Boolean = false

    fun selectWechatPay(){
        wechatPaySelected.value  = true
    }
    /**
     * The type is sent as the "memberType" field. A failed result posts nothing, so observers get
     * no update.
     */
    fun getPayWechatConfig(type:String){
        launch(
            block = {
                val map = HashMap<String,String>()
                map["memberType"] = type
                execute { getApi().purchaseMember(map) }
            },
            onSuccess = { result->
                if (result is Result.Success) {
                    payWechatLiveData.value = result.data
                }
            },
        )
    }



    /**
     * 更新价格选中效果
     */
    fun updatePriceSelection() {
        val currentList = infoLiveData.value?.priceList
        if (infoLiveData.value != null && currentList != null && selectedIndex>=0) {
            // When selectedIndex is in range, this loop leaves exactly one package flagged.
            for ((index, item) in currentList!!.withIndex()) {
                if (index == selectedIndex) {
                    currentList[index].isSelect = true
                    selectedPackageLiveData.value = currentList[index]
                }else{
                    currentList[index].isSelect = false
                }
            }
            //重新赋值，不然，页面的数据列表不会刷新
            infoLiveData.value!!.priceList = currentList
            // setValue notifies observers even when it is given the same instance, which is what
            // makes the page rebind after the in-place flag changes.
            infoLiveData.value = infoLiveData.value
        }
    }

    fun getMemberInfo(){
        launch(
            block = {
                execute {
                    val map = HashMap<String,String>()
                    getApi().getMemberInfo(map)
                }
            },
            onSuccess = { result->
                if (result is Result.Success) {
                    // On success the loading dialog closes before the data is posted.
                    LoadingUtils.closeDialog()
                    LoginManager.setMemberInfo(result.data)
                    infoLiveData.value = result.data
                    //选中其中价格
                    updatePriceSelection()
                } else {
                    // On any non-success result, this built-in price list is shown instead, so the
                    // page still has four packages to offer, and a toast reports that the request
                    // failed.
                    val json = """{
        "isMember": 0,
        "memberType": 0,
        "priceList": [
            {
                "fakePrice": 8.0,
                "price": 6.0,
                "type": 1,
                "notice": "体验1个月VIP专属服务"
            },
            {
                "fakePrice": 96.0,
                "price": 50.0,
                "type": 2,
                "notice": "体验1年VIP专属服务"
            },
            {
                "fakePrice": 6720.0,
                "price": 128.0,
                "type": 3,
                "notice": "终身享特权纯净体验"
            },
            {
                "fakePrice": 3680.0,
                "price": 12.0,
                "type": 4,
                "notice": "终身特权仅有开屏广告"
            }
        ]
    }"""
                    // The JSON is parsed again on every failure, so each fallback bean is new and
                    // has no selection flags set until updatePriceSelection runs.
                    val fallbackInfo = Gson().fromJson(
                        json,
                        VipInfoBean::class.java
                    )
                    infoLiveData.value = fallbackInfo
                    //选中其中价格
                    updatePriceSelection()
                    // On this path the dialog closes only after the list and selection are
                    // updated, unlike the success path.
                    LoadingUtils.closeDialog()
                    ToastUtil.showShort("网络请求失败")
                }
            },
        )
    }
}
