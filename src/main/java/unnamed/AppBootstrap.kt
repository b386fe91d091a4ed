/*
 * Runs app start-up through a lazily created singleton, in a fixed order: utilities, MMKV storage,
 * usage timing, app info, app setup, and last the registration of an InitTask callback. Analytics
 * start is separate, through initUmeng.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Application
import com.jallenia.base.config.AppInfo
import com.jallenia.base.util.UserTimeUtil
import com.jallenia.base.util.Utils
import com.tencent.mmkv.MMKV

class AppBootstrap {

    fun initUmeng(app: Application) {
        UmengTracker.init(app)
    }

    @SuppressLint("MissingPermission")
    fun init(app: Application) {
        Utils.init(app)
        // Only error-level MMKV logs are emitted.
        MMKV.initialize(app, com.tencent.mmkv.MMKVLogLevel.LevelError)
        UserTimeUtil.startUse()
        AppInfo.init(app)
        AppSetup.init(app)
        CallbackRegistry.register(InitTask())
    }

    class InitTask : AppCallback()

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { AppBootstrap() }
        fun getInstance(): AppBootstrap = instance
    }
}
