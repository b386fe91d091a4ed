/*
 * Runs the splash screen's guest login and app config requests through the base view model's
 * launch and execute helpers. Login saves the returned login info on success and calls the
 * matching callback either way. Config results go to a LiveData for observers.
 */
package com.jallenia.weather.ui.splash

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.AppConfigBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.LoginManager
import java.util.HashMap
import java.util.UUID
import unnamed.ChannelHelper

class SplashViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Only ever set to true here, so after the first getAppConfig call later calls return at once.
     */
    private var fetchingConfig = false

    fun login(onSuccess: () -> Unit, onFail: () -> Unit) {

        // Each call sends a new random UUID as deviceId, so repeated logins register as different
        // devices.
        launch(block = {
                //游客登录
                val params = HashMap<String, String>()
                params["deviceId"] = UUID.randomUUID().toString()
                params["model"] = Build.MODEL
                params["realChannel"] = ChannelHelper.getRealChannel()
                execute { getApi().doRegisterTourist(params) }

        }, onSuccess = {
            when(it){
                is Result.Success -> {
                    // Login info is saved before onSuccess runs, so the callback can read it.
                    LoginManager.setLoginInfo(it.data)
                    onSuccess()

                }

                else -> {
                    onFail()
                }
            }
        }, error = {
            onFail()
        })
    }

    private val appConfigLiveData: MutableLiveData<AppConfigBean> = MutableLiveData<AppConfigBean>()

    fun getAppConfigLiveData(): MutableLiveData<AppConfigBean> = appConfigLiveData

    fun getAppConfig() {
        if (fetchingConfig) {
            return
        }
        fetchingConfig = true
        // A non-success result still publishes a default config with advertising set to 1, so
        // observers get a value.
        launch(block = {
            execute {
                val params = HashMap<String, String>()
                getApi().getAppConfig(params)
            }
        }, onSuccess = { result ->
            when (result) {
                is Result.Success -> appConfigLiveData.value = result.data
                else -> appConfigLiveData.value = AppConfigBean().apply { advertising = 1 }
            }
        })
    }

    private val statusLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
}
