/*
 * Builds the chart views from attribute sets as inflation would, measures and lays them out at
 * fixed sizes, draws them into ARGB bitmaps and counts pixels of given colours. GraphicsMode
 * NATIVE makes Robolectric render real pixels; without it the bitmap checks would find nothing
 * drawn.
 */
package com.jallenia.weather.weight

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.frkjwys.fulltimeweather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The chart views as their screens make and feed them, drawn into a bitmap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChartViewsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * EXACTLY specs plus a layout at 0,0 make the view draw at exactly w by h, which default to
     * 600 by 300.
     */
    private fun draw(view: View, w: Int = 600, h: Int = 300): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, w, h)
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    /**
     * Only exact ARGB matches count, so antialiased edge pixels of a colour are left out.
     */
    private fun count(bitmap: Bitmap, color: Int): Int {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count { it == color }
    }

    /** The styleable attributes reach the indices ChartView and StrokeTextView read. */
    @Test
    fun attributesColourTheCharts() {
        val chartAttrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.cvAbackgroundColor, "#FF102030")
            .addAttribute(R.attr.cvDcurveColor, "#FFFF0000").build()
        val chart = ChartView(context, chartAttrs)
        chart.setData(listOf(10, 30, 20, 40), listOf("1日", "2日 小雨", "3日", "4日"), listOf("0", "20", "40"), listOf("a", "b", "c", "d"))
        val chartBitmap = draw(chart)
        assertTrue(count(chartBitmap, Color.parseColor("#FF102030")) > 0)

        val strokeAttrs = Robolectric.buildAttributeSet().addAttribute(R.attr.stvBstrokeColor, "#FF00FF00").build()
        val stroke = StrokeTextView(context, strokeAttrs).apply { text = "+100金币"; textSize = 40f; setTextColor(Color.WHITE) }
        // The text itself is white, so any green pixel must come from the stroke attribute.
        assertTrue(count(draw(stroke, 300, 80), Color.parseColor("#FF00FF00")) > 0)
    }

    /** Points set before the first layout spread over the width; a tapped point's marker moves with a drag. */
    @Test
    fun chartFitsItsPointsAndItsMarkerFollowsTheScroll() {
        val chart = ChartView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.cvDcurveColor, "#FFFF0000").build())
        FrameLayout(context).addView(chart)
        chart.setData(List(30) { 0 }, List(30) { "${it + 1}日" }, listOf("0", "20"), List(30) { "${it}°" })
        val first = draw(chart)
        // The right half, x 300 to 599, must hold red curve pixels, which happens only if the 30
        // points spread across the whole width instead of bunching at the left.
        assertTrue(count(Bitmap.createBitmap(first, 300, 0, 300, 300), Color.RED) > 0)

        fun touch(action: Int, x: Float) = chart.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 100f, 0))
        // the columns of the marker line at the chart's top
        fun marker(b: Bitmap) = (0 until b.width).filter { Color.blue(b.getPixel(it, 5)) - Color.red(b.getPixel(it, 5)) > 40 }.average()
        // A down and an up at the same x make a tap, which places the marker near the middle of
        // the 600 pixel width.
        touch(MotionEvent.ACTION_DOWN, 300.5f)
        touch(MotionEvent.ACTION_UP, 300.5f)
        val tapped = marker(draw(chart))
        assertTrue(tapped > 0)
        touch(MotionEvent.ACTION_DOWN, 300f)
        touch(MotionEvent.ACTION_MOVE, 250f)
        touch(MotionEvent.ACTION_UP, 250f)
        // Dragging from 300 to 250 must move the marker 50 columns left, with a tolerance of one
        // column.
        assertEquals(tapped - 50, marker(draw(chart)), 1.0)
    }

    /** The two-hour rain curve draws once it has its 120 minutes, and a shorter or empty list draws too. */
    @Test
    fun rainCurveDrawsWithTwoHours() {
        val chart = LifeLineChartView(context, Robolectric.buildAttributeSet().build())
        val empty = draw(chart)
        // it % 40 * 2 cycles 0, 2, ..., 78, giving 120 values for the two hours.
        chart.setScores(ArrayList((0 until 120).map { (it % 40) * 2 }))
        val drawn = draw(chart)
        assertTrue(!drawn.sameAs(empty))
        chart.setScores(ArrayList((0 until 60).map { (it % 40) * 2 }))
        assertTrue(!draw(chart).sameAs(empty))
        chart.setScores(ArrayList())
        // The empty list only has to draw without throwing; the result is not checked.
        draw(chart)
    }

    /** The marquee text view inflates from a layout's attributes. */
    @Test
    fun marqueeTextInflates() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "晴转多云").build()
        // createView gets the class name and the package prefix, so MyTextView is built through
        // its (Context, AttributeSet) constructor, as XML inflation would build it.
        val view = LayoutInflater.from(context).createView(context, "MyTextView", "com.jallenia.weather.weight.", attrs) as MyTextView
        assertEquals("晴转多云", view.text.toString())
    }
}
