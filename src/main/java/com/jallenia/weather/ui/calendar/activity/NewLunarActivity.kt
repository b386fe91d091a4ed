/*
 * Shows one day of the Chinese almanac on a single scrolling screen. Day changes from the buttons
 * or the date picker go to LunarViewModel, and each LunarInfo it posts to lunarLiveData is written
 * into the views by bindLunarData. initRecyclerViews builds the three list adapters, then asks for
 * the first day, so it must run before any bind. onCreate reads an optional daily task from the
 * intent, and the scroll listener reports that task. A gold reward from the view model opens a
 * dialog whose rewarded ad asks the view model to double the points.
 */
package com.jallenia.weather.ui.calendar.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.data.bean.TimeAvoidData
import com.jallenia.base.util.UserTimeUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityNewLunarBinding
import com.jallenia.weather.ui.calendar.adapter.NewLunarAvoidAdapter
import com.jallenia.weather.ui.calendar.adapter.NewLunarFierceAdapter
import com.jallenia.weather.ui.calendar.viewmodel.LunarViewModel
import com.frkjwys.fulltimeweather.R
import com.jallenia.weather.ui.share.ShareActivity
import unnamed.AdManager2
import unnamed.AppDialogs
import unnamed.AppRestarter
import unnamed.CalendarUtil
import unnamed.LunarDetailAdapter
import unnamed.LunarInfo
import unnamed.LunarPickerView
import unnamed.PickerBuilder
import unnamed.ScreenUtil2
import unnamed.TimeAvoidRepository
import unnamed.UmengTracker
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class NewLunarActivity : AdBaseActivity<LunarViewModel, ActivityNewLunarBinding>() {

    /**
     * Kept so onDestroy can dismiss the notice if it is still on screen.
     */
    private var noticeDialog: Dialog? = null
    /**
     * Assigned on each showDatePicker call; the button listeners set in initPickerLayout read it
     * only when tapped, after build() has returned.
     */
    private lateinit var picker: LunarPickerView

    /**
     * Lucky and fierce lists use the same adapter class with the same item layout; all three
     * adapters are created in initRecyclerViews and must exist before bindLunarData runs.
     */
    private lateinit var luckyAdapter: NewLunarFierceAdapter
    private lateinit var fierceAdapter: NewLunarFierceAdapter
    private lateinit var timeAvoidAdapter: NewLunarAvoidAdapter

    override fun initView() {



        // Creates the adapters, starts the first data load and loads the banner, in that order.
        initRecyclerViews()
        initListener()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_lunar
    }

    private fun initAd() {
        // The share button only becomes visible here, together with the banner load.
        AdManager2.loadBanner(this, mDataBinding.llAdContent)
        
        mDataBinding.ivShare.visibility = View.VISIBLE

        
    }

    override fun initDataObserver() {

        mViewModel.run {
            // 领取金币回调
            receiveGoldLiveData.observe(this@NewLunarActivity) { data ->
                showGoldDialog(data)
            }
            // 黄历
            lunarLiveData.observe(this@NewLunarActivity) { data ->
                bindLunarData(data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the intent is read, so the task checks below see the view model's state
        // after this call.
        mViewModel.allowDayTaskCompletion()
        val task = intent.getSerializableExtra("task")
        // Only a PointDailyTask extra marks the task as coming from the intent; any other or
        // missing extra leaves the view model's defaults in place.
        if (task is TaskCenterData.PointDailyTask) {
            mViewModel.taskFromIntent = true
            mViewModel.selectedDayTask = task

            // The swipe hint is shown only when the view model says the task can still be
            // completed.
            if (mViewModel.canCompleteDayTask)
            // 奖励弹窗
                noticeDialog = AppDialogs.showNoticeDialog(
                    this,
                    "上滑查看“黄历”\n即可获得金币"
                )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing a dialog that is still showing when the activity is destroyed keeps its
        // window from outliving the activity.
        noticeDialog?.let {
            if(it.isShowing){
                noticeDialog?.dismiss()
            }
        }
    }

    private fun initListener() = mDataBinding.run {

        ivBack.setOnClickListener { onBackClick() }
        ivShare.setOnClickListener { onShareClick() }
        tvDate.setOnClickListener { onDatePickerClick() }
        ivPre.setOnClickListener { onPrevDayClick() }
        ivNext.setOnClickListener { onNextDayClick() }
        ivSwitchToday.setOnClickListener { onTodayClick() }
        rlSeeMore.setOnClickListener { onExpandDetailClick() }
        tvLunarLuck.setOnClickListener { onTabooClick() }
        tvValueCompass.setOnClickListener { onCompassClick() }
        llLunarTimeAvoid.setOnClickListener { onTimeAvoidClick() }

        scrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val inner = v?.getChildAt(0)
            // How far the content reaches below the visible part of the scroll view.
            val distance = (inner?.measuredHeight ?: 0) - (v?.measuredHeight ?: 0)
            // The check passes while at least 100 px of content remain below the viewport.
            // Example: content 2000 px, view 800 px, distance 1200; at scrollY 0 the gap is 1200
            // and the task is reported; at scrollY 1150 the gap is 50 and nothing happens. Every
            // scroll event that passes the check calls completeDayTask again, and only the view
            // model's canCompleteDayTask limits this.
            if ((distance - scrollY) >= 100) {
                if (mViewModel.canCompleteDayTask) {
                    // A task from the intent is reported as it is. Otherwise the stored task is
                    // reported as type 6, and only for users for whom isEarnUser is true.
                    if (mViewModel.taskFromIntent)
                    // 执行上报任务
                        mViewModel.completeDayTask(mViewModel.selectedDayTask)
                    else if (UserTimeUtil.isEarnUser()) {
                        mViewModel.selectedDayTask.type = 6
                        // 执行上报任务
                        mViewModel.completeDayTask(mViewModel.selectedDayTask)
                    }
                }
            }
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onShareClick() {
        // Captures this screen and opens the share screen with it.
        AppRestarter.capture(this)
        startActivity(Intent(this, ShareActivity::class.java))
    }

    private fun onDatePickerClick() {
        showDatePicker()
    }

    private fun onPrevDayClick() {
        // Only an offset is passed here; the new day reaches the screen through the lunarLiveData
        // observer.
        mViewModel.updateLunarData(-1)
    }

    private fun onNextDayClick() {
        mViewModel.updateLunarData(1)
    }

    private fun onTodayClick() {
        mViewModel.loadToday()
    }

    private fun onExpandDetailClick() {
        mDataBinding.rlSeeMore.visibility = View.GONE
        mDataBinding.llDetails.visibility = View.VISIBLE
    }

    private fun onTabooClick() {
        UmengTracker.logEvent("calendar_auspicious_day_inquiry")
        startActivity(Intent(this, TabooActivity::class.java))
    }

    private fun onCompassClick() {
        // Bundle.getInt returns 0 when the key is missing, so id is null only when the intent has
        // no extras at all.
        val id = intent.extras?.getInt("id")
        // The local intent shadows the activity's intent, which is why the id is read on the line
        // before.
        val intent = Intent(this,NewCompassActivity::class.java).apply {
            putExtra("id", id)
        }
        startActivity(intent)
    }

    private fun onTimeAvoidClick() {
        val intent = Intent(this, TimeAvoidDetailsActivity::class.java)
        // Before any day has loaded, the details screen is started with no extras. ymd falls back
        // to "" when the date is null.
        if (mViewModel.lunarLiveData.value != null) {
            val isCurr: Boolean =
                mViewModel.lunarLiveData.value?.solarDate()?.toYmd() == CalendarUtil.currentDate()
            val ymd: String = mViewModel.lunarLiveData.value?.solarDate()?.toYmd() ?: ""
            intent.putExtra("isCurr", isCurr)
            intent.putExtra("ymd", ymd)
        }
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // During a re-splash the resume date is not recorded.
        if (ReSplashHelper.isReSplash()) {
            return
        }
        // 记录本次恢复时的日期
        setLastResumeDate(CalendarUtil.currentDate())
    }

    private fun showDatePicker() {
        // The chosen date is handed to the view model, and the result is bound through the
        // observer.
        picker = PickerBuilder(this@NewLunarActivity) { date: Date, v: View ->
            mViewModel.getLunarByDate(date)
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setSubmitColor(Color.parseColor("#333333"))
            .setCancelColor(Color.parseColor("#999999"))
            .setContentTextSize(22)
            .setLayoutRes(R.layout.pickerview_custom_lunar) { v ->
                initPickerLayout(v)
            }
            .build()

        picker.show()
    }

    private fun initPickerLayout(view: View) {
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = view.findViewById<TextView>(com.jallenia.ad.R.id.tv_cancel)
        val tvSolar = view.findViewById<TextView>(R.id.tv_yangli)
        val tvLunar = view.findViewById<TextView>(R.id.tv_nongli)
        val rlTop = view.findViewById<RelativeLayout>(R.id.rl_top)
        val vTemp = view.findViewById<View>(R.id.v_temp)
        val layoutParams: ViewGroup.LayoutParams = vTemp.layoutParams
        // The spacer takes the status bar height so the picker header sits below the status bar.
        layoutParams.height = ScreenUtil2.getStatusBarHeight()
        vTemp.layoutParams = layoutParams


        // An empty listener makes the top bar take taps itself instead of passing them to views
        // beneath it.
        rlTop.setOnClickListener { }

        tvConfirm.setOnClickListener {
            // The picked date is returned first and the picker is closed after.
            picker.returnData()
            picker.dismiss()
        }

        tvCancel.setOnClickListener {
            // Cancel resets the wheels to the current date and leaves the picker open.
            picker.setDate(Calendar.getInstance())
        }

        // The picker opens in solar mode. Each toggle below acts only when it is not already
        // selected, so tapping it again does not call setLunarMode again.
        tvSolar.isSelected = true
        tvLunar.isSelected = false

        tvSolar.setOnClickListener {
            if (!tvSolar.isSelected) {
                tvSolar.isSelected = true
                tvLunar.isSelected = false
                picker.setLunarMode(false)
            }

        }

        tvLunar.setOnClickListener {
            if (!tvLunar.isSelected) {
                tvLunar.isSelected = true
                tvSolar.isSelected = false
                picker.setLunarMode(true)
            }
        }

    }

    private fun bindLunarData(lunar: LunarInfo) {

        val solar = lunar.solarDate()
        val datePart = solar.year().toString() + "年" + solar.month().toString() + "月" + solar.day().toString() + "日"
        mDataBinding.tvDate.text = datePart
        val lunarStr =
            lunar.lunarMonthText() + "月" + lunar.lunarDayText()
        mDataBinding.tvLunar.text = lunarStr

        val calendar = solar.calendar()
        // WEEK_OF_YEAR follows the Calendar's locale rules for the first day of the week and the
        // first week of the year.
        val week = calendar[Calendar.WEEK_OF_YEAR]

        val textContent = lunar.ganZhiYear().toString() + "年 " +
                lunar.ganZhiMonth().toString() + "月 " +
                lunar.ganZhiDay().toString() + "日 " +
                "[属" + lunar.zodiac().toString() + "] " +
                "周" + lunar.weekDay().toString() + " " +
                "第" + week.toString() + "周"
        mDataBinding.tvLunarDes.text = textContent

        // New yi and ji adapters replace the old ones on every bind instead of reusing them.
        val yiAdapter = LunarDetailAdapter<String>(this)
        mDataBinding.ftShouldLayout.adapter =
            yiAdapter

        val jiAdapter = LunarDetailAdapter<String>(this)
        mDataBinding.ftAvoidLayout.adapter =
            jiAdapter
        yiAdapter.setData(lunar.yiList())
        jiAdapter.setData(lunar.jiList())


        mDataBinding.tvTitleFerocious.text = lunar.solarTerm()
        mDataBinding.tvValueValueGod.text = lunar.lunarFestival()
        mDataBinding.tvValueMascot.text = lunar.fetalGod()
        mDataBinding.tvValueYangGui.text = lunar.twelveGod()
        mDataBinding.tvValueFiveElements.text = lunar.xingXiuName()
        mDataBinding.tvValueRush.text = "冲" + lunar.chongText() + " 煞" + lunar.shenShaText()
        mDataBinding.tvValueTaiSui.text = lunar.taiSui()
        // Joins the mansion, its luminary from mapToFiveElement and its luck text. Example: "角"
        // gives "角木" plus the luck text.
        mDataBinding.tvValueStars.text = lunar.xiu() + mapToFiveElement(lunar.xiu()) + lunar.xiuLuck()


        val pengZuGan = lunar.pengZuGan()
        val pengZuZhi = lunar.pengZuZhi()
        // Each PengZu string is split into two four-character halves, and characters after the
        // eighth are dropped. A string shorter than 8 characters leaves the previous day's text on
        // screen.
        if (pengZuGan.length >= 8) {
            mDataBinding.tvValuePengZuBaiji1.text = pengZuGan.substring(0, 4)
            mDataBinding.tvValuePengZuBaiji2.text = pengZuGan.substring(4, 8)
        }
        if (pengZuZhi.length >= 8) {
            mDataBinding.tvValuePengZuBaiji3.text = pengZuZhi.substring(0, 4)
            mDataBinding.tvValuePengZuBaiji4.text = pengZuZhi.substring(4, 8)
        }

        val luckyList: MutableList<String> = ArrayList()
        val fierceList: MutableList<String> = ArrayList()

        val dataList = lunar.luckyItems()
        // Items are joined in pairs starting at even indices. Example: 5 items give "0 1" and "2
        // 3", and the fifth item, which has no partner, is dropped.
        for (i in dataList.indices) {
            if (i + 1 <= dataList.size - 1 && i % 2 == 0) {
                luckyList.add(dataList[i].toString() + " " + dataList[i + 1].toString())
            }
        }

        val dataList2 = lunar.fierceItems()
        for (i in dataList2.indices) {
            if (i + 1 <= dataList2.size - 1 && i % 2 == 0) {
                fierceList.add(dataList2[i].toString() + " " + dataList2[i + 1].toString())
            }
        }

        luckyAdapter.setList(luckyList)
        fierceAdapter.setList(fierceList)

        mDataBinding.tvTitleFetalToday.text = lunar.dateTag()
        mDataBinding.tvValueBuildTwelveGods.text = "${lunar.dayCount()}日"


        // The first argument tells whether the shown date is today, found by comparing its ymd
        // with CalendarUtil.currentDate().
        val mTimeAvoidList: List<TimeAvoidData> = TimeAvoidRepository.getTimeAvoidList(
            solar.toYmd() == CalendarUtil.currentDate(), solar.toYmd()
        )

        timeAvoidAdapter.setList(mTimeAvoidList)
    }

    private fun showGoldDialog(data: ReceiveGoldData) {
        // The dialog's button plays a rewarded ad, and only when the reward is granted is the
        // dialog closed and the doubling sent with the data's secret.
        AppDialogs.showGetGoldDialog(
            this,
            data,
            "查看今日黄历",
            { dialog: Dialog ->
                AdManager2.showRewardAd(this, false, onReward = {
                    dialog.dismiss()
                    mViewModel.doublePoint(data.doublePointSecret)
                })
            }
        )

    }

    fun initRecyclerViews() {
        mDataBinding.recycleJiShen.layoutManager = LinearLayoutManager(this)
        mDataBinding.recycleFierce.layoutManager = LinearLayoutManager(this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mDataBinding.recycleTimeAvoid.layoutManager = layoutManager
        // The adapters start empty and are filled by setList in bindLunarData.
        luckyAdapter = NewLunarFierceAdapter(R.layout.item_new_lunar, null)
        fierceAdapter = NewLunarFierceAdapter(R.layout.item_new_lunar, null)
        timeAvoidAdapter = NewLunarAvoidAdapter(R.layout.item_new_lunar_avoid, null)
        mDataBinding.recycleJiShen.adapter = luckyAdapter
        mDataBinding.recycleFierce.adapter = fierceAdapter
        mDataBinding.recycleTimeAvoid.adapter = timeAvoidAdapter
        val extras = intent.extras
        // When extras exist but have no "id", id is 0, not null, so getLunarById(0) is called
        // instead of loadToday.
        val id = extras?.getInt("id")
        if (id != null) {
            mViewModel.getLunarById(id)
        } else
            mViewModel.loadToday()

        // The banner is requested after the first data load has been started.
        initAd()
    }

    // 二十八宿对应的七曜
    private fun mapToFiveElement(xiu: String): String {
        // Any text not in the 28 listed mansions maps to "", so the star line then shows only the
        // mansion and its luck.
        return when (xiu) {
            "房", "星", "昴", "虚" -> "日"
            "危", "张", "心", "毕" -> "月"
            "室", "尾", "翼", "觜" -> "火"
            "参", "壁", "箕", "轸" -> "水"
            "井", "奎", "斗", "角" -> "木"
            "亢", "娄", "牛", "鬼" -> "金"
            "女", "柳", "氐", "胃" -> "土"
            else -> ""
        }
    }

}
