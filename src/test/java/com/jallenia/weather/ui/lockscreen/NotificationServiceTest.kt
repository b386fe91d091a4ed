/*
 * Starts NotificationService under Robolectric and checks the notification it posts. A
 * WeatherSummaryEvent on EventBus should rewrite the notification under NOTIFICATION_ID. Its big
 * view is inflated from the RemoteViews to read the texts and click the listen button. The body
 * tap and the listen tap both open MainActivity, but only the listen tap carries the
 * listen_weather extra. The app instance is cleared after each test.
 */
package com.jallenia.weather.ui.lockscreen

import android.app.NotificationManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.data.bean.WeatherHomeBean
import com.jallenia.weather.App
import com.jallenia.weather.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import com.jallenia.weather.clearAppInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.WeatherSummaryEvent

/** The foreground weather notification: filled when a page's weather arrives, its tap opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    /**
     * The app instance is cleared after each test, so the next test's App starts fresh.
     */
    @After
    fun clearApp() = clearAppInstance()

    @Test
    fun weatherArrivesInTheNotificationAndItsTapListensToTheWeather() {
        val app: App = ApplicationProvider.getApplicationContext()
        // startCommand with flags 0 and start id 1 is what gets the service to post its
        // notification.
        val service = Robolectric.buildService(NotificationService::class.java).create().startCommand(0, 1).get()
        val manager = app.getSystemService(NotificationManager::class.java)
        // The notification may be attached to the service as a foreground notification or posted
        // to the manager, so either one passes.
        assertTrue(shadowOf(service).isLastForegroundNotificationAttached || shadowOf(manager).size() == 1)

        EventBus.getDefault().post(WeatherSummaryEvent(
            WeatherHomeBean.RealTimeBean().apply { temperature = "21"; aqi = 40; aqiEnum = 1 },
            WeatherHomeBean.ItemDailyBean().apply { minTemperature = 12; maxTemperature = 20 }
        ))
        val notification = shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID)
        // Applying the RemoteViews into a FrameLayout parent inflates real views whose texts and
        // clicks can be used.
        val view = notification.bigContentView.apply(app, FrameLayout(app))
        assertEquals("21°", view.findViewById<TextView>(R.id.tv_temprature).text.toString())
        // The range joins the minimum and the maximum with "~", so 12 and 20 become "12~20°".
        assertEquals("12~20°", view.findViewById<TextView>(R.id.tv_temperature_range).text.toString())
        assertFalse("a tap on the body only opens the app", shadowOf(notification.contentIntent).savedIntent.hasExtra("listen_weather"))

        // The click fires the button's PendingIntent, and Robolectric records the activity it
        // starts.
        view.findViewById<android.view.View>(R.id.ll_listen_weather).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("listen_weather", false))
        // onDestroy is called directly because the controller is not used to take the service
        // down.
        service.onDestroy()
    }
}
