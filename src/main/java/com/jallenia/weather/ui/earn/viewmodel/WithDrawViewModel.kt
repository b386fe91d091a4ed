/*
 * Fetches the withdrawal options and the point balance from the API and exposes each through its
 * own LiveData. The point data is also copied into the shared PointInfoHelper so other code reads
 * the latest balance. Only Result.Success outcomes change any state.
 */
package com.jallenia.weather.ui.earn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.PointInfoBean
import com.jallenia.base.data.bean.WithDrawItem
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

class WithDrawViewModel : BaseViewModel<Any>() {

    private val withDrawItems = MutableLiveData<ArrayList<WithDrawItem>>()
    private val pointInfo = MutableLiveData<PointInfoBean>()
    /**
     * -1 means no status has been fetched; setCertificationStatus stores any value unchecked.
     */
    private var certificationStatus = -1
    
    fun setCertificationStatus(status: Int) {
        certificationStatus = status
    }

    fun getWithDrawItems(): MutableLiveData<ArrayList<WithDrawItem>> {
        return withDrawItems
    }
    
    fun getPointInfo(): MutableLiveData<PointInfoBean> {
        return pointInfo
    }

    fun loadWithDrawItems() {
        launch(
            block = {
                execute {
                    // The request carries no parameters, so an empty map is sent.
                    val map = HashMap<String, String>()
                    getApi().queryWithDrawItem(map)
                }
            },
            onSuccess = { result ->
                if (result is Result.Success) {
                    val withdrawList = result.data.withdrawList
                    // A null list leaves the previous value in place, so observers get no update.
                    if (withdrawList != null) {
                        // The list is copied into a new ArrayList before it is published, and
                        // postValue delivers it to observers on the main thread.
                        withDrawItems.postValue(ArrayList(withdrawList))
                    }
                }
            }
        )
    }
    
    /**
     * 加载用户积分信息
     */
    fun loadPointInfo() {
        launch(
            block = {
                execute {
                    val map = HashMap<String, String>()
                    getApi().pointInfo(map)
                }
            },
            onSuccess = { result ->
                if (result is Result.Success) {
                    // Assigning value notifies active observers at once, before PointInfoHelper
                    // below is updated.
                    pointInfo.value = result.data
                    // 更新本地PointInfoHelper中的数据
                    PointInfoHelper.pointInfo = result.data
                }
            }
        )
    }

    fun getCertificationStatus(): Int {
        return certificationStatus
    }
    
}
