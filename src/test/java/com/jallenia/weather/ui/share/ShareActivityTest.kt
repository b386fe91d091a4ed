/*
 * Lays out a small text view and hands it to AppRestarter.capture, then opens the share activity
 * and checks that its image view draws the very bitmap AppRestarter.getLastBitmap returns. Both
 * share targets are tapped in turn, and each tap must start WXEntryActivity with the send-message
 * command in its _wx_type extra. Cancel then finishes the screen. AppSetup is built with
 * withServer set to false.
 */
package com.jallenia.weather.ui.share

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.frkjwys.fulltimeweather.R
import com.jallenia.weather.AppSetup
import com.tencent.mm.opensdk.constants.ConstantsAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppRestarter

/** Share: the last screenshot is shown and goes to WeChat (friend or Moments) through the WeChat stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val setup = AppSetup(withServer = false)

    @Test
    fun showsTheScreenshotSharesAndCancels() {
        // layout gives the view 200 by 100 px bounds before capture, since a view that was never
        // laid out has zero width and height.
        val shot = TextView(app).apply { text = "今天晴"; layout(0, 0, 200, 100) }
        AppRestarter.capture(shot)
        val activity = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        // Runs whatever the activity posted to the main thread while starting, before the image is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val image = activity.findViewById<ImageView>(R.id.ivShareImg).drawable as BitmapDrawable
        // assertSame checks identity, not equal pixels, so the screen must show the captured
        // bitmap object itself.
        assertSame(AppRestarter.getLastBitmap(), image.bitmap)

        for (target in listOf(R.id.llShareWeixin, R.id.llShareFriendsCircle)) {
            activity.findViewById<View>(target).performClick()
            // nextStartedActivity removes the intent it returns, so each pass of the loop reads
            // the intent started by its own tap.
            val sent = shadowOf(app).nextStartedActivity
            assertTrue(sent.component!!.className.endsWith(".wxapi.WXEntryActivity"))
            // 0 comes back when the _wx_type extra is absent, and that fails the comparison.
            assertEquals(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX, sent.getIntExtra("_wx_type", 0))
        }

        activity.findViewById<View>(R.id.tvCancel).performClick()
        assertTrue(activity.isFinishing)
    }
}
