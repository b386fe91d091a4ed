/*
 * Binds each child string, unchanged, to tv_taboo_child_value in the cell layout that
 * TabooGroupAdapter picks for its mode.
 */
package com.jallenia.weather.ui.calendar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.frkjwys.fulltimeweather.R

class TabooChildAdapter(
    res: Int,
    private var mode: Int,
    data: MutableList<String>?
) : BaseQuickAdapter<String, BaseViewHolder>(res, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_taboo_child_value, item)
    }
}
