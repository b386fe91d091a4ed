/*
 * Builds a loading dialog in code and keeps it in one shared field. Each show replaces the
 * previous dialog, and closeDialog dismisses whichever one is current.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** One loading dialog at a time: a spinner with an optional text. */
object LoadingUtils {
    private var dialog: Dialog? = null

    fun showLoadingDialog(context: Context) = showLoadingDialog(context, "")

    fun showLoadingDialog(context: Context, text: String) {
        // Dismisses any dialog still open, so two calls never stack two spinners.
        closeDialog()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val pad = SizeUtil.dp2px(20f)
            setPadding(pad, pad, pad, pad)
            addView(ProgressBar(context))
            // An empty text shows the spinner alone.
            if (text.isNotEmpty()) addView(TextView(context).apply { this.text = text })
        }
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(content)
            // Touches outside do not close it; it stays until closeDialog runs or the back key
            // cancels it.
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /** the loading dialog while the weather report's audio is made */
    fun showAudioLoadingDialog(context: Context) = showLoadingDialog(context, "语音加载中")

    fun closeDialog() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
