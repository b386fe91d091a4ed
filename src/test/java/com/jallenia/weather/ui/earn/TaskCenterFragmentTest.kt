/*
 * Drives the task centre tab of MainActivity against the server. setUp makes a fresh login and
 * clears the points held in PointInfoHelper. It sets the agreement key, builds MainActivity,
 * switches to the mine tab, and waits until the daily task list has rows. Only then is page
 * captured, so every test starts from a loaded tab. The helpers find rows and their task buttons
 * inside one section's RecyclerView. The tests click them, post EventBus events, and check texts,
 * dialogs and started activities.
 */
package com.jallenia.weather.ui.earn

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.LoginInfoBean
import com.jallenia.base.data.bean.PointInfoBean
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.MMKVUtil
import com.jallenia.weather.AppSetup
import com.jallenia.weather.Screens
import com.jallenia.weather.ui.earn.activity.TaskCenterFragment
import com.jallenia.weather.ui.earn.viewmodel.TaskCenterViewModel
import com.jallenia.weather.ui.main.MainActivity
import com.jallenia.weather.waitFor
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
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
import unnamed.AdConfig2
import unnamed.DoubleSignEvent
import unnamed.LoginEvent
import unnamed.RefreshDataEvent

/** The task centre ("我的" tab) on the server and ad stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskCenterFragmentTest {
    /**
     * Set in setUp before each test. It is lateinit because the activity can exist only once
     * Robolectric runs.
     */
    private lateinit var main: MainActivity
    /**
     * This is the fragment's root view, captured after the daily list loads. The helpers below all
     * search under it.
     */
    private lateinit var page: View

    @get:Rule
    val setup = AppSetup()

    @Before
    fun setUp() {
        LoginManager.setLoginInfo(LoginInfoBean().apply { token = "tk-task-" + System.nanoTime() })
        PointInfoHelper.pointInfo = PointInfoBean() // a new process holds no points of an earlier user
        // The agreement key is saved before MainActivity is built, so the screen starts with it
        // already set.
        MMKVUtil.save(AdConfig2.hasShowAgreementKey, true)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showMineTab()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<TaskCenterFragment>().first()
        // The fragment view may not exist yet, so it is checked before the section is looked up.
        waitFor("the answer") { fragment.view != null && rows(fragment.requireView().findViewById(R.id.day_task_view)) > 0 }
        page = fragment.requireView()
    }

    /**
     * Returns 0 while the section's list has no adapter, so a wait on rows keeps going instead of
     * throwing.
     */
    private fun rows(section: View) = section.findViewById<RecyclerView>(R.id.my_recyclerview).adapter?.itemCount ?: 0

    private fun button(section: Int, row: Int): TextView {
        val list = page.findViewById<View>(section).findViewById<RecyclerView>(R.id.my_recyclerview)
        // A RecyclerView binds no view holders until it is measured and laid out. With a 1080 by
        // 4000 layout, findViewHolderForAdapterPosition can return the row, where it would
        // otherwise be null and !! would throw.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(R.id.tv_task_button)
    }

    private fun text(id: Int) = page.findViewById<TextView>(id).text.toString()

    @Test
    fun showsPointsSignRowTasksAndOpensTheTiles() {
        val texts = Screens.texts(page)
        // the home tab signs in on start (HomeContainerFragment.loadData), so day 1 shows; a new user's points are all today's
        assertTrue(texts.containsAll(listOf("日常任务", "新手任务", "看视频领金币0/5", "绑定手机号", "绑定微信号", "去绑定", "已连续签到 1 天")))
        // For a new account all points are today's, so the two labels match once the user's points
        // arrive.
        waitFor("the user's points") { text(R.id.today_point_text) == text(R.id.total_point_text) }
        page.findViewById<View>(R.id.content_layout).performClick()
        assertTrue(shadowOf(main).nextStartedActivity.component!!.className.endsWith("NewFeedBackActivity"))
        page.findViewById<View>(R.id.card_red_layout).performClick()
        assertTrue(shadowOf(main).nextStartedActivity.hasExtra("url"))
    }

    @Test
    fun loginSignsInAndADoubleSignEventMarksToday() {
        val vm = ViewModelProvider(main.supportFragmentManager.fragments.filterIsInstance<TaskCenterFragment>().first())[TaskCenterViewModel::class.java]
        // This reference to the current data lets the wait below detect a new object.
        val before = vm.viewStateValue.taskCenterData
        EventBus.getDefault().post(LoginEvent(0))
        // !== compares references, so a reload counts even if the server sends back equal data.
        waitFor("the answer") { vm.viewStateValue.taskCenterData !== before && text(R.id.total_sign_day_text) == "已连续签到 1 天" }
        // "点击登录" asks the user to tap to log in, and it stays because this login has only a token
        // and no user info.
        assertEquals("点击登录", text(R.id.name_text))
        EventBus.getDefault().post(DoubleSignEvent(true))
        // The event's effect reaches the view only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        // "已签到" marks day 1 of the sign row as signed.
        assertEquals("已签到", page.findViewById<View>(R.id.sign_item1).findViewById<TextView>(R.id.tv_seize_gold_des).text)
    }

    @Test
    fun videoTaskPaysAfterTheVideoAndDoublesFromTheDialog() {
        button(R.id.day_task_view, 0).performClick()
        waitFor("the answer") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rl_start_double) != null }
        // The total is read before the double tap, so the wait below detects the doubled payment.
        val points = text(R.id.total_point_text)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_start_double).performClick()
        waitFor("the answer") { text(R.id.total_point_text) != points }
        // The refresh makes the list load again, which is when the count moves from 0/5 to 1/5.
        EventBus.getDefault().post(RefreshDataEvent())
        // The title sits beside the button in the same row, so it is reached through the button's
        // parent.
        waitFor("the answer") { button(R.id.day_task_view, 0).let { (it.parent as View).findViewById<TextView>(R.id.tv_task_title).text == "看视频领金币1/5" } }
        button(R.id.day_task_view, 1).performClick() // type 2: the welfare list
        assertTrue(shadowOf(main).nextStartedActivity.component!!.className.endsWith("WelfareActivity"))
        button(R.id.day_task_view, 2).performClick() // type 4: the 15-day tab
        // Index 1 of the pager is the 15-day tab.
        assertEquals(1, main.findViewById<ViewPager2>(R.id.vp_fragments).currentItem)
    }

    @Test
    fun newbieTasksAskForBindingFirst() {
        // The first newbie task opens the phone-code screen to bind a mobile number.
        button(R.id.new_task_view, 0).performClick()
        assertTrue(shadowOf(main).nextStartedActivity.component!!.className.endsWith("LoginVerifyActivity"))
        // The second newbie task opens the login screen for the WeChat binding.
        button(R.id.new_task_view, 1).performClick()
        assertTrue(shadowOf(main).nextStartedActivity.component!!.className.endsWith("LoginActivity"))
    }
}
