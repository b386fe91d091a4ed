package com.jallenia.weather.util.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.frkjwys.fulltimeweather.R

/** The permission explanations of the agreement dialogs: icon and text per row. */
class AgreementAdapter : BaseQuickAdapter<AgreementModel, BaseViewHolder>(R.layout.item_agreement) {
    override fun convert(holder: BaseViewHolder, item: AgreementModel) {
        holder.setImageResource(R.id.iv_icon, item.iconRes)
        holder.setText(R.id.tv_text, item.text)
    }
}
