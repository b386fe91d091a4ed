/*
 * Binds JiemengGroup items into grid cells showing the name and an icon picked by matching the
 * name against fixed category strings. A tap anywhere on the cell is forwarded to
 * Group2ClickListener with the bound item. JiemengGroupAdapter fills its all-groups row with this
 * adapter in a four-column grid.
 */
package com.jallenia.weather.ui.calendar.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.model.JiemengGroup
import com.frkjwys.fulltimeweather.R
import unnamed.ClickTracker

class JiemengGroup2Adapter(listData: MutableList<JiemengGroup>) :
    BaseQuickAdapter<JiemengGroup, BaseViewHolder>(R.layout.item_jiemeng_all_group_item, listData) {

    /**
     * Null until setClickListener is called; taps before that are tracked but not forwarded.
     */
    private var clickListener: Group2ClickListener? = null


    override fun convert(holder: BaseViewHolder, item: JiemengGroup) {
        holder.setText(R.id.tv_text, item.name)

        val name = item.name
        // Matching is exact string equality. Any name not listed, including null or "热门解梦", falls
        // to else and gets the same icon as "人物".
        when (name) {
            "人物" -> {
                holder.setImageResource(R.id.iv_image, R.drawable.icon_jiemeng_class_renwu)
            }

            "动物" -> {
                holder.setImageResource(R.id.iv_image, R.drawable.icon_jiemeng_class_dongwu)
            }

            "植物" -> {
                holder.setImageResource(R.id.iv_image, R.drawable.icon_jiemeng_class_zhiwu)
            }

            "物品" -> {
                holder.setImageResource(R.id.iv_image, R.drawable.icon_jiemeng_class_wupin)
            }

            "自然" -> {
                holder.setImageResource(R.id.iv_image, R.drawable.icon_jiemeng_class_ziran)
            }

            "生活" -> {
                holder.setImageResource(R.id.iv_image, R.drawable.icon_jiemeng_class_shenghuo)
            }

            "活动" -> {
                holder.setImageResource(R.id.iv_image, R.drawable.icon_jiemeng_class_huodong)
            }

            "建筑" -> {
                holder.setImageResource(R.id.iv_image, R.drawable.icon_jiemeng_class_jianzhu)
            }

            "孕妇解梦" -> {
                holder.setImageResource(R.id.iv_image, R.drawable.icon_jiemeng_class_yunfu)
            }

            "鬼神" -> {
                holder.setImageResource(R.id.iv_image, R.drawable.icon_jiemeng_class_guishen)
            }

            "梦的百科" -> {
                holder.setImageResource(R.id.iv_image, R.drawable.icon_jiemeng_class_baike)
            }

            "其他" -> {
                holder.setImageResource(R.id.iv_image, R.drawable.icon_jiemeng_class_qita)
            }

            else -> {
                holder.setImageResource(R.id.iv_image, R.drawable.icon_jiemeng_class_renwu)
            }
        }

        // A new lambda is set on every bind, so a recycled cell always reports the item it
        // currently shows.
        holder.getView<LinearLayout>(R.id.ll_item).setOnClickListener { view ->
            ClickTracker.trackClick(view)
            if (clickListener != null) {
                clickListener!!.onGroupClick(item)
            }
        }
    }

    fun setClickListener(clickListener: Group2ClickListener) {
        this.clickListener = clickListener
    }

    interface Group2ClickListener {
        fun onGroupClick(item: JiemengGroup)
    }
}
