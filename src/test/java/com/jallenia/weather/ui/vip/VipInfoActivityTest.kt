/*
 * Opens the VIP centre for a freshly logged-in user and waits for its three packages. It then
 * picks the first package and pays through the option that skips WeChat. The WXPayEntryActivity
 * that the order starts is run, and no PaySuccessEvent may reach this class, which stays
 * registered on the default EventBus for the whole test. A second VIP screen then confirms the
 * user is still not a paying member.
 */
package com.jallenia.weather.ui.vip

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.frkjwys.fulltimeweather.R
import com.frkjwys.fulltimeweather.wxapi.WXPayEntryActivity
import com.jallenia.base.data.bean.LoginInfoBean
import com.jallenia.base.manager.LoginManager
import com.jallenia.weather.AppSetup
import com.jallenia.weather.ui.vip.activity.VipInfoActivity
import com.jallenia.weather.waitFor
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.PaySuccessEvent

/** VIP centre: user row, packages, a WeChat order that the billing stand-in leaves unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipInfoActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Collects every PaySuccessEvent delivered to onPay, so an empty list means no payment was
     * reported.
     */
    private val payments = mutableListOf<PaySuccessEvent>()

    @Subscribe
    fun onPay(event: PaySuccessEvent) {
        payments += event
    }

    @get:Rule
    val setup = AppSetup()

    @Before
    fun setUp() {
        // The token carries System.nanoTime, so each run logs in with a distinct token.
        LoginManager.setLoginInfo(LoginInfoBean().apply { token = "tk-vip-" + System.nanoTime() })
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistered after each test, so the default EventBus keeps no reference to a finished test
     * instance.
     */
    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    @Test
    fun aWeChatOrderStaysUnpaidAndGrantsNoMembership() {
        val vip = Robolectric.buildActivity(VipInfoActivity::class.java).setup().get()
        val grid = vip.findViewById<RecyclerView>(R.id.recycle_vip)
        // Polls until the adapter lists 3 packages. itemCount counts as 0 while the adapter is
        // still null.
        waitFor("the answer") { (grid.adapter?.itemCount ?: 0) == 3 }
        assertEquals("点击登录", vip.findViewById<TextView>(R.id.tv_name).text)
        assertEquals("开通会员享多项VIP特权", vip.findViewById<TextView>(R.id.tv_date).text)

        // A RecyclerView creates no child views until it is measured and laid out. These bounds
        // give it room for the first row, so findViewHolderForAdapterPosition(0) is non-null.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1200)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("6元", vip.findViewById<View>(R.id.rl_pay).findViewById<TextView>(R.id.tv_price).text)
        assertEquals("包月", vip.findViewById<TextView>(R.id.tv_total_day).text)

        vip.findViewById<View>(R.id.rl_pay).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_allow).performClick() // 任性支付: pay without WeChat
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it
        // with nextStartedActivity.
        waitFor("the answer") { shadowOf(app).peekNextStartedActivity() != null }
        // Starts WXPayEntryActivity with the intent the order launched. Idling afterwards lets
        // anything it posts be delivered before payments is checked.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(payments.isEmpty())

        // A new VIP screen loads the member state again. The unchanged date line shows the missing
        // membership is not just stale state on the first screen.
        val again = Robolectric.buildActivity(VipInfoActivity::class.java).setup().get()
        waitFor("the answer") { (again.findViewById<RecyclerView>(R.id.recycle_vip).adapter?.itemCount ?: 0) == 3 }
        assertFalse(LoginManager.isPaymentMember())
        assertEquals("开通会员享多项VIP特权", again.findViewById<TextView>(R.id.tv_date).text)
    }
}
