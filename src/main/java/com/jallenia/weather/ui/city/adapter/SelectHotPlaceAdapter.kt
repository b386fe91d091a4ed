/*
 * Binds each Place to an item_add_city cell that shows its name, with a blue background and text
 * color when isSelect is set and a gray background with the default text color otherwise. Cells
 * start from the constructor's list, and the activity replaces that list through setList.
 */
package com.jallenia.weather.ui.city.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.model.Place
import com.frkjwys.fulltimeweather.R

/**
 * 选择
 */
class SelectHotPlaceAdapter(listData: MutableList<Place>) :
    BaseQuickAdapter<Place, BaseViewHolder>(
        R.layout.item_add_city,
        listData
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: Place
    ) {
        //设置数据
        holder.setText(R.id.tv_position,item.name)
        //选中判断
        if(item.isSelect){
            // Both branches set the background and the color, so a recycled cell never keeps the
            // previous item's highlight.
            holder.setBackgroundResource(R.id.rl_city,R.drawable.bg_blue_conner_lucky)
            holder.setTextColor(R.id.tv_position, context.resources.getColor(R.color.c4A80CE))
        }else{
            holder.setBackgroundResource(R.id.rl_city,R.drawable.bg_gray_conner_lucky)
            holder.setTextColor(R.id.tv_position, context.resources.getColor(R.color.color_text))
        }
    }
}
