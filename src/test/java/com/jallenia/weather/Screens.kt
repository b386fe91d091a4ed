/*
 * texts walks the view tree depth-first in child order. layOut gives a list a fixed size, so that
 * it binds rows a test can read.
 */
package com.jallenia.weather

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.frkjwys.fulltimeweather.R
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * Test helpers: draw a view into a PNG (needs @GraphicsMode(NATIVE)), list its visible texts or read one, lay a list
 * out so that its rows bind, find the reward dialog on screen.
 */
object Screens {
    fun png(view: View, file: File): File {
        // Both sizes are at least 1, since a bitmap cannot be 0 px wide or high.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Creates the folder first, so that a fresh output path works.
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Appends into out and returns it, so all levels of the recursion share one list.
     */
    fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        // An invisible or gone view hides its whole subtree.
        if (view.visibility != View.VISIBLE) return out
        // Empty texts are skipped.
        if (view is TextView && view.text.isNotEmpty()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /** The text of the TextView [id] in [view]. */
    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Measures and lays [view] out 1080 px wide and [height] px high. */
    fun layOut(view: View, height: Int): View {
        // Exact specs force this size, whatever the layout params say.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, height)
        return view
    }

    /** The last reward ("gold") dialog still showing, if any. */
    fun goldDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.rl_start_double) != null }
}
