/*
 * A wheel date picker shown as a dimmed overlay inside the activity's view tree. Its one shared
 * state is current, a Solar. Turning a wheel builds a new current from the wheel values, and
 * fillWheels then rebuilds all three wheels from it in solar or lunar form, so the day range
 * follows the chosen month. show attaches the overlay, confirm hands selectedDate to
 * builder.listener, and dismiss detaches the overlay and fires the dismiss listener.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.frkjwys.fulltimeweather.R
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarYear
import com.nlf.calendar.Solar
import java.util.Calendar
import java.util.Date

/**
 * A year/month/day wheel picker shown over the screen. In lunar mode the wheels show the lunar
 * year, its months (with a leap month) and days; the picked date is always handed on as a solar Date.
 */
class LunarPickerView(private val builder: PickerBuilder) {
    /**
     * The builder must carry a context; a null one throws here.
     */
    private val context = builder.context!!
    private val overlay = FrameLayout(context)
    private val content: View
    private val wheels = Array(3) { NumberPicker(context) }
    private var lunarMode = false
    private var current: Solar = toSolar(builder.date ?: Calendar.getInstance())
    private var onDismiss: (() -> Unit)? = null

    init {
        // A non-zero layoutRes switches to the caller's layout, pins it to the top and skips the
        // default confirm and cancel wiring.
        val custom = builder.layoutRes != 0
        content = LayoutInflater.from(context).inflate(if (custom) builder.layoutRes else R.layout.pickerview_time, overlay, false)
        overlay.setBackgroundColor(0x66000000)
        // Taps on the dimmed area dismiss the picker; the content is clickable so taps on it stop
        // there.
        overlay.setOnClickListener { dismiss() }
        content.isClickable = true
        overlay.addView(content, FrameLayout.LayoutParams(-1, -2, if (custom) Gravity.TOP else Gravity.BOTTOM))
        val box = content.findViewById<LinearLayout>(R.id.timepicker)
        wheels.forEachIndexed { i, wheel ->
            wheel.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            wheel.wrapSelectorWheel = false
            // The textColor and textSize setters exist only from API 29; older systems keep the
            // default look.
            if (Build.VERSION.SDK_INT >= 29) {
                builder.centerTextColor?.let { wheel.textColor = it }
                wheel.textSize = builder.contentTextSize * context.resources.displayMetrics.scaledDensity
            }
            wheel.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
            // builder.type decides per wheel whether it shows; a hidden wheel still counts towards
            // the date.
            wheel.visibility = if (builder.type[i]) View.VISIBLE else View.GONE
            box.addView(wheel, LinearLayout.LayoutParams(0, -2, 1f))
        }
        if (custom) {
            builder.customLayout?.invoke(content)
        } else {
            content.findViewById<TextView>(R.id.tv_confirm).apply {
                builder.submitColor?.let { setTextColor(it) }
                setOnClickListener { returnData(); dismiss() }
            }
            content.findViewById<TextView>(com.jallenia.ad.R.id.tv_cancel).apply {
                builder.cancelColor?.let { setTextColor(it) }
                setOnClickListener { builder.cancelListener?.invoke(it); dismiss() }
            }
        }
        fillWheels()
    }

    private fun toSolar(c: Calendar) = Solar.fromYmd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))

    private fun NumberPicker.fill(values: List<String>, selected: Int) {
        // The labels are cleared first so the new range is not checked against the old, possibly
        // shorter, label array.
        displayedValues = null
        minValue = 0
        maxValue = values.size - 1
        displayedValues = values.toTypedArray()
        // The selection is clamped, so an index of -1 becomes 0.
        value = selected.coerceIn(0, values.size - 1)
    }

    private fun fillWheels() {
        if (lunarMode) {
            val lunar = current.lunar
            val months = LunarYear.fromYear(lunar.year).monthsInYear
            wheels[0].fill((FIRST_YEAR..LAST_YEAR).map { "${it}年" }, lunar.year - FIRST_YEAR)
            // Leap months (negative) map to -n-1 and the rest to n-1. The leap fourth month, -4,
            // gives -5, and getMonthName's abs-2 lands on index 3, the same as normal month 4.
            wheels[1].fill(months.map { LunarTextUtil.getMonthName(if (it.month < 0) it.month - 1 else it.month - 1) + "月" },
                months.indexOfFirst { it.month == lunar.month })
            val days = months.first { it.month == lunar.month }.dayCount
            // Day names are 0-based, so day 1 is index 0.
            wheels[2].fill((0 until days).map { LunarTextUtil.getDayName(it) }, lunar.day - 1)
        } else {
            val days = java.time.YearMonth.of(current.year, current.month).lengthOfMonth()
            wheels[0].fill((FIRST_YEAR..LAST_YEAR).map { "${it}年" }, current.year - FIRST_YEAR)
            wheels[1].fill((1..12).map { "${it}月" }, current.month - 1)
            wheels[2].fill((1..days).map { "${it}日" }, current.day - 1)
        }
    }

    private fun onWheelChanged() {
        // Wheel positions are offsets from FIRST_YEAR: position 0 is 1901.
        val year = FIRST_YEAR + wheels[0].value
        current = if (lunarMode) {
            val months = LunarYear.fromYear(year).monthsInYear
            // A 13-month leap year can leave position 12 selected; in a 12-month year it is
            // clamped to 11.
            val month = months[wheels[1].value.coerceAtMost(months.size - 1)]
            // The day is capped at the month's length, e.g. 30 in a 29-day month becomes 29, and
            // the date is then converted to solar.
            Lunar.fromYmd(year, month.month, (wheels[2].value + 1).coerceAtMost(month.dayCount)).solar
        } else {
            val month = wheels[1].value + 1
            // E.g. 31 January moved to February becomes the 28th or the 29th.
            Solar.fromYmd(year, month, (wheels[2].value + 1).coerceAtMost(java.time.YearMonth.of(year, month).lengthOfMonth()))
        }
        // Refilling makes the day wheel match the new month length.
        fillWheels()
        builder.dateChangeListener?.invoke(selectedDate())
    }

    private fun selectedDate(): Date = Calendar.getInstance().apply { clear(); set(current.year, current.month - 1, current.day) }.time

    fun show() {
        // When the overlay is already attached nothing happens, so it is never added twice.
        if (overlay.parent != null) return
        // Without a decorView, the context must be an Activity, whose content view is used.
        val parent = builder.decorView ?: (context as Activity).findViewById(android.R.id.content)
        parent.addView(overlay, ViewGroup.LayoutParams(-1, -1))
    }

    fun isShowing() = overlay.parent != null

    fun dismiss() {
        (overlay.parent as? ViewGroup)?.let {
            it.removeView(overlay)
            onDismiss?.invoke()
        }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    /** hands the picked date to the builder's listener */
    fun returnData() = builder.listener(selectedDate(), content)
    fun confirmSelection() = returnData()

    fun setDate(date: Calendar) {
        current = toSolar(date)
        fillWheels()
    }

    fun setCurrentDate(date: Calendar) = setDate(date)

    fun setLunarMode(lunar: Boolean) {
        lunarMode = lunar
        fillWheels()
    }

    fun setLunarCalendar(lunar: Boolean) = setLunarMode(lunar)

    companion object {
        // The year wheel range: 199 entries in both modes.
        const val FIRST_YEAR = 1901
        const val LAST_YEAR = 2099
    }
}
