/*
 * Fakes a return from the background. The process is reported as cached, and a plain activity is
 * paused, stopped and started again. The application must then launch FrontActivity. That same
 * intent is fed to FrontActivity, which is expected to be finishing as soon as setup completes.
 */
package com.jallenia.weather.ui.splash

import android.app.Activity
import android.app.ActivityManager
import androidx.test.core.app.ApplicationProvider
import com.jallenia.weather.App
import org.junit.After
import com.jallenia.weather.clearAppInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The hot start: App opens the front splash when the app comes back from the background. */
@RunWith(RobolectricTestRunner::class)
class FrontActivityTest {
    @After
    fun clearApp() = clearAppInstance()

    private val app: App get() = ApplicationProvider.getApplicationContext()

    @Test
    fun returningFromTheBackgroundShowsTheFrontSplash() {
        val am = app.getSystemService(ActivityManager::class.java)
        // Reports this package's process as cached, so the restart below looks like a return from
        // the background.
        shadowOf(am).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        // pause then stop moves the activity out of the foreground, and the start that follows is
        // the return that should trigger the launch.
        screen.pause().stop()
        screen.start()
        // The intent is read from the application's shadow, not the activity's, because App starts
        // the splash.
        val front = shadowOf(app).nextStartedActivity
        assertEquals(FrontActivity::class.java.name, front.component!!.className)
        // no splash ad to show: the front splash closes at once
        assertTrue(Robolectric.buildActivity(FrontActivity::class.java, front).setup().get().isFinishing)
    }
}
