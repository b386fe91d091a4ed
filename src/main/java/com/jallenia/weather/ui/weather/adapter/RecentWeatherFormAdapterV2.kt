/*
 * Binds each daily forecast to a compact row with weekday, date, temperature range, a combined sky
 * description and the morning sky icon.
 */
package com.jallenia.weather.ui.weather.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.WeatherHomeBean.ItemDailyBean
import com.frkjwys.fulltimeweather.R
import unnamed.CalendarUtil
import unnamed.WeatherIconUtils

/**
 * 近期天气
 */
class RecentWeatherFormAdapterV2(listData: MutableList<ItemDailyBean>) : BaseQuickAdapter<ItemDailyBean, BaseViewHolder>(R.layout.item_form_weather, listData) {

	override fun convert(holder: BaseViewHolder, item: ItemDailyBean) {
		// The item's index in the data list is shifted down by one before CalendarUtil is asked,
		// so item 0 gets offset -1 and item 1 gets offset 0. Items that compare equal all get the
		// index of the first match.
		val index = getItemPosition(item)
		holder.setText(R.id.tv_date, CalendarUtil.getWeekDay(index - 1))  //设置星期几
		holder.setText(R.id.tv_date_str, CalendarUtil.getMonthDay(index - 1)) //设置日期
        holder.setText(R.id.tv_temperature, "${item.minTemperature}°~${item.maxTemperature}°")

        val morningText = WeatherIconUtils.getSkyconText(item.morningSkyconNum)
        val afternoonText = WeatherIconUtils.getSkyconText(item.afternoonSkyconNum)
        // When the morning and afternoon texts differ, say A and B, the row reads "A转B"; otherwise
        // it shows just the shared text.
        holder.setText(com.jallenia.ad.R.id.tv_desc, if(morningText != afternoonText)  "$morningText"+"转" + "$afternoonText" else  morningText)

		val image = holder.getView<ImageView>(R.id.iv_status)
        image.setImageResource(WeatherIconUtils.getSkyconIcon(item.morningSkyconNum))
	}


}
