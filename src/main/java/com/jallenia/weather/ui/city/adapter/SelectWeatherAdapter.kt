/*
 * Binds saved cities to draggable cells that switch between a display mode, showing the
 * temperature range and weather icon, and an edit mode, showing the delete and notice controls.
 * editMode is only a flag read in convert, so cells already on screen change only when they are
 * bound again after setEditMode. An item with areaId 0 is the location slot: it shows the
 * current-position icon and the text "立即定位", and hides the notice and delete controls. Selected
 * items get a blue background and text.
 */
package com.jallenia.weather.ui.city.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.MyAddressBean
import com.frkjwys.fulltimeweather.R

import com.chad.library.adapter.base.module.DraggableModule
import unnamed.WeatherIconUtils

/**
 * 选择天气
 */
class SelectWeatherAdapter(listData: MutableList<MyAddressBean.ItemAddressBean>) :
    BaseQuickAdapter<MyAddressBean.ItemAddressBean, BaseViewHolder>(
        R.layout.item_edit_weather2,
        listData
    ), DraggableModule {
    private var editMode = false
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }
    @SuppressLint("ResourceAsColor")
    override fun convert(
        holder: BaseViewHolder,
        item: MyAddressBean.ItemAddressBean
    ) {
        //设置数据
        //根据编辑状态判断删除按钮显示与否
        holder.setGone(R.id.iv_del_city,!editMode)
        holder.setGone(R.id.tv_notice,!editMode)
        holder.setGone(R.id.tv_temperature,editMode)
        holder.setGone(R.id.iv_status,editMode)
        // The current-position icon shows only for areaId 0.
        holder.setGone(R.id.iv_current_position,!(item.areaId==0))
        holder.setText(R.id.tv_city,item.areaName)
        // For example, minTemp 12 and maxTemp 20 are shown as "12°~20°".
        holder.setText(R.id.tv_temperature,"${item.minTemp}°~${item.maxTemp}°")
        WeatherIconUtils.setSkyconIcon(holder.getView<ImageView>(R.id.iv_status),item.skycon)
        // Any nonzero defaultPush marks the notice view as selected.
        holder.getView<TextView>(R.id.tv_notice).isSelected = item.defaultPush != 0
        //选中判断
        if(item.isSelect){
            holder.getView<View>(R.id.cl_edit_bg).background = context.resources.getDrawable(R.drawable.city_item_bg2, null)
            holder.setTextColorRes(R.id.tv_city, R.color.color_1889FF)
            holder.setTextColorRes(R.id.tv_temperature, R.color.color_1889FF)
        }else{
            holder.getView<View>(R.id.cl_edit_bg).background = context.resources.getDrawable(R.drawable.city_item_bg, null)
            holder.setTextColor(R.id.tv_city, Color.BLACK)
            holder.setTextColor(R.id.tv_temperature, Color.BLACK)
        }
        //首页定的是默认城市
        if(item.areaId==0){
            holder.setText(R.id.tv_city,"立即定位")
            holder.setVisible(R.id.tv_notice,false)
            holder.setVisible(R.id.iv_del_city,false)
        }
    }
}
