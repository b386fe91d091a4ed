/*
 * Binds life-index rows whose title and icon come from Constants arrays indexed by row position,
 * while only the brief text comes from the item. Whether the brief shows depends on whether it is
 * empty and on AppModeChecker's modes.
 */
package com.jallenia.weather.ui.weather.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.constants.Constants
import com.jallenia.base.data.bean.LifeInfoBean
import com.frkjwys.fulltimeweather.R
import unnamed.AppModeChecker

/**
 * 生活指数
 */
class LifeStatusAdapter(listData: MutableList<LifeInfoBean>) : BaseQuickAdapter<LifeInfoBean, BaseViewHolder>(R.layout.item_life_type, listData) {

    override fun convert(holder: BaseViewHolder, item: LifeInfoBean) {
        val position = holder.layoutPosition
        // Both lookups by position are bounded by LIFE_ICON's size; rows at or beyond that size
        // get no title or icon set here.
        if (position < Constants.LIFE_ICON.size) {
            holder.setText(R.id.tv_life_type, Constants.LIFE_NAME[position])
        }
        holder.setText(R.id.tv_life_fit, item.brief)

        // isEmpty is true for both null and "". setVisible(false) keeps the view's space in the
        // layout, while setGone(true) collapses it.
        if(TextUtils.isEmpty(item.brief)){
            if(!AppModeChecker.isReviewMode() && !AppModeChecker.isRestrictedMode()){
                holder.setVisible(R.id.tv_life_fit,false)
            }else{
                holder.setGone(R.id.tv_life_fit,true)
            }
        }else{
            if(AppModeChecker.isHideLifeDetail()) {
                holder.setVisible(R.id.tv_life_fit,false)
            }else{
                holder.setVisible(R.id.tv_life_fit,true)
            }
        }

        val icon = holder.getView<ImageView>(R.id.iv_life_type)
        if (position < Constants.LIFE_ICON.size) {
            Glide.with(context).load(Constants.LIFE_ICON[position]).into(icon)
        }
    }
}
