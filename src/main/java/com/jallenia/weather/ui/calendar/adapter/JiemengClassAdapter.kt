/*
 * Shows each JiemengClass as a text tab whose selected state and colour follow item.isSelect:
 * white when selected, color_C18A53 otherwise. Taps are reported through ClickListener with the
 * item and the holder's current adapter position.
 */
package com.jallenia.weather.ui.calendar.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.model.JiemengClass
import com.jallenia.weather.ui.calendar.activity.JiemengGroupActivity
import com.frkjwys.fulltimeweather.R
import unnamed.ClickTracker

class JiemengClassAdapter(listData: MutableList<JiemengClass>) :
    BaseQuickAdapter<JiemengClass, BaseViewHolder>(R.layout.item_jiemeng_class, listData) {

    private var clickListener: ClickListener? = null

    override fun convert(holder: BaseViewHolder, item: JiemengClass) {
        holder.setText(com.jallenia.ad.R.id.tv_name, item.name)

        val textView = holder.getView<TextView>(com.jallenia.ad.R.id.tv_name)
        if (item.isSelect) {
            textView.isSelected = true
            // The adapter context is cast to JiemengGroupActivity, so hosting this adapter in any
            // other context throws ClassCastException.
            textView.setTextColor((context as JiemengGroupActivity).resources.getColor(R.color.color_white))
        } else {
            textView.isSelected = false
            textView.setTextColor((context as JiemengGroupActivity).resources.getColor(R.color.color_C18A53))
        }

        // The listener is read when the tap happens, so one set after binding still gets clicks;
        // the position can be RecyclerView.NO_POSITION if the row has been removed.
        holder.getView<TextView>(com.jallenia.ad.R.id.tv_name).setOnClickListener { view ->
            ClickTracker.trackClick(view)
            if (clickListener != null) {
                clickListener!!.onItemClick(item, holder.bindingAdapterPosition)
            }
        }
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun onItemClick(item: JiemengClass, position: Int)
    }
}
