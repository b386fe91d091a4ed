/*
 * Fills a row of sign-in day views from TaskCenterData. bindSignItems stores the task list in the
 * object's shared field, then binds each view by its index. Each day is compared with
 * continuityDays minus one and treated as already signed, today or a future day. That choice sets
 * the icon, whether the count and the floating label show, and the caption.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.data.bean.TaskCenterData
import com.frkjwys.fulltimeweather.R

object SignItemRenderer {

    private var signTasks: ArrayList<TaskCenterData.SignTask>? = null


    /**
     * 绑定单个签到item的显示内容
     */
    private fun bindItem(thisSignItem: View, position: Int, earnGold: TaskCenterData, currentPoint: Int) {
        // 获取签到数据列表，为空时直接返回
        val tasks = signTasks ?: return
        // 连续签到天数对应的位置
        val totalDays = earnGold.continuityDays - 1
        // 是否签到双倍
        val isDouble = earnGold.doubleSigned == 1

        val ivGold = thisSignItem.findViewById<ImageView>(R.id.iv_seize_gold_icon)
        val goldNum = thisSignItem.findViewById<TextView>(R.id.tv_seize_gold_num)
        val goldDes = thisSignItem.findViewById<TextView>(R.id.tv_seize_gold_des)
        val tvSuspension = thisSignItem.findViewById<TextView>(R.id.tv_suspension)

        // 启动“悬浮”动画
        ItemAnimationHelper.animate(tvSuspension)
        // The floating label gets the same fixed string on every item, whatever its position.
        tvSuspension.text = "\u6700\u9ad88\u5143"

        // 计算当前item的金币数量
        val taskPoint = (signTasks?.get(position)?.point ?: 0).toLong()
        // PointCalculator combines the user's current points with this day's task point; its
        // result is the count shown below.
        val pointNum = PointCalculator.calculate(currentPoint.toLong(), 0, taskPoint)

        // 设置当前item的金币数量
        goldNum.text = pointNum.toString()

        // Example: continuityDays 3 gives totalDays 2, so positions 0 and 1 show as signed,
        // position 2 as today and later positions as future days.
        if (position < totalDays) {
            // 之前的天数，已经签到
            goldNum.visibility = View.VISIBLE
            tvSuspension.visibility = View.INVISIBLE
            ivGold.setImageResource(R.drawable.icon_sign_gold_gray)
            goldDes.text = "已签到"
            goldDes.setTextColor(Color.parseColor("#333333"))
        } else if (position == totalDays) {
            // When doubleSigned is 1, today renders like a past day. Otherwise the count is
            // hidden, the floating label shows and the caption turns red.
            if (isDouble) {
                //显示金币数量
                goldNum.visibility = View.VISIBLE
                tvSuspension.visibility = View.INVISIBLE
                ivGold.setImageResource(R.drawable.icon_sign_gold_gray)
                goldDes.text = "已签到"
                goldDes.setTextColor(Color.parseColor("#333333"))

            } else {
                goldNum.visibility = View.GONE
                tvSuspension.visibility = View.VISIBLE
                // On the last day the wallet icon replaces the video icon.
                if (position == tasks.size - 1) {
                    ivGold.setImageResource(R.drawable.icon_sign_gold_wallet)
                } else {
                    ivGold.setImageResource(R.drawable.icon_sign_gold_double_video)
                }
                goldDes.text = "领现金"
                goldDes.setTextColor(Color.parseColor("#BF2525"))
            }

        } else {
            // The last future day hides its count and shows the wallet icon; the other future days
            // show the count with the light icon. The caption is the 1-based day number, so
            // position 6 reads 7天.
            if (position == tasks.size - 1) {
                goldNum.visibility = View.GONE
                ivGold.setImageResource(R.drawable.icon_sign_gold_wallet)
            } else {
                goldNum.visibility = View.VISIBLE
                ivGold.setImageResource(R.drawable.icon_sign_gold_light)
            }
            tvSuspension.visibility = View.INVISIBLE
            goldDes.text = "${position + 1}天"
            goldDes.setTextColor(Color.parseColor("#BF2525"))
        }

    }


    /**
     * 绑定签到item列表
     * @param signItemVies 签到item的集合
     * @param earnGold 包含签到任务列表等信息的TaskCenterData类
     */
    fun bindSignItems(signItemVies: List<View>, earnGold: TaskCenterData) {
        // Kept in a singleton field, so each call overwrites it, and bindItem returns without
        // binding when the list is null.
        signTasks = earnGold.signTaskList


        for (position in signItemVies.indices) {
            // position also indexes signTasks, so there must be no more views than tasks.
            bindItem(signItemVies[position], position, earnGold, earnGold.point)


        }
    }


}
