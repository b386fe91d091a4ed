/*
 * A builder collects title, button and background styling. PickerView then shows an AlertDialog
 * with a custom title, a NumberPicker over the item texts, and confirm and cancel buttons that are
 * styled after the dialog is shown. setPicker must run before show to fill the wheel. Confirming
 * passes the wheel's index to the builder's listener; cancelling only closes the dialog.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.TypedValue
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView

/**
 * A one-wheel options picker in a dialog: the title, then a wheel of the given names; confirming
 * hands the picked index to the listener as (options1, options2, options3, view), options2/3 being 0.
 */
class OptionsPickerBuilder(internal val context: Context, internal val listener: (Int, Int, Int, View?) -> Unit) {
    internal var title = ""
    /**
     * Colours are ARGB ints; the title and button sizes are read as sp when the dialog is shown.
     */
    internal var titleColor = 0xFF333333.toInt()
    internal var titleSize = 18
    internal var submitColor = 0xFF1889FF.toInt()
    internal var cancelColor = 0xFF666666.toInt()
    internal var submitTextSize = 16
    internal var cancelTextSize = 16
    internal var bgColor = 0xFFFFFFFF.toInt()

    fun setTitleText(text: String) = apply { title = text }
    fun setTitleColor(color: Int) = apply { titleColor = color }
    fun setTitleSize(size: Int) = apply { titleSize = size }
    fun setSubmitColor(color: Int) = apply { submitColor = color }
    fun setCancelColor(color: Int) = apply { cancelColor = color }
    fun setSubmitTextSize(size: Int) = apply { submitTextSize = size }
    fun setCancelTextSize(size: Int) = apply { cancelTextSize = size }
    fun setBgColor(color: Int) = apply { bgColor = color }
    /** The wheel draws its own text and rows; these are accepted for the builder's form. */
    fun setTextColorOut(color: Int) = this
    fun setItemVisibleCount(count: Int) = this
    fun setLineSpacing(multiplier: Float) = this

    /**
     * Each build makes a new PickerView that reads this builder when show() runs, so setters
     * called after build still take effect.
     */
    fun build(): PickerView<String> = PickerView(this)
}

/**
 * Keeps one wheel for its whole life and makes a new dialog on every show().
 */
class PickerView<T>(private val builder: OptionsPickerBuilder) {
    /**
     * With wrapping off, scrolling past the last item does not jump back to the first.
     */
    private val wheel = NumberPicker(builder.context).apply { wrapSelectorWheel = false }
    private var dialog: AlertDialog? = null
    private var items: List<T> = emptyList()

    /**
     * False before the first show and after dismissal.
     */
    val isShowing: Boolean get() = dialog?.isShowing == true

    fun setPicker(items: List<T>) {
        this.items = items
        // Clears the old labels before the range changes, because NumberPicker rejects a range
        // larger than the current displayedValues array.
        wheel.displayedValues = null
        wheel.minValue = 0
        // For example, 3 items give 0..2. An empty list keeps a 0..0 range with a single blank
        // label.
        wheel.maxValue = (items.size - 1).coerceAtLeast(0)
        wheel.displayedValues = if (items.isEmpty()) arrayOf("") else items.map { it.toString() }.toTypedArray()
    }

    fun show() {
        val b = builder
        val titleView = TextView(b.context).apply {
            text = b.title
            setTextColor(b.titleColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, b.titleSize.toFloat())
            setPadding(40, 30, 40, 10)
        }
        dialog = AlertDialog.Builder(b.context)
            .setCustomTitle(titleView)
            .setView(wheel)
            .setPositiveButton("确定") { _, _ -> if (items.isNotEmpty()) b.listener(wheel.value, 0, 0, wheel) }
            .setNegativeButton("取消", null)
            .show().apply {
                window?.decorView?.setBackgroundColor(b.bgColor)
                // Assigning textSize sets sp units, the same as the title.
                getButton(DialogInterface.BUTTON_POSITIVE)?.apply { setTextColor(b.submitColor); textSize = b.submitTextSize.toFloat() }
                getButton(DialogInterface.BUTTON_NEGATIVE)?.apply { setTextColor(b.cancelColor); textSize = b.cancelTextSize.toFloat() }
            }
    }

    /**
     * Does nothing before the first show.
     */
    fun dismiss() {
        dialog?.dismiss()
    }
}
