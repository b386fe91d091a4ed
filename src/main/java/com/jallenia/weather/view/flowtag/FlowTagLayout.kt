/*
 * Wraps its adapter's views into left-to-right rows. Setting an adapter, or any change the adapter
 * reports, rebuilds every child. onMeasure and onLayout then run the same wrapping walk over the
 * children, so both passes break rows at the same child. onMeasure adds up the row heights, and
 * onLayout places each child at its running x and y.
 */
package com.jallenia.weather.view.flowtag

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ListAdapter

/** Lays the views of its adapter out in rows, wrapping to the next row when one is full. */
class FlowTagLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val observer = object : DataSetObserver() {
        override fun onChanged() = reload()
    }

    /**
     * The old adapter is unregistered first, so it no longer rebuilds this layout; a null adapter
     * leaves the layout empty.
     */
    var adapter: ListAdapter? = null
        set(value) {
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            reload()
        }

    private fun reload() {
        removeAllViews()
        val a = adapter ?: return
        // Each item gets a fresh view with no recycled view passed, and the views are added in
        // adapter order.
        for (i in 0 until a.count) addView(a.getView(i, null, this))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var rowHeight = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // A child wider than the room left in the row starts a new row, but never on an empty
            // row, so a child that is too wide for any row still gets a row of its own. Example:
            // with room 300 and children 120 and 200 wide, the second child opens row two.
            if (x + w > maxWidth && x > 0) {
                height += rowHeight
                x = 0
                rowHeight = 0
            }
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
        // The loop adds a row's height only when a later child wraps, so the last row is added
        // here; with no children the height is just the vertical padding.
        height += rowHeight + paddingTop + paddingBottom
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // x starts at paddingLeft here, so this limit matches onMeasure's width minus both
        // paddings.
        val maxWidth = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            if (x + w > maxWidth && x > paddingLeft) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            x += w
            rowHeight = maxOf(rowHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
    }

    /**
     * These overrides give every child MarginLayoutParams, which the casts in both passes rely on.
     */
    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)
    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)
    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams
}
