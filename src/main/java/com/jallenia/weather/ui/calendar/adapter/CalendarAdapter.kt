/*
 * Binds each LunarDate into one calendar-grid cell. The day is shown without a leading zero and
 * the lunar text sits over a coloured bar, with a work-status badge beside it. Days outside the
 * current month are dimmed when monthMode is 1, and a lunar or solar festival name replaces the
 * lunar text. Steps run in a fixed order and later ones overwrite colours and backgrounds set
 * earlier, so festivals beat the weekend bar and today or selection beats everything. setMonthMode
 * only stores the mode, which takes effect on the next convert call.
 */
package com.jallenia.weather.ui.calendar.adapter

import android.graphics.Typeface
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.model.LunarDate
import com.frkjwys.fulltimeweather.R

class CalendarAdapter(layoutResId: Int, data: MutableList<LunarDate>) :
    BaseQuickAdapter<LunarDate, BaseViewHolder>(layoutResId, data) {

    /**
     * 1 means a month view where days outside the current month are drawn normal weight at 0.6
     * alpha; any other value draws every day bold and fully opaque.
     */
    private var monthMode=1

    override fun convert(holder: BaseViewHolder, item: LunarDate
    ) {
        // Only one leading zero is removed, so "05" becomes "5" and "00" becomes "0"; a null day
        // stays null and is passed to setText as is.
        var showDay = item.day
        if (showDay != null && showDay.startsWith("0")) {
            showDay = showDay.substring(1)
        }
        holder.setText(R.id.tv_day, showDay)
        holder.setText(R.id.tv_lunar_day, item.lunarDay)
        // Holders are recycled, so both branches set the lunar text colour and bar background
        // again instead of relying on what the view already shows.
        if (item.isWeekend){
            holder.setTextColorRes(R.id.tv_lunar_day,R.color.color_white)
            holder.setBackgroundResource(R.id.view_line,R.drawable.bg_calendar_line_red)
        }else{
            holder.setTextColorRes(R.id.tv_lunar_day,R.color.color_white)
            holder.setBackgroundResource(R.id.view_line,R.drawable.bg_calendar_line_blue)
        }

        // 0表示无加班或休，1加班可休息，2仅加班需上班
        when (item.workStatus) {
            // Values other than 0, 1 and 2 match no branch, so the badge keeps the visibility the
            // recycled holder already had.
            0 -> {
                holder.setVisible(R.id.iv_work_status,false)
            }
            1 -> {
                // Status 1 also forces the red bar, replacing the blue one chosen above for a
                // weekday.
                holder.setVisible(R.id.iv_work_status,true)
                holder.setBackgroundResource(R.id.iv_work_status,R.drawable.icon_calendar_xiu)
                holder.setTextColorRes(R.id.tv_lunar_day,R.color.color_white)
                holder.setBackgroundResource(R.id.view_line,R.drawable.bg_calendar_line_red)
            }
            2 -> {
                holder.setVisible(R.id.iv_work_status,true)
                holder.setBackgroundResource(R.id.iv_work_status,R.drawable.icon_calendar_ban)
            }
        }

        if (item.isWeekend){
            holder.setTextColorRes(R.id.tv_day,R.color.color_white)
        }else{
            holder.setTextColorRes(R.id.tv_day,R.color.color_white)
        }

        val rlDate=holder.getView<RelativeLayout>(R.id.rl_date)
        if (monthMode==1){
            if (item.isCurrentMonth){
                holder.getView<TextView>(R.id.tv_day).setTypeface(Typeface.DEFAULT,Typeface.BOLD)
                holder.getView<TextView>(R.id.tv_lunar_day).setTypeface(Typeface.DEFAULT,Typeface.BOLD)
                holder.getView<TextView>(R.id.tv_day).alpha=1f
                holder.getView<TextView>(R.id.tv_lunar_day).alpha=1f
            }else{
                holder.getView<TextView>(R.id.tv_day).setTypeface(Typeface.DEFAULT,Typeface.NORMAL)
                holder.getView<TextView>(R.id.tv_lunar_day).setTypeface(Typeface.DEFAULT,Typeface.NORMAL)
                holder.getView<TextView>(R.id.tv_day).alpha=0.6f
                holder.getView<TextView>(R.id.tv_lunar_day).alpha=0.6f
            }
        }else{
            holder.getView<TextView>(R.id.tv_day).setTypeface(Typeface.DEFAULT,Typeface.BOLD)
            holder.getView<TextView>(R.id.tv_lunar_day).setTypeface(Typeface.DEFAULT,Typeface.BOLD)
            holder.getView<TextView>(R.id.tv_day).alpha=1f
            holder.getView<TextView>(R.id.tv_lunar_day).alpha=1f
        }

        //优先显示农历节日，其次公历节日
        if (!item.festivalLunar.isNullOrEmpty()) {
            // A lunar festival replaces the lunar day text and always gets the red bar, whatever
            // the weekend or work status chose before.
            holder.setText(R.id.tv_lunar_day,item.festivalLunar);
            holder.setTextColorRes(R.id.tv_lunar_day,R.color.color_white)
            holder.setBackgroundResource(R.id.view_line,R.drawable.bg_calendar_line_red)
        } else if (!item.festivalSolar.isNullOrEmpty()) {
            holder.setTextColorRes(R.id.tv_lunar_day,R.color.color_white)
            holder.setText(R.id.tv_lunar_day,item.festivalSolar);
            // A solar festival keeps the red bar on weekends and switches weekdays to green,
            // overriding the bar set by the work status.
            if (item.isWeekend){
                holder.setTextColorRes(R.id.tv_lunar_day,R.color.color_white)
                holder.setBackgroundResource(R.id.view_line,R.drawable.bg_calendar_line_red)
            }else{
                holder.setTextColorRes(R.id.tv_lunar_day,R.color.color_white)
                holder.setBackgroundResource(R.id.view_line,R.drawable.bg_calendar_line_green)
            }
        }
        //今天及选中日期高亮显示
        if (item.isCurrentDay) {
            // Today gets the white rounded background, black text and a white bar, overriding
            // every colour and bar chosen above; the iv_current_day marker stays hidden in both
            // branches.
            holder.setVisible(R.id.iv_current_day,false)
            rlDate.setBackgroundResource(R.drawable.bg_white_conner_6)
            holder.setTextColorRes(R.id.tv_day,R.color.color_black)
            holder.setTextColorRes(R.id.tv_lunar_day,R.color.color_black)
            holder.setBackgroundResource(R.id.view_line,R.drawable.bg_calendar_line_white)
        } else {
            holder.setVisible(R.id.iv_current_day,false);
            // A selected day that is not today gets the white background and black text, but its
            // bar keeps the colour picked earlier.
            if (item.isSelect) {
                rlDate.setBackgroundResource(R.drawable.bg_white_conner_6)
                holder.setTextColorRes(R.id.tv_day,R.color.color_black)
                holder.setTextColorRes(R.id.tv_lunar_day,R.color.color_black)
            }else{
                // Resets a background the recycled cell may carry; the text colours were already
                // reset to white above.
                rlDate.setBackgroundResource(R.color.transparent)
            }
        }
    }

    /**
     * Rows already on screen keep their old styling until they are bound again.
     */
    fun setMonthMode(monthMode:Int){
        this.monthMode=monthMode;
    }
}
