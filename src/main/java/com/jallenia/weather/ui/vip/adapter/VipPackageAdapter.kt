/*
 * Binds each VIP price package to one list row. The item's isSelect flag, which
 * VipInfoViewModel.updatePriceSelection sets, picks one of two colour schemes for the card,
 * notice, label and divider. The current price and the struck-through original price are shown
 * after zero-stripping. The type code picks the package label and whether the recommend badge
 * shows. The adapter only reflects selection, so the caller must change the flags and refresh the
 * list.
 */
package com.jallenia.weather.ui.vip.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.VipInfoBean
import com.jallenia.base.extension.safeToBigDecimal
import com.jallenia.base.extension.stripZeros
import com.frkjwys.fulltimeweather.R

class VipPackageAdapter (
    layoutResId: Int,
    data: MutableList<VipInfoBean.ItemVipPackage>?
) : BaseQuickAdapter<VipInfoBean.ItemVipPackage, BaseViewHolder>(layoutResId, data){
    /**
     * Rows are recycled, so both branches set the same four views; otherwise colours from an
     * earlier item would stay on the row.
     */
    override fun convert(holder: BaseViewHolder, item: VipInfoBean.ItemVipPackage) {
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.ll_pack, R.drawable.bg_vip_package_select)
            holder.setTextColor(R.id.tv_notice, context.resources.getColor(com.jallenia.base.R.color.color_666666))
            holder.setTextColor(R.id.tv_type, context.resources.getColor(R.color.color_text))
            holder.setBackgroundColor(com.jallenia.ad.R.id.divider, context.resources.getColor(R.color.color_text))
        } else {
            holder.setBackgroundResource(R.id.ll_pack, R.drawable.bg_vip_package_unselect)
            holder.setTextColor(R.id.tv_notice, Color.parseColor("#FFC3A18F"))
            holder.setTextColor(R.id.tv_type, context.resources.getColor(R.color.color_E4CCA1))
            holder.setBackgroundColor(com.jallenia.ad.R.id.divider, context.resources.getColor(R.color.color_E4CCA1))
        }

        // 更新价格显示，去掉多余的零
        holder.setText(R.id.tv_price, (item.price?: "0").safeToBigDecimal().stripZeros())
        // A null price or fakePrice becomes "0" before the BigDecimal conversion, so a package
        // with no prices shows 0 and ￥0 instead of failing.
        holder.setText(R.id.tv_fake_price, "￥${(item.fakePrice?: "0").safeToBigDecimal().stripZeros()}")
        holder.setText(R.id.tv_notice, item.notice)
        val tvFakePrice = holder.getView<TextView>(R.id.tv_fake_price)
        // The strike-through flag is OR-ed onto the existing paint flags, so other flags survive,
        // and setting it again on rebind changes nothing.
        tvFakePrice.paintFlags = tvFakePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // 更新包名显示
        val ivRecommend = holder.getView<TextView>(R.id.iv_recommend)
        // Type codes are compared as strings. Both "3" and "4" give the lifetime label, but only
        // "4" shows the recommend badge. Any other code leaves the label and badge as they were.
        when (item.type) {
            "1" -> {
                ivRecommend.visibility = View.GONE
                holder.setText(R.id.tv_type, "包月")
            }
            "2" -> {
                ivRecommend.visibility = View.GONE
                holder.setText(R.id.tv_type, "包年")
            }
            "3" -> {
                ivRecommend.visibility = View.GONE
                holder.setText(R.id.tv_type, "终身")
            }
            "4" -> {
                ivRecommend.visibility = View.VISIBLE
                holder.setText(R.id.tv_type, "终身")
            }
            else -> {

            }
        }
    }
}
