/*
 * Two contracts the app fulfils for the ad side. The first supplies identity values and builds the
 * module's AdConfig from a Context. The second answers questions about app state.
 * AppInitializer.init wants one object that implements both.
 */
package unnamed

import android.content.Context
import com.jallenia.ad.config.AdConfig

/** What the ad module asks the app about itself (App implements it, mostly through DefaultAdConfigProvider). */
interface AdConfigProvider {
    fun getProjectId(): String
    fun getAppKey(): String
    fun getChannel(): String
    fun getRealChannelValue(): String
    fun getVersion(): String
    fun getProductId(): String
    fun createAdConfig(context: Context): AdConfig
}

/** The app's state as the ad module sees it: ads show only when allowed and the user is no member. */
interface AppStatusProvider {
    fun isDebug(): Boolean
    fun isMember(): Boolean
    fun hasShowAgreement(): Boolean
    fun showAds(): Boolean
}
