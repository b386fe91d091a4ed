package com.jallenia.weather.ui.tool

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.util.Utils
import com.jallenia.weather.ui.tool.activity.NewFeedBackActivity
import com.jallenia.weather.view.flowtag.FlowTagLayout
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** Feedback: type popup, quick tag into the text and its count, a picture uploaded to the server stand-in, submit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewFeedBackActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Utils.init(app)
        MMKV.initialize(app, MMKVLogLevel.LevelError)
        server.Main.start(18080)
    }

    @After
    fun tearDown() = server.Main.stop()

    @Test
    fun typeTagTextPictureAndSubmit() {
        val controller = Robolectric.buildActivity(NewFeedBackActivity::class.java).setup()
        val screen = controller.get()
        screen.findViewById<View>(R.id.rl_question).performClick()
        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycle_question)
        assertEquals(5, list.adapter!!.itemCount)

        val tags = screen.findViewById<FlowTagLayout>(R.id.ft_quick)
        (tags.getChildAt(0) as TextView).performClick()
        assertEquals("希望增加新功能", screen.findViewById<EditText>(R.id.et_desc).text.toString())
        assertEquals("7/200", screen.findViewById<TextView>(R.id.tv_count).text)

        val picture = File.createTempFile("pick", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        screen.findViewById<View>(R.id.iv_img).performClick()
        var pick: Intent? = null
        repeat(6000) { if (pick == null) { shadowOf(Looper.getMainLooper()).idle(); pick = shadowOf(screen).nextStartedActivityForResult?.intent; Thread.sleep(10) } }
        assertEquals(Intent.ACTION_GET_CONTENT, pick!!.action)
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        var url: String? = null
        repeat(6000) { if (url.isNullOrEmpty()) { shadowOf(Looper.getMainLooper()).idle(); url = screen.cname.takeIf { it.isNotEmpty() }?.let { messageOf(screen) }; Thread.sleep(10) } }
        assertArrayEquals(byteArrayOf(1, 2, 3), URL(url).readBytes())

        screen.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    private fun messageOf(screen: NewFeedBackActivity): String? {
        val vm = screen.javaClass.superclass.getDeclaredField("mViewModel").apply { isAccessible = true }.get(screen)
        return (vm as com.jallenia.weather.ui.tool.viewmodel.FeedBackViewModel).message.value
    }
}
