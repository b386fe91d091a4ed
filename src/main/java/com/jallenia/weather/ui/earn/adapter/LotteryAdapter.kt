/*
 * Shows lottery entries with a live countdown for draws that have not yet happened. A type 0 item
 * whose lotteryTime is still ahead gets a CountDownTimer that writes HH:MM:SS text every second.
 * When the timer finishes it marks the item as type 1 and rebinds it. Each timer is stored both on
 * its ViewHolder, so a later bind of that holder cancels it, and in a SparseArray keyed by the
 * holder's hashCode, so cancelAllTimers can stop every timer when the owner is torn down.
 */
package com.jallenia.weather.ui.earn.adapter

import android.os.CountDownTimer
import android.os.SystemClock
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.LotteryData
import com.frkjwys.fulltimeweather.R

class LotteryAdapter(layoutId: Int, data: MutableList<LotteryData.LotteryItem>?) :
    BaseQuickAdapter<LotteryData.LotteryItem, LotteryAdapter.ViewHolder>(layoutId, data) {
    // 使用SparseArray存储每个Item的CountDownTimer
    private var timers = SparseArray<CountDownTimer>()

    /**
     * Cancels every stored timer but leaves the entries in place, so a repeated call just cancels
     * them again.
     */
    fun cancelAllTimers() {
        for (i in 0 until timers.size()) {
            val timer = timers.get(timers.keyAt(i))
            timer?.cancel()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives each row its own view type, so a holder is only ever reused
        // for the same position.
        return position
    }

    override fun convert(holder: ViewHolder, item: LotteryData.LotteryItem) {
        // 首次绑定时记录开机时长
        if (item.ealTime == 0L) item.ealTime = SystemClock.elapsedRealtime()
        // Only the last row shows the bottom spacer; setGone with false makes it visible.
        if (holder.layoutPosition == itemCount - 1) {
            holder.setGone(R.id.v_bottom_empty, false)
        } else {
            holder.setGone(R.id.v_bottom_empty, true)
        }
        Glide.with(context).load(item.lotteryImage).into(holder.getView<ImageView>(com.jallenia.ad.R.id.iv_icon))
        holder.setText(com.jallenia.ad.R.id.tv_title, item.lotteryTitle)
            .setText(R.id.tv_cost, item.lotteryPrice)
            .setText(R.id.tv_num, "奖品数量：" + item.winnerNumber)
            .setText(com.jallenia.ad.R.id.tv_time, item.lotteryTimeDesc)
            .setText(R.id.tv_stage, "第" + item.phaseNumber + "期")

        when (item.type) {
            0 -> {
                // 正在开奖
                holder.setVisible(R.id.rl_countdown, true)
                holder.setVisible(R.id.iv_lottery_draw, false)
                holder.setVisible(R.id.iv_not_lottery_draw, false)
                // Remaining time comes from the wall clock, e.g. lotteryTime 90 s ahead gives a
                // 90000 ms timer.
                val leftMillis = item.lotteryTime - System.currentTimeMillis()
                if (leftMillis > 0) {
                    val oldTimer = holder.countDownTimer
                    // The holder's previous timer must be stopped, or two timers would write into
                    // the same countdown text.
                    oldTimer?.cancel()
                    val countDownTimer: CountDownTimer =
                        object : CountDownTimer(leftMillis, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                // Integer division drops the partial second, e.g. 89400 ms becomes
                                // 89 s and shows "00:01:29".
                                val leftSeconds = millisUntilFinished / 1000
                                holder.setText(
                                    R.id.tv_count_down,
                                    formatCountdown(leftSeconds)
                                )
                            }

                            override fun onFinish() {
                                // 倒计时结束，执行相应操作
                                item.joined = 1
                                item.type = 1
                                // The item is changed before it is rebound, so convert runs again
                                // and takes the type 1 branch.
                                notifyItemChanged(getItemPosition(item))
                            }
                        }
                    countDownTimer.start()
                    // The timer is kept on the holder so the next bind of this holder can cancel
                    // it.
                    holder.countDownTimer = countDownTimer
                    // 将新的计时器关联到当前的Item
                    timers.put(holder.hashCode(), countDownTimer)
                } else {
                    // A draw time that has already passed is shown as drawn, but item.type stays
                    // 0.
                    holder.setVisible(R.id.rl_countdown, false)
                    holder.setVisible(R.id.iv_lottery_draw, true)
                    holder.setVisible(R.id.iv_not_lottery_draw, false)
                }
            }

            1 -> {
                // 已开奖
                holder.setVisible(R.id.rl_countdown, false)
                holder.setVisible(R.id.iv_lottery_draw, true)
                holder.setVisible(R.id.iv_not_lottery_draw, false)
            }

            2 -> {
                // 未中奖或未参与
                holder.setVisible(R.id.rl_countdown, false)
                holder.setVisible(R.id.iv_lottery_draw, false)
                holder.setVisible(R.id.iv_not_lottery_draw, true)
                // joined 2 shows the not-won icon; any other value shows the not-joined icon.
                if (item.joined == 2) {
                    holder.setImageResource(R.id.iv_not_lottery_draw, R.drawable.icon_not_win)
                } else {
                    holder.setImageResource(R.id.iv_not_lottery_draw, R.drawable.icon_not_join)
                }
            }
        }
    }

    private fun formatCountdown(seconds: Long): String {
        // Whole days are dropped, e.g. 90061 s (1 day, 1 h, 1 min, 1 s) shows "01:01:01".
        val secondsOfDay = seconds % 86400
        val hours = secondsOfDay / 3600
        val minutes = (secondsOfDay / 60) % 60
        val remainingSeconds = secondsOfDay % 60

        return String.format("%02d", hours) + ":" +
                String.format("%02d", minutes) + ":" +
                String.format("%02d", remainingSeconds)
    }

    /**
     * Holds the timer that currently drives this holder's countdown text.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        // 存储计时器
        var countDownTimer: CountDownTimer? = null
    }
}
