package com.jallenia.weather

import android.app.ActivityManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.base.config.AppInfo
import com.jallenia.base.util.Utils
import com.jallenia.weather.ui.splash.FrontActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppInitializer
import unnamed.DPSdkHelper
import unnamed.VipStatusChecker

/** App.onCreate's start-up pieces, then the hot start: back from the background opens FrontActivity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun clearApp() = clearAppInstance()

    @Test
    fun startUpThenHotStartFromBackground() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.instance)
        assertSame(app, Utils.getApp())
        assertNotNull("MMKV is ready", MMKV.defaultMMKV())
        assertEquals("001", AppInfo.channel)
        assertTrue(VipStatusChecker.instance.isVip())
        assertTrue("channel 001 shows ads to non-members", AppInitializer.adsAllowed())
        assertNotNull("the content SDK started", DPSdkHelper.getDpWidget())

        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // the process goes to the background
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setProcesses(listOf(ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf()).apply {
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        screen.pause().stop()
        assertNull(shadowOf(app).nextStartedActivity)
        screen.start()
        assertEquals(FrontActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
