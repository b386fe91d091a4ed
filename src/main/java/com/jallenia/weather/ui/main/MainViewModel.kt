/*
 * Sends three requests through the base view model's launch helper: each builds a string parameter
 * map, runs the API call inside execute, and acts only when the result is Result.Success. The
 * device upgrade and WeChat binding requests carry the device id and real channel, while the
 * member info request sends an empty map. A successful WeChat binding updates the login, device
 * and city state and then posts a LoginEvent.
 */
package com.jallenia.weather.ui.main

import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.LoginManager
import org.greenrobot.eventbus.EventBus
import unnamed.ChannelHelper
import unnamed.CityStore
import unnamed.DeviceHelper
import unnamed.LoginEvent
import unnamed.LoginFailureHandler

class MainViewModel : BaseViewModel<BaseRepository<*>>() {

    fun upgradeDeviceId() {
        launch(
            block = {
                val param = HashMap<String, String>()
                param.put("deviceId", DeviceHelper.getDeviceId())
                param["realChannel"] = ChannelHelper.getRealChannel()
                execute { getApi().upgradeDeviceId(param) }
            },
            onSuccess = { result ->
                if(result is Result.Success){
                    // Non-success results are ignored here, so the device is not marked logged in.
                    DeviceHelper.onLoggedIn()
                }
            }
        )
    }

    fun getMemberInfo(){
        launch(
            block = {
                val params: HashMap<String, String> = HashMap<String, String>()
                execute { getApi().getMemberInfo(params) }
            },
            onSuccess = { result ->
                if (result is Result.Success) {
                    // Failures leave the stored member info unchanged.
                    LoginManager.setMemberInfo(result.data)
                }
            }
        )
    }

    fun loginByWeChat(code: String) {
        launch(
            block = {
                val map = HashMap<String, String>()
                map["code"] = code
                map.put("deviceId", DeviceHelper.getDeviceId())
                map["realChannel"] = ChannelHelper.getRealChannel()
                execute { getApi().doBindWechat(map) }
            },
            onSuccess = { result ->
                if (result is Result.Success) {
                    // These three updates run before the event is posted, so they have already
                    // happened when it is dispatched.
                    LoginManager.setLoginInfo(result.data)
                    DeviceHelper.onLoggedIn()
                    CityStore.selectedId = result.data.chooseCityId
                    EventBus.getDefault().post(LoginEvent(0))
                } else {
                    // Every non-success result of the WeChat binding ends up here.
                    LoginFailureHandler.handleFailure()
                }
            }
        )
    }

}
