/*
 * Binds the date tabs of a fifteen-day forecast strip: the selected tab is drawn at full opacity
 * on the highlighted background and the others at 0.3 opacity on the default one. Dates and
 * weekdays come from the item's list position rather than from the item's data. The weather text
 * comes from the item's morning sky condition.
 */
package com.jallenia.weather.ui.weatherdetail.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.WeatherDailyBeanV2.ItemWeatherDailyBeanV2
import com.frkjwys.fulltimeweather.R
import unnamed.WeatherIconUtils
import unnamed.CalendarUtil

/**
 * 最近15天未来天气数据adapter
 */
class Recent15WeatherAdapter (list: MutableList<ItemWeatherDailyBeanV2>) :
    BaseQuickAdapter<ItemWeatherDailyBeanV2, BaseViewHolder>(R.layout.item_tab_date, list) {

    override fun convert(holder: BaseViewHolder, item: ItemWeatherDailyBeanV2) {
        if (item.isSelect) {
            holder.getView<View>(R.id.tv_date_str).alpha = 1.0f
            holder.getView<View>(R.id.tv_date).alpha = 1.0f
            holder.getView<View>(R.id.tv_weather).alpha = 1.0f
            holder.setBackgroundResource(R.id.ivBg, R.drawable.item_tab_date_today_bg)
        } else {
            holder.getView<View>(R.id.tv_date_str).alpha = 0.3f
            holder.getView<View>(R.id.tv_date).alpha = 0.3f
            holder.getView<View>(R.id.tv_weather).alpha = 0.3f
            holder.setBackgroundResource(R.id.ivBg, R.drawable.item_tab_date_today_default_bg)
        }
        // Position minus one is the day offset passed to CalendarUtil, so the first item uses -1
        // and the second 0.
        val dayIndex = getItemPosition(item) - 1
        holder.setText(R.id.tv_date, CalendarUtil.getMonthDay(dayIndex))
        holder.setText(R.id.tv_date_str, CalendarUtil.getWeekDay(dayIndex))

        holder.setText(R.id.tv_weather, WeatherIconUtils.getSkyconText(item.getMorningSkyconNum()))

    }

}
