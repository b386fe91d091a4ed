/*
 * Binds newbie tasks. The first task in the list gets icon_1 and the rest get icon_2. Each row
 * shows a reward label from PointCalculator, a fixed title and description for type 1 (phone) or
 * type 2 (WeChat), and a button whose look depends on isComplete. A row is shown only when its
 * type is 1 or 2 and isComplete is 0 or 1. A tap on the button is tracked and then passed to the
 * one registered listener.
 */
package com.jallenia.weather.ui.earn.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.TaskCenterData
import com.frkjwys.fulltimeweather.R
import unnamed.ClickTracker
import unnamed.PointCalculator

/**
 * 新手任务适配器
 */
class NewTaskAdapter(
    layoutId: Int,
    private var mData: MutableList<TaskCenterData.NewbieTask>?
) :
    BaseQuickAdapter<TaskCenterData.NewbieTask, BaseViewHolder>(layoutId, mData) {

    /**
     * Stays null until setOnTaskClickListener is called.
     */
    private var listener: OnNewTaskClickListener? = null

    override fun convert(holder: BaseViewHolder, item: TaskCenterData.NewbieTask) {
        // 设置图标
        if (mData?.indexOf(item) == 0) {
            // indexOf compares by equality, so any item equal to the first one also gets icon_1.
            holder.getView<ImageView>(R.id.iv_task_icon)
                .setImageResource(R.drawable.icon_1)
        } else {
            holder.getView<ImageView>(R.id.iv_task_icon)
                .setImageResource(R.drawable.icon_2)
        }

        // 设置奖励金币
        holder.setText(
            R.id.tv_task_gold_num,
            "+" + PointCalculator.calculate(
                PointInfoHelper.pointInfo.point,
                0,
                item.point
            )
        )

        // 设置标题和描述
        when (item.type) {
            1 -> {
                // The fixed text replaces whatever title and description the item carries.
                holder.setText(R.id.tv_task_title, "绑定手机号")
                    .setText(R.id.tv_task_des, "安全保障，赚得更安心")
            }
            2 -> {
                holder.setText(R.id.tv_task_title, "绑定微信号")
                    .setText(R.id.tv_task_des, "绑定微信，福利领不停")
            }
            else -> {
                // Any type other than 1 or 2 is hidden.
                holder.itemView.visibility = View.GONE
            }
        }

        // 设置按钮状态
        when (item.isComplete) {
            -1 -> holder.itemView.visibility = View.GONE
            // isComplete 0 means the task is not yet done: red button labelled "去绑定".
            0 -> {
                // A type other than 1 or 2 was hidden above and stays hidden.
                if (item.type == 1 || item.type == 2) holder.itemView.visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tv_task_button)
                    .setBackgroundResource(R.drawable.bg_task_center_button_red)
                holder.getView<TextView>(R.id.tv_task_button).text = "去绑定"
            }
            // isComplete 1 shows a yellow "去领取" button, again only for type 1 or 2.
            1 -> {
                if (item.type == 1 || item.type == 2) holder.itemView.visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tv_task_button)
                    .setBackgroundResource(R.drawable.bg_task_center_button_yellow)
                holder.getView<TextView>(R.id.tv_task_button).text = "去领取"
            }
        }

        // The listener is read when the tap happens; with none set, the tap is only tracked.
        holder.getView<TextView>(R.id.tv_task_button).setOnClickListener { view ->
            ClickTracker.trackClick(view)
            listener?.onNewTaskClick(item)
        }
    }

    /**
     * 设置监听器
     */
    fun setOnTaskClickListener(listener: OnNewTaskClickListener) {
        // Replaces any earlier listener.
        this.listener = listener
    }

    /**
     * 新手任务点击监听接口
     */
    interface OnNewTaskClickListener {
        /**
         * Receives the exact item bound to the tapped row.
         */
        fun onNewTaskClick(task: TaskCenterData.NewbieTask)
    }
}
