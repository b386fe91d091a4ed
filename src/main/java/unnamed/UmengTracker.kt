/*
 * Wraps analytics. init logs and then runs the initializer; logEvent logs and then reports the
 * action tagged with the app's channel.
 */
package unnamed

import android.app.Application
import com.jallenia.base.config.AppInfo
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.Utils
import com.umeng.analytics.MobclickAgent

object UmengTracker {

    fun init(app: Application) {
        LogUtil.e("dev-thirdSdk-umeng")
        UmengInitializer.setup(app)
    }

    fun logEvent(action: String) {
        LogUtil.e("dev-umeng-$action")
        MobclickAgent.onEvent(Utils.getApp(), action, AppInfo.channel)
    }

}
