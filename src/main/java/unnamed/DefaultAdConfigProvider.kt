/*
 * Supplies the ad library's basic settings from the app's package name, the stored channel and
 * version, and a stored agreement flag.
 */
package unnamed

import android.content.Context
import com.jallenia.ad.config.AdConfig
import com.jallenia.base.config.AppInfo
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.Utils

class DefaultAdConfigProvider {
    fun getProjectId(): String = Utils.getApp().packageName
    fun getAppKey(): String = AdConfig2.fullTimeWeatherKey
    /**
     * Reads false until the agreement flag has been stored.
     */
    fun hasShowAgreement(): Boolean = CacheUtil.getSharedPreferencesBoolean("has_show_agreement", false)
    fun getChannel(): String = AppInfo.channel
    fun getRealChannelValue(): String = AppInfo.channel
    fun getVersion(): String = AppInfo.version
    fun getProductId(): String = Utils.getApp().packageName
    fun createAdConfig(context: Context): AdConfig = AdConfig()
}
