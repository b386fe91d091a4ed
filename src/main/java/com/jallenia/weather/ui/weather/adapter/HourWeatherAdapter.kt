/*
 * Binds one hourly forecast entry to an item_time_weather row: the time string, the temperature
 * with a degree sign, and a sky icon and label that both derive from the item's skycon value.
 */
package com.jallenia.weather.ui.weather.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.WeatherHomeBean.ItemHourBean
import com.frkjwys.fulltimeweather.R
import unnamed.WeatherIconUtils

class HourWeatherAdapter(listData: MutableList<ItemHourBean>) : BaseQuickAdapter<ItemHourBean, BaseViewHolder>(R.layout.item_time_weather, listData) {

    override fun convert(holder: BaseViewHolder, item: ItemHourBean) {
        holder.setText(com.jallenia.ad.R.id.tv_time, item.time)
        holder.setText(R.id.tv_temperature, "${item.temperature}°")
        // The icon and the text come from the same skycon value, so they always match.
        val weatherType = item.skycon

        // The ImageView itself is passed in, so WeatherIconUtils sets the icon on it rather than
        // returning a resource id.
        WeatherIconUtils.setSkyconIcon(holder.getView(R.id.iv_status), weatherType)
        holder.setText(R.id.item_weather, WeatherIconUtils.getSkyconText(weatherType))
    }
}
