/*
 * Holds one process-wide edition flag, and all three queries return it. init must run at start-up
 * to read the flag from resources; until then, every query answers true.
 */
package unnamed

import android.app.Application
import com.frkjwys.fulltimeweather.R

/**
 * The app's edition: the full ("vip") edition offers the earning features (sign-in, almanac tasks,
 * lucky draw, red packet, all life indices) and no interstitial on the return from the background.
 * Read once at start-up from the setting `app_full_edition`.
 */
class VipStatusChecker private constructor() {
    /**
     * This stays true until init runs, so a read before init behaves as the full edition.
     */
    private var fullEdition = true

    fun isVip(): Boolean = fullEdition

    /** the sign-in (and lucky draw, prize, red packet buttons of the home page) */
    fun isSignEnabled(): Boolean = fullEdition

    /** the new-user red packet is offered in the full edition only */
    fun isEligible(): Boolean = fullEdition

    companion object {
        @JvmField
        val instance = VipStatusChecker()

        @JvmStatic
        fun getInstance(): VipStatusChecker = instance

        @JvmStatic
        fun init(app: Application) {
            // Each call overwrites the flag, so the last call wins.
            instance.fullEdition = app.resources.getBoolean(R.bool.app_full_edition)
        }
    }
}
