/*
 * Fills one row per ItemYiJi with its solar date and weekday, lunar date, day string, year, month
 * and day ganzhi with zodiac, and three god fields, all as formatted text.
 */
package com.jallenia.weather.ui.calendar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.YiJiDetailBean
import com.frkjwys.fulltimeweather.R

class ShouldAvoidDetailsAdapter(res: Int, data: ArrayList<YiJiDetailBean.ItemYiJi>?)  :
    BaseQuickAdapter<YiJiDetailBean.ItemYiJi, BaseViewHolder>(res,data){
    override fun convert(holder: BaseViewHolder, item: YiJiDetailBean.ItemYiJi) {
        holder.setText(R.id.tv_year , item.year)
        // The day has no suffix, so month 3 and day 8 show as "3月8".
        holder.setText(R.id.tv_date , "${ item.month }月${ item.day }")
        holder.setText(R.id.tv_week , "周${ item.week }")
        // This id comes from com.jallenia.ad.R, not the app's R; the layout must define it.
        holder.setText(com.jallenia.ad.R.id.tv_time , "${item.lunarMonth}${ item.lunarDay }")
        holder.setText(R.id.tv_right_time ,"${item.dayStr}")
        // For example, 甲子, 丙寅, 戊辰 and 鼠 give "甲子年 丙寅月 戊辰日 [属鼠]".
        holder.setText(R.id.tv_god , "${item.yearGanzhi}年 ${item.monthGanzhi}月 ${item.dayGanzhi}日 [属${item.shengxiao}]")
        holder.setText(R.id.tv_value_god , "值神：${item.zhishen}")
        holder.setText(R.id.tv_twelve_god , "十二神：${item.jcshiershen}")
        holder.setText(R.id.tv_starts_god , "星宿：${item.xingsu}")

    }
}
