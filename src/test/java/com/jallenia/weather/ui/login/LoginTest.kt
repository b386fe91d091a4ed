/*
 * Runs the login screens against the server. The test class subscribes itself to EventBus between
 * setUp and tearDown, and collects every LoginEvent in logins, so a test can wait for a login and
 * read its type. sentCode reads the code the server stored for a number, which lets a test enter
 * the right code or a wrong one. The countdown test moves the main looper's clock to check the
 * minute-long block on a second code.
 */
package com.jallenia.weather.ui.login

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.frkjwys.fulltimeweather.R
import com.frkjwys.fulltimeweather.wxapi.WXEntryActivity
import com.jallenia.base.data.bean.LoginInfoBean
import com.jallenia.base.manager.LoginManager
import com.jallenia.weather.AppSetup
import com.jallenia.weather.ui.login.activity.LoginActivity
import com.jallenia.weather.ui.login.activity.LoginBindActivity
import com.jallenia.weather.ui.login.activity.LoginVerifyActivity
import com.jallenia.weather.ui.web.WebViewActivity
import com.jallenia.weather.waitFor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast
import unnamed.LoginEvent
import java.time.Duration

/** Login with WeChat and with a phone code, and the web page of the agreement links. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This collects every LoginEvent posted while the test is registered, in order. A type of 0
     * means WeChat and 1 means phone.
     */
    private val logins = mutableListOf<LoginEvent>()

    @Subscribe
    fun onLogin(event: LoginEvent) {
        logins += event
    }

    @get:Rule
    val setup = AppSetup()

    @Before
    fun setUp() {
        LoginManager.setLoginInfo(LoginInfoBean().apply { token = "tk-login-" + System.nanoTime() })
        // Registered after the login info is set, so only events from the test itself are
        // collected.
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering stops this instance from collecting events posted by later tests.
     */
    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    /**
     * Reads the private static codes map from server.Earn by reflection. The cast to String fails
     * when no code was stored for the number.
     */
    private fun sentCode(mobile: String): String =
        (Class.forName("server.Earn").getDeclaredField("codes").apply { isAccessible = true }.get(null) as Map<*, *>)[mobile] as String

    @Test
    fun weChatLoginBindsWeChatAndPostsTheLoginEvent() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tv_wechat_login).performClick()
        // The WeChat tap starts an activity. Its intent is fed to WXEntryActivity as if it were
        // the answer.
        val answer = shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        waitFor("the answer") { logins.isNotEmpty() }
        assertEquals(0, logins[0].type)
        assertTrue(LoginManager.isBindWeChat())
        assertTrue(login.isFinishing)
    }

    @Test
    fun phoneCodeLoginCountsDownRefusesAWrongCodeAndLogsIn() {
        val screen = Robolectric.buildActivity(LoginVerifyActivity::class.java).setup().get()
        val send = screen.findViewById<TextView>(R.id.tv_send_code)
        screen.findViewById<EditText>(R.id.et_phone).setText("13900001111")
        send.performClick()
        waitFor("the answer") { send.text.endsWith("s") }
        // "发送验证码成功" is the toast shown when the code was sent.
        assertEquals("发送验证码成功", ShadowToast.getTextOfLatestToast())
        val code = sentCode("13900001111")

        // The wrong code is chosen to be different from the real one: "1111" when the real code is
        // "0000", otherwise "0000".
        screen.findViewById<EditText>(R.id.et_code).setText(if (code == "0000") "1111" else "0000")
        screen.findViewById<View>(R.id.tv_login).performClick()
        // "验证码错误" is the toast for a wrong code.
        waitFor("the answer") { ShadowToast.getTextOfLatestToast() == "验证码错误" }

        screen.findViewById<EditText>(R.id.et_code).setText(code)
        screen.findViewById<View>(R.id.tv_login).performClick()
        waitFor("the answer") { logins.isNotEmpty() }
        assertEquals(1, logins[0].type)
        assertTrue(LoginManager.isBindMobile())
    }

    @Test
    fun theCodeCountdownBlocksASecondCodeForAMinute() {
        val screen = Robolectric.buildActivity(LoginVerifyActivity::class.java).setup().get()
        val send = screen.findViewById<TextView>(R.id.tv_send_code)
        screen.findViewById<EditText>(R.id.et_phone).setText("13900002222")
        send.performClick()
        waitFor("the answer") { send.text.endsWith("s") }
        // The looper's clock may have moved on a second or two by the time of this check (seen on CI).
        assertTrue(send.text.toString(), send.text.dropLast(1).toString().toInt() in 55..60)
        // The first code is kept so the test can check that no second code replaces it.
        val first = sentCode("13900002222")
        // After 30 of the 60 seconds, the label still ends with "s".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(send.text.endsWith("s"))
        send.performClick()
        // The sleep gives a background request time to reach the server, and idle() then runs
        // whatever it posted. The code staying the same shows that no new code was sent.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(first, sentCode("13900002222"))
        // 30 plus 31 seconds is past the minute, so the label returns to "发送".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals("发送", send.text)
    }

    @Test
    fun agreementLinksOpenTheirPageInTheWebScreen() {
        val bind = Robolectric.buildActivity(LoginBindActivity::class.java).setup().get()
        // This tap on the bind screen opens the agreement page.
        bind.findViewById<View>(R.id.send_code_text).performClick()
        val open = shadowOf(app).nextStartedActivity
        val url = open.getStringExtra("url")!!
        // The policy link is expected to be the one sent.
        assertTrue(url.contains("policy"))
        val web = Robolectric.buildActivity(WebViewActivity::class.java, open).setup().get()
        // The web screen loads exactly the url it was given, with nothing rewritten.
        assertEquals(url, shadowOf(web.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
        web.findViewById<View>(R.id.iv_back).performClick()
        // The back icon finishes the web screen.
        assertTrue(web.isFinishing)
    }
}
