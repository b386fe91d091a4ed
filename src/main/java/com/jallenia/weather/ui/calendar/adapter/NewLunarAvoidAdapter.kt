package com.jallenia.weather.ui.calendar.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.R
import com.jallenia.base.data.bean.TimeAvoidData

class NewLunarAvoidAdapter(res : Int, data: MutableList<TimeAvoidData>?) : BaseQuickAdapter<TimeAvoidData , BaseViewHolder>(res , data){
    override fun convert(holder: BaseViewHolder, item: TimeAvoidData) {
        // The three fields are joined with no separator. The caller's layout must contain
        // tv_value.
        holder.setText(R.id.tv_value , item.tianZhi+ item.time + item.jiXiong )
        // Only an exact true marks the current hour; null counts as false. Other hours get the
        // layout's colour back, as a recycled row may carry the highlight.
        if(item.isCurrentTime == true){
            holder.setTextColor(R.id.tv_value ,ContextCompat.getColor(context , com.frkjwys.fulltimeweather.R.color.color_CE3E3E))
        }else{
            holder.setTextColor(R.id.tv_value ,ContextCompat.getColor(context , com.frkjwys.fulltimeweather.R.color.color_333333))
        }
    }
}
