package com.jallenia.weather.ui.calendar.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.model.JiemengKeyword
import com.frkjwys.fulltimeweather.R
import unnamed.ClickTracker

/**
 * 解梦关键词Adapter
 */
class JiemengGroupKeywordAdapter(listData: MutableList<JiemengKeyword>) : BaseQuickAdapter<JiemengKeyword, BaseViewHolder>(R.layout.item_jiemeng_group_keyword, listData) {
    
    /**
     * Callback for a tapped keyword; it receives the item that was bound to that row.
     */
    interface JiemengGroupKeywordClickListener {
        fun onKeywordClick(keyword: JiemengKeyword)
    }

    private var listener: JiemengGroupKeywordClickListener? = null

    /**
     * The click listener is set again on every bind, so a recycled row always reports its current
     * item. ClickTracker.trackClick runs before the listener is called.
     */
    override fun convert(holder: BaseViewHolder, item: JiemengKeyword) {
        holder.setText(R.id.tv_keyword, item.keyword)
        
        // 设置点击事件
        holder.getView<TextView>(R.id.tv_keyword).setOnClickListener {
            ClickTracker.trackClick(it)
            listener?.onKeywordClick(item)
        }
    }

    /**
     * Only one listener is held, and a new one replaces the old. Until one is set, taps reach only
     * ClickTracker.
     */
    fun setOnKeywordClickListener(listener: JiemengGroupKeywordClickListener) {
        this.listener = listener
    }
}
