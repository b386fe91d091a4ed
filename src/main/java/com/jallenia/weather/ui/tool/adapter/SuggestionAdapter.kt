/*
 * Shows each SuggestionBean's type in tv_item and shades the row one color when isSelect is true
 * and white otherwise; the layout and the starting list come from the caller.
 */
package com.jallenia.weather.ui.tool.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.R as AdR
import com.jallenia.base.data.bean.SuggestionBean
import com.frkjwys.fulltimeweather.R

class SuggestionAdapter(layoutResId: Int, list: MutableList<SuggestionBean>?) :
    BaseQuickAdapter<SuggestionBean, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: SuggestionBean) {
        // Setting a color in both branches keeps a reused row from carrying over the previous
        // item's shading.
        if (item.isSelect) {
            holder.setBackgroundColor(R.id.tv_item, context.resources.getColor(R.color.color_F5F5F8))
        } else {
            holder.setBackgroundColor(R.id.tv_item, context.resources.getColor(AdR.color.white))
        }
        holder.setText(R.id.tv_item, item.type)
    }

}
