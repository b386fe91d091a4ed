package com.jallenia.weather.ui.earn.viewmodel

import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.PointInfoBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.data.bean.TuiANumData
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import unnamed.AppDialogs

class TaskCenterViewModel {

    suspend fun getPointInfo(): Result<PointInfoBean> {
        return execute {
            val map = hashMapOf<String, String>()
            getApi().pointInfo(map)
        }
    }

    private fun onDoublePoint(result: Result<ReceiveGoldData>, type: Int, callback: (ReceiveGoldData) -> Unit) {
        // On a failed result nothing happens: the callback is not called and the state is
        // unchanged.
        if (result is Result.Success) {
            callback.invoke(result.data)
            val data = viewState.value?.taskCenterData

            // Without loaded task center data the callback still runs, but no totals are updated.
            if (data != null) {
                // The type is compared with the enum ordinal, so only the sign dialog sets
                // doubleSigned.
                if (type == AppDialogs.DialogType.SIGN.ordinal) {
                    data.doubleSigned = 1
                    // This changes the same object the callback has just received, so the callback
                    // sees it only if it reads the object later.
                    result.data.accountType = 1
                }

                data.money = result.data.money
                PointInfoHelper.pointInfo.money = result.data.money

                data.point = result.data.point
                PointInfoHelper.pointInfo.point = result.data.point
                PointInfoHelper.pointInfo.todayPoint =
                    PointInfoHelper.pointInfo.todayPoint + result.data.receivePoint
                // The same mutated data object is published through a new state copy.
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
            // Seconds since the epoch, truncated by integer division: 12345 ms becomes "12".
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
            // The server picks the task from its numeric type.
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
            // This changes the object already passed to the callback, so the callback sees it only
            // if it reads the object later.
            result.data.desType = AppDialogs.DialogType.LOGINPHONE.ordinal
        }
    }
}
