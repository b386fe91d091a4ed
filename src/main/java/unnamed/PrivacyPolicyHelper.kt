/*
 * Keeps the listener given to preInit until release(), and decides from a saved flag whether to
 * start the SDKs or ask for the agreement. Member state and the nickname come from LoginManager.
 */
package unnamed

import android.app.Application
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CacheUtil

/**
 * Consent before the SDKs start: the first start asks the splash to show the agreement; once agreed
 * (prefs "has_show_agreement") the launch is tracked and the SDKs start.
 */
object PrivacyPolicyHelper {
    private var listener: AdActivityListener? = null

    /**
     * With the flag already saved, the SDKs start at once; otherwise the listener is only asked to
     * show the agreement.
     */
    fun preInit(app: Application, listener: AdActivityListener) {
        this.listener = listener
        if (CacheUtil.getSharedPreferencesBoolean("has_show_agreement", false)) {
            agreeAndInit(app, listener)
        } else {
            listener.showAgreement()
        }
    }

    /**
     * Tracks the launch before starting the SDKs. Nothing here saves the agreement flag.
     */
    fun agreeAndInit(app: Application, listener: AdActivityListener) {
        listener.trackLaunch()
        listener.initSdk()
    }

    fun release() {
        listener = null
    }

    /** members (paying or on a trial) see no ads */
    fun isVip(): Boolean = LoginManager.isMember()

    /**
     * Empty when there is no user info or nickname.
     */
    fun getUserName(): String = LoginManager.userInfo?.nickname ?: ""
}
