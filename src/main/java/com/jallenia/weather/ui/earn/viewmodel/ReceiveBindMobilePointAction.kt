package com.jallenia.weather.ui.earn.viewmodel

import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.net.Result
import unnamed.AppDialogs

internal fun TaskCenterViewModel.receiveBindMobilePointAction(
    result: Result<ReceiveGoldData>,
    onSuccess: (ReceiveGoldData) -> Unit
) {
    when (result) {
        is Result.Success -> {
            onSuccess(result.data)

            // 更新taskInfo
            val taskInfo = uiState.value?.taskCenterData
            // Without loaded task center data, the shared point info is left untouched too; only
            // the callback and the login type mark apply.
            if (taskInfo != null) {
                taskInfo.newbieTaskList.find { it.type == 1 }?.let { dailyTaskInit ->
                    // type == 1，已领取
                    dailyTaskInit.complete = -1
                }
                taskInfo.point = result.data.point
                taskInfo.money = result.data.money

                PointInfoHelper.pointInfo.apply {
                    money = result.data.money
                    point = result.data.point
                    // Balances are replaced by the server values, while today's points accumulate
                    // the amount just received.
                    todayPoint += result.data.receivePoint
                }

                mutableUiState.value = currentUiState.copy(taskCenterData = taskInfo)
            }
            // 标记为手机号登录类型
            result.data.desType = AppDialogs.LoginType.LOGINPHONE.ordinal
        }
    }
}
