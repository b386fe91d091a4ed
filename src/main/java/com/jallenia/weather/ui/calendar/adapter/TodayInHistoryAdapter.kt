/*
 * Fills list rows from TodayInHistoryBean items: each row's tv_time shows the item's date and
 * tv_content its title, in whatever row layout the caller passes in.
 */
package com.jallenia.weather.ui.calendar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.R
import com.jallenia.base.data.bean.TodayInHistoryBean

class TodayInHistoryAdapter(layoutResId:Int, data:MutableList<TodayInHistoryBean>?) : BaseQuickAdapter<TodayInHistoryBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: TodayInHistoryBean) {
        holder.setText(R.id.tv_time,item.date)
        holder.setText(R.id.tv_content,item.title)
    }

}
