/*
 * Drives the splash activity on a cold start. With server.Main listening on port 18080, it must
 * log in as a tourist, open AddCityActivity with is_from_splash set to true, and finish itself.
 * When server.Main is not started, it must show a dialog and start no activity at all.
 */
package com.jallenia.weather.ui.splash

import android.content.Intent
import com.jallenia.base.manager.LoginManager
import com.jallenia.weather.ui.city.activity.AddCityActivity
import com.jallenia.weather.waitFor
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
    private val step = Duration.ofMillis(200) // the splash's delayed posts run as the clock moves on
    @After
    fun clearApp() = clearAppInstance()

    @Test
    fun newInstallLogsInAsTouristAndOpensAddCity() {
        server.Main.start(18080)
        // try/finally stops server.Main even when an assertion fails, so it never outlives this
        // test.
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            var next: Intent? = null
            // The lambda stores the intent the moment it is popped, because nextStartedActivity
            // removes it and a second call would return null.
            waitFor("the first screen", step) { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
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
        waitFor("the retry dialog", step) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The retry dialog must come with no next screen, and null here means no activity was
        // started.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
