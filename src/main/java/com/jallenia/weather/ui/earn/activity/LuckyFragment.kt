/*
 * Runs a lucky-draw grid screen with eight prize cells around a central draw button, driven by the
 * view model's turntable info and draw result LiveData. The info observer sets the button label to
 * one of four states: remaining draws, a wait countdown, one locally earned extra draw, or a
 * prompt to earn draws. The click handler repeats those checks before it either shows a rewarded
 * video, which stores one extra draw under luckNumKey, or requests a draw. A draw result moves the
 * highlight three laps onto the winning cell, then shows an interstitial, then the result dialog,
 * whose close updates the shard progress bar. startIndex and selectedIndex carry the highlight
 * position between spins, and onDestroy releases the animator and the countdown timer.
 */
package com.jallenia.weather.ui.earn.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.NetworkUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.weather.base.AdBaseFragment
import com.jallenia.weather.databinding.FragmentLuckyBinding
import com.jallenia.weather.ui.earn.viewmodel.LuckyViewModel
import com.frkjwys.fulltimeweather.R
import unnamed.AdManager2
import unnamed.ClickAspect
import unnamed.ClickTracker
import unnamed.ItemAnimationHelper
import unnamed.PointCalculator
import unnamed.ShardStore
import unnamed.UserNameHelper
import unnamed.debounce
import java.util.Random
import java.util.Timer
import java.util.TimerTask

class LuckyFragment : AdBaseFragment<LuckyViewModel, FragmentLuckyBinding>() {

    /**
     * Value the next spin counts up from. It is set to the landed cell when each spin ends, so it
     * stays in 0..7 and the next spin continues from where the highlight stopped.
     */
    private var startIndex = 0
    /**
     * The task and the timer are created together and cleared together, so both being null means
     * no countdown is running.
     */
    private var countdownTask: TimerTask? = null
    private var timer: Timer? = null
    private lateinit var luckNum: TextView
    private lateinit var iconLeft: ImageView

    /* 抽奖动画 */
    private var animator: ValueAnimator? = null

    /* 当前选中的Item下标 */
    private var selectedIndex = 0

    /* 抽奖按钮 */
    private lateinit var luckButton: View
    /**
     * Shared-preferences key for a draw earned by watching a rewarded video. It is set to 1 after
     * the reward and reset to 0 after a draw result or when the server reports remaining draws.
     */
    private var luckNumKey: String = "luck_num"

    /* 奖励子项视图容器 */
    private val luckViews = ArrayList<View>()

    /* 奖励数值：偶数下标为金币，奇数下标为手机碎片 */
    private val prizeValues = arrayOf(1000, 1, 2000, 2, 3000, 5, 4000, 10)

    /**
     * Full eight-cell laps run before landing. For example, a selectedIndex of 5 makes the
     * animation end at 8 * 3 + 5 = 29.
     */
    private val spinLaps = 3

    /* 跑马灯文本 */
    private var marqueeText = ""
    /**
     * The progress bar is taken from turntable info only on the first emission. Later values come
     * from the close callback of the draw result dialog.
     */
    private var firstLoad = true

    override fun getLayoutId() = R.layout.fragment_lucky

    override fun initDataObserver() {
        // 抽奖初始化数据
        mViewModel.turntableInfo.observe(this) { entity ->
            if (firstLoad) {
                updateProgress(entity?.mobileFragment)
            }
            firstLoad = false

            // Branch order matters: the daily limit wins first. Next, zero remaining draws with a
            // positive timeSlot means waiting. Zero remaining draws with no wait shows either the
            // locally earned draw or the prompt to earn one.
            when {
                entity.todayLeftNumber <= 0 -> {
                    luckNum.text = "今日次数用完"
                    iconLeft.visibility = View.GONE
                }

                entity.remainNumber <= 0 -> {
                    if (entity.timeSlot > 0) {
                        iconLeft.visibility = View.GONE
                        // A repeated emission while the countdown runs does nothing, because
                        // startCountdown returns early when a timer already exists.
                        startCountdown(luckNum)
                    } else {
                        // The server still reports zero remaining draws after a rewarded video, so
                        // the earned draw is known only from this local count and is shown as one
                        // left.
                        if (CacheUtil.getSharedPreferencesInt(luckNumKey) > 0) {
                            luckNum.text = "剩余1次"
                            iconLeft.visibility = View.GONE
                        } else {
                            luckNum.text = "获取次数"
                            iconLeft.visibility = View.VISIBLE
                        }
                    }
                }

                else -> {
                    // Once the server reports draws, the local extra count is cleared and the
                    // label shows only the server number.
                    CacheUtil.updateSharedPreferencesInt(luckNumKey, 0)
                    luckNum.text = "剩余${entity.remainNumber}次"
                    iconLeft.visibility = View.GONE
                }
            }
        }
        // 转盘
        mViewModel.turntableDrawResult.observe(this) {
            // Set before the spin because startSpin reads it to compute the landing value. The
            // spin's update listener then overwrites it step by step as the highlight moves.
            selectedIndex = it.index
            startSpin {
                showLuckSuccessDialog(requireActivity(), it) {
                    // 更新进度
                    if (it.mobileFragment > 0) {
                        updateProgress(it.mobileFragment)
                    }
                }
            }

            // The local extra draw is consumed and info is refetched at once, so the label can
            // change while the spin is still running.
            CacheUtil.updateSharedPreferencesInt(luckNumKey, 0)
            mViewModel.getTurntableInfo()
        }
    }

    override fun initView() {
        // 视图绑定
        bindViews()
        // 按钮点击
        setupLuckButton()
    }

    override fun loadData() {
        // 跑马灯文本
        buildMarqueeText()

        mViewModel.getTurntableInfo()

        // 刷新奖励子项
        refreshPrizeViews()

        // 加载banner广告
        loadBannerAd()
    }


    /* =========================业务逻辑=============================== */
    private fun setupLuckButton() {
        // Checks run in this order: network, daily limit, wait slot, then available draws. Missing
        // info counts as 0, so before info loads the daily-limit toast is shown.
        luckButton.debounce(block = {
            if (!NetworkUtil.isConnected()) {
                ToastUtil.showLong("当前网络不佳~")
                return@debounce
            }
            // 次数 今日剩余次数 倒计时 抽奖次数
            val luckEntity = mViewModel.turntableInfo.value
            if ((luckEntity?.todayLeftNumber ?: 0) <= 0) {
                ToastUtil.showLong("今日次数用完")
                return@debounce
            }
            if ((luckEntity?.timeSlot ?: 0) > 0) {
                ToastUtil.showLong("稍后再来吧~")
                return@debounce
            }
            val extraDraws = CacheUtil.getSharedPreferencesInt(luckNumKey)
            if ((luckEntity?.remainNumber ?: 0) <= 0 && extraDraws <= 0) {
                // 展示激励视频
                showRewardAd {
                    // 观看结束后更新次数
                    CacheUtil.updateSharedPreferencesInt(luckNumKey, 1)
                    mViewModel.getTurntableInfo()
                }
            } else {
                // 调用抽奖接口
                luckButton.isClickable = false
                mViewModel.getTurntableDraw {
                    luckButton.isClickable = true
                }
            }
        })
        // 规则说明按钮
        mDataBinding.iconImage.setOnClickListener { onRuleButtonClick(it) }
        // 碎片不足提示
        mDataBinding.messageText.setOnClickListener { onShardShortageClick(it) }
    }

    private fun onRuleButtonClick(view: View) {
        ClickTracker.trackClick(view)
        showRuleDialog()
    }

    private fun onShardShortageClick(view: View) {
        ClickTracker.trackClick(view)
        ToastUtil.showLong("碎片不足")
    }

    private fun showRuleDialog() {
        val dialog = Dialog(requireContext(), R.style.ADDialogStyle)
        val ruleView = LayoutInflater.from(context).inflate(R.layout.dialog_luck_rule, null)
        ruleView.findViewById<TextView>(R.id.tv_button).setOnClickListener { v ->
            ClickTracker.trackClick(v) // Aop 点击
            dialog.dismiss()
        }
        dialog.setContentView(ruleView)
        // Sizes the dialog window to full screen once it is shown, after the content view has been
        // set.
        dialog.setOnShowListener {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /* =========================倒计时=============================== */
    private fun cancelCountdown() {
        countdownTask?.cancel()
        // Both fields are nulled so that the guard in startCountdown allows a new countdown later.
        countdownTask = null
        timer?.cancel()
        timer = null
    }

    private fun startCountdown(textView: TextView) {
        val luckEntity = mViewModel.turntableInfo.value
        // Only one countdown runs at a time, and any later call is ignored until cancelCountdown
        // clears both fields.
        if (null == timer && null == countdownTask) {
            timer = Timer()
            countdownTask = object : TimerTask() {
                @SuppressLint("SetTextI18n")
                override fun run() {
                    // Skips the tick once the fragment has no context, so a detached fragment does
                    // not touch views.
                    if (context == null) return
                    // The entity is captured once, when the countdown starts, and each tick
                    // decrements timeSlot on that same object. For example, 125 shows "02:05", and
                    // the next tick shows "02:04".
                    val entity = luckEntity
                    val timeSlot = entity?.timeSlot ?: 0
                    var min = (timeSlot / 60).toString()
                    var second = (timeSlot % 60).toString()
                    // Zero padding: 65 seconds gives min "1" → "01" and second "5" → "05", so the
                    // label shows "01:05".
                    if (min.length == 1) min = "0$min" // 小于10分添加 0
                    if (second.length == 1) second = "0$second" // 小于10秒添加 0
                    activity?.runOnUiThread {
                        entity ?: return@runOnUiThread
                        if (timeSlot > 0) {
                            entity.timeSlot--
                            textView.text = "$min:$second"
                        } else {
                            // At zero, the earn icon is shown, info is refetched only when online,
                            // and the timer always stops. When offline only a toast appears, and
                            // the label waits for a later info fetch.
                            iconLeft.visibility = View.VISIBLE
                            if (!NetworkUtil.isConnected()) {
                                ToastUtil.showShort("当前网络不佳~")
                            } else {
                                mViewModel.getTurntableInfo()
                            }
                            cancelCountdown()
                        } // 当前倒计时结束
                    }
                }
            }.also { timer?.schedule(it, 0, 1000) } // 每秒执行一次
        }
    }

    /**
     * 构建跑马灯文本
     */
    private fun buildMarqueeText() {
        val stringBuffer = StringBuffer()
        // Builds 21 random entries separated by spaces, with no separator after the last one.
        for (i in 0..20) {
            stringBuffer.append(randomPrizeText())
            if (i != 20) stringBuffer.append("       ")
        }
        marqueeText = stringBuffer.toString()
        mDataBinding.luckyText.text = marqueeText
    }

    /**
     * 随机中奖文本
     */
    private fun randomPrizeText(): String {
        // The range 0..7 matches the prizeValues indices. Odd indices give the shard-exchange
        // message, and even indices show the raw coin value from prizeValues without
        // PointCalculator.
        val index = Random().nextInt(8)
        // 判断当前小宝箱是否是华为手机碎片（第1，3，5，7宝箱）
        return if (arrayOf(1, 3, 5, 7).contains(index)) "恭喜用户${UserNameHelper.getNickName()}集齐手机碎片成功兑换华为P40一台"
        else {
            val prizeValue = prizeValues[index]
            "恭喜${UserNameHelper.getNickName()}获得${prizeValue}金币"
        }
    }

    /* =========================奖励按钮刷新展示=============================== */
    //（1.金币 下标 0 2 4 6
    //（2.碎片 下标 1 3 5 7
    private fun refreshPrizeViews() {
        // Relies on bindViews having filled luckViews. If the list is empty, nothing is updated.
        luckViews.forEachIndexed { index, luckView ->
            val content = luckView.findViewById<TextView>(R.id.tv_des_item0)
            val icon = luckView.findViewById<ImageView>(R.id.iv_icon_item0)
            val selectedIcon = luckView.findViewById<ImageView>(R.id.iv_luck)


            // 手机碎片
            if (arrayOf(1, 3, 5, 7).contains(index)) {
                content.text = "手机碎片X${prizeValues[index]}"
                icon.setImageResource(R.drawable.icon_luck_huawei_paterm)
            } else {// 金币
                // The coin label comes from PointCalculator, which is given the current point
                // total and the cell's prize value, so it can differ from the raw number in
                // prizeValues.
                content.text = "金币${
                    PointCalculator.calculate(
                        PointInfoHelper.pointInfo.point,
                        0,
                        prizeValues[index]
                    )
                }"
                icon.setImageResource(R.drawable.icon_luck_gold)
            }
            // Only the cell matching selectedIndex shows its highlight mark, and the mark is
            // hidden on every other cell.
            if (index == selectedIndex) {
                selectedIcon.visibility = View.VISIBLE
            } else {
                selectedIcon.visibility = View.GONE
            }
        }

    }


    /* =========================进度条=============================== */
    private fun updateProgress(progress: Int?) {
        mDataBinding.loadingProgress.max = 100
        // A null progress leaves the bar at 0, and 0 is also what ShardStore saves.
        mDataBinding.loadingProgress.progress = progress?:0
        mDataBinding.resultText.text = Html.fromHtml("<font color='#FF5656'>$progress</font>/100")
        ShardStore.saveProgress(progress ?: 0)
    }

    /* =========================广告相关=============================== */
    private fun showLoading(onAdFinished: () -> Unit) {
        LoadingUtils.showLoadingDialog(requireContext())
        // Of the interstitial callbacks, the first only closes the loading dialog and the second
        // closes it and runs onAdFinished. The result dialog therefore appears only through the
        // second callback, and both callbacks switch to the UI thread first.
        getAdActivity().adStartInterstitial({
            getAdActivity().runOnUiThread { LoadingUtils.closeDialog() }
        }, {
            getAdActivity().runOnUiThread {
                // 广告结束后回调
                LoadingUtils.closeDialog()
                onAdFinished()
            }
        }, {})
    }

    private fun loadBannerAd() {
        AdManager2.loadBanner(getAdActivity(), mDataBinding.contentLayout)
    }

    private fun showRewardAd(onDone: () -> Unit) {
        // onDone runs only from onReward, so the extra draw is stored only when the reward
        // callback fires.
        getAdActivity().startRewardVideoAD(false, onReward = {
            onDone()
        })
    }

    /* =========================动画相关=============================== */
    /**
     * 抽奖转动动画
     */
    private fun startSpin(onFinished: () -> Unit) {
        val start = startIndex
        // Example: with startIndex 2 and selectedIndex 5, the animator counts from 2 to 29 over
        // 2000 ms. Each value modulo 8 is highlighted, and the spin lands on cell 5.
        val endInclusive = 8 * spinLaps + selectedIndex
        animator = ValueAnimator.ofInt(start, endInclusive).setDuration(2000).apply {
            // 依次移动选中标记
            addUpdateListener {
                val value = (it.animatedValue) as Int
                // Hides the mark on the current cell before moving, so that only one mark is
                // visible at a time.
                luckViews[selectedIndex].findViewById<ImageView>(R.id.iv_luck).visibility = View.GONE
                selectedIndex = value % 8
                luckViews[selectedIndex].findViewById<ImageView>(R.id.iv_luck).visibility = View.VISIBLE
            }
            // 结束后回调
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Stores the landing cell so that the next spin starts from it.
                    startIndex = selectedIndex
                    // 展示插屏广告，结束后回调；恢复按钮可点击
                    showLoading(onFinished)
                    // The button becomes clickable again as soon as the spin ends, before the
                    // interstitial has finished.
                    luckButton.isClickable = true
                }
            })
        }
        animator?.start()
    }
    /* =====================tools============================== */
    private fun bindViews() {
        // The order of insertion defines the mapping: rl_item0..rl_item7 become indices 0..7,
        // matching prizeValues. rl_item8 is the draw button, not a prize cell.
        val view = mDataBinding.viewLottery
        luckViews.clear()
        luckViews.add(view.findViewById(R.id.rl_item0))
        luckViews.add(view.findViewById(R.id.rl_item1))
        luckViews.add(view.findViewById(R.id.rl_item2))
        luckViews.add(view.findViewById(R.id.rl_item3))
        luckViews.add(view.findViewById(R.id.rl_item4))
        luckViews.add(view.findViewById(R.id.rl_item5))
        luckViews.add(view.findViewById(R.id.rl_item6))
        luckViews.add(view.findViewById(R.id.rl_item7))
        luckButton = view.findViewById(R.id.rl_item8)
        luckNum = view.findViewById(R.id.tv_des_item8)
        iconLeft = view.findViewById(R.id.iv_icon_left)

        ItemAnimationHelper.startOpenPulse(luckButton)
    }

    /* =====================result dialog============================== */
    fun showLuckSuccessDialog(activity: Activity, barrierBean: GetLuckBean, onDialogClose: () -> Unit): Dialog? {
        val dialog = Dialog(activity, R.style.ADDialogStyle)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_lucky_success, null)
        val startDouble = dialogView.findViewById<RelativeLayout>(R.id.rl_start_double)
        val goldNum = dialogView.findViewById<TextView>(R.id.tv_gold_num)
        val closeButton = dialogView.findViewById<ImageView>(R.id.iv_close)
        val button = dialogView.findViewById<TextView>(R.id.tv_normal_button)
        val adContainer = dialogView.findViewById<LinearLayout>(R.id.ll_ad_content)
        val rewardIcon = dialogView.findViewById<ImageView>(R.id.iv_gift)
        val rewardDesc = dialogView.findViewById<TextView>(R.id.tv_des)
        val myGold = dialogView.findViewById<TextView>(R.id.tv_my_gold)
        val countdownNum = dialogView.findViewById<TextView>(R.id.tv_countdownNum)

        // 光芒动画
        ItemAnimationHelper.startLightRotation(dialogView.findViewById(R.id.iv_light))

        // 数据展示
        myGold.text = "${barrierBean.point}≈${barrierBean.money}元"

        // 华为碎片
        if (arrayOf(1, 3, 5, 7).contains(barrierBean.index)) {
            rewardIcon.setImageResource(R.drawable.icon_luck_huawei_dialog)
            rewardDesc.text =
                Html.fromHtml("恭喜获得<font color='#FFED54'>${barrierBean.receiveMobileFragment}</font>手机碎片")
        } else {
            // 金币
            rewardIcon.setImageResource(R.drawable.icon_luck_gold_dialog)
            rewardDesc.text =
                Html.fromHtml("恭喜获得<font color='#FFED54'>${barrierBean.receivePoint}</font>金币")
        }
        // 关闭
        closeButton.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            dialog.dismiss()
            onDialogClose()
        }
        button.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            dialog.dismiss()
            onDialogClose()
        }
        // 倒计时秒数
        var num = 4
        // 展示关闭按钮倒计时
        val dialogTimer = Timer()
        val dialogTimerTask = object : TimerTask() {
            override fun run() {
                activity.runOnUiThread {
                    num--
                    countdownNum.visibility = View.VISIBLE
                    countdownNum.text = num.toString()
                    if (num == 0) {
                        button.isEnabled = true
                        countdownNum.visibility = View.GONE
                        closeButton.visibility = View.VISIBLE
                        // The task and its timer are stopped from inside the last tick, so no
                        // further ticks run.
                        cancel()
                        dialogTimer.cancel()
                    }
                }
            }
        }
        // Dismissing the dialog stops the timer even if the countdown has not reached zero.
        dialog.setOnDismissListener {
            dialogTimerTask.cancel()
            dialogTimer.cancel()
        }
        dialogTimer.schedule(dialogTimerTask, 0, 1000)
        // receivePoint is divided by 10000 and shown with two decimals. For example, 12345 gives
        // "+1.23".
        val goldNumVal = String.format("%.2f", barrierBean.receivePoint.toDouble() / 10000)
        goldNum.text = ("+$goldNumVal")
        AdManager2.loadBanner(getAdActivity(), adContainer)
        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(false)
        // Back presses and outside touches cannot close the dialog, so only the close icon and the
        // button dismiss it, and both run onDialogClose.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /* =====================生命周期============================== */
    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel, so the end listener does not start the interstitial
        // after the fragment is destroyed.
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
        ItemAnimationHelper.release()
        animator = null
        // The wait-slot countdown's timer thread would otherwise tick on, holding this fragment.
        cancelCountdown()
        // Closes a loading dialog that may still be open if an interstitial callback has not
        // fired.
        LoadingUtils.closeDialog()
    }
}
