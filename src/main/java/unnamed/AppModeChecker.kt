/*
 * Each check reads AppInfo.channel afresh and compares it with fixed strings. The four base modes
 * exclude each other, and isNormalMode holds when none of them does. Browse-only and review both
 * match "006", so those two checks always agree.
 */
package unnamed

import android.content.res.Configuration
import com.jallenia.base.config.AppInfo
import com.jallenia.base.util.Utils

/**
 * UI modes chosen by the channel (AppInfo.channel): "002" simple (weather, almanac, mine), "004"
 * fifteen-day, "005" air quality, "006" browse-only and review; any other channel the default layout.
 */
object AppModeChecker {
    fun isSimpleMode(): Boolean = AppInfo.channel == "002"
    fun isFifteenDayMode(): Boolean = AppInfo.channel == "004"
    fun isAirMode(): Boolean = AppInfo.channel == "005"
    /**
     * This string also defines the review channel, because isReviewMode compares against the same
     * value.
     */
    fun isBrowseOnly(): Boolean = AppInfo.channel == "006"

    /** the default layout: none of the modes above */
    fun isNormalMode(): Boolean = !isSimpleMode() && !isFifteenDayMode() && !isAirMode() && !isBrowseOnly()

    /** the browse-only build: life indices without a brief take no room */
    fun isRestrictedMode(): Boolean = isBrowseOnly()

    /** the review build shows no life-index briefs */
    fun isHideLifeDetail(): Boolean = isReviewMode()

    /** interstitials when a page opens: not in the browse-only/review build */
    fun isInterstitialEnabled(): Boolean = !isBrowseOnly()

    /** the store-review build: no new-user red packet */
    fun isReviewMode(): Boolean = AppInfo.channel == "006"

    /** How the about page's customer-service row answers: the QQ dialog in the default layout, the newer
     *  dialog in the simple one, the safety-notice dialog in the 15-day and air layouts, a copied number when browsing only. */
    fun isQqDialogMode(): Boolean = isNormalMode()
    fun isQqNewDialogMode(): Boolean = isSimpleMode()
    /**
     * Exactly one of these four customer-service checks holds for any channel.
     */
    fun isQqSafeDialogMode(): Boolean = isFifteenDayMode() || isAirMode()
    fun isCopyQqMode(): Boolean = isBrowseOnly()

    /**
     * Masks uiMode to its night bits. Only UI_MODE_NIGHT_YES counts as dark, so an undefined night
     * mode reads as light.
     */
    fun isDarkMode(): Boolean =
        Utils.getApp().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
