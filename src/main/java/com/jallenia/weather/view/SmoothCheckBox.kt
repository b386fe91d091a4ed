package com.jallenia.weather.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/** The agreement dialogs' check box; setChecked(checked, animate) ticks it (the platform box animates its tick). */
class SmoothCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs) {
    fun setChecked(checked: Boolean, animate: Boolean) {
        isChecked = checked
    }
}
