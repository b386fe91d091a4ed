/*
 * Runs the earn screens under Robolectric against the server, each test on a new account. setUp
 * gives LoginManager a fresh token before any screen is built, so every test starts from an empty
 * account. Each test then builds one activity or fragment with setup() and uses waitFor to hold
 * until the expected state shows. Its assertions read view texts, the latest dialog from
 * ShadowDialog, and started intents. Some tests write shared singletons before building a screen
 * (PointInfoHelper points, MoneyConfig tiers, a view model's LiveData), so that write must come
 * before the screen reads the value.
 */
package com.jallenia.weather.ui.earn

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.AppConfigBean
import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.data.bean.LoginInfoBean
import com.jallenia.base.data.bean.UserInfoBean
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.LoginManager
import com.jallenia.weather.AppSetup
import com.jallenia.weather.Screens.text
import com.jallenia.weather.ui.earn.activity.AirQulityFragment
import com.jallenia.weather.ui.earn.activity.IdiomActivity
import com.jallenia.weather.ui.earn.activity.LuckyActivity
import com.jallenia.weather.ui.earn.activity.LuckyFragment
import com.jallenia.weather.ui.earn.activity.PrizeDetailActivity
import com.jallenia.weather.ui.earn.activity.RemoveRedActivity
import com.jallenia.weather.ui.earn.activity.WelfareActivity
import com.jallenia.weather.ui.earn.activity.WithDrawActivity
import com.jallenia.weather.ui.earn.viewmodel.LuckyViewModel
import com.jallenia.weather.ui.main.MainActivity
import com.jallenia.weather.ui.share.ShareActivity
import com.jallenia.weather.waitFor
import kotlinx.coroutines.runBlocking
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
import unnamed.IdiomChanceStore
import unnamed.MoneyConfig
import java.time.Duration

/** The earn games on the server and ad stand-ins: red-packet stages, wheel, idioms, welfare lottery, withdraw. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EarnScreensTest {
    /**
     * The getter runs on every access, so it always returns the application Robolectric made for
     * the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val setup = AppSetup()

    @Before
    fun setUp() {
        // a fresh account on the server for each test
        LoginManager.setLoginInfo(LoginInfoBean().apply {
            // nanoTime makes the token differ on every test, so no test sees another's progress on
            // the server.
            token = "tk-earn-" + System.nanoTime()
            // The user id reuses the token, so the id is as unique as the token.
            userInfo = UserInfoBean().apply { id = token; openId = "wx-1"; hasWithdraw = 1 }
        })
    }

    @Test
    fun aStageIsClaimedAfterTheVideoAndItsPacketOpens() {
        // setup() takes the activity through create, start and resume, so its loading has already
        // begun when the wait starts.
        val activity = Robolectric.buildActivity(RemoveRedActivity::class.java).setup().get()
        // the first stage is claimed at once (the video is watched), the red packet dialog follows
        waitFor("red packet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("0.01", text(dialog.window!!.decorView, R.id.tv_money))
        // Only the "100≈" prefix is pinned, so the converted amount after ≈ can change without
        // breaking the test.
        assertTrue(text(activity.window.decorView, R.id.tv_gold).startsWith("100≈"))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ll_button_next).visibility)
    }

    @Test
    fun stageAmountsFollowThePointsUpToEachCap() {
        // The five barrier calls go straight to the API and finish before the screen opens, so the
        // screen loads the account as it stands after them.
        repeat(5) { runBlocking { getApi().barrier(hashMapOf()) } }
        // The points are written before the activity is built, so the stages are laid out from
        // 6000.
        PointInfoHelper.pointInfo.point = 6000
        val root = Robolectric.buildActivity(RemoveRedActivity::class.java).setup().get().window.decorView
        waitFor("stages") { root.findViewById<View>(R.id.ll_center).visibility == View.VISIBLE }
        // Every stage row has its own tv_item2, so each lookup is scoped to its rl_itemN row
        // first.
        val amounts = listOf(R.id.rl_item1, R.id.rl_item2, R.id.rl_item3, R.id.rl_item4).map { text(root.findViewById(it), R.id.tv_item2) }
        // With 6000 points the third and fourth stages both show 0.6, which is where the cap stops
        // the amount from rising.
        assertEquals(listOf("0.3", "0.5", "0.6", "0.6"), amounts)
        assertEquals("0.6元", text(root, R.id.tv_box_des))
    }

    @Test
    fun theWheelDrawsAndCountsTheDrawsLeft() {
        val root = Robolectric.buildActivity(LuckyActivity::class.java).setup().get().window.decorView
        waitFor("draws left") { text(root, R.id.tv_des_item8).isNotEmpty() }
        // "剩余3次" reads "3 left", so a new account starts with three draws.
        assertEquals("剩余3次", text(root, R.id.tv_des_item8))
        root.findViewById<View>(R.id.rl_item8).performClick()
        // The paused main looper does not move its clock on its own, so each check runs 3 seconds
        // of queued work to let the spin finish and the result dialog show.
        waitFor("spin") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tv_des).startsWith("恭喜获得"))
        // The count falls from 3 to 2 only after the result dialog, so the wait sits after the
        // dialog check.
        waitFor("one draw used") { text(root, R.id.tv_des_item8) == "剩余2次" }
    }

    @Test
    fun theWheelsWaitCountdownStopsWithTheScreen() {
        val screen = Robolectric.buildActivity(LuckyActivity::class.java).setup()
        val lucky = screen.get().supportFragmentManager.fragments.filterIsInstance<LuckyFragment>().first()
        waitFor("draws left") { text(lucky.requireView(), R.id.tv_des_item8).isNotEmpty() }
        // java.util.Timer names its threads "Timer-N", so this lambda gives a snapshot of the live
        // timers each time it is called.
        val timers = { Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") }.toSet() }
        // This is the snapshot before the countdown, so the difference taken later holds only the
        // threads the countdown started.
        val before = timers()
        // no draws left until the wait slot of two minutes has run
        ViewModelProvider(lucky)[LuckyViewModel::class.java].turntableInfo.value = LuckBean().apply { todayLeftNumber = 5; timeSlot = 120 }
        waitFor("countdown") { text(lucky.requireView(), R.id.tv_des_item8).contains(":") }
        val countdown = timers() - before
        // The whole screen is torn down in lifecycle order, and that teardown is what must end the
        // countdown's timer.
        screen.pause().stop().destroy()
        // Each thread gets up to 3 seconds to end, so a timer that finishes just after destroy
        // still passes.
        countdown.forEach { it.join(3000) }
        // An empty set would pass the none check trivially, so the test also asserts that at least
        // one timer was started.
        assertTrue(countdown.isNotEmpty() && countdown.none { it.isAlive })
    }

    @Test
    fun theExtraRewardDialogListsEveryTierTheServerReports() {
        // one tier configured locally, three on the server
        MoneyConfig.setIdiomExtraRewardParams(listOf(AppConfigBean.IdiomExtraRewardParam().apply { successGuessNum = 10; rewardPoint = 2000 }))
        val root = Robolectric.buildActivity(IdiomActivity::class.java).setup().get().window.decorView
        root.findViewById<View>(R.id.yNmtkCm).performClick()
        waitFor("tiers") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // One row per tier the server reports gives 3 children, not the 1 tier set locally.
        assertEquals(3, ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.ll_content).childCount)
    }

    @Test
    fun aShareTapOnTheAirTabIsDroppedWhenTheTabCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val air = AirQulityFragment.newInstance()
        // The fragment is added over the whole content view with commitNow, so its view exists
        // before the click.
        main.get().supportFragmentManager.beginTransaction().add(android.R.id.content, air).commitNow()
        air.requireView().findViewById<View>(R.id.iv_right).performClick()
        // The fragment is removed synchronously before the looper runs, so any share work the
        // click queued comes due only after the tab is gone.
        main.get().supportFragmentManager.beginTransaction().remove(air).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // generateSequence stops at the first null, so every activity started during the test is
        // checked, not just the last one.
        assertFalse(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == ShareActivity::class.java.name })
        main.pause().stop().destroy()
    }

    @Test
    fun aRightIdiomAnswerGivesGold() {
        val root = Robolectric.buildActivity(IdiomActivity::class.java).setup().get().window.decorView
        val grid = root.findViewById<RecyclerView>(R.id.VR)
        // The grid reaching 24 items marks the question as loaded.
        waitFor("question") { grid.adapter?.itemCount == 24 }
        // The same question is fetched directly, on the assumption that nextNumber() gives the
        // number of the question the screen shows, so the answer read here matches the options on
        // screen.
        val q = runBlocking { getApi().idiomGuessDetail(hashMapOf("number" to IdiomChanceStore.nextNumber().toString())) }.data!!
        // The character at idiomOneAnswerPosition is the right answer. toString() turns it into
        // text that can be compared with a TextView's text.
        val right = q.idiomOne[q.idiomOneAnswerPosition].toString()
        // first throws if none of the four options carries the answer, which fails the test early.
        val option = listOf(R.id.k57VNl19R, R.id.YqKr2PeyAU, R.id.EcG, R.id.FkM0cOx).map { root.findViewById<TextView>(it) }.first { it.text == right }
        option.performClick()
        waitFor("result") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // "+100金币" is the 100 gold paid for one right answer.
        assertEquals("+100金币", text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tv_get_gold))
    }

    @Test
    fun theWelfareListOpensAPrizeWhichIsJoined() {
        val welfare = Robolectric.buildActivity(WelfareActivity::class.java).setup().get()
        val pager = welfare.findViewById<ViewPager>(R.id.view_pager)
        // Elvis binds tighter than >, so a list that has not been inflated yet counts as 0 rows
        // and the wait goes on.
        waitFor("pages") { pager.adapter!!.count == 2 && pager.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0 > 0 }
        pager.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        val intent: Intent = shadowOf(welfare).nextStartedActivity
        assertEquals(PrizeDetailActivity::class.java.name, intent.component!!.className)

        // The captured intent is passed on, so the detail screen gets the prize the list row sent.
        val root = Robolectric.buildActivity(PrizeDetailActivity::class.java, intent).setup().get().window.decorView
        // an ongoing draw is joined after the video; the success dialog follows and the button offers more tickets
        waitFor("joined") { text(root, R.id.tv_btn) == "做任务，提高中奖率" && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_btn).visibility)
        // The period label starts with "第", so the test checks only the prefix and not the period
        // number.
        assertTrue(text(root, R.id.tv_periods).startsWith("第"))
    }

    @Test
    fun aWithdrawalIsRefusedAndTheFormSaysSo() {
        val activity = Robolectric.buildActivity(WithDrawActivity::class.java).setup().get()
        val root = activity.window.decorView
        // Waiting for ￥5 on view3 ensures the tiers came from the server before anything is
        // tapped.
        waitFor("tiers") { text(root.findViewById(R.id.view3), R.id.tv_money) == "￥5" }
        assertEquals("3,000", text(root, R.id.tv_third))
        // The points are set only after the tiers load and just before the tap, so the tier screen
        // reads them when the tap is handled.
        PointInfoHelper.pointInfo.point = 5000
        root.findViewById<View>(R.id.root_layout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_allow).performClick()
        // The certification form is a fragment found by its tag, and its view must exist before
        // its fields can be filled.
        waitFor("certification") { activity.supportFragmentManager.findFragmentByTag("certification")?.view != null }
        val form = activity.supportFragmentManager.findFragmentByTag("certification")!!.requireView()
        form.findViewById<EditText>(R.id.edit_certification_name).setText("张三")
        form.findViewById<EditText>(R.id.edit_certification_mobile).setText("13800000000")
        form.findViewById<EditText>(R.id.edit_certification_card).setText("11010119900101123X")
        form.findViewById<View>(R.id.iv_selector).performClick()
        form.findViewById<View>(R.id.but_submit_certification).performClick()
        waitFor("refusal") { text(form, R.id.tv_certification_error).isNotEmpty() }
        // "提现暂不可用" says withdrawal is unavailable for now: the server refuses, and the form shows
        // the message rather than closing.
        assertEquals("提现暂不可用", text(form, R.id.tv_certification_error))
    }
}
