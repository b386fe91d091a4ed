/*
 * Loads the turntable's info and runs draws through the API, publishing each successful result to
 * live data for observers. Both methods build an empty parameter map, run the request inside
 * execute within launch, then branch on the returned Result. Draw failures go to the caller's
 * onFail; info failures only show a toast when offline.
 */
package com.jallenia.weather.ui.earn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.util.NetworkUtil
import com.jallenia.base.util.ToastUtil
import java.util.HashMap

class LuckyViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * The info data is exposed as turntableInfo and the draw result as turntableDrawResult. Both
     * getters hand out the mutable live data itself.
     */
    private val turntableInfoLive = MutableLiveData<LuckBean>()
    private val turntableDrawLive = MutableLiveData<GetLuckBean>()

    /**
     * 转盘抽奖结果
     */
    val turntableDrawResult: MutableLiveData<GetLuckBean> get() = turntableDrawLive

    /**
     * 转盘信息
     */
    val turntableInfo: MutableLiveData<LuckBean> get() = turntableInfoLive

    /**
     * 转动转盘
     */
    fun getTurntableDraw(onFail: () -> Unit) {
         // Any non-Success result runs onFail, so the caller decides how to recover, and
         // turntableDrawResult keeps its last value.
         launch({
            execute {
                // No request parameters are sent; the map stays empty.
                val map = HashMap<String, String>()
                getApi().turntableDraw(map)
            }
        }, {
            when(it){
                is Result.Success -> {
                    // Assigning value calls setValue, which LiveData allows only on the main
                    // thread.
                    turntableDrawResult.value = it.data
                }
                else -> {
                    onFail()
                }
            }
         })
    }

    /**
     * 获取转盘信息
     */
    fun getTurntableInfo() {
        launch({
            execute {
                val map = HashMap<String, String>()
                getApi().turntableInfo(map)
            }
        }, {
            when (it) {
                is Result.Success -> {
                    turntableInfo.value = it.data
                }

                is Result.Error -> {
                    // Errors while the network reports connected are silent, leaving turntableInfo
                    // unchanged.
                    if (!NetworkUtil.isConnected()) {
                        ToastUtil.showLong("当前网络不佳~")
                    }
                }
                else -> {}
            }
        })
    }
}
