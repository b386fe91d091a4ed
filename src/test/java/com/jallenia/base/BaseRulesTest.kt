package com.jallenia.base

import android.app.Application
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.VipInfoBean
import com.jallenia.base.manager.LoginManager
import com.jallenia.weather.AppSetup
import com.jallenia.weather.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** LoginManager's member rules and BaseViewModel.launch's error path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRulesTest {

    @get:Rule
    val setup = AppSetup(withServer = false)

    @Test
    fun paidOnlyWhenServerSaysSo() {
        // A fresh state is neither logged in nor a member.
        assertFalse(LoginManager.isLogin())
        assertFalse(LoginManager.isMember())
        // With isMember = 0 the user is not a paid member, even with a far-off expiry time.
        LoginManager.setMemberInfo(VipInfoBean().apply { isMember = 0; memberExceedTime = 9_000_000_000_000 })
        assertFalse(LoginManager.isPaymentMember())
        // isMember = 1 makes the user a paid member and a member, and the expiry time reads back
        // as it was set.
        LoginManager.setMemberInfo(VipInfoBean().apply { isMember = 1; memberExceedTime = 1_800_000_000_000 })
        assertTrue(LoginManager.isPaymentMember())
        assertTrue(LoginManager.isMember())
        assertEquals(1_800_000_000_000, LoginManager.getMemberExpireTime())
    }

    @Test
    fun trialLastsTheDayItStarted() {
        LoginManager.setMemberExperienceTime(System.currentTimeMillis())
        assertTrue(LoginManager.isTemporaryMember())
        assertTrue(LoginManager.isMember())
        assertFalse(LoginManager.isPaymentMember())
        // A trial started 86,400,000 ms (one day) earlier no longer counts.
        LoginManager.setMemberExperienceTime(System.currentTimeMillis() - 86_400_000L)
        assertFalse(LoginManager.isTemporaryMember())
        // With a start time of 0, isMember is false.
        LoginManager.setMemberExperienceTime(0)
        assertFalse(LoginManager.isMember())
    }

    @Test
    fun failedBlockGoesToErrorNotSuccess() {
        val calls = mutableListOf<String>()
        // The two launches complete independently, so the test waits for both answers and compares
        // sorted lists, whatever order the answers arrive in.
        BaseViewModel<Any>().launch({ error("no network") }, { calls += "success" }, { calls += "error:" + it.message })
        BaseViewModel<Any>().launch({ 5 }, { calls += "success:$it" })
        waitFor("both answers") { calls.size == 2 }
        assertEquals(listOf("error:no network", "success:5").sorted(), calls.sorted())
    }
}
