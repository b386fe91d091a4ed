package com.jallenia.weather.ui.weatherdetail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.R
import com.jallenia.base.data.bean.LifeIndexDetailBean

class LifeItemAdapter(
    layoutResId: Int,
    data: MutableList<LifeIndexDetailBean.IndexListItem>?
) :
    BaseQuickAdapter<LifeIndexDetailBean.IndexListItem, BaseViewHolder>(layoutResId, data) {
    protected override fun convert(holder: BaseViewHolder, item: LifeIndexDetailBean.IndexListItem) {
        // Shows each pair as "key:" followed by its value; the ids resolve through com.jallenia.ad.R.
        holder.setText(R.id.tv_key, item.key + ":")
            .setText(R.id.tv_value, item.value)
    }
}
