/*
 * Shows each ExpandGroupData as a named group with an icon, holding a three-column grid of child
 * strings taken from childItems at the group's position. mode sets the row background and the
 * child cell layout, and it becomes the isYi extra. Tapping a child opens
 * ShouldAvoidDetailsActivity with that string under "key".
 */
package com.jallenia.weather.ui.calendar.adapter

import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.ExpandGroupData
import com.jallenia.weather.ui.calendar.activity.ShouldAvoidDetailsActivity
import com.frkjwys.fulltimeweather.R

class TabooGroupAdapter(
    res: Int,
    private var mode: Int,
    data: MutableList<ExpandGroupData>?,
    private var childItems: List<List<String>>?,
) : BaseQuickAdapter<ExpandGroupData, BaseViewHolder>(res, data) {

    override fun convert(holder: BaseViewHolder, item: ExpandGroupData) {
        val llView = holder.getView<LinearLayout>(R.id.ll_taboo_view)
        val ivGroup = holder.getView<ImageView>(R.id.iv_taboo_group)
        val tvName = holder.getView<TextView>(R.id.tv_taboo_group_name)
        val rvChild = holder.getView<RecyclerView>(R.id.ry_taboo_child_view)
        // mode 0 gives a #FFFBFB background and the "one" cell layout; any other value gives white
        // and the "two" layout.
        val res = when (mode) {
            0 -> {
                llView.setBackgroundColor(Color.parseColor("#FFFBFB"))
                R.layout.item_taboo_gridview_txt_one
            }

            else -> {
                llView.setBackgroundColor(Color.WHITE)
                R.layout.item_taboo_gridview_txt_two
            }
        }
        item.name?.let { tvName.text = it }
        item.icon?.let { ivGroup.setBackgroundResource(it) }
        rvChild.layoutManager = GridLayoutManager(context, 3)
        // childItems runs parallel to the adapter data, so group p shows childItems[p]; when
        // childItems is null, the grid gets no data.
        val list =
            childItems?.get(getItemPosition(item)) as MutableList<String>?
        val adapter = TabooChildAdapter(res, mode, list)
        rvChild.adapter = adapter
        // The child adapter and its listener are built again on each bind, and the group's
        // position is looked up again when a child is tapped.
        adapter.setOnItemClickListener { _, _, position ->
            val s = childItems?.get(getItemPosition(item))?.get(position).toString()
            val isYi = mode == 0
            val intent = Intent(context , ShouldAvoidDetailsActivity::class.java)
            intent.putExtra("key" , s)
            intent.putExtra("isYi" , isYi)
            context.startActivity(intent)
        }
    }
}
