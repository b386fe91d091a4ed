/*
 * Runs the task-center screen. It loads a feed ad into the sign-in area, asks TaskCenterViewModel
 * for task-center data and point totals, and rebinds the sign-in row, the daily-task list and the
 * newbie-task list each time the view model's LiveData emits. Tapping a task either opens another
 * screen or plays a reward ad, claims points through the view model and then shows a reward
 * dialog; that dialog's double button repeats the ad-then-claim path. EventBus subscribers on the
 * main thread drive refreshes: a login event signs in first unless today's sign-in time is stored,
 * and a double-sign event marks the current data and emits it again.
 */
package com.jallenia.weather.ui.earn.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.constants.Constants
import com.jallenia.base.data.bean.HomeWeatherTotalData
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ScreenUtil
import com.jallenia.base.util.SizeUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.weather.base.AdBaseLazyFragment
import com.jallenia.weather.databinding.FragmentTaskCenterBinding
import com.jallenia.weather.ui.city.activity.CompairCityActivity
import com.jallenia.weather.ui.city.activity.EditCityActivity
import com.jallenia.weather.ui.earn.adapter.DayTaskAdapter
import com.jallenia.weather.ui.earn.adapter.NewTaskAdapter
import com.jallenia.weather.ui.earn.viewmodel.TaskCenterViewModel
import com.jallenia.weather.ui.login.activity.LoginActivity
import com.jallenia.weather.ui.login.activity.LoginVerifyActivity
import com.jallenia.weather.ui.main.MainActivity
import com.jallenia.weather.ui.other.activity.AboutActivity
import com.jallenia.weather.ui.tool.activity.NewFeedBackActivity
import com.jallenia.weather.ui.weatherdetail.activity.LifeDetailActivity
import com.jallenia.weather.ui.web.WebViewActivity
import com.jallenia.weather.view.MyRecyclerView
import com.frkjwys.fulltimeweather.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppDialogs
import unnamed.AdManager2
import unnamed.CalendarUtil
import unnamed.CityStore
import unnamed.FeedAdLoader
import unnamed.LoginEvent
import unnamed.DoubleSignEvent
import unnamed.MoneyFormatter
import unnamed.RefreshDataEvent
import unnamed.SignItemRenderer
import unnamed.TaskDataStore
import unnamed.UmengTracker
import unnamed.VipStatusChecker

/**
 * itemViews is filled in initView and read by showContinuityDays when task data arrives, so
 * initView has to run before the first bind.
 */
class TaskCenterFragment :
    AdBaseLazyFragment<TaskCenterViewModel, FragmentTaskCenterBinding>() {

    /**
     * Holds the seven sign-in item views in the order signItem1 to signItem7, which is the order
     * SignItemRenderer receives them in. It is cleared before each refill, so repeated initView
     * calls do not grow the list.
     */
    private val itemViews = ArrayList<View>()
    /**
     * Keeps the last non-empty ad list from the loader; only its first element is ever shown.
     */
    var feedAds: List<TTFeedAd> = mutableListOf()
    /**
     * Set to true just before the extra ad that showRewardDialog plays for accountType 1 rewards.
     */
    private var rechargeLoading = false
    /**
     * Created together with the fragment and used to load and show the feed ad in initView.
     */
    val feedAdManager = FeedAdLoader()

    companion object {
        // Returns a new instance with no arguments.
        fun createFragment(): TaskCenterFragment {
            return TaskCenterFragment()
        }
    }

    /**
     * The fragment is the lifecycle owner for all three observers. Point info fills today's count,
     * the total points and the approximate money text. The view-state observer saves task data to
     * TaskDataStore and then binds it. The loading flag shows or closes the loading dialog.
     */
    override fun initDataObserver() {
        mViewModel.pointInfoLiveData.observe(this) {
            showTodayPoint(it.todayPoint)
            mDataBinding.totalPointText.text = it.point.toString()
            mDataBinding.totalIncomeText.text = "≈ " + it.money + "元"
        }
        mViewModel.viewState.observe(this) {
            // An emission without task data leaves the last binding on screen.
            if (it?.taskCenterData != null) {
                TaskDataStore.save(it.taskCenterData!!)
                bindTaskData(it.taskCenterData!!)
            }
        }
        mViewModel.loading.observe(this) {
            if (it) LoadingUtils.showLoadingDialog(requireContext()) else LoadingUtils.closeDialog()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_task_center

    /**
     * Asks for one feed ad as wide as the screen and 150 dp high, then fills itemViews and wires
     * the clicks. For non-VIP users five sections are set INVISIBLE rather than GONE, so they
     * still take up their space in the layout.
     */
    override fun initView() {
        val screenWidth = ScreenUtil.screenWidth
        feedAdManager.load(
            screenWidth,
            SizeUtil.dp2px(150f),
            1, getAdActivity(), object : FeedAdLoader.LoadCallback {
                override fun onSuccess(ads: List<TTFeedAd>?) {
                    // A null or empty ad list leaves feedAds unchanged and shows nothing.
                    if (ads != null && ads.size > 0) {
                        feedAds = ads
                        // The first ad is placed inside signLayout.
                        feedAdManager.show(ads[0],mDataBinding.signLayout, getAdActivity(), object : FeedAdLoader.ShowCallback {
                        })
                    }
                }
                override fun onError(msg: String) {
                }
            })

        itemViews.apply {
            clear()
            add(mDataBinding.signItem1)
            add(mDataBinding.signItem2)
            add(mDataBinding.signItem3)
            add(mDataBinding.signItem4)
            add(mDataBinding.signItem5)
            add(mDataBinding.signItem6)
            add(mDataBinding.signItem7)
        }
        bindClicks()
        if (!VipStatusChecker.getInstance().isVip()) {
            mDataBinding.apply {
                signLayout.visibility = View.INVISIBLE
                openVipView.visibility = View.INVISIBLE
                dayTaskView.visibility = View.INVISIBLE
                withdrawLayout.visibility = View.INVISIBLE
                rootLayout.visibility = View.INVISIBLE
            }
        }
    }

    override fun initVar() {
    }

    /**
     * Starts the first data request; the result reaches the screen through the viewState observer
     * set up in initDataObserver.
     */
    override fun lazyLoadData() {
        mViewModel.getTaskCenterData(view)
    }

    override fun regEvent(): Boolean = true

    /**
     * If the cached point total is zero or less, a fetch is started and its result arrives later
     * through pointInfoLiveData. Otherwise the cached PointInfoHelper values are shown at once and
     * the total is copied into data.point. Sign days, daily tasks and newbie tasks are bound in
     * both cases.
     */
    private fun bindTaskData(data: TaskCenterData) {
        if (PointInfoHelper.pointInfo.point <= 0) {
            mViewModel.fetchPointInfo()
        } else {
            val point = PointInfoHelper.pointInfo
            showTodayPoint(point.todayPoint)
            mDataBinding.totalPointText.text = point.point.toString()
            mDataBinding.totalIncomeText.text = "≈ " + point.money + "元"
            data.point = PointInfoHelper.pointInfo.point
        }
        showContinuityDays(data)
        bindDailyTasks(data.pointDailyTaskList)
        bindNewbieTasks(data.newbieTaskList)
    }

    @SuppressLint("SetTextI18n")
    private fun showTodayPoint(todayPoint: Int) {
        // Counts of 100000 or more are shown in units of 万. For example, 123456 becomes 12.3456
        // before MoneyFormatter formats it, then "万" is appended. Smaller counts are shown as
        // the plain integer.
        if (todayPoint >= 100000) {
            mDataBinding.todayPointText.text =
                (MoneyFormatter.format(todayPoint / 10000f) + "万")
        } else {
            mDataBinding.todayPointText.text = todayPoint.toString()
        }
    }

    /**
     * The continuity count sits inside an HTML font tag, so only the number turns green.
     * SignItemRenderer then styles the seven item views from the same data.
     */
    private fun showContinuityDays(data: TaskCenterData) {
        mDataBinding.totalSignDayText.text = Html.fromHtml(
            "已连续签到<font color='#3ED528'> " + data.continuityDays + " </font>天"
        )
        SignItemRenderer.bindSignItems(itemViews, data)
    }

    /**
     * The first callback dismisses the dialog and plays a reward ad. After the ad, it asks the
     * view model to double the points using this reward's doublePointSecret and desType, and
     * passes the doubled result back into showRewardDialog. The second callback acts only on
     * accountType 1: it plays an ad and then opens the recharge VIP dialog.
     */
    private fun showRewardDialog(rewardData: ReceiveGoldData) {
        // This flag is local to one call and shared by both of its callbacks. Choosing double on
        // an accountType 1 reward sets it, which stops the second callback of that same dialog
        // from playing the recharge ad. The dialog opened with the doubled result starts again
        // with its own false flag.
        var isNewPerson = false
        AppDialogs.showGetGoldDialog(
            getAdActivity(),
            rewardData,
            "恭喜您，获得任务奖励",
            { dialog ->
                dialog.dismiss()
                runWithRewardAd {
                    if (rewardData.accountType == 1)
                        isNewPerson = true
                    mViewModel.doublePoint(rewardData.doublePointSecret, rewardData.desType) {
                        showRewardDialog(it)
                    }
                }
            },
            {
                if (rewardData.accountType == 1) {
                    if (!isNewPerson) {
                        rechargeLoading = true
                        AdManager2.showAd(getAdActivity(), onAdClosed = {
                            getAdActivity().showRechargeVipDialog()
                        })
                    }
                }
            })
    }

    /**
     * The default avatar is always loaded first and replaced only when headimgurl is non-empty.
     * The name and notice text depend on which accounts are bound. With both bound,
     * updateVipStatus gets an empty fallback. With mobile only, the name shows the masked phone
     * and the notice asks to bind WeChat. With WeChat only, the notice asks to bind a phone. With
     * neither, a login prompt is shown.
     */
    private fun refreshLoginState() {
        val isBindMobile = LoginManager.isBindMobile()
        val isBindWX = LoginManager.isBindWeChat()
        val userData = LoginManager.userInfo

        Glide.with(requireContext()).load(R.drawable.icon_head_default)
            .into(mDataBinding.headAvatar)
        if (userData != null) {
            mDataBinding.nameText.text = userData.nickname
            if (!userData.headimgurl.isNullOrEmpty()) {
                Glide.with(requireContext()).load(userData.headimgurl).into(mDataBinding.headAvatar)
            }
        }

        if (isBindMobile && isBindWX) {
            if (userData != null) {
                updateVipStatus("")
            }
        } else if (isBindMobile && !isBindWX) {
            if (userData != null) {
                var telTemp: String? = null
                val userNameNew: String
                val userTel: String? = userData.mobile
                // Only 11-character numbers are masked. For 13812345678, head is "138" and foot is
                // "5678", giving "138***5678". Any other length, or no number, leaves the name
                // empty.
                if (userTel != null && userTel.isNotEmpty()) {
                    if (userTel.length == 11) {
                        val head = userTel.substring(0, 3)
                        val foot = userTel.substring(7, userTel.length)
                        telTemp = "$head***$foot"
                    }
                }
                userNameNew = telTemp ?: ""

                mDataBinding.nameText.text = userNameNew
                updateVipStatus("去绑定微信")
            }
        } else if (isBindWX && !isBindMobile) {
            if (userData != null) {
                updateVipStatus("去绑定手机")
            }
        } else {     //未登录
            mDataBinding.nameText.text = "点击登录"
            updateVipStatus("登录之后有更多福利")
        }
    }

    /**
     * For paying members the notice shows the VIP icon and the expiry date, openVipView is hidden,
     * and otherStr is not used. Everyone else gets no icon and otherStr as the text.
     */
    private fun updateVipStatus(otherStr: String) {
        LogUtil.d("xyz", "isPaymentMember:" + LoginManager.isPaymentMember())
        if (LoginManager.isPaymentMember()) {
            val drawable: Drawable? =
                ContextCompat.getDrawable(requireContext(), R.drawable.icon_task_vip_opened)
            // setCompoundDrawables does not size the drawable itself, so bounds are set here from
            // its intrinsic minimum size.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mDataBinding.noticeText.setCompoundDrawables(drawable, null, null, null)
            val time: Long = LoginManager.getMemberExpireTime()
            mDataBinding.noticeText.text = (CalendarUtil.formatDate(time) + "到期")
            mDataBinding.openVipView.visibility = View.INVISIBLE
        } else {
            mDataBinding.noticeText.setCompoundDrawables(null, null, null, null)
            mDataBinding.noticeText.text = otherStr
        }
    }

    /**
     * Each bind creates a new DayTaskAdapter and a new vertical layout manager, replacing whatever
     * the list showed before.
     */
    private fun bindDailyTasks(dailyTaskList: ArrayList<TaskCenterData.PointDailyTask>) {
        //日常任务
        mDataBinding.dayTaskView.findViewById<TextView>(R.id.tv_task_des).text = "日常任务"
        val dayTaskAdapter = DayTaskAdapter(R.layout.item_earn_task, dailyTaskList)
        dayTaskAdapter.setOnTaskClickListener(object : DayTaskAdapter.OnDayTaskClickListener {
            override fun onDayTaskClick(task: TaskCenterData.PointDailyTask) {
                // A task whose completeNumber has reached total does nothing more. The one
                // exception is type 2, which still opens WelfareActivity with intoType
                // "dailyTask".
                if (task.completeNumber >= task.total) {
                    if (task.type == 2) {
                        val intent = Intent(requireActivity(), WelfareActivity::class.java)
                        intent.putExtra("intoType", "dailyTask")
                        startActivity(intent)
                    }
                    return
                }

                // Type 1 plays a reward ad with closeAd set to true, completes the task and shows
                // the reward dialog. Type 2 opens the welfare screen. Type 4 hands the current
                // city and the task to MainActivity and opens the weather line. Types 5 and 6 pass
                // the task to the home or calendar view. Any other type does nothing.
                when (task.type) {
                    1 -> {
                        runWithRewardAd(true) {
                            mViewModel.completeDayTask(task) {
                                showRewardDialog(it)
                            }
                        }
                    }

                    2 -> {
                        val intent = Intent(requireActivity(), WelfareActivity::class.java)
                        intent.putExtra("intoType", "dailyTask")
                        startActivity(intent)
                    }

                    4 -> {
                        val city = CityStore.currentAddress()
                        (requireActivity() as MainActivity).run {
                            updateCityInfo(
                                city.areaName,
                                city.areaId,
                                city.lon,
                                city.lat,
                                task
                            )
                            openWeatherLine()
                        }
                    }

                    5 -> {
                        (requireActivity() as MainActivity).showHomeWithTask(task)
                    }

                    6 -> {
                        (requireActivity() as MainActivity).showCalendarWithTask(task)
                    }
                }
            }
        })
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mDataBinding.dayTaskView.findViewById<MyRecyclerView>(R.id.my_recyclerview)
            .layoutManager = linearLayoutManager
        mDataBinding.dayTaskView.findViewById<MyRecyclerView>(R.id.my_recyclerview).adapter =
            dayTaskAdapter
    }

    /**
     * Tasks whose isComplete is -1 are dropped before display. If none remain, the section is
     * GONE. Otherwise it is VISIBLE for VIP users and INVISIBLE for others, still keeping its
     * space.
     */
    private fun bindNewbieTasks(newbieTaskList: ArrayList<TaskCenterData.NewbieTask>) {
        val newbieTaskListNews: ArrayList<TaskCenterData.NewbieTask> = ArrayList()
        for (task in newbieTaskList) {
            if (task.isComplete != -1) {
                newbieTaskListNews.add(task)
            }
        }

        if (newbieTaskListNews.size == 0) {
            mDataBinding.newTaskView.visibility = View.GONE
        } else {
            if (VipStatusChecker.getInstance().isVip()) {
                mDataBinding.newTaskView.visibility = View.VISIBLE
            } else {
                mDataBinding.newTaskView.visibility = View.INVISIBLE
            }
            mDataBinding.newTaskView.findViewById<TextView>(R.id.tv_task_des).text = "新手任务"
            val newTaskAdapter = NewTaskAdapter(R.layout.item_earn_task, newbieTaskListNews)
            newTaskAdapter.setOnTaskClickListener(object : NewTaskAdapter.OnNewTaskClickListener {
                override fun onNewTaskClick(task: TaskCenterData.NewbieTask) {
                    // Type 1 needs a bound mobile number and type 2 a bound WeChat account. When
                    // the account is bound, the view model claims the reward and the result opens
                    // the reward dialog; when it is not, the matching login screen opens instead.
                    when (task.type) {
                        1 -> {
                            if (LoginManager.isBindMobile()) {      //绑定手机
                                mViewModel.receiveTaskReward {
                                    showRewardDialog(it)
                                }
                            } else {
                                val intent =
                                    Intent(requireActivity(), LoginVerifyActivity::class.java)
                                startActivity(intent)
                            }
                        }

                        2 -> {
                            if (LoginManager.isBindWeChat()) {
                                mViewModel.receiveSignReward {
                                    showRewardDialog(it)
                                }
                            } else {
                                val intent = Intent(requireActivity(), LoginActivity::class.java)
                                startActivity(intent)
                            }
                        }
                    }
                }
            })
            val linearLayoutManager = LinearLayoutManager(requireActivity())
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            mDataBinding.newTaskView.findViewById<MyRecyclerView>(R.id.my_recyclerview)
                .layoutManager = linearLayoutManager
            mDataBinding.newTaskView.findViewById<MyRecyclerView>(R.id.my_recyclerview).adapter =
                newTaskAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // While ReSplashHelper reports a re-splash, the resume date on MainActivity is not
        // updated.
        if (ReSplashHelper.isReSplash()) return
        (activity as MainActivity).setLastResumeDate(CalendarUtil.currentDate())
    }

    //刷新签到数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEvent: LoginEvent) {
        // The stored sign-in time defaults to 0L when missing. If it falls on today, the login
        // state, task data and point info are refreshed straight away. Otherwise doSign runs first
        // and the same three refreshes happen in its callback.
        val timeValue: Any = MMKVUtil.get("ordinary_sign_in_time", 0L)
        // The cast relies on the stored value being a Long; a value of any other type throws
        // ClassCastException.
        val time: Long = timeValue as Long
        val isToday: Boolean = TimeUtil.isToday(time)
        if (isToday) {
            refreshLoginState()
            mViewModel.getTaskCenterData(view)
            mViewModel.fetchPointInfo()
            return
        }
        mViewModel.doSign {
            refreshLoginState()
            mViewModel.getTaskCenterData(this.view)
            mViewModel.fetchPointInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(refreshDataEvent: RefreshDataEvent) {
        // Only task data is reloaded here; point info is not fetched again.
        mViewModel.getTaskCenterData(view)
    }

    // 双倍签到成功后标记并刷新任务数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doubleSignSuccessEvent(doubleSignEvent: DoubleSignEvent) {
        // A failed double-sign event changes nothing.
        if (doubleSignEvent.isSuccess()) {
            // The flag is set on the current task data, then a copy of the view state is assigned
            // so that viewState observers receive a new value and rebind with doubleSigned =
            // 1.
            mViewModel.mutableViewState.value?.taskCenterData?.doubleSigned = 1
            // Only taskCenterData is replaced in the copy; every other field comes from
            // viewStateValue.
            mViewModel.mutableViewState.value = mViewModel.viewStateValue.copy(
                taskCenterData = mViewModel.mutableViewState.value?.taskCenterData
            )
        }
    }

    /**
     * Connects the withdraw, settings, card and tool areas to the navigation helpers below.
     */
    private fun bindClicks() {
        mDataBinding.withdrawLayout.setOnClickListener { openWithdraw() }

        // ── 七天签到 ──
        itemViews.forEachIndexed { index, view ->
        }

        mDataBinding.settingIcon.setOnClickListener { openAbout() }
        mDataBinding.loginLayout.setOnClickListener { }
        mDataBinding.openVipView.setOnClickListener { }
        // ── 卡片 ──
        mDataBinding.cardPhoneLayout.setOnClickListener { openEditCity() }
        mDataBinding.cardIdiomLayout.setOnClickListener { openLifeDetail() }
        mDataBinding.cardRedLayout.setOnClickListener { openLifeWebTab() }
        mDataBinding.cardLuckyLayout.setOnClickListener { openLifeWebEntertainment() }

        mDataBinding.contentLayout.setOnClickListener {  openFeedback() }
        mDataBinding.actionButton.setOnClickListener{ openCompareCity()}
        mDataBinding.tempLayout.setOnClickListener { openWeatherTab() }
        mDataBinding.airLayout.setOnClickListener {  openLifeWebFishing() }
    }

    /**
     * The activity is started through the ad activity, and the default transition is replaced with
     * a fade.
     */
    private fun openEditCity() {
        val intent = Intent(requireActivity(),EditCityActivity::class.java)
        getAdActivity().startActivity(intent)
        requireActivity().overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    /**
     * Two cached strings are needed: the current city JSON under "city_bean", and that city's
     * weather JSON keyed by its areaId. If either is missing or empty, nothing opens. The intent
     * carries the name, code, coordinates, lifeIndexType "fishing" and the realtime temperature,
     * which may be null.
     */
    private fun openLifeDetail() {
        val cityBeanString = CacheUtil.getSharedPreferences("city_bean") ?: ""
        if (cityBeanString.isNotEmpty()) {
            val cityData = Gson().fromJson<MyAddressBean.ItemAddressBean>(
                cityBeanString,
                object : TypeToken<MyAddressBean.ItemAddressBean?>() {}.type
            )
            CacheUtil.getSharedPreferences(cityData.areaId.toString())
                .takeUnless { TextUtils.isEmpty(it) }
                ?.let {
                    Gson().fromJson(it, HomeWeatherTotalData::class.java)
                }?.let {
                    val intent = Intent(context, LifeDetailActivity::class.java)
                    intent.putExtra("areaName", cityData.areaName)
                    intent.putExtra("code", cityData.areaId.toString())
                    intent.putExtra("lat", cityData.lat)
                    intent.putExtra("lon", cityData.lon)
                    intent.putExtra("lifeIndexType", "fishing")
                    intent.putExtra("tem", it.weatherHomeBean?.realtimeData?.temperature)
                    (context as MainActivity).startActivity(intent)
                }
        }
    }

    /**
     * The four web helpers differ only in which Constants.LIFE_WEB_URL index they open; this one
     * uses 3.
     */
    private fun openLifeWebTab() {
        (requireActivity() as MainActivity).startActivity(
            Intent(requireContext(), WebViewActivity::class.java).apply {
                putExtra("url", Constants.LIFE_WEB_URL[3])
            }
        )
    }

    private fun openLifeWebEntertainment() {
        (requireActivity() as MainActivity).startActivity(
            Intent(requireContext(), WebViewActivity::class.java).apply {
                putExtra("url", Constants.LIFE_WEB_URL[2])
            }
        )
    }

    private fun openFeedback() {
        startActivity(Intent(activity, NewFeedBackActivity::class.java))
    }

    /**
     * Works only when a city is cached. It passes the area name, plus areaId as a string under the
     * key "areaCode".
     */
    private fun openCompareCity() {
        val cityBeanString = CacheUtil.getSharedPreferences("city_bean") ?: ""
        if (cityBeanString.isNotEmpty()) {
            val cityData = Gson().fromJson<MyAddressBean.ItemAddressBean>(
                cityBeanString,
                object : TypeToken<MyAddressBean.ItemAddressBean?>() {}.type
            )

            (context as MainActivity).startActivity(
                Intent(context, CompairCityActivity::class.java).apply {
                    putExtra("areaName", cityData.areaName)
                    putExtra("areaCode", cityData.areaId.toString())
                }
            )
        }
    }

    private fun openWeatherTab() {
        (requireActivity() as MainActivity).startActivity(
            Intent(requireContext(), WebViewActivity::class.java).apply {
                putExtra("url", Constants.LIFE_WEB_URL[0])
            }
        )
    }

    private fun openLifeWebFishing() {
        (requireActivity() as MainActivity).startActivity(
            Intent(requireContext(), WebViewActivity::class.java).apply {
                putExtra("url", Constants.LIFE_WEB_URL[1])
            }
        )
    }

    /**
     * Opens the withdrawal screen with no extras.
     */
    private fun openWithdraw() {
        startActivity(Intent(requireActivity(), WithDrawActivity::class.java))
    }

    private fun openAbout() {
        // The "center_set_up" event is logged before the about screen opens.
        UmengTracker.logEvent("center_set_up")
        startActivity(Intent(context, AboutActivity::class.java))
    }

    /**
     * Wraps AdManager2.showRewardAd and passes the action as its callback, so AdManager2 decides
     * when the action runs. closeAd defaults to false; only daily task type 1 passes true.
     */
    private fun runWithRewardAd(closeAd: Boolean = false, action: () -> Unit) {
        AdManager2.showRewardAd(getAdActivity(), closeAd, {
            action()
        })
    }
}
