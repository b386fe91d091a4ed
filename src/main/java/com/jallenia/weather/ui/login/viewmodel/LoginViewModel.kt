/*
 * Handles login for the login screen. Each login method builds a request map holding the device id
 * and real channel, then runs the API call through launch and execute. On a Success result it
 * stores the login info, calls DeviceHelper.onLoggedIn, sets CityStore's default push id to the
 * returned chooseCityId, and posts true to loginSuccess. Any other result leaves every field
 * unchanged. The screen drives loading itself; neither login method touches it.
 */
package com.jallenia.weather.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.LoginInfoBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.manager.LoginManager
import unnamed.ChannelHelper
import unnamed.CityStore
import unnamed.DeviceHelper

class LoginViewModel : BaseViewModel<BaseRepository<*>>() {

    val loading = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Boolean>()

    /**
     * 切换弹窗状态
     */
    fun toggleLoading() {
        // A null value counts as false, so the first toggle sets true.
        val currentLoading = loading.value ?: false
        loading.value = !currentLoading
    }


    /**
     * 关闭弹窗
     */
    fun dismissLoading() {
        loading.value = false
    }

    fun loginByWeChat(code: String) {
        launch(block = {
            val params = hashMapOf(
                "code" to code,
                "deviceId" to DeviceHelper.getDeviceId(),
                "realChannel" to ChannelHelper.getRealChannel(),
            )
            execute { api.doBindWechat(params) }
        }) { result ->
            if (result is Result.Success) {
                // Login info is stored before loginSuccess is posted, so observers reacting to
                // true find the session already saved.
                LoginManager.setLoginInfo(result.data)
                DeviceHelper.onLoggedIn()
                CityStore.defaultPushId = result.data.chooseCityId
                loginSuccess.value = true
            }
        }

    }

    fun loginOneKey(accessToken: String) {
        launch(block = {
            val params = hashMapOf(
                "accessToken" to accessToken,
                "deviceId" to DeviceHelper.getDeviceId(),
                "realChannel" to ChannelHelper.getRealChannel(),
            )
            execute { api.doMobileCodeLogin(params) }
        }) { result ->
            if (result is Result.Success) {
                LoginManager.setLoginInfo(result.data)
                DeviceHelper.onLoggedIn()
                CityStore.defaultPushId = result.data.chooseCityId
                loginSuccess.value = true
            }
        }

    }
}
