/*
 * Collects the options of a year/month/day picker in public fields with chaining setters. build()
 * hands the whole builder to LunarPickerView. Colours, the custom layout, the date and the
 * listeners stay null until their setters run.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import java.util.Calendar
import java.util.Date

/** Builds a [LunarPickerView]: a year/month/day wheel picker with a solar/lunar switch; [listener] gets the confirmed date. */
class PickerBuilder(val context: Context?, val listener: (Date, View) -> Unit) {
    /**
     * Year, month and day are on by default; hour, minute and second are off.
     */
    var type = booleanArrayOf(true, true, true, false, false, false)
    /**
     * Stays null until a setter gives a colour, as do the other nullable colours.
     */
    var submitColor: Int? = null
    var cancelColor: Int? = null
    var contentTextSize = 18
    var submitTextSize = 16
    /**
     * Stays zero until setLayoutRes provides a layout and its binding lambda together.
     */
    var layoutRes = 0
    var customLayout: ((View) -> Unit)? = null
    var centerTextColor: Int? = null
    var outTextColor: Int? = null
    var dividerColor: Int? = null
    /**
     * Five visible rows and a line spacing of 1.6 unless changed.
     */
    var itemVisibleCount = 5
    var lineSpacingMultiplier = 1.6f
    /**
     * The Calendar is kept by reference, not copied.
     */
    var date: Calendar? = null
    var cancelListener: ((View) -> Unit)? = null
    var decorView: ViewGroup? = null
    var dateChangeListener: ((Date) -> Unit)? = null

    /** which of year, month, day, hour, minute, second get a wheel (the picker has the first three) */
    fun setType(type: BooleanArray) = apply { this.type = type }
    fun setSubmitColor(color: Int) = apply { submitColor = color }
    fun setCancelColor(color: Int) = apply { cancelColor = color }
    fun setContentTextSize(size: Int) = apply { contentTextSize = size }
    fun setSubmitTextSize(size: Int) = apply { submitTextSize = size }
    /** a layout of its own (it must hold a ViewGroup `timepicker` for the wheels); [custom] binds its buttons */
    fun setLayoutRes(res: Int, custom: (View) -> Unit) = apply { layoutRes = res; customLayout = custom }
    fun setTextColorCenter(color: Int) = apply { centerTextColor = color }
    /**
     * Alias of setTextColorCenter; both write centerTextColor.
     */
    fun setCenterTextColor(color: Int) = setTextColorCenter(color)
    fun setTextColorOut(color: Int) = apply { outTextColor = color }
    /**
     * Alias of setTextColorOut; both write outTextColor.
     */
    fun setOutTextColor(color: Int) = setTextColorOut(color)
    fun setDividerColor(color: Int) = apply { dividerColor = color }
    fun setItemVisibleCount(count: Int) = apply { itemVisibleCount = count }
    fun setLineSpacingMultiplier(multiplier: Float) = apply { lineSpacingMultiplier = multiplier }
    /**
     * Passing null clears a date set earlier.
     */
    fun setDate(date: Calendar?) = apply { this.date = date }
    fun addOnCancelClickListener(listener: (View) -> Unit) = apply { cancelListener = listener }
    fun setDecorView(view: ViewGroup) = apply { decorView = view }
    fun setDateChangeListener(listener: (Date) -> Unit) = apply { dateChangeListener = listener }

    /**
     * Passes this builder itself, not a copy of its fields.
     */
    fun build() = LunarPickerView(this)
}
