/*
 * Fetches level progress, level rewards and turntable info from the api and publishes each through
 * its own LiveData. Each method sends an empty parameter map through launch and execute, and
 * writes only a Result.Success payload to its LiveData, so any other result leaves the last value
 * unchanged. The methods share no state and need no call order.
 */
package com.jallenia.weather.ui.earn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.StormBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

class RemoveRedViewModel : BaseViewModel<BaseRepository<*>>() {

    val stormData = MutableLiveData<StormBean>()
    val receiveGoldData = MutableLiveData<ReceiveGoldData?>()
    val luckData = MutableLiveData<LuckBean>()

    /**
     * 关卡进度信息
     */
    fun barrierProgress() {
        launch({
            execute { api.barrierProgress(hashMapOf()) }
        }) { result ->
            if (result is Result.Success<StormBean>) {
                stormData.value = result.data
            }
        }
    }

    /**
     * 领取关卡奖励，成功后回调 onSuccess
     */
    fun barrier(onSuccess: () -> Unit = {}) {
        launch({
            execute { api.barrier(hashMapOf()) }
        }) { result ->
            if (result is Result.Success<ReceiveGoldData>) {
                receiveGoldData.value = result.data
                // onSuccess runs only after receiveGoldData has been set, and never for a result
                // that is not a success.
                onSuccess()
            }
        }
    }

    fun getTurntableInfo() {
        launch({
            execute { api.turntableInfo(hashMapOf()) }
        }) { result ->
            if (result is Result.Success<LuckBean>) {
                luckData.value = result.data
            }
        }
    }
}
