/*
 * Binds each forecast day to one row of item_line_future_weather: a date label picked by row
 * position, the temperature with a degree sign, wind direction and force, an air-quality badge
 * whose text and background come from the same value, and a sky icon. Everything except the date
 * label is read from the item, while the label depends only on the row's position and the isToday
 * flag.
 */
package com.jallenia.weather.ui.weather.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.WeatherDailyBeanV2.ItemFutureWeatherV2
import com.frkjwys.fulltimeweather.R
import unnamed.CalendarUtil
import unnamed.WeatherIconUtils

/**
 * One row per forecast day. isToday picks which CalendarUtil label source gives the date
 * text.
 */
class FutureWeatherLineAdapter(data: MutableList<ItemFutureWeatherV2>, private val isToday: Boolean) : BaseQuickAdapter<ItemFutureWeatherV2, BaseViewHolder>(R.layout.item_line_future_weather, data) {


    private var topMinValue: Int = 1
    private var bottomMaxValue: Int = 0

    override fun convert(holder: BaseViewHolder, item: ItemFutureWeatherV2) {
        // layoutPosition indexes the chosen CalendarUtil label source directly, so that source
        // needs at least as many entries as there are rows, or the lookup throws.
        val position = holder.layoutPosition
        if (isToday) {
            holder.setText(
                R.id.tv_date_str,
                CalendarUtil.dateLabelList()[position]
            )
        } else {
            holder.setText(
                R.id.tv_date_str,
                CalendarUtil.dateLabelArray()[position]
            )
        }
        holder.setText(R.id.tv_temperature_max, "${item.temperature}°")
        holder.setText(R.id.tv_wind, WeatherIconUtils.getWindDirection(item.windDescNum))
        // A windSpeed of 3 shows "3级"; zero or a negative speed shows "微风" instead of a number.
        if (item.windSpeed > 0) {
            holder.setText(R.id.tv_wind_level, item.windSpeed.toString() + "级")
        } else {
            holder.setText(R.id.tv_wind_level, "微风")
        }
        holder.setText(R.id.tv_quality, WeatherIconUtils.getAqiText(item.airQuality)) //显示空气质量
        holder.setBackgroundResource(
            R.id.tv_quality,
            WeatherIconUtils.getAqiBackground(item.airQuality)
        ) //显示空气质量背景
        val image = holder.getView<ImageView>(R.id.iv_status_day)
        image.setImageResource(WeatherIconUtils.getSkyconIcon(item.skyconNum))
    }

    fun setTopMinValue(topMinValue: Int) {
        this.topMinValue = topMinValue
    }

    fun setBottomMaxValue(bottomMaxValue: Int) {
        this.bottomMaxValue = bottomMaxValue
    }

}
