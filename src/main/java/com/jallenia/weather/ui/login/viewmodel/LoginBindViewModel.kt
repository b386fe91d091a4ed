/*
 * Drives a mobile-number login screen: it sends a verification code, logs in with the mobile
 * number and code, and reports each outcome as true or false through observable LiveData. Privacy
 * consent is kept in two places: a plain flag read by isPrivacyAccepted, and privacyAcceptedData
 * for observers. No method here copies one into the other.
 */
package com.jallenia.weather.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.LoginManager
import unnamed.ChannelHelper
import unnamed.CityStore
import unnamed.DeviceHelper
import java.util.HashMap

class LoginBindViewModel : BaseViewModel<BaseRepository<*>>() {
    
    // 是否同意协议
    private var privacyAccepted = false
    val privacyAcceptedData = MutableLiveData<Boolean>()

    val mobileText = MutableLiveData<String>()

    val codeText = MutableLiveData<String>()

    val loginResult = MutableLiveData<Boolean>()

    val sendCodeResult = MutableLiveData<Boolean>()

    /**
     * 是否同意隐私政策
     */
    fun isPrivacyAccepted(): Boolean {
        return privacyAccepted
    }

    /**
     * 同意隐私政策
     */
    fun acceptPrivacy() {
        privacyAcceptedData.value = true
    }

    /**
     * 设置隐私政策状态
     */
    fun setPrivacyAccepted(accepted: Boolean) {
        privacyAccepted = accepted
    }

    /**
     * 切换隐私政策同意状态
     */
    fun togglePrivacyAccepted() {
        // An unset value counts as not accepted, so the first toggle sets true.
        val currentState = privacyAcceptedData.value ?: false
        privacyAcceptedData.value = !currentState
    }

    /**
     * @description 登录
     */
    fun loginByMobile(mobile: String, verifyCode: String) {
        launch({
            // The device id and real channel are read when the request is built and sent along
            // with the user's input.
            val params = HashMap<String, String>().apply {
                put("mobile", mobile)
                put("verifyCode", verifyCode)
                put("deviceId", DeviceHelper.getDeviceId())
                put("realChannel", ChannelHelper.getRealChannel())
            }
            execute {
                getApi().doMobileLogin(params)
            }
        }) {
            when(it){
                is Result.Success ->{
                    // On success the login info is stored and the returned chooseCityId becomes
                    // the default push city before loginResult is set, so observers react after
                    // that state is in place.
                    LoginManager.setLoginInfo(it.data)
                    DeviceHelper.onLoggedIn()
                    CityStore.defaultPushId = it.data.chooseCityId
                    loginResult.value = true
                }

                else -> {
                    // Every Result case other than Success reports false.
                    loginResult.value = false
                }
            }
        }
    }


    /**
     * @description 发送验证码
     */
    fun sendMobileCode(mobile: String) {
        launch({
            val params = HashMap<String, String>().apply {
                put("mobile", mobile)
            }
            execute {
                getApi().sendMobileCode(params)
            }
        }) {
            when(it){
                is Result.Success -> {
                    sendCodeResult.value = true
                }
                else -> {
                    // As with login, every non-Success result maps to false.
                    sendCodeResult.value = false
                }
            }
        }
    }


}
