/*
 * Binds each daily task to a row with its icon, title, description, a reward label and an action
 * button. Types 1 to 6 are shown; type 7 and any other type are hidden. The reward label is "+"
 * followed by PointCalculator.calculate(PointInfoHelper.pointInfo.point, 0, item.point). The
 * button's label and colour depend on whether completeNumber has reached total. A tap on the
 * button is tracked by ClickTracker and then passed with its item to the one listener set through
 * setOnTaskClickListener.
 */
package com.jallenia.weather.ui.earn.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.TaskCenterData
import com.frkjwys.fulltimeweather.R
import unnamed.ClickTracker
import unnamed.PointCalculator

/**
 * 日常任务适配器
 */
class DayTaskAdapter(layoutId: Int, data: MutableList<TaskCenterData.PointDailyTask>?) :
    BaseQuickAdapter<TaskCenterData.PointDailyTask, BaseViewHolder>(layoutId, data) {
    
    /**
     * Holds one listener at a time; it stays null until setOnTaskClickListener is called.
     */
    private var listener: OnDayTaskClickListener? = null
    
    override fun convert(holder: BaseViewHolder, item: TaskCenterData.PointDailyTask) {
        // The remote icon is loaded first, and types 1 to 7 then load a local drawable into the
        // same view, so only other types keep item.icon.
        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.iv_task_icon))
        // 设置任务图标
        when (item.type) {
            1 -> Glide.with(context).load(R.drawable.icon_1).into(holder.getView<ImageView>(R.id.iv_task_icon))
            2 -> Glide.with(context).load(R.drawable.icon_2).into(holder.getView<ImageView>(R.id.iv_task_icon))
            // Types 3 and 4 share a drawable, which is why later types are shifted by one: type 5
            // uses icon_4.
            3, 4 -> Glide.with(context).load(R.drawable.icon_3)
                .into(holder.getView<ImageView>(R.id.iv_task_icon))
            5 -> Glide.with(context).load(R.drawable.icon_4).into(holder.getView<ImageView>(R.id.iv_task_icon))
            6 -> Glide.with(context).load(R.drawable.icon_5).into(holder.getView<ImageView>(R.id.iv_task_icon))
            7 -> Glide.with(context).load(R.drawable.icon_6).into(holder.getView<ImageView>(R.id.iv_task_icon))
        }
        
        // 设置标题和描述
        holder.setText(R.id.tv_task_title, item.title)
            .setText(R.id.tv_task_des, item.desc)
            .setText(
                R.id.tv_task_gold_num,
                "+${
                    PointCalculator.calculate(
                        PointInfoHelper.pointInfo.point,
                        0,
                        item.point
                    )
                }"
            )
        
        // 设置任务标题和状态
        when (item.type) {
            1 -> {
                // Visibility is set on every bind because a recycled row may have been hidden for
                // an earlier item.
                holder.itemView.visibility = View.VISIBLE
                // The counter is appended right after the title, e.g. completeNumber 2 and total 5
                // add "2/5".
                holder.setText(R.id.tv_task_title, "${item.title}${item.completeNumber}/${item.total}")
            }
            // These types keep the plain title that was set above.
            2, 4, 5, 6 -> {
                holder.itemView.visibility = View.VISIBLE
            }
            3 -> {
                holder.itemView.visibility = View.VISIBLE
                // Type 3 always shows a denominator of 3 rather than item.total.
                holder.setText(R.id.tv_task_title, "${item.title}${item.completeNumber}/3")
            }
            else -> {
                // Type 7 gets an icon above but is hidden here.
                holder.itemView.visibility = View.GONE
            }
        }
        
        // 设置按钮状态
        if (item.completeNumber < item.total) {
            // 未完成
            when (item.type) {
                // The task counts as unfinished only while completeNumber is below total; the
                // label set here depends on type.
                1 -> holder.getView<TextView>(R.id.tv_task_button).text = "看视频"
                2 -> holder.getView<TextView>(R.id.tv_task_button).text = "去抽奖"
                3 -> holder.getView<TextView>(R.id.tv_task_button).text = "去领取"
                4, 5, 6 -> holder.getView<TextView>(R.id.tv_task_button).text = "去赚钱"
            }
            // Every unfinished row gets the red background, whatever its type.
            holder.getView<TextView>(R.id.tv_task_button)
                .setBackgroundResource(R.drawable.bg_task_center_button_red)
        } else {
            // 已完成
            holder.getView<TextView>(R.id.tv_task_button)
                .setBackgroundResource(R.drawable.bg_task_center_button_gray)
            // This branch also covers total 0 or completeNumber above total.
            holder.getView<TextView>(R.id.tv_task_button).text = "已完成"
        }

        // The listener is read when the tap happens, so one set after binding still gets the tap;
        // with no listener the tap is only tracked.
        holder.getView<TextView>(R.id.tv_task_button).setOnClickListener { view ->
            ClickTracker.trackClick(view)
            listener?.onDayTaskClick(item)
        }
    }
    
    /**
     * 设置监听器
     */
    fun setOnTaskClickListener(listener: OnDayTaskClickListener) {
        // Replaces any earlier listener.
        this.listener = listener
    }
    
    /**
     * 日常任务点击监听接口
     */
    interface OnDayTaskClickListener {
        /**
         * Receives the exact item bound to the tapped row.
         */
        fun onDayTaskClick(task: TaskCenterData.PointDailyTask)
    }
}
