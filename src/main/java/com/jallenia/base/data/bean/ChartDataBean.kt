/*
 * A plain mutable point for ChartView; @JvmField exposes x, y and text to Java as fields.
 */
package com.jallenia.base.data.bean

/** One point of ChartView: position and label. */
class ChartDataBean {
    @JvmField var x: Float = 0f
    @JvmField var y: Float = 0f
    @JvmField var text: String = ""
}
