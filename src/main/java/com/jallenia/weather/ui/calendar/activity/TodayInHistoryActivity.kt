/*
 * Shows historical events for one calendar day and lets the user step a day back or forward, pick
 * a month and day from a wheel picker, or jump back to today. Two Calendar fields carry the state:
 * todayCalendar, which the navigation methods never change, and selectedCalendar, which every
 * navigation path mutates. Each path rewrites the date label, shows the today button only when the
 * selection differs from today, asks CalendarViewModel for events by month and day strings, and
 * syncs the picker. Results come back through the todayInHistory observer, which swaps the adapter
 * list. loadData uses isToday and dayOffset from initVar and the mPicker built in initView, so
 * both must run before it.
 */
package com.jallenia.weather.ui.calendar.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.util.TimeUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityTodayInHistoryBinding
import com.jallenia.weather.ui.calendar.adapter.TodayInHistoryAdapter
import com.jallenia.weather.ui.calendar.viewmodel.CalendarViewModel
import com.frkjwys.fulltimeweather.R
import com.gyf.immersionbar.ImmersionBar
import java.util.Calendar
import java.util.Date
import unnamed.UmengTracker
import unnamed.CalendarUtil
import unnamed.ClickTracker
import unnamed.LunarPickerView
import unnamed.PickerBuilder

class TodayInHistoryActivity : AdBaseActivity<CalendarViewModel, ActivityTodayInHistoryBinding>(){

    /**
     * Assigned in initView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var mTodayInHistoryAdapter: TodayInHistoryAdapter

    lateinit var mPicker: LunarPickerView


    /**
     * Cleared by initVar when the intent asks for another day, which makes loadData shift instead
     * of reset.
     */
    private var isToday = true

    override fun getLayoutId(): Int {
        return R.layout.activity_today_in_history
    }

    override fun initVar() {
        val currDayString = CalendarUtil.currentDate()
        // Epoch seconds for today's date, so both values share one unit before they are
        // subtracted.
        val currentTime = (TimeUtil.string2Millis(currDayString,"yyyy-MM-dd")/1000)

        // A missing extra falls back to today's string, which gives an offset of 0.
        val selectTime = (TimeUtil.string2Millis(intent.getStringExtra("calendarSelectDate")?:currDayString,"yyyy-MM-dd")/1000)

        // Whole days between the two dates. For example, 259200 seconds apart divided by 86400
        // gives 3.
        val offsetDay = (selectTime - currentTime)/(24*60*60)

        if (offsetDay.toInt() != 0){
            isToday = false
            dayOffset = offsetDay.toInt()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        UmengTracker.logEvent("today_history_activity")

        mDataBinding.rvHistory.layoutManager = LinearLayoutManager(this)
        //绑定adapter
        mTodayInHistoryAdapter =
            TodayInHistoryAdapter(R.layout.history_item, null)
        mDataBinding.rvHistory.adapter = mTodayInHistoryAdapter


        // The callback copies the picked date into selectedCalendar and then follows the same
        // update steps as shiftDay.
        mPicker = PickerBuilder(this@TodayInHistoryActivity) { date: Date?, _: View? ->
            selectedCalendar.time = date
            // Calendar.MONTH is zero-based, so 0 becomes 1 and is shown as "1月".
            val month = selectedCalendar[Calendar.MONTH] + 1
            val day = selectedCalendar[Calendar.DAY_OF_MONTH]
            val year = selectedCalendar[Calendar.YEAR]

            val todayMonth = todayCalendar[Calendar.MONTH] + 1
            val todayDay = todayCalendar[Calendar.DAY_OF_MONTH]
            val todayYear = todayCalendar[Calendar.YEAR]

            if (month == todayMonth && day == todayDay && year == todayYear) {
                mDataBinding.ivToday.visibility = View.INVISIBLE
            } else {
                mDataBinding.ivToday.visibility = View.VISIBLE
            }

            mDataBinding.tvCurrent.text = "${month}月${day}日"

            // Only month and day are sent, so the chosen year does not change the query.
            mViewModel.loadTodayInHistory(
                (selectedCalendar[Calendar.MONTH] + 1).toString(),
                selectedCalendar[Calendar.DAY_OF_MONTH].toString()
            )
        }
            .setType(booleanArrayOf(false, true, true, false, false, false))
            .setSubmitColor(Color.parseColor("#333333"))
            .setCancelColor(Color.parseColor("#999999"))
            .setContentTextSize(22)
            .setTextColorCenter(Color.parseColor("#CF3D41"))
            .setTextColorOut(Color.parseColor("#999999"))
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(3f)
            .setDate(selectedCalendar)
            .addOnCancelClickListener { view: View ->
                ClickTracker.trackClick(view)
            }
            .build()
        //设置初始化日期
        val month = todayCalendar[Calendar.MONTH] + 1
        // Shows today's label straight away, before loadData requests any events.
        val day = todayCalendar[Calendar.DAY_OF_MONTH]
        mDataBinding.tvCurrent.text = "${month}月${day}日"

        //相关点击添加
        mDataBinding.tvCurrent.setOnClickListener {
            ClickTracker.trackClick(it)
            // Opens the wheel picker. Its position is kept in step with selectedCalendar by the
            // navigation methods.
            mPicker.show()
        }

        mDataBinding.tvBefore.setOnClickListener {
            ClickTracker.trackClick(it)
            previousDay()
        }

        mDataBinding.tvAfter.setOnClickListener {
            ClickTracker.trackClick(it)
            nextDay()
        }

        mDataBinding.ivToday.setOnClickListener {
            ClickTracker.trackClick(it)
            resetToToday()
        }

        mDataBinding.ivBack.setOnClickListener {
            ClickTracker.trackClick(it)
            finish()
        }
    }

    override fun loadData() {
        //打开页面相关数据请求
        if (isToday)
            resetToToday()
        else
            shiftDay(dayOffset)
    }

    //设置初始化日历日期，条件：当前日期
    private val selectedCalendar: Calendar = Calendar.getInstance()
    /**
     * Captured once when the activity is constructed. Every "is this today" check compares against
     * it.
     */
    private val todayCalendar = Calendar.getInstance()
    /**
     * Day offset from today, set by initVar and applied once by loadData through shiftDay.
     */
    private var dayOffset : Int = 0//日期偏移量，默认是0


    override 
    fun initDataObserver() {
        //处理UI结果事件
        mViewModel.todayInHistory.observe(this, {
            // Replaces the whole list for the newly selected day.
            mTodayInHistoryAdapter.setList(it)
            // Scrolls back to the top so a new day does not open at the old scroll position.
            mDataBinding.rvHistory.scrollToPosition(0)
        })
    }

    override fun onResume() {
        // Re-applies the transparent status bar and title padding on every resume.
        super.onResume()
        //设置title位置
        ImmersionBar.with(this).titleBar(mDataBinding.rlTitle)
            .transparentStatusBar().statusBarDarkFont(true).init()
    }

    @SuppressLint("SetTextI18n")
    fun resetToToday() {
        // Copies today's instant into selectedCalendar, so later shifts count from today. The
        // today button is hidden because the selection now equals today.
        val month = todayCalendar[Calendar.MONTH] + 1
        val day = todayCalendar[Calendar.DAY_OF_MONTH]

        //重置回今日
        selectedCalendar.time = todayCalendar.time

        mDataBinding.tvCurrent.text = "${month}月${day}日"

        mDataBinding.ivToday.visibility = View.INVISIBLE

        mViewModel.loadTodayInHistory(month.toString(), day.toString())
        // Moves the picker to the selection so reopening it starts on the shown day.
        mPicker.setCurrentDate(selectedCalendar)
    }

    @SuppressLint("SetTextI18n")
    fun shiftDay(shiftNum: Int) {
        // Calendar.add rolls across month and year boundaries, so shifting -1 from day 1 of month
        // 3 lands on the last day of month 2.
        selectedCalendar.add(Calendar.DATE, shiftNum)
        val month = selectedCalendar[Calendar.MONTH] + 1
        val day = selectedCalendar[Calendar.DAY_OF_MONTH]
        val year = selectedCalendar[Calendar.YEAR]

        val todayMonth = todayCalendar[Calendar.MONTH] + 1
        val todayDay = todayCalendar[Calendar.DAY_OF_MONTH]
        val todayYear = todayCalendar[Calendar.YEAR]

        // All three fields must match. The same month and day in another year still shows the
        // today button, even though the query would be the same.
        if (month == todayMonth && day == todayDay && year == todayYear) {
            mDataBinding.ivToday.visibility = View.INVISIBLE
        } else {
            mDataBinding.ivToday.visibility = View.VISIBLE
        }
        mDataBinding.tvCurrent.text = "${month}月${day}日"

        // Passes month and day without zero padding, so month 3 day 5 is sent as "3" and "5".
        mViewModel.loadTodayInHistory(month.toString(), day.toString())
        mPicker.setCurrentDate(selectedCalendar)
    }

    @SuppressLint("SetTextI18n")
    fun nextDay() {
        // 向后
        selectedCalendar.add(Calendar.DATE, 1)
        // Same steps as shiftDay(1): advance one day, refresh the label and button, request events
        // and sync the picker.
        val month = selectedCalendar[Calendar.MONTH] + 1
        val day = selectedCalendar[Calendar.DAY_OF_MONTH]
        val year = selectedCalendar[Calendar.YEAR]

        val todayMonth = todayCalendar[Calendar.MONTH] + 1
        val todayDay = todayCalendar[Calendar.DAY_OF_MONTH]
        val todayYear = todayCalendar[Calendar.YEAR]

        if (month == todayMonth && day == todayDay && year == todayYear) {
            mDataBinding.ivToday.visibility = View.INVISIBLE
        } else {
            mDataBinding.ivToday.visibility = View.VISIBLE
        }
        mDataBinding.tvCurrent.text = "${month}月${day}日"

        mViewModel.loadTodayInHistory(month.toString(), day.toString())
        mPicker.setCurrentDate(selectedCalendar)
    }

    @SuppressLint("SetTextI18n")
    fun previousDay() {
        // 向前
        selectedCalendar.add(Calendar.DATE, -1)
        // Same steps as shiftDay(-1). Stepping back from day 1 of month 1 moves into the previous
        // year.
        val month = selectedCalendar[Calendar.MONTH] + 1
        val day = selectedCalendar[Calendar.DAY_OF_MONTH]
        val year = selectedCalendar[Calendar.YEAR]

        val todayMonth = todayCalendar[Calendar.MONTH] + 1
        val todayDay = todayCalendar[Calendar.DAY_OF_MONTH]
        val todayYear = todayCalendar[Calendar.YEAR]

        if (month == todayMonth && day == todayDay && year == todayYear) {
            mDataBinding.ivToday.visibility = View.INVISIBLE
        } else {
            mDataBinding.ivToday.visibility = View.VISIBLE
        }
        mDataBinding.tvCurrent.text = "${month}月${day}日"

        mViewModel.loadTodayInHistory(month.toString(), day.toString())
        mPicker.setCurrentDate(selectedCalendar)
    }
}
