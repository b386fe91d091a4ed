/*
 * Decides whether to offer the new-user red packet and, where it is not offered, whether to
 * register a plain ad callback instead. showRedpacketIfEligible is the gate. It passes
 * showRedpacketDialog a callback that sets shown, and that callback runs only when the reward ad
 * succeeds. The dialog it opens is kept in loadingDialog until dismissLoadingDialog closes and
 * clears it.
 */
package unnamed

import android.app.Dialog
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.weather.AdBaseActivity

object AdDialogManager {
    private var loadingDialog: Dialog? = null
    private var rewardDialog: Dialog? = null
    private var pendingDialog: Dialog? = null
    var shown = false

    fun showRedpacketIfEligible(activity: AdBaseActivity<*, *>, canShowFirstAd: Boolean) {
        // Paying or temporary members, users with receiveNewRedpacket false, and users failing the
        // VIP check get nothing, not even the ad callbacks below.
        if (LoginManager.isPaymentMember() || LoginManager.isTemporaryMember() ||
            !LoginManager.receiveNewRedpacket || !VipStatusChecker.instance.isEligible()) return

        // With ad_free set, the red packet is skipped. A missing key reads as false, so it leads
        // to the red-packet branch.
        if (CacheUtil.getSharedPreferencesBoolean("ad_free", false)) {
            if (AdConfig2.isFirstAdShown()) {
                AdManager.instance.registerCallback(activity = activity, callback = object : AdManager.Callback {
                    override fun onSuccess() = Unit
                    override fun onError(error: String) = Unit
                })
            }
        } else {
            // In review mode nothing is shown or registered.
            if (!AppModeChecker.isReviewMode()) {
                // shown is set only from the reward ad's success, not when the dialog opens.
                showRedpacketDialog(activity, canShowFirstAd) { AdDialogManager.shown = true }
            }
        }
    }

    fun showRedpacketDialog(activity: AdBaseActivity<*, *>, canShowFirstAd: Boolean, weChartLogin: () -> Unit) {
        if (canShowFirstAd) {
            // The returned dialog is kept so that dismissLoadingDialog can close it later.
            loadingDialog = AppDialogs.showNewUserDialog(
                activity = activity,
                onCancel = {
                    AdManager.instance.registerCallback(activity = activity, callback = object : AdManager.Callback {
                        override fun onSuccess() = Unit
                        override fun onError(error: String) = Unit
                    })
                },
                onOK = {
                    UmengTracker.logEvent("redpacket_first_click")
                    RewardAdManager.instance.registerCallback(activity = activity, callback = object : RewardAdManager.Callback {
                        // Watched to the end: the cash is claimed by signing in with WeChat, whose
                        // answer MainActivity takes only while shown is set.
                        override fun onSuccess() = weChartLogin()
                        override fun onError(error: String) = Unit
                    })
                }
            )
        } else {
            // Without the first-ad flag no dialog opens; this is the same fallback as the ad_free
            // branch.
            if (AdConfig2.isFirstAdShown()) {
                AdManager.instance.registerCallback(activity = activity, callback = object : AdManager.Callback {
                    override fun onSuccess() = Unit
                    override fun onError(error: String) = Unit
                })
            }
        }
    }

    /**
     * Clears only the pending and reward dialogs; loadingDialog is left to dismissLoadingDialog.
     */
    fun dismissAll() {
        pendingDialog?.dismiss()
        rewardDialog?.dismiss()
        pendingDialog = null
        rewardDialog = null
    }

    fun dismissLoadingDialog() {
        // Nulling the field after dismissing makes a repeat call do nothing.
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
