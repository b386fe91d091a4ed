/*
 * Drives a phone-number login screen: each public action builds a string map of request fields,
 * runs the request through launch and execute, and publishes the outcome in MutableLiveData fields
 * the screen observes. The two login paths, access token or mobile plus verify code, share the
 * same success steps: store login info, notify DeviceHelper, copy chooseCityId into
 * CityStore.defaultPushId, then set loginResult to true. Sending a code only reports, through
 * codeSent, whether the result was Success. Only toggleLoading and stopLoading change loading; the
 * request methods never touch it.
 */
package com.jallenia.weather.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.manager.LoginManager
import unnamed.ChannelHelper
import unnamed.CityStore
import unnamed.DeviceHelper
import java.util.HashMap

class LoginVerifyViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Starts unset (null) until a toggle or stop writes it.
     */
    val loading = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    /**
     * True only when the send request returned Success; any other result writes false.
     */
    val codeSent = MutableLiveData<Boolean>()
    val loginResult = MutableLiveData<Boolean>()

    fun stopLoading() {
        loading.value = false
    }

    /**
     * 切换loading
     */
    fun toggleLoading() {
        // An unset value counts as false, so the first toggle on a fresh model yields true.
        loading.value = !(loading.value ?: false)
    }

    /**
     * 一键登录
     */
    fun loginOneKey(accessToken: String) {
        launch(
            block = {
                val map = HashMap<String, String>()
                map["accessToken"] = accessToken
                map["deviceId"] = DeviceHelper.getDeviceId()
                map["realChannel"] = ChannelHelper.getRealChannel()
                execute { api.doMobileCodeLogin(map) }
            },
            onSuccess = { result ->
                if (result is com.jallenia.base.data.net.Result.Success) {
                    // Login info is stored before loginResult is set, so an observer reacting to
                    // true already sees it stored.
                    LoginManager.setLoginInfo(result.data)
                    DeviceHelper.onLoggedIn()
                    CityStore.defaultPushId = result.data.chooseCityId
                    loginResult.value = true
                }
            }
        )
    }

    /**
     * 验证码登录
     */
    fun loginByMobile(mobile: String, verifyCode: String) {
        launch(
            block = {
                val map = HashMap<String, String>().apply {
                    put("mobile", mobile)
                    put("verifyCode", verifyCode)
                    put("deviceId", DeviceHelper.getDeviceId())
                    put("realChannel", ChannelHelper.getRealChannel())
                }
                execute { api.doMobileLogin(map) }
            },
            onSuccess = { result ->
                if (result is com.jallenia.base.data.net.Result.Success) {
                    LoginManager.setLoginInfo(result.data)
                    DeviceHelper.onLoggedIn()
                    CityStore.defaultPushId = result.data.chooseCityId
                    loginResult.value = true
                } else {
                    // Any result other than Success reports a failed login, so the screen always
                    // gets an answer; a refusal carries the server's message.
                    if (result is com.jallenia.base.data.net.Result.Failure) errorMessage.value = result.errorMsg
                    // Set after errorMessage, so an observer of loginResult can read the message
                    // that goes with the failure.
                    loginResult.value = false
                }
            }
        )
    }

    /**
     * 验证码登录  发送验证码
     */
    fun sendMobileCode(mobile: String) {
        // Unlike loginByMobile, a Failure here sets no errorMessage; the screen only sees codeSent
        // become false.
        launch(
            block = {
                val map = HashMap<String, String>()
                map["mobile"] = mobile
                execute { api.sendMobileCode(map) }
            },
            onSuccess = { result ->
                codeSent.value = result is com.jallenia.base.data.net.Result.Success
            }
        )
    }
}
