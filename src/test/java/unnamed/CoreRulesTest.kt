/*
 * Checks VipExperienceManager's trial and two AppDialogs dialogs with no server. Between setUp and
 * tearDown the test class itself subscribes to MembershipEvent on the default EventBus and records
 * each event's isShow value, so a test can assert the order of membership changes.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.weather.AppSetup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The VIP trial (VipExperienceManager) and dialogs of AppDialogs as their callers use them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreRulesTest {
    private val events = mutableListOf<Boolean>()

    @Subscribe
    fun onMembership(event: MembershipEvent) {
        events.add(event.isShow())
    }

    @get:Rule
    val setup = AppSetup(withServer = false)

    @Before
    fun setUp() {
        EventBus.getDefault().register(this)
    }

    /**
     * JUnit makes a new instance for each test, so without this the bus would keep earlier
     * instances and go on recording into them.
     */
    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    @Test
    fun trialByRewardedVideoStartsAndEndsAtMidnight() {
        VipExperienceManager.startMemberExperience()
        assertTrue(CacheUtil.getSharedPreferencesBoolean("ad_free", false))
        assertTrue(LoginManager.isTemporaryMember())
        // Starting the trial posts one MembershipEvent with isShow false, alongside the ad_free
        // flag and the temporary membership.
        assertEquals(listOf(false), events)

        // 25 hours of main-looper time passes the next midnight from any start, so the scheduled
        // end must run: a toast, both flags cleared and an event with isShow true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(25))
        assertEquals("您的会员体验已经到期", ShadowToast.getTextOfLatestToast())
        assertFalse(LoginManager.isTemporaryMember())
        assertFalse("the trial's ad-free flag ends with it", CacheUtil.getSharedPreferencesBoolean("ad_free", false))
        assertEquals(listOf(false, true), events)
    }

    @Test
    fun loginFailDialogGoesOnToLoginFromEveryButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each of the three buttons is tried on a fresh dialog with its own counter, and each must
        // call the login callback once and dismiss the dialog.
        for (id in intArrayOf(R.id.tv_visit_login, R.id.tv_not_now_login, R.id.iv_close)) {
            var logins = 0
            val dialog = AppDialogs.showSplashLoginFailDialog(activity) { logins++ }
            dialog.findViewById<android.view.View>(id).performClick()
            assertEquals(1, logins)
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun noticeDialogShowsTheNoticeAndClosesWithOnClose() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var closed = false
        // The trailing lambda is the close callback, and the dialog is read back through
        // ShadowDialog because this call's result is not kept.
        AppDialogs.showNoticeDialog(activity, "上滑查看今日黄历即可获得金币") { closed = true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("上滑查看今日黄历即可获得金币", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        dialog.findViewById<android.view.View>(R.id.rl_close).performClick()
        assertTrue(closed)
        assertFalse(dialog.isShowing)
    }
}
