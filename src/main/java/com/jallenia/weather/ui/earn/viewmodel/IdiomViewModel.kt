/*
 * ViewModel for an idiom-guessing screen: it loads a puzzle, submits answers and claims
 * double-point and streak rewards through the network api, publishing outcomes through LiveData or
 * callbacks. Every request runs through launch, with one block that calls execute and another that
 * handles the Result; some calls add a third lambda that also reports failure. Local attempt
 * counts in IdiomChanceStore, keyed by the logged-in user id (an empty string when nobody is
 * logged in), drive the reward and remaining-chance checks. submitAnswer reads guessDetail, so a
 * puzzle should be loaded first, and a successful submit loads the next one.
 */
package com.jallenia.weather.ui.earn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.manager.LoginManager
import unnamed.IdiomChanceStore
import unnamed.MoneyConfig

class IdiomViewModel : BaseViewModel<Any>() {
    val guessDetail = MutableLiveData<IdiomGuessDetail>()
    val submitResult = MutableLiveData<SubmitAnswer>()
    val extraRewardStatus = MutableLiveData<IdiomExtraRewardBean>()
    val submitFailed = MutableLiveData<Boolean>()
    val extraRewardFailed = MutableLiveData<Boolean>()
    val doublePointResult = MutableLiveData<ReceiveGoldData>()

    /** 领取双倍积分，并同步本地积分信息 */
    fun doublePoint(doublePointSecret: String, times: Int) {
        launch(
            {
                val data: HashMap<String, String> = hashMapOf("doublePointSecret" to doublePointSecret)
                execute { api.receiveDoublePoint(data) }
            }, { result ->
                if(result is Result.Success){
                    doublePointResult.value = result.data
                    // Money and point are replaced with the server's totals, while todayPoint is
                    // increased by receivePoint, so the shared pointInfo matches the server
                    // without a refetch.
                    PointInfoHelper.pointInfo.money = result.data.money
                    PointInfoHelper.pointInfo.point = result.data.point
                    PointInfoHelper.pointInfo.todayPoint += result.data.receivePoint
                }
            }
        )
    }

    /** 领取双倍积分 */
    fun receiveDoublePoint(doublePointSecret: String, onSuccess: (ReceiveGoldData) -> Unit) {
        launch({
            val data: HashMap<String, String> = hashMapOf("doublePointSecret" to doublePointSecret)
            execute { api.receiveDoublePoint(data) }
        }, { result ->
            if(result is Result.Success){
                onSuccess(result.data)
            }
        })
    }

    /** 答题次数为 0 或不是 20 的整数倍时返回 true */
    fun isRewardDue(): Boolean {
        val userId = LoginManager.userInfo?.id ?: ""
        val totalAttempts = IdiomChanceStore.attemptCount(userId)
        // The modulus is a fixed 20, not MoneyConfig.roundSize(): 0 attempts gives true, 20 gives
        // false, 25 gives true.
        return totalAttempts % 20 != 0 || totalAttempts == 0
    }

    /** 判断是否可以领取额外奖励 */
    fun isExtraRewardAvailable(): Boolean {
        val userId = LoginManager.userInfo?.id ?: ""
        val totalAttempts = IdiomChanceStore.attemptCount(userId)
        // Integer division counts completed rounds: with a roundSize of 5, 19 attempts give 3
        // (false) and 20 give 4 (true). A roundSize of 0 would throw ArithmeticException.
        return totalAttempts / MoneyConfig.roundSize() > 3
    }

    /** 连续答对额外奖励状态 */
    fun loadExtraRewardStatus() {
        launch({
            val data: HashMap<String, String> = hashMapOf()
            execute { api.idiomExtraRewardStatus(data) }
        }, { result ->
            if (result is Result.Success) {
                extraRewardStatus.value = result.data
            }

            // Failure, Error and the third lambda all raise the same flag, so observers get one
            // signal for any outcome that is not a success.
            if(result is Result.Failure){
                extraRewardFailed.value = true
            }

            if(result is Result.Error){
                extraRewardFailed.value = true
            }
        },{
            extraRewardFailed.value = true
        })
    }

    fun loadGuessDetail() {
        launch({
            // The number is read from IdiomChanceStore.nextNumber() when the request runs, not
            // when this method is called.
            val data: HashMap<String, String> = hashMapOf(
                "number" to IdiomChanceStore.nextNumber().toString()
            )
            execute { api.idiomGuessDetail(data) }
        }, { result ->
            if (result is Result.Success) {
                guessDetail.value = result.data
            }
        })
    }

    /** 领取连续答对额外奖励 */
    fun receiveExtraRewardPoint(number: Int, onSuccess: (ReceiveGoldData) -> Unit,onFail: () -> Unit) {
        launch({
            val data: HashMap<String, String> = hashMapOf("number" to number.toString())
            execute { api.receiveExtraRewardPoint(data) }
        }, { result ->
            if (result is Result.Success) {
                onSuccess(result.data)
            }
            if (result is Result.Failure) {
                onFail()
            }

            if (result is Result.Error) {
                onFail()
            }
        },{
            onFail()
        })
    }

    fun submitAnswer(world: String) {
        launch({
            // If no puzzle has been loaded, guessDetail.value is null and the id is sent as the
            // text "null".
            val data: HashMap<String, String> = hashMapOf(
                "idiomGuessId" to (guessDetail.value?.id.toString()),
                "answer" to world
            )
            execute { api.submitAnswer(data) }
        }, { result ->
            if (result is Result.Success) {
                // Only an answer with success == 1 adds an attempt; the user switch and counter
                // reset below happen for every successful response.
                if (result.data.success == 1) {
                    val userId = LoginManager.userInfo?.id ?: ""
                    IdiomChanceStore.addAttempt(userId)
                }
                val userId = LoginManager.userInfo?.id ?: ""
                IdiomChanceStore.setCurrentUser(userId)
                IdiomChanceStore.resetCounter()
                // The next puzzle is requested before submitResult is posted, so observers react
                // to the result while the new puzzle loads.
                loadGuessDetail()
                submitResult.value = result.data
            }
            if (result is Result.Failure) {
                submitFailed.value = true
            }
            if (result is Result.Error) {
                submitFailed.value = true
            }
        }, {
            submitFailed.value = true
        })
    }

    /** 本轮剩余答题次数 */
    fun getRemainingChances(): String {
        val userId = LoginManager.userInfo?.id ?: ""
        val totalAttempts = IdiomChanceStore.attemptCount(userId)
        // With a roundSize of 5: 0 attempts give "5", 7 give "3", 10 give "0", and 21 give "0"
        // because 21 / 5 = 4 passes the extra-reward check.
        if (totalAttempts == 0) {
            return MoneyConfig.roundSize().toString()
        } else {
            val remainder = totalAttempts % MoneyConfig.roundSize()
            if (remainder == 0) {
                return "0"
            } else if(isExtraRewardAvailable()) {
                return "0"
            } else {
                return (MoneyConfig.roundSize() - remainder).toString()
            }
        }
    }
}
