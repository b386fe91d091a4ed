/*
 * Checks how TaskCenterViewModel reshapes the task data the server returns. The test calls
 * ApplyTaskCenterDataBlock directly, with a games result and task data, and reads the view model's
 * state afterwards. A cache flag and the VIP field are set beforehand, and tearDown puts VIP back
 * to true.
 */
package com.jallenia.weather.ui.earn

import android.app.Application
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.data.bean.LoginInfoBean
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.data.bean.TuiANumData
import com.jallenia.base.data.net.Result
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.MMKVUtil
import com.jallenia.weather.AppSetup
import com.jallenia.weather.ui.earn.viewmodel.TaskCenterViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.VipStatusChecker

/** Rules of the task centre's view model, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskCenterViewModelTest {
    /**
     * JUnit makes a new test class instance for every test, so each test gets its own view model.
     */
    private val vm = TaskCenterViewModel()

    @get:Rule
    val setup = AppSetup()

    @Before
    fun setUp() {
        LoginManager.setLoginInfo(LoginInfoBean().apply { token = "tk-test-" + System.nanoTime() })
    }

    /**
     * VIP is restored after each test, so a later test does not inherit the non-VIP state.
     */
    @After
    fun tearDown() = setVip(true)

    /**
     * fullEdition is private, so reflection opens it and writes it on the shared instance.
     */
    private fun setVip(vip: Boolean) =
        VipStatusChecker::class.java.getDeclaredField("fullEdition").apply { isAccessible = true }.set(VipStatusChecker.instance, vip)

    /**
     * Every task starts with total 1, so any other total seen later was set by the view model.
     */
    private fun task(type: Int, done: Int, title: String = "任务") = TaskCenterData.PointDailyTask().apply {
        this.type = type; total = 1; completeNumber = done; this.title = title
    }

    @Test
    fun gameCountCapsType3WelfareFlagFinishesType2AndNonVipLosesAlmanacTasks() {
        // Setting today's welfare flag should count the type 2 task as done.
        MMKVUtil.save(CacheKey.todayWelfareTaskStatus, true)
        setVip(false)
        val data = TaskCenterData().apply {
            pointDailyTaskList = arrayListOf(task(3, 0), task(2, 0), task(6, 0, "查看今日黄历"))
        }
        // The block's constructor takes the games result inside an ObjectRef, so it is wrapped
        // here.
        val games = Ref.ObjectRef<Result<TuiANumData>>().apply { element = Result.Success(TuiANumData().apply { gameCounts = 5 }) }
        // The block is a suspend call, so runBlocking runs it to completion before the checks.
        runBlocking { TaskCenterViewModel.ApplyTaskCenterDataBlock(games, vm).invoke(Result.Success(data)) }

        val shown = vm.viewStateValue.taskCenterData!!.pointDailyTaskList
        // The type 6 almanac task is dropped for a non-VIP user, while the order of the other two
        // is kept.
        assertEquals(listOf(3, 2), shown.map { it.type })
        // The type 3 total is raised from 1 to 3 by the game count.
        assertEquals(3, shown[0].total)
        assertEquals(2, shown[0].completeNumber) // five games still leave the last step to the server
        // The welfare flag marks the type 2 task's one step as done.
        assertEquals(1, shown[1].completeNumber)
        // loading is false again once the data has been applied.
        assertEquals(false, vm.loading.value)
    }
}
