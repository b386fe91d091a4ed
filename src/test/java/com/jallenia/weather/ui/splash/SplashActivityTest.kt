package com.jallenia.weather.ui.splash

import android.content.Intent
import android.os.Looper
import com.jallenia.base.manager.LoginManager
import com.jallenia.weather.ui.city.activity.AddCityActivity
import org.junit.After
import com.jallenia.weather.clearAppInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The cold start: splash → tourist login → the first screen; a server out of reach ends in the retry dialog. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @After
    fun clearApp() = clearAppInstance()

    /** Runs the main looper while the splash's requests go to the server, until [done] or 60 s. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    @Test
    fun newInstallLogsInAsTouristAndOpensAddCity() {
        server.Main.start(18080)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            var next: Intent? = null
            waitFor { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
            assertEquals(AddCityActivity::class.java.name, next!!.component!!.className)
            assertTrue(next!!.getBooleanExtra("is_from_splash", false))
            assertTrue(LoginManager.isLogin())
            assertTrue(splash.isFinishing)
        } finally {
            server.Main.stop()
        }
    }

    @Test
    fun unreachableServerEndsInTheLoginRetryDialog() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
