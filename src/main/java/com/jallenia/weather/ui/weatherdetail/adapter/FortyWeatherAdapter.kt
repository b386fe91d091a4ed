/*
 * Binds one day cell of a forty-day calendar grid from a LunarDate: the label, a weather icon,
 * high and low temperatures, and a white background for the selected day. Label rules run in
 * order: "今天" for the current day, otherwise the solar festival name or the day number, and a
 * later branch overrides the label for days with no high temperature. Tapping a cell is tracked.
 * For days with full weather data, the tap also posts the LunarDate on the default EventBus for
 * whatever subscribes to that type.
 */
package com.jallenia.weather.ui.weatherdetail.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.model.LunarDate
import com.frkjwys.fulltimeweather.R
import unnamed.WeatherIconUtils
import unnamed.ClickAspect
import unnamed.ClickTracker
import unnamed.ViewBindingUtils
import org.greenrobot.eventbus.EventBus

class FortyWeatherAdapter(listData: MutableList<LunarDate>) :
    BaseQuickAdapter<LunarDate, BaseViewHolder>(R.layout.item_forty_weather, listData) {
    protected override fun convert(holder: BaseViewHolder, item: LunarDate) {
        val view = holder.itemView
        ViewBindingUtils.setCornerRadius(view, 12)
        if (item.isCurrentDay()) {
            holder.setText(R.id.tv_day, "今天")
        } else {
            // 没有节日时显示日期
            val festivalSolar = item.festivalSolar
            // An empty or null festival name falls back to the day number, e.g. day 7 shows "7".
            holder.setText(R.id.tv_day, if (festivalSolar.isNullOrEmpty()) item.day.toString() else festivalSolar)
        }
        // The icon is shown only when a is set; otherwise the view is hidden so a recycled cell
        // does not keep an old icon.
        if ((item.a != null)) {
            val drawableId = item.a?.let { WeatherIconUtils.getSkyconIcon(it) }
            holder.setImageResource(R.id.iv_weather, drawableId!!)
            holder.setVisible(R.id.iv_weather, true)
        } else {
            holder.setVisible(R.id.iv_weather, false)
        }
        if ((item.maxTemperature != null)) {
            holder.setText(R.id.tv_high, item.maxTemperature.toString() + "°")
            holder.setVisible(R.id.tv_high, true)
            holder.setTextColorRes(R.id.tv_day, R.color.color_333333)
        } else {
            // Without maxTemperature the day is greyed and tv_day is set again from day, replacing the label
            // chosen above, "今天" included.
            holder.setVisible(R.id.tv_high, false)
            holder.setTextColorRes(R.id.tv_day, R.color.color_9AA6AE)
            holder.setText(R.id.tv_day, item.day)
        }
        if ((item.minTemperature != null)) {
            holder.setText(R.id.tv_low, item.minTemperature.toString() + "°")
            holder.setVisible(R.id.tv_low, true)
        } else {
            holder.setVisible(R.id.tv_low, false)
        }
        if (item.isSelect()) {
            holder.setBackgroundColor(R.id.item_root, Color.WHITE)
        } else {
            holder.setBackgroundColor(R.id.item_root, Color.TRANSPARENT)
        }
        // The listener is replaced on every bind, so it always captures the item currently shown
        // in this cell.
        holder.getView<View>(R.id.item_root).setOnClickListener(View.OnClickListener { v: View? ->
            onItemClick(
                item,
                v!!
            )
        })
    }

    private fun onItemClick(item: LunarDate, v: View) {
        ClickTracker.trackClick(v)
        // The tap is forwarded only when a, b, maxTemperature and minTemperature are all present; otherwise it is only
        // tracked.
        if (item.a != null && item.b != null && item.maxTemperature != null && item.minTemperature != null) {
            EventBus.getDefault().post(item)
        }
    }
}
