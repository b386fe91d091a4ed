/*
 * Drives the task-center screen by fetching points, task lists and rewards through getApi() calls
 * wrapped in execute, and passing each Result to a handler on this view model. Those handlers
 * change the TaskCenterData held in mutableViewState in place, then publish it again through copy
 * so observers are notified. Reward handlers also update the shared PointInfoHelper.pointInfo:
 * money and point are replaced, and todayPoint grows by receivePoint. getTaskCenterData has to
 * fill the state first. Until it does, the reward handlers still invoke the caller's callback but
 * change no state.
 */
package com.jallenia.weather.ui.earn.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.frkjwys.fulltimeweather.BuildConfig
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.data.bean.LifeIndexDetailBean
import com.jallenia.base.data.bean.LoginInfoBean
import com.jallenia.base.data.bean.PointInfoBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.data.bean.TuiANumData
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.MMKVUtil
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.AppDialogs
import unnamed.VipStatusChecker
import java.util.HashMap

class TaskCenterViewModel: BaseViewModel<BaseRepository<*>>() {


    /**
     * UI 状态数据类
     */
    data class ViewState(
        val taskCenterData: TaskCenterData? =null
    )

    private val loginInfo = MutableLiveData<LoginInfoBean>()
    /**
     * Set true by getTaskCenterData and cleared by ApplyTaskCenterDataBlock, by the third launch
     * lambda, or by a post on the view delayed 5000 ms.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Starts with a ViewState whose TaskCenterData is null, so viewState.value exists from
     * construction even before any data arrives.
     */
    val mutableViewState = MutableLiveData(ViewState())
    val pointInfoLiveData = MutableLiveData<PointInfoBean>()
    private val lifeIndexDetail  = MutableLiveData<LifeIndexDetailBean>()
    private val lifeIndexDetailSecond  = MutableLiveData<LifeIndexDetailBean>()
    private val lifeIndexDetailThird  = MutableLiveData<LifeIndexDetailBean>()



    val viewState: LiveData<ViewState> get() = mutableViewState

    /**
     * The !! relies on mutableViewState being created with an initial ViewState and on this class
     * never setting it to null.
     */
    val viewStateValue: ViewState
        get() = mutableViewState.value!!

    /**
     *  获取签到接口
     */
    fun doSign(onSuccess: (ReceiveGoldData) -> Unit){
        // DoSignBlock receives the Result along with this view model, so it can invoke the
        // callback and then update mutableViewState.
        launch({
            execute {
             val params = HashMap<String, String>()
             getApi().doSign(params)
         }
        },DoSignBlock(onSuccess,this))
    }

    /**
     *  获取双倍积分接口
     */
    fun doublePoint(doublePointSecret:String,source:Int  ,onSuccess: (ReceiveGoldData) -> Unit){
        // onDoublePoint compares source with the SIGN ordinal to decide whether the double reward
        // belongs to sign-in.
        launch({
            val params = HashMap<String, String>()
            params["doublePointSecret"] = doublePointSecret
            execute {
                getApi().receiveDoublePoint(params)
            }
        },{ onDoublePoint(it, source, onSuccess) })
    }

    fun fetchPointInfo(){
        launch({
            getPointInfo()
        }, {
            // A failed result changes nothing. A success replaces the whole
            // PointInfoHelper.pointInfo object, while the reward handlers only change its fields.
            if (it is Result.Success) {
                pointInfoLiveData.value = it.data
                PointInfoHelper.pointInfo = it.data
            }
        })
    }

    fun completeDayTask(dayTask: TaskCenterData.PointDailyTask,onSuccess: (ReceiveGoldData) -> Unit){
        launch({
              // With one argument this resolves to the suspend overload below, so it is a network
              // call and not recursion.
              completeDayTask(dayTask)
        }, {
            if (it is Result.Success) {
                onSuccess.invoke(it.data)
                mutableViewState.value?.let { viewState ->
                    val copy = viewState.taskCenterData
                    copy?.let { taskCenterData ->
                        if(dayTask.type != 3){
                            dayTask.completeNumber++
                        }
                        taskCenterData.point = it.data.point
                        taskCenterData.money = it.data.money
                        PointInfoHelper.pointInfo.money = it.data.money
                        PointInfoHelper.pointInfo.point = it.data.point
                        // Server values replace point and money, but todayPoint accumulates. For
                        // example, 120 plus a receivePoint of 30 gives 150.
                        PointInfoHelper.pointInfo.todayPoint = PointInfoHelper.pointInfo.todayPoint + it.data.receivePoint
                        mutableViewState.value = viewStateValue.copy(taskCenterData)
                    }
                }
            }
        })
    }

    fun  receiveTaskReward(onSuccess: (ReceiveGoldData) -> Unit){
        launch({
            // Requests the bind-mobile reward. receiveBindMobilePointAction then marks the newbie
            // task of type 1.
            ReceiveBindMobilePointRequest().invoke()
        }, { receiveBindMobilePointAction(it, onSuccess) })
    }

    fun  receiveSignReward(onSuccess: (ReceiveGoldData) -> Unit){
        launch({
            // Requests the bind-wechat reward. onReceiveBindWechatPoint then marks the first
            // newbie task of type 2.
            ReceiveBindWechatPointRequest().invoke()
        }, { onReceiveBindWechatPoint(it, onSuccess) })
    }

    fun getTaskCenterData(view: View?){
        loading.setValue(true)
        // With a null view there is no 5-second fallback, so only the launch handlers clear
        // loading.
        view?.postDelayed({
            resetLoading()
        },5000)
        // Lets the coroutine hand the game count to ApplyTaskCenterDataBlock. element stays null when the
        // switch is not "1" or the user is not logged in.
        val p = ObjectRef<Result<TuiANumData>>()
        launch({
            // The game count is requested only when this BuildConfig switch equals "1" and a user
            // is logged in.
            if (BuildConfig.TTAD_SWITCH == "1") {
                if (LoginManager.isLogin())
                    p.element = queryTuiaGameNumber()
            }
            // Resolves to the suspend no-argument overload. It runs after the game-count call, so
            // p.element is already set when ApplyTaskCenterDataBlock reads it, and its Result is
            // what that block receives.
            getTaskCenterData()
        },ApplyTaskCenterDataBlock(p,this),{
            loading.value = false
        })
    }

    private fun resetLoading() {
        loading.value = false
    }


    suspend fun getPointInfo(): Result<PointInfoBean> {
        return execute {
            val map = hashMapOf<String, String>()
            getApi().pointInfo(map)
        }
    }

    private fun onDoublePoint(result: Result<ReceiveGoldData>, type: Int, callback: (ReceiveGoldData) -> Unit) {
        if (result is Result.Success) {
            callback.invoke(result.data)
            val data = viewState.value?.taskCenterData

            if (data != null) {
                // For sign-in the day is marked as double-signed. accountType is set on the same
                // object the callback has already received.
                if (type == AppDialogs.LoginType.SIGN.ordinal) {
                    data.doubleSigned = 1
                    result.data.accountType = 1
                }

                data.money = result.data.money
                PointInfoHelper.pointInfo.money = result.data.money

                data.point = result.data.point
                PointInfoHelper.pointInfo.point = result.data.point
                // As in the other handlers, the global todayPoint grows by receivePoint while
                // money and point are overwritten.
                PointInfoHelper.pointInfo.todayPoint =
                    PointInfoHelper.pointInfo.todayPoint + result.data.receivePoint
                mutableViewState.value = viewStateValue.copy(
                    taskCenterData = data
                )
            }

        }
    }

    /**
     * 领取阅读计时金币
     */
    suspend fun receiveBookPoint(): Result<ReceiveGoldData> {
        return execute {
            val map = hashMapOf<String, String>()
            // Sends the time in whole seconds. For example, 12345678 ms becomes "12345".
            map["timeStamp"] = (System.currentTimeMillis() / 1000).toString()
            getApi().receiveReadingBookPoint(map)
        }
    }

    /**
     * 视频阅读领取金币，双倍领取
     */
    suspend fun videoDoublePoint(type: Int): Result<ReceiveGoldData> {
        return execute {
            val map = hashMapOf<String, String>()
            getApi().doublePoint(map)
        }
    }

    /**
     * 签到 领取金币双倍
     */
    suspend fun signDoublePoint(): Result<ReceiveGoldData> {
        return execute {
            val map = hashMapOf<String, String>()
            getApi().doubleSignPoint(map)
        }
    }

    suspend fun queryTuiaGameNumber() : Result<TuiANumData> {
        return execute {
            val map = hashMapOf<String, String>()
            getApi().queryTuiaGameNumber(map)
        }
    }

    suspend fun getTaskCenterData(): Result<TaskCenterData> {
        return execute {
            val map = hashMapOf<String, String>()
            getApi().getTaskCenterData(map)
        }
    }

    suspend fun completeDayTask(task: TaskCenterData.PointDailyTask): Result<ReceiveGoldData> {
        return execute {
            val map = hashMapOf<String, String>()
            // The task type becomes the dailyType parameter, so type 3 is sent as "3".
            map["dailyType"] = task.type.toString()
            getApi().receiveDailyTaskPoint(map)
        }
    }

    /**
     * 领取绑定微信任务奖励
     */
    private fun onReceiveBindWechatPoint(result: Result<ReceiveGoldData>, callback: (ReceiveGoldData) -> Unit) {
        if (result is Result.Success) {
            callback.invoke(result.data)
            val data = viewState.value?.taskCenterData
            data?.apply {
                // 只标记第一个类型为 2 的新手任务
                for (task in newbieTaskList) {
                    if (task.type == 2) {
                        // -1 is the same claimed marker that receiveBindMobilePointAction sets on
                        // the type 1 task.
                        task.complete = -1
                        break
                    }
                }
                point = result.data.point
                money = result.data.money

                PointInfoHelper.pointInfo.money = result.data.money
                PointInfoHelper.pointInfo.point = result.data.point
                PointInfoHelper.pointInfo.todayPoint = PointInfoHelper.pointInfo.todayPoint + result.data.receivePoint
                mutableViewState.value = viewStateValue.copy(taskCenterData = data)
            }
            // desType is set even when there is no task data, so the caller's object always
            // carries the phone-login type after a success.
            result.data.desType = AppDialogs.LoginType.LOGINPHONE.ordinal
        }
    }


    /**
     * 接收绑定wechat积分请求
     */
    class ReceiveBindWechatPointRequest {
        /**
         * The outer call turns the BaseResponse from the inner request into a Result through
         * execute. The inner request only sends an empty parameter map.
         */
        suspend operator fun invoke(): Result<ReceiveGoldData> = execute {
            ReceiveBindWechatPointApiRequest().invoke()
        }
        class ReceiveBindWechatPointApiRequest {
            suspend operator fun invoke(): BaseResponse<ReceiveGoldData> {
                // 构建请求参数
                val params = HashMap<String, String>()

                // 调用接口并返回结果
                return getApi().receiveBindWechatPoint(params)
            }
        }
    }

    /**
     * 接收绑定手机号积分请求
     */
    class ReceiveBindMobilePointRequest {
        /**
         * Same two-layer shape as the wechat request, calling receiveBindMobilePoint instead.
         */
        suspend operator fun invoke(): Result<ReceiveGoldData> = execute {
            ReceiveBindMobilePointApiRequest().invoke()
        }

        class ReceiveBindMobilePointApiRequest {
            suspend operator fun invoke(): BaseResponse<ReceiveGoldData> {
                // 构建请求参数
                val params = HashMap<String, String>()
                // 调用接口并返回结果
                return getApi().receiveBindMobilePoint(params)
            }
        }
    }

    /**
     * 获取任务中心数据并执行相关操作
     */
    class GetTaskCenterDataBlock(
        private val tuiaNumResult: Ref.ObjectRef<Result<TuiANumData>>,
    ) {
        /**
         * Fills tuiaNumResult before fetching task data, so anything reading the ref after this
         * returns sees the count. Both calls here use the parameterless API variants.
         */
        suspend operator fun invoke(): Result<TaskCenterData> {
            // 调用数据请求获取推啊次数
            tuiaNumResult.element = execute { getApi().getTuiaGameNumber() }
            
            // 调用数据请求获取任务中心数据
            return execute { getApi().getTaskCenterData() }
        }

    }

    /**
     * 应用任务中心数据到视图状态的执行块
     */
    class ApplyTaskCenterDataBlock(
        private val tuiaNumResult: Ref.ObjectRef<Result<TuiANumData>>,
        private val model: TaskCenterViewModel,
    ) : suspend (Result<TaskCenterData>) -> Unit {
        override suspend operator fun invoke(result: Result<TaskCenterData>) {
            if (result is Result.Success) {
                val dataPoint = result.data
                val space =  dataPoint.pointDailyTaskList
                // 读取推啊游戏次数
                val tuiaNum = tuiaNumResult.element
                // When the ref is still null or holds a failure, the type 2 and type 3 adjustments
                // are skipped and the server values stay as they are.
                if (tuiaNum is Result.Success) {
                    val responseData = tuiaNum.data
                    // 遍历更新任务完成状态
                    space.forEach {
                        // Type 3 is forced to a total of 3. A server completeNumber of 1 or more
                        // becomes 3. Otherwise gameCounts is used but capped at 2, so 0→0, 1→1,
                        // 2→2 and 5→2.
                        if (it.type==3){
                            it.total = 3
                            if (it.completeNumber>=1){
                                it.completeNumber=3
                            }else{
                                if (responseData.gameCounts>=3){
                                    it.completeNumber=2
                                }else{
                                    it.completeNumber=responseData.gameCounts
                                }
                            }
                        }
                        if (it.type == 2) {
                            // The cached flag defaults to false. Only a stored true marks the type
                            // 2 task as done, with completeNumber 1.
                            val todayWelfareTaskStatus = MMKVUtil.get(CacheKey.todayWelfareTaskStatus,false) as Boolean
                            if (todayWelfareTaskStatus){
                                it.completeNumber = 1
                            }
                        }
                    }
                }
                // 过滤黄历任务
                if (!VipStatusChecker.getInstance().isVip()){
                    // Non-VIP users lose tasks whose title contains the given text. Tasks with a
                    // null title are kept, because the check compares with true.
                    val filteredList = space.filterNot {
                        it.title?.contains("黄历") == true
                    }
                    
                    // A fresh ArrayList replaces the server list rather than editing it.
                    dataPoint.pointDailyTaskList = ArrayList(filteredList)
                }

                // 更新 UI 状态
                model.mutableViewState.value = model.viewStateValue.copy(taskCenterData = dataPoint)
            }
            // 请求完成，隐藏加载状态
            model.loading.value = false
        }

    }

    /**
     * 普通签到结果处理
     */
    class DoSignBlock(
        private val callback: (ReceiveGoldData) -> Unit, // 签到成功回调
        private val model: TaskCenterViewModel,
    ) : suspend (Result<ReceiveGoldData>) -> Unit {
        override suspend operator fun invoke(result: Result<ReceiveGoldData>) {
            if (result is Result.Success) {
                // The callback runs first. The double-point secret and the sign-in time in
                // milliseconds are saved under fixed MMKV keys even if there is no view state.
                callback(result.data)
                val data1 = result.data
                data1.desType =  AppDialogs.LoginType.SIGN.ordinal
                data1.accountType = 1
                MMKVUtil.save("double_point_secret", data1.doublePointSecret)
                MMKVUtil.save("ordinary_sign_in_time", System.currentTimeMillis())
                // Returns early when there is no view state, leaving both the task data and the
                // global PointInfo untouched.
                val currentState = model.viewState.value ?: return
                currentState.taskCenterData?.let {
                    // The streak is advanced locally by one, and todayPoint grows on the task data
                    // as well as on the global PointInfo.
                    it.continuityDays++
                    it.signed = 1
                    it.point = data1.point
                    it.money = data1.money
                    it.todayPoint = data1.receivePoint + it.todayPoint
                    it.doubleSignedSecret= data1.doublePointSecret
                    
                    // 更新全局PointInfo
                    PointInfoHelper.pointInfo.money = data1.money
                    PointInfoHelper.pointInfo.point = data1.point
                    val pointInfo: PointInfoBean = PointInfoHelper.pointInfo
                    pointInfo.todayPoint = pointInfo.todayPoint + data1.receivePoint
                    
                    model.mutableViewState.value =
                        model.viewStateValue.copy(taskCenterData = it)
                }
            }
        }
    }

    private fun receiveBindMobilePointAction(
        result: Result<ReceiveGoldData>,
        onSuccess: (ReceiveGoldData) -> Unit
    ) {
        when (result) {
            is Result.Success -> {
                onSuccess(result.data)

                // 更新taskInfo
                val taskInfo = viewState.value?.taskCenterData
                if (taskInfo != null) {
                    // find takes only the first type 1 newbie task. If there is none, only the
                    // point totals change.
                    taskInfo.newbieTaskList.find { it.type == 1 }?.let { dailyTaskInit ->
                        // type == 1，已领取
                        dailyTaskInit.complete = -1
                    }
                    taskInfo.point = result.data.point
                    taskInfo.money = result.data.money

                    PointInfoHelper.pointInfo.apply {
                        money = result.data.money
                        point = result.data.point
                        todayPoint += result.data.receivePoint
                    }

                    mutableViewState.value = viewStateValue.copy(taskCenterData = taskInfo)
                }
                // 标记为手机号登录类型
                result.data.desType = AppDialogs.LoginType.LOGINPHONE.ordinal
            }
            else -> {}
        }
    }
}
