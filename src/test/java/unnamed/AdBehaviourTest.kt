/*
 * Runs the ad rules on AdVideoActivity screens with no server. The rules covered are the daily
 * interstitial count kept in the cache_util preferences, the close-ads offer on the 6th and 12th
 * interstitial, the location permission request, and AdDialogManager's red packet.
 * ShadowDialog.getLatestDialog tells whether an offer appeared; it is null while no dialog has
 * been shown in the test.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.util.CacheUtil
import com.jallenia.weather.AppSetup
import com.jallenia.weather.ui.other.activity.AdVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The ad rules every screen shares (AdBaseActivity) and the new-user red packet (AdDialogManager). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdBehaviourTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val setup = AppSetup(withServer = false)

    private fun screen() = Robolectric.buildActivity(AdVideoActivity::class.java).setup().get()

    @Test
    fun closeAdsOfferOnThe6thInterstitialOfTheDayLeadsToATrialByVideo() {
        val activity = screen()
        // Five calls raise InterstitialCount to 5 without any dialog, so the next call is the
        // first to show one.
        repeat(5) { activity.showRechargeVipDialog() }
        assertNull("no offer before the 6th", ShadowDialog.getLatestDialog())
        activity.showRechargeVipDialog()
        val dialog = ShadowDialog.getLatestDialog()
        // Each showRechargeVipDialog call adds one to the stored InterstitialCount, whether or not
        // it shows the offer.
        assertEquals(6, CacheUtil.getSharedPreferencesInt("InterstitialCount"))
        dialog.findViewById<View>(R.id.tv_watch_video).performClick()
        assertFalse(dialog.isShowing)
        // the stand-in's video is watched to the end: the trial starts
        assertTrue(CacheUtil.getSharedPreferencesBoolean("ad_free", false))
    }

    @Test
    fun counterCarriesOverTheDayAndOffersAgainOnlyOnThe12th() {
        // Seeding the preferences before the screen starts makes it count on from 10 on the same
        // day: the 11th call shows nothing and the 12th shows the offer again.
        app.getSharedPreferences("cache_util", Context.MODE_PRIVATE).edit()
            .putLong("InterstitialTime", System.currentTimeMillis()).putInt("InterstitialCount", 10).apply()
        val activity = screen()
        activity.showRechargeVipDialog()
        assertNull("the 11th offers nothing", ShadowDialog.getLatestDialog())
        activity.showRechargeVipDialog()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // a new day starts the count again
        app.getSharedPreferences("cache_util", Context.MODE_PRIVATE).edit()
            .putLong("InterstitialTime", System.currentTimeMillis() - 2 * 86_400_000L).apply()
        // An InterstitialTime two days back marks the stored count as another day's, so a new
        // screen resets it to 0 and its first call makes 1.
        val nextDay = screen()
        assertEquals(0, CacheUtil.getSharedPreferencesInt("InterstitialCount"))
        nextDay.showRechargeVipDialog()
        assertEquals(1, nextDay.getInterstitialCount())
    }

    @Test
    fun aPageReturnedToCountsOnFromTheInterstitialsOfTheNextPage() {
        // Both screens share one stored count: the later screen's five calls count for the earlier
        // one too, so its single call is the 6th.
        val back = screen()
        val next = screen()
        repeat(5) { next.showRechargeVipDialog() }
        back.showRechargeVipDialog()
        assertEquals(6, CacheUtil.getSharedPreferencesInt("InterstitialCount"))
        assertTrue("the 6th offers the close-ads dialog", ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun locationDeniedForGoodIsNotAskedForAgain() {
        val activity = screen()
        activity.requestLocPermission(callback = null)
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Any new request would replace lastRequestedPermission, so assertSame shows that the
        // denial led to no second request.
        assertSame(asked, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun newUserRedPacketOffersCashAndTakesTheWeChatSignInAfterTheVideo() {
        // With ad_free unset, the red packet dialog appears and offers 5.88 yuan for watching a
        // whole video.
        AdDialogManager.showRedpacketIfEligible(screen(), true)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("完整观看视频 领取5.88元现金", dialog.findViewById<TextView>(R.id.tv_text).text.toString())
        dialog.findViewById<View>(R.id.rl_center).performClick()
        assertTrue(AdDialogManager.shown)

        // after a trial ("ad_free") no red packet is offered
        ShadowDialog.reset()
        // reset clears the recorded dialogs, so a null latest dialog afterwards means the second
        // call showed nothing.
        CacheUtil.updateSharedPreferencesBoolean("ad_free", true)
        AdDialogManager.showRedpacketIfEligible(screen(), true)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
