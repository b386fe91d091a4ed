/*
 * Loads the ongoing lottery list through the api with an empty parameter map and publishes it in
 * welfareData, which observers reach through getWelfareData. Only a successful result with
 * non-null data updates the value.
 */
package com.jallenia.weather.ui.earn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.LotteryData
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

/**
 * 福利列表数据viewmodel
 */
class WelfareViewModel : BaseViewModel<BaseRepository<*>>() {

    private val welfareData = MutableLiveData<LotteryData>()    //福利列表数据

    fun getWelfareData(): MutableLiveData<LotteryData> {
        return welfareData
    }

    /**
     * 获取福利列表数据
     */
    fun loadWelfareData() {
        launch({
            execute {
                api.ongoingLotteryList(hashMapOf())
            }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    // A null payload or a failed call leaves the previously published list
                    // unchanged.
                    result.data?.let {
                        getWelfareData().value = it
                    }
                }
                else -> {}
            }
        })
    }
}
