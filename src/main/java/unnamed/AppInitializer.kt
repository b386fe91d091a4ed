/*
 * Stores the provider given at start-up, and adsAllowed returns false until init runs.
 */
package unnamed

import android.app.Application

/** Hands the app's provider to the ad side: AdBridgeDelegate asks it whether ads may show. */
object AppInitializer {
    private var status: AppStatusProvider? = null

    /**
     * The type bound makes callers pass one object that is both providers; only the provider is
     * stored, and app is not read.
     */
    fun <T> init(app: Application, provider: T) where T : AppStatusProvider, T : AdConfigProvider {
        status = provider
    }

    /** no ads before init, for members, or where the channel shows none */
    fun adsAllowed(): Boolean = status?.let { it.showAds() && !it.isMember() } ?: false
}
