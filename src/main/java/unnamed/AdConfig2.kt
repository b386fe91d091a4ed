/*
 * Holds the MMKV key names of the ad flow and its in-memory flags. The flags start as false, zero
 * or null in every process and change only through their setters. canLoadAd combines two of these
 * flags.
 */
package unnamed

import com.jallenia.base.config.AppInfo

/**
 * The app's ad switches and the keys under which the ad flow keeps its values in MMKV.
 * firstAdShown: the server's ad switch (adSwitches "stauts"); adEnabled: ads allowed for this device
 * (blacklist check), cleared at a cold start and after the resume ad, set again on a hot start.
 */
object AdConfig2 {
    val hasShowAgreementKey = "has_show_agreement"
    val openFirstAdKey = "open_first_ad"
    val externalIpKey = "external_ip"
    val blackPeopleKey = "black_people"
    val detectionOaidKey = "detection_oaid"
    val oaidDataKey = "oaid_data"
    val defaultStatus = "default_status"
    val serveUrlKey = unnamed.serveUrlKey
    val privacyUrlKey = unnamed.privacyUrlKey

    /** the app's key at the ad and analytics services */
    val fullTimeWeatherKey = "fulltimeweather"
    /**
     * Holds the same string as fullTimeWeatherKey.
     */
    val umengKey = "fulltimeweather"
    val platformId = "android"

    /**
     * Kept in memory only, and empty until something assigns it.
     */
    var oaid: String = ""

    private var firstAdShown = false
    private var adEnabled = false
    private var privacyAgreed = false
    private var adInitDone = false
    /**
     * Counts the loads left. canLoadAd needs this above zero as well as adEnabled, so adEnabled
     * with 0 gives false and adEnabled with 2 gives true.
     */
    private var retryCount = 0
    /**
     * Null until set; setSessionToken(null) clears it again.
     */
    private var sessionToken: String? = null

    fun isFirstAdShown(): Boolean = firstAdShown
    fun setFirstAdShown(shown: Boolean) { firstAdShown = shown }

    fun setAdEnabled(enabled: Boolean) { adEnabled = enabled }

    /** ads may load: allowed for the device and loads left */
    fun canLoadAd(): Boolean = adEnabled && retryCount > 0
    fun setRetryCount(count: Int) { retryCount = count }

    fun isPrivacyAgreed(): Boolean = privacyAgreed
    fun setPrivacyAgreed(agreed: Boolean) { privacyAgreed = agreed }

    fun isAdInitDone(): Boolean = adInitDone
    fun setAdInitDone(done: Boolean) { adInitDone = done }

    fun getSessionToken(): String? = sessionToken
    fun setSessionToken(token: String?) { sessionToken = token }

    /**
     * Read from AppInfo on each call.
     */
    fun getChannelName(): String = AppInfo.channel
}

/** MMKV keys: the user opened the service agreement / the privacy policy from the agreement dialog */
const val serveUrlKey = "serve_url_read"
/**
 * Top-level constants, also reachable as serveUrlKey and privacyUrlKey in AdConfig2.
 */
const val privacyUrlKey = "privacy_url_read"
