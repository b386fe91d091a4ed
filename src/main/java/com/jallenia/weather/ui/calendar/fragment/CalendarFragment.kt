/*
 * Shows a month calendar and a detailed almanac view of a chosen day, and switches between them
 * through the view model's almanacShown flag. The observers in initDataObserver copy the view
 * model's LiveData into the bound views. initView builds the list adapters and click handlers, and
 * lazyLoadData requests the first date. The date picker, pager swipes and day clicks all send a
 * new date back through setCurrentLunarByDay, which closes the loop. Feed ads load into one
 * container per view through a shared loader, and each container has its own 30-second throttle.
 */
package com.jallenia.weather.ui.calendar.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.data.model.JiemengKeyword
import com.jallenia.base.data.model.LunarDate
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.ScreenUtil
import com.jallenia.base.util.SizeUtil
import com.jallenia.base.util.UserTimeUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.base.AdBaseLazyFragment
import com.jallenia.weather.databinding.FragmentCalendarBinding
import com.jallenia.weather.ui.calendar.activity.JiemengActivity
import com.jallenia.weather.ui.calendar.activity.JiemengDetailActivity
import com.jallenia.weather.ui.calendar.activity.NewCompassActivity
import com.jallenia.weather.ui.calendar.activity.SmartLotActivity
import com.jallenia.weather.ui.calendar.activity.TabooActivity
import com.jallenia.weather.ui.calendar.activity.TimeAvoidDetailsActivity
import com.jallenia.weather.ui.calendar.activity.TodayInHistoryActivity
import com.jallenia.weather.ui.calendar.adapter.JiemengKeywordAdapter
import com.jallenia.weather.ui.calendar.adapter.NewLunarAvoidAdapter
import com.jallenia.weather.ui.calendar.adapter.NewLunarFierceAdapter
import com.jallenia.weather.ui.calendar.viewmodel.CalendarViewModel
import com.jallenia.weather.ui.login.activity.LoginActivity
import com.jallenia.weather.view.MyViewPager2
import com.frkjwys.fulltimeweather.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppDialogs
import unnamed.CalendarViewPageAdapter
import unnamed.CalendarUtil
import unnamed.ClickTracker
import unnamed.FeedAdLoader
import unnamed.ItemAnimationHelper
import unnamed.JiemengRepository
import unnamed.LoginEvent
import unnamed.LunarConverter
import unnamed.LunarDetailAdapter
import unnamed.LunarInfo
import unnamed.LunarPickerView
import unnamed.LunarTextUtil
import unnamed.MembershipEvent
import unnamed.PageSelectEvent
import unnamed.PickerBuilder
import unnamed.ScreenUtil2
import unnamed.TimeAvoidRepository
import unnamed.UmengTracker
import unnamed.VipStatusChecker
import java.util.Calendar
import java.util.Date

class CalendarFragment : AdBaseLazyFragment<CalendarViewModel, FragmentCalendarBinding>() {
    private var adSwitchOn = false
    /**
     * Created in setupRecyclerViews and filled by the almanacDate observer; being lateinit,
     * reading it before setupRecyclerViews has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mTimeAvoidAdapter: NewLunarAvoidAdapter

    // 为 true 时，日期选择器关闭后恢复到已选中的日期
    private var pickerUpdatesDate = false
    /**
     * Rebuilt on every showDatePicker call; the confirm and cancel handlers in bindPickerLayout
     * refer to whichever instance was built last.
     */
    private lateinit var picker: LunarPickerView

    private var contentView: View? = null

    /**
     * 上一次加载日历广告的时间
     */
    private var lastCalendarAdTime = 0L
    /**
     * Becomes true only when onViewStateRestored finds the saved flag; the monthDays observer
     * consumes it once, jumps to today and clears it.
     */
    private var isRecycled = false

    /**
     * The lucky and fierce adapters share a class and item layout; each receives the paired
     * strings built in the almanacDate observer.
     */
    private lateinit var mLuckyAdapter: NewLunarFierceAdapter
    private lateinit var mFierceAdapter: NewLunarFierceAdapter
    /**
     * Kept so onDestroy can dismiss a notice dialog that is still open.
     */
    private var noticeDialog: Dialog? = null
    /**
     * Guards showAlmanac and showDate, which can be called from outside before initView has bound
     * the views; calls made earlier are dropped, not queued.
     */
    private var isViewInitialized = false

    /**
     * 上一次加载黄历广告的时间
     */
    private var lastAlmanacAdTime = 0L
    /**
     * Holds only the most recent gold dialog, because each showDoubleGoldDialog call overwrites
     * it; onDestroy dismisses that one.
     */
    private var goldDialog: Dialog? = null
    override fun getLayoutId(): Int = R.layout.fragment_calendar

    private var tempView: View? = null

    private lateinit var jiemengKeywordAdapter: JiemengKeywordAdapter
    /**
     * Created once and reused; every monthDays emission replaces its pages and reattaches it to
     * the pager.
     */
    private var calendarPageAdapter = CalendarViewPageAdapter()

    /**
     * One loader serves both the calendar and the almanac ad requests.
     */
    private var adLoader: FeedAdLoader = FeedAdLoader()
    /**
     * Holds the most recent successful batch from either request; only its first ad is displayed.
     */
    private var feedAds: List<TTFeedAd> = ArrayList()
    private var canLoadAd = true

    override fun initDataObserver() {
        // False shows the month parts (header row, date row, bottom keyword block) and hides the
        // almanac; true does the reverse and swaps the header row for its loading view.
        mViewModel.almanacShown.observe(this) {
            if (!it) {
                mDataBinding.clHeader.calendarHeaderRow.visibility = View.VISIBLE
                mDataBinding.clHeader.calendarHeaderLoading.visibility = View.GONE
                mDataBinding.clDate.dateRow.visibility = View.VISIBLE
                mDataBinding.jiemengBottom.jiemengRoot.visibility = View.VISIBLE
                mDataBinding.clLunar.lunarRoot.visibility = View.GONE
            } else {
                mDataBinding.clHeader.calendarHeaderRow.visibility = View.GONE
                mDataBinding.clHeader.calendarHeaderLoading.visibility = View.VISIBLE
                mDataBinding.clDate.dateRow.visibility = View.GONE
                mDataBinding.jiemengBottom.jiemengRoot.visibility = View.GONE
                mDataBinding.clLunar.lunarRoot.visibility = View.VISIBLE
            }
        }

        // 当前日历
        mViewModel.currentLunarDate.observe(this) {
            // Every new current date asks for the history entries of its month and day, and those
            // entries return through the todayInHistory observer below.
            mViewModel.loadTodayInHistory(it.month.toString(), it.day.toString())
            // The header shows the raw fields joined by dots, with no padding beyond what the date
            // fields already carry.
            mDataBinding.clHeader.calendarDateText.text = "${it.year}.${it.month}.${it.day}"
            mDataBinding.clHeader.calendarGanzhi.text = "${it.ganzhi}年${it.lunarMonth}${it.lunarDay}"
            mDataBinding.clDate.lunarDateText.text = "${it.lunarMonth}${it.lunarDay}"

            val festivalSolar = it.festivalSolar
            val festivalLunar = it.festivalLunar
            // Neither festival hides the label; when both are set the lunar festival wins, and the
            // solar one is shown only on its own.
            if ( festivalSolar.isNullOrEmpty() &&  festivalLunar.isNullOrEmpty()) {
                mDataBinding.clDate.festivalText.visibility = View.GONE
            } else if (!festivalLunar.isNullOrEmpty()) {
                mDataBinding.clDate.festivalText.text =
                    it.festivalLunar
                mDataBinding.clDate.festivalText.visibility = View.VISIBLE
            } else if (!festivalSolar.isNullOrEmpty()) {
                mDataBinding.clDate.festivalText.text =
                    it.festivalSolar
                mDataBinding.clDate.festivalText.visibility = View.VISIBLE
            }

            // The yi and ji lists are each flattened into one string by
            // TimeAvoidRepository.joinText.
            mDataBinding.clDate.yiText.text = TimeAvoidRepository.joinText(it.yi)
            mDataBinding.clDate.jiText.text = TimeAvoidRepository.joinText(it.ji)

            // Runs after the labels are set and asks the view model for the record matching the
            // current id, so the almanac side follows every date change.
            refreshDateDisplay()
        }
        // 历史上的今天
        mViewModel.todayInHistory.observe(this) {
            // One entry fills the first row, blanks the second and hides the "more" link; two or more
            // fill two rows and show the link.
            // An empty list leaves the rows as they were.
            if (it.size == 1) {
                mDataBinding.clDate.historyRow.visibility = View.VISIBLE
                mDataBinding.clDate.historyMore.visibility = View.GONE
                mDataBinding.clDate.historyDate.text = it[0].date
                mDataBinding.clDate.historyTitle.text = it[0].title
                mDataBinding.clDate.historyDate2.text = ""
                mDataBinding.clDate.historyTitle2.text = ""
            }
            if (it.size > 1) {
                mDataBinding.clDate.historyRow.visibility = View.VISIBLE
                mDataBinding.clDate.historyMore.visibility = View.VISIBLE
                mDataBinding.clDate.historyDate.text = it[0].date
                mDataBinding.clDate.historyTitle.text = it[0].title
                mDataBinding.clDate.historyDate2.text = it[1].date
                mDataBinding.clDate.historyTitle2.text = it[1].title
            }
        }
        // 当月日历列表
        mViewModel.monthDays.observe(this) {
            // Each emission replaces the pages and sets the select listener again, so the listener
            // always refers to the current list.
            calendarPageAdapter.setPages(it)

            calendarPageAdapter.setSelectListener(object : CalendarViewPageAdapter.SelectListener {
                override fun onSelect(index: Int, data: LunarDate) {
                    // The clicked day goes to the view model first, then the pager moves to the
                    // page that holds it.
                    mViewModel.onDayClick(data)
                    // 将viewPager切换到点击的那一页
                    mDataBinding.clDate.viewPager.setCurrentItem(index)
                }
            })
            // Reassigning the adapter makes the pager rebind all pages with the new list.
            mDataBinding.clDate.viewPager.adapter = calendarPageAdapter
            // Jumps to index 1 without animation; onPageSelected ignores index 1, so this jump
            // never changes the date by itself.
            mDataBinding.clDate.viewPager.setCurrentItem(1, false)
            // Only after the fragment is recreated from saved state does the first month list also
            // reset the selection to today's date.
            if (isRecycled) {
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, so January comes back as 0 and needs +1 before
                // being passed on; month and day are zero-padded as the date table writes them.
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                // 切换到当前日期
                mViewModel.setCurrentLunarByDay(year.toString(), "%02d".format(month), "%02d".format(day))
                isRecycled = false
            }
        }
        /**
         * 黄历数据
         */
        mViewModel.almanacDate.observe(this) {
            val solar = it.solar
            val monthAndDay = "${it.month}月${it.day}"
            mDataBinding.clLunar.lunarMonthText.text = monthAndDay
            // WEEK_OF_YEAR depends on the calendar's first-day-of-week and
            // minimal-days-in-first-week settings, so the same date can give a different week
            // number under another configuration.
            val weekNum = solar.calendar.get(Calendar.WEEK_OF_YEAR)
            val year = "${it.year}年"
            val monthName = "${it.monthName}月"
            val dayName = "${it.dayName}日"
            val zodiac = "[属${it.zodiac}]"
            val weekName = "周${it.weekName}"
            val weekOfYear = "第${weekNum}周"
            // All parts go on one line separated by spaces: year, month name, day name, bracketed
            // zodiac, weekday and week number.
            mDataBinding.clLunar.lunarYearText.text = "${year} $monthName $dayName $zodiac $weekName $weekOfYear"

            // A new LunarDetailAdapter is made on every emission and replaces the previous one, so
            // no state carries over between days.
            val luckyAdapter2 = LunarDetailAdapter<String>(requireContext())
            mDataBinding.clLunar.luckyRecycler2.adapter = luckyAdapter2
            val fierceAdapter2 = LunarDetailAdapter<String>(requireContext())
            mDataBinding.clLunar.fierceRecycler2.adapter = fierceAdapter2
            luckyAdapter2.setData(it.luckyDetails)
            fierceAdapter2.setData(it.fierceDetails)

            mDataBinding.clLunar.lunarTextA.text = it.lunarTextA
            mDataBinding.clLunar.lunarTextB.text = it.lunarTextB
            mDataBinding.clLunar.lunarTextC.text = it.lunarTextC
            mDataBinding.clLunar.lunarTextD.text = it.lunarTextD

            mDataBinding.clLunar.lunarTextE.text = it.lunarTextE

            /**
             * 冲煞
             */
            mDataBinding.clLunar.lunarTextF.text = "冲${it.chong} 煞${it.sha}"

            mDataBinding.clLunar.lunarTextG.text = it.lunarTextG

            /**
             * 星宿方位
             */
            val xiu = it.xiu
            // The view model maps the xiu value to an element, and that element is placed between
            // xiu and lunarTextH.
            val elementByStar = mViewModel.getElementByStar(xiu)
            val xiuText = "${xiu}${elementByStar}${it.lunarTextH}"
            mDataBinding.clLunar.lunarTextI.text = xiuText

            val pengZuGan = it.pengZuGan
            val pengZuZhi = it.pengZuZhi
            // Only strings of at least eight characters are split, into characters 0–3 and 4–7;
            // characters past the eighth are not shown, and a shorter string leaves the previous
            // text in place.
            if (pengZuGan.length >= 8) {
                mDataBinding.clLunar.pengZuGanA.text = pengZuGan.substring(0, 4)
                mDataBinding.clLunar.pengZuGanB.text = pengZuGan.substring(4, 8)
            }
            if (pengZuZhi.length >= 8) {
                mDataBinding.clLunar.pengZuZhiA.text = pengZuZhi.substring(0, 4)
                mDataBinding.clLunar.pengZuZhiB.text = pengZuZhi.substring(4, 8)
            }

            // 两两合并为一行
            val lucky = it.lucky
            val luckyList = mutableListOf<String>()
            // Only even indices that still have a neighbour start a row, so five items a..e give
            // "a b" and "c d", and the odd item e gets no row.
            for (i in lucky.indices) {
                if (i + 1 <= lucky.size - 1 && i % 2 == 0) {
                    val item = "${lucky[i]} ${lucky[i + 1]}"
                    luckyList.add(item)
                }
            }
            val fierce = it.fierce
            val fierceList = mutableListOf<String>()
            for (i in fierce.indices) {
                // Pairs the fierce list by the same rule as the lucky list above.
                if (i + 1 <= fierce.size - 1 && i % 2 == 0) {
                    val item = "${fierce[i]} ${fierce[i + 1]}"
                    fierceList.add(item)
                }
            }
            mLuckyAdapter.setList(luckyList)
            mFierceAdapter.setList(fierceList)

            mDataBinding.clLunar.lunarTextJ.text = it.lunarTextJ
            mDataBinding.clLunar.lunarTextK.text = it.lunarTextK + "日"
            // 加载时辰吉凶
            val isCurr = solar.toYmd() == CalendarUtil.currentDate()
            val timeAvoidList = TimeAvoidRepository.getAvoidList(isCurr, solar.toYmd())

            mTimeAvoidAdapter.setList(timeAvoidList)
        }
        // True opens the shared loading dialog and false closes it; an extra false just closes
        // whatever dialog LoadingUtils holds.
        mViewModel.monthLoading.observe(this) {
            if (it) {
                LoadingUtils.showLoadingDialog(requireContext())
            } else {
                LoadingUtils.closeDialog()
            }
        }
    }

    override fun initView() {
        // Set before anything else so showAlmanac and showDate work from here on.
        isViewInitialized = true
        // Must run before any almanacDate emission reaches the observer, because that observer
        // writes into the lateinit adapters created here.
        setupRecyclerViews()
        bindClickListeners()
        /**
         * 底部导航栏适配
         */
        val isNavigationBarExist = ScreenUtil.isNavigationBarExist(requireActivity())
        if (isNavigationBarExist) {
            // The navigation bar height is stored through ScreenUtil2 only when a bar is present;
            // otherwise the stored value is left untouched.
            val navigationBarHeight = ScreenUtil.getNavigationBarHeight()
            ScreenUtil2.setNavHeight(navigationBarHeight)
        }

        // Animates the smart-lot entry with the value 1000 as ItemAnimationHelper receives it.
        ItemAnimationHelper.animate(mDataBinding.clHeader.smartLotEntry, 1000)

        // VIP users get the smart-lot entry, the bottom keyword block and the almanac tab; other
        // users keep the day detail but lose the "more" link, the tab and both entries.
        if (VipStatusChecker.instance.isVip()) {
            mDataBinding.clHeader.smartLotEntry.visibility = View.VISIBLE
            mDataBinding.jiemengBottom.jiemengRoot.visibility = View.VISIBLE
            ViewUtil.show(mDataBinding.clHeader.tvTabAlmanacCalendar)
            ViewUtil.show(mDataBinding.clDate.llDayDetail)
        } else {
            ViewUtil.show(mDataBinding.clDate.llDayDetail)
            ViewUtil.hide(mDataBinding.clDate.tvMore)
            ViewUtil.hide(mDataBinding.clHeader.tvTabAlmanacCalendar)
            mDataBinding.clHeader.smartLotEntry.visibility = View.GONE
            mDataBinding.jiemengBottom.jiemengRoot.visibility = View.GONE
        }

        // A second VIP check also hides the refresh button and header row for non-VIP users, on
        // top of the branch above.
        if (!VipStatusChecker.instance.isVip()) {
            mDataBinding.clHeader.tvRefresh.visibility = View.GONE
            mDataBinding.clHeader.calendarHeaderRow.visibility = View.GONE
        }
    }

    /**
     * Public entry point for the caller that loads the daily task; it only forwards to
     * showDailyTaskNotice.
     */
    fun onDailyTaskLoaded(dayTask: TaskCenterData.PointDailyTask?) {
        showDailyTaskNotice(dayTask)
    }

    /**
     * A null task only marks the task as pending. Otherwise the task is stored and a notice dialog
     * is shown, whose action completes the task and opens the gold dialog with the result.
     */
    private fun showDailyTaskNotice(dayTask: TaskCenterData.PointDailyTask?) {
        mViewModel.markTaskPending()
        dayTask?.let {
            mViewModel.markTaskPending()
            mViewModel.dailyTask = it
            if (mViewModel.taskPending) {
                noticeDialog = AppDialogs.showNoticeDialog(
                    requireActivity(),
                    "上滑查看“黄历”\n即可获得金币"
                ) {
                    if (mViewModel.taskPending) {
                        if (mViewModel.taskPending) {
                            // completeDayTask delivers ReceiveGoldData, which opens the
                            // double-gold dialog through awardGold.
                            mViewModel.completeDayTask(mViewModel.dailyTask) {
                                awardGold(it)
                            }
                        } else if (UserTimeUtil.isEarnUser()) {
                            mViewModel.dailyTask.type = 6
                            mViewModel.completeDayTask(mViewModel.dailyTask) {
                                awardGold(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 发放成功弹框
     */
    private fun awardGold(it: ReceiveGoldData) {
        // Also reached from the doublePoint callback, so every doubling result opens one more gold
        // dialog.
        showDoubleGoldDialog(it)
    }

    private fun setupRecyclerViews() {
        mDataBinding.clLunar.luckyRecycler.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.clLunar.fierceRecycler.layoutManager = LinearLayoutManager(requireContext())
        // The hourly list scrolls horizontally, while the lucky and fierce lists stack vertically.
        val timeAvoidLayoutManager = LinearLayoutManager(requireContext()).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        mDataBinding.clLunar.avoidRecycler.layoutManager = timeAvoidLayoutManager
        // The adapters start with no data; the almanacDate observer fills them later with setList.
        mLuckyAdapter = NewLunarFierceAdapter(R.layout.item_new_lunar, null)
        mFierceAdapter = NewLunarFierceAdapter(R.layout.item_new_lunar, null)
        mTimeAvoidAdapter = NewLunarAvoidAdapter(R.layout.item_new_lunar_avoid, null)
        mDataBinding.clLunar.luckyRecycler.adapter = mLuckyAdapter
        mDataBinding.clLunar.fierceRecycler.adapter = mFierceAdapter
        mDataBinding.clLunar.avoidRecycler.adapter = mTimeAvoidAdapter
        // 解梦关键词列表
        val jiemengList = JiemengRepository.getKeywords()
        // subList(0, 8) throws IndexOutOfBoundsException when fewer than eight keywords exist; the
        // eight shown fill two rows of the four-column grid set below.
        jiemengKeywordAdapter = JiemengKeywordAdapter(jiemengList.subList(0, 8))
        jiemengKeywordAdapter.setOnKeywordClickListener(object :
            JiemengKeywordAdapter.JiemengKeywordClickListener {
            // A tapped keyword logs an event and opens the detail screen with the keyword id under
            // "jiemengId".
            override fun onKeywordClick(item: JiemengKeyword) {
                UmengTracker.logEvent("calendar_olive_dream")
                val intent = Intent(requireContext(), JiemengDetailActivity::class.java)
                intent.putExtra("jiemengId", item.id)
                startActivity(intent)
            }
        })
        mDataBinding.jiemengBottom.jiemengRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
        mDataBinding.jiemengBottom.jiemengRecycler.adapter = jiemengKeywordAdapter
    }

    /**
     * 加载日历页信息流广告，30秒内不重复加载
     */
    private fun loadCalendarAd() {
        // The timestamp is stored before the request, so a failed or empty load still starts the
        // 30-second wait; with last=100000, a call at 125000 returns and one at 130000 loads.
        if ((SystemClock.elapsedRealtime() - lastCalendarAdTime) >= 30 * 1000) {
            lastCalendarAdTime = SystemClock.elapsedRealtime()
        } else {
            return
        }
        // Asks for one ad as wide as the screen and 150dp tall in pixels.
        val width = ScreenUtil.screenWidth
        val height = SizeUtil.dp2px(150f)
        adLoader.load(
            width,
            height,
            1,
            getAdActivity(),
            object : FeedAdLoader.LoadCallback {
                // Errors are ignored, and the container stays as it was.
                override fun onError(error: String) {}

                override fun onSuccess(ads: List<TTFeedAd>?) {
                    // A page left before the ads came has no activity to show them in.
                    if (isAdded && ads != null && ads.isNotEmpty()) {
                        // The whole batch is stored, but only the first ad is rendered into the
                        // calendar container.
                        setFeedAds(ads)
                        getAdLoader().show(
                            ads[0], mDataBinding.clDate.llAdContent,
                            getAdActivity(),
                            object : FeedAdLoader.ShowCallback {}
                        )
                    }
                }
            })
    }

    fun showAlmanac() {
        // Does nothing before initView, so a call made that early is lost.
        if (isViewInitialized) {
            mViewModel.setAlmanacShown(true)
        }
    }

    fun setFeedAds(feedAds: List<TTFeedAd>) {
        this.feedAds = feedAds
    }

    fun getAdLoader(): FeedAdLoader {
        return adLoader
    }

    override fun lazyLoadData() {
        // The first data request; the chain of observers above fills every view from its result.
        mViewModel.getCurrentLunar()
    }

    fun showDate(year: String?, month: String?, day: String?) {
        if (isViewInitialized) {
            // The switch runs one second later on the date row's queue; it goes to the month view
            // first and then sets the date, with a null part passed as an empty string.
            mDataBinding.clDate.dateRow.postDelayed({
                mViewModel.setAlmanacShown(false)
                mViewModel.setCurrentLunarByDay(year ?: "", month ?: "", day ?: "")
            }, 1000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSwitchEvent(adSwitchEvent: MembershipEvent) {
        // A show event reveals both ad containers but loads an ad only for the view now visible,
        // and the calendar ad only for VIP users; a hide event just hides both containers.
        if (adSwitchEvent.isShow()) {
            adSwitchOn = true
            ViewUtil.show(mDataBinding.clDate.llAdContent)
            ViewUtil.show(mDataBinding.clLunar.llAdContent2)
            if (mViewModel.almanacShown.value == true) {
                loadAlmanacAd()
            } else {
                if (VipStatusChecker.instance.isVip()) {
                    loadCalendarAd()
                }
            }
        } else {
            ViewUtil.hide(mDataBinding.clDate.llAdContent)
            ViewUtil.hide(mDataBinding.clLunar.llAdContent2)
        }
    }

    /**
     * 加载黄历页信息流广告，30秒内不重复加载
     */
    private fun loadAlmanacAd() {
        // Non-VIP users get the almanac container hidden, and no request is made.
        if (VipStatusChecker.instance.isVip()) {
            // Has its own timestamp, so calendar and almanac ads keep separate 30-second windows
            // even though they share one loader.
            if ((SystemClock.elapsedRealtime() - lastAlmanacAdTime) >= 30 * 1000) {
                lastAlmanacAdTime = SystemClock.elapsedRealtime()
                val width = ScreenUtil.screenWidth
                val height = SizeUtil.dp2px(150f)
                adLoader.load(
                    width,
                    height,
                    1,
                    getAdActivity(),
                    object : FeedAdLoader.LoadCallback {
                        override fun onError(error: String) {}

                        override fun onSuccess(ads: List<TTFeedAd>?) {
                            if (isAdded && ads != null && ads.isNotEmpty()) {
                                setFeedAds(ads)
                                // As with the calendar ad, only the first ad goes into the almanac
                                // container.
                                getAdLoader().show(
                                    ads[0], mDataBinding.clLunar.llAdContent2,
                                    getAdActivity(),
                                    object : FeedAdLoader.ShowCallback {}
                                )
                            }
                        }
                    })
            }
        } else {
            ViewUtil.hide(mDataBinding.clLunar.llAdContent2)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the last notice and gold dialogs so they do not outlive the fragment.
        goldDialog?.dismiss()
        noticeDialog?.dismiss()
        contentView = null
        tempView = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginEvent) {
        // After any login event the smart-lot entry is shown again if the user is now VIP.
        showSmartLotEntry()
    }

    private fun showSmartLotEntry() {
        // This method can only make the entry visible; it never hides it for a user who lost VIP.
        if (VipStatusChecker.instance.isVip()) {
            mDataBinding.clHeader.smartLotEntry.visibility = View.VISIBLE
        } else {
            return
        }
    }

    override fun onResume() {
        super.onResume()
        ReSplashHelper.isReSplash()
    }

    override
    fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always writes true, so any restore that finds a Bundle sets isRecycled.
        outState.putBoolean("isFragmentRecycled", true)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // 在Fragment被重新创建时从Bundle中恢复isRecycled的值
        if (savedInstanceState != null) {
            // The restored flag is consumed by the monthDays observer, which then jumps to today's
            // date.
            isRecycled = savedInstanceState.getBoolean("isFragmentRecycled")
        }
    }

    private fun showDatePicker() {// 日期选择弹窗
        var currentNlTv: TextView? = null

        // Confirming calls onDatePicked with the chosen Date. The type flags enable only the first
        // three columns, and the label TextView is captured from the custom layout so the change
        // listener can update it.
        picker = PickerBuilder(activity) { date, _ -> onDatePicked(date) }
            .setDividerColor(resources.getColor(R.color.calender_fragment_picker_divider_color))
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCenterTextColor(resources.getColor(R.color.calender_fragment_picker_center_text_color))
            .setOutTextColor(resources.getColor(R.color.calender_fragment_picker_out_text_color))
            .setSubmitTextSize(20)
            .setLineSpacingMultiplier(3f)
            .setLayoutRes(R.layout.pickerview_custom_lunar) { v ->
                currentNlTv = bindPickerLayout(v)
            }
            .setDateChangeListener { date -> updateDateLabel(currentNlTv, date) }
            .setDate(
                LunarConverter.toCalendar(
                    mViewModel.currentLunarDate.value?.year,
                    mViewModel.currentLunarDate.value?.month,
                    mViewModel.currentLunarDate.value?.day
                )
            )
            .setDecorView(activity?.window?.decorView?.findViewById<View>(android.R.id.content) as ViewGroup)
            .build()

        // The dismiss listener is attached after show, and it runs onDateSelected on both confirm
        // and cancel.
        picker.show()
        picker.setOnDismissListener { onDateSelected() }
    }

    /**
     * 选择器确认选中日期
     */
    private fun onDatePicked(date: Date) {
        // The Date becomes text through LunarTextUtil, in the format setCurrentLunarByDay
        // receives.
        val year = LunarTextUtil.getYearText(date)
        val month = LunarTextUtil.getMonthText(date)
        val day = LunarTextUtil.getDayText(date)
        mViewModel.setCurrentLunarByDay(year, month, day)
    }

    /**
     * 绑定选择器自定义布局，返回显示农历的 TextView
     */
    private fun bindPickerLayout(v: View): TextView? {
        val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = v.findViewById<TextView>(com.jallenia.ad.R.id.tv_cancel)
        val tvYangli = v.findViewById<TextView>(R.id.tv_yangli)
        val tvNongli = v.findViewById<TextView>(R.id.tv_nongli)
        val currentNlTv = v.findViewById<TextView>(R.id.current_nl_tv)
        val vTemp = v.findViewById<View>(R.id.v_temp)
        // The v_temp view is collapsed to zero height before the picker is laid out.
        val layoutParams = vTemp.layoutParams
        layoutParams.height = 0
        vTemp.layoutParams = layoutParams
        tvConfirm.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            // The flag is set before dismiss because dismiss triggers onDateSelected, which reads
            // it; confirm leaves the date to onDatePicked.
            pickerUpdatesDate = false
            picker.confirmSelection()
            picker.dismiss()
        }
        tvCancel.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            // Cancel sets the flag so onDateSelected restores the selected date when the picker
            // closes.
            pickerUpdatesDate = true
            picker.dismiss()
        }
        // The picker opens in solar mode. Each toggle switches the lunar mode only when the tapped
        // side is not already selected, so a repeated tap does nothing.
        tvYangli.isSelected = true
        tvNongli.isSelected = false
        tvYangli.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            if (!tvYangli.isSelected) {
                tvYangli.isSelected = true
                tvNongli.isSelected = false
                picker.setLunarMode(false)
            }
        }
        tvNongli.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            if (!tvNongli.isSelected) {
                tvNongli.isSelected = true
                tvYangli.isSelected = false
                picker.setLunarMode(true)
            }
        }
        // The label is filled once with the current date before the user scrolls; later updates
        // come from the change listener.
        val time = LunarConverter.toCalendar(
            mViewModel.currentLunarDate.value?.year,
            mViewModel.currentLunarDate.value?.month,
            mViewModel.currentLunarDate.value?.day
        ).time
        updateDateLabel(currentNlTv, time)
        return currentNlTv
    }

    /**
     * 显示所选日期对应的农历
     */
    private fun updateDateLabel(label: TextView?, date: Date) {
        val lunar = LunarInfo(date)
        val yearNumber = lunar.yearNumber
        // LunarInfo numbers are one-based while the name lookups are zero-based, so month 1 reads
        // index 0 and day 30 reads index 29.
        val monthName = LunarTextUtil.getMonthName(lunar.monthNumber - 1)
        val dayName = LunarTextUtil.getDayName(lunar.dayNumber - 1)
        val timeName = LunarTextUtil.getTimeName(lunar.timeIndex)
        label?.text = "${yearNumber}年${monthName}月${dayName}${timeName}"
    }

    /**
     * 选择器关闭回调
     */
    private fun onDateSelected() {
        // Only a cancel sets the flag, and the date is then set back to the view model's
        // selectedLunar; a confirm leaves the flag false, so nothing is reset here.
        if (pickerUpdatesDate) {
            val selectedLunar = mViewModel.selectedLunar.value
            mViewModel.setCurrentLunarByDay(
                selectedLunar?.year.toString(),
                selectedLunar?.month.toString(),
                selectedLunar?.day.toString()
            )
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the thread that posted the event.
     */
    @Subscribe
    fun pageSelectEvent(event: PageSelectEvent) {
        // Page 2 loads the calendar ad; unlike onAdSwitchEvent, this path makes no VIP check.
        if (event.page == 2) {
            loadCalendarAd()
        }
    }

    /**
     * 刷新日期
     */
    private fun refreshDateDisplay() {
        // Looks up the current id in the view model and requests its record; both steps are left
        // to the view model.
        val lunarId = mViewModel.getCurrentLunarId()
        mViewModel.getLunarById(lunarId)
    }

    companion object {
        fun newInstance(): CalendarFragment {
            val fragment = CalendarFragment()
            // Attaches an empty Bundle, so arguments is never null for fragments made here.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * 显示双倍领取弹框
     */
    private fun showDoubleGoldDialog(data: ReceiveGoldData) {
        // requireActivity is cast to AdBaseActivity, so hosting this fragment in any other
        // activity throws ClassCastException here.
        goldDialog = AppDialogs.showGetGoldDialog(
            requireActivity() as AdBaseActivity<*, *>, data, "查看今日黄历",
            { dialog ->
                runActionAfterLogin {
                    dialog.dismiss()
                    mViewModel.doublePoint(data.doublePointSecret) {
                        awardGold(it)
                    }
                }
            }
        )
    }

    private fun runActionAfterLogin(action: () -> Unit) {
        // runs the action once the user is logged in, otherwise opens the login screen
        if (LoginManager.isLogin()) action() else startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    private fun bindClickListeners() {
        // The bottom entry logs an event and opens the keyword list screen.
        mDataBinding.jiemengBottom.jiemengEntry.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            UmengTracker.logEvent("calendar_olive_dream")
            val intent = Intent(
                requireContext(), JiemengActivity::class.java
            )
            startActivity(intent)
        }

        mDataBinding.clDate.tvTaboo.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            UmengTracker.logEvent("calendar_auspicious_day_inquiry")
            val intent = Intent(
                requireContext(),
                TabooActivity::class.java
            )
            startActivity(intent)
        }

        // Refresh returns to the month view and requests a calendar ad, subject to its 30-second
        // throttle.
        mDataBinding.clHeader.tvRefresh.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            mViewModel.setAlmanacShown(false)
            loadCalendarAd()
        }
        // The almanac tab and the "more" link act the same way: they show the almanac and request
        // its ad.
        mDataBinding.clHeader.tvTabAlmanacCalendar.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            mViewModel.setAlmanacShown(true)
            loadAlmanacAd()
        }
        mDataBinding.clDate.tvMore.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            mViewModel.setAlmanacShown(true)
            loadAlmanacAd()
        }
        // Tapping the header date opens a new date picker each time.
        mDataBinding.clHeader.calendarDateText.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            showDatePicker()
        }
        mDataBinding.clHeader.smartLotEntry.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            val intent = Intent(
                requireActivity(),
                SmartLotActivity::class.java
            )
            startActivity(intent)
        }
        mDataBinding.clLunar.tvTaboo.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            UmengTracker.logEvent("calendar_auspicious_day_inquiry")
            val intent = Intent(
                requireContext(),
                TabooActivity::class.java
            )
            startActivity(intent)
        }
        mDataBinding.clDate.viewPager.addOnPageChangeListener(object :
            MyViewPager2.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                LogUtil.d("onPageScrolled")
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // Drag start and settling are told to the adapter through setRecycled, true
                    // while dragging and false once the pager heads for the target page.
                    1 ->                 // 开始拖动
                        (mDataBinding.clDate.viewPager.adapter as CalendarViewPageAdapter).setRecycled(
                            true
                        )

                    2 ->                 // 拖动结束，滑向目标页
                        (mDataBinding.clDate.viewPager.adapter as CalendarViewPageAdapter).setRecycled(
                            false
                        )
                }
            }

            override fun onPageSelected(position: Int) {
                // 滑到前后一页时切换到该月1日
                if (position != 1) {
                    val adapter = mDataBinding.clDate.viewPager.adapter as CalendarViewPageAdapter
                    val lunarDates = adapter.pages[position][15]
                    val year = lunarDates.year
                    val month = lunarDates.month
                    val day = "01"
                    mViewModel.setCurrentLunarByDay(year ?: "", month ?: "", day)
                }
            }
        })
        mDataBinding.clLunar.lunarBack.setOnClickListener { v: View? ->
            ClickTracker.trackClick(v)
            // The back and next arrows move the almanac by one day in either direction through
            // selectLunarDay.
            mViewModel.selectLunarDay(-1)
        }
        mDataBinding.clLunar.lunarNext.setOnClickListener { v: View? ->
            ClickTracker.trackClick(v)
            mViewModel.selectLunarDay(1)
        }
        mDataBinding.clDate.tvTaboo.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            UmengTracker.logEvent("calendar_auspicious_day_inquiry")
            val intent = Intent(
                requireContext(),
                TabooActivity::class.java
            )
            startActivity(intent)
        }
        mDataBinding.clLunar.compassEntry.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            // The compass screen receives the current lunar id under "id".
            val currentLunarId = mViewModel.getCurrentLunarId()
            val intent = Intent(
                requireContext(),
                NewCompassActivity::class.java
            )
                .apply { putExtra("id", currentLunarId) }
            startActivity(intent)
        }
        mDataBinding.clLunar.timeAvoidEntry.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            val intent = Intent(requireContext(), TimeAvoidDetailsActivity::class.java)
            // The extras are added only when almanac data exists; without it the hourly detail
            // screen starts with no "isCurr" or "ymd".
            if (mViewModel.almanacDate.value != null) {
                val solar = mViewModel.almanacDate.value?.solar
                intent.putExtra("isCurr", solar?.toYmd() == CalendarUtil.currentDate())
                intent.putExtra("ymd", solar?.toYmd() ?: "")
            }
            startActivity(intent)
        }
        mDataBinding.clDate.tvHistory.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            UmengTracker.logEvent("calendar_history_today")
            val intent = Intent(
                requireContext(),
                TodayInHistoryActivity::class.java
            )
            // The history screen gets the current date as "year-month-day" in the fields' own
            // formatting, or no extra when no date is set yet.
            val value = mViewModel.currentLunarDate.value
            if (value != null) {
                intent.putExtra(
                    "calendarSelectDate",
                    "${value.year}-${value.month}-${value.day}"
                )
            }
            startActivity(intent)
        }
    }

}
