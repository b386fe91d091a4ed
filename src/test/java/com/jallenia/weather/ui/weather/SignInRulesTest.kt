package com.jallenia.weather.ui.weather

import android.app.Application
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.base.util.Utils
import com.jallenia.weather.waitFor
import com.jallenia.weather.ui.weather.viewmodel.HomeContainerViewModel
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home's daily sign-in against the server stand-in: stored with today's time and the double-reward secret. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInRulesTest {
    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app, MMKVLogLevel.LevelError)
        Utils.init(app)
        server.Main.start(18080)
    }

    @After
    fun tearDown() = server.Main.stop()

    @Test
    fun signInIsStoredForTheDay() {
        HomeContainerViewModel().doSign()
        waitFor("sign-in") { (MMKVUtil.get("ordinary_sign_in_time", 0L) as Long) > 0 }
        assertTrue(TimeUtil.isToday(MMKVUtil.get("ordinary_sign_in_time", 0L) as Long))
        assertTrue(MMKVUtil.get("double_point_secret").toString().isNotEmpty())
    }
}
