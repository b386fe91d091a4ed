/*
 * Drives a withdrawal screen that shows the user's coin balance and cash value, up to three
 * selectable withdrawal amounts, a scrolling notice, and either a video-watching entry or the
 * withdraw button, depending on today's video count. Data flows from WithDrawViewModel LiveData
 * into the observers set in initDataObserver. Each onResume reloads the items, which re-renders
 * the options and then shows a reward ad whose callback refreshes the video progress. A withdraw
 * tap passes a chain of checks, a notice dialog and a reward ad before CertificationDialog opens.
 * A one-second Timer counts down until the first withdrawal unlocks; onPause cancels it and
 * onResume rebuilds it.
 */
package com.jallenia.weather.ui.earn.activity

import android.app.Dialog
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.constants.Constants
import com.jallenia.base.data.bean.WithDrawItem
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.base.util.UserTimeUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityWithdrawBinding
import com.jallenia.weather.ui.earn.activity.dialog.CertificationDialog
import com.jallenia.weather.ui.earn.viewmodel.WithDrawViewModel
import com.jallenia.weather.ui.login.activity.LoginActivity
import com.jallenia.weather.ui.web.WebViewActivity
import com.frkjwys.fulltimeweather.R
import com.gyf.immersionbar.ImmersionBar
import java.text.DecimalFormat
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdManager2
import unnamed.CalendarUtil
import unnamed.LoginEvent
import unnamed.UserNameHelper
import unnamed.RefreshEvent
import unnamed.RewardAdHelper

class WithDrawActivity : AdBaseActivity<WithDrawViewModel, ActivityWithdrawBinding>() {
    /**
     * Seconds until the first withdrawal unlocks. updateWithdrawButton sets it, each CountDowTask
     * tick decrements it, and any value above zero blocks the withdraw tap.
     */
    private var leftSeconds = 0L
    /**
     * Mirrors the persisted "new_person" flag, which becomes true once the guide overlay has been
     * shown.
     */
    private var isNewPerson = false
    /**
     * Position of the chosen option. It picks the highlighted view, the points shown in tvThird,
     * the balance check and the values the certification dialogs read.
     */
    private var selectedIndex = 0
    /**
     * Filled with the three option views in initView; renderWithdrawItems pairs item i with the
     * view at position i.
     */
    private var views: ArrayList<View> = ArrayList()

    /**
     * updateWithdrawButton replaces this and countDownTask with new instances, because a cancelled
     * java.util.Timer or TimerTask cannot be scheduled again.
     */
    private var countDownTimer = Timer()
    private var countDownTask = CountDowTask()
    /**
     * HTML built by initContent for the scrolling notice.
     */
    private var noticeContent = ""

    override fun initDataObserver() {
        mViewModel.getPointInfo().observe(this) {
            mDataBinding.tvFourth.text = it.point.toString() + "金币"
            mDataBinding.tvFifth.text = "￥" + it.money
        }
        // Every emission re-renders the options and shows a reward ad. runOnUiThread keeps the
        // view changes in refreshVideoProgress on the main thread, whatever thread the ad callback
        // uses.
        mViewModel.getWithDrawItems().observe(this) {
            renderWithdrawItems(it)
            RewardAdHelper.show(this) {
                runOnUiThread {
                    refreshVideoProgress()
                }
            }
        }
    }

    override fun initView() {
        //初始化沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // Pairs with the unregister in onDestroy; without it onEventMainThread never receives
        // LoginEvent.
        EventBus.getDefault().register(this)
        views.add(mDataBinding.view1)
        views.add(mDataBinding.view2)
        views.add(mDataBinding.view3)
        AdManager2.loadBanner(this, mDataBinding.llContainer)
        initListener()
        // Runs once per creation, not on each resume.
        queryWithdrawResult()
    }

    override fun loadData() {
        mViewModel.loadPointInfo()
        initContent()
        // Html.fromHtml turns the font colour tags and &nbsp; runs into styled text, so
        // initContent must fill noticeContent first.
        mDataBinding.tvTitle.text = Html.fromHtml(noticeContent)
    }

    /**
     * Builds 21 entries (i from 0 to 20). Each has a random hour count from 1 to 12 and a nickname
     * from UserNameHelper, and the entries are joined by runs of twelve &nbsp;, so 20 separators
     * and none after the last.
     */
    private fun initContent() {
        val stringBuffer = StringBuffer()
        for (i in 0..20) {
            stringBuffer.append(Random().nextInt(12) + 1)
                .append("小时前用户${UserNameHelper.getNickName()}成功提现<font color='#578FE6'>100元</font>至微信")
            if (i != 20) {
                stringBuffer.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;")
            }
        }

        noticeContent = stringBuffer.toString()
    }

    /**
     * Hides all three views first, so a slot with no item stays INVISIBLE but keeps its space. For
     * example, two items leave view3 hidden. Each click stores its index and re-renders the whole
     * list, which moves the check mark and the points label.
     */
    private fun renderWithdrawItems(list: java.util.ArrayList<WithDrawItem>) {
        views.forEach {
            it.visibility = View.INVISIBLE
        }
        for (i in list.indices) {
            val withDrawItem = list[i]
            val itemView = views[i]
            itemView.visibility = View.VISIBLE
            val llRoot = itemView.findViewById<RelativeLayout>(R.id.cl_root)
            val ivCheck = itemView.findViewById<ImageView>(R.id.iv_check)
            val tvMoney = itemView.findViewById<TextView>(R.id.tv_money)
            tvMoney.text = "￥" + withDrawItem.money
            if (selectedIndex == i) {
                ivCheck.visibility = View.VISIBLE
                tvMoney.isSelected = true
                llRoot.isSelected = true
                // The red icon goes on a selected 3000-point item with access 1. A 10000-point
                // item with access 1 gets it only when the first item is not a 3000-point one.
                if (withDrawItem.point == 3000 && withDrawItem.access == 1) {
                    ivCheck.setImageResource(R.drawable.icon_withdraw_xinren_red)
                } else {
                    ivCheck.setImageResource(R.drawable.icom_withdraw_check)
                }
                if (withDrawItem.point == 10000 && withDrawItem.access == 1 && list[0].point != 3000) {
                    ivCheck.setImageResource(R.drawable.icon_withdraw_xinren_red)
                }
                // "#,###" groups thousands, so 10000 shows as "10,000".
                val decimalFormat = DecimalFormat("#,###")
                mDataBinding.tvThird.text = decimalFormat.format(withDrawItem.point)
            } else {
                tvMoney.isSelected = false
                llRoot.isSelected = false
                ivCheck.visibility = View.GONE
            }
            itemView.setOnClickListener {
                selectedIndex = i
                renderWithdrawItems(list)
            }
        }
    }

    //显示触发广告的入口
    private fun refreshVideoProgress() {

        // Reads the persisted flag on every call, so the guide overlay appears at most once across
        // launches.
        isNewPerson = CacheUtil.getSharedPreferencesBoolean("new_person", false)

        // A missing date becomes "", which never equals today, so it takes the new-day branch.
        val latestDate: String = CacheUtil.getSharedPreferences("video_time") ?: ""
        val todayDate: String = CalendarUtil.currentDate()

        // The stored count counts only while "video_time" holds today's date. Otherwise the label
        // resets to 0/3 and the video entry shows.
        if (todayDate == latestDate) {
            //首先判断是否需要首次弹框
            val todayCount = CacheUtil.getSharedPreferencesInt("video_count", 0)
            // At three or more videos today, the withdraw layout replaces the video entry.
            if (todayCount >= 3) {
                //显示提现的视图
                mDataBinding.rootLayout.visibility = View.VISIBLE
                mDataBinding.contentLayout.visibility = View.GONE
                if (!isNewPerson) {
                    //可以显示引导框
                    mDataBinding.includeGuide.guideRoot.visibility = View.VISIBLE
                    CacheUtil.updateSharedPreferencesBoolean("new_person", true)
                    isNewPerson = true
                }
            } else {
                //显示视频入口
                mDataBinding.rootLayout.visibility = View.GONE
                mDataBinding.contentLayout.visibility = View.VISIBLE
                mDataBinding.includeGuide.guideRoot.visibility = View.GONE
                mDataBinding.tvSixth.text = "今日已看视频$todayCount/3"

            }
        } else {
            //显示视频入口
            mDataBinding.rootLayout.visibility = View.GONE
            mDataBinding.contentLayout.visibility = View.VISIBLE
            mDataBinding.tvSixth.text = "今日已看视频${0}/3"
            mDataBinding.includeGuide.guideRoot.visibility = View.GONE
        }
    }

    // 查询提现的结果
    private fun queryWithdrawResult(logicBlock: (() -> Unit)? = null) {

        // The two fetches run independently. The certification status is stored in the ViewModel,
        // where both dialogs read it through setStatusProvider.
        CertificationDialog.fetchStatus { isSuccess, error, data ->
            if (isSuccess) {
                mViewModel.setCertificationStatus(data)
            } else {
                ToastUtil.showShort(error)
            }
        }

        CertificationDialog.fetchWithdrawLog { isSuccess, error, data ->
            LogUtil.e("查询提现-》$data")
            if (isSuccess && data != null) {
                // The id of the last announced success is kept in MMKV (default -1), so the
                // success toast shows once per withdrawal record.
                val lastId = MMKVUtil.get("WITHDRAW_LAST_ID", -1L) as Long
                when {
                    // Status 1 with a new id shows the success toast. Status 2 with retry 2
                    // reopens certification for this record. Status 2 with retry 3, or status 0,
                    // shows a pending message. Any other combination does nothing.
                    data.id != lastId && data.withdrawStatus == 1 -> {
                        MMKVUtil.save("WITHDRAW_LAST_ID", data.id)
                        ToastUtil.showShort("提现成功，已打款至微信账户")
                    }
                    data.withdrawStatus == 2 && data.retryStatus == 2 -> {
                        val dialog =
                            CertificationDialog(this, R.layout.dialog_certification_layout)
                        dialog.setTextProvider {
                            // The provider runs when the dialog asks, so it reads whatever option
                            // is selected at that moment.
                            mViewModel.getWithDrawItems().value?.get(selectedIndex)?.uniqueCode
                        }
                        dialog.setExtraTextProvider {
                            return@setExtraTextProvider data.withdrawMoney
                        }
                        dialog.setWithdrawLogProvider {
                            return@setWithdrawLogProvider data
                        }

                        dialog.setStatusProvider { mViewModel.getCertificationStatus() }

                        dialog.show(supportFragmentManager, "certification")
                    }
                    (data.withdrawStatus == 2 && data.retryStatus == 3) || data.withdrawStatus == 0 -> {
                        ToastUtil.showShort("你的提现${data.withdrawMoney}元正在受理中...")
                    }
                }

            } else {
                // Runs only when the fetch fails or returns no record.
                logicBlock?.invoke()
            }
        }
    }

    /**
     * Counts down only for a logged-in user with hasWithdraw 0 whose waiting time has not yet
     * passed. A null userInfo or an earlier withdrawal shows the button label at once.
     */
    private fun updateWithdrawButton() {
        countDownTimer = Timer()
        countDownTask = CountDowTask()
        val userInfo = LoginManager.userInfo
        if (userInfo != null && userInfo.hasWithdraw == 0) {
            //还没有首次提现
            val arriveTime = UserTimeUtil.canWithDraw()
            if (!arriveTime) {
                // Milliseconds to whole seconds, truncated; for example, 3725900 becomes 3725.
                leftSeconds = UserTimeUtil.getLeftTime() / 1000
                // Zero delay, so the label updates at once, and then every 1000 ms.
                countDownTimer.schedule(countDownTask, 0L, 1000L)
            } else {
                mDataBinding.tvFirst.text = "立即提现"
                mDataBinding.includeGuide.guideButton.text = "立即提现"
            }
        } else {
            mDataBinding.tvFirst.text = "立即提现"
            mDataBinding.includeGuide.guideButton.text = "立即提现"
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading the items fires the items observer, which renders the options and then
        // refreshes the video progress through the ad callback.
        mViewModel.loadWithDrawItems()
        updateWithdrawButton()
        // During a re-splash the items and button still refresh, but the resume date and video
        // progress are left untouched.
        if (ReSplashHelper.isReSplash()) return
        setLastResumeDate(CalendarUtil.currentDate())
        refreshVideoProgress()
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown in the background; the next onResume recomputes leftSeconds from
        // UserTimeUtil.
        countDownTimer.cancel()
        countDownTask.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        countDownTimer.cancel()
        countDownTask.cancel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginEvent) {
        // After login, the balance and the options are reloaded for the new account.
        mViewModel.loadPointInfo()
        mViewModel.loadWithDrawItems()
    }


    private fun initListener() {
        mDataBinding.ivBack.setOnClickListener {
            finish()
        }


        mDataBinding.rootLayout.setOnClickListener {
            // Checks run in order: WeChat binding (otherwise open the login screen), remaining
            // countdown, an empty item list, then whether the point balance covers the selected
            // item.
            if (!LoginManager.isBindWeChat()) {
                this.startActivity(Intent(this, LoginActivity::class.java))
            } else {
                if (leftSeconds > 0L) {
                    ToastUtil.showShort("倒计时结束后可以领取")
                    return@setOnClickListener
                }
                val withDrawItems: List<WithDrawItem>? = mViewModel.getWithDrawItems().value
                if (withDrawItems?.size == 0) {
                    return@setOnClickListener
                }
                // A missing item counts as needing 0 points.
                val needPoint = (mViewModel.getWithDrawItems().value?.get(selectedIndex)?.point ?: 0)
                if (PointInfoHelper.pointInfo.point < needPoint) {
                    ToastUtil.showShort("金币不足")
                    return@setOnClickListener
                }
                // This block runs only through showWithdrawNotice's allow button and the reward
                // ad, and opens certification only when the item has a uniqueCode.
                showWithdrawNotice {
                    //开始提现
                    val withDrawItem = mViewModel.getWithDrawItems().value?.get(selectedIndex)
                    if (withDrawItem != null && withDrawItem.uniqueCode != null) {
                        showCertificationDialog()
                    }
                }
            }
        }

        // Switches straight to the withdraw layout, without looking at today's video count.
        mDataBinding.contentLayout.setOnClickListener {
            mDataBinding.rootLayout.visibility = View.VISIBLE
            mDataBinding.contentLayout.visibility = View.GONE
        }

        mDataBinding.includeGuide.guideRoot.setOnClickListener {
            //隐藏首次提现的引导框
            mDataBinding.includeGuide.guideRoot.visibility = View.GONE
        }


        mDataBinding.includeGuide.guideClose.setOnClickListener {
            mDataBinding.includeGuide.guideRoot.visibility = View.GONE
            // Posts RefreshEvent before finishing, so subscribers elsewhere can reload.
            EventBus.getDefault().post(RefreshEvent())
            finish()
        }

        mDataBinding.includeGuide.guideConfirm.setOnClickListener {
            mDataBinding.includeGuide.guideRoot.visibility = View.GONE
            // Reuses the withdraw tap, so the guide button passes the same checks.
            mDataBinding.rootLayout.performClick()
        }

        mDataBinding.tvSecond.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            // Passes Constants.projectId as a query parameter to the page that WebViewActivity
            // opens.
            intent.putExtra("url", "https://weather-service.example/withdraw?projectId=" + Constants.projectId)
            startActivity(intent)
        }
    }

    /**
     * Both text providers read the selection lazily. When the dialog completes, the balance and
     * options are reloaded, which also re-renders them.
     */
    private fun showCertificationDialog() {
        val dialog =
            CertificationDialog(this@WithDrawActivity, R.layout.dialog_certification_layout)
        dialog.setTextProvider {
            mViewModel.getWithDrawItems().value?.get(selectedIndex)?.uniqueCode
        }
        dialog.setExtraTextProvider {
            return@setExtraTextProvider mViewModel.getWithDrawItems().value?.get(selectedIndex)?.money
        }

        dialog.setOnCompleted {
            mViewModel.loadPointInfo()
            mViewModel.loadWithDrawItems()
        }

        dialog.setStatusProvider { mViewModel.getCertificationStatus() }

        dialog.show(supportFragmentManager, "certification")
    }


    /**
     * The notice cannot be dismissed by back or outside touch; only its two buttons close it.
     * Allow hands withDraw to AdManager2.showRewardAd, which receives it as the callback for the
     * reward ad.
     */
    private fun showWithdrawNotice(withDraw: () -> Unit) {
        val dialog = Dialog(this, R.style.NewADDialogStyle)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_withdraw_notice, null)
        val tvNotAllow = view.findViewById<TextView>(R.id.tv_not_allow)
        val tvAllow = view.findViewById<TextView>(R.id.tv_allow)
        tvNotAllow.setOnClickListener {
            dialog.dismiss()
        }
        tvAllow.setOnClickListener {
            //关闭提示磐虎，打开提现的广告
            AdManager2.showRewardAd(this, true, withDraw)
            dialog.dismiss()
        }
        dialog.setContentView(view)
        // The full-screen size is applied once the dialog is shown, after its window exists.
        dialog.setOnShowListener {
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Runs on the Timer thread and posts each update to the UI thread. leftSeconds 3725 gives hour
     * 1, minute 2, second 5, shown as "01:02:05". Hours wrap at 24, so 90000 seconds shows as
     * "01:00:00".
     */
    inner class CountDowTask : TimerTask() {
        override fun run() {
            runOnUiThread {
                if (leftSeconds > 0) {
                    val second = (leftSeconds % 60).toString()
                    val minute = (leftSeconds / 60 % 60).toString()
                    val hour = (leftSeconds / 60 / 60 % 24).toString()
                    val lastTime = (if (hour.length == 1) "0$hour" else hour) + ":" +
                        (if (minute.length == 1) "0$minute" else minute) + ":" +
                        (if (second.length == 1) "0$second" else second) + "后可提现"
                    mDataBinding.tvFirst.text = lastTime
                    mDataBinding.includeGuide.guideButton.text = lastTime
                } else {
                    mDataBinding.tvFirst.text = "立即提现"
                    mDataBinding.includeGuide.guideButton.text = "立即提现"
                    this@CountDowTask.cancel()
                    countDownTimer.cancel()
                }
                // The decrement comes after display, so the first tick shows the full remaining
                // time.
                leftSeconds--
            }
        }
    }

    companion object
}
