package com.jallenia.weather.ui.calendar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.R

class NewLunarTabooAdapter protected constructor() : BaseQuickAdapter<String , BaseViewHolder>(com.frkjwys.fulltimeweather.R.layout.item_new_lunar){
    override fun convert(holder: BaseViewHolder, item: String) {
        // Each string is bound as-is to tv_value, an id from com.jallenia.ad.R.
        holder.setText(R.id.tv_value , item)
    }
}
