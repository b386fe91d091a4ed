/*
 * Binds each SuggestionBean to a rounded row whose background and question text color follow the
 * item's isSelect flag, and shows the item's type as the label.
 */
package com.jallenia.weather.ui.tool.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.SuggestionBean
import com.frkjwys.fulltimeweather.R

class FeedBackAdapter protected constructor() : BaseQuickAdapter<SuggestionBean, BaseViewHolder>(0, null) {

    override fun convert(holder: BaseViewHolder, item: SuggestionBean) {
        // Both branches set the background and the text color, so a reused row never keeps the
        // styling of the item it showed before.
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.rl_question, R.drawable.bg_blue3_conner17)
            holder.setTextColorRes(R.id.tv_question,R.color.color_white)
        } else {
            holder.setBackgroundResource(R.id.rl_question, R.drawable.bg_gray3_conner17)
            holder.setTextColorRes(R.id.tv_question,R.color.color_text)
        }
        holder.setText(R.id.tv_question, item.type)
    }
}
