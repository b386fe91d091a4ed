/*
 * Shows each string as the text of one row's tv_coupon, with no other formatting.
 */
package com.jallenia.weather.ui.earn.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.frkjwys.fulltimeweather.R

class PrizeCouponAdapter(layoutId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_coupon, item)
    }
}
