/*
 * Drives a five-step reward ladder. Progress from the view model sets how many steps are cleared,
 * the five item views are restyled to match, and the pending step is claimed by watching a reward
 * ad and then calling the view model's barrier request. The barrier result comes back through an
 * observer. It updates the shared point info or the local fragment count, shows a red-packet
 * dialog or, on the last step, a box dialog, then advances continuityNumber and restyles the list.
 * continuityNumber is the shared cursor: items below it are cleared, the item at it is pending.
 */
package com.jallenia.weather.ui.earn.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityRemoveRedBinding
import com.jallenia.weather.ui.earn.viewmodel.RemoveRedViewModel
import com.frkjwys.fulltimeweather.R
import unnamed.AdLoader
import unnamed.ClickTracker
import unnamed.CalendarUtil
import unnamed.ShardStore
import unnamed.MoneyFormatter
import unnamed.PointCalculator
import unnamed.StormAnimator
import unnamed.setDebounceClickListener

/**
 * 消除红包关卡页面
 */
class RemoveRedActivity : AdBaseActivity<RemoveRedViewModel, ActivityRemoveRedBinding>() {
    /**
     * Kept so onDestroy can dismiss them; each new reward replaces the reference, so only the most
     * recent dialog of each kind is held.
     */
    private var boxDialog: Dialog? = null
    private var redDialog: Dialog? = null
    /**
     * Preference keys holding the date and login token recorded when the box step paid out phone
     * fragments; refreshStormList compares both with today and the current token to decide what
     * the box item shows.
     */
    private var huaweiTimeKey = "get_huawei_time"
    private var huaweiUserIdKey = "get_huawei_userid"
    private var receiveGoldData: ReceiveGoldData? = null
    /**
     * Count of cleared steps, 0 to 5; while below 5 it equals the index of the pending step.
     */
    private var continuityNumber = 0
    /**
     * One amount per step, in the same order as stormListView; refreshStormList indexes
     * stormListView by rewardAmounts.indices, so both must hold five entries.
     */
    private val rewardAmounts = arrayOf(3000, 5000, 8000, 10000, 18888)
    private val stormListView = mutableListOf<View>()

    /**
     * Main-thread handler used to post the 300 ms delayed dialog shows.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun initView() {
        // Order matters: a view's position here is the step index compared with continuityNumber,
        // and the last entry is treated as the box.
        stormListView.clear()
        stormListView.add(mDataBinding.rlItem1)
        stormListView.add(mDataBinding.rlItem2) 
        stormListView.add(mDataBinding.rlItem3)
        stormListView.add(mDataBinding.rlItem4) 
        stormListView.add(mDataBinding.rlItem5)
        
        mDataBinding.ivBack.setOnClickListener { onCloseClick(it) }
        mDataBinding.llTurntable.setOnClickListener { navigateToLucky(it) }
        mDataBinding.llIdiom.setOnClickListener { navigateToIdiom(it) }
        mDataBinding.llHuawei.setOnClickListener { navigateToWelfare(it) }
        mDataBinding.tvGold.setOnClickListener { navigateToWithdraw(it) }
    }
    
    /**
     * 返回/关闭按钮点击处理
     */
    private fun onCloseClick(view: View) {
        ClickTracker.trackClick(view)
        finish()
    }
    
    /**
     * 导航到幸运转盘页面
     * @param view 被点击的视图
     */
    private fun navigateToLucky(view: View) {
        ClickTracker.trackClick(view)
        startActivity(Intent(this, LuckyActivity::class.java))
    }
    
    /**
     * 导航到猜成语页面
     * @param view 被点击的视图
     */
    private fun navigateToIdiom(view: View) {
        ClickTracker.trackClick(view)
        startActivity(Intent(this, IdiomActivity::class.java))
    }
    
    /**
     * 导航到福利页面
     * @param view 被点击的视图
     */
    private fun navigateToWelfare(view: View) {
        ClickTracker.trackClick(view)
        startActivity(Intent(this, WelfareActivity::class.java))
    }
    
    /**
     * 导航到提现页面
     * @param view 被点击的视图
     */
    private fun navigateToWithdraw(view: View) {
        ClickTracker.trackClick(view)
        startActivity(Intent(this, WithDrawActivity::class.java))
    }

    override fun getLayoutId(): Int = R.layout.activity_remove_red

    override fun initVar() {
        setAutoAdSkip(true)
    }

    /**
     * Results arrive asynchronously through the stormData and luckData observers registered in
     * initDataObserver.
     */
    override fun loadData() {
        mViewModel.barrierProgress()
        mViewModel.getTurntableInfo()
    }

    override fun initDataObserver() {
        mViewModel.stormData.observe(this) { data ->
            continuityNumber = data.continuityNumber
            // The list is restyled before the header is redrawn; for example continuityNumber 2
            // marks items 0 and 1 cleared and item 2 pending.
            refreshStormList()
            updateHeaderInfo()

            // Any value from 0 to 4 means a step is still open, so its reward ad starts
            // immediately; 5 means every step, box included, is cleared and nothing is claimed.
            if (continuityNumber <= 4) {
                claimReward(continuityNumber)
            }
        }

        mViewModel.receiveGoldData.observe(this){
            // Stored in the field because processReceiveResult and both dialog builders read it
            // from there rather than from a parameter.
            receiveGoldData = it
            processReceiveResult()
        }
        mViewModel.luckData.observe(this){
            // The fragment count from this data overwrites the local one, including any +10 added
            // in processReceiveResult.
            ShardStore.saveProgress(it.mobileFragment)
            updateHeaderInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Redrawn on every resume because point info and fragment progress are shared and may have
        // changed on other pages.
        updateHeaderInfo()
        // 重新开屏时跳过刷新
        if (ReSplashHelper.isReSplash()) return
        // 如果未到新的一天，则不需要刷新
        if (getLastResumeDate() != CalendarUtil.currentDate()){
            // Progress is reloaded only when the stored date differs from today; today's date is
            // then saved, so later resumes on the same day skip the request.
            mViewModel.barrierProgress()
        }
        setLastResumeDate(CalendarUtil.currentDate())
    }

    /**
     * 刷新风暴列表动画
     */
    @SuppressLint("SetTextI18n")
    private fun refreshStormList() {
        // Each pass restyles all five items from continuityNumber alone, so it can run repeatedly:
        // cleared items get the open background at alpha 178 and float, the pending one pulses at
        // full alpha, and later ones float at full alpha.
        mDataBinding.llCenter.visibility = View.VISIBLE
        for (i in rewardAmounts.indices) {
            when {
                i < continuityNumber -> {
                    // 已消除
                    stormListView[i].setBackgroundResource(R.drawable.bg_remove_red_item_open)
                    if (i != stormListView.size - 1) {
                        stormListView[i].setBackgroundResource(R.drawable.bg_remove_red_item_open)
                        setItemLayoutMode(stormListView[i], true)
                    } else {
                        stormListView[i].setBackgroundResource(R.drawable.icon_remove_red_box_open)
                        // The box shows fragments only when the stored payout date is today and
                        // the stored token matches the current login; otherwise it shows the
                        // computed amount for rewardAmounts[4].
                        if (CacheUtil.getSharedPreferences(huaweiTimeKey) == CalendarUtil.currentDate()
                            && CacheUtil.getSharedPreferences(huaweiUserIdKey) == LoginManager.token){
                            mDataBinding.tvBoxDes.text = "手机碎片 x 10"
                            mDataBinding.ivBoxDes.setImageResource(R.drawable.icon_luck_huawei)
                        }else{
                            // The calculated value is divided by 10000 before formatting, so a
                            // result of 18888 becomes 1.8888 before MoneyFormatter applies its
                            // format.
                            mDataBinding.tvBoxDes.text = MoneyFormatter.format(PointCalculator.calculate(PointInfoHelper.pointInfo.point, 0, rewardAmounts[i]).toLong() / 10000f) + "元"
                            mDataBinding.ivBoxDes.setImageResource(R.drawable.img_getgold_gold_diialog)
                        }
                        mDataBinding.tvBoxDes.visibility = View.VISIBLE
                        mDataBinding.ivBoxDes.visibility = View.VISIBLE
                        // The dimmed icon marks the box reward as already taken.
                        mDataBinding.ivBoxDes.alpha = 0.3f
                    }
                    stormListView[i].background.alpha = 178
                    StormAnimator.startFloat(stormListView[i])
                }
                // When continuityNumber is 5 no index reaches this branch, so no item pulses.
                i == continuityNumber -> {
                    // 待消除
                    if (i != stormListView.size - 1) {
                        stormListView[i].setBackgroundResource(R.drawable.bg_remove_red_item)
                        setItemLayoutMode(stormListView[i], false)
                    } else {
                        stormListView[i].setBackgroundResource(R.drawable.icon_remove_red_box)
                    }
                    StormAnimator.startPulse(stormListView[i])
                    stormListView[i].background.alpha = 255
                }

                else -> {
                    // 未消除
                    if (i != stormListView.size - 1) {
                        stormListView[i].setBackgroundResource(R.drawable.bg_remove_red_item)
                        setItemLayoutMode(stormListView[i], false)
                    } else {
                        stormListView[i].setBackgroundResource(R.drawable.icon_remove_red_box)
                    }
                    StormAnimator.startFloat(stormListView[i])
                    stormListView[i].background.alpha = 255
                }
            }

            // Only ordinary items get an amount here. It is written to both tv_item1 and tv_item2,
            // so whichever layout setItemLayoutMode shows carries it.
            if (i != stormListView.size - 1) {
                val itemRedMoney1 = stormListView[i].findViewById<TextView>(R.id.tv_item1)
                val itemRedMoney2 = stormListView[i].findViewById<TextView>(R.id.tv_item2)
                
                // Recomputed on every refresh, so the amounts follow the latest PointInfoHelper
                // point value.
                itemRedMoney1.text = MoneyFormatter.format(PointCalculator.calculate(PointInfoHelper.pointInfo.point, 0, rewardAmounts[i]).toLong() / 10000f)
                itemRedMoney2.text = itemRedMoney1.text
            }

            // The listener is replaced on each refresh and reads continuityNumber at click time.
            // Taps on cleared items return early, and taps on later items fail the outer check.
            // Only the pending item starts a claim; 2000 ms is passed as the debounce interval.
            stormListView[i].setDebounceClickListener(2000L) {
                if (i<=continuityNumber) {
                    if (i<continuityNumber) {
                        return@setDebounceClickListener
                    }
                    claimReward(i)
                }
            }
        }
    }
    /**
     * 更新头部信息
     */
    private fun updateHeaderInfo() {
        val poitInfoBean = PointInfoHelper.pointInfo
        val money = poitInfoBean.money
        
        // Point total followed by its money value in red; Html.fromHtml renders the font tag.
        mDataBinding.tvGold.text = Html.fromHtml(
            "${poitInfoBean.point}" +
                "<font color='#E00C26'>≈${money}元</font>"
        )
        
        // 获取华为碎片并显示
        val mobileFragment = ShardStore.getProgress()
        // Fragment progress is shown out of 100.
        mDataBinding.tvHuawei.text = Html.fromHtml(
            "华为P40碎片：<font color='#E00C26'>$mobileFragment/100</font>"
        )
    }

     /** 处理接收奖励结果 */
     private fun processReceiveResult(isFromAd: Boolean = false) {
        // A status of 1 adds ten fragments locally and leaves point info untouched; any other
        // status copies point and money from the result and adds receivePoint to the running
        // total.
        if (receiveGoldData?.status == 1){
            ShardStore.saveProgress(ShardStore.getProgress() + 10)
        }else{
            PointInfoHelper.pointInfo.point = receiveGoldData?.point ?: 0
            PointInfoHelper.pointInfo.money = receiveGoldData?.money.toString()
            PointInfoHelper.pointInfo.receivePoint += receiveGoldData?.receivePoint ?: 0
        }
        // The header is redrawn before the dialog is built, so it already shows the new totals.
        updateHeaderInfo()

        // 根据是否是最后一关显示不同弹窗
        if (continuityNumber == rewardAmounts.size - 1) {
            // 最后一关：宝箱弹窗
            boxDialog = createBoxDialog()
        } else {
            // 非最后一关：红包弹窗
            redDialog = createRedDialog()
        }

        // isFromAd 为 false 时推进进度
        if (!isFromAd) {
            // The dialog above is chosen before this increment, so it depends on the step just
            // claimed: step 4 gets the box and steps 0 to 3 get the red dialog. Incrementing and
            // refreshing then moves the pending highlight to the next step.
            continuityNumber++
            refreshStormList()
        }
    }

    /**
     * 领取奖励 - 通过看广告领取
     */
    private fun claimReward(index: Int) {
        // Cleared first so that an earlier claim's result is not read while this claim is in
        // progress. On ad success mViewModel.barrier() is called and its result returns through
        // the receiveGoldData observer. On ad failure nothing changes, and the step stays pending
        // for another tap.
        receiveGoldData = null
        showRewardAd({
            mViewModel.barrier()
        }, onFailure = {})
    }

    /**
     * 显示激励视频广告
     */
    private fun showRewardAd(onSuccess: () -> Unit, onFailure: () -> Unit, onClose: () -> Unit = {}) {
        // Passes success and failure of AdLoader.loadRewardAd to the caller's callbacks.
        AdLoader.loadRewardAd(
            context = this,
            onSuccess = {
                onSuccess()
            },
            onFailure = {
                onFailure()
            },
        )
    }

    /**
     * 创建盒子动画对话框
     * 最后一关时显示
     */
    private fun createBoxDialog(): Dialog {
        val dialog = Dialog(this, R.style.RemoveRedDialog)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_remove_box, null)
        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)
        val lottie = dialogView.findViewById<LottieAnimationView>(R.id.lottie)
        val ivGift = dialogView.findViewById<ImageView>(R.id.iv_gift)
        val tvDes = dialogView.findViewById<TextView>(R.id.tv_des)
        // The date and token written in this branch are what refreshStormList later checks to keep
        // showing fragments on the box for the rest of that day.
        if (receiveGoldData?.status == 1){
            ivGift.setImageResource(R.drawable.icon_luck_huawei)
            tvDes.text = "手机碎片*10"
            // 记录领取碎片的时间和用户
            CacheUtil.updateSharedPreferences(huaweiTimeKey, CalendarUtil.currentDate())
            CacheUtil.updateSharedPreferences(huaweiUserIdKey,LoginManager.token)
        }else{
            ivGift.setImageResource(R.drawable.icon_luck_gold)
            // Otherwise receivePoint is divided by 10000 for display; for example, 5000 gives 0.5
            // before formatting.
            tvDes.text = MoneyFormatter.format((receiveGoldData?.receivePoint?:1) / 10000f) + "元"
        }

        ivClose.setOnClickListener {
            ClickTracker.trackClick(it)
            dialog.dismiss()
        }

        dialog.setContentView(dialogView)
        // Sizing and animation wait for the show, when the window exists; box.json plays once, and
        // BoxAnimationListener receives the gift image and text.
        dialog.setOnShowListener {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            lottie.setAnimation("json/box.json")
            lottie.repeatCount = 0
            lottie.playAnimation()
            lottie.addAnimatorListener(BoxAnimationListener(ivGift,tvDes))
        }
        
        dialog.setCanceledOnTouchOutside(false)
        // With both cancel paths disabled, the close button is the only way to dismiss the dialog.
        dialog.setCancelable(false)
        
        // 延迟显示 dialog
        mainHandler.postDelayed({
            // The show runs 300 ms later, when the activity may already be destroyed; the check
            // skips showing in that case.
            if (!isDestroyed) {
                dialog.show()
            }
        }, 300)
        
        return dialog
    }

    /**
     * 创建红包动画对话框
     * 非最后一关时显示
     */
    private fun createRedDialog(): Dialog {
        val dialog = Dialog(this, R.style.RemoveRedDialog)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_remove_red, null)
        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)
        val lottie = dialogView.findViewById<LottieAnimationView>(R.id.ll_center)
        val llBottom = dialogView.findViewById<LinearLayout>(R.id.rl_bottom)
        val tvMoney = dialogView.findViewById<TextView>(R.id.tv_money)
        val rlButton = dialogView.findViewById<RelativeLayout>(R.id.rl_button)
        val llButtonNext = dialogView.findViewById<LinearLayout>(R.id.ll_button_next)
        val tvKnow = dialogView.findViewById<TextView>(R.id.tv_know)

        // 格式化金额
        // Same fallback as the box dialog: a null receivePoint shows 0.0001.
        tvMoney.text = MoneyFormatter.format((receiveGoldData?.receivePoint?:1) / 10000f)

        ivClose.setOnClickListener {
            ClickTracker.trackClick(it)
            dialog.dismiss()
        }
        
        // 根据当前关卡判断是显示"查看下一关"还是"知道了"
        if (continuityNumber < rewardAmounts.size - 1) {
            // 非最后一关：显示"查看下一关"
            llButtonNext.visibility = View.VISIBLE
            // Checked at creation, before processReceiveResult increments continuityNumber, so a
            // dialog for steps 0 to 3 shows the next-step button.
            tvKnow.visibility = View.GONE
        } else {
            // 最后一关：显示"知道了"
            llButtonNext.visibility = View.GONE
            tvKnow.visibility = View.VISIBLE
        }
        
        // The click comes after the increment, so it claims the step that is now pending.
        rlButton.setOnClickListener {
            onRedDialogConfirmClick(it, dialog)
        }

        dialog.setContentView(dialogView)
        dialog.setOnShowListener {
            // Sized and animated once the window exists.
            startRedAnimation(dialog, lottie, llBottom)
        }
        
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        
        // 延迟显示 dialog
        mainHandler.postDelayed({
            if (!isDestroyed) {
                dialog.show()
            }
        }, 300)
        
        return dialog
    }
    
    /**
     * 开始红包动画
     */
    private fun startRedAnimation(
        dialog: Dialog,
        lottie: LottieAnimationView,
        llBottom: LinearLayout
    ) {
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        
        // remove_red.json plays once; RedAnimationListener receives the bottom layout.
        lottie.setAnimation("json/remove_red.json")
        lottie.repeatCount = 0
        lottie.playAnimation()
        lottie.addAnimatorListener(RedAnimationListener(llBottom))
    }

    /** 红包弹窗确认按钮点击 */
    private fun onRedDialogConfirmClick(view: View, dialog: Dialog) {
        ClickTracker.trackClick(view)
        // For example, the dialog from claiming step 2 is clicked with continuityNumber 3, so step
        // 3's ad starts; when continuityNumber is 5, the click only dismisses.
        if (continuityNumber < rewardAmounts.size) {
                claimReward(continuityNumber)
            dialog.dismiss()
        } else {
            dialog.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing any dialog still open avoids leaking its window after the activity is gone.
        boxDialog?.dismiss()
        redDialog?.dismiss()
        // Together with StormAnimator.stopAll, this leaves no float or pulse animation tied to the
        // item views.
        stormListView.clear()
        // 停止所有动画
        StormAnimator.stopAll()
    }

    /**
     * 设置道具布局显示模式
     */
    private fun setItemLayoutMode(item: View, cleared: Boolean) {
        // Cleared items show ll_item2 and other items show ll_item1; both hold the same amount
        // text.
        if (cleared) {
            item.findViewById<LinearLayout>(R.id.ll_item1).visibility = View.GONE
            item.findViewById<LinearLayout>(R.id.ll_item2).visibility = View.VISIBLE
        } else {
            item.findViewById<LinearLayout>(R.id.ll_item1).visibility = View.VISIBLE
            item.findViewById<LinearLayout>(R.id.ll_item2).visibility = View.GONE
        }
    }
}
