/*
 * Loads lottery data from the api and exposes it as LiveData for a screen to observe. Each load
 * method builds a parameter map and passes the api call to launch via execute. The handler acts
 * only on Result.Success, writing the payload into LiveData and copying some fields into plain
 * properties. loadLotteryDetail refreshes the video counters, and joinLottery updates the shared
 * PointInfoHelper.pointInfo.
 */
package com.jallenia.weather.ui.earn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.LotteryData
import com.jallenia.base.data.bean.LotteryDetailBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

class LotteryDetailViewModel : BaseViewModel<BaseRepository<*>>() {
    private var welfareData = MutableLiveData<LotteryData>()

    private val lotteryDetail = MutableLiveData<LotteryDetailBean>()
    private val joinResult = MutableLiveData<ReceiveGoldData>()
    private val receiveGoldResult = MutableLiveData<ReceiveGoldData>()

    private var ticketCode = ""
    private var lotteryId = ""
    private var videoCounts = 0

    /**
     * Can be set from outside, but the next successful loadLotteryDetail overwrites it with the
     * server's value.
     */
    private var accessVideoNumber: Int = 0    //已观看视频次数
    fun getAccessVideoNumber(): Int {
        return accessVideoNumber
    }

    fun setAccessVideoNumber(value: Int) {
        accessVideoNumber = value
    }

    fun getVideoCounts() = videoCounts
    fun getLotteryDetail() = lotteryDetail

    fun loadWelfareData() {
        launch({
            execute {
                // The map is left empty, so this request sends no parameters.
                val param = hashMapOf<String, String>()
                api.ongoingLotteryList(param)
            }
        }) { result: Result<LotteryData> ->
            if (result is Result.Success) {
                welfareData.value = result.data
            }
        }
    }

    fun getWelfareData() = welfareData

    fun loadLotteryDetail(id: String, onSuccess: () -> Unit = {}) {
        launch({
            execute {
                val param = hashMapOf<String, String>()
                param["lotteryId"] = id
                api.lotteryDetail(param)
            }
        }) { result: Result<LotteryDetailBean> ->
            if (result is Result.Success) {
                // The LiveData and both counters are set before onSuccess runs, so the callback
                // reads fresh videoCounts and accessVideoNumber. A failed result never calls
                // onSuccess.
                getLotteryDetail().value = result.data
                setVideoCounts(result.data.videoCounts)
                setAccessVideoNumber(result.data.accessVideoNumber)
                onSuccess()
            }
        }
    }

    fun setTicketCode(ticketCode: String) {
        this.ticketCode = ticketCode
    }

    fun setVideoCounts(videoCounts: Int) {
        this.videoCounts = videoCounts
    }
    fun getJoinResult() = joinResult

    fun joinLottery(id: String) {
        launch({
            execute {
                val param = hashMapOf<String, String>()
                param.put("lotteryId", id)
                api.joinLottery(param)
            }
        }) { result: Result<ReceiveGoldData> ->
            if (result is Result.Success) {
                getJoinResult().value = result.data
                // money and point are replaced, while todayPoint accumulates: with todayPoint 30
                // and receivePoint 10 it becomes 40.
                PointInfoHelper.pointInfo.apply {
                    money = result.data.money
                    point = result.data.point
                    todayPoint += result.data.receivePoint
                }
                // ticketCode is stored only in this ViewModel, and each successful join overwrites
                // the previous one.
                setTicketCode(result.data.ticketCode)
            }
        }
    }
}
