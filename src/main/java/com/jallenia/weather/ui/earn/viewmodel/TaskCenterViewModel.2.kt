package com.jallenia.weather.ui.earn.viewmodel

import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.data.bean.PointInfoBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.data.bean.TuiANumData
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.util.MMKVUtil
import kotlin.jvm.internal.Ref
import java.util.HashMap

class TaskCenterViewModel : BaseViewModel<TaskCenterViewModel.ViewState>() {

    /**
     * 接收绑定wechat积分请求
     */
    class ReceiveBindWechatPointRequest {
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
         * The game-count request runs first and writes into the shared ref, so
         * ApplyTaskCenterDataBlock can read it after this returns.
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
    ){
        suspend operator fun invoke(result: Result<TaskCenterData>) {
            // On failure the view state is left unchanged, but loading is still cleared below.
            if (result is Result.Success) {
                val dataPoint = result.data
                val space =  dataPoint.pointDailyTaskList
                // 读取推啊游戏次数
                val tuiaNum = tuiaNumResult.element
                // Types 2 and 3 are adjusted only when the game-count request succeeded. On
                // failure the server values stay as they are.
                if (tuiaNum is Result.Success) {
                    val responseData = tuiaNum.data
                    // 遍历更新任务完成状态
                    space.forEach {
                        // Type 3 always shows 3 as its total. If the server reports any completion
                        // it shows as fully done; otherwise the game count is capped at 2, so
                        // games alone never finish it. For example, 5 games show 2/3 and 1 game
                        // shows 1/3.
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
                            // The type 2 task is marked done from a locally cached flag, which
                            // defaults to false when it is absent.
                            val todayWelfareTaskStatus = MMKVUtil.get(CacheKey.todayWelfareTaskStatus,false) as Boolean
                            if (todayWelfareTaskStatus){
                                it.completeNumber = 1
                            }
                        }
                    }
                }
                // 过滤黄历任务
                if (!VipStatusChecker.getInstance().isVip()){
                    // For non-VIP users, tasks whose title contains the text are dropped. Tasks
                    // with a null title are kept.
                    val filteredList = space.filterNot {
                        it.title?.contains("黄历") == true
                    }
                    
                    dataPoint.pointDailyTaskList = ArrayList(filteredList)
                }

                // 更新 UI 状态
                model._viewState.value = model.viewStateValue.copy(taskCenterData = dataPoint)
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
    ) {
        suspend operator fun invoke(result: Result<ReceiveGoldData>) {
            if (result is Result.Success) {
                callback(result.data)
                val data1 = result.data
                data1.desType =  AppDialogs.LoginType.SIGN.ordinal
                data1.accountType = 1
                MMKVUtil.save("double_point_secret", data1.doublePointSecret)
                MMKVUtil.save("ordinary_sign_in_time", System.currentTimeMillis())
                // With no current state, the cached secret and time are still saved, but nothing
                // else is updated.
                val currentState = model.viewState.value ?: return
                // With no task data, neither the screen nor the global PointInfo is updated.
                currentState.taskCenterData?.let {
                    it.continuityDays++
                    it.signed = 1
                    it.point = data1.point
                    it.money = data1.money
                    // This adds the points just received, for example 20 + 50 gives 70.
                    it.todayPoint = data1.receivePoint + it.todayPoint
                    it.doubleSignedSecret= data1.doublePointSecret
                    
                    // 更新全局PointInfo
                    PointInfoHelper.pointInfo.money = data1.money
                    PointInfoHelper.pointInfo.point = data1.point
                    val pointInfo: PointInfoBean = PointInfoHelper.pointInfo
                    pointInfo.todayPoint = pointInfo.todayPoint + data1.receivePoint
                    
                    model._viewState.value =
                        model.viewStateValue.copy(taskCenterData = it)
                }
            }
        }
    }

    /**
     * UI 状态数据类
     */
    data class ViewState(
        val taskCenterData: TaskCenterData?,
    )

}
