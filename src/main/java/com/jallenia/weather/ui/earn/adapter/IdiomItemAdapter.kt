/*
 * Draws one cell of the idiom answer grid. A hidden cell is cleared and given the neutral
 * background. A shown cell displays its character on the selected background when it is the
 * answer, otherwise on the default background.
 */
package com.jallenia.weather.ui.earn.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.IdiomItemBean
import com.frkjwys.fulltimeweather.R

/**
 * 成语游戏-答案适配器
 */
class IdiomItemAdapter(layoutId: Int, data: MutableList<IdiomItemBean>?) :
    BaseQuickAdapter<IdiomItemBean, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: IdiomItemBean) {
        val tvWorld = holder.getView<TextView>(R.id.tv_world)
        if (item.isShowWorld) {
            if (item.isAnswer) {
                tvWorld.setBackgroundResource(R.drawable.bg_idiom_word_select)
            } else {
                tvWorld.setBackgroundResource(R.drawable.bg_idiom_word_default)
            }
            tvWorld.text = item.world
        } else {
            // The text is cleared explicitly because a recycled cell may still show an earlier
            // character.
            tvWorld.text = ""
            tvWorld.setBackgroundResource(R.drawable.shape_idiom_word_normal)
        }
    }
}
