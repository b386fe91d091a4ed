/*
 * Binds hourly air-quality entries into rows whose LineView draws a chart point joined to its
 * neighbours. Each row gets its own value and the values of the previous and next items, so the
 * segments of adjacent rows meet. All rows share the min and max that callers set through
 * setMaxValue and setMinValue, which start at 0 and 1.
 */
package com.jallenia.weather.ui.weatherdetail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.AirQualityHourBean
import com.jallenia.weather.view.LineView
import com.frkjwys.fulltimeweather.R
import unnamed.WeatherIconUtils

class AirQualityHourAdapter(layoutResId: Int, list: MutableList<AirQualityHourBean.ListBean>?) :
    BaseQuickAdapter<AirQualityHourBean.ListBean, BaseViewHolder>(layoutResId, list) {
    private var minValue: Int

    private var maxValue // 最大值
            : Int

    init {
        this.maxValue = 1
        this.minValue = 0
    }

    fun setMaxValue(maxValue: Int) {
        this.maxValue = maxValue
    }

    fun setMinValue(minValue: Int) {
        this.minValue = minValue
    }

    protected override fun convert(holder: BaseViewHolder, item: AirQualityHourBean.ListBean) {
        val pos = holder.layoutPosition
        val lineView = holder.getView<LineView>(R.id.line_top)
        if (pos == 0) {
            lineView.setDrawLeftLine(false)
        } else {
            lineView.setDrawLeftLine(true)
            // The temperature string is parsed as a double and truncated, so "23.7" gives 23; a
            // non-numeric string throws.
            lineView.setLastValue(getItem(pos - 1).temperature.toDouble().toInt())
        }
        // In a single-item list that item takes both ends, so it gets no left and no right line.
        if (pos == getItemCount() - 1) {
            lineView.setDrawRightLine(false)
        } else {
            lineView.setDrawRightLine(true)
            lineView.setNextValue(getItem(pos + 1).temperature.toDouble().toInt())
        }

        lineView.setMaxValue(maxValue)
        lineView.setMinValue(minValue)
        lineView.setCurrentValue(item.temperature.toDouble().toInt())
        holder.setText(R.id.tv_date_str, item.datetime)
        holder.setText(R.id.tv_temperature_max, item.temperature + "°")
        holder.setText(R.id.tv_quality, WeatherIconUtils.getAqiText(item.aqiEnum))
        holder.setBackgroundResource(R.id.tv_quality, WeatherIconUtils.getAqiBackground(item.aqiEnum))
    }
}
