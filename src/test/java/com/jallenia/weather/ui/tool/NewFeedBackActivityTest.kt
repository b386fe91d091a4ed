/*
 * Exercises NewFeedBackActivity end to end. The first test opens the question-type popup, taps the
 * first quick tag into the description and its counter, and answers the picker with a temporary
 * JPEG file. It waits for the view model's imageUrl to fill, reads the uploaded bytes back from
 * that URL, then submits. The second test recreates the screen while the picker is open, then
 * answers the picker with a NamesOnly content URI that has no file path, and expects the upload
 * failure toast with imageUrl left empty. messageOf reaches the view model by reflection.
 */
package com.jallenia.weather.ui.tool

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.frkjwys.fulltimeweather.R
import com.jallenia.weather.AppSetup
import com.jallenia.weather.ui.tool.activity.NewFeedBackActivity
import com.jallenia.weather.view.flowtag.FlowTagLayout
import com.jallenia.weather.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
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

    @get:Rule
    val setup = AppSetup()

    @Test
    fun typeTagTextPictureAndSubmit() {
        val controller = Robolectric.buildActivity(NewFeedBackActivity::class.java).setup()
        val screen = controller.get()
        screen.findViewById<View>(R.id.rl_question).performClick()
        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycle_question)
        // The popup's list must offer 5 question types.
        assertEquals(5, list.adapter!!.itemCount)

        val tags = screen.findViewById<FlowTagLayout>(R.id.ft_quick)
        tags.getChildAt(0).performClick()
        // The first tag's text fills the empty description, and 7/200 counts its 7 characters
        // against a 200-character limit.
        assertEquals("希望增加新功能", screen.findViewById<EditText>(R.id.et_desc).text.toString())
        assertEquals("7/200", screen.findViewById<TextView>(R.id.tv_count).text)

        // Three known bytes let the upload be checked later by reading the file back from the
        // returned URL.
        val picture = File.createTempFile("pick", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Granted before the tap, so that the picker is reached without a permission prompt.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        screen.findViewById<View>(R.id.iv_img).performClick()
        var pick: Intent? = null
        // nextStartedActivityForResult pops its entry, so the intent is kept the first time it is
        // seen.
        waitFor("the picker") { shadowOf(screen).nextStartedActivityForResult?.intent?.also { pick = it } != null }
        assertEquals(Intent.ACTION_GET_CONTENT, pick!!.action)
        // Delivers the picker's answer as a file URI, the case where a real path exists.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitFor("the upload") { screen.cname.isNotEmpty() && !messageOf(screen).isNullOrEmpty() }
        val url = messageOf(screen)
        // Reading the URL back must give the same three bytes, which shows the picked file itself
        // was uploaded.
        assertArrayEquals(byteArrayOf(1, 2, 3), URL(url).readBytes())

        screen.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    /** A picker's provider that gives names only, no file paths. */
    class NamesOnly : ContentProvider() {
        /**
         * Returning true marks the provider as loaded.
         */
        override fun onCreate() = true
        /**
         * Every query answers with a single row holding only a _display_name of pick.jpg and no
         * path column.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_display_name")).apply { addRow(arrayOf("pick.jpg")) }
        /**
         * Reports a JPEG type, so the URI passes as a picture.
         */
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * The write methods do nothing, since the provider is only read.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun aTurnOpensNoPickerAndAPictureWithoutAPathLeavesThePlaceholder() {
        Robolectric.setupContentProvider(NamesOnly::class.java, "picks")
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        val controller = Robolectric.buildActivity(NewFeedBackActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.iv_img).performClick()
        waitFor("the picker") { shadowOf(controller.get()).nextStartedActivityForResult != null }
        controller.recreate() // the device is turned
        // Runs what the new instance posted while starting. An empty result queue afterwards shows
        // it did not open the picker again.
        shadowOf(Looper.getMainLooper()).idle()
        // controller.get() now returns the recreated instance, so screen must be read after
        // recreate.
        val screen = controller.get()
        assertNull(shadowOf(screen).nextStartedActivityForResult)

        screen.findViewById<View>(R.id.iv_img).performClick()
        var pick: Intent? = null
        waitFor("the picker") { shadowOf(screen).nextStartedActivityForResult?.intent?.also { pick = it } != null }
        // A content URI served by NamesOnly, which has a name but no path.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picks/1")))
        waitFor("the failure toast") { ShadowToast.getTextOfLatestToast() == "图片上传失败" }
        // The failed upload must leave imageUrl null or empty, so the picture slot keeps its
        // placeholder.
        assertTrue(messageOf(screen).isNullOrEmpty())
    }

    /**
     * mViewModel is declared on the activity's direct superclass. getDeclaredField must therefore
     * be called on that class and the field made accessible before imageUrl can be read.
     */
    private fun messageOf(screen: NewFeedBackActivity): String? {
        val vm = screen.javaClass.superclass.getDeclaredField("mViewModel").apply { isAccessible = true }.get(screen)
        return (vm as com.jallenia.weather.ui.tool.viewmodel.FeedBackViewModel).imageUrl.value
    }
}
