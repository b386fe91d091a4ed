/*
 * Shows each string with its label, meaning the text up to and including the first full-width
 * colon, tinted color_C27C43. A string without that colon is shown untinted.
 */
package com.jallenia.weather.ui.calendar.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.frkjwys.fulltimeweather.R

class SignOffPoemsAdapter(res : Int , data: MutableList<String>?) : BaseQuickAdapter<String,BaseViewHolder>(res , data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // value[0] is always the text before the first colon, even when more colons follow.
        val value = item.split("：")
        val builder = SpannableString(item)
        if (value.size > 1) {
            // The end index value[0].length + 1 takes in the colon itself: for "宜：出行" it tints
            // characters 0 and 1, which are "宜：".
            builder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.color_C27C43
                    )
                ), 0, value[0].length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.setText(com.jallenia.ad.R.id.tv_value, builder)

    }
}
