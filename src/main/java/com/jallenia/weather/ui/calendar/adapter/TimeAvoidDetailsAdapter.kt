/*
 * Lists TimeAvoidData hours as detail cards, each with the hour name, solar time, a lucky or
 * fierce icon, clash and sha text, god directions, and two six-column grids built from lunar.yi
 * and lunar.ji. The row at layout position 0 gets a tinted background and red text. Every other
 * row has its colours set back, which recycled rows need. Each bind creates new nested adapters.
 */
package com.jallenia.weather.ui.calendar.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.TimeAvoidData
import com.frkjwys.fulltimeweather.R

class TimeAvoidDetailsAdapter(res: Int,list: MutableList<TimeAvoidData>?) :
    BaseQuickAdapter<TimeAvoidData, BaseViewHolder>(res, list) {

    override fun convert(holder: BaseViewHolder, item: TimeAvoidData) {
        // The highlight follows layoutPosition, not item data, so whichever item sits first is the
        // one that gets it.
        if (holder.layoutPosition == 0) {
            holder.setBackgroundColor(R.id.ll_top ,context.resources.getColor(R.color.color_F5F4F0))
            holder.setTextColor(R.id.tv_time_avoid, context.resources.getColor(R.color.color_F30213))
            holder.setTextColor(com.jallenia.ad.R.id.tv_time, context.resources.getColor(R.color.color_F30213))
            holder.setTextColor(R.id.tv_rush, context.resources.getColor(R.color.color_F30213))
        } else {
            holder.setBackgroundColor(R.id.ll_top ,context.resources.getColor(com.jallenia.ad.R.color.white))
            holder.setTextColor(R.id.tv_time_avoid, context.resources.getColor(com.jallenia.ad.R.color.black))
            holder.setTextColor(com.jallenia.ad.R.id.tv_time, context.resources.getColor(com.jallenia.base.R.color.color_333333))
            holder.setTextColor(R.id.tv_rush, context.resources.getColor(com.jallenia.base.R.color.color_666666))
        }
        holder.setText(R.id.tv_time_avoid, "${item.tianZhi}${item.time}时")
        holder.setText(com.jallenia.ad.R.id.tv_time, "${item.solarTime}")
        // Only the exact string 吉 selects the lucky icon; any other value, null included, gets the
        // fierce icon.
        if ("吉" == item.jiXiong){
            holder.setBackgroundResource(R.id.img_fierce_lucky, R.drawable.icon_avoid_details_lucky)
        }else{
            holder.setBackgroundResource(R.id.img_fierce_lucky, R.drawable.icon_avoid_details_fierce)
        }
        // For example, chong 马, xiangGan 甲, xiangZhi 午 and sha 北 give "冲马(甲午)煞北".
        holder.setText(R.id.tv_rush, "冲" + item.lunar?.chong + "(" + item.lunar?.xiangGan + item.lunar?.xiangZhi + ")煞" + item.lunar?.sha)
        holder.setText(R.id.tv_god, "财神-" + item.lunar?.caiShen + " 喜神-" + item.lunar?.xiShen + " 福神-" + item.lunar?.fuShen + " 阳贵-" + item.lunar?.yangGui)
        val recycleShould = holder.getView<RecyclerView>(R.id.recycle_should)
        recycleShould.layoutManager = GridLayoutManager(context,6)
        // Each grid starts with no data and is then filled by addData. A null yi or ji list adds
        // an empty list, so that grid stays blank.
        val shouldAdapter =  TimeAvoidShouldAdapter(R.layout.item_time_avoid_should_avoid,null)
        recycleShould.adapter = shouldAdapter
        shouldAdapter.addData(item.lunar?.yi ?: ArrayList())
        val recycleAvoid = holder.getView<RecyclerView>(R.id.recycle_avoid)
        recycleAvoid.layoutManager = GridLayoutManager(context,6)
        val avoidAdapter =  TimeAvoidShouldAdapter(R.layout.item_time_avoid_should_avoid,null)
        recycleAvoid.adapter = avoidAdapter
        avoidAdapter.addData(item.lunar?.ji ?: ArrayList())

    }

}
