/*
 * Initialises the Umeng SDK for a phone with the app's key and channel and an empty push secret.
 */
package unnamed

import android.app.Application
import com.jallenia.base.config.AppInfo
import com.umeng.commonsdk.UMConfigure

object UmengInitializer {
    fun setup(app: Application) {
        UMConfigure.init(app, AdConfig2.umengKey, AppInfo.channel, UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
