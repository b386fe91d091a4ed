/*
 * Runs the home container view model's sign-in once and checks what it leaves in MMKV: a sign-in
 * time that falls on today and a double-reward secret that is not empty.
 */
package com.jallenia.weather.ui.weather

import android.app.Application
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.weather.AppSetup
import com.jallenia.weather.ui.weather.viewmodel.HomeContainerViewModel
import com.jallenia.weather.waitFor
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home's daily sign-in against the server stand-in: stored with today's time and the double-reward secret. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInRulesTest {
    @get:Rule
    val setup = AppSetup()

    @Test
    fun signInIsStoredForTheDay() {
        HomeContainerViewModel().doSign()
        // An absent key reads as the 0L default, so this check stays false until doSign has
        // written a time; the asserts below read the same key again.
        waitFor("sign-in") { (MMKVUtil.get("ordinary_sign_in_time", 0L) as Long) > 0 }
        assertTrue(TimeUtil.isToday(MMKVUtil.get("ordinary_sign_in_time", 0L) as Long))
        assertTrue(MMKVUtil.get("double_point_secret").toString().isNotEmpty())
    }
}
