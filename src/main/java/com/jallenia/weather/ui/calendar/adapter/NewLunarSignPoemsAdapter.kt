/*
 * Shows each poem line as plain text in tv_value, an id from com.jallenia.ad.R, using the row
 * layout passed in as res.
 */
package com.jallenia.weather.ui.calendar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.R

class NewLunarSignPoemsAdapter(res : Int , data: MutableList<String>?) : BaseQuickAdapter<String,BaseViewHolder>(res , data){
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_value , item)
    }

}
