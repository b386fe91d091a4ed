/*
 * Binds each daily forecast to one column of a line chart. Two LineView strips draw the maximum
 * temperatures on top and the minimums below, and each segment reaches toward the neighbouring
 * days' values so adjacent columns join into one curve. The four scale bounds come from the
 * setters and are read on every bind, so they must be set before the list is shown or be followed
 * by a rebind. The rest of the row shows the weekday, date, day and night sky text and icons,
 * wind, and an air-quality badge.
 */
package com.jallenia.weather.ui.weather.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.WeatherHomeBean.ItemDailyBean
import com.jallenia.weather.view.LineView
import com.frkjwys.fulltimeweather.R
import unnamed.CalendarUtil
import unnamed.WeatherIconUtils

/**
 * 近期天气（连接线）
 */
class RecentWeatherLineAdapterV2(listData: MutableList<ItemDailyBean>) :
    BaseQuickAdapter<ItemDailyBean, BaseViewHolder>(
        R.layout.item_line_weather, listData)
{

	/**
	 * These are the scale bounds for the top (maximum-temperature) and bottom
	 * (minimum-temperature) lines. They hold 1 and 0 until a setter replaces them.
	 */
	private var topMaxValue: Int = 1
	private var topMinValue = 0
	private var bottomMaxValue: Int = 1
	private var bottomMinValue = 0

	override fun convert(holder: BaseViewHolder, item: ItemDailyBean) {
		val position = holder.layoutPosition
		val topLineView: LineView? = holder.getView(R.id.line_top)
		val bottomLineView: LineView? = holder.getView(R.id.line_bottom)
		// The first column has no day to its left, so its left half-segment is turned off; every
		// other column gets the previous day's values to aim at.
		if (position == 0) {
			topLineView!!.setDrawLeftLine(false)
			bottomLineView!!.setDrawLeftLine(false)
		} else {
			topLineView!!.setDrawLeftLine(true)
			bottomLineView!!.setDrawLeftLine(true)
			topLineView.setLastValue(getItem(position - 1).maxTemperature)
			bottomLineView.setLastValue(getItem(position - 1).minTemperature)
		}
		// Likewise the last column draws no right half, and the other columns take the next day's
		// values. That is why neighbours are read with getItem.
		if (position == itemCount - 1) {
			topLineView.setDrawRightLine(false)
			bottomLineView.setDrawRightLine(false)
		} else {
			topLineView.setDrawRightLine(true)
			bottomLineView.setDrawRightLine(true)
			topLineView.setNextValue(getItem(position + 1).maxTemperature)
			bottomLineView.setNextValue(getItem(position + 1).minTemperature)
		}
		topLineView.setMaxValue(topMaxValue)
		topLineView.setMinValue(topMinValue)
		bottomLineView.setMaxValue(bottomMaxValue)
		bottomLineView.setMinValue(bottomMinValue)
		topLineView.setCurrentValue(item.maxTemperature)
		bottomLineView.setCurrentValue(item.minTemperature)
		val index = getItemPosition(item)
		// 偏移为 0 的一项使用“今天”的背景
		if (index - 1 == 0) {
			holder.setBackgroundResource(R.id.recent_weather_line_item_rl,R.drawable.item_line_weather_today_shape)
		} else {
			holder.setBackgroundColor(R.id.recent_weather_line_item_rl,context.resources.getColor(com.jallenia.ad.R.color.white))
		}
		holder.setText(R.id.tv_date, CalendarUtil.getWeekDay(index - 1))  //设置星期
		holder.setText(R.id.tv_date_str, CalendarUtil.getMonthDay(index - 1))  //农历和日期
		holder.setText(R.id.tv_temperature_max, "${item.maxTemperature}°") //设置最高温度
		holder.setText(R.id.tv_temperature_min, "${item.minTemperature}°") //设置最低温度
		holder.setText(com.jallenia.ad.R.id.tv_desc, WeatherIconUtils.getSkyconText(item.morningSkyconNum)) //显示天气
		holder.setText(R.id.tv_desc_night, WeatherIconUtils.getSkyconText(item.afternoonSkyconNum)) //显示天气(夜间)
		holder.setText(R.id.tv_wind, WeatherIconUtils.getWindDirection(item.windDescNum)) //显示风向
		// A zero in either wind field drops that field. Two zeros give "微风", a single zero shows
		// the other value, equal values show one number, and min 3 with max 5 shows "3~5级".
		if (item.maxWind == 0 && item.minWind == 0) {
			holder.setText(R.id.tv_wind_level, "微风")
		} else if (item.maxWind == 0 && item.minWind != 0) {
			holder.setText(R.id.tv_wind_level, "${item.minWind}级")
		} else if (item.maxWind != 0 && item.minWind == 0) {
			holder.setText(R.id.tv_wind_level, "${item.maxWind}级")
		} else if (item.maxWind == item.minWind) {
			holder.setText(R.id.tv_wind_level, "${item.maxWind}级")
		} else {
			holder.setText(R.id.tv_wind_level, "${item.minWind}~${item.maxWind}级")
		}
		holder.setText(R.id.tv_quality, WeatherIconUtils.getAqiText(item.airQuality)) //显示空气质量
        holder.setBackgroundResource(R.id.tv_quality, WeatherIconUtils.getAqiBackground(item.airQuality)) //显示空气质量背景
		val dayIcon = holder.getView<ImageView>(R.id.iv_status_day)
		val nightIcon = holder.getView<ImageView>(R.id.iv_status_night)

        dayIcon.setImageResource(WeatherIconUtils.getSkyconIcon(item.morningSkyconNum))
        nightIcon.setImageResource(WeatherIconUtils.getSkyconIcon(item.afternoonSkyconNum))
	}

	/**
	 * 设置连接线高度，最高点温度和最低点温度
	 *
	 * @param max
	 */
	fun setBottomMaxValue(max: Int) {
		this.bottomMaxValue = max
	}

	fun setTopMinValue(min: Int) {
		this.topMinValue = min
	}

	fun setTopMaxValue(topMaxValue: Int) {
		this.topMaxValue = topMaxValue
	}

	fun setBottomMinValue(bottomMinValue: Int) {
		this.bottomMinValue = bottomMinValue
	}

}
